/*
 * Builds the command table and the per-device converter and trigger sets for one device type,
 * identified by DEVICE_LABEL. Class initialization fills a static, insertion-ordered map from
 * command name to Command and records the label in DeviceLabels.deviceList. makeDevice hands that
 * same map, a running device number and the phaseFactory to each new Device. The phaseFactory
 * looks commands up by name and builds fresh registers, field converters, a VOutEquation and
 * triggers for one bus address on every call, so Command objects are shared by all devices while
 * register state is not. Every name string used in a lookup must match a key put in the static
 * block exactly, character for character.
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
 * Pairs a static command table with an instance-level PhaseFactory. Within this class only the
 * static block puts into commandMap; makeDevice, makeConverters and makeTriggers only read it, so
 * the table is complete before any device, converter or trigger can be built, because class
 * initialization finishes before any instance method can run.
 */
public class Factory9006 implements Factory {

    /**
     * LinkedHashMap keeps entries in the order they are put, so iterating the map follows the
     * order of the static block below. A second put under a name already present would replace the
     * earlier Command but keep that name's original position, since re-inserting an existing key
     * does not change LinkedHashMap order. get returns null for a name that was never put, so a
     * misspelled lookup further down yields a null Command rather than an exception at the lookup
     * itself.
     */
    private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();

    /**
     * The same constant is returned by getName, added to DeviceLabels.deviceList during class
     * initialization and used as the factoryValue of the DEVICE_ID command, so changing it changes
     * all three places at once.
     */
    public static final String DEVICE_LABEL = "ZL9006M";
    /**
     * Static, so the count is shared by every Factory9006 instance, not kept per factory.
     * makeDevice advances it once per device and resetDeviceCount is the only code here that moves
     * it back, to 0.
     */
    private static int deviceCount = 0;

    /**
     * The post-increment passes the current count and then advances it: after a reset the first
     * device receives 0, the second 1, the third 2. Every device gets the same static commandMap
     * instance and this factory's phaseFactory, together with the bus address passed in.
     */
    @Override
    public Device makeDevice(byte deviceAddress) {
        //Return a device object using the device label, line number, command map and phase factory
        return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
    }

    @Override
    public String getName() {
        // Returns the class constant rather than per-instance state, so every instance of this
        // factory reports the same name, and makeDevice uses this method to name each Device it
        // builds.
        return DEVICE_LABEL;
    }

