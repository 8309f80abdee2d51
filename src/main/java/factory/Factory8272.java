/*
 * Describes one kind of power-supply controller driven over a PMBus-style command bus. A static
 * block fills commandMap with one Command per register, keyed by name and kept in insertion order.
 * phaseFactory turns those Commands into the converters and triggers a Device works with.
 * makeDevice hands the shared commandMap and this instance's phaseFactory to each new Device,
 * numbering devices from the static deviceCount. Byte and word registers are split into named bit
 * fields, scaled values get linear converters, and the VOUT-related converters feed their
 * parameters into one VOutEquation per call.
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
 * Every instance shares the static commandMap and deviceCount, while phaseFactory is created per
 * instance. resetDeviceCount restarts the numbering for all instances at once, because the counter
 * is static.
 */
public class Factory8272 implements Factory {

	/**
	 * Keyed by command name. LinkedHashMap iterates in the order the static block puts entries in.
	 * Putting an existing name again would replace its Command but keep the position of the first
	 * put. makeConverters and makeTriggers fetch entries by exact name, and get returns null for a
	 * name that was never put here.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();

	/**
	 * Used three ways: returned by getName, passed as the name of every Device made here, and
	 * added to DeviceLabels.deviceList when the class is initialized.
	 */
	public static final String DEVICE_LABEL = "ISL8272M";

	/** Number of devices of this type made so far */
	private static int deviceCount = 0;

