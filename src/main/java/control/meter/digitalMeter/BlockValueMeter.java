package control.meter.digitalMeter;

import control.meter.StraightMeter;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

/**
 * Straight meter whose background blocks light up as the value passes them.
 * 
 * @see control.meter.StraightMeter
 */
public class BlockValueMeter extends StraightMeter {
	
	/** The invalidation listener for the valueProperty */
	private InvalidationListener valueInvalidationListener;

	/**
	 * Index 0 is the value bar. Indexes 1 to 5 are the background blocks, ordered from min up to
	 * max.
	 */
	private static final int DYNAMIC_INDEX			= 0;
	
	private static final int FAULT_MIN_INDEX		= 1;
	
	private static final int MARGIN_LOW_INDEX		= 2;
	
	private static final int GOOD_INDEX				= 3;
	
	private static final int MARGIN_HIGH_INDEX		= 4;

	private static final int FAULT_MAX_INDEX		= 5;

	/**
	 * Background colors for setColors, passed in red, yellow, green order.
	 */
	private static final String RED_BACKGROUND = "400000";
	private static final String YELLOW_BACKGROUND = "404000";
	private static final String GREEN_BACKGROUND = "004000";

	/**
	 * Color names read by Paint.valueOf. The hex strings above go to setColors instead.
	 */
	private static final String GREEN = "Green";
	private static final String YELLOW = "Yellow";
	private static final String RED = "Red";

	public BlockValueMeter() {
		super( false );
		init();
	}

	/**
	 * Uses hard coded background colors.
	 */
	private void init() {
		setColors( RED_BACKGROUND, YELLOW_BACKGROUND, GREEN_BACKGROUND );
	}

	/**
	 * The value rectangle index 0 is the dynamic value. The following are rectangles stacked to form the background based on the margins and faults.
	 *     Index 1 is from min to underFault.
	 *     Index 2 is from underFault to underMargin.
	 *     Index 3 is from underMargin to overMargin.
	 *     Index 4 is from overMargin to overFault.
	 *     Index 5 is from overFault to max.
	 */
	@Override
	protected void initValueDisplay() {
		// Kept in a field so that dispose can remove the same listener instance.
		valueInvalidationListener = new InvalidationListener() {
			@Override
			public void invalidated( final Observable observable ) {
				setValueRectangles( valueProperty.doubleValue() );
			}
		};
		valueProperty.addListener( valueInvalidationListener );
		
		this.valueRectangles[DYNAMIC_INDEX] = new Rectangle();
		this.valueRectangles[DYNAMIC_INDEX].setFill( Paint.valueOf( "Red" ) );
		// Bar width is the value's share of the range, clamped to the meter's edges. For example,
		// min 0, max 100, value 25 and width 200 give 50. It is recomputed when the value, the
		// range or this meter's width changes.
		this.valueRectangles[DYNAMIC_INDEX].widthProperty().bind(
			new DoubleBinding() {
			{
				bind( valueProperty );
				bind( minProperty(), maxProperty() );
				bind( widthProperty() );
			}
			@Override
			protected double computeValue() {
				if ( valueProperty.get() <= minProperty().get() )
					return 0.0;
				else if ( valueProperty.get() >= maxProperty().get() )
					return widthProperty().get();
				else
					return (Math.abs( valueProperty.get() - minProperty().get() ) /
							Math.abs( maxProperty().get() - minProperty().get() )) * widthProperty().get();
			}
		} );
		// The value bar spans the full height of the meter.
		this.valueRectangles[DYNAMIC_INDEX].heightProperty().bind( heightProperty() );
		
		//  Stacked static background rectangles
		this.valueRectangles[FAULT_MIN_INDEX] = new Rectangle();
		// Each block copies the geometry of the matching background band from the superclass. It
		// stays hidden until setValueRectangles shows it.
		bindRectangleToParent( this.valueRectangles[FAULT_MIN_INDEX], this.faultMinRectangle );
		this.valueRectangles[FAULT_MIN_INDEX].setFill( Paint.valueOf( RED ) );
		this.valueRectangles[FAULT_MIN_INDEX].setVisible( false );

		this.valueRectangles[MARGIN_LOW_INDEX] = new Rectangle();
		bindRectangleToParent( this.valueRectangles[MARGIN_LOW_INDEX], this.marginLowRectangle );
		this.valueRectangles[MARGIN_LOW_INDEX].setFill( Paint.valueOf( YELLOW ) );
		this.valueRectangles[MARGIN_LOW_INDEX].setVisible( false );

		this.valueRectangles[GOOD_INDEX] = new Rectangle();
		bindRectangleToParent( this.valueRectangles[GOOD_INDEX], this.greenRectangle );
		this.valueRectangles[GOOD_INDEX].setFill( Paint.valueOf( GREEN ) );
		this.valueRectangles[GOOD_INDEX].setVisible( false );

		this.valueRectangles[MARGIN_HIGH_INDEX] = new Rectangle();
		bindRectangleToParent( this.valueRectangles[MARGIN_HIGH_INDEX], this.marginHighRectangle );
		this.valueRectangles[MARGIN_HIGH_INDEX].setFill( Paint.valueOf( YELLOW ) );
		this.valueRectangles[MARGIN_HIGH_INDEX].setVisible( false );

		this.valueRectangles[FAULT_MAX_INDEX] = new Rectangle();
		bindRectangleToParent( this.valueRectangles[FAULT_MAX_INDEX], this.faultMaxRectangle );
		this.valueRectangles[FAULT_MAX_INDEX].setFill( Paint.valueOf( RED ) );
		this.valueRectangles[FAULT_MAX_INDEX].setVisible( false );

		// Children added later draw on top, so a visible block covers the value bar where the two
		// overlap.
		getChildren().addAll( this.valueRectangles );
	}
	
