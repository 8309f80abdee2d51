/*
 * Defines the command set and the per-device parameter model for one voltage-regulator controller
 * that is reached with PMBus-style byte, word, block and send-byte transfers. At class load, the
 * static blocks fill the shared commandMap with one Command per register (name, code, transfer
 * type, group label) and build the static resistor and capacitor tables. The constructor then
 * fills the instance lookup tables. makeDevice hands the shared map and this instance's
 * phaseFactory to each new Device. The phaseFactory builds registers whose converters decode bit
 * fields into named values, and it builds triggers for the send-only commands. A JavaFX binding on
 * the VR Select bit picks which of two tables several voltage converters read.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.BitFieldBoolConverter;
import converter.BitFieldIntConverter;
import converter.BitFieldListConverter;
import converter.BitFieldNumericTableConverter;
import converter.BitFieldTableConverter;
import converter.BitFieldTableListConverter;
import converter.BitFieldTwoTableConverter;
import converter.BitFieldTwoTableNumericConverter;
import converter.ContinuousParameterConverter;
import converter.Converter;
import converter.SimpleGenericConverter;
import converter.TableNumericConverter;

import dataType.DualMap;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import system.Device;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Trigger;
import target.parameter.BigIntegerParameter;
import target.parameter.ContinuousParameter;
import target.parameter.ListParameter;

/**
 * Every instance shares the static commandMap, deviceCount and resistor/capacitor tables. Each
 * instance owns its own voltage, offset, trim and label tables and its own phaseFactory. Two
 * instances therefore build equal but separate instance tables, while every device they make
 * points at the same Command objects.
 */
public class Factory6398 implements Factory {
	
	/**
	 * Keyed by command name. Because a LinkedHashMap keeps insertion order, iterating it yields
	 * commands in the order the static block puts them, not sorted by code. Putting an existing
	 * name again replaces that Command but keeps the first position. The same map object is passed
	 * to every Device built here.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * Returned by getName and added to DeviceLabels.deviceList in the static block. The shared
	 * label list therefore holds this label as soon as the class loads, before any instance
	 * exists.
	 */
	public static final String DEVICE_LABEL = "ISL6398";
	/**
	 * Static, so numbering runs across all instances of this factory rather than per instance.
	 * makeDevice post-increments it. After a reset, the first device made gets 0 and the next gets
	 * 1.
	 */
	private static int deviceCount = 0;
	/**
	 * Platform line separator that the static block uses to join multi-line command descriptions,
	 * so those descriptions carry the host's own line endings.
	 */
	private static String newline = System.getProperty("line.separator");
	
