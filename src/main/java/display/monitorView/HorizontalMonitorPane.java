/*
 * Abstract horizontal base for monitor panes: it holds the MonitorConfig, LargeWidgets and
 * Connection, passes connect and disconnect straight to the connection, and tears down its child
 * panes in dispose. Subclasses fill the fields; contentPane has no value here and must be set
 * before dispose is called.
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

public abstract class HorizontalMonitorPane extends HBox implements MonitorPane {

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

    /**
     * The phase argument is not passed on; the connection's no-argument disconnect is used.
     */
    @Override
    public void disconnect(Phase phase) {
        connection.disconnect();
    }

    /**
     * Clears the three fixed panes, then unbinds contentPane's column constraints before clearing
     * its children, and finally disposes widgets and sets the field to null, after which
     * getWidgets returns null.
     */
    @Override
    public void dispose() {
        cleanupNodeCollection(powerPane.getChildren());
        cleanupNodeCollection(controlPane.getChildren());
        cleanupNodeCollection(readPane.getChildren());
        monitorConfig.unbindGridPaneColumnConstraints(contentPane);
        cleanupNodeCollection(contentPane.getChildren());
        widgets.dispose();
        widgets = null;
    }

    /**
     * Unbinds visibility for every non-null node through monitorConfig, then empties the list,
     * removing those nodes from the scene graph.
     */
    protected void cleanupNodeCollection(ObservableList<Node> nodes) {
        for (Object node : nodes) {
            if (node != null) {
                monitorConfig.unbindNodeVisibility((Node) node);
            }
        }
        nodes.clear();
    }
    
    protected Map<String, CurvedMeter.DisplaySettings> meterSettings = new HashMap<>();
    
    protected GridPane contentPane;
    protected BorderPane channelTitlePane = new BorderPane();
    protected final VBox controlPane = new VBox();
    protected final HBox powerPane = new HBox();
    protected final VBox readPane = new VBox();
}
