/*
 * JavaFX controller for the add-set form that hands the confirm action to the AddSetDialog given
 * through setAddSetDialog, which must be called before the button is used.
 */
package display.controller.sendFetch;

import display.sendFetch.AddSetDialog;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

public class AddSetController {

	@FXML
	private TextField labelField;
	
	@FXML
	private Pane pane;

	private AddSetDialog dialog;

	@FXML
	public void confirmAction(ActionEvent event) {
		dialog.confirmLabel();
	}

	public void setAddSetDialog(AddSetDialog dialog) {
		this.dialog = dialog;
	}
	
	
	public TextField getLabelField() {
		return labelField;
	}

}
