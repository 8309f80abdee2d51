/*
 * Lets the user pick a .txt or .hex config file and loads it into the device tied to the selected
 * phase. handle keeps the last used folder in user preferences and shows the chooser. It then
 * queues the load on the JavaFX application thread with Platform.runLater, and success or failure
 * is reported through StatusReporter and a popup, each queued by a further runLater. load pauses
 * the polling service for the whole load and resumes it in finally. It picks the device's text or
 * hex loader from the file name.
 */
package event;

import app.ApplicationManager;

import error.StatusReporter;

import exceptions.LoadConfigException;

import hardware.PollingService;

import helpers.FileHelper;
import helpers.PopupDialog;

import java.io.File;
import java.util.prefs.Preferences;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.stage.FileChooser;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.behavior.ConfigLoadBehavior;

/**
 * Handles config file load events and loads the chosen file into the selected device.
 */
public class LoadConfigAction implements EventHandler<ActionEvent> {

  private SimpleObjectProperty<Phase> phaseProperty;
  /**
   * Preferences key; the value is stored under the user node for this class's package.
   */
  private final static String LAST_DIRECTORY = "LAST_DIRECTORY";

  public LoadConfigAction(SimpleObjectProperty<Phase> phaseProperty) {
    this.phaseProperty = phaseProperty;
  }

  @Override
  public void handle(ActionEvent event) {

    PowerSystem powerSystem = PowerSystem.getInstance();

    // Get device associated with selected rail/phase
    Phase phase = phaseProperty.get();
    final Device device = powerSystem.getDevice(phase);

    // Get last java preferences directory
    File lastDirectory = FileHelper.getTopDirectory();
    Preferences prefs = Preferences.userNodeForPackage(getClass());
    String lastDirectoryName =
        prefs.get(LAST_DIRECTORY, null);
    // The saved folder is used only if it still exists; otherwise the chooser opens in the top
    // directory.
    if (lastDirectoryName != null) {
      File temp = new File(lastDirectoryName);
      if (temp.exists()) {
        lastDirectory = temp;
      }
    }

    // Open a file chooser to select the config file
    final FileChooser fileChooser = new FileChooser();
    fileChooser.setTitle("Select config file to open:");

    FileChooser.ExtensionFilter filter =
        new FileChooser.ExtensionFilter("Config text file", "*.txt");
    fileChooser.getExtensionFilters().add(filter);

    FileChooser.ExtensionFilter filter2 =
        new FileChooser.ExtensionFilter("Production hex file", "*.hex");
    fileChooser.getExtensionFilters().add(filter2);

    // Set directory to the open directory
    fileChooser.setInitialDirectory(lastDirectory);

    // Open the file - null pane/parent window
    final File configFile = fileChooser.showOpenDialog(null);

    // Load config file for selected device
    if (configFile != null && configFile.exists()) {
      // Save this directory for the next config file open
      prefs.put(LAST_DIRECTORY, configFile.getParent());

      // Status is reported once here and again when the queued task starts running.
      StatusReporter.report("Loading " + configFile.getName());
      // handle returns first, and the load runs later on the JavaFX application thread, which
      // stays busy until load returns.
      Platform.runLater(new Runnable() {
        @Override
        public void run() {
          try {
            StatusReporter.report("Loading " + configFile.getName());
            load(configFile, device);
          } catch (LoadConfigException e) {
            // The failure dialog is queued as its own task, and the return that follows skips the
            // success popup.
            Platform.runLater(new Runnable() {
              @Override
              public void run() {
                StatusReporter.report(e);
                new PopupDialog(null,
                    "Load Unsuccessful",
                    e.toString(),
                    "OK");
              }
            });

            return;
          }

          Platform.runLater(new Runnable() {
            @Override
            public void run() {
              StatusReporter.report("File load success "
                  + configFile.getName());
              new PopupDialog(null,
                  "Load Successful",
                  "File loaded:\r\n"
                      + configFile.getName(),
                  "OK");
            }
          });
        }
      });
    }
  }

  /**
   * Can also be called directly. The device must be non-null, because its ConfigLoadBehavior is
   * fetched before any file check.
   */
  public void load(File configFile, Device device)
      throws LoadConfigException {
    // Pause the polling service - no commands while config file is loading
    PollingService poller =
        ApplicationManager.getInstance()
            .getPollingService();

    // Paused before any device access; the finally block resumes it whether loading succeeds or
    // throws.
    poller.pause();

    try {
      ConfigLoadBehavior clb = device.getConfigLoadBehavior();
      boolean allowProgramWhileEnabled =
          ApplicationManager.getInstance()
              .getProperties()
              .isProgramWhileEnabled();

      // The test uses contains, not the ending, so "a.txt.hex" is sent to the text loader and
      // "a.hexbak" to the hex loader.
      if (configFile.getName().contains(".txt")) {
        clb.load(configFile, allowProgramWhileEnabled);
      } else if (configFile.getName().contains(".hex")) {
        clb.loadHex(configFile, allowProgramWhileEnabled);
      } else {
        // Error code 0 with the file name. It is thrown inside the try, so polling still resumes.
        throw new LoadConfigException(0,
            "Unsupported file type "
                + configFile.getName());
      }
    } catch (LoadConfigException e) {
      // Passed on unchanged to the caller; finally still runs first.
      throw e;
    } finally {
      poller.resume();
    }
  }
}
