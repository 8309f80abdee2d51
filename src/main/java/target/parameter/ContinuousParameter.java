package target.parameter;

import converter.Converter;

import java.text.DecimalFormat;

import target.property.BoundedDoubleProperty;

/**
 * Parameter holding a bounded double value. See {@link Parameter}.
 */
public class ContinuousParameter extends Parameter<Number> implements HumanReadable
{
    /** Continuous number types - parameter value uses this as min and max values. */
    public ContinuousParameter(String name, String units, Converter converter, double minimum, double maximum)
    {
        super(name, units, converter);
        // The property must exist before the casts below can set its bounds.
        setValueProperty(new BoundedDoubleProperty(this, getName()));
        ((BoundedDoubleProperty) valueProperty).setMaxValue(maximum);
        ((BoundedDoubleProperty) valueProperty).setMinValue(minimum);
    }
    
    /** Continuous number types - parameter value is bounded by the int range. */
    public ContinuousParameter(String name, String units, Converter converter)
    {
        // The default bounds are the full int range, given as doubles.
        this(name,units,converter,-2147483648,2147483647);
    }

    @Override
    public Double getValue()
    {
        return (Double)this.valueProperty.getValue();
    }
    
    @Override
    public BoundedDoubleProperty valueProperty()
    {
        return (BoundedDoubleProperty)this.valueProperty;
    }

    @Override
    public String getConfigString()
    {
        // Rounds to at most three decimals and drops trailing zeros. For example, 1.23456 gives "#
        // 1.235 V" and 2.0 gives "# 2 V".
        DecimalFormat df = new DecimalFormat("#.###");
        String registerData = df.format(getValue());
        return "# " + registerData + " " + getUnits();
    }
}
