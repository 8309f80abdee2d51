package display.systemDesignView;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class HWire extends Wire {
	
	
	//----------------------------------------------------------------------------------------
	// Constructor and initialization
	//----------------------------------------------------------------------------------------
	
	public HWire(AbstractDevice device, WireType wireType) {
		
		super(device, wireType, WireOrientation.Horizontal);		
		// init must run first, because initBinding binds secondPiece, which init creates.
		init();
		initBinding();
	}
	

	
	private void init(){
		
		// Layout along x: first piece 0–9, rail dot at 12, second piece 20–29. The pieces sit at y
		// 42 and are 2 tall.
		firstPiece = new Rectangle(0, 42, 9, 2);
		firstPiece.fillProperty().set(Color.GRAY);		
		getChildren().add(firstPiece);
		
		railDot = new RailDot(12, 39.5);
		railDot.setOwnerWire(this);
		getChildren().add(railDot);
		
		secondPiece = new Rectangle(20, 42, 9, 2);
		secondPiece.fillProperty().set(Color.GRAY);	
		getChildren().add(secondPiece);
	}
	
	private void initBinding() {
		
		//  Uses the wire type to distinguish between Input and Output
		//
		if (getWireType() == WireType.Input) {
			
			// x coordinate is the edge of the Device Box
			startX.bind(getOwnerDevice().getCoordinate().layoutX);
			
		} else {
		
			// Output wires start at a fixed offset from the device position
			//
			double x = 138;
			// An output wire starts 138 to the right of the device, e.g. layoutX 200 gives startX
			// 338.
			startX.bind(getOwnerDevice().getCoordinate().layoutX.add(x));
		
			//  Otherwise, display 2nd piece of wire only if there are sub-devices
			//
			secondPiece.visibleProperty().bind(getOwnerDevice().childrenCountProperty.greaterThan(0));
			
		}
		//  Y ordinate is  offset from parent coordinate.
		//
		double y = 21;	
		// Start y follows the device by a fixed 21, e.g. layoutY 100 gives 121. The bindings keep
		// the wire attached when the device moves.
		startY.bind(getOwnerDevice().getCoordinate().layoutY.add(y));
	}
	
	
	//----------------------------------------------------------------------------------------
	// Disposal Methods
	//----------------------------------------------------------------------------------------

	@Override
	public void removeBindings() {
		
		// Input wires never bind secondPiece visibility; unbinding a property that is not bound
		// does nothing in JavaFX.
		startX.unbind();
		startY.unbind();
		secondPiece.visibleProperty().unbind();
		
	}
	
	@Override
	public void dispose() {
		
		// Bindings are released before super.dispose.
		removeBindings();		
		super.dispose();
	}
}
