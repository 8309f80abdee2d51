/*
 * Describes the ZL9050 as a table of PMBus commands and turns that table into devices, register
 * converters and triggers. A static initializer adds the device label to DeviceLabels.deviceList
 * and fills commandMap with one Command per CommandTypeStruct, keyed by command name. makeDevice
 * hands that shared map, a running device number and this instance's phaseFactory to a new Device.
 * phaseFactory.makeConverters then looks commands up by name and wraps each one in a register plus
 * converters that split its bits into named fields or scale its value. makeTriggers wraps the
 * send-byte commands. deviceCount is static, so numbering runs across every instance until
 * resetDeviceCount sets it back to zero.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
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

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;
import target.parameter.equation.VOutEquation;

/**
 * Command data and the device counter are static and belong to the class. phaseFactory is created
 * with each instance, yet it reads the same static commandMap.
 */
public class Factory9050 implements Factory {

	/**
	 * Only the static block below puts entries here, once, at class initialization. The same map
	 * object goes to every Device that makeDevice builds. LinkedHashMap keeps insertion order, so
	 * iteration yields the commands in the order listed, which is rising command code from 0x01 to
	 * 0xf9. A second put under an existing name would replace that entry's Command but keep its
	 * first position.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * getName returns this string, and it is the name passed to each Device. The static block also
	 * adds it to DeviceLabels.deviceList.
	 */
	public static final String DEVICE_LABEL = "ZL9050";
	/**
	 * The next number makeDevice hands out. It is post-incremented, so the first device after
	 * loading or after a reset gets 0, the next gets 1, and so on. Because it is static, every
	 * Factory9050 instance draws from the same sequence.
	 */
	private static int deviceCount = 0;

