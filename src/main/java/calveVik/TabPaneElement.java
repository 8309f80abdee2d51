/*
 * JAXB form of a TabPane, with its id as an attribute and its tabs as TabElement entries, each
 * written as Tab inside a Tabs wrapper.
 */
package calveVik;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tabPane")
public class TabPaneElement
{
	@Override
	public String toString()
	{
		return new StringBuilder().append("TabPane: ").append(id).toString();
	}

	@XmlAttribute
	String id;
	/**
	 * Starts as an empty list rather than null, so a pane saved without tabs still gives a usable
	 * list.
	 */
	@XmlElementWrapper(name="Tabs")
	@XmlElement(name="Tab")
	protected ArrayList<TabElement> tabList = new ArrayList<TabElement>();
}
