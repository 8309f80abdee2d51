package system.behavior;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

import system.Rail;

/**
 * Base type for the behavior classes for limits and the Vout command.  This is
 * calls whenever a global limit property changes, whenever vout changes, and
 * when a percent of vout limit is changed.
 *
 */
public abstract class LimitsBehavior
{
	protected Rail rail;
	/**
	 * trackVout starts as true, so by default the limits follow Vout. Subclasses listen to this
	 * property.
	 */
	SimpleBooleanProperty trackVout = new SimpleBooleanProperty(true);
	
	
	public LimitsBehavior(Rail rail)
	{
		this.rail = rail;
	}
	
	public abstract void voutChanged(String voutString);
	
	public abstract void voutLimitsChanged(String registerName, String newLimitString);
	
	public abstract void voutPercentChanged(String registerName, String newPercentString);
	
	public abstract SimpleDoubleProperty getPercentProperty(String registerName);
	
	public SimpleBooleanProperty trackVoutProperty()
	{
		return trackVout;
	}
}
