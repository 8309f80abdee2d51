/*
 * Copies values unchanged between a register and parameter of the same type, both supplied through
 * the setters before any conversion.
 */
package converter;

import target.commandInstance.Register;
import target.parameter.Parameter;

public class SimpleGenericConverter<T> extends GenericConverter<Register<T>, Parameter<T>>{
	
	public void setParameter(Parameter<T> parameter){
		this.parameter = parameter;
	}
	
	public void setRegister(Register<T> register){
		this.register = register;
	}

	@Override
	public void convertDspToNative() {
		parameter.setValue(register.getData());
	}

	@Override
	public void convertNativeToDsp(){
		register.setData(parameter.getValue());
	}
}
