package converter;

import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * This class is a generic implementation of converter. It is to be used with specific classes of parameter and register types
 * 
 * RegisterType: the type of the register that is being accessed
 * ParameterType: the type of the parameter that is being accessed
 * 
 *
 */

public abstract class GenericConverter<RegisterType extends Register<?>, ParameterType extends Parameter<?>> extends Converter {
	
	/**
	 * Subclasses must assign parameter and register, usually in their constructors. Until then
	 * these getters return null.
	 */
	@Override
	public ParameterType getParameter() {
		return parameter;
	}

	@Override
	public RegisterType getRegister(){
		return register;
	}
	
	protected ParameterType parameter;
	protected RegisterType register;
}
