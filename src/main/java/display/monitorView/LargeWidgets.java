/*
 * Builds, caches and tears down the JavaFX controls for one rail in the large monitor layout. Each
 * create method builds its node on the first call, stores it in a field and returns that same node
 * on later calls. The matching get method returns the field without building anything, so it
 * yields null until create has run, and again after dispose. On first build, most nodes bind both
 * visible and managed to flags in monitorConfig.filterNodeVisibilityMap keyed by FilterType, so a
 * node that is filtered out also drops out of layout. dispose undoes those bindings and handlers
 * and clears most fields, so the next create call builds a fresh node; static helpers build VU
 * meters, LEDs and the clickable links that open other windows.
 */
package display.monitorView;

import app.ApplicationManager;
import app.SendFetch;

import control.EnableButton;
import control.EnableStatusBox;
import control.LabeledChoiceBox;
import control.LabeledTextData;
import control.LabeledTextField;
import control.meter.CurvedMeter;
import control.meter.FaultDisplay;
import control.meter.LinearMeter;
import control.meter.RangeDisplay;
import control.meter.monitor.TemperaturesPane2;
import control.meter.monitor.VuMeter;

import display.schematic.SimulationStage;
import display.sequencing.SequenceStage;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Paint;
import javafx.scene.text.Text;

import system.FilterType;

/**
 * Large-view implementation of Widgets. The monitorConfig it reads is handed to the Widgets
 * constructor. Its filterNodeVisibilityMap must hold an entry for every FilterType used below,
 * because binding a property to a missing (null) entry throws NullPointerException.
 */
public class LargeWidgets extends Widgets {

	/**
	 * Each cached control below stays null until its create method first runs, so callers that use
	 * the get methods must call create first.
	 */
	private ToggleButton phaseOpenButton;
	private Label channelTitle; // heading -> rail name

	private EnableButton enableButton; // enable/disable power button
	private EnableStatusBox enableStatusBox; // power status
												
	/**
	 * Only powerGoodBox follows the POWER_GOOD filter; this label gets no visibility binding and
	 * stays shown.
	 */
	private Label powerGoodLabel;
	private ToggleButton powerGoodBox;
	private OnOffConfigChoiceBox onOffConfigChoiceBox;
	private OnOffConfigPinActionChoiceBox onOffConfigPinActionChoiceBox;
	private LabeledTextField voutField;
	private LabeledChoiceBox<String> marginControl;

	/**
	 * One VuMeter per quantity serves as the range display, and for vout, iout, vin, iin and vmon
	 * also as the fault display, because both kinds of getter return the same field.
	 */
	private VuMeter voutMeter;
	private VuMeter ioutMeter;
	private VuMeter vinMeter;
	private VuMeter iinMeter;
	private VuMeter pinMeter;
	private VuMeter poutMeter;
	private VuMeter vmonMeter;
	private VuMeter vshuntMeter;
	private VuMeter vauxMeter;
	private VuMeter vauxshuntMeter;
	/**
	 * Wraps the external and internal temperature meters below; it is built only by
	 * getTemperaturesPane.
	 */
	private TemperaturesPane2 temperaturesPane;
	private LinearMeter internalTemperatureMeter;
	private LinearMeter externalTemperatureMeter;

	/**
	 * Caption-plus-value rows; the ...Label methods hand out the inner data field of each row.
	 */
	private LabeledTextData dutyCycleStatus;
	private LabeledTextData readFrequencyStatus;
	private LabeledTextData nPhaseStatus;
	private LabeledTextData cpuPowerState;
	private LabeledTextData efficiencyStatus;

	/**
	 * Clickable link texts, built once each and stripped of their mouse handlers by dispose.
	 */
	private Text compensationText;
	private Text sequencingText;
	private Text simulationText;
	private Text commandText;

	/**
	 * Size of every VU meter. The width also fixes the width of the Vout field, both on-off choice
	 * boxes, the margin control and the temperature pane, so these controls share one width.
	 */
	static final int VU_METER_WIDTH = 147;
	static final int VU_METER_HEIGHT = 101;

	public LargeWidgets(MonitorConfig monitorConfig) {
		super(monitorConfig);

	}

	/**
	 * The large view has no phase-open heading, so callers get null here and from
	 * getPhaseOpenHeading.
	 */
	@Override
	public Node createPhaseOpenHeading() {
		return null;
	}

	/**
	 * Built once with a 12-pixel preferred height; unlike most controls here it gets no filter
	 * binding.
	 */
	@Override
	public ToggleButton createPhaseOpenControl() {
		if (this.phaseOpenButton == null) {
			this.phaseOpenButton = new ToggleButton();
			this.phaseOpenButton.setPrefHeight(12.0);
			this.phaseOpenButton.setId("phase-open-button");
		}
		return this.phaseOpenButton;
	}

	@Override
	public Label createChannelTitle() {
		// Starts with the placeholder text "Rail"; dispose unbinds its text and managed properties
		// before dropping it.
		if (this.channelTitle == null) {
			this.channelTitle = new Label();
			this.channelTitle.setPrefSize(157.0, 27.0);
			this.channelTitle.setMinHeight(27);
			this.channelTitle.setAlignment(Pos.BOTTOM_LEFT);
			this.channelTitle.setText("Rail");
			this.channelTitle.getStyleClass().add("rail-name-label");
		}

		return this.channelTitle;
	}

