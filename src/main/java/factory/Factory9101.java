/*
 * Describes one device model to the rest of the program: a static table of its bus commands, and a
 * factory that turns a bus address into a Device with decoded fields. Class initialisation fills
 * commandMap once, in a fixed order, and adds DEVICE_LABEL to the shared device list. makeDevice
 * passes that same map and this instance's phaseFactory to each new Device, numbering devices from
 * deviceCount. The phaseFactory looks commands up by name and builds registers whose bit or byte
 * fields are exposed as converters. It gathers the output-voltage values into one VOutEquation and
 * turns each SEND_BYTE command into a Trigger.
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
 * Implements Factory for a single device label. All command metadata is static and shared by every
 * instance and every Device they make, while phaseFactory belongs to each instance. The static
 * block always finishes before any factory method runs, because Java initialises a class before
 * its first instance is created or its first non-constant static member is used.
 */
public class Factory9101 implements Factory {
	/**
	 * Keyed by command name. A LinkedHashMap keeps the order in which entries are put, so
	 * iterating over it follows the static block below, which runs in ascending command code from
	 * 1 to 253. Putting the same name twice would replace the earlier Command but keep its
	 * original position in the iteration order.
	 */
	private static LinkedHashMap<String,Command> commandMap;
    /**
     * Returned by getName and added to DeviceLabels.deviceList during class initialisation.
     * Changing it changes both the name every Device is created with and the entry other code
     * finds in that list.
     */
    public static final String DEVICE_LABEL = "ZL9101M";
	/**
	 * Running index handed to each new Device. It is static, so every instance of this factory
	 * shares it, and it only returns to zero through resetDeviceCount.
	 */
	private static int deviceCount;

