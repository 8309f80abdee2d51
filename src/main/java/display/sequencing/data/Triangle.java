/*
 * Filled triangle whose points are rebuilt whenever its height property changes. Its fill shows
 * the enabled flag: black when enabled, light gray when not. The base is twice the height, with
 * the apex on top. A DOWN triangle is the same shape rotated 180 degrees. It starts disabled.
 */
package display.sequencing.data;

import common.IDisposable;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Polygon;

public class Triangle extends Polygon implements IDisposable 
{
	private InvalidationListener heightInvalidationListener;
	private InvalidationListener enabledInvalidationListener;

	public enum PointPosition{UP, DOWN}
	
	public Triangle(double height, PointPosition position)
	{
		// Height is height of the plane perpendicular to the base.
		// Nominally, it is desired that the angle be 45 degrees.
		// Some caution should be used in setting this value.  Width will be 
		// expected to be double the height.
		this.height = new SimpleDoubleProperty(height);
		this.position = position;
		init();
	}

	private void init()
	{
		initheightListener();
		initEnableListener();
		draw();
	}
	
	

	
	private void initheightListener()
	{
		heightInvalidationListener = new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable) 
			{
				draw();
			}		
		};
		height.addListener(heightInvalidationListener);
	}
	
	private void initEnableListener()
	{
		enabledInvalidationListener = new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable) 
			{
				fillTriangle();
			}		
		};
		enabled.addListener(enabledInvalidationListener);
		
		// The first fill: enabled defaults to false, so a new triangle is gray until
		// enabledProperty is set.
		fillTriangle();
	}
	
	private void fillTriangle()
	{
		Paint paint = (enabled.get()) ? 
				Paint.valueOf(Color.BLACK.toString())  // show enabled
				: Paint.valueOf(Color.GRAY.brighter().toString());							    // show disabled
		setFill(paint);		
	}
	
	private void draw()
	{
		// For height 5 the points are (0,5), (10,5) and (5,0). The rotation is set only for DOWN
		// and is never reset, so it survives redraws.
		double height = this.height.get();
		
		// Get rid of old points;
		getPoints().clear();
		
		getPoints().addAll(new Double[]{
										0.0, height,
										height * 2, height,
										height, 0.0});
		
		if (position == PointPosition.DOWN)
		{
			rotateProperty().set(180);		
		}		
	}
	
	public DoubleProperty heightProperty()
	{
		return height;
	}
	
	public BooleanProperty enabledProperty()
	{
		return enabled;
	}

	/**
	 * Removes only the redraw and refill listeners; the shape keeps its last points and fill.
	 */
	@Override
	public void dispose() 
	{
		height.removeListener(heightInvalidationListener);
		enabled.removeListener(enabledInvalidationListener);		
	}


	private final SimpleBooleanProperty enabled =  new SimpleBooleanProperty(false);
	private final SimpleDoubleProperty height;
	private final PointPosition position;


}
