/*
 * Integer property that clamps each value passed to setValue(Number) into [min, max]. Both bounds
 * start at 0, so until setMinValue and setMaxValue are called every value is stored as 0.
 */
package target.property;

import javafx.beans.property.SimpleIntegerProperty;

public class BoundedIntegerProperty extends SimpleIntegerProperty {
	private int max, min;
	
	public BoundedIntegerProperty(Object object, String string) {
		super(object, string);
	}
	
	public BoundedIntegerProperty(Object object, String string, Integer value) {
		super(object, string, value);
	}
	
	@Override
	public void setValue(Number value) {
		// The value must be an Integer or the cast throws ClassCastException; with min 1 and max
		// 5, 9 is stored as 5 and -3 as 1. Max is tested first, so if min exceeds max a large
		// value ends at max.
		if((Integer)value > max)
			value = max;
		
		else if((Integer)value < min)
			value = min;
		
		super.setValue(value);
	}
	
	public void setMaxValue(int max) {
		this.max = max;
	}
	
	public int getMaxValue() {
		return max;
	}
	
	public void setMinValue(int min) {
		this.min = min;
	}
	
	public int getMinValue() {
		return min;
	}
}
