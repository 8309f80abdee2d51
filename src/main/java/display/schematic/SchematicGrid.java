package display.schematic;

import display.schematic.components.SchematicComponent;

import java.util.HashMap;

import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Orientation;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;

/**
 * A grid of square cells. Span is one cell's side length.
 */
public class SchematicGrid extends Pane
{
	public SchematicGrid(int columns, int rows)
	{
		// Clamped to at least 1 so the span and size divisions below never divide by zero.
		this.columns = columns > 0 ? columns : 1;
		this.rows = rows > 0 ? rows : 1;
		
		init();
		
		componentKeys = new HashMap <String, SchematicSet>();

		// schematic.css must sit beside this class. Otherwise getResource returns null and the
		// constructor throws.
		getStylesheets().add(this.getClass().getResource("schematic.css").toExternalForm());
		getStyleClass().add("schematic");
	}
	
	/**
	 * Child order sets stacking: outlines under components, and group labels on top.
	 */
	private void init()
	{
		// first create a child pane for all the graphics used to label button groups
		outlines = generateChildPane();
		getChildren().add(outlines);
		
		// now create a pane for the actual components
		components = new Pane()
		{
			protected void layoutChildren()
			{
				// The larger dimension sets the span. For example, 4 columns by 2 rows in a 400 px
				// wide parent gives 100 px cells.
				double span;
				if (rows > columns)
					span = ((Pane)getParent()).getHeight() / rows;
				else
					span = ((Pane)getParent()).getWidth() / columns;
				
				for (Node node : getChildren())
				{
					SchematicComponent component = (SchematicComponent)node;
					// Out-of-range coordinates are pulled in to the last column or row.
					int column = (component.getColumn() < columns ? component.getColumn() : columns - 1);
					int row = (component.getRow() < rows ? component.getRow() : rows - 1);
					
					node.setLayoutX(column * span);
					node.setLayoutY(row * span);
					component.resize(span, span);
				}
				
			}
		};
		getChildren().add(components);
		
		// finally create another pane for all the text labels for the groups
		labels = generateChildPane();
		getChildren().add(labels);
	}
	
	private Pane generateChildPane()
	{
		Pane pane = new Pane();
		pane.setMinWidth(Double.NEGATIVE_INFINITY);	// size pane to its preferred size
		pane.setMaxWidth(Double.NEGATIVE_INFINITY);
		pane.setMinHeight(Double.NEGATIVE_INFINITY);
		pane.setMaxHeight(Double.NEGATIVE_INFINITY);
		return pane;
	}
	
	public void placeComponent(SchematicComponent component, int column, int row)
	{
		placeComponent(component, Side.LEFT, column, row);
	}
	
	/**
	 * A null component or out-of-range cell is ignored silently, and the component is not added.
	 */
	public void placeComponent(SchematicComponent component, Side direction, int column, int row)
	{
		if (component == null)
			return;
		
		if (column < 0 || column > this.columns - 1)
			return;
		if (row < 0 || row > this.rows - 1)
			return;
		
		// first set the direction of the component and the coordinates
		component.setOrientation(direction);
		component.placeInGrid(column, row);
		
		// add the component
		components.getChildren().add(component);		
	}
		
	public void placeComponent(SchematicComponent component, int column, int row, String key)
	{
		placeComponent(component, Side.LEFT, column, row, key);
	}

	public void placeComponent(SchematicComponent component, Side direction, int column, int row, String key)
	{
		// first add the component to the grid coordinates
		placeComponent(component, direction, column, row);
		// if the component was added, add the key too
		if (components.getChildren().contains(component))
			addKeyToComponent(key, component);
	}
	
	/**
	 * The first use of a key creates its set and adds that set's outline and text to the overlay
	 * panes. Null or empty keys are ignored.
	 */
	public void addKeyToComponent(String key, SchematicComponent component)
	{
		if (key == null || key.equals("") || component == null)
			return;
		
		if (componentKeys.containsKey(key))
			componentKeys.get(key).add(component);		// add this key to this component
		else // create a new schematic set of components and add the graphics for this key to the overlay
		{
			SchematicSet newSet = new SchematicSet(key);
			outlines.getChildren().add(newSet.getOutline());
			labels.getChildren().add(newSet.getKeyText());
			newSet.add(component);
			componentKeys.put(key, newSet);
		}
	}
	
	/**
	 * The set, its outline and its text stay in place even when the set becomes empty.
	 */
	public void removeKeyFromComponent(String key, SchematicComponent component)
	{
		if (key == null || key.equals("") || component == null)
			return;
		
		// if the set doesn't exist, bail out
		if (!componentKeys.containsKey(key))
			return;
		
		componentKeys.get(key).remove(component);
	}
	
