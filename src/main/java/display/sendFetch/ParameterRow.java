/*
 * Builds the label, value control and delete button for one parameter, and binds the control to
 * the parameter through TargetConnector when the row is created. The control type follows the
 * parameter type: a combo box for list parameters, a false/true choice box for booleans, a text
 * field otherwise, and a disabled label for void placeholders. dispose releases the binding,
 * unbinding with the same type tests used to build the control.
 */
package display.sendFetch;

import command.Command;

import connect.TargetConnector;

import display.computing.UnitsCell;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.util.Callback;

import target.parameter.BooleanParameter;
import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;
import target.parameter.VoidParameter;

public class ParameterRow {

    private final Parameter<?> parameter;
    private final Button deleteButton;
    private final Control control;
    private final Label label;

    /**
     * write is passed straight to each TargetConnector connect call. For a void parameter, both
     * the control and the name label are disabled, so the placeholder appears greyed out.
     */
    ParameterRow(Parameter<?> parameter, boolean write) {

        this.parameter = parameter;
        deleteButton = new Button("X");

        control = getControl(parameter, write);
        label = new Label(parameter.getName());
        label.setAlignment(Pos.CENTER_LEFT);

        if (parameter instanceof VoidParameter) {
            control.setDisable(true);
            label.setDisable(true);
        }

    }

    Parameter<?> getParameter() {
        return parameter;
    }

    Button getDeleteButton() {
        return deleteButton;
    }

    Control getControl() {
        return control;
    }

    Label getLabel() {
        return label;
    }

    void dispose() {
        disconnectParameter(parameter, control);
    }

    /**
     * The casts are unchecked because the control's concrete type is known only from the parameter
     * type chosen in getControl; void rows were never connected and are skipped.
     */
    @SuppressWarnings("unchecked")
    private void disconnectParameter(Parameter<?> parameter, Control control) {
        if (!(parameter instanceof VoidParameter)) {
            if (parameter instanceof ListParameter) {
                TargetConnector.disconnectComboBox((ListParameter) parameter, (ComboBox) control);
            } else if (parameter instanceof ListNumericParameter) {
                TargetConnector.disconnectComboBox((ListNumericParameter) parameter, (ComboBox) control);
            } else if (parameter instanceof BooleanParameter) {
                TargetConnector.disconnectChoiceBox(parameter, (ChoiceBox) control);
            } else {
                TargetConnector.disconnectTextField(parameter, (TextField) control);
            }
        }
        parameter = null;
    }

    /**
     * The command is reached through the parameter's converter and register, which only non-void
     * parameters need. For a read-only command, the values stay visible: combo and choice boxes
     * are disabled, and a text field is made non-editable rather than disabled.
     */
    private Control getControl(Parameter<?> parameter, boolean write) {
        if (parameter instanceof VoidParameter) {
            Label paramHolderLabel = new Label(parameter.getName());
            paramHolderLabel.setDisable(true);
            return paramHolderLabel;
        }

        Command command = parameter.getConverter().getRegister().getCommand();
        boolean isReadOnly = command.isReadOnly();

        if (parameter instanceof ListParameter) {
            final ListParameter listParameter = (ListParameter) parameter;
            ObservableList<String> list = FXCollections.observableArrayList(listParameter.getValues());
            ComboBox<String> comboBox = new ComboBox<>(list);
            comboBox.setFocusTraversable(false);
            comboBox.setPrefWidth(Double.MAX_VALUE);
            TargetConnector.connectComboBox(listParameter, comboBox, write);
            if (isReadOnly) {
                comboBox.setDisable(true);
            }
            return comboBox;
        } else if (parameter instanceof ListNumericParameter) {
            final ListNumericParameter listParameter = (ListNumericParameter) parameter;
            ObservableList<Number> list = FXCollections.observableArrayList(listParameter.getValues());
            ComboBox<Number> comboBox = new ComboBox<>(list);
            comboBox.setFocusTraversable(false);
            comboBox.setPrefWidth(Double.MAX_VALUE);

            // The drop-down cells and the button cell both render numbers through UnitsCell with
            // the parameter's units, so the selected value and the list entries look alike.
            comboBox.setCellFactory(new Callback<ListView<Number>, ListCell<Number>>() {
                @Override
                public ListCell<Number> call(ListView<Number> listView) {
                    return new UnitsCell(listParameter.getUnits());
                }
            });
            comboBox.setButtonCell(new UnitsCell(listParameter.getUnits()));
            if (isReadOnly) {
                comboBox.setDisable(true);
            }
            TargetConnector.connectComboBox(listParameter, comboBox, write);
            return comboBox;
        } else if (parameter instanceof BooleanParameter) {
            final BooleanParameter booleanParameter = (BooleanParameter) parameter;
            List<Boolean> arrayList = new ArrayList<>();
            // The choice box offers exactly two entries, false then true.
            arrayList.add(new Boolean(false));
            arrayList.add(new Boolean(true));
            ObservableList<Boolean> list = FXCollections.observableArrayList(arrayList);
            ChoiceBox<Boolean> choiceBox = new ChoiceBox<>(list);
            choiceBox.setPrefWidth(Double.MAX_VALUE);
            TargetConnector.connectChoiceBox(booleanParameter, choiceBox, write);
            if (isReadOnly) {
                choiceBox.setDisable(true);
            }
            return choiceBox;
        }

        TextField valueField = new TextField();

        TargetConnector.connectTextField(parameter, parameter.getUnits(), valueField, write);
        if (isReadOnly) {
            valueField.setEditable(false);
        }

        return valueField;
    }

}
