/*
 * Draws a black pane with an evenly spaced grid whose lines keep their proportional positions as
 * the pane resizes. Each line's position comes from a DoubleBinding over the pane's width or
 * height. The major lines split that size into count + 1 equal bands, and finer minor lines
 * subdivide each band. Minor lines are added before major lines, so the brighter major lines paint
 * on top. Only major lines are kept in the lists the getters return.
 */
package display.pane;

import common.IDisposable;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;

public class PlotBackground extends Pane implements IDisposable
{
	//distance by which the lines are inset from the pane's edges
	private static final int LINE_OFFSET = 1;
	private final int horizLineCount;
	private final int vertLineCount;
	private static final int DEFAULT_HORIZ_LINES = 9;
	private static final int DEFAULT_VERT_LINES = 9;
	/**
	 * A vertical band is cut into 10 parts, giving 9 minor lines per band; a horizontal band is
	 * cut into 5 parts, giving 4 minor lines.
	 */
	private static final int VERT_LINE_DIVISIONS = 10;
	private static final int HORIZ_LINE_DIVISIONS = 5;
	
	public PlotBackground(final int horizLineCount, final int vertLineCount)
	{
		this.horizLineCount = horizLineCount;
		this.vertLineCount = vertLineCount;
		init();
	}
	
	public PlotBackground()
	{
		this(DEFAULT_HORIZ_LINES, DEFAULT_VERT_LINES);
	}
	
	private void init()
	{
		setStyle("-fx-background-color: black");
		
		initMinorLines();
		initMajorLines();
	}
	
	/**
	 * The outer loops run to the count inclusive, covering count + 1 bands including the one past
	 * the last major line. With 9 horizontal lines this gives 10 × 4 = 40 minor horizontal lines.
	 */
	private void initMinorLines()
	{
		for(int  i = 0 ; i <= horizLineCount ; i++)
		{
			for(int j = 0 ; j < HORIZ_LINE_DIVISIONS - 1 ; j++)
			{
				addMinorHorizLine(i, j);
			}
		}
		
		for(int i = 0 ; i <= vertLineCount ; i++)
		{
			for(int j = 0 ; j < VERT_LINE_DIVISIONS - 1 ; j++)
			{
				addMinorVertLine(i, j);
			}
		}
	}
	
	private void initMajorLines()
	{
		//add horizontal lines
		for(int i = 0 ; i < horizLineCount ; i++)
		{
			addMajorHorizLine(i);
		}
		
		//add vertical lines
		for(int i = 0 ; i < vertLineCount ; i++)
		{
			if(i < vertLineCount)
			{
				addMajorVertLine(i);
			}
		}
	}
	
	private void addMajorVertLine(final int index)
	{
		final Line line = new Line();
		line.setStroke(majorPaint);
		line.setStartY(LINE_OFFSET);
		line.endYProperty().bind(heightProperty().subtract(LINE_OFFSET));
		
		line.startXProperty().bind(new DoubleBinding()
		{
			{ bind(widthProperty()); }
			protected double computeValue()
			{
				// With a width of 1000 and 9 lines the offset is 100, so index 0 sits at 100 and
				// index 8 at 900; no major line falls on an edge.
				final double offset = widthProperty().get() / ( vertLineCount + 1);
				return offset + offset * index;
			}
		});
		line.endXProperty().bind(line.startXProperty());
		vertLines.add(line);
		getChildren().add(line);
	}
	
	private void addMinorVertLine(final int majorIndex, final int minorIndex)
	{
		final Line line = new Line();
		line.setStroke(minorPaint);
		line.setStartY(LINE_OFFSET);
		line.endYProperty().bind(heightProperty().subtract(LINE_OFFSET));
		
		line.startXProperty().bind(new DoubleBinding()
		{
			{ bind(widthProperty()); }
			protected double computeValue()
			{
				final double majorOffset = widthProperty().get() / ( vertLineCount + 1);
				final double minorOffset = majorOffset / VERT_LINE_DIVISIONS;
				// With a width of 1000 and 9 lines, majorOffset is 100 and minorOffset is 10, so
				// majorIndex 2, minorIndex 0 gives x = 210.
				return minorOffset + minorOffset * minorIndex + majorOffset * majorIndex;
			}
		});
		line.endXProperty().bind(line.startXProperty());
		getChildren().add(line);
	}
	
	private void addMajorHorizLine(final int index)
	{
		final Line line = new Line();
		line.setStroke(majorPaint);
		line.setStartX(LINE_OFFSET);
		line.endXProperty().bind(widthProperty().subtract(LINE_OFFSET));
		line.startYProperty().bind(new DoubleBinding()
		{
			{ bind(heightProperty()); }
			protected double computeValue()
			{
				final double offset = heightProperty().get() / ( horizLineCount + 1);
				return offset + offset * index;
			}
		});
		line.endYProperty().bind(line.startYProperty());
		horizLines.add(line);
		getChildren().add(line);
	}
	
	private void addMinorHorizLine(final int majorIndex, final int minorIndex)
	{
		final Line line = new Line();
		line.setStroke(minorPaint);
		line.setStartX(LINE_OFFSET);
		line.endXProperty().bind(widthProperty().subtract(LINE_OFFSET));
		line.startYProperty().bind(new DoubleBinding()
		{
			{ bind(heightProperty()); }
			protected double computeValue()
			{
				final double majorOffset = heightProperty().get() / ( horizLineCount + 1);
				final double minorOffset = majorOffset / HORIZ_LINE_DIVISIONS;
				// With a height of 600 and 9 lines, majorOffset is 60 and minorOffset is 12, so
				// majorIndex 0, minorIndex 3 gives y = 48.
				return minorOffset + minorOffset * minorIndex + majorOffset * majorIndex;
			}
		});
		line.endYProperty().bind(line.startYProperty());
		getChildren().add(line);
	}
	
	@Override
	public void dispose()
	{
		// Unbinds all four endpoints of every Line child, minor lines included. The lines stay in
		// the pane with their last coordinates and no longer follow its size.
		for(Node node : getChildren())
		{
			if(node instanceof Line)
			{
				final Line line = (Line) node;
				line.startXProperty().unbind();
				line.startYProperty().unbind();
				line.endXProperty().unbind();
				line.endYProperty().unbind();
			}
		}
	}
	
	/**
	 * Returns the internal list itself, ordered by index from top to bottom.
	 */
	public List<Line> getHorizLines()
	{
		return horizLines;
	}
	
	public List<Line> getVertLines()
	{
		return vertLines;
	}
	
	private final ArrayList<Line> horizLines = new ArrayList<>();
	private final ArrayList<Line> vertLines = new ArrayList<>();
	private static final Paint majorPaint = Paint.valueOf(Color.rgb(75, 101, 139).toString());
	private static final Paint minorPaint = Paint.valueOf(Color.rgb(21, 28, 38).toString());
}
