package display.sequencing;

import app.ApplicationManager;

import common.IDisposable;

import display.sequencing.data.DataTitlePane;
import display.sequencing.data.SequenceDisplayEvent;
import display.sequencing.data.SequenceRailPane;
import display.sequencing.data.SequencingStartView;
import display.sequencing.data.SequencingStopView;
import display.sequencing.data.SequencingView;
import display.sequencing.graph.GraphControls;
import display.sequencing.graph.SequenceGraph;
import display.sequencing.graph.StartGraph;
import display.sequencing.graph.StopGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyListWrapper;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

import setup.DeviceUi;

import system.Device;
import system.PowerSystem;
import system.Rail;
import system.behavior.SequencingGroupBehavior;

/**
 * Sequencing window content: a vertical split with the per-rail data view on top and the graph
 * below. sequenceRails holds the system rails that pass isRailSequencable. sequenceOrder holds the
 * order shared with the model. Both lists are handed to every view and graph built here.
 */
public class SequencePane extends BorderPane implements IDisposable {
    
/// ------------------------------  Constructor  -----------------------------------------------  ///
    public SequencePane( ObservableList<Rail> systemRails ) {
        behavior = new SequencingGroupBehavior( systemRails );
        this.systemRails = new ReadOnlyListWrapper( systemRails );
        for ( Rail rail : systemRails ) {
            // Only rails whose model has sequencing behavior and whose first device's UI allows
            // sequencing are shown.
            if ( isRailSequencable( rail ) ) {
                sequenceRails.add( rail );
            }
        }
        init();
    }
    
/// ------------------------------  Private Methods  -------------------------------------------  ///
    // Set up - collection + event listeners and event handlers
    private void init() {
        // Order matters. modeHandler must exist before initDataPane passes it to DataTitlePane.
        // The data view and the graph must both exist before connectDataToGraph. The order
        // listener is attached only after initSequenceOrder, so loading the order from the model
        // does not write it straight back.
        splitPane.setOrientation( Orientation.VERTICAL );
        setCenter( splitPane );
        initRailListener();
        initEventHandler();
        // Initialize
        initDataPane();
        initGraph();
        initSequenceOrder();
        connectDataToGraph( sequenceRails );
        // Set up model listener - update order of rails in sequence order when changed in model
        modelListener = new ChangeListener<Boolean>() {
            @Override
            public void changed( ObservableValue<? extends Boolean> arg0, Boolean oldVal, Boolean newVal ) {
                // Acts only when the flag turns true and the model is not locked. Any notification
                // that arrives while the lock is held, including one caused by the rebuild below,
                // is ignored here.
                if( newVal && !behavior.lockedProperty().get() ) {
                    List<Rail> modelRails = behavior.getSequencingRails();                    
                    behavior.lockedProperty().set( true );
                    // clear and addAll each notify orderedRailListener, which pushes the current
                    // order back to the model.
                    sequenceOrder.clear();
                    sequenceOrder.addAll( modelRails );
                    behavior.lockedProperty().set( false );
                }   
            }
        }; 
        // Add listeners to model for any rails added at initialization
        for ( Rail railAdded : sequenceRails ) {
            behavior.connect( railAdded, modelListener );
        }
        // Set up the listener to handle adding and removing rails from sequence UI
        sequenceableRailListener = new ListChangeListener<Rail>() {
            public void onChanged( ListChangeListener.Change<? extends Rail> c ) {
                // Keeps modelListener connected to exactly the rails in sequenceRails. A replace
                // reports both removed and added rails.
                while( c.next() ) {
                    if ( c.wasAdded() ) {
                        List<? extends Rail> railsAdded = c.getAddedSubList();
                        // Add model listener
                        for ( Rail railAdded : railsAdded ) {
                            behavior.connect( railAdded, modelListener );
                        }
                    }
                    if ( c.wasRemoved() ) {
                        List<? extends Rail> railsRemoved = c.getRemoved();
                        // Remove model listener
                        for ( Rail railRemoved : railsRemoved ) {
                            behavior.disconnect( railRemoved, modelListener );
                        }
                    }
                }
            }
        };
        sequenceRails.addListener( sequenceableRailListener );
        // Set up the listener to handle sequence order changes
        orderedRailListener = new ListChangeListener<Rail>() {
            public void onChanged( ListChangeListener.Change<? extends Rail> c ) {
                while( c.next() ) {
                    // Pushes the whole current order to the model, not the change itself, once per
                    // sub-change.
                    behavior.setSequencingRails( sequenceOrder, true );
                }
            }
        };
        sequenceOrder.addListener( orderedRailListener );
    }
    
