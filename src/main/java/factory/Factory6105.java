/*
 * Builds the command table and the per-device register, converter and trigger sets for one PMBus
 * power-controller model, and hands them to each Device it creates. A static initializer fills
 * commandMap once, keyed by command name and inserted in ascending command code, with one Command
 * per device command carrying its code, transfer type, factory value and flags. The anonymous
 * phaseFactory looks those Commands up by name and wraps them in IntegerRegister or
 * BigIntegerRegister objects, whose bit or byte fields are decoded by converters, plus Trigger
 * objects for the send-only commands. makeDevice gives every new Device the same static map, this
 * instance's phaseFactory and a running static index, and resetDeviceCount restarts that index at
 * zero.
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
 * Apart from phaseFactory, all state is static: commandMap and deviceCount belong to the class.
 * Every Factory6105 instance therefore shares one command table and one running device index,
 * while each instance has its own phaseFactory object.
 */
public class Factory6105 implements Factory {
	/**
	 * Filled once by the static block and never changed elsewhere in this class. LinkedHashMap
	 * keeps insertion order, so iterating it yields the commands in the order they were put, which
	 * here is ascending command code from 0x01 to 0xfd. The same map object is passed to every
	 * Device made by makeDevice, and the same Command objects are passed to the registers,
	 * converters and triggers of every device, so an edit to an entry here reaches all of them at
	 * once.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * The one constant behind both getName and the entry added to DeviceLabels.deviceList when the
	 * class loads, so the label registered for the model and the name passed to every Device stay
	 * the same.
	 */
	public static final String DEVICE_LABEL = "ZL6105";
	/**
	 * makeDevice passes the current value to each new Device and then increments it;
	 * resetDeviceCount sets it back to 0. Being static, it counts devices made by all instances of
	 * this factory together, not per instance.
	 */
	private static int deviceCount = 0;
	

