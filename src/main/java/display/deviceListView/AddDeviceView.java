/*
 * Builds and shows at once a window where the user picks a device type from
 * DeviceLabels.deviceList and a bus address. Create then asks the PowerSystem singleton to create
 * a rail for that device and hides the window. Constructing the object is enough to display it.
 */
package display.deviceListView;

import factory.DeviceLabels;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import system.PowerSystem;

public class AddDeviceView {
			
	private Stage stage;
	
	public AddDeviceView() {
		stage = new Stage();
		stage.setTitle("Add Device");
		stage.setWidth(500);
		stage.setHeight(500);

		Scene scene = new Scene(new Group());
		
		Pane pane = getPane();
		
		((Group) scene.getRoot()).getChildren().addAll(pane);
		
		stage.setScene(scene);
		stage.show();
	}
	
	private Pane getPane() {
		VBox pane = new VBox();
		
		Label deviceLabel = new Label("Device: ");
		LinkedHashSet<String> deviceTypeList = DeviceLabels.deviceList;
		ObservableList<String> deviceList = FXCollections.observableArrayList(deviceTypeList);
		final ComboBox<String> deviceSelector = new ComboBox<>(deviceList);
		deviceSelector.setFocusTraversable(false);
		// The initial value is set directly rather than chosen from the list.
		deviceSelector.valueProperty().set("ZL8800");
		
		Label addressLabel = new Label("Address: ");
		List<String> addressList = new ArrayList<>();
		// Offers 64 addresses from 0x20 up to 0x5f, written in lowercase hex without padding, so
		// 32 becomes "0x20" and 95 becomes "0x5f".
		for(int i = 0x020; i < 0x060; i++) {
			addressList.add("0x" + Integer.toString(i, 16));
		}
		ObservableList<String> addresses = FXCollections.observableArrayList(addressList);
		final ComboBox<String> addressSelector = new ComboBox<>(addresses);
		addressSelector.setFocusTraversable(false);
		addressSelector.valueProperty().set(addresses.get(0));
		
		Button createButton = new Button("Create");
		createButton.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent arg0) {
				String deviceName = deviceSelector.getValue();
				String addressString = addressSelector.getValue();
				// Parses the text after the "0x" prefix as hex. Every offered value is below 0x80,
				// so the byte cast keeps it positive, for example "0x5f" gives 95.
				byte deviceAddress = (byte) Integer.parseInt(addressString.split("0x")[1], 16);
				// The rail id is the low five bits of the address, so 0x25 and 0x45 both give rail
				// 5 and 0x20 gives rail 0.
				int railId = (deviceAddress & 0b11111);
				
				PowerSystem powerSystem = PowerSystem.getInstance();
				// The rail and its device are added to the system's present ones.
				powerSystem.createRail(deviceName, deviceAddress, false, railId, null);
				
				// The window is hidden, not closed, once the rail request returns.
				stage.hide();
			}
			
		});
		
		pane.getChildren().addAll(deviceLabel, deviceSelector, addressLabel, addressSelector, createButton);
		
		return pane;
	}

}
