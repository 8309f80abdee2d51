/*
 * Converts a two-byte integer register to a continuous parameter in tenths, reading the raw value
 * as two's complement when signed, and writes back by scaling by ten and rounding.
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
 */
public class ReadIInConverter6388 extends GenericConverter<IntegerRegister, ContinuousParameter>{
	
	private boolean signed;
	
	public ReadIInConverter6388(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber) {
		register = new IntegerRegister(command,  this, 2, deviceAddress, pageNumber);
		this.signed = signed;
		parameter = new ContinuousParameter(command.getName(), units, this);
	}	

	@Override
	public void convertDspToNative() {
		Integer registerData = register.getData();
		// Signed raw 0xFFF6 (65526) becomes -10, giving -1.0; unsigned it gives 6552.6.
		double v = adjustForSign(registerData)/10.0;
		parameter.setValue(v);
		
		if(parameter.getValue() != v){
			convertNativeToDsp();
		}
	}

	@Override
	public void convertNativeToDsp() {
		double v = (double) parameter.getValue();
		v *= 10;
		// 2.46 gives 24.6, rounded to 25 before the cast.
		v= (double) Math.round(v);
		register.setData((int) v);
	}
	
	private int adjustForSign(int rawValue){
		
		if(signed && rawValue >= 0x8000){
			return rawValue - 0x10000;
		}
		
		return rawValue;
	}
	
}
