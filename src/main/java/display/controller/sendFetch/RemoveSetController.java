/*
 * JavaFX controller that exposes the injected combo box and sends the confirm action to the
 * RemoveSetDialog set through setRemoveSetDialog.
 */
package display.controller.sendFetch;

import display.sendFetch.RemoveSetDialog;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;

public class RemoveSetController {

	@FXML
	private ComboBox<String> comboBox;

	private RemoveSetDialog dialog;

	@FXML
	public void confirmAction(ActionEvent event) {
		dialog.confirmLabel();
	}

	public void setRemoveSetDialog(RemoveSetDialog dialog) {
		this.dialog = dialog;
	}
	
	
	public ComboBox<String> getComboBox() {
		return comboBox;
	}

}
