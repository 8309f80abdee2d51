/*
 * Describes one PMBus device model for the rest of the program. A static table maps each command
 * name to its Command and is built once, when the class is initialized. makeDevice gives every
 * Device that same table, a running device number and the phaseFactory. The phaseFactory's
 * makeConverters wraps each command in a register, or in a converter that handles the whole
 * command, so raw values become named bit fields, linear quantities, strings or raw blocks. Its
 * makeTriggers wraps the send-only commands. Every lookup is by name string, so each name used
 * below must exactly match one registered in the static block.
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
 * Factory for one device model. Each instance owns its own phaseFactory, but all instances share
 * the static commandMap and deviceCount. Devices made through different Factory1002 objects are
 * therefore numbered from a single counter and all refer to one command table.
 */
public class Factory1002 implements Factory {

	/**
	 * Keyed by each command's name. LinkedHashMap iterates in the order the static block calls
	 * put, which is ascending command code. This declaration must stay above the static block,
	 * because Java runs static initializers in source order and the block's put calls need the map
	 * to exist already.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();

	static {
		// Registers the device label in the shared label list once, when the class is first
		// initialized, not each time a device is made. The literal is the same text as
		// DEVICE_LABEL, so a change to one should be matched in the other.
		DeviceLabels.deviceList.add("ZLS1002");

		// One local is reused for every entry. Each entry starts by assigning a fresh
		// CommandTypeStruct, so a field that an entry leaves unset keeps the new object's default
		// and not the previous command's value. Examples are factoryValue on the send-byte
		// commands and hideInUI on all but one entry.
		CommandTypeStruct commandStruct = null;

		// The map key is the name field. A later put with the same name would replace this Command
		// while keeping the original position in iteration order. The (short) casts are lossless
		// here, because every code in the table is at most 0xfd, well inside a short's positive
		// range.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		// RW_BYTE lines up with the one-byte IntegerRegister that makeConverters builds for
		// OPERATION. The transfer type here and the register width there are written separately,
		// so a change to one means checking the other by hand.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short) 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Send-byte commands such as this one carry no factoryValue. makeTriggers turns them into
		// Trigger objects, and makeConverters gives them no converters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = (short) 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = (short) 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		// sendWhileEnabled is false for only six entries in this table: RESTORE_DEFAULT_ALL,
		// RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
		// Every other entry sets it true.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short) 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MODE is READ_BYTE, yet makeConverters still splits its byte into an Exponent field
		// (bits 0–4) and a Format field (bits 5–7). The Exponent parameter is handed to the
		// VOutEquation that links all the VOUT-related values.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// factoryValue strings for the VOUT words are hex register contents. makeConverters reads
		// this command through a VOutLinearConverter with exponent -13, the same exponent used for
		// every VOUT-type word in this table.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x6999";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// VOUT_TRIM and VOUT_CAL_OFFSET are the only two VOUT words that makeConverters builds
		// with the extra boolean argument set to true. All other VOUT converters use the shorter
		// constructor.
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = (short) 0x22;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6451";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = (short) 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = (short) 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = (short) 0x32;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// makeConverters gives FREQUENCY_SWITCH the bounds 180.0 and 2000.0 with unit kHz. It also
		// belongs to the small group sent with sendWhileEnabled false.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// makeConverters reads INTERLEAVE as a two-byte register split into three 4-bit integer
		// fields, at bits 0–3, 4–7 and 8–11. Each field runs from 0 to 15. Bits 12–15 get no
		// converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IOUT_CAL_GAIN is shown in mV/A by makeConverters and is one of the commands sent with
		// sendWhileEnabled false.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short) 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Fault limits and their fault responses come in pairs. The limit is a word read as a
		// quantity; the response is a single byte that addFaultResponseConverters splits into
		// delay, retry and response fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Every RW_BYTE entry named *_FAULT_RESPONSE in this table, plus the two MFR_IOUT ones,
		// shares the one bit layout built by addFaultResponseConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0x4b;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = (short) 0x4f;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = (short) 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = (short) 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short) 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x5a;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5e;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = (short) 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = (short) 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = (short) 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = (short) 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The status registers and READ_ commands below all use read-only transfer types and a
		// factoryValue of 0x0. In makeConverters the status entries become one boolean converter
		// per flag bit.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_WORD is READ_WORD, and makeConverters reads it through a two-byte register. Its
		// low byte uses the same eight flag labels as STATUS_BYTE, and its high byte adds eight
		// more.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7a;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7b;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7c;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7d;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7e;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short) 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8b;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8c;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short) 0x8d;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = (short) 0x8e;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = (short) 0x90;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = (short) 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = (short) 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = (short) 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The MFR_* strings and USER_DATA_00 are block transfers, each read through a
		// HeapAsciiConverter. They take no length argument, unlike the AsciiConverter entries
		// further down.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9a;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9b;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9c;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9d;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9e;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = (short) 0xbc;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x49";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = (short) 0xbd;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = (short) 0xbf;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = (short) 0xd0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x5a14";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xd1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISHARE_CONFIG";
		commandStruct.code = (short) 0xd2;
		commandStruct.description = "Configures current sharing";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xd3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// PID_TAPS is a block read by makeConverters into a 9-byte BigIntegerRegister. That gives
		// 72 bits, split into three 24-bit taps, plus three values derived from the whole
		// register.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = (short) 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		commandStruct.factoryValue = "0x75B241F6AB2775F40C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = (short) 0xd6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// NLR_CONFIG is a block command that makeConverters reads as a 4-byte BigIntegerRegister.
		// Its 32 bits are fully covered by nine list fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = (short) 0xd7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = (short) 0xd8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = (short) 0xd9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = (short) 0xda;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read through a VOutLinearConverter with the same -13 exponent as the other VOUT words.
		// Its parameter is the last one handed to the VOutEquation in makeConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = (short) 0xdb;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = (short) 0xdc;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = (short) 0xdd;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = (short) 0xde;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x404";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xe2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = (short) 0xe3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The factoryValue here is the same text as DEVICE_LABEL. makeConverters reads DEVICE_ID
		// through an AsciiConverter with a size argument of 16.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xe4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "ZLS1002";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xe5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xe6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0xe7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = (short) 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x4";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SNAPSHOT is a read-only block that makeConverters holds in a 32-byte BigIntegerRegister
		// (256 bits). It is exposed as one raw BigIntegerParameter, not as separate fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// EVENT is the only entry that sets hideInUI. Every other CommandTypeStruct keeps that
		// field's default.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel=CommandSetLabels.ENGINEERING;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = (short) 0xf0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xf1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SNAPSHOT_CONTROL is the only WRITE_BYTE entry in the table. makeConverters also gives
		// its register a starting value of 0x00.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// RESTORE_FACTORY sets no factoryValue and is sent with sendWhileEnabled false. Like the
		// other send-byte commands, it becomes a Trigger and gets no converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xfa;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The two password commands are block transfers. makeConverters reads them through
		// AsciiConverter with size arguments of 9 for this one and 4 for the public one.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xfb;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 0xfc;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// makeConverters gives UNPROTECT a 32-byte BigIntegerRegister exposed as one
		// BigIntegerParameter. Its long factoryValue string is kept only as text in the struct.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xfd;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

	}

	/**
	 * Shared by all Factory1002 instances. makeDevice hands out the current value and then
	 * increments it, so the first device gets 0. This initializer runs after the static block
	 * because it comes later in the source, which is harmless since the block never reads the
	 * counter.
	 */
	private static int deviceCount = 0;
	/**
	 * getName returns this constant, so every Device built here carries this name. The static
	 * block writes the same text separately into DeviceLabels and into the DEVICE_ID factoryValue.
	 */
	public static final String DEVICE_LABEL = "ZLS1002";