	static {
		// This runs once per class initialization, so the label enters deviceList once no matter
		// how many factories are constructed.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		// One variable is reused for every entry, but each block assigns a fresh CommandTypeStruct
		// before setting fields. Fields set for one command, such as isSharedParameter or
		// factoryValue, therefore do not carry into the next one. A field that a block does not
		// assign keeps whatever default CommandTypeStruct gives it.
		CommandTypeStruct commandStruct = null;


		// makeConverters splits this byte into three list fields. Factory value 0x44 is 0100 0100.
		// Bits 2:3 read 01, which is "Act on Faults". Bits 4:5 read 00, which is "Nominal". Bits
		// 6:7 read 01, which is "Soft Off".
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		// Codes are written as int literals and narrowed to short. Every code in this table is at
		// most 0xF9, so the cast keeps each value unchanged.
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// Factory values are kept as hex text in the struct, not as numbers. Their width varies
		// between entries, from "0x0" up to the eight digits of IC_DEVICE_ID.
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		// A byte transfer, and makeConverters gives this command a 1-byte IntegerRegister. Word
		// commands get 2-byte registers in the same way.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// Command is built from the finished struct, so every field must be set before this put.
		// Assigning a field after the put would not be part of the Command built here.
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

		// No factoryValue is assigned, so this entry keeps the struct's default for that field.
		// CLEAR_FAULTS is one of the four SEND_BYTE commands, and makeTriggers turns each of them
		// into a Trigger rather than a converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		// sendWhileEnabled is false here, as it is on RESTORE_USER_ALL and RESTORE_FACTORY and on
		// several configuration words further down. This class only records the flag.
		commandStruct.sendWhileEnabled = false;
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

		// Factory value 0x13 is 0001 0011. Bits 0:4 hold 10011, and bits 5:7 hold 000, which the
		// Format map in makeConverters labels "Linear". Read as a 5-bit two's-complement number,
		// 10011 is 19 - 32 = -13. That is the same exponent passed literally to every
		// VOutLinearConverter in makeConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		// This word goes through a VOutLinearConverter with exponent -13, and that converter's
		// parameter is registered with voutModeEquation as the VOUT parameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0xa000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Its converter is the only VOutLinearConverter built with the extra true argument. Its
		// parameter becomes the equation's calibration offset.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MAX and the two margin entries that follow each get a VOutLinearConverter and are
		// wired into the same voutModeEquation as VOUT_COMMAND.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0xb000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0xa800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x9800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// This rate is shown through a LiteralLinearConverter labelled "mV/us", not a
		// VOutLinearConverter, so it is not attached to voutModeEquation.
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

		// One of the entries flagged isSharedParameter. Its converter is created near the end of
		// makeConverters with the extra pair 180.0 and 2000.0 beside the "kHz" unit.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// An RW_WORD command, but makeConverters maps only bits 0:7 of its 2-byte register. Bits
		// 0:3 hold "Rail Position" and bits 4:7 hold "Number of Rails", both as plain unsigned
		// integers.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Scaled through a LiteralLinearConverter in "mohm". sendWhileEnabled is false here,
		// unlike IOUT_CAL_OFFSET just below.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short) 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xab9a";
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

		// The OV and UV fault limits use VOutLinearConverters tied to voutModeEquation. The OV and
		// UV warn limits at 0x42 and 0x43 use LiteralLinearConverters in volts instead.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code =  (short)0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));



		// The response bytes in this table go through addFaultResponseConverters, which reads the
		// whole byte as one list field with two labelled values.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code =  (short)0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_WARN_LIMIT";
		commandStruct.code =  (short)0x42;
		commandStruct.description = "Sets the VOUT OV warn limit";
		commandStruct.factoryValue = "0xDA9D";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_WARN_LIMIT";
		commandStruct.code =  (short)0x43;
		commandStruct.description = "Sets the VOUT UV warn limit";
		commandStruct.factoryValue = "0xDA23";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code =  (short)0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		// 0x80 is 128, the value addFaultResponseConverters labels "Disable with no retry". The
		// OT, UT, VIN and MFR_IOUT responses carry the same factory value.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code =  (short)0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code =  (short)0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xE3C0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));



		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code =  (short)0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xE440";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The temperature limits are read through LiteralLinearConverters in "°C". Their responses
		// are built by addFaultResponseConverters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code =  (short)0x4F;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code =  (short)0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code =  (short)0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code =  (short)0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code =  (short)0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code =  (short)0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Each of the six VIN entries from 0x55 to 0x5A sets isSharedParameter. The limits are
		// scaled in volts with the extra pair 0.0 and 19.0.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code =  (short)0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code =  (short)0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code =  (short)0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xD326";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code =  (short)0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code =  (short)0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code =  (short)0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Another VOutLinearConverter with exponent -13. Its parameter is handed to
		// voutModeEquation as the power-good parameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The four timing entries from 0x60 to 0x65 share factory value 0xca80. makeConverters
		// shows each in "ms" and passes 0.0 and null as the extra pair.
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

		// makeConverters maps all eight bits of this byte to boolean fields, from "None of the
		// above" on bit 0 to "Busy" on bit 7.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read as a word into a 2-byte register. Its low eight bits reuse the STATUS_BYTE labels,
		// and bits 8 to 15 get their own.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// For STATUS_VOUT, STATUS_IOUT, STATUS_INPUT and STATUS_TEMPERATURE, makeConverters names
		// only bits 4 to 7. Bits 0 to 3 of these bytes get no converter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Only bits 0, 1, 3, 4 and 5 of this byte get converters. Bits 2, 6 and 7 are left without
		// a field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short) 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_VIN, READ_TEMPERATURE_1 and READ_FREQUENCY are flagged isSharedParameter.
		// READ_VOUT, READ_IOUT and READ_DUTY_CYCLE are not.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_VOUT is the one reading routed through voutModeEquation, as its read-back
		// parameter.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8C;
		commandStruct.description = "Returns the output current reading (sum of the two phases)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short) 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter=true;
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
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The six MFR string entries and USER_DATA_00 are RW_BLOCK. Each goes through a
		// HeapAsciiConverter, which is given no length, unlike the AsciiConverters for DEVICE_ID
		// and the IC_DEVICE entries.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read through an AsciiConverter of length 4. Its factoryValue has eight hex digits, which
		// is four bytes.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = (short) 0xAD;
		commandStruct.description = "Returns the minimum supported temperature for the device";
		commandStruct.factoryValue = "0x49A02300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short) 0xAE;
		commandStruct.description = "Returns the maximum supported temperature for the device";
		commandStruct.factoryValue = "0x01000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Only bits 0:1 ("Current Sense Range") and 11:12 ("Current Sense Config") of this word
		// get converters.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = (short) 0xD0;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x0901";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// makeConverters maps bits 1, 2, 3:4 and 7 of this word. Bits 0, 5, 6 and 8 to 15 have no
		// field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x1C";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The word splits into "Phases in Rail" (bits 0:2), "Rail ID" (bits 8:12) and "Phase ID"
		// (bits 13:15).
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xD4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = (short) 0xD8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Although this is a block transfer, makeConverters reads it through a 4-byte
		// IntegerRegister. That register holds a 16-bit gain, an 8-bit residual and an enable bit
		// at 24.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = (short) 0xDF;
		commandStruct.description = "Set ASCCR Loop features";
		commandStruct.factoryValue = "0xffff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xE0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xE1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read into a 4-byte IntegerRegister with three group ID and enable pairs, at bits 0:5,
		// 8:13 and 16:21.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Read through an AsciiConverter of length 16.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xE4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));



		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SYNC_CONFIG";
		commandStruct.code = (short) 0xE9;
		commandStruct.description = "Sets misc. global device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		// makeConverters gives this a 32-byte BigIntegerRegister, which matches the 32-byte
		// structure in the description. The value is kept whole in a BigIntegerParameter rather
		// than split into fields.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// Handled like SNAPSHOT, but with a 16-byte BigIntegerRegister.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// This is the only entry in the table with hideInUI set.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xEF;
		commandStruct.description = "Placeholder for EVENT command";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// A write-only byte. makeConverters sets its register's data to 0 after wiring the one
		// list field.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The last of the four SEND_BYTE commands that makeTriggers wraps.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The VMON limits are scaled in volts with the same extra pair, 0.0 and 19.0, as the VIN
		// limits.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0xf5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xCB00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0xf6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xCA00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short) 0xf7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The VMON responses carry factory value 0xFF and go through the same
		// addFaultResponseConverters as the other responses.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xf8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xf9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandStruct.isSharedParameter=true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

	}


