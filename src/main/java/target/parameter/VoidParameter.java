/*
 * Names a parameter with no converter or register; both getters return null instead of
 * dereferencing the missing converter.
 */
package target.parameter;

import converter.Converter;

import target.commandInstance.Register;

public class VoidParameter extends Parameter<Void> {
	
	public VoidParameter(String name) {
		super(name, null, null);
	}

	@Override
	public Register<?> getRegister() {
		return null;
	}

	@Override
	public Converter getConverter() {
		return null;
	}
}
