/*
 * Links JavaFX controls to property targets so that edits reach the target and target changes
 * reach the control. Text fields and labels pick a string converter from the runtime type of the
 * target's value property and refresh on each invalidation; text fields commit on Enter or when
 * they lose focus. Check boxes, toggle buttons, choice boxes and combo boxes bind their value
 * bidirectionally and, when writing, call the target's write and outline the control while its
 * register is out of sync. The vout fields only pass their raw text to a limits behavior. Every
 * listener and handler a connect call adds is kept in a static map, so the matching disconnect
 * must get the same control and, where it takes one, the same target.
 */
package connect;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.HashMap;
import java.util.Map;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.util.StringConverter;
import javafx.util.converter.BooleanStringConverter;

import system.Phase;
import system.Rail;
import system.behavior.LimitsBehavior;

import target.PropertyTarget;
import target.commandInstance.Register;
import target.parameter.ContinuousParameter;
import target.property.BigIntegerProperty;
import target.property.FixedProperty;

/**
 * Connects common UI controls (text fields, labels, check boxes, toggle buttons, choice boxes and combo boxes) to property targets and disconnects them again.
 * 
 * The listeners and handlers created by a connect call are kept in static maps so that the matching disconnect call can remove them.
 */

public class TargetConnector {

	///////////////////////////////////////////////////////////////////////
	// Public Enums
	///////////////////////////////////////////////////////////////////////
	/**
	 * Display radix for numeric values.
	 */
	public enum RadixDisplay {
		/**
		 * Passed on to the integer, big integer and byte array converters; the short
		 * connectTextField overload always uses Decimal.
		 */
		Decimal(), Hexadecimal(), Binary();
	}

