/*
 * Defines the command table and per-device register layout for the ZLS3000 device type, as a
 * Factory that hands out Device objects. A static initializer fills one name-keyed,
 * insertion-ordered command map in ascending command-code order and adds the label to
 * DeviceLabels.deviceList, so both exist once the class loads and are shared by every instance.
 * makeDevice gives a new Device that map, a running device number and an anonymous PhaseFactory.
 * The PhaseFactory splits command values into labelled bit fields or whole-value converters, links
 * the output-voltage converters to one VOutEquation, and turns the seven send-byte commands into
 * Triggers.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.BigBitFieldListConverter;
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
 * Apart from the per-instance phaseFactory, the only state is static: every instance reads the one
 * commandMap and advances the one deviceCount. Creating several factories therefore neither
 * duplicates the command table nor restarts device numbering.
 */
public class FactoryZLS3000 implements Factory {
	/**
	 * Command definitions keyed by command name. As a LinkedHashMap it iterates in insertion
	 * order, and the static block inserts in ascending code order, 0x01 first and 0xfd last. A
	 * second put under an existing name would replace that entry's Command but keep its original
	 * position. The same map reference goes to every Device this factory makes.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * Returned by getName, added to DeviceLabels.deviceList when the class loads, and reused as
	 * the factoryValue of DEVICE_ID, so changing it changes all three.
	 */
	public static final String DEVICE_LABEL = "ZLS3000";
	/**
	 * Static, so numbering runs across all instances: successive makeDevice calls pass 0, 1, 2 and
	 * so on until resetDeviceCount sets it back to 0.
	 */
	private static int deviceCount = 0;

	static {
		// The static block runs once, at class initialisation, so the label is added to
		// DeviceLabels.deviceList once per class load however many factories are built, and
		// commandMap is complete before any makeDevice call can read it.
		DeviceLabels.deviceList.add(DEVICE_LABEL);

		// One local reused for every entry. Each entry assigns a fresh CommandTypeStruct before
		// setting fields, so a field an entry leaves unset, such as factoryValue on CLEAR_FAULTS,
		// keeps the struct's own default rather than the previous entry's value.
		CommandTypeStruct commandStruct = null;

		// Every entry follows this pattern: new struct, name, code, description, factory value,
		// send flag, transfer type and command-set label, then a put keyed by the name. The name
		// is also the key that makeConverters and makeTriggers pass to commandMap.get, so renaming
		// an entry means renaming each lookup of it too.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// Wraps the struct in a Command and files it under its name. A misspelt name here makes
		// the matching commandMap.get in the PhaseFactory return null, which is then handed to a
		// register or converter constructor.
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

		// First send-byte entry. Like STORE_DEFAULT_ALL, RESTORE_DEFAULT_ALL, STORE_USER_ALL and
		// RESTORE_USER_ALL it sets no factoryValue. All seven SEND_BYTE commands in this table
		// become Triggers in makeTriggers and get no converters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 0x03;
		commandStruct.description = "Clears all fault status bits";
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
		// False here, as also on RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN,
		// SNAPSHOT_CONTROL and RESTORE_FACTORY; every other entry in the table sets this flag to
		// true.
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

		// Read-only byte whose bits 0-4 become the Exponent field in makeConverters. That field's
		// parameter is the first one handed to the VOutEquation, which the output-voltage words
		// below also feed.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x19";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// One of eleven words that makeConverters gives a VOutLinearConverter and links to the
		// VOutEquation: VOUT_COMMAND, VOUT_TRIM, VOUT_CAL_OFFSET, VOUT_MAX, both margins, the OV
		// and UV fault limits, POWER_GOOD_ON, READ_VOUT and VOUT_MAX_LIMIT.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0xa000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_TRIM and VOUT_CAL_OFFSET are the two VOUT words whose converters receive an extra
		// true argument in makeConverters.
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
		commandStruct.factoryValue = "0xb000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0xa800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x9800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Labelled with the VOUT command set but converted by a LiteralLinearConverter in mV/us,
		// so it stays out of the VOutEquation; VOUT_DROOP and MAX_DUTY are handled the same way.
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

		// makeConverters bounds this word to 180-2000 in kHz units; it is one of the six entries
		// whose send flag is false.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		// Word that makeConverters splits into three 4-bit integer fields at bits 0-3, 4-7 and
		// 8-11.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Current-sense gain word, converted in mV/A; its send flag is false, unlike
		// IOUT_CAL_OFFSET next to it.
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
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The response bytes at 0x41, 0x45, 0x50, 0x54, 0x56, 0x5A, 0xE5, 0xE6, 0xF8 and 0xF9 all
		// get the same three-field bit layout from addFaultResponseConverters.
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
		commandStruct.code = 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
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

		// Start of the input-voltage limits; makeConverters gives all four VIN limit words a range
		// of 0 to 19 in V.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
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
		commandStruct.code = 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Timing words from TON_DELAY to TOFF_FALL all get a lower bound of 0 and a null upper
		// bound in makeConverters.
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

		// Status commands from here to STATUS_MFR_SPECIFIC are read-only and byte-wide except
		// STATUS_WORD; each becomes a register of one-bit flags in makeConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read as a word; makeConverters gives it sixteen flags, whose low eight repeat the
		// STATUS_BYTE labels bit for bit.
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

		// Measurement words from here to READ_FREQUENCY are all READ_WORD in the READ_ONLY set;
		// only READ_VOUT among them goes through the VOutEquation.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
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

		// Read-only byte that makeConverters splits into two 4-bit revision fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The six MFR string commands and USER_DATA_00 are block transfers, each converted by its
		// own HeapAsciiConverter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 0xBC;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	

		// Send-byte command in the compensation set. Unlike the store and restore commands it sets
		// a factoryValue, and like them it becomes a Trigger rather than a converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 0xBD;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// Word split in makeConverters into two 7-bit ns fields at bits 0-6 and 8-14.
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
		commandStruct.factoryValue = "0x0";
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
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus " +
				"address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// Block transfer that makeConverters reads as a 9-byte big-integer register holding three
		// 24-bit taps plus three derived values.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for " +
				"coefficient A";
		commandStruct.factoryValue = "0xFF";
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

		// Block transfer mapped onto a 4-byte big-integer register with nine list fields packed
		// into its 32 bits.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = 0xd7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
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

		// Engineering-set word whose converter is the last one linked to the VOutEquation.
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
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 0xde;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0xFFc8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Block transfer that makeConverters holds as one whole 4-byte integer rather than
		// splitting it into fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xe2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x04";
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

		// factoryValue is DEVICE_LABEL itself, so the default device identifier follows any change
		// to that constant.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xe4;
		commandStruct.description = "Returns the device identifier string";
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
		commandStruct.factoryValue = "0xc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0x40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// Read-only block; makeConverters gives it a 32-byte big-integer register with a single
		// whole-value converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// The only entry that sets hideInUI; every other struct leaves that flag at its default.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = 0xf0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = 0xf1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// The only WRITE_BYTE command in the table, and one of those with the send flag false; its
		// register is seeded with 0 in makeConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));	

		// Last send-byte command; its send flag is false, and makeTriggers gives it a Trigger.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));	

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = 0xf5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = 0xf6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = 0xf7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = 0xf8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = 0xf9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = 0xfa;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Block transfer read through an AsciiConverter with numeric argument 9; PUBLIC_PASSWORD
		// gets 4.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = 0xfb;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 0xfc;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));		

		// Block transfer held whole in a 32-byte big-integer register by makeConverters, wired
		// like SNAPSHOT.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = 0xfd;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));		
	}

