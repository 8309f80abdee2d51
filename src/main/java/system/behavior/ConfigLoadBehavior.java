/*
 * Base class for configuration loaders bound to one device. Subclasses implement load and loadHex
 * and use these helpers to split a text line into a command and its value, then apply them to a
 * register or a trigger.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.LoadConfigException;

import java.io.File;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.MatchResult;

import system.Device;
import system.Phase;

import target.commandInstance.Register;
import target.commandInstance.Trigger;

public abstract class ConfigLoadBehavior {

	protected Device device;

	public ConfigLoadBehavior(Device device) {this.device = device;}

	public abstract void load(File configFile, boolean verbose) throws LoadConfigException;
	public abstract void loadHex(File configFile, boolean verbose) throws LoadConfigException;

	/**
	 * A register named command takes priority over a trigger. The register is looked up on the
	 * given phase but the trigger always on phase 0. A read-only register gets its data set but
	 * not written, and an unknown command is reported, not thrown.
	 */
	protected void performLoadString(Device device, Phase phase, String command, String data) throws Exception {
		Register<?> register = phase.getRegister(command);
		Trigger trigger = device.getPhase(0).getTrigger(command);

		if (register != null) {
			register.setDataFromCfg(data);
			if (register.isWritable()) {
				register.write();
			}
		} else if (trigger != null) {
			trigger.setConsumableMessage(Trigger.NO_READ_ALL);
			trigger.write();
		} else {
			StatusReporter.report("command ignored: " + command);
		}
	}

	/**
	 * Takes the first whitespace-separated token: "FOO 12 # x" gives "FOO". Leading whitespace
	 * yields an empty first token, so "  FOO" gives "".
	 */
	protected String parseCommand(String entry) {
		String commandString = entry;
		String[] strings = entry.split("\\s+");
		if (strings.length >= 1){
			commandString = strings[0];
		}
		return commandString;
	}

	/**
	 * Drops everything from the first '#', then skips one word and the whitespace after it: "FOO
	 * 12 34 # x" gives "12 34". "FOO" alone fails the skip, and the method returns "".
	 */
	protected String parseValue(String entry) {
		String data = entry;
		if (data.contains("#")) {
			data = data.split("#")[0].trim();
		}
		String dataString = "";
		try {
			Scanner scanner = new Scanner(data);
			scanner.skip("\\w+\\s+");
			MatchResult result = scanner.match();
			int index = result.end();

			dataString = data.substring(index);
			scanner.close();
		} catch (NoSuchElementException e) {
			// no value after the command, leave it empty
		}
		return dataString;
	}
}
