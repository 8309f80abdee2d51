/*
 * Save behavior for the 2102 device. Its memory-clearing text is the RESTORE_FACTORY and
 * STORE_USER_ALL trigger names, one per line, leaving out either one that phase 0 lacks. Its
 * default-store section is empty.
 */
package system.behavior;

import exceptions.MessageException;

import system.Device;
import system.Phase;

import target.commandInstance.Trigger;

public class ConfigSaveBehavior2102 extends ConfigSaveBehaviorZilker {

	public ConfigSaveBehavior2102(Device device) {
		super(device);
	}
	
	@Override
	protected String clearMemory(){
		StringBuffer sb = new StringBuffer();
		
		Phase phase = device.getPhase(0);
		Trigger trigger = null;
		
		// issue the command to return to factory defaults
		trigger = phase.getTrigger("RESTORE_FACTORY");
		if(trigger != null)
			sb.append(trigger.getName() + "\r\n");
		
		// store all user settings
		trigger = phase.getTrigger("STORE_USER_ALL");
		if(trigger != null)
			sb.append(trigger.getName() + "\r\n");
		
		return sb.toString();			
	}
	
	@Override
	protected String saveDefaultStore() throws MessageException{
		return "";
	}

}
