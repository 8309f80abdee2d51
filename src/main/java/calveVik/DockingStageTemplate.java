/*
 * JAXB root element "stage", holding a saved window's id, position, size, root id and root type as
 * attributes, with the root DockingPane's template as a child element.
 */
package calveVik;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "stage")
public class DockingStageTemplate 
{
	@Override
	public String toString()
	{
		return new StringBuilder()
			.append("stage ")
			.append(id)
			.append(", rootId = ").append(rootId)
			.append(", rootType = ").append(rootType)
			.toString();
	}

	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected double x;
	@XmlAttribute
	protected double y;
	/**
	 * These defaults remain in place when the XML leaves out width or height.
	 */
	@XmlAttribute
	protected double width = 600.0;
	@XmlAttribute
	protected double height = 800.0;
	@XmlAttribute
	String rootId;
	@XmlAttribute
	String rootType;
	@XmlElement(name = "rootDockingPane")
	protected DockingPaneTemplate dockingPaneTemplate;
}
