/*
 * Holds a numeric value restricted to a list of allowed Integer or Double entries. The type of the
 * value property is picked from the first list entry. The list order drives navigation: minimize
 * picks the first entry, maximize picks the last entry not printed as "undefined", and increment
 * or decrement moves one position. getValue reports the property value only when it equals a list
 * entry.
 */
package target.parameter;

import converter.Converter;

import java.util.List;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;

/**
 * A parameter for an entry that can be an element of a simple list of numbers (Integer or Double).
 */
public class ListNumericParameter<T extends Number> extends Parameter<T> implements Listable<T>
{

    /**
     * Constructor.
     * 
     * @param attribute Parameter name.
     * @param units Parameter units.
     * @param regClass Converter of the parameter.
     * @param values List of possible values.
     */
    public ListNumericParameter(String attribute, String units, Converter regClass, List<T> values)
    {
        super(attribute, units, regClass);

        Property<Number> property =null;

        // The property kind follows the first entry only, so an empty list fails here with
        // IndexOutOfBoundsException and any other Number type is rejected.
        if (values.get(0) instanceof Integer)
        	property = new SimpleIntegerProperty(this, getName());
        else if (values.get(0) instanceof Double)
        	property = new SimpleDoubleProperty(this, getName());
        else
        	throw new UnsupportedOperationException("Only Integer or Double lists are supported.");
        
        // The cast is unchecked and relies on T matching the class of the entry tested above.
        @SuppressWarnings("unchecked")
        Property<T> T_property = (Property<T>)property;
        
        setValueProperty(T_property);

        this.values = values;
    }

    /**
     * Constructor with no values. Must use {@link #setValues(List)} to set list values.
     * 
     * @param attribute Parameter name.
     * @param units Parameter units.
     * @param regClass Converter of the parameter.
     */
    public ListNumericParameter(String attribute, String units, Converter regClass)
    {
        // Neither the list nor the value property is set here.
        super(attribute, units, regClass);
    }

    public List<T> getValues()
    {
        return this.values;
    }

    public void setValues(List<T> values)
    {
        this.values = values;
    }

    @Override
    public T getValue()
    {
        // Matching uses equals, so with values [1, 2, 4] a property value of 4 returns the list
        // entry and 3 returns null.
        int index = this.values.indexOf(this.valueProperty.getValue());

        if (index == -1)
        {
            return null;
        }

        return values.get(index);
    }

    public T getValueAtIndex(int index)
    {
        return this.values.get(index);
    }

    public int getIndexForValue(T value)
    {
        return this.values.indexOf(value);
    }

    public String getValueString()
    {
        T value = getValue();
        // When the property value is not in the list, its raw value is printed instead, so 3 gives
        // "3".
        return String.valueOf(value == null ? valueProperty().getValue() : value);
    }

    public boolean canMinimize()
    {
        return true;
    }

    public boolean canMaximize()
    {
        return true;
    }

    public void minimize()
    {
        setValue(getMinimum());
    }

    public void maximize()
    {
        setValue(getMaximum());
    }
    
    public T getMinimum()
    {
        return this.values.isEmpty() ? null : this.values.get(0);
    }

    public T getMaximum()
    {
        // Scans backwards, skipping entries whose text is "undefined", and returns null when every
        // entry is skipped or the list is empty.
        for (int i=values.size()-1; i>=0; i--)
        {
            T value = this.values.get(i);
            
            if (!value.toString().equals("undefined"))
            {
                return value;
            }
        }
        
        return null;
    }

    public boolean canDecrement()
    {
        return true;
    }

    public boolean canIncrement()
    {
        return true;
    }

    public void decrement()
    {
        T currentValue = this.getValue();
        int index = values.indexOf(currentValue);

        // An off-list current value gives index -1, which becomes -2 here, so decrement then does
        // nothing.
        if (--index >= 0)
        {
            this.setValue(values.get(index));
        }
    }

    public void increment()
    {
        T currentValue = this.getValue();
        int index = values.indexOf(currentValue);

        // From an off-list value, index -1 becomes 0, so increment selects the first entry, while
        // at the last entry nothing changes.
        if (++index < values.size())
        {
            this.setValue(values.get(index));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<T> valueProperty()
    {
        return this.valueProperty;
    }

    @Override
    public List<T> getList()
    {
        return this.values;
    }

    protected List<T> values;

}
