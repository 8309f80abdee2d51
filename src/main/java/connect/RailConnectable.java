package connect;

import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;

import system.Rail;

/** Interface that must be implemented by any class that is to be connected to a rail.
 *
 */
public interface RailConnectable {

    /** Establishes any required connections between the connectable class and
     * dduRail.
     *
     * @param dduRail rail to connect to.
     */
    void connect(Rail dduRail);

    /** Disconnects any connections made between the connectable class and
     * dduRail.
     *
     * @param dduRail rail to disconnect from.
     */
    void disconnect(Rail dduRail);

    // Controls that dictate the phase and open/closed status of the rail.
    ToggleButton getPhaseOpenControl();

    // Channel number label
    Label getChannelTitle();

}
