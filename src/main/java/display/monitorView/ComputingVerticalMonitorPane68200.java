/*
 * Builds a 161-wide vertical monitor column: a fixed-height title strip sits above a grid from
 * monitorConfig, which is filled in column 0 from row 1 to row 16. initEnablePane runs before any
 * grid row is added. Live widgets sit between placeholders: output voltage, on/off config, ranges,
 * temperatures and read frequency. Each placeholder is driven by a binding that is true only when
 * both the filter visibility and the placeholder visibility for its FilterType are true. The strip
 * and the grid are added as children before they are filled, so the strip stays above the grid.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

import system.FilterType;

public class ComputingVerticalMonitorPane68200 extends ComputingVerticalMonitorPane {
    public ComputingVerticalMonitorPane68200(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        super(monitorConfig, usePhaseOpener);
    }

    @Override
    protected void init(boolean usePhaseOpener) {
        // The width of 161 is the 157-wide title plus the 2-pixel left and right padding set above
        // it: 2 + 157 + 2 = 161.
        fillWidthProperty().set(true);
        spacingProperty().set(5);
        paddingProperty().set(new Insets(0, 2, 2, 2));
        setPrefWidth(161);

        // Min, pref and max heights are all 41, which pins the title strip so the grid below
        // starts at the same offset whatever the strip holds.
        channelTitlePane = new BorderPane();
        channelTitlePane.setPrefSize(157, 41);
        channelTitlePane.setMinHeight(41);
        channelTitlePane.setMaxHeight(41);

        contentPane = monitorConfig.createVerticalPaneContentContraints();

        getChildren().add(channelTitlePane);
        getChildren().add(contentPane);

        Label channelTitle = widgets.createChannelTitle();
        channelTitle.setPrefSize(157, 20);
        channelTitle.setAlignment(Pos.BOTTOM_LEFT);
        channelTitlePane.setBottom(channelTitle);

        // The phase toggle is optional; without it the top slot stays empty and the 20-high title
        // still sits at the bottom of the 41-high strip.
        if (usePhaseOpener) {
            ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
            BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
            channelTitlePane.setTop(phaseOpenButton);
        }

        initEnablePane(widgets, monitorConfig);

        // Bindings.and yields true only when both maps report true for POWER_GOOD; a visible
        // filter with a hidden placeholder gives false. Both maps need an entry for every type
        // used here, or building the binding fails on the null operand.
        BooleanBinding property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD)
        );
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 1);

        contentPane.add(widgets.createVOutControl(), 0, 2);
        // The on/off control is wrapped in a VBox with 4-pixel spacing, so it fills row 3 as a
        // single cell.
        VBox onOffConfigBox = new VBox();
        onOffConfigBox.spacingProperty().set(4);
        onOffConfigBox.getChildren().add(widgets.createOnOffConfigControl());
        contentPane.add(onOffConfigBox, 0, 3);

        property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING)
        );
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 4);
        contentPane.add((Node) widgets.createVOutRangeDisplay(null, true), 0, 5);
        contentPane.add((Node) widgets.createIOutRangeDisplay(null, true), 0, 6);
        contentPane.add((Node) widgets.createVInRangeDisplay(null, true), 0, 7);

        // One variable is reused for three read types, but each placeholder keeps the binding it
        // was given, so reassigning the variable leaves earlier rows untouched.
        BooleanBinding statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_READ)
        );
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 0, 8);
        statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.PIN_READ)
        );
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 0, 9);
        statusOrRead = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ)
        );
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 0, 10);

        contentPane.add(widgets.getTemperaturesPane(), 0, 11);
        
        property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE)
        );
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 12);
        contentPane.add(widgets.createReadFrequencyStatus(), 0, 13);

        property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE)
        );
        // Rows 14 to 16 hold placeholders only; this column adds no live widget for phase count,
        // CPU power state or efficiency.
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 14);

        property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE)
        );
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 15);

        property = Bindings.and(
                monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY)
        );
        contentPane.add(monitorConfig.createPlaceHolder(property), 0, 16);
    }
}
