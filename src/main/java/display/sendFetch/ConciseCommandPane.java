/*
 * Shows one command instance as a compact column of rows inside a three-column grid, and keeps
 * each row's control bound to the target through TargetConnector. setCommandInstance drives the
 * whole cycle: it first unbinds and clears the rows of the previous instance. It then builds one
 * row per parameter for a Register, one trigger row for a Trigger, or a placeholder row when no
 * instance is given, and places the rows in the middle column. The row builders fill
 * parameterControlMap and controlRegisterMap, which the disposal path later reads to unbind those
 * controls. The trigger button's handler calls back into the parent CommandSetsPane to write the
 * command.
 */
package display.sendFetch;

import common.IDisposable;

import connect.TargetConnector;

import display.computing.CommandRowConnectionControl;
import display.computing.Widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.util.Duration;

import target.PropertyTarget;
import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.BooleanParameter;
import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;
import target.parameter.VoidParameter;

/**
 * The bit-view flag is fixed at construction, since no setter changes it, and every row control is
 * created with it.
 */
public class ConciseCommandPane extends GridPane implements ICommandPane, IDisposable {

    private CommandInstance commandInstance;
    private Register<?> register;
    private CommandSetsPane parent;
    private Button triggerWriteButton;
    private List<GridPane> rowPanes = new ArrayList<>();
    /**
     * Keys keep insertion order, which is the sorted row order, so getActiveParameters returns
     * parameters in the order the rows appear.
     */
    private LinkedHashMap<Parameter<?>, Control> parameterControlMap = new LinkedHashMap<>();
    /**
     * Holds only the register fields of text-style rows; void and boolean rows add nothing here,
     * which is why the disposal loop casts every key to TextField.
     */
    private HashMap<Control, Register<?>> controlRegisterMap = new HashMap<>();
    private boolean bitViewEnabled = true;
    private String commandName;
    /**
     * Used only while no instance is shown, to remember the list the caller passed so
     * getActiveParameters can still return it.
     */
    private List<Parameter<?>> cachedParameters = new ArrayList<>();

    public ConciseCommandPane(boolean bitViewEnabled) {
        this.bitViewEnabled = bitViewEnabled;
        setVgap(1.0);
        setHgap(3.0);
        setPadding(new Insets(1.0, 2.0, 0.0, 2.0));
        // Rows go only into the middle column (preferred width 450); the outer columns grow with
        // the window, so the rows sit between two flexible gutters, the left one right-aligned.
        getColumnConstraints().add(new ColumnConstraints(0, -1, Double.MAX_VALUE, Priority.ALWAYS, HPos.RIGHT, false));
        getColumnConstraints().add(new ColumnConstraints(-1, 450.0, -1, Priority.NEVER, HPos.LEFT, false));
        getColumnConstraints().add(new ColumnConstraints(0, -1, Double.MAX_VALUE, Priority.ALWAYS, HPos.LEFT, false));
    }

    public void setParent(CommandSetsPane parent) {
        this.parent = parent;
    }

    /**
     * Picks the row widget by parameter type and records the row's parameter control so disposal
     * can later unbind it. It reads commandInstance for the tooltip, so commandInstance must
     * already be set when this runs.
     */
    private Pane createParameterRow(Parameter<?> parameter) {
        GridPane parameterRow = null;
        CommandRowConnectionControl connectionCtrl = new CommandRowConnectionControl(bitViewEnabled);
        String paramName = parameter.getName();
        if (parameter instanceof VoidParameter) {
            parameterRow = Widgets.createHorizontalCommandHolderPane(paramName, 135d, false);
            parameterControlMap.put(parameter, connectionCtrl.getParameterControl());
        } else if (parameter instanceof BooleanParameter) {
            parameterRow = Widgets.createHorizontalBooleanParameterPane(paramName,
                    (Parameter) parameter, parameter.getRegister(), 135d, false, connectionCtrl);
            parameterControlMap.put(parameter, connectionCtrl.getParameterControl());
        } else {
            parameterRow = Widgets.createHorizontalTextParameterPane(paramName,
                    parameter, parameter.getRegister(), 135d, connectionCtrl);
            parameterControlMap.put(parameter, connectionCtrl.getParameterControl());
            controlRegisterMap.put(connectionCtrl.getRegisterControl(), parameter.getRegister());
        }
        // lookup returns the first node with the label style class, normally the row's name label;
        // it gets a tooltip with the command name only when its text is the parameter name or the
        // literal param.
        Node node = parameterRow.lookup(".label");
        if (node != null && node instanceof Label) {
            Label label = (Label) node;

            if (label.getText().equals(paramName) || label.getText().equals("param")) {
                Tooltip tooltip = new Tooltip(commandInstance.getCommand().getName());
                label.setTooltip(tooltip);
            }
        }
        rowPanes.add(parameterRow);
        return parameterRow;
    }

