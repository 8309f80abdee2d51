/*
 * Each setter returns this and clears the cached lookups it invalidates. getRegister and
 * getParameter resolve lazily and reuse their cached result until a setter runs again. Setting the
 * phase or the register name clears both caches, while setting the parameter name clears only the
 * parameter.
 */
package connect;

import javafx.beans.property.Property;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * Convenience class to look up a Parameter by phase, register name and parameter name.
 */
public class ParameterGetter {

	public static ParameterGetter create() {
		return new ParameterGetter();
	}

	public ParameterGetter phase(Phase phase) {
		this.phase = phase;
		register = null;
		parameter = null;
		return this;
	}

	public ParameterGetter registerName(String registerName) {
		this.registerName = registerName;
		register = null;
		parameter = null;
		return this;
	}

	public ParameterGetter parameterName(String parameterName) {
		this.parameterName = parameterName;
		parameter = null;
		return this;
	}

	/**
	 * Returns null while the phase or register name is unset. A null result from phase.getRegister
	 * is not cached, so the next call asks again.
	 */
	public Register<?> getRegister() {
		if (register != null)
			return register;
		if (phase == null)
			return null;
		if (registerName == null)
			return null;
		register = phase.getRegister(registerName);
		return register;
	}

	public Parameter<?> getParameter() {
		if (parameter != null)
			return parameter;
		if (parameterName == null)
			return null;
		Register<?> r = getRegister();
		if (r == null) {
			return null;
		}
		parameter = r.getParameter(parameterName);
		return parameter;
	}

	/**
	 * Returns null when the parameter cannot be resolved; otherwise it returns that parameter's
	 * value property.
	 */
	public Property<?> getProperty() {
		Parameter<?> p = getParameter();
		if (p == null)
			return null;
		return p.valueProperty();
	}
	
	private Phase phase;
	private String registerName;
	private String parameterName;
	private Register<?> register;
	private Parameter<?> parameter;

}
