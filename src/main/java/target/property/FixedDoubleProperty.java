package target.property;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

public class FixedDoubleProperty extends SimpleDoubleProperty implements FixedProperty<Number> {
	private BooleanProperty fixed;
	
	/*
	 * fixed property designates whether property's value is constant or not, given the 
	 * operation being performed
	 */
	public FixedDoubleProperty(BooleanProperty fixed) {
		this.fixed = fixed;
	}
	
	@Override
	public void setValue(Number value) {
		// Only setValue checks the flag; calls to set(double) go straight to the base class and
		// are not blocked.
		if(!isFixed())
			super.setValue(value);
	}

	@Override
	public BooleanProperty fixedProperty() {
		return this.fixed;
	}

	@Override
	public boolean isFixed() {
		return fixed.get();
	}
}
