/*
 * Describes one docking pane as a JAXB-mapped tree that can be written to and read from XML under
 * a dockingPane root element. The pane's root child is named by childType and childId, and that id
 * is looked up in the matching list held by the same template. Split-pane items and other entries
 * refer to each other only by id strings, so each lookup scans a list for a matching id. Nested
 * panes and groups are stored in their own lists, so one template can hold a whole subtree.
 */
package calveVik;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="dockingPane")
public class DockingPaneTemplate {
	/**
	 * Key that a parent's split-pane item uses to find this pane in its dockingPaneList.
	 */
	@XmlAttribute
	String id;
	
	// the type of the main child of the pane (TabPane, SplitPane)
	@XmlAttribute
	String childType;
	
	// the id of the main child of the pane
	@XmlAttribute
	String childId;
	
	// true if floating rather then on the framework (docking frame)
	@XmlAttribute
	boolean floating;

	/**
	 * Returns the first split pane whose id equals the argument, or null when none does; each
	 * stored element must have a non-null id, since equals is called on it.
	 */
	protected SplitPaneElement getSplitPaneElement(String id) {
		for(SplitPaneElement element : splitPaneList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Same first-match scan over the tab panes; null when no id matches.
	 */
	protected TabPaneElement getTabPaneElement(String id) {
		for(TabPaneElement element : tabPaneList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Scans sendFetchList for the first command tool element with this id, or returns null.
	 */
	protected CommandToolElement getCommandToolElement(String id) {
		for(CommandToolElement element : sendFetchList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Finds a nested pane by id among this pane's direct children only; deeper panes are not
	 * searched.
	 */
	protected DockingPaneTemplate getDockingPaneTemplate(String id) {
		for(DockingPaneTemplate element : dockingPaneList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Returns the first nested group with this id, or null; a null argument never matches and also
	 * yields null.
	 */
	protected DockingGroupTemplate getDockingGroupTemplate(String id) {
		for(DockingGroupTemplate element : dockingGroupList) {
			if(element.id.equals(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Appends without checking ids, so duplicates are kept and the lookups above return the
	 * earlier one.
	 */
	protected void addToSplitPaneList(SplitPaneElement element) {
		splitPaneList.add(element);
	}
	
	protected void addToTabPaneList(TabPaneElement element) {
		tabPaneList.add(element);
	}
	
	protected void addToSendFetchList(CommandToolElement element) {
		sendFetchList.add(element);
	}
	
	protected void addToDockingPaneList(DockingPaneTemplate element) {
		dockingPaneList.add(element);
	}

	protected void addToDockingGroupList(DockingGroupTemplate element) {
		dockingGroupList.add(element);
	}
	
	/**
	 * Builds a multi-line dump of this pane and, through each child's own toString, of every
	 * nested pane and group below it.
	 */
	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( "DockingPaneTemplate: id=" + id + ", childType" + childType + ", childId" + childId + "floating?=" + floating+ "\n");
		for (SplitPaneElement element : splitPaneList) {
			strBuilder.append(" SplitPaneElement: " + element.id + "\n");
			// Each divider position is listed before the split pane's items.
			for(Double item: element.dividerPositions) {
				strBuilder.append("   divider: " + item + "\n");
			}
			for(SplitPaneItemElement item: element.itemList) {
				strBuilder.append("   " + item + "\n");
			}
		}
		for (TabPaneElement element : tabPaneList) {
			strBuilder.append(" TabPaneElement: " + element + "\n");
			for(TabElement tab : element.tabList) {
				strBuilder.append("   " + tab + "\n");
			}
		}
		for (CommandToolElement element: sendFetchList) {
			strBuilder.append(" CommandToolElement: " + element + "\n");
			for(String cmdLabel : element.commandLabelSet) {
				strBuilder.append("   " + cmdLabel + "\n");
			}
		}
		// Recursion here prints the whole subtree, with each child's lines prefixed by two dashes.
		for (DockingPaneTemplate element: dockingPaneList) {
			strBuilder.append("--" + element.toString() + "\n");
		}
		for (DockingGroupTemplate element: dockingGroupList) {
			strBuilder.append("--" + element.toString() + "\n");
		}
		
		return strBuilder.toString();
	}


	/**
	 * Each list is wrapped in its own container element, so an empty list still starts from a
	 * non-null ArrayList.
	 */
	@XmlElementWrapper(name="splitPaneList")
	@XmlElement(name="splitPane")
	protected ArrayList<SplitPaneElement> splitPaneList = new ArrayList<SplitPaneElement>();
	
	@XmlElementWrapper(name="tabPaneList")
	@XmlElement(name="tabPane")
	protected ArrayList<TabPaneElement> tabPaneList = new ArrayList<TabPaneElement>();
	
	@XmlElementWrapper(name="sendFetchList")
	@XmlElement(name="sendFetch")
	protected ArrayList<CommandToolElement> sendFetchList = new ArrayList<CommandToolElement>();
	
	// any recursive look elements are DockingPaneTemplates.
	@XmlElementWrapper(name="dockingPaneList")
	@XmlElement(name="dockingPane")
	protected ArrayList<DockingPaneTemplate> dockingPaneList = new ArrayList<DockingPaneTemplate>(); // each tab/child is a DockingPaneTemplate
	
	/**
	 * Group children are written under dockingGroupList, each as a dockingGroup element.
	 */
	@XmlElementWrapper(name="dockingGroupList")
	@XmlElement(name="dockingGroup")
	protected ArrayList<DockingGroupTemplate> dockingGroupList = new ArrayList<DockingGroupTemplate>();
}
