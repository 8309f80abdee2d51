/*
 * Binds the widgets of one rail's monitor panel to values read from the rail's reference phase.
 * The constructor wraps each widget the panel supplies in a fault or range display connection. It
 * then runs init, which calls connect; connect wires every present connection through initMeters
 * and sets up the enable controls, the output power label and the temperature gauge. Fault
 * displays hand their status registers to the application's polling service through addRegister,
 * which records them by name so removeRegister can withdraw them. disconnect, guarded by
 * bConnected, unbinds the widgets and calls each disconnect method, and each of those nulls its
 * field so a repeated call does nothing.
 */
package display.monitorView;

import app.ApplicationManager;

import connect.ParameterGetter;
import connect.TargetConnector;

import control.EnableButton;
import control.EnableButtonConnector;
import control.EnableStatusBox;
import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplay;
import control.meter.RangeDisplayConnection;

import event.PhaseDisplayEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.When;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.Label;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/**
 * Implements the per-measurement connect methods of RailMonitorConnection and the connect,
 * disconnect and isConnected lifecycle of Connection. The Vin, Iin and Vmon methods have empty
 * bodies, so widgets of those kinds receive no data from this class.
 */
public class DpmRailMonitorConnection implements RailMonitorConnection, Connection {
	
	/**
	 * Set true by connect and false by disconnect, so the body of disconnect runs at most once per
	 * connect.
	 */
	private boolean bConnected = false;
	/**
	 * Maps a status register name to the register given to the polling service. A second add under
	 * the same name replaces the map entry, so removeRegister withdraws only the latest register
	 * for that name.
	 */
	private HashMap<String, Register<?>> registerMap = new HashMap<String, Register<?>>();

	/**
	 * Only get and getValue are used on this property; nothing here replaces the rail after
	 * construction.
	 */
	private final SimpleObjectProperty<Rail> rail;
	private final Widgets widgets;
	private EventHandler<PhaseDisplayEvent> phaseDisplayHandler;
	private EnableButtonConnector enableButtonConnector;
	private FaultDisplayConnection voutFaultDisplayConnection;
	private RangeDisplayConnection voutRangeDisplayConnection;
	private RangeDisplayConnection vshuntRangeDisplayConnection;
	private FaultDisplayConnection ioutFaultDisplayConnection;
	private RangeDisplayConnection ioutRangeDisplayConnection;
	private RangeDisplayConnection poutRangeDisplayConnection;
	private RangeDisplayConnection vauxRangeDisplayConnection;
	private RangeDisplayConnection vauxshuntRangeDisplayConnection;
	private FaultDisplayConnection temperatureStatusConnection;
	private RangeDisplayConnection intTemperatureConnection;
	/**
	 * Set by connectVoutRangeDisplay, and disposed and set back to null by
	 * disconnectVoutRangeDisplay.
	 */
	DoubleBinding voutUvFault;
	DoubleBinding voutOvFault;

    /**
     * A connection field is created only when the matching widget getter returns non-null. Every
     * later connect and disconnect step checks its field for null first, so a panel may leave out
     * any gauge.
     */
    public DpmRailMonitorConnection(Rail rail, Widgets widgets) {
		this.rail = new SimpleObjectProperty<Rail>(rail);
		this.widgets = widgets;
        
        if (widgets.getVOutFaultDisplay() != null)
        	voutFaultDisplayConnection = new FaultDisplayConnection(widgets.getVOutFaultDisplay());
        if (widgets.getVOutRangeDisplay() != null)
        	voutRangeDisplayConnection = new RangeDisplayConnection(widgets.getVOutRangeDisplay());
        if (widgets.getVShuntRangeDisplay() != null)
        	vshuntRangeDisplayConnection = new RangeDisplayConnection(widgets.getVShuntRangeDisplay());
        if (widgets.getIOutFaultDisplay() != null)
        	ioutFaultDisplayConnection = new FaultDisplayConnection(widgets.getIOutFaultDisplay());
        if (widgets.getIOutRangeDisplay() != null)
        	ioutRangeDisplayConnection = new RangeDisplayConnection(widgets.getIOutRangeDisplay());
        if (widgets.getPOutRangeDisplay() != null)
        	poutRangeDisplayConnection = new RangeDisplayConnection(widgets.getPOutRangeDisplay());
        if (widgets.getVAuxRangeDisplay() != null)
        	vauxRangeDisplayConnection = new RangeDisplayConnection(widgets.getVAuxRangeDisplay());
        if (widgets.getVAuxShuntRangeDisplay() != null)
        	vauxshuntRangeDisplayConnection = new RangeDisplayConnection(widgets.getVAuxShuntRangeDisplay());
        if (widgets.getTemperatureFaultDisplay() != null)
        	temperatureStatusConnection = new FaultDisplayConnection(widgets.getTemperatureFaultDisplay());
        if(widgets.getInternalTemperatureRangeDisplay() != null)
        	intTemperatureConnection = new RangeDisplayConnection(widgets.getInternalTemperatureRangeDisplay());
	
        // Must run after the connection fields are assigned, because connect reads them through
        // initMeters.
        init();
    }

