/*
 * Converts between a two-byte integer register and a continuous parameter through two
 * DoubleBindings supplied from outside instead of a fixed formula. setNativeBinding and
 * setDspBinding must both be called before conversion, as each convert method reads its binding
 * directly. The property getters expose the register and parameter values from which such bindings
 * can be built.
 */
package converter;

import command.Command;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * This class handles the conversion of data between a continuous parameter 
 * and its register
 * 
 *
 */
public class ContinuousParameterConverter2 extends GenericConverter<IntegerRegister, ContinuousParameter>{

	private boolean signed;
	
	private DoubleBinding nativeBinding;
	private DoubleBinding dspBinding;
	
	public ContinuousParameterConverter2(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber) {
		this.signed = signed;
		register = new IntegerRegister(command,  this, 2, deviceAddress, pageNumber);
		parameter = new ContinuousParameter(command.getName(), units, this);
	}
	
	public ContinuousParameterConverter2(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber, double minValue, double maxValue){
		this.signed = signed;
		register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);
		parameter = new ContinuousParameter(command.getName(), units, this, minValue, maxValue);
	}
	
	public IntegerProperty getDspProperty(){
		return register.valueProperty();
	}
	
	public SimpleDoubleProperty getNativeProperty(){
		return parameter.valueProperty();
	}
	
	public void setNativeBinding(DoubleBinding binding){
		nativeBinding = binding;
	}
	
	public void setDspBinding(DoubleBinding binding){
		dspBinding = binding;
	}
	
	protected int adjustForSign(int rawValue){
		
		if(signed && rawValue >= 0x8000){
			return rawValue - 0x10000;
		}
		
		return rawValue;
	}
	
	@Override
	public void convertDspToNative() {
		double v = nativeBinding.get();		
		parameter.setValue(v);
		
		// If the parameter stored something other than v, the register is rewritten from
		// dspBinding so both sides agree.
		if(parameter.getValue() != v){
			convertNativeToDsp();
		}
		
	}

	@Override
	public void convertNativeToDsp() {
		double v = dspBinding.get();
		// The cast truncates toward zero, so 3.9 is written as 3 and -3.9 as -3.
		register.setData((int) v);
	}
}
