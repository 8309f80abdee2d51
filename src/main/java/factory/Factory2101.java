/*
 * Defines one device type: a static initializer fills the shared, insertion-ordered commandMap
 * with one Command per device command and adds DEVICE_LABEL to DeviceLabels.deviceList. makeDevice
 * then combines that map, a running index and phaseFactory into a new Device for a given bus
 * address. The anonymous PhaseFactory looks commands up by name in the map. makeConverters builds
 * a register per command, plus the converters that turn its bits, words, strings or blocks into
 * labelled values, and makeTriggers builds triggers for the send-only commands. Many
 * output-voltage converters also hand their parameters to one shared VOutEquation. The static
 * block finishes during class initialization, before any instance method can read the map.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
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
 * <code>Factory2101.java</code> is a manufacturer-specific Factory for 
 * creating devices.
 */
public class Factory2101 implements Factory{
	
	// Data members	
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String,Command>();
	/**
	 * The device name returned by getName and added to DeviceLabels.deviceList when the class
	 * loads. DEVICE_ID's factoryValue in the static block is a separate string literal with the
	 * same text, so renaming this constant does not change that entry.
	 */
	public static final String DEVICE_LABEL = "ZL2101";
	/**
	 * Static, so one counter is shared by every Factory2101 instance. makeDevice hands out its
	 * current value and then increments it, and resetDeviceCount puts it back to zero.
	 */
	private static int deviceCount = 0;
	
	/**
	 * Spawns a new instance of the device with the given PMBus address.
	 * @param deviceAddress - PMBus address of the new device.
	 * @return device with this factory's PhaseFactory.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		// Post-increment: the first device after class loading or after resetDeviceCount gets
		// index 0, the next gets 1, and so on. Every device is given the same static commandMap
		// reference and this instance's phaseFactory, so its converters and triggers are built by
		// the code below for the address passed here. The literal 1 is passed unchanged on every
		// call.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory,1,deviceAddress);
	}
	
	/**
	 * Returns the name of the created device. 
	 * @return the name of the created device.
	 */
	@Override
	public String getName() {
		// Returns the constant rather than any per-instance value, so every device from this
		// factory carries the same name, and makeDevice passes it on to Device.
		return DEVICE_LABEL;
	}
	
