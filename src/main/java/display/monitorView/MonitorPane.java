/*
 * A disposable monitor pane that holds a Connection, links it to a phase and exposes its Widgets.
 */
package display.monitorView;

import common.IDisposable;

import system.Phase;

public interface MonitorPane extends IDisposable {
	public void setConnection(Connection conn);
	public Connection getConnection();
	public void	connect(Phase phase);
	public void disconnect(Phase phase);
	public Widgets getWidgets();
}
