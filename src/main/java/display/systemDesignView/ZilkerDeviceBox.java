/*
 * Shows one rail of a Zilker device as a compact tile of monitor widgets and links it to a phase's
 * registers. initDevicePane() builds the widgets and creates the Bus Response listener, which
 * connect() later attaches to ON_OFF_CONFIG, so the pane must be built before connect() runs.
 * connect() also opens a rail monitor connection through the first device's DeviceUi and adds
 * STATUS_WORD to polling. disconnect() reverses these steps before the base class disconnects.
 * Phase dots and labels are the Zilker variants, which track Power Good on their own.
 */
package display.systemDesignView;

import app.ApplicationManager;

import control.EnableButton;
import control.EnableButtonConnector;
import control.EnableStatusBox;

import display.monitorView.RailMonitorConnection;
import display.monitorView.TinyWidgets;
import display.monitorView.Widgets;

import java.util.List;
import java.util.Map;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

import setup.DeviceUi;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ListParameter;

public class ZilkerDeviceBox extends RailDeviceBox {

	public ZilkerDeviceBox(RailDevice ownerRailDevice) {
		super(ownerRailDevice);
	}

	@Override
	protected Pane initDevicePane() {
		
		// The same widgets object is later passed to createRailMonitorConnection.
		widgets = new TinyWidgets(MONITOR_CONFIG_ALL_ENABLED);
		
		Pane widgetsPane = new Pane();
		widgetsPane.setPrefSize(85, 50);
		EnableButton enableButton = widgets.createEnableButton(); 
		enableButton.relocate(6, 4);
		
		// The enable button and the status box both target the rail's reference phase; the
		// connector is held in a field for the box's lifetime.
		enableButtonConnector = new EnableButtonConnector(enableButton, rail.referencePhase().getValue());
		enableButton.setPhase(rail.referencePhase().getValue());
		widgetsPane.getChildren().add(enableButton);		
		
		EnableStatusBox enableStatusBox = widgets.createEnableStatus();
		enableStatusBox.relocate(7, 28);
	    enableStatusBox.setPhase(rail.referencePhase().getValue());
		enableStatusBox.setDisable(true);
		widgetsPane.getChildren().add(enableStatusBox);
		
		// Disabled so the user cannot toggle this status indicator.
		ToggleButton powerGoodButton = (ToggleButton) widgets.createPowerGoodStatus();
	    powerGoodButton.setDisable(true);
	    powerGoodButton.relocate(6, 44);
	    widgetsPane.getChildren().add(powerGoodButton);
	    
	    TextField  voutTextField = widgets.createVOutControlTextField();
	      voutTextField.setAlignment(Pos.CENTER);
	    voutTextField.relocate(32, 5);
	    widgetsPane.getChildren().add(voutTextField);
			
	    ((TinyWidgets)widgets).setVoutUseDigitalMeter(true);
	    Node voutDisplay = 
	    		(Node) widgets.createVOutRangeDisplay(null,null);
	    voutDisplay.relocate(44, 28);
	    widgetsPane.getChildren().add(voutDisplay);	

	    Node ioutDisplay = 
    		(Node) widgets.createIOutRangeDisplay(null,null);
	    ioutDisplay.relocate(44, 36);
	    widgetsPane.getChildren().add(ioutDisplay);	   
	    
	    // Must run after the VOUT text field exists, since the listener setup wraps that field's
	    // event dispatcher.
	    initWidgetListeners();
	    
		return widgetsPane;
	}
	
	
	@Override
	protected void destroyDevicePane() {
		TextField textField = widgets.getVOutControlTextField();
		textField.setEventDispatcher(null);
		
	}
	
	
	/**
	 * Disables the enable button whenever the Bus Response list value is "Ignore PMBus"; runs once
	 * in connect() and on each later change.
	 */
	private void setButtonDisable() {
		widgets.createEnableButton().setDisable(
				busResponseParameter.getValue().equals("Ignore PMBus"));	
	}
	

