/*
 * JAXB root for a saved docking base: its size, the type and id of its child, and two flat lists
 * of split-pane and docking-pane records. The lists are filled through the add methods and
 * searched by id through the getters. toString dumps the whole tree, with one line per divider,
 * item and nested template.
 */
package calveVik;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB template used to save and load the persistence data of a docking base.
 */
@XmlRootElement(name="dockingBase")
public class DockingBaseTemplate
{
    @XmlAttribute
    String id;

    /**
     * Linear scan that returns the first split pane whose id equals the argument, or null when
     * none matches; a stored element with a null id throws NullPointerException.
     */
    protected SplitPaneElement getSplitPaneElement(String id)
    {
        for (SplitPaneElement element : splitPaneList)
        {
            if (element.id.equals(id))
            {
                return element;
            }
        }

        return null;
    }

    /**
     * Same first-match-or-null lookup as getSplitPaneElement, run over the docking pane list.
     */
    protected DockingPaneTemplate getDockingPaneTemplate(String id)
    {
        for (DockingPaneTemplate element : dockingPaneList)
        {
            if (element.id.equals(id))
            {
                return element;
            }
        }

        return null;
    }

    protected void addToSplitPaneList(SplitPaneElement element)
    {
        splitPaneList.add(element);
    }

    protected void addToDockingPaneList(DockingPaneTemplate element)
    {
        dockingPaneList.add(element);
    }

    @Override
    public String toString()
    {
        StringBuilder strBuilder =new StringBuilder();

        strBuilder.append("DockingPaneTemplate: id=" + id + ", width" + width + ", height" + height +", childType" + childType + ", childId" + childId + "\n");
        for (SplitPaneElement element : splitPaneList)
        {
            strBuilder.append(" SplitPaneElement: " + element.id + "\n");
            for (Double item : element.dividerPositions)
            {
                strBuilder.append("   divider: " + item + "\n");
            }

            for (SplitPaneItemElement item : element.itemList)
            {
                strBuilder.append("   " + item + "\n");
            }
        }

        for (DockingPaneTemplate element : dockingPaneList)
        {
            // Nested templates print through their own toString, so each child's dump appears
            // after a double-dash prefix.
            strBuilder.append("--" + element.toString() + "\n");
        }

        return strBuilder.toString();
    }

    /**
     * When a file lacks these attributes, JAXB leaves these initializer values in place, so the
     * default size is 1200 by 900.
     */
    @XmlAttribute
    protected double width = 1200;
    @XmlAttribute
    protected double height = 900;
    @XmlAttribute
    String childType;
    @XmlAttribute
    String childId;

    @XmlElementWrapper(name="splitPaneList")
    @XmlElement(name="splitPane")
    protected ArrayList<SplitPaneElement> splitPaneList = new ArrayList<>();

    @XmlElementWrapper(name="dockingPaneList")
    @XmlElement(name="dockingPane")
    protected ArrayList<DockingPaneTemplate> dockingPaneList = new ArrayList();
}
