/*
 * Draws a vertical output wire from an owner device down past one linked child device, made of a
 * gray first segment, a rail dot and a gray second segment. The Wire constructor first binds the
 * pane's layout to startX/startY. Then init() places the shapes at one-row sizes, and addBinding()
 * ties position, visibility and height to both devices so the wire follows later layout changes.
 * removeBindings() and dispose() release those bindings and drop the child link.
 */
package display.systemDesignView;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class VWire extends Wire{

	
	/**
	 * Order matters: init() must create firstPiece, railDot and secondPiece before addBinding()
	 * binds their properties.
	 */
	public VWire(AbstractDevice ownerDevice, AbstractDevice linkedOutput){
		super(ownerDevice, Wire.WireType.Output, Wire.WireOrientation.Vertical);
		this.linkedOutputDevice = linkedOutput;
		init();
		addBinding();
	}

	
	private void addBinding(){
		// Extra height for children taller than one grid row, at 126 px per additional row; for
		// example, occupiedGridHeight 3 gives (3-1)*126 = 252.
		firstPieceAccruedHeight.bind(
				linkedOutputDevice.occupiedGridHeight.subtract(1).multiply(126.0));
		
		final double x = 164.5;
		startX.bind(getOwnerDevice().getCoordinate().layoutX.add(x));  // startX = getOwnerDevice().getCoordinate().layoutX + x		
		final double y = 21.0;
		startY.bind(linkedOutputDevice.getCoordinate().layoutY.add(y));  // startY = linkedOutputDevice.getCoordinate().layoutY + y
		
		firstPiece.visibleProperty().bind(getOwnerDevice().childrenCountProperty.greaterThan(0));
		railDot.visibleProperty().bind(getOwnerDevice().childrenCountProperty.greaterThan(0));
		// The second piece is hidden for the last child device
		secondPiece.visibleProperty().bind(
				getOwnerDevice().childrenCountProperty.subtract(1).
				isNotEqualTo( getOwnerDevice().childDevices.indexOf(linkedOutputDevice)) );
		
		endX.bind(startX);
		endY.bind(startY.add(firstPieceAccruedHeight.add(126.0)));
		
		// Only the second piece's height follows the child's size; with occupiedGridHeight 2 it
		// becomes 126 + 60.5 - 3 = 183.5.
		secondPiece.heightProperty().bind(firstPieceAccruedHeight.add(VLINE_FIXED_LENGTH).subtract(Wire.SPACING));
		
	}
	
	
	private void init(){
		
		// Runs before addBinding(), so firstPieceAccruedHeight is still 0 here: the first piece is
		// 57.5 px tall at y 42, the rail dot sits at y 102.5 and the second piece starts at 110.5.
		double accruedLength = firstPieceAccruedHeight.get() + VLINE_FIXED_LENGTH;
		final double y = 42.0;		
		firstPiece = new Rectangle(Wire.LINE_THICKNESS, y, Wire.LINE_THICKNESS, accruedLength-Wire.SPACING);
		firstPiece.fillProperty().set(Color.GRAY);
		getChildren().add(firstPiece);
		
		railDot = new RailDot(0, y+accruedLength);
		railDot.setOwnerWire(this);
		getChildren().add(railDot);
		
		accruedLength = firstPieceAccruedHeight.get() + VLINE_FIXED_LENGTH + 5;
	    secondPiece = new Rectangle(Wire.LINE_THICKNESS, y+accruedLength+Wire.SPACING, Wire.LINE_THICKNESS, Wire.VLINE_FIXED_LENGTH-Wire.SPACING);
	    secondPiece.fillProperty().set(Color.GRAY);
		getChildren().add(secondPiece);
	}
	
	
	
	@Override
	public void removeBindings(){
		startX.unbind();
        startY.unbind();
        endX.unbind();
        endY.unbind();
        firstPieceAccruedHeight.unbind();
        
        firstPiece.visibleProperty().unbind();
        railDot.visibleProperty().unbind();
        secondPiece.visibleProperty().unbind();
        secondPiece.heightProperty().unbind();
        
        linkedOutputDevice = null;
        
        super.removeBindings();
	}
	
	
	@Override
	public void dispose(){
		// super.dispose() calls removeBindings() again through this override; unbinding twice has
		// no effect.
		removeBindings();  
		super.dispose();
	}
	
	
	/**
	 * Returns the grid cell just below the linked device; for example, iY 3 with occupied height 2
	 * gives iY 5.
	 */
	public Coordinate getNextSiblingCoordinate(){
	    Coordinate coord = linkedOutputDevice.getCoordinate();			
		int ix = coord.iX.get();
		int iy = coord.iY.get() + linkedOutputDevice.getOccupiedGridHeight();
		
	    return new Coordinate(ix, iy);
	}
	
	
	public AbstractDevice getLinkdedOutputDevice(){
		return linkedOutputDevice;
	}
	
	
	private AbstractDevice linkedOutputDevice;       // The AbstractDevice this VWire is connected to.
	
	protected SimpleDoubleProperty firstPieceAccruedHeight = new SimpleDoubleProperty();
	
}
