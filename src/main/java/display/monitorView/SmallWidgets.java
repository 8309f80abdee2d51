package display.monitorView;

import app.ApplicationManager;
import app.SendFetch;

import control.EnableButton;
import control.EnableStatusBox;
import control.ImageFaultDisplay;
import control.meter.CurvedMeter;
import control.meter.FaultDisplay;
import control.meter.RangeDisplay;
import control.meter.digitalMeter.ValueLabeledMeter;

import display.schematic.SimulationStage;
import display.sequencing.SequenceStage;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import system.FilterType;

/**
 * This subclass of {@link Widgets} uses small widgets to fit in a small window
 *
 */

public class SmallWidgets extends Widgets {

    /**
     * Constructor of {@link SmallWidgets}
     * @param monitorConfig the configuration object for this {@link SmallWidgets} object
     */
    public SmallWidgets(MonitorConfig monitorConfig) {
        // This form leaves bEnableFilterBinding false. Nodes created through it are never bound to
        // the filter visibility map.
        super(monitorConfig);
    }

    /**
     * Constructor of {@link SmallWidgets} for use with a {@link FilterBar}
     * @param monitorConfig the configuration object for this {@link SmallWidgets} object
     * @param enableFilterBinding If true, this instance will be used to create filtered controls
     *                            and monitors and should enable the bindings of these objects.
     */
    public SmallWidgets(MonitorConfig monitorConfig,
                        boolean enableFilterBinding) {
        super(monitorConfig);
        // The flag is read only when a node is first built, so it has to be set before any create*
        // call on this instance. Nodes that are already cached keep whatever visibility setup they
        // were given.
        bEnableFilterBinding = enableFilterBinding;
    }

    /**
     * Lazy creation method for phase open heading ("φ")
     * @return The phase heading graphic
     */
    @Override
    public Node createPhaseOpenHeading() {
        // The node is built on the first call and cached, and every later call returns the same
        // node. The image path is resolved relative to this class's package, so it names
        // display/monitorView/images/phi.png on the classpath.
        if (phaseOpenHeading == null) {
            phaseOpenHeading = new ImageView(new Image(
                    SmallWidgets.class.getResourceAsStream("images/phi.png")));
        }
        return phaseOpenHeading;
    }


    /**
     * Lazy creation method for a phase open control button
     * @return The phase open control button
     */
    @Override
    public ToggleButton createPhaseOpenControl() {
        if (phaseOpenButton == null) {
            phaseOpenButton = new ToggleButton();
            // Only the preferred height is set, keeping the row short; the width is not
            // constrained here.
            phaseOpenButton.setPrefHeight(12);
            phaseOpenButton.setId("phase-open-button");
        }
        return phaseOpenButton;
    }


    /**
     * Lazy creation method for channel title label.
     * @return The channel title label.
     */
    @Override
    public Label createChannelTitle() {
        if (channelTitle == null) {
            channelTitle = new Label();

            // Min, pref and max are all 125x16, so the title never grows or shrinks with its text.
            // Long names are cut off by the label's overrun handling rather than widening the
            // column.
            channelTitle.setMinSize(125.0, 16);
            channelTitle.setPrefSize(125.0, 16);
            channelTitle.setMaxSize(125.0, 16);
            // This is the initial text only. dispose unbinds textProperty as well, which does
            // nothing if the title was never bound.
            channelTitle.setText("Rail");

        }
        return channelTitle;
    }