	private void initWidgetListeners() {
		busResponseListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable observable) {
			setButtonDisable();
			}
		};
		
		// Swallow right-clicks on the VOUT text field before they reach it
		TextField textField = widgets.getVOutControlTextField();
	    // The original dispatcher is captured, so every event is still passed on to it, including
	    // right-clicks after they are consumed.
	    EventDispatcher initial = textField.getEventDispatcher();
	    textField.setEventDispatcher(new EventDispatcher() {
			@Override
	           public Event dispatchEvent(Event event, EventDispatchChain tail) { 
	              if(event instanceof MouseEvent) {
	                  MouseEvent mouseEvent = (MouseEvent)event;
	                  if(mouseEvent.getButton() == MouseButton.SECONDARY) {
	                      event.consume();
	                  }
	            }
	            	  return initial.dispatchEvent(event, tail);
	            			   		
	         }
	    });
	}
    
	
	@Override
	public void connect(Phase phase) {
        super.connect(phase);
        
        // Kept in a field so disconnect() can close the same connection.
        railMonitorConnection = createRailMonitorConnection(rail);       
        
        Register<?> register = phase.getRegister("STATUS_WORD");
        Register<?> register2 = phase.getRegister("ON_OFF_CONFIG");
        
        busResponseParameter = (ListParameter)register2.getParameter("Bus Response");
        busResponseParameter.valueProperty().addListener(busResponseListener);
        // Syncs the button right away, since the listener only fires on later changes.
        setButtonDisable();
        
        ApplicationManager.getInstance().getPollingService().addRegister(register);
	  }

	  
	  @Override
	  public void disconnect() {
		  // Looks the registers up again through connectedPhase so the same listener and polled
		  // register are removed; the base-class disconnect runs last.
		  Register<?> register = connectedPhase.getRegister("STATUS_WORD");
		  Register<?> register2 = connectedPhase.getRegister("ON_OFF_CONFIG");
	      
	      busResponseParameter = (ListParameter)register2.getParameter("Bus Response");
	      busResponseParameter.valueProperty().removeListener(busResponseListener);
	      
		  ApplicationManager.getInstance().getPollingService().removeRegister(register);
		  
	      railMonitorConnection.disconnect();
	      
	      super.disconnect();
	  }
	
	  
	private RailMonitorConnection createRailMonitorConnection(Rail rail) {
	      PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
	      List<Device> devices = powerSystem.getDevices(rail);
                
	      Map<Device, DeviceUi> deviceMap = ApplicationManager.getInstance().getDeviceUiMap();
	      // Uses the first device attached to the rail; an empty device list makes get(0) throw
	      // IndexOutOfBoundsException.
	      DeviceUi ui = deviceMap.get(devices.get(0));

	      return ui.createRailMonitorConnection(rail, widgets);
     
	   }
	  
	  
    @Override
    protected void addPhaseDot(final RailDevice ownerRailDevice, final Phase phase){
    	// The dot goes into phaseDotList for tracking and into the shared edge box for display.
    	ZilkerPhaseDot zilkerPhaseDot = new ZilkerPhaseDot(ownerRailDevice, phase);
    	
    	phaseDotList.add(zilkerPhaseDot);
    	shareEdgeBox.getChildren().add(zilkerPhaseDot);
	    } 
	  
    
    @Override
    protected void addPhaseLabel(final RailDevice ownerRailDevice, final Phase phase){
    	PhaseLabel phaseLabel = new ZilkerPhaseLabel(ownerRailDevice, phase);
    	
    	phaseLabelList.add(phaseLabel);
    	phaseListViewVBox.getChildren().add(phaseLabel);
    	}
	 
	  
	  ///-----fields------
	  private RailMonitorConnection railMonitorConnection;
	  private Widgets widgets;

	  private ListParameter busResponseParameter;
      private InvalidationListener busResponseListener;
      
	  private EnableButtonConnector enableButtonConnector;
	  
}
