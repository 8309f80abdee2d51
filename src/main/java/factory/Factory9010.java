/*
 * Describes one power-controller model as a static table of named commands and turns that table
 * into per-device objects. A static initializer adds DEVICE_LABEL to DeviceLabels.deviceList and
 * fills commandMap with one Command per CommandTypeStruct, so the table is complete before any
 * instance method runs. makeDevice passes that same map, a running device index and this
 * instance's phaseFactory to each new Device. phaseFactory builds converters that split each
 * register into named fields, and triggers for the send-only commands, looking every command up by
 * its exact name. resetDeviceCount rewinds the shared index so numbering restarts at zero.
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
import converter.BitFieldDirectConverter;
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

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;
import target.parameter.DiscreteParameter;
import target.parameter.equation.VOutEquation;

/**
 * The command table and the device counter are static, so every Factory9010 instance shares them.
 * Only phaseFactory belongs to each instance.
 */
public class Factory9010 implements Factory {
		
	/**
	 * Keyed by each struct's name and kept in insertion order, so iterating the map follows the
	 * order of the static block, which lists commands by ascending code. Because put replaces the
	 * value for an equal key, a repeated name would overwrite the earlier Command while keeping
	 * that key's original position in the order.
	 */
	private static LinkedHashMap<String, Command> commandMap = 
			new LinkedHashMap<String, Command>();
	/**
	 * This single constant is the factory name returned by getName, the label added to
	 * DeviceLabels.deviceList, and the factory value of DEVICE_ID, so the three always agree.
	 */
	public final static String DEVICE_LABEL = "ZL9010M";
	/**
	 * Static, so all instances draw device indexes from one sequence. makeDevice post-increments
	 * it, and resetDeviceCount sets it back to 0.
	 */
	private static int deviceCount = 0;
	
	static{		
		// This runs once, when the class is initialized, so the label is added a single time
		// however many factories are created.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		
		// The variable is reused, but every entry below first assigns a fresh CommandTypeStruct.
		// As a result no two Commands are built from the same struct object, and fields an entry
		// leaves unset keep the struct's own defaults.
		CommandTypeStruct commandStruct = null;
		
		// Each entry sets the same fields in the same order: the name, which is also the map key
		// and the string makeConverters and makeTriggers look up; the command code; the
		// description; the factory value as a hex string; the sendWhileEnabled flag; the transfer
		// type; and the command-set label. Only then does it build the Command and store it, so
		// the finished struct is what the Command receives.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		// RW_BYTE entries get a register of size 1 in makeConverters, and RW_WORD entries a
		// register of size 2. Changing an entry's transfer type without changing that size would
		// make the two disagree.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 0x03;
		commandStruct.description = "Clears all fault status bits";
		// All seven SEND_BYTE entries use null here, except AUTO_COMP_CONTROL, which uses "0x0".
		// makeTriggers turns exactly these seven commands into Trigger objects instead of
		// converters.
		commandStruct.factoryValue = null;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.factoryValue = null;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		commandStruct.factoryValue = null;
		// sendWhileEnabled is false for six entries: RESTORE_DEFAULT_ALL, RESTORE_USER_ALL,
		// FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY. Every other entry
		// sets it to true.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.factoryValue = null;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.factoryValue = null;
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		// Although this command is read-only, makeConverters splits it into a five-bit exponent
		// field and a three-bit format field. The exponent field's parameter is handed to the
		// shared VOutEquation.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		// Each VOUT-format word, from VOUT_COMMAND through VOUT_MARGIN_LOW, the VOUT fault limits,
		// POWER_GOOD_ON, READ_VOUT and VOUT_MAX_LIMIT, gets a VOutLinearConverter whose parameter
		// is also registered with the per-call VOutEquation.
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x6999";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = 0x22;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6451";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = 0x32;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		// makeConverters bounds this value to 180.0–2000.0 kHz. The switching-frequency field of
		// SNAPSHOT uses the same two bounds, so the two should be changed together.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// Each *_FAULT_RESPONSE byte in this table, together with the two MFR_IOUT responses, is
		// decoded by addFaultResponseConverters into the same delay, retry and response fields.
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 0x4b;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 0x4f;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		// makeConverters bounds all four VIN limits, the two OV and the two UV entries, to
		// 0.0–19.0 V.
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 0x5a;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5e;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		// All four TON/TOFF words get "ms" converters built with a lower value of 0 and null where
		// other calls pass an upper number.
		commandStruct.code = 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// Every STATUS_* entry is READ_BYTE except STATUS_WORD, which is READ_WORD. That is why
		// STATUS_WORD gets a 2-byte register with sixteen flags while the others have one byte
		// each.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 0x7a;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 0x7b;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 0x7c;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 0x7d;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 0x7e;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		// The READ_* measurements all have factory value 0x0 and the READ_ONLY label. Their
		// converters are given a unit string only, with no bounds.
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 0x8b;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 0x8c;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 0x8d;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 0x8e;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = 0x90;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 0x99;
		commandStruct.description = "Sets the MFR ID String";
		// The block strings from MFR_ID through MFR_SERIAL, and USER_DATA_00, default to an empty
		// string. makeConverters shows each of them through a HeapAsciiConverter that takes no
		// size argument.
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 0x9a;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 0x9b;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 0x9c;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 0x9d;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 0x9e;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 0xbc;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x49";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 0xbd;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = 0xbf;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = 0xd0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x5a14";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 0xd1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISHARE_CONFIG";
		commandStruct.code = 0xd2;
		commandStruct.description = "Configures current sharing";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 0xd3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		// The string has 18 hex digits, which is nine bytes. This matches the 9-byte
		// BigIntegerRegister in makeConverters, whose three 24-bit taps occupy bits 0–23, 24–47
		// and 48–71, all 72 bits.
		commandStruct.factoryValue = "0x75B241F6AB2775F40C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = 0xd6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = 0xd7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// Although typed as a block, this command is decoded as a 4-byte BigIntegerRegister whose
		// nine list fields together cover bits 0 to 31.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = 0xd8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = 0xd9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = 0xda;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 0xdb;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = 0xdc;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = 0xdd;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 0xde;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x404";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xe2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 0xe3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xe4;
		commandStruct.description = "Returns the device identifier string";
		// Tied to DEVICE_LABEL, so the expected identifier follows the constant. makeConverters
		// reads this command with an AsciiConverter whose size argument is 16.
		commandStruct.factoryValue = DEVICE_LABEL;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 0xe5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 0xe6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 0xe7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x4";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// SNAPSHOT is the only entry that sets reverseEndian. Its 32 bytes are split by byte
		// offset in makeConverters.
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		// Written without the (short) cast that the entries below use. Codes 239 through 253 all
		// fit in a short, so the casts leave every value unchanged.
		commandStruct.code = 239;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// EVENT is the only entry that sets hideInUI. It still gets an ordinary full-byte integer
		// converter in makeConverters.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = (short) 240;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 241;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 243;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// SNAPSHOT_CONTROL is the only WRITE_BYTE entry. makeConverters presets its register data
		// to 0x00, so the field starts at the "Read memory" label.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 244;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = null;
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 250;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 251;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 252;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 253;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		// The 32-byte value is shown as one BigInteger through a SimpleGenericConverter, not split
		// into fields, just as BLANK_PARAMS is with 16 bytes.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
}

