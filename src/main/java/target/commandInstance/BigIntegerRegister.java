/*
 * Register holding a multi-byte value as a BigInteger, by default with device byte order reversed.
 * setProperty creates the property and then loads the command's factory value through
 * setDataFromCfg. That method accepts plain hex, or A=, B= and C= fields given either in hex,
 * which are joined into one value, or as decimal tap values sent to the TAP A, TAP B and TAP C
 * parameters. setData and getDataByteArray convert between the device byte array and the
 * BigInteger, flipping the order when isReversed is true.
 */
package target.commandInstance;

import command.Command;

import converter.Converter;

import error.StatusReporter;

import java.math.BigInteger;
import java.util.ArrayList;

import target.parameter.ContinuousParameter;
import target.property.BigIntegerProperty;

public class BigIntegerRegister extends Register<BigInteger> {
    /**
     * True by default: device byte 0 is then the least significant byte of the value; when false,
     * device byte 0 is the most significant.
     */
    private boolean isReversed = true;

    public BigIntegerRegister(Command command, Converter converter, int dataLength, byte deviceAddress, Integer pageNumber) {
        super(command, converter, dataLength, deviceAddress, pageNumber);
    }

    public BigIntegerRegister(Command command, Converter converter, int dataLength, byte deviceAddress, Integer pageNumber, boolean isReversed) {
        super(command, converter, dataLength, deviceAddress, pageNumber);
        this.isReversed = isReversed;
    }

    @Override
    public void addConverters(Converter... converters) {
        // The converter list is created on first use.
        if (this.converters == null) {
            this.converters = new ArrayList<>();
        }

        for (Converter converter : converters) {
            this.converters.add(converter);
        }

        // Needs at least one converter, since only the first argument's register is checked before
        // invalidationAction runs.
        if (converters[0].getRegister() != null) {
            invalidationAction();
        }
    }

    @Override
    public void setDataFromCfg(String dataString) throws Exception {
        // All whitespace is removed first, and anything from "#" onward is treated as a comment
        // and dropped.
        dataString = dataString.replaceAll("\\s","");

        if (dataString.contains("#")) {
            int index = dataString.indexOf("#");
            dataString = dataString.substring(0, index);
        }

        if (!dataString.contains("A=")) {
            // The first two characters are cut off unchecked, so a plain value must start with a
            // prefix such as "0x"; "0x1F" gives 31.
            dataString = dataString.substring(2);

            BigInteger bigInt = new BigInteger(dataString, 16);
            setData(bigInt);
            return;
        }

        int indexA = dataString.indexOf("A=");
        int indexB = dataString.indexOf("B=");
        int indexC = dataString.indexOf("C=");

        // Hex form, e.g. "A=0x12,B=0x34,C=0x56": each field starts 4 characters after its label
        // and ends one character before the next label. Each field is left-padded to 6 digits and
        // joined as C, B, A, giving "000056000034000012".
        if (dataString.contains("0x")) {
            String stringA = dataString.substring(indexA + 4, indexB - 1);
            stringA = padZeros(stringA, 6);

            String stringB = dataString.substring(indexB + 4, indexC - 1);
            stringB = padZeros(stringB, 6);

            String stringC = dataString.substring(indexC + 4);
            stringC = padZeros(stringC, 6);

            String reorderedString = stringC + stringB + stringA;

            BigInteger bigInt = new BigInteger(reorderedString, 16);
            setData(bigInt);
        }

        // tap format
        else {
            // Decimal tap form, e.g. "A=1.5,B=2,C=3": each field starts right after its label and
            // is parsed as a double, then set on the matching TAP parameter instead of on this
            // value.
            String stringA = dataString.substring(indexA + 2, indexB - 1);
            Double valueA = Double.parseDouble(stringA);

            String stringB = dataString.substring(indexB + 2, indexC - 1);
            Double valueB = Double.parseDouble(stringB);

            String stringC = dataString.substring(indexC + 2);
            Double valueC = Double.parseDouble(stringC);

            ContinuousParameter parameterA = (ContinuousParameter) getParameter("TAP A");
            parameterA.setValue(valueA);

            ContinuousParameter parameterB = (ContinuousParameter) getParameter("TAP B");
            parameterB.setValue(valueB);

            ContinuousParameter parameterC = (ContinuousParameter) getParameter("TAP C");
            parameterC.setValue(valueC);
        }
    }

