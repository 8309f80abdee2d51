package connect;

import javafx.util.StringConverter;

/** StringConverter implementation for String to String.
 *
 * Effectively passes String parameters through unchanged
 */

public class StringToStringConverter extends StringConverter<String> {

    /**
     * Identity conversion: null is returned as null.
     */
    public static String convertFromString(String string) {
        return string;
    }
    @Override
    public String fromString(String string) {return convertFromString(string);}

    public static String convertToString(String value) {return value;}
    @Override
    public String toString(String value) {return convertToString(value);}
}
