/*
 * Reads optional boolean settings from Aspen_Properties.ini in FileHelper's top directory when
 * constructed, keeping each in a field that defaults to false and is exposed through a getter. A
 * missing file or a read error is reported and leaves the defaults, or the values read so far, in
 * place.
 */
package app;

import error.StatusReporter;

import helpers.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class AspenProperties
{
	private final static String PROPERTY_FILE_NAME = "Aspen_Properties.ini"; 
	private boolean dpmDeviceScan = false;
	private boolean dpmRestrictedCommands = false;
	private boolean startWithCommandTool = false;
	private boolean includeLegacyScan = false;
	private boolean programWhileEnabled = false;
	private boolean verboseConfigFile = false;
	
	public AspenProperties()
	{
		loadAspenProperties();
	}
	
	private void loadAspenProperties()
	{
		File directory = FileHelper.getTopDirectory();
		File propertyFile = new File(directory, PROPERTY_FILE_NAME);
		
		if (!propertyFile.exists())
		{
			StatusReporter.report(PROPERTY_FILE_NAME + " file is missing");
			return;
		}
		
		try (FileReader fileReader = new FileReader(propertyFile);
			 BufferedReader bufferedReader = new BufferedReader(fileReader))
		{
			String oneLine;
			while ((oneLine = bufferedReader.readLine()) != null)
			{
				// Lines without '=', such as blanks or section headers, are skipped.
				if (!oneLine.contains("="))
				{
					continue;
				}
				
				// The split is at the first '=' and neither side is trimmed, so
				// "include_legacy_scan = true" matches no key because of the space before '='.
				int sentinel = oneLine.indexOf("=");
				String propertyString = oneLine.substring(0, sentinel);
				String propertyValue = oneLine.substring(sentinel+1);
				// Keys match case-insensitively; unknown keys are ignored and a repeated key keeps
				// its last value.
				if (propertyString.equalsIgnoreCase("dpm_device_scan"))
				{
					// new Boolean(String) is true only for "true" in any case, so "TRUE" gives
					// true while "yes", "1" or " true" gives false.
					dpmDeviceScan = new Boolean(propertyValue);
				}
				else if (propertyString.equalsIgnoreCase("dpm_restricted_commands"))
				{
					dpmRestrictedCommands = new Boolean(propertyValue);
				}
				else if (propertyString.equalsIgnoreCase("start_with_command_tool"))
				{
					startWithCommandTool = new Boolean(propertyValue);
				}
				else if (propertyString.equalsIgnoreCase("include_legacy_scan"))
				{
					includeLegacyScan = new Boolean(propertyValue);
				}
				else if (propertyString.equalsIgnoreCase("program_while_enabled"))
				{
					programWhileEnabled = new Boolean(propertyValue);
				}
				else if (propertyString.equalsIgnoreCase("verbose_config_file"))
				{
					verboseConfigFile = new Boolean(propertyValue);
				}
			}
		}
		catch (IOException e1)
		{
			StatusReporter.report(PROPERTY_FILE_NAME + " could not be loaded properly", e1);
			e1.printStackTrace();
		}
	}

	public boolean isDpmDeviceScan()
	{
		return dpmDeviceScan;
	}
	
	public boolean isDpmRestrictedCommands()
	{
		return dpmRestrictedCommands;
	}

	public boolean isStartWithCommandTool()
	{
		return startWithCommandTool;
	}

	public boolean includeLegacyScan()
	{
		return includeLegacyScan;
	}
	
	public boolean isProgramWhileEnabled()
	{
		return programWhileEnabled;
	}

	public boolean isVerboseConfigFile()
	{
		return verboseConfigFile;
	}
}
