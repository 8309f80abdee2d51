/*
 * Describes one PMBus device model to the rest of the program by building its command table, its
 * register fields and its send-only triggers. A static initializer fills an insertion-ordered map
 * from command name to Command, and makeDevice hands that same map, this factory's PhaseFactory
 * and a running index to each new Device. The anonymous PhaseFactory looks commands up by name,
 * wraps each in a register sized in bytes, and splits the register into named bit or byte fields
 * through converter objects. It then links those converters back to their register and returns
 * them all in one flat list. It also turns every SEND_BYTE command into a Trigger, and feeds each
 * output-voltage parameter into a VOutEquation built once per makeConverters call. The map and the
 * device counter are static, so every instance of this factory shares them, and every name looked
 * up later must have been put into the map by the static initializer.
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
 * Factory implementation for a single device model. The suppression applies to the whole class
 * body, including the anonymous PhaseFactory below, so no unchecked-conversion warning from any
 * generic call in this file is reported.
 */
@SuppressWarnings("unchecked")
public class Factory8101 implements Factory{

	/**
	 * Shared, name-keyed table of every command this model supports. A LinkedHashMap iterates in
	 * insertion order, and the static block inserts in ascending command code (0x01 first, 0xFD
	 * last), so anything that walks the map sees that order. This field's initializer sits above
	 * the static block, and static initializers run in textual order, so the map already exists
	 * when the block starts filling it.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * Model label returned by getName and also appended to DeviceLabels.deviceList when the class
	 * initializes.
	 */
	public static final String DEVICE_LABEL = "ZL8101";
	/**
	 * Static, so the count is shared by every instance of this factory rather than kept per
	 * instance; it only grows through makeDevice and only returns to zero through
	 * resetDeviceCount.
	 */
	private static int deviceCount = 0;