    private Pane createCommandHolderRow(String cmdName) {
        GridPane cmdHolderRow = Widgets.createHorizontalCommandHolderPane(cmdName, 135d, true);
        rowPanes.add(cmdHolderRow);
        return cmdHolderRow;
    }

    private Pane createTriggerRow(Trigger trigger) {
        CommandRowConnectionControl connectionCtrl = new CommandRowConnectionControl(bitViewEnabled);
        GridPane triggerRow = Widgets.createHorizontalTriggerPane(trigger.getName(),
                trigger, 135d, connectionCtrl);
        // Kept in a field because writeButtonActionHandler reads it to animate the click, and
        // disposal clears its handler.
        triggerWriteButton = connectionCtrl.getTriggerButton();
        triggerWriteButton.setOnAction(writeButtonActionHandler);
        rowPanes.add(triggerRow);
        return triggerRow;
    }

    private void layoutComponents(CommandInstance instance) {
        // Grid row index equals position in rowPanes, so rows appear in creation order, which for
        // registers is the sorted parameter order.
        for (int row = 0; row < rowPanes.size(); row++) {
            GridPane gridPane = rowPanes.get(row);
            add(gridPane, 1, row);
        }
    }

    /**
     * Resets every per-instance collection; cachedParameters is replaced by a new list rather than
     * cleared, so a list the caller passed in earlier is left untouched.
     */
    private void removeComponents() {
        getChildren().clear();
        rowPanes.clear();
        parameterControlMap.clear();
        controlRegisterMap.clear();
        triggerWriteButton = null;
        cachedParameters = new ArrayList<>();
    }

    /**
     * Unbinds each control with the same type tests used at creation: a ComboBox for a
     * ListParameter or ListNumericParameter, a toggle button for a BooleanParameter, otherwise a
     * text field. Void rows were never bound and are skipped. This must run before
     * removeComponents, which empties the maps read here.
     */
    private void disposeParameterFields(CommandInstance instance) {
        if (instance instanceof Register) {
            Register<?> reg = (Register<?>) commandInstance;
            for (Parameter<?> parameter : parameterControlMap.keySet()) {
                Control control = parameterControlMap.get(parameter);
                if (!(parameter instanceof VoidParameter)) {
                    if (parameter instanceof ListParameter && control instanceof ComboBox) {
                        TargetConnector.disconnectComboBox((ListParameter) parameter, (ComboBox) control);
                    } else if (parameter instanceof ListNumericParameter) {
                        TargetConnector.disconnectComboBox(parameter, (ComboBox) control);
                    } else if (parameter instanceof BooleanParameter) {
                        TargetConnector.disconnectToggleButton((PropertyTarget) parameter, (ToggleButton) control);
                    } else {
                        TargetConnector.disconnectTextField(parameter, (TextField) control);
                    }
                }
            }
            // A second pass unbinds the register fields recorded for text rows.
            Set<Control> controls = controlRegisterMap.keySet();
            for (Control control : controls) {
                TargetConnector.disconnectTextField(controlRegisterMap.get(control), (TextField) control);
            }
        } else if (instance instanceof Trigger && triggerWriteButton != null) {
            triggerWriteButton.setOnAction(null);
        }
    }

    /**
     * Always tears down the previous instance first, even when the new name is null or empty; in
     * that case the pane is left blank, but commandInstance still changes. Example: a Register
     * with parameters a and b yields two parameter rows. A null instance named X yields one
     * placeholder row and keeps the list for getActiveParameters.
     */
    public void setCommandInstance(CommandInstance instance, String commandName, List<Parameter<?>> parameters) {
        disconnectOldInstance(commandInstance);
        // Assigned before connectInstance because createParameterRow reads it for tooltips.
        commandInstance = instance;
        this.commandName = commandName;
        if (!(commandName == null || commandName.isEmpty())) {
            if (instance != null) {
                connectInstance(instance, parameters);
            } else {
                /* no instance: show a placeholder row and keep the passed parameter list */
                createCommandHolderRow(this.commandName);
                this.cachedParameters = parameters;
            }
            layoutComponents(instance);
        }
    }

