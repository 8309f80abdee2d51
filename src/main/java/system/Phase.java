/*
 * Groups one phase's converters (each exposing a register and a parameter) with its triggers, and
 * offers lookups by command name or code, bulk hardware reads and writes, and current-sharing
 * settings handed to a behavior picked by device type. Registers and parameters are not stored:
 * each call rebuilds them from the converter list, so every lookup is a linear scan over a fresh
 * collection. The constructor must assign converters before initListeners runs, because the
 * listener setup looks up the "Unit Enable" parameter. That listener keeps enableProperty in step
 * with the parameter, and setEnable writes through the same parameter.
 */
package system;

import command.Command;

import converter.Converter;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.DspGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.behavior.BehaviorFactory;
import system.behavior.CurrentSharingBehavior;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.ListParameter;
import target.parameter.Parameter;

public class Phase
{
    public Phase(Map<String, SimpleObjectProperty<Object>> properties,
	    List<Converter> converters, List<Trigger> triggers, int phaseNumber,
	    String name, String deviceType)
    {
	this.properties = properties;
	this.converters = converters;
	this.triggers = triggers;
	this.phaseNumber = phaseNumber;

	nameProperty.set(name);
	// The behavior may be null; isShareable and getPhaseCount treat null as a phase without
	// current sharing.
	iShareBehavior = BehaviorFactory.createCurrentSharingBehavior(deviceType);
	// Runs last because it reads parameters through the converters assigned above.
	initListeners();
    }

    private void initListeners()
    {
	// Requires a converter whose parameter is named "Unit Enable" and is a ListParameter;
	// otherwise the cast or the addListener call fails at construction.
	ListParameter enableParameter = (ListParameter) getParameter("Unit Enable");

	enableParameter.valueProperty().addListener(
		new ChangeListener<String>()
		{
		    @Override
		    public void changed(ObservableValue<? extends String> observable,
			    String oldValue, String newValue)
		    {
			// Any value other than "On", such as "Off" or "Immediate Off", clears enableProperty.
			if (newValue.equals("On"))
			{
			    enableProperty.set(true);
			}
			else
			{
			    enableProperty.set(false);
			}
		    }
		});
    }

    public void setEnable(boolean enable)
    {
	ListParameter enableParameter = (ListParameter) getParameter("Unit Enable");

	if (enable == true)
	{
	    enableParameter.setValue("On");
	}
	else
	{
	    // Prefers "Immediate Off" when the parameter's value list offers it, and falls back to
	    // "Off" otherwise.
	    if (enableParameter.getValues().contains("Immediate Off"))
	    {
		enableParameter.setValue("Immediate Off");
	    }
	    else
	    {
		enableParameter.setValue("Off");
	    }
	}

	// The chosen value reaches the device only through write; a MessageException is reported
	// rather than thrown, so callers get no failure signal.
	try
	{
	    enableParameter.write();
	}
	catch (MessageException e)
	{
	    StatusReporter.report(e);
	}

    }

    /**
     * The HashSet drops duplicate registers: two converters on the same register yield one entry.
     * Iteration order is not defined.
     */
    public Set<Register<?>> getRegisters()
    {
	Set<Register<?>> registers = new HashSet<Register<?>>();

	for (Converter converter : converters)
	{
	    registers.add(converter.getRegister());
	}

	return registers;
    }

    /**
     * Holds one entry per converter in list order, so a parameter may appear more than once.
     */
    public List<Parameter<?>> getParameters()
    {
	List<Parameter<?>> parameters = new ArrayList<Parameter<?>>();

	for (Converter converter : converters)
	{
	    parameters.add(converter.getParameter());
	}

	return parameters;
    }

    public int getPhaseNumber()
    {
	return phaseNumber;
    }

    /**
     * Returns the first name match in hash-set order, or null when none matches.
     */
    public Register<?> getRegister(String commandName)
    {
	for (Register<?> register : getRegisters())
	{
	    if (register.getCommand().getName().equals(commandName))
	    {
		return register;
	    }
	}
	return null;
    }

    public Register<?> getRegister(Short commandCode)
    {
	for (Register<?> register : getRegisters())
	{
	    if (register.getCommand().getCode().equals(commandCode))
	    {
		return register;
	    }
	}
	return null;
    }

    /**
     * Registers take precedence over triggers with the same name; returns null if neither matches.
     */
    public CommandInstance getCommandInstance(String commandName)
    {
	Register<?> register = getRegister(commandName);

	if (register == null)
	{
	    return getTrigger(commandName);
	}
	else
	{
	    return register;
	}
    }

    public Parameter<?> getParameter(String parameterName)
    {
	for (Parameter<?> parameter : getParameters())
	{
	    if (parameter.getName().equals(parameterName))
	    {
		return parameter;
	    }
	}
	return null;
    }

    public List<String> getParameterNames()
    {
	List<String> parameterNames = new ArrayList<String>();

	for (Parameter<?> parameter : getParameters())
	{
	    parameterNames.add(parameter.getName());
	}

	return parameterNames;
    }

    public Command[] getCommands()
    {
	Set<Register<?>> registers = getRegisters();
	// The size is the count of distinct registers plus triggers. For example, three converters
	// over two registers and one trigger give length 3, with registers first and triggers after.
	Command[] commands = new Command[registers.size() + triggers.size()];
	int i = 0;

	for (Register<?> register : registers)
	{
	    commands[i++] = register.getCommand();
	}

	for (Trigger trigger : triggers)
	{
	    commands[i++] = trigger.getCommand();
	}

	return commands;
    }

