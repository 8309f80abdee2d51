package display.systemDesignView;

import common.ITargetHighlighter;

import javafx.geometry.Insets;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

import system.Phase;

/**
 * A small circle whose color and size show the state of a phase, with a tooltip built from
 * toString.
 */
public abstract class PhaseDot extends Pane implements ITargetHighlighter {

	// ----------------------------------------------------------------
	// Static variables
	// ----------------------------------------------------------------
	
	private static final int PHASE_DOT_ENLARGE_SIZE = 4;
	/**
	 * Normal radius is 2; activityDotSize enlarges it to 4.
	 */
	private static final int PHASE_DOT_SIZE = 2;
	/**
	 * Public, static and mutable, so a change affects only dots created afterwards.
	 */
	public static double INSET = 1;
	
	//----------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------
	
	private Circle phaseDot = new Circle(PHASE_DOT_SIZE);
	protected Phase phase;
	protected RailDevice ownerDevice;
	
	//----------------------------------------------------------------
	// Tooltip containing the name of the Phase
	// Populated by the toString() method.
	//----------------------------------------------------------------
	
	private Tooltip tooltip;
	
	//---------------------------------------------------------------------------------------
	// Constructors
	//----------------------------------------------------------------------------------------

	public PhaseDot(RailDevice ownerDevice, Phase aPhase) {		
		this.ownerDevice = ownerDevice;
		this.phase = aPhase;
		// init must come after both fields are set, because it calls toString, which reads
		// ownerDevice and phase.
		init();
	}

	private void init() {
		
		// Attach a tool tip to the phaseDot
		//
		tooltip = new Tooltip(toString());
		// The tooltip is installed on the circle, not the padded pane, so it appears only while
		// hovering over the circle.
		Tooltip.install(phaseDot, tooltip);

		getChildren().add(phaseDot);
		
		// Pad the node by INSET on every side
		//
		this.setPadding(new Insets(INSET));
	}

	//----------------------------------------------------------------------------------------
	// Highlighting Methods from Interface
	//-----------------------------------------------------------------------------------------

	@Override
	public abstract void highlight(boolean bHighlight);
	
	// ----------------------------------------------------------------------------------
	// Dot color Methods
	//-----------------------------------------------------------------------------------

	protected void goodDotColor() {
		phaseDot.setFill(Color.GREEN);
	}

	protected void activityDotColor() {
		phaseDot.setFill(Color.YELLOW);
	}

	protected void faultDotColor() {
		phaseDot.setFill(Color.RED);
	}

	// ----------------------------------------------------------------------------------
	// size Methods
	//------------------------------------------------------------------------------------ 

	protected void normalDotSize() {
		phaseDot.setRadius(PHASE_DOT_SIZE);
	}

	protected void activityDotSize() {
		// This is the only place the tooltip text is refreshed. The color methods and
		// normalDotSize leave it unchanged.
		phaseDot.setRadius(PHASE_DOT_ENLARGE_SIZE);
		
		// Activity implies an update to the tooltip
		//
		tooltip.textProperty().set(toString());
	}

	//---------------------------------------------------------------------------------------
	// Disposal Methods
	//----------------------------------------------------------------------------------------

	public void dispose() {
		
		// Clean up the tooltip
		Tooltip.uninstall(phaseDot, tooltip);
		
		// Null out any references we have to other objects
		
		phase = null;
		// After dispose, toString and getDeviceLabel throw NullPointerException, so the dot must
		// not be used again.
		ownerDevice = null;
	}

	// -------------------------------------------------------------------------------
	// Getters and Setters
	// -------------------------------------------------------------------------------

	protected void setOwnerDevice(RailDevice ownerDevice) {
		this.ownerDevice = ownerDevice;
	}

	protected RailDevice getOwnerDevice() {
		return ownerDevice;
	}
	
	public Phase getPhase() {
		return phase;
	}
	
	protected String getDeviceLabel() {
		return ownerDevice.getDeviceLabel();
	}

	/*
	 * Returns the 1-based index of the phase on its owner device followed by the phase name.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For the third phase named VDD this gives "3 :  VDD   ". A phase missing from the owner's
		// list gives index -1, shown as 0.
		sb.append(ownerDevice.getPhases().indexOf(phase) + 1).append(" :  ").append(phase.nameProperty().get()).append("   ");
		
		return sb.toString();
	}
}
