/*
 * Binds one power rail's register values to the JavaFX widgets of a monitor view and keeps the
 * polling service supplied with the registers those widgets read. The constructor mirrors the
 * OPERATION "Unit Enable" parameter in the enable toggle and creates a fault or range display
 * connection only for each widget that Widgets supplies. It then connects at once through init and
 * connect. initMeters gives each display a value source and six limit properties (min, under
 * fault, under margin, over margin, over fault, max); some limits are fixed, some are recomputed
 * by listeners from configuration registers, and some are JavaFX bindings over IMAX and VOUT_MAX.
 * Registers passed to addRegister are recorded in registerMap so the disconnect methods can
 * withdraw them, and disconnect undoes the wiring only while bConnected is set.
 */
package display.monitorView;

import app.ApplicationManager;

import connect.ParameterGetter;
import connect.TargetConnector;

import control.EnableButtonConnector;
import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplay;
import control.meter.RangeDisplayConnection;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.binding.DoubleExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;

import system.FilterType;
import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/**
 * Acts as both the rail-specific meter wiring (RailMonitorConnection) and the generic
 * connect/disconnect lifecycle (Connection), with isConnected reporting the flag that connect sets
 * and disconnect clears.
 */
public class ComputingRailMonitorConnection implements RailMonitorConnection, Connection {
    /**
     * The six output-voltage limits start at 0 and are overwritten by setVoutDependencies; the
     * same property objects are handed to the range display, so later set calls reach it without
     * rebinding.
     */
    private SimpleDoubleProperty voutMin = new SimpleDoubleProperty();
    private SimpleDoubleProperty voutUvFaultLimit = new SimpleDoubleProperty();
    private SimpleDoubleProperty voutUvWarningLimit = new SimpleDoubleProperty();
    private SimpleDoubleProperty voutOvWarningLimit = new SimpleDoubleProperty();
    private SimpleDoubleProperty voutOvFaultLimit = new SimpleDoubleProperty();
    private SimpleDoubleProperty voutMax = new SimpleDoubleProperty();


    // All of these are used to trigger the appropriate update to voutMin, voutUvFaultLimit, etc.
    SimpleStringProperty uvpProperty;
    SimpleStringProperty ovpProperty;
    SimpleDoubleProperty voutProperty;
    /**
     * Kept in fields so disconnectVoutRangeDisplay can remove exactly the listener instances that
     * connectVoutRangeDisplay added.
     */
    ChangeListener<String> uvpChangeListener;
    ChangeListener<String> ovpChangeListener;
    ChangeListener<Number> voutChangeListener;


    /**
     * Output-current under limits stay at 0 because nothing in this class reassigns them; the over
     * limits are bindings built in connectIoutRangeDisplay instead.
     */
    private SimpleDoubleProperty ioutMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty ioutUcFaultLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty ioutUcWarningLimit = new SimpleDoubleProperty(0.0);

    /**
     * Input-voltage limits are fixed constants; no code in this class reassigns them after
     * construction.
     */
    private SimpleDoubleProperty vinMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty vinUvFaultLimit = new SimpleDoubleProperty(3.3);
    private SimpleDoubleProperty vinUvWarningLimit = new SimpleDoubleProperty(3.3);
    private SimpleDoubleProperty vinOvWarningLimit = new SimpleDoubleProperty(27.0);
    private SimpleDoubleProperty vinOvFaultLimit = new SimpleDoubleProperty(27.0);
    private SimpleDoubleProperty vinMax = new SimpleDoubleProperty(32.4);

    /**
     * Only the over-warning, over-fault and max values are replaced, from the "IIn Max" parameter
     * in connectIinRangeDisplay; the defaults here hold until that runs.
     */
    private SimpleDoubleProperty iinMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty iinUvFaultLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty iinUvWarningLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty iinOvWarningLimit = new SimpleDoubleProperty(31.0);
    private SimpleDoubleProperty iinOvFaultLimit = new SimpleDoubleProperty(31.0);
    private SimpleDoubleProperty iinMax = new SimpleDoubleProperty(31.0);
    /**
     * Held so disconnectIinRangeDisplay can detach the same listener from the same property it was
     * added to.
     */
    SimpleStringProperty iinSimpleProperty;
    ChangeListener<String> simplePropertyChangeListener;

    /**
     * Input-power limits are fixed constants that are never recomputed here; only the live
     * READ_PIN value changes.
     */
    private SimpleDoubleProperty pinMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty pinUpFaultLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty pinUpWarningLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty pinOpWarningLimit = new SimpleDoubleProperty(204.0);
    private SimpleDoubleProperty pinOpFaultLimit = new SimpleDoubleProperty(255.0);
    private SimpleDoubleProperty pinMax = new SimpleDoubleProperty(306.0);

    /**
     * Output-power under limits stay at 0; the over limits are computed as bindings in
     * connectPoutRangeDisplay.
     */
    private SimpleDoubleProperty poutMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty poutUpFaultLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty poutUpWarningLimit = new SimpleDoubleProperty(0.0);

    /**
     * The over-temperature defaults (80, 100, 120) equal what connectTempRangeDisplay derives from
     * a Tmax of 100; the internal and external displays share these same properties.
     */
    private SimpleDoubleProperty tempMin = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty tempUtFaultLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty tempUtWarningLimit = new SimpleDoubleProperty(0.0);
    private SimpleDoubleProperty tempOtWarningLimit = new SimpleDoubleProperty(80.0);
    private SimpleDoubleProperty tempOtFaultLimit = new SimpleDoubleProperty(100.0);
    private SimpleDoubleProperty tempMax = new SimpleDoubleProperty(120.0);

    /**
     * Maps each Tmax property to the listener added to it, so disconnectTempRangeDisplay can
     * remove every listener it added.
     */
    private HashMap<SimpleStringProperty, ChangeListener<String>> tempPropertyListenerMap = new HashMap<>();

