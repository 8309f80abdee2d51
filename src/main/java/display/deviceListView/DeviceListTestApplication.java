/*
 * Standalone JavaFX entry point that fills the PowerSystem singleton with test devices and shows
 * them in a DeviceListView. start sets the system up with an empty observable list and requests 24
 * connectables alternating between two device types. It then reads the device list back and places
 * the view in a 500 by 500 window styled by two classpath stylesheets.
 */
package display.deviceListView;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.stage.Stage;

import system.Device;
import system.PowerSystem;

public class DeviceListTestApplication extends Application {

	/**
	 * @param args
	 * the command line arguments
	 */
	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void start(Stage stage) {

		Scene scene = new Scene(new Group());
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Monitor.css");
		stage.setTitle("Device View");
		stage.setWidth(500);
		stage.setHeight(500);			

		List<Device> deviceList = new ArrayList<Device>();
		PowerSystem powerSystem = PowerSystem.getInstance();
		// The system is given a fresh, empty observable list before any connectable is created.
		powerSystem.initPowerSystem(FXCollections.observableList(deviceList));			
		
		// Twelve alternating pairs of the two device types are requested in this order.
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");		
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");	
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		powerSystem.createConnectable("ZL8800");
		powerSystem.createConnectable("ZL6105");
		
		deviceList = powerSystem.getDevices();
		// FXCollections.observableList wraps the list without copying it, so the view sees the
		// same devices but is notified only of changes made through this wrapper.
		ObservableList<Device> devAsObsList = FXCollections.observableList(deviceList);
		DeviceListView view = new DeviceListView(devAsObsList);
		
		((Group) scene.getRoot()).getChildren().addAll(view);

		stage.setScene(scene);
		stage.show();
	}

}
