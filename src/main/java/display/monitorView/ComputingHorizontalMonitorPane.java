/*
 * Builds a horizontal monitor row: a fixed-width control column on the left and a content pane of
 * eight display cells to its right. The constructor stores the config and creates the widget
 * factory before calling init, since init and initPowerPane take every node from those two fields.
 * init fills the inherited title, control, power and read panes, then places cells in columns 0 to
 * 7 of row 0. The power pane's visibility follows the config's filter flags, and dispose also
 * clears the extra computing read pane.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.beans.binding.BooleanExpression;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import system.FilterType;

public class ComputingHorizontalMonitorPane extends HorizontalMonitorPane {

    /**
     * init is overridable and is called from here, so an override runs before any field
     * initializer of the subclass; it may rely only on fields of this class or above, such as
     * computingReadPane, which is initialized at its declaration.
     */
    public ComputingHorizontalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        this.monitorConfig = monitorConfig;
        widgets = new LargeWidgets(monitorConfig);
        init(usePhaseOpener);
        setId("horizontal-pane");
    }

    protected void init(boolean usePhaseOpener) {
        setSpacing(7);
        setAlignment(Pos.TOP_LEFT);

        // The title pane is pinned at 41 px high: the 20 px channel title sits at the bottom,
        // which leaves about 21 px above it for the optional phase-open toggle.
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

        initPowerPane(widgets, monitorConfig);

        controlPane.getChildren().add(channelTitlePane);
        controlPane.getChildren().add(powerPane);
        getChildren().add(controlPane);

        /* Configure the content pane for the maximum values for the channel (single or control) */
        contentPane = monitorConfig.createHorizontalPaneContentContraints();
        // Each display is cast to Node and wrapped in a Group. A Group is not resizable, so the
        // display keeps its own preferred size and is not stretched to fill the cell.
        contentPane.add(new Group((Node) widgets.createVOutRangeDisplay(null, true)), 0, 0);
        contentPane.add(new Group((Node) widgets.createIOutRangeDisplay(null, true)), 1, 0);
        contentPane.add(new Group((Node) widgets.createVInRangeDisplay(null, true)), 2, 0); /* Vin max */
        /* TODO: Separate width for either just status or a larger range display vs. read value */
        contentPane.add(new Group((Node) widgets.createIInRangeDisplay(null, true)), 3, 0); /* Iin display or nothing */
        contentPane.add(new Group((Node) widgets.createPInRangeDisplay(null, false)), 4, 0); /* Read Pin display or nothing */
        contentPane.add(new Group((Node) widgets.createPOutRangeDisplay(null, false)), 5, 0); /* Read Pout display or nothing */
        readPane.setPadding(new Insets(5,0,3,0));
        readPane.getChildren().add(widgets.getTemperaturesPane());
        contentPane.add(readPane, 6, 0); /* Read values and max ranges or status */
        computingReadPane.setPadding(new Insets(5,0,3,0));
        computingReadPane.getChildren().add(widgets.createNPhaseStatus());
        contentPane.add(computingReadPane, 7, 0); /* Read values and max ranges or status */
        getChildren().add(contentPane);
    }

    protected void initPowerPane(Widgets widgets, MonitorConfig monitorConfig) {

        // The blank 67x23 label holds the same slot that the 68200 variant fills with its on/off
        // chooser, so the button and status box stay aligned. Width check: 147 − 67 − 30 − 2×3
        // spacing leaves 44 px for the status box.
        Label emptyLabel = new Label(" ");
        emptyLabel.setMinSize(67, 23);
        emptyLabel.setPrefSize(67, 23);
        emptyLabel.setMaxSize(67, 23);

        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setText("En");
        enableButton.setPrefSize(30, 23);

        EnableStatusBox enableStatus = widgets.createEnableStatus();
        HBox.setMargin(enableStatus, new Insets(2,0,0,0));

        powerPane.getChildren().add(emptyLabel);
        powerPane.getChildren().add(enableButton);
        powerPane.getChildren().add(enableStatus);
        powerPane.spacingProperty().set(3);
        powerPane.setMinWidth(147);
        powerPane.setMaxWidth(147);

        /* Powerpane must be visible if either ENABLE_COMMAND or ENABLE_STATUS is true */
        BooleanExpression powerPaneBinding =
                monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND).
                        or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS));

        // Binding managed as well as visible means a hidden power pane also drops out of layout,
        // so the control column closes the gap instead of leaving blank space.
        powerPane.visibleProperty().bind(powerPaneBinding);
        powerPane.managedProperty().bind(powerPaneBinding);
    }

    @Override
    public void dispose() {
        // The children are cleaned up before the reference is dropped, and both steps finish
        // before the parent's own teardown runs.
        cleanupNodeCollection(computingReadPane.getChildren());
        computingReadPane = null;
        super.dispose();
    }
    protected VBox computingReadPane = new VBox();

}
