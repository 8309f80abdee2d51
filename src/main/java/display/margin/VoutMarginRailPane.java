package display.margin;

import connect.PropertyConnector;
import connect.TargetConnector;

import control.LabeledTextField;
import control.meter.CurvedMeter;
import control.meter.RangeDisplay;
import control.meter.monitor.VuMeter;

import display.monitorView.LargeWidgets;
import display.monitorView.ZilkerRailMonitorConnection;
import display.pane.TitlePane;
import display.systemDesignView.RailDeviceBox;

import javafx.beans.property.Property;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;

import system.Phase;
import system.Rail;
import system.behavior.LimitsBehavior;

import target.parameter.ContinuousParameter;

/**
 * Pane that shows a rail's output-voltage limit parameters as volt fields, each paired with a
 * percent field, beside a voltage meter whose display range can also be set in volts or percents.
 * Construction builds, connects and seeds the controls. A caller is expected to call disconnect
 * before dispose, because disconnect reads widgets and dispose sets it to null.
 */
public class VoutMarginRailPane extends MarginPane<Rail>
{
	/**
	 * The steps run in a fixed order. bIncludeWarnLimits must be known before init lays out the
	 * rows, and init must create widgets before connect reads the range display from it.
	 * initValues must follow connect so that the checkbox changes reach the links connect
	 * installed.
	 */
	public VoutMarginRailPane(Rail rail, CurvedMeter.DisplaySettings settings) {
		this.rail = rail;
		this.settings = settings;
		// Only the UV warn parameter is looked up, yet the result also decides whether the OV warn
		// row is built, connected and unbound, so the two warn parameters are expected to be
		// present together on the reference phase.
		bIncludeWarnLimits = rail.getReferencePhase().getParameter("VOUT_UV_WARN_LIMIT") != null;
		init();
		connect();
		initValues();
	}

	/**
	 * Set by initTop during construction, so it is not null once the constructor returns.
	 */
	public String getTitle() {
		return title;
	}

	private void init() {
		initTop();
		initCenter();
	}

	private void initTop() {
		// Kept in a field so getTitle returns the same string that the title bar shows.
		title = "Vout Margins & Limits";
		TitlePane titlePane = new TitlePane(title);
		titlePane.getStyleClass().add("title-bar");
		setTop(titlePane);
	}

	/**
	 * Lays out a two-by-two grid. Column 0 grows and holds the field pane across both rows, while
	 * column 1 has a fixed METER_WIDTH and holds the meter only in the bottom row, whose height is
	 * fixed at METER_HEIGHT. The top row is at least 120 high and absorbs extra vertical space, so
	 * the meter stays at the lower right as the pane grows.
	 */
	private void initCenter() {
		GridPane centerGrid = new GridPane();
		centerGrid.paddingProperty().set(new Insets(15));

		RowConstraints row0 = new RowConstraints();
		row0.setMinHeight(120);
		row0.setVgrow(Priority.ALWAYS);
		RowConstraints row1 = new RowConstraints(METER_HEIGHT);
		row1.setVgrow(Priority.NEVER);
		centerGrid.getRowConstraints().addAll(row0, row1);

		ColumnConstraints col0 = new ColumnConstraints();
		col0.setHgrow(Priority.ALWAYS);
		ColumnConstraints col1 = new ColumnConstraints(METER_WIDTH);
		col1.setHgrow(Priority.NEVER);
		centerGrid.getColumnConstraints().addAll(col0, col1);

		centerGrid.add(initFieldPane(), 0, 0, 1, 2);

		// Stored in a field because connect, disconnectFields and dispose all reach the same range
		// display through it.
		widgets = new LargeWidgets(RailDeviceBox.MONITOR_CONFIG_ALL_ENABLED);
		widgets.createVOutRangeDisplay(settings, true);
		// The monitor connection is handed the widgets after the range display has been created in
		// them. The reference is kept so that disconnect can end it.
		zilkerRailMonitorConnection = new ZilkerRailMonitorConnection(rail, widgets);
		// Both casts assume the range display created above is a VuMeter, which is also a Node.
		// Any other RangeDisplay would throw ClassCastException here.
		Node vuMeter = (Node)widgets.getVOutRangeDisplay();
		((VuMeter)vuMeter).disableStageOpener();
		centerGrid.add(vuMeter, 1, 1);
		// Margins of 20 on the left and right keep the meter clear of the field pane and of the
		// grid's right edge, on top of the grid's own 15 of padding.
		GridPane.setMargin(vuMeter, new Insets(0,20,0,20));

		setCenter(centerGrid);
	}

