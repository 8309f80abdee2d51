/*
 * Contract for attaching to one Phase, detaching, and querying attachment.
 */
package display.monitorView;

import system.Phase;

public interface Connection {
    void connect(Phase phase);

    void disconnect();
    boolean isConnected();
}
