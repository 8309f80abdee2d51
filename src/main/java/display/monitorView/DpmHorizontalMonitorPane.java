/*
 * Lays out one channel as a horizontal row. On the left, a control column holds the title strip
 * and an enable/status power strip. Beside it, a grid fills row 0 across eight columns with range
 * displays, temperatures and placeholders. The constructor stores monitorConfig and a LargeWidgets
 * built from it before init runs, because init builds every widget through that factory. The
 * visibility of the power strip and of the placeholders follows the filter and placeholder
 * visibility maps in monitorConfig.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

import system.FilterType;

public class DpmHorizontalMonitorPane extends HorizontalMonitorPane {

    public DpmHorizontalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        this.monitorConfig = monitorConfig;
        this.widgets = new LargeWidgets(monitorConfig);
        init(usePhaseOpener);
        setId("horizontal-pane");
    }

    private void init(boolean usePhaseOpener) {
        // Setup the pane
        setSpacing(7);
        setAlignment(Pos.TOP_LEFT);

        // Create title panel
        channelTitlePane.setPrefSize(157, 41);
        channelTitlePane.setMinHeight(41);
        channelTitlePane.setMaxHeight(41);

        // The phase toggle is optional; without it only the bottom-aligned title fills the 41-high
        // strip.
        if (usePhaseOpener) {
            ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
            BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
            channelTitlePane.setTop(phaseOpenButton);
        }

        Label channelTitle = widgets.createChannelTitle();
        channelTitle.setPrefSize(157, 20);
        channelTitle.setAlignment(Pos.BOTTOM_LEFT);
        channelTitlePane.setBottom(channelTitle);

        // Create control pane
        controlPane.setId("horizontal-monitor-control-pane");
        controlPane.setSpacing(5);
        controlPane.setMinWidth(157);
        controlPane.setAlignment(Pos.TOP_CENTER);

        // Create power pane
        initPowerPane(widgets, monitorConfig);

        // Put everything in control pane
        controlPane.getChildren().add(channelTitlePane);
        // The title goes in first and the power strip second, so the enable controls sit under the
        // title in the control column.
        controlPane.getChildren().add(powerPane);

        // Put everything in main pane
        getChildren().add(controlPane);
        // Column indices run from 0 to 7 on row 0. Each range display is wrapped in a Group, which
        // is not resizable, so the grid cell cannot stretch the display beyond its own size.
        contentPane = monitorConfig.createHorizontalPaneContentContraints();
        contentPane.add(new Group((Node) widgets.createVOutRangeDisplay(null, true)), 0, 0);
        contentPane.add(new Group((Node) widgets.createIOutRangeDisplay(null, true)), 1, 0);
        contentPane.add(new Group((Node) widgets.createVShuntRangeDisplay(null, false)), 2, 0);
        contentPane.add(new Group((Node) widgets.createVAuxRangeDisplay(null, false)), 3, 0);
        contentPane.add(new Group((Node) widgets.createVAuxShuntRangeDisplay(null, true)), 4, 0);
        contentPane.add(new Group((Node) widgets.createPOutRangeDisplay(null, false)), 5, 0);
        BooleanBinding statusAndRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ)
        );
        // This placeholder shares cell (5, 0) with the Pout display, so the two overlap in column
        // 5; its visibility follows the POUT_READ filter and placeholder flags.
        contentPane.add(monitorConfig.createPlaceHolder(statusAndRead), 5, 0);

        // Padding of 5 on top and 3 at the bottom offsets the temperatures pane inside column 6.
        readPane.setPadding(new Insets(5, 0, 3, 0));
        readPane.getChildren().add(widgets.getTemperaturesPane());
        contentPane.add(readPane, 6, 0);

        // True when any of the three types is filter-visible and any of them is
        // placeholder-visible; the two sides need not refer to the same type. For example, NPHASE
        // filter-visible plus EFFICIENCY placeholder-visible gives true. If all three filter
        // entries are false, the result is false whatever the placeholders say.
        BooleanBinding comutingProperty = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE)
                        .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE))
                        .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY)),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE)
                        .or(monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE))
                        .or(monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY))
        );

        contentPane.add(monitorConfig.createPlaceHolder(comutingProperty), 7, 0);

        // The grid is added after the control column, so it sits to the right of it in this
        // horizontal pane.
        getChildren().add(contentPane);
    }

    /**
     * Fills the power strip with a fixed 67x23 blank label as a spacer, then the enable button and
     * the status box, spaced 3 pixels apart inside a strip held at 147 wide.
     */
    private void initPowerPane(Widgets widgets, MonitorConfig monitorConfig) {
        Label emptyLabel = new Label(" ");
        emptyLabel.setMinSize(67, 23);
        emptyLabel.setPrefSize(67, 23);
        emptyLabel.setMaxSize(67, 23);
        
        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setText("En");
        enableButton.setPrefSize(30, 23);
        EnableStatusBox enableStatus = widgets.createEnableStatus();
        // The 2-pixel top margin drops the status box slightly relative to the 23-high button.
        HBox.setMargin(enableStatus, new Insets(2, 0, 0, 0));
        powerPane.getChildren().add(emptyLabel);
        powerPane.getChildren().add(enableButton);
        powerPane.getChildren().add(enableStatus);

        powerPane.spacingProperty().set(3);
        powerPane.setMinWidth(147);
        powerPane.setMaxWidth(147);
        // Both visible and managed are bound, so when neither ENABLE_COMMAND nor ENABLE_STATUS is
        // filter-visible, the strip is hidden and also takes no space in the control column.
        BooleanExpression powerPaneBinding = monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND)
                .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS));
        powerPane.visibleProperty().bind((ObservableValue) powerPaneBinding);
        powerPane.managedProperty().bind((ObservableValue) powerPaneBinding);
    }
}
