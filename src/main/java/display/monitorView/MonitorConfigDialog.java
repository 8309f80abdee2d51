/*
 * A modal window that lets the user pick one monitor view type and tick which filter types to
 * include, then writes those choices back to the given MonitorConfig. The constructor builds the
 * scene, title, options and confirm panes in that order and shows the stage at once. The options
 * pane keeps the view radio buttons in viewTypeGroup and the filter checkboxes in checkBoxMap, and
 * the OK handler reads both. OK pushes the selections into the config, refreshes its visibility
 * checks and saves preferences. OK and Cancel both close the window and defer dispose(), which
 * unbinds the layout and empties the panes.
 */
package display.monitorView;

import app.ApplicationManager;

import common.IDisposable;

import display.pane.TitlePane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.beans.binding.DoubleBinding;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

import system.Device;
import system.FilterType;
import system.PowerSystem;
import system.Rail;

public class MonitorConfigDialog extends Stage implements IDisposable {
	
	/**
	 * Callers get a window that is already on screen, since show() runs here. init() has to come
	 * first so the scene exists when the stage is shown.
	 */
	public MonitorConfigDialog(MonitorConfig monitorViewManager) {
		this.monitorViewManager = monitorViewManager;
		init();
		show();
	}
	
	/**
	 * initScene must run first because the later steps attach their panes to basePane.
	 */
	private void init() {
		initScene();
		initTitlePane();
		initOptionsPane();
		initConfirmPane();		
	}
	
	private void initScene() {
		basePane = new BorderPane();
		basePane.setPrefWidth(290);
		Scene scene = new Scene(basePane);
		scene.getStylesheets().add("app/Aspen.css");
		setScene(scene);
		// APPLICATION_MODAL blocks input to the application's other windows until this dialog
		// closes.
		this.initModality(Modality.APPLICATION_MODAL);
	}

	private void initTitlePane() {
		titlePane = new TitlePane("Monitor View Configuration");
		titlePane.getStyleClass().add("title-bar");
		basePane.setTop(titlePane);
	}
	
	private void initOptionsPane() {
		optionsPane = new VBox();
		// The width follows the stage, so both the view grid and the filter scroll pane stretch
		// with the dialog; dispose() releases this binding.
		optionsPane.prefWidthProperty().bind(this.widthProperty());
		optionsPane.getChildren().addAll(initViewPane(), initFilterPane());
		optionsPane.setPadding(new Insets(5.0, 0.0, 5.0, 0.0));
		optionsPane.setSpacing(5.0);
		basePane.setCenter(optionsPane);
	}
	
	/**
	 * Builds the shared five-column layout: three narrow fixed columns (25, 20 and 25 wide), a
	 * 220-wide label column, and a last column that may grow. Headings span columns 1 to 3, and
	 * each option puts its control in column 2 and its label in column 3. Each of the requested
	 * rows gets the given fixed height.
	 */
	private GridPane makeGrid(int rows, double rowHeight) {
		GridPane gridPane = new GridPane();
		
		ColumnConstraints col0 = new ColumnConstraints();
		col0.setPrefWidth(25);
		col0.hgrowProperty().set(Priority.NEVER);
		
		ColumnConstraints col1 = new ColumnConstraints();
		col1.setPrefWidth(20);
		col1.hgrowProperty().set(Priority.NEVER);
		
		ColumnConstraints col2 = new ColumnConstraints();
		col2.setPrefWidth(25);
		col2.hgrowProperty().set(Priority.NEVER);

		ColumnConstraints col3 = new ColumnConstraints();
		col3.setPrefWidth(220);
		col3.hgrowProperty().set(Priority.NEVER);

		ColumnConstraints col4 = new ColumnConstraints();
		col4.hgrowProperty().set(Priority.SOMETIMES);
		
		gridPane.getColumnConstraints().addAll(col0, col1, col2, col3, col4);
		
		for (int i=0;i<rows;i++) {
			RowConstraints row = new RowConstraints(rowHeight);
			row.vgrowProperty().set(Priority.NEVER);
			gridPane.getRowConstraints().add(row);
		}
		return gridPane;		
	}
	
	private GridPane initViewPane() {
		// One row for the heading plus one per view type. AUTO gets no button, so one reserved row
		// stays empty.
		viewPane = makeGrid(1+MonitorConfig.ViewType.values().length, 20);
		
		viewPane.add(new Label("View"), 1, 0, 3, 1);

		int row = 1;
		for (MonitorConfig.ViewType viewType : MonitorConfig.ViewType.values()) {
			// AUTO is never offered. A button starts selected only if it matches the config's
			// current view type, so when the config is on AUTO no button is selected, and OK then
			// keeps AUTO.
			if (viewType != MonitorConfig.ViewType.AUTO) {
				addViewOption(viewType.label, row++, viewTypeGroup, monitorViewManager.viewTypeProperty().get()==viewType);
			}
		}
		
		return viewPane;
	}
	
