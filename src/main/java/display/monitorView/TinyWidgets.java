/*
 * Minimal widget bundle for the smallest monitor layout. It builds only a channel title, an enable
 * button and status, a power-good indicator, a Vout text field, Vout and Iout meters and a Pout
 * label, and returns null for every other widget the Widgets contract names. Each supported create
 * method builds its control on the first call, caches it in a field and returns that same instance
 * on later calls, so the sizing and styling here are applied once. The matching get method returns
 * the cached field, which is null until its create method has run. dispose releases only the two
 * meters.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;
import control.meter.CurvedMeter;
import control.meter.FaultDisplay;
import control.meter.RangeDisplay;
import control.meter.digitalMeter.DigitalMeter;
import control.meter.digitalMeter.ValueLabeledMeter;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;

/**
 * The widget class constructs and manages and the creation/passing out of various widgets we use to make the monitor.
 */
public class TinyWidgets extends Widgets
{
    /**
     * Lazily built controls. Each stays null until its create method runs and is what the matching
     * get method returns.
     */
    private Label channelTitle;
    private EnableButton enableButton;
    private EnableStatusBox enableStatusBox;
    private ToggleButton powerGoodBox;
    private TextField voutField;
    private RangeDisplay voutMeter;
    private ValueLabeledMeter ioutMeter;
    private Label poutLabel;

    /**
     * This only hands monitorConfig to the base class; no control is built until a create method
     * is called.
     */
    public TinyWidgets(MonitorConfig monitorConfig)
    {
        super(monitorConfig);
    }

    /**
     * This layout has no phase heading, so callers get null rather than a placeholder node.
     */
    @Override
    public Node createPhaseOpenHeading()
    {
        return null;
    }

    @Override
    public ToggleButton createPhaseOpenControl()
    {
        return null;
    }

    /**
     * The label is built once with the placeholder text "Rail" and the rail-name-label style
     * class. Later calls return the same label without resetting it, so text a caller has set is
     * kept.
     */
    @Override
    public Label createChannelTitle()
    {
        if (channelTitle == null)
        {
            channelTitle = new Label();
            // A pref size of 157 by 27 px with a min height of 27 keeps the title from shrinking
            // below 27 px, and the text sits bottom-left.
            channelTitle.setPrefSize(157d, 27d);
            channelTitle.setMinHeight(27d);
            channelTitle.setAlignment(Pos.BOTTOM_LEFT);

            channelTitle.setText("Rail");
            channelTitle.getStyleClass().add("rail-name-label");

        }

        return channelTitle;
    }

    @Override
    public EnableButton createEnableButton()
    {
        if (enableButton == null)
        {
            enableButton = new EnableButton();
            // Min and max width are both 15, which fixes the button at 15 px wide whatever space
            // the pane offers. Only the pref height is 15, so the height is not pinned.
            enableButton.setPrefSize(15d, 15d);
            enableButton.setMinWidth(15d);
            enableButton.setMaxWidth(15d);
            enableButton.getStyleClass().add("power-button");
        }
        return enableButton;
    }

    @Override
    public EnableStatusBox createEnableStatus()
    {
        if (enableStatusBox == null)
        {
            enableStatusBox = new EnableStatusBox();
            enableStatusBox.setId("power-enable-status");
            // Disabled, so the box shows state but cannot be operated by the user.
            enableStatusBox.setDisable(true);
        }
        return enableStatusBox;
    }

    @Override
    public Node createPowerGoodLabel()
    {
        return null;
    }

    @Override
    public Node createPowerGoodStatus()
    {
        // A ToggleButton with id power-good-status, disabled so the user cannot toggle it.
        if (powerGoodBox == null)
        {
            powerGoodBox = new ToggleButton();
            powerGoodBox.setId("power-good-status");
            powerGoodBox.setPrefSize(17d, 16d);
            powerGoodBox.setDisable(true);
        }
        return powerGoodBox;
    }

    @Override
    public Node createVOutControl()
    {
        if (voutField == null)
        {
            voutField = new TextField();
            voutField.getStyleClass().add("small-text-field");
            // Min and max are both 58 by 18, which pins the field to exactly that size.
            voutField.setMinSize(58d, 18d);
            voutField.setMaxSize(58d, 18d);
        }

        return voutField;
    }

    @Override
    public TextField createVOutControlTextField()
    {
        // Returns the same instance as createVOutControl, building it if needed. The cast holds
        // because that method only ever stores a TextField.
        return (TextField)createVOutControl();
    }

    /**
     * Returns null, like every create method below that has no control in this layout. The null
     * range-display methods also ignore their settings and fault-indicator arguments.
     */
    @Override
    public OnOffConfigChoiceBox createOnOffConfigControl()
    {
        return null;
    }

    @Override
    public OnOffConfigPinActionChoiceBox createOnOffConfigPinActionControl()
    {
        return null;
    }

