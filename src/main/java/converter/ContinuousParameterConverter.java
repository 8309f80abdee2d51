/*
 * Pairs a two-byte integer register with a continuous parameter and gives subclasses a helper that
 * reads raw 16-bit values as two's complement when signed.
 */
package converter;

import command.Command;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This class handles the conversion of data between a continuous parameter 
 * and its register
 * 
 *
 */

public abstract class ContinuousParameterConverter extends GenericConverter<IntegerRegister, ContinuousParameter>{

	private boolean signed;
	
	public ContinuousParameterConverter(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber) {
		
		this.signed = signed;
		register = new IntegerRegister(command,  this, 2, deviceAddress, pageNumber);
		parameter = new ContinuousParameter(command.getName(), units, this);
	}
	
	protected int adjustForSign(int rawValue){
		
		// Signed 0xFFFE (65534) becomes 65534 - 65536 = -2; unsigned it stays 65534.
		if(signed && rawValue >= 0x8000){
			return rawValue - 0x10000;
		}
		
		return rawValue;
	}

}
