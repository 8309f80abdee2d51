/*
 * Abstract horizontal monitor pane that holds a MonitorConfig, a SmallWidgets bundle and a
 * Connection, and releases their bindings on dispose. connect passes its phase on to the
 * connection, while disconnect ignores the phase and calls the connection's argument-free
 * disconnect. dispose works in a fixed order: it unbinds column constraints and child visibility
 * on the embedded grid, then does the same on the content pane, and only then disposes the widget
 * bundle.
 */
package display.monitorView;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

import system.Phase;

public abstract class SmallMonitorPane extends HBox implements MonitorPane {

    protected MonitorConfig monitorConfig;
    protected SmallWidgets widgets;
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


    protected HBox statusPane = new HBox();
    /**
     * Where all widgets not within status pane go
     */
    protected GridPane contentPane;

    /**
     * Grid pane embedded in the contentPane.
     */
    protected GridPane embededeGridPane;

    /**
     * These are public static and not final, so any change here affects every pane that reads them
     * afterwards. Insets take top, right, bottom, left, which gives 2 px vertical and 4 px
     * horizontal padding.
     */
    public static double SPACING = 4d;
    public static Insets PADDING = new Insets(2d, 4d, 2d, 4d);

    public static double STATUS_SPACING = 4d;
    public static Insets STATUS_PADDING = new Insets(0d, 4d, 0d, 4d);
    /**
     * Returns the status pane
     * @return The status pane
     */
    @SuppressWarnings("unused")
	public HBox getStatusPane()
    {
        return statusPane;
    }

    /**
     * Status pane location within content pane
     * @return Layout x
     */
    @SuppressWarnings("unused")
	public DoubleBinding getStatusPaneLayoutX()
    {
        // The sum is a live binding that recomputes whenever either layoutX changes. For example,
        // a content pane at 10 and a status pane at 25 yield 35. contentPane must be non-null when
        // this is called.
        return contentPane.layoutXProperty().add(statusPane.layoutXProperty());
    }

    /**
     * Status pane visibility
     * @return Status pane visibility
     */
    protected BooleanBinding getStatusPaneBinding()
    {
        return monitorConfig.getSmallViewStatusPaneBinding();
    }

    @Override
    public void dispose()
    {

        // monitorConfig, both grid panes and widgets must be set before dispose. widgets is nulled
        // at the end, so dispose may only run once.
        monitorConfig.unbindGridPaneColumnConstraints(embededeGridPane);
        cleanupNodeCollection(embededeGridPane.getChildren());

        monitorConfig.unbindGridPaneColumnConstraints(contentPane);
        cleanupNodeCollection(contentPane.getChildren());


        widgets.dispose();
        widgets = null;
    }

    protected void cleanupNodeCollection(ObservableList<Node> nodes)
    {
        // Bindings are released for every non-null child before the list is cleared, because after
        // clear the nodes can no longer be reached through this list to unbind them.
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