	/**
	 * Builds a Device around the shared commandMap and this instance's phaseFactory. deviceCount++
	 * is a post-increment, so the first device after a reset receives 0 and the counter then reads
	 * 1.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Returns DEVICE_LABEL, the same string registered in DeviceLabels.deviceList and used as
	 * DEVICE_ID's factory value.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * Anonymous PhaseFactory holding the per-device layout. As an instance field it is initialised
	 * when the factory is constructed, before makeDevice can run, even though it is declared after
	 * that method. It reads only the static commandMap and its own arguments, so every instance
	 * builds the same layouts for the same address.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds a fresh converter list for one device address, walking the commands in code
		// order. Each call creates new registers, value maps and its own VOutEquation, so nothing
		// is shared between two calls. Bit-field commands get one register plus several converters
		// each covering a bit range; whole-value commands get one converter that takes the command
		// directly; VOUT words are also linked into the equation.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Every register, converter and generic register built below receives this null page.
			Integer page = null;
			
			// The returned list. Its order is the order in which the blocks below append to it,
			// which follows command code order; addFaultResponseConverters appends to this same
			// list.
			List<Converter> converters = new ArrayList<Converter>();

			// Reassigned by most blocks. The HeapAsciiConverter, DEVICE_ID and password blocks
			// look their command up inline, so during those blocks mCommand still holds an earlier
			// command.
			Command mCommand = null;
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			double min, max;
			BitFieldIntConverter bitIntConverter;
			// These converter locals are shared across blocks; each block reassigns only the ones
			// it uses, so a variable may still hold the previous command's converter. Only those
			// passed to addConverters in a block belong to that block's register.
			BitFieldListConverter bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5;
			BitFieldBoolConverter bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14,
					bitFieldBoolConverter15, bitFieldBoolConverter16;
			// 0x01 OPERATION
			mCommand = commandMap.get("OPERATION");
			// One-byte register for OPERATION. Throughout this method the third argument is 1 for
			// every byte-wide command and 2 for every word-wide one.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();

			// Bits 2-3 have four codes but only 1 and 2 are labelled; codes 0 and 3 have no entry
			// in this map.
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			// Each field gets its own DualMap instance; the Margin field at bits 4-5 labels codes
			// 0 to 2 and leaves code 3 without a label.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap<String, Integer>();
			// Unit Enable at bits 6-7 likewise labels codes 0 to 2 only.
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			// Hands the register all three OPERATION fields; bits 0-1 get no converter. Each block
			// ends this way, so a new field needs both a converters.add and a place in its
			// register's addConverters call to follow the pattern.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);

			// 0x02 ON_OFF_CONFIG
			mCommand = commandMap.get("ON_OFF_CONFIG");
			// Byte with five single-bit list fields at bits 0-4; bits 5-7 get no converter.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			// For a single-bit field the start and end bit are the same number, and each map
			// labels both codes 0 and 1.
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			bitFieldListConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(bitFieldListConverter5);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);

			// 0x20 VOUT_MODE
			mCommand = commandMap.get("VOUT_MODE");
			// Created before its first setter and given the parameter of every VOUT converter
			// built later; twelve setters in all are called on it, so this declaration must stay
			// ahead of the VOUT_COMMAND block.
			VOutEquation voutModeEquation = new VOutEquation();

			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			// Bits 0-4 as an integer field; the final true is passed only here among the
			// BitFieldIntConverter calls in this method. Its parameter becomes the equation's
			// exponent input.
			bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// The 3-bit Format field has eight codes, of which only 0 to 2 are labelled.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitIntConverter, bitFieldListConverter);

			// 0x21 VOUT_COMMAND
			mCommand = commandMap.get("VOUT_COMMAND");
			// Takes the command directly, with no separate register line or addConverters call in
			// this block. The -13 argument is the same on all eleven VOutLinearConverter calls in
			// this method.
			VOutLinearConverter voutConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());
			

			// 0x22 VOUT_TRIM
			mCommand = commandMap.get("VOUT_TRIM");
			// Passes the extra true argument, shared only with VOUT_CAL_OFFSET among the VOUT
			// converters.
			VOutLinearConverter trimConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());
			
			// 0x23 VOUT_CAL_OFFSET
			mCommand = commandMap.get("VOUT_CAL_OFFSET");
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());
			
			// 0x24 VOUT_MAX
			mCommand = commandMap.get("VOUT_MAX");
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());
			
			// 0x25 VOUT_MARGIN_HIGH
			mCommand = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
			
			// 0x26 VOUT_MARGIN_LOW
			mCommand = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			// 0x27 VOUT_TRANSITION_RATE
			mCommand = commandMap.get("VOUT_TRANSITION_RATE");
			// This four-argument form passes a unit but no bounds, unlike VOUT_DROOP and
			// FREQUENCY_SWITCH just below.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(mCommand, "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x28 VOUT_DROOP
			mCommand = commandMap.get("VOUT_DROOP");
			// Lower bound 0 with Double.MAX_VALUE, the largest finite double, as the upper bound,
			// passed through the bounded constructor.
			min = 0.000;
			max = Double.MAX_VALUE;
			literalLinearConverter = new LiteralLinearConverter(mCommand, "mV/A", deviceAddress, min, max, page);
			converters.add(literalLinearConverter);

			// 0x32 MAX_DUTY
			mCommand = commandMap.get("MAX_DUTY");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x33 FREQUENCY_SWITCH
			mCommand = commandMap.get("FREQUENCY_SWITCH");
			// Overwrites min and max after the droop converter was built; primitives are passed by
			// value, so droop keeps 0 and Double.MAX_VALUE while this converter gets 180.0 to
			// 2000.0.
			min = 180.0;
			max = 2000.0;
			literalLinearConverter = new LiteralLinearConverter(mCommand, "kHz", deviceAddress, min, max, page);
			converters.add(literalLinearConverter);

			// 0x37 INTERLEAVE
			mCommand = commandMap.get("INTERLEAVE");
			// Word register split into three 4-bit integer fields; bits 12-15 get no converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);

			// Declared here rather than with the other locals; later blocks reuse the names
			// bitFieldIntConverter and bitFieldIntConverter2 for their own integer fields.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			// 0x38 IOUT_CAL_GAIN
			mCommand = commandMap.get("IOUT_CAL_GAIN");
			// Current-sense gain in mV/A, with no bounds passed.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x39 IOUT_CAL_OFFSET
			mCommand = commandMap.get("IOUT_CAL_OFFSET");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x40 VOUT_OV_FAULT_LIMIT
			mCommand = commandMap.get("VOUT_OV_FAULT_LIMIT");
			// Its parameter goes into the equation's over-fault-limit slot; the converter is also
			// appended to the list like every other.
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);			
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// 0x41 VOUT_OV_FAULT_RESPONSE
			mCommand = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// Delegates to the shared helper, which builds a fresh one-byte register with three
			// fields and appends them to converters.
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x44 VOUT_UV_FAULT_LIMIT
			mCommand = commandMap.get("VOUT_UV_FAULT_LIMIT");
			// Feeds the equation's under-fault-limit slot, mirroring the OV limit block above.
			VOutLinearConverter voutUVConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);			
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);
						
			// 0x45 VOUT_UV_FAULT_RESPONSE
			mCommand = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x46 IOUT_OC_FAULT_LIMIT
			mCommand = commandMap.get("IOUT_OC_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x4B IOUT_UC_FAULT_LIMIT
			mCommand = commandMap.get("IOUT_UC_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x4F OT_FAULT_LIMIT
			mCommand = commandMap.get("OT_FAULT_LIMIT");
			// The unit is the Unicode escape for the degree sign followed by C; all temperature
			// words use the same string.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x50 OT_FAULT_RESPONSE
			mCommand = commandMap.get("OT_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x51 OT_WARN_LIMIT
			mCommand = commandMap.get("OT_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x52 UT_WARN_LIMIT
			mCommand = commandMap.get("UT_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x53 UT_FAULT_LIMIT
			mCommand = commandMap.get("UT_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x54 UT_FAULT_RESPONSE
			mCommand = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x55 VIN_OV_FAULT_LIMIT
			mCommand = commandMap.get("VIN_OV_FAULT_LIMIT");
			// new Double(0) and new Double(19) box the bounds explicitly; the four VIN limit words
			// and both VMON limit words use this same 0 to 19 V range.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);

			// 0x56 VIN_OV_FAULT_RESPONSE
			mCommand = commandMap.get("VIN_OV_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x57 VIN_OV_WARN_LIMIT
			mCommand = commandMap.get("VIN_OV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);

			// 0x58 VIN_UV_WARN_LIMIT
			mCommand = commandMap.get("VIN_UV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);

			// 0x59 VIN_UV_FAULT_LIMIT
			mCommand = commandMap.get("VIN_UV_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);

			// 0x5A VIN_UV_FAULT_RESPONSE
			mCommand = commandMap.get("VIN_UV_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);

			// 0x5E POWER_GOOD_ON
			mCommand = commandMap.get("POWER_GOOD_ON");
			// POWER_GOOD_ON joins the VOutEquation through setPowerGoodParameter.
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);	
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);
		
			// 0x60 TON_DELAY
			mCommand = commandMap.get("TON_DELAY");
			// A null upper bound compiles only because the chosen constructor takes a reference
			// type in that position; all four turn-on and turn-off timing words pass 0 and null.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x61 TON_RISE
			mCommand = commandMap.get("TON_RISE");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x64 TOFF_DELAY
			mCommand = commandMap.get("TOFF_DELAY");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x65 TOFF_FALL
			mCommand = commandMap.get("TOFF_FALL");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			// 0x78 STATUS_BYTE
			mCommand = commandMap.get("STATUS_BYTE");
			// Eight one-bit flags, one per bit 0-7, all handed to this register together.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

			// Label order follows bit number, from bit 0 "None of the above" up to bit 7 "Busy".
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			// 0x79 STATUS_WORD
			mCommand = commandMap.get("STATUS_WORD");
			// Word register; bits 0-7 repeat the STATUS_BYTE labels and bits 8-15 add eight more,
			// sixteen converters in all.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);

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
			bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown", register, 8);
			converters.add(bitFieldBoolConverter9);
			bitFieldBoolConverter10 = new BitFieldBoolConverter("Other", register, 9);
			converters.add(bitFieldBoolConverter10);
			bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans", register, 10);
			converters.add(bitFieldBoolConverter11);
			bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good", register, 11);
			converters.add(bitFieldBoolConverter12);
			bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.", register, 12);
			converters.add(bitFieldBoolConverter13);
			bitFieldBoolConverter14 = new BitFieldBoolConverter("Input", register, 13);
			converters.add(bitFieldBoolConverter14);
			bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout", register, 14);
			converters.add(bitFieldBoolConverter15);
			bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout", register, 15);
			converters.add(bitFieldBoolConverter16);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14,
					bitFieldBoolConverter15, bitFieldBoolConverter16);

			// 0x7A STATUS_VOUT
			mCommand = commandMap.get("STATUS_VOUT");
			// Eight flags on bits 0-7 with labels specific to output voltage.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			// 0x7B STATUS_IOUT
			mCommand = commandMap.get("STATUS_IOUT");
			// Eight flags on bits 0-7 with labels specific to output current and power.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			// 0x7C STATUS_INPUT
			mCommand = commandMap.get("STATUS_INPUT");
			// Eight flags on bits 0-7 with labels specific to the input.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);
			// 0x7D STATUS_TEMPERATURE
			mCommand = commandMap.get("STATUS_TEMPERATURE");
			// Only bits 4-7 get flags, through the variables numbered 5 to 8; variables 1 to 4
			// still hold the STATUS_INPUT converters and are not passed to this register.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// 0x7E STATUS_CML
			mCommand = commandMap.get("STATUS_CML");
			// Seven flags at bits 0, 1 and 3-7; bit 2 has no converter, so from the third flag on
			// the variable numbers no longer match bit numbers.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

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

			// 0x80 STATUS_MFR_SPECIFIC
			mCommand = commandMap.get("STATUS_MFR_SPECIFIC");
			// A single flag at bit 3; the other seven bits get no converter.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);

			bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldBoolConverter);

			// 0x88 READ_VIN
			mCommand = commandMap.get("READ_VIN");
			// Measured input voltage, unbounded, in V.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8B READ_VOUT
			mCommand = commandMap.get("READ_VOUT");
			// The one measurement routed through the VOutEquation, via setReadVoutParameter.
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			// 0x8C READ_IOUT
			mCommand = commandMap.get("READ_IOUT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8D READ_TEMPERATURE_1
			mCommand = commandMap.get("READ_TEMPERATURE_1");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x8E READ_TEMPERATURE_2
			mCommand = commandMap.get("READ_TEMPERATURE_2");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x90 READ_FAN_SPEED_1
			mCommand = commandMap.get("READ_FAN_SPEED_1");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "RPM", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x94 READ_DUTY_CYCLE
			mCommand = commandMap.get("READ_DUTY_CYCLE");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x95 READ_FREQUENCY
			mCommand = commandMap.get("READ_FREQUENCY");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0x98 PMBUS_REVISION
			mCommand = commandMap.get("PMBUS_REVISION");
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);

			// 0x99 MFR_ID
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9A MFR_MODEL
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9B MFR_REVISION
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9C MFR_LOCATION
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9D MFR_DATE
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0x9E MFR_SERIAL
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0xB0 USER_DATA_00
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// 0xBC AUTO_COMP_CONFIG
			mCommand = commandMap.get("AUTO_COMP_CONFIG");
			// Byte split into Mode (bits 0-1), Store (2), PG After Auto Comp (3) and Gain Select
			// (4-7), covering all eight bits.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Mode has four codes in its two bits, but only 0 and 1 are labelled.
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			bitFieldListConverter = new BitFieldListConverter("Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Do not store auto-comp results", 0);
			valueMap.put("Store auto-comp results", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Store", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap<String, Integer>();
			// Code n reads (n+1)*10 % gain reduction: code 4 gives 50 %, code 9 gives 100 %. The
			// 4-bit field has sixteen codes, so 10 to 15 have no label.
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

			// 0xBF DEADTIME_MAX
			mCommand = commandMap.get("DEADTIME_MAX");
			// Two 7-bit integer fields in ns at bits 0-6 and 8-14, each ranging 0 to 127; bits 7
			// and 15 get no converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			// 0xD0 MFR_CONFIG
			mCommand = commandMap.get("MFR_CONFIG");
			// The fields below are listed from the high bits down, 11-15, 8-10, 7, 6, 4-5, 3, 2, 1
			// and 0, together covering all sixteen bits.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			// Generates the 32 labels for the 5-bit field at bits 11-15: code i reads i*32 ns, so
			// code 0 is "0 ns", code 1 "32 ns" and code 31 "992 ns". Multiplication binds before
			// the string concatenation.
			for(int i= 0; i< 32; i++) {
				valueMap.put(i*32+ " ns", i);
			}
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			// Odd counts 1, 3, ... 15 for the 3-bit field: code i reads 2*i+1. The parentheses
			// matter, since without them ""+2*i+1 would concatenate and give "01" for code 0 and
			// "21" for code 1.
			for(int i= 0; i< 8; i++) {
				valueMap.put(""+(2*i+1), i);
			}
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter2);

			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter3);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Fault on Internal", 0);
			valueMap.put("Fault on XTEMP", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4);

			valueMap = new DualMap<String, Integer>();
			// I Sense Control labels codes 0 to 2; code 3 of the 2-bit field has no label.
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Wait for PG", 0);
			valueMap.put("Always On", 1);
			// bitFieldListConverter6 to 9 are first declared here and later blocks reuse these
			// names.
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter6);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disabled", 0);
			valueMap.put("Enabled", 1);
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9);
			
			// All nine MFR_CONFIG fields go to the register in one call.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);
			
			// 0xD1 USER_CONFIG
			mCommand = commandMap.get("USER_CONFIG");
			// Fields at bits 14-15, 13, 11, 9, 8, 6, 5, 2 and 0-1; bits 3, 4, 7, 10 and 12 get no
			// converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			// Code n reads (n+1) * Tsw/256, so all four codes of the 2-bit field are labelled.
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);
			
			// A boolean flag in the same register as the list fields; addConverters takes
			// converters of different kinds together.
			bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable", register, 13);
			converters.add(bitFieldBoolConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SYNC Always On", 0);
			valueMap.put("SYNC off in 500 ms", 1);
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable", register, 11, 11, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Correct for VDD", 0);
			valueMap.put("No Corrections", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", register, 9, 9, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);
			bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);
			bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Off when Disabled", 0);
			valueMap.put("On when Disabled", 1);
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);
			
			valueMap = new DualMap<String, Integer>();
			// Standby Mode labels codes 0, 1 and 3; code 2 of the 2-bit field has no label.
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);
			
			register.addConverters(bitFieldListConverter, bitFieldBoolConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8);			
			
			// 0xD2 ISHARE_CONFIG
			mCommand = commandMap.get("ISHARE_CONFIG");
			// Fields cover all sixteen bits: group address 8-15, member count 5-7, position 2-4,
			// then flags at 1 and 0.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			// Passes an empty string as the unit, where other unitless integer fields in this
			// method pass null.
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
			converters.add(bitFieldIntConverter);
			
			valueMap = new DualMap<String, Integer>();
			// Labels are one more than the code: code 0 means 1 member and code 7 means 8, filling
			// every code of the 3-bit field.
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
			
			// 0xD3 DDC_CONFIG
			mCommand = commandMap.get("DDC_CONFIG");
			// Rail ID at bits 0-4 (0 to 31), a flag at bit 5 and Broadcast Group at bits 8-12;
			// bits 6, 7 and 13-15 get no converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);
			
			// 0xD4 POWER_GOOD_DELAY
			mCommand = commandMap.get("POWER_GOOD_DELAY");
			// Delay word in ms, passed without bounds.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "ms", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			// 0xD5 PID_TAPS
			mCommand = commandMap.get("PID_TAPS");
			// Nine-byte big-integer register: the taps use bits 0-23, 24-47 and 48-71, 72 bits in
			// all, exactly 9 × 8.
			BigIntegerRegister bigRegister = new BigIntegerRegister(mCommand, null, 9, deviceAddress, page);
			
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);
			
			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);
			
			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);
			
			// The three derived converters are given the whole register and no bit range; all six
			// converters go to the register in one addConverters call.
			PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB",  bigRegister);
			converters.add(pid1);
			
			PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);
			
			PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);
			
			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);

			// 0xD6 INDUCTOR
			mCommand = commandMap.get("INDUCTOR");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "uH", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xD7 NLR_CONFIG
			mCommand = commandMap.get("NLR_CONFIG");
			// Four-byte big-integer register: the nine fields tile bits 0-31 without gaps (0-3,
			// 4-7, 8-11, 12-15, 16-19, 20-23, 24-26, 27-29, 30-31), 32 bits = 4 × 8.
			bigRegister = new BigIntegerRegister(mCommand, null, 4, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			// Pulse-blanking labels are not a fixed multiple of the code: code 3 reads 4, code 7
			// reads 48 and code 15 reads 224, so the table is written out rather than generated by
			// a loop as in MFR_CONFIG. The load field at bits 4-7 repeats it.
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
			// The big-integer register is paired with BigBitFieldListConverter, as IntegerRegister
			// is paired with BitFieldListConverter elsewhere in this method.
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Pulse blanking: unload", bigRegister, 0, 3, valueMap);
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
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Pulse blanking: load", bigRegister, 4, 7, valueMap);
			converters.add(bigConverter2);
			
			valueMap = new DualMap<String, Integer>();
			// Linear time table: code n reads n * Tsw/64, sixteen codes for a 4-bit field; the
			// inner and outer, load and unload fields at bits 8-23 each get an identical copy.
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
			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Inner Max Time: unload", bigRegister, 8, 11, valueMap);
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
			BigBitFieldListConverter bigConverter4 = new BigBitFieldListConverter("Outer Max Time: unload", bigRegister, 12, 15, valueMap);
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
			BigBitFieldListConverter bigConverter5 = new BigBitFieldListConverter("Inner Max Time: load", bigRegister, 16, 19, valueMap);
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
			BigBitFieldListConverter bigConverter6 = new BigBitFieldListConverter("Outer Max Time: load", bigRegister, 20, 23, valueMap);
			converters.add(bigConverter6);
			
			valueMap = new DualMap<String, Integer>();
			// Threshold code n reads (n+1)*0.5 % of Vout: code 0 is 0.5 %, code 4 is 2.5 % and
			// code 7 is 4.0 %, filling the 3-bit field.
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			BigBitFieldListConverter bigConverter7 = new BigBitFieldListConverter("Inner Threshold: unload", bigRegister, 24, 26, valueMap);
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
			BigBitFieldListConverter bigConverter8 = new BigBitFieldListConverter("Inner Threshold: load", bigRegister, 27, 29, valueMap);
			converters.add(bigConverter8);
			
			valueMap = new DualMap<String, Integer>();
			// Codes 0-2 multiply the inner threshold by code + 2; code 3, the last of the 2-bit
			// field, is labelled Disable.
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);
			
			// All nine NLR fields go to the big-integer register together.
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6, bigConverter7, bigConverter8, bigConverter9);

			// 0xD8 OVUV_CONFIG
			mCommand = commandMap.get("OVUV_CONFIG");
			// Integer count at bits 0-3 and a flag at bit 7; bits 4-6 get no converter.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control",  register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);
			
			// 0xD9 XTEMP_SCALE
			mCommand = commandMap.get("XTEMP_SCALE");
			// Scale word in degree units, passed without bounds, as is XTEMP_OFFSET below.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xDA XTEMP_OFFSET
			mCommand = commandMap.get("XTEMP_OFFSET");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "\u00b0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xDB VOUT_MAX_LIMIT
			mCommand = commandMap.get("VOUT_MAX_LIMIT");
			// The last VOUT converter linked to the equation; here it is appended to the list
			// before its parameter is passed, the reverse of the OV and UV limit blocks.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(mCommand, -13, deviceAddress, page);	
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());
			
			// 0xDC TEMPCO_CONFIG
			mCommand = commandMap.get("TEMPCO_CONFIG");
			// Integer field at bits 0-6 (0 to 127) and a flag at bit 7, covering the byte.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			// 0xDD DEADTIME
			mCommand = commandMap.get("DEADTIME");
			// Two 8-bit ns fields covering the whole word, each ranging 0 to 255.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);
			
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			
			// 0xDE DEADTIME_CONFIG
			mCommand = commandMap.get("DEADTIME_CONFIG");
			// Two 7-bit BitFieldDirectConverter fields at bits 0-6 and 8-14, with mode flags at
			// bits 7 and 15, cover all sixteen bits; both direct converters receive the same
			// arguments 2.0, 0.0, 0.0 and false.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);
			
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);

			// 0xE0 SEQUENCE
			mCommand = commandMap.get("SEQUENCE");
			// 5-bit rail IDs at bits 0-4 and 8-12, each with an enable flag at bit 7 and bit 15
			// respectively.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);

			// 0xE1 TRACK_CONFIG
			mCommand = commandMap.get("TRACK_CONFIG");
			// List fields at bits 0, 1 and 2 and a flag at bit 7; bits 3-6 get no converter.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("After PG", 0);
			valueMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Target voltage", 0);
			valueMap.put("VTRK", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("50%", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);

			// 0xE2 DDC_GROUP
			mCommand = commandMap.get("DDC_GROUP");
			
			// Whole-value wiring rather than bit fields: the converter must exist first because
			// both the register constructor and the DiscreteParameter take it, then the two
			// setters give it its parameter and register. The register gets its converter through
			// the constructor, so no addConverters call follows.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
			
			register = new IntegerRegister(mCommand, simpleConverter, 4, deviceAddress, page);
			
			// The bounds Integer.MIN_VALUE and Integer.MAX_VALUE span the whole int range, so no
			// int value lies outside them.
			DiscreteParameter discreteParameter = new DiscreteParameter(mCommand.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
	
			
			converters.add(simpleConverter);

			// 0xE3 DDC_ENG
			mCommand = commandMap.get("DDC_ENG");
			// Three 4-bit integer fields at bits 0-3, 4-7 and 8-11; bits 12-15 get no converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			
			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
						
			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
									
			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
			
			// 0xE4 DEVICE_ID
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);

			// 0xE5 MFR_IOUT_OC_FAULT_RESPONSE
			mCommand = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// Both MFR current fault-response bytes reuse the shared three-field layout.
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);
			
			// 0xE6 MFR_IOUT_UC_FAULT_RESPONSE
			mCommand = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);
			
			// 0xE7 IOUT_AVG_OC_FAULT_LIMIT
			mCommand = commandMap.get("IOUT_AVG_OC_FAULT_LIMIT");
			// Average current limits in A, passed without bounds.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			// 0xE8 IOUT_AVG_UC_FAULT_LIMIT
			mCommand = commandMap.get("IOUT_AVG_UC_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// 0xE9 MISC_CONFIG
			mCommand = commandMap.get("MISC_CONFIG");
			// Flags at bits 15, 14, 6, 2 and 1 and a list field at bit 13; the remaining bits get
			// no converter.
			register = new IntegerRegister(mCommand, null, 2, deviceAddress, page);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
			converters.add(bitFieldBoolConverter);
			
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
			converters.add(bitFieldBoolConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use PH_EN to add/drop phases", 0);
			valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);
			bitFieldListConverter = new BitFieldListConverter("Phase Control Select", register, 13, 13, valueMap);
			converters.add(bitFieldListConverter);
			
			// Fresh locals spelled with a capital I, separate from the shared
			// bitFieldBoolConverter3 to 5 declared at the top of the method.
			BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
			converters.add(bitFIeldBoolConverter3);
					
			BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
			converters.add(bitFIeldBoolConverter4);
			
			BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
			converters.add(bitFIeldBoolConverter5);
			
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter, bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5);
			
			// 0xEA SNAPSHOT

			mCommand = commandMap.get("SNAPSHOT");
			// Same converter-first wiring as DDC_GROUP, but with a 32-byte BigIntegerRegister and
			// a BigIntegerParameter that takes no bounds.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(mCommand, simpleGenericConverter, 32, deviceAddress, page);
			
			BigIntegerParameter bigParameter = new BigIntegerParameter(mCommand.getName(), simpleGenericConverter);
						
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
					
			converters.add(simpleGenericConverter);
			
			// 0xEB BLANK_PARAMS
			mCommand = commandMap.get("BLANK_PARAMS");
			// Same wiring again with a 16-byte register and its own converter variable.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			
			bigRegister = new BigIntegerRegister(mCommand, bigSimpleConverter, 16, deviceAddress, page);
			
			bigParameter = new BigIntegerParameter(mCommand.getName(), bigSimpleConverter);
			
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
		
			converters.add(bigSimpleConverter);
			
			// 0xEF EVENT
			mCommand = commandMap.get("EVENT");
			// The whole byte, bits 0-7, as one integer field labelled with the command's own name;
			// CRC below is built the same way.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter(mCommand.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			
			register.addConverters(bitFieldIntConverter);
			
			// 0xF0 PHASE_CONTROL
			mCommand = commandMap.get("PHASE_CONTROL");
			// A single flag at bit 0 of the byte.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldBoolConverter);
			
			// 0xF1 CRC
			mCommand = commandMap.get("CRC");
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			bitFieldIntConverter = new BitFieldIntConverter(mCommand.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			
			register.addConverters(bitFieldIntConverter);
			
			// 0xF3 SNAPSHOT_CONTROL
			mCommand = commandMap.get("SNAPSHOT_CONTROL");
			// The list spans the full byte, bits 0-7, but labels only codes 0 and 1.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Read memory", 0);
			valueMap.put("Write memory", 1);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			register.addConverters(bitFieldListConverter);
			// The only register in this method given a value while being built; 0 is the code
			// labelled "Read memory".
			register.setData(0);
			
			// 0xF5 MFR_VMON_OV_FAULT_LIMIT
			mCommand = commandMap.get("MFR_VMON_OV_FAULT_LIMIT");
			// VMON limits share the 0 to 19 V range used for the VIN limits.
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);
			
			// 0xF6 MFR_VMON_UV_FAULT_LIMIT
			mCommand = commandMap.get("MFR_VMON_UV_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, new Double(0), new Double(19), page);
			converters.add(literalLinearConverter);
			
			// 0xF7 MFR_READ_VMON
			mCommand = commandMap.get("MFR_READ_VMON");
			literalLinearConverter = new LiteralLinearConverter(mCommand, "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			// 0xF8 VMON_OV_FAULT_RESPONSE
			mCommand = commandMap.get("VMON_OV_FAULT_RESPONSE");
			// Both VMON fault-response bytes use the shared layout, the last two of its ten calls.
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);
			// 0xF9 VMON_UV_FAULT_RESPONSE
			mCommand = commandMap.get("VMON_UV_FAULT_RESPONSE");
			addFaultResponseConverters(mCommand, deviceAddress, converters, page);
			
			// 0xFA SECURITY_LEVEL
			mCommand = commandMap.get("SECURITY_LEVEL");
			
			// One 8-bit list field with codes 0 to 4 labelled; codes 5 to 255 have none.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public", 1);
			valueMap.put("User", 2);
			valueMap.put("Module Vendor", 3);
			valueMap.put("IC Vendor", 4);
			
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			register.addConverters(bitFieldListConverter);
			
			// 0xFB PRIVATE_PASSWORD
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			converters.add(asciiConverter);
			
			// 0xFC PUBLIC_PASSWORD
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			converters.add(asciiConverter);
			
			// 0xFD UNPROTECT
			mCommand = commandMap.get("UNPROTECT");
			
			// Reuses the SNAPSHOT variable names for a new converter, register and parameter; the
			// SNAPSHOT objects stay in the list, since only the local names are reassigned.
			simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			
			bigRegister = new BigIntegerRegister(mCommand, simpleGenericConverter, 32, deviceAddress, page);
			
			bigParameter = new BigIntegerParameter(mCommand.getName(), simpleGenericConverter);
			
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			
			converters.add(simpleGenericConverter);
									
			
			// Returns the list built above; the VOutEquation is not in it and is reached only
			// through the setters called on it.
			return converters;
		}

		// Appends the fault-response layout for one byte command to the caller's list: Delay Time
		// at bits 0-2, Retry Setting at 3-5 and Response at 6-7, covering all eight bits. Each
		// call makes its own register and maps, so the ten response commands share no state; the
		// converters reach the caller only through the list passed in.
		private void addFaultResponseConverters(Command mCommand, byte deviceAddress, List<Converter> converters, Integer page) {
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			BitFieldListConverter delayListConverter;
			BitFieldListConverter retryListConverter;
			BitFieldListConverter bitFieldListConverter;

			// One-byte register for the given command with the caller's page, null in every call
			// from makeConverters.
			register = new IntegerRegister(mCommand, null, 1, deviceAddress, page);			
			
			valueMap = new DualMap<String, Integer>();
			// Delay code n reads n*10 ms: code 0 is 0 ms and code 7 is 70 ms, all eight codes of
			// the 3-bit field.
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
			valueMap.put("70 ms", 7);
			delayListConverter = new BitFieldListConverter("Delay Time", register, 0, 2, valueMap);
			converters.add(delayListConverter);

			valueMap = new DualMap<String, Integer>();
			// Codes 0-6 give that many restart attempts; code 7, the top of the 3-bit field, means
			// restart continuously.
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			retryListConverter = new BitFieldListConverter("Retry Setting", register, 3, 5, valueMap);			
			converters.add(retryListConverter);
			
			valueMap = new DualMap<String, Integer>();
			// All four codes of the 2-bit Response field are labelled.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			bitFieldListConverter = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter);

			// Hands the register all three fields, as in each block of makeConverters.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter);
		}

		// Builds one Trigger per send-byte command, in code order, with the same null page as the
		// converters. These seven commands are exactly the SEND_BYTE entries of the static block,
		// and none of them gets a converter.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Integer page = null;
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

		// Returns null, so callers receive no property map from this factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};

	/**
	 * Restarts numbering for every instance, since deviceCount is static; the next makeDevice
	 * after this passes 0.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}
}
