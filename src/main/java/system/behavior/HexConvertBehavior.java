/*
 * Base for converting between configuration text and hex output. Its helpers split one config line
 * into a command name and a value, then load that value into a device phase. Subclasses call
 * parseCommand and parseValue on each line, then performLoadString to apply the result.
 */
package system.behavior;

import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.MatchResult;

import system.Device;
import system.Phase;

import target.commandInstance.Register;
import target.commandInstance.Trigger;

public abstract class HexConvertBehavior
{
	// returns hexstring
	public abstract String exportHex(String configFileBlob, HexConvertSettings hexConvertSettings, byte targetAddress) throws HexConvertException;
	
	// returns config file string
	public abstract String importHex(String hexFileBlob, HexConvertSettings hexConvertSettings) throws HexConvertException;
	
	/**
	 * Returns the first whitespace-separated token, e.g. "VOUT_COMMAND 1.2 V" gives
	 * "VOUT_COMMAND"; a line with leading whitespace yields an empty first token.
	 */
	protected String parseCommand(String sourceString)
	{
		String[] strings = sourceString.split("\\s+");
		
		if(strings.length >= 1)
		{
			return strings[0];
		}
		
		return sourceString;
	}
	
	/**
	 * Drops any # comment, then returns everything after the first word and its whitespace:
	 * "VOUT_COMMAND 1.2 V # x" gives "1.2 V". When no whitespace follows the first word,
	 * Scanner.skip throws NoSuchElementException and an empty string is returned.
	 */
	protected String parseValue(String sourceString)
	{
		if(sourceString.contains("#"))
		{
			sourceString = sourceString.split("#")[0].trim();
		}
		
		String commandDataString = "";
		try
		{
			Scanner scanner = new Scanner(sourceString);
			
			scanner.skip("\\w+\\s+");
			MatchResult result = scanner.match();
			
			int index = result.end();
			
			commandDataString = sourceString.substring(index);
			
			scanner.close();
		}
		catch(NoSuchElementException e)
		{
			// No value after the command name
		}
		return commandDataString;
	}
	
	/**
	 * Registers are looked up on the given phase, but triggers only on phase 0. A name that
	 * matches a trigger is accepted without loading any data. A name that matches neither is
	 * printed and skipped.
	 */
	protected void performLoadString(Device device, Phase phase, String commandString, String configLine) throws Exception
	{
		Register<?> register = phase.getRegister(commandString);
		Trigger trigger = device.getPhase(0).getTrigger(commandString);
		
		if(register != null)
		{
			register.setDataFromCfg(configLine);
		}
		else if(trigger == null)
		{
			System.out.println("command ignored: " + commandString);
		}
	}
}
