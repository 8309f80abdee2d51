/*
 * Builds the command table and the per-device objects for the device type named by DEVICE_LABEL. A
 * static initializer fills one insertion-ordered map of Command objects keyed by name and adds the
 * label to DeviceLabels.deviceList. makeDevice then gives each new Device that same map, a running
 * index and an anonymous PhaseFactory. The PhaseFactory turns the map into fresh registers with
 * converters for every command except the send-byte ones, which it returns as Trigger objects
 * instead. Commands are looked up by literal name, so the names in the static block and the names
 * in the factory methods must stay in step.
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
 * Implements Factory with class-wide state: the command map and the device counter are static and
 * shared by every Factory6200 instance, while each instance builds its own phaseFactory. The
 * static block runs once, when the class is initialized, so the label is registered then and not
 * when an instance is constructed.
 */
public class Factory6200 implements Factory {
	
	/**
	 * Maps each command name to its Command. The put calls below run in rising command-code order,
	 * and LinkedHashMap keeps that order for iteration. commandMap.get returns null for a name
	 * that was never put, so every literal key used later in this class must match a name field
	 * set here exactly.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
					
	/**
	 * Used as the result of getName and as the entry added to DeviceLabels.deviceList. DEVICE_ID's
	 * factoryValue spells the same text as a separate literal, so changing one does not change the
	 * other.
	 */
	public static final String DEVICE_LABEL = "ZL6200";
	
	/**
	 * Counts the devices made by this factory.
	 * Used to assign unique indices to all Devices.
	 */
	private static int deviceCount = 0;
	
	static {
		
		// register the device label
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		
		// One struct variable is reused, but each command gets a new CommandTypeStruct before its
		// fields are set, so no struct is changed after it has been passed to a Command
		// constructor. factoryValue is left unset in the five send-byte blocks for clearing,
		// storing and restoring, and hideInUI is set only for EVENT; fields that are not set keep
		// the defaults that CommandTypeStruct gives them.
		CommandTypeStruct commandStruct = null;	
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		// Each code is cast to short from a one-byte hex literal. Every code here is at most 0xfd,
		// so the cast never changes the value.
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// Factory values are strings, not numbers. Most are 0x-prefixed hex, written in mixed case
		// and width, such as 0x0, 0x00 and 0xFFc8, while DEVICE_ID's is plain text.
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		// The transfer type lines up with how the PhaseFactory handles a command. The seven
		// SEND_BYTE commands become Trigger objects in makeTriggers, and every other command gets
		// converters in makeConverters.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// Keyed by the name just set. A later put with the same name would replace this Command
		// while keeping the key's first position in the map's order.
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clears all fault status bits";
		// No factoryValue is set here or in the four store and restore-all commands that follow,
		// so their structs keep the CommandTypeStruct default.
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
		// One of six commands registered with sendWhileEnabled false, together with
		// RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
		// Every other command sets it true.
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		// Registered as READ_BYTE. makeConverters splits it into Exponent and Format fields, and
		// the exponent parameter is passed to the VOutEquation shared by the VOUT converters.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		// First of the word commands that get a VOutLinearConverter tied into the VOutEquation.
		// The same treatment goes to VOUT_TRIM, VOUT_CAL_OFFSET, VOUT_MAX, both margins, the OV
		// and UV fault limits, POWER_GOOD_ON, VOUT_MAX_LIMIT and READ_VOUT.
		commandStruct.factoryValue = "0x3000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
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
		commandStruct.factoryValue = "0x34cd";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x3266";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x2d9a";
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x350a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		// All eight fault-response bytes start at 0x80. They share one three-field layout, built
		// by addFaultResponseConverters.
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x2af6";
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
		commandStruct.factoryValue = "0x2b33";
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// Declared READ_WORD, so makeConverters gives it a 2-byte register and sixteen single-bit
		// flags. The low eight flags repeat the STATUS_BYTE labels.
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The MFR strings and USER_DATA_00 are handled by HeapAsciiConverter, which takes no size
		// argument. DEVICE_ID and the passwords use AsciiConverter, which does.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9a;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9b;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9c;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9d;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9e;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = (short) 0xbc;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x0";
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
		// The only SEND_BYTE command outside the clear, store and restore group. It becomes a
		// Trigger, while AUTO_COMP_CONFIG just above gets ordinary bit-field converters.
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
		commandStruct.factoryValue = "0x0";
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
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		 commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = (short) 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		// Handled in makeConverters as a 9-byte register. Three 24-bit taps fill bits 0 to 71, and
		// three derived converters read the same register.
		commandStruct.factoryValue = "0xFF";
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
	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = (short) 0xdb;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x34cd";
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
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = (short) 0xde;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0xFFc8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xe2;
		// Read and written as one 4-byte value through a single SimpleGenericConverter, not split
		// into fields.
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x04";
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
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xe4;
		commandStruct.description = "Returns the device identifier string";
		// The only factoryValue that is plain text rather than a hex literal. It has the same text
		// as DEVICE_LABEL but is a separate literal.
		commandStruct.factoryValue = "ZL6200";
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
		commandStruct.factoryValue = "0xc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0x40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = (short) 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xea;
		// Handled as a 32-byte BigIntegerRegister with one whole-value converter. BLANK_PARAMS
		// below uses the same pattern at 16 bytes, and UNPROTECT at 32 bytes.
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// EVENT is the only command that sets hideInUI. It still gets a converter in
		// makeConverters like any other command.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = (short) 0xf0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xf1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The only WRITE_BYTE command. makeConverters gives its register a starting value of 0
		// through setData, which no other register receives.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// Last of the seven SEND_BYTE commands that makeTriggers turns into Trigger objects.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xfa;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xfb;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		// The set label and the transfer type are independent fields. This password command is
		// grouped under READ_ONLY while its transfer type is RW_BLOCK, and the same holds for
		// PUBLIC_PASSWORD and UNPROTECT.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 0xfc;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xfd;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

	}
	
