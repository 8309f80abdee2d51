/*
 * Builds the output-current limits pane for a rail. Fault-limit fields are tied by parameter name
 * to the rail through TargetConnector. Display-limit fields, in amps and in percent, are tied to
 * the meter's settings. A checkbox chooses which kind of display limit applies. Rows for average
 * fault limits appear only when the rail's reference phase has an IOUT_AVG_UC_FAULT_LIMIT
 * parameter. The constructor builds the widgets, connects them, then toggles the checkbox, and
 * connect binds the fields' disable state so only the amp pair or the percent pair is editable at
 * a time.
 */
package display.margin;

import connect.PropertyConnector;
import connect.TargetConnector;

import control.meter.CurvedMeter;
import control.meter.RangeDisplay;
import control.meter.monitor.VuMeter;

import display.monitorView.LargeWidgets;
import display.monitorView.ZilkerRailMonitorConnection;
import display.pane.TitlePane;
import display.systemDesignView.RailDeviceBox;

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

import system.Rail;

public class IoutMarginRailPane extends MarginPane<Rail> {

	public IoutMarginRailPane(Rail rail, CurvedMeter.DisplaySettings settings) {

		this.rail = rail;
		this.settings = settings;

		// The presence of the UC average parameter alone decides whether both average limits are
		// shown and connected. The flag is set before init because initFieldPane, connect and
		// disconnect all read it.
		this.bIncludeAvgFaultLimits = rail.getReferencePhase().getParameter("IOUT_AVG_UC_FAULT_LIMIT") != null;

		init();
		connect();
		// Runs after connect so that listeners added there see the toggle.
		initValues();

	}

	@Override
	public String getTitle() {
		return title;
	}

	private void init() {

		initTop();
		initCenter();

	}

	private void initValues() {
		// Setting the value false and then true forces a real change of the selected property even
		// if it was already true. Any listener attached in connect therefore fires, and the box
		// ends selected.
		this.limitsTrackBox.selectedProperty().set(false);
		this.limitsTrackBox.selectedProperty().set(true);
	}

	private void initTop() {

		title = "Iout Limits";

		TitlePane titlePane = new TitlePane(title);
		titlePane.getStyleClass().add("title-bar");
		setTop(titlePane);

	}

	private void initCenter() {

		GridPane centerGrid = new GridPane();
		centerGrid.paddingProperty().set(new Insets(15.0));

		RowConstraints row0 = new RowConstraints();
		row0.setMinHeight(40);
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

		widgets = new LargeWidgets(RailDeviceBox.MONITOR_CONFIG_ALL_ENABLED);
		widgets.createIOutRangeDisplay(settings, true);
		zilkerRailMonitorConnection = new ZilkerRailMonitorConnection(rail, widgets);


		Node vuMeter = (Node) widgets.getIOutRangeDisplay();
		((VuMeter) vuMeter).disableStageOpener();

		centerGrid.add(vuMeter, 1, 1);
		GridPane.setMargin(vuMeter, new Insets(0, 20, 0, 20));

		setCenter(centerGrid);

	}

	private GridPane initFieldPane() {

		GridPane gridPane = new GridPane();

		gridPane.add(new Label("IOut OC Fault Limit"), 0, 0);
		if (bIncludeAvgFaultLimits) {
			// Without average limits, rows 1 and 2 stay empty and the UC fault row keeps row 3, so
			// the rows below do not shift.
			gridPane.add(new Label("IOut Avg OC Fault Limit "), 0, 1);
			gridPane.add(new Label("IOut Avg UC Fault Limit "), 0, 2);
		}
		gridPane.add(new Label("IOut UC Fault Limit"), 0, 3);

		ocFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(ocFaultField, 1, 0);
		if (bIncludeAvgFaultLimits) {
			ocAvgFaultField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(ocAvgFaultField, 1, 1);

			ucAvgFaultField.setAlignment(Pos.CENTER_RIGHT);
			gridPane.add(ucAvgFaultField, 1, 2);
		}
		ucFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(ucFaultField, 1, 3);

		// An empty label spanning three columns in row 4 separates the fault limits from the
		// display limits.
		gridPane.add(new Label(""), 0, 4, 3, 1);

		gridPane.add(new Label("Display Limit High"), 0, 5);
		gridPane.add(new Label("Display Limit Low"), 0, 6);

		limitHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitHighField, 1, 5);