	static {
		// Filled entirely inside this static block; nothing later in this file adds or removes
		// entries. makeConverters and makeTriggers therefore look names up without checking for
		// absence, which holds only as long as every string they use is put here.
		commandMap = new LinkedHashMap<String, Command>();
        // Runs as a side effect of loading the class, so the label is in DeviceLabels.deviceList
        // only once this class has been initialised. Reading DEVICE_LABEL from another class does
        // not trigger this. A static final String initialised with a literal is a compile-time
        // constant that Java inlines at the use site. Creating an instance or calling a static
        // method does trigger it.
        DeviceLabels.deviceList.add(DEVICE_LABEL);
	    deviceCount=0;
        // One variable is reused for every entry, but each block first assigns a new
        // CommandTypeStruct, so each Command is built from its own struct. Dropping one of those
        // 'new' lines would make the next block overwrite the fields of a struct already handed to
        // an earlier Command.
        CommandTypeStruct commandStruct = null;
        
			
			// Every entry has the same shape. name is both the map key and the string that
			// makeConverters or makeTriggers looks up. code is the command code, transferType
			// fixes how the value moves on the bus, commandSetLabel groups the entry, and
			// factoryValue is a string, mostly hexadecimal.
			commandStruct = new CommandTypeStruct();
			commandStruct.name="OPERATION";
			commandStruct.code=1;
			commandStruct.description="Controls enable and margin operations";
			commandStruct.factoryValue="0x44";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			// Groups the entry under a CommandSetLabels constant. The group is chosen separately
			// from transferType, so entries with the same transfer type can sit in different
			// groups and the reverse.
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			// The key comes from the struct's own name field, so lookup strings elsewhere must
			// match these names exactly, including case. A mismatch makes commandMap.get return
			// null and hands that null to the converter or trigger built from it.
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="ON_OFF_CONFIG";
			commandStruct.code=2;
			commandStruct.description="Configures how the device is controlled by the CONTROL pin and the PMBus";
			commandStruct.factoryValue="0x16";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="CLEAR_FAULTS";
			commandStruct.code=3;
			// Like the other SEND_BYTE entries except AUTO_COMP_CONTROL, this one assigns no
			// factoryValue, so the field keeps whatever default CommandTypeStruct gives it.
			commandStruct.description="Clears all fault status bits";
			commandStruct.sendWhileEnabled=true;
			// SEND_BYTE marks a command that carries no data. makeTriggers wraps each of the seven
			// SEND_BYTE entries in a Trigger, and makeConverters builds nothing for any of them.
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STORE_DEFAULT_ALL";
			commandStruct.code=17;
			commandStruct.description="Commands the device to store its configuration into the Default Store";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.SEND;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="RESTORE_DEFAULT_ALL";
			commandStruct.code=18;
			commandStruct.description="Commands the device to restore its configuration from the Default Store";
			// One of six entries with sendWhileEnabled set to false; the others are
			// RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and
			// RESTORE_FACTORY. The flag is only stored here; what it changes depends on the code
			// that reads it from the Command.
			commandStruct.sendWhileEnabled=false;
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.SEND;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STORE_USER_ALL";
			commandStruct.code=21;
			commandStruct.description="Commands the device to store its configuration into the User Store";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.SEND;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="RESTORE_USER_ALL";
			commandStruct.code=22;
			commandStruct.description="Commands the device to restore its configuration from the User Store";
			commandStruct.sendWhileEnabled=false;
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.SEND;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_MODE";
			commandStruct.code=32;
			commandStruct.description="Controls how future VOUT-related commands parameters will be interpreted";
			commandStruct.factoryValue="0x13";
			commandStruct.sendWhileEnabled=true;
			// Registered as READ_BYTE, yet makeConverters still splits it into an Exponent field
			// and a Format field. It then hands the exponent field's parameter to the VOutEquation
			// that also collects every output-voltage value.
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_COMMAND";
			commandStruct.code=33;
			commandStruct.description="Commands the device to transition to new output voltage";
			commandStruct.factoryValue="0x8001";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			// Word-sized entries are decoded in makeConverters in one of two ways. Some use a
			// linear converter built from the Command alone; others use an IntegerRegister created
			// with size 2 and split into bit fields. Changing the transfer type here would leave
			// it out of step with the size chosen there.
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_TRIM";
			commandStruct.code=34;
			commandStruct.description="Configures a fixed offset to be applied to the output voltage when enabled";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_CAL_OFFSET";
			commandStruct.code=35;
			commandStruct.description="Configures a fixed offset to be applied to the output voltage when enabled</description";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_MAX";
			commandStruct.code=36;
			commandStruct.description="Configures the maximum allowed output voltage";
			// Decoded by a VOutLinearConverter whose parameter joins the VOutEquation.
			// VOUT_MAX_LIMIT further down carries the same factory value string and is wired the
			// same way.
			commandStruct.factoryValue="0x8ccd";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_MARGIN_HIGH";
			commandStruct.code=37;
			commandStruct.description="Configures the target for margin-up commands";
			commandStruct.factoryValue="0x8667";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_MARGIN_LOW";
			commandStruct.code=38;
			commandStruct.description="Configures the target for margin-down commands";
			commandStruct.factoryValue="0x799a";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_TRANSITION_RATE";
			commandStruct.code=39;
			commandStruct.description="Configures the transition time for margins and VCOMMAND output changes";
			commandStruct.factoryValue="0xba00";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_DROOP";
			commandStruct.code=40;
			commandStruct.description="Configures the isense voltage to load current ratio";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MAX_DUTY";
			commandStruct.code=50;
			commandStruct.description="Configures the isense voltage to load current ratio";
			commandStruct.factoryValue="0xeadb";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="FREQUENCY_SWITCH";
			commandStruct.code=51;
			commandStruct.description="Controls the switching frequency in 1kHz steps";
			commandStruct.factoryValue="0x23b";
			// Frequency is decoded in makeConverters as a linear value in kHz bounded to
			// 180..2000. The SNAPSHOT switching-frequency field reuses the same bounds.
			commandStruct.sendWhileEnabled=false;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="INTERLEAVE";
			commandStruct.code=55;
			commandStruct.description="Controls the output phase";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Read in makeConverters as a two-byte IntegerRegister holding three four-bit integer
			// fields, so this must stay a word transfer to match.
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_CAL_GAIN";
			commandStruct.code=56;
			commandStruct.description="Sets the current sense resistance";
			commandStruct.factoryValue="0xba2a";
			commandStruct.sendWhileEnabled=false;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_CAL_OFFSET";
			commandStruct.code=57;
			commandStruct.description="Sets the current-sense offset";
			commandStruct.factoryValue="0xb400";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_OV_FAULT_LIMIT";
			commandStruct.code=64;
			commandStruct.description="Sets the VOUT over-voltage fault threshold";
			commandStruct.factoryValue="0x9335";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_OV_FAULT_RESPONSE";
			commandStruct.code=65;
			commandStruct.description="Sets the VOUT OV fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			// Each *_FAULT_RESPONSE entry is a single byte. All ten of them, including the
			// MFR_IOUT and VMON ones, are decoded by addFaultResponseConverters into the same
			// three-field layout over a one-byte register.
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_UV_FAULT_LIMIT";
			commandStruct.code=68;
			commandStruct.description="Sets the VOUT UV Fault Limit";
			commandStruct.factoryValue="0x6ccc";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_UV_FAULT_RESPONSE";
			commandStruct.code=69;
			commandStruct.description="Sets the VOUT UV LIMIT Response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_OC_FAULT_LIMIT";
			commandStruct.code=70;
			commandStruct.description="Sets the output over-current limit";
			commandStruct.factoryValue="0xe200";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_UC_FAULT_LIMIT";
			commandStruct.code=75;
			commandStruct.description="Sets the output under-current limit";
			commandStruct.factoryValue="0xe600";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="OT_FAULT_LIMIT";
			commandStruct.code=79;
			commandStruct.description="Sets the over-temperature fault limit";
			commandStruct.factoryValue="0xebe8";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="OT_FAULT_RESPONSE";
			commandStruct.code=80;
			commandStruct.description="Sets the over-temperature fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="OT_WARN_LIMIT";
			commandStruct.code=81;
			commandStruct.description="Sets the over-temperature warning limit";
			commandStruct.factoryValue="0xeb70";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="UT_WARN_LIMIT";
			commandStruct.code=82;
			commandStruct.description="Sets the under-temperature warning limit";
			commandStruct.factoryValue="0xe4e0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="UT_FAULT_LIMIT";
			commandStruct.code=83;
			commandStruct.description="Sets the under-temperature fault limit";
			commandStruct.factoryValue="0xe490";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="UT_FAULT_RESPONSE";
			commandStruct.code=84;
			commandStruct.description="Sets the under-temperature fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_OV_FAULT_LIMIT";
			commandStruct.code=85;
			commandStruct.description="Sets the input over-voltage fault limit";
			commandStruct.factoryValue="0xd3a0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_OV_FAULT_RESPONSE";
			commandStruct.code=86;
			commandStruct.description="Sets the input over-voltage fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_OV_WARN_LIMIT";
			commandStruct.code=87;
			commandStruct.description="Sets the input over-voltage warning limit";
			commandStruct.factoryValue="0xd34d";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_UV_WARN_LIMIT";
			commandStruct.code=88;
			commandStruct.description="Sets the input under-voltage warning limit";
			commandStruct.factoryValue="0xca64";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_UV_FAULT_LIMIT";
			commandStruct.code=89;
			commandStruct.description="Sets the input under-voltage fault limit";
			commandStruct.factoryValue="0xca40";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VIN_UV_FAULT_RESPONSE";
			commandStruct.code=90;
			commandStruct.description="Sets the input under-voltage fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VIN;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="POWER_GOOD_ON";
			commandStruct.code=94;
			commandStruct.description="Sets the output voltage threshold for asserting PG";
			commandStruct.factoryValue="0x7334";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TON_DELAY";
			commandStruct.code=96;
			commandStruct.description="Sets the turn-on delay time";
			commandStruct.factoryValue="0xca80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TON_RISE";
			commandStruct.code=97;
			commandStruct.description="Sets the turn-on transition time";
			commandStruct.factoryValue="0xd280";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TOFF_DELAY";
			commandStruct.code=100;
			commandStruct.description="Sets the turn-off delay";
			commandStruct.factoryValue="0xca80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TOFF_FALL";
			commandStruct.code=101;
			commandStruct.description="Sets the turn-off transition time";
			commandStruct.factoryValue="0xd280";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_BYTE";
			commandStruct.code=120;
			commandStruct.description="Returns a brief fault/warning status byte";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_WORD";
			commandStruct.code=121;
			commandStruct.description="Returns an extended fault/warning status byte";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// The only status entry read as a word. Its converters cover all sixteen bits, and the
			// low eight repeat the labels used for STATUS_BYTE.
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_VOUT";
			commandStruct.code=122;
			commandStruct.description="Returns VOUT-related fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_IOUT";
			commandStruct.code=123;
			commandStruct.description="Returns IOUT-related fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_INPUT";
			commandStruct.code=124;
			commandStruct.description="Returns VIN/IIN-related fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_TEMPERATURE";
			commandStruct.code=125;
			commandStruct.description="Returns the temperature-related fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_CML";
			commandStruct.code=126;
			commandStruct.description="Returns Communication/Logic/Memory-related fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="STATUS_MFR_SPECIFIC";
			commandStruct.code=128;
			commandStruct.description="Returns manufacturer-specific fault/warning status bits";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.STATUS;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_VIN";
			commandStruct.code=136;
			commandStruct.description="Returns the measured input voltage";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			// Read-only measurement entries are decoded with LiteralLinearConverter, except
			// READ_VOUT, which uses a VOutLinearConverter so that it can join the VOutEquation.
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_VOUT";
			commandStruct.code=139;
			commandStruct.description="Returns the measured output voltage";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_IOUT";
			commandStruct.code=140;
			commandStruct.description="Returns the measured output current";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_TEMPERATURE_1";
			commandStruct.code=141;
			commandStruct.description="Returns the measured temperature (internal)";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_TEMPERATURE_2";
			commandStruct.code=142;
			commandStruct.description="Returns the measured temperature (XTEMP)";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_FAN_SPEED_1";
			commandStruct.code=144;
			commandStruct.description="Returns the measured fan speed in RPM";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_DUTY_CYCLE";
			commandStruct.code=148;
			commandStruct.description="Returns the measured duty cycle in percent";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="READ_FREQUENCY";
			commandStruct.code=149;
			commandStruct.description="Returns the measured SYNC frequency";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="PMBUS_REVISION";
			commandStruct.code=152;
			commandStruct.description="Returns the PMBus revision number for this device";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_ID";
			commandStruct.code=153;
			commandStruct.description="Sets the MFR ID String";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			// Block transfers of variable content. The six MFR_ strings and USER_DATA_00 are all
			// decoded by HeapAsciiConverter, which takes no length argument.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_MODEL";
			commandStruct.code=154;
			commandStruct.description="Sets the MFR model string";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_REVISION";
			commandStruct.code=155;
			commandStruct.description="Sets the MFR revision string";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_LOCATION";
			commandStruct.code=156;
			commandStruct.description="Sets the MFR location string";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_DATE";
			commandStruct.code=157;
			commandStruct.description="Sets the MFR date at YYMMDD";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_SERIAL";
			commandStruct.code=158;
			commandStruct.description="Sets the MFR serial string";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="USER_DATA_00";
			commandStruct.code=176;
			commandStruct.description="General-purpose user storage";
			commandStruct.factoryValue="";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.MANUFACTURER_AND_USER_DATA;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="AUTO_COMP_CONFIG";
			commandStruct.code=188;
			commandStruct.description="Configures auto-compensation";
			commandStruct.factoryValue="0x69";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="AUTO_COMP_CONTROL";
			commandStruct.code=189;
			commandStruct.description="Triggers auto-compensation";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.SEND_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DEADTIME_MAX";
			commandStruct.code=191;
			commandStruct.description="Sets the H2L and L2H maximum deadtime values in 4nsec steps";
			commandStruct.factoryValue="0x3838";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_CONFIG";
			commandStruct.code=208;
			commandStruct.description="Sets the MFR config bits";
			commandStruct.factoryValue="0x6f11";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="USER_CONFIG";
			commandStruct.code=209;
			commandStruct.description="Sets misc. device configurations";
			commandStruct.factoryValue="0x2011";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="ISHARE_CONFIG";
			commandStruct.code=210;
			commandStruct.description="Configures current sharing";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DDC_CONFIG";
			commandStruct.code=211;
			commandStruct.description="Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="POWER_GOOD_DELAY";
			commandStruct.code=212;
			commandStruct.description="Sets the delay from PGOOD_ON to asserting PG";
			commandStruct.factoryValue="0xba00";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="PID_TAPS";
			commandStruct.code=213;
			commandStruct.description="Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
			commandStruct.factoryValue="0x75B241F6AB2775F40C";
			commandStruct.sendWhileEnabled=true;
			// Read in makeConverters as a nine-byte BigIntegerRegister, exactly the 72 bits that
			// the three 24-bit taps occupy: bits 0..23, 24..47 and 48..71.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="INDUCTOR";
			commandStruct.code=214;
			commandStruct.description="Sets the inductor value in units of uH";
			commandStruct.factoryValue="0xb0e1";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="NLR_CONFIG";
			commandStruct.code=215;
			commandStruct.description="Configure Non-linear Response";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Also a block transfer. It is decoded from a four-byte BigIntegerRegister whose nine
			// fields tile bits 0..31 without gaps.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="OVUV_CONFIG";
			commandStruct.code=216;
			commandStruct.description="Sets output OV/UV control features";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="XTEMP_SCALE";
			commandStruct.code=217;
			commandStruct.description="Sets the xtemp scale/gain";
			commandStruct.factoryValue="0xba00";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="XTEMP_OFFSET";
			commandStruct.code=218;
			commandStruct.description="Sets the xtemp scale/gain";
			commandStruct.factoryValue="0x8000";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VOUT_MAX_LIMIT";
			commandStruct.code=219;
			commandStruct.description="Returns the V1,V0 pin-strap setting";
			commandStruct.factoryValue="0x8ccd";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ENGINEERING;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TEMPCO_CONFIG";
			commandStruct.code=220;
			commandStruct.description="Sets the Rds temperature-correction factor";
			commandStruct.factoryValue="0x28";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.TEMPERATURE;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DEADTIME";
			commandStruct.code=221;
			commandStruct.description="Sets the H2L and L2H deadtime values in 4nsec steps";
			commandStruct.factoryValue="0x1410";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DEADTIME_CONFIG";
			commandStruct.code=222;
			commandStruct.description="Sets deadtime control features";
			commandStruct.factoryValue="0x8686";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.COMPENSATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="SEQUENCE";
			commandStruct.code=224;
			commandStruct.description="Sets the prequel and sequel devices";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="TRACK_CONFIG";
			commandStruct.code=225;
			commandStruct.description="Sets analog voltage-tracking control features";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.TIMING_AND_OPERATION;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DDC_GROUP";
			commandStruct.code=226;
			commandStruct.description="4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Although a block transfer, it is held in a four-byte IntegerRegister. That matches
			// the 4-byte vector its description mentions, and the value is exposed as one
			// DiscreteParameter rather than split into fields.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DDC_ENG";
			commandStruct.code=227;
			commandStruct.description="Sets the quarter period and delay tuning parameters for the DDC bus";
			commandStruct.factoryValue="0xa5a";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ENGINEERING;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="DEVICE_ID";
			commandStruct.code=228;
			commandStruct.description="Returns the device identifier string";
			// Plain text instead of a hexadecimal string. Its 16 characters match the fixed length
			// 16 passed to the AsciiConverter built for DEVICE_ID.
			commandStruct.factoryValue="ZL9101M-002FC05E";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_IOUT_OC_FAULT_RESPONSE";
			commandStruct.code=229;
			commandStruct.description="Sets the over current fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_IOUT_UC_FAULT_RESPONSE";
			commandStruct.code=230;
			commandStruct.description="Sets the under current fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_AVG_OC_FAULT_LIMIT";
			commandStruct.code=231;
			commandStruct.description="Sets the average over current fault limit";
			commandStruct.factoryValue="0xda80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="IOUT_AVG_UC_FAULT_LIMIT";
			commandStruct.code=232;
			commandStruct.description="Sets the average under current fault limit";
			commandStruct.factoryValue="0xdd80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.IOUT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MISC_CONFIG";
			commandStruct.code=233;
			commandStruct.description="Sets misc. device configuration";
			commandStruct.factoryValue="0x2000";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.ADVANCED_CONFIG;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="SNAPSHOT";
			commandStruct.code=234;
			commandStruct.description="Returns 32-byte data structure containing various operational parameters";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Decoded as a 32-byte BigIntegerRegister. Converters read bytes 0..21: eight two-byte
			// values followed by six single status bytes.
			commandStruct.transferType=TransferType.READ_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.SNAPSHOT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="BLANK_PARAMS";
			commandStruct.code=235;
			commandStruct.description="Returns bit-mapping showing blank parameters";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="EVENT";
			commandStruct.code=239;
			commandStruct.description="Set manufacturing mode to support BPMicro";
			commandStruct.factoryValue="0x00";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.ENGINEERING;
			// EVENT is the only entry that sets hideInUI; every other Command keeps the struct's
			// default for that field.
			commandStruct.hideInUI=true;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="PHASE_CONTROL";
			commandStruct.code=240;
			commandStruct.description="Causes a current sharing phase to add or drop";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.MISC;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="CRC";
			commandStruct.code=241;
			commandStruct.description="Returns the CRC value for a 256-byte memory block";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Decoded in makeConverters as one eight-bit integer over the whole byte, labelled
			// with the command's own name.
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.ENGINEERING;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="SNAPSHOT_CONTROL";
			commandStruct.code=243;
			commandStruct.description="Handles commands to save to or load from flash the list of snapshot parameters";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=false;
			// The only WRITE_BYTE entry. makeConverters also seeds its register with 0 through
			// setData, the value its list labels 'Normal operation'.
			commandStruct.transferType=TransferType.WRITE_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.SNAPSHOT;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="RESTORE_FACTORY";
			commandStruct.code=244;
			commandStruct.description="Restores the device to IC Vendor Factory state";
			commandStruct.sendWhileEnabled=false;
			commandStruct.transferType=TransferType.SEND_BYTE;
			// The last of the seven SEND_BYTE entries. Like the others except AUTO_COMP_CONTROL,
			// it sets no factoryValue, and makeTriggers wraps it last.
			commandStruct.commandSetLabel=CommandSetLabels.SEND;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_VMON_OV_FAULT_LIMIT";
			commandStruct.code=245;
			commandStruct.description="Sets the VMON over-voltage fault limit";
			commandStruct.factoryValue="0xcb80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VMON;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_VMON_UV_FAULT_LIMIT";
			commandStruct.code=246;
			commandStruct.description="Sets the VMON under-voltage fault limit";
			commandStruct.factoryValue="0xca40";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VMON;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="MFR_READ_VMON";
			commandStruct.code=247;
			commandStruct.description="Returns the measured VMON voltage";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.READ_WORD;
			commandStruct.commandSetLabel=CommandSetLabels.VMON;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VMON_OV_FAULT_RESPONSE";
			commandStruct.code=248;
			commandStruct.description="Sets the VMON over-voltage fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VMON;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="VMON_UV_FAULT_RESPONSE";
			commandStruct.code=249;
			commandStruct.description="Sets the VMON over-voltage fault response";
			commandStruct.factoryValue="0x80";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.VMON;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			commandStruct = new CommandTypeStruct();
			commandStruct.name="SECURITY_LEVEL";
			commandStruct.code=250;
			commandStruct.description="Returns the current security level";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Decoded in makeConverters as a whole-byte list of five levels, 0 to 4.
			commandStruct.transferType=TransferType.READ_BYTE;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="PRIVATE_PASSWORD";
			commandStruct.code=251;
			commandStruct.description="Sends a password to the device";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			// Both password entries get fixed-length AsciiConverters in makeConverters: 9
			// characters for this one and 4 for PUBLIC_PASSWORD.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="PUBLIC_PASSWORD";
			commandStruct.code=252;
			commandStruct.description="Sends a password to the device";
			commandStruct.factoryValue="0x0";
			commandStruct.sendWhileEnabled=true;
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

			
			commandStruct = new CommandTypeStruct();
			commandStruct.name="UNPROTECT";
			commandStruct.code=253;
			commandStruct.description="Assigned command groups to a security level";
			commandStruct.factoryValue="0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			commandStruct.sendWhileEnabled=true;
			// Decoded as a 32-byte BigIntegerRegister through a SimpleGenericConverter, so the
			// whole block is one BigInteger value with no field breakdown.
			commandStruct.transferType=TransferType.RW_BLOCK;
			commandStruct.commandSetLabel=CommandSetLabels.READ_ONLY;
			commandMap.put(commandStruct.name,new Command(commandStruct));

						}

