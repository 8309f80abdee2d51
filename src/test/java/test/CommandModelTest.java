package test;

import command.Command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import junit.framework.Assert;

import library.DeviceLibrary;

import org.junit.Test;

import system.Device;

public class CommandModelTest {
	
	/*
		test:
		This is a JUnit test, and it's designed to check that the device
		command model generation is valid per the device header supplied.
		
		It reads in a header file associated with a device and makes sure
		that the captured data from the header file matches what exists in
		the command model that is built for that device.
	 */
	
	@Test
	public void test() {
		/*
			Key is command model name; value is values parsed from the header
		 */
		Map<String, PMBusJUnitStruct> commandStructMap = new LinkedHashMap<String, PMBusJUnitStruct>();
		
		// The test depends on this absolute path existing on the machine; the assert below fails
		// otherwise.
		File headerFile = new File("C:\\Users\\jdoe\\Desktop\\testHeaders\\ZL8800----01.04.h");
		
		Assert.assertTrue(headerFile.exists());
	
		try (
			FileReader fr = new FileReader(headerFile); 
			BufferedReader br = new BufferedReader(fr);
		) {
			String s = "";
			while((s = br.readLine()) != null) {
				// The table-size define is skipped so it is not parsed as a command.
				if(s.contains("PMB_CMD_TABLE_SIZE"))
					continue;
			
				// Code lines have the form "#define PMB_<NAME> 0x<hex>". The prefix is stripped
				// and the code is read as base 16, so 0x20 becomes 32.
				if(s.contains("#define PMB_") && (!s.contains("_IDX"))) {
					String temp = s.trim().replace("#define PMB_", "");
					String[] tokens = temp.split("\\s+");
				
					String commandName = tokens[0];
					String codeString = tokens[1];
				
					// All three line kinds are merged into one struct per command name.
					// LinkedHashMap keeps header order for the asserts.
					PMBusJUnitStruct struct = commandStructMap.get(commandName);
					if(struct == null) {
						struct = new PMBusJUnitStruct();
						commandStructMap.put(commandName, struct);
					}
				
					struct.commandName = commandName;
				
					struct.commandCode = Integer.parseInt(codeString.replace("0x", ""), 16);
				}
				// Index lines end in _IDX. Removing the suffix makes the name match the entry
				// filled from the code line.
				if(s.contains("#define PMB_") && (s.contains("_IDX"))) {
					String temp = s.trim().replace("#define PMB_", "").replace("_IDX", "");
					String[] tokens = temp.split("\\s+");
				
					String commandName = tokens[0];
					int index = Integer.parseInt(tokens[1].replace("0x", ""), 16);
				
					PMBusJUnitStruct struct = commandStructMap.get(commandName);
					if(struct == null) {
						struct = new PMBusJUnitStruct();
						commandStructMap.put(commandName, struct);
					}
				
					struct.commandName = commandName;
					struct.index = index;
				}
				// Table rows have the form "{PMB_<NAME>, <length>...}". Splitting on commas gives
				// the name and the length text.
				if(s.contains("{PMB_")) {
					String temp = s.trim().replace("{PMB_", "").replace("}", "");
					String[] tokens = temp.split(",");
				
					String commandName = tokens[0].trim();
					String length = tokens[1].trim();
				
					PMBusJUnitStruct struct = commandStructMap.get(commandName);
					if(struct == null) {
						struct = new PMBusJUnitStruct();
						commandStructMap.put(commandName, struct);
					}
				
					struct.commandName = commandName;
					struct.length = length;
				}
			}
		
			/*
				At this point, we have the data from the header file in the commandStructMap; 
				Now, we want to compare the map against a fresh load of the device from 
				PowerSuite
			 */
		
			Device device = DeviceLibrary.getInstance().makeDeviceInstance("ZL8800", (byte)0x14, false);
		
			for(String key : commandStructMap.keySet()) {
				Command command = device.getCommand(key);
			
				Assert.assertTrue("Command is null " + key, command != null);
			
				PMBusJUnitStruct struct = commandStructMap.get(key);
			
				Assert.assertEquals("Code does not match " + key, struct.commandCode, command.getCode().shortValue());
				Assert.assertEquals("Index does not match " + key, command, device.getCommand(struct.index));
			
			}
		} 
		
		catch (IOException e) {
			// IO errors are only printed, so a read failure after the exists check does not fail
			// the test.
			e.printStackTrace();
		}
	}
}
