package connect;

import system.Phase;

/**
 * Implemented by views that use the connect mechanism.
 */
public interface PhaseConnectable {

    /**
     * Connects to the given phase.
     */
    public void connect(Phase phase);

    /**
     * Disconnects from the current phase.
     */
    public void disconnect();
}