    // If there are any changes to system rails (show or hide), then need to add or remove data panes from display
    private void initRailListener() {
        // Set up listener for system rails - add rails that are sequencable to displayed sequenceable rails
        railListener = new ListChangeListener<Rail>() {
            public void onChanged( ListChangeListener.Change<? extends Rail> c ) {
                while( c.next() ) {
                    // Removal runs before addition, so a rail replaced by itself is dropped and
                    // re-added rather than listed twice. Permutations carry no added or removed
                    // rails and change nothing here.
                    removeRailPanes( c.getRemoved() );
                    addRailPanes( c.getAddedSubList() );
                }
            }
        };
        systemRails.addListener( railListener );
    }
    
    private void addRailPanes( List<? extends Rail> rails ) {
        List<Rail> validatedRails = new ArrayList<Rail>();
        // Rails that fail isRailSequencable are skipped entirely. Added rails are not put into
        // sequenceOrder here; the order comes only from the model.
        for ( Rail rail : rails ) {
            boolean isSequenceable = isRailSequencable( rail );
            if ( isSequenceable ) {
                validatedRails.add( rail );
                sequencingView.addDataPane( rail );
            }
        }
        // Each rail's data pane must exist before this call and before connectDataToGraph, which
        // looks up both the pane and the controls.
        sequenceRails.addAll( validatedRails );
        graph.addRailControls( validatedRails );
        connectDataToGraph( validatedRails );
    }
    
    private void removeRailPanes( List<? extends Rail> rails ) {
        // Rails that were never sequencable are absent from these lists, so removing them changes
        // nothing. Taking rails out of sequenceOrder pushes the shorter order to the model.
        sequenceRails.removeAll( rails );
        sequenceOrder.removeAll( rails );
        sequencingView.removeDataPanes( rails );
        graph.removeControls( rails );
    }
    
    private boolean isRailSequencable( Rail rail ) {
        PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
        // Precondition: the rail has at least one device, and the first one has an entry in the
        // device UI map. Only that first device's UI is consulted.
        List<Device> devices = powerSystem.getDevices( rail );
        Map<Device, DeviceUi> deviceMap = ApplicationManager.getInstance().getDeviceUiMap();
        DeviceUi deviceUi = deviceMap.get( devices.get( 0 ) );
        boolean modelSupportsSequencing = rail.getSequencingBehavior() != null;
        boolean uiSupportsSequencing = deviceUi.isSequencable();
        
        if ( modelSupportsSequencing && uiSupportsSequencing ) {                    
            return true;
        }
       return false;
    }
    
    // Initialize sequence order from model
    private void initSequenceOrder() {
        sequenceOrder.clear();
        List<Rail> orderedSequenceRails = behavior.getSequencingRails();
        sequenceOrder.addAll( orderedSequenceRails );
        sequencingView.updateCheckBoxes();
        sequencingView.updateTriangles();
    }
    
    private void initEventHandler() {
        modeHandler = new EventHandler<SequenceDisplayEvent>() {
            @Override
            public void handle( SequenceDisplayEvent event ) {
                // Views are swapped before graphs because replaceGraph binds the new graph to the
                // buttons of the current data view.
                if ( event.getEventType() == SequenceDisplayEvent.START ) {
                    assert !( sequencingView instanceof SequencingStartView );
                    replaceRailView( new SequencingStartView( sequenceRails, sequenceOrder ) );
                    replaceGraph( new StartGraph( sequenceRails, sequenceOrder ) );
                } else if ( event.getEventType() == SequenceDisplayEvent.STOP ) {
                    assert !( sequencingView instanceof SequencingStopView );
                    replaceRailView( new SequencingStopView( sequenceRails, sequenceOrder ) );
                    replaceGraph( new StopGraph( sequenceRails, sequenceOrder ) );
                } else {
                    assert false;
                }
                sequencingView.updateTriangles();
                sequencingView.updateCheckBoxes();
            }
        };
    }
        
    private void replaceRailView( SequencingView railsView ) {
        SequencingView oldSequencingView = sequencingView;
        // Carries each rail's visibility and lock state to the new view before the old one is
        // disposed. Both views must have a pane for every rail in sequenceRails.
        for ( Rail rail : sequenceRails ) {
            SequenceRailPane oldPane = oldSequencingView.getPane( rail ); 
            SequenceRailPane newPane = railsView.getPane( rail ); 
            newPane.getVisibilityButton().setSelected( oldPane.getVisibilityButton().isSelected() );
            newPane.getLockButton().setSelected( oldPane.getLockButton().isSelected() );
        }
        sequencingView = railsView;
        dataViewBox.getChildren().remove( oldSequencingView );
        oldSequencingView.dispose();
        dataViewBox.getChildren().add( railsView );
    }
    