	/**
	 * Binds the title to the rail name, then connects to the rail's reference phase. connect binds
	 * the same title again; a second bind on a JavaFX property replaces the first binding.
	 */
	private void init() {
		if (widgets.getChannelTitle() != null)
        widgets.getChannelTitle().textProperty().bind(rail.get().nameProperty());
        connect(rail.getValue().getReferencePhase());
	}

	/**
	 * Wires each non-null connection to the rail, always reading from the reference phase of
	 * rail.get(). When the reference phase has a READ_TEMPERATURE_1 register, the temperature
	 * range display is wired a second time and marked as supported.
	 */
	private void initMeters() {
		if (voutFaultDisplayConnection != null)
        	connectVoutFaultDisplay(voutFaultDisplayConnection, rail.get());
        
        if (voutRangeDisplayConnection != null)
        	connectVoutRangeDisplay(voutRangeDisplayConnection, rail.get());
        
        if (vshuntRangeDisplayConnection != null)
        	connectVshuntRangeDisplay(vshuntRangeDisplayConnection, rail.get());

        if (ioutFaultDisplayConnection != null)
        	connectIoutFaultDisplay(ioutFaultDisplayConnection, rail.get());

        if (ioutRangeDisplayConnection != null)
        	connectIoutRangeDisplay(ioutRangeDisplayConnection, rail.get());
        
        if (poutRangeDisplayConnection != null)
        	connectPoutRangeDisplay(poutRangeDisplayConnection, rail.get());
        
        if (vauxRangeDisplayConnection != null)
        	connectVauxRangeDisplay(vauxRangeDisplayConnection, rail.get());
        
        if (vauxshuntRangeDisplayConnection != null)
        	connectVauxshuntRangeDisplay(vauxshuntRangeDisplayConnection, rail.get());
        
        if (temperatureStatusConnection != null)
        	connectTempFaultDisplay(temperatureStatusConnection, rail.get());
        
        if (intTemperatureConnection != null)  
        	connectTempRangeDisplay(intTemperatureConnection, rail.get());
        
        // The supported flag is set only when both the register and the temperature widget exist.
        // Without the register, the display is still wired but the flag is left untouched.
        if(rail.get().getReferencePhase().getRegister("READ_TEMPERATURE_1") != null) {
        	if (intTemperatureConnection != null) {
        		connectTempRangeDisplay(intTemperatureConnection, rail.get());
        		RangeDisplay rangeDisplay = widgets.getInternalTemperatureRangeDisplay();
        		rangeDisplay.isSupportedProperty().set(true);
        	}
        }
	}
	
	/**
	 * Empty implementations; input-side widgets passed here stay unbound.
	 */
	@Override
	public void connectVinFaultDisplay(FaultDisplayConnection vinFaultDisplayConnection, Rail rail) {
	}

	@Override
	public void connectIinFaultDisplay(FaultDisplayConnection iinFaultDisplayConnection, Rail rail) {
	}

	@Override
	public void connectVmonFaultDisplay(FaultDisplayConnection vmonFaultDisplayConnection, Rail rail) {
	}

