/*
 * Wires one phase's registers to the monitor widgets: fault and warning lights, range dials with
 * limit and margin marks, status labels, editable fields and on/off controls. The constructor asks
 * the Widgets composer for each display and wraps it in a fault or range display connection, then
 * init() binds the title and enable controls and calls connect(). connect() fills the meters
 * through initMeters() and hooks up the remaining widgets, listener and polled registers, picking
 * some register names by device type. Every lookup goes through phaseProperty, the one piece of
 * shared state: connect() sets it and disconnect() clears it last, after undoing the bindings,
 * listener and polling registrations connect() made.
 */
package display.monitorView;

import app.ApplicationManager;

import connect.ParameterGetter;
import connect.TargetConnector;

import control.EnableButtonConnector;
import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplayConnection;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;

import system.Phase;
import system.PowerSystem;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/**
 * Connects the Phase Monitor View widgets to the phase model data.
 */
public class ZilkerPhaseMonitorConnection implements Connection {

	/**
	 * Builds every display connection before init() runs, because init() calls connect(), which
	 * configures them. The temperature connections stay null when the composer returns no widget,
	 * and each later use of them checks for that.
	 */
	public ZilkerPhaseMonitorConnection(Phase phase, Widgets widgets) {
		// The phase that this connection is monitoring
		phaseProperty.set(phase);

		// The widget composer
		this.widgets = widgets;

		// Instantiate the fault display connections.
		this.voutFaultDisplayConnection = new FaultDisplayConnection(widgets.createVOutFaultDisplay());
		// The two nulls are passed as they stand; the dial's limits and value source are filled in
		// later by initMeters().
		this.voutRangeDisplayConnection = new RangeDisplayConnection(
		        widgets.createVOutRangeDisplay(null, null));
		this.ioutFaultDisplayConnection = new FaultDisplayConnection(widgets.createIOutFaultDisplay());
		this.ioutRangeDisplayConnection = new RangeDisplayConnection(
		        widgets.createIOutRangeDisplay(null, null));
		this.vinFaultDisplayConnection = new FaultDisplayConnection(widgets.createVInFaultDisplay());
		this.vinRangeDisplayConnection = new RangeDisplayConnection(
                widgets.createVInRangeDisplay(null, null));
		this.iinRangeDisplayConnection = new RangeDisplayConnection(
                widgets.createIInRangeDisplay(null, null));
		this.vmonFaultDisplayConnection = new FaultDisplayConnection(widgets.createVMonFaultDisplay());
		this.vmonRangeDisplayConnection = new RangeDisplayConnection(
                widgets.createVMonRangeDisplay(null, null));
		// The factory method is called once to test for null and again to pass the widget on; the
		// two temperature dials below follow the same pattern.
		this.temperatureStatusConnection = (widgets.createTemperatureFaultDisplay() != null) ?
                new FaultDisplayConnection(widgets.createTemperatureFaultDisplay()) : null;
		this.extTemperatureConnection = (widgets.createExternalTemperatureRangeDisplay() != null) ?
                new RangeDisplayConnection(widgets.createExternalTemperatureRangeDisplay()) : null;
        this.intTemperatureConnection = (widgets.createInternalTemperatureRangeDisplay() != null) ?
                new RangeDisplayConnection(widgets.createInternalTemperatureRangeDisplay()) : null;

		// Initialize the connection
		init();
	}

	/**
	 * Runs once, from the constructor. It reads the phase already stored in phaseProperty, so the
	 * constructor must set that property before calling it.
	 */
	private void init() {
		Phase phase = phaseProperty.get();

		Label channelTitle = widgets.createChannelTitle();
		// Binding rather than setting the text keeps the title in step with any rename of the
		// phase; disconnect() unbinds it.
		channelTitle.textProperty().bind(phase.nameProperty());

		// A title styled as a rail name also gets the phase name style.
		if(channelTitle.getStyleClass().contains("rail-name-label")) {
			channelTitle.getStyleClass().add("phase-name-label");
		}

		// connect() repeats these two calls, so both enable widgets receive the phase twice during
		// construction.
		widgets.createEnableButton().setPhase(phase);
		widgets.createEnableStatus().setPhase(phase);


		// Created once and kept in a field; connect() and disconnect() both work on this same
		// instance.
		enableButtonConnector = new EnableButtonConnector(widgets.createEnableButton(), phase);


		// enableButtonConnector must already be assigned here, or the null check in connect()
		// would skip connecting it.
		connect(phase);
	}