	/**
	 * The button itself is built once, but every call installs a new click handler. That handler
	 * replaces the previous one, since setOnMouseClicked holds a single handler.
	 */
	@Override
	public EnableButton createEnableButton() {
		if (this.enableButton == null) {
			this.enableButton = new EnableButton();
		}
		this.enableButton.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent mouseEvent) {
				// Picks the full word when the button is wider than 30 pixels, and a two-letter
				// form otherwise. For example, at width 25 with the status box selected, the text
				// becomes "dE"; at width 80 with it unselected, the text becomes "Enable".
				double width = enableButton.getWidth();
				if (this.isPowerOn()) {
					enableButton.setText( (width > 30) ? "Disable" : "dE");
				} else {
					enableButton.setText( (width > 30) ? "Enable" : "En");
				}
			}

			// Reads the enableStatusBox field directly, so createEnableStatus must have run before
			// the first click reaches this handler.
			private boolean isPowerOn() {
				return enableStatusBox.isSelected();
			}
		});
		return this.enableButton;
	}

	@Override
	public EnableStatusBox createEnableStatus() {
		if (this.enableStatusBox == null) {
			this.enableStatusBox = new EnableStatusBox();
			this.enableStatusBox.setId("power-enable-status");
			// Disabled so that a user click cannot change it; the box only displays a state.
			this.enableStatusBox.setDisable(true);
		}
		return this.enableStatusBox;
	}

	@Override
	public Node createPowerGoodLabel() {
		if (this.powerGoodLabel == null) {
			this.powerGoodLabel = new Label("Power Good");
		}
		return this.powerGoodLabel;
	}

	@Override
	public Node createPowerGoodStatus() {
		if (this.powerGoodBox == null) {
			this.powerGoodBox = new ToggleButton();
			this.powerGoodBox.setId("power-good-status");
			this.powerGoodBox.setPrefSize(17, 16);
			// Disabled for the same reason as the enable status box: the power-good state is
			// display-only.
			this.powerGoodBox.setDisable(true);
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.POWER_GOOD);
			// Binding visible and managed to the same flag hides the box and also removes its
			// space from the layout, so neighbours close up instead of leaving a gap.
			this.powerGoodBox.visibleProperty().bind(filterNodeVisible);
			this.powerGoodBox.managedProperty().bind(filterNodeVisible);
		}
		return this.powerGoodBox;
	}

	@Override
	public Node createVOutControl() {
		if (this.voutField == null) {
			this.voutField = new LabeledTextField("Vout");
			// Preferred and maximum size are 147 by 23; the minimum is left to the control.
			this.voutField.setPrefSize(VU_METER_WIDTH, 23.0);
			this.voutField.setMaxSize(VU_METER_WIDTH, 23);
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.VOUT_COMMAND);
			this.voutField.visibleProperty().bind(filterNodeVisible);
			this.voutField.managedProperty().bind(filterNodeVisible);
		}
		return this.voutField;
	}

	@Override
	public TextField createVOutControlTextField() {
		// Goes through createVOutControl, so the wrapper is built on demand before its inner text
		// field is returned.
		LabeledTextField labeledTextField = (LabeledTextField) this.createVOutControl();
		return (labeledTextField != null) ? labeledTextField.getTextField() : null;
	}

	@Override
	public OnOffConfigChoiceBox createOnOffConfigControl() {
		if (this.onOffConfigChoiceBox == null) {
			this.onOffConfigChoiceBox = new OnOffConfigChoiceBox(false);
			// Minimum, preferred and maximum are equal, so the box stays exactly 147 by 22
			// whatever space the container offers.
			this.onOffConfigChoiceBox.setMinSize(VU_METER_WIDTH, 22.0);
			this.onOffConfigChoiceBox.setPrefSize(VU_METER_WIDTH, 22.0);
			this.onOffConfigChoiceBox.setMaxSize(VU_METER_WIDTH, 22.0);
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.ON_OFF_CONFIG);
			// Shares the ON_OFF_CONFIG flag with the pin-action box, so both appear and disappear
			// together.
			this.onOffConfigChoiceBox.visibleProperty().bind(filterNodeVisible);
			this.onOffConfigChoiceBox.managedProperty().bind(filterNodeVisible);
		}
		return this.onOffConfigChoiceBox;
	}

	@Override
	public OnOffConfigPinActionChoiceBox createOnOffConfigPinActionControl() {
		if (this.onOffConfigPinActionChoiceBox == null) {
			this.onOffConfigPinActionChoiceBox = new OnOffConfigPinActionChoiceBox(false);
			this.onOffConfigPinActionChoiceBox.setMinSize(VU_METER_WIDTH, 22.0);
			this.onOffConfigPinActionChoiceBox.setPrefSize(VU_METER_WIDTH, 22.0);
			this.onOffConfigPinActionChoiceBox.setMaxSize(VU_METER_WIDTH, 22.0);
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.ON_OFF_CONFIG);
			this.onOffConfigPinActionChoiceBox.visibleProperty().bind(filterNodeVisible);
			this.onOffConfigPinActionChoiceBox.managedProperty().bind(filterNodeVisible);
		}
		return this.onOffConfigPinActionChoiceBox;
	}

	@Override
	public Node createMarginControl() {
		if (this.marginControl == null) {
			MarginChoiceBox marginChoiceBox = new MarginChoiceBox(false);
			this.marginControl = new LabeledChoiceBox<String>(marginChoiceBox, "Margin", 70.0);
			// Width is pinned to 147 at both minimum and maximum; height is not constrained here.
			this.marginControl.setMinWidth(VU_METER_WIDTH);
			this.marginControl.setMaxWidth(VU_METER_WIDTH);

			// Bind the visibility and manage properties of the margin control
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.VOUT_MARGINING);
			this.marginControl.visibleProperty().bind(filterNodeVisible);
			this.marginControl.managedProperty().bind(filterNodeVisible);
		}
		return this.marginControl;
	}

	@Override
	public MarginChoiceBox createMarginControlChoiceBox() {
		// createMarginControl returns a Node, hence the cast back to the wrapper. The cast of
		// getChoiceBox to MarginChoiceBox holds because the wrapper is always built around a
		// MarginChoiceBox.
		LabeledChoiceBox<String> labeledChoiceBox = (LabeledChoiceBox<String>) this
				.createMarginControl();
		return (labeledChoiceBox != null) ? (MarginChoiceBox) labeledChoiceBox.getChoiceBox()
				: null;
	}

	@Override
	public RangeDisplay createVOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		// displaySettings takes effect only on the first call; later calls return the cached meter
		// and ignore both arguments. useFaultIndicators is not passed on, because the
		// four-argument createVuMeter always turns fault indicators on.
		if (this.voutMeter == null) {
			this.voutMeter = createVuMeter(displaySettings, null, "Output Voltage", "V");
			// The or-binding tracks both flags, so the meter shows while either VOUT_STATUS or
			// VOUT_READ is on and hides only when both are off.
			BooleanBinding filterNodeVisible = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_STATUS),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_READ));
			this.voutMeter.visibleProperty().bind(filterNodeVisible);
			this.voutMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.voutMeter;
	}

	@Override
	public RangeDisplay createIOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		// Same pattern as the output voltage meter, gated by IOUT_STATUS or IOUT_READ.
		if (this.ioutMeter == null) {
			this.ioutMeter = createVuMeter(displaySettings, null, "Output Current", "A");
			BooleanBinding filterNodeVisible = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_STATUS),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_READ));

			this.ioutMeter.visibleProperty().bind(filterNodeVisible);
			this.ioutMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.ioutMeter;
	}

	@Override
	public RangeDisplay createVInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		// Same pattern again, gated by VIN_STATUS or VIN_READ.
		if (this.vinMeter == null) {
			this.vinMeter = createVuMeter(displaySettings, null, "Input Voltage", "V");
			BooleanBinding filterNodeVisible = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_STATUS),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_READ));

			this.vinMeter.visibleProperty().bind(filterNodeVisible);
			this.vinMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.vinMeter;
	}

	@Override
	public RangeDisplay createIInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.iinMeter == null) {
			// Unlike the voltage meters, this passes useFaultIndicators through to VuMeter. If
			// createIInFaultDisplay runs first, a null reaches it.
			this.iinMeter = createVuMeter(displaySettings, null, "Input Current", useFaultIndicators,
					"A");
			BooleanBinding filterNodeVisible = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ));
			// Visibility also requires the meter's own isSupportedProperty. With IIN_READ on,
			// IIN_STATUS off and supported false, the or gives true but the and gives false, so
			// the meter stays hidden and takes no space.
			BooleanBinding isVisible = Bindings.and(filterNodeVisible,
					this.iinMeter.isSupportedProperty());
			this.iinMeter.visibleProperty().bind(isVisible);
			this.iinMeter.managedProperty().bind(isVisible);
		}
		return this.iinMeter;
	}

	@Override
	public RangeDisplay createPInRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.pinMeter == null) {
			// Gated by the single PIN_READ flag, with no status flag and no supported check;
			// useFaultIndicators is passed through.
			this.pinMeter = createVuMeter(displaySettings, null, "Input Power", useFaultIndicators,
					"W");
			BooleanProperty isVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.PIN_READ);
			this.pinMeter.visibleProperty().bind(isVisible);
			this.pinMeter.managedProperty().bind(isVisible);
		}
		return this.pinMeter;
	}

	@Override
	public RangeDisplay createPOutRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.poutMeter == null) {
			// Gated by the single POUT_READ flag, like input power.
			this.poutMeter = createVuMeter(displaySettings, null, "Output Power", useFaultIndicators,
					"W");
			BooleanProperty isVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.POUT_READ);
			this.poutMeter.visibleProperty().bind(isVisible);
			this.poutMeter.managedProperty().bind(isVisible);
		}
		return this.poutMeter;
	}

	@Override
	public RangeDisplay createVMonRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.vmonMeter == null) {
			// Fault indicators are always on; like input current, visibility needs a status or
			// read flag and the supported property.
			this.vmonMeter = createVuMeter(displaySettings, null, "Voltage Monitor", "V");
			BooleanBinding filterNodeVisible = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ));
			BooleanBinding isVisible = Bindings.and(filterNodeVisible,
					this.vmonMeter.isSupportedProperty());
			this.vmonMeter.visibleProperty().bind(isVisible);
			this.vmonMeter.managedProperty().bind(isVisible);
		}
		return this.vmonMeter;
	}

	@Override
	public RangeDisplay createVShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.vshuntMeter == null) {
			// The shunt, aux and aux-shunt meters each follow a single READ flag and always use
			// fault indicators.
			this.vshuntMeter = createVuMeter(displaySettings, null, "Shunt Voltage", "V");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.VSHUNT_READ);
			this.vshuntMeter.visibleProperty().bind(filterNodeVisible);
			this.vshuntMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.vshuntMeter;
	}

	@Override
	public RangeDisplay createVAuxRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.vauxMeter == null) {
			this.vauxMeter = createVuMeter(displaySettings, null, "Aux Voltage", "V");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.VAUX_READ);
			this.vauxMeter.visibleProperty().bind(filterNodeVisible);
			this.vauxMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.vauxMeter;
	}

	@Override
	public RangeDisplay createVAuxShuntRangeDisplay(CurvedMeter.DisplaySettings displaySettings,
			Boolean useFaultIndicators) {
		if (this.vauxshuntMeter == null) {
			this.vauxshuntMeter = createVuMeter(displaySettings, null, "Aux Shunt Voltage", "V");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.VAUXSHUNT_READ);
			this.vauxshuntMeter.visibleProperty().bind(filterNodeVisible);
			this.vauxshuntMeter.managedProperty().bind(filterNodeVisible);
		}
		return this.vauxshuntMeter;
	}

	@Override
	public FaultDisplay createVOutFaultDisplay() {
		// The cast holds because VuMeter is a FaultDisplay, as getVOutFaultDisplay returns the
		// same field under that type. If this runs before createVOutRangeDisplay, the meter is
		// built with null display settings, and later calls cannot change them.
		return (FaultDisplay) this.createVOutRangeDisplay(null, null);
	}

	@Override
	public FaultDisplay createIOutFaultDisplay() {
		return (FaultDisplay) this.createIOutRangeDisplay(null, null);
	}

	@Override
	public FaultDisplay createVInFaultDisplay() {
		return (FaultDisplay) this.createVInRangeDisplay(null, null);
	}

	@Override
	public FaultDisplay createIInFaultDisplay() {
		// For input current, both nulls reach VuMeter, including useFaultIndicators, when this is
		// the first call.
		return (FaultDisplay) this.createIInRangeDisplay(null, null);
	}

	@Override
	public FaultDisplay createVMonFaultDisplay() {
		return (FaultDisplay) this.createVMonRangeDisplay(null, null);
	}

	@Override
	public FaultDisplay createTemperatureFaultDisplay() {
		return null; // Not included in large view!
	}

	@Override
	public RangeDisplay createInternalTemperatureRangeDisplay() {
		if (this.internalTemperatureMeter == null) {
			// Shaded bar meter. Its visibility flag is shared with the external meter and with the
			// pane holding both, so all three follow INT_TEMP_READ or EXT_TEMP_READ together.
			this.internalTemperatureMeter = new LinearMeter();
			this.internalTemperatureMeter.setShaded(true);
			this.internalTemperatureMeter.setBarMeter(true);
			BooleanBinding intOrExt = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ));
			this.internalTemperatureMeter.visibleProperty().bind(intOrExt);
			this.internalTemperatureMeter.managedProperty().bind(intOrExt);
		}
		return this.internalTemperatureMeter;
	}

	/**
	 * Package-private helper, not an override. It gets both meters through their create methods,
	 * so it reuses meters already built and builds missing ones, passing the external meter first
	 * and the internal one second.
	 */
	TemperaturesPane2 getTemperaturesPane() {
		if (this.temperaturesPane == null) {
			this.temperaturesPane = new TemperaturesPane2(
					(LinearMeter) this.createExternalTemperatureRangeDisplay(),
					(LinearMeter) this.createInternalTemperatureRangeDisplay());
			// Preferred size is 147 by 58, sharing the meter column width.
			this.temperaturesPane.setPrefSize(VU_METER_WIDTH, 58.0);
			BooleanBinding intOrExt = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ));
			this.temperaturesPane.visibleProperty().bind(intOrExt);
			this.temperaturesPane.managedProperty().bind(intOrExt);
		}
		return this.temperaturesPane;
	}

	@Override
	public RangeDisplay createExternalTemperatureRangeDisplay() {
		if (this.externalTemperatureMeter == null) {
			this.externalTemperatureMeter = new LinearMeter();
			this.externalTemperatureMeter.setShaded(true);
			this.externalTemperatureMeter.setBarMeter(true);
			BooleanBinding intOrExt = Bindings.or(
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ),
					this.monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ));
			this.externalTemperatureMeter.visibleProperty().bind(intOrExt);
			this.externalTemperatureMeter.managedProperty().bind(intOrExt);
		}
		return this.externalTemperatureMeter;
	}

	@Override
	public Label createPOutLabel() {
		// The large view shows no output-power label, so this and getPOutLabel both return null.
		return null;
	}

	@Override
	public Node createDutyCycleStatus() {
		if (this.dutyCycleStatus == null) {
			// Captioned "Duty Cycle" and gated by the DUTY_CYCLE flag.
			this.dutyCycleStatus = new LabeledTextData("Duty Cycle");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.DUTY_CYCLE);
			this.dutyCycleStatus.visibleProperty().bind(filterNodeVisible);
			this.dutyCycleStatus.managedProperty().bind(filterNodeVisible);
		}
		return this.dutyCycleStatus;
	}

	@Override
	public Label createDutyCycleStatusLabel() {
		// Builds the row on demand, then returns its data field rather than the whole row.
		LabeledTextData labeledTextData = (LabeledTextData) this.createDutyCycleStatus();
		return (labeledTextData != null) ? labeledTextData.getDataField() : null;
	}

	@Override
	public Node createReadFrequencyStatus() {
		if (this.readFrequencyStatus == null) {
			// Captioned "Fsw" and gated by the SWITCHING_FREQ flag.
			this.readFrequencyStatus = new LabeledTextData("Fsw");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.SWITCHING_FREQ);
			this.readFrequencyStatus.visibleProperty().bind(filterNodeVisible);
			this.readFrequencyStatus.managedProperty().bind(filterNodeVisible);
		}
		return this.readFrequencyStatus;
	}

	@Override
	public Label createReadFrequencyStatusLabel() {
		LabeledTextData labeledTextData = (LabeledTextData) this.createReadFrequencyStatus();
		return (labeledTextData != null) ? labeledTextData.getDataField() : null;
	}

	@Override
	public TextField createReadFrequencyStatusTextField() {
		// This view shows the frequency only through the data label above. No editable text field
		// is built, so this and getReadFrequencyStatusTextField return null.
		return null;
	}

	@Override
	public Label createNPhaseStatusLabel() {
		// Calls createNPhaseStatus, declared just below, so calling either method first builds the
		// same single row.
		LabeledTextData labeledTextData = (LabeledTextData) this.createNPhaseStatus();
		return (labeledTextData != null) ? labeledTextData.getDataField() : null;
	}

	@Override
	public Node createNPhaseStatus() {
		if (this.nPhaseStatus == null) {
			this.nPhaseStatus = new LabeledTextData("Number of Phases");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.NPHASE);
			this.nPhaseStatus.visibleProperty().bind(filterNodeVisible);
			this.nPhaseStatus.managedProperty().bind(filterNodeVisible);
		}
		return this.nPhaseStatus;
	}

	@Override
	public Label createCpuPowerStateLabel() {
		// Same on-demand build as the phase-count label, for the "CPU Power State" row.
		LabeledTextData labeledTextData = (LabeledTextData) this.createCpuPowerState();
		return (labeledTextData != null) ? labeledTextData.getDataField() : null;
	}

	@Override
	public Node createCpuPowerState() {
		if (this.cpuPowerState == null) {
			this.cpuPowerState = new LabeledTextData("CPU Power State");
			BooleanProperty filterNodeVisible = this.monitorConfig.filterNodeVisibilityMap
					.get(FilterType.CPU_POWER_STATE);
			this.cpuPowerState.visibleProperty().bind(filterNodeVisible);
			this.cpuPowerState.managedProperty().bind(filterNodeVisible);
		}
		return this.cpuPowerState;
	}

	@Override
	public Label createEfficienceStatusLabel() {
		// createEfficienceStatus returns null in this view, so the null check makes this return
		// null as well.
		LabeledTextData labeledTextData = (LabeledTextData) this.createEfficienceStatus();
		return (labeledTextData != null) ? labeledTextData.getDataField() : null;
	}

	@Override
	public Node createEfficienceStatus() {
		// No efficiency row exists in the large view.
		return null;
	}

	@Override
	public Node createLinkMenuHeading() {
		// The large view has no link menu; the heading, the button and their getters all return
		// null.
		return null;
	}

	@Override
	public Node createLinkMenuButton(boolean isArrow) {
		return null;
	}

	/*
	 * The following Text entities are technically not 'widgets'. They are clickable text elements
	 * that initiate actions meant to apply to all rails at a given time.
	 */

	@Override
	public Node createCompensationLink() {
		// Gets the shared hover colouring; no click handler is attached in this method.
		if (this.compensationText == null) {
			this.compensationText = new Text("Compensation");
			this.compensationText.getStyleClass().add("link-label");
			LargeWidgets.setTextListeners(compensationText);
		}
		
		return this.compensationText;
	}

	@Override
	public Node createSequencingLink() {
		if (this.sequencingText == null) {
			this.sequencingText = new Text("Sequencing");
			this.sequencingText.getStyleClass().add("link-label");
			// The hover handlers go on first, then a click handler that opens or raises the
			// sequencing window.
			LargeWidgets.setTextListeners(sequencingText);
			LargeWidgets.setToLaunchSequencing(sequencingText);
		}
		
		return this.sequencingText;
	}

	@Override
	public Node createSimulationLink() {
		if (this.simulationText == null) {
			this.simulationText = new Text("Simulation");
			this.simulationText.getStyleClass().add("link-label");
			LargeWidgets.setTextListeners(simulationText);
			// Click opens the simulation window, or raises it when one is already current.
			LargeWidgets.setToLaunchSimulation(simulationText);
		}
		
		return this.simulationText;
	}

	@Override
	public Node createCommandLink() {
		if (this.commandText == null) {
			this.commandText = new Text("Command");
			this.commandText.getStyleClass().add("link-label");
			LargeWidgets.setTextListeners(commandText);
			// Each click builds a new SendFetch and calls launch on it.
			LargeWidgets.setToLaunchSendFetch(commandText);
		}
		
		return this.commandText;
	}

	/**
	 * Create a VU meter
	 * 
	 */
	public static VuMeter createVuMeter(CurvedMeter.DisplaySettings displaySettings,
			EventHandler<MouseEvent> editbuttonHandler, String title,
			Boolean useFaultIndicators, String valueUnits) {
		VuMeter vuMeter = new VuMeter(title, displaySettings, useFaultIndicators, valueUnits);
		// Minimum equals preferred, so the meter never shrinks below 147 by 101, though it may
		// still grow.
		vuMeter.setPrefSize(VU_METER_WIDTH, VU_METER_HEIGHT);
		vuMeter.setMinSize(VU_METER_WIDTH, VU_METER_HEIGHT);
		return vuMeter;
	}

	/**
	 * Create a VU meter with Fault indicators
	 * 
	 */
	public static VuMeter createVuMeter(CurvedMeter.DisplaySettings displaySettings,
			EventHandler<MouseEvent> editbuttonHandler, String title, String valueUnits) {
		// Forwards true for useFaultIndicators. The vout, iout, vin, vmon, vshunt, vaux and
		// vauxshunt meters are all built through this overload.
		return createVuMeter(displaySettings, editbuttonHandler, title, true, valueUnits);
	}


	/**
	 * setOnMouseEntered and setOnMouseExited each hold one handler, so these replace any earlier
	 * hover handlers. Exit always sets black, so whatever fill the text had before the first hover
	 * is black afterwards.
	 */
	public static void setTextListeners(Text text) {
		text.setOnMouseEntered(new EventHandler<MouseEvent>() { // Set listeners on our text component
			@Override
			public void handle(MouseEvent event) {
				text.setFill(Paint.valueOf("red"));
			}
		});

		text.setOnMouseExited(new EventHandler<MouseEvent>() { // Set listeners on our text component
			@Override
			public void handle(MouseEvent event) {
				text.setFill(Paint.valueOf("black"));
			}
		});
	}
    
    public static void setToLaunchSendFetch(Text text) {
        // Replaces any earlier click handler on the text, since a node holds only one
        // onMouseClicked handler.
        text.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                SendFetch sendFetch = new SendFetch();
                sendFetch.launch();
            }
        });
    }
    
    public static void setToLaunchSequencing(Text text) {
        text.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) { 
                // When SequenceStage reports a current stage, it is brought to the front. Only
                // when it reports null is a new stage built, from the rails of the power system
                // returned by ApplicationManager.getInstance().
                if (SequenceStage.getCurrentStage() == null) {
        			SequenceStage sequencing = new SequenceStage(ApplicationManager.getInstance().getPowerSystem().getRails());
                    sequencing.show();
                } else {
                	SequenceStage.getCurrentStage().toFront();	
                }
                
            }
        });
    }
    
    public static void setToLaunchSimulation(Text text) {
        text.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) { 
                // Same open-or-raise rule for the simulation window, whose stage is built with no
                // arguments.
                if (SimulationStage.getCurrentStage() == null) {
                	SimulationStage simulation = new SimulationStage();
                    simulation.show();
                } else {
                	SimulationStage.getCurrentStage().toFront();	
                }
                
            }
        });
    }

	/**
	 * The three colour LEDs differ only in the style class they hand to createLED.
	 */
	public static ToggleButton createRedLED() {
		return createLED("red-led-labeled");
	}

	public static ToggleButton createYellowLED() {
		return createLED("yellow-led-labeled");
	}

	public static ToggleButton createGreenLED() {
		return createLED("green-led-labeled");
	}

	/** create a fixed color LED **/
	private static ToggleButton createLED(String styleName) {
		ToggleButton LED = new UnswitchableToggleButton(); 
		// Left enabled, unlike the disabled status boxes above; it is the subclass's fire override
		// that keeps a click from toggling it.
		LED.setDisable(false);
		// Minimum, preferred and maximum are equal, which fixes the LED at 12 by 13.
		LED.setMinSize(12, 13);
		LED.setPrefSize(12, 13);
		LED.setMaxSize(12, 13);
		// Adds the shared graphic-only class plus the colour class; how the LED looks comes from
		// the stylesheet.
		LED.getStyleClass().add("graphic-only-button");
		LED.getStyleClass().add(styleName);
		return LED;
	}

	/**
	 * ToggleButton.fire flips the selected state and then fires an action. This subclass keeps
	 * only the action, so selected changes only through setSelected.
	 */
	private static class UnswitchableToggleButton extends ToggleButton
	{
		/** Make sure the button can't be "pushed" **/
		@Override
		public void fire() {
			// The ActionEvent is still fired, so any onAction handler still runs when the LED is
			// clicked.
			fireEvent(new ActionEvent());
		}
	}

	@Override
	public void dispose() {
		// Each block unbinds visible and managed before clearing its field. enableButton,
		// enableStatusBox and powerGoodLabel are not cleared here, so after dispose the create
		// methods return those same instances.
		if (this.channelTitle != null) {
			this.channelTitle.textProperty().unbind();
			this.channelTitle.managedProperty().unbind();
			this.channelTitle = null;
		}
		if (this.phaseOpenButton != null) {
			this.phaseOpenButton.visibleProperty().unbind();
			this.phaseOpenButton.managedProperty().unbind();
			this.phaseOpenButton.setOnAction(null);
			this.phaseOpenButton = null;
		}
		if (this.powerGoodBox != null) {
			this.powerGoodBox.visibleProperty().unbind();
			this.powerGoodBox.managedProperty().unbind();
			this.powerGoodBox = null;
		}
		if (this.voutField != null) {
			this.voutField.visibleProperty().unbind();
			this.voutField.managedProperty().unbind();
			this.voutField = null;
		}
		if (this.onOffConfigChoiceBox != null) {
			this.onOffConfigChoiceBox.visibleProperty().unbind();
			this.onOffConfigChoiceBox.managedProperty().unbind();
			// The choice boxes also get disconnect, and the meters and the temperature pane get
			// dispose, each after their bindings are removed.
			this.onOffConfigChoiceBox.disconnect();
			this.onOffConfigChoiceBox = null;
		}
		if (this.onOffConfigPinActionChoiceBox != null) {
			this.onOffConfigPinActionChoiceBox.visibleProperty().unbind();
			this.onOffConfigPinActionChoiceBox.managedProperty().unbind();
			this.onOffConfigPinActionChoiceBox.disconnect();
			this.onOffConfigPinActionChoiceBox = null;
		}
		if (this.marginControl != null) {
			this.marginControl.visibleProperty().unbind();
			this.marginControl.managedProperty().unbind();
			((MarginChoiceBox) this.marginControl.getChoiceBox()).disconnect();
			this.marginControl = null;
		}
		if (this.voutMeter != null) {
			this.voutMeter.visibleProperty().unbind();
			this.voutMeter.managedProperty().unbind();
			this.voutMeter.dispose();
			this.voutMeter = null;
		}
		if (this.ioutMeter != null) {
			this.ioutMeter.visibleProperty().unbind();
			this.ioutMeter.managedProperty().unbind();
			this.ioutMeter.dispose();
			this.ioutMeter = null;
		}
		if (this.vinMeter != null) {
			this.vinMeter.visibleProperty().unbind();
			this.vinMeter.managedProperty().unbind();
			this.vinMeter.dispose();
			this.vinMeter = null;
		}
		if (this.iinMeter != null) {
			this.iinMeter.visibleProperty().unbind();
			this.iinMeter.managedProperty().unbind();
			this.iinMeter.dispose();
			this.iinMeter = null;
		}
		if (this.pinMeter != null) {
			this.pinMeter.visibleProperty().unbind();
			this.pinMeter.managedProperty().unbind();
			this.pinMeter.dispose();
			this.pinMeter = null;
		}
		if (this.poutMeter != null) {
			this.poutMeter.visibleProperty().unbind();
			this.poutMeter.managedProperty().unbind();
			this.poutMeter.dispose();
			this.poutMeter = null;
		}
		if (this.vmonMeter != null) {
			this.vmonMeter.visibleProperty().unbind();
			this.vmonMeter.managedProperty().unbind();
			this.vmonMeter.dispose();
			this.vmonMeter = null;
		}
		if (this.vshuntMeter != null) {
			this.vshuntMeter.visibleProperty().unbind();
			this.vshuntMeter.managedProperty().unbind();
			this.vshuntMeter.dispose();
			this.vshuntMeter = null;
		}
		if (this.vauxMeter != null) {
			this.vauxMeter.visibleProperty().unbind();
			this.vauxMeter.managedProperty().unbind();
			this.vauxMeter.dispose();
			this.vauxMeter = null;
		}
		if (this.vauxshuntMeter != null) {
			this.vauxshuntMeter.visibleProperty().unbind();
			this.vauxshuntMeter.managedProperty().unbind();
			this.vauxshuntMeter.dispose();
			this.vauxshuntMeter = null;
		}
		if (this.internalTemperatureMeter != null) {
			this.internalTemperatureMeter.visibleProperty().unbind();
			this.internalTemperatureMeter.managedProperty().unbind();
			this.internalTemperatureMeter.dispose();
			this.internalTemperatureMeter = null;
		}
		if (this.externalTemperatureMeter != null) {
			this.externalTemperatureMeter.visibleProperty().unbind();
			this.externalTemperatureMeter.managedProperty().unbind();
			this.externalTemperatureMeter.dispose();
			this.externalTemperatureMeter = null;
		}
		// The pane is disposed after the two meters it holds have already been disposed and
		// cleared.
		if (this.temperaturesPane != null) {
			this.temperaturesPane.visibleProperty().unbind();
			this.temperaturesPane.managedProperty().unbind();
			this.temperaturesPane.dispose();
			this.temperaturesPane = null;
		}
		if (this.dutyCycleStatus != null) {
			this.dutyCycleStatus.visibleProperty().unbind();
			this.dutyCycleStatus.managedProperty().unbind();
			this.dutyCycleStatus = null;
		}
		if (this.readFrequencyStatus != null) {
			this.readFrequencyStatus.visibleProperty().unbind();
			this.readFrequencyStatus.managedProperty().unbind();
			this.readFrequencyStatus = null;
		}
		if (this.nPhaseStatus != null) {
			this.nPhaseStatus.visibleProperty().unbind();
			this.nPhaseStatus.managedProperty().unbind();
			this.nPhaseStatus = null;
		}
		if (this.cpuPowerState != null) {
			this.cpuPowerState.visibleProperty().unbind();
			this.cpuPowerState.managedProperty().unbind();
			this.cpuPowerState = null;
		}
		if (this.efficiencyStatus != null) {
			this.efficiencyStatus.visibleProperty().unbind();
			this.efficiencyStatus.managedProperty().unbind();
			this.efficiencyStatus = null;
		}
		
		// The link texts lose their click and hover handlers, so a text still shown elsewhere no
		// longer opens any window.
		if (this.compensationText != null) {
			this.compensationText.setOnMouseClicked(null);
			this.compensationText.setOnMouseEntered(null);
			this.compensationText.setOnMouseExited(null);
			this.compensationText = null;
		}
		if (this.sequencingText != null) {
			this.sequencingText.setOnMouseClicked(null);
			this.sequencingText.setOnMouseEntered(null);
			this.sequencingText.setOnMouseExited(null);
			this.sequencingText = null;
		}
		if (this.simulationText != null) {
			this.simulationText.setOnMouseClicked(null);
			this.simulationText.setOnMouseEntered(null);
			this.simulationText.setOnMouseExited(null);
			this.simulationText = null;
		}
		if (this.commandText != null) {
			this.commandText.setOnMouseClicked(null);
			this.commandText.setOnMouseEntered(null);
			this.commandText.setOnMouseExited(null);
			this.commandText = null;
		}
	}

	/*
	 * Get Methods
	 */

	@Override
	public Node getPhaseOpenHeading() {
		return null;
	}

	@Override
	public ToggleButton getPhaseOpenControl() {
		// Getters from here on return the cached fields without building them. They return null
		// before the matching create call and after dispose.
		return this.phaseOpenButton;
	}

	@Override
	public Label getChannelTitle() {
		return this.channelTitle;
	}

	@Override
	public EnableButton getEnableButton() {
		return this.enableButton;
	}

	@Override
	public EnableStatusBox getEnableStatus() {
		return this.enableStatusBox;
	}

	@Override
	public Node getPowerGoodLabel() {
		return this.powerGoodLabel;
	}

	@Override
	public Node getPowerGoodStatus() {
		return this.powerGoodBox;
	}

	@Override
	public Node getVOutControl() {
		return this.voutField;
	}

	@Override
	public TextField getVOutControlTextField() {
		// Guards against a null field and, unlike createVOutControlTextField, never builds the
		// field.
		return (this.voutField != null) ? this.voutField.getTextField() : null;
	}

	@Override
	public OnOffConfigChoiceBox getOnOffConfigControl() {
		return this.onOffConfigChoiceBox;
	}

	@Override
	public OnOffConfigPinActionChoiceBox getOnOffConfigPinActionControl() {
		return this.onOffConfigPinActionChoiceBox;
	}
	@Override
	public Node getMarginControl() {
		return this.marginControl;
	}

	@Override
	public MarginChoiceBox getMarginControlChoiceBox() {
		// Same cast as createMarginControlChoiceBox, but it goes through getMarginControl, so it
		// returns null instead of building.
		LabeledChoiceBox<String> labeledChoiceBox = (LabeledChoiceBox<String>) this
				.getMarginControl();
		return (labeledChoiceBox != null) ? (MarginChoiceBox) labeledChoiceBox.getChoiceBox()
				: null;
	}

	@Override
	public RangeDisplay getVOutRangeDisplay() {
		return this.voutMeter;
	}

	@Override
	public RangeDisplay getIOutRangeDisplay() {
		return this.ioutMeter;
	}

	@Override
	public RangeDisplay getVInRangeDisplay() {
		return this.vinMeter;
	}

	@Override
	public RangeDisplay getIInRangeDisplay() {
		return this.iinMeter;
	}

	@Override
	public RangeDisplay getPInRangeDisplay() {
		return this.pinMeter;
	}

	@Override
	public RangeDisplay getPOutRangeDisplay() {
		return this.poutMeter;
	}

	@Override
	public RangeDisplay getVMonRangeDisplay() {
		return this.vmonMeter;
	}

	@Override
	public RangeDisplay getVShuntRangeDisplay() {
		return this.vshuntMeter;
	}

	@Override
	public RangeDisplay getVAuxRangeDisplay() {
		return this.vauxMeter;
	}

	@Override
	public RangeDisplay getVAuxShuntRangeDisplay() {
		return this.vauxshuntMeter;
	}

	@Override
	public FaultDisplay getVOutFaultDisplay() {
		// Returns the same VuMeter as getVOutRangeDisplay, seen through its fault-display type.
		return this.voutMeter;
	}

	@Override
	public FaultDisplay getIOutFaultDisplay() {
		return this.ioutMeter;
	}

	@Override
	public FaultDisplay getVInFaultDisplay() {
		return this.vinMeter;
	}

	@Override
	public FaultDisplay getIInFaultDisplay() {
		return this.iinMeter;
	}

	@Override
	public FaultDisplay getVMonFaultDisplay() {
		return this.vmonMeter;
	}

	@Override
	public FaultDisplay getTemperatureFaultDisplay() {
		// Returns null, matching createTemperatureFaultDisplay, since this view has no temperature
		// fault display.
		return null;
	}

	@Override
	public RangeDisplay getInternalTemperatureRangeDisplay() {
		return this.internalTemperatureMeter;
	}

	@Override
	public RangeDisplay getExternalTemperatureRangeDisplay() {
		return this.externalTemperatureMeter;
	}

	@Override
	public Label getPOutLabel() {
		return null;
	}

	@Override
	public Node getDutyCycleStatus() {
		return this.dutyCycleStatus;
	}

	@Override
	public Label getDutyCycleStatusLabel() {
		// Returns null until createDutyCycleStatus has built the row.
		return (this.dutyCycleStatus != null) ? this.dutyCycleStatus.getDataField() : null;
	}

	@Override
	public Node getReadFrequencyStatus() {
		return this.readFrequencyStatus;
	}

	@Override
	public Label getReadFrequencyStatusLabel() {
		return (this.readFrequencyStatus != null) ? this.readFrequencyStatus.getDataField() : null;
	}

	@Override
	public TextField getReadFrequencyStatusTextField() {
		return null;
	}

	@Override
	public Node getNPhaseStatus() {
		return this.nPhaseStatus;
	}

	@Override
	public Label getNPhaseStatusLabel() {
		return (this.nPhaseStatus != null) ? this.nPhaseStatus.getDataField() : null;
	}

	@Override
	public Node getCpuPowerState() {
		return this.cpuPowerState;
	}

	@Override
	public Label getCpuPowerStateLabel() {
		return (this.cpuPowerState != null) ? this.cpuPowerState.getDataField() : null;
	}

	@Override
	public Node getEfficienceStatus() {
		return this.efficiencyStatus;
	}

	@Override
	public Label getEfficienceStatusLabel() {
		return (this.efficiencyStatus != null) ? this.efficiencyStatus.getDataField() : null;
	}

	@Override
	public Node getLinkMenuHeading() {
		return null;
	}

	@Override
	public Node getLinkMenuButton() {
		return null;
	}

	@Override
	public Node getCompensationLink() {
		// The four link getters return null even after the create methods have built the texts. A
		// caller that needs a link node must keep the one returned by its create method.
		return null;
	}

	@Override
	public Node getSequencingLink() {
		return null;
	}
	
	@Override
	public Node getSimulationLink() {
		return null;
	}
	@Override
	public Node getCommandLink() {
		return null;
	}
}
