/*
 * Sets the DDC_CONFIG parameters of every phase when the device is initialised. Each phase gets a
 * rail ID taken from the device address, a phase ID from its index counting from one, and a
 * phases-in-rail count of 2. Values are only set here, not written, and an address change does
 * nothing.
 */
package system.behavior;

import system.Device;
import system.Phase;

import target.commandInstance.Register;
import target.parameter.DiscreteParameter;
import target.parameter.ListParameter;

/**
 * Init behavior for 8800 devices.
 *
 */
public class InitBehavior8800 extends InitBehavior
{
	
	/**
	 * @see system.behavior.InitBehavior#init(system.Device)
	 */
	@Override
	public void init(Device device)
	{
		byte deviceAddress = device.getAddress();
		int phaseCount = device.getPhaseCount();
		
		for(int i = 0; i < phaseCount; i++)
		{
			// Initialize the DDC_CONFIG parameters of each page
			int pageNumber = i;
			Phase phase = device.getPhase(i);
	
			Register<?> register = phase.getRegister("DDC_CONFIG");
			
			// Keeps the low five bits of the address, e.g. address 0x45 gives rail ID 5.
			int railId = deviceAddress & 0x1F;
			DiscreteParameter dp = (DiscreteParameter)register.getParameter("Rail ID");
			dp.setValue(railId);
			
			ListParameter lp = (ListParameter)register.getParameter("Phase ID");
			// Phase index 0 becomes list entry "1", and index 1 becomes "2".
			lp.setValue(Integer.toString(pageNumber + 1));
			
			ListParameter lp2 = (ListParameter)register.getParameter("Phases in Rail");
			lp2.setValue("2");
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
