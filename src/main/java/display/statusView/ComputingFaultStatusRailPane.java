/*
 * Rail-level version of the phase fault pane, made of a title bound to the rail's name, a
 * RailFaultLedPane showing STATUS_BYTE, STATUS_VOUT and STATUS_INPUT bits, and a clear-faults
 * button wired to that pane's action. bConnected guards connect and disconnect, so only the first
 * rail connected is shown until disconnect(Rail) runs. The title and phase-open control both come
 * from the shared FaultStatusPaneComponents.
 */
package display.statusView;

import connect.RailConnectable;

import java.util.Arrays;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import system.Rail;

/**
 * Display a rail name label at the top and has a 'clear faults' button at the bottom.
 * 
 * @see display.statusView.FaultStatusPaneComponents
 */
public class ComputingFaultStatusRailPane extends VBox implements RailConnectable
{
	public ComputingFaultStatusRailPane() 
	{
		init();
	}
	
	private void init()
	{				
        faultStatusPaneComponents = new FaultStatusPaneComponents();
        		
        // Channel title
        Pane channelTitlePane = faultStatusPaneComponents.createChannelTitlePane();
        // Style the channel title
        this.getChannelTitle().getStyleClass().add("rail-name-label");        
        
		// Create the rail view
		railView = new RailFaultLedPane();

		// The sections are appended between two spacers, and finish() comes last, before the
		// clear-faults action is taken from the pane.
		railView.appendSpacer();
		railView.append("STATUS_BYTE", byteBitList, false);
		railView.append("STATUS_VOUT", voutBitList, false);
		railView.append("STATUS_INPUT", inputBitList, false);	
		railView.appendSpacer();
		railView.finish();
		
		// Bottom button controls        
		Button clearFaultsButton = faultStatusPaneComponents.createClearFaultsButton();
		clearFaultsButton.setOnAction(railView.getClearFaultsAction());
		
		getChildren().addAll(channelTitlePane, railView, clearFaultsButton);
		
		setFillWidth(true);
        setSpacing(Inset);
        
	}
	
	@Override
	public void connect(Rail rail)
	{	
		// While connected, a call with another rail changes neither the title nor the LED view.
		if (!bConnected)
		{
            // Bind channel title label
			getChannelTitle().textProperty().bind(rail.nameProperty());
            // Connect the view
            railView.connect(rail);
            
            bConnected = true;
		}
	}
	
	@Override
	public void disconnect(Rail rail)
	{		
		// Unlike the phase panes, the title text is not cleared here, so after unbind() it still
		// shows the last rail's name.
		if (bConnected)
		{
            // Unbind channel title label
			getChannelTitle().textProperty().unbind();
            // Disconnect the view
            railView.disconnect(rail); 
			
			bConnected = false;
		}
	}
		
    @Override
    public Label getChannelTitle() 
    {
    	return this.faultStatusPaneComponents.getChannelTitle();
    }

    @Override
    public ToggleButton getPhaseOpenControl() 
    {
    	return this.faultStatusPaneComponents.getPhaseOpenControl();
    }
        		
	// Status registers
	public static final List<String> byteBitList = Arrays.asList(new String[] {"Busy", "Vout OV", "Iout OC", "Temperature", "Comm/Logic"});
	public static final List<String> voutBitList = Arrays.asList(new String[] {"Vout OV Warning", "Vout UV Warning", "Vout UV Fault"});	
	public static final List<String> inputBitList = Arrays.asList(new String[] {"Iin OC Warning"});	
	
	public static final Insets CLEAR_FAULTS_BUTTON_INSETS = new Insets(5, 0, 2, 20);

	// Contents
	private boolean bConnected = false;
	private RailFaultLedPane railView;    
	private FaultStatusPaneComponents faultStatusPaneComponents;
		
	// Spacing between components
	private static int Inset = 6;
}
