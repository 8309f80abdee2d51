/*
 * Opens two windows at once. The stage supplied by launch shows two combo boxes preselected to
 * "One" and "A" in a 300×300 scene, and a second Stage built in start shows a label in a 200×200
 * scene.
 */
package test;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.stage.Stage;

public class ComboBoxTest extends Application {

	@Override
	public void start(Stage stageA) throws Exception {
		ComboBox<String> comboBoxA1 = new ComboBox<String>(FXCollections.observableArrayList("One", "Two", "Three"));
		ComboBox<String> comboBoxA2 = new ComboBox<String>(FXCollections.observableArrayList("A", "B", "C"));
		
		comboBoxA1.setValue("One");
		comboBoxA2.setValue("A");
		
		FlowPane rootA = new FlowPane(comboBoxA1, comboBoxA2);
		FlowPane rootB = new FlowPane(new Label("Hello World"));
		
		stageA.setTitle("ComboBox Test - Stage 1");
		stageA.setScene(new Scene(rootA, 300, 300));
		stageA.show();
		
		// A Stage must be created on the JavaFX application thread, which start runs on.
		Stage stageB = new Stage();
		
		stageB.setTitle("ComboBox Test - Stage 2");
		stageB.setScene(new Scene(rootB, 200, 200));
		stageB.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