	// Builds the converters and triggers for each device.
	protected final PhaseFactory phaseFactory = new PhaseFactory() {
		// Builds a fresh list on every call. For most commands it creates a register, builds one
		// converter per field, adds each converter to the list and then links the same converters
		// to the register with addConverters. The list comes back in the order of the code below.
		// Commands are fetched by name from commandMap, so each string here must match a name put
		// in the static block exactly: a missing name yields null from get, and command.getName()
		// for DDC_GROUP, BLANK_PARAMS, EVENT, CRC or UNPROTECT would then throw
		// NullPointerException.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Every register, converter and trigger built in this method is given this same null
			// page.
			Integer page = null;
			
			// Receives every converter in creation order; this is the only value the method
			// returns, so a converter built but not added here is not seen by callers.
			List<Converter> converters = new ArrayList<Converter>();
			Command command;
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			// These locals are reassigned for each register below. The addConverters call for a
			// register must come before the variables are reused for the next one, or that
			// register would be linked to another register's converters.
			BitFieldListConverter bitFieldListConverter;
			BitFieldListConverter bitFieldListConverter2;
			BitFieldListConverter bitFieldListConverter3;
			
			// OPERATION is a one-byte register split into three two-bit fields. Here and
			// throughout this method, the integer pair after the register gives a field's first
			// and last bit; the pairs tile each register's width, for example 0..23, 24..47 and
			// 48..71 for the 72 bits of the nine-byte PID_TAPS register. Bits 0 and 1 get no
			// converter. Example: "On" (code 2) in bits 6..7 contributes 2 << 6 = 128 to the byte.
			command = commandMap.get("OPERATION");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			// Each field gets its own DualMap of label-to-code pairs. Here "Ignore Faults" is code
			// 1 and "Act on Faults" is code 2 in bits 2..3.
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);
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
			// Links the three fields to the one register object they were constructed with; the
			// same objects were already added to the returned list above.
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3);
		
			// ON_OFF_CONFIG uses five one-bit fields at bits 0 through 4, each with labels for
			// codes 0 and 1, and leaves bits 5..7 without a converter. Example: "Use Pin" (bit 2
			// set) with "Use PMBus" (bit 3 set) gives 4 + 8 = 12 from those two bits.
			command = commandMap.get("ON_OFF_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0,valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1,valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2,valueMap);
			converters.add(bitFieldListConverter3);		
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			// Declared here rather than at the top. It is reused later for AUTO_COMP_CONFIG and
			// USER_CONFIG, while listConverter5 below is used only for this register.
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3,valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4,valueMap);
			converters.add(listConverter5);
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,listConverter5);

			// The parameters for VOUT-mode equation
			
			VOutEquation voutModeEquation;
			// Reused for every output-voltage converter that feeds the equation; each assignment
			// is followed by a setter call, so the previous object is already recorded by the
			// equation before the variable is overwritten.
			VOutLinearConverter voutConverter;
			
			// VOUT_MODE is one byte: a five-bit Exponent field in bits 0..4 and a three-bit Format
			// field in bits 5..7. Exponent is the only BitFieldIntConverter in this method built
			// with true as its last argument; all the others pass false.
			command = commandMap.get("VOUT_MODE");
			// Created before any setter is called. Every VOUT converter built later in this method
			// passes its parameter to this object through a setter, including the OV/UV limits,
			// POWER_GOOD_ON, READ_VOUT and VOUT_MAX_LIMIT. A new output-voltage command needs its
			// own setter call here to take part.
			voutModeEquation = new VOutEquation();
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null,register, 0, 4, true);
			converters.add(bitIntConverter);
			// The equation receives the Exponent field's parameter, not the whole VOUT_MODE
			// register; Format has no setter and is not linked to the equation.
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7,valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitIntConverter,bitFieldListConverter);
	
			command = commandMap.get("VOUT_COMMAND");
			// The same -13 is passed to every VOutLinearConverter in this method and to the
			// SNAPSHOT output-voltage field, so changing it in one place but not the others would
			// make those converters disagree.
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_TRIM");
			// VOUT_TRIM and VOUT_CAL_OFFSET use the overload with an extra true argument;
			// VOUT_COMMAND, VOUT_MAX, the margins and the limits use the four-argument form.
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,true,page);
			converters.add(voutConverter);
			voutModeEquation.setTrimParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_CAL_OFFSET");
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,true,page);
			converters.add(voutConverter);
			voutModeEquation.setCalOffsetParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_MAX");
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,page);
			converters.add(voutConverter);
			voutModeEquation.setVoutMaxParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_HIGH");
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,page);
			converters.add(voutConverter);
			voutModeEquation.setMarginHighParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_LOW");
			voutConverter = new VOutLinearConverter(command,-13,deviceAddress,page);
			converters.add(voutConverter);
			voutModeEquation.setMarginLowParameter(voutConverter.getParameter());	
			
			// LiteralLinearConverter is built from the command, a unit string shown with the
			// value, the address and the page. Some calls add a pair of doubles before the page.
			LiteralLinearConverter literalLinearConverter;
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"),"mV/us",deviceAddress,page);
			converters.add(literalLinearConverter);

			// VOUT_DROOP passes 0.0 and Double.MAX_VALUE as its pair of doubles.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"),"mV/A", deviceAddress,0.0,Double.MAX_VALUE,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"),"%",deviceAddress,page);
			converters.add(literalLinearConverter);

			// FREQUENCY_SWITCH passes 180.0 and 2000.0, the same pair given to the SNAPSHOT
			// "Switching Frequency" field further down; keep the two in step if either changes.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"),"kHz",deviceAddress,180.0,2000.0, page);
			converters.add(literalLinearConverter);

			BitFieldIntConverter bitFieldIntConverter;
			BitFieldIntConverter bitFieldIntConverter2;
			
			// INTERLEAVE is a two-byte register with three four-bit integer fields at bits 0..3,
			// 4..7 and 8..11, each holding codes 0..15; bits 12..15 get no converter.
			command = commandMap.get("INTERLEAVE");
			register = new IntegerRegister(command, null, 2, deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null,register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null,register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Goup ID Number", null,register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			// All three integer fields share one register, so they stay linked to the same
			// INTERLEAVE word.
			register.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"),"mV/A",deviceAddress,page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"),"A",deviceAddress,page);
			converters.add(literalLinearConverter);
			
			VOutLinearConverter voutOVConverter;
			
			// The over-voltage limit uses the output-voltage converter rather than
			// LiteralLinearConverter, and its parameter is registered with the equation as the
			// over-fault limit.
			voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"),-13,deviceAddress,page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			// The helper appends three more converters to the same list, so the fault-response
			// fields appear directly after the limit they follow.
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"),deviceAddress,converters,page);
			
			VOutLinearConverter voutUVConverter;
			
			// The under-voltage limit is handled like the over-voltage limit above and is given to
			// the equation as the under-fault limit.
			voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"),-13,deviceAddress,page);
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"),deviceAddress,converters,page);
			
			// Current limits are plain linear values in amperes, built with no pair of doubles.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"),"A",deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"),"A",deviceAddress,page);
			converters.add(literalLinearConverter);

			// Temperature limits, warnings and fault responses are interleaved in the same order
			// as the command codes in the static block.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"),"°C",deviceAddress,page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"),deviceAddress,converters,page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"),"°C",deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"),"°C",deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"),"°C",deviceAddress,page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"),deviceAddress,converters, page);

			// All four input-voltage limits share the pair 0.0 and 19.00.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"),"V",deviceAddress,0.0,19.00, page);
			converters.add(literalLinearConverter);

			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"),deviceAddress,converters,page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"),"V",deviceAddress,0.0,19.00, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"),"V",deviceAddress,0.0,19.00, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"),"V",deviceAddress,0.0,19.00, page);
			converters.add(literalLinearConverter);

			// Each call to the helper creates a new one-byte register, so the fault-response
			// commands never share a register.
			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"),deviceAddress, converters, page);
			
			VOutLinearConverter powerGoodConverter;
			
			// POWER_GOOD_ON is a VOUT-style value; its parameter is registered with the equation
			// as the power-good parameter.
			powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"),-13,deviceAddress,page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);
			
			// The second value is null, so this overload takes reference-typed arguments; the
			// boxed Double is how the lower value is supplied alongside it. The same form is used
			// for all four on/off timing commands.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"),"ms",deviceAddress,new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"),"ms",deviceAddress,new Double(0.0), null,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"),"ms",deviceAddress,new Double(0.0), null,page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"),"ms",deviceAddress,new Double(0.0), null,page);
			converters.add(literalLinearConverter);

			// STATUS_BYTE maps each of its eight bits to a flag; a BitFieldBoolConverter takes a
			// single bit index instead of a range. Example: a read of 36 (bits 2 and 5 set) raises
			// "Temperature" and "Vout OV".
			command = commandMap.get("STATUS_BYTE");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("None of the above",register,0);
			converters.add(bitFieldBoolConverter);
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic",register,1);
			converters.add(bitFieldBoolConverter2);
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature",register,2);
			converters.add(bitFieldBoolConverter3);
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV",register,3);
			converters.add(bitFieldBoolConverter4);
			BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC",register,4);
			converters.add(bitFieldBoolConverter5);
			BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV",register,5);
			converters.add(bitFieldBoolConverter6);
			BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter("Off",register,6);
			converters.add(bitFieldBoolConverter7);
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy",register,7);
			converters.add(bitFieldBoolConverter8);
			// Attaches all eight flag converters to the register; the local variables are then
			// reused for STATUS_WORD below.
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			// STATUS_WORD is two bytes with sixteen flags. Bits 0..7 repeat the STATUS_BYTE
			// labels, and bits 8..15 get new converters 9 through 16. Example: 2112 sets bits 6
			// and 11, raising "Off" and "Power Good".
			command = commandMap.get("STATUS_WORD");
			register = new IntegerRegister(command, null, 2, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("None of the above",register,0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic",register,1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature",register,2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV",register,3);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC",register,4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV",register,5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Off",register,6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy",register,7);
			converters.add(bitFieldBoolConverter8);
			BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown",register,8);
			converters.add(bitFieldBoolConverter9);
			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other",register,9);
			converters.add(bitFieldBoolConverter10);
			BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter("Fans",register,10);
			converters.add(bitFieldBoolConverter11);
			BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good",register,11);
			converters.add(bitFieldBoolConverter12);
			BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.",register,12);
			converters.add(bitFieldBoolConverter13);
			BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input",register,13);
			converters.add(bitFieldBoolConverter14);
			BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout/Pout",register,14);
			converters.add(bitFieldBoolConverter15);
			BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout",register,15);
			converters.add(bitFieldBoolConverter16);
			// Lists all sixteen flags; leaving one out would keep it in the returned list but
			// detach it from this register.
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8,bitFieldBoolConverter9,bitFieldBoolConverter10,bitFieldBoolConverter11,bitFieldBoolConverter12,bitFieldBoolConverter13,bitFieldBoolConverter14,bitFieldBoolConverter15, bitFieldBoolConverter16);

			// STATUS_VOUT maps all eight bits, from the tracking error at bit 0 to the OV fault at
			// bit 7.
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Vout Tracking Error",register,0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Toff Max Warning",register,1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Ton Max Fault",register,2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("Vout Max Warning",register,3);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault",register,4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout UV Warning",register,5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vout OV Warning",register,6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault",register,7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			// STATUS_IOUT has no converter for bit 3, so bitFieldBoolConverter4 is not reassigned
			// and still holds STATUS_WORD's "Vin UV" converter.
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Pout OP Warning",register,0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Pout OP Fault",register,1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("In Power Limiting Mode",register,2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault",register,4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning",register,5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault",register,6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault",register,7);
			converters.add(bitFieldBoolConverter8);
			// Deliberately omits bitFieldBoolConverter4; adding it here would link a STATUS_WORD
			// flag to STATUS_IOUT.
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			// STATUS_INPUT reassigns all eight variables, one per bit from 0 to 7.
			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Pin OP Warning",register,0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Iin OC Warning",register,1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Iin OC Fault",register,2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("Unit Off for Low Input Voltage",register,3);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault",register,4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning",register,5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning",register,6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault",register,7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			// STATUS_TEMPERATURE maps only bits 4..7. It reuses variables 5 to 8, so the variable
			// numbers no longer equal bit positions, and only those four are attached.
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault",register,4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning",register,5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning",register,6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault",register,7);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			// STATUS_CML has no converter for bit 2. From bit 3 upward each variable number is one
			// below its bit, for example bitFieldBoolConverter3 holds bit 3.
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("Mem/Logic Fault",register,0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault",register,1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter("Processor Fault",register,3);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter("Memory Fault Detected",register,4);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("PEC Fault",register,5);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Invalid Data Rx",register,6);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx",register,7);
			converters.add(bitFieldBoolConverter7);
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7);

			// STATUS_MFR_SPECIFIC has a single flag at bit 3; the other seven bits are not
			// decoded.
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			register = new IntegerRegister(command, null, 1, deviceAddress,page);
			bitFieldBoolConverter = new BitFieldBoolConverter("TSW",register,3);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldBoolConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"),"V",deviceAddress,page);
			converters.add(literalLinearConverter);

			VOutLinearConverter readVoutConverter;
			
			// READ_VOUT is the only read-back value built with the output-voltage converter; its
			// parameter goes to the equation as the read value.
			readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"),-13,deviceAddress,page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"),"A",deviceAddress,page);
			converters.add(literalLinearConverter);
				
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"),"°C", deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"),"°C", deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"),"RPM", deviceAddress,page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"),"%",deviceAddress,page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"),"kHz",deviceAddress,page);
			converters.add(literalLinearConverter);

			// PMBUS_REVISION splits the byte into two nibbles with separate but identical maps.
			// Example: a read of 17 gives code 1 in both nibbles, so both parts show "1.1".
			command = commandMap.get("PMBUS_REVISION");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision",register,0,3,valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision",register,4,7,valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter,bitFieldListConverter2);
			
			HeapAsciiConverter heapAsciiConverter;
			
			// Block strings use HeapAsciiConverter, which takes no size argument, unlike the
			// AsciiConverter calls further down.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"),deviceAddress,page);
			converters.add(heapAsciiConverter);
			
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"),deviceAddress,page);
			converters.add(heapAsciiConverter);

			// AUTO_COMP_CONFIG is one byte: Mode in bits 0..1, Store at bit 2, PG After Auto Comp
			// at bit 3 and Gain Select in bits 4..7. Example: Single Mode (1), Store (1) and "30%
			// Gain Reduction" (2) give 1 + 4 + 32 = 37.
			command = commandMap.get("AUTO_COMP_CONFIG");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode", 1);
			bitFieldListConverter = new BitFieldListConverter("Mode",register,0,1,valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Do not store auto-comp results", 0);
			valueMap.put("Store auto-comp results", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Store",register,2,2,valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished", 1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp",register,3,3,valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String,Integer>();
			// Gain labels run in steps of ten percent, with code n standing for (n+1)*10 percent,
			// so "10%" is 0 and "100%" is 9.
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
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select",register,4,7,valueMap);
			converters.add(bitFieldListConverter4);
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4);
			
			// Sets this register's data to zero after its converters are attached. Only this
			// register and SNAPSHOT_CONTROL are given an initial value in this method.
			register.setData(0);
			
			// DEADTIME_MAX holds two seven-bit fields at bits 0..6 and 8..14, each shown with the
			// unit "ns"; bits 7 and 15 get no converter.
			command = commandMap.get("DEADTIME_MAX");
			register = new IntegerRegister(command,null,2,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns",register,0,6,false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns",register,8,14,false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter,bitFieldIntConverter2);
			
			// MFR_CONFIG is decoded from the top bits down. Bits 3..7 get no converter.
			command = commandMap.get("MFR_CONFIG");
			register = new IntegerRegister(command,null,2,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			// Thirty-two labels for the five bits 11..15: code i is labelled i*32 ns, so 0 gives
			// "0 ns", 3 gives "96 ns" and 31 gives "992 ns".
			for(int i = 0; i < 32; i++)
				valueMap.put((i*32) + " ns",i);
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay",register,11,15,valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String,Integer>();
			// Eight labels for the three bits 8..10: code i is labelled with the odd number 2i+1,
			// so 0 gives "1", 3 gives "7" and 7 gives "15". The arithmetic runs before
			// concatenation with the empty string turns it into text.
			for(int i = 0; i < 8; i++)
				valueMap.put( (2 * i +1 ) +"",i);
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count",register,8,10,valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Disabled",0);
			valueMap.put("Enabled",1);
			// New variables 7, 8 and 9 are declared for the remaining one-bit fields; 7 and 8 are
			// reused for USER_CONFIG below.
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control",register,2,2,valueMap);
			converters.add(bitFieldListConverter7);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Open Drain",0);
			valueMap.put("Push-Pull",1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control",register,1,1,valueMap);
			converters.add(bitFieldListConverter8);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Open Drain",0);
			valueMap.put("Push-Pull",1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode",register,0,0,valueMap);
			converters.add(bitFieldListConverter9);
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter7,bitFieldListConverter8,bitFieldListConverter9);
			
			// USER_CONFIG is two bytes decoded from the top down: Min Duty Cycle in bits 14..15,
			// its enable flag at bit 13, and single-bit lists at 11, 9, 8, 6, 5 and 2, then
			// Standby Mode in bits 0..1. Bits 3, 4, 7, 10 and 12 get no converter. For Min Duty
			// Cycle, code k is labelled (k+1) * Tsw/256.
			command = commandMap.get("USER_CONFIG");
			register = new IntegerRegister(command,null,2,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("1 * Tsw/256", 0);
			valueMap.put("2 * Tsw/256", 1);
			valueMap.put("3 * Tsw/256", 2);
			valueMap.put("4 * Tsw/256", 3);			
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle",register,14,15,valueMap);
			converters.add(bitFieldListConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable",register,13);
			converters.add(bitFieldBoolConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("SYNC Always On", 0);
			valueMap.put("SYNC off in 500 ms", 1);	
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable",register,11,11,valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Correct for VDD", 0);
			valueMap.put("No Corrections", 1);	
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl",register,9,9,valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);	
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control",register,8,8,valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);	
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode",register,6,6,valueMap);
			converters.add(bitFieldListConverter5);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);	
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure",register,5,5,valueMap);
			converters.add(bitFieldListConverter6);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Off when Disabled", 0);
			valueMap.put("On when Disabled", 1);	
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode",register,2,2,valueMap);
			converters.add(bitFieldListConverter7);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			// Standby Mode labels codes 0, 1 and 3; the map has no entry for code 2.
			valueMap.put("Pulse Monitor", 3);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode",register,0,1,valueMap);
			converters.add(bitFieldListConverter8);
			// Nine converters of two kinds share this register; the boolean enable flag sits
			// between the list fields.
			register.addConverters(bitFieldListConverter,bitFieldBoolConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4,bitFieldListConverter5,bitFieldListConverter6,bitFieldListConverter7,bitFieldListConverter8);

			// DDC_CONFIG holds a five-bit Rail ID in bits 0..4, a flag at bit 5 and a five-bit
			// Broadcast Group in bits 8..12.
			command = commandMap.get("DDC_CONFIG");
			register = new IntegerRegister(command,null,2,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "",register,0,4,false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit",register,5);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "",register,8,12,false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2);	

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"),"ms",deviceAddress,page);
			converters.add(literalLinearConverter);
			
			BitFieldPidConverter bitFieldPidConverter;
			BitFieldPidConverter bitFieldPidConverter2;
			BitFieldPidConverter bitFieldPidConverter3;
			PidDerivedConverter pid1;
			PidDerivedConverter pid2;
			PidDerivedConverter pid3;
						
			// PID_TAPS uses a nine-byte BigIntegerRegister, whose 72 bits split into three 24-bit
			// taps at 0..23, 24..47 and 48..71. The three PidDerivedConverter objects get the
			// whole register and no bit range, so each is built from all of it rather than from
			// one tap.
			command = commandMap.get("PID_TAPS");
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress,page);
			bitFieldPidConverter = new BitFieldPidConverter("TAP A",bigRegister,0,23);
			converters.add(bitFieldPidConverter);
			bitFieldPidConverter2 = new BitFieldPidConverter("TAP B",bigRegister,24,47);
			converters.add(bitFieldPidConverter2);
			bitFieldPidConverter3 = new BitFieldPidConverter("TAP C",bigRegister,48,71);
			converters.add(bitFieldPidConverter3);
			pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);
			pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);
			pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);	
			// All six converters, the taps and the derived values, are linked to the same big
			// register.
			bigRegister.addConverters(bitFieldPidConverter,bitFieldPidConverter2,bitFieldPidConverter3, pid1,pid2,pid3);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"),"uH",deviceAddress,page);
			converters.add(literalLinearConverter);

			// OVUV_CONFIG is one byte with a four-bit count in bits 0..3 (codes 0..15) and a flag
			// at bit 7; bits 4..6 are not decoded.
			command = commandMap.get("OVUV_CONFIG");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null,register,0,3,false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control",register,7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
						
			VOutLinearConverter voutMaxLimitConverter;
			
			// VOUT_MAX_LIMIT is the last output-voltage converter registered with the equation, as
			// its max-limit parameter.
			command = commandMap.get("VOUT_MAX_LIMIT");
			voutMaxLimitConverter = new VOutLinearConverter(command,-13,deviceAddress,page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

			// TEMPCO_CONFIG is one byte: a seven-bit integer in bits 0..6 and a flag at bit 7.
			command = commandMap.get("TEMPCO_CONFIG");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null,register,0,6,false);
			converters.add(bitFieldIntConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Internal", 0);
			valueMap.put("XTEMP", 1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor",register,7);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter);
			
			// DEADTIME is two eight-bit integer fields that together cover the whole word.
			command = commandMap.get("DEADTIME");
			register = new IntegerRegister(command,null,2,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns",register,0,7,false);
			converters.add(bitFieldIntConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns",register,8,15,false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter,bitFieldIntConverter2);
			
			// DEADTIME_CONFIG pairs a seven-bit direct field with a mode bit in each byte, and
			// both direct fields take the same four trailing arguments. Example: L-H code 10 with
			// Freeze (bit 7) and H-L code 10 with Adaptive gives 10 + 128 + 2560 = 2698.
			command = commandMap.get("DEADTIME_CONFIG");
			register = new IntegerRegister(command,null,2,deviceAddress,page);			
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns",register,0,6, 2.0,0.0,0.0,false);
			converters.add(bitFieldDirectConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Adaptive",0);
			valueMap.put("Freeze",1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode",register,7,7,valueMap);
			converters.add(bitFieldListConverter);
			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns",register,8,14, 2.0,0.0,0.0,false);
			converters.add(bitFieldDirectConverter2);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Adaptive",0);
			valueMap.put("Freeze",1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode",register,15,15,valueMap);
			converters.add(bitFieldListConverter2);		
			register.addConverters(bitFieldDirectConverter,bitFieldListConverter,bitFieldDirectConverter2,bitFieldListConverter2);

				// SEQUENCE holds two five-bit DDC IDs at bits 0..4 and 8..12, each with an enable
				// flag at bits 7 and 15; bits 5..6 and 13..14 are not decoded.
				command = commandMap.get("SEQUENCE");
				register = new IntegerRegister(command,null,2,deviceAddress,page);			
				bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null,register,0,4,false);
				converters.add(bitFieldIntConverter);
				bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable",register,7);
				converters.add(bitFieldBoolConverter);
				bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID", null,register,8,12,false);
				converters.add(bitFieldIntConverter2);
				bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable",register,15);
				converters.add(bitFieldBoolConverter2);
				register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,bitFieldBoolConverter2);

				// TRACK_CONFIG is one byte with three single-bit lists at bits 0, 1 and 2 and an
				// enable flag at bit 7.
				command = commandMap.get("TRACK_CONFIG");
				register = new IntegerRegister(command,null,1,deviceAddress,page);			
				valueMap = new DualMap<String,Integer>();
				valueMap.put("After PG",0);
				valueMap.put("Always", 1);
				bitFieldListConverter = new BitFieldListConverter("Ramp Behavior",register,0,0,valueMap);
				converters.add(bitFieldListConverter);
				valueMap = new DualMap<String,Integer>();
				valueMap.put("Target voltage", 0);
				valueMap.put("VTRK", 1);
				bitFieldListConverter2 = new BitFieldListConverter("Upper Limit",register,1,1,valueMap);
				converters.add(bitFieldListConverter2);
				valueMap = new DualMap<String,Integer>();
				valueMap.put("100%", 0);
				valueMap.put("50%", 1);	
				bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio",register,2,2,valueMap);
				converters.add(bitFieldListConverter3);
				bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable",register,7);
				converters.add(bitFieldBoolConverter);			
				register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldBoolConverter);

				// DDC_GROUP has no bit fields: one generic converter is passed to the register
				// constructor instead of being attached with addConverters. The converter must
				// exist first because the register and the parameter both take it, and the two
				// setter calls then point it back at them.
				command = commandMap.get("DDC_GROUP");
				SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>();
				register = new IntegerRegister(command,simpleConverter,4,deviceAddress,page);
				// The parameter is named after the command and spans the whole int range; this is
				// the line where a null DDC_GROUP entry in commandMap would fail.
				DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(),"",simpleConverter, 
						Integer.MIN_VALUE, Integer.MAX_VALUE);
				simpleConverter.setParameter(discreteParameter);
				simpleConverter.setRegister(register);
				converters.add(simpleConverter);
				
				// DDC_ENG is three four-bit integers at bits 0..3, 4..7 and 8..11; bits 12..15 are
				// not decoded.
				command = commandMap.get("DDC_ENG");
				register = new IntegerRegister(command,null,2,deviceAddress,page);
				valueMap = new DualMap<String,Integer>();
				bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null,register,0,3,false);
				converters.add(bitFieldIntConverter);
				bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null,register,4,7,false);
				converters.add(bitFieldIntConverter2);
				bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null,register,8,11,false);
				converters.add(bitFieldIntConverter3);
				register.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);
				
				AsciiConverter asciiConverter;
				// Unlike HeapAsciiConverter, AsciiConverter takes an explicit size argument;
				// DEVICE_ID passes 16.
				asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"),16,deviceAddress,page);
				converters.add(asciiConverter);

				// The manufacturer-specific current fault responses use the same helper, so they
				// get the same delay, retry and response layout as the standard ones.
				addFaultResponseConverters(commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE"),deviceAddress,converters,page);
				
				addFaultResponseConverters(commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE"),deviceAddress,converters,page);
				
				literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"),"A",deviceAddress,page);
				converters.add(literalLinearConverter);

				literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"),"A",deviceAddress,page);
				converters.add(literalLinearConverter);
				
				// MISC_CONFIG has flags at bits 15, 14, 6, 2 and 1 and a list at bit 13. The new
				// locals spelled bitFIeld... are separate variables from bitFieldBoolConverter2
				// and its siblings, and the addConverters call must use them.
				command = commandMap.get("MISC_CONFIG");
				register = new IntegerRegister(command,null,2,deviceAddress,page);
				bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin",register,15);
				converters.add(bitFieldBoolConverter);
				BitFieldBoolConverter bitFIeldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable",register,14);
				converters.add(bitFIeldBoolConverter2);
				valueMap = new DualMap<String,Integer>();
				valueMap.put("Use PH_EN to add/drop phases",0);
				valueMap.put("Use PHASE_CONTROL to add/drop phases", 1);	
				bitFieldListConverter = new BitFieldListConverter("Phase Control Select",register,13,13,valueMap);
				converters.add(bitFieldListConverter);
				BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation",register,6);
				converters.add(bitFIeldBoolConverter3);
				BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum",register,2);
				converters.add(bitFIeldBoolConverter4);
				BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot",register,1);
				converters.add(bitFIeldBoolConverter5);		
				register.addConverters(bitFieldBoolConverter,bitFIeldBoolConverter2,bitFieldListConverter,bitFIeldBoolConverter3,bitFIeldBoolConverter4,bitFIeldBoolConverter5);
				
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter;
				BigByteFieldVoutLinearConverter bigByteFieldVoutLinearConverter;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter1;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter2;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter3;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter4;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter5;
				BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6;
				
				// SNAPSHOT is read as one 32-byte BigIntegerRegister. Its constructor takes an
				// extra false argument, unlike PID_TAPS, and the command entry sets reverseEndian.
				command = commandMap.get("SNAPSHOT");
				// The local is named exactly like its class. Java resolves the name to the
				// variable wherever it is in scope, so BigIntegerRegister.addConverters below
				// calls the instance method on this register.
				BigIntegerRegister BigIntegerRegister = new BigIntegerRegister(command,null,32,deviceAddress,page,false);
			
				// SNAPSHOT fields are located by byte indices, not bit indices: eight two-byte
				// values at 0..1 through 14..15, then six one-byte status copies at 16 through 21.
				// Bytes 22..31 get no converter.
				bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,0,1,"Input Voltage","V",deviceAddress,page);
				converters.add(bigByteFieldLiteralLinearConverter);
				// The output-voltage value passes the same -13 as the VOutLinearConverter calls,
				// with false before the page.
				bigByteFieldVoutLinearConverter = new BigByteFieldVoutLinearConverter(BigIntegerRegister,2,3,"Output Voltage",-13,deviceAddress,false,page);
				converters.add(bigByteFieldVoutLinearConverter);
				
				bigByteFieldLiteralLinearConverter1 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,4,5,"Output Current","A",deviceAddress,page);
				converters.add(bigByteFieldLiteralLinearConverter1);
				bigByteFieldLiteralLinearConverter2 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,6,7,"Highest Measured Output Current","A",deviceAddress,page);
				converters.add(bigByteFieldLiteralLinearConverter2);

				bigByteFieldLiteralLinearConverter3 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,8,9,"Duty Cycle","%",deviceAddress, page);
				converters.add(bigByteFieldLiteralLinearConverter3);

				bigByteFieldLiteralLinearConverter4 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,10,11,"Internal Temperature","°C",deviceAddress,page);
				converters.add(bigByteFieldLiteralLinearConverter4);

				bigByteFieldLiteralLinearConverter5 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,12,13,"External Temperature","°C",deviceAddress,page);
				converters.add(bigByteFieldLiteralLinearConverter5);
				
				// Switching frequency passes the same 180.0 and 2000.0 pair as FREQUENCY_SWITCH.
				bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(BigIntegerRegister,14,15,"Switching Frequency","kHz",deviceAddress,180.0,2000.0,page);
				converters.add(bigByteFieldLiteralLinearConverter6);

				BigByteFieldIntConverter bigByteFieldIntConverter;
				BigByteFieldIntConverter bigByteFieldIntConverter1;
				BigByteFieldIntConverter bigByteFieldIntConverter2;
				BigByteFieldIntConverter bigByteFieldIntConverter3;
				BigByteFieldIntConverter bigByteFieldIntConverter4;
				BigByteFieldIntConverter bigByteFieldIntConverter5;
				
				// Bytes 16..21 follow the order of the STATUS_VOUT, STATUS_IOUT, STATUS_INPUT,
				// STATUS_TEMPERATURE, STATUS_CML and STATUS_MFR_SPECIFIC commands. Each is a
				// whole-byte integer, not split into flags as the status registers above are.
				bigByteFieldIntConverter = new BigByteFieldIntConverter("Vout Status Bytes",null,BigIntegerRegister,16,16,false);
				converters.add(bigByteFieldIntConverter);
				bigByteFieldIntConverter1 = new BigByteFieldIntConverter("Iout Status Bytes",null,BigIntegerRegister,17,17,false);
				converters.add(bigByteFieldIntConverter1);
				bigByteFieldIntConverter2 = new BigByteFieldIntConverter("Input Status Bytes",null,BigIntegerRegister,18,18,false);
				converters.add(bigByteFieldIntConverter2);
				bigByteFieldIntConverter3 = new BigByteFieldIntConverter("Temperature Status Bytes",null,BigIntegerRegister,19,19,false);
				converters.add(bigByteFieldIntConverter3);
				bigByteFieldIntConverter4 = new BigByteFieldIntConverter("CML Status Bytes",null,BigIntegerRegister,20,20,false);
				converters.add(bigByteFieldIntConverter4);
				bigByteFieldIntConverter5 = new BigByteFieldIntConverter("Manufacturer Specific Status Bytes",null,BigIntegerRegister,21,21,false);
				converters.add(bigByteFieldIntConverter5);

				// All fourteen SNAPSHOT converters are linked in one call; a new field needs
				// adding here as well as to the list.
				BigIntegerRegister.addConverters(bigByteFieldLiteralLinearConverter, bigByteFieldVoutLinearConverter, 
						bigByteFieldLiteralLinearConverter1, bigByteFieldLiteralLinearConverter2, bigByteFieldLiteralLinearConverter3,
						bigByteFieldLiteralLinearConverter4, bigByteFieldLiteralLinearConverter5, bigByteFieldLiteralLinearConverter6,
						bigByteFieldIntConverter, bigByteFieldIntConverter1, bigByteFieldIntConverter2, bigByteFieldIntConverter3, bigByteFieldIntConverter4, bigByteFieldIntConverter5);
				
			// BLANK_PARAMS uses the same wiring as DDC_GROUP, but on a 16-byte BigIntegerRegister
			// with a BigIntegerParameter.
			command = commandMap.get("BLANK_PARAMS");
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command,bigSimpleConverter,16,deviceAddress,page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);

			// EVENT and CRC each expose the whole byte, bits 0..7, as one integer named after the
			// command.
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);
			
			command = commandMap.get("CRC");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);

			// SNAPSHOT_CONTROL is one whole-byte list with codes 0, 1 and 2. Like
			// AUTO_COMP_CONFIG, its data is set to zero once the converter is attached.
			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Normal operation", 0);
			valueMap.put("Read memory",1);
			valueMap.put("Write memory",2);		
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL",register,0,7,valueMap);
			converters.add(bitFieldListConverter);	
			register.addConverters(bitFieldListConverter);
			register.setData(0);
			
			// SECURITY_LEVEL maps its whole byte to five labels, codes 0 to 4.
			command = commandMap.get("SECURITY_LEVEL");
			register = new IntegerRegister(command,null,1,deviceAddress,page);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Unprotected", 0);
			valueMap.put("Public",1);
			valueMap.put("User",2);	
			valueMap.put("Module Vendor",3);	
			valueMap.put("IC Vendor",4);	
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL",register,0,7,valueMap);
			converters.add(bitFieldListConverter);	
			register.addConverters(bitFieldListConverter);
			
			// The password commands use AsciiConverter with sizes 9 and 4.
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"),9,deviceAddress,page);
			converters.add(asciiConverter);
			
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"),4,deviceAddress,page);
			converters.add(asciiConverter);
						
			// UNPROTECT repeats the BLANK_PARAMS wiring on a 32-byte register. It uses a new
			// converter variable but reassigns bigRegister and bigParameter, which are not used
			// again after this.
			command = commandMap.get("UNPROTECT");
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command,simpleGenericConverter,32,deviceAddress,page);
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter);
			simpleGenericConverter.setParameter(bigParameter);
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter);		
			
			return converters;
		}
	
		// Shared layout for every fault-response byte: Delay Time in bits 0..2 (code n labelled
		// n*10 ms), Retry Setting in bits 3..5 (code 7 means restart continuously) and Response in
		// bits 6..7. The three converters are appended to the caller's list in that order.
		// Example: response 2, three retries and 20 ms give 128 + 24 + 2 = 154.
		private void addFaultResponseConverters(Command command,byte deviceAddress,
				List<Converter> converters, Integer page) {
			// A new one-byte register is created for each call, so the eight commands passed to
			// this helper never share state.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress,page);
			DualMap<String,Integer> valueMap = new DualMap<String,Integer>();
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
			valueMap.put("70 ms", 7);
			BitFieldListConverter delayListConverter = new BitFieldListConverter("Delay Time",register, 0, 2, valueMap);
			converters.add(delayListConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			BitFieldListConverter retryListConverter = new BitFieldListConverter("Retry Setting",register, 3, 5, valueMap);
			converters.add(retryListConverter);
			valueMap = new DualMap<String,Integer>();
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response",register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);
			// Links all three fields to this call's register; the caller never sees the register
			// directly.
			register.addConverters(delayListConverter,retryListConverter, bitFieldListConverter2);
		}

		// Builds a fresh list of seven triggers, one for each command given SEND_BYTE as its
		// transfer type in the static block, in the order listed. None of these commands gets a
		// converter in makeConverters, and each trigger is given the null page.
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Integer page = null;			
			
			List<Trigger> triggers = new ArrayList<Trigger>();
			Trigger trigger;
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"),deviceAddress,page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"),deviceAddress,page);
			triggers.add(trigger);

			return triggers;	
		}

	  	/**
	 	 * This device defines no properties.
		*/
		public Map<String,SimpleObjectProperty<Object>> makeProperties() {
			// Callers get null, not an empty map, so they must check before iterating.
			return null;
		 }
	};


	/**
	 * Registers the device label and builds the command set. 
	 */
	static {
		// Runs once, when the class is initialized, and first adds the label to the shared list.
		// Each entry below allocates a fresh CommandTypeStruct, sets its fields, wraps it in a
		// Command and puts it under its name. The LinkedHashMap keeps insertion order, which here
		// follows ascending code. Putting an existing name again would replace that Command but
		// keep its original position. commandMap is initialized before this block because its
		// declaration comes first in the class text.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		CommandTypeStruct commandStruct =null;
		commandStruct = new CommandTypeStruct();
		// name is the map key that makeConverters and makeTriggers look up, and code is the
		// command number. factoryValue is kept as text, and commandSetLabel groups the command
		// with others of the same CommandSetLabels value.
		commandStruct.name = "OPERATION";
		commandStruct.code = 1;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x44";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 2;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		// The SEND_BYTE entries from CLEAR_FAULTS to RESTORE_USER_ALL assign no factoryValue, so
		// they keep whatever default CommandTypeStruct gives that field. AUTO_COMP_CONTROL and
		// RESTORE_FACTORY set "0x0".
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 3;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 17;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 18;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		// sendWhileEnabled is false here; the other entries set to false are RESTORE_USER_ALL,
		// FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 21;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 22;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 32;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		// VOUT_MODE is declared READ_BYTE, yet makeConverters still builds its Exponent and Format
		// fields and feeds the exponent to the equation.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 33;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0xa000";
		commandStruct.sendWhileEnabled = true;
		// The VOUT word commands from here on are RW_WORD, matching the two-byte values their
		// converters decode.
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = 34;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = 35;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 36;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0xb000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 37;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0xa800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 38;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x9800";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 39;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = 40;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = 50;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 51;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		// FREQUENCY_SWITCH is one of the few entries with sendWhileEnabled false.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 55;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 56;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		// IOUT_CAL_GAIN also sets sendWhileEnabled to false, unlike IOUT_CAL_OFFSET below.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = 57;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 64;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 65;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		// The fault-response commands are RW_BYTE, matching the one-byte register that
		// addFaultResponseConverters creates for each.
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 68;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 69;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 70;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 75;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 79;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 80;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 81;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 82;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 83;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 84;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 85;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 86;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 87;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 88;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 89;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 90;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 94;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = 96;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = 97;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 100;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 101;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 120;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 121;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// STATUS_WORD is READ_WORD, which matches the two-byte register and sixteen flags built
		// for it.
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 122;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 123;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 124;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 125;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 126;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = 128;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = 136;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 139;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 140;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 141;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 142;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = 144;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = 148;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = 149;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 152;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;	
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 153;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The manufacturer strings are RW_BLOCK and are decoded by HeapAsciiConverter.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 154;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 155;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 156;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 157;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 158;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 176;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 188;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 189;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = 191;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = 208;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 209;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 211;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 212;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 213;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		// PID_TAPS is RW_BLOCK; makeConverters reads it into a nine-byte BigIntegerRegister.
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INDUCTOR";
		commandStruct.code = 214;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = 216;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 219;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = 220;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME";
		commandStruct.code = 221;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 222;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0xFFc8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 224;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 225;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 226;
		// DDC_GROUP is RW_BLOCK and is read into a four-byte register through the generic
		// converter.
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 227;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 228;
		commandStruct.description = "Returns the device identifier string";
		// Same text as DEVICE_LABEL but a separate literal, so the two must be changed together.
		commandStruct.factoryValue = "ZL2101";
		commandStruct.sendWhileEnabled = true;
		// DEVICE_ID is READ_BLOCK and is decoded by AsciiConverter with a size of 16.
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 229;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 230;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;		
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 231;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 232;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0x40";
		commandStruct.sendWhileEnabled =  true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 233;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 234;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// SNAPSHOT is the only entry that sets reverseEndian; its 32-byte register and
		// byte-indexed fields are built in makeConverters.
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 235;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = 239;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// EVENT is the only entry that sets hideInUI.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = 241;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 243;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// SNAPSHOT_CONTROL is the only WRITE_BYTE entry, and it is also among those with
		// sendWhileEnabled false.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 244;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// RESTORE_FACTORY is the last SEND_BYTE command and the last trigger made in makeTriggers.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = 250;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		// SECURITY_LEVEL is READ_BYTE; its five labels are defined in makeConverters.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = 251;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 252;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name,new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UNPROTECT";
		commandStruct.code = 253;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// UNPROTECT is the last entry, with the highest code; makeConverters reads it through a
		// 32-byte BigIntegerRegister.
		commandMap.put(commandStruct.name,new Command(commandStruct));
	}

	@Override
	public void resetDeviceCount() {
		// Only the shared counter is reset; commandMap and the label added to
		// DeviceLabels.deviceList are left as they are. The next makeDevice call hands out index 0
		// again.
		deviceCount = 0;
	}
}