    /**
     * Returns the field itself, so changes by callers affect this phase.
     */
    public List<Trigger> getTriggers()
    {
	return triggers;
    }

    public Trigger getTrigger(String commandName)
    {
	for (Trigger trigger : triggers)
	{
	    if (trigger.getCommand().getName().equals(commandName))
	    {
		return trigger;
	    }
	}
	return null;
    }

    public Trigger getTrigger(Short commandCode)
    {
	for (Trigger trigger : triggers)
	{
	    if (trigger.getCommand().getCode().equals(commandCode))
	    {
		return trigger;
	    }
	}
	return null;
    }

    public List<CommandInstance> getCommandInstances()
    {
	List<CommandInstance> commandInstances = new ArrayList<CommandInstance>();

	commandInstances.addAll(getRegisters());
	commandInstances.addAll(triggers);

	return commandInstances;
    }

    public Map<String, SimpleObjectProperty<Object>> getProperties()
    {
	return properties;
    }

    /**
     * Copies the set into a list for the hardware call; any Throwable is reported with the phase
     * name and not rethrown.
     */
    public void readAllParameters()
    {
	Set<Register<?>> registers = getRegisters();
	List<Register<?>> registerList = new ArrayList<Register<?>>(registers);

	try
	{
	    DspGroup.getHardwareAccess().readRegisters(registerList);
	}
	catch (Throwable e)
	{
	    StatusReporter.report(
		"NAK during readAllParameters: " + nameProperty().get(), e);
	}
    }

    /**
     * Failures are reported without the phase name and are not rethrown.
     */
    public void writeAllParameters()
    {
	Set<Register<?>> registers = getRegisters();
	List<Register<?>> registerList = new ArrayList<Register<?>>(registers);

	try
	{
	    DspGroup.getHardwareAccess().writeRegisters(registerList);
	}
	catch (Throwable e)
	{
	    StatusReporter.report(e);
	}
    }

    public boolean isShareable()
    {
	if (iShareBehavior == null)
	{
	    return false;
	}
	return true;
    }

    /**
     * Each sharing method passes this phase to the behavior and forwards doWrite unchanged.
     */
    public boolean isTwoForOne()
    {
	return iShareBehavior.isTwoForOne(this);
    }

    public int getRailId()
    {
	return iShareBehavior.getRailId(this);
    }

    public void setRailId(int railId, boolean doWrite)
    {
	iShareBehavior.setRailId(this, railId, doWrite);
    }

    /**
     * A phase without a sharing behavior counts as a single phase.
     */
    public int getPhaseCount()
    {
	if (iShareBehavior == null)
	{
	    return 1;
	}
	return iShareBehavior.getPhaseCount(this);
    }

    public void setPhaseCount(int phaseCount, boolean doWrite)
    {
	iShareBehavior.setPhaseCount(this, phaseCount, doWrite);
    }

    public int getPhaseId()
    {
	return iShareBehavior.getPhaseId(this);
    }

    public void setPhaseId(int phaseId, boolean doWrite)
    {
	iShareBehavior.setPhaseId(this, phaseId, doWrite);
    }

    public void setSyncModeAndDirection(boolean useInternalClock,
	    boolean outputInternalSignal, boolean doWrite)
    {
	iShareBehavior.setSyncModeAndDirection(this, useInternalClock,
		outputInternalSignal, doWrite);
    }

    public void setBroadcastGroup(int group, boolean doWrite)
    {
	iShareBehavior.setBroadcastGroup(this, group, doWrite);
    }

    public void setBroadcastEnable(Boolean faultSpreadEnable,
	    Boolean broadcastMargin, Boolean broadcastEnable, boolean doWrite)
    {
	iShareBehavior.setBroadcastEnable(this, faultSpreadEnable,
		broadcastMargin, broadcastEnable, doWrite);
    }

    public void setTonDelay(int milliseconds, boolean doWrite)
    {
	iShareBehavior.setTonDelay(this, milliseconds, doWrite);
    }

    public void setToffDelay(int milliseconds, boolean doWrite)
    {
	iShareBehavior.setToffDelay(this, milliseconds, doWrite);
    }

    public SimpleStringProperty nameProperty()
    {
	return nameProperty;
    }

    public SimpleBooleanProperty enableProperty()
    {
	return enableProperty;
    }

    /**
     * Renames the phase and points every distinct register and every trigger at the new device
     * address.
     */
    public void changeAddress(String newPhaseName, byte address)
    {
	nameProperty().set(newPhaseName);

	for (Register<?> register : getRegisters())
	{
	    register.setDeviceAddress(address);
	}
	for (Trigger trigger : getTriggers())
	{
	    trigger.setDeviceAddress(address);
	}
    }

    @Override
    public String toString()
    {
	return nameProperty.get();
    }

    private SimpleStringProperty nameProperty = new SimpleStringProperty();
    private CurrentSharingBehavior	iShareBehavior;
    /**
     * Starts false and changes only when the "Unit Enable" value changes, because the listener
     * ignores the value the parameter had at construction.
     */
    private SimpleBooleanProperty enableProperty = new SimpleBooleanProperty(
	    false);
    /**
     * The constructor replaces this default with the caller's map, so both share one instance.
     */
    private Map<String, SimpleObjectProperty<Object>> properties = new HashMap<String, SimpleObjectProperty<Object>>();
    private List<Converter> converters;
    private List<Trigger> triggers;
    private int phaseNumber;
}
