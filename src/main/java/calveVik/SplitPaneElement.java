/*
 * Holds the divider positions and child items in wrapped lists, DividerPositions/DividerPos and
 * Items/Item, which start empty instead of null.
 */
package calveVik;

import java.util.ArrayList;

import javafx.geometry.Orientation;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Persisted form of a SplitPane: its orientation, divider positions and items<br>
 * 
 */
@XmlRootElement(name = "splitPane")
public class SplitPaneElement 
{
	@Override
	public String toString()
	{
		return new StringBuilder().append("SplitPane: ").append(id).toString();
	}

	@XmlAttribute
	String id;
	@XmlAttribute 
	Orientation orientation;
	/**
	 * A JavaFX SplitPane keeps one divider fewer than it has items, so a three-item split carries
	 * two positions, each a fraction from 0 to 1.
	 */
	@XmlElementWrapper(name="DividerPositions")
	@XmlElement(name="DividerPos")
	protected ArrayList<Double> dividerPositions = new ArrayList<Double>();
	@XmlElementWrapper(name="Items")
	@XmlElement(name="Item")
	protected ArrayList<SplitPaneItemElement> itemList = new ArrayList<SplitPaneItemElement>();
}
