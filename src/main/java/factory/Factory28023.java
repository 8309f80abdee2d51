/*
 * Describes one ISL28023 part to the rest of the program. When the class loads, a static block
 * fills a command table keyed by name, and makeDevice hands that shared table and this instance's
 * phase factory to each new Device along with a running index. The phase factory builds
 * per-address objects from the table. makeConverters wraps each byte or word command in an
 * IntegerRegister with bit-field converters, makeTriggers wraps the two send-only commands, and
 * makeProperties exposes the shunt resistance that the two private converters read when scaling
 * current and power. Command names join the static block to these builders, so a name must match
 * exactly in both places.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.BitFieldBoolConverter;
import converter.BitFieldDirectConverter;
import converter.BitFieldIntConverter;
import converter.BitFieldListConverter;
import converter.Converter;
import converter.GenericConverter;

import dataType.DualMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.SimpleObjectProperty;

import system.Device;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.ContinuousParameter;

/***
 *
 * This class models the ISL28023. ISL28023 has following command sets:
 *
 * IC Details, Primary and Aux Controls, Measurement Registers,
 * Threshold Detectors, Voltage Margin, External Clock Control, SMB
 * Alert Signals and global IC control commands
 *
 */
public class Factory28023 implements Factory {

    /**
     * Commands supported by the device, keyed by command name.
     */
    protected static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<>();
    /**
     * The device label
     */
    public static final String DEVICE_LABEL = "ISL28023";

    /**
     * Count of devices made by this factory
     */
    private static int deviceCount = 0;

    /**
     * Passes deviceCount before incrementing it, so the first device since class load or since
     * resetDeviceCount gets index 0 and the next gets 1. The counter is static and is shared by
     * every Factory28023 instance. Every device receives the same static commandMap and this
     * instance's phaseFactory object, so devices made by one factory share that phase factory's
     * shunt resistance property.
     */
    @Override
    public Device makeDevice(byte deviceAddress) {
        return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
    }

    /**
     * Returns the same constant that the static block adds to DeviceLabels.deviceList, so the name
     * a device reports and the name in that list stay identical.
     */
    @Override
    public String getName() {
        return DEVICE_LABEL;
    }

    /**
     * The Phase factory used for generating phases for a device
     */
    protected final PhaseFactory phaseFactory = new PhaseFactory() {

        // There is one property per factory instance, and it starts at 0.5. Each call to
        // makeConverters hands this same object to the READ_IOUT and READ_POUT converters, and
        // makeProperties publishes it under "shunt-resistance". A value set through that map
        // therefore changes the scaling of all of those converters at once. It must hold a Double,
        // because both converters cast what they read from it.
        private SimpleObjectProperty<Object> shuntResistanceProperty = new SimpleObjectProperty<>(new Double(0.5));

        // Builds a fresh converter list on each call, with one section per command looked up by
        // name in commandMap. A name absent from the map would yield a null command, so every
        // string here must match one in the static block. Each section creates an IntegerRegister
        // and adds each field converter both to the returned list and to that register through
        // addConverters. The third register argument is 1 for every byte-transfer command and 2
        // for every word-transfer one, matching the transfer types declared below.
        @Override
        public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {

            // Every register and ascii converter built in this method receives this null page.
            Integer page = null;

            List<Converter> converters = new ArrayList<>();
            // These variables are reused from section to section. Reassigning one replaces only
            // the local reference, so converters already stored in the list and on their registers
            // are unaffected. The numeric suffixes only tell apart converters that sit on the same
            // register.
            Command command;
            IntegerRegister register;
            DualMap<String, Integer> valueMap;
            BitFieldListConverter bitFieldListConverter;
            BitFieldIntConverter bitFieldIntConverter3;
            BitFieldIntConverter bitFieldIntConverter2;
            BitFieldIntConverter bitFieldIntConverter;
            BitFieldDirectConverter bitFieldDirectConverter;
            BitFieldListConverter bitFieldListConverter9;
            BitFieldListConverter bitFieldListConverter8;
            BitFieldListConverter bitFieldListConverter7;
            BitFieldListConverter bitFieldListConverter6;
            BitFieldListConverter bitFieldListConverter5;
            BitFieldListConverter bitFieldListConverter4;
            BitFieldListConverter bitFieldListConverter3;
            BitFieldListConverter bitFieldListConverter2;
            BitFieldBoolConverter bitFieldBoolConverter;
            BitFieldBoolConverter bitFieldBoolConverter3;
            BitFieldBoolConverter bitFieldBoolConverter2;
            BitFieldBoolConverter bitFieldBoolConverter4;
            BitFieldBoolConverter bitFieldBoolConverter5;

            // CAPABILITY
            command = commandMap.get("CAPABILITY");
            // Traced through these three fields, the CAPABILITY factory value 0xB0 (binary 1011
            // 0000) gives the following. Bit 7 is set, so PEC Enable is true. Bits 5–6 hold 01,
            // which maps to "400 kHz". Bit 4 holds 1, which maps to "Pin not supported". The pair
            // of integers given to each list converter bounds its field, low bit first.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            bitFieldBoolConverter = new BitFieldBoolConverter("PEC Enable", register, 7);
            converters.add(bitFieldBoolConverter);
            // A fresh DualMap is made before each list converter, so no two converters share a map
            // and a later put cannot change an earlier field's choices.
            valueMap = new DualMap<String, Integer>();
            valueMap.put("100 kHz", 0);
            valueMap.put("400 kHz", 1);
            bitFieldListConverter = new BitFieldListConverter("Maximum Bus Speed", register, 5, 6, valueMap);
            converters.add(bitFieldListConverter);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Pin supported", 0);
            valueMap.put("Pin not supported", 1);
            bitFieldListConverter2 = new BitFieldListConverter("SMBus Alert Pin", register, 4, 4, valueMap);
            converters.add(bitFieldListConverter2);
            register.addConverters(bitFieldBoolConverter, bitFieldListConverter, bitFieldListConverter2);

            // OPERATION
            command = commandMap.get("OPERATION");
            // Only bit 7 of OPERATION is mapped. The factory value 0x80 sets just that bit, which
            // reads as "On"; bits 0–6 have no converter.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Off", 0);
            valueMap.put("On", 1);
            bitFieldListConverter7 = new BitFieldListConverter("Unit Enable", register, 7, 7, valueMap);
            converters.add(bitFieldListConverter7);
            register.addConverters(bitFieldListConverter7);

            // READ_TEMPERATURE_1
            command = commandMap.get("READ_TEMPERATURE_1");
            // READ_TEMPERATURE_1 is read as a single field spanning bits 0–15 of the word. The
            // scale and the following numeric arguments pass unchanged to BitFieldDirectConverter.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            bitFieldDirectConverter = new BitFieldDirectConverter("Temperature", "\u00B0C", register, 0, 15, 0.016, 0.0, 0.0, true);
            converters.add(bitFieldDirectConverter);
            register.addConverters(bitFieldDirectConverter);

            // VOUT_MODE
            command = commandMap.get("VOUT_MODE");
            // VOUT_MODE's format sits in bits 5–7. The factory value 0x40 holds 010 there, code 2,
            // which maps to "Direct". This agrees with the command description that the register
            // reads back as 0x40 in a direct format.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Linear", 0);
            valueMap.put("VID_NOT_SUPPORTED", 1);
            valueMap.put("Direct", 2);
            bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
            converters.add(bitFieldListConverter);
            register.addConverters(bitFieldListConverter);

            // SET_DPM_MODE
            command = commandMap.get("SET_DPM_MODE");
            // SET_DPM_MODE packs five fields into one byte: Operating Mode in bits 0–2 and one
            // flag each in bits 3, 4, 5 and 6; bit 7 has no converter. The factory value 0x0A
            // (0000 1010) decodes as follows. Bits 0–2 hold code 2, "Primary Shunt & Vbus
            // Voltage". Bit 3 is set, giving "Continuous". Bits 4–6 are clear, giving "Idle Mode",
            // "Normal State" and "Normal Mode".
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Normal Mode", 0);
            valueMap.put("ADC Powered Down", 1);
            bitFieldListConverter = new BitFieldListConverter("ADC Enable", register, 6, 6, valueMap);
            converters.add(bitFieldListConverter);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Normal State", 0);
            valueMap.put("ADC in Idle State", 1);
            bitFieldListConverter2 = new BitFieldListConverter("ADC State", register, 5, 5, valueMap);
            converters.add(bitFieldListConverter2);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Idle Mode", 0);
            valueMap.put("Powered Down", 1);
            bitFieldListConverter3 = new BitFieldListConverter("Post Trigger State", register, 4, 4, valueMap);
            converters.add(bitFieldListConverter3);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Trigger", 0);
            valueMap.put("Continuous", 1);
            bitFieldListConverter4 = new BitFieldListConverter("ADC Mode Type", register, 3, 3, valueMap);
            converters.add(bitFieldListConverter4);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Primary Shunt Voltage", 0);
            valueMap.put("Primary Vbus Voltage", 1);
            valueMap.put("Primary Shunt & Vbus Voltage", 2);
            valueMap.put("Auxillary Shunt Voltage", 3);
            valueMap.put("Auxillary Vbus Voltage", 4);
            valueMap.put("Auxillary Shunt & Vbus Voltage", 5);
            valueMap.put("Internal Temperature", 6);
            valueMap.put("All", 7);
            // A 3-bit field holds codes 0–7, and all eight are named here, so every raw value has
            // a label.
            bitFieldListConverter5 = new BitFieldListConverter("Operating Mode", register, 0, 2, valueMap);
            converters.add(bitFieldListConverter5);
            register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);

            // DPM_CONV_STATUS
            command = commandMap.get("DPM_CONV_STATUS");
            // DPM_CONV_STATUS maps only bits 1 and 0, as booleans. Its command is READ_BYTE, so
            // these flags are only read back.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Conversion Ready", register, 1);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter4 = new BitFieldBoolConverter("Math Overflow Flag", register, 0);
            converters.add(bitFieldBoolConverter4);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter4);

