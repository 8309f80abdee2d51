/*
 * Converts numbers to and from display text, with an optional units suffix and a scale factor.
 * Parsed text has its units or prefix letter removed and is multiplied by prefixMultiplier.
 * Displayed values are divided by the multiplier and formatted to at most two decimals by the
 * shared static DecimalFormat. The instance constructors prefix the units with a space, so output
 * reads like "1.5 V".
 */
package connect;

import java.text.DecimalFormat;

import javafx.util.StringConverter;

public class DoubleStringConverter extends StringConverter<Number> {

	public DoubleStringConverter(String units) {
		// A multiplier of 1.0 leaves values unscaled in both directions.
		this(units, 1.0d);
	}

	/** Direction toward Target (output) is multiply, direction toward UI (input) is divide */

	public DoubleStringConverter(String units, double prefixMultiplier) {
		this.prefixMultiplier = prefixMultiplier;
		if (units != null)
			UNITS_STRING = " " + units;
		else
			UNITS_STRING = null;
	}

	public static Number convertFromString(String stringVal, String units) {
		return convertFromString(stringVal, units, 1.0d);
	}

	/**
	 * When units are given, the text is cut at the first k, K, m or M, which drops that letter and
	 * anything after it without scaling, so "12k V" becomes "12". An m or M followed directly by h
	 * or H instead multiplies the part before it by 1000: "2mh" becomes "2000.0 ", and parseDouble
	 * trims the trailing space. With no such letter, every occurrence of the units string is
	 * removed.
	 */
	public static Number convertFromString(String stringVal, String units, double prefixMultiplier) {
		if (units != null) {
			int unitIndex = -1;
			for ( int i=0; i<stringVal.length(); i++ ) {
			   if ( stringVal.charAt(i)=='k' || stringVal.charAt(i)=='K' || stringVal.charAt(i)=='m' || stringVal.charAt(i)=='M') {
				   unitIndex = i;
				   break;
			   }
			}

			if (unitIndex != -1) {
				switch (stringVal.charAt(unitIndex)) {
				case 'K':
				case 'k':
					stringVal = stringVal.substring(0, unitIndex);
					break;
				case 'M':
				case 'm':
					if (unitIndex != stringVal.length() - 1) {
						if (stringVal.charAt(unitIndex + 1) == 'h' || stringVal.charAt(unitIndex + 1) == 'H') {
							// 'M' followed by 'h': scale the number by 1000
							stringVal = stringVal.substring(0, unitIndex);
							double d = Double.parseDouble(stringVal) * 1000d;
							stringVal = d + " ";
						} else {
							stringVal = stringVal.substring(0, unitIndex);
						}
					} else
						stringVal = stringVal.substring(0, unitIndex);
					break;
				default:
					break;
				}
			} else {
				// Only strip units if the prefix is missing.
				stringVal = stringVal.replace(units, "");
			}
		}

		// Leftover text that is not a number throws NumberFormatException. Otherwise the scale is
		// applied, so "2.5" with multiplier 1000 gives 2500.0.
		return Double.parseDouble(stringVal) * prefixMultiplier;
	}

	@Override
	public Number fromString(String stringVal) {
		return convertFromString(stringVal, UNITS_STRING, prefixMultiplier);
	}
	
	public static String convertToString(Number value, String units) {
		return convertToString(value, units, 1.0d);
	}

	public static String convertToString(Number value, String units, double prefixMultiplier) {
		// Dividing 2500 by multiplier 1000 and formatting gives "2.5". The "#.##" pattern drops
		// trailing zeros and uses DecimalFormat's default half-even rounding.
		String stringVal = formatter.format(value.doubleValue() / prefixMultiplier);
        if (units != null)
            stringVal += units;
        return stringVal;
	}
	
	@Override
	public String toString(Number value) {
		return convertToString(value, UNITS_STRING, prefixMultiplier);
	}

	/**
	 * Every instance and every static call shares this one formatter, so changing its pattern
	 * changes all output.
	 */
	public static DecimalFormat formatter = new DecimalFormat("#.##");
    private final String UNITS_STRING;
    private final double prefixMultiplier;

}
