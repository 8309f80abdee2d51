/*
 * Describes one device model for the rest of the program. A static block fills a shared,
 * insertion-ordered map from command name to Command. Each Command is built from a
 * CommandTypeStruct that holds its code, description, factory value, transfer type, command-set
 * label and flags. makeDevice passes that map and phaseFactory to each new Device and numbers
 * devices from a static counter that resetDeviceCount sets back to zero. phaseFactory turns the
 * map into objects for one device address: registers linked both ways with the converters that
 * decode their fields, plus a trigger for each send-only command. Every lookup uses an exact name
 * string, so those names must match the static block.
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
 * Implements Factory for a single device model. The command map and the device counter are static,
 * so every instance of this class shares them. Only phaseFactory belongs to each instance, and it
 * reads nothing but that static map and its own arguments.
 */
public class Factory9117 implements Factory
{
	/**
	 * Keyed by command name. The LinkedHashMap keeps the order of the put calls, and the static
	 * block adds commands in ascending code order, so iterating the map yields commands by code. A
	 * second put under an existing name would replace that Command but keep the key in its first
	 * position. The same map object is passed to every Device this factory makes, so all of them
	 * see the same entries.
	 */
	protected static LinkedHashMap <String, Command> commandMap = new LinkedHashMap<>();

	/**
	 * The constant is added to DeviceLabels.deviceList when the class initialises and is returned
	 * by getName, so the name on every Device matches that list entry.
	 */
	public static final String DEVICE_LABEL = "ZL9117";

