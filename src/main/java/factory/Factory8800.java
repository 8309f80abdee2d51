/*
 * Defines one PMBus device type, named by DEVICE_LABEL, and builds the objects that read and edit
 * its commands. A static initializer fills a single name-keyed command table and adds the label to
 * the shared device list. makeDevice passes that table and phaseFactory to a new Device. For a
 * given address and page, phaseFactory builds a list of converters and a list of send-only
 * triggers. Each converter list begins with converters built once per address by
 * getSharedConverters and cached in sharedConverterMap, followed by fresh per-page converters. The
 * command table, that cache and the device counter are static, so every instance of this class
 * shares them.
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
import converter.Converter;
import converter.HeapAsciiConverter;
import converter.LiteralLinearConverter;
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
import target.parameter.equation.VOutEquation;

/**
 * Factory for one device type. The static initializer below runs once, when the class is loaded,
 * and fills commandMap before any instance method can read it. Each instance holds only its own
 * phaseFactory. That object reads the static maps, so converters built through any instance for
 * the same device address come from the same shared cache.
 */
public class Factory8800 implements Factory{

	
	//the commands list is shared by all the PhaseCommandSets
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();

	
	/**
	 * The single name this factory reports. It is used both for getName and for the entry added to
	 * DeviceLabels.deviceList when the class loads.
	 */
	public static final String DEVICE_LABEL = "ZL8800";

	/**
	 * Counter handed to each new Device as its index. It is static, so every Factory8800 instance
	 * draws from the same sequence until resetDeviceCount sets it back to zero.
	 */
	private static int deviceCount = 0;

	// certain Converters should only be created once per device, shared by all of its pages.