	public SchematicSet getKeySet(String key)
	{
		return componentKeys.get(key);
	}
	
	
	/**
	 * The set is looked up when the event fires, so the key must be registered by then or get
	 * returns null.
	 */
	public EventHandler <? super MouseEvent> createHighlightHandler(String id, boolean highlight)
	{
		final String key = id;
		final boolean isHighlighted = highlight;
		final HashMap <String, SchematicSet> map = componentKeys;
		
		return new EventHandler <MouseEvent> ()
		{
			@Override
			public void handle(MouseEvent event)
			{
				map.get(key).setHighlight(isHighlighted);
			}
		};
	}
	
	
	/**
	 * The longer side drives the other, which keeps the cells square.
	 */
	public Orientation getContentBias()
	{
		if (rows > columns)
			return Orientation.VERTICAL;
		else
			return Orientation.HORIZONTAL;
	}
	
	/**
	 * When rows exceed columns, width follows height so cells stay square. For example, height 200
	 * with 4 rows and 2 columns gives 100. Otherwise each column gets a fixed 20, 50 or 256 px for
	 * min, pref or max.
	 */
	@Override
	public double computeMinWidth(double height)
	{
		// if the grid is really tall, return a constrained value
		if (rows > columns)
			return columns * (height / rows);
		else // otherwise just return a default value for the min width
			return 20 * columns;
	}

	@Override
	public double computeMinHeight(double width)
	{
		// if the grid is really tall, return a default value for the min height
		if (rows > columns)
			return 20 * rows;
		else // otherwise return a constrained value
			return rows * (width / columns);
	}
	
	@Override
	public double computePrefWidth(double height)
	{
		// if the grid is really tall, return a constrained value
		if (rows > columns)
			return columns * (height / rows);
		else // otherwise just return a default value for the pref width
			return PREF_SPAN * columns;
	}

	@Override
	public double computePrefHeight(double width)
	{
		// if the grid is really tall, return a default value for the pref height
		if (rows > columns)
			return PREF_SPAN * rows;
		else // otherwise return a constrained value
			return rows * (width / columns);
	}

	@Override
	public double computeMaxWidth(double height)
	{
		// if the grid is really tall, return a constrained value
		if (rows > columns)
			return columns * (height / rows);
		else // otherwise just return a default value for the max width
			return BASE_SPAN * columns;
	}

	@Override
	public double computeMaxHeight(double width)
	{
		// if the grid is really tall, return a default value for the max height
		if (rows > columns)
			return BASE_SPAN * rows;
		else // otherwise return a constrained value
			return rows * (width / columns);
	}
	
	@Override
	protected void layoutChildren()
	{
		// set the span of a grid cell based on the size
		double span;
		// Same span rule as the components pane, so outlines line up with the components.
		if (rows > columns)
			span = this.getHeight() / rows;
		else
			span = this.getWidth() / columns;


		
		// go through and layout the outline and label of every key set
		for (SchematicSet set : componentKeys.values())
		{
			SchematicOutline outline = set.getOutline();
			double x, y, width, height;
			// do the outline layout first
			outline.setLayoutX(x = (outline.getColumn() * span) - 5);
			outline.setLayoutY(y = (outline.getRow() * span) - 5);
			outline.setX(0);
			outline.setY(0);
			outline.setWidth(width = (outline.getColSpan() * span) + 10);
			outline.setHeight(height = (outline.getRowSpan() * span) + 10);
			
			// then the label layout
			Text text = set.getKeyText();
			Bounds textBounds = text.getLayoutBounds();
			if (text.getText().equals("UFET"))
				System.out.println(textBounds.getWidth() + " " + textBounds.getHeight());
			// Fall-through is deliberate. BOTTOM moves to the lower edge and then shares TOP's
			// horizontal centering. RIGHT moves to the right edge and then shares the vertical
			// centering. The anchor ends at the midpoint of the chosen side.
			switch (set.getKeySide())
			{
				case BOTTOM:
					y += height;
				case TOP:
					x += width / 2;
					break;
				case RIGHT:
					x += width;
				default:
					y += height / 2;
					break;
			}
			
			double hOffset = 1.1;
			// The sign of hOffset picks the outward direction. TOP and LEFT use -0.5. BOTTOM moves
			// down 1.1 text heights. RIGHT keeps the positive value.
			switch (set.getKeySide())
			{
				case TOP:
					hOffset = -.5;
				case BOTTOM:
					x -= textBounds.getWidth() / 2;
					y += textBounds.getHeight() * hOffset;
					break;
				case LEFT:
					hOffset = -.5;
				default:
					// Rotation turns about the text's centre, so half the unrotated width is
					// subtracted to centre it. It is then shifted 0.6 heights outward.
					text.setRotate(-90);
					x += (hOffset > 0 ? textBounds.getHeight() * .6 : -textBounds.getHeight() * .6) - textBounds.getWidth() / 2;
					y -= textBounds.getHeight() / 2;
					break;
			}
			text.setLayoutX(x);
			text.setLayoutY(y);
		}
	}

	
	private final double BASE_SPAN = 256;
	private final double PREF_SPAN = 50;
	
	private int columns;
	private int rows;
	
	private HashMap <String, SchematicSet>	componentKeys;
	
	private Pane	components;
	private Pane	outlines;
	private Pane	labels;
}
