/*
 * Builds a panel for a rail's input-voltage limits. Four text fields are wired by name to the
 * rail's VIN fault and warning limits, and a range meter's display limits can be typed either in
 * volts or as percentages. The constructor runs init, then connect, then initValues, and each step
 * depends on the one before it. A checkbox, through the meter's percentLimit property, decides
 * which of the volt and percent fields can be edited. disconnect removes every link that connect
 * made, and dispose then releases the widgets.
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

public class VinMarginRailPane extends MarginPane<Rail>
{
	
	/**
	 * Stores the rail in an inherited field and keeps the meter settings, which initCenter passes
	 * on when it creates the range display.
	 */
	public VinMarginRailPane(Rail rail, CurvedMeter.DisplaySettings settings)
	{
		this.rail = rail;
		this.settings = settings;
		
		init();
		// connect reads the range display out of widgets, so it must run after init has created
		// it.
		connect();
		// Runs last, so the checkbox toggle reaches the link that connect made between the box and
		// percentLimit.
		initValues();
	}

	@Override
	public String getTitle()
	{
		return title;
	}
	
	/**
	 * Sets the initial view of this Pane by initializing the top and center sections.
	 */
	private void init()
	{
		initTop();
		initCenter();
	}
	
	/**
	 * Toggles the tracking checkbox so that its listeners fire on startup.
	 */
	private void initValues()
	{
		// ensure "limitsTrackBox" changes anyway although its value doesn't change
		limitsTrackBox.selectedProperty().set(false);
		// JavaFX properties notify listeners only on a real change, so setting false first forces
		// a change event that ends in true, even if the box was already selected.
		limitsTrackBox.selectedProperty().set(true);
	}

	/**
	 * Creates this Pane's top section, a title bar with the pane's title.
	 */
	private void initTop()
	{
		// getTitle returns this value; the constructor sets it through init, so it is non-null
		// once construction finishes.
		this.title = "Vin Margins & Limits";
		
		TitlePane titlePane = new TitlePane(title);
		titlePane.getStyleClass().add("title-bar");
		this.setTop(titlePane);
	}
	
	/** Creates the components of this Pane's center section, including the GridPane and its children */
	private void initCenter() 
	{
		GridPane centerGrid = new GridPane();
		centerGrid.paddingProperty().set(new Insets(15));
		
		RowConstraints row0 = new RowConstraints();
		// Row 0 has a 90-pixel minimum and takes all extra height, while row 1 stays fixed at
		// METER_HEIGHT, so the meter keeps its size when the pane is resized.
		row0.setMinHeight(90);
		row0.setVgrow(Priority.ALWAYS);
		
		RowConstraints row1 = new RowConstraints(METER_HEIGHT);
		row1.setVgrow(Priority.NEVER);

		centerGrid.getRowConstraints().addAll(row0, row1);
		
		// Set column constraints of the GridPane
		ColumnConstraints col0 = new ColumnConstraints();
		// Column 0 takes the extra width and column 1 is fixed at METER_WIDTH, which gives the
		// meter a fixed-size bottom-right cell.
		col0.setHgrow(Priority.ALWAYS);
		
		ColumnConstraints col1 = new ColumnConstraints(METER_WIDTH);
		col1.setHgrow(Priority.NEVER);

		centerGrid.getColumnConstraints().addAll(col0, col1);
		
		// Make grid children
		centerGrid.add(initFieldPane(), 0, 0, 1, 2); // colspan 1, rowspan 2
		// The range display has to exist before the monitor connection is built from these widgets
		// and before connect reads it back.
		widgets = new LargeWidgets(RailDeviceBox.MONITOR_CONFIG_ALL_ENABLED);
        widgets.createVInRangeDisplay(settings, true);
        
        zilkerRailMonitorConnection = new ZilkerRailMonitorConnection(rail, widgets);
        
        // The display is cast to both Node and VuMeter, so it must be both, or a
        // ClassCastException is thrown.
        Node vuMeter = (Node) widgets.getVInRangeDisplay();
        ((VuMeter) vuMeter).disableStageOpener();
		// Column 1, row 1 puts the meter below the growing row, with 20-pixel left and right
		// margins set next.
		centerGrid.add(vuMeter, 1, 1);
		
		GridPane.setMargin(vuMeter, new Insets(0, 20, 0, 20));
		
		
		setCenter(centerGrid);
	}

	/** Returns a GridPane with the Labels and TextFields placed in the center section */
	private GridPane initFieldPane() 
	{
		// Rows 0 to 3 hold the four limit fields and row 4 is an empty spacer. Rows 5 and 6 pair
		// each display limit in volts (column 1) with its percent form (column 2), and row 7 holds
		// the tracking checkbox across columns 1 and 2.
		GridPane gridPane = new GridPane();
		
		// Column 0
		
		gridPane.add(new Label("Vin OV Fault Limit"), 0, 0);	
		gridPane.add(new Label("Vin Warning High"), 0, 1);	
		gridPane.add(new Label("Vin Warning Low"), 0, 2);	
		gridPane.add(new Label("Vin UV Fault Limit"), 0, 3);
		
		// Column 1
		ovFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(ovFaultField, 1, 0);
		warningHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(warningHighField, 1, 1);
		warningLowField.setAlignment(Pos.CENTER_RIGHT);	
		gridPane.add(warningLowField, 1, 2);
		uvFaultField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(uvFaultField, 1, 3);

		// Blank row
		gridPane.add(new Label(""), 0, 4, 3, 1);	// span across all 3 columns
		
		// Column 0
		gridPane.add(new Label("Display Limit High"), 0, 5);	
		gridPane.add(new Label("Display Limit Low"), 0, 6);	
		
		// Column 1
		limitHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitHighField, 1, 5);
		limitLowField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitLowField, 1, 6);

		// Column 2
		highPercentField.setAlignment(Pos.CENTER_RIGHT);	
		gridPane.add(highPercentField, 2, 5);
		
		lowPercentField.setAlignment(Pos.CENTER_RIGHT);	
		gridPane.add(lowPercentField, 2, 6);
		
		
		/* Text and checkbox share one pane */
		HBox middleHBox = new HBox();
		middleHBox.getChildren().add(new Label("Display Limits Track Vin"));
		middleHBox.getChildren().add(limitsTrackBox);
		middleHBox.spacingProperty().set(5);
		gridPane.add(middleHBox, 1, 7, 2, 1);
		
		return gridPane;
	}

	@Override
	public void connect()
	{
		// Each call passes a VIN limit name, the rail and the matching field, with true as the
		// last argument. disconnect must repeat the same name and field pairs to undo these links.
		TargetConnector.connectRailDoubleTextField("VIN_UV_FAULT_LIMIT", rail, this.uvFaultField, true);
		TargetConnector.connectRailDoubleTextField("VIN_UV_WARN_LIMIT", rail, this.warningLowField, true);
		TargetConnector.connectRailDoubleTextField("VIN_OV_WARN_LIMIT", rail, this.warningHighField, true);
		TargetConnector.connectRailDoubleTextField("VIN_OV_FAULT_LIMIT", rail, this.ovFaultField, true);
		
		// Volt limits are linked with the unit "V" and percent limits with "%". The checkbox is
		// linked to percentLimit, the same property that drives the disable bindings below.
		RangeDisplay vuMeter = widgets.getVInRangeDisplay();
        PropertyConnector.connectTextField(vuMeter.getSettings().maxProperty(), "V", limitHighField);    
        PropertyConnector.connectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(), "%", highPercentField);   
        PropertyConnector.connectTextField(vuMeter.getSettings().minProperty(), "V", limitLowField);   
        PropertyConnector.connectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(), "%", lowPercentField);   
        PropertyConnector.connectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);
        
        // low, high limit fields are only enabled if "percent" checkbox is NOT checked
		limitHighField.disableProperty().bind(vuMeter.getSettings().percentLimit());
		limitLowField.disableProperty().bind(vuMeter.getSettings().percentLimit());
		highPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());
		lowPercentField.disableProperty().bind(vuMeter.getSettings().percentLimit().not());
		
		
	}
	
	@Override
	public void disconnect()
	{
		// A bound JavaFX property cannot be set directly, so unbinding makes these disable states
		// plain, settable values again.
		limitHighField.disableProperty().unbind();
		limitLowField.disableProperty().unbind();
		highPercentField.disableProperty().unbind();
		lowPercentField.disableProperty().unbind();
		
		// Uses the same names and fields as connect, so each rail link made there is removed.
		TargetConnector.disconnectRailDoubleTextField("VIN_UV_FAULT_LIMIT", rail, this.uvFaultField);
		TargetConnector.disconnectRailDoubleTextField("VIN_UV_WARN_LIMIT", rail, this.warningLowField);
		TargetConnector.disconnectRailDoubleTextField("VIN_OV_WARN_LIMIT", rail, this.warningHighField);
		TargetConnector.disconnectRailDoubleTextField("VIN_OV_FAULT_LIMIT", rail, this.ovFaultField);
		
		RangeDisplay vuMeter = widgets.getVInRangeDisplay();
		
		PropertyConnector.disconnectTextField(vuMeter.getSettings().maxProperty(), limitHighField);    
        PropertyConnector.disconnectTextField(vuMeter.getSettings().maxPercentBinding().percentProperty(), highPercentField);   
        PropertyConnector.disconnectTextField(vuMeter.getSettings().minProperty(), limitLowField);   
        PropertyConnector.disconnectTextField(vuMeter.getSettings().minPercentBinding().percentProperty(), lowPercentField);   
        PropertyConnector.disconnectCheckBox(vuMeter.getSettings().percentLimit(), limitsTrackBox);
        
        // Runs last. dispose sets this field to null, so disconnect must come before dispose.
        zilkerRailMonitorConnection.disconnect();
	}
	
	@Override
	public void dispose()
	{
		// The parent's cleanup runs first, then the widgets holding the range display are disposed
		// and both references are dropped.
		super.dispose();
		
		widgets.dispose();
		zilkerRailMonitorConnection = null;
        widgets = null;
        
	}
		
	private String title;
	
	/**
	 * Created with the pane. initFieldPane lays them out and connect links them.
	 */
	final TextField ovFaultField = new TextField();
	final TextField warningHighField = new TextField();
	final TextField warningLowField = new TextField();
	final TextField uvFaultField = new TextField();
	final TextField limitHighField = new TextField();
	final TextField limitLowField = new TextField();
	final TextField lowPercentField = new TextField();
	final TextField highPercentField = new TextField();
	final CheckBox limitsTrackBox = new CheckBox();
	
	final CurvedMeter.DisplaySettings settings;
	
	/**
	 * Created in initCenter and set to null by dispose.
	 */
	private LargeWidgets widgets;
	private ZilkerRailMonitorConnection zilkerRailMonitorConnection;
}