	/**
	 * Restarts the index handed out by makeDevice, so the next Device gets index 0. It does not
	 * touch commandMap or any Device already made.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount=0;
	}

	/**
	 * Creates a Device named DEVICE_LABEL with the current deviceCount and then increments the
	 * count. After a reset, three calls give indices 0, 1 and 2. Each Device receives the same
	 * static commandMap reference and this instance's phaseFactory, through which converters and
	 * triggers for the given address can be built.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap,
				phaseFactory, 1, deviceAddress);
	}

	
	/**
	 * Always returns the constant label, so Devices from this factory are told apart by index and
	 * address, not by name.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}
	 /**
	  * Instance field holding an anonymous PhaseFactory that reads the static commandMap. The map
	  * is already filled because class initialisation completes before any instance field
	  * initialiser runs. Each method call builds fresh registers, converters and triggers, so
	  * objects from separate calls are never shared.
	  */
	 private final PhaseFactory phaseFactory = new PhaseFactory() {
		   // Builds one converter list covering every command that is not SEND_BYTE. Three wiring
		   // patterns recur. A linear or ASCII converter is built straight from the Command. An
		   // IntegerRegister or BigIntegerRegister gets bit-field converters that are both added
		   // to the list and attached with addConverters. A SimpleGenericConverter is passed into
		   // the register's constructor and then given its parameter and register.
		   @Override public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
	            // Every register, converter and helper call below receives this same null value as
	            // its page.
	            Integer page = null;
		      // An ArrayList keeps insertion order, so the order of the blocks below is the order
		      // of the returned list.
		      List<Converter> converters = new ArrayList<Converter>();
		        
	            // OPERATION Command
	            Command command = commandMap.get("OPERATION");
	            // Size 1 matches the RW_BYTE transfer type. Throughout this method,
	            // IntegerRegister sizes follow the entry widths: 1 for byte commands, 2 for word
	            // commands and 4 for the DDC_GROUP block. The second argument stays null whenever
	            // the field converters are attached afterwards with addConverters.
	            IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
	            // Maps display labels to field values. A new map is built for each field so that
	            // no two converters hold the same map object, whether or not BitFieldListConverter
	            // copies what it is given.
	            DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
	            valueMap.put("Ignore Faults", 1);                
	            valueMap.put("Act on Faults", 2);                
	            // Covers bits 2..3 of the OPERATION byte. Bit indices are inclusive, as the
	            // single-bit fields such as (0, 0) and the whole-byte fields (0, 7) elsewhere
	            // show. A two-bit field can hold 0 to 3, and this map labels only 1 and 2.
	            BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
	            converters.add(bitFieldListConverter);
	            valueMap = new DualMap<String, Integer>();                
	            valueMap.put("Nominal", 0);                
	            valueMap.put("Margin Low", 1);                
	            valueMap.put("Margin High", 2);                
	            BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
	            converters.add(bitFieldListConverter2);
	            valueMap = new DualMap<String, Integer>();                
	            valueMap.put("Immediate Off", 0);                
	            valueMap.put("Soft Off", 1);                
	            valueMap.put("On", 2);                
	            BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
	            converters.add(bitFieldListConverter3);
	            // Attaches all three fields to the same register as well as listing them. Worked
	            // through these maps, a byte of 0x84 (binary 1000 0100) reads as Unit Enable 'On'
	            // (bits 7..6 = 2), Margin 'Nominal' (bits 5..4 = 0) and Act on Fault 'Ignore
	            // Faults' (bits 3..2 = 1).
	            register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);

