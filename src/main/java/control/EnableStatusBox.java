/*
 * Mirrors a phase's enabled state in the selected flag of a toggle button. setPhase first reads
 * the device type from the application manager's power system, then connects for a non-null phase.
 * For types "ISL68200" and "ISL68201" the box follows the "Off" flag of STATUS_BYTE. For every
 * other type it follows whether the "Unit Enable" entry of OPERATION equals "On".
 */
package control;

import app.ApplicationManager;

import connect.PhaseConnectable;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.scene.control.ToggleButton;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ListParameter;

public class EnableStatusBox extends ToggleButton implements PhaseConnectable {
    private InvalidationListener enableListener;
    private Phase phase;

    /**
     * Read in setPhase and used by both connect and disconnect to pick a branch, so setPhase must
     * run before either of them.
     */
    private String devType;

    public void setPhase(Phase phase) {
        devType = ApplicationManager.getInstance().getPowerSystem().getDevice(phase).getDeviceType();
        init(phase);
    }

    private void init(Phase phase) {
        if (phase != null)
            connect(phase);
    }

    @Override
    public void disconnect() {
        if (enableListener == null)
            return;

        // This must take the same branch as connect, so that the listener is removed from the
        // parameter it was added to.
        if (devType.equals("ISL68200") || devType.equals("ISL68201")) {
            Register<?> register = phase.getRegister("STATUS_BYTE");
            BooleanParameter parameter = (BooleanParameter) register.getParameter("Off");
            parameter.valueProperty().removeListener(enableListener);
            enableListener = null;
        } else {
            Register<?> register = phase.getRegister("OPERATION");
            ListParameter parameter = (ListParameter) register.getParameter("Unit Enable");
            parameter.valueProperty().removeListener(enableListener);
            enableListener = null;
        }
    }

    @Override
    public void connect(Phase phase) {
        this.phase = phase;
        if (devType.equals("ISL68200") || devType.equals("ISL68201")) {
            Register<?> register = phase.getRegister("STATUS_BYTE");
            BooleanParameter parameter = (BooleanParameter) register.getParameter("Off");

            // Sets the state once now; the listener below only reacts to later changes.
            setSelected(isOn(parameter));

            enableListener = new InvalidationListener() {
                @Override
                public void invalidated(Observable observable) {
                    setSelected(isOn(parameter));
                }
            };
            // The property holds only a weak wrapper; the enableListener field keeps the listener
            // reachable while connected.
            parameter.valueProperty().addListener(new WeakInvalidationListener(enableListener));
        } else {
            Register<?> register = phase.getRegister("OPERATION");
            ListParameter parameter = (ListParameter) register.getParameter("Unit Enable");

            setSelected(isOn(parameter));

            enableListener = new InvalidationListener() {
                @Override
                public void invalidated(Observable observable) {
                    setSelected(isOn(parameter));
                }
            };
            parameter.valueProperty().addListener(new WeakInvalidationListener(enableListener));
        }
    }

    private boolean isOn(BooleanParameter parameter) {
        // Inverts the flag: Off true gives false, so the box is selected only while Off is false.
        return parameter.valueProperty().getValue() ? false : true;
    }

    private boolean isOn(ListParameter parameter) {
        final String ON = "On";
        return parameter.valueProperty().get().equals(ON);
    }
}