    @Override
    public Node createMarginControl()
    {
        return null;
    }

    @Override
    public MarginChoiceBox createMarginControlChoiceBox()
    {
        return null;
    }

    /**
     * The meter is built once, so voutUseDigitalMeter is read only on the first call, and changing
     * it later has no effect on the cached meter. displaySettings and useFaultIndicators are not
     * used.
     */
    @Override
    public RangeDisplay createVOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        if (voutMeter == null)
        {
            if (voutUseDigitalMeter)
            {
                DigitalMeter voutLabeledMeter = new DigitalMeter();
                // Digital variant with a pref height of 3, a pref width of 35 and a max width of
                // 35 px.
                voutLabeledMeter.setPrefHeight(3d);
                voutLabeledMeter.setPrefWidth(35d);
                voutLabeledMeter.setMaxWidth(35d);

                voutMeter = voutLabeledMeter;
            }
            else
            {
                // Labeled variant with the unit "V". Equal pref, min and max heights fix it at 14
                // px tall.
                ValueLabeledMeter voutLabeledMeter = new ValueLabeledMeter("V");
                voutLabeledMeter.setPrefHeight(14d);
                voutLabeledMeter.setMaxHeight(14d);
                voutLabeledMeter.setMinHeight(14d);

                // The inline style gives the value label white, centered Arial text. In JavaFX an
                // inline style outranks stylesheet rules for the same properties.
                voutLabeledMeter.getLabel().setStyle("-fx-text-fill: white; -fx-font-family: Arial; -fx-alignment: CENTER");

                voutMeter = voutLabeledMeter;
            }
        }

