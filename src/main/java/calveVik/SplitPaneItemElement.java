/*
 * JAXB record of one split pane child, stored as type and id attributes; inside a SplitPaneElement
 * it is written as an Item element.
 */
package calveVik;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "item")
public class SplitPaneItemElement 
{
	@Override
	public String toString()
	{
		return new StringBuilder()
				.append("SplitPane item: type = ")
				.append(type)
				.append(", id = ")
				.append(id)
				.toString();
	}

	@XmlAttribute
	protected String type;
	@XmlAttribute
	protected String id;
}
