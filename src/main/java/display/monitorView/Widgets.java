/*
 * Abstract widget bundle for monitor panes. It keeps the MonitorConfig passed at construction and
 * declares a paired create and get method for each control a monitor row can show. Nothing is
 * implemented here, so each subclass decides which controls it builds, how it sizes them and what
 * it returns. In TinyWidgets, create builds a control on first use and caches it, get returns that
 * cache, and unsupported controls come back as null, so callers must expect null from either
 * method. Disposal comes from IDisposable and is left to subclasses.
 */
package display.monitorView;

import common.IDisposable;

import control.EnableButton;
import control.EnableStatusBox;
import control.meter.CurvedMeter;
import control.meter.FaultDisplay;
import control.meter.RangeDisplay;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;

/**
 * The widget class constructs and manages and the creation/passing out of various widgets we use to make the monitor.
 */
public abstract class Widgets implements IDisposable
{
    /**
     * MonitorConfig used by this widget bundle
     */
    protected MonitorConfig monitorConfig;

    /**
     * Package-private, so only classes in display.monitorView can subclass Widgets. The config is
     * stored as given, with no null check.
     */
    Widgets(MonitorConfig monitorConfig)
    {
        this.monitorConfig = monitorConfig;
    }

    /**
     * Create methods build the control, or in a caching subclass return the one already built. The
     * trailing comments name what each control shows.
     */
    public abstract Node createPhaseOpenHeading();          // Phase #
    public abstract ToggleButton createPhaseOpenControl();  // Open/Close
    public abstract Label createChannelTitle();             // Channel Name
    public abstract EnableButton createEnableButton();      // Enable Button
    public abstract EnableStatusBox createEnableStatus();   // Enable Status
    public abstract Node createPowerGoodLabel();
    public abstract Node createPowerGoodStatus();
    public abstract Node createVOutControl();
    public abstract TextField createVOutControlTextField();    // Vout Control text field
    public abstract OnOffConfigChoiceBox createOnOffConfigControl();
    public abstract OnOffConfigPinActionChoiceBox createOnOffConfigPinActionControl();
    public abstract Node createMarginControl();
    public abstract MarginChoiceBox createMarginControlChoiceBox();
    /**
     * Range displays take meter display settings and a fault-indicator flag. The flag is a boxed
     * Boolean, so null can be passed. TinyWidgets ignores both arguments.
     */
    public abstract RangeDisplay createVOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createIOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createVInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createIInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createPInRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createPOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createVMonRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createVShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createVAuxRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    public abstract RangeDisplay createVAuxShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings, Boolean useFaultIndicators);
    /**
     * Fault displays and the temperature range displays take no settings.
     */
    public abstract FaultDisplay createVOutFaultDisplay();
    public abstract FaultDisplay createIOutFaultDisplay();
    public abstract FaultDisplay createVInFaultDisplay();
    public abstract FaultDisplay createIInFaultDisplay();
    public abstract FaultDisplay createVMonFaultDisplay();
    public abstract FaultDisplay createTemperatureFaultDisplay();
    public abstract RangeDisplay createInternalTemperatureRangeDisplay();
    public abstract RangeDisplay createExternalTemperatureRangeDisplay();
    public abstract Label createPOutLabel();
    public abstract Node createDutyCycleStatus();
    public abstract Label createDutyCycleStatusLabel();
    public abstract Node createReadFrequencyStatus();
    public abstract Label createReadFrequencyStatusLabel();
    public abstract TextField createReadFrequencyStatusTextField();
    public abstract Node createNPhaseStatus();
    public abstract Label createNPhaseStatusLabel();
    public abstract Node createCpuPowerState();
    public abstract Label createCpuPowerStateLabel();
    public abstract Node createEfficienceStatus();
    public abstract Label createEfficienceStatusLabel();
    public abstract Node createLinkMenuHeading();
    /**
     * isArrow is given only at creation. getLinkMenuButton has no matching argument, so it cannot
     * ask for one form or the other.
     */
    public abstract Node createLinkMenuButton(boolean isArrow);
    public abstract Node createCompensationLink();
    public abstract Node createSequencingLink();
    public abstract Node createSimulationLink();
    public abstract Node createCommandLink();

    /**
     * Getters mirror the create methods one to one and only return what was built. In TinyWidgets
     * they return null until the matching create method has run.
     */
    public abstract Node getPhaseOpenHeading();
    public abstract ToggleButton getPhaseOpenControl();
    public abstract Label getChannelTitle();
    public abstract EnableButton getEnableButton();
    public abstract EnableStatusBox getEnableStatus();
    public abstract Node getPowerGoodLabel();
    public abstract Node getPowerGoodStatus();
    public abstract Node getVOutControl();
    /**
     * In TinyWidgets this is the same control as getVOutControl, typed as a TextField.
     */
    public abstract TextField getVOutControlTextField();
    public abstract OnOffConfigChoiceBox getOnOffConfigControl();
    public abstract OnOffConfigPinActionChoiceBox getOnOffConfigPinActionControl();
    public abstract Node getMarginControl();
    public abstract MarginChoiceBox getMarginControlChoiceBox();
    public abstract RangeDisplay getVOutRangeDisplay();
    public abstract RangeDisplay getIOutRangeDisplay();
    public abstract RangeDisplay getVInRangeDisplay();
    public abstract RangeDisplay getIInRangeDisplay();
    public abstract RangeDisplay getPInRangeDisplay();
    public abstract RangeDisplay getPOutRangeDisplay();
    public abstract RangeDisplay getVMonRangeDisplay();
    public abstract RangeDisplay getVShuntRangeDisplay();
    public abstract RangeDisplay getVAuxRangeDisplay();
    public abstract RangeDisplay getVAuxShuntRangeDisplay();
    public abstract FaultDisplay getVOutFaultDisplay();
    public abstract FaultDisplay getIOutFaultDisplay();
    public abstract FaultDisplay getVInFaultDisplay();
    public abstract FaultDisplay getIInFaultDisplay();
    public abstract FaultDisplay getVMonFaultDisplay();
    public abstract FaultDisplay getTemperatureFaultDisplay();
    public abstract RangeDisplay getInternalTemperatureRangeDisplay();
    public abstract RangeDisplay getExternalTemperatureRangeDisplay();
    public abstract Label getPOutLabel();
    public abstract Node getDutyCycleStatus();
    public abstract Label getDutyCycleStatusLabel();
    public abstract Node getReadFrequencyStatus();
    public abstract Label getReadFrequencyStatusLabel();
    public abstract TextField getReadFrequencyStatusTextField();
    public abstract Node getNPhaseStatus();
    public abstract Label getNPhaseStatusLabel();
    public abstract Node getCpuPowerState();
    public abstract Label getCpuPowerStateLabel();
    public abstract Node getEfficienceStatus();
    public abstract Label getEfficienceStatusLabel();
    public abstract Node getLinkMenuHeading();
    public abstract Node getLinkMenuButton();
    public abstract Node getCompensationLink();
    public abstract Node getSequencingLink();
    public abstract Node getSimulationLink();
    public abstract Node getCommandLink();
}