        return voutMeter;
    }

    /**
     * Always a ValueLabeledMeter with the unit "A", built on the first call, and its arguments are
     * ignored. The 35 px width cap goes on the inner meter, not on the whole control.
     */
    @Override
    public RangeDisplay createIOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        if(ioutMeter == null)
        {
            ioutMeter = new ValueLabeledMeter("A");
            ioutMeter.setPrefHeight(18d);
            ioutMeter.getMeter().setMaxWidth(35d);

            ioutMeter.getLabel().setStyle("-fx-text-fill: white; -fx-font-family: Arial; -fx-alignment: CENTER");
        }

        return ioutMeter;
    }

    @Override
    public RangeDisplay createVInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createIInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createPInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createPOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createVMonRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createVShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createVAuxRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators)
    {
        return null;
    }

    @Override
    public RangeDisplay createVAuxShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators) {
        return null;
    }

    @Override
    public FaultDisplay createVOutFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay createIOutFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay createVInFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay createIInFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay createVMonFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay createTemperatureFaultDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay createInternalTemperatureRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay createExternalTemperatureRangeDisplay()
    {
        return null;
    }

    /**
     * Starts with the placeholder text "xx.xx W". Min, pref and max width of 40 fix the label at
     * 40 px whatever its text.
     */
    @Override
    public Label createPOutLabel()
    {
        if (poutLabel == null)
        {
            poutLabel = new Label("xx.xx W");
            poutLabel.setMinWidth(40);
            poutLabel.setPrefWidth(40);
            poutLabel.setMaxWidth(40);
        }

        return poutLabel;
    }

    @Override
    public Node createDutyCycleStatus()
    {
        return null;
    }

    @Override
    public Label createDutyCycleStatusLabel()
    {
        return null;
    }

    @Override
    public Node createReadFrequencyStatus()
    {
        return null;
    }

    @Override
    public Label createReadFrequencyStatusLabel()
    {
        return null;
    }

    @Override
    public TextField createReadFrequencyStatusTextField()
    {
        return null;
    }

    @Override
    public Node createNPhaseStatus()
    {
        return null;
    }

    @Override
    public Label createNPhaseStatusLabel()
    {
        return null;
    }

    @Override
    public Node createCpuPowerState()
    {
        return null;
    }

    @Override
    public Label createCpuPowerStateLabel()
    {
        return null;
    }

    @Override
    public Node createEfficienceStatus()
    {
        return null;
    }

    @Override
    public Label createEfficienceStatusLabel()
    {
        return null;
    }

    @Override
    public Node createLinkMenuHeading()
    {
        return null;
    }

    /**
     * isArrow is ignored and the result is null either way.
     */
    @Override
    public Node createLinkMenuButton(boolean isArrow)
    {
        return null;
    }

    @Override
    public Node createCompensationLink()
    {
        return null;
    }

    @Override
    public Node createSequencingLink()
    {
        return null;
    }

    @Override
    public Node createSimulationLink()
    {
        return null;
    }

    @Override
    public Node createCommandLink()
    {
        return null;
    }
    /**
     * Selects the vout meter look and feel.
     * @param useDigitalMeter Use digital meter, otherwise use labeled meter
     */
    public void setVoutUseDigitalMeter(boolean useDigitalMeter)
    {
        // This takes effect only if set before the first createVOutRangeDisplay call, because the
        // meter is cached after that. It also applies after dispose, when the next create call
        // rebuilds the meter.
        this.voutUseDigitalMeter = useDigitalMeter;
    }

    /**
     * Disposes and clears only the two meters. The other cached controls stay in their fields, so
     * their getters still return them afterwards. A later createVOutRangeDisplay or
     * createIOutRangeDisplay call rebuilds its meter, and the Vout meter follows the
     * voutUseDigitalMeter value at that time.
     */
    @Override
    public void dispose()
    {
        if (voutMeter != null)
        {
            voutMeter.dispose();
            voutMeter = null;
        }
        if(ioutMeter!=null)
        {
            ioutMeter.dispose();
            ioutMeter = null;
        }
    }

    /**
     * Getters never build anything. Each returns the field its create method filled, null if that
     * method has not yet run, or always null where the create method returns null.
     */
    @Override
    public Node getPhaseOpenHeading()
    {
        return null;
    }

    @Override
    public ToggleButton getPhaseOpenControl()
    {
        return null;
    }

    @Override
    public Label getChannelTitle()
    {
        return channelTitle;
    }

    @Override
    public EnableButton getEnableButton()
    {
        return enableButton;
    }

    @Override
    public EnableStatusBox getEnableStatus()
    {
        return enableStatusBox;
    }

    @Override
    public Node getPowerGoodLabel()
    {
        return null;
    }

    @Override
    public Node getPowerGoodStatus()
    {
        return powerGoodBox;
    }

    @Override
    public Node getVOutControl()
    {
        return voutField;
    }

    /**
     * Returns the same object as getVOutControl, typed as a TextField.
     */
    @Override
    public TextField getVOutControlTextField()
    {
        return voutField;
    }

    @Override
    public OnOffConfigChoiceBox getOnOffConfigControl()
    {
        return null;
    }

    @Override
    public OnOffConfigPinActionChoiceBox getOnOffConfigPinActionControl()
    {
        return null;
    }

    @Override
    public Node getMarginControl()
    {
        return null;
    }

    @Override
    public MarginChoiceBox getMarginControlChoiceBox()
    {
        return null;
    }

    @Override
    public RangeDisplay getVOutRangeDisplay()
    {
        return voutMeter;
    }

    @Override
    public RangeDisplay getIOutRangeDisplay()
    {
        return ioutMeter;
    }

    @Override
    public RangeDisplay getVInRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getIInRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getPInRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getPOutRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getVMonRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getVShuntRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getVAuxRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getVAuxShuntRangeDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getVOutFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getIOutFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getVInFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getIInFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getVMonFaultDisplay()
    {
        return null;
    }

    @Override
    public FaultDisplay getTemperatureFaultDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getInternalTemperatureRangeDisplay()
    {
        return null;
    }

    @Override
    public RangeDisplay getExternalTemperatureRangeDisplay()
    {
        return null;
    }

    @Override
    public Label getPOutLabel()
    {
        return poutLabel;
    }

    @Override
    public Node getDutyCycleStatus()
    {
        return null;
    }

    @Override
    public Label getDutyCycleStatusLabel()
    {
        return null;
    }

    @Override
    public Node getReadFrequencyStatus()
    {
        return null;
    }

    @Override
    public Label getReadFrequencyStatusLabel()
    {
        return null;
    }

    @Override
    public TextField getReadFrequencyStatusTextField()
    {
        return null;
    }

    @Override
    public Node getNPhaseStatus()
    {
        return null;
    }

    @Override
    public Label getNPhaseStatusLabel()
    {
        return null;
    }

    @Override
    public Node getCpuPowerState()
    {
        return null;
    }

    @Override
    public Label getCpuPowerStateLabel()
    {
        return null;
    }

    @Override
    public Node getEfficienceStatus()
    {
        return null;
    }

    @Override
    public Label getEfficienceStatusLabel()
    {
        return null;
    }

    @Override
    public Node getLinkMenuHeading()
    {
        return null;
    }

    /**
     * Takes no argument, unlike createLinkMenuButton(boolean), and returns null.
     */
    @Override
    public Node getLinkMenuButton()
    {
        return null;
    }

    @Override
    public Node getCompensationLink()
    {
        return null;
    }

    @Override
    public Node getSequencingLink()
    {
        return null;
    }

    @Override
    public Node getSimulationLink()
    {
        return null;
    }

    @Override
    public Node getCommandLink() {
        return null;
    }

    /**
     * The default of false selects the labeled meter. Although declared last, the field is
     * initialized before the constructor body runs.
     */
    private boolean voutUseDigitalMeter = false;
}