	@Override 
	public Device makeDevice(byte deviceAddress) {
		// Passes the current count and then increments it. With a fresh counter, the first call
		// passes 0 and the second passes 1. The map passed is the static one, so all devices share
		// the same Command objects. The phaseFactory passed is this instance's, so its converters
		// read this instance's tables.
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}
	
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}
	
	/**
	 * Anonymous factory that turns the shared commands into per-device objects. It is an instance
	 * field so its methods can read this factory's lookup tables. The constructor fills those
	 * tables after field initializers run, so these methods must not be called before construction
	 * completes; until then every instance table would still be null.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {

		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Every register, DirectConverter and BigIntegerRegister in this method is built with
			// this null page. The pageNumber argument is not consulted.
			Integer page = null;
			List<Converter> converters = new ArrayList<Converter>();
			Command command = commandMap.get("CONFIG_VRSEL_ADDR");
			// The width argument follows the transfer type from the static block: 1 for byte
			// commands and 2 for word commands. Block commands get 2, 3 or 4 below. The converter
			// slot is null because converters are attached afterwards through addConverters.
			IntegerRegister register = 
				new IntegerRegister(command, null, 1, deviceAddress, page);
			List<String> list = Arrays.asList(svPmAddressTable);
			BitFieldTableConverter bitFieldTableConverter = 
				new BitFieldTableConverter("SV/PM Address", register, 0, 6, list);
			converters.add(bitFieldTableConverter);
			// Bit 7 chooses between two labels: code 0 shows VR12.5 and code 1 shows VR12.
			// vr12Binding below compares the parameter against the exact string VR12, so renaming
			// that label would stop the table switch from ever turning on.
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap.put("VR12.5", 0);
			valueMap.put("VR12", 1);
			BitFieldListConverter vr12BitFieldListConverter = 
				new BitFieldListConverter("VR Select", register, 7, 7, valueMap);
			converters.add(vr12BitFieldListConverter);
			// Both fields live in the same byte, so one register carries both converters. Every
			// multi-field register below repeats this pattern: build each converter on the shared
			// register, add each to the list, then attach all of them in one addConverters call.
			register.addConverters(bitFieldTableConverter, vr12BitFieldListConverter);
			// True while "VR Select" reads VR12; switches the two-table converters to their VR12 tables
			BooleanBinding vr12Binding = new BooleanBinding() {
				{
					// Binding here in the instance initializer makes every change to the VR Select
					// value invalidate this binding, and the next get() recomputes it. The binding
					// is created before any two-table converter that receives it, since those
					// converters take it as a constructor argument.
					super.bind(vr12BitFieldListConverter
							.getParameter().valueProperty());
				}

				@SuppressWarnings("unchecked")
				@Override
				protected boolean computeValue() {
					// Returns true only when the current VR Select string equals VR12 exactly. Any
					// other value, including VR12.5 or an unset value, gives false.
					return vr12BitFieldListConverter
							.getParameter().valueProperty().isEqualTo("VR12").get();
				}
				
				@SuppressWarnings("unchecked")
				@Override
				public ObservableList<StringProperty> getDependencies() {
					// Reports the single property bound in the initializer, so anything that
					// inspects this binding's dependencies sees the same source that triggers its
					// invalidation.
					return FXCollections.singletonObservableList(
							vr12BitFieldListConverter.getParameter().valueProperty());
				}
				
				@SuppressWarnings("unchecked")
				@Override
				public void dispose() {
					// Undoes the bind from the initializer. After this call, VR Select changes no
					// longer invalidate the binding, and it keeps returning its last computed
					// value.
					super.unbind(
							vr12BitFieldListConverter.getParameter().valueProperty());
				}
			};
			// The command and register locals are reassigned for each command from here on.
			// Reassigning a local does not change objects already built from its earlier value, so
			// the VR Select converters stay on CONFIG_VRSEL_ADDR.
			command = commandMap.get("OPERATION");
			register = 
				new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Off", 0);
			valueMap.put("On", 1);
			// Bit 7 of OPERATION shows Off for 0 and On for 1. No other bit of this byte gets a
			// converter.
			BitFieldListConverter bitFieldListConverter = new BitFieldListConverter
				("Unit Enable", register, 7, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("WRITE_PROTECT");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable All", 0);
			valueMap.put("Disable COMP only", 1);
			valueMap.put("Disable COMP and CONFIG", 2);
			// The field at bits 4 to 7 uses codes 0, 1, 2, 4 and 8, one set bit per protection
			// level beyond Enable All. A read pattern such as 3 or 6 has no label in this map.
			valueMap.put("Disable All but OPERATION", 4);
			valueMap.put("Disable All", 8);
			bitFieldListConverter = new BitFieldListConverter
				(command.getName(), register, 4, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("VOUT_MAX");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			// The VR12.5 table is passed first and the VR12 table second, with vr12Binding
			// choosing between them. The same raw VOUT_MAX code therefore reads as a different
			// voltage in each mode: code 1 is 0.50 V in the VR12.5 table and 0.25 V in the VR12
			// table.
			List<Number> numberList = Arrays.asList(voutMaxTableVr12p5);
			List<Number> numberList2 = Arrays.asList(voutMaxTableVr12);
			BitFieldTwoTableNumericConverter bitFieldTwoTableNumericConverter = 
				new BitFieldTwoTableNumericConverter(command.getName(), 
						register, "V", 0, 8, numberList, numberList2, vr12Binding);
			converters.add(bitFieldTwoTableNumericConverter);
			register.addConverters(bitFieldTwoTableNumericConverter);
			command = commandMap.get("STATUS_BYTE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// Each BitFieldBoolConverter reads the single bit given as its third argument.
			// STATUS_BYTE gets flags on bits 1, 2, 4, 5 and 7; bits 0, 3 and 6 have no converter.
			BitFieldBoolConverter bitFieldBoolConverter = new BitFieldBoolConverter
				("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter);
			BitFieldBoolConverter bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Temperature", register, 2);
			converters.add(bitFieldBoolConverter2);
			BitFieldBoolConverter bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter3);
			BitFieldBoolConverter bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter4);
			BitFieldBoolConverter bitFieldBoolConverter5 = new BitFieldBoolConverter
				("Busy", register, 7);
			converters.add(bitFieldBoolConverter5);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, 
					bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5);
			command = commandMap.get("STATUS_WORD");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			// STATUS_WORD's low byte repeats the STATUS_BYTE bit positions. Fresh converters are
			// needed because each converter is constructed on one register. The STATUS_BYTE locals
			// are reassigned here, which leaves the earlier converters on their own register.
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Comm/Logic", register, 1);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Temperature", register, 2);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Iout OC", register, 4);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Vout OV", register, 5);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter5 = new BitFieldBoolConverter
				("Busy", register, 7);
			converters.add(bitFieldBoolConverter5);
			// Bits 13, 14 and 15 lie in the high byte, so these three flags exist only in the word
			// read and have no counterpart in STATUS_BYTE.
			BitFieldBoolConverter bitFieldBoolConverter6 = new BitFieldBoolConverter
				("INPUT fault or warning", register, 13);
			converters.add(bitFieldBoolConverter6);
			BitFieldBoolConverter bitFieldBoolConverter7 = new BitFieldBoolConverter
				("IOUT/POUT fault or warning", register, 14);
			converters.add(bitFieldBoolConverter7);
			BitFieldBoolConverter bitFieldBoolConverter8 = new BitFieldBoolConverter
				("VOUT fault or warning (UV or OV) ", register, 15);
			converters.add(bitFieldBoolConverter8);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, 
					bitFieldBoolConverter3, bitFieldBoolConverter4, bitFieldBoolConverter5, 
					bitFieldBoolConverter6, bitFieldBoolConverter7, bitFieldBoolConverter8);
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// STATUS_VOUT gets flags on bits 3 to 7. The converter locals are reused across
			// registers from here on, so the number in a variable name says nothing about the bit
			// it reads.
			BitFieldBoolConverter bitFieldBoolConverter9 = 
					new BitFieldBoolConverter("Vout Max Warning", register, 3);
			converters.add(bitFieldBoolConverter9);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Vout UV Fault", register, 4);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Vout UV Warning", register, 5);
			converters.add(bitFieldBoolConverter4);
			BitFieldBoolConverter bitFieldBoolConverter10 = new BitFieldBoolConverter
				("Vout OV Warning", register, 6);
			converters.add(bitFieldBoolConverter10);
			bitFieldBoolConverter5 = new BitFieldBoolConverter
				("Vout OV Fault", register, 7);
			converters.add(bitFieldBoolConverter5);
			register.addConverters(bitFieldBoolConverter9, bitFieldBoolConverter3, 
					bitFieldBoolConverter4, bitFieldBoolConverter10, bitFieldBoolConverter5);
			// STATUS_IOUT, STATUS_INPUT and STATUS_TEMPERATURE expose only the bits that get
			// converters below: 6 and 7, then 1, then 6.
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter10 = 
					new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(bitFieldBoolConverter10);
			bitFieldBoolConverter5 = new BitFieldBoolConverter
				("Iout OC Fault", register, 7);
			converters.add(bitFieldBoolConverter5);
			register.addConverters(bitFieldBoolConverter10, bitFieldBoolConverter5);
			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Iin OC Warning", register, 1);
			converters.add(bitFieldBoolConverter);
			register.addConverters(bitFieldBoolConverter);
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter10 = new BitFieldBoolConverter
				("Overtemperature Warning", register, 6);
			converters.add(bitFieldBoolConverter10);
			register.addConverters(bitFieldBoolConverter10);
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// STATUS_CML gets flags on bits 1, 2 and 4 to 7, with bit 3 left without one. The list
			// and the register receive the six converters in the same order.
			BitFieldBoolConverter bitFieldBoolConverter11 = new BitFieldBoolConverter
				("CML Format Error", register, 1);
			converters.add(bitFieldBoolConverter11);
			bitFieldBoolConverter = new BitFieldBoolConverter
				("SVID Transmission Error", register, 2);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter9 = new BitFieldBoolConverter
				("Memory Fault Detected", register, 4);
			converters.add(bitFieldBoolConverter9);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("PEC Fault", register, 5);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Invalid Data Rx", register, 6);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter10 = new BitFieldBoolConverter
				("Invalid Command Rx", register, 7);
			converters.add(bitFieldBoolConverter10);
			register.addConverters(bitFieldBoolConverter11, bitFieldBoolConverter, 
					bitFieldBoolConverter9, bitFieldBoolConverter3, 
					bitFieldBoolConverter4, bitFieldBoolConverter10);
			command = commandMap.get("READ_VIN");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// READ_VIN is shown by table lookup in readVinTable, which steps 0.1 V per code, so a
			// raw 120 shows about 12.0 V. This converter takes its unit before the register,
			// unlike the list converters.
			BitFieldNumericTableConverter BitFieldNumericTableConverter = 
					new BitFieldNumericTableConverter(command.getName(), "V", 
							register, 0, 15, readVinTable);
			register.addConverters(BitFieldNumericTableConverter);	
			converters.add(BitFieldNumericTableConverter);
			command = commandMap.get("READ_IIN");
			// READ_IIN, READ_IOUT, READ_POUT and READ_PIN use DirectConverter, which is built from
			// the Command itself rather than from a register made here. It shows the register
			// integer in the given unit with no scaling. Each passes false as the signed flag.
			DirectConverter directConverter = new DirectConverter
				(command, "A", deviceAddress, false, page);
			converters.add(directConverter);
			command = commandMap.get("READ_VOUT");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// READ_VOUT reads bits 0 to 9, ten bits or 1024 codes, against the 1024-entry
			// readVoutTable. Each step is 5 mV, so code 200 shows 1.0 V and code 1023 shows 5.115
			// V.
			numberList = Arrays.asList(readVoutTable);
			BitFieldTableListConverter<Number> bitFieldTableListConverter = 
				new BitFieldTableListConverter<Number>(command.getName(), register, 
						"V", 0, 9, numberList);
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("READ_IOUT");
			directConverter = new DirectConverter(command, "A", deviceAddress, false, page);
			converters.add(directConverter);
			command = commandMap.get("READ_TEMPERATURE_1");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// READ_TEMPERATURE_1 maps through temperatureTable, whose values fall from 140 to 0 as
			// the index rises. A larger raw reading therefore means a lower temperature.
			TableNumericConverter converter = new TableNumericConverter(command.getName(), 
					register, temperatureTable);
			converters.add(converter);
			register.addConverters(converter);
			command = commandMap.get("READ_POUT");
			directConverter = new DirectConverter(command, "W", deviceAddress, false, page);
			converters.add(directConverter);
			command = commandMap.get("READ_PIN");
			directConverter = new DirectConverter(command, "W", deviceAddress, false, page);
			converters.add(directConverter);
			command = commandMap.get("MFR_ID");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			// MFR ID, MFR Model and MFR Revision each show their whole 16-bit value (bits 0 to 15)
			// as one integer, built on a register of width 2.
			BitFieldIntConverter intConverter = new BitFieldIntConverter
		    	("MFR ID", null, register, 0, 15, false);
			converters.add(intConverter);
		    register.addConverters(intConverter);
		    command = commandMap.get("MFR_MODEL");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter
		    	("MFR Model", null, register, 0, 15, false);
			converters.add(intConverter);
		    register.addConverters(intConverter);
		    command = commandMap.get("MFR_REVISION");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter
		    	("MFR Revision", null, register, 0, 15, false);
			converters.add(intConverter);
		    register.addConverters(intConverter);
		    command = commandMap.get("MFR_DATE");
			// MFR_DATE is the only register here made three wide, and its integer field spans bits
			// 0 to 23 to match.
			register = new IntegerRegister
				(command, null, 3, deviceAddress, page);
			intConverter = new BitFieldIntConverter
		    	("MFR Date", null, register, 0, 23, false);
			converters.add(intConverter);
		    register.addConverters(intConverter);
		    command = commandMap.get("IC_DEVICE_REV");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter
		    	("IC Device Revision", null, register, 0, 15, false);
			converters.add(intConverter);
		    register.addConverters(intConverter);
			command = commandMap.get("R1");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r1Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 7, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R2");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// R2 uses r2Table: 30 entries, each about 10% above the last, from 2000 to 31978 ohms.
			numberList = Arrays.asList(r2Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R3_6PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r3p6Table);
			// R3_6PHASE is the only R3 register that uses a label map instead of a numeric table.
			// This lets it show code 31 as Type-3 Off besides the 30 resistance labels.
			bitFieldListConverter = new BitFieldListConverter(command.getName(), register, 0, 4, r3p6Map);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("R3_5PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// R3 for five phases down to one phase each gets its own register but shares r3Table.
			// The same code therefore shows the same resistance at every phase count.
			numberList = Arrays.asList(r3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R3_4PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R3_3PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R3_2PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("R3_1PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(r3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "\u2126", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C1");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// C1 and C2 show their values in pF. Each table steps about 10% per code, from 10.0 to
			// 497.9 for C1 and from 330 to 16429 for C2.
			numberList = Arrays.asList(c1Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C2");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c2Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_6PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			// All six C3 registers share c3Table, 100.0 to 4978.5 pF in steps of about 10%, just
			// as the R3 registers share r3Table.
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_5PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_4PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_3PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_2PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("C3_1PHASE");
			register = new IntegerRegister
				(command, null, 1, deviceAddress, page);
			numberList = Arrays.asList(c3Table);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>(command.getName(), 
					register, "pF", 0, 5, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("NPHASE");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// Phase Count labels codes 1 to 6 with the same digits, so a read of 0 or 7 has no
			// label in this map.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1", 1);
			valueMap.put("2", 2);
			valueMap.put("3", 3);
			valueMap.put("4", 4);
			valueMap.put("5", 5);
			valueMap.put("6", 6);
			bitFieldListConverter = new BitFieldListConverter
				("Phase Count", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("NMIN_AUTOK_HYS_I1");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// NMIN_AUTOK_HYS_I1 packs four 2-bit fields into one byte: bits 0-1, 2-3, 4-5 and 6-7,
			// each with four labels. The K-factor codes are not in rising order: code 3 is 1.0,
			// below code 0's 1.25. The l1 percentages are likewise ordered 100, 80, 90, 110.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1-Phase", 0);
			valueMap.put("2-Phase", 1);
			valueMap.put("3-Phase", 2);
			valueMap.put("4-Phase", 3);
			bitFieldListConverter = new BitFieldListConverter
				("Nmin", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.25", 0);
			valueMap.put("1.5", 1);
			valueMap.put("1.75", 2);
			valueMap.put("1.0", 3);
			BitFieldListConverter bitFieldListConverter2 = new BitFieldListConverter
				("AUTO Mode K Factor", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("50%", 0);
			valueMap.put("25%", 1);
			valueMap.put("16.6%", 2);
			valueMap.put("12.5%", 3);
			BitFieldListConverter bitFieldListConverter3 = new BitFieldListConverter
				("AUTO Mode Hysteresis Factor", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("80%", 1);
			valueMap.put("90%", 2);
			valueMap.put("110%", 3);
			BitFieldListConverter bitFieldListConverter4 = new BitFieldListConverter
				("AUTO Mode l1", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter4);
			register.addConverters(bitFieldListConverter, 
					bitFieldListConverter2, bitFieldListConverter3,
					bitFieldListConverter4);
			command = commandMap.get("NPSI_ATBLK_FLIM_APATCDLY");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			// NPSI_ATBLK_FLIM_APATCDLY is a word register. Its five 2-bit fields cover bits 0 to
			// 9: phase count in low power states, auto blank, frequency limiter, APA time constant
			// and stackup delay.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SI1, 1-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 0);
			valueMap.put("SI2, 2-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 1);
			valueMap.put("CI1, 1-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 2);
			valueMap.put("CI2, 2-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 3);
			bitFieldListConverter = new BitFieldListConverter("NPSI", register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("4.6ms", 0);
			valueMap.put("2.3ms", 1);
			valueMap.put("1.2ms", 2);
			valueMap.put("0.6ms", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("Auto Blank (ms)", register, 2, 3, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("2 Fsw", 0);
			valueMap.put("3/2 Fsw", 1);
			valueMap.put("Infinity", 2);
			valueMap.put("Infinity", 3);
			bitFieldListConverter3 = new BitFieldListConverter
				("Freq limiter", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Tsw", 0);
			valueMap.put("Tsw/2", 1);
			valueMap.put("Tsw/4", 2);
			valueMap.put("Tsw/8", 3);
			bitFieldListConverter4 = new BitFieldListConverter
				("APA time constant", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter4);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 ns", 0);
			valueMap.put("100 ns", 1);
			valueMap.put("200 ns", 2);
			valueMap.put("300 ns", 3);
			BitFieldListConverter bitFieldListConverter5 = new BitFieldListConverter
				("APA Stackup Delay", register, 8, 9, valueMap);
			converters.add(bitFieldListConverter5);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2,
					bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5);
			command = commandMap.get("NEGLL_POSLL");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// NEGLL_POSLL mixes field kinds in one byte: a droop enable flag at bit 0, a Droop
			// Trim percentage at bits 1 to 3 looked up in ngllTable, a positive-load-line flag at
			// bit 4 and a range choice at bits 5 to 6.
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Droop Enable", register, 0);
			converters.add(bitFieldBoolConverter);
			// ngllTable has five entries (100, 75, 50, 25 and 5), so code 2 shows 50%.
			numberList = Arrays.asList(ngllTable);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>
				("Droop Trim (NGLL)", register, "%", 1, 3, numberList);	
			converters.add(bitFieldTableListConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Positive Load Line", register, 4);
			converters.add(bitFieldBoolConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("4 mV", 0);
			valueMap.put("8 mV", 1);
			valueMap.put("16 mV", 2);
			valueMap.put("32 mV", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("Positive Load Line Range (POSLL) at IMON Full Scale",
					register, 5, 6, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldBoolConverter, bitFieldTableListConverter,
					bitFieldBoolConverter2, bitFieldListConverter2);
			command = commandMap.get("BTR_DE_AUTO_DITHER_APALVL");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Boot-refresh Enable", register, 0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Diode Emulation Enable", register, 1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("AUTO Enable", register, 2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("DITHER Enable", register, 3);
			converters.add(bitFieldBoolConverter4);
			valueMap = new DualMap<String, Integer>();
			// APA Level uses bits 4 to 6. Code 0 disables it, and codes 1 to 7 step 10 mV each, so
			// code 3 is 30 mV.
			valueMap.put("Disable", 0);
			valueMap.put("10 mV", 1);
			valueMap.put("20 mV", 2);
			valueMap.put("30 mV", 3);
			valueMap.put("40 mV", 4);
			valueMap.put("50 mV", 5);
			valueMap.put("60 mV", 6);
			valueMap.put("70 mV", 7);
			bitFieldListConverter = new BitFieldListConverter
				("APA Level", register, 4, 6, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,
					bitFieldBoolConverter3, bitFieldBoolConverter4,
					bitFieldListConverter);
			command = commandMap.get("PWMTRI");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("3.3 V PWM", 0);
			valueMap.put("5.0 V PWM", 1);
			// PWM Tri-state uses bit 0 alone: 0 selects 3.3 V PWM and 1 selects 5.0 V PWM.
			bitFieldListConverter = new BitFieldListConverter
				("PWM Tri-state", register, 0, 0, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("LOCK_VID_OFFSET");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// The four LOCK_VID_OFFSET codes decide what PMBus may set, from neither VID nor
			// offset at 0 to both at 3. The SET_VID and SET_OFFSET descriptions in the static
			// block refer to this register.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("PMBus NOT SET VID and OFFSET", 0);
			valueMap.put("PMBus Sets Small OFFSET", 1);
			valueMap.put("PMBus Sets OFFSET", 2);
			valueMap.put("PMBus Sets VID and OFFSET", 3);
			bitFieldListConverter = new BitFieldListConverter
				(command.getName(), register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("DVID_UP_OS_GAIN_SLP");
			register = new IntegerRegister
				(command, null, 2, deviceAddress, page);
			// The rising-edge DVID word packs three fields: offset at bits 0 to 5, gain at bits 6
			// to 8 and slope at bits 9 to 13. The offset field has six bits, so its 64 codes match
			// the 64 entries of dvidOffsetTable at 5 mV each; code 10 shows 50 mV.
			list = Arrays.asList(dvidOffsetTable);
			bitFieldTableConverter = new BitFieldTableConverter
				("DVID Rising Offset", register, 0, 5, list);
			converters.add(bitFieldTableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("deltaVID * 0/32", 0);
			valueMap.put("deltaVID * 1/32", 1);
			valueMap.put("deltaVID * 2/32", 2);
			valueMap.put("deltaVID * 3/32", 3);
			valueMap.put("deltaVID * 4/32", 4);
			valueMap.put("deltaVID * 5/32", 5);
			valueMap.put("deltaVID * 6/32", 6);
			valueMap.put("deltaVID * 7/32", 7);
			// Gain codes 0 to 7 scale deltaVID by code/32, so code 4 applies 4/32 of the VID step
			// and code 0 applies none.
			bitFieldListConverter2 = new BitFieldListConverter
				("DVID Rising Gain", register, 6, 8, valueMap);
			converters.add(bitFieldListConverter2);
			// Slope labels follow 40 / (code + 1) mV/uS rounded to two places. Code 2 gives 40/3 =
			// 13.33, and code 31 gives 40/32 = 1.25. The five slope bits give exactly these 32
			// codes.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40.00 mV/uS", 0);
			valueMap.put("20.00 mV/uS", 1);
			valueMap.put("13.33 mV/uS", 2);
			valueMap.put("10.00 mV/uS", 3);
			valueMap.put("8.00 mV/uS", 4);
			valueMap.put("6.67 mV/uS", 5);
			valueMap.put("5.71 mV/uS", 6);
			valueMap.put("5.00 mV/uS", 7);
			valueMap.put("4.44 mV/uS", 8);
			valueMap.put("4.00 mV/uS", 9);
			valueMap.put("3.64 mV/uS", 10);
			valueMap.put("3.33 mV/uS", 11);
			valueMap.put("3.08 mV/uS", 12);
			valueMap.put("2.86 mV/uS", 13);
			valueMap.put("2.67 mV/uS", 14);
			valueMap.put("2.50 mV/uS", 15);
			valueMap.put("2.35 mV/uS", 16);
			valueMap.put("2.22 mV/uS", 17);
			valueMap.put("2.11 mV/uS", 18);
			valueMap.put("2.00 mV/uS", 19);
			valueMap.put("1.90 mV/uS", 20);
			valueMap.put("1.82 mV/uS", 21);
			valueMap.put("1.74 mV/uS", 22);
			valueMap.put("1.67 mV/uS", 23);
			valueMap.put("1.60 mV/uS", 24);
			valueMap.put("1.54 mV/uS", 25);
			valueMap.put("1.48 mV/uS", 26);
			valueMap.put("1.43 mV/uS", 27);
			valueMap.put("1.38 mV/uS", 28);
			valueMap.put("1.33 mV/uS", 29);
			valueMap.put("1.29 mV/uS", 30);
			valueMap.put("1.25 mV/uS", 31);
			bitFieldListConverter3 = new BitFieldListConverter
				("DVID Rising Slope", register, 9, 13, valueMap);
			converters.add(bitFieldListConverter3);
			register.addConverters(bitFieldTableConverter, 
					bitFieldListConverter2, bitFieldListConverter3);
			command = commandMap.get("SET_OV_VRAMP");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("135 mV", 0);
			valueMap.put("177 mV", 1);
			valueMap.put("218 mV", 2);
			valueMap.put("260 mV", 3);
			valueMap.put("342 mV", 4);
			valueMap.put("425 mV", 5);
			valueMap.put("460 mV", 6);
			valueMap.put("549 mV", 7);
			bitFieldListConverter = new BitFieldListConverter
				("OVP above VID", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.6 V", 0);
			valueMap.put("1.9 V", 1);
			valueMap.put("2.4 V", 2);
			valueMap.put("3.4 V", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("SS OVP", register, 3, 4, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.75 V", 0);
			valueMap.put("1.0 V", 1);
			valueMap.put("1.2 V", 2);
			valueMap.put("1.5 V", 3);
			bitFieldListConverter3 = new BitFieldListConverter
				("Vramp", register, 5, 6, valueMap);
			converters.add(bitFieldListConverter3);
			register.addConverters(bitFieldListConverter, 
					bitFieldListConverter2, bitFieldListConverter3);
			command = commandMap.get("DVID_DWN_OS_GAIN_SLP");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// The falling-edge register reuses dvidOffsetTable and repeats the gain and slope
			// labels. It builds fresh DualMaps and converters that are bound to
			// DVID_DWN_OS_GAIN_SLP instead of the rising register.
			list = Arrays.asList(dvidOffsetTable);
			bitFieldTableConverter = new BitFieldTableConverter
				("DVID Falling Offset", register, 0, 5, list);
			converters.add(bitFieldTableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("deltaVID * 0/32", 0);
			valueMap.put("deltaVID * 1/32", 1);
			valueMap.put("deltaVID * 2/32", 2);
			valueMap.put("deltaVID * 3/32", 3);
			valueMap.put("deltaVID * 4/32", 4);
			valueMap.put("deltaVID * 5/32", 5);
			valueMap.put("deltaVID * 6/32", 6);
			valueMap.put("deltaVID * 7/32", 7);
			bitFieldListConverter2 = new BitFieldListConverter
				("DVID Falling Gain", register, 6, 8, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40.00 mV/uS", 0);
			valueMap.put("20.00 mV/uS", 1);
			valueMap.put("13.33 mV/uS", 2);
			valueMap.put("10.00 mV/uS", 3);
			valueMap.put("8.00 mV/uS", 4);
			valueMap.put("6.67 mV/uS", 5);
			valueMap.put("5.71 mV/uS", 6);
			valueMap.put("5.00 mV/uS", 7);
			valueMap.put("4.44 mV/uS", 8);
			valueMap.put("4.00 mV/uS", 9);
			valueMap.put("3.64 mV/uS", 10);
			valueMap.put("3.33 mV/uS", 11);
			valueMap.put("3.08 mV/uS", 12);
			valueMap.put("2.86 mV/uS", 13);
			valueMap.put("2.67 mV/uS", 14);
			valueMap.put("2.50 mV/uS", 15);
			valueMap.put("2.35 mV/uS", 16);
			valueMap.put("2.22 mV/uS", 17);
			valueMap.put("2.11 mV/uS", 18);
			valueMap.put("2.00 mV/uS", 19);
			valueMap.put("1.90 mV/uS", 20);
			valueMap.put("1.82 mV/uS", 21);
			valueMap.put("1.74 mV/uS", 22);
			valueMap.put("1.67 mV/uS", 23);
			valueMap.put("1.60 mV/uS", 24);
			valueMap.put("1.54 mV/uS", 25);
			valueMap.put("1.48 mV/uS", 26);
			valueMap.put("1.43 mV/uS", 27);
			valueMap.put("1.38 mV/uS", 28);
			valueMap.put("1.33 mV/uS", 29);
			valueMap.put("1.29 mV/uS", 30);
			valueMap.put("1.25 mV/uS", 31);
			bitFieldListConverter3 = new BitFieldListConverter
				("DVID Falling Slope", register, 9, 13, valueMap);
			converters.add(bitFieldListConverter3);
			register.addConverters(bitFieldTableConverter, 
					bitFieldListConverter2, bitFieldListConverter3);
			command = commandMap.get("SET_VID");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// SET_VID reads its byte through the 256-entry VID tables, so every byte value has an
			// entry. Code 0 reads 0.0 V, and code 1 reads 0.50 V in VR12.5 mode or 0.25 V in VR12
			// mode.
			numberList = Arrays.asList(vidTableVr12p5);
			numberList2 = Arrays.asList(vidTableVr12);
			bitFieldTwoTableNumericConverter = 
				new BitFieldTwoTableNumericConverter(command.getName(), 
						register, "V", 0, 7, numberList, numberList2, vr12Binding);
			converters.add(bitFieldTwoTableNumericConverter);
			register.addConverters(bitFieldTwoTableNumericConverter);
			command = commandMap.get("SET_OFFSET");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// SET_OFFSET shows a signed offset taken from the string tables. Codes 0 to 127 are
			// positive and 128 to 255 negative, so code 255 reads -5 mV in VR12 mode and -10 mV in
			// VR12.5 mode.
			list = Arrays.asList(vidOffsetTableVr12p5);
			List<String> list2 = Arrays.asList(vidOffsetTableVr12);
			BitFieldTwoTableConverter bitFieldTwoTableConverter = 
					new BitFieldTwoTableConverter(command.getName(), 
							register, 0, 7, list, list2, vr12Binding);
			converters.add(bitFieldTwoTableConverter);
			register.addConverters(bitFieldTwoTableConverter);
			command = commandMap.get("CONFIG_NVM_BANK_BT");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// The boot-table field covers bits 0 to 4 (32 codes), and each boot table holds 32
			// strings. Code 0 shows NVM_BT and code 1 shows 0.000. Higher codes show a voltage
			// twice as large in the VR12.5 table as in the VR12 one: code 2 is 0.500 against
			// 0.250.
			list = Arrays.asList(nvmBtTableVr12pt5);
			list2 = Arrays.asList(nvmBtTableVr12);
			bitFieldTwoTableConverter = 
					new BitFieldTwoTableConverter("NVM Boot Table", 
							register, 0, 4, list, list2, vr12Binding);
			converters.add(bitFieldTwoTableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("NVM Bank 0", 0);
			valueMap.put("NVM Bank 1", 1);
			valueMap.put("NVM Bank 2", 2);
			valueMap.put("NVM Bank 3", 3);
			valueMap.put("NVM Bank 4", 4);
			valueMap.put("NVM Bank 5", 5);
			valueMap.put("NVM Bank 6", 6);
			valueMap.put("NVM Bank 7", 7);
			// Bits 5 to 7 of the same byte name the NVM bank, codes 0 to 7.
			bitFieldListConverter = new BitFieldListConverter 
				("NVM Bank", register, 5, 7, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldTwoTableConverter, bitFieldListConverter);
			command = commandMap.get("NVM_BANK");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("USER_NVM#0", 0);
			valueMap.put("USER_NVM#1", 1);
			valueMap.put("USER_NVM#2", 2);
			valueMap.put("USER_NVM#3", 3);
			valueMap.put("USER_NVM#4", 4);
			valueMap.put("USER_NVM#5", 5);
			valueMap.put("USER_NVM#6", 6);
			valueMap.put("USER_NVM#7", 7);
			// NVM_BANK selects USER_NVM#0 to #7 with bits 0 to 2. Going by their descriptions, the
			// STORE_USER_ALL and RESTORE_USER_ALL triggers act on the bank chosen here.
			bitFieldListConverter = new BitFieldListConverter
				("Memory Bank", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("PROTECTION_DISABLE");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// PROTECTION_DISABLE has nine flags on bits 0 to 8 of a word. Unlike the other flags
			// in this method, these are built with an extra false argument. All nine are created
			// before any is added, and the list order still follows bit order.
			bitFieldBoolConverter = new BitFieldBoolConverter 
				("OVP Disable", register, 0, false);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Iin_OCP Disable", register, 1, false);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("OCP_I(100uA) Disable", register, 2, false);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("OCP_V(IMON 3V) Disable", register, 3, false);
			bitFieldBoolConverter5 = new BitFieldBoolConverter
				("IPH_Limit Disable", register, 4, false);
			BitFieldBoolConverter bitFieldBoolConverterA = new BitFieldBoolConverter
				("UVP Disable", register, 5, false);
			BitFieldBoolConverter bitFieldBoolConverterB = new BitFieldBoolConverter
				("OTP Disable", register, 6, false);
			BitFieldBoolConverter bitFieldBoolConverterC = new BitFieldBoolConverter
				("OV Warn", register, 7, false);
			BitFieldBoolConverter bitFieldBoolConverterD = new BitFieldBoolConverter
				("UV Warn", register, 8, false);
			converters.add(bitFieldBoolConverter);
			converters.add(bitFieldBoolConverter2);
			converters.add(bitFieldBoolConverter3);
			converters.add(bitFieldBoolConverter4);
			converters.add(bitFieldBoolConverter5);
			converters.add(bitFieldBoolConverterA);
			converters.add(bitFieldBoolConverterB);
			converters.add(bitFieldBoolConverterC);
			converters.add(bitFieldBoolConverterD);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, 
					bitFieldBoolConverter3, bitFieldBoolConverter4,
						bitFieldBoolConverter5, bitFieldBoolConverterA, bitFieldBoolConverterB,
							bitFieldBoolConverterC, bitFieldBoolConverterD);
			command = commandMap.get("PHASE_IMBALANCE");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// PHASE_IMBALANCE gives one flag per phase, with phase n at bit n-1, so phase 6 reads
			// bit 5.
			bitFieldBoolConverter = new BitFieldBoolConverter 
				("Phase 1", register, 0);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Phase 2", register, 1);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Phase 3", register, 2);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Phase 4", register, 3);
			bitFieldBoolConverter5 = new BitFieldBoolConverter
				("Phase 5", register, 4);
			bitFieldBoolConverterA = new BitFieldBoolConverter
				("Phase 6", register, 5);
			converters.add(bitFieldBoolConverter);
			converters.add(bitFieldBoolConverter2);
			converters.add(bitFieldBoolConverter3);
			converters.add(bitFieldBoolConverter4);
			converters.add(bitFieldBoolConverter5);
			converters.add(bitFieldBoolConverterA);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2, 
					bitFieldBoolConverter3, bitFieldBoolConverter4,
						bitFieldBoolConverter5, bitFieldBoolConverterA);
			command = commandMap.get("SET_OUVP_DLY_ACTION");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("105 mV", 0);
			valueMap.put("141 mV", 1);
			valueMap.put("178 mV", 2);
			valueMap.put("214 mV", 3);
			valueMap.put("252 mV", 4);
			valueMap.put("291 mV", 5);
			valueMap.put("328 mV", 6);
			valueMap.put("402 mV", 7);
			// The UVP level sits at bits 0 to 3, the delay at bits 4 to 5 and the action at bit 6.
			// As with the next register, all converters are built before any is added to the list.
			bitFieldListConverter = new BitFieldListConverter
				("UVP protection level", register, 0, 3, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("10us", 0);
			valueMap.put("20us", 1);
			valueMap.put("40us", 2);
			valueMap.put("120us", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("UVP Delay", register, 4, 5, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("UV Monitor Only", 0);
			valueMap.put("Hiccup (same as OCP timing)", 1);
			bitFieldListConverter3 = new BitFieldListConverter
				("UVP Action", register, 6, 6, valueMap);
			converters.add(bitFieldListConverter);
			converters.add(bitFieldListConverter2);
			converters.add(bitFieldListConverter3);
			register.addConverters(bitFieldListConverter, 
					bitFieldListConverter2, bitFieldListConverter3);
			command = commandMap.get("ADVANCED_PSCOMP_CONFIG");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// ADVANCED_PSCOMP_CONFIG fills bits 0 to 12 of its word with six fields. The 20 mV
			// step labels for bits 0-2 and 6-8 are built as two separate maps with the same
			// entries.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0);
			valueMap.put("20 mV", 1);
			valueMap.put("40 mV", 2);
			valueMap.put("60 mV", 3);
			valueMap.put("80 mV", 4);
			valueMap.put("100 mV", 5);
			valueMap.put("120 mV", 6);
			valueMap.put("140 mV", 7);
			bitFieldListConverter = new BitFieldListConverter
				("PS2 to PS1/0 DCM Offset", register, 0, 2, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40 mV", 0);
			valueMap.put("60 mV", 1);
			valueMap.put("80 mV", 2);
			valueMap.put("100 mV", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("HF Transient Vcomp_bot", register, 3, 4, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100 mV", 0);
			valueMap.put("200 mV", 1);
			bitFieldListConverter3 = new BitFieldListConverter
				("Decay_Comp_Offset", register, 5, 5, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0);
			valueMap.put("20 mV", 1);
			valueMap.put("40 mV", 2);
			valueMap.put("60 mV", 3);
			valueMap.put("80 mV", 4);
			valueMap.put("100 mV", 5);
			valueMap.put("120 mV", 6);
			valueMap.put("140 mV", 7);
			bitFieldListConverter4 = new BitFieldListConverter
				("PS0/1 to PS2 Offset (C2p1)", register, 6, 8, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0);
			valueMap.put("20 mV", 1);
			valueMap.put("40 mV", 2);
			valueMap.put("60 mV", 3);
			bitFieldListConverter5 = new BitFieldListConverter
				("PS1 to PS0 Offset (C2p2)", register, 9, 10, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 us", 0);
			valueMap.put("6 us", 1);
			valueMap.put("12 us", 2);
			valueMap.put("18 us", 3);
			BitFieldListConverter bitFieldListConverter6 = new BitFieldListConverter
				("PS0 Comp Strobed Dly", register, 11, 12, valueMap);
			converters.add(bitFieldListConverter);
			converters.add(bitFieldListConverter2);
			converters.add(bitFieldListConverter3);
			converters.add(bitFieldListConverter4);
			converters.add(bitFieldListConverter5);
			converters.add(bitFieldListConverter6);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, 
					bitFieldListConverter3, bitFieldListConverter4, bitFieldListConverter5, 
					bitFieldListConverter6);
			command = commandMap.get("ADVANCED_MOD_CONFIG");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// ADVANCED_MOD_CONFIG uses string lists indexed by code. One list object serves the
			// three dBand bits (0, 3 and 6), and list2 serves the three decay fields (1-2, 4-5 and
			// 7-8). Reassigning list afterwards for the capacitor labels does not change the list
			// object already passed to the dBand converters.
			list = Arrays.asList("Normal dBand", "Reduced dBband (faster)");
			bitFieldTableConverter = new BitFieldTableConverter
				("1 Phase dBand", register, 0, 0, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			list2 = Arrays.asList("1/2 decay", "Normal decay", "1/4 decay (faster)", "1/2 decay");
			bitFieldTableConverter = new BitFieldTableConverter
				("1 Phase Decay Rate", register, 1, 2, list2);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			bitFieldTableConverter = new BitFieldTableConverter
				("2 Phase dBand", register, 3, 3, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			bitFieldTableConverter = new BitFieldTableConverter
				("2 Phase Decay Rate", register, 4, 5, list2);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			bitFieldTableConverter = new BitFieldTableConverter
				("3-6 Phase dBand", register, 6, 6, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			bitFieldTableConverter = new BitFieldTableConverter
				("3-6 Phase Decay Rate", register, 7, 8, list2);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			// Both time-constant capacitor fields (bits 9-10 and 11-12) share the four labels 1 to
			// 4 pF. Bit 13 then picks 1x or 2x gain.
			list = Arrays.asList("1 pF", "2 pF", "3 pF", "4 pF");
			bitFieldTableConverter = new BitFieldTableConverter
				("Peak Detector Time Constant Cap", register, 9, 10, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			bitFieldTableConverter = new BitFieldTableConverter
				("High Pass Filter Time Constant Cap", register, 11, 12, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			list = Arrays.asList("1x gain", "2x gain");
			bitFieldTableConverter = new BitFieldTableConverter
				("High Frequency Balance Gain", register, 13, 13, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			command = commandMap.get("IMON_IDROOP_TRIM");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// Both IMON trim fields use 5 bits (0-4 and 5-9), giving 32 codes that match the 32
			// entries of their tables. Codes 0 to 15 give 0 to 3.75 uA, and codes 16 to 31 give
			// -0.25 to -4.0 uA.
			numberList = Arrays.asList(imonTrimTable);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>
				("No Load IMON Trim", register, "uA", 0, 4, numberList);	
			converters.add(bitFieldTableListConverter);
			numberList = Arrays.asList(imonFineTrimTable);
			BitFieldTableListConverter<Number> bitFieldTableListConverter2 = 
				new BitFieldTableListConverter<Number>
				("Output Offset Fine Tune", register, "uA", 5, 9, numberList);	
			converters.add(bitFieldTableListConverter2);
			register.addConverters(bitFieldTableListConverter,
					bitFieldTableListConverter2);
			command = commandMap.get("IOUT_CAL_OFFSET");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// Three 3-bit fields share ioutCalOffsetTable, which reads each code as a signed 3-bit
			// number: code 3 is 3, code 4 is -4 and code 7 is -1. An empty string is passed where
			// the other table converters pass a unit.
			numberList = Arrays.asList(ioutCalOffsetTable);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>
				("Iout Cal Offset Phase 1", register, "", 0, 2, numberList);	
			converters.add(bitFieldTableListConverter);
			bitFieldTableListConverter2 = new BitFieldTableListConverter<Number>
				("Iout Cal Offset Phase 2", register, "", 3, 5, numberList);	
			converters.add(bitFieldTableListConverter2);
			BitFieldTableListConverter<Number> bitFieldTableListConverter3 = 
				new BitFieldTableListConverter<Number>
					("Iout Cal Offset Phases 3-6", register, "", 6, 8, numberList);	
			converters.add(bitFieldTableListConverter3);
			register.addConverters(bitFieldTableListConverter, bitFieldTableListConverter2,
					bitFieldTableListConverter3);
			command = commandMap.get("BOOT_VOLTAGE");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// BOOT_VOLTAGE reuses the SET_VID tables and the same vr12Binding, so for any code it
			// reads the same voltage as SET_VID.
			numberList = Arrays.asList(vidTableVr12p5);
			numberList2 = Arrays.asList(vidTableVr12);
			bitFieldTwoTableNumericConverter = 
				new BitFieldTwoTableNumericConverter(command.getName(), 
						register, "V", 0, 7, numberList, numberList2, vr12Binding);
			converters.add(bitFieldTwoTableNumericConverter);
			register.addConverters(bitFieldTwoTableNumericConverter);
			command = commandMap.get("TMAX_IINMAX");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// Tmax codes 0 to 4 run from 100 to 120 C in 5 C steps, and codes 5 to 7 wrap around
			// to 85, 90 and 95 C. The coldest setting is therefore code 5, not code 0.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100 C", 0);
			valueMap.put("105 C", 1);
			valueMap.put("110 C", 2);
			valueMap.put("115 C", 3);
			valueMap.put("120 C", 4);
			valueMap.put("85 C", 5);
			valueMap.put("90 C", 6);
			valueMap.put("95 C", 7);
			bitFieldListConverter = new BitFieldListConverter
				("Tmax", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			// IIn Max takes its label by index from the five-entry iInMaxTable, using bits 3 to 7
			// of the byte.
			list = Arrays.asList(iInMaxTable);
			bitFieldTableConverter = new BitFieldTableConverter
				("IIn Max", register, 3, 7, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldListConverter, bitFieldTableConverter);
			command = commandMap.get("THERMAL_COMP_APA");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// Tcomp at bits 0 to 3 has 16 labels, with code 0 meaning OFF and higher codes rising
			// in degrees. Thermal APA at bits 4 to 5 picks 75, 82, 91 or 100%.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("OFF", 0);
			valueMap.put("-2.5 C", 1);
			valueMap.put("0 C", 2);
			valueMap.put("2.5 C", 3);
			valueMap.put("5 C", 4);
			valueMap.put("7 C", 5);
			valueMap.put("10 C", 6);
			valueMap.put("13 C", 7);
			valueMap.put("16", 8);
			valueMap.put("18.9 C", 9);
			valueMap.put("21.6 C", 10);
			valueMap.put("24.3 C", 11);
			valueMap.put("27 C", 12);
			valueMap.put("29.7 C", 13);
			valueMap.put("32.4 C", 14);
			valueMap.put("35.1 C", 15);
			bitFieldListConverter = new BitFieldListConverter
				("Tcomp", register, 0, 3, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("75%", 0);
			valueMap.put("82%", 1);
			valueMap.put("91%", 2);
			valueMap.put("100%", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("Thermal APA", register, 4, 5, valueMap);
			converters.add(bitFieldListConverter);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);
			command = commandMap.get("IMAX");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// IMAX uses bits 0 to 7, the full byte, against the 256-entry imaxTable, where each
			// entry equals its code. Code 200 therefore shows 200.0 A.
			numberList = Arrays.asList(imaxTable);
			bitFieldTableListConverter = new BitFieldTableListConverter<Number>
				(command.getName(), register, "A", 0, 7, numberList);	
			converters.add(bitFieldTableListConverter);
			register.addConverters(bitFieldTableListConverter);
			command = commandMap.get("EEP_ADDR_REG");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// EEP_ADDR_REG shows its byte as a plain row number. Together with EEP_DATA_REG and
			// EEP_ACTIVATE below, it forms the row-by-row EEPROM access that their descriptions
			// outline.
			BitFieldIntConverter bifc = new BitFieldIntConverter("Address", "", 
					register, 0, 7, false);
			converters.add(bifc);
			register.addConverters(bifc);
			command = commandMap.get("EEP_DATA_REG");
			// EEP_DATA_REG is the only register handled as a BigInteger, four wide for its 32-bit
			// data. Register, parameter and converter refer to each other, so the converter is
			// created empty and passed into both constructors. It is not attached through
			// addConverters because it already went into the register's constructor.
			SimpleGenericConverter<BigInteger> simpleGenericConverter = 
				new SimpleGenericConverter<BigInteger>();
			BigIntegerRegister bigIntegerRegister = new BigIntegerRegister(command, 
					simpleGenericConverter, 4, deviceAddress, page);
			BigIntegerParameter bigIntegerParameter = 
				new BigIntegerParameter(command.getName(), simpleGenericConverter);
			// The parameter and register exist only after the converter does, so they are linked
			// back to it here. This completes the three-way link before the converter is added to
			// the list.
			simpleGenericConverter.setParameter(bigIntegerParameter);
			simpleGenericConverter.setRegister(bigIntegerRegister);
			converters.add(simpleGenericConverter);
			command = commandMap.get("EEP_ACTIVATE");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// EEP_ACTIVATE exposes bits 0, 1, 6 and 7 as start and generate flags. The bit 6
			// converter enters the list before bit 7's, while addConverters receives bit 7's
			// first.
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Start EEPROM Read Procedure", register, 0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Start EEPROM Write Procedure", register, 1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Generate Total Checksum (FD data)", register, 6);
			converters.add(bitFieldBoolConverter4);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Generate Checksum (FD data)", register, 7);
			converters.add(bitFieldBoolConverter3);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,
					bitFieldBoolConverter3, bitFieldBoolConverter4);
			command = commandMap.get("EEP_STATUS_REG");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// EEP_STATUS_REG reports four ECC flags on bits 0 to 3. The first two are latched from
			// the last EEPROM read, and the last two are current.
			bitFieldBoolConverter = new BitFieldBoolConverter
				("Latched EEP_ECC_USED from last EEP_READ", register, 0);
			converters.add(bitFieldBoolConverter);
			bitFieldBoolConverter2 = new BitFieldBoolConverter
				("Latched EEP_ECC_FAILED from last EEP_READ", register, 1);
			converters.add(bitFieldBoolConverter2);
			bitFieldBoolConverter3 = new BitFieldBoolConverter
				("Current EEP_ECC_USED from EEPROM", register, 2);
			converters.add(bitFieldBoolConverter3);
			bitFieldBoolConverter4 = new BitFieldBoolConverter
				("Current EEP_ECC_FAILED from EEPROM", register, 3);
			converters.add(bitFieldBoolConverter4);
			register.addConverters(bitFieldBoolConverter, bitFieldBoolConverter2,
					bitFieldBoolConverter3, bitFieldBoolConverter4);
			command = commandMap.get("CPU_POWER_STATE");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// CPU_POWER_STATE is READ_BYTE in the static block. Its bits 0 to 1 name PSI0 through
			// PSI3.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("PSI0", 0);
			valueMap.put("PSI1", 1);
			valueMap.put("PSI2 (or Decay)", 2);
			valueMap.put("PSI3", 3);
			bitFieldListConverter = new BitFieldListConverter(command.getName(), 
					register, 0, 1, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("SPU_VDBAND_K");
			register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
			// SPU_VDBAND_K spreads four fields over bits 0 to 8 of a word. The fourth field's
			// converter is held in bitFieldListConverter5, and its map reads Enable at 0 and
			// Disable at 1.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Original", 0);
			valueMap.put("2 pF", 1);
			valueMap.put("4 pF", 2);
			valueMap.put("6 pF", 3);
			valueMap.put("8 pF", 4);
			valueMap.put("10 pF", 5);
			valueMap.put("12 pF", 6);
			valueMap.put("16 pF", 7);
			bitFieldListConverter = new BitFieldListConverter
				("SpeedUP Cap", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("25 mV", 0);
			valueMap.put("50 mV", 1);
			valueMap.put("75 mV", 2);
			valueMap.put("100 mV", 3);
			valueMap.put("125 mV", 4);
			valueMap.put("150 mV", 5);
			valueMap.put("175 mV", 6);
			valueMap.put("200 mV", 7);
			bitFieldListConverter2 = new BitFieldListConverter
				("VCOMP-dBand", register, 3, 5, valueMap);
			converters.add(bitFieldListConverter2);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0", 0);
			valueMap.put("0.25", 1);
			valueMap.put("0.5", 2);
			valueMap.put("0.75", 3);
			bitFieldListConverter3 = new BitFieldListConverter
				("K-Factor", register, 6, 7, valueMap);
			converters.add(bitFieldListConverter3);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable", 0);
			valueMap.put("Disable", 1);
			bitFieldListConverter5 = new BitFieldListConverter
				("K Disabled in DCM", register, 8, 8, valueMap);
			converters.add(bitFieldListConverter5);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2, 
					bitFieldListConverter3, bitFieldListConverter5);
			command = commandMap.get("OCP_ICL_TRIM");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// OCP Level at bits 0 to 2 rises from 100% to 200% as the code rises. Iout Average and
			// Cycle Limiting at bits 3 to 5 falls from 125% to 70%.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("110%", 1);
			valueMap.put("120%", 2);
			valueMap.put("140%", 3);
			valueMap.put("150%", 4);
			valueMap.put("160%", 5);
			valueMap.put("180%", 6);
			valueMap.put("200%", 7);
			bitFieldListConverter = new BitFieldListConverter
				("OCP Level", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("125%", 0);
			valueMap.put("110%", 1);
			valueMap.put("100%", 2);
			valueMap.put("95%", 3);
			valueMap.put("90%", 4);
			valueMap.put("85%", 5);
			valueMap.put("80%", 6);
			valueMap.put("70%", 7);
			bitFieldListConverter2 = new BitFieldListConverter
				("Iout Average and Cycle Limiting", register, 3, 5, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);
			command = commandMap.get("SET_FREQ");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// SET_FREQ uses bits 0 to 6 (128 codes) against the 128-entry setFreqTable, which
			// steps 15 kHz from 120 kHz. Code 10 therefore reads 270 kHz.
			list = Arrays.asList(setFreqTable);
			bitFieldTableConverter = new BitFieldTableConverter(command.getName(), 
					register, 0, 6, list);
			converters.add(bitFieldTableConverter);
			register.addConverters(bitFieldTableConverter);
			command = commandMap.get("SSR_CFP");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// Soft-start rate labels rise with the code from 0.315 to 13.25 mV/us. IIN OCP at bits
			// 5 to 6 steps from 100% to 130%.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.315 mV/us", 0);
			valueMap.put("0.625 mV/us", 1);
			valueMap.put("1.25 mV/us", 2);
			valueMap.put("2.5 mV/us", 3);
			valueMap.put("2.85 mV/us", 4);
			valueMap.put("3.07 mV/us", 5);
			valueMap.put("3.33 mV/us", 6);
			valueMap.put("3.63 mV/us", 7);
			valueMap.put("4.0 mV/us", 8);
			valueMap.put("4.44 mV/us", 9);
			valueMap.put("5.0 mV/us", 10);
			valueMap.put("5.6 mV/us", 11);
			valueMap.put("6.66 mV/us", 12);
			valueMap.put("8.0 mV/us", 13);
			valueMap.put("10 mV/us", 14);
			valueMap.put("13.25 mV/us", 15);
			bitFieldListConverter = new BitFieldListConverter
				("Soft-Start Rate", register, 0, 4, valueMap);
			converters.add(bitFieldListConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0);
			valueMap.put("110%", 1);
			valueMap.put("120%", 2);
			valueMap.put("130%", 3);
			bitFieldListConverter2 = new BitFieldListConverter
				("IIN OCP", register, 5, 6, valueMap);
			converters.add(bitFieldListConverter2);
			register.addConverters(bitFieldListConverter, bitFieldListConverter2);
			command = commandMap.get("BAL_TRIM_PHASE1");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			// Codes 0 to 7 give -12% to +9% of full scale in 3% steps, with code 4 meaning no
			// offset. This one map instance goes to all six balance-trim converters below, so
			// changing its entries would change the labels of every phase.
			valueMap = new DualMap<String, Integer>();
			valueMap.put("-12% of full scale", 0);
			valueMap.put("-9% of full scale", 1);
			valueMap.put("-6% of full scale", 2);
			valueMap.put("-3% of full scale", 3);
			valueMap.put("No Offset", 4);
			valueMap.put("+3% of full scale", 5);
			valueMap.put("+6% of full scale", 6);
			valueMap.put("+9% of full scale", 7);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 1", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("BAL_TRIM_PHASE2");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 2", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("BAL_TRIM_PHASE3");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 3", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("BAL_TRIM_PHASE4");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 4", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("BAL_TRIM_PHASE5");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 5", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("BAL_TRIM_PHASE6");
			register = new IntegerRegister 
				(command, null, 1, deviceAddress, page);
			bitFieldListConverter = new BitFieldListConverter
				("Balance trim phase 6", register, 0, 2, valueMap);
			converters.add(bitFieldListConverter);
			register.addConverters(bitFieldListConverter);
			command = commandMap.get("CHECK_SUM");
		    register = new IntegerRegister 
				(command, null, 2, deviceAddress, page);
		    // CHECK_SUM shows its whole 16-bit word as one integer, built on a register of width
		    // 2.
		    bifc = new BitFieldIntConverter(command.getName(), "", register, 
		    		0, 15, false);
			converters.add(bifc);
		    register.addConverters(bifc);
			// A new ArrayList and new registers are made on every call, so each device gets its
			// own converters even though all devices share the static Command objects.
			return converters;
		}
		
		@Override
		public List<Trigger> makeTriggers(byte deviceAddress, int pageNumber) {
			Integer page = null;
			List<Trigger> triggers = new ArrayList<Trigger>();
			Trigger trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, page);
			triggers.add(trigger);
			return triggers;
		}

		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};
	
	static {
		// Runs once at class load, before any instance exists. Standard commands use their PMBus
		// codes, such as OPERATION at 0x01 and STATUS_BYTE at 0x78. The device-specific registers
		// use codes from 0xD0 to 0xFD, the PMBus manufacturer-specific range.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		CommandTypeStruct commandStruct = null;
		// Each command gets a freshly made CommandTypeStruct, so no two Command objects are built
		// from the same struct instance. A field left unset, such as factoryValue for
		// CLEAR_FAULTS, keeps whatever value CommandTypeStruct gives it by default.
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OPERATION";
		commandStruct.code = (short) 0x01;
		commandStruct.description = "Controls enable operation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		// Keyed by the struct's name, which must match the strings that makeConverters and
		// makeTriggers look up.
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CLEAR_FAULTS";
		commandStruct.code = (short) 0x03;
		commandStruct.description = "Clear faults in the status register.";
		commandStruct.sendWhileEnabled = true;
		// SEND_BYTE commands carry no data byte, which is why makeTriggers wraps this one in a
		// Trigger instead of giving it a converter.
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "WRITE_PROTECT";
		commandStruct.code = (short) 0x10;
		commandStruct.description = "Control writing to the PMBus device and provide protection against accidental changes";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STORE_USER_ALL";
		commandStruct.code = (short) 0x15;
		commandStruct.description = "Store user config (operating memory) into selected USER_NVM#";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "RESTORE_USER_ALL";
		commandStruct.code = (short) 0x16;
		commandStruct.description = "Restore user config (USER_NVM#) into operating memory";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.SEND_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_MAX";
		commandStruct.code = (short) 0x24;
		commandStruct.description = "Set maximum output voltage that VR can support, including offset";
		commandStruct.factoryValue = "0x106";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_BYTE";
		commandStruct.code = (short) 0x78;
		commandStruct.description = "Returns a brief fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_WORD";
		commandStruct.code = (short) 0x79;
		commandStruct.description = "Returns an extended fault/warning status byte";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_VOUT";
		commandStruct.code = (short) 0x7A;
		commandStruct.description = "Returns VOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_IOUT";
		commandStruct.code = (short) 0x7B;
		commandStruct.description = "Returns IOUT-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_INPUT";
		commandStruct.code = (short) 0x7C;
		commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_TEMPERATURE";
		commandStruct.code = (short) 0x7D;
		commandStruct.description = "Returns the temperature-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "STATUS_CML";
		commandStruct.code = (short) 0x7E;
		commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VIN";
		commandStruct.code = (short) 0x88;
		commandStruct.description = "Returns the measured input voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IIN";
		commandStruct.code = (short) 0x89;
		commandStruct.description = "Returns the measured input current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_VOUT";
		commandStruct.code = (short) 0x8B;
		commandStruct.description = "Returns the measured output voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_IOUT";
		commandStruct.code = (short) 0x8C;
		commandStruct.description = "Returns the measured output current";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_TEMPERATURE_1";
		commandStruct.code = (short) 0x8D;
		commandStruct.description = "Returns the measured temperature";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_POUT";
		commandStruct.code = (short) 0x96;
		commandStruct.description = "Returns the output power in watts";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "READ_PIN";
		commandStruct.code = (short) 0x97;
		commandStruct.description = "Returns the input power in watts";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_ID";
		commandStruct.code = (short) 0x99;
		commandStruct.description = "Load Acme/customer defined customer ID number";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		// Among the block commands, reverseEndian is set true only on MFR_ID and IC_DEVICE_REV. It
		// is set explicitly false on EEP_DATA_REG and left unset on the rest.
		commandStruct.reverseEndian = true;
		commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_MODEL";
		commandStruct.code = (short) 0x9A;
		commandStruct.description = "Stores the customer model number";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_REVISION";
		commandStruct.code = (short) 0x9B;
		commandStruct.description = "Sets the customer revision number";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "MFR_DATE";
		commandStruct.code = (short) 0x9D;
		commandStruct.description = "Sets the customer date at decimal value MMDDYYYY";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IC_DEVICE_REV";
		commandStruct.code = (short) 0xAE;
		commandStruct.description = "Acme IC Silicon Revision: Silicon Rev (Upper Byte), + Config Rev (Lower Byte)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BLOCK;
		commandStruct.reverseEndian = true;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R1";
		commandStruct.code = (short) 0xB0;
		commandStruct.description = "Resistor 1";
		commandStruct.factoryValue = "0x94";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R2";
		commandStruct.code = (short) 0xB1;
		commandStruct.description = "Resistor 2";
		commandStruct.factoryValue = "0x0D";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_6PHASE";
		commandStruct.code = (short) 0xB2;
		commandStruct.description = "Resistor 3 - 6 Phase";
		commandStruct.factoryValue = "0x11";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_5PHASE";
		commandStruct.code = (short) 0xB3;
		commandStruct.description = "Resistor 3 - 5 Phase";
		commandStruct.factoryValue = "0x11";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_4PHASE";
		commandStruct.code = (short) 0xB4;
		commandStruct.description = "Resistor 3 - 4 Phase";
		commandStruct.factoryValue = "0x11";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_3PHASE";
		commandStruct.code = (short) 0xB5;
		commandStruct.description = "Resistor 3 - 3 Phase";
		commandStruct.factoryValue = "0x11";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_2PHASE";
		commandStruct.code = (short) 0xB6;
		commandStruct.description = "Resistor 3 - 2 Phase";
		commandStruct.factoryValue = "0x11";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "R3_1PHASE";
		commandStruct.code = (short) 0xB7;
		commandStruct.description = "Resistor 3 - 1 Phase";
		commandStruct.factoryValue = "0x18";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C1";
		commandStruct.code = (short) 0xB8;
		commandStruct.description = "Capacitor 1";
		commandStruct.factoryValue = "0x14";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C2";
		commandStruct.code = (short) 0xB9;
		commandStruct.description = "Capacitor 2";
		commandStruct.factoryValue = "0x0E";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_6PHASE";
		commandStruct.code = (short) 0xBA;
		commandStruct.description = "Capacitor 3 - 6 Phase";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_5PHASE";
		commandStruct.code = (short) 0xBB;
		commandStruct.description = "Capacitor 3 - 5 Phase";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_4PHASE";
		commandStruct.code = (short) 0xBC;
		commandStruct.description = "Capacitor 3 - 4 Phase";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));	
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_3PHASE";
		commandStruct.code = (short) 0xBD;
		commandStruct.description = "Capacitor 3 - 3 Phase";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_2PHASE";
		commandStruct.code = (short) 0xBE;
		commandStruct.description = "Capacitor 3 - 2 Phase";
		commandStruct.factoryValue = "0x04";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "C3_1PHASE";
		commandStruct.code = (short) 0xBF;
		commandStruct.description = "Capacitor 3 - 1 Phase";
		commandStruct.factoryValue = "0x1C";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NPHASE";
		// Multi-line descriptions are joined with newline, the platform separator, so each clause
		// appears on its own line wherever the description is shown.
		commandStruct.code = (short) 0xD0;
		commandStruct.description
			= "Phase count in range 1 to 6."	
			+ newline + "Programmable until AUTO disabled by pin or PMBus."
			+ newline + "Should NOT be written until 50ms after soft start and re-written after DVID."
			+ newline + "When AUTO (RC to GND) function is enabled, it cannot be used to program phase number,"
			+ newline + "but it reports the operating phase number";
		commandStruct.factoryValue = "0x6";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NMIN_AUTOK_HYS_I1";
		commandStruct.code = (short) 0xD1;
		commandStruct.description = "Program AUTO thresholds and hysteresis";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NPSI_ATBLK_FLIM_APATCDLY";
		commandStruct.code = (short) 0xD2;
		commandStruct.description
			= "NPSI = Phase count in low Power State modes"
			+ newline + "AUTOBLANK = Time between subsequent phase drops"
			+ newline + "FLIMITER = Max sustained PWM frequency under repetitive load"
			+ newline + "APATC = APA Time Constant";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NEGLL_POSLL";
		commandStruct.code = (short) 0xD3;
		commandStruct.description = "Enable / disable and margin both positive and negative load line (Droop)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BTR_DE_AUTO_DITHER_APALVL";
		commandStruct.code = (short) 0xD4;
		commandStruct.description = "Enable/Disable:  Boot refresh, Diode emulation, Auto, PWM Frequency Dither, APA Level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PWMTRI";
		commandStruct.code = (short) 0xD5;
		commandStruct.description
   			= "PWM Tri-state Voltage"
   			+ newline + "This sets the actively driven PWM tri-state voltage drive for 5V or 3.3V PWM logic levels.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "LOCK_VID_OFFSET";
		commandStruct.code = (short) 0xD6;
		commandStruct.description = "Set SVID and SMBus/PMBus/I2C Priority";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DVID_UP_OS_GAIN_SLP";
		commandStruct.code = (short) 0xD7;
		commandStruct.description
			= "Dynamic VID Compensation (DVC) for rising DAC transitions: "
			+ newline + "Set Offset, Gain, and Slope.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.DVID;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SET_OV_VRAMP";
		commandStruct.code = (short) 0xD8;
		commandStruct.description = "Set modulator ramp height and Over-Voltage levels";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "DVID_DWN_OS_GAIN_SLP";
		commandStruct.code = (short) 0xD9;
		commandStruct.description
			= "Dynamic VID Compensation (DVC) for falling DAC transitions: "
			+ newline + "Set Offset, Gain, and Slope.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.DVID;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SET_VID";
		commandStruct.code = (short) 0xDA;
		commandStruct.description
    		= "VID Code (Program Vout). "
    		+ newline + "This may only be written to when  if 0xD6 Lock+VID_Offset = 2'b11"
    		+ newline + "SET_VID + SET_OFFSET must be less than or equal to VOUT_MAX";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SET_OFFSET";
		commandStruct.code = (short) 0xDB;
		commandStruct.description
    		= "VID Offset Code (Program Vout Offset). "
    		+ newline + "This may only be written to when  if 0xD6 Lock_VID_Offset != 0"
    		+ newline + "SET_VID + SET_OFFSET must be less than or equal to VOUT_MAX";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		// CONFIG_VRSEL_ADDR is READ_BYTE, and makeConverters hangs the VR Select bit on it. The
		// VR12 versus VR12.5 table choice therefore follows the value read back from the device.
		commandStruct.name = "CONFIG_VRSEL_ADDR";
		commandStruct.code = (short) 0xDC;
		commandStruct.description = "Default set by resistor values on VRSEL_ADDR pin upon power up.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		// CONFIG_NVM_BANK_BT is also READ_BYTE. Its boot-table field uses the VR12 or VR12.5
		// strings depending on that same VR Select value.
		commandStruct.name = "CONFIG_NVM_BANK_BT";
		commandStruct.code = (short) 0xDD;
		commandStruct.description = "Default set by resistor values on NVM_BANK_BT pin upon power up.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "NVM_BANK";
		commandStruct.code = (short) 0xDE;
		commandStruct.description = "Select which memory bank to store and re-load the configuraions.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PROTECTION_DISABLE";
		commandStruct.code = (short) 0xDF;
		commandStruct.description = "Disable various fault protection features";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "PHASE_IMBALANCE";
		commandStruct.code = (short) 0xE0;
		commandStruct.description = "Channel Way Out of Balance Fault Reporting, Cleared by CLEAR_FAULT.";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SET_OUVP_DLY_ACTION";
		commandStruct.code = (short) 0xE1;
		commandStruct.description = "Under Voltage Protection Level and Action";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVANCED_PSCOMP_CONFIG";
		commandStruct.code = (short) 0xE2;
		commandStruct.description = "Advanced compensation for PSI mode transitions";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.TRANSITION_COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "ADVANCED_MOD_CONFIG";
		commandStruct.code = (short) 0xE3;
		commandStruct.description = "Advanced D-band/Phase Decay Rate";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.ADVANCED;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IMON_IDROOP_TRIM";
		commandStruct.code = (short) 0xE4;
		commandStruct.description = "Remove no load offset error in IMON and board to board variation";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT_CAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "IOUT_CAL_OFFSET";
		commandStruct.code = (short) 0xE5;
		commandStruct.description = "Calibrate no load offset";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.IOUT_CAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BOOT_VOLTAGE";
		commandStruct.code = (short) 0xE6;
		commandStruct.description = "Set Boot voltage";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "TMAX_IINMAX";
		commandStruct.code = (short) 0xE8;
		commandStruct.description = "Set Max Temperature and Input Current Limit";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "THERMAL_COMP_APA";
		commandStruct.code = (short) 0xE9;
		commandStruct.description = "Set Thermal Compensation to adjust for DCR mismatch";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EEP_ADDR_REG";
		commandStruct.code = (short) 0xEC;
		commandStruct.description = "EEPROM Row Address for row-by-row EEPROM access";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EEP_DATA_REG";
		commandStruct.code = (short) 0xED;
		commandStruct.description
			= "32 bit data register for row-by-row EEPROM access. "
			+ newline + "These 32 bits of data are accesssed via 4 Byte Block Read / Write."
			+ newline + "Row number is set by register ECh (EEP_ADDR_REG).";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BLOCK;
		// Set explicitly false here, unlike the true setting on MFR_ID and IC_DEVICE_REV.
		commandStruct.reverseEndian = false;
		commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EEP_ACTIVATE";
		commandStruct.code = (short) 0xEE;
		commandStruct.description
			= "EEPROM Control Register:  Generate Checksum, Activate EEPROM Read / Write"
			+ newline + "EEPROM Read / Write are used in conjunction with EEP_ADDR_REG (ECh) and"
			+ " EEP_DATA_REG (EDh)";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "EEP_STATUS_REG";
		commandStruct.code = (short) 0xEF;
		commandStruct.description = "Error Correction (ECC) Status";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		// IMAX is put after EEP_STATUS_REG even though its code 0xEA is lower, so iterating
		// commandMap does not visit commands in code order.
		commandStruct.name = "IMAX";
		commandStruct.code = (short) 0xEA;
		commandStruct.description = "Select MAX current";
		commandStruct.factoryValue = "0xFF";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "CPU_POWER_STATE";
		commandStruct.code = (short) 0xF2;
		commandStruct.description = "Reads CPU Power State";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.READ_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SPU_VDBAND_K";
		commandStruct.code = (short) 0xF3;
		commandStruct.description = "SpeedUP Cap, VCOMP dBand, and K";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "OCP_ICL_TRIM";
		commandStruct.code = (short) 0xF4;
		commandStruct.description = "Output current limiting";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SET_FREQ";
		commandStruct.code = (short) 0xF5;
		commandStruct.description = "Select PWM Switching frequency";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "SSR_CFP";
		commandStruct.code = (short) 0xF6;
		commandStruct.description = "Select Dynamic VID Rate and Input OCP level";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE1";
		commandStruct.code = (short) 0xF7;
		commandStruct.description = "Balance trim phase 1";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE2";
		commandStruct.code = (short) 0xF8;
		commandStruct.description = "Balance trim phase 2";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE3";
		commandStruct.code = (short) 0xF9;
		commandStruct.description = "Balance trim phase 3";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE4";
		commandStruct.code = (short) 0xFA;
		commandStruct.description = "Balance trim phase 4";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE5";
		commandStruct.code = (short) 0xFB;
		commandStruct.description = "Balance trim phase 5";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		commandStruct.name = "BAL_TRIM_PHASE6";
		commandStruct.code = (short) 0xFC;
		commandStruct.description = "Balance trim phase 6";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_BYTE;
		commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
		commandStruct = new CommandTypeStruct();
		// CHECK_SUM is the last entry put, so it comes last when the map is iterated.
		commandStruct.name = "CHECK_SUM";
		commandStruct.code = (short) 0xFD;
		commandStruct.description = "Calculate checksum";
		commandStruct.factoryValue = "0x0";
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	}

	/**
	 * Scales by ten between register and parameter. A raw 123 becomes 12.3, and a value of 12.34
	 * goes back as round(123.4) = 123.
	 */
	private class One extends ContinuousParameterConverter {

		public One(Command command, String parameterName, byte deviceAddress,
				boolean signed, Integer pageNumber) {
			super(command, parameterName, deviceAddress, signed, pageNumber);
		}

		@Override
		public void convertDspToNative() {
			Integer registerData = register.getData();
			double v = adjustForSign(registerData) / 10.0;
			parameter.setValue(v);
			// If the parameter holds something other than v after setValue, the register is
			// rewritten from the parameter so the two agree.
			if (parameter.getValue().doubleValue() != v) {
				convertNativeToDsp();
			}
		}

		@Override
		public void convertNativeToDsp() {
			double v = parameter.getValue();
			v *= 10.0;
			v = Math.round(v);
			register.setData((int) v);
		}
		
	}
	
	/**
	 * Passes register values through unscaled apart from the inherited sign handling. The
	 * READ_IIN, READ_IOUT, READ_POUT and READ_PIN converters are of this class.
	 */
	private class DirectConverter extends ContinuousParameterConverter {

		public DirectConverter(Command command, String parameterName, byte deviceAddress,
				boolean signed, Integer pageNumber) {
			super(command, parameterName, deviceAddress, signed, pageNumber);
		}

		@Override
		public void convertDspToNative() {
			Integer registerData = register.getData();
			// adjustForSign is inherited from ContinuousParameterConverter. Every DirectConverter
			// built in this file passes false as signed.
			double v = adjustForSign(registerData);
			parameter.setValue(v);
			// If the parameter did not keep v exactly, the register is written back from it so
			// register and parameter agree.
			if (parameter.getValue().doubleValue() != v) {
				convertNativeToDsp();
			}
		}

		@Override
		public void convertNativeToDsp() {
			double v = parameter.getValue();
			// Math.round goes to the nearest whole value, with halves rounded upward: 12.5 becomes
			// 13 and -2.5 becomes -2. The result is cast to int for the register.
			v = Math.round(v);
			register.setData((int) v);
		}
		
	}
	
	/**
	 * Sized to 64 entries here at its declaration; the constructor fills each slot.
	 */
	private String[] dvidOffsetTable = new String[64];
	/**
	 * The constructor assigns the remaining tables. makeConverters reads them, so they stay null
	 * until construction finishes.
	 */
	private Number[] imaxTable;
	private Number[] imonTrimTable;
	private Number[] imonFineTrimTable;
	private Number[] ioutCalOffsetTable;
	/**
	 * readVinTable and temperatureTable are primitive double arrays passed as they are to their
	 * converters. The other numeric tables are Number arrays that makeConverters wraps with
	 * Arrays.asList.
	 */
	private double[] readVinTable;
	private Number[] readVoutTable;
	private double[] temperatureTable;
	private String[] nvmBtTableVr12;
	private String[] nvmBtTableVr12pt5;
	private String[] setFreqTable;
	private String[] svPmAddressTable;
	private String[] iInMaxTable;
	private Number[] vidTableVr12;
	private Number[] vidTableVr12p5;
	private String[] vidOffsetTableVr12;
	private String[] vidOffsetTableVr12p5;
	private Number[] voutMaxTableVr12;
	private Number[] voutMaxTableVr12p5;
	
	/**
	 * Fills every instance lookup table from loop arithmetic and literals only, so every instance
	 * ends up with equal tables.
	 */
	public Factory6398() {

		for (int i = 0; i < dvidOffsetTable.length; i++) {
			// Entry i is 5*i mV, so index 0 is 0 mV and index 63 is 315 mV.
			dvidOffsetTable[i] = Integer.toString(5 * i) + " mV";
		}
		imaxTable = new Number[256];
		for (int i = 0; i < imaxTable.length; i++) {
			// Entry i holds i as a Double, so the code itself is the ampere value shown.
			imaxTable[i] = (double) i;
		}
		imonTrimTable = new Number[32];
		// Codes 0 to 15 step up by 0.25 from 0. Codes 16 to 31 use 0.25*(15 - i), stepping down
		// from -0.25 at 16 to -4.0 at 31, so the top bit of the 5-bit code acts as a sign.
		for (int i = 0; i < 16; i++) {
			imonTrimTable[i] = 0.25 * i;
		}
		for (int i = 16; i < 32; i++) {
			imonTrimTable[i] = 0.25 * (15 - i);
		}
		// The fine-trim table follows the same rule, so both IMON trim fields decode the same code
		// to the same value.
		imonFineTrimTable = new Number[32];
		for (int i = 0; i < 16; i++) {
			imonFineTrimTable[i] = 0.25 * i;
		}
		for (int i = 16; i < 32; i++) {
			imonFineTrimTable[i] = 0.25 * (15 - i);
		}
		// Three-bit two's-complement values: codes 0 to 3 are 0 to 3, and codes 4 to 7 are -4 to
		// -1.
		ioutCalOffsetTable = new Number[8];
		ioutCalOffsetTable[0] = 0;
		ioutCalOffsetTable[1] = 1;
		ioutCalOffsetTable[2] = 2;
		ioutCalOffsetTable[3] = 3;
		ioutCalOffsetTable[4] = -4;
		ioutCalOffsetTable[5] = -3;
		ioutCalOffsetTable[6] = -2;
		ioutCalOffsetTable[7] = -1;
		readVinTable = new double[256];
		for (int i = 0; i < readVinTable.length; i++) {
			// Steps 0.1 V per code over 256 entries. Because i * 0.1 is binary floating point,
			// some entries differ from the decimal value in their last digits; for example, entry
			// 3 is 0.30000000000000004.
			readVinTable[i] = i * 0.1;
		}
		readVoutTable = new Number[1024];
		for (int i = 0; i < readVoutTable.length; i++) {
			// Steps 5 mV per code. The division by 1000 comes after multiplying by 5.0, so code
			// 200 gives 1000/1000 = 1.0 exactly.
			readVoutTable[i] = ((double) i) * 5.0 / 1000.0;
		}
		// Literal table of degree values indexed by raw code. The first entries sit at 140, the
		// values then fall as the index rises, and the last entries are 0, so both ends are
		// clamped.
		temperatureTable = new double[] {
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 140, 140, 140, 140, 
				140, 140, 140, 140, 139, 138, 
				137, 135, 134, 133, 132, 131, 130, 129, 
				128, 128, 127, 126, 125, 124, 123, 122, 
				121, 121, 120, 119, 118, 117, 117, 116, 
				115, 114, 113, 113, 112, 111, 110, 110, 
				109, 108, 108, 107, 106, 106, 105, 104, 
				104, 103, 102, 102, 101, 100, 100, 99, 
				98, 98, 97, 97, 96, 95, 95, 94, 
				94, 93, 92, 92, 91, 91, 90, 89, 
				89, 88, 88, 87, 87, 86, 85, 85, 
				84, 84, 83, 83, 82, 81, 81, 80, 
				80, 79, 79, 78, 78, 77, 77, 76, 
				75, 75, 74, 74, 73, 73, 72, 72, 
				71, 71, 70, 69, 69, 68, 68, 67, 
				67, 66, 66, 65, 65, 64, 63, 63, 
				62, 62, 61, 61, 60, 60, 59, 58, 
				58, 57, 57, 56, 56, 55, 54, 54, 
				53, 53, 52, 51, 51, 50, 50, 49, 
				48, 48, 47, 47, 46, 45, 45, 44, 
				43, 43, 42, 41, 41, 40, 39, 38, 
				38, 37, 36, 36, 35, 34, 33, 33, 
				32, 31, 30, 29, 28, 28, 27, 26, 
				25, 24, 23, 22, 21, 20, 19, 18, 
				17, 16, 14, 13, 12, 11, 10, 8, 
				7, 5, 4, 2, 0, 0, 
				0, 0, 0, 0, 0, 0, 
				0, 0, 0, 0, 0, 0};
		// Thirty-two strings for the 5-bit boot-table field. Index 0 is the NVM_BT label, index 1
		// is 0.000, and the rest are voltages from 0.250 to 1.500.
		nvmBtTableVr12 = new String[] {
				"NVM_BT",
				"0.000",
				"0.250",
				"0.300",
				"0.350",
				"0.400",
				"0.450",
				"0.500",
				"0.550",
				"0.600",
				"0.650",
				"0.675",
				"0.700",
				"0.750",
				"0.800",
				"0.825",
				"0.850",
				"0.875",
				"0.900",
				"0.925",
				"0.950",
				"1.000",
				"1.050",
				"1.100",
				"1.150",
				"1.200",
				"1.250",
				"1.300",
				"1.350",
				"1.400",
				"1.450",
				"1.500"
		};
		// Same layout as the VR12 table with every voltage doubled: index 2 is 0.500 and the last
		// entry is 3.000.
		nvmBtTableVr12pt5 = new String[] {
				"NVM_BT",
				"0.000",
				"0.500",
				"0.600",
				"0.700",
				"0.800",
				"0.900",
				"1.000",
				"1.100",
				"1.200",
				"1.300",
				"1.350",
				"1.400",
				"1.500",
				"1.600",
				"1.650",
				"1.700",
				"1.750",
				"1.800",
				"1.850",
				"1.900",
				"2.000",
				"2.100",
				"2.200",
				"2.300",
				"2.400",
				"2.500",
				"2.600",
				"2.700",
				"2.800",
				"2.900",
				"3.000"
		};
		setFreqTable = new String[128];
		for (int i = 0; i < setFreqTable.length; i++) {
			// Entry i is 120 + 15*i kHz, so code 0 is 120 kHz and code 127 is 2025 kHz.
			setFreqTable[i] = Integer.toString(120 + (i * 15)) + " kHz";
		}
		// Thirty-two fixed labels, taken by index from the SV/PM address field code.
		svPmAddressTable = new String[] {
				"0/80",
				"0/82",
				"0/84",
				"0/86",
				"0/88",
				"0/8A",
				"0/8C",
				"0/8E",
				"2/C0",
				"2/C2",	
				"2/C4",
				"2/C6",
				"4/C8",
				"4/CA",
				"4/CC",
				"4/CE",
				"6/E0",
				"6/E2",
				"6/E4",
				"6/E6",
				"8/E8",
				"8/EA",
				"8/EC",
				"8/EE",
				"A/F0",
				"A/F2",
				"A/F4",
				"A/F6",
				"1/F8",
				"1/FA",
				"1/FC",
				"1/FE"
		};
		// Five labels for the IIn Max field, taken by index.
		iInMaxTable = new String[] {
				"31",
				"15",
				"7",
				"3",
				"1"
		};
		// Code 0 is fixed at 0.0. Code i from 1 upward is 0.245 + 0.005*i, so code 1 is 0.25 V,
		// code 151 is 1.0 V and code 255 is 1.52 V.
		vidTableVr12 = new Number[256];
		vidTableVr12[0] = 0.0;
		for (int i = 1; i < vidTableVr12.length; i++) {
			double d = (i * 0.005) + 0.245; 
			// Rounding to three decimals removes binary floating-point error from the sum, so each
			// entry holds the exact 5 mV step value.
			d = Math.round(d * 1000.0) / 1000.0;
			vidTableVr12[i] = d;
		}
		// VR12.5 codes use 0.49 + 0.01*i rounded to two decimals. Code 1 is 0.5 V, code 51 is 1.0
		// V and code 255 is 3.04 V, and code 0 is again 0.0.
		vidTableVr12p5 = new Number[256];
		vidTableVr12p5[0] = 0.0;
		for (int i = 1; i < vidTableVr12p5.length; i++) {
			double d = (i * 0.01) + 0.490; 
			d = Math.round(d * 100.0) / 100.0;
			vidTableVr12p5[i] = d;
		}
		vidOffsetTableVr12 = new String[256];
		// Codes 0 to 127 are positive 5 mV steps, from 0 to 635 mV.
		for (int i = 0; i <= 127; i++) {
			vidOffsetTableVr12[i] = Integer.toString(i * 5) + " mV";
		}
		for (int i = 128; i <= 255; i++) {
			// Codes 128 to 255 are read as a signed byte, (i - 256) * 5. Code 128 is -640 mV and
			// code 255 is -5 mV.
			vidOffsetTableVr12[i] = Integer.toString((i - 256) * 5) + " mV";
		}
		vidOffsetTableVr12p5 = new String[256];
		// Same split as the VR12 offsets with 10 mV steps: code 127 is 1270 mV.
		for (int i = 0; i <= 127; i++) {
			vidOffsetTableVr12p5[i] = Integer.toString(i * 10) + " mV";
		}
		for (int i = 128; i <= 255; i++) {
			// Code 128 is -1280 mV and code 255 is -10 mV.
			vidOffsetTableVr12p5[i] = Integer.toString((i - 256) * 10) + " mV";
		}
		// Same step rule as vidTableVr12 but with 383 entries, so the top code here, 382, reads
		// 2.155 V.
		voutMaxTableVr12 = new Number[383];
		voutMaxTableVr12[0] = 0.0;
		for (int i = 1; i < voutMaxTableVr12.length; i++) {
			double d = (i * 0.005) + 0.245; 
			d = Math.round(d * 1000.0) / 1000.0;
			voutMaxTableVr12[i] = d;
		}
		// Same rule as vidTableVr12p5 over 263 entries. The top code, 262, reads 3.11 V.
		voutMaxTableVr12p5 = new Number[263];
		voutMaxTableVr12p5[0] = 0.0;
		for (int i = 1; i < voutMaxTableVr12p5.length; i++) {
			double d = (i * 0.01) + 0.490; 
			d = Math.round(d * 100.0) / 100.0;
			voutMaxTableVr12p5[i] = d;
		}
	}
	
	@Override
	public void resetDeviceCount() {
		deviceCount = 0;
	}

	/**
	 * Public static tables filled once by the static block below. makeConverters wraps them with
	 * Arrays.asList on every call, and that list is a view of the array, so converters see the
	 * array's own entries.
	 */
	public static Number[] r1Table;
	public static Number[] r2Table;
	public static Number[] r3Table;
	public static Number[] r3p6Table;
	public static DualMap<String, Integer> r3p6Map;
	public static Number[] c1Table;
	public static Number[] c2Table;
	public static Number[] c3Table;
	public static Number[] ngllTable;
	
	static {
		// Static initializers run in textual order at class load. This block therefore runs after
		// the command block and before any instance exists, so makeConverters always finds these
		// arrays filled. Each r1Table entry is about 1% above the one before: 599 to 605 is 1%.
		r1Table = new Number[] {
				599, 605, 611, 617, 624,
				630, 637, 643, 650, 656,
				663, 670, 676, 683, 690,
				697, 704, 712, 719, 726,
				734, 741, 749, 756, 764,
				772, 780, 788, 796, 804,
				812, 820, 828, 837, 845,
				854, 863, 872, 880, 889,
				898, 908, 917, 926, 936,
				945, 955, 964, 974, 984,
				994, 1004, 1015, 1025, 1035,
				1046, 1057, 1067, 1078, 1089,
				1100, 1111, 1123, 1134, 1146,
				1157, 1169, 1181, 1193, 1205,
				1218, 1230, 1243, 1255, 1268,
				1281, 1294, 1307, 1320, 1334,
				1348, 1361, 1375, 1389, 1403,
				1418, 1432, 1447, 1461, 1476,
				1491, 1506, 1522, 1537, 1553,
				1569, 1585, 1601, 1617, 1634,
				1650, 1667, 1684, 1701, 1719,
				1736, 1754, 1772, 1790, 1808,
				1826, 1845, 1864, 1883, 1902,
				1921, 1941, 1961, 1981, 2001, 
				2021, 2042, 2062, 2083, 2105, 
				2126, 2148, 2170, 2192, 2214,
				2237, 2259, 2282, 2306, 2329,
				2353, 2377, 2401, 2426, 2450,
				2475, 2500, 2526, 2552, 2578, 
				2604, 2630, 2657, 2684, 2712,
				2739, 2767, 2795, 2824, 2853, 
				2882, 2911, 2941, 2971, 3001,
				3031, 3062, 3093, 3125, 3157, 
				3189, 3221, 3254, 3287, 3321,
				3355, 3389, 3423, 3458, 3494,
				3529, 3565, 3601, 3638, 3675, 
				3713, 3750, 3789, 3827, 3866,
				3905, 3945, 3985, 4026, 4067,
				4108, 4150, 4193, 4235, 4278,
				4322, 4366, 4411, 4455, 4501,
				4547, 4593, 4640, 4687, 4735, 
				4783, 4832, 4881, 4931, 4981,
				5032, 5083, 5135, 5187, 5240, 
				5293, 5347, 5402, 5457, 5512, 
				5568, 5625, 5682, 5740, 5799,
				5858, 5917, 5978, 6039, 6100,
				6162, 6225, 6288, 6352, 6417, 
				6483, 6549, 6615, 6683, 6751,
				6819, 6889, 6959, 7030, 7102, 
				7174, 7247, 7321, 7395, 7471
		};
		// Thirty entries, each about 10% above the last: 2000 to 2201 is 10%.
		r2Table = new Number[] {
				2000, 2201, 2421, 2664, 2931,  
				3225, 3549, 3905, 4297, 4727, 
				5202, 5723, 6297, 6929, 7624,
				8389, 9230, 10156, 11175, 12295,
				13529, 14885, 16379, 18021, 19829, 
				21818, 24006, 26414, 29063, 31978
		};
		// Thirty resistances in ohms in steps of about 10%, shared by R3 for five down to one
		// phase.
		r3Table = new Number[]{
				50.0, 55.0, 60.5, 66.6, 73.2, 
				80.5, 88.6, 97.4, 107.2, 117.9, 
				129.7, 142.7, 156.9, 172.6, 189.9,
				208.9, 229.7, 252.7, 278.0, 305.8, 
				336.4, 370.0, 407.0, 447.7, 492.5,
				541.7, 595.9, 655.5, 721.0, 793.2
		};
		// The first 30 values repeat r3Table, and two entries of 1E11 follow, giving 32 entries.
		r3p6Table = new Number[]{
				50.0, 55.0, 60.5, 66.6, 73.2, 
				80.5, 88.6, 97.4, 107.2, 117.9, 
				129.7, 142.7, 156.9, 172.6, 189.9,
				208.9, 229.7, 252.7, 278.0, 305.8, 
				336.4, 370.0, 407.0, 447.7, 492.5,
				541.7, 595.9, 655.5, 721.0, 793.2, 
				1E11, 1E11
		};
		// Label map for R3_6PHASE. Codes 0 to 29 carry the r3Table values, each written with one
		// decimal and the ohm sign.
		r3p6Map = new DualMap<String, Integer>();
		r3p6Map.put("50.0 \u2126", 0);
		r3p6Map.put("55.0 \u2126", 1);
		r3p6Map.put("60.5 \u2126", 2);
		r3p6Map.put("66.6 \u2126", 3);
		r3p6Map.put("73.2 \u2126", 4);
		r3p6Map.put("80.5 \u2126", 5);
		r3p6Map.put("88.6 \u2126", 6);
		r3p6Map.put("97.4 \u2126", 7);
		r3p6Map.put("107.2 \u2126", 8);
		r3p6Map.put("117.9 \u2126", 9);
		r3p6Map.put("129.7 \u2126", 10);
		r3p6Map.put("142.7 \u2126", 11);
		r3p6Map.put("156.9 \u2126", 12);
		r3p6Map.put("172.6 \u2126", 13);
		r3p6Map.put("189.9 \u2126", 14);
		r3p6Map.put("208.9 \u2126", 15);
		r3p6Map.put("229.7 \u2126", 16);
		r3p6Map.put("252.7 \u2126", 17);
		r3p6Map.put("278.0 \u2126", 18);
		r3p6Map.put("305.8 \u2126", 19);
		r3p6Map.put("336.4 \u2126", 20);
		r3p6Map.put("370.0 \u2126", 21);
		r3p6Map.put("407.0 \u2126", 22);
		r3p6Map.put("447.7 \u2126", 23);
		r3p6Map.put("492.5 \u2126", 24);
		r3p6Map.put("541.7 \u2126", 25);
		r3p6Map.put("595.9 \u2126", 26);
		r3p6Map.put("655.5 \u2126", 27);
		r3p6Map.put("721.0 \u2126", 28);
		r3p6Map.put("793.2 \u2126", 29);
		// Code 31 shows Type-3 Off instead of a resistance; code 30 has no entry in this map.
		r3p6Map.put("Type-3 Off", 31);
		// Forty-two capacitances in pF, each about 10% above the last, from 10.0 to 497.9.
		c1Table = new Number[] {
				10.0, 11.0, 12.1, 13.3, 14.6, 
				16.1, 17.7, 19.5, 21.4, 23.6, 
				25.9, 28.5, 31.4, 34.5, 38.0,
				41.8, 45.9, 50.5, 55.6, 61.2, 
				67.3, 74.0, 81.4, 89.5, 98.5, 
				108.3, 119.2, 131.1, 144.2, 158.6,
				174.5, 191.9, 211.1, 232.3, 255.5, 
				281.0, 309.1, 340.0, 374.0, 411.4,
				452.6, 497.9
		};
		// Forty-two C2 values in pF from 330 to 16429, again about 10% per step.
		c2Table = new Number[] {
				330, 363, 399, 439, 483, 
				531, 585, 643, 707, 778, 
				856, 942, 1036, 1139, 1253, 1378,
				1516, 1668, 1835, 2018, 2220, 
				2442, 2686, 2955, 3250, 3575, 
				3933, 4326, 4759, 5235, 5758, 
				6334, 6968, 7664, 8431, 9274, 
				10201, 11221, 12343, 13578, 14936,
				16429
		};
		// Forty-two C3 values in pF from 100.0 to 4978.5 in steps of about 10%, shared by all six
		// C3 registers.
		c3Table = new Number[] {
				100.0, 110.0, 121.0, 133.1, 146.4, 
				161.1, 177.2, 194.9, 214.4, 235.8, 
				259.4, 285.3, 313.8, 345.2, 379.7,
				417.7, 459.5, 505.4, 556.0, 611.6, 
				672.7, 740.0, 814.0, 895.4, 985.0, 
				1083.5, 1191.8, 1311.0, 1442.1, 1586.3, 
				1744.9, 1919.4, 2111.4, 2322.5, 2554.8, 
				2810.2, 3091.3, 3400.4, 3740.4, 4114.5, 
				4525.9, 4978.5
		};
		// Five droop trim percentages, indexed by code: code 0 is 100 and code 4 is 5.
		ngllTable = new Number[] {
				100, 75, 50, 25, 5
		};
	}
	
}
