package system.behavior;

import system.Device;

/**
 * Init behavior for 6388 devices.
 *
 */
public class InitBehavior6388 extends InitBehavior
{
	/**
	 * @see system.behavior.InitBehavior#init(system.Device)
	 */
	@Override
	public void init(Device device)
	{
		
	}
	
	/**
	 * @see system.behavior.InitBehavior#addressChanged(system.Device)
	 */
	@Override
	public void addressChanged(Device device)
	{
		
	}
}