	/**
	 * Runs once, when the class is first initialised. The label is therefore appended to the
	 * device list once per class loader, and the map is filled before any makeDevice,
	 * makeConverters or makeTriggers call can read it.
	 */
	static
	{
		// add this device to the list of known devices
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		
		// One variable is reused for every command, but each block assigns a fresh
		// CommandTypeStruct before setting fields. A flag set for one command, such as hideInUI or
		// reverseEndian, therefore never carries into the next. Fields a block leaves unset keep
		// whatever default CommandTypeStruct gives them.
		CommandTypeStruct commandStruct = null;
		
		// add each command

		// 0x01
		commandStruct = new CommandTypeStruct();
		// The name is both the map key and the string that makeConverters and makeTriggers pass to
		// commandMap.get. If a name is changed here but not there, get returns null at that later
		// lookup.
		commandStruct.name = "OPERATION";
		// Every code here is at most 0xfd, so each value fits in a short and the cast never
		// changes the number.
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// The factory value is stored as text, usually in hex form. Nothing in this file parses or
		// compares it; it is only recorded on the struct.
		commandStruct.factoryValue = "0x44";
		// Only six commands set this flag to false: RESTORE_DEFAULT_ALL, RESTORE_USER_ALL,
		// FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY. Every other
		// command sets it to true.
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		// Each block ends the same way: all fields are assigned first, then the struct is wrapped
		// in a Command and stored under its name. Later lookups return that Command; the struct
		// variable is not read again after this call.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x02
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short) 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x03
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clears all fault status bits";
		// CLEAR_FAULTS and the four STORE and RESTORE send commands that follow assign no
		// factoryValue, so they keep the struct's default. AUTO_COMP_CONTROL and RESTORE_FACTORY,
		// by contrast, set "0x0" explicitly.
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x11
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = (short) 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x12
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = (short) 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		// Restoring from the Default Store is one of the six commands whose flag is false, unlike
		// STORE_DEFAULT_ALL just above it.
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x15
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x16
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short) 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x20
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x21
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x699a";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x22
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = (short) 0x22;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x23
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x24
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7429";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x25
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee2";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x26
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6452";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x27
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = (short) 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x28
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = (short) 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x32
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = (short) 0x32;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x33
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		// FREQUENCY_SWITCH is one of the six commands with the flag set to false. makeConverters
		// gives it a LiteralLinearConverter with 180.0 and 2000.0 as its pair of range arguments.
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x37
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = true;
		
		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x38
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short) 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		// IOUT_CAL_GAIN also sets the flag to false, while IOUT_CAL_OFFSET right after it sets it
		// to true.
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x39
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x40
		commandStruct = new CommandTypeStruct();
		// Each voltage, temperature and input fault limit here is followed by its response byte:
		// 0x40 by 0x41, 0x44 by 0x45, 0x4F by 0x50, 0x53 by 0x54, 0x55 by 0x56 and 0x59 by 0x5a.
		// makeConverters pairs them the same way, with the limit converter first and
		// addFaultResponseConverters for the response next.
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x74b1";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x41
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x44
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x5e83";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x45
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x46
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		// Neither current limit has a response command at the following code. The byte commands
		// MFR_IOUT_OC_FAULT_RESPONSE and MFR_IOUT_UC_FAULT_RESPONSE near the end get the same
		// three-field decoding instead.
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x4B
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x4F
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = (short) 0x4F;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x50
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x51
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = (short) 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x52
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = (short) 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x53
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short) 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x54
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x55
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x56
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x57
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x58
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x59
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x5a
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x5a;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x5e
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5e;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0b";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		// POWER_GOOD_ON carries the VOUT label, and makeConverters treats it like the VOUT_*
		// commands. It gets a VOutLinearConverter whose parameter is handed to the shared
		// VOutEquation.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x60
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = (short) 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		// The four timing commands, TON_DELAY, TON_RISE, TOFF_DELAY and TOFF_FALL, share one
		// factory value string. makeConverters decodes each in "ms" with zero as the lower range
		// argument and null as the upper one.
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x61
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = (short) 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x64
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = (short) 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x65
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = (short) 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x78
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		// Every status command from STATUS_BYTE to STATUS_MFR_SPECIFIC stores "0x0" as its factory
		// value. makeConverters splits each one into named single-bit flags on its own register.
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x79
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x7a
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7a;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x7b
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7b;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x7c
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7c;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x7d
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7d;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x7e
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7e;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x80
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short) 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x88
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x8B
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x8C
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x8D
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short) 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x8E
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = (short) 0x8E;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x90
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = (short) 0x90;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x94
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = (short) 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x95
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = (short) 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x98
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = (short) 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x99
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x9a
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9a;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x9b
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9b;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x9c
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9c;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x9d
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9d;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0x9e
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9e;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xb0
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xbc
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = (short) 0xbc;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xbd
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = (short) 0xbd;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xbf
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = (short) 0xbf;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd0
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = (short) 0xd0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd1
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xd1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd2
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISHARE_CONFIG";
		commandStruct.code = (short) 0xd2;
		commandStruct.description = "Configures current sharing";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd3
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xd3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd4
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd5
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = (short) 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd6
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = (short) 0xd6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd7
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = (short) 0xd7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd8
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = (short) 0xd8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xd9
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = (short) 0xd9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xda
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = (short) 0xda;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xdb
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = (short) 0xdb;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xdc
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = (short) 0xdc;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xdd
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = (short) 0xdd;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xde
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = (short) 0xde;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0xFFc8";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe0
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe1
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe2
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xe2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe3
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = (short) 0xe3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe4
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xe4;
		commandStruct.description = "Returns the device identifier string";
		// This factory value is the same text as DEVICE_LABEL, but it is written as a separate
		// literal. Changing one of them does not change the other.
		commandStruct.factoryValue = "ZL9117";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe5
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xe5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe6
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xe6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe7
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0xe7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xc0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe8
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0x40";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xe9
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = (short) 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xea
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// SNAPSHOT is the only command that sets reverseEndian. Its 32-byte register in
		// makeConverters is decoded at fixed byte offsets rather than bit positions.
		commandStruct.reverseEndian = true;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xeb
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xef
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// EVENT is the only command marked hideInUI. makeConverters still builds its converter, so
		// hiding depends entirely on whatever reads this flag.
		commandStruct.hideInUI = true;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf0
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = (short) 0xf0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.MISC;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf1
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xf1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf3
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.WRITE_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf4
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;

		// transfer types
		commandStruct.transferType = TransferType.SEND_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		// RESTORE_FACTORY is the third restore command and, like the other two, sets the flag to
		// false; it sets "0x0" explicitly as its factory value.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf5
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0xf5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xcb80";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf6
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0xf6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf7
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short) 0xf7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_WORD;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf8
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xf8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		// Both VMON response bytes store "0xFF" as their factory value. They are decoded by
		// addFaultResponseConverters like every other response byte.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xf9
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xf9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BYTE;

		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xfa
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xfa;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.READ_BYTE;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xfb
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xfb;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		// The two password commands and UNPROTECT are RW_BLOCK commands filed under the READ_ONLY
		// label. makeConverters reads the passwords as text and holds UNPROTECT as one 32-byte
		// value.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xfc
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 0xfc;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// 0xfd
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xfd;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;

		// transfer types
		commandStruct.transferType = TransferType.RW_BLOCK;
		// command set label
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		
		commandMap.put(commandStruct.name, new Command(commandStruct));

	}

	/**
	 * Static, so numbering runs across every instance of this factory. makeDevice reads the
	 * counter and bumps it, and resetDeviceCount sets it back to zero.
	 */
	private static int deviceCount = 0;

	@Override
	public Device makeDevice(byte deviceAddress)
	{
		// The post-increment passes the old value: with the counter at 0, this device gets index 0
		// and the counter becomes 1 for the next call. Each Device receives the same static
		// commandMap, this instance's phaseFactory and the address the caller gave.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	@Override
	public String getName()
	{
		// Returns the constant, so every Device from this factory carries the same name, and that
		// name matches the label added to DeviceLabels.deviceList.
		return DEVICE_LABEL;
	}

	/**
	 * An anonymous PhaseFactory made once per instance. It reads only the static commandMap and
	 * its own arguments, so two instances give equivalent output for the same address.
	 */
	protected final PhaseFactory phaseFactory = new PhaseFactory()
	{

		// Builds a new set of registers and converters for one device address on every call;
		// nothing is cached, so two calls give two independent sets. Converters go into the list
		// in ascending command order. Each register is linked both ways: a converter receives the
		// register in its constructor, and the register receives its converters through
		// addConverters.
		@Override
		public List <Converter> makeConverters(byte deviceAddress, int pageNumber)
		{
			// page is null and is never reassigned, so every register and converter built below
			// receives a null page, whatever pageNumber holds.
			Integer page = null;

			// instantiate container for holding converters
			List <Converter> converters = new ArrayList <>();

			// instantiate command reference and converter reference
			Command command;
			// register is reassigned for each command. Each addConverters call must therefore run
			// before the next reassignment, or the fields would be attached to the next command's
			// register.
			IntegerRegister register;

			BitFieldIntConverter bitIntConverter, bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3;
			BitFieldListConverter bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3;
			// These variables are reused from command to command. Rebinding one does not lose the
			// earlier converter, because it was already added to the converters list.
			BitFieldBoolConverter bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter;
			BitFieldDirectConverter bitFieldDirectConverter, bitFieldDirectConverter2;
			// One VOutEquation is shared by all output-voltage values of this device. VOUT_MODE
			// supplies the exponent, and each VOUT converter below hands its parameter to one of
			// the equation's setters.
			VOutEquation voutModeEquation;

			// valueMap is given a new DualMap before each list field, so labels put for one field
			// are never mixed into another field's table.
			DualMap <String, Integer> valueMap;
			LiteralLinearConverter literalLinearConverter;
			VOutLinearConverter voutConverter, trimConverter, calOffsetConverter, voutMaxConverter, voutHighConverter, voutLowConverter, powerGoodConverter, readVoutConverter, voutOVConverter, voutUVConverter, voutMaxLimitConverter;
			BitFieldPidConverter bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3;
			BigBitFieldListConverter bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6, bigConverter7, bigConverter8, bigConverter9;
			PidDerivedConverter pid1, pid2, pid3;
			BigIntegerRegister bigRegister;

			// mode commands
			// 0x01
			command = commandMap.get("OPERATION");
			// OPERATION is a byte command, so its register is 1 byte wide. Registers built with
			// null in the second slot get their converters only through addConverters; compare
			// DDC_GROUP, which passes its single converter in that slot.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap <>();
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			// Only codes 1 and 2 of this two-bit field have labels. Codes 0 and 3 have no entry in
			// the map.
			bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap <>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			// The Margin field at bits 4 and 5 labels codes 0 to 2; code 3 has no entry.
			bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap <>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			// Unit Enable at bits 6 and 7 labels codes 0 to 2, so bits 2 to 7 of the byte are
			// split into three two-bit fields; bits 0 and 1 are not decoded.
			bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);

			// All three OPERATION fields must be attached here, before register is rebound to
			// ON_OFF_CONFIG.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);

			// 0x02
			command = commandMap.get("ON_OFF_CONFIG");
			// ON_OFF_CONFIG is decoded as five single-bit fields at bits 0 to 4, each with a
			// two-entry table; bits 5 to 7 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap <>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap <>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap <>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap <>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			// Only three list variables are declared at the top, so the fourth and fifth fields
			// get local variables of their own.
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);

			valueMap = new DualMap <>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);

			// 0x20
			command = commandMap.get("VOUT_MODE");
			// The equation is created here, before any VOUT converter, because every
			// output-voltage converter that follows passes its parameter into one of its setters.
			voutModeEquation = new VOutEquation();

			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Exponent covers bits 0 to 4. It is the only BitFieldIntConverter in this method
			// built with true as its last argument; every other one passes false.
			bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			// This is the first link into the shared equation. The setters that follow attach each
			// VOUT parameter to the same object.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			valueMap = new DualMap <>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Format covers bits 5 to 7, eight codes of which only 0 to 2 have labels.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitIntConverter, bitFieldListConverter);

			// voltage commands
			// 0x021
			command = commandMap.get("VOUT_COMMAND");
			// The same -13 is passed to every VOutLinearConverter in this method and to the
			// SNAPSHOT output-voltage field, so those values stay alike only if they are changed
			// together.
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			// 0x022
			command = commandMap.get("VOUT_TRIM");
			// VOUT_TRIM and VOUT_CAL_OFFSET use the overload with an extra true argument; no other
			// VOUT command in this method uses it.
			trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());

			// 0x23
			command = commandMap.get("VOUT_CAL_OFFSET");
			calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			// 0x24
			command = commandMap.get("VOUT_MAX");
			voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			// 0x25
			command = commandMap.get("VOUT_MARGIN_HIGH");
			voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

			// 0x26
			command = commandMap.get("VOUT_MARGIN_LOW");
			voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			// 0x27
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x28
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			// 0x32
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x33
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(literalLinearConverter);

			// 0x37
			command = commandMap.get("INTERLEAVE");
			// INTERLEAVE is a word command, so its register is 2 bytes wide. It is decoded as
			// three 4-bit integer fields at bits 0 to 3, 4 to 7 and 8 to 11, and bits 12 to 15 get
			// no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);

			// All three INTERLEAVE fields are attached before register is rebound; the literal
			// converters that follow need no register variable.
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			// 0x38
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
			// IOUT_CAL_GAIN and IOUT_CAL_OFFSET are plain linear values in "mV/A" and "A", with no
			// range arguments.
			converters.add(literalLinearConverter);

			// 0x39
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x40
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			voutOVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			// The over-voltage limit is linked to the shared equation just like the VOUT_*
			// commands above.
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// Appends three more converters on a new 1-byte register for the response byte, so the
			// response fields come right after their limit in the list.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x44
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			// The under-voltage limit is linked to the equation too, and its response byte follows
			// it in the same way.
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x46
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			// The over- and under-current limits are plain "A" values with no range arguments, and
			// neither is followed by a response here.
			converters.add(literalLinearConverter);

			// 0x4B
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x4f
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
			// All temperature limits and readings use "°C" with no range arguments. OT_FAULT_LIMIT
			// is followed by its response byte.
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x51
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x52
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x53
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// UT_FAULT_LIMIT is followed by its response byte, just as OT_FAULT_LIMIT is above.
			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x55
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x57
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// 0x58
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// 0x59
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// Only the two VIN fault limits have response bytes; the two VIN warning limits are
			// added without one.
			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// 0x5E
			powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			// POWER_GOOD_ON feeds its parameter to the equation before it is added to the list. It
			// is the last output-voltage limit linked until READ_VOUT.
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			// timing commands
			// 0x60
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x61
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x64
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x65
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// status commands
			// 0x78
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE is decoded one flag per bit, with one converter for each of bits 0 to 7,
			// so the whole byte is covered.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", register, 3);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(bitFieldBoolConverter8);

			// The eight flags are attached before register is reused for STATUS_WORD, where the
			// same variables are rebound to new converters.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x79
			command = commandMap.get("STATUS_WORD");
			// STATUS_WORD uses a 2-byte register. Its low byte gets the same eight labels at the
			// same bit positions as STATUS_BYTE, and bits 8 to 15 add eight more.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", register, 3);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(bitFieldBoolConverter8);

			// Only eight bool converter variables are declared at the top, so flags for bits 8 to
			// 15 get local variables.
			BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown", register, 8);
			converters.add(bitFieldBoolConverter9);

			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other", register, 9);
			converters.add(bitFieldBoolConverter10);

			BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans", register, 10);
			converters.add(bitFieldBoolConverter11);

			BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good", register, 11);
			converters.add(bitFieldBoolConverter12);

			BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.", register, 12);
			converters.add(bitFieldBoolConverter13);

			BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input", register, 13);
			converters.add(bitFieldBoolConverter14);

			BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout", register, 14);
			converters.add(bitFieldBoolConverter15);

			BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout", register, 15);
			converters.add(bitFieldBoolConverter16);

			// Sixteen converters are attached here, one for each bit of the word.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16);

			// 0x7a
			command = commandMap.get("STATUS_VOUT");
			// STATUS_VOUT labels all eight bits, from the tracking error at bit 0 up to the OV
			// fault at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Vout Tracking Error", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Toff Max Warning", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Ton Max Fault", register, 2);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vout Max Warning", register, 3);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x7b
			command = commandMap.get("STATUS_IOUT");
			// STATUS_IOUT labels all eight bits, from the power warning at bit 0 up to the OC
			// fault at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Pout OP Warning", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Pout OP Fault", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("In Power Limiting Mode", register, 2);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Ishare Fault", register, 3);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x7c
			command = commandMap.get("STATUS_INPUT");
			// STATUS_INPUT labels all eight bits, with the input under-voltage and over-voltage
			// flags at bits 4 to 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Pin OP Warning", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Iin OC Warning", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Iin OC Fault", register, 2);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Unit Off for Low Input Voltage", register, 3);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x7d
			command = commandMap.get("STATUS_TEMPERATURE");
			// Only bits 4 to 7 get converters for STATUS_TEMPERATURE; bits 0 to 3 are not decoded.
			// The variables numbered 5 to 8 are reused for those bits.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);

			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x7e
			command = commandMap.get("STATUS_CML");
			// STATUS_CML labels bits 0, 1 and 3 to 7. Bit 2 has no converter, so seven converters
			// are attached.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Mem/Logic Fault", register, 0);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault", register, 1);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Processor Fault", register, 3);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("Memory Fault Detected", register, 4);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("PEC Fault", register, 5);
			converters.add(bitFieldBoolConverter5);

			bitFieldBoolConverter6 = new BitFieldBoolConverter("Invalid Data Rx", register, 6);
			converters.add(bitFieldBoolConverter6);

			bitFieldBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx", register, 7);
			converters.add(bitFieldBoolConverter7);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);

			// 0x80
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// The flags are created from bit 5 down to bit 0, and they appear in the list in that
			// order. Bits 2, 6 and 7 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("VMON UV Warning", register, 5);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("VMON OV Warning", register, 4);
			converters.add(bitFieldBoolConverter2);

			bitFieldBoolConverter3 = new BitFieldBoolConverter("Loss of Sync", register, 3);
			converters.add(bitFieldBoolConverter3);

			bitFieldBoolConverter4 = new BitFieldBoolConverter("VMON UV Fault", register, 1);
			converters.add(bitFieldBoolConverter4);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("VMON OV Fault", register, 0);
			converters.add(bitFieldBoolConverter5);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);

			// 0x88
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8b
			command = commandMap.get("READ_VOUT");
			// READ_VOUT is the measured counterpart of the VOUT settings. Its parameter goes to
			// the equation through setReadVoutParameter.
			readVoutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			// 0x8c
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8d
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8e
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x90
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x94
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x95
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			// identification commands
			// 0x98
			command = commandMap.get("PMBUS_REVISION");
			// PMBUS_REVISION splits its byte into two 4-bit halves. In each half, code 0 shows as
			// "1.0" and code 1 as "1.1"; codes 2 to 15 have no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap <>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap <>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2);

			// 0x99
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9a
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9b
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9c
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9d
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9e
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0xb0
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// compensation parameters
			// 0xbc
			command = commandMap.get("AUTO_COMP_CONFIG");
			// AUTO_COMP_CONFIG is a byte split into Mode at bits 0 to 1 (codes 0 and 1 labelled),
			// Store at bit 2, PG After Auto Comp at bit 3 and Gain Select at bits 4 to 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap <>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			bitFieldListConverter = new BitFieldListConverter("Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap <>();
			valueMap.put("Do not store auto-comp results", 0);
			valueMap.put("Store auto-comp results", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Store", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap <>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap <>();
			// Code n maps to (n+1)*10 percent; for example code 4 shows as "50% Gain Reduction".
			// Only codes 0 to 9 of the sixteen that four bits allow have labels.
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
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter4);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);

			// 0xbf
			command = commandMap.get("DEADTIME_MAX");
			// DEADTIME_MAX holds two 7-bit integers in "ns", at bits 0 to 6 and 8 to 14; bits 7
			// and 15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			// 0xd0
			command = commandMap.get("MFR_CONFIG");
			// MFR_CONFIG fields are listed from the high bits down: 11 to 15, 8 to 10, 7, 6, 4 to
			// 5, 3, 2, 1 and 0, which together cover all 16 bits.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap <>();
			for (int i = 0; i < 32; i++)
			{
				// Multiplication binds before string concatenation, so i=0 gives "0 ns", i=1 gives
				// "32 ns" and i=31 gives "992 ns". The loop fills all 32 codes of the 5-bit field.
				valueMap.put(i * 32 + " ns", i);
			}

			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap <>();
			for (int i = 0; i < 8; i++)
			{
				// (2*i)+1 is worked out as an int before + "" turns it into text, so i=0 gives "1"
				// and i=7 gives "15", one label for each of the eight codes of the 3-bit field.
				valueMap.put((2 * i) + 1 + "", i);
			}
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap <>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap <>();
			valueMap.put("Fault on Internal", 0);
			valueMap.put("Fault on XTEMP", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4);

			valueMap = new DualMap <>();
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5);

			valueMap = new DualMap <>();
			valueMap.put("Wait for PG", 0);
			valueMap.put("Always On", 1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter6);

			valueMap = new DualMap <>();
			valueMap.put("Disabled", 0);
			valueMap.put("Enabled", 1);
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);

			valueMap = new DualMap <>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8);

			valueMap = new DualMap <>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9);
			// All nine fields are attached together. Leaving one out of this call would keep it in
			// the list but not on the register.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);

			// 0xd1
			command = commandMap.get("USER_CONFIG");
			// USER_CONFIG decodes bits 14 to 15, 13, 11, 9, 8, 6, 5, 2 and 0 to 1. Bits 3, 4, 7,
			// 10 and 12 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			valueMap = new DualMap <>();
			// Code n maps to (n+1) times Tsw/256, so code 3 shows as "4 * Tsw/256".
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);

			bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable", register, 13);
			converters.add(bitFieldBoolConverter);

			valueMap = new DualMap <>();
			valueMap.put("SYNC Always On", 0);
			valueMap.put("SYNC off in 500 ms", 1);
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable", register, 11, 11, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap <>();
			valueMap.put("Correct for VDD", 0);
			valueMap.put("No Corrections", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", register, 9, 9, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap <>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4);

			valueMap = new DualMap <>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);
			bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5);

			valueMap = new DualMap <>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);
			bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);

			valueMap = new DualMap <>();
			valueMap.put("Off when Disabled", 0);
			valueMap.put("On when Disabled", 1);
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);

			valueMap = new DualMap <>();
			// Standby Mode labels codes 0, 1 and 3; code 2 of the two-bit field has no entry.
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);
			register.addConverters(bitFieldListConverter, bitFieldBoolConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8);

			// IShare Config
			command = commandMap.get("ISHARE_CONFIG");
			// ISHARE_CONFIG fills all 16 bits: the group address at 8 to 15, the member count at 5
			// to 7, the member position at 2 to 4, and flags at bits 1 and 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
			converters.add(bitFieldIntConverter);

			valueMap = new DualMap <>();
			// Stored code n shows as n+1, so code 7 is "8" members and code 0 is "1".
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			valueMap.put("5", 4);
			valueMap.put("6", 5);
			valueMap.put("7", 6);
			valueMap.put("8", 7);
			bitFieldListConverter = new BitFieldListConverter("Number of Members", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", register, 2, 4, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", register, 1);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
			converters.add(bitFieldBoolConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, bitFieldBoolConverter, bitFieldBoolConverter2);

			// DDC Config
			command = commandMap.get("DDC_CONFIG");
			// DDC_CONFIG decodes Rail ID at bits 0 to 4, a flag at bit 5 and Broadcast Group at
			// bits 8 to 12. Bits 6, 7 and 13 to 15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
			converters.add(bitFieldIntConverter);

			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);

			// 0xd4
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("PID_TAPS");
			// Nine bytes give 72 bits, which the three 24-bit taps at 0 to 23, 24 to 47 and 48 to
			// 71 fill exactly.
			bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);
			bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);
			bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);

			// The three derived converters take the whole register instead of a bit range. They
			// are attached along with the taps, so all six share one register.
			pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);

			pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);

			pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);
			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);

			// 0xd6
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			// INDUCTOR is a plain "uH" value with no range arguments.
			converters.add(literalLinearConverter);

			command = commandMap.get("NLR_CONFIG");
			// Four bytes give 32 bits. The nine fields, at 0 to 3, 4 to 7, 8 to 11, 12 to 15, 16
			// to 19, 20 to 23, 24 to 26, 27 to 29 and 30 to 31, cover them exactly.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);

			valueMap = new DualMap <>();
			// The blanking labels do not grow in equal steps: code 3 shows as "4 * Tsw/64" and
			// code 11 as "128 * Tsw/64". The unload and load fields use identical tables.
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

			valueMap = new DualMap <>();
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
			bigConverter2 = new BigBitFieldListConverter("Pulse blanking: load", bigRegister, 4, 7, valueMap);
			converters.add(bigConverter2);

			valueMap = new DualMap <>();
			// The max-time tables are linear, so code n shows as "n * Tsw/64"; for example code 9
			// is "9 * Tsw/64". All four max-time fields use this table.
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
			bigConverter3 = new BigBitFieldListConverter("Inner Max Time: unload", bigRegister, 8, 11, valueMap);
			converters.add(bigConverter3);

			valueMap = new DualMap <>();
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
			bigConverter4 = new BigBitFieldListConverter("Outer Max Time: unload", bigRegister, 12, 15, valueMap);
			converters.add(bigConverter4);

			valueMap = new DualMap <>();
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
			bigConverter5 = new BigBitFieldListConverter("Inner Max Time: load", bigRegister, 16, 19, valueMap);
			converters.add(bigConverter5);

			valueMap = new DualMap <>();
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
			bigConverter6 = new BigBitFieldListConverter("Outer Max Time: load", bigRegister, 20, 23, valueMap);
			converters.add(bigConverter6);

			valueMap = new DualMap <>();
			// Code n shows as (n+1)*0.5 percent of Vout, so code 5 is "3.0 % of Vout". Both
			// threshold fields use three bits and this table.
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			bigConverter7 = new BigBitFieldListConverter("Inner Threshold: unload", bigRegister, 24, 26, valueMap);
			converters.add(bigConverter7);

			valueMap = new DualMap <>();
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			bigConverter8 = new BigBitFieldListConverter("Inner Threshold: load", bigRegister, 27, 29, valueMap);
			converters.add(bigConverter8);

			valueMap = new DualMap <>();
			// Codes 0 to 2 select a factor of 2 to 4 of Inner, and code 3 shows as "Disable".
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6, bigConverter7, bigConverter8, bigConverter9);

			// 0xd8
			command = commandMap.get("OVUV_CONFIG");
			// OVUV_CONFIG decodes a count at bits 0 to 3 and a flag at bit 7; bits 4 to 6 get no
			// converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			// 0xd9
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xda
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xdb
			command = commandMap.get("VOUT_MAX_LIMIT");
			// VOUT_MAX_LIMIT is the last parameter linked to the equation. After this, all eleven
			// VOUT-related values share the one VOutEquation.
			voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

			// 0xdc
			command = commandMap.get("TEMPCO_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// TEMPCO_CONFIG is split into an integer at bits 0 to 6 and a flag at bit 7.
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			valueMap = new DualMap <>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			// 0xdd
			command = commandMap.get("DEADTIME");
			// DEADTIME holds two full-byte integers in "ns", at bits 0 to 7 and 8 to 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			// 0xde
			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			// Each half of DEADTIME_CONFIG has a 7-bit value passed the same 2.0, 0.0, 0.0
			// arguments plus a mode bit. The four fields, at 0 to 6, 7, 8 to 14 and 15, cover all
			// 16 bits.
			bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap <>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);
			valueMap = new DualMap <>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);

			// 0xe0
			command = commandMap.get("SEQUENCE");
			// SEQUENCE puts a 5-bit rail ID and an enable flag in each byte: the sequel uses bits
			// 0 to 4 and 7, the prequel bits 8 to 12 and 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);

			// 0xe1
			command = commandMap.get("TRACK_CONFIG");
			// TRACK_CONFIG decodes bits 0, 1 and 2 as two-entry lists and bit 7 as a flag; bits 3
			// to 6 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap <>();
			valueMap.put("After PG", 0);
			valueMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap <>();
			valueMap.put("Target voltage", 0);
			valueMap.put("VTRK", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap <>();
			valueMap.put("100%", 0);
			valueMap.put("50%", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);

			// e2
			command = commandMap.get("DDC_GROUP");
			// The wiring order here is fixed. The converter must exist before the register,
			// because the register takes it in its constructor. Only after the parameter is built
			// with that converter are the parameter and register set back on it. No addConverters
			// call is made, since the register already received its converter.
			SimpleGenericConverter <Number> simpleConverter = new SimpleGenericConverter <>();
			register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
			// The parameter takes its name from the command and Integer.MIN_VALUE and
			// Integer.MAX_VALUE as its range. command.getName() throws NullPointerException if the
			// lookup above returned null.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			converters.add(simpleConverter);

			// e3
			command = commandMap.get("DDC_ENG");
			// DDC_ENG is split into three 4-bit integers at bits 0 to 3, 4 to 7 and 8 to 11; bits
			// 12 to 15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap <>();
			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			// e4
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);

			// e5
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// MFR_IOUT_OC_FAULT_RESPONSE and MFR_IOUT_UC_FAULT_RESPONSE get the same delay, retry
			// and response fields as the other response bytes, each on a new register.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// e6
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// e7
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			// The two average-current limits are plain "A" values with no range arguments.
			converters.add(literalLinearConverter);

			// e8
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// e9
			command = commandMap.get("MISC_CONFIG");
			// MISC_CONFIG decodes bits 15, 14, 13, 6, 2 and 1; the other ten bits get no
			// converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
			converters.add(bitFieldBoolConverter2);
			valueMap = new DualMap <>();
			valueMap.put("Use PH_EN to add/drop phases", 0);
			valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);
			bitFieldListConverter = new BitFieldListConverter("Phase Control Select", register, 13, 13, valueMap);
			converters.add(bitFieldListConverter);
			BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
			converters.add(bitFIeldBoolConverter3);
			BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
			converters.add(bitFIeldBoolConverter4);
			BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
			converters.add(bitFIeldBoolConverter5);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter, bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5);

			// ea
			command = commandMap.get("SNAPSHOT");
			// SNAPSHOT is the only BigIntegerRegister built with an extra false argument. Its 32
			// bytes are decoded at byte offsets: eight two-byte values at 0 to 15 and six single
			// bytes at 16 to 21, with bytes 22 to 31 left undecoded.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			// The snapshot output voltage uses the same -13 as the VOUT converters but is not
			// passed to the VOutEquation.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, deviceAddress, false, page);
			converters.add(bigByteFieldVoutLinearConverter);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);
			// Switching Frequency passes the same 180.0 and 2000.0 range as FREQUENCY_SWITCH.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			// The status bytes use the same offset for start and end, so each field covers one
			// byte, from 16 for Vout up to 21 for the manufacturer byte.
			BigByteFieldIntConverter bigByteFieldIntConverter = new BigByteFieldIntConverter("Vout Status Bytes", null, bigRegister, 16, 16, false);
			converters.add(bigByteFieldIntConverter);
			BigByteFieldIntConverter bigByteFieldIntConverter1 = new BigByteFieldIntConverter("Iout Status Bytes", null, bigRegister, 17, 17, false);
			converters.add(bigByteFieldIntConverter1);
			BigByteFieldIntConverter bigByteFieldIntConverter2 = new BigByteFieldIntConverter("Input Status Bytes", null, bigRegister, 18, 18, false);
			converters.add(bigByteFieldIntConverter2);

			BigByteFieldIntConverter bigByteFieldIntConverter3 = new BigByteFieldIntConverter("Temperature Status Bytes", null, bigRegister, 19, 19, false);
			converters.add(bigByteFieldIntConverter3);
			BigByteFieldIntConverter bigByteFieldIntConverter4 = new BigByteFieldIntConverter("CML Status Bytes", null, bigRegister, 20, 20, false);
			converters.add(bigByteFieldIntConverter4);
			BigByteFieldIntConverter bigByteFieldIntConverter5 = new BigByteFieldIntConverter("Manufacturer Specific Status Bytes", null, bigRegister, 21, 21, false);
			converters.add(bigByteFieldIntConverter5);

			// All fourteen snapshot fields are attached to one register, in the order they were
			// added to the list.
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);

			// eb
			command = commandMap.get("BLANK_PARAMS");
			// BLANK_PARAMS is wired like DDC_GROUP, but it uses a 16-byte BigIntegerRegister and a
			// BigIntegerParameter that is given no range.
			SimpleGenericConverter <BigInteger> bigSimpleConverter = new SimpleGenericConverter <>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);

			// ef
			command = commandMap.get("EVENT");
			// EVENT uses one converter spanning bits 0 to 7, named after the command.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			// f0
			command = commandMap.get("PHASE_CONTROL");
			// PHASE_CONTROL decodes only bit 0 of its byte.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldBoolConverter);

			// f1
			command = commandMap.get("CRC");
			// CRC is built the same way as EVENT, with one converter over bits 0 to 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			// f3
			command = commandMap.get("SNAPSHOT_CONTROL");
			// SNAPSHOT_CONTROL treats the whole byte, bits 0 to 7, as one list in which codes 0 to
			// 2 have labels.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap <>();
			valueMap.put("Normal operation", 0);
			valueMap.put("Read memory", 1);
			valueMap.put("Write memory", 2);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);

			// The register is given 0 after its converter is attached, which matches the "Normal
			// operation" entry in its table.
			register.setData(0);

			// f5
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// f6
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// f7
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_READ_VMON"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			// Both VMON response bytes are decoded with the shared delay, retry and response
			// fields, each on its own register.
			addFaultResponseConverters(commandMap.get("VMON_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			addFaultResponseConverters(commandMap.get("VMON_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// fa
			command = commandMap.get("SECURITY_LEVEL");
			// SECURITY_LEVEL treats the whole byte as one list, with codes 0 to 4 labelled.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap <>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public", 1);
			valueMap.put("User", 2);
			valueMap.put("Module Vendor", 3);
			valueMap.put("IC Vendor", 4);
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);

			// fb
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			converters.add(asciiConverter);

			// fc
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			converters.add(asciiConverter);

			// fd
			command = commandMap.get("UNPROTECT");
			// UNPROTECT is wired like BLANK_PARAMS but with a 32-byte register. Its parameter is
			// built from command.getName(), so a null lookup would throw here.
			SimpleGenericConverter <BigInteger> simpleGenericConverter = new SimpleGenericConverter <>();
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);

			// The caller receives a new list holding every converter, in the order added; the
			// registers are reached only through these converters.
			return converters;
		}

		// Adds three converters for one fault-response byte, on a new 1-byte register built for
		// each call. The fields at bits 0 to 2, 3 to 5 and 6 to 7 fill all eight bits, so the
		// command passed in must be a single-byte command.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List <Converter> converters, Integer page)
		{
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap <String, Integer> valueMap = new DualMap <>();
			// Code n shows as n*10 ms, so code 3 is "30 ms". All eight codes of the 3-bit field
			// have labels.
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
			valueMap.put("70 ms", 7);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Delay Time", register, 0, 2, valueMap);
			converters.add(delayListConverter);

			valueMap = new DualMap <>();
			// Codes 0 to 6 show as that many restart attempts, and code 7 shows as "Restart
			// continuously".
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting", register, 3, 5, valueMap);
			converters.add(retryListConverter);

			valueMap = new DualMap <>();
			// All four codes of the 2-bit Response field have labels.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);
			// The three fields are attached to the register created in this call, so each response
			// byte gets its own register.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}

		// Returns a new list with one Trigger for each of the seven SEND_BYTE commands. None of
		// these commands has a converter.
		@Override
		public List <Trigger> makeTriggers(byte deviceAddress, int pageNumber)
		{
			// page is null and is never reassigned, so every Trigger is given a null page whatever
			// pageNumber holds.
			Integer page = null;
			List <Trigger> triggers = new ArrayList <>();

			// The lookups use the exact names from the static block; a mismatched name passes null
			// to the Trigger constructor.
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

			// RESTORE_FACTORY is added last, so the list follows ascending command code.
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);
		
			
			return triggers;
		}

		@Override
		public Map <String, SimpleObjectProperty <Object>> makeProperties()
		{
			// No property map is made for this device; callers receive null rather than an empty
			// map.
			return null;
		}
	};

	/**
	 * Clears the static counter, so the next makeDevice on any instance gives its device index 0.
	 */
	@Override
	public void resetDeviceCount()
	{
		deviceCount = 0;
	}
}
