/*
 * Shows an AnchorPane in a 500 by 400 window holding three labels. One is placed by layout
 * coordinates, one is anchored 35 pixels from the top and right edges, and one is taken out of the
 * pane's layout.
 */
package test;

import javafx.application.Application;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class UnmanagedAnchorTest extends Application {

    public void start(Stage stage) {

    	Label label = new Label("Hello");
    	label.layoutXProperty().set(25);
    	label.layoutYProperty().set(25);

    	Label loLabel = new Label("Lo");
    	loLabel.setLayoutX(60);
    	loLabel.setLayoutY(60);
    	loLabel.setAlignment(Pos.TOP_CENTER);
    	// As an unmanaged node, this label is neither resized nor repositioned by the pane and is
    	// left out of the pane's size computation, so only its layout 60,60 places it.
    	loLabel.setManaged(false);

        Label anchoredLabel = new Label("Anchored");
        AnchorPane.setTopAnchor(anchoredLabel, 35.0);
        AnchorPane.setRightAnchor(anchoredLabel, 35.0);

        Scene scene = new Scene(new AnchorPane(label, anchoredLabel, loLabel), 500, 400);

        stage.setScene(scene);
        stage.setTitle("Unmanaged Anchor Test");
        stage.show();

        // The one-second wait runs on a separate thread, so start returns at once and the JavaFX
        // application thread stays free while it sleeps.
        new Thread(() -> {
        try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	
    	System.out.println("Showing");
        }).start();

    	
    }

    public static void main(String[] args) {
        launch(args);
    }

}
