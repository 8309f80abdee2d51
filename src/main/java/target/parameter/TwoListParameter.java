/*
 * Restricts a text parameter to one of two string lists, chosen on each call by a boolean
 * expression given at construction. The string sits in a SimpleStringProperty, and the getters
 * match it against the current list, so a value valid in one list reads as null once the indicator
 * flips. Increment and decrement step one entry along the current list and write through setValue,
 * which triggers Parameter's listeners.
 */
package target.parameter;

import converter.Converter;

import java.util.List;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleStringProperty;

public class TwoListParameter extends ListParameter implements Listable<String> {
	
	public TwoListParameter(String name, Converter converter, List<String> falseList, List<String> trueList, BooleanExpression listIndicator) {	
		super(name, converter);
		this.setValueProperty((Property<String>) new SimpleStringProperty(this, this.getName()));
		this.falseList = falseList;
		this.trueList = trueList;
		this.listIndicator = listIndicator;
	}
	
	@Override
	public List<String> getValues() {
		return listIndicator.get() ?  trueList : falseList;
	}
	
	/**
	 * Both lists are fixed at construction, so replacing them is refused.
	 */
	@Override
	public void setValues(List<String> values) {
		throw new UnsupportedOperationException("Values must be set in " +
				"constructor.");
	}
	
	@Override
	public String getValue() {
		List<String> list = listIndicator.get() ?  trueList : falseList;
        // Returning the list's own element means an unmatched stored string reads as null.
        int index = list.indexOf(valueProperty.getValue());
		return index == -1 ? null : list.get(index);
	}
	
	@Override
	public String getValueAtIndex(int index) {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		return list.get(index);
	}
	
	@Override
	public int getIndexForValue(String value) {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		return list.indexOf(value);
	}
	
	@Override
	public String getMinimum() {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		return list.isEmpty() ? null : list.get(0);
	}
	
	@Override
	public String getMaximum() {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		// Trailing "undefined" entries are skipped; an empty or all-"undefined" list yields null.
		for(int i = list.size()-1; i >= 0; i--) {
			String t = list.get(i);
            if (!t.toString().equals("undefined")){
				return t;
			}
        }
		return null;
	}
	
	@Override
	public void decrement() {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		String value = getValue();
        int index = list.indexOf(value);
        index--;

		if (index >= 0) {
			this.setValue(list.get(index));
		}
	}

	@Override
	public void increment() {
		List<String> list = listIndicator.get() ?  trueList : falseList;
		String value = getValue();
        // Example: with list [A, B, C] and value C, increment computes 3, which is not below size
        // 3, so nothing changes; an unmatched value (-1) moves increment to A.
        int index = list.indexOf(value);
        index++;

		if (index < list.size()) {
			this.setValue(list.get(index));
		}
	}
	
    @Override
	public List<String> getList() {
		return listIndicator.get() ?  trueList : falseList;
    }
    
    private List<String> falseList;
    private List<String> trueList;
    private BooleanExpression listIndicator;
}