	@Override
	public void connectVoutFaultDisplay(FaultDisplayConnection voutFaultDisplayConnection, Rail rail) {
		// One getter is reused: phase and register stay fixed while parameterName selects each bit
		// of STATUS_VOUT in turn.
		ParameterGetter pGetter = ParameterGetter.create().phase(rail.getReferencePhase()).registerName("STATUS_VOUT");
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		// The casts require the getter to return SimpleBooleanProperty instances; any other
		// property type throws ClassCastException here.
		faultDisplayData.add(((SimpleBooleanProperty)pGetter.parameterName("Vout UV Warning").getProperty()));
		faultDisplayData.add(((SimpleBooleanProperty)pGetter.parameterName("Vout OV Warning").getProperty()));
		
		voutFaultDisplayConnection.bindToFaultData(faultDisplayData);
		// Registering with the polling service is what keeps STATUS_VOUT read from the target, so
		// the bound warning properties can change.
		addRegister("STATUS_VOUT", pGetter.getRegister());
	}

	/**
	 * Disposes the connection, stops polling STATUS_VOUT and nulls the field, so a second call
	 * does nothing.
	 */
	public void disconnectVoutFaultDisplay() {
		if (voutFaultDisplayConnection != null) {
			voutFaultDisplayConnection.dispose();			
			removeRegister("STATUS_VOUT");
			voutFaultDisplayConnection = null;
		}
	}
	
	@Override
	public void connectVinRangeDisplay(RangeDisplayConnection vinRangeDisplayConnection, Rail rail) {		
	}

	@Override
	public void connectIinRangeDisplay(RangeDisplayConnection iinRangeDisplayConnection, Rail rail) {		
	}

	@Override
	public void connectVmonRangeDisplay(RangeDisplayConnection vmonRangeDisplayConnection, Rail rail) {		
	}

	@Override
	public void connectIoutFaultDisplay(FaultDisplayConnection ioutFaultDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().phase(rail.getReferencePhase()).registerName("STATUS_IOUT");

		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		faultDisplayData.add(((SimpleBooleanProperty)pGetter.parameterName("Iout OC Warning").getProperty()));

		ioutFaultDisplayConnection.bindToFaultData(faultDisplayData);
		addRegister("STATUS_IOUT", pGetter.getRegister());		
	}
	
	public void disconnectIoutFaultDisplay() {
		if (ioutFaultDisplayConnection != null) {
			ioutFaultDisplayConnection.dispose();			
			removeRegister("STATUS_IOUT");
			ioutFaultDisplayConnection = null;
		}
	}
	
	/**
	 * Unlike the other fault connect methods, this one checks its own argument for null.
	 */
	public void connectTempFaultDisplay(FaultDisplayConnection tempFaultDisplayConnection, Rail rail) {
		if(tempFaultDisplayConnection == null)
			return;
		ParameterGetter pGetter = ParameterGetter.create().phase(rail.getReferencePhase()).registerName("STATUS_TEMPERATURE");

		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		faultDisplayData.add(((SimpleBooleanProperty)pGetter.parameterName("Overtemperature Warning").getProperty()));

		tempFaultDisplayConnection.bindToFaultData(faultDisplayData);
		addRegister("STATUS_TEMPERATURE", pGetter.getRegister());
	}
	
	public void disconnectTempFaultDisplay() {
		if (temperatureStatusConnection != null) {
			temperatureStatusConnection.dispose();			
			removeRegister("STATUS_TEMPERATURE");
			temperatureStatusConnection = null;
		}
	}

