/*
 * Adds to a JavaFX Property a boolean flag, exposed both as a property and through isFixed.
 */
package target.property;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;

public interface FixedProperty<T> extends Property<T> {
	public BooleanProperty fixedProperty();
	public boolean isFixed();
}
