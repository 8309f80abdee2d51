/*
 * Phase fault pane with the same title, LED grid and clear-faults button arrangement as the other
 * phase pane, but with a different set of status registers. The grid takes STATUS_VOUT,
 * STATUS_IOUT, STATUS_TEMPERATURE, STATUS_BYTE and STATUS_CML sections in that order, with
 * STATUS_BYTE reduced to its Busy bit. connect and disconnect are guarded by bConnected, so only
 * the first phase is shown until disconnect() runs.
 */
package display.statusView;

import connect.PhaseConnectable;

import java.util.Arrays;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import system.Phase;

/**
 * Display a phase name label at the top and has a 'clear faults' button at the bottom.
 * 
 * @see display.statusView.FaultStatusPaneComponents
 */
public class DpmFaultStatusPhasePane extends VBox implements PhaseConnectable
{
	public DpmFaultStatusPhasePane() 
	{
		init();
	}
	
	private void init()
	{				
        faultStatusPaneComponents = new FaultStatusPaneComponents();
        		
        // Channel title
        Pane channelTitlePane = faultStatusPaneComponents.createChannelTitlePane();        
        this.getChannelTitle().getStyleClass().add("phase-name-label");
        		
		// Create the phase view
		phaseView = new PhaseFaultLedPane();
		phaseView.appendSpacer();
		// Five sections are appended between two spacers in this order, and finish() is called
		// only after the last one.
		phaseView.append("STATUS_VOUT", voutBitList, false);
		phaseView.append("STATUS_IOUT", ioutBitList, false);
		phaseView.append("STATUS_TEMPERATURE", tempBitList, false);
		phaseView.append("STATUS_BYTE", byteBitList, false);
		phaseView.append("STATUS_CML", cmlBitList, false);
		phaseView.appendSpacer();
		phaseView.finish();
		
		// Bottom button controls        
		Button clearFaultsButton = faultStatusPaneComponents.createClearFaultsButton();        
		// The action is taken from the LED pane after finish(), so it covers every section
		// appended above.
		clearFaultsButton.setOnAction(phaseView.getClearFaultsAction());
		
		getChildren().addAll(channelTitlePane, phaseView, clearFaultsButton);
		
		setFillWidth(true);
        setSpacing(Inset);
	}
	
	@Override
	public void connect(Phase phase)
	{
		// A second connect, even with another phase, is ignored until disconnect() runs.
		if (!bConnected)
		{
            // Bind channel title label
            this.getChannelTitle().textProperty().bind(phase.nameProperty());
            
            // Connect the phase view
            phaseView.connect(phase);

            bConnected = true;
		}
	}
	
	@Override
	public void disconnect()
	{		
		if (bConnected)
		{
			this.getChannelTitle().textProperty().unbind();
			// unbind() keeps the last phase name in the label, so the text is blanked explicitly.
			this.getChannelTitle().setText("");
			// Disconnect the phase view
			phaseView.disconnect();
			
			bConnected = false;
		}
	}
		
    public Label getChannelTitle() 
    {
    	return this.faultStatusPaneComponents.getChannelTitle();
    }
            		
	// Status registers
	public static final List<String> byteBitList = Arrays.asList(new String[] {"Busy"});	
	public static final List<String> voutBitList = Arrays.asList(new String[] {"Vout OV Warning", "Vout UV Warning", "Vout UV Fault"});	
	public static final List<String> ioutBitList = Arrays.asList(new String[] {"Iout OC Warning"});
	public static final List<String> tempBitList = Arrays.asList(new String[] {"Overtemperature Warning"});	
	/**
	 * Four communication bits, all read from STATUS_CML.
	 */
	public static final List<String> cmlBitList = Arrays.asList(new String[] {"Invalid Command Rx", "Invalid Data Rx", "PEC Fault", "Other Communication Fault"});	
	
	
	public static final Insets CLEAR_FAULTS_BUTTON_INSETS = new Insets(4, 0, 2, 35);

	// Contents
	private boolean bConnected = false;
	private PhaseFaultLedPane phaseView;    
	private FaultStatusPaneComponents faultStatusPaneComponents;
		
	// Spacing between components
	public static int Inset = 6;
}
