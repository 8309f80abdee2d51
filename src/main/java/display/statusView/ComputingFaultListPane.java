/*
 * Builds a fixed grid of nine fault and warning LEDs with text labels under a title. Each LED is
 * driven by one bit of a phase's STATUS_BYTE, STATUS_VOUT or STATUS_INPUT register. connect(Rail)
 * binds the title to the rail's name once and then connects the rail's reference phase.
 * connect(Phase) binds the LEDs and adds each of the three registers to the application's polling
 * service. disconnect(Rail) releases only the title binding, and the LED bindings remain until
 * another connect replaces them.
 */
package display.statusView;

import app.ApplicationManager;

import connect.ParameterGetter;
import connect.PhaseConnectable;
import connect.RailConnectable;

import display.monitorView.LargeWidgets;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import system.Phase;
import system.Rail;

public class ComputingFaultListPane extends GridPane implements PhaseConnectable, RailConnectable 
{
	/**
	 * Only the layout is built here; no LED or title binding exists until a connect method is
	 * called.
	 */
	public ComputingFaultListPane() 
	{
		init();
	}
	
	private void init()
	{
        // Add the style class
		getStyleClass().add("section");

        // Grid constraints for this pane
        // Columns
        getColumnConstraints().addAll(new ColumnConstraints(3), 
        								new ColumnConstraints(10), //Left Padding
        								new ColumnConstraints(12), //Start LED
        								new ColumnConstraints(10), //End LED
        								new ColumnConstraints(5), //Left Padding
        								new ColumnConstraints(32), //Start Label
        								new ColumnConstraints(), //End Label
        								new ColumnConstraints(3)); //Right Padding
        // Rows
        getRowConstraints().add(new RowConstraints(16)); // Channel name
        getRowConstraints().add(new RowConstraints(5)); // Space
		
		// Add 9 rows 
		for (int i = 0; i < 9; ++i)
		{
			// Rows 2 to 10 each hold one LED and its label, so adding or removing an indicator
			// means changing this count and the background rectangle's row span.
			getRowConstraints().add(new RowConstraints());
		}
		// Row 11 takes any extra height, which keeps the indicator rows at their natural size at
		// the top.
		RowConstraints lastrow = new RowConstraints();
		lastrow.setVgrow(Priority.ALWAYS);
		lastrow.setFillHeight(true);
		getRowConstraints().add(lastrow); // Last row fills space
		setVgap(4);		

        channelTitle = new Label("Fault Status");
        channelTitle.setId("section-title");
        channelTitle.setPrefWidth(300);
        channelTitle.setAlignment(Pos.CENTER);

        phaseOpenButton = new ToggleButton();
        phaseOpenButton.setPrefHeight(12);
        phaseOpenButton.setId("phase-open-button");
        
        // Backdrop for the LED column, spanning columns 1 to 3 and rows 1 to 11. It is added
        // before the LEDs, and since later GridPane children paint on top, it stays behind them.
        Rectangle backgroundLED = new Rectangle(32, 198, new Color(0.27058823529411763, 0.3411764705882353, 0.4823529411764706, 1.0));
		// Faults get red LEDs and warnings get yellow ones; each is a ToggleButton whose selected
		// state connect(Phase) binds to a status bit.
		busyLED = LargeWidgets.createRedLED();
		overVoltageLED = LargeWidgets.createRedLED();
		overCurrentLED = LargeWidgets.createRedLED();
		overTempLED = LargeWidgets.createRedLED();
		cmlLED = LargeWidgets.createRedLED();
		ovWarningLED = LargeWidgets.createYellowLED();
		underVoltageLED = LargeWidgets.createRedLED();
		uvWarningLED = LargeWidgets.createYellowLED();
		iinOcWarningLED = LargeWidgets.createYellowLED();
		
		busyLabel = new Label("Busy");
		overVoltageLabel = new Label ("Over Voltage");
		overCurrentLabel = new Label ("Over Current");
		overTempLabel = new Label ("Over Temp");
		cmlLabel = new Label ("PMBus/SVID CML");
		ovWarningLabel = new Label ("OV Warning");
		underVoltageLabel = new Label ("Under Voltage");
		uvWarningLabel = new Label ("UV Warning");
		iinOcWarningLabel = new Label ("Iin OC Warning");
		
		// The title spans columns 1 to 6 of row 0. Each LED sits in column 2 of its row, and each
		// label spans columns 5 and 6 so that long text can grow into the unconstrained column 6.
		add(channelTitle, 1, 0, 6, 1);		
		add(backgroundLED, 1, 1, 3, 11);
		add(busyLED, 2, 2);
		add(overVoltageLED, 2, 3);
		add(overCurrentLED, 2, 4);
		add(overTempLED, 2, 5);
		add(cmlLED, 2, 6);
		add(ovWarningLED, 2, 7);
		add(underVoltageLED, 2, 8);
		add(uvWarningLED, 2, 9);
		add(iinOcWarningLED, 2, 10);
		
		add(busyLabel, 5, 2, 2, 1);
		add(overVoltageLabel, 5, 3, 2, 1);
		add(overCurrentLabel, 5, 4, 2, 1);
		add(overTempLabel, 5, 5, 2, 1);
		add(cmlLabel, 5, 6, 2, 1);
		add(ovWarningLabel, 5, 7, 2, 1);
		add(underVoltageLabel, 5, 8, 2, 1);
		add(uvWarningLabel, 5, 9, 2, 1);
		add(iinOcWarningLabel, 5, 10, 2, 1);
	}	
	
