/*
 * Maps a two-byte integer register to a continuous parameter as raw * 0.2 + 2, inverting that
 * formula on the way back.
 */
package converter;

import command.Command;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * 
 * This class handles the conversion of data to a ContinuousParameter
 * 
 * 
 *
 */
public class RConverter6388 extends GenericConverter<IntegerRegister, ContinuousParameter>{
	
	public RConverter6388 (Command command, String units, byte deviceAddress, Integer pageNumber) {
		register = new IntegerRegister(command,  this, 2, deviceAddress, pageNumber);
		parameter = new ContinuousParameter(command.getName(), units, this);
	}	

	@Override
	public void convertDspToNative() {
		Integer registerData = register.getData();
		// Raw 40 gives 40 * 0.2 + 2 = 10.0.
		double v = ((double) registerData) * .2 + 2;
		
		parameter.setValue(v);
		
		// When the parameter kept a different value than v, the register is rewritten to match it.
		if(parameter.getValue() != v){
			convertNativeToDsp();
		}
	}

	@Override
	public void convertNativeToDsp() {
		double v = (double) parameter.getValue();
		v = (v - 2) / .2;
		// Rounding instead of truncating, so 39.9999 from floating error still writes 40.
		v= (double) Math.round(v);
		register.setData((int) v);
	}
	
	private double logOfBase(double base, double num){
		return Math.log(num) / Math.log(base);
	}
	
}
