/*
 * Double property that clamps each value passed to setValue(Number) into [min, max]. Both bounds
 * start at 0, so until they are set every value is stored as 0.
 */
package target.property;

import javafx.beans.property.SimpleDoubleProperty;

public class BoundedDoubleProperty extends SimpleDoubleProperty {
	private double max, min;
	
	public BoundedDoubleProperty(Object object, String string) {
		super(object, string);
	}

	@Override
	public void setValue(Number value) {
		// The value must be a Double or the cast throws ClassCastException; with min 0 and max 10,
		// 12.5 is stored as 10 and -3.0 as 0.
		if((Double)value > max)
			value = max;
		else if((Double)value < min)
			value = min;
		
		super.setValue(value);
	}
	
	public void setMaxValue(double max) {
		this.max = max;
	}
	
	public double getMaxValue() {
		return max;
	}
	
	public void setMinValue(double min) {
		this.min = min;
	}
	
	public double getMinValue() {
		return min;
	}
}
