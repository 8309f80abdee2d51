/*
 * Describes one model of PMBus power-supply device: a static table of its commands, and a factory
 * that builds Device objects and, for one device address, the converters and triggers that read
 * and write those commands. Class initialization runs the static block, which fills commandMap and
 * adds DEVICE_LABEL to DeviceLabels.deviceList. makeDevice hands that shared map and this
 * instance's phaseFactory to each new Device, numbered by a static counter. The PhaseFactory looks
 * commands up by name and wraps each one in a register with bit-field converters, a standalone
 * numeric converter or a text converter. The four send-only commands become Trigger objects
 * instead.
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
import system.DeviceIdMap;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;

/**
 * Two pieces of state are static and shared by every Factory8271 object: the command table and the
 * device counter. phaseFactory is an instance field, so each factory object has its own
 * PhaseFactory. All of those PhaseFactory objects read the same commandMap when they are called,
 * so the static block must have filled it first. It has, because creating an instance initializes
 * the class.
 */
public class Factory8271 implements Factory  {
	/**
	 * Builds one Device for the given bus address. The device gets this model's name, the next
	 * number from the shared counter, the whole command table and this factory's PhaseFactory. The
	 * literal 1 and the address are passed through unchanged. The Device constructor decides how
	 * they are used.
	 */
	@Override
	public Device makeDevice (byte deviceAddress) {
		// deviceCount++ is a post-increment, so the device receives the value before the call.
		// Right after resetDeviceCount the first device gets 0, the second 1, the third 2. Because
		// the counter is static, devices made through different Factory8271 instances draw from
		// one sequence.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}

	/**
	 * Returns DEVICE_LABEL. The static block registers the same constant in
	 * DeviceLabels.deviceList, and makeDevice passes getName() as the device name, so all three
	 * always carry one identical string.
	 */
	@Override
	public String getName () {
		return DEVICE_LABEL;
	}

	/**
	 * Maps each command name to its Command. It is a LinkedHashMap, so iteration follows insertion
	 * order, and the static block inserts in ascending command code. Putting a name that is
	 * already present would replace its Command but keep the first position. The field is declared
	 * above the static block, so its initializer runs first and the map exists before any put.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap <>();
	/**
	 * A compile-time constant, so other classes that read Factory8271.DEVICE_LABEL get the value
	 * inlined. That read does not initialize this class, so it does not by itself run the static
	 * block that registers the label.
	 */
	public static final String DEVICE_LABEL = "ISL8271M";
	/**
	 * Counts devices made since class initialization or since the last resetDeviceCount. It is
	 * static, so creating a new factory object does not restart the numbering.
	 */
	private static int deviceCount = 0;	    

	/**
	 * Sets the shared counter back to 0, so the next makeDevice call, through any instance, hands
	 * out 0 again. Devices that already exist keep the numbers they were given.
	 */
	@Override
	public void resetDeviceCount () {
		// Written through the class name because deviceCount is static, although this is an
		// instance method.
		Factory8271.deviceCount = 0;
	}
	/**
	 * An anonymous PhaseFactory whose methods build new objects on every call and cache nothing
	 * between calls. Two calls with the same address therefore return separate registers,
	 * converters and triggers that share no state, apart from the Command objects taken from the
	 * static map.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory () {
		// Builds the converters for one device address, one command at a time, in a fixed order.
		// Each step fetches a Command by its exact name from commandMap and wraps it in one of
		// three ways: a register split into bit-field converters, a standalone linear converter,
		// or a text converter. A misspelled name gets null back from the map and passes that null
		// into the constructor. The list returned keeps the order of the add calls.
		@Override
		public List<Converter> makeConverters (byte deviceAddress, int pageNumber) {
			//Integer is the page number to use.
			Integer page = null;
			// Collects every converter in creation order and is the method's result.
			// addFaultResponseConverters appends to this same list, so its entries fall at the
			// point where it is called.
			List<Converter> converters = new ArrayList<>();
			Command command;
			// register, valueMap and the converter variables below are reused from one command
			// block to the next. Each block assigns new objects, so reuse never links two
			// commands. Objects from earlier blocks stay reachable through the converters list and
			// the register they were attached to.
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			BitFieldIntConverter bitIntConverter, bitFieldIntConverter, bitIntConverter2, bitIntConverter3;
			BitFieldBoolConverter bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16;
			BitFieldListConverter bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter8, bitFieldListConverter9;
			LiteralLinearConverter literalLinearConverter;
			HeapAsciiConverter heapAsciiConverter;
			VOutLinearConverter voutConverter, calOffsetConverter, voutMaxConverter, voutHighConverter, voutLowConverter, voutMaxLimitConverter, powerGoodConverter, readVoutConverter, voutOVConverter, voutOVWarnConverter, voutUVConverter, voutUVWarnConverter;
			SimpleGenericConverter<BigInteger> simpleConverter, bigSimpleConverter;
			BigIntegerParameter bitFieldParameter;
			BigIntegerRegister bigRegister;
			AsciiConverter asciiConverter;
			BigBitFieldListConverter bigConverter;
			BigBitFieldListConverter bigConverter2;
			BigBitFieldListConverter bigConverter3;
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter, bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6;
			BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter;
			BigByteFieldIntConverter bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5;
			
			BitFieldPidConverter bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3;
			PidDerivedConverter pid1, pid2, pid3;
			
			
			
			//OPERATION
			command = commandMap.get("OPERATION");
			// OPERATION is read through a one-byte IntegerRegister, matching the RW_BYTE transfer
			// type the static block gives it. Its converters take their bits from this register.
			// Bits 0 to 3 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				// A new DualMap is made before each field instead of clearing the old one. The map
				// handed to the previous converter is therefore left alone, whatever that
				// converter does with its reference.
				valueMap = new DualMap<>();
				valueMap.put("Nominal", 0);
				valueMap.put("Margin Low", 1);
				valueMap.put("Margin High", 2);
				// Bits 4 to 5 form a two-bit field, so raw codes 0 to 3 fit. Only 0, 1 and 2 have
				// names. For example, an OPERATION byte of 0x90 has bits 4 to 5 equal to 1, which
				// reads as "Margin Low".
				bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
				converters.add(bitFieldListConverter2);
				
				valueMap = new DualMap<>();
				valueMap.put("Immediate Off", 0);
				valueMap.put("Soft Off", 1);
				valueMap.put("On", 2);
				// Bits 6 to 7 hold the enable state. With the same 0x90 byte they equal 2, "On".
				// Code 3 has no name in this map.
				bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
				converters.add(bitFieldListConverter3);
				
				// Each converter is registered in two places: in the flat converters list returned
				// to the caller, and on its register through addConverters. A new field must be
				// added to both, or it will be missing from one of them.
				register.addConverters(bitFieldListConverter2, bitFieldListConverter3);
			}
			
			//ON_OFF_CONFIG
			command = commandMap.get("ON_OFF_CONFIG");
			// ON_OFF_CONFIG uses five single-bit fields, at bits 0 to 4. Bits 5 to 7 have no
			// converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Soft Off", 0);
				valueMap.put("Immediate Off", 1);
				// A range of 0 to 0 selects one bit. A two-entry map for codes 0 and 1 names every
				// value such a field can take.
				bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
				converters.add(bitFieldListConverter);
				
				valueMap = new DualMap<>();
				valueMap.put("Active Low", 0);
				valueMap.put("Active High", 1);
				bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
				converters.add(bitFieldListConverter2);
				
				valueMap = new DualMap<>();
				valueMap.put("Ignore Pin", 0);
				valueMap.put("Use Pin", 1);
				bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
				converters.add(bitFieldListConverter3);
				
				valueMap = new DualMap<>();
				valueMap.put("Ignore PMBus", 0);
				valueMap.put("Use PMBus", 1);
				bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
				converters.add(bitFieldListConverter4);
				
				valueMap = new DualMap<>();
				valueMap.put("Enable Always", 0);
				valueMap.put("Enable Pin or PMBus", 1);
				bitFieldListConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
				converters.add(bitFieldListConverter5);
				
				// The five converters are attached in ascending bit order, the same order in which
				// they were added to the list.
				register.addConverters(bitFieldListConverter, bitFieldListConverter2,
						bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);
			}
			
			//VOUT_MODE
			command = commandMap.get("VOUT_MODE");
			// VOUT_MODE splits its byte into a five-bit field at bits 0 to 4 and a three-bit field
			// at bits 5 to 7, so together they cover the whole byte.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				// This is the only BitFieldIntConverter in the file that passes true as its last
				// argument. Every other one passes false.
				bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
				converters.add(bitIntConverter);
				
				valueMap = new DualMap<>();
				valueMap.put("Linear", 0);
				valueMap.put("VID_NOT_SUPPORTED", 1);
				valueMap.put("Direct_NOT_SUPPORTED", 2);
				// Bits 5 to 7 allow codes 0 to 7, and only 0 to 2 are named. A byte of 0x20 has
				// bits 5 to 7 equal to 1, which reads as "VID_NOT_SUPPORTED".
				bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
				converters.add(bitFieldListConverter);
				
				register.addConverters(bitIntConverter, bitFieldListConverter);
			}
			
			//VOUT_COMMAND
			command = commandMap.get("VOUT_COMMAND");
			// VOUT_COMMAND needs no IntegerRegister: the VOutLinearConverter takes the Command
			// directly. The value -13 is passed to every VOutLinearConverter in this method and to
			// the SNAPSHOT output-voltage field, so changing it means changing every one of those
			// sites together.
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			
			//VOUT_CAL_OFFSET
			command = commandMap.get("VOUT_CAL_OFFSET");
			// VOUT_CAL_OFFSET is the only command that uses the VOutLinearConverter constructor
			// with the extra true argument before the page. The other VOUT-scaled commands use the
			// four-argument form.
			calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			
			//VOUT_MAX
			command = commandMap.get("VOUT_MAX");
			voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			
			//VOUT_MARGIN_HIGH
			command = commandMap.get("VOUT_MARGIN_HIGH");
			voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			
			//VOUT_MARGIN_LOW
			command = commandMap.get("VOUT_MARGIN_LOW");
			voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			
			//VOUT_TRANSITION_RATE
			command = commandMap.get("VOUT_TRANSITION_RATE");
			// The form of LiteralLinearConverter with only a unit string takes no range pair.
			// Compare VOUT_DROOP below, which inserts two Double arguments before the page.
			literalLinearConverter = new LiteralLinearConverter(command, "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//VOUT_DROOP
			command = commandMap.get("VOUT_DROOP");
			// Passes the pair 0.0 and Double.MAX_VALUE. The frequency and input-voltage commands
			// further down pass tighter pairs in the same position.
			literalLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);
			
			//INTERLEAVE
			command = commandMap.get("INTERLEAVE");
			// INTERLEAVE gets a two-byte register, matching its RW_WORD transfer type. Its
			// converters cover only bits 0 to 7, so the upper byte has no field.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			{
				// Two four-bit unsigned fields, each 0 to 15. A word of 0x0031 reads as Rail
				// Position 1 and Number of Rails 3.
				bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
				converters.add(bitFieldIntConverter);
				bitIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
				converters.add(bitIntConverter2);
				
				// Attached in bit order. The mixed variable names, bitFieldIntConverter and
				// bitIntConverter2, are only local labels.
				register.addConverters(bitFieldIntConverter, bitIntConverter2);
			}
			
			//IOUT_CAL_GAIN
			command = commandMap.get("IOUT_CAL_GAIN");
			// IOUT_CAL_GAIN shares the "mV/A" unit with VOUT_DROOP but uses the form with no range
			// pair.
			literalLinearConverter = new LiteralLinearConverter(command, "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//IOUT_CAL_OFFSET
			command = commandMap.get("IOUT_CAL_OFFSET");
			// IOUT_CAL_OFFSET is labelled in amps and is built the same way as the current
			// readings and limits.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//VOUT_OV_FAULT_LIMIT
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			// This over-voltage limit, like the other VOUT limits below, is scaled by
			// VOutLinearConverter with -13 rather than by LiteralLinearConverter.
			voutOVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutOVConverter);
			
			//VOUT_OV_FAULT_RESPONSE
			command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// The helper builds and attaches the register and converter itself and returns
			// nothing. The call only needs the Command, address, list and page.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//VOUT_OV_WARN_LIMIT
			command = commandMap.get("VOUT_OV_WARN_LIMIT");
			// VOUT_OV_WARN_LIMIT has the same shape as the fault limit above it. The two differ
			// only in the Command looked up.
			voutOVWarnConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutOVWarnConverter);
			
			//VOUT_UV_FAULT_LIMIT
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			// The under-voltage fault limit uses the same VOUT scaling as the over-voltage limits.
			voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutUVConverter);
			
			//VOUT_UV_FAULT_RESPONSE
			command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			// VOUT_UV_FAULT_RESPONSE gets the same two-entry fault-response byte as every other
			// *_FAULT_RESPONSE command handled in this method.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//VOUT_UV_WARN_LIMIT
			command = commandMap.get("VOUT_UV_WARN_LIMIT");
			voutUVWarnConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutUVWarnConverter);
			
			//IOUT_OC_FAULT_LIMIT
			command = commandMap.get("IOUT_OC_FAULT_LIMIT");
			// Current limits are in amps with no range pair, like the IOUT calibration commands.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//IOUT_UC_FAULT_LIMIT
			command = commandMap.get("IOUT_UC_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//OT_FAULT_LIMIT
			command = commandMap.get("OT_FAULT_LIMIT");
			// The "°C" literal is not ASCII. The unit text comes out right only if the source is
			// compiled with the encoding the file was saved in.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//OT_FAULT_RESPONSE
			command = commandMap.get("OT_FAULT_RESPONSE");
			// The over-temperature response shares the helper and its two named codes with the
			// voltage and current fault responses.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//OT_WARN_LIMIT
			command = commandMap.get("OT_WARN_LIMIT");
			// The temperature warning and fault limits below all use "°C" and the form with no
			// range pair.
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_WARN_LIMIT
			command = commandMap.get("UT_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_FAULT_LIMIT
			command = commandMap.get("UT_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_FAULT_RESPONSE
			command = commandMap.get("UT_FAULT_RESPONSE");
			// The under-temperature response is another call to the shared fault-response helper.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//POWER_GOOD_ON
			command = commandMap.get("POWER_GOOD_ON");
			// POWER_GOOD_ON is an output-voltage threshold in the static block's VOUT set, so it
			// uses VOutLinearConverter with -13 like the other VOUT values.
			powerGoodConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(powerGoodConverter);
			
			//TON_DELAY
			command = commandMap.get("TON_DELAY");
			// TON_DELAY, TON_RISE, TOFF_DELAY and TOFF_FALL all pass 0.0 followed by null in the
			// range positions, where VOUT_DROOP passes 0.0 and Double.MAX_VALUE.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			//TON_RISE
			command = commandMap.get("TON_RISE");
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			//TOFF_DELAY
			command = commandMap.get("TOFF_DELAY");
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			//TOFF_FALL
			command = commandMap.get("TOFF_FALL");
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			//STATUS_BYTE
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE gives each of its eight bits its own boolean converter, so every bit of
			// the one-byte register has a label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				// A BitFieldBoolConverter takes a single bit index instead of a range, here bit 0.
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
				
				// All eight converters go to the register in bit order 0 to 7.
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
						bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);				
			}			
			
			//STATUS_WORD
			command = commandMap.get("STATUS_WORD");
			// STATUS_WORD uses a two-byte register, matching READ_WORD. Its bits 0 to 7 repeat the
			// STATUS_BYTE labels, but as new converter objects bound to this register, so the two
			// commands never share a converter.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			{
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
				
				// Bits 8 to 15 form the upper byte of STATUS_WORD. A word of 0x0800 sets only bit
				// 11, so only "Power Good" reads true.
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
				
				// All sixteen bits are attached in order, so each bit 0 to 15 of STATUS_WORD has
				// exactly one converter.
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
						bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9,
						bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14,
						bitFieldBoolConverter15, bitFieldBoolConverter16);				
			}
			
			//STATUS_VOUT
			command = commandMap.get("STATUS_VOUT");
			// STATUS_VOUT labels only bits 4 to 7, and bits 0 to 3 get no converter. The variable
			// suffixes 5 to 8 are one more than the bit index, the same pattern STATUS_BYTE uses.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault", register, 4);
				converters.add(bitFieldBoolConverter5);
				
				bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning", register, 5);
				converters.add(bitFieldBoolConverter6);
				
				bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning", register, 6);
				converters.add(bitFieldBoolConverter7);
				
				bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault", register, 7);
				converters.add(bitFieldBoolConverter8);
				
				// Only the four upper-nibble converters are attached, matching the four added to
				// the list.
				register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
			}
			
			//STATUS_IOUT
			command = commandMap.get("STATUS_IOUT");
			// STATUS_IOUT has the same layout as STATUS_VOUT: converters at bits 4 to 7 only.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault", register, 4);
				converters.add(bitFieldBoolConverter5);
				
				bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning", register, 5);
				converters.add(bitFieldBoolConverter6);
				
				bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
				converters.add(bitFieldBoolConverter7);
				
				bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault", register, 7);
				converters.add(bitFieldBoolConverter8);
				
				register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
			}
			
			//STATUS_INPUT
			command = commandMap.get("STATUS_INPUT");
			// STATUS_INPUT also labels only bits 4 to 7. A byte of 0x10 reads as "Vin UV Fault"
			// alone.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault", register, 4);
				converters.add(bitFieldBoolConverter5);
				
				bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning", register, 5);
				converters.add(bitFieldBoolConverter6);
				
				bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning", register, 6);
				converters.add(bitFieldBoolConverter7);
				
				bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault", register, 7);
				converters.add(bitFieldBoolConverter8);
				
				register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
			}
			
			//STATUS_TEMPERATURE
			command = commandMap.get("STATUS_TEMPERATURE");
			// STATUS_TEMPERATURE follows the same four-bit pattern, with the under-temperature
			// bits below the over-temperature bits.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
				converters.add(bitFieldBoolConverter5);
				
				bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
				converters.add(bitFieldBoolConverter6);
				
				bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
				converters.add(bitFieldBoolConverter7);
				
				bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
				converters.add(bitFieldBoolConverter8);
				
				register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
			}
			
			//STATUS_CML
			command = commandMap.get("STATUS_CML");
			// STATUS_CML labels bits 0, 1, 5, 6 and 7. Bits 2 to 4 have no converter, so a byte of
			// 0x1C shows every labelled bit as false.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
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
				
				// The attach order matches the add order above, and it skips the three unlabelled
				// bits.
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);
			}
			
			//STATUS_MFR_SPECIFIC
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// STATUS_MFR_SPECIFIC declares its fields in falling bit order, 5, 4, 3, 1, 0, and
			// leaves bits 2, 6 and 7 without a converter. Here the variable suffixes do not follow
			// the bit index.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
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
				
				// Attached in the same order they were declared, which is not bit order.
				register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);
			}
			
			//READ_VOUT
			command = commandMap.get("READ_VOUT");
			// The measured output voltage uses the same -13 VOUT scaling as the VOUT settings, so
			// readings and limits are converted alike.
			readVoutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(readVoutConverter);
			
			//READ_IOUT
			command = commandMap.get("READ_IOUT");
			// READ_IOUT and the readings that follow use LiteralLinearConverter with a unit only,
			// with no range pair.
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_INTERNAL_TEMP
			command = commandMap.get("READ_INTERNAL_TEMP");
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_EXTERNAL_TEMP
			command = commandMap.get("READ_EXTERNAL_TEMP");
			literalLinearConverter = new LiteralLinearConverter(command, "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_DUTY_CYCLE
			command = commandMap.get("READ_DUTY_CYCLE");
			// Duty cycle carries "%" as its unit text.
			literalLinearConverter = new LiteralLinearConverter(command, "%", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//ISENSE_CONFIG
			command = commandMap.get("ISENSE_CONFIG");
			// ISENSE_CONFIG uses bits 0 to 3 of its byte for two two-bit fields and leaves bits 4
			// to 7 without a converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Low Range", 0);
				valueMap.put("Mid Range", 1);
				valueMap.put("High Range", 2);
				// Codes 0 to 2 are named and code 3 is not. A byte of 0x06 has bits 0 to 1 equal
				// to 2, which reads as "High Range".
				bitFieldListConverter = new BitFieldListConverter("Current Sense Range", register, 0, 1, valueMap);
				converters.add(bitFieldListConverter);
				
				valueMap = new DualMap<>();
				valueMap.put("192 ns", 0);
				valueMap.put("256 ns", 1);
				valueMap.put("412 ns", 2);
				valueMap.put("640 ns", 3);
				// All four codes are named here, so any two-bit value has a label. With the same
				// 0x06 byte, bits 2 to 3 equal 1, which reads as "256 ns".
				bitFieldListConverter2 = new BitFieldListConverter("ISense Blanking Delay", register, 2, 3, valueMap);
				converters.add(bitFieldListConverter2);
				
				register.addConverters(bitFieldListConverter, bitFieldListConverter2);
			}
			
			
			//USER_CONFIG
			command = commandMap.get("USER_CONFIG");
			// USER_CONFIG packs three single-bit options at bits 0 to 2 and a two-bit choice at
			// bits 3 to 4. Bits 5 to 7 have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Disable", 0);
				valueMap.put("Enable", 1);
				// A fresh "Disable"/"Enable" map is built for this field and built again for bit
				// 2, so neither converter holds the other's map.
				bitFieldListConverter2 = new BitFieldListConverter("XTEMP Enable", register, 0, 0, valueMap);
				converters.add(bitFieldListConverter2);
				
				valueMap = new DualMap<>();
				valueMap.put("Open Drain", 0);
				valueMap.put("Push-Pull", 1);
				bitFieldListConverter3 = new BitFieldListConverter("Power Good Configuration", register, 1, 1, valueMap);
				converters.add(bitFieldListConverter3);
				
				valueMap = new DualMap<>();
				valueMap.put("Disable", 0);
				valueMap.put("Enable", 1);
				bitFieldListConverter8 = new BitFieldListConverter("Minimum Duty Cycle Control", register, 2, 2, valueMap);
				converters.add(bitFieldListConverter8);
				
				valueMap = new DualMap<>();
				valueMap.put("0.39 %", 0);
				valueMap.put("0.78 %", 1);
				valueMap.put("1.17 %", 2);
				valueMap.put("1.56 %", 3);
				// All four two-bit codes are named. For a byte of 0x0D, bit 0 is 1 ("Enable"), bit
				// 1 is 0 ("Open Drain"), bit 2 is 1 ("Enable") and bits 3 to 4 are 1 ("0.78 %").
				bitFieldListConverter9 = new BitFieldListConverter("Ramp-up/down Min duty Cycle", register, 3, 4, valueMap);
				converters.add(bitFieldListConverter9);
				
				register.addConverters(bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter8, bitFieldListConverter9);
				
			}
			
			//DDC_CONFIG
			command = commandMap.get("DDC_CONFIG");
			// DDC_CONFIG exposes a single five-bit number at bits 0 to 4, range 0 to 31. Bits 5 to
			// 7 have no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				bitFieldIntConverter = new BitFieldIntConverter("Rail ID", null, register, 0, 4, false);
				converters.add(bitFieldIntConverter);
				
				register.addConverters(bitFieldIntConverter);
			}
			
			//POWER_GOOD_DELAY
			command = commandMap.get("POWER_GOOD_DELAY");
			// POWER_GOOD_DELAY is in "ms" like the four turn-on and turn-off timings, but it uses
			// the form with no range pair.
			literalLinearConverter = new LiteralLinearConverter(command, "ms", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//PID_TAPS
			command = commandMap.get("PID_TAPS");
			// PID_TAPS is read into a nine-byte BigIntegerRegister, which is 72 bits. The three
			// taps below tile those bits exactly, 0 to 23, 24 to 47 and 48 to 71. A change to the
			// width or to a tap range must keep that tiling inside 72 bits.
			bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			{
				// Each tap is a 24-bit field handled by BitFieldPidConverter, not by a plain
				// integer converter.
				bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
				converters.add(bitFieldPidConverter);
				
				bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
				converters.add(bitFieldPidConverter2);
				
				bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
				converters.add(bitFieldPidConverter3);
				
				// The three PidDerivedConverters take the whole register with no bit range, so
				// each one works from the full tap data rather than from one field. "PID Q" passes
				// an empty unit string.
				pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
				converters.add(pid1);
				pid2 = new PidDerivedConverter ("PID Q", "", bigRegister);
				converters.add(pid2);
				pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
				converters.add(pid3);
				
				
				// All six are attached, the three raw taps and the three derived values, so they
				// all read the same register.
				bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);
			}
			
			//VOUT_MAX_LIMIT
			command = commandMap.get("VOUT_MAX_LIMIT");
			// VOUT_MAX_LIMIT is scaled with VOutLinearConverter and -13, the same as the writable
			// VOUT settings.
			voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			
			//ASCR_CONFIG
			command = commandMap.get("ASCR_CONFIG");
			// ASCR_CONFIG uses a four-byte IntegerRegister. It holds a 16-bit gain, an 8-bit
			// residual and an enable bit at 24, and bits 25 to 31 have no field. For a value of
			// 0x01020304 the gain reads 0x0304, which is 772, the residual reads 2 and the enable
			// bit reads true.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			{
				bitFieldIntConverter = new BitFieldIntConverter("ASCCR Gain", null, register, 0, 15, false);
				converters.add(bitFieldIntConverter);
				
				bitIntConverter2 = new BitFieldIntConverter("ASCCR Residual", null, register, 16, 23, false);
				converters.add(bitIntConverter2);
				
				bitFieldBoolConverter = new BitFieldBoolConverter("ASCCR Enable", register, 24);
				converters.add(bitFieldBoolConverter);
				
				register.addConverters(bitFieldIntConverter, bitIntConverter2, bitFieldBoolConverter);
			}
			
			//SEQUENCE
			command = commandMap.get("SEQUENCE");
			// SEQUENCE has a mirrored layout in its two bytes: a five-bit DDC ID in the low bits
			// and an enable flag in the top bit. For a word of 0x8381 the sequel ID is 1 with
			// enable set, and the prequel ID is 3 with enable set. Bits 5 to 6 and 13 to 14 have
			// no field.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			{
				bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null, register, 0, 4, false);
				converters.add(bitFieldIntConverter);
				
				bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable", register, 7);
				converters.add(bitFieldBoolConverter);
				
				bitIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null, register, 8, 12, false);
				converters.add(bitIntConverter2);
				
				bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable", register, 15);
				converters.add(bitFieldBoolConverter2);
				
				// Attached in ascending bit order: 0 to 4, 7, 8 to 12, 15.
				register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitIntConverter2, bitFieldBoolConverter2);
			}
			
			//TRACK_CONFIG
			command = commandMap.get("TRACK_CONFIG");
			// TRACK_CONFIG has three single-bit choices at bits 0 to 2 and a boolean at bit 7.
			// Bits 3 to 6 get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("After PG", 0);
				valueMap.put("Always", 1);
				bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
				converters.add(bitFieldListConverter);
				
				valueMap = new DualMap<>();
				valueMap.put("Target voltage", 0);
				valueMap.put("VTRK", 1);
				bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
				converters.add(bitFieldListConverter2);
				
				valueMap = new DualMap<>();
				valueMap.put("100%", 0);
				valueMap.put("50%", 1);
				bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
				converters.add(bitFieldListConverter3);
				
				bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
				converters.add(bitFieldBoolConverter);
				
				// The boolean is attached alongside the three list converters, in the same order
				// they were added.
				register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter);
			}
			
			//DDC_GROUP
			command = commandMap.get("DDC_GROUP");
			// DDC_GROUP uses a four-byte register that holds three groups. Each group is a
			// five-bit ID at bits 0, 8 or 16, with its enable flag right above the ID at bits 5,
			// 13 or 21. The top byte has no field.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			{
				bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
				converters.add(bitFieldIntConverter);
				
				bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
				converters.add(bitFieldBoolConverter);
				
				bitIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
				converters.add(bitIntConverter2);
				
				bitFieldBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
				converters.add(bitFieldBoolConverter2);
				
				// The third group starts at bit 16. A value of 0x00250000 reads as a Vout group ID
				// of 5 with enable set, because 0x25 has bit 5 set.
				bitIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
				converters.add(bitIntConverter3);
				
				bitFieldBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
				converters.add(bitFieldBoolConverter3);
				
				register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitIntConverter2, bitFieldBoolConverter2,
						bitIntConverter3, bitFieldBoolConverter3);
			}
			
			//LEGACY_FAULT_GROUP
			command = commandMap.get("LEGACY_FAULT_GROUP");
			// LEGACY_FAULT_GROUP uses the same byte layout and labels as DDC_GROUP but gets
			// separate objects. Editing the layout of one does not change the other.
			register = new IntegerRegister(command, null, 4, deviceAddress, page);
			{
				bitFieldIntConverter = new BitFieldIntConverter("Fault Spreading Group", null, register, 0, 4, false);
				converters.add(bitFieldIntConverter);
				
				bitFieldBoolConverter = new BitFieldBoolConverter("Fault Spreading Enable", register, 5);
				converters.add(bitFieldBoolConverter);
				
				bitIntConverter2 = new BitFieldIntConverter("Broadcast Operation Group ID", null, register, 8, 12, false);
				converters.add(bitIntConverter2);
				
				bitFieldBoolConverter2 = new BitFieldBoolConverter("Broadcast Operation Enable", register, 13);
				converters.add(bitFieldBoolConverter2);
				
				bitIntConverter3 = new BitFieldIntConverter("Broadcast Vout Group ID", null, register, 16, 20, false);
				converters.add(bitIntConverter3);
				
				bitFieldBoolConverter3 = new BitFieldBoolConverter("Broadcast Vout Enable", register, 21);
				converters.add(bitFieldBoolConverter3);
				
				register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitIntConverter2, bitFieldBoolConverter2,
						bitIntConverter3, bitFieldBoolConverter3);
			}
			
			//MFR_IOUT_OC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// The manufacturer-specific current fault responses use the same helper and the same
			// two named codes as the standard responses.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//MFR_IOUT_UC_FAULT_RESPONSE
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//SNAPSHOT
			command = commandMap.get("SNAPSHOT");
			// SNAPSHOT uses a 32-byte BigIntegerRegister with false as the sixth argument, the
			// form also used for IC_DEVICE_ID and IC_DEVICE_REV. SNAPSHOT is the only command the
			// static block marks reverseEndian. The fields below are given as start and end byte
			// indices rather than bit indices.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			{
				// Bytes 0 to 15 hold eight two-byte values, one per even start index. Each is
				// given its own label and unit instead of a Command.
				bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister, 0, 1, "Input Voltage", "V", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter);
				
				// The output-voltage field uses VOUT scaling with the same -13 as VOUT_COMMAND,
				// plus a false flag that no other converter here passes.
				bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(bigRegister, 2, 3, "Output Voltage", -13, deviceAddress, false, page);
				converters.add(bigByteFieldVoutLinearConverter);
				
				bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(bigRegister, 4, 5, "Output Current", "A", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter1);
				
				bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(bigRegister, 6, 7, "Highest Measured Output Current", "A", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter2);
				
				bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(bigRegister, 8, 9, "Duty Cycle", "%", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter3);
				
				bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(bigRegister, 10, 11, "Internal Temperature", "°C", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter4);
				
				bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(bigRegister, 12, 13, "External Temperature", "°C", deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter5);
				
				// The switching-frequency field passes the pair 180.0 and 2000.0, the same pair
				// the FREQUENCY_SWITCH converter passes. Keep the two in step.
				bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, 180.0, 2000.0, page);
				converters.add(bigByteFieldLiteralLinearConverter6);
				
				// Bytes 16 to 21 each hold one status byte, in the same order the STATUS_*
				// registers are built above: VOUT, IOUT, INPUT, TEMPERATURE, CML, then
				// manufacturer-specific. Bytes 22 to 31 get no converter.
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
				
				// All fourteen converters are attached: eight two-byte values and six status
				// bytes.
				bigRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, bigByteFieldLiteralLinearConverter1, 
						bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3, bigByteFieldLiteralLinearConverter4,
						bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6, bigByteFieldIntConverter, bigByteFieldIntConverter1,
						bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);
			}
			
			//BLANK_PARAMS
			command = commandMap.get("BLANK_PARAMS");
			// The converter is created first because the register and the parameter constructors
			// below both take it. setParameter and setRegister then point it back at both objects,
			// so it can reach them. Only this converter is added to the list.
			bigSimpleConverter = new SimpleGenericConverter<>();
			// A 16-byte register uses the five-argument BigIntegerRegister form, with no trailing
			// boolean.
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			
			// command.getName() is the first place in this method where a missing map entry would
			// throw a NullPointerException instead of passing null along.
			bitFieldParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bitFieldParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			//SNAPSHOT_CONTROL
			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Write values to memory", 1);
				valueMap.put("Read values from memory", 2);
				valueMap.put("Erase values", 3);
				// SNAPSHOT_CONTROL maps its whole byte as a list, with codes 1 to 3 named and 0
				// unnamed.
				bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
				converters.add(bitFieldListConverter);
				
				// setData(0) runs right after this block, while register still refers to the
				// SNAPSHOT_CONTROL register. Moving that call below another register assignment
				// would preset a different register.
				register.addConverters(bitFieldListConverter);
			}
			
			//Preset the register data to 0
			register.setData(0);
			
			//VDRV_OV_FAULT_LIMIT
			command = commandMap.get("VDRV_OV_FAULT_LIMIT");
			// VDRV_OV_FAULT_LIMIT passes the pair 0.0 and 19.0, the same pair used by
			// VDRV_UV_FAULT_LIMIT and the four VIN limits below.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//VDRV_UV_FAULT_LIMIT
			command = commandMap.get("VDRV_UV_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//FREQUENCY_SWITCH
			command = commandMap.get("FREQUENCY_SWITCH");
			// FREQUENCY_SWITCH passes the pair 180.0 and 2000.0, matching the SNAPSHOT
			// switching-frequency field.
			literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(literalLinearConverter);
			
			//VIN_OV_FAULT_LIMIT
			command = commandMap.get("VIN_OV_FAULT_LIMIT");
			// The input-voltage limits all pass the 0.0 and 19.0 pair.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//VIN_OV_FAULT_RESPONSE
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			// The input over-voltage response uses the shared helper.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//VIN_OV_WARN_LIMIT
			command = commandMap.get("VIN_OV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//VIN_UV_WARN_LIMIT
			command = commandMap.get("VIN_UV_WARN_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//VIN_UV_FAULT_LIMIT
			command = commandMap.get("VIN_UV_FAULT_LIMIT");
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			//VIN_UV_FAULT_RESPONSE
			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//READ_VIN
			command = commandMap.get("READ_VIN");
			// READ_VIN uses the form with no range pair, unlike the VIN limits above.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_IIN
			command = commandMap.get("READ_IIN");
			literalLinearConverter = new LiteralLinearConverter(command, "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_FREQUENCY
			command = commandMap.get("READ_FREQUENCY");
			// READ_FREQUENCY uses "kHz" like FREQUENCY_SWITCH, but without its 180.0 to 2000.0
			// pair.
			literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//MFR_ID
			command = commandMap.get("MFR_ID");
			// Each of the six MFR_* string commands gets one HeapAsciiConverter, with no register
			// and no length argument. All six are RW_BLOCK in the static block.
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//MFR_MODEL
			command = commandMap.get("MFR_MODEL");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//MFR_REVISION
			command = commandMap.get("MFR_REVISION");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//MFR_LOCATION
			command = commandMap.get("MFR_LOCATION");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//MFR_DATE
			command = commandMap.get("MFR_DATE");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//MFR_SERIAL
			command = commandMap.get("MFR_SERIAL");
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//IC_DEVICE_ID
			command = commandMap.get("IC_DEVICE_ID");
			// IC_DEVICE_ID reads four bytes. The top byte, bits 24 to 31, is the manufacturer
			// code, and bits 8 to 23 are the device ID. The low byte has no field.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			{
				valueMap = new DualMap<>();
				// Only two manufacturer codes are named, 0 and 0x49. Any other top byte has no
				// label. The factoryValue set for IC_DEVICE_ID in the static block starts with
				// 0x49.
				valueMap.put("Blank", 0);
				valueMap.put("Quadavio", 0x49);
				bigConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
				converters.add(bigConverter);
				
				// The device-ID map comes from DeviceIdMap.getDeviceIdMap() rather than being
				// built here. It is the only value map in this method that is not created locally.
				valueMap = DeviceIdMap.getDeviceIdMap();
				bigConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
				converters.add(bigConverter2);
				
				bigRegister.addConverters(bigConverter, bigConverter2);
			}
			
			//IC_DEVICE_REV
			command = commandMap.get("IC_DEVICE_REV");
			// One map is shared by all three byte fields. It holds the decimal string of each
			// number from 0 through 255, mapped to that number, so code 12 shows as "12". The
			// fields take the top three bytes from high to low, and bits 0..7 have no field.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			{
				valueMap = new DualMap<>();
				
				// The bound is inclusive, so the loop puts 256 entries and every value of an 8-bit
				// field has a name. A strict less-than would leave 255 unnamed.
				for (int i = 0; i <= 255; i++) {
					valueMap.put((Integer.toString(i)), i);
				}
				
				bigConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
				converters.add(bigConverter);
				
				bigConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
				converters.add(bigConverter2);
				
				bigConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
				converters.add(bigConverter3);
				
				bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3);
			}
			
			//USER_DATA_00
			command = commandMap.get("USER_DATA_00");
			// USER_DATA_00 is treated as a string with HeapAsciiConverter, like the MFR_* block
			// commands.
			heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			//DDC_ENG
			command = commandMap.get("DDC_ENG");
			// DDC_ENG divides the low 12 bits of its word into three four-bit fields. A word of
			// 0x0321 reads as Quarter Period 1, Timer Preload 2 and Sample Delay 3. Bits 12 to 15
			// have no field.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				
				bitIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false);
				converters.add(bitIntConverter);
				
				bitIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false);
				converters.add(bitIntConverter2);
				
				bitIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false);
				converters.add(bitIntConverter3);
				
				register.addConverters(bitIntConverter, bitIntConverter2, bitIntConverter3);
			}
			
			//DEVICE_ID
			command = commandMap.get("DEVICE_ID");
			// AsciiConverter takes a number as its second argument: 16 here and 9 and 4 for the
			// two passwords. HeapAsciiConverter, used for the MFR strings, takes no such number.
			asciiConverter = new AsciiConverter(command, 16, deviceAddress, page);
			converters.add(asciiConverter);
			
			//PRIVATE_PASSWORD
			command = commandMap.get("PRIVATE_PASSWORD");
			asciiConverter = new AsciiConverter(command, 9, deviceAddress, page);
			converters.add(asciiConverter);
			
			//PUBLIC_PASSWORD
			command = commandMap.get("PUBLIC_PASSWORD");
			asciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
			converters.add(asciiConverter);
			
			//SYNC_CONFIG
			command = commandMap.get("SYNC_CONFIG");
			// SYNC_CONFIG maps only bits 1 to 2, leaving bit 0 and bits 3 to 7 without a
			// converter. A byte of 0x04 has bits 1 to 2 equal to 2, which reads as "Use external
			// clock". Code 3 is unnamed.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Use internal clock", 0);
				valueMap.put("Use internal clock and output internal clock", 1);
				valueMap.put("Use external clock", 2);
				bitFieldListConverter2 = new BitFieldListConverter("Sync I/O Control", register, 1, 2, valueMap);
				converters.add(bitFieldListConverter2);
				
				register.addConverters(bitFieldListConverter2);
			}
			
			//MFR_READ_VMON
			command = commandMap.get("MFR_READ_VMON");
			// MFR_READ_VMON is a plain volt reading with no range pair, unlike the VDRV limits.
			literalLinearConverter = new LiteralLinearConverter(command, "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			// VMON_OV_FAULT_RESPONSE
			command = commandMap.get("VMON_OV_FAULT_RESPONSE");
			// Both VMON responses reuse the shared helper, which makes ten fault-response commands
			// in all.
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			// VMON_UV_FAULT_RESPONSE
			command = commandMap.get("VMON_UV_FAULT_RESPONSE");
			addFaultResponseConverters (command, deviceAddress, converters, page);
			
			//EVENT
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				// The field label is taken from the command's own name. getName() throws a
				// NullPointerException if the "EVENT" lookup misses.
				bitIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
				converters.add(bitIntConverter);
				
				register.addConverters(bitIntConverter);
			}
			
			//CRC
			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				// CRC has the same whole-byte integer layout and name-derived label as EVENT.
				bitIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
				converters.add(bitIntConverter);
				
				register.addConverters(bitIntConverter);
			}
			
			//SECURITY_LEVEL
			command = commandMap.get("SECURITY_LEVEL");
			// SECURITY_LEVEL names codes 0 to 4 across the whole byte. Any higher byte value has
			// no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				valueMap.put("Unprotected", 0);
				valueMap.put("Public", 1);
				valueMap.put("User", 2);
				valueMap.put("Module Vendor", 3);
				valueMap.put("IC Vendor", 4);
				bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register, 0, 7, valueMap);
				converters.add(bitFieldListConverter);
				
				register.addConverters(bitFieldListConverter);
			}
			
			//UNPROTECT
			command = commandMap.get("UNPROTECT");
			// UNPROTECT uses the same converter, register and parameter wiring as BLANK_PARAMS,
			// with a 32-byte register. The converter must exist before the other two are built.
			simpleConverter = new SimpleGenericConverter<>();
			bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			
			bitFieldParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bitFieldParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);
			
			// Each call returns a new list built from scratch, so a caller may change it without
			// affecting other devices.
			return converters;
		}

		// Builds the register and converter for one fault-response command and appends the
		// converter to the caller's list. The register is a local, so after return it is reachable
		// only through that converter. The result is a one-byte register read as a single
		// whole-byte list with two named codes.
		private void addFaultResponseConverters (Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			BitFieldListConverter delayListConverter;
			
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			{
				valueMap = new DualMap<>();
				// The codes are 0x80 (128) and 0xBF (191). Every command passed to this helper has
				// the factoryValue "0x80" in the static block, which matches the first entry. The
				// field spans bits 0 to 7, so any of the other 254 byte values has no name.
				valueMap.put("Disable with no retry", 0x80);
				valueMap.put("Disable and continuous retry with 70 ms delay", 0xBF);
				delayListConverter = new BitFieldListConverter("Fault response", register, 0, 7, valueMap);
				converters.add(delayListConverter);
				
				// Attaching the converter ties it to this register, the same way the inline blocks
				// do.
				register.addConverters(delayListConverter);
			}
		}
		
		// Builds one Trigger for each command that the static block gives the SEND_BYTE transfer
		// type: CLEAR_FAULTS, STORE_USER_ALL, RESTORE_USER_ALL and RESTORE_FACTORY. None of these
		// gets a converter. Each call returns a new list in that fixed order.
		@Override
		public List<Trigger> makeTriggers (byte deviceAddress, int pageNumber) {
			// page is null here just as in makeConverters, so triggers and converters are built
			// with the same page argument.
			Integer page = null;
			List<Trigger> triggers = new ArrayList<>();
			Trigger trigger;
			
			//CLEAR_FAULTS
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);
			
			//STORE_USER_ALL
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			
			//RESTORE_USER_ALL
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			
			//RESTORE_FACTORY
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);
			
			return triggers;
		}

		// Returns null rather than an empty map. Any caller that iterates the result has to check
		// for null first.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties () {
			return null;
		}
	};

	
	static { 
		//Set the device Label
		DeviceLabels.deviceList.add(Factory8271.DEVICE_LABEL);

		// The static block runs once, when the class is initialized and after the commandMap,
		// DEVICE_LABEL and deviceCount initializers above it. It first adds DEVICE_LABEL to
		// DeviceLabels.deviceList, then puts one Command per name in ascending command-code order.
		// That order is the map's iteration order.
		CommandTypeStruct commandStruct = null;
		
		// A new struct is created for every command. Entries set different subsets of fields
		// (factoryValue, hideInUI, isSharedParameter, reverseEndian), so a reused struct would
		// carry one command's settings into the next.
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "OPERATION";
		// The code is stored as a short. Every code in this block is 0xFD or lower, so each one
		// fits in a single byte.
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// factoryValue is kept as text, a hex string for most commands. DEVICE_ID instead stores a
		// plain string.
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// The map key is read from the same struct field passed to the Command, so key and name
		// cannot differ.
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = (short) 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x17";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// ON_OFF_CONFIG is the second entry. Its bit layout is decoded by the five single-bit
		// converters in makeConverters.
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		// CLEAR_FAULTS never assigns factoryValue, so that field keeps whatever default a new
		// CommandTypeStruct has. The same holds for the other three SEND_BYTE commands.
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		// SEND_BYTE commands get no converter. makeTriggers wraps them as Trigger objects instead.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		// STORE_USER_ALL is one of the commands with sendWhileEnabled set to false, alongside
		// RESTORE_USER_ALL, FREQUENCY_SWITCH, INTERLEAVE and others below.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short) 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = (short) 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		// VOUT_MODE is read into a one-byte register split into the exponent and format fields.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short) 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x699a";
		commandStruct.sendWhileEnabled = true;
		// VOUT_COMMAND is a word transfer and is converted by a standalone VOutLinearConverter
		// with no IntegerRegister.
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x23;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7429";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = (short) 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee2";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = (short) 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6452";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = (short) 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = (short) 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = (short) 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// FREQUENCY_SWITCH is the only TIMING_AND_OPERATION word command here whose converter
		// passes a 180.0 to 2000.0 pair.
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = (short) 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";  
		commandStruct.sendWhileEnabled = false;
		// INTERLEAVE is RW_WORD, and makeConverters gives it a two-byte register to match.
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = (short) 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xaa66";  
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short) 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";  
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x74b1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";  
		commandStruct.sendWhileEnabled = true;
		// The fault-response commands are RW_BYTE, matching the one-byte register the helper
		// builds for each of them.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x42;
		commandStruct.description = "Sets the VOUT over voltage wring threshold";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x43;
		commandStruct.description = "Sets the VOUT under voltage warning threshold";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x5e83";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = (short) 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xda80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		// IOUT_UC_FAULT_LIMIT at 0x4B is placed between 0x46 and 0x4F, which keeps the ascending
		// code order of the map.
		commandStruct.code = (short) 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdd7f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = (short) 0x4F;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = (short) 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = (short) 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = (short) 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe530";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = (short) 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = (short) 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = (short) 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca5e";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca4c";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = (short) 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0b";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = (short) 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "TON_RISE";
		commandStruct.code = (short) 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = (short) 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = (short) 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// STATUS_BYTE is READ_BYTE, and STATUS_WORD below is READ_WORD. Their registers are one
		// and two bytes wide to match.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7E;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = (short) 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_IIN";
		commandStruct.code = (short) 0x89;
		commandStruct.description = "Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// hideInUI is set here and on several later commands. makeConverters still builds a
		// converter for READ_IIN, so the flag affects only whatever code reads it.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_INTERNAL_TEMP";
		commandStruct.code = (short) 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_EXTERNAL_TEMP";
		commandStruct.code = (short) 0x8E;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = (short) 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = (short) 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		// The MFR_* strings are RW_BLOCK with an empty factoryValue string.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = (short) 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = (short) 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "LEGACY_FAULT_GROUP";
		commandStruct.code = (short) 0xA8;
		commandStruct.description = "Support older legacy fault spreading method";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// LEGACY_FAULT_GROUP is a block transfer, and makeConverters reads it into a four-byte
		// register with the same layout as DDC_GROUP.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = (short) 0xAD;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x49B00E00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// IC_DEVICE_ID and IC_DEVICE_REV are the only commands with isSharedParameter set.
		commandStruct.isSharedParameter = true;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short) 0xAE;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = (short) 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		// USER_DATA_00 is a block transfer handled as a string by HeapAsciiConverter.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "ISENSE_CONFIG";
		commandStruct.code = (short) 0xD0;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x5";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = (short) 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = (short) 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = (short) 0xD4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = (short) 0xD5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		commandStruct.factoryValue = "0x64";
		commandStruct.sendWhileEnabled = true;
		// PID_TAPS is a block transfer read into the nine-byte register that holds the three
		// 24-bit taps.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = (short) 0xDB;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "ASCR_CONFIG";
		commandStruct.code = (short) 0xDF;
		commandStruct.description = "Set ASCCR Loop features";
		commandStruct.factoryValue = "0x15a0100";
		commandStruct.sendWhileEnabled = true;
		// ASCR_CONFIG is a block transfer read into a four-byte IntegerRegister.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = (short) 0xE0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = (short) 0xE1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = (short) 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// DDC_GROUP is a block transfer, and its description names a 4-byte vector, which matches
		// the four-byte register built for it.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = (short) 0xE3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = (short) 0xE4;
		commandStruct.description = "Returns the device identifier string";
		//Factory value is not valid hex
		commandStruct.factoryValue = "ISL8271M";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = (short) 0xE6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "SYNC_CONFIG";
		commandStruct.code = (short) 0xE9;
		commandStruct.description = "Set options SYNC output configurations";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = (short) 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// SNAPSHOT is the only command with reverseEndian set. Its converters index the 32-byte
		// register by byte.
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = (short) 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "EVENT";
		commandStruct.code = (short) 0xEF;
		commandStruct.description = "Placeholder for EVENT command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "CRC";
		commandStruct.code = (short) 0xF1;
		commandStruct.description = "Placeholder for CRC command";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = (short) 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		// SNAPSHOT_CONTROL is the only WRITE_BYTE command. makeConverters presets its register
		// data to 0.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = (short) 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		// RESTORE_FACTORY is the fourth and last SEND_BYTE command, so it is also the last trigger
		// makeTriggers builds.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VDRV_OV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF5;
		commandStruct.description = "Sets the VMON over-voltage fault limit";
		commandStruct.factoryValue = "0xd300";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		// The three VDRV/VMON word commands are grouped under the VMON label. Two of them use the
		// 0.0 to 19.0 pair in makeConverters.
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VDRV_UV_FAULT_LIMIT";
		commandStruct.code = (short) 0xF6;
		commandStruct.description = "Sets the VMON under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "MFR_READ_VMON";
		commandStruct.code = (short) 0xF7;
		commandStruct.description = "Returns the measured VMON voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VMON_OV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF8;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		// The two VMON responses are READ_BYTE, while the other fault responses are RW_BYTE. All
		// of them use the same one-byte helper.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "VMON_UV_FAULT_RESPONSE";
		commandStruct.code = (short) 0xF9;
		commandStruct.description = "Sets the VMON over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VMON;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = (short) 0xFA;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// SECURITY_LEVEL is hidden through hideInUI but still gets its whole-byte list converter
		// with codes 0 to 4.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = (short) 0xFB;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The two password commands are RW_BLOCK and are converted by AsciiConverter with the
		// numbers 9 and 4.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = (short) 0xFC;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		commandStruct = new CommandTypeStruct ();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = (short) 0xFD;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		// UNPROTECT is the last entry, so it is last in the map's iteration order. Its 32-byte
		// register is wired through a SimpleGenericConverter.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	}


}
