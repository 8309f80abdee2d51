/*
 * Describes one device type, labelled Ironman, as a table of PMBus commands plus the recipe that
 * turns that table into converters and triggers for one device address and page. The static block
 * fills commandMap once, when the class is initialised. makeDevice then hands that same map and
 * this instance's phaseFactory to every Device it creates, numbering devices from deviceCount.
 * makeConverters looks commands up by name and wraps each in a register with field converters, or
 * in a linear or ASCII converter, after first taking the page-independent converters that
 * getSharedConverters builds once per address and caches in sharedConverterMap. makeTriggers wraps
 * the send-only clear, store and restore commands.
 */
package factory;

import static command.TransferType.*;
import static factory.CommandSetLabels.*;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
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

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;

/**
 * Silences warnings about the many plain string literals used here as command names, field labels
 * and units.
 */
@SuppressWarnings("nls")
public class FactoryIronman implements Factory {

	/**
	 * Keyed by command name and filled only by the static block below. Every Device and converter
	 * this class builds reads from it, so all devices of this type share one set of Command
	 * objects. LinkedHashMap keeps insertion order, which here is ascending command code. A name
	 * that was never put makes get return null, so every literal passed to commandMap.get must
	 * match a name set in the static block exactly.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	public static final String DEVICE_LABEL = "Ironman";
	/**
	 * Static, so numbering runs across every FactoryIronman instance rather than per factory.
	 * makeDevice reads the value and then increments it, so the first device gets 0, the next 1,
	 * and so on until resetDeviceCount sets it back to 0.
	 */
	private static int deviceCount = 0;
	/**
	 * Cache of the page-independent converters, one list per device address, keyed by the boxed
	 * address byte. getSharedConverters fills it lazily. Nothing in this class removes entries, so
	 * a cached list lasts as long as the class does and is seen by every FactoryIronman instance.
	 */
	private static LinkedHashMap<Byte, List<Converter>> sharedConverterMap = new LinkedHashMap<Byte, List<Converter>>();
	
	/**
	 * The device count is read before it is incremented, so this device gets the current value and
	 * the next call gets one more. The static commandMap, this instance's phaseFactory and the
	 * literal 2 are passed to Device unchanged. Nothing here checks deviceAddress, so two calls
	 * with the same address still produce devices with different counts that share one cached
	 * shared-converter list.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) { return new Device(getName(), deviceCount++, commandMap, phaseFactory, 2, deviceAddress); }
	/**
	 * Returns the same text that DEVICE_LABEL holds and that the static block adds to
	 * DeviceLabels.deviceList; the three have to be changed together for the names to agree.
	 */
	@Override
	public String getName() { return "Ironman"; }
	
	/**
	 * Static, so callers can reach the PAGE command without a factory instance. Calling any static
	 * method initialises the class first, so the static block has already filled commandMap by the
	 * time this lookup runs.
	 */
	public static Command getPageCommand() {
		return commandMap.get("PAGE");
	}
	
