/*
 * Builds an application-modal window with a prompt label, a right-aligned text field, and OK and
 * Cancel buttons, then exposes the field and buttons through getters. The constructor only lays
 * out and styles the scene and attaches no button actions. Callers add handlers to the returned
 * buttons and read the text field themselves.
 */
package common;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class InputDialog extends Stage {

	public InputDialog(String title, String prompt) {

		VBox vbox = new VBox();
		Label promtpLabel = new Label(prompt);
		promtpLabel.setAlignment(Pos.CENTER_RIGHT);
		inputTextField = new TextField();
		inputTextField.setAlignment(Pos.CENTER_RIGHT);

		vbox.getChildren().addAll(new Node[] { promtpLabel, inputTextField });
		vbox.setPadding(new Insets(10));
		vbox.setSpacing(10);
		vbox.setPrefWidth(150);
		vbox.setAlignment(Pos.CENTER);

		okButton = new Button("OK");
		cancelButton = new Button("Cancel");

		HBox hbox = new HBox();
		hbox.setPadding(new Insets(10));
		hbox.setSpacing(10);
		hbox.setAlignment(Pos.BASELINE_RIGHT);
		hbox.getChildren().addAll(new Node[] { okButton, cancelButton });

		VBox root = new VBox();
		root.setAlignment(Pos.CENTER);
		root.getChildren().addAll(vbox, hbox);
		root.setSpacing(30);
		// The scene is fixed at 300 by 200, and the inner box asks for 150 of that width.
		Scene scene = new Scene(root, 300, 200);
		scene.getStylesheets().add("app/Aspen.css");

		this.setScene(scene);
		// initModality must run before the stage is first shown, so it is set here in the
		// constructor. Application-modal blocks input to every other window of this application
		// while the dialog is open.
		initModality(Modality.APPLICATION_MODAL);

	}
	
	public Button getOkButton() {
		return okButton;
	}
	
	public Button getCancelButton() {
		return cancelButton;
	}
	
	public TextField getInputTextField() {
		return inputTextField;
	}
	
	private TextField inputTextField;
	private Button okButton;
	private Button cancelButton;
}
