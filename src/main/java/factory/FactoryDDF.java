/*
 * Builds devices from a text DDF file named after the label passed to the constructor, with one
 * comma separated command per line. The constructor reads the file once into commandMap using
 * getCommandTypeStruct and getTransferType, and makeDevice hands that map and phaseFactory to each
 * new Device. phaseFactory reads the file again on every makeConverters call and turns each line
 * that carries data into a Converter through getConverter. That method looks up the Command built
 * earlier, so initFactory must already have run. Triggers are made from whichever of six fixed
 * command names the map holds.
 */
package factory;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;
import converter.Converter;
import converter.HeapAsciiConverter;
import converter.LiteralLinearConverter;
import converter.SimpleGenericConverter;
import converter.VOutLinearConverter;

import error.StatusReporter;

import helpers.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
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

public final class FactoryDDF implements Factory {

    /**
     * One map per FactoryDDF, holding only the commands of its own file.
     */
    private LinkedHashMap<String, Command> commandMap 
    = new LinkedHashMap<>();
    public String DEVICE_LABEL;
    /**
     * The counter is static, so every FactoryDDF shares it whatever its label, and devices of
     * different files draw numbers from one sequence.
     */
    private static int deviceCount = 0;
    
    public FactoryDDF(String name) {
        // The label must be set before initFactory, because getDdfFile builds the file name from
        // it. commandMap already exists here, since field initializers run before the constructor
        // body.
        DEVICE_LABEL = name;
        initFactory();
    }
    
    private void initFactory() {
        CommandTypeStruct commandStruct = null;
        File ddfFile = getDdfFile();
        try (   FileReader reader = new FileReader(ddfFile);
                BufferedReader br = new BufferedReader(reader);){
            String oneLine = "";
            // A command name that appears twice replaces the earlier Command, but LinkedHashMap
            // keeps the key at its first position.
            while ((oneLine = br.readLine()) != null) {
                commandStruct = getCommandTypeStruct(oneLine);
                
                commandMap.put(commandStruct.name, new Command(commandStruct));
            }
        } catch (IOException e) {
            // On a read error the problem is only reported, and the map keeps whatever lines were
            // read before the failure.
            StatusReporter.report(e);
        }
    }
    
    @Override
    public Device makeDevice(byte deviceAddress) {
        return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
    }

    @Override
    public String getName() {
        return DEVICE_LABEL;
    }
    
    private File getDdfFile() {
        String fileName = new StringBuilder()
        .append(DEVICE_LABEL)
        .append(".txt")
        .toString();
        File ddfDirectory = FileHelper.getDdfDirectory();
        return new File(ddfDirectory, fileName);
    }
    
    /**
     * Returns a CommandTypeStruct based on a single comma separated line from a DDF file
     */
    private static CommandTypeStruct getCommandTypeStruct(String oneLine) {
        // Columns are used as follows: 0 name, 1 hex code, 2 length, 3 units, 4 converter type, 5
        // transfer type, 7 description. A line with fewer than eight fields throws
        // ArrayIndexOutOfBoundsException.
        String[] args = oneLine.split(",");
        CommandTypeStruct commandStruct = new CommandTypeStruct();
        commandStruct.name = args[0];   //COLUMN 1
        // The code is parsed as hex, so "2A" becomes 42.
        commandStruct.code = (short) Integer.parseInt(args[1], 16); // COLUMN 2
        commandStruct.description = args[7];
        
        // These values are fixed for every command, whatever the file says, and every command
        // lands in the same command set.
        commandStruct.factoryValue = "0x0";
        commandStruct.sendWhileEnabled = true;
        
        commandStruct.transferType = getTransferType(args[5]);
        commandStruct.commandSetLabel = CommandSetLabels.TIMING_AND_OPERATION;
        // Here column 2 must be "heap", which gives -1, or a decimal from -128 to 127.
        commandStruct.dmaParameterLength = args[2].equals("heap") ? -1 : Byte.parseByte(args[2]);
        return commandStruct;
    }
    
    /**
     * Matching is exact and case sensitive, so "read byte" does not match "Read Byte".
     */
    private static TransferType getTransferType(String typeString) {
        switch (typeString) {
            case "Send Byte":
                return TransferType.SEND_BYTE;
            case "Read Byte":
                return TransferType.READ_BYTE;
            case "Write Byte":
                return TransferType.WRITE_BYTE;
            case "Read Word":
                return TransferType.READ_WORD;
            case "R/W Byte":
                return TransferType.RW_BYTE;
            case "R/W Word":
                return TransferType.RW_WORD;
            case "Read Block":
                return TransferType.READ_BLOCK;
            case "R/W Block":
                return TransferType.RW_BLOCK;
            case "R/W DMA":
                return TransferType.RW_DMA;
        }
        // An unknown string fails here only when assertions are enabled; otherwise null is
        // returned as the transfer type.
        assert false;
        return null;
    }
    