            // CONFIG_ICHANNEL
            command = commandMap.get("CONFIG_ICHANNEL");
            // CONFIG_ICHANNEL has four fields in one word. Sample averaging sits in bits 10–13 and
            // 3–6, and conversion time in bits 7–9 and 0–2. Each 4-bit averaging field can hold 16
            // codes, of which 0–12 are named. The factory value 0x0387 (0000 0011 1000 0111) puts
            // code 7 in both time fields and code 0, "1 sample", in both averaging fields. Bits
            // 14–15 have no converter.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("1 sample", 0);
            valueMap.put("2 samples", 1);
            valueMap.put("4 samples", 2);
            valueMap.put("8 samples", 3);
            valueMap.put("16 samples", 4);
            valueMap.put("32 samples", 5);
            valueMap.put("64 samples", 6);
            valueMap.put("128 samples", 7);
            valueMap.put("256 samples", 8);
            valueMap.put("512 samples", 9);
            valueMap.put("1024 samples", 10);
            valueMap.put("2048 samples", 11);
            valueMap.put("4096 samples", 12);
            bitFieldListConverter6 = new BitFieldListConverter("Aux Shunt Sample Avg", register, 10, 13, valueMap);
            converters.add(bitFieldListConverter6);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("64 us", 0);
            valueMap.put("128 us", 1);
            valueMap.put("256 us", 2);
            valueMap.put("512 us", 3);
            valueMap.put("1024 us", 4);
            valueMap.put("2048 us", 6);
            valueMap.put("2048 us", 7);
            bitFieldListConverter7 = new BitFieldListConverter("Aux Shunt Conversion Time", register, 7, 9, valueMap);
            converters.add(bitFieldListConverter7);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("1 sample", 0);
            valueMap.put("2 samples", 1);
            valueMap.put("4 samples", 2);
            valueMap.put("8 samples", 3);
            valueMap.put("16 samples", 4);
            valueMap.put("32 samples", 5);
            valueMap.put("64 samples", 6);
            valueMap.put("128 samples", 7);
            valueMap.put("256 samples", 8);
            valueMap.put("512 samples", 9);
            valueMap.put("1024 samples", 10);
            valueMap.put("2048 samples", 11);
            valueMap.put("4096 samples", 12);
            bitFieldListConverter8 = new BitFieldListConverter("Shunt Sample Avg", register, 3, 6, valueMap);
            converters.add(bitFieldListConverter8);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("64 us", 0);
            valueMap.put("128 us", 1);
            valueMap.put("256 us", 2);
            valueMap.put("512 us", 3);
            valueMap.put("1024 us", 4);
            valueMap.put("2048 us", 6);
            valueMap.put("2048 us", 7);
            bitFieldListConverter9 = new BitFieldListConverter("Shunt Conversion Time", register, 0, 2, valueMap);
            converters.add(bitFieldListConverter9);
            register.addConverters(bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);