		limitLowField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitLowField, 1, 6);

		// The percent fields go in column 2, on the same rows as the matching amp fields.
		highPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(highPercentField, 2, 5);

		lowPercentField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(lowPercentField, 2, 6);

		HBox hBox = new HBox();
		hBox.getChildren().add(new Label("Display Limits Track IOut  "));
		hBox.getChildren().add(limitsTrackBox);
		hBox.spacingProperty().set(5.0);
		gridPane.add(hBox, 1, 7, 2, 1);

		return gridPane;

	}

	@Override
	public void connect() {

		// Average fields are connected only when their rows were created, matching initFieldPane.
		if (bIncludeAvgFaultLimits) {
			TargetConnector.connectRailDoubleTextField("IOUT_AVG_UC_FAULT_LIMIT", rail, ucAvgFaultField, true);
			TargetConnector.connectRailDoubleTextField("IOUT_AVG_OC_FAULT_LIMIT", rail, ocAvgFaultField, true);
		}
		TargetConnector.connectRailDoubleTextField("IOUT_OC_FAULT_LIMIT", rail, ocFaultField, true);
		TargetConnector.connectRailDoubleTextField("IOUT_UC_FAULT_LIMIT", rail, ucFaultField, true);

		RangeDisplay vuMeter = widgets.getIOutRangeDisplay();

		// Each display limit has two fields: the amp field is linked to max or min, and the
		// percent field to the percent property of the matching percent binding.
		PropertyConnector.connectTextField(vuMeter.getSettings().maxProperty(), "A", limitHighField);
		PropertyConnector.connectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(), "%",
				highPercentField);
		PropertyConnector.connectTextField(vuMeter.getSettings().minProperty(), "A", limitLowField);
		PropertyConnector.connectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(), "%",
				lowPercentField);

		PropertyConnector.connectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);

		// When percentLimit is true, the amp fields are disabled. The percent fields are bound to
		// its negation, so exactly one pair is enabled at a time.
		limitHighField.disableProperty().bind(vuMeter.getSettings().percentLimit());
		limitLowField.disableProperty().bind(vuMeter.getSettings().percentLimit());

		highPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());
		lowPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());

	}

	@Override
	public void disconnect() {

		// The disable bindings are removed first so that the fields stop following percentLimit
		// once disconnected.
		limitHighField.disableProperty().unbind();
		limitLowField.disableProperty().unbind();
		highPercentField.disableProperty().unbind();
		lowPercentField.disableProperty().unbind();

		TargetConnector.disconnectRailDoubleTextField("IOUT_UC_FAULT_LIMIT", rail, ucFaultField);
		TargetConnector.disconnectRailDoubleTextField("IOUT_OC_FAULT_LIMIT", rail, ocFaultField);

		if (bIncludeAvgFaultLimits) {
			TargetConnector.disconnectRailDoubleTextField("IOUT_AVG_UC_FAULT_LIMIT", rail, ucAvgFaultField);
			TargetConnector.disconnectRailDoubleTextField("IOUT_AVG_OC_FAULT_LIMIT", rail, ocAvgFaultField);
		}

		RangeDisplay vuMeter = widgets.getIOutRangeDisplay();

		PropertyConnector.disconnectTextField(vuMeter.getSettings().maxProperty(), limitHighField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(),
				highPercentField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().minProperty(), limitLowField);
		PropertyConnector.disconnectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(),
				lowPercentField);

		PropertyConnector.disconnectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);

		zilkerRailMonitorConnection.disconnect();

	}

	@Override
	public void dispose() {
		// super.dispose calls disconnect while widgets is still set; after the references are
		// cleared, connect and disconnect would fail on the null widgets.
		super.dispose();

		widgets.dispose();

		zilkerRailMonitorConnection = null;
		widgets = null;

	}

	// fields
	final boolean bIncludeAvgFaultLimits;

	final TextField ocFaultField = new TextField();
	final TextField ucFaultField = new TextField();

	/**
	 * The average fields always exist, but they are placed and connected only when
	 * bIncludeAvgFaultLimits is true.
	 */
	final TextField ocAvgFaultField = new TextField();
	final TextField ucAvgFaultField = new TextField();

	final TextField limitHighField = new TextField();
	final TextField limitLowField = new TextField();

	final TextField lowPercentField = new TextField();
	final TextField highPercentField = new TextField();

	/**
	 * Linked to the meter's percentLimit setting; its state decides which display-limit fields are
	 * enabled.
	 */
	final CheckBox limitsTrackBox = new CheckBox();

	final CurvedMeter.DisplaySettings settings;

	private LargeWidgets widgets;
	private ZilkerRailMonitorConnection zilkerRailMonitorConnection;

	private String title;

}
