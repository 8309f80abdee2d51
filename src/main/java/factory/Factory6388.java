/*
 * Describes one device type for the wider tool and builds the objects that let it be read and set.
 * When the class loads, a static block fills a shared, insertion-ordered map of command
 * definitions (name, code, transfer type, group label, description, factory value) and fills
 * several static lookup tables. makeDevice gives every new Device that same map together with this
 * instance's PhaseFactory. When the PhaseFactory is called, it looks commands up by name and wraps
 * each one in a register sized to its width. It then attaches converters that show bit fields as
 * labels, table values, integers or flags. A JavaFX BooleanBinding on the VR Select field is
 * passed to the converters that hold two voltage tables, so they can follow the chosen mode.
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

import javafx.beans.Observable;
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
 * Device definition for the ISL6388.
 */
public class Factory6388 implements Factory {
	
	/**
	 * Static, so every instance of this factory and every Device it makes share one map. The
	 * static block fills it once, when the class loads. As a LinkedHashMap it iterates in
	 * insertion order, not command-code order. It must stay declared above the static block,
	 * because static initialisation runs in textual order. makeConverters and makeTriggers fetch
	 * entries by exact name, and get returns null for a name that was never put, so any renamed
	 * key has to be changed in both places.
	 */
	private static LinkedHashMap<String, Command> commandMap = new LinkedHashMap<String, Command>();
	/**
	 * getName returns this label, and the static block adds it to DeviceLabels.deviceList. The
	 * label is therefore listed as soon as the class is initialised, even before any device
	 * exists.
	 */
	public static final String DEVICE_LABEL = "ISL6388";
	
	/**
	 * Static, so the numbering is shared by all instances of this factory rather than kept per
	 * instance. makeDevice post-increments it: the first device gets index 0, the next gets 1, and
	 * so on until resetDeviceCount sets it back to 0.
	 */
	private static int deviceCount = 0;
	/**
	 * The platform line separator, used to join the multi-line descriptions in the static block.
	 * It has to be set before those strings are built, and its textual position above the static
	 * block ensures that.
	 */
	private static String newline = System.getProperty("line.separator");
	
	/**
	 * Each call passes the shared static commandMap and this instance's phaseFactory to a new
	 * Device, so devices made by one factory instance share the same PhaseFactory. Because
	 * deviceCount++ is a post-increment, the index passed is the count before the call. The
	 * literal 1 is passed through as it stands.
	 */
	@Override
	public Device makeDevice(byte deviceAddress) {
		return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
	}
	
	/**
	 * Returns the fixed label, the same string the static block adds to DeviceLabels.
	 */
	@Override
	public String getName() {
		return DEVICE_LABEL;
	}
	
