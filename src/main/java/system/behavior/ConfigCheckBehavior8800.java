/*
 * Verifies a configuration file value by value against the device's two-page stores. configCheck
 * parses the file with the Zilker load behavior and triggers the default-store restore. It then
 * compares each page and the globals, and does the same for the user store, collecting failures
 * from testStore. An enabled device either blocks the check or, when allowed, is forced off first
 * by forceDisable, with forceSoftwareDisable also called around each restore trigger. Phases 0 and
 * 1 and the PAGE register must exist, since every pass writes PAGE before testing that phase.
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

public class ConfigCheckBehavior8800 extends ConfigCheckBehavior {

	public ConfigCheckBehavior8800() {
		
	}
	
	@Override
	public List<FailedTestResult> configCheck(Device device, File configFile, boolean allowProgramWhileEnabled) {
		List<FailedTestResult> results = new ArrayList<FailedTestResult>();
		
		IntegerRegister pageRegister = (IntegerRegister)device.getPhase(0).getRegister("PAGE");
		
		boolean isEnabled = false;
		// Any enabled phase counts as the device being enabled.
		for (int i = 0; i < device.getPhaseCount(); i++) {
			if (device.getPhase(i).enableProperty().get()) {
				isEnabled = true;
				break;
			}
		}
		
		// With allowProgramWhileEnabled false, an enabled device returns one failure before the
		// file is parsed.
		if (isEnabled && allowProgramWhileEnabled) {
			forceDisable(device);
		}
		else if (isEnabled && allowProgramWhileEnabled == false){
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = "Cannot verify while device is enabled.";
			results.add(fail);
			return results;
		}
		
		try {
			// The cast means this check works only with a device whose load behavior is
			// ConfigLoadBehaviorZilker; otherwise the ClassCastException is caught below and
			// reported as one failure.
			ConfigLoadBehaviorZilker clb = (ConfigLoadBehaviorZilker)device.getConfigLoadBehavior();
			ParsedConfigFile parsedFile;
			
			// The type is chosen by contains, not by suffix, so a name such as cfg.txt.bak is
			// parsed as text.
			if (configFile.getName().contains(".txt")) {
				parsedFile = clb.parseFile(configFile);
			}
			else if (configFile.getName().contains(".hex")) {
				parsedFile = clb.parseHexFile(device, configFile);
			}
			else {
				throw new Exception("Invalid file type: " + configFile.getPath());
			}
			
			//Default store results
			//phase 1
			List<FailedTestResult> defaultStoreResults = new ArrayList<FailedTestResult>();
			//phase 2
			List<FailedTestResult> defaultStore2Results = new ArrayList<FailedTestResult>();
			//global params
			List<FailedTestResult> defaultStoreGlobalResults = new ArrayList<FailedTestResult>();
			
			//Load default stores
			Trigger restoreDefault = device.getPhase(0).getTrigger("RESTORE_DEFAULT_ALL");
			
			// A device without the restore trigger skips the default pass, and its lists stay
			// empty.
			if (restoreDefault != null) {
				
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
			
				restoreDefault.write();
				
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				
				// PAGE is written 0 before the phase-0 test and 1 before the phase-1 test; the
				// globals pass follows with page 1 still selected but uses phase 0's registers.
				pageRegister.setData(0);
				pageRegister.write();
				defaultStoreResults = testStore(parsedFile.defaultStore, device, device.getPhase(0), "Default Store", false);
				
				pageRegister.setData(1);
				pageRegister.write();
				defaultStore2Results = testStore(parsedFile.defaultStore2, device, device.getPhase(1), "Default Store", false);
				
				defaultStoreGlobalResults = testStore(parsedFile.defaultStoreGlobal, device, device.getPhase(0), "Default Store", true);
			}
			
			//User store results
			//phase 1
			List<FailedTestResult> userStoreResults = new ArrayList<FailedTestResult>();
			//phase 2
			List<FailedTestResult> userStore2Results = new ArrayList<FailedTestResult>();
			//global params
			List<FailedTestResult> userStoreGlobalResults = new ArrayList<FailedTestResult>();
			
			//Load user stores
			Trigger restoreUser = device.getPhase(0).getTrigger("RESTORE_USER_ALL");
			
			// The user pass mirrors the default pass, using the user-store trigger and maps.
			if (restoreUser != null) {
				
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				restoreUser.write();
				
				
				if (allowProgramWhileEnabled && isEnabled) {
					forceSoftwareDisable(device);
				}
				
				pageRegister.setData(0);
				pageRegister.write();
				userStoreResults = testStore(parsedFile.userStore, device, device.getPhase(0), "User Store", false);
				
				pageRegister.setData(1);
				pageRegister.write();
				userStore2Results = testStore(parsedFile.userStore2, device, device.getPhase(1), "User Store", false);
				
				userStoreGlobalResults = testStore(parsedFile.userStoreGlobal, device, device.getPhase(0), "User Store", true);
			}
			
			// Results are only added here, after both passes finish. Any exception above is
			// instead returned as a single exception failure.
			results.addAll(defaultStoreResults);
			results.addAll(defaultStore2Results);
			results.addAll(defaultStoreGlobalResults);
			
			results.addAll(userStoreResults);
			results.addAll(userStore2Results);
			results.addAll(userStoreGlobalResults);
		}
		catch (Exception e) {
			StatusReporter.report(e);
			
			FailedTestResult fail = new FailedTestResult();
			// A parse error, an invalid file type or a register write failure all end here as one
			// failure carrying the message.
			fail.failSummary = new StringBuilder("Exception occurred: ").append(e.getMessage()).toString();
			results.add(fail);
		}
		
		return results;
	}
	
	/**
	 * Returns failures for one store of one phase: globalsOnly true tests only global registers,
	 * false tests only non-global ones.
	 */
	private List<FailedTestResult> testStore(Map<String, String> storeMap, Device device, Phase phase, String nvmString, boolean globalsOnly) {
		
		List<FailedTestResult> results = new ArrayList<FailedTestResult>();
		
		// Only phase 0's enable state is checked, whichever phase is being tested.
		if (device.getPhase(0).enableProperty().get()) {
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = "Cannot verify while device is enabled.";
			results.add(fail);
			return results;
		}
		
		//read blank parameter state of the phase
		ConfigSaveBehaviorZilker csb = (ConfigSaveBehaviorZilker)device.getConfigSaveBehavior();
		try {
			// A failure here is reported, and the test continues with whatever blank flags the
			// registers already hold.
			csb.readBlankParams(phase);
		}
		catch (MessageException e) {
			StatusReporter.report(e);
		}
		
		//test that OPERATION is not set
		if (storeMap.containsKey("OPERATION")) {
			FailedTestResult fail = new FailedTestResult();
			fail.commandName = "OPERATION";
			fail.nvmStore = nvmString;
			fail.expectedResult = "File contained this command.";
			fail.actualResult = "File should not contain this command.";
			fail.failSummary = "File should not contain the OPERATION command";
			results.add(fail);
		}
		
		//test that command is supported
		for (String commandKey : storeMap.keySet()) {
			// The register loop below walks the phase's registers, not the file's keys, so a file
			// key with no command on this phase is caught only here.
			if (phase.getCommandInstance(commandKey) == null) {
				FailedTestResult fail = new FailedTestResult();
				fail.commandName = commandKey;
				fail.nvmStore = nvmString;
				fail.failSummary = new StringBuilder(commandKey).append(" command is not supported by device.").toString();
				results.add(fail);
			}
		}
		
		//test commands
		for (Register<?> register : phase.getRegisters()) {
			
			// Global registers are compared once, in the globals pass, and non-global ones in each
			// page pass.
			if (globalsOnly ? !register.getCommand().getIsGlobalParameter() : register.getCommand().getIsGlobalParameter()) {
				continue;
			}
			
			try {

				String registerName = register.getName();
				// These registers are never compared against the file.
				if (registerName.equals("OPERATION") || registerName.equals("PAGE") || registerName.equals("CRC") || registerName.equals("EVENT")) {
					continue;
				}
				
				
				// A blank register means the store leaves it unset, so the file must not list it.
				if (register.blankParamProperty().get()) {
					
					//if file contains this parameter, add error
					if (storeMap.containsKey(registerName)) {
						FailedTestResult fail = new FailedTestResult();
						fail.commandName = registerName;
						fail.nvmStore = nvmString;
						fail.expectedResult = "File contained this command.";
						fail.actualResult = "File should not contain this command.";
						fail.failSummary = new StringBuilder(registerName).append(" command is not set in device's ").append(nvmString).append(" and should not be found in file.").toString();
						results.add(fail);
					}
					continue;
				}
				
				// Both sides are trimmed and then compared ignoring case, so file 0x00A1 matches
				// device 0xa1.
				String actualValue = trimLeadingZeros(register.getHexValueString());
				String expectedValue = trimLeadingZeros(storeMap.get(registerName));
				
				if (expectedValue == null && register.getCommand().getIsGlobalParameter() && phase.equals(device.getPhase(1))) { //a global parameter missing from the phase 2 store is not an error
					continue;
				}
				else if (expectedValue == null) {
					// A set register absent from the file is a failure, with the device's value as
					// the actual result.
					FailedTestResult fail = new FailedTestResult();
					fail.commandName = registerName;
					fail.nvmStore = nvmString;
					fail.expectedResult = "Value was not in file but should have been.";
					fail.actualResult = actualValue;
					fail.failSummary = new StringBuilder(registerName).append(" command set in device's ").append(nvmString).append(" but not found in file.").toString();
					results.add(fail);
					continue;
				}
				
				if (expectedValue.equalsIgnoreCase(actualValue) == false) {
					FailedTestResult fail = new FailedTestResult();
					fail.commandName = registerName;
					fail.nvmStore = nvmString;
					fail.expectedResult = expectedValue;
					fail.actualResult = actualValue;
					fail.failSummary = new StringBuilder(registerName).append(" command is mismatched in device's ").append(nvmString).append(".").toString();
					results.add(fail);
				}
			}
			catch (Throwable e) {
				// A failure on one register becomes one result, and the loop goes on.
				StatusReporter.report(e);
				
				FailedTestResult fail = new FailedTestResult();
				fail.commandName = register.getName();
				fail.nvmStore = nvmString;
				fail.expectedResult = "Exception: ";
				fail.actualResult = e.getMessage();
				fail.failSummary = new StringBuilder("Exception occurred: ").append(e.getMessage()).toString();
				results.add(fail);
			}
		}
		
		return results;
	}
	
	/**
	 * For each phase, with a 100 ms pause before each write, writes ON_OFF_CONFIG, OPERATION and
	 * EVENT; a message failure abandons the remaining writes of that phase only.
	 */
	private void forceDisable(Device device) {
		for (int i = 0; i < device.getPhaseCount(); i++) {
			Phase phase = device.getPhase(i);
			try {
				
				delay(100);
				IntegerRegister onOffConfig = (IntegerRegister)phase.getRegister("ON_OFF_CONFIG");
				onOffConfig.setData(0x1A);
				onOffConfig.write();
				
				delay(100);
				IntegerRegister operation = (IntegerRegister)phase.getRegister("OPERATION");
				operation.setData(0x44);
				operation.write();
				
				delay(100);
				IntegerRegister event = (IntegerRegister)phase.getRegister("EVENT");
				event.setData(0);
				event.write();
			}
			catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
	
	/**
	 * An interrupt ends the pause early and is only printed.
	 */
	private void delay(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets OPERATION's data to 0x44 on every phase without a write or delay, unlike forceDisable.
	 */
	private void forceSoftwareDisable(Device device) {
		for (int i = 0; i < device.getPhaseCount(); i++) {
			Phase phase = device.getPhase(i);
			
			IntegerRegister operation = (IntegerRegister)phase.getRegister("OPERATION");
			operation.setData(0x44);
		}
	}
	
}
