/*
 * Colors a straight meter's value bar by the band its value falls in, while the background bands
 * keep fixed dark colors set once at construction. The override restyles rectangle 0 with a CSS
 * fill each time it runs.
 */
package control.meter.digitalMeter;

import control.meter.StraightMeter;

/**
 * Straight meter whose value bar is colored by the fault and margin ranges.
 * 
 * @see control.meter.StraightMeter
 */
public class DigitalMeter extends StraightMeter {


	private static final String RED_BACKGROUND = "400000";
	private static final String YELLOW_BACKGROUND = "404000";
	private static final String GREEN_BACKGROUND = "004000";

	private static final String GREEN = "80ff00";
	private static final String YELLOW = "ffff00";
	private static final String RED = "ff0000";

	public DigitalMeter() {
		super( false );
		init();
	}

	/**
	 * Uses hard coded background colors.
	 */
	private void init() {
		setColors( RED_BACKGROUND, YELLOW_BACKGROUND, GREEN_BACKGROUND );
	}
	@Override
	protected void setValueRectangles( double value ) {
		// Fault limits are tested first and inclusively, so a value equal to a fault limit shows
		// red even though it also meets a margin. Only values strictly inside both margins show
		// green.
		if ( value >= overFaultProperty().get() || value <= underFaultProperty().get() ) {
			this.valueRectangles[0].setStyle( "-fx-fill: #" + RED );
		} else if ( value >= overMarginProperty().get() || value <= underMarginProperty().get() ) {
			this.valueRectangles[0].setStyle( "-fx-fill: #" + YELLOW );
		} else {
			this.valueRectangles[0].setStyle( "-fx-fill: #" + GREEN );
		}
	}
}