	@Override
	public void connectVoutRangeDisplay(RangeDisplayConnection voutRangeDisplayConnection, Rail rail) {
		// The builder order varies between methods; here register and parameter name are set first
		// and the phase afterwards, on the same getter.
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VOUT").parameterName("Read Vout");
		pGetter.phase(rail.getReferencePhase());

		// Three parameters of VOUT_OV_THRESHOLD_SET are read through one getter by switching the
		// parameter name before each getProperty call. The casts require string properties for the
		// two selectors and a double property for the threshold.
		ParameterGetter ovpGetter = ParameterGetter.create().registerName("VOUT_OV_THRESHOLD_SET");
		ovpGetter.phase(rail.getReferencePhase());
		ovpGetter.parameterName("OV / OT Select");
		StringProperty ovOtSelect = (StringProperty)ovpGetter.getProperty();
		ovpGetter.parameterName("Vbus Range");
		StringProperty vbusRangeProperty = (StringProperty)ovpGetter.getProperty();
		ovpGetter.parameterName("Vbus Overvoltage Threshold");
		DoubleProperty ovpProperty = (DoubleProperty)ovpGetter.getProperty();
		
		ParameterGetter uvpGetter = ParameterGetter.create().registerName("VOUT_UV_THRESHOLD_SET").parameterName("Vbus Undervoltage Threshold");
		uvpGetter.phase(rail.getReferencePhase());
		DoubleProperty uvpProperty = (DoubleProperty)uvpGetter.getProperty();
		
		DoubleProperty voutMin = new SimpleDoubleProperty(0);
		// The undervoltage binding gets no selector, so it always scales its percentage. The
		// overvoltage binding gets the OV / OT selector, which can force it to the full bus range.
		voutUvFault = new VoutUvDoubleBinding(uvpProperty, vbusRangeProperty, null);
		voutOvFault = new VoutUvDoubleBinding(ovpProperty, vbusRangeProperty, ovOtSelect);
		// The scale top is 20% above the overvoltage limit and follows it as it changes; an 18 V
		// limit gives a 21.6 V maximum.
		DoubleBinding voutMax = voutOvFault.multiply(1.2);
		
		voutRangeDisplayConnection.setValue(pGetter);
		
		// The scale runs from a fixed 0 V. Under fault and under margin share the UV limit, and
		// over margin and over fault share the OV limit, so no separate margin band is drawn.
		voutRangeDisplayConnection.setMinCommand(voutMin);
		voutRangeDisplayConnection.setUnderFaultCommand(voutUvFault);
		voutRangeDisplayConnection.setUnderMarginCommand(voutUvFault);
		voutRangeDisplayConnection.setOverMarginCommand(voutOvFault);
		voutRangeDisplayConnection.setOverFaultCommand(voutOvFault);
		voutRangeDisplayConnection.setMaxCommand(voutMax);
	}
	
	/**
	 * Relies on connectVoutRangeDisplay having set both bindings whenever the connection is
	 * non-null. Disposing them removes their listeners from the threshold properties before the
	 * references are dropped.
	 */
	public void disconnectVoutRangeDisplay() {
		if (voutRangeDisplayConnection != null) {
			voutRangeDisplayConnection.dispose();			
			voutUvFault.dispose();
			voutOvFault.dispose();
			voutRangeDisplayConnection = null;
			voutUvFault = null;
			voutOvFault = null;
		}
	}

	/**
	 * Derives an absolute voltage from a percentage-of-range register value and the bus range
	 * text. It is used for both the UV and the OV limit.
	 */
	private static class VoutUvDoubleBinding extends DoubleBinding {
		private final DoubleProperty percentageProperty;
		private final StringProperty vbusRangeProperty;
		private final StringProperty ovOtProperty;
		
		VoutUvDoubleBinding(DoubleProperty percentageProperty, StringProperty vbusRangeProperty, StringProperty ovOtProperty) {
			this.percentageProperty = percentageProperty;
			this.vbusRangeProperty = vbusRangeProperty;
			this.ovOtProperty = ovOtProperty;
			// Binding to every input makes the value recompute whenever the percentage, the range
			// or (in OV mode) the selector changes.
			if (ovOtProperty != null)
				bind(percentageProperty, vbusRangeProperty, ovOtProperty);
			else
				bind(percentageProperty, vbusRangeProperty);
		}
		
		/**
		 * The range text must contain " V", and the number before it is parsed; without " V",
		 * indexOf gives -1 and substring throws. With "20 V" and 75 the result is 15. In OV mode,
		 * any selector value other than "Overvoltage Select" forces the percentage to 100, so the
		 * limit becomes the full 20 V.
		 */
		protected double computeValue() {
			String vbusRangeString = vbusRangeProperty.get();
			int vUnitIndex = vbusRangeString.indexOf(" V");
			vbusRangeString = vbusRangeString.substring(0, vUnitIndex);
			double vbusRange = Double.parseDouble(vbusRangeString);
			double percentage = percentageProperty.get();
			boolean ovMode = ovOtProperty != null;
			if (ovMode) {
				String ovOtString = ovOtProperty.get();
				boolean ovUsed = ovOtString.equals("Overvoltage Select");
				if (!ovUsed)
					percentage = 100;
			}
			return vbusRange * percentage / 100;
		}
		
        /**
         * Lists all three inputs; in UV mode the third entry is null because no selector was
         * given.
         */
        public ObservableList getDependencies() {
            return FXCollections.observableArrayList((Property)percentageProperty, (Property)vbusRangeProperty, (Property)ovOtProperty);
        }
        
