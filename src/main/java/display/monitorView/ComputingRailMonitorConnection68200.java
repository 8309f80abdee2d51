/*
 * Connects the monitor widgets of one rail to registers on the rail's reference phase, so the page
 * shows live readings, limit bands and fault and warning flags. The constructor calls init, which
 * wraps each meter widget the Widgets holder supplies in a display connection and then calls
 * connect. connect wires the meters through initMeters, the on/off config and enable-button
 * listeners, the Vout command field and the switching-frequency display, and adds registers to the
 * application's polling service. disconnect undoes that wiring and does nothing unless connect ran
 * since the last disconnect. Widgets whose getter returns null are skipped at every step.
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

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.When;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;

import system.Phase;
import system.Rail;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.Parameter;

public class ComputingRailMonitorConnection68200 implements RailMonitorConnection, Connection
{
	/**
	 * Construct the object.
	 * @param rail Rail to connect to.
	 * @param widgets Widgets to connect.
	 */
	public ComputingRailMonitorConnection68200(Rail rail, Widgets widgets)
	{
		// The rail is held in a property, and the listeners below read it through rail.get() each
		// time they fire. The field is final and is never set again after this line.
		this.rail = new SimpleObjectProperty<Rail>(rail);
		this.widgets = widgets;
		// init must run last, because it reads both the rail and the widgets fields assigned
		// above.
		init();
	}
	
	/**
	 * Initialize the page.
	 */
	private void init()
	{
		// A meter gets a connection object only if its widget exists. A null connection field
		// later means there is no such meter, and initMeters and every disconnect method test for
		// that.
		if (widgets.getVOutFaultDisplay() != null)
			this.voutFaultDisplayConnection = new FaultDisplayConnection(widgets.getVOutFaultDisplay());
		if (widgets.getVOutRangeDisplay() != null)
			this.voutRangeDisplayConnection = new RangeDisplayConnection(widgets.getVOutRangeDisplay());
		if (widgets.getIOutFaultDisplay() != null)
			this.ioutFaultDisplayConnection = new FaultDisplayConnection(widgets.getIOutFaultDisplay());
		if (widgets.getIOutRangeDisplay() != null)
			this.ioutRangeDisplayConnection = new RangeDisplayConnection(widgets.getIOutRangeDisplay());
		if (widgets.getVInFaultDisplay() != null)
			this.vinFaultDisplayConnection = new FaultDisplayConnection(widgets.getVInFaultDisplay());
		if (widgets.getVInRangeDisplay() != null)
			this.vinRangeDisplayConnection = new RangeDisplayConnection(widgets.getVInRangeDisplay());
		if (widgets.getTemperatureFaultDisplay() != null)
			this.temperatureStatusConnection = new FaultDisplayConnection(widgets.getTemperatureFaultDisplay());
		if (widgets.getInternalTemperatureRangeDisplay() != null)
			this.intTemperatureConnection = new RangeDisplayConnection(widgets.getInternalTemperatureRangeDisplay());
		if (widgets.getChannelTitle() != null)
			widgets.getChannelTitle().textProperty().bind(this.rail.get().nameProperty());

		// The reference phase is read once, here. The widgets given a phase below keep this phase
		// even if the rail's reference phase changes later.
		Phase refPhase = this.rail.getValue().referencePhase().getValue();
		
		// Set the phase for all the rail widgets
		if (widgets.getOnOffConfigControl() != null)
			widgets.getOnOffConfigControl().setPhase(refPhase);
		
		if (widgets.getEnableStatus() != null)
			widgets.getEnableStatus().setPhase(refPhase);
		if (widgets.getEnableButton() != null)
			widgets.getEnableButton().setPhase(refPhase);
		
		// The connector exists only when the enable button does, and disconnect checks the field
		// for null before using it.
		if (widgets.getEnableButton() != null)
			this.enableButtonConnector = new EnableButtonConnector(this.widgets.getEnableButton(), refPhase);
		
		// connect control widgets
		connect(refPhase);
	}
	
	/**
	 * Initialize the meter widgets.
	 */
	private void initMeters()
	{
		// Each meter is wired only if init created its connection. The disconnect methods set most
		// of these fields back to null, so a later connect only rewires the meters whose
		// connection object is still set.
		if (this.voutFaultDisplayConnection != null)
			connectVoutFaultDisplay(this.voutFaultDisplayConnection, this.rail.get());
		if (this.voutRangeDisplayConnection != null)
			connectVoutRangeDisplay(this.voutRangeDisplayConnection, this.rail.get());
		if (this.ioutFaultDisplayConnection != null)
			connectIoutFaultDisplay(this.ioutFaultDisplayConnection, this.rail.get());
		if (this.ioutRangeDisplayConnection != null)
			connectIoutRangeDisplay(ioutRangeDisplayConnection, this.rail.get());
		if (this.vinFaultDisplayConnection != null)
			connectVinFaultDisplay(this.vinFaultDisplayConnection, this.rail.get());
		if (this.vinRangeDisplayConnection != null)
			connectVinRangeDisplay(vinRangeDisplayConnection, this.rail.get());
		if (this.temperatureStatusConnection != null)
			connectTempFaultDisplay(this.temperatureStatusConnection, this.rail.get());
		
		// Vmon and Iin have no data to display.
		
		Phase referencePhase = this.rail.get().getReferencePhase();

		// The internal temperature range is wired and marked supported only when the reference
		// phase has a READ_TEMP register. Otherwise the display's supported flag is left as it
		// was.
		if (referencePhase.getRegister("READ_TEMP") != null && this.intTemperatureConnection != null)
		{
			connectTempRangeDisplay(this.intTemperatureConnection, this.rail.get());
			// The widget cannot be null here, because intTemperatureConnection is created only
			// when this same getter returned a widget.
			RangeDisplay rangeDisplay = widgets.getInternalTemperatureRangeDisplay();
			rangeDisplay.isSupportedProperty().set(true);
		}
	}
	
	/**
	 * Driven only by the binding in connectTempFaultDisplay: it is true while READ_TEMP is 122 or
	 * higher. For example, a reading of 121.9 gives false and a reading of 122.0 gives true.
	 */
	SimpleBooleanProperty tempWarningProperty = new SimpleBooleanProperty();

	/**
	 * Connect the temperature fault display.
	 * @param tempDisplayConnection
	 * @param rail
	 */
	public void connectTempFaultDisplay(FaultDisplayConnection tempDisplayConnection, Rail rail)
	{
		// Connect to status byte register.
		ParameterGetter pGetter = ParameterGetter.create();
		// ParameterGetter is filled in builder style: phase, then register, then parameter name.
		// getProperty then returns that parameter's property. The cast below expects a
		// SimpleBooleanProperty and throws ClassCastException for any other type.
		pGetter.phase(rail.getReferencePhase());
		String regName = "STATUS_BYTE";
		pGetter.registerName(regName);
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Temperature").getProperty());
		temperatureStatusConnection.bindToFaultData(faultDisplayData);

		// A second getter reads READ_TEMP only for its numeric property. The When binding turns
		// the comparison into a boolean that is re-evaluated on every change of the reading.
		// Calling this method again rebinds tempWarningProperty and replaces the earlier binding.
		ParameterGetter pGetter1 = ParameterGetter.create();
		pGetter1
			.phase(rail.getReferencePhase())
			.registerName("READ_TEMP")
			.parameterName("READ_TEMP");
		
		// Condition:  read temperature greater than or equal to 122.
		this.tempWarningProperty.bind(
			new When(((SimpleDoubleProperty)pGetter1.getProperty()).greaterThanOrEqualTo(122))
				.then(true)
				.otherwise(false));

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		warningDisplayData.add(this.tempWarningProperty);
		temperatureStatusConnection.bindToWarningData(warningDisplayData);
		// Only STATUS_BYTE is added to polling by this method. The READ_TEMP getter is used just
		// for its property.
		this.addRegister(regName, pGetter.getRegister());
	}
	
	/**
	 * Disconnect the Temperature fault display.
	 */
	public void disconnectTempFaultDisplay()
	{
		// Disposes the display and takes STATUS_BYTE out of polling once for this display,
		// matching its one addRegister call.
		if (this.temperatureStatusConnection != null)
		{
			this.temperatureStatusConnection.dispose();
			this.removeRegister("STATUS_BYTE");
		}
	}
	
	/**
	 * Every fault display calls this with STATUS_BYTE, so the polling service receives one
	 * addRegister call per connected fault display. The map keeps one entry per name: the register
	 * from the most recent call.
	 */
	protected void addRegister(String regName, Register<?> register)
	{
		ApplicationManager.getInstance().getPollingService().addRegister(register);
		this.registerMap.put(regName, register);
	}
	
	/**
	 * The map entry is kept: the fault displays share the STATUS_BYTE entry, so each of their
	 * removals must still find the register.
	 */
	protected void removeRegister(String regName)
	{
		// Looks the register up by name and passes it to the polling service. Each fault display's
		// disconnect calls this exactly once for STATUS_BYTE.
		ApplicationManager.getInstance().getPollingService().removeRegister(this.registerMap.get(regName));
	}
	
	/**
	 * Connect the Vout fault display.
	 * @param voutFaultDisplayConnection
	 * @param rail
	 */
	@Override
	public void connectVoutFaultDisplay(FaultDisplayConnection voutFaultDisplayConnection, Rail rail)
	{
		// Connect to status byte register.
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.phase(rail.getReferencePhase());
		String regName = "STATUS_BYTE";
		pGetter.registerName(regName);
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		// Reads the "Vout OV" bit of STATUS_BYTE.
		faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout OV").getProperty());
		voutFaultDisplayConnection.bindToFaultData(faultDisplayData);

		List<Property<Boolean>> warningDisplayData = new ArrayList<Property<Boolean>>();
		// The warning list is bound to the same "Vout OV" bit as the fault list, so the warning
		// indicator follows the fault bit exactly.
		warningDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vout OV").getProperty());
		voutFaultDisplayConnection.bindToWarningData(warningDisplayData);
		this.addRegister(regName, pGetter.getRegister());
	}
	
	/**
	 * Disconnect the Vout fault display.
	 */
	public void disconnectVoutFaultDisplay()
	{
		if (this.voutFaultDisplayConnection != null)
		{
			this.voutFaultDisplayConnection.dispose();
			// Clearing the field makes a repeated call a no-op, so this display never removes
			// STATUS_BYTE from polling twice.
			this.voutFaultDisplayConnection = null;
			this.removeRegister("STATUS_BYTE");
		}
	}
	
	/**
	 * These six properties are recomputed from VOUT_COMMAND by setVoutDependencies. The same
	 * objects are handed to the range display, so new values reach it without rebinding.
	 */
	private SimpleDoubleProperty voutMin = new SimpleDoubleProperty();
	private SimpleDoubleProperty voutUvFaultLimit = new SimpleDoubleProperty();
	private SimpleDoubleProperty voutUvWarningLimit = new SimpleDoubleProperty();
	private SimpleDoubleProperty voutOvWarningLimit = new SimpleDoubleProperty();
	private SimpleDoubleProperty voutOvFaultLimit = new SimpleDoubleProperty();
	private SimpleDoubleProperty voutMax = new SimpleDoubleProperty();
	
	/**
	 * Both are kept so that disconnectVoutRangeDisplay can detach exactly the listener added here.
	 */
	private SimpleDoubleProperty voutCmdProperty;
	private ChangeListener<Number> voutCmdChangeListener;
	
	/**
	 * Connect the Vout range controls to a range display.
	 * @param voutRangeDisplayConnection RangeDisplayConnection object.
	 * @param rail Rail to connect to.
	 */
	@Override
	public void connectVoutRangeDisplay(RangeDisplayConnection voutRangeDisplayConnection, Rail rail)
	{
		// Supplies the measured output voltage that the range display shows against the limits.
		ParameterGetter pGetter = ParameterGetter.create()
			.registerName("READ_VOUT")
			.parameterName("READ_VOUT");
		
		pGetter.phase(rail.getReferencePhase());
		
		ParameterGetter voutMaxGetter = ParameterGetter.create()
				.registerName("VOUT_MAX")
				.parameterName("VOUT_MAX");
		
		voutMaxGetter.phase(rail.getReferencePhase());

		ParameterGetter voutCmdGetter = ParameterGetter.create()
				.registerName("VOUT_COMMAND")
				.parameterName("VOUT_COMMAND");
		
		voutCmdGetter.phase(rail.getReferencePhase());

		// The cast expects a SimpleDoubleProperty for VOUT_COMMAND and throws ClassCastException
		// for any other type.
		this.voutCmdProperty = (SimpleDoubleProperty)voutCmdGetter.getProperty();
		// Computes the limits once before the listener is added, so the display starts with limits
		// that match the current command rather than all zeros.
		setVoutDependencies(this.voutCmdProperty);
		
		// Set the dependencies on vout.
		this.voutCmdChangeListener = new ChangeListener<Number>()
		{
			@Override
			public void changed(ObservableValue<? extends Number> observable,
					Number oldValue, Number newValue)
			{
				// Every change of VOUT_COMMAND recomputes all six limits from the property's
				// current value.
				setVoutDependencies(voutCmdProperty);
			}
		};
		this.voutCmdProperty.addListener(this.voutCmdChangeListener);

		voutRangeDisplayConnection.setValue(pGetter);
		voutRangeDisplayConnection.setMinCommand(this.voutMin);
		voutRangeDisplayConnection.setUnderFaultCommand(this.voutUvFaultLimit);
		voutRangeDisplayConnection.setUnderMarginCommand(this.voutUvWarningLimit);
		voutRangeDisplayConnection.setOverMarginCommand(this.voutOvWarningLimit);
		voutRangeDisplayConnection.setOverFaultCommand(this.voutOvFaultLimit);
		voutRangeDisplayConnection.setMaxCommand(this.voutMax);
	}
	
	/**
	 * Set the vout limits
	 * @param voutProperty
	 */
	private void setVoutDependencies(SimpleDoubleProperty voutProperty)
	{
		try
		{
			// Example with vout 1.0: UV fault 0.74, UV warning 0.85, OV warning 1.1, OV fault
			// 1.16, max 1.25, and min stays at 0. With vout 0.8 the results are 0.592, 0.68, 0.88,
			// 0.928 and 1.0. For any non-negative vout, the limits stay in ascending order from
			// min to max.
			Double vout = voutProperty.get();
			this.voutMin.set(0.);
			this.voutUvFaultLimit.set(vout * .74);
			this.voutUvWarningLimit.set(vout * .85);
			this.voutOvWarningLimit.set(vout * 1.1);
			this.voutOvFaultLimit.set(vout * 1.16);
			this.voutMax.set(vout * 1.25);
		} catch (Throwable e)
		{
			// Any throwable from these steps is reported instead of escaping the change listener.
			// The limits set before the failure keep their new values, and the rest keep their old
			// ones.
			StatusReporter.report(e);
		}
	}
	
	
	/**
	 * Disconnect the Vout range controls from a range display.
	 */
	public void disconnectVoutRangeDisplay()
	{
		if (this.voutRangeDisplayConnection != null)
		{
			// The listener is removed before dispose, so a later VOUT_COMMAND change no longer
			// recomputes limits for a display that is gone. voutCmdProperty is set whenever this
			// connection was wired, because initMeters calls connectVoutRangeDisplay for every
			// non-null connection.
			this.voutCmdProperty.removeListener(this.voutCmdChangeListener);
			this.voutCmdChangeListener = null;
			this.voutRangeDisplayConnection.dispose();
			this.voutRangeDisplayConnection = null;
		}
	}
	
	/**
	 * These Iout limits are fixed values: min and both under-current limits are 0, and the
	 * warning, fault and max limits are 40, 45 and 50.
	 */
	private SimpleDoubleProperty ioutMin = new SimpleDoubleProperty(0.);
	private SimpleDoubleProperty ioutUcFaultLimit = new SimpleDoubleProperty(0.);
	private SimpleDoubleProperty ioutUcWarningLimit = new SimpleDoubleProperty(0.);
	private SimpleDoubleProperty ioutMax = new SimpleDoubleProperty(50.);
	private SimpleDoubleProperty ioutOcFaultLimit = new SimpleDoubleProperty(45.);
	private SimpleDoubleProperty ioutOcWarningLimit = new SimpleDoubleProperty(40.);
	
	/**
	 * Connect the Iout range controls to a range display.
	 * @param ioutRangeDisplayConnection RangeDisplayConnection object.
	 * @param rail Rail to connect to.
	 */
	@Override
	public void connectIoutRangeDisplay(RangeDisplayConnection ioutRangeDisplayConnection, Rail rail)
	{
		// Supplies the measured output current shown against the fixed limits.
		ParameterGetter pGetter = ParameterGetter.create()
			.registerName("READ_IOUT")
			.parameterName("READ_IOUT");
		
		pGetter.phase(rail.getReferencePhase());
		
		ParameterGetter iMaxGetter = ParameterGetter.create()
				.registerName("READ_IOUT")
				.parameterName("READ_IOUT");
			
		iMaxGetter.phase(rail.getReferencePhase());
			
		ioutRangeDisplayConnection.setValue(pGetter);
		ioutRangeDisplayConnection.setUnderFaultCommand(this.ioutUcFaultLimit);
		ioutRangeDisplayConnection.setUnderMarginCommand(this.ioutUcWarningLimit);
		ioutRangeDisplayConnection.setMinCommand(this.ioutMin);
		ioutRangeDisplayConnection.setOverMarginCommand(this.ioutOcWarningLimit);
		ioutRangeDisplayConnection.setOverFaultCommand(this.ioutOcFaultLimit);
		ioutRangeDisplayConnection.setMaxCommand(this.ioutMax);
	}
	
	/**
	 * Disconnect the Iout range controls from a range display.
	 */
	public void disconnectIoutRangeDisplay()
	{
		if (this.ioutRangeDisplayConnection != null)
		{
			this.ioutRangeDisplayConnection.dispose();
			this.ioutRangeDisplayConnection = null;
		}
	}
	
	/**
	 * Connect the Iout fault display.
	 * @param ioutFaultDisplayConnection
	 * @param rail Rail to connect to.
	 */
	@Override
	public void connectIoutFaultDisplay(FaultDisplayConnection ioutFaultDisplayConnection, Rail rail)
	{
		// Connect to status byte register.
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.phase(rail.getReferencePhase());
		String regName = "STATUS_BYTE";
		pGetter.registerName(regName);
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		// Only a fault list is bound for Iout, with no warning list, unlike the Vout and
		// temperature fault displays.
		faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Iout OC").getProperty());
		ioutFaultDisplayConnection.bindToFaultData(faultDisplayData);
		this.addRegister(regName, pGetter.getRegister());
	}
	
	/**
	 * Disconnect the Iout fault display.
	 */
	public void disconnectIoutFaultDisplay()
	{
		if (this.ioutFaultDisplayConnection != null)
		{
			this.ioutFaultDisplayConnection.dispose();
			this.ioutFaultDisplayConnection = null;
			this.removeRegister("STATUS_BYTE");
		}
	}
	
	/**
	 * Connect the Vin fault display.
	 * @param vinFaultDisplayConnection
	 * @param rail
	 */
	@Override
	public void connectVinFaultDisplay(FaultDisplayConnection vinFaultDisplayConnection, Rail rail)
	{
		// Connect to status byte register.
		ParameterGetter pGetter = ParameterGetter.create();
		pGetter.phase(rail.getReferencePhase());
		String regName = "STATUS_BYTE";
		pGetter.registerName(regName);
		
		List<Property<Boolean>> faultDisplayData = new ArrayList<Property<Boolean>>();
		// Reads the "Vin UV" bit of STATUS_BYTE. As with Iout, only a fault list is bound.
		faultDisplayData.add((SimpleBooleanProperty)pGetter.parameterName("Vin UV").getProperty());
		vinFaultDisplayConnection.bindToFaultData(faultDisplayData);
		this.addRegister(regName, pGetter.getRegister());
	}
	
	/**
	 * Disconnect the Vin fault display.
	 */
	public void disconnectVinFaultDisplay()
	{
		if (this.vinFaultDisplayConnection != null)
		{
			this.vinFaultDisplayConnection.dispose();
			this.vinFaultDisplayConnection = null;
			this.removeRegister("STATUS_BYTE");
		}
	}
	
	/**
	 * These Vin limits are fixed and never recomputed. They ascend from 0 through 3.8, 4.0375,
	 * 21.25 and 23.75 up to 25.
	 */
	private SimpleDoubleProperty vinMin = new SimpleDoubleProperty(0.);
	private SimpleDoubleProperty vinUvFaultLimit = new SimpleDoubleProperty(3.8000000000000003);
	private SimpleDoubleProperty vinUvWarningLimit = new SimpleDoubleProperty(4.0375);
	private SimpleDoubleProperty vinOvWarningLimit = new SimpleDoubleProperty(21.25);
	private SimpleDoubleProperty vinOvFaultLimit = new SimpleDoubleProperty(23.75);
	private SimpleDoubleProperty vinMax = new SimpleDoubleProperty(25.);
	
	/**
	 * Connect the Vin range controls to a range display.
	 * @param vinRangeDisplayConnection RangeDisplayConnection object.
	 * @param rail Rail to connect to.
	 */
	@Override
	public void connectVinRangeDisplay(RangeDisplayConnection vinRangeDisplayConnection, Rail rail)
	{
		ParameterGetter pGetter = ParameterGetter.create()
			.registerName("READ_VIN")
			.parameterName("READ_VIN");
		
		pGetter.phase(rail.getReferencePhase());
		
		vinRangeDisplayConnection.setValue(pGetter);
		vinRangeDisplayConnection.setMinCommand(this.vinMin);
		vinRangeDisplayConnection.setUnderFaultCommand(this.vinUvFaultLimit);
		vinRangeDisplayConnection.setUnderMarginCommand(this.vinUvWarningLimit);
		vinRangeDisplayConnection.setOverMarginCommand(this.vinOvWarningLimit);
		vinRangeDisplayConnection.setOverFaultCommand(this.vinOvFaultLimit);
		vinRangeDisplayConnection.setMaxCommand(this.vinMax);
	}
	
	/**
	 * Disconnect the Vin range controls from a range display.
	 */
	public void disconnectVinRangeDisplay()
	{
		if (this.vinRangeDisplayConnection != null)
		{
			this.vinRangeDisplayConnection.dispose();
			this.vinRangeDisplayConnection = null;
		}
	}
	
	/**
	 * These temperature limits are fixed and ascend from -55 to 140. connect hands them to
	 * intTemperatureConnection again.
	 */
	private SimpleDoubleProperty tempMin = new SimpleDoubleProperty(-55.);
	private SimpleDoubleProperty tempUtFaultLimit = new SimpleDoubleProperty(-40.);
	private SimpleDoubleProperty tempUtWarningLimit = new SimpleDoubleProperty(-30.);
	private SimpleDoubleProperty tempOtWarningLimit = new SimpleDoubleProperty(123.);
	private SimpleDoubleProperty tempOtFaultLimit = new SimpleDoubleProperty(136.);
	private SimpleDoubleProperty tempMax = new SimpleDoubleProperty(140.);
	
	/**
	 * Connect the Temperature range controls to a range display.
	 * @param tempRangeDisplayConnection RangeDisplayConnection object.
	 * @param rail Rail to connect to.
	 */
	public void connectTempRangeDisplay(RangeDisplayConnection tempRangeDisplayConnection, Rail rail)
	{
		// Supplies the READ_TEMP reading shown against the temperature limits.
		ParameterGetter pGetter = ParameterGetter.create()
			.registerName("READ_TEMP")
			.parameterName("READ_TEMP");
		
		pGetter.phase(rail.getReferencePhase());
		
		tempRangeDisplayConnection.setValue(pGetter);
		tempRangeDisplayConnection.setMinCommand(this.tempMin);
		tempRangeDisplayConnection.setUnderFaultCommand(this.tempUtFaultLimit);
		tempRangeDisplayConnection.setUnderMarginCommand(this.tempUtWarningLimit);
		tempRangeDisplayConnection.setOverMarginCommand(this.tempOtWarningLimit);
		tempRangeDisplayConnection.setOverFaultCommand(this.tempOtFaultLimit);
		tempRangeDisplayConnection.setMaxCommand(this.tempMax);
	}
	
	/**
	 * Disconnect the Temperature range controls from a range display.
	 */
	public void disconnectTempRangeDisplay()
	{
		// Only disposes the display. connectTempRangeDisplay adds no register to polling, so there
		// is nothing to remove.
		if (this.intTemperatureConnection != null)
		{
			this.intTemperatureConnection.dispose();
			this.intTemperatureConnection = null;
		}
	}
	
	/**
	 * Connect the VMON fault display.
	 * @param vmonFaultDisplayConnection FaultDisplayConnection object.
	 * @param rail Rail to connect to.
	 */
	@Override
	public void connectVmonFaultDisplay(FaultDisplayConnection vmonFaultDisplayConnection, Rail rail)
	{
	}
	
	/**
	 * Each time it fires, it reads the Off bit from STATUS_BYTE on the rail's current reference
	 * phase. It shows "Enable" when Off is true and "Disable" otherwise. The argument is ignored,
	 * which is why connect can call it with null. It is attached only when the enable button
	 * exists, so the button is never null here.
	 */
	private InvalidationListener offListener = 
			new InvalidationListener()
			{
				@Override
				public void invalidated(Observable arg0)
				{
					// Update the button text.
					Register<?> statusByteRegister = rail.get().getReferencePhase().getRegister("STATUS_BYTE");
					
					BooleanParameter offParameter = (BooleanParameter)statusByteRegister.getParameter("Off");
					boolean off = offParameter.getValue();

					widgets.getEnableButton().setText(off ? "Enable" : "Disable");
				}
			};

	/**
	 * Empty body. initMeters never calls this, and any other call leaves the Iin display unbound.
	 */
	@Override
	public void connectIinFaultDisplay(FaultDisplayConnection iinFaultDisplayConnection, Rail rail)
	{
	}

	@Override
	public void connectIinRangeDisplay(RangeDisplayConnection iinRangeDisplayConnection, Rail rail)
	{
	}

	/**
	 * Empty body, like connectVmonFaultDisplay. The Vmon range display stays unbound.
	 */
	@Override
	public void connectVmonRangeDisplay(RangeDisplayConnection vmonRangeDisplayConnection, Rail rail)
	{
	}

	@Override
	public void connect(Phase phase)
	{
		// The flag is set first. disconnect returns at once unless this flag is true.
		this.bConnected = true;
		this.initMeters();
		
		// Monitor channel title updates
		Label channelTitle = widgets.getChannelTitle();
		if (channelTitle != null)
			channelTitle.textProperty().bind(this.rail.get().nameProperty());

		if (widgets.getOnOffConfigControl() != null)
		{
			// The new string value is ignored. Whatever the reference phase's ON_OFF_CONFIG
			// register holds when the listener runs is copied to every phase of the rail and
			// written. A failed write on one phase is reported, and the loop goes on to the
			// remaining phases.
			this.onOffConfigListener = 
				new ChangeListener<String>()
				{
					@Override
					public void changed(ObservableValue<? extends String> observable,
							String oldValue, String newValue)
					{
						// The cast expects ON_OFF_CONFIG to be an IntegerRegister on the reference
						// phase and on each phase in the loop.
						Integer val = ( (IntegerRegister)rail.get().referencePhase().get().getRegister("ON_OFF_CONFIG")).getData();
						for (Phase phase : rail.get().getPhases())
						{
							((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).setData(val);
							try
							{
								((IntegerRegister)phase.getRegister("ON_OFF_CONFIG")).write();
							} catch (MessageException e)
							{
								StatusReporter.report(e);
							}
						}
					}
				};
			// connect creates a new listener object each time. disconnect removes the one stored
			// in onOffConfigListener, which is the most recent one.
			widgets.getOnOffConfigControl().valueProperty().addListener(onOffConfigListener);
		}
		
		if (widgets.getEnableButton() != null)
		{
			// Monitor button text and change based on the STATUS_BYTE "Off" bit
			Register<?> statusByteRegister = phase.getRegister("STATUS_BYTE");
			// The listener watches the Off parameter's value. Calling it once by hand makes the
			// button text match the current bit before any change arrives.
			BooleanParameter offParameter = (BooleanParameter)statusByteRegister.getParameter("Off");
			offParameter.valueProperty().addListener(offListener);
			// Update the initial state manually.
			offListener.invalidated(null);
		}
		
		if (widgets.getEnableStatus() != null)
			widgets.getEnableStatus().setPhase(phase);

		if (widgets.getVOutControlTextField() != null)
		{
			TextField voutField = widgets.getVOutControlTextField();
			Register<?> voutRegister = phase.getRegister("VOUT_COMMAND");
			Parameter<?> parameter = voutRegister.getParameter("VOUT_COMMAND");
			TargetConnector.connectTextField(parameter, parameter.getUnits(), voutField, true);
		}
		// OPERATION is looked up whatever widgets exist, because it is always added to polling
		// below.
		Register<?> operationRegister = phase.getRegister("OPERATION");
		if (widgets.getMarginControlChoiceBox() != null)
			widgets.getMarginControlChoiceBox().setPhase(phase);
		// The label takes precedence: if both a label and a text field exist, only the label is
		// connected. If neither exists, FREQUENCY_SWITCH is still polled.
		Register<?> fswRegister = phase.getRegister("FREQUENCY_SWITCH");
		Parameter<?> parameter = fswRegister.getParameter("FREQUENCY_SWITCH");
		if (widgets.getReadFrequencyStatusLabel() != null)
		{
			Label fswLabel = widgets.getReadFrequencyStatusLabel();
			TargetConnector.connectLabel(parameter, parameter.getUnits(), fswLabel, TargetConnector.RadixDisplay.Decimal);
		}
		else if (widgets.getReadFrequencyStatusTextField() != null)
		{
			TextField fswTextField = widgets.getReadFrequencyStatusTextField();
			TargetConnector.connectTextField(parameter, parameter.getUnits(), fswTextField, true);
		}

		// Add OPERATION and FREQUENCY_SWITCH to the polling service
		ApplicationManager.getInstance().getPollingService().addRegister(operationRegister);
		ApplicationManager.getInstance().getPollingService().addRegister(fswRegister);

		// Connect and initialize intTemperatureConnection
		if (this.intTemperatureConnection != null)
		{
			// Hands intTemperatureConnection a value command, the value and the same limit
			// properties that connectTempRangeDisplay may already have set. Unlike initMeters,
			// this runs whether or not the phase has a READ_TEMP register, and it uses the phase
			// argument.
			ParameterGetter pGetter = ParameterGetter.create()
				.phase(phase);
			
			pGetter.registerName("READ_TEMP").parameterName("READ_TEMP");
			
			this.intTemperatureConnection.setValueCommand(pGetter);
			this.intTemperatureConnection.setValue(pGetter);
			this.intTemperatureConnection.setMinCommand(this.tempMin);
			this.intTemperatureConnection.setUnderFaultCommand(this.tempUtFaultLimit);
			this.intTemperatureConnection.setUnderMarginCommand(this.tempUtWarningLimit);
			this.intTemperatureConnection.setOverMarginCommand(this.tempOtWarningLimit);
			this.intTemperatureConnection.setOverFaultCommand(this.tempOtFaultLimit);
			this.intTemperatureConnection.setMaxCommand(this.tempMax);
		}
	}

	@Override
	public void disconnect()
	{
		// This guard makes repeated disconnect calls harmless and pairs each disconnect with one
		// earlier connect.
		if (!this.bConnected)
			return;
		
		this.bConnected = false;
		
		// Stop the channel title updates.
		Label title = widgets.getChannelTitle();
		if (title != null)
			title.textProperty().unbind();

		OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.getOnOffConfigControl();
		if (onOffConfigChoiceBox != null)
			onOffConfigChoiceBox.valueProperty().removeListener(this.onOffConfigListener);
		
		// Disconnect meters
		this.disconnectVoutFaultDisplay();
		this.disconnectVoutRangeDisplay();
		this.disconnectIoutFaultDisplay();
		this.disconnectIoutRangeDisplay();
		this.disconnectVinFaultDisplay();
		this.disconnectVinRangeDisplay();
		this.disconnectTempFaultDisplay();
		this.disconnectTempRangeDisplay();

		// Registers are looked up on the rail's current reference phase. This undoes connect's
		// wiring exactly only when that is the phase connect was given.
		Phase connectedPhase = this.rail.get().getReferencePhase();
	
		if (widgets.getEnableButton() != null)
			widgets.getEnableButton().disconnect();
		if (widgets.getEnableStatus() != null)
			widgets.getEnableStatus().disconnect();
		if (enableButtonConnector != null)
			enableButtonConnector.disconnect();

		if (widgets.getEnableButton() != null)
		{
			// Stop monitoring button text
			Register<?> statusByteRegister = connectedPhase.getRegister("STATUS_BYTE");
			BooleanParameter offParameter = (BooleanParameter)statusByteRegister.getParameter("Off");
			// offListener is a single instance per object, so this removes exactly the listener
			// connect added.
			offParameter.valueProperty().removeListener(offListener);
		}
		
		Register<?> voutRegister = connectedPhase.getRegister("VOUT_COMMAND");
		Parameter<?> parameter = voutRegister.getParameter("VOUT_COMMAND");
		if (widgets.getVOutControlTextField() != null)
		{
			TextField voutField = widgets.getVOutControlTextField();
			// The field is detached from the VOUT_COMMAND parameter, and the Vout text field is
			// then detached by the second call.
			TargetConnector.disconnectTextField(parameter, voutField);
			TargetConnector.disconnectVoutTextField(voutField);
		}

		Register<?> operationRegister = connectedPhase.getRegister("OPERATION");
		if (widgets.getMarginControlChoiceBox() != null)
			widgets.getMarginControlChoiceBox().disconnect();
		Register<?> fswRegister = connectedPhase.getRegister("FREQUENCY_SWITCH");
		parameter = fswRegister.getParameter("FREQUENCY_SWITCH");
		// Mirrors connect's choice of label over text field, so the same widget that was connected
		// is detached.
		if (widgets.getReadFrequencyStatusLabel() != null)
		{
			Label fswLabel = widgets.getReadFrequencyStatusLabel();
			TargetConnector.disconnectLabel(parameter, fswLabel);
		}
		else if (widgets.getReadFrequencyStatusTextField() != null)
		{
			TextField fswTextField = widgets.getReadFrequencyStatusTextField();
			TargetConnector.disconnectTextField(parameter, fswTextField);
		}

		// Matches the two addRegister calls at the end of connect.
		ApplicationManager.getInstance().getPollingService().removeRegister(operationRegister);
		ApplicationManager.getInstance().getPollingService().removeRegister(fswRegister);
	}

	@Override
	public boolean isConnected()
	{
		return this.bConnected;
	}

	/**
	 * Set by connect and cleared by disconnect; isConnected reports it.
	 */
	private boolean bConnected = false;

	/**
	 * Maps a register name to the register that addRegister put in polling, so removeRegister can
	 * find it by name.
	 */
	private HashMap<String, Register<?>> registerMap = new HashMap<String, Register<?>>();  

	// Rail being monitored
	private final SimpleObjectProperty<Rail> rail;

	private final Widgets widgets;

	private ToggleButton enableStatusButton = new ToggleButton();
	
	/**
	 * Created in init only when an enable button exists, and disconnected in disconnect.
	 */
	private EnableButtonConnector enableButtonConnector;
	private ChangeListener<String> onOffConfigListener;

	// Meter display connections
	private FaultDisplayConnection voutFaultDisplayConnection;
	/**
	 * Each field is null when the holder had no matching widget. The disconnect methods set all of
	 * them except temperatureStatusConnection back to null.
	 */
	private RangeDisplayConnection voutRangeDisplayConnection;
	private FaultDisplayConnection ioutFaultDisplayConnection;
	private RangeDisplayConnection ioutRangeDisplayConnection;
	private FaultDisplayConnection vinFaultDisplayConnection;
	private RangeDisplayConnection vinRangeDisplayConnection;
	private RangeDisplayConnection intTemperatureConnection;
	private FaultDisplayConnection temperatureStatusConnection;
}
