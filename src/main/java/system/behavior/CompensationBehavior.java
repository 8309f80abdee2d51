/*
 * Base class for compensation behaviors; holds the device that subclasses read from.
 */
package system.behavior;

import system.Device;

public abstract class CompensationBehavior {

	protected Device device;
	
	public CompensationBehavior(Device device) {
		this.device = device;
	}
}