	/**
	 * Each call builds a new Device numbered from the static counter. All devices share commandMap
	 * and this instance's phaseFactory, and deviceAddress is passed through unchanged. The literal
	 * 1 goes to Device as it stands. For example, after resetDeviceCount, three calls number the
	 * devices 0, 1 and 2 and leave deviceCount at 3.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Returns the same constant that the static block registers in DeviceLabels.deviceList.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}


	/**
	 * An anonymous PhaseFactory created as each instance is constructed, before makeDevice can be
	 * called on it. It reads the static commandMap directly. Class initialization fills that map
	 * before any instance exists, so the lookups find their entries.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {
		// Builds a new list of converters on every call, with fresh registers each time, so two
		// devices never share a register object. Each command is found by name. LinkedHashMap.get
		// returns null for a name that is not a key, so a name changed in the static block must be
		// changed here too. Every register and converter receives the local page, which is null
		// throughout.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Declared as an Integer, so it can stay null. That null value is what each register
			// and converter receives as its page.
			Integer page = null;

			// Each list field is given its own new DualMap before its labels are added, so no map
			// object is shared between two converters.
			DualMap<String, Integer> validValuesMap;
			// The converters go into this list in the order they are added, so the returned list
			// follows the order of this method.
			List<Converter> converters = new ArrayList<Converter>();

			Command command = commandMap.get("OPERATION");
			// Each IntegerRegister wraps one Command. The null second argument and the size of 1
			// byte match the byte transfer type of OPERATION.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);

			//Bits 2:3 - ACT_ON_FAULT
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Ignore Faults", 0);
			validValuesMap.put("Act on Faults", 1);
			// Bit ranges include both ends, with bit 0 as the least significant bit. Bits 2:3 are
			// two bits, so they can hold 0 to 3, and only 0 and 1 are named.
			BitFieldListConverter bitFieldListConverterActOnFault = new BitFieldListConverter("Act on Fault", register, 2, 3 , validValuesMap);
			converters.add(bitFieldListConverterActOnFault);

			//Bits 4:5 - Margin
			validValuesMap = new DualMap<String, Integer>();
			
			validValuesMap.put("Nominal", 0);
			validValuesMap.put("Margin Low", 1);
			validValuesMap.put("Margin High", 2);
			// Bits 4:5 can hold 0 to 3, and only 0, 1 and 2 have labels. With the factory value
			// 0x44 this field reads 0, "Nominal".
			BitFieldListConverter bitFieldListConverterMargin = new BitFieldListConverter("Margin", register, 4, 5, validValuesMap);
			converters.add(bitFieldListConverterMargin);

			//Bits 6:7 - UNIT__ENABLE
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Immediate Off", 0);
			validValuesMap.put("Soft Off", 1);
			validValuesMap.put("On", 2);
			// With 0x44, bit 6 is set and bit 7 is clear, so this field reads 1, "Soft Off".
			BitFieldListConverter bitFieldListConverterUnitEnable = new BitFieldListConverter("Unit Enable", register, 6, 7, validValuesMap);
			converters.add(bitFieldListConverterUnitEnable);


			// Each converter already holds the register from its constructor. This call gives the
			// register its converters as well, so the link runs both ways. A converter left out of
			// this call is still in the returned list, but the register is not given it.
			register.addConverters(bitFieldListConverterActOnFault, bitFieldListConverterMargin, bitFieldListConverterUnitEnable);

			// command is reused for each command, and the OPERATION register keeps its own
			// Command. Read through the fields below, the factory value 0x16 (binary 10110) gives:
			// Soft Off on bit 0, Active High, Use Pin, Ignore PMBus, and Enable Pin or PMBus.
			command = commandMap.get("ON_OFF_CONFIG");
			// A new register object is made because each IntegerRegister wraps exactly one
			// Command.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			validValuesMap = new DualMap<String, Integer>();

			//Bits 0:0 -> Control Pin Action
			validValuesMap.put("Soft Off", 0);
			validValuesMap.put("Immediate Off", 1);
			BitFieldListConverter bitFieldListConverterControlPinAction = new BitFieldListConverter("Control Pin Action", register, 0, 0, validValuesMap);
			converters.add(bitFieldListConverterControlPinAction);

			//Bit 1:1 Control Pin Polarity
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Active Low", 0);
			validValuesMap.put("Active High", 1);
			BitFieldListConverter bitFieldListConverterControlPinPolarity = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, validValuesMap);
			converters.add(bitFieldListConverterControlPinPolarity);

			//Bit 2:2 Control Pin Response
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Ignore Pin", 0);
			validValuesMap.put("Use Pin", 1);
			BitFieldListConverter bitFieldListConverterControlPinResponse = new BitFieldListConverter("Control Pin Response", register, 2,2, validValuesMap);
			converters.add(bitFieldListConverterControlPinResponse);

			//Bit 3:3 Bus Response
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Ignore PMBus", 0);
			validValuesMap.put("Use PMBus", 1);
			BitFieldListConverter bitFieldListConverterBusResponse = new BitFieldListConverter("Bus Response", register, 3,3, validValuesMap);
			converters.add(bitFieldListConverterBusResponse);

			//Bit 4:4 Power Up Operation
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Enable Always", 0);
			validValuesMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter bitFieldListConverterPowerupOperation  = new BitFieldListConverter("Powerup Operation", register, 4,4, validValuesMap);
			converters.add(bitFieldListConverterPowerupOperation);

			register.addConverters(bitFieldListConverterControlPinAction,
					bitFieldListConverterControlPinPolarity,
					bitFieldListConverterControlPinResponse,
					bitFieldListConverterBusResponse,
					bitFieldListConverterPowerupOperation);



			command = commandMap.get("VOUT_MODE");
			VOutEquation voutModeEquation = new VOutEquation();
			// One equation per call collects the exponent and every VOUT-scaled parameter built
			// below. Those are the command, calibration offset, max, both margins, OV and UV fault
			// limits, power good and READ_VOUT. The equation itself is never added to converters.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Bits 0:4 are read as an integer field. This is the only BitFieldIntConverter built
			// with true as its last argument; the others pass false. With the factory value 0x13
			// the five bits are 10011.
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			// The exponent field's parameter becomes the equation's exponent. This connects the
			// VOUT_MODE register with the VOUT converters that follow.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Linear", 0);
			validValuesMap.put("VID_NOT_SUPPORTED", 1);
			validValuesMap.put("Direct_NOT_SUPPORTED", 2);
			// Bits 5:7 can hold 0 to 7, and only 0 to 2 have labels. The factory value 0x13 has
			// 000 there, which reads as "Linear".
			BitFieldListConverter bitFieldListConverterFormat = new BitFieldListConverter("Format", register, 5, 7, validValuesMap);
			converters.add(bitFieldListConverterFormat);
			register.addConverters(bitIntConverter, bitFieldListConverterFormat);

			command = commandMap.get("VOUT_COMMAND");
			// The exponent -13 is passed as a literal, not read from the VOUT_MODE field. Every
			// VOutLinearConverter in this method uses that same -13.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_CAL_OFFSET");
			// This is the only VOutLinearConverter call with the extra true argument before page.
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true ,page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());
			
			command = commandMap.get("VOUT_MAX");
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress,page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress,page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());
			

			// The unit string is passed to the converter alongside the command. This call uses the
			// form without the extra pair.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// The extra pair here is 0.0 and Double.MAX_VALUE, passed beside "mV/A".
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("INTERLEAVE");
			// A 2-byte register for the RW_WORD INTERLEAVE. Only bits 0:7 receive converters.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			// false is the last argument here, as it is for every integer field except the
			// VOUT_MODE exponent.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mohm", deviceAddress,page );
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			// The OV fault limit's converter is created and given to the equation before it is
			// added to the list. Its position in the returned list is still right after the
			// IOUT_CAL_OFFSET converter.
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13,deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());

			converters.add(voutOVConverter);

			// The helper builds the register, the list field and the link between them, and adds
			// the field to converters itself. The caller only supplies the command.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			VOutLinearConverter voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page); 
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());

			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);


			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_OV_WARN_LIMIT"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_UV_WARN_LIMIT"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);


			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			// Passes a boxed 0.0 and a null as the extra pair. This is the only place in the
			// method where null is given for the second value.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			//STATUS
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE gets a 1-byte register and one boolean field for each of its eight bits.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// BitFieldBoolConverter takes a single bit index instead of a range.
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			command = commandMap.get("STATUS_WORD");
			// A 2-byte register. The same eight local variables are reassigned here and then
			// extended with eight more, for bits 8 to 15.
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
			// Bits 8 to 15 form the high byte of the status word. Each of them gets one named
			// boolean field.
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

			// All sixteen converters are attached to the STATUS_WORD register. The earlier
			// STATUS_BYTE register keeps the eight objects it was given before these variables
			// were reassigned.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4
					, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, 
					bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, 
					bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, 
					bitFieldBoolConverter15, bitFieldBoolConverter16);

			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Reassigning bitFieldBoolConverter5 to 8 does not detach the previous objects. Those
			// objects already sit in converters and in the STATUS_WORD register.
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault", register, 7);		
			converters.add(bitFieldBoolConverter8);
			// Only the four new fields, for bits 4 to 7, are attached to this register.
			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault", register, 7);		
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault", register, 7);		
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			command = commandMap.get("STATUS_TEMPERATURE");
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

			command = commandMap.get("STATUS_MFR_SPECIFIC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Fields are declared from bit 5 down to bit 0. Bits 2, 6 and 7 of this byte get no
			// converter.
			bitFieldBoolConverter = new BitFieldBoolConverter("VMON UV Warning", register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("VMON OV Warning", register, 4);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Loss of Sync", register, 3);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("VMON UV Fault", register, 1);
			converters.add(bitFieldBoolConverter4);
			// bitFieldBoolConverter5 is reused for bit 0 here. The STATUS_TEMPERATURE bit 4 field
			// it held before remains attached to that register.
			bitFieldBoolConverter5 = new BitFieldBoolConverter("VMON OV Fault", register, 0);
			converters.add(bitFieldBoolConverter5);

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);


			// The read-back voltage uses the same exponent -13. Its parameter becomes the
			// equation's read-VOUT parameter.
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("ISENSE_CONFIG");
			// A 2-byte register, matching ISENSE_CONFIG's word transfer.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Low Range", 0);
			validValuesMap.put("Mid Range", 1);
			validValuesMap.put("High Range", 2);
			// Bits 0:1 can hold 0 to 3, and only 0 to 2 are named.
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Current Sense Range", register, 0, 1, validValuesMap);
			converters.add(bitFieldListConverter);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("192 ns", 0);
			validValuesMap.put("256 ns", 1);
			validValuesMap.put("412 ns", 2);
			validValuesMap.put("640 ns", 3);
			// Bits 11:12 hold one of four labelled values, 0 to 3. Bits 2 to 10 and 13 to 15 have
			// no field.
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Current Sense Config", register, 11, 12, validValuesMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);

			command = commandMap.get("USER_CONFIG");
			// A 2-byte register. Its fields sit at bit 1, bit 2, bits 3:4 and bit 7.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Open Drain", 0);
			validValuesMap.put("Push-Pull", 1);
			// bitFieldListConverter2 is reused from ISENSE_CONFIG. That earlier object stays
			// attached to the ISENSE register.
			bitFieldListConverter2 = new BitFieldListConverter("Power Good Configuration", register, 1, 1, validValuesMap);
			converters.add(bitFieldListConverter2);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Disable", 0);
			validValuesMap.put("Enable", 1);
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Minimum Duty Cycle Control", register, 2, 2, validValuesMap);
			converters.add(bitFieldListConverter3);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("0.39%", 0);
			validValuesMap.put("0.78%", 1);
			validValuesMap.put("1.17%", 2);
			validValuesMap.put("1.56%", 3);
			// Two bits give four labelled values, for example a stored 2 reads "1.17%".
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Ramp-up and down Minimum Duty Cycle", register, 3, 4, validValuesMap);
			converters.add(bitFieldListConverter4);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Disable", 0);
			validValuesMap.put("Enable", 1);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("ASCR ON", register, 7, 7, validValuesMap);
			converters.add(bitFieldListConverter5);

			register.addConverters(bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);


			//DDC_CONFIG

			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			validValuesMap = new DualMap<String, Integer>();
			// Each label is the stored value plus one. A stored 2 reads "3", and all eight values
			// of the 3-bit field 0:2 are covered.
			validValuesMap.put("1", 0);
			validValuesMap.put("2", 1);
			validValuesMap.put("3", 2);
			validValuesMap.put("4", 3);
			validValuesMap.put("5", 4);
			validValuesMap.put("6", 5);
			validValuesMap.put("7", 6);
			validValuesMap.put("8", 7);
			bitFieldListConverter = new BitFieldListConverter("Phases in Rail", register, 0, 2, validValuesMap);
			converters.add(bitFieldListConverter);

			// Bits 8:12 are five bits, so the Rail ID ranges from 0 to 31. It is shown as a plain
			// integer.
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("1", 0);
			validValuesMap.put("2", 1);
			validValuesMap.put("3", 2);
			validValuesMap.put("4", 3);
			validValuesMap.put("5", 4);
			validValuesMap.put("6", 5);
			validValuesMap.put("7", 6);
			validValuesMap.put("8", 7);
			// Bits 13:15 use the same value-plus-one labels, so a stored 7 reads "8".
			bitFieldListConverter2 = new BitFieldListConverter("Phase ID", register, 13, 15, validValuesMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldListConverter, bitFieldIntConverter, bitFieldListConverter2);


			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("OVUV_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Bits 0:3 hold a count from 0 to 15. Bit 7 is a separate flag, and bits 4 to 6 have
			// no field.
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);

			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			command = commandMap.get("ASCR_CONFIG");
			// A 4-byte IntegerRegister for a block command. Its fields reach bit 24.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);

			// A 16-bit integer field over bits 0:15, with a range of 0 to 65535.
			bitFieldIntConverter = new BitFieldIntConverter("ASCCR Gain", null, register, 0, 15, false);
			converters.add(bitFieldIntConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null, register, 16, 23, false);
			converters.add(bitFieldIntConverter2);

			bitFieldBoolConverter = new BitFieldBoolConverter("ASCCR Enable", register, 24);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldBoolConverter);

			command = commandMap.get("SEQUENCE");
			// Two DDC ID fields of five bits each, at bits 0:4 and 8:12. Each is paired with an
			// enable bit, at 7 and 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter= new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);

			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);


			command = commandMap.get("TRACK_CONFIG");
			// A 1-byte register with three one-bit list fields, at bits 0, 1 and 2, and an enable
			// flag at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("After PG", 0);
			validValuesMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, validValuesMap);
			converters.add(bitFieldListConverter);
			
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Target voltage", 0);
			validValuesMap.put("VTRK", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, validValuesMap);
			converters.add(bitFieldListConverter2);
			
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("100%", 0);
			validValuesMap.put("50%", 1);
			// bitFieldListConverter3 is reused from USER_CONFIG. That earlier object stays
			// attached to the USER_CONFIG register.
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, validValuesMap);
			converters.add(bitFieldListConverter3);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);
			
			
			command = commandMap.get("DDC_GROUP");
			// A 4-byte register holding three groups. Each group has a 5-bit ID and an enable bit
			// right above it, at 0:4 and 5, 8:12 and 13, and 16:20 and 21.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			
			bitFieldIntConverter= new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
			converters.add(bitFieldBoolConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
			converters.add(bitFieldBoolConverter2);
			
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
			converters.add(bitFieldIntConverter3);
			
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
			converters.add(bitFieldBoolConverter3);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2, bitFieldIntConverter3, bitFieldBoolConverter3);


			// The two current fault responses are built the same way as every other response byte.
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			command = commandMap.get("SNAPSHOT");
			// Unlike the IntegerRegisters, this register is given its converter in the
			// constructor. The converter is created first, empty, so that the register and the
			// parameter can both be built around it.
			SimpleGenericConverter<BigInteger> simpleConverter = new SimpleGenericConverter<BigInteger>();
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			// The parameter and register only exist after the converter, so they are handed back
			// to it here. Together with the constructor arguments this closes the cycle between
			// converter, register and parameter.
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);

			command = commandMap.get("BLANK_PARAMS");
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			// The same wiring as SNAPSHOT, with separate objects and a 16-byte register.
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);

			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Read memory", 0);
			validValuesMap.put("Write memory", 1);
			// The whole byte 0:7 is one field, and only 0 and 1 are named. The field's label
			// matches the command name.
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, validValuesMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			// Sets the register's data to 0, the value the map labels "Read memory".
			register.setData(0);


			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// The extra pair for the switching frequency is 180.0 and 2000.0.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0,2000.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// The VIN fault responses use the same two-choice byte field as the VOUT and
			// temperature responses.
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0,19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0,19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0,19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			// Each string command gets its own HeapAsciiConverter, and only the converter is added
			// to the list.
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

			// Unlike the heap converters, AsciiConverter takes an explicit length: 16 for
			// DEVICE_ID and 4 for the IC_DEVICE entries.
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);

			asciiConverter = new AsciiConverter(commandMap.get("IC_DEVICE_ID"), 4, deviceAddress, page);
			converters.add(asciiConverter);

			asciiConverter = new AsciiConverter(commandMap.get("IC_DEVICE_REV"), 4, deviceAddress, page);
			converters.add(asciiConverter);

			
			command = commandMap.get("SYNC_CONFIG");
			// A 2-byte register with a single field at bits 1:2, which names values 0 to 2.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			validValuesMap = new DualMap<String, Integer>();
			validValuesMap.put("Use internal clock", 0);
			validValuesMap.put("Use internal clock and output internal clock", 1);
			validValuesMap.put("Use external clock", 2);
			bitFieldListConverter2 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, validValuesMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter2);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_READ_VMON"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			// Both VMON responses go through the helper last, so their fields end the returned
			// list.
			addFaultResponseConverters(commandMap.get("VMON_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
			addFaultResponseConverters(commandMap.get("VMON_UV_FAULT_RESPONSE"), deviceAddress, converters, page);
			
			
			// The returned list includes the STATUS and SNAPSHOT fields as well as the settable
			// ones. Every command in the map except the four SEND_BYTE commands and EVENT is
			// represented.
			return converters;
		}



		// Adds the disable-choice converter for a fault response command
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			// Each call makes its own 1-byte register around the given command. The whole byte,
			// bits 0:7, is one list field with two labelled values. 128 is 1000 0000, the same as
			// factory value 0x80. 191 is 1011 1111.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String,Integer> validValuesMap = new DualMap<String,Integer>();
			//Bits 0:7 Disable Choice
			validValuesMap = new DualMap<String,Integer>();
			validValuesMap.put("Disable with no retry", 128);
			validValuesMap.put("Disable and continuous retry with 70 ms delay", 191);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Disable Choice", register, 0, 7, validValuesMap);
			// The field goes into the caller's list, so its position follows the order of the
			// helper calls in makeConverters.
			converters.add(delayListConverter);

			// The link back from the register is made here, just as the inline sections do, so
			// callers do not repeat it.
			register.addConverters(delayListConverter);
		}



		// Builds one Trigger for each of the four SEND_BYTE commands in commandMap, with a null
		// page. Like makeConverters, each call returns new objects.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Integer page = null;
			Trigger trigger;
			List<Trigger> triggers = new ArrayList<Trigger>();
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);

			return triggers;
		}

		// Returns null rather than a map, so a caller receives no property map from this phase
		// factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};

	/**
	 * Resets only the static counter. commandMap and DeviceLabels.deviceList are untouched, and
	 * devices already built keep their numbers, so the next makeDevice call hands out 0 again.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;		
	}
}