        /**
         * Unbinds exactly the set that the constructor bound, chosen by the same null test.
         */
        @Override
        public void dispose() {
        	if (ovOtProperty != null)
        		super.unbind(percentageProperty, vbusRangeProperty, ovOtProperty);
        	else
        		super.unbind(percentageProperty, vbusRangeProperty);
        }
	}

	/**
	 * Fixed ±80 limits. Being static, these and the other limit fields below are shared by every
	 * instance of this class.
	 */
	private static SimpleDoubleProperty vshuntMin = new SimpleDoubleProperty(-80);
	private static SimpleDoubleProperty vshuntMax = new SimpleDoubleProperty(+80);
	/**
	 * Unlike the fixed limits, these are replaced with new property objects on each
	 * connectIoutRangeDisplay call, by whichever instance calls last.
	 */
	private static SimpleDoubleProperty ioutMin;
	private static SimpleDoubleProperty ioutOcFaultLimit;
	private static SimpleDoubleProperty ioutMax;
	
	/**
	 * All six scale points use only two values, so the display has no margin band: fault and
	 * margin coincide at ±80.
	 */
	public static void connectVshuntRangeDisplay(RangeDisplayConnection vshuntRangeDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VSHUNT_OUT").parameterName("Read VShunt Out");
		pGetter.phase(rail.getReferencePhase());
		
		vshuntRangeDisplayConnection.setValue(pGetter);
		
		vshuntRangeDisplayConnection.setMinCommand(vshuntMin);
		vshuntRangeDisplayConnection.setUnderFaultCommand(vshuntMin);
		vshuntRangeDisplayConnection.setUnderMarginCommand(vshuntMin);
		vshuntRangeDisplayConnection.setOverMarginCommand(vshuntMax);
		vshuntRangeDisplayConnection.setOverFaultCommand(vshuntMax);
		vshuntRangeDisplayConnection.setMaxCommand(vshuntMax);
	}
	
	public void disconnectVshuntRangeDisplay() {
		if (vshuntRangeDisplayConnection != null) {
			vshuntRangeDisplayConnection.dispose();			
			vshuntRangeDisplayConnection = null;
		}
	}
	
	@Override
	public void connectIoutRangeDisplay(RangeDisplayConnection ioutRangeDisplayConnection, Rail rail) {
		Phase phase = rail.getReferencePhase();
		ParameterGetter pGetter = ParameterGetter.create().phase(phase).registerName("READ_IOUT").parameterName("Read Iout");
		pGetter.phase(phase);
		
		ioutRangeDisplayConnection.setValue(pGetter);
		
		// The phase's property map must hold a Double under
		// "shunt-resistance". A zero resistance makes the LSB infinite.
		Double shuntResistance = (Double)phase.getProperties().get("shunt-resistance").get();
		// A full-scale shunt voltage of 0.08 V over 32768 counts. With a 0.01 Ω shunt, full scale
		// is 8 A, the LSB is about 0.000244 A, and the scale spans -8 A to +8 A.
		Double currentLsb = (0.08/shuntResistance)/32768;
		
		ioutMin = new SimpleDoubleProperty(currentLsb*-32768);
		ioutMax = new SimpleDoubleProperty(currentLsb*+32768);
		
		// Keeps the phase set above and switches only register and parameter to read the
		// overcurrent settings.
		pGetter.registerName("IOUT_OC_THRESHOLD_SET").parameterName("Vshunt Overcurrent");
		// Reads the current parameter values once rather than binding, and the casts require a
		// continuous and a list parameter.
		ContinuousParameter vshuntOvercurrentParameter = (ContinuousParameter)pGetter.getParameter();
		Double vshuntOvercurrent = vshuntOvercurrentParameter.getValue();
		pGetter.parameterName("Vshunt Range");
		ListParameter vshuntRangeParameter = (ListParameter)pGetter.getParameter();
		String vshuntRangeString = vshuntRangeParameter.getValue();
		// The range text must contain " mV", and the integer before it is used. Reading "40 mV"
		// with an overcurrent value of 50 (% of FS) gives 20 mV, which is converted to amps through
		// the shunt resistance.
		vshuntRangeString = vshuntRangeString.substring(0, vshuntRangeString.indexOf(" mV"));
		Integer vshuntRange = Integer.parseInt(vshuntRangeString);
		
		// Continuing the example in the comment above with a 0.01 Ω shunt, 20 mV divided by 0.01 Ω
		// gives a 2 A limit. The limit is a plain property, so later changes to the threshold
		// registers do not move it until this method runs again.
		ioutOcFaultLimit = new SimpleDoubleProperty(vshuntOvercurrent / 100 * vshuntRange / 1000 / shuntResistance);
		
		// The scale spans the full measurable current, while over margin and over fault both sit
		// at the computed overcurrent limit.
		ioutRangeDisplayConnection.setMinCommand(ioutMin);
		ioutRangeDisplayConnection.setUnderFaultCommand(ioutMin);
		ioutRangeDisplayConnection.setUnderMarginCommand(ioutMin);
		ioutRangeDisplayConnection.setOverMarginCommand(ioutOcFaultLimit);
		ioutRangeDisplayConnection.setOverFaultCommand(ioutOcFaultLimit);
		ioutRangeDisplayConnection.setMaxCommand(ioutMax);
	}

