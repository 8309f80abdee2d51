/*
 * Drives a FaultDisplay's fault and warning flags from lists of boolean properties, binding each
 * flag to an OrSetBinding built over its list; dispose releases both bindings.
 */
package control.meter;

import common.IDisposable;

import java.util.List;

import javafx.beans.property.Property;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;

public class FaultDisplayConnection implements IDisposable
{
	private final FaultDisplay faultDisplay;

	/**
	 * Looks up the named register on the phase and returns its named parameter's value property;
	 * the cast throws ClassCastException if that parameter is not a BooleanParameter.
	 */
	public static Property<?> getParameterProperty(Phase phase, String registerName, String parameterName)
	{
		Register<?> warnReg = phase.getRegister(registerName);
		BooleanParameter currentSetPoint = (BooleanParameter) warnReg.getParameter(parameterName);
		return currentSetPoint.valueProperty();
	}

	public FaultDisplayConnection(FaultDisplay faultDisplay)
	{
		this.faultDisplay = faultDisplay;
	}

	public void bindToFaultData(List<Property<Boolean>> properties)
	{
		// Binding again replaces any earlier binding of the flag.
		faultDisplay.faultProperty().bind(new OrSetBinding(properties));
	}

	public void bindToWarningData(List<Property<Boolean>> properties)
	{
		faultDisplay.warningProperty().bind(new OrSetBinding(properties));
	}

	@Override
	public void dispose()
	{
		faultDisplay.faultProperty().unbind();
		faultDisplay.warningProperty().unbind();
	}
}
