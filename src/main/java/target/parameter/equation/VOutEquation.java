/*
 * Shares one exponent across a group of voltage parameters by pushing the exponent parameter's
 * value into each one's converter. Every setter registers this equation on the parameter it
 * stores, so a value change on the exponent or on any member reruns runEquation through
 * Parameter's equation hook. Any subset of members may be set, and unset ones are skipped. Because
 * Parameter keys equations by name, a parameter holds only one equation named VOut at a time.
 */
package target.parameter.equation;

import converter.VOutLinearConverter;

import target.parameter.ContinuousParameter;
import target.parameter.DiscreteParameter;

public class VOutEquation extends ParameterEquation {
	
	public static final String NAME = "VOut";

	/**
	 * Include starts true, so every change recomputes at once.
	 */
	public VOutEquation() {
		super(NAME, true);
	}
	
	/**
	 * The exponent must be set before any member's value changes, since runEquation reads it
	 * unconditionally whenever a member is present.
	 */
	public void setExponentParameter(DiscreteParameter parameter) {
		this.exponentParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	/**
	 * Registering does not run the equation; the first run comes with the next value change of a
	 * registered parameter.
	 */
	public void setVoutParameter(ContinuousParameter parameter) {
		this.voutParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setVoutMaxParameter(ContinuousParameter parameter) {
		this.voutMaxParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setVoutMaxLimitParameter(ContinuousParameter parameter) {
		this.voutMaxLimitParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setCalOffsetParameter(ContinuousParameter parameter) {
		this.calOffsetParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setTrimParameter(ContinuousParameter parameter) {
		this.trimParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setMarginHighParameter(ContinuousParameter parameter) {
		this.marginHighParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setMarginLowParameter(ContinuousParameter parameter) {
		this.marginLowParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setOverFaultLimitParameter(ContinuousParameter parameter) {
		this.overFaultLimitParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setUnderFaultLimitParameter(ContinuousParameter parameter) {
		this.underFaultLimitParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setPowerGoodParameter(ContinuousParameter parameter) {
		this.powerGoodParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void setReadVoutParameter(ContinuousParameter parameter) {
		this.readVoutParameter = parameter;
		parameter.addParameterEquation(this);
	}

	@Override
	void runEquation() {  
		// Each present member's converter must be a VOutLinearConverter, or the cast fails; the
		// exponent's current value is reread for every member.
		if(voutParameter != null) ((VOutLinearConverter)voutParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(voutMaxParameter != null) ((VOutLinearConverter)voutMaxParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(voutMaxLimitParameter != null) ((VOutLinearConverter)voutMaxLimitParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(trimParameter != null) ((VOutLinearConverter)trimParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(calOffsetParameter != null) ((VOutLinearConverter)calOffsetParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(marginHighParameter != null) ((VOutLinearConverter)marginHighParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(marginLowParameter != null) ((VOutLinearConverter)marginLowParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(overFaultLimitParameter != null) ((VOutLinearConverter)overFaultLimitParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(underFaultLimitParameter != null) ((VOutLinearConverter)underFaultLimitParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(powerGoodParameter != null) ((VOutLinearConverter)powerGoodParameter.getConverter()).setExponent(exponentParameter.getValue());
		if(readVoutParameter != null) ((VOutLinearConverter)readVoutParameter.getConverter()).setExponent(exponentParameter.getValue());
	}

	/**
	 * The only discrete member; its value is the exponent copied into the converters of the
	 * others.
	 */
	private DiscreteParameter exponentParameter;
	private ContinuousParameter voutParameter;
	private ContinuousParameter voutMaxParameter;
	private ContinuousParameter voutMaxLimitParameter;
	private ContinuousParameter calOffsetParameter;
	private ContinuousParameter trimParameter;
	private ContinuousParameter marginHighParameter;
	private ContinuousParameter marginLowParameter;
	private ContinuousParameter overFaultLimitParameter;
	private ContinuousParameter underFaultLimitParameter;
	private ContinuousParameter powerGoodParameter;
	private ContinuousParameter readVoutParameter;
}
