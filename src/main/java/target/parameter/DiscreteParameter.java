/*
 * Integer parameter with units whose value lives in a bounded integer property, with the bounds
 * set right after construction, maximum before minimum.
 */
package target.parameter;

import converter.Converter;

import target.property.BoundedIntegerProperty;

public class DiscreteParameter extends Parameter<Number> implements HumanReadable
{

    public DiscreteParameter(String name, String units, Converter converter, int minimum, int maximum)
    {
        super(name, units, converter);
        setValueProperty(new BoundedIntegerProperty(this, getName()));
        ((BoundedIntegerProperty) valueProperty).setMaxValue(maximum);
        ((BoundedIntegerProperty) valueProperty).setMinValue(minimum);
    }

    @Override
    public Integer getValue()
    {
        return (Integer) this.valueProperty.getValue();
    }

    @Override
    public String getConfigString()
    {
        // The config text is "# ", then the value, a space and the units, so 12 with units "mA"
        // gives "# 12 mA".
        Integer registerData = getValue();
        return "# " + registerData + " " + getUnits();
    }

}
