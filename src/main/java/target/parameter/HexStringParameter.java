/*
 * String parameter with units, held in a plain string property with no bounds, whose config text
 * is "# ", then the string, a space and the units.
 */
package target.parameter;

import converter.Converter;

import javafx.beans.property.SimpleStringProperty;

public class HexStringParameter extends Parameter<String> implements HumanReadable
{
    public HexStringParameter(String name, String units, Converter converter)
    {
        super(name, units, converter);
        setValueProperty(new SimpleStringProperty(this, getName()));
    }

    @Override
    public String getValue()
    {
        return this.valueProperty.getValue();
    }

    @Override
    public String getConfigString()
    {
        String registerData = getValue();
        return "# " + registerData + " " + getUnits();
    }

}