    /**
     * Lazy creation method for an enable button
     * @return The enable button
     */
    @Override
    public EnableButton createEnableButton() {
        if (enableButton == null) {
            enableButton = new EnableButton();
            // The width is pinned to 15 through min and max, so the button stays 15x15 whatever
            // its content.
            enableButton.setPrefSize(15, 15);
            enableButton.setMinWidth(15);
            enableButton.setMaxWidth(15);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // Both visible and managed are bound to the same filter flag, so a filtered-out
                // node is hidden and also gives up its layout space instead of leaving a gap. The
                // map must hold an entry for this FilterType, because binding to a null property
                // throws NullPointerException. The same pattern and precondition apply to every
                // filter binding in this class.
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND);
                enableButton.visibleProperty().bind(visibilityProperty);
                enableButton.managedProperty().bind(visibilityProperty);
            }
        }
        return enableButton;
    }

    /**
     * Lazy creation method for an enable button status indicator.
     * @return enable status indicator node
     */
    @Override
    public EnableStatusBox createEnableStatus() {
        if (enableStatusBox == null) {
            enableStatusBox = new EnableStatusBox();
            enableStatusBox.setId("power-enable-status");
            // The box is disabled so it acts as a read-only indicator, because a disabled node
            // does not take mouse input.
            enableStatusBox.setDisable(true);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS);
                enableStatusBox.visibleProperty().bind(visibilityProperty);
                enableStatusBox.managedProperty().bind(visibilityProperty);
            }
        }
        return enableStatusBox;
    }


    /**
     * Lazy creation method for a power good label.
     * @return The label node
     */
    @Override
    public Node createPowerGoodLabel() {
        if (powerGoodLabel == null) {
            powerGoodLabel = new Label("Power Good");
        }

        return powerGoodLabel;
    }


    /**
     * Lazy creation method for a power good status indicator.
     * @return power good status indicator node
     */
    @Override
    public Node createPowerGoodStatus() {
        if (powerGoodBox == null) {
            powerGoodBox = new ToggleButton();
            powerGoodBox.setId("power-good-status");
            powerGoodBox.setPrefSize(17, 16);
            // A ToggleButton is used here purely as a display. Disabling it keeps clicks from
            // changing its selected state.
            powerGoodBox.setDisable(true);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD);
                powerGoodBox.visibleProperty().bind(visibilityProperty);
                powerGoodBox.managedProperty().bind(visibilityProperty);
            }
        }
        return powerGoodBox;
    }


    /**
     * Lazy creation method for output voltage field.
     * @return The field node
     */
    @Override
    public Node createVOutControl() {
        if (voutField == null) {
            voutField = new TextField();
            // The height is held at 20 by min and max. The fixed 75 width matches the three choice
            // boxes in the control column, so the column keeps one width.
            voutField.getStyleClass().add("small-text-field");
            voutField.setMinSize(75.0, 20);
            voutField.setPrefWidth(75.0);
            voutField.setMaxSize(75.0, 20);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND);
                voutField.visibleProperty().bind(visibilityProperty);
                voutField.managedProperty().bind(visibilityProperty);
            }
        }
        return voutField;
    }

    /**
     * Lazy creation method for the TextField control used for setting the output voltage.
     * @return the TextField control used to set the output voltage.
     */
    @Override
    public TextField createVOutControlTextField() {
        // This relies on createVOutControl always returning the TextField held in voutField.
        // Changing that node's type would make this cast throw ClassCastException.
        return (TextField) createVOutControl();
    }


    /**
     * Lazy creation method for On/Off configuration control. Hidden if not supported.
     * @return On/Off configuration control
     */
    @Override
    public OnOffConfigChoiceBox createOnOffConfigControl() {
        if (onOffConfigChoiceBox == null) {
            onOffConfigChoiceBox = new OnOffConfigChoiceBox(true);
            // Pinned to 75 wide like the Vout field and the other control-column choice boxes.
            onOffConfigChoiceBox.setMinWidth(75.0);
            onOffConfigChoiceBox.setPrefWidth(75.0);
            onOffConfigChoiceBox.setMaxWidth(75.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // This filter flag is shared with the pin action choice box built in
                // createOnOffConfigPinActionControl.
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG);
                onOffConfigChoiceBox.visibleProperty().bind(visibilityProperty);
                onOffConfigChoiceBox.managedProperty().bind(visibilityProperty);
            }
        }
        return onOffConfigChoiceBox;
    }


    /**
     * Lazy creation method for On/Off pin enable configuration. Hidden if not supported.
     * @return On/Off configuration of pin enablement
     */
    @Override
    public OnOffConfigPinActionChoiceBox createOnOffConfigPinActionControl() {
        if (onOffConfigPinActionChoiceBox == null) {
            onOffConfigPinActionChoiceBox = new OnOffConfigPinActionChoiceBox(true);
            onOffConfigPinActionChoiceBox.setMinWidth(75.0);
            onOffConfigPinActionChoiceBox.setPrefWidth(75.0);
            onOffConfigPinActionChoiceBox.setMaxWidth(75.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // ON_OFF_CONFIG also drives the On/Off configuration choice box, so one filter
                // toggle shows or hides both controls together.
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG);
                onOffConfigPinActionChoiceBox.visibleProperty()
                        .bind(visibilityProperty);
                onOffConfigPinActionChoiceBox.managedProperty()
                        .bind(visibilityProperty);
            }
        }
        return onOffConfigPinActionChoiceBox;
    }


    /**
     * Lazy creation method for margin configuration. Hidden if not supported.
     * @return Margin configuration control
     */
    @Override
    public Node createMarginControl() {
        if (marginChoiceBox == null) {
            marginChoiceBox = new MarginChoiceBox(true);
            marginChoiceBox.setMinWidth(75.0);
            marginChoiceBox.setPrefWidth(75.0);
            marginChoiceBox.setMaxWidth(75.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING);
                marginChoiceBox.visibleProperty().bind(visibilityProperty);
                marginChoiceBox.managedProperty().bind(visibilityProperty);
            }
        }
        return marginChoiceBox;
    }


    /**
     * Lazy creation method for the ChoiceBox control used for setting the margin.
     * @return the ChoiceBox control used for setting the margin.
     */
    @Override
    public MarginChoiceBox createMarginControlChoiceBox() {
        // This relies on createMarginControl returning the MarginChoiceBox held in
        // marginChoiceBox. Any other node type would make the cast throw ClassCastException.
        return (MarginChoiceBox) createMarginControl();
    }


    /**
     * Lazy creation method for Vout telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Vout telemetry range display
     */
    @Override
    public RangeDisplay createVOutRangeDisplay(
            CurvedMeter.DisplaySettings displaySettings,
            Boolean useFaultIndicators) {

        if (voutMeter == null) {

            // displaySettings and useFaultIndicators are not read by this small set; the meter is
            // built from its unit label alone. Because creation happens only on the first call,
            // arguments passed to later calls have no effect either.
            voutMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_READ);
                voutMeter.visibleProperty().bind(visibilityProperty);
                voutMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return voutMeter;
    }


    /**
     * Lazy creating method for Iout telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display.
     * @return The Iout telemetry range node
     */
    @Override
    public RangeDisplay createIOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                               Boolean useFaultIndicators) {
        if (ioutMeter == null) {
            // As with Vout, both parameters go unused, and the meter carries only the "A" unit
            // label.
            ioutMeter = new ValueLabeledMeter("A");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_READ);
                ioutMeter.visibleProperty().bind(visibilityProperty);
                ioutMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return ioutMeter;
    }


    /**
     * Lazy creating method for Vin telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display.
     * @return The Vin telemetry range node
     */
    @Override
    public RangeDisplay createVInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                              Boolean useFaultIndicators) {
        if (vinMeter == null) {
            vinMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_READ);
                vinMeter.visibleProperty().bind(visibilityProperty);
                vinMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return vinMeter;
    }


    /**
     * Lazy creating method for Iin telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Iin telemetry range display
     */
    @Override
    public RangeDisplay createIInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                              Boolean useFaultIndicators) {
        if (iinMeter == null) {
            iinMeter = new ValueLabeledMeter("A");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // The meter is shown only when the IIN_READ filter flag and the meter's own
                // supported flag are both true. An unsupported reading therefore stays out of the
                // layout even when the filter would show it. Only Iin, Vmon and the two
                // temperature meters combine the flags this way; the other meters follow the
                // filter alone.
                BooleanBinding isVisible = Bindings.and(
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ),
                        iinMeter.isSupportedProperty());

                iinMeter.visibleProperty().bind(isVisible);
                iinMeter.managedProperty().bind(isVisible);
            }
        }

        return iinMeter;
    }


    /**
     * Lazy creating method for Pin telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display.
     * @return The Pin telemetry range display
     */
    @Override
    public RangeDisplay createPInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                              Boolean useFaultIndicators) {
        if (pinMeter == null) {
            pinMeter = new ValueLabeledMeter("W");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ);
                pinMeter.visibleProperty().bind(visibilityProperty);
                pinMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return pinMeter;
    }


    /**
     * Lazy creating method for Pout telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Pout telemetry display
     */
    @Override
    public RangeDisplay createPOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                               Boolean useFaultIndicators) {
        if (poutMeter == null) {
            poutMeter = new ValueLabeledMeter("W");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ);
                poutMeter.visibleProperty().bind(visibilityProperty);
                poutMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return poutMeter;
    }


    /**
     * Lazy creating method for Vmon telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Vmon telemetry range node
     */
    @Override
    public RangeDisplay createVMonRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                               Boolean useFaultIndicators) {
        if (vmonMeter == null) {
            vmonMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // Same two-flag rule as the Iin meter: the VMON_READ filter and the meter's
                // support flag must both be true.
                BooleanBinding isVisible = Bindings.and(
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ),
                        vmonMeter.isSupportedProperty());

                vmonMeter.visibleProperty().bind(isVisible);
                vmonMeter.managedProperty().bind(isVisible);
            }
        }

        return vmonMeter;
    }


    /**
     * Lazy creating method for Vshunt telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Vshunt telemetry display
     */
    @Override
    public RangeDisplay createVShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
            Boolean useFaultIndicators) {

        if (vshuntMeter == null) {
            vshuntMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VSHUNT_READ);
                vshuntMeter.visibleProperty().bind(visibilityProperty);
                vshuntMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return vshuntMeter;
    }


    /**
     * Lazy creating method for Vaux telemetry range display.
     * @param displaySettings display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Vaux telemetry node
     */
    @Override
    public RangeDisplay createVAuxRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                               Boolean useFaultIndicators) {
        if (vauxMeter == null) {
            vauxMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUX_READ);
                vauxMeter.visibleProperty().bind(visibilityProperty);
                vauxMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return vauxMeter;
    }


    /**
     * Lazy creating method for Vaux-shunt telemetry range display.
     * @param displaySettings Display preferences
     * @param useFaultIndicators True if fault display should be shown on range display
     * @return The Vaux-shunt telemetry display
     */
    @Override
    public RangeDisplay createVAuxShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
                                                    Boolean useFaultIndicators) {
        if (vauxshuntMeter == null) {
            vauxshuntMeter = new ValueLabeledMeter("V");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ);
                vauxshuntMeter.visibleProperty().bind(visibilityProperty);
                vauxshuntMeter.managedProperty().bind(visibilityProperty);
            }
        }

        return vauxshuntMeter;
    }


    /**
     * Lazy creating method for Vout status indicator.
     * @return The Vout status indicator
     */
    @Override
    public FaultDisplay createVOutFaultDisplay() {
        if (voutStatus == null) {
            // The four images cover the disabled, fault, warning and good states. Each is loaded
            // from display/monitorView/images when the display is created and held for the life of
            // this node.
            voutStatus = new ImageFaultDisplay();
            voutStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vout-disabled.png"))));
            voutStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vout-fault.png"))));
            voutStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vout-warning.png"))));
            voutStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vout-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_STATUS);
                voutStatus.visibleProperty().bind(visibilityProperty);
                voutStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return voutStatus;
    }


    /**
     * Lazy creating method for Iout status indicator.
     * @return The Iout status indicator
     */
    @Override
    public FaultDisplay createIOutFaultDisplay() {
        if (ioutStatus == null) {
            // Same four-state image set as the Vout display, using the iout-* files.
            ioutStatus = new ImageFaultDisplay();
            ioutStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iout-disabled.png"))));
            ioutStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iout-fault.png"))));
            ioutStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iout-warning.png"))));
            ioutStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iout-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_STATUS);
                ioutStatus.visibleProperty().bind(visibilityProperty);
                ioutStatus.managedProperty().bind(visibilityProperty);
            }

        }

        return ioutStatus;
    }


    /**
     * Lazy creating method for Vin status indicator.
     * @return The Vin status indicator
     */
    @Override
    public FaultDisplay createVInFaultDisplay() {
        if (vinStatus == null) {
            // Same four-state image set as the Vout display, using the vin-* files.
            vinStatus = new ImageFaultDisplay();
            vinStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vin-disabled.png"))));
            vinStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vin-fault.png"))));
            vinStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vin-warning.png"))));
            vinStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vin-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_STATUS);
                vinStatus.visibleProperty().bind(visibilityProperty);
                vinStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return vinStatus;
    }


    /**
     * Lazy creating method for Iin status indicator.
     * @return The Iin status indicator
     */
    @Override
    public FaultDisplay createIInFaultDisplay() {
        if (iinStatus == null) {
            // Same four-state image set as the Vout display, using the iin-* files.
            iinStatus = new ImageFaultDisplay();
            iinStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iin-disabled.png"))));
            iinStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iin-fault.png"))));
            iinStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iin-warning.png"))));
            iinStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/iin-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS);
                iinStatus.visibleProperty().bind(visibilityProperty);
                iinStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return iinStatus;
    }


    /**
     * Lazy creating method for Vmon status indicator.
     * @return The Vmon status indicator
     */
    @Override
    public FaultDisplay createVMonFaultDisplay() {
        if (vmonStatus == null) {
            // Same four-state image set as the Vout display, using the vmon-* files.
            vmonStatus = new ImageFaultDisplay();
            vmonStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vmon-disabled.png"))));
            vmonStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vmon-fault.png"))));
            vmonStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vmon-warning.png"))));
            vmonStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/vmon-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS);
                vmonStatus.visibleProperty().bind(visibilityProperty);
                vmonStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return vmonStatus;
    }

    /**
     * Lazy creating method for temperature status indicator.
     * @return The temperature status indicator
     */
    @Override
    public FaultDisplay createTemperatureFaultDisplay() {
        if (temperatureStatus == null) {
            // Same four-state image set as the Vout display, using the temperature-* files.
            temperatureStatus = new ImageFaultDisplay();
            temperatureStatus.disabledImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/temperature-disabled.png"))));
            temperatureStatus.faultImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/temperature-fault.png"))));
            temperatureStatus.warningImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/temperature-warning.png"))));
            temperatureStatus.goodImageProperty().set(
                    new ImageView(new Image(SmallWidgets.class.getResourceAsStream(
                            "images/temperature-good.png"))));

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.TEMP_STATUS);
                temperatureStatus.visibleProperty().bind(visibilityProperty);
                temperatureStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return temperatureStatus;
    }


    /**
     * Lazy creating method for internal temperature range display.
     * @return The internal temperature range display
     */
    @Override
    public RangeDisplay createInternalTemperatureRangeDisplay() {
        if (internalTemperatureMeter == null) {
            internalTemperatureMeter = new ValueLabeledMeter("C");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // Same two-flag rule: the INT_TEMP_READ filter and the meter's support flag must
                // both be true.
                BooleanBinding isVisible = Bindings.and(
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ),
                        internalTemperatureMeter.isSupportedProperty());

                internalTemperatureMeter.visibleProperty().bind(isVisible);
                internalTemperatureMeter.managedProperty().bind(isVisible);
            }
        }
        return internalTemperatureMeter;
    }

    /**
     * Lazy creating method for external temperature range display.
     * @return The external temperature range display
     */
    @Override
    public RangeDisplay createExternalTemperatureRangeDisplay() {
        if (temperatureMeter == null) {
            temperatureMeter = new ValueLabeledMeter("C");

            // Apply filter visibility
            if (bEnableFilterBinding) {
                // Same two-flag rule: the EXT_TEMP_READ filter and the meter's support flag must
                // both be true.
                BooleanBinding isVisible = Bindings.and(
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ),
                        temperatureMeter.isSupportedProperty());

                temperatureMeter.visibleProperty().bind(isVisible);
                temperatureMeter.managedProperty().bind(isVisible);
            }
        }
        return temperatureMeter;
    }


    /**
     * Lazy creating method for Pout indicator.
     *
     * @return The Pout label
     */
    @Override
    public Label createPOutLabel() {
        if (poutLabel == null) {
            // Initial text shown before any value is written. The width is pinned at 40 so values
            // of different length do not shift neighbouring columns. No filter binding is made
            // here for this label.
            poutLabel = new Label("xx.xx W");
            poutLabel.setMinWidth(40);
            poutLabel.setPrefWidth(40);
            poutLabel.setMaxWidth(40);
        }

        return poutLabel;
    }


    /**
     * Lazy creating method for read duty cycle status indicator.
     * @return The read duty cycle status indicator
     */
    @Override
    public Node createDutyCycleStatus() {
        if (dutyCycleStatus == null) {
            // Starts empty and is pinned at 40 wide, like the other status labels.
            dutyCycleStatus = new Label("");
            dutyCycleStatus.setMinWidth(40.0);
            dutyCycleStatus.setPrefWidth(40.0);
            dutyCycleStatus.setMaxWidth(40.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE);
                dutyCycleStatus.visibleProperty().bind(visibilityProperty);
                dutyCycleStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return dutyCycleStatus;
    }


    /**
     * Lazy creation method for the label used to display duty cycle value.
     * @return the label used to display duty cycle value.
     */
    @Override
    public Label createDutyCycleStatusLabel() {
        // This relies on createDutyCycleStatus building a Label; another node type would make the
        // cast throw ClassCastException.
        return (Label) createDutyCycleStatus();
    }


    /**
     * Lazy creating method for switching frequency status indicator.
     * @return The switching frequency status indicator
     */
    @Override
    public Node createReadFrequencyStatus() {
        if (readFrequencyStatus == null) {
            readFrequencyStatus = new Label("");
            // Pinned at 45 wide, 5 more than the other status labels.
            readFrequencyStatus.setMinWidth(45.0);
            readFrequencyStatus.setPrefWidth(45.0);
            readFrequencyStatus.setMaxWidth(45.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty visibilityProperty =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ);
                readFrequencyStatus.visibleProperty().bind(visibilityProperty);
                readFrequencyStatus.managedProperty().bind(visibilityProperty);
            }
        }

        return readFrequencyStatus;
    }


    /**
     * Lazy creation method for the label used to display frequency value.
     * @return the label used to display frequency value.
     */
    @Override
    public Label createReadFrequencyStatusLabel() {
        // This relies on createReadFrequencyStatus building a Label; the cast fails for any other
        // node type.
        return (Label) createReadFrequencyStatus();
    }


    /**
     * Get the TextField used to set frequency value. Null if none.
     * @return the TextField used to set frequency value, or null if none.
     */
    @Override
    public TextField createReadFrequencyStatusTextField() {
        // Small version doesn't support writing frequency.
        return null;
    }


    /**
     * Lazy creating method for read n-phase status indicator.
     * @return The read n-phase status indicator
     */
    @Override
    public Node createNPhaseStatus() {
        if (nPhaseStatus == null) {
            // Initial "xx" text with a fixed 40 width, the same as the CPU power state label.
            nPhaseStatus = new Label("xx");
            nPhaseStatus.setMinWidth(40.0);
            nPhaseStatus.setPrefWidth(40.0);
            nPhaseStatus.setMaxWidth(40.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty property =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE);
                nPhaseStatus.visibleProperty().bind(property);
                nPhaseStatus.managedProperty().bind(property);
            }
        }
        return nPhaseStatus;
    }


    /**
     * Lazy creation method for the label used to display phase value.
     * @return the label used to display phase value.
     */
    @Override
    public Label createNPhaseStatusLabel() {
        // This relies on createNPhaseStatus building a Label; the cast fails for any other node
        // type.
        return (Label) createNPhaseStatus();
    }


    /**
     * Lazy creating method for read CPU power state status indicator.
     * @return The read CPU power state status indicator
     */
    @Override
    public Node createCpuPowerState() {
        if (cpuPowerState == null) {
            cpuPowerState = new Label("xx");
            cpuPowerState.setMinWidth(40.0);
            cpuPowerState.setPrefWidth(40.0);
            cpuPowerState.setMaxWidth(40.0);

            // Apply filter visibility
            if (bEnableFilterBinding) {
                BooleanProperty property =
                        monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE);
                cpuPowerState.visibleProperty().bind(property);
                cpuPowerState.managedProperty().bind(property);
            }
        }
        return cpuPowerState;
    }


    /**
     * Lazy creation method for the label used to display CPU power state value.
     * @return the label used to display CPU power state value.
     */
    @Override
    public Label createCpuPowerStateLabel() {
        // This relies on createCpuPowerState building a Label; the cast fails for any other node
        // type.
        return (Label) createCpuPowerState();
    }


    /**
     * Lazy creating method for read efficiency status indicator.
     * Note, that small widget set doesn't support this feature.
     * @return The read efficiency status indicator (always null)
     */
    @Override
    public Node createEfficienceStatus() {
        // This set has no efficiency node, and null is returned on every call. The private
        // efficiencyStatus field is never assigned in this class, so its getters return null as
        // well.
        return null;
    }


    /**
     * Get the label used to display efficience value. Null if none.
     * @return the label used to display efficience value, or null if none.
     */
    @Override
    public Label createEfficienceStatusLabel() {
        // createEfficienceStatus always returns null here, and casting null succeeds. This method
        // therefore also returns null, and callers must check for it.
        return (Label) createEfficienceStatus();
    }


    /**
     * Lazy creating method for heading of dialog menu
     *
     * @return The heading node graphic
     */
    @Override
    public Node createLinkMenuHeading() {
        if (linkMenuHeading == null) {
            // Uses the same open-window-header image that createLinkMenuButton shows when isArrow
            // is false.
            linkMenuHeading = new ImageView(new Image(
                    SmallWidgets.class.getResourceAsStream("images/open-window-header.png")));
        }

        return linkMenuHeading;
    }


    /**
     * Lazy creating method for dialog menu button
     *
     * @param isArrow true to show an arrow icon on the button, false to show a window icon.
     * @return The dialog menu button node
     */
    @Override
    public Node createLinkMenuButton(boolean isArrow) {
        // The button is built once and cached, so isArrow only takes effect on the first call.
        // Later calls return the same button with the icon it got first, whatever they pass.
        if (linkMenuButton == null) {
            final Button button = new Button();

            button.getStyleClass().add("icon-button");
            if (isArrow) {
                // Setup button with arrow icon.
                button.setGraphic(new ImageView(new Image(SmallWidgets.class
                        .getResourceAsStream("images/arrow_right.png"))));
            } else {
                // Setup button with window icon
                button.setGraphic(new ImageView(new Image(SmallWidgets.class
                        .getResourceAsStream("images/open-window-header.png"))));
            }

            // Every click rebuilds the links menu through openLinksContextMenu.
            button.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    // The button is passed as the anchor, so the popup is placed relative to it.
                    openLinksContextMenu(button);
                }
            });


            linkMenuButton = button;
        }

        return linkMenuButton;
    }


    private void openLinksContextMenu(Node triggerButton) {
        // A new ContextMenu is built on every click and replaces the previous reference. dispose
        // therefore only clears the handlers of the most recently opened menu.
        contextMenu = new ContextMenu();

        MenuItem menuItemCompensation = new MenuItem("Compensation Page");

        MenuItem menuItemSequencing = new MenuItem("Sequencing Page");

        MenuItem menuItemSimulation = new MenuItem("Simulation Page");

        MenuItem menuItemCommand = new MenuItem("Command Page");

        contextMenu.getItems().addAll(menuItemCompensation,
                menuItemSequencing,
                menuItemSimulation,
                menuItemCommand);

        menuItemCompensation.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {

            }
        });

        menuItemSequencing.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                // At most one sequencing window is opened from here. When SequenceStage reports a
                // current stage, that stage is raised instead of building a second one. The rail
                // list is read from the power system only at the moment a new window is created.
                if (SequenceStage.getCurrentStage() == null) {
                    SequenceStage sequencing =
                            new SequenceStage(ApplicationManager.getInstance()
                                    .getPowerSystem().getRails());
                    sequencing.show();
                } else {
                    SequenceStage.getCurrentStage().toFront();
                }
            }
        });

        menuItemSimulation.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                // Same single-window rule as sequencing: an existing simulation stage is brought
                // to the front rather than duplicated.
                if (SimulationStage.getCurrentStage() == null) {
                    SimulationStage sequencing = new SimulationStage();
                    sequencing.show();
                } else {
                    SimulationStage.getCurrentStage().toFront();
                }
            }
        });

        menuItemCommand.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                // Unlike the sequencing and simulation items, there is no check for an existing
                // window here. Each click creates and launches a new SendFetch.
                SendFetch sendFetch = new SendFetch();
                sendFetch.launch();
            }
        });
        // The menu opens on the right side of the trigger button, shifted 10 pixels horizontally
        // and not at all vertically.
        contextMenu.show(triggerButton, Side.RIGHT, 10, 0);
    }


    /**
     * Lazy creation method for compensation link.
     * Note, that small widget set doesn't support this feature.
     * @return The compensation link node
     */
    @Override
    public Node createCompensationLink() {
        // In this set, page links are reached through the link menu button, so no separate link
        // node is built and null is returned.
        return null;
    }


    /**
     * Lazy creation method for sequencing link.
     * Note, that small widget set doesn't support this feature.
     *
     * @return The sequencing link node
     */
    @Override
    public Node createSequencingLink() {
        // Null for the same reason as createCompensationLink.
        return null;
    }


    /**
     * Lazy creation method for simulation link.
     * Note, that small widget set doesn't support this feature.
     *
     * @return The simulation link node
     */
    @Override
    public Node createSimulationLink() {
        return null;
    }


    /**
     * Lazy creation method for Command link.
     * Note, that small widget set doesn't support this feature.
     *
     * @return The command link node
     */
    @Override
    public Node createCommandLink() {
        return null;
    }


    /**
     * Free up resources associated with these controls. Call this API to facilitate
     * earlier garbage collection.
     */
    @Override
    public void dispose() {
        // Each block unbinds before dropping the reference, so the node no longer follows the
        // shared filter properties in monitorConfig. Unbinding a property that was never bound
        // does nothing, so these calls hold whether or not filter binding was enabled.
        if (channelTitle != null) {
            channelTitle.textProperty().unbind();
            channelTitle.managedProperty().unbind();
            // Once a field is nulled, the matching getter returns null and the next create* call
            // builds a fresh node.
            channelTitle = null;
        }
        if (phaseOpenButton != null) {
            phaseOpenButton.visibleProperty().unbind();
            phaseOpenButton.managedProperty().unbind();
            phaseOpenButton.setOnAction(null);
            phaseOpenButton = null;
        }
        if (enableButton != null) {
            enableButton.visibleProperty().unbind();
            enableButton.managedProperty().unbind();
            enableButton = null;
        }
        if (enableStatusBox != null) {
            enableStatusBox.visibleProperty().unbind();
            enableStatusBox.managedProperty().unbind();
            enableStatusBox = null;
        }
        if (powerGoodBox != null) {
            powerGoodBox.visibleProperty().unbind();
            powerGoodBox.managedProperty().unbind();
            powerGoodBox = null;
        }
        if (voutField != null) {
            voutField.visibleProperty().unbind();
            voutField.managedProperty().unbind();
            voutField = null;
        }
        if (onOffConfigChoiceBox != null) {
            onOffConfigChoiceBox.visibleProperty().unbind();
            onOffConfigChoiceBox.managedProperty().unbind();
            onOffConfigChoiceBox.disconnect();
            onOffConfigChoiceBox = null;
        }
        if (onOffConfigPinActionChoiceBox != null) {
            onOffConfigPinActionChoiceBox.visibleProperty().unbind();
            onOffConfigPinActionChoiceBox.managedProperty().unbind();
            onOffConfigPinActionChoiceBox.disconnect();
            onOffConfigPinActionChoiceBox = null;
        }
        if (marginChoiceBox != null) {
            marginChoiceBox.visibleProperty().unbind();
            marginChoiceBox.managedProperty().unbind();
            marginChoiceBox.disconnect();
            marginChoiceBox = null;
        }
        if (voutMeter != null) {
            voutMeter.visibleProperty().unbind();
            voutMeter.managedProperty().unbind();
            // Meters and fault displays also get their own dispose call after unbinding. Labels
            // and plain controls only need the unbind.
            voutMeter.dispose();
            voutMeter = null;
        }
        if (ioutMeter != null) {
            ioutMeter.visibleProperty().unbind();
            ioutMeter.managedProperty().unbind();
            ioutMeter.dispose();
            ioutMeter = null;
        }
        if (vinMeter != null) {
            vinMeter.visibleProperty().unbind();
            vinMeter.managedProperty().unbind();
            vinMeter.dispose();
            vinMeter = null;
        }
        if (iinMeter != null) {
            iinMeter.visibleProperty().unbind();
            iinMeter.managedProperty().unbind();
            iinMeter.dispose();
            iinMeter = null;
        }
        if (pinMeter != null) {
            pinMeter.visibleProperty().unbind();
            pinMeter.managedProperty().unbind();
            pinMeter.dispose();
            pinMeter = null;
        }
        if (poutMeter != null) {
            poutMeter.visibleProperty().unbind();
            poutMeter.managedProperty().unbind();
            poutMeter.dispose();
            poutMeter = null;
        }
        if (vmonMeter != null) {
            vmonMeter.visibleProperty().unbind();
            vmonMeter.managedProperty().unbind();
            vmonMeter.dispose();
            vmonMeter = null;
        }
        if (vshuntMeter != null) {
            vshuntMeter.visibleProperty().unbind();
            vshuntMeter.managedProperty().unbind();
            vshuntMeter.dispose();
            vshuntMeter = null;
        }
        if (vauxMeter != null) {
            vauxMeter.visibleProperty().unbind();
            vauxMeter.managedProperty().unbind();
            vauxMeter.dispose();
            vauxMeter = null;
        }
        if (vauxshuntMeter != null) {
            vauxshuntMeter.visibleProperty().unbind();
            vauxshuntMeter.managedProperty().unbind();
            vauxshuntMeter.dispose();
            vauxshuntMeter = null;
        }
        if (voutStatus != null) {
            voutStatus.visibleProperty().unbind();
            voutStatus.managedProperty().unbind();
            voutStatus.dispose();
            voutStatus = null;
        }
        if (ioutStatus != null) {
            ioutStatus.visibleProperty().unbind();
            ioutStatus.managedProperty().unbind();
            ioutStatus.dispose();
            ioutStatus = null;
        }
        if (vinStatus != null) {
            vinStatus.visibleProperty().unbind();
            vinStatus.managedProperty().unbind();
            vinStatus.dispose();
            vinStatus = null;
        }
        if (iinStatus != null) {
            iinStatus.visibleProperty().unbind();
            iinStatus.managedProperty().unbind();
            iinStatus.dispose();
            iinStatus = null;
        }
        if (vmonStatus != null) {
            vmonStatus.visibleProperty().unbind();
            vmonStatus.managedProperty().unbind();
            vmonStatus.dispose();
            vmonStatus = null;
        }
        if (temperatureStatus != null) {
            temperatureStatus.visibleProperty().unbind();
            temperatureStatus.managedProperty().unbind();
            temperatureStatus.dispose();
            temperatureStatus = null;
        }
        if (internalTemperatureMeter != null) {
            internalTemperatureMeter.visibleProperty().unbind();
            internalTemperatureMeter.managedProperty().unbind();
            internalTemperatureMeter.dispose();
            internalTemperatureMeter = null;
        }
        if (temperatureMeter != null) {
            temperatureMeter.visibleProperty().unbind();
            temperatureMeter.managedProperty().unbind();
            temperatureMeter.dispose();
            temperatureMeter = null;
        }
        if (poutLabel != null) {
            poutLabel.visibleProperty().unbind();
            poutLabel.managedProperty().unbind();
            poutLabel = null;
        }
        if (dutyCycleStatus != null) {
            dutyCycleStatus.visibleProperty().unbind();
            dutyCycleStatus.managedProperty().unbind();
            dutyCycleStatus = null;
        }
        if (readFrequencyStatus != null) {
            readFrequencyStatus.visibleProperty().unbind();
            readFrequencyStatus.managedProperty().unbind();
            readFrequencyStatus = null;
        }
        if (nPhaseStatus != null) {
            nPhaseStatus.visibleProperty().unbind();
            nPhaseStatus.managedProperty().unbind();
            nPhaseStatus = null;
        }
        if (cpuPowerState != null) {
            cpuPowerState.visibleProperty().unbind();
            cpuPowerState.managedProperty().unbind();
            cpuPowerState = null;
        }
        if (efficiencyStatus != null) {
            efficiencyStatus.visibleProperty().unbind();
            efficiencyStatus.managedProperty().unbind();
            efficiencyStatus = null;
        }
        if (linkMenuButton != null) {
            linkMenuButton.visibleProperty().unbind();
            linkMenuButton.managedProperty().unbind();
            // The handler set in createLinkMenuButton is an anonymous class, and it holds a
            // reference to this SmallWidgets instance. Clearing it breaks that link.
            linkMenuButton.setOnAction(null);
            linkMenuButton = null;
        }
        // The menu object itself stays referenced; only its item handlers are cleared. Each
        // handler is an anonymous class that holds a reference to this instance, so clearing it
        // breaks that link.
        if (contextMenu != null) {
            for (MenuItem item : contextMenu.getItems()) {
                item.setOnAction(null);
            }
        }
    }


    // Getter methods below provide access to node objects if they were created.


    /**
     * Get the phase open heading node object (e.g. "φ"), if available.
     * Do not call before corresponding create* method.
     * @return the phase open heading node object, if available
     */
    @Override
    public Node getPhaseOpenHeading() {
        // There is no lazy creation here. This returns null until createPhaseOpenHeading has run.
        return phaseOpenHeading;
    }


    /**
     * Get the phase open indicator node object, if available.
     * Do not call before corresponding create* method.
     * @return the phase open indicator node object, if available
     */
    @Override
    public ToggleButton getPhaseOpenControl() {
        // Returns null before createPhaseOpenControl runs and again after dispose.
        return phaseOpenButton;
    }


    /**
     * Get the channel title.
     * Do not call before corresponding create* method.
     * @return the channel title label, if available
     */
    @Override
    public Label getChannelTitle() {
        return channelTitle;
    }


    /**
     * Get the enable button. Null if none.
     * Do not call before corresponding create* method.
     * @return the enable button, or null if none.
     */
    @Override
    public EnableButton getEnableButton() {
        return enableButton;
    }


    /**
     * Get the enable status box. Null if none.
     * Do not call before corresponding create* method.
     * @return the enable status box, or null if none.
     */
    @Override
    public EnableStatusBox getEnableStatus() {
        return enableStatusBox;
    }


    /**
     * Get the power good status label. Null if none.
     * Do not call before corresponding create* method.
     * @return the power good status label, or null if none.
     */
    @Override
    public Node getPowerGoodLabel() {
        return powerGoodLabel;
    }


    /**
     * Get the power good status box. Null if none.
     * Do not call before corresponding create* method.
     * @return the power good status box, or null if none.
     */
    @Override
    public Node getPowerGoodStatus() {
        return powerGoodBox;
    }


    /**
     * Get the output voltage display/control node. Null if none.
     * Do not call before corresponding create* method.
     * @return the output voltage display/control node, or null if none.
     */
    @Override
    public Node getVOutControl() {
        return voutField;
    }

    /**
     * Get the TextField control used for setting the output voltage. Null if none.
     * Do not call before corresponding create* method.
     * @return the TextField control used to set the output voltage, or null if none.
     */

    @Override
    public TextField getVOutControlTextField() {
        // Same node as getVOutControl, typed as TextField.
        return voutField;
    }


    /**
     * Get the On/Off pin power state display/control node. Null if none.
     * Do not call before corresponding create* method.
     * @return the On/Off pin power state display/control node, or null if none.
     */
    @Override
    public OnOffConfigChoiceBox getOnOffConfigControl() {
        return onOffConfigChoiceBox;
    }


    /**
     * Get the On/Off pin action configuration node. Null if none.
     * Do not call before corresponding create* method.
     * @return the On/Off pin action configuration node, or null if none.
     */
    @Override
    public OnOffConfigPinActionChoiceBox getOnOffConfigPinActionControl() {
        return onOffConfigPinActionChoiceBox;
    }


    /**
     * Get the margin control node. Null if none.
     * Do not call before corresponding create* method.
     * @return the margin control node, or null if none.
     */
    @Override
    public Node getMarginControl() {
        return marginChoiceBox;
    }


    /**
     * Get the ChoiceBox control used for setting the margin. Null if none.
     * Do not call before corresponding create* method.
     * @return the ChoiceBox control used for setting the margin, or null if none.
     */
    @Override
    public MarginChoiceBox getMarginControlChoiceBox() {
        return marginChoiceBox;
    }


    /**
     * Get the output voltage range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the output voltage range display, or null if none.
     */
    @Override
    public RangeDisplay getVOutRangeDisplay() {
        return voutMeter;
    }


    /**
     * Get the output current range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the output current range display, or null if none.
     */
    @Override
    public RangeDisplay getIOutRangeDisplay() {
        return ioutMeter;
    }


    /**
     * Get the input voltage range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the input voltage range display, or null if none.
     */
    @Override
    public RangeDisplay getVInRangeDisplay() {
        return vinMeter;
    }


    /**
     * Get the input current range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the input current range display, or null if none.
     */
    @Override
    public RangeDisplay getIInRangeDisplay() {
        return iinMeter;
    }


    /**
     * Get the input power range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the input power range display, or null if none.
     */
    @Override
    public RangeDisplay getPInRangeDisplay() {
        return pinMeter;
    }


    /**
     * Get the output power range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the output power range display, or null if none.
     */
    @Override
    public RangeDisplay getPOutRangeDisplay() {
        return poutMeter;
    }


    /**
     * Get the monitor voltage range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the monitor voltage range display, or null if none.
     */
    @Override
    public RangeDisplay getVMonRangeDisplay() {
        return vmonMeter;
    }


    /**
     * Get the vshunt voltage range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the vshunt voltage range display, or null if none.
     */
    @Override
    public RangeDisplay getVShuntRangeDisplay() {
        return vshuntMeter;
    }


    /**
     * Get the vaux voltage range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the vaux voltage range display, or null if none.
     */
    @Override
    public RangeDisplay getVAuxRangeDisplay() {
        return vauxMeter;
    }


    /**
     * Get the vaux shunt range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the vaux shunt range display, or null if none.
     */
    @Override
    public RangeDisplay getVAuxShuntRangeDisplay() {
        return vauxshuntMeter;
    }


    /**
     * Get the Vout status indicator. Null if none.
     * Do not call before corresponding create* method.
     * @return the Vout status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getVOutFaultDisplay() {
        return voutStatus;
    }


    /**
     * Get the Iout status indicator.  Null if none.
     * Do not call before corresponding create* method.
     * @return the Iout status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getIOutFaultDisplay() {
        return ioutStatus;
    }


    /**
     * Get the Vin status indicator. Null if none.
     * Do not call before corresponding create* method.
     * @return the Vin status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getVInFaultDisplay() {
        return vinStatus;
    }


    /**
     * Get the Iin status indicator. Null if none.
     * Do not call before corresponding create* method.
     * @return the Iin status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getIInFaultDisplay() {
        return iinStatus;
    }


    /**
     * Get the Vmon status indicator . Null if none.
     * Do not call before corresponding create* method.
     * @return the Vmon status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getVMonFaultDisplay() {
        return vmonStatus;
    }

    /**
     * Get the temperature status indicator . Null if none.
     * Do not call before corresponding create* method.
     * @return the temperature status indicator node, or null if none.
     */
    @Override
    public FaultDisplay getTemperatureFaultDisplay() {
        return temperatureStatus;
    }


    /**
     * Get the internal temperature range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the internal temperature range display, or null if none.
     */
    @Override
    public RangeDisplay getInternalTemperatureRangeDisplay() {
        return internalTemperatureMeter;
    }

    /**
     * Get the external temperature range display. Null if none.
     * Do not call before corresponding create* method.
     * @return the external temperature range display, or null if none.
     */
    @Override
    public RangeDisplay getExternalTemperatureRangeDisplay() {
        return temperatureMeter;
    }


    /**
     * Get the Pout label. Null if none.
     * Do not call before corresponding create* method.
     * @return the Pout label, or null if none.
     */
    @Override
    public Label getPOutLabel() {
        return poutLabel;
    }


    /**
     * Get the duty cycle status node. Null if none.
     * Do not call before corresponding create* method.
     * @return the duty cycle status node, or null if none.
     */
    @Override
    public Node getDutyCycleStatus() {
        return dutyCycleStatus;
    }


    /**
     * Get the label used to display duty cycle value. Null if none.
     * Do not call before corresponding create* method.
     * @return the label used to display duty cycle value, or null if none.
     */
    @Override
    public Label getDutyCycleStatusLabel() {
        // Same Label as getDutyCycleStatus.
        return dutyCycleStatus;
    }


    /**
     * Get the read frequency label. Null if none.
     * Do not call before corresponding create* method.
     * @return the frequency display node
     */
    @Override
    public Node getReadFrequencyStatus() {
        return readFrequencyStatus;
    }


    /**
     * Get the label used to display frequency value. Null if none.
     * Do not call before corresponding create* method.
     * @return the label used to display frequency value, or null if none.
     */
    @Override
    public Label getReadFrequencyStatusLabel() {
        // Same Label as getReadFrequencyStatus.
        return readFrequencyStatus;
    }


    /**
     * Get the TextField used to set frequency value. Null if none.
     * @return the TextField used to set frequency value, or null if none.
     */
    @Override
    public TextField getReadFrequencyStatusTextField() {
        // Small version doesn't support writing frequency.
        return null;
    }


    /**
     * Get the read n-phase status node. Null if none.
     * Do not call before corresponding create* method.
     * @return the n-phase status node, or null if none.
     */
    @Override
    public Node getNPhaseStatus() {
        return nPhaseStatus;
    }


    /**
     * Get the label used to display phase value. Null if none.
     * Do not call before corresponding create* method.
     * @return the label used to display phase value, or null if none.
     */
    @Override
    public Label getNPhaseStatusLabel() {
        // Same Label as getNPhaseStatus.
        return nPhaseStatus;
    }


    /**
     * Get the CPU power state node. Null if none.
     * Do not call before corresponding create* method.
     * @return the CPU power state node, or null if none.
     */
    @Override
    public Node getCpuPowerState() {
        return cpuPowerState;
    }


    /**
     * Get the label used to display CPU power state value. Null if none.
     * Do not call before corresponding create* method.
     * @return the label used to display CPU power state value, or null if none.
     */
    @Override
    public Label getCpuPowerStateLabel() {
        // Same Label as getCpuPowerState.
        return cpuPowerState;
    }


    /**
     * Get the efficiency status node. Null if none.
     * Do not call before corresponding create* method.
     * Note, that small widget set doesn't support this feature.
     * @return the efficiency status node, or null if none.
     */
    @Override
    public Node getEfficienceStatus() {
        // efficiencyStatus is never assigned in this class, so this always returns null.
        return efficiencyStatus;
    }


    /**
     * Get the label used to display efficiency value. Null if none.
     * Do not call before corresponding create* method.
     * @return the label used to display efficience value, or null if none.
     */
    @Override
    public Label getEfficienceStatusLabel() {
        return efficiencyStatus;
    }


    /**
     * Get the link menu header node. Null if none.
     * Do not call before corresponding create* method.
     * @return the link menu header node, or null if none.
     */
    @Override
    public Node getLinkMenuHeading() {
        return linkMenuHeading;
    }


    /**
     * Get the link menu button node. Null if none.
     * Do not call before corresponding create* method.
     * @return the link menu button node, or null if none.
     */
    @Override
    public Node getLinkMenuButton() {
        return linkMenuButton;
    }


    /**
     * Get the compensation link node. Null if none.
     * Do not call before corresponding create* method.
     * Note, that small widget set doesn't support this feature.
     * @return the compensation link node, or null if none.
     */
    @Override
    public Node getCompensationLink() {
        // Always null in this set, whatever create* calls came first.
        return null;
    }


    /**
     * Get the sequencing link node. Null if none.
     * Do not call before corresponding create* method.
     * Note, that small widget set doesn't support this feature.
     * @return the sequencing link node, or null if none.
     */
    @Override
    public Node getSequencingLink() {
        return null;
    }


    /**
     * Get the simulation link node. Null if none.
     * Do not call before corresponding create* method.
     * Note, that small widget set doesn't support this feature.
     * @return the simulation link node, or null if none.
     */
    @Override
    public Node getSimulationLink() {
        return null;
    }


    /**
     * Get the command link node. Null if none.
     * Do not call before corresponding create* method.
     * Note, that small widget set doesn't support this feature.
     * @return the command link node, or null if none.
     */
    @Override
    public Node getCommandLink() {
        return null;
    }


    // FilterBar support members

    // True if filter binding should be enabled, false if not
    private boolean bEnableFilterBinding = false;

    // Pop-up menu of page links
    private ContextMenu contextMenu;

    // Widget fields

    // Enable column
    private ImageView phaseOpenHeading;
    /**
     * Every widget field starts null and is filled by its create* method on the first call. Those
     * that dispose handles are reset to null there.
     */
    private ToggleButton phaseOpenButton;

    private Label channelTitle;
    private EnableButton enableButton;
    private EnableStatusBox enableStatusBox;

    private Label powerGoodLabel;
    private ToggleButton powerGoodBox;

    // Control column
    private OnOffConfigChoiceBox onOffConfigChoiceBox;
    private OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox;
    private TextField voutField;
    private MarginChoiceBox marginChoiceBox;

    // Read column
    private ValueLabeledMeter voutMeter;
    /**
     * Each meter carries only the unit label given at creation: V, A, W or C.
     */
    private ValueLabeledMeter ioutMeter;
    private ValueLabeledMeter vinMeter;
    private ValueLabeledMeter iinMeter;
    private ValueLabeledMeter pinMeter;
    private ValueLabeledMeter poutMeter;
    private ValueLabeledMeter vmonMeter;
    private ValueLabeledMeter vshuntMeter;
    private ValueLabeledMeter vauxMeter;
    private ValueLabeledMeter vauxshuntMeter;
    private ValueLabeledMeter temperatureMeter;
    private ValueLabeledMeter internalTemperatureMeter;

    // Status column
    private ImageFaultDisplay voutStatus;
    /**
     * Each fault display holds four state images loaded when it is created.
     */
    private ImageFaultDisplay ioutStatus;
    private ImageFaultDisplay vinStatus;
    private ImageFaultDisplay iinStatus;
    private ImageFaultDisplay vmonStatus;
    private ImageFaultDisplay temperatureStatus;
    private Label poutLabel;
    private Label dutyCycleStatus;
    private Label readFrequencyStatus;
    private Label nPhaseStatus;
    private Label cpuPowerState;
    private Label efficiencyStatus;

    // Links column
    private ImageView linkMenuHeading;
    /**
     * Typed as Button here, while the getter exposes it only as Node.
     */
    private Button linkMenuButton;

    // String constants
    static final String EXPAND = ">";
    static final String COLLAPSE = "<";
}
