/*
 * Verifies a device's default and user stores against a parsed configuration file and returns
 * every mismatch as a FailedTestResult. configCheck first looks at each phase's enable state and
 * either force-disables all phases (when programming while enabled is allowed) or returns a single
 * failure. It then parses the file through the device's ConfigLoadBehaviorZilker, fires the
 * restore triggers on phase 0, and compares registers against the parsed map with testStore after
 * each trigger. testStore reads blank-parameter flags through the device's
 * ConfigSaveBehaviorZilker, so both behaviors must be the Zilker classes; otherwise the cast
 * throws and configCheck reports it as a failure.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import system.Device;
import system.Phase;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;

import testReports.FailedTestResult;

public class ConfigCheckBehaviorZilker extends ConfigCheckBehavior {
	
	/**
	 * An empty list means the device matched. Default-store failures come before user-store
	 * failures, and an exception adds one final entry after whatever was already gathered.
	 */
	@Override
	public List<FailedTestResult> configCheck(Device device, File configFile, boolean allowProgramWhileEnabled) {

		StatusReporter.report("Verifying " + configFile.getAbsolutePath());
		List<FailedTestResult> results = new ArrayList<>();
		
		// Disable all phases before verifying, or stop if verifying while enabled is not allowed
		boolean isEnabled = false;
		// The scan stops at the first enabled phase; a device with zero phases counts as disabled.
		for (int i = 0; i < device.getPhaseCount(); i++) {
			if (device.getPhase(i).enableProperty().get()) { isEnabled = true; break; }
		}
		// isEnabled stays true after the force disable, so the restore steps below still clear the
		// cached OPERATION value around each trigger.
		if (isEnabled && allowProgramWhileEnabled) {	
			forceDisable(device);	
		} else if (isEnabled && !allowProgramWhileEnabled) {
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = "Cannot verify while device is enabled.";
			results.add(fail);
			return results;
		}
		
		try {	
			ConfigLoadBehaviorZilker clb = (ConfigLoadBehaviorZilker) device.getConfigLoadBehavior();
			ParsedConfigFile parsedFile;
			// The check uses contains rather than endsWith, so "cfg.txt.hex" takes the text
			// branch; "cfg.hex" goes to parseHexFile.
			if (configFile.getName().contains(".txt")) {
				parsedFile = clb.parseFile(configFile);
			} else if (configFile.getName().contains(".hex")) {
				parsedFile = clb.parseHexFile(device, configFile);
			} else {
				// This is caught below, so an unsupported file type is reported and returned as a
				// failure.
				throw new Exception("Invalid file type: " + configFile.getPath());
			}
			
			// Restore defaults and check the default store against the parsed file
			Trigger restoreDefault = device.getPhase(0).getTrigger("RESTORE_DEFAULT_ALL");
			// Without the trigger the default store is not compared at all, and results stays
			// empty.
			if (restoreDefault != null) {
				// forceSoftwareDisable only sets each phase's cached OPERATION value, before and
				// after the trigger write; nothing is sent to the device.
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				restoreDefault.write();
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				// This replaces results, which is still empty at this point.
				results = testStore(parsedFile.defaultStore, device, "Default Store");
			}
			
			// Restore user and check the user store against the parsed file
			List<FailedTestResult> userResults = new ArrayList<>();
			Trigger restoreUser = device.getPhase(0).getTrigger("RESTORE_USER_ALL");
			if (restoreUser != null) {
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);	
				}
				restoreUser.write();
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				
				userResults = testStore(parsedFile.userStore, device, "User Store");
			}
			results.addAll(userResults);
		} catch (Exception e) {
			// Any exception ends the check; failures gathered so far are still returned, with the
			// exception added as a failure.
			StatusReporter.report(e);
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = "Exception occurred: " + e.getMessage();
			results.add(fail);
		}

		return results;
	}

	@SuppressWarnings("deprecation")
	private List<FailedTestResult> testStore(Map<String, String> storeMap, Device device, String nvmString) {
		
		List<FailedTestResult> results = new ArrayList<>();
		// Don't verify while the device is enabled
		if (device.getPhase(0).enableProperty().get()) {
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = "Cannot verify while device is enabled.";
			results.add(fail);
			return results;
		}

		Phase phase = device.getPhase(0);
		ConfigSaveBehaviorZilker csb = (ConfigSaveBehaviorZilker) device.getConfigSaveBehavior();
		try {
			// This refreshes each register's blank-parameter flag. A read error is only reported,
			// and the comparison goes on with whatever flags the registers already hold.
			csb.readBlankParams(phase);
		} catch (MessageException e) {
			StatusReporter.report(e);
		}

		if (storeMap.containsKey("OPERATION")) {
			// the config file should not contain the OPERATION command
			FailedTestResult fail = new FailedTestResult();
			fail.commandName = "OPERATION";
			fail.nvmStore = nvmString;
			fail.expectedResult = "File contained this command.";
			fail.actualResult = "File should not contain this command.";
			fail.failSummary = "File should not contain the OPERATION command";
			results.add(fail);
		}
		
		// check for commands that are in file but are not part of phase
		for (String commandKey : storeMap.keySet()) {
			if (phase.getCommandInstance(commandKey) == null) {
				FailedTestResult fail = new FailedTestResult();
				fail.commandName = commandKey;
				fail.nvmStore = nvmString;
				fail.failSummary = commandKey + " command is not supported by device.";
				results.add(fail);
			}
		}
		
		for (Register<?> register : phase.getRegisters()) {
			try {
			String registerName = register.getName();
			// These registers are never compared, whether or not the file lists them.
			if (registerName.equals("OPERATION") || registerName.equals("EVENT") || registerName.equals("CRC") || registerName.equals("EVENT")) continue;
			// A blank register must be absent from the file, and its value is not compared.
			if (register.blankParamProperty().get()) {
				if (storeMap.containsKey(registerName)) {
					FailedTestResult fail = new FailedTestResult();
					fail.commandName = registerName;
					fail.nvmStore = nvmString;
					fail.expectedResult = "File contained this command.";
					fail.actualResult = "File should not contain this command.";
					fail.failSummary = registerName + " command is not set in device's " + nvmString + " and should not be found in file.";
					results.add(fail);	
				}			
				continue;
			}
			// Both sides have leading zeros trimmed and are compared ignoring case, so differences
			// only in padding or hex letter case do not count as mismatches.
			String actualValue = trimLeadingZeros(register.getHexValueString());
			String expectedValue = trimLeadingZeros(storeMap.get(registerName));
			// A null expected value means the file has no entry for a register that is set on the
			// device.
			if (expectedValue == null) {
				FailedTestResult fail = new FailedTestResult();
				fail.commandName = registerName;
				fail.nvmStore = nvmString;
				fail.expectedResult = "Value was not in file but should have been.";
				fail.actualResult = actualValue;
				fail.failSummary = registerName + " command set in device's " + nvmString + " but not found in file.";
				results.add(fail);
				continue;
			}
			if (!expectedValue.equalsIgnoreCase(actualValue)) {
		    	FailedTestResult fail = new FailedTestResult();
		    	fail.commandName = registerName;
		    	fail.nvmStore = nvmString;
		    	fail.expectedResult = expectedValue;
		    	fail.actualResult = actualValue;
		    	fail.failSummary = registerName + " command is mismatched in device's " + nvmString + ".";
		    	results.add(fail);
			}	
			} catch (Throwable e) {
				StatusReporter.report(e);
		    	FailedTestResult fail = new FailedTestResult();
		    	fail.commandName = register.getName();
		    	fail.nvmStore = nvmString;
		    	fail.expectedResult = "Exception: ";
		    	fail.actualResult = e.getMessage();
		    	fail.failSummary = "Exception occurred: " + e.getMessage();
		    	results.add(fail);
			}
		}

		return results;
		
	}
	
	// Tries to disable the phases using force disable procedure
	private void forceDisable(Device device) {
		for (int i = 0; i < device.getPhaseCount(); i++) {
			Phase phase = device.getPhase(i);
			try {
                delay(100);
                IntegerRegister onOffConfig = (IntegerRegister) phase.getRegister("ON_OFF_CONFIG");
                onOffConfig.setData(0x1A);
                onOffConfig.write();

                delay(100);

                IntegerRegister operation = (IntegerRegister) phase.getRegister("OPERATION");
                operation.setData(0x44);
                operation.write();

                delay(100);

                IntegerRegister event = (IntegerRegister) phase.getRegister("EVENT");
                event.setData(0x00);
                event.write();
                
			} catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
	
	/**
	 * An interruption is printed and swallowed, so the pause may end early and the thread's
	 * interrupt flag is left cleared.
	 */
	private void delay(long ms) {
		try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
	}
	
	private void forceSoftwareDisable(Device device) {
		for (int i = 0; i < device.getPhaseCount(); i++) {
			Phase phase = device.getPhase(i);
			IntegerRegister operation = (IntegerRegister) phase.getRegister("OPERATION");
			operation.setData(0x44); // sets the value only, nothing is written to the device
		}
	}
	
}