	/**
	 * The post-increment hands the current count to the new Device and then bumps the counter. On
	 * a freshly loaded class the first call numbers its device 0 and the second numbers it 1,
	 * until resetDeviceCount sets the counter back to 0. The device is given the shared
	 * commandMap, this instance's phaseFactory and the given bus address.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		// 1 Phase per ISL8272M
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Returns the same label that makeDevice passes to each Device and that the static block
	 * registers in DeviceLabels.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	static {

		// The static block runs once, when the class is initialized, so the label is added once
		// however many factories are later created. Java runs static initializers in textual
		// order, so commandMap, declared above, already holds its empty map by the time the puts
		// below run.
		DeviceLabels.deviceList.add(DEVICE_LABEL);

		// One local is reused for every entry, but each entry assigns a new CommandTypeStruct
		// before setting any field. As a result, no two Commands are built from the same struct
		// object.
		CommandTypeStruct commandStruct = null;

		// One-byte read/write register that makeConverters splits into three list fields at bits
		// 2-3, 4-5 and 6-7. Each code is cast to short. The largest code in this block is 0xf9,
		// which is 249 and fits in a short without turning negative.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = (short)0x1;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded in makeConverters as five single-bit list fields on bits 0 through 4, each with
		// a two-entry value map; bits 5 to 7 of the byte get no field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short)0x2;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// This entry sets no factoryValue, so the struct keeps whatever CommandTypeStruct starts
		// with. No converter is built for it. makeTriggers wraps it in a Trigger, as it does with
		// every other SEND_BYTE entry in this block.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short)0x3;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE; // SEND COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Like RESTORE_USER_ALL and RESTORE_FACTORY, this SEND_BYTE entry has sendWhileEnabled set
		// to false. In this class it is used only by makeTriggers.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short)0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE; // SEND COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short)0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE; // SEND COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// makeConverters reads this byte into a one-byte register with a signed exponent field in
		// bits 0-4 and a format list in bits 5-7. The exponent parameter is the first one handed
		// to the VOutEquation.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short)0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Two-byte read/write value. Its VOutLinearConverter supplies the equation's vout
		// parameter, and it gets the same -13 argument as every other VOUT-scaled converter in
		// makeConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short)0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x2666";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Among the VOUT converters, only this one is built with the extra true argument. Its
		// parameter becomes the equation's calibration-offset parameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short)0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Word register whose converter gives the VOutEquation its maximum-voltage parameter
		// through setVoutMaxParameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short)0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x2a3c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The two margin targets, this one and VOUT_MARGIN_LOW, each get their own
		// VOutLinearConverter. Their parameters reach the equation through setMarginHighParameter
		// and setMarginLowParameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short)0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x2851";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short)0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x247a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Converted by a LiteralLinearConverter with the unit mV/us rather than by a VOUT
		// converter, so it takes no part in the VOutEquation.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = (short)0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Its converter is given 0 and Double.MAX_VALUE as its two Double arguments, with the unit
		// mV/A.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = (short)0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Converted in kHz between 180 and 2000, the same pair the SNAPSHOT switching-frequency
		// field is given. It is one of the few read/write words with sendWhileEnabled set to
		// false.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short)0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded as a two-byte register with two unsigned four-bit fields at bits 0-3 and 4-7;
		// bits 8-15 carry no field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short)0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Converted in mohm with no bounds passed. Like FREQUENCY_SWITCH and INTERLEAVE, it has
		// sendWhileEnabled set to false.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short)0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xab9a";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Converted in amps by a LiteralLinearConverter built without bound arguments.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short)0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Its VOUT converter's parameter goes to setOverFaultLimitParameter. The matching response
		// byte, coded next, goes through addFaultResponseConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short)0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x2c28";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Every entry whose name ends in FAULT_RESPONSE is handled the same way: a one-byte
		// register decoded as a single whole-byte list field with two labeled values, 0x80 and
		// 0xbf.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short)0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Both warn limits, this one and VOUT_UV_WARN_LIMIT, get VOutLinearConverters. Neither
		// parameter is passed to the VOutEquation; the OV and UV fault limits are.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_WARN_LIMIT";
		commandStruct.code = (short)0x42;
		commandStruct.description = "Sets the VOUT OV warn limit";
		commandStruct.factoryValue = "0x2a3c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_WARN_LIMIT";
		commandStruct.code = (short)0x43;
		commandStruct.description = "Sets the VOUT UV warn limit";
		commandStruct.factoryValue = "0x228f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Its converter gives the equation its under-fault-limit parameter through
		// setUnderFaultLimitParameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short)0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x20a3";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = (short)0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Both current limits are converted in amps without bounds. Their responses are the
		// separate MFR_IOUT_OC_FAULT_RESPONSE and MFR_IOUT_UC_FAULT_RESPONSE entries near the end
		// of this block, not the codes that follow these.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = (short)0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xE3C0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = (short)0x4b;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xE440";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The four temperature limits (OT fault, OT warn, UT warn, UT fault) each get an unbounded
		// converter in °C. OT_FAULT_RESPONSE and UT_FAULT_RESPONSE each get a byte list field
		// through addFaultResponseConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = (short)0x4f;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = (short)0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = (short)0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = (short)0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short)0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = (short)0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The four VIN limits (OV fault, OV warn, UV warn, UV fault) are all converted in volts
		// with bounds 0 and 19, the same pair the two MFR_VMON limits use.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = (short)0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = (short)0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = (short)0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xD326";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = (short)0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short)0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short)0x5a;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Converted with the VOUT scaling and passed to setPowerGoodParameter. POWER_GOOD_DELAY,
		// further down, is instead a plain value in ms.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short)0x5e;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x228f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The four timing words TON_DELAY, TON_RISE, TOFF_DELAY and TOFF_FALL share one
		// factoryValue. All four are converted in ms, with 0 as the lower bound argument and null
		// as the upper one.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = (short)0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = (short)0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = (short)0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = (short)0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Read-only byte whose eight bits each become a boolean field. STATUS_WORD repeats the
		// same eight labels on its low byte, using a separate register.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short)0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Because it is READ_WORD, makeConverters gives it a two-byte register with sixteen
		// boolean fields, one for each of bits 0 through 15.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short)0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// This status byte and the IOUT, INPUT and TEMPERATURE status bytes get boolean fields
		// only on bits 4-7; bits 0-3 have none.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short)0x7a;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short)0x7b;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short)0x7c;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short)0x7d;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded on bits 0, 1, 5, 6 and 7; bits 2 to 4 get no field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short)0x7e;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded on bits 0, 1, 3, 4 and 5. makeConverters creates these fields from the highest
		// bit down.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short)0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The measurement words (READ_VIN, READ_IOUT and its two phase reads, READ_TEMPERATURE_1,
		// READ_DUTY_CYCLE, READ_FREQUENCY and MFR_READ_VMON) are converted without bounds.
		// READ_VOUT alone uses the VOUT scaling and feeds setReadVoutParameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short)0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short)0x8b;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short)0x8c;
		commandStruct.description = "Returns the output current reading (sum of the two phases)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short)0x8d;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = (short)0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = (short)0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT_0";
		commandStruct.code = (short)0x96;
		commandStruct.description = "Returns the output current reading (Phase 0 only)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT_1";
		commandStruct.code = (short)0x97;
		commandStruct.description = "Returns the output current reading (Phase 1 only)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The six MFR_ strings and USER_DATA_00 are RW_BLOCK entries, and each is shown through
		// its own HeapAsciiConverter. DEVICE_ID instead uses an AsciiConverter with a fixed
		// length.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short)0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short)0x9a;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short)0x9b;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short)0x9c;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short)0x9d;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short)0x9e;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded with exactly the same six fields and bit positions as DDC_GROUP, but on a
		// four-byte register of its own.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "LEGACY_FAULT_GROUP";
		commandStruct.code = (short)0xa8;
		commandStruct.description = "Fault group for legacy devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Read into a four-byte BigIntegerRegister. Bits 24-31 and 8-23 become list fields, and
		// bits 0-7 get none.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = (short)0xad;
		commandStruct.description = "Returns the device id for the device";
		commandStruct.factoryValue = "0x49B01000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Each of its top three bytes becomes a list field that shows the byte as a decimal
		// number; bits 0-7 get no field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short)0xae;
		commandStruct.description = "Returns the device firmware revision for the device";
		commandStruct.factoryValue = "0x01000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short)0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Decoded as two list fields: current-sense range in bits 0-1 and blanking time in bits
		// 2-3.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = (short)0xd0;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x05";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Has sendWhileEnabled set to false. It is decoded on bit 1, bit 2, bits 3-4 and bit 7,
		// while bits 0, 5 and 6 carry no field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short)0xd1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x1C";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Word register split into three parts: a phase-count list in bits 0-2, a rail ID integer
		// in bits 8-12 and a device-ID list in bits 13-15.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short)0xd3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Plain delay in ms, converted without bounds and not passed to the VOutEquation.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short)0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xc300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Although marked RW_BLOCK, it is decoded through a four-byte IntegerRegister with a
		// 16-bit gain, an 8-bit residual and an enable bit at bit 24.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = (short)0xdf;
		commandStruct.description = "Set ASCCR Loop features";
		commandStruct.factoryValue = "0xffff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Word register holding two five-bit DDC IDs, at bits 0-4 and 8-12. Each has its own
		// enable bit, at 7 and at 15.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short)0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Three one-bit list fields at bits 0, 1 and 2, plus a boolean enable at bit 7.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short)0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Four-byte register holding three five-bit group IDs that start at bits 0, 8 and 16. Each
		// ID is followed by its enable bit at 5, 13 and 21, and five bits hold IDs 0 to 31.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short)0xe2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Read through an AsciiConverter that is given a length of 16, unlike the
		// HeapAsciiConverter strings.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short)0xe4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short)0xe5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short)0xe6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));


		// Only bits 1-2 are decoded, as a list with three labeled values.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SYNC_CONFIG";
		commandStruct.code = (short)0xe9;
		commandStruct.description = "Sets misc. global device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The only entry with reverseEndian set. makeConverters reads it into a 32-byte
		// BigIntegerRegister and maps bytes 0-21 to eight two-byte measurements and six one-byte
		// status fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short)0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// Kept raw. makeConverters holds its 16-byte value in a single BigIntegerParameter and
		// does not split it into fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short)0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The only entry with hideInUI set. Like CRC, it is shown as one unsigned integer covering
		// the whole byte, 0 to 255.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short)0xef;
		commandStruct.description = "Placeholder for EVENT command";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short)0xf1;
		commandStruct.description = "Placeholder for CRC command";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// WRITE_BYTE entry decoded as one whole-byte list with labels for 1, 2 and 3.
		// makeConverters also writes 0 into its register once the register is built.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short)0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The fourth SEND_BYTE entry. Together with CLEAR_FAULTS, STORE_USER_ALL and
		// RESTORE_USER_ALL, it makes up the full set that makeTriggers turns into Triggers.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short)0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE; // SEND COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		// The two VMON limits are converted in volts with bounds 0 and 19. The two VMON responses
		// go through addFaultResponseConverters, like the other fault responses.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = (short)0xf5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xCB00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = (short)0xf6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xCA00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short)0xf7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short)0xf8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name,new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short)0xf9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE; // READ COMMAND
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name,new Command(commandStruct));
	}

	/**
	 * Anonymous PhaseFactory that makeDevice passes to every Device this instance creates. Its
	 * methods read the static commandMap and their arguments, and they build new registers and
	 * converters on every call. Nothing is kept in fields between calls.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds a converter list for one device address. Each block looks up a Command by name
		// and then either wraps it in a register split into fields or hands it straight to a
		// scaled converter, adding each converter to the list. Split registers are then linked
		// back to their fields with addConverters. The list order is the order of these blocks,
		// not the order of the command codes.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			Command command;
			IntegerRegister register;
			List<Converter> converters = new ArrayList<Converter>();
			// Left null and passed unchanged as the page to every register and converter built
			// below.
			Integer page = null;
			// A new DualMap is created before each field's labels are put, so each list converter
			// is given its own map. The three IC_DEVICE_REV fields are the only ones that share a
			// map.
			DualMap<String, Integer> valueMap;

			////////// OPERATION COMMAND ///////////////
			command = commandMap.get("OPERATION");
			// One-byte register shared by the three OPERATION fields. Each BitFieldListConverter
			// receives the register in its constructor, and the addConverters call after the third
			// field links all three back to it.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Two-bit field at bits 2-3 with labels only for 0 and 1; field values 2 and 3 have no
			// label.
			valueMap.put("Ignore Faults", Integer.valueOf(0));
			valueMap.put("Act on Faults", Integer.valueOf(1));
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter(
					"Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			// MARGIN SETTINGS
			valueMap = new DualMap<String, Integer>();
			// Bits 4-5 hold the margin choice. For example, Margin High is 2, which sits in the
			// byte as 2 shifted left by 4, 0x20. Field value 3 has no label.
			valueMap.put("Nominal", Integer.valueOf(0));
			valueMap.put("Margin Low", Integer.valueOf(1));
			valueMap.put("Margin High", Integer.valueOf(2));
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter(
					"Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			// TURN OFF METHOD
			valueMap = new DualMap<String, Integer>();
			// Bits 6-7 hold the enable choice. On is 2, which sits in the byte as 0x80, and Soft
			// Off (1) sits as 0x40.
			valueMap.put("Immediate Off", Integer.valueOf(0));
			valueMap.put("Soft Off", Integer.valueOf(1));
			valueMap.put("On", Integer.valueOf(2));
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter(
					"Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			// This call has to name every field built on this register. The fields are already in
			// the converter list, but the register is linked to them only here.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2,bitFieldListConverter3);

			////////// ON_OFF_CONFIG COMMAND ///////////////
			command = commandMap.get("ON_OFF_CONFIG");
			// New one-byte register. Reassigning the local does not affect the OPERATION
			// converters, which are already in the list.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// CONTROL PIN ACTION
			valueMap = new DualMap<String, Integer>();
			// Bit 0 alone: 0 selects Soft Off and 1 selects Immediate Off, so the field
			// contributes 0x01 to the byte when set.
			valueMap.put("Soft Off", Integer.valueOf(0));
			valueMap.put("Immediate Off", Integer.valueOf(1));
			bitFieldListConverter = new BitFieldListConverter(
					"Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);

			// CONTROL PIN POLARITY
			valueMap = new DualMap<String, Integer>();
			// Bit 1 alone, contributing 0x02 to the byte for Active High.
			valueMap.put("Active Low", Integer.valueOf(0));
			valueMap.put("Active High", Integer.valueOf(1));
			bitFieldListConverter2 = new BitFieldListConverter(
					"Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);

			// CONTROL PIN RESPONSE
			valueMap = new DualMap<String, Integer>();
			// Bit 2 alone, contributing 0x04 to the byte for Use Pin.
			valueMap.put("Ignore Pin", Integer.valueOf(0));
			valueMap.put("Use Pin", Integer.valueOf(1));
			bitFieldListConverter3 = new BitFieldListConverter(
					"Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			// PMBUS RESPONSE
			valueMap = new DualMap<String, Integer>();
			// Bit 3 alone, contributing 0x08 to the byte for Use PMBus. This field needs a fourth
			// local because the first three are still in use for this register.
			valueMap.put("Ignore PMBus", Integer.valueOf(0));
			valueMap.put("Use PMBus", Integer.valueOf(1));
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter(
					"Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			

			// POWERUP OPERATION
			valueMap = new DualMap<String, Integer>();
			// Bit 4 alone, contributing 0x10 to the byte when set. It is the last decoded bit of
			// ON_OFF_CONFIG.
			valueMap.put("Enable Always", Integer.valueOf(0));
			valueMap.put("Enable Pin or PMBus", Integer.valueOf(1));
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4,
					valueMap);
			converters.add(listConverter5);
			// Links all five single-bit fields to the one register, so they all read and write the
			// same byte.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,
								   listConverter5);

			////////// VOUT_MODE COMMAND ///////////////
			command = commandMap.get("VOUT_MODE");
			// Created before VOUT_MODE so that each VOUT-related converter below can pass it a
			// parameter as soon as the converter is built. The equation is never added to the
			// converter list itself; it receives everything through its setters.
			VOutEquation voutModeEquation = new VOutEquation();  
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// EXPONENT
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter(
					"Exponent", null, register, 0, 4, true);// bit 0-4, signed 
			// The trailing true marks the field as signed. Five signed bits span -16 to 15, so,
			// for example, raw bits 10011 (19) read as 19 - 32 = -13.
			converters.add(bitIntConverter);
			// The exponent is the first parameter the equation receives. The VOUT converters
			// further down supply the rest.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			// FORMAT
			valueMap = new DualMap<String, Integer>();
			// Three-bit field at bits 5-7 with labels for 0, 1 and 2; field values 3 to 7 have no
			// label.
			valueMap.put("Linear", Integer.valueOf(0));
			valueMap.put("VID_NOT_SUPPORTED", Integer.valueOf(1));
			valueMap.put("Direct_NOT_SUPPORTED", Integer.valueOf(2));
			bitFieldListConverter = new BitFieldListConverter("Format",
					register, 5, 7, valueMap); // bits 5-7
			converters.add(bitFieldListConverter);
			// Links both VOUT_MODE fields to their shared one-byte register.
			register.addConverters(bitIntConverter, bitFieldListConverter);

			////////// VOUT_COMMAND COMMAND ///////////////
			command = commandMap.get("VOUT_COMMAND");
			// VOutLinearConverter takes the Command directly, with no register built in this
			// method, so there is no addConverters step. Every VOutLinearConverter here, and the
			// SNAPSHOT output-voltage field, is given -13, so these calls have to change together.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13,deviceAddress, page);
			converters.add(voutConverter);
			// Gives the equation the commanded output-voltage parameter.
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			////////// VOUT_OV_WARN_LIMIT COMMAND ///////////////
			command = commandMap.get("VOUT_OV_WARN_LIMIT");
			// The two warn limits go into the list, but their parameters are not passed to the
			// equation.
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);

			////////// VOUT_UV_WARN_LIMIT COMMAND ///////////////
			command = commandMap.get("VOUT_UV_WARN_LIMIT");
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);

			////////// VOUT_CAL_OFFSET COMMAND ///////////////
			command = commandMap.get("VOUT_CAL_OFFSET");
			// The extra true argument appears only on this VOUT converter.
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true,
					page);
			converters.add(calOffsetConverter);
			// Gives the equation its calibration-offset parameter.
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			////////// VOUT_MAX COMMAND ///////////////
			command = commandMap.get("VOUT_MAX");
			// Its parameter becomes the equation's maximum-voltage input.
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			////////// VOUT_MARGIN_HIGH COMMAND ///////////////
			command = commandMap.get("VOUT_MARGIN_HIGH");
			// Its parameter becomes the equation's margin-high input.
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

			////////// VOUT_MARGIN_LOW COMMAND ///////////////
			command = commandMap.get("VOUT_MARGIN_LOW");
			// Its parameter becomes the equation's margin-low input.
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			////////// VOUT_TRANSITION_RATE COMMAND ///////////////
			command = commandMap.get("VOUT_TRANSITION_RATE");
			// LiteralLinearConverter also takes the Command directly, and the string is the unit
			// shown with the value. This overload takes no bound arguments.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(command, "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// VOUT_DROOP COMMAND ///////////////
			command = commandMap.get("VOUT_DROOP");
			// This overload adds a lower and an upper Double, here 0 and the largest finite
			// double.
			literalLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, Double.valueOf(0.0),
					Double.valueOf(Double.MAX_VALUE), page);
			converters.add(literalLinearConverter);

			////////// INTERLEAVE COMMAND ///////////////
			command = commandMap.get("INTERLEAVE");
			// Two-byte register, although only bits 0-7 are split into fields.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// Unsigned four-bit fields (last argument false) hold values 0 to 15.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter(
					"Rail Position", null, register, 0, 3, false); // bit 0-3
			converters.add(bitFieldIntConverter);

			// Covers bits 4-7; for example, a low byte of 0x21 reads as Number of Rails 2 and Rail
			// Position 1.
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter(
					"Number of Rails", null, register, 4, 7, false); // bit 4-7
			converters.add(bitFieldIntConverter2);
			// Links both INTERLEAVE fields to their word register.
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			////////// IOUT_CAL_GAIN COMMAND ///////////////
			command = commandMap.get("IOUT_CAL_GAIN");
			// Unbounded value in mohm.
			literalLinearConverter = new LiteralLinearConverter(command, "mohm", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// IOUT_CAL_OFFSET COMMAND ///////////////
			command = commandMap.get("IOUT_CAL_OFFSET");
			// Unbounded offset in amps.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// VOUT_OV_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			// Its parameter becomes the equation's over-fault-limit input.
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			////////// VOUT_OV_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// The helper builds the response byte's own register and list field and appends the
			// field to converters.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////// VOUT_UV_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			VOutLinearConverter voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			// Its parameter becomes the equation's under-fault-limit input.
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			////////// VOUT_UV_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////// IOUT_OC_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("IOUT_OC_FAULT_LIMIT");
			// Over-current limit in amps, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// IOUT_UC_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("IOUT_UC_FAULT_LIMIT");
			// Under-current limit in amps, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			////////// OT_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("OT_FAULT_LIMIT");
			// Over-temperature fault limit in °C, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// OT_FAULT_RESPONSE COMMAND ///////////////
			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////// OT_WARN_LIMIT COMMAND ///////////////
			command = commandMap.get("OT_WARN_LIMIT");
			// The OT_FAULT_RESPONSE call above passed its lookup inline, so until this line
			// command still held OT_FAULT_LIMIT.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			////////// UT_WARN_LIMIT COMMAND ///////////////
			command = commandMap.get("UT_WARN_LIMIT");
			// Under-temperature warning limit in °C, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			////////// UT_FAULT_LIMIT COMMAND ///////////////
			command = commandMap.get("UT_FAULT_LIMIT");
			// Under-temperature fault limit in °C, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// UT_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////// POWER_GOOD_ON COMMAND ///////////////
			command = commandMap.get("POWER_GOOD_ON");
			// Converted with the VOUT scaling because it is an output-voltage threshold.
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			// Gives the equation its power-good input.
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			////////// TON_DELAY COMMAND ///////////////
			command = commandMap.get("TON_DELAY");
			// 0 as the lower bound argument and null as the upper one. new Double(0) boxes the
			// same value Double.valueOf(0.0) would.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			////////// TON_RISE COMMAND ///////////////
			command = commandMap.get("TON_RISE");
			// Same bounds and unit as TON_DELAY.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			////////// TOFF_DELAY COMMAND ///////////////
			command = commandMap.get("TOFF_DELAY");
			// Same bounds and unit as TON_DELAY.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			////////// TOFF_FALL COMMAND ///////////////
			command = commandMap.get("TOFF_FALL");
			// Same bounds and unit as TON_DELAY.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			////////// STATUS_BYTE COMMAND ///////////////
			command = commandMap.get("STATUS_BYTE");
			// Eight BitFieldBoolConverters follow, one per bit 0 to 7, all on this byte. For
			// example, a read of 0x41 sets Off (bit 6) and None of the above (bit 0).
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// NONE OF THE ABOVE
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter(
					"None of the above", register, 0); // bit 0
			// Bit 0 corresponds to mask 0x01 within the byte.
			converters.add(bitFieldBoolConverter);

			// COMMUNICATION/LOGIC
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter(
					"Comm/Logic", register, 1); // bit 1
			// Bit 1 corresponds to mask 0x02.
			converters.add(bitFieldBoolConverter2);

			// TEMPERATURE
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter(
					"Temperature", register, 2); // bit 2
			// Bit 2 corresponds to mask 0x04.
			converters.add(bitFieldBoolConverter3);

			// VIN UV
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter(
					"Vin UV", register, 3); // bit 3
			// Bit 3 corresponds to mask 0x08.
			converters.add(bitFieldBoolConverter4);

			// IOUT OC
			BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Iout OC", register, 4); // bit 4
			// Bit 4 corresponds to mask 0x10.
			converters.add(bitFieldBoolConverter5);
			
			// VOUT OV
			BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Vout OV", register, 5); // bit 5
			// Bit 5 corresponds to mask 0x20.
			converters.add(bitFieldBoolConverter6);
			
			// OFF
			BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Off", register, 6); // bit 6
			// Bit 6 corresponds to mask 0x40.
			converters.add(bitFieldBoolConverter7);
			
			// Busy
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Busy", register, 7); // bit 7
			// Bit 7 corresponds to mask 0x80, the top bit of the byte.
			converters.add(bitFieldBoolConverter8);
			// Links all eight boolean fields to the STATUS_BYTE register.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
									bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
			
			////////// STATUS_WORD COMMAND ///////////////
			command = commandMap.get("STATUS_WORD");
			// Separate two-byte register. The same local names are reassigned to new converter
			// objects, so the STATUS_BYTE converters already in the list are not affected. For
			// example, 0x0840 sets Power Good (bit 11) and Off (bit 6).
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			// NONE OF THE ABOVE
			bitFieldBoolConverter = new BitFieldBoolConverter(
					"None of the above", register, 0); // bit 0
			converters.add(bitFieldBoolConverter);

			// COMMUNICATION/LOGIC
			bitFieldBoolConverter2 = new BitFieldBoolConverter(
					"Comm/Logic", register, 1); // bit 1
			converters.add(bitFieldBoolConverter2);

			// TEMPERATURE
			bitFieldBoolConverter3 = new BitFieldBoolConverter(
					"Temperature", register, 2); // bit 2
			converters.add(bitFieldBoolConverter3);

			// VIN UV
			bitFieldBoolConverter4 = new BitFieldBoolConverter(
					"Vin UV", register, 3); // bit 3
			converters.add(bitFieldBoolConverter4);

			// IOUT OC
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Iout OC", register, 4); // bit 4
			converters.add(bitFieldBoolConverter5);
			
			// VOUT OV
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Vout OV", register, 5); // bit 5
			converters.add(bitFieldBoolConverter6);
			
			// OFF
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Off", register, 6); // bit 6
			converters.add(bitFieldBoolConverter7);
			
			// Busy
			bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Busy", register, 7); // bit 7
			converters.add(bitFieldBoolConverter8);
			
			// Unknown
			BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter(
					"Unknown", register, 8); // bit 8
			// From here on the fields cover the high byte; bit 8 is mask 0x0100 in the word.
			converters.add(bitFieldBoolConverter9);
			
			// Other
			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter(
					"Other", register, 9); // bit 9
			converters.add(bitFieldBoolConverter10);
			
			// Fans
			BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter(
					"Fans", register, 10); // bit 10
			converters.add(bitFieldBoolConverter11);
			
			// Power Good
			BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter(
					"Power Good", register, 11); // bit 11
			// Bit 11 corresponds to mask 0x0800 in the word.
			converters.add(bitFieldBoolConverter12);
			
			// Mfr.
			BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter(
					"Mfr.", register, 12); // bit 12
			converters.add(bitFieldBoolConverter13);
			
			// Input
			BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter(
					"Input", register, 13); // bit 13
			converters.add(bitFieldBoolConverter14);
			
			// Iout/Pout
			BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter(
					"Iout/Pout", register, 14); // bit 14
			converters.add(bitFieldBoolConverter15);
			
			// Vout
			BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter(
					"Vout", register, 15); // bit 15
			// Bit 15 is the top bit of the word, mask 0x8000.
			converters.add(bitFieldBoolConverter16);
			
			// Links all sixteen fields to the STATUS_WORD register; this is the longest
			// addConverters call among the one- and two-byte registers.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
									bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8,
									bitFieldBoolConverter9,bitFieldBoolConverter10,bitFieldBoolConverter11,bitFieldBoolConverter12,
									bitFieldBoolConverter13,bitFieldBoolConverter14,bitFieldBoolConverter15,bitFieldBoolConverter16);
			
			////////// STATUS_VOUT COMMAND ///////////////
			command = commandMap.get("STATUS_VOUT");
			// Only bits 4-7 get fields, built in locals 5 to 8, which also held bits 4-7 in
			// STATUS_BYTE. For example, 0x90 sets Vout OV Fault (bit 7) and Vout UV Fault (bit 4).
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// VOUT UV FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Vout UV Fault", register, 4); // bit 4
			converters.add(bitFieldBoolConverter5);

			// VOUT UV WARNING
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Vout UV Warning", register, 5); // bit 5
			converters.add(bitFieldBoolConverter6);

			// VOUT OV WARNING
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Vout OV Warning", register, 6); // bit 6
			converters.add(bitFieldBoolConverter7);

			// VOUT OV FAULT
			bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Vout OV Fault", register, 7); // bit 7
			converters.add(bitFieldBoolConverter8);
			// Links just the four fields that were built; bits 0-3 have no converter on this
			// register.
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			////////// STATUS_IOUT COMMAND ///////////////
			command = commandMap.get("STATUS_IOUT");
			// Same bits 4-7 pattern as STATUS_VOUT; here bit 6 is the LV shutdown fault.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			// IOUT UC FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Iout UC Fault", register, 4); // bit 4
			converters.add(bitFieldBoolConverter5);

			// IOUT OC WARNING
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Iout OC Warning", register, 5); // bit 5
			converters.add(bitFieldBoolConverter6);

			// IOUT OC LV Shutdown Fault
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Iout OC LV Shutdown Fault", register, 6); // bit 6
			converters.add(bitFieldBoolConverter7);

			// IOUT OC FAULT
			bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Iout OC Fault", register, 7); // bit 7
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			////////// STATUS_INPUT COMMAND ///////////////
			command = commandMap.get("STATUS_INPUT");
			// Same bits 4-7 pattern; for example, 0x30 sets Vin UV Warning (bit 5) and Vin UV
			// Fault (bit 4).
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// VIN UV FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Vin UV Fault", register, 4); // bit 4
			converters.add(bitFieldBoolConverter5);

			// VIN UV WARNING
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Vin UV Warning", register, 5); // bit 5
			converters.add(bitFieldBoolConverter6);

			// VIN OV WARNING
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Vin OV Warning", register, 6); // bit 6
			converters.add(bitFieldBoolConverter7);

			// VIN OV FAULT
			bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Vin OV Fault", register, 7); // bit 7
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			////////// STATUS_TEMPERATURE COMMAND ///////////////
			command = commandMap.get("STATUS_TEMPERATURE");
			// Same bits 4-7 pattern for temperature; for example, 0xC0 sets both overtemperature
			// bits.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// UNDERTEMPERATURE FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"Undertemperature Fault", register, 4); // bit 4
			converters.add(bitFieldBoolConverter5);

			// UNDERTEMPERATURE WARNING
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Undertemperature Warning", register, 5); // bit 5
			converters.add(bitFieldBoolConverter6);

			// OVERTEMPERATURE WARNING
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Overtemperature Warning", register, 6); // bit 6
			converters.add(bitFieldBoolConverter7);

			// OVERTEMPERATURE FAULT
			bitFieldBoolConverter8 = new BitFieldBoolConverter(
					"Overtemperature Fault", register, 7); // bit 7
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);


			////////// STATUS_CML COMMAND ///////////////
			command = commandMap.get("STATUS_CML");
			// Fields on bits 0, 1 and 5-7, using locals 1, 2 and 5 to 7. For example, 0xC0 sets
			// Invalid Command Rx (bit 7) and Invalid Data (bit 6).
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// MEM/LOGIC FAULT
			bitFieldBoolConverter = new BitFieldBoolConverter(
					"Mem/Logic Fault", register, 0); // bit 0
			converters.add(bitFieldBoolConverter);

			// OTHER COMM FAULT
			bitFieldBoolConverter2 = new BitFieldBoolConverter(
					"Other Communication Fault", register, 1); // bit 1
			converters.add(bitFieldBoolConverter2);

			// PEC FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"PEC Fault", register, 5); // bit 5
			converters.add(bitFieldBoolConverter5);

			// INVALID DATA
			bitFieldBoolConverter6 = new BitFieldBoolConverter(
					"Invalid Data", register, 6); // bit 6
			converters.add(bitFieldBoolConverter6);

			// INVALID CMD RX FAULT
			bitFieldBoolConverter7 = new BitFieldBoolConverter(
					"Invalid Command Rx", register, 7); // bit 7
			converters.add(bitFieldBoolConverter7);
			// Links the five CML fields; bits 2-4 stay without a converter.
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7);

			////////// STATUS_MFR_SPECIFIC COMMAND ///////////////
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// Fields are built from bit 5 down to bit 0 and skip bit 2, so locals 1 to 5 do not
			// follow bit order here. For example, 0x03 sets VMON OV Fault (bit 0) and VMON UV
			// Fault (bit 1).
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// VMON UV WARNING
			bitFieldBoolConverter = new BitFieldBoolConverter(
					"VMON UV Warning", register, 5); // bit 5
			converters.add(bitFieldBoolConverter);

			// VMON OV WARNING
			bitFieldBoolConverter2 = new BitFieldBoolConverter(
					"VMON OV Warning", register, 4); // bit 4
			converters.add(bitFieldBoolConverter2);

			// LOSS OF SYNC
			bitFieldBoolConverter3 = new BitFieldBoolConverter(
					"Loss of Sync", register, 3); // bit 3
			converters.add(bitFieldBoolConverter3);

			// VMON UV FAULT
			bitFieldBoolConverter4 = new BitFieldBoolConverter(
					"VMON UV Fault", register, 1); // bit 1
			converters.add(bitFieldBoolConverter4);

			// VMON OV FAULT
			bitFieldBoolConverter5 = new BitFieldBoolConverter(
					"VMON OV Fault", register, 0); // bit 0
			converters.add(bitFieldBoolConverter5);
			// Links the five manufacturer-specific fields to their byte.
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5);

			////////// READ_VOUT COMMAND ///////////////
			command = commandMap.get("READ_VOUT");
			// The read-only output voltage shares the VOUT scaling with the set-points above.
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(
					command, -13, deviceAddress, page);
			// Gives the equation its read-back voltage input.
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			////////// READ_IOUT COMMAND ///////////////
			command = commandMap.get("READ_IOUT");
			// Total output current reading in amps.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// READ_IOUT_0 COMMAND ///////////////
			command = commandMap.get("READ_IOUT_0");
			// Phase 0 current in amps.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// READ_IOUT_1 COMMAND ///////////////
			command = commandMap.get("READ_IOUT_1");
			// Phase 1 current in amps.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// READ_DUTY_CYCLE COMMAND ///////////////
			command = commandMap.get("READ_DUTY_CYCLE");
			// Duty cycle with % as its unit, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command,"%", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// ISENSE_CONFIG COMMAND ///////////////
			command = commandMap.get("ISENSE_CONFIG");
			// One-byte register for the two current-sense fields.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// CURRENT SENSE RANGE
			valueMap = new DualMap<String, Integer>();
			// Two-bit field at bits 0-1 with labels for 0 to 2; value 3 has no label.
			valueMap.put("Low Range", Integer.valueOf(0));
			valueMap.put("Mid Range", Integer.valueOf(1));
			valueMap.put("High Range", Integer.valueOf(2));
			bitFieldListConverter = new BitFieldListConverter("Current Sense Range", register, 0, 1, valueMap); // bits 0-1
			converters.add(bitFieldListConverter);

			// CURRENT SENSE BLANKING TIME
			valueMap = new DualMap<String, Integer>();
			// The four labels cover all four values of the two-bit field at bits 2-3. For example,
			// 412 ns is 2, which sits in the byte as 0x08.
			valueMap.put("192 ns", Integer.valueOf(0));
			valueMap.put("256 ns", Integer.valueOf(1));
			valueMap.put("412 ns", Integer.valueOf(2));
			valueMap.put("640 ns", Integer.valueOf(3));
			bitFieldListConverter2 = new BitFieldListConverter("Current Sense Blanking Time", register, 2, 3, valueMap); // bits 2-3
			converters.add(bitFieldListConverter2);
			// Links the range and blanking-time fields to their byte.
			register.addConverters(bitFieldListConverter,bitFieldListConverter2);

			////////// USER_CONFIG COMMAND ///////////////
			command = commandMap.get("USER_CONFIG");
			// This group starts at bitFieldListConverter2. bitFieldListConverter still points at
			// the ISENSE_CONFIG range field and is not linked to this register.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// POWER GOOD PIN CONFIGURATION
			valueMap = new DualMap<String, Integer>();
			// Bit 1 alone; Push-Pull contributes 0x02 to the byte.
			valueMap.put("Open Drain", Integer.valueOf(0));
			valueMap.put("Push-Pull", Integer.valueOf(1));
			bitFieldListConverter2 = new BitFieldListConverter("Power Good Configuration", register, 1, 1, valueMap); // bits 1
			converters.add(bitFieldListConverter2);

			// MINIMUM DUTY CYCLE CONTROL BIT 2
			valueMap = new DualMap<String, Integer>();
			// Bit 2 alone; Enable contributes 0x04 to the byte.
			valueMap.put("Disable", Integer.valueOf(0));
			valueMap.put("Enable", Integer.valueOf(1));
			bitFieldListConverter3 = new BitFieldListConverter("Minimum Duty Cycle Control", register, 2, 2, valueMap); // bits 2
			converters.add(bitFieldListConverter3);

			// RAMP-UP AND DOWN MINIMUM DUTY CYCLE BIT 3:4
			valueMap = new DualMap<String, Integer>();
			// All four values of bits 3-4 are labeled. For example, 1.56% is 3, which sits in the
			// byte as 0x18.
			valueMap.put("0.39%", Integer.valueOf(0));
			valueMap.put("0.78%", Integer.valueOf(1));
			valueMap.put("1.17%", Integer.valueOf(2));
			valueMap.put("1.56%", Integer.valueOf(3));
			bitFieldListConverter4 = new BitFieldListConverter("Ramp-up and down Minimum Duty Cycle", register, 3, 4, valueMap); // bits 3-4
			converters.add(bitFieldListConverter4);

			// Bit 7 alone; Enable contributes 0x80 to the byte. This needs a fifth list local,
			// declared on the next line.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", Integer.valueOf(0));
			valueMap.put("Enable", Integer.valueOf(1));
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("ASCR ON", register, 7, 7, valueMap); // bits 7
			converters.add(bitFieldListConverter5);
			// Links the four USER_CONFIG fields to their byte.
			register.addConverters(bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,bitFieldListConverter5);

			////////// DDC_CONFIG COMMAND ///////////////
			command = commandMap.get("DDC_CONFIG");
			// Two-byte register; its fields use bits 0-2 and 8-15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// PHASES IN RAIL
			valueMap = new DualMap<String, Integer>();
			// Each label for bits 0-2 is the field value plus one: 1 shows as 2 and 7 shows as 8.
			// Even field values and 0 have no label.
			valueMap.put("2", Integer.valueOf(1));
			valueMap.put("4", Integer.valueOf(3));
			valueMap.put("6", Integer.valueOf(5));
			valueMap.put("8", Integer.valueOf(7));
			bitFieldListConverter = new BitFieldListConverter("Phases in Rail", register, 0, 2, valueMap); // bits 0:2
			converters.add(bitFieldListConverter);

			// RAIL ID
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", null, register, 8, 12, false); // bits 8:12
			// Five unsigned bits at 8-12 give a rail ID of 0 to 31.
			converters.add(bitFieldIntConverter);

			// DEVICE ID
			valueMap = new DualMap<String, Integer>();
			// Each label is one above its field value, so 0 shows as 1. Bits 13-15 can hold 0 to
			// 7, but only 0 to 3 are labeled.
			valueMap.put("1", Integer.valueOf(0));
			valueMap.put("2", Integer.valueOf(1));
			valueMap.put("3", Integer.valueOf(2));
			valueMap.put("4", Integer.valueOf(3));
			bitFieldListConverter2 = new BitFieldListConverter("Device ID", register, 13, 15, valueMap);  // bits 13:15
			converters.add(bitFieldListConverter2);
			// Links the three DDC_CONFIG fields to their word.
			register.addConverters(bitFieldListConverter,bitFieldIntConverter,bitFieldListConverter2);

			////////// POWER_GOOD_DELAY COMMAND ///////////////
			command = commandMap.get("POWER_GOOD_DELAY");
			// Delay in ms, with no bounds passed.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////// ASCR_CONFIG COMMAND ///////////////
			command = commandMap.get("ASCR_CONFIG");
			// Four-byte IntegerRegister. The gain field spans bits 0-15 and can hold 0 to 65535,
			// and bit 24 is the highest bit used.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("ASCCR Gain", null, register, 0, 15, false);
			converters.add(bitFieldIntConverter);
			// Eight unsigned bits at 16-23 hold 0 to 255.
			bitFieldIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null, register, 16, 23, false);
			converters.add(bitFieldIntConverter2);
			// Bit 24 corresponds to mask 0x01000000 in the four-byte value.
			bitFieldBoolConverter = new BitFieldBoolConverter("ASCCR Enable", register, 24);
			converters.add(bitFieldBoolConverter);
			// Links gain, residual and enable to the one register.
			register.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldBoolConverter);

			////////// SEQUENCE COMMAND ///////////////
			command = commandMap.get("SEQUENCE");
			// Two-byte register; each byte pairs a five-bit ID with an enable bit.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			// Low byte: bits 0-4 hold the sequel ID, 0 to 31.
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			// Bit 7 is the top bit of the low byte, 0x0080 in the word.
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			// High byte: bits 8-12 hold the prequel ID. For example, ID 2 with its enable set
			// gives 0x8200 in the word.
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);
			// Links the four SEQUENCE fields to their word.
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,bitFieldBoolConverter2);

			////////// TRACK_CONFIG COMMAND ///////////////
			command = commandMap.get("TRACK_CONFIG");
			// One-byte register with three one-bit lists and an enable flag.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Bit 0; Always contributes 0x01 to the byte.
			valueMap.put("After PG", Integer.valueOf(0));
			valueMap.put("Always", Integer.valueOf(1));
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			// Bit 1; VTRK contributes 0x02 to the byte.
			valueMap.put("Target voltage", Integer.valueOf(0));
			valueMap.put("VTRK", Integer.valueOf(1));
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			// Bit 2; 50% contributes 0x04 to the byte.
			valueMap.put("100%", Integer.valueOf(0));
			valueMap.put("50%", Integer.valueOf(1));
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			// Bit 7 corresponds to mask 0x80.
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			// Links the four TRACK_CONFIG fields to their byte.
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldBoolConverter);

			////////// DDC_GROUP COMMAND ///////////////
			command = commandMap.get("DDC_GROUP");
			// Three groups, each a five-bit ID plus an enable bit, sitting at byte offsets 0, 1
			// and 2 of the four-byte value. For example, group 3 enabled in the low byte reads as
			// 0x23 there: 3 plus bit 5, 0x20.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
			converters.add(bitFieldBoolConverter);
			// Second group: the ID in bits 8-12 and its enable at bit 13.
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
			converters.add(bitFieldBoolConverter2);
			// Third group: the ID in bits 16-20 and its enable at bit 21. The top byte, bits
			// 24-31, gets no field.
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
			converters.add(bitFieldIntConverter3);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
			converters.add(bitFieldBoolConverter3);
			// Links all six group fields to the one register.
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,
					bitFieldBoolConverter2,bitFieldIntConverter3,bitFieldBoolConverter3);
			
			////////// MFR_IOUT_OC_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// Over-current response byte, built by the same helper as the other responses.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			////////// MFR_IOUT_UC_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			// Under-current response byte, built by the same helper.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////// SNAPSHOT COMMAND ///////////////
			command = commandMap.get("SNAPSHOT");
			// 32-byte BigIntegerRegister. The converters below address it by inclusive byte ranges
			// rather than bits, so 0-1 means the first two bytes and 16-16 a single byte.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, 
					"Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			// Bytes 2-3 use the VOUT scaling with the same -13 argument as the VOUT registers,
			// together with a false flag.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, 
					"Output Voltage", -13, deviceAddress, false, page);
			converters.add(bigByteFieldVoutLinearConverter);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, 
					"Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, 
					"Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, 
					"Duty Cycle", "%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, 
					"Internal Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, 
					"External Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);
			// Bytes 14-15 carry the same 180 and 2000 kHz bounds as FREQUENCY_SWITCH.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, 
					"Switching Frequency", "kHz", deviceAddress, Double.valueOf(180), Double.valueOf(2000), page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			// Bytes 16 to 21 are single-byte unsigned fields named after the six status registers.
			// Bytes 22-31 get no converter.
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
			// Links all fourteen fields to the snapshot register: seven literal, one VOUT and six
			// single-byte integer fields.
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter,bigByteFieldVoutLinearConverter,
					bigByteFieldLiteralLinearConverter1,bigByteFieldLiteralLinearConverter2,bigByteFieldLiteralLinearConverter3,
					bigByteFieldLiteralLinearConverter4,bigByteFieldLiteralLinearConverter5,bigByteFieldLiteralLinearConverter6,
					bigByteFieldIntConverter,bigByteFieldIntConverter1,bigByteFieldIntConverter2,bigByteFieldIntConverter3,
					bigByteFieldIntConverter4,bigByteFieldIntConverter5);

			////////// BLANK_PARAMS COMMAND ///////////////
			command = commandMap.get("BLANK_PARAMS");
			// Order matters in this wiring. The converter has to exist before the register,
			// because the register constructor takes it. The register has to exist before
			// setRegister can be called. The parameter is built from the converter and then handed
			// back to it.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			// Simple converter with a big integer parameter holding the raw value
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			// Closes the loop so the converter holds the parameter that was built from it.
			bigSimpleConverter.setParameter(bigParameter);
			// Gives the converter the register that was already built with it.
			bigSimpleConverter.setRegister(bigRegister);
			// There is no addConverters call: this register received its converter through its
			// constructor instead.
			converters.add(bigSimpleConverter);

			////////// SNAPSHOT CONTROL COMMAND ///////////////
			command = commandMap.get("SNAPSHOT_CONTROL");
			// One-byte register decoded as a single whole-byte list.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Only 1, 2 and 3 carry labels; any other byte value has no label.
			valueMap.put("Write values to memory", Integer.valueOf(1));
			valueMap.put("Read values from memory", Integer.valueOf(2));
			valueMap.put("Erase values", Integer.valueOf(3));
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			// addConverters runs before the setData call below. The 0 written there is not one of
			// the labeled values.
			register.addConverters(bitFieldListConverter);
			// Start with the register value cleared
			register.setData(Integer.valueOf(0));

			/////////  MFR_VMON_OV_FAULT_LIMIT COMMAND /////////////////////
			command = commandMap.get("MFR_VMON_OV_FAULT_LIMIT");
			// VMON over-voltage limit in volts, with bounds 0 and 19.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);

			/////////  MFR_VMON_UV_FAULT_LIMIT COMMAND /////////////////////
			command = commandMap.get("MFR_VMON_UV_FAULT_LIMIT");
			// VMON under-voltage limit, with the same bounds.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);

			/////////  FREQUENCY_SWITCH COMMAND /////////////////////
			command = commandMap.get("FREQUENCY_SWITCH");
			// Bounds 180 and 2000 kHz, matching the SNAPSHOT frequency field.
			literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, 
					Double.valueOf(180), Double.valueOf(2000), page);
			converters.add(literalLinearConverter);

			/////////  VIN_OV_FAULT_LIMIT COMMAND /////////////////////
			command = commandMap.get("VIN_OV_FAULT_LIMIT");
			// VIN over-voltage fault limit with bounds 0 and 19 V; the three VIN limits that
			// follow use the same pair.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);

			/////////  VIN_OV_FAULT_RESPONSE COMMAND /////////////////////
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			// Input over-voltage response byte, built by the shared helper.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			/////////  VIN_OV_WARN_LIMIT COMMAND /////////////////////
			command = commandMap.get("VIN_OV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);
			
			/////////  VIN_UV_WARN_LIMIT COMMAND /////////////////////
			command = commandMap.get("VIN_UV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);
			
			/////////  VIN_UV_FAULT_LIMIT COMMAND /////////////////////
			command = commandMap.get("VIN_UV_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);
			
			/////////  VIN_UV_FAULT_RESPONSE COMMAND /////////////////////
			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			// Input under-voltage response byte, built by the shared helper.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			/////////  READ_VIN COMMAND /////////////////////
			command = commandMap.get("READ_VIN");
			// Measured input voltage in volts, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			/////////  READ_TEMPERATURE_1 COMMAND /////////////////////
			command = commandMap.get("READ_TEMPERATURE_1");
			// Measured temperature in °C, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			/////////  READ_FREQUENCY COMMAND /////////////////////
			command = commandMap.get("READ_FREQUENCY");
			// Measured frequency in kHz, with no bounds, unlike FREQUENCY_SWITCH.
			literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			/////////  MFR_ID COMMAND /////////////////////////////
			command = commandMap.get("MFR_ID");
			// Each string command gets its own HeapAsciiConverter built from the Command alone,
			// with no length argument.
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  MFR_MODEL COMMAND /////////////////////////////
			command = commandMap.get("MFR_MODEL");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  MFR_REVISION COMMAND /////////////////////////////
			command = commandMap.get("MFR_REVISION");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  MFR_LOCATION COMMAND /////////////////////////////
			command = commandMap.get("MFR_LOCATION");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  MFR_DATE COMMAND /////////////////////////////
			command = commandMap.get("MFR_DATE");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  MFR_SERIAL COMMAND /////////////////////////////
			command = commandMap.get("MFR_SERIAL");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  USER_DATA_00 COMMAND /////////////////////////////
			command = commandMap.get("USER_DATA_00");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);

			/////////  DEVICE_ID COMMAND USES ASCII CONVERTER//////////////
			command = commandMap.get("DEVICE_ID");
			// Unlike the heap strings, DEVICE_ID's converter is given a fixed length of 16.
			AsciiConverter asciiConverter = new AsciiConverter(command, 16, deviceAddress, page);
			converters.add(asciiConverter);

			////////// LEGACY_FAULT_GROUP COMMAND ///////////////
			command = commandMap.get("LEGACY_FAULT_GROUP");
			// Same field layout as DDC_GROUP, reusing the same locals, including
			// bitFieldIntConverter3 declared there. These are new objects, so DDC_GROUP's
			// converters in the list are not affected.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
			converters.add(bitFieldBoolConverter2);
			bitFieldIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
			converters.add(bitFieldIntConverter3);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
			converters.add(bitFieldBoolConverter3);
			// Links the six legacy group fields to their register.
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,
					bitFieldBoolConverter2,bitFieldIntConverter3,bitFieldBoolConverter3);
			
			/////////  IC_DEVICE_ID COMMAND /////////////////////////////
			command = commandMap.get("IC_DEVICE_ID");
			// Four-byte BigIntegerRegister. Bits 24-31 hold the manufacturer code, labeled for 0
			// and one other code. Bits 8-23 hold the device ID, whose labels come from
			// DeviceIdMap. Bits 0-7 get no field.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
	        valueMap.put("Blank",	0x00);
	        valueMap.put("Quadavio",	0x49);
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
			converters.add(bigConverter);
			// The device-ID labels come from DeviceIdMap.getDeviceIdMap rather than being built
			// here.
			valueMap = DeviceIdMap.getDeviceIdMap();
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
			converters.add(bigConverter2);
			// Links both ID fields to the big register.
			bigRegister.addConverters(bigConverter,bigConverter2);

			/////////  IC_DEVICE_REV COMMAND /////////////////////////////
			command = commandMap.get("IC_DEVICE_REV");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			// This map is filled once by the loop below and then given to all three revision
			// fields.
			valueMap = new DualMap<String, Integer>();
			// One map shared by all three revision fields
			for (int i=0 ; i<=0xff ; i++){
				// The loop runs 256 times, for i from 0 to 255 inclusive, and labels each byte
				// value with its own decimal text; a revision byte of 0x0A shows as 10.
				valueMap.put(Integer.toString(i),	i);
			}
			// Three byte-wide fields read the top three bytes, at 24-31, 16-23 and 8-15. For
			// example, a raw value of 0x01020300 shows Major 1, Minor 2 and Factory Config 3.
			bigConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			converters.add(bigConverter);
			bigConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			converters.add(bigConverter2);
			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
			converters.add(bigConverter3);
			// Links the three revision fields to their register.
			bigRegister.addConverters(bigConverter,bigConverter2,bigConverter3);

			////////// SYNC_CONFIG COMMAND ///////////////
			command = commandMap.get("SYNC_CONFIG");
			// One-byte register with a single two-bit field at bits 1-2.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use internal clock", Integer.valueOf(0));
			valueMap.put("Use internal clock and output internal clock", Integer.valueOf(1));
			valueMap.put("Use external clock", Integer.valueOf(2));
			// External clock is value 2, which sits in the byte as 0x04; value 3 has no label.
			bitFieldListConverter2 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter2);

			/////////  MFR_READ_VMON COMMAND /////////////////////
			command = commandMap.get("MFR_READ_VMON");
			// Measured VMON voltage in volts, unbounded.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			////////// VMON_OV_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("VMON_OV_FAULT_RESPONSE");
			// VMON over-voltage response byte, built by the shared helper.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////// VMON_UV_FAULT_RESPONSE COMMAND ///////////////
			command = commandMap.get("VMON_UV_FAULT_RESPONSE");
			// VMON under-voltage response byte, built by the same helper.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			////////// EVENT COMMAND ///////////////
			command = commandMap.get("EVENT");
			// A single whole-byte unsigned field named after the command itself, holding 0 to 255.
			// The lookup above has to succeed, because command.getName() is called on its result.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			////////// CRC COMMAND ///////////////
			command = commandMap.get("CRC");
			// Same layout as EVENT: one unsigned field over the whole byte, named from the
			// Command.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			// The list is new on every call, so each Device gets converters and registers of its
			// own.
			return converters;
		}

		/**
		 * Add converters to handle fault/warning responses
		 * 
		 * @param command  Command associated with response
		 * @param deviceAddress  Address the device responds to
		 * @param converters Add converters to this list
		 * @param page  Page of the register
		 */
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			// Called once per fault-response command. Each call makes a separate one-byte
			// register, so no two responses share a register.
			BitFieldListConverter delayListConverter;
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap = new DualMap<String, Integer>();
			// The field spans the whole byte, bits 0-7. Only 0x80 (128) and 0xbf (191) carry
			// labels; any other byte read back has no matching label.
			valueMap.put("Disable with no retry", Integer.valueOf(0x80));
			valueMap.put("Disable and continuous retry with 70 ms delay", Integer.valueOf(0xbf));
			delayListConverter = new BitFieldListConverter("Disable Choice", register, 0, 7, valueMap);
			converters.add(delayListConverter);
			// Links the single field to the response byte's register.
			register.addConverters(delayListConverter);
		}

		// Builds one Trigger for each SEND_BYTE command in the static block, four in all. Each
		// Trigger takes its Command and the device address directly, with a null page and no
		// register.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Trigger trigger;
			List<Trigger> triggers = new ArrayList<Trigger>();
			Integer page = null;

			////////// CLEAR_FAULTS COMMAND ///////////////
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			// Trigger for clearing fault status.
			triggers.add(trigger);

			////////// STORE_USER_ALL COMMAND ///////////////
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			////////// RESTORE_USER_ALL COMMAND ///////////////
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			////////// RESTORE_FACTORY COMMAND ///////////////
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);

			// The list is new on every call, in the order CLEAR_FAULTS, STORE_USER_ALL,
			// RESTORE_USER_ALL, RESTORE_FACTORY.
			return triggers;
		}

		// Returns null rather than an empty map, so a caller has to check for null before using
		// the result.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};

	/**
	 * Resets the static counter shared by every instance, so the next makeDevice from any of them
	 * numbers its device 0 again. Devices already made keep their numbers, since each received its
	 * int by value.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
		
	}
}