	/**
	 * Shows the named parameter of the rail's reference phase and copies each committed edit to
	 * that parameter in every phase of the rail. The parameter must be a ContinuousParameter in
	 * each phase, or the casts fail. The field shares the plain text field maps, so a field can
	 * hold only one connection of either kind at a time.
	 */
	public static void connectRailDoubleTextField(String parameterName, Rail rail, TextField textField, boolean write) {
		Phase referencePhase = rail.referencePhase().get();
		ContinuousParameter referenceParameter = (ContinuousParameter) referencePhase.getParameter(parameterName);

		// The converter carries the reference parameter's units and is shared by the initial text,
		// the commit handlers and the refresh listener, so all of them format the same way.
		DoubleStringConverter converter = new DoubleStringConverter(referenceParameter.getUnits());
		textField.setText(converter.toString(referenceParameter.valueProperty().getValue()));

		EventHandler<MouseEvent> mouseHandler = new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				textField.selectAll();
			}

		};
		// Clicking the field selects its whole text, so typing replaces the value instead of
		// inserting into it.
		textField.addEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
		// Each handler is stored under the text field itself, so disconnectRailDoubleTextField can
		// find and remove it. A second connect on the same field overwrites the entry, and only
		// the newest handler can then be removed.
		textMouseEventMap.put(textField, mouseHandler);

		EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Commits on key release of Enter. Leaving the field afterwards commits again, but
				// doubleRailWrites skips phases whose value already equals the entry, so the
				// second commit changes nothing.
				if (event.getCode().equals(KeyCode.ENTER)) {
					Double value = (Double) converter.fromString(textField.getText());
					doubleRailWrites(value, rail, parameterName, write);
				}
			}

		};
		textField.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		textKeyEventMap.put(textField, keyHandler);

		ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {

				// A false value means the field has just lost focus, which commits the typed text
				// just as Enter does.
				if (!newValue) {
					Double value = (Double) converter.fromString(textField.getText());
					doubleRailWrites(value, rail, parameterName, write);
				}
			}
		};
		textField.focusedProperty().addListener(changeListener);
		textChangeMap.put(textField, changeListener);

		// Refresh the field when the reference value changes
		InvalidationListener invalidListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				// The reference phase is looked up again on each notification, so the text follows
				// the reference phase that is current at that moment. The listener itself stays on
				// the parameter that was the reference when the field was connected.
				Phase referencePhase = rail.referencePhase().get();
				ContinuousParameter referenceParameter = (ContinuousParameter) referencePhase.getParameter(parameterName);
				textField.setText(converter.toString(referenceParameter.valueProperty().getValue()));
			}
		};
		referenceParameter.valueProperty().addListener(invalidListener);
		// Stored in the map that also holds the label and toggle button listeners, keyed by
		// control.
		targetValuePropertyInvalidationListenerMap.put(textField, invalidListener);
	}

	/**
	 * Takes the listener off the parameter of the rail's current reference phase. It only reaches
	 * the listener added at connect time if parameterName and the reference phase are the same as
	 * then.
	 */
	public static void disconnectRailDoubleTextField(String parameterName, Rail rail, TextField textField) {
		textField.removeEventHandler(MouseEvent.MOUSE_CLICKED, textMouseEventMap.get(textField));
		textMouseEventMap.remove(textField);

		textField.removeEventHandler(KeyEvent.KEY_RELEASED, textKeyEventMap.get(textField));
		textKeyEventMap.remove(textField);

		textField.focusedProperty().removeListener(textChangeMap.get(textField));
		textChangeMap.remove(textField);

		Phase referencePhase = rail.referencePhase().get();
		ContinuousParameter referenceParameter = (ContinuousParameter) referencePhase.getParameter(parameterName);
		referenceParameter.valueProperty().removeListener(targetValuePropertyInvalidationListenerMap.get(textField));
		targetValuePropertyInvalidationListenerMap.remove(textField);
	}

	/**
	 * Applies one value to the named parameter of every phase in turn. Phases that already hold an
	 * equal Double are skipped, so they are neither set nor written. For example, with phases at
	 * 1.2 and 1.5 and an entry of 1.5, only the first phase is set and written.
	 */
	private static void doubleRailWrites(Double value, Rail rail, String parameterName, boolean write) {
		for (Phase phase : rail.getPhases()) {
			ContinuousParameter parameter = (ContinuousParameter) phase.getParameter(parameterName);

			if (parameter.getValue().equals(value)) {
				continue;
			}

			parameter.setValue(value);
			// Each phase is written on its own. A failed write is reported and the loop goes on to
			// the next phase, so one failure does not stop the others.
			if (write) {
				try {
					parameter.write();
				} catch (MessageException e) {
					StatusReporter.report(e);
				}
			}
		}
	}

	/**
	 * Uses decimal display. For targets with a Double or String value the radix is ignored anyway.
	 */
	public static <T> void connectTextField(PropertyTarget<T> target, String units, TextField textField, boolean write) {
		connectTextField(target, units, textField, write, RadixDisplay.Decimal);
	}

	/**
	 * Connects a text field to a target, choosing the converter from the type of the target's value property.
	 * 
	 * @param target
	 * @param units
	 * @param textField
	 * @param write
	 * @param radix
	 */
	public static <T> void connectTextField(PropertyTarget<T> target, String units, TextField textField, boolean write, RadixDisplay radix) {
		// Only Register targets supply a data length. For every other target the integer and big
		// integer converters get null.
		Integer registerSize = null;
		if (target instanceof Register) {
			registerSize = ((Register) target).getDataLength();
		}

		Property<T> property = target.valueProperty();
		// The first matching property type picks the converter. If nothing matches, or an object
		// property does not hold a byte array, the field is left as it is, with no text set and no
		// handlers added.
		if (property instanceof DoubleProperty) {
			DoubleStringConverter converter = new DoubleStringConverter(units);
			connectTextFieldConverter(textField, target, converter, write);
		} else if (property instanceof IntegerProperty) {
			IntegerStringConverter converter = new IntegerStringConverter(units, radix, registerSize);
			connectTextFieldConverter(textField, target, converter, write);
		} else if (property instanceof BooleanProperty) {
			// BooleanStringConverter is typed for Boolean, not T, so it goes through a raw
			// StringConverter to reach the generic helper.
			connectTextFieldConverter(textField, target, (StringConverter) new BooleanStringConverter(), write);
		} else if (property instanceof StringProperty) {
			connectTextFieldConverter(textField, target, new StringToStringConverter(), write);
		} else if (property instanceof BigIntegerProperty) {
			// This test comes before the generic SimpleObjectProperty branch, so a
			// BigIntegerProperty that is also an object property still gets the BigInteger
			// converter.
			connectTextFieldConverter(textField, target, new BigIntegerStringConverter(radix, registerSize), write);
		} else if (property instanceof SimpleObjectProperty) {
			SimpleObjectProperty<?> simple = (SimpleObjectProperty<?>) property;
			// The converter is chosen from the value held at connect time. A null value, or any
			// value that is not a byte array, connects nothing.
			Object value = simple.getValue();
			if (value instanceof byte[]) {
				connectTextFieldConverter(textField, target, new ByteArrayStringConverter(radix), write);
			}
		}
	}

	/**
	 * Shared by every converter type. It shows the current value, then adds four handlers:
	 * select-all on click, commit on Enter, commit on focus loss, and a refresh when the target
	 * value changes. Both commit paths go through setValueProperty.
	 */
	private static <T> void connectTextFieldConverter(TextField textField, PropertyTarget<T> target, StringConverter converter, boolean write) {
		textField.setText(converter.toString(target.valueProperty().getValue()));

		EventHandler<MouseEvent> mouseHandler = new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				textField.selectAll();
			}

		};
		textField.addEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
		textMouseEventMap.put(textField, mouseHandler);

		EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					setValueProperty(textField, target, converter, write);
				}
			}

		};
		textField.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		textKeyEventMap.put(textField, keyHandler);

		ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					setValueProperty(textField, target, converter, write);
				}
			}
		};
		textField.focusedProperty().addListener(changeListener);
		textChangeMap.put(textField, changeListener);

		// Refresh the field when the target value changes
		InvalidationListener invalidListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				// Also fires when setValueProperty itself sets the value, so the field is
				// reformatted from the stored value, not left as typed.
				textField.setText(converter.toString(target.valueProperty().getValue()));
			}
		};
		target.valueProperty().addListener(invalidListener);
		targetValuePropertyInvalidationListenerMap.put(textField, invalidListener);
	}

	/**
	 * Removes the four handlers stored for this field. The value listener is taken off the target
	 * passed in, so it must be the target the field was connected to.
	 */
	public static void disconnectTextField(PropertyTarget<?> target, TextField textField) {
		EventHandler<MouseEvent> mouseHandler = textMouseEventMap.get(textField);
		textField.removeEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
		textMouseEventMap.remove(textField);

		EventHandler<KeyEvent> keyHandler = textKeyEventMap.get(textField);
		textField.removeEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		textKeyEventMap.remove(textField);

		ChangeListener<Boolean> changeListener = textChangeMap.get(textField);
		textField.focusedProperty().removeListener(changeListener);
		textChangeMap.remove(textField);

		target.valueProperty().removeListener(targetValuePropertyInvalidationListenerMap.get(textField));
		targetValuePropertyInvalidationListenerMap.remove(textField);
	}

	/**
	 * True only for a FixedProperty that reports itself fixed. Any other property can always be
	 * edited.
	 */
	private static boolean isFixed(Property<?> property) {
		if (property instanceof FixedProperty) {
			if (((FixedProperty) property).isFixed()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The order matters: a fixed value is checked first, then an unchanged value, and only then is
	 * the text parsed and stored. A NumberFormatException from either the comparison or the parse
	 * restores the field from the property. Execution then goes on, so with write set the
	 * unchanged value is still written.
	 */
	private static <T> void setValueProperty(TextField textField, PropertyTarget<T> target, StringConverter<T> converter, boolean write) {
		/*
		 * Copies the edited text into the value property. Fixed values, unchanged values and unparsable text only restore the field from the property.
		 */

		try {
			if (isFixed(target.valueProperty())) {
				revertTextField(textField, target, converter);
				return;
			}

			if (isSameValue(textField, target, converter)) {
				// These are the same, so just update the UI and exit
				revertTextField(textField, target, converter);
				return;
			}

			// Setting the value notifies the refresh listener. The next line then writes the
			// converter's rendering of the stored value back into the field, so the field shows
			// the normalised form rather than the raw input.
			target.valueProperty().setValue(converter.fromString(textField.getText()));
			textField.setText(converter.toString(target.valueProperty().getValue()));

		} catch (NumberFormatException e) {
			revertTextField(textField, target, converter);
		}

		// The fixed and unchanged cases have already returned, so this point is reached only after
		// a successful set or a parse failure.
		if (!write) {
			return;
		}

		try {
			target.write();
		} catch (MessageException e) {
			StatusReporter.report(e);
		}
	}

	/**
	 * Compares double values by their formatted strings, so values that display the same count as equal.
	 * 
	 * @param textField
	 * @param target
	 * @param converter
	 * @return true if the text and the current value format identically
	 */
	private static <T> boolean isSameValue(TextField textField, PropertyTarget<T> target, StringConverter<T> converter) {
		// Only Double values are compared, and only when a DoubleStringConverter is used. Every
		// other type reports a difference, so its text is always parsed and set.
		if (converter instanceof DoubleStringConverter == false) {
			return false;
		}

		// Both sides go through the shared static formatter, so values that differ only past the
		// displayed precision count as equal. With a two-decimal formatter, for example, typing
		// 3.001 over a stored 3.0 gives "3.00" on both sides, and nothing is set or written.
		// Unparsable text throws here, and the caller catches it.
		double newVal = ((DoubleStringConverter) converter).fromString(textField.getText()).doubleValue();
		String newString = DoubleStringConverter.formatter.format(newVal);

		// The value is cast to Double, which matches the Double converter chosen by
		// connectTextField for DoubleProperty targets.
		double oldVal = (Double) target.valueProperty().getValue();
		String oldString = DoubleStringConverter.formatter.format(oldVal);

		return newString.equals(oldString);
	}

	/**
	 * Re-renders the stored value, throwing away whatever the user typed.
	 */
	private static <T> void revertTextField(TextField textField, PropertyTarget<T> target, StringConverter<T> converter) {
		textField.setText(converter.toString(target.valueProperty().getValue()));
	}

	/**
	 * Connects a label to a target, choosing the converter from the type of the target's value property.
	 * 
	 * @param target
	 * @param units
	 * @param label
	 * @param radix
	 */
	public static <T> void connectLabel(PropertyTarget<T> target, String units, Label label, RadixDisplay radix) {
		// Chooses the same converters as connectTextField but shows the value read-only, so there
		// is no write flag and no user input to parse.
		Integer registerSize = null;
		if (target instanceof Register) {
			registerSize = ((Register) target).getDataLength();
		}

		Property<T> property = target.valueProperty();
		if (property instanceof DoubleProperty) {
			DoubleStringConverter converter = new DoubleStringConverter(units);
			connectLabelConverter(label, target, converter);
		} else if (property instanceof IntegerProperty) {
			IntegerStringConverter converter = new IntegerStringConverter(units, radix, registerSize);
			connectLabelConverter(label, target, converter);
		} else if (property instanceof BooleanProperty) {
			connectLabelConverter(label, target, (StringConverter) new BooleanStringConverter());
		} else if (property instanceof StringProperty) {
			connectLabelConverter(label, target, new StringToStringConverter());
		} else if (property instanceof BigIntegerProperty) {
			connectLabelConverter(label, target, new BigIntegerStringConverter(radix, registerSize));
		} else if (property instanceof SimpleObjectProperty) {
			SimpleObjectProperty<?> simple = (SimpleObjectProperty<?>) property;
			Object value = simple.getValue();
			if (value instanceof byte[]) {
				connectLabelConverter(label, target, new ByteArrayStringConverter(radix));
			}
		}
	}

	/**
	 * Sets the text once, then keeps it current through a single invalidation listener on the
	 * target value.
	 */
	private static <T> void connectLabelConverter(Label label, PropertyTarget<T> target, StringConverter converter) {
		label.setText(converter.toString(target.valueProperty().getValue()));

		InvalidationListener targetListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				label.setText(converter.toString(target.valueProperty().getValue()));
			}
		};
		target.valueProperty().addListener(targetListener);
		// Keyed by the label in the map shared with text field and toggle button listeners, so
		// disconnectLabel can remove it.
		targetValuePropertyInvalidationListenerMap.put(label, targetListener);
	}

	/**
	 * The target must be the one the label was connected to, since the stored listener is removed
	 * from that target's value property.
	 */
	public static void disconnectLabel(PropertyTarget<?> target, Label label) {
		target.valueProperty().removeListener(targetValuePropertyInvalidationListenerMap.get(label));
		targetValuePropertyInvalidationListenerMap.remove(label);
	}

	/**
	 * Binds the check box to the target value. With write set, every change is written to the target and the sync state is shown on the control.
	 * 
	 * @param target
	 * @param checkBox
	 * @param write
	 */
	public static void connectCheckBox(PropertyTarget<Boolean> target, CheckBox checkBox, boolean write) {
		// Binding bidirectionally first copies the target value into the check box, so the box
		// starts out showing the target.
		checkBox.selectedProperty().bindBidirectional(target.valueProperty());

		if (!write) {
			return;
		}

		InvalidationListener checkBoxListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				// Through the binding, a change on the target side also changes the selection, so
				// changes from either side reach this listener and are written.
				target.valueProperty().setValue(checkBox.isSelected());

				try {
					target.write();
				} catch (MessageException e) {
					StatusReporter.report(e);
				}
			}

		};
		// Kept under the check box so that disconnectCheckBox can take it back off the selected
		// property.
		controlInvalidationListener.put(checkBox, checkBoxListener);
		checkBox.selectedProperty().addListener(checkBoxListener);

		InvalidationListener syncListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				// Restyles the box whenever the register's sync flag changes.
				controlColorChange(target.getRegister().syncProperty(), checkBox);
			}

		};
		// Applies the style for the current sync state at once, without waiting for the first
		// change of the flag.
		controlColorChange(target.getRegister().syncProperty(), checkBox); // Get a good 1st pass setttings
		target.getRegister().syncProperty().addListener(syncListener);
		// Keyed by target, not by control. Connecting a second writing control to the same target
		// replaces this entry, and only the newest sync listener can then be removed.
		targetInvalidationMap.put(target, syncListener);
	}

	/**
	 * Every step is guarded, so a box connected without write, which has no map entries,
	 * disconnects without error.
	 */
	public static void disconnectCheckBox(PropertyTarget<Boolean> target, CheckBox checkBox) {
		checkBox.selectedProperty().unbindBidirectional(target.valueProperty());

		InvalidationListener listener = controlInvalidationListener.remove(checkBox);
		if (listener != null) {
			checkBox.selectedProperty().removeListener(listener);
		}

		listener = targetInvalidationMap.get(target);
		if (listener != null) {
			target.getRegister().syncProperty().removeListener(listener);
			targetInvalidationMap.remove(target);
		}
	}

	/**
	 * These bindings cause an automatic sync with the register display value and the display value of the UI control. Additional output displays in the UI may use
	 * property change listeners on the Property.
	 * 
	 * @param target
	 * @param toggleButton
	 * @param write
	 */
	public static void connectToggleButton(PropertyTarget<Boolean> target, ToggleButton toggleButton, boolean write) {
		// Unlike the check box, the write listener here sits on the target's value property. It is
		// stored under the toggle button in the map shared with text fields and labels.
		toggleButton.selectedProperty().bindBidirectional(target.valueProperty());

		if (write) {
			InvalidationListener writeListener = new InvalidationListener() {

				@Override
				public void invalidated(Observable observable) {
					try {
						target.write();
					} catch (MessageException e) {
						StatusReporter.report(e);
					}
				}

			};
			targetValuePropertyInvalidationListenerMap.put(toggleButton, writeListener);
			target.valueProperty().addListener(writeListener);

			InvalidationListener syncListener = new InvalidationListener() {

				@Override
				public void invalidated(Observable observable) {
					controlColorChange(target.getRegister().syncProperty(), toggleButton);
				}

			};
			controlColorChange(target.getRegister().syncProperty(), toggleButton); // Get a good 1st pass setttings
			target.getRegister().syncProperty().addListener(syncListener);
			targetInvalidationMap.put(target, syncListener);
		}
	}

	public static void disconnectToggleButton(PropertyTarget<Boolean> target, ToggleButton toggleButton) {
		toggleButton.selectedProperty().unbindBidirectional(target.valueProperty());

		// The listener is looked up by the toggle button and removed from the value property of
		// the target passed in.
		InvalidationListener listener = targetValuePropertyInvalidationListenerMap.get(toggleButton);
		if (listener != null) {
			target.valueProperty().removeListener(listener);
		}

		listener = targetInvalidationMap.get(target);
		if (listener != null) {
			target.getRegister().syncProperty().removeListener(listener);
			targetInvalidationMap.remove(target);
		}
	}

	/**
	 * Sync true means the register matches, so any border is cleared; false draws a 3-pixel
	 * orangered border. Either way setStyle replaces the control's whole inline style, so other
	 * inline styles set on it are lost.
	 */
	private static void controlColorChange(SimpleBooleanProperty syncProperty, Control uiControl) {
		final String NO_SYNC_NEEDED_STYLE = "-fx-border-width: 0; -fx-border-radius: 0;";
		final String SYNC_NEEDED_STYLE = "-fx-border-color: orangered; -fx-border-width: 3; -fx-border-radius: 3;";

		if (syncProperty.getValue()) {
			uiControl.setStyle(NO_SYNC_NEEDED_STYLE);
		} else {
			uiControl.setStyle(SYNC_NEEDED_STYLE);
		}
	}

	/**
	 * Tracks whether a choice box change came from a mouse click, so that only user changes are written.
	 */
	class ChoiceConnector<T> {
		/**
		 * Created once per choice box connection and captured by both its click handler and its
		 * value listener. As an inner class it needs an enclosing TargetConnector, which
		 * connectChoiceBox creates.
		 */
		boolean mouseClicked = false;
	}

	/**
	 * Writes to the target only for value changes that follow a mouse click on the box, so values
	 * coming from the target or from code are not written back. The flag is cleared by the next
	 * value change, whatever its source, so a click that changes nothing leaves it set for the
	 * next change.
	 */
	public static <T> void connectChoiceBox(final PropertyTarget<T> target, final ChoiceBox<T> choiceBox, final boolean write) {
		// In all cases, we need this
		choiceBox.valueProperty().bindBidirectional(target.valueProperty());

		if (!write) {
			return;
		}

		// An instance exists only to create the inner ChoiceConnector; the class otherwise uses
		// only static members.
		final TargetConnector targetConnector = new TargetConnector();
		final ChoiceConnector<T> connector = targetConnector.new ChoiceConnector<T>();

		// Will always start with this at false
		connector.mouseClicked = false;

		InvalidationListener invalidationListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				// If we are not manual, we ignore
				if (connector.mouseClicked) {
					try {
						// Cleared before the write, so the write runs only once per click, even
						// when writing fails.
						connector.mouseClicked = false;
						target.write();
					} catch (MessageException e) {
						StatusReporter.report(e);
					}
				}
			}
		};
		target.valueProperty().addListener(invalidationListener);
		controlInvalidationListener.put(choiceBox, invalidationListener);

		EventHandler<MouseEvent> eventHandler = new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				connector.mouseClicked = true;
			}
		};
		// This replaces any onMouseClicked handler already on the box, and disconnectChoiceBox
		// sets it to null.
		choiceBox.setOnMouseClicked(eventHandler);

		InvalidationListener syncListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				controlColorChange(target.getRegister().syncProperty(), choiceBox);
			}

		};
		controlColorChange(target.getRegister().syncProperty(), choiceBox); // Get a good 1st pass setttings
		target.getRegister().syncProperty().addListener(syncListener);
		targetInvalidationMap.put(target, syncListener);
	}

	/**
	 * The value listener is taken off the target's value property, where connectChoiceBox put it.
	 * The sync listener is removed only if this target still owns the map entry.
	 */
	public static <T> void disconnectChoiceBox(PropertyTarget<T> target, ChoiceBox<T> choiceBox) {
		// These are bidirectional, so just disconnect none, one, or both
		choiceBox.valueProperty().unbindBidirectional(target.valueProperty());

		InvalidationListener listener = controlInvalidationListener.get(choiceBox);
		if (listener != null) {
			target.valueProperty().removeListener(listener);
			controlInvalidationListener.remove(choiceBox);
		}

		listener = targetInvalidationMap.get(target);
		if (listener != null) {
			target.getRegister().syncProperty().removeListener(listener);
			targetInvalidationMap.remove(target);
		}

		choiceBox.setOnMouseClicked(null);
	}

	/**
	 * These bindings cause an automatic sync with the register display value and the display value of the UI control. Additional output displays in the UI may use
	 * property change listeners on the Property.
	 * 
	 * @param target
	 * @param comboBox
	 * @param write
	 */
	public static <T> void connectComboBox(final PropertyTarget<T> target, final ComboBox<T> comboBox, final boolean write) {
		// Works like the check box: after binding, the box shows the target value, and with write
		// set every value change, from either side, is written.
		comboBox.valueProperty().bindBidirectional(target.valueProperty());

		if (!write) {
			return;
		}

		InvalidationListener boxListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				target.valueProperty().setValue(comboBox.getValue());

				try {
					target.write();
				} catch (MessageException e) {
					StatusReporter.report(e);
				}
			}

		};
		controlInvalidationListener.put(comboBox, boxListener);
		comboBox.valueProperty().addListener(boxListener);

		InvalidationListener syncListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				controlColorChange(target.getRegister().syncProperty(), comboBox);
			}

		};
		controlColorChange(target.getRegister().syncProperty(), comboBox); // Get a good 1st pass setttings
		target.getRegister().syncProperty().addListener(syncListener);
		targetInvalidationMap.put(target, syncListener);
	}

	/**
	 * The combo box listener is taken out of the map and removed from the box's value property.
	 * The sync listener is removed through the target's register.
	 */
	public static <T> void disconnectComboBox(PropertyTarget<T> target, ComboBox<T> comboBox) {
		// These are bidirectional, so just disconnect none, one, or both
		comboBox.valueProperty().unbindBidirectional(target.valueProperty());

		InvalidationListener listener = controlInvalidationListener.remove(comboBox);
		if (listener != null) {
			comboBox.valueProperty().removeListener(listener);
		}

		listener = targetInvalidationMap.get(target);
		if (listener != null) {
			target.getRegister().syncProperty().removeListener(listener);
			targetInvalidationMap.remove(target);
		}
	}

	/**
	 * Passes the raw text, unparsed, to limitsBehavior.voutChanged on Enter or focus loss.
	 * Formatting and checking are left to the behavior. It uses the vout maps, so
	 * disconnectVoutTextField can undo it.
	 */
	public static void connectVoutTextField(final TextField voutTextField, final LimitsBehavior limitsBehavior) {
		/*
		 * The 2 definitions below are required to "clean out" the edits later.
		 */
		ChangeListener<Boolean> focusLostListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					limitsBehavior.voutChanged(voutTextField.textProperty().get());
				}
			}

		};
		voutTextField.focusedProperty().addListener(focusLostListener);
		// Unlike the two limit variants below, this put does not check for an earlier entry, so a
		// repeated connect silently replaces it.
		voutTextChangeMap.put(voutTextField, focusLostListener);

		EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					limitsBehavior.voutChanged(voutTextField.textProperty().get());
				}
			}

		};
		voutTextField.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		voutTextKeyEventMap.put(voutTextField, keyHandler);
	}

	/**
	 * Like connectVoutTextField, but the text goes to voutLimitsChanged along with parameterName,
	 * so one behavior can serve several limit fields.
	 */
	public static void connectVoutLimitsTextField(final TextField field, final String parameterName, final LimitsBehavior limitsBehavior) {
		/*
		 * The 2 definitions below are required to "clean out" the edits later.
		 */
		ChangeListener<Boolean> focusLostListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					limitsBehavior.voutLimitsChanged(parameterName, field.textProperty().get());
				}
			}

		};
		field.focusedProperty().addListener(focusLostListener);
		// put returns the entry it replaced. The assert, which is checked only when assertions are
		// enabled, requires the field not to be connected already.
		ChangeListener<Boolean> previousListener = voutTextChangeMap.put(field, focusLostListener);
		assert (previousListener == null);

		EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					limitsBehavior.voutLimitsChanged(parameterName, field.textProperty().get());
				}
			}

		};
		field.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		EventHandler<KeyEvent> previousHandler = voutTextKeyEventMap.put(field, keyHandler);
		assert (previousHandler == null);
	}

	/**
	 * Same pattern as the limits field, but the text is passed to voutPercentChanged.
	 */
	public static void connectVoutPercentTextField(final TextField field, final String parameterName, final LimitsBehavior limitsBehavior) {
		/*
		 * The 2 definitions below are required to "clean out" the edits later.
		 */
		ChangeListener<Boolean> focusLostListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					limitsBehavior.voutPercentChanged(parameterName, field.textProperty().get());
				}
			}
		};
		field.focusedProperty().addListener(focusLostListener);
		ChangeListener<Boolean> previousListener = voutTextChangeMap.put(field, focusLostListener);
		assert (previousListener == null);

		EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					limitsBehavior.voutPercentChanged(parameterName, field.textProperty().get());
				}
			}

		};
		field.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		EventHandler<KeyEvent> previousHandler = voutTextKeyEventMap.put(field, keyHandler);
		assert (previousHandler == null);
	}

	/**
	 * Undoes any of the three vout connects, since they all use the same two maps. A field without
	 * a stored focus listener is treated as not connected, and nothing happens.
	 */
	public static void disconnectVoutTextField(TextField field) {
		ChangeListener<Boolean> listener = voutTextChangeMap.get(field);
		if (listener == null) {
			return;
		}

		field.focusedProperty().removeListener(listener);
		voutTextChangeMap.remove(field);

		EventHandler<KeyEvent> keyHandler = voutTextKeyEventMap.get(field);
		field.removeEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
		voutTextKeyEventMap.remove(field);
	}

	/**
	 * Static maps shared by every connection in the program. Each connect stores what it added,
	 * and the matching disconnect reads it and removes the entry.
	 */
	private static HashMap<TextField, EventHandler<MouseEvent>> textMouseEventMap = new HashMap<>();
	private static HashMap<TextField, EventHandler<KeyEvent>> textKeyEventMap = new HashMap<>();
	private static HashMap<TextField, EventHandler<KeyEvent>> voutTextKeyEventMap = new HashMap<>();
	private static HashMap<TextField, ChangeListener<Boolean>> textChangeMap = new HashMap<>();
	private static HashMap<TextField, ChangeListener<Boolean>> voutTextChangeMap = new HashMap<>();
	/**
	 * Holds listeners that check box and combo box connections put on the control's own property,
	 * and the listener a choice box connection puts on the target's value property.
	 */
	private static HashMap<Control, InvalidationListener> controlInvalidationListener = new HashMap<>();
	/**
	 * Holds listeners that text fields, rail text fields, labels and toggle buttons put on a
	 * target's value property, keyed by the control.
	 */
	private static HashMap<Control, InvalidationListener> targetValuePropertyInvalidationListenerMap = new HashMap<>();
	/**
	 * One sync listener per target, shared by check boxes, toggle buttons, choice boxes and combo
	 * boxes connected with write set.
	 */
	private static Map<PropertyTarget, InvalidationListener> targetInvalidationMap = new HashMap<>(); // Used for sync state control
}