	public void disconnectIoutRangeDisplay() {
		if (ioutRangeDisplayConnection != null) {
			ioutRangeDisplayConnection.dispose();			
			ioutRangeDisplayConnection = null;
		}
	}
	
	/**
	 * Fixed ±40 output power limits, shared by all instances.
	 */
	private static SimpleDoubleProperty poutMin = new SimpleDoubleProperty(-40);
	private static SimpleDoubleProperty poutMax = new SimpleDoubleProperty(+40);

	/**
	 * Fault and margin coincide at each end, so the display shows only the fixed ±40 band.
	 */
	public static void connectPoutRangeDisplay(RangeDisplayConnection poutRangeDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_POUT").parameterName("Read Pout");
		pGetter.phase(rail.getReferencePhase());
		
		poutRangeDisplayConnection.setValue(pGetter);
		poutRangeDisplayConnection.setMinCommand(poutMin);
		poutRangeDisplayConnection.setUnderFaultCommand(poutMin);
		poutRangeDisplayConnection.setUnderMarginCommand(poutMin);
		poutRangeDisplayConnection.setOverMarginCommand(poutMax);
		poutRangeDisplayConnection.setOverFaultCommand(poutMax);
		poutRangeDisplayConnection.setMaxCommand(poutMax);
	}
	
	public void disconnectPoutRangeDisplay() {
		if (poutRangeDisplayConnection != null) {
			poutRangeDisplayConnection.dispose();			
			poutRangeDisplayConnection = null;
		}
	}
	
	/**
	 * Fixed 0 to 6 auxiliary voltage limits, shared by all instances.
	 */
	private static SimpleDoubleProperty vauxMin = new SimpleDoubleProperty(0);
	private static SimpleDoubleProperty vauxMax = new SimpleDoubleProperty(+6);

	public static void connectVauxRangeDisplay(RangeDisplayConnection vauxRangeDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VOUT_AUX").parameterName("Read Aux. Vout");
		pGetter.phase(rail.getReferencePhase());
		
		vauxRangeDisplayConnection.setValue(pGetter);
		vauxRangeDisplayConnection.setMinCommand(vauxMin);
		vauxRangeDisplayConnection.setUnderFaultCommand(vauxMin);
		vauxRangeDisplayConnection.setUnderMarginCommand(vauxMin);
		vauxRangeDisplayConnection.setOverMarginCommand(vauxMax);
		vauxRangeDisplayConnection.setOverFaultCommand(vauxMax);
		vauxRangeDisplayConnection.setMaxCommand(vauxMax);
	}

	public void disconnectVauxRangeDisplay() {
		if (vauxRangeDisplayConnection != null) {
			vauxRangeDisplayConnection.dispose();			
			vauxRangeDisplayConnection = null;
		}
	}
	
	/**
	 * Fixed ±81.91 limits for the auxiliary shunt reading, shared by all instances.
	 */
	private static SimpleDoubleProperty vauxshuntMin = new SimpleDoubleProperty(-81.91);
	private static SimpleDoubleProperty vauxshuntMax = new SimpleDoubleProperty(+81.91);

