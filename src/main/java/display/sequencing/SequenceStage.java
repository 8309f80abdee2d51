/*
 * Opens a window titled "Sequencing" that holds a SequencePane for the given rails and records the
 * window in the static field stage. The field is set when the window starts showing and cleared on
 * a close request, right after the pane is disposed so that it drops its listeners on the rail
 * lists. getCurrentStage returns that field, which is null before the first show or after closing.
 */
package display.sequencing;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import system.Rail;

public class SequenceStage extends Stage {
    
/// ------------------------------  Constructor  -----------------------------------------------  ///
    public SequenceStage( ObservableList<Rail> rails ) {
        setTitle( "Sequencing" );
        init( rails );
    }
    
/// ------------------------------  Private Methods  -------------------------------------------  ///
    private void init( ObservableList<Rail> rails ) {
        // Final so that the close handler below can dispose this same pane.
        final SequencePane pane = new SequencePane( rails );
        Scene scene = new Scene( pane );
        scene.getStylesheets().add( "app/Aspen.css" );
        scene.getStylesheets().add( "app/Sequence.css" );
        setScene( scene );
        setOnShowing( new EventHandler<WindowEvent>() {
            @Override
            public void handle( WindowEvent arg0 ) {
                stage = SequenceStage.this;               
            }
        } );
        setOnCloseRequest( new EventHandler<WindowEvent>() {
            @Override
            public void handle( WindowEvent arg0 ) {
                pane.dispose();
                stage = null;
            }
        } );
    }
    
/// ------------------------------  Public Methods  --------------------------------------------  ///
    public static SequenceStage getCurrentStage() {
        // Null when no sequencing window is currently showing.
        return stage;
    }

/// ------------------------------  Variables  -------------------------------------------------  ///
    public static SequenceStage stage;
    
}
