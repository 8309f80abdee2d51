/*
 * Steps a chosen compensation or DVID parameter of one phase through its list of allowed values,
 * writing each value to the parameter in turn. launch() builds the controls, wires them to a
 * ScanButtonBehavior and then loads the rails from the power system; attachRails picks the first
 * rail whose first device has a compensation behavior, and attachPhase fills the parameter box
 * from that rail's reference phase. Choosing a parameter fills the start and end boxes, whose
 * indexes flow through startProperty and endProperty into the behavior, which owns the timer and
 * the current scan position. The shared needStop flag lets a failed step cancel the next play
 * press.
 */
package display.scanFunction;

import app.ApplicationManager;

import display.pane.ToolTitlePane;
import display.schematic.SchematicCompensationNetworkPane;

import factory.CommandSetLabels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

import library.CommandSetLibrary;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.Listable;
import target.parameter.Parameter;

/*
 * The ScanFunction lets a user scan through parameters for a given phase.
 * It provides UI components to:
 *  -view parameters that can be scanned on by command set
 *  -select a parameter to scan on, and a time interval
 *  -see current scanning value
 *  -provide controls for user to back, play, pause, stop, and next through a scan
 * 
 * Assumes the scanning parameter will be list values.
 */
public class ScanFunction extends BorderPane
{
	//Phase & Device
	private Phase phase;
		
	//UI Elements and styling
	private Label componentLabel;
	private ComboBox<Parameter<?>> selectParameters;
	private Label start;
	private ComboBox<String> parameterStart;
	private Label end;
	private ComboBox<String> parameterEnd;
	private Label time;
	private ComboBox<Integer> scanTime;
	private ScanButtonsBar buttons;
	private Label current;
	protected TextField currentValue;
	
	/**
	 * Created in initListeners, so clear() and the button handlers need launch() to have run
	 * first.
	 */
	private ScanButtonBehavior timer;
	
	/**
	 * Indexes into the start and end value lists; the defaults 0 and 10 keep the behavior
	 * constructor's check that the stop index is above the start index true until a parameter is
	 * chosen.
	 */
	private IntegerProperty startProperty = new SimpleIntegerProperty(0);
	private IntegerProperty endProperty = new SimpleIntegerProperty(10);
	
	private final ToolTitlePane titlePane = new ToolTitlePane("");
	private final VBox centerBox = new VBox();
	
	/**
	 * Optional pane whose button is disabled while a scan step or play runs; the behavior
	 * re-enables it.
	 */
	private SchematicCompensationNetworkPane scnPane = null;
	
	//Set up layout and manage listeners
	public void launch() {
		// Order matters: initListeners needs the controls from initUI, and attachRails must come
		// last so that selecting the first parameter fires the listener that fills the start and
		// end boxes.
		initUI();
		initListeners();
		List<Rail> selectedRails = PowerSystem.getInstance().getRails();
		attachRails(selectedRails);
	}
	
	private void initUI() 
	{
		//SCN-like customizations
		titlePane.setPadding(new Insets(0,0,4,0));
		titlePane.getButton().setVisible(false);
		this.setTop(titlePane);

		centerBox.setPadding(new Insets(15, 15, 15, 15));
		centerBox.setSpacing(10);
		centerBox.setAlignment(Pos.CENTER);
		this.setCenter(centerBox);
				
		//Select a Component
		componentLabel = new Label("Select Component");
		selectParameters = new ComboBox<Parameter<?>>();
		selectParameters.setFocusTraversable(false);
		selectParameters.setPrefWidth(100);
				
		//Options Pane
		//Start Value
		start = new Label("Start Value");
		parameterStart = new ComboBox<String>();
		parameterStart.setFocusTraversable(false);
		parameterStart.setPrefWidth(100);
				
		//End Value
		end = new Label("End Value");
		parameterEnd = new ComboBox<String>();
		parameterEnd.setFocusTraversable(false);
		parameterEnd.setPrefWidth(100);
		
		
		//Time
		time = new Label("Time Interval (in ms)");
		scanTime = new ComboBox<Integer>();
		scanTime.setFocusTraversable(false);
		scanTime.setPrefWidth(100);
		
		//Stylize options pane
		VBox options = new VBox();
		options.setStyle("-fx-border-width: 1; -fx-border-color: gray; -fx-border-radius: 5;");
		options.setAlignment(Pos.CENTER);
		options.setSpacing(10);
		options.setPadding(new Insets(5, 15, 15, 15));
		options.getChildren().addAll(new Node[]{start, parameterStart, end, parameterEnd, time, scanTime});
		
		//Player
		//Current Value
		current = new Label("Current Value");
		currentValue = new TextField();
		currentValue.setPrefWidth(100);
		currentValue.setMinWidth(100);
		currentValue.setMaxWidth(100);
		
		//Play, stop, repeat, back, and next
		buttons = new ScanButtonsBar();
		buttons.setAlignment(Pos.CENTER);
		buttons.setPadding(new Insets(15, 15, 5, 15));
		
		//Stylize player pane
		VBox playerBox = new VBox();
		playerBox.setStyle("-fx-border-width: 1; -fx-border-color: gray; -fx-border-radius: 5;");
		playerBox.setAlignment(Pos.CENTER);
		playerBox.getChildren().addAll(new Node[]{current, currentValue, buttons});
		
		//List of intervals
		List<Integer> times = new ArrayList<Integer>();
		// These six values are the only ones setInterval maps to a timer rate; each lowers the
		// rate so the 0.5 s frame fires at the chosen spacing, e.g. 1500 gives rate 0.333, about
		// one step per 1.5 s.
		times.add(500);
		times.add(1000);
		times.add(1500);
		times.add(2000);
		times.add(2500);
		times.add(3000);
		scanTime.getItems().addAll(times);
		// Set before the behavior registers its interval listener, so no rate change happens here;
		// the timer's default rate of 1 already matches 500 ms.
		scanTime.valueProperty().set(times.get(0));
		
		//Add to parent node
		centerBox.getChildren().addAll(new Node[]{componentLabel, selectParameters, options, playerBox});
	}

