/*
 * Contract for a display with bindable fault and warning flags.
 */
package control.meter;

import javafx.beans.property.SimpleBooleanProperty;

public interface FaultDisplay
{
	public SimpleBooleanProperty faultProperty();

	public SimpleBooleanProperty warningProperty();
}
