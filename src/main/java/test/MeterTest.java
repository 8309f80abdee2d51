/*
 * Opens a 500 by 400 JavaFX window holding one LinearMeter at 25,25 with a preferred size of 48 by
 * 10. Its settings rise in steps of 2 from min 10 through under-fault, under-margin, value,
 * over-margin and over-fault to max 22, so the value 16 sits at the midpoint.
 */
package test;

import control.meter.LinearMeter;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MeterTest extends Application {

	private LinearMeter straightMeter;

	public static void main(String[] args) {
		launch(args);
	}

    public void start(Stage stage) {

    	straightMeter = new LinearMeter();
    	straightMeter.minProperty().set(10);
    	straightMeter.underFaultProperty().set(12);
    	straightMeter.underMarginProperty().set(14);
    	straightMeter.valueProperty().set(16);
    	straightMeter.overMarginProperty().set(18);
    	straightMeter.overFaultProperty().set(20);
    	straightMeter.maxProperty().set(22);
		straightMeter.setLayoutX(25);
    	straightMeter.setLayoutY(25);
    	straightMeter.setPrefSize(48, 10);

    	Scene scene = new Scene(new Group(straightMeter), 500, 400);

    	stage.setScene(scene);
    	stage.setTitle("Meter Test");
    	stage.show();

    	// start runs on the JavaFX application thread, so this sleep holds that thread for a
    	// second before "Showing" is printed and start returns.
    	try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	
    	System.out.println("Showing");

    }
}