	/**
	 * Builds a device's converters and triggers when asked. This field is created before the
	 * instance initialisers further down have run. That causes no gap: makeConverters only reads
	 * the formula-built tables (dvidOffsetTable, vidTableVr12 and the rest) when it is called, and
	 * by then construction is finished and every array is filled.
	 */
	private final PhaseFactory phaseFactory = new PhaseFactory() {
		// Returns one flat list of converters, in the order the blocks below add them. Each block
		// fetches a command by name and wraps it in an IntegerRegister whose third argument
		// follows the command's width: 1 for byte commands, 2 for word commands, 3 for MFR_DATE.
		// It then builds one converter per field, adds each to the returned list, and hands them
		// to that register with addConverters, so all fields of one command sit on one register
		// object.
		@Override
		public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
			// Every register built below gets this null page, whatever value pageNumber holds.
			Integer page = null;
			List<Converter> converters = new ArrayList<Converter>();
			
			// CONFIG_VRSEL_ADDR comes first because its VR Select field drives vr12Binding. The
			// VOUT_MAX, SET_VID, SET_OFFSET, CONFIG_NVM_BANK_BT and BOOT_VOLTAGE converters all
			// take that binding, so its source converter must exist before any of them is built.
			Command command = commandMap.get("CONFIG_VRSEL_ADDR");
			IntegerRegister register = new IntegerRegister(command, null, 1, deviceAddress, page);
			List<String> primaryList = Arrays.asList(svPmAddressTable);
			// Bits 0 to 6 are shown by picking a string from svPmAddressTable, using the strings
			// exactly as they are given.
			BitFieldTableConverter tableConverter = new BitFieldTableConverter("SV/PM Address", register, 0, 6, primaryList);
			converters.add(tableConverter);
			
			// Each label is paired with its field code. Bit 7 on its own selects the mode: code 0
			// reads "VR12.5" and code 1 reads "VR12". The same register also carries the address
			// field in bits 0 to 6.
			DualMap<String, Integer> valueMap = new DualMap<String, Integer>();
			valueMap.put("VR12.5", 0);
			valueMap.put("VR12", 1);
			BitFieldListConverter vr12BitFieldListConverter = new BitFieldListConverter("VR Select", register, 7, 7, valueMap);
			converters.add(vr12BitFieldListConverter);
			// Both fields go onto the same IntegerRegister in a single call, so the address bits
			// and the mode bit share one CONFIG_VRSEL_ADDR register object.
			register.addConverters(tableConverter, vr12BitFieldListConverter);
			
			// True while VR Select reads exactly "VR12". It is a local of makeConverters, so every
			// device gets its own binding, tied to that device's own VR Select converter. The five
			// two-table converters below all receive this one object.
			BooleanBinding vr12Binding = new BooleanBinding() {
				{
					// This instance initialiser of the anonymous binding runs at construction. It
					// registers the binding on the VR Select parameter's valueProperty, so any
					// later change to that value marks the binding invalid and the next get
					// recomputes it.
					super.bind(vr12BitFieldListConverter.getParameter().valueProperty());
				}
				// isEqualTo builds a fresh comparison against "VR12" on each recompute and reads
				// it at once. "VR12.5", any other label, or a null value all give false.
				@Override
				protected boolean computeValue() {
					return vr12BitFieldListConverter.getParameter().valueProperty().isEqualTo("VR12").get();
				}
				// Reports the single property the initialiser binds, wrapped in an unmodifiable
				// one-element list, so tools that inspect dependencies see the same source that
				// the binding listens to.
				@Override
				public ObservableList<StringProperty> getDependencies() {
					return FXCollections.singletonObservableList(vr12BitFieldListConverter.getParameter().valueProperty());
				}
				// Removes the listener added in the initialiser. After this call, changes to VR
				// Select no longer invalidate the binding, and the converters that hold it keep
				// the last computed value.
				@Override
				public void dispose() {
					super.unbind(vr12BitFieldListConverter.getParameter().valueProperty());
				}
			};
			
			// Only bit 7 of OPERATION is given a converter: 0 reads "Off" and 1 reads "On". No
			// converter here reads or labels the other seven bits.
			command = commandMap.get("OPERATION");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Off", 0x00);
			valueMap.put("On", 0x01);
			BitFieldListConverter listFirst = new BitFieldListConverter("Unit Enable", register, 7, 7, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// Bits 4 to 7 form one field. Only five codes carry labels, and each is zero or a
			// single set bit: 0x01 is "Disable COMP only" and 0x08 is "Disable All".
			command = commandMap.get("WRITE_PROTECT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable All", 0x00);
			valueMap.put("Disable COMP only", 0x01);
			valueMap.put("Disable COMP and CONFIG", 0x02);
			valueMap.put("Disable All but OPERATION", 0x04);
			valueMap.put("Disable All", 0x08);
			// This converter takes its label from command.getName(), so the shown name follows the
			// map key "WRITE_PROTECT" rather than a fixed string.
			listFirst = new BitFieldListConverter(command.getName(), register, 4, 7, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// VOUT_MAX is a two-byte register whose bits 0 to 8 are read through two numeric
			// tables. voutMaxTableVr12p5, with 10 mV steps, is passed first and voutMaxTableVr12,
			// with 5 mV steps, second. vr12Binding is passed with them so the converter can follow
			// VR Select. The value is shown with the unit "V".
			command = commandMap.get("VOUT_MAX");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			List<Number> primaryNumbers = Arrays.asList(voutMaxTableVr12p5);
			List<Number> secondaryNumbers = Arrays.asList(voutMaxTableVr12);
			BitFieldTwoTableNumericConverter twoTableNumericConverter = new BitFieldTwoTableNumericConverter(
					command.getName(),
					register, 
					"V", 
					0,
					8,
					primaryNumbers, 
					secondaryNumbers,
					vr12Binding);
			converters.add(twoTableNumericConverter);
			register.addConverters(twoTableNumericConverter);
			
			// A read-only status byte. Bits 1, 2, 4, 5 and 7 each get their own
			// BitFieldBoolConverter on the one register. Bits 0, 3 and 6 get no converter.
			command = commandMap.get("STATUS_BYTE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter boolSecond = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(boolSecond);
			BitFieldBoolConverter boolThird = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(boolThird);
			BitFieldBoolConverter boolFifth = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(boolFifth);
			BitFieldBoolConverter boolSixth = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(boolSixth);
			BitFieldBoolConverter boolEighth = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(boolEighth);
			register.addConverters(boolSecond, boolThird, boolFifth, boolSixth, boolEighth);
			
			// The low byte repeats the STATUS_BYTE flags, but on a separate two-byte register.
			// Bits 13, 14 and 15 of the high byte are then added. The bool locals from the block
			// above are reassigned here, so those names now point at new converters tied to this
			// register. The converters already handed out keep their old register.
			command = commandMap.get("STATUS_WORD");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			boolSecond = new BitFieldBoolConverter("Comm/Logic", register, 1);
			converters.add(boolSecond);
			boolThird = new BitFieldBoolConverter("Temperature", register, 2);
			converters.add(boolThird);
			boolFifth = new BitFieldBoolConverter("Iout OC", register, 4);
			converters.add(boolFifth);
			boolSixth = new BitFieldBoolConverter("Vout OV", register, 5);
			converters.add(boolSixth);
			boolEighth = new BitFieldBoolConverter("Busy", register, 7);
			converters.add(boolEighth);
			BitFieldBoolConverter boolTenth = new BitFieldBoolConverter("INPUT fault or warning", register, 13);
			converters.add(boolTenth);
			BitFieldBoolConverter boolEleventh = new BitFieldBoolConverter("IOUT/POUT fault or warning", register, 14);
			converters.add(boolEleventh);
			BitFieldBoolConverter boolTwelfth = new BitFieldBoolConverter("VOUT fault or warning (UV or OV) ", register, 15);
			converters.add(boolTwelfth);
			register.addConverters(boolSecond, boolThird, boolFifth, boolSixth, boolEighth,
					boolTenth, boolEleventh, boolTwelfth);
			
			// Bits 3 to 7 of STATUS_VOUT, one flag each: bit 3 is the max warning and bit 7 the OV
			// fault.
			command = commandMap.get("STATUS_VOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter boolFourth = new BitFieldBoolConverter("Vout Max Warning", register, 3);
			converters.add(boolFourth);
			boolFifth = new BitFieldBoolConverter("Vout UV Fault", register, 4);
			converters.add(boolFifth);
			boolSixth = new BitFieldBoolConverter("Vout UV Warning", register, 5);
			converters.add(boolSixth);
			BitFieldBoolConverter boolSeventh = new BitFieldBoolConverter("Vout OV Warning", register, 6);
			converters.add(boolSeventh);
			boolEighth = new BitFieldBoolConverter("Vout OV Fault", register, 7);
			converters.add(boolEighth);
			register.addConverters(boolFourth, boolFifth, boolSixth, boolSeventh, boolEighth);
			
			// Sparse maps follow. STATUS_IOUT exposes bits 6 and 7, STATUS_INPUT exposes only bit
			// 1, and STATUS_TEMPERATURE exposes only bit 6. Any other bits of these bytes get no
			// converter.
			command = commandMap.get("STATUS_IOUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolSeventh = new BitFieldBoolConverter("Iout OC LV Shutdown Fault", register, 6);
			converters.add(boolSeventh);
			boolEighth = new BitFieldBoolConverter("Iout OC Fault", register, 7);
			converters.add(boolEighth);
			register.addConverters(boolSeventh, boolEighth);
			
			command = commandMap.get("STATUS_INPUT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolSecond = new BitFieldBoolConverter("Iin OC Warning", register, 1);
			converters.add(boolSecond);
			register.addConverters(boolSecond);
			
			command = commandMap.get("STATUS_TEMPERATURE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolSeventh = new BitFieldBoolConverter("Overtemperature Warning", register, 6);
			converters.add(boolSeventh);
			register.addConverters(boolSeventh);
			
			// Six flags, at bits 1, 2, 4, 5, 6 and 7. The local names are reused slots, not bit
			// numbers: here boolFirst reads bit 1 and boolFourth reads bit 4.
			command = commandMap.get("STATUS_CML");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			BitFieldBoolConverter boolFirst = new BitFieldBoolConverter("CML Format Error", register, 1);
			converters.add(boolFirst);
			boolSecond = new BitFieldBoolConverter("SVID Transmission Error", register, 2);
			converters.add(boolSecond);
			boolFourth = new BitFieldBoolConverter("Memory Fault Detected", register, 4);
			converters.add(boolFourth);
			boolFifth = new BitFieldBoolConverter("PEC Fault", register, 5);
			converters.add(boolFifth);
			boolSixth = new BitFieldBoolConverter("Invalid Data Rx", register, 6);
			converters.add(boolSixth);
			boolSeventh = new BitFieldBoolConverter("Invalid Command Rx", register, 7);
			converters.add(boolSeventh);
			register.addConverters(boolFirst, boolSecond, boolFourth, boolFifth,
					boolSixth, boolSeventh);
			
			// Bits 0 to 15 are read through readVinTable, which holds 0.1 V per code, so a raw
			// code of 120 shows as about 12.0 V. This constructor takes the unit before the
			// register, which is the reverse of BitFieldTableListConverter's argument order.
			command = commandMap.get("READ_VIN");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldNumericTableConverter numericTableConverter = new BitFieldNumericTableConverter(
					command.getName(),
					"V",
					register,
					0,
					15, // bit range
					readVinTable);
			register.addConverters(numericTableConverter);
			converters.add(numericTableConverter);
			
			// DirectConverter is built from the command, not from a register made here, so no
			// IntegerRegister and no addConverters call follow. The value is taken directly, with
			// signed set to false, and shown in amps. READ_IOUT, READ_POUT and READ_PIN below use
			// the same pattern, with "A" or "W" as the unit.
			command = commandMap.get("READ_IIN");
			DirectConverter directConverter = new DirectConverter(
					command,
					"A",
					deviceAddress,
					false,
					page);
			converters.add(directConverter);
			
			// Bits 0 to 9 index readVoutTable's 1024 entries, which step by 5 mV. Code 200 shows
			// 1.0 V and code 1023 shows 5.115 V.
			command = commandMap.get("READ_VOUT");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryNumbers = Arrays.asList(readVoutTable);
			BitFieldTableListConverter<Number> tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "V", 0, 9, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("READ_IOUT");
			directConverter = new DirectConverter(
					command,
					"A",
					deviceAddress,
					false,
					page);
			converters.add(directConverter);
			
			// TableNumericConverter takes the whole two-byte register together with
			// temperatureTable, a falling curve that holds 140.0 at its low indices and ends in a
			// run of 0.0.
			command = commandMap.get("READ_TEMPERATURE_1");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			TableNumericConverter tnConverter = new TableNumericConverter(command.getName(), register, temperatureTable);
			converters.add(tnConverter);
			register.addConverters(tnConverter);
			
			command = commandMap.get("READ_POUT");
			directConverter = new DirectConverter(
					command,
					"W",
					deviceAddress,
					false,
					page);
			converters.add(directConverter);
			
			command = commandMap.get("READ_PIN");
			directConverter = new DirectConverter(
					command,
					"W",
					deviceAddress,
					false,
					page);
			converters.add(directConverter);
			
			// MFR_ID, MFR_MODEL, MFR_REVISION and IC_DEVICE_REV are all shown as plain integers
			// over bits 0 to 15 of a two-byte register, with null passed as the unit.
			command = commandMap.get("MFR_ID");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			BitFieldIntConverter intConverter = new BitFieldIntConverter(
					"MFR ID",
					null,
					register,
					0,
					15,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			command = commandMap.get("MFR_MODEL");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					"MFR Model",
					null,
					register,
					0,
					15,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			command = commandMap.get("MFR_REVISION");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					"MFR Revision",
					null,
					register,
					0,
					15,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			// MFR_DATE is the only register here built three bytes wide, so its integer field
			// covers bits 0 to 23.
			command = commandMap.get("MFR_DATE");
			register = new IntegerRegister(command, null, 3, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					"MFR Date",
					null,
					register,
					0,
					23,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			// This command is flagged reverseEndian in the static block; the converter itself just
			// reads bits 0 to 15 as an integer.
			command = commandMap.get("IC_DEVICE_REV");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					"IC Device Revision",
					null,
					register,
					0,
					15,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			command = commandMap.get("R1");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r1Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 7, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			// R2 uses bits 0 to 4 of its byte and its own static table, r2Table, again with the
			// ohm sign as the unit.
			command = commandMap.get("R2");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r2Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			// Unlike the other five R3 registers, the 6-phase one uses a label map, r3p6Map,
			// instead of a numeric table. Its labels already include the ohm sign, so no unit is
			// passed, and code 0x1F reads "Type-3 Off".
			command = commandMap.get("R3_6PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3p6Table);
			listFirst = new BitFieldListConverter(command.getName(), register, 0, 4, r3p6Map);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// R3_5PHASE through R3_1PHASE all read bits 0 to 4 through r3Table. Each gets its own
			// register and converter, but each Arrays.asList call wraps the same static array, so
			// a change to r3Table shows in all five.
			command = commandMap.get("R3_5PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("R3_4PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("R3_3PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("R3_2PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("R3_1PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(r3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "\u2126", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			// The capacitor fields use bits 0 to 5 and the unit "pF". C1 and C2 have their own
			// tables, while the six C3 registers below all wrap the shared c3Table.
			command = commandMap.get("C1");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c1Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C2");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c2Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_6PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_5PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_4PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_3PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_2PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			command = commandMap.get("C3_1PHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(c3Table);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "pF", 0, 5, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			// Bits 0 to 2 hold the phase count, and each code equals its label: 0x04 reads "4".
			command = commandMap.get("NPHASE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1", 0x01);
			valueMap.put("2", 0x02);
			valueMap.put("3", 0x03);
			valueMap.put("4", 0x04);
			valueMap.put("5", 0x05);
			valueMap.put("6", 0x06);
			listFirst = new BitFieldListConverter("Phase Count", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// One byte split into four 2-bit fields: bits 0-1, 2-3, 4-5 and 6-7. valueMap is
			// replaced with a new DualMap before each field, so every converter keeps its own
			// labels. Code order is not value order: K-factor code 0x03 reads "1.0", which is
			// below code 0x00's "1.25".
			command = commandMap.get("NMIN_AUTOK_HYS_I1");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1-Phase", 0x00);
			valueMap.put("2-Phase", 0x01);
			valueMap.put("3-Phase", 0x02);
			valueMap.put("4-Phase", 0x03);
			listFirst = new BitFieldListConverter("Nmin", register, 0, 1, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.25", 0x00);
			valueMap.put("1.5", 0x01);
			valueMap.put("1.75", 0x02);
			valueMap.put("1.0", 0x03);
			BitFieldListConverter listSecond = new BitFieldListConverter("AUTO Mode K Factor", register, 2, 3, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("50%", 0x00);
			valueMap.put("25%", 0x01);
			valueMap.put("16.6%", 0x02);
			valueMap.put("12.5%", 0x03);
			BitFieldListConverter listThird = new BitFieldListConverter("AUTO Mode Hysteresis Factor", register, 4, 5, valueMap);
			converters.add(listThird);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0x00);
			valueMap.put("80%", 0x01);
			valueMap.put("90%", 0x02);
			valueMap.put("110%", 0x03);
			BitFieldListConverter listFourth = new BitFieldListConverter("AUTO Mode l1", register, 6, 7, valueMap);
			converters.add(listFourth);
			register.addConverters(listFirst, listSecond, listThird, listFourth);
			
			// A two-byte register with five 2-bit fields running from bit 0 to bit 9. The five
			// converters join the register in one addConverters call after all of them are built.
			command = commandMap.get("NPSI_ATBLK_FLIM_APATCDLY");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SI1, 1-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 0x00);
			valueMap.put("SI2, 2-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 0x01);
			valueMap.put("CI1, 1-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 0x02);
			valueMap.put("CI2, 2-Phase in PSI1; 1-Phase in PSI2/3/4/Decay", 0x03);
			listFirst = new BitFieldListConverter("NPSI", register, 0, 1, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("4.6ms", 0x00);
			valueMap.put("2.3ms", 0x01);
			valueMap.put("1.2ms", 0x02);
			valueMap.put("0.6ms", 0x03);
			listSecond = new BitFieldListConverter("Auto Blank (ms)", register, 2, 3, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("2 Fsw", 0x00);
			valueMap.put("3/2 Fsw", 0x01);
			valueMap.put("Infinity", 0x02);
			valueMap.put("Infinity", 0x03);
			listThird = new BitFieldListConverter("Freq limiter", register, 4, 5, valueMap);
			converters.add(listThird);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Tsw", 0x00);
			valueMap.put("Tsw/2", 0x01);
			valueMap.put("Tsw/4", 0x02);
			valueMap.put("Tsw/8", 0x03);
			listFourth = new BitFieldListConverter("APA time constant", register, 6, 7, valueMap);
			converters.add(listFourth);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 ns", 0x00);
			valueMap.put("100 ns", 0x01);
			valueMap.put("200 ns", 0x02);
			valueMap.put("300 ns", 0x03);
			BitFieldListConverter listFifth = new BitFieldListConverter("APA Stackup Delay", register, 8, 9, valueMap);
			converters.add(listFifth);
			register.addConverters(listFirst, listSecond, listThird, listFourth, listFifth);
			
			// Several field kinds share one byte. Bit 0 is a flag, bits 1 to 3 index ngllTable in
			// "%", bit 4 is a flag, and bits 5 to 6 form a label field. Droop Trim code 2 reads 50
			// from ngllTable.
			command = commandMap.get("NEGLL_POSLL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("Droop Enable", register, 0);
			converters.add(boolFirst);
			primaryNumbers = Arrays.asList(ngllTable);
			tableListFirst = new BitFieldTableListConverter<Number>("Droop Trim (NGLL)", register, "%", 1, 3, primaryNumbers);
			converters.add(tableListFirst);
			boolSecond = new BitFieldBoolConverter("Positive Load Line", register, 4);
			converters.add(boolSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("4 mV", 0x00);
			valueMap.put("8 mV", 0x01);
			valueMap.put("16 mV", 0x02);
			valueMap.put("32 mV", 0x03);
			listSecond = new BitFieldListConverter("Positive Load Line Range (POSLL) at IMON Full Scale", register, 5, 6, valueMap);
			converters.add(listSecond);
			register.addConverters(boolFirst, tableListFirst, boolSecond, listSecond);
			
			// Four enable flags occupy bits 0 to 3. Bits 4 to 6 hold the APA level at 10 mV per
			// code: 0x03 reads "30 mV" and 0x00 reads "Disable".
			command = commandMap.get("BTR_DE_AUTO_DITHER_APALVL");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("Boot-refresh Enable", register, 0);
			converters.add(boolFirst);
			boolSecond = new BitFieldBoolConverter("Diode Emulation Enable", register, 1);
			converters.add(boolSecond);
			boolThird = new BitFieldBoolConverter("AUTO Enable", register, 2);
			converters.add(boolThird);
			boolFourth = new BitFieldBoolConverter("DITHER Enable", register, 3);
			converters.add(boolFourth);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Disable", 0x00);
			valueMap.put("10 mV", 0x01);
			valueMap.put("20 mV", 0x02);
			valueMap.put("30 mV", 0x03);
			valueMap.put("40 mV", 0x04);
			valueMap.put("50 mV", 0x05);
			valueMap.put("60 mV", 0x06);
			valueMap.put("70 mV", 0x07);
			listFirst = new BitFieldListConverter("APA Level", register, 4, 6, valueMap);
			converters.add(listFirst);
			register.addConverters(boolFirst, boolSecond, boolThird, boolFourth, listFirst);
			
			// A single-bit field at bit 0: code 0 reads "3.3 V PWM" and code 1 reads "5.0 V PWM".
			command = commandMap.get("PWMTRI");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("3.3 V PWM", 0x00);
			valueMap.put("5.0 V PWM", 0x01);
			listFirst = new BitFieldListConverter("PWM Tri-state", register, 0, 0, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// Bits 0 to 1 choose which bus sets the VID and the offset. The SET_VID and SET_OFFSET
			// descriptions in the static block tie their writes to this value.
			command = commandMap.get("LOCK_SVID");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("SVID SET VID AND OFFSET (EXECUTE SVID POWER STATES)", 0x00);
			valueMap.put("SVID SET VID, PMBus SET SMALL OFFSET (EXECUTE SVID POWER STATES)", 0x01);
			valueMap.put("SVID SET VID, PMBus SET OFFSET (STAY IN PS0)", 0x02);
			valueMap.put("PMBus SET VID AND OFFSET (STAY IN PS0)", 0x03);
			listFirst = new BitFieldListConverter(command.getName(), register, 0, 1, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// A two-byte register with three fields. Bits 0 to 5 are the offset from
			// dvidOffsetTable, where code 10 reads "50 mV". Bits 6 to 8 are the gain in 32nds.
			// Bits 9 to 13 are the slope, labelled 40/(code+1) mV/us: code 0x03 gives 10.00 and
			// code 0x1F gives 1.25.
			command = commandMap.get("DVID_UP_OS_GAIN_SLP");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryList = Arrays.asList(dvidOffsetTable);
			tableConverter = new BitFieldTableConverter("DVID Rising Offset", register, 0, 5, primaryList); 
			converters.add(tableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("deltaVID * 0/32", 0x00);
			valueMap.put("deltaVID * 1/32", 0x01);
			valueMap.put("deltaVID * 2/32", 0x02);
			valueMap.put("deltaVID * 3/32", 0x03);
			valueMap.put("deltaVID * 4/32", 0x04);
			valueMap.put("deltaVID * 5/32", 0x05);
			valueMap.put("deltaVID * 6/32", 0x06);
			valueMap.put("deltaVID * 7/32", 0x07);
			listSecond = new BitFieldListConverter("DVID Rising Gain", register, 6, 8, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40.00 mV/uS", 0x00);
			valueMap.put("20.00 mV/uS", 0x01);
			valueMap.put("13.33 mV/uS", 0x02);
			valueMap.put("10.00 mV/uS", 0x03);
			valueMap.put("8.00 mV/uS", 0x04);
			valueMap.put("6.67 mV/uS", 0x05);
			valueMap.put("5.71 mV/uS", 0x06);
			valueMap.put("5.00 mV/uS", 0x07);
			valueMap.put("4.44 mV/uS", 0x08);
			valueMap.put("4.00 mV/uS", 0x09);
			valueMap.put("3.64 mV/uS", 0x0A);
			valueMap.put("3.33 mV/uS", 0x0B);
			valueMap.put("3.08 mV/uS", 0x0C);
			valueMap.put("2.86 mV/uS", 0x0D);
			valueMap.put("2.67 mV/uS", 0x0E);
			valueMap.put("2.50 mV/uS", 0x0F);
			valueMap.put("2.35 mV/uS", 0x10);
			valueMap.put("2.22 mV/uS", 0x11);
			valueMap.put("2.11 mV/uS", 0x12);
			valueMap.put("2.00 mV/uS", 0x13);
			valueMap.put("1.90 mV/uS", 0x14);
			valueMap.put("1.82 mV/uS", 0x15);
			valueMap.put("1.74 mV/uS", 0x16);
			valueMap.put("1.67 mV/uS", 0x17);
			valueMap.put("1.60 mV/uS", 0x18);
			valueMap.put("1.54 mV/uS", 0x19);
			valueMap.put("1.48 mV/uS", 0x1A);
			valueMap.put("1.43 mV/uS", 0x1B);
			valueMap.put("1.38 mV/uS", 0x1C);
			valueMap.put("1.33 mV/uS", 0x1D);
			valueMap.put("1.29 mV/uS", 0x1E);
			valueMap.put("1.25 mV/uS", 0x1F);
			listThird = new BitFieldListConverter("DVID Rising Slope", register, 9, 13, valueMap);
			converters.add(listThird);
			register.addConverters(tableConverter, listSecond, listThird);
			
			// Three fields on one byte: OVP margin in bits 0 to 2, soft-start OVP in bits 3 to 4,
			// and ramp height in bits 5 to 6. Each field gets a fresh DualMap.
			command = commandMap.get("SET_OV_VRAMP");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("135 mV", 0x00);
			valueMap.put("177 mV", 0x01);
			valueMap.put("218 mV", 0x02);
			valueMap.put("260 mV", 0x03);
			valueMap.put("342 mV", 0x04);
			valueMap.put("425 mV", 0x05);
			valueMap.put("460 mV", 0x06);
			valueMap.put("549 mV", 0x07);
			listFirst = new BitFieldListConverter("OVP above VID", register, 0, 2, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.6 V", 0x00);
			valueMap.put("1.9 V", 0x01);
			valueMap.put("2.4 V", 0x02);
			valueMap.put("3.4 V", 0x03);
			listSecond = new BitFieldListConverter("SS OVP", register, 3, 4, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0.75 V", 0x00);
			valueMap.put("1.0 V", 0x01);
			valueMap.put("1.2 V", 0x02);
			valueMap.put("1.5 V", 0x03);
			listThird = new BitFieldListConverter("Vramp", register, 5, 6, valueMap);
			converters.add(listThird);
			register.addConverters(listFirst, listSecond, listThird);
			
			// Same bit layout and labels as the rising register, but built from separate DualMaps
			// and separate converters, so editing one block leaves the other unchanged.
			command = commandMap.get("DVID_DWN_OS_GAIN_SLP");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryList = Arrays.asList(dvidOffsetTable);
			tableConverter = new BitFieldTableConverter("DVID Falling Offset", register, 0, 5, primaryList); 
			converters.add(tableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("deltaVID * 0/32", 0x00);
			valueMap.put("deltaVID * 1/32", 0x01);
			valueMap.put("deltaVID * 2/32", 0x02);
			valueMap.put("deltaVID * 3/32", 0x03);
			valueMap.put("deltaVID * 4/32", 0x04);
			valueMap.put("deltaVID * 5/32", 0x05);
			valueMap.put("deltaVID * 6/32", 0x06);
			valueMap.put("deltaVID * 7/32", 0x07);
			listSecond = new BitFieldListConverter("DVID Falling Gain", register, 6, 8, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40.00 mV/uS", 0x00);
			valueMap.put("20.00 mV/uS", 0x01);
			valueMap.put("13.33 mV/uS", 0x02);
			valueMap.put("10.00 mV/uS", 0x03);
			valueMap.put("8.00 mV/uS", 0x04);
			valueMap.put("6.67 mV/uS", 0x05);
			valueMap.put("5.71 mV/uS", 0x06);
			valueMap.put("5.00 mV/uS", 0x07);
			valueMap.put("4.44 mV/uS", 0x08);
			valueMap.put("4.00 mV/uS", 0x09);
			valueMap.put("3.64 mV/uS", 0x0A);
			valueMap.put("3.33 mV/uS", 0x0B);
			valueMap.put("3.08 mV/uS", 0x0C);
			valueMap.put("2.86 mV/uS", 0x0D);
			valueMap.put("2.67 mV/uS", 0x0E);
			valueMap.put("2.50 mV/uS", 0x0F);
			valueMap.put("2.35 mV/uS", 0x10);
			valueMap.put("2.22 mV/uS", 0x11);
			valueMap.put("2.11 mV/uS", 0x12);
			valueMap.put("2.00 mV/uS", 0x13);
			valueMap.put("1.90 mV/uS", 0x14);
			valueMap.put("1.82 mV/uS", 0x15);
			valueMap.put("1.74 mV/uS", 0x16);
			valueMap.put("1.67 mV/uS", 0x17);
			valueMap.put("1.60 mV/uS", 0x18);
			valueMap.put("1.54 mV/uS", 0x19);
			valueMap.put("1.48 mV/uS", 0x1A);
			valueMap.put("1.43 mV/uS", 0x1B);
			valueMap.put("1.38 mV/uS", 0x1C);
			valueMap.put("1.33 mV/uS", 0x1D);
			valueMap.put("1.29 mV/uS", 0x1E);
			valueMap.put("1.25 mV/uS", 0x1F); 
			listThird = new BitFieldListConverter("DVID Falling Slope", register, 9, 13, valueMap);
			converters.add(listThird);
			register.addConverters(tableConverter, listSecond, listThird);
			
			// One byte, bits 0 to 7, read through vidTableVr12p5 and vidTableVr12 together with
			// vr12Binding. Code 1 is 0.5 V in the first table and 0.25 V in the second; code 0 is
			// 0.0 in both.
			command = commandMap.get("SET_VID");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(vidTableVr12p5);
			secondaryNumbers = Arrays.asList(vidTableVr12);
			twoTableNumericConverter = new BitFieldTwoTableNumericConverter(
					command.getName(),
					register, 
					"V", 
					0,
					7,
					primaryNumbers, 
					secondaryNumbers,
					vr12Binding);
			converters.add(twoTableNumericConverter);
			register.addConverters(twoTableNumericConverter);
			
			// Uses the same binding but with string tables. Codes 128 to 255 are negative, so 0xFF
			// reads "-10 mV" in vidOffsetTableVr12p5 and "-5 mV" in vidOffsetTableVr12.
			command = commandMap.get("SET_OFFSET");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryList = Arrays.asList(vidOffsetTableVr12p5);
			List<String> secondaryList = Arrays.asList(vidOffsetTableVr12);
			BitFieldTwoTableConverter twoTableConverter = new BitFieldTwoTableConverter(
					command.getName(),
					register, 
					0,
					7,
					primaryList, 
					secondaryList,
					vr12Binding);
			converters.add(twoTableConverter);
			register.addConverters(twoTableConverter);
			
			// A read-only byte. Bits 0 to 4 pick a boot-voltage string from the two nvmBt tables,
			// switched by vr12Binding. Bits 5 to 7 give a bank number from 0 to 7.
			command = commandMap.get("CONFIG_NVM_BANK_BT");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryList = Arrays.asList(nvmBtTableVr12pt5);
			secondaryList = Arrays.asList(nvmBtTableVr12);
			twoTableConverter = new BitFieldTwoTableConverter(
					"NVM Boot Table",
					register, 
					0,
					4,
					primaryList, 
					secondaryList,
					vr12Binding);
			converters.add(twoTableConverter);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("NVM Bank 0", 0);
			valueMap.put("NVM Bank 1", 1);
			valueMap.put("NVM Bank 2", 2);
			valueMap.put("NVM Bank 3", 3);
			valueMap.put("NVM Bank 4", 4);
			valueMap.put("NVM Bank 5", 5);
			valueMap.put("NVM Bank 6", 6);
			valueMap.put("NVM Bank 7", 7);
			listFirst = new BitFieldListConverter("NVM Bank", register, 5, 7, valueMap);
			converters.add(listFirst);
			register.addConverters(twoTableConverter, listFirst);
			
			// Bits 0 to 2 select one of eight banks, labelled "USER_NVM#0" to "USER_NVM#7".
			command = commandMap.get("NVM_BANK");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("USER_NVM#0", 0x00);
			valueMap.put("USER_NVM#1", 0x01);
			valueMap.put("USER_NVM#2", 0x02);
			valueMap.put("USER_NVM#3", 0x03);
			valueMap.put("USER_NVM#4", 0x04);
			valueMap.put("USER_NVM#5", 0x05);
			valueMap.put("USER_NVM#6", 0x06);
			valueMap.put("USER_NVM#7", 0x07);
			listFirst = new BitFieldListConverter("Memory Bank", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// Nine flags, bits 0 to 8 of a two-byte register. Unlike the status flags, each is
			// built with an extra false argument. All nine are created first, then added to the
			// list in bit order.
			command = commandMap.get("PROTECTION_DISABLE");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("OVP Disable", register, 0, false);
			boolSecond = new BitFieldBoolConverter("Iin_OCP Disable", register, 1, false);
			boolThird = new BitFieldBoolConverter("OCP_I(100uA) Disable", register, 2, false);
			boolFourth = new BitFieldBoolConverter("OCP_V(IMON 3V) Disable", register, 3, false);
			boolFifth = new BitFieldBoolConverter("IPH_Limit Disable", register, 4, false);
			boolSixth = new BitFieldBoolConverter("UVP Disable", register, 5, false);
			boolSeventh = new BitFieldBoolConverter("OTP Disable", register, 6, false);
			boolEighth = new BitFieldBoolConverter("OV Warn", register, 7, false);
			BitFieldBoolConverter boolNinth = new BitFieldBoolConverter("UV Warn", register, 8, false);
			converters.add(boolFirst);
			converters.add(boolSecond);
			converters.add(boolThird);
			converters.add(boolFourth);
			converters.add(boolFifth);
			converters.add(boolSixth);
			converters.add(boolSeventh);
			converters.add(boolEighth);
			converters.add(boolNinth);
			register.addConverters(boolFirst, boolSecond, boolThird, boolFourth, boolFifth,
					boolSixth, boolSeventh, boolEighth, boolNinth);
			
			// One flag per phase: phase n is bit n-1, from bit 0 for phase 1 to bit 5 for phase 6.
			command = commandMap.get("PHASE_IMBALANCE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("Phase 1", register, 0);
			boolSecond = new BitFieldBoolConverter("Phase 2", register, 1);
			boolThird = new BitFieldBoolConverter("Phase 3", register, 2);
			boolFourth = new BitFieldBoolConverter("Phase 4", register, 3);
			boolFifth = new BitFieldBoolConverter("Phase 5", register, 4);
			boolSixth = new BitFieldBoolConverter("Phase 6", register, 5);
			converters.add(boolFirst);
			converters.add(boolSecond);
			converters.add(boolThird);
			converters.add(boolFourth);
			converters.add(boolFifth);
			converters.add(boolSixth);
			register.addConverters(boolFirst, boolSecond, boolThird, boolFourth, boolFifth, boolSixth);
			
			// Three fields: the UVP level in bits 0 to 3, the delay in bits 4 to 5, and the action
			// in bit 6. The converters go into the list only after all three exist, so the list
			// order is level, delay, action.
			command = commandMap.get("SET_OUVP_DLY_ACTION");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("105 mV", 0x00);
			valueMap.put("141 mV", 0x01);
			valueMap.put("178 mV", 0x02);
			valueMap.put("214 mV", 0x03);
			valueMap.put("252 mV", 0x04);
			valueMap.put("291 mV", 0x05);
			valueMap.put("328 mV", 0x06);
			valueMap.put("402 mV", 0x07);
			listFirst = new BitFieldListConverter("UVP protection level", register, 0, 3, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("10us", 0x00);
			valueMap.put("20us", 0x01);
			valueMap.put("40us", 0x02);
			valueMap.put("120us", 0x03);
			listSecond = new BitFieldListConverter("UVP Delay", register, 4, 5, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("UV Monitor Only", 0x00);
			valueMap.put("Hiccup (same as OCP timing)", 0x01);
			listThird = new BitFieldListConverter("UVP Action", register, 6, 6, valueMap);
			converters.add(listFirst);
			converters.add(listSecond);
			converters.add(listThird);
			register.addConverters(listFirst, listSecond, listThird);
			
			// Six label fields cover bits 0 to 12 of a two-byte register. The 20 mV ladders repeat
			// as separate maps: 0 to 140 mV for the 3-bit fields and 0 to 60 mV for the 2-bit one.
			command = commandMap.get("ADVANCED_PSCOMP_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0x00);
			valueMap.put("20 mV", 0x01);
			valueMap.put("40 mV", 0x02);
			valueMap.put("60 mV", 0x03);
			valueMap.put("80 mV", 0x04);
			valueMap.put("100 mV", 0x05);
			valueMap.put("120 mV", 0x06);
			valueMap.put("140 mV", 0x07);
			listFirst = new BitFieldListConverter("PS2 to PS1/0 DCM Offset", register, 0, 2, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("40 mV", 0x00);
			valueMap.put("60 mV", 0x01);
			valueMap.put("80 mV", 0x02);
			valueMap.put("100 mV", 0x03);
			listSecond = new BitFieldListConverter("HF Transient Vcomp_bot", register, 3, 4, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100 mV", 0x00);
			valueMap.put("200 mV", 0x01);
			listThird = new BitFieldListConverter("Decay_Comp_Offset", register, 5, 5, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0x00);
			valueMap.put("20 mV", 0x01);
			valueMap.put("40 mV", 0x02);
			valueMap.put("60 mV", 0x03);
			valueMap.put("80 mV", 0x04);
			valueMap.put("100 mV", 0x05);
			valueMap.put("120 mV", 0x06);
			valueMap.put("140 mV", 0x07);
			listFourth = new BitFieldListConverter("PS0/1 to PS2 Offset (C2p1)", register, 6, 8, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 mV", 0x00);
			valueMap.put("20 mV", 0x01);
			valueMap.put("40 mV", 0x02);
			valueMap.put("60 mV", 0x03);
			listFifth = new BitFieldListConverter("PS1 to PS0 Offset (C2p2)", register, 9, 10, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0 us", 0x00);
			valueMap.put("6 us", 0x01);
			valueMap.put("12 us", 0x02);
			valueMap.put("18 us", 0x03);
			BitFieldListConverter listSixth = new BitFieldListConverter("PS0 Comp Strobed Dly", register, 11, 12, valueMap);
			converters.add(listFirst);
			converters.add(listSecond);
			converters.add(listThird);
			converters.add(listFourth);
			converters.add(listFifth);
			converters.add(listSixth);
			register.addConverters(listFirst, listSecond, listThird, listFourth, listFifth, listSixth);
			
			// These fields use BitFieldTableConverter with plain string lists instead of DualMaps,
			// so a code is simply an index into its list: decay-rate code 2 reads "1/4 decay
			// (faster)". primaryList serves the three dBand bits and secondaryList the three 2-bit
			// decay fields. Each converter is handed to the register as soon as it is made.
			command = commandMap.get("ADVANCED_MOD_CONFIG");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryList = Arrays.asList("Normal dBand", "Reduced dBband (faster)");
			tableConverter = new BitFieldTableConverter("1 Phase dBand", register, 0, 0, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			secondaryList = Arrays.asList("1/2 decay", "Normal decay", "1/4 decay (faster)", "1/2 decay");
			tableConverter = new BitFieldTableConverter("1 Phase Decay Rate", register, 1, 2, secondaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			tableConverter = new BitFieldTableConverter("2 Phase dBand", register, 3, 3, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			tableConverter = new BitFieldTableConverter("2 Phase Decay Rate", register, 4, 5, secondaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			tableConverter = new BitFieldTableConverter("3-6 Phase dBand", register, 6, 6, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			tableConverter = new BitFieldTableConverter("3-6 Phase Decay Rate", register, 7, 8, secondaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			// Reassigning primaryList does not change the list objects that the dBand converters
			// already hold. The next four fields therefore get the capacitor and gain lists
			// without touching the earlier ones.
			primaryList = Arrays.asList("1 pF", "2 pF", "3 pF", "4 pF");
			tableConverter = new BitFieldTableConverter("Peak Detector Time Constant Cap", register, 9, 10, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			tableConverter = new BitFieldTableConverter("High Pass Filter Time Constant Cap", register, 11, 12, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			primaryList = Arrays.asList("1x gain", "2x gain");
			tableConverter = new BitFieldTableConverter("High Frequency Balance Gain", register, 13, 13, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			
			// Two 5-bit fields in "uA", bits 0 to 4 and bits 5 to 9. Each table counts up by 0.25
			// for codes 0 to 15 and down from -0.25 to -4.0 for codes 16 to 31.
			command = commandMap.get("IMON_IDROOP_TRIM");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryNumbers = Arrays.asList(imonTrimTable);
			tableListFirst = new BitFieldTableListConverter<Number>("No Load IMON Trim", register, "uA", 0, 4, primaryNumbers);
			converters.add(tableListFirst);
			primaryNumbers = Arrays.asList(imonFineTrimTable);
			BitFieldTableListConverter<Number> tableListSecond = new BitFieldTableListConverter<Number>("Output Offset Fine Tune", register, "uA", 5, 9, primaryNumbers);
			converters.add(tableListSecond);
			register.addConverters(tableListFirst, tableListSecond);
			
			// Three 3-bit fields share ioutCalOffsetTable, a two's-complement ladder: code 3 is 3,
			// code 4 is -4 and code 7 is -1. The unit string is empty.
			command = commandMap.get("IOUT_CAL_OFFSET");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			primaryNumbers = Arrays.asList(ioutCalOffsetTable);
			tableListFirst = new BitFieldTableListConverter<Number>("Iout Cal Offset Phase 1", register, "", 0, 2, primaryNumbers);
			converters.add(tableListFirst);
			tableListSecond = new BitFieldTableListConverter<Number>("Iout Cal Offset Phase 2", register, "", 3, 5, primaryNumbers);
			converters.add(tableListSecond);
			BitFieldTableListConverter<Number> tableListThird = new BitFieldTableListConverter<Number>("Iout Cal Offset Phases 3-6", register, "", 6, 8, primaryNumbers);
			converters.add(tableListThird);
			register.addConverters(tableListFirst, tableListSecond, tableListThird);
			
			// Same tables and binding as SET_VID, so a given code shows the same voltage in both
			// registers.
			command = commandMap.get("BOOT_VOLTAGE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(vidTableVr12p5);
			secondaryNumbers = Arrays.asList(vidTableVr12);
			twoTableNumericConverter = new BitFieldTwoTableNumericConverter(
					command.getName(),
					register, 
					"V", 
					0,
					7,
					primaryNumbers, 
					secondaryNumbers,
					vr12Binding);
			converters.add(twoTableNumericConverter);
			register.addConverters(twoTableNumericConverter);
			
			// Bits 0 to 2 hold temperature labels whose order wraps: 0x04 is "120 C" and 0x05
			// drops to "85 C". Bits 3 to 7 take a string from iInMaxTable by code.
			command = commandMap.get("TMAX_IINMAX");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100 C", 0x00);
			valueMap.put("105 C", 0x01);
			valueMap.put("110 C", 0x02);
			valueMap.put("115 C", 0x03);
			valueMap.put("120 C", 0x04);
			valueMap.put("85 C", 0x05);
			valueMap.put("90 C", 0x06);
			valueMap.put("95 C", 0x07);
			listFirst = new BitFieldListConverter("Tmax", register, 0, 2, valueMap);
			converters.add(listFirst);
			primaryList = Arrays.asList(iInMaxTable);
			tableConverter = new BitFieldTableConverter("IIn Max", register, 3, 7, primaryList);
			converters.add(tableConverter);
			register.addConverters(listFirst, tableConverter);
			
			// Bits 0 to 3 hold sixteen temperature-compensation labels and bits 4 to 5 the thermal
			// APA percentage. Both are added after the maps are built.
			command = commandMap.get("THERMAL_COMP_APA");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("OFF", 0x00);
			valueMap.put("-2.5 C", 0x01);
			valueMap.put("0 C", 0x02);
			valueMap.put("2.5 C", 0x03);
			valueMap.put("5 C", 0x04);
			valueMap.put("7 C", 0x05);
			valueMap.put("10 C", 0x06);
			valueMap.put("13 C", 0x07);
			valueMap.put("16", 0x08);
			valueMap.put("18.9 C", 0x09);
			valueMap.put("21.6 C", 0x0A);
			valueMap.put("24.3 C", 0x0B);
			valueMap.put("27 C", 0x0C);
			valueMap.put("29.7 C", 0x0D);
			valueMap.put("32.4 C", 0x0E);
			valueMap.put("35.1 C", 0x0F);
			listFirst = new BitFieldListConverter("Tcomp", register, 0, 3, valueMap);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("75%", 0x00);
			valueMap.put("82%", 0x01);
			valueMap.put("91%", 0x02);
			valueMap.put("100%", 0x03);
			listSecond = new BitFieldListConverter("Thermal APA", register, 4, 5, valueMap);
			converters.add(listFirst);
			converters.add(listSecond);
			register.addConverters(listFirst, listSecond);
			
			// Bits 0 to 7 are read through imaxTable, where each code equals its value in amps:
			// 0xFF reads 255 A.
			command = commandMap.get("IMAX");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryNumbers = Arrays.asList(imaxTable);
			tableListFirst = new BitFieldTableListConverter<Number>(command.getName(), register, "A", 0, 7, primaryNumbers);
			converters.add(tableListFirst);
			register.addConverters(tableListFirst);
			
			// The EEPROM row address, shown as an 8-bit integer with an empty unit string.
			command = commandMap.get("EEP_ADDR_REG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					"Address",
					"",
					register,
					0,
					7,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			// Wired by hand rather than through addConverters. The SimpleGenericConverter is made
			// first because both the four-byte BigIntegerRegister and the BigIntegerParameter take
			// it in their constructors. setParameter and setRegister then give the converter its
			// links back to both. Four bytes matches the 32-bit width given in this command's
			// description.
			command = commandMap.get("EEP_DATA_REG");
			SimpleGenericConverter<BigInteger> simpleConverter = new SimpleGenericConverter<BigInteger>();
			BigIntegerRegister bigRegister = new BigIntegerRegister(command, simpleConverter, 4, deviceAddress, page);
			BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(), simpleConverter);
			simpleConverter.setParameter(bigParameter);
			simpleConverter.setRegister(bigRegister);
			converters.add(simpleConverter);
			
			// Flags at bits 0, 1, 6 and 7. boolFourth holds bit 6 and boolThird bit 7, so the
			// returned list runs in bit order: read, write, total checksum, bank checksum.
			command = commandMap.get("EEP_ACTIVATE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("Start EEPROM Read Procedure", register, 0);
			converters.add(boolFirst);
			boolSecond = new BitFieldBoolConverter("Start EEPROM Write Procedure", register, 1);
			converters.add(boolSecond);
			boolFourth = new BitFieldBoolConverter("Generate Total Checksum", register, 6);
			converters.add(boolFourth);
			boolThird = new BitFieldBoolConverter("Generate Individual Bank Checksum", register, 7);
			converters.add(boolThird);
			register.addConverters(boolFirst, boolSecond, boolThird, boolFourth);
			
			
			// Four error-correction status flags at bits 0 to 3: two latched from the last read
			// and two current.
			command = commandMap.get("EEP_STATUS_REG");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			boolFirst = new BitFieldBoolConverter("Latched EEP_ECC_USED from last EEP_READ", register, 0);
			converters.add(boolFirst);
			boolSecond = new BitFieldBoolConverter("Latched EEP_ECC_FAILED from last EEP_READ", register, 1);
			converters.add(boolSecond);
			boolThird = new BitFieldBoolConverter("Current EEP_ECC_USED from EEPROM", register, 2);
			converters.add(boolThird);
			boolFourth = new BitFieldBoolConverter("Current EEP_ECC_FAILED from EEPROM", register, 3);
			converters.add(boolFourth);
			register.addConverters(boolFirst, boolSecond, boolThird, boolFourth);
			
			// Bits 0 to 1 hold four power-state labels, from "PSI0" at code 0 to "PSI3" at code 3.
			command = commandMap.get("CPU_POWER_STATE");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("PSI0", 0x00);
			valueMap.put("PSI1", 0x01);
			valueMap.put("PSI2 (or Decay)", 0x02);
			valueMap.put("PSI3", 0x03);
			listFirst = new BitFieldListConverter(command.getName(), register, 0, 1, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			// Fields at bits 0-2, 3-5, 6-7 and 8. VCOMP-dBand rises 25 mV per code, so 0x03 is
			// "100 mV". Bit 8 reads "Enable" at 0 and "Disable" at 1.
			command = commandMap.get("SPU_VDBAND_K");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Original", 0x00);
			valueMap.put("2 pF", 0x01);
			valueMap.put("4 pF", 0x02);
			valueMap.put("6 pF", 0x03);
			valueMap.put("8 pF", 0x04);
			valueMap.put("10 pF", 0x05);
			valueMap.put("12 pF", 0x06);
			valueMap.put("16 pF", 0x07);
			listFirst = new BitFieldListConverter("SpeedUP Cap", register, 0, 2, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("25 mV", 0x00);
			valueMap.put("50 mV", 0x01);
			valueMap.put("75 mV", 0x02);
			valueMap.put("100 mV", 0x03);
			valueMap.put("125 mV", 0x04);
			valueMap.put("150 mV", 0x05);
			valueMap.put("175 mV", 0x06);
			valueMap.put("200 mV", 0x07);
			listSecond = new BitFieldListConverter("VCOMP-dBand", register, 3, 5, valueMap);
			converters.add(listSecond);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("0", 0x00);
			valueMap.put("0.25", 0x01);
			valueMap.put("0.5", 0x02);
			valueMap.put("0.75", 0x03);
			listThird = new BitFieldListConverter("K-Factor", register, 6, 7, valueMap);
			converters.add(listThird);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("Enable", 0x00);
			valueMap.put("Disable", 0x01);
			listFifth = new BitFieldListConverter("K Disabled in DCM", register, 8, 8, valueMap);
			converters.add(listFifth);
			register.addConverters(listFirst, listSecond, listThird, listFifth);
			
			// Two 3-bit fields. The OCP level rises from "100%" at code 0 to "200%" at code 7,
			// while the average-limit field falls from "125%" at code 0 to "70%" at code 7.
			command = commandMap.get("OCP_ICL_TRIM");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0x00);
			valueMap.put("110%", 0x01);
			valueMap.put("120%", 0x02);
			valueMap.put("140%", 0x03);
			valueMap.put("150%", 0x04);
			valueMap.put("160%", 0x05);
			valueMap.put("180%", 0x06);
			valueMap.put("200%", 0x07);
			listFirst = new BitFieldListConverter("OCP Level", register, 0, 2, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("125%", 0x00);
			valueMap.put("110%", 0x01);
			valueMap.put("100%", 0x02);
			valueMap.put("95%", 0x03);
			valueMap.put("90%", 0x04);
			valueMap.put("85%", 0x05);
			valueMap.put("80%", 0x06);
			valueMap.put("70%", 0x07);
			listSecond = new BitFieldListConverter("Iout Average and Cycle Limiting", register, 3, 5, valueMap);
			converters.add(listSecond);
			register.addConverters(listFirst, listSecond);
			
			// Bits 0 to 6 index setFreqTable, which is 120 kHz plus 15 kHz per code: code 0 is 120
			// kHz, code 10 is 270 kHz and code 127 is 2025 kHz.
			command = commandMap.get("SET_FREQ");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			primaryList = Arrays.asList(setFreqTable);
			tableConverter = new BitFieldTableConverter(command.getName(), register, 0, 6, primaryList);
			converters.add(tableConverter);
			register.addConverters(tableConverter);
			
			// Bits 0 to 4 hold the fast DVID rate labels and bits 5 to 6 the input OCP percentage,
			// which rises 10% per code.
			command = commandMap.get("FDVID_CFP");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("1.25 mV/us", 0x00);
			valueMap.put("2.50 mV/us", 0x01);
			valueMap.put("5.00 mV/us", 0x02);
			valueMap.put("10.00 mV/us", 0x03);
			valueMap.put("11.42 mV/us", 0x04);
			valueMap.put("12.30 mV/us", 0x05);
			valueMap.put("13.30 mV/us", 0x06);
			valueMap.put("14.54 mV/us", 0x07);
			valueMap.put("16.00 mV/us", 0x08);
			valueMap.put("17.77 mV/us", 0x09);
			valueMap.put("20.00 mV/us", 0x0A);
			valueMap.put("22.85 mV/us", 0x0B);
			valueMap.put("26.66 mV/us", 0x0C);
			valueMap.put("32.00 mV/us", 0x0D);
			valueMap.put("40.00 mV/us", 0x0E);
			valueMap.put("53.33 mV/us", 0x0F);
			listFirst = new BitFieldListConverter("Fast DVID Rate", register, 0, 4, valueMap);
			converters.add(listFirst);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("100%", 0x00);
			valueMap.put("110%", 0x01);
			valueMap.put("120%", 0x02);
			valueMap.put("130%", 0x03);
			listSecond = new BitFieldListConverter("IIN OCP", register, 5, 6, valueMap);
			converters.add(listSecond);
			register.addConverters(listFirst, listSecond);
			
			// Bits 0 to 2 form a ladder in 3% steps centred on code 0x04, "No Offset". This single
			// valueMap object is handed to all six balance-trim converters, so changing an entry
			// changes the label for every phase.
			command = commandMap.get("BAL_TRIM_PHASE1");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			valueMap = new DualMap<String, Integer>();
			valueMap.put("-12% of full scale", 0x00);
			valueMap.put("-9% of full scale", 0x01);
			valueMap.put("-6% of full scale", 0x02);
			valueMap.put("-3% of full scale", 0x03);
			valueMap.put("No Offset", 0x04);
			valueMap.put("+3% of full scale", 0x05);
			valueMap.put("+6% of full scale", 0x06);
			valueMap.put("+9% of full scale", 0x07);
			listFirst = new BitFieldListConverter("Balance trim phase 1", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			command = commandMap.get("BAL_TRIM_PHASE2");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			listFirst = new BitFieldListConverter("Balance trim phase 2", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			command = commandMap.get("BAL_TRIM_PHASE3");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			listFirst = new BitFieldListConverter("Balance trim phase 3", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			command = commandMap.get("BAL_TRIM_PHASE4");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			listFirst = new BitFieldListConverter("Balance trim phase 4", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			command = commandMap.get("BAL_TRIM_PHASE5");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			listFirst = new BitFieldListConverter("Balance trim phase 5", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);
			
			command = commandMap.get("BAL_TRIM_PHASE6");
			register = new IntegerRegister(command, null, 1, deviceAddress, page);
			listFirst = new BitFieldListConverter("Balance trim phase 6", register, 0, 2, valueMap);
			converters.add(listFirst);
			register.addConverters(listFirst);

			// The checksum is shown as a 16-bit integer with an empty unit.
			command = commandMap.get("CHECK_SUM");
			register = new IntegerRegister(command, null, 2, deviceAddress, page);
			intConverter = new BitFieldIntConverter(
					command.getName(),
					"",
					register,
					0,
					15,
					false);
			converters.add(intConverter);
			register.addConverters(intConverter);
			
			// The caller receives every converter in the order added, across all commands, in one
			// list.
			return converters;
		}
		
		// Returns three triggers, one each for CLEAR_FAULTS, STORE_USER_ALL and RESTORE_USER_ALL,
		// all send-byte commands in commandMap. Each is built with a null page whatever pageNumber
		// holds, and the list keeps that order.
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
		
		// Returns null rather than an empty map, so any caller has to handle a null result from
		// this factory.
		@Override
		public Map<String, SimpleObjectProperty<Object>> makeProperties() {
			return null;
		}
	};
	
	/**
	 * These public static tables stay null until the static block at the bottom fills them. That
	 * happens at class load, before any instance can call makeConverters. Every instance shares
	 * them, so a change made through one instance is seen by all.
	 */
	public static Number[] r1Table; 
	public static Number[] r2Table; 
	public static Number[] r3Table;
	public static Number[] r3p6Table;
	/**
	 * A static label map for the R3_6PHASE field, filled in the static block.
	 */
	public static DualMap<String, Integer> r3p6Map;
	public static Number[] c1Table;
	public static Number[] c2Table;
	public static Number[] c3Table;
	public static Number[] ngllTable;
	
	/* (non-Javadoc)
	 * @see factory.Factory#resetDeviceCount()
	 */
	@Override
	public void resetDeviceCount() {
		// Resets the shared counter, so the next makeDevice call on any instance passes index 0
		// again.
		deviceCount = 0;
	}
	
	/**
	 * A continuous-parameter converter with a fixed scale of 10. A register value of 123 becomes
	 * 12.3, and a native 12.37 becomes round(123.7), which is 124.
	 */
	private class One extends ContinuousParameterConverter {

		public One(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber) {
			super(command, units, deviceAddress, signed, pageNumber);
		}
		
		/* (non-Javadoc)
		 * @see converter.Converter#convertDspToNative()
		 */
		@Override
		public void convertDspToNative() {
			// adjustForSign runs before the division, so the signed flag given to the constructor
			// decides how the raw integer is read.
			Integer registerData = register.getData();
			double v = adjustForSign(registerData) / 10.0;
			parameter.setValue(v);
			// If the parameter did not keep v exactly, the value it did keep is written back to
			// the register, so the register and the shown value agree.
			if (parameter.getValue() != v) {
				convertNativeToDsp();
			}
		}
		
		/* (non-Javadoc)
		 * @see converter.Converter#convertNativeToDsp()
		 */
		@Override
		public void convertNativeToDsp() {
			// Scales by 10 and then rounds before the int cast, so the register receives the
			// nearest whole count, not a truncated one.
			double v = parameter.getValue();
			v *= 10.0;
			v = Math.round(v);
			register.setData((int) v);
		}
	};
	
	/**
	 * Like One but unscaled: the register value goes straight to the parameter after
	 * adjustForSign. Native values are rounded to the nearest integer on the way back, so 7.6 is
	 * written as 8. The four telemetry reads in makeConverters use it.
	 */
	private class DirectConverter extends ContinuousParameterConverter {

		public DirectConverter(Command command, String units, byte deviceAddress, boolean signed, Integer pageNumber) {
			super(command, units, deviceAddress, signed, pageNumber);
		}
		
		/* (non-Javadoc)
		 * @see converter.Converter#convertDspToNative()
		 */
		@Override
		public void convertDspToNative() {
			// The sign handling comes from the signed flag given to the constructor; every use in
			// makeConverters passes false.
			Integer registerData = register.getData();
			double v = adjustForSign(registerData);
			parameter.setValue(v);
			// If the parameter did not keep v exactly, the value it did keep is written back, so
			// both sides match.
			if (parameter.getValue() != v) {
				convertNativeToDsp();
			}
		}
		
		/* (non-Javadoc)
		 * @see converter.Converter#convertNativeToDsp()
		 */
		@Override
		public void convertNativeToDsp() {
			// Math.round gives the nearest whole value, so 2.5 becomes 3 and 2.4 becomes 2, before
			// the int cast.
			double v = parameter.getValue();
			v = Math.round(v);
			register.setData((int) v);
		}
	};
	
	/**
	 * Sixty-four strings at 5 mV per code: code 0 is "0 mV" and code 63 is "315 mV". The rising
	 * and falling DVID offset fields both use it.
	 */
	private String dvidOffsetTable[] = new String[64];
	{
		for (int i = 0; i < dvidOffsetTable.length; i++) {
			dvidOffsetTable[i] = Integer.toString(5 * (i)) + " mV";
		}
	}
	
	/**
	 * 256 entries where each code maps to itself as a double: code 0xFF gives 255.0.
	 */
	private Number imaxTable[];
	{
		imaxTable = new Number[256];
		for (int i = 0; i < imaxTable.length; i++) {
			imaxTable[i] = (double) i;
		}
	}
	
	/**
	 * Thirty-two entries. Codes 0 to 15 step up by 0.25, so code 15 is 3.75. Codes 16 to 31 follow
	 * 0.25*(15-i): code 16 is -0.25, code 20 is -1.25 and code 31 is -4.0. Bit 4 therefore marks a
	 * negative value, rather than two's complement.
	 */
	private Number imonTrimTable[];
	{
		imonTrimTable = new Number[32];
		for (int i = 0; i < 16; i++) {
			imonTrimTable[i] = 0.25 * i;
		}
		for (int i = 16; i < 32; i++) {
			imonTrimTable[i] = 0.25 * (15 - i);
		}
	}
	
	/**
	 * Filled by the same two loops as imonTrimTable, so the two separate arrays hold equal values.
	 */
	private Number imonFineTrimTable[];
	{
		imonFineTrimTable = new Number[32];
		for (int i = 0; i < 16; i++) {
			imonFineTrimTable[i] = 0.25 * i;
		}
		for (int i = 16; i < 32; i++) {
			imonFineTrimTable[i] = 0.25 * (15 - i);
		}
	}
	
	/**
	 * The values 0 to 3 and then -4 to -1: the 3-bit two's-complement reading of codes 0 to 7. The
	 * three calibration fields share it.
	 */
	private Number ioutCalOffsetTable[];
	{
		ioutCalOffsetTable = new Number[8];
		ioutCalOffsetTable[0] = 0;
		ioutCalOffsetTable[1] = 1;
		ioutCalOffsetTable[2] = 2;
		ioutCalOffsetTable[3] = 3;
		ioutCalOffsetTable[4] = -4;
		ioutCalOffsetTable[5] = -3;
		ioutCalOffsetTable[6] = -2;
		ioutCalOffsetTable[7] = -1;
	}
	
	/**
	 * A primitive double array where code i maps to i*0.1, so 255 gives about 25.5. The
	 * floating-point product can differ slightly from the decimal value.
	 */
	private double readVinTable[];
	{
		readVinTable = new double[256];
		for (int i = 0; i < readVinTable.length; i++) {
			readVinTable[i] = i * .1;
		}
	}
	
	/**
	 * 1024 entries where code i maps to i*5/1000 volts: code 1 is 0.005 and code 1023 is 5.115.
	 */
	private Number readVoutTable[];
	{
		readVoutTable = new Number[1024];
		for (int i = 0; i < readVoutTable.length; i++) {
			readVoutTable[i] = i * 5. / 1000.;
		}
	}
	
	/**
	 * A fixed curve for READ_TEMPERATURE_1 that never rises. It holds 140.0 across its first
	 * entries, falls roughly one degree per step, and ends in a run of 0.0.
	 */
	private double temperatureTable[] = new double [] {140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0,
			140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0,
			140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0,
			140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 140.0, 139.0, 138.0, 137.0, 135.0,
			134.0, 133.0, 132.0, 131.0, 130.0, 129.0, 128.0, 128.0, 127.0, 126.0, 125.0, 124.0, 123.0, 122.0, 121.0,
			121.0, 120.0, 119.0, 118.0, 117.0, 117.0, 116.0, 115.0, 114.0, 113.0, 113.0, 112.0, 111.0, 110.0, 110.0,
			109.0, 108.0, 108.0, 107.0, 106.0, 106.0, 105.0, 104.0, 104.0, 103.0, 102.0, 102.0, 101.0, 100.0, 100.0,
			99.0, 98.0, 98.0, 97.0, 97.0, 96.0, 95.0, 95.0, 94.0, 94.0, 93.0, 92.0, 92.0, 91.0, 91.0, 90.0, 89.0,
			89.0, 88.0, 88.0, 87.0, 87.0, 86.0, 85.0, 85.0, 84.0, 84.0, 83.0, 83.0, 82.0, 81.0, 81.0, 80.0, 80.0,
			79.0, 79.0, 78.0, 78.0, 77.0, 77.0, 76.0, 75.0, 75.0, 74.0, 74.0, 73.0, 73.0, 72.0, 72.0, 71.0, 71.0,
			70.0, 69.0, 69.0, 68.0, 68.0, 67.0, 67.0, 66.0, 66.0, 65.0, 65.0, 64.0, 63.0, 63.0, 62.0, 62.0, 61.0,
			61.0, 60.0, 60.0, 59.0, 58.0, 58.0, 57.0, 57.0, 56.0, 56.0, 55.0, 54.0, 54.0, 53.0, 53.0, 52.0, 51.0,
			51.0, 50.0, 50.0, 49.0, 48.0, 48.0, 47.0, 47.0, 46.0, 45.0, 45.0, 44.0, 43.0, 43.0, 42.0, 41.0, 41.0,
			40.0, 39.0, 38.0, 38.0, 37.0, 36.0, 36.0, 35.0, 34.0, 33.0, 33.0, 32.0, 31.0, 30.0, 29.0, 28.0, 28.0,
			27.0, 26.0, 25.0, 24.0, 23.0, 22.0, 21.0, 20.0, 19.0, 18.0, 17.0, 16.0, 14.0, 13.0, 12.0, 11.0, 10.0,
			8.0, 7.0, 5.0, 4.0, 2.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
	
	/**
	 * Thirty-two strings. Index 0 is the marker "NVM_BT" and indices 1 to 31 are voltages as text.
	 * Each entry is half of its counterpart in nvmBtTableVr12pt5: index 2 is "0.250" here and
	 * "0.500" there, and index 11 is "0.675" against "1.350".
	 */
	private String nvmBtTableVr12[] = new String[] {"NVM_BT", "0.000", "0.250", "0.300", "0.350", "0.400", "0.450",
			"0.500", "0.550", "0.600", "0.650", "0.675", "0.700", "0.750", "0.800", "0.825", "0.850", "0.875",
			"0.900", "0.925", "0.950", "1.000", "1.050", "1.100", "1.150", "1.200", "1.250", "1.300", "1.350",
			"1.400", "1.450", "1.500"};
	
	/**
	 * The other-mode boot table, paired index by index with nvmBtTableVr12. It runs from "0.000"
	 * at index 1 to "3.000" at index 31.
	 */
	private String nvmBtTableVr12pt5[] = new String[] {"NVM_BT", "0.000", "0.500", "0.600", "0.700", "0.800",
			"0.900", "1.000", "1.100", "1.200", "1.300", "1.350", "1.400", "1.500", "1.600", "1.650", "1.700",
			"1.750", "1.800", "1.850", "1.900", "2.000", "2.100", "2.200", "2.300", "2.400", "2.500", "2.600",
			"2.700", "2.800", "2.900", "3.000"};
	
	/**
	 * 128 labels at 120 kHz plus 15 kHz per code: code 0 is "120 kHz" and code 127 is "2025 kHz".
	 */
	private String setFreqTable[];
	{
		setFreqTable = new String[128];
		for (int i = 0; i < setFreqTable.length; i++) {
			setFreqTable[i] = Integer.toString(120 + i * 15) + " kHz";
		}
	}
	
	/**
	 * Thirty-two fixed strings, one per code from 0 to 31, shown for the address field of
	 * CONFIG_VRSEL_ADDR.
	 */
	private String svPmAddressTable[] =  new String[] {"0/80", "0/82", "0/84", "0/86", "0/88", "0/8A", "0/8C",
			"0/8E", "2/C0", "2/C2", "2/C4", "2/C6", "4/C8", "4/CA", "4/CC", "4/CE", "6/E0", "6/E2" , "6/E4", "6/E6",
			"8/E8", "8/EA", "8/EC", "8/EE", "A/F0", "A/F2", "A/F4", "A/F6", "1/F8", "1/FA", "1/FC", "1/FE"};
	
	/**
	 * Five strings, taken by code 0 to 4 for the IIn Max field.
	 */
	private String iInMaxTable[] = new String[] {"31", "15", "7", "3", "1"};
	
	/**
	 * 256 voltages in 5 mV steps: code i maps to 0.245 + 0.005*i, rounded to three decimals to
	 * drop floating-point noise. Code 1 is 0.25 and code 255 is 1.52. Code 0 is set to 0.0 rather
	 * than the formula's 0.245.
	 */
	private Number vidTableVr12[];
	{
		vidTableVr12 = new Number[256];
		vidTableVr12[0] = 0.0;
		for (int i = 1; i < vidTableVr12.length; i++) {
			double d = i * 0.005 + 0.245;
			d = Math.round(d * 1000) / 1000.;
			vidTableVr12[i] = d;
		}
	}
	
	/**
	 * 256 voltages in 10 mV steps from 0.49, rounded to two decimals: code 1 is 0.5 and code 255
	 * is 3.04. Code 0 is set to 0.0 rather than 0.49.
	 */
	private Number vidTableVr12p5[];
	{
		vidTableVr12p5 = new Number[256];
		vidTableVr12p5[0] = 0.0;
		for (int i = 1; i < vidTableVr12p5.length; i++) {
			double d = i * 0.01 + 0.49;
			d = Math.round(d * 100) / 100.;
			vidTableVr12p5[i] = d;
		}
	}
	
	/**
	 * Codes 0 to 127 count up by 5 mV, so 127 is "635 mV". Codes 128 to 255 read as (i-256)*5, the
	 * two's-complement value, so 128 is "-640 mV" and 255 is "-5 mV".
	 */
	private String vidOffsetTableVr12[];
	{
		vidOffsetTableVr12 = new String[256];
		for (int i = 0; i <= 127; i++) {
			vidOffsetTableVr12[i] = Integer.toString(i * 5) + " mV";
		}
		for (int i = 128; i <= 255; i++) {
			vidOffsetTableVr12[i] = Integer.toString((i - 256) * 5) + " mV";
		}
	}
	
	/**
	 * The same split at 10 mV per code: 127 is "1270 mV", 128 is "-1280 mV" and 255 is "-10 mV".
	 */
	private String vidOffsetTableVr12p5[];
	{
		vidOffsetTableVr12p5 = new String[256];
		for (int i = 0; i <= 127; i++) {
			vidOffsetTableVr12p5[i] = Integer.toString(i * 10) + " mV";
		}
		for (int i = 128; i <= 255; i++) {
			vidOffsetTableVr12p5[i] = Integer.toString((i - 256) * 10) + " mV";
		}
	}

	/**
	 * Same formula and rounding as vidTableVr12, but 383 entries long, so the last code, 382,
	 * gives 0.245 + 1.91 = 2.155.
	 */
	private Number voutMaxTableVr12[];
	{
		voutMaxTableVr12 = new Number[383];
		voutMaxTableVr12[0] = 0.0;
		for (int i = 1; i < voutMaxTableVr12.length; i++) {
			double d = i * 0.005 + 0.245;
			d = Math.round(d * 1000) / 1000.;
			voutMaxTableVr12[i] = d;
		}
	}
	
	/**
	 * Same formula and rounding as vidTableVr12p5, with 263 entries. The last code, 262, gives
	 * 0.49 + 2.62 = 3.11.
	 */
	private Number voutMaxTableVr12p5[];
	{
		voutMaxTableVr12p5 = new Number[263];
		voutMaxTableVr12p5[0] = 0.0;
		for (int i = 1; i < voutMaxTableVr12p5.length; i++) {
			double d = i * 0.01 + 0.49;
			d = Math.round(d * 100) / 100.;
			voutMaxTableVr12p5[i] = d;
		}
	}
	
	static {
		// Runs once, when the class is initialised, before any instance exists. The label is
		// therefore listed even if no device is ever made.
		DeviceLabels.deviceList.add(DEVICE_LABEL);
		// Before each command, the variable is pointed at a new struct, which is filled and passed
		// to a new Command. No two commands share a struct object.
		CommandTypeStruct commandStruct = null;
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OPERATION";
			commandStruct.code = (short)0x01;
			commandStruct.description = "Controls enable operation";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			// CLEAR_FAULTS is the only entry here with no factoryValue set. makeTriggers turns it
			// into a trigger.
			commandStruct.name = "CLEAR_FAULTS";
			commandStruct.code = (short)0x03;
			commandStruct.description = "Clear faults in the status register.";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "WRITE_PROTECT";
			commandStruct.code = (short)0x10;
			commandStruct.description = "Control writing to the PMBus device and provide protection against accidental changes";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			// STORE_USER_ALL and RESTORE_USER_ALL are send-byte commands that makeTriggers also
			// exposes as triggers.
			commandStruct.name = "STORE_USER_ALL";
			commandStruct.code = (short)0x15;
			commandStruct.description = "Store user config (operating memory) into selected USER_NVM#";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "RESTORE_USER_ALL";
			commandStruct.code = (short)0x16;
			commandStruct.description = "Restore user config (USER_NVM#) into operating memory";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.SEND_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "VOUT_MAX";
			commandStruct.code = (short)0x24;
			commandStruct.description = "Set maximum output voltage that VR can support, including offset";
			commandStruct.factoryValue = "0x106";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_BYTE";
			commandStruct.code = (short)0x78;
			commandStruct.description = "Returns a brief fault/warning status byte";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_WORD";
			commandStruct.code = (short)0x79;
			commandStruct.description = "Returns an extended fault/warning status byte";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_VOUT";
			commandStruct.code = (short)0x7A;
			commandStruct.description = "Returns VOUT-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_IOUT";
			commandStruct.code = (short)0x7B;
			commandStruct.description = "Returns IOUT-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_INPUT";
			commandStruct.code = (short)0x7C;
			commandStruct.description = "Returns VIN/IIN-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_TEMPERATURE";
			commandStruct.code = (short)0x7D;
			commandStruct.description = "Returns the temperature-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "STATUS_CML";
			commandStruct.code = (short)0x7E;
			commandStruct.description = "Returns Communication/Logic/Memory-related fault/warning status bits";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.FAULT_STATUS;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_VIN";
			commandStruct.code = (short)0x88;
			commandStruct.description = "Returns the measured input voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_IIN";
			commandStruct.code = (short)0x89;
			commandStruct.description = "Returns the measured input current";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_VOUT";
			commandStruct.code = (short)0x8B;
			commandStruct.description = "Returns the measured output voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_IOUT";
			commandStruct.code = (short)0x8C;
			commandStruct.description = "Returns the measured output current";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_TEMPERATURE_1";
			commandStruct.code = (short)0x8D;
			commandStruct.description = "Returns the measured temperature";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_POUT";
			commandStruct.code = (short)0x96;
			commandStruct.description = "Returns the output power in watts";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "READ_PIN";
			commandStruct.code = (short)0x97;
			commandStruct.description = "Returns the input power in watts";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_ID";
			commandStruct.code = (short)0x99;
			commandStruct.description = "Load Acme/customer defined customer ID number";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_MODEL";
			commandStruct.code = (short)0x9A;
			commandStruct.description = "Stores the customer model number";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_REVISION";
			commandStruct.code = (short)0x9B;
			commandStruct.description = "Sets the customer revision number";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "MFR_DATE";
			commandStruct.code = (short)0x9D;
			commandStruct.description = "Sets the customer date at decimal value MMDDYYYY";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.commandSetLabel = CommandSetLabels.MFR_INPUT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IC_DEVICE_REV";
			commandStruct.code = (short)0xAE;
			commandStruct.description = "Acme IC Silicon Revision: Silicon Rev (Upper Byte), + Config Rev (Lower Byte)";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BLOCK;
			// The only command flagged reverseEndian true. EEP_DATA_REG sets the flag to false
			// explicitly.
			commandStruct.reverseEndian = true;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R1";
			commandStruct.code = (short)0xB0;
			commandStruct.description = "Resistor 1";
			commandStruct.factoryValue = "0x94";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R2";
			commandStruct.code = (short)0xB1;
			commandStruct.description = "Resistor 2";
			commandStruct.factoryValue = "0x0D";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_6PHASE";
			commandStruct.code = (short)0xB2;
			commandStruct.description = "Resistor 3 - 6 Phase";
			commandStruct.factoryValue = "0x11";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_5PHASE";
			commandStruct.code = (short)0xB3;
			commandStruct.description = "Resistor 3 - 5 Phase";
			commandStruct.factoryValue = "0x11";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_4PHASE";
			commandStruct.code = (short)0xB4;
			commandStruct.description = "Resistor 3 - 4 Phase";
			commandStruct.factoryValue = "0x11";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_3PHASE";
			commandStruct.code = (short)0xB5;
			commandStruct.description = "Resistor 3 - 3 Phase";
			commandStruct.factoryValue = "0x11";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_2PHASE";
			commandStruct.code = (short)0xB6;
			commandStruct.description = "Resistor 3 - 2 Phase";
			commandStruct.factoryValue = "0x11";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "R3_1PHASE";
			commandStruct.code = (short)0xB7;
			commandStruct.description = "Resistor 3 - 1 Phase";
			commandStruct.factoryValue = "0x18";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C1";
			commandStruct.code = (short)0xB8;
			commandStruct.description = "Capacitor 1";
			commandStruct.factoryValue = "0x14";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C2";
			commandStruct.code = (short)0xB9;
			commandStruct.description = "Capacitor 2";
			commandStruct.factoryValue = "0x0E";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_6PHASE";
			commandStruct.code = (short)0xBA;
			commandStruct.description = "Capacitor 3 - 6 Phase";
			commandStruct.factoryValue = "0x04";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_5PHASE";
			commandStruct.code = (short)0xBB;
			commandStruct.description = "Capacitor 3 - 5 Phase";
			commandStruct.factoryValue = "0x04";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_4PHASE";
			commandStruct.code = (short)0xBC;
			commandStruct.description = "Capacitor 3 - 4 Phase";
			commandStruct.factoryValue = "0x04";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_3PHASE";
			commandStruct.code = (short)0xBD;
			commandStruct.description = "Capacitor 3 - 3 Phase";
			commandStruct.factoryValue = "0x04";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_2PHASE";
			commandStruct.code = (short)0xBE;
			commandStruct.description = "Capacitor 3 - 2 Phase";
			commandStruct.factoryValue = "0x04";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "C3_1PHASE";
			commandStruct.code = (short)0xBF;
			commandStruct.description = "Capacitor 3 - 1 Phase";
			commandStruct.factoryValue = "0x1C";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "NPHASE";
			commandStruct.code = (short)0xD0;
			// The lines are joined with the platform separator held in newline, so the text breaks
			// as the host system expects.
			commandStruct.description = "Phase count in range 1 to 6." + newline +  
					"Programmable until AUTO disabled by pin or PMBus." + newline +  
					"Should NOT be written until 50ms after soft start and re-written after DVID." + newline +  
					"When AUTO (RC to GND) function is enabled, it cannot be used to program phase number," + newline + 
					"but it reports the operating phase number";
			commandStruct.factoryValue = "0x6";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "NMIN_AUTOK_HYS_I1";
			commandStruct.code = (short)0xD1;
			commandStruct.description = "Program AUTO thresholds and hysteresis";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "NPSI_ATBLK_FLIM_APATCDLY";
			commandStruct.code = (short)0xD2;
			commandStruct.description = 
					"NPSI = Phase count in low Power State modes" + newline + 
					"AUTOBLANK = Time between subsequent phase drops" + newline + 
					"FLIMITER = Max sustained PWM frequency under repetitive load" + newline +
					"APATC = APA Time Constant";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "NEGLL_POSLL";
			commandStruct.code = (short)0xD3;
			commandStruct.description = "Enable / disable and margin both positive and negative load line (Droop)";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BTR_DE_AUTO_DITHER_APALVL";
			commandStruct.code = (short)0xD4;
			commandStruct.description = "Enable/Disable:  Boot refresh, Diode emulation, Auto, PWM Frequency Dither, APA Level";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.AUTO;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PWMTRI";
			commandStruct.code = (short)0xD5;
			commandStruct.description = "PWM Tri-state Voltage" + newline + 
					"This sets the actively driven PWM tri-state voltage drive for 5V or 3.3V PWM logic levels.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "LOCK_SVID";
			commandStruct.code = (short)0xD6;
			commandStruct.description = "Set SVID and SMBus/PMBus/I2C Priority";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DVID_UP_OS_GAIN_SLP";
			commandStruct.code = (short)0xD7;
			commandStruct.description = "Dynamic VID Compensation (DVC) for rising DAC transitions: " + newline + 
					"Set Offset, Gain, and Slope.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.DVID;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SET_OV_VRAMP";
			commandStruct.code = (short)0xD8;
			commandStruct.description = "Set modulator ramp height and Over-Voltage levels";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "DVID_DWN_OS_GAIN_SLP";
			commandStruct.code = (short)0xD9;
			commandStruct.description = "Dynamic VID Compensation (DVC) for falling DAC transitions: " + newline + 
					"Set Offset, Gain, and Slope.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.DVID;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SET_VID";
			commandStruct.code = (short)0xDA;
			commandStruct.description = "VID Code (Program Vout). " + newline + 
					"This may only be written to when  if 0xD6 LOCK_SVID = 2'b11" + newline + 
					"SET_VID + SET_OFFSET must be less than or equal to VOUT_MAX";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SET_OFFSET";
			commandStruct.code = (short)0xDB;
			commandStruct.description = "VID Offset Code (Program Vout Offset). " + newline + 
					"This may only be written to when  if 0xD6 LOCK_SVID != 0" + newline + 
					"SET_VID + SET_OFFSET must be less than or equal to VOUT_MAX";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.LOAD_LINE;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CONFIG_VRSEL_ADDR";
			commandStruct.code = (short)0xDC;
			commandStruct.description = "Default set by resistor values on VRSEL_ADDR pin upon power up.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CONFIG_NVM_BANK_BT";
			commandStruct.code = (short)0xDD;
			commandStruct.description = "Default set by resistor values on NVM_BANK_BT pin upon power up.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "NVM_BANK";
			commandStruct.code = (short)0xDE;
			commandStruct.description = "Select which memory bank to store and re-load the configuraions.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.OPERATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PROTECTION_DISABLE";
			commandStruct.code = (short)0xDF;
			commandStruct.description = "Disable various fault protection features";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "PHASE_IMBALANCE";
			commandStruct.code = (short)0xE0;
			commandStruct.description = "Channel Way Out of Balance Fault Reporting, Cleared by CLEAR_FAULT.";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SET_OUVP_DLY_ACTION";
			commandStruct.code = (short)0xE1;
			commandStruct.description = "Under Voltage Protection Level and Action";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "ADVANCED_PSCOMP_CONFIG";
			commandStruct.code = (short)0xE2;
			commandStruct.description = "Advanced compensation for PSI mode transitions";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.TRANSITION_COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "ADVANCED_MOD_CONFIG";
			commandStruct.code = (short)0xE3;
			commandStruct.description = "Advanced D-band/Phase Decay Rate";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.ADVANCED;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IMON_IDROOP_TRIM";
			commandStruct.code = (short)0xE4;
			commandStruct.description = "Remove no load offset error in IMON and board to board variation";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT_CAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "IOUT_CAL_OFFSET";
			commandStruct.code = (short)0xE5;
			commandStruct.description = "Calibrate no load offset";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.IOUT_CAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BOOT_VOLTAGE";
			commandStruct.code = (short)0xE6;
			commandStruct.description = "Set Boot voltage";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "TMAX_IINMAX";
			commandStruct.code = (short)0xE8;
			commandStruct.description = "Set Max Temperature and Input Current Limit";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "THERMAL_COMP_APA";
			commandStruct.code = (short)0xE9;
			commandStruct.description = "Set Thermal Compensation to adjust for DCR mismatch";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "EEP_ADDR_REG";
			commandStruct.code = (short)0xEC;
			commandStruct.description = "EEPROM Row Address for row-by-row EEPROM access";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "EEP_DATA_REG";
			commandStruct.code = (short)0xED;
			commandStruct.description = "32 bit data register for row-by-row EEPROM access. " + newline +  
					"These 32 bits of data are accesssed via 4 Byte Block Read / Write." + newline +
					"Row number is set by register ECh (EEP_ADDR_REG).";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			// A block transfer; the four-byte BigIntegerRegister in makeConverters handles this
			// command's data.
			commandStruct.transferType = TransferType.RW_BLOCK;
			commandStruct.reverseEndian = false;
			commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "EEP_ACTIVATE";
			commandStruct.code = (short)0xEE;
			commandStruct.description = "EEPROM Control Register:  Generate Checksum, Activate EEPROM Read / Write" + newline +  
					"EEPROM Read / Write are used in conjunction with EEP_ADDR_REG (ECh) and EEP_DATA_REG (EDh)";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "EEP_STATUS_REG";
			commandStruct.code = (short)0xEF;
			commandStruct.description = "Error Correction (ECC) Status";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			// Inserted after the 0xEC to 0xEF entries even though its code is 0xEA. Iteration over
			// the LinkedHashMap follows this insertion order, not code order.
			commandStruct.name = "IMAX";
			commandStruct.code = (short)0xEA;
			commandStruct.description = "Select MAX current";
			commandStruct.factoryValue = "0xFF";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CPU_POWER_STATE";
			commandStruct.code = (short)0xF2;
			commandStruct.description = "Reads CPU Power State";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.READ_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.TELEMETRY;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SPU_VDBAND_K";
			commandStruct.code = (short)0xF3;
			commandStruct.description = "SpeedUP Cap, VCOMP dBand, and K";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.COMPENSATION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "OCP_ICL_TRIM";
			commandStruct.code = (short)0xF4;
			commandStruct.description = "Output current limiting";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "SET_FREQ";
			commandStruct.code = (short)0xF5;
			commandStruct.description = "Select PWM Switching frequency";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.SYS_CONFIG;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "FDVID_CFP";
			commandStruct.code = (short)0xF6;
			commandStruct.description = "Select Dynamic VID Rate and Input OCP level";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.PROTECTION;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE1";
			commandStruct.code = (short)0xF7;
			commandStruct.description = "Balance trim phase 1";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE2";
			commandStruct.code = (short)0xF8;
			commandStruct.description = "Balance trim phase 2";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE3";
			commandStruct.code = (short)0xF9;
			commandStruct.description = "Balance trim phase 3";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE4";
			commandStruct.code = (short)0xFA;
			commandStruct.description = "Balance trim phase 4";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE5";
			commandStruct.code = (short)0xFB;
			commandStruct.description = "Balance trim phase 5";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "BAL_TRIM_PHASE6";
			commandStruct.code = (short)0xFC;
			commandStruct.description = "Balance trim phase 6";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_BYTE;
			commandStruct.commandSetLabel = CommandSetLabels.CURRENT_BAL;
		commandMap.put(commandStruct.name, new Command(commandStruct));
			commandStruct = new CommandTypeStruct();
			commandStruct.name = "CHECK_SUM";
			commandStruct.code = (short)0xFD;
			commandStruct.description = "Calculate checksum";
			commandStruct.factoryValue = "0x0";
			commandStruct.sendWhileEnabled = true;
			commandStruct.transferType = TransferType.RW_WORD;
			commandStruct.commandSetLabel = CommandSetLabels.EEPROM_DIRECT;
		commandMap.put(commandStruct.name, new Command(commandStruct));
	
			// The literal table for R1's eight-bit field, in ascending order, with the values kept
			// as given. Being static and filled here, it exists once for the class, not once per
			// instance.
			r1Table = new Number[] {599, 605, 611, 617, 624, 630, 637, 643, 650, 656, 
						663, 670, 676, 683, 690, 697, 704, 712, 719, 726, 
						734, 741, 749, 756, 764, 772, 780, 788, 796, 804, 
						812, 820, 828, 837, 845, 854, 863, 872, 880, 889,
						898, 908, 917, 926, 936, 945, 955, 964, 974, 984, 
						994, 1004, 1015, 1025, 1035, 1046, 1057, 1067, 1078, 1089, 
						1100, 1111, 1123, 1134, 1146, 1157, 1169, 1181, 1193, 1205, 
						1218, 1230, 1243, 1255, 1268, 1281, 1294, 1307, 1320, 1334, 
						1348, 1361, 1375, 1389, 1403, 1418, 1432, 1447, 1461, 1476, 
						1491, 1506, 1522, 1537, 1553, 1569, 1585, 1601, 1617, 1634,
						1650, 1667, 1684, 1701, 1719, 1736, 1754, 1772, 1790, 1808,
						1826, 1845, 1864, 1883, 1902, 1921, 1941, 1961, 1981, 2001,
						2021, 2042, 2062, 2083, 2105, 2126, 2148, 2170, 2192, 2214,
						2237, 2259, 2282, 2306, 2329, 2353, 2377, 2401, 2426, 2450,
						2475, 2500, 2526, 2552, 2578, 2604, 2630, 2657, 2684, 2712,
						2739, 2767, 2795, 2824, 2853, 2882, 2911, 2941, 2971, 3001,
						3031, 3062, 3093, 3125, 3157, 3189, 3221, 3254, 3287, 3321,
						3355, 3389, 3423, 3458, 3494, 3529, 3565, 3601, 3638, 3675,
						3713, 3750, 3789, 3827, 3866, 3905, 3945, 3985, 4026, 4067,
						4108, 4150, 4193, 4235, 4278, 4322, 4366, 4411, 4455, 4501,
						4547, 4593, 4640, 4687, 4735, 4783, 4832, 4881, 4931, 4981,
						5032, 5083, 5135, 5187, 5240, 5293, 5347, 5402, 5457, 5512,
						5568, 5625, 5682, 5740, 5799, 5858, 5917, 5978, 6039, 6100,
						6162, 6225, 6288, 6352, 6417, 6483, 6549, 6615, 6683, 6751,
						6819, 6889, 6959, 7030, 7102, 7174, 7247, 7321, 7395, 7471};
	
			// Thirty ascending values for R2's bits 0 to 4.
			r2Table = new Number[] {2000, 2201, 2421, 2664, 2931, 3225, 3549, 3905, 4297, 4727,
										5202, 5723, 6297, 6929, 7624, 8389, 9230, 10156, 11175, 12295, 
										13529, 14885, 16379, 18021, 19829, 21818, 24006, 26414, 29063, 31978};
			
			// Thirty values shared by R3_5PHASE through R3_1PHASE. r3p6Table below repeats them
			// and adds two more.
			r3Table = new Number[] {50.0, 55.0, 60.5, 66.6, 73.2, 80.5, 88.6, 97.4, 107.2, 117.9,
										129.7, 142.7, 156.9, 172.6, 189.9, 208.9, 229.7, 252.7, 278.0, 305.8,
										336.4, 370.0, 407.0, 447.7, 492.5, 541.7, 595.9, 655.5, 721.0, 793.2};
			
			r3p6Table = new Number[] {50.0, 55.0, 60.5, 66.6, 73.2, 80.5, 88.6, 97.4, 107.2, 117.9,
										129.7, 142.7, 156.9, 172.6, 189.9, 208.9, 229.7, 252.7, 278.0, 305.8,
										336.4, 370.0, 407.0, 447.7, 492.5, 541.7, 595.9, 655.5, 721.0, 793.2,
										100000000000.,       100000000000.};
			
			// Labels codes 0x00 to 0x1D with the r3Table values as text plus the ohm sign, and
			// code 0x1F as "Type-3 Off". The R3_6PHASE converter reads it.
			r3p6Map = new DualMap<String, Integer>();
			r3p6Map.put("50.0 \u2126", 0x00);
			r3p6Map.put("55.0 \u2126", 0x01);
			r3p6Map.put("60.5 \u2126", 0x02);
			r3p6Map.put("66.6 \u2126", 0x03);
			r3p6Map.put("73.2 \u2126", 0x04);
			r3p6Map.put("80.5 \u2126", 0x05);
			r3p6Map.put("88.6 \u2126", 0x06);
			r3p6Map.put("97.4 \u2126", 0x07);
			r3p6Map.put("107.2 \u2126", 0x08);
			r3p6Map.put("117.9 \u2126", 0x09);
			r3p6Map.put("129.7 \u2126", 0x0a);
			r3p6Map.put("142.7 \u2126", 0x0b);
			r3p6Map.put("156.9 \u2126", 0x0c);
			r3p6Map.put("172.6 \u2126", 0x0d);
			r3p6Map.put("189.9 \u2126", 0x0e);
			r3p6Map.put("208.9 \u2126", 0x0f);
			r3p6Map.put("229.7 \u2126", 0x10);
			r3p6Map.put("252.7 \u2126", 0x11);
			r3p6Map.put("278.0 \u2126", 0x12);
			r3p6Map.put("305.8 \u2126", 0x13);
			r3p6Map.put("336.4 \u2126", 0x14);
			r3p6Map.put("370.0 \u2126", 0x15);
			r3p6Map.put("407.0 \u2126", 0x16);
			r3p6Map.put("447.7 \u2126", 0x17);
			r3p6Map.put("492.5 \u2126", 0x18);
			r3p6Map.put("541.7 \u2126", 0x19);
			r3p6Map.put("595.9 \u2126", 0x1a);
			r3p6Map.put("655.5 \u2126", 0x1b);
			r3p6Map.put("721.0 \u2126", 0x1c);
			r3p6Map.put("793.2 \u2126", 0x1d);
			r3p6Map.put("Type-3 Off", 0x1f);
			
			// Forty-two ascending values used for C1's bits 0 to 5 in pF.
			c1Table = new Number[] {10.0, 11.0, 12.1, 13.3, 14.6, 16.1, 17.7, 19.5, 21.4, 23.6, 
										25.9, 28.5, 31.4, 34.5, 38.0, 41.8, 45.9, 50.5, 55.6, 61.2,
										67.3, 74.0, 81.4, 89.5, 98.5, 108.3, 119.2, 131.1, 144.2, 158.6, 
										174.5, 191.9, 211.1, 232.3, 255.5, 281.0, 309.1, 340.0, 374.0, 411.4, 
										452.6, 497.9};
			
			// Forty-two ascending values for C2, shown in pF.
			c2Table = new Number[] {330, 363, 399, 439, 483, 531, 585, 643, 707, 778,
										856, 942, 1036, 1139, 1253, 1378, 1516, 1668, 1835, 2018,
										2220, 2442, 2686, 2955, 3250, 3575, 3933, 4326, 4759, 5235,
										5758, 6334, 6968, 7664, 8431, 9274, 10201, 11221, 12343, 13578, 
										14936, 16429};
			
			// Forty-two ascending values shared by all six C3 registers.
			c3Table = new Number[] {100.0, 110.0, 121.0, 133.1, 146.4, 161.1, 177.2, 194.9, 214.4, 235.8,
										259.4, 285.3, 313.8, 345.2, 379.7, 417.7, 459.5, 505.4, 556.0, 611.6, 
										672.7, 740.0, 814.0, 895.4, 985.0, 1083.5, 1191.8, 1311.0, 1442.1, 1586.3, 
										1744.9, 1919.4, 2111.4, 2322.5, 2554.8, 2810.2, 3091.3, 3400.4, 3740.4, 4114.5,
										4525.9, 4978.5};
			
			// Five percentages for the droop-trim field, indexed from code 0: code 0 is 100 and
			// code 4 is 5.
			ngllTable = new Number[] {100, 75, 50, 25, 5};
	}
}
