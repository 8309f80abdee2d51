/*
 * Base pane for the device-diagram wires: subclasses build the shapes and bind startX/startY, and
 * because the constructor binds the pane's layoutX/layoutY to those properties, the whole wire
 * moves with them. endX/endY only record where the wire finishes, for other code to read. A wire
 * may own a RailDot, which dispose() releases before unbinding. getRailDotPosInMap() turns the
 * dot's position into coordinates of the wire's parent.
 */
package display.systemDesignView;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;

public abstract class Wire extends Pane{
	
	
	public enum WireOrientation{
		Horizontal,
		Vertical
	}
	
	
	public enum WireType{
		Input,
		Output
	}

	
	public Wire(AbstractDevice ownerDevice, WireType type, WireOrientation orientation){
		this.ownerDevice = ownerDevice;
		this.type = type;
		this.orientation = orientation;
		init();
	}
	
	
	private void init(){
		// Because layoutX/layoutY are bound here, calling their setters would throw; moving a wire
		// means changing startX/startY.
		layoutXProperty().bind(startX);
		layoutYProperty().bind(startY);
	}
	
	
	/**
	 * VWire's override calls this last, after releasing its own bindings, so the layout is unbound
	 * too.
	 */
	public void removeBindings(){
		layoutXProperty().unbind();
		layoutYProperty().unbind();
	}
	
	
	public void dispose(){
		if( railDot != null ){
			railDot.dispose();    // Each wire subclass may own one RailDot; dispose it here.
		}
		removeBindings();
	}
	
	
	/**
	 * Adds the circle's offset inside the RailDot to the RailDot's offset inside the wire, giving
	 * the circle's box in wire coordinates; railDot must be set.
	 */
	private Bounds getRailDotBoundsInWire(){
		Bounds railDotBounds = railDot.getBoundsInParent();
		Bounds dotBounds = railDot.getDotBoundsInParent();
		
		double minX = railDotBounds.getMinX() + dotBounds.getMinX();    // Get the minX of Circle within RailDot.
		double minY = railDotBounds.getMinY() + dotBounds.getMinY();
		
		return new BoundingBox(minX, minY, dotBounds.getWidth(), dotBounds.getHeight());
	}
	
	
	protected javafx.geometry.Point2D getRailDotPosInMap(){  //Get the relative location(a2) of RailDot's Circle inside MapBox.
		Bounds wireBounds = getBoundsInParent();             //Get the location(a) of the Wire(including railDot) in MapBox.
		Bounds railDotBounds = getRailDotBoundsInWire();     //Get the location(a1) of RailDot(including Circle) inside Wire.
		
		// Example: wire at minX 100 and circle box at minX 5 with width 6 give a centre x of 100 +
		// 5 + 3 = 108.
		double x = wireBounds.getMinX() + railDotBounds.getMinX() + railDotBounds.getWidth()/2;    //a.x+a1.x+a1.width/2=a2.x
		double y = wireBounds.getMinY() + railDotBounds.getMinY() + railDotBounds.getHeight()/2;   //a.y+a1.y+a1.height/2=a2.y
		
		return new Point2D(x, y);
	}
	

	/// Getters & Setters
	public AbstractDevice getOwnerDevice(){ return ownerDevice; }
	public DoubleProperty startXProperty()   { return startX; }
	public DoubleProperty startYProperty()   { return startY; }
	public DoubleProperty endXProperty()     { return endX; }
	public DoubleProperty endYProperty()     { return endY; }
	public WireType getWireType()            { return type; }
	public WireOrientation getWireOrientation(){ return orientation; }
	protected RailDot getRailDot()          { return railDot; }
	
	
	protected AbstractDevice ownerDevice;
	
	protected SimpleDoubleProperty startX = new SimpleDoubleProperty();
	protected SimpleDoubleProperty startY = new SimpleDoubleProperty();
	protected SimpleDoubleProperty endX = new SimpleDoubleProperty();
	protected SimpleDoubleProperty endY = new SimpleDoubleProperty();
	
	
	protected Rectangle firstPiece;
	
	protected RailDot    railDot;
	
	protected Rectangle secondPiece; 
	
	protected WireOrientation orientation;
	protected WireType type;

	
	public static final double LINE_THICKNESS = 2;                        // 2px
	public static final double SPACING = 3;                     // Gap between first piece & second
	/**
	 * Fixed segment lengths in pixels; VWire's one-row segments are VLINE_FIXED_LENGTH - SPACING =
	 * 57.5 px.
	 */
	public static final double HLINE_FIXED_LENGTH = 12;
	public static final double VLINE_FIXED_LENGTH = 60.5;
	
	
}
