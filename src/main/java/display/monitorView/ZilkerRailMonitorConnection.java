/*
 * Ties the meter and status widgets of one rail to register parameters on the rail's phases,
 * looking each one up through ParameterGetter by register name, parameter name and phase. The
 * constructor wraps the rail, builds a display connection for each widget that exists, and calls
 * connect with the rail's reference phase. connect stores that phase in connectedPhase, has
 * initMeters bind fault bits and readings across all phases with limits taken from the connected
 * phase, and then hooks labels, text fields, listeners and polled registers to that phase.
 * disconnect walks the same widgets and registers against connectedPhase and then clears it, so
 * each connect must be paired with a disconnect on the same phase.
 */
package display.monitorView;

import app.ApplicationManager;

import connect.ParameterGetter;
import connect.TargetConnector;

import control.EnableButtonConnector;
import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplay;
import control.meter.RangeDisplayConnection;
import control.meter.StageOpener;

import display.margin.IinMarginRailPane;
import display.margin.IoutMarginRailPane;
import display.margin.MarginPane;
import display.margin.MarginWindow;
import display.margin.VinMarginRailPane;
import display.margin.VmonMarginRailPane;
import display.margin.VoutMarginRailPane;

import error.StatusReporter;

import event.PhaseDisplayEvent;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.stage.Stage;

import system.Phase;
import system.PowerSystem;
import system.Rail;
import system.behavior.LimitsBehavior;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/** Connects the monitor widgets of a rail (fault and range displays, status labels
 * and controls) to the registers of the rail's phases.
 */
public class  ZilkerRailMonitorConnection implements RailMonitorConnection, Connection{
	
	/**
	 * Selects which margin pane ShowMarginPaneHandler builds; initMeters passes one constant
	 * together with the matching range display.
	 */
	enum DataType {VOUT, IOUT, VIN, IIN, VMON};
	
	/**
	 * The rail sits in an object property, read through get() or getValue(); the listeners read it
	 * at event time instead of keeping a rail captured at creation.
	 */
	private final SimpleObjectProperty<Rail> rail;
	/**
	 * Source of every widget. Any getter may return null, and each use checks for null before
	 * binding.
	 */
	private final Widgets widgets;
	private EventHandler<PhaseDisplayEvent> phaseDisplayHandler;
	private EnableButtonConnector enableButtonConnector;
	/**
	 * Kept in fields so disconnect can remove the exact listener objects that connect added;
	 * connect builds new ones on each call.
	 */
	private ChangeListener<String> onOffConfigListener;
	private ChangeListener<String> onOffConfigPinActionListener;
	
	/**
	 * The phase the widgets are bound to; null means not connected. connect sets it before
	 * anything else and disconnect clears it last, so every helper that reads it runs inside that
	 * window.
	 */
	private Phase connectedPhase;
	
	/**
	 * One display connection per measured quantity, created once in init and reused by each later
	 * connect; a field stays null when its widget is absent, and every later use checks for that.
	 */
	private FaultDisplayConnection voutFaultDisplayConnection;
	private RangeDisplayConnection voutRangeDisplayConnection;
	
	private FaultDisplayConnection ioutFaultDisplayConnection;
	private RangeDisplayConnection ioutRangeDisplayConnection;
	
	private FaultDisplayConnection vinFaultDisplayConnection;
	private RangeDisplayConnection vinRangeDisplayConnection;
	
	/**
	 * Input current has only a range display; no fault display connection is kept for it.
	 */
	private RangeDisplayConnection iinRangeDisplayConnection;
	
	private FaultDisplayConnection vmonFaultDisplayConnection;
	private RangeDisplayConnection vmonRangeDisplayConnection;

	/**
	 * Temperature has one shared fault display and separate range displays for the external and
	 * internal readings; connect rebinds the two range displays to the connected phase alone after
	 * initMeters.
	 */
	private FaultDisplayConnection temperatureStatusConnection;
	private RangeDisplayConnection extTemperatureConnection;
	private RangeDisplayConnection intTemperatureConnection;
	
	/**
	 * Per-phase getter arrays filled by the internal and external temperature range connectors,
	 * one slot per phase in rail order.
	 */
	ParameterGetter[] intTemp_pGetters;
	ParameterGetter[] extTemp_pGetters;
	

	/** Constructor.
	 */
	public ZilkerRailMonitorConnection(Rail rail, Widgets widgets) {
		// The property must exist before init runs, since init and everything it calls read the
		// rail through it.
		this.rail = new SimpleObjectProperty<Rail>(rail);
		this.widgets = widgets;
		// init ends by calling connect, so a new instance is already connected to the reference
		// phase when the constructor returns.
		init();
	}
	
	
	/** Creates the display connections for the available widgets and connects
	 * to the reference phase of the rail.
	 */
	private void init() {
		// initial helpers
		if(widgets.getVOutFaultDisplay()!=null) voutFaultDisplayConnection = new FaultDisplayConnection(widgets.getVOutFaultDisplay());
		if(widgets.getVOutRangeDisplay()!=null) voutRangeDisplayConnection = new RangeDisplayConnection(widgets.getVOutRangeDisplay());

		if(widgets.getIOutFaultDisplay()!=null) ioutFaultDisplayConnection = new FaultDisplayConnection(widgets.getIOutFaultDisplay());
		if(widgets.getIOutRangeDisplay()!=null) ioutRangeDisplayConnection = new RangeDisplayConnection(widgets.getIOutRangeDisplay());

		if(widgets.getVInFaultDisplay()!=null) vinFaultDisplayConnection = new FaultDisplayConnection(widgets.getVInFaultDisplay());
		if(widgets.getVInRangeDisplay()!=null) vinRangeDisplayConnection = new RangeDisplayConnection(widgets.getVInRangeDisplay());
		
		if(widgets.getIInRangeDisplay()!=null) iinRangeDisplayConnection = new RangeDisplayConnection(widgets.getIInRangeDisplay());
		
		if(widgets.getVMonFaultDisplay()!=null) vmonFaultDisplayConnection = new FaultDisplayConnection(widgets.getVMonFaultDisplay());
		if(widgets.getVMonRangeDisplay()!=null) vmonRangeDisplayConnection = new RangeDisplayConnection(widgets.getVMonRangeDisplay());

		if(widgets.getTemperatureFaultDisplay()!=null) temperatureStatusConnection = new FaultDisplayConnection(widgets.getTemperatureFaultDisplay());
		if(widgets.getExternalTemperatureRangeDisplay()!=null) extTemperatureConnection = new RangeDisplayConnection(widgets.getExternalTemperatureRangeDisplay());
		if(widgets.getInternalTemperatureRangeDisplay()!=null) intTemperatureConnection = new RangeDisplayConnection(widgets.getInternalTemperatureRangeDisplay());

		// Bound here and bound again in connect; disconnect unbinds it.
		if(widgets.getChannelTitle()!=null) widgets.getChannelTitle().textProperty().bind(rail.get().nameProperty());
		
		// The reference phase is read once, as it stands now; the controls below are given this
		// phase and are not moved by a later connect to another phase.
		Phase refPhase = rail.getValue().referencePhase().getValue();
		
		// The on/off config controls stay on the reference phase even when connect later binds the
		// other widgets to a different phase.
		if(widgets.getOnOffConfigControl()!=null) widgets.getOnOffConfigControl().setPhase(refPhase);
		if(widgets.getOnOffConfigPinActionControl()!=null) widgets.getOnOffConfigPinActionControl().setPhase(refPhase);
		
		if(widgets.getEnableStatus()!=null) widgets.getEnableStatus().setPhase(refPhase);

		if(widgets.getEnableButton()!=null) widgets.getEnableButton().setPhase(refPhase);
		// The connector is created only here. connect points it at the phase it is given, and
		// disconnect calls its disconnect.
		if(widgets.getEnableButton()!=null) enableButtonConnector = new EnableButtonConnector(widgets.getEnableButton(), refPhase);

		connect(refPhase);
	}
	
	
	