    private Converter getConverter(String oneLine, byte deviceAddress) {
        String[] args = oneLine.split(",");
        String commandName = args[0];
        // Stays -1 for "heap" and otherwise holds column 2 parsed as decimal, so "0" marks a
        // command with no data.
        int parameterLength = -1;
        if (!args[2].equals("heap")) {
            parameterLength = Integer.parseInt(args[2]);
        }
        // Commands without data get no converter
        if (parameterLength == 0) {
            return null;
        }

        // The page is always null, so none of the converters built here is tied to a page.
        Integer page = null;
        // The name must already be in the map that initFactory fills.
        Command command = commandMap.get(commandName);
        boolean signed = false;
        int defaultExponent = -13; // VOUT exponent
        String converterType;
        converterType = args[4];
        // Each case builds a new converter for the given address, so every device gets its own
        // instances.
        switch (converterType) {
        case "Big":
            SimpleGenericConverter<BigInteger> simpleGenericConverter 
                    = new SimpleGenericConverter<>();
            // The length comes from the Command built by getCommandTypeStruct, so a "heap" row
            // gives -1 and trips the assertion when assertions are enabled.
            int length = command.getDmaParameterLength().byteValue();
            assert length > 0;
            BigIntegerRegister bigRegister = new BigIntegerRegister(command,
                    simpleGenericConverter, length, deviceAddress, page);
            BigIntegerParameter bigParameter = new BigIntegerParameter(command.getName(),
                    simpleGenericConverter);
            // The converter is created first because the register and parameter take it in their
            // constructors, and it is then linked back to both.
            simpleGenericConverter.setParameter(bigParameter);
            simpleGenericConverter.setRegister(bigRegister);
            return simpleGenericConverter;
        case "VOUT":
            signed = false;
            // Signed and unsigned VOUT rows differ only in the signed flag; both pass an exponent
            // of -13.
            defaultExponent = -13;
            return new VOutLinearConverter(command,
                    defaultExponent, deviceAddress, signed, page);
        case "VOUT Signed":
            signed = true;
            defaultExponent = -13;
            return new VOutLinearConverter(command,
                    defaultExponent, deviceAddress, signed, page);
        case "Literal":
            String units = args[3];
            // The units text comes from column 3 of the row.
            return new LiteralLinearConverter(command, units, deviceAddress, page);
        case "ASCII":
            return new AsciiConverter(command, parameterLength, deviceAddress, page);
        case "Heap ASCII":
            return new HeapAsciiConverter(command, deviceAddress, page);
        }
        // return specialized converters before reaching this line

        SimpleGenericConverter<Number> simpleConverter 
                = new SimpleGenericConverter<>();
        // Any converter type not matched above, including an empty column, gets a plain integer
        // register whose parameter accepts the whole int range.
        IntegerRegister integerRegister = new IntegerRegister(command,
                simpleConverter, parameterLength, deviceAddress, page);
        DiscreteParameter discreteParameter = new DiscreteParameter(command.getName(), "",
                simpleConverter, Integer.MIN_VALUE, Integer.MAX_VALUE);
        simpleConverter.setParameter(discreteParameter);
        simpleConverter.setRegister(integerRegister);
        return simpleConverter;
    }   // getConverter
    
    /**
     * Being an instance field, this anonymous class reads this factory's commandMap and label, and
     * every device made by the factory shares it.
     */
    private final PhaseFactory phaseFactory = new PhaseFactory(){
        @Override
        public List<Converter> makeConverters(byte deviceAddress, int pageNumber) {
            List<Converter> converters = new ArrayList<>();
            Converter converter = null;
            // Each call opens and reads the file again, so the result follows the file's contents
            // at that moment, kept in line order.
            File ddfFile = getDdfFile();
            try (   FileReader reader = new FileReader(ddfFile);
                    BufferedReader br = new BufferedReader(reader);){
                String oneLine = "";
                while ((oneLine = br.readLine()) != null) {
                    converter = getConverter(oneLine, deviceAddress);
                    // A null converter means the row's length was 0, and such rows are left out of
                    // the list.
                    if (converter == null) { // commands without data
                        continue;
                    }
                    converters.add(converter);
                }
            } catch (IOException e) {
                StatusReporter.report(e);
            }
            return converters;
        }

        @Override
        public List<Trigger> makeTriggers(byte deviceAddress, int page) {
            // The page argument is ignored, and every trigger is made with a null page.
            Integer pageNumber = null;
            List<Trigger> triggers = new ArrayList<>();
            // Triggers are added in this fixed order, and only for names present in the map; a
            // file with none of the six gives an empty list.
            if (commandMap.containsKey("CLEAR_FAULTS")) {
                Trigger trigger = new Trigger(commandMap.get("CLEAR_FAULTS"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            if (commandMap.containsKey("STORE_DEFAULT_ALL")) {
                Trigger trigger = new Trigger(commandMap.get("STORE_DEFAULT_ALL"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            if (commandMap.containsKey("RESTORE_DEFAULT_ALL")) {
                Trigger trigger = new Trigger(commandMap.get("RESTORE_DEFAULT_ALL"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            if (commandMap.containsKey("STORE_USER_ALL")) {
                Trigger trigger = new Trigger(commandMap.get("STORE_USER_ALL"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            if (commandMap.containsKey("RESTORE_USER_ALL")) {
                Trigger trigger = new Trigger(commandMap.get("RESTORE_USER_ALL"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            if (commandMap.containsKey("RESTORE_FACTORY")) {
                Trigger trigger = new Trigger(commandMap.get("RESTORE_FACTORY"), deviceAddress, pageNumber);
                triggers.add(trigger);
            }
            return triggers;
        }

        @Override
        public Map<String, SimpleObjectProperty<Object>> makeProperties() {
            // Returns null, which the interface allows when a device has no properties.
            return null;
        }
        
    }; //PhaseFactory

    @Override
    public void resetDeviceCount() {
        // This resets numbering for every FactoryDDF at once, since the counter is shared.
        deviceCount = 0;
    }
}
