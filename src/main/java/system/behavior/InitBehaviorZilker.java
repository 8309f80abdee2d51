package system.behavior;

import system.Device;
import system.Phase;

import target.commandInstance.Register;
import target.parameter.DiscreteParameter;

/**
 * Init behavior for Zilker devices.
 *
 */
public class InitBehaviorZilker extends InitBehavior
{
	
	/**
	 * @see system.behavior.InitBehavior#init(system.Device)
	 */
	@Override
	public void init(Device device)
	{
		// Init DDC config register
		byte deviceAddress = device.getAddress();
		int phaseCount = device.getPhaseCount();
		
		for(int i = 0; i < phaseCount; i++)
		{
			Phase phase = device.getPhase(i);

			Register<?> register = phase.getRegister("DDC_CONFIG");
			
			// Some devices don't have DDC_CONFIG; leave those untouched.
			if(register != null)
			{
				// The rail ID is the low five bits of the address, so 0x45 gives 5. The mask also
				// keeps a negative byte within 0 to 31.
				int railId = deviceAddress & 0x1F;
				DiscreteParameter dp = (DiscreteParameter)register.getParameter("Rail ID");
				dp.setValue(railId);
			}
		}
	}
	
	/**
	 * @see system.behavior.InitBehavior#addressChanged(system.Device)
	 */
	@Override
	public void addressChanged(Device device)
	{
		
	}
	
}
