/*
 * Builds one channel's horizontal monitor row: a fixed-width control column on the left and a grid
 * of readouts to its right. The constructor stores monitorConfig and a LargeWidgets factory, then
 * init creates each control from that factory and sizes and places it. Visibility is driven by
 * JavaFX boolean bindings over the filter and placeholder maps in monitorConfig. Most placeholders
 * appear only when both maps agree, while the power row follows an OR of its controls' filter
 * flags.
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

public class ZilkerHorizontalMonitorPane extends HorizontalMonitorPane {
    public ZilkerHorizontalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        this.monitorConfig = monitorConfig;
        widgets = new LargeWidgets(monitorConfig);
        // init reads both monitorConfig and widgets, so they are assigned before it runs.
        init(usePhaseOpener);
        setId("horizontal-pane");
    }

    private void init(boolean usePhaseOpener) {
        setSpacing(7);
        setAlignment(Pos.TOP_LEFT);
	    // Min and max heights of 41 pin the title pane's height, so the row keeps the same height
	    // whether or not the phase toggle fills its top slot.
	    channelTitlePane.setPrefSize(157, 41);
	    channelTitlePane.setMinHeight(41);
	    channelTitlePane.setMaxHeight(41);
	    // Without the phase opener the top slot stays empty and the title sits alone at the
	    // bottom.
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
       row2HBox.paddingProperty().set(new Insets(0.0, 0.0, 0.0, 5.0));
       row2HBox.spacingProperty().set(3.0);
		// The cast expects the large factory to return a LabeledTextField; any other type throws
		// ClassCastException here.
		LabeledTextField voutControl = (LabeledTextField) widgets.createVOutControl();
		// Equal min, pref and max fix the width at 79; with the 67-wide pin-action box, 3 spacing
		// and 5 left padding the row totals 5+67+3+79 = 154, inside the 157 control column.
		voutControl.setMinSize(79,23);
		voutControl.setPrefSize(79, 23);
		voutControl.setMaxSize(79,23);

		OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox = widgets.createOnOffConfigPinActionControl();
		onOffConfigPinActionChoiceBox.setShortFieldWidth(true);
		onOffConfigPinActionChoiceBox.setMinSize(67,23);
		onOffConfigPinActionChoiceBox.setPrefSize(67,23);
		onOffConfigPinActionChoiceBox.setMaxSize(67,23);

	    row2HBox.getChildren().add(onOffConfigPinActionChoiceBox);
       row2HBox.getChildren().add(voutControl);
        // powerPane is filled here before it is added below; the add order then sets the column's
        // order from top to bottom: title, power row, pin-action/Vout row, margin.
        initPowerPane(widgets, monitorConfig);
        controlPane.getChildren().add(channelTitlePane);

        controlPane.getChildren().add(powerPane);

        controlPane.getChildren().add(row2HBox);

        controlPane.getChildren().add(widgets.createMarginControl());

        getChildren().add(controlPane);

        // contentPane is replaced by the grid from monitorConfig, and every readout goes into row
        // 0, columns 0 to 7.
        contentPane = monitorConfig.createHorizontalPaneContentContraints();
        // Each display is wrapped in a Group, which keeps its child at preferred size instead of
        // letting the grid cell resize it.
        contentPane.add(
                new Group((Node) widgets.createVOutRangeDisplay(null, true)),
                0, 0

        );
        contentPane.add(
                new Group((Node) widgets.createIOutRangeDisplay(null, true)),
                1, 0

        );

        contentPane.add(
                new Group((Node) widgets.createVInRangeDisplay(null, true)),
                2, 0
        );

        contentPane.add(
                new Group((Node) widgets.createIInRangeDisplay(null, false)),
                3, 0
        );

        contentPane.add(
                new Group((Node) widgets.createVMonRangeDisplay(null, true)),
                4, 0
        );

	    // Column 5 holds only a placeholder for output power, visible when both the filter flag
	    // and the placeholder flag for POUT_READ are true.
	    BooleanBinding statusOrRead = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
			    monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ));
	    contentPane.add(monitorConfig.createPlaceHolder(statusOrRead), 5, 0);

        readPane.setPadding(new Insets(5, 0, 3, 0));
        readPane.getChildren().add(widgets.getTemperaturesPane());
        readPane.getChildren().add(widgets.createDutyCycleStatus());
        readPane.getChildren().add(widgets.createReadFrequencyStatus());
        contentPane.add(readPane, 6, 0);

	    // Each side ORs three types, so the flags may come from different types: an NPHASE filter
	    // flag plus an EFFICIENCY placeholder flag already makes this true.
	    BooleanBinding comutingProperty = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE)
			    .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE))
			    .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY)),
	    		monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE)
					    .or(monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE))
					    .or(monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY))
			    );
	    contentPane.add(monitorConfig.createPlaceHolder(comutingProperty), 7, 0);


        // contentPane is added after controlPane, so it follows the control column in the child
        // order.
        getChildren().add(contentPane);

    }

    /**
     * Builds the power row (on/off config, enable button, enable status, power-good) and ties its
     * visibility to the filter map.
     */
    private void initPowerPane(Widgets widgets, MonitorConfig monitorConfig){
	    OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.createOnOffConfigControl();
	    onOffConfigChoiceBox.setShortFieldWidth(true);
	    onOffConfigChoiceBox.setMinSize(67,23);
	    onOffConfigChoiceBox.setPrefSize(67,23);
	    onOffConfigChoiceBox.setMaxSize(67,23);

	    EnableButton enableButton = widgets.createEnableButton();
        // The short "En" text fits the 30-wide preferred size set next.
        enableButton.setText("En");

	    enableButton.setPrefSize(30,23);

	    EnableStatusBox enableStatus = widgets.createEnableStatus();
        // The 2-pixel top margin is an HBox layout constraint and lowers each status indicator
        // slightly against the 23-high choice box and button.
        HBox.setMargin(enableStatus, new Insets(2,0,0,0));
	    ToggleButton powerGoodStatus = (ToggleButton) widgets.createPowerGoodStatus();
        HBox.setMargin(powerGoodStatus, new Insets(2,0,0,0));
        powerPane.getChildren().add(onOffConfigChoiceBox);
        powerPane.getChildren().add(enableButton);
        powerPane.getChildren().add(enableStatus);
        powerPane.getChildren().add(powerGoodStatus);

	    powerPane.spacingProperty().set(3);
	    powerPane.setMinWidth(147);
	    powerPane.setMaxWidth(147);
        // The power row is shown while any of its controls passes the filter
        BooleanExpression powerPaneBinding = monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG)
                .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND))
                .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS))
                .or(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD));
        // Binding managed as well as visible makes a hidden power row give up its space instead of
        // leaving a blank gap in the column.
        powerPane.visibleProperty().bind(powerPaneBinding);
        powerPane.managedProperty().bind(powerPaneBinding);
    }
}
