/*
 * Register holding an unsigned integer of the data length in bytes, kept in a
 * BoundedIntegerProperty. Device bytes are little-endian in both setData and getDataByteArray. Hex
 * config values set the value directly, and plain numbers go to the parameter named after the
 * command. getConfigString writes the name, the hex value and, for a HumanReadable parameter, its
 * text.
 */
package target.commandInstance;

import command.Command;

import converter.Converter;

import error.StatusReporter;

import target.parameter.ContinuousParameter;
import target.parameter.DiscreteParameter;
import target.parameter.HumanReadable;
import target.parameter.Parameter;
import target.property.BoundedIntegerProperty;

public class IntegerRegister extends Register<Number> {
	public IntegerRegister(Command command, Converter converter, int dataLength, byte deviceAddress, Integer pageNumber) {
		super(command, converter, dataLength, deviceAddress, pageNumber);
	}

    @Override
    void setProperty() {
        valueProperty = new BoundedIntegerProperty(this, getName(), Integer.MIN_VALUE);
        valueProperty().setMinValue(0);

		int bitCount = getDataLength() * 8;
        // The maximum is 2^(8 × length) − 1, so a length of 2 allows 65535; for 4 bytes the double
        // exceeds int range and the cast clamps it to Integer.MAX_VALUE.
        valueProperty().setMaxValue((int)(Math.pow(2, bitCount) - 1));
	}

    @Override
    public void setData(byte[] dataArray) {
        // The length check runs only when assertions are enabled.
        assert(dataArray.length == getDataLength());
        final int BITS_IN_BYTE = 8;
        int value = 0;
        // little-endian: byte i holds bits 8*i .. 8*i+7
        for (int i = 0; i < dataArray.length; i++) {
            int val = dataArray[i];
            // Java bytes are signed, so 0xFF (−1) becomes 255 before shifting; {0x34, 0x12} gives
            // 0x1234 = 4660.
            if (val < 0) val += 256;
            value += (val << (BITS_IN_BYTE * i));
        }
        valueProperty.setValue(value);
    }

    @Override
    public void setDataFromCfg(String dataString) throws NumberFormatException {
        dataString = dataString.replaceAll("\\s","");

        if (dataString.contains("#")) {
            int index = dataString.indexOf("#");
            dataString = dataString.substring(0, index);
        }

        // For example, "0x1F # note" becomes "0x1F#note", then "0x1F", then 31; hex above
        // 0x7FFFFFFF makes parseInt throw NumberFormatException.
        if (dataString.startsWith("0x") || dataString.startsWith("0X")) {
            dataString = dataString.substring(2, dataString.length());
            Integer value = Integer.parseInt(dataString, 16);
            setData(value);
        }

        // must be continuous or discrete parameter
        else {
            String commandName = command.getName();
            Parameter<?> parameter = getParameter(commandName);
            if (parameter instanceof ContinuousParameter) {
                ContinuousParameter continuousParameter = (ContinuousParameter) parameter;
                Double value = Double.parseDouble(dataString);
                continuousParameter.setValue(value);
            }
            else if (parameter instanceof DiscreteParameter) {
                DiscreteParameter discreteParameter = (DiscreteParameter) parameter;
                Integer value = Integer.parseInt(dataString);
                discreteParameter.setValue(value);
            }
            else {
                // When the parameter is neither continuous nor discrete, or is missing, the error
                // is both reported and thrown.
                String errorString = "Config file load: register ignored due to error: " + getName() + " " +  dataString;
                StatusReporter.report(errorString);
				throw new NumberFormatException(errorString);
            }
        }
    }

    @Override
    public byte[] getDataByteArray() {
        final int BITS_IN_BYTE = 8;
        final int dataLength = getDataLength();
        byte[] dataArray = new byte[dataLength];

        for (int i = 0; i < dataLength; i++) {
            // With value 4660 (0x1234) and length 2, i = 0 gives 0x34 and i = 1 gives 0x12, so the
            // result is {0x34, 0x12}.
            int value = valueProperty().getValue() >> (BITS_IN_BYTE * i); // shift appropriate amount
            value &= 0xFF; // keep only the least significant bits
            // Maps 128 to 255 into the signed byte range, so 0xFF becomes −1.
            if (value > 127) value = value - 256;
            dataArray[i] = (byte)value;
        }
        return dataArray;
    }

    @Override
    public BoundedIntegerProperty valueProperty() {
	    // The cast holds because setProperty stores a BoundedIntegerProperty in the inherited
	    // field.
	    return (BoundedIntegerProperty) valueProperty;
    }

	@Override
    public Integer getData() {
	    return valueProperty().getValue();
    }

    @Override
    public String getConfigString() {
        String commandName = getCommand().getName();
        int numCharacters = commandName.length();
        StringBuffer spaceString = new StringBuffer();
        for (int i = 0; i < 35 - numCharacters; i++)
            spaceString.append(" ");
        String formattedCommand = commandName + spaceString + getHexValueString();

        // human readable comment if applicable
        Parameter<?> parameter = getParameter(getCommand().getName());
        // HumanReadable text is appended from column 55. It is taken from the parameter named after
        // the command.
        if (parameter instanceof HumanReadable) {
            HumanReadable hr = (HumanReadable)parameter;
            numCharacters = formattedCommand.length();
            spaceString = new StringBuffer();
            // Pads to column 55; if the name and hex value already reach it, the text follows with
            // no space.
            for (int i = 0; i < 55 - numCharacters; i++)
                spaceString.append(" ");
            formattedCommand += spaceString;
            formattedCommand += hr.getConfigString();
        }
        formattedCommand += "\r\n";

        return formattedCommand;
    }

    @Override
    public String getHexValueString() {
        Integer registerData = getData();
        // Lowercase and unpadded, so 4660 gives 0x1234 and 5 gives 0x5; a negative value prints as
        // its 32-bit two's complement.
        return "0x" + Integer.toHexString(registerData);
    }
}
