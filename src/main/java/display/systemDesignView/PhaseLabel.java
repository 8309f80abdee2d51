/*
 * Shows one phase of a rail device as a bullet followed by the phase name, in a right-aligned
 * label padded by INSET. Because the text is bound to the phase's name property, renaming the
 * phase updates the label. Subclasses decide how highlighting behaves, while the protected style
 * methods switch the text between green for power ok and red for power fault. After dispose clears
 * the phase and owner references, toString and getDeviceLabel can no longer be used.
 */
package display.systemDesignView;

import common.ITargetHighlighter;

import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

import system.Phase;

public abstract class PhaseLabel extends Pane implements ITargetHighlighter {

	// ----------------------------------------------------------------
	// Static variables
	// ----------------------------------------------------------------
	
	private static final SimpleStringProperty PHASE_SYMBOL_PROPERTY = new SimpleStringProperty("  • ");
	
	/**
	 * Keeps the label free of any background, stroke or border, with white text.
	 */
	private static final String NAME_STYLE =
	        "-fx-background-color: transparent; " +
	        "-fx-text-fill: white; " +
	        "-fx-stroke: transparent; " + 
	        "-fx-border-color: transparent;";
	        
    private static final String Highlight_Style =
            "-fx-text-fill: yellow; " +
            "-fx-font-size: 10";
	        
    /**
     * Text colour and size for power ok; setPowerOkStyle applies the same text.
     */
    private static final String Power_Ok_Style =
            "-fx-text-fill: rgb(0, 255, 0); " +
            "-fx-font-size: 10";
	             
    /**
     * Text colour and size for power fault; setPowerFaultStyle applies the same text.
     */
    private static final String Power_Fault_Style =
            "-fx-text-fill: red; " +
            "-fx-font-size: 10";
	        
    
	/**
	 * Padding applied on every side in init.
	 */
	public static double INSET = 1;
	public static double MAX_LENGTH = 20;
	
	//----------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------
	private Label phaseLabel  = new Label();
	
	protected Phase phase;
	protected RailDevice ownerDevice;
	
	
	//-----------------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------------------
	
	public PhaseLabel(RailDevice ownerDevice, Phase aPhase) {		
		this.ownerDevice = ownerDevice;
		this.phase = aPhase;
		init();
	}

	/**
	 * The bound text is the shared bullet prefix followed by the name, so a phase named "VCC"
	 * reads "  • VCC". Because the prefix property is static, changing it would update every label
	 * at once.
	 */
	private void init() {
		
        // Prefix the phase name with a bullet symbol
        //
  	    phaseLabel.textProperty().bind(PHASE_SYMBOL_PROPERTY.concat(phase.nameProperty()));
  	    
		getChildren().add(phaseLabel);
		
		// Right-align the text
		//
		phaseLabel.setAlignment(Pos.CENTER_RIGHT);
		
		// Pad the node by INSET on every side
		//
		this.setPadding(new Insets(INSET));	
	}

	//----------------------------------------------------------------------------------------
	// Disposal Methods
	//----------------------------------------------------------------------------------------

	public void dispose() {
	
		// Null out any references we have to other objects.
		//
		phase = null;
		// After this the label must not be asked for its string or device label, since both read
		// the cleared fields.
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
		// Delegates to the owner, so it needs the owner reference that dispose clears.
		return ownerDevice.getDeviceLabel();
	}
	

	//----------------------------------------------------------------------------------------
	// Styling Methods
	//----------------------------------------------------------------------------------------

	protected void setPowerFaultStyle() {
	    // setStyle replaces the label's whole inline style, so only the latest of the fault or ok
	    // styles is in effect.
	    phaseLabel.setStyle("-fx-text-fill: red; -fx-font-size: 10");
	}

	protected void setPowerOkStyle() {
	    phaseLabel.setStyle("-fx-text-fill: rgb(0, 255, 0); -fx-font-size: 10");
	}

	// -------------------------------------------------------------------------------
	// String Methods
	// -------------------------------------------------------------------------------

	/*
	 * Returns the 1-based index of the phase on its owner device followed by the phase name.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The position comes from the owner's phase list: the first phase gives "1 :  name   ",
		// and a phase missing from that list gives index -1, which prints as 0.
		sb.append(ownerDevice.getPhases().indexOf(phase) + 1).append(" :  ").append(phase.nameProperty().get()).append("   ");
		
		return sb.toString();
	}
}