	@Override
	public Device makeDevice(byte deviceAddress) {
		// The post-increment passes the current count and then bumps it, so the first device gets
		// index 0, the second 1, and so on until resetDeviceCount runs. Every device receives the
		// same static commandMap object and this instance's single phaseFactory, not new ones per
		// call.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	@Override
	public String getName() {
		// Same constant that the static block registers in DeviceLabels, so the name a Device
		// reports matches the registered label.
		return DEVICE_LABEL;
	}


	/**
	 * One PhaseFactory per factory instance, built as an anonymous class so its methods can read
	 * the static commandMap directly. Every command name it looks up must match a key put into the
	 * map by the static block, or the lookup returns null.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {

			// This same page value is passed to every register, converter, trigger and
			// fault-response helper call in this method.
			Integer page = null;
			// Converters are appended in the order the sections below run, so the returned list
			// follows that order: OPERATION first and UNPROTECT last, with each register's fields
			// grouped together.
			List<Converter> converters = new ArrayList<Converter>();

			// These three locals are reassigned section after section. A section has to finish its
			// addConverters call before the next section reassigns them, or the wrong register or
			// map would be used.
			Command command;
			IntegerRegister register;
			// Each map pairs a display label with the raw code that a bit field can hold. A new
			// map is created before every field below, so no two converters in this method share a
			// map object.
			DualMap<String, Integer> valueMap;

			//OPERATION
			command = commandMap.get("OPERATION");
			// One-byte register, matching the RW_BYTE transfer declared for OPERATION in the
			// static block. The null second argument is used for every register whose fields are
			// attached later through addConverters. DDC_GROUP, BLANK_PARAMS and UNPROTECT instead
			// pass a converter there.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			// Only codes 1 and 2 have labels. A register value whose field holds 0 or 3 has no
			// matching entry in this map.
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			// The two numbers are the first and last bit of the field, so this field is bits 2 and
			// 3. Across this file the sizes agree with that reading: bits 11 to 15 later get a
			// 32-entry map, and bits 8 to 10 get an 8-entry map.
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			// Bits 4 and 5 give four possible codes, of which three are labelled, for example code
			// 2 reads as "Margin High".
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			// Bits 6 and 7 complete the OPERATION byte; bits 0 and 1 get no converter here.
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);

			// Each converter was built against this register and is now handed back to it, so the
			// register and its fields refer to each other. A converter added to the list but left
			// out of this call would not be among the fields the register was given.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);


			//ON_OFF_CONFIG
			command = commandMap.get("ON_OFF_CONFIG");
			// A new register for ON_OFF_CONFIG, again one byte to match its RW_BYTE transfer; the
			// OPERATION register stays linked to its three fields from above.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			// Single-bit field: passing the same number twice (0, 0) makes a one-bit field with
			// two codes, both labelled.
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
			// Bit 4 is the last field in ON_OFF_CONFIG; bits 5 to 7 get no converter. The fifth
			// variable has a different naming pattern but is handled like the other four.
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5);

			// All five single-bit fields, bits 0 to 4, are attached to the ON_OFF_CONFIG register
			// in one call.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);


			//VOUT_MODE
			command = commandMap.get("VOUT_MODE");
			// A single equation object is created here and receives the exponent from VOUT_MODE
			// plus the parameters of every output-voltage converter below, including READ_VOUT and
			// VOUT_MAX_LIMIT much further down. It is a local, so each makeConverters call builds
			// its own.
			VOutEquation voutModeEquation = new VOutEquation();

			// VOUT_MODE is declared READ_BYTE in the static block, yet it gets the same one-byte
			// register type as the read-write commands.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// Exponent field in bits 0 to 4. It is the only BitFieldIntConverter in this file that
			// passes true as the last argument; every other one passes false.
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			// The exponent parameter is only available after the converter exists, so this call
			// must come after the converter is constructed.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Three-bit Format field in bits 5 to 7 holding eight possible codes, of which only 0,
			// 1 and 2 are labelled. Together with the exponent it covers the whole byte.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			// Both VOUT_MODE fields are attached after the equation has already taken the exponent
			// parameter; the two steps act on different objects.
			register.addConverters(bitIntConverter, bitFieldListConverter);


			//VOUT_COMMAND
			command = commandMap.get("VOUT_COMMAND");
			// Every VOutLinearConverter in this method, and the snapshot's output-voltage field,
			// is given the same -13. A change here has to be made in all of them or they will
			// disagree.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			// Each output-voltage converter's parameter is passed to the equation through its own
			// setter, so the equation knows which value is the command target, the trim, the
			// limits and the reading.
			voutModeEquation.setVoutParameter(voutConverter.getParameter());


			//VOUT_TRIM
			command = commandMap.get("VOUT_TRIM");
			// VOUT_TRIM and VOUT_CAL_OFFSET are the only VOutLinearConverters built with the extra
			// true argument before page; the snapshot's output-voltage field passes false in the
			// matching position.
			VOutLinearConverter trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());


			//VOUT_CAL_OFFSET
			command = commandMap.get("VOUT_CAL_OFFSET");
			// Same constructor form as VOUT_TRIM, with the extra true argument.
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());


			//VOUT_MAX
			command = commandMap.get("VOUT_MAX");
			// VOUT_MAX uses the plain four-argument form like VOUT_COMMAND, and its parameter goes
			// to the equation's max setter.
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());


			//VOUT_MARGIN_HIGH
			command = commandMap.get("VOUT_MARGIN_HIGH");
			// Margin targets use the plain form, and each is wired to its own equation setter:
			// high here, low in the next section.
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());


			//VOUT_MARGIN_LOW
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());


			//VOUT_TRANSITION_RATE
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			// The converter built just above uses the short form of LiteralLinearConverter, which
			// takes only the command, a unit label, the device address and the page.
			converters.add(literalLinearConverter);

			//VOUT_DROOP
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, Double.valueOf(0), Double.valueOf(Double.MAX_VALUE), page);
			// VOUT_DROOP uses the longer form with two Double values; here they are 0 and
			// Double.MAX_VALUE.
			converters.add(literalLinearConverter);

			//MAX_DUTY
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
			// MAX_DUTY uses the short form with a percent unit.
			converters.add(literalLinearConverter);

			//FREQUENCY_SWITCH
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, Double.valueOf(180), Double.valueOf(2000), page);
			// FREQUENCY_SWITCH passes 180 and 2000 with its kHz unit; the snapshot's Switching
			// Frequency field later repeats the same pair, so the two should change together.
			converters.add(literalLinearConverter);

			//INTERLEAVE
			command = commandMap.get("INTERLEAVE");
			// Two-byte register to match INTERLEAVE's RW_WORD transfer. The three four-bit fields
			// below cover bits 0 to 11, and bits 12 to 15 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// Plain integer fields pass null as the unit and false as the final flag, unlike the
			// VOUT_MODE exponent.
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);

			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);

			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);

			// All three INTERLEAVE nibbles are attached together, in bit order.
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);


			//IOUT_CAL_GAIN
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
			// The calibration gain and offset in this section and the next use the short form,
			// with units mV/A and A.
			converters.add(literalLinearConverter);

			//IOUT_CAL_OFFSET
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			//VOUT_OV_FAULT_LIMIT
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			// The over-voltage limit goes to its own equation setter. Here the setter runs before
			// the list add, the reverse of the order used in the VOUT_COMMAND section.
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			// After this add, the next call expands VOUT_OV_FAULT_RESPONSE into its delay, retry
			// and response fields through addFaultResponseConverters.
			converters.add(voutOVConverter);

			//VOUT_OV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			//VOUT_UV_FAULT_LIMIT
			VOutLinearConverter voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			// Under-voltage limit wired to the equation; the call that follows builds the three
			// fault-response fields for VOUT_UV_FAULT_RESPONSE.
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			//VOUT_UV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			//IOUT_OC_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			// The output-current limits in this section and the next use the short form with an
			// ampere unit and no bounds.
			converters.add(literalLinearConverter);

			//IOUT_UC_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			//OT_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
			// The over-temperature fault limit is followed by a fault-response helper call for
			// OT_FAULT_RESPONSE; the under-temperature limits below are paired the same way with
			// UT_FAULT_RESPONSE.
			converters.add(literalLinearConverter);

			//OT_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			//OT_WARN_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
			// Temperature warning limits use the short form with a degree-Celsius unit, as do the
			// other temperature limits around them.
			converters.add(literalLinearConverter);

			//UT_WARN_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			//UT_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			//UT_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters, page);

			//VIN_OV_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			// Every input-voltage limit, both OV and UV and both fault and warning, passes the
			// same 0 and 19 pair, as do the two VMON limits near the end of this method.
			converters.add(literalLinearConverter);

			//VIN_OV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			//VIN_OV_WARN_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			// The OV warning limit has no response helper call; only the fault limits are followed
			// by addFaultResponseConverters.
			converters.add(literalLinearConverter);

			//VIN_UV_WARN_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);

			//VIN_UV_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			// The UV fault limit precedes the helper call that builds the VIN_UV_FAULT_RESPONSE
			// fields.
			converters.add(literalLinearConverter);

			//VIN_UV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			//POWER_GOOD_ON
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			// POWER_GOOD_ON is treated as an output-voltage value, so it gets a
			// VOutLinearConverter and its own equation setter rather than a literal converter.
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			//TON_DELAY
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			// TON_DELAY, TON_RISE, TOFF_DELAY and TOFF_FALL all pass 0 as the first bound and null
			// as the second.
			converters.add(literalLinearConverter);

			//TON_RISE
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			//TOFF_DELAY
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			//TOFF_FALL
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);

			//STATUS_BYTE
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE is a one-byte register split into eight single-bit flags, bits 0 to 7,
			// so every bit has a converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// BitFieldBoolConverter takes a single bit index instead of a range; bit 0 is the
			// lowest bit.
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

			// Bit 7, the last flag of the byte; the flags are created in ascending bit order.
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(bitFieldBoolConverter8);

			// All eight flags are attached now, before the same local variables are reused for
			// STATUS_WORD.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);


			//STATUS_WORD
			command = commandMap.get("STATUS_WORD");
			// Two-byte register for STATUS_WORD (READ_WORD). Its low byte, bits 0 to 7, repeats
			// the STATUS_BYTE labels, and bits 8 to 15 add eight more.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// Reassigning the variable creates a new flag object for the new register. The
			// STATUS_BYTE register keeps the objects it was given in its earlier addConverters
			// call.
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
			
			// The high byte needs new variables 9 to 16 because only eight flag variables exist so
			// far.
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

			// All sixteen flags, bits 0 to 15, are attached to the STATUS_WORD register in bit
			// order.
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, 
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8,
					bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13,
					bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16
			);


			//STATUS_VOUT
			command = commandMap.get("STATUS_VOUT");
			// STATUS_VOUT is one byte, with every bit from 0 to 7 given a flag, so the same eight
			// variables are reused once more.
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
						
			// Attaches the eight STATUS_VOUT flags; after this the variables are free to be reused
			// for STATUS_IOUT.
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8 		
			);


			//STATUS_IOUT
			command = commandMap.get("STATUS_IOUT");
			// STATUS_IOUT follows the same eight-flag pattern over bits 0 to 7.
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
						
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8	
			);


			//STATUS_INPUT
			command = commandMap.get("STATUS_INPUT");
			// STATUS_INPUT again fills all eight bits, reusing the same variables.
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
						
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8 		
			);


			//STATUS_TEMPERATURE
			command = commandMap.get("STATUS_TEMPERATURE");
			// Only bits 4 to 7 of STATUS_TEMPERATURE get flags, and they reuse variables 5 to 8.
			// Variables 1 to 4 still refer to the STATUS_INPUT flags at this point.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);
						
			// Only the four new flags are attached. Passing variables 1 to 4 here would link the
			// STATUS_INPUT flags to this register as well.
			register.addConverters(
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8 		
			);


			//STATUS_CML
			command = commandMap.get("STATUS_CML");
			// STATUS_CML gets seven flags, at bits 0, 1 and 3 to 7; bit 2 has no converter.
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
						
			// The seven CML flags are attached; the eighth variable still holds a STATUS_INPUT
			// flag and is left out.
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7 		
			);


			//STATUS_MFR_SPECIFIC
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// The STATUS_MFR_SPECIFIC flags are created from the highest bit down (5, 4, 3, 1, 0),
			// so they appear in that order in the returned list. Bits 2, 6 and 7 get no converter.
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
						
			// Five flags are attached; variables 6 to 8 still hold earlier registers' flags and
			// are left out.
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldBoolConverter5 
			);


			//READ_VIN
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			// Measured values use the short form and are linked to no register here.
			converters.add(literalLinearConverter);


			//READ_VOUT
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			// READ_VOUT is the one measurement that goes through the output-voltage path: it gets
			// a VOutLinearConverter and is registered with the equation like the set-points.
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			//READ_IOUT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			//READ_TEMPERATURE_1
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			// The two temperature readings in this section and the next use the same form and
			// unit.
			converters.add(literalLinearConverter);

			//READ_TEMPERATURE_2
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			//READ_FAN_SPEED_1
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
			converters.add(literalLinearConverter);

			//READ_DUTY_CYCLE
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			//READ_FREQUENCY
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			// The last of the measurement converters; PMBUS_REVISION follows with a bit-field
			// register again.
			converters.add(literalLinearConverter);

			//PMBUS_REVISION
			command = commandMap.get("PMBUS_REVISION");
			// PMBUS_REVISION's byte splits into two four-bit fields, the low nibble for Part II
			// and the high nibble for Part I.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);
			// The second field gets its own map even though the labels and codes are the same as
			// the first. In each nibble only codes 0 and 1 are labelled, out of sixteen possible
			// codes.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2);


			//MFR_ID
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			// The manufacturer strings use HeapAsciiConverter, which takes no length argument and
			// no register. All of these commands are declared RW_BLOCK with an empty factory
			// value.
			converters.add(heapAsciiConverter);

			//MFR_MODEL
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			//MFR_REVISION
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			//MFR_LOCATION
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			//MFR_DATE
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			//MFR_SERIAL
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			//USER_DATA_00
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			// USER_DATA_00 follows the same block-string form as the manufacturer strings above
			// it.
			converters.add(heapAsciiConverter);


			//AUTO_COMP_CONFIG
			command = commandMap.get("AUTO_COMP_CONFIG");
			// AUTO_COMP_CONFIG's byte is fully covered: bits 0 to 1, 2, 3 and 4 to 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			// Mode is a two-bit field, but only codes 0 and 1 have labels.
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
			// In Gain Select, code n reads as (n + 1) times 10 percent, so code 4 is "50% Gain
			// Reduction". Only codes 0 to 9 of the sixteen possible codes are labelled.
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter4);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4);


			//DEADTIME_MAX
			command = commandMap.get("DEADTIME_MAX");
			// Two-byte register for DEADTIME_MAX. The seven-bit fields at bits 0 to 6 and 8 to 14
			// leave bits 7 and 15 without a converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// These integer fields carry an "ns" unit, where most other integer fields pass null.
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);
			converters.add(bitFieldIntConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);


			//MFR_CONFIG
			command = commandMap.get("MFR_CONFIG");
			// MFR_CONFIG's fields, declared from the top bit down, cover all sixteen bits: 11-15,
			// 8-10, 7, 6, 4-5, 3, 2, 1 and 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			// Builds all 32 labels for a five-bit field: code i reads as 32 * i ns, so code 3 is
			// "96 ns" and code 31 is "992 ns". The multiplication runs before the string
			// concatenation.
			for (int i=0; i<32; i++) {
				valueMap.put(32*i + " ns", i);
			}
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter);

			valueMap = new DualMap<String, Integer>();
			// Odd counts for a three-bit field: code i reads as 2 * i + 1, so code 0 is "1" and
			// code 7 is "15".
			for (int i=0; i<8; i++) {
				valueMap.put((2*i + 1) + "", i);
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
			// I Sense Control is a two-bit field with three labelled codes; code 3 has no label.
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

			// All nine MFR_CONFIG fields are attached together, in the order they were declared.
			register.addConverters(
					bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5,
					bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9
			);


			//USER_CONFIG
			command = commandMap.get("USER_CONFIG");
			// USER_CONFIG's fields sit at bits 14-15, 13, 11, 9, 8, 6, 5, 2 and 0-1; bits 3, 4, 7,
			// 10 and 12 get no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			// Code n reads as (n + 1) times Tsw/256, so code 3 is "4 * Tsw/256".
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter);

			// A boolean flag sits between the list fields, and it is passed in this same position
			// in the addConverters call below.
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
			// Standby Mode labels codes 0, 1 and 3; code 2 has no label.
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);

			// Attaches the mixed list and boolean fields of USER_CONFIG in declaration order.
			register.addConverters(
					bitFieldListConverter, bitFieldBoolConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4,
					bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8
			);


			//ISHARE_CONFIG
			command = commandMap.get("ISHARE_CONFIG");
			// ISHARE_CONFIG covers all sixteen bits: an eight-bit group address, then 5-7, 2-4, 1
			// and 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// These integer fields pass an empty string as the unit rather than null.
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);
			converters.add(bitFieldIntConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("1", 0);
			valueMap.put("2", 1);
			valueMap.put("3", 2);
			valueMap.put("4", 3);
			valueMap.put("5", 4);
			valueMap.put("6", 5);
			valueMap.put("7", 6);
			valueMap.put("8", 7);
			// The member count is stored one lower than its label, so code 0 reads as "1" and code
			// 7 as "8".
			bitFieldListConverter = new BitFieldListConverter("Number of Members", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", register, 2, 4, false);
			converters.add(bitFieldIntConverter2);

			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", register, 1);
			converters.add(bitFieldBoolConverter);

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
			converters.add(bitFieldBoolConverter2);

			// The mixed integer, list and boolean fields of ISHARE_CONFIG are attached in
			// declaration order.
			register.addConverters(bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, bitFieldBoolConverter, bitFieldBoolConverter2);


			//DDC_CONFIG
			command = commandMap.get("DDC_CONFIG");
			// DDC_CONFIG uses bits 0-4, 5 and 8-12; bits 6, 7 and 13 to 15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);
			converters.add(bitFieldIntConverter);

			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2);


			//POWER_GOOD_DELAY
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			// POWER_GOOD_DELAY uses the short literal form with a millisecond unit.
			converters.add(literalLinearConverter);


			//PID_TAPS
			command = commandMap.get("PID_TAPS");
			// PID_TAPS needs a nine-byte BigIntegerRegister: three 24-bit taps at bits 0-23, 24-47
			// and 48-71 add up to 72 bits, which is 9 bytes. The factory value in the static block
			// also has 18 hex digits, which is 9 bytes.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);

			// BitFieldPidConverter takes only a name, the register and a bit range, with no unit
			// or flag.
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);

			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);

			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);

			// The three derived converters get the whole register and no bit range, so each works
			// from all of the register's data rather than from one tap.
			PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);

			PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);

			PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);

			// Taps and derived values are attached to the same big register in one call.
			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);


			//INDUCTOR
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			// INDUCTOR uses the short literal form with a microhenry unit.
			converters.add(literalLinearConverter);

			//NLR_CONFIG
			command = commandMap.get("NLR_CONFIG");
			// NLR_CONFIG gets a four-byte register, and its fields cover all 32 bits: six four-bit
			// fields at 0-23, two three-bit fields at 24-29 and a two-bit field at 30-31.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page);

			// The pulse-blanking labels do not grow evenly, for example code 3 is 4 * Tsw/64 and
			// code 11 is 128 * Tsw/64, so a code cannot be worked out from its label by simple
			// arithmetic.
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
			// Bits 0 to 3 hold the unload blanking; the load blanking in the next field repeats
			// the same sixteen labels in a separate map.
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

			// The max-time maps, unlike the blanking maps, are linear: code n reads as n * Tsw/64,
			// so code 10 is "10 * Tsw/64".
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
			// The four max-time fields use consecutive nibbles: inner unload 8-11, outer unload
			// 12-15, inner load 16-19, outer load 20-23.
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

			// Threshold code n reads as 0.5 * (n + 1) percent of Vout, so code 3 is "2.0 % of
			// Vout" and code 7 is "4.0 % of Vout".
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.5 % of Vout", 0);
			valueMap.put("1.0 % of Vout", 1);
			valueMap.put("1.5 % of Vout", 2);
			valueMap.put("2.0 % of Vout", 3);
			valueMap.put("2.5 % of Vout", 4);
			valueMap.put("3.0 % of Vout", 5);
			valueMap.put("3.5 % of Vout", 6);
			valueMap.put("4.0 % of Vout", 7);
			// Three-bit fields at bits 24-26 for unload and 27-29 for load; all eight codes in
			// each are labelled.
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

			valueMap = new DualMap<String, Integer>();
			// In the two-bit multiplier field, codes 0 to 2 read as 2, 3 and 4 times the inner
			// threshold, and code 3 reads as "Disable".
			valueMap.put("x 2 of Inner", 0);
			valueMap.put("x 3 of Inner", 1);
			valueMap.put("x 4 of Inner", 2);
			valueMap.put("Disable", 3);
			BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);

			// All nine NLR fields are attached to the four-byte register in bit order.
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5,
					bigConverter6, bigConverter7, bigConverter8, bigConverter9);

			//OVUV_CONFIG
			command = commandMap.get("OVUV_CONFIG");
			// OVUV_CONFIG uses bits 0 to 3 for a count and bit 7 for a flag; bits 4 to 6 have no
			// converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);


			//XTEMP_SCALE
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);


			//XTEMP_OFFSET
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);


			//VOUT_MAX_LIMIT
			command = commandMap.get("VOUT_MAX_LIMIT");
			// VOUT_MAX_LIMIT is wired to the equation like the other output-voltage values, with
			// the same -13.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());


			//TEMPCO_CONFIG
			command = commandMap.get("TEMPCO_CONFIG");
			// TEMPCO_CONFIG splits its byte into a seven-bit integer at bits 0 to 6 and a single
			// flag at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false);
			converters.add(bitFieldIntConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register, 7);			
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter);


			//DEADTIME
			command = commandMap.get("DEADTIME");
			// DEADTIME splits its word into two full bytes, low byte for L-H and high byte for
			// H-L.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);
			converters.add(bitFieldIntConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);
			converters.add(bitFieldIntConverter2);

			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2);


			//DEADTIME_CONFIG
			command = commandMap.get("DEADTIME_CONFIG");
			// DEADTIME_CONFIG's word has no gaps: a seven-bit value at 0-6, its mode flag at 7, a
			// second seven-bit value at 8-14 and its mode flag at 15.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			// Uses BitFieldDirectConverter with a unit and three Double arguments, 2.0, 0.0 and
			// 0.0, instead of the BitFieldIntConverter used for DEADTIME_MAX.
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, Double.valueOf(2.0), Double.valueOf(0.0), Double.valueOf(0.0), false);
			converters.add(bitFieldDirectConverter);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);

			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, Double.valueOf(2.0), Double.valueOf(0.0), Double.valueOf(0.0), false);
			converters.add(bitFieldDirectConverter2);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Adaptive", 0);
			valueMap.put("Freeze", 1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2);

			// The two values and their two mode fields are attached together in bit order.
			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2);


			//SEQUENCE
			command = commandMap.get("SEQUENCE");
			// SEQUENCE pairs a five-bit rail id with an enable flag in each byte: bits 0-4 and 7
			// in the low byte, bits 8-12 and 15 in the high byte.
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



			//TRACK_CONFIG
			command = commandMap.get("TRACK_CONFIG");
			// TRACK_CONFIG uses bits 0, 1, 2 and 7; bits 3 to 6 have no converter.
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

			// The three list fields and the enable flag are attached in bit order.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);


			//DDC_GROUP
			command = commandMap.get("DDC_GROUP");
			// DDC_GROUP is treated as one four-byte number, not as bit fields. Its converter must
			// exist first because it is passed into the register's constructor instead of being
			// added later through addConverters.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
			register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);

			// The parameter is bounded by the full int range. command.getName() is called directly
			// here, so a DDC_GROUP key missing from the map would throw a NullPointerException;
			// BLANK_PARAMS, EVENT, CRC and UNPROTECT below make the same call.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			simpleConverter.setParameter(discreteParameter);
			// The converter is linked to the register only after the register exists, which closes
			// the loop started when the converter was passed to the register's constructor.
			simpleConverter.setRegister(register);
			// Only the converter is listed; its register is reached through the links set up
			// above.
			converters.add(simpleConverter);


			//DDC_ENG
			command = commandMap.get("DDC_ENG");
			// DDC_ENG has three four-bit fields at bits 0 to 11; bits 12 to 15 have no converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();

			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);

			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);

			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);

			// The three DDC_ENG nibbles are attached in bit order.
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);


			//DEVICE_ID
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			// DEVICE_ID uses AsciiConverter, which, unlike HeapAsciiConverter, takes a numeric
			// argument (16 here); the two password commands below pass 9 and 4.
			converters.add(asciiConverter);


			//MFR_IOUT_OC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// The manufacturer-specific current fault responses reuse the same three-field layout
			// as the standard fault responses above.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			

			//MFR_IOUT_UC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			
			//IOUT_AVG_OC_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			// The average-current limits in this section and the next use the short form with an
			// ampere unit.
			converters.add(literalLinearConverter);
			
			
			//IOUT_AVG_UC_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);


			//MISC_CONFIG
			command = commandMap.get("MISC_CONFIG");
			// MISC_CONFIG fills only bits 15, 14, 13, 10-11, 6, 2 and 1; the rest of the word has
			// no converter.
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
			// I-sense Gain Factor is a two-bit field with three labels; code 3 has no label.
			bitFieldListConverter2 = new BitFieldListConverter("I-sense Gain Factor", register, 10, 11, valueMap);
			converters.add(bitFieldListConverter2);
			
			// New variable names are needed here because bitFieldBoolConverter3 to 5 are already
			// declared in this method.
			BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
			converters.add(bitFIeldBoolConverter3);

			BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
			converters.add(bitFIeldBoolConverter4);
			
			BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
			converters.add(bitFIeldBoolConverter5);
			
			// All seven MISC_CONFIG fields, from bit 15 down, are attached in one call.
			register.addConverters(
					bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldListConverter, bitFieldListConverter2,
					bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5
			);


			//SNAPSHOT
			command = commandMap.get("SNAPSHOT");
			// A 32-byte register for SNAPSHOT, matching its description in the static block. It is
			// the only register built with the extra false argument, and its command is the only
			// one marked reverseEndian.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);

			// Byte-field converters take start and end byte positions instead of bits. Bytes 0 and
			// 1 hold the input voltage, and each later two-byte value follows in order up to bytes
			// 14 and 15.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);

			// The snapshot's output voltage uses the same -13 as the live output-voltage commands,
			// but passes false where VOUT_TRIM passes true. It is not registered with the
			// equation.
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, deviceAddress, false, page);
			converters.add(bigByteFieldVoutLinearConverter);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter1);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter2);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter3);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter4);

			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter5);

			// Repeats FREQUENCY_SWITCH's 180 and 2000 pair for the recorded switching frequency.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, Double.valueOf(180), Double.valueOf(2000), page);
			converters.add(bigByteFieldLiteralLinearConverter6);

			// Single-byte status copies start at byte 16, with start and end equal, and continue
			// one per byte through byte 21. Bytes 22 to 31 get no converter.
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
			
			// All fourteen snapshot fields, eight two-byte values and six status bytes, are
			// attached to the same big register.
			bigRegister.addConverters(
					bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, 
					bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, 
					bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, 
					bigByteFieldIntConverter4, bigByteFieldIntConverter5				
			);


			//BLANK_PARAMS
			command = commandMap.get("BLANK_PARAMS");
			// BLANK_PARAMS follows the DDC_GROUP pattern but holds a 16-byte BigInteger, so its
			// converter is typed on BigInteger.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			// BigIntegerParameter is built with just a name and the converter, with no bounds,
			// unlike the int-bounded parameter for DDC_GROUP.
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			// Listed as a single converter whose register is reached through the links above.
			converters.add(bigSimpleConverter);


			//EVENT
			command = commandMap.get("EVENT");
			// EVENT's whole byte is one integer field labelled with the command's own name; the
			// command is the only one marked hideInUI in the static block.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);

			register.addConverters(bitFieldIntConverter);


			//PHASE_CONTROL
			command = commandMap.get("PHASE_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// Only bit 0 of PHASE_CONTROL gets a converter.
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
			converters.add(bitFieldBoolConverter);
			
			register.addConverters(bitFieldBoolConverter);


			//CRC
			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// CRC, like EVENT, exposes its whole byte as one integer labelled with the command
			// name.
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);

			register.addConverters(bitFieldIntConverter);
			
			
			//SNAPSHOT_CONTROL
			command = commandMap.get("SNAPSHOT_CONTROL");
			// SNAPSHOT_CONTROL is the only WRITE_BYTE command in the map. Its whole byte is one
			// list field with codes 0 to 2 labelled.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			valueMap = new DualMap<String, Integer>();
			valueMap.put("Normal operation", 0);
			valueMap.put("Read memory", 1);
			valueMap.put("Write memory", 2);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);

			register.addConverters(bitFieldListConverter);
			// The register gets an explicit starting value only after its field is attached. No
			// other register in this method is given one, and 0 matches the "Normal operation"
			// label.
			register.setData(0);
			
			//MFR_VMON_OV_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_OV_FAULT_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			// The VMON fault limits reuse the 0 and 19 pair used for the input-voltage limits.
			converters.add(literalLinearConverter);
			
			
			//MFR_VMON_UV_FAULT_LIMIT
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_VMON_UV_FAULT_LIMIT"), "V", deviceAddress, Double.valueOf(0), Double.valueOf(19), page);
			converters.add(literalLinearConverter);
			
			
			//MFR_READ_VMON
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MFR_READ_VMON"), "V", deviceAddress, page);
			// The VMON reading uses the short form, and the two VMON fault responses after it use
			// the shared helper.
			converters.add(literalLinearConverter);
			
			
			//VMON_OV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VMON_OV_FAULT_RESPONSE"), deviceAddress, converters, page);
			
			
			//VMON_UV_FAULT_RESPONSE
			addFaultResponseConverters(commandMap.get("VMON_UV_FAULT_RESPONSE"), deviceAddress, converters, page);
			
			
			//SECURITY_LEVEL
			command = commandMap.get("SECURITY_LEVEL");
			// SECURITY_LEVEL exposes its whole byte as one list field; codes 0 to 4 are labelled
			// and higher codes are not.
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
			
			
			//PRIVATE_PASSWORD
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			// The private password passes 9 to AsciiConverter and the public one passes 4; both
			// commands are RW_BLOCK.
			converters.add(asciiConverter);
			
			
			//PUBLIC_PASSWORD
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			converters.add(asciiConverter);
			
			
			//UNPROTECT
			command = commandMap.get("UNPROTECT");
			// UNPROTECT uses the same self-linking pattern as BLANK_PARAMS, with a 32-byte
			// register.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, simpleGenericConverter, 32, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			// Last converter added, so UNPROTECT ends the returned list.
			converters.add(simpleGenericConverter);
			

			// Returns a list that mixes bit fields, byte fields, literal values, strings and
			// whole-register values in section order.
			return converters;
		}

		// Builds a fresh one-byte register for the given command and appends its three fields to
		// the caller's list, so each call adds exactly three converters. It is used for all ten
		// fault-response commands; each is declared RW_BYTE in the static block.
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {

			// A new register is created on every call, so no two fault-response commands share
			// one.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);

			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			// Delay code n reads as n * 10 ms across bits 0 to 2, so code 5 is "50 ms".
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
			// Retry codes 0 to 6 give that number of attempts, and code 7, the top value of the
			// three bits 3 to 5, reads as restarting continuously.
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
			// The two-bit response field at bits 6 and 7, together with the two three-bit fields,
			// covers the whole byte. For example, with bit 0 as the lowest bit, a byte of 0x5A
			// (binary 01 011 010) reads as Response code 1, "Restart attempts: 3" and "20 ms".
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);

			// The three fields are attached in bit order from the lowest up.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}
		
		// Turns each of the seven SEND_BYTE commands in the map into a Trigger, and no others.
		// These commands carry no data and are never given converters, so a new SEND_BYTE command
		// needs an entry here instead.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {

			Integer page = null;
			List<Trigger> triggers = new ArrayList<Trigger>();

			Trigger trigger;

			// CLEAR FAULTS
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			// The list keeps creation order: CLEAR_FAULTS first, then the store and restore
			// commands, AUTO_COMP_CONTROL and finally RESTORE_FACTORY.
			triggers.add(trigger);

			// STORE_DEFAULT_ALL
			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, page);
			triggers.add(trigger);

			// RESTORE_DEFAULT_ALL
			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page);
			triggers.add(trigger);

			// STORE_USER_ALL
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);

			// RESTORE_USER_ALL
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);


			// AUTO_COMP_CONTROL
			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page);
			triggers.add(trigger);


			// RESTORE_FACTORY
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			// RESTORE_FACTORY, like the two RESTORE_* triggers, is declared with sendWhileEnabled
			// false, while the store triggers and CLEAR_FAULTS are declared true.
			triggers.add(trigger);

			return triggers;
		}

		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {

			//Not implemented for now

			return null;
		}
	};


	// Populate the command map
	static {
		// Runs once, when the class is initialized, so the label is added to the shared device
		// list before any instance exists.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		CommandTypeStruct commandStruct = null;

		// Each command gets its own new struct, so no two Command objects are built from the same
		// struct instance.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// Keyed by the struct's name, which must match the strings that makeConverters and
		// makeTriggers look up. A repeated name would replace the earlier Command while keeping
		// the earlier position in iteration order.
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		// No factoryValue is set for this command, as for STORE_DEFAULT_ALL, RESTORE_DEFAULT_ALL,
		// STORE_USER_ALL, RESTORE_USER_ALL and RESTORE_FACTORY; the struct's default stays in
		// place.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 0x03;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		// One of six commands in this map declared with sendWhileEnabled false; the others are
		// RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		// READ_BYTE, although makeConverters still builds the exponent and format fields for it.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x4fff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = 0x22;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x57ff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x53fe";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x4bff";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = 0x32;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		// FREQUENCY_SWITCH is the only set-point in the VOUT and timing groups with
		// sendWhileEnabled false.
		commandStruct.sendWhileEnabled =  false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x5bff";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x43fe";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdb80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 0x4F;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x47ff";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 0x7E;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 0x8E;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = 0x90;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		// The manufacturer strings are RW_BLOCK with an empty factory value, matching their use of
		// HeapAsciiConverter.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 0xBC;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x99";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 0xBD;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The only trigger in the COMPENSATION group, and the only trigger given an explicit
		// factory value.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = 0xBF;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = 0xD0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x6a11"; // (setting for 0b_0110_1010_0001_0001 (0x6A11))
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x11"; // bit settings for 0b0000_0000_0001_0001 (0x0011)
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ISHARE_CONFIG";
		commandStruct.code = 0xD2;
		commandStruct.description = "Configures current sharing";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xD4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xD5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		// 18 hex digits, which is 9 bytes and matches the size of the PID_TAPS register.
		commandStruct.factoryValue = "0x75B241F6AB2775F40C";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = 0xD6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb0cc";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = 0xD7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// RW_BLOCK, paired with the four-byte BigIntegerRegister in makeConverters.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = 0xD8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = 0xD9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = 0xDA;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 0xDB;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x57ff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = 0xDC;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = 0xDD;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x1010";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 0xDE;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x606";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xE0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xE1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// RW_BLOCK, yet makeConverters holds it in a four-byte IntegerRegister rather than a
		// BigIntegerRegister.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 0xE3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xE4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "ZL8101-002-FC06";
		commandStruct.sendWhileEnabled = true;
		// READ_BLOCK, read through the AsciiConverter built for DEVICE_ID.
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 0xE5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 0xE6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 0xE7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xdb80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xE8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdd36";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 0xE9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x2800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandStruct.reverseEndian = true; //Multi-byte values in SNAPSHOT registers are LSB-first
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = 0xEF;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// The only command in this map marked hideInUI.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = 0xF0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = 0xF1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The only WRITE_BYTE command in the map; makeConverters seeds its register with 0.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		// The last SEND_BYTE command; together with the other six it makes up exactly the set that
		// makeTriggers wraps.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_OV_FAULT_LIMIT";
		commandStruct.code = 0xF5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xcb80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_VMON_UV_FAULT_LIMIT";
		commandStruct.code = 0xF6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = 0xF7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = 0xF8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = 0xF9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = 0xFA;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = 0xFB;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 0xFC;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = 0xFD;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled =  true;
		// Read-write block paired with the 32-byte register that makeConverters builds for
		// UNPROTECT.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	}
	

	@Override
	public void resetDeviceCount() {
		// Resets the shared static counter, so the next makeDevice call on any instance hands out
		// index 0 again; devices already made keep the indexes they were given.
		deviceCount = 0;
	}
}
