/*
 * Parameter without units whose value is held in a BigIntegerProperty, which is installed after
 * the super call.
 */
package target.parameter;

import converter.Converter;

import java.math.BigInteger;

import target.property.BigIntegerProperty;

public class BigIntegerParameter extends Parameter<BigInteger>
{
    public BigIntegerParameter(String name, Converter converter)
    {
        super(name, null, converter);
        this.setValueProperty(new BigIntegerProperty(this, getName(), 1));
    }
}
