/*
 * Builds hex configuration text from a configuration file. A new device instance of the same type,
 * at the target address, receives each line. The hex form of the affected register or trigger is
 * then appended to the output. The output starts with a zeroed EVENT entry, and a zeroed CRC entry
 * follows each trigger line and each AUTO_COMP_CONFIG line. Lines are handled one by one, and a
 * line that throws is reported and skipped.
 */
package system.behavior;

import error.StatusReporter;

import library.DeviceLibrary;

import system.Device;
import system.Phase;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;

public class HexConvertBehaviorZilker extends HexConvertBehavior
{
	/**
	 * Only the device type of this device is used, to build the new instance.
	 */
	protected Device device;
	
	public HexConvertBehaviorZilker(Device device)
	{
		this.device = device;
	}
	
	/**
	 * @see system.behavior.HexConvertBehavior#exportHex(java.lang.String, system.behavior.HexConvertSettings, byte)
	 */
	@Override
	public String exportHex(String configFileBlob, HexConvertSettings settings, byte programAddress) throws HexConvertException
	{
		StringBuffer sb = new StringBuffer();
		
		String deviceType = device.getDeviceType();
		
		// Create a dummy device to receive the config
		Device dummyDevice = DeviceLibrary.getInstance().makeDeviceInstance(deviceType, programAddress, false);
		
		// CRC and EVENT are zeroed once here, and the same CRC register object is appended
		// repeatedly below.
		IntegerRegister crcRegister = (IntegerRegister)dummyDevice.getPhase(0).getRegister("CRC");
		crcRegister.setData(0);
		
		IntegerRegister eventRegister = (IntegerRegister)dummyDevice.getPhase(0).getRegister("EVENT");
		eventRegister.setData(0);
		sb.append(eventRegister.getHexConfigString());

		// Lines must be separated by CRLF; text with bare LF line ends is handled as a single
		// line.
		String[] lines = configFileBlob.split("\r\n");
		
		for(String line : lines)
		{
			// Whole-line comments and blank lines produce no output.
			if(line.startsWith("#") || line.trim().isEmpty())
			{
				continue;
			}
			
			try
			{
				String commandString = parseCommand(line);
				String configLine = parseValue(line);
				
				// Every line is loaded into phase 0 of the new instance.
				Phase dummyPhase = dummyDevice.getPhase(0);
				
				performLoadString(dummyDevice, dummyPhase, commandString, configLine);
				
				Register<?> register = dummyPhase.getRegister(commandString);
				Trigger trigger = dummyPhase.getTrigger(commandString);

				if(commandString.equals("AUTO_COMP_CONFIG"))
				{
					sb.append(register.getHexConfigString());
					sb.append(crcRegister.getHexConfigString());
				}
				else if(register != null)
				{
					sb.append(register.getHexConfigString());
				}
				else
				{
					sb.append(trigger.getHexConfigString());
					sb.append(crcRegister.getHexConfigString());
				}
			}
			catch(Throwable e)
			{
				// Catching Throwable means that one line that cannot be loaded or converted, such
				// as a name with neither a register nor a trigger, does not end the export.
				StatusReporter.report(e);
			}
		}
		
		return sb.toString();
	}
	
	@Override
	public String importHex(String hexFileBlob, HexConvertSettings settings) throws HexConvertException
	{
		return null;
	}
}