    static {
        //Record the device's label in the device list
        DeviceLabels.deviceList.add(DEVICE_LABEL);
        // One local variable is reused for every command, but a new CommandTypeStruct is assigned
        // before each set of field writes, so each Command is built from its own struct. Any field
        // not written for a command, such as factoryValue on the send-only commands or
        // reverseEndian and hideInUI on all but one command each, keeps whatever default
        // CommandTypeStruct gives it.
        CommandTypeStruct commandStruct = null;
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "OPERATION";
        // Codes are int literals cast to short. They are written in decimal for some entries and
        // in hex for others; the largest is 0xFD (253), so every code fits in a short without sign
        // change.
        commandStruct.code = (short) 1;
        commandStruct.description = "Controls enable and margin operations";
        // Factory values are kept as text here; this class never parses them, and most use a
        // leading 0x with hex digits. DEVICE_ID further down stores a plain label in this field
        // instead.
        commandStruct.factoryValue = "0x44";
        // True for almost every command. Exactly six are set false in this block:
        // RESTORE_DEFAULT_ALL, RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL
        // and RESTORE_FACTORY. The flag is only stored here; nothing in this class reads it.
        commandStruct.sendWhileEnabled = true;
        // The transfer type set here pairs with the register width used for the same command in
        // makeConverters: the RW_BYTE and READ_BYTE commands get registers of width 1 there, and
        // the RW_WORD and READ_WORD commands width 2. Keep the two in step when either is edited,
        // or the bit ranges chosen there stop matching the data size.
        commandStruct.transferType = TransferType.RW_BYTE;
        // The set label only groups commands; it takes no part in lookups, which go by name alone,
        // and several different groups mix read-only, read-write and send commands.
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        // The key is the struct's name, so the strings given to commandMap.get later in this file
        // must match these names exactly, including case and underscores.
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "ON_OFF_CONFIG";
        commandStruct.code = (short) 2;
        commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
        commandStruct.factoryValue = "0x16";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // This is the first of the seven SEND_BYTE commands in the table. None of the seven gets a
        // converter in makeConverters; makeTriggers wraps each one in a Trigger instead, so they
        // are only reachable as triggers.
        commandStruct.name = "CLEAR_FAULTS";
        commandStruct.code = (short) 3;
        commandStruct.description = "Clears all fault status bits";
        // No factoryValue is written for this command, so its struct keeps the CommandTypeStruct
        // default for that field, as do the other send-only commands that skip it.
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.SEND_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STORE_DEFAULT_ALL";
        // The code is written in hex (0x11 is 17) while its neighbours use decimal; both forms
        // give the same short, so the mix has no effect on the stored value.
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
        // One of the six commands flagged false; the store commands next to it are flagged true,
        // so the store and restore pairs deliberately differ on this flag.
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
        // VOUT_MODE is read-only here; in makeConverters its low five bits become the Exponent
        // parameter that is handed to the VOutEquation shared with all the vout-coded converters
        // built in the same call.
        commandStruct.name = "VOUT_MODE";
        commandStruct.code = (short) 32;
        commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
        commandStruct.factoryValue = "0x13";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // In makeConverters this command and the other VOUT_* word commands are decoded with
        // VOutLinearConverter, and the parameter of each is handed to one VOutEquation alongside
        // the VOUT_MODE exponent.
        commandStruct.name = "VOUT_COMMAND";
        commandStruct.code = (short) 33;
        commandStruct.description = "Commands the device to transition to new output voltage";
        commandStruct.factoryValue = "0x6999";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_TRIM";
        commandStruct.code = (short) 34;
        commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Uses the same word transfer as VOUT_TRIM; in makeConverters both are the only
        // VOutLinearConverters built with the extra boolean argument set to true.
        commandStruct.name = "VOUT_CAL_OFFSET";
        commandStruct.code = (short) 35;
        commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_MAX";
        commandStruct.code = (short) 36;
        commandStruct.description = "Configures the maximum allowed output voltage";
        commandStruct.factoryValue = "0x7428";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_MARGIN_HIGH";
        commandStruct.code = (short) 37;
        commandStruct.description = "Configures the target for margin-up commands";
        commandStruct.factoryValue = "0x6ee0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_MARGIN_LOW";
        commandStruct.code = (short) 38;
        commandStruct.description = "Configures the target for margin-down commands";
        commandStruct.factoryValue = "0x6451";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Decoded later by a LiteralLinearConverter labelled in mV/us, not by the vout-coded
        // converter used for the VOUT_* voltage levels around it.
        commandStruct.name = "VOUT_TRANSITION_RATE";
        commandStruct.code = (short) 39;
        commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
        commandStruct.factoryValue = "0xba00";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_DROOP";
        commandStruct.code = (short) 40;
        commandStruct.description = "Configures the isense voltage to load current ratio";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MAX_DUTY";
        commandStruct.code = (short) 50;
        commandStruct.description = "Configures the isense voltage to load current ratio";
        commandStruct.factoryValue = "0xeaf0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // One of the six commands flagged false. Its converter in makeConverters carries the pair
        // 180.0 and 2000.0 in kHz, the same pair given to the switching-frequency field of
        // SNAPSHOT; change both together if the range changes.
        commandStruct.name = "FREQUENCY_SWITCH";
        commandStruct.code = (short) 51;
        commandStruct.description = "Controls the switching frequency in 1kHz steps";
        commandStruct.factoryValue = "0xfb20";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A word register in makeConverters split into three 4-bit integer fields at bits 0-3, 4-7
        // and 8-11; bits 12 to 15 get no field.
        commandStruct.name = "INTERLEAVE";
        commandStruct.code = (short) 55;
        commandStruct.description = "Controls the output phase";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // One of the six commands flagged false; its converter in makeConverters is labelled in
        // mV/A.
        commandStruct.name = "IOUT_CAL_GAIN";
        commandStruct.code = (short) 56;
        commandStruct.description = "Sets the current sense resistance";
        commandStruct.factoryValue = "0xc200";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IOUT_CAL_OFFSET";
        commandStruct.code = (short) 57;
        commandStruct.description = "Sets the current-sense offset";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Over-voltage limit, paired in makeConverters with VOUT_OV_FAULT_RESPONSE right after it
        // in the converter list. Its converter is vout-coded and its parameter is handed to the
        // VOutEquation, unlike the current, temperature and input-voltage limits, which use
        // literal linear converters.
        commandStruct.name = "VOUT_OV_FAULT_LIMIT";
        commandStruct.code = (short) 64;
        commandStruct.description = "Sets the VOUT over-voltage fault threshold";
        commandStruct.factoryValue = "0x7970";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Byte-sized response setting; makeConverters decodes it with addFaultResponseConverters
        // into delay, retry and response fields, the same three-field layout used for the other
        // fault response commands.
        commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
        commandStruct.code = (short) 65;
        commandStruct.description = "Sets the VOUT OV fault response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_UV_FAULT_LIMIT";
        commandStruct.code = (short) 68;
        commandStruct.description = "Sets the VOUT UV Fault Limit";
        commandStruct.factoryValue = "0x59c1";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
        commandStruct.code = (short) 69;
        commandStruct.description = "Sets the VOUT UV LIMIT Response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // The matching response for this limit is not at a neighbouring code but at
        // MFR_IOUT_OC_FAULT_RESPONSE (0xE5) further down, which makeConverters decodes with the
        // same fault-response helper.
        commandStruct.name = "IOUT_OC_FAULT_LIMIT";
        commandStruct.code = (short) 70;
        commandStruct.description = "Sets the output over-current limit";
        commandStruct.factoryValue = "0xdbc0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IOUT_UC_FAULT_LIMIT";
        commandStruct.code = (short) 75;
        commandStruct.description = "Sets the output under-current limit";
        commandStruct.factoryValue = "0xdc40";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Temperature limits and warnings are all word commands decoded in makeConverters by
        // LiteralLinearConverters labelled in degrees Celsius; only the two fault limits are
        // followed by response converters.
        commandStruct.name = "OT_FAULT_LIMIT";
        commandStruct.code = (short) 79;
        commandStruct.description = "Sets the over-temperature fault limit";
        commandStruct.factoryValue = "0xebe8";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "OT_FAULT_RESPONSE";
        commandStruct.code = (short) 80;
        commandStruct.description = "Sets the over-temperature fault response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "OT_WARN_LIMIT";
        commandStruct.code = (short) 81;
        commandStruct.description = "Sets the over-temperature warning limit";
        commandStruct.factoryValue = "0xeb70";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "UT_WARN_LIMIT";
        commandStruct.code = (short) 82;
        commandStruct.description = "Sets the under-temperature warning limit";
        commandStruct.factoryValue = "0xe4e0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "UT_FAULT_LIMIT";
        commandStruct.code = (short) 83;
        commandStruct.description = "Sets the under-temperature fault limit";
        commandStruct.factoryValue = "0xe490";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "UT_FAULT_RESPONSE";
        commandStruct.code = (short) 84;
        commandStruct.description = "Sets the under-temperature fault response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // The four VIN limits below each get the same 0.0 and 19.0 volt pair in makeConverters,
        // while the two VIN fault responses get the shared fault-response layout.
        commandStruct.name = "VIN_OV_FAULT_LIMIT";
        commandStruct.code = (short) 85;
        commandStruct.description = "Sets the input over-voltage fault limit";
        commandStruct.factoryValue = "0xd380";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VIN_OV_FAULT_RESPONSE";
        commandStruct.code = (short) 86;
        commandStruct.description = "Sets the input over-voltage fault response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VIN_OV_WARN_LIMIT";
        commandStruct.code = (short) 87;
        commandStruct.description = "Sets the input over-voltage warning limit";
        commandStruct.factoryValue = "0xd360";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VIN_UV_WARN_LIMIT";
        commandStruct.code = (short) 88;
        commandStruct.description = "Sets the input under-voltage warning limit";
        commandStruct.factoryValue = "0xca52";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VIN_UV_FAULT_LIMIT";
        commandStruct.code = (short) 89;
        commandStruct.description = "Sets the input under-voltage fault limit";
        commandStruct.factoryValue = "0xca40";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VIN_UV_FAULT_RESPONSE";
        commandStruct.code = (short) 90;
        commandStruct.description = "Sets the input under-voltage fault response";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Decoded with the vout-coded converter, and its parameter is handed to the same
        // VOutEquation as VOUT_COMMAND, so it is read in the same encoding as the output voltage.
        commandStruct.name = "POWER_GOOD_ON";
        commandStruct.code = (short) 94;
        commandStruct.description = "Sets the output voltage threshold for asserting PG";
        commandStruct.factoryValue = "0x5f0a";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // TON_DELAY, TON_RISE, TOFF_DELAY and TOFF_FALL are each decoded in makeConverters in
        // milliseconds with 0.0 passed as the lower value and null as the upper one.
        commandStruct.name = "TON_DELAY";
        commandStruct.code = (short) 96;
        commandStruct.description = "Sets the turn-on delay time";
        commandStruct.factoryValue = "0xca80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "TON_RISE";
        commandStruct.code = (short) 97;
        commandStruct.description = "Sets the turn-on transition time";
        commandStruct.factoryValue = "0xca80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "TOFF_DELAY";
        commandStruct.code = (short) 100;
        commandStruct.description = "Sets the turn-off delay";
        commandStruct.factoryValue = "0xca80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "TOFF_FALL";
        commandStruct.code = (short) 101;
        commandStruct.description = "Sets the turn-off transition time";
        commandStruct.factoryValue = "0xca80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Read-only status byte; makeConverters maps every one of its eight bits to a named
        // boolean field.
        commandStruct.name = "STATUS_BYTE";
        commandStruct.code = (short) 120;
        commandStruct.description = "Returns a brief fault/warning status byte";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // The word form of the status: its low byte in makeConverters carries the same eight
        // labels, at the same bit positions, as STATUS_BYTE, and the high byte adds eight more.
        commandStruct.name = "STATUS_WORD";
        commandStruct.code = (short) 121;
        commandStruct.description = "Returns an extended fault/warning status byte";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_VOUT";
        commandStruct.code = (short) 122;
        commandStruct.description = "Returns VOUT-related fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_IOUT";
        commandStruct.code = (short) 123;
        commandStruct.description = "Returns IOUT-related fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_INPUT";
        commandStruct.code = (short) 124;
        commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_TEMPERATURE";
        commandStruct.code = (short) 125;
        commandStruct.description = "Returns the temperature-related fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_CML";
        commandStruct.code = (short) 126;
        commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Code 128 follows 126 for STATUS_CML; no command with code 127 is put into this table.
        commandStruct.name = "STATUS_MFR_SPECIFIC";
        commandStruct.code = (short) 128;
        commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.STATUS;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // READ_VIN, READ_IOUT and the temperature, fan, duty and frequency reads become literal
        // linear converters in makeConverters; READ_VOUT alone becomes vout-coded and joins the
        // VOutEquation.
        commandStruct.name = "READ_VIN";
        commandStruct.code = (short) 136;
        commandStruct.description = "Returns the measured input voltage";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_VOUT";
        commandStruct.code = (short) 139;
        commandStruct.description = "Returns the measured output voltage";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_IOUT";
        commandStruct.code = (short) 140;
        commandStruct.description = "Returns the measured output current";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_TEMPERATURE_1";
        commandStruct.code = (short) 141;
        commandStruct.description = "Returns the measured temperature (internal)";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_TEMPERATURE_2";
        commandStruct.code = (short) 142;
        commandStruct.description = "Returns the measured temperature (XTEMP)";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_FAN_SPEED_1";
        // From this command on the codes are written in hex: 0x90 is 144, continuing the ascending
        // run after READ_TEMPERATURE_2 at 142.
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
        // Read as one byte in makeConverters and split into two 4-bit fields, each labelling raw 0
        // as "1.0" and raw 1 as "1.1".
        commandStruct.name = "PMBUS_REVISION";
        commandStruct.code = (short) 0x98;
        commandStruct.description = "Returns the PMBus revision number for this device";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // The six MFR_* string commands and USER_DATA_00 are block transfers decoded by
        // HeapAsciiConverter, which, unlike AsciiConverter, is given no size argument in
        // makeConverters.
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
        commandStruct.code = (short) 0x9A;
        commandStruct.description = "Sets the MFR model string";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MFR_REVISION";
        commandStruct.code = (short) 0x9B;
        commandStruct.description = "Sets the MFR revision string";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MFR_LOCATION";
        commandStruct.code = (short) 0x9C;
        commandStruct.description = "Sets the MFR location string";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MFR_DATE";
        commandStruct.code = (short) 0x9D;
        commandStruct.description = "Sets the MFR date at YYMMDD";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MFR_SERIAL";
        commandStruct.code = (short) 0x9E;
        commandStruct.description = "Sets the MFR serial string";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "USER_DATA_00";
        commandStruct.code = (short) 0xB0;
        commandStruct.description = "General-purpose user storage";
        commandStruct.factoryValue = "";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A byte register in makeConverters with fields at bits 0-1, 2, 3 and 4-7, which together
        // cover all eight bits.
        commandStruct.name = "AUTO_COMP_CONFIG";
        commandStruct.code = (short) 0xBC;
        commandStruct.description = "Configures auto-compensation";
        commandStruct.factoryValue = "0x49";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Although a factoryValue is set, this is a SEND_BYTE command and is used only through a
        // trigger in makeTriggers; makeConverters never looks it up.
        commandStruct.name = "AUTO_COMP_CONTROL";
        commandStruct.code = (short) 0xBD;
        commandStruct.description = "Triggers auto-compensation";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.SEND_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A word register in makeConverters with two 7-bit fields at bits 0-6 and 8-14, both
        // labelled in ns; bits 7 and 15 get no field.
        commandStruct.name = "DEADTIME_MAX";
        commandStruct.code = (short) 0xBF;
        commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
        commandStruct.factoryValue = "0x3838";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // In makeConverters nine fields split this word so that together they cover all sixteen
        // bits, from bit 0 (SYNC Output Mode) up to bits 11-15 (I Sense Delay).
        commandStruct.name = "MFR_CONFIG";
        commandStruct.code = (short) 0xD0;
        commandStruct.description = "Sets the MFR config bits";
        commandStruct.factoryValue = "0x5a14";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "USER_CONFIG";
        commandStruct.code = (short) 0xD1;
        commandStruct.description = "Sets misc. device configurations";
        commandStruct.factoryValue = "0x6010";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "ISHARE_CONFIG";
        commandStruct.code = (short) 0xD2;
        commandStruct.description = "Configures current sharing";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DDC_CONFIG";
        commandStruct.code = (short) 0xD3;
        // The two string literals are joined at compile time into one description string; the
        // split across source lines adds no separator beyond the space already in the text.
        commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. "
                + "Provides a group address for broadcast events";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "POWER_GOOD_DELAY";
        commandStruct.code = (short) 0xD4;
        commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
        commandStruct.factoryValue = "0xba00";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A block command that makeConverters reads through a 9-byte BigIntegerRegister, i.e. 72
        // bits, split into three 24-bit tap fields plus three converters derived from the register
        // as a whole.
        commandStruct.name = "PID_TAPS";
        commandStruct.code = (short) 0xD5;
        commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
        commandStruct.factoryValue = "0x75B241F6AB2775F40C";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "INDUCTOR";
        commandStruct.code = (short) 0xD6;
        commandStruct.description = "Sets the inductor value in units of uH";
        commandStruct.factoryValue = "0xb23d";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Declared as a block transfer but read in makeConverters through a 4-byte
        // BigIntegerRegister whose 32 bits are fully split into nine list fields.
        commandStruct.name = "NLR_CONFIG";
        commandStruct.code = (short) 0xD7;
        commandStruct.description = "Configure Non-linear Response";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "OVUV_CONFIG";
        commandStruct.code = (short) 0xD8;
        commandStruct.description = "Sets output OV/UV control features";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "XTEMP_SCALE";
        commandStruct.code = (short) 0xD9;
        commandStruct.description = "Sets the xtemp scale/gain";
        commandStruct.factoryValue = "0xba00";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "XTEMP_OFFSET";
        commandStruct.code = (short) 0xDA;
        commandStruct.description = "Sets the xtemp scale/gain";
        commandStruct.factoryValue = "0x8000";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Shares its factoryValue string with VOUT_MAX above. In makeConverters it is vout-coded
        // and its parameter is handed to the VOutEquation through setVoutMaxLimitParameter.
        commandStruct.name = "VOUT_MAX_LIMIT";
        commandStruct.code = (short) 0xDB;
        commandStruct.description = "Returns the V1,V0 pin-strap setting";
        commandStruct.factoryValue = "0x7428";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "TEMPCO_CONFIG";
        commandStruct.code = (short) 0xDC;
        commandStruct.description = "Sets the Rds temperature-correction factor";
        commandStruct.factoryValue = "0x2C";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DEADTIME";
        commandStruct.code = (short) 0xDD;
        commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DEADTIME_CONFIG";
        commandStruct.code = (short) 0xDE;
        commandStruct.description = "Sets deadtime control features";
        commandStruct.factoryValue = "0x404";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A word register in makeConverters holding two 5-bit rail IDs (bits 0-4 and 8-12) and two
        // enable bits (7 and 15).
        commandStruct.name = "SEQUENCE";
        commandStruct.code = (short) 0xE0;
        commandStruct.description = "Sets the prequel and sequel devices";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "TRACK_CONFIG";
        commandStruct.code = (short) 0xE1;
        commandStruct.description = "Sets analog voltage-tracking control features";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Declared as a block transfer, but makeConverters reads it through a 4-byte
        // IntegerRegister bound directly to a SimpleGenericConverter rather than through bit
        // fields.
        commandStruct.name = "DDC_GROUP";
        commandStruct.code = (short) 0xE2;
        commandStruct.description = "4-byte vector to set DDC device addresses that are in "
                + "the fault speading/sequencing group";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DDC_ENG";
        commandStruct.code = (short) 0xE3;
        commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
        commandStruct.factoryValue = "0xa5a";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DEVICE_ID";
        commandStruct.code = (short) 0xE4;
        commandStruct.description = "Returns the device identifier string";
        // The factory value is the device label constant itself rather than a hex string;
        // makeConverters decodes this command with an AsciiConverter sized 16.
        commandStruct.factoryValue = DEVICE_LABEL;
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Both MFR_IOUT response commands are decoded in makeConverters with the same helper as
        // the other fault responses, so they share its three-field layout.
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
        commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
        commandStruct.code = (short) 0xE7;
        commandStruct.description = "Sets the average over current fault limit";
        commandStruct.factoryValue = "0xdbc0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
        commandStruct.code = (short) 0xE8;
        commandStruct.description = "Sets the average under current fault limit";
        commandStruct.factoryValue = "0xdc40";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.IOUT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "MISC_CONFIG";
        commandStruct.code = (short) 0xE9;
        commandStruct.description = "Sets misc. device configuration";
        commandStruct.factoryValue = "0x4";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // A 32-byte read-only block that makeConverters splits into byte-range fields; it is also
        // the only command in this table whose struct sets reverseEndian.
        commandStruct.name = "SNAPSHOT";
        commandStruct.code = (short) 0xEA;
        commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
        // Only this struct sets reverseEndian; every other command keeps the CommandTypeStruct
        // default for the flag.
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Read in makeConverters as one 16-byte BigIntegerRegister exposed as a single
        // BigIntegerParameter, not split into fields.
        commandStruct.name = "BLANK_PARAMS";
        commandStruct.code = (short) 0xEB;
        commandStruct.description = "Returns bit-mapping showing blank parameters";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "EVENT";
        commandStruct.code = (short) 0xEF;
        commandStruct.description = "Set manufacturing mode to support BPMicro";
        commandStruct.factoryValue = "0xFF";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
        // The only command in this table with hideInUI set; all the others keep the struct's
        // default.
        commandStruct.hideInUI = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "PHASE_CONTROL";
        commandStruct.code = (short) 0xF0;
        commandStruct.description = "Causes a current sharing phase to add or drop";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.MISC;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Declared RW_BYTE; makeConverters exposes its full byte, bits 0 to 7, as one integer
        // field named after the command.
        commandStruct.name = "CRC";
        commandStruct.code = (short) 0xF1;
        commandStruct.description = "Returns the CRC value for a 256-byte memory block";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SNAPSHOT_CONTROL";
        commandStruct.code = (short) 0xF3;
        commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        // The only WRITE_BYTE command in the table and one of the six flagged false. In
        // makeConverters its register is the only one given an initial value with setData.
        commandStruct.transferType = TransferType.WRITE_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // The last of the seven SEND_BYTE commands; like CLEAR_FAULTS it sets no factoryValue and
        // is reached only through makeTriggers.
        commandStruct.name = "RESTORE_FACTORY";
        commandStruct.code = (short) 0xF4;
        commandStruct.description = "Restores the device to IC Vendor Factory state";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.SEND_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SEND;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SECURITY_LEVEL";
        commandStruct.code = (short) 0xFA;
        commandStruct.description = "Returns the current security level";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // PRIVATE_PASSWORD and PUBLIC_PASSWORD are block commands decoded in makeConverters by
        // AsciiConverters given the sizes 9 and 4 respectively.
        commandStruct.name = "PRIVATE_PASSWORD";
        commandStruct.code = (short) 0xFB;
        commandStruct.description = "Sends a password to the device";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "PUBLIC_PASSWORD";
        commandStruct.code = (short) 0xFC;
        commandStruct.description = "Sends a password to the device";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        commandMap.put(commandStruct.name, new Command(commandStruct));
        commandStruct = new CommandTypeStruct();
        // Read in makeConverters through a 32-byte BigIntegerRegister exposed as one
        // BigIntegerParameter, with the same wiring as BLANK_PARAMS.
        commandStruct.name = "UNPROTECT";
        commandStruct.code = (short) 0xFD;
        commandStruct.description = "Assigned command groups to a security level";
        commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
        // This put is the last one, so UNPROTECT is the final entry in the map's iteration order.
        commandMap.put(commandStruct.name, new Command(commandStruct));
    }

