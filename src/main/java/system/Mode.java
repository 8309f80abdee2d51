package system;

import converter.Converter;

import javafx.beans.property.Property;

/**
 * A mode indicates a methodology that can be used to perform some task.
 *
 */
public class Mode<T>
{
    public Mode(String id, String description, Property<T> property, Converter converter)
    {

    }
}
