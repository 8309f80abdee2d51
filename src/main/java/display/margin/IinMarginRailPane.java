/*
 * Builds a titled pane for a rail's input-current meter. The pane holds a grid with two
 * display-limit text fields on the left and the meter on the right. The meter comes from a
 * LargeWidgets set and is fed by a ZilkerRailMonitorConnection for the rail. Each text field is
 * linked through PropertyConnector to three number properties of the meter as one group: the high
 * field to max, over-fault and over-margin, and the low field to min, under-fault and
 * under-margin. disconnect removes those links and closes the monitor connection; dispose runs
 * disconnect through MarginPane before disposing the widgets.
 */
package display.margin;

import connect.PropertyConnector;

import control.meter.CurvedMeter;
import control.meter.RangeDisplay;
import control.meter.monitor.VuMeter;

import display.monitorView.LargeWidgets;
import display.monitorView.ZilkerRailMonitorConnection;
import display.pane.TitlePane;
import display.systemDesignView.RailDeviceBox;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.Property;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;

import system.Rail;

public class IinMarginRailPane extends MarginPane<Rail>{

	public IinMarginRailPane(Rail rail, CurvedMeter.DisplaySettings settings) {

		this.rail = rail;
		this.settings = settings;
		
		// init must run before connect, because connect reads widgets, which only initCenter
		// creates.
		init();
		connect();

	}





	@Override
	public String getTitle() {
		return title;
	}




	private void init() {

		initTop();
		initCenter();

	}
	
	
	
	
	private void initTop() {
		
		title = "Iin Limits";
		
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
		// Row 1 and column 1 have fixed sizes of METER_HEIGHT (120) and METER_WIDTH (290) and
		// never grow, so the meter cell keeps its size. Row 0 and column 0 absorb any extra space.
		RowConstraints row1 = new RowConstraints(METER_HEIGHT);
		row1.setVgrow(Priority.NEVER);
		centerGrid.getRowConstraints().addAll(row0, row1);
		
		ColumnConstraints col0 = new ColumnConstraints();
		col0.setHgrow(Priority.ALWAYS);
		ColumnConstraints col1 = new ColumnConstraints(METER_WIDTH);
		col1.setHgrow(Priority.NEVER);
		centerGrid.getColumnConstraints().addAll(col0, col1);
		
		// The field pane spans both rows of column 0, so it sits beside the meter and above it.
		centerGrid.add(initFieldPane(), 0, 0, 1, 2);
		
		widgets = new LargeWidgets(RailDeviceBox.MONITOR_CONFIG_ALL_ENABLED);
		widgets.createIInRangeDisplay(settings, true);
		zilkerRailMonitorConnection = new ZilkerRailMonitorConnection(rail, widgets);
		
		// The casts assume the range display is a VuMeter and a Node; any other type would throw
		// ClassCastException here and on the add below.
		RangeDisplay vuMeter = widgets.getIInRangeDisplay();
		((VuMeter)vuMeter).disableStageOpener();
		// Percent-based limits are switched off because this pane offers only amp fields for the
		// limits.
		vuMeter.getSettings().percentLimit().set(false);
		
		centerGrid.add((Node)vuMeter, 1, 1);
		GridPane.setMargin((Node)vuMeter, new Insets(0, 20, 0, 20));
		
		setCenter(centerGrid);

	}

	
	
	
	private GridPane initFieldPane() {
		
		
		GridPane gridPane = new GridPane();
		
		gridPane.add(new Label("Display Limit High"), 0, 0);
		gridPane.add(new Label("Display Limit Low"), 0, 1);
		
		
		limitHighField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitHighField, 1, 0);
		
		limitLowField.setAlignment(Pos.CENTER_RIGHT);
		gridPane.add(limitLowField, 1, 1);
		
		return gridPane;
		
	}
	
	
	
	
	



	@Override
	public void connect() {

		RangeDisplay vuMeter = widgets.getIInRangeDisplay();
		
		// All three properties go in one list, so a single entry in the high field is linked to
		// max, over-fault and over-margin together.
		List<Property<Number>> limitHighProperties = new ArrayList<>();
		limitHighProperties.add(vuMeter.getSettings().maxProperty());
		limitHighProperties.add(vuMeter.overFaultProperty());
		limitHighProperties.add(vuMeter.overMarginProperty());
		PropertyConnector.connectTextField(limitHighProperties, "A", limitHighField);
		
		List<Property<Number>> limitLowProperties = new ArrayList<>();
		limitLowProperties.add(vuMeter.getSettings().minProperty());
		limitLowProperties.add(vuMeter.underFaultProperty());
		limitLowProperties.add(vuMeter.underMarginProperty());
		PropertyConnector.connectTextField(limitLowProperties, "A", limitLowField);

	}
	

	@Override
	public void disconnect() {

		RangeDisplay vuMeter = widgets.getIInRangeDisplay();
		
		List<Property<?>> limitHighProperties = new ArrayList<>();
		limitHighProperties.add(vuMeter.getSettings().maxProperty());
		limitHighProperties.add(vuMeter.overFaultProperty());
		limitHighProperties.add(vuMeter.overMarginProperty());
		PropertyConnector.disconnectTextField(limitHighProperties, limitHighField);
		
		List<Property<?>> limitLowProperties = new ArrayList<>();
		limitLowProperties.add(vuMeter.getSettings().minProperty());
		limitLowProperties.add(vuMeter.underFaultProperty());
		limitLowProperties.add(vuMeter.underMarginProperty());
		PropertyConnector.disconnectTextField(limitLowProperties, limitLowField);
		
		zilkerRailMonitorConnection.disconnect();

	}


	
	
	
	
	@Override
	public void dispose() {
		// super.dispose runs disconnect while widgets is still set, and only then are the widgets
		// disposed and the references cleared. connect and disconnect must not be called
		// afterwards, because both dereference widgets.
		super.dispose();
		
		widgets.dispose();
		
		zilkerRailMonitorConnection = null;
		widgets = null;
		
	}









	// fields
	final TextField limitHighField = new TextField();
	/**
	 * Both limit fields are created with the object, so initFieldPane can place them and connect
	 * can link them.
	 */
	final TextField limitLowField = new TextField();
	final CurvedMeter.DisplaySettings settings;

	private LargeWidgets widgets;
	private ZilkerRailMonitorConnection zilkerRailMonitorConnection;
	
	/**
	 * Set in initTop and returned by getTitle.
	 */
	private String title;
	


}
