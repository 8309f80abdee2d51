/*
 * Round-trips a four-rail sample system through a SystemTemplate file. It builds rails in the
 * power system, saves them, clears the device namespace, loads the file back, then resets the
 * power system with the loaded devices and rails. main starts the JavaFX platform and
 * communication before constructing the tester and exits the platform afterwards.
 */
package persistence;

import app.ApplicationManager;

import error.StatusReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import system.Device;
import system.DeviceManager;
import system.PowerSystem;
import system.Rail;
import system.Source;
import system.SystemConnectable;

public class PersistenceTester {
	
	private PowerSystem powerSystem;

	public static void main(String[] args) {
		// The JavaFX toolkit has to be started before any JavaFX use; the empty Runnable only
		// starts it.
		Platform.startup(() -> {});
		new ApplicationManager().initCommunication();
		new PersistenceTester();
		Platform.exit();
	}

	public PersistenceTester() {
		ObservableList<Device> devices = 
				FXCollections.observableList(new ArrayList<Device>());
		
		powerSystem = PowerSystem.getInstance();
		powerSystem.initPowerSystem(devices);
		createFakeSystem();

		SystemTemplate systemTemplate = new SystemTemplate(powerSystem);

		File file = new File("C:\\temp\\temp.xml");

		systemTemplate.save(file);

		// Clears the DeviceManager namespace before loading.
		DeviceManager.getInstance().clearNamespace();

		systemTemplate.load(file);

		PowerSystem powerSystem = ApplicationManager.getInstance().
				getPowerSystem();
		// The device list is emptied before getLoadedDevices runs, and afterwards that same list
		// is read back as loadedDevices.
		powerSystem.getDevices().clear();

		try {
			systemTemplate.getLoadedDevices();
		} catch (Throwable t) {
			StatusReporter.report(t);
		}

		// Reset the power system.
		List<Device> loadedDevices = powerSystem.getDevices();
		List<SystemConnectable> loadedRails = systemTemplate.getLoadedRails();
		powerSystem.reset(loadedDevices, loadedRails);
	}


	private void createFakeSystem() {
		final byte shortAddress1 = (byte) 0x20;
		final byte shortAddress2 = (byte) 0x21;
		final byte shortAddress3 = (byte) 0x22;
		final byte shortAddress4 = (byte) 0x23;
		int displayNumber = 0;

		ObservableList<Rail> rails = powerSystem.getRails();
		Source source;
		Rail rail1;
		Rail rail2;
		Rail rail3;
		Rail rail4;
		
		source = new Source("Source 1");
		// Rails 2 and 3 take rail1 as parent while rails 1 and 4 take the source, giving two
		// levels; displayNumber numbers them 1 through 4.
		rail1 = powerSystem.createRail("ZL8800", shortAddress1, false, ++displayNumber, source);
		rail2 = powerSystem.createRail("ZL8800", shortAddress2, false, ++displayNumber, rail1);
		rail3 = powerSystem.createRail("ZL8800", shortAddress3, false, ++displayNumber, rail1);
		rail4 = powerSystem.createRail("ZL8800", shortAddress4, false, ++displayNumber, source);
		

		rails.addAll(rail1, rail2, rail3, rail4);	
	}
}