    /**
     * Set by connect and cleared by disconnect; the early return in disconnect depends on it, so
     * repeated disconnect calls do nothing.
     */
    private boolean bConnected = false;

    /**
     * Keyed by register name; a second addRegister under the same name replaces the recorded
     * register, and removeRegister then withdraws only the latest one.
     */
    private HashMap<String, Register<?>> registerMap = new HashMap<>();

    private ChangeListener<String> unitEnableChangeListener;
    /**
     * The listener and parameter are both stored because disconnect must detach this exact
     * listener from this exact value property.
     */
    private ListParameter unitEnableParameter;

    /**
     * The rail is wrapped in an object property, and every later use reads it back through get or
     * getValue.
     */
    private final SimpleObjectProperty<Rail> rail;
    private final Widgets widgets;
    private EnableButtonConnector enableButtonConnector;
    private FaultDisplayConnection voutFaultDisplayConnection;
    private RangeDisplayConnection voutRangeDisplayConnection;
    private FaultDisplayConnection ioutFaultDisplayConnection;
    private RangeDisplayConnection ioutRangeDisplayConnection;
    private FaultDisplayConnection vinFaultDisplayConnection;
    private RangeDisplayConnection vinRangeDisplayConnection;
    private FaultDisplayConnection iinFaultDisplayConnection;
    private RangeDisplayConnection iinRangeDisplayConnection;
    private RangeDisplayConnection pinRangeDisplayConnection;
    private RangeDisplayConnection poutRangeDisplayConnection;
    private FaultDisplayConnection temperatureStatusConnection;
    private RangeDisplayConnection extTemperatureConnection;
    private RangeDisplayConnection intTemperatureConnection;

    /**
     * Order matters: enable-state wiring first, then one connection object per widget present, and
     * init last, because connect and initMeters read those connection fields; a freshly built
     * instance is therefore already connected.
     */
    public ComputingRailMonitorConnection(Rail rail, Widgets widgets) {
        this.rail = new SimpleObjectProperty(rail);
        this.widgets = widgets;

        // Mirror the "Unit Enable" parameter of OPERATION in the enable status toggle.
        enableButtonConnector = new EnableButtonConnector(widgets.getEnableButton(), rail.referencePhase().getValue(), "On","Off");
        final ToggleButton enableStatusBox = widgets.getEnableStatus();
        // The cast requires "Unit Enable" to be a ListParameter; any other parameter type throws
        // ClassCastException and construction fails.
        Register<?> operationRegister = rail.referencePhase().get().getRegister("OPERATION");
        unitEnableParameter = (ListParameter) operationRegister.getParameter("Unit Enable");
        unitEnableChangeListener = new ChangeListener<String>() { // "On" selects the toggle, "Off" deselects it; any other value trips an assertion.
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (newValue.equals("On")) {
                    enableStatusBox.selectedProperty().set(true);
                }
                else if (newValue.equals("Off")) {
                    enableStatusBox.selectedProperty().set(false);
                }
                else { //other state, probably during change
                    // Assertions are disabled unless the JVM is started with -ea, so in a normal
                    // run an unrecognised value leaves the toggle as it was.
                    assert(false);
                }
            }
        };
        unitEnableParameter.valueProperty().addListener(unitEnableChangeListener);
        // The toggle starts from the current value; the listener follows its changes.
        enableStatusBox.selectedProperty().set(unitEnableParameter.getValue().equals("On"));


        // initMeters depends on identifications from the various specific Widgets subclasses
        if (widgets.getVOutFaultDisplay() != null) {
            // Each connection is created only when its widget exists; initMeters tests these same
            // fields for null and skips absent meters, and disconnect tests the widget getters.
            voutFaultDisplayConnection = new FaultDisplayConnection(widgets.getVOutFaultDisplay());
        }
        if (widgets.getVOutRangeDisplay() != null) {
            voutRangeDisplayConnection = new RangeDisplayConnection(widgets.getVOutRangeDisplay());
        }
        if (widgets.getIOutFaultDisplay() != null) {
            ioutFaultDisplayConnection = new FaultDisplayConnection(widgets.getIOutFaultDisplay());
        }
        if (widgets.getIOutRangeDisplay() != null) {
            ioutRangeDisplayConnection = new RangeDisplayConnection(widgets.getIOutRangeDisplay());
        }
        if (widgets.getVInFaultDisplay() != null) {
            vinFaultDisplayConnection = new FaultDisplayConnection(widgets.getVInFaultDisplay());
        }
        if (widgets.getVInRangeDisplay() != null) {
            vinRangeDisplayConnection = new RangeDisplayConnection(widgets.getVInRangeDisplay());
        }
        if (widgets.getIInFaultDisplay() != null) {
            iinFaultDisplayConnection = new FaultDisplayConnection(widgets.getIInFaultDisplay());
        }
        if (widgets.getIInRangeDisplay() != null) {
            iinRangeDisplayConnection = new RangeDisplayConnection(widgets.getIInRangeDisplay());
        }
        if (widgets.getPInRangeDisplay() != null) {
            pinRangeDisplayConnection = new RangeDisplayConnection(widgets.getPInRangeDisplay());
        }
        if (widgets.getPOutRangeDisplay() != null) {
            poutRangeDisplayConnection = new RangeDisplayConnection(widgets.getPOutRangeDisplay());
        }
        if (widgets.getTemperatureFaultDisplay() != null) {
            temperatureStatusConnection = new FaultDisplayConnection(widgets.getTemperatureFaultDisplay());
        }
        if (widgets.getExternalTemperatureRangeDisplay() != null) {
            extTemperatureConnection = new RangeDisplayConnection(widgets.getExternalTemperatureRangeDisplay());
        }
        if (widgets.getInternalTemperatureRangeDisplay() != null) {
            intTemperatureConnection = new RangeDisplayConnection(widgets.getInternalTemperatureRangeDisplay());
        }