	public static void connectVauxshuntRangeDisplay(RangeDisplayConnection vauxshuntRangeDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().registerName("READ_VSHUNT_OUT_AUX").parameterName("Read Aux. Vshunt Out");
		pGetter.phase(rail.getReferencePhase());
		
		vauxshuntRangeDisplayConnection.setValue(pGetter);
		
		vauxshuntRangeDisplayConnection.setMinCommand(vauxshuntMin);
		vauxshuntRangeDisplayConnection.setUnderFaultCommand(vauxshuntMin);
		vauxshuntRangeDisplayConnection.setUnderMarginCommand(vauxshuntMin);
		vauxshuntRangeDisplayConnection.setOverMarginCommand(vauxshuntMax);
		vauxshuntRangeDisplayConnection.setOverFaultCommand(vauxshuntMax);
		vauxshuntRangeDisplayConnection.setMaxCommand(vauxshuntMax);
	}

	public void disconnectVauxshuntRangeDisplay() {
		if (vauxshuntRangeDisplayConnection != null) {
			vauxshuntRangeDisplayConnection.dispose();			
			vauxshuntRangeDisplayConnection = null;
		}
	}
	
	/**
	 * tempOtFaultLimit switches between the 125 constant and tempMax; it is static and rebuilt on
	 * each connectTempRangeDisplay call.
	 */
	private static SimpleDoubleProperty tempMin = new SimpleDoubleProperty(-40);
	private static SimpleDoubleProperty tempOtFaultConstant = new SimpleDoubleProperty(125);
	private static DoubleBinding tempOtFaultLimit;
	private static SimpleDoubleProperty tempMax = new SimpleDoubleProperty(140);
	
	/**
	 * The over-temperature limit is 125 when the OV / OT selector reads "FS Temp. set to 125C" and
	 * 140 otherwise, and it follows the selector live. The cast holds because both branches are
	 * double properties.
	 */
	public static void connectTempRangeDisplay(RangeDisplayConnection tempRangeDisplayConnection, Rail rail) {
		ParameterGetter pGetter = ParameterGetter.create().phase(rail.getReferencePhase()).registerName("VOUT_OV_THRESHOLD_SET").parameterName("OV / OT Select");
		SimpleStringProperty thresholdActiveProperty = (SimpleStringProperty)pGetter.getProperty();
		BooleanBinding tempThresholdActiveBinding = thresholdActiveProperty.isEqualTo("FS Temp. set to 125C");
		tempOtFaultLimit = (DoubleBinding)new When(tempThresholdActiveBinding).then(tempOtFaultConstant).otherwise(tempMax);
		
		// Reuses the getter with its phase already set and points it at the temperature reading,
		// which becomes the displayed value.
		pGetter.registerName("READ_TEMPERATURE_1").parameterName("Temperature");
		tempRangeDisplayConnection.setValue(pGetter);
		
		tempRangeDisplayConnection.setMinCommand(tempMin);
		tempRangeDisplayConnection.setUnderFaultCommand(tempMin);
		tempRangeDisplayConnection.setUnderMarginCommand(tempMin);
		tempRangeDisplayConnection.setOverMarginCommand(tempOtFaultLimit);
		tempRangeDisplayConnection.setOverFaultCommand(tempOtFaultLimit);
		tempRangeDisplayConnection.setMaxCommand(tempMax);
	}
	
	public void disconnectTempRangeDisplay() {
		if (intTemperatureConnection != null) {
			intTemperatureConnection.dispose();			
			intTemperatureConnection = null;
		}
	}
	
