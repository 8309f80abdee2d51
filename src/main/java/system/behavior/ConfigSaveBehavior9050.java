/*
 * Adapts the Zilker save behavior so that clearing memory emits the RESTORE_FACTORY and
 * STORE_USER_ALL trigger names from phase 0, in that order, and the default-store step adds no
 * text.
 */
package system.behavior;

import exceptions.MessageException;

import system.Device;
import system.Phase;

import target.commandInstance.Trigger;

public class ConfigSaveBehavior9050 extends ConfigSaveBehaviorZilker {
	public ConfigSaveBehavior9050(Device device) {
		super(device);
	}
	
	/**
	 * Inserts RESTORE_FACTORY and STORE_USER_ALL trigger commands.
	 * 
	 * @return configuration text
	 */
	@Override
	protected String clearMemory() {
		StringBuffer sb = new StringBuffer();
		Phase phase = this.device.getPhase(0);
		// Each trigger line is added only if phase 0 defines that trigger, so the result can have
		// two, one or no lines.
		Trigger trigger = phase.getTrigger("RESTORE_FACTORY");
		if (trigger != null) {
			sb.append("" + trigger.getName() + "\r\n");
		}
		trigger = phase.getTrigger("STORE_USER_ALL");
		if (trigger != null) {
			sb.append("" + trigger.getName() + "\r\n");
		}
		return sb.toString();
	}
	
	@Override
	protected String saveDefaultStore() throws MessageException {
		//no FW CMD here..  
		return "";
	}
}
