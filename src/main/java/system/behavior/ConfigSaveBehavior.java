/*
 * Base for save behaviors that turn a device's settings into configuration file text. It holds the
 * device and an optional list of register names to leave out. Subclasses supply getPreferences and
 * save, and can begin their output with getHeader.
 */
package system.behavior;

import exceptions.MessageException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import system.Device;
import system.PowerSystem;

import target.commandInstance.Register;

public abstract class ConfigSaveBehavior {

	final protected Device device;
	/**
	 * Null means no register is excluded; subclasses fill it.
	 */
	protected List<String> noSaveList; // names of registers that are not saved
	
	public ConfigSaveBehavior(Device device){
		this.device = device;
	}
	
	public abstract void getPreferences();
	public abstract String save(boolean saveAllRegisters) throws MessageException;
	
	/**
	 * Every header line starts with "#", which the loaders skip, so the header can lead any saved
	 * file. Each ID register is added only if phase 0 defines it.
	 */
	public String getHeader(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("# " + device.namePropertyVerbose().get() + "\r\n");
		sb.append("# connected: " + device.connectedProperty().get() + "\r\n");
		
		Register<?> deviceId = device.getPhase(0).getRegister("DEVICE_ID");
		if(deviceId != null)
			sb.append("# " + deviceId.getConfigString());
		
		Register<?> icDeviceId = device.getPhase(0).getRegister("IC_DEVICE_ID");
		if(icDeviceId != null)
			sb.append("# " + icDeviceId.getConfigString());
		
		Register<?> icDeviceRev = device.getPhase(0).getRegister("IC_DEVICE_REV");
		if(icDeviceRev != null)
			sb.append("# " + icDeviceRev.getConfigString());
		
		sb.append("# " + PowerSystem.getVersion() + "\r\n");
		
		// Four-digit year first, then a 24-hour time.
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		
		sb.append("# " + dateFormat.format(date) + "\r\n\r\n");
		
		return sb.toString();
	}
	
	/**
	 * Is the register excluded from the configuration file?
	 * @param register register to check
	 * @return true if the register's name is on the no-save list
	 */
	public boolean isNoSaveListed(Register<?> register){
		// The name must match exactly.
		if(noSaveList == null)
			return false;
		
		if(noSaveList.contains(register.getName())){
			return true;
		}
		
		return false;
	}
}
