/*
 * Lists every device of the power system in a grid, one row each: the verbose name, a memory-state
 * selector, and Store and Restore buttons, plus a Checksum button that opens a ChecksumPane window
 * when the device has a CRC behavior. A device without an NVM behavior gets disabled buttons.
 * Otherwise the selector is connected to the behavior, the button disable states are bound to its
 * cannot-store and cannot-restore properties, and the button handlers are recorded in a map. Any
 * change to the device list releases handlers and bindings, clears the grid and rebuilds it;
 * dispose does the same teardown and then detaches the list listener and the size bindings.
 */
package display.nonVolatileMemory;

import app.ApplicationManager;

import common.IDisposable;

import display.margin.MarginWindow;

import java.util.HashMap;
import java.util.Map;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

import system.Device;
import system.behavior.NvmBehavior;

public class NvmPane extends FlowPane implements IDisposable
{
    /**
     * Column indices shared by the header row and every device row.
     */
    public static int DeviceColumn = 0;
    public static int MemoryColumn = 1;
    public static int ActionColumn = 2;

    /**
     * The live device list of the power system; the listener from initListeners rebuilds the grid
     * whenever this list changes.
     */
    private ObservableList<Device> devices;

    private GridPane nvmTable = new GridPane();
    /**
     * Holds each button that was given a handler, so removeControlListeners can clear them; only
     * rows with an NVM behavior add entries.
     */
    private Map<Button, EventHandler<ActionEvent>> listeners = new HashMap<>();
    private ListChangeListener<Device>  deviceListChangeListener;
    
    public NvmPane(boolean bInScrollPane)
    {
        devices = ApplicationManager.getInstance().getPowerSystem().getDevices();
        initTable();        
        // When true, the table is wrapped in a scroll pane fixed at 600 by 600 that scrolls only
        // vertically; when false, the table is added directly and its preferred size follows this
        // pane's size.
        if( bInScrollPane )
        {
            ScrollPane scrollPane = new ScrollPane();
            scrollPane.setContent(nvmTable);
            scrollPane.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
            scrollPane.setVbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);
            scrollPane.setPrefWidth(600);
            scrollPane.setMinWidth(600);
            scrollPane.setMaxWidth(600);
            scrollPane.setPrefHeight(600);
            scrollPane.setMaxHeight(600);
            scrollPane.setMinHeight(600);
            this.getChildren().add(scrollPane);
        }
        else
        {
            this.getChildren().add(nvmTable);
            nvmTable.prefWidthProperty().bind(this.widthProperty());
            nvmTable.prefHeightProperty().bind(this.heightProperty());
        }
        
