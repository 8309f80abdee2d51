package calveVik;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * CalveVik is a holding class for the framework state. This is similar to the structure of the 
 * docking template, but includes Stages and the tree of DockingBase's which contains DockingPane Layouts
 * to be applied to the Stage scenes.
 * State is saved with JAXB.
 *
 */
@XmlRootElement(name="calveVik")
public class CalveVikTemplate {
	/**
	 * Linear search returning the first element whose id matches, or null if none does; an element
	 * with a null id throws NullPointerException.
	 */
	protected DockingBaseTemplate getDockingBaseTemplate(String id) {
		for(DockingBaseTemplate element : dockingBaseTemplateList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Same search rules as getDockingBaseTemplate.
	 */
	protected DockingStageTemplate getStageTemplate(String id) {
		for(DockingStageTemplate element : stageTemplateList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	protected void addToDockingBaseList(DockingBaseTemplate element) {
		dockingBaseTemplateList.add(element);
	}
	
	protected void addToStageList(DockingStageTemplate element) {
		stageTemplateList.add(element);
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( "CalveVikTemplate: id=" + id + ", version = " + version + "\n");
		for (DockingBaseTemplate element : dockingBaseTemplateList) {
			strBuilder.append(" DockingBaseTemplate: " + element.id + "\n");
		}
		for (DockingStageTemplate element : stageTemplateList) {
			strBuilder.append(" StageTemplate: " + element.id + "\n");
		}
		return strBuilder.toString();
	}
	
	// the ID may be used to recreate a specific instance of the GUI
	@XmlAttribute
	String id = "GUI";
	
	// the JaxB version that data conforms to
	@XmlAttribute
	String version = "1.0";
	
	// the application window location and size to recreate
	@XmlAttribute
	public double appX = 50.0;
	@XmlAttribute
	public double appY = 50.0;
	@XmlAttribute 
	public double appWidth = 1200.0;
	@XmlAttribute 
	public double appHeight = 800.0;
	
	/**
	 * The lists start empty, so a file without this wrapper loads as an empty list rather than
	 * null, and the loops over them need no null check.
	 */
	@XmlElementWrapper(name="dockingBaseList")
	@XmlElement(name="dockingBase")
	protected ArrayList<DockingBaseTemplate> dockingBaseTemplateList = new ArrayList<DockingBaseTemplate>();
	
	@XmlElementWrapper(name="stageList")
	@XmlElement(name="stage")
	protected ArrayList<DockingStageTemplate> stageTemplateList = new ArrayList<DockingStageTemplate>();	
}
