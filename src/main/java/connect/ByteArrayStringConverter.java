package connect;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import connect.TargetConnector.RadixDisplay;
import javafx.util.StringConverter;

/**
 * Converts byte arrays to and from space-separated text, one token per byte.
 */
public class ByteArrayStringConverter extends StringConverter<byte[]> {

	public ByteArrayStringConverter(RadixDisplay radix) {
		this.radix = radix;
	}
	
	
	public static byte[] convertFromString(String string, RadixDisplay radix) {

		// radix must not be null here, because equals is called on it. Hex tokens are runs of word
		// characters so a-f match. Other radices take runs of digits, optionally after a minus sign.
		String regex = (radix.equals(RadixDisplay.Hexadecimal)) ? "(\\w+)" : "(-?\\d+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        List<Byte> byteList = new ArrayList<Byte>();
        while (matcher.find()) {
        		String stringVal = matcher.group();
        		Byte val = null;
	        if (radix == null) {
	        		val = Byte.parseByte(stringVal);
	        } else if (radix == RadixDisplay.Decimal) {
	        		val = Byte.parseByte(stringVal);
	        } else if (radix == RadixDisplay.Hexadecimal) {
	        		// Hex tokens run from 0 to ff, with 80 to ff read as negative bytes. Hex tokens
	        		// above ff and decimal tokens outside the byte range throw NumberFormatException.
	        		int intVal = Integer.parseInt(stringVal, 16);
	        		if (intVal > 0xff) {
	        			throw new NumberFormatException("Value out of range. Value:\"" + stringVal + "\" Radix:16");
	        		}
	        		val = (byte) intVal;
	        } else if (radix == RadixDisplay.Binary) {
	    			val = convertBinaryString(stringVal);
	        } else {
	        		val = Byte.parseByte(stringVal);
	        }
	        byteList.add(val);
		}

        byte[] byteArray = new byte[byteList.size()];
        for (int i=0; i<byteArray.length; i++) {
            byteArray[i] = byteList.get(i).byteValue();
        }
        return byteArray;
	}
	
	@Override
	public byte[] fromString(String string) {
		return convertFromString(string, radix);
	}

	/**
	 * Sums shifted digits in byte arithmetic: "101" gives 5, and "11111111" narrows 255 to -1.
	 */
	private static byte convertBinaryString(String stringVal) {
		byte total = 0;
		for (int i = 0; i < stringVal.length(); i++) {
			String subString = stringVal.substring(i, i + 1);
			total += Byte.parseByte(subString) << stringVal.length() - 1 - i;
		}
		return total;
	}
	
	/**
	 * Every token, the last included, is followed by one space, and an empty array gives "". Hex
	 * prints the unsigned byte value, so -1 prints as ff. Binary widens the byte to int first.
	 */
	public static String convertToString(byte[] object, RadixDisplay radix) {
        String string = "";
        for (byte byteVal : object) {
            String stringVal = null;
            if (radix == null) {
	        		stringVal = Byte.toString(byteVal);
	        } else if (radix == RadixDisplay.Decimal) {
	            stringVal = Byte.toString(byteVal);
	        } else if (radix == RadixDisplay.Hexadecimal) {
	        		stringVal = Integer.toHexString(byteVal & 0xff);
	        } else if (radix == RadixDisplay.Binary) {
	        		stringVal = Integer.toBinaryString(byteVal);
	        } else {
	        		stringVal = Byte.toString(byteVal);
	        }
            string += stringVal + " ";
        }
        return string;
	}
	
	@Override
	public String toString(byte[] object) {
		return convertToString(object, radix);
	}

	public RadixDisplay radix;

}