	private void addViewOption(String label, int row, ToggleGroup group, boolean selected) {
		// The label doubles as the button id, and the OK handler passes that id to findViewType to
		// recover the view type. Each label therefore has to identify exactly one view type.
		RadioButton button = new RadioButton();
		button.setId(label);
		button.setToggleGroup(group);
		button.setSelected(selected);
		viewPane.add(button, 2, row);
		viewPane.add(new Label(label), 3, row);
	}
	
	private ScrollPane initFilterPane() {
		// The grid is sized for the heading plus every filter type, but only filter types that
		// some device supports get a row.
		filterPane = makeGrid(1+FilterType.values().length, 20);
		
		filterPane.add(new Label("Inclusion Filter"), 1, 0, 3, 1);
		
		List<Rail> rails = ApplicationManager.getInstance().getPowerSystem().getRails();
		PowerSystem powerSystem = PowerSystem.getInstance();
		// Keeps one device per device type across all rails, with later devices of the same type
		// replacing earlier ones. Each type's filter support is therefore checked once.
		Map<String, Device> deviceMap = new HashMap<String, Device>();
		for (Rail rail : rails) {
			for (Device device : powerSystem.getDevices(rail)) {
				deviceMap.put(device.getDeviceType(), device);
			}
		}
		
		int row = 1;
		// A filter type is offered when at least one collected device includes it.
		for (FilterType filterType : FilterType.values()) {
			boolean bIncluded = false;	// do we need this option?
			for (Device device : deviceMap.values()) {
				// For device types containing ISL8270 or ISL8271, the temperature filters are
				// checked under other command names: READ_INTERNAL_TEMP for READ_TEMPERATURE_1 and
				// READ_EXTERNAL_TEMP for READ_TEMPERATURE_2. The shared enum constant's
				// commandName is changed only around the includesFilterType call and is restored
				// right after, so other code sees the usual name. The continue skips the generic
				// check for that device.
				if (filterType.commandName.equals("READ_TEMPERATURE_1")) {
					if (device.getDeviceType().contains("ISL8270") || device.getDeviceType().contains("ISL8271")) {
						filterType.commandName = "READ_INTERNAL_TEMP";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_TEMPERATURE_1";
						continue;
					}
				}
				else if (filterType.commandName.equals("READ_TEMPERATURE_2")) {
					if (device.getDeviceType().contains("ISL8270") || device.getDeviceType().contains("ISL8271")) {
						filterType.commandName = "READ_EXTERNAL_TEMP";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_TEMPERATURE_2";
						continue;
					}
				}
				bIncluded = bIncluded || device.includesFilterType(filterType);
			}
			
			// The checkbox starts from the config's current filter value and is stored in
			// checkBoxMap so OK can read it back. row advances only for shown filters, so the rows
			// have no gaps.
			if (bIncluded) {
				CheckBox checkBox = new CheckBox();
				checkBoxMap.put(filterType, checkBox);
				checkBox.setSelected(monitorViewManager.filterProperty(filterType).get());
				filterPane.add(checkBox, 2, row);
				filterPane.add(new Label(filterType.toString()), 3, row++);
			}
		}
		
		// The filter list scrolls vertically only. Its 450 minimum height keeps the list tall even
		// when few filters are shown.
		ScrollPane sc = new ScrollPane();
		sc.setContent(filterPane);
		sc.setStyle("-fx-background-color: -fx-panel-background;");
		sc.setMinHeight(450.0);
		sc.setMinWidth(150.0);
	    sc.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
		sc.setVbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);

		
		return sc;
	}
	
	/**
	 * Places the two buttons by hand in a plain Pane. Bindings keep OK just left of the dialog's
	 * horizontal centre and Cancel just right of it, each BUTTON_OFFSET away from the centre, and
	 * both buttons are vertically centred.
	 */
	private void initConfirmPane() {
		final int BUTTON_OFFSET = 10;
		final int BUTTON_WIDTH = 60;
		confirmPane = new Pane();
		confirmPane.setStyle("-fx-background-color: grey");
		confirmPane.setMinHeight(60);
		
		final Button okButton = new Button("OK");
		confirmPane.getChildren().add(okButton);
		
		final Button cancelButton = new Button("Cancel");
		confirmPane.getChildren().add(cancelButton);		
				
		okButton.setPrefWidth(BUTTON_WIDTH);
		okButton.layoutXProperty().bind(new DoubleBinding() {
			{
				super.bind(okButton.widthProperty());
				super.bind(MonitorConfigDialog.this.widthProperty());
			}
		    @Override
		    protected double computeValue() {
		    	// With a 290-wide dialog and a 60-wide button, x = 145 - (60 + 10) = 75, so the
		    	// button's right edge sits 10 left of the centre. The button's width is a
		    	// dependency, so the position updates once the button is laid out.
		    	return MonitorConfigDialog.this.widthProperty().get()/2 - (okButton.widthProperty().get() + BUTTON_OFFSET);
		    }
		});
		okButton.layoutYProperty().bind(new DoubleBinding() {
			{
				super.bind(confirmPane.heightProperty());
				super.bind(okButton.heightProperty());
			}
		    @Override
		    protected double computeValue() {
		    	// With the 60 minimum pane height and, for example, a 25-high button, y = 30 -
		    	// 12.5 = 17.5.
		    	return confirmPane.getHeight()/2 - okButton.getHeight()/2;
		    }
		});
		okButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Turns the selected radio button's id (its label) back into a view type. With no
				// button selected the current view type is kept.
				ToggleButton selectedButton = (ToggleButton) viewTypeGroup.getSelectedToggle();
				MonitorConfig.ViewType viewType = selectedButton == null
						? monitorViewManager.viewTypeProperty().get()
						: monitorViewManager.findViewType(selectedButton.getId());
				monitorViewManager.viewTypeProperty().set(viewType);
				
				// Only filters shown in the dialog have a checkbox. The others keep their current
				// config value.
				for (FilterType filterType : FilterType.values()) {
					CheckBox checkBox = checkBoxMap.get(filterType);
					if (checkBox!=null)
						monitorViewManager.filterProperty(filterType).set(checkBox.isSelected());
				}
				// These calls come after the properties are set, so the visibility checks and the
				// saved preferences both see the new choices.
				monitorViewManager.checkPlaceHolderVisibility();
				monitorViewManager.checkFiliterVisibility();
				monitorViewManager.savePreferences();
				close();
				// dispose() is queued with runLater, so it strips the buttons' handlers and
				// bindings after this handler has returned rather than while it is still running.
				Platform.runLater(new Runnable() {
					public void run() {
						dispose();
					}
				});
			}
		});
		
		cancelButton.setPrefWidth(BUTTON_WIDTH);
		cancelButton.layoutXProperty().bind(new DoubleBinding() {
			{
				super.bind(cancelButton.widthProperty());
				super.bind(MonitorConfigDialog.this.widthProperty());
			}
		    @Override
		    protected double computeValue() {
		    	// For a 290-wide dialog, x = 145 + 10 = 155. The value depends only on the dialog
		    	// width, even though the button width is also bound.
		    	return MonitorConfigDialog.this.widthProperty().get()/2 + BUTTON_OFFSET;
		    }
		});
		// Sharing OK's vertical position keeps both buttons on one line.
		cancelButton.layoutYProperty().bind(okButton.layoutYProperty());
		cancelButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				close();
				Platform.runLater(new Runnable() {
					public void run() {
						dispose();
					}
				});
			}
		});
		
		basePane.setBottom(confirmPane);			
	}
	
	@Override
	public void dispose() {
		// Releases the stage-width binding and each button's position bindings and handler, then
		// empties every container, leaving the dialog without content.
		optionsPane.prefWidthProperty().unbind();
		for (Node node : confirmPane.getChildren()) {
			if (node instanceof Button) {
				((Button) node).layoutXProperty().unbind();
				((Button) node).layoutYProperty().unbind();
				((Button) node).setOnAction(null);
			}
		}
		
		titlePane.getChildren().clear();
		confirmPane.getChildren().clear();
		optionsPane.getChildren().clear();
		viewPane.getChildren().clear();
		filterPane.getChildren().clear();
		basePane.getChildren().clear();
	}
	
	/**
	 * Holds the view radio buttons. At most one is selected, and none when the config starts on
	 * AUTO.
	 */
	private ToggleGroup viewTypeGroup = new ToggleGroup();
	
	/**
	 * Only filter types offered in the dialog have an entry here, and OK skips the rest.
	 */
	private HashMap<FilterType, CheckBox> checkBoxMap = new HashMap<FilterType, CheckBox>();

	private TitlePane titlePane;
	private Pane confirmPane;
	private VBox optionsPane;
	private GridPane viewPane;
	private GridPane filterPane;
	private BorderPane basePane;

	/**
	 * The config that the dialog reads its starting state from and writes to on OK.
	 */
	private MonitorConfig monitorViewManager;
}
