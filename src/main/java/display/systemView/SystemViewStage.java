package display.systemView;

import app.ApplicationManager;

import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * A Stage type (extended from JavaFX) to show all of the components representing
 * the relations between the Rails, Devices, and the Source Board
 */
public class SystemViewStage extends Stage {
    
    /**
     * Constructor initializes itself
     */
    public SystemViewStage() {
        // Polling is switched on first, then the pane is built and the close handler is set.
        init();
    }
    
    /**
     * initializes the stage, enables polling and gives it a pane
     * to show the relationships
     */
    private void init() {
        //Enables polling
        ApplicationManager.getInstance().getPollingService().setPolling(true);
        
        //Adds a pane
        addScene();
        
        //Adds a listener that calls disconnect() when closed
        initCloseListener();
    }
    
    /**
     * Adds the systemViewPane to the Scene and to the Stage
     */
    private void addScene() {
        //Creates new pane to show trees
        SystemViewPane pane = new SystemViewPane(
                ApplicationManager.getInstance().getPowerSystem());
        
        //Sets the scene
        this.setScene(new Scene(pane, 500, 500));
    }
    
    /**
     * Sets an event listener for the close request that calls disconnect()
     */
    private void initCloseListener() {
        // The handler does not consume the event, so the window still closes after disconnect()
        // returns.
        setOnCloseRequest(new EventHandler<WindowEvent>(){

            @Override
            public void handle(WindowEvent event) {
                // The pane's drag handlers also toggle polling. Each mouse release turns it back
                // on.
                disconnect();
                
            }
        });
    }
    
    /**
     * Called when the stage is requested to close
     */
    private void disconnect() {
        //TODO: Implement
    }
}