	/**
	 * Post-increment numbers devices 0, 1, 2 and so on after each reset. Every Device receives the
	 * same commandMap object and this instance's phaseFactory, and the bus address is passed
	 * straight through.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1,
				deviceAddress);
	}
	
	/**
	 * Resets numbering only. Devices already made keep their numbers, so a reset followed by
	 * makeDevice can produce a second device numbered 0.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	};

	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * Anonymous PhaseFactory held per Factory1002 instance but reading only the static commandMap.
	 * Its output therefore depends on the address it is given, not on which factory instance owns
	 * it. Each call builds new objects; nothing is cached between calls.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds a new list on every call, adding entries in ascending command-code order.
		// Multi-field commands follow one pattern. Look up the Command by name, build one register
		// sized in bytes, create one converter per bit field on that register, add each converter
		// to the list, then pass them all to register.addConverters so the register knows every
		// field that shares its raw value. Single-quantity and string commands instead use
		// converters that take the Command and address directly.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			Integer page = null;
			// The order of converters.add calls sets the order of the returned list. Inserting a
			// new command in the middle shifts the position of everything after it.
			List<Converter> converters = new ArrayList<>();

			Command command = commandMap.get("OPERATION");

			// Width 1 byte for OPERATION. The null second argument is used by registers whose
			// fields are attached later through addConverters. DDC_GROUP, SNAPSHOT, BLANK_PARAMS
			// and UNPROTECT pass their single converter here instead.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// The Act on Fault field is bits 2–3, which can hold 0 to 3, but only raw values 1 and
			// 2 have labels. Bits 0–1 of OPERATION get no converter at all.
			DualMap<String, Integer> valueMap = new DualMap<>();
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3,
					valueMap);
			converters.add(bitFieldListConverter);
			// A new DualMap is made for each field instead of clearing the old one. That way no
			// two converters are ever handed the same map object; this pattern repeats throughout
			// the method.
			valueMap = new DualMap<>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			// Margin occupies bits 4–5. Raw 0, 1 and 2 map to Nominal, Margin Low and Margin High,
			// and raw 3 has no label.
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7,
					valueMap);
			converters.add(bitFieldListConverter3);
			// All three OPERATION fields are registered on the one register that holds the byte.
			// The register can then refer to every field when that byte changes.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);

			command = commandMap.get("ON_OFF_CONFIG");

			// ON_OFF_CONFIG is split into five single-bit fields at bits 0 to 4, each with its own
			// two labels. Bits 5–7 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3,
					valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4,
					valueMap);
			converters.add(listConverter5);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, listConverter5);

			// One VOutEquation per call gathers the parameters of every VOUT-related converter
			// built below. That covers exponent, command, trim, calibration offset, max, both
			// margins, OV and UV limits, power good, read-back and max limit. It is created first
			// so each setter can receive its parameter as soon as that converter exists.
			command = commandMap.get("VOUT_MODE");
			VOutEquation voutModeEquation = new VOutEquation();

			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// The exponent is a 5-bit field at bits 0–4 with no unit. It is the only
			// BitFieldIntConverter in this method whose last argument is true; every other one
			// passes false.
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);

			converters.add(bitIntConverter);
			// The equation receives the exponent's parameter, not the converter itself. The
			// VOutLinearConverters below are still built with the fixed exponent -13 passed
			// directly.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			// Format is bits 5–7. Only raw 0 through 2 have labels; raw 3 to 7 do not.
			valueMap = new DualMap<>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			// Both VOUT_MODE fields share this one-byte register, so they are registered on it
			// together.
			register.addConverters(bitIntConverter, bitFieldListConverter);

			command = commandMap.get("VOUT_COMMAND");

			// Under the PMBus linear VOUT format that the exponent argument follows, a raw word N
			// stands for N × 2^-13 volts. For example, a raw 16384 reads as 2.0 V and a raw 8192
			// as 1.0 V.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_TRIM");

			// The extra true argument is passed only for VOUT_TRIM and VOUT_CAL_OFFSET. Every
			// other VOutLinearConverter in this method uses the four-argument constructor.
			VOutLinearConverter trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());

			command = commandMap.get("VOUT_CAL_OFFSET");

			// The calibration offset converter is built the same way as the trim one, with the
			// extra true argument. Its parameter goes to setCalOffsetParameter.
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			command = commandMap.get("VOUT_MAX");

			// VOUT_MAX and the two margins below use the plain constructor. Each hands its
			// parameter to the matching VOutEquation setter right after it is added.
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_HIGH");

			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_LOW");

			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			// This shorter LiteralLinearConverter form passes only a unit string and no bounds.
			// The forms below that add two numbers pass a lower and an upper bound.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(
					commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// VOUT_DROOP gets bounds of 0.0 and Double.MAX_VALUE, with the unit mV/A.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress,
					0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// The switching frequency bounds are 180.0 and 2000.0, in kHz. These are the only
			// bounds in this method that differ from 0.0 at the low end.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress,
					180.0, 2000.0, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("INTERLEAVE");
			
			// Width 2 for the INTERLEAVE word. Its three nibble fields are integers shown without
			// units.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", 
					null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", 
					null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", 
					null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			// IOUT_CAL_GAIN is shown in mV/A and IOUT_CAL_OFFSET in A. Both use the unbounded
			// form.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			// The OV limit goes through a VOutLinearConverter and into the equation, so it is read
			// with the same -13 exponent as VOUT_COMMAND. Here the setter runs before
			// converters.add, which does not change the list order.
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13,
					deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// Appends three converters to the same list, so the response fields appear directly
			// after their limit in list order. The helper builds its own one-byte register for the
			// command.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			VOutLinearConverter voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13,
					deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// The current limits are plain linear values in A with no bounds. The average-current
			// limits further down use the same form.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A",
					deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A",
					deviceAddress, page);
			converters.add(literalLinearConverter);

			// All temperature limits use the unit °C with no bounds. Each fault limit is followed
			// by its response decoder.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);

			// All four VIN limits share the bounds 0.0 and 19.0 with unit V. Both fault limits are
			// followed by a fault-response decoder; the two warning limits are not.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress,
					0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress,
					0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress,
					0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress,
					0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// POWER_GOOD_ON is a VOUT-type word, so it goes through the -13 converter and into the
			// equation. POWER_GOOD_DELAY, by contrast, is a plain ms value.
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13,
					deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			// The four turn-on and turn-off timing commands pass new Double(0.0) as the lower
			// bound and null as the upper bound. Both are object references, unlike the primitive
			// double bounds used elsewhere.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress,
					new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress,
					new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress,
					new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress,
					new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("STATUS_BYTE");

			// STATUS_BYTE gets one boolean per bit, 0 through 7, so every bit of the byte is
			// labelled.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
			converters.add(bitFieldBoolConverter);
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter2);
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(bitFieldBoolConverter3);
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", register, 3);
			converters.add(bitFieldBoolConverter4);
			BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter5);
			BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter6);
			BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", register, 6);
			converters.add(bitFieldBoolConverter7);
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			command = commandMap.get("STATUS_WORD");

			// Two-byte register for STATUS_WORD. The local converter variables are reassigned
			// here, which is harmless because the STATUS_BYTE converters were already added to the
			// list and to their own register.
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
			// Bits 8–15 are the high byte of STATUS_WORD, so this register gets 16 boolean fields
			// in total.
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

			// All 16 fields are registered on the STATUS_WORD register. A field left out of this
			// call would still be in the list but would not be known to its register.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11,
					bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15,
					bitFieldBoolConverter16);

			command = commandMap.get("STATUS_VOUT");

			// STATUS_VOUT, STATUS_IOUT and STATUS_INPUT each map all eight bits of their byte to
			// one boolean apiece, reusing the same eight local variables.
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			command = commandMap.get("STATUS_IOUT");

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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			command = commandMap.get("STATUS_INPUT");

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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			command = commandMap.get("STATUS_TEMPERATURE");

			// STATUS_TEMPERATURE labels only bits 4–7, reusing variables 5 to 8. Only those four
			// converters go to this register; variables 1 to 4 still point at the STATUS_INPUT
			// converters.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7,
					bitFieldBoolConverter8);

			command = commandMap.get("STATUS_CML");

			// STATUS_CML labels bits 0, 1 and 3 through 7, and bit 2 gets no converter. Only seven
			// converters are registered here, so bitFieldBoolConverter8 still points at the
			// STATUS_TEMPERATURE converter and is not passed in.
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
					bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);

			command = commandMap.get("STATUS_MFR_SPECIFIC");

			// STATUS_MFR_SPECIFIC exposes only bit 3. Its other seven bits have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldBoolConverter);

			// Read-back values other than VOUT are plain linear quantities, each shown with its
			// own unit.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			// READ_VOUT goes through the -13 VOUT converter and its parameter feeds the equation.
			// That keeps the measured output on the same scale as VOUT_COMMAND.
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13,
					deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress,
					page);
			converters.add(literalLinearConverter);

			command = commandMap.get("PMBUS_REVISION");

			// PMBUS_REVISION is split into two nibbles, bits 0–3 and 4–7. Each has labels only for
			// raw 0 and 1, so values 2 to 15 have no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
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

			// One variable is reused for all seven string commands. Each new HeapAsciiConverter is
			// added to the list before the variable is reassigned.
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

			// In AUTO_COMP_CONFIG, Mode is bits 0–1 with labels only for 0 and 1. Store is bit 2,
			// PG After Auto Comp is bit 3, and Gain Select is bits 4–7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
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
			// The Gain Select label is (raw + 1) × 10 percent. For example, raw 5 shows as "60%
			// Gain Reduction". Only raw 0 to 9 of the 4-bit field's 16 values have labels.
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
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4);

			command = commandMap.get("DEADTIME_MAX");

			// DEADTIME_MAX is two 7-bit integer fields in ns, at bits 0–6 and 8–14. Each runs from
			// 0 to 127; bits 7 and 15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			command = commandMap.get("MFR_CONFIG");

			// The MFR_CONFIG fields are built from the highest bits down, but list order follows
			// creation order. I Sense Delay therefore comes first even though it occupies bits
			// 11–15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Java evaluates 32 * i before the string concatenation. For example, i = 3 gives the
			// label "96 ns", and the loop covers all 32 values of the 5-bit field at bits 11–15.
			for (int i = 0; i < 32; i ++) {
				valueMap.put(32 * i + " ns", i);
			}
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			// 2 * i + 1 is computed as an int before + "" turns it into text. So i = 0 gives "1"
			// and i = 7 gives "15", one label for each value of the 3-bit field at bits 8–10.
			for (int i = 0; i < 8; i ++) {
				valueMap.put(2 * i + 1 + "", i);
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
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			// I Sense Control is bits 4–5 and has labels for raw 0 to 2 only. The remaining fields
			// are single bits from 3 down to 0.
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Wait for PG", 0);
			valueMap.put("Always On", 1);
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
			register.addConverters(bitFieldListConverter, 
					bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, bitFieldListConverter5, 
					bitFieldListConverter6, bitFieldListConverter7,
					bitFieldListConverter8, bitFieldListConverter9);

			command = commandMap.get("USER_CONFIG");

			// USER_CONFIG labels bits 14–15, 13, 11, 9, 8, 6, 5, 2 and 0–1. Bits 3, 4, 7, 10 and
			// 12 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);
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
			// Standby Mode at bits 0–1 labels raw 0, 1 and 3, so raw 2 has no label.
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);
			// Boolean and list converters share this one register, so the list passed here mixes
			// both types. Every field built for USER_CONFIG must appear in it.
			register.addConverters(bitFieldListConverter, bitFieldBoolConverter, 
					bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, bitFieldListConverter5, 
					bitFieldListConverter6, bitFieldListConverter7,
					bitFieldListConverter8);

			command = commandMap.get("ISHARE_CONFIG");

			// In ISHARE_CONFIG the group address takes the whole high byte (bits 8–15, values
			// 0–255). The remaining fields cover bits 0 through 7, so all 16 bits are labelled.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", 
					"", register, 8, 15, false);
			converters.add(bitFieldIntConverter);
			// Number of Members is offset by one: raw 0 shows "1" and raw 7 shows "8". Member
			// Position, at bits 2–4, is shown as the raw integer.
			valueMap = new DualMap<String, Integer>();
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
			bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", 
					"", register, 2, 4, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", register, 1);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
			converters.add(bitFieldBoolConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, bitFieldBoolConverter,
					bitFieldBoolConverter2);
			
			command = commandMap.get("DDC_CONFIG");

			// DDC_CONFIG exposes Rail ID at bits 0–4, DDC TX Inhibit at bit 5 and Broadcast Group
			// at bits 8–12. Bits 6, 7 and 13–15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", 
					"", register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", 
					"", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);
			
			// POWER_GOOD_DELAY is a plain linear value in ms with no bounds.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("PID_TAPS");
			// Nine bytes give 72 bits. The three tap fields below cover bits 0–23, 24–47 and
			// 48–71, so together they take the whole register.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);
			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);
			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);
			// The three derived converters take the whole register instead of a bit range. Their
			// Gain, Q and Natural Frequency values therefore come from all three taps together.
			PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);
			PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);
			PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);
			// All six PID converters share the one big register, so each is registered on it.
			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("NLR_CONFIG");
			
			// NLR_CONFIG has four bytes, or 32 bits. These are six 4-bit time fields at bits 0–23,
			// two 3-bit threshold fields at bits 24–29 and one 2-bit multiplier at bits 30–31.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// The pulse-blanking labels are not proportional to the raw value. Raw 3 shows "4 *
			// Tsw/64" and raw 11 shows "128 * Tsw/64", which is why a list of labels is used
			// instead of an integer field.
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
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter(
					"Pulse blanking: unload", bigRegister, 0, 3, valueMap);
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
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter(
					"Pulse blanking: load", bigRegister, 4, 7, valueMap);
			converters.add(bigConverter2);
			valueMap = new DualMap<String, Integer>();
			// For the inner and outer max times the label equals the raw value. For example, raw 9
			// shows "9 * Tsw/64".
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
			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter(
					"Inner Max Time: unload", bigRegister, 8, 11, valueMap);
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
			BigBitFieldListConverter bigConverter4 = new BigBitFieldListConverter(
					"Outer Max Time: unload", bigRegister, 12, 15, valueMap);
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
			BigBitFieldListConverter bigConverter5 = new BigBitFieldListConverter(
					"Inner Max Time: load", bigRegister, 16, 19, valueMap);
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
			BigBitFieldListConverter bigConverter6 = new BigBitFieldListConverter(
					"Outer Max Time: load", bigRegister, 20, 23, valueMap);
			converters.add(bigConverter6);
			valueMap = new DualMap<String, Integer>();
			// The threshold label is (raw + 1) × 0.5 percent of Vout. For example, raw 4 shows
			// "2.5 % of Vout", and the 3-bit field covers 0.5 to 4.0.
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			BigBitFieldListConverter bigConverter7 = new BigBitFieldListConverter(
					"Inner Threshold: unload", bigRegister, 24, 26, valueMap);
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
			BigBitFieldListConverter bigConverter8 = new BigBitFieldListConverter(
					"Inner Threshold: load", bigRegister, 27, 29, valueMap);
			converters.add(bigConverter8);
			valueMap = new DualMap<String, Integer>();
			// The multiplier's raw 0 to 2 show x 2 to x 4, and raw 3 shows Disable.
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter(
					"Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);
			// All nine NLR fields together cover bits 0 through 31, so every bit of the 4-byte
			// register has a converter.
			bigRegister.addConverters(bigConverter, bigConverter2, 
					bigConverter3, bigConverter4, 
					bigConverter5, bigConverter6, 
					bigConverter7, bigConverter8, bigConverter9);
					
			command = commandMap.get("OVUV_CONFIG");

			// OVUV_CONFIG exposes a count in bits 0–3 and a boolean at bit 7. Bits 4–6 get no
			// converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", 
					null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			// XTEMP_SCALE and XTEMP_OFFSET are plain linear values, both shown with unit °C.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
					converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
					converters.add(literalLinearConverter);
					
			command = commandMap.get("VOUT_MAX_LIMIT");

			// VOUT_MAX_LIMIT goes through the -13 VOUT converter. Its parameter is the last one
			// handed to the equation in this method.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(commandMap.get("VOUT_MAX_LIMIT"), -13,
						deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());
					
			command = commandMap.get("TEMPCO_CONFIG");

			// TEMPCO_CONFIG is split into a 7-bit integer at bits 0–6 and a boolean at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", 
					null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			command = commandMap.get("DEADTIME");

			// DEADTIME is two full 8-bit integer fields in ns, at bits 0–7 and 8–15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", 
					register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", 
					register, 8, 15, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			// The minimum deadtimes are 7-bit fields at bits 0–6 and 8–14, read through
			// BitFieldDirectConverter. Their mode flags sit just above each, at bits 7 and 15.
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter(
					"Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap<String, Integer>();
			// Each mode flag has two labels: raw 0 is Adaptive and raw 1 is Freeze.
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", 
					register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter(
					"Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);
			
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", 
					register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);

			command = commandMap.get("SEQUENCE");
			// In SEQUENCE the rail IDs are 5-bit fields (0–31) at bits 0–4 and 8–12, with enable
			// flags at bits 7 and 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, 
					register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, 
					register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter,
					bitFieldIntConverter2, bitFieldBoolConverter2);

			command = commandMap.get("TRACK_CONFIG");

			// TRACK_CONFIG labels bits 0, 1 and 2, and uses a boolean for bit 7. Bits 3–6 get no
			// converter.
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
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2,
					bitFieldListConverter3, bitFieldBoolConverter);

			command = commandMap.get("DDC_GROUP");
			// For DDC_GROUP the converter is created first so it can be passed into the register's
			// constructor. The register and converter are then linked the other way through
			// setRegister.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<>();
			// DDC_GROUP's four bytes are read as one IntegerRegister. This register gets its
			// converter through the constructor instead of addConverters.
			register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);

			// The parameter is named after the command and spans the full int range, from
			// Integer.MIN_VALUE to Integer.MAX_VALUE.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), 
					"", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			// The parameter and the register are attached only after both exist, which completes
			// the links between converter, parameter and register.
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			converters.add(simpleConverter);

			command = commandMap.get("DDC_ENG");

			// DDC_ENG is three 4-bit integer fields at bits 0–3, 4–7 and 8–11. Bits 12–15 get no
			// converter.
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
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			// DEVICE_ID is read as a string through AsciiConverter with the size argument 16.
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
					converters.add(asciiConverter);

			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");

			// The two MFR_IOUT response bytes reuse the shared fault-response layout. These are
			// the seventh and eighth calls to addFaultResponseConverters in this method.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");

			addFaultResponseConverters(command, deviceAddress, converters, page);

			// The average-current limits are plain values in A with no bounds, the same as the
			// instantaneous limits.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A",
					deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A",
					deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("MISC_CONFIG");
			// MISC_CONFIG exposes bits 15, 14, 13, 6, 2 and 1. The other bits get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
			converters.add(bitFieldBoolConverter2);
			valueMap = new DualMap<String, Integer>();
			// Bit 13 chooses between two phase add/drop sources. Each label names the mechanism
			// used.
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter, 
					bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5);

			command = commandMap.get("SNAPSHOT");

			// For SNAPSHOT the converter is passed into the BigIntegerRegister constructor and
			// then wired back through setRegister, the same order as DDC_GROUP.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<>();
			
			// 32 bytes give a 256-bit value, exposed whole through one BigIntegerParameter with no
			// field split.
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);

			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);

			command = commandMap.get("BLANK_PARAMS");

			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<>();
			
			// BLANK_PARAMS is wired the same way, with a 16-byte (128-bit) register and its own
			// converter instance.
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);

			bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			command = commandMap.get("EVENT");
			// EVENT is exposed as one 8-bit integer spanning bits 0–7. It is named after the
			// command itself.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, 
					register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);	
			
			command = commandMap.get("PHASE_CONTROL");
			// PHASE_CONTROL exposes only bit 0, as a boolean.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
			converters.add(bitFieldBoolConverter);	
			register.addConverters(bitFieldBoolConverter);	

			command = commandMap.get("CRC");
			// CRC is read as a single integer covering the whole byte.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, 
					register, 0, 7, false);
			converters.add(bitFieldIntConverter);	
			register.addConverters(bitFieldIntConverter);	
			
			command = commandMap.get("SNAPSHOT_CONTROL");
			// SNAPSHOT_CONTROL's whole byte is one list field with labels for raw 1 and 2.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Read memory", 1);
			valueMap.put("Write memory", 2);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			// This is the only register in this method given a starting value through setData, and
			// the call comes after its converter is registered.
			register.setData(0x00);
	
			command = commandMap.get("SECURITY_LEVEL");
			// SECURITY_LEVEL's whole byte is one list field. Raw 0 to 4 are labelled from
			// Unprotected up to IC Vendor.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public", 1);
			valueMap.put("User", 2);
			valueMap.put("Module Vendor", 3);
			valueMap.put("IC Vendor", 4);
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			
			// Both password commands are read as strings through AsciiConverter, with size
			// arguments 9 and 4.
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			converters.add(asciiConverter);
			
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			converters.add(asciiConverter);
			
			command = commandMap.get("UNPROTECT");
			// A new converter instance is needed here. The earlier one is already wired to the
			// SNAPSHOT register and parameter, and reusing it would change that wiring.
			simpleGenericConverter = new SimpleGenericConverter<>();
			
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
	
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);
			
			// Returns the list in creation order. It holds one or more converters for every
			// command that is not a send-byte trigger.
			return converters;
		}

		// Decodes a fault-response byte with one fixed layout: delay at bits 0–2, retry count at
		// bits 3–5 and response mode at bits 6–7. Each call builds its own register, so the eight
		// callers never share a register.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters,
				Integer page) {
			// A one-byte register per call. Its three fields together cover all eight bits.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			// The delay label is 10 ms times the raw value. For example, raw 3 shows "30 ms" and
			// raw 7 shows "70 ms".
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
			valueMap = new DualMap<String, Integer>();
			// Raw 0 to 6 are shown as exact restart counts, and raw 7 means restart continuously.
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting", register, 3, 5,
					valueMap);
			converters.add(retryListConverter);
			valueMap = new DualMap<String, Integer>();
			// The 2-bit response field has a label for each of its four values, 0 through 3.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);
			// Registering all three fields on the register ties them to the one byte they share.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}

		// Builds one Trigger for each send-byte command in the table, seven in all, with no
		// converters. Together with makeConverters, every registered command is used by exactly
		// one of the two methods.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Integer page = null;
			List<Trigger> triggers = new ArrayList<>();
			Trigger trigger;

			// Each Trigger wraps a Command looked up by name. A misspelled name would make
			// commandMap.get return null.
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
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

			// The order of the trigger list follows command code, the same as the static table.
			return triggers;
		}
		
		// Returns null instead of a map, so callers get no property map from this factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}

	};

}
