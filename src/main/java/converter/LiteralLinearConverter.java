package converter;

import command.Command;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This class handles the conversion of Literal Linear data to various values.
 * Literal Linear is a bit of an odd bit, so the conversion process is a little strange.
 * 
 * Convert from LL format to a value or vice versa.
 * 
 *
 */

public class LiteralLinearConverter extends GenericConverter<IntegerRegister, ContinuousParameter>{
		
	public LiteralLinearConverter(Command command, String units, byte deviceAddress, Integer pageNumber) {
		this(command, units, deviceAddress, null, null, pageNumber);
	}
	
	public LiteralLinearConverter(Command command, String units, byte deviceAddress, Double min, Double max, Integer pageNumber){
		register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);
		
		// If the min or max is not explicitly stated, set it to the maximum possible in the LL format
		if(max == null) {
			// Default max is 1023 * 2^15 = 33,521,664 and default min is -1024 * 2^15 =
			// -33,554,432.
			max = getNativeValue(MAX_MANTISSA, MAX_EXPONENT);
		}
		if(min == null) {
			min = getNativeValue(MIN_MANTISSA, MAX_EXPONENT);
		}
		
		parameter = new ContinuousParameter(command.getName(), units, this, min, max);
	}
	
	/**
	 * Convert an integer value to a signed exponent value as specified in LL format
	 * @param registerVal - the LL value
	 * @return the signed exponent
	 */
	private int getExponentValue(int registerVal) {
		
		int bitShift = MANTISSA_BIT_TOTAL;
		int exponentMask = 0x001F << bitShift;
		
		int registerExponentValue  = (registerVal & exponentMask) >> bitShift;
		
		if(registerExponentValue > MAX_EXPONENT) {
			registerExponentValue -= TOTAL_EXPONENTS;
		}
		
		return registerExponentValue;
	}
	
	@Override
	public void convertDspToNative() {
		
		// Convert the LL value to mantissa and exponent values
		int exponent = getExponentValue(register.getData());
		
		// The low 11 bits are the mantissa; values above 1023 wrap, so 0x7FF gives -1. For
		// example, 0xF00A decodes to exponent -2 and mantissa 10, giving 2.5.
		int mantissa = register.getData() & 0x07FF;
		if(mantissa > MAX_MANTISSA) {
			mantissa -= TOTAL_MANTISSAS;
		}
		
		// Get the native value that LL represents
		parameter.setValue(getNativeValue(mantissa, exponent));		
	}
	
	@Override
	public void convertNativeToDsp() {
		
		Double input = parameter.getValue();
		boolean negative = input < 0;		
		RefInt mantissa = new RefInt(0);
		RefInt exponent = new RefInt(0);
		
		// Generate a mantissa and exponent value that represent the value as accurately as possible
		normalizeValue(input, mantissa, exponent);
		
		// Adding 2048 yields the 11-bit two's complement pattern, so -640 becomes 1408.
		if(negative)
			mantissa.value += TOTAL_MANTISSAS;
		
		// Shift the exponent over by the mantissa size
		exponent.value = exponent.value << MANTISSA_BIT_TOTAL;
		
		// Combine the exponent and mantissa together
		register.setData(exponent.value + mantissa.value);
	}
	
	/**
	 * Zero leaves both fields 0, giving word 0. Values outside [-1024, 1023] are halved; others
	 * are doubled.
	 */
	private void normalizeValue(double val, RefInt mantissa, RefInt exponent){
		
		if(val == 0) {
			return; // If the value is 0, just return everything as 0
		}
		
		if(val > MAX_MANTISSA || val < MIN_MANTISSA) {
			normalizePositiveExponent(val, mantissa, exponent);
		}
		else{
			normalizeNegativeExponent(val, mantissa, exponent);
		}
	}
	
	/**
	 * Doubling stops before the mantissa would leave [-1024, 1023]. For 2.5 that takes eight
	 * doublings, giving 640 * 2^-8. The cap of 10 bounds the exponent at -10, so magnitudes below
	 * 2^-10 truncate to mantissa 0.
	 */
	private void normalizeNegativeExponent(double val, RefInt mantissa, RefInt exponent) { 
		
		double tempVal = val;
		exponent.value = 0;
		mantissa.value = (int) val;
		
		if(val > 0){
			
			// Subtract one from the exponent while doubling the mantissa keeps it in range
			// Cap it off at 10 iterations
			for(int i = 0; i < 10 && !(tempVal * 2.00 > MAX_MANTISSA); i ++) {
				
				tempVal *= 2.00;
				mantissa.value = (int) tempVal;
				exponent.value--;
			}
			
		}else{
			
			// Subtract one from the exponent while doubling the mantissa keeps it in range
			// Cap it off at 10 iterations
			for(int i = 0; i < 10 && !(tempVal * 2.00 <= MIN_MANTISSA); i ++) {
				
				tempVal *= 2.00;
				mantissa.value = (int) tempVal;
				exponent.value--;
			}
		}
		
		if(exponent.value < 0) {
			exponent.value += TOTAL_EXPONENTS;
		}
	}
	
	/**
	 * Halving stops once the truncated mantissa is inside the range: 3000 gives 750 * 2^2. The cap
	 * keeps the exponent within 1..MAX_EXPONENT.
	 */
	private void normalizePositiveExponent(double val, RefInt mantissa, RefInt exponent) { 
		
		double tempVal = val;
		exponent.value = 0;
		mantissa.value = (int) val;
		
		if(val > 0){
			
			// Add One to the exponent until the mantissa is in an acceptable range
			// Cap it off at MAX_EXPONENT iterations
			for(int i = 0; i < MAX_EXPONENT; i ++) {
				
				tempVal /= 2.00;
				mantissa.value = (int) tempVal;
				exponent.value++;
				
				if(mantissa.value < MAX_MANTISSA) {
					break;
				}
			}
			
		}else{	
			
			// Add One to the exponent until the mantissa is in an acceptable range
			// Cap it off at MAX_EXPONENT iterations
			for(int i = 0; i < MAX_EXPONENT; i ++) {
				
				tempVal /= 2.00;
				mantissa.value = (int) tempVal;
				exponent.value++;
				
				if(mantissa.value > MIN_MANTISSA) {
					break;
				}
			}
		}
	}
	
	private double getNativeValue(int mantissa, int exponent) {
		return mantissa * Math.pow(2.00, exponent);
	}	
	
	/**
	 * Mutable holder so the normalize helpers can return mantissa and exponent together.
	 */
	private class RefInt {
		private int value;
		
		public RefInt(int value) {
			this.value = value;
		}
	}
	
	/**
	 * Word layout is exponent in bits 15-11 and mantissa in bits 10-0, both two's complement.
	 * These give MAX_EXPONENT 15, TOTAL_EXPONENTS 32, MAX_MANTISSA 1023, TOTAL_MANTISSAS 2048 and
	 * MIN_MANTISSA -1024.
	 */
	private static final int MANTISSA_BIT_TOTAL = 11;
	private static final int EXPONENT_BIT_TOTAL = 5;
	
	private static final int MAX_EXPONENT = (int) Math.pow(2, EXPONENT_BIT_TOTAL - 1) - 1;
	private static final int TOTAL_EXPONENTS = (int) Math.pow(2, EXPONENT_BIT_TOTAL);
	private static final int MAX_MANTISSA = (int) Math.pow(2, MANTISSA_BIT_TOTAL - 1) - 1;
	private static final int TOTAL_MANTISSAS = (int) Math.pow(2, MANTISSA_BIT_TOTAL);
	private static final int MIN_MANTISSA = (int) -Math.pow(2, MANTISSA_BIT_TOTAL - 1);
}
