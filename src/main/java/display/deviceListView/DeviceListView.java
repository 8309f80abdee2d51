/*
 * Grid that lists each device with its type, an editable hex address, an Online/Offline toggle and
 * a Read All button, and rebuilds itself whenever the observed device list changes. Most listeners
 * attached to row controls or devices are recorded in maps so removeListeners can detach them
 * before the grid is cleared and rebuilt, and dispose also stops watching the list. addressSet
 * tracks the addresses shown so that an edit duplicating another row is highlighted. A connection
 * attempt rescans one device through DeviceDiscovery and writes the result to both the device and
 * its toggle.
 */
package display.deviceListView;

import app.ApplicationManager;

import common.IDisposable;

import display.systemDesignView.PowerMapManager;

import error.StatusReporter;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.stage.Stage;

import setup.DeviceDiscovery;
import setup.ScannedDevice;

import system.Device;

public class DeviceListView extends GridPane implements IDisposable {

	private ObservableList<Device> devices;
	/**
	 * Kept so dispose can remove exactly this listener from the list.
	 */
	private ListChangeListener<Device> deviceListChangeListener;
	
	/**
	 * Builds the grid from the current list before it starts listening, so only later changes
	 * trigger a rebuild.
	 */
	public DeviceListView(ObservableList<Device> devices) {
		this.devices = devices;
		
		setPadding(new Insets(10, 10, 10, 10));
		
		init();
		initListeners();
	}
	
	private void initListeners() {
		deviceListChangeListener = new ListChangeListener<Device>() {
			@Override
			public void onChanged(
					javafx.collections.ListChangeListener.Change<? extends Device> change) {
				// Any kind of change rebuilds every row from scratch. Detaching first stops
				// handlers of discarded rows from reacting to devices that are still in the list.
				removeListeners();
				
				DeviceListView.this.getChildren().clear();
				
				init();
			}
		};
		devices.addListener(deviceListChangeListener);
	}

	/**
	 * Shows this view as the root of a new resizable 600 by 800 window.
	 */
	public void launch() {
		Stage stage = new Stage();
		stage.setResizable(true);
		stage.setTitle("System Devices");
		Scene scene = new Scene(this, 600, 800);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/SendFetch.css");
		stage.setScene(scene);
		stage.show();
	}
	
	private void init() {
		HPos hPos = HPos.CENTER;
		VPos vPos = VPos.CENTER;

		Priority grow = Priority.NEVER;

		Insets insets = new Insets(10, 10, 10, 10);
		
		int rowNumber = 1;
		rowNumber = 2;

		// Headers sit in row 2, and device rows start at row 3. Columns run from 1 to 5, with the
		// read button in column 5.
		Label deviceHeader = new Label("Device");
		GridPane.setConstraints(deviceHeader, 1, rowNumber, 1, 1, hPos, vPos,
				grow, grow, insets);

		Label addressHeader = new Label("Address");
		GridPane.setConstraints(addressHeader, 2, rowNumber, 1, 1, hPos, vPos,
				grow, grow, insets);

		Label connectedHeader = new Label("Connected");
		GridPane.setConstraints(connectedHeader, 3, rowNumber, 1, 1, hPos,
				vPos, grow, grow, insets);

		Label sendHeader = new Label("Send All");
		GridPane.setConstraints(sendHeader, 4, rowNumber, 1, 1, hPos, vPos,
				grow, grow, insets);

		Label readHeader = new Label("Read All");
		GridPane.setConstraints(readHeader, 5, rowNumber, 1, 1, hPos, vPos,
				grow, grow, insets);
		
		getChildren().addAll(deviceHeader, addressHeader, connectedHeader,
				sendHeader, readHeader);
		
		insets = new Insets(5, 10, 0, 10);
		rowNumber = 3;
		// Cleared on every rebuild so it holds exactly the addresses of the rows being created.
		addressSet.clear();
		for(final Device device : devices) {
			byte address = device.getAddress();
			addressSet.add(address);
			String deviceType = device.getDeviceType();
			
			// the device name
			Label deviceLabel = new Label(deviceType);
			GridPane.setConstraints(deviceLabel, 1, rowNumber, 1, 1, hPos, vPos,
					grow, grow, insets);
			
			final TextField addressLabel = new TextField("0x" + Integer.toString(address, 16));
			addressLabel.setPrefSize(75, 20);
			GridPane.setConstraints(addressLabel, 2, rowNumber, 1, 1, hPos, vPos,
					grow, grow, insets);
			addAddressListener(addressLabel, device);
			
			// the connected button
			ToggleButton connected = new ToggleButton("Offline");
			GridPane.setConstraints(connected, 3, rowNumber, 1, 1, hPos, vPos,
					grow, grow, insets);
			addConnectListener(connected, device);
			
			Button read = new Button("Read All");
			GridPane.setConstraints(read, 5, rowNumber, 1, 1, hPos, vPos,
					grow, grow, insets);
			addReadListener(read, device);
			
			getChildren().addAll(deviceLabel, addressLabel, connected,
					read);
			
			rowNumber++;
		}
	}

