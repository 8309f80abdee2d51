/*
 * Wraps a register supplied by the caller with a new continuous parameter; both convert methods do
 * nothing, so values are never copied between the two.
 */
package converter;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This is a class for handling PID derived parameters
 * 
 *
 */

public class PidDerivedConverter extends GenericConverter<BigIntegerRegister, ContinuousParameter>{
	
	public PidDerivedConverter(String name, String units, BigIntegerRegister register) {
		this.register = register;
		parameter = new ContinuousParameter(name, units, this);		
	}

	@Override
	public void convertDspToNative() {
		
	}

	@Override
	public void convertNativeToDsp() {
		
	}

	
}
