/*
 * Describes one output-voltage controller model to the rest of the program: a static table of its
 * bus commands, plus a phase factory that turns those commands into registers, field converters
 * and triggers for one device address. The static block fills commandMap once, when the class is
 * first loaded, keyed by command name. makeConverters and makeTriggers then look commands up by
 * those exact names, so renaming a key means changing both places. For each register, the register
 * is created first, its field converters are built against it and appended to the returned list,
 * and only then does register.addConverters link the fields to it. makeDevice gives each new
 * Device the shared map, the phase factory and a running index from a static counter, which
 * resetDeviceCount sets back to zero.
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
import target.parameter.DiscreteParameter;
import target.parameter.equation.VOutEquation;

/**
 * The command table and the device counter are static, so every instance of this factory shares
 * them. Only phaseFactory is per instance.
 */
public class Factory2102 implements Factory {
	/**
	 * Maps command name to Command and is shared by every device this class makes. It is declared
	 * before the static block, so it already exists when that block runs at class load. A
	 * LinkedHashMap iterates in insertion order, which here is ascending command code, from 0x01
	 * up to 0xf4.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * Added to DeviceLabels.deviceList once, in the static block. getName returns the same text as
	 * a separate literal, so the two must be edited together.
	 */
	public static final String DEVICE_LABEL = "ZL2102";
	/**
	 * Static, so the index runs across every instance of this factory rather than per instance.
	 * makeDevice reads it and then increments it, and resetDeviceCount puts it back to 0.
	 */
	private static int deviceCount=0;

