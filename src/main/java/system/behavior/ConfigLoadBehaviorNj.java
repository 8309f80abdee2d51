/*
 * Loads configuration files into a device. load unlocks WRITE_PROTECT, writes each
 * "address:hexdata" line through the EEPROM address, data and activate registers, and finally
 * checks any collected checksum lines with the device's CRC behavior. loadVerbose applies text
 * command lines one by one through performLoadString. doZlhldLoad sends fixed-width records with
 * writeGeneric after confirming WRITE_PROTECT holds "Enable All". Hex files are rejected.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.LoadConfigException;
import exceptions.MessageException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;

import system.Device;
import system.Phase;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.parameter.ListParameter;

public class ConfigLoadBehaviorNj extends ConfigLoadBehavior {


	public ConfigLoadBehaviorNj(Device device) {
		super(device);
	}

	@Override
	public void load(File configFile, boolean verbose) throws LoadConfigException {
		// The unlock must succeed before any EEPROM write; a NACK aborts with address 0.
		ListParameter writeProtect = (ListParameter) device.getPhase(0).getParameter("WRITE_PROTECT");
		writeProtect.setValue("Enable All");
		try {
			writeProtect.write();
		} catch (MessageException e) {
			throw new LoadConfigException(0, configFile.getName() + " fail due to NACK");
		}
		//TODO verify unlock
		//Write EEProm Registers
		IntegerRegister eepAddr = (IntegerRegister) device.getPhase(0).getRegister("EEP_ADDR_REG");
		IntegerRegister eepAct = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");
		BigIntegerRegister eepData = (BigIntegerRegister) device.getPhase(0).getRegister("EEP_DATA_REG");
		// addressInt carries the last parsed address into every error report, and stays 0 if the
		// load fails before any data line.
		int addressInt = 0;
		StringBuffer checksumSb = new StringBuffer();
		try (FileReader fr = new FileReader(configFile); BufferedReader buf = new BufferedReader(fr)) {
			String line;
			while ((line = buf.readLine()) != null) {
				if (line.startsWith("#")) {
					continue; //comment line
				}
				if (line.contains("DATA_START_ATE") || line.contains("DATA_END_ATE")) {
					continue;
				}
				if (line.equals("")) { continue; } //empty line
				// Checksum lines are kept with CRLF endings and checked only after every data line
				// has been written.
				if (line.contains("checksum=0x")){
					checksumSb.append(line + "\r\n");
					continue;
				}
				// expected format: <address>:<hex data>
				String[] split = line.split(":");
				if(split.length !=2) {
					StatusReporter.report("*** Exception: EEPROM parse warning: line ignored - '"+line+"'");
					continue;
				}
				// The address is parsed as decimal: "12:ABCD" writes address 12 with data "0ABCD".
				// The leading '0' leaves the hex value unchanged.
				addressInt = Integer.parseInt(split[0]);
				line = split[1];
				String dataString = "0" + line;
				try {
					eepAddr.valueProperty().set(addressInt);
					eepAddr.write();
					BigInteger data = new BigInteger(dataString, 16);
					eepData.valueProperty().setValue(data);
					eepData.write();
					// Activation comes after both the address and data writes, followed by a 30 ms
					// pause for each line.
					eepAct.setData(0x2);
					eepAct.write();
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (MessageException e) {
					StatusReporter.report("*** Exception: EEPROM load exception @ address: " + addressInt + " data: " + dataString, e);
					throw new LoadConfigException(addressInt, configFile.getName());
				}
			}
			// A file with no checksum lines skips the CRC check entirely.
			if (checksumSb.length()>0){
				boolean crcMatch = device.getCrcBehavior().isCrcMatch(checksumSb.toString());
				if (!crcMatch) throw new LoadConfigException(addressInt,configFile.getName() + " due to failed CRC verify");
			}
		} catch (FileNotFoundException e) {
			StatusReporter.report(e);
			throw new LoadConfigException(addressInt, configFile.getName());
		} catch (IOException e) {
			StatusReporter.report(e);
			throw new LoadConfigException(addressInt, configFile.getName());
		} finally{
			try {
				eepAct.read();
			} catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}




	@Override
	public void loadHex(File configFile, boolean verbose) throws LoadConfigException {
		// Every call throws, because this device type has no hex loading.
		throw new LoadConfigException(0, "Hex file is not supported for " + device.namePropertyVerbose().get());
	}

	/**
	 * lineNumber counts every line, including comments and blanks, so it matches the file's own
	 * line numbering. Any exception on a line aborts with that number. Open and read errors are
	 * only reported, and the method then returns normally.
	 */
	protected void loadVerbose(File configFile, Phase phase) throws LoadConfigException {

		StatusReporter.report("Loading " + configFile.getAbsolutePath());
		int lineNumber = 0;

		try (FileReader fr = new FileReader(configFile); BufferedReader buf = new BufferedReader(fr)) {
			String line;
			while ((line = buf.readLine()) != null) {
				try {
					lineNumber++;
					if (line.startsWith("#") || line.trim().isEmpty()) {
						continue;
					}
					String command = parseCommand(line);
					String data = parseValue(line);

					// Commands always go to phase 0, whatever phase was passed in.
					Phase dupePhase = device.getPhase(0);
					performLoadString(device, dupePhase, command, data);

					// Storing the user configuration gets a 500 ms pause; every other command gets
					// 10 ms.
					if (command.equals("STORE_USER_ALL")) {
						Thread.sleep(500);
					} else {
						Thread.sleep(10);
					}

				} catch (Exception e) {
					StatusReporter.report(e);
					throw new LoadConfigException(lineNumber, configFile.getName());
				}
			}
		} catch (FileNotFoundException e) {
			StatusReporter.report(e);
		} catch (IOException e) {
			StatusReporter.report(e);
		}
	}

	/**
	 * Each non-empty line is a fixed-width record. Characters 4 to 5 form the line number, 6 to 7
	 * the command byte, everything up to the last two characters the data, and the last two the
	 * crc. Only the command byte and data are sent.
	 */
	protected void doZlhldLoad(Device device, File configFile) throws LoadConfigException {
		ListParameter writeProtect = (ListParameter) device.getPhase(0).getParameter("WRITE_PROTECT");
		String s = writeProtect.valueProperty().get();
		boolean isEqual = s.equals("Enable All");
		if (!isEqual) {
			throw new LoadConfigException(0,
					configFile.getName() + ". Cannot load configuration for device " + device.namePropertyVerbose().get() + " because WRITE_PROTECT is enabled");
		}

		IntegerRegister eepAct = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");

		int line = 0;

		try (FileReader fr = new FileReader(configFile); BufferedReader buf = new BufferedReader(fr)) {
			String lineData;
			while ((lineData = buf.readLine()) != null) {
				line++;
				if (lineData.equals("")) { continue; } //empty line

				int numChar = lineData.length();
				String date = lineData.substring(0,4);
				String lineNumberStr = "0" + lineData.substring(4,6);
				String hexAddress = "0" + lineData.substring(6,8);
				String hexData = lineData.substring(8, numChar - 2);
				String crc = "0" + lineData.substring(numChar-2, numChar);

				try {
					byte[] data = new byte[hexData.length() / 2];
					// Hex pairs become bytes: "AAAA0112345678CC" sends command 0x12 with bytes
					// 0x34, 0x56, 0x78.
					for (int j = 0; j < hexData.length(); j += 2) {
						data[j / 2] = (byte) Integer.parseInt(hexData.substring(j, j + 2), 16);
					}

					byte command = (byte) Integer.parseInt(hexAddress, 16);
					device.writeGeneric(command, data);

					assert device.nameProperty().get().contains("ISL63"); //For ISL63XXX Config load
					// wait after the 0xEE command
					if (hexAddress.equalsIgnoreCase("0EE")) {
						try {
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				} catch (MessageException e) {
					// The reported "address" is the file line counter, not the command byte.
					StatusReporter.report("EEPROM load exception @ address: " + line + " data: " + hexData,e);
					throw new LoadConfigException(line, configFile.getName());
				}
			}


		} catch (FileNotFoundException e) {
			StatusReporter.report(e);
			throw new LoadConfigException(line, configFile.getName());
		} catch (IOException e) {
			StatusReporter.report(e);
			throw new LoadConfigException(line, configFile.getName());
		} finally{
			// EEP_ACTIVATE is read back whether the load finished or threw.
			try {
				eepAct.read();
			} catch (MessageException e) {
				StatusReporter.report(e);
			}
		}

	}



}