        // Must stay the final statement: init calls connect, which walks every connection field
        // set above.
        init();
    }

    /**
     * Binds the channel title and then runs connect on the reference phase; connect does the meter
     * wiring and sets bConnected, and connect binds the title as well.
     */
    private void init() {
        // What we subscribe to is the rail's name.  This will be presented in a widgets channel title.
        if (widgets.getChannelTitle() != null) {
            widgets.getChannelTitle().textProperty().bind(rail.get().nameProperty());
        }

        // call this for side effects
        connect(rail.getValue().getReferencePhase());
    }




    /**
     * Runs each connect method only for connections that exist, passing the current rail, so the
     * displays read from the rail's reference phase (per-phase data only for the temperature fault
     * display).
     */
    private void initMeters() {

        if (voutFaultDisplayConnection != null) {
            connectVoutFaultDisplay(voutFaultDisplayConnection, rail.get());
        }
        if (voutRangeDisplayConnection != null) {
            connectVoutRangeDisplay(voutRangeDisplayConnection, rail.get());
        }
        if (ioutFaultDisplayConnection != null) {
            connectIoutFaultDisplay(ioutFaultDisplayConnection, rail.get());
        }
        if (ioutRangeDisplayConnection != null) {
            connectIoutRangeDisplay(ioutRangeDisplayConnection, rail.get());
        }
        if (vinFaultDisplayConnection != null) {
            connectVinFaultDisplay(vinFaultDisplayConnection, rail.get());
        }
        if (vinRangeDisplayConnection != null) {
            connectVinRangeDisplay(vinRangeDisplayConnection, rail.get());
        }
        if (iinFaultDisplayConnection != null) {
            connectIinFaultDisplay(iinFaultDisplayConnection, rail.get());
        }
        if (iinRangeDisplayConnection != null) {
            connectIinRangeDisplay(iinRangeDisplayConnection, rail.get());
        }
        if (pinRangeDisplayConnection != null) {
            connectPinRangeDisplay(pinRangeDisplayConnection, rail.get());
        }
        if (poutRangeDisplayConnection != null) {
            connectPoutRangeDisplay(poutRangeDisplayConnection, rail.get());
        }

            // The phase-count and CPU power state labels are wired without a null check here; both
            // methods check their label themselves and register their polling register even when
            // no label is present.
            connectNPhaseLabel(rail.get());
            connectCpuPowerState(rail.get());
        if (temperatureStatusConnection != null) {
            connectTemperatureFaultDisplay(temperatureStatusConnection, rail.get());
        }

        // The two temperature range meters are gated both on the reference phase having the read
        // register and on the widget connection existing.
        Phase referencePhase = rail.get().getReferencePhase();

        if (referencePhase.getRegister("READ_TEMPERATURE_2") != null) {
            if (extTemperatureConnection != null) {
                connectTempRangeDisplay(extTemperatureConnection, rail.get());

                // The display is marked supported only after its connection is wired; if
                // READ_TEMPERATURE_2 is missing, its isSupported property is never set here.
                RangeDisplay rangeDisplay = this.widgets.getExternalTemperatureRangeDisplay();
                final SimpleBooleanProperty isSupported = rangeDisplay.isSupportedProperty();
                isSupported.set(true);
            }
        }
        if (referencePhase.getRegister("READ_TEMPERATURE_1") != null) {
            if (intTemperatureConnection != null) {
                connectTempRangeDisplay(intTemperatureConnection, rail.get());

                RangeDisplay rangeDisplay = this.widgets.getInternalTemperatureRangeDisplay();
                final SimpleBooleanProperty isSupported = rangeDisplay.isSupportedProperty();
                isSupported.set(true);
            }

        }
    }


    /**
     * Collects flags from every phase of the rail, not only the reference phase, so a fault on any
     * phase feeds the one temperature status display.
     */
    public void connectTemperatureFaultDisplay(FaultDisplayConnection temperatureFaultDisplayConnection, Rail rail) {
        // STATUS_TEMPERATURE, UT fault, OT fault, UT Warning, OT Warning

        ParameterGetter pGetter = ParameterGetter.create();
        String regName = "STATUS_TEMPERATURE";
        pGetter.registerName(regName);



        // List order is phase by phase: under-temperature fault then over-temperature fault for
        // the first phase, then the same pair for the next, so a rail of n phases gives 2n
        // entries.
        List<Property<Boolean>> faultDisplayData= new ArrayList<>();
        // The single getter is re-pointed at each phase in turn before its parameters are read,
        // which is why phase is set inside the loop.
        for(Phase phase: rail.getPhases()){

            pGetter.phase(phase);
            faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Undertemperature Fault").getProperty());
            faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Overtemperature Fault").getProperty());

        }

        temperatureStatusConnection.bindToFaultData(faultDisplayData);

        // Built with a second pass over the phases so warnings form a separate list from faults,
        // in the same per-phase order.
        List<Property<Boolean>> warningDisplayData= new ArrayList<>();

        for(Phase phase: rail.getPhases()){
            pGetter.phase(phase);
            warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Undertemperature Warning").getProperty());
            warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Overtemperature Warning").getProperty());
        }

        temperatureStatusConnection.bindToWarningData(warningDisplayData);
    }

    /**
     * Puts the register on the polling service and records it by name; removeRegister depends on
     * that record to find what to withdraw.
     */
    protected void addRegister(String regName, Register<?> register) {
        ApplicationManager.getInstance().getPollingService().addRegister(register);
        registerMap.put(regName, register);
    }

    /**
     * Looks the register up by name before removing it from polling, so it must run before the map
     * entry is dropped.
     */
    protected void removeRegister(String regName) {
        ApplicationManager.getInstance().getPollingService().removeRegister(registerMap.get(regName));
        // and remove
        registerMap.remove(regName);
    }


    /**
     * Fault flags are the UV and OV faults; warnings are UV, OV and max warnings, all read from
     * STATUS_VOUT on the reference phase.
     */
    @Override
    public void connectVoutFaultDisplay(FaultDisplayConnection voutFaultDisplayConnection, Rail rail) {
        ParameterGetter pGetter = ParameterGetter.create();
        pGetter.phase(rail.getReferencePhase());
        String regName = "STATUS_VOUT";
        pGetter.registerName(regName);

        List<Property<Boolean>> faultDisplayData= new ArrayList<>();
        faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Vout UV Fault").getProperty());
        faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Vout OV Fault").getProperty());

        voutFaultDisplayConnection.bindToFaultData(faultDisplayData);

        List<Property<Boolean>> warningDisplayData= new ArrayList<>();
        warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Vout UV Warning").getProperty());
        warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Vout OV Warning").getProperty());
        warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Vout Max Warning").getProperty());

        voutFaultDisplayConnection.bindToWarningData(warningDisplayData);

        // The getter's register is added to polling only after both lists are bound, under the
        // same name that disconnectVoutFaultDisplay and disconnect remove.
        addRegister(regName, pGetter.getRegister());

    }

    /**
     * Does nothing when no VOUT fault widget was supplied, because the connection field then stays
     * null.
     */
    public void disconnectVoutFaultDisplay(){
        if(voutFaultDisplayConnection != null){
            voutFaultDisplayConnection.dispose();
            removeRegister("STATUS_VOUT");
        }

    }



    /**
     * Reads the phase count from the reference phase's register and shows it in decimal on the
     * status label, when that label exists.
     */
    public void connectNPhaseLabel(Rail rail) {
        Phase phase = rail.getReferencePhase();

        // The register is looked up by the enum's command name but polled by the literal "NPHASE";
        // both must name the same register for the label to update.
        String regName = FilterType.NPHASE.commandName;
        Register<?> nPhaseRegister = phase.getRegister(regName);

        if(widgets.getNPhaseStatusLabel() != null){
            Label nPhaseField = widgets.getNPhaseStatusLabel();
            Parameter<?> parameter1 = nPhaseRegister.getParameter("Phase Count");
            TargetConnector.connectLabel(parameter1, "", nPhaseField, TargetConnector.RadixDisplay.Decimal);
        }

        addRegister(regName, phase.getRegister("NPHASE"));

    }

    /**
     * Detaches the label and takes NPHASE off polling directly through the phase rather than
     * through removeRegister.
     */
    protected void disconnectNPhaseLabel() {
        Phase phase = rail.get().getReferencePhase();

        Register<?> nPhaseRegister = phase.getRegister("NPHASE");
        Label nPhaseField = widgets.getNPhaseStatusLabel();
        if (nPhaseField != null) {
            Parameter<?> parameter1 = nPhaseRegister.getParameter("Phase Count");
            TargetConnector.disconnectLabel(parameter1, nPhaseField);
        }
        ApplicationManager.getInstance().getPollingService().removeRegister(phase.getRegister("NPHASE"));
    }

    /**
     * Same pattern as connectNPhaseLabel: show the CPU_POWER_STATE parameter on its label if
     * present and put the register on polling.
     */
    public void connectCpuPowerState( Rail rail){

        Phase phase = rail.getReferencePhase();

        String regName = FilterType.CPU_POWER_STATE.commandName;
        Register<?> cpuPowerRegister = phase.getRegister(regName);
        if(widgets.getCpuPowerStateLabel() != null){
            Label cpuPowerField = widgets.getCpuPowerStateLabel();
             Parameter<?> parameter1 = cpuPowerRegister.getParameter("CPU_POWER_STATE");
            TargetConnector.connectLabel(parameter1, "" , cpuPowerField, null);
        }

        addRegister(regName, phase.getRegister("CPU_POWER_STATE"));
    }

    /**
     * Reverses connectCpuPowerState, fetching the register again from the current rail's reference
     * phase.
     */
    protected void disconnectCpuPowerState() {
        Phase phase = rail.get().getReferencePhase();

        Register<?> cpuPowerRegister = phase.getRegister("CPU_POWER_STATE");
        Label cpuPowerField = widgets.getCpuPowerStateLabel();
        if (cpuPowerField != null) {
            Parameter<?> parameter1 = cpuPowerRegister.getParameter("CPU_POWER_STATE");
            TargetConnector.disconnectLabel(parameter1, cpuPowerField);
        }
        ApplicationManager.getInstance().getPollingService().removeRegister(phase.getRegister("CPU_POWER_STATE"));
    }


    /**
     * Only fault flags are bound for output current (overcurrent and overcurrent low-voltage
     * shutdown); no warning list is given to this display.
     */
    @Override
    public void connectIoutFaultDisplay(FaultDisplayConnection ioutFaultDisplayConnection, Rail rail) {
        ParameterGetter pGetter = ParameterGetter.create();
        pGetter.phase(rail.getReferencePhase());
        pGetter.registerName("STATUS_IOUT");

        List<Property<Boolean>> faultDisplayData= new ArrayList<>();
        faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Iout OC Fault").getProperty());
        faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Iout OC LV Shutdown Fault").getProperty());
        ioutFaultDisplayConnection.bindToFaultData(faultDisplayData);

        addRegister("STATUS_IOUT", pGetter.getRegister());

    }

    public void disconnectIoutFaultDisplay(){
        if(ioutFaultDisplayConnection != null){
            ioutFaultDisplayConnection.dispose();
            removeRegister("STATUS_IOUT");
        }
    }

    /**
     * Input voltage is represented by one summary bit of STATUS_WORD, so any input fault or
     * warning lights this display as a fault.
     */
    @Override
    public void connectVinFaultDisplay(FaultDisplayConnection vinFaultDisplayConnection, Rail rail) {
        ParameterGetter pGetter = ParameterGetter.create();
        pGetter.phase(rail.getReferencePhase());
        pGetter.registerName("STATUS_WORD");

        List<Property<Boolean>> faultDisplayData= new ArrayList<>();
        faultDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("INPUT fault or warning").getProperty());
        vinFaultDisplayConnection.bindToFaultData(faultDisplayData);

        addRegister("STATUS_WORD", pGetter.getRegister());

    }

    public void disconnectVinFaultDisplay() {
        if (vinFaultDisplayConnection != null) {
            vinFaultDisplayConnection.dispose();
            removeRegister("STATUS_WORD");
        }
    }

    /**
     * Only a warning list is bound here, holding the single input overcurrent warning from
     * STATUS_INPUT.
     */
    @Override
    public void connectIinFaultDisplay(FaultDisplayConnection iinFaultDisplayConnection, Rail rail) {
        ParameterGetter pGetter = ParameterGetter.create();
        pGetter.phase(rail.getReferencePhase());
        pGetter.registerName("STATUS_INPUT");

        List<Property<Boolean>> warningDisplayData= new ArrayList<>();
        warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Iin OC Warning").getProperty());

        iinFaultDisplayConnection.bindToWarningData(warningDisplayData);

        addRegister("STATUS_INPUT", pGetter.getRegister());

    }

    public void disconnectIinFaultDisplay() {
        if (iinFaultDisplayConnection != null) {
            iinFaultDisplayConnection.dispose();
            removeRegister("STATUS_INPUT");
        }
    }

    /**
     * Unlike connectTemperatureFaultDisplay, this reads only the reference phase and binds only
     * the over-temperature warning.
     */
    public void connectTempFaultDisplay(FaultDisplayConnection tempFaultDisplayConnection, Rail rail){
        ParameterGetter pGetter = ParameterGetter.create();
        pGetter.phase(rail.getReferencePhase());
        pGetter.registerName("STATUS_TEMPERATURE");

        List<Property<Boolean>> warningDisplayData= new ArrayList<>();
        warningDisplayData.add( (SimpleBooleanProperty) pGetter.parameterName("Overtemperature Warning").getProperty());

        tempFaultDisplayConnection.bindToWarningData(warningDisplayData);

        addRegister("STATUS_TEMPERATURE", pGetter.getRegister());

    }



    /**
     * The connection to dispose is passed in instead of read from a field, and the
     * STATUS_TEMPERATURE polling entry is removed with it.
     */
    public void disconnectTempFaultDisplay(FaultDisplayConnection tempFaultDisplayConnection) {
        if (tempFaultDisplayConnection != null) {
            tempFaultDisplayConnection.dispose();
            removeRegister("STATUS_TEMPERATURE");
        }
    }

    /**
     * Wires READ_VOUT as the value and ties the six VOUT limit properties to the display; three
     * listeners keep those limits in step with the VID setpoint and the UVP and OVP settings.
     */
    @Override
    public void connectVoutRangeDisplay(RangeDisplayConnection voutRangeDisplayConnection, Rail rail) {

        // The register and parameter names are set by chaining, and the phase is set afterwards,
        // before the getter is handed to the display.
        final ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VOUT").parameterName("READ_VOUT");
        pGetter.phase(rail.getReferencePhase());


        ParameterGetter vGetter = ParameterGetter.create().registerName("SET_VID").parameterName("SET_VID");
        vGetter.phase(rail.getReferencePhase());
        ParameterGetter uvpGetter = ParameterGetter.create().registerName("SET_OUVP_DLY_ACTION").parameterName("UVP protection level");
        uvpGetter.phase(rail.getReferencePhase());
        ParameterGetter ovpGetter = ParameterGetter.create().registerName("SET_OV_VRAMP").parameterName("OVP above VID");
        ovpGetter.phase(rail.getReferencePhase());

        ParameterGetter voutMaxGetter = ParameterGetter.create().registerName("VOUT_MAX").parameterName("VOUT_MAX");
        voutMaxGetter.phase(rail.getReferencePhase());

        // The casts fix the expected property types: the UVP and OVP settings are strings and
        // SET_VID is a double; any other type throws ClassCastException.
        uvpProperty = (SimpleStringProperty) uvpGetter.getProperty();
        ovpProperty = (SimpleStringProperty) ovpGetter.getProperty();
        voutProperty = (SimpleDoubleProperty) vGetter.getProperty();

        // Initialize these
        setVoutDependencies(uvpProperty, ovpProperty, voutProperty); // update the various vout-based limits.


        // When something changes, we will need to update the vout fault and warning limits.
        uvpChangeListener = new ChangeListener<String>() {
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                setVoutDependencies(uvpProperty, ovpProperty, voutProperty); // update the various vout-based limits.
            }
        };
        uvpProperty.addListener(uvpChangeListener);


        ovpChangeListener = new ChangeListener<String>() {
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                setVoutDependencies(uvpProperty, ovpProperty, voutProperty); // update the various vout-based limits.
            }
        };
        ovpProperty.addListener(ovpChangeListener);

        voutChangeListener = new ChangeListener<Number>() {
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                setVoutDependencies(uvpProperty, ovpProperty, voutProperty); // update the various vout-based limits.
            }
        };
        voutProperty.addListener(voutChangeListener);




        // The display receives the getter itself, not a property, for the live READ_VOUT value.
        voutRangeDisplayConnection.setValue(pGetter);

        voutRangeDisplayConnection.setMinCommand(voutMin);
        voutRangeDisplayConnection.setUnderFaultCommand(voutUvFaultLimit);
        voutRangeDisplayConnection.setUnderMarginCommand(voutUvWarningLimit);
        voutRangeDisplayConnection.setOverMarginCommand(voutOvWarningLimit);
        voutRangeDisplayConnection.setOverFaultCommand(voutOvFaultLimit);
        voutRangeDisplayConnection.setMaxCommand(voutMax);
    }

    /**
     * Computes the VOUT limits around the VID setpoint: UV fault = vout - uvp, UV warning 0.07
     * above it, OV warning 0.1 below OV fault, OV fault = vout + ovp. Example: vout 1.0, UVP
     * "300", OVP "400" gives 0.7, 0.77, 1.3, 1.4.
     */
    private void setVoutDependencies(SimpleStringProperty uvpProperty, SimpleStringProperty ovpProperty, SimpleDoubleProperty voutProperty){
        try {
            // Every non-digit character, including a decimal point or sign, is removed, so "0.3"
            // becomes "03" and is read as 3 thousandths (0.003).
            String uvpString = uvpProperty.get().replaceAll("\\D", "");
            int uvpInt = Integer.parseInt(uvpString);
            // The digits are taken as thousandths: 300 becomes 0.300 and 25 becomes 0.025.
            double uvpValue = 0.001 * uvpInt;

            String ovpString = ovpProperty.get().replaceAll("\\D", "");
            int ovpInt = Integer.parseInt(ovpString);
            double ovpValue = 0.001 * ovpInt;

            // Each listener recomputes all limits from the current value of all three properties,
            // so it does not matter which of them changed.
            Double vout = voutProperty.get();

            // The meter scale is fixed from 0.0 to 3.5 whatever the setpoint.
            voutMin.set(0.0);
            voutUvFaultLimit.set(vout - uvpValue);
            voutUvWarningLimit.set(vout - uvpValue + 0.07);
            voutOvWarningLimit.set(vout + ovpValue - 0.1);
            voutOvFaultLimit.set(vout + ovpValue);
            voutMax.set(3.5);


        } catch (Throwable e){
            StatusReporter.report(e);
        }

    }

    /**
     * Listeners are removed from the same three properties they were added to, before the display
     * is disposed, and every field is cleared so a second call does nothing.
     */
    public void disconnectVoutRangeDisplay() {
        if (voutRangeDisplayConnection != null) {
            uvpProperty.removeListener(uvpChangeListener);
            ovpProperty.removeListener(ovpChangeListener);
            voutProperty.removeListener(voutChangeListener);
            voutRangeDisplayConnection.dispose();
            uvpChangeListener = null;
            ovpChangeListener = null;
            voutChangeListener = null;
            voutRangeDisplayConnection = null;
        }
    }

    /**
     * Output-current limits follow IMAX through JavaFX bindings, so they update by themselves
     * whenever the IMAX property changes.
     */
    @Override
    public void connectIoutRangeDisplay(RangeDisplayConnection ioutRangeDisplayConnection, Rail rail) {

        final ParameterGetter pGetter = ParameterGetter.create().registerName("READ_IOUT").parameterName("READ_IOUT");
        pGetter.phase(rail.getReferencePhase());

        ParameterGetter iMaxGetter = ParameterGetter.create().registerName("IMAX").parameterName("IMAX");
        iMaxGetter.phase(rail.getReferencePhase());

        ioutRangeDisplayConnection.setValue(pGetter);

        ioutRangeDisplayConnection.setUnderFaultCommand(ioutUcFaultLimit);
        ioutRangeDisplayConnection.setUnderMarginCommand(ioutUcWarningLimit);
        ioutRangeDisplayConnection.setMinCommand(ioutMin);
        // Example: IMAX 100 gives an over margin of 80, an over fault of 100 and a scale max of
        // 120.
        ioutRangeDisplayConnection.setOverMarginCommand(((DoubleExpression) iMaxGetter.getProperty()).multiply(.8));
        ioutRangeDisplayConnection.setOverFaultCommand(((DoubleExpression) iMaxGetter.getProperty()).multiply(1.0));
        ioutRangeDisplayConnection.setMaxCommand(((DoubleExpression) iMaxGetter.getProperty()).multiply(1.2));

    }

    public void disconnectIoutRangeDisplay() {
        if (ioutRangeDisplayConnection != null) {
            ioutRangeDisplayConnection.dispose();
            ioutRangeDisplayConnection = null;
        }
    }

    /**
     * The input-voltage meter takes its live value from READ_VIN and uses the fixed limit fields
     * as they are.
     */
    @Override
    public void connectVinRangeDisplay(RangeDisplayConnection vinRangeDisplayConnection, Rail rail) {

        ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VIN").parameterName("READ_VIN");
        pGetter.phase(rail.getReferencePhase());

        vinRangeDisplayConnection.setValue(pGetter);

        vinRangeDisplayConnection.setMinCommand(vinMin);
        vinRangeDisplayConnection.setUnderFaultCommand(vinUvFaultLimit);
        vinRangeDisplayConnection.setUnderMarginCommand(vinUvWarningLimit);
        vinRangeDisplayConnection.setOverMarginCommand(vinOvWarningLimit);
        vinRangeDisplayConnection.setOverFaultCommand(vinOvFaultLimit);
        vinRangeDisplayConnection.setMaxCommand(vinMax);
    }

    public void disconnectVinRangeDisplay() {
        if (vinRangeDisplayConnection != null) {
            vinRangeDisplayConnection.dispose();
            vinRangeDisplayConnection = null;
        }
    }

    /**
     * Reads the "IIn Max" string and sets the over-warning and over-fault limits to it, with the
     * scale max 1.2 times higher; a listener repeats this whenever the string changes.
     */
    @Override
    public void connectIinRangeDisplay(RangeDisplayConnection iinRangeDisplayConnection, Rail rail) {
        ParameterGetter ioutMaxGetter = ParameterGetter.create().registerName("TMAX_IINMAX").parameterName("IIn Max");
        ioutMaxGetter.phase(rail.getReferencePhase());

        // The cast requires this parameter to be a string property; the limits below are parsed
        // from that string.
        iinSimpleProperty = (SimpleStringProperty) ioutMaxGetter.getProperty();


        // Unlike setVoutDependencies, the text is parsed as is and nothing catches failure, so a
        // non-integer such as "25A" throws NumberFormatException out of this method. Example: "25"
        // gives warning 25, fault 25 and max 30.0.
        int value = Integer.parseInt(iinSimpleProperty.get());
        iinOvWarningLimit.set(value);
        iinOvFaultLimit.set(value);
        iinMax.set(value * 1.2);

        // Kept in a field so disconnectIinRangeDisplay can remove this exact listener from
        // iinSimpleProperty.
        simplePropertyChangeListener = new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                int value = Integer.parseInt(newValue);
                iinOvWarningLimit.set(value);
                iinOvFaultLimit.set(value);
                iinMax.set(value * 1.2);
            }
        };
        iinSimpleProperty.addListener(simplePropertyChangeListener);


        final ParameterGetter pGetter = ParameterGetter.create().registerName("READ_IIN").parameterName("READ_IIN");
        pGetter.phase(rail.getReferencePhase());

        // The support flag is set on the widget's own display, read again from widgets, not on the
        // connection passed in.
        RangeDisplay rangeDisplay = widgets.getIInRangeDisplay();
        final SimpleBooleanProperty isSupported = rangeDisplay.isSupportedProperty();
        isSupported.set(true);

        iinRangeDisplayConnection.setValue(pGetter);

        iinRangeDisplayConnection.setMinCommand(iinMin);
        iinRangeDisplayConnection.setUnderFaultCommand(iinUvFaultLimit);
        iinRangeDisplayConnection.setUnderMarginCommand(iinUvWarningLimit);
        iinRangeDisplayConnection.setOverMarginCommand(iinOvWarningLimit);
        iinRangeDisplayConnection.setOverFaultCommand(iinOvFaultLimit);
        iinRangeDisplayConnection.setMaxCommand(iinMax);
    }

    /**
     * Removes the "IIn Max" listener first so no limit update can arrive while the display is
     * being disposed.
     */
    public void disconnectIinRangeDisplay() {
        if (iinRangeDisplayConnection != null) {
            iinSimpleProperty.removeListener(simplePropertyChangeListener);
            simplePropertyChangeListener = null;
            iinRangeDisplayConnection.dispose();
            iinRangeDisplayConnection = null;
        }
    }

    /**
     * The live value comes from READ_PIN; all six limits are the fixed input-power constants.
     */
    public void connectPinRangeDisplay(RangeDisplayConnection pinRangeDisplayConnection, Rail rail){
        final ParameterGetter pGetter = ParameterGetter.create().registerName("READ_PIN").parameterName("READ_PIN");
        pGetter.phase(rail.getReferencePhase());

        pinRangeDisplayConnection.setValue(pGetter);

        pinRangeDisplayConnection.setMinCommand(pinMin);
        pinRangeDisplayConnection.setUnderFaultCommand(pinUpFaultLimit);
        pinRangeDisplayConnection.setUnderMarginCommand(pinUpWarningLimit);
        pinRangeDisplayConnection.setOverMarginCommand(pinOpWarningLimit);
        pinRangeDisplayConnection.setOverFaultCommand(pinOpFaultLimit);
        pinRangeDisplayConnection.setMaxCommand(pinMax);
    }

    public void disconnectPinRangeDisplay(){
        if(pinRangeDisplayConnection != null){
            pinRangeDisplayConnection.dispose();
            pinRangeDisplayConnection = null;
        }
    }

    /**
     * Builds the over limits as bindings of IMAX times VOUT_MAX, so they follow either register
     * when its value changes.
     */
    public void connectPoutRangeDisplay(RangeDisplayConnection poutRangeDisplayConnection, Rail rail){
        final ParameterGetter pGetter = ParameterGetter.create().registerName("READ_POUT").parameterName("READ_POUT");
        pGetter.phase(rail.getReferencePhase());

        ParameterGetter iMaxGetter = ParameterGetter.create().registerName("IMAX").parameterName("IMAX");
        iMaxGetter.phase(rail.getReferencePhase());
        // IMAX only needs to be a DoubleExpression, while VOUT_MAX must be a SimpleDoubleProperty;
        // another type throws ClassCastException.
        DoubleExpression iMax = (DoubleExpression) iMaxGetter.getProperty();

        ParameterGetter vMaxGetter = ParameterGetter.create().registerName("VOUT_MAX").parameterName("VOUT_MAX");
        vMaxGetter.phase(rail.getReferencePhase());

        SimpleDoubleProperty vMax = (SimpleDoubleProperty) vMaxGetter.getProperty();

        // Over limits are 0.8, 1.0 and 1.2 times IMAX * VOUT_MAX.


        poutRangeDisplayConnection.setValue(pGetter);

        poutRangeDisplayConnection.setMinCommand(poutMin);
        poutRangeDisplayConnection.setUnderFaultCommand(poutUpFaultLimit);
        poutRangeDisplayConnection.setUnderMarginCommand(poutUpWarningLimit);

        // Example: IMAX 100 and VOUT_MAX 1.5 give 120 for the over margin, 150 for the over fault
        // and 180 for the scale max.
        poutRangeDisplayConnection.setOverMarginCommand(new SimpleDoubleProperty(0.8).multiply(iMax).multiply(vMax));
        poutRangeDisplayConnection.setOverFaultCommand(new SimpleDoubleProperty(1.0).multiply(iMax).multiply(vMax));
        poutRangeDisplayConnection.setMaxCommand(new SimpleDoubleProperty(1.2).multiply(iMax).multiply(vMax));

    }

    public void disconnectPoutRangeDisplay(){
        if (poutRangeDisplayConnection != null) {
            poutRangeDisplayConnection.dispose();
            poutRangeDisplayConnection = null;
        }
    }

    /**
     * Serves both temperature meters: which register is read depends on which connection object is
     * passed in.
     */
    public void connectTempRangeDisplay(RangeDisplayConnection tempRangeDisplayConnection, Rail rail){
        // The choice is by object identity: the external connection reads READ_TEMPERATURE_2 and
        // any other connection reads READ_TEMPERATURE_1.
        String tempRegName = (tempRangeDisplayConnection == extTemperatureConnection) ? "READ_TEMPERATURE_2" : "READ_TEMPERATURE_1";
        final ParameterGetter pGetter = ParameterGetter.create().registerName(tempRegName).parameterName(tempRegName);
        pGetter.phase(rail.getReferencePhase());

        ParameterGetter tMaxGetter = ParameterGetter.create().registerName("TMAX_IINMAX").parameterName("Tmax");
        tMaxGetter.phase(rail.getReferencePhase());

        SimpleStringProperty simpleProperty = (SimpleStringProperty) tMaxGetter.getProperty();

        // Non-digit characters are stripped as in setVoutDependencies; a Tmax with no digits
        // throws NumberFormatException out of this method.
        String valueString = simpleProperty.get().replaceAll("\\D", "");
        int value = Integer.parseInt(valueString);
        // Over-warning is 20 below Tmax, over-fault equals Tmax, and the scale max is 1.2 times
        // Tmax; Tmax 100 gives 80, 100 and 120.0.
        tempOtWarningLimit.set(value - 20);
        tempOtFaultLimit.set(value);
        tempMax.set(value * 1.2);

        // When Tmax changes, we will need to update the over-temperature limits.
        ChangeListener<String> changeListener = new ChangeListener<String>() {
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                String valueString = newValue.replaceAll("\\D", "");
                int value = Integer.parseInt(valueString);
                tempOtWarningLimit.set(value - 20);
                tempOtFaultLimit.set(value);
                tempMax.set(value * 1.2);
            }
        };
        // Both temperature meters write the same shared limit properties, so either listener
        // updates the limits of both displays.
        simpleProperty.addListener(changeListener);
        // Listeners are recorded by property so disconnectTempRangeDisplay can remove them. A
        // second put for the same property replaces the recorded listener, which is removed.
        ChangeListener<String> previousListener = tempPropertyListenerMap.put(simpleProperty, changeListener);
        if (previousListener != null) {
            simpleProperty.removeListener(previousListener);
        }

        tempRangeDisplayConnection.setValue(pGetter);

        tempRangeDisplayConnection.setMinCommand(tempMin);
        tempRangeDisplayConnection.setUnderFaultCommand(tempUtFaultLimit);
        tempRangeDisplayConnection.setUnderMarginCommand(tempUtWarningLimit);
        tempRangeDisplayConnection.setOverMarginCommand(tempOtWarningLimit);
        tempRangeDisplayConnection.setOverFaultCommand(tempOtFaultLimit);
        tempRangeDisplayConnection.setMaxCommand(tempMax);
    }

    /**
     * Removes every recorded Tmax listener, then disposes both temperature connections and clears
     * the fields so repeated calls skip them.
     */
    public void disconnectTempRangeDisplay(){
        for(SimpleStringProperty property : tempPropertyListenerMap.keySet()){
            property.removeListener(tempPropertyListenerMap.get(property));
        }
        tempPropertyListenerMap.clear();

        if(intTemperatureConnection != null){
            intTemperatureConnection.dispose();
            intTemperatureConnection = null;
        }
        if(extTemperatureConnection != null){
            extTemperatureConnection.dispose();
            extTemperatureConnection = null;
        }


    }

    /**
     * Does nothing: a VMON fault display passed in is left unbound.
     */
    @Override
    public void connectVmonFaultDisplay(FaultDisplayConnection vmonFaultDisplayConnection, Rail rail) {

    }

    /**
     * Does nothing: a VMON range display passed in is left unbound.
     */
    @Override
    public void connectVmonRangeDisplay(RangeDisplayConnection vmonRangeDisplayConnection, Rail rail) {

    }

    /**
     * The phase argument is not read; every meter is wired from the stored rail's reference phase
     * through initMeters.
     */
    @Override
    public void connect(Phase phase) {
        bConnected = true;
        initMeters();
        final Label channelTitle = widgets.getChannelTitle();
        if (channelTitle != null) {
            channelTitle.textProperty().bind(rail.get().nameProperty());
        }
    }

    /**
     * Undoes construction and connect in order: title binding, enable button, unit-enable
     * listener, the two labels, then each meter with its polling register.
     */
    @Override
    public void disconnect() {
        if (!bConnected) {
            return;
        }
        bConnected = false;

        final Label title = widgets.getChannelTitle();
        if (title != null) {
            title.textProperty().unbind();
        }

        if (enableButtonConnector != null) {
            enableButtonConnector.disconnect();
        }

        // The listener removed must be the same instance the constructor added, which is why it is
        // kept in a field.
        unitEnableParameter.valueProperty().removeListener(unitEnableChangeListener);

        disconnectNPhaseLabel();
        disconnectCpuPowerState();

        // Gated on the widget, matching the constructor's test, so the connection field is
        // non-null here on the first disconnect; it is set to null and its STATUS_VOUT entry is
        // removed.
        if (widgets.getVOutFaultDisplay() != null) {
            voutFaultDisplayConnection.dispose();
            voutFaultDisplayConnection = null;
            removeRegister("STATUS_VOUT");
        }
        disconnectVoutRangeDisplay();

        if (widgets.getIOutFaultDisplay() != null) {
            ioutFaultDisplayConnection.dispose();
            ioutFaultDisplayConnection = null;
            removeRegister("STATUS_IOUT");
        }
        disconnectIoutRangeDisplay();

        if (widgets.getVInFaultDisplay() != null) {
            vinFaultDisplayConnection.dispose();
            vinFaultDisplayConnection = null;
            removeRegister("STATUS_WORD");
        }
        disconnectVinRangeDisplay();

        if (widgets.getIInFaultDisplay() != null) {
            iinFaultDisplayConnection.dispose();
            iinFaultDisplayConnection = null;
            removeRegister("STATUS_INPUT");
        }
        disconnectIinRangeDisplay();

        // This connection is disposed but its field is kept, and no polling register is removed
        // for it here.
        if (temperatureStatusConnection != null) {
            temperatureStatusConnection.dispose();
        }
        disconnectPinRangeDisplay();
        disconnectPoutRangeDisplay();
        // Comes last and clears both temperature connections along with all Tmax listeners
        // recorded in tempPropertyListenerMap.
        disconnectTempRangeDisplay();


    }

    /**
     * True from construction, since the constructor connects through init, until the first
     * disconnect.
     */
    @Override
    public boolean isConnected() {
        return bConnected;
    }
}