	/**
	 * Builds one Device per call and passes it the caller's address. The index is deviceCount
	 * taken before the increment, so after a reset the first device gets 0, the next gets 1, and
	 * so on. Every device receives the same static commandMap instance and this instance's
	 * phaseFactory. Because the counter is static, indices keep counting across all Factory6200
	 * instances until resetDeviceCount is called.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Returns DEVICE_LABEL, which makeDevice also passes as the device name.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * Builds the per-device objects from the shared command map. Unlike the map, it is an instance
	 * field, created when the factory is constructed. makeConverters and makeTriggers create new
	 * registers, converters and triggers on each call, so devices built from the same map still
	 * get separate register objects.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds a fresh converter list for one device address. Most commands follow one pattern:
		// fetch the Command by name, build a register of the command's byte width, and build
		// converters that each read a bit range of it. Each converter is then appended to the
		// list, and register.addConverters gives the register the same converters. Scalar and
		// string commands skip the register step and use converters built directly from the
		// Command.
		@SuppressWarnings("unchecked")
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {

			// Every register, converter and helper call below receives this same null page.
			Integer page = null;  //TODO:  Add paging capability

			// Converters are appended in build order, so the returned list follows the sequence of
			// the blocks below. Fault-response fields are appended inside
			// addFaultResponseConverters at the point of each call.
			List<Converter> converters = new ArrayList<Converter>();	
			
		// These locals are reassigned from one command block to the next. A converter is given
		// whatever register the variable holds when it is constructed, so each block must create
		// its register before its converters. A converter line moved past the next register
		// assignment would attach to the wrong command.
		Command command;
		IntegerRegister register;
		DualMap<String, Integer> valueMap;
		BitFieldListConverter bitFieldListConverter;
		BitFieldListConverter bitFieldListConverter2;
		BitFieldIntConverter bitFieldIntConverter;
		BitFieldIntConverter bitFieldIntConverter2;
		BitFieldIntConverter bitFieldIntConverter3;
		BitFieldBoolConverter bitFieldBoolConverter;
		VOutLinearConverter voutLinearConverter2;
		VOutLinearConverter voutLinearConverter10;
		
		// OPERATION is one byte split into three two-bit fields at bits 2–3, 4–5 and 6–7; bits 0–1
		// belong to no field. With bit 0 as the least significant bit, the factory value 0x44
		// (0100 0100) has 01 in bits 6–7, 00 in bits 4–5 and 01 in bits 2–3. These maps name those
		// values Soft Off, Nominal and Ignore Faults.
		command = commandMap.get("OPERATION");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Ignore Faults", 1);
		valueMap.put("Act on Faults", 2);
		// The DualMap pairs each label with a raw field value. In this field only the values 1 and
		// 2 have labels.
		bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
		converters.add(bitFieldListConverter);
		
		// A new DualMap is made for each field instead of clearing the old one, so no two
		// converters are handed the same map instance.
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Nominal", 0);
		valueMap.put("Margin Low", 1);
		valueMap.put("Margin High", 2);
		bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
		converters.add(bitFieldListConverter2);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Immediate Off", 0);
		valueMap.put("Soft Off", 1);
		valueMap.put("On", 2);
		BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
		converters.add(bitFieldListConverter3);
		
		// Links the three converters to the register they were built on, listed in bit order from
		// low to high.
		register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);
				
	
		// Five single-bit fields at bits 0 to 4. The factory value 0x16 (0001 0110) sets bits 1, 2
		// and 4. That reads as Soft Off, Active High, Use Pin, Ignore PMBus and Enable Pin or
		// PMBus.
		command = commandMap.get("ON_OFF_CONFIG");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Soft Off", 0);
		valueMap.put("Immediate Off", 1);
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
		BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
		converters.add(bitFieldListConverter4);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Enable Always", 0);
		valueMap.put("Enable Pin or PMBus", 1);
		BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
		converters.add(listConverter5);
		
		register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, 
				bitFieldListConverter4, listConverter5);
		
		// voutModeEquation is local to this call. It collects parameters from VOUT_MODE and from
		// each VOUT-format converter below through its set…Parameter methods, so it must exist
		// before the first of those setters. It is not itself added to the converter list.
		command = commandMap.get("VOUT_MODE");
		VOutEquation voutModeEquation = new VOutEquation();
	    register = new IntegerRegister(command, null, 1, deviceAddress, page);
		// Bits 0 to 4 form the Exponent field, and this is the only BitFieldIntConverter here
		// given true as its last argument. For the factory value 0x16, bits 0–4 are 10110 = 22.
		// Read as a 5-bit two's-complement number, that is 22 − 32 = −10, the same −10 passed to
		// the VOUT converters below.
		bitFieldIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
		converters.add(bitFieldIntConverter);
		voutModeEquation.setExponentParameter(bitFieldIntConverter.getParameter());
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Linear", 0);
		valueMap.put("VID_NOT_SUPPORTED", 1);
		valueMap.put("Direct_NOT_SUPPORTED", 2);
		// Format uses bits 5–7. The factory value 0x16 has zeros there, which this map names
		// Linear. Only codes 0 to 2 have labels.
		bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
		converters.add(bitFieldListConverter);
		
		// The two fields together cover bits 0–7, the whole byte.
		register.addConverters(bitFieldIntConverter, bitFieldListConverter);
		
		
		command = commandMap.get("VOUT_COMMAND");
		// Absolute VOUT values use the long constructor with −10, 0.54 and 35.0. VOUT_MAX, both
		// margins, POWER_GOOD_ON and VOUT_MAX_LIMIT repeat exactly these arguments. The OV and UV
		// fault limits differ only in passing 0.6 and 0.0 where these pass 0.54. Each converter's
		// parameter goes to the matching setter on the equation.
		VOutLinearConverter voutConverter = new VOutLinearConverter(command, -10, 0.54, 35.0, deviceAddress, false, page);
		converters.add(voutConverter);
		voutModeEquation.setVoutParameter(voutConverter.getParameter());
		
		command = commandMap.get("VOUT_TRIM");
		// Trim and calibration offset use a shorter overload without the two doubles. They pass
		// true in the flag position where the absolute values pass false.
		VOutLinearConverter trimConverter = new VOutLinearConverter(command, -10, deviceAddress, true, page);
		converters.add(trimConverter);
		voutModeEquation.setTrimParameter(trimConverter.getParameter());
		
		command = commandMap.get("VOUT_CAL_OFFSET");
		VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -10, deviceAddress, true, page);
		converters.add(calOffsetConverter);
		voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());
		
		command = commandMap.get("VOUT_MAX");
		VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -10, 0.54, 35.0, deviceAddress, false, page);
		converters.add(voutMaxConverter);
		voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());
		
		command = commandMap.get("VOUT_MARGIN_HIGH");
		VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -10, 0.54, 35.0, deviceAddress, false, page);
		converters.add(voutHighConverter);
		voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
		
		command = commandMap.get("VOUT_MARGIN_LOW");
		VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -10, 0.54, 35.0, deviceAddress, false, page);
		converters.add(voutLowConverter);
		voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());
		
		// Scalar commands use LiteralLinearConverter, which takes the Command itself and a unit
		// string, so no register or addConverters step appears for them. The variable is reused,
		// but a new instance is created for each command.
		LiteralLinearConverter literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// The long overload adds two Double arguments after the address. They are 0.0 and
		// Double.MAX_VALUE here, 180.0 and 2000.0 for FREQUENCY_SWITCH, 6.0 and 58.0 for the four
		// VIN limits, and 0 with null for the four TON and TOFF timings.
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0,2000.0, page);
		converters.add(literalLinearConverter2);
		
		command = commandMap.get("INTERLEAVE");
		// A 2-byte register with three 4-bit integer fields at bits 0–3, 4–7 and 8–11; bits 12–15
		// have no converter. The factory value 0xfb20 gives Rail Position 0, Number of Rails 2 and
		// Goup ID Number 11 (0xB). Its top nibble, 0xF, lies outside every field.
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
		converters.add(bitFieldIntConverter2);
		
		bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null, register, 8, 11, false);
		converters.add(bitFieldIntConverter3);
		
		register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
	
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		voutLinearConverter2 = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -10, 0.6, 35.0, deviceAddress, false, page);
		voutModeEquation.setOverFaultLimitParameter(voutLinearConverter2.getParameter());
		converters.add(voutLinearConverter2);
		
		// Each fault-response byte gets a new register and three converters from
		// addFaultResponseConverters, appended to this same list at this point.
		addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
		
		VOutLinearConverter voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -10, 0.0, 35.0, deviceAddress, false, page);
		voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
		converters.add(voutUVConverter);
		
		addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 6.0, 58.0, page);
		converters.add(literalLinearConverter2);
		
		addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 6.0, 58.0, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 6.0, 58.0, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 6.0, 58.0, page);
		converters.add(literalLinearConverter2);
		
		addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);
		
		voutLinearConverter10 = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -10, 0.54, 35.0, deviceAddress, false, page);
		voutModeEquation.setPowerGoodParameter(voutLinearConverter10.getParameter());
		converters.add(voutLinearConverter10);
		
		// The TON and TOFF timings pass new Double(0) and null as the numeric pair. They are the
		// only calls here with null in that position.
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0), null, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0), null, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0), null, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0), null, page);
		converters.add(literalLinearConverter2);
		
		// Eight single-bit flags cover bits 0 to 7, labelled from bit 0 upward. The same eight
		// labels are reused for the low byte of STATUS_WORD.
		command = commandMap.get("STATUS_BYTE");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", register, 0);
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
		
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
		
		// A 2-byte register with sixteen one-bit flags. The variables bitFieldBoolConverter to
		// bitFieldBoolConverter8 are reassigned to new instances on this register. The STATUS_BYTE
		// converters stay intact because they were already added to the list and to their own
		// register.
		command = commandMap.get("STATUS_WORD");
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
		
		// Bits 8 to 15 need new local variables, because only eight BitFieldBoolConverter locals
		// exist up to this point.
		final BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown", register, 8);
		converters.add(bitFieldBoolConverter9);
		
		final BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other", register, 9);
		converters.add(bitFieldBoolConverter10);
		
		final BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans", register, 10);
		converters.add(bitFieldBoolConverter11);
		
		final BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good", register, 11);
		converters.add(bitFieldBoolConverter12);
		
		final BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.", register, 12);
		converters.add(bitFieldBoolConverter13);
		
		final BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input", register, 13);
		converters.add(bitFieldBoolConverter14);
		
		final BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout", register, 14);
		converters.add(bitFieldBoolConverter15);
		
		final BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout", register, 15);
		converters.add(bitFieldBoolConverter16);
		
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8,bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12,bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16);
		
		// STATUS_VOUT, STATUS_IOUT and STATUS_INPUT each get a new one-byte register with a flag
		// on every bit from 0 to 7.
		command = commandMap.get("STATUS_VOUT");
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
		
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
		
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
		
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
		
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
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
				
		// Only bits 4 to 7 are mapped here. The block reuses the variables numbered 5 to 8, and
		// only those four are passed to addConverters.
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
		
		// Seven flags on bits 0, 1 and 3 to 7; bit 2 has no converter. From bit 3 on, the bit
		// numbers and the variable numbers no longer match.
		command = commandMap.get("STATUS_CML");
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
		
		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);
					
		// Only bit 3 is mapped, under the label TSW.
		command = commandMap.get("STATUS_MFR_SPECIFIC");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
		converters.add(bitFieldBoolConverter);
		register.addConverters(bitFieldBoolConverter);
		
		// Readings other than VOUT are plain scalars with a unit string. READ_VOUT alone goes
		// through a VOUT converter and the equation.
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		command = commandMap.get("READ_VOUT");
		// Uses the four-argument overload with −13, where every other VOUT converter gets −10. Its
		// parameter is registered with the equation through setReadVoutParameter.
		VOutLinearConverter readVoutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
		voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
		converters.add(readVoutConverter);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// Two 4-bit fields: bits 0–3 for Part II and bits 4–7 for Part I. Each maps 0 and 1 to the
		// labels 1.0 and 1.1, so the factory value 0x0 reads 1.0 for both.
		command = commandMap.get("PMBUS_REVISION");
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
		register.addConverters(bitFieldListConverter,bitFieldListConverter2);
		
		// One variable is reused for seven string commands. Each gets a new HeapAsciiConverter
		// built directly from its Command, with no register and no size argument.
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
		
		// One byte: Mode at bits 0–1 (codes 0 and 1 only), Store at bit 2, PG After Auto Comp at
		// bit 3 and Gain Select at bits 4–7.
		command = commandMap.get("AUTO_COMP_CONFIG");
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
		
		// Gain Select labels code n as (n + 1) × 10 %, so 0 reads 10 % and 9 reads 100 %. The
		// 4-bit field can hold up to 15, but only codes 0 to 9 have labels.
		valueMap = new DualMap<String, Integer>();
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
		
		register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4);
		
		// Two 7-bit integer fields at bits 0–6 and 8–14, with ns as the unit string; bits 7 and 15
		// have no converter. The factory value 0x3838 gives 0x38 = 56 in both fields, and both of
		// those bits are zero.
		command = commandMap.get("DEADTIME_MAX");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
		converters.add(bitFieldIntConverter2);
		
		register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
		
		// Nine list fields that together cover all sixteen bits of the word. They are created from
		// the top down: bits 11–15, 8–10, 7, 6, 4–5, 3, 2, 1 and 0.
		command = commandMap.get("MFR_CONFIG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		
		valueMap = new DualMap<String, Integer>();
		// The labels are generated: code i becomes i × 32 ns, so 0 reads 0 ns, 3 reads 96 ns and
		// 31 reads 992 ns. That gives one label for each of the 32 codes a 5-bit field at bits
		// 11–15 can hold.
		for(int i = 0; i < 32; i++){
			valueMap.put((i*32) + " ns", i);
		}
		
		bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
		converters.add(bitFieldListConverter);
		
		valueMap = new DualMap<String, Integer>();
		// Code i becomes the odd number 2i + 1, so 0 reads 1, 3 reads 7 and 7 reads 15. That
		// covers all eight codes of the 3-bit field at bits 8–10.
		for(int i = 0; i < 8; i++){
			valueMap.put(Integer.toString((i*2) + 1), i);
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
		
		// A two-bit field with labels for codes 0 to 2 only.
		valueMap = new DualMap<String, Integer>();
		valueMap.put("GND Ref, Dn Slope", 0);
		valueMap.put("Vout Ref, Dn Slope", 1);
		valueMap.put("Vout Ref, Up Slope", 2);
		BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
		converters.add(bitFieldListConverter5);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Wait for PG", 0);
		valueMap.put("Always On", 1);
		BitFieldListConverter bitFieldListConverter6 =  new BitFieldListConverter("NLR During Ramp", register, 3, 3, valueMap);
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
		
		// All nine MFR_CONFIG converters are registered in the same top-down order in which they
		// were created.
		register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,
				bitFieldListConverter5,bitFieldListConverter6,bitFieldListConverter7,bitFieldListConverter8,bitFieldListConverter9);
		
		// Nine fields on a 2-byte register; bits 3, 4, 7, 10 and 12 have no converter. The factory
		// value 0x6010 sets bits 14, 13 and 4. Bits 14–15 read 01, labelled 2 * Tsw/256, and bit
		// 13 sets Min Duty Cycle Enable. Set bit 4 falls outside every field.
		command = commandMap.get("USER_CONFIG");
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
		
		// Standby Mode has labels for codes 0, 1 and 3 only.
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Low Power", 0);
		valueMap.put("Monitor Enabled", 1);
		valueMap.put("Pulse Monitor", 3);
		bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
		converters.add(bitFieldListConverter8);
		
		// The bool converter is registered in the middle of the list, following the same top-down
		// bit order in which the fields were created.
		register.addConverters(bitFieldListConverter,bitFieldBoolConverter,bitFieldListConverter2,bitFieldListConverter3,
				bitFieldListConverter4,bitFieldListConverter5,bitFieldListConverter6,bitFieldListConverter7,bitFieldListConverter8);
		
		// Group Address takes the whole high byte, bits 8–15. The low byte holds Number of Members
		// (bits 5–7), Member Position (bits 2–4) and two flags at bits 1 and 0. An empty unit
		// string is passed where DEADTIME_MAX passes ns.
		command = commandMap.get("ISHARE_CONFIG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
		converters.add(bitFieldIntConverter);
		
		// Each label is one higher than its code, so a field value of 3 reads as 4 members and 7
		// reads as 8.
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
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", register, 2, 4, false);
		converters.add(bitFieldIntConverter2);
		
		bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", register, 1);
		converters.add(bitFieldBoolConverter);
		
		bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
		converters.add(bitFieldBoolConverter2);
		
		register.addConverters(bitFieldIntConverter,bitFieldListConverter,bitFieldIntConverter2,bitFieldBoolConverter,bitFieldBoolConverter2);
		
		// Rail ID at bits 0–4, DDC TX Inhibit at bit 5 and Broadcast Group at bits 8–12. With the
		// factory value 0x02 only Rail ID is non-zero, reading 2.
		command = commandMap.get("DDC_CONFIG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
		converters.add(bitFieldBoolConverter);
	
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
		converters.add(bitFieldIntConverter2);
		
		register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// A BigIntegerRegister of 9 bytes, because three 24-bit taps at bits 0–23, 24–47 and 48–71
		// need 72 bits, which is 9 × 8. The bigRegister variable is reused later for NLR_CONFIG
		// and the block commands, each time with a new register.
		command = commandMap.get("PID_TAPS");
		BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
		BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0,23);
		converters.add(bitFieldPidConverter);
		
		BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
		converters.add(bitFieldPidConverter2);
		
		BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
		converters.add(bitFieldPidConverter3);
		
		// The three derived converters take the whole register rather than a bit range. Each gets
		// only a label, a unit string and the register.
		PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
		converters.add(pid1);
		
		PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
		converters.add(pid2);
		
		PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
		converters.add(pid3);
		
		// The tap converters and the derived ones are all registered on the same register.
		bigRegister.addConverters(bitFieldPidConverter,bitFieldPidConverter2,bitFieldPidConverter3,pid1,pid2,pid3);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// A 4-byte BigIntegerRegister holding nine list fields that tile bits 0–31 with no gaps.
		// There are six 4-bit fields at bits 0–23, two 3-bit thresholds at bits 24–29 and a 2-bit
		// multiplier at bits 30–31.
		command = commandMap.get("NLR_CONFIG");
		bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);
		
		// Pulse-blanking codes map to multiples of Tsw/64 that do not grow linearly with the code:
		// 3 reads 4, 4 reads 8, 7 reads 48, 11 reads 128 and 15 reads 224. The same sixteen labels
		// are rebuilt in a new map for the load field below.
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
		
		// The max-time fields are linear: code n reads n * Tsw/64 for n from 0 to 15. The same
		// table is rebuilt in a new map for each of the four max-time fields.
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
		
		// The 3-bit threshold codes read (n + 1) × 0.5 % of Vout, so 0 reads 0.5 % and 7 reads 4.0
		// %.
		valueMap = new DualMap<String, Integer>();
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
		
		// Codes 0 to 2 read multipliers of code + 2, that is 2 to 4, and code 3 reads Disable.
		valueMap = new DualMap<String, Integer>();
		valueMap.put("x 2 of Inner", 0);
		valueMap.put("x 3 of Inner", 1);
		valueMap.put("x 4 of Inner", 2);
		valueMap.put("Disable", 3);
		
		BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
		converters.add(bigConverter9);
		
		// All nine NLR fields are registered on the same big register.
		bigRegister.addConverters(bigConverter,bigConverter2,bigConverter3,bigConverter4,bigConverter5,bigConverter6,bigConverter7,bigConverter8,bigConverter9);
		
		// Bits 0–3 hold a count and bit 7 a flag. The factory value 0x80 reads as a count of 0
		// with Low-Side OV Fault Control set.
		command = commandMap.get("OVUV_CONFIG");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
		converters.add(bitFieldBoolConverter);
		
		register.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// Takes the same arguments as VOUT_COMMAND. Its parameter goes to the equation through
		// setVoutMaxLimitParameter, separate from the VOUT_MAX parameter.
		command = commandMap.get("VOUT_MAX_LIMIT");
		VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -10, 0.54, 35.0, deviceAddress, false, page);
		converters.add(voutMaxLimitConverter);
		voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());
		
		// Bits 0–6 hold Tempco Correction and bit 7 holds Tempco Sensor. The factory value 0x2C
		// (0010 1100) gives a correction of 44 with bit 7 clear.
		command = commandMap.get("TEMPCO_CONFIG");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
		converters.add(bitFieldIntConverter);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Internal", 0);
		valueMap.put("XTEMP", 1);
		bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
		converters.add(bitFieldBoolConverter);
	
		register.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
		
		// Two full-byte integer fields with unit ns: L-H in the low byte and H-L in the high byte.
		// The factory value 0x00 reads 0 for both.
		command = commandMap.get("DEADTIME");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
		converters.add(bitFieldIntConverter2);
		
		register.addConverters(bitFieldIntConverter,bitFieldIntConverter2);
		
		// Each byte holds a 7-bit BitFieldDirectConverter with a mode bit above it: bits 0–6 and 7
		// for L-H, bits 8–14 and 15 for H-L. The factory value 0xFFc8 holds 0x48 = 72 in bits 0–6
		// and 0x7F = 127 in bits 8–14. Both mode bits are set, so both modes read Freeze.
		command = commandMap.get("DEADTIME_CONFIG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, new Double(2), new Double(0), new Double(0), false);
		converters.add(bitFieldDirectConverter);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Adaptive", 0);
		valueMap.put("Freeze", 1);
		bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
		converters.add(bitFieldListConverter);
		
		BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, new Double(2), new Double(0), new Double(0), false);
		converters.add(bitFieldDirectConverter2);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Adaptive", 0);
		valueMap.put("Freeze", 1);
		bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
		converters.add(bitFieldListConverter2);
		
		register.addConverters(bitFieldDirectConverter,bitFieldListConverter,bitFieldDirectConverter2,bitFieldListConverter2);
		
		// Each byte has the same layout: a 5-bit DDC ID at bits 0–4 or 8–12 and an enable flag at
		// bit 7 or 15. The sequel uses the low byte and the prequel the high byte. The factory
		// value 0x00 reads ID 0 with both enable flags clear.
		command = commandMap.get("SEQUENCE");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
		converters.add(bitFieldBoolConverter);
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
		converters.add(bitFieldIntConverter2);
		
		bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
		converters.add(bitFieldBoolConverter2);
		
		register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,bitFieldBoolConverter2);
		
		// Three single-bit lists at bits 0, 1 and 2, and Tracking Enable at bit 7; bits 3 to 6
		// have no converter. The factory value 0x00 reads After PG, Target voltage and 100 %, with
		// Tracking Enable clear.
		command = commandMap.get("TRACK_CONFIG");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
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
		
		register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldBoolConverter);
		
		// Whole-value commands need a two-way link built in a fixed order. The converter is
		// created empty, and the register is built with it as the second argument. A
		// DiscreteParameter spanning Integer.MIN_VALUE to Integer.MAX_VALUE is then built around
		// the converter. Only after that are the parameter and register set on the converter.
		// There is no addConverters call; the converter reaches the register through its
		// constructor instead.
		command = commandMap.get("DDC_GROUP");
		SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
		register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
		DiscreteParameter param = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
		simpleConverter.setParameter(param);
		simpleConverter.setRegister(register);
		converters.add(simpleConverter);
		
		// Three 4-bit fields at bits 0–3, 4–7 and 8–11. The factory value 0xa5a gives Quarter
		// Period 10, Timer Preload 5 and Sample Delay 10.
		command = commandMap.get("DDC_ENG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		
		valueMap = new DualMap<String, Integer>();
		
		bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
		converters.add(bitFieldIntConverter);
		
		bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
		converters.add(bitFieldIntConverter2);
		
		bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
		converters.add(bitFieldIntConverter3);
		
		register.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);
		
		// DEVICE_ID and the two passwords use AsciiConverter, which, unlike HeapAsciiConverter,
		// takes a number after the Command: 16 here, and 9 and 4 for the passwords.
		AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
		converters.add(asciiConverter);
		
		// These two manufacturer fault responses reuse the same delay, retry and response layout
		// as the standard fault responses.
		command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
		addFaultResponseConverters(command, deviceAddress, converters, page);
		
		command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
		addFaultResponseConverters(command, deviceAddress, converters, page);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		literalLinearConverter2 = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
		converters.add(literalLinearConverter2);
		
		// Six flags and one list on a 2-byte register, created in the order of bits 15, 14 and 11,
		// then the list at bit 13, then bits 6, 2 and 1. The remaining bits have no converter.
		// Registration follows this creation order, not bit order.
		command = commandMap.get("MISC_CONFIG");
		register = new IntegerRegister(command, null, 2, deviceAddress, page);
		bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
		converters.add(bitFieldBoolConverter);
		
		bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
		converters.add(bitFieldBoolConverter2);
	
		BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Current Calibration", register, 11);
		converters.add(bitFIeldBoolConverter3);
		
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Use PH_EN to add/drop phases", 0);
		valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);
		bitFieldListConverter = new BitFieldListConverter("Phase Control Select", register, 13, 13, valueMap);
		converters.add(bitFieldListConverter);
		
		BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
		converters.add(bitFIeldBoolConverter4);
		
		BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
		converters.add(bitFIeldBoolConverter5);
		
		BitFieldBoolConverter bitFIeldBoolConverter6 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
		converters.add(bitFIeldBoolConverter6);
		
		register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFIeldBoolConverter3,bitFieldListConverter,bitFIeldBoolConverter4,bitFIeldBoolConverter5,bitFIeldBoolConverter6);
		
		// Uses the same empty-converter wiring as DDC_GROUP, but with a 32-byte BigIntegerRegister
		// and a BigIntegerParameter. Unlike the DiscreteParameter used there, the
		// BigIntegerParameter takes no range.
		command = commandMap.get("SNAPSHOT");
		SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
		bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
		BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
		simpleGenericConverter.setParameter(bigParameter);
		simpleGenericConverter.setRegister(bigRegister);
		converters.add(simpleGenericConverter);
		
		// Repeats the pattern with its own converter variable and a 16-byte register. The
		// bigParameter variable is reassigned to a new instance, so each command gets its own
		// parameter.
		command = commandMap.get("BLANK_PARAMS");
		SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
		bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
		bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
		bigSimpleConverter.setParameter(bigParameter);
		bigSimpleConverter.setRegister(bigRegister);
		converters.add(bigSimpleConverter);
		
		// EVENT and CRC each map the whole byte, bits 0–7, to one integer field labelled with the
		// command's own name, taken from command.getName().
		command = commandMap.get("EVENT");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
		converters.add(bitFieldIntConverter);
		
		register.addConverters(bitFieldIntConverter);
		
		// Only bit 0 is mapped, as Phase Enable.
		command = commandMap.get("PHASE_CONTROL");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
		converters.add(bitFieldBoolConverter);
		
		register.addConverters(bitFieldBoolConverter);
		
		command = commandMap.get("CRC");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
		converters.add(bitFieldIntConverter);
		
		register.addConverters(bitFieldIntConverter);
		
		// The list spans all eight bits, but only codes 0 and 1 have labels.
		command = commandMap.get("SNAPSHOT_CONTROL");
		register = new IntegerRegister(command, null, 1, deviceAddress, page);
		valueMap = new DualMap<String, Integer>();
		valueMap.put("Read memory", 0);
		valueMap.put("Write memory", 1);
		bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
		converters.add(bitFieldListConverter);
		register.addConverters(bitFieldListConverter);
		// Gives this register a starting value of 0. The call comes after addConverters, so the
		// converter is already in the register's list when the value is set. This is the only
		// setData call here, and SNAPSHOT_CONTROL is the only command registered as WRITE_BYTE.
		register.setData(0);
		
		// A whole-byte list with codes 0 to 4 labelled from Unprotected up to IC Vendor.
		command = commandMap.get("SECURITY_LEVEL");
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
		
		asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
		converters.add(asciiConverter);
		
		asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
		converters.add(asciiConverter);
		
		// Reuses the simpleGenericConverter variable with a new instance, so the SNAPSHOT
		// converter added earlier keeps its own register and parameter. This register is 32 bytes.
		command = commandMap.get("UNPROTECT");
		simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
		bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
		bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
		simpleGenericConverter.setParameter(bigParameter);
		simpleGenericConverter.setRegister(bigRegister);
		converters.add(simpleGenericConverter);
		
		// A new list is built and returned on every call.
		return converters;
	}	
	
	// Appends the three standard fault-response fields of a one-byte command to the given list and
	// links them to a new register. Every caller gets a separate register, even though the layouts
	// are identical. The page argument is passed on unchanged to the register.
	private void addFaultResponseConverters(Command command, byte deviceAddress, 
											List<Converter> converterList, Integer page){
		
		IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
		DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
		// Delay Time uses bits 0–2: code n reads n × 10 ms, so 3 reads 30 ms and 7 reads 70 ms.
		valueMap.put("0 ms", 0);
		valueMap.put("10 ms", 1);
		valueMap.put("20 ms", 2);
		valueMap.put("30 ms", 3);
		valueMap.put("40 ms", 4);
		valueMap.put("50 ms", 5);
		valueMap.put("60 ms", 6);
		valueMap.put("70 ms", 7);																				
		BitFieldListConverter delayListConverter = new BitFieldListConverter("Delay Time", register, 0, 2, valueMap);
		converterList.add(delayListConverter);
				
		valueMap = new DualMap<String, Integer>();
		// Retry Setting uses bits 3–5: codes 0 to 6 give the number of restart attempts, and 7
		// means restart continuously.
		valueMap.put("Restart attempts: 0", 0);
		valueMap.put("Restart attempts: 1", 1);
		valueMap.put("Restart attempts: 2", 2);
		valueMap.put("Restart attempts: 3", 3);
		valueMap.put("Restart attempts: 4", 4);
		valueMap.put("Restart attempts: 5", 5);
		valueMap.put("Restart attempts: 6", 6);
		valueMap.put("Restart continuously", 7);
		BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting", register, 3, 5, valueMap);
		converterList.add(retryListConverter);
		
		valueMap = new DualMap<String, Integer>();
		// Response uses bits 6–7. The factory value 0x80, shared by all eight fault-response
		// commands, has 10 in bits 6–7 and zeros below. It reads as Device disables output and
		// attempts restart, with 0 restart attempts and a 0 ms delay.
		valueMap.put("No interruption to PMBus", 0);
		valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
		valueMap.put("Device disables output and attempts restart", 2);
		valueMap.put("Device disables output until fault is cleared", 3);
		BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
		converterList.add(bitFieldListConverter2);
		
		// The three fields are registered in bit order, from low to high.
		register.addConverters(delayListConverter,retryListConverter,bitFieldListConverter2);			
	}

	// Builds one Trigger for each of the seven SEND_BYTE commands, in the order they appear in the
	// map, each with the device address and the same null page. A new list and new Trigger objects
	// are made on every call. A send-byte command added to the static block needs its own line
	// here, because makeConverters does not handle any of them.
	@Override
	public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
		
		Integer page = null;

		List<Trigger> triggers = new ArrayList<Trigger>();
	
		Trigger trigger;
		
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
		
			return triggers;
		}

		// Returns null rather than an empty map, so this factory supplies no property map.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
};
	
	/**
	 * Sets the shared static counter back to 0, so the next makeDevice call from any instance
	 * hands out index 0 again. Devices already made keep the index they received.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}
	
}