	private static LinkedHashMap<Byte, List<Converter>> sharedConverterMap = new LinkedHashMap<Byte, List<Converter>>();

	
	static {//populate list of known devices.
		// The label is registered before any command is built. Anything that scans
		// DeviceLabels.deviceList sees this device type as soon as the class has been initialized,
		// whether or not a Device has been made.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
	
		// One variable is reused for every command, but a new CommandTypeStruct is created for
		// each one. No two Commands are ever built from the same struct object. Any field a block
		// does not set, such as factoryValue for the send-only commands, keeps the struct's
		// default.
		CommandTypeStruct commandStruct = null;

		commandStruct = new CommandTypeStruct();
		// Entries are keyed by this name, and the phase factory later finds each command with
		// commandMap.get(name). A name typed differently there returns null instead of this
		// Command. A second put with the same name would replace the Command but keep the key's
		// original position, because LinkedHashMap preserves first-insertion order.
		commandStruct.name = "PAGE";
		commandStruct.code = 0x00;
		commandStruct.description = "Selects a PMBus command page";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		// PAGE is one of the commands marked isSharedParameter. Its converter is built in
		// getSharedConverters, with a null page, rather than once per page in makeConverters.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// factoryValue is kept as hexadecimal text exactly as written here. The converters below
		// split the same register into bit fields: Act on Fault at bits 2:3, Margin at 4:5 and
		// Unit Enable at 6:7.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x17";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 0x03;
		commandStruct.description = "Clears all fault status bits";
		// Send-only commands such as CLEAR_FAULTS set no factoryValue, so that field keeps the
		// struct's default. These are the commands makeTriggers wraps in Trigger objects, instead
		// of getting converters.
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		// The two restore commands, and RESTORE_FACTORY further down, set sendWhileEnabled to
		// false. The two store commands set it to true.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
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
		// VOUT_MODE is declared READ_BYTE. makeConverters still splits it into an Exponent field
		// (bits 0:4) and a Format field (bits 5:7). The Exponent parameter is what gets handed to
		// the per-page VOutEquation.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		// VOUT_COMMAND and the other output-voltage words are RW_WORD. In makeConverters they get
		// VOutLinearConverter rather than LiteralLinearConverter, and each one's parameter is
		// linked to that page's VOutEquation.
		commandStruct.factoryValue = "0x699a";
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
		commandStruct.factoryValue = "0x7429";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee2";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6452";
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
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// FREQUENCY_SWITCH is shared. Its converter is built once per address in
		// getSharedConverters, with a 180 to 2000 kHz range, and both pages receive the same
		// converter object.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xaa66";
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
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x74b1";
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
		commandStruct.factoryValue = "0x5e83";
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
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdd7f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 0x4F;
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
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe530";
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
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		// All six VIN limit and response commands carry isSharedParameter. Each has its converter
		// built in getSharedConverters, not in makeConverters.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca5e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca4c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0b";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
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
		commandStruct.code = 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 0x7E;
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
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// READ_VIN, READ_IIN, READ_TEMPERATURE_1 and READ_FREQUENCY are marked shared and built
		// once per address. READ_VOUT, READ_IOUT, READ_TEMPERATURE_2 and READ_DUTY_CYCLE are not,
		// and each page gets its own converter for them.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IIN";
		commandStruct.code = 0x89;
		commandStruct.description = "Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 0x8E;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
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
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = 0xAD;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x49A02400";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = 0xAE;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = 0xBF;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = 0xD0;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x4204";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x402";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IIN_CAL_GAIN";
		commandStruct.code = 0xD2;
		commandStruct.description = "Sets the input current sense resistance";
		commandStruct.factoryValue = "0xC200";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xD4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xD5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		commandStruct.factoryValue = "0x64";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = 0xD6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_RATIO";
		commandStruct.code = 0xD7;
		commandStruct.description = "Sets the ratio of margin to Vout";
		commandStruct.factoryValue = "0xCA80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = 0xD8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = 0xD9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = 0xDA;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 0xDB;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// Only VOUT_MAX_LIMIT and EVENT set hideInUI. VOUT_MAX_LIMIT still gets a per-page
		// VOutLinearConverter, and its parameter is still passed to VOutEquation, so hiding it
		// does not remove it from those links.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = 0xDC;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x27";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = 0xDD;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 0xDE;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x808";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = 0xDF;
		commandStruct.description = "Set ASCCR Loop features";
		commandStruct.factoryValue = "0x15a0100";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xE0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xE1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 0xE3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xE4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "ZL8800----01.00E";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 0xE5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 0xE6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 0xE7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xE8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdd7e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_GLOBAL_CONFIG";
		commandStruct.code = 0xE9;
		commandStruct.description = "Sets misc. global device configuration";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// SNAPSHOT is the only command with reverseEndian set. Its 32-byte register is split into
		// byte-indexed fields in makeConverters.
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = 0xEF;
		commandStruct.description = "Placeholder for EVENT command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = 0xF1;
		commandStruct.description = "Placeholder for CRC command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		// SNAPSHOT_CONTROL is the only WRITE_BYTE command in the table. Its converter lists three
		// labelled whole-byte codes, 1 to 3, and its register is set to 0 right after it is built.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = 0xF5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xd300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = 0xF6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = 0xF7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = 0xF8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = 0xF9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = 0xFA;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = 0xFB;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 0xFC;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = 0xFD;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));



	}



	
	/**
	 * Post-increment hands the current count to the Device before bumping it. The first call after
	 * load or reset gets 0 and the next gets 1. The same static commandMap and this instance's
	 * phaseFactory go to every device, and the device address passes through unchanged.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 2, deviceAddress);
	}
	
	
	/**
	 * Returns the constant label, so every instance reports the same name.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}
	
	/**
	 * Static access to the shared PAGE Command. It returns the one Command object that every
	 * device of this type uses.
	 */
	public static Command getPageCommand() {
		return commandMap.get("PAGE");
	}
	
	
	/**
	 * An anonymous PhaseFactory held per instance. It is initialized when the instance is
	 * constructed, so it is ready before makeDevice can pass it on. Its methods read the static
	 * commandMap and sharedConverterMap.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {
			
		// Builds every converter for one page of one device. Shared converters come first. Then,
		// section by section, one register is built per command and bit-field converters are
		// attached to it. Each converter goes both into the returned list and into its register's
		// own list through addConverters. The VOUT-related parameters are wired into one
		// VOutEquation created here per call.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Per-page registers receive this boxed page number. The shared ones built in
			// getSharedConverters receive null instead.
			Integer page = new Integer(pageNumber);
			List<Converter> converters = new ArrayList<Converter>();

			// add converters shared by multiple phases
			List<Converter> sharedConverters = getSharedConverters(deviceAddress);
			// addAll copies references only. The converter objects from the cached shared list
			// appear in the lists for page 0 and page 1 alike, and an edit made through either
			// list reaches the same object.
			converters.addAll(sharedConverters);
			
			///////////////////////////////////////////////////////////////////////////
			// Operation
			///////////////////////////////////////////////////////////////////////////

			Command command = commandMap.get("OPERATION");
			// The register is built with a null converter, and its field converters are attached
			// afterwards through addConverters. The third argument follows the transfer width in
			// the command table: 1 for byte commands like this one, 2 for words such as INTERLEAVE
			// and 4 for ASCR_CONFIG and DDC_GROUP.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// DualMap pairs each display label with its raw field code. The list converters can go
			// from label to code and from code to label through one object. A new map is created
			// for every field below.
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();

			// just editing bits 2:3 here.
			valueMap.put("Ignore Faults",  1);
			valueMap.put("Act on Faults",  2);
			// The field spans bits 2 and 3, so the raw value ranges from 0 to 3, and only codes 1
			// and 2 have labels. For example, a register byte of 0x08 has bits 2:3 equal to 2,
			// which shows as Act on Faults.
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			// just editing bits 4:5 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal",  0);
			valueMap.put("Margin Low",  1);
			valueMap.put("Margin High",  2);
			// Bits 4:5 hold codes 0 to 3 and three are labelled. A byte of 0x20 gives a field
			// value of 2, which shows as Margin High.
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			// just editing bits 6:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off",  0);
			valueMap.put("Soft Off",  1);
			valueMap.put("On",  
					2);
			// Bits 6:7 select the enable state. A byte of 0x80 gives a field value of 2, which
			// shows as On, and 0x40 gives 1, Soft Off. The three OPERATION converters share one
			// register.
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);

			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);




			///////////////////////////////////////////////////////////////////////////
			// ON_OFF_CONFIG
			///////////////////////////////////////////////////////////////////////////

			// Control Pin Action
			command = commandMap.get("ON_OFF_CONFIG");
			// Same pattern as OPERATION. A fresh register is built for ON_OFF_CONFIG, and the
			// previous register variable is reassigned only after its converters were attached.
			// The five fields below are single bits 0 to 4, and bits 5 to 7 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);			

			// just editing bits 0:0 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off",  0);
			valueMap.put("Immediate Off",  1);
			// A one-bit field has only codes 0 and 1, and both are labelled. A byte with bit 0 set
			// shows Immediate Off.
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);

			// just editing bits 1:1 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low",  0);
			valueMap.put("Active High",  1);
			// Bit 1 alone. A byte of 0x02 shows Active High and 0x00 shows Active Low.
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);

			// just editing bits 2:2 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin",  0);
			valueMap.put("Use Pin",  1);
			// Bit 2 alone. The converter variables declared in the OPERATION section are reused
			// here for new objects, and the earlier ones stay attached to the OPERATION register.
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);

			// just editing bits 3:3 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus",  0);
			valueMap.put("Use PMBus",  1);
			// Bit 3 alone. A byte of 0x08 shows Use PMBus.
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);

			// just editing bits 4:4 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always",  0);
			valueMap.put("Enable Pin or PMBus",  1);
			// Bit 4 alone, the last mapped field of ON_OFF_CONFIG. A byte of 0x10 shows Enable Pin
			// or PMBus.
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);

			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);


			///////////////////////////////////////////////////////////////////////////
			// VOUT_MODE
			///////////////////////////////////////////////////////////////////////////


			command = commandMap.get("VOUT_MODE");

			// One equation object per page. It receives the exponent parameter from VOUT_MODE,
			// then the parameters of every output-voltage converter built later in this method,
			// through its set methods. A converter added without one of those calls is not linked
			// to it.
			VOutEquation voutModeEquation = new VOutEquation();
			
			// set up exponent register
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// set up exponent field slider
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			// The Exponent field covers bits 0 through 4, five bits, so its raw value spans 0 to
			// 31. Its parameter is passed to the equation right after this, which is why the
			// converter must exist before the setExponentParameter call.
			converters.add(bitIntConverter);
			
			// pass the exponent Parameter to the voutModeEquation
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			// set up Format field combo
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear",  0);
			valueMap.put("VID_NOT_SUPPORTED",  1);
			valueMap.put("Direct_NOT_SUPPORTED",  2);
			// The Format field spans bits 5:7, raw 0 to 7, and only codes 0 to 2 are labelled. A
			// byte of 0x13 has bits 5:7 equal to 0 and shows Linear.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			// add to register
			register.addConverters(bitIntConverter, bitFieldListConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// VOUT_COMMAND
			///////////////////////////////////////////////////////////////////////////

			// NOTE: field corresponding to Exponent bits in VOUT_MODE
			command = commandMap.get("VOUT_COMMAND");
			// Every VOutLinearConverter in this method passes the same -13, and so does the
			// snapshot's output-voltage field. Changing this value for one command alone would
			// give that command a different argument from the rest of the output-voltage group.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, page);
			converters.add(voutConverter);
			// Links the VOUT_COMMAND parameter to this page's equation. This must follow the
			// converter's construction, since getParameter is read here.
			voutModeEquation.setVoutParameter(voutConverter.getParameter());




			///////////////////////////////////////////////////////////////////////////
			// VOUT_CAL_OFFSET
			///////////////////////////////////////////////////////////////////////////

			// NOTE: field corresponding to Exponent bits in VOUT_MODE
			command = commandMap.get("VOUT_CAL_OFFSET");
			// VOUT_CAL_OFFSET is the only output-voltage converter in this method built with the
			// extra true argument. The others use the four-argument form.
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());




			///////////////////////////////////////////////////////////////////////////
			// VOUT_MAX
			///////////////////////////////////////////////////////////////////////////

			// NOTE: field corresponding to Exponent bits in VOUT_MODE
			command = commandMap.get("VOUT_MAX");
			// VOUT_MAX is linked to the equation through setVoutMaxParameter. VOUT_MAX_LIMIT,
			// further down, is linked through its own setter.
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());




			///////////////////////////////////////////////////////////////////////////
			// VOUT_MARGIN_HIGH
			///////////////////////////////////////////////////////////////////////////

			// NOTE: field corresponding to Exponent bits in VOUT_MODE
			command = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());




			///////////////////////////////////////////////////////////////////////////
			// VOUT_MARGIN_LOW
			///////////////////////////////////////////////////////////////////////////

			// NOTE: field corresponding to Exponent bits in VOUT_MODE
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());




			///////////////////////////////////////////////////////////////////////////
			// VOUT_TRANSITION_RATE
			///////////////////////////////////////////////////////////////////////////

			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			// A literal linear word with only a unit string. Unlike VOUT_DROOP and the timing
			// commands, no minimum or maximum is passed.
			converters.add(literalLinearConverter);

			



			///////////////////////////////////////////////////////////////////////////
			// VOUT_DROOP
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, new Double(0), new Double(Double.MAX_VALUE), page);
			// The bounds run from 0 to Double.MAX_VALUE, so negative droop values are excluded
			// while the top stays effectively open.
			converters.add(literalLinearConverter);





			///////////////////////////////////////////////////////////////////////////
			// INTERLEAVE
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("INTERLEAVE");
			
			// set up register
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:3 here.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			// INTERLEAVE is a two-byte register, and its low byte is split into two four-bit
			// counts. Rail Position covers bits 0:3, so values run 0 to 15. A word of 0x0021 gives
			// Rail Position 1.
			converters.add(bitFieldIntConverter);

			// just editing bits 4:7 here.
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			// Bits 4:7 give Number of Rails, 0 to 15. With the same word, 0x0021, it reads 2. Bits
			// 8:15 have no converter.
			converters.add(bitFieldIntConverter2);
			
			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);





			///////////////////////////////////////////////////////////////////////////
			// IOUT_CAL_GAIN
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
			// IOUT_CAL_GAIN and IOUT_CAL_OFFSET are per-page literal linear words with units and
			// no bounds.
			converters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// IOUT_CAL_OFFSET
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);





			///////////////////////////////////////////////////////////////////////////
			// VOUT_OV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			// The parameter is linked to the equation before the converter is added to the list.
			// No step in this method depends on which of the two happens first.
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);
			
			
			
			
			
			

			///////////////////////////////////////////////////////////////////////////
			// VOUT_OV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);



			



			///////////////////////////////////////////////////////////////////////////
			// VOUT_UV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			VOutLinearConverter voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			// The UV fault limit is linked in the same way as the OV limit. Its fault-response
			// byte is built next by the shared helper.
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);
			

			



			///////////////////////////////////////////////////////////////////////////
			// VOUT_UV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

		


			

			///////////////////////////////////////////////////////////////////////////
			// IOUT_OC_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			// IOUT_OC_FAULT_LIMIT and IOUT_UC_FAULT_LIMIT are literal linear words in amperes.
			// They are per page, unlike the VIN limits, which are shared.
			converters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// IOUT_UC_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);


			///////////////////////////////////////////////////////////////////////////
			// OT_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			
			
			

			///////////////////////////////////////////////////////////////////////////
			// OT_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		


			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);





			///////////////////////////////////////////////////////////////////////////
			// OT_WARN_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			

			


			///////////////////////////////////////////////////////////////////////////
			// UT_WARN_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			



			///////////////////////////////////////////////////////////////////////////
			// UT_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			
			





			
			///////////////////////////////////////////////////////////////////////////
			// UT_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		


			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);
			



	



			///////////////////////////////////////////////////////////////////////////
			// POWER_GOOD_ON
			///////////////////////////////////////////////////////////////////////////
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			// POWER_GOOD_ON is a voltage threshold, so it is built as a VOutLinearConverter with
			// -13 and linked to the equation, rather than as a literal linear value.
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// TON_DELAY
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			// The four timing words pass 0.0 as the lower bound and null as the upper bound.
			// VOUT_DROOP instead passes Double.MAX_VALUE as its upper bound.
			converters.add(literalLinearConverter);
			
			
			
			



			///////////////////////////////////////////////////////////////////////////
			// TON_RISE
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			

			



			///////////////////////////////////////////////////////////////////////////
			// TOFF_DELAY
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			



			///////////////////////////////////////////////////////////////////////////
			// TOFF_FALL
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			





			///////////////////////////////////////////////////////////////////////////
			// STATUS_BYTE
			// - 8-bit
			// - just set it up as a register
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("STATUS_BYTE");
			// set up register without converting to 'real' value yet			
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:0 here.
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
			// STATUS_BYTE maps all eight bits, one boolean converter per bit. For example, a byte
			// of 0x41 sets bit 0 and bit 6, so None of the above and Off read true and the rest
			// read false.
			converters.add(bitFieldBoolConverter);

			// just editing bits 1:1 here.
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter2);

			// just editing bits 2:2 here.
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(bitFieldBoolConverter3);

			// just editing bits 3:3 here.
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", register, 3);
			converters.add(bitFieldBoolConverter4);

			// just editing bits 4:4 here.
			BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter5);

			// just editing bits 5:5 here.
			BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter6);

			// just editing bits 6:6 here.
			BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", register, 6);
			converters.add(bitFieldBoolConverter7);

			// just editing bits 7:7 here.
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			// Bit 7 completes the byte. All eight converters are attached to the one STATUS_BYTE
			// register in a single addConverters call.
			converters.add(bitFieldBoolConverter8);

			// add to register
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);



		


			///////////////////////////////////////////////////////////////////////////
			// STATUS_WORD
			///////////////////////////////////////////////////////////////////////////


			command = commandMap.get("STATUS_WORD");
			// STATUS_WORD is a two-byte register. Its low byte reuses the eight STATUS_BYTE labels
			// with newly created converter objects assigned to the same variables. The ones
			// already attached to the STATUS_BYTE register are not affected.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:0 here.
			bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
			converters.add(bitFieldBoolConverter);

			// just editing bits 1:1 here.
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter2);

			// just editing bits 2:2 here.
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(bitFieldBoolConverter3);

			// just editing bits 3:3 here.
			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", register, 3);
			converters.add(bitFieldBoolConverter4);

			// just editing bits 4:4 here.
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter5);

			// just editing bits 5:5 here.
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter6);

			// just editing bits 6:6 here.
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", register, 6);
			converters.add(bitFieldBoolConverter7);

			// just editing bits 7:7 here.
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(bitFieldBoolConverter8);

			// just editing bits 8:8 here.
			BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown", register, 8);
			// From bit 8 upward the converters cover the high byte. A word of 0x8800 sets bits 11
			// and 15, so Power Good and Vout read true.
			converters.add(bitFieldBoolConverter9);

			// just editing bits 9:9 here.
			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other", register, 9);
			converters.add(bitFieldBoolConverter10);

			// just editing bits 10:10 here.
			BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans", register, 10);
			converters.add(bitFieldBoolConverter11);

			// just editing bits 11:11 here.
			BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good", register, 11);
			converters.add(bitFieldBoolConverter12);

			// just editing bits 12:12 here.
			BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.", register, 12);
			converters.add(bitFieldBoolConverter13);

			// just editing bits 13:13 here.
			BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input", register, 13);
			converters.add(bitFieldBoolConverter14);

			// just editing bits 14:14 here.
			BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout", register, 14);
			converters.add(bitFieldBoolConverter15);

			// just editing bits 15:15 here.
			BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout", register, 15);
			converters.add(bitFieldBoolConverter16);

			// add to register
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16);


		


			///////////////////////////////////////////////////////////////////////////
			// STATUS_VOUT
			///////////////////////////////////////////////////////////////////////////


			command = commandMap.get("STATUS_VOUT");
			// STATUS_VOUT maps only bits 4 to 7, so bits 0 to 3 have no converter. A byte of 0x90
			// sets bits 4 and 7 and reads as Vout UV Fault plus Vout OV Fault.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 4:4 here.
			BitFieldBoolConverter bitFieldBoolConverter17 = new BitFieldBoolConverter("Vout UV Fault", register, 4);
			converters.add(bitFieldBoolConverter17);

			// just editing bits 5:5 here.
			BitFieldBoolConverter bitFieldBoolConverter18 = new BitFieldBoolConverter("Vout UV Warning", register, 5);
			converters.add(bitFieldBoolConverter18);

			// just editing bits 6:6 here.
			BitFieldBoolConverter bitFieldBoolConverter19 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
			converters.add(bitFieldBoolConverter19);

			// just editing bits 7:7 here.
			BitFieldBoolConverter bitFieldBoolConverter20 = new BitFieldBoolConverter("Vout OV Fault", register, 7);
			converters.add(bitFieldBoolConverter20);

			// add to register
			register.addConverters(bitFieldBoolConverter17, bitFieldBoolConverter18, bitFieldBoolConverter19, bitFieldBoolConverter20);




			///////////////////////////////////////////////////////////////////////////
			// STATUS_IOUT
			///////////////////////////////////////////////////////////////////////////



			command = commandMap.get("STATUS_IOUT");
			// The same four variables, 17 to 20, are reassigned in each status section that
			// follows. Each section builds new objects and attaches them to its own new register,
			// again on bits 4 to 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 4:4 here.
			bitFieldBoolConverter17 = new BitFieldBoolConverter("Iout UC Fault", register, 4);
			converters.add(bitFieldBoolConverter17);

			// just editing bits 5:5 here.
			bitFieldBoolConverter18 = new BitFieldBoolConverter("Iout OC Warning", register, 5);
			converters.add(bitFieldBoolConverter18);

			// just editing bits 6:6 here.
			bitFieldBoolConverter19 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(bitFieldBoolConverter19);

			// just editing bits 7:7 here.
			bitFieldBoolConverter20 = new BitFieldBoolConverter("Iout OC Fault", register, 7);
			converters.add(bitFieldBoolConverter20);

			// add to register
			register.addConverters(bitFieldBoolConverter17, bitFieldBoolConverter18, bitFieldBoolConverter19, bitFieldBoolConverter20);


		

			///////////////////////////////////////////////////////////////////////////
			// STATUS_INPUT
			///////////////////////////////////////////////////////////////////////////


			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 4:4 here.
			bitFieldBoolConverter17 = new BitFieldBoolConverter("Vin UV Fault", register, 4);
			converters.add(bitFieldBoolConverter17);

			// just editing bits 5:5 here.
			bitFieldBoolConverter18 = new BitFieldBoolConverter("Vin UV Warning", register, 5);
			converters.add(bitFieldBoolConverter18);

			// just editing bits 6:6 here.
			bitFieldBoolConverter19 = new BitFieldBoolConverter("Vin OV Warning", register, 6);
			converters.add(bitFieldBoolConverter19);

			// just editing bits 7:7 here.
			bitFieldBoolConverter20 = new BitFieldBoolConverter("Vin OV Fault", register, 7);
			converters.add(bitFieldBoolConverter20);

			// add to register
			register.addConverters(bitFieldBoolConverter17, bitFieldBoolConverter18, bitFieldBoolConverter19, bitFieldBoolConverter20);


		

			
			///////////////////////////////////////////////////////////////////////////
			// STATUS_TEMPERATURE
			///////////////////////////////////////////////////////////////////////////




			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 4:4 here.
			bitFieldBoolConverter17 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter17);

			// just editing bits 5:5 here.
			bitFieldBoolConverter18 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter18);

			// just editing bits 6:6 here.
			bitFieldBoolConverter19 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter19);

			// just editing bits 7:7 here.
			bitFieldBoolConverter20 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter20);

			// add to register
			register.addConverters(bitFieldBoolConverter17, bitFieldBoolConverter18, bitFieldBoolConverter19, bitFieldBoolConverter20);




			///////////////////////////////////////////////////////////////////////////
			// STATUS_CML
			///////////////////////////////////////////////////////////////////////////




			command = commandMap.get("STATUS_CML");
			// STATUS_CML maps bits 0, 1, 5, 6 and 7, while bits 2 to 4 have no converter. A byte
			// of 0x80 reads Invalid Command Rx only.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:0 here.
			bitFieldBoolConverter17 = new BitFieldBoolConverter("Mem/Logic Fault", register, 0);
			converters.add(bitFieldBoolConverter17);

			// just editing bits 1:1 here.
			bitFieldBoolConverter18 = new BitFieldBoolConverter("Other Communication Fault", register, 1);
			converters.add(bitFieldBoolConverter18);

			// just editing bits 5:5 here.
			bitFieldBoolConverter19 = new BitFieldBoolConverter("PEC Fault", register, 5);
			converters.add(bitFieldBoolConverter19);

			// just editing bits 6:6 here.
			bitFieldBoolConverter20 = new BitFieldBoolConverter("Invalid Data", register, 6);
			converters.add(bitFieldBoolConverter20);

			// just editing bits 7:7 here.
			BitFieldBoolConverter bitFieldBoolConverter21 = new BitFieldBoolConverter("Invalid Command Rx", register, 7);
			converters.add(bitFieldBoolConverter21);

			// add to register
			register.addConverters(bitFieldBoolConverter17, bitFieldBoolConverter18, bitFieldBoolConverter19, bitFieldBoolConverter20, bitFieldBoolConverter21);




			///////////////////////////////////////////////////////////////////////////
			// STATUS_MFR_SPECIFIC
			///////////////////////////////////////////////////////////////////////////



			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// STATUS_MFR_SPECIFIC converters are created and added in descending bit order: 5, 4,
			// 3, 1, 0. Bit 2 has none. The returned list keeps that order.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 5:5 here.
			BitFieldBoolConverter bitFieldBoolConverter22 = new BitFieldBoolConverter("VMON UV Warning", register, 5);
			converters.add(bitFieldBoolConverter22);

			// just editing bits 4:4 here.
			BitFieldBoolConverter bitFieldBoolConverter23 = new BitFieldBoolConverter("VMON OV Warning", register, 4);
			converters.add(bitFieldBoolConverter23);

			// just editing bits 3:3 here.
			BitFieldBoolConverter bitFieldBoolConverter24 = new BitFieldBoolConverter("Loss of Sync", register, 3);
			converters.add(bitFieldBoolConverter24);

			// just editing bits 1:1 here.
			BitFieldBoolConverter bitFieldBoolConverter25 = new BitFieldBoolConverter("VMON UV Fault", register, 1);
			converters.add(bitFieldBoolConverter25);

			// just editing bits 0:0 here.
			BitFieldBoolConverter bitFieldBoolConverter26 = new BitFieldBoolConverter("VMON OV Fault", register, 0);
			converters.add(bitFieldBoolConverter26);

			// add to register
			register.addConverters(bitFieldBoolConverter22, bitFieldBoolConverter23, bitFieldBoolConverter24, bitFieldBoolConverter25, bitFieldBoolConverter26);




			///////////////////////////////////////////////////////////////////////////
			// READ_VOUT
			///////////////////////////////////////////////////////////////////////////

			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			// READ_VOUT is a measured value, yet it is linked to the equation just like the
			// configured voltages, through setReadVoutParameter.
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// READ_IOUT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// READ_TEMPERATURE_2
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "\u00b0C", deviceAddress, page);
			// Only the second temperature reading is per page. READ_TEMPERATURE_1 is built once
			// per address in getSharedConverters.
			converters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// READ_DUTY_CYCLE
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// DEADTIME_MAX
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("DEADTIME_MAX");
			// DEADTIME_MAX splits a word into two seven-bit integer fields, bits 0:6 and 8:14,
			// each raw 0 to 127. Bits 7 and 15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:6 here.
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);

			// just editing bits 8:14 here.
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			
			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			
			

			///////////////////////////////////////////////////////////////////////////
			// ISENSE_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("ISENSE_CONFIG");
			// ISENSE_CONFIG is a two-byte register with four list fields. Bits 4 to 7 have no
			// converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:1 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low Range",  0);
			valueMap.put("Mid Range",  1);
			valueMap.put("High Range",  2);
			bitFieldListConverter = new BitFieldListConverter("Current Sense Range", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);

			// just editing bits 2:3 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Reserved",  0);
			valueMap.put("DCR (Down Slope)",  1);
			valueMap.put("DCR (Up Slope)",  2);
			valueMap.put("Reserved"
					,  3);
			bitFieldListConverter2 = new BitFieldListConverter("Current Sense Config", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter2);

			// just editing bits 8:10 here.
			valueMap = new DualMap<String, Integer>();
			// Fault-count labels are odd numbers: code n shows as 2n+1. Code 0 shows 1 and code 3
			// shows 7, and the three-bit field tops out at code 7, which shows 15.
			valueMap.put("1",  0);
			valueMap.put("3",  1);
			valueMap.put("5",  2);
			valueMap.put("7",  3);
			valueMap.put("9",  4);
			valueMap.put("11",  5);
			valueMap.put("13",  6);
			valueMap.put("15",  7);
			bitFieldListConverter3 = new BitFieldListConverter("ISense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter3);

			// just editing bits 11:15 here.
			valueMap = new DualMap<String, Integer>();
			// Blanking-delay labels are 32 ns per code. Code 0 shows 0 ns and code 26 shows 832
			// ns. The five-bit field at bits 11:15 can hold up to 31, and the labelled codes stop
			// at 26.
			valueMap.put("0 ns",  0);
			valueMap.put("32 ns",  1);
			valueMap.put("64 ns",  2);
			valueMap.put("96 ns",  3);
			valueMap.put("128 ns",  4);
			valueMap.put("160 ns",  5);
			valueMap.put("192 ns",  6);
			valueMap.put("224 ns",  7);
			valueMap.put("256 ns",  8);
			valueMap.put("288 ns",  9);
			valueMap.put("320 ns",  10);
			valueMap.put("352 ns",  11);
			valueMap.put("384 ns",  12);
			valueMap.put("416 ns",  13);
			valueMap.put("448 ns",  14);
			valueMap.put("480 ns",  15);
			valueMap.put("512 ns",  16);
			valueMap.put("544 ns",  17);
			valueMap.put("576 ns",  18);
			valueMap.put("608 ns",  19);
			valueMap.put("640 ns",  20);
			valueMap.put("672 ns",  21);
			valueMap.put("704 ns",  22);
			valueMap.put("736 ns",  23);
			valueMap.put("768 ns",  24);
			valueMap.put("800 ns",  25);
			valueMap.put("832 ns"
					,  26);
			bitFieldListConverter4 = new BitFieldListConverter("ISense Blanking Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter4);
			
			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);




			///////////////////////////////////////////////////////////////////////////
			// USER_CONFIG
			///////////////////////////////////////////////////////////////////////////
			command = commandMap.get("USER_CONFIG");
			// USER_CONFIG maps bits 0 to 5, bit 7, bit 10 and bits 11:15. Bits 6, 8 and 9 have no
			// converter here.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			// just editing bits 0:0 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal Temp",  0);
			valueMap.put("External Temp",  1);
			bitFieldListConverter = new BitFieldListConverter("Fault Source", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			
			// just editing bits 1:1 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",  0);
			valueMap.put("Enable",  1);
			bitFieldListConverter2 = new BitFieldListConverter("XTEMP Enable", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);

			// just editing bits 2:2 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain",  0);
			valueMap.put("Push-Pull",  1);
			bitFieldListConverter3 = new BitFieldListConverter("Power Good Configuration", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			// just editing bits 3:3 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low when disabled",  0);
			valueMap.put("High when disabled",  1);
			bitFieldListConverter4 = new BitFieldListConverter("PWML disabled state", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			
			
			// just editing bits 4:4 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",  0);
			valueMap.put("Enable",  1);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("Vout Margin Ratio Enable", register, 4, 4, valueMap);
			converters.add(bitFieldListConverter5);
			
			
			// just editing bits 5:5 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("VSET0", 0);
			valueMap.put("VSET1", 1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("VSET Select", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);


			// just editing bits 7:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",  0);
			valueMap.put("Enable",  1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("Minimum Duty Cycle Control", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter8);
			
			
			// just editing bits 10:10 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable",  0);
			valueMap.put("Enable",  1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("Enable DR MOS", register, 10, 10, valueMap);
			converters.add(bitFieldListConverter9);
			
			
			// just editing bits 11:15 here.
			valueMap = new DualMap<String, Integer>();
			// Labels below ten percent begin with a space, so they line up with the two-digit
			// ones. The key is the full text, including that space. Code 0 shows 0.39 % and code
			// 31 shows 12.50 %, roughly 0.39 points per step.
			valueMap.put(" 0.39 %", 0);
			valueMap.put(" 0.78 %", 1);
			valueMap.put(" 1.17 %", 2);
			valueMap.put(" 1.56 %", 3);
			valueMap.put(" 1.95 %", 4);
			valueMap.put(" 2.34 %", 5);
			valueMap.put(" 2.73 %", 6);
			valueMap.put(" 3.13 %", 7);
			valueMap.put(" 3.52 %", 8);
			valueMap.put(" 3.91 %", 9);
			valueMap.put(" 4.30 %", 10);
			valueMap.put(" 4.69 %", 11);
			valueMap.put(" 5.08 %", 12);
			valueMap.put(" 5.47 %", 13);
			valueMap.put(" 5.86 %", 14);
			valueMap.put(" 6.25 %", 15);
			valueMap.put(" 6.64 %", 16);
			valueMap.put(" 7.03 %", 17);
			valueMap.put(" 7.42 %", 18);
			valueMap.put(" 7.81 %", 19);
			valueMap.put(" 8.20 %", 20);
			valueMap.put(" 8.59 %", 21);
			valueMap.put(" 8.98 %", 22);
			valueMap.put(" 9.38 %", 23);
			valueMap.put(" 9.77 %", 24);
			valueMap.put("10.16 %", 25);
			valueMap.put("10.55 %", 26);
			valueMap.put("10.98 %", 27);
			valueMap.put("11.33 %", 28);
			valueMap.put("11.72 %", 29);
			valueMap.put("12.11 %", 30);
			valueMap.put("12.50 %", 31);
			BitFieldListConverter bitFieldListConverter10 = new BitFieldListConverter("Minimum duty Cycle", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter10);
			
			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter8, bitFieldListConverter9, bitFieldListConverter10);




			///////////////////////////////////////////////////////////////////////////
			// DDC_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:2 here.
			valueMap = new DualMap<String, Integer>();
			// Phases in Rail labels are one more than the code. Code 0 shows 1 and code 7 shows 8,
			// which covers the whole three-bit field at bits 0:2. Rail ID, built next, is a plain
			// five-bit integer at bits 8:12.
			valueMap.put("1",  0);
			valueMap.put("2",  1);
			valueMap.put("3",  2);
			valueMap.put("4",  3);
			valueMap.put("5",  4);
			valueMap.put("6",  5);
			valueMap.put("7",  6);
			valueMap.put("8",  7);
			bitFieldListConverter = new BitFieldListConverter("Phases in Rail", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);

			// just editing bits 8:12 here.
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter);
			
			// just editing bits 13:15 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1",  0);
			valueMap.put("2",  1);
			valueMap.put("3",  2);
			valueMap.put("4",  3);
			valueMap.put("5",  4);
			valueMap.put("6",  5);
			valueMap.put("7",  6);
			valueMap.put("8",  7);
			// Phase ID uses the same code-plus-one labels on bits 13:15. A word of 0x2000 shows
			// Phase ID 2.
			bitFieldListConverter2 = new BitFieldListConverter("Phase ID", register, 13, 15, valueMap);
			converters.add(bitFieldListConverter2);
			
			
			// add to register
			register.addConverters(bitFieldListConverter, bitFieldIntConverter, bitFieldListConverter2);
			
			 

			///////////////////////////////////////////////////////////////////////////
			// POWER_GOOD_DELAY
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			// POWER_GOOD_DELAY, INDUCTOR and VOUT_MARGIN_RATIO are per-page literal linear words
			// carrying only a unit, with no bounds.
			converters.add(literalLinearConverter);




			///////////////////////////////////////////////////////////////////////////
			// INDUCTOR
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			converters.add(literalLinearConverter);

			
			


			///////////////////////////////////////////////////////////////////////////
			// VOUT_MARGIN_RATIO
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_MARGIN_RATIO"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);


			///////////////////////////////////////////////////////////////////////////
			// OVUV_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("OVUV_CONFIG");
			// OVUV_CONFIG maps bits 0:3 as a count from 0 to 15, and bit 7 as a boolean. Bits 4 to
			// 6 have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:3 here.
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);

			// just editing bits 7:7 here.
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);

			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);
			 
			

			///////////////////////////////////////////////////////////////////////////
			// XTEMP_SCALE
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "1/\u00b0C",deviceAddress, page);
			// Both XTEMP words are per-page literal linear values. One is in inverse degrees and
			// the other in degrees, with no bounds.
			converters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// XTEMP_OFFSET
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);
			 
			

			///////////////////////////////////////////////////////////////////////////
			// VOUT_MAX_LIMIT
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("VOUT_MAX_LIMIT");
			// VOUT_MAX_LIMIT is read-only and hidden, but it is still built with -13 and tied to
			// the equation through its own setter.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -13, 
					deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());


			

			///////////////////////////////////////////////////////////////////////////
			// TEMPCO_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("TEMPCO_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// Bits 0:6 of TEMPCO_CONFIG go to a direct converter built with 100.0 and two zeros.
			// Bit 7 is read separately by the boolean converter that follows.
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Tempco Correction", "ppm/\u00b0C", register, 0, 6, 100.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);

			// just editing bits 7:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal",  0);
			valueMap.put("XTEMP",  1);
			// Tempco Sensor is exposed as a plain true or false on bit 7.
			bitFieldBoolConverter =  new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);

			// add to register
			register.addConverters(bitFieldDirectConverter, bitFieldBoolConverter);
			 
			 

			///////////////////////////////////////////////////////////////////////////
			// DEADTIME
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("DEADTIME");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:7 here.
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			// DEADTIME splits a word into two full bytes. Each raw value runs 0 to 255, with the
			// low byte for L-H and the high byte for H-L.
			converters.add(bitFieldIntConverter);

			// just editing bits 8:15 here.
			bitFieldIntConverter2  = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2); 

			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			 
			 
			 

			///////////////////////////////////////////////////////////////////////////
			// DEADTIME_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("DEADTIME_CONFIG");
			// DEADTIME_CONFIG mirrors DEADTIME_MAX's layout. It has seven-bit values at bits 0:6
			// and 8:14, with a mode bit above each one at bits 7 and 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:6 here.
			bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);

			// just editing bits 7:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive",  0);
			valueMap.put("Freeze",  1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);

			// just editing bits 8:14 here.
			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);

			// just editing bits 15:15 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive",  0);
			valueMap.put("Freeze",  1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);

			// add to register
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);
			 
			 
			 
			 
			 

			///////////////////////////////////////////////////////////////////////////
			// ASCR_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("ASCR_CONFIG");
			// ASCR_CONFIG is the four-byte block register. Its three fields are attached to one
			// register.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);

			// just editing bits 0:7 here.
			bitFieldIntConverter = new BitFieldIntConverter("ASCCR Gain", null, register, 0, 15, false);
			// The gain field spans bits 0 through 15, sixteen bits, so its raw value can reach
			// 65535. The residual starts at bit 16.
			converters.add(bitFieldIntConverter);

			// just editing bits 16:23 here.
			bitFieldIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null, register, 16, 23, false);
			// The residual covers bits 16:23, 0 to 255, and the enable flag is the single bit 24.
			// Bits 25 to 31 have no converter.
			converters.add(bitFieldIntConverter2);

			// just editing bits 24:24 here.
			bitFieldBoolConverter = new BitFieldBoolConverter("ASCCR Enable", register, 24);
			converters.add(bitFieldBoolConverter);

			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldBoolConverter);
			 
			 


			///////////////////////////////////////////////////////////////////////////
			// SEQUENCE
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("SEQUENCE");
			// SEQUENCE holds two five-bit rail IDs, at bits 0:4 and 8:12. Each is followed by an
			// enable bit, at 7 and 15. Bits 5, 6, 13 and 14 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 0:4 here.
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);


			// The Sequel Enable flag sits at bit 7, above the ID field. A word of 0x0083 shows
			// Sequel Rail DDC ID 3 with Sequel Enable true.
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);

			// just editing bits 8:12 here.
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);

			// just editing bits 15:15 here.
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);

			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);
			
			



			///////////////////////////////////////////////////////////////////////////
			// TRACK_CONFIG
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("TRACK_CONFIG");
			// TRACK_CONFIG maps bits 0, 1 and 2 as two-choice lists, and bit 7 as a boolean. Bits
			// 3 to 6 have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:0 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("After PG",  0);
			valueMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);


			// just editing bits 1:1 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Target voltage",  0);
			valueMap.put("VTRK",  1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			


			// just editing bits 2:2 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%",  0);
			valueMap.put("50%",  1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);


			// just editing bits 7:7 here.
			bitFieldBoolConverter =  new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);

			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);
			 



			///////////////////////////////////////////////////////////////////////////
			// DDC_GROUP
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("DDC_GROUP");
			// DDC_GROUP packs three groups into a four-byte register. Each group has a five-bit ID
			// followed by an enable bit, at bits 0 to 5, 8 to 13 and 16 to 21. A value of 0x000025
			// shows group ID 5 with fault spreading enabled. Bits above 21 have no converter.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);

			// just editing bits 0:4 here.
			bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);


			// just editing bits 5:5 here.
			bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
			converters.add(bitFieldBoolConverter);


			// just editing bits 8:12 here.
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);


			// just editing bits 13:13 here.
			bitFieldBoolConverter2 =  new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
			converters.add(bitFieldBoolConverter2);



			// just editing bits 16:20 here.
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
			converters.add(bitFieldIntConverter3);


			// just editing bits 21:21 here.
			bitFieldBoolConverter3 =  new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
			converters.add(bitFieldBoolConverter3);

			// add to register
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2, bitFieldIntConverter3, bitFieldBoolConverter3);
			

			///////////////////////////////////////////////////////////////////////////
			// MFR_IOUT_OC_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// Both manufacturer current-fault responses go through the same helper as the other
			// fault responses. Each gets its own one-byte register with the same two labelled
			// codes.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			
			

			///////////////////////////////////////////////////////////////////////////
			// MFR_IOUT_UC_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			
			
			

			///////////////////////////////////////////////////////////////////////////
			// IOUT_AVG_OC_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////


			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// IOUT_AVG_UC_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// SNAPSHOT
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("SNAPSHOT");
			// SNAPSHOT uses a 32-byte BigIntegerRegister built with the six-argument constructor.
			// The converters below address it by byte index: bytes 0 to 15 as eight two-byte
			// values and bytes 16 to 21 as single status bytes. Bytes 22 to 31 have no converter.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			
			// Byte fields take a first and last index, and both are inclusive. Input Voltage
			// occupies bytes 0 and 1.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);

			// The snapshot's output voltage uses the same -13 as the standalone output-voltage
			// converters, plus a false flag. It is not linked to the page's VOutEquation.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, 
					deviceAddress, false, page);
			converters.add(bigByteFieldVoutLinearConverter);



			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", "\u00b0C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", "\u00b0C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);

			// Switching Frequency carries the same 180 to 2000 kHz bounds as the shared
			// FREQUENCY_SWITCH converter.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(bigByteFieldLiteralLinearConverter6);

			// Bytes 16 to 21 are single-byte integers whose labels follow the order of the status
			// registers: VOUT, IOUT, input, temperature, CML and manufacturer-specific.
			BigByteFieldIntConverter bigByteFieldIntConverter = new BigByteFieldIntConverter("Vout Status Bytes", null,
					bigRegister, 16, 16, false);
			converters.add(bigByteFieldIntConverter);

			BigByteFieldIntConverter bigByteFieldIntConverter1 = new BigByteFieldIntConverter("Iout Status Bytes", null,
					bigRegister, 17, 17, false);
			converters.add(bigByteFieldIntConverter1);

			BigByteFieldIntConverter bigByteFieldIntConverter2 = new BigByteFieldIntConverter("Input Status Bytes", null,
					bigRegister, 18, 18, false);
			converters.add(bigByteFieldIntConverter2);

			BigByteFieldIntConverter bigByteFieldIntConverter3 = new BigByteFieldIntConverter("Temperature Status Bytes", null,
					bigRegister, 19, 19, false);
			converters.add(bigByteFieldIntConverter3);

			BigByteFieldIntConverter bigByteFieldIntConverter4 = new BigByteFieldIntConverter("CML Status Bytes", null,
					bigRegister, 20, 20, false);
			converters.add(bigByteFieldIntConverter4);

			BigByteFieldIntConverter bigByteFieldIntConverter5 = new BigByteFieldIntConverter("Manufacturer Specific Status Bytes", null,
					bigRegister, 21, 21, false);
			converters.add(bigByteFieldIntConverter5);

			// add to bigRegister
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);

			///////////////////////////////////////////////////////////////////////////
			// BLANK_PARAMS
			///////////////////////////////////////////////////////////////////////////
			command = commandMap.get("BLANK_PARAMS");
			// BLANK_PARAMS is wired in both directions. The register must receive the converter in
			// its constructor, and the parameter needs the converter as well. Only after both
			// exist can the converter be given its parameter and register. Reordering these four
			// lines would leave one of the references unset when it is first needed.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			// A 16-byte register with the five-argument constructor, unlike the six-argument form
			// used for SNAPSHOT.
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);



			///////////////////////////////////////////////////////////
			// SNAPSHOT_CONTROL	
			//////////////////////////////////////////////////////////


			command = commandMap.get("SNAPSHOT_CONTROL");


			// set up register without converting to 'real' value yet
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// define the Converter for this register. 
			// just editing bits 0:7 here.
			valueMap = new DualMap<String, Integer>();
			// Only codes 1 to 3 are labelled. The whole byte, bits 0:7, is one field, so any other
			// value has no label in this map.
			valueMap.put("Read memory",  1);
			valueMap.put("Write memory",  2);
			valueMap.put("Erase memory",  3);
			// The converter's display name is the command name itself, and it spans the full byte.
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);


			// add the converter list to the register
			register.addConverters(bitFieldListConverter);

			// start the register value at 0
			register.setData(0);





			// The returned list holds the shared converters first, then the per-page ones in
			// section order. No triggers are included, because makeTriggers builds those
			// separately.
			return converters;

		}



		//////////////////////////////////////////////////////////////////////
		//private methods for building Converter lists
		//////////////////////////////////////////////////////////////////////


		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			// Builds a one-byte register for any fault-response command and a single list
			// converter over the whole byte. Both per-page and shared callers use it. The
			// converter is appended to whichever list is passed in, so shared responses end up in
			// the cached list.
			BitFieldListConverter delayListConverter;
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap = new DualMap<String, Integer>();
			// Two whole-byte codes are labelled, 0x80 and 0xBF. Every fault-response command in
			// this class offers exactly these two choices, and any other byte value has no label.
			valueMap.put("Disable with no retry",  0x80);
			valueMap.put("Retry continuously",  0xBf);
			delayListConverter = new BitFieldListConverter("Fault response", register, 0, 7, valueMap);
			converters.add(delayListConverter);
			// add to register
			register.addConverters(delayListConverter);			
		}



		// Returns one Trigger for each of the six SEND_BYTE commands, in a fixed order. The page
		// is passed as the plain int received, not boxed, and no shared list or cache is involved,
		// so each call builds new Trigger objects.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			List<Trigger> triggers = new ArrayList<Trigger>();
			Trigger trigger;

			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, pageNumber);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);

			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, pageNumber);
			triggers.add(trigger);


			return triggers;
		}

		// No property map is built for this device type. Callers receive null.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}


		
		//////////////////////////////////////////////////////////////////////////////
		// private methods to create converters shared by multiple phases
		//////////////////////////////////////////////////////////////////////////////

		private List<Converter> getSharedConverters(byte deviceAddress) {
			
			// Shared registers get a null page, in contrast to the boxed page number used in
			// makeConverters.
			Integer page = null;

			// The cache is keyed by device address alone. The first call for an address builds the
			// list, and every later call, for any page, returns that same list object. Nothing in
			// the shown code clears the cache, including resetDeviceCount.
			List<Converter> sharedConverters = sharedConverterMap.get(deviceAddress);
			if(sharedConverters != null) {
				return sharedConverters;
			}

			// From here to the end, every converter is appended to the new shared list. The list
			// is stored in the cache only at the very end of the method.
			sharedConverters = new ArrayList<Converter>();
			
			///////////////////////////////////////////////////////////////////////////
			// PAGE
			///////////////////////////////////////////////////////////////////////////
			
			Command command = commandMap.get("PAGE");
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap.put("Page 0",  0);
			valueMap.put("Page 1",  1);
			// PAGE offers three codes over the whole byte: 0, 1 and 255.
			valueMap.put("Broadcast Mode",  255);

			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("PAGE", register, 0, 7, valueMap);
			register.addConverters(bitFieldListConverter);
			sharedConverters.add(bitFieldListConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// FREQUENCY_SWITCH
			///////////////////////////////////////////////////////////////////////////
			 
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0, 2000.0, page);
			// The frequency converter passes 180.0 and 2000.0 as bounds, the same pair used for
			// the snapshot's switching-frequency field.
			sharedConverters.add(literalLinearConverter);

			

			///////////////////////////////////////////////////////////////////////////
			// VIN_OV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			// Every VIN limit, and the two VMON limits further down, use the same 0 to 19 V
			// bounds.
			sharedConverters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// VIN_OV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, sharedConverters, page);
			

			///////////////////////////////////////////////////////////////////////////
			// VIN_OV_WARN_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			sharedConverters.add(literalLinearConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// VIN_UV_WARN_LIMIT
			///////////////////////////////////////////////////////////////////////////

		
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			sharedConverters.add(literalLinearConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// VIN_UV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			sharedConverters.add(literalLinearConverter);
			
			
			
			
			
			

			///////////////////////////////////////////////////////////////////////////
			// VIN_UV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		


			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, sharedConverters, page);
			


			

			///////////////////////////////////////////////////////////////////////////
			// READ_VIN
			///////////////////////////////////////////////////////////////////////////
			

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			// The input readings are shared, so both pages expose the same converter objects for
			// them.
			sharedConverters.add(literalLinearConverter);


			///////////////////////////////////////////////////////////////////////////
			// READ_IIN
			///////////////////////////////////////////////////////////////////////////
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IIN"), "A", deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// READ_TEMPERATURE_1
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "\u00b0C", deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			




			///////////////////////////////////////////////////////////////////////////
			// READ_FREQUENCY
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			

		
			///////////////////////////////////////////////////////////////////////////
			// PMBUS_REVISION
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("PMBUS_REVISION");
			// PMBUS_REVISION splits one byte into two four-bit fields, with only codes 0 and 1
			// labelled in each.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0",  0);
			valueMap.put("1.1",  1);

			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			sharedConverters.add(bitFieldListConverter);
			

			// just editing bits 4:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0",  0);
			valueMap.put("1.1",  1);

			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			sharedConverters.add(bitFieldListConverter2);
			

			// add to register
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);

			

			///////////////////////////////////////////////////////////////////////////
			// MFR_ID
			///////////////////////////////////////////////////////////////////////////

			HeapAsciiConverter heapAsciiConverter;
			
			// The six MFR text commands and USER_DATA_00 use HeapAsciiConverter and pass no
			// length. DEVICE_ID and the two passwords use AsciiConverter with fixed lengths of 16,
			// 9 and 4.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			

			///////////////////////////////////////////////////////////////////////////
			// MFR_MODEL
			///////////////////////////////////////////////////////////////////////////
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// MFR_REVISION
			///////////////////////////////////////////////////////////////////////////
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// MFR_LOCATION
			///////////////////////////////////////////////////////////////////////////
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// MFR_DATE
			///////////////////////////////////////////////////////////////////////////
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// MFR_SERIAL
			///////////////////////////////////////////////////////////////////////////
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// IC_DEVICE_ID
			///////////////////////////////////////////////////////////////////////////
			
			command = commandMap.get("IC_DEVICE_ID");
			// IC_DEVICE_ID is a four-byte big register. The manufacturer code takes bits 24:31,
			// with two labelled codes, 0x00 and 0x49, and the device ID takes bits 8:23. Bits 0:7
			// have no converter.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);

			// just editing bits 24:31 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Blank",  0x00);
			valueMap.put("Quadavio",  0x49);
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
			sharedConverters.add(bigConverter);
			

			// just editing bits 8:23 here.
			valueMap = DeviceIdMap.getDeviceIdMap();
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
			sharedConverters.add(bigConverter2);
			

			// add to bigRegister
			bigRegister.addConverters(bigConverter, bigConverter2);
			

			
			///////////////////////////////////////////////////////////////////////////
			// IC_DEVICE_REV
			///////////////////////////////////////////////////////////////////////////
			command = commandMap.get("IC_DEVICE_REV");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);

			// just editing bits 24:31 here.
			valueMap = new DualMap<String, Integer>();
			// Each label is the decimal text of its code, so 7 becomes "7". The loop runs from 0
			// to 255.
			for(int i = 0; i <= 255; i++)
				valueMap.put(Integer.toString(i), i);
			
			// One map object backs all three eight-bit revision fields. A register value of
			// 0x01020300 shows Major Revision 1, Minor Revision 2 and Factory Config Version 3.
			// Bits 0:7 have no converter.
			bigConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			sharedConverters.add(bigConverter);
			

			// just editing bits 16:23 here.
			bigConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			sharedConverters.add(bigConverter2);          
			
			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
			sharedConverters.add(bigConverter3);          


			// add to register
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3);
			


			///////////////////////////////////////////////////////////////////////////
			// USER_DATA_00
			///////////////////////////////////////////////////////////////////////////

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			sharedConverters.add(heapAsciiConverter);
			


			///////////////////////////////////////////////////////////////////////////
			// IIN_CAL_GAIN
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IIN_CAL_GAIN"), "mV/A", deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			



			///////////////////////////////////////////////////////////////////////////
			// DEVICE_ID
			///////////////////////////////////////////////////////////////////////////

			AsciiConverter asciiConverter;
			
			// DEVICE_ID is read as fixed-length text of 16 characters.
			asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			sharedConverters.add(asciiConverter);

			



			
			///////////////////////////////////////////////////////////////////////////
			// PRIVATE_PASSWORD
			///////////////////////////////////////////////////////////////////////////

			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			sharedConverters.add(asciiConverter);


			///////////////////////////////////////////////////////////////////////////
			// PUBLIC_PASSWORD
			///////////////////////////////////////////////////////////////////////////
			
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			sharedConverters.add(asciiConverter);


			///////////////////////////////////////////////////////////////////////////
			// USER_GLOBAL_CONFIG
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("USER_GLOBAL_CONFIG");
			// USER_GLOBAL_CONFIG maps bits 1:2, bit 4, bit 6 and bits 8:9. Bits 0, 3, 5, 7 and 10
			// to 15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// just editing bits 1:2 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use internal clock",  0);
			valueMap.put("Use internal clock and output internal clock",  1);
			valueMap.put("Use external clock",  2);

			// Bits 1:2 hold codes 0 to 3, and three are labelled. A word of 0x0004 has bits 1:2
			// equal to 2 and shows Use external clock.
			bitFieldListConverter2 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, valueMap);
			sharedConverters.add(bitFieldListConverter2);
			


			// just editing bit 4 here.
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("Disable SMBus Timeouts", register, 4);
			// Bit 4 is exposed as a plain boolean, while the neighbouring single-bit field at bit
			// 6 uses a two-entry list.
			sharedConverters.add(bitFieldBoolConverter);


			// just editing bit 6 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open drain",  0);
			valueMap.put("Push-pull",  1);

			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("DDC Pin Config", register, 6, 6, valueMap
					);
			sharedConverters.add(bitFieldListConverter4);



			// just editing bit 8:9 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Output 0 uses Vsen0 & Output 1 uses Vsen1",  0);
			valueMap.put("Both outputs use Vsen0",  1);
			valueMap.put("Both outputs use Vsen1",  2);
			// Bits 8:9 select how the sense inputs are shared. A word of 0x0100 shows Both outputs
			// use Vsen0.
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("Vsense Select Mode", register, 8, 9, valueMap);			
			sharedConverters.add(bitFieldListConverter6);
			

			// add to register
			register.addConverters(bitFieldListConverter2, bitFieldBoolConverter, bitFieldListConverter4, bitFieldListConverter6);



			///////////////////////////////////////////////////////////////////////////
			// MFR_READ_VMON
			///////////////////////////////////////////////////////////////////////////

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_READ_VMON"), "V", deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			

			
			


			///////////////////////////////////////////////////////////////////////////
			// MFR_VMON_OV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			// Both VMON limits share the 0 to 19 V bounds used by the VIN limits. Their two
			// response bytes then go through the fault-response helper into the shared list.
			sharedConverters.add(literalLinearConverter);

			
			
			



			///////////////////////////////////////////////////////////////////////////
			// MFR_VMON_UV_FAULT_LIMIT
			///////////////////////////////////////////////////////////////////////////

			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			sharedConverters.add(literalLinearConverter);
			
			
			

			///////////////////////////////////////////////////////////////////////////
			// VMON_OV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		
			addFaultResponseConverters(commandMap.get("VMON_OV_FAULT_RESPONSE"), deviceAddress, sharedConverters, page);



			

			///////////////////////////////////////////////////////////////////////////
			// VMON_UV_FAULT_RESPONSE
			///////////////////////////////////////////////////////////////////////////		
			addFaultResponseConverters(commandMap.get("VMON_UV_FAULT_RESPONSE"), deviceAddress, sharedConverters, page);



			

			///////////////////////////////////////////////////////////////////////////
			// EVENT
			///////////////////////////////////////////////////////////////////////////
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:7 here.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter(command.getName(), "", register, 0,   7, false);
			// EVENT and CRC each expose their whole byte as one integer from 0 to 255, named after
			// the command itself.
			sharedConverters.add(bitFieldIntConverter);
			

			// add to register
			register.addConverters(bitFieldIntConverter);
			 
			 
			 

			///////////////////////////////////////////////////////////////////////////
			// CRC
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// just editing bits 0:7 here.
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), "", register, 0, 7, false);
			sharedConverters.add(bitFieldIntConverter);

			// add to register
			register.addConverters(bitFieldIntConverter);
			
			

			///////////////////////////////////////////////////////////////////////////
			// SECURITY_LEVEL
			///////////////////////////////////////////////////////////////////////////

			
			command = commandMap.get("SECURITY_LEVEL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// just editing bits 0:7 here.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Unprotected",  0);
			valueMap.put("Public",  1);
			valueMap.put("User",  2);
			valueMap.put("Module Vendor",  3);
			valueMap.put("IC Vendor",  4);

			// SECURITY_LEVEL labels codes 0 to 4 over the full byte. A read of 2 shows User.
			bitFieldListConverter2 = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			sharedConverters.add(bitFieldListConverter2);
			

			// add to register
			register.addConverters(bitFieldListConverter2);
			

			///////////////////////////////////////////////////////////////////////////
			// UNPROTECT
			///////////////////////////////////////////////////////////////////////////

			command = commandMap.get("UNPROTECT");
			// UNPROTECT is wired the same way as BLANK_PARAMS: the converter goes into the
			// register's constructor, then receives its parameter and register. This register is
			// 32 bytes.
			SimpleGenericConverter<BigInteger> simpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			sharedConverters.add(simpleConverter);

			// The list is cached only after every shared converter has been built. If construction
			// stops partway, nothing is stored, and the next call starts over from an empty list.
			sharedConverterMap.put(deviceAddress, sharedConverters);
			
			return sharedConverters;
		}
		
	};

	/**
	 * Resets only the device index. The shared-converter cache and the command table keep their
	 * contents.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;		
	}

	
}
