/*
 * Describes one device model to the rest of the program as a table of Command entries and the
 * objects built from it. A static block fills a name-keyed command table once, when the class is
 * initialized, and adds the device label to DeviceLabels. makeDevice hands that one shared table,
 * this instance's phaseFactory and a running count to each new Device. The phaseFactory turns the
 * table into per-address objects. makeConverters wraps each readable or writable command in
 * registers and field converters that split raw bytes into labelled bits, lists, numbers and text,
 * and makeTriggers wraps the send-only commands. Every lookup is by command name, so the strings
 * used in those methods must match the names put in the static block.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.BigBitFieldListConverter;
import converter.BigByteFieldIntConverter;
import converter.BigByteFieldLiteralLinearConverter;
import converter.BigByteFieldVoutLinearConverter;
import converter.BitFieldBoolConverter;
import converter.BitFieldIntConverter;
import converter.BitFieldListConverter;
import converter.BitFieldPidConverter;
import converter.Converter;
import converter.HeapAsciiConverter;
import converter.LiteralLinearConverter;
import converter.PidDerivedConverter;
import converter.SimpleGenericConverter;
import converter.VOutLinearConverter;

import dataType.DualMap;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.SimpleObjectProperty;

import system.Device;
import system.DeviceIdMap;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;

/**
 * Implements Factory for one device model with state at two levels. The command table and the
 * device count are static, so every Factory8270 instance shares them. phaseFactory is an instance
 * field, created afresh with each Factory8270 object. resetDeviceCount and getName act on the
 * static side only.
 */
public class Factory8270 implements Factory {
	/**
	 * Filled by the static block below. Static initializers run in text order and that block reads
	 * this field, so the block must stay after this declaration. A LinkedHashMap keeps insertion
	 * order, so anything that walks the table sees commands in the order of the put calls, which
	 * here follows rising command code from 0x01 to 0xFD. A second put under an existing name
	 * would replace the value but keep the first entry's position.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * Serves as the name getName returns and as the entry the static block adds to
	 * DeviceLabels.deviceList. Both uses read this one constant, so they cannot drift apart.
	 */
	public static final String DEVICE_LABEL = "ISL8270M";
	/**
	 * Static, so every Factory8270 instance draws numbers from one counter. makeDevice reads it
	 * and then increments it, and resetDeviceCount puts it back to zero.
	 */
	private static int deviceCount = 0;

	@Override
	public Device makeDevice(byte deviceAddress) {
		
		// The post-increment hands out the current count and then raises it: with the count at 0,
		// three calls produce Devices numbered 0, 1 and 2 and leave the count at 3. Each Device
		// receives the same static commandMap object and this instance's phaseFactory, so the
		// Command entries are common to all devices made here. The factory's make methods take a
		// device address and build new registers, converters and triggers on every call.
		return new Device(getName(), deviceCount ++, commandMap, phaseFactory, 1, deviceAddress);
		
	}
	
