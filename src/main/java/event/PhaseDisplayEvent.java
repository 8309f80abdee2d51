/*
 * Defines a JavaFX event that carries a Rail as its source and a Pane as its target. EXPAND and
 * COLLAPSE are subtypes of ANY, so a handler registered for ANY receives both. The getters cast
 * the base-class values back to these narrower types.
 */
package event;

import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.layout.Pane;

import system.Rail;

public class PhaseDisplayEvent extends Event {
  public static final EventType<PhaseDisplayEvent> ANY =
      new EventType<>(Event.ANY, "PHASE_DISPLAY");

  public static final EventType<PhaseDisplayEvent> EXPAND =
      new EventType<PhaseDisplayEvent>(ANY, "EXPAND");

  public static final EventType<PhaseDisplayEvent> COLLAPSE =
      new EventType<PhaseDisplayEvent>(ANY, "COLLAPSE");

  public PhaseDisplayEvent(Rail source,
      Pane target,
      EventType<PhaseDisplayEvent> displayType) {
    super(source, target, displayType);
  }

  @Override
  public EventType<PhaseDisplayEvent> getEventType() {
    return (EventType<PhaseDisplayEvent>) super.getEventType();
  }

  @Override
  public Rail getSource() {
    return (Rail) super.getSource();
  }

  @Override
  public Pane getTarget() {
    return (Pane) super.getTarget();
  }

}