	/**
	 * Fills the fault displays and range dials from the phase's registers; connect() calls it
	 * after storing the phase. Each dial it configures gets six bounds (min, under fault, under
	 * margin, over margin, over fault, max) plus a value source.
	 */
	private void initMeters() {
		/*
		 * Configure the Vout range display with STATUS_VOUT register for faults, voltage limit
		 * registers, and the READ_VOUT register for setting the needle value.
		 */
		ParameterGetter pGetter = ParameterGetter.create()
				.phase(phaseProperty.get())
				.registerName("STATUS_VOUT");
		// pGetter is reused for every lookup in this method. Each registerName, parameterName or
		// phase call changes it in place, since the return value is dropped when the Iout section
		// starts. A bare getProperty() therefore reads whichever register and parameter were named
		// last.
		List<Property<Boolean>> faultDisplayData = new ArrayList<>();

		// Each cast requires the status bit to be backed by a SimpleBooleanProperty; any other
		// property type throws ClassCastException here.
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout UV Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout OV Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Ton Max Fault").getProperty());
        faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout Tracking Error").getProperty());

		// Bind the list to the fault display
		voutFaultDisplayConnection.bindToFaultData(faultDisplayData);

		// Warnings are collected apart from faults and handed over through bindToWarningData, so
		// the display receives the two groups separately.
		List<Property<Boolean>> warningDisplayData = new ArrayList<>();

		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout UV Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout OV Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vout Max Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Toff Max Warning").getProperty());

		voutFaultDisplayConnection.bindToWarningData(warningDisplayData);

		// Set the voltage value
		voutRangeDisplayConnection.setValueCommand(pGetter
                .registerName("READ_VOUT")
                .parameterName("READ_VOUT"));

		// Set the voltage limit for the dials.
		voutRangeDisplayConnection.setUnderFaultCommand(
		        (SimpleDoubleProperty) pGetter.registerName("VOUT_UV_FAULT_LIMIT").parameterName("VOUT_UV_FAULT_LIMIT").getProperty());
		// The min range is slightly less than the fault limit so that if the fault limit is zero
		// the dial still has range.
        voutRangeDisplayConnection.setMinCommand(
                ((DoubleExpression) pGetter.getProperty()).subtract(0.1));

		// The getProperty() call just below again reads this over-fault limit, so a limit of 3.6
		// gives a dial max of 3.7.
		voutRangeDisplayConnection.setOverFaultCommand(
				(SimpleDoubleProperty) pGetter.registerName("VOUT_OV_FAULT_LIMIT").parameterName("VOUT_OV_FAULT_LIMIT").getProperty());
		// The max range is slightly greater than the fault limit so that if the fault limit is zero
		// the dial still has range.
        voutRangeDisplayConnection.setMaxCommand(
                ((DoubleExpression) pGetter.getProperty()).add(0.1));

		// Unlike Vin, the Vout margin marks come from the margin low and high commands, not from
		// warning limits.
		voutRangeDisplayConnection.setUnderMarginCommand(
                (SimpleDoubleProperty) pGetter.registerName("VOUT_MARGIN_LOW").parameterName("VOUT_MARGIN_LOW").getProperty());

		voutRangeDisplayConnection.setOverMarginCommand(
                (SimpleDoubleProperty) pGetter.registerName("VOUT_MARGIN_HIGH").parameterName("VOUT_MARGIN_HIGH").getProperty());

		// Configure the Iout meters
		pGetter.phase(phaseProperty.get()).registerName("STATUS_IOUT");
		// New lists are built rather than clearing the old ones, so the lists already handed to
		// the Vout display stay as they were.
		faultDisplayData = new ArrayList<>();

		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iout OC Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iout OC LV Shutdown Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iout UC Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Ishare Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Pout OP Fault").getProperty());

		ioutFaultDisplayConnection.bindToFaultData(faultDisplayData);

		warningDisplayData = new ArrayList<>();

		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iout OC Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("In Power Limiting Mode").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Pout OP Warning").getProperty());

		ioutFaultDisplayConnection.bindToWarningData(warningDisplayData);

		// The value source names the same string for register and parameter, as every meter value
		// in this method does.
		ioutRangeDisplayConnection.setValueCommand(
		        pGetter.registerName("READ_IOUT").parameterName("READ_IOUT"));

		ioutRangeDisplayConnection.setUnderFaultCommand(
				(SimpleDoubleProperty) pGetter.registerName("IOUT_UC_FAULT_LIMIT").parameterName("IOUT_UC_FAULT_LIMIT").getProperty());

		// The under margin is the under-current fault limit itself, and the min below is that same
		// limit times 1.1. A limit of -10 gives a min of -11, and a limit of 0 leaves the min at
		// 0.
		ioutRangeDisplayConnection.setUnderMarginCommand((SimpleDoubleProperty) pGetter.getProperty());
		// The min range is slightly beyond the fault limit.
		ioutRangeDisplayConnection.setMinCommand (
		        ((DoubleExpression) pGetter.getProperty()).multiply(1.1));

		ioutRangeDisplayConnection.setOverFaultCommand(
				(SimpleDoubleProperty) pGetter.registerName("IOUT_OC_FAULT_LIMIT").parameterName("IOUT_OC_FAULT_LIMIT").getProperty());
		// The over margin equals the over-current fault limit, and the max is 1.1 times it, so a
		// limit of 20 gives a max of 22.
		ioutRangeDisplayConnection.setOverMarginCommand((SimpleDoubleProperty) pGetter.getProperty());
		// The max range is slightly greater than the fault limit.
        ioutRangeDisplayConnection.setMaxCommand (
                ((DoubleExpression) pGetter.getProperty()).multiply(1.1));

		// Configure the Vin meters
		pGetter.phase(phaseProperty.get()).registerName("STATUS_INPUT");
		// The Vin display also gathers the input current and input power bits held in
		// STATUS_INPUT.
		faultDisplayData = new ArrayList<>();

		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vin OV Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vin UV Fault").getProperty());
		faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iin OC Fault").getProperty());

		vinFaultDisplayConnection.bindToFaultData(faultDisplayData);

		warningDisplayData = new ArrayList<>();

		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vin OV Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Vin UV Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Unit Off for Low Input Voltage").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Iin OC Warning").getProperty());
		warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("Pin OP Warning").getProperty());

		vinFaultDisplayConnection.bindToWarningData(warningDisplayData);

		vinRangeDisplayConnection.setValueCommand(
				pGetter.registerName("READ_VIN").parameterName("READ_VIN"));

		vinRangeDisplayConnection.setUnderFaultCommand(
				(SimpleDoubleProperty) pGetter.registerName("VIN_UV_FAULT_LIMIT").parameterName("VIN_UV_FAULT_LIMIT").getProperty());

        // getProperty() still points at VIN_UV_FAULT_LIMIT, so the min is that limit minus 0.1; a
        // limit of 0 gives -0.1 and the dial keeps some range.
        vinRangeDisplayConnection.setMinCommand(
                ((DoubleExpression) pGetter.getProperty()).subtract(0.1));

        vinRangeDisplayConnection.setOverFaultCommand(
                (SimpleDoubleProperty) pGetter.registerName("VIN_OV_FAULT_LIMIT").parameterName("VIN_OV_FAULT_LIMIT").getProperty());
        // The max range is slightly greater than the fault limit so that if the fault limit is zero
        // the dial still has range.
        vinRangeDisplayConnection.setMaxCommand(
                ((DoubleExpression) pGetter.getProperty()).add(0.1));

		// The Vin margin marks come from the input warning limits.
		vinRangeDisplayConnection.setUnderMarginCommand(
				(SimpleDoubleProperty) pGetter.registerName("VIN_UV_WARN_LIMIT").parameterName("VIN_UV_WARN_LIMIT").getProperty());

		vinRangeDisplayConnection.setOverMarginCommand(
				(SimpleDoubleProperty) pGetter.registerName("VIN_OV_WARN_LIMIT").parameterName("VIN_OV_WARN_LIMIT").getProperty());

		// Configure the Iin meter
		Phase thePhase = phaseProperty.get();

		// The input-current dial is configured only when the phase has a READ_IIN register;
		// disconnectIinRangeDisplay() makes the same check before detaching it.
		if(thePhase.getRegister("READ_IIN") != null)
		{
		    // All six bounds are fixed constants, -10 for the lower three and 10 for the upper
		    // three, so the fault and margin marks sit at the dial ends.
		    iinRangeDisplayConnection.setMinCommand(new SimpleDoubleProperty(-10));
            iinRangeDisplayConnection.setUnderFaultCommand(new SimpleDoubleProperty(-10));
            iinRangeDisplayConnection.setUnderMarginCommand(new SimpleDoubleProperty(-10));

            iinRangeDisplayConnection.setOverMarginCommand(new SimpleDoubleProperty(10));
            iinRangeDisplayConnection.setOverFaultCommand(new SimpleDoubleProperty(10));
            iinRangeDisplayConnection.setMaxCommand(new SimpleDoubleProperty(10));

            iinRangeDisplayConnection.unbind();

            // pGetter still names the Vin warning limit here, so both register and parameter are
            // reset to READ_IIN before it is passed.
            iinRangeDisplayConnection.setValueCommand(
        	        pGetter.registerName("READ_IIN").parameterName("READ_IIN"));
		}

        // Configure the Vmon meters
		if(thePhase.getRegister("MFR_READ_VMON") != null)
		{
	        // This block runs only when the phase has MFR_READ_VMON, and its status bits come from
	        // the manufacturer-specific status register.
	        pGetter.phase(phaseProperty.get()).registerName("STATUS_MFR_SPECIFIC");
	        faultDisplayData = new ArrayList<>();

	        faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("VMON OV Fault").getProperty());
	        faultDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("VMON UV Fault").getProperty());

	        vmonFaultDisplayConnection.bindToFaultData(faultDisplayData);

	        warningDisplayData = new ArrayList<>();

	        warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("VMON OV Warning").getProperty());
	        warningDisplayData.add((SimpleBooleanProperty) pGetter.parameterName("VMON UV Warning").getProperty());

	        vmonFaultDisplayConnection.bindToWarningData(warningDisplayData);

	        vmonRangeDisplayConnection.setValueCommand(
	                pGetter.registerName("MFR_READ_VMON").parameterName("MFR_READ_VMON"));

	        // Phases whose device type contains either checked string take their Vmon limits from
	        // the VDRV registers, and all others use the MFR_VMON registers. The same test is
	        // repeated for the over limit below.
	        if ( PowerSystem.getInstance().getDevice(thePhase).getDeviceType().contains("ISL8270") ||
	                PowerSystem.getInstance().getDevice(thePhase).getDeviceType().contains("ISL8271"))
	        {
	            vmonRangeDisplayConnection.setUnderFaultCommand(
	                    (SimpleDoubleProperty) pGetter.registerName("VDRV_UV_FAULT_LIMIT").parameterName("VDRV_UV_FAULT_LIMIT").getProperty());
	        }
	        else
	        {
	            vmonRangeDisplayConnection.setUnderFaultCommand(
	                    (SimpleDoubleProperty) pGetter.registerName("MFR_VMON_UV_FAULT_LIMIT").parameterName("MFR_VMON_UV_FAULT_LIMIT").getProperty());
	        }

            // The margin is the under-fault limit times 1.1 and the min is that limit minus 0.1,
            // so a limit of 4.0 gives a margin of 4.4 and a min of 3.9.
            vmonRangeDisplayConnection.setUnderMarginCommand(
                    ((SimpleDoubleProperty) pGetter.getProperty()).multiply(1.1));

            // The min range is slightly less than the fault limit so that if the fault limit is zero
            // the dial still has range.
            vmonRangeDisplayConnection.setMinCommand(
                    ((DoubleExpression) pGetter.getProperty()).subtract(0.1));

            if ( PowerSystem.getInstance().getDevice(thePhase).getDeviceType().contains("ISL8270") ||
                PowerSystem.getInstance().getDevice(thePhase).getDeviceType().contains("ISL8271"))
            {
                vmonRangeDisplayConnection.setOverFaultCommand(
                        (SimpleDoubleProperty) pGetter.registerName("VDRV_OV_FAULT_LIMIT").parameterName("VDRV_OV_FAULT_LIMIT").getProperty());
            }
            else
            {
                vmonRangeDisplayConnection.setOverFaultCommand(
                        (SimpleDoubleProperty) pGetter.registerName("MFR_VMON_OV_FAULT_LIMIT").parameterName("MFR_VMON_OV_FAULT_LIMIT").getProperty());
            }

            // The over margin is 90% of the over-fault limit and the max is that limit plus 0.1,
            // so a limit of 6.0 gives a margin of 5.4 and a max of 6.1.
            vmonRangeDisplayConnection.setOverMarginCommand(
                    ((SimpleDoubleProperty) pGetter.getProperty()).multiply(0.9));
            // The max range is slightly greater than the fault limit so that if the fault limit is zero
            // the dial still has range.
            vmonRangeDisplayConnection.setMaxCommand(
                    ((DoubleExpression) pGetter.getProperty()).add(0.1));
		}
    }

    /**
     * Set the phase the widgets are monitoring.
     *
     * @param phase the phase the widgets are monitoring
     */
    public void setPhase(Phase phase) {
        // Only stores the phase and rebinds nothing. isConnected() reports true afterwards, and
        // disconnect() will act on this phase.
        phaseProperty.set(phase);
    }

    /**
     * Runs from init() at construction and, as a Connection method, can also be called directly.
     * It stores the phase first because initMeters() and the bus response listener read it from
     * phaseProperty. Widgets here come from create... accessors, while disconnect() reaches them
     * through get... accessors.
     */
    @Override
    public void connect(
            Phase phase) {
        // The assert only fires when assertions are enabled; otherwise a null phase gets past this
        // point.
        assert phase != null : "ZilkerPhaseMonitorConnection:connect() phase is null";

        phaseProperty.set(phase);

        // Enable the subscribers
        initMeters();

        // Repeats the title binding and enable-widget setup from init(), so a connect() after
        // disconnect() restores both.
        Label channelName = widgets.createChannelTitle();

        channelName.textProperty().bind(phase.nameProperty());

        widgets.createEnableButton().setPhase(phase);
        widgets.createEnableStatus().setPhase(phase);

        // The connector made in the constructor is dropped by disconnect() and installed again here.
        if(enableButtonConnector != null) {
            enableButtonConnector.connect(phase);
        }

        ParameterGetter pGetter = ParameterGetter.create()
                .phase(phase);

        // STATUS_WORD, OPERATION and READ_DUTY_CYCLE are added to the polling service at the end
        // of this method, and disconnect() removes the same three.
        Register<?> statusWordRegister = phase.getRegister("STATUS_WORD");
        // The cast requires Power Good to be a BooleanParameter so that it can drive the toggle
        // button.
        BooleanParameter powerGoodParameter = (BooleanParameter) statusWordRegister.getParameter("Power Good");
        ToggleButton powerGoodBox = (ToggleButton) widgets.createPowerGoodStatus();
        TargetConnector.connectToggleButton(powerGoodParameter, powerGoodBox, false);

        // The output voltage setpoint is shown in an editable field with the parameter's own
        // units.
        TextField voutField = widgets.createVOutControlTextField();
        Register<?> voutRegister = phase.getRegister("VOUT_COMMAND");
        Parameter<?> parameter = voutRegister.getParameter("VOUT_COMMAND");
        TargetConnector.connectTextField(parameter, parameter.getUnits(), voutField, true);

        // OPERATION is looked up here only so that it can be polled; no widget in this method is
        // bound to it.
        Register<?> operationRegister = phase.getRegister("OPERATION");

        widgets.createMarginControlChoiceBox().setPhase(phase);

        // The register names depend on the device type, and disconnect() repeats this exact choice
        // so that it detaches the same value source.
        if(extTemperatureConnection != null)
        {
            pGetter = ParameterGetter.create()
                    .phase(phase);
            if ( PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8270") ||
                    PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8271"))
            {
                    pGetter.registerName("READ_EXTERNAL_TEMP").parameterName("READ_EXTERNAL_TEMP");
            }
            else
            {
                    pGetter.registerName("READ_TEMPERATURE_2").parameterName("READ_TEMPERATURE_2");
            }

            extTemperatureConnection.setValueCommand(pGetter);


            // The under-fault limit is kept in a local because it feeds both the under-fault mark
            // and the min below.
            SimpleDoubleProperty underFault = (SimpleDoubleProperty) pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty();
            SimpleDoubleProperty overFault = (SimpleDoubleProperty) pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty();
            extTemperatureConnection.setUnderFaultCommand(underFault);
            extTemperatureConnection.setOverFaultCommand(
                    (SimpleDoubleProperty) pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty());

            extTemperatureConnection.setUnderMarginCommand(
                    (SimpleDoubleProperty) pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());

            extTemperatureConnection.setOverMarginCommand(
                    (SimpleDoubleProperty) pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());

            // The dial reaches 10 past each fault limit, so limits of -40 and 125 give a range of
            // -50 to 135.
            extTemperatureConnection.setMinCommand(underFault.subtract(10));
            extTemperatureConnection.setMaxCommand(overFault.add(10));
        }

        if(intTemperatureConnection != null)
        {
            pGetter = ParameterGetter.create()
                    .phase(phase);
            if ( PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8270") ||
                    PowerSystem.getInstance().getDevice(phase).getDeviceType().contains("ISL8271"))
            {
                    pGetter.registerName("READ_INTERNAL_TEMP").parameterName("READ_INTERNAL_TEMP");
            }
            else
            {
                    pGetter.registerName("READ_TEMPERATURE_1").parameterName("READ_TEMPERATURE_1");
            }

            intTemperatureConnection.setValueCommand(pGetter);

            // Both limits are kept in locals and used twice: as fault marks and as the base for a
            // min and max 10 beyond them.
            SimpleDoubleProperty underFault = (SimpleDoubleProperty) pGetter.registerName("UT_FAULT_LIMIT").parameterName("UT_FAULT_LIMIT").getProperty();
            SimpleDoubleProperty overFault = (SimpleDoubleProperty) pGetter.registerName("OT_FAULT_LIMIT").parameterName("OT_FAULT_LIMIT").getProperty();
            intTemperatureConnection.setUnderFaultCommand(underFault);
            intTemperatureConnection.setOverFaultCommand(overFault);

            intTemperatureConnection.setUnderMarginCommand(
                    (SimpleDoubleProperty) pGetter.registerName("UT_WARN_LIMIT").parameterName("UT_WARN_LIMIT").getProperty());

            intTemperatureConnection.setOverMarginCommand(
                    (SimpleDoubleProperty) pGetter.registerName("OT_WARN_LIMIT").parameterName("OT_WARN_LIMIT").getProperty());

            intTemperatureConnection.setMinCommand(underFault.subtract(10));
            intTemperatureConnection.setMaxCommand(overFault.add(10));
        }

        // Duty cycle is shown read-only in a label, in decimal radix.
        Label dutyCycleField = widgets.createDutyCycleStatusLabel();
        Register<?> dutyCycleRegister = phase.getRegister("READ_DUTY_CYCLE");
        parameter = dutyCycleRegister.getParameter("READ_DUTY_CYCLE");
        TargetConnector.connectLabel(parameter, parameter.getUnits(), dutyCycleField, TargetConnector.RadixDisplay.Decimal);

        /*
         * Connect either the Fsw read parameter to either a Label or a TextField, depending on
         * what there is a widget for
         */
        Register<?> fswRegister = phase.getRegister("READ_FREQUENCY");
        parameter = fswRegister.getParameter("READ_FREQUENCY");

        // A label is preferred, and only when the composer has no label does the frequency go to a
        // text field. disconnect() makes the same choice in the same order.
        if(widgets.createReadFrequencyStatusLabel() != null) {
            Label fswLabel = widgets.createReadFrequencyStatusLabel();

            TargetConnector.connectLabel(parameter, parameter.getUnits(), fswLabel, TargetConnector.RadixDisplay.Decimal);
        } else {
            TextField fswTextField = widgets.createReadFrequencyStatusTextField();

            TargetConnector.connectTextField(parameter, parameter.getUnits(), fswTextField, true);
        }
        // On Off Config Control
        widgets.createOnOffConfigControl().setPhase(phase);
        widgets.createOnOffConfigPinActionControl().setPhase(phase);

        Register<?> onOffRegister = phase.getRegister("ON_OFF_CONFIG");
        ListParameter busResponseParameter = (ListParameter) onOffRegister.getParameter("Bus Response");
        // Each change to Bus Response re-evaluates whether the enable button is disabled, until
        // disconnect() removes this listener.
        busResponseParameter.valueProperty().addListener(busResponseListener);
        // Calling the listener once now applies the current Bus Response value; without it, the
        // button state would only follow the next change. The null argument is accepted because
        // the listener ignores it.
        busResponseListener.invalidated(null);

        // These registers are polled only while connected; disconnect() removes each of them.
        ApplicationManager.getInstance().getPollingService().addRegister(operationRegister);
        ApplicationManager.getInstance().getPollingService().addRegister(statusWordRegister);
        ApplicationManager.getInstance().getPollingService().addRegister(dutyCycleRegister);
    }

    /**
     * Undoes connect() roughly in order and clears the phase at the end. Every step reads
     * phaseProperty, so the early return makes a second call a no-op.
     */
    @Override
    public void disconnect() {
        if(phaseProperty.get() == null) {
            return;
        }

        // Disconnect the subscribers
        disconnectVoutFaultDisplay();
        // These helpers read the phase, which is why they run before it is cleared at the end.
        disconnectIoutFaultDisplay();
        disconnectVinFaultDisplay();
        disconnectIinFaultDisplay();
        disconnectVmonFaultDisplay();

        disconnectVoutRangeDisplay();
        disconnectIoutRangeDisplay();
        disconnectVinRangeDisplay();
        disconnectIinRangeDisplay();
        disconnectVmonRangeDisplay();

        // Only disposed here; nothing in connect() or initMeters() binds this connection.
        if(temperatureStatusConnection != null) {
            temperatureStatusConnection.dispose();
        }

        if(extTemperatureConnection != null) {
            // The getter must name the same register connect() used, so the device-type test is
            // repeated.
            ParameterGetter pGetter = ParameterGetter.create().phase(phaseProperty.get());
            if ( PowerSystem.getInstance().getDevice(phaseProperty.get()).getDeviceType().contains("ISL8270") ||
                    PowerSystem.getInstance().getDevice(phaseProperty.get()).getDeviceType().contains("ISL8271"))
            {
                    pGetter.registerName("READ_EXTERNAL_TEMP").parameterName("READ_EXTERNAL_TEMP");
            }
            else
            {
                    pGetter.registerName("READ_TEMPERATURE_2").parameterName("READ_TEMPERATURE_2");
            }

            // The value source is detached before dispose() is called on the connection.
            extTemperatureConnection.disconnect(pGetter);
            extTemperatureConnection.dispose();
        }

        if(intTemperatureConnection != null) {
            ParameterGetter pGetter = ParameterGetter.create().phase(phaseProperty.get());
            if ( PowerSystem.getInstance().getDevice(phaseProperty.get()).getDeviceType().contains("ISL8270") ||
                    PowerSystem.getInstance().getDevice(phaseProperty.get()).getDeviceType().contains("ISL8271"))
            {
                    pGetter.registerName("READ_INTERNAL_TEMP").parameterName("READ_INTERNAL_TEMP");
            }
            else
            {
                    pGetter.registerName("READ_TEMPERATURE_1").parameterName("READ_TEMPERATURE_1");
            }

            intTemperatureConnection.disconnect(pGetter);
            intTemperatureConnection.dispose();
        }

        widgets.createChannelTitle().textProperty().unbind();

        // Each get... accessor result is null-checked before use, unlike the create... calls in
        // connect().
        if(widgets.getEnableButton() != null) {
            widgets.getEnableButton().disconnect();
        }

        if(widgets.getEnableStatus() != null) {
            widgets.getEnableStatus().disconnect();
        }

        if(enableButtonConnector != null) {
            enableButtonConnector.disconnect();
        }

        // Looked up here because it is needed again when polling is removed at the end.
        Register<?> statusWordRegister = phaseProperty.get().getRegister("STATUS_WORD");

        if(widgets.getPowerGoodStatus() != null) {
            ToggleButton powerGoodBox = (ToggleButton) widgets.getPowerGoodStatus();
            BooleanParameter powerGoodParameter = (BooleanParameter) statusWordRegister.getParameter("Power Good");
            TargetConnector.disconnectToggleButton(powerGoodParameter, powerGoodBox);
        }


        TextField voutField = widgets.getVOutControlTextField();
        if(voutField != null) {
            Register<?> voutRegister = phaseProperty.get().getRegister("VOUT_COMMAND");
            Parameter<?> parameter = voutRegister.getParameter("VOUT_COMMAND");
            TargetConnector.disconnectTextField(parameter, voutField);
        }

        // Fetched here only so that its polling can be removed further down.
        Register<?> operationRegister = phaseProperty.get().getRegister("OPERATION");
        if(widgets.getMarginControlChoiceBox() != null) {
            widgets.getMarginControlChoiceBox().disconnect();
        }

        Register<?> dutyCycleRegister = phaseProperty.get().getRegister("READ_DUTY_CYCLE");
        if(widgets.getDutyCycleStatusLabel() != null) {
            Label dutyCycleField = widgets.getDutyCycleStatusLabel();
            Parameter<?> parameter = dutyCycleRegister.getParameter("READ_DUTY_CYCLE");
            TargetConnector.disconnectLabel(parameter, dutyCycleField);
        }

        Register<?> fswRegister = phaseProperty.get().getRegister("READ_FREQUENCY");
        Parameter<?> parameter = fswRegister.getParameter("READ_FREQUENCY");
        // Mirrors the label-or-text-field choice in connect(), testing the label accessor first.
        if(widgets.getReadFrequencyStatusLabel() != null) {
            Label fswLabel = widgets.getReadFrequencyStatusLabel();
            TargetConnector.disconnectLabel(parameter, fswLabel);
        } else {
            TextField fswTextField = widgets.getReadFrequencyStatusTextField();
            TargetConnector.disconnectTextField(parameter, fswTextField);
        }

        /*
         * Remove the bus response listener and disconnect the on/off config controls
         */
        Register<?> onOffRegister = phaseProperty.get().getRegister("ON_OFF_CONFIG");
        ListParameter busResponseParameter = (ListParameter) onOffRegister.getParameter("Bus Response");
        // Without this removal, a later Bus Response change would run the listener, which calls
        // phaseProperty.get() after the phase has been cleared below.
        busResponseParameter.valueProperty().removeListener(busResponseListener);

        OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.createOnOffConfigControl();
        onOffConfigChoiceBox.disconnect();
        OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox = widgets.createOnOffConfigPinActionControl();
        onOffConfigPinActionChoiceBox.disconnect();

        // These are the same three registers connect() added to the polling service.
        ApplicationManager.getInstance().getPollingService().removeRegister(operationRegister);
        ApplicationManager.getInstance().getPollingService().removeRegister(statusWordRegister);
        ApplicationManager.getInstance().getPollingService().removeRegister(dutyCycleRegister);

        // Cleared last because every step above reads the phase; isConnected() returns false only
        // from here on.
        phaseProperty.set(null);
    }

    /**
     * Disconnect the Vout fault display from the data subscription
     */
    public void disconnectVoutFaultDisplay() {
        if(voutFaultDisplayConnection != null) {
            voutFaultDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Iout fault display from the data subscription
     */
    public void disconnectIoutFaultDisplay() {
        if(ioutFaultDisplayConnection != null) {
            ioutFaultDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Vin fault display from the data subscription
     */
    public void disconnectVinFaultDisplay() {

        if(vinFaultDisplayConnection != null) {
            vinFaultDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Iin fault display from the data subscription (currently not implemented)
     */
    public void disconnectIinFaultDisplay() {
    }

    /**
     * Disconnect the Vmon fault display from the data subscription
     *
     */
    public void disconnectVmonFaultDisplay() {

        // Guarded by the same MFR_READ_VMON test initMeters() uses before binding this display. It
        // calls phaseProperty.get(), so a phase must be set.
        if(phaseProperty.get().getRegister("MFR_READ_VMON") != null) {
            if(vmonFaultDisplayConnection != null) {
                vmonFaultDisplayConnection.dispose();
            }
        }
    }

    /**
     * Disconnect the Vout range display from the data subscription
     */
    public void disconnectVoutRangeDisplay() {

        // The value source is detached through disconnectRangeDisplay() before the connection is
        // disposed.
        if(voutRangeDisplayConnection != null) {
            disconnectRangeDisplay(voutRangeDisplayConnection, "READ_VOUT");
            voutRangeDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Iout range display from the data subscription
     */
    public void disconnectIoutRangeDisplay() {

        if(ioutRangeDisplayConnection != null) {
            disconnectRangeDisplay(ioutRangeDisplayConnection, "READ_IOUT");
            ioutRangeDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Vin range display from the data subscription
     */
    public void disconnectVinRangeDisplay() {

        if(vinRangeDisplayConnection != null) {
            disconnectRangeDisplay(vinRangeDisplayConnection, "READ_VIN");
            vinRangeDisplayConnection.dispose();
        }
    }

    /**
     * Disconnect the Iin range display from the data subscription
     *
     */
    public void disconnectIinRangeDisplay() {

        // Uses the same READ_IIN guard as initMeters(), and disconnectRangeDisplay() then checks
        // that register again.
        if(phaseProperty.get().getRegister("READ_IIN") != null) {
            if(iinRangeDisplayConnection != null) {
                disconnectRangeDisplay(iinRangeDisplayConnection, "READ_IIN");
                iinRangeDisplayConnection.dispose();
            }
        }
    }

    /**
     * Disconnect the Vmon range display from the data subscription
     *
     */
    public void disconnectVmonRangeDisplay() {

        if(phaseProperty.get().getRegister("MFR_READ_VMON") != null) {
            if(vmonRangeDisplayConnection != null) {
                disconnectRangeDisplay(vmonRangeDisplayConnection, "MFR_READ_VMON");
                vmonRangeDisplayConnection.dispose();
            }
        }
    }

    /**
     * Detaches a dial's value source by rebuilding a getter whose register and parameter both use
     * the given name. It does nothing when the phase lacks that register or the connection is
     * null, and it needs a phase to be set.
     */
    private void disconnectRangeDisplay(RangeDisplayConnection rangeDisplayConnection, String parameterName) {
        if(phaseProperty.get().getRegister(parameterName) != null &&
                rangeDisplayConnection != null) {
            ParameterGetter pGetter = ParameterGetter.create()
                    .registerName(parameterName)
                    .parameterName(parameterName)
                    .phase(phaseProperty.get());

            rangeDisplayConnection.disconnect(pGetter);
        }
    }

    /** Listener to enable/disable the Enable button */
    private InvalidationListener busResponseListener = new InvalidationListener() {
        // Runs on every Bus Response change and once directly from connect(). The observable
        // argument is never read, so null is fine.
        @Override
        public void invalidated(Observable observable) {
            Register<?> onOffRegister = phaseProperty.get().getRegister("ON_OFF_CONFIG");
            ListParameter busResponseParameter = (ListParameter) onOffRegister.getParameter("Bus Response");

            // The button is disabled only when Bus Response holds the ignore value, and any other
            // value enables it. The value must not be null, because equals is called on it.
            widgets.createEnableButton().setDisable(busResponseParameter.getValue().equals("Ignore PMBus"));
        }
    };

    /**
     * The composer that supplies every widget; set once in the constructor and used by the other
     * methods to reach the widgets.
     */
    private Widgets widgets;

    /**
     * True exactly while phaseProperty holds a phase, which connect() and setPhase() set and
     * disconnect() clears.
     */
    @Override
    public boolean isConnected() {
        if(phaseProperty.get() != null) {
            return true;
        }

        return false;
    }

    /**
     * The state shared by every method and by the listener; null means disconnected.
     */
    private SimpleObjectProperty<Phase> phaseProperty = new SimpleObjectProperty<>();

    /**
     * Assigned in init() before connect() runs; connect() and disconnect() reuse this one
     * instance.
     */
    private EnableButtonConnector enableButtonConnector;

	/**
	 * These connections are final and made in the constructor, so each lives as long as this
	 * object; connect() configures them and disconnect() disposes them.
	 */
	private final FaultDisplayConnection voutFaultDisplayConnection;
	private final RangeDisplayConnection voutRangeDisplayConnection;
	private final FaultDisplayConnection ioutFaultDisplayConnection;
	private final RangeDisplayConnection ioutRangeDisplayConnection;
	private final FaultDisplayConnection vinFaultDisplayConnection;
	private final RangeDisplayConnection vinRangeDisplayConnection;
	private final RangeDisplayConnection iinRangeDisplayConnection;
	private final FaultDisplayConnection vmonFaultDisplayConnection;
	private final RangeDisplayConnection vmonRangeDisplayConnection;
	/**
	 * The three temperature connections are null when the composer has no matching widget.
	 */
	private final FaultDisplayConnection temperatureStatusConnection;
	private final RangeDisplayConnection extTemperatureConnection;
	private final RangeDisplayConnection intTemperatureConnection;
}