    /**
     * An instance field holding an anonymous PhaseFactory, so each Factory9006 has its own, but
     * all of them read the one static commandMap. makeDevice passes this object to each Device it
     * builds.
     */
    private final PhaseFactory phaseFactory = new PhaseFactory() {
        @Override
        public List<Converter> makeConverters(byte deviceAddress, int phase) {
            // Every register, converter and trigger made in this method is given this null page.
            Integer page = null;
            
            // Converters are appended in the order the code below runs, so the returned list
            // follows roughly ascending command codes, with each bit field placed right after the
            // others from the same register.
            List<Converter> converters = new ArrayList<Converter>();

            // A lookup with a name not put in the static block returns null, which is then passed
            // silently into the register constructor.
            Command command = commandMap.get("OPERATION");
            // The null second argument leaves the register without a single bound converter; its
            // bit-field converters are created next and attached with addConverters. Width 1
            // matches OPERATION's byte transfer.
            IntegerRegister integerRegister = new IntegerRegister(command,null, 1, deviceAddress, page);
            // Declared once and reassigned to a new DualMap for every field, so each converter
            // keeps its own map and later puts never reach an earlier converter's table.
            DualMap<String, Integer> valueMap;
            
            valueMap = new DualMap<>();
            // Only raw values 1 and 2 are labelled for this two-bit field; raw 0 and 3 have no
            // entry in the map.
            valueMap.put("Ignore Faults", 1);
            valueMap.put("Act on Faults", 2);

            // Bits 2 through 3, inclusive. With a register value of 0x98 (binary 1001 1000), bits
            // 2-3 are binary 10, i.e. raw 2, which maps to "Act on Faults".
            BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", integerRegister, 2, 3, valueMap);
            converters.add(bitFieldListConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("Nominal", 0);
            valueMap.put("Margin Low", 1);
            valueMap.put("Margin High", 2);

            // Bits 4 through 5. For the same 0x98, bits 4-5 are binary 01, raw 1, labelled "Margin
            // Low"; raw 3 has no label here.
            BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", integerRegister, 4, 5, valueMap);
            converters.add(bitFieldListConverter2);
            
            valueMap = new DualMap<>();
            valueMap.put("Immediate Off", 0);
            valueMap.put("Soft Off", 1);
            valueMap.put("On", 2);

            // Bits 6 through 7. For 0x98, bits 6-7 are binary 10, raw 2, labelled "On". Together
            // with the two fields above this covers bits 2 to 7; bits 0 and 1 get no field.
            BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", integerRegister, 6, 7, valueMap);
            converters.add(bitFieldListConverter3);
            // The converters were already appended to the returned list; this call attaches them
            // to the register as well. A converter left out here would still be returned but would
            // not be attached to its register.
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3);
            
            // The same local variables are reused for the next register; the converters built
            // above stay in the list and stay attached to the OPERATION register, so reassigning
            // the variables does not undo them.
            command = commandMap.get("ON_OFF_CONFIG");
            integerRegister = new IntegerRegister(command,null, 1, deviceAddress, page);
            
            valueMap = new DualMap<>();
            valueMap.put("Soft Off", 0);
            valueMap.put("Immediate Off", 1);

            // Five single-bit fields follow at bits 0 to 4. For a raw byte 0x0D (binary 0000
            // 1101): bit 0 is 1 "Immediate Off", bit 1 is 0 "Active Low", bit 2 is 1 "Use Pin",
            // bit 3 is 1 "Use PMBus", bit 4 is 0 "Enable Always". Bits 5 to 7 get no field.
            bitFieldListConverter = new BitFieldListConverter("Control Pin Action", integerRegister, 0, 0, valueMap);
            converters.add(bitFieldListConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("Active Low", 0);
            valueMap.put("Active High", 1);

            bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", integerRegister, 1, 1, valueMap);
            converters.add(bitFieldListConverter2);
            
            valueMap = new DualMap<>();
            valueMap.put("Ignore Pin", 0);
            valueMap.put("Use Pin", 1);

            bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", integerRegister, 2, 2, valueMap);
            converters.add(bitFieldListConverter3);
            
            valueMap = new DualMap<>();
            valueMap.put("Ignore PMBus", 0);
            valueMap.put("Use PMBus", 1);

            // This variable is declared here and reused later for the AUTO_COMP_CONFIG, MFR_CONFIG
            // and USER_CONFIG registers.
            BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", integerRegister, 3, 3, valueMap);
            converters.add(bitFieldListConverter4);
            
            valueMap = new DualMap<>();
            valueMap.put("Enable Always", 0);
            valueMap.put("Enable Pin or PMBus", 1);

            BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("Powerup Operation", integerRegister, 4, 4, valueMap);
            converters.add(bitFieldListConverter5);
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,bitFieldListConverter5);
            
            command = commandMap.get("VOUT_MODE");
            // One VOutEquation per call, so each device's vout-coded parameters are gathered in
            // their own equation. It is not added to the returned list; it is reachable only
            // through the parameters handed to it below.
            VOutEquation voutModeEquation = new VOutEquation();
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            // Bits 0 through 4, five bits, so raw 0 to 31. This is the only BitFieldIntConverter
            // in the method built with its final argument true; every other one passes false.
            BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, integerRegister, 0, 4, true);
            converters.add(bitIntConverter);
            // The exponent parameter comes from the converter just built, so the equation reads
            // the same value this field shows.
            voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

            valueMap = new DualMap<>();
            valueMap.put("Linear", 0);
            // Bits 5-7 give raw 0 to 7, but only 0 to 2 are labelled; raw 3 to 7 have no label in
            // this map.
            valueMap.put("VID_NOT_SUPPORTED", 1);
            valueMap.put("Direct_NOT_SUPPORTED", 2);

            bitFieldListConverter = new BitFieldListConverter("Format", integerRegister, 5, 7, valueMap);
            converters.add(bitFieldListConverter);
            // The exponent and format fields together cover all eight bits of VOUT_MODE.
            integerRegister.addConverters(bitIntConverter, bitFieldListConverter);
            
            command = commandMap.get("VOUT_COMMAND");
            // Every VOutLinearConverter in this method passes -13, as does the snapshot's
            // output-voltage field; keep them identical if one changes.
            VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
            converters.add(voutConverter);
            // Handing over the parameter, not the converter, lets the equation work with the same
            // value object the list entry exposes.
            voutModeEquation.setVoutParameter(voutConverter.getParameter());
 
            command = commandMap.get("VOUT_TRIM");
            // VOUT_TRIM and VOUT_CAL_OFFSET are the only VOutLinearConverters here built with the
            // extra boolean argument set to true.
            VOutLinearConverter trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
            converters.add(trimConverter);
            voutModeEquation.setTrimParameter(trimConverter.getParameter());

            command = commandMap.get("VOUT_CAL_OFFSET");
            VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
            converters.add(calOffsetConverter);
            voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

            command = commandMap.get("VOUT_MAX");
            // Built like VOUT_COMMAND, with no extra boolean argument, and its parameter goes to
            // the equation as the maximum-voltage slot.
            VOutLinearConverter voutMaxConverter = 
                    new VOutLinearConverter(command, -13, deviceAddress, page);
            converters.add(voutMaxConverter);
            voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());
 