	@Override
	public void resetDeviceCount() {
		// Devices made earlier keep the indexes they were given. After a reset, newly made devices
		// are numbered again from 0.
		deviceCount = 0;	
	}

	@Override
	public Device makeDevice(byte deviceAddress) {
		// The post-increment hands out the current value and then advances it. After a reset,
		// three calls give indexes 0, 1 and 2 and leave the counter at 3. Every device receives
		// the same static commandMap object and this instance's phaseFactory, whose makeConverters
		// and makeTriggers take the bus address.
		return new Device(getName(), deviceCount++, commandMap, 
				phaseFactory, 1, deviceAddress);
	}

	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * An anonymous PhaseFactory is created along with each factory instance. It reads only the
	 * static commandMap and its method arguments, so each call builds new registers, converters
	 * and triggers rather than reusing earlier ones.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Each call builds a new list. For every command that is not send-only, it looks the
		// Command up by exact name, builds the register or converter that reads it for
		// deviceAddress, and adds the field converters in the order written here, which is the
		// order the caller receives. A name not present in commandMap makes get return null, and
		// that null is passed into the constructors.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// no page is selected for these commands
			final Integer page = null;
			List<Converter> converters = new ArrayList<Converter>();

			// These locals are reassigned section by section. A converter keeps the register it
			// was constructed with, so pointing register at the next command leaves converters
			// built earlier still tied to their own register.
			Command command;
			IntegerRegister register;
			BigIntegerRegister bigRegister;
			BigBitFieldListConverter bigConverter;
			BigBitFieldListConverter bigConverter2;
			BigBitFieldListConverter bigConverter3;
			BigBitFieldListConverter bigConverter4;
			BigBitFieldListConverter bigConverter5;
			BigBitFieldListConverter bigConverter6;
			BigBitFieldListConverter bigConverter7;
			BigBitFieldListConverter bigConverter8;
			BigBitFieldListConverter bigConverter9;
			// Each DualMap pairs display labels with field values. Every section creates a new one
			// before putting entries, so no two converters receive the same map instance.
			DualMap<String, Integer> valueMap;

