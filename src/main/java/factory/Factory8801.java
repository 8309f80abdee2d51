/*
 * Builds the command table and the per-device objects for one kind of PMBus power device. A static
 * block fills a name-keyed command table once, when the class loads. makeDevice gives a new Device
 * that table, an anonymous PhaseFactory and a running index. The PhaseFactory later turns commands
 * from the table into registers, converters for the named fields inside each register, and
 * send-only triggers. Every command is looked up by the literal name string used as its key in the
 * static block, so the table and the PhaseFactory code must use identical names. A single
 * VOutEquation per makeConverters call collects the parameters of the output-voltage converters
 * and of the VOUT_MODE exponent field.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.BigBitFieldIntConverter;
import converter.BigBitFieldListConverter;
import converter.BigByteFieldIntConverter;
import converter.BigByteFieldLiteralLinearConverter;
import converter.BigByteFieldVoutLinearConverter;
import converter.BitFieldBoolConverter;
import converter.BitFieldDirectConverter;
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
 * Factory for one device type. The command table and the device counter are static, so every
 * Factory8801 instance shares them. Only phaseFactory belongs to each instance. makeDevice is the
 * entry point other code uses. getName and resetDeviceCount let callers identify the type and
 * restart numbering.
 */
public class Factory8801 implements Factory
{

	/**
	 * Keyed by CommandTypeStruct.name, filled only by the static block at the end of the class,
	 * and read by makeConverters, makeTriggers and every Device built here. LinkedHashMap iterates
	 * in the static block's insertion order, which is not command-code order:
	 * MULTI_PHASE_RAMP_GAIN, code 0xd5, sits between TOFF_FALL and STATUS_BYTE. If the same name
	 * were put twice, the second Command would replace the first but keep the first one's
	 * position. This initializer runs before the static block because static initializers run in
	 * source order.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<>();

	/**
	 * Returned by getName, passed to each Device as its name, and added to DeviceLabels.deviceList
	 * when the class loads. The three uses read this one constant, so changing it changes all
	 * three together.
	 */
	public static final String DEVICE_LABEL = "ZL8801";

	/**
	 * Static, so one count covers devices made by every Factory8801 instance since class load or
	 * since the last resetDeviceCount call.
	 */
	private static int deviceCount = 0;

