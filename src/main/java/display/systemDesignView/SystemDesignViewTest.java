/*
 * Standalone JavaFX entry point that shows the system design pane in an 800 by 600 window. init
 * starts communication on a fresh ApplicationManager, builds the pane, registers it with
 * PowerMapManager and restores the last session, and start then shows the stage.
 */
package display.systemDesignView;

import app.ApplicationManager;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.scene.Scene;
import javafx.stage.Stage;

import system.Device;

public class SystemDesignViewTest extends Application {
  
  private void init(Stage primaryStage) {
    new ApplicationManager().initCommunication();
    SystemDesignViewPane systemDesignViewPane = new SystemDesignViewPane();
    List<Device> tempList = new ArrayList<Device>();
    FXCollections.observableList(tempList);
    PowerMapManager.getInstance().initSetting(systemDesignViewPane);
    systemDesignViewPane.loadLastSessionSetting();
    primaryStage.setResizable(true);
    primaryStage.setScene(new Scene(systemDesignViewPane, 800, 600));
    primaryStage.setTitle("Power Navigator 5");
  }
  
  @Override
  public void start(Stage primaryStage) throws Exception {
    init(primaryStage);
    primaryStage.show();
  }
  
  public static void main(String[] args) {
    // launch creates this Application and calls start on the JavaFX application thread.
    launch(args);
  }
  
}