            // CONFIG_VCHANNEL
            command = commandMap.get("CONFIG_VCHANNEL");
            // CONFIG_VCHANNEL repeats the CONFIG_ICHANNEL bit layout and maps for the bus inputs,
            // with the same factory value 0x0387. Because each section builds its own maps, an
            // edit to one layout does not carry over to the other.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("1 sample", 0);
            valueMap.put("2 samples", 1);
            valueMap.put("4 samples", 2);
            valueMap.put("8 samples", 3);
            valueMap.put("16 samples", 4);
            valueMap.put("32 samples", 5);
            valueMap.put("64 samples", 6);
            valueMap.put("128 samples", 7);
            valueMap.put("256 samples", 8);
            valueMap.put("512 samples", 9);
            valueMap.put("1024 samples", 10);
            valueMap.put("2048 samples", 11);
            valueMap.put("4096 samples", 12);
            bitFieldListConverter6 = new BitFieldListConverter("Aux Bus Sample Avg", register, 10, 13, valueMap);
            converters.add(bitFieldListConverter6);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("64 us", 0);
            valueMap.put("128 us", 1);
            valueMap.put("256 us", 2);
            valueMap.put("512 us", 3);
            valueMap.put("1024 us", 4);
            valueMap.put("2048 us", 6);
            valueMap.put("2048 us", 7);
            bitFieldListConverter7 = new BitFieldListConverter("Aux Bus Conversion Time", register, 7, 9, valueMap);
            converters.add(bitFieldListConverter7);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("1 sample", 0);
            valueMap.put("2 samples", 1);
            valueMap.put("4 samples", 2);
            valueMap.put("8 samples", 3);
            valueMap.put("16 samples", 4);
            valueMap.put("32 samples", 5);
            valueMap.put("64 samples", 6);
            valueMap.put("128 samples", 7);
            valueMap.put("256 samples", 8);
            valueMap.put("512 samples", 9);
            valueMap.put("1024 samples", 10);
            valueMap.put("2048 samples", 11);
            valueMap.put("4096 samples", 12);
            bitFieldListConverter8 = new BitFieldListConverter("Bus Sample Avg", register, 3, 6, valueMap);
            converters.add(bitFieldListConverter8);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("64 us", 0);
            valueMap.put("128 us", 1);
            valueMap.put("256 us", 2);
            valueMap.put("512 us", 3);
            valueMap.put("1024 us", 4);
            valueMap.put("2048 us", 6);
            valueMap.put("2048 us", 7);
            bitFieldListConverter9 = new BitFieldListConverter("Bus Conversion Time", register, 0, 2, valueMap);
            converters.add(bitFieldListConverter9);
            register.addConverters(bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9);

