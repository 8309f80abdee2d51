/*
 * Converts int values to and from text in decimal, hexadecimal or binary, with an optional units
 * suffix, either as a JavaFX StringConverter or through static methods. An instance stores the
 * units with a leading space, plus the radix and an optional register size in bytes. toString
 * appends the units and passes ConfigHelper.prependZeros a width of two hex or eight binary digits
 * per byte. A null or unrecognized radix is treated as decimal.
 */
package connect;

import helpers.ConfigHelper;

import connect.TargetConnector.RadixDisplay;
import javafx.util.StringConverter;

public class IntegerStringConverter extends StringConverter<Number> {

	public IntegerStringConverter(String units, RadixDisplay radix, Integer registerSize) {
		if (units != null)
			UNITS_STRING = " " + units;
		else
			UNITS_STRING = null;
		RADIX = radix;
		this.registerSize = registerSize;
	}
	
	
	public static Number convertFromString(String stringVal, String units, RadixDisplay radix) {
		Integer val = null;
		if (units != null) {
			// The text is cut at the first occurrence of the units, so "12 mA" with units " mA"
			// parses "12". Text without the units is parsed as it stands.
			int unitIndex = stringVal.indexOf(units);
			if (unitIndex >= 0)
				stringVal = stringVal.substring(0, unitIndex);
		}
        if (radix == null) {
        		val = Integer.parseInt(stringVal);
        } else if (radix == RadixDisplay.Decimal) {
        		val = Integer.parseInt(stringVal);
        } else if (radix == RadixDisplay.Hexadecimal) {
            // The unsigned parse lets eight-digit hex above 7fffffff wrap to a negative int, so
            // "ffffffff" gives -1 and matches what toHexString prints on output.
            val = Integer.parseUnsignedInt(stringVal, 16);
        } else if (radix == RadixDisplay.Binary) {
    			val = convertBinaryString(stringVal);
        } else {
        		val = Integer.parseInt(stringVal);
        }        
		return val;
	}
	
	@Override
	public Number fromString(String stringVal) {
		return convertFromString(stringVal, UNITS_STRING, RADIX);
	}

	/**
	 * Adds each digit shifted by its distance from the end, so "1010" gives 8 + 2 = 10. A 32-digit
	 * string starting with 1 sets the sign bit and yields a negative int.
	 */
	private static int convertBinaryString(String stringVal) {
		int total = 0;
		for (int i = 0; i < stringVal.length(); i++) {
			String subString = stringVal.substring(i, i + 1);
			total += Integer.parseInt(subString) << stringVal.length() - 1 - i;
		}
		return total;
	}
	
	public static String convertToString(Number value, String units, RadixDisplay radix, Integer registerSize) {
		String valueString;
        if (radix == null) {
        		valueString = value.toString();
        } else if (radix == RadixDisplay.Decimal) {
            valueString = value.toString();
        } else if (radix == RadixDisplay.Hexadecimal) {
            // The cast requires an Integer object for the hex and binary radices; a Long or Double
            // throws ClassCastException. Negative values print in two's complement, so -1 prints
            // as ffffffff.
            valueString = Integer.toHexString((Integer) value);
            if (registerSize != null)
            		valueString = ConfigHelper.prependZeros(valueString, registerSize * 2);
        } else if (radix == RadixDisplay.Binary) {
        		valueString = Integer.toBinaryString((Integer) value);
            if (registerSize != null)
            		valueString = ConfigHelper.prependZeros(valueString, registerSize * 8);
        } else {
            valueString = value.toString();
        }        
		if (units != null)
			valueString += units;
		return valueString;
	}
	
	@Override
	public String toString(Number value) {
		return convertToString(value, UNITS_STRING, RADIX, registerSize);
	}

	private final RadixDisplay RADIX;
    private final String UNITS_STRING;
    private final Integer registerSize;
}
