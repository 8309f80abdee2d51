package display.schematic;

import javafx.scene.shape.Rectangle;

/**
 * The unfilled box drawn around a highlighted group of components. Column, row and spans are in
 * grid cells; SchematicGrid turns them into pixels. A column or row below 0, or a span below 1,
 * means unset.
 */
public class SchematicOutline extends Rectangle
{
	public SchematicOutline()
	{
		super();
		setFill(null);
		getStyleClass().add("schematic-outline");
		reset();
	}
	
	/**
	 * Back to the first state: unset and hidden.
	 */
	public void reset()
	{
		column = row = -1;
		colSpan = rowSpan = 0;
		setVisible(false);
	}
	
	public int getColumn()
	{return column;}
	
	public void setColumn(int column)
	{this.column = column;}
	
	public int getRow()
	{return row;}
	
	public void setRow(int row)
	{this.row = row;}
	
	public int getColSpan()
	{return colSpan;}
	
	public void setColSpan(int colSpan)
	{this.colSpan = colSpan;}
	
	public int getRowSpan()
	{return rowSpan;}
	
	public void setRowSpan(int rowSpan)
	{this.rowSpan = rowSpan;}
	
	private int column;
	private int row;
	private int colSpan;
	private int rowSpan;
}
