/*
 * Opens a modal window for exporting production hex files, but only once the project has a home
 * directory; without one it shows a message and returns. The window is shown first and then filled
 * by connect with every device from the power system.
 */
package display.exportHex;

import app.ApplicationManager;

import error.StatusReporter;

import helpers.PopupDialog;

import java.io.File;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

import system.Device;
import system.PowerSystem;

/**
 * ExportHexLaunch brings up a window to convert configuration files to
 * production hex conversion
 */
public class ExportHexLaunch {
	/**
	 * Launch method brings up the window
	 */
	public void launch() {
		File projectDir = ApplicationManager.getInstance().getProject()
				.getProjectHome();
		if (projectDir == null) {
			// The message and popup are posted to the JavaFX application thread rather than built
			// directly in this method.
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					String message = "Please save project before exporting to hex";
					StatusReporter.report(message);
					new PopupDialog(null, "", message, "OK");
				}
			});
			return;
		}
		
		Stage exportStage = new Stage();
		exportStage.setTitle("Export Production Hex");
		exportStage.initModality(Modality.APPLICATION_MODAL);

		ExportHexView exportHexView = new ExportHexView();
		Scene scene = new Scene(exportHexView);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Monitor.css");
		exportStage.setScene(scene);
		exportStage.show();

		List<Device> devices = PowerSystem.getInstance().getDevices();
		exportHexView.connect(devices);
	}
}