            command = commandMap.get("VOUT_MARGIN_HIGH");
            // The two margin targets use the same -13 argument and fill the equation's high and
            // low margin slots.
            VOutLinearConverter voutHighConverter 
                = new VOutLinearConverter(command, -13, deviceAddress, page);
            converters.add(voutHighConverter);
            voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
            
            command = commandMap.get("VOUT_MARGIN_LOW");
            VOutLinearConverter voutLowConverter 
                = new VOutLinearConverter(command, -13, deviceAddress, page);
            converters.add(voutLowConverter);
            voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());
            
            // This overload takes only a unit label; no lower or upper pair is passed, unlike the
            // droop and frequency converters below.
            LiteralLinearConverter literalLinearConverter = 
                    new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = 
                    new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
            converters.add(literalLinearConverter);

            // The pair 180.0 and 2000.0 is also passed to the snapshot's switching-frequency
            // field, so both views of the frequency carry the same range.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0, 2000.0, page);
            converters.add(literalLinearConverter);
            
            //INTERLEAVE
            command = commandMap.get("INTERLEAVE");
            // A 2-byte register for the word command. With raw 0x0123, bits 0-3 give 3 (Rail
            // Position), bits 4-7 give 2 (Number of Rails) and bits 8-11 give 1 (Group ID Number).
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            // The null unit means this field carries no unit label; elsewhere an empty string ""
            // is passed instead, so the two forms are both in use.
            BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, integerRegister, 0, 3, false);
            converters.add(bitFieldIntConverter);
            
            BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, integerRegister, 4, 7, false);
            converters.add(bitFieldIntConverter2);
            
            BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", null, integerRegister, 8, 11, false);
            converters.add(bitFieldIntConverter3);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);
            
            //IOUT_CAL_GAIN
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
            // Calibration gain and offset use plain literal converters with unit labels only, so
            // neither is passed any lower or upper pair.
            converters.add(literalLinearConverter);
            
            //IOUT_CAL_OFFSET
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            VOutLinearConverter voutOVConverter 
                = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
            // The OV limit's parameter goes to the equation before the converter is listed; the
            // equation keeps the parameter itself, not the list position.
            voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
            converters.add(voutOVConverter);
            // The helper appends three fields for the response byte directly after the limit, so a
            // limit and its response sit next to each other in the returned list.
            addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
            
            VOutLinearConverter voutUVConverter 
            = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
            voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
            converters.add(voutUVConverter);
            addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

            // Only the limit is added here; the current fault responses are added near the end
            // through the MFR_IOUT_* response commands.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);

            // Temperature limits are listed in the order over-temperature fault, warnings, then
            // under-temperature fault, each fault limit followed by its response fields.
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
            
            // All four VIN limits pass the same pair 0.0 and 19.0 in volts, so the range is
            // duplicated four times and must be kept identical if changed.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
            converters.add(literalLinearConverter);
            addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
 
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
            converters.add(literalLinearConverter);

            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
            converters.add(literalLinearConverter);
            addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);
            
            VOutLinearConverter powerGoodConverter 
                = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
            // Power-good uses the same vout-coded converter and -13 argument as the other
            // output-voltage levels, and its parameter fills the equation's power-good slot.
            voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
            converters.add(powerGoodConverter);
            
            // The lower value 0.0 is boxed explicitly and the upper value is null, so this call
            // picks the overload taking object-typed bounds rather than primitives.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
            converters.add(literalLinearConverter);

            literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
            converters.add(literalLinearConverter);
            
            // Width 1 for the byte status; eight single-bit flags follow at bits 0 to 7, so every
            // bit of the byte gets a field.
            command = commandMap.get("STATUS_BYTE");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);

            // Each flag reads one bit. For a status byte 0x41 (binary 0100 0001), bit 0 "None of
            // the above" and bit 6 "Off" are set and the other six flags are clear.
            BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", integerRegister, 2);
            converters.add(bitFieldBoolConverter3);

            BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", integerRegister, 3);
            converters.add(bitFieldBoolConverter4);

            BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            // All eight flags are attached in one call, after every one of them has been built.
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
            
            command = commandMap.get("STATUS_WORD");
            // Width 2 for the word status. The first eight variables are reassigned to new
            // converters on this register, so the STATUS_BYTE converters built above stay in the
            // list untouched.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);

            // Bits 0 to 7 repeat the STATUS_BYTE labels at the same positions, so a word value's
            // low byte reads the same way as the byte status.
            bitFieldBoolConverter = new BitFieldBoolConverter("None of the above", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature", integerRegister, 2);
            converters.add(bitFieldBoolConverter3);

            bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV", integerRegister, 3);
            converters.add(bitFieldBoolConverter4);

            bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Off", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            
            // The upper byte begins here at bit 8. For a word 0x0840, bit 6 "Off" and bit 11
            // "Power Good" are set and every other flag is clear.
            BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown", integerRegister, 8);
            converters.add(bitFieldBoolConverter9);
            
            BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other", integerRegister, 9);
            converters.add(bitFieldBoolConverter10);
            
            BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans", integerRegister, 10);
            converters.add(bitFieldBoolConverter11);
            
            BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good", integerRegister, 11);
            converters.add(bitFieldBoolConverter12);

            BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.", integerRegister, 12);
            converters.add(bitFieldBoolConverter13);

            BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input", integerRegister, 13);
            converters.add(bitFieldBoolConverter14);

            BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout", integerRegister, 14);
            converters.add(bitFieldBoolConverter15);

            BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout", integerRegister, 15);
            converters.add(bitFieldBoolConverter16);
            // Sixteen flags are attached, one per bit, so every bit of the word has a field.
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8,bitFieldBoolConverter9,
                    bitFieldBoolConverter10,bitFieldBoolConverter11,bitFieldBoolConverter12,bitFieldBoolConverter13,bitFieldBoolConverter14,
                    bitFieldBoolConverter15,bitFieldBoolConverter16);
            
            // The next four status registers each map their byte one bit per flag, reusing the
            // same eight variables; STATUS_VOUT and STATUS_IOUT cover all eight bits.
            command = commandMap.get("STATUS_VOUT");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Vout Tracking Error", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            bitFieldBoolConverter2 = new BitFieldBoolConverter("Toff Max Warning", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            bitFieldBoolConverter3 = new BitFieldBoolConverter("Ton Max Fault", integerRegister, 2);
            converters.add(bitFieldBoolConverter3);

            bitFieldBoolConverter4 = new BitFieldBoolConverter("Vout Max Warning", integerRegister, 3);
            converters.add(bitFieldBoolConverter4);

            bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
            
            // Bit 7 is the over-current fault and bit 0 the output-power warning; bits 0 to 7 are
            // all mapped.
            command = commandMap.get("STATUS_IOUT");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Pout OP Warning", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            bitFieldBoolConverter2 = new BitFieldBoolConverter("Pout OP Fault", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            bitFieldBoolConverter3 = new BitFieldBoolConverter("In Power Limiting Mode", integerRegister, 2);
            converters.add(bitFieldBoolConverter3);

            bitFieldBoolConverter4 = new BitFieldBoolConverter("Ishare Fault", integerRegister, 3);
            converters.add(bitFieldBoolConverter4);

            bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
            
            // Input status: all eight bits mapped, faults at bits 7, 4 and 2, warnings at 6, 5 and
            // 1.
            command = commandMap.get("STATUS_INPUT");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Pin OP Warning", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            bitFieldBoolConverter2 = new BitFieldBoolConverter("Iin OC Warning", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            bitFieldBoolConverter3 = new BitFieldBoolConverter("Iin OC Fault", integerRegister, 2);
            converters.add(bitFieldBoolConverter3);

            bitFieldBoolConverter4 = new BitFieldBoolConverter("Unit Off for Low Input Voltage", integerRegister, 3);
            converters.add(bitFieldBoolConverter4);

            bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
            
            // Only bits 4 to 7 get flags here, built in variables five to eight; bits 0 to 3 of
            // this byte have no field, and only these four converters are attached below.
            command = commandMap.get("STATUS_TEMPERATURE");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", integerRegister, 4);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", integerRegister, 5);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", integerRegister, 6);
            converters.add(bitFieldBoolConverter7);
            
            bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", integerRegister, 7);
            converters.add(bitFieldBoolConverter8);
            integerRegister.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);
            
            // Seven flags at bits 0, 1 and 3 to 7; bit 2 gets no field, so the third variable is
            // placed on bit 3.
            command = commandMap.get("STATUS_CML");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Mem/Logic Fault", integerRegister, 0);
            converters.add(bitFieldBoolConverter);

            bitFieldBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault", integerRegister, 1);
            converters.add(bitFieldBoolConverter2);

            bitFieldBoolConverter3 = new BitFieldBoolConverter("Processor Fault", integerRegister, 3);
            converters.add(bitFieldBoolConverter3);

            bitFieldBoolConverter4 = new BitFieldBoolConverter("Memory Fault Detected", integerRegister, 4);
            converters.add(bitFieldBoolConverter4);

            bitFieldBoolConverter5 = new BitFieldBoolConverter("PEC Fault", integerRegister, 5);
            converters.add(bitFieldBoolConverter5);

            bitFieldBoolConverter6 = new BitFieldBoolConverter("Invalid Data Rx", integerRegister, 6);
            converters.add(bitFieldBoolConverter6);

            bitFieldBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx", integerRegister, 7);
            converters.add(bitFieldBoolConverter7);
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,
                    bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7);
            
            // Only bit 3 gets a flag; the other seven bits of this byte have no field.
            command = commandMap.get("STATUS_MFR_SPECIFIC");
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("TSW", integerRegister, 3);
            converters.add(bitFieldBoolConverter);
            integerRegister.addConverters(bitFieldBoolConverter);
            
            // Measured input voltage is a literal linear value in volts, given no lower or upper
            // pair.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            // READ_VOUT is the only READ_* command decoded with the vout-coded converter, and its
            // parameter fills the equation's read-vout slot.
            VOutLinearConverter readVoutConverter 
                = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
            voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
            converters.add(readVoutConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            // Fan speed, duty cycle and frequency reads are literal linear values whose unit
            // strings are display labels only.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            command = commandMap.get("PMBUS_REVISION");
            // Two 4-bit fields. Raw 0x10 gives Part I "1.1" (bits 4-7 equal 1) and Part II "1.0"
            // (bits 0-3 equal 0); raw values 2 to 15 in either field have no label.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<>();
            valueMap.put("1.0", 0);
            valueMap.put("1.1", 1);

            bitFieldListConverter = new BitFieldListConverter("Part II Revision", integerRegister, 0, 3, valueMap);
            converters.add(bitFieldListConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("1.0", 0);
            valueMap.put("1.1", 1);

            // A new variable name, distinct from the earlier bitFieldListConverter2; it is reused
            // below for AUTO_COMP_CONFIG, MFR_CONFIG and USER_CONFIG.
            BitFieldListConverter bitFieldListConverter2b = new BitFieldListConverter("Part I Revision", integerRegister, 4, 7, valueMap);
            converters.add(bitFieldListConverter2b);
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2b);
            
            // HeapAsciiConverter takes the command, address and page with no size, unlike
            // AsciiConverter for DEVICE_ID and the passwords, which is given a size.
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
            // A byte register split into Mode (bits 0-1), Store (bit 2), PG After Auto Comp (bit
            // 3) and Gain Select (bits 4-7), covering all eight bits.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            valueMap = new DualMap<>();
            // Mode spans two bits but only raw 0 and 1 are labelled; raw 2 and 3 have no entry.
            valueMap.put("Auto-comp Off", 0);
            valueMap.put("Auto-comp Single Mode", 1);

            bitFieldListConverter = new BitFieldListConverter("Mode", integerRegister, 0, 1, valueMap);
            converters.add(bitFieldListConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("Do not store auto-comp results", 0);
            valueMap.put("Store auto-comp results", 1);

            bitFieldListConverter2b = new BitFieldListConverter("Store", integerRegister, 2, 2, valueMap);
            converters.add(bitFieldListConverter2b);

            valueMap = new DualMap<>();
            valueMap.put("Assert PG according to PG_ON_DELAY", 0);
            valueMap.put("Assert PG after auto-comp finished", 1);

            bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", integerRegister, 3, 3, valueMap);
            converters.add(bitFieldListConverter3);
            
            valueMap = new DualMap<>();
            // Raw i is labelled (i + 1) * 10 percent: raw 4 gives "50% Gain Reduction" and raw 9
            // gives "100%". The 4-bit field can hold 10 to 15, which have no label.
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

            bitFieldListConverter4 = new BitFieldListConverter("Gain Select", integerRegister, 4, 7, valueMap);
            converters.add(bitFieldListConverter4);
            // bitFieldListConverter4 is the variable declared under ON_OFF_CONFIG, now holding the
            // Gain Select converter for this register.
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2b,bitFieldListConverter3,bitFieldListConverter4);
            
            command = commandMap.get("DEADTIME_MAX");
            // Two 7-bit fields at bits 0-6 and 8-14. The "ns" string is a unit label passed to the
            // converter; the raw integer is shown with it.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", integerRegister, 0, 6, false);
            converters.add(bitFieldIntConverter);
            
            bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", integerRegister, 8, 14, false);
            converters.add(bitFieldIntConverter2);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldIntConverter2);
            
            command = commandMap.get("MFR_CONFIG");
            // The fields below are built from the top bits down, and together they cover all
            // sixteen bits of the word.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            valueMap = new DualMap<>();
            // The loop labels raw i as i * 32 ns for i from 0 to 31, matching the five bits 11-15:
            // raw 3 gives "96 ns" and raw 31 gives "992 ns".
            for(int i = 0; i < 32; i++) {
                valueMap.put((i * 32)+" ns", i);
            } 

            bitFieldListConverter = new BitFieldListConverter("I Sense Delay", integerRegister, 11, 15, valueMap);
            converters.add(bitFieldListConverter);

            valueMap = new DualMap<>();
            for(int i = 0; i < 8; i++) {
                // Labels raw i as the odd number 2i + 1, so the three-bit field maps 0 to "1", 3
                // to "7" and 7 to "15"; the empty string concatenation turns the int into the
                // label.
                valueMap.put(""+((2 * i) + 1), i);
            } 

            bitFieldListConverter2b = new BitFieldListConverter("I Sense Fault Count", integerRegister, 8, 10, valueMap);
            converters.add(bitFieldListConverter2b);
            
            valueMap = new DualMap<>();
            valueMap.put("Disable", 0);
            valueMap.put("Enable", 1);

            // Bits 7 and 6 are each a single-bit choice with two labels, so every raw value of
            // these fields has a label.
            bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", integerRegister, 7, 7, valueMap);
            converters.add(bitFieldListConverter3);
            
            valueMap = new DualMap<>();
            valueMap.put("Fault on Internal", 0);
            valueMap.put("Fault on XTEMP", 1);

            bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", integerRegister, 6, 6, valueMap);
            converters.add(bitFieldListConverter4);
            
            valueMap = new DualMap<>();
            // Two bits but three labels; raw 3 has no entry.
            valueMap.put("GND Ref, Dn Slope", 0);
            valueMap.put("Vout Ref, Dn Slope", 1);
            valueMap.put("Vout Ref, Up Slope", 2);

            BitFieldListConverter bitFieldListConverter5b = new BitFieldListConverter("I Sense Control", integerRegister, 4, 5, valueMap);
            converters.add(bitFieldListConverter5b);
            
            valueMap = new DualMap<>();
            valueMap.put("Wait for PG", 0);
            valueMap.put("Always On", 1);

            BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", integerRegister, 3, 3, valueMap);
            converters.add(bitFieldListConverter6);
            
            valueMap = new DualMap<>();
            valueMap.put("Disabled", 0);
            valueMap.put("Enabled", 1);

            BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", integerRegister, 2, 2, valueMap);
            converters.add(bitFieldListConverter7);
            
            valueMap = new DualMap<>();
            valueMap.put("Open Drain", 0);
            valueMap.put("Push-Pull", 1);

            // PG Out Control and SYNC Output Mode use identical tables in separate DualMap
            // instances, at bits 1 and 0.
            BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", integerRegister, 1, 1, valueMap);
            converters.add(bitFieldListConverter8);
            
            valueMap = new DualMap<>();
            valueMap.put("Open Drain", 0);
            valueMap.put("Push-Pull", 1);

            BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", integerRegister, 0, 0, valueMap);
            converters.add(bitFieldListConverter9);
            // Nine fields are attached; the mix of 5b, 6, 7, 8 and 9 variables is needed because
            // each variable can hold only one converter at a time.
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2b,bitFieldListConverter3,bitFieldListConverter4,bitFieldListConverter5b,
                    bitFieldListConverter6,bitFieldListConverter7,bitFieldListConverter8,bitFieldListConverter9);
            
            command = commandMap.get("USER_CONFIG");
            // USER_CONFIG maps bits 14-15, 13, 11, 9, 8, 6, 5, 2 and 0-1; bits 3, 4, 7, 10 and 12
            // get no field.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<>();
            // Raw i is labelled (i + 1) * Tsw/256, so raw 2 reads "3 * Tsw/256"; all four raw
            // values of the two-bit field are labelled.
            valueMap.put("1 * Tsw/256", 0);
            valueMap.put("2 * Tsw/256", 1);
            valueMap.put("3 * Tsw/256", 2);
            valueMap.put("4 * Tsw/256", 3);

            bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", integerRegister, 14, 15, valueMap);
            converters.add(bitFieldListConverter);
            
            // A boolean field on bit 13 sits in the same register as the list fields; the
            // register's addConverters call below accepts both kinds together.
            bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable", integerRegister, 13);
            converters.add(bitFieldBoolConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("SYNC Always On", 0);
            valueMap.put("SYNC off in 500 ms", 1);

            bitFieldListConverter2b = new BitFieldListConverter("SYNC Timeout Enable", integerRegister, 11, 11, valueMap);
            converters.add(bitFieldListConverter2b);
            
            valueMap = new DualMap<>();
            valueMap.put("Correct for VDD", 0);
            valueMap.put("No Corrections", 1);

            bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", integerRegister, 9, 9, valueMap);
            converters.add(bitFieldListConverter3);
            
            valueMap = new DualMap<>();
            valueMap.put("Ignore Fault", 0);
            valueMap.put("Act on Fault", 1);

            bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", integerRegister, 8, 8, valueMap);
            converters.add(bitFieldListConverter4);
            
            valueMap = new DualMap<>();
            valueMap.put("Pinstrap Input", 0);
            valueMap.put("External Sync", 1);

            bitFieldListConverter5b = new BitFieldListConverter("SYNC Input Mode", integerRegister, 6, 6, valueMap);
            converters.add(bitFieldListConverter5b);
            
            valueMap = new DualMap<>();
            valueMap.put("Input Only", 0);
            valueMap.put("Output Int Signal", 1);

            bitFieldListConverter6 = 
                    new BitFieldListConverter("SYNC Pin Configure", integerRegister, 5, 5, valueMap);
            converters.add(bitFieldListConverter6);
            
            valueMap = new DualMap<>();
            valueMap.put("Off when Disabled", 0);
            valueMap.put("On when Disabled", 1);

            bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", integerRegister, 2, 2, valueMap);
            converters.add(bitFieldListConverter7);
            valueMap = new DualMap<>();
            valueMap.put("Low Power", 0);
            valueMap.put("Monitor Enabled", 1);
            // Raw 2 is skipped, so in the two-bit Standby Mode field only 0, 1 and 3 have labels.
            valueMap.put("Pulse Monitor", 3);

            bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", integerRegister, 0, 1, valueMap);
            converters.add(bitFieldListConverter8);
            integerRegister.addConverters(bitFieldListConverter,bitFieldBoolConverter,bitFieldListConverter2b,bitFieldListConverter3,bitFieldListConverter4,
                    bitFieldListConverter5b,bitFieldListConverter6,bitFieldListConverter7,bitFieldListConverter8);
            
            command = commandMap.get("ISHARE_CONFIG");
            // ISHARE_CONFIG covers all sixteen bits: group address 8-15, member count 5-7, member
            // position 2-4, then bits 1 and 0.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);

            // The 8-bit field spans bits 8 to 15, so raw values 0 to 255 are possible.
            bitFieldIntConverter3 = new BitFieldIntConverter("Current Sharing Group Address", "", integerRegister, 8, 15, false);
            converters.add(bitFieldIntConverter3);

            valueMap = new DualMap<>();
            // Raw i is labelled i + 1: a raw 3 in bits 5-7 shows "4", so eight raw values label
            // one to eight members.
            valueMap.put("1", 0);
            valueMap.put("2", 1);
            valueMap.put("3", 2);
            valueMap.put("4", 3);
            valueMap.put("5", 4);
            valueMap.put("6", 5);
            valueMap.put("7", 6);
            valueMap.put("8", 7);

            bitFieldListConverter = new BitFieldListConverter("Number of Members", integerRegister, 5, 7, valueMap);
            converters.add(bitFieldListConverter);

            // Member Position is a plain 3-bit integer, raw 0 to 7, with no label table, unlike
            // the member count next to it.
            bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", integerRegister, 2, 4, false);
            converters.add(bitFieldIntConverter2);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", integerRegister, 1);
            converters.add(bitFieldBoolConverter);
            
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", integerRegister, 0);
            converters.add(bitFieldBoolConverter2);
            integerRegister.addConverters(bitFieldIntConverter3,bitFieldListConverter,bitFieldIntConverter2,bitFieldBoolConverter,bitFieldBoolConverter2);
            
            command = commandMap.get("DDC_CONFIG");
            // DDC_CONFIG maps a 5-bit Rail ID (bits 0-4), an inhibit bit (5) and a 5-bit broadcast
            // group (bits 8-12); bits 6, 7 and 13 to 15 get no field.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", integerRegister, 0, 4, false);
            converters.add(bitFieldIntConverter);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", integerRegister, 5);
            converters.add(bitFieldBoolConverter);
            
            bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", integerRegister, 8, 12, false);
            converters.add(bitFieldIntConverter2);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2);
            
            // Milliseconds unit only, with no lower or upper pair, unlike the TON and TOFF timing
            // converters.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            command = commandMap.get("PID_TAPS");
            // Width 9 bytes gives 72 bits, which the three tap fields below split into equal
            // 24-bit parts.
            BigIntegerRegister bigIntegerRegister 
                = new BigIntegerRegister(command, null, 9, deviceAddress, page);
            
            // TAP A is bits 0-23, TAP B 24-47 and TAP C 48-71; the three ranges meet without gaps
            // or overlap and end exactly at bit 71.
            BitFieldPidConverter bitFieldPidConverter 
                = new BitFieldPidConverter("TAP A", bigIntegerRegister, 0, 23);
            converters.add(bitFieldPidConverter);
            
            BitFieldPidConverter bitFieldPidConverter2 
                = new BitFieldPidConverter("TAP B", bigIntegerRegister, 24, 47);
            converters.add(bitFieldPidConverter2);
            
            BitFieldPidConverter bitFieldPidConverter3 
                = new BitFieldPidConverter("TAP C", bigIntegerRegister, 48, 71);
            converters.add(bitFieldPidConverter3);
            
            // The derived converters take no bit range; each reads the register as a whole and is
            // attached to the same register as the taps, so all six views share one stored value.
            PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigIntegerRegister);
            converters.add(pid1);
            PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigIntegerRegister);
            converters.add(pid2);
            PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigIntegerRegister);
            converters.add(pid3);
            bigIntegerRegister.addConverters(bitFieldPidConverter,bitFieldPidConverter2,bitFieldPidConverter3,pid1,pid2,pid3);
            
            // Inductance is a literal linear value labelled uH.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            command = commandMap.get("NLR_CONFIG");
            // Width 4 bytes gives 32 bits, which the nine list fields below cover exactly: six
            // 4-bit fields (0-23), two 3-bit fields (24-29) and one 2-bit field (30-31).
            bigIntegerRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);
            valueMap = new DualMap<>();
            // The blanking table is not linear in its index: raw 5 reads "16 * Tsw/64" and raw 11
            // reads "128 * Tsw/64". All sixteen raw values of the 4-bit field are labelled.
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

            // BigBitFieldListConverter is used because the register here is a BigIntegerRegister,
            // not an IntegerRegister.
            BigBitFieldListConverter bigConverter 
                = new BigBitFieldListConverter("Pulse blanking: unload", bigIntegerRegister, 0, 3, valueMap);
            converters.add(bigConverter);
            
            valueMap = new DualMap<>();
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

            // Bits 4-7 use an identical copy of the unload table in a separate DualMap.
            BigBitFieldListConverter bigConverter2 
                = new BigBitFieldListConverter("Pulse blanking: load", bigIntegerRegister, 4, 7, valueMap);
            converters.add(bigConverter2);
            
            valueMap = new DualMap<>();
            // Unlike the blanking tables, this one is linear: raw i reads "i * Tsw/64", so raw 5
            // in bits 8-11 shows "5 * Tsw/64".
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

            BigBitFieldListConverter bigConverter3 
                = new BigBitFieldListConverter("Inner Max Time: unload", bigIntegerRegister, 8, 11, valueMap);
            converters.add(bigConverter3);

            valueMap = new DualMap<>();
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

            // The four max-time fields at bits 8-11, 12-15, 16-19 and 20-23 each get their own
            // copy of the same linear table.
            BigBitFieldListConverter bigConverter4 
                = new BigBitFieldListConverter("Outer Max Time: unload", bigIntegerRegister, 12, 15, valueMap);
            converters.add(bigConverter4);
            
            valueMap = new DualMap<>();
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

            BigBitFieldListConverter bigConverter5 
                = new BigBitFieldListConverter("Inner Max Time: load", bigIntegerRegister, 16, 19, valueMap);
            converters.add(bigConverter5);
            
            valueMap = new DualMap<>();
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

            BigBitFieldListConverter bigConverter6 
                = new BigBitFieldListConverter("Outer Max Time: load", bigIntegerRegister, 20, 23, valueMap);
            converters.add(bigConverter6);
            
            // Raw i is labelled (i + 1) * 0.5 percent of Vout: raw 3 reads "2.0 % of Vout" and raw
            // 7 "4.0 % of Vout".
            valueMap = new DualMap<>();
            valueMap.put("0.5 % of Vout", 0);
            valueMap.put("1.0 % of Vout", 1);
            valueMap.put("1.5 % of Vout", 2);
            valueMap.put("2.0 % of Vout", 3);
            valueMap.put("2.5 % of Vout", 4);
            valueMap.put("3.0 % of Vout", 5);
            valueMap.put("3.5 % of Vout", 6);
            valueMap.put("4.0 % of Vout", 7);

            BigBitFieldListConverter bigConverter7 
                = new BigBitFieldListConverter("Inner Threshold: unload", bigIntegerRegister, 24, 26, valueMap);
            converters.add(bigConverter7);
            
            valueMap = new DualMap<>();
            valueMap.put("0.5 % of Vout", 0);
            valueMap.put("1.0 % of Vout", 1);
            valueMap.put("1.5 % of Vout", 2);
            valueMap.put("2.0 % of Vout", 3);
            valueMap.put("2.5 % of Vout", 4);
            valueMap.put("3.0 % of Vout", 5);
            valueMap.put("3.5 % of Vout", 6);
            valueMap.put("4.0 % of Vout", 7);

            // The load threshold occupies bits 27-29, directly above the unload threshold at
            // 24-26, with an identical table.
            BigBitFieldListConverter bigConverter8 
                = new BigBitFieldListConverter("Inner Threshold: load", bigIntegerRegister, 27, 29, valueMap);
            converters.add(bigConverter8);
            
            valueMap = new DualMap<>();
            // Raw 0 to 2 are labelled "x (i + 2) of Inner", so raw 1 reads "x 3 of Inner"; raw 3
            // is labelled "Disable".
            valueMap.put("x 2 of Inner", 0);
            valueMap.put("x 3 of Inner", 1);
            valueMap.put("x 4 of Inner", 2);
            valueMap.put("Disable", 3);

            BigBitFieldListConverter bigConverter9 
                = new BigBitFieldListConverter("Output Multiplier", bigIntegerRegister, 30, 31, valueMap);
            converters.add(bigConverter9);
            // All nine NLR fields are attached to the one 4-byte register in a single call.
            bigIntegerRegister.addConverters(bigConverter,bigConverter2,bigConverter3,bigConverter4,bigConverter5,bigConverter6,bigConverter7,
                    bigConverter8,bigConverter9);
            
            command = commandMap.get("OVUV_CONFIG");
            // OVUV_CONFIG maps a 4-bit count in bits 0-3 and one flag at bit 7; bits 4 to 6 get no
            // field.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
    
            bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, integerRegister, 0, 3, false);
            converters.add(bitFieldIntConverter);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", integerRegister, 7);
            converters.add(bitFieldBoolConverter);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
            
            // XTEMP_SCALE and XTEMP_OFFSET are both literal linear values labelled in degrees
            // Celsius.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            command = commandMap.get("VOUT_MAX_LIMIT");
            VOutLinearConverter voutMaxLimitConverter 
                = new VOutLinearConverter(command, -13, deviceAddress, page);
            converters.add(voutMaxLimitConverter);
            // The twelfth and last parameter handed to the equation in this method, after the
            // exponent and the ten vout-coded levels and readings built earlier.
            voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

            command = commandMap.get("TEMPCO_CONFIG");
            // TEMPCO_CONFIG is one byte: a 7-bit integer in bits 0-6 and a boolean at bit 7,
            // covering all eight bits.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, integerRegister, 0, 6, false);
            converters.add(bitFieldIntConverter);

            valueMap = new DualMap<>();
            valueMap.put("Internal", 0);
            valueMap.put("XTEMP", 1);

            // The sensor selection is exposed as a plain boolean on bit 7, so it shows as a true
            // or false flag, not as a labelled choice.
            bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", integerRegister, 7);
            converters.add(bitFieldBoolConverter);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
            
            command = commandMap.get("DEADTIME");
            // Two full-byte integer fields, bits 0-7 and 8-15, labelled ns, covering the whole
            // word.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", integerRegister, 0, 7, false);
            converters.add(bitFieldIntConverter);
            bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", integerRegister, 8, 15, false);
            converters.add(bitFieldIntConverter2);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldIntConverter2);
            
            command = commandMap.get("DEADTIME_CONFIG");
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            // BitFieldDirectConverter on bits 0-6; both minimum-deadtime fields pass the same 2.0,
            // 0.0, 0.0 and false after the bit range, so the two halves are converted identically.
            BitFieldDirectConverter bitFieldDirectConverter = 
                    new BitFieldDirectConverter("Min L-H Deadtime", "ns", integerRegister, 0, 6, 2.0, 0.0, 0.0, false);
            converters.add(bitFieldDirectConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("Adaptive", 0);
            valueMap.put("Freeze", 1);
 
            // Bits 7 and 15 each hold a mode flag above their 7-bit deadtime field, so with the
            // two direct fields the whole word is covered.
            bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", integerRegister, 7, 7, valueMap);
            converters.add(bitFieldListConverter);

            BitFieldDirectConverter bitFieldDirectConverter2 = 
                            new BitFieldDirectConverter("Min H-L Deadtime", "ns", integerRegister, 8, 14, 2.0, 0.0, 0.0, false);
            converters.add(bitFieldDirectConverter2);
       
            valueMap = new DualMap<>();
            valueMap.put("Adaptive", 0);
            valueMap.put("Freeze", 1);

            bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", integerRegister, 15, 15, valueMap);
            converters.add(bitFieldListConverter2);
            integerRegister.addConverters(bitFieldDirectConverter,bitFieldListConverter,bitFieldDirectConverter2,bitFieldListConverter2);
            
            command = commandMap.get("SEQUENCE");
            // SEQUENCE holds two rail IDs in bits 0-4 and 8-12 with enable flags at bits 7 and 15;
            // bits 5-6 and 13-14 get no field.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            bitFieldIntConverter2 = new BitFieldIntConverter("Sequel Rail DDC ID", null, integerRegister, 0, 4, false);
            converters.add(bitFieldIntConverter2);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", integerRegister, 7);
            converters.add(bitFieldBoolConverter);

            bitFieldIntConverter3 = new BitFieldIntConverter("Prequel Rail DDC ID", null, integerRegister, 8, 12, false);
            converters.add(bitFieldIntConverter3);
            
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", integerRegister, 15);
            converters.add(bitFieldBoolConverter2);
            integerRegister.addConverters(bitFieldIntConverter2,bitFieldBoolConverter,bitFieldIntConverter3,bitFieldBoolConverter2);
            
            command = commandMap.get("TRACK_CONFIG");
            // TRACK_CONFIG maps bits 0, 1, 2 and 7; bits 3 to 6 get no field.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            valueMap = new DualMap<>();
            valueMap.put("After PG", 0);
            valueMap.put("Always", 1);

            bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", integerRegister, 0, 0, valueMap);
            converters.add(bitFieldListConverter);
            
            valueMap = new DualMap<>();
            valueMap.put("Target voltage", 0);
            valueMap.put("VTRK", 1);

            bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", integerRegister, 1, 1, valueMap);
            converters.add(bitFieldListConverter2);
            
            valueMap = new DualMap<>();
            valueMap.put("100%", 0);
            valueMap.put("50%", 1);

            bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", integerRegister, 2, 2, valueMap);
            converters.add(bitFieldListConverter3);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", integerRegister, 7);
            converters.add(bitFieldBoolConverter);
            integerRegister.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldBoolConverter);
            
            command = commandMap.get("DDC_GROUP");
            // The converter is created first because the register constructor below takes it, and
            // the parameter constructor after that takes it too.
            SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<>();
            // Here the converter is passed in place of null, so this register is bound to one
            // converter directly; no addConverters call follows for it. Width 4 matches the four
            // bytes this block is read as.
            integerRegister = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
            // The bounds Integer.MIN_VALUE and Integer.MAX_VALUE span the whole int range.
            // command.getName() is called here, so a failed lookup of DDC_GROUP would throw
            // NullPointerException at this line.
            DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(),"",simpleConverter,Integer.MIN_VALUE,Integer.MAX_VALUE);
            // The two setters close the loop: the converter now knows both its parameter and its
            // register, which were each built with the converter before it had either.
            simpleConverter.setParameter(discreteParameter);
            simpleConverter.setRegister(integerRegister);
            converters.add(simpleConverter);
            
            command = commandMap.get("DDC_ENG");
            // DDC_ENG is split into three 4-bit integer fields at bits 0-3, 4-7 and 8-11; bits 12
            // to 15 get no field.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            valueMap = new DualMap<>();

            bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, integerRegister, 0, 3, false);
            converters.add(bitFieldIntConverter);
       
            bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, integerRegister, 4, 7, false);
            converters.add(bitFieldIntConverter2);

            bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, integerRegister, 8, 11, false);
            converters.add(bitFieldIntConverter3);
            integerRegister.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);
            
            // AsciiConverter is given a size of 16 for DEVICE_ID, whereas the heap-based
            // converters for the MFR strings take no size.
            AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page); 
            converters.add(asciiConverter);

            command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
            // The current-fault responses are built with the same helper as the voltage,
            // temperature and input responses, so they get the identical delay, retry and response
            // layout.
            addFaultResponseConverters(command, deviceAddress, converters, page);
            
            command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
            addFaultResponseConverters(command, deviceAddress, converters, page);

            // Average current limits use the same literal linear converter and ampere label as
            // IOUT_OC_FAULT_LIMIT and IOUT_UC_FAULT_LIMIT.
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);
            
            literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
            converters.add(literalLinearConverter);

            command = commandMap.get("MISC_CONFIG");
            // MISC_CONFIG maps bits 15, 14, 13, 6, 2 and 1; the other ten bits of the word get no
            // field.
            integerRegister = new IntegerRegister(command, null, 2, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin", integerRegister, 15);
            converters.add(bitFieldBoolConverter);
            
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable", integerRegister, 14);
            converters.add(bitFieldBoolConverter2);
            
            valueMap = new DualMap<>();
            valueMap.put("Use PH_EN to add/drop phases", 0);
            valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);

            bitFieldListConverter = new BitFieldListConverter("Phase Control Select", integerRegister, 13, 13, valueMap);
            converters.add(bitFieldListConverter);
            
            BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", integerRegister, 6);
            converters.add(bitFIeldBoolConverter3);
            
            BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", integerRegister, 2);
            converters.add(bitFIeldBoolConverter4);
            
            BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", integerRegister, 1);
            converters.add(bitFIeldBoolConverter5);
            integerRegister.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldListConverter,bitFIeldBoolConverter3,bitFIeldBoolConverter4,bitFIeldBoolConverter5);
            
            command = commandMap.get("SNAPSHOT");
            // 32 bytes, matching the 32-byte data structure described for SNAPSHOT; this is the
            // only BigIntegerRegister here built with the extra false argument.
            bigIntegerRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
            
            // These converters take byte ranges, not bit ranges: bytes 0 and 1 together hold the
            // input voltage, the next pair the output voltage, and so on up to bytes 14 and 15.
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter);
            
            // Uses the same -13 argument as the VOutLinearConverters, but its parameter is not
            // handed to the VOutEquation, so the equation tracks only the VOUT_* commands and
            // READ_VOUT.
            BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = 
                    new BigByteFieldVoutLinearConverter(bigIntegerRegister, 2, 3, "Output Voltage", -13, deviceAddress, false, page);
            converters.add(bigByteFieldVoutLinearConverter);
            
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 4, 5, "Output Current", "A", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter1);
            
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter2);
            
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter3);
            
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter4);
            
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
            converters.add(bigByteFieldLiteralLinearConverter5);
            
            // The same 180.0 and 2000.0 pair as the FREQUENCY_SWITCH converter, in kHz.
            BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = 
                    new BigByteFieldLiteralLinearConverter(bigIntegerRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
            converters.add(bigByteFieldLiteralLinearConverter6);
            
            // Bytes 16 to 21 are single-byte status copies, each a plain integer from 0 to 255;
            // bytes 22 to 31 of the snapshot get no converter.
            BigByteFieldIntConverter bigByteFieldIntConverter = 
                    new BigByteFieldIntConverter("Vout Status Bytes", null, bigIntegerRegister, 16, 16, false);
            converters.add(bigByteFieldIntConverter);
            
            BigByteFieldIntConverter bigByteFieldIntConverter1 = 
                    new BigByteFieldIntConverter("Iout Status Bytes", null, bigIntegerRegister, 17, 17, false);
            converters.add(bigByteFieldIntConverter1);
            
            BigByteFieldIntConverter bigByteFieldIntConverter2 = 
                    new BigByteFieldIntConverter("Input Status Bytes", null, bigIntegerRegister, 18, 18, false);
            converters.add(bigByteFieldIntConverter2);
            
            BigByteFieldIntConverter bigByteFieldIntConverter3 = 
                    new BigByteFieldIntConverter("Temperature Status Bytes", null, bigIntegerRegister, 19, 19, false);
            converters.add(bigByteFieldIntConverter3);
            
            BigByteFieldIntConverter bigByteFieldIntConverter4 = 
                    new BigByteFieldIntConverter("CML Status Bytes", null, bigIntegerRegister, 20, 20, false);
            converters.add(bigByteFieldIntConverter4);
            
            BigByteFieldIntConverter bigByteFieldIntConverter5 = 
                    new BigByteFieldIntConverter("Manufacturer Specific Status Bytes", null, bigIntegerRegister, 21, 21, false);
            converters.add(bigByteFieldIntConverter5);
            // All fourteen snapshot fields are attached to the one 32-byte register in a single
            // call.
            bigIntegerRegister.addConverters(bigByteFieldLiteralLinearConverter,bigByteFieldVoutLinearConverter,bigByteFieldLiteralLinearConverter1,
                    bigByteFieldLiteralLinearConverter2,bigByteFieldLiteralLinearConverter3,bigByteFieldLiteralLinearConverter4,bigByteFieldLiteralLinearConverter5,
                    bigByteFieldLiteralLinearConverter6,bigByteFieldIntConverter,bigByteFieldIntConverter1,bigByteFieldIntConverter2,bigByteFieldIntConverter3,
                    bigByteFieldIntConverter4,bigByteFieldIntConverter5);
            
            command = commandMap.get("BLANK_PARAMS");
            // Same wiring as DDC_GROUP but with BigInteger types: the converter is passed to the
            // register constructor, the parameter wraps the converter, and the two setters
            // complete the links.
            SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<>();
            // Width 16 bytes; the value stays one BigInteger and is not split into fields.
            bigIntegerRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
            BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(),bigSimpleConverter);
            bigSimpleConverter.setParameter(bigParameter);
            bigSimpleConverter.setRegister(bigIntegerRegister);
            converters.add(bigSimpleConverter);
            
            command = commandMap.get("EVENT");
            // EVENT's full byte, bits 0 to 7, becomes one integer field named after the command.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, integerRegister, 0, 7, false);
            converters.add(bitFieldIntConverter);
            integerRegister.addConverters(bitFieldIntConverter);
            
            command = commandMap.get("PHASE_CONTROL");
            // Only bit 0 of PHASE_CONTROL gets a field; bits 1 to 7 have none.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", integerRegister, 0);
            converters.add(bitFieldBoolConverter);
            integerRegister.addConverters(bitFieldBoolConverter);
 
            command = commandMap.get("CRC");
            // Like EVENT, the whole byte is one integer field labelled with the command's own
            // name.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
 
            bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, integerRegister, 0, 7, false);
            converters.add(bitFieldIntConverter);
            integerRegister.addConverters(bitFieldIntConverter);
            
            command = commandMap.get("SNAPSHOT_CONTROL");
            // A byte register for the write-only command, given a two-label list over bits 0-7.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            valueMap = new DualMap<>();
            valueMap.put("Read memory", 0);
            valueMap.put("Write memory", 1);

            // The field spans all eight bits, but only raw 0 ("Read memory") and raw 1 ("Write
            // memory") are labelled; raw 2 to 255 have no entry.
            bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", integerRegister, 0, 7, valueMap);
            converters.add(bitFieldListConverter);
            integerRegister.addConverters(bitFieldListConverter);
            // Called after the converter is attached, this gives the register a starting value of
            // 0, which the list above labels "Read memory". It is the only register in this method
            // given data here.
            integerRegister.setData(0);
            
            command = commandMap.get("SECURITY_LEVEL");
            // Raw 0 to 4 are labelled from "Unprotected" to "IC Vendor" over the full byte; raw 5
            // to 255 have no label.
            integerRegister = new IntegerRegister(command, null, 1, deviceAddress, page);
            
            valueMap = new DualMap<>();
            valueMap.put("Unprotected", 0);
            valueMap.put("Public", 1);
            valueMap.put("User", 2);
            valueMap.put("Module Vendor", 3);
            valueMap.put("IC Vendor", 4);

            bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", integerRegister, 0, 7, valueMap);
            converters.add(bitFieldListConverter);
            integerRegister.addConverters(bitFieldListConverter);
            
            // The two passwords are decoded as ASCII with sizes 9 and 4; both use the same
            // converter class as DEVICE_ID.
            asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page); 
            converters.add(asciiConverter);

            asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page); 
            converters.add(asciiConverter);
            
            command = commandMap.get("UNPROTECT");
            // UNPROTECT uses the same bound-converter wiring as BLANK_PARAMS, with a 32-byte
            // register exposed as one BigIntegerParameter.
            SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<>();
            bigIntegerRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
            bigParameter = new BigIntegerParameter(command.getName(),simpleGenericConverter);
            simpleGenericConverter.setParameter(bigParameter);
            simpleGenericConverter.setRegister(bigIntegerRegister);
            converters.add(simpleGenericConverter);
            
            // The caller receives every converter built above, including each bit field, in the
            // order they were appended; the registers themselves are reachable only through these
            // converters.
            return converters;
        }
        //Internal function to add fault response converters, since they have a similar structure
        private void addFaultResponseConverters(Command faultCommand, byte address, List<Converter> converters, Integer page) {
            // Each call builds a fresh one-byte register and three fresh tables for the given
            // response command, so the eight commands passed in never share register state. The
            // three fields cover all eight bits: delay in bits 0-2, retry in bits 3-5 and response
            // in bits 6-7.
            IntegerRegister faultIntegerRegister = new IntegerRegister(faultCommand, null, 1, address, page);
            
            DualMap<String, Integer> faultValueMap = new DualMap<>();
            // Raw i is labelled i * 10 ms, so the three-bit field reaches "70 ms" at raw 7.
            faultValueMap.put("0 ms", 0);
            faultValueMap.put("10 ms", 1);
            faultValueMap.put("20 ms", 2);
            faultValueMap.put("30 ms", 3);
            faultValueMap.put("40 ms", 4);
            faultValueMap.put("50 ms", 5);
            faultValueMap.put("60 ms", 6);
            faultValueMap.put("70 ms", 7);

            // The delay field is appended to the caller's list first, so the list holds delay,
            // retry and response for each response command in that order.
            BitFieldListConverter faultDelayListConverter = new BitFieldListConverter("Delay Time", faultIntegerRegister, 0, 2, faultValueMap);
            converters.add(faultDelayListConverter);

            faultValueMap = new DualMap<>();
            // Raw 0 to 6 give that many restart attempts, and raw 7 is labelled "Restart
            // continuously", so all eight raw values are labelled.
            faultValueMap.put("Restart attempts: 0", 0);
            faultValueMap.put("Restart attempts: 1", 1);
            faultValueMap.put("Restart attempts: 2", 2);
            faultValueMap.put("Restart attempts: 3", 3);
            faultValueMap.put("Restart attempts: 4", 4);
            faultValueMap.put("Restart attempts: 5", 5);
            faultValueMap.put("Restart attempts: 6", 6);
            faultValueMap.put("Restart continuously", 7);

            BitFieldListConverter faultRetryListConverter = new BitFieldListConverter("Retry Setting", faultIntegerRegister, 3, 5, faultValueMap);
            converters.add(faultRetryListConverter);

            faultValueMap = new DualMap<>();
            // The two-bit response covers raw 0 to 3, all labelled. For a response byte 0x5C
            // (binary 0101 1100): bits 6-7 are 01, giving "PMBus continues for delay time then
            // restarts if still faulting"; bits 3-5 are 011, "Restart attempts: 3"; bits 0-2 are
            // 100, "40 ms".
            faultValueMap.put("No interruption to PMBus", 0);
            faultValueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
            faultValueMap.put("Device disables output and attempts restart", 2);
            faultValueMap.put("Device disables output until fault is cleared", 3);

            BitFieldListConverter faultResponseListConverter = new BitFieldListConverter("Response", faultIntegerRegister, 6, 7, faultValueMap);
            converters.add(faultResponseListConverter);
            // The fields are attached only after all three exist; the same converters were already
            // appended to the caller's list above.
            faultIntegerRegister.addConverters(faultDelayListConverter,faultRetryListConverter,faultResponseListConverter);
        }
        
        //Triggers reference commands from the static command map initialized above
        @Override
        public List<Trigger> makeTriggers(byte deviceAddress, int phase) {
            // Every trigger is given a null page. New Trigger objects are made on each call, while
            // the Commands they wrap are the shared ones from commandMap.
            Integer page = null;
            
            List<Trigger> triggers = new ArrayList<>();

            // The seven commands wrapped here are exactly the seven SEND_BYTE commands of the
            // static block, and makeConverters never looks any of them up.
            Trigger triggerClearFaults = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
            triggers.add(triggerClearFaults);
            
            Trigger triggerSaveDefaults = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, page);
            triggers.add(triggerSaveDefaults);
            
            Trigger triggerRestoreAll = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page);
            triggers.add(triggerRestoreAll);
            
            Trigger triggerStoreUser = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
            triggers.add(triggerStoreUser);
            
            Trigger triggerRestoreUser = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
            triggers.add(triggerRestoreUser);
            
            // AUTO_COMP_CONTROL is triggered here while its sibling AUTO_COMP_CONFIG gets list
            // converters in makeConverters.
            Trigger triggerAutocomp = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page);
            triggers.add(triggerAutocomp);
            
            Trigger triggerRestoreFactory = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
            triggers.add(triggerRestoreFactory);
            
            // The list holds seven triggers in the fixed order they were appended above.
            return triggers;
        }

        //makeProperties always returns null
        @Override
        public Map<String, SimpleObjectProperty<Object>> makeProperties() {
            // A caller that iterates or queries the returned map without checking for null would
            // throw NullPointerException.
            return null;
        }

    };

    /**
     * Resets the static counter shared by every instance of this factory, so after this call the
     * next makeDevice, from any instance, hands out device number 0 again.
     */
    @Override
    public void resetDeviceCount() {
        deviceCount = 0;
    }

}