    /**
     * Adds zeros on the left up to the given length; strings already that long or longer are
     * returned unchanged.
     */
    private String padZeros(String value, int length) {
        int zerosToAdd = length - value.length();
        for (int i = 0; i < zerosToAdd; i++) {
            value = "0" + value;
        }
        return value;
    }

    @Override
    public void setData(byte[] dataArray) {
        // One extra byte keeps a zero sign byte so the result is never negative. For example,
        // reversed {34, 12} is copied to {34, 12, 00}, flipped to {00, 12, 34}, and gives 0x1234.
        byte[] zeroPaddedArray = new byte[getDataLength() + 1];

        if (isReversed) {
            System.arraycopy(dataArray, 0, zeroPaddedArray, 0, dataArray.length);
            flipArray(zeroPaddedArray);
        }
        else {
            System.arraycopy(dataArray, 0, zeroPaddedArray, 1, dataArray.length);
        }

        valueProperty.setValue(new BigInteger(zeroPaddedArray));
    }

    @Override
    public BigInteger getData() {
        return valueProperty.getValue();
    }

    @Override
    public byte[] getDataByteArray() {
        // toByteArray is most significant byte first and may carry a leading sign byte. Flipping
        // moves that byte to the end, where truncating to the data length drops it. For example,
        // 0x8000 gives {00, 80, 00}, which becomes {00, 80}. The non-reversed form keeps the low
        // bytes, right-aligned to the data length.
        byte[] valueArray = valueProperty.getValue().toByteArray();

        if (isReversed) {
            flipArray(valueArray);
            byte[] dataArray = new byte[getDataLength()];
            // At most the data length is copied; a shorter value leaves trailing zero bytes, which
            // are its high-order bytes in reversed order.
            int copyLength = (valueArray.length > dataArray.length) ? dataArray.length : valueArray.length;
            System.arraycopy(valueArray, 0, dataArray, 0, copyLength);
            return dataArray;
        }

        byte[] dataArray = new byte[getDataLength()];
        int copyLength = Math.min(valueArray.length, dataArray.length);
        // Keeps the low-order bytes right-aligned: with data length 2, 0x123456 gives {12, 34,
        // 56}, of which {34, 56} are kept.
        System.arraycopy(valueArray, valueArray.length - copyLength, dataArray, dataArray.length - copyLength, copyLength);
        return dataArray;
    }

    @Override
    public String getConfigString() {
        String commandName = getCommand().getName();
        int numCharacters = commandName.length();
        StringBuffer spaceString = new StringBuffer();
        // Pads the command name out to column 35.
        for (int i = 0; i < 35 - numCharacters; i++) {
            spaceString.append(" ");
        }

        String hexString = getHexValueString();

        return commandName + spaceString + hexString + "\r\n";
    }

    @Override
    public String getHexValueString() {
        // Prints toByteArray as is, so the width follows the value rather than the data length,
        // and 0x8000 prints as 0x008000.
        byte[] bytes = valueProperty.getValue().toByteArray();

        StringBuffer hexString = new StringBuffer();

        if (bytes != null) {
            hexString.append("0x");
            for (byte currentByte : bytes) {
                hexString.append(String.format("%02X", currentByte));
            }
        }
        return hexString.toString();
    }

    @Override
    void setProperty() {
        valueProperty = new BigIntegerProperty(this, getName(), getDataLength());

        // The factory value is parsed like a config line; a failure is reported and not thrown.
        String defaultValue = command.getFactoryValue();
        try {
            setDataFromCfg(defaultValue);
        } catch (Exception e) {
            StatusReporter.report(e);
        }
    }

    private void flipArray(byte[] byteArray) {
        // Reverses in place; the middle byte of an odd-length array stays where it is.
        for (int i = 0; i < byteArray.length / 2; i++) {
            byte temp = byteArray[i];
            byteArray[i] = byteArray[byteArray.length - i - 1];
            byteArray[byteArray.length - i - 1] = temp;
        }
    }
}
