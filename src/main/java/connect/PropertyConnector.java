package connect;

import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.ReadOnlyProperty;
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
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.util.StringConverter;
import javafx.util.converter.BooleanStringConverter;

import target.property.BigIntegerProperty;
import target.property.FixedProperty;

/** Establishes connections between target properties and javaFX widgets.
 *
 */
public class PropertyConnector {

    /** Links a property to a javafx textField using a suitable StringConverter implementation.
     *
     * @param property target property to be connected.
     * @param units String to append to displayed property values
     * @param textField textField to which property is to be connected.
     */
    public static <T> void connectTextField(Property<T> property, String units,
                                            TextField textField) {
        // Doubles are shown unscaled (multiplier 1.) and integers, big integers and byte arrays in
        // decimal.
        connectTextField(property, units, textField, TargetConnector.RadixDisplay.Decimal,1.);
    }

    // Batch mode
    public static <T> void connectTextField(List<Property<T>> properties, String units, TextField textField) {
        // Every property in the list gets its own set of handlers on the same field, so ENTER or
        // focus loss writes the text into each property and any one of them changing rewrites the
        // whole field with its own value.
        for (Property<T> property : properties) {
            connectTextField(property, units, textField, TargetConnector.RadixDisplay.Decimal,1.);
        }
    }

    /** Links a property to a javafx textField using a suitable StringConverter implementation.
     *
     * @param property target property to be connected.
     * @param units String to append to displayed property values
     * @param textField textField to which property is to be connected.
     * @param radixDisplay radix to use for integer and byte array display.
     * @param prefixMultiplier multiplier applied when displaying double values.
     */
    public static <T> void connectTextField(Property<T> property, String units,
                                            TextField textField,
                                            TargetConnector.RadixDisplay radixDisplay,
                                            double prefixMultiplier) {

        // Only the first matching branch applies. A property of any other type is not connected,
        // and the field keeps whatever text it had.
        if (property instanceof DoubleProperty) {
            final DoubleProperty doubleProperty = (DoubleProperty) property;
            DoubleStringConverter converter = new DoubleStringConverter(units, prefixMultiplier);
            // The raw cast is needed because T is not known to be Number here.
            connectTextFieldConverter(textField, (Property) doubleProperty, converter);

        } else if (property instanceof IntegerProperty) {
            final IntegerProperty integerProperty = (IntegerProperty) property;
            IntegerStringConverter converter = new IntegerStringConverter(units,radixDisplay, null);
            connectTextFieldConverter(textField, (Property) integerProperty, converter);

        } else if (property instanceof BooleanProperty) {
            final BooleanProperty booleanProperty = (BooleanProperty) property;
            connectTextFieldConverter(textField, (Property) booleanProperty,
                                      (StringConverter) new BooleanStringConverter());

        } else if (property instanceof StringProperty) {
            final StringProperty stringProperty = (StringProperty) property;
            connectTextFieldConverter(textField, (Property) stringProperty,
                                      new StringToStringConverter());

        } else if (property instanceof BigIntegerProperty) {
            final BigIntegerProperty bigProperty = (BigIntegerProperty) property;
            connectTextFieldConverter(textField, bigProperty,
                    new BigIntegerStringConverter(radixDisplay, null));

        } else if (property instanceof SimpleObjectProperty) {
            // The type is decided from the value held at connect time, so a SimpleObjectProperty
            // that is null or holds anything other than byte[] is not connected.
            Object value = property.getValue();
            if (value instanceof byte[]) {
                final SimpleObjectProperty<byte[]> objectProperty = (SimpleObjectProperty<byte[]>) property;
                connectTextFieldConverter(textField, (Property<T>) objectProperty,
                        (StringConverter<T>)new ByteArrayStringConverter(radixDisplay));
            }
        }
    }