	/**
	 * Marks the object connected before wiring anything. The meters always use the rail's
	 * reference phase, while the enable status, enable button, power label and temperature value
	 * use the phase passed in.
	 */
	@Override
	public void connect(Phase phase) {
		bConnected = true;
        
        initMeters();
        
        Label channelTitle = widgets.getChannelTitle();
        if (channelTitle != null)
        	channelTitle.textProperty().bind(rail.get().nameProperty());

        EnableStatusBox enableStatusBox = widgets.getEnableStatus();
        if (enableStatusBox != null)
        	enableStatusBox.setPhase(phase);
        
		EnableButton enableButton = widgets.getEnableButton();
		if (enableButton != null) {
			// A new connector is created on every connect; disconnect releases only the one held
			// in this field.
			enableButtonConnector = new EnableButtonConnector(enableButton, "On", "Off");
			enableButtonConnector.connect(phase);
		}
				
		Label poutLabel = widgets.getPOutLabel();
		if (poutLabel != null) {
    		ParameterGetter pGetter = ParameterGetter.create().phase(phase).registerName("READ_POUT").parameterName("Read Pout");
    		Parameter parameter = pGetter.getParameter();
    		TargetConnector.connectLabel(parameter, parameter.getUnits(), poutLabel, TargetConnector.RadixDisplay.Decimal);
		}
    	        
        // Runs after initMeters, so these are the last value and limit calls made on the
        // temperature connection. They use fixed -40 and 125 faults, with the scale 10 beyond
        // each: -50 to 135.
        if (intTemperatureConnection != null) {
        	ParameterGetter pGetter = ParameterGetter.create().phase(phase).registerName("READ_TEMPERATURE_1").parameterName("Temperature");
    		intTemperatureConnection.setValueCommand(pGetter); 

    		SimpleDoubleProperty underFault = new SimpleDoubleProperty(-40);
    		SimpleDoubleProperty overFault = new SimpleDoubleProperty(125);
    		
    		intTemperatureConnection.setUnderFaultCommand(underFault);
    		intTemperatureConnection.setOverFaultCommand(overFault);
    		intTemperatureConnection.setUnderMarginCommand(underFault);
    		intTemperatureConnection.setOverMarginCommand(overFault);
    		intTemperatureConnection.setMinCommand(underFault.subtract(10));
    		intTemperatureConnection.setMaxCommand(overFault.add(10));
        }
	}

	/**
	 * Returns at once unless connect ran since the last disconnect, which keeps a double call from
	 * disposing anything twice.
	 */
	@Override
	public void disconnect() {
		if (!bConnected)
			return;
		bConnected = false;
        
        Label title = widgets.getChannelTitle();
        if (title != null)
        	title.textProperty().unbind();
        
		if (enableButtonConnector != null)
			enableButtonConnector.disconnect();
        
        Label poutLabel = widgets.getPOutLabel();
		if (poutLabel != null) {
    		// Looks up the same register and parameter on the reference phase to undo the label
    		// connection made in connect.
    		ParameterGetter pGetter = ParameterGetter.create().phase(rail.getValue().getReferencePhase()).registerName("READ_POUT").parameterName("Read Pout");
    		Parameter parameter = pGetter.getParameter();
			TargetConnector.disconnectLabel(parameter, poutLabel);
    		poutLabel = null;
		}
		
        // The temperature connection is disposed and nulled here, so the later
        // disconnectTempRangeDisplay call finds null and does nothing.
        if (intTemperatureConnection != null) {
        	ParameterGetter pGetter = ParameterGetter.create().phase(rail.getValue().getReferencePhase()).registerName("READ_TEMPERATURE_1").parameterName("Temperature");
        	intTemperatureConnection.disconnect(pGetter);
    		intTemperatureConnection.dispose();
    		intTemperatureConnection = null;
        }
        
        if (widgets.getEnableButton() != null)
        	widgets.getEnableButton().disconnect();    
        if (widgets.getEnableStatus() != null)
            widgets.getEnableStatus().disconnect();    

    	// The fault displays go first, and each one stops polling its status register; the range
    	// displays follow and only dispose their connections.
    	disconnectVoutFaultDisplay();
    	disconnectIoutFaultDisplay();
    	disconnectTempFaultDisplay();
    	
    	disconnectVoutRangeDisplay();
    	disconnectIoutRangeDisplay();
    	disconnectPoutRangeDisplay();
    	
    	disconnectVshuntRangeDisplay();
    	disconnectVauxRangeDisplay();
    	disconnectVauxshuntRangeDisplay();
    	disconnectTempRangeDisplay();
	}

	/**
	 * Hands the register to the application's polling service and records it under its name for
	 * removeRegister.
	 */
	protected void addRegister(String regName, Register<?> register) {
		ApplicationManager.getInstance().getPollingService().addRegister(register);	
		registerMap.put(regName, register);
	}
	
	/**
	 * Looks the register up by name and passes it to the polling service; if the name was never
	 * added, the map lookup yields null.
	 */
	protected void removeRegister(String regName) {
		ApplicationManager.getInstance().getPollingService().removeRegister(registerMap.get(regName));	
		registerMap.remove(regName);
	}
	
	/**
	 * Reflects only the connect and disconnect calls made on this object, not the state of the
	 * target.
	 */
	@Override
	public boolean isConnected() {
		return bConnected;
	}
	
}