	/**
	 * Creates a Device with the next index. deviceCount++ passes the current value and then adds
	 * one, so after a reset the first device gets 0, the next 1, and so on. The address is passed
	 * through unchanged. Every device receives the same static commandMap reference and this
	 * instance's phaseFactory, along with the literal 1 shown.
	 */
	@Override
	public Device makeDevice(byte deviceAddress)
	{
		return new Device(getName(), deviceCount ++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Gives the same DEVICE_LABEL that the static block adds to DeviceLabels.deviceList, so the
	 * label seen in that list matches getName.
	 */
	@Override
	public String getName()
	{
		return DEVICE_LABEL;
	}

	/**
	 * Sets the shared counter back to zero, so the next makeDevice from any instance passes index
	 * 0. Devices already made keep the int they were given at construction.
	 */
	@Override
	public void resetDeviceCount()
	{
		deviceCount = 0;
	}

	/**
	 * Anonymous PhaseFactory passed to each Device. It has no fields of its own and reads only the
	 * static commandMap, so each call builds new registers, converters and triggers for the
	 * address it receives. It is created when a Factory8801 instance is constructed. By then class
	 * initialization has finished and commandMap is already full.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory()
	{
		// Builds, for one device address, a register for each multi-field command plus the
		// converters that present its bits or bytes as named fields, and returns every converter
		// in one flat list in build order. The usual block looks up the Command by name and
		// creates a register sized in bytes (1 for byte commands, 2 for word commands, 4 or more
		// for block commands). It then builds a converter per field with its bit or byte range,
		// adds each converter to the list, and finally attaches all of them to the register with
		// addConverters. Single-value commands are built by a converter that takes the Command
		// directly, with no register here.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber)
		{
			// Null here and passed unchanged as the page to every register and converter built
			// below.
			Integer page = null;
			// The caller receives this list. Each register additionally holds its own converters
			// through addConverters, so a field converter ends up referenced from both places.
			List<Converter> converters = new ArrayList<>();

			// Scratch variables reused from one command block to the next. Each block assigns new
			// objects, and the earlier objects are already stored in converters and attached to
			// their register, so reassigning a variable leaves finished blocks untouched. A
			// block's addConverters call must come before the next block overwrites the same
			// variables, or the register would be handed the next command's converters.
			Command command;
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			BitFieldIntConverter bitFieldIntConverter, bitFieldIntConverter2;
			BitFieldBoolConverter bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4;
			BitFieldBoolConverter bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8;
			BitFieldBoolConverter bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12;
			BitFieldBoolConverter bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16;
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3,
							bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldLiteralLinearConverter7,
							bigByteFieldLiteralLinearConverter8, bigByteFieldLiteralLinearConverter9;
			BigByteFieldIntConverter bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5, bigByteFieldIntConverter6;
			LiteralLinearConverter literalLinearConverter;
			BigBitFieldListConverter bigBitFieldListConverter, bigBitFieldListConverter2, bigBitFieldListConverter3;
			BigBitFieldIntConverter bigBitFieldIntConverter;
			BitFieldListConverter bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter8,
							bitFieldListConverter10, bitFieldListConverter11, bitFieldListConverter12;
			BigIntegerRegister bigRegister;
			SimpleGenericConverter<BigInteger> bigSimpleConverter;
			BigIntegerParameter bigParameter;
			// One VOutEquation per call. It is created at the start of the VOUT_MODE block and
			// then receives the exponent field's parameter and the parameter of each
			// VOutLinearConverter, ten setter calls in all.
			VOutEquation voutModeEquation;
			BitFieldDirectConverter bitFieldDirectConverter, bitFieldDirectConverter2;
			HeapAsciiConverter heapAsciiConverter;
			VOutLinearConverter voutConverter, calOffsetConverter, voutMaxConverter, voutHighConverter, voutLowConverter, powerGoodConverter, readVoutConverter, voutOVConverter, voutUVConverter;
			SimpleGenericConverter simpleConverter;
			AsciiConverter asciiConverter;

			// OPERATION is a one-byte register with two list fields: Margin over bits 4 to 5 and
			// Unit Enable over bits 6 to 7. Each label maps to the code stored in its field. Bits
			// 0 to 3 get no converter. The register is passed to each converter at construction,
			// and the converters are attached back to it afterwards, so both links exist when the
			// block ends.
			command = commandMap.get("OPERATION");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// A new DualMap per field. Margin and Unit Enable both label codes 0, 1 and 2 with
			// different text, so one shared map would give each code two labels.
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
			bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			register.addConverters(bitFieldListConverter2, bitFieldListConverter3);

			// Five single-bit list fields over bits 0 through 4, each with its own two-entry map
			// for codes 0 and 1. Bits 5 to 7 get no converter. The fifth field is held in the
			// local listConverter5 rather than a shared variable, but it is added to the list and
			// attached like the others.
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
			bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);

			// VOUT_MODE splits one byte into a five-bit Exponent over bits 0 to 4, built with a
			// final true, and a three-bit Format over bits 5 to 7. The Format map labels only
			// codes 0, 1 and 2 of the eight that fit. The equation is created first so the
			// exponent's parameter can be handed to it right after the converter exists.
			// getParameter is read from the built converter, so the setter cannot run earlier.
			command = commandMap.get("VOUT_MODE");
			voutModeEquation = new VOutEquation();
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitFieldIntConverter);
			voutModeEquation.setExponentParameter(bitFieldIntConverter.getParameter());
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldIntConverter, bitFieldListConverter);

			// Each VOutLinearConverter takes the Command and -13 and needs no register or
			// addConverters call here. Its parameter goes to the matching voutModeEquation setter
			// straight after construction. All nine VOutLinearConverters in this method, and the
			// SNAPSHOT Output Voltage field, pass the same -13. A change to that value should be
			// made everywhere it appears.
			command = commandMap.get("VOUT_COMMAND");
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_CAL_OFFSET");
			// VOUT_CAL_OFFSET uses the five-argument constructor with an extra true. The other
			// eight VOutLinearConverters use the four-argument form, so this is the one call that
			// differs.
			calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			// VOUT_MAX and the two margin targets that follow repeat the VOUT_COMMAND pattern.
			// Each setter name on voutModeEquation matches the command it receives.
			command = commandMap.get("VOUT_MAX");
			voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_HIGH");
			voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_LOW");
			voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			// LiteralLinearConverter takes the Command, a unit string and address and page, plus,
			// in some calls, an extra pair of numbers placed before page. This call uses the short
			// form, as most single-value commands here do.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			// VOUT_DROOP passes 0.0 and Double.MAX_VALUE as the extra pair. The timing commands
			// below pass 0.0 with null, and the voltage limits pass 0.0 with 19.0.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			// INTERLEAVE is a word command, so its register is two bytes. Only bits 0 to 3 carry a
			// field, Rail Position, read as a plain integer with no unit.
			command = commandMap.get("INTERLEAVE");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			// Phase 0 and phase 1 each get their own calibration converters over separate
			// commands. Gains show in mV/A and offsets in A, and the four calls differ only in the
			// command name and unit.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT0_CAL_GAIN"), "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT1_CAL_GAIN"), "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT0_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT1_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// MIN_VOUT_REG is built as a LiteralLinearConverter in mV rather than as a
			// VOutLinearConverter, so its parameter is not given to voutModeEquation.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MIN_VOUT_REG"), "mV", deviceAddress, page);
			converters.add(literalLinearConverter);

			// Here the equation setter runs before the converter is added to the list. Both steps
			// only need the converter to exist, so their order relative to each other does not
			// matter.
			voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// The helper below expands each fault-response command into its own one-byte register
			// with Retry Setting and Response fields. Ten commands in this method go through it.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// The under-voltage limit is wired to voutModeEquation the same way as the
			// over-voltage limit above, through its own setter.
			voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// Output current limits are plain linear values in A, built without a register.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// Temperature limits and warnings use °C. Each fault limit is followed by its
			// fault-response command; the warning limits have none.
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

			// POWER_GOOD_ON is a voltage threshold, so it is built as a VOutLinearConverter and
			// given to voutModeEquation through setPowerGoodParameter.
			powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			// The four turn-on and turn-off timing converters pass new Double(0.0) and null as the
			// extra pair, all in ms.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			// The whole byte, bits 0 to 7, is one integer field with an empty unit string. The
			// local bitFieldintConverter differs only in letter case from the shared
			// bitFieldIntConverter and is a separate variable.
			command = commandMap.get("MULTI_PHASE_RAMP_GAIN");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldIntConverter bitFieldintConverter = new BitFieldIntConverter("Start-up Ramp Gain", "", register, 0, 7, false);
			converters.add(bitFieldintConverter);
			register.addConverters(bitFieldintConverter);

			// One boolean converter per bit, 0 through 7, covering the whole byte. All eight are
			// attached in one addConverters call.
			command = commandMap.get("STATUS_BYTE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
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

			// STATUS_WORD is a two-byte register with a boolean for all sixteen bits. Bits 0 to 7
			// repeat the STATUS_BYTE labels at the same positions, and bits 8 to 15 add the
			// upper-byte flags. Leaving a converter out of the addConverters call below would keep
			// it in converters but not attach it to this register.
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
							bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8,
							bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12,
							bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16);

			// Only bits 4 to 7 are named. The variable suffixes do not follow bit positions in
			// every block, so go by the third constructor argument when adding or moving a bit.
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault", register, 7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// Bits 2 to 7 are named. Bits 2 and 3 report the two phases separately, and bits 0 and
			// 1 get no converter.
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Phase 0 Fault", register, 2);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Phase 1 Fault", register, 3);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault", register, 7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// Input status uses the same bit layout as STATUS_VOUT: fault and warning flags on
			// bits 4 to 7, lower bits unnamed.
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

			// Bit 1 is XTEMP1 and bit 2 is XTEMP0; bits 0 and 3 have no converter. The bit 1 field
			// is held in a new local bitFieldBoolConverter1 instead of a shared variable.
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter bitFieldBoolConverter1 = new BitFieldBoolConverter("XTEMP1 Fault", register, 1);
			converters.add(bitFieldBoolConverter1);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("XTEMP0 Fault", register, 2);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter1, bitFieldBoolConverter2, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			// Communication and logic flags on bits 0, 1, 5, 6 and 7; bits 2 to 4 get no
			// converter.
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Mem/Logic Fault", register, 0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault", register, 1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("PEC Fault", register, 5);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Invalid Data", register, 6);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx", register, 7);
			converters.add(bitFieldBoolConverter7);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);

			// Built from the high bit down: bits 5, 4, 3, 1 and 0, with bit 2 unnamed. The
			// converters enter converters in this descending order, not bit order.
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("VMON UV Warning", register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("VMON OV Warning", register, 4);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Loss of Sync", register, 3);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("VMON UV Fault", register, 1);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("VMON OV Fault", register, 0);
			converters.add(bitFieldBoolConverter5);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);

			// READ_VOUT is the last of the nine VOutLinearConverters; its parameter goes to
			// setReadVoutParameter.
			readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			// READ_IOUT gives the combined output current, while READ_IOUT0 and READ_IOUT1 give
			// the two phases separately. All three are shown in A.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT0"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT1"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// External temperature readings 2 and 3 are built here. Reading 1, the internal one,
			// is built much later beside READ_VIN.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_3"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// Two seven-bit integer fields in one word, both in ns: L-H over bits 0 to 6 and H-L
			// over bits 8 to 14. Bits 7 and 15 have no converter here, while in DEADTIME_CONFIG
			// the same positions hold mode bits.
			command = commandMap.get("DEADTIME_MAX");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			// Four list fields in two bytes: range over bits 0 to 1, sense configuration over 2 to
			// 3, fault count over 8 to 10 and blanking delay over 11 to 15. Bits 4 to 7 get no
			// field.
			command = commandMap.get("ISENSE_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low Range", 0);
			valueMap.put("Mid Range", 1);
			valueMap.put("High Range", 2);
			bitFieldListConverter = new BitFieldListConverter("Current Sense Range", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Reserved", 0);
			valueMap.put("DCR (Down Slope)", 1);
			valueMap.put("DCR (Up Slope)", 2);
			valueMap.put("Reserved", 3);
			bitFieldListConverter2 = new BitFieldListConverter("Current Sense Config", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			// Fault-count labels are the odd numbers. Stored code n shows as 2n+1, so code 0 reads
			// "1", code 3 reads "7" and code 7, the largest three-bit value, reads "15".
			valueMap.put("1", 0);
			valueMap.put("3", 1);
			valueMap.put("5", 2);
			valueMap.put("7", 3);
			valueMap.put("9", 4);
			valueMap.put("11", 5);
			valueMap.put("13", 6);
			valueMap.put("15", 7);
			bitFieldListConverter3 = new BitFieldListConverter("ISense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String, Integer>();
			// Blanking-delay labels step 32 ns per code. Code 5 reads "160 ns" (5 × 32), and the
			// last entry, code 26, reads "832 ns". The field is five bits wide, so codes 27 to 31
			// fit in it but have no label in this map.
			valueMap.put("0 ns", 0);
			valueMap.put("32 ns", 1);
			valueMap.put("64 ns", 2);
			valueMap.put("96 ns", 3);
			valueMap.put("128 ns", 4);
			valueMap.put("160 ns", 5);
			valueMap.put("192 ns", 6);
			valueMap.put("224 ns", 7);
			valueMap.put("256 ns", 8);
			valueMap.put("288 ns", 9);
			valueMap.put("320 ns", 10);
			valueMap.put("352 ns", 11);
			valueMap.put("384 ns", 12);
			valueMap.put("416 ns", 13);
			valueMap.put("448 ns", 14);
			valueMap.put("480 ns", 15);
			valueMap.put("512 ns", 16);
			valueMap.put("544 ns", 17);
			valueMap.put("576 ns", 18);
			valueMap.put("608 ns", 19);
			valueMap.put("640 ns", 20);
			valueMap.put("672 ns", 21);
			valueMap.put("704 ns", 22);
			valueMap.put("736 ns", 23);
			valueMap.put("768 ns", 24);
			valueMap.put("800 ns", 25);
			valueMap.put("832 ns", 26);
			bitFieldListConverter4 = new BitFieldListConverter("ISense Blanking Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter4);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);

			// Nine fields in two bytes: single bits 0, 1, 2, 3, 4, 7, 9 and 10, and a five-bit
			// minimum duty cycle over bits 11 to 15. Bits 5, 6 and 8 have no converter, which is
			// why the variable names skip 6, 7 and 9. Each single bit gets its own two-entry map
			// even where the labels repeat, so no two converters share a map object.
			command = commandMap.get("USER_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter = new BitFieldListConverter("External TEMP Fault Select", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter2 = new BitFieldListConverter("External TEMP Enable", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Power Good Configuration", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low when disabled", 0);
			valueMap.put("High when disabled", 1);
			bitFieldListConverter4 = new BitFieldListConverter("PWML disabled state", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter5 = new BitFieldListConverter("Vout Margin Ratio Enable", register, 4, 4, valueMap);
			converters.add(bitFieldListConverter5);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter8 = new BitFieldListConverter("Minimum Duty Cycle Control", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter8);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter10 = new BitFieldListConverter("PWML DR MOS Polarity", register, 9, 9, valueMap);
			converters.add(bitFieldListConverter10);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter11 = new BitFieldListConverter("Enable DR MOS", register, 10, 10, valueMap);
			converters.add(bitFieldListConverter11);
			valueMap = new DualMap<String, Integer>();
			// Labels rise by about 0.39 % per code, from " 0.39 %" at code 0 to "12.50 %" at code
			// 31. That fills all thirty-two values of the five-bit field. Labels below 10 carry a
			// leading space, so every label is seven characters wide.
			valueMap.put(" 0.39 %", 0);
			valueMap.put(" 0.78 %", 1);
			valueMap.put(" 1.17 %", 2);
			valueMap.put(" 1.56 %", 3);
			valueMap.put(" 1.95 %", 4);
			valueMap.put(" 2.34 %", 5);
			valueMap.put(" 2.73 %", 6);
			valueMap.put(" 3.13 %", 7);
			valueMap.put(" 3.52 %", 8);
			valueMap.put(" 3.91 %", 9);
			valueMap.put(" 4.30 %", 10);
			valueMap.put(" 4.69 %", 11);
			valueMap.put(" 5.08 %", 12);
			valueMap.put(" 5.47 %", 13);
			valueMap.put(" 5.86 %", 14);
			valueMap.put(" 6.25 %", 15);
			valueMap.put(" 6.64 %", 16);
			valueMap.put(" 7.03 %", 17);
			valueMap.put(" 7.42 %", 18);
			valueMap.put(" 7.81 %", 19);
			valueMap.put(" 8.20 %", 20);
			valueMap.put(" 8.59 %", 21);
			valueMap.put(" 8.98 %", 22);
			valueMap.put(" 9.38 %", 23);
			valueMap.put(" 9.77 %", 24);
			valueMap.put("10.16 %", 25);
			valueMap.put("10.55 %", 26);
			valueMap.put("10.98 %", 27);
			valueMap.put("11.33 %", 28);
			valueMap.put("11.72 %", 29);
			valueMap.put("12.11 %", 30);
			valueMap.put("12.50 %", 31);
			bitFieldListConverter12 = new BitFieldListConverter("Minimum duty Cycle", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter12);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3,
							bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter8,
							bitFieldListConverter10, bitFieldListConverter11, bitFieldListConverter12);

			// Three fields in one word: Phases in Rail over bits 0 to 2, Rail ID as an integer
			// over bits 8 to 12, and Device ID over bits 13 to 15. Phases in Rail maps only the
			// odd codes, each labelled one above its code: code 1 reads "2" and code 7 reads "8".
			// The even codes have no label.
			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("2", 1);
			valueMap.put("4", 3);
			valueMap.put("6", 5);
			valueMap.put("8", 7);
			bitFieldListConverter = new BitFieldListConverter("Phases in Rail", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", null, register, 8, 12, false);
			converters.add(bitFieldIntConverter);
			valueMap = new DualMap<String, Integer>();
			// Device ID labels also run one above the code, "1" for 0 up to "4" for 3. Codes 4 to
			// 7 of the three-bit field have no label.
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			bitFieldListConverter2 = new BitFieldListConverter("Device ID", register, 13, 15, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldIntConverter, bitFieldListConverter2);

			// Power-good delay in ms and inductor value in uH are plain linear values with no
			// register.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			converters.add(literalLinearConverter);

			// VOUT_MARGIN_RATIO is a separate linear value in %. The "Vout Margin Ratio Enable"
			// bit of USER_CONFIG lives in another register, and nothing in this method links the
			// two.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_MARGIN_RATIO"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			// One byte: a four-bit integer over bits 0 to 3 and a flag at bit 7. Bits 4 to 6 have
			// no converter.
			command = commandMap.get("OVUV_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);

			// The external temperature scale is shown in 1/°C and its offset in °C, each a plain
			// linear value.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "1/°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			// One byte: a seven-bit value over bits 0 to 6, shown through BitFieldDirectConverter
			// with unit ppm/°C and the numbers 100, 0.0 and 0.0, and a boolean at bit 7.
			command = commandMap.get("TEMPCO_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldDirectConverter = new BitFieldDirectConverter("Tempco Correction", "ppm/°C", register, 0, 6, 100d, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldDirectConverter, bitFieldBoolConverter);

			// Two full-byte integers in ns: L-H in the low byte and H-L in the high byte. There
			// are no mode bits, unlike DEADTIME_CONFIG.
			command = commandMap.get("DEADTIME");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);

			// Each byte holds a seven-bit minimum deadtime with a mode bit above it: bits 0 to 6
			// and bit 7 for L-H, bits 8 to 14 and bit 15 for H-L. Both direct converters pass 2.0,
			// 0.0, 0.0 and false. Both mode fields get separate but identical Adaptive/Freeze
			// maps.
			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);

			// A four-byte IntegerRegister for a block command: a sixteen-bit Gain over bits 0 to
			// 15, an eight-bit Residual over 16 to 23 and an enable flag at bit 24. That flag
			// needs the register to be at least four bytes wide.
			command = commandMap.get("ASCR_CONFIG");
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("ASCCR Gain", null, register, 0, 15, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null, register, 16, 23, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter = new BitFieldBoolConverter("ASCCR Enable", register, 24);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldBoolConverter);

			// The same layout in each byte. Sequel has a five-bit rail DDC ID over bits 0 to 4
			// with its enable at bit 7. Prequel has its ID over bits 8 to 12 with its enable at
			// bit 15.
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
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2, bitFieldBoolConverter2);

			// Three single-bit list fields over bits 0, 1 and 2 choose ramp behaviour, upper limit
			// and ratio. Bit 7 is a plain boolean enable.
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
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);

			// A four-byte register holding three five-bit group IDs, each followed by its enable
			// bit: bits 0 to 4 and 5, 8 to 12 and 13, 16 to 20 and 21. The third ID uses a new
			// local bitFieldIntConverter3, because only two shared integer variables are declared.
			command = commandMap.get("DDC_GROUP");
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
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

			// The over-current and under-current response commands go through the same helper as
			// the other fault responses, each getting its own register.
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			// The average current limits are plain linear values in A, like the instantaneous
			// limits earlier.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//SNAPSHOT is handled as a big register
			command = commandMap.get("SNAPSHOT");
			// Held in a 32-byte BigIntegerRegister built with no converter of its own and a
			// trailing false. Two-byte fields start at even offsets 0 to 14, seven single status
			// bytes sit at 16 to 22, and three more two-byte fields sit at 23 to 28. That leaves
			// bytes 29 to 31 without a field. The command is the only entry with reverseEndian set
			// in the static block.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1,"Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			// Output Voltage is the only snapshot field built with the -13 shared with the
			// VOutLinearConverters. Its parameter is not given to voutModeEquation.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3,"Output Voltage", -13, deviceAddress, false, page);
			converters.add(bigByteFieldVoutLinearConverter);
			bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5,"Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);
			bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7,"Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);
			bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9,"Duty Cycle", "%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);
			bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11,"Internal Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);
			bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13,"External Temperature 0", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);
			// Switching Frequency passes 180 and 2000, the same pair as the FREQUENCY_SWITCH
			// converter further down.
			bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180d, 2000d, page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			// Each status entry is a one-byte range, with start equal to end, read as a whole
			// integer rather than split into bits as the STATUS_* registers are.
			bigByteFieldIntConverter = new BigByteFieldIntConverter("Vout Status Bytes", null, bigRegister, 16, 16, false);
			converters.add(bigByteFieldIntConverter);
			bigByteFieldIntConverter1 = new BigByteFieldIntConverter("Iout Status Bytes", null, bigRegister, 17, 17, false);
			converters.add(bigByteFieldIntConverter1);
			bigByteFieldIntConverter2 = new BigByteFieldIntConverter("Input Status Bytes", null, bigRegister, 18, 18, false);
			converters.add(bigByteFieldIntConverter2);
			bigByteFieldIntConverter3 = new BigByteFieldIntConverter("Temperature Status Bytes", null, bigRegister, 19, 19, false);
			converters.add(bigByteFieldIntConverter3);
			bigByteFieldIntConverter4 = new BigByteFieldIntConverter("CML Status Bytes", null, bigRegister, 20, 20, false);
			converters.add(bigByteFieldIntConverter4);
			bigByteFieldIntConverter5 = new BigByteFieldIntConverter("Manufacturer Specific Status Bytes", null, bigRegister, 21, 21, false);
			converters.add(bigByteFieldIntConverter5);
			bigByteFieldIntConverter6 = new BigByteFieldIntConverter("Flash Memory Status Bytes", null, bigRegister, 22, 22, false);
			converters.add(bigByteFieldIntConverter6);
			bigByteFieldLiteralLinearConverter7 = new BigByteFieldLiteralLinearConverter(bigRegister, 23, 24,"External Temperature 1", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter7);
			bigByteFieldLiteralLinearConverter8 = new BigByteFieldLiteralLinearConverter(bigRegister, 25, 26,"Iout 0", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter8);
			bigByteFieldLiteralLinearConverter9 = new BigByteFieldLiteralLinearConverter(bigRegister, 27, 28,"Iout 1", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter9);
			// The attach order here differs from build order, since External Temperature 1 comes
			// before the status bytes, while the converters list keeps build order. All eighteen
			// snapshot fields appear in both.
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2,
							bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6,
							bigByteFieldLiteralLinearConverter7, bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3,
							bigByteFieldIntConverter4, bigByteFieldIntConverter5, bigByteFieldIntConverter6, bigByteFieldLiteralLinearConverter8, bigByteFieldLiteralLinearConverter9);
			//BLANK_PARAMS simple converter
			command = commandMap.get("BLANK_PARAMS");
			// Here the converter exists before its register. The 16-byte BigIntegerRegister is
			// built with the converter, a BigIntegerParameter named after the command is built
			// with it too, and only then are parameter and register set on the converter. All
			// three links must be in place before the converter is used. There is no addConverters
			// call for this register.
			bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);

			// The whole byte is one list field with labels for codes 1, 2 and 3 only. setData(0)
			// runs after the converter is attached and puts the register at 0, a code with no
			// label in this map. The command is WRITE_BYTE in the static block.
			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Read memory", 1);
			valueMap.put("Write memory", 2);
			valueMap.put("Erase memory", 3);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			register.setData(0);

			// The VMON limits and every VIN limit below pass 0.0 and 19.0 as the extra pair, all
			// in V.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// Switching frequency in kHz with the pair 180 and 2000, matching the SNAPSHOT field
			// for the same quantity.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180d, 2000d, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			// Each input-voltage fault limit is followed by its response command, handled by the
			// same helper as the output and temperature responses.
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// Input voltage, input current, internal temperature and measured frequency are
			// read-only linear values in V, A, °C and kHz.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IIN"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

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

			// Manufacturer strings are block commands passed straight to HeapAsciiConverter with
			// no length. The AsciiConverter calls further down, by contrast, give an explicit
			// length.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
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

			// A four-byte block held in a BigIntegerRegister, exposed as one 32-bit integer field
			// over bits 0 to 31.
			command = commandMap.get("LEGACY_FAULT_GROUP");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			bigBitFieldIntConverter = new BigBitFieldIntConverter("Fault Group", null, bigRegister, 0, 31, false);
			converters.add(bigBitFieldIntConverter);
			bigRegister.addConverters(bigBitFieldIntConverter);

			// The top byte, bits 24 to 31, is a manufacturer code with labels for 0 and for the
			// character code of 'I' (73). Bits 8 to 23 are labelled from the map returned by
			// DeviceIdMap.getDeviceIdMap. Bits 0 to 7 get no field.
			command = commandMap.get("IC_DEVICE_ID");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Blank", 0);
			valueMap.put("Quadavio", (int)'I');
			bigBitFieldListConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
			converters.add(bigBitFieldListConverter);
			valueMap = DeviceIdMap.getDeviceIdMap();
			bigBitFieldListConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
			converters.add(bigBitFieldListConverter2);
			bigRegister.addConverters(bigBitFieldListConverter, bigBitFieldListConverter2);

			command = commandMap.get("IC_DEVICE_REV");
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			// One map labels every code 0 to 255 with its own decimal string, so any value of an
			// eight-bit field has a label; code 42 reads "42". The same map object goes to all
			// three byte fields: bits 24 to 31, 16 to 23 and 8 to 15. Bits 0 to 7 get no field.
			valueMap = new DualMap<String, Integer>();
			for(int i = 0; i <= 255; i++)
			{
				valueMap.put(Integer.toString(i), i);
			}
			bigBitFieldListConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			converters.add(bigBitFieldListConverter);
			bigBitFieldListConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			converters.add(bigBitFieldListConverter2);
			bigBitFieldListConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
			converters.add(bigBitFieldListConverter3);
			bigRegister.addConverters(bigBitFieldListConverter, bigBitFieldListConverter2, bigBitFieldListConverter3);

			// General user storage is a block string read through HeapAsciiConverter, like the
			// manufacturer strings.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			// Input current-sense gain in mV/A, the input-side counterpart of the per-phase IOUT
			// gains built earlier.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IIN_CAL_GAIN"), "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// AsciiConverter takes an explicit length: 16 for DEVICE_ID, 9 for PRIVATE_PASSWORD
			// and 4 for PUBLIC_PASSWORD.
			asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);

			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress,page);
			converters.add(asciiConverter);

			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress,page);
			converters.add(asciiConverter);

			// A word register with a two-bit list over bits 1 to 2, where codes 0 to 2 are
			// labelled and code 3 is not, a flag at bit 4, and a one-bit list at bit 6. Bits 0, 3,
			// 5 and 7 to 15 get no converter.
			command = commandMap.get("MFR_USER_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use internal clock", 0);
			valueMap.put("Use internal clock and output internal clock", 1);
			valueMap.put("Use external clock", 2);
			bitFieldListConverter2 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, valueMap);
			converters.add(bitFieldListConverter2);
			bitFieldBoolConverter = new BitFieldBoolConverter("Disable SMBus Timeouts", register, 4);
			converters.add(bitFieldBoolConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open drain", 0);
			valueMap.put("Push-pull", 1);
			bitFieldListConverter4 = new BitFieldListConverter("DDC output Config", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4);
			register.addConverters(bitFieldListConverter2, bitFieldBoolConverter, bitFieldListConverter4);

			// The measured VMON voltage is a plain linear value in V. Its two fault-response
			// commands follow through the shared helper.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_READ_VMON"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VMON_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
			addFaultResponseConverters(commandMap.get("VMON_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			// EVENT and CRC each show the whole byte as one integer named after the command, so
			// getName is called on the looked-up Command. A name absent from commandMap would
			// leave command null and fail on that call.
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			// The whole byte is one list with labels for codes 0 to 4. The command is READ_BYTE in
			// the static block.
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

			// The same three-way wiring as BLANK_PARAMS, with a 32-byte BigIntegerRegister and a
			// BigIntegerParameter named after the command. The converter is in the list, but no
			// addConverters call is made.
			command = commandMap.get("UNPROTECT");
			simpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);

			return converters;
		}

		// Puts two list fields on a new one-byte register for a fault-response command: Retry
		// Setting over bits 3 to 5 and Response over bits 6 to 7, then attaches both. Only codes 0
		// and 7 of the three-bit retry field and codes 2 and 3 of the two-bit response field have
		// labels. Bits 0 to 2 get no converter. The caller does the name lookup, so the helper
		// uses whatever Command it is given.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page)
		{
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			// A new register on every call, so the ten fault-response commands never share one.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Attempts to restart continuously", 7);
			BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting", register, 3, 5, valueMap);
			converters.add(retryListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(retryListConverter, bitFieldListConverter2);
		}

		// Builds one Trigger for each of the six SEND_BYTE commands in commandMap: clear faults,
		// store and restore default, store and restore user, and restore factory. Each gets the
		// same null page as the converters. No register or converter is made for these commands.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber)
		{
			Integer page = null;
			List<Trigger> triggers = new ArrayList<>();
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

			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);

			return triggers;
		}

		// Returns null rather than a map, so a caller must check before using the result.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties()
		{
			return null;
		}

	};

	/**
	 * Runs once when the class is loaded. It adds DEVICE_LABEL to the shared
	 * DeviceLabels.deviceList and fills commandMap with one Command per entry. Each entry starts
	 * from a new CommandTypeStruct, so fields an entry does not set keep the struct's defaults
	 * instead of carrying over from the entry before. Examples are factoryValue on the send-byte
	 * commands, and isSharedParameter, hideInUI and reverseEndian everywhere they are not
	 * assigned. Each entry's name is the key that makeConverters or makeTriggers looks up.
	 */
	static
	{
		DeviceLabels.deviceList.add(DEVICE_LABEL);

		CommandTypeStruct commandStruct = null;

		// Each entry sets name, code cast to short, description, factory value, sendWhileEnabled,
		// transfer type and set label, then stores new Command(commandStruct) under the name. The
		// transfer type matches the register size used in makeConverters: byte types get 1 byte
		// and word types 2.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short) 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x17";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// The six SEND_BYTE entries set no factoryValue. makeTriggers turns them into triggers,
		// and they get no converters.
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
		// sendWhileEnabled is false for RESTORE_DEFAULT_ALL, RESTORE_USER_ALL and RESTORE_FACTORY,
		// while the two store commands and CLEAR_FAULTS set it true.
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
		// VOUT_MODE is READ_BYTE, yet makeConverters gives it an Exponent and a Format field on a
		// one-byte register, the same as for readable-writable bytes.
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x699a";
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
		commandStruct.factoryValue = "0x7429";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee2";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6452";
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
		// FREQUENCY_SWITCH and INTERLEAVE are word commands under TIMING_AND_OPERATION with
		// sendWhileEnabled false, as are several compensation and configuration entries further
		// down.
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
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x74b1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The fault-response entries are RW_BYTE. That matches the one-byte register the helper in
		// makeConverters builds for each of them.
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
		commandStruct.factoryValue = "0x5e83";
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
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0x4b;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdd7f";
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
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short) 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe530";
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
		commandStruct.factoryValue = "0xca5e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca4c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0b";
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
		// Entered here, out of code order, between TOFF_FALL (0x65) and STATUS_BYTE (0x78).
		// commandMap keeps this position when iterated.
		commandStruct.name = "MULTI_PHASE_RAMP_GAIN";
		commandStruct.code = (short) 0xd5;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The status entries are READ_BYTE, apart from STATUS_WORD, which is READ_WORD. That
		// matches the one-byte and two-byte registers built for them.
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
		commandStruct.description = "Returns an extended fault/warning status word";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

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

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7E;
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
		// Measurement entries are READ_WORD under READ_ONLY. Each gets a LiteralLinearConverter,
		// except READ_VOUT, which gets a VOutLinearConverter.
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IIN";
		commandStruct.code = (short) 0x89;
		commandStruct.description = "Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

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
		commandStruct.description = "Returns the combined output current of Phase 0 and Phase 1";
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
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = (short) 0x8E;
		commandStruct.description = "Returns the temperature reading from the external temperature device connected to XTEMP10";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_3";
		commandStruct.code = (short) 0x8F;
		commandStruct.description = "Returns the temperature reading from the external temperature device connected to XTEMP1";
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
		// Codes 0xA1 and 0xA2 are entered before PMBUS_REVISION (0x98), another place where map
		// order differs from code order.
		commandStruct.name = "READ_IOUT0";
		commandStruct.code = (short) 0xA1;
		commandStruct.description = "Returns the measured output current of phase 0";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT1";
		commandStruct.code = (short) 0xA2;
		commandStruct.description = "Returns the measured output current of phase 1";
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
		// The only entry that sets isSharedParameter; every other struct keeps that field's
		// default.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The manufacturer string entries are RW_BLOCK with an empty factoryValue string and are
		// read through HeapAsciiConverter.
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
		// RW_BLOCK, matching the four-byte BigIntegerRegister with one 32-bit field built for it.
		commandStruct.name = "LEGACY_FAULT_GROUP";
		commandStruct.code = (short) 0xA8;
		commandStruct.description = "Fault group for legacy devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// Both identification entries are READ_BLOCK. makeConverters holds each in a four-byte
		// BigIntegerRegister and splits it into byte-aligned list fields.
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = (short) 0xAD;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x49A02400";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short) 0xAE;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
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
		// A word command with sendWhileEnabled false. Its two seven-bit maximum fields sit in
		// separate bytes of the two-byte register.
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = (short) 0xBF;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT0_CAL_GAIN";
		commandStruct.code = (short) 0xCA;
		commandStruct.description = "Sets the current sense resistance for phase 0";
		commandStruct.factoryValue = "0xAA66";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT1_CAL_GAIN";
		commandStruct.code = (short) 0xCB;
		commandStruct.description = "Sets the current sense resistance for phase 1";
		commandStruct.factoryValue = "0xAA66";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT0_CAL_OFFSET";
		commandStruct.code = (short) 0xCC;
		commandStruct.description = "Sets the current-sense offset for phase 0";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT1_CAL_OFFSET";
		commandStruct.code = (short) 0xCD;
		commandStruct.description = "Sets the current-sense offset for phase 1";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MIN_VOUT_REG";
		commandStruct.code = (short) 0xCE;
		commandStruct.description = "Sets the prebias minimum value";
		commandStruct.factoryValue = "0xF258";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// ISENSE_CONFIG and USER_CONFIG are word commands with sendWhileEnabled false. Each is
		// split into several list fields in makeConverters.
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = (short) 0xD0;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x4204";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x402";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IIN_CAL_GAIN";
		commandStruct.code = (short) 0xD2;
		commandStruct.description = "Sets the input current sense resistance";
		commandStruct.factoryValue = "0xC200";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// DDC_CONFIG is a word command with sendWhileEnabled false. It carries Phases in Rail,
		// Rail ID and Device ID fields.
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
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
		commandStruct.name = "INDUCTOR";
		commandStruct.code = (short) 0xD6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_RATIO";
		commandStruct.code = (short) 0xD7;
		commandStruct.description = "Sets the ratio of margin to Vout";
		commandStruct.factoryValue = "0xCA80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = (short) 0xD8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x0";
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
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = (short) 0xDC;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x27";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = (short) 0xDD;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = (short) 0xDE;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x808";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// RW_BLOCK, while makeConverters builds a four-byte IntegerRegister for it, since its
		// highest field bit is 24.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = (short) 0xDF;
		commandStruct.description = "Set ASCCR Loop features";
		commandStruct.factoryValue = "0x15a0100";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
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
		// RW_BLOCK with a four-byte IntegerRegister in makeConverters, holding three group IDs
		// each with an enable bit.
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// READ_BLOCK, whose factoryValue is the same text as DEVICE_LABEL. makeConverters reads it
		// through an AsciiConverter with length 16.
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xE4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "ZL8801";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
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
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0xE7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = (short) 0xE8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdd7e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_USER_CONFIG";
		commandStruct.code = (short) 0xE9;
		commandStruct.description = "Sets misc. global device configuration";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The only entry with reverseEndian set. The 32 bytes in its description match the
		// BigIntegerRegister size used for it in makeConverters.
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// READ_BLOCK, held in a 16-byte BigIntegerRegister whose value goes through a
		// SimpleGenericConverter.
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// EVENT and CRC are the only entries that set hideInUI. Each is shown as one whole-byte
		// integer in makeConverters.
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xEF;
		commandStruct.description = "Placeholder for EVENT command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xF1;
		commandStruct.description = "Placeholder for CRC command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		// The only WRITE_BYTE entry. makeConverters gives it a whole-byte list field and then sets
		// its register data to 0.
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The last SEND_BYTE entry and the last of the six triggers built in makeTriggers.
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// The five VMON entries share the VMON label: two limits, a reading and two fault
		// responses.
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xd300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short) 0xF7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// READ_BYTE under READ_ONLY; makeConverters labels its codes 0 to 4.
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xFA;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		// Both password entries are RW_BLOCK under READ_ONLY. makeConverters reads them through
		// AsciiConverter with lengths 9 and 4.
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
		// The last entry, so it comes last when commandMap is iterated. makeConverters holds it in
		// a 32-byte BigIntegerRegister through a SimpleGenericConverter.
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xFD;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	}
}
