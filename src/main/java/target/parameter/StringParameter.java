/*
 * Holds a text-valued parameter in a SimpleStringProperty, so each change runs the conversion and
 * equation listeners that Parameter attaches.
 */
package target.parameter;

import converter.Converter;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleStringProperty;

public class StringParameter extends Parameter<String> {

	public StringParameter(String name, Converter converter) {
		super(name, null, converter);
		this.setValueProperty((Property<String>) new SimpleStringProperty(this, this.getName()));
	}
}
