/*
 * Defines the command set of one device type and builds, for each bus address, the objects that
 * read, show and send those commands. A static initializer fills a shared name-to-Command map in
 * ascending code order and registers the device label. makeDevice passes that map, a running
 * device number and this instance's PhaseFactory to a new Device. The PhaseFactory's
 * makeConverters looks commands up by name and wraps each in registers and bit-field, linear, text
 * or raw converters, feeding the output-voltage ones into one VOutEquation. makeTriggers wraps the
 * seven SEND_BYTE commands. All lookups are by string, so the names must match exactly.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.BigBitFieldListConverter;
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
 * Factory implementation for the ZLS1003 label. The command definitions and the device counter are
 * static, so every Factory1003 instance shares them and numbering runs across all instances until
 * resetDeviceCount is called. Each instance has its own final phaseFactory, but that object holds
 * no state of its own and only reads the shared map.
 */
public class Factory1003 implements Factory {

	/**
	 * Command definitions keyed by command name. Within this class they are filled once by the
	 * static block at the end and only read after that. LinkedHashMap keeps insertion order, so
	 * iterating the map yields commands in the order the static block adds them, which is
	 * ascending code order. A second put under an existing name would replace the earlier Command
	 * but keep its original position in that order.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>(); 	
	/**
	 * Label text added to DeviceLabels.deviceList during class initialization and also used as
	 * DEVICE_ID's factory value. getName returns the same text as a separate literal, so renaming
	 * the device means changing both places.
	 */
	public static final String DEVICE_LABEL = "ZLS1003"; 
	/**
	 * Running device number shared by all Factory1003 instances. makeDevice uses the current value
	 * and then increments it, so devices made in a row receive 0, 1, 2 and so on. resetDeviceCount
	 * sets it back to 0, after which the next device again receives 0.
	 */
	private static int deviceCount = 0; 

	/**
	 * Builds a Device for one bus address from this factory's name, the next device number, the
	 * shared command map and this instance's phaseFactory. The post-increment in deviceCount++
	 * passes the current count and only then raises it. For example, with deviceCount at 2 the new
	 * Device receives 2 and the counter becomes 3. The Device is given the same map object that
	 * the static block filled.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) 
	{
		return new Device(this.getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}


	/**
	 * Returns the label text that makeDevice passes to each Device as its name.
	 */
	@Override
	public String getName()
	{
		return "ZLS1003"; 
	}