	public void clear()
	{
		// Stops play and moves the scan position back to the start index.
		timer.stop();
	}
	
	
	/**
	 * Returns the reference phase of the first rail whose first device has a compensation
	 * behavior, or null when the list is empty or no rail qualifies; it assumes each rail has at
	 * least one device.
	 */
	private Phase getFirstApplicablePhase(List<Rail> railList)
	{
		Phase phase = null;
		Iterator<Rail> i = railList.iterator();
		
		while(i.hasNext()) {
			Rail rail = i.next();
			Device device = PowerSystem.getInstance().getDevices(rail).get(0);
			
			if(device.getCompensationBehavior() != null) {
				phase = rail.getReferencePhase();
				break;
			}
		}
		return(phase);
	}
	
	public void attachRails(List<Rail> railList)
	{
		phase = getFirstApplicablePhase(railList);
		// A bound JavaFX property cannot be set directly, so the old binding is dropped before the
		// title is cleared.
		titlePane.getLabel().textProperty().unbind();
		titlePane.getLabel().textProperty().set("");
		
		//Turn on UI if necessary
		if(phase != null) {
			titlePane.getLabel().textProperty().bind(phase.nameProperty());
			this.setCenter(centerBox);
		} else {
			// With no applicable phase the controls are hidden, but the title still names the
			// first rail's reference phase when there is one.
			this.setCenter(null);
			if(railList.size() > 0){
				Rail rail = railList.get(0);
				titlePane.getLabel().textProperty().bind(rail.getReferencePhase().nameProperty());
			}
		}
		
		// Called even with a null phase so the parameter box is emptied.
		attachPhase(phase);
	}
	
