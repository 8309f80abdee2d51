/*
 * Abstract vertical monitor pane holding a MonitorConfig, a LargeWidgets bundle, a Connection and
 * a map of meter display settings keyed by string. connect passes its phase to the connection,
 * while disconnect ignores the phase. dispose releases visibility bindings on the enable row, then
 * row constraints and child bindings on the content grid, and then disposes the widget bundle,
 * nulling each one.
 */
package display.monitorView;

import control.meter.CurvedMeter;

import java.util.HashMap;
import java.util.Map;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import system.Phase;

/**
 * Base class for vertically laid out monitor panes.
 */
public abstract class VerticalMonitorPane extends VBox implements MonitorPane {


    protected MonitorConfig monitorConfig;
    protected LargeWidgets widgets;
    protected Connection connection;

    @Override
    public Widgets getWidgets() {
        return widgets;
    }

    @Override
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public void connect(Phase phase) {
        connection.connect(phase);
    }

    @Override
    public void disconnect(Phase phase) {
        connection.disconnect();
    }

    /**
     * Meter display settings, looked up by key
     */
    protected Map<String, CurvedMeter.DisplaySettings> meterSettings = new HashMap<>();

    /**
     * Where all widgets go
     */
    protected GridPane contentPane;

    /**
     * Rail name (on some pane)
     */
    protected BorderPane channelTitlePane;

    /**
     * The Enable/Disable buttons + Enable Status (on some pane)
     */
    protected HBox enablePane = new HBox();

    /**
     * enablePane, contentPane, monitorConfig and widgets must be non-null. All but monitorConfig
     * are nulled here, so dispose can run only once.
     */
    @Override
    public void dispose()
    {

        // Unbind observable of the children
        cleanupNodeCollection(enablePane.getChildren());
        enablePane = null;

        monitorConfig.unbindGridPaneRowConstraints(contentPane);
        cleanupNodeCollection(contentPane.getChildren());
        contentPane = null;

        widgets.dispose();
        widgets = null;

    }

    /**
     * Every non-null child is unbound before the list is cleared, since afterwards the list no
     * longer holds them.
     */
    protected void cleanupNodeCollection(ObservableList<Node> nodes)
    {
        for(Object node : nodes)
        {
            if(node != null)
            {
                monitorConfig.unbindNodeVisibility((Node) node);
            }
        }

        nodes.clear();
    }
}
