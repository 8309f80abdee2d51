package event;

import connect.PhaseConnectable;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.Phase;

/**
 * Listens for Phase change events and updates the connection of the connectable when the
 * Phase selection changes.
 */
public class ReferenceListener implements ChangeListener<Phase> {
  private PhaseConnectable connectable;

  public ReferenceListener(PhaseConnectable connectable) {
    this.connectable = connectable;
  }

  @Override
  public void changed(ObservableValue<? extends Phase> observable,
      Phase oldPhase,
      Phase newPhase) {
    // The old phase is disconnected before the new one connects. A null on either side skips that
    // step, so clearing the selection only disconnects.
    if (oldPhase != null) {
      connectable.disconnect();
    }
    if (newPhase != null) {
      connectable.connect(newPhase);
    }
  }
}
