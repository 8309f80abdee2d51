package display.schematic;

import display.schematic.components.SchematicComponent;

import java.util.HashSet;

import javafx.geometry.Side;
import javafx.scene.text.Text;

/**
 * Components sharing one key. The outline tracks their bounding box in grid cells.
 */
public class SchematicSet extends HashSet <SchematicComponent>
{
	private static final long serialVersionUID = 2530937132414343930L;

	public SchematicSet(String key)
	{
		super();
		this.keyText = new Text();
		keyText.getStyleClass().add("schematic-label");
		keyText.setText(key);
		keySide = Side.BOTTOM;
	}
	
	public SchematicOutline getOutline()
	{return outline;}
	
	public Text getKeyText()
	{return keyText;}
	
	public Side getKeySide()
	{return keySide;}
	
	public void setKeySide(Side side)
	{keySide = side;}
	
	public void setHighlight(boolean isHighlighted)
	{
		// highlight / return all the components to normal
		for (SchematicComponent component : this)
			component.setHighlight(isHighlighted);

		// highlight / return the highlight / fill of the border and label
		if (isHighlighted)
		{
			outline.getStyleClass().add("schematic-highlighted");
			keyText.getStyleClass().add("schematic-fill-highlighted");
		}
		else
		{
			outline.getStyleClass().remove("schematic-highlighted");
			keyText.getStyleClass().remove("schematic-fill-highlighted");
		}
	}
	
	/**
	 * A negative column or row, or a span below 1, means unset, and the first element is taken as
	 * is. Otherwise the box only grows. For example, outline column 2 span 1 plus an element at
	 * column 4 span 1 gives span 3. The outline is shown only with two or more members.
	 */
	private void checkBoundaries(SchematicComponent e)
	{
		if (outline.getColumn() < 0 || e.getColumn() < outline.getColumn())
		{
			if (outline.getColumn() >= 0 && outline.getColSpan() >= 1)
				outline.setColSpan(outline.getColSpan() + outline.getColumn() - e.getColumn());
			outline.setColumn(e.getColumn());
		}

		if (outline.getRow() < 0 || e.getRow() < outline.getRow())
		{
			if (outline.getRow() >= 0 && outline.getRowSpan() >= 1)
				outline.setRowSpan(outline.getRowSpan() + outline.getRow() - e.getRow());
			outline.setRow(e.getRow());
		}
		
		if (outline.getColSpan() < 1)
			outline.setColSpan(e.getColSpan());
		else if (e.getColumn() + e.getColSpan() > (outline.getColumn() + outline.getColSpan()))
			outline.setColSpan((e.getColumn() + e.getColSpan()) - outline.getColumn());
		
		if (outline.getRowSpan() < 1)
			outline.setRowSpan(e.getRowSpan());
		else if (e.getRow() + e.getRowSpan() > (outline.getRow() + outline.getRowSpan()))
			outline.setRowSpan((e.getRow() + e.getRowSpan()) - outline.getRow());
		
		// make sure the set is visible if it contains more than one element
		if (!outline.isVisible() && size() > 1)
			outline.setVisible(true);
		else if (size() < 2)
			outline.setVisible(false);
	}

	public boolean add(SchematicComponent e)
	{
		boolean returnValue = super.add(e);
		// Runs even for duplicates. That is harmless because the box only grows.
		checkBoundaries(e);
		
	  return returnValue;
	}
	
  public boolean remove(Object o)
  {
  	// A non-member leaves the outline untouched.
  	if (!contains(o))
  		return false;
  	
  	boolean returnValue = super.remove(o);
		if (o instanceof SchematicComponent) // make sure we're comparing with a schematic button
		{
			SchematicComponent e = (SchematicComponent)o;
			// An element strictly inside the box cannot define an edge, so removing it cannot
			// shrink the outline.
			if (e.getColumn() > outline.getColumn() && e.getRow() > outline.getRow() && e.getColumn() + e.getColSpan() < outline.getColumn() + outline.getColSpan() && e.getRow() + e.getRowSpan() < outline.getRow() + outline.getRowSpan())
				return returnValue;
			/*
			 * if the current button is within the outer rows and columns, then removing it 
			 * will not trigger a re-evaluation of boundaries. otherwise, recompute the boundaries 
			 * from scratch the remaining buttons
			 */
			outline.reset();
			for (SchematicComponent component : this)
				checkBoundaries(component);
		}
    return returnValue;
  }
  
  private SchematicOutline 	outline = new SchematicOutline();
  private Text							keyText;
  private Side 							keySide;
}
