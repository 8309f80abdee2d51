/*
 * Builds a sample docking pane tree by hand, writes it as XML to standard output and to a file,
 * reads the file back and prints the restored template. The base pane's root is split pane sp1,
 * holding tabPane1 and split pane sp2. sp2 holds tabPane2 and a nested docking pane whose own root
 * is a single tab pane. All links between elements are id strings, so the round trip shows whether
 * those ids and lists survive the XML form.
 */
package calveVik;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class DockingPaneTemplateTest {
	  /**
	   * Fixed location that the first marshal writes to and the unmarshal later reads from.
	   */
	  private static final String DOCKINGPANE_XML = "C:\\temp\\dockingPane-jaxb.xml";

	  /**
	   * Runs the round trip; any JAXB or file error is thrown out of main instead of being
	   * handled.
	   */
	  public static void main(String[] args) throws JAXBException, IOException {
		// create a dockingPane.
		  
		  // create a splitPane/tabPane tree for the first dockingPane
		  ArrayList<SplitPaneElement> spList = new ArrayList<SplitPaneElement>();
		  ArrayList<TabPaneElement> tbList = new ArrayList<TabPaneElement>();
		  ArrayList<DockingPaneTemplate> dockingPaneList = new ArrayList<DockingPaneTemplate>();
		  
		  // sp1 -> sp2, tb1
		  SplitPaneElement sp1 = new SplitPaneElement();
		  // Its id is the one the base pane's childId names, which makes sp1 the root of the tree.
		  sp1.id = "sp1";
		  SplitPaneItemElement spItem1 = new SplitPaneItemElement();
		  spItem1.id = "tabPane1";
		  spItem1.type = "TabPane";
		  SplitPaneItemElement spItem2 = new SplitPaneItemElement();
		  spItem2.id = "sp2";
		  spItem2.type = "SplitPane";
		  // One divider at half the width splits the two items that follow.
		  sp1.dividerPositions.add(Double.valueOf(0.5));
		  sp1.itemList.add(spItem1);  // first or down
		  sp1.itemList.add(spItem2);  // 2nd or right
		  // Both split panes go into one list, which belongs to the base pane and not to sp1.
		  spList.add(sp1);
		  
		  // sp2 -> tb2, Recurse ->dockingPane
		  SplitPaneElement sp2 = new SplitPaneElement();
		  sp2.id = "sp2";
		  SplitPaneItemElement spItem3 = new SplitPaneItemElement();
		  spItem3.id = "tabPane2";
		  spItem3.type = "TabPane";
		  SplitPaneItemElement spItem4 = new SplitPaneItemElement(); // refers to the child DockingPane
		  spItem4.id = "docking pane child";
		  spItem4.type = "DockingPane";
		  // A single divider at 0.8 gives tabPane2 the first 80 percent and the nested pane the
		  // rest.
		  sp2.dividerPositions.add(Double.valueOf(0.8));
		  sp2.itemList.add(spItem3);
		  sp2.itemList.add(spItem4);
		  spList.add(sp2);
		  
		  // Tab pane 1
		  TabPaneElement tabPane1 = new TabPaneElement();
		  tabPane1.id = "tabPane1";
		  TabElement tabElmt1 = new TabElement();
		  tabElmt1.id = "Tab1";
		  tabElmt1.contentType = "Tab1_Content";
		  TabElement tabElmt2 = new TabElement();
		  tabElmt2.id = "Tab2";
		  tabElmt2.contentType  = "Tab2_Content";
		  ArrayList<TabElement> tabList1 = new ArrayList<TabElement>();
		  tabList1.add(tabElmt1);
		  tabList1.add(tabElmt2);
		  // Replaces the default empty list with this two-tab list.
		  tabPane1.tabList = tabList1;
		  tbList.add(tabPane1);
		  
		  // Tab pane 2
		  TabPaneElement tabPane2 = new TabPaneElement();
		  tabPane2.id = "tabPane2";
		  TabElement tabElmt3 = new TabElement();
		  tabElmt3.id = "Tab3";
		  tabElmt3.contentType = "Tab3_Content";
		  TabElement tabElmt4 = new TabElement();
		  tabElmt4.id = "Tab4";
		  tabElmt4.contentType  = "Tab4_Content";
		  ArrayList<TabElement> tabList2 = new ArrayList<TabElement>();
		  tabList2.add(tabElmt3);
		  tabList2.add(tabElmt4);
		  tabPane2.tabList = tabList2;
		  tbList.add(tabPane2);
		  
		  // the child docking pane (another tree)
		  TabPaneElement tabPaneChild = new TabPaneElement();
		  // Matches childId of the nested pane, so its root is this tab pane and it has no split
		  // panes.
		  tabPaneChild.id = "tabPane child";
		  TabElement tabElmt7 = new TabElement();
		  tabElmt7.id = "Tab7 child";
		  tabElmt7.contentType = "Tab7_Content";
		  TabElement tabElmt8 = new TabElement();
		  tabElmt8.id = "Tab8 child";
		  tabElmt8.contentType  = "Tab8_Content";
		  ArrayList<TabElement> tabList4 = new ArrayList<TabElement>();
		  tabList4.add(tabElmt7);
		  tabList4.add(tabElmt8);
		  tabPaneChild.tabList = tabList4;
		  ArrayList<TabPaneElement> tbChildList = new ArrayList<TabPaneElement>();
		  tbChildList.add(tabPaneChild); 
		  DockingPaneTemplate dockingPaneTmpltChild = new DockingPaneTemplate();
		  dockingPaneTmpltChild.id = "docking pane child";
		  dockingPaneTmpltChild.childType = "TabPane";
		  dockingPaneTmpltChild.childId = "tabPane child";
		  // The nested pane keeps its own tab pane list, separate from the base pane's list.
		  dockingPaneTmpltChild.tabPaneList = tbChildList;
		  dockingPaneList.add(dockingPaneTmpltChild);
		  
		  // the parent (base)
		  DockingPaneTemplate dockingPaneTmplt = new DockingPaneTemplate();
		  dockingPaneTmplt.id = "docking pane 1";
		  dockingPaneTmplt.childType = "SplitPane";
		  dockingPaneTmplt.childId = "sp1";
		  dockingPaneTmplt.splitPaneList = spList;
		  dockingPaneTmplt.tabPaneList = tbList;
		  // The base pane holds the nested pane here; its id matches spItem4 inside sp2.
		  dockingPaneTmplt.dockingPaneList = dockingPaneList;
		  
		  JAXBContext context;
		  // Only the root class is passed; the element classes are reached through its annotated
		  // fields.
		  context = JAXBContext.newInstance(DockingPaneTemplate.class);
		  
		  Marshaller m = context.createMarshaller();

		  // for pretty-print XML in JAXB
		  m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,	Boolean.TRUE);

		  // Write to System.out and to File
		  m.marshal(dockingPaneTmplt, System.out);
		  // A second marshal call writes the same tree to the file that is read back below.
		  m.marshal(dockingPaneTmplt, new File(DOCKINGPANE_XML));
		  
		  System.out.println();

		  // display XML contents from our temp file
		  System.out.println("Output from our XML File: ");
		  
		  // create the Unmarshaller
		  Unmarshaller um = context.createUnmarshaller();
		  // Reading the file back rebuilds a new template from the XML alone.
		  DockingPaneTemplate dockingPaneTmplt2 = (DockingPaneTemplate)um.unmarshal(new FileReader(DOCKINGPANE_XML));
		  
		  // The printed dump walks the nested pane too, so both levels of the tree appear in the
		  // output.
		  System.out.println(dockingPaneTmplt2.toString()) ;
	  }
	}