	static {
		
		// Runs once per class initialization, not per instance or per device. The label is
		// therefore added to the list a single time, however many factories or devices are later
		// made.
		DeviceLabels.deviceList.add(DEVICE_LABEL);

		// One variable is reused for every entry, but each entry starts with a new
		// CommandTypeStruct. A field set for one command, such as hideInUI on READ_IIN, therefore
		// never carries over into the next entry. A field an entry does not assign keeps whatever
		// value CommandTypeStruct starts it with.
		CommandTypeStruct commandStruct = null;
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OPERATION";
			// The command code is stored as a short. Every code in this table lies between 0x01
			// and 0xFD, so each cast keeps its value unchanged.
			commandStruct.code = (short)0x01;
			commandStruct.description = "Controls enable and margin operations";
			// Factory values are kept as strings. Most are hex text, DEVICE_ID holds plain text,
			// and the six MFR string commands hold an empty string. The four SEND_BYTE commands
			// set no factory value at all.
			commandStruct.factoryValue = "0x44";
			// True for most entries. The table sets it false for the store and restore sends,
			// FREQUENCY_SWITCH, INTERLEAVE, IOUT_CAL_GAIN, USER_CONFIG, DDC_CONFIG, DDC_GROUP,
			// LEGACY_FAULT_GROUP and SNAPSHOT.
			commandStruct.sendWhileEnabled = true;
			// The size argument that makeConverters gives each IntegerRegister agrees with the
			// transfer type: 1 for byte commands such as this one, and 2 for word commands such as
			// INTERLEAVE and STATUS_WORD. Block commands get larger registers, with the size
			// chosen per command.
			commandStruct.transferType = TransferType.RW_BYTE;
			// The set label is assigned independently of transferType. The table pairs READ_ONLY
			// with READ_BYTE, READ_WORD, READ_BLOCK and RW_BLOCK commands alike, so neither field
			// can be inferred from the other.
			commandStruct.commandSetLabel =  CommandSetLabels.TIMING_AND_OPERATION;
			
			// Keyed by the struct's name, which is the exact string makeConverters and
			// makeTriggers pass to get. Renaming a command here without changing those strings
			// would make their lookups return null.
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "ON_OFF_CONFIG";
			commandStruct.code = (short)0x02;
			commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
			commandStruct.factoryValue = "0x17";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel =  CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CLEAR_FAULTS";
			commandStruct.code = (short)0x03;
			commandStruct.description = "Clears all fault status bits";
			commandStruct.sendWhileEnabled = true;
			// A SEND_BYTE command carries no factory value and gets no converter. makeTriggers
			// wraps this one and the other three SEND_BYTE entries in Trigger objects instead.
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STORE_USER_ALL";
			commandStruct.code = (short)0x15;
			commandStruct.description = "Commands the device to store its configuration into the User Store";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel =  CommandSetLabels.SEND;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "RESTORE_USER_ALL";
			commandStruct.code = (short)0x16;
			commandStruct.description = "Commands the device to restore its configuration from the User Store";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel =  CommandSetLabels.SEND;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MODE";
			commandStruct.code = (short)0x20;
			commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
			commandStruct.factoryValue = "0x13";
			commandStruct.sendWhileEnabled = true;
			// Marked read-only here. makeConverters still splits it into a five-bit exponent field
			// and a three-bit format list on a one-byte register.
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_COMMAND";
			commandStruct.code = (short)0x21;
			commandStruct.description = "Commands the device to transition to new output voltage";
			commandStruct.factoryValue = "0x699a";
			commandStruct.sendWhileEnabled = true;
			// The VOUT commands from here through VOUT_MARGIN_LOW are words. makeConverters builds
			// each of them straight from its Command with a VOutLinearConverter, with no separate
			// register object.
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_CAL_OFFSET";
			commandStruct.code = (short)0x23;
			commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
					
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MAX";
			commandStruct.code = (short)0x24;
			commandStruct.description = "Configures the maximum allowed output voltage";
			commandStruct.factoryValue = "0x7429";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MARGIN_HIGH";
			commandStruct.code = (short)0x25;
			commandStruct.description = "Configures the target for margin-up commands";
			commandStruct.factoryValue = "0x6ee2";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MARGIN_LOW";
			commandStruct.code = (short)0x26;
			commandStruct.description = "Configures the target for margin-down commands";
			commandStruct.factoryValue = "0x6452";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_TRANSITION_RATE";
			commandStruct.code = (short)0x27;
			commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
			commandStruct.factoryValue = "0xba00";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_DROOP";
			commandStruct.code = (short)0x28;
			commandStruct.description = "Configures the isense voltage to load current ratio";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "FREQUENCY_SWITCH";
			commandStruct.code = (short)0x33;
			commandStruct.description = "Controls the switching frequency in 1kHz steps";
			commandStruct.factoryValue = "0xfb20";
			commandStruct.sendWhileEnabled = false;
			// makeConverters bounds this word to 180.0 to 2000.0 kHz, the same bounds it gives the
			// Switching Frequency field inside SNAPSHOT.
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "INTERLEAVE";
			commandStruct.code = (short)0x37;
			commandStruct.description = "Controls the output phase";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = false;
			// A word command whose converters read only bits 0 to 7 of its two-byte register. Rail
			// position sits in bits 0 to 3 and the number of rails in bits 4 to 7.
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IOUT_CAL_GAIN";
			commandStruct.code = (short)0x38;
			commandStruct.description = "Sets the current sense resistance";
			commandStruct.factoryValue = "0xaa66";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IOUT_CAL_OFFSET";
			commandStruct.code = (short)0x39;
			commandStruct.description = "Sets the current-sense offset";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_OV_FAULT_LIMIT";
			commandStruct.code = (short)0x40;
			commandStruct.description = "Sets the VOUT over-voltage fault threshold";
			commandStruct.factoryValue = "0x74b1";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
					
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
			commandStruct.code = (short)0x41;
			commandStruct.description = "Sets the VOUT OV fault response";
			// Every fault response command in this table stores 0x80 as its factory value. That is
			// the value addFaultResponseConverters maps to its first label, so a response at this
			// factory value resolves to a named entry.
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_OV_WARN_LIMIT";
			commandStruct.code = (short)0x42;
			commandStruct.description = "Sets the VOUT over voltage wring threshold";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_UV_WARN_LIMIT";
			commandStruct.code = (short)0x43;
			commandStruct.description = "Sets the VOUT under voltage warning threshold";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_UV_FAULT_LIMIT";
			commandStruct.code = (short)0x44;
			commandStruct.description = "Sets the VOUT UV Fault Limit";
			commandStruct.factoryValue = "0x5e83";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
			commandStruct.code = (short)0x45;
			commandStruct.description = "Sets the VOUT UV LIMIT Response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IOUT_OC_FAULT_LIMIT";
			commandStruct.code = (short)0x46;
			commandStruct.description = "Sets the output over-current limit";
			commandStruct.factoryValue = "0xda80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IOUT_UC_FAULT_LIMIT";
			commandStruct.code = (short)0x4B;
			commandStruct.description = "Sets the output under-current limit";
			commandStruct.factoryValue = "0xdd7f";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OT_FAULT_LIMIT";
			commandStruct.code = (short)0x4F;
			commandStruct.description = "Sets the over-temperature fault limit";
			commandStruct.factoryValue = "0xebe8";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OT_FAULT_RESPONSE";
			commandStruct.code = (short)0x50;
			commandStruct.description = "Sets the over-temperature fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OT_WARN_LIMIT";
			commandStruct.code = (short)0x51;
			commandStruct.description = "Sets the over-temperature warning limit";
			commandStruct.factoryValue = "0xeb70";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "UT_WARN_LIMIT";
			commandStruct.code = (short)0x52;
			commandStruct.description = "Sets the under-temperature warning limit";
			commandStruct.factoryValue = "0xdc40";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "UT_FAULT_LIMIT";
			commandStruct.code = (short)0x53;
			commandStruct.description = "Sets the under-temperature fault limit";
			commandStruct.factoryValue = "0xe530";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "UT_FAULT_RESPONSE";
			commandStruct.code = (short)0x54;
			commandStruct.description = "Sets the under-temperature fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_OV_FAULT_LIMIT";
			commandStruct.code = (short)0x55;
			commandStruct.description = "Sets the input over-voltage fault limit";
			commandStruct.factoryValue = "0xd380";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_OV_FAULT_RESPONSE";
			commandStruct.code = (short)0x56;
			commandStruct.description = "Sets the input over-voltage fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_OV_WARN_LIMIT";
			commandStruct.code = (short)0x57;
			commandStruct.description = "Sets the input over-voltage warning limit";
			commandStruct.factoryValue = "0xd360";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_UV_WARN_LIMIT";
			commandStruct.code = (short)0x58;
			commandStruct.description = "Sets the input under-voltage warning limit";
			commandStruct.factoryValue = "0xca5e";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_UV_FAULT_LIMIT";
			commandStruct.code = (short)0x59;
			commandStruct.description = "Sets the input under-voltage fault limit";
			commandStruct.factoryValue = "0xca4c";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VIN_UV_FAULT_RESPONSE";
			commandStruct.code = (short)0x5A;
			commandStruct.description = "Sets the input under-voltage fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VIN;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "POWER_GOOD_ON";
			commandStruct.code = (short)0x5E;
			commandStruct.description = "Sets the output voltage threshold for asserting PG";
			commandStruct.factoryValue = "0x5f0b";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			
			// Grouped under VOUT and decoded in makeConverters with the same VOutLinearConverter
			// scale as the VOUT limits. POWER_GOOD_DELAY is also under VOUT but is decoded as a
			// millisecond LiteralLinearConverter.
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TON_DELAY";
			commandStruct.code = (short)0x60;
			commandStruct.description = "Sets the turn-on delay time";
			commandStruct.factoryValue = "0xca80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TON_RISE";
			commandStruct.code = (short)0x61;
			commandStruct.description = "Sets the turn-on transition time";
			commandStruct.factoryValue = "0xca80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TOFF_DELAY";
			commandStruct.code = (short)0x64;
			commandStruct.description = "Sets the turn-off delay";
			commandStruct.factoryValue = "0xca80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TOFF_FALL";
			commandStruct.code = (short)0x65;
			commandStruct.description = "Sets the turn-off transition time";
			commandStruct.factoryValue = "0xca80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_BYTE";
			commandStruct.code = (short)0x78;
			commandStruct.description = "Returns a brief fault/warning status byte";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			// The status entries are all read-only. makeConverters maps each decoded bit of them
			// to its own BitFieldBoolConverter, and the low byte of STATUS_WORD reuses the eight
			// labels given to this byte.
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_WORD";
			commandStruct.code = (short)0x79;
			commandStruct.description = "Returns an extended fault/warning status byte";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_VOUT";
			commandStruct.code = (short)0x7A;
			commandStruct.description = "Returns VOUT-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_IOUT";
			commandStruct.code = (short)0x7B;
			commandStruct.description = "Returns IOUT-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_INPUT";
			commandStruct.code = (short)0x7C;
			commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_TEMPERATURE";
			commandStruct.code = (short)0x7D;
			commandStruct.description = "Returns the temperature-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_CML";
			commandStruct.code = (short)0x7E;
			commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_MFR_SPECIFIC";
			commandStruct.code = (short)0x80;
			commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_VIN";
			commandStruct.code = (short)0x88;
			commandStruct.description = "Returns the measured input voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_IIN";
			commandStruct.code = (short)0x89;
			commandStruct.description = "Returns the measured input current";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			// hideInUI is set only on the struct. makeConverters still builds a converter for
			// READ_IIN, as it does for every other command flagged hidden in this table.
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_VOUT";
			commandStruct.code = (short)0x8B;
			commandStruct.description = "Returns the measured output voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_IOUT";
			commandStruct.code = (short)0x8C;
			commandStruct.description = "Returns the measured output current";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_INTERNAL_TEMP";
			commandStruct.code = (short)0x8D;
			commandStruct.description = "Returns the measured temperature (internal)";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_EXTERNAL_TEMP";
			commandStruct.code = (short)0x8E;
			commandStruct.description = "Returns the measured temperature (XTEMP)";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_DUTY_CYCLE";
			commandStruct.code = (short)0x94;
			commandStruct.description = "Returns the measured duty cycle in percent";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_FREQUENCY";
			commandStruct.code = (short)0x95;
			commandStruct.description = "Returns the measured SYNC frequency";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_ID";
			commandStruct.code = (short)0x99;
			commandStruct.description = "Sets the MFR ID String";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			// The six MFR string commands share one shape, RW_BLOCK with an empty factory value.
			// Each one gets its own HeapAsciiConverter in makeConverters.
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_MODEL";
			commandStruct.code = (short)0x9A;
			commandStruct.description = "Sets the MFR model string";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_REVISION";
			commandStruct.code = (short)0x9B;
			commandStruct.description = "Sets the MFR revision string";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_LOCATION";
			commandStruct.code = (short)0x9C;
			commandStruct.description = "Sets the MFR location string";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_DATE";
			commandStruct.code = (short)0x9D;
			commandStruct.description = "Sets the MFR date at YYMMDD";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_SERIAL";
			commandStruct.code = (short)0x9E;
			commandStruct.description = "Sets the MFR serial string";
			commandStruct.factoryValue = "";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "LEGACY_FAULT_GROUP";
			commandStruct.code = (short)0xA8;
			commandStruct.description = "Support older legacy fault spreading method";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = false;
			// Transferred as a block, but makeConverters decodes it on a four-byte
			// IntegerRegister. Its field layout matches DDC_GROUP bit for bit.
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IC_DEVICE_ID";
			commandStruct.code = (short)0xAD;
			commandStruct.description = "Returns the device identifier string";
			commandStruct.factoryValue = "0x49B00D00";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			// Only IC_DEVICE_ID and IC_DEVICE_REV set this flag. Both are read-only blocks that
			// makeConverters decodes on four-byte BigIntegerRegisters built with a trailing false
			// argument.
			commandStruct.isSharedParameter = true;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IC_DEVICE_REV";
			commandStruct.code = (short)0xAE;
			commandStruct.description = "Returns the device identifier string";
			commandStruct.factoryValue = "0x000000";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandStruct.isSharedParameter = true;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "USER_DATA_00";
			commandStruct.code = (short)0xB0;
			commandStruct.description = "General-purpose user storage";
			commandStruct.factoryValue = "0xFF";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "ISENSE_CONFIG";
			commandStruct.code = (short)0xD0;
			commandStruct.description = "Sets misc. device configurations";
			commandStruct.factoryValue = "0x5";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "USER_CONFIG";
			commandStruct.code = (short)0xD1;
			commandStruct.description = "Sets misc. device configurations";
			commandStruct.factoryValue = "0x1";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DDC_CONFIG";
			commandStruct.code = (short)0xD3;
			commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "POWER_GOOD_DELAY";
			commandStruct.code = (short)0xD4;
			commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
			commandStruct.factoryValue = "0xb87f";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PID_TAPS";
			commandStruct.code = (short)0xD5;
			commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
			commandStruct.factoryValue = "0x64";
			commandStruct.sendWhileEnabled = true;
			// makeConverters decodes this block as three 24-bit taps on a nine-byte register, plus
			// three values derived from the whole register. That gives six converters for this one
			// command.
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MAX_LIMIT";
			commandStruct.code = (short)0xDB;
			commandStruct.description = "Returns the V1,V0 pin-strap setting";
			commandStruct.factoryValue = "0x7428";
			commandStruct.sendWhileEnabled = true;
			// Read-only, yet converted with the same VOutLinearConverter scale as the writable
			// VOUT_MAX.
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "ASCR_CONFIG";
			commandStruct.code = (short)0xDF;
			commandStruct.description = "Set ASCCR Loop features";
			commandStruct.factoryValue = "0x15a0100";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MISC;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SEQUENCE";
			commandStruct.code = (short)0xE0;
			commandStruct.description = "Sets the prequel and sequel devices";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TRACK_CONFIG";
			commandStruct.code = (short)0xE1;
			commandStruct.description = "Sets analog voltage-tracking control features";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DDC_GROUP";
			commandStruct.code = (short)0xE2;
			commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DDC_ENG";
			commandStruct.code = (short)0xE3;
			commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
			commandStruct.factoryValue = "0xa5a";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DEVICE_ID";
			commandStruct.code = (short)0xE4;
			commandStruct.description = "Returns the device identifier string";
			commandStruct.factoryValue = "ISL8270M";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
			commandStruct.code = (short)0xE5;
			commandStruct.description = "Sets the over current fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
			commandStruct.code = (short)0xE6;
			commandStruct.description = "Sets the under current fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SYNC_CONFIG";
			commandStruct.code = (short)0xE9;
			commandStruct.description = "Set options SYNC output configurations";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SNAPSHOT";
			commandStruct.code = (short)0xEA;
			commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = false;
			commandStruct.transferType = TransferType.READ_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
			// SNAPSHOT is the only entry that sets reverseEndian. makeConverters reads its block
			// at fixed byte offsets 0 to 21, so every snapshot field depends on how this block's
			// bytes are arranged.
			commandStruct.reverseEndian = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BLANK_PARAMS";
			commandStruct.code = (short)0xEB;
			commandStruct.description = "Returns bit-mapping showing blank parameters";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "EVENT";
			commandStruct.code = (short)0xEF;
			commandStruct.description = "Placeholder for EVENT command";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.MISC;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CRC";
			commandStruct.code = (short)0xF1;
			commandStruct.description = "Placeholder for CRC command";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.MISC;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SNAPSHOT_CONTROL";
			commandStruct.code = (short)0xF3;
			commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
			commandStruct.factoryValue = "0x1";
			commandStruct.sendWhileEnabled = true;
			// The only WRITE_BYTE entry. makeConverters sets its register data to 0 right after
			// attaching the converter, and no other register in that method is given data this
			// way.
			commandStruct.transferType = TransferType.WRITE_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "RESTORE_FACTORY";
			commandStruct.code = (short)0xF4;
			commandStruct.description = "Restores the device to IC Vendor Factory state";
			commandStruct.sendWhileEnabled = false;
			// The last of the four SEND_BYTE entries. Like the other three, it appears only in
			// makeTriggers.
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel =  CommandSetLabels.SEND;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VDRV_OV_FAULT_LIMIT";
			commandStruct.code = (short)0xF5;
			commandStruct.description = "Sets the VMON over-voltage fault limit";
			commandStruct.factoryValue = "0xd300";
			commandStruct.sendWhileEnabled = true;
			// Declared READ_WORD and decoded as a LiteralLinearConverter bounded to 0.0 to 19.0 V,
			// the same bounds the VIN limits use.
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VMON;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VDRV_UV_FAULT_LIMIT";
			commandStruct.code = (short)0xF6;
			commandStruct.description = "Sets the VMON under-voltage fault limit";
			commandStruct.factoryValue = "0xca40";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VMON;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_READ_VMON";
			commandStruct.code = (short)0xF7;
			commandStruct.description = "Returns the measured VMON voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.VMON;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VMON_OV_FAULT_RESPONSE";
			commandStruct.code = (short)0xF8;
			commandStruct.description = "Sets the VMON over-voltage fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VMON;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VMON_UV_FAULT_RESPONSE";
			commandStruct.code = (short)0xF9;
			commandStruct.description = "Sets the VMON over-voltage fault response";
			commandStruct.factoryValue = "0x80";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.VMON;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SECURITY_LEVEL";
			commandStruct.code = (short)0xFA;
			commandStruct.description = "Returns the current security level";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel =  CommandSetLabels.READ_ONLY;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PRIVATE_PASSWORD";
			commandStruct.code = (short)0xFB;
			commandStruct.description = "Sends a password to the device";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PUBLIC_PASSWORD";
			commandStruct.code = (short)0xFC;
			commandStruct.description = "Sends a password to the device";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
			
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "UNPROTECT";
			commandStruct.code = (short)0xFD;
			commandStruct.description = "Assigned command groups to a security level";
			commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
			commandStruct.hideInUI = true;
			commandMap.put(commandStruct.name, new Command(commandStruct));
	}
	
	

