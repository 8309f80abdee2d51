package target.parameter;

import converter.Converter;

import javafx.beans.property.SimpleBooleanProperty;

/**
 * Parameter type for booleans
 */
public class BooleanParameter extends Parameter<Boolean>
{

    /** 
     * Class constructor
     * sets the name and a boolean value property
     */
    public BooleanParameter(String name, Converter converter)
    {
        // Booleans have no units. The property starts false, the SimpleBooleanProperty default.
        super(name, null, converter);
        setValueProperty(new SimpleBooleanProperty(this, getName()));
    }
}
