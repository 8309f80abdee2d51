package calveVik;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Persisted Tab: its title, the short class name of its content and, when the content is a
 * nested DockingPane, the id of that pane's template.
 */
@XmlRootElement(name = "tab")
public class TabElement 
{
	@Override
	public String toString()
	{
		return new StringBuilder()
				.append("Tab: id = ")
				.append(id)
				.append(", title = ")
				.append(title)
				.append(", contentType = ")
				.append(contentType)
				.append(", dockingChild = ")
				.append(dockingChild)
				.toString();
	}

	@XmlAttribute
	String id;
	@XmlAttribute
	String title;
	@XmlAttribute
	String contentType;
	@XmlAttribute
	String dockingChild;
}