	/**
	 * An anonymous PhaseFactory that holds the per-address build logic. It reads the static
	 * commandMap and declares no fields of its own. Each call to its make methods therefore builds
	 * new registers, converters and triggers for the address it is given.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds the converter list in one pass that repeats one pattern. It looks up a Command by
		// name and creates a register sized to the command. It then builds field converters that
		// each take that register and a bit or byte range, adds each converter to the list, and
		// attaches them to the register through addConverters. Commands read as one whole value,
		// such as linear numbers and text, skip the register and get a converter built straight
		// from the Command.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			Command command;
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			// Stays null throughout this method. Every register and converter built below receives
			// this same null page.
			Integer page = null; 
			
			// Collects every converter in add order. The list is returned as-is, so its order is
			// the order of the code below rather than the order of the command codes.
			List<Converter> converters = new ArrayList<Converter>();
			// get returns null for a name the static block never put, and that null would pass
			// straight into the register constructor. Each name string in this method matches an
			// entry above.
			command = commandMap.get("OPERATION");
			// The second argument is null for every bit-field register. BLANK_PARAMS and UNPROTECT
			// pass their SimpleGenericConverter in this position; field registers get their
			// converters through addConverters instead.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldListConverter delayListConverter;
			valueMap = new DualMap<String, Integer>();
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal",0);
			valueMap.put("Margin Low",1);
			valueMap.put("Margin High",2);
			// The two numbers are inclusive bit positions, low then high. Bits 4 to 5 form a
			// two-bit field with four codes, of which the map names 0 to 2. Unit Enable in bits 6
			// to 7 completes the upper half of the byte, and bits 0 to 3 are not decoded.
			delayListConverter = new BitFieldListConverter("Margin",
					register, 4, 5, valueMap);
			converters.add(delayListConverter);
			BitFieldListConverter delayListConverter2;
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off",0);
			valueMap.put("Soft Off",1);
			valueMap.put("On",2);
			delayListConverter2 = new BitFieldListConverter("Unit Enable",
					register, 6, 7, valueMap);
			converters.add(delayListConverter2);

			// Attaches both fields to the register after they are built. A field converter built
			// on the register but left out of this call would still be in the returned list, but
			// absent from the register's own set.
			register.addConverters(delayListConverter, delayListConverter2);
			
			command = commandMap.get("ON_OFF_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off",0);
			valueMap.put("Immediate Off",1);
			// Single-bit fields give equal low and high positions. Here bits 0 to 4 each hold one
			// two-way choice, and bits 5 to 7 are not decoded.
			delayListConverter = new BitFieldListConverter("Control Pin Action",
					register, 0, 0, valueMap);
			converters.add(delayListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low",0);
			valueMap.put("Active High",1);
			delayListConverter2 = new BitFieldListConverter("Control Pin Polarity",
					register, 1, 1, valueMap);
			converters.add(delayListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin",0);
			valueMap.put("Use Pin",1);
			BitFieldListConverter delayListConverter3 = new BitFieldListConverter("Control Pin Response",
					register, 2, 2, valueMap);
			converters.add(delayListConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus",0);
			valueMap.put("Use PMBus",1);
			BitFieldListConverter delayListConverter4 = new BitFieldListConverter("Bus Response",
					register, 3, 3, valueMap);
			converters.add(delayListConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always",0);
			valueMap.put("Enable Pin or PMBus",1);
			BitFieldListConverter powerupListConverter = new BitFieldListConverter("Powerup Operation",
					register, 4, 4, valueMap);
			converters.add(powerupListConverter);

			register.addConverters(delayListConverter, delayListConverter2, delayListConverter3, delayListConverter4, powerupListConverter);
			
			// Declared once and reassigned for each later VOUT-scaled or bit-integer command.
			// Reassigning a variable leaves earlier converters untouched, because the list already
			// holds them.
			VOutLinearConverter vOutLinearConverter;
			BitFieldIntConverter bitIntConverter;
			
			command = commandMap.get("VOUT_MODE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Bits 0 to 4 here and the Format field in bits 5 to 7 together cover all eight bits
			// of the one-byte register. Exponent is the only BitFieldIntConverter in this method
			// built with true as its last argument; every other one passes false.
			bitIntConverter = new BitFieldIntConverter("Exponent", null,
					register, 0, 4, true);
			converters.add(bitIntConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear",0);
			valueMap.put("VID_NOT_SUPPORTED",1);
			valueMap.put("Direct_NOT_SUPPORTED",2);
			delayListConverter = new BitFieldListConverter("Format",
					register, 5, 7, valueMap);
			converters.add(delayListConverter);
			register.addConverters(bitIntConverter, delayListConverter);
						
			command = commandMap.get("VOUT_COMMAND");
			// VOUT values are built straight from the Command, with no register created here. The
			// -13 is passed unchanged to every VOutLinearConverter in this method and to the
			// SNAPSHOT output-voltage field. Changing it for one command would put that command on
			// a different scale from the rest.
			vOutLinearConverter = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutLinearConverter);

			command = commandMap.get("VOUT_CAL_OFFSET");
			// The only VOutLinearConverter built with the extra true argument. It uses the
			// five-argument overload, while every other VOutLinearConverter call uses four.
			VOutLinearConverter vOutLinearConverter2 = new VOutLinearConverter(command, -13,
					deviceAddress, true, page);
			converters.add(vOutLinearConverter2);
			
			command = commandMap.get("VOUT_MAX");
			VOutLinearConverter vOutLinearConverter3 = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutLinearConverter3);
			
			command = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter vOutLinearConverter4 = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutLinearConverter4);
			
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter vOutLinearConverter5 = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutLinearConverter5);
			
			// One variable serves every LiteralLinearConverter below. Each reassignment follows an
			// add, so no converter is lost.
			LiteralLinearConverter floatingConverter;
			
			command = commandMap.get("VOUT_TRANSITION_RATE");
			// Linear values carry a unit string. This overload passes no bounds. VOUT_DROOP, the
			// four timing commands, the VIN and VDRV limits and FREQUENCY_SWITCH use the longer
			// overload, which takes a lower and an upper bound before the page.
			floatingConverter = new LiteralLinearConverter(
					command, "mV/us", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VOUT_DROOP");
			// Bounded below by 0.0 and above by Double.MAX_VALUE, the largest finite double. The
			// lower bound excludes negative values, while the upper bound is the largest any
			// double can hold.
			floatingConverter = new LiteralLinearConverter(
					command, "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("INTERLEAVE");
			// Size 2 for this word command, but its two four-bit fields cover bits 0 to 7 only.
			// For example, a low byte of 0x21 gives Rail Position 1 and Number of Rails 2, and
			// bits 8 to 15 are not decoded.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldIntConverter delayIntConverter;
			delayIntConverter = new BitFieldIntConverter("Rail Position", null,
					register, 0, 3, false);
			converters.add(delayIntConverter);
			BitFieldIntConverter delayIntConverter2 = new BitFieldIntConverter("Number of Rails", null,
					register, 4, 7, false);
			converters.add(delayIntConverter2);
			register.addConverters(delayIntConverter, delayIntConverter2);
			
			// The two current-sense calibration words use the unbounded overload, one in mV/A and
			// one in A.
			command = commandMap.get("IOUT_CAL_GAIN");
			floatingConverter = new LiteralLinearConverter(
					command, "mV/A", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("IOUT_CAL_OFFSET");
			floatingConverter = new LiteralLinearConverter(
					command, "A", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			VOutLinearConverter vOutOVConverter = new VOutLinearConverter( command, -13,
					deviceAddress, page);			
			converters.add(vOutOVConverter);
						
			command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// Every fault response command shares one layout, so a helper builds the register, map
			// and converter for each. Each call makes new objects, so no two response commands
			// share a register, map or converter.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("VOUT_OV_WARN_LIMIT");
			VOutLinearConverter vOutOVWarnConverter = new VOutLinearConverter( command, -13,
					deviceAddress, page);			
			converters.add(vOutOVWarnConverter);
			
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			VOutLinearConverter vOutUVConverter = new VOutLinearConverter(
					command, -13, deviceAddress, page);
			converters.add(vOutUVConverter);
			
			command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("VOUT_UV_WARN_LIMIT");
			VOutLinearConverter vOutUVWarnConverter = new VOutLinearConverter( command, -13,
					deviceAddress, page);			
			converters.add(vOutUVWarnConverter);

			command = commandMap.get("IOUT_OC_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(
					command, "A", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("IOUT_UC_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(
					command, "A", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("OT_FAULT_LIMIT");
			// The four temperature limits all use the unbounded overload with a °C unit. Their
			// response commands go through the same helper as the voltage responses.
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("OT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("OT_WARN_LIMIT");
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);

			command = commandMap.get("UT_WARN_LIMIT");
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("UT_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
						
			
			command = commandMap.get("POWER_GOOD_ON");
			VOutLinearConverter vOutPGConverter = new VOutLinearConverter( command, -13,
					deviceAddress, page);			
			converters.add(vOutPGConverter);
			
			command = commandMap.get("TON_DELAY");
			// The four timing commands use the bounded overload with 0.0 as the lower bound and
			// null for the upper one. POWER_GOOD_DELAY, also in ms, uses the unbounded overload
			// instead.
			floatingConverter = new LiteralLinearConverter(
					command, "ms", deviceAddress, 0.0, null, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("TON_RISE");
			floatingConverter = new LiteralLinearConverter(
					command, "ms", deviceAddress, 0.0, null, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("TOFF_DELAY");
			floatingConverter = new LiteralLinearConverter(
					command, "ms", deviceAddress, 0.0, null, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("TOFF_FALL");
			floatingConverter = new LiteralLinearConverter(
					command, "ms", deviceAddress, 0.0, null, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE decodes all eight bits, one BitFieldBoolConverter for each bit from 0 to
			// 7. The nine variables declared here are reused by the status registers that follow,
			// with a new converter assigned each time.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter bitBoolConverter;
			BitFieldBoolConverter bitBoolConverter2;
			BitFieldBoolConverter bitBoolConverter3;
			BitFieldBoolConverter bitBoolConverter4;
			BitFieldBoolConverter bitBoolConverter5;
			BitFieldBoolConverter bitBoolConverter6;
			BitFieldBoolConverter bitBoolConverter7;
			BitFieldBoolConverter bitBoolConverter8;
			BitFieldBoolConverter bitBoolConverter9;
			bitBoolConverter = new BitFieldBoolConverter("None of the above",
					register, 0);
			converters.add(bitBoolConverter);
			bitBoolConverter2 = new BitFieldBoolConverter("Comm/Logic",
					register, 1);
			converters.add(bitBoolConverter2);
			bitBoolConverter3 = new BitFieldBoolConverter("Temperature",
					register, 2);
			converters.add(bitBoolConverter3);
			bitBoolConverter4 = new BitFieldBoolConverter("Vin UV",
					register, 3);
			converters.add(bitBoolConverter4);
			bitBoolConverter5 = new BitFieldBoolConverter("Iout OC",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Vout OV",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Off",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Busy",
					register, 7);
			converters.add(bitBoolConverter8);
			register.addConverters(bitBoolConverter, bitBoolConverter2,
					bitBoolConverter3, bitBoolConverter4, bitBoolConverter5,
					bitBoolConverter6, bitBoolConverter7, bitBoolConverter8);
			
			
			command = commandMap.get("STATUS_WORD");
			// A two-byte register. Bits 0 to 7 repeat the STATUS_BYTE labels and bits 8 to 15 add
			// eight more, and all sixteen are attached in one addConverters call. Reassigning the
			// earlier variables does not affect the STATUS_BYTE converters, since both the list
			// and that register still hold those objects.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitBoolConverter = new BitFieldBoolConverter("None of the above",
					register, 0);
			converters.add(bitBoolConverter);
			bitBoolConverter2 = new BitFieldBoolConverter("Comm/Logic",
					register, 1);
			converters.add(bitBoolConverter2);
			bitBoolConverter3 = new BitFieldBoolConverter("Temperature",
					register, 2);
			converters.add(bitBoolConverter3);
			bitBoolConverter4 = new BitFieldBoolConverter("Vin UV",
					register, 3);
			converters.add(bitBoolConverter4);
			bitBoolConverter5 = new BitFieldBoolConverter("Iout OC",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Vout OV",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Off",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Busy",
					register, 7);
			converters.add(bitBoolConverter8);
			bitBoolConverter9 = new BitFieldBoolConverter("Unknown",
					register, 8);
			converters.add(bitBoolConverter9);
			BitFieldBoolConverter bitBoolConverter10;
			bitBoolConverter10 = new BitFieldBoolConverter("Other",
					register, 9);
			converters.add(bitBoolConverter10);
			BitFieldBoolConverter bitBoolConverter11;
			bitBoolConverter11 = new BitFieldBoolConverter("Fans",
					register, 10);
			converters.add(bitBoolConverter11);
			BitFieldBoolConverter bitBoolConverter12;
			bitBoolConverter12 = new BitFieldBoolConverter("Power Good",
					register, 11);
			converters.add(bitBoolConverter12);
			BitFieldBoolConverter bitBoolConverter13;
			bitBoolConverter13 = new BitFieldBoolConverter("Mfr.",
					register, 12);
			converters.add(bitBoolConverter13);
			BitFieldBoolConverter bitBoolConverter14;
			bitBoolConverter14 = new BitFieldBoolConverter("Input",
					register, 13);
			converters.add(bitBoolConverter14);
			BitFieldBoolConverter bitBoolConverter15;
			bitBoolConverter15 = new BitFieldBoolConverter("Iout/Pout",
					register, 14);
			converters.add(bitBoolConverter15);
			BitFieldBoolConverter bitBoolConverter16;
			bitBoolConverter16 = new BitFieldBoolConverter("Vout",
					register, 15);
			converters.add(bitBoolConverter16);
			register.addConverters(bitBoolConverter, bitBoolConverter2,
					bitBoolConverter3, bitBoolConverter4, bitBoolConverter5,
					bitBoolConverter6, bitBoolConverter7, bitBoolConverter8, bitBoolConverter9, bitBoolConverter10,
					bitBoolConverter11, bitBoolConverter12, bitBoolConverter13, bitBoolConverter14, bitBoolConverter15,
					bitBoolConverter16);
			
			// STATUS_VOUT, STATUS_IOUT, STATUS_INPUT and STATUS_TEMPERATURE decode only bits 4 to
			// 7. A raw value of 0x0F therefore shows all four flags clear. Variables 5 to 8 are
			// reused for these upper bits in each of the four blocks.
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault",
					register, 7);
			converters.add(bitBoolConverter8);
			register.addConverters(bitBoolConverter5, bitBoolConverter6,
					bitBoolConverter7, bitBoolConverter8);
		
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault",
					register, 7);
			converters.add(bitBoolConverter8);
			register.addConverters(bitBoolConverter5, bitBoolConverter6,
					bitBoolConverter7, bitBoolConverter8);

			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault",
					register, 7);
			converters.add(bitBoolConverter8);
			register.addConverters(bitBoolConverter5, bitBoolConverter6,
					bitBoolConverter7, bitBoolConverter8);
			
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault",
					register, 4);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning",
					register, 5);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning",
					register, 6);
			converters.add(bitBoolConverter7);
			bitBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault",
					register, 7);
			converters.add(bitBoolConverter8);
			register.addConverters(bitBoolConverter5, bitBoolConverter6,
					bitBoolConverter7, bitBoolConverter8);
			
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// STATUS_CML decodes bits 0, 1, 5, 6 and 7 and leaves bits 2 to 4 out. It reuses
			// variables 1, 2, 5, 6 and 7 for them.
			bitBoolConverter = new BitFieldBoolConverter("Mem/Logic Fault",
					register, 0);
			converters.add(bitBoolConverter);
			bitBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault",
					register, 1);
			converters.add(bitBoolConverter2);
			bitBoolConverter5 = new BitFieldBoolConverter("PEC Fault",
					register, 5);
			converters.add(bitBoolConverter5);
			bitBoolConverter6 = new BitFieldBoolConverter("Invalid Data",
					register, 6);
			converters.add(bitBoolConverter6);
			bitBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx",
					register, 7);
			converters.add(bitBoolConverter7);
			register.addConverters(bitBoolConverter, bitBoolConverter2,
					bitBoolConverter5, bitBoolConverter6,
					bitBoolConverter7);

			command = commandMap.get("STATUS_MFR_SPECIFIC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Converters are added in falling bit order, 5, 4, 3, 1 and 0, so the returned list
			// holds this register's fields in that order. Bits 2, 6 and 7 are not decoded.
			bitBoolConverter = new BitFieldBoolConverter("VMON UV Warning",
					register, 5);
			converters.add(bitBoolConverter);
			bitBoolConverter2 = new BitFieldBoolConverter("VMON OV Warning",
					register, 4);
			converters.add(bitBoolConverter2);
			bitBoolConverter3 = new BitFieldBoolConverter("Loss of Sync",
					register, 3);
			converters.add(bitBoolConverter3);
			bitBoolConverter4 = new BitFieldBoolConverter("VMON UV Fault",
					register, 1);
			converters.add(bitBoolConverter4);
			bitBoolConverter5 = new BitFieldBoolConverter("VMON OV Fault",
					register, 0);
			converters.add(bitBoolConverter5);
			register.addConverters(bitBoolConverter, bitBoolConverter2,
					bitBoolConverter3, bitBoolConverter4, bitBoolConverter5);	
			
			// The measured output voltage uses the same -13 VOUT scale as the VOUT settings, so
			// readings and settings match in scale.
			command = commandMap.get("READ_VOUT");
			vOutLinearConverter = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutLinearConverter);			
			
			command = commandMap.get("READ_IOUT");
			floatingConverter = new LiteralLinearConverter(
					command, "A", deviceAddress, page);
			converters.add(floatingConverter);
						
			command = commandMap.get("READ_INTERNAL_TEMP");
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("READ_EXTERNAL_TEMP");
			floatingConverter = new LiteralLinearConverter(
					command, "°C", deviceAddress, page);
			converters.add(floatingConverter);
			
			// The measured values that follow use the unbounded overload, each with its own unit
			// string.
			command = commandMap.get("READ_DUTY_CYCLE");
			floatingConverter = new LiteralLinearConverter(
					command, "%", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("ISENSE_CONFIG");
			// Bits 0 to 1 select a current-sense range from three named codes, and bits 2 to 3
			// select a blanking delay from four. Bits 4 to 7 are not decoded.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low Range",0);
			valueMap.put("Mid Range",1);
			valueMap.put("High Range",2);
			delayListConverter = new BitFieldListConverter("Current Sense Range",
					register, 0, 1, valueMap);
			converters.add(delayListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("192 ns",0);
			valueMap.put("256 ns",1);
			valueMap.put("412 ns",2);
			valueMap.put("640 ns",3);
			delayListConverter2 = new BitFieldListConverter("ISense Blanking Delay",
					register, 2, 3, valueMap);
			converters.add(delayListConverter2);

			register.addConverters(delayListConverter, delayListConverter2);
			
			command = commandMap.get("USER_CONFIG");
			// Bits 0 to 4 are decoded: three single-bit choices, then a two-bit field in bits 3 to
			// 4. That field's codes 0 to 3 carry labels that rise in steps of 0.39 %.
			// delayListConverter is not used for this register, so the addConverters call begins
			// with delayListConverter2.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",0);
			valueMap.put("Enable",1);
			delayListConverter2 = new BitFieldListConverter("XTEMP Enable",
					register, 0, 0, valueMap);
			converters.add(delayListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain",0);
			valueMap.put("Push-Pull",1);
			delayListConverter3 = new BitFieldListConverter("Power Good Configuration",
					register, 1, 1, valueMap);

			converters.add(delayListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",0);
			valueMap.put("Enable",1);
			BitFieldListConverter delayListConverter8 = new BitFieldListConverter("Minimum Duty Cycle Control",
					register, 2, 2, valueMap);
			converters.add(delayListConverter8);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.39 %",0);
			valueMap.put("0.78 %",1);
			valueMap.put("1.17 %",2);
			valueMap.put("1.56 %",3);
			BitFieldListConverter delayListConverter9 = new BitFieldListConverter("Ramp-up/down Min duty Cycle",
					register, 3, 4, valueMap);
			converters.add(delayListConverter9);
			register.addConverters(delayListConverter2, delayListConverter3, 
					delayListConverter8, delayListConverter9);
			
			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Only bits 0 to 4 are read, giving a Rail ID from 0 to 31. Bits 5 to 7 are not
			// decoded.
			delayIntConverter = new BitFieldIntConverter("Rail ID", null,
					register, 0, 4, false);
			converters.add(delayIntConverter);
			register.addConverters(delayIntConverter);
			
			// Decoded in ms without bounds, unlike the four timing commands above.
			command = commandMap.get("POWER_GOOD_DELAY");
			floatingConverter = new LiteralLinearConverter(
					command, "ms", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("PID_TAPS");
			// A nine-byte BigIntegerRegister holds 72 bits for the three 24-bit taps: A in bits 0
			// to 23, B in 24 to 47 and C in 48 to 71. Together the taps cover the whole register.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			BitFieldPidConverter pidTapACoefficient;
			pidTapACoefficient = new BitFieldPidConverter(
					"TAP A", bigRegister, 0, 23);
				converters.add(pidTapACoefficient);
			BitFieldPidConverter pidTapBCoefficient;
			pidTapBCoefficient = new BitFieldPidConverter(
					"TAP B", bigRegister, 24, 47);
				converters.add(pidTapBCoefficient);
				
			BitFieldPidConverter pidTapCCoefficient;
			pidTapCCoefficient = new BitFieldPidConverter(
					"TAP C", bigRegister, 48, 71);
			converters.add(pidTapCCoefficient);
			
			// The three derived converters take the whole register rather than a bit range, each
			// with its own unit string: dB, none and Hz.
			PidDerivedConverter pidGain = new PidDerivedConverter("PID Gain", "dB", bigRegister );
			converters.add(pidGain);
			PidDerivedConverter pidQ = new PidDerivedConverter("PID Q", "", bigRegister );
			converters.add(pidQ);
			PidDerivedConverter pidNaturalFrequency = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister );
			converters.add(pidNaturalFrequency);
				
			// All six converters, taps and derived values alike, are attached in one call.
			bigRegister.addConverters(pidTapACoefficient, pidTapBCoefficient, 
					pidTapCCoefficient, pidGain, pidQ, pidNaturalFrequency );
			
			// Read-only, but decoded on the same -13 scale as VOUT_MAX.
			command = commandMap.get("VOUT_MAX_LIMIT");
			VOutLinearConverter vOutMaxLimitConverter = new VOutLinearConverter(command, -13,
					deviceAddress, page);
			converters.add(vOutMaxLimitConverter);	
			
			command = commandMap.get("ASCR_CONFIG");
			// A four-byte register. It holds a 16-bit gain in bits 0 to 15 (0 to 65535), an 8-bit
			// residual in bits 16 to 23 (0 to 255) and an enable flag at bit 24. Bits 25 to 31 are
			// not decoded.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			delayIntConverter = new BitFieldIntConverter("ASCCR Gain", null,
					register, 0, 15, false);
			converters.add(delayIntConverter);
			delayIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null,
					register, 16, 23, false);
			converters.add(delayIntConverter2);
			bitBoolConverter = new BitFieldBoolConverter("ASCCR Enable",
					register, 24);
			converters.add(bitBoolConverter);
	
			register.addConverters(delayIntConverter, delayIntConverter2, 
					bitBoolConverter);
			command = commandMap.get("SEQUENCE");
			// Two five-bit DDC IDs, each 0 to 31, sit at bits 0 to 4 and 8 to 12, with their
			// enable flags at bits 7 and 15. For example, 0x8305 gives Prequel Enable set, Prequel
			// ID 3, Sequel Enable clear and Sequel ID 5.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			delayIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null,
					register, 0, 4, false);
			converters.add(delayIntConverter);
			bitBoolConverter = new BitFieldBoolConverter("Sequel Enable",
					register, 7);
			converters.add(bitBoolConverter);
			delayIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null,
					register, 8, 12, false);
			converters.add(delayIntConverter2);
			bitBoolConverter2 = new BitFieldBoolConverter("Prequel Enable",
					register, 15);
			converters.add(bitBoolConverter2);
	
			register.addConverters(delayIntConverter, bitBoolConverter, delayIntConverter2, 
					bitBoolConverter2);
			
			
			command = commandMap.get("TRACK_CONFIG");
			// Three single-bit choices sit in bits 0, 1 and 2, and an enable flag at bit 7. Bits 3
			// to 6 are not decoded.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("After PG",0);
			valueMap.put("Always",1);
			delayListConverter = new BitFieldListConverter("Ramp Behavior",
					register, 0, 0, valueMap);
			converters.add(delayListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Target voltage",0);
			valueMap.put("VTRK",1);
			delayListConverter2 = new BitFieldListConverter("Upper Limit",
					register, 1, 1, valueMap);
			converters.add(delayListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%",0);
			valueMap.put("50%",1);
			delayListConverter3 = new BitFieldListConverter("Tracking Ratio",
					register, 2, 2, valueMap);
			converters.add(delayListConverter3);
			bitBoolConverter = new BitFieldBoolConverter("Tracking Enable",
					register, 7);
			converters.add(bitBoolConverter);
			register.addConverters(delayListConverter, delayListConverter2,
					delayListConverter3, bitBoolConverter);
			command = commandMap.get("DDC_GROUP");
			// A four-byte register with three groups, each a five-bit ID followed by its enable
			// bit: bits 0 to 4 with 5, 8 to 12 with 13, and 16 to 20 with 21. LEGACY_FAULT_GROUP
			// below repeats this layout on its own register.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			delayIntConverter = new BitFieldIntConverter("Fault Spreading Group", null,
					register, 0, 4, false);
			converters.add(delayIntConverter);
			bitBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable",
					register, 5);
			converters.add(bitBoolConverter);
			delayIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null,
					register, 8, 12, false);
			converters.add(delayIntConverter2);
			bitBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable",
					register, 13);
			converters.add(bitBoolConverter2);
			BitFieldIntConverter delayIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null,
					register, 16, 20, false);
			converters.add(delayIntConverter3);
			bitBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable",
					register, 21);
			converters.add(bitBoolConverter3);
			register.addConverters(delayIntConverter, bitBoolConverter, delayIntConverter2, 
					bitBoolConverter2, delayIntConverter3, bitBoolConverter3);
			command = commandMap.get("LEGACY_FAULT_GROUP");
			// Same layout as DDC_GROUP, rebuilt with new converters on a separate register, so the
			// two commands share no field objects. delayIntConverter3 is reassigned here, not
			// declared again.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			delayIntConverter = new BitFieldIntConverter("Fault Spreading Group", null,
					register, 0, 4, false);
			converters.add(delayIntConverter);
			bitBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable",
					register, 5);
			converters.add(bitBoolConverter);
			delayIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null,
					register, 8, 12, false);
			converters.add(delayIntConverter2);
			bitBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable",
					register, 13);
			converters.add(bitBoolConverter2);
			delayIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null,
					register, 16, 20, false);
			converters.add(delayIntConverter3);
			bitBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable",
					register, 21);
			converters.add(bitBoolConverter3);
			register.addConverters(delayIntConverter, bitBoolConverter, delayIntConverter2, 
					bitBoolConverter2, delayIntConverter3, bitBoolConverter3);
			
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("SNAPSHOT");
			// A 32-byte BigIntegerRegister built with the six-argument constructor, with the same
			// trailing false as IC_DEVICE_ID and IC_DEVICE_REV. Its fields use byte offsets rather
			// than bit positions: eight two-byte values at offsets 0 to 15, then six single bytes
			// at 16 to 21.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			BigByteFieldLiteralLinearConverter literalLinearConverter;

			literalLinearConverter = new BigByteFieldLiteralLinearConverter(
					bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			BigByteFieldVoutLinearConverter voutLinearConverter;
			// Offsets 2 to 3 are decoded on the VOUT scale with the same -13 the VOUT commands
			// use. The other two-byte fields use literal linear decoding with their own units.
			voutLinearConverter = new BigByteFieldVoutLinearConverter(
					bigRegister, 2, 3, "Output Voltage", -13,
					deviceAddress, false, page);
			converters.add(voutLinearConverter);

			BigByteFieldLiteralLinearConverter literalLinearConverter1;
			literalLinearConverter1 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
			converters.add(literalLinearConverter1);

			BigByteFieldLiteralLinearConverter literalLinearConverter2;
			literalLinearConverter2 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(literalLinearConverter2);

			BigByteFieldLiteralLinearConverter literalLinearConverter3;
			literalLinearConverter3 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
			converters.add(literalLinearConverter3);

			BigByteFieldLiteralLinearConverter literalLinearConverter4;
			literalLinearConverter4 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
			converters.add(literalLinearConverter4);

			BigByteFieldLiteralLinearConverter literalLinearConverter5;
			literalLinearConverter5 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
			converters.add(literalLinearConverter5);

			BigByteFieldLiteralLinearConverter literalLinearConverter6;
			literalLinearConverter6 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(literalLinearConverter6);

			BigByteFieldIntConverter bigByteFieldIntConverter;
			// Offsets 16 to 21 are single status bytes, one per status group. Each is read as a
			// plain integer, with equal start and end offsets.
			bigByteFieldIntConverter = new BigByteFieldIntConverter("Vout Status Bytes", null,
					bigRegister, 16, 16, false);
			converters.add(bigByteFieldIntConverter);

			BigByteFieldIntConverter bigByteFieldIntConverter1;
			bigByteFieldIntConverter1 = new BigByteFieldIntConverter("Iout Status Bytes", null,
					bigRegister, 17, 17, false);
			converters.add(bigByteFieldIntConverter1);

			BigByteFieldIntConverter bigByteFieldIntConverter2;
			bigByteFieldIntConverter2 = new BigByteFieldIntConverter("Input Status Bytes", null,
					bigRegister, 18, 18, false);
			converters.add(bigByteFieldIntConverter2);

			BigByteFieldIntConverter bigByteFieldIntConverter3;
			bigByteFieldIntConverter3 = new BigByteFieldIntConverter("Temperature Status Bytes", null,
					bigRegister, 19, 19, false);
			converters.add(bigByteFieldIntConverter3);

			BigByteFieldIntConverter bigByteFieldIntConverter4;
			bigByteFieldIntConverter4 = new BigByteFieldIntConverter("CML Status Bytes", null,
					bigRegister, 20, 20, false);
			converters.add(bigByteFieldIntConverter4);

			BigByteFieldIntConverter bigByteFieldIntConverter5;
			bigByteFieldIntConverter5 = new BigByteFieldIntConverter("Manufacturer Specific Status Bytes", null,
					bigRegister, 21, 21, false);
			converters.add(bigByteFieldIntConverter5);

			// All fourteen snapshot fields are attached in one call. Bytes 22 to 31 of the 32-byte
			// register have no converter.
			bigRegister.addConverters(literalLinearConverter, 
					voutLinearConverter,
					literalLinearConverter1,
					literalLinearConverter2,
					literalLinearConverter3, 
					literalLinearConverter4, literalLinearConverter5, 
					literalLinearConverter6,
					bigByteFieldIntConverter, bigByteFieldIntConverter1, 
					bigByteFieldIntConverter2, bigByteFieldIntConverter3, 
					bigByteFieldIntConverter4, bigByteFieldIntConverter5);
			
			command = commandMap.get("BLANK_PARAMS");
			// For whole-value blocks the wiring runs both ways, in a set order. The converter
			// comes first because the register constructor takes it, and the parameter takes the
			// converter in turn. The two setters then point the converter at both, and skipping
			// one would leave that link unset on the converter.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			// 16 bytes for BLANK_PARAMS, against 32 for UNPROTECT, which is wired the same way.
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16,
					deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Write values to memory",1);
			valueMap.put("Read values from memory",2);
			valueMap.put("Erase values",3);
			delayListConverter = new BitFieldListConverter(
					"SNAPSHOT_CONTROL", register, 0, 7, valueMap);
				converters.add(delayListConverter);
			register.addConverters(delayListConverter);
			// Sets the register's data to 0 after wiring, the only register given data in this
			// method. 0 is not one of the map's values, which run from 1 to 3, and the converter
			// spans the full byte from bit 0 to bit 7.
			register.setData(0);			
			
			command = commandMap.get("VDRV_OV_FAULT_LIMIT");
			// The two VDRV limits and the VIN fault and warning limits all use the bounded
			// overload with 0.0 to 19.0 V.
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VDRV_UV_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);

			command = commandMap.get("FREQUENCY_SWITCH");
			floatingConverter = new LiteralLinearConverter(command,  "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VIN_OV_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);
			
			// Uses the same two-entry helper as every other fault response command, placed among
			// the VIN limits it pairs with.
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("VIN_OV_WARN_LIMIT");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);

			command = commandMap.get("VIN_UV_WARN_LIMIT");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VIN_UV_FAULT_LIMIT");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, 0.0, 19.0, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			// The measured input values and READ_FREQUENCY use the unbounded overload, unlike the
			// bounded switching frequency setting.
			command = commandMap.get("READ_VIN");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("READ_IIN");
			floatingConverter = new LiteralLinearConverter(command,  "A", deviceAddress, page);
			converters.add(floatingConverter);

			command = commandMap.get("READ_FREQUENCY");
			floatingConverter = new LiteralLinearConverter(command,  "kHz", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("MFR_ID");
			// Each MFR string command, and later USER_DATA_00, gets its own HeapAsciiConverter
			// built straight from the Command. The one variable is reassigned, while the list
			// keeps each earlier object.
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(
					command, deviceAddress, page);
				converters.add(heapAsciiConverter);
			command = commandMap.get("MFR_MODEL");
			heapAsciiConverter = new HeapAsciiConverter(
					command, deviceAddress, page);
				converters.add(heapAsciiConverter);
				
			command = commandMap.get("MFR_REVISION");
				heapAsciiConverter = new HeapAsciiConverter(
						command, deviceAddress, page);
					converters.add(heapAsciiConverter);
				
			command = commandMap.get("MFR_LOCATION");
				heapAsciiConverter = new HeapAsciiConverter(
						command, deviceAddress, page);
					converters.add(heapAsciiConverter);
					
			command = commandMap.get("MFR_DATE");
				heapAsciiConverter = new HeapAsciiConverter(
						command, deviceAddress, page);
					converters.add(heapAsciiConverter);

			command = commandMap.get("MFR_SERIAL");
				heapAsciiConverter = new HeapAsciiConverter(
						command, deviceAddress, page);
					converters.add(heapAsciiConverter);

			command = commandMap.get("IC_DEVICE_ID");
			// A four-byte register. The manufacturer code in bits 24 to 31 reads a two-entry map,
			// and the device ID in bits 8 to 23, sixteen bits, reads the map DeviceIdMap returns.
			// Bits 0 to 7 are not decoded.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			BigBitFieldListConverter bigBitFieldListConverter = null;
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Blank", 0x00);
			valueMap.put("Quadavio", 0x49);
			bigBitFieldListConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
			converters.add(bigBitFieldListConverter);
			BigBitFieldListConverter bigBitFieldListConverter2;
			// valueMap now refers to the map from DeviceIdMap rather than a new DualMap, and the
			// next register builds a new one before changing anything.
			valueMap = DeviceIdMap.getDeviceIdMap();
			bigBitFieldListConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
			converters.add(bigBitFieldListConverter2);
			bigRegister.addConverters(bigBitFieldListConverter, bigBitFieldListConverter2);

			command = commandMap.get("IC_DEVICE_REV");
			// Same four-byte shape as IC_DEVICE_ID, split into three 8-bit fields at 24 to 31, 16
			// to 23 and 8 to 15. For example, a register of 0x02010300 shows Major 2, Minor 1 and
			// Factory Config 3.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			// Labels each value 0 through 255 with its decimal text, so a revision byte reads as
			// its own number. This one map object serves all three revision fields.
			for (int i = 0; i <= 255; i ++) {
				valueMap.put(Integer.toString(i), i);
			}			
			bigBitFieldListConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			converters.add(bigBitFieldListConverter);
			bigBitFieldListConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			converters.add(bigBitFieldListConverter2);
			BigBitFieldListConverter bigBitFieldListConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
			converters.add(bigBitFieldListConverter3);
			bigRegister.addConverters(bigBitFieldListConverter, bigBitFieldListConverter2, bigBitFieldListConverter3);
			
			command = commandMap.get("USER_DATA_00");
			heapAsciiConverter = new HeapAsciiConverter(
					command, deviceAddress, page);
					converters.add(heapAsciiConverter);
			
			command = commandMap.get("DDC_ENG");
			// A two-byte register split into three four-bit values at bits 0 to 3, 4 to 7 and 8 to
			// 11, each 0 to 15. Bits 12 to 15 are not decoded.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			delayIntConverter = new BitFieldIntConverter("Quarter Period", null, 
					register, 0, 3, false);
			converters.add(delayIntConverter);
			delayIntConverter2 = new BitFieldIntConverter("Timer Preload", null, 
					register, 4, 7, false);
			converters.add(delayIntConverter2);
			delayIntConverter3 = new BitFieldIntConverter("Sample Delay", null, 
					register, 8, 11, false);
			converters.add(delayIntConverter3);
			register.addConverters(delayIntConverter, delayIntConverter2, delayIntConverter3);
			
			AsciiConverter asciiConverter = null;
			command = commandMap.get("DEVICE_ID");
			// AsciiConverter takes a number after the Command that differs per command: 16 for
			// DEVICE_ID, 9 for PRIVATE_PASSWORD and 4 for PUBLIC_PASSWORD.
			asciiConverter = new AsciiConverter(command, 16, deviceAddress, page);
			converters.add(asciiConverter);

			
			command = commandMap.get("PRIVATE_PASSWORD");
			asciiConverter = new AsciiConverter(command, 9, deviceAddress, page);
			converters.add(asciiConverter);

			command = commandMap.get("PUBLIC_PASSWORD");
			asciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
			converters.add(asciiConverter);
			
			command = commandMap.get("SYNC_CONFIG");
			// Only bits 1 to 2 are decoded, so bit 0 and bits 3 to 7 do not affect the selection.
			// For example, a raw byte 0x04 has bits 1 to 2 equal to 2 and shows Use external
			// clock.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldListConverter delayListConverter10 = null;
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use internal clock", 0x00);
			valueMap.put("Use internal clock and output internal clock", 0x01);
			valueMap.put("Use external clock", 0x02);
			delayListConverter10 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, valueMap);
			converters.add(delayListConverter10);
				
			register.addConverters(delayListConverter10);
			
			// The measured VMON value uses the unbounded overload, while the VDRV limits above are
			// bounded to 0.0 to 19.0 V.
			command = commandMap.get("MFR_READ_VMON");
			floatingConverter = new LiteralLinearConverter(command,  "V", deviceAddress, page);
			converters.add(floatingConverter);
			
			command = commandMap.get("VMON_OV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("VMON_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// EVENT and CRC each expose their whole byte, bits 0 to 7, as one integer named after
			// the command, so values run from 0 to 255.
			BitFieldIntConverter intConverter = new BitFieldIntConverter(command.getName(), null, 
					register, 0, 7, false);
			converters.add(intConverter);
				
			register.addConverters(intConverter);

			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			intConverter = new BitFieldIntConverter(command.getName(), null, 
					register, 0, 7, false);
			converters.add(intConverter);
				
			register.addConverters(intConverter);
			
			command = commandMap.get("SECURITY_LEVEL");
			// The full byte selects one of five named levels, 0 to 4.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldListConverter delayListConverter5 = null;
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Unprotected", 0x00);
			valueMap.put("Public", 0x01);
			valueMap.put("User", 0x02);
			valueMap.put("Module Vendor", 0x03);
			valueMap.put("IC Vendor", 0x04);
			delayListConverter5 = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			converters.add(delayListConverter5);
				
			register.addConverters(delayListConverter5);

			command = commandMap.get("UNPROTECT");
			// The same two-way wiring as BLANK_PARAMS, on a 32-byte register, with its own
			// converter and parameter objects.
			SimpleGenericConverter<BigInteger> simpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleConverter, 32,
					deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);
				
			// Returns a new list on every call, filled in the order of the add calls above.
			return converters;
		}
		
		// Builds a one-byte register for a fault response command with its list converter
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			// A one-byte register, matching the RW_BYTE transfer of the fault response commands
			// that are given a write direction. The list field spans bits 0 to 7, so the map is
			// keyed by the full byte value.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			// Only two entries. The ten call sites all run this code, so editing an entry here
			// changes every fault response command at once, even though each call builds its own
			// map.
			valueMap.put("Disable with no retry", 0x80);
			valueMap.put("Disable and continuous retry with 70 ms delay", 0xBF);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Fault response",
					register, 0, 7, valueMap);
			converters.add(delayListConverter);
			register.addConverters(delayListConverter);
		}

	// Builds one Trigger per send-only command. These four are every SEND_BYTE entry in the table,
	// and none of them gets a converter in makeConverters, which covers every other entry. page is
	// null here as in makeConverters, and each call returns a new list of new Trigger objects.
	@Override
	public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
		Integer page = null; 
		
		List<Trigger> triggers = new ArrayList<Trigger>();
		
		Trigger triggerCommand;
		Command command;
		
		command = commandMap.get("CLEAR_FAULTS");
		triggerCommand = new Trigger(command, deviceAddress, page);
		triggers.add(triggerCommand);
		
		command = commandMap.get("STORE_USER_ALL");
		triggerCommand = new Trigger(command, deviceAddress, page);
		triggers.add(triggerCommand);
		
		command = commandMap.get("RESTORE_USER_ALL");
		triggerCommand = new Trigger(command, deviceAddress, page);
		triggers.add(triggerCommand);
		
		command = commandMap.get("RESTORE_FACTORY");
		triggerCommand = new Trigger(command, deviceAddress, page);
		triggers.add(triggerCommand);
	return triggers;
	
	}
	// Returns null rather than an empty map, so a caller that iterates the result has to check for
	// null first.
	@Override
	public Map<String, SimpleObjectProperty<Object>> makeProperties() {

		return null;
	}

	};

	@Override
	public void resetDeviceCount() {
		// Clears the shared count, so the next makeDevice numbers its Device 0. Devices already
		// made keep the numbers they were given, since each received an int value.
		deviceCount = 0;
	}

	/**
	 * Returns the same label the static block adds to DeviceLabels.deviceList. makeDevice passes
	 * it as the first Device argument.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}
	
}
