/*
 * Builds the startup window, which offers three modes side by side: monitor scanned hardware, open
 * a saved project, or build a system offline. Each mode has a panel with a toggle button, and one
 * toggle group holds all three. The constructor builds the panels, help text and buttons, then
 * wires the listeners, restores the scan address range from user preferences and starts a scan on
 * a new thread. Two boolean properties and the selected toggle decide whether Start is enabled.
 * Pressing Start stops the scan, and for a project it loads that project's XML file into the
 * shared power system. launchAspen then opens a new stage and closes this one.
 */
package app;

import dialogs.ProjectList;

import display.pane.ToolTitlePane;

import calveVik.CalveVikTemplate;

import error.StatusReporter;

import helpers.FileHelper;
import helpers.PopupDialog;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.prefs.Preferences;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.util.Duration;

import persistence.AspenTemplate;
import persistence.SystemTemplate;

import setup.ScannedDevice;

import system.Device;
import system.PowerSystem;
import system.SystemConnectable;

public class WizardPane extends BorderPane {

	/**
	 * The wizard's own window; launchAspen fades its scene root and then closes it.
	 */
	private Stage stage;
	
	/**
	 * Holds the three mode panels in the order the init methods append them.
	 */
	private HBox topBox;
	/**
	 * Shows exactly one help Text at a time; the mode buttons' action handlers clear it and add
	 * the matching one.
	 */
	private HBox middleBox;
	private HBox bottomBox;
	
	//the following three panels are added to the topBox
	private VBox scanPanel;
	private VBox loadPanel;
	private VBox buildPanel;
	
	private ImageView imageView; //source for system image for wizardPane
	
	//1. Scan
	private ToggleButton monitorButton;
	
	//2. Project
	private ToggleButton projectButton;
	
	//3. System
	private ToggleButton systemButton;
	
	//Property to control launch button disabled state. True when there are no devices scanned
	private SimpleBooleanProperty noScannedDevices = new SimpleBooleanProperty(true);
	
	//Property to control launch button disabled state. True when there are no projects present
	private SimpleBooleanProperty noProjects = new SimpleBooleanProperty(true);
	
	//The help text changes, depending on the selected button
	private Text scanHelp;
	private Text loadHelp;
	private Text systemHelp;	
	
	/**
	 * Replaced on every performScan, so the launch handler only ever stops the most recent
	 * scanner.
	 */
	private ScanRunner scanRunner;
	
	//UI components
	private ListView<String> deviceList;
	/**
	 * Items are project names; getProjectFile maps each name to its XML file.
	 */
	private ProjectList projectList;
	private Button scanButton;
	private Button launchButton;
	private Button cancelButton;
	/**
	 * Hold hexadecimal text without a 0x prefix; setAddresses writes them only with a range that
	 * passed its checks.
	 */
	private TextField startField;
	private TextField stopField;
	private ProgressIndicator scanIndicator;

	/**
	 * Set in initLoadPanel to the "Projects" folder under the top directory; getProjectFile
	 * resolves names against it.
	 */
	private File projectsDirectory;
	/**
	 * Preference keys under which valid start and stop addresses are stored,
	 * so each new launch of the wizard will use the previous scan addresses.
	 */
	private static final String START_ADDRESS_LABEL = "START_ADDRESS";
	private static final String STOP_ADDRESS_LABEL = "STOP_ADDRESS";
	
