/*
 * Draws a Dpm rail as a box holding a compact set of monitor widgets: an enable button and enable
 * status on the left, and output voltage and current meters plus an output power label on the
 * right. The widgets are built in initDevicePane and kept in a field. When the box is connected to
 * a phase, those same widgets are handed to the DeviceUi of the first device on the rail, which
 * builds the connection that feeds them. Disconnecting closes that connection before the base box
 * disconnects. Phase dots and labels use the Dpm variants, and selection only changes the border
 * colour.
 */
package display.systemDesignView;

import app.ApplicationManager;

import control.EnableButton;
import control.EnableStatusBox;
import control.meter.digitalMeter.ValueLabeledMeter;

import display.monitorView.RailMonitorConnection;
import display.monitorView.TinyWidgets;
import display.monitorView.Widgets;

import java.util.List;
import java.util.Map;

import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

import setup.DeviceUi;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

/*******************************************************************
 * This class provides a Graphical representation of a Dpm
 * build from a RailBox.  
 * 
 *******************************************************************/
public class DpmDeviceBox extends RailDeviceBox {
    
    //----------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------
    
    private RailMonitorConnection railMonitorConnection;
    /**
     * Set in initDevicePane and read again in createRailMonitorConnection, so the monitor
     * connection drives exactly the widgets shown in this box.
     */
    private Widgets widgets; // Tiny_Widget display

  //----------------------------------------------------------------
 	// Static default variables
 	//----------------------------------------------------------------

    protected static final String RAIL_BACKGROUND_COLOR =
    		"-fx-background-color: black, "+
    		"linear-gradient(to right, hsb(0, 0%, 40%), hsb(0, 0%, 85%) 33%, hsb(0, 0%, 30%)), " +
    		"-fx-text-color-6, " +
    		"linear-gradient(from 0% 0% to 100% 100%, hsb(0, 0%, 30%), hsb(0, 0%, 50%), hsb(0, 0%, 30%)), " +
    		"linear-gradient(from 0% 0% to 100% 100%, #4D4D4D, #808080, #4D4D4D); ";
    
    protected static final String RAIL_BACKGROUND_INSETS =
    		"-fx-background-insets: 3, 4 4 4 96, 4 13 4 29, 34 20 43 38, 56 20 21 38; " +
    		"-fx-background-radius: 4, 0 4 4 0, 0, 0, 0; ";
    		

    /**
     * Five background layers with five matching insets and radii; the border is transparent but
     * keeps its 2-pixel width.
     */
    protected static final String RAIL_DEFAULT_STYLE =  	
    		"-fx-background-color: black, "+
			"linear-gradient(to right, hsb(0, 0%, 40%), hsb(0, 0%, 85%) 33%, hsb(0, 0%, 30%)), " +
			"-fx-text-color-6, " +
			"linear-gradient(from 0% 0% to 100% 100%, hsb(0, 0%, 30%), hsb(0, 0%, 50%), hsb(0, 0%, 30%)), " +
			"linear-gradient(from 0% 0% to 100% 100%, #4D4D4D, #808080, #4D4D4D); " +
    		"-fx-background-insets: 3, 4 4 4 96, 4 13 4 29, 34 20 43 38, 56 20 21 38; " +
    		"-fx-background-radius: 4, 0 4 4 0, 0, 0, 0; " + 
	    	"-fx-border-color:transparent; " +
	    	"-fx-border-width:2; " +
	    	"-fx-border-radius:4;" ;
    		

    /**
     * Identical to the default style except for the border colour, so toggling selection recolours
     * the border without changing the space it takes.
     */
    protected static final String RAIL_SELECTED_STYLE =  	
    		"-fx-background-color: black, "+
			"linear-gradient(to right, hsb(0, 0%, 40%), hsb(0, 0%, 85%) 33%, hsb(0, 0%, 30%)), " +
			"-fx-text-color-6, " +
			"linear-gradient(from 0% 0% to 100% 100%, hsb(0, 0%, 30%), hsb(0, 0%, 50%), hsb(0, 0%, 30%)), " +
			"linear-gradient(from 0% 0% to 100% 100%, #4D4D4D, #808080, #4D4D4D); " +
	   		"-fx-background-insets: 3, 4 4 4 96, 4 13 4 29, 34 20 43 38, 56 20 21 38; " +
	   		"-fx-background-radius: 4, 0 4 4 0, 0, 0, 0; " + 
    		"-fx-border-color:rgb(43,132,222); " +
    		"-fx-border-width:2; " +
    		"-fx-border-radius:4;" ;
    		
    		    		    
	/**
	 * Construction is left entirely to RailDeviceBox.
	 */
	public DpmDeviceBox(RailDevice device) {
		super(device);		
	}
   