			command = commandMap.get("OPERATION");
			// The second argument is null because this register's converters are attached
			// afterwards with addConverters. Size 1 matches the RW_BYTE transfer type.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// The field spans bits 2–3, so it can hold values 0 to 3, but only 1 and 2 are given
			// labels.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", 
					register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);
			
			// Bits 4–5 can hold values 0 to 3. Only 0 ("Nominal") through 2 ("Margin High") are
			// labelled.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", 
					register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", 
					register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			
			// The register receives every converter built on it, and each converter already holds
			// the register, so the link runs both ways. A field added to this byte needs both its
			// constructor call and a place in this list.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);

			// Five single-bit fields occupy bits 0 through 4. Bits 5–7 of this byte get no
			// converter.
			command = commandMap.get("ON_OFF_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", 
					register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", 
					register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", 
					register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", 
					register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter(
					"Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, listConverter5);

			command = commandMap.get("VOUT_MODE");
			// Created before any VOUT converter so that each VOUT-format parameter can be handed
			// to it as it is built. The equation itself is never added to the converter list.
			final VOutEquation voutModeEquation = new VOutEquation();
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// The exponent occupies bits 0–4, which is five bits. This is the only
			// BitFieldIntConverter in the method built with true as its last argument; all the
			// others pass false.
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null,
					register, 0, 4, true);
			converters.add(bitIntConverter);
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Bits 5–7 give eight possible values, of which only 0, 1 and 2 are labelled.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			register.addConverters(bitIntConverter, bitFieldListConverter);
			
			command = commandMap.get("VOUT_COMMAND");
			// The converter receives the command directly rather than a register built here. The
			// same -13 argument is passed to every VOutLinearConverter and to SNAPSHOT's
			// output-voltage field, so a change to it belongs in all of those calls.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_TRIM");
			// VOUT_TRIM and VOUT_CAL_OFFSET are the only VOutLinearConverter calls that use the
			// constructor with an extra true argument.
			VOutLinearConverter trimConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());

			command = commandMap.get("VOUT_CAL_OFFSET");
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			command = commandMap.get("VOUT_MAX");
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());
			
			// Linear-format words are wrapped by LiteralLinearConverter, which takes the Command
			// and a unit string. No register is created in this method for them.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// The lower bound is 0.0 and the upper is Double.MAX_VALUE, the largest finite double,
			// so only negative entries fall outside the range.
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// These are the same 180.0–2000.0 kHz bounds passed to SNAPSHOT's switching-frequency
			// field further down.
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("INTERLEAVE");
			// A 2-byte register split into three 4-bit integers, at bits 0–3, 4–7 and 8–11, each
			// ranging 0–15. Bits 12–15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null,
					register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null,
					register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", null,
					register, 8, 11, false);
			converters.add(bitFieldIntConverter3);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// The fault limits in VOUT format also register their parameters with
			// voutModeEquation, just as the VOUT setpoints above do.
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(
					commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// The helper appends its three converters straight to this list, so they land right
			// after the limit converter added above.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), 
					deviceAddress, converters, page);

			VOutLinearConverter voutUVConverter = new VOutLinearConverter(
					commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), 
					deviceAddress, converters, page);
			
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), 
					deviceAddress, converters, page);
			
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), 
					deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), 
					deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), 
					deviceAddress, converters, page);
			
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(
					commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("STATUS_BYTE");
			// One flag per bit, from bit 0 through bit 7, so every bit of STATUS_BYTE is shown.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			BitFieldBoolConverter bitFieldBooleanConverter = new BitFieldBoolConverter("None of the above", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			BitFieldBoolConverter bitFieldBooleanConverter2 = new BitFieldBoolConverter("Comm/Logic", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			BitFieldBoolConverter bitFieldBooleanConverter3 = new BitFieldBoolConverter("Temperature", 
					register, 2);
			converters.add(bitFieldBooleanConverter3);

			BitFieldBoolConverter bitFieldBooleanConverter4 = new BitFieldBoolConverter("Vin UV", 
					register, 3);
			converters.add(bitFieldBooleanConverter4);

			BitFieldBoolConverter bitFieldBooleanConverter5 = new BitFieldBoolConverter("Iout OC", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			BitFieldBoolConverter bitFieldBooleanConverter6 = new BitFieldBoolConverter("Vout OV", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			BitFieldBoolConverter bitFieldBooleanConverter7 = new BitFieldBoolConverter("Off", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			BitFieldBoolConverter bitFieldBooleanConverter8 = new BitFieldBoolConverter("Busy", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7, bitFieldBooleanConverter8);

			command = commandMap.get("STATUS_WORD");
			// A 2-byte register. Bits 0–7 repeat the STATUS_BYTE labels at the same positions, and
			// bits 8–15 add eight more flags. The converter variables from STATUS_BYTE are
			// reassigned, which leaves that register's converters untouched.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("None of the above", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Comm/Logic", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			bitFieldBooleanConverter3 = new BitFieldBoolConverter("Temperature", 
					register, 2);
			converters.add(bitFieldBooleanConverter3);

			bitFieldBooleanConverter4 = new BitFieldBoolConverter("Vin UV", 
					register, 3);
			converters.add(bitFieldBooleanConverter4);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("Iout OC", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Vout OV", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Off", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			bitFieldBooleanConverter8 = new BitFieldBoolConverter("Busy", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);
			
			BitFieldBoolConverter bitFieldBooleanConverter9 = new BitFieldBoolConverter("Unknown", 
					register, 8);
			converters.add(bitFieldBooleanConverter9);
			
			BitFieldBoolConverter bitFieldBooleanConverter10 = new BitFieldBoolConverter("Other", 
					register, 9);
			converters.add(bitFieldBooleanConverter10);
			
			BitFieldBoolConverter bitFieldBooleanConverter11 = new BitFieldBoolConverter("Fans", 
					register, 10);
			converters.add(bitFieldBooleanConverter11);
			
			BitFieldBoolConverter bitFieldBooleanConverter12 = new BitFieldBoolConverter("Power Good", 
					register, 11);
			converters.add(bitFieldBooleanConverter12);
			
			BitFieldBoolConverter bitFieldBooleanConverter13 = new BitFieldBoolConverter("Mfr.", 
					register, 12);
			converters.add(bitFieldBooleanConverter13);
			
			BitFieldBoolConverter bitFieldBooleanConverter14 = new BitFieldBoolConverter("Input", 
					register, 13);
			converters.add(bitFieldBooleanConverter14);
			
			BitFieldBoolConverter bitFieldBooleanConverter15 = new BitFieldBoolConverter("Iout/Pout", 
					register, 14);
			converters.add(bitFieldBooleanConverter15);
			
			BitFieldBoolConverter bitFieldBooleanConverter16 = new BitFieldBoolConverter("Vout", 
					register, 15);
			converters.add(bitFieldBooleanConverter16);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7, bitFieldBooleanConverter8, bitFieldBooleanConverter9,
					bitFieldBooleanConverter10, bitFieldBooleanConverter11, bitFieldBooleanConverter12,
					bitFieldBooleanConverter13, bitFieldBooleanConverter14, bitFieldBooleanConverter15,
					bitFieldBooleanConverter16);

			command = commandMap.get("STATUS_VOUT");
			// Like STATUS_BYTE, the eight flags map bits 0 to 7 one to one.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("Vout Tracking Error", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Toff Max Warning", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			bitFieldBooleanConverter3 = new BitFieldBoolConverter("Ton Max Fault", 
					register, 2);
			converters.add(bitFieldBooleanConverter3);

			bitFieldBooleanConverter4 = new BitFieldBoolConverter("Vout Max Warning", 
					register, 3);
			converters.add(bitFieldBooleanConverter4);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("Vout UV Fault", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Vout UV Warning", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Vout OV Warning", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			bitFieldBooleanConverter8 = new BitFieldBoolConverter("Vout OV Fault", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7, bitFieldBooleanConverter8);

			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("Pout OP Warning", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Pout OP Fault", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			bitFieldBooleanConverter3 = new BitFieldBoolConverter("In Power Limiting Mode", 
					register, 2);
			converters.add(bitFieldBooleanConverter3);

			bitFieldBooleanConverter4 = new BitFieldBoolConverter("Ishare Fault", 
					register, 3);
			converters.add(bitFieldBooleanConverter4);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("Iout UC Fault", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Iout OC Warning", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			bitFieldBooleanConverter8 = new BitFieldBoolConverter("Iout OC Fault", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7, bitFieldBooleanConverter8);

			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("Pin OP Warning", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Iin OC Warning", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			bitFieldBooleanConverter3 = new BitFieldBoolConverter("Iin OC Fault", 
					register, 2);
			converters.add(bitFieldBooleanConverter3);

			bitFieldBooleanConverter4 = new BitFieldBoolConverter("Unit Off for Low Input Voltage", 
					register, 3);
			converters.add(bitFieldBooleanConverter4);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("Vin UV Fault", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Vin UV Warning", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Vin OV Warning", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			bitFieldBooleanConverter8 = new BitFieldBoolConverter("Vin OV Fault", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7, bitFieldBooleanConverter8);

			command = commandMap.get("STATUS_TEMPERATURE");
			// Only bits 4–7 are mapped. The section reuses variables 5 to 8, and addConverters
			// lists only those four. The variables without a suffix and those numbered 2–4 still
			// point at STATUS_INPUT's converters, so adding them here would attach that register's
			// fields to this one.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("Undertemperature Fault", 
					register, 4);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Undertemperature Warning", 
					register, 5);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Overtemperature Warning", 
					register, 6);
			converters.add(bitFieldBooleanConverter7);

			bitFieldBooleanConverter8 = new BitFieldBoolConverter("Overtemperature Fault", 
					register, 7);
			converters.add(bitFieldBooleanConverter8);

			register.addConverters(
					bitFieldBooleanConverter5, bitFieldBooleanConverter6, bitFieldBooleanConverter7,
					bitFieldBooleanConverter8);

			command = commandMap.get("STATUS_CML");
			// Seven flags at bits 0, 1 and 3–7. Bit 2 has no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("Mem/Logic Fault", 
					register, 0);
			converters.add(bitFieldBooleanConverter);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Other Communication Fault", 
					register, 1);
			converters.add(bitFieldBooleanConverter2);

			bitFieldBooleanConverter3 = new BitFieldBoolConverter("Processor Fault", 
					register, 3);
			converters.add(bitFieldBooleanConverter3);

			bitFieldBooleanConverter4 = new BitFieldBoolConverter("Memory Fault Detected", 
					register, 4);
			converters.add(bitFieldBooleanConverter4);

			bitFieldBooleanConverter5 = new BitFieldBoolConverter("PEC Fault", 
					register, 5);
			converters.add(bitFieldBooleanConverter5);

			bitFieldBooleanConverter6 = new BitFieldBoolConverter("Invalid Data Rx", 
					register, 6);
			converters.add(bitFieldBooleanConverter6);

			bitFieldBooleanConverter7 = new BitFieldBoolConverter("Invalid Command Rx", 
					register, 7);
			converters.add(bitFieldBooleanConverter7);

			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldBooleanConverter3,
					bitFieldBooleanConverter4, bitFieldBooleanConverter5, bitFieldBooleanConverter6,
					bitFieldBooleanConverter7);

			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// Only bit 3 is shown. The other seven bits of this byte have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBooleanConverter = new BitFieldBoolConverter("TSW", 
					register, 3);
			converters.add(bitFieldBooleanConverter);

			register.addConverters(
					bitFieldBooleanConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			// READ_VOUT is a measurement, but it is still registered with voutModeEquation in the
			// same way as the VOUT setpoints.
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(
					commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("PMBUS_REVISION");
			// Two nibble fields, bits 0–3 and 4–7. In each, value 0 is labelled "1.0" and value 1
			// "1.1"; values 2–15 have no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", 
					register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", 
					register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);

			// HeapAsciiConverter takes the command, address and page with no size argument, unlike
			// the AsciiConverter calls further down.
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			command = commandMap.get("AUTO_COMP_CONFIG");
			// Mode spans bits 0–1 but labels only 0 and 1. Bits 2 and 3 are single-bit choices,
			// and Gain Select fills bits 4–7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			bitFieldListConverter = new BitFieldListConverter("Mode", 
					register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Do not store auto-comp results", 0);
			valueMap.put("Store auto-comp results", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Store", 
					register, 2, 2, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", 
					register, 3, 3, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			// The percentage is (value + 1) × 10, so value 4 is "50% Gain Reduction". The ten
			// labels cover values 0–9 of the sixteen the four bits allow.
			valueMap.put("10% Gain Reduction", 0);
			valueMap.put("20% Gain Reduction", 1);
			valueMap.put("30% Gain Reduction", 2);
			valueMap.put("40% Gain Reduction", 3);
			valueMap.put("50% Gain Reduction", 4);
			valueMap.put("60% Gain Reduction", 5);
			valueMap.put("70% Gain Reduction", 6);
			valueMap.put("80% Gain Reduction", 7);
			valueMap.put("90% Gain Reduction", 8);
			valueMap.put("100% Gain Reduction", 9);
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select", 
					register, 4, 7, valueMap);
			converters.add(bitFieldListConverter4);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2,
					bitFieldListConverter3, bitFieldListConverter4);

			command = commandMap.get("DEADTIME_MAX");
			// Two 7-bit integer fields in ns, at bits 0–6 and 8–14, each ranging 0–127. Bits 7 and
			// 15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", 
					register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", 
					register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			
			command = commandMap.get("MFR_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// The label is i × 32 followed by " ns", so i = 3 gives "96 ns" and i = 31 gives "992
			// ns". The 32 entries exactly fill the five bits 11–15.
			for (int i = 0; i < 32; i++) {
				valueMap.put(new StringBuilder(String.valueOf(i * 32)).append(" ns").toString(), i);
			}
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", 
					register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String, Integer>();
			for (int i = 0; i < 8; i++) {
				// The label is 2i + 1, so value 0 shows "1" and value 7 shows "15". The eight
				// entries fill the three bits 8–10.
				valueMap.put(new StringBuilder(String.valueOf(i * 2 + 1)).toString(), i);
			}
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count", 
					register, 8, 10, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", 
					register, 7, 7, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Fault on Internal", 0);
			valueMap.put("Fault on XTEMP", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", 
					register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String, Integer>();
			// Bits 4–5 allow four values, but only 0 to 2 are labelled.
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", 
					register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Wait for PG", 0);
			valueMap.put("Always On", 1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", 
					register, 3, 3, valueMap);
			converters.add(bitFieldListConverter6);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disabled", 0);
			valueMap.put("Enabled", 1);
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", 
					register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", 
					register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", 
					register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9);
			
			// The nine fields cover bits 0, 1, 2, 3, 4–5, 6, 7, 8–10 and 11–15, every bit of the
			// 16-bit word.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7,
					bitFieldListConverter8, bitFieldListConverter9);	

			command = commandMap.get("USER_CONFIG");
			// List and boolean converters share this register. The fields sit at bits 14–15, 13,
			// 11, 9, 8, 6, 5, 2 and 0–1, and bits 3, 4, 7, 10 and 12 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			// The multiplier in the label is value + 1, so value 2 reads "3 * Tsw/256".
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", 
					register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("Min Duty Cycle Enable",
					register, 13);
			converters.add(bitFieldBooleanConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SYNC Always On", 0);
			valueMap.put("SYNC off in 500 ms", 1);
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable", 
					register, 11, 11, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Correct for VDD", 0);
			valueMap.put("No Corrections", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", 
					register, 9, 9, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", 
					register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);
			bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", 
					register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);
			bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", 
					register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Off when Disabled", 0);
			valueMap.put("On when Disabled", 1);
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", 
					register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);
						
			valueMap = new DualMap<String, Integer>();
			// Bits 0–1 allow values 0–3, but value 2 has no label.
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", 
					register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);
			
			register.addConverters(
					bitFieldListConverter, bitFieldBooleanConverter, bitFieldListConverter2, 
					bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5,
					bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8);
			
			command = commandMap.get("ISHARE_CONFIG");
			// The fields cover the whole word: an 8-bit group address at bits 8–15, the member
			// count at 5–7, the position at 2–4, and single bits at 1 and 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
			converters.add(bitFieldIntConverter);
			
			valueMap = new DualMap<String, Integer>();
			// Each label is the stored value plus one, so a field value of 3 displays "4".
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			valueMap.put("5", 4);
			valueMap.put("6", 5);
			valueMap.put("7", 6);
			valueMap.put("8", 7);
			bitFieldListConverter = new BitFieldListConverter("Number of Members", 
					register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", register, 2, 4, false);
			converters.add(bitFieldIntConverter2);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("Enable Auto Recovery",
					register, 1);
			converters.add(bitFieldBooleanConverter);
			
			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Enable Current Sharing",
					register, 0);
			converters.add(bitFieldBooleanConverter2);
			
			register.addConverters(
					bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, 
					bitFieldBooleanConverter, bitFieldBooleanConverter2);
			
			command = commandMap.get("DDC_CONFIG");
			// Fields sit at bits 0–4, 5 and 8–12. Bits 6, 7 and 13–15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("DDC TX Inhibit",
					register, 5);
			converters.add(bitFieldBooleanConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldBooleanConverter, bitFieldIntConverter2);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"),
					"ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("PID_TAPS");
			// Nine bytes, 72 bits, split into three 24-bit taps. The derived converters below take
			// the whole register with no bit range.
			bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", 
					bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);

			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", 
					bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);

			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", 
					bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);

			// The three derived converters are built from the same BigIntegerRegister as the taps
			// and are passed to the same addConverters call, so they read the same stored data.
			PidDerivedConverter pidDerivedConverter = new PidDerivedConverter("PID Gain", "dB",
					bigRegister);
			converters.add(pidDerivedConverter);

			PidDerivedConverter pidDerivedConverter2 = new PidDerivedConverter("PID Q", "",
					bigRegister);
			converters.add(pidDerivedConverter2);

			PidDerivedConverter pidDerivedConverter3 = new PidDerivedConverter("PID Natural Frequency", "Hz",
				bigRegister);
			converters.add(pidDerivedConverter3);

			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2,
					bitFieldPidConverter3, pidDerivedConverter,
					pidDerivedConverter2, pidDerivedConverter3);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("NLR_CONFIG");
			// A 4-byte BigIntegerRegister. The nine list fields below use
			// BigBitFieldListConverter, the bit-field form that works on a BigInteger register.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			// The multipliers step unevenly: value 3 is "4 * Tsw/64", value 5 is "16 * Tsw/64" and
			// value 11 is "128 * Tsw/64". The load field at bits 4–7 repeats this table in a
			// separate map.
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("4 * Tsw/64", 3);
			valueMap.put("8 * Tsw/64", 4);
			valueMap.put("16 * Tsw/64", 5);
			valueMap.put("32 * Tsw/64", 6);
			valueMap.put("48 * Tsw/64", 7);
			valueMap.put("64 * Tsw/64", 8);
			valueMap.put("80 * Tsw/64", 9);
			valueMap.put("96 * Tsw/64", 10);
			valueMap.put("128 * Tsw/64", 11);
			valueMap.put("160 * Tsw/64", 12);
			valueMap.put("176 * Tsw/64", 13);
			valueMap.put("192 * Tsw/64", 14);
			valueMap.put("224 * Tsw/64", 15);
			bigConverter = new BigBitFieldListConverter("Pulse blanking: unload", bigRegister, 0, 3, valueMap);
			converters.add(bigConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("4 * Tsw/64", 3);
			valueMap.put("8 * Tsw/64", 4);
			valueMap.put("16 * Tsw/64", 5);
			valueMap.put("32 * Tsw/64", 6);
			valueMap.put("48 * Tsw/64", 7);
			valueMap.put("64 * Tsw/64", 8);
			valueMap.put("80 * Tsw/64", 9);
			valueMap.put("96 * Tsw/64", 10);
			valueMap.put("128 * Tsw/64", 11);
			valueMap.put("160 * Tsw/64", 12);
			valueMap.put("176 * Tsw/64", 13);
			valueMap.put("192 * Tsw/64", 14);
			valueMap.put("224 * Tsw/64", 15);
			bigConverter2 = new BigBitFieldListConverter("Pulse blanking: load", 
					bigRegister, 4, 7, valueMap);
			converters.add(bigConverter2);
			
			valueMap = new DualMap<String, Integer>();
			// Here the label is simply value × Tsw/64, from 0 to 15. The same table is rebuilt for
			// each of the four max-time fields, at bits 8–11, 12–15, 16–19 and 20–23.
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("3 * Tsw/64", 3);
			valueMap.put("4 * Tsw/64", 4);
			valueMap.put("5 * Tsw/64", 5);
			valueMap.put("6 * Tsw/64", 6);
			valueMap.put("7 * Tsw/64", 7);
			valueMap.put("8 * Tsw/64", 8);
			valueMap.put("9 * Tsw/64", 9);
			valueMap.put("10 * Tsw/64", 10);
			valueMap.put("11 * Tsw/64", 11);
			valueMap.put("12 * Tsw/64", 12);
			valueMap.put("13 * Tsw/64", 13);
			valueMap.put("14 * Tsw/64", 14);
			valueMap.put("15 * Tsw/64", 15);
			bigConverter3 = new BigBitFieldListConverter("Inner Max Time: unload", 
					bigRegister, 8, 11, valueMap);
			converters.add(bigConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("3 * Tsw/64", 3);
			valueMap.put("4 * Tsw/64", 4);
			valueMap.put("5 * Tsw/64", 5);
			valueMap.put("6 * Tsw/64", 6);
			valueMap.put("7 * Tsw/64", 7);
			valueMap.put("8 * Tsw/64", 8);
			valueMap.put("9 * Tsw/64", 9);
			valueMap.put("10 * Tsw/64", 10);
			valueMap.put("11 * Tsw/64", 11);
			valueMap.put("12 * Tsw/64", 12);
			valueMap.put("13 * Tsw/64", 13);
			valueMap.put("14 * Tsw/64", 14);
			valueMap.put("15 * Tsw/64", 15);
			bigConverter4 = new BigBitFieldListConverter("Outer Max Time: unload", 
					bigRegister, 12, 15, valueMap);
			converters.add(bigConverter4);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("3 * Tsw/64", 3);
			valueMap.put("4 * Tsw/64", 4);
			valueMap.put("5 * Tsw/64", 5);
			valueMap.put("6 * Tsw/64", 6);
			valueMap.put("7 * Tsw/64", 7);
			valueMap.put("8 * Tsw/64", 8);
			valueMap.put("9 * Tsw/64", 9);
			valueMap.put("10 * Tsw/64", 10);
			valueMap.put("11 * Tsw/64", 11);
			valueMap.put("12 * Tsw/64", 12);
			valueMap.put("13 * Tsw/64", 13);
			valueMap.put("14 * Tsw/64", 14);
			valueMap.put("15 * Tsw/64", 15);
			bigConverter5 = new BigBitFieldListConverter("Inner Max Time: load", 
					bigRegister, 16, 19, valueMap);
			converters.add(bigConverter5);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 * Tsw/64", 0);
			valueMap.put("1 * Tsw/64", 1);
			valueMap.put("2 * Tsw/64", 2);
			valueMap.put("3 * Tsw/64", 3);
			valueMap.put("4 * Tsw/64", 4);
			valueMap.put("5 * Tsw/64", 5);
			valueMap.put("6 * Tsw/64", 6);
			valueMap.put("7 * Tsw/64", 7);
			valueMap.put("8 * Tsw/64", 8);
			valueMap.put("9 * Tsw/64", 9);
			valueMap.put("10 * Tsw/64", 10);
			valueMap.put("11 * Tsw/64", 11);
			valueMap.put("12 * Tsw/64", 12);
			valueMap.put("13 * Tsw/64", 13);
			valueMap.put("14 * Tsw/64", 14);
			valueMap.put("15 * Tsw/64", 15);
			bigConverter6 = new BigBitFieldListConverter("Outer Max Time: load", 
					bigRegister, 20, 23, valueMap);
			converters.add(bigConverter6);
			
			valueMap = new DualMap<String, Integer>();
			// The percentage is (value + 1) × 0.5, so value 3 reads "2.0 % of Vout". The three
			// bits 24–26 hold values 0–7.
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			bigConverter7 = new BigBitFieldListConverter("Inner Threshold: unload", 
					bigRegister, 24, 26, valueMap);
			converters.add(bigConverter7);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			bigConverter8 = new BigBitFieldListConverter("Inner Threshold: load", 
					bigRegister, 27, 29, valueMap);
			converters.add(bigConverter8);			
			
			valueMap = new DualMap<String, Integer>();
			// The multiplier label is value + 2 for values 0 to 2, and value 3 is "Disable".
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			bigConverter9 = new BigBitFieldListConverter("Output Multiplier", 
					bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);
			
			// The nine fields are contiguous from bit 0 to bit 31, so together they cover the full
			// 4-byte register.
			bigRegister.addConverters(bigConverter, bigConverter2,
					bigConverter3, bigConverter4,
					bigConverter5, bigConverter6,
					bigConverter7, bigConverter8,
					bigConverter9);
			
			command = commandMap.get("OVUV_CONFIG");
			// The violation count sits at bits 0–3 and the boolean at bit 7. Bits 4–6 have no
			// converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null,
					register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", 
					register, 7);
			converters.add(bitFieldBooleanConverter);

			register.addConverters(bitFieldIntConverter, bitFieldBooleanConverter);
			
			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("VOUT_MAX_LIMIT");
			// This is the last VOUT-format word registered with voutModeEquation.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, 
					-13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());
			
			command = commandMap.get("TEMPCO_CONFIG");
			// A 7-bit integer at bits 0–6 and a boolean at bit 7 together cover the byte.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBooleanConverter = new BitFieldBoolConverter("Tempco Sensor",
					register, 7);
			converters.add(bitFieldBooleanConverter);

			register.addConverters(bitFieldIntConverter, bitFieldBooleanConverter);
						
			command = commandMap.get("DEADTIME");
			// Each half of the word is an 8-bit integer in ns, ranging 0–255.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			// Both deadtime minimums are 7-bit fields, at bits 0–6 and 8–14, built with identical
			// numeric arguments. Together with the two mode bits at 7 and 15 they cover all 16
			// bits.
			BitFieldDirectConverter bitFieldDirectConverter = 
					new BitFieldDirectConverter("Min L-H Deadtime", 
						"ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", 
					register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			BitFieldDirectConverter bitFieldDirectConverter2 = 
					new BitFieldDirectConverter("Min H-L Deadtime", 
						"ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", 
					register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, 
					bitFieldDirectConverter2, bitFieldListConverter2);
			
			command = commandMap.get("SEQUENCE");
			// The DDC IDs use five bits each, at 0–4 and 8–12, with enable flags at bits 7 and 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", 
					null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);

			bitFieldBooleanConverter = new BitFieldBoolConverter("Sequel Enable", 
					register, 7);
			converters.add(bitFieldBooleanConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", 
					null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);

			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Prequel Enable", 
					register, 15);
			converters.add(bitFieldBooleanConverter2);
			
			register.addConverters(bitFieldIntConverter, bitFieldBooleanConverter,
					bitFieldIntConverter2, bitFieldBooleanConverter2);
			
			command = commandMap.get("TRACK_CONFIG");
			// Three single-bit list fields at bits 0, 1 and 2, plus an enable flag at bit 7. Bits
			// 3–6 have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("After PG", 0);
			valueMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", 
					register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Target voltage", 0);
			valueMap.put("VTRK", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", 
					register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("50%", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", 
					register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("Tracking Enable", 
					register, 7);
			converters.add(bitFieldBooleanConverter);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2,
					bitFieldListConverter3, bitFieldBooleanConverter);
						
			command = commandMap.get("DDC_GROUP");
			// Whole-value wiring. The converter must exist before the register because the
			// register constructor takes it, while the parameter and register can be given to the
			// converter only after both exist, hence setParameter and setRegister come last. The
			// parameter accepts any int from Integer.MIN_VALUE to Integer.MAX_VALUE.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
			register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", 
					simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			
			converters.add(simpleConverter);
			
			command = commandMap.get("DDC_ENG");
			// Three 4-bit integer fields at bits 0–3, 4–7 and 8–11. Bits 12–15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", 
					null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", 
					null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			
			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", 
					null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2,
					bitFieldIntConverter3);
			
			// The size argument is 16 for DEVICE_ID, compared with 9 and 4 for the two password
			// commands further down.
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);
			
			// The MFR current responses reuse the same three-field helper as the standard fault
			// responses.
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			

			command = commandMap.get("MISC_CONFIG");
			// Flags at bits 15, 14, 6, 2 and 1, plus a one-bit list field at 13. The remaining
			// bits have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			bitFieldBooleanConverter = new BitFieldBoolConverter("Enable Broadcast Margin",
					register, 15);
			converters.add(bitFieldBooleanConverter);
			
			bitFieldBooleanConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable",
					register, 14);
			converters.add(bitFieldBooleanConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use PH_EN to add/drop phases", 0);
			valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);
			bitFieldListConverter = new BitFieldListConverter("Phase Control Select", 
					register, 13, 13, valueMap);
			converters.add(bitFieldListConverter);
			
			BitFieldBoolConverter bitFIeldBoolConverter = new BitFieldBoolConverter(
					"Enable Diode Emulation", register, 6);
			converters.add(bitFIeldBoolConverter);
			
			BitFieldBoolConverter bitFIeldBoolConverter2 = new BitFieldBoolConverter(
					"Enforce GL Minimum", register, 2);
			converters.add(bitFIeldBoolConverter2);
			
			BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter(
					"Enable Snapshot", register, 1);
			converters.add(bitFIeldBoolConverter3);
			
			register.addConverters(
					bitFieldBooleanConverter, bitFieldBooleanConverter2, bitFieldListConverter,
					bitFIeldBoolConverter, bitFIeldBoolConverter2, bitFIeldBoolConverter3);
			
			command = commandMap.get("SNAPSHOT");
			// The extra false argument is used only for SNAPSHOT. The converters below address the
			// 32 bytes by byte offset rather than by bit.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			
			// Each two-byte pair, 0–1 through 14–15, holds one linear-format reading.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", 
							"V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			
			// This output-voltage field passes -13 and false, and unlike the VOutLinearConverters
			// it is not registered with voutModeEquation.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = 
					new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, deviceAddress, 
							false, page);
			converters.add(bigByteFieldVoutLinearConverter);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", 
							"A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", 
							"A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", 
							"%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", 
							"°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", 
							"°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);
			
			// These bounds match the ones given to FREQUENCY_SWITCH.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = 
					new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", 
							"kHz", deviceAddress, 180.00, 2000.00, page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			
			// Bytes 16 to 21 each hold one status byte as an integer. Bytes 22–31 have no
			// converter.
			BigByteFieldIntConverter bigByteFieldIntConverter = new BigByteFieldIntConverter(
					"Vout Status Bytes", null, bigRegister, 16, 16, false);
			converters.add(bigByteFieldIntConverter);
			
			BigByteFieldIntConverter bigByteFieldIntConverter1 = new BigByteFieldIntConverter(
					"Iout Status Bytes", null, bigRegister, 17, 17, false);
			converters.add(bigByteFieldIntConverter1);
			
			BigByteFieldIntConverter bigByteFieldIntConverter2 = new BigByteFieldIntConverter(
					"Input Status Bytes", null, bigRegister, 18, 18, false);
			converters.add(bigByteFieldIntConverter2);
			
			BigByteFieldIntConverter bigByteFieldIntConverter3 = new BigByteFieldIntConverter(
					"Temperature Status Bytes", null, bigRegister, 19, 19, false);
			converters.add(bigByteFieldIntConverter3);
			
			BigByteFieldIntConverter bigByteFieldIntConverter4 = new BigByteFieldIntConverter(
					"CML Status Bytes", null, bigRegister, 20, 20, false);
			converters.add(bigByteFieldIntConverter4);
			
			BigByteFieldIntConverter bigByteFieldIntConverter5 = new BigByteFieldIntConverter(
					"Manufacturer Specific Status Bytes", null, bigRegister, 21, 21, false);
			converters.add(bigByteFieldIntConverter5);
			
			// All fourteen snapshot converters are listed, the same set that was added to the
			// returned list above.
			bigRegister.addConverters(
					bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1,
					bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4,
					bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter,
					bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3,
					bigByteFieldIntConverter4, bigByteFieldIntConverter5);

			command = commandMap.get("BLANK_PARAMS");
			// The same whole-value wiring as DDC_GROUP, but with a 16-byte BigIntegerRegister and
			// a BigIntegerParameter.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			command = commandMap.get("EVENT");
			// The whole byte, bits 0–7, is shown as one integer named after the command.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(
					command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			command = commandMap.get("PHASE_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// Only bit 0 of this byte is mapped.
			bitFieldBooleanConverter = new BitFieldBoolConverter("Phase Enable",
					register, 0);
			converters.add(bitFieldBooleanConverter);
			
    		register.addConverters(bitFieldBooleanConverter);	
			
			command = commandMap.get("CRC");
			// As with EVENT, the full byte is shown as one integer named after the command.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(
					command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Read memory", 0x00);
			valueMap.put("Write memory", 0x01);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL",
					register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			register.addConverters(bitFieldListConverter);
			// This is the only register in the method given data at build time. Value 0x00
			// corresponds to the "Read memory" label.
			register.setData(0x00);
			
			command = commandMap.get("SECURITY_LEVEL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			// Labels cover values 0x0–0x4 across a field that spans the whole byte.
			valueMap.put("Unprotected", 0x0);
			valueMap.put("Public", 0x1);
			valueMap.put("User", 0x2);
			valueMap.put("Module Vendor", 0x3);
			valueMap.put("IC Vendor", 0x4);
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL",
					register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			register.addConverters(bitFieldListConverter);
			
			// The two password commands use different size arguments, 9 and 4.
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, 
					deviceAddress, page);
			converters.add(asciiConverter);
			
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, 
					deviceAddress, page);
			converters.add(asciiConverter);

			command = commandMap.get("UNPROTECT");
			// Follows the same three-step wiring as BLANK_PARAMS, with a 32-byte register.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);
			
			// The list holds the converters in the exact order they were added above, including
			// the three appended by each addFaultResponseConverters call.
			return converters;
		}

		// Builds a 1-byte register for the given response command and appends three list
		// converters, for delay, retry and response, to the caller's list. Eight commands go
		// through this helper, so changing it changes all eight.
		private void addFaultResponseConverters(Command command,
				byte deviceAddress, List<Converter> converters, Integer page) {
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			// The label is value × 10 ms, so 3 reads "30 ms". The eight entries fill bits 0–2.
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
			valueMap.put("70 ms", 7);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Delay Time", 
					register, 0, 2, valueMap);
			converters.add(delayListConverter);

			valueMap = new DualMap<String, Integer>();
			// Values 0–6 are attempt counts, and value 7 means restart continuously. The field
			// uses bits 3–5.
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting",
					register, 3, 5, valueMap);
			converters.add(retryListConverter);

			valueMap = new DualMap<String, Integer>();
			// Bits 6–7 select one of the four response modes.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response",
					register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);

			// All three fields are linked to their register, covering the full byte.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}

		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			final Integer page = null;
			List<Trigger> triggers = new ArrayList<Trigger>();

			Trigger trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, page);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);
			
			return triggers;
		}

		// Returns null rather than a map, so this factory supplies no properties.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() { return null; }		
	};	
}