	/** Binds the Vout status bits of all phases to the fault display.
	 */
	@Override
	public void connectVoutFaultDisplay(FaultDisplayConnection voutFaultDisplayConnection,
			Rail rail) {
		// One getter is reused. Its register name stays STATUS_VOUT while the phase and the
		// parameter name are switched before each getProperty, so the list holds four flags per
		// phase in phase order; with two phases it has eight entries, the first four from the
		// first phase.
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_VOUT");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			// The cast requires each named status parameter to expose a SimpleBooleanProperty; any
			// other property type throws ClassCastException here.
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout UV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout OV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Ton Max Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout Tracking Error").getProperty());
		}
		// The fault list is bound before the warning list is built; the second loop sets the phase
		// on the same getter again for each phase.
		voutFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout UV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout OV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout Max Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Toff Max Warning").getProperty());
		}
		voutFaultDisplayConnection.bindToWarningData(warningDisplayData);
	}

	/**
	 * Same pattern as the Vout fault display on STATUS_IOUT: five fault flags and three warning
	 * flags per phase, so a three-phase rail binds fifteen fault and nine warning properties.
	 */
	@Override
	public void connectIoutFaultDisplay(FaultDisplayConnection ioutFaultDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_IOUT");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iout OC Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iout OC LV Shutdown Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iout UC Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Ishare Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Pout OP Fault").getProperty());
		}
		ioutFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iout OC Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("In Power Limiting Mode").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Pout OP Warning").getProperty());
		}
		ioutFaultDisplayConnection.bindToWarningData(warningDisplayData);
	}

	/**
	 * Reads STATUS_INPUT: three fault flags and five warning flags per phase, bound in phase
	 * order.
	 */
	@Override
	public void connectVinFaultDisplay(FaultDisplayConnection vinFaultDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_INPUT");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin OV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin UV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iin OC Fault").getProperty());
		}
		vinFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin OV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin UV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Unit Off for Low Input Voltage").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iin OC Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Pin OP Warning").getProperty());
		}
		vinFaultDisplayConnection.bindToWarningData(warningDisplayData);
	}

	/**
	 * Reads the same STATUS_INPUT bits in the same order as the Vin version, so a display bound
	 * here shows the same state as the Vin fault display.
	 */
	@Override
	public void connectIinFaultDisplay(FaultDisplayConnection iinFaultDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_INPUT");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin OV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin UV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iin OC Fault").getProperty());
		}
		iinFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin OV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin UV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Unit Off for Low Input Voltage").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iin OC Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Pin OP Warning").getProperty());
		}
		iinFaultDisplayConnection.bindToWarningData(warningDisplayData);
	}

	/**
	 * Reads STATUS_MFR_SPECIFIC: two fault flags and two warning flags per phase. initMeters calls
	 * it only when the connected phase has MFR_READ_VMON.
	 */
	@Override
	public void connectVmonFaultDisplay(FaultDisplayConnection vmonFaultDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_MFR_SPECIFIC");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("VMON OV Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("VMON UV Fault").getProperty());
		}
		vmonFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("VMON OV Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("VMON UV Warning").getProperty());
		}
		vmonFaultDisplayConnection.bindToWarningData(warningDisplayData);
	}
	
	/**
	 * Reads STATUS_TEMPERATURE: under- and over-temperature faults, then the matching warnings,
	 * two per phase. initMeters calls it whenever the temperature fault connection exists, without
	 * checking for temperature registers.
	 */
	public void connectTemperatureFaultDisplay(FaultDisplayConnection temperatureFaultDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.registerName("STATUS_TEMPERATURE");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Undertemperature Fault").getProperty());
			faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Overtemperature Fault").getProperty());
		}
		temperatureStatusConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		for(Phase phase: rail.getPhases()) {
			pGetter.phase(phase);
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Undertemperature Warning").getProperty());
			warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Overtemperature Warning").getProperty());
		}
		temperatureStatusConnection.bindToWarningData(warningDisplayData);
	}


	@Override
	public void connectVoutRangeDisplay(RangeDisplayConnection voutRangeDisplayConnection,
			Rail rail) {
		// The getter starts on READ_VOUT, and each array slot gets what phase(phase) returns for
		// that phase. The display averages the slots, so readings of 1.00 V and 1.02 V show as
		// 1.01 V.
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VOUT").parameterName("READ_VOUT");
		
		ParameterGetter[] pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			pGetters[i] = pGetter.phase(phase);
		}
		voutRangeDisplayConnection.setValueCommandList(pGetters, RangeDisplayConnection.Operation.AVG);

		
		// From here on the getter stays on connectedPhase, so every limit comes from that phase
		// alone. Each getProperty without a rename reads the parameter named just before it, so a
		// rename inserted between two calls would change the source of the derived value.
		pGetter.phase(connectedPhase);
		voutRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("VOUT_UV_FAULT_LIMIT").parameterName("VOUT_UV_FAULT_LIMIT").getProperty());
		// The floor is the UV fault limit minus 0.1; a 0.90 V limit gives a floor of 0.80 V.
		voutRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));

		voutRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("VOUT_OV_FAULT_LIMIT").parameterName("VOUT_OV_FAULT_LIMIT").getProperty());
		// The ceiling is the OV fault limit plus 0.1; 1.30 V gives 1.40 V.
		voutRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));

		// The margin marks are the margin registers themselves, with no offset.
		voutRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("VOUT_MARGIN_LOW").parameterName("VOUT_MARGIN_LOW").getProperty());
		voutRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("VOUT_MARGIN_HIGH").parameterName("VOUT_MARGIN_HIGH").getProperty());
	}

	@Override
	public void connectIoutRangeDisplay(RangeDisplayConnection ioutRangeDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_IOUT").parameterName("READ_IOUT");
		
		ParameterGetter[] pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			pGetters[i] = pGetter.phase(phase);
		}
		// Output current is summed across phases, not averaged: three phases at 10, 12 and 11 A
		// show 33 A.
		ioutRangeDisplayConnection.setValueCommandList(pGetters, RangeDisplayConnection.Operation.SUM);
		
		pGetter.phase(connectedPhase);
		ioutRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("IOUT_UC_FAULT_LIMIT").parameterName("IOUT_UC_FAULT_LIMIT").getProperty());
		// The UC fault limit serves as both the under fault and the under margin, and the floor is
		// that limit times 1.1, so a limit of -5 A gives a floor of -5.5 A.
		ioutRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.getProperty());
		ioutRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).multiply(1.1));

		ioutRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("IOUT_OC_FAULT_LIMIT").parameterName("IOUT_OC_FAULT_LIMIT").getProperty());
		// The over side mirrors this. The OC fault limit is also the over margin, and the ceiling
		// is 1.1 times it, so 40 A gives 44 A.
		ioutRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.getProperty());
		ioutRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).multiply(1.1));
	}

	@Override
	public void connectVinRangeDisplay(RangeDisplayConnection vinRangeDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VIN").parameterName("READ_VIN");
		
		ParameterGetter[] pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			pGetters[i] = pGetter.phase(phase);
		}
		// Input voltage is averaged across phases, like Vout.
		vinRangeDisplayConnection.setValueCommandList(pGetters, RangeDisplayConnection.Operation.AVG);
		
		pGetter.phase(connectedPhase);
		vinRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("VIN_UV_FAULT_LIMIT").parameterName("VIN_UV_FAULT_LIMIT").getProperty());
		// The floor is the UV fault limit minus 0.1 and the ceiling is the OV fault limit plus
		// 0.1; limits of 4.5 V and 14.0 V give 4.4 V and 14.1 V.
		vinRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));
		
		
		vinRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("VIN_OV_FAULT_LIMIT").parameterName("VIN_OV_FAULT_LIMIT").getProperty());
		vinRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));

		// The margin marks use the UV and OV warning limits, where Vout uses dedicated margin
		// registers.
		vinRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("VIN_UV_WARN_LIMIT").parameterName("VIN_UV_WARN_LIMIT").getProperty());
		vinRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("VIN_OV_WARN_LIMIT").parameterName("VIN_OV_WARN_LIMIT").getProperty());
	}

	@Override
	public void connectIinRangeDisplay(RangeDisplayConnection iinRangeDisplayConnection,
			Rail rail) {
		// no limit or margin registers for input current, so fixed bounds are used
		iinRangeDisplayConnection.setMinCommand(new SimpleDoubleProperty(-10));
		// The six bound values are plain properties with no register behind them, so the scale
		// stays at ±10 whatever the device reports.
		iinRangeDisplayConnection.setUnderFaultCommand(new SimpleDoubleProperty(-10));
		iinRangeDisplayConnection.setUnderMarginCommand(new SimpleDoubleProperty(-10));
		
		iinRangeDisplayConnection.setOverMarginCommand(new SimpleDoubleProperty(10));
		iinRangeDisplayConnection.setOverFaultCommand(new SimpleDoubleProperty(10));
		iinRangeDisplayConnection.setMaxCommand(new SimpleDoubleProperty(10));

		// unbind comes after the fixed bounds are set and before the value source is attached;
		// keep that order if these lines are moved.
		iinRangeDisplayConnection.unbind();
		
		// Unlike Vout, Iout and Vin, input current is read from the connected phase alone, so a
		// multi-phase rail shows only that phase's value.
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_IIN").parameterName("READ_IIN").phase(connectedPhase);
		
		iinRangeDisplayConnection.setValueCommand(pGetter);
	}

	@Override
	public void connectVmonRangeDisplay(RangeDisplayConnection vmonRangeDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("MFR_READ_VMON").parameterName("MFR_READ_VMON");
		
		ParameterGetter[] pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			pGetters[i] = pGetter.phase(phase);
		}
		// The VMON reading is averaged across phases.
		vmonRangeDisplayConnection.setValueCommandList(pGetters, RangeDisplayConnection.Operation.AVG);
		
		pGetter.phase(connectedPhase);
		// Device types containing either checked name use the VDRV limit registers; every other
		// device uses the MFR_VMON limit registers. Both branches derive the marks in the same
		// way.
		if(rail.getDeviceType().contains("ISL8270") || rail.getDeviceType().contains("ISL8271")) {
			vmonRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("VDRV_UV_FAULT_LIMIT").parameterName("VDRV_UV_FAULT_LIMIT").getProperty());
			// The under margin is the UV fault limit times 1.1 and the floor is that limit minus
			// 0.1; a 4.0 V limit gives a 4.4 V margin and a 3.9 V floor.
			vmonRangeDisplayConnection.setUnderMarginCommand(((SimpleDoubleProperty)pGetter.getProperty()).multiply(1.1));
			
			vmonRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));

			vmonRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("VDRV_OV_FAULT_LIMIT").parameterName("VDRV_OV_FAULT_LIMIT").getProperty());
			// The over margin is the OV fault limit times 0.9 and the ceiling is that limit plus
			// 0.1; 6.0 V gives a 5.4 V margin and a 6.1 V ceiling.
			vmonRangeDisplayConnection.setOverMarginCommand(((SimpleDoubleProperty)pGetter.getProperty()).multiply(0.9));

			vmonRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));
		}
		else {
			// Same derivation as the other branch, on the MFR_VMON limit registers.
			vmonRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("MFR_VMON_UV_FAULT_LIMIT").parameterName("MFR_VMON_UV_FAULT_LIMIT").getProperty());		
			vmonRangeDisplayConnection.setUnderMarginCommand(((SimpleDoubleProperty)pGetter.getProperty()).multiply(1.1));
			
			vmonRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));

			vmonRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("MFR_VMON_OV_FAULT_LIMIT").parameterName("MFR_VMON_OV_FAULT_LIMIT").getProperty());
			vmonRangeDisplayConnection.setOverMarginCommand(((SimpleDoubleProperty)pGetter.getProperty()).multiply(0.9));

			vmonRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));
		}
	}

	public void connectIntTemperatureRangeDisplay(
			RangeDisplayConnection intTemperatureRangeDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		// The reading register depends on device type: the two checked types use
		// READ_INTERNAL_TEMP, all others READ_TEMPERATURE_1. initMeters calls this only when the
		// connected phase has one of the two.
		if(rail.getDeviceType().contains("ISL8270") || rail.getDeviceType().contains("ISL8271")) {
			pGetter.registerName("READ_INTERNAL_TEMP").parameterName("READ_INTERNAL_TEMP");
		}
		else {
			pGetter.registerName("READ_TEMPERATURE_1").parameterName("READ_TEMPERATURE_1");
		}
		
		// Stored in a field rather than a local, one slot per phase in rail order.
		intTemp_pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			intTemp_pGetters[i] = pGetter.phase(phase);
		}
		
		intTemperatureRangeDisplayConnection.setValueCommandList(intTemp_pGetters, RangeDisplayConnection.Operation.AVG);
		
		// The value list and the ±0.1 floor and ceiling set here last only until later in connect,
		// which rebinds the value to the connected phase alone and widens the bounds to 10 around
		// the fault limits.
		pGetter.phase(connectedPhase);
		intTemperatureRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty());
		intTemperatureRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));
		
		intTemperatureRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty());
		intTemperatureRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));

		// The UT and OT warning limits serve as the margin marks.
		intTemperatureRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());
		intTemperatureRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());	
	}

	public void connectExtTemperatureRangeDisplay(
			RangeDisplayConnection extTemperatureRangeDisplayConnection,
			Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create();
		// The two checked device types read READ_EXTERNAL_TEMP, all others READ_TEMPERATURE_2. The
		// limit registers are the same UT and OT ones the internal display uses.
		if(rail.getDeviceType().contains("ISL8270") || rail.getDeviceType().contains("ISL8271")) {
			pGetter.registerName("READ_EXTERNAL_TEMP").parameterName("READ_EXTERNAL_TEMP");
		}
		else {
			pGetter.registerName("READ_TEMPERATURE_2").parameterName("READ_TEMPERATURE_2");
		}
		
		extTemp_pGetters = new ParameterGetter[rail.getPhases().size()];
		for(int i=0; i<rail.getPhases().size(); i++) {
			Phase phase = rail.getPhases().get(i);
			extTemp_pGetters[i] = pGetter.phase(phase);
		}
		
		extTemperatureRangeDisplayConnection.setValueCommandList(extTemp_pGetters, RangeDisplayConnection.Operation.AVG);
		
		// As with the internal display, these limits and the ±0.1 bounds are replaced at the end
		// of connect.
		pGetter.phase(connectedPhase);
		extTemperatureRangeDisplayConnection.setUnderFaultCommand((SimpleDoubleProperty)pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty());
		extTemperatureRangeDisplayConnection.setMinCommand(((DoubleExpression)pGetter.getProperty()).subtract(0.1));
		
		extTemperatureRangeDisplayConnection.setOverFaultCommand((SimpleDoubleProperty)pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty());
		extTemperatureRangeDisplayConnection.setMaxCommand(((DoubleExpression)pGetter.getProperty()).add(0.1));

		extTemperatureRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());
		extTemperatureRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());	
	}
	

	
	
	private void initMeters() {
		// This is the phase passed to connect, which may differ from the rail's reference phase;
		// every register-presence check below is made on it.
		Phase referencePhase = connectedPhase;
		
		// Vout, Iout and Vin are bound whenever their connection exists, without checking that the
		// phase has the registers.
		if(voutFaultDisplayConnection!=null)
			connectVoutFaultDisplay(voutFaultDisplayConnection, rail.get());
		
		if(voutRangeDisplayConnection!=null) {
			connectVoutRangeDisplay(voutRangeDisplayConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getVOutRangeDisplay();
			// Each range display gets its own opener, tagged with its quantity, so a margin window
			// opened from it shows the matching pane.
			rangeDisplay.setMarginsStageOpener(new ShowMarginPaneHandler(rangeDisplay, DataType.VOUT));
		}

		
		if(ioutFaultDisplayConnection!=null)
			connectIoutFaultDisplay(ioutFaultDisplayConnection, rail.get());
		if(ioutRangeDisplayConnection!=null) {
			connectIoutRangeDisplay(ioutRangeDisplayConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getIOutRangeDisplay();
			rangeDisplay.setMarginsStageOpener(new ShowMarginPaneHandler(rangeDisplay, DataType.IOUT));
		}
		
		if(vinFaultDisplayConnection!=null)
			connectVinFaultDisplay(vinFaultDisplayConnection, rail.get());
		if(vinRangeDisplayConnection!=null) {
			connectVinRangeDisplay(vinRangeDisplayConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getVInRangeDisplay();
			rangeDisplay.setMarginsStageOpener(new ShowMarginPaneHandler(rangeDisplay, DataType.VIN));
		}

		if(temperatureStatusConnection!=null)
			connectTemperatureFaultDisplay(temperatureStatusConnection, rail.get());
		// The temperature range displays, Iin and Vmon are bound only when the connected phase has
		// a matching register, and only these set isSupportedProperty to true; otherwise the flag
		// is not touched here.
		if((referencePhase.getRegister("READ_TEMPERATURE_2")!=null||referencePhase.getRegister("READ_EXTERNAL_TEMP")!=null) && extTemperatureConnection!=null) {
			connectExtTemperatureRangeDisplay(extTemperatureConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getExternalTemperatureRangeDisplay();
			rangeDisplay.isSupportedProperty().set(true);
		}
		if((referencePhase.getRegister("READ_TEMPERATURE_1")!=null||referencePhase.getRegister("READ_INTERNAL_TEMP")!=null) && intTemperatureConnection!=null) {
			connectIntTemperatureRangeDisplay(intTemperatureConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getInternalTemperatureRangeDisplay();
			rangeDisplay.isSupportedProperty().set(true);
		}
		
		// Iin also gets a margin opener, though its bounds are the fixed ±10.
		if(referencePhase.getRegister("READ_IIN")!=null && iinRangeDisplayConnection!=null) {
			connectIinRangeDisplay(iinRangeDisplayConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getIInRangeDisplay();
			rangeDisplay.setMarginsStageOpener(new ShowMarginPaneHandler(rangeDisplay, DataType.IIN));
			rangeDisplay.isSupportedProperty().set(true);
		}
		
		// Both the Vmon fault display and the Vmon range display need MFR_READ_VMON on the
		// connected phase.
		if(referencePhase.getRegister("MFR_READ_VMON")!=null && vmonFaultDisplayConnection!=null)
			connectVmonFaultDisplay(vmonFaultDisplayConnection, rail.get());
		if(referencePhase.getRegister("MFR_READ_VMON")!=null && vmonRangeDisplayConnection!=null) {
			connectVmonRangeDisplay(vmonRangeDisplayConnection, rail.get());
			RangeDisplay rangeDisplay = widgets.getVMonRangeDisplay();
			rangeDisplay.setMarginsStageOpener(new ShowMarginPaneHandler(rangeDisplay, DataType.VMON));
			rangeDisplay.isSupportedProperty().set(true);
		}
	}
	
	/**
	 * Opens a margin window for one range display. The pane is built when the window opens, from
	 * the current rail and the display's settings, so each open gets a new pane.
	 */
	private class ShowMarginPaneHandler implements StageOpener {
		private final RangeDisplay rangeDisplay;
		private final DataType dataType;
		ShowMarginPaneHandler(RangeDisplay rangeDisplay, DataType dataType) {
			this.rangeDisplay = rangeDisplay;
			this.dataType = dataType;
		}
		@Override
		public Stage openStage() {
			MarginPane marginPane;
			// Every DataType constant has its own case; the default branch builds the Vout pane.
			switch(dataType) {
			case VOUT:
				marginPane = new VoutMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			case IOUT:
				marginPane = new IoutMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			case VIN:
				marginPane = new VinMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			case IIN:
				marginPane = new IinMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			case VMON:
				marginPane = new VmonMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			default:
				marginPane = new VoutMarginRailPane(rail.get(), rangeDisplay.getSettings());
				break;
			}

			MarginWindow window = new MarginWindow(marginPane);
			// The window is shown before it is returned, so the caller gets a stage that is
			// already visible.
			window.show();
			return window;
		}
	}

	
	
	@Override
	public void connect(Phase phase) {
		// Set first, because initMeters, the range connectors and busResponseListener all read
		// connectedPhase.
		connectedPhase = phase;
		
		initMeters();
		
		Label channelTitle = widgets.getChannelTitle();
		if(channelTitle!=null) {
			// Binding again is allowed, because a JavaFX property that is bound to a new source
			// drops its previous binding.
			channelTitle.textProperty().bind(rail.get().nameProperty());
		}
		
		// On-Off Config Supervisory and Embedded control
		if(widgets.getOnOffConfigControl()!=null) {
			onOffConfigListener = new ChangeListener<String>() {
				@Override
				public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
					// Copies the reference phase's ON_OFF_CONFIG data, not newValue, to every
					// phase, the reference phase included, so what spreads is whatever that
					// register holds when the control's value changes.
					Integer val = ((IntegerRegister)rail.get().referencePhase().get().getRegister("ON_OFF_CONFIG")).getData();
					for(Phase phase: rail.get().getPhases()) {
						((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).setData(val);
						// A failed write is reported and the loop continues, so one failing phase
						// does not stop the others, and phases may be left with different values.
						try {
							((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).write();
						} catch (MessageException e) {
							StatusReporter.report(e);
						}
					}
				}};
			// A new listener object is made and stored on each call; disconnect must run before
			// the next connect, or the earlier listener stays attached.
			widgets.getOnOffConfigControl().valueProperty().addListener(onOffConfigListener);
		}
		
		// On-Off Config Pin Action Supervisory and Embedded control
		if(widgets.getOnOffConfigPinActionControl()!=null) {
			// Same copy-to-all behaviour, triggered by the pin action control; both listeners copy
			// the whole ON_OFF_CONFIG value.
			onOffConfigPinActionListener = new ChangeListener<String>() {
				@Override
				public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
					Integer val = ((IntegerRegister)rail.get().referencePhase().get().getRegister("ON_OFF_CONFIG")).getData();
					for(Phase phase: rail.get().getPhases()) {
						((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).setData(val);
						try {
							((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).write();
						} catch (MessageException e) {
							StatusReporter.report(e);
						}
					}
				}};
			widgets.getOnOffConfigPinActionControl().valueProperty().addListener(onOffConfigPinActionListener);
		}
		
		if(widgets.getEnableStatus()!=null) {
			// The enable status follows the connected phase, where init had given it the reference
			// phase.
			widgets.getEnableStatus().setPhase(phase);
		}
		
		if(enableButtonConnector!=null) {
			enableButtonConnector.connect(phase);
		}
		

		// Output Vcc Good Status
		Register<?> statusWordRegister = 
				phase.getRegister("STATUS_WORD");
		if(widgets.getPowerGoodStatus()!=null) {
			// The cast requires the power good widget to be a ToggleButton.
			ToggleButton powerGoodBox = (ToggleButton) widgets.getPowerGoodStatus();
			BooleanParameter powerGoodParameter = 
					(BooleanParameter)statusWordRegister.getParameter("Power Good");
			TargetConnector.connectToggleButton(powerGoodParameter, powerGoodBox, false);
		}
		
		// Vout command
		if(widgets.getVOutControlTextField()!=null) {
			TextField voutField = widgets.getVOutControlTextField();
			Register<?> voutRegister =
					phase.getRegister("VOUT_COMMAND");
			Parameter<?> parameter =
					voutRegister.getParameter("VOUT_COMMAND");
			// The text field is bound to VOUT_COMMAND with its units first, and the rail's limits
			// behaviour is attached after that.
			TargetConnector.connectTextField(parameter, parameter.getUnits(), voutField, true);
			LimitsBehavior limitsBehavior = rail.get().getLimitsBehavior();
			TargetConnector.connectVoutTextField(voutField, limitsBehavior);
		}
		
		// Operation Supervisory and Embedded Margin control
		Register<?> operationRegister = 
				phase.getRegister("OPERATION");
		if(widgets.getMarginControlChoiceBox()!=null) {
			widgets.getMarginControlChoiceBox().setPhase(phase);
		}
		
		// External Temperature Extend
		if(extTemperatureConnection!=null) {
			// The temperature range displays are rebound after initMeters: the value now comes
			// from this phase alone, and the device type is looked up through PowerSystem for this
			// phase instead of from the rail. This runs whenever the connection exists, with no
			// register check.
			ParameterGetter pGetter = ParameterGetter.create().phase(phase);
			if(PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8270") || PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8271")) {
				pGetter.registerName("READ_EXTERNAL_TEMP").parameterName("READ_EXTERNAL_TEMP");
			}
			else {
				pGetter.registerName("READ_TEMPERATURE_2").parameterName("READ_TEMPERATURE_2");
			}
			extTemperatureConnection.setValueCommand(pGetter);
			
			SimpleDoubleProperty underFault = (SimpleDoubleProperty)pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty();
			SimpleDoubleProperty overFault = (SimpleDoubleProperty)pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty();

			extTemperatureConnection.setUnderFaultCommand(underFault);
			extTemperatureConnection.setOverFaultCommand(overFault);

			extTemperatureConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());
			extTemperatureConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());
			

			// The bounds sit 10 below the UT fault limit and 10 above the OT fault limit; limits
			// of -40 and 125 give a scale from -50 to 135.
			extTemperatureConnection.setMinCommand(underFault.subtract(10));
			extTemperatureConnection.setMaxCommand(overFault.add(10));
			
		}
		
		// Internal Temperature Extend
		if(intTemperatureConnection!=null) {
			// Same rebinding for the internal reading, choosing between READ_INTERNAL_TEMP and
			// READ_TEMPERATURE_1.
			ParameterGetter pGetter = ParameterGetter.create().phase(phase);
			if(PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8270") || PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8271")) {
				pGetter.registerName("READ_INTERNAL_TEMP").parameterName("READ_INTERNAL_TEMP");
			}
			else {
				pGetter.registerName("READ_TEMPERATURE_1").parameterName("READ_TEMPERATURE_1");
			}
			intTemperatureConnection.setValueCommand(pGetter);
			
			SimpleDoubleProperty underFault = (SimpleDoubleProperty)pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty();
			SimpleDoubleProperty overFault = (SimpleDoubleProperty)pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty();

			intTemperatureConnection.setUnderFaultCommand(underFault);
			intTemperatureConnection.setOverFaultCommand(overFault);

			intTemperatureConnection.setUnderMarginCommand((SimpleDoubleProperty)pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());
			intTemperatureConnection.setOverMarginCommand((SimpleDoubleProperty)pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());
			

			intTemperatureConnection.setMinCommand(underFault.subtract(10));
			intTemperatureConnection.setMaxCommand(overFault.add(10));
			
		}

		// Duty Cycle status
		Register<?> dutyCycleRegister = 
				phase.getRegister("READ_DUTY_CYCLE");
		if(widgets.getDutyCycleStatusLabel()!=null) {
			Label dutyCycleField = widgets.getDutyCycleStatusLabel();
			Parameter<?> parameter =
					dutyCycleRegister.getParameter("READ_DUTY_CYCLE");
			// The duty cycle register is fetched even without a label, because it is added to
			// polling below in every case.
			TargetConnector.connectLabel(parameter, parameter.getUnits(), dutyCycleField, TargetConnector.RadixDisplay.Decimal);
		}
		
		// Switching frequency
		Register<?> fswRegister = 
				phase.getRegister("READ_FREQUENCY");
		// The READ_FREQUENCY parameter is fetched even when no frequency widget exists, so the
		// phase must have this register.
		Parameter<?> parameter = fswRegister.getParameter("READ_FREQUENCY");
		if(widgets.getReadFrequencyStatusLabel()!=null) {
			Label fswLabel = widgets.getReadFrequencyStatusLabel();
			TargetConnector.connectLabel(parameter, parameter.getUnits(), 
					fswLabel, TargetConnector.RadixDisplay.Decimal);
		}
		else if(widgets.getReadFrequencyStatusTextField()!=null) {
			// A text field is used only when no label is provided.
			TextField fswTextField = widgets.getReadFrequencyStatusTextField();
			TargetConnector.connectTextField(parameter, parameter.getUnits(), fswTextField, true);
		}
		
		//CPU Power State
		Register<?> cpuPowerStateRegister = 
				phase.getRegister("CPU_POWER_STATE");
		if(widgets.getCpuPowerStateLabel()!=null) {
			Label cpuPowerStateRegisterField = widgets.getCpuPowerStateLabel();
			Parameter<?> parameter1 =
					cpuPowerStateRegister.getParameter("CPU_POWER_STATE");
			// CPU power state is shown in decimal, like the other status labels.
			TargetConnector.connectLabel(parameter1, parameter1.getUnits(), cpuPowerStateRegisterField, TargetConnector.RadixDisplay.Decimal);
		}

		// set up the default state of the enable button based on "Bus Response" in
		// phase and an observer
		if(widgets.getEnableButton()!=null) {
			Register<?> onOffRegister = phase.getRegister("ON_OFF_CONFIG");
			ListParameter busResponseParameter = (ListParameter)
					onOffRegister.getParameter("Bus Response");
			// The listener is a single field object, so disconnect can remove the same instance.
			busResponseParameter.valueProperty().addListener(busResponseListener);
			// Called once by hand so the button matches the current Bus Response value before any
			// change arrives; the listener ignores its argument, so null is passed.
			busResponseListener.invalidated(null);
		}
		
		// These four registers are polled for every connected phase, whether or not their widgets
		// exist. disconnect removes the same four plus the optional ones from connectedPhase, so
		// both sides must see the same phase.
		ApplicationManager.getInstance().getPollingService().addRegister(operationRegister);
		ApplicationManager.getInstance().getPollingService().addRegister(statusWordRegister);
		ApplicationManager.getInstance().getPollingService().addRegister(dutyCycleRegister);
		ApplicationManager.getInstance().getPollingService().addRegister(fswRegister);
		// Optional registers are added only when the phase has a parameter of that name; the check
		// uses getParameter and the add uses getRegister with the same name.
		if(phase.getParameter("READ_TEMPERATURE_3")!=null) {
			ApplicationManager.getInstance().getPollingService().addRegister(phase.getRegister("READ_TEMPERATURE_3"));
		}

		if(phase.getParameter("READ_IOUT0")!=null) {
			ApplicationManager.getInstance().getPollingService().addRegister(phase.getRegister("READ_IOUT0"));
		}
		if(phase.getParameter("READ_IOUT1")!=null) {
			ApplicationManager.getInstance().getPollingService().addRegister(phase.getRegister("READ_IOUT1"));
		}
	}
	
	
	
	@Override
	public boolean isConnected() {
		// True between a connect and the next disconnect, and only then.
		if(connectedPhase != null) return true;
		else return false;
	}

	
	
	@Override
	public void disconnect() {
		// When not connected there is nothing to undo, so a second call returns here.
		if(connectedPhase==null)
			return;
		
		Label title = widgets.getChannelTitle();
		if(title!=null) {
			title.textProperty().unbind();
		}

		OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.getOnOffConfigControl();
		if(onOffConfigChoiceBox!=null) {
			// Removing a listener that was never added is a no-op in JavaFX, so this stays
			// harmless if connect skipped the control.
			onOffConfigChoiceBox.valueProperty().removeListener(onOffConfigListener);
		}
		
		OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox = widgets.getOnOffConfigPinActionControl();
		if(onOffConfigPinActionChoiceBox!=null) {
			onOffConfigPinActionChoiceBox.valueProperty().removeListener(onOffConfigPinActionListener);
		}
		
		// Each helper disposes of its connection. The Iin fault helper does nothing, matching
		// init, which never creates an Iin fault connection. The Vmon and Iin helpers read
		// connectedPhase, so they must run before it is cleared.
		disconnectVoutFaultDisplay();
		disconnectIoutFaultDisplay();
		disconnectVinFaultDisplay();
		disconnectIinFaultDisplay();
		disconnectVmonFaultDisplay();
		disconnectVoutRangeDisplay();
		disconnectIoutRangeDisplay();
		disconnectVinRangeDisplay();
		disconnectIinRangeDisplay();
		disconnectVmonRangeDisplay();
		
		if(temperatureStatusConnection != null) {
			temperatureStatusConnection.dispose();
		}
		if(extTemperatureConnection != null) {
			// Rebuilds a getter matching the single-phase value source that connect set, so the
			// display can release it before being disposed.
			ParameterGetter pGetter = ParameterGetter.create().phase(connectedPhase);
			if(PowerSystem.getInstance().getDevice(connectedPhase).getDeviceType().contains("ISL8270") || PowerSystem.getInstance().getDevice(connectedPhase).getDeviceType().contains("ISL8271")) {
				pGetter.registerName("READ_EXTERNAL_TEMP").parameterName("READ_EXTERNAL_TEMP");
			}
			else {
				pGetter.registerName("READ_TEMPERATURE_2").parameterName("READ_TEMPERATURE_2");
			}
			extTemperatureConnection.disconnect(new ParameterGetter[]{pGetter});
			extTemperatureConnection.dispose();
		}
		if(intTemperatureConnection != null) {
			ParameterGetter pGetter = ParameterGetter.create().phase(connectedPhase);
			if(PowerSystem.getInstance().getDevice(connectedPhase).getDeviceType().contains("ISL8270") || PowerSystem.getInstance().getDevice(connectedPhase).getDeviceType().contains("ISL8271")) {
				pGetter.registerName("READ_INTERNAL_TEMP").parameterName("READ_INTERNAL_TEMP");
			}
			else {
				pGetter.registerName("READ_TEMPERATURE_1").parameterName("READ_TEMPERATURE_1");
			}
			intTemperatureConnection.disconnect(new ParameterGetter[]{pGetter});
			intTemperatureConnection.dispose();
		}
		

		// channel control
		if(widgets.getEnableButton()!=null) {
			// The button is disconnected directly and also through its connector below; both steps
			// run when the button exists.
			widgets.getEnableButton().disconnect();
		}
		
		if(widgets.getEnableStatus()!=null) {
			widgets.getEnableStatus().disconnect();
		}
		
		if(enableButtonConnector!=null) {
			enableButtonConnector.disconnect();
		}
		
		// Output Vcc Good Status
		Register<?> statusWordRegister = 
				connectedPhase.getRegister("STATUS_WORD");
		if(widgets.getPowerGoodStatus()!=null) {
			ToggleButton powerGoodBox = (ToggleButton) widgets.getPowerGoodStatus();
			BooleanParameter powerGoodParameter = 
					(BooleanParameter)statusWordRegister.getParameter("Power Good");
			TargetConnector.disconnectToggleButton(powerGoodParameter, powerGoodBox);
		}
		
		// Vout command
		Register<?> voutRegister =
				connectedPhase.getRegister("VOUT_COMMAND");
		// VOUT_COMMAND is fetched even when no Vout field exists, so the connected phase must have
		// this register.
		Parameter<?> parameter =
				voutRegister.getParameter("VOUT_COMMAND");
		if(widgets.getVOutControlTextField()!=null) {
			TextField voutField = widgets.getVOutControlTextField();
			TargetConnector.disconnectTextField(parameter, voutField);
			TargetConnector.disconnectVoutTextField(voutField);
		}

		// Operation Supervisory and Embedded Margin control
		Register<?> operationRegister = 
				connectedPhase.getRegister("OPERATION");
		if(widgets.getMarginControlChoiceBox()!=null) {
			widgets.getMarginControlChoiceBox().disconnect();
		}

		// Duty Cycle status
		Register<?> dutyCycleRegister = 
				connectedPhase.getRegister("READ_DUTY_CYCLE");
		if(widgets.getDutyCycleStatusLabel()!=null) {
			Label dutyCycleField = widgets.getDutyCycleStatusLabel();
			parameter =
					dutyCycleRegister.getParameter("READ_DUTY_CYCLE");
			TargetConnector.disconnectLabel(parameter, dutyCycleField);

		}

		// Switching frequency
		Register<?> fswRegister = 
				connectedPhase.getRegister("READ_FREQUENCY");
		parameter = fswRegister.getParameter("READ_FREQUENCY");
		if(widgets.getReadFrequencyStatusLabel()!=null) {
			Label fswLabel = widgets.getReadFrequencyStatusLabel();
			TargetConnector.disconnectLabel(parameter, fswLabel);
		}
		else if(widgets.getReadFrequencyStatusTextField()!=null) {
			TextField fswTextField = widgets.getReadFrequencyStatusTextField();
			TargetConnector.disconnectTextField(parameter, fswTextField);
		}
		
		//CPU Power State
		if(widgets.getCpuPowerStateLabel()!=null) {
			parameter = connectedPhase.getRegister("CPU_POWER_STATE").getParameter("CPU_POWER_STATE");
			TargetConnector.disconnectLabel(parameter, widgets.getCpuPowerStateLabel());
		}
		
		if(widgets.getEnableButton()!=null) {
			Register<?> onOffRegister = 
					connectedPhase.getRegister("ON_OFF_CONFIG");
			ListParameter busResponseParameter = (ListParameter)
					onOffRegister.getParameter("Bus Response");
			// Removed while connectedPhase is still set, because the listener reads connectedPhase
			// whenever it fires.
			busResponseParameter.valueProperty().removeListener(busResponseListener);
		}
		

		// Removes exactly the set connect added, on the same phase, so the polling service does
		// not keep this phase's registers.
		ApplicationManager.getInstance().getPollingService().removeRegister(operationRegister);
		ApplicationManager.getInstance().getPollingService().removeRegister(statusWordRegister);
		ApplicationManager.getInstance().getPollingService().removeRegister(dutyCycleRegister);
		ApplicationManager.getInstance().getPollingService().removeRegister(fswRegister);
		if(connectedPhase.getParameter("READ_TEMPERATURE_3")!=null) {
			ApplicationManager.getInstance().getPollingService().removeRegister(connectedPhase.getRegister("READ_TEMPERATURE_3"));
		}
		if(connectedPhase.getParameter("READ_IOUT0")!=null) {
			ApplicationManager.getInstance().getPollingService().removeRegister(connectedPhase.getRegister("READ_IOUT0"));
		}
		if(connectedPhase.getParameter("READ_IOUT1")!=null) {
			ApplicationManager.getInstance().getPollingService().removeRegister(connectedPhase.getRegister("READ_IOUT1"));
		}

		// Cleared last, because every step above reads connectedPhase.
		connectedPhase = null;
	}
	

	public void disconnectVoutFaultDisplay() {
		if(voutFaultDisplayConnection !=null) voutFaultDisplayConnection.dispose();
	}

	public void disconnectIoutFaultDisplay() {
		if(ioutFaultDisplayConnection !=null) ioutFaultDisplayConnection.dispose();
	}

	public void disconnectVinFaultDisplay() {
		if(vinFaultDisplayConnection !=null) vinFaultDisplayConnection.dispose();
	}

	public void disconnectIinFaultDisplay() {
	}

	public void disconnectVmonFaultDisplay() {
		// Uses the same gate as initMeters: dispose only when the connected phase has
		// MFR_READ_VMON. It dereferences connectedPhase, so a caller outside disconnect must call
		// it while connected.
		if(connectedPhase.getRegister("MFR_READ_VMON")!=null && vmonFaultDisplayConnection!=null)
			vmonFaultDisplayConnection.dispose();
	}

	public void disconnectVoutRangeDisplay() {
		if(voutRangeDisplayConnection!=null) {
			disconnectRangeDisplayMultiPhases(voutRangeDisplayConnection, "READ_VOUT");
			voutRangeDisplayConnection.dispose();
		}
	}

	public void disconnectIoutRangeDisplay() {
		if(ioutRangeDisplayConnection!=null) {
			disconnectRangeDisplayMultiPhases(ioutRangeDisplayConnection, "READ_IOUT");
			ioutRangeDisplayConnection.dispose();
		}
	}

	public void disconnectVinRangeDisplay() {
		if(vinRangeDisplayConnection!=null) {
			disconnectRangeDisplayMultiPhases(vinRangeDisplayConnection, "READ_VIN");
			vinRangeDisplayConnection.dispose();
		}
	}

	public void disconnectIinRangeDisplay() {
		// Same gate as initMeters on READ_IIN. The getter rebuilt here matches the single-phase
		// value source set when the display was bound, and this also needs connectedPhase to be
		// set.
		if(connectedPhase.getRegister("READ_IIN")!=null && iinRangeDisplayConnection!=null) {
			ParameterGetter pGetter = ParameterGetter.create().registerName("READ_IIN").parameterName("READ_IIN").phase(connectedPhase);
			iinRangeDisplayConnection.disconnect(pGetter);
			iinRangeDisplayConnection.dispose();
		}
	}

	public void disconnectVmonRangeDisplay() {
		if(connectedPhase.getRegister("MFR_READ_VMON")!=null && vmonRangeDisplayConnection!=null) {
			disconnectRangeDisplayMultiPhases(vmonRangeDisplayConnection, "MFR_READ_VMON");
			vmonRangeDisplayConnection.dispose();
		}
	}
	
	private void disconnectRangeDisplayMultiPhases(RangeDisplayConnection rangeDisplayConnection, String parameterName) {
		// Rebuilds the per-phase getter array the same way the range connectors built it, using
		// one name for both register and parameter, so the display is handed a getter for each
		// phase of the rail as it stands now.
		ParameterGetter pGetter = ParameterGetter.create().registerName(parameterName).parameterName(parameterName);
		
		List<Phase> phases = rail.getValue().getPhases();
		ParameterGetter[] pGetters = new ParameterGetter[phases.size()];
		for(int i=0; i<phases.size(); i++) {
			Phase phase = phases.get(i);
			pGetters[i] = pGetter.phase(phase);
		}
		rangeDisplayConnection.disconnect(pGetters);
	}

    private InvalidationListener busResponseListener = new InvalidationListener() {
        @Override
        public void invalidated(Observable observable) {
            //set the enable button disabled or enabled based on the state of the
            //Bus Response
            Register<?> onOffRegister = connectedPhase.getRegister("ON_OFF_CONFIG");
            ListParameter busResponseParameter = (ListParameter)
                    onOffRegister.getParameter("Bus Response");
            // The button is disabled exactly when Bus Response equals "Ignore PMBus"; any other
            // value enables it.
            boolean setDisable = busResponseParameter.getValue().equals("Ignore PMBus");
            // Only registered when an enable button exists, so the widget getter here is not null.
            widgets.getEnableButton().setDisable(setDisable);

        }
    };



}
