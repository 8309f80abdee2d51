/*
 * Holds a string value restricted to an ordered list of allowed strings, stored in a string
 * property. getValue reports the property only when it equals a list entry. The list order drives
 * navigation: minimize takes the first entry, maximize the last entry that is not "undefined", and
 * increment or decrement moves one position.
 */
package target.parameter;

import converter.Converter;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/*
 * A parameter for an entry that can be an element of a simple list of strings.
 */
public class ListParameter extends Parameter<String> implements Listable<String>
{

    /*
     * Constructor.
     * 
     * @param attribute Parameter name.
     * @param regClass Converter of the parameter.
     * @param values List of possible values.
     */
    public ListParameter(String attribute, Converter regClass, List<String> values)
    {
        super(attribute, null, regClass);

        setValueProperty(new SimpleStringProperty(this, getName()));

        this.values = values;
    }

    /*
     * Constructor with no values. Must use {@link #setValues(List)} to set list values.
     * 
     * @param attribute Parameter name.
     * @param regClass Converter of the parameter.
     */
    public ListParameter(String attribute, Converter regClass)
    {
        // Neither the list nor the value property is set here.
        super(attribute, null, regClass);
    }

    public List<String> getValues()
    {
        return values;
    }

    public void setValues(List<String> values)
    {
        this.values = values;
    }

    @Override
    public String getValue()
    {
        // Matching is case-sensitive through equals, so with values ["low", "high"] a property
        // value of "LOW" gives null.
        int index = this.values.indexOf(this.valueProperty.getValue());

        if (index == -1)
        {
            return null;
        }

        return values.get(index);
    }

    public String getValueAtIndex(int index)
    {
        return this.values.get(index);
    }

    public int getIndexForValue(String value)
    {
        return this.values.indexOf(value);
    }

    public String getValueString()
    {
        String value = getValue();
        // An off-list property value is returned as it stands, so this returns null only when the
        // property itself holds null.
        return value == null ? valueProperty().getValue() : value.toString();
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
    
    public String getMinimum()
    {
        return this.values.isEmpty() ? null : this.values.get(0);
    }

    public String getMaximum()
    {
        // Scanning from the end skips "undefined" entries, so ["a", "b", "undefined"] gives "b",
        // and null is returned when nothing remains.
        for(int i=values.size()-1; i>=0; i--)
        {
            String value = this.values.get(i);
        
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
        String currentValue = this.getValue();
        int index = values.indexOf(currentValue);

        // An off-list current value gives index -1, so decrement leaves the value unchanged.
        if (--index >= 0)
        {
            this.setValue(values.get(index));
        }
    }

    public void increment()
    {
        String currentValue = this.getValue();
        int index = values.indexOf(currentValue);

        // From index -1, increment selects the first entry, and from the last entry it does
        // nothing.
        if (++index < values.size())
        {
            this.setValue(values.get(index));
        }
    }

    @Override
    public StringProperty valueProperty()
    {
        return (StringProperty) this.valueProperty;
    }

    @Override
    public List<String> getList()
    {
        return this.values;
    }

    protected List<String> values;

}