    public CommandInstance getCommandInstance() {
        return commandInstance;
    }

    public String getCommandName() {
        return commandName;
    }

    /**
     * Components are cleared even when there was no previous instance, so a pane showing only a
     * placeholder row is emptied too.
     */
    private void disconnectOldInstance(CommandInstance instance) {
        if (instance != null) {
            disposeParameterFields(instance);
        }
        removeComponents();
    }

    /**
     * Unbinds and clears the current rows; a later setCommandInstance call can fill the pane
     * again.
     */
    public void dispose() {
        disconnectOldInstance(commandInstance);
    }

    /**
     * A register also becomes the pane's register field; an instance that is neither a Register
     * nor a Trigger adds no rows.
     */
    private void connectInstance(CommandInstance instance, List<Parameter<?>> parameters) {
        if (instance instanceof Register) {
            register = (Register<?>) instance;
            List<Parameter<?>> newParameters = getRealParameters(parameters, register);

            /* order parameters by start bit */
            Collections.sort(newParameters, Parameter.BIT_START_COMPARATOR);

            for (int i = 0; i < newParameters.size(); i++) {
                Parameter<?> parameter = newParameters.get(i);
                createParameterRow(parameter);
            }
        } else if (instance instanceof Trigger) {
            Trigger trigger = (Trigger) instance;
            createTriggerRow(trigger);
        }
    }

    /**
     * Resolves each requested parameter by name against the register, so rows bind to the
     * register's own parameter objects. A name the register lacks becomes a VoidParameter
     * placeholder, so the result has one entry per input, duplicates included. Example: inputs a
     * and z against a register defining only a give the register's a followed by a void z.
     */
    private List<Parameter<?>> getRealParameters(List<Parameter<?>> parameters, Register<?> register) {
        List<Parameter<?>> newParameters = new ArrayList<>();
        for (Parameter<?> param : parameters) {
            String paramName = param.getName();
            Parameter<?> parameter = register.getParameter(paramName);
            if (parameter != null) {
                newParameters.add(parameter);
            } else {
                VoidParameter voidParam = new VoidParameter(paramName);
                newParameters.add(voidParam);
            }
        }
        return newParameters;
    }

    public void setRegister(Register<?> register) {
        this.register = register;
    }

    @Override
    public List<Parameter<?>> getActiveParameters() {
        List<Parameter<?>> parameters = null;
        // Returns a copy, so callers can change it without affecting the pane. With an instance,
        // the keys come in row order; without one, the result is the list last passed to
        // setCommandInstance.
        if (commandInstance == null) {
            parameters = new ArrayList<>(cachedParameters);
        } else {
            parameters = new ArrayList<>(parameterControlMap.keySet());
        }
        return parameters;
    }

    protected boolean isBitAddressEnabled() {
        return bitViewEnabled;
    }

    /**
     * Captures the trigger button at click time and asks the parent to write the current instance,
     * so setParent must have been called before any click. It then pulses the button with ten 0.1
     * s frames: the first five lower opacity by 0.1 and the last five raise it, so an opacity of
     * 1.0 dips to 0.5 and returns within one second.
     */
    EventHandler<ActionEvent> writeButtonActionHandler = (ActionEvent actionEvent) -> {
        final Button button = triggerWriteButton;
        parent.writeCommand(commandInstance);
        final int cycleCount = 10;
        Timeline timer = new Timeline(new KeyFrame(Duration.seconds(0.1), new EventHandler<ActionEvent>() {
            private int count = 0;

            @Override
            public void handle(ActionEvent event) {
                final int halfPoint = cycleCount / 2;
                double value = 0.0;
                if (count++ >= halfPoint) {
                    /* fade back in */
                    value = 0.1;
                } else {
                    /* fade out */
                    value = -0.1;
                }
                button.opacityProperty().set(button.opacityProperty().get() + value);
            }
        }));
        timer.setCycleCount(cycleCount);
        timer.play();
    };
}