        // The listener is attached only after the first table exists, because its rebuild clears
        // and refills nvmTable.
        initListeners();
    }

    private void initListeners()
    {
        deviceListChangeListener = new ListChangeListener<Device>()
        {
            @Override
            public void onChanged(ListChangeListener.Change<? extends Device> change)
            {
                // Handlers and bindings are released while the old nodes are still children,
                // because removeBindings walks nvmTable's children; after the clear, initTable
                // reads the current device list.
                removeControlListeners();
                removeBindings();
                nvmTable.getChildren().clear();
                initTable();
            }
        };
        devices.addListener(deviceListChangeListener);
    }
    
    private void removeControlListeners()
    {
        for( Button button : listeners.keySet())
        {
            // Setting onAction to null detaches the handler, and clearing the map afterward means
            // a rebuild starts with no stale buttons.
            button.setOnAction(null);
        }
        listeners.clear();
    }

    /**
     * initializes stage and shows it
     */
    public void launch()
    {
        Stage stage = new Stage();
        stage.setResizable(true);
        stage.setTitle("Non-Volatile Memory Management");
        // Each call opens a new resizable window whose scene, 600 by 800, uses this pane as its
        // root.
        Scene scene = new Scene(this, 600, 800);
        scene.getStylesheets().add("app/Aspen.css");
        scene.getStylesheets().add("app/SendFetch.css");
        stage.setScene(scene);
        stage.show();
    }

    private void initTable()
    {

        // Padding and gaps are set again on every rebuild with the same values.
        nvmTable.setPadding(new Insets(15, 15, 15, 15));
        nvmTable.setVgap(10);
        nvmTable.setHgap(20);

        // headers
        Label deviceLabel = new Label("Devices");
        Label memoryLabel = new Label("Memory");
        Label actionLabel = new Label("Action");

        // Row 0 holds the headers; the ++row at the top of each loop pass puts the first device on
        // row 1.
        int row = 0;
        nvmTable.add(deviceLabel, DeviceColumn, row);
        nvmTable.add(memoryLabel, MemoryColumn, row);
        nvmTable.add(actionLabel, ActionColumn, row);

        // one row per device
        for (Device device : devices)
        {
            ++row;

            Label currentDevice = new Label();
            currentDevice.textProperty().bind(device.namePropertyVerbose());

            ComboBox<String> memoryBox = new ComboBox<>();
            memoryBox.setFocusTraversable(false);
            
            NvmBehavior behavior = device.getNvmBehavior();        
            
            // A device without an NVM behavior gets an empty selector with no value set.
            if( behavior != null )
            {
                memoryBox.getItems().addAll(behavior.getStates());
                memoryBox.valueProperty().set(behavior.getCurrentState().get());
            }
                    
            Button storeButton = new Button("Store");
            Button restoreButton = new Button("Restore");
            HBox actionBox = new HBox();
            actionBox.setSpacing(10);
            actionBox.getChildren().addAll(storeButton, restoreButton);
            // The ChecksumPane and its window are created once per row when the table is built,
            // and each click shows that same window; a rebuild creates new ones.
            if( device.getCrcBehavior() != null )
            {
                Button crcButton = new Button("Checksum");
                actionBox.getChildren().add(crcButton);
                
                final ChecksumPane pane = new ChecksumPane(device);
                final MarginWindow window = new MarginWindow(pane);
                window.setTitle(device.namePropertyVerbose().get() + " Checksum");
                
                crcButton.setOnAction(new EventHandler<ActionEvent>()
                {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        window.showAction();
                    }
                });
            }
            
            nvmTable.add(currentDevice, DeviceColumn, row);
            nvmTable.add(memoryBox, MemoryColumn, row);
            nvmTable.add(actionBox, ActionColumn, row);

            if( behavior == null)
            {
                disableButtons(storeButton, restoreButton);
            }
            else
            {        
                connectListeners( device, memoryBox, storeButton, restoreButton );
            }
        }
    }

    private void disableButtons(Button storeButton, Button restoreButton)
    {
        storeButton.disableProperty().set(true);
        restoreButton.disableProperty().set(true);
    }

    /**
     * The caller must ensure getNvmBehavior is non-null, as initTable does by checking before it
     * calls this.
     */
    private void connectListeners(final Device device, ComboBox<String> memoryComboBox, Button storeButton, Button restoreButton)
    {
        // connect memoryComboBox
        device.getNvmBehavior().connect(memoryComboBox);

        // connect store and restore button enable
        storeButton.disableProperty().bind(device.getNvmBehavior().cannotStoreProperty());
        restoreButton.disableProperty().bind(device.getNvmBehavior().cannotRestoreProperty());
        
        // connect store button
        EventHandler<ActionEvent> storeAction = new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                // Polling is paused before the save and resumed after it, so the save does not run
                // alongside a poll.
                ApplicationManager.getInstance().getPollingService().pause();
                device.getNvmBehavior().save();
                ApplicationManager.getInstance().getPollingService().resume();
            }
        };
        listeners.put(storeButton, storeAction);
        storeButton.setOnAction(storeAction);

        // connect restore button
        EventHandler<ActionEvent> restoreAction = new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {                
                // Restore follows the same pause and resume pattern as Store, around discard.
                ApplicationManager.getInstance().getPollingService().pause();
                device.getNvmBehavior().discard();                
                ApplicationManager.getInstance().getPollingService().resume();
            }
        };
        listeners.put(restoreButton, restoreAction);
        restoreButton.setOnAction(restoreAction);

    }
    
    private void removeBindings()
    {
        // Labels, meaning the headers and device names, have their text binding released;
        // unbinding a header that was never bound does nothing. Each HBox is assumed to hold Store
        // at index 0 and Restore at index 1, and both disable bindings are released. ComboBox
        // children are passed over.
        ObservableList<Node> nodes = nvmTable.getChildren();
        for( Node node : nodes )
        {
            if( node instanceof Label )
            {
                Label label = (Label)node;
                label.textProperty().unbind();
            }
            else if( node instanceof HBox )
            {
                HBox hbox = (HBox)node;
                Button storeButton = (Button)hbox.getChildren().get(0);
                Button restoreButton = (Button)hbox.getChildren().get(1);
                storeButton.disableProperty().unbind();
                restoreButton.disableProperty().unbind();
            }
        }
    }

    @Override
    public void dispose()
    {
        // This is the same teardown as a list change, plus removing the listener so later
        // device-list changes no longer rebuild this pane. The size unbinds undo the bindings made
        // when the table is not in a scroll pane.
        removeControlListeners();
        removeBindings();
        devices.removeListener(deviceListChangeListener);
        
        nvmTable.prefWidthProperty().unbind();
        nvmTable.prefHeightProperty().unbind();
    }
}