	/**
	 * Commits an address edit when Enter is released or when the field loses focus. Both handlers
	 * are recorded for removeListeners, and the field is bound to be disabled while the device is
	 * connected, so an address can only be edited offline.
	 */
	private void addAddressListener(final TextField addressField, final Device device) {
		EventHandler<KeyEvent> eventHandler = new EventHandler<KeyEvent>() {
			@Override
			public void handle(KeyEvent event) {
				if(event.getCode().equals(KeyCode.ENTER)) {
					addressChanged(addressField, device);
				}
			}
		};
		addressField.addEventHandler(KeyEvent.KEY_RELEASED, eventHandler);
		addressKeyListenerMap.put(addressField, eventHandler);
		
		ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> arg0,
					Boolean oldVal, Boolean newVal) {
				// False means focus was lost, which commits the edit. Gaining focus does nothing.
				if(!newVal) {
					addressChanged(addressField, device);
				}
			}
			
		};
		addressField.focusedProperty().addListener(changeListener);
		addressFocusListenerMap.put(addressField, changeListener);
		
		// bind the field to the connected state
		addressField.disableProperty().bind(device.connectedProperty());
	}
	
	/**
	 * Keeps the toggle and the device's connected property in step in both directions.
	 */
	private void addConnectListener(final ToggleButton connectButton, final Device device) {
		ChangeListener<Boolean> deviceListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(
					ObservableValue<? extends Boolean> observable,
					Boolean oldValue, final Boolean newValue) {
				// runLater puts the toggle update and the status report on the JavaFX application
				// thread, whichever thread changed the device.
				Platform.runLater(new Runnable() {
		            @Override
		            public void run() {
		            	connectButton.selectedProperty().set(newValue);
		            	
		       			String connectedString = (newValue) ? "connected." : "disconnected.";
		       			StatusReporter.report("Device " + device.namePropertyVerbose().get() + " is " + connectedString);
		            }
		        });
			}
		
		};
		device.connectedProperty().addListener(deviceListener);
		// Keyed by listener rather than by device so each listener can be removed from the device
		// it was added to.
		deviceConnectedListenerMap.put(deviceListener, device);
		boolean isConnected = device.connectedProperty().get();
		// Sets the toggle from the device's current state. This also writes that same value back
		// to the device property.
		setConnected(connectButton, device, isConnected);
		
		ChangeListener<Boolean> changeListener = new ChangeListener<Boolean>() {
			
			@Override
			public void changed(ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				boolean isConnected;
				// Selecting the toggle reconnects the dongle and rescans only this device by its
				// current address and type. The scan result, not the click, decides the final
				// state, so a scan that finds no device turns the toggle back off.
				if(newValue) {
					// attempting a connect, let's just rescan the single device
					ApplicationManager.getInstance().reconnectDongle();
					ScannedDevice deviceToScan = new ScannedDevice((byte) (device.addressProperty().get()), device.getDeviceType(), false);
					DeviceDiscovery.scan(deviceToScan);
					isConnected = deviceToScan.isConnected;
					
					setConnected(connectButton, device, isConnected);
				} else {
					// closing the connection
					isConnected = false;
					setConnected(connectButton, device, isConnected);					
				}
			}
		};
		connectButton.selectedProperty().addListener(changeListener);
		connectedListenerMap.put(connectButton, changeListener);
	}
	
	@SuppressWarnings("unused")
	private void addSendListener(Button sendButton, final Device device) {
		ChangeListener<Boolean> sendListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				if(newValue) {
					device.writeAllParameters();
					StatusReporter.report("Send all parameters on " + device.namePropertyVerbose().get());
				}
			}
			
		};
		sendButton.pressedProperty().addListener(sendListener);
	}
	
	/**
	 * pressedProperty is Node's mouse-pressed state, so the read starts when the mouse button goes
	 * down, not on the button's action event.
	 */
	private void addReadListener(Button readButton, final Device device) {
		ChangeListener<Boolean> readListener = new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				if(newValue) {
					device.readAllParameters();
					StatusReporter.report("Read all parameters on " + device.namePropertyVerbose().get());
				}
			}
			
		};
		readButton.pressedProperty().addListener(readListener);
	}
	
	/**
	 * Sets the device state, the toggle selection and the Online/Offline text together. A changed
	 * device value also fires the device listener, which posts a status report.
	 */
	private void setConnected(ToggleButton connectButton, Device device, boolean isConnected) {
		device.connectedProperty().set(isConnected);
		connectButton.selectedProperty().set(isConnected);
		
		String text = (isConnected) ? "Online" : "Offline";
		connectButton.setText(text);
	}
	
	/**
	 * Accepts hex text with or without a 0x or 0X prefix. For example, "0X3a" parses to 58, which
	 * is in range, so the device address becomes 58 and the field shows "0x3a". Unparsable text
	 * quietly restores the previous address text.
	 */
	private void addressChanged(TextField addressField, Device device) {
		String value = addressField.textProperty().get();
		value = value.replace("0x", "");
		value = value.replace("0X", "");
		String oldValue = "0x" + Integer.toHexString(device.getAddress());
		
		try {
			int address = Integer.valueOf(value, 16);
			
			// The valid range is 0x10 to 0x7f inclusive. A value outside it, such as 0x80,
			// restores the old text and posts an error message without changing the device.
			if(address > 0x07F || address < 0x010) {
				// not valid, so set it back
				addressField.textProperty().set(oldValue);
				
				String msg = "not valid address. please try (0x07f, 0x010)";
				PowerMapManager.getInstance().setMessage(msg, false);
				return;
			}
			
			// check if the address is a duplicate
			updateAddressSet(addressField, device, address);
							
			// updateAddressSet must run before this line, because it reads the device's current
			// address as the old one to drop. A duplicate is only highlighted, and the new address
			// is still applied.
			device.addressProperty().set(address);
			
			// Rewrites the prefix as a lowercase "0x" but keeps the user's digit case, so "0X3A"
			// becomes "0x3A".
			addressField.textProperty().set("0x" + value);
			
			String msg = device.nameProperty().get() + " address changed from " + oldValue + " to " + addressField.textProperty().get();
			PowerMapManager.getInstance().setMessage(msg, true);
		} catch (NumberFormatException e) {
			addressField.textProperty().set(oldValue);
		}
	}
	
	private void updateAddressSet(TextField addressField, Device device, int newAddress) {
		// The set holds the addresses of the current rows, filled by init and updated here.
		// The old address is removed before the new one is added, so re-entering the
		// same address counts as unique.
		Byte oldAddress = (byte) (device.addressProperty().get() + 0);
		addressSet.remove(oldAddress);

		// add returns false when another row already holds the address, which turns the field
		// yellow. Otherwise the field goes white.
		boolean isUnique = addressSet.add((byte) newAddress);
		if(!isUnique) {
			addressField.setStyle("-fx-background-color: yellow;");
		} else {
			addressField.setStyle("-fx-background-color: white;");
		}
	}
	
	/**
	 * Detaches every listener recorded in the four maps, unbinds the address fields and empties
	 * the maps, so rebuilt rows don't leave old handlers attached to devices that survive the
	 * rebuild.
	 */
	private void removeListeners() {
		for(TextField field : addressKeyListenerMap.keySet()) {
			field.removeEventHandler(KeyEvent.KEY_RELEASED, addressKeyListenerMap.get(field));
			field.disableProperty().unbind();
		}
		addressKeyListenerMap.clear();
		
		for(TextField field : addressFocusListenerMap.keySet()) {
			field.focusedProperty().removeListener(addressFocusListenerMap.get(field));
		}
		addressFocusListenerMap.clear();
		for(ToggleButton button : connectedListenerMap.keySet()) {
			button.selectedProperty().removeListener(connectedListenerMap.get(button));
		}
		connectedListenerMap.clear();
		for(ChangeListener<Boolean> listener : deviceConnectedListenerMap.keySet()) {
			deviceConnectedListenerMap.get(listener).connectedProperty().removeListener(listener);
		}
		deviceConnectedListenerMap.clear();
	}
	
	@Override
	public void dispose() {
		removeListeners();
		
		getChildren().clear();
		
		devices.removeListener(deviceListChangeListener);
	}

	/**
	 * The four maps record what removeListeners must detach: address key handlers, address focus
	 * listeners, toggle listeners, and device listeners with the device each belongs to.
	 */
	private Map<TextField, EventHandler<KeyEvent>> addressKeyListenerMap = new HashMap<>();
	private Map<TextField, ChangeListener<Boolean>> addressFocusListenerMap = new HashMap<>();
	private Map<ToggleButton, ChangeListener<Boolean>> connectedListenerMap = new HashMap<>();
	private Map<ChangeListener<Boolean>, Device> deviceConnectedListenerMap = new HashMap<>();
	
	/**
	 * Holds boxed Byte values, so lookups must use bytes to match the entries added by init and
	 * updateAddressSet.
	 */
	private Set<Byte> addressSet = new LinkedHashSet<>();
}