	            // ON_OFF_CONFIG Command
	            command = commandMap.get("ON_OFF_CONFIG");
                // Five single-bit list fields at bits 0, 1, 2, 3 and 4, each with its own
                // two-entry map; bits 5..7 get no converter.
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
	            valueMap = new DualMap<String, Integer>();
	            valueMap.put("Soft Off", 0);                
	            valueMap.put("Immediate Off", 1);                
                // Reassigning the variables from the OPERATION block works because that block
                // already passed the old objects to its register and to the list. A block that
                // reassigned a variable before its own addConverters call would attach the wrong
                // converter.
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
                register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);

	            // VOUT_MODE Command
	            command = commandMap.get("VOUT_MODE");
          		// One equation object gathers the VOUT_MODE exponent and the parameter of each of
          		// the eleven VOutLinearConverters built below. It must be created before those
          		// blocks, since they all call setters on this same instance.
          		VOutEquation voutModeEquation = new VOutEquation();
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
                // Five-bit exponent over bits 0..4, the only BitFieldIntConverter here given true
                // as its last argument. The equation keeps the converter's parameter, not the
                // converter itself.
                BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
                converters.add(bitIntConverter);
                voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("Linear", 0);               
                valueMap.put("VID_NOT_SUPPORTED", 1);               
                valueMap.put("Direct_NOT_SUPPORTED", 2);               
                // Format over bits 5..7. Only value 0 has a plain label; the labels for 1 and 2
                // state that those formats are not supported.
                bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
                converters.add(bitFieldListConverter);
                register.addConverters(bitIntConverter, bitFieldListConverter);

	            // VOUT_COMMAND Command
	            command = commandMap.get("VOUT_COMMAND");
                // -13 is passed to every output-voltage converter in this method, including the
                // SNAPSHOT one. Changing it in one place would make those values disagree.
                VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                converters.add(voutConverter);
                voutModeEquation.setVoutParameter(voutConverter.getParameter());

	            // VOUT_TRIM Command
	            command = commandMap.get("VOUT_TRIM");
                // Trim and calibration offset use the overload with an extra true argument, which
                // the other output-voltage converters built from a Command do not pass.
                VOutLinearConverter trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
                converters.add(trimConverter);
                voutModeEquation.setTrimParameter(trimConverter.getParameter());

	            // VOUT_CAL_OFFSET Command
	            command = commandMap.get("VOUT_CAL_OFFSET");
                VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
                converters.add(calOffsetConverter);
                voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

	            // VOUT_MAX Command
	            command = commandMap.get("VOUT_MAX");
                VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                converters.add(voutMaxConverter);
                voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

	            // VOUT_MARGIN_HIGH Command
	            command = commandMap.get("VOUT_MARGIN_HIGH");
                VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                converters.add(voutHighConverter);
                voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

	            // VOUT_MARGIN_LOW Command
	            command = commandMap.get("VOUT_MARGIN_LOW");
                VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                converters.add(voutLowConverter);
                voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

	            // VOUT_TRANSITION_RATE Command
	            command = commandMap.get("VOUT_TRANSITION_RATE");
                // The four-argument form gives only a unit string. The overload used for
                // VOUT_DROOP, FREQUENCY_SWITCH and the voltage limits also passes a lower and an
                // upper bound.
                LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(command, "mV/us", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // VOUT_DROOP Command
                command = commandMap.get("VOUT_DROOP");
                // The bounds are 0.0 to Double.MAX_VALUE, so of all finite values they exclude
                // only negative ones.
                literalLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
                converters.add(literalLinearConverter);
                
                // MAX_DUTY Command
                command = commandMap.get("MAX_DUTY");
                literalLinearConverter = new LiteralLinearConverter(command, "%", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // FREQUENCY_SWITCH Command
                command = commandMap.get("FREQUENCY_SWITCH");
                // Bounds of 180 to 2000 kHz. The SNAPSHOT switching-frequency converter uses the
                // same pair, so a change here belongs there as well.
                literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, 180.0, 2000.0, page);
                converters.add(literalLinearConverter);

                // INTERLEAVE Command
                command = commandMap.get("INTERLEAVE");
                // Two-byte register split into three four-bit integer fields at bits 0..3, 4..7
                // and 8..11, each holding 0 to 15; bits 12..15 have no converter. For example, a
                // word of 0x0321 gives Rail Position 1, Number of Rails 2 and group 3.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
                converters.add(bitFieldIntConverter);
                BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
                converters.add(bitFieldIntConverter2);
                BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null, register, 8, 11, false);
                converters.add(bitFieldIntConverter3);
                register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
                
                // IOUT_CAL_GAIN Command
                command = commandMap.get("IOUT_CAL_GAIN");
                literalLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // IOUT_CAL_OFFSET Command
                command = commandMap.get("IOUT_CAL_OFFSET");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // VOUT_OV_FAULT_LIMIT Command
                command = commandMap.get("VOUT_OV_FAULT_LIMIT");
                VOutLinearConverter voutOVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                // Here the equation setter comes before converters.add, unlike the earlier
                // output-voltage blocks. The order does not matter, because both lines use the
                // same converter object.
                voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
                converters.add(voutOVConverter);
                
                // VOUT_OV_FAULT_RESPONSE Command
                command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
                // Builds its own one-byte register and three fields for this command and appends
                // them to the list. Ten response commands in this method go through the same
                // helper.
                addFaultResponseConverters(command, deviceAddress, converters, page);
                
                // VOUT_UV_FAULT_LIMIT Command
                command = commandMap.get("VOUT_UV_FAULT_LIMIT");
                VOutLinearConverter voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
                converters.add(voutUVConverter);

                // VOUT_UV_FAULT_RESPONSE Command
                command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // IOUT_OC_FAULT_LIMIT Command
                command = commandMap.get("IOUT_OC_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // IOUT_UC_FAULT_LIMIT Command
                command = commandMap.get("IOUT_UC_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);

                // OT_FAULT_LIMIT Command
                command = commandMap.get("OT_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);

                // OT_FAULT_RESPONSE Command
                command = commandMap.get("OT_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // OT_WARN_LIMIT Command
                command = commandMap.get("OT_WARN_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // UT_WARN_LIMIT Command
                command = commandMap.get("UT_WARN_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);

                // UT_FAULT_LIMIT Command
                command = commandMap.get("UT_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);

                // UT_FAULT_RESPONSE Command
                command = commandMap.get("UT_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // VIN_OV_FAULT_LIMIT Command
                command = commandMap.get("VIN_OV_FAULT_LIMIT");
                // The four input-voltage limits share bounds of 0 to 19 V, as do the two VMON
                // limits further down.
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);

                // VIN_OV_FAULT_RESPONSE Command
                command = commandMap.get("VIN_OV_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // VIN_OV_WARN_LIMIT Command
                command = commandMap.get("VIN_OV_WARN_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);
                
                // VIN_UV_WARN_LIMIT Command
                command = commandMap.get("VIN_UV_WARN_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);

                // VIN_UV_FAULT_LIMIT Command
                command = commandMap.get("VIN_UV_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);

                // VIN_UV_FAULT_RESPONSE Command
                command = commandMap.get("VIN_UV_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // POWER_GOOD_ON Command
                command = commandMap.get("POWER_GOOD_ON");
                VOutLinearConverter powerGoodConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());                
                converters.add(powerGoodConverter);

                // TON_DELAY Command
                command = commandMap.get("TON_DELAY");
                // Timing values have a lower bound of 0 and null as the upper bound. This overload
                // accepts null because it takes Double objects, which is also why the zero is
                // boxed explicitly.
                literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
                converters.add(literalLinearConverter);
                
                // TON_RISE Command
                command = commandMap.get("TON_RISE");
                literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
                converters.add(literalLinearConverter);
                
                // TOFF_DELAY Command
                command = commandMap.get("TOFF_DELAY");
                literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
                converters.add(literalLinearConverter);
                
                // TOFF_FALL Command
                command = commandMap.get("TOFF_FALL");
                literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
                converters.add(literalLinearConverter);
                
	            // STATUS_BYTE Command
	            command = commandMap.get("STATUS_BYTE");
                // One boolean converter for each bit 0..7. A status byte of 0x48 sets bit 6
                // ('Off') and bit 3 ('Vin UV').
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
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7, bitFieldBoolConverter8);
				// STATUS_WORD Command
				command = commandMap.get("STATUS_WORD");
				// Sixteen boolean fields on a two-byte register: bits 0..7 repeat the STATUS_BYTE
				// labels and bits 8..15 add the upper byte. Reusing the STATUS_BYTE variables
				// works because that block has already called addConverters with the old objects.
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
				// New variables 9..16 are declared only for the upper byte. A word of 0x0840 sets
				// 'Power Good' (bit 11) and 'Off' (bit 6).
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
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3,
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9,
						bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12,
						bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15,
						bitFieldBoolConverter16);
				// STATUS_VOUT Command
				command = commandMap.get("STATUS_VOUT");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Same eight-flag pattern with output-voltage labels, running from the tracking
				// error at bit 0 to the OV fault at bit 7.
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
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7, bitFieldBoolConverter8);
				// STATUS_IOUT Command
				command = commandMap.get("STATUS_IOUT");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Eight output-current and output-power flags, from the OP warning at bit 0 to the
				// OC fault at bit 7.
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
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7, bitFieldBoolConverter8);
				// STATUS_INPUT Command
				command = commandMap.get("STATUS_INPUT");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Eight input flags, with the under-voltage fault and warning at bits 4 and 5 and
				// the over-voltage warning and fault at bits 6 and 7.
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
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7, bitFieldBoolConverter8);
				// STATUS_TEMPERATURE Command
				command = commandMap.get("STATUS_TEMPERATURE");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Only bits 4..7 are decoded, using variables 5..8. The addConverters call below
				// passes just those four, because variables 1..4 still hold the STATUS_INPUT
				// converters; passing them would attach those to this register too.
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
				// STATUS_CML Command
				command = commandMap.get("STATUS_CML");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Seven flags at bits 0, 1 and 3..7, with no converter for bit 2. 'Processor
				// Fault' therefore sits at bit 3 even though it uses the third variable.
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
						bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6,
						bitFieldBoolConverter7);
				// STATUS_MFR_SPECIFIC Command
				command = commandMap.get("STATUS_MFR_SPECIFIC");
				register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Only bit 3 of the manufacturer-specific status byte is decoded.
				bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
				converters.add(bitFieldBoolConverter);
				register.addConverters(bitFieldBoolConverter);
                
                // READ_VIN Command
                command = commandMap.get("READ_VIN");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_VOUT Command
                command = commandMap.get("READ_VOUT");
                VOutLinearConverter readVoutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                // The measured output voltage joins the equation alongside the configured
                // output-voltage values.
                voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());                
                converters.add(readVoutConverter);
                
                // READ_IOUT Command
                command = commandMap.get("READ_IOUT");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_TEMPERATURE_1 Command
                command = commandMap.get("READ_TEMPERATURE_1");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_TEMPERATURE_2 Command
                command = commandMap.get("READ_TEMPERATURE_2");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_FAN_SPEED_1 Command
                command = commandMap.get("READ_FAN_SPEED_1");
                literalLinearConverter = new LiteralLinearConverter(command, "RPM", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_DUTY_CYCLE Command
                command = commandMap.get("READ_DUTY_CYCLE");
                literalLinearConverter = new LiteralLinearConverter(command, "%", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // READ_FREQUENCY Command
                command = commandMap.get("READ_FREQUENCY");
                literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // PMBUS_REVISION Command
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
                register.addConverters(bitFieldListConverter, bitFieldListConverter2);
                
                // MFR_ID Command
                command = commandMap.get("MFR_ID");
                // No length argument, unlike the AsciiConverter used for DEVICE_ID and the
                // passwords; the same holds for all seven string commands below.
                HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // MFR_MODEL Command
                command = commandMap.get("MFR_MODEL");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // MFR_REVISION Command
                command = commandMap.get("MFR_REVISION");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // MFR_LOCATION Command
                command = commandMap.get("MFR_LOCATION");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // MFR_DATE Command
                command = commandMap.get("MFR_DATE");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // MFR_SERIAL Command
                command = commandMap.get("MFR_SERIAL");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
                // USER_DATA_00 Command
                command = commandMap.get("USER_DATA_00");
                heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
                converters.add(heapAsciiConverter);
                
	            // AUTO_COMP_CONFIG Command
	            command = commandMap.get("AUTO_COMP_CONFIG");
                // Mode at bits 0..1, the Store flag at bit 2, power-good timing at bit 3 and Gain
                // Select at bits 4..7.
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
                // The label follows (value + 1) * 10 %: value 4 shows '50% Gain Reduction' and
                // value 9 shows '100% Gain Reduction'. Values 10 to 15 of the four-bit field have
                // no label.
                bitFieldListConverter4 = new BitFieldListConverter("Gain Select", register, 4, 7, valueMap);
                converters.add(bitFieldListConverter4);
                register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);

	            // DEADTIME_MAX Command
	            command = commandMap.get("DEADTIME_MAX");
                // Two seven-bit integer fields at bits 0..6 and 8..14, each ranging from 0 to 127;
                // bits 7 and 15 are not decoded.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
                converters.add(bitFieldIntConverter);
                bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
                converters.add(bitFieldIntConverter2);
                register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

	            // MFR_CONFIG Command
	            command = commandMap.get("MFR_CONFIG");
                // The nine fields built here tile all sixteen bits: 11..15 and 8..10, then single
                // bits 7 and 6, the pair 4..5, and single bits 3, 2, 1 and 0.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                valueMap = new DualMap<String, Integer>();
                // Builds 32 labels for the five-bit field at bits 11..15, one per value. Value i
                // reads as i*32 ns, so 0 is '0 ns', 3 is '96 ns' and 31 is '992 ns'. The
                // parentheses compute the int product before the string is joined.
                for (int i=0; i<32; i++) {
                    valueMap.put((i*32) + " ns", i);                
                }
                bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
                converters.add(bitFieldListConverter);
                valueMap = new DualMap<String, Integer>();
                // Builds eight labels for the three-bit field at bits 8..10. Value i reads as 1 +
                // 2i, giving '1', '3' and so on up to '15'. The sum is computed inside the
                // parentheses before appending the empty string turns it into a key.
                for (int i=0; i<8; i++) {
                    valueMap.put((1+(i*2)) + "", i);                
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
                // Two-bit field with three labels; value 3 is not in the map.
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
                register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);

	            // USER_CONFIG Command
	            command = commandMap.get("USER_CONFIG");
                // Nine converters over bits 14..15, 13, 11, 9, 8, 6, 5, 2 and 0..1; bits 3, 4, 7,
                // 10 and 12 are not decoded. The one boolean field is passed to addConverters in
                // field order, between the list converters.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                valueMap = new DualMap<String, Integer>();
                // The label is (value + 1) * Tsw/256, so value 3 of bits 14..15 reads '4 *
                // Tsw/256'.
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
                valueMap.put("Low Power", 0);                
                valueMap.put("Monitor Enabled", 1);                
                // Standby Mode labels values 0, 1 and 3 of bits 0..1; value 2 is not in the map.
                valueMap.put("Pulse Monitor", 3);                
                bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
                converters.add(bitFieldListConverter8);
                register.addConverters(bitFieldListConverter, bitFieldBoolConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8);

	            // ISHARE_CONFIG Command
	            command = commandMap.get("ISHARE_CONFIG");
                // Group address as an eight-bit integer in the high byte, member count in bits
                // 5..7, member position in bits 2..4 and the enable flag in bit 0; bit 1 is not
                // decoded.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
                converters.add(bitFieldIntConverter);
                valueMap = new DualMap<String, Integer>();
                // The member count is stored as count minus one: field value 0 shows '1' and 7
                // shows '8'.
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
                bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
                converters.add(bitFieldBoolConverter2);
                register.addConverters(bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, bitFieldBoolConverter2);

	            // DDC_CONFIG Command
	            command = commandMap.get("DDC_CONFIG");
                // Rail ID in bits 0..4 (0 to 31), a transmit-inhibit flag at bit 5 and a five-bit
                // broadcast group at bits 8..12.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
                converters.add(bitFieldIntConverter);
                bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
                converters.add(bitFieldBoolConverter);
                bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
                converters.add(bitFieldIntConverter2);
                register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);
                
                // POWER_GOOD_DELAY Command
                command = commandMap.get("POWER_GOOD_DELAY");
                // Delay in ms through the unbounded four-argument form, unlike the turn-on and
                // turn-off times above, which pass a lower bound of 0.
                literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, page);
                converters.add(literalLinearConverter);
                
	            // PID_TAPS Command
	            command = commandMap.get("PID_TAPS");
	            // Nine bytes give 72 bits, which the three 24-bit taps fill exactly: A at bits
	            // 0..23, B at 24..47 and C at 48..71.
	            BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
				BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
				converters.add(bitFieldPidConverter);
				BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
				converters.add(bitFieldPidConverter2);
				BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
				converters.add(bitFieldPidConverter3);
				// The three derived converters take the whole register instead of a bit range.
				// They are attached together with the taps, so they work from the same register
				// contents the taps decode.
				PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
				converters.add(pid1);
				PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
				converters.add(pid2);
				PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
				converters.add(pid3);
				bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);

                // INDUCTOR Command
                command = commandMap.get("INDUCTOR");
                literalLinearConverter = new LiteralLinearConverter(command, "uH", deviceAddress, page);
                converters.add(literalLinearConverter);
                
	            // NLR_CONFIG Command
	            command = commandMap.get("NLR_CONFIG");
                // Four bytes give 32 bits, tiled without gaps by nine fields: six four-bit time
                // fields over bits 0..23, two three-bit thresholds at 24..26 and 27..29, and a
                // two-bit multiplier at 30..31.
                bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);
                valueMap = new DualMap<String, Integer>();
                // Pulse-blanking labels grow non-linearly with the code: 0x3 is '4 * Tsw/64', 0x8
                // is '64 * Tsw/64' and 0xf is '224 * Tsw/64'.
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("4 * Tsw/64", 0x3);                
                valueMap.put("8 * Tsw/64", 0x4);                
                valueMap.put("16 * Tsw/64", 0x5);                
                valueMap.put("32 * Tsw/64", 0x6);                
                valueMap.put("48 * Tsw/64", 0x7);                
                valueMap.put("64 * Tsw/64", 0x8);
                valueMap.put("80 * Tsw/64", 0x9);                
                valueMap.put("96 * Tsw/64", 0xa);                
                valueMap.put("128 * Tsw/64", 0xb);                
                valueMap.put("160 * Tsw/64", 0xc);                
                valueMap.put("176 * Tsw/64", 0xd);                
                valueMap.put("192 * Tsw/64", 0xe);                
                valueMap.put("224 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Pulse blanking: unload", bigRegister, 0, 3, valueMap);
                converters.add(bigConverter);
                
                // A second map with the same labels, built separately so that each converter holds
                // its own map.
                valueMap = new DualMap<String, Integer>();
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("4 * Tsw/64", 0x3);                
                valueMap.put("8 * Tsw/64", 0x4);                
                valueMap.put("16 * Tsw/64", 0x5);                
                valueMap.put("32 * Tsw/64", 0x6);                
                valueMap.put("48 * Tsw/64", 0x7);                
                valueMap.put("64 * Tsw/64", 0x8);
                valueMap.put("80 * Tsw/64", 0x9);                
                valueMap.put("96 * Tsw/64", 0xa);                
                valueMap.put("128 * Tsw/64", 0xb);                
                valueMap.put("160 * Tsw/64", 0xc);                
                valueMap.put("176 * Tsw/64", 0xd);                
                valueMap.put("192 * Tsw/64", 0xe);                
                valueMap.put("224 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Pulse blanking: load", bigRegister, 4, 7, valueMap);
                converters.add(bigConverter2);

                valueMap = new DualMap<String, Integer>();
                // The maximum-time fields are linear: code n reads as 'n * Tsw/64' for n from 0 to
                // 15. The same table is rebuilt for each of the four fields.
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("3 * Tsw/64", 0x3);                
                valueMap.put("4 * Tsw/64", 0x4);                
                valueMap.put("5 * Tsw/64", 0x5);                
                valueMap.put("6 * Tsw/64", 0x6);                
                valueMap.put("7 * Tsw/64", 0x7);                
                valueMap.put("8 * Tsw/64", 0x8);
                valueMap.put("9 * Tsw/64", 0x9);                
                valueMap.put("10 * Tsw/64", 0xa);                
                valueMap.put("11 * Tsw/64", 0xb);                
                valueMap.put("12 * Tsw/64", 0xc);                
                valueMap.put("13 * Tsw/64", 0xd);                
                valueMap.put("14 * Tsw/64", 0xe);                
                valueMap.put("15 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Inner Max Time: unload", bigRegister, 8, 11, valueMap);
                converters.add(bigConverter3);
                
                valueMap = new DualMap<String, Integer>();
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("3 * Tsw/64", 0x3);                
                valueMap.put("4 * Tsw/64", 0x4);                
                valueMap.put("5 * Tsw/64", 0x5);                
                valueMap.put("6 * Tsw/64", 0x6);                
                valueMap.put("7 * Tsw/64", 0x7);                
                valueMap.put("8 * Tsw/64", 0x8);
                valueMap.put("9 * Tsw/64", 0x9);                
                valueMap.put("10 * Tsw/64", 0xa);                
                valueMap.put("11 * Tsw/64", 0xb);                
                valueMap.put("12 * Tsw/64", 0xc);                
                valueMap.put("13 * Tsw/64", 0xd);                
                valueMap.put("14 * Tsw/64", 0xe);                
                valueMap.put("15 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter4 = new BigBitFieldListConverter("Outer Max Time: unload", bigRegister, 12, 15, valueMap);
                converters.add(bigConverter4);
                
                valueMap = new DualMap<String, Integer>();
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("3 * Tsw/64", 0x3);                
                valueMap.put("4 * Tsw/64", 0x4);                
                valueMap.put("5 * Tsw/64", 0x5);                
                valueMap.put("6 * Tsw/64", 0x6);                
                valueMap.put("7 * Tsw/64", 0x7);                
                valueMap.put("8 * Tsw/64", 0x8);
                valueMap.put("9 * Tsw/64", 0x9);                
                valueMap.put("10 * Tsw/64", 0xa);                
                valueMap.put("11 * Tsw/64", 0xb);                
                valueMap.put("12 * Tsw/64", 0xc);                
                valueMap.put("13 * Tsw/64", 0xd);                
                valueMap.put("14 * Tsw/64", 0xe);                
                valueMap.put("15 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter5 = new BigBitFieldListConverter("Inner Max Time: load", bigRegister, 16, 19, valueMap);
                converters.add(bigConverter5);
                
                valueMap = new DualMap<String, Integer>();
                valueMap.put("0 * Tsw/64", 0x0);                
                valueMap.put("1 * Tsw/64", 0x1);                
                valueMap.put("2 * Tsw/64", 0x2);                
                valueMap.put("3 * Tsw/64", 0x3);                
                valueMap.put("4 * Tsw/64", 0x4);                
                valueMap.put("5 * Tsw/64", 0x5);                
                valueMap.put("6 * Tsw/64", 0x6);                
                valueMap.put("7 * Tsw/64", 0x7);                
                valueMap.put("8 * Tsw/64", 0x8);
                valueMap.put("9 * Tsw/64", 0x9);                
                valueMap.put("10 * Tsw/64", 0xa);                
                valueMap.put("11 * Tsw/64", 0xb);                
                valueMap.put("12 * Tsw/64", 0xc);                
                valueMap.put("13 * Tsw/64", 0xd);                
                valueMap.put("14 * Tsw/64", 0xe);                
                valueMap.put("15 * Tsw/64", 0xf);                
                BigBitFieldListConverter bigConverter6 = new BigBitFieldListConverter("Outer Max Time: load", bigRegister, 20, 23, valueMap);
                converters.add(bigConverter6);
                
                valueMap = new DualMap<String, Integer>();
                // Threshold labels follow 0.5 * (code + 1) % of Vout, so code 0x5 reads '3.0 % of
                // Vout' and 0x7 reads '4.0 % of Vout'.
                valueMap.put("0.5 % of Vout", 0x0);                
                valueMap.put("1.0 % of Vout", 0x1);                
                valueMap.put("1.5 % of Vout", 0x2);                
                valueMap.put("2.0 % of Vout", 0x3);                
                valueMap.put("2.5 % of Vout", 0x4);                
                valueMap.put("3.0 % of Vout", 0x5);                
                valueMap.put("3.5 % of Vout", 0x6);                
                valueMap.put("4.0 % of Vout", 0x7);                
                BigBitFieldListConverter bigConverter7 = new BigBitFieldListConverter("Inner Threshold: unload", bigRegister, 24, 26, valueMap);
                converters.add(bigConverter7);
                
                valueMap = new DualMap<String, Integer>();
                valueMap.put("0.5 % of Vout", 0x0);                
                valueMap.put("1.0 % of Vout", 0x1);                
                valueMap.put("1.5 % of Vout", 0x2);                
                valueMap.put("2.0 % of Vout", 0x3);                
                valueMap.put("2.5 % of Vout", 0x4);                
                valueMap.put("3.0 % of Vout", 0x5);                
                valueMap.put("3.5 % of Vout", 0x6);                
                valueMap.put("4.0 % of Vout", 0x7);                
                BigBitFieldListConverter bigConverter8 = new BigBitFieldListConverter("Inner Threshold: load", bigRegister, 27, 29, valueMap);
                converters.add(bigConverter8);
                
                valueMap = new DualMap<String, Integer>();
                // Codes 0 to 2 multiply the inner threshold by 2 to 4; code 3 disables the
                // multiplier.
                valueMap.put("x 2 of Inner", 0x0);                
                valueMap.put("x 3 of Inner", 0x1);                
                valueMap.put("x 4 of Inner", 0x2);                
                valueMap.put("Disable", 0x3);                
                BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
                converters.add(bigConverter9);
                
                // All nine fields attach to the one BigIntegerRegister, and each reads its own bit
                // range from it.
                bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6, bigConverter7, bigConverter8, bigConverter9);
                
	            // OVUV_CONFIG Command
	            command = commandMap.get("OVUV_CONFIG");
                // Four-bit violation count at bits 0..3 and one flag at bit 7; bits 4..6 are not
                // decoded.
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
                converters.add(bitFieldIntConverter);
                bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
                converters.add(bitFieldBoolConverter);
                register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);
                
                // XTEMP_SCALE Command
                command = commandMap.get("XTEMP_SCALE");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // XTEMP_OFFSET Command
                command = commandMap.get("XTEMP_OFFSET");
                literalLinearConverter = new LiteralLinearConverter(command, "\u00b0C", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // VOUT_MAX_LIMIT Command
                command = commandMap.get("VOUT_MAX_LIMIT");
                // The last output-voltage value handed to the equation, which now holds all eleven
                // parameters plus the exponent.
                VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
                converters.add(voutMaxLimitConverter);
                voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

	            // TEMPCO_CONFIG Command
	            command = commandMap.get("TEMPCO_CONFIG");
                // Seven-bit correction factor at bits 0..6 and the sensor selection at bit 7,
                // decoded as a boolean field.
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
                converters.add(bitFieldIntConverter);
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("Internal", 0);              
                valueMap.put("XTEMP", 1);              
                bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
                converters.add(bitFieldBoolConverter);
                register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

	            // DEADTIME Command
	            command = commandMap.get("DEADTIME");
                // Two full-byte fields, L-H in the low byte and H-L in the high byte. A word of
                // 0x0A0C gives L-H 12 and H-L 10.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
                converters.add(bitFieldIntConverter);
                bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
                converters.add(bitFieldIntConverter2);
                register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);
                
	            // DEADTIME_CONFIG Command
	            command = commandMap.get("DEADTIME_CONFIG");
                // Each byte holds a seven-bit minimum deadtime (bits 0..6 and 8..14) and a mode
                // flag in its top bit (7 and 15), where 0 is 'Adaptive' and 1 is 'Freeze'. Both
                // minimum fields use BitFieldDirectConverter with the same numeric arguments.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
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

	            // SEQUENCE Command
	            command = commandMap.get("SEQUENCE");
                // Mirror-image bytes: the low byte holds the sequel rail's five-bit ID (bits 0..4)
                // and its enable flag (bit 7), and the high byte holds the prequel's ID (8..12)
                // and enable (15). For example, 0x8583 gives prequel ID 5 enabled and sequel ID 3
                // enabled.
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

	            // TRACK_CONFIG Command
	            command = commandMap.get("TRACK_CONFIG");
                // Three single-bit list fields at bits 0..2 and an enable flag at bit 7; bits 3..6
                // are not decoded.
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
                register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);

	            // DDC_GROUP Command
	            command = commandMap.get("DDC_GROUP");
	            // The converter is created first because the register's constructor takes it. The
	            // parameter is built with the converter, and only then are parameter and register
	            // set on the converter, closing the loop. No addConverters call is made for this
	            // register. command.getName() below throws NullPointerException if the lookup
	            // found nothing.
	            SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();                
	            register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
	            // The bounds are the full int range, from Integer.MIN_VALUE to Integer.MAX_VALUE.
	            DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
	            simpleConverter.setParameter(discreteParameter);
		        simpleConverter.setRegister(register);
				converters.add(simpleConverter);

	            // DDC_ENG Command
	            command = commandMap.get("DDC_ENG");
                // Three four-bit integer fields at bits 0..3, 4..7 and 8..11; bits 12..15 are not
                // decoded.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
                valueMap = new DualMap<String, Integer>();
                bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
                converters.add(bitFieldIntConverter);
                bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
                converters.add(bitFieldIntConverter2);
                bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
                converters.add(bitFieldIntConverter3);
                register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

                // DEVICE_ID Command
                command = commandMap.get("DEVICE_ID");
                // The fixed length 16 matches the 16 characters of DEVICE_ID's factory value in
                // commandMap.
                AsciiConverter asciiConverter = new AsciiConverter(command, 16, deviceAddress, page);
                converters.add(asciiConverter);

                // MFR_IOUT_OC_FAULT_RESPONSE Command
                command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // MFR_IOUT_UC_FAULT_RESPONSE Command
                command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // IOUT_AVG_OC_FAULT_LIMIT Command
                command = commandMap.get("IOUT_AVG_OC_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);
                
                // IOUT_AVG_UC_FAULT_LIMIT Command
                command = commandMap.get("IOUT_AVG_UC_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
                converters.add(literalLinearConverter);

	            // MISC_CONFIG Command
	            command = commandMap.get("MISC_CONFIG");
                // Seven fields at bits 15, 14, 13, 10..11, 6, 2 and 1; the other bits are not
                // decoded. I-sense Gain Factor labels only values 0 to 2 of its two bits.
                register = new IntegerRegister(command, null, 2, deviceAddress, page);
				bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", register, 15);
				converters.add(bitFieldBoolConverter);
				bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", register, 14);
				converters.add(bitFieldBoolConverter2);
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("Use PH_EN to add/drop phases", 0);              
                valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);              
                bitFieldListConverter = new BitFieldListConverter("Phase Control Select", register, 13, 13, valueMap);
                converters.add(bitFieldListConverter);
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("DCR = 25mV", 0);              
                valueMap.put("DCR = 35mV", 1);              
                valueMap.put("DCR = 50mV", 2);              
                bitFieldListConverter2 = new BitFieldListConverter("I-sense Gain Factor", register, 10, 11, valueMap);
                converters.add(bitFieldListConverter2);
				BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
				converters.add(bitFIeldBoolConverter3);
				BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
				converters.add(bitFIeldBoolConverter4);
				BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
				converters.add(bitFIeldBoolConverter5);
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter, bitFieldListConverter2, bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5);

	            // SNAPSHOT Command
	            command = commandMap.get("SNAPSHOT");
                // A 32-byte register built with an extra false argument that no other register in
                // this method passes. Two-byte values sit at bytes 0..15 and single status bytes
                // at 16..21; bytes 22..31 have no converter.
                bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
                BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
                converters.add(bigByteFieldLiteralLinearConverter);
                // Uses the same -13 argument as the other output-voltage converters, but its
                // parameter is not handed to the VOutEquation.
                BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, deviceAddress, false, page);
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
                // The same 180 to 2000 kHz bounds as FREQUENCY_SWITCH.
                BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
                converters.add(bigByteFieldLiteralLinearConverter6);
                // Each status field covers a single byte, with start and end index equal; for
                // example, byte 16 holds the output-voltage status.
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
                bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);

	            // BLANK_PARAMS Command
	            command = commandMap.get("BLANK_PARAMS");
	            // The same converter-first wiring as DDC_GROUP, here with a 16-byte
	            // BigIntegerRegister and a BigIntegerParameter, so the whole block is one value.
	            SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();                
	            bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
	            BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
		        bigSimpleConverter.setParameter(bigParameter);
		        bigSimpleConverter.setRegister(bigRegister);
				converters.add(bigSimpleConverter);
				
	            // EVENT Command
	            command = commandMap.get("EVENT");
	            register = new IntegerRegister(command, null, 1, deviceAddress, page);
	            // The whole byte is read as one integer labelled with the command's own name; CRC
	            // below is wired the same way.
	            bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
                converters.add(bitFieldIntConverter);
				register.addConverters(bitFieldIntConverter);

	            // PHASE_CONTROL Command
	            command = commandMap.get("PHASE_CONTROL");
	            register = new IntegerRegister(command, null, 1, deviceAddress, page);
				// Only bit 0 is decoded.
				bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
                converters.add(bitFieldBoolConverter);
				register.addConverters(bitFieldBoolConverter);

   	            // CRC Command
   	            command = commandMap.get("CRC");
   	            register = new IntegerRegister(command, null, 1, deviceAddress, page);
   	            bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
                converters.add(bitFieldIntConverter);
   				register.addConverters(bitFieldIntConverter);

                // SNAPSHOT_CONTROL Command
                command = commandMap.get("SNAPSHOT_CONTROL");
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("Normal operation", 0);             
                valueMap.put("Read memory", 1);             
                valueMap.put("Write memory", 2);             
                // The whole byte is read as a three-entry list.
                bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
                converters.add(bitFieldListConverter);
                register.addConverters(bitFieldListConverter);
                // The only register in this method given an initial value; 0 is the value the list
                // labels 'Normal operation'. It comes after addConverters, so the converter is
                // already attached when the data is set.
                register.setData(0);
                
                // MFR_VMON_OV_FAULT_LIMIT Command
                command = commandMap.get("MFR_VMON_OV_FAULT_LIMIT");
                // The same 0 to 19 V bounds as the input-voltage limits.
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);

                // MFR_VMON_UV_FAULT_LIMIT Command
                command = commandMap.get("MFR_VMON_UV_FAULT_LIMIT");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
                converters.add(literalLinearConverter);

                // MFR_READ_VMON Command
                command = commandMap.get("MFR_READ_VMON");
                literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
                converters.add(literalLinearConverter);

                // VMON_OV_FAULT_RESPONSE Command
                command = commandMap.get("VMON_OV_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // VMON_UV_FAULT_RESPONSE Command
                command = commandMap.get("VMON_UV_FAULT_RESPONSE");
                addFaultResponseConverters(command, deviceAddress, converters, page);

                // SECURITY_LEVEL Command
                command = commandMap.get("SECURITY_LEVEL");
                register = new IntegerRegister(command, null, 1, deviceAddress, page);
	            valueMap = new DualMap<String, Integer>();
                valueMap.put("Unprotected", 0);             
                valueMap.put("Public", 1);             
                valueMap.put("User", 2);             
                valueMap.put("Module Vendor", 3);             
                valueMap.put("IC Vendor", 4);             
                // The whole byte as a list of five levels, from 0 'Unprotected' to 4 'IC Vendor';
                // higher values have no label.
                bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
                converters.add(bitFieldListConverter);
                register.addConverters(bitFieldListConverter);

                // PRIVATE_PASSWORD Command
                command = commandMap.get("PRIVATE_PASSWORD");
                // Fixed lengths: 9 characters here and 4 for PUBLIC_PASSWORD.
                asciiConverter = new AsciiConverter(command, 9, deviceAddress, page);
                converters.add(asciiConverter);
                
                // PUBLIC_PASSWORD Command
                command = commandMap.get("PUBLIC_PASSWORD");
                asciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
                converters.add(asciiConverter);
                
                // UNPROTECT Command
                command = commandMap.get("UNPROTECT");
	            // Converter-first wiring again, over a 32-byte BigIntegerRegister exposed as a
	            // single BigIntegerParameter. Reassigning bigParameter from BLANK_PARAMS works
	            // because that parameter is already set on its own converter.
	            SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();                
	            bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
	            bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
	            simpleGenericConverter.setParameter(bigParameter);
	            simpleGenericConverter.setRegister(bigRegister);
				converters.add(simpleGenericConverter);

                // The helper calls above appended their converters to this same list in place, so
                // they sit between the neighbouring blocks in the result.
                return converters;
		   }

		// Appends three fields of one new byte register to the caller's list: Delay Time at bits
		// 0..2, Retry Setting at bits 3..5 and Response at bits 6..7. For example, 0xBA (binary 10
		// 111 010) reads as Response 2, 'Restart continuously' and '20 ms'. Each call creates its
		// own register, so the ten response commands never share one.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			// Delay value n reads as n*10 ms, so the three-bit field covers 0 to 70 ms.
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
			// Values 0 to 6 give that many restart attempts; 7, the largest three-bit value, means
			// continuous restarts.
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
            valueMap = new DualMap<String, Integer>();
            valueMap.put("No interruption to PMBus", 0);                
            valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);                
            valueMap.put("Device disables output and attempts restart", 2);                
            valueMap.put("Device disables output until fault is cleared", 3);                
            BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
            converters.add(bitFieldListConverter2);
			// Attaching all three ties them to the one register created at the top of this call;
			// the list already holds them from the add calls above.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}

		// Wraps each of the seven SEND_BYTE commands in a Trigger, in the order they appear in
		// commandMap, using a null page as makeConverters does. None of these commands gets a
		// converter, since they carry no data.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
	            Integer page = null;
	            List<Trigger> triggers = new ArrayList<Trigger>();
                Trigger trigger = null;
	        // CLEAR_FAULTS Command
	        trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
	        triggers.add(trigger);
	        // STORE_DEFAULT_ALL Command
	        trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, page);
	        triggers.add(trigger);
	        // RESTORE_DEFAULT_ALL Command
	        trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page);
	        triggers.add(trigger);
	        // STORE_USER_ALL Command
	        trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
	        triggers.add(trigger);
	        // RESTORE_USER_ALL Command
	        trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
	        triggers.add(trigger);
	        // AUTO_COMP_CONTROL Command
	        trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page);
	        triggers.add(trigger);
	        // RESTORE_FACTORY Command
	        trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
	        triggers.add(trigger);
	        return triggers;
		}
		 
		// Returns null rather than an empty map, so a caller must check for null before using the
		// result.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}

};
}
