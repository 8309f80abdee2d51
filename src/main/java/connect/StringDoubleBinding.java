package connect;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/** Converts String property to Double by parsing the String contents.
 *
 * The String may have a suffix such as "MHz" to be stripped off first.
 *
 */
public class StringDoubleBinding extends javafx.beans.binding.DoubleBinding {
    private final StringProperty stringProperty;
    private final String units;

    public StringDoubleBinding(StringProperty stringProperty, String units) {
        this.stringProperty = stringProperty;
        this.units = units;
        // Binding registers the string as a dependency, so computeValue reruns after each change
        // to the string.
        super.bind(stringProperty);
    }

    @Override
    protected double computeValue() {
        String s = stringProperty.get();
        if (units != null) {
            // replaceFirst treats units as a regular expression and removes only the first match.
            // For example, "12.5 MHz" with units "MHz" leaves "12.5 ", which parseDouble accepts
            // after trimming.
            s = s.replaceFirst(units,"");
        } else {
            // Without units, everything from the first space on is dropped, so "3.2 V" becomes
            // "3.2".
            int spaceIndex = s.indexOf(' ');
            if (spaceIndex != -1) s = s.substring(0,spaceIndex);
        }
        // Text that does not parse yields NaN, and a null string fails before this point.
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public ObservableList<?> getDependencies() {
        return FXCollections.singletonObservableList(stringProperty);
    }

    @Override
    public void dispose() {
        super.unbind(stringProperty);
    }
}
