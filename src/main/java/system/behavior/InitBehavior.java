package system.behavior;

import system.Device;

/**
 * Base type for init behavior.  Init behavior is one-time init and address changed
 * code that gets called that doesn't fall nicely into the other behavior categories.
 *
 */
public abstract class InitBehavior
{
	/**
	 * init runs one-time setup; addressChanged reacts to a new device address.
	 */
	abstract public void init(Device device);
	
	abstract public void addressChanged(Device device);
}
