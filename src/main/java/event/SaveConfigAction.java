/*
 * Writes the selected device's configuration text to a file. The file is either chosen in a save
 * dialog or named automatically in a given directory. Both paths end in saveFile, which pauses
 * polling and asks the device's ConfigSaveBehavior for the contents using the verbose setting from
 * the application properties. It then writes the contents and resumes polling in finally. Failures
 * are logged through StatusReporter and shown in a popup queued on the JavaFX thread.
 */
package event;

import app.ApplicationManager;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.PollingService;

import helpers.PopupDialog;

import java.io.File;
import java.io.PrintWriter;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import project.Project;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.behavior.ConfigSaveBehavior;

/**
 * Handles Config file save events.
 */
public class SaveConfigAction implements EventHandler<ActionEvent> {
  public final static String PAGE_SEPARATOR_8800 =
      "# PHASE 2 commands that differ\r\n";

  private SimpleObjectProperty<Phase> phaseProperty;

  public static void main(String args[]) {
  }

  public SaveConfigAction(SimpleObjectProperty<Phase> phaseProperty) {
    this.phaseProperty = phaseProperty;
  }

  @Override
  public void handle(ActionEvent event) {
    // The phase is read at click time and passed to the dialog-based save.
    save(phaseProperty.get());
  }

  /**
   * Saves without a dialog, using a name from getConfigFile that never replaces an existing .txt
   * or .eeprom of the same base name.
   */
  public static void save(Phase phase,
      File configFileDirectory) {
    PowerSystem powerSystem =
        PowerSystem.getInstance();
    Device device = powerSystem.getDevice(phase);
    File configFile =
        getConfigFile(configFileDirectory, device);

    saveFile(device, configFile);
  }

  private static void saveFile(Device device,
      File configFile) {
    // Pause the polling service - no commands while config file is saving
    PollingService poller =
        ApplicationManager.getInstance()
            .getPollingService();
    // The finally block resumes polling on every path, including the return in the catch.
    poller.pause();
    try {
      StatusReporter.report("Saving " + configFile.getName());

      try {
        boolean isVerbose =
            ApplicationManager.getInstance()
                .getProperties()
                .isVerboseConfigFile();
        ConfigSaveBehavior configSaveBehavior =
            device.getConfigSaveBehavior();
        String configContents =
            configSaveBehavior.save(isVerbose);

        // createNewFile returns false for an existing file, and PrintWriter then truncates it, so
        // a file chosen in the dialog is overwritten.
        configFile.createNewFile();

        PrintWriter writer =
            new PrintWriter(configFile);
        writer.write(configContents);
        writer.flush();
        writer.close();

        StatusReporter.report("File save success: "
            + configFile.getAbsolutePath());
      } catch (MessageException e) {
        // A MessageException is passed through unchanged, so its own message reaches the popup.
        // Any other exception is wrapped so the message names the device. Both are caught by the
        // outer Throwable handler, so the method declares no exceptions.
        throw e;
      } catch (Exception e) {
        throw new Exception(
            "Config file save failed for device "
                + device.namePropertyVerbose().get(),
            e);
      }
    } catch (Throwable e) {
      StatusReporter.report(e);
      // The popup is queued with runLater; the exception it shows is the one logged just above.
      Platform.runLater(new Runnable() {
        @Override
        public void run() {
          new PopupDialog(
              null,
              "Save Fail",
              "See <My Documents>/"
                  + "ExampleVendor/ConfigTool/error.txt for details. \n\n"
                  + e.getMessage(),
              "OK");
        }
      });

      return;
    } finally {
      poller.resume();
    }
  }

  public static void save(Phase phase) {
    Project project =
        ApplicationManager.getInstance()
            .getProject();
    Device device =
        PowerSystem.getInstance()
            .getDevice(phase);

    // mkdir creates only the last directory level.
    File dir = project.getTopDirectory();

    if (!dir.exists())
      dir.mkdir();

    // Save file dialog
    FileChooser fileChooser = new FileChooser();
    fileChooser.setInitialDirectory(dir);
    FileChooser.ExtensionFilter extFilter =
        new FileChooser.ExtensionFilter("Config files (*.txt)", "*.txt");
    fileChooser.getExtensionFilters().add(extFilter);

    // A transparent stage is used as the dialog's owner. It is closed after the dialog returns,
    // including when the user cancels.
    Pane pane = new Pane();
    pane.setPrefSize(200, 200);
    Scene scene = new Scene(pane, 400, 400, Color.TRANSPARENT);
    Stage stage = new Stage(StageStyle.TRANSPARENT);
    stage.setScene(scene);

    File configFile = fileChooser.showSaveDialog(stage);

    // The result is null when the dialog is cancelled, and then nothing is saved.
    if (configFile != null) {
      saveFile(device, configFile);
    }

    stage.close();
  }

  /**
   * Returns the first free name among name.txt, name_1.txt, name_2.txt and so on. A name is taken
   * if either its .txt or its .eeprom exists.
   */
  private static File getConfigFile(File directory,
      Device device) {
    String fileName =
        device.namePropertyVerbose().get();

    // First check for basic names (no duplicates)
    File configFile =
        new File(directory, fileName + ".txt");
    File configFile2 =
        new File(directory, fileName
            + ".eeprom");

    // This is the general file name
    if (!configFile.exists() && !configFile2.exists()) {
      return configFile;
    }

    // Now we have to try something else
    int i = 1;

    // Initialize to something
    configFile =
        new File(directory, fileName + "_"
            + i + ".txt");
    configFile2 =
        new File(directory, fileName + "_"
            + i + ".eeprom");

    // Example: if Rail.txt and Rail_1.txt exist, the first pass rebuilds _1 and sets i to 2. That
    // name is still taken, so the next pass builds _2 and sets i to 3. _2 is free, so Rail_2.txt
    // is returned.
    while (configFile.exists()
        || configFile2.exists()) {
      // Move our initialized file to keep checking
      configFile =
          new File(directory, fileName
              + "_" + i + ".txt");

      // Keep both files extensions
      configFile2 =
          new File(directory, fileName
              + "_" + i + ".eeprom");

      i++;
    }

    return configFile;
  }
}