            // READ_VSHUNT_OUT
            command = commandMap.get("READ_VSHUNT_OUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // The whole word is one field. The final argument is true here and for
            // READ_VSHUNT_OUT_AUX, which the static block describes as signed values. It is false
            // for READ_VOUT and READ_VOUT_AUX, which it describes as unsigned.
            bitFieldDirectConverter = new BitFieldDirectConverter("Read VShunt Out", "mV", register, 0, 15, 0.0025, 0.0, 0.0, true);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // READ_VOUT
            command = commandMap.get("READ_VOUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // The 0.001 passed here also appears as VbusLsb inside ReadPoutConverter. They are
            // separate literals, so changing one does not change the other.
            bitFieldDirectConverter = new BitFieldDirectConverter("Read Vout", "V", register, 0, 15, 0.001, 0.0, 0.0, false);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // READ_POUT
            command = commandMap.get("READ_POUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // READ_POUT and READ_IOUT use the private converters at the end of the class because
            // their scale depends on the shunt resistance. Those converters read
            // shuntResistanceProperty at each conversion instead of fixing a factor when
            // constructed.
            ReadPoutConverter readPoutConverter = new ReadPoutConverter(shuntResistanceProperty, register);
            register.addConverters(readPoutConverter);
            converters.add(readPoutConverter);

            // READ_IOUT
            command = commandMap.get("READ_IOUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // This receives the same property object as the READ_POUT converter above, so both
            // follow one resistance value.
            ReadIoutConverter readIoutConverter = new ReadIoutConverter(shuntResistanceProperty, register);
            register.addConverters(readIoutConverter);
            converters.add(readIoutConverter);

            // IOUT_CAL_GAIN
            command = commandMap.get("IOUT_CAL_GAIN");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // Bits 0–14 of IOUT_CAL_GAIN are shown as one integer in mV/A; bit 15 has no
            // converter. The command is RW_WORD, so the value can also be written.
            bitFieldIntConverter = new BitFieldIntConverter("Iout Calibration Gain", "mV/A", register, 0, 14, false);
            register.addConverters(bitFieldIntConverter);
            converters.add(bitFieldIntConverter);

            // CONFIG_PEAK_DET
            command = commandMap.get("CONFIG_PEAK_DET");
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            // Only bit 0 of CONFIG_PEAK_DET is mapped, as a single boolean.
            bitFieldBoolConverter = new BitFieldBoolConverter("Current Peak Enabled", register, 0);
            converters.add(bitFieldBoolConverter);
            register.addConverters(bitFieldBoolConverter);

            // READ_PEAK_MIN_IOUT
            command = commandMap.get("READ_PEAK_MIN_IOUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // The factory values 0x7FFF for the minimum and 0x8001 for the maximum read as 32767
            // and −32767 when the 16 bits are taken as two's complement. This converter passes
            // true as its final argument, as its maximum counterpart does.
            bitFieldDirectConverter = new BitFieldDirectConverter("Read Peak Min Iout", "A", register, 0, 15, 0.001, 0.0, 0.0, true);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // READ_PEAK_MAX_IOUT
            command = commandMap.get("READ_PEAK_MAX_IOUT");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            bitFieldDirectConverter = new BitFieldDirectConverter("Read Peak Max Iout", "A", register, 0, 15, 0.001, 0.0, 0.0, true);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // VOUT_OV_THRESHOLD_SET
            command = commandMap.get("VOUT_OV_THRESHOLD_SET");
            // VOUT_OV_THRESHOLD_SET has three fields in one word. Bit 9 is the OV/OT select, bits
            // 6–8 are the Vbus range (six of the eight codes named), and bits 0–5 are the
            // threshold. The factory value 0x3F sets all six threshold bits and clears the rest.
            // That gives range code 0, "12 V - 48  V", and "Overvoltage Select".
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Overvoltage Select", 0);
            valueMap.put("FS Temp. set to 125C", 1);
            bitFieldListConverter = new BitFieldListConverter("OV / OT Select", register, 9, 9, valueMap);
            converters.add(bitFieldListConverter);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("12 V - 48  V", 0);
            valueMap.put("6 V - 24  V", 1);
            valueMap.put("3 V - 12  V", 2);
            valueMap.put("1.25 V - 5   V", 3);
            valueMap.put("0 V - 3.3 V", 4);
            valueMap.put("0 V - 2.5 V", 5);
            bitFieldListConverter2 = new BitFieldListConverter("Vbus Range", register, 6, 8, valueMap);
            converters.add(bitFieldListConverter2);
            // The threshold field here and its IOUT_OC_THRESHOLD_SET counterpart pass 25.0 in the
            // position where the undervoltage field passes 0.0; the other numeric arguments of the
            // three are equal.
            bitFieldDirectConverter = new BitFieldDirectConverter("Vbus Overvoltage Threshold", "% of FS", register, 0, 5, 1.56, 25.0, 0.0, false);
            converters.add(bitFieldDirectConverter);
            register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldDirectConverter);

            // VOUT_UV_THRESHOLD_SET
            command = commandMap.get("VOUT_UV_THRESHOLD_SET");
            // VOUT_UV_THRESHOLD_SET is a byte command, so its register has width 1. Only bits 0–5
            // are mapped, with no range or select field alongside.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldDirectConverter = new BitFieldDirectConverter("Vbus Undervoltage Threshold", "% of FS", register, 0, 5, 1.56, 0.0, 0.0, false);
            converters.add(bitFieldDirectConverter);
            register.addConverters(bitFieldDirectConverter);

            // IOUT_OC_THRESHOLD_SET
            command = commandMap.get("IOUT_OC_THRESHOLD_SET");
            // IOUT_OC_THRESHOLD_SET uses bit 9 for polarity, bit 6 for shunt range and bits 0–5
            // for the threshold; bits 7–8 have no converter. With the factory value 0x3F, the
            // threshold bits are all set, polarity reads "Positive" and the range reads "80 mV".
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Positive", 0);
            valueMap.put("Negative", 1);
            bitFieldListConverter6 = new BitFieldListConverter("Vshunt Polarity", register, 9, 9, valueMap);
            converters.add(bitFieldListConverter6);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("80 mV", 0);
            valueMap.put("40 mV", 1);
            bitFieldListConverter7 = new BitFieldListConverter("Vshunt Range", register, 6, 6, valueMap);
            converters.add(bitFieldListConverter7);
            bitFieldDirectConverter = new BitFieldDirectConverter("Vshunt Overcurrent", "% of FS", register, 0, 5, 1.56, 25.0, 0.0, false);
            converters.add(bitFieldDirectConverter);
            register.addConverters(bitFieldListConverter6, bitFieldListConverter7, bitFieldDirectConverter);

            // CONFIG_INTR
            command = commandMap.get("CONFIG_INTR");
            // CONFIG_INTR carries twelve converters in one word. Each alert pin has three latch or
            // feed-through bits, ordered OC, UV, OV/OT from the low bit: bits 9–11 for Alert 1 and
            // bits 12–14 for Alert 2. Three 2-bit filter fields occupy bits 3–4, 5–6 and 7–8, and
            // enable flags occupy bits 0–2. With the factory value 0x0, every signal reads
            // "Through latch", every filter reads "0 us" and all three enables read false.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter = new BitFieldListConverter("Alert 2: OC Alert Signal", register, 12, 12, valueMap);
            converters.add(bitFieldListConverter);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter2 = new BitFieldListConverter("Alert 2: UV Alert Signal", register, 13, 13, valueMap);
            converters.add(bitFieldListConverter2);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter3 = new BitFieldListConverter("Alert 2: OV/OT Alert Signal", register, 14, 14, valueMap);
            converters.add(bitFieldListConverter3);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter4 = new BitFieldListConverter("Alert 1: OC Alert Signal", register, 9, 9, valueMap);
            converters.add(bitFieldListConverter4);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter5 = new BitFieldListConverter("Alert 1: UV Alert Signal", register, 10, 10, valueMap);
            converters.add(bitFieldListConverter5);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Through latch", 0);
            valueMap.put("Feed through (Direct Comparator Output)", 1);
            bitFieldListConverter6 = new BitFieldListConverter("Alert 1: OV/OT Alert Signal", register, 11, 11, valueMap);
            converters.add(bitFieldListConverter6);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("0 us", 0);
            valueMap.put("2 us", 1);
            valueMap.put("4 us", 2);
            valueMap.put("8 us", 3);
            bitFieldListConverter7 = new BitFieldListConverter("OC Filter Setting", register, 7, 8, valueMap);
            converters.add(bitFieldListConverter7);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("0 us", 0);
            valueMap.put("2 us", 1);
            valueMap.put("4 us", 2);
            valueMap.put("8 us", 3);
            bitFieldListConverter8 = new BitFieldListConverter("OV Filter Setting", register, 5, 6, valueMap);
            converters.add(bitFieldListConverter8);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("0 us", 0);
            valueMap.put("2 us", 1);
            valueMap.put("4 us", 2);
            valueMap.put("8 us", 3);
            bitFieldListConverter9 = new BitFieldListConverter("UV Filter Setting", register, 3, 4, valueMap);
            converters.add(bitFieldListConverter9);
            bitFieldBoolConverter = new BitFieldBoolConverter("Shunt OC Enable", register, 2);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Bus OV Enable", register, 1);
            converters.add(bitFieldBoolConverter2);
            bitFieldBoolConverter3 = new BitFieldBoolConverter("Bus UV Enable", register, 0);
            converters.add(bitFieldBoolConverter3);
            // All twelve converters must be listed here. A converter created above but left out of
            // this call would still be in the returned list yet would not be attached to this
            // register.
            register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9, bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3);

            // FORCE_POL_ALERT
            command = commandMap.get("FORCE_POL_ALERT");
            // FORCE_POL_ALERT uses one bit per field in bits 0–3. Alert 2's polarity and force
            // bits are 3 and 1, and Alert 1's are 2 and 0. The factory value 0x0 reads as "Active
            // Low" and "Normal" for both pins.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Active Low", 0);
            valueMap.put("Active High", 1);
            bitFieldListConverter = new BitFieldListConverter("Alert 2 Polarity", register, 3, 3, valueMap);
            converters.add(bitFieldListConverter);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Active Low", 0);
            valueMap.put("Active High", 1);
            bitFieldListConverter2 = new BitFieldListConverter("Alert 1 Polarity", register, 2, 2, valueMap);
            converters.add(bitFieldListConverter2);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Normal", 0);
            valueMap.put("Interrupt is forced", 1);
            bitFieldListConverter3 = new BitFieldListConverter("Force Alert 2", register, 1, 1, valueMap);
            converters.add(bitFieldListConverter3);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("Normal", 0);
            valueMap.put("Interrupt is forced", 1);
            bitFieldListConverter4 = new BitFieldListConverter("Force Alert 1", register, 0, 0, valueMap);
            converters.add(bitFieldListConverter4);
            register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);

            // SMBALERT_MASK
            command = commandMap.get("SMBALERT_MASK");
            // The mask word is split into a low byte in bits 0–7 and a high byte in bits 8–15,
            // each shown as a plain integer with no unit.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            bitFieldIntConverter = new BitFieldIntConverter("STATUSCOMMANDCODE", "", register, 0, 7, false);
            converters.add(bitFieldIntConverter);
            bitFieldIntConverter2 = new BitFieldIntConverter("STATUSCOMMANDMASK FOR ALERT1#", "", register, 8, 15, false);
            converters.add(bitFieldIntConverter2);
            register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

            // SMBALERT2_MASK
            command = commandMap.get("SMBALERT2_MASK");
            // SMBALERT2_MASK uses the same split as SMBALERT_MASK. Only the label of the high-byte
            // field differs, naming the second alert pin.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            bitFieldIntConverter = new BitFieldIntConverter("STATUSCOMMANDCODE", "", register, 0, 7, false);
            converters.add(bitFieldIntConverter);
            bitFieldIntConverter2 = new BitFieldIntConverter("STATUSCOMMANDMASK FOR ALERT2#", "", register, 8, 15, false);
            converters.add(bitFieldIntConverter2);
            register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

            // STATUS_BYTE
            command = commandMap.get("STATUS_BYTE");
            // Only bits 1, 2 and 7 of STATUS_BYTE get converters; the remaining bits are not
            // shown.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Comm/Logic", register, 1);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Temperature", register, 2);
            converters.add(bitFieldBoolConverter2);
            bitFieldBoolConverter3 = new BitFieldBoolConverter("Busy", register, 7);
            converters.add(bitFieldBoolConverter3);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3);

            // STATUS_WORD
            command = commandMap.get("STATUS_WORD");
            // The low byte of STATUS_WORD repeats the STATUS_BYTE flags at the same bit positions
            // 1, 2 and 7, and bits 14 and 15 are added. Each register gets its own converter
            // objects, even where the labels repeat.
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Comm/Logic", register, 1);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Temperature", register, 2);
            converters.add(bitFieldBoolConverter2);
            bitFieldBoolConverter3 = new BitFieldBoolConverter("Busy", register, 7);
            converters.add(bitFieldBoolConverter3);
            bitFieldBoolConverter4 = new BitFieldBoolConverter("Iout", register, 14);
            converters.add(bitFieldBoolConverter4);
            bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout", register, 15);
            converters.add(bitFieldBoolConverter5);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);

            // STATUS_VOUT
            command = commandMap.get("STATUS_VOUT");
            // Bit 5 of STATUS_VOUT is the undervoltage warning and bit 6 the overvoltage warning;
            // no other bits are mapped.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Vout UV Warning", register, 5);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
            converters.add(bitFieldBoolConverter2);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2);

            // STATUS_IOUT
            command = commandMap.get("STATUS_IOUT");
            // Only bit 5 of STATUS_IOUT is mapped.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Iout OC Warning", register, 5);
            converters.add(bitFieldBoolConverter);
            register.addConverters(bitFieldBoolConverter);

            // STATUS_TEMPERATURE
            command = commandMap.get("STATUS_TEMPERATURE");
            // Only bit 6 of STATUS_TEMPERATURE is mapped.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
            converters.add(bitFieldBoolConverter);
            register.addConverters(bitFieldBoolConverter);

            // STATUS_CML
            command = commandMap.get("STATUS_CML");
            // STATUS_CML maps bits 1, 5, 6 and 7 as separate booleans; bits 0 and 2–4 have no
            // converter.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Other Communication Fault", register, 1);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("PEC Fault", register, 5);
            converters.add(bitFieldBoolConverter2);
            bitFieldBoolConverter3 = new BitFieldBoolConverter("Invalid Data Rx", register, 6);
            converters.add(bitFieldBoolConverter3);
            bitFieldBoolConverter4 = new BitFieldBoolConverter("Invalid Command Rx", register, 7);
            converters.add(bitFieldBoolConverter4);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4);

            // READ_VSHUNT_OUT_AUX
            command = commandMap.get("READ_VSHUNT_OUT_AUX");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // The whole word is one field, and its final argument is true, like READ_VSHUNT_OUT.
            // Its three numeric arguments are written differently from those of the primary shunt
            // reading, so compare the two together when changing either.
            bitFieldDirectConverter = new BitFieldDirectConverter("Read Aux. Vshunt Out", "mV", register, 0, 15, 2.5, 0.0, -3.0, true);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // READ_VOUT_AUX
            command = commandMap.get("READ_VOUT_AUX");
            register = new IntegerRegister(command, null, 2, deviceAddress, page);
            // The whole word is one field with false as the final argument, like the primary
            // READ_VOUT, which the static block also describes as unsigned.
            bitFieldDirectConverter = new BitFieldDirectConverter("Read Aux. Vout", "V", register, 0, 15, 100.0, 0.0, -6.0, false);
            register.addConverters(bitFieldDirectConverter);
            converters.add(bitFieldDirectConverter);

            // CONFIG_EXCITATION
            command = commandMap.get("CONFIG_EXCITATION");
            // Only bit 0 of CONFIG_EXCITATION is mapped.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("Excitation Enabled", register, 0);
            converters.add(bitFieldBoolConverter);
            register.addConverters(bitFieldBoolConverter);

            // SET_VOL_MARGIN
            command = commandMap.get("SET_VOL_MARGIN");
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            // The whole byte of SET_VOL_MARGIN is one integer field; its factory value 0x80 reads
            // as 128 before any conversion. This is the only BitFieldIntConverter here that passes
            // true as its last argument.
            bitFieldIntConverter3 = new BitFieldIntConverter("SET_VOL_MARGIN", "", register, 0, 7, true);
            converters.add(bitFieldIntConverter3);
            register.addConverters(bitFieldIntConverter3);

            // CONFIG_VOL_MARGIN
            command = commandMap.get("CONFIG_VOL_MARGIN");
            // DAC HS Voltage occupies bits 3–5, and all eight codes are named. Bits 0–2 are single
            // flags, and bits 6–7 have no converter. The factory value 0x0 reads as "0.4 V" with
            // all three flags false.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("0.4 V", 0);
            valueMap.put("0.5 V", 1);
            valueMap.put("0.6 V", 2);
            valueMap.put("0.7 V", 3);
            valueMap.put("0.8 V", 4);
            valueMap.put("0.9 V", 5);
            valueMap.put("1.0 V", 6);
            valueMap.put("1.2 V", 7);
            bitFieldListConverter = new BitFieldListConverter("DAC HS Voltage", register, 3, 5, valueMap);
            converters.add(bitFieldListConverter);
            bitFieldBoolConverter = new BitFieldBoolConverter("Load Enabled", register, 2);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("DAC_OEN", register, 1);
            converters.add(bitFieldBoolConverter2);
            bitFieldBoolConverter3 = new BitFieldBoolConverter("DAC_EN", register, 0);
            converters.add(bitFieldBoolConverter3);
            register.addConverters(bitFieldListConverter, bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3);

            // CONFIG_EXT_CLK
            command = commandMap.get("CONFIG_EXT_CLK");
            // The clock divider in bits 0–3 names all 16 codes, with code n mapping to 8 × (n +
            // 1); for example, code 3 gives "32". Bits 6 and 7 are flags, and bits 4–5 have no
            // converter. The factory value 0x0 reads as divider "8" with both flags false.
            register = new IntegerRegister(command, null, 1, deviceAddress, page);
            bitFieldBoolConverter = new BitFieldBoolConverter("External Clock Enabled", register, 7);
            converters.add(bitFieldBoolConverter);
            bitFieldBoolConverter2 = new BitFieldBoolConverter("Alert 2 Enable", register, 6);
            converters.add(bitFieldBoolConverter2);
            valueMap = new DualMap<String, Integer>();
            valueMap.put("8", 0);
            valueMap.put("16", 1);
            valueMap.put("24", 2);
            valueMap.put("32", 3);
            valueMap.put("40", 4);
            valueMap.put("48", 5);
            valueMap.put("56", 6);
            valueMap.put("64", 7);
            valueMap.put("72", 8);
            valueMap.put("80", 9);
            valueMap.put("88", 10);
            valueMap.put("96", 11);
            valueMap.put("104", 12);
            valueMap.put("112", 13);
            valueMap.put("120", 14);
            valueMap.put("128", 15);
            bitFieldListConverter = new BitFieldListConverter("Clock Divider", register, 0, 3, valueMap);
            converters.add(bitFieldListConverter);
            register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter);

            // PMBUS_REVISION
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

            // IC_DEVICE_ID
            command = commandMap.get("IC_DEVICE_ID");
            // IC_DEVICE_ID and IC_DEVICE_REV are the block-read commands, so no IntegerRegister is
            // made for them. Each is wrapped directly in an AsciiConverter with its own count
            // argument, 8 and 4, and nothing is passed to addConverters.
            AsciiConverter asciiConverter = new AsciiConverter(command, 8, deviceAddress, page);
            converters.add(asciiConverter);

            // IC_DEVICE_REV
            command = commandMap.get("IC_DEVICE_REV");
            asciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
            converters.add(asciiConverter);

            // The list follows section order, and within a section the order in which converters
            // were added, not their bit order.
            return converters;
        }

        // Builds new Trigger objects on each call, one for each of the two SEND_BYTE commands in
        // the table, using the same null page as the registers.
        @Override
        public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {

            Integer page = null;

            List<Trigger> triggers = new ArrayList<>();

            Trigger trigger;
            // CLEAR_FAULTS and RESTORE_DEFAULT_ALL carry no data bytes, so makeConverters gives
            // them no register or converters; they reach a device only through this list.
            trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
            triggers.add(trigger);

            trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page);
            triggers.add(trigger);

            return triggers;
        }

        // Returns a new HashMap on each call, but its only value is the very property object held
        // by this phase factory. A caller that sets it changes what the READ_IOUT and READ_POUT
        // converters read at their next conversion. The key "shunt-resistance" is how callers find
        // it.
        @Override
        public Map<String, SimpleObjectProperty<Object>> makeProperties() {
            HashMap<String, SimpleObjectProperty<Object>> properties = new HashMap<>();

            properties.put("shunt-resistance", shuntResistanceProperty);

            return properties;
        }
    };

    static {
        // Add the device label to the device list
        DeviceLabels.deviceList.add(DEVICE_LABEL);

        // Runs once when the class initializes. commandMap's initializer appears earlier in the
        // file and so runs first, which guarantees the map exists here. Entries are added in
        // ascending command code from 0x01 to 0xE5, and the LinkedHashMap keeps that order for
        // anything that iterates it. A repeated name would replace the earlier Command while
        // keeping its original position.
        CommandTypeStruct commandStruct = null;
        // OPERATION
        commandStruct = new CommandTypeStruct();
        // A new CommandTypeStruct is made for each entry, so entries never share fields. The name
        // becomes both the map key and the string that makeConverters and makeTriggers look up.
        commandStruct.name = "OPERATION";
        commandStruct.code = (short) 0x01;
        commandStruct.description = "Controls the overall power up state of the chip";
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        // makeConverters passes register width by hand, so it must match the type set here: 1 for
        // every *_BYTE command and 2 for every *_WORD command.
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.GLOBAL_IC_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CLEAR_FAULTS
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CLEAR_FAULTS";
        commandStruct.code = (short) 0x03;
        commandStruct.description = "Clears all fault status bits";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        // CLEAR_FAULTS and RESTORE_DEFAULT_ALL are the only SEND_BYTE entries, and makeTriggers
        // turns exactly these two into triggers.
        commandStruct.transferType = TransferType.SEND_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // RESTORE_DEFAULT_ALL
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "RESTORE_DEFAULT_ALL";
        // This is the one entry that sets no factoryValue, leaving whatever CommandTypeStruct
        // holds by default.
        commandStruct.code = (short) 0x12;
        commandStruct.description = "Restores all registers to the default state";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.SEND_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.GLOBAL_IC_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CAPABILITY
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CAPABILITY";
        commandStruct.code = (short) 0x19;
        commandStruct.description = "Provides a way for a host system to determine some key capabilities of device";
        commandStruct.factoryValue = "0xB0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.IC_DEVICE_DETAILS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // SMBALERT_MASK
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SMBALERT_MASK";
        commandStruct.code = (short) 0x1B;
        commandStruct.description = "Mask error conditions from electrically triggering the SMBALERT1 pin";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        // reverseEndian is set to true on every word-transfer command in this table and on none of
        // the byte or block commands. A new word command should follow the same pattern.
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // VOUT_MODE
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_MODE";
        commandStruct.code = (short) 0x20;
        commandStruct.description = "Describes the method to calculate read back values from the DPM such as voltage, current, power and temperature."
                + "The value for the register is always 0x40. The register value represents a"
                + " direct data read back format.";
        // Factory values are stored as hexadecimal strings. 0x40 puts code 2 in bits 5–7, the
        // "Direct" entry of the VOUT_MODE field.
        commandStruct.factoryValue = "0x40";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.IC_DEVICE_DETAILS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // IOUT_CAL_GAIN
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IOUT_CAL_GAIN";
        commandStruct.code = (short) 0x38;
        commandStruct.description = "Sets the current sense resistance";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_BYTE
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_BYTE";
        commandStruct.code = (short) 0x78;
        commandStruct.description = "Returns a hierarchical status that has set bits if an over temperature or a CML error has occurred";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_WORD
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_WORD";
        commandStruct.code = (short) 0x79;
        commandStruct.description = "Returns a hierarchical status of all errors. Bits are set if Status Vout, Status Iout or Status Byte have errors.";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_VOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_VOUT";
        commandStruct.code = (short) 0x7A;
        commandStruct.description = "Reports over and under voltage warnings for the Vbus input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_IOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_IOUT";
        commandStruct.code = (short) 0x7B;
        commandStruct.description = "Reports an over current warning for the Vshunt input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_TEMPERATURE
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_TEMPERATURE";
        commandStruct.code = (short) 0x7D;
        commandStruct.description = "Reports an over temperature warning initiated from the internal temperature sensor";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // STATUS_CML
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "STATUS_CML";
        commandStruct.code = (short) 0x7E;
        commandStruct.description = "Reports warnings and errors associated with communications, logic and memory";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_VOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_VOUT";
        commandStruct.code = (short) 0x8B;
        commandStruct.description = "Stores the unsigned measured digital value of the primary Vbus input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_IOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_IOUT";
        commandStruct.code = (short) 0x8C;
        commandStruct.description = "Stores the signed measured digital value of the current passing through the primary channel\u62af shunt";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_TEMPERATURE_1
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_TEMPERATURE_1";
        commandStruct.code = (short) 0x8D;
        commandStruct.description = "Returns the measured temperature (internal)";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_POUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_POUT";
        commandStruct.code = (short) 0x96;
        commandStruct.description = "Reports the digital value of the power from the primary channel";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // PMBUS_REVISION
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "PMBUS_REVISION";
        commandStruct.code = (short) 0x99;
        commandStruct.description = "Returns the PMBus revision number for this device";
        commandStruct.factoryValue = "0x22";
        commandStruct.sendWhileEnabled = false;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.IC_DEVICE_DETAILS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // IC_DEVICE_ID
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IC_DEVICE_ID";
        commandStruct.code = (short) 0xAD;
        commandStruct.description = "Returns the device identifier string";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        // IC_DEVICE_ID and IC_DEVICE_REV are the only READ_BLOCK entries, and they are read
        // through AsciiConverter instead of an IntegerRegister.
        commandStruct.transferType = TransferType.READ_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.IC_DEVICE_DETAILS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // IC_DEVICE_REV
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IC_DEVICE_REV";
        commandStruct.code = (short) 0xAE;
        commandStruct.description = "Returns the device revision";
        commandStruct.factoryValue = "0x01";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BLOCK;
        commandStruct.commandSetLabel = CommandSetLabels.IC_DEVICE_DETAILS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // SET_DPM_MODE
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SET_DPM_MODE";
        commandStruct.code = (short) 0xD2;
        commandStruct.description = "Controls the data acquisition behavior of the chip";
        // Through the SET_DPM_MODE fields, 0x0A is continuous mode measuring primary shunt and
        // Vbus voltage.
        commandStruct.factoryValue = "0x0A";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // DPM_CONV_STATUS
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "DPM_CONV_STATUS";
        commandStruct.code = (short) 0xD3;
        commandStruct.description = "Reports the status of a conversion when the DPM is programmed in the trigger mode";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_ICHANNEL
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_ICHANNEL";
        commandStruct.code = (short) 0xD4;
        commandStruct.description = "Configures the ADC measurement acquisition settings for the primary and auxiliary voltage shunt inputs";
        // CONFIG_ICHANNEL and CONFIG_VCHANNEL share this factory value, which puts code 7 in each
        // conversion-time field and code 0 in each averaging field.
        commandStruct.factoryValue = "0x0387";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_VCHANNEL
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_VCHANNEL";
        commandStruct.code = (short) 0xD5;
        commandStruct.description = "Configures the ADC measurement acquisition settings for the primary and auxiliary voltage bus inputs";
        commandStruct.factoryValue = "0x0387";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_VSHUNT_OUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_VSHUNT_OUT";
        commandStruct.code = (short) 0xD6;
        commandStruct.description = "Stores the signed measured digital value of the primary Vshunt input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_PEAK_DET
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_PEAK_DET";
        commandStruct.code = (short) 0xD7;
        commandStruct.description = "Toggles the minimum and maximum current tracking feature";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_PEAK_MIN_IOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_PEAK_MIN_IOUT";
        commandStruct.code = (short) 0xD8;
        commandStruct.description = "Store the minimum current value of an averaging cycle for the current passing through the primary shunt";
        // As 16-bit two's complement, 0x7FFF is 32767 and 0x8001, on the maximum register below,
        // is −32767.
        commandStruct.factoryValue = "0x7FFF";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_PEAK_MAX_IOUT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_PEAK_MAX_IOUT";
        commandStruct.code = (short) 0xD9;
        commandStruct.description = "Store the maximum current value of an averaging cycle for the current passing through the primary shunt";
        commandStruct.factoryValue = "0x8001";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // VOUT_OV_THRESHOLD_SET
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_OV_THRESHOLD_SET";
        commandStruct.code = (short) 0xDA;
        commandStruct.description = "Controls the threshold voltage level to the over voltage comparator";
        // 0x3F sets bits 0–5, the threshold field, and clears the range and select fields above
        // it.
        commandStruct.factoryValue = "0x3F";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.THRESHOLD_DETECTORS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // VOUT_UV_THRESHOLD_SET
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "VOUT_UV_THRESHOLD_SET";
        commandStruct.code = (short) 0xDB;
        commandStruct.description = "Controls the threshold voltage level to the under voltage comparator";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.THRESHOLD_DETECTORS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // IOUT_OC_THRESHOLD_SET
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "IOUT_OC_THRESHOLD_SET";
        commandStruct.code = (short) 0xDC;
        commandStruct.description = "Controls the threshold current level to the over current comparator";
        commandStruct.factoryValue = "0x3F";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.THRESHOLD_DETECTORS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_INTR
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_INTR";
        commandStruct.code = (short) 0xDD;
        commandStruct.description = "Controls the behavior of the two SMBALERT pins";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // FORCE_POL_ALERT
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "FORCE_POL_ALERT";
        commandStruct.code = (short) 0xDE;
        commandStruct.description = "Controls the polarity of the interrupt";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // SMBALERT2_MASK
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SMBALERT2_MASK";
        commandStruct.code = (short) 0xDF;
        commandStruct.description = "Mask error conditions from electrically triggering the SMBALERT2 pin";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.SMB_ALERT;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_VSHUNT_OUT_AUX
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_VSHUNT_OUT_AUX";
        commandStruct.code = (short) 0xE0;
        commandStruct.description = "Stores the signed measured digital value of the auxiliary Vshunt input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // READ_VOUT_AUX
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "READ_VOUT_AUX";
        commandStruct.code = (short) 0xE1;
        commandStruct.description = "Stores the unsigned measured digital value of the auxiliary Vbus input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.READ_WORD;
        commandStruct.commandSetLabel = CommandSetLabels.MEASUREMENT_REGISTERS;
        commandStruct.reverseEndian = true;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_EXCITATION
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_EXCITATION";
        commandStruct.code = (short) 0xE2;
        commandStruct.description = "Changes the measurement functionality of the auxiliary Vshunt input";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.PRIMARY_AND_AUX_CONTROLS;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // SET_VOL_MARGIN
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "SET_VOL_MARGIN";
        commandStruct.code = (short) 0xE3;
        commandStruct.description = "Controls the output voltage of the margin DAC referenced to the half scale setting";
        // 0x80 is 128, the value the SET_VOL_MARGIN integer field shows at reset.
        commandStruct.factoryValue = "0x80";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOLTAGE_MARGIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_VOL_MARGIN
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_VOL_MARGIN";
        commandStruct.code = (short) 0xE4;
        commandStruct.description = "Controls the functionality of the voltage margin DAC";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.VOLTAGE_MARGIN;
        commandMap.put(commandStruct.name, new Command(commandStruct));

        // CONFIG_EXT_CLK
        commandStruct = new CommandTypeStruct();
        commandStruct.name = "CONFIG_EXT_CLK";
        commandStruct.code = (short) 0xE5;
        commandStruct.description = "Controls the functionality of the external clock feature";
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = TransferType.RW_BYTE;
        commandStruct.commandSetLabel = CommandSetLabels.EXTERNAL_CLOCK_CONTROL;
        commandMap.put(commandStruct.name, new Command(commandStruct));
    }

    /**
     * Sets the shared static counter back to 0, so the next makeDevice on any instance hands out
     * index 0 again. Devices already made keep their earlier indexes.
     */
    @Override
    public void resetDeviceCount() {
        deviceCount = 0;
    }

    /**
     * Converter for calculating READ_IOUT from the shunt resistance
     */
    private class ReadIoutConverter
            extends GenericConverter<IntegerRegister, ContinuousParameter> {

        /**
         * Holds a reference to the factory's shared property, not a copy of its value, so each
         * conversion sees the latest resistance.
         */
        SimpleObjectProperty<Object> shuntResistance;

        /**
         *
         * @param shuntResistance The property holding the shunt resistance
         * @param register The register to pull data out of
         */
        private ReadIoutConverter(SimpleObjectProperty<Object> shuntResistance, IntegerRegister register) {
            // register and parameter are assigned here without being declared in this class, so
            // they come from GenericConverter. The new ContinuousParameter is given this converter
            // as its third argument.
            this.register = register;
            this.shuntResistance = shuntResistance;
            this.parameter = new ContinuousParameter("Read Iout", "A", this);
        }

        /**
         * Recomputes the scale from the current resistance on every call, then multiplies the
         * register's integer data by it. A resistance change therefore takes effect at the next
         * conversion without rebuilding the converter.
         */
        @Override
        public void convertDspToNative() {
            // The property must hold a Double. A value of another type stored under
            // "shunt-resistance" fails this cast with a ClassCastException.
            Double rShunt = (Double) shuntResistance.get();

            // At the default 0.5 ohm, this is 0.080 / 0.5 = 0.16, and 0.16 / 32768 gives
            // 4.8828125e-6 A per count. Halving the resistance doubles the scale. A zero
            // resistance makes the division yield Infinity, so a nonzero reading becomes ±Infinity
            // and a zero reading becomes NaN.
            Double currentLsb = 0.080 / rShunt / 32768.0;

            // For example, a raw value of 1000 at 0.5 ohm gives 1000 × 4.8828125e-6 ≈ 0.00488 A.
            // The result's sign is whatever getData().intValue() returns.
            parameter.setValue(
                    register.getData().intValue() * currentLsb);
        }

        /**
         * Intentionally empty: READ_IOUT is read-only, so the value is never converted back to
         * register data.
         */
        @Override
        public void convertNativeToDsp() {
        }

    }

    /**
     * Converter for calculating READ_POUT from the shunt resistance
     */
    private class ReadPoutConverter
            extends GenericConverter<IntegerRegister, ContinuousParameter> {

        /**
         * This shares the same property object that ReadIoutConverter reads, so power and current
         * always use one resistance.
         */
        SimpleObjectProperty<Object> shuntResistance;

        /**
         *
         * @param shuntResistance The property holding the shunt resistance
         * @param register The register to pull data out of
         */
        private ReadPoutConverter(SimpleObjectProperty<Object> shuntResistance, IntegerRegister register) {
            // As in ReadIoutConverter, register and parameter come from GenericConverter. The
            // parameter is labelled "Read Pout" in watts.
            this.register = register;
            this.shuntResistance = shuntResistance;
            this.parameter = new ContinuousParameter("Read Pout", "W", this);
        }

        /**
         * Multiplies the register's integer data by a per-count power that is derived fresh from
         * the current resistance at every call.
         */
        @Override
        public void convertDspToNative() {

            // Get the shunt resistance value
            Double rShunt = (Double) shuntResistance.get();

            // This repeats ReadIoutConverter's current formula as a separate expression, so a
            // change to one must be copied to the other for power and current to stay consistent.
            double currentLsb = 0.080 / rShunt / 32768.0;
            // This is the same 0.001 figure that the READ_VOUT converter passes as its scale.
            double VbusLsb = 0.001;

            // At 0.5 ohm, this is 4.8828125e-6 × 0.001 = 4.8828125e-9 per count.
            double powerLsb = currentLsb * VbusLsb;

            // 262144 is 8 × 32768, so the per-count power simplifies to 0.080 × 8 × 0.001 / rShunt
            // = 0.00064 / rShunt. At 0.5 ohm that is 0.00128 W, so a raw value of 1000 gives 1.28
            // W.
            parameter.setValue(
                    register.getData().intValue() * powerLsb * 262144.0);
        }

        /**
         * Intentionally empty: READ_POUT is read-only, so the value is never converted back to
         * register data.
         */
        @Override
        public void convertNativeToDsp() {
        }

    }

}
