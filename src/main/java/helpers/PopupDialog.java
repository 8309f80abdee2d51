/*
 * Shows a modal dialog owned by the given stage, with a message label above one button that hides
 * it. The constructor both builds and shows the window, styled from app/Aspen.css.
 */
package helpers;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class PopupDialog {
	Button btn = new Button();
	Label label;
	public PopupDialog(Stage stg, String title, String labelText, String buttonText){
		btn.setText(buttonText);
		btn.setStyle("-fx-padding: 5;");

		label = new Label(labelText);
		label.setStyle("-fx-padding: 5;");

		final Stage stage = new Stage();
		// APPLICATION_MODAL blocks input to the application's other windows until the dialog is
		// hidden.
		stage.initModality(Modality.APPLICATION_MODAL);
		stage.initOwner(stg);

		stage.setTitle(title);
		Group root = new Group();
		Scene scene = new Scene(root);
		scene.getStylesheets().add("app/Aspen.css");

		btn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				stage.hide();
			}
		});


		FlowPane pane = new FlowPane();
		pane.setStyle("-fx-orientation: VERTICAL; -fx-vgap: 30; -fx-column-halignment: CENTER");
		pane.setPrefWrapLength(150);
		pane.getChildren().add(label);
		pane.getChildren().add(btn);

		root.setAutoSizeChildren(true);
		root.getChildren().add(pane);
		stage.setScene(scene);
		// show does not wait, so the constructor returns while the dialog is still open.
		stage.show();
	}
}
