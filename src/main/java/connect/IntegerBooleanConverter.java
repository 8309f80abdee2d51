/*
 * Keeps an integer property and a boolean property in step, with one chosen integer meaning true
 * and another meaning false. The constructor copies the supplied property's value once and sets
 * the boolean from it. It does not bind to that property, so later changes arrive only through
 * valueProperty. Integer changes call toBoolean through an invalidation listener and a change
 * listener. Boolean changes call fromBoolean through an invalidation listener and, for false only,
 * a change listener. dispose removes all four listeners.
 */
package connect;

import error.StatusReporter;

import java.util.Objects;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 *
 * Provides toggling of a boolean int field 
 * 
 */
public class IntegerBooleanConverter {

	public IntegerBooleanConverter(IntegerProperty property, Integer falseValue, Integer trueValue) {
		this.falseValue = falseValue;
		this.trueValue = trueValue;
		int value = property.get();
		valueProperty.set(property.get());
		// Comparing the int with the Integer unboxes trueValue, so a null trueValue throws
		// NullPointerException here. Any value other than trueValue starts the boolean as false,
		// without error.
		if ( value == trueValue) {
			enabledProperty.set(true);
		} else {
			enabledProperty.set(false);
		}
		addListener();
	}
	
	private void addListener() {
		intValueListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable arg0) {
				try {
					// Setting enabledProperty triggers fromBoolean, which writes back the same
					// integer. The property ignores an equal value, so the exchange stops there.
					// An integer outside the two mapped values is reported through StatusReporter
					// and leaves the boolean unchanged.
					toBoolean(valueProperty.get());
				} catch (Exception e) {
					StatusReporter.report(e);
				}
			}
		};
		intChangeListener = new ChangeListener<Number>() {
			@Override
			public void changed(ObservableValue<? extends Number> arg0, Number oldValue, Number newValue) {
				if (newValue != null) {
					try {			
						// SimpleIntegerProperty reports Integer values, which allows this cast.
						// The same out-of-range value that the invalidation listener reports also
						// reaches this listener, which prints the stack trace.
						toBoolean((Integer) newValue);
					} catch (Exception e) {
						e.printStackTrace();  // TODO: handle exception
					}
				}			
			}
		};
		valueProperty.addListener(intValueListener);
		valueProperty.addListener(intChangeListener);		
		boolValueListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable arg0) {
				fromBoolean(enabledProperty.get());
			}
		};
		boolChangeListener = new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {				
				// Only false gets this extra call, and true relies on the invalidation listener
				// alone. The second write of the false value is ignored because it is equal.
				if (!newValue) {
					fromBoolean(newValue);
				}
			}
		};
		enabledProperty.addListener(boolValueListener);
		enabledProperty.addListener(boolChangeListener);
	}

	private void fromBoolean(Boolean enabled) {
		if ( enabled)
			valueProperty.set(trueValue);
		else 
			valueProperty.set(falseValue);
	}

	/**
	 * Objects.equals compares the two bounds without unboxing them. With falseValue 0 and
	 * trueValue 1, a value of 1 sets true, 0 sets false, and 2 throws.
	 */
	private void toBoolean(Integer value) throws Exception {
		if ( Objects.equals(value, trueValue)) {
			enabledProperty.set(true);
		} else if ( Objects.equals(value, falseValue)) {
			enabledProperty.set(false);
		} else {
			throw new Exception("toBoolean(" + value + ") is not in range {" + falseValue + ", " + trueValue + "}");
		}
	}
	
	public String toString() {
		return enabledProperty.toString();
	}
	
	/**
	 * After this call, the two properties no longer update each other.
	 */
	public void dispose() {
		valueProperty.removeListener(intValueListener);
		valueProperty.removeListener(intChangeListener);
		enabledProperty.removeListener(boolValueListener);
		enabledProperty.removeListener(boolChangeListener);
	}
	
	public final SimpleIntegerProperty valueProperty = new SimpleIntegerProperty();
	public final SimpleBooleanProperty enabledProperty = new SimpleBooleanProperty();
    public final Integer trueValue;
    public final Integer falseValue;
	private InvalidationListener intValueListener;
	private InvalidationListener boolValueListener;
	private ChangeListener<Number> intChangeListener;
	private ChangeListener<Boolean> boolChangeListener;

}
