/*
 * Describes one power-management device model to the rest of the program: a static table of named
 * bus commands, plus a phase factory that turns those commands into registers, converters and
 * triggers for a given bus address. Loading the class runs the static block, which registers the
 * device label and fills commandMap with one Command per name. makeDevice then hands that shared
 * map and the phase factory to each new Device, together with a running count. makeConverters and
 * makeTriggers look commands up by name in that map, so every name they use must be registered in
 * the static block. The four send-byte commands become triggers, and every other registered
 * command is wrapped in converters.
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
 * Apart from phaseFactory, all state here is static. commandMap and deviceCount are shared by
 * every instance of this class, so two factories of this type number their devices from one
 * counter and hand out the same command table.
 */
public class Factory9040 implements Factory {

	/**
	 * Keyed by command name. LinkedHashMap keeps insertion order, and the static block inserts in
	 * ascending command code, so iteration runs from code 0x01 up to 0xFD. Putting the same name
	 * twice would replace the earlier Command while keeping its original position in that order.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * The same string is added to DeviceLabels.deviceList when the class loads and is returned by
	 * getName, which makeDevice passes as the new device's name.
	 */
	public static final String DEVICE_LABEL = "ZL9040";
	/**
	 * Index handed to the next device. Because it is static, it counts devices made by any
	 * instance until resetDeviceCount sets it back to 0.
	 */
	private static int deviceCount = 0;

