/*
 * Verifies a configuration file against a device by checksum rather than by value. The file's
 * checksum lines go to the device's CRC behavior, and a mismatch or a read error becomes a single
 * failed result.
 */
package system.behavior;

import error.StatusReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import system.Device;

import testReports.FailedTestResult;

public class ConfigCheckBehavior6388 extends ConfigCheckBehavior {

	public ConfigCheckBehavior6388() {
		
	}
	
	@Override
	public List<FailedTestResult> configCheck(Device device, File configFile, boolean allowProgramWhileEnabled) {
		// A caught Throwable is reported and leaves results null, so callers receive null rather
		// than an empty list.
		List<FailedTestResult> results = null;
		
		try {
			results = checkConfigUsingChecksum(device, configFile);
		}
		catch (Throwable e) {
			StatusReporter.report(e);
		}
		
		return results;
	}
	
	/**
	 * Only lines containing "checksum=0x" go to the CRC comparison, each ending in CRLF. With no
	 * such line, an empty string is passed. A read failure is reported and yields a failed result.
	 */
	private List<FailedTestResult> checkConfigUsingChecksum(Device device, File configFile) {
		// An empty list means the CRC matched.
		List<FailedTestResult> results = new ArrayList<FailedTestResult>();
		try (FileReader fileReader = new FileReader(configFile)) {
			try (BufferedReader bufferedReader = new BufferedReader(fileReader)) {
				@SuppressWarnings("unused")
				LinkedHashMap<String, String> configCommands = new LinkedHashMap<>();
				StringBuffer checksumBuffer = new StringBuffer();
				String oneLine;
				while ((oneLine = bufferedReader.readLine()) != null) {
					if (oneLine.contains("checksum=0x")) {
						checksumBuffer.append(oneLine + "\r\n");
					}
				}
				// The CRC behavior gets every checksum line joined, in file order.
				boolean isMatch = device.getCrcBehavior().isCrcMatch(checksumBuffer.toString());
				if (!isMatch) {
					FailedTestResult fail = new FailedTestResult();
					fail.failSummary = new StringBuilder("CRC does not match on ").append(device.namePropertyVerbose().get()).toString();
					results.add(fail);
				}
			}
		} catch (IOException e) {
			// Failures opening or reading the file land here, after both readers are closed.
			StatusReporter.report(e);
			FailedTestResult fail = new FailedTestResult();
			fail.failSummary = new StringBuilder("Could not read config file for ").append(device.namePropertyVerbose().get()).toString();
			results.add(fail);
		}
		
		return results;
	}
}