	/**
	 * Post-increment means the first device after a reset gets index 0 and the counter then holds
	 * 1; a second call returns index 1 and leaves 2. Every device gets the same commandMap
	 * reference and this instance's phaseFactory, along with the address it asked for.
	 */
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(),deviceCount++,commandMap, phaseFactory, 1,deviceAddress);
	}
	/**
	 * Returns the same text as DEVICE_LABEL, but as its own literal rather than a reference to the
	 * constant.
	 */
	public String getName() { return "ZL2102"; }

	/**
	 * This anonymous PhaseFactory is built as a field initializer for each factory instance. It
	 * reads the static commandMap, which is already full: class initialization, including the
	 * static block, completes before any instance can be constructed.
	 */
	protected final PhaseFactory phaseFactory = new PhaseFactory(){
		@Override
		public List<Converter> makeConverters(byte deviceAddress,int pageNumber) {
			// This null is the page handed to every register, converter and fault-response helper
			// call below.
			Integer page = null;
			List<Converter> converters = new ArrayList<Converter>();
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			Command command;
			// These four locals, like several others declared or first assigned further down, are
			// reassigned for later registers. That works because each register's addConverters
			// call comes before the next reassignment. If a variable were reassigned earlier, the
			// new object would be linked to the wrong register.
			BitFieldBoolConverter bitFieldBoolConverter5;
			BitFieldBoolConverter bitFieldBoolConverter6;
			BitFieldBoolConverter bitFieldBoolConverter7;
			BitFieldBoolConverter bitFieldBoolConverter8;
			BitFieldListConverter bitFieldListConverter2;
			BitFieldListConverter bitFieldListConverter3;
			BitFieldIntConverter bitIntConverter;
			command = commandMap.get("OPERATION");

			// The third argument is the register's byte width and follows the command's transfer
			// type: 1 for byte commands such as OPERATION, 2 for word commands, and larger sizes
			// for the block commands further down. The null second argument is used by every
			// bit-field register; only DDC_GROUP passes a converter there.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			//Margin bits
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Nominal", 0);
			valueMap.put("Margin Low", 1);
			valueMap.put("Margin High", 2);
			// Bits 4 and 5 form a two-bit field, so raw values 0 to 3 can occur, but only 0 to 2
			// have labels. For example, bit 5 set and bit 4 clear gives field value 2, which the
			// map shows as Margin High.
			bitFieldListConverter2 = new BitFieldListConverter("Margin", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter2);
			//Unit Enable byte
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Immediate Off", 0);
			valueMap.put("Soft Off", 1);
			valueMap.put("On", 2);
			// Bits 6 and 7 read as 2 give On, 1 gives Soft Off and 0 gives Immediate Off. Field
			// value 3 has no entry in the map.
			bitFieldListConverter3 = new BitFieldListConverter("Unit Enable", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			// Both fields are linked to the register only after both exist. The converters list
			// above just collects them for the caller, and every converter built on this register
			// belongs in this call, as in each group below.
			register.addConverters(bitFieldListConverter2,bitFieldListConverter3);

			command = commandMap.get("ON_OFF_CONFIG");
			// Five one-bit fields sit at bits 0 through 4, each with labels for 0 and 1. Bits 5 to
			// 7 of this byte get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			//Control Pin ON/OFF Action
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Soft Off", 0);
			valueMap.put("Immediate Off", 1);
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter("Control Pin Action",register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			//Control Pin Polarity
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Active Low", 0);
			valueMap.put("Active High", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Control Pin Polarity",register, 1, 1, valueMap);
			converters.add(bitFieldListConverter2);
			//Control Pin Response
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Pin", 0);
			valueMap.put("Use Pin", 1);
			bitFieldListConverter3 = new BitFieldListConverter("Control Pin Response",register, 2, 2, valueMap);
			converters.add(bitFieldListConverter3);
			//Bus Response  
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore PMBus", 0);
			valueMap.put("Use PMBus", 1);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter("Bus Response",register, 3, 3, valueMap);
			converters.add(bitFieldListConverter4);
			// Operation On/off PowerUp Default
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable Always", 0);
			valueMap.put("Enable Pin or PMBus", 1);
			BitFieldListConverter bitFieldListConverter3_2 = new BitFieldListConverter("Powerup Operation", register, 4, 4, valueMap);
			converters.add(bitFieldListConverter3_2);
			// All five fields are linked in one call. The local named bitFieldListConverter3_2 is
			// the bit-4 field, not a second copy of the bit-2 field.
			register.addConverters(bitFieldListConverter,bitFieldListConverter2,bitFieldListConverter3,bitFieldListConverter4, bitFieldListConverter3_2);

			command = commandMap.get("VOUT_MODE");
			//Create VOut Equation
			VOutEquation voutModeEquation = new VOutEquation();
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			//VOut Exponent
			bitIntConverter = new BitFieldIntConverter("Exponent", null, register, 0, 4, true);
			converters.add(bitIntConverter);
			voutModeEquation.setExponentParameter(bitIntConverter.getParameter());
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Linear", 0);
			valueMap.put("VID_NOT_SUPPORTED", 1);
			valueMap.put("Direct_NOT_SUPPORTED",2);
			// Bits 5 to 7 can hold 0 to 7, but only 0, 1 and 2 have labels. The upper two labels
			// say in their own text that they are not supported.
			bitFieldListConverter2 = new BitFieldListConverter("Format", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter2);			
			register.addConverters(bitIntConverter,bitFieldListConverter2);

			command = commandMap.get("VOUT_COMMAND");
			// The same -13 argument is passed to all nine VOUT-style converters here: eight
			// VOutLinearConverters and the SNAPSHOT output-voltage field. A change to one would
			// leave the others reading the same raw words differently.
			VOutLinearConverter voutConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutConverter);
			// getParameter is read from the converter just built, so this setter has to follow its
			// construction. The same holds for each equation setter below.
			voutModeEquation.setVoutParameter(voutConverter.getParameter());

			command = commandMap.get("VOUT_MAX");
			VOutLinearConverter voutMaxConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutMaxConverter);
			voutModeEquation.setVoutMaxParameter(voutMaxConverter.getParameter());

			command = commandMap.get("VOUT_MARGIN_HIGH");
			VOutLinearConverter voutHighConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutHighConverter);
			voutModeEquation.setMarginHighParameter(voutHighConverter.getParameter());
			
			command = commandMap.get("VOUT_MARGIN_LOW");
			VOutLinearConverter voutLowConverter = new VOutLinearConverter(command, -13, deviceAddress, page);
			converters.add(voutLowConverter);
			voutModeEquation.setMarginLowParameter(voutLowConverter.getParameter());
			
			LiteralLinearConverter literalLinearConverter;
			command = commandMap.get("VOUT_TRANSITION_RATE");
			// Uses the short constructor, which takes a unit string but no pair of Double values,
			// unlike the switching frequency on the next lines.
			literalLinearConverter = new LiteralLinearConverter(command, "V/ms", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("FREQUENCY_SWITCH");
			// This overload takes two Doubles, here 180 and 2000. The SNAPSHOT switching-frequency
			// field further down passes the same pair, so keep the two in step.
			literalLinearConverter = new LiteralLinearConverter(command, "kHz", deviceAddress, new Double(180),new Double(2000), page); 
			converters.add(literalLinearConverter);

			command = commandMap.get("INTERLEAVE");
			// A word register split into three four-bit integer fields at bits 0-3, 4-7 and 8-11,
			// each holding 0 to 15; bits 12 to 15 are not mapped. For example, raw 0x0021 gives
			// Rail Position 1, Number of Rails 2 and Group ID Number 0.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldIntConverter bitFieldIntConverter = new BitFieldIntConverter("Rail Position", null, register, 0, 3, false);
			converters.add(bitFieldIntConverter);
			BitFieldIntConverter bitFieldIntConverter2 = new BitFieldIntConverter("Number of Rails", null, register, 4, 7, false);
			converters.add(bitFieldIntConverter2);
			BitFieldIntConverter bitFieldIntConverter3 = new BitFieldIntConverter("Group ID Number", null, register, 8, 11, false);
			converters.add(bitFieldIntConverter3);
			register.addConverters(bitFieldIntConverter,bitFieldIntConverter2,bitFieldIntConverter3);


			// Each limit and its response are built as a pair. The limit converter joins the list
			// first, then addFaultResponseConverters appends the response field right after it, so
			// related entries stay next to each other in the returned list.
			VOutLinearConverter vOutLinearConverter = new VOutLinearConverter(commandMap.get("VOUT_OV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setOverFaultLimitParameter(vOutLinearConverter.getParameter());
			converters.add(vOutLinearConverter);
			addFaultResponseConverters(commandMap.get("VOUT_OV_FAULT_RESPONSE"), deviceAddress, converters,page);

			vOutLinearConverter = new VOutLinearConverter(commandMap.get("VOUT_UV_FAULT_LIMIT"), -13, deviceAddress, page);
			voutModeEquation.setUnderFaultLimitParameter(vOutLinearConverter.getParameter());
			converters.add(vOutLinearConverter);
			addFaultResponseConverters(commandMap.get("VOUT_UV_FAULT_RESPONSE"), deviceAddress, converters,page);

			// The two current limits have no response call next to them. The responses for current
			// faults are the MFR_IOUT_OC and MFR_IOUT_UC response commands, handled near the end
			// of this method.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			// The temperature limits all use the °C unit string. Only the over-temperature fault
			// limit and the under-temperature fault group are followed by a response converter.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			addFaultResponseConverters(commandMap.get("OT_FAULT_RESPONSE"), deviceAddress, converters,page);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("OT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_WARN_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("UT_FAULT_LIMIT"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("UT_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters,page);

			// All four input-voltage limits pass the same pair of Doubles, 0.0 and 19.0. Changing
			// one pair without the others would give them different settings.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("VIN_OV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters,page);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_OV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_WARN_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("VIN_UV_FAULT_LIMIT"), "V", deviceAddress, 0.0, 19.0, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("VIN_UV_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters,page);
			
			// A VOUT converter like the output setpoints, so it shares the -13 argument, and its
			// parameter goes to the equation as the power-good input.
			VOutLinearConverter powerGoodConverter = new VOutLinearConverter(commandMap.get("POWER_GOOD_ON"), -13, deviceAddress, page);
			voutModeEquation.setPowerGoodParameter(powerGoodConverter.getParameter());
			converters.add(powerGoodConverter);

			// The four turn-on and turn-off timings pass 0.0 as the first Double and null as the
			// second. The frequency and input-voltage limits pass two numbers instead.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);			

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TON_RISE"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_DELAY"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("TOFF_FALL"), "ms", deviceAddress, new Double(0.0), null, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("STATUS_WORD");
			// Two bytes wide, so bits 8 to 15 exist. Fifteen single-bit flags cover bits 0 to 9
			// and 11 to 15, and the addConverters call below lists the same fifteen objects.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter("None of the above",register, 0);
			converters.add(bitFieldBoolConverter);
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter("Comm/Logic",register, 1);
			converters.add(bitFieldBoolConverter2);
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter("Temperature",register, 2);
			converters.add(bitFieldBoolConverter3);
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter("Vin UV",register, 3);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout OC",register, 4);
			converters.add(bitFieldBoolConverter5);
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vout OV",register, 5);
			converters.add(bitFieldBoolConverter6);
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Off",register, 6);
			converters.add(bitFieldBoolConverter7);
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Busy",register, 7);
			converters.add(bitFieldBoolConverter8);
			BitFieldBoolConverter bitFieldBoolConverter9 = new BitFieldBoolConverter("Unknown",register, 8);
			converters.add(bitFieldBoolConverter9);
			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter("Other",register, 9);
			converters.add(bitFieldBoolConverter10);
			//bit 10, not used
			BitFieldBoolConverter bitFieldBoolConverter12 = new BitFieldBoolConverter("Power Good",register, 11);
			converters.add(bitFieldBoolConverter12);
			BitFieldBoolConverter bitFieldBoolConverter13 = new BitFieldBoolConverter("Mfr.",register, 12);
			converters.add(bitFieldBoolConverter13);
			BitFieldBoolConverter bitFieldBoolConverter14 = new BitFieldBoolConverter("Input",register, 13);
			converters.add(bitFieldBoolConverter14);
			BitFieldBoolConverter bitFieldBoolConverter15 = new BitFieldBoolConverter("Iout",register, 14);
			converters.add(bitFieldBoolConverter15);
			BitFieldBoolConverter bitFieldBoolConverter16 = new BitFieldBoolConverter("Vout",register, 15);
			converters.add(bitFieldBoolConverter16);
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFieldBoolConverter3,bitFieldBoolConverter4,bitFieldBoolConverter5,bitFieldBoolConverter6,
					bitFieldBoolConverter7,bitFieldBoolConverter8,bitFieldBoolConverter9,bitFieldBoolConverter10,bitFieldBoolConverter12,bitFieldBoolConverter13,bitFieldBoolConverter14,
					bitFieldBoolConverter15,bitFieldBoolConverter16);


			command = commandMap.get("STATUS_VOUT");
			// Only bits 4 and 7 get flags here. The reused locals 5 and 8 were already linked to
			// STATUS_WORD above, so reassigning them now leaves that register's links as they
			// were.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vout UV Fault",register, 4);
			converters.add(bitFieldBoolConverter5);		
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vout OV Fault",register, 7);
			converters.add(bitFieldBoolConverter8);		
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter8);

			command = commandMap.get("STATUS_IOUT");
			// STATUS_IOUT, STATUS_INPUT and STATUS_TEMPERATURE each map exactly bits 4 to 7, one
			// flag per bit. Bits 0 to 3 of these bytes get no converter.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Iout UC Fault",register, 4);
			converters.add(bitFieldBoolConverter5);		
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Iout OC Warning",register, 5);
			converters.add(bitFieldBoolConverter6);		
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Iout OC LV Shutdown Fault",register, 6);
			converters.add(bitFieldBoolConverter7);		
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Iout OC Fault",register, 7);
			converters.add(bitFieldBoolConverter8);		
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Vin UV Fault",register, 4);
			converters.add(bitFieldBoolConverter5);		
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Vin UV Warning",register, 5);
			converters.add(bitFieldBoolConverter6);		
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Vin OV Warning",register, 6);
			converters.add(bitFieldBoolConverter7);		
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Vin OV Fault",register, 7);
			converters.add(bitFieldBoolConverter8);		
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter5 = new BitFieldBoolConverter("Undertemperature Fault",register, 4);
			converters.add(bitFieldBoolConverter5);		
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Undertemperature Warning",register, 5);
			converters.add(bitFieldBoolConverter6);		
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Overtemperature Warning",register, 6);
			converters.add(bitFieldBoolConverter7);		
			bitFieldBoolConverter8 = new BitFieldBoolConverter("Overtemperature Fault",register, 7);
			converters.add(bitFieldBoolConverter8);		
			register.addConverters(bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7,bitFieldBoolConverter8);

			command = commandMap.get("STATUS_CML");
			// Flags sit at bits 1, 5, 6 and 7. The reused bitFieldBoolConverter2 was first linked
			// to STATUS_WORD bit 1 and is now a new object for this register.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Other Communication Fault",register, 1);
			converters.add(bitFieldBoolConverter2);		
			bitFieldBoolConverter5 = new BitFieldBoolConverter("PEC Fault",register, 5);
			converters.add(bitFieldBoolConverter5);		
			bitFieldBoolConverter6 = new BitFieldBoolConverter("Invalid Data Rx",register, 6);
			converters.add(bitFieldBoolConverter6);		
			bitFieldBoolConverter7 = new BitFieldBoolConverter("Invalid Command Rx",register, 7);
			converters.add(bitFieldBoolConverter7);		
			register.addConverters(bitFieldBoolConverter2,bitFieldBoolConverter5,bitFieldBoolConverter6,bitFieldBoolConverter7);

			command = commandMap.get("STATUS_MFR_SPECIFIC");
			// The manufacturer-specific status byte exposes a single flag, at bit 3.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter bitFIeldBoolConverter5_1 = new BitFieldBoolConverter("TSW",register, 3);
			converters.add(bitFIeldBoolConverter5_1);		
			register.addConverters(bitFIeldBoolConverter5_1);

			// The measured values use the short LiteralLinearConverter form with only a unit. Of
			// the read-back values, only READ_VOUT goes through VOutLinearConverter, so it shares
			// the -13 argument and feeds the equation.
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_VIN"), "V", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			VOutLinearConverter readVoutConverter = new VOutLinearConverter(commandMap.get("READ_VOUT"), -13, deviceAddress, page);
			voutModeEquation.setReadVoutParameter(readVoutConverter.getParameter());
			converters.add(readVoutConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_IOUT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_TEMPERATURE_1"), "°C", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_DUTY_CYCLE"), "%", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("READ_FREQUENCY"), "kHz", deviceAddress, page);
			converters.add(literalLinearConverter);

			command = commandMap.get("PMBUS_REVISION");
			// The byte is split into two four-bit fields, each with labels for 0 and 1 only. For
			// example, raw 0x11 gives Part I 1.1 and Part II 1.1, and a nibble value from 2 to 15
			// has no label.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			// bits 0-3: Part II Revision Number: 1.0 (0000), 1.1(0001)
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter = new BitFieldListConverter("Part II Revision", register, 0, 3, valueMap);
			converters.add(bitFieldListConverter);	
			// bits 4-7: Part I Revision Number: 1.0 (0000), 1.1(0001)
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.0", 0);
			valueMap.put("1.1", 1);
			bitFieldListConverter2 = new BitFieldListConverter("Part I Revision", register, 4, 7, valueMap); 
			converters.add(bitFieldListConverter2);	
			register.addConverters(bitFieldListConverter,bitFieldListConverter2);

			// MFR_ID and USER_DATA_00 are both read-write block commands with an empty factory
			// value, and both use HeapAsciiConverter with no width argument. DEVICE_ID instead
			// uses AsciiConverter, which is given 16.
			HeapAsciiConverter heapAsciiConverter = 	new HeapAsciiConverter(commandMap.get("MFR_ID"), deviceAddress, page);
			converters.add(heapAsciiConverter);

			command = commandMap.get("IC_DEVICE_ID");
			// A four-byte register read as a BigInteger. The trailing false is also passed for
			// IC_DEVICE_REV and SNAPSHOT. PID_TAPS and BLANK_PARAMS use the shorter constructor
			// without it.
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Blank", 0);
			valueMap.put("Quadavio" , 0x49);
			// Covers bits 24 to 31, the top byte of the four. Only two raw values have labels: 0,
			// shown as Blank, and 0x49.
			BigBitFieldListConverter bigConverter = new BigBitFieldListConverter("Manufacturer Code", bigRegister, 24, 31, valueMap);
			converters.add(bigConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap = DeviceIdMap.getDeviceIdMap();
			// The Device ID map comes from DeviceIdMap and covers bits 8 to 23, a 16-bit field.
			// The low byte, bits 0 to 7, gets no converter.
			BigBitFieldListConverter bigConverter2 = new BigBitFieldListConverter("Device ID", bigRegister, 8, 23, valueMap);
			converters.add(bigConverter2);	
			bigRegister.addConverters(bigConverter,bigConverter2);
			
			command = commandMap.get("IC_DEVICE_REV");
			// Same four-byte shape as IC_DEVICE_ID, and both commands are the only entries flagged
			// isSharedParameter in the static table.
			bigRegister = new BigIntegerRegister(command, null, 4, deviceAddress, page, false);
			valueMap = new DualMap<String, Integer>();
			// One map serves all three revision bytes. Its labels are the decimal text of 0
			// through 255.
			for(int i=0;i<=255;i++) valueMap.put(Integer.toString(i), i); 

			// Major revision, minor revision and factory config sit at bits 24-31, 16-23 and 8-15,
			// one byte each, so every raw byte has a label. For example, a top byte of 3 shows as
			// "3". Bits 0 to 7 get no converter.
			bigConverter = new BigBitFieldListConverter("Major Revision", bigRegister, 24, 31, valueMap);
			converters.add(bigConverter);

			bigConverter2 = new BigBitFieldListConverter("Minor Revision", bigRegister, 16, 23, valueMap);
			converters.add(bigConverter2);

			BigBitFieldListConverter bigConverter3 = new BigBitFieldListConverter("Factory Config Version", bigRegister, 8, 15, valueMap);
			converters.add(bigConverter3);
			bigRegister.addConverters(bigConverter,bigConverter2,bigConverter3);
			
			// General-purpose user storage is handled the same way as MFR_ID, as block text with
			// no fixed width passed in.
			heapAsciiConverter = new HeapAsciiConverter(commandMap.get("USER_DATA_00"),deviceAddress, page);
			converters.add(heapAsciiConverter);
			
			command = commandMap.get("AUTO_COMP_CONFIG");
			// A one-byte register with fields at bits 0-1, bit 3 and bits 4-7; bit 2 has no
			// converter. The two-bit Mode field labels only 0 and 1.
			register = new IntegerRegister(command, null, 1, deviceAddress, page);  
			// AUTO COMP CONFIGURATION
			// Auto-comp Mode: 00 = disabled, 01 = enabled but single cycle
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Auto-comp Off", 0);
			valueMap.put("Auto-comp Single Mode",1);
			bitFieldListConverter = new BitFieldListConverter("Mode", register, 0, 1, valueMap);	
			converters.add(bitFieldListConverter);			
			// PG After Auto Comp: Assert PG according to PG_ON_DELAY = 0, Assert PG after auto-comp finished = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Assert PG according to PG_ON_DELAY", 0);
			valueMap.put("Assert PG after auto-comp finished",1);
			bitFieldListConverter3 = new BitFieldListConverter("PG After Auto Comp", register, 3, 3, valueMap); 			
			converters.add(bitFieldListConverter3);
			// GAIN SELECT
			valueMap = new DualMap<String, Integer>();
			valueMap.put("10% Gain", 0);
			valueMap.put("20% Gain", 1);
			valueMap.put("30% Gain", 2);
			valueMap.put("40% Gain", 3);
			valueMap.put("50% Gain", 4);
			valueMap.put("60% Gain", 5);
			valueMap.put("70% Gain", 6);
			valueMap.put("80% Gain", 7);
			valueMap.put("90% Gain", 8);
			valueMap.put("100% Gain",9);
			// Four bits allow 0 to 15, but the map runs 0 to 9 in 10% steps. For example, raw 3
			// shows as 40% Gain and raw 9 as 100% Gain, while 10 to 15 have no label.
			bitFieldListConverter4 = new BitFieldListConverter("Gain Select",register, 4, 7, valueMap);
			converters.add(bitFieldListConverter4);
			// bitFieldListConverter4 here is the Gain Select object. The ON_OFF_CONFIG register is
			// still linked to the earlier object that had that name.
			register.addConverters(bitFieldListConverter, bitFieldListConverter3, bitFieldListConverter4);
			// Start with the register data cleared
			register.setData(0);

			command = commandMap.get("MFR_CONFIG");
			// A word register with only bits 0 and 1 mapped, both open-drain or push-pull choices.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);  
			// bit 1 PG Out Control: Open Drain = 0, Push-Pull = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter8 = new BitFieldListConverter("PG Out Control", register, 1, 1, valueMap);
			converters.add(bitFieldListConverter8);		
			// bit 0 SYNC Output Mode: Open Drain = 0, Push-Pull = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Open Drain", 0);
			valueMap.put("Push-Pull", 1);
			BitFieldListConverter bitFieldListConverter9 = new BitFieldListConverter("SYNC Output Mode", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter9);	
			register.addConverters(bitFieldListConverter8, bitFieldListConverter9);

			command = commandMap.get("USER_CONFIG");
			// Fields sit at bits 0-1, 5, 6 and 8. The two-bit Standby Mode field labels only 0 and
			// 1. bitFieldListConverter4 and bitFieldListConverter8 are reused again, after their
			// previous registers were linked.
			register = new IntegerRegister(command, null, 2, deviceAddress, page);  
			// bit 8 Fault Spread Control: Ignore Fault = 0, Act on Fault = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Ignore Fault", 0);
			valueMap.put("Act on Fault", 1);
			bitFieldListConverter4 = new BitFieldListConverter("Fault Spread Control", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter4);	
			// bit 6 SYNC Input Mode: Pinstrap Input = 0, External Sync = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Pinstrap Input", 0);
			valueMap.put("External Sync", 1);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter("SYNC Input Mode", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter5);
			// bit 5 SYNC Pin Configure: Input Only = 0, Output Int Signal = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Input Only", 0);
			valueMap.put("Output Int Signal", 1);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter("SYNC Pin Configure", register, 5, 5, valueMap);
			converters.add(bitFieldListConverter6);
			// bits 0-1 Standby Mode: Low Power = 0, Monitor Enabled = 1
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Low Power", 0);
			valueMap.put("Monitor Enabled", 1);
			bitFieldListConverter8 = new BitFieldListConverter("Standby Mode", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter8);	
			register.addConverters(bitFieldListConverter4, bitFieldListConverter5, bitFieldListConverter6, bitFieldListConverter8);
			
			command = commandMap.get("DDC_CONFIG");
			// Rail ID in bits 0 to 4 and Broadcast Group in bits 8 to 12 each hold 0 to 31, and
			// bit 5 is a flag. These two int fields pass an empty unit string, where every other
			// BitFieldIntConverter passes null.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter("Rail ID", "" , register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("DDC TX Inhibit",register, 5);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Broadcast Group"  , "" , register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2);		
			// PowerGoodDelay
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("POWER_GOOD_DELAY"), "ms", deviceAddress, page); 
			converters.add(literalLinearConverter);
			// PID TAPS 
			command = commandMap.get("PID_TAPS");
			// Nine bytes, because three 24-bit taps at bits 0-23, 24-47 and 48-71 add up to 72
			// bits, exactly 9 × 8. A change in tap width or count has to change this size with it.
			bigRegister = new BigIntegerRegister(command, null, 9, deviceAddress, page);
			BitFieldPidConverter bitFieldPidConverter = new BitFieldPidConverter("TAP A", bigRegister, 0, 23);
			converters.add(bitFieldPidConverter);
			BitFieldPidConverter bitFieldPidConverter2 = new BitFieldPidConverter("TAP B", bigRegister, 24, 47);
			converters.add(bitFieldPidConverter2);
			BitFieldPidConverter bitFieldPidConverter3 = new BitFieldPidConverter("TAP C", bigRegister, 48, 71);
			converters.add(bitFieldPidConverter3);
			// The three derived converters take the whole register rather than a bit range. They
			// are linked to it in the same addConverters call as the three taps.
			PidDerivedConverter pid1 = new PidDerivedConverter("PID Gain", "dB", bigRegister);
			converters.add(pid1);
			PidDerivedConverter pid2 = new PidDerivedConverter("PID Q", "", bigRegister);
			converters.add(pid2);
			PidDerivedConverter pid3 = new PidDerivedConverter("PID Natural Frequency", "Hz", bigRegister);
			converters.add(pid3);
			bigRegister.addConverters(bitFieldPidConverter,bitFieldPidConverter2,bitFieldPidConverter3,pid1,pid2,pid3);
			
			command = commandMap.get("SEQUENCE");
			// The low byte holds the sequel DDC ID in bits 0 to 4 and its enable at bit 7; the
			// high byte mirrors it, with the prequel ID in bits 8 to 12 and its enable at bit 15.
			// For example, raw 0x8183 gives prequel enabled with ID 1 and sequel enabled with ID
			// 3.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter("Sequel Rail DDC ID", null , register, 0, 4, false);
			converters.add(bitFieldIntConverter);
			bitFieldBoolConverter = new BitFieldBoolConverter("Sequel Enable",register, 7);
			converters.add(bitFieldBoolConverter);
			bitFieldIntConverter2 = new BitFieldIntConverter("Prequel Rail DDC ID" , null , register, 8, 12, false);
			converters.add(bitFieldIntConverter2);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Prequel Enable",register, 15);
			converters.add(bitFieldBoolConverter2);
			register.addConverters(bitFieldIntConverter,bitFieldBoolConverter,bitFieldIntConverter2,bitFieldBoolConverter2);
			
			command = commandMap.get("DDC_GROUP");
			// This register is not split into bit fields; the whole value goes through a single
			// converter, and the links run both ways. The register is built with the converter,
			// the parameter is built with it too, and only then does the converter get its
			// parameter and register. Both setters must run before the converter is used.
			SimpleGenericConverter<Number> simpleConverter = new SimpleGenericConverter<>();
			register = new IntegerRegister(command, simpleConverter, 4, deviceAddress, page);
			// command.getName() here throws a NullPointerException if DDC_GROUP is missing from
			// the map. The range from Integer.MIN_VALUE to Integer.MAX_VALUE covers every value a
			// four-byte register can hold as a signed int, 2^32 values in all.
			DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "", simpleConverter, Integer.MIN_VALUE  , Integer.MAX_VALUE);
			simpleConverter.setParameter(discreteParameter);
			simpleConverter.setRegister(register);
			converters.add(simpleConverter);
			
			// The width of 16 matches the length of the DEVICE_ID factory string in the static
			// table, which is exactly 16 characters.
			AsciiConverter asciiConverter = 	new AsciiConverter(commandMap.get("DEVICE_ID"),16,deviceAddress,page);
			converters.add(asciiConverter);

			// The two current-fault response commands get their converters here, through the same
			// helper as the voltage and temperature responses. The average-current limits follow
			// them.
			command = commandMap.get("MFR_IOUT_OC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters,page);
			
			command = commandMap.get("MFR_IOUT_UC_FAULT_RESPONSE");
			addFaultResponseConverters(command, deviceAddress, converters,page);
			
			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_OC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);

			literalLinearConverter = new LiteralLinearConverter(commandMap.get("IOUT_AVG_UC_FAULT_LIMIT"), "A", deviceAddress, page);
			converters.add(literalLinearConverter);
			
			command = commandMap.get("MISC_CONFIG");
			// Three flags are mapped: broadcast margin at bit 15, broadcast enable at bit 14 and
			// snapshot enable at bit 1.
			register = new IntegerRegister(command, null, 2, deviceAddress, page); 
			bitFieldBoolConverter = new BitFieldBoolConverter("Enable Broadcast Margin",register, 15);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter("Enable Broadcast Enable",register, 14);
			converters.add(bitFieldBoolConverter2);
			BitFieldBoolConverter bitFIeldBoolConverter5 = new BitFieldBoolConverter("Enable Snapshot",register, 1);
			converters.add(bitFIeldBoolConverter5);
			register.addConverters(bitFieldBoolConverter,bitFieldBoolConverter2,bitFIeldBoolConverter5);
			
			command = commandMap.get("SNAPSHOT");
			// Thirty-two bytes, matching its description, and its command is the only one with
			// reverseEndian set. Fields are addressed by byte index, not bit index. Byte pairs 0-1
			// through 14-15 give eight two-byte values, single bytes 16 to 21 give six status
			// bytes, and bytes 22 to 31 are not mapped.
			bigRegister = new BigIntegerRegister(command, null, 32, deviceAddress, page, false);
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter = new BigByteFieldLiteralLinearConverter(bigRegister,0,1,"Input Voltage", "V", deviceAddress, page);
			converters.add(bigByteFieldLiteralLinearConverter);
			// The output-voltage field uses the same -13 as the live VOUT converters and takes an
			// extra false before the page. It is not passed to the VOutEquation.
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
			// Same 180 and 2000 pair as FREQUENCY_SWITCH, so the snapshot frequency and the live
			// setting use one pair of values.
			BigByteFieldLiteralLinearConverter bigByteFieldLiteralLinearConverter6 = new BigByteFieldLiteralLinearConverter(bigRegister, 14, 15, "Switching Frequency", "kHz", deviceAddress, new Double(180),new Double(2000) , page);
			converters.add(bigByteFieldLiteralLinearConverter6);
			// Each status byte passes one byte index as both start and end, 16 to 16 here, and is
			// shown as a plain integer. The label string is its only difference from the next
			// five.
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
			// Fourteen converters are linked in one call: seven literal two-byte values, the
			// output-voltage field and six status bytes, the same fourteen that were added to the
			// list.
			bigRegister.addConverters(bigByteFieldLiteralLinearConverter,
					bigByteFieldVoutLinearConverter,bigByteFieldLiteralLinearConverter1,
					bigByteFieldLiteralLinearConverter2,bigByteFieldLiteralLinearConverter3,
					bigByteFieldLiteralLinearConverter4,bigByteFieldLiteralLinearConverter5,
					bigByteFieldLiteralLinearConverter6,bigByteFieldIntConverter,
					bigByteFieldIntConverter1,bigByteFieldIntConverter2,
					bigByteFieldIntConverter3, bigByteFieldIntConverter4,bigByteFieldIntConverter5);        
			
			command = commandMap.get("BLANK_PARAMS");
			// Wired the same way as DDC_GROUP, but sixteen bytes wide. That is 128 bits, more than
			// a long holds, so the value is carried as a BigInteger through BigIntegerParameter.
			SimpleGenericConverter<BigInteger> bigSimpleConverter = new SimpleGenericConverter<>();
			bigRegister = new BigIntegerRegister(command, bigSimpleConverter, 16, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), bigSimpleConverter);
			bigSimpleConverter.setParameter(bigParameter);
			bigSimpleConverter.setRegister(bigRegister);
			converters.add(bigSimpleConverter);
			
			command = commandMap.get("EVENT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			// A single integer field spanning bits 0 to 7, labelled with the command's own name,
			// so any byte 0 to 255 shows as its number. The getName call needs EVENT to be in the
			// map; CRC below has the same shape and the same need.
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null , register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);		
			
			command = commandMap.get("CRC");
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			bitFieldIntConverter = new BitFieldIntConverter(command.getName(), null , register, 0, 7, false);
			converters.add(bitFieldIntConverter);
			register.addConverters(bitFieldIntConverter);		

			command = commandMap.get("SNAPSHOT_CONTROL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page); 
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Normal operation", 0);
			valueMap.put("Read memory",		 1);
			valueMap.put("Write memory", 	 2);
			// The whole byte is one list field with labels for 0, 1 and 2. Any other byte value
			// has no label.
			bitFieldListConverter = new BitFieldListConverter("SNAPSHOT_CONTROL", register, 0, 7, valueMap);
			converters.add(bitFieldListConverter);		
			register.addConverters(bitFieldListConverter);
			// As with AUTO_COMP_CONFIG, the data is zeroed after the converter is linked. This is
			// the last register built before the list is returned.
			register.setData(0);

			// The list is in creation order, from top to bottom. A converter added just before
			// this line lands at the end.
			return converters;
		}

		// Used for all eight fault-response commands. Each call makes its own one-byte register
		// for the given command, builds one list field over bits 0 to 7, appends it to the
		// caller's list and links it to that register. Only two whole-byte values have labels,
		// 0x80 and 0xBF. Every one of these response commands has the factory value 0xbf in the
		// static table, which is the Retry continuously entry.
		private void addFaultResponseConverters(Command command,byte deviceAddress, List<Converter> converters,Integer page) {
			IntegerRegister register;
			DualMap<String, Integer> valueMap;
			BitFieldListConverter delayListConverter;
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable with no retry", 0x80);
			valueMap.put("Retry continuously", 0xBF);
			delayListConverter = new BitFieldListConverter("Fault response", register, 0, 7, valueMap);
			converters.add(delayListConverter);
			register.addConverters(delayListConverter);
		}

		@Override
		public List<Trigger> makeTriggers(byte deviceAddress,int pageNumber) {
			Integer page = null;
			List<Trigger> triggers = new ArrayList<Trigger>();
			Trigger trigger;
			//Clear faults
			trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);
			//StoreUserAll (Enabled)
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			//RestoreUserAll (Disabled)
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			//AutoCompControl (Enabled)
			trigger = new Trigger(commandMap.get("AUTO_COMP_CONTROL"), deviceAddress, page); 
			triggers.add(trigger);
			//RestoreFactory (Disabled)
			trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, page);
			triggers.add(trigger);
			return triggers;
		}

		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};

	static{
		// Runs once, when the class is initialized. It registers the device label first and then
		// builds every command in ascending code order.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		CommandTypeStruct commandStruct = null;

		//initialize command list
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = 0x01;
		commandStruct.description = "Controls enable and margin operations";
		// Factory values are kept as hex text. The exceptions are MFR_ID and USER_DATA_00, which
		// use an empty string, and DEVICE_ID, which is plain text.
		commandStruct.factoryValue = "0x4";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
 
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ON_OFF_CONFIG";
		commandStruct.code = 0x02;
		commandStruct.description = "Configures how the device is controlled by the CONTROL pin and the PMBus";
		commandStruct.factoryValue = "0x17";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));


		commandStruct = new CommandTypeStruct();
		// None of the send-byte entries sets a factoryValue, since they carry no data byte, so the
		// field keeps its default for all seven of them.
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
		commandStruct.description = "This command exists, but is not supported by firmware.";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_DEFAULT_ALL";
		commandStruct.code = 0x12;
		commandStruct.description = "This command exists, but is not supported by firmware.";
		// One of only three entries with sendWhileEnabled set to false, together with
		// RESTORE_USER_ALL and RESTORE_FACTORY. Every other entry sets it to true.
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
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
		// Marked as a read-only byte, while makeConverters still maps its exponent and format
		// fields and passes the exponent to the VOutEquation.
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = 0x21;
		commandStruct.description = "Commands the device to transition to new output voltage";
		commandStruct.factoryValue = "0x6999";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = 0x24;
		commandStruct.description = "Configures the maximum allowed output voltage";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_HIGH";
		commandStruct.code = 0x25;
		commandStruct.description = "Configures the target for margin-up commands";
		commandStruct.factoryValue = "0x6ee0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MARGIN_LOW";
		commandStruct.code = 0x26;
		commandStruct.description = "Configures the target for margin-down commands";
		commandStruct.factoryValue = "0x6451";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_TRANSITION_RATE";
		commandStruct.code = 0x27;
		commandStruct.description = "Configures the transition time for margins and VCOMMAND output changes";
		commandStruct.factoryValue = "0xb200";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "FREQUENCY_SWITCH";
		commandStruct.code = 0x33;
		commandStruct.description = "Controls the switching frequency in 1kHz steps";
		commandStruct.factoryValue = "0xfb20";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "INTERLEAVE";
		commandStruct.code = 0x37;
		commandStruct.description = "Controls the output phase";
		commandStruct.factoryValue = "0x2";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_LIMIT";
		commandStruct.code = 0x40;
		commandStruct.description = "Sets the VOUT over-voltage fault threshold";
		commandStruct.factoryValue = "0x7970";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_OV_FAULT_RESPONSE";
		commandStruct.code = 0x41;
		commandStruct.description = "Sets the VOUT OV fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_LIMIT";
		commandStruct.code = 0x44;
		commandStruct.description = "Sets the VOUT UV Fault Limit";
		commandStruct.factoryValue = "0x59c1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_UV_FAULT_RESPONSE";
		commandStruct.code = 0x45;
		commandStruct.description = "Sets the VOUT UV LIMIT Response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_OC_FAULT_LIMIT";
		commandStruct.code = 0x46;
		commandStruct.description = "Sets the output over-current limit";
		commandStruct.factoryValue = "0xd240";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_UC_FAULT_LIMIT";
		commandStruct.code = 0x4b;
		commandStruct.description = "Sets the output under-current limit";
		commandStruct.factoryValue = "0xd5c0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_LIMIT";
		commandStruct.code = 0x4f;
		commandStruct.description = "Sets the over-temperature fault limit";
		commandStruct.factoryValue = "0xebe8";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_FAULT_RESPONSE";
		commandStruct.code = 0x50;
		commandStruct.description = "Sets the over-temperature fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OT_WARN_LIMIT";
		commandStruct.code = 0x51;
		commandStruct.description = "Sets the over-temperature warning limit";
		commandStruct.factoryValue = "0xeb70";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_WARN_LIMIT";
		commandStruct.code = 0x52;
		commandStruct.description = "Sets the under-temperature warning limit";
		commandStruct.factoryValue = "0xe4e0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_LIMIT";
		commandStruct.code = 0x53;
		commandStruct.description = "Sets the under-temperature fault limit";
		commandStruct.factoryValue = "0xe490";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "UT_FAULT_RESPONSE";
		commandStruct.code = 0x54;
		commandStruct.description = "Sets the under-temperature fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TEMPERATURE;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_LIMIT";
		commandStruct.code = 0x55;
		commandStruct.description = "Sets the input over-voltage fault limit";
		commandStruct.factoryValue = "0xd380";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_FAULT_RESPONSE";
		commandStruct.code = 0x56;
		commandStruct.description = "Sets the input over-voltage fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_OV_WARN_LIMIT";
		commandStruct.code = 0x57;
		commandStruct.description = "Sets the input over-voltage warning limit";
		commandStruct.factoryValue = "0xd360";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_WARN_LIMIT";
		commandStruct.code = 0x58;
		commandStruct.description = "Sets the input under-voltage warning limit";
		commandStruct.factoryValue = "0xcbdc";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_LIMIT";
		commandStruct.code = 0x59;
		commandStruct.description = "Sets the input under-voltage fault limit";
		commandStruct.factoryValue = "0xcbc0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VIN_UV_FAULT_RESPONSE";
		commandStruct.code = 0x5a;
		commandStruct.description = "Sets the input under-voltage fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.VIN;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_ON";
		commandStruct.code = 0x5e;
		commandStruct.description = "Sets the output voltage threshold for asserting PG";
		commandStruct.factoryValue = "0x5f0a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_DELAY";
		commandStruct.code = 0x60;
		commandStruct.description = "Sets the turn-on delay time";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TON_RISE";
		commandStruct.code = 0x61;
		commandStruct.description = "Sets the turn-on transition time";
		commandStruct.factoryValue = "0xd280";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_DELAY";
		commandStruct.code = 0x64;
		commandStruct.description = "Sets the turn-off delay";
		commandStruct.factoryValue = "0xca80";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TOFF_FALL";
		commandStruct.code = 0x65;
		commandStruct.description = "Sets the turn-off transition time";
		commandStruct.factoryValue = "0xd280";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The word transfer matches the two-byte register makeConverters builds for this command,
		// which is why its flags can reach bit 15.
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = 0x7a;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = 0x7b;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = 0x7c;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = 0x7d;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = 0x7e;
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
		commandStruct.code = 0x8b;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = 0x8c;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = 0x8d;
		commandStruct.description = "Returns the measured temperature (internal)";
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
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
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
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_ID";
		commandStruct.code = 0xad;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x49A01200";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		// isSharedParameter is set only here and on IC_DEVICE_REV; every other entry leaves it at
		// its default.
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = 0xae;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "0x000000";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandStruct.isSharedParameter = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_DATA_00";
		commandStruct.code = 0xb0;
		commandStruct.description = "General-purpose user storage";
		commandStruct.factoryValue = "";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MANUFACTURER_AND_USER_DATA;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONFIG";
		commandStruct.code = 0xbc;
		commandStruct.description = "Configures auto-compensation";
		commandStruct.factoryValue = "0x49";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "AUTO_COMP_CONTROL";
		commandStruct.code = 0xbd;
		commandStruct.description = "Triggers auto-compensation";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_CONFIG";
		commandStruct.code = 0xd0;
		commandStruct.description = "Sets the MFR config bits";
		commandStruct.factoryValue = "0x4801";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "USER_CONFIG";
		commandStruct.code = 0xd1;
		commandStruct.description = "Sets misc. device configurations";
		commandStruct.factoryValue = "0x1";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_CONFIG";
		commandStruct.code = 0xd3;
		commandStruct.description = "Configure DDC operation. Overrides default DDC address derived from SMBus address. Provides a group address for broadcast events";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "POWER_GOOD_DELAY";
		commandStruct.code = 0xd4;
		commandStruct.description = "Sets the delay from PGOOD_ON to asserting PG";
		commandStruct.factoryValue = "0xba00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.VOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PID_TAPS";
		commandStruct.code = 0xd5;
		commandStruct.description = "Contains mantissa low-byte, mantissa high-byte, exponent and sign bit for coefficient A";
		commandStruct.factoryValue = "0x75B241F6AB2775F40C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX_LIMIT";
		commandStruct.code = 0xdb;
		commandStruct.description = "Returns the V1,V0 pin-strap setting";
		commandStruct.factoryValue = "0x7428";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SEQUENCE";
		commandStruct.code = 0xe0;
		commandStruct.description = "Sets the prequel and sequel devices";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TRACK_CONFIG";
		commandStruct.code = 0xe1;
		commandStruct.description = "Sets analog voltage-tracking control features";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_GROUP";
		commandStruct.code = 0xe2;
		// The "4-byte" size in this description matches the width 4 passed to the DDC_GROUP
		// register in makeConverters.
		commandStruct.description = "4-byte vector to set DDC device addresses that are in the fault speading/sequencing group";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DDC_ENG";
		commandStruct.code = 0xe3;
		commandStruct.description = "Sets the quarter period and delay tuning parameters for the DDC bus";
		commandStruct.factoryValue = "0xa5a";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DEVICE_ID";
		commandStruct.code = 0xe4;
		commandStruct.description = "Returns the device identifier string";
		commandStruct.factoryValue = "ZL2102-002-FB01M";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_OC_FAULT_RESPONSE";
		commandStruct.code = 0xe5;
		commandStruct.description = "Sets the over current fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_IOUT_UC_FAULT_RESPONSE";
		commandStruct.code = 0xe6;
		commandStruct.description = "Sets the under current fault response";
		commandStruct.factoryValue = "0xbf";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_OC_FAULT_LIMIT";
		commandStruct.code = 0xe7;
		commandStruct.description = "Sets the average over current fault limit";
		commandStruct.factoryValue = "0xcb99";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_AVG_UC_FAULT_LIMIT";
		commandStruct.code = 0xe8;
		commandStruct.description = "Sets the average under current fault limit";
		commandStruct.factoryValue = "0xcc67";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MISC_CONFIG";
		commandStruct.code = 0xe9;
		commandStruct.description = "Sets misc. device configuration";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT";
		// The cast keeps the value: 0xea is 234, well within the range of a short.
		commandStruct.code = (short)0xea;
		commandStruct.description = "Returns 32-byte data structure containing various operational parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		// The only command with reverseEndian set. Its 32-byte size in the description matches the
		// SNAPSHOT register in makeConverters.
		commandStruct.reverseEndian = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BLANK_PARAMS";
		commandStruct.code = 0xeb;
		commandStruct.description = "Returns bit-mapping showing blank parameters";
		commandStruct.factoryValue = "0x00";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.READ_ONLY;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EVENT";
		commandStruct.code = 0xef;
		commandStruct.description = "Set manufacturing mode to support BPMicro";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		// The only entry with hideInUI set. makeConverters still builds a converter for it.
		commandStruct.hideInUI = true;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CRC";
		commandStruct.code = 0xf1;
		commandStruct.description = "Returns the CRC value for a 256-byte memory block";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ENGINEERING;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SNAPSHOT_CONTROL";
		commandStruct.code = 0xf3;
		commandStruct.description = "Handles commands to save to or load from flash the list of snapshot parameters";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		// The only WRITE_BYTE command in the table. makeConverters zeroes its register after
		// linking the converter.
		commandStruct.transferType = TransferType.WRITE_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SNAPSHOT;
		commandMap.put(commandStruct.name, new Command(commandStruct));

		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_FACTORY";
		commandStruct.code = 0xf4;
		commandStruct.description = "Restores the device to IC Vendor Factory state";
		commandStruct.sendWhileEnabled = false;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SEND;
		commandMap.put(commandStruct.name, new Command(commandStruct));
 	}
	/**
	 * Sets the static counter back to 0 for every instance at once, so the next makeDevice call
	 * from any instance of this factory returns a device with index 0 again.
	 */
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}
}