	/* 
	 * When instantiated, this wizard will launch immediately into a scan.
	 */
	public WizardPane(Stage stage){
		
		// Kept so launchAspen can fade and close this window after the main stage is created.
		this.stage = stage;
		
		//top area of pane
		topBox = new HBox();
		topBox.setAlignment(Pos.BASELINE_CENTER);
		topBox.setPadding(new Insets(10,10,10,10));
		topBox.setSpacing(10);
		
			// Each init method appends its panel to topBox, so topBox must exist first, and the
			// call order here gives the left-to-right order scan, build, load.
			initScanPanel();
			initBuildPanel();
			initLoadPanel();
			
		this.setTop(topBox);
		
		//center area
		middleBox = new HBox();
		// Needs middleBox to exist, since it sizes the box and adds the first help text to it.
		initHelpText();
		this.setCenter(middleBox);
		
		//bottom area
		initBottom();

		//trigger logic
		initListeners();
		// Runs after initListeners and before performScan, so the first scan uses the stored
		// range; with nothing stored, the defaults 10 and 7F give a scan of 0x10 through 0x7F.
		loadAddressPreferences();
		performScan();
	}

	
	/**
	 * Responds to the scan runner during the scan process,
	 * placing any located device's information into the list box.
	 * @param scannedDevice
	 */
	public void updateList(ScannedDevice scannedDevice){
		// toHexString adds no padding, so address 10 becomes "0xA" and address 72 becomes "0x48".
		String address = "0x"+Integer.toHexString(scannedDevice.address).toUpperCase();
		String deviceId = scannedDevice.deviceId;
		deviceList.getItems().add(deviceId+" @ "+address);
		// Changing this property runs launchListener, which enables Start if Monitor Hardware is
		// selected.
		noScannedDevices.set(false);
	}
	
	
	/**
	 * Resets the list and the device flag so that a rescan starts empty, and disables the scan
	 * button so no second scan can be started from it while this one runs.
	 */
	public void scanStart() {
		//connect to dongle
		ApplicationManager.getInstance().reconnectDongle();
		
		scanButton.setDisable(true);
		deviceList.getItems().clear();
		noScannedDevices.set(true);
		scanButton.setText("Scanning...");

		scanIndicator.setProgress(ProgressIndicator.INDETERMINATE_PROGRESS);
		scanIndicator.setVisible(true);
	}
	
	/**
	 * Puts the indicator back to full progress before hiding it and lets the user start another
	 * scan.
	 */
	public void scanDone() {
		scanButton.setDisable(false);
		scanButton.setText("Scan Again");
		
		scanIndicator.setProgress(1);
		scanIndicator.setVisible(false);
	}