	@Override
	public Device makeDevice(byte deviceAddress) {
		// The post-increment passes the current count and then advances it, so after a reset the
		// first device gets 0, the second 1, and so on. Every device receives the same static
		// commandMap reference and this instance's phaseFactory. Per-address objects therefore
		// come from what the phase factory builds, not from the command table.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	@Override
	public String getName() {
		return DEVICE_LABEL;
	}

	/**
	 * Builds the per-address registers, converters and triggers that a Device uses. It only reads
	 * commandMap and never writes it. It relies on the static block having filled the map, and
	 * Java completes class initialisation before any instance field initializer of this class
	 * runs.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		// Builds every register and converter for one device address in a fixed order and returns
		// the converters as a flat list in creation order. Each section looks up one command by
		// name, creates a register sized in bytes when the command is split into fields, creates
		// one converter per field, and appends each converter to the list. It ends by calling
		// addConverters so the register also holds its fields. If a name is missing from
		// commandMap, the lookup yields null, and the sections that call command.getName() would
		// then throw.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Stays null for the whole method, so every register and converter built below
			// receives a null page.
			Integer page = null;
			// These locals are reassigned section by section. Once a section ends, its objects are
			// reachable only through the returned list and through their registers, so reusing a
			// name such as listConverter1 later does not touch what an earlier section built.
			IntegerRegister Register = null;
			Command command = null;
			List<Converter> converters = new ArrayList<Converter>();
			DualMap<String, Integer> valueMap;
			BitFieldListConverter listConverter1, listConverter2, listConverter3, listConverter4, listConverter5;
			BitFieldIntConverter integerConverter1, integerConverter2, integerConverter3, integerConverter4;
			BitFieldBoolConverter boolConverter1, boolConverter2, boolConverter3, boolConverter4, boolConverter5,
					boolConverter6, boolConverter7, boolConverter8, boolConverter9, boolConverter10, boolConverter11,
					boolConverter12, boolConverter13, boolConverter14, boolConverter15, boolConverter16;
			VOutLinearConverter linearConverter, offsetConverter, voutMaxConverter, marginHighConverter,
					marginLowConverter, overVoutFaultConverter, underVoutFaultConverter, warnLimitConverter,
					readConverter, voutMaxLimitConverter;
			HeapAsciiConverter HeapAsciiConverter;
			AsciiConverter AsciiConverter;
			LiteralLinearConverter LiteralLinearConverter;
			BigIntegerRegister bigRegister;
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter;
			BigByteFieldVoutLinearConverter bigVoutLinearConverter;
			BigByteFieldIntConverter bigIntegerConverter;
			SimpleGenericConverter<BigInteger> simpleConverter;
			BigIntegerParameter bigParameter;
			BigBitFieldListConverter bigListConverter;

			// OPERATION
			command = commandMap.get("OPERATION");
			// One-byte register. Its second argument is null in the slot where BLANK_PARAMS and
			// UNPROTECT pass their whole-value converter; instead its meaning comes from the two
			// bit-field converters below. With the margin field on bits 4 to 5, a stored field
			// value of 2 selects the entry named Margin High. The value 3 fits in the two bits but
			// has no name in the map.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Each field gets its own new DualMap pairing a display name with the raw value the
			// field stores. The two fields of this register are described separately even where
			// their numbers overlap.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			listConverter1 = new BitFieldListConverter("Margin", Register, 4, 5, valueMap);
			converters.add(listConverter1);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			// Unit Enable covers bits 6 to 7. Raw 0, 1 and 2 are named and raw 3 is not, as with
			// the Margin field on bits 4 to 5. Bits 0 to 3 of OPERATION get no converter.
			listConverter2 = new BitFieldListConverter("Unit Enable", Register, 6, 7, valueMap);
			converters.add(listConverter2);
			// addConverters runs after each converter was built with Register, so the link runs
			// both ways: the constructor ties the converter to the register, and this call ties
			// the register to its converters. Every split register below ends with the same call.
			Register.addConverters(listConverter1, listConverter2);

			// ON_OFF_CONFIG
			command = commandMap.get("ON_OFF_CONFIG");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			// ON_OFF_CONFIG is split into five one-bit fields on bits 0 through 4, each with a
			// two-entry map covering both possible values. Bits 5 to 7 get no converter.
			listConverter1 = new BitFieldListConverter("Control Pin Action", Register, 0, 0, valueMap);
			converters.add(listConverter1);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			listConverter2 = new BitFieldListConverter("Control Pin Polarity", Register, 1, 1, valueMap);
			converters.add(listConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			listConverter3 = new BitFieldListConverter("Control Pin Response", Register, 2, 2, valueMap);
			converters.add(listConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			listConverter4 = new BitFieldListConverter("Bus Response", Register, 3, 3, valueMap);
			converters.add(listConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			listConverter5 = new BitFieldListConverter("Powerup Operation", Register, 4, 4, valueMap);
			converters.add(listConverter5);
			Register.addConverters(listConverter1, listConverter2, listConverter3, listConverter4, listConverter5);

			// VOUT_MODE
			command = commandMap.get("VOUT_MODE");
			// Created before any output-voltage converter because the sections that follow pass
			// their parameters into it. The order is the VOUT_MODE exponent, then VOUT_COMMAND,
			// VOUT_CAL_OFFSET, VOUT_MAX, the two margins, the over- and under-voltage fault
			// limits, POWER_GOOD_ON, READ_VOUT and VOUT_MAX_LIMIT. A VOUT section moved above this
			// line would not compile, because the variable would not yet be declared.
			VOutEquation voutModeEquation = new VOutEquation();

			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// The exponent field spans bits 0 to 4, giving 32 raw values. It is the only
			// BitFieldIntConverter in this method built with true as its last argument. The
			// equation receives the converter's parameter, not the converter itself.
			integerConverter1 = new BitFieldIntConverter("Exponent", null, Register, 0, 4, true);
			converters.add(integerConverter1);
			voutModeEquation.setExponentParameter(integerConverter1.getParameter());
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Format spans bits 5 to 7, so it holds raw values 0 to 7. Only 0 to 2 carry names.
			listConverter1 = new BitFieldListConverter("Format", Register, 5, 7, valueMap);
			converters.add(listConverter1);
			Register.addConverters(integerConverter1, listConverter1);

			// VOUT_COMMAND
			command = commandMap.get("VOUT_COMMAND");
			// Every VOutLinearConverter in this method is built with the same -13. This one needs
			// no separate register: the converter is built straight from the command, and its
			// parameter is what the equation stores.
			linearConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(linearConverter);
			voutModeEquation.setVoutParameter(linearConverter.getParameter());

			// VOUT_CAL_OFFSET
			command = commandMap.get("VOUT_CAL_OFFSET");
			// This is the only VOutLinearConverter here given an extra true argument before the
			// page. The other output-voltage commands use the shorter constructor.
			offsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(offsetConverter);
			voutModeEquation.setCalOffsetParameter(offsetConverter.getParameter());

			// VOUT_MAX
			command = commandMap.get("VOUT_MAX");
			// VOUT_MAX follows the same pattern as VOUT_COMMAND: one converter, added to the list
			// and then handed to the equation through its parameter.
			voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			// VOUT_MARGIN_HIGH
			command = commandMap.get("VOUT_MARGIN_HIGH");
			// The two margin targets are built back to back, and each passes its own parameter to
			// the matching setter on the equation.
			marginHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(marginHighConverter);
			voutModeEquation.setMarginHighParameter(marginHighConverter.getParameter());

			// VOUT_MARGIN_LOW
			command = commandMap.get("VOUT_MARGIN_LOW");
			marginLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(marginLowConverter);
			voutModeEquation.setMarginLowParameter(marginLowConverter.getParameter());

			// VOUT_TRANSITION_RATE
			command = commandMap.get("VOUT_TRANSITION_RATE");
			// LiteralLinearConverter takes a unit string to show with the value, here mV/us. Calls
			// that give only a unit use the short constructor. Others, such as VOUT_DROOP below,
			// add a pair of numbers between the address and the page.
			LiteralLinearConverter = new LiteralLinearConverter(command, "mV/us", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// VOUT_DROOP
			command = commandMap.get("VOUT_DROOP");
			// The pair 0.0 and Double.MAX_VALUE is the widest one in this method. The other pairs
			// are 0.0 with 19.0 for input and VMON voltages, 180.0 with 2000.0 for frequency, and
			// 0 with null for the four turn-on and turn-off times.
			LiteralLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, 0.0, Double.MAX_VALUE,
					page);
			converters.add(LiteralLinearConverter);

			// INTERLEAVE
			command = commandMap.get("INTERLEAVE");
			// INTERLEAVE gets a two-byte register, but its two plain-integer fields sit on bits 0
			// to 3 and 4 to 7. Each holds raw 0 to 15, and the upper byte has no converter.
			Register = new IntegerRegister(command, null, 2, deviceAddress, page);
			integerConverter1 = new BitFieldIntConverter("Rail Position", null, Register, 0, 3, false);
			converters.add(integerConverter1);
			integerConverter2 = new BitFieldIntConverter("Number of Rails", null, Register, 4, 7, false);
			converters.add(integerConverter2);
			Register.addConverters(integerConverter1, integerConverter2);

			// IOUT_CAL_GAIN
			command = commandMap.get("IOUT_CAL_GAIN");
			// Current calibration uses plain linear converters with their own units rather than
			// the output-voltage converter, so these values are not passed to the equation.
			LiteralLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// IOUT_CAL_OFFSET
			command = commandMap.get("IOUT_CAL_OFFSET");
			LiteralLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// VOUT_OV_FAULT_LIMIT
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			// The over-voltage fault limit is handed to the equation before its converter joins
			// the list. The list grows only through converters.add, so swapping these two calls
			// would not change its order.
			overVoutFaultConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(overVoutFaultConverter.getParameter());
			converters.add(overVoutFaultConverter);

			// VOUT_OV_FAULT_RESPONSE
			command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// Fault-response commands share one layout, so the helper builds their register and
			// converter and appends to converters itself. It returns nothing, and the list passed
			// in is changed in place.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// VOUT_OV_WARN_LIMIT
			command = commandMap.get("VOUT_OV_WARN_LIMIT");
			// The over-voltage warning limit is built with the same -13 as the other
			// output-voltage commands and is appended right after the fault-response entry that
			// the helper added.
			warnLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(warnLimitConverter);

			// VOUT_UV_FAULT_LIMIT
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			underVoutFaultConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(underVoutFaultConverter.getParameter());
			converters.add(underVoutFaultConverter);

			// VOUT_UV_FAULT_RESPONSE
			command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// VOUT_UV_WARN_LIMIT
			command = commandMap.get("VOUT_UV_WARN_LIMIT");
			warnLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(underVoutFaultConverter.getParameter());
			converters.add(warnLimitConverter);

			// IOUT_OC_FAULT_LIMIT
			command = commandMap.get("IOUT_OC_FAULT_LIMIT");
			// The output over- and under-current limits carry the unit A and use the short
			// constructor, so no number pair is passed for them.
			LiteralLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// IOUT_UC_FAULT_LIMIT
			command = commandMap.get("IOUT_UC_FAULT_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// OT_FAULT_LIMIT
			command = commandMap.get("OT_FAULT_LIMIT");
			// The degree sign in this unit string is a non-ASCII literal, so the source must be
			// compiled with an encoding that keeps it, or the label will be garbled. The same
			// literal appears in each temperature section.
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// OT_FAULT_RESPONSE
			command = commandMap.get("OT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// OT_WARN_LIMIT
			command = commandMap.get("OT_WARN_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// UT_WARN_LIMIT
			command = commandMap.get("UT_WARN_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// UT_FAULT_LIMIT
			command = commandMap.get("UT_FAULT_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// UT_FAULT_RESPONSE
			command = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// POWER_GOOD_ON
			command = commandMap.get("POWER_GOOD_ON");
			// POWER_GOOD_ON is the last limit-style command to feed the equation before the
			// read-back of the output voltage further down.
			linearConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(linearConverter.getParameter());
			converters.add(linearConverter);

			// TON_DELAY
			command = commandMap.get("TON_DELAY");
			// The second slot takes null, so this constructor's two extra parameters must be
			// reference types. The 0.0 and 19.0 calls elsewhere compile only through autoboxing,
			// while here the lower value is boxed explicitly.
			LiteralLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null,
					page);
			converters.add(LiteralLinearConverter);

			// TON_RISE
			command = commandMap.get("TON_RISE");
			LiteralLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null,
					page);
			converters.add(LiteralLinearConverter);

			// TOFF_DELAY
			command = commandMap.get("TOFF_DELAY");
			LiteralLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null,
					page);
			converters.add(LiteralLinearConverter);

			// TOFF_FALL
			command = commandMap.get("TOFF_FALL");
			LiteralLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0), null,
					page);
			converters.add(LiteralLinearConverter);

			// STATUS_BYTE
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE is split into eight one-bit flags on bits 0 to 7, so every bit of the
			// byte has a converter.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter1 = new BitFieldBoolConverter("None of the above", Register, 0);
			converters.add(boolConverter1);
			boolConverter2 = new BitFieldBoolConverter("Comm/Logic", Register, 1);
			converters.add(boolConverter2);
			boolConverter3 = new BitFieldBoolConverter("Temperature", Register, 2);
			converters.add(boolConverter3);
			boolConverter4 = new BitFieldBoolConverter("Vin UV", Register, 3);
			converters.add(boolConverter4);
			boolConverter5 = new BitFieldBoolConverter("Iout OC", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Vout OV", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Off", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Busy", Register, 7);
			converters.add(boolConverter8);
			Register.addConverters(boolConverter1, boolConverter2, boolConverter3, boolConverter4, boolConverter5,
					boolConverter6, boolConverter7, boolConverter8);

			// STATUS_WORD
			command = commandMap.get("STATUS_WORD");
			// STATUS_WORD is two bytes. Bits 0 to 7 reuse the eight labels of STATUS_BYTE, and
			// bits 8 to 15 add eight more. The result is sixteen separate flag converters on this
			// one register, all passed to addConverters in bit order.
			Register = new IntegerRegister(command, null, 2, deviceAddress, page);
			boolConverter1 = new BitFieldBoolConverter("None of the above", Register, 0);
			converters.add(boolConverter1);
			boolConverter2 = new BitFieldBoolConverter("Comm/Logic", Register, 1);
			converters.add(boolConverter2);
			boolConverter3 = new BitFieldBoolConverter("Temperature", Register, 2);
			converters.add(boolConverter3);
			boolConverter4 = new BitFieldBoolConverter("Vin UV", Register, 3);
			converters.add(boolConverter4);
			boolConverter5 = new BitFieldBoolConverter("Iout OC", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Vout OV", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Off", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Busy", Register, 7);
			converters.add(boolConverter8);
			boolConverter9 = new BitFieldBoolConverter("Unknown", Register, 8);
			converters.add(boolConverter9);
			boolConverter10 = new BitFieldBoolConverter("Other", Register, 9);
			converters.add(boolConverter10);
			boolConverter11 = new BitFieldBoolConverter("Fans", Register, 10);
			converters.add(boolConverter11);
			boolConverter12 = new BitFieldBoolConverter("Power Good", Register, 11);
			converters.add(boolConverter12);
			boolConverter13 = new BitFieldBoolConverter("Mfr.", Register, 12);
			converters.add(boolConverter13);
			boolConverter14 = new BitFieldBoolConverter("Input", Register, 13);
			converters.add(boolConverter14);
			boolConverter15 = new BitFieldBoolConverter("Iout/Pout", Register, 14);
			converters.add(boolConverter15);
			boolConverter16 = new BitFieldBoolConverter("Vout", Register, 15);
			converters.add(boolConverter16);
			Register.addConverters(boolConverter1, boolConverter2, boolConverter3, boolConverter4, boolConverter5,
					boolConverter6, boolConverter7, boolConverter8, boolConverter9, boolConverter10, boolConverter11,
					boolConverter12, boolConverter13, boolConverter14, boolConverter15, boolConverter16);

			// STATUS_VOUT
			command = commandMap.get("STATUS_VOUT");
			// Only bits 4 to 7 get converters here. The reused variable names do not follow the
			// bit numbers: boolConverter5 holds bit 4 and boolConverter8 holds bit 7. The IOUT,
			// INPUT and TEMPERATURE sections below follow the same pattern.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter5 = new BitFieldBoolConverter("Vout UV Fault", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Vout UV Warning", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Vout OV Warning", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Vout OV Fault", Register, 7);
			converters.add(boolConverter8);
			Register.addConverters(boolConverter5, boolConverter6, boolConverter7, boolConverter8);

			// STATUS_IOUT
			command = commandMap.get("STATUS_IOUT");
			// Same upper-nibble layout as STATUS_VOUT, with the current-related labels. Bits 0 to
			// 3 get no converter.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter5 = new BitFieldBoolConverter("Iout UC Fault", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Iout OC Warning", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Iout OC Fault", Register, 7);
			converters.add(boolConverter8);
			Register.addConverters(boolConverter5, boolConverter6, boolConverter7, boolConverter8);

			// STATUS_INPUT
			command = commandMap.get("STATUS_INPUT");
			// The input status byte is also described only on bits 4 to 7, with under-voltage
			// labels on the lower two of those bits and over-voltage labels on the upper two.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter5 = new BitFieldBoolConverter("Vin UV Fault", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Vin UV Warning", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Vin OV Warning", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Vin OV Fault", Register, 7);
			converters.add(boolConverter8);
			Register.addConverters(boolConverter5, boolConverter6, boolConverter7, boolConverter8);

			// STATUS_TEMPERATURE
			command = commandMap.get("STATUS_TEMPERATURE");
			// Temperature status repeats the same ordering: undertemperature on bits 4 and 5,
			// overtemperature on bits 6 and 7.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", Register, 4);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", Register, 5);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", Register, 6);
			converters.add(boolConverter7);
			boolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", Register, 7);
			converters.add(boolConverter8);
			Register.addConverters(boolConverter5, boolConverter6, boolConverter7, boolConverter8);

			// STATUS_CML
			command = commandMap.get("STATUS_CML");
			// STATUS_CML flags bits 0, 1, 5, 6 and 7. Bits 2 to 4 get no converter.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter1 = new BitFieldBoolConverter("Mem/Logic Fault", Register, 0);
			converters.add(boolConverter1);
			boolConverter2 = new BitFieldBoolConverter("Other Communication Fault", Register, 1);
			converters.add(boolConverter2);
			boolConverter5 = new BitFieldBoolConverter("PEC Fault", Register, 5);
			converters.add(boolConverter5);
			boolConverter6 = new BitFieldBoolConverter("Invalid Data", Register, 6);
			converters.add(boolConverter6);
			boolConverter7 = new BitFieldBoolConverter("Invalid Command Rx", Register, 7);
			converters.add(boolConverter7);
			Register.addConverters(boolConverter1, boolConverter2, boolConverter5, boolConverter6, boolConverter7);

			// STATUS_MFR_SPECIFIC
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// These converters are created in descending bit order 5, 4, 3, 1, 0, so that is the
			// order they take in the list and in addConverters. Bit 2 and bits 6 to 7 get no
			// converter.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolConverter1 = new BitFieldBoolConverter("VMON UV Warning", Register, 5);
			converters.add(boolConverter1);
			boolConverter2 = new BitFieldBoolConverter("VMON OV Warning", Register, 4);
			converters.add(boolConverter2);
			boolConverter3 = new BitFieldBoolConverter("Loss of Sync", Register, 3);
			converters.add(boolConverter3);
			boolConverter4 = new BitFieldBoolConverter("VMON UV Fault", Register, 1);
			converters.add(boolConverter4);
			boolConverter5 = new BitFieldBoolConverter("VMON OV Fault", Register, 0);
			converters.add(boolConverter5);
			Register.addConverters(boolConverter1, boolConverter2, boolConverter3, boolConverter4, boolConverter5);

			// READ_VOUT
			command = commandMap.get("READ_VOUT");
			// The measured output voltage goes through the same converter type and the same -13 as
			// the commanded value, and its parameter is also given to the equation.
			readConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readConverter.getParameter());
			converters.add(readConverter);

			// READ_IOUT
			command = commandMap.get("READ_IOUT");
			// The remaining read-back values are plain linear converters with units: A, °C twice,
			// then % for the duty cycle.
			LiteralLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// READ_TEMPERATURE_1
			command = commandMap.get("READ_TEMPERATURE_1");
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// READ_TEMPERATURE_2
			command = commandMap.get("READ_TEMPERATURE_2");
			LiteralLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// READ_DUTY_CYCLE
			command = commandMap.get("READ_DUTY_CYCLE");
			LiteralLinearConverter = new LiteralLinearConverter(command, "%", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// ISENSE_CONFIG
			command = commandMap.get("ISENSE_CONFIG");
			// The current sense range uses bits 0 to 1, which hold raw 0 to 3, and names only 0 to
			// 2. The blanking delay on bits 2 to 3 names all four raw values.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low Range", 0);
			valueMap.put("Mid Range", 1);
			valueMap.put("High Range", 2);
			listConverter1 = new BitFieldListConverter("Current Sense Range", Register, 0, 1, valueMap);
			converters.add(listConverter1);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("192 ns", 0);
			valueMap.put("256 ns", 1);
			valueMap.put("412 ns", 2);
			valueMap.put("640 ns", 3);
			listConverter2 = new BitFieldListConverter("ISense Blanking Delay", Register, 2, 3, valueMap);
			converters.add(listConverter2);
			Register.addConverters(listConverter1, listConverter2);

			// USER_CONFIG
			command = commandMap.get("USER_CONFIG");
			// USER_CONFIG gets fields on bits 0, 1 and 2, the two-bit span 3 to 4, and bit 7. Bits
			// 5 and 6 get no converter. The duty-cycle labels step by 0.39 per raw value, so raw 2
			// is labelled 1.17 %.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			listConverter1 = new BitFieldListConverter("XTEMP Enable", Register, 0, 0, valueMap);
			converters.add(listConverter1);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			listConverter2 = new BitFieldListConverter("Power Good Configuration", Register, 1, 1, valueMap);
			converters.add(listConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			listConverter3 = new BitFieldListConverter("Minimum Duty Cycle Control", Register, 2, 2, valueMap);
			converters.add(listConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.39 %", 0);
			valueMap.put("0.78 %", 1);
			valueMap.put("1.17 %", 2);
			valueMap.put("1.56 %", 3);
			listConverter4 = new BitFieldListConverter("Ramp-up/down Min duty Cycle", Register, 3, 4, valueMap);
			converters.add(listConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			listConverter5 = new BitFieldListConverter("ASCR", Register, 7, 7, valueMap);
			converters.add(listConverter5);
			Register.addConverters(listConverter1, listConverter2, listConverter3, listConverter4, listConverter5);

			// DDC_CONFIG
			command = commandMap.get("DDC_CONFIG");
			// In both list fields the label is one more than the raw value: raw 0 shows "1" and
			// raw 7 shows "8". The three-bit spans hold exactly 0 to 7, so every raw value has a
			// label. Rail ID on bits 8 to 12 is a plain integer from 0 to 31, and bits 3 to 7 get
			// no converter.
			Register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			valueMap.put("5", 4);
			valueMap.put("6", 5);
			valueMap.put("7", 6);
			valueMap.put("8", 7);
			listConverter1 = new BitFieldListConverter("Phases in Rail", Register, 0, 2, valueMap);
			converters.add(listConverter1);
			integerConverter2 = new BitFieldIntConverter("Rail ID", null, Register, 8, 12, false);
			converters.add(integerConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			valueMap.put("5", 4);
			valueMap.put("6", 5);
			valueMap.put("7", 6);
			valueMap.put("8", 7);
			listConverter2 = new BitFieldListConverter("Phase ID", Register, 13, 15, valueMap);
			converters.add(listConverter2);
			Register.addConverters(listConverter1, integerConverter2, listConverter2);

			// POWER_GOOD_DELAY
			command = commandMap.get("POWER_GOOD_DELAY");
			LiteralLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// VOUT_MAX_LIMIT
			command = commandMap.get("VOUT_MAX_LIMIT");
			// VOUT_MAX_LIMIT is the last output-voltage converter whose parameter goes to the
			// equation, and this completes the set the equation collects.
			voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

			// ASCR_CONFIG
			command = commandMap.get("ASCR_CONFIG");
			// Four-byte register. The gain field spans bits 0 to 15 (0 to 65535), the residual
			// spans bits 16 to 23, and the enable flag sits on bit 24. Bits 25 to 31 get no
			// converter.
			Register = new IntegerRegister(command, null, 4, deviceAddress, page);
			integerConverter2 = new BitFieldIntConverter("ASCCR Gain", null, Register, 0, 15, false);
			converters.add(integerConverter2);
			integerConverter3 = new BitFieldIntConverter("ASCCR Residual", null, Register, 16, 23, false);
			converters.add(integerConverter3);
			boolConverter1 = new BitFieldBoolConverter("ASCCR Enable", Register, 24);
			converters.add(boolConverter1);
			Register.addConverters(integerConverter2, integerConverter3, boolConverter1);

			// SEQUENCE
			command = commandMap.get("SEQUENCE");
			// Each byte is laid out the same way: a five-bit rail ID in its low bits (0 to 4, and
			// 8 to 12) and an enable flag on its top bit (7, and 15).
			Register = new IntegerRegister(command, null, 2, deviceAddress, page);
			integerConverter2 = new BitFieldIntConverter("Sequel Rail DDC ID", null, Register, 0, 4, false);
			converters.add(integerConverter2);
			boolConverter1 = new BitFieldBoolConverter("Sequel Enable", Register, 7);
			converters.add(boolConverter1);
			integerConverter3 = new BitFieldIntConverter("Prequel Rail DDC ID", null, Register, 8, 12, false);
			converters.add(integerConverter3);
			boolConverter2 = new BitFieldBoolConverter("Prequel Enable", Register, 15);
			converters.add(boolConverter2);
			Register.addConverters(integerConverter2, boolConverter1, integerConverter3, boolConverter2);

			// TRACK_CONFIG
			command = commandMap.get("TRACK_CONFIG");
			// Three one-bit list fields on bits 0 to 2 and a flag on bit 7. Every one-bit field
			// names both of its values.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("After PG", 0);
			valueMap.put("Always", 1);
			listConverter1 = new BitFieldListConverter("Ramp Behavior", Register, 0, 0, valueMap);
			converters.add(listConverter1);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Target voltage", 0);
			valueMap.put("VTRK", 1);
			listConverter2 = new BitFieldListConverter("Upper Limit", Register, 1, 1, valueMap);
			converters.add(listConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("50%", 1);
			listConverter3 = new BitFieldListConverter("Tracking Ratio", Register, 2, 2, valueMap);
			converters.add(listConverter3);
			boolConverter4 = new BitFieldBoolConverter("Tracking Enable", Register, 7);
			converters.add(boolConverter4);
			Register.addConverters(listConverter1, listConverter2, listConverter3, boolConverter4);

			// DDC_GROUP
			command = commandMap.get("DDC_GROUP");
			// Four-byte register with fields on bits 8 to 13 and 16 to 21. These are the same
			// positions and labels as the upper fields of LEGACY_FAULT_GROUP further down. Bits 0
			// to 7 and 22 to 31 get no converter here.
			Register = new IntegerRegister(command, null, 4, deviceAddress, page);
			integerConverter3 = new BitFieldIntConverter("Broadcast Operation Group ID", null, Register, 8, 12, false);
			converters.add(integerConverter3);
			boolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", Register, 13);
			converters.add(boolConverter2);
			integerConverter4 = new BitFieldIntConverter("Broadcast Vout Group ID", null, Register, 16, 20, false);
			converters.add(integerConverter4);
			boolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", Register, 21);
			converters.add(boolConverter3);
			Register.addConverters(integerConverter3, boolConverter2, integerConverter4, boolConverter3);

			// MFR_IOUT_OC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// MFR_IOUT_UC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// SYNC_CONFIG
			command = commandMap.get("SYNC_CONFIG");
			// A single field on bits 1 to 2, in which only raw 0 has a name. Bit 0 and bits 3 to 7
			// get no converter.
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use external clock", 0);
			listConverter2 = new BitFieldListConverter("Sync I/O Control", Register, 1, 2, valueMap);
			converters.add(listConverter2);
			Register.addConverters(listConverter2);

			// SNAPSHOT
			command = commandMap.get("SNAPSHOT");
			// Thirty-two-byte register whose fields are given as byte offsets rather than bit
			// offsets. It holds eight two-byte values at offsets 0-1 through 14-15, then six
			// one-byte status values at 16 through 21. Bytes 22 to 31 get no converter. The
			// command itself is registered with reverseEndian set.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			bigLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage",
					"V", deviceAddress, page);
			converters.add(bigLiteralLinearConverter);
			// The output voltage inside the snapshot uses the same -13 as the standalone
			// output-voltage commands, with false in the slot where VOUT_CAL_OFFSET passes true.
			bigVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13,
					deviceAddress, false, page);
			converters.add(bigVoutLinearConverter);
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
			converters.add(bigLiteralLinearConverter2);
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigLiteralLinearConverter3);
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
			converters.add(bigLiteralLinearConverter4);
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
			converters.add(bigLiteralLinearConverter5);
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
			converters.add(bigLiteralLinearConverter6);
			// The switching-frequency field carries the same 180.0 and 2000.0 pair as
			// FREQUENCY_SWITCH.
			BigByteFieldLiteralLinearConverter bigLiteralLinearConverter7 = new BigByteFieldLiteralLinearConverter(
					bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(bigLiteralLinearConverter7);
			// Each status value in bytes 16 to 21 is kept as one whole-byte integer, not split
			// into flags the way the STATUS_ registers are.
			bigIntegerConverter = new BigByteFieldIntConverter("Vout Status Bytes", null,
					bigRegister, 16, 16, false);
			converters.add(bigIntegerConverter);
			BigByteFieldIntConverter bigIntegerConverter2 = new BigByteFieldIntConverter("Iout Status Bytes", null,
					bigRegister, 17, 17, false);
			converters.add(bigIntegerConverter2);
			BigByteFieldIntConverter bigIntegerConverter3 = new BigByteFieldIntConverter("Input Status Bytes", null,
					bigRegister, 18, 18, false);
			converters.add(bigIntegerConverter3);
			BigByteFieldIntConverter bigIntegerConverter4 = new BigByteFieldIntConverter("Temperature Status Bytes",
					null, bigRegister, 19, 19, false);
			converters.add(bigIntegerConverter4);
			BigByteFieldIntConverter bigIntegerConverter5 = new BigByteFieldIntConverter("CML Status Bytes", null,
					bigRegister, 20, 20, false);
			converters.add(bigIntegerConverter5);
			BigByteFieldIntConverter bigIntegerConverter6 = new BigByteFieldIntConverter(
					"Manufacturer Specific Status Bytes", null, bigRegister, 21, 21, false);
			converters.add(bigIntegerConverter6);
			// All fourteen snapshot converters are passed to the register in byte order, matching
			// the order in which they were added to the list.
			bigRegister.addConverters(bigLiteralLinearConverter, bigVoutLinearConverter, bigLiteralLinearConverter2,
					bigLiteralLinearConverter3, bigLiteralLinearConverter4, bigLiteralLinearConverter5,
					bigLiteralLinearConverter6, bigLiteralLinearConverter7, bigIntegerConverter, bigIntegerConverter2,
					bigIntegerConverter3, bigIntegerConverter4, bigIntegerConverter5, bigIntegerConverter6);

			// BLANK_PARAMS
			command = commandMap.get("BLANK_PARAMS");
			// The order is required here. The converter is built first because both the register
			// and the parameter take it in their constructors, and setParameter and setRegister
			// then close the loop. No addConverters call follows, because the register already
			// received this converter through its constructor.
			simpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleConverter, 16, deviceAddress, page);
			// command.getName() needs the BLANK_PARAMS lookup to have succeeded. A missing key
			// would make command null and throw here.
			bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);

			// SNAPSHOT_CONTROL
			command = commandMap.get("SNAPSHOT_CONTROL");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Write values to memory", 1);
			valueMap.put("Read values from memory", 2);
			valueMap.put("Erase values", 3);
			// The whole byte, bits 0 to 7, is one list field. Raw 1, 2 and 3 are named, and 0 and
			// 4 to 255 are not.
			listConverter1 = new BitFieldListConverter("SNAPSHOT_CONTROL", Register, 0, 7, valueMap);
			converters.add(listConverter1);
			Register.addConverters(listConverter1);
			// This is the only register in this method given data at build time. It is set after
			// its converter is attached, and the value 0 has no entry in the map above.
			Register.setData(Integer.valueOf(0));

			// MFR_VMON_OV_FAULT_LIMIT
			command = commandMap.get("MFR_VMON_OV_FAULT_LIMIT");
			// The VMON limits here and the input-voltage limits below all use the unit V with the
			// same 0.0 and 19.0 pair.
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// MFR_VMON_UV_FAULT_LIMIT
			command = commandMap.get("MFR_VMON_UV_FAULT_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// FREQUENCY_SWITCH
			command = commandMap.get("FREQUENCY_SWITCH");
			// This is the same frequency pair used for the snapshot's switching-frequency field,
			// so both describe the value in kHz within one range.
			LiteralLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(LiteralLinearConverter);

			// VIN_OV_FAULT_LIMIT
			command = commandMap.get("VIN_OV_FAULT_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// VIN_OV_FAULT_RESPONSE
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// VIN_OV_WARN_LIMIT
			command = commandMap.get("VIN_OV_WARN_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// VIN_UV_WARN_LIMIT
			command = commandMap.get("VIN_UV_WARN_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// VIN_UV_FAULT_LIMIT
			command = commandMap.get("VIN_UV_FAULT_LIMIT");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page); // check units
			converters.add(LiteralLinearConverter);

			// VIN_UV_FAULT_RESPONSE
			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// READ_VIN
			command = commandMap.get("READ_VIN");
			// READ_VIN, READ_IIN and READ_FREQUENCY use the short constructor with units V, A and
			// kHz, with no number pair.
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// READ_IIN
			command = commandMap.get("READ_IIN");
			LiteralLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// READ_FREQUENCY
			command = commandMap.get("READ_FREQUENCY");
			LiteralLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// MFR_ID
			command = commandMap.get("MFR_ID");
			// Each of the six manufacturer strings gets a HeapAsciiConverter, which takes no
			// length. The AsciiConverter sections further down pass a fixed length instead.
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// MFR_MODEL
			command = commandMap.get("MFR_MODEL");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// MFR_REVISION
			command = commandMap.get("MFR_REVISION");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// MFR_LOCATION
			command = commandMap.get("MFR_LOCATION");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// MFR_DATE
			command = commandMap.get("MFR_DATE");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// MFR_SERIAL
			command = commandMap.get("MFR_SERIAL");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// LEGACY_FAULT_GROUP
			command = commandMap.get("LEGACY_FAULT_GROUP");
			// Four-byte register. It adds a five-bit group on bits 0 to 4 and an enable flag on
			// bit 5 to the same broadcast fields on bits 8 to 13 and 16 to 21 used by DDC_GROUP.
			Register = new IntegerRegister(command, null, 4, deviceAddress, page);
			integerConverter2 = new BitFieldIntConverter("Fault Spreading Group", null, Register, 0, 4, false);
			converters.add(integerConverter2);
			boolConverter1 = new BitFieldBoolConverter("Fault Spreading Enable", Register, 5);
			converters.add(boolConverter1);
			integerConverter3 = new BitFieldIntConverter("Broadcast Operation Group ID", null, Register, 8, 12, false);
			converters.add(integerConverter3);
			boolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", Register, 13);
			converters.add(boolConverter2);
			integerConverter4 = new BitFieldIntConverter("Broadcast Vout Group ID", null, Register, 16, 20, false);
			converters.add(integerConverter4);
			boolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", Register, 21);
			converters.add(boolConverter3);
			Register.addConverters(integerConverter2, boolConverter1, integerConverter3, boolConverter2, integerConverter4, boolConverter3);

			// IC_DEVICE_ID
			command = commandMap.get("IC_DEVICE_ID");
			// Four-byte register read as a big integer. The manufacturer code sits on bits 24 to
			// 31, the device ID on bits 8 to 23, and bits 0 to 7 get no converter. The top byte of
			// this command's factory value, 0x49, equals the non-blank manufacturer entry below.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Blank", 0);
			valueMap.put("Quadavio", 0x49);
			bigListConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31,
					valueMap);
			converters.add(bigListConverter);
			// Labels for the sixteen-bit device ID come from DeviceIdMap rather than being listed
			// here.
			valueMap = DeviceIdMap.getDeviceIdMap();
			BigBitFieldListConverter bigListConverter2 = new BigBitFieldListConverter("Device ID", bigRegister,
					8, 23, valueMap);
			converters.add(bigListConverter2);
			bigRegister.addConverters(bigListConverter, bigListConverter2);

			// IC_DEVICE_REV
			command = commandMap.get("IC_DEVICE_REV");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			// Builds 256 entries, "0" for 0 through "255" for 255, which covers every value an
			// eight-bit field can hold. A field value of 14 is therefore labelled "14". The one
			// map object is passed to all three revision converters.
			for (int i = 0; i <= 255; i++) {
				valueMap.put(Integer.toString(i), i);
			}
			bigListConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			converters.add(bigListConverter);
			bigListConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			converters.add(bigListConverter2);
			BigBitFieldListConverter bigListConverter3 = new BigBitFieldListConverter("Factory Config Version",
					bigRegister, 8, 15, valueMap);
			converters.add(bigListConverter3);
			// The three revision fields are the upper three bytes, bits 8 to 31. Bits 0 to 7 get
			// no converter.
			bigRegister.addConverters(bigListConverter, bigListConverter2, bigListConverter3);

			// USER_DATA_00
			command = commandMap.get("USER_DATA_00");
			HeapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(HeapAsciiConverter);

			// DDC_ENG
			command = commandMap.get("DDC_ENG");
			// DDC_ENG gets three plain four-bit integer fields on bits 0 to 3, 4 to 7 and 8 to 11.
			// Bits 12 to 15 get no converter.
			Register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			integerConverter2 = new BitFieldIntConverter("Quarter Period", null, Register, 0, 3, false);
			converters.add(integerConverter2);
			integerConverter3 = new BitFieldIntConverter("Timer Preload", null, Register, 4, 7, false);
			converters.add(integerConverter3);
			integerConverter4 = new BitFieldIntConverter("Sample Delay", null, Register, 8, 11, false);
			converters.add(integerConverter4);
			Register.addConverters(integerConverter2, integerConverter3, integerConverter4);

			// DEVICE_ID
			command = commandMap.get("DEVICE_ID");
			// AsciiConverter takes a fixed length: 16 for DEVICE_ID, 9 for the private password
			// and 4 for the public one.
			AsciiConverter = new AsciiConverter(command, 16, deviceAddress, page);
			converters.add(AsciiConverter);

			// PRIVATE_PASSWORD
			command = commandMap.get("PRIVATE_PASSWORD");
			AsciiConverter = new AsciiConverter(command, 9, deviceAddress, page);
			converters.add(AsciiConverter);

			// PUBLIC_PASSWORD
			command = commandMap.get("PUBLIC_PASSWORD");
			AsciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
			converters.add(AsciiConverter);

			// MFR_READ_VMON
			command = commandMap.get("MFR_READ_VMON");
			LiteralLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(LiteralLinearConverter);

			// VMON_OV_FAULT_RESPONSE
			command = commandMap.get("VMON_OV_FAULT_RESPONSE");
			// The two VMON responses use the same shared helper as every other fault response, so
			// each gets its own new one-byte register with the same two named values.
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// VMON_UV_FAULT_RESPONSE
			command = commandMap.get("VMON_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// EVENT
			command = commandMap.get("EVENT");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// EVENT is a single integer over the whole byte, named with the command's own name.
			// Like CRC below, this depends on the lookup having returned a Command.
			integerConverter2 = new BitFieldIntConverter(command.getName(), null, Register, 0, 7, false);
			converters.add(integerConverter2);
			Register.addConverters(integerConverter2);

			// PHASE_CONTROL
			command = commandMap.get("PHASE_CONTROL");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// PHASE_CONTROL has a single flag on bit 0, and bits 1 to 7 get no converter.
			boolConverter1 = new BitFieldBoolConverter("Phase Enable", Register, 0);
			converters.add(boolConverter1);
			Register.addConverters(boolConverter1);

			// CRC
			command = commandMap.get("CRC");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			integerConverter2 = new BitFieldIntConverter(command.getName(), null, Register, 0, 7, false);
			converters.add(integerConverter2);
			Register.addConverters(integerConverter2);

			// SECURITY_LEVEL
			command = commandMap.get("SECURITY_LEVEL");
			Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public", 1);
			valueMap.put("User", 2);
			valueMap.put("Module Vendor", 3);
			valueMap.put("IC Vendor", 4);
			// The whole byte is one list field. Raw 0 to 4 are named and any higher value is not.
			listConverter1 = new BitFieldListConverter("SECURITY_LEVEL", Register, 0, 7, valueMap);
			converters.add(listConverter1);
			Register.addConverters(listConverter1);

			// UNPROTECT
			command = commandMap.get("UNPROTECT");
			simpleConverter = new SimpleGenericConverter<BigInteger>();
			// Uses the same wiring order as BLANK_PARAMS, but the register is 32 bytes instead of
			// 16.
			bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);

			// The list order matches the order of the sections above, with each command's
			// converters grouped together. This is not the command-code order of commandMap.
			return converters;
		}

		// Shared layout for every fault-response command: a one-byte register with one whole-byte
		// list field that names only 0x80 and 0xBF, so any other byte has no label. Each
		// fault-response command is registered with the factory value "0x80", which is the first
		// named entry. Each call builds its own register and map, so the commands that use it
		// share no state.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			IntegerRegister Register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable with no retry", 0x80);
			valueMap.put("Disable and continuous retry with 70 ms delay", 0xBF);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Fault response", Register, 0, 7,
					valueMap);
			converters.add(delayListConverter);
			Register.addConverters(delayListConverter);
		}

		// Returns four triggers in a fixed order, one for each send-byte command in the table.
		// These four commands get no converters, and they are the only commands registered without
		// a factoryValue.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			// Null for every trigger, matching the page used by the converters.
			Integer page = null;
			Trigger trigger = null;
			List<Trigger> triggers = new ArrayList<Trigger>();

			// CLEAR_FAULTS
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);

			// STORE_USER_ALL
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			// RESTORE_USER_ALL
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			// RESTORE_FACTORY
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);

			return triggers;
		}

		// Returns null rather than an empty map, so a caller must check for null before reading
		// properties from this factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}

	};

	static {

		// Runs once when the class is initialised, so the label is added to
		// DeviceLabels.deviceList once per class load, not once per factory instance.
		DeviceLabels.deviceList.add(DEVICE_LABEL);

		// A new struct is made for each command, so no two Commands are built from the same struct
		// object. Fields an entry does not set keep whatever CommandTypeStruct defaults to.
		CommandTypeStruct commandStruct = null;

		// OPERATION
		commandStruct = new CommandTypeStruct();
		// The name is both the map key below and the string makeConverters and makeTriggers look
		// up, so a lookup must match it character for character.
		commandStruct.name = "OPERATION";
		commandStruct.code = (short) 0x01;
		commandStruct.description="Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		// The key comes from commandStruct.name, so the map key and the command's name come from
		// one string.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// ON_OFF_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short) 0x02;
		commandStruct.description="Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x17";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// CLEAR_FAULTS
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description="Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		// The send-byte commands get no factoryValue, unlike every other entry. makeTriggers, not
		// makeConverters, uses them.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STORE_USER_ALL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description="Commands the device to store its configuration into the User Store";
		// sendWhileEnabled is false for STORE_USER_ALL, RESTORE_USER_ALL, FREQUENCY_SWITCH,
		// INTERLEAVE, IOUT_CAL_GAIN, USER_CONFIG, DDC_CONFIG, DDC_GROUP, SNAPSHOT and
		// RESTORE_FACTORY, and true for every other command.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// RESTORE_USER_ALL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short) 0x16;
		commandStruct.description="Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MODE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description="Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_COMMAND
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description="Commands the device to transition to new output voltage";
		// Factory values are stored as hexadecimal text, not numbers. Whatever reads them must
		// parse the string, and the width of the text does not have to match the transfer size.
		commandStruct.factoryValue = "0x699a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_CAL_OFFSET
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x23;
		commandStruct.description="Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MAX
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description="Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7429";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MARGIN_HIGH
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description="Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee2";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MARGIN_LOW
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description="Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6452";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_TRANSITION_RATE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = (short) 0x27;
		commandStruct.description="Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_DROOP
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = (short) 0x28;
		commandStruct.description="Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// FREQUENCY_SWITCH
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description="Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// INTERLEAVE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description="Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IOUT_CAL_GAIN
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short) 0x38;
		commandStruct.description="Sets the current sense resistance";
		commandStruct.factoryValue = "0xaa66";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IOUT_CAL_OFFSET
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x39;
		commandStruct.description="Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_OV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description="Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x74b1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_OV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description="Sets the VOUT OV fault response";
		// Every fault-response command in this table has the factory value "0x80", which is the
		// first value named by addFaultResponseConverters.
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_OV_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x42;
		commandStruct.description="Sets the VOUT over voltage wring threshold";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_UV_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x43;
		commandStruct.description="Sets the VOUT under voltage warning threshold";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_UV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x44;
		commandStruct.description="Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x5e83";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_UV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x45;
		commandStruct.description="Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IOUT_OC_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0x46;
		commandStruct.description="Sets the output over-current limit";
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IOUT_UC_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0x4B;
		commandStruct.description="Sets the output under-current limit";
		commandStruct.factoryValue = "0xdd7f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// OT_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = (short) 0x4F;
		commandStruct.description="Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// OT_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x50;
		commandStruct.description="Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// OT_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = (short) 0x51;
		commandStruct.description="Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// UT_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = (short) 0x52;
		commandStruct.description="Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// UT_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short) 0x53;
		commandStruct.description="Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe530";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// UT_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x54;
		commandStruct.description="Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_OV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x55;
		commandStruct.description="Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_OV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x56;
		commandStruct.description="Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_OV_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x57;
		commandStruct.description="Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_UV_WARN_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x58;
		commandStruct.description="Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca5e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_UV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x59;
		commandStruct.description="Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca4c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VIN_UV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x5A;
		commandStruct.description="Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// POWER_GOOD_ON
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5E;
		commandStruct.description="Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0b";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// TON_DELAY
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = (short) 0x60;
		commandStruct.description="Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// TON_RISE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = (short) 0x61;
		commandStruct.description="Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// TOFF_DELAY
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = (short) 0x64;
		commandStruct.description="Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// TOFF_FALL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = (short) 0x65;
		commandStruct.description="Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_BYTE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description="Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_WORD
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description="Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_VOUT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7A;
		commandStruct.description="Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_IOUT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7B;
		commandStruct.description="Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_INPUT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7C;
		commandStruct.description="Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_TEMPERATURE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7D;
		commandStruct.description="Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_CML
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7E;
		commandStruct.description="Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// STATUS_MFR_SPECIFIC
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short) 0x80;
		commandStruct.description="Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_VIN
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description="Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_IIN
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IIN";
		commandStruct.code = (short) 0x89;
		commandStruct.description="Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_VOUT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8B;
		commandStruct.description="Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_IOUT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8C;
		commandStruct.description="Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_TEMPERATURE_1
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short) 0x8D;
		commandStruct.description="Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_TEMPERATURE_2
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = (short) 0x8E;
		commandStruct.description="Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_DUTY_CYCLE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = (short) 0x94;
		commandStruct.description="Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// READ_FREQUENCY
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = (short) 0x95;
		commandStruct.description="Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_ID
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description="Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_MODEL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9A;
		commandStruct.description="Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_REVISION
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9B;
		commandStruct.description="Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_LOCATION
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9C;
		commandStruct.description="Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_DATE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9D;
		commandStruct.description="Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_SERIAL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9E;
		commandStruct.description="Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// LEGACY_FAULT_GROUP
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "LEGACY_FAULT_GROUP";
		commandStruct.code = (short) 0xA8;
		commandStruct.description="Fault group for legacy devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IC_DEVICE_ID
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = (short) 0xAD;
		commandStruct.description="Returns the device identifier string";
		commandStruct.factoryValue = "0x49B00E01";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// isSharedParameter is set only here and on IC_DEVICE_REV, the two identification blocks.
		// Every other entry keeps the default.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// IC_DEVICE_REV
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short) 0xAE;
		commandStruct.description="Returns the device identifier string";
		commandStruct.factoryValue = "0x000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// USER_DATA_00
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xB0;
		commandStruct.description="General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// ISENSE_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = (short) 0xD0;
		commandStruct.description="Sets misc. device configurations";
		commandStruct.factoryValue = "0x4204";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// USER_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xD1;
		commandStruct.description="Sets misc. device configurations";
		commandStruct.factoryValue = "0x402";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// DDC_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xD3;
		commandStruct.description="Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// POWER_GOOD_DELAY
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xD4;
		commandStruct.description="Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VOUT_MAX_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = (short) 0xDB;
		commandStruct.description="Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// ASCR_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = (short) 0xDF;
		commandStruct.description="Set ASCCR Loop features";
		commandStruct.factoryValue = "0x15a0100";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SEQUENCE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xE0;
		commandStruct.description="Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// TRACK_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xE1;
		commandStruct.description="Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// DDC_GROUP
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xE2;
		commandStruct.description="4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// DDC_ENG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = (short) 0xE3;
		commandStruct.description="Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// DEVICE_ID
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xE4;
		commandStruct.description="Returns the device identifier string";
		commandStruct.factoryValue = "ZL9040";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_IOUT_OC_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE5;
		commandStruct.description="Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_IOUT_UC_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE6;
		commandStruct.description="Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SYNC_CONFIG
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SYNC_CONFIG";
		commandStruct.code = (short) 0xE9;
		commandStruct.description="Set options SYNC output configurations";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SNAPSHOT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xEA;
		commandStruct.description="Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// reverseEndian is set only on SNAPSHOT, the one command whose converters address fields
		// by byte offset within a 32-byte register.
		commandStruct.reverseEndian = true;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// BLANK_PARAMS
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xEB;
		commandStruct.description="Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// EVENT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xEF;
		commandStruct.description="Placeholder for EVENT command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		// hideInUI is set on EVENT and on no other command.
		commandStruct.hideInUI = true;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// PHASE_CONTROL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = (short) 0xF0;
		commandStruct.description="Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// CRC
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xF1;
		commandStruct.description="Placeholder for CRC command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SNAPSHOT_CONTROL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xF3;
		commandStruct.description="Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		// SNAPSHOT_CONTROL is the only command in the table registered with WRITE_BYTE.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// RESTORE_FACTORY
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xF4;
		commandStruct.description="Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_VMON_OV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF5;
		commandStruct.description="Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xd300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_VMON_UV_FAULT_LIMIT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF6;
		commandStruct.description="Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// MFR_READ_VMON
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short) 0xF7;
		commandStruct.description="Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VMON_OV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF8;
		commandStruct.description="Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// VMON_UV_FAULT_RESPONSE
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF9;
		commandStruct.description="Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// SECURITY_LEVEL
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xFA;
		commandStruct.description="Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// PRIVATE_PASSWORD
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xFB;
		commandStruct.description="Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// PUBLIC_PASSWORD
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 0xFC;
		commandStruct.description="Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

		// UNPROTECT
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xFD;
		commandStruct.description="Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;

		commandMap.put(commandStruct.name, new Command(commandStruct));

	}

	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}
}
