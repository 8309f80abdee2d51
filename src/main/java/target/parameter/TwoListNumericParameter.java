/*
 * Restricts a numeric parameter to one of two value lists, picked again on every call by a boolean
 * expression. The number sits in a double property, and the getters look it up in the current
 * list, so flipping the indicator can leave the same stored number unmatched. Stepping moves one
 * entry along that list and writes through setValue, which runs Parameter's conversion and
 * equation listeners.
 */
package target.parameter;

import converter.Converter;

import java.util.List;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;

public class TwoListNumericParameter<T extends Number> extends ListNumericParameter<T> {
	
	public TwoListNumericParameter(String name, String units, Converter converter, List<T> falseList, List<T> trueList, BooleanExpression listIndicator) {	
		super(name, units, converter);
		// A SimpleDoubleProperty holds every numeric type here, hence the raw cast to a property
		// of T.
		Property<Number> property = new SimpleDoubleProperty(this, this.getName());
		Property<T> propertyT = (Property<T>) (Property) property;
		this.setValueProperty(propertyT);
		this.falseList = falseList;
		this.trueList = trueList;
		this.listIndicator = listIndicator;
	}
	
	public List<T> getValues() {
		return listIndicator.get() ?  trueList : falseList;
	}
	
	public void setValues(List<T> values) {
		throw new UnsupportedOperationException("Values must be set in " +
				"constructor.");
	}
	
	public T getValue() {
		List<T> list = listIndicator.get() ?  trueList : falseList;
        // A stored number that is absent from the current list yields null, not the raw property
        // value.
        int index = list.indexOf(valueProperty.getValue());
		return index == -1 ? null : list.get(index);
	}
	
	public T getValueAtIndex(int index) {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		return list.get(index);
	}
	
	public int getIndexForValue(T value) {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		return list.indexOf(value);
	}
	
	public T getMinimum() {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		return list.isEmpty() ? null : list.get(0);
	}
	
	public T getMaximum() {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		// Scans from the end and skips entries whose text is "undefined"; an empty or
		// all-"undefined" list yields null.
		for(int i = list.size()-1; i >= 0; i--) {
			T t = list.get(i);
            if (!t.toString().equals("undefined")){
				return t;
			}
        }
		return null;
	}
	
	public void decrement() {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		T value = getValue();
        int index = list.indexOf(value);
        index--;
		if (index >= 0) {
			this.setValue(list.get(index));
		}
	}

	public void increment() {
		List<T> list = listIndicator.get() ?  trueList : falseList;
		T value = getValue();
        // An unmatched value gives index -1, so increment selects the first entry, while decrement
        // reaches -2 and changes nothing.
        int index = list.indexOf(value);
        index++;

		if (index < list.size()) {
			this.setValue(list.get(index));
		}
	}
	
    public List<T> getList() {
		return listIndicator.get() ?  trueList : falseList;
    }
    
    private List<T> falseList;
    private List<T> trueList;
    private BooleanExpression listIndicator;
}
