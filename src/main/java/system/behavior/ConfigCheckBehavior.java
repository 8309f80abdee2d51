/*
 * Base class for configuration checks that return failed results; it also normalizes hex strings
 * by stripping zeros after 0x.
 */
package system.behavior;

import java.io.File;
import java.util.List;

import system.Device;

import testReports.FailedTestResult;

public abstract class ConfigCheckBehavior {

	public abstract List<FailedTestResult> configCheck(Device device, File configFile, boolean allowProgramWhileEnabled);
	
	public String trimLeadingZeros(String valueString) {
		if (valueString == null) return valueString;
		// Repeats until no 0x0 is left, but keeps a lone 0x0: 0x000 becomes 0x00, then 0x0.
		while (valueString.contains("0x0")) {
			if (valueString.equals("0x0")) {
				return valueString;
			}
			else {
				valueString = valueString.replace("0x0", "0x");
			}
		}
		return valueString;
	}
}