    private void replaceGraph( SequenceGraph graph ) {
        SequenceGraph oldGraph = this.graph;
        splitPane.getItems().remove( oldGraph );
        this.graph = graph;
        // With a null graph the old one is only removed. The old graph is disposed last, after the
        // new one is bound.
        if ( graph != null ) {
            splitPane.getItems().add( graph );
            connectDataToGraph( sequenceRails );
        }
        oldGraph.dispose();
    }
    
    private void initDataPane() {
        dataViewBox = new VBox();
        dataTitlePane = new DataTitlePane( modeHandler );
        dataViewBox.getChildren().add( dataTitlePane );
        sequencingView = new SequencingStartView( sequenceRails, sequenceOrder );
        dataViewBox.getChildren().add( sequencingView );
        dataViewScrollPane = new ScrollPane();
        dataViewScrollPane.setContent( dataViewBox );
        dataViewScrollPane.setPrefViewportWidth( 719 );
        dataViewScrollPane.setMinWidth( 719 );
        splitPane.getItems().add( dataViewScrollPane );
    }
    
    private void initGraph() {
        graph = new StartGraph( sequenceRails, sequenceOrder );
        splitPane.getItems().add( graph );
    }
    
    // Set up graph controls
    private void connectDataToGraph( List<? extends Rail> rails ) {
        // Every rail passed in must have a pane in sequencingView and controls in graph. The graph
        // then follows the data pane's visibility and lock buttons.
        for ( Rail rail : rails ) {
            SequenceRailPane dataPane = sequencingView.getPane( rail );
            GraphControls controls = graph.getControls( rail );
            controls.setVisibleProperty( dataPane.getVisibilityButton().selectedProperty() );
            controls.setLockProperty( dataPane.getLockButton().selectedProperty() );
        }
    }
    
    @Override
    public void dispose() {
        // Listeners come off first, so clearing the lists below does not push an empty order to
        // the model.
        systemRails.removeListener( railListener );
        sequenceRails.removeListener( sequenceableRailListener );
        sequenceOrder.removeListener( orderedRailListener );
        modeHandler = null;
        splitPane.getItems().clear();
        dataViewBox.getChildren().clear();
        if ( dataTitlePane != null ) {
            dataTitlePane.dispose();
            dataTitlePane = null;
        }
        if ( sequencingView != null ) {
            sequencingView.dispose();
            sequencingView = null;
        }
        if ( graph != null ) {
            graph.dispose();
            graph = null;
        }
        // Must run before sequenceRails is cleared, since that list decides which rails still hold
        // modelListener.
        for ( Rail rail : sequenceRails ) {
            behavior.disconnect( rail, modelListener );
        }
        sequenceOrder.clear();
        sequenceRails.clear();
        systemRails = null;
    }
    
/// ----------------------------  Private Variables  -------------------------------------------- ///
    private SequencingGroupBehavior behavior;
    // Listener to handle any changes to the list of system rails that are displayed in the sequencePane
    private ListChangeListener<Rail> railListener;
    // Listener to handle adding and removing rails from ui - this listener is handling model changes
    private ListChangeListener<Rail> sequenceableRailListener;
    // Listener for the list of ordered rails in the ui - will set the selected rails and order to the model
    private ListChangeListener<Rail> orderedRailListener;
    // Listener to model list - will notify ui when an item is changed in the model
    private ChangeListener<Boolean> modelListener;
    
    private EventHandler<SequenceDisplayEvent> modeHandler;
    
    private VBox dataViewBox; // Contains the data title pane and the sequencing view
    
    // Data view
    private DataTitlePane dataTitlePane; // Title pane with soft start / soft stop selection
    private SequencingView sequencingView; // List view for sequence list
    
    // Graph view
    private SequenceGraph graph;
    // Top section
    private ScrollPane dataViewScrollPane;
    private SplitPane splitPane = new SplitPane();
    
    // General - (either) sequence rails in this pane are subset of all the system rails in the app,
    // or the rails in this pane are the same as all the system rails in the app
    private ReadOnlyListWrapper<Rail> systemRails;
    
    private ObservableList<Rail> sequenceRails = FXCollections.observableArrayList(); // set of rails with sequencing behavior attached that meet the criteria
    private final ObservableList<Rail> sequenceOrder = FXCollections.observableArrayList(); // same as rail list, only with new order
    
}