	private void initListeners() {
		
		// Validates only when focus leaves a field. Both fields go to setAddresses together
		// because its range check compares them, and bad input reverts both fields to the stored
		// values.
		startField.focusedProperty().addListener( new InvalidationListener() {
			@Override public void invalidated(Observable arg0) {
				if(!startField.focusedProperty().get()){
					String startAddressString = startField.getText();
					String stopAddressString = stopField.getText();
					setAddresses(startAddressString, stopAddressString);
				}
			}
		});
		
		stopField.focusedProperty().addListener( new InvalidationListener() {
			@Override public void invalidated(Observable arg0) {
				if(!stopField.focusedProperty().get()){
					String startAddressString = startField.getText();
					String stopAddressString = stopField.getText();
					setAddresses(startAddressString, stopAddressString);
				}
			}
		});
		
		//********  Launch Button logic
		launchButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override public void handle(final ActionEvent args) {

				// The scanner is asked to stop before any mode is launched.
				scanRunner.stopScan();

				if(projectButton.isSelected()){
					//Load project
					final String projectName = projectList.getSelectionModel().getSelectedItem();
					// With no project selected nothing is launched and the model is left as it was.
					if(projectName == null) return;
					// The model is cleared only once a project name is known, so an empty
					// selection leaves everything as it was.
					ApplicationManager.getInstance().clearModel();

					AspenTemplate aspenTemplate = new AspenTemplate();
					SystemTemplate systemTemplate = null;
					CalveVikTemplate dockingTemplate = null;

					File projectFile = getProjectFile(projectName);
					boolean bLoadOk = aspenTemplate.load(projectFile);
					// If AspenTemplate.load reports failure, a plain SystemTemplate reads the same
					// file and dockingTemplate stays null, so the launch goes ahead without a
					// docking template.
					if(bLoadOk){
						systemTemplate = aspenTemplate.systemTemplate;
						dockingTemplate = aspenTemplate.calveVikTemplate;
					} else {
						//resort to SystemTemplate
						systemTemplate = new SystemTemplate();
						systemTemplate.load(projectFile);
						StatusReporter.report("failed to load file "+projectName+
								" using AspenTemplate. "+
								"Use SystemTemplate instead. ");
					}
										
					PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();

					//clear devices in 'powerSystem'
					powerSystem.getDevices().clear();

					// Any Throwable aborts the launch. The model is already cleared at that point,
					// so the handler reports the error, queues a popup on the FX thread and starts
					// a fresh scan to replace the one stopped above.
					try{
						systemTemplate.getLoadedDevices();
					}
					catch(Throwable e){
						StatusReporter.report("Failed to load Project '"+projectName+
								"' configuration file(s).", e);
						Platform.runLater(new Runnable(){
						public void run(){
							new PopupDialog(null, "Load Unsuccessful", "Failed to load Project '"+
									projectName+"' configuration file(s).", "OK");
						}});
						performScan();
						return;
					}

					List<Device> loadedDevices = powerSystem.getDevices();
					List<SystemConnectable> loadedRails = systemTemplate.getLoadedRails();
					// Rebuilds the power system from the devices now in its list and the rails the
					// template loaded.
					powerSystem.reset(loadedDevices, loadedRails);
					
					// A docking template is passed only when AspenTemplate loaded and produced
					// one; otherwise the varargs array stays empty.
					if(bLoadOk == true && dockingTemplate != null){
						launchAspen(StartOption.PROJECT,dockingTemplate);
					} else{
						launchAspen(StartOption.PROJECT);
					}
					// The Project exists only once launchAspen has run; like File > Open, the
					// home is the folder holding the XML file.
					ApplicationManager.getInstance().getProject().setProjectHome(projectFile.getParentFile());
					ApplicationManager.getInstance().getProject().projectNameProperty().set(projectName);
					
				}else if(systemButton.isSelected()){
					// Build mode starts from a cleared model; Monitor mode launches without
					// clearing it.
					ApplicationManager.getInstance().clearModel();
					launchAspen(StartOption.SYSTEM);
				}
				else if(monitorButton.isSelected()){
					launchAspen(StartOption.MONITOR);
				}
				else assert false;
			}
		});
		
		//********  Scan Button logic
		scanButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override public void handle(final ActionEvent arg0) {
				performScan();
			}
		});
		
		//*****  Determines which mode of Operation the wizard will enter into
		ToggleGroup group = new ToggleGroup();
		
		monitorButton.setToggleGroup(group);
		projectButton.setToggleGroup(group);
		systemButton.setToggleGroup(group);
		
		group.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
			public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) {
				if(newValue==null){
					//prevent a null/deselected toggle button.
					group.selectToggle(oldValue); 
				}
			}
		});

		//Deselect/selection of a toggleButton changes the instruction text to match
		monitorButton.setOnAction(new EventHandler<ActionEvent>(){
			@Override public void handle(ActionEvent event) {
				middleBox.getChildren().clear();
				middleBox.getChildren().add(scanHelp);
				deviceList.requestFocus();
			}});

		projectButton.setOnAction(new EventHandler<ActionEvent>(){
			@Override public void handle(ActionEvent event) {
				middleBox.getChildren().clear();
				middleBox.getChildren().add(loadHelp);
				projectList.requestFocus();
			}});

		systemButton.setOnAction(new EventHandler<ActionEvent>(){
			@Override public void handle(ActionEvent event) {
				middleBox.getChildren().clear();
				middleBox.getChildren().add(systemHelp);
				imageView.requestFocus();
				}});

		
		// Any focus change clears the list selection. On gaining focus, fire() swaps in the scan
		// help but also toggles the button, which would unselect it if it was already selected;
		// setSelected(true) then makes sure it ends up selected.
		deviceList.focusedProperty().addListener( new InvalidationListener() { //trigger when list gains focus
			@Override public void invalidated(Observable arg0) {
				deviceList.getSelectionModel().clearSelection();
				if(deviceList.focusedProperty().get()){
					monitorButton.fire();
					monitorButton.setSelected(true);
				}					
			}
		});
		
		// Same pattern as the device list: fire() swaps the help text and setSelected(true) undoes
		// the toggle-off that fire() causes on an already selected button.
		projectList.focusedProperty().addListener( new InvalidationListener() { //trigger when list gains focus
			@Override public void invalidated(Observable arg0) {
				if(projectList.focusedProperty().get()){
					projectButton.fire();
					projectButton.setSelected(true);
				}					
			}
		});

		//Select the system button 
		imageView.setOnMouseClicked(new EventHandler<MouseEvent>(){
			@Override public void handle(MouseEvent arg0) {
				
				systemButton.fire();
				systemButton.setSelected(true);
				
				HBox imageBox = (HBox)imageView.getParent();
				imageBox.setStyle("-fx-border-color: rgb(7,150,254);-fx-border-width: 2;");
				
			}});
		
		// Keeps the image border tied to the selection, so choosing another mode clears the blue
		// border.
		systemButton.selectedProperty().addListener( new InvalidationListener() {
			@Override public void invalidated(Observable arg0) {
				
				HBox imageBox = (HBox)imageView.getParent();
				
				if(!systemButton.selectedProperty().get()){
					imageBox.setStyle("-fx-border-color: transparent;-fx-border-width: 2;");
				}
				else{
					imageBox.setStyle("-fx-border-color: rgb(7,150,254);-fx-border-width: 2;");
				}
			}
		});


		cancelButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override public void handle(final ActionEvent args) {
				ApplicationManager.getInstance().shutdown();
			}
		});
		
		//Launch button behavior when the radio buttons change
		ChangeListener<Boolean> launchListener = new ChangeListener<Boolean>(){
			@Override
			public void changed(
					ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				if(monitorButton.isSelected()){
					launchButton.setDisable(noScannedDevices.get()); //disable-enable based on devices
				}
				else if(projectButton.isSelected()){
					launchButton.setDisable(noProjects.get()); //disable-enable based on projects
				}
				else if(systemButton.isSelected()){
					launchButton.setDisable(false); //always enabled
				}
			}};
		
		monitorButton.selectedProperty().addListener(launchListener);
		systemButton.selectedProperty().addListener(launchListener);
		projectButton.selectedProperty().addListener(launchListener);
		noScannedDevices.addListener(launchListener);
		
	}

	/**
	 * For the name "Demo" this returns Projects/Demo/Demo.xml inside projectsDirectory.
	 */
	private File getProjectFile(final String projectName) {
	
		File projectDir = new File(projectsDirectory, projectName);
		return new File(projectDir, projectName+".xml");
	}
	
	/**
	 * Byte.parseByte with radix 16 accepts values up to 7F, for example "7F" gives 127;
	 * setAddresses rejects any stop address above 0x7F.
	 */
	private void performScan() {
		String startAddressString = startField.getText();
		String stopAddressString = stopField.getText();
		
		byte startAddress = Byte.parseByte(startAddressString, 16);
		byte stopAddress = Byte.parseByte(stopAddressString, 16);
		
		scanRunner = new ScanRunner(this,startAddress,stopAddress);
		Thread wizardThread = new Thread(scanRunner);
		// scanStarting is called on the calling thread before the scan thread starts.
		scanRunner.scanStarting();
		wizardThread.start();
	}
	
	/**
	 * Stored under the user preference node for this class's package, so the next wizard reuses
	 * the range.
	 */
	private void saveAddressPreferences(){
		Preferences prefs = Preferences.userNodeForPackage(getClass());
		
		String startAddressString = startField.getText();
		String stopAddressString = stopField.getText();
		
		prefs.put(START_ADDRESS_LABEL, startAddressString);
		prefs.put(STOP_ADDRESS_LABEL, stopAddressString);
	}
	
	private void loadAddressPreferences(){

		Preferences prefs = Preferences.userNodeForPackage(getClass());

		String startAddressString = prefs.get(START_ADDRESS_LABEL, null);
		String stopAddressString = prefs.get(STOP_ADDRESS_LABEL,null);
		// If either key is missing, both fall back to the defaults, so a stored start address is
		// never paired with a default stop address.
		if(startAddressString == null || stopAddressString == null){
			startAddressString = "10";
			stopAddressString = "7F";
		}
		// setAddresses may call back into this method when the values are invalid. This recursion
		// ends because values are stored only after they pass the checks and the defaults 10 and
		// 7F pass them as well.
		setAddresses(startAddressString, stopAddressString);
	}
	
	/**
	 * The range rule is start > 0, stop > start and stop <= 0x7F. For example, "10","7F" passes,
	 * while "20","10", "0","7F" and "10","80" each revert to the stored values.
	 */
	private void setAddresses(final String startAddressString,
			final String stopAddressString) {
		try{
			int startAddress = Integer.parseInt(startAddressString,16);
			int stopAddress = Integer.parseInt(stopAddressString,16);
			
			if(stopAddress > startAddress  && startAddress > 0 && stopAddress <= 0x7F){
				//passed range checks...
				startField.setText(startAddressString);
				stopField.setText(stopAddressString);
				// Only ranges that pass the checks reach the preferences, which is what
				// loadAddressPreferences depends on.
				saveAddressPreferences();
			} else {
				loadAddressPreferences();
			}
			
		} catch(NumberFormatException e){
			StatusReporter.report(e);
			loadAddressPreferences();
		}
	}
	
	
	/**
	 * The varargs parameter carries either no docking template or exactly one, and it is forwarded
	 * unchanged to initApplication.
	 */
	private void launchAspen(final StartOption startOption, CalveVikTemplate... optionalDockingTemplate){
		
		// Fades the wizard's root over 1.5 seconds from fully opaque to invisible.
		FadeTransition fadeTransition = new FadeTransition(Duration.millis(1500), stage.getScene().getRoot());
		fadeTransition.setFromValue(1.0);
		fadeTransition.setToValue(0.0);
		fadeTransition.play();
		
		//create the main app stage
	    Stage newStage = new Stage();
	    newStage.setTitle("Power Navigator 5");
        newStage.setX(50);
        newStage.setY(50);

        //Initialize the application singleton
        ApplicationManager.getInstance().initApplication(newStage,startOption,optionalDockingTemplate);
        
        //close this current stage
        stage.close();
	}

	/**
	 * Start and Cancel get the same preferred size; their handlers are attached later in
	 * initListeners.
	 */
	private void initBottom(){
		bottomBox= new HBox();
		bottomBox.setPadding(new Insets(55,12,15,12));
		bottomBox.setSpacing(10);
		bottomBox.setAlignment(Pos.BASELINE_CENTER);

		launchButton = new Button("Start");
		launchButton.setPrefSize(200, 40);
		
		cancelButton = new Button("Cancel");
		cancelButton.setPrefSize(200, 40);
		
		bottomBox.getChildren().addAll(launchButton,cancelButton);
		
		this.setBottom(bottomBox);
	}
	
	/**
	 * Builds the device list, scan controls and Monitor Hardware toggle; the text fields start at
	 * 10 and 7F before preferences may replace them.
	 */
	private void initScanPanel(){
		scanPanel = new VBox();
		scanPanel.setPadding(new Insets(50,12,15,12));
		scanPanel.setSpacing(10);
		scanPanel.setAlignment(Pos.CENTER);
		
		ToolTitlePane titlePane = new ToolTitlePane("Scan Devices");
					titlePane.getButton().setVisible(false);

		HBox scanParameters = new HBox();
		scanParameters.setAlignment(Pos.TOP_CENTER);
		scanParameters.setSpacing(10);
		
		scanButton = new Button("Scan");
		
		startField= new TextField("10");
		startField.setMaxWidth(40);
		startField.setMaxHeight(20);
		Label toLabel = new Label("to");
		stopField = new TextField("7F");
		stopField.setMaxWidth(40);
		stopField.setMaxHeight(20);
		
		// Starts visible and indeterminate, and scanStart and scanDone switch it later.
		scanIndicator = new ProgressIndicator(ProgressIndicator.INDETERMINATE_PROGRESS);
		scanIndicator.setMaxHeight(20);
		
		scanParameters.getChildren().addAll(scanButton,startField,toLabel,stopField,scanIndicator);
		
		

		deviceList = new ListView<String>();
		deviceList.setPrefWidth(300);
		deviceList.setPrefHeight(200);
		
		monitorButton = new ToggleButton("Monitor Hardware");
		monitorButton.setPrefSize(200, 40);
		
		scanPanel.getChildren().addAll(titlePane,deviceList,scanParameters,monitorButton);
		
		topBox.getChildren().add(scanPanel);
	}
	
	/**
	 * Builds the project list from projectsDirectory and the Open Project toggle.
	 */
	private void initLoadPanel(){
		loadPanel = new VBox();
		loadPanel.setPadding(new Insets(50,12,15,12));
		loadPanel.setSpacing(10);
		loadPanel.setAlignment(Pos.CENTER);
		
		ToolTitlePane titlePane = new ToolTitlePane("Projects");
		titlePane.getButton().setVisible(false);

		projectButton = new ToggleButton("Open Project");
		projectButton.setPrefSize(200, 40);

		File topDir = FileHelper.getTopDirectory();
		projectsDirectory = new File(topDir,"Projects");
		
		//List of discovered project files
		projectList = new ProjectList(projectsDirectory);
		
		projectList.setPrefWidth(300);
		projectList.setPrefHeight(200);
		// Preselects the first project so Start can load it at once, and records whether any
		// projects exist for launchListener.
		if(projectList.getItems().size() > 0){
			projectList.getSelectionModel().select(0);
			noProjects.set(false);
		} else {
			noProjects.set(true);
		}

		
		
		Insets insets = new Insets(30,0,0,0);
		VBox.setMargin(projectButton, insets);
		

		//layout
		loadPanel.getChildren().addAll(titlePane,projectList,projectButton);
		
		topBox.getChildren().add(loadPanel);
	}
	
	/**
	 * Builds the offline-system panel, whose image and toggle both select build mode.
	 */
	private void initBuildPanel(){
		buildPanel = new VBox();
		buildPanel.setPadding(new Insets(50,12,15,12));
		buildPanel.setSpacing(10);
		buildPanel.setAlignment(Pos.CENTER);
		
		ToolTitlePane titlePane = new ToolTitlePane("Build Offline System");
					titlePane.getButton().setVisible(false);

		// The image is loaded from a resource beside this class and scaled to 300 by 200 without
		// keeping its ratio and without smoothing.
		URL url = getClass().getResource("smallSystem.png");

		HBox imageBox = new HBox();
		Image image = new Image(url.toString(), 300,200,false,false);
		imageView = new ImageView(image);
		
		// A transparent border of the same width keeps the layout from shifting when the blue
		// selection border appears.
		imageBox.setStyle("-fx-border-color: transparent;-fx-border-width: 2;");
		imageBox.getChildren().add(imageView);

		
		systemButton = new ToggleButton("Build New System");
		systemButton.setPrefSize(200, 40);
		systemButton.setId("systemButton");
		
		Insets insets = new Insets(25,0,0,0);
		VBox.setMargin(systemButton, insets);
		
		//layout
		buildPanel.getChildren().addAll(titlePane,imageBox,systemButton);
		
		topBox.getChildren().add(buildPanel);
	}
	
	/**
	 * Creates the three help texts with the same width and font, so swapping one for another keeps
	 * middleBox's layout.
	 */
	private void initHelpText(){
		middleBox.setPrefWidth(500);
		middleBox.setPadding(new Insets(15,12,15,12));
		middleBox.setSpacing(10);
		middleBox.setAlignment(Pos.CENTER);
		
		scanHelp = new Text("Device scan will locate Quadavio devices present on the bus.  "+
						"Start and stop addresses are represented in hexadecimal format, "+
						"ranging from 0x01 to 0x7F.  Use this option to monitor telemetry data.");
		
		scanHelp.setWrappingWidth(500);
		scanHelp.setFont(new Font(18));
		
		loadHelp = new Text("Load a pre-existing project with hardware connected or without.  "+
							"If no projects exist, create a project from Monitor Hardware mode or Build Offline System.");
		
		loadHelp.setWrappingWidth(500);
		loadHelp.setFont(new Font(18));
		
		systemHelp = new Text("Design your power system from scratch using Quadavio parts in the library.  "+
							"Once your system is designed, bring up the system by connecting to hardware.");
		
		systemHelp.setWrappingWidth(500);
		systemHelp.setFont(new Font(18));
		
		// The scan help is shown first, matching the scan that the constructor starts.
		middleBox.getChildren().add(scanHelp);
	}
}