    /** Binds a property to a Textfield
     *
     * @param textField textField to bind
     * @param property property to bind
     * @param converter converter for string/numeric conversions
     * @param <T> type of property
     */
    private static <T> void connectTextFieldConverter(TextField textField, Property<T> property,
                                                      StringConverter<T> converter) {
        // The field shows the current value before any handler can write it back.
        textField.setText(converter.toString(property.getValue()));

        // Mouse click selects content
        EventHandler<MouseEvent> mouseHandler = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                textField.selectAll();
            }
        };
        EventHandler<MouseEvent> previousMouseHandler = textMouseEventMap.get(textField);
        if (previousMouseHandler != null) {
            textField.removeEventHandler(MouseEvent.MOUSE_CLICKED, previousMouseHandler);
        }
        textField.addEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);

        // Save the handler in a map for subsequent removal when disconnecting if required
        textMouseEventMap.put(textField, mouseHandler);

        // Key event responds to ENTER key only
        EventHandler<KeyEvent> previousKeyHandler = textKeyEventMap.get(textField);
        EventHandler<KeyEvent> keyHandler = new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                // The commit happens on KEY_RELEASED, so the ENTER key press itself has already
                // reached the field.
                if (previousKeyHandler != null) previousKeyHandler.handle(keyEvent);
                if (keyEvent.getCode().equals(KeyCode.ENTER)) setProperty(textField, property, converter);
            }
        };
        if (previousKeyHandler != null) {
            textField.removeEventHandler(KeyEvent.KEY_RELEASED, previousKeyHandler);
        }
        textField.addEventHandler(KeyEvent.KEY_RELEASED, keyHandler);

        // Save the handler in a map for subsequent removal when disconnecting if required
        textKeyEventMap.put(textField, keyHandler);

        // Focus loss updates the value
        ChangeListener<Boolean> previousChangeListener = textChangeMap.get(textField);
        ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observableValue,
                                Boolean oldValue, Boolean newValue) {
                if (previousChangeListener != null) {
                    previousChangeListener.changed(observableValue, oldValue, newValue);
                }
                // Only losing focus commits; gaining focus (true) does nothing.
                if (!newValue) {
                    setProperty(textField, property, converter);
                }
            }
        };
        if (previousChangeListener != null) {
            textField.focusedProperty().removeListener(previousChangeListener);
        }
        textField.focusedProperty().addListener(changeListener);

        // Save the handler in a map for subsequent removal when disconnecting if required
        textChangeMap.put(textField, changeListener);

        // Listen to any target value changes and update display accordingly
        InvalidationListener invalidListener = new InvalidationListener() {
            @Override
            public void invalidated(Observable observable) {
                textField.setText(converter.toString(property.getValue()));
            }
        };
        // The listener reads the value on every call, which revalidates the property so that later
        // changes fire it again.
        property.addListener(invalidListener);


        // Save the handler in a map for subsequent removal when disconnecting if required
        addInvalidationListener(property, textField, invalidListener);
    }

    /**
     * Only a FixedProperty that currently reports isFixed() blocks edits; every other property is
     * writable.
     */
    private static boolean isFixed(Property<?> property) {
        if (property instanceof FixedProperty) {
            if (((FixedProperty) property).isFixed()) return true;
        }
        return false;
    }

    private static <T> void setProperty(TextField textField, Property<T> property,
                                        StringConverter<T> converter) {
        try {
            // The fixed check comes first, so typed text is discarded even when it would parse.
            if (isFixed(property)) {
                // Fixed properties cannot be changed, restore the displayed value
                revertTextField(textField, property, converter);
            } else if (isSameValue(textField, property, converter)) {
                // Avoid property update if values are identical
                revertTextField(textField,property,converter);
            } else {
                // A parse failure in fromString surfaces as NumberFormatException and is handled
                // below; other exceptions propagate to the event handler.
                property.setValue(converter.fromString(textField.getText()));
            }
        } catch (NumberFormatException ex) {
            // Invalid text is replaced by the property's current value, so the field never keeps
            // unparsed input.
            revertTextField(textField,property,converter);
        }

    }

    /**
     * Only double properties are compared. For all other types the parsed text is written even
     * when it equals the stored value.
     */
    private static <T> boolean isSameValue(TextField textField, Property<T> property,
                                        StringConverter<T>converter) {
        // Text that differs only in format but parses to the stored double is not written. The
        // revert above then rewrites it in the converter's own format.
        if (!(converter instanceof DoubleStringConverter)) return false;
        double val = (((DoubleStringConverter) converter).fromString(
                textField.getText())).doubleValue();
        // The cast holds because this class pairs DoubleStringConverter only with DoubleProperty.
        double val2 = (Double)property.getValue();
        if (val == val2) return true;
        return false;
    }

    private static <T> void revertTextField(TextField textField, Property<T> property,
                                        StringConverter<T>converter) {
        textField.setText(converter.toString(property.getValue()));
    }

    /** Removes the connection between a property and textField.
     *
     * @param property Property to be disconnected.
     * @param textField Corresponding linked textField.
     */
    public static void disconnectTextField(Property<?> property, TextField textField) {
        // The old handlers associated with the text field are re-accessed from the maps
        // and used to unbind.
        EventHandler<MouseEvent> mouseHandler = textMouseEventMap.get(textField);
        // Handlers are looked up by text field alone; the property is needed only for the
        // invalidation listener.
        textField.removeEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
        textMouseEventMap.remove(textField);

        EventHandler<KeyEvent> keyHandler = textKeyEventMap.get(textField);
        textField.removeEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
        textKeyEventMap.remove(textField);

        ChangeListener<Boolean> changeListener = textChangeMap.get(textField);
        textField.focusedProperty().removeListener(changeListener);
        textChangeMap.remove(textField);

        // The property must currently be connected to this field, because the lookup in
        // removeInvalidationListener expects an entry for it.
        removeInvalidationListener(property, textField);
    }

    /** Removes the connection between a list of property and textField.
     *
     * @param properties Property to be disconnected.
     * @param textField Corresponding linked textField.
     */
    public static void disconnectTextField(List<Property<?>> properties, TextField textField) {
        // The old handlers associated with the text field are re-accessed from the maps
        // and used to unbind.
        for (Property<?> property : properties) {
            // The invalidation listeners go first, one per property. The field's own handlers are
            // shared and are removed once after the loop.
            removeInvalidationListener(property, textField);
        }
        EventHandler<MouseEvent> mouseHandler = textMouseEventMap.get(textField);
        textField.removeEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
        textMouseEventMap.remove(textField);

        EventHandler<KeyEvent> keyHandler = textKeyEventMap.get(textField);
        textField.removeEventHandler(KeyEvent.KEY_RELEASED, keyHandler);
        textKeyEventMap.remove(textField);

        ChangeListener<Boolean> changeListener = textChangeMap.get(textField);
        textField.focusedProperty().removeListener(changeListener);
        textChangeMap.remove(textField);
    }

    /** Links a property to a javafx label using a suitable StringConverter implementation.
     *
     * @param property target property to be connected.
     * @param units String to append to displayed property values
     * @param label label to which property is to be connected.
     */
    public static <T> void connectLabel(Property<T> property, String units, Label label,
                                        boolean write, TargetConnector.RadixDisplay radixDisplay) {
        // Same type dispatch as connectTextField. Doubles here use the converter without a prefix
        // multiplier.
        if (property instanceof DoubleProperty) {
            final DoubleProperty doubleTarget = (DoubleProperty) property;
            DoubleStringConverter converter = new DoubleStringConverter(units);
            connectLabelConverter(label, (Property) doubleTarget, converter);

        } else if (property instanceof IntegerProperty) {
            final IntegerProperty integerTarget = (IntegerProperty) property;
            IntegerStringConverter converter = new IntegerStringConverter(units, radixDisplay,null);
            connectLabelConverter(label, (Property) integerTarget, converter);

        } else if (property instanceof BooleanProperty) {
            final BooleanProperty booleanTarget = (BooleanProperty) property;
            connectLabelConverter(label, (Property) booleanTarget,
                                  (StringConverter) new BooleanStringConverter());

        } else if (property instanceof StringProperty) {
            final StringProperty stringTarget = (StringProperty) property;
            connectLabelConverter(label, (Property) stringTarget,
                                  new StringToStringConverter());

        } else if (property instanceof BigIntegerProperty) {
            final BigIntegerProperty bigTarget = (BigIntegerProperty) property;
            connectLabelConverter(label, bigTarget,
                    new BigIntegerStringConverter(radixDisplay,null));

        } else if (property instanceof SimpleObjectProperty) {
            Object value = property.getValue();
            if (value instanceof byte[]) {
                final SimpleObjectProperty<byte[]> objectTarget = (SimpleObjectProperty<byte[]>) property;
                connectLabelConverter(label, (Property<T>) objectTarget,
                        (StringConverter<T>)new ByteArrayStringConverter(radixDisplay));
            }
        }
    }

    /**
     * A label is display only: no input handlers are added, just the listener that refreshes the
     * text.
     */
    private static <T> void connectLabelConverter(Label label, Property<T> property,
                                                  StringConverter<T> converter) {

        // Simple binding to a label
        label.setText(converter.toString(property.getValue()));

        // Listen to any target value changes and update display accordingly
        InvalidationListener targetListener = new InvalidationListener() {
            @Override
            public void invalidated(Observable observable) {
                label.setText(converter.toString(property.getValue()));
            }
        };
        property.addListener(targetListener);


        // Save the handler in a map for subsequent removal when disconnecting if required
        addInvalidationListener(property, label, targetListener);
    }

    public static void disconnectLabel(Property<?> property, Label label) {
        // The entry is keyed by the property object, so this must be the same instance that was
        // passed to connectLabel.
        removeInvalidationListener(property, label);
    }

    public static void connectCheckBox(IntegerProperty property, CheckBox checkBox,
                                              IntegerBooleanConverter converter) {

        // Copies the integer value into the converter each time the property is invalidated.
        // Reading property.get() also revalidates it so the listener keeps firing.
        InvalidationListener targetListener = new InvalidationListener() {
            @Override
            public void invalidated(Observable observable) {
                converter.valueProperty.set(property.get());
            }
        };
        // The integer side is bound through converter.valueProperty, and the check box side
        // through converter.enabledProperty.
        property.bindBidirectional((Property) converter.valueProperty);
        property.addListener(targetListener);

        // Pushes every selection change into the converter's enabledProperty.
        ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> ov,
                                Boolean old_val, Boolean new_val) {
                converter.enabledProperty.set(new_val);
            }
        };

        checkBox.selectedProperty().bindBidirectional((Property) converter.enabledProperty);
        checkBox.selectedProperty().addListener(changeListener);

        // The listener is stored under the check box so that disconnectCheckBox can find it by the
        // same property and check box.
        addInvalidationListener((ReadOnlyProperty)property, checkBox, targetListener);
        // This is keyed by the check box's selected property, one listener per check box.
        booleanPropertyChangeListenerMap.put(checkBox.selectedProperty(), changeListener);
    }

    public static void disconnectCheckBox(IntegerProperty property, CheckBox checkBox,
                                          IntegerBooleanConverter converter) {
        property.unbindBidirectional((Property)converter.valueProperty);
        removeInvalidationListener((ReadOnlyProperty)property, checkBox);

        checkBox.selectedProperty().unbindBidirectional((Property) converter.enabledProperty);
        checkBox.selectedProperty().removeListener(
                booleanPropertyChangeListenerMap.remove(checkBox.selectedProperty()));
    }

    public static void connectCheckBox(Property<Boolean> property, CheckBox checkBox) {
        // After binding, the check box adopts the property's current value.
        checkBox.selectedProperty().bindBidirectional(property);
    }

    public static void disconnectCheckBox(Property<Boolean> property, CheckBox checkBox) {
        checkBox.selectedProperty().unbindBidirectional(property);
    }

    public static <T> void connectChoiceBox(SimpleObjectProperty<T> property,
                                            ChoiceBox<T> choiceBox) {
        // After binding, the choice box adopts the property's current value.
        choiceBox.valueProperty().bindBidirectional(property);
    }

    public static <T> void connectComboBox(SimpleObjectProperty<T> property,
                                           ComboBox<T> comboBox) {
        comboBox.valueProperty().bindBidirectional(property);
    }

    public static <T> void disconnectComboBox(Property<T> property, ComboBox<T> comboBox ) {
        comboBox.valueProperty().unbindBidirectional(property);
    }


    /**
     * The maps below are static and unsynchronized, so every connection in the program shares
     * them. There is one listener per property and control pair. The inner map is created the
     * first time a property is connected.
     */
    private static void addInvalidationListener(ReadOnlyProperty<?> property, Control control,
                                                InvalidationListener listener) {
        HashMap<Control, InvalidationListener> map = propertyListenerMap.get(property);
        if (map == null) map = new HashMap<>();
        map.put(control,listener);
        propertyListenerMap.put(property, map);
    }

    /**
     * The property must have an entry. Inner maps that become empty are dropped so that
     * disconnected properties do not stay in the outer map.
     */
    private static void removeInvalidationListener(ReadOnlyProperty<?> property, Control control) {
        HashMap<Control, InvalidationListener> map = propertyListenerMap.get(property);
        InvalidationListener listener = map.get(control);
        map.remove(control);
        if (map.isEmpty()) {
            propertyListenerMap.remove(property);
        }
        property.removeListener(listener);
    }

    // Maintain a map of mouse event handlers, one per TextField, required for subsequent
    // disconnection.
    private static HashMap<TextField, EventHandler<MouseEvent>> textMouseEventMap = new HashMap<>();

    // Maintain a map of invalidation listeners, one per property and control, required for
    // subsequent disconnection.
    private static HashMap<ReadOnlyProperty<?>, HashMap<Control,InvalidationListener>>
            propertyListenerMap = new HashMap<>();

    // Maintain a map of key event handlers, one per TextField, required for subsequent
    // disconnection.
    private static HashMap<TextField, EventHandler<KeyEvent>> textKeyEventMap = new HashMap<>();

    // Maintain a map of focus change listeners, one per TextField, required for subsequent
    // disconnection.
    private static HashMap<TextField, ChangeListener<Boolean>> textChangeMap = new HashMap<>();

    // Maintain a map of change listeners, one per CheckBox selected property, required for
    // subsequent disconnection.
    private static HashMap<BooleanProperty,ChangeListener<Boolean>>
            booleanPropertyChangeListenerMap = new HashMap<>();
}