	static {
		// Runs once when the class is initialised, before any Device can exist, so the label is in
		// DeviceLabels.deviceList as soon as the class is loaded, whether or not a device is ever
		// made from it.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		// One local is reused for every entry, but each entry starts from a fresh
		// CommandTypeStruct, so the assignments for a later command never reach a struct already
		// handed to an earlier Command.
		CommandTypeStruct commandStruct = null;
		
		// Every entry repeats the same steps: new struct, then name, code, description, an
		// optional factoryValue, sendWhileEnabled, transferType and commandSetLabel, then a put
		// under the name. The name is also the key phaseFactory passes to commandMap.get, so a
		// spelling change here must be made there too; otherwise get returns null for it.
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "OPERATION";
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// Factory values are stored as strings, mostly hexadecimal with a 0x prefix; nothing in
		// this file parses or checks them, so the string is passed on to Command exactly as
		// written.
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		// The transfer type matches the register width phaseFactory builds for the command: byte
		// types such as RW_BYTE, READ_BYTE and WRITE_BYTE get a one-byte IntegerRegister and word
		// types a two-byte one, so OPERATION gets size 1 and INTERLEAVE size 2. Changing a
		// transfer type without changing that size would leave the two out of step.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// put stores a new Command built from the struct. A second put with the same name would
		// replace the earlier Command but keep its original place in the iteration order, as
		// LinkedHashMap does on re-insertion.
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
		// This SEND_BYTE entry, like the other store and restore send commands, is given no
		// factoryValue, so it keeps whatever the struct's field starts with. It is never wrapped
		// in a register; makeTriggers turns it into a Trigger instead.
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();	
		// The store and restore entries come in pairs by code, 0x11 and 0x12 for the Default Store
		// and 0x15 and 0x16 for the User Store, and each of the four becomes its own Trigger in
		// makeTriggers.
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
		// The restore commands are set false while their store counterparts are true. Across the
		// whole table only six entries are false: both restore-all commands, FREQUENCY_SWITCH,
		// IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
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
		// Although this is READ_BYTE, phaseFactory splits the byte into an Exponent field and a
		// Format field, and the exponent's parameter is the first one handed to the shared
		// VOutEquation that also receives every VOUT-scaled parameter below.
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();	
		// phaseFactory decodes this with VOutLinearConverter instead of LiteralLinearConverter.
		// The same choice is made for VOUT_TRIM, VOUT_CAL_OFFSET, VOUT_MAX, both margins, both
		// VOUT fault limits, POWER_GOOD_ON, READ_VOUT and VOUT_MAX_LIMIT, and each of those
		// parameters is passed to voutModeEquation through its own setter.
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x6999";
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
		// Though labelled VOUT, this entry is decoded with LiteralLinearConverter in mV/us and is
		// not linked to voutModeEquation; VOUT_DROOP is handled the same way with mV/A.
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
		// Its converter in phaseFactory is built with the numeric pair 180.0 and 2000.0, the same
		// pair given to the Switching Frequency field of SNAPSHOT, so the two should be edited
		// together.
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
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();	
		// One of the six entries with sendWhileEnabled false; phaseFactory gives it the unit mV/A,
		// the same unit used for VOUT_DROOP.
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
		// Each VOUT, temperature and VIN fault limit that is followed by a matching FAULT_RESPONSE
		// entry has that response byte decoded by addFaultResponseConverters right after the
		// limit's own converter, so the limit and its response appear next to each other in the
		// converter list although they are separate commands.
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		// Read through the maps in addFaultResponseConverters, a byte of 0x80 has bits 6 to 7
		// equal to 2, which is labelled "Device disables output and attempts restart", with the
		// retry bits 3 to 5 and delay bits 0 to 2 both 0, labelled "Restart attempts: 0" and "0
		// ms".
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
		// No response entry follows this limit; the IOUT response bytes handled by
		// addFaultResponseConverters are MFR_IOUT_OC_FAULT_RESPONSE and MFR_IOUT_UC_FAULT_RESPONSE
		// near the end of the table, and phaseFactory builds their fields there rather than next
		// to the limits.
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
		// All four VIN limits from here down are given the numeric pair 0.0 and 19.0 in
		// phaseFactory, so a change to one should be weighed for all four.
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
		// The four TON and TOFF timing entries share one factory value, and in phaseFactory they
		// share the unit ms and the pair 0.0 and null.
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
		// Status entries carry factoryValue 0x0 and read-only transfer types; phaseFactory maps
		// their bits to BitFieldBoolConverter flags. The low byte of STATUS_WORD reuses the eight
		// labels given to this byte.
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
		// All READ_* measurement entries use READ_WORD. Only READ_VOUT is decoded with
		// VOutLinearConverter and linked to the equation; the others use LiteralLinearConverter
		// with a fixed unit.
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
		// The six entries MFR_ID through MFR_SERIAL, plus USER_DATA_00, are RW_BLOCK and are
		// decoded by HeapAsciiConverter, while DEVICE_ID is READ_BLOCK and uses AsciiConverter.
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
		// The one SEND_BYTE entry that sets a factoryValue. Like the other SEND_BYTE commands it
		// becomes a Trigger in makeTriggers and is not wrapped in a register.
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = (short) 0xbd;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();	
		// phaseFactory splits this word into two seven-bit fields, bits 0 to 6 and 8 to 14,
		// leaving bits 7 and 15 without a converter, whereas DEADTIME further down is split into
		// two full eight-bit halves.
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
		
		commandStruct = new CommandTypeStruct();	
		// phaseFactory holds this block in a nine-byte BigIntegerRegister split into three 24-bit
		// taps, plus three derived converters that read the same register.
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
		
		commandStruct = new CommandTypeStruct();	
		// Decoded from a four-byte BigIntegerRegister split into nine fields that together cover
		// all 32 bits, so a new field here would have to take bits from an existing one.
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
		// Shares its factoryValue with VOUT_MAX but reaches voutModeEquation through
		// setVoutMaxLimitParameter, separate from the setVoutMaxParameter link used for VOUT_MAX.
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
		// Although RW_BLOCK, phaseFactory holds it in a four-byte IntegerRegister with a
		// SimpleGenericConverter rather than in a BigIntegerRegister.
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
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xe4;
		commandStruct.description = "Returns the device identifier string";
		// Unlike most entries, the factory value here is plain text, not a 0x-prefixed number,
		// which fits the AsciiConverter that phaseFactory builds for this command.
		commandStruct.factoryValue = "ZL6105-002-FE06";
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
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// The only entry in the table that sets reverseEndian; every other struct keeps the
		// field's starting value. phaseFactory reads this block through a 32-byte
		// BigIntegerRegister built with an extra false argument.
		commandStruct.reverseEndian = true;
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
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// The only entry that sets hideInUI. phaseFactory still builds a whole-byte
		// BitFieldIntConverter for it, the same as for CRC.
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
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The only WRITE_BYTE entry in the table, and phaseFactory gives its register starting
		// data of 0 right after building it.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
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
		
		commandStruct = new CommandTypeStruct();	
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xfb;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		// Both password entries are RW_BLOCK and are decoded by AsciiConverter in phaseFactory,
		// with 9 as the numeric argument for the private one and 4 for the public one.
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
		
		commandStruct = new CommandTypeStruct();	
		// phaseFactory decodes this as one 32-byte BigInteger through a SimpleGenericConverter,
		// not as separate fields, so the long factory value is passed on as a single string.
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
	 * One PhaseFactory per Factory6105 instance, shared by every Device that instance makes. Each
	 * call to its make methods builds new registers, converters and triggers, but all of them
	 * point at the static Command objects in commandMap.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {
		// Builds the whole converter list for one device address, walking the commands in much the
		// same order as the table. For each command it either builds a register, splits it into
		// field converters and attaches them with addConverters, or builds one converter that
		// works on the Command directly. VOUT-scaled parameters are also wired into one
		// VOutEquation, which is not itself returned.
		@Override
		public List<Converter> makeConverters(byte address, int pageNumber) {
			// Stays null for the whole method, so every register and converter below is built with
			// a null page.
			Integer page = null;
			// Every converter built below is added to this list once, in construction order, which
			// is the order the caller receives them in.
			List<Converter> converters = new ArrayList<Converter>();
			// These locals are reassigned section by section. A section must assign every variable
			// it later passes to addConverters; otherwise the call would attach a converter left
			// over from an earlier register.
			Command command = null;
			IntegerRegister register = null;
			BigIntegerRegister bigRegister = null;
			VOutLinearConverter voutConverter;
			LiteralLinearConverter literalLinearConv;
			DualMap<String, Integer> valueMap = null;
			BitFieldListConverter bitFieldListConverter = null;
			BitFieldListConverter bitFieldListConverter2 = null;
			BitFieldListConverter bitFieldListConverter3, bitFieldListConverter4;
			BitFieldBoolConverter bitFieldBoolConverter = null;
			BitFieldBoolConverter bitFieldBoolConverter2 = null;
			BitFieldBoolConverter bitFieldBoolConverter3 = null;
			BitFieldBoolConverter bitFieldBoolConverter4 = null;
			BitFieldBoolConverter bitFieldBoolConverter5 = null;
			BitFieldBoolConverter bitFieldBoolConverter6 = null;
			BitFieldBoolConverter bitFieldBoolConverter7 = null;
			BitFieldBoolConverter bitFieldBoolConverter8 = null;
			BitFieldIntConverter bitIntConverter = null;
			BitFieldIntConverter bitFieldIntConverter = null;
			BitFieldIntConverter bitFieldIntConverter2 = null;
			BitFieldIntConverter bitFieldIntConverter3 = null;
			BitFieldDirectConverter bitFieldDirectConverter = null;
			BitFieldDirectConverter bitFieldDirectConverter2 = null;
			BitFieldPidConverter bitFieldPidConverter = null;
			BitFieldPidConverter bitFieldPidConverter2 = null;
			BitFieldPidConverter bitFieldPidConverter3 = null;
			AsciiConverter asciiConverter = null;
			HeapAsciiConverter heapAsciiConverter = null;
			PidDerivedConverter pid1, pid2, pid3;
			VOutEquation voutModeEquation;

			command = commandMap.get("OPERATION");	
			// IntegerRegister takes the Command, an optional converter (null here because field
			// converters are attached afterwards), the width in bytes, the address and the page.
			register = new IntegerRegister(command, null, 1, address, page);
			
			// Act on Fault covers bits 2 to 3 but the map labels only codes 1 and 2; codes 0 and 3
			// have no entry.
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			// BitFieldListConverter takes a label, the register, the low and high bit of the field
			// and a map from display text to code, so this field is bits 2 and 3 of OPERATION.
			bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);
			
			// A fresh DualMap is made for each field rather than reusing the previous one, so no
			// two converters share a map object.
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			
			// Ties the three fields to this register; bits 0 to 1 of OPERATION get no converter.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);
			

			// Five one-bit fields, bits 0 through 4, each with a two-entry map; bits 5 to 7 get no
			// converter.
			command = commandMap.get("ON_OFF_CONFIG");	
			register = new IntegerRegister(command, null, 1, address, page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			// Declared here because the method-level list converters stop at
			// bitFieldListConverter4.
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);
			
			// The equation is created before any VOUT-scaled converter because each one below
			// passes its parameter to it; the first link is the exponent taken from this register.
			command = commandMap.get("VOUT_MODE");	
			voutModeEquation = new VOutEquation();
			register = new IntegerRegister(command, null, 1, address, page);
			
			// Exponent spans bits 0 to 4 and is the only BitFieldIntConverter in this method given
			// true as its last argument; every other one gets false.
			bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Format takes bits 5 to 7, eight possible codes, of which the map labels only 0, 1
			// and 2.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitIntConverter, bitFieldListConverter);

			
			command = commandMap.get("VOUT_COMMAND");	
			// VOutLinearConverter takes the Command directly, so no register is built here. The
			// -13 is passed to every VOutLinearConverter in this method and to SNAPSHOT's output
			// voltage field, so a change to it belongs in all of them at once.
			voutConverter = new VOutLinearConverter(command, -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_TRIM");	
			// VOUT_TRIM and VOUT_CAL_OFFSET are the only two VOutLinearConverters built with the
			// extra true argument before the page.
			voutConverter = new VOutLinearConverter(command, -13, address, true, page);
			converters.add(voutConverter);
			voutModeEquation.setTrimParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_CAL_OFFSET");	
			voutConverter = new VOutLinearConverter(command, -13, address, true, page);
			converters.add(voutConverter);
			voutModeEquation.setCalOffsetParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_MAX");	
			voutConverter = new VOutLinearConverter(command, -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutMaxParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_HIGH");	
			voutConverter = new VOutLinearConverter(command, -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setMarginHighParameter(voutConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_LOW");	
			voutConverter = new VOutLinearConverter(command, -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setMarginLowParameter(voutConverter.getParameter());
			
			// LiteralLinearConverter pairs a Command with a display unit. This form has no numeric
			// pair after the address, unlike VOUT_DROOP and FREQUENCY_SWITCH just below.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", address, page);
			converters.add(literalLinearConv);
			
			// VOUT_DROOP gets 0.0 and Double.MAX_VALUE as its numeric pair.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A",address, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%",address, page);
			converters.add(literalLinearConv);
			
			// The pair 180.0 and 2000.0 is repeated for the Switching Frequency field of SNAPSHOT,
			// so the two literals should be edited together.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", address, 180.0, 2000.0, page);
			converters.add(literalLinearConv);
			
			// A word register split into three four-bit fields at bits 0 to 3, 4 to 7 and 8 to 11,
			// with bits 12 to 15 left without a converter. The second BitFieldIntConverter
			// argument is its unit, as the "ns" and "" passed in later sections show, and null
			// here means none.
			command = commandMap.get("INTERLEAVE");	
			register = new IntegerRegister(command, null, 2, address, page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A",address, page);
			converters.add(literalLinearConv);
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", address, page);
			converters.add(literalLinearConv);
			
			// Each limit that has a response command is followed straight away by
			// addFaultResponseConverters for it, so the response fields land in the list directly
			// after the limit.
			voutConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, address, page);
			voutModeEquation.setOverFaultLimitParameter(voutConverter.getParameter());
			converters.add(voutConverter);		
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), address, converters, page);
			
			voutConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, address, page);
			voutModeEquation.setUnderFaultLimitParameter(voutConverter.getParameter());
			converters.add(voutConverter);
			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), address, converters, page);
			
			// The IOUT limits get no response fields here; those come from the MFR_IOUT response
			// commands near the end of the method.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"),"A", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"),"A", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"),"\u00b0C", address, page);
			converters.add(literalLinearConv);		
			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), address, converters, page);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"),"\u00b0C", address, page);
			converters.add(literalLinearConv);	
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "\u00b0C",address, page);
			converters.add(literalLinearConv);	
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "\u00b0C",address, page);
			converters.add(literalLinearConv);
			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), address, converters, page);
			
			// The four VIN limits share the pair 0.0 and 19.0 and the unit V.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", address, 0.0, 19.0, page);
			converters.add(literalLinearConv);
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), address, converters, page);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", address, 0.0, 19.0,  page);
			converters.add(literalLinearConv);		
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", address, 0.0, 19.0, page);
			converters.add(literalLinearConv);	
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V",address, 0.0, 19.0, page);
			converters.add(literalLinearConv);

			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), address, converters, page);
			
			// The power-good threshold is VOUT-scaled like the fault limits and is linked to the
			// equation through setPowerGoodParameter.
			voutConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setPowerGoodParameter(voutConverter.getParameter());
						
			// The four TON and TOFF timings pass a boxed 0.0 with null as the second value of the
			// pair, unlike the VIN limits, which get two numbers.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", address, new Double(0.0), null, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", address, new Double(0.0), null, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", address, new Double(0.0), null, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", address, new Double(0.0), null, page);
			converters.add(literalLinearConv);
			
			// Each of bits 0 to 7 gets its own flag, so a byte of 0x90 sets bit 7 (Busy) and bit 4
			// (Iout OC) and clears the rest.
			command = commandMap.get("STATUS_BYTE");	
			register = new IntegerRegister(command, null, 1, address, page);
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
			
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);	
			
			// A two-byte register: bits 0 to 7 reuse the STATUS_BYTE labels and bits 8 to 15 add
			// the upper flags, sixteen converters in all. Reassigning the eight variables leaves
			// the STATUS_BYTE converters reachable only through the list and their own register.
			command = commandMap.get("STATUS_WORD");	
			register = new IntegerRegister(command, null, 2, address, page);
			   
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
			
			// The upper-byte flags use locals declared here, since the method-level boolean
			// converters stop at bitFieldBoolConverter8.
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
			
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9,
					bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14,
					bitFieldBoolConverter15, bitFieldBoolConverter16);	
			
			// All eight bits get a flag, from Vout Tracking Error at bit 0 to Vout OV Fault at bit
			// 7.
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, address, page);
			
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);	
			
			// All eight bits get a flag, with the Iout OC Fault at bit 7.
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, address, page);
			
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);	
			
			// All eight bits get a flag, with the Vin OV Fault at bit 7.
			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, address, page);
			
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);	
			
			// Only bits 4 to 7 get converters. The section reuses variables 5 to 8 so the names
			// line up with the bit order, and addConverters names just those four.
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, address, page);
			
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);	
			
			// Bit 2 is skipped: the converters cover bits 0, 1 and 3 to 7, seven in all, and
			// addConverters attaches the same seven.
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister(command, null, 1, address, page);
			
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);	
			
			
			// Only bit 3 of this byte gets a converter.
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			register = new IntegerRegister(command, null, 1, address, page);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldBoolConverter);
			
			
			// The READ_* measurements are single converters on the Command, with no register built
			// here.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", address, page);
			converters.add(literalLinearConv);
			
			// READ_VOUT is the only measurement linked to the equation, through
			// setReadVoutParameter.
			voutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setReadVoutParameter(voutConverter.getParameter());
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "\u00b0C", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "\u00b0C", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", address, page);
			converters.add(literalLinearConv);
			
			// Two four-bit fields, each with codes 0 and 1 labelled, so a byte of 0x11 reads as
			// "1.1" in both.
			command = commandMap.get("PMBUS_REVISION");
			register = new IntegerRegister(command, null, 1, address, page);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2);
			
			
			// The seven string blocks get HeapAsciiConverter with no size argument, whereas
			// DEVICE_ID and the passwords further down use AsciiConverter with an explicit numeric
			// argument.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), address, page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), address, page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), address, page);
			converters.add(heapAsciiConverter);

			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), address, page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), address, page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), address, page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), address, page);
			converters.add(heapAsciiConverter);
			
			// Four fields filling all eight bits: Mode at bits 0 to 1, Store at bit 2, PG After
			// Auto Comp at bit 3 and Gain Select at bits 4 to 7.
			command = commandMap.get("AUTO_COMP_CONFIG");
			register = new IntegerRegister(command, null, 1, address, page);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			bitFieldListConverter = new BitFieldListConverter("Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Do not store auto-comp results", 0);
			valueMap.put("Store auto-comp results", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Store", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter3);
			
			// Code n is labelled (n + 1) times 10 percent, so code 4 reads "50% Gain Reduction".
			// The four-bit field can hold codes 10 to 15, which have no label in the map.
			valueMap = new DualMap<String,Integer>();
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
			
			// Two seven-bit fields at bits 0 to 6 and 8 to 14 with unit ns; bits 7 and 15 get no
			// converter.
			command = commandMap.get("DEADTIME_MAX");
			register = new IntegerRegister(command, null, 2, address, page);	
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			
			// The fields are built from the top bit down, and together the nine of them cover
			// every bit from 0 to 15.
			command = commandMap.get("MFR_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			valueMap = new DualMap<String,Integer>();
			for (int i = 0; i < 32; i ++) {		// 0 ns to 992 ns in 32 ns steps
				// i * 32 is evaluated before the string concatenation because * binds tighter than
				// +, so i = 5 gives "160 ns" mapped to code 5.
				valueMap.put(i * 32 + " ns", i);
			}
			// Bits 11 to 15 form a five-bit field with 32 codes, matching the 32 entries the loop
			// puts in the map.
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String,Integer>();
			for (int i = 0; i < 8; i ++) {		// 1, 3, 5, 7, etc.
				// i = 3 gives the label "7" for code 3; the three-bit field at bits 8 to 10 holds
				// exactly the eight codes the loop creates.
				valueMap.put(String.valueOf(i * 2 + 1), i);
			}
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Fault on Internal", 0);
			valueMap.put("Fault on XTEMP", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			// I Sense Control takes bits 4 to 5 with three of its four codes labelled; code 3 has
			// no entry.
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Wait for PG", 0);
			valueMap.put("Always On", 1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter6);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Disabled", 0);
			valueMap.put("Enabled", 1);
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4,
					bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);
			
			// Fields at bits 14 to 15, 13, 11, 9, 8, 6, 5, 2 and 0 to 1; bits 3, 4, 7, 10 and 12
			// get no converter.
			command = commandMap.get("USER_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			valueMap = new DualMap<String,Integer>();
			// Code n reads as (n + 1) times Tsw/256, so code 2 is "3 * Tsw/256".
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable", register, 13);
			converters.add(bitFieldBoolConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("SYNC Always On", 0);
			valueMap.put("SYNC off in 500 ms", 1);
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable", register, 11, 11, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Correct for VDD", 0);
			valueMap.put("No Corrections", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", register, 9, 9, valueMap);
			converters.add(bitFieldListConverter3);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);
			bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);
			bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Off when Disabled", 0);
			valueMap.put("On when Disabled", 1);
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			// Standby Mode labels codes 0, 1 and 3; code 2 of the two-bit field has no entry.
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);
			
			// The attach order puts the Min Duty Cycle Enable flag second, matching the order the
			// converters were built in.
			register.addConverters(bitFieldListConverter, bitFieldBoolConverter, bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7,	bitFieldListConverter8);
			
			
			// Fields at bits 8 to 15, 5 to 7, 2 to 4, 1 and 0 fill the whole word.
			command = commandMap.get("ISHARE_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
			converters.add(bitFieldIntConverter);
			
			valueMap = new DualMap<String,Integer>();
			// Number of Members labels code n as n + 1, so code 3 reads "4" and code 7 reads "8".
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
			
			
			// Rail ID at bits 0 to 4, TX inhibit at bit 5 and Broadcast Group at bits 8 to 12;
			// bits 6, 7 and 13 to 15 get no converter.
			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter);
			
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);
			
			// POWER_GOOD_DELAY is a plain value in ms and is not linked to the equation, unlike
			// POWER_GOOD_ON.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", address, page);
			converters.add(literalLinearConv);
			
			// Nine bytes give 72 bits, and the three 24-bit taps at 0 to 23, 24 to 47 and 48 to 71
			// fill the register exactly.
			command = commandMap.get("PID_TAPS");
			bigRegister = new BigIntegerRegister(command, null, 9, address, page);	
			bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);
			bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);
			bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);

			// PidDerivedConverter takes only a label, a unit and the whole register, with no bit
			// range; it is attached to the same register as the three taps.
			pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);
			pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);
			pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);
			
			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);

			// INDUCTOR is a single value in uH, placed between the PID and NLR blocks.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", address, page);
			converters.add(literalLinearConv);
			
			// A four-byte BigIntegerRegister, unlike the two-byte IntegerRegisters used for most
			// word commands, even though 32 bits would fit an int; its fields use
			// BigBitFieldListConverter.
			command = commandMap.get("NLR_CONFIG");
			bigRegister = new BigIntegerRegister(command, null, 4, address, page);	
			
			// The pulse-blanking codes are not linear: codes 0 to 7 read 0, 1, 2, 4, 8, 16, 32 and
			// 48 times Tsw/64, so code 5 reads "16 * Tsw/64". The load field at bits 4 to 7 uses
			// an identical table.
			valueMap = new DualMap<String,Integer>();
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
			
			valueMap = new DualMap<String,Integer>();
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
			
			// The four max-time fields at bits 8 to 11, 12 to 15, 16 to 19 and 20 to 23 are
			// linear: code n reads "n * Tsw/64", so code 9 reads "9 * Tsw/64".
			valueMap = new DualMap<String,Integer>();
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
			
			valueMap = new DualMap<String,Integer>();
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
			
			valueMap = new DualMap<String,Integer>();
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
			valueMap = new DualMap<String,Integer>();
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
			
			// The two threshold fields at bits 24 to 26 and 27 to 29 label code n as (n + 1) times
			// 0.5 percent, so code 3 reads "2.0 % of Vout".
			valueMap = new DualMap<String,Integer>();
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
			
			valueMap = new DualMap<String,Integer>();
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
			
			// Codes 0 to 2 read as multipliers of 2, 3 and 4 times the inner value, and code 3
			// reads "Disable".
			valueMap = new DualMap<String,Integer>();
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);
			
			// The nine fields cover all 32 bits of the register with no gaps or overlaps.
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6,
					bigConverter7, bigConverter8, bigConverter9);
			
			// Number of Limit Violations at bits 0 to 3 and the low-side flag at bit 7; bits 4 to
			// 6 get no converter.
			command = commandMap.get("OVUV_CONFIG");
			register = new IntegerRegister(command, null, 1, address, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);
			
			// Both XTEMP values are plain LiteralLinearConverters in degrees Celsius.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "\u00b0C", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "\u00b0C", address, page);
			converters.add(literalLinearConv);
			
			// VOUT_MAX_LIMIT is the last VOUT-scaled link, set through setVoutMaxLimitParameter.
			command = commandMap.get("VOUT_MAX_LIMIT");
			voutConverter = new VOutLinearConverter(command, -13, address, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutConverter.getParameter());

			
			// A seven-bit correction at bits 0 to 6 and a one-bit sensor flag at bit 7 fill the
			// byte.
			command = commandMap.get("TEMPCO_CONFIG");
			register = new IntegerRegister(command, null, 1, address, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);
			
			// Two full eight-bit halves in ns, unlike DEADTIME_MAX, which leaves the top bit of
			// each half unused.
			command = commandMap.get("DEADTIME");
			register = new IntegerRegister(command, null, 2, address, page);	
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
			
			// Each half is a seven-bit BitFieldDirectConverter with a one-bit mode above it: bits
			// 0 to 6 and bit 7 for L-H, bits 8 to 14 and bit 15 for H-L. Both direct converters
			// get the same four trailing arguments.
			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);	
			bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);
			
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);
			
			// The two halves are symmetric: a five-bit DDC ID plus an enable flag at bit 7 for the
			// sequel, and the same at bits 8 to 12 and 15 for the prequel.
			command = commandMap.get("SEQUENCE");	
			register = new IntegerRegister(command, null, 2, address, page);
			
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
			converters.add(bitFieldBoolConverter2);			
			
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);
			
			
			// Fields at bits 0, 1, 2 and 7; bits 3 to 6 get no converter.
			command = commandMap.get("TRACK_CONFIG");	
			register = new IntegerRegister(command, null, 1, address, page);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("After PG", 0);
			valueMap.put("Always", 1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Target voltage", 0);
			valueMap.put("VTRK", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("100%", 0);
			valueMap.put("50%", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);					
			
			// Here the converter, register and parameter refer to one another, so the converter is
			// created first and handed to both constructors. The register is four bytes wide and
			// no addConverters call is made on this path.
			command = commandMap.get("DDC_GROUP");	
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
			register = new IntegerRegister(command, simpleConverter, 4, address, page);
			// The parameter is given Integer.MIN_VALUE and Integer.MAX_VALUE and takes its name
			// from the command.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			// These two setters close the loop after both objects exist; without them the
			// converter would hold neither its parameter nor its register.
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			
			converters.add(simpleConverter);
			
			// Three four-bit fields at bits 0 to 3, 4 to 7 and 8 to 11, all without units; bits 12
			// to 15 get no converter.
			command = commandMap.get("DDC_ENG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			valueMap = new DualMap<String,Integer>();
			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
			
			// DEVICE_ID is passed 16 as its numeric argument, unlike the heap-backed MFR strings,
			// which take none.
			asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, address, page);
			converters.add(asciiConverter);
			
			// The two MFR_IOUT response commands reuse the same helper as the fault responses
			// above, so their three fields carry the same labels and maps.
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, address, converters, page);
			
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, address, converters, page);
			
			// The averaged IOUT limits are plain values in A with no response fields of their own.
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", address, page);
			converters.add(literalLinearConv);
			
			literalLinearConv = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", address, page);
			converters.add(literalLinearConv);			
			
			// Flags at bits 15, 14, 6, 2 and 1 and a one-bit list at bit 13; the other bits get no
			// converter.
			command = commandMap.get("MISC_CONFIG");
			register = new IntegerRegister(command, null, 2, address, page);
			
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
			converters.add(bitFieldBoolConverter);
			
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
			converters.add(bitFieldBoolConverter2);
			
			valueMap = new DualMap<String,Integer>();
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
			
			// The only BigIntegerRegister here built with a sixth argument, false, and it is 32
			// bytes wide to match the block.
			command = commandMap.get("SNAPSHOT");
			bigRegister = new BigIntegerRegister(command, null, 32, address, page, false);
			
			// BigByteField converters take byte indexes, not bit indexes: 0 to 1 is the first
			// two-byte value. Values fill byte pairs 0 to 1 up to 14 to 15, then single status
			// bytes 16 to 21; bytes 22 to 31 get no converter.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V",address, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			
			// The output voltage field reuses the -13 given to the other VOUT converters, plus a
			// false argument.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, address, false, page);
			converters.add(bigByteFieldVoutLinearConverter);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", "A", address, page);
			converters.add(bigByteFieldLiteralLinearConverter1);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", "A", address, page);
			converters.add(bigByteFieldLiteralLinearConverter2);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", "%", address, page);
			converters.add(bigByteFieldLiteralLinearConverter3);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", "\u00b0C", address, page);
			converters.add(bigByteFieldLiteralLinearConverter4);
			
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", "\u00b0C", address, page);
			converters.add(bigByteFieldLiteralLinearConverter5);
			
			// Same 180.0 and 2000.0 pair as FREQUENCY_SWITCH.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", address, 180.0, 2000.0, page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			
			// Each status field spans a single byte, so its start and end index are the same.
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
					
			// All fourteen snapshot fields are attached to the one 32-byte register.
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, 
					bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, 
					bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter, bigByteFieldIntConverter1, 
					bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);	
			
			
			// Same three-way wiring as DDC_GROUP, but with a 16-byte BigIntegerRegister and a
			// BigIntegerParameter, so no range is given.
			command = commandMap.get("BLANK_PARAMS");
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, address, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			// A single eight-bit integer named after the command, with no unit, the same as CRC
			// below.
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, address, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			// Only bit 0 gets a converter.
			command = commandMap.get("PHASE_CONTROL");
			register = new IntegerRegister(command, null, 1, address, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0); 
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldBoolConverter);
			
			// Decoded as one eight-bit integer named after the command.
			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, address, page);					
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			// One list field spanning the whole byte, with only codes 0 and 1 labelled.
			command = commandMap.get("SNAPSHOT_CONTROL");			
			register = new IntegerRegister(command, null, 1, address, page);
			
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Read memory", 0);
			valueMap.put("Write memory", 1);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);	
	
			register.addConverters(bitFieldListConverter);
			// Starts the register at 0, the code the map labels "Read memory"; no other register
			// in this method is given data here.
			register.setData(0);
			
			// Five labelled codes, 0 to 4, in a field spanning the whole byte.
			command = commandMap.get("SECURITY_LEVEL");
			register = new IntegerRegister(command, null, 1, address, page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public", 1);
			valueMap.put("User", 2);
			valueMap.put("Module Vendor", 3);
			valueMap.put("IC Vendor", 4);
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			
			
			// The two password converters differ only in their command and numeric argument, 9 for
			// private and 4 for public.
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, address, page);
			converters.add(asciiConverter);
					
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, address, page);
			converters.add(asciiConverter);
			
			// Same three-way wiring as BLANK_PARAMS, but 32 bytes wide.
			command = commandMap.get("UNPROTECT");
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, address, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);
			
			
			
			// The list holds every converter built above once, in build order.
			return converters;
		}
		
		// Builds a one-byte register for the given response command and splits it into three
		// fields: delay at bits 0 to 2, retry at bits 3 to 5 and response at bits 6 to 7. The
		// labels are the same for every caller, so only the register, and through it the Command,
		// tells one fault response from another.
		private void addFaultResponseConverters(Command command, byte address, List<Converter> converters, Integer page) {
			IntegerRegister register = null;
			BitFieldListConverter bitFieldListConverter = null;	
			DualMap<String, Integer> valueMap = null;
			
			// A new register is built on each call, so every response command gets its own
			// register even though the fields and maps are identical.
			register = new IntegerRegister(command, null, 1, address, page);
			
			valueMap = new DualMap<String,Integer>();
			// Code n reads as n times 10 ms, so code 4 reads "40 ms".
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
			valueMap.put("70 ms", 7);
			
			BitFieldListConverter bitFieldListConverter1 = new BitFieldListConverter("Delay Time", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter1);
			
			valueMap = new DualMap<String,Integer>();
			// Codes 0 to 6 give the number of restart attempts and code 7 means continuous
			// restarts.
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Retry Setting", register, 3, 5, valueMap);
			converters.add(bitFieldListConverter2);
			
			
			valueMap = new DualMap<String,Integer>();
			// Four codes fill the two response bits, so every value of bits 6 to 7 has a label.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			
			bitFieldListConverter = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter);
			
			// Attaches the fields in bit order, delay, retry, then response; the list got them in
			// that same order.
			register.addConverters(bitFieldListConverter1, bitFieldListConverter2, bitFieldListConverter);
			
		}


		// Returns seven Triggers, one for each SEND_BYTE command in the table, and none of those
		// commands is wrapped in a register by makeConverters. page stays null here as well.
		@Override
		public List<Trigger> makeTriggers(byte address, int pageNumber) {
			Integer page = null;
			List<Trigger> triggers = new ArrayList<Trigger>();
			Trigger trigger = null;
			
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), address, page);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), address, page);
			triggers.add(trigger);
			
			return triggers;
		}

		// Callers get null rather than an empty map, so one that iterates the result without a
		// null check would throw NullPointerException.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			// No extra properties for this device
			return null;
		}
	};

	/**
	 * deviceCount++ passes the current value and then increments it, so the first device after
	 * class loading or a reset gets 0 and the next one gets 1. Every Device receives the same
	 * static commandMap and this instance's phaseFactory.
	 */
	@Override
	public Device makeDevice(byte address) {
		return new Device(this.getName(), deviceCount++, commandMap, phaseFactory, 1, address);
	}
	
	/**
	 * Returns the constant that is also registered in DeviceLabels.deviceList and passed to every
	 * Device.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * Devices already made keep their indices, so the next device after a reset gets index 0
	 * again, the same index as the first device made before the reset.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;		
	}

}
