package converter;

import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * Base class of all converters: a converter translates between the native (register) value and the
 * display (parameter) value. The busy and invalidated flags are the re-entry guard that
 * Register.invalidationAction and Parameter.invalidationAction use.
 */

public abstract class Converter {
	
	public abstract Parameter<?> getParameter();
	
	public abstract Register<?> getRegister();
	
	public abstract void convertDspToNative();
	
	public abstract void convertNativeToDsp();
	
	public boolean isBusy() {
		return busy;
	}
	
	public void setBusy(boolean busy) {
		this.busy = busy;
	}
	
	public boolean isInvalidated() {
		return invalidated;
	}
	
	public void setInvalidated(boolean invalidated) {
		this.invalidated = invalidated;
	}
	
	private boolean busy = false;
	private boolean invalidated = false;
}