	public void attachPhase(Phase phase)
	{
		selectParameters.getItems().clear();
		// Setting null fires the selection listener, but null is not Listable, so the start and
		// end boxes keep their old values.
		selectParameters.valueProperty().set(null);
		
		if(phase == null) {
			return;
		}
		
		List<Parameter<?>> parameterList = new ArrayList<Parameter<?>>();
		
		//Compensation set
		CommandSetLibrary library = ApplicationManager.getInstance().getProject().getCommandSetLibrary();
		// A label absent from this phase is skipped; a register whose label is in both sets adds
		// its parameters twice.
		Set<String> compensationLabels = library.getCommandLabels(CommandSetLabels.COMPENSATION);
		for(String label : compensationLabels)
		{
			Register<?> register = phase.getRegister(label);
			if(register == null)	continue;
			for(Parameter<?> parameter :  register.getParameters())
			{
				parameterList.add(parameter);
			}
		} 
		
		//DVID
		Set<String> dvidLabels = library.getCommandLabels(CommandSetLabels.DVID);
		for(String label : dvidLabels)
		{
			Register<?> register = phase.getRegister(label);
			if(register == null)	continue;
			for(Parameter<?> parameter :  register.getParameters())
			{
				parameterList.add(parameter);
			}
		} 
						
		if(parameterList.size() > 0) {
			// Selecting the first sorted parameter fires the selection listener, which loads its
			// values into the start and end boxes.
			Collections.sort(parameterList, Parameter.PARAM_NAME_COMPARATOR);
			
			selectParameters.getItems().addAll(parameterList);
			Parameter<?> parameter = parameterList.get(0);
			selectParameters.valueProperty().set(parameter);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	private void initListeners() 
	{
		//Start Timer
		BooleanProperty repeatProperty = buttons.repeat.selectedProperty();
		ObjectProperty<ObservableList<String>> valuesProperty = parameterStart.itemsProperty();
		ObjectProperty<Parameter<?>> parameterProperty = selectParameters.valueProperty();
		StringProperty currentValueProperty = currentValue.textProperty();
		ObjectProperty<Integer> intervalProperty = scanTime.valueProperty();
		// The behavior reads its value list from the start box's items, so both boxes must hold
		// the same list for the end index to point at the right value.
		timer = new ScanButtonBehavior(buttons, repeatProperty, startProperty, endProperty, valuesProperty, parameterProperty, currentValueProperty, intervalProperty);
		
		// Frame length in seconds; choices from the time box only scale the timer rate against it.
		double interval = 0.5;
		// The behavior keeps its own copy of the reference taken here, so setScnPane must be
		// called before launch() for the behavior to see the pane.
		timer.setScnPane(scnPane);
		timer.init(interval);
		
		//Button listeners
		buttons.play.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent event) {
				if(buttons.play.selectedProperty().get() == true) {
					// needStop is set when a back, next or timer step could not write a value;
					// this press is consumed to clear it and play stays off.
					if(ScanButtonBehavior.needStop)
					{
						buttons.play.selectedProperty().set(false);
						ScanButtonBehavior.needStop = false;
						return;
					}
					
					if(scnPane != null) {
						scnPane.disableButton();
					}
					timer.start();
				} else {
					// Pause keeps the scan position, so the next play continues from the same
					// index.
					timer.pause();
				}
			}
		});
		
		buttons.stop.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent event) {
				buttons.play.selectedProperty().set(false);
				timer.stop();
			}
		});		
		
		buttons.back.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent event) {
				// The behavior re-enables the pane's button on every path out of back() and
				// next().
				if(scnPane != null) {
					scnPane.disableButton();
				}
				timer.back();
			}
		});
		
		buttons.next.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent event) {
				if(scnPane != null) {
					scnPane.disableButton();
				}
				timer.next();
			}
		});
		
		//Select a parameter: Update start/end properties
		selectParameters.valueProperty().addListener(new ChangeListener<Parameter<?>>() {
			@Override
			public void changed(ObservableValue<? extends Parameter<?>> observable, Parameter<?> oldValue, Parameter<?> newValue) 
			{
				// Converts the parameter's allowed values to strings; the list is assumed
				// non-empty, as its first and last entries are read below.
				List<String> valueList = new ArrayList<String>();
				
				if(newValue instanceof Listable<?>)
				{
					Listable<?> listParam = (Listable<?>) newValue;
					
					for(Object item : listParam.getList())
					{
						if(item instanceof String)
						{
							valueList.add((String) item);
						}
						else if(item instanceof Double)
						{
							valueList.add(Double.toString((Double)item));
						}
						else if(item instanceof Integer)
						{
							valueList.add(Integer.toString((Integer)item));
						}
						else
						{
							assert(false); //Item not an expected type
						}
					}
							
					//Start value
					ObservableList<String> startItems  = parameterStart.getItems();
					startItems.setAll(valueList);
					parameterStart.valueProperty().set(valueList.get(0));
					startProperty.set(0);
					
					//Stop value
					ObservableList<String> stopItems = parameterEnd.getItems();
					stopItems.setAll(valueList);
					parameterEnd.valueProperty().set(valueList.get(valueList.size() - 1));
					// The end listener sets endProperty with indexOf, which finds the first match;
					// this line makes it the last index, e.g. for values 1, 2, 1 the listener
					// gives 0 but this gives 2.
					endProperty.set(valueList.size() - 1);
				}
			}
		});
		
		//Select a start value: Update current value and start property
		parameterStart.valueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldVal, String newVal) 
			{
				// Setting the start property below also moves the scan position to the new start.
				currentValue.setText(newVal);
				
				//Update start property
				int newIndex = parameterStart.itemsProperty().get().indexOf(newVal);
				startProperty.set(newIndex);
			}
		});
		
		//Select an end value: Update end property
		parameterEnd.valueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldVal, String newVal) 
			{
				//Update end property
				int newIndex = parameterEnd.itemsProperty().get().indexOf(newVal);
				endProperty.set(newIndex);
			}
		});
	}
	
	/**
	 * Stores the pane used by the play, back and next handlers here; the behavior gets its copy
	 * only during launch().
	 */
	public void setScnPane(SchematicCompensationNetworkPane scnPane) {
		this.scnPane = scnPane;
	}
}
