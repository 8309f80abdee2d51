/*
 * Reads configuration files for Zilker devices in two formats: text lines holding a command name
 * and a value, and hex records holding a command code and data bytes. load and loadHex write each
 * line to the device as it is read, after refusing or forcing past an enabled phase with
 * forceDisable. parseFile and parseHexFile leave the device alone and instead sort values into the
 * six maps of ParsedConfigFile by store section, page and the global flag from isGlobal. In every
 * reader a PAGE line sets which phase the following lines use, and a failing line becomes a
 * LoadConfigException carrying its 1-based line number.
 */
package system.behavior;

import command.TransferType;

import error.StatusReporter;

import exceptions.LoadConfigException;
import exceptions.MessageException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import library.DeviceLibrary;

import system.Device;
import system.Phase;

import target.commandInstance.Register;
import target.commandInstance.Trigger;

public class ConfigLoadBehaviorZilker extends ConfigLoadBehavior{
	
	public ConfigLoadBehaviorZilker(Device device) {
		super(device);
	}
	
	@Override
	public void load(File configFile, boolean allowProgramWhileEnabled) throws LoadConfigException{
		
		StatusReporter.report("Loading " + configFile.getAbsolutePath());
			
		int lineNumber = 0;
				
		// One enabled phase is enough; the loop stops at the first one found.
		boolean isEnabled = false;
		for(int i=0; i<device.getPhaseCount(); i++){
			if(device.getPhase(i).enableProperty().get() == true){
				isEnabled = true;
				break;
			}
		}
		
		// With allowProgramWhileEnabled, every phase is switched off first; otherwise loading
		// stops with line number 0, since no line has been read yet.
		if(isEnabled && allowProgramWhileEnabled){
			forceDisable();
		} else if(isEnabled && !allowProgramWhileEnabled){
			throw new LoadConfigException(0, "Cannot program device " + device.namePropertyVerbose().get() + " while enabled.");
		}
				
		try(FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader)){
			String oneLine = null;
			String command = null;
			String value = null;
			int page = 0;
			while((oneLine = bufferedReader.readLine()) != null){
				try{
					lineNumber++;
					
					// Lines starting with "#", such as the header from
					// ConfigSaveBehavior.getHeader, and blank lines are skipped but still counted,
					// so lineNumber stays equal to the file's line.
					if(oneLine.startsWith("#") || oneLine.trim().isEmpty()) continue;
					
					command = parseCommand(oneLine);
					value = parseValue(oneLine);
					
					if(command.equals("PAGE")){
						// The value is hex with an optional prefix: "0x01" becomes "01" and parses
						// to 1. There is no continue here, so the PAGE line itself is also
						// written, to the phase it has just selected.
						page = Integer.parseInt( value.replace("0x", ""), 16);
						
					} else if(command.equals("CRC")){
						// the CRC is not written
						continue;
					
					} else if(command.equals("EVENT")){
						continue;
					}
					
					// Phase 0 is used until a PAGE line appears.
					Phase loadPhase = device.getPhase(page);
					this.performLoadString(device, loadPhase, command, value);
									
				} catch(Exception ex){
					StatusReporter.report(ex);
					// Any failure, including a bad hex number, stops the load here, and lines
					// before it have already been written to the device.
					throw new LoadConfigException(lineNumber, configFile.getName());
				}
			} // end while
			
		} catch(FileNotFoundException ex){
			// A missing or unreadable file is only reported, and the method returns without
			// throwing.
			StatusReporter.report(ex);
		} catch(IOException ex){
			StatusReporter.report(ex);
		}
	} // end method
	
	public ParsedConfigFile parseFile(File configFile) throws LoadConfigException{
		ParsedConfigFile parsedFile = new ParsedConfigFile();
		
		StatusReporter.report("Loading " + configFile.getAbsolutePath());
		
		int lineNumber = 0;
						
		try(FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader)){
			
			String oneLine = null;
			String definitionName = null;
			String definitionValue = null;
			
			int page = 0;
			// Neither flag is set until a RESTORE_DEFAULT_ALL or RESTORE_USER_ALL line, so values
			// before the first section match no branch below and are dropped.
			boolean isUserStore = false;
			boolean isDefaultStore = false;
			
			while((oneLine = bufferedReader.readLine()) != null){
				try{
					lineNumber++;
					
					// if it's a comment, go to the next line
					if(oneLine.startsWith("#") || oneLine.trim().isEmpty()) continue;
					
					definitionName = parseCommand(oneLine);
					definitionValue = parseValue(oneLine);
					
					if(definitionName.equals("PAGE")){
						page = Integer.parseInt( definitionValue.replace("0x", ""), 16);
						continue;
					} else if(definitionName.equals("RESTORE_DEFAULT_ALL")){
						isDefaultStore = true;
						isUserStore = false;
						
						// Each section starts again on page 0, so a section's later pages must be
						// selected inside it.
						page = 0;
						continue;
					} else if(definitionName.equals("RESTORE_USER_ALL")){
						isUserStore = true;
						isDefaultStore = false;
						
						page = 0;
						continue;
					} else if(definitionName.equals("CRC")){
						continue;
					}
					
					Trigger trigger = device.getPhase(page).getTrigger(definitionName);
					
					// skip triggers that carry no value
					if(trigger != null && (definitionValue == null || definitionValue.length() == 0)){
						continue;
					}
										
					// check if it's a global command
					boolean isGlobal = isGlobal(definitionName);
										
					// Global values go to one map per store whatever the page. Other values are
					// split by page, and pages other than 0 and 1 are dropped. Example: under
					// RESTORE_USER_ALL after "PAGE 0x01", a non-global register lands in
					// userStore2.
					if(isDefaultStore && isGlobal){
						parsedFile.defaultStoreGlobal.put(definitionName, definitionValue);
					} else if(isUserStore && isGlobal){
						parsedFile.userStoreGlobal.put(definitionName, definitionValue);
					} else if(isDefaultStore && page == 0){
						parsedFile.defaultStore.put(definitionName, definitionValue);
					} else if(isDefaultStore && page == 1){
						parsedFile.defaultStore2.put(definitionName, definitionValue);
					} else if(isUserStore && page == 0){
						parsedFile.userStore.put(definitionName, definitionValue);
					} else if(isUserStore && page == 1){
						parsedFile.userStore2.put(definitionName, definitionValue);
					}
										
				} catch(Exception ex){
					StatusReporter.report(ex);
					
					throw new LoadConfigException(lineNumber, configFile.getName());
				}
			} // end while
			
		} catch(FileNotFoundException ex){
			StatusReporter.report(ex);
		} catch(IOException ex){
			StatusReporter.report(ex);
		}
		
		return parsedFile;
	}
	
	/**
	 * Only phase 0 is searched, so any name that is not a register there, such as a trigger
	 * carrying a value, counts as non-global.
	 */
	private boolean isGlobal(String definitionName){
		Register<?> register = device.getPhase(0).getRegister(definitionName);
		if(register == null) return false;
		
		return register.getCommand().getIsGlobalParameter();
	}
	
	/**
	 * Reads the hex record format into the same maps as parseFile. Register values are rewritten
	 * by formatDataString, and trigger values are kept as "0x" plus the raw hex.
	 */
	public ParsedConfigFile parseHexFile(Device device, File configFile) throws LoadConfigException{
		ParsedConfigFile parsedFile = new ParsedConfigFile();
		
		StatusReporter.report("Loading " + configFile.getAbsolutePath());
		
		int lineNumber = 0;
		
		// a separate device instance is used to format the data strings of the parsed registers
		Device dummyDevice = DeviceLibrary.getInstance().makeDeviceInstance(device.getDeviceType(), (byte)0, false);
		
		try(FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader)){
			
			String oneLine = null;
			String definitionName = null;
			String definitionValue = null;
			
			int page = 0;
			boolean isUserStore = false;
			boolean isDefaultStore = false;
			
			while((oneLine = bufferedReader.readLine()) != null){
				try{
					lineNumber++;
					
					// if it's a comment, go to the next line
					if(oneLine.startsWith("#") || oneLine.trim().isEmpty()) continue;
					
					int numChar = oneLine.length();
					
					// Record layout: characters 0 to 3, then two for transfer length, two for
					// command code, data up to the last two, and a two-character checksum. For a
					// 14-character line the data is characters 8 to 11. The leading "0" does not
					// change a hex parse.
					String className = oneLine.substring(0, 4);
					String transferLength = "0" + oneLine.substring(4, 6);
					String commandString = "0" + oneLine.substring(6, 8);
					String dataString = oneLine.substring(8, numChar - 2);
					String checkSum = "0" + oneLine.substring(numChar - 2, numChar);
					
					String formattedDataString = "0x" + dataString;
					
					definitionName = null;
					definitionValue = null;
					
					// Codes are looked up on phase 0 whatever the current page. A code that is
					// neither a register nor a trigger leaves trigger null, so getName throws and
					// the line fails as a LoadConfigException.
					Short commandCodeShort = (short)Integer.parseInt(commandString, 16);
					
					if(device.getPhase(0).getRegister(commandCodeShort) != null){
						Register<?> register = device.getPhase(0).getRegister(commandCodeShort);
						definitionName = register.getName();
						definitionValue = dataString;					
						
						// format the data
						formattedDataString = formatDataString(dummyDevice, definitionName, definitionValue);
					} else{
						Trigger trigger = device.getPhase(0).getTrigger(commandCodeShort);
						definitionName = trigger.getName();
						definitionValue = dataString;
						
					}
					
					// now we have definition names and values
					
					if(definitionName.equals("PAGE")){
						// Here PAGE data is raw hex with no prefix, so "01" gives page 1.
						page = Integer.parseInt( definitionValue, 16);
						continue;
					} else if(definitionName.equals("RESTORE_DEFAULT_ALL")){
						isDefaultStore = true;
						isUserStore = false;
						
						page = 0;
						continue;
					} else if(definitionName.equals("RESTORE_USER_ALL")){
						isUserStore = true;
						isDefaultStore = false;
						
						page = 0;
						continue;
					} else if(definitionName.equals("CRC") || definitionValue == null || definitionValue.length() == 0){
						// dont program triggers
						continue;
					}										
					
					
					// check if it's a global command
					boolean isGlobal = isGlobal(definitionName);
										
					if(isDefaultStore && isGlobal){
						parsedFile.defaultStoreGlobal.put(definitionName, formattedDataString);
					} else if(isUserStore && isGlobal){
						parsedFile.userStoreGlobal.put(definitionName, formattedDataString);
					} else if(isDefaultStore && page == 0){
						parsedFile.defaultStore.put(definitionName, formattedDataString);
					} else if(isDefaultStore && page == 1){
						parsedFile.defaultStore2.put(definitionName, formattedDataString);
					} else if(isUserStore && page == 0){
						parsedFile.userStore.put(definitionName, formattedDataString);
					} else if(isUserStore && page == 1){
						parsedFile.userStore2.put(definitionName, formattedDataString);
					}
										
				} catch(Exception ex){
					StatusReporter.report(ex);
					
					throw new LoadConfigException(lineNumber, configFile.getName());
				}
			} // end while
			
		} catch(FileNotFoundException ex){
			StatusReporter.report(ex);
		} catch(IOException ex){
			StatusReporter.report(ex);
		}
		
		return parsedFile;
	}

	/**
	 * Converts a hex data string into the formatted hex value string of the named register
	 * @param dummyDevice device whose register is used for formatting
	 * @param definitionName name of the register
	 * @param unformattedString raw hex data
	 * @return the register's hex value string
	 */
	private String formatDataString(Device dummyDevice, String definitionName, String unformattedString){
		// Two hex characters make one byte, so "1234" gives {0x12, 0x34}. An odd-length string
		// makes the last substring run past the end and throw.
		String formattedDataString = "";

		byte[] dataBytes = new byte[unformattedString.length()/2];
		
		for(int i=0; i<unformattedString.length(); i+=2){
			dataBytes[i/2] = (byte)Integer.parseInt(unformattedString.substring(i, i+2), 16);
		}
		
		// The register comes from dummyDevice, so setData below changes that register's data
		// rather than the one on device.
		Register<?> register = dummyDevice.getPhase(0).getRegister(definitionName);
		
		// the first data byte of block write commands is a length byte so remove it
		if(register.getCommand().getTransferType().getWriteValue() == TransferType.RW_BLOCK.getWriteValue()){
			byte[] newDataBytes = new byte[dataBytes.length-1];
			
			for(int i=0; i<dataBytes.length-1; i++){
				newDataBytes[i] = dataBytes[i+1];
			}
			
			dataBytes = newDataBytes;
		}
		
		register.setData(dataBytes);
		formattedDataString = register.getHexValueString();
		
		return formattedDataString;
	}
	
	/**
	 * Writes hex records straight to the device, record by record, using the same record layout as
	 * parseHexFile.
	 */
	@Override
	public void loadHex(File configFile, boolean allowProgramWhileEnabled) throws LoadConfigException{
		
		StatusReporter.report("Loading " + configFile.getAbsolutePath());
		
		int lineNumber = 0;
		
		boolean isEnabled = false;
		for(int i=0; i<device.getPhaseCount(); i++){
			if(device.getPhase(i).enableProperty().get() == true){
				isEnabled = true;
				break;
			}
		}
		
		if(isEnabled && allowProgramWhileEnabled){
			forceDisable();
		} else if(isEnabled && !allowProgramWhileEnabled){
			throw new LoadConfigException(0, "Cannot program device " + device.namePropertyVerbose().get() + " while enabled.");
		}
		
		
		try(FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader)){
			String oneLine = null;
			
			int page = 0;
			while((oneLine = bufferedReader.readLine()) != null){
				lineNumber++;
				
				// Comment lines and blank lines are skipped, as in parseHexFile.
				
				if(oneLine.startsWith("#") || oneLine.trim().isEmpty())
					continue;
				
				// Slicing runs outside the inner try, so a line shorter than ten characters throws
				// its index error straight out of the method.
				int numChar = oneLine.length();
				
				String className = "0" + oneLine.substring(0, 4);
				String transferLength = "0" + oneLine.substring(4, 6);
				String commandString = "0" + oneLine.substring(6, 8);
				String dataString = oneLine.substring(8, numChar - 2);
				String checkSum = "0" + oneLine.substring(numChar - 2, numChar);
				
				try{
					int byte_length = dataString.length();
					byte[] dataBytes = new byte[byte_length/2];
					
					for(int i=0; i<dataString.length(); i+=2){
						dataBytes[i/2] = (byte)Integer.parseInt(dataString.substring(i, i+2), 16);
					}
					
					Short commandCode = Short.parseShort(commandString, 16);
					
					// Command code 0 is taken as PAGE, and page changes before the lookups below,
					// so the PAGE register is fetched from and written to the newly selected
					// phase.
					if(commandCode.shortValue() == 0){ // if it's a PAGE command
						page = Integer.parseInt(dataString, 16);
					}
					
					// Unlike parseHexFile, registers and triggers are looked up on the current
					// page.
					Register<?> register = device.getPhase(page).getRegister(commandCode);
					Trigger trigger = device.getPhase(page).getTrigger(commandCode);
					
					if(register != null){
						String definitionName = register.getName();
						
						if(definitionName.equals("CRC") || definitionName.equals("EVENT")){
							// dont program the crc or the event byte
							continue;
						} else {
							// block write data starts with a length byte, which is dropped
							if(register.getCommand().getTransferType().getWriteValue() == TransferType.RW_BLOCK.getWriteValue()){
								byte[] newDataBytes = new byte[dataBytes.length-1];
								
								for(int i=0; i<dataBytes.length-1; i++){
									newDataBytes[i] = dataBytes[i+1];
								}
								
								register.setData(newDataBytes);
							} else{
								register.setData(dataBytes);
							}
							
							register.write();
						}
					} else{
						if(trigger != null){
							// A trigger is written with NO_READ_ALL as its consumable message, and
							// the line's data bytes are not used.
							trigger.setConsumableMessage(Trigger.NO_READ_ALL);
							trigger.write();
						} else{
							assert(false);
						}
					} // end not null if
				} catch(MessageException ex){
					throw new LoadConfigException(lineNumber, configFile.getName());
				}
			} // end while
			
		} catch(FileNotFoundException ex){
			StatusReporter.report(ex);
			throw new LoadConfigException(lineNumber, configFile.getName());
		} catch(IOException ex){
			StatusReporter.report(ex);
			throw new LoadConfigException(lineNumber, configFile.getName());
		}
	} // end method
	
	/**
	 * Writes three settings to each phase in turn, pausing 100 ms after each. A failure is
	 * reported, the rest of that phase is skipped, and the loop moves on to the next phase.
	 */
	private void forceDisable(){
		for(int i=0; i<device.getPhaseCount(); i++){
			Phase phase = device.getPhase(i);
			
			try{
				this.performLoadString(device, phase, "ON_OFF_CONFIG", "0x1A");
				this.delay(100);
				this.performLoadString(device, phase, "OPERATION", "0x44");
				this.delay(100);
				this.performLoadString(device, phase, "EVENT", "0x00");
				this.delay(100);
			} catch(Exception ex){
				StatusReporter.report(ex);
			}
		}
	}
	
	/**
	 * An interrupt ends the pause early and is only printed.
	 */
	private void delay(long ms){
		try{
			Thread.sleep(ms);
		} catch(InterruptedException ex){
			ex.printStackTrace();
		}
	}
}
