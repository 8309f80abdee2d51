/*
 * Variant of the horizontal monitor row that swaps several fixed displays for config-driven
 * placeholders and adds an output-voltage control. The inherited constructor calls this init, so
 * the layout below replaces the parent's instead of extending it. The control column gains a third
 * row holding the Vout control, and the first slot of the power pane becomes an on/off config
 * chooser. Columns 3 to 5 hold placeholders whose visibility comes from two config maps, and the
 * read pane adds a spacer and the switching-frequency status. Column 7 stays empty.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;
import control.LabeledTextField;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

import system.FilterType;

public class ComputingHorizontalMonitorPane68200 extends ComputingHorizontalMonitorPane {

    public ComputingHorizontalMonitorPane68200(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        super(monitorConfig, usePhaseOpener);
    }

    /**
     * Runs from the parent constructor after monitorConfig and widgets have been set there, so
     * both are ready; any field added to this class would not be initialized yet.
     */
    @Override
    protected void init(boolean usePhaseOpener) {
        setSpacing(7);
        setAlignment(Pos.TOP_LEFT);

        channelTitlePane.setPrefSize(157, 41);
        channelTitlePane.setMinHeight(41);
        channelTitlePane.setMaxHeight(41);

        if (usePhaseOpener) {
            ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
            BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
            channelTitlePane.setTop(phaseOpenButton);
        }
        Label channelTitle = widgets.createChannelTitle();
        channelTitle.setPrefSize(157, 20);
        channelTitle.setAlignment(Pos.BOTTOM_LEFT);
        channelTitlePane.setBottom(channelTitle);

        controlPane.setId("horizontal-monitor-control-pane");
        controlPane.setSpacing(5);
        controlPane.setMinWidth(157);
        controlPane.setAlignment(Pos.TOP_CENTER);

        HBox row2HBox = new HBox();
        row2HBox.paddingProperty().set(new Insets(0,0,0,5));
        row2HBox.spacingProperty().set(3);
        // The cast holds only if this widget set's createVOutControl returns a LabeledTextField;
        // any other type throws a ClassCastException while the pane is being built.
        LabeledTextField voutControl = (LabeledTextField) widgets.createVOutControl();
        row2HBox.getChildren().add(voutControl);

        initPowerPane(widgets, monitorConfig);

        controlPane.getChildren().add(channelTitlePane);
        controlPane.getChildren().add(powerPane);
        controlPane.getChildren().add(row2HBox);
        getChildren().add(controlPane);

        /* Configure the content pane for the maximum values for the channel (single or control) */
        contentPane = monitorConfig.createHorizontalPaneContentContraints();
        contentPane.add(new Group((Node) widgets.createVOutRangeDisplay(null, true)), 0, 0);
        contentPane.add(new Group((Node) widgets.createIOutRangeDisplay(null, true)), 1, 0);
        contentPane.add(new Group((Node) widgets.createVInRangeDisplay(null, true)), 2, 0);

        // Each placeholder's binding is true only when both flags for its filter type are true.
        // For example, IIN_READ true in the filter map but false in the placeholder map gives
        // false for column 3.
        BooleanBinding statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_READ));
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 3, 0);

        // Reassigning the variable changes only the reference, so the binding already passed for
        // column 3 is left as it was.
        statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.PIN_READ));
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 4, 0);

        statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ));
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 5, 0);

        readPane.setPadding(new Insets(5,0,3,0));
        readPane.getChildren().add(widgets.getTemperaturesPane());
        Label emptyLabel = new Label(" ");
        emptyLabel.setMinSize(67, 23);
        emptyLabel.setPrefSize(67, 23);
        emptyLabel.setMaxSize(67, 23);
        readPane.getChildren().add(emptyLabel);
        readPane.getChildren().add(widgets.createReadFrequencyStatus());
        contentPane.add(readPane, 6, 0); /* Read values and max ranges or status */
        // Nothing goes into the computing read pane here, but it is still padded and placed in
        // column 7, so the column exists and the inherited dispose still has a pane to clean up.
        computingReadPane.setPadding(new Insets(5,0,3,0));
        contentPane.add(computingReadPane, 7, 0);
        getChildren().add(contentPane);
    }

    @Override
    protected void initPowerPane(Widgets widgets, MonitorConfig monitorConfig) {

        // The chooser takes the 67x23 slot that the parent fills with a blank label, so the enable
        // button and status box keep the same positions.
        OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.createOnOffConfigControl();
        onOffConfigChoiceBox.setShortFieldWidth(true); // Initialize with short width
        onOffConfigChoiceBox.setMinSize(67, 23);
        onOffConfigChoiceBox.setPrefSize(67, 23);
        onOffConfigChoiceBox.setMaxSize(67, 23);
        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setText("En");
        enableButton.setPrefSize(30, 23);

        EnableStatusBox enableStatus = widgets.createEnableStatus();
        HBox.setMargin(enableStatus, new Insets(2,0,0,0));

        powerPane.getChildren().add(onOffConfigChoiceBox);
        powerPane.getChildren().add(enableButton);
        powerPane.getChildren().add(enableStatus);
        powerPane.spacingProperty().set(3);
        powerPane.setMinWidth(147);
        powerPane.setMaxWidth(147);

        /* Powerpane must be visible if either ON_OFF_CONFIG or ENABLE_COMMAND or ENABLE_STATUS is true */
        BooleanExpression powerPaneBinding =
                monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG).
                        or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND)).
                        or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS));

        // Both properties share the one binding. Binding visible alone would hide the controls but
        // keep their 147 px of layout space.
        powerPane.visibleProperty().bind(powerPaneBinding);
        powerPane.managedProperty().bind(powerPaneBinding);
    }
}
