/*
 * Shows a description, a scrollable grid of device rows and an Export button. The constructor
 * builds only the fixed layout. connect(devices) must then be called to add a header row and one
 * grid row per convertible device, each backed by an ExportHexRow whose properties are bound to
 * that row's checkbox and text fields. Pressing Export walks the rows list, exports the selected
 * ones, reports each failure through StatusReporter and ends with one pass or fail popup.
 */
package display.exportHex;

import app.ApplicationManager;

import error.StatusReporter;

import helpers.PopupDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import system.Device;
import system.PowerSystem;
import system.Rail;
import system.behavior.HexConvertException;

/**
 * ExportHexView displays a grid of device specific settings to export a
 * configuration file to a production hex.
 */
public class ExportHexView extends VBox {
	/**
	 * Holds the rows in grid order, one per device with a hex convert behavior; the header toggle
	 * and exportHexFiles both work from this list.
	 */
	private List<ExportHexRow> rows = new ArrayList<ExportHexRow>();
	private ScrollPane scrollPane = new ScrollPane();
	private GridPane deviceRows = new GridPane();
	private Button exportButton;

	public ExportHexView() {
		init();
	}

	/**
	 * Constructs the general visual layout of the ExportHexView
	 */
	private void init() {
		setPadding(new Insets(15, 15, 15, 15));
		setSpacing(20);

		// The project home is dereferenced here, so this view can only be built once the project
		// has been saved; the launcher checks that before constructing it.
		String projectPath = ApplicationManager.getInstance().getProject()
				.getProjectHome().getPath();

		Label description = new Label();
		description
				.setText("This utility converts configuration data saved in human-readable format into the proper hex format used for production programming.\r\n"
						+ "Conversion of configuration files only applies to Zilker Labs devices.\r\n"
						+ "\r\n"
						+ "What is the programming address?  The PMBus address during production programming can differ from the in-system address.  A programming \r\n"
						+ "socket might use address 0x20 while final in-system address is 0x36.  Ask your programming house which address is needed. \r\n"
						+ "\r\n"
						+ "Project location: " + projectPath);
		getChildren().add(description);

		scrollPane.setContent(deviceRows);
		scrollPane.setFitToWidth(true);
		scrollPane.prefViewportHeightProperty().set(400);
		getChildren().add(scrollPane);

		exportButton = new Button("Export");
		getChildren().add(exportButton);

		exportButton.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				exportHexFiles();
			}
		});
	}

	/**
	 * Puts the headers at grid row 0 and the device rows from row 1 on. Nothing is cleared first,
	 * so each call appends more children and rows.
	 */
	public void connect(List<Device> devices) {
		String columnCssStyle = "-fx-font-size: 16;";

		final Label selectColumnLabel = new Label("Select");
		selectColumnLabel.setStyle(columnCssStyle);
		GridPane.setConstraints(selectColumnLabel, 0, 0, 1, 1,
				HPos.CENTER, VPos.CENTER, Priority.ALWAYS, Priority.ALWAYS,
				new Insets(5, 5, 5, 5));
		// The hover binding takes over the style property and replaces the style set just above;
		// both of its strings carry font size 16, so the header keeps its size.
		changeBackgroundOnHover(selectColumnLabel);
		// clicking the header toggles the selection of all rows
		selectColumnLabel.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent t) {
				if (rows.size() == 0) {
					return;
				}
				// The new value is the negation of the first row only: if the first row is
				// selected and the second is not, one click deselects both, and the next click
				// selects both.
				boolean setValue = !rows.get(0).selectProperty.get();
				for (ExportHexRow row : rows) {
					row.selectProperty.set(setValue);
				}
			}
		});

		Label deviceColumnLabel = new Label("Device");
		deviceColumnLabel.setStyle(columnCssStyle);
		GridPane.setConstraints(deviceColumnLabel, 1, 0, 1, 1,
				HPos.CENTER, VPos.CENTER, Priority.ALWAYS, Priority.ALWAYS,
				new Insets(5, 5, 5, 5));
		Label railColumnLabel = new Label("Rail");
		railColumnLabel.setStyle(columnCssStyle);
		GridPane.setConstraints(railColumnLabel, 2, 0, 1, 1,
				HPos.CENTER, VPos.CENTER, Priority.ALWAYS, Priority.ALWAYS,
				new Insets(5, 5, 5, 5));
		
		Label programAddressColumn = new Label("Programming Address");
		programAddressColumn.setStyle(columnCssStyle);
		GridPane.setConstraints(programAddressColumn, 3, 0, 1, 1,
				HPos.CENTER, VPos.CENTER, Priority.ALWAYS, Priority.ALWAYS,
				new Insets(5, 5, 5, 5));
		
		Label hexFileColumn = new Label("Output Hex Filename (.hex)");
		hexFileColumn.setStyle(columnCssStyle);
		GridPane.setConstraints(hexFileColumn, 4, 0, 1, 1,
				HPos.CENTER, VPos.CENTER, Priority.ALWAYS, Priority.ALWAYS,
				new Insets(5, 5, 5, 5));
		deviceRows.getChildren().addAll(selectColumnLabel, deviceColumnLabel,
				railColumnLabel, hexFileColumn, programAddressColumn);

		int rowIndex = 1;
		for (Device device : devices) {
			if (device.getHexConvertBehavior() == null) { // skip devices that can't be converted
				continue;
			}
			ExportHexRow row = new ExportHexRow(device);
			CheckBox checkBox = new CheckBox();
			// Columns match the headers: 0 select, 1 device, 2 rail, 3 programming address, 4 hex
			// filename.
			GridPane
					.setConstraints(checkBox, 0, rowIndex, 1, 1,
							HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
							Priority.ALWAYS, new Insets(5, 5, 5, 5));

			Label deviceLabel = new Label();
			GridPane.setConstraints(deviceLabel, 1, rowIndex, 1, 1,
					HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
					Priority.ALWAYS, new Insets(5, 5, 5, 5));

			Label railLabel = new Label();
			GridPane.setConstraints(railLabel, 2, rowIndex, 1, 1,
					HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
					Priority.ALWAYS, new Insets(5, 5, 5, 5));

			TextField programAddress = new TextField();
			programAddress.setMaxWidth(160);
			GridPane.setConstraints(programAddress, 3, rowIndex, 1, 1,
					HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
					Priority.ALWAYS, new Insets(5, 5, 5, 5));
			
			TextField hexField = new TextField();
			GridPane.setConstraints(hexField, 4, rowIndex, 1, 1,
					HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
					Priority.ALWAYS, new Insets(5, 5, 5, 5));
			
			Button settings = new Button();
			GridPane.setConstraints(settings, 5, rowIndex, 1, 1,
					HPos.CENTER, VPos.CENTER, Priority.ALWAYS,
					Priority.ALWAYS, new Insets(5, 5, 5, 5));
			
			connect(device, row, checkBox, deviceLabel, railLabel, hexField, programAddress, settings);
			
			deviceRows.getChildren().addAll(checkBox,
					deviceLabel, railLabel, hexField, programAddress);

			rows.add(row);
			rowIndex++;
		}
	}

	/**
	 * Changes the background of the specified node when the mouse is hovering
	 * over it.
	 * 
	 * @param node
	 */
	private void changeBackgroundOnHover(final Node node) {
		String hoverCss = "-fx-background-color: linear-gradient(to bottom, hsb(210, 40%, 100%), hsb(210, 60%, 80%)); -fx-font-size: 16;";
		String stillCss = "-fx-background-color: null; -fx-font-size: 16;";

		node.styleProperty().bind(
				Bindings.when(node.hoverProperty()).then(new SimpleStringProperty(hoverCss)).otherwise(
						new SimpleStringProperty(stillCss)));
	}

	/**
	 * Fills the row's controls from the device and wires them to the ExportHexRow, so that export
	 * reads whatever the user later edits in the grid.
	 */
	private void connect(Device device, ExportHexRow row,
			CheckBox checkBox, Label deviceLabel, Label railLabel,
			TextField hexField, TextField programAddress, Button settings) {

		PowerSystem powerSystem = PowerSystem.getInstance();

		// set the rail and device labels
		Rail deviceRail = powerSystem.getRail(device.getPhase(0));
		railLabel.setText(deviceRail.nameProperty().get());
		deviceLabel.setText(device.namePropertyVerbose().get());
		row.deviceNameProperty.set(device.namePropertyVerbose().get());
		hexField.setText(device.namePropertyVerbose().get());
		// The field is seeded from the row's default of 0x20 before the property is bound to the
		// field below; reading it after binding would give the field's empty text instead.
		programAddress.setText(row.programAddressProperty.get());
		
		boolean canConvert = device.getHexConvertBehavior() != null;
		if (!canConvert) {
			checkBox.selectedProperty().set(true);
			checkBox.disableProperty().set(true);
			checkBox.visibleProperty().set(false);
			hexField.disableProperty().set(true);
			
			// The field shows the device's own address in hex, so 54 becomes 36, and is then
			// locked.
			programAddress.setText(Integer.toHexString(device.getAddress()));
			programAddress.disableProperty().set(true);
		}

		// create bindings
		checkBox.selectedProperty().bindBidirectional(row.selectProperty);
		// The filename starts as the device's verbose name; export writes this text plus .hex into
		// the project directory.
		row.hexFileProperty.bindBidirectional(hexField.textProperty());
		
		row.settings = null;
		// With this one-way binding, the row's address follows the field text. Export later strips
		// 0x and parses the rest as hex, so 0x20 gives 32.
		row.programAddressProperty.bind(programAddress.textProperty());

		File projectDirectory = ApplicationManager.getInstance()
				.getProject().getProjectHome();

		// exportHexFiles uses this path to check that the config file exists before calling
		// export, which builds the same path again from the device name.
		row.configFile = new File(projectDirectory, device
				.namePropertyVerbose().get()
				+ ".txt");
	}

	/**
	 * Exports each selected row in turn. A failure in one row is reported and recorded but does
	 * not stop the remaining rows. Unselected rows are skipped, so if none is selected the pass
	 * dialog still appears.
	 */
	private void exportHexFiles() {
		boolean allPass = true;
		for (ExportHexRow row : this.rows) {
			try {
				if (row.selectProperty.get()) {
					if (row.configFile == null || !row.configFile.exists()) {
						throw new HexConvertException("Config file did not exist for device " + row.deviceNameProperty.get());
					} else {
						row.export();
					}
				}
			} catch (HexConvertException e) {
				StatusReporter.report(e);
				allPass = false;
			}
		}

		// One dialog sums up the whole run rather than one per row.
		if (allPass) {
			new PopupDialog(null, "Hex conversion pass",
					"All files converted to hex", "OK");
		} else {
			new PopupDialog(null,
					"Hex conversion fail",
					"One or more files failed to convert.  See error.txt for more details",
					"OK");
		}
	}
}