	/**
	 * Builds a three-column form with labels in column 0, volt values in column 1 and percent
	 * values in column 2. Row indices are fixed, so when warn limits are left out, rows 2 and 6
	 * stay empty instead of the later rows shifting up. Below the limits come the margin tracking
	 * box, a spacer, the two display-limit rows with their own tracking box, another spacer and
	 * the Vout command field.
	 */
	private GridPane initFieldPane() {
		GridPane gridPane = new GridPane();

		gridPane.add(new Label("Vout Max"), 0, 0);
		gridPane.add(new Label("Vout OV Fault Limit"), 0, 1);
		if (bIncludeWarnLimits)
			gridPane.add(new Label("Vout OV Warn Limit"), 0, 2);
		gridPane.add(new Label("Vout Margin High"), 0, 3);
		gridPane.add(new Label("Vout Margin Low"), 0, 4);
		gridPane.add(new Label("Power Good Threshold"), 0, 5);
		if (bIncludeWarnLimits)
			gridPane.add(new Label("Vout UV Warn Limit"), 0, 6);
		gridPane.add(new Label("Vout UV Fault Limit"), 0, 7);

		maxField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(maxField, 1, 0);
		ovFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(ovFaultField, 1, 1);
		if (bIncludeWarnLimits) {
			ovWarnLimitField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(ovWarnLimitField, 1, 2);
		}
		marginHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(marginHighField, 1, 3);
		marginLowField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(marginLowField, 1, 4);
		pGoodField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(pGoodField, 1, 5);
		if (bIncludeWarnLimits) {
			uvWarnLimitField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(uvWarnLimitField, 1, 6);
		}
		uvFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(uvFaultField, 1, 7);

		// Row 0 gets no percent field, so Vout Max is only ever edited in volts.
		ovPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(ovPercentField, 2, 1);
		if (bIncludeWarnLimits) {
			ovWarnLimitPercentField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(ovWarnLimitPercentField, 2, 2);
		}
		marginHighPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(marginHighPercentField, 2, 3);
		marginLowPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(marginLowPercentField, 2, 4);
		pGoodPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(pGoodPercentField, 2, 5);
		if (bIncludeWarnLimits) {
			uvWarnLimitPercentField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(uvWarnLimitPercentField, 2, 6);
		}
		uvPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(uvPercentField, 2, 7);

		HBox hBox = new HBox();
		hBox.getChildren().add(new Label("Margin/Limits Track Vout"));
		hBox.getChildren().add(marginTrackBox);
		hBox.spacingProperty().set(5);
		// The checkbox row spans columns 1 and 2, so it sits under both the value column and the
		// percent column it controls.
		gridPane.add(hBox, 1, 8, 2, 1);

		// An empty label spanning all three columns serves as a spacer row between groups; row 13
		// repeats this.
		gridPane.add(new Label(""), 0, 9, 3, 1);

		gridPane.add(new Label("Display Limit High"),0, 10);
		gridPane.add(new Label("Display Limit Low"),0, 11);

		limitHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitHighField, 1, 10);
		limitLowField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitLowField, 1, 11);

		highPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(highPercentField, 2, 10);
		lowPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(lowPercentField, 2, 11);

		HBox middleHBox = new HBox();
		middleHBox.getChildren().add(new Label("Display Limits Track Vout"));
		middleHBox.getChildren().add(limitsTrackBox);
		middleHBox.spacingProperty().set(5);
		gridPane.add(middleHBox, 1, 12, 2, 1);

		gridPane.add(new Label(""), 0, 13, 3, 1);

		// Vout command spans the label and value columns. As a LabeledTextField it carries its own
		// caption, so column 0 has no separate label on this row.
		gridPane.add(voutField, 0, 14, 2, 1);

		return gridPane;
	}


	/**
	 * Each limit gets up to four links. TargetConnector joins the parameter to its volt field, and
	 * PropertyConnector joins the rail's percent property for that parameter name to the percent
	 * field. Two more LimitsBehavior links, keyed by the same name, cover the volt field and the
	 * percent field. The lookups cast to ContinuousParameter and call getUnits or getName with no
	 * null check, so every unguarded name here must exist on the reference phase.
	 */
	public void connect() {
		Phase phase = rail.getReferencePhase();
		LimitsBehavior limits = rail.getLimitsBehavior();

		ContinuousParameter voutParameter = (ContinuousParameter)phase.getParameter("VOUT_COMMAND");
		// The Vout command field is linked both to its parameter and, through
		// connectVoutTextField, to the rail's limits behavior.
		TargetConnector.connectTextField(voutParameter, voutParameter.getUnits(), voutField.getTextField(), false);
		TargetConnector.connectVoutTextField(voutField.getTextField(), limits);

		ContinuousParameter uvFaultParameter = (ContinuousParameter)phase.getParameter("VOUT_UV_FAULT_LIMIT");
		TargetConnector.connectTextField(uvFaultParameter, uvFaultParameter.getUnits(), uvFaultField, false);
		// The percent property is found by the parameter's own name. disconnectFields repeats the
		// same lookup, so both lookups must resolve to the same property for the link to be
		// undone.
		PropertyConnector.connectTextField(limits.getPercentProperty(uvFaultParameter.getName()), "%", uvPercentField);
		TargetConnector.connectVoutLimitsTextField(uvFaultField, "VOUT_UV_FAULT_LIMIT", limits);
		TargetConnector.connectVoutPercentTextField(uvPercentField, "VOUT_UV_FAULT_LIMIT", limits);

		if (bIncludeWarnLimits) {
			ContinuousParameter uvWarnLimitParameter = (ContinuousParameter) phase.getParameter("VOUT_UV_WARN_LIMIT");
			TargetConnector.connectTextField(uvWarnLimitParameter, uvWarnLimitParameter.getUnits(), uvWarnLimitField, false);
			PropertyConnector.connectTextField(limits.getPercentProperty(uvWarnLimitParameter.getName()), "%", uvWarnLimitPercentField);
			TargetConnector.connectVoutLimitsTextField(uvWarnLimitField, "VOUT_UV_WARN_LIMIT", limits);
			TargetConnector.connectVoutPercentTextField(uvWarnLimitPercentField, "VOUT_UV_WARN_LIMIT", limits);
		}

		ContinuousParameter pGoodParameter = (ContinuousParameter)phase.getParameter("POWER_GOOD_ON");
		TargetConnector.connectTextField(pGoodParameter, pGoodParameter.getUnits(), pGoodField, false);
		PropertyConnector.connectTextField(limits.getPercentProperty(pGoodParameter.getName()), "%", pGoodPercentField);
		TargetConnector.connectVoutLimitsTextField(pGoodField, "POWER_GOOD_ON", limits);
		TargetConnector.connectVoutPercentTextField(pGoodPercentField, "POWER_GOOD_ON", limits);

		ContinuousParameter marginLowParameter = (ContinuousParameter)phase.getParameter("VOUT_MARGIN_LOW");
		TargetConnector.connectTextField(marginLowParameter, marginLowParameter.getUnits(), marginLowField, false);
		PropertyConnector.connectTextField(limits.getPercentProperty(marginLowParameter.getName()), "%", marginLowPercentField);
		TargetConnector.connectVoutLimitsTextField(marginLowField, "VOUT_MARGIN_LOW", limits);
		TargetConnector.connectVoutPercentTextField(marginLowPercentField, "VOUT_MARGIN_LOW", limits);

		ContinuousParameter marginHighParameter = (ContinuousParameter)phase.getParameter("VOUT_MARGIN_HIGH");
		TargetConnector.connectTextField(marginHighParameter, marginHighParameter.getUnits(), marginHighField, false);
		PropertyConnector.connectTextField(limits.getPercentProperty(marginHighParameter.getName()), "%", marginHighPercentField);
		TargetConnector.connectVoutLimitsTextField(marginHighField, "VOUT_MARGIN_HIGH", limits);
		TargetConnector.connectVoutPercentTextField(marginHighPercentField, "VOUT_MARGIN_HIGH", limits);

		if (bIncludeWarnLimits) {
			ContinuousParameter ovWarnLimitParameter = (ContinuousParameter) phase.getParameter("VOUT_OV_WARN_LIMIT");
			TargetConnector.connectTextField(ovWarnLimitParameter, ovWarnLimitParameter.getUnits(), ovWarnLimitField, false);
			PropertyConnector.connectTextField(limits.getPercentProperty(ovWarnLimitParameter.getName()), "%", ovWarnLimitPercentField);
			TargetConnector.connectVoutLimitsTextField(ovWarnLimitField, "VOUT_OV_WARN_LIMIT", limits);
			TargetConnector.connectVoutPercentTextField(ovWarnLimitPercentField, "VOUT_OV_WARN_LIMIT", limits);
		}

		ContinuousParameter ovFaultParameter = (ContinuousParameter)phase.getParameter("VOUT_OV_FAULT_LIMIT");
		TargetConnector.connectTextField(ovFaultParameter, ovFaultParameter.getUnits(), ovFaultField, false);
		PropertyConnector.connectTextField(limits.getPercentProperty(ovFaultParameter.getName()), "%", ovPercentField);
		TargetConnector.connectVoutLimitsTextField(ovFaultField, "VOUT_OV_FAULT_LIMIT", limits);
		TargetConnector.connectVoutPercentTextField(ovPercentField, "VOUT_OV_FAULT_LIMIT", limits);

		ContinuousParameter maxParameter = (ContinuousParameter)phase.getParameter("VOUT_MAX");
		// Vout Max has only the volt links. There is no percent property or percent field for it,
		// and tracking never disables its field.
		TargetConnector.connectTextField(maxParameter, maxParameter.getUnits(), maxField, false);
		TargetConnector.connectVoutLimitsTextField(maxField, "VOUT_MAX", limits);

		// This checkbox, and limitsTrackBox below, drive the disable bindings set up at the end of
		// this method.
		PropertyConnector.connectCheckBox(limits.trackVoutProperty(), marginTrackBox);

		RangeDisplay vuMeter = widgets.getVOutRangeDisplay();

		// The display-limit fields connect to the meter's own settings rather than to a phase
		// parameter: max and min in volts, and each one's percent binding in percents.
		PropertyConnector.connectTextField(vuMeter.getSettings().maxProperty(), "V", limitHighField);
		PropertyConnector.connectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(), "%", highPercentField);
		PropertyConnector.connectTextField(vuMeter.getSettings().minProperty(), "V", limitLowField);
		PropertyConnector.connectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(), "%", lowPercentField);

		// percentLimit selects which form of the display limits is editable, as the bindings below
		// show.
		PropertyConnector.connectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);

		// Disable these fields if the margins and limits are tied to Vout
		ovFaultField.disableProperty().bind(limits.trackVoutProperty());
		if (bIncludeWarnLimits)
			ovWarnLimitField.disableProperty().bind(limits.trackVoutProperty());
		marginHighField.disableProperty().bind(limits.trackVoutProperty());
		marginLowField.disableProperty().bind(limits.trackVoutProperty());
		pGoodField.disableProperty().bind(limits.trackVoutProperty());
		if (bIncludeWarnLimits)
			uvWarnLimitField.disableProperty().bind(limits.trackVoutProperty());
		uvFaultField.disableProperty().bind(limits.trackVoutProperty());

		// The percent fields are bound to the negation, so each limit has exactly one editable
		// field. With trackVout true the volt field is disabled and the percent field enabled;
		// with it false, the reverse. Warn rows are bound only when they were built.
		ovPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		if (bIncludeWarnLimits)
			ovWarnLimitPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		marginHighPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		marginLowPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		pGoodPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		if (bIncludeWarnLimits)
			uvWarnLimitPercentField.disableProperty().bind(limits.trackVoutProperty().not());
		uvPercentField.disableProperty().bind(limits.trackVoutProperty().not());

		// Disable these fields if the limits are tied to Vout
		limitHighField.disableProperty().bind(vuMeter.getSettings().percentLimit());
		limitLowField.disableProperty().bind(vuMeter.getSettings().percentLimit());

		// The display limits follow the same one-editable-field rule. With percentLimit false,
		// limitHighField and limitLowField are editable and both percent fields are greyed out;
		// with it true, the reverse.
		highPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());
		lowPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());
	}

	/**
	 * Setting false before true forces a real change to true even if a box was already selected,
	 * because a JavaFX property fires no change when set to its current value. The links attached
	 * in connect therefore see the switch to tracking. Both boxes end up selected, so both kinds
	 * of tracking start on.
	 */
	private void initValues() {
		marginTrackBox.selectedProperty().set(false);
		marginTrackBox.selectedProperty().set(true);
		limitsTrackBox.selectedProperty().set(false);
		limitsTrackBox.selectedProperty().set(true);
	}

	/**
	 * Undoes the links made in connect and ends the monitor connection. It reads widgets, so it
	 * has to run before dispose, which sets widgets to null.
	 */
	public void disconnect() {
		// Only the four display-limit disable bindings are released here; the margin and limit
		// field bindings stay until unbind runs from dispose. Unbinding these again there has no
		// effect, because unbind on an unbound JavaFX property does nothing.
		limitHighField.disableProperty().unbind();
		limitLowField.disableProperty().unbind();
		highPercentField.disableProperty().unbind();
		lowPercentField.disableProperty().unbind();

		disconnectFields();
		zilkerRailMonitorConnection.disconnect();
	}

	/**
	 * Mirrors connect in a different order, pairing each connect call with its disconnect. The
	 * Vout links on both volt and percent fields are removed with disconnectVoutTextField. Warn
	 * rows are skipped under the same flag used to connect them, and any link added to connect
	 * needs a matching line here.
	 */
	private void disconnectFields() {
		Phase phase = rail.getReferencePhase();
		LimitsBehavior limits = rail.getLimitsBehavior();

		ContinuousParameter voutParameter = (ContinuousParameter)phase.getParameter("VOUT_COMMAND");
		TargetConnector.disconnectTextField(voutParameter, voutField.getTextField());
		TargetConnector.disconnectVoutTextField(voutField.getTextField());

		ContinuousParameter ovFaultParameter = (ContinuousParameter)phase.getParameter("VOUT_OV_FAULT_LIMIT");
		TargetConnector.disconnectTextField(ovFaultParameter, ovFaultField);
		PropertyConnector.disconnectTextField(limits.getPercentProperty(ovFaultParameter.getName()), ovPercentField);
		TargetConnector.disconnectVoutTextField(ovFaultField);
		TargetConnector.disconnectVoutTextField(ovPercentField);

		if (bIncludeWarnLimits) {
			ContinuousParameter ovWarnLimitParameter = (ContinuousParameter) phase.getParameter("VOUT_OV_WARN_LIMIT");
			TargetConnector.disconnectTextField(ovWarnLimitParameter, ovWarnLimitField);
			PropertyConnector.disconnectTextField(limits.getPercentProperty(ovWarnLimitParameter.getName()), ovWarnLimitPercentField);
			TargetConnector.disconnectVoutTextField(ovWarnLimitField);
			TargetConnector.disconnectVoutTextField(ovWarnLimitPercentField);
		}

		ContinuousParameter maxParameter = (ContinuousParameter)phase.getParameter("VOUT_MAX");
		TargetConnector.disconnectTextField(maxParameter, maxField);
		TargetConnector.disconnectVoutTextField(maxField);

		ContinuousParameter marginHighParameter = (ContinuousParameter)phase.getParameter("VOUT_MARGIN_HIGH");
		TargetConnector.disconnectTextField(marginHighParameter, marginHighField);
		PropertyConnector.disconnectTextField(limits.getPercentProperty(marginHighParameter.getName()), marginHighPercentField);
		TargetConnector.disconnectVoutTextField(marginHighField);
		TargetConnector.disconnectVoutTextField(marginHighPercentField);

		ContinuousParameter marginLowParameter = (ContinuousParameter)phase.getParameter("VOUT_MARGIN_LOW");
		TargetConnector.disconnectTextField(marginLowParameter, marginLowField);
		PropertyConnector.disconnectTextField(limits.getPercentProperty(marginLowParameter.getName()), marginLowPercentField);
		TargetConnector.disconnectVoutTextField(marginLowField);
		TargetConnector.disconnectVoutTextField(marginLowPercentField);

		ContinuousParameter pGoodParameter = (ContinuousParameter)phase.getParameter("POWER_GOOD_ON");
		TargetConnector.disconnectTextField(pGoodParameter, pGoodField);
		PropertyConnector.disconnectTextField(limits.getPercentProperty(pGoodParameter.getName()), pGoodPercentField);
		TargetConnector.disconnectVoutTextField(pGoodField);
		TargetConnector.disconnectVoutTextField(pGoodPercentField);

		if (bIncludeWarnLimits) {
			ContinuousParameter uvWarnLimitParameter = (ContinuousParameter) phase.getParameter("VOUT_UV_WARN_LIMIT");
			TargetConnector.disconnectTextField(uvWarnLimitParameter, uvWarnLimitField);
			PropertyConnector.disconnectTextField(limits.getPercentProperty(uvWarnLimitParameter.getName()), uvWarnLimitPercentField);
			TargetConnector.disconnectVoutTextField(uvWarnLimitField);
			TargetConnector.disconnectVoutTextField(uvWarnLimitPercentField);
		}

		ContinuousParameter uvFaultParameter = (ContinuousParameter)phase.getParameter("VOUT_UV_FAULT_LIMIT");
		TargetConnector.disconnectTextField(uvFaultParameter, uvFaultField);
		PropertyConnector.disconnectTextField(limits.getPercentProperty(uvFaultParameter.getName()), uvPercentField);
		TargetConnector.disconnectVoutTextField(uvFaultField);
		TargetConnector.disconnectVoutTextField(uvPercentField);

		PropertyConnector.disconnectCheckBox(limits.trackVoutProperty(), marginTrackBox);

		RangeDisplay vuMeter = widgets.getVOutRangeDisplay();
		PropertyConnector.disconnectTextField(vuMeter.getSettings().maxProperty(), limitHighField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(), highPercentField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().minProperty(), limitLowField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(), lowPercentField);
		PropertyConnector.disconnectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);
	}

	/**
	 * Runs the base dispose, releases every disable binding, and disposes the widgets before
	 * dropping the references. It does not call disconnect, so callers disconnect first. After
	 * this, disconnect and disconnectFields would throw NullPointerException on the null widgets.
	 */
	public void dispose() {
		super.dispose();
		unbind();
		widgets.dispose();
		zilkerRailMonitorConnection = null;
		widgets = null;
	}

	/**
	 * Releases every disable binding made in connect, warn rows only when they exist, so the
	 * tracking properties no longer drive the fields' disabled state.
	 */
	private void unbind() {
		ovFaultField.disableProperty().unbind();
		if (bIncludeWarnLimits)
			ovWarnLimitField.disableProperty().unbind();
		marginHighField.disableProperty().unbind();
		marginLowField.disableProperty().unbind();
		pGoodField.disableProperty().unbind();
		if (bIncludeWarnLimits)
			uvWarnLimitField.disableProperty().unbind();
		uvFaultField.disableProperty().unbind();

		ovPercentField.disableProperty().unbind();
		if (bIncludeWarnLimits)
			ovWarnLimitPercentField.disableProperty().unbind();
		marginHighPercentField.disableProperty().unbind();
		marginLowPercentField.disableProperty().unbind();
		pGoodPercentField.disableProperty().unbind();
		if (bIncludeWarnLimits)
			uvWarnLimitPercentField.disableProperty().unbind();
		uvPercentField.disableProperty().unbind();

		limitHighField.disableProperty().unbind();
		limitLowField.disableProperty().unbind();
		highPercentField.disableProperty().unbind();
		lowPercentField.disableProperty().unbind();
	}

	/**
	 * Volt-value fields. The two warn fields are always created, but they are only placed in the
	 * grid and connected when bIncludeWarnLimits is true.
	 */
	final TextField ovFaultField = new TextField();
	final TextField maxField = new TextField();
	final TextField marginHighField = new TextField();
	final TextField marginLowField = new TextField();
	final TextField pGoodField = new TextField();
	final TextField uvFaultField = new TextField();
	final TextField uvWarnLimitField = new TextField();
	final TextField ovWarnLimitField = new TextField();

	/**
	 * Percent counterparts of the volt fields, one for each limit except Vout Max.
	 */
	final TextField ovPercentField = new TextField();
	final TextField marginHighPercentField = new TextField();
	final TextField marginLowPercentField = new TextField();
	final TextField pGoodPercentField = new TextField();
	final TextField uvPercentField = new TextField();
	final TextField uvWarnLimitPercentField = new TextField();
	final TextField ovWarnLimitPercentField = new TextField();

	/**
	 * Linked to the rail's trackVout property. Its state decides whether margins and limits are
	 * edited as volts or as percents.
	 */
	final CheckBox marginTrackBox = new CheckBox();

	/**
	 * Meter display-range fields in volts and percents. limitsTrackBox is linked to the meter
	 * settings' percentLimit.
	 */
	final TextField limitHighField = new TextField();
	final TextField limitLowField = new TextField();
	final TextField lowPercentField = new TextField();
	final TextField highPercentField = new TextField();
	final CheckBox limitsTrackBox = new CheckBox();

	final LabeledTextField voutField = new LabeledTextField("Vout Command");

	/**
	 * Fixed at construction from the phase's parameters. Layout, connect, disconnectFields and
	 * unbind all read it, so they treat the warn rows alike.
	 */
	final boolean bIncludeWarnLimits;
	/**
	 * Meter display settings, handed to createVOutRangeDisplay in initCenter.
	 */
	final CurvedMeter.DisplaySettings settings;

	private LargeWidgets widgets;
	/**
	 * Kept so disconnect can end the monitor connection; dispose clears it.
	 */
	private ZilkerRailMonitorConnection zilkerRailMonitorConnection;
	private String title;
}
