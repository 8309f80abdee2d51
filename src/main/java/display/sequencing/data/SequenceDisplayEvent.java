/*
 * Defines the event for switching the sequencing display mode. START and STOP are subtypes of ANY,
 * which sits under Event.ANY, so a handler for ANY matches both.
 */
package display.sequencing.data;

import javafx.event.Event;
import javafx.event.EventType;

public class SequenceDisplayEvent extends Event {

    public static final EventType<SequenceDisplayEvent> ANY = new EventType<SequenceDisplayEvent>( Event.ANY, "SEQUENCE_DISPLAY" );
    public static final EventType<SequenceDisplayEvent> START = new EventType<SequenceDisplayEvent>( ANY, "START" );
    public static final EventType<SequenceDisplayEvent> STOP = new EventType<SequenceDisplayEvent>( ANY, "STOP" );

    public SequenceDisplayEvent( EventType<SequenceDisplayEvent> displayType ) {
        super( displayType );
    }
    
    /**
     * The cast holds because the constructor accepts only SequenceDisplayEvent types.
     */
    public EventType<SequenceDisplayEvent> getEventType() {
        return (EventType<SequenceDisplayEvent>) super.getEventType();
    }
    
}
