/*
 * A base pane for monitors that hand their phase link to one Connection and hold one set of
 * SmallWidgets. connect passes the phase to the connection, while disconnect ignores its phase
 * argument and disconnects the connection as a whole. dispose unbinds each child's visibility from
 * monitorConfig, clears the children and disposes the widgets.
 */
package display.monitorView;

import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

import system.Phase;

public abstract class SingleMonitorPane extends Pane implements MonitorPane {
	@Override
	public Widgets getWidgets() {
		return widgets;
	}
	
	@Override
	public void setConnection(Connection conn) {
		connection = conn;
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
	
	@Override
	public void dispose() {
		cleanupNodeCollection(getChildren());
		widgets.dispose();
		// After dispose, getWidgets returns null.
		widgets = null;
	}
	
	protected void cleanupNodeCollection(ObservableList<Node> nodes) {
		// Null entries are skipped. monitorConfig has to be non-null by this point, since it is
		// used for every non-null node.
		for (Object node : nodes) {
			if (node!=null)
				monitorConfig.unbindNodeVisibility((Node) node);
		}
		nodes.clear();
	}

	protected static double SPACING = 4;
	protected static Insets PADDING = new Insets(1, 1, 1, 1);
	protected static double STATUS_SPACING = 6;
	protected MonitorConfig monitorConfig;
	protected SmallWidgets widgets;
	protected Connection connection;
	
	protected static String Title_Style = "-fx-text-fill: white; -fx-font: normal normal 16pt Arial;-fx-alignment: CENTER";
	protected static String Internal_Temporature_Style = "-fx-text-fill: grey; -fx-font: normal normal 12pt Arial;-fx-alignment: CENTER";
}
