/*
 * Builds the compact single-line monitor strip for one channel: a phase toggle and title, then a
 * content grid filled left to right in row 0, columns 0 to 21. Column 4 holds statusPane wrapping
 * an embedded grid of eight status indicators, filled by initEmbededGridPane. The embedded grid is
 * created first because the content grid factory takes it as an argument. Optional readings get
 * placeholders whose visibility is the AND of the filterNodeVisibilityMap and
 * placeholderVisibilityMap entries for one FilterType. Where the factory returns null for a VMon
 * widget, a placeholder takes its cell.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

import system.FilterType;

public class ZilkerSmallMonitorPane extends SmallMonitorPane {
    public ZilkerSmallMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
        // init reads monitorConfig and widgets, so both are set before it runs.
        this.monitorConfig = monitorConfig;
        // Two-argument form of the small factory, unlike the single pane's one-argument call.
        this.widgets = new SmallWidgets(monitorConfig, true);
        init(usePhaseOpener);
    }

    private void init(boolean usePhaseOpener){
        setSpacing(SPACING);
        setPadding(PADDING);
        // The toggle is always added; without the phase opener it is hidden and disabled but stays
        // managed, so it still takes its space in the strip.
        ToggleButton phaseOpenControl = widgets.createPhaseOpenControl();
        if(!usePhaseOpener) {
            phaseOpenControl.setVisible(false);
            phaseOpenControl.setDisable(true);
        }
        getChildren().add(phaseOpenControl);
        getChildren().add(widgets.createChannelTitle());
        statusPane.setPadding(STATUS_PADDING);

        //dynamic status part
        embededeGridPane = monitorConfig.createEmbededSmallPaneStatusContentContraints();

        contentPane = monitorConfig.createSmallPaneContentContraints(embededeGridPane);
        contentPane.add(widgets.createVOutControl(), 0,0);
        contentPane.add(widgets.createMarginControl(), 1, 0);

        // Fixed widths give a cell 1 + 79 + 1 + 67 = 148 pixels wide for the two on/off choice
        // boxes.
        HBox hboxOnOffConfig = new HBox();
        hboxOnOffConfig.paddingProperty().set(new Insets(0, 0, 0, 1.0));
        hboxOnOffConfig.spacingProperty().set(1.0);

        OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.createOnOffConfigControl();
        onOffConfigChoiceBox.setMinSize(79,23);
        onOffConfigChoiceBox.setPrefSize(79,23);
        onOffConfigChoiceBox.setMaxSize(79,23);

        OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox = widgets.createOnOffConfigPinActionControl();
        onOffConfigPinActionChoiceBox.setShortFieldWidth(true);
        onOffConfigPinActionChoiceBox.setMinSize(67,23);
        onOffConfigPinActionChoiceBox.setPrefSize(67,23);
        onOffConfigPinActionChoiceBox.setMaxSize(67,23);

        hboxOnOffConfig.getChildren().add(onOffConfigChoiceBox);
        hboxOnOffConfig.getChildren().add(onOffConfigPinActionChoiceBox);
        contentPane.add(hboxOnOffConfig, 2,0);

        contentPane.add(widgets.createEnableButton(), 3,0);

        // The embedded grid is filled before it is wrapped in statusPane and placed at column 4.
        initEmbededGridPane(embededeGridPane);

        statusPane.getChildren().add(embededeGridPane);

        contentPane.add(statusPane,4,0);
        contentPane.add((Node)widgets.createVOutRangeDisplay(null, null), 5, 0);
        contentPane.add((Node)widgets.createIOutRangeDisplay(null, null), 6,0);
        contentPane.add((Node)widgets.createVInRangeDisplay(null, null), 7,0);
        contentPane.add((Node)widgets.createIInRangeDisplay(null, null), 8,0);
        // The factory may return null for the VMon range display; the null check then puts a
        // placeholder keyed on VMON_READ in column 9.
        Node node = (Node)widgets.createVMonRangeDisplay(null, null);
        if(node == null){
            BooleanBinding vmonProperty = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ),
                    monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_READ));
            node = monitorConfig.createPlaceHolder(vmonProperty);
        }
        contentPane.add(node,9,0);
        // property is reused, but each Bindings.and call makes a new binding, so reassigning the
        // variable leaves earlier placeholders bound to their own types.
        BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VSHUNT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VSHUNT_READ));
        contentPane.add(monitorConfig.createPlaceHolder(property),10,0);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUX_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUX_READ));
        contentPane.add(monitorConfig.createPlaceHolder(property),11,0);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ));
        contentPane.add(monitorConfig.createPlaceHolder(property),12,0);

        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.PIN_READ));
        contentPane.add(monitorConfig.createPlaceHolder(property),13,0);

        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ));
        contentPane.add(monitorConfig.createPlaceHolder(property),14,0);

        contentPane.add((Node)widgets.createInternalTemperatureRangeDisplay(), 15, 0);
        contentPane.add((Node)widgets.createExternalTemperatureRangeDisplay(), 16,0);

        // Cast to Label so its alignment can be set; any other type throws ClassCastException.
        Label dutyCycleStatus = (Label)widgets.createDutyCycleStatus();
        dutyCycleStatus.setAlignment(Pos.TOP_CENTER);

        contentPane.add(dutyCycleStatus, 17, 0);

        contentPane.add(widgets.createReadFrequencyStatus(), 18, 0);

        // Phase count, CPU power state and efficiency each get their own placeholder column, 19 to
        // 21.
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE));
        contentPane.add(monitorConfig.createPlaceHolder(property), 19, 0);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE));
        contentPane.add(monitorConfig.createPlaceHolder(property), 20, 0);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY));
        contentPane.add(monitorConfig.createPlaceHolder(property), 21, 0);

        getChildren().add(contentPane);

    }

    /**
     * Places eight status indicators in row 0, columns 0 to 7. Each is paired with the AND of its
     * type's filter and placeholder flags, and both are passed to
     * monitorConfig.bindWidgetNodeProperties. The grid itself is then passed together with
     * getStatusPaneBinding.
     */
    private void initEmbededGridPane(GridPane embededeGridPane){
        Node statusNode = widgets.createEnableStatus();
        BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.ENABLE_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);

        embededeGridPane.add(statusNode,0,0);
        statusNode = widgets.createPowerGoodStatus();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,1,0);

        statusNode = (Node) widgets.createVOutFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,2,0);

        statusNode = (Node) widgets.createIOutFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.IOUT_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,3,0);

        statusNode = (Node) widgets.createVInFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VIN_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,4,0);

        statusNode = (Node) widgets.createIInFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,5,0);

        // The binding is built before the null check so a placeholder standing in for a missing
        // VMon fault display gets the same VMON_STATUS binding as the real display would.
        statusNode = (Node) widgets.createVMonFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_STATUS));
        if(statusNode == null){
            statusNode = monitorConfig.createPlaceHolder(property);
        }
        monitorConfig.bindWidgetNodeProperties(statusNode, property);
        embededeGridPane.add(statusNode,6,0);

        statusNode = (Node) widgets.createTemperatureFaultDisplay();
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.TEMP_STATUS),
                monitorConfig.placeHolderVisibilityMap.get(FilterType.TEMP_STATUS));
        monitorConfig.bindWidgetNodeProperties(statusNode,property);
        embededeGridPane.add(statusNode,7,0);

        // The whole embedded grid is passed with the status-pane binding only after all eight
        // cells are placed.
        monitorConfig.bindWidgetNodeProperties(embededeGridPane, getStatusPaneBinding());
    }
}
