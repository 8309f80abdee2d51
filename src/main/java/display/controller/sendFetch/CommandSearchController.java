/*
 * JavaFX controller for a command search window that exposes its injected panes, sort radio
 * buttons and device label to the CommandSearchStage and passes OK and Cancel on to that stage.
 * The selected sort button's text is kept in the per-user Preferences node for this package. It is
 * restored when setStage is called and saved when OK is pressed, before the stage finalizes the
 * selection.
 */
package display.controller.sendFetch;

import display.sendFetch.CommandSearchStage;

import java.util.prefs.Preferences;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;

public class CommandSearchController {
	@FXML
	private Pane basePane;

	@FXML
	private ToggleGroup sortGroup;

	@FXML
	private GridPane gridPane;

	@FXML
	private Pane commandPane;

	@FXML
	private Pane descriptionPane;

	@FXML
	private RadioButton sortByGroupButton;

	@FXML
	private RadioButton sortByNameButton;

	@FXML
	private RadioButton sortByCodeButton;

	@FXML
	private RadioButton sortByUseButton;

	@FXML
	private Label deviceNameLabel;

	private CommandSearchStage stage;

	private static final String COMMAND_SEARCH_MODE_LABEL = "COMMAND_SEARCH_MODE";

	/**
	 * Setting the stage also restores the saved sort mode, so this must run after FXML injection
	 * has filled in the radio buttons.
	 */
	public void setStage(CommandSearchStage stage) {
		this.stage = stage;
		loadUserPreferences();
	}

	public Pane getBasePane() {
		return basePane;
	}

	public GridPane getGridPane() {
		return gridPane;
	}

	public Pane getCommandPane() {
		return commandPane;
	}

	public ToggleGroup getSortGroup() {
		return sortGroup;
	}

	public RadioButton getSortByUseButton() {
		return sortByUseButton;
	}

	public RadioButton getSortByCodeButton() {
		return sortByCodeButton;
	}

	public RadioButton getSortByNameButton() {
		return sortByNameButton;
	}

	public RadioButton getSortByGroupButton() {
		return sortByGroupButton;
	}

	public Pane getDescriptionPane() {
		return descriptionPane;
	}

	public Label getDeviceNameLabel() {
		return deviceNameLabel;
	}

	@FXML
	public void okAction(ActionEvent event) {
		saveUserPreferences();
		stage.finalizeSelection();
	}

	@FXML
	public void cancelAction(ActionEvent event) {
		stage.closeStage();
	}

	private void saveUserPreferences() {
		Preferences commandSearchPrefs = Preferences.userNodeForPackage(getClass());
		// The stored value is the button's display text, not an index, so changing a button's text
		// makes older saved values fall back to the default when loaded.
		RadioButton radioButton = ((RadioButton) getSortGroup().getSelectedToggle());
		commandSearchPrefs.put(COMMAND_SEARCH_MODE_LABEL, radioButton.getText());
	}

	/**
	 * Only the name and group texts are matched. Any other stored value, including the sort-by-use
	 * text or a missing entry, selects sort by code.
	 */
	private void loadUserPreferences() {
		Preferences commandSearchPrefs = Preferences.userNodeForPackage(getClass());
		String commandSearchString = commandSearchPrefs.get(COMMAND_SEARCH_MODE_LABEL, "");
		if(commandSearchString.equals(getSortByNameButton().getText())) {
			getSortByNameButton().setSelected(true);
		} else if (commandSearchString.equals(getSortByGroupButton().getText())) {
			getSortByGroupButton().setSelected(true);
		} else { 
			getSortByCodeButton().setSelected(true);
		}
	}


}