	/**
	 * Unlike the title, these bindings are made on every call. bind() replaces any earlier binding
	 * on an LED, and the status registers are passed to the polling service again each time.
	 */
	@Override
	public void connect(Phase phase)
	{		
		// A new getter is made on each call. Bits are looked up by name in the register last set
		// with registerName, so each group of lookups must follow its own registerName call.
		ParameterGetter pGetter = ParameterGetter.create();
				
		pGetter.phase(phase);
		pGetter.registerName("STATUS_BYTE");
		// The casts require each status bit to be exposed as a SimpleBooleanProperty; any other
		// type throws ClassCastException here.
		SimpleBooleanProperty busy = (SimpleBooleanProperty) pGetter.parameterName("Busy").getProperty();
		SimpleBooleanProperty voutOv = (SimpleBooleanProperty) pGetter.parameterName("Vout OV").getProperty();
		SimpleBooleanProperty ioutOc = (SimpleBooleanProperty) pGetter.parameterName("Iout OC").getProperty();
		SimpleBooleanProperty temp = (SimpleBooleanProperty) pGetter.parameterName("Temperature").getProperty();
		SimpleBooleanProperty cml = (SimpleBooleanProperty) pGetter.parameterName("Comm/Logic").getProperty();
		
		busyLED.selectedProperty().bind(busy);
		overVoltageLED.selectedProperty().bind(voutOv);
		overCurrentLED.selectedProperty().bind(ioutOc);
		overTempLED.selectedProperty().bind(temp);
		cmlLED.selectedProperty().bind(cml);
		
		// Here the STATUS_BYTE register is handed to the polling service, after its five bits
		// are bound.
		ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
		
		pGetter.registerName("STATUS_VOUT");
		SimpleBooleanProperty ovWarn = (SimpleBooleanProperty) pGetter.parameterName("Vout OV Warning").getProperty();
		SimpleBooleanProperty uvFault = (SimpleBooleanProperty) pGetter.parameterName("Vout UV Fault").getProperty();
		SimpleBooleanProperty uvWarn = (SimpleBooleanProperty) pGetter.parameterName("Vout UV Warning").getProperty();
		
		ovWarningLED.selectedProperty().bind(ovWarn);
		underVoltageLED.selectedProperty().bind(uvFault);
		uvWarningLED.selectedProperty().bind(uvWarn);
		// Added once its three bits are bound and before the register name switches to
		// STATUS_INPUT.
		ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
		
		pGetter.registerName("STATUS_INPUT");
		SimpleBooleanProperty iinWarn = (SimpleBooleanProperty) pGetter.parameterName("Iin OC Warning").getProperty();
		
		iinOcWarningLED.selectedProperty().bind(iinWarn);		
		ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
	}

	@Override
	public void disconnect() {		
	}
	
	@Override
	public void connect(Rail rail)
	{
		// Connect the channel title, if not already done.
		if (!bConnected)
		{
			// Bound only on the first call. A later call with a different rail keeps showing the
			// first rail's name until disconnect(Rail), even though that rail's reference phase is
			// still connected.
			channelTitle.textProperty().bind(rail.nameProperty());
			bConnected = true;
		}

		// Connect the rail's reference phase.
		this.connect(rail.getReferencePhase());
	}
	
	@Override
	public void disconnect(Rail rail)
	{
		// Releases only the title binding: the LEDs stay bound to the last phase's bits, and the
		// rail argument is not read.
		if (bConnected)
		{
			channelTitle.textProperty().unbind();
			bConnected = false;
		}
	}
			
	@Override
	public ToggleButton getPhaseOpenControl() 
	{
		return this.phaseOpenButton;
	}

	@Override
	public Label getChannelTitle() 
	{
		return this.channelTitle;
	}
		
	/**
	 * True while the title is bound to a rail's name; only connect(Rail) and disconnect(Rail)
	 * change it.
	 */
	private boolean bConnected = false;
	
    // UI Nodes
    private ToggleButton phaseOpenButton;
    private Label channelTitle;
	private ToggleButton busyLED;
	private ToggleButton overVoltageLED;
	private ToggleButton overCurrentLED;
	private ToggleButton overTempLED;
	private ToggleButton cmlLED;
	private ToggleButton ovWarningLED;
	private ToggleButton underVoltageLED;
	private ToggleButton uvWarningLED;
	private ToggleButton iinOcWarningLED;
	/**
	 * init() replaces these labels, because the constructor calls it after the field initializers
	 * have run, so the grid holds the labels created there.
	 */
	private Label busyLabel = new Label("Busy");
	private Label overVoltageLabel = new Label ("Over Voltage");
	private Label overCurrentLabel = new Label ("Over Current");
	private Label overTempLabel = new Label ("Over Temp");
	private Label cmlLabel = new Label ("PMBus/SVID CML");
	private Label ovWarningLabel = new Label ("OV Warning");
	private Label underVoltageLabel = new Label ("Under Voltage");
	private Label uvWarningLabel = new Label ("UV Warning");
	private Label iinOcWarningLabel = new Label ("Iin OC Warning");

}
