/*
 * Top-level resizable window showing the system design pane in a 1200 by 800 scene. Building the
 * scene registers the pane with PowerMapManager, restores the last session into it, and then turns
 * on the application's polling service; a close request calls disconnect.
 */
package display.systemDesignView;

import app.ApplicationManager;

import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class SystemDesignViewStage extends Stage {
  
  public SystemDesignViewStage() {
    init();
  }
  
  private void init() {
    addScene();
    initCloseListener();
  }
  
  private void addScene() {
    SystemDesignViewPane systemDesignViewPane = new SystemDesignViewPane();
    setResizable(true);
    Scene scene = new Scene(systemDesignViewPane, 1200, 800);
    setScene(scene);
    setTitle("Power Navigator 5");
    
    // The pane is registered before the session is loaded into it.
    PowerMapManager.getInstance().initSetting(systemDesignViewPane);
    systemDesignViewPane.loadLastSessionSetting();
    ApplicationManager.getInstance().getPollingService().setPolling(true);
  }
  
  private void initCloseListener() {
    this.setOnCloseRequest(new EventHandler<WindowEvent>() {
      @Override
      public void handle(WindowEvent event) {
        disconnect();
      }
    });
  }
  
  private void disconnect() {
  }
  
}
