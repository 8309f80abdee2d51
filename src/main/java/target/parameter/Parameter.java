package target.parameter;

import converter.BitFieldConverter;
import converter.Converter;

import exceptions.MessageException;

import hardware.DspGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;

import target.PropertyTarget;
import target.commandInstance.Register;
import target.parameter.equation.ParameterEquation;

/**
 * Base for a target value held in a JavaFX property. Every invalidation of that property runs the
 * converter, then notifies any attached equations. setValueProperty must be called before
 * getValue, setValue or valueProperty are used.
 */
public abstract class Parameter<T> implements PropertyTarget<T> {
	
	/** Parameter constructor. **/
	public Parameter(String name, String units, Converter converter) {
		this.name = name;
		this.converter = converter;
		this.units = units;
	}

	/** Sets property used to observe and notify changes in parameter. **/
	public void setValueProperty(Property<T> valueProperty) {
		// The listener is attached only here, so a value stored in the property before this call
		// triggers no conversion.
		this.valueProperty = valueProperty;
		this.bindProperty(valueProperty);
	}

	/** Sets value. **/
	public final void setValue(T value) {
		valueProperty.setValue(value);
	}

	/** Gets value. **/
	public T getValue() {
		return valueProperty.getValue();
	}

	/** Gets property used to observe and notify changes in parameter. **/
	@Override
	public Property<T> valueProperty() {
		return valueProperty;
	}

	/** Gets name of parameter. **/
	public String getName() {
		return name;
	}

	/**
	 * The map is created on first use. An equation with the same name replaces the earlier one.
	 */
	public void addParameterEquation(ParameterEquation parameterEquation) {
		if(parameterEquationMap == null) {
			parameterEquationMap = new HashMap<>();
		}
		parameterEquationMap.put(parameterEquation.getName(), parameterEquation);
	}

	public ParameterEquation getParameterEquation(String equationName) {
		// Returns null when no equation has that name.
		return parameterEquationMap == null ? null : parameterEquationMap.get(equationName);
	}

	/**
	 * Returns a new one-element list on each call.
	 */
	public List<Converter> getConverters() {
		List<Converter> converters = new ArrayList<>();
		converters.add(converter);
		return converters;
	}

	/** Gets associated register. **/
	@Override
	public Register<?> getRegister() {
		return converter.getRegister();
	}

	/** Gets associated converter. **/
	public Converter getConverter() {
		return converter;
	}

	/** Converts parameter in target to a native type. **/
	private void convertDspToNative() {
		converter.convertDspToNative();
	}

	/** Converts parameter in local class to register. **/
	private void convertNativeToDsp() {
		converter.convertNativeToDsp();
	}

	/** Converts and populates parameters value in corresponding register. **/
	@Override
	public void read() throws MessageException {
		DspGroup.getHardwareAccess().read(this);
	}

	/** Converts and writes parameters value to corresponding register. **/
	@Override
	public void write() throws MessageException {
		DspGroup.getHardwareAccess().write(this);
	}

	/** Attaches property listener to parameter to initiate target update action. **/
	public void bindProperty(Property<?> property) {
		property.addListener(new InvalidationListener() {
			@Override
			public void invalidated(Observable observable) {
				// converting is true before the conversion starts and false after the equations
				// have run.
				converting.set(true);
				try {
					invalidationAction();
					equationAction();
				} finally {
					converting.set(false);
				}
			}
		});
	}

	/**
	 * Re-entrancy guard. A change raised while the converter is busy only marks it invalidated,
	 * and the outer loop runs another pass. Passes alternate native-to-dsp, dsp-to-native, and so
	 * on, until a pass raises no change. For example, if the first native-to-dsp pass raises one
	 * change, a second dsp-to-native pass runs and the loop stops.
	 */
	private void invalidationAction() {
		if (converter.isBusy()) {
			converter.setInvalidated(true);
		} else {
			converter.setBusy(true);
			boolean native2dsp = true;
			// The finally clears the busy flag even when a conversion throws.
			try {
				do {
					// Cleared before each pass, so only changes raised during this pass cause another
					// one.
					converter.setInvalidated(false);
					if (native2dsp) {
						convertNativeToDsp();
					} else {
						convertDspToNative();
					}
					native2dsp = !native2dsp;
				}
				while (converter.isInvalidated());
			} finally {
				converter.setBusy(false);
			}
		}
	}

	private void equationAction() {
		if(parameterEquationMap == null) {
			return;
		}
		for(ParameterEquation parameterEquation : parameterEquationMap.values()) {
			parameterEquation.valueInvalidatedAction();
		}
	}
	
	/** Gets SimpleBooleanProperty used to flag that conversion is occuring. **/
	public SimpleBooleanProperty convertingProperty() {
		return converting;
	}

	/** Get units. **/
	public String getUnits() {
		return units;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Sorts by descending bit-field start offset, so offsets 0 and 4 put the offset-4 parameter
	 * first. Any pair involving a VoidParameter or a converter that is not a BitFieldConverter
	 * compares equal.
	 */
	public static final Comparator<Parameter<?>> BIT_START_COMPARATOR = new Comparator<Parameter<?>>() {
		public int compare(Parameter<?> parameter1, Parameter<?> parameter2) {
			if(parameter1 instanceof VoidParameter || parameter2 instanceof VoidParameter) {
				return 0;
			}
			if(parameter1.getConverter() instanceof BitFieldConverter && parameter2.getConverter() instanceof BitFieldConverter) {
				Integer start1 = ((BitFieldConverter) parameter1.getConverter()).getBitFieldStartOffset();
				Integer start2 = ((BitFieldConverter) parameter2.getConverter()).getBitFieldStartOffset();
				return start2.compareTo(start1);
			} else {
				return 0;
			}
		}
	};

	public static final Comparator<Parameter<?>> PARAM_NAME_COMPARATOR = new Comparator<Parameter<?>>() {
		public int compare(Parameter<?> parameter1, Parameter<?> parameter2) {
			return parameter1.getName().compareTo(parameter2.getName());
		}
	};
	
	/**
	 * Package-private so that subclasses in this package read these fields directly.
	 */
	Property<T> valueProperty;
	Converter converter;
	private String name;
	private String units;
	private HashMap<String, ParameterEquation> parameterEquationMap;
	private SimpleBooleanProperty converting = new SimpleBooleanProperty();
}
