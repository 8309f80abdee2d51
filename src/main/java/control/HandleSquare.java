/*
 * Draws a 9 by 9 handle as an outer rectangle with a centered inner rectangle. The handle is
 * placed by its center: layoutX and layoutY are bound to centerX and centerY minus half the size.
 * Callers move it by setting or binding the center properties. dispose releases those bindings.
 */
package control;

import common.IDisposable;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Pos;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

public class HandleSquare extends StackPane implements IDisposable
	{
    public HandleSquare(Paint outterRectPaint, Paint innerRectPaint)
    	{
    	init(outterRectPaint, innerRectPaint);
    	}
    
    private void init(Paint outterRectPaint, Paint innerRectPaint)
    	{
    	initLayout();
    	initLayoutBindings();
    	
    	outterRectangle.setFill(outterRectPaint);
    	innerRectangle.setFill(innerRectPaint);
    	
    	getChildren().add(outterRectangle);
    	getChildren().add(innerRectangle);
    	}

    private void initLayout() 
    	{
    	prefWidth(WIDTH);
    	prefHeight(HEIGHT);
    	
    	StackPane.setAlignment(outterRectangle, Pos.CENTER);
    	StackPane.setAlignment(innerRectangle, Pos.CENTER);
    	}
    
    private void initLayoutBindings() 
    	{
    	// Example: centerX 100 gives layoutX 95.5, which puts the square's middle on the point.
    	layoutXProperty().bind(centerX.subtract(WIDTH/2));
    	layoutYProperty().bind(centerY.subtract(HEIGHT/2));
    	}
    
    public DoubleProperty centerXProperty()
    	{
    	return centerX;
    	}
    
    public DoubleProperty centerYProperty()
    	{
    	return centerY;
    	}
    
    @Override public void dispose()
	    {
		layoutXProperty().unbind();
	    layoutYProperty().unbind();
	    // The center properties are unbound too, in case a caller bound them; the layout keeps its
	    // last position.
	    centerXProperty().unbind();
	    centerYProperty().unbind();
	    }
    
    private static final double WIDTH = 9;
    private static final double HEIGHT = 9;

    private final Rectangle outterRectangle = new Rectangle(0, 0, WIDTH, HEIGHT);
    /**
     * The inner square is 4.5 by 4.5, half the outer size, and both sit centered in the stack.
     */
    private final Rectangle innerRectangle = new Rectangle(0, 0, WIDTH/2, HEIGHT/2);
    private final SimpleDoubleProperty centerX = new SimpleDoubleProperty();
    private final SimpleDoubleProperty centerY = new SimpleDoubleProperty();
    }
