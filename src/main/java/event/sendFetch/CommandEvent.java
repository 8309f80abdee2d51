/*
 * Defines a JavaFX event for command traffic, with one parent event type nested under Event.ANY
 * and three child types, so a handler added for ANY also receives WRITE, READ and ERROR events.
 */
package event.sendFetch;

import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;

public class CommandEvent extends Event {
    public static final EventType<CommandEvent> ANY = new EventType<>(Event.ANY, "COMMAND");
    public static final EventType<CommandEvent> WRITE = new EventType<>(ANY, "WRITE");
    public static final EventType<CommandEvent> READ = new EventType<>(ANY, "READ");
    public static final EventType<CommandEvent> ERROR = new EventType<>(ANY, "ERROR");
    
    public CommandEvent(Object source, EventTarget target, EventType<CommandEvent> eventType) {
        super(source, target, eventType);
    }
    
    @Override
    public EventType<CommandEvent> getEventType() {
        // Narrowing the inherited type here means callers get an EventType<CommandEvent> without
        // casting it themselves.
        return (EventType<CommandEvent>) super.getEventType();
    }
}