	/**
	 * Anonymous PhaseFactory held per FactoryIronman instance, though everything it reads is
	 * static: commandMap for the command lookups and sharedConverterMap for the per-address cache.
	 * makeConverters and makeTriggers do not depend on each other and can be called in either
	 * order or on their own.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory()
	{
	
		// Builds the complete converter list for one page of one device. The list starts with the
		// cached shared converters for deviceAddress and continues with newly built per-page
		// objects in a fixed command order. Calling it twice for the same page yields new per-page
		// objects each time, but the very same shared objects at the front. Each register made
		// here carries the boxed page number, while the shared ones carry a null page.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber)
		{
			
			//Page construct
			Integer page = new Integer(pageNumber);
			
			// These locals are reused from one command to the next. Each reassignment points the
			// local at a new object, and the previous object is already in converters and attached
			// to its register, so nothing is lost. The one ordering rule is that
			// register.addConverters for a command must run before its locals are overwritten by
			// the next command's converters.
			Command command;
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			String name;
			BitFieldListConverter bitFieldListConverter;
			BitFieldListConverter bitFieldListConverter2;																									
			BitFieldListConverter bitFieldListConverter3;
			BitFieldBoolConverter bitFieldBoolConverter;
			BitFieldBoolConverter bitFieldBoolConverter2;
			BitFieldBoolConverter bitFieldBoolConverter3;
			BitFieldBoolConverter bitFieldBoolConverter4;
			BitFieldBoolConverter bitFieldBoolConverter5;
			BitFieldBoolConverter bitFieldBoolConverter6;
			BitFieldBoolConverter bitFieldBoolConverter7;
			BitFieldBoolConverter bitFieldBoolConverter8;
			BitFieldBoolConverter bitFieldBoolConverter9;
			BitFieldBoolConverter bitFieldBoolConverter10;
			BitFieldBoolConverter bitFieldBoolConverter11;
			BitFieldBoolConverter bitFieldBoolConverter12;
			BitFieldBoolConverter bitFieldBoolConverter13;
			BitFieldBoolConverter bitFieldBoolConverter14;
			BitFieldBoolConverter bitFieldBoolConverter15;
			BitFieldBoolConverter bitFieldBoolConverter16;
			String units;
			VOutLinearConverter voutConverter;
			VOutLinearConverter trimConverter;
			VOutLinearConverter calOffsetConverter;
			VOutLinearConverter voutMaxConverter;
			VOutLinearConverter voutHighConverter;
			VOutLinearConverter voutLowConverter;
			LiteralLinearConverter literalLinearConverter;
			VOutLinearConverter voutOVConverter;
			VOutLinearConverter voutUVConverter;
			BitFieldIntConverter fieldConverter;
			VOutLinearConverter readVoutConverter;
			
			// Becomes the return value, so the order of the add calls below is the order the
			// caller sees.
			List<Converter> converters = new ArrayList<Converter>();
			//Shared Converters 
			List<Converter> sharedConverters = getSharedConverters(deviceAddress);
			// Adds references, not copies. Every page of the same address therefore gets these
			// same converter objects, and any state they hold is common to all pages of that
			// device.
			converters.addAll(sharedConverters);
			
			//Started adding per command
			command = commandMap.get("OPERATION");
			// One-byte register for OPERATION on this page. The second argument is null for every
			// IntegerRegister in this method, and the field converters are attached afterwards
			// through addConverters. Throughout the method the third argument follows the
			// command's transfer width: 1 for the byte commands and 2 for the word commands.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			// Two-bit field at bits 2..3, with both ends inclusive, as the other ranges show:
			// three bits 5..7 next to five bits 0..4 fill VOUT_MODE's byte. Only values 1 and 2
			// have labels here; 0 and 3 have none in this map.
			name = "Act on Fault";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Ignore Faults", 1);
	 		valueMap.put("Act on Faults", 2);
	 		bitFieldListConverter = new BitFieldListConverter(name, register, 2, 3, valueMap);
	 		converters.add(bitFieldListConverter);

	 		// Bits 4..5, with value 3 left unlabelled.
	 		name = "Margin";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Nominal", 0);
	 		valueMap.put("Margin Low", 1);
	 		valueMap.put("Margin High", 2);
	 		bitFieldListConverter2 = new BitFieldListConverter(name, register, 4, 5, valueMap);
	 		converters.add(bitFieldListConverter2);

			// Bits 6..7 are the top two bits of the byte. For a byte of 0x80 they read 2, which
			// this map labels On; for 0x40 they read 1, labelled Soft Off. Value 3 has no label.
			name = "Unit Enable";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Immediate Off", 0);
	 		valueMap.put("Soft Off", 1);
	 		valueMap.put("On", 2);
	 		bitFieldListConverter3 = new BitFieldListConverter(name, register, 6, 7, valueMap);
	 		converters.add(bitFieldListConverter3);
			
	 		// Attaches all three fields to the single OPERATION register in bit order; bits 0..1
	 		// of the byte get no converter.
	 		register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3);
			
			
			// Five single-bit fields at bits 0 to 4. Each is a two-entry list rather than a
			// BitFieldBoolConverter, so each state of a bit gets its own wording. Bits 5..7 get no
			// converter.
			command = commandMap.get("ON_OFF_CONFIG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			name = "Control Pin Action";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Soft Off", 0);
	 		valueMap.put("Immediate Off", 1);
	 		bitFieldListConverter = new BitFieldListConverter(name, register, 0, 0, valueMap);
	 		converters.add(bitFieldListConverter);

			name = "Control Pin Polarity";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Active Low", 0);
	 		valueMap.put("Active High", 1);
	 		bitFieldListConverter2 = new BitFieldListConverter(name, register, 1, 1, valueMap);
	 		converters.add(bitFieldListConverter2);
			
			name = "Control Pin Response";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Ignore Pin", 0);
	 		valueMap.put("Use Pin", 1);
	 		bitFieldListConverter3 = new BitFieldListConverter(name, register, 2, 2, valueMap);
	 		converters.add(bitFieldListConverter3);
			
			name = "Bus Response";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Ignore PMBus", 0);
	 		valueMap.put("Use PMBus", 1);
	 		// The fourth and fifth list converters are declared here rather than at the top, since
	 		// no other register in this method needs more than three list fields.
	 		BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter(name, register, 3, 3, valueMap);
	 		converters.add(bitFieldListConverter4);
			
			name = "Powerup Operation";
			valueMap = new DualMap<String, Integer>();
	 		valueMap.put("Enable Always", 0);
	 		valueMap.put("Enable Pin or PMBus", 1);
	 		BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter(name, register, 4, 4, valueMap);
	 		converters.add(bitFieldListConverter5);
	 		
	 		// All five fields go onto the one ON_OFF_CONFIG register, in bit order 0 to 4.
	 		register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);
			
			
			 		
	 		// PHASE, WRTPROT and CAPABILITY each get one unsigned New CMD field spanning the whole
	 		// byte, 0..7, with false as the last argument. The raw value is therefore shown as a
	 		// single number with no breakdown into bits.
	 		command = commandMap.get("PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);			
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			
			
			command = commandMap.get("WRTPROT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);			
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			
			
			command = commandMap.get("CAPABILITY");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);			
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//VOUT_MODE
			command = commandMap.get("VOUT_MODE");
			// Splits the byte into a five-bit Exponent at bits 0..4 and a three-bit Format at bits
			// 5..7. Exponent is the only BitFieldIntConverter in this file whose last argument is
			// true. Format values 3 to 7 have no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Exponent";
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter(name, null, register, 0, 4, true);
			converters.add(bitIntConverter);
			
			name = "Format";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
	 		bitFieldListConverter = new BitFieldListConverter(name, register, 5, 7, valueMap);
	 		converters.add(bitFieldListConverter);
	 		
			// Both VOUT_MODE fields are attached together after each has been added to converters,
			// in bit order.
			register.addConverters(bitIntConverter, bitFieldListConverter);
			
			//VOut Command Command
			command = commandMap.get("VOUT_COMMAND");
			// VOutLinearConverter takes the command directly instead of an IntegerRegister built
			// here. Every VOutLinearConverter in this method receives the same -13, so a change to
			// it has to be made at each call to keep them alike.
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			
			//Vout Trim
			command = commandMap.get("VOUT_TRIM");
			// Uses the constructor with an extra true argument. Only VOUT_TRIM and VOUT_CAL_OFFSET
			// use this form; every other VOutLinearConverter here omits it.
			trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			
			//VOUT_CAL_OFFSET
			command = commandMap.get("VOUT_CAL_OFFSET");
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
			units = "mV/us";
			// The form with command, units, address and page passes no bounds, as most literal
			// converters here do. The units string only differs from command to command.
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//VOUT DROOP
			command = commandMap.get("VOUT_DROOP");
			units = "mV/A";
			// Passes 0.0 as the lower value and Double.MAX_VALUE, the largest double, as the
			// upper, so no finite upper value can exceed it. The turn-on and turn-off timings
			// below pass null in the upper position instead.
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);
			
			//INTERLEAVE
			command = commandMap.get("INTERLEAVE");
			// Word register split into three four-bit unsigned fields at bits 0..3, 4..7 and
			// 8..11; bits 12..15 get no converter. For example, a word of 0x0321 reads 1 in bits
			// 0..3, 2 in bits 4..7 and 3 in bits 8..11.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			name = "Rail Position";
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter(name, null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			
			name = "Number of Rails";
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter(name, null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			
			name = "Goup ID Number";
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter(name, null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);
			
			//IOUT Cal Gain
			command = commandMap.get("IOUT_CAL_GAIN");
			// Same units text as VOUT_DROOP, but this call uses the form without bounds.
			units = "mV/A";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//IOUT Cal Offset
			command = commandMap.get("IOUT_CAL_OFFSET");
			units = "A";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			
			//VOUT_OV_FAULT_LIMIT
			command = commandMap.get("VOUT_OV_FAULT_LIMIT");
			voutOVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutOVConverter);
			
			//VOUT_OV_FAULT_RESPONSE
			command = commandMap.get("VOUT_OV_FAULT_RESPONSE");
			// The helper builds its own one-byte register for this command and appends three
			// fields straight into converters. Those fields therefore sit right after the limit
			// converter above in the returned list.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			
			//VOUT_UV_FAULT_LIMIT
			command = commandMap.get("VOUT_UV_FAULT_LIMIT");
			voutUVConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutUVConverter);
			
			//VOUT_UV_FAULT_RESPONSE
			command = commandMap.get("VOUT_UV_FAULT_RESPONSE");
			// The same helper serves the under-voltage response, with its own new register.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			
			
			//IOUT_OC_FAULT_RESP
			command = commandMap.get("IOUT_OC_FAULT_RESP");
			// IOUT_OC_FAULT_RESP is shown as one raw byte, not through addFaultResponseConverters
			// like the VOUT, OT and UT responses.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			
			//IOUT_OC_FAULT_LIMIT
			command = commandMap.get("IOUT_OC_FAULT_LIMIT");
			units = "A";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//IOUT_UC_FAULT_LIMIT
			command = commandMap.get("IOUT_UC_FAULT_LIMIT");
			units = "A";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//OT_FAULT_LIMIT
			command = commandMap.get("OT_FAULT_LIMIT");
			// The escape is the degree sign, giving degrees Celsius; writing it as an escape keeps
			// the source file in plain ASCII.
			units = "\u00B0C";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//OT_FAULT_RESPONSE
			command = commandMap.get("OT_FAULT_RESPONSE");
			// Over-temperature response through the shared helper, so it gets the same delay,
			// retry and response layout as the voltage responses.
			addFaultResponseConverters(command, deviceAddress, converters, page);
			
			//OT_WARN_LIMIT
			command = commandMap.get("OT_WARN_LIMIT");
			units = "\u00B0C";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_WARN_LIMIT
			command = commandMap.get("UT_WARN_LIMIT");
			units = "\u00B0C";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_FAULT_LIMIT
			command = commandMap.get("UT_FAULT_LIMIT");
			units = "\u00B0C";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//UT_FAULT_RESPONSE
			command = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			
			//IIN_OC_FAULT_LIMIT
			command = commandMap.get("IIN_OC_FAULT_LIMIT");
			// A raw word field over bits 0..15 rather than a linear converter like the other
			// limits. From here on this two-byte New CMD pattern recurs for most word commands.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//IIN_OC_FAULT_RESPONSE
			command = commandMap.get("IIN_OC_FAULT_RESPONSE");
			// Byte-wide raw field, matching this command's RW_BYTE transfer type.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			

			//POWER GOOD ON
			command = commandMap.get("POWER_GOOD_ON");
			// Reuses the voutConverter local. The VOUT_COMMAND converter is already in converters,
			// so only the local reference moves.
			voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			
			
			//TON_DELAY
			command = commandMap.get("TON_DELAY");
			units = "ms";			
			// new Double(0) in the lower position and null in the upper. The same pair is used for
			// all four turn-on and turn-off timings.
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);
			
			//TON_RISE
			command = commandMap.get("TON_RISE");
			units = "ms";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);
			
			//TOFF_DELAY
			command = commandMap.get("TOFF_DELAY");
			units = "ms";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);
			
			//TOFF_FALL
			command = commandMap.get("TOFF_FALL");
			units = "ms";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, new Double(0), null, page);
			converters.add(literalLinearConverter);
			
			//STATUS_BYTE
			command = commandMap.get("STATUS_BYTE");
			// One BitFieldBoolConverter per bit, 0 through 7, so eight flags cover the whole byte.
			// For a status byte of 0x44, bits 2 and 6 are the set bits, labelled Temperature and
			// Off.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "None of the above";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Comm/Logic";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "Temperature";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 2);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Vin UV";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "Iout OC";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Vout OV";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Off";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Busy";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);

	 		// All eight flags are attached to the STATUS_BYTE register before the locals are
	 		// reused for STATUS_WORD below.
	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, 
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

			
			//STATUS_WORD
			command = commandMap.get("STATUS_WORD");
			// A separate two-byte register. Bits 0..7 repeat the STATUS_BYTE labels and bits 8..15
			// add eight more, sixteen flags in all. Nothing here links this register to
			// STATUS_BYTE's, even though their low bytes share labels. Reassigning the bool locals
			// loses nothing, because STATUS_BYTE's addConverters has already run.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			name = "None of the above";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Comm/Logic";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "Temperature";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 2);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Vin UV";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "Iout OC";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Vout OV";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Off";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Busy";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);
	 		
	 		// For a word of 0x0840, bit 6 (Off) and bit 11 (Power Good) are the set bits.
	 		name = "Unknown";
	 		bitFieldBoolConverter9 = new BitFieldBoolConverter(name, register, 8);		
	 		converters.add(bitFieldBoolConverter9);
	 		
	 		name = "Other";
	 		bitFieldBoolConverter10 = new BitFieldBoolConverter(name, register, 9);		
	 		converters.add(bitFieldBoolConverter10);
	 		
	 		name = "Fans";
	 		bitFieldBoolConverter11 = new BitFieldBoolConverter(name, register, 10);		
	 		converters.add(bitFieldBoolConverter11);
	 		
	 		name = "Power Good";
	 		bitFieldBoolConverter12 = new BitFieldBoolConverter(name, register, 11);		
	 		converters.add(bitFieldBoolConverter12);
	 		
	 		name = "Mfr.";
	 		bitFieldBoolConverter13 = new BitFieldBoolConverter(name, register, 12);		
	 		converters.add(bitFieldBoolConverter13);
	 		
	 		name = "Input";
	 		bitFieldBoolConverter14 = new BitFieldBoolConverter(name, register, 13);		
	 		converters.add(bitFieldBoolConverter14);
	 		
	 		name = "Iout/Pout";
	 		bitFieldBoolConverter15 = new BitFieldBoolConverter(name, register, 14);		
	 		converters.add(bitFieldBoolConverter15);
	 		
	 		name = "Vout";
	 		bitFieldBoolConverter16 = new BitFieldBoolConverter(name, register, 15);		
	 		converters.add(bitFieldBoolConverter16);

	 		// All sixteen flags go onto the word register in bit order, which is why all sixteen
	 		// bool locals are needed at once.
	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, 
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8,
	 								bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12,
	 								bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16);

	 		
	 		//STATUS_VOUT
			command = commandMap.get("STATUS_VOUT");
			// Eight flags on a separate one-byte register, bits 0 to 7. Each label is tied to the
			// bit number passed as the third argument, not to its position in the code.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Vout Tracking Error";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Toff Max Warning";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "Ton Max Fault";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 2);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Vout Max Warning";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "Vout UV Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Vout UV Warning";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Vout OV Warning";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Vout OV Fault";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);

	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);

	 		
	 		//STATUS_IOUT
			command = commandMap.get("STATUS_IOUT");
			// Eight output-current and output-power flags, bits 0 to 7, on a register of their
			// own.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Pout OP Warning";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Pout OP Fault";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "In Power Limiting Mode";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 2);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Ishare Fault";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "Iout UC Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Iout OC Warning";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Iout OC LV Shutdown Fault";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Iout OC Fault";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);

	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
	 		
	 		
	 		//STATUS_INPUT
			command = commandMap.get("STATUS_INPUT");
			// Eight input-side flags, bits 0 to 7, again on a register of their own.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Pin OP Warning";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Iin OC Warning";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "Iin OC Fault";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 2);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Unit Off for Low Input Voltage";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "Vin UV Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Vin UV Warning";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Vin OV Warning";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Vin OV Fault";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);

	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4,
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
	 		
	 		//STATUS_TEMPERATURE
			command = commandMap.get("STATUS_TEMPERATURE");
			// Only bits 4..7 get flags, and they reuse the locals numbered 5 to 8, so each local's
			// number stays bit plus one, as in the other status blocks. Bits 0..3 get no
			// converter, and addConverters receives just these four.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Undertemperature Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Undertemperature Warning";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Overtemperature Warning";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter7);

	 		name = "Overtemperature Fault";
	 		bitFieldBoolConverter8 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter8);

	 		register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
	 		
	 		//STATUS_CML
			command = commandMap.get("STATUS_CML");
			// Seven flags on bits 0, 1 and 3 to 7. Bit 2 gets no converter, which is why the third
			// converter is given bit 3.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Mem/Logic Fault";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 0);
	 		converters.add(bitFieldBoolConverter);

			name = "Other Communication Fault";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 1);
	 		converters.add(bitFieldBoolConverter2);

			name = "Processor Fault";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter3);

			name = "Memory Fault Detected";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 4);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "PEC Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 5);		
	 		converters.add(bitFieldBoolConverter5);

	 		name = "Invalid Data Rx";
	 		bitFieldBoolConverter6 = new BitFieldBoolConverter(name, register, 6);		
	 		converters.add(bitFieldBoolConverter6);

	 		name = "Invalid Command Rx";
	 		bitFieldBoolConverter7 = new BitFieldBoolConverter(name, register, 7);		
	 		converters.add(bitFieldBoolConverter7);

	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, 
	 								bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7);
	 		
	 		
	 		//STATUS_MFR_SPECIFIC
			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// Bits are assigned from high to low, 5, 4, 3, 1 and 0, so the code order here runs
			// against bit order; bits 2, 6 and 7 get no flag. Both converters and the register
			// receive the converters in this code order, not bit order.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "VMON UV Warning";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 5);
	 		converters.add(bitFieldBoolConverter);

			name = "VMON OV Warning";
	 		bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 4);
	 		converters.add(bitFieldBoolConverter2);

			name = "Loss of Sync";
	 		bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 3);		
	 		converters.add(bitFieldBoolConverter3);

			name = "VMON UV Fault";
	 		bitFieldBoolConverter4 = new BitFieldBoolConverter(name, register, 1);		
	 		converters.add(bitFieldBoolConverter4);

	 		name = "VMON OV Fault";
	 		bitFieldBoolConverter5 = new BitFieldBoolConverter(name, register, 0);		
	 		converters.add(bitFieldBoolConverter5);

	 		register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, 
	 								bitFieldBoolConverter5);

	 		
	 		//READ
	 		readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
	 		// READ_VOUT is built with the same class and the same -13 as VOUT_COMMAND and the
	 		// other output-voltage settings.
	 		converters.add(readVoutConverter);
	 		
			// The read-only measurements use the same LiteralLinearConverter as the settable
			// limits. What marks them as read-only is the READ_WORD transfer type set in the
			// static block, not anything passed here.
			command = commandMap.get("READ_IOUT");
			units = "A";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("READ_TEMPERATURE_2");
			units = "\u00B0C";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_TEMP_AMB
			command = commandMap.get("READ_TEMP_AMB");
			// Ambient temperature is a raw word field over bits 0..15, unlike the two temperature
			// readings above, which use degrees.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			command = commandMap.get("READ_DUTY_CYCLE");
			units = "%";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//READ_POUT
			command = commandMap.get("READ_POUT");
			// READ_POUT and READ_PIN are raw word fields rather than linear converters with units.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//READ_PIN
			command = commandMap.get("READ_PIN");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			

			
			//IC_DEVICE_ID
			command = commandMap.get("IC_DEVICE_ID");
			// The READ_BYTE identity commands IC_DEVICE_ID and IC_DEVICE_REV each get a single
			// byte-wide raw field.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//IC_DEVICE_REV
			command = commandMap.get("IC_DEVICE_REV");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//GAINP
			command = commandMap.get("GAINP");
			// From GAINP on, the tuning commands follow one pattern: a register sized to the
			// command's width, one New CMD field over all its bits, the field attached to the
			// register, then appended to converters. RW_BYTE commands use size 1 with bits 0..7,
			// and RW_WORD commands use size 2 with bits 0..15; a new command of either kind should
			// copy the matching form.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//GAINI
			command = commandMap.get("GAINI");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//GAIND
			command = commandMap.get("GAIND");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//INTEGINMIN
			command = commandMap.get("INTEGINMIN");
			// INTEGINMIN, INTEGINMAX and DERIVHYST are the byte-wide members of this run, matching
			// their RW_BYTE transfer type.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//INTEGINMAX
			command = commandMap.get("INTEGINMAX");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DERIVHYST
			command = commandMap.get("DERIVHYST");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//ADVGAIN1
			command = commandMap.get("ADVGAIN1");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//ADVTHR1
			command = commandMap.get("ADVTHR1");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//ADVGAIN2
			command = commandMap.get("ADVGAIN2");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//ADVTHR2
			command = commandMap.get("ADVTHR2");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DITARGMAX
			command = commandMap.get("DITARGMAX");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//MINONTIME
			command = commandMap.get("MINONTIME");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			

			
			//MINOFFTIME
			command = commandMap.get("MINOFFTIME");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			
			//EARLYFINISH
			command = commandMap.get("EARLYFINISH");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//MINONTIMELATE
			command = commandMap.get("MINONTIMELATE");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//PWMMAXRATE
			command = commandMap.get("PWMMAXRATE");
			// PWMMAXRATE and PWMMAXBANK are built byte-wide, size 1 with bits 0..7, matching the
			// RW_BYTE transfer type both have in the static block.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//PWMMAXBANK
			command = commandMap.get("PWMMAXBANK");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DEMLODELAY
			command = commandMap.get("DEMLODELAY");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DIDEMTHRESH
			command = commandMap.get("DIDEMTHRESH");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//IESTGAINP
			command = commandMap.get("IESTGAINP");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//IESTGAINI
			command = commandMap.get("IESTGAINI");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KEST1
			command = commandMap.get("KEST1");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KEST2
			command = commandMap.get("KEST2");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KIDUTY
			command = commandMap.get("KIDUTY");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KIDUTYINV
			command = commandMap.get("KIDUTYINV");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KESTAVE
			command = commandMap.get("KESTAVE");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KRDROOPBRD
			command = commandMap.get("KRDROOPBRD");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//VOUT MAX LIMIT
			command = commandMap.get("VOUT_MAX_LIMIT");
			// Sits among the raw tuning fields but is built as a VOutLinearConverter with the same
			// -13 as the other output-voltage commands.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			
			//KCCER
			command = commandMap.get("KCCER");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KRCER
			command = commandMap.get("KRCER");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KCBULK
			command = commandMap.get("KCBULK");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//KRBULK
			command = commandMap.get("KRBULK");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DVIDBUSYHOLD
			command = commandMap.get("DVIDBUSYHOLD");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DIAGNOSTICSHI
			command = commandMap.get("DIAGNOSTICSHI");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//VIDRATE
			command = commandMap.get("VIDRATE");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//CONTROL
			command = commandMap.get("CONTROL");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//GAINCFB
			command = commandMap.get("GAINCFB");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//CFBHPF
			command = commandMap.get("CFBHPF");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DIAGNOSTICSLO
			command = commandMap.get("DIAGNOSTICSLO");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//VIDSETTING
			command = commandMap.get("VIDSETTING");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//IOUT_AVG_UC_FAULT_LIMIT
			command = commandMap.get("IOUT_AVG_UC_FAULT_LIMIT");
			// Current limit in amps, built without bounds like the other current limits.
			units = "A";			
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			converters.add(literalLinearConverter);
			
			//SNAPSHOT
			command = commandMap.get("SNAPSHOT");
			// The converter is created first because both the register and the parameter take it
			// in their constructors. setParameter and setRegister then give the converter its
			// links back to both. All three objects have to exist before either setter runs, which
			// fixes this order.
			SimpleGenericConverter<BigInteger> simpleConverter = new SimpleGenericConverter<BigInteger>();
			// The size 32 matches the 32-byte structure that SNAPSHOT's description speaks of; the
			// other registers in this method use 1 or 2.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, simpleConverter, 32, deviceAddress, page);
			// The parameter takes its name from the command, so it shows up as SNAPSHOT.
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			
			// Only the converter goes into the list; the register and parameter are reachable
			// through it.
			converters.add(simpleConverter);
			
			//BLANK_PARAMS
			command = commandMap.get("BLANK_PARAMS");
			// Wired the same way as SNAPSHOT, with size 16 and a converter of its own. bigRegister
			// and bigParameter are reassigned, but the SNAPSHOT objects stay reachable through
			// simpleConverter, which is already in the list.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			
			converters.add(bigSimpleConverter);
			
			//FEPGA_CONFIG
			command = commandMap.get("FEPGA_CONFIG");
			// Byte split into FE_FLTR at bits 0..2, FE_PGA_GAIN at bits 3..5 and an ADC Saturation
			// flag at bit 7; bit 6 gets no converter. Each three-bit list labels its values with
			// their own digits, so every value 0..7 has a label. A byte of 0x9A reads the flag
			// set, gain 3 and filter 2.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "ADC Saturation";
	 		bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 7);
	 		converters.add(bitFieldBoolConverter);
			
			name = "FE_PGA_GAIN";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0", 0);
			valueMap.put("1", 1);
			valueMap.put("2", 2);
			valueMap.put("3", 3);
			valueMap.put("4", 4);
			valueMap.put("5", 5);
			valueMap.put("6", 6);
			valueMap.put("7", 7);
	 		bitFieldListConverter = new BitFieldListConverter(name, register, 3, 5, valueMap);
	 		converters.add(bitFieldListConverter);
	 		
			name = "FE_FLTR";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0", 0);
			valueMap.put("1", 1);
			valueMap.put("2", 2);
			valueMap.put("3", 3);
			valueMap.put("4", 4);
			valueMap.put("5", 5);
			valueMap.put("6", 6);
			valueMap.put("7", 7);
	 		bitFieldListConverter2 = new BitFieldListConverter(name, register, 0, 2, valueMap);
	 		converters.add(bitFieldListConverter2);
	 		
	 		// Attached in the order flag, gain, filter, which is also their order in converters,
	 		// not bit order.
	 		register.addConverters(bitFieldBoolConverter, bitFieldListConverter, bitFieldListConverter2);
	 		
			//SNAPSHOT_CONTROL
			command = commandMap.get("SNAPSHOT_CONTROL");
			// One field over the full byte, with only 0 and 1 labelled. After the converter is
			// attached, setData gives the register 0, the value the map labels Read memory. This
			// is the only register in this method given data while it is being built.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "SNAPSHOT_CONTROL";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Read memory", 0);
			valueMap.put("Write memory", 1);
	 		bitFieldListConverter = new BitFieldListConverter(name, register, 0, 7, valueMap);
	 		converters.add(bitFieldListConverter);
			
	 		register.addConverters(bitFieldListConverter);
	 		register.setData(0);
			
			//BASECONFIG
			command = commandMap.get("BASECONFIG");
			// Byte-wide raw field for BASECONFIG.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DMAFIXED
			command = commandMap.get("DMAFIXED");
			// DMAFIXED and DMASEQUENTIAL have the RW_DMA transfer type in the static block, but
			// here they are held in plain two-byte registers with one raw word field, the same as
			// DMAADDRESS below.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DMASEQUENTIAL
			command = commandMap.get("DMASEQUENTIAL");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//DMAADDRESS
			command = commandMap.get("DMAADDRESS");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 15, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//TMSEL
			command = commandMap.get("TMSEL");
			// TMSEL, TMCFG1, TMCFG2 and TMENABLE are all byte-wide raw fields built per page.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//TMCFG1
			command = commandMap.get("TMCFG1");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);

			//TMCFG2
			command = commandMap.get("TMCFG2");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			//TMENABLE
			command = commandMap.get("TMENABLE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			fieldConverter = new BitFieldIntConverter("New CMD", null, register, 0, 7, false);					
			register.addConverters(fieldConverter);
			converters.add(fieldConverter);
			
			
			// The caller receives the shared converters first, then this page's converters in the
			// order above. Nothing here removes duplicates, so a caller that gathers the lists of
			// several pages of one address sees each shared object once per page.
			return converters;
		}
		
		// Adds the delay, retry and response fields of a one-byte fault response register
		private void addFaultResponseConverters(Command command,
				byte deviceAddress, List<Converter> converters, Integer page)
		{
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			String name;
			BitFieldListConverter delayListConverter;
			BitFieldListConverter retryListConverter;
			BitFieldListConverter bitFieldListConverter2;
			
			// A new register is made on every call, so each fault-response command on each page,
			// and the shared input ones, gets its own register. The three fields cover the byte
			// exactly: delay at bits 0..2, retry at 3..5 and response at 6..7. A byte of 0xC5
			// splits into response 3, retry 0 and delay 5, labelled 50 ms.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Delay Time";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 ms", 0);
			valueMap.put("10 ms", 1);
			valueMap.put("20 ms", 2);
			valueMap.put("30 ms", 3);
			valueMap.put("40 ms", 4);
			valueMap.put("50 ms", 5);
			valueMap.put("60 ms", 6);
 			valueMap.put("70 ms", 7);
			// Each label is the value times 10 ms, from 0 ms for 0 to 70 ms for 7, so all eight
			// values of the three bits are labelled.
			delayListConverter = new BitFieldListConverter(name, register, 0, 2, valueMap);
			converters.add(delayListConverter);
			
			name = "Retry Setting";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Restart attempts: 0", 0);
			valueMap.put("Restart attempts: 1", 1);
			valueMap.put("Restart attempts: 2", 2);
			valueMap.put("Restart attempts: 3", 3);
			valueMap.put("Restart attempts: 4", 4);
			valueMap.put("Restart attempts: 5", 5);
			valueMap.put("Restart attempts: 6", 6);
			valueMap.put("Restart continuously", 7);
			// Values 0 to 6 name a restart count, and 7, all three bits set, is the continuous
			// case.
			retryListConverter = new BitFieldListConverter(name, register, 3, 5, valueMap);
			converters.add(retryListConverter);
			
			name = "Response";
 			valueMap = new DualMap<String, Integer>();
 			valueMap.put("No interruption to PMBus", 0);
 			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
 			valueMap.put("Device disables output and attempts restart", 2);
 			valueMap.put("Device disables output until fault is cleared", 3);
 			// Two bits, with all four values labelled.
 			bitFieldListConverter2 = new BitFieldListConverter(name, register, 6, 7, valueMap);
 			converters.add(bitFieldListConverter2);
			
			// Attached once all three fields exist, in bit order. converters already holds them in
			// the same order, and the register is reachable only through these converters because
			// the method returns nothing.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
			
		}

		// Builds one Trigger per send-only command, five in all: CLEAR_FAULTS, then the default
		// and user store and restore commands. The page is passed as the plain int. Each call
		// returns a new list of new Trigger objects; nothing is cached the way the shared
		// converters are.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber)
		{
			List<Trigger> triggers = new ArrayList<Trigger>();
			
			Trigger trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, pageNumber);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);
			
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, pageNumber);
			triggers.add(trigger);
			
			return triggers;
		}
		
		// Returns null rather than a map, so any caller has to handle a null result from this
		// factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties () { return null; }
		
		// Builds, once per device address, the converters for commands that do not depend on the
		// page. A hit in sharedConverterMap returns the cached list itself, not a copy, so later
		// calls and every page of that address share it. On a miss the list is filled completely
		// and only then stored, so an exception partway through leaves nothing cached and the next
		// call starts over.
		private List<Converter> getSharedConverters(byte deviceAddress)
		{
			
			// A null page sets these registers and converters apart from the per-page ones, which
			// carry the boxed page number from makeConverters.
			Integer page = null;
			
			// The byte is boxed for the lookup, so the same address value finds the entry stored
			// at the end of this method.
			List<Converter> sharedConverters = sharedConverterMap.get(deviceAddress);
			if(sharedConverters != null)
			{
				return sharedConverters;
			}
			
			sharedConverters = new ArrayList<Converter>();
			
			//PAGE
			Command command = commandMap.get("PAGE");
			// The PAGE register is built here, once per address, and not per page; its description
			// says it selects a command page.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			String name = "PAGE";
    		DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
    		// Only 0, 1 and 255 are labelled, over the full byte at bits 0..7.
    		valueMap.put("Page 0", 0);
    		valueMap.put("Page 1", 1);
    		valueMap.put("Broadcast Mode", 255);
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter(name, register, 0, 7, valueMap);
			register.addConverters(bitFieldListConverter);
    		sharedConverters.add(bitFieldListConverter);
			
			//Frequency Switch
			command = commandMap.get("FREQUENCY_SWITCH");
			String units = "kHz";
			// 180.0 and 2000.0 are passed as the lower and upper values. FREQUENCY_SWITCH is the
			// only frequency command given bounds here; READ_FREQUENCY below has none.
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, 180.0, 2000.0, page);
			sharedConverters.add(literalLinearConverter);
			
			//VIN OV Fault Limit
			command = commandMap.get("VIN_OV_FAULT_LIMIT");
			units = "V";
			// min and max are declared once and reused for the OV fault and warning limits and
			// both UV limits, so all four input-voltage limits get the range 0 to 19. Changing
			// these two values changes all four.
			double min = 0.0d;
			double max = 19.0d;
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, min, max, page);
			sharedConverters.add(literalLinearConverter);
			
			//VIN OV FAULT RESPONSE
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			// Passing sharedConverters and the null page puts this response register and its three
			// fields among the cached shared converters, once per address.
			addFaultResponseConverters(command, deviceAddress, sharedConverters, page);
			
			//VIN OV Warning Limit
			command = commandMap.get("VIN_OV_WARN_LIMIT");
			units = "V";

			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, min, max, page);
			sharedConverters.add(literalLinearConverter);
			
			//VIN UV Warning Limit
			command = commandMap.get("VIN_UV_WARN_LIMIT");
			units = "V";

			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, min, max, page);
			sharedConverters.add(literalLinearConverter);
			
			//VIN UV Fault LIMIT
			command = commandMap.get("VIN_UV_FAULT_LIMIT");
			units = "V";

			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, min, max, page);
			sharedConverters.add(literalLinearConverter);
			
			//VIN UV Fault RESPONSE
			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			// The UV response is also built through the helper into the shared list.
			addFaultResponseConverters(command, deviceAddress, sharedConverters, page);
			
			//READ_VIN
			command = commandMap.get("READ_VIN");
			units = "V";
			// The input-side measurements are shared and passed no bounds.
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			
			//READ_IIN
			command = commandMap.get("READ_IIN");
			units = "A";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			
			//READ_TEMP_1
			command = commandMap.get("READ_TEMPERATURE_1");
			units = "\u00B0C";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			
			//READ FREQUENCY
			command = commandMap.get("READ_FREQUENCY");
			units = "kHz";
			literalLinearConverter = new LiteralLinearConverter(command, units, deviceAddress, page);
			sharedConverters.add(literalLinearConverter);
			

			//PMBUS_REVISION
			command = commandMap.get("PMBUS_REVISION");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			
			name = "Part II Revision";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter(name, register, 0, 3, valueMap);
	 		sharedConverters.add(bitFieldListConverter);
	 		
			name = "Part I Revision";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter(name, register, 4, 7, valueMap);
	 		sharedConverters.add(bitFieldListConverter2);

	 		register.addConverters(bitFieldListConverter, bitFieldListConverter2);
	 		
	 		//MFR_ID
	 		command = commandMap.get("MFR_ID");
    		// The six MFR strings use HeapAsciiConverter built straight from the command, with no
    		// register or length passed here. All six are RW_BLOCK commands in the static block.
    		HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//MFR_MODEL
	 		command = commandMap.get("MFR_MODEL");
    		heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//MFR_REVISION
	 		command = commandMap.get("MFR_REVISION");
    		heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//MFR_LOCATION
	 		command = commandMap.get("MFR_LOCATION");
    		heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//MFR DATE
	 		command = commandMap.get("MFR_DATE");
    		heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//MFR_SERIAL
	 		command = commandMap.get("MFR_SERIAL");
    		heapAsciiConverter = new HeapAsciiConverter(command, deviceAddress, page);
    		sharedConverters.add(heapAsciiConverter);
    		
    		//PRIVATE ACCESS PASSWORD
    		command = commandMap.get("PRIVATE_PASSWORD");
    		// AsciiConverter takes an extra number, 9 here and 4 for the public password, which
    		// the HeapAsciiConverter calls above do not take.
    		AsciiConverter asciiConverter = new AsciiConverter(command, 9, deviceAddress, page);
    		sharedConverters.add(asciiConverter);
    		
    		//Public ACCESS PASSWORD
    		command = commandMap.get("PUBLIC_PASSWORD");
    		asciiConverter = new AsciiConverter(command, 4, deviceAddress, page);
    		sharedConverters.add(asciiConverter);
    		
    		//User Global Config
			command = commandMap.get("USER_GLOBAL_CONFIG");
			// Two-byte register with eight fields over bits 0..9: lists at 0, 1..2, 3, 6 and 8..9,
			// and flags at 4, 5 and 7. Bits 10..15 get no converter, and Sync Config and VSense
			// Select Mode leave value 3 unlabelled. A word of 0x0112 reads Sync Config 1 (Output
			// internal clock), Disable SMBus Timeouts set at bit 4, and VSense Select Mode 1 (Use
			// Vsen0 for both).
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			
			name = "Standby Mode";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Sleep in standby", 0);
			valueMap.put("Monitor faults in standby", 1);
			bitFieldListConverter = new BitFieldListConverter(name, register, 0, 0, valueMap);
	 		sharedConverters.add(bitFieldListConverter);
	 		
			name = "Sync Config";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Input only", 0);
			valueMap.put("Output internal clock", 1);
			valueMap.put("Use external", 2);
			bitFieldListConverter2 = new BitFieldListConverter(name, register, 1, 2, valueMap);
	 		sharedConverters.add(bitFieldListConverter2);
	 		
			name = "Sync Timeout Enable";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SYNC always on", 0);
			valueMap.put("SYNC off in 500 ms", 1);
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter(name, register, 3, 3, valueMap);
	 		sharedConverters.add(bitFieldListConverter3);
	 		
			name = "Disable SMBus Timeouts";
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter(name, register, 4);
	 		sharedConverters.add(bitFieldBoolConverter);
	 		
			name = "Inhibit DDC Tx";
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter(name, register, 5);
	 		sharedConverters.add(bitFieldBoolConverter2);
	 		
			name = "DDC Pin Config";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open drain", 0);
			valueMap.put("Push-pull", 1);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter(name, register, 6, 6, valueMap);
	 		sharedConverters.add(bitFieldListConverter4);
	 		
			name = "Vout Max Override";
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter(name, register, 7);
	 		sharedConverters.add(bitFieldBoolConverter3);
			
			name = "VSense Select Mode";
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Use Vsen0 and Vsen1", 0);
			valueMap.put("Use Vsen0 for both", 1);
			valueMap.put("Use Vsen1 for both", 2);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter(name, register, 8, 9, valueMap);
	 		sharedConverters.add(bitFieldListConverter6);
	
			// Attached in order of each field's lowest bit, the same order in which they went into
			// sharedConverters.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter,
									bitFieldBoolConverter2, bitFieldListConverter4, bitFieldBoolConverter3, bitFieldListConverter6);
			
			// Stored only after every shared converter has been built, keyed by the boxed address.
			sharedConverterMap.put(deviceAddress, sharedConverters);
			
			return sharedConverters;
		}
		
	};
	
	/**
	 * Runs once, when the class is initialised. Static initialisers run in source order, so the
	 * field initialisers above have already created commandMap by the time this block fills it. It
	 * registers the device label and then puts one Command per supported command. Each Command is
	 * built from a fresh CommandTypeStruct, so no two commands share a struct object, whatever
	 * Command does with it.
	 */
	static
	{
		// The literal matches getName and DEVICE_LABEL, and is added once per class
		// initialisation.
		DeviceLabels.deviceList.add("Ironman");
		
		CommandTypeStruct commandStruct = null;
	
		//PAGE - parameter = shared
		commandStruct = new CommandTypeStruct();
		// Each block sets the same fields in the same order. name doubles as the map key, code is
		// written in decimal, factoryValue is a hex string, and isSharedParameter is set only
		// where it is true.
		commandStruct.name = "PAGE";
		commandStruct.code = 0;
		commandStruct.description = "Selects a PMBus command page";
		commandStruct.factoryValue = "0x0";
		// sendWhileEnabled is true for nine commands: PAGE, OPERATION, CLEAR_FAULTS,
		// IOUT_CAL_OFFSET, KEST1, KIDUTY, KCBULK, KRBULK and FEPGA_CONFIG. Every other block sets
		// it false.
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = MISC;
		// Commands that are not shared leave this flag at CommandTypeStruct's starting value.
		// Which converter list a command lands in is decided in getSharedConverters and
		// makeConverters; neither of them reads this flag.
		commandStruct.isSharedParameter = true;
		// The key is read back from the struct, so the name and the key cannot differ. Putting the
		// same name twice would replace the earlier Command while keeping its original position in
		// the map.
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
	
		//OPERATION - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 1;
		commandStruct.description = "Controls enable and margin operations";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		//ON_OFF_CONFIG - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 2;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		//CLEAR_FAULTS - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 3;
		commandStruct.description = "Clears all fault status bits";
		// Like the other SEND_BYTE commands, CLEAR_FAULTS sets no factoryValue and so keeps
		// whatever CommandTypeStruct starts with. makeTriggers, not makeConverters, turns it into
		// a Trigger.
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = SEND_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		//Phase - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE";
		commandStruct.code = 4;
		commandStruct.description = "Phase needs a description!!";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		//WRTPROT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "WRTPROT";
		// Codes are not contiguous: after 4 the table resumes at 16, and more gaps follow. A
		// command is identified by its code and name, not by its position in the map.
		commandStruct.code = 16;
		commandStruct.description = "WRTPROT needs a description!!";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		// STORE_DEFAULT_ALL and the three commands after it share the SEND label and SEND_BYTE
		// transfer, and are the store and restore targets in makeTriggers.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 17;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = SEND_BYTE;
		commandStruct.commandSetLabel = SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
	
		//RESTORE_DEFAULT_ALL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 18;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = SEND_BYTE;
		commandStruct.commandSetLabel = SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
	
		//STORE_USER_ALL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 21;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = SEND_BYTE;
		commandStruct.commandSetLabel = SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		
		//RESTORE_USER_ALL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 22;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = SEND_BYTE;
		commandStruct.commandSetLabel = SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		
		//CAPABILITY - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CAPABILITY";
		commandStruct.code = 25;
		commandStruct.description = "CAPABILITY needs a description!!";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
	

	
		//VOUT_MODE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 32;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x19";
		commandStruct.sendWhileEnabled = false;
		// READ_BYTE, while the VOUT commands that follow are RW_WORD; makeConverters splits this
		// byte into Exponent and Format.
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_COMMAND - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 33;
		commandStruct.description = "Commands the device to transition to new output voltage";
		// VOUT_COMMAND is the first RW_WORD command. It and the other output-voltage words are
		// handled in makeConverters by VOutLinearConverter, not by an IntegerRegister.
		commandStruct.factoryValue = "0xa000";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_TRIM - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = 34;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_CAL_OFFSET - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = 35;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_MAX - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 36;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0xb000";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_MARGIN_HIGH - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 37;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0xa800";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_MARGIN_LOW - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 38;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x9800";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_TRANSITION_RATE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 39;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_DROOP - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = 40;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		
	
	
		//FREQUENCY_SWITCH - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 51;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		// Flagged shared, and getSharedConverters builds its bounded converter once per address
		// with a null page.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//INTERLEAVE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 55;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//IOUT_CAL_GAIN - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 56;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//IOUT_CAL_OFFSET - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = 57;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));



		//VOUT_OV_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 64;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_OV_FAULT_RESPONSE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 65;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		// Fault-response commands are RW_BYTE. This matches the one-byte register that
		// addFaultResponseConverters builds for each of them.
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_UV_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 68;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VOUT_UV_FAULT_RESPONSE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 69;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
	 	//IOUT_OC_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 70;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
		//IOUT_OC_FAULT_RESP - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_RESP";
		commandStruct.code = 71;
		commandStruct.description = "IOUT_OC_FAULT_RESP needs a description!!";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		
		//IOUT_UC_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 75;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//OT_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 79;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//OT_FAULT_RESPONSE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 80;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//OT_WARN_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 81;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//UT_WARN_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 82;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//UT_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 83;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//UT_FAULT_RESPONSE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 84;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VIN OV Fault limit
		commandStruct = new CommandTypeStruct();
		// The input-voltage limit and response commands, codes 85 to 90, are all flagged shared.
		// getSharedConverters builds each of them with a null page.
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 85;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//VIN OV Fault response
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 86;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		
		//VIN OV Warning limit
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 87;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//VIN UV Warning limit
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 88;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//VIN UV Fault limit
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 89;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//VIN UV Fault response
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 90;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		//IIN OC Fault limit
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IIN_OC_FAULT_LIMIT";
		commandStruct.code = 91;
		commandStruct.description = "IIN_OC_FAULT_LIMIT  needs a description!!";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//IIN OC Fault Response
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IIN_OC_FAULT_RESPONSE";
		commandStruct.code = 92;
		commandStruct.description = "IIN_OC_FAULT_RESPONSE  needs a description!!";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = VIN;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//POWER_GOOD_ON - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 94;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TON_DELAY - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = 96;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TON_RISE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = 97;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TOFF_DELAY - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 100;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TOFF_FALL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 101;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_BYTE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 120;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The status commands are read-only, READ_BYTE except STATUS_WORD, whose READ_WORD matches
		// the two-byte register makeConverters gives it.
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_WORD - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 121;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_VOUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 122;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_IOUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 123;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_INPUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 124;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_TEMPERATURE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 125;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_CML - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 126;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//STATUS_MFR_SPECIFIC - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = 128;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_VIN - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = 136;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
	 	//READ_IIN - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IIN";
		commandStruct.code = 137;
		commandStruct.description = "Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_VOUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 139;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_IOUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 140;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_TEMPERATURE_1 - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 141;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_TEMPERATURE_2 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 142;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_TEMP_AMB - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMP_AMB";
		commandStruct.code = 143;
		commandStruct.description = "READ_TEMP_AMB needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_DUTY_CYCLE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = 148;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_FREQUENCY - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = 149;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//READ_POUT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_POUT";
		commandStruct.code = 150;
		commandStruct.description = "READ_POUT needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		//READ_PIN - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_PIN";
		commandStruct.code = 151;
		commandStruct.description = "READ_PIN needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//PMBUS_REVISION - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 152;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_ID - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = 153;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The MFR string commands use RW_BLOCK, and in getSharedConverters all six are paired with
		// HeapAsciiConverter.
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_MODEL - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 154;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_REVISION - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 155;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_LOCATION - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 156;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_DATE - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 157;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = MANUFACTURER_AND_USER_DATA;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//MFR_SERIAL - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 158;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//IC_DEVICE_ID - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = 173;
		commandStruct.description = "IC_DEVICE_ID needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The two IC identity commands are READ_BYTE, and each gets a single byte-wide field in
		// makeConverters.
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//IC_DEVICE_REV - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = 174;
		commandStruct.description = "IC_DEVICE_REV needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//GAINP - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "GAINP";
		commandStruct.code = 176;
		commandStruct.description = "GAINP needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//GAINI - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "GAINI";
		commandStruct.code = 177;
		commandStruct.description = "GAINI needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//GAIND - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "GAIND";
		commandStruct.code = 178;
		commandStruct.description = "GAIND needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//INTEGINMIN - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTEGINMIN";
		commandStruct.code = 179;
		commandStruct.description = "INTEGINMIN needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//INTEGINMAX - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTEGINMAX";
		commandStruct.code = 180;
		commandStruct.description = "INTEGINMAX needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DERIVHYST - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DERIVHYST";
		commandStruct.code = 181;
		commandStruct.description = "DERIVHYST needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//ADVGAIN1 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVGAIN1";
		commandStruct.code = 182;
		commandStruct.description = "ADVGAIN1 needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//ADVTHR1 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVTHR1";
		commandStruct.code = 183;
		commandStruct.description = "ADVTHR1 needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//ADVGAIN2 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVGAIN2";
		commandStruct.code = 184;
		commandStruct.description = "ADVGAIN2 needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//ADVTHR2 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVTHR2";
		commandStruct.code = 185;
		commandStruct.description = "ADVTHR2 needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DITARGMAX - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DITARGMAX";
		commandStruct.code = 186;
		commandStruct.description = "DITARGMAX needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//MINONTIME - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MINONTIME";
		commandStruct.code = 187;
		commandStruct.description = "MINONTIME needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//MINOFFTIME - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MINOFFTIME";
		commandStruct.code = 188;
		commandStruct.description = "MINOFFTIME needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//EARLYFINISH - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EARLYFINISH";
		commandStruct.code = 189;
		commandStruct.description = "EARLYFINISH needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//MINONTIMELATE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MINONTIMELATE";
		commandStruct.code = 190;
		commandStruct.description = "MINONTIMELATE needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//PWMMAXRATE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PWMMAXRATE";
		commandStruct.code = 191;
		commandStruct.description = "PWMMAXRATE needs a description!!";
		commandStruct.factoryValue = "0x38";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//PWMMAXBANK - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PWMMAXBANK";
		commandStruct.code = 208;
		commandStruct.description = "PWMMAXBANK needs a description!!";
		commandStruct.factoryValue = "0x5a14";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DEMLODELAY - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEMLODELAY";
		commandStruct.code = 209;
		commandStruct.description = "DEMLODELAY needs a description!!";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DIDEMTHRESH - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DIDEMTHRESH";
		commandStruct.code = 210;
		commandStruct.description = "DIDEMTHRESH needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//IESTGAINP - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IESTGAINP";
		commandStruct.code = 211;
		commandStruct.description = "IESTGAINP needs a description!!";
		commandStruct.factoryValue = "0x02";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//IESTGAINI - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IESTGAINI";
		commandStruct.code = 212;
		commandStruct.description = "IESTGAINI needs a description!!";
		commandStruct.factoryValue = "0xb87f";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KEST1 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KEST1";
		commandStruct.code = 213;
		commandStruct.description = "KEST1 needs a description!!";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KEST2 - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KEST2";
		commandStruct.code = 214;
		commandStruct.description = "KEST2 needs a description!!";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KIDUTY - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KIDUTY";
		commandStruct.code = 215;
		commandStruct.description = "KIDUTY needs a description!!";
		commandStruct.factoryValue = "0x0000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KIDUTYINV - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KIDUTYINV";
		commandStruct.code = 216;
		commandStruct.description = "KIDUTYINV needs a description!!";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KESTAVE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KESTAVE";
		commandStruct.code = 217;
		commandStruct.description = "KESTAVE needs a description!!";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KRDROOPBRD - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KRDROOPBRD";
		commandStruct.code = 218;
		commandStruct.description = " needs a description!!";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//VOUT_MAX_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 219;
		commandStruct.description = "NEEDS TO BE VDIO!!";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = REPURPOSED;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KCCER - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KCCER";
		commandStruct.code = 220;
		commandStruct.description = "KCCER needs a description!!";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KRCER - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KRCER";
		commandStruct.code = 221;
		commandStruct.description = "KRCER needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KCBULK - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KCBULK";
		commandStruct.code = 222;
		commandStruct.description = "KCBULK needs a description!!";
		commandStruct.factoryValue = "0xFFc8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//KRBULK - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "KRBULK";
		commandStruct.code = 223;
		commandStruct.description = "KRBULK needs a description!!";
		commandStruct.factoryValue = "0xffff";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DVIDBUSYHOLD - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DVIDBUSYHOLD";
		commandStruct.code = 224;
		commandStruct.description = "DVIDBUSYHOLD needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		//DIAGNOSTICSHI - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DIAGNOSTICSHI";
		commandStruct.code = 225;
		commandStruct.description = "DIAGNOSTICSHI needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//VIDRATE - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIDRATE";
		commandStruct.code = 226;
		commandStruct.description = "VIDRATE needs a description!!";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//CONTROL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CONTROL";
		commandStruct.code = 227;
		commandStruct.description = " needs a description!!";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//GAINCFB - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "GAINCFB";
		commandStruct.code = 228;
		commandStruct.description = "GAINCFB needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//CFBHPF - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CFBHPF";
		commandStruct.code = 229;
		commandStruct.description = "CFBHPF needs a description!!";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//DIAGNOSTICSLO - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DIAGNOSTICSLO";
		commandStruct.code = 230;
		commandStruct.description = "DIAGNOSTICSLO needs a description!!";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//VIDSETTING - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIDSETTING";
		commandStruct.code = 231;
		commandStruct.description = "VIDSETTING needs a description!!";
		commandStruct.factoryValue = "0xc0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		
		//IOUT_AVG_UC_FAULT_LIMIT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 232;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0x40";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//USER_GLOBAL_CONFIG - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_GLOBAL_CONFIG";
		commandStruct.code = 233;
		commandStruct.description = "Sets misc. global device configuration";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//SNAPSHOT - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 234;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		// SNAPSHOT and BLANK_PARAMS are the two READ_BLOCK commands, and the two backed by
		// BigIntegerRegister with sizes 32 and 16.
		commandStruct.transferType = READ_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//BLANK_PARAMS - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 235;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = READ_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//FEPGA_CONFIG - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FEPGA_CONFIG";
		commandStruct.code = 240;
		commandStruct.description = "Config the FEPGA";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//SNAPSHOT_CONTROL - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 243;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		// The only WRITE_BYTE command in the table. Its register in makeConverters is also the
		// only one given data while it is built.
		commandStruct.transferType = WRITE_BYTE;
		commandStruct.commandSetLabel = DELETE_ME;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//BASECONFIG - parameter = unique
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BASECONFIG";
		commandStruct.code = 244;
		commandStruct.description = "BASECONFIG needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//DMAFIXED - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DMAFIXED";
		commandStruct.code = 245;
		commandStruct.description = "DMAFIXED needs a description!!";
		commandStruct.factoryValue = "0x0C";
		commandStruct.sendWhileEnabled = false;
		// DMAFIXED and DMASEQUENTIAL are the two RW_DMA commands. makeConverters still treats each
		// as a plain two-byte register.
		commandStruct.transferType = RW_DMA;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//DMASEQUENTIAL - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DMASEQUENTIAL";
		commandStruct.code = 246;
		commandStruct.description = "DMASEQUENTIAL needs a description!!";
		commandStruct.factoryValue = "0xF811";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_DMA;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//DMAADDRESS - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DMAADDRESS";
		commandStruct.code = 247;
		commandStruct.description = "DMAADDRESS needs a description!!";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_WORD;
		commandStruct.commandSetLabel = VMON;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TMSEL - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TMSEL";
		commandStruct.code = 248;
		commandStruct.description = "TMSEL needs a description!!";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TMCFG1 - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TMCFG1";
		commandStruct.code = 249;
		commandStruct.description = "TMCFG1 needs a description!!";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		//TMCFG2 - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TMCFG2";
		commandStruct.code = 250;
		commandStruct.description = "TMCFG2 needs a description!!";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//PRIVATE_PASSWORD - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PRIVATE_PASSWORD";
		// Both password commands are RW_BLOCK and shared. getSharedConverters pairs each with
		// AsciiConverter, where the MFR strings use HeapAsciiConverter.
		commandStruct.code = 251;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//PUBLIC_PASSWORD - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 252;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BLOCK;
		commandStruct.commandSetLabel = DELETE_ME;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
		//TMENABLE - parameter = shared
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TMENABLE";
		commandStruct.code = 253;
		commandStruct.description = "TMENABLE needs a description!!";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = RW_BYTE;
		commandStruct.commandSetLabel = NEW_CMD;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		
	}

	/**
	 * Sets numbering back to 0, so the next makeDevice hands out 0 again. commandMap and
	 * sharedConverterMap are left as they are, so the cached shared converters for an address
	 * outlast the reset.
	 */
	@Override
	public void resetDeviceCount() { deviceCount = 0; }


}
