package converter;

import command.Command;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This class converts raw output voltage register data to a native value.
 * Conversion back to register data is not supported.
 * 
 *
 */

public class Nj68200ReadVoutConverter extends GenericConverter<IntegerRegister, ContinuousParameter>{
		
	public Nj68200ReadVoutConverter(Command command, String units, byte deviceAddress, Integer pageNumber) {
		this(command, units, deviceAddress, null, null, pageNumber);
	}
	
	public Nj68200ReadVoutConverter(Command command, String units, byte deviceAddress, Double min, Double max, Integer pageNumber){
		register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);
		
		// If the min or max is not explicitly stated, set it to the maximum possible in the LL format
		if(max == null) {
			// The defaults reuse the LL limits: max 33,521,664 and min -33,554,432.
			max = getNativeValue(MAX_MANTISSA, MAX_EXPONENT);
		}
		if(min == null) {
			min = getNativeValue(MIN_MANTISSA, MAX_EXPONENT);
		}
		
		parameter = new ContinuousParameter(command.getName(), units, this, min, max);
	}
		
	@Override
	public void convertDspToNative() {
		
		// No offset is applied; each count is 7.8125 / 1000 = 1/128, so 1280 gives 10.0 and 0xFFFF
		// gives about 511.99.
		int registerData = register.getData();
						
		parameter.setValue(registerData * 7.8125 / 1000.0);
		
	}
	
	/**
	 * Intentionally empty: parameter changes are never written to the register.
	 */
	@Override
	public void convertNativeToDsp() {
	}
	
	private double getNativeValue(int mantissa, int exponent) {
		return (double) mantissa * Math.pow(2, exponent);
	}	
	
	private static final int MAX_EXPONENT = (int) Math.pow(2, 5 - 1) - 1;
	private static final int MAX_MANTISSA = (int) Math.pow(2, 11 - 1) - 1;
	private static final int MIN_MANTISSA = (int) -Math.pow(2, 11 - 1);
}
