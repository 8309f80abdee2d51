package converter;

import command.Command;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This class converts raw temperature register data to a temperature using
 * the beta equation of an NTC thermistor.
 * Conversion back to register data is not supported.
 * 
 *
 */

public class Nj68200ReadTempConverter extends GenericConverter<IntegerRegister, ContinuousParameter>{
		
	/**
	 * These defaults match the short constructor. The long constructor overwrites them after
	 * creating the parameter.
	 */
	private double Rup = 1.54e3;
	private double RNTC = 10e3;
	private double Beta = 3380;

	public Nj68200ReadTempConverter(Command command, String units, byte deviceAddress, Integer pageNumber) {
		this(command, units, deviceAddress, null, null, 1.54e3, 10e3, 3380, pageNumber);
	}
	
	public Nj68200ReadTempConverter(Command command, String units, byte deviceAddress, Double min, Double max, double Rup, double RNTC, double Beta, Integer pageNumber){
		register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);
		
		// If the min or max is not explicitly stated, set it to the maximum possible in the LL format
		if(max == null) {
			// The defaults reuse the LL limits: max 33,521,664 and min -33,554,432. Changing Rup,
			// RNTC or Beta later does not alter these bounds.
			max = getNativeValue(MAX_MANTISSA, MAX_EXPONENT);
		}
		if(min == null) {
			min = getNativeValue(MIN_MANTISSA, MAX_EXPONENT);
		}
		
		parameter = new ContinuousParameter(command.getName(), units, this, min, max);
		
		this.Rup = Rup;
		this.RNTC = RNTC;
		this.Beta = Beta;
	}
	
	/**
	 * New values take effect on the next convertDspToNative.
	 */
	public void setRup(double Rup){
		this.Rup = Rup;
	}
	
	public void setRNTC(double RNTC){
		this.RNTC = RNTC;
	}
	
	public void setBeta(double Beta){
		this.Beta = Beta;
	}
	
	public double getRup(){
		return this.Rup;
	}
	
	public double getRNTC(){
		return this.RNTC;
	}
	
	public double getBeta(){
		return this.Beta;
	}
		
	@Override
	public void convertDspToNative() {
		
		int registerData = register.getData();
		
		// Beta equation referenced to 25 degrees C, with the thermistor read through a pull-up divider
		double data = 1 / (Math.log(Rup * registerData / (511 - registerData) / RNTC) / Beta +  (1 / (273.15 + 25))) - 273.15;
						
		parameter.setValue(data);
		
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