	/**
	 * Anonymous PhaseFactory that holds the per-device construction logic. It reads only the
	 * static commandMap. Java initializes the class, running the static block, before creating its
	 * first instance, so the map is already full when this field is set and when its methods run.
	 * Each call to its methods creates new register, converter and trigger objects. Two calls
	 * therefore never return the same converter or trigger, even though they refer to the same
	 * Command definitions.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory()
	{

		// Builds the converter list for one device address by walking the command set in table
		// order. Each multi-field command gets one register and one converter per bit field. Each
		// of those converters is added to the returned list and also attached to its register
		// through addConverters. Single-value commands get a linear, text or raw converter that
		// takes the Command directly. The output-voltage converters also feed their parameters
		// into one shared VOutEquation. A name missing from commandMap looks up as null: it is
		// passed on to a constructor or, where getName is called on it, throws
		// NullPointerException.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) 
		{

			// Every register and converter below, including those built by
			// addFaultResponseConverters, receives this null page value.
			Integer page = null; 

			// The returned list. Converters are appended in the same order as the sections below,
			// so the caller receives them in command-table order with each command's fields
			// grouped together.
			List<Converter> converters = new ArrayList<Converter>(); 

			/////////////////////////////
			//OPERATION
			/////////////////////////////

			////OPERATION
			Command command = commandMap.get("OPERATION"); 
			// One-byte register for OPERATION. Throughout this method the third constructor
			// argument follows the command's transfer size: 1 for byte commands, 2 for word
			// commands, and larger counts for block commands. Each register's fields stay within
			// that many bytes of bits. The null second argument means no converter is bound at
			// construction; the field converters are attached later with addConverters.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			///Fault Action
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>(); 
			// Label-to-code pairs for the two-bit field at bits 2 to 3. Only codes 1 and 2 have
			// labels, so a raw field value of 0 or 3 matches no entry in this map.
			valueMap.put("Ignore Faults", 1);
			valueMap.put("Act on Faults", 2);
			// The two numeric arguments are the first and last bit of the field, both included, as
			// the layout shows: this register's fields take 2–3, 4–5 and 6–7 without overlapping.
			// Bits 0 and 1 of OPERATION belong to no field here.
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Act on Fault", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter);

			////Margin
			valueMap = new DualMap<String, Integer>();
			// Margin field at bits 4–5. A fresh DualMap is made for each field, so these puts
			// leave the map already given to the previous converter unchanged. Example: a raw
			// OPERATION byte of 0x94 has bits 4–5 equal to 01, code 1, which this map labels
			// Margin Low.
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);

			////Unit Enable
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			// Unit Enable at bits 6–7. Continuing the 0x94 example, bits 6–7 are 10, code 2,
			// labelled On. Bits 2–3 are 01, code 1, which the first map labels Ignore Faults.
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);


			// Links the three field converters to the OPERATION register. Each converter already
			// received the register in its constructor, so after this call the two sides refer to
			// each other. A converter that is created but left out of this call is still in the
			// returned list but is not among the register's converters.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3); 

			////////////////////
			////ON_OFF_CONFIG
			////////////////////
			command = commandMap.get("ON_OFF_CONFIG"); 
			// ON_OFF_CONFIG is a byte register whose five fields are each one bit wide, at bits 0
			// through 4; the first and last bit arguments are equal. Bits 5 to 7 belong to no
			// field here.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			////CONTROL Pin Action
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			// A one-bit list field with a label for code 0 and for code 1, so both values of the
			// bit are named. The variables bitFieldListConverter, bitFieldListConverter2 and
			// bitFieldListConverter3 are reassigned here and in later sections. Each addConverters
			// call therefore has to come after the reassignments for its own command and before
			// the next section reassigns them.
			bitFieldListConverter = new BitFieldListConverter("Control Pin Action", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter); 


			////CONTROL Pin Polarity
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2); 

			////CONTROL Pin Response
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3); 

			////PMBUS Response
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4); 

			//Turn On Request Operation
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter listConverter5 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(listConverter5); 

			// Attaches all five ON_OFF_CONFIG fields; the argument order follows bit order 0 to 4.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, listConverter5);

			////////////////////
			////VOUT_MODE
			////////////////////
			command = commandMap.get("VOUT_MODE"); 

			//VOUT Equation
			VOutEquation voutModeEquation = new VOutEquation();

			// VOUT_MODE is read as two fields: a five-bit Exponent at bits 0–4 and a three-bit
			// Format at bits 5–7. The VOutEquation declared just above has to exist before this
			// point, because its setters are called from here down to the VOUT_MAX_LIMIT section
			// near the end of the method.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			// Exponent converter with a null unit. It is the only BitFieldIntConverter in this
			// method whose last argument is true; every other integer field passes false. Its
			// parameter becomes the equation's exponent input on the next lines.
			BitFieldIntConverter bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter); 
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());

			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED", 2);
			// Format covers bits 5–7 but labels only codes 0, 1 and 2; codes 3 to 7 have no entry
			// in this map.
			bitFieldListConverter = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter); 
			register.addConverters(bitIntConverter, bitFieldListConverter); 

			////////////////////
			////VOUT_COMMAND
			////////////////////
			command = commandMap.get("VOUT_COMMAND"); 
			// No IntegerRegister is built here for VOUT_COMMAND; the converter takes the Command
			// directly. All eleven VOutLinearConverter instances in this method get the same -13
			// argument. Each hands its parameter to the shared equation through its own setter, so
			// the equation ends up holding the exponent plus one parameter from each of the eleven
			// output-voltage commands.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			////////////////////
			////VOUT_TRIM
			////////////////////
			command = commandMap.get("VOUT_TRIM"); 
			// VOUT_TRIM and VOUT_CAL_OFFSET use the overload with an extra true argument. The
			// other nine output-voltage commands use the shorter form without it.
			VOutLinearConverter trimConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(trimConverter);
			voutModeEquation.setTrimParameter(trimConverter.getParameter());

			////////////////////
			////VOUT_CAL_OFFSET
			////////////////////
			command = commandMap.get("VOUT_CAL_OFFSET"); 
			VOutLinearConverter calOffsetConverter = new VOutLinearConverter(command, -13, deviceAddress, true, page);
			converters.add(calOffsetConverter);
			voutModeEquation.setCalOffsetParameter(calOffsetConverter.getParameter());

			////////////////////
			////VOUT_MAX
			////////////////////
			command = commandMap.get("VOUT_MAX"); 
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			////////////////////
			////VOUT_MARGIN_HIGH
			////////////////////
			command = commandMap.get("VOUT_MARGIN_HIGH"); 
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());

			////////////////////
			////VOUT_MARGIN_LOW
			////////////////////
			command = commandMap.get("VOUT_MARGIN_LOW"); 
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());

			////////////////////
			////VOUT_TRANSITION_RATE
			////////////////////
			LiteralLinearConverter literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_TRANSITION_RATE"), "mV/us", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VOUT_DROOP
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VOUT_DROOP"), "mV/A", deviceAddress, 0.0, Double.MAX_VALUE, page);
			converters.add(literalLinearConverter);

			////////////////////
			////MAX_DUTY
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("MAX_DUTY"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////FREQUENCY_SWITCH
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("FREQUENCY_SWITCH"), "kHz", deviceAddress, 180.0, 2000.0, page);
			converters.add(literalLinearConverter);

			////////////////////
			////INTERLEAVE
			////////////////////
			command = commandMap.get("INTERLEAVE"); 
			// INTERLEAVE is a two-byte register split into three four-bit integer fields at bits
			// 0–3, 4–7 and 8–11; bits 12–15 belong to no field. Example: a raw word 0x0325 reads
			// as Rail Position 5, Number of Rails 2 and Group ID Number 3.
			register = new IntegerRegister(command,  
					null, 2, deviceAddress, page); 
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);  			
			converters.add(bitFieldIntConverter); 
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);  			
			converters.add(bitFieldIntConverter2);	  
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", null, register, 8, 11, false);  			
			converters.add(bitFieldIntConverter3); 
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3);

			////////////////////
			////IOUT_CAL_GAIN
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_GAIN"), "mV/A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////IOUT_CAL_OFFSET
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_CAL_OFFSET"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VOUT_OV_FAULT_LIMIT
			////////////////////
			VOutLinearConverter voutOVConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(voutOVConverter.getParameter());
			converters.add(voutOVConverter);

			////////////////////
			////VOUT_OV_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////////////////
			////VOUT_UV_FAULT_LIMIT
			////////////////////
			VOutLinearConverter voutUVConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(voutUVConverter.getParameter());
			converters.add(voutUVConverter);

			////////////////////
			////VOUT_UV_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////////////////
			////IOUT_OC_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////IOUT_UC_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////OT_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////OT_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////////////////
			////OT_WARN_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////UT_WARN_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////UT_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////UT_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("UT_FAULT_RESPONSE"), deviceAddress, converters,page);

			////////////////////
			////VIN_OV_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VIN_OV_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("VIN_OV_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////////////////
			////VIN_OV_WARN_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VIN_UV_WARN_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VIN_UV_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VIN_UV_FAULT_RESPONSE
			////////////////////
			addFaultResponseConverters(commandMap.get("VIN_UV_FAULT_RESPONSE"), deviceAddress, converters, page);

			////////////////////
			////POWER_GOOD_ON
			////////////////////
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			////////////////////
			////TON_DELAY
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			////////////////////
			////TON_RISE
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			////////////////////
			////TOFF_DELAY
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			////////////////////
			////TOFF_FALL
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);

			////////////////////
			////STATUS_BYTE
			////////////////////
			command = commandMap.get("STATUS_BYTE");
			// STATUS_BYTE gets one boolean converter for each of bits 0 to 7. Each
			// BitFieldBoolConverter names a single bit index rather than a range.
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

			// Attaches all eight STATUS_BYTE bit converters to their register in bit order.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8); 

			////////////////////
			////STATUS_WORD
			////////////////////
			command = commandMap.get("STATUS_WORD");
			// STATUS_WORD is a two-byte register. Its low byte repeats the STATUS_BYTE labels for
			// bits 0–7 and its high byte adds bits 8–15. The eight reused variables now point to
			// new converters bound to this register, while the STATUS_BYTE register keeps the
			// converters attached to it above.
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
			// Bits 8–15 need new variables, bitFieldBoolConverter9 to 16, because only eight were
			// declared for STATUS_BYTE. Later sections reuse only the first eight names.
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

			// Attaches all sixteen STATUS_WORD bit converters in bit order 0 to 15.
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8, bitFieldBoolConverter9, bitFieldBoolConverter10, bitFieldBoolConverter11, bitFieldBoolConverter12, bitFieldBoolConverter13, bitFieldBoolConverter14, bitFieldBoolConverter15, bitFieldBoolConverter16); 

			////////////////////
			////STATUS_VOUT
			////////////////////
			command = commandMap.get("STATUS_VOUT"); 
			// STATUS_VOUT, STATUS_IOUT and STATUS_INPUT each follow the STATUS_BYTE pattern: a
			// one-byte register with a bit converter on each of bits 0 to 7, reusing the first
			// eight variables.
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8); 

			////////////////////
			////STATUS_IOUT
			////////////////////
			command = commandMap.get("STATUS_IOUT"); 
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8); 

			////////////////////
			////STATUS_INPUT
			////////////////////
			command = commandMap.get("STATUS_INPUT"); 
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
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8); 

			////////////////////
			////STATUS_TEMPERATURE
			////////////////////
			command = commandMap.get("STATUS_TEMPERATURE"); 
			// STATUS_TEMPERATURE defines only bits 4–7, so only variables 5 to 8 are reassigned.
			// Variables 1 to 4 still hold the STATUS_INPUT converters. That is why the
			// addConverters call below names only 5 to 8; passing the others would attach
			// STATUS_INPUT's fields to this register as well.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault", register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning", register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault", register, 7);
			converters.add(bitFieldBoolConverter8);

			register.addConverters(bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8); 

			////////////////////
			////STATUS_CML
			////////////////////
			command = commandMap.get("STATUS_CML"); 
			// STATUS_CML defines bits 0, 1 and 3 to 7, and bit 2 has no converter. Seven variables
			// are reassigned here, and the addConverters call below lists exactly those seven.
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

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, bitFieldBoolConverter6, bitFieldBoolConverter7); 

			////////////////////
			////STATUS_MFR_SPECIFIC
			////////////////////
			command = commandMap.get("STATUS_MFR_SPECIFIC"); 
			// STATUS_MFR_SPECIFIC exposes a single flag at bit 3, labelled TSW.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter("TSW", register, 3);
			converters.add(bitFieldBoolConverter);

			register.addConverters(bitFieldBoolConverter); 

			////////////////////
			////READ_VIN
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_VOUT
			////////////////////
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			////////////////////
			////READ_IOUT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_TEMPERATURE_1
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_TEMPERATURE_2
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_2"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_FAN_SPEED_1
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FAN_SPEED_1"), "RPM", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_DUTY_CYCLE
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////READ_FREQUENCY
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////PMBUS_REVISION
			////////////////////
			command = commandMap.get("PMBUS_REVISION"); 
			register = new IntegerRegister(command, null, 1, deviceAddress, page);

			//PART II
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("1.0", 0x0);
			valueMap.put("1.1", 0x1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register,  0, 3, valueMap);
			converters.add(bitFieldListConverter);

			//PART I 
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("1.0", 0x0);
			valueMap.put("1.1", 0x1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter2);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2); 

			////////////////////
			////MFR_ID
			////////////////////
			HeapAsciiConverter heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////MFR_MODEL
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_MODEL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////MFR_REVISION
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_REVISION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////MFR_LOCATION
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_LOCATION"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////MFR_DATE
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_DATE"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////MFR_SERIAL
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("MFR_SERIAL"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////USER_DATA_00
			////////////////////
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			////////////////////
			////AUTO_COMP_CONFIG
			////////////////////
			command = commandMap.get("AUTO_COMP_CONFIG"); 
			// AUTO_COMP_CONFIG byte layout: Mode at bits 0–1, Store at bit 2, PG After Auto Comp
			// at bit 3 and Gain Select at bits 4–7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			//Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Auto-comp Off", 0x0);
			valueMap.put("Auto-comp Single Mode", 0x1);
			// Mode spans two bits but labels only codes 0 and 1.
			bitFieldListConverter = new BitFieldListConverter("Mode", register,  0, 1, valueMap);
			converters.add(bitFieldListConverter);

			//Store
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Do not store auto-comp results", 0x0);
			valueMap.put("Store auto-comp results", 0x1);
			bitFieldListConverter2 = new BitFieldListConverter("Store", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter2);

			//PG After Auto Comp
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Assert PG according to PG_ON_DELAY", 0x0);
			valueMap.put("Assert PG after auto-comp finished", 0x1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter3);

			//Gain Select
			valueMap = new DualMap<String, Integer>(); 
			// Gain Select code n is labelled (n + 1) times 10 percent: code 0x4 gives 50% Gain
			// Reduction and code 0x9 gives 100%. The four-bit field can also hold 0xA to 0xF, and
			// those codes have no label in this map.
			valueMap.put("10% Gain Reduction", 0x0);
			valueMap.put("20% Gain Reduction", 0x1);
			valueMap.put("30% Gain Reduction", 0x2);
			valueMap.put("40% Gain Reduction", 0x3);
			valueMap.put("50% Gain Reduction", 0x4);
			valueMap.put("60% Gain Reduction", 0x5);
			valueMap.put("70% Gain Reduction", 0x6);
			valueMap.put("80% Gain Reduction", 0x7);
			valueMap.put("90% Gain Reduction", 0x8);
			valueMap.put("100% Gain Reduction", 0x9);
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select", register, 4, 7, valueMap);
			converters.add(bitFieldListConverter4);

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4); 

			////////////////////
			////DEADTIME_MAX
			////////////////////
			command = commandMap.get("DEADTIME_MAX"); 
			// DEADTIME_MAX holds two seven-bit integer fields with unit ns, at bits 0–6 and 8–14;
			// bits 7 and 15 belong to no field. Example: raw 0x1A0C gives raw field values 12 for
			// MAX L-H Deadtime and 26 for MAX H-L Deadtime.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("MAX L-H Deadtime", "ns", register, 0, 6, false);  			
			converters.add(bitFieldIntConverter); 
			bitFieldIntConverter2 = new BitFieldIntConverter("MAX H-L Deadtime", "ns", register, 8, 14, false);  			
			converters.add(bitFieldIntConverter2);	 
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2); 

			////////////////////
			////MFR_CONFIG
			////////////////////
			command = commandMap.get("MFR_CONFIG"); 
			// MFR_CONFIG fields cover all sixteen bits, listed from the top down: 11–15, 8–10, 7,
			// 6, 4–5, 3, 2, 1 and 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);

			//I Sense Delay
			valueMap = new DualMap<String, Integer>(); 
			// Builds the 32 labels for the five-bit I Sense Delay field in a loop. Multiplication
			// binds before string concatenation, so i = 3 produces the key 96 ns for code 3, and
			// the last key, for i = 31, is 992 ns.
			for(int i=0; i<32; i++)
				valueMap.put(32*i + " ns", i);
			bitFieldListConverter = new BitFieldListConverter("I Sense Delay", register, 11, 15, valueMap);
			converters.add(bitFieldListConverter); 

			//I Sense Fault Count
			valueMap = new DualMap<String, Integer>(); 
			// Eight labels for the three-bit fault count: code i maps to the odd number 2i + 1, so
			// codes 0, 3 and 7 read 1, 7 and 15. Concatenating with a string literal turns the int
			// into its decimal text.
			for(int i=0; i<8; i++)
				valueMap.put((2*i + 1) + "", i);
			bitFieldListConverter2 = new BitFieldListConverter("I Sense Fault Count", register, 8, 10, valueMap);
			converters.add(bitFieldListConverter2); 	

			//XTEMP Sense
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Disable", 0);
			valueMap.put("Enable", 1);
			bitFieldListConverter3 = new BitFieldListConverter("XTEMP Sense Read", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter3); 	

			//Temp Fault Select
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Fault on Internal", 0);
			valueMap.put("Fault on XTEMP", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Temp Fault Select", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter4); 

			//I Sense Control
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("GND Ref, Dn Slope", 0);
			valueMap.put("Vout Ref, Dn Slope", 1);
			valueMap.put("Vout Ref, Up Slope", 2);
			// I Sense Control at bits 4–5 labels codes 0 to 2; code 3 has no entry in the map.
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("I Sense Control", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter5); 		

			//NLR During Ramp
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Wait for PG", 0x0);
			valueMap.put("Always On", 0x1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("NLR During Ramp", register, 3, 3, valueMap);
			converters.add(bitFieldListConverter6); 		

			//Alternate Ramp Control
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Disabled", 0x0);
			valueMap.put("Enabled", 0x1);
			BitFieldListConverter bitFieldListConverter7 = new BitFieldListConverter("Alternate Ramp Control", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7); 		

			//PG Out Control
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Open Drain", 0x0);
			valueMap.put("Push-Pull", 0x1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8); 		

			//SYNC Output Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Open Drain", 0x0);
			valueMap.put("Push-Pull", 0x1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9); 	

			// Attaches all nine MFR_CONFIG fields. bitFieldListConverter5 to 9 are declared in
			// this section, and USER_CONFIG below reuses 5 to 8.
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8, bitFieldListConverter9); 

			////////////////////
			////USER_CONFIG
			////////////////////
			command = commandMap.get("USER_CONFIG"); 
			// USER_CONFIG mixes list fields with one boolean bit: Min Duty Cycle at 14–15, Min
			// Duty Cycle Enable at 13, single-bit list fields at 11, 9, 8, 6, 5 and 2, and Standby
			// Mode at 0–1. Bits 3, 4, 7, 10 and 12 belong to no field.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 

			//Min Duty Cycle
			valueMap = new DualMap<String, Integer>(); 
			// Min Duty Cycle code n is labelled n + 1 times Tsw/256, so code 0x3 reads 4 * Tsw/256
			// and every value of the two-bit field is named.
			valueMap.put("1 * Tsw/256", 0x0);
			valueMap.put("2 * Tsw/256", 0x1);
			valueMap.put("3 * Tsw/256", 0x2);
			valueMap.put("4 * Tsw/256", 0x3);
			bitFieldListConverter = new BitFieldListConverter("Min Duty Cycle", register, 14, 15, valueMap);
			converters.add(bitFieldListConverter); 		

			//Min Duty CYcle Enable
			bitFieldBoolConverter = new BitFieldBoolConverter("Min Duty Cycle Enable", register, 13);
			converters.add(bitFieldBoolConverter); 		

			//SYNC Timeout Enable
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("SYNC Always On", 0x0);
			valueMap.put("SYNC off in 500 ms", 0x1);
			bitFieldListConverter2 = new BitFieldListConverter("SYNC Timeout Enable", register, 11, 11, valueMap);
			converters.add(bitFieldListConverter2); 	

			//PID Feed-Fwd Ctrl
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Correct for VDD", 0x0);
			valueMap.put("No Corrections", 0x1);
			bitFieldListConverter3 = new BitFieldListConverter("PID Feed-Fwd Ctrl", register, 9, 9, valueMap);
			converters.add(bitFieldListConverter3); 			

			//Fault Spread Control
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Ignore Fault", 0x0);
			valueMap.put("Act on Fault", 0x1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4); 

			//SYNC Input Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Pinstrap Input", 0x0);
			valueMap.put("External Sync", 0x1);
			bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5); 

			//SYNC Pin Configure
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Input Only", 0x0);
			valueMap.put("Output Int Signal", 0x1);
			bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6); 

			//Lowside FET Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Off when Disabled", 0x0);
			valueMap.put("On when Disabled", 0x1);
			bitFieldListConverter7 = new BitFieldListConverter("Lowside FET Mode", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter7); 

			//Standby Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Low Power", 0x0);
			valueMap.put("Monitor Enabled", 0x1);
			valueMap.put("Pulse Monitor", 0x3);
			// Standby Mode labels codes 0, 1 and 3; code 2 has no entry in the map.
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8); 

			register.addConverters(bitFieldListConverter, bitFieldBoolConverter,  bitFieldListConverter2, bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter7, bitFieldListConverter8); 


			////////////////////
			////ISHARE_CONFIG
			////////////////////
			command = commandMap.get("ISHARE_CONFIG"); 
			// ISHARE_CONFIG fills all sixteen bits: Current Sharing Group Address at 8–15, Number
			// of Members at 5–7, Member Position at 2–4, and two single-bit enables at 1 and 0.
			// The integer fields in this section pass an empty unit string where other sections
			// pass null.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter("Current Sharing Group Address", "", register, 8, 15, false);  			
			converters.add(bitFieldIntConverter); 

			//Number of Members
			valueMap = new DualMap<String, Integer>(); 
			// Number of Members is stored as the count minus one: code 0x0 reads 1 and code 0x7
			// reads 8, so every value of the three-bit field has a label.
			valueMap.put("1", 0x0);
			valueMap.put("2", 0x1);
			valueMap.put("3", 0x2);
			valueMap.put("4", 0x3);
			valueMap.put("5", 0x4);
			valueMap.put("6", 0x5);
			valueMap.put("7", 0x6);
			valueMap.put("8", 0x7);
			bitFieldListConverter = new BitFieldListConverter("Number of Members", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter); 

			bitFieldIntConverter2 = new BitFieldIntConverter("Member Position", "", register, 2, 4, false);  			
			converters.add(bitFieldIntConverter2); 

			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Auto Recovery", register, 1);
			converters.add(bitFieldBoolConverter); 

			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Current Sharing", register, 0);
			converters.add(bitFieldBoolConverter2); 

			register.addConverters(bitFieldIntConverter, bitFieldListConverter, bitFieldIntConverter2, bitFieldBoolConverter, bitFieldBoolConverter2); 

			////////////////////
			////DDC_CONFIG
			////////////////////
			command = commandMap.get("DDC_CONFIG"); 
			// DDC_CONFIG layout: Rail ID at bits 0–4, DDC TX Inhibit at bit 5 and Broadcast Group
			// at bits 8–12.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "", register, 0, 4, false);  			
			converters.add(bitFieldIntConverter); 

			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit", register, 5);
			converters.add(bitFieldBoolConverter); 

			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group", "", register, 8, 12, false);  			
			converters.add(bitFieldIntConverter2); 
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter, bitFieldIntConverter2); 

			////////////////////
			////POWER_GOOD_DELAY
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////PID_TAPS
			////////////////////
			command = commandMap.get("PID_TAPS"); 
			// PID_TAPS uses a nine-byte BigIntegerRegister. Its three 24-bit tap fields tile the
			// register at 0–23, 24–47 and 48–71, for 72 bits in total.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, 
					null, 9, deviceAddress, page);
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter); 

			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2); 

			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71); 
			converters.add(bitFieldPidConverter3); 

			// The three derived converters take the whole register instead of a bit range, so
			// whatever they compute is based on the full nine-byte value rather than on one tap.
			// Like the taps, they are attached to the register in the addConverters call below.
			PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);

			PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);

			PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);

			bigRegister.addConverters(bitFieldPidConverter, bitFieldPidConverter2, bitFieldPidConverter3, pid1, pid2, pid3);

			////////////////////
			////INDUCTOR
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("INDUCTOR"), "uH", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////NLR_CONFIG
			////////////////////
			command = commandMap.get("NLR_CONFIG"); 
			// NLR_CONFIG is a four-byte BigIntegerRegister whose nine fields cover all 32 bits:
			// four-bit fields from 0–3 through 20–23, three-bit thresholds at 24–26 and 27–29, and
			// a two-bit multiplier at 30–31. Its fields use BigBitFieldListConverter, the
			// big-register counterpart of the BitFieldListConverter used on IntegerRegister.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page); 	

			//Pulse Blanking Unload
			valueMap = new DualMap<String, Integer>(); 
			// Pulse-blanking labels do not step evenly: codes 0x0 to 0x7 read 0, 1, 2, 4, 8, 16,
			// 32, 48, and codes 0x8 to 0xF read 64, 80, 96, 128, 160, 176, 192, 224, each times
			// Tsw/64. Example: code 0xB reads 128 * Tsw/64. The load map below repeats the same
			// sixteen labels.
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
			valueMap.put("96 * Tsw/64", 0xA);
			valueMap.put("128 * Tsw/64", 0xB);
			valueMap.put("160 * Tsw/64", 0xC);
			valueMap.put("176 * Tsw/64", 0xD);
			valueMap.put("192 * Tsw/64", 0xE);
			valueMap.put("224 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Pulse blanking: unload", bigRegister, 0, 3, valueMap);
			converters.add(bigConverter);

			//Pulse Blanking Load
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
			valueMap.put("96 * Tsw/64", 0xA);
			valueMap.put("128 * Tsw/64", 0xB);
			valueMap.put("160 * Tsw/64", 0xC);
			valueMap.put("176 * Tsw/64", 0xD);
			valueMap.put("192 * Tsw/64", 0xE);
			valueMap.put("224 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Pulse blanking: load", bigRegister, 4, 7, valueMap);
			converters.add(bigConverter2);

			//Inner Max Unload
			valueMap = new DualMap<String, Integer>(); 
			// Inner and outer max-time labels step evenly: code n reads n * Tsw/64, so 0xC reads
			// 12 * Tsw/64. The same sixteen-entry table is rebuilt for each of the four max-time
			// fields.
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
			valueMap.put("10 * Tsw/64", 0xA);
			valueMap.put("11 * Tsw/64", 0xB);
			valueMap.put("12 * Tsw/64", 0xC);
			valueMap.put("13 * Tsw/64", 0xD);
			valueMap.put("14 * Tsw/64", 0xE);
			valueMap.put("15 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Inner Max Time: unload", bigRegister, 8, 11, valueMap);
			converters.add(bigConverter3);

			//Outer Max Unload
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
			valueMap.put("10 * Tsw/64", 0xA);
			valueMap.put("11 * Tsw/64", 0xB);
			valueMap.put("12 * Tsw/64", 0xC);
			valueMap.put("13 * Tsw/64", 0xD);
			valueMap.put("14 * Tsw/64", 0xE);
			valueMap.put("15 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter4 = new BigBitFieldListConverter("Outer Max Time: unload", bigRegister, 12, 15, valueMap);
			converters.add(bigConverter4);

			//Inner Max load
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
			valueMap.put("10 * Tsw/64", 0xA);
			valueMap.put("11 * Tsw/64", 0xB);
			valueMap.put("12 * Tsw/64", 0xC);
			valueMap.put("13 * Tsw/64", 0xD);
			valueMap.put("14 * Tsw/64", 0xE);
			valueMap.put("15 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter5 = new BigBitFieldListConverter("Inner Max Time: load", bigRegister, 16, 19, valueMap);
			converters.add(bigConverter5);

			//Outer Max load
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
			valueMap.put("10 * Tsw/64", 0xA);
			valueMap.put("11 * Tsw/64", 0xB);
			valueMap.put("12 * Tsw/64", 0xC);
			valueMap.put("13 * Tsw/64", 0xD);
			valueMap.put("14 * Tsw/64", 0xE);
			valueMap.put("15 * Tsw/64", 0xF);
			BigBitFieldListConverter bigConverter6 = new BigBitFieldListConverter("Outer Max Time: load", bigRegister, 20, 23, valueMap);
			converters.add(bigConverter6);

			//Inner Threshold: unload
			valueMap = new DualMap<String, Integer>(); 
			// Threshold code n reads (n + 1) times 0.5 percent of Vout: code 0x0 is 0.5 % and code
			// 0x7 is 4.0 %, so every value of the three-bit field has a label.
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

			//Inner Threshold: load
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

			//Output Multiplier
			valueMap = new DualMap<String, Integer>(); 
			// Output Multiplier codes 0 to 2 read x 2, x 3 and x 4 of Inner, and code 3 reads
			// Disable.
			valueMap.put("x 2 of Inner", 0x0);
			valueMap.put("x 3 of Inner", 0x1);
			valueMap.put("x 4 of Inner", 0x2);
			valueMap.put("Disable", 0x3);
			BigBitFieldListConverter bigConverter9 = new BigBitFieldListConverter("Output Multiplier", bigRegister, 30, 31, valueMap);
			converters.add(bigConverter9);

			// Attaches the nine NLR fields to the big register with the same addConverters call
			// used on IntegerRegister.
			bigRegister.addConverters(bigConverter, bigConverter2, bigConverter3, bigConverter4, bigConverter5, bigConverter6, bigConverter7, bigConverter8, bigConverter9); 

			////////////////////
			////OVUV_CONFIG
			////////////////////
			command = commandMap.get("OVUV_CONFIG"); 
			// OVUV_CONFIG layout: a four-bit integer count at bits 0–3 and a flag at bit 7; bits
			// 4–6 belong to no field.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter("Number of Limit Violations", null, register, 0, 3, false);  			
			converters.add(bitFieldIntConverter); 
			bitFieldBoolConverter = new BitFieldBoolConverter("Low-Side OV Fault Control", register, 7);
			converters.add(bitFieldBoolConverter); 
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter); 

			////////////////////
			////XTEMP_SCALE
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_SCALE"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////XTEMP_OFFSET
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("XTEMP_OFFSET"), "\u00B0C", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////VOUT_MAX_LIMIT
			////////////////////
			command = commandMap.get("VOUT_MAX_LIMIT"); 	
			// This is the last section that calls a setter on the shared equation; after it,
			// voutModeEquation receives no more parameters.
			VOutLinearConverter voutMaxLimitConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxLimitConverter);
			voutModeEquation.setVoutMaxLimitParameter(voutMaxLimitConverter.getParameter());

			////////////////////
			////TEMPCO_CONFIG
			////////////////////
			command = commandMap.get("TEMPCO_CONFIG"); 
			// TEMPCO_CONFIG layout: a seven-bit integer at bits 0–6 and the Tempco Sensor flag at
			// bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Tempco Correction", null, register, 0, 6, false); 
			converters.add(bitFieldIntConverter); 

			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Internal", 0x0);
			valueMap.put("XTEMP", 0x1);
			bitFieldBoolConverter = new BitFieldBoolConverter("Tempco Sensor", register,  7);
			converters.add(bitFieldBoolConverter); 		
			register.addConverters(bitFieldIntConverter, bitFieldBoolConverter); 

			////////////////////
			////DEADTIME
			////////////////////
			command = commandMap.get("DEADTIME"); 
			// DEADTIME uses all eight bits of each byte for its two ns fields, unlike the
			// seven-bit fields of DEADTIME_MAX. Example: raw 0x0A14 gives 20 for Deadtime L-H and
			// 10 for Deadtime H-L.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			bitFieldIntConverter = new BitFieldIntConverter("Deadtime L-H", "ns", register, 0, 7, false);  			
			converters.add(bitFieldIntConverter); 
			bitFieldIntConverter2 = new BitFieldIntConverter("Deadtime H-L", "ns", register, 8, 15, false);  			
			converters.add(bitFieldIntConverter2);	 
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2); 

			////////////////////
			////DEADTIME_CONFIG 
			////////////////////
			command = commandMap.get("DEADTIME_CONFIG"); 
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 

			//LH Min Deadtime
			BitFieldDirectConverter bitFieldDirectConverter = new BitFieldDirectConverter("Min L-H Deadtime", "ns", register, 0, 6, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter); 

			//L-H Deadtime Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Adaptive", 0x0);
			valueMap.put("Freeze", 0x1);
			bitFieldListConverter = new BitFieldListConverter("L-H Deadtime Mode", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter); 

			//HL Min Deadtime
			BitFieldDirectConverter bitFieldDirectConverter2 = new BitFieldDirectConverter("Min H-L Deadtime", "ns", register, 8, 14, 2.0, 0.0, 0.0, false);
			converters.add(bitFieldDirectConverter2); 

			//H-L Deadtime Mode
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Adaptive", 0x0);
			valueMap.put("Freeze", 0x1);
			bitFieldListConverter2 = new BitFieldListConverter("H-L Deadtime Mode", register, 15, 15, valueMap);
			converters.add(bitFieldListConverter2); 

			register.addConverters(bitFieldDirectConverter, bitFieldListConverter, bitFieldDirectConverter2, bitFieldListConverter2); 


			////////////////////
			////SEQUENCE
			////////////////////
			command = commandMap.get("SEQUENCE"); 
			// SEQUENCE mirrors the two halves of the word. The low byte holds the sequel's
			// five-bit rail ID at 0–4 and its enable bit at 7; the high byte holds the same pair
			// for the prequel at 8–12 and 15.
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

			////////////////////
			////TRACK_CONFIG
			////////////////////
			command = commandMap.get("TRACK_CONFIG"); 
			// TRACK_CONFIG layout: three one-bit list fields at bits 0, 1 and 2, and the Tracking
			// Enable flag at bit 7.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 

			//Ramp Behavior
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("After PG", 0x0);
			valueMap.put("Always", 0x1);
			bitFieldListConverter = new BitFieldListConverter("Ramp Behavior", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter); 

			//Upper limit
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Target voltage", 0x0);
			valueMap.put("VTRK", 0x1);
			bitFieldListConverter2 = new BitFieldListConverter("Upper Limit", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2); 	

			//Tracking ratio
			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("100%", 0x0);
			valueMap.put("50%", 0x1);
			bitFieldListConverter3 = new BitFieldListConverter("Tracking Ratio", register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3); 	

			//tracking enable
			bitFieldBoolConverter = new BitFieldBoolConverter("Tracking Enable", register, 7);
			converters.add(bitFieldBoolConverter); 

			register.addConverters(bitFieldListConverter, bitFieldListConverter2, bitFieldListConverter3, bitFieldBoolConverter); 

			////////////////////
			////DDC_GROUP
			////////////////////
			command = commandMap.get("DDC_GROUP"); 
			// DDC_GROUP is shown as one whole number rather than as fields. The converter is built
			// first because the register constructor takes it as its second argument, and this
			// section makes no addConverters call.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<Number>(); 
			register = new IntegerRegister(command,  
					simpleConverter, 4, deviceAddress, page); 

			// The parameter's constructor also takes the converter, with the full int range as its
			// bounds. The links from converter to parameter and from converter to register are
			// then set with setParameter and setRegister. Both setters run right after
			// construction, before the converter goes into the list.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			converters.add(simpleConverter); 

			////////////////////
			////DDC_ENG
			////////////////////
			command = commandMap.get("DDC_ENG"); 
			// DDC_ENG layout: three four-bit integer fields at bits 0–3, 4–7 and 8–11; bits 12–15
			// belong to no field.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>(); 
			bitFieldIntConverter = new BitFieldIntConverter("Quarter Period", null, register, 0, 3, false); 
			converters.add(bitFieldIntConverter); 

			bitFieldIntConverter2 = new BitFieldIntConverter("Timer Preload", null, register, 4, 7, false); 
			converters.add(bitFieldIntConverter2); 
			bitFieldIntConverter3 = new BitFieldIntConverter("Sample Delay", null, register, 8, 11, false); 
			converters.add(bitFieldIntConverter3);	 
			register.addConverters(bitFieldIntConverter, bitFieldIntConverter2, bitFieldIntConverter3); 

			////////////////////
			////DEVICE_ID
			////////////////////
			AsciiConverter asciiConverter = new AsciiConverter(commandMap.get("DEVICE_ID"), 16, deviceAddress, page);
			converters.add(asciiConverter);

			////////////////////
			////MFR_IOUT_OC_FAULT_RESPONSE
			////////////////////
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			// The two manufacturer current fault-response bytes reuse the helper. They therefore
			// get the same Delay Time, Retry Setting and Response fields as the VOUT, temperature
			// and VIN response bytes, eight helper calls in all.
			addFaultResponseConverters(command, deviceAddress, converters, page); 

			////////////////////
			////MFR_IOUT_UC_FAULT_RESPONSE
			////////////////////
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters, page);

			////////////////////
			////IOUT_AVG_OC_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////IOUT_AVG_UC_FAULT_LIMIT
			////////////////////
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			////////////////////
			////MISC_CONFIG
			////////////////////
			command = commandMap.get("MISC_CONFIG");
			// MISC_CONFIG defines flags at bits 15, 14, 6, 2 and 1 and a one-bit list field at bit
			// 13; the other bits belong to no field.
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
			// bitFIeldBoolConverter3 to 5 are new variables declared here, separate from
			// bitFieldBoolConverter3 to 5, so the addConverters call below has to use these
			// spellings.
			BitFieldBoolConverter bitFIeldBoolConverter3 = new BitFieldBoolConverter("Enable Diode Emulation", register, 6);
			converters.add(bitFIeldBoolConverter3); 
			BitFieldBoolConverter bitFIeldBoolConverter4 = new BitFieldBoolConverter("Enforce GL Minimum", register, 2);
			converters.add(bitFIeldBoolConverter4); 
			BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot", register, 1);
			converters.add(bitFIeldBoolConverter5); 

			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,bitFieldListConverter, bitFIeldBoolConverter3, bitFIeldBoolConverter4, bitFIeldBoolConverter5); 

			////////////////////
			////SNAPSHOT
			////////////////////
			command = commandMap.get("SNAPSHOT"); 
			// SNAPSHOT follows the DDC_GROUP wiring with BigInteger in place of Number. It builds
			// a 32-byte BigIntegerRegister around a SimpleGenericConverter and a
			// BigIntegerParameter from that converter, then links them back with the two setters.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = new SimpleGenericConverter<BigInteger>(); 
			bigRegister = new BigIntegerRegister(command,  
					simpleGenericConverter, 32, deviceAddress, page); 
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter); 
			simpleGenericConverter.setParameter(bigParameter); 
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter); 


			////////////////////
			////BLANK_PARAMS
			////////////////////
			command = commandMap.get("BLANK_PARAMS"); 
			// BLANK_PARAMS uses the same BigInteger wiring with a 16-byte register and its own
			// converter variable.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<BigInteger>(); 
			bigRegister = new BigIntegerRegister(command,  
					bigSimpleConverter, 16, deviceAddress, page); 
			bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter); 
			bigSimpleConverter.setParameter(bigParameter); 
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter); 

			////////////////////
			////EVENT
			////////////////////
			command = commandMap.get("EVENT");
			// EVENT and, further down, CRC are each exposed as one eight-bit integer field
			// spanning the whole byte and labelled with the command's name. The getName call on
			// the next line needs the lookup to have found the command; a null result would throw
			// NullPointerException there.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter); 

			register.addConverters(bitFieldIntConverter); 

			////////////////////
			////PHASE_CONTROL
			////////////////////
			command = commandMap.get("PHASE_CONTROL");
			// PHASE_CONTROL exposes only bit 0, as Phase Enable.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			bitFieldBoolConverter = new BitFieldBoolConverter("Phase Enable", register, 0);
			converters.add(bitFieldBoolConverter); 

			register.addConverters(bitFieldBoolConverter); 

			////////////////////
			////CRC
			////////////////////
			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null, register, 0, 7, false);
			converters.add(bitFieldIntConverter); 

			register.addConverters(bitFieldIntConverter); 

			////////////////////
			////SNAPSHOT_CONTROL 
			////////////////////
			command = commandMap.get("SNAPSHOT_CONTROL");
			// SNAPSHOT_CONTROL is one list field over the whole byte, labelling code 0 as Read
			// memory and code 1 as Write memory.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 

			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Read memory", 0x0);
			valueMap.put("Write memory", 0x1);
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register,  0, 7, valueMap);
			converters.add(bitFieldListConverter); 

			register.addConverters(bitFieldListConverter); 
			// Sets the register's data to 0 after the converter is attached, so the field starts
			// on the code labelled Read memory. SNAPSHOT_CONTROL is the only command with transfer
			// type WRITE_BYTE in the static table.
			register.setData(0);

			////////////////////
			////SECURITY_LEVEL
			////////////////////
			command = commandMap.get("SECURITY_LEVEL"); 
			// SECURITY_LEVEL spans the whole byte but labels only codes 0 to 4, from Unprotected
			// to IC Vendor.
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 

			valueMap = new DualMap<String, Integer>(); 
			valueMap.put("Unprotected", 0x0);
			valueMap.put("Public", 0x1);
			valueMap.put("User", 0x2);
			valueMap.put("Module Vendor", 0x3);
			valueMap.put("IC Vendor", 0x4);
			bitFieldListConverter = new BitFieldListConverter("SECURITY_LEVEL", register,  0, 7, valueMap);
			converters.add(bitFieldListConverter); 

			register.addConverters(bitFieldListConverter); 		

			////////////////////
			////PRIVATE_PASSWORD
			////////////////////
			asciiConverter = new AsciiConverter(commandMap.get("PRIVATE_PASSWORD"), 9, deviceAddress, page);
			converters.add(asciiConverter);

			////////////////////
			////PUBLIC_PASSWORD
			////////////////////
			asciiConverter = new AsciiConverter(commandMap.get("PUBLIC_PASSWORD"), 4, deviceAddress, page);
			converters.add(asciiConverter);

			////////////////////
			////UNPROTECT
			////////////////////
			command = commandMap.get("UNPROTECT"); 

			// UNPROTECT reuses the simpleGenericConverter and bigRegister variables from SNAPSHOT,
			// but with new objects. The SNAPSHOT converter is already in the list, so reassigning
			// the variables does not remove it.
			simpleGenericConverter = new SimpleGenericConverter<BigInteger>(); 
			bigRegister = new BigIntegerRegister(command,  
					simpleGenericConverter, 32, deviceAddress, page); 
			bigParameter = new BigIntegerParameter(command.getName(), simpleGenericConverter); 
			simpleGenericConverter.setParameter(bigParameter); 
			simpleGenericConverter.setRegister(bigRegister);
			converters.add(simpleGenericConverter); 

			// The list now holds every converter created above in section order, including those
			// appended inside addFaultResponseConverters.
			return converters; 
		}

		/**
		 * Add the 3 converters for the fault response of VOUT OV, VOUT UV, OT, UT, etc. 
		 */
		private void addFaultResponseConverters(Command command, byte deviceAddress, List<Converter> converters, Integer page) {
			// Builds the three fields shared by the eight fault-response bytes, appends them to
			// the caller's list and attaches them to a new one-byte register. Delay Time takes
			// bits 0–2, Retry Setting bits 3–5 and Response bits 6–7, tiling the byte. Example:
			// raw 0xBD splits into 101, 111 and 10, which read 50 ms, Restart continuously, and
			// Device disables output and attempts restart.
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			// Delay code n reads n times 10 ms, so code 7 reads 70 ms.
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
			// Codes 0 to 6 give that many restart attempts. Code 7 is labelled as continuous
			// restart rather than seven attempts.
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
			// Response uses the top two bits and labels all four codes, so, as with the delay and
			// retry fields, every raw value of this byte has a label.
			valueMap.put("No interruption to PMBus", 0);
			valueMap.put("PMBus continues for delay time then restarts if still faulting", 1);
			valueMap.put("Device disables output and attempts restart", 2);
			valueMap.put("Device disables output until fault is cleared", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter("Response", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter2);

			// The register is local, so this call is the only place where the three converters are
			// linked to it.
			register.addConverters(delayListConverter, retryListConverter, bitFieldListConverter2);
		}

		// Builds one Trigger for each command that makeConverters does not cover. The seven
		// commands used here are exactly those declared SEND_BYTE in the static table, and none of
		// them gets a converter. Each trigger takes the Command, the device address and a page
		// value.
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber){

			// As in makeConverters, each trigger gets this null page.
			Integer page = null; 

			List<Trigger> triggers = new ArrayList<Trigger>(); 

			Trigger trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page); 
			triggers.add(trigger); 

			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page); 
			triggers.add(trigger); 

			return triggers; 
		}

		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}


	}; 

	/*
	 * Configure the command set for this device
	 */
	static{

		// Runs once, when the class is initialized. It first adds the label to
		// DeviceLabels.deviceList and then defines every command. The commandMap declaration comes
		// earlier in the class, so the map already exists when these puts run.
		DeviceLabels.deviceList.add(Factory1003.DEVICE_LABEL);

		///////////////////////////////////////////////////
		//OPERATION
		///////////////////////////////////////////////////
		CommandTypeStruct commandStruct = null; 
		// Each command starts from a new CommandTypeStruct. Fields a section leaves unset, such as
		// factoryValue for CLEAR_FAULTS or hideInUI for every command but EVENT, therefore keep
		// the struct's defaults instead of carrying over from the previous section.
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "OPERATION";
		// Command codes are hexadecimal byte values that increase from section to section, from
		// 0x01 here to 0xFD for UNPROTECT. Only names act as map keys; this block does not check
		// codes for duplicates.
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// Factory values are stored as hexadecimal text, not as numbers. This class only places
		// them in the struct.
		commandStruct.factoryValue = "0x44";
		// sendWhileEnabled is true for most commands. Six set it false: RESTORE_DEFAULT_ALL,
		// RESTORE_USER_ALL, FREQUENCY_SWITCH, IOUT_CAL_GAIN, SNAPSHOT_CONTROL and RESTORE_FACTORY.
		commandStruct.sendWhileEnabled = true;
		// Transfer types line up with the registers built in makeConverters: byte types with
		// one-byte registers, word types with two-byte registers, and block types with the wider
		// registers or the text converters.
		commandStruct.transferType = TransferType.RW_BYTE;
		// commandSetLabel places the command in a CommandSetLabels group; nothing in this class
		// reads it back.
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		// Stores the Command under its name. makeConverters and makeTriggers retrieve it with the
		// same string, so any spelling difference between the two places makes the lookup return
		// null.
		commandMap.put(commandStruct.name, new Command(commandStruct));


		///////////////////////////////////////////////////
		//ON_OFF_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x16";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//CLEAR_FAULTS
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = 0x03;
		commandStruct.description = "Clears all fault status bits";
		commandStruct.sendWhileEnabled = true;
		// Each SEND_BYTE command, this one included, is handled by makeTriggers rather than
		// makeConverters.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STORE_DEFAULT_ALL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STORE_DEFAULT_ALL";
		commandStruct.code = 0x11;
		commandStruct.description = "Commands the device to store its configuration into the Default Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//RESTORE_DEFAULT_ALL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 0x12;
		commandStruct.description = "Commands the device to restore its configuration from the Default Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STORE_USER_ALL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = 0x15;
		commandStruct.description = "Commands the device to store its configuration into the User Store";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//RESTORE_USER_ALL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = 0x16;
		commandStruct.description = "Commands the device to restore its configuration from the User Store";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_MODE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_MODE";
		commandStruct.code = 0x20;
		commandStruct.description = "Controls how future VOUT-related commands parameters will be interpreted";
		commandStruct.factoryValue = "0x13";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_COMMAND
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x6999";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_TRIM
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_TRIM";
		commandStruct.code = 0x22;
		commandStruct.description = "Configures a fixed offset to be applied to the output voltage when enabled";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_CAL_OFFSET
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_CAL_OFFSET";
		commandStruct.code = 0x23;
		commandStruct.description = ""
				+ "Configures a fixed offset to be applied to the output voltage when enabled</description";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_MAX
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_MARGIN_HIGH
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_MARGIN_LOW
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6451";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_TRANSITION_RATE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_DROOP
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_DROOP";
		commandStruct.code = 0x28;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MAX_DUTY
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MAX_DUTY";
		commandStruct.code = 0x32;
		commandStruct.description = "Configures the isense voltage to load current ratio";
		commandStruct.factoryValue = "0xeaf0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		///////////////////////////////////////////////////
		//FREQUENCY_SWITCH
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//INTERLEAVE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_CAL_GAIN
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_CAL_GAIN";
		commandStruct.code = 0x38;
		commandStruct.description = "Sets the current sense resistance";
		commandStruct.factoryValue = "0xc200";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_CAL_OFFSET
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = 0x39;
		commandStruct.description = "Sets the current-sense offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_OV_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_OV_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_UV_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_UV_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_OC_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_UC_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 0x4B;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//OT_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 0x4F;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//OT_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//OT_WARN_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//UT_WARN_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//UT_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//UT_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_OV_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_OV_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_OV_WARN_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_UV_WARN_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xca52";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_UV_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xca40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VIN_UV_FAULT_RESPONSE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 0x5A;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//POWER_GOOD_ON
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5E;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TON_DELAY
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TON_DELAY";
		commandStruct.code = 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TON_RISE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TON_RISE";
		commandStruct.code = 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TOFF_DELAY
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TOFF_FALL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_BYTE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_WORD
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_VOUT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_IOUT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_INPUT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_TEMPERATURE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_CML
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 0x7E;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//STATUS_MFR_SPECIFIC
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "STATUS_MFR_SPECIFIC";
		commandStruct.code = 0x80;
		commandStruct.description = "Returns manufacturer-specific fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_VIN
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_VIN";
		commandStruct.code = 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_VOUT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_VOUT";
		commandStruct.code = 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_IOUT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_TEMPERATURE_1 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 0x8D;
		commandStruct.description = "Returns the measured temperature (internal)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_TEMPERATURE_2 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_TEMPERATURE_2";
		commandStruct.code = 0x8E;
		commandStruct.description = "Returns the measured temperature (XTEMP)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_FAN_SPEED_1
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_FAN_SPEED_1";
		commandStruct.code = 0x90;
		commandStruct.description = "Returns the measured fan speed in RPM";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_DUTY_CYCLE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_DUTY_CYCLE";
		commandStruct.code = 0x94;
		commandStruct.description = "Returns the measured duty cycle in percent";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//READ_FREQUENCY
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "READ_FREQUENCY";
		commandStruct.code = 0x95;
		commandStruct.description = "Returns the measured SYNC frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//PMBUS_REVISION
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "PMBUS_REVISION";
		commandStruct.code = 0x98;
		commandStruct.description = "Returns the PMBus revision number for this device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_ID 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_ID";
		commandStruct.code = 0x99;
		commandStruct.description = "Sets the MFR ID String";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		// Manufacturer strings and USER_DATA_00 are block transfers, read through
		// HeapAsciiConverter.
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_MODEL 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = 0x9A;
		commandStruct.description = "Sets the MFR model string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_REVISION 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = 0x9B;
		commandStruct.description = "Sets the MFR revision string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_LOCATION 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_LOCATION";
		commandStruct.code = 0x9C;
		commandStruct.description = "Sets the MFR location string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_DATE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_DATE";
		commandStruct.code = 0x9D;
		commandStruct.description = "Sets the MFR date at YYMMDD";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_SERIAL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_SERIAL";
		commandStruct.code = 0x9E;
		commandStruct.description = "Sets the MFR serial string";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//USER_DATA_00
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xB0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//AUTO_COMP_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 0xBC;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x49";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//AUTO_COMP_CONTROL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 0xBD;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DEADTIME_MAX 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DEADTIME_MAX";
		commandStruct.code = 0xBF;
		commandStruct.description = "Sets the H2L and L2H maximum deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x3838";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_CONFIG 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = 0xD0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x5a14";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//USER_CONFIG 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 0xD1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x6010";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//ISHARE_CONFIG 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "ISHARE_CONFIG";
		commandStruct.code = 0xD2;
		commandStruct.description = "Configures current sharing";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DDC_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 0xD3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//POWER_GOOD_DELAY 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xD4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//PID_TAPS 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xD5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		// The factory value has 18 hex digits, which is nine bytes: the same size as the PID_TAPS
		// register and its three 24-bit tap fields.
		commandStruct.factoryValue = "0x75B241F6AB2775F40C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//INDUCTOR
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "INDUCTOR";
		commandStruct.code = 0xD6;
		commandStruct.description = "Sets the inductor value in units of uH";
		commandStruct.factoryValue = "0xb23d";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//NLR_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "NLR_CONFIG";
		commandStruct.code = 0xD7;
		commandStruct.description = "Configure Non-linear Response";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//OVUV_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "OVUV_CONFIG";
		commandStruct.code = 0xD8;
		commandStruct.description = "Sets output OV/UV control features";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//XTEMP_SCALE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "XTEMP_SCALE";
		commandStruct.code = 0xD9;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//XTEMP_OFFSET
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "XTEMP_OFFSET";
		commandStruct.code = 0xDA;
		commandStruct.description = "Sets the xtemp scale/gain";
		commandStruct.factoryValue = "0x8000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//VOUT_MAX_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 0xDB;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TEMPCO_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TEMPCO_CONFIG";
		commandStruct.code = 0xDC;
		commandStruct.description = "Sets the Rds temperature-correction factor";
		commandStruct.factoryValue = "0x2C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DEADTIME
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DEADTIME";
		commandStruct.code = 0xDD;
		commandStruct.description = "Sets the H2L and L2H deadtime values in 4nsec steps";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DEADTIME_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DEADTIME_CONFIG";
		commandStruct.code = 0xDE;
		commandStruct.description = "Sets deadtime control features";
		commandStruct.factoryValue = "0x404";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//SEQUENCE
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xE0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//TRACK_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xE1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DDC_GROUP
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xE2;
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DDC_ENG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 0xE3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//DEVICE_ID 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xE4;
		commandStruct.description = "Returns the device identifier string";
		// DEVICE_ID's factory value is the device label constant rather than a hex string.
		commandStruct.factoryValue = DEVICE_LABEL;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_IOUT_OC_FAULT_RESPONSE 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 0xE5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MFR_IOUT_UC_FAULT_RESPONSE 
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 0xE6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0x80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_AVG_OC_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 0xE7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xdbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//IOUT_AVG_UC_FAULT_LIMIT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xE8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xdc40";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//MISC_CONFIG
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 0xE9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x4";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//SNAPSHOT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "SNAPSHOT";
		commandStruct.code = 0xEA;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//BLANK_PARAMS
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xEB;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//EVENT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "EVENT";
		commandStruct.code = 0xEF;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// EVENT is the only command that sets hideInUI; all others leave the struct's default.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//PHASE_CONTROL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "PHASE_CONTROL";
		commandStruct.code = 0xF0;
		commandStruct.description = "Causes a current sharing phase to add or drop";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.MISC;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		///////////////////////////////////////////////////
		//CRC
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "CRC";
		commandStruct.code = 0xF1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//SNAPSHOT_CONTROL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 0xF3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//RESTORE_FACTORY
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 0xF4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		// RESTORE_FACTORY, like CLEAR_FAULTS and the four store and restore commands, sets no
		// factoryValue.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//SECURITY_LEVEL
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "SECURITY_LEVEL";
		commandStruct.code = 0xFA;
		commandStruct.description = "Returns the current security level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//PRIVATE_PASSWORD
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "PRIVATE_PASSWORD";
		commandStruct.code = 0xFB;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//PUBLIC_PASSWORD
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "PUBLIC_PASSWORD";
		commandStruct.code = 0xFC;
		commandStruct.description = "Sends a password to the device";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		///////////////////////////////////////////////////
		//UNPROTECT
		///////////////////////////////////////////////////
		commandStruct = new CommandTypeStruct(); 
		commandStruct.name = "UNPROTECT";
		commandStruct.code = 0xFD;
		commandStruct.description = "Assigned command groups to a security level";
		commandStruct.factoryValue = "0x00FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

	}

	/**
	 * Restarts device numbering, so the next makeDevice call gives 0 to its Device. The counter is
	 * static, so this resets numbering for every Factory1003 instance.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}
}
