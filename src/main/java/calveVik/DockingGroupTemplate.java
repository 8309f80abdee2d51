package calveVik;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The DockingGroup is a holding class for the group state. A group is a pane with an associated
 * dockingBase containing one or more dockingPanes that represent the Docking Framework tools
 * and their layout. 
 *
 */
@XmlRootElement(name="dockingGroup")
public class DockingGroupTemplate {
	protected DockingBaseTemplate getDockingBaseTemplate() {
		return dockingBaseTemplate;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( "DockingGroupTemplate: id=" + id + "\n");
		// Relies on dockingBaseTemplate being non-null; the field starts with an empty template so
		// a fresh instance can print.
		strBuilder.append(" DockingBaseTemplate: " + dockingBaseTemplate.id + "\n");
		
		return strBuilder.toString();
	}
	
	// the ID may be used to recreate a specific instance of the GUI
	@XmlAttribute
	String id;

	@XmlElement(name="dockingBase")
	protected DockingBaseTemplate dockingBaseTemplate = new DockingBaseTemplate();
}