   //---------------------------------------------------------------------------------------
   // Initialization Methods
   //----------------------------------------------------------------------------------------
    
    @Override
	protected Pane initDevicePane() {
    	
    	//  Create a Pane to contain the display widgets
    	//
    	widgets = new TinyWidgets(MONITOR_CONFIG_ALL_ENABLED);
    	// A plain Pane does not position its children, so each widget below is placed by absolute
    	// coordinates inside this 85 by 50 area.
    	Pane widgetsPane = new Pane();
    	widgetsPane.setPrefSize(85, 50);
    	
    	//  Create display Widgets and add to pane
    	
    	EnableButton enableButton = widgets.createEnableButton();
    	// The left column holds the enable button at the top and the status box below it at y=28.
    	enableButton.relocate(6, 4);
    	widgetsPane.getChildren().add(enableButton);
    	    	
    	EnableStatusBox enableStatusBox = widgets.createEnableStatus();
    	enableStatusBox.relocate(7, 28);
    	widgetsPane.getChildren().add(enableStatusBox);
    	
     	// The cast assumes TinyWidgets returns a ValueLabeledMeter. The meters and the power label
     	// form a right column at x=44, stacked at y = 3, 23 and 45.
     	ValueLabeledMeter voutMeter = (ValueLabeledMeter) widgets.createVOutRangeDisplay(null, false);
     	voutMeter.relocate(44, 3);
     	widgetsPane.getChildren().add(voutMeter);
     	
     	ValueLabeledMeter ioutMeter = (ValueLabeledMeter) widgets.createIOutRangeDisplay(null, false);
     	ioutMeter.relocate(44, 23);
    	widgetsPane.getChildren().add(ioutMeter);
    	
    	Label poutLabel = widgets.createPOutLabel();
    	poutLabel.relocate(44, 45);
    	widgetsPane.getChildren().add(poutLabel);
    	
    	return widgetsPane;
	}

	@Override
	protected void destroyDevicePane() {
		
	}
	    
	@Override
	protected void addPhaseDot(RailDevice ownerRailDevice, Phase phase) {
		// The Dpm dot ignores highlighting. It is recorded in the inherited dot list and also
		// shown in the shared edge box.
		PhaseDot phaseDot = new DpmPhaseDot(ownerRailDevice, phase);
		phaseDotList.add(phaseDot);
		shareEdgeBox.getChildren().add(phaseDot);
	}
	
	@Override
	protected void addPhaseLabel(RailDevice ownerRailDevice, Phase phase) {
		// The Dpm label ignores highlighting. It is recorded in the inherited label list and shown
		// in the phase list box.
		PhaseLabel phaseLabel = new DpmPhaseLabel(ownerRailDevice, phase);
		phaseLabelList.add(phaseLabel);
		phaseListViewVBox.getChildren().add(phaseLabel);
	}
	
    @Override
	protected void setStylePowerViewUnselected() {
		this.setStyle(RAIL_DEFAULT_STYLE);
	}

	@Override
	protected void setStylePowerViewSelected() {
		this.setStyle(RAIL_SELECTED_STYLE);
	}
	
	//--------------------------------------------------------------------------------------------
    //  Methods required to support Forwarding to Monitor View.
    //  
   //------------------------------------------------------------------------------------------- 
    
    /*
     * Connects the box and then links the widgets to the rail monitor.
     */
    @Override
	public void connect(Phase phase) {
		// The base connect runs first; the connection below then reads the inherited rail field.
		super.connect(phase);
		
		railMonitorConnection = createRailMonitorConnection(rail);
	}
	
	/*
	 * Disconnects the monitor from the rail before the box itself is disconnected.
	 */
	@Override
	public void disconnect() {	
	
		// This relies on connect having stored a connection, and closes it before the base
		// disconnect runs.
		railMonitorConnection.disconnect();
		
		super.disconnect();		
	}
	
	private RailMonitorConnection createRailMonitorConnection(Rail rail){

	       PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
	       
	       //  Find the device on this rail.
	       //
	       List<Device> devices = powerSystem.getDevices(rail);
	       
	       Map<Device, DeviceUi> deviceMap = ApplicationManager.getInstance().getDeviceUiMap();
	       // Only the first device listed for the rail is used, so the rail must list at least one
	       // device, and that device needs an entry in the DeviceUi map.
	       DeviceUi deviceUi = deviceMap.get(devices.get(0));
	       return  deviceUi.createRailMonitorConnection(rail, widgets);
	}

}
