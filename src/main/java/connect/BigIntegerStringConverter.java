/*
 * Converts BigInteger values to and from text in decimal, hexadecimal or binary, either as a
 * JavaFX StringConverter or through its static methods. An instance stores a radix and an optional
 * register size in bytes. toString uses the size to pass ConfigHelper.prependZeros a width of two
 * hex digits or eight binary digits per byte. A null or unrecognized radix is treated as decimal
 * in both directions.
 */
package connect;

import helpers.ConfigHelper;

import java.math.BigInteger;

import connect.TargetConnector.RadixDisplay;
import javafx.util.StringConverter;

public class BigIntegerStringConverter extends StringConverter<BigInteger> {

	public BigIntegerStringConverter(RadixDisplay radix, Integer registerSize) {
		this.radix = radix;
		this.registerSize = registerSize;
	}

	
	/**
	 * Hex accepts upper- or lower-case digits and a leading minus sign. Malformed decimal or hex
	 * text throws NumberFormatException, and binary text goes to convertFromBinaryString.
	 */
	public static BigInteger convertFromString(String string, RadixDisplay radix) {
		BigInteger val = null;
        if (radix == null) {
        		val = new BigInteger(string);
        } else if (radix == RadixDisplay.Decimal) {
        		val = new BigInteger(string);
        } else if (radix == RadixDisplay.Hexadecimal) {
        		val = new BigInteger(string, 16);
        } else if (radix == RadixDisplay.Binary) {
    			val = convertFromBinaryString(string);
        } else {
        		val = new BigInteger(string);
        }
        return val;
	}
	
	@Override
	public BigInteger fromString(String string) {
		return convertFromString(string, radix);
	}

	/**
	 * Hex output uses lowercase digits and keeps a minus sign for negative values. With
	 * registerSize 2, the width handed to prependZeros is 4 for hex and 16 for binary.
	 */
	public static String convertToString(BigInteger value, RadixDisplay radix, Integer registerSize) {
		String valueString;
        if (radix == null) {
        		valueString = value.toString();
        } else if (radix == RadixDisplay.Decimal) {
            valueString = value.toString();
        } else if (radix == RadixDisplay.Hexadecimal) {
            valueString = value.toString(16);
            if (registerSize != null)
            		valueString = ConfigHelper.prependZeros(valueString, registerSize * 2);
        } else if (radix == RadixDisplay.Binary) {
        		valueString = convertToBinaryString(value);
            if (registerSize != null)
            		valueString = ConfigHelper.prependZeros(valueString, registerSize * 8);
        } else {
            valueString = value.toString();
        }        
		return valueString;
	}
	
	@Override
	public String toString(BigInteger value) {
		return convertToString(value, radix, registerSize);
	}

	/**
	 * Adds each character's value shifted left by its distance from the end, so "101" gives 1<<2 +
	 * 0<<1 + 1<<0 = 5. A non-digit character throws NumberFormatException, and an empty string
	 * gives zero.
	 */
	private static BigInteger convertFromBinaryString(String stringVal) {
		BigInteger total = BigInteger.valueOf(0);
		for (int i = 0; i < stringVal.length(); i++) {
			String subString = stringVal.substring(i, i + 1);
			BigInteger shiftedVal = BigInteger
					.valueOf(Integer.parseInt(subString)).shiftLeft(
							stringVal.length() - 1 - i);
			total = total.add(shiftedVal);
		}
		return total;
	}

	/**
	 * Reads the big-endian two's-complement bytes from toByteArray. Only the first byte is left
	 * without padding, so 256 (bytes 01 00) gives "1" + "00000000". 255 yields bytes 00 ff, so the
	 * result is "011111111", with a leading "0".
	 */
	private static String convertToBinaryString(BigInteger val) {
		StringBuffer stringBuf = new StringBuffer("");
		byte[] byteArray = val.toByteArray();
		for (int i=0; i<byteArray.length; i++) {
			String string = Integer.toBinaryString(byteArray[i] & BYTE_MASK);
			// every byte after the first needs all 8 bits
			while (i > 0 && string.length() < 8)
				string = "0" + string;
			stringBuf.append(string);
		}
		return stringBuf.toString();
	}
	
	private RadixDisplay radix;
    private final Integer registerSize;
    /**
     * Equals 255 (2^8 - 1). Masking stops a negative byte from sign-extending when it is widened
     * to int.
     */
    private static final int BYTE_MASK = ((int) Math.pow(2, 8)) - 1;

}