	/**
	 * Binds all four geometry properties. unbindRectangleToParent must release each one of them.
	 */
	private void bindRectangleToParent( Rectangle valueRectangle, Rectangle parentRectangle ) {
		valueRectangle.heightProperty().bind( parentRectangle.heightProperty() );
		valueRectangle.widthProperty().bind( parentRectangle.widthProperty() );
		valueRectangle.xProperty().bind( parentRectangle.xProperty() );
		valueRectangle.yProperty().bind( parentRectangle.yProperty() );
	}

	/**
	 * Releases the bindings made by bindRectangleToParent.
	 */
	private void unbindRectangleToParent( Rectangle valueRectangle ) {
		valueRectangle.heightProperty().unbind();
		valueRectangle.widthProperty().unbind();
		valueRectangle.xProperty().unbind();
		valueRectangle.yProperty().unbind();
	}

	@Override
	protected void setValueRectangles( final double value ) {
		// A block lights once the value reaches its upper edge. For example, with underFault 10, a
		// value of 10 shows the min..underFault block. Blocks only appear as the value rises.
		this.valueRectangles[FAULT_MIN_INDEX].setVisible( value >= underFaultProperty().get() );
		this.valueRectangles[MARGIN_LOW_INDEX].setVisible( value >= underMarginProperty().get() );
		this.valueRectangles[GOOD_INDEX].setVisible( value >= overMarginProperty().get() );
		this.valueRectangles[MARGIN_HIGH_INDEX].setVisible( value >= overFaultProperty().get() );
		this.valueRectangles[FAULT_MAX_INDEX].setVisible( value >= maxProperty().get() );
		
		// Bounds are inclusive, and the fault tests run first. A value equal to overMargin is
		// yellow, and a value that is both past a margin and past a fault is red.
		if ( value >= overFaultProperty().get() || value <= underFaultProperty().get() )
			this.valueRectangles[DYNAMIC_INDEX].setFill( Paint.valueOf( RED ) );
		else if ( value >= overMarginProperty().get() || value <= underMarginProperty().get() )
			this.valueRectangles[DYNAMIC_INDEX].setFill( Paint.valueOf( YELLOW ) );
		else
			this.valueRectangles[DYNAMIC_INDEX].setFill( Paint.valueOf( GREEN ) );
	}

	@Override
	public void dispose() {
		// Removed first so that no update runs against bars that are being unbound.
		valueProperty.removeListener( valueInvalidationListener );
		
		valueRectangles[DYNAMIC_INDEX].widthProperty().unbind();
		valueRectangles[DYNAMIC_INDEX].heightProperty().unbind();
		
		unbindRectangleToParent( valueRectangles[FAULT_MIN_INDEX] );
		unbindRectangleToParent( valueRectangles[MARGIN_LOW_INDEX] );
		unbindRectangleToParent( valueRectangles[GOOD_INDEX] );
		unbindRectangleToParent( valueRectangles[MARGIN_HIGH_INDEX] );
		unbindRectangleToParent( valueRectangles[FAULT_MAX_INDEX] );
		
		// Superclass cleanup runs after this class's bindings are released.
		super.dispose();
	}
}
