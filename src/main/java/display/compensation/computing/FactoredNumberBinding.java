/*
 * Turns a user-entered Number property into a double scaled by a fixed multiplier, recomputing
 * whenever the property changes; dispose removes that dependency.
 */
package display.compensation.computing;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class FactoredNumberBinding extends DoubleBinding
{
	private final SimpleObjectProperty<Number> dependent;
	final double prefixMultiplier;
	
	FactoredNumberBinding(SimpleObjectProperty<Number> dependent, double prefixMultiplier)
	{
		this.dependent = dependent;
		this.prefixMultiplier = prefixMultiplier;
		super.bind(dependent);
	}
	
	@Override
	protected double computeValue()
	{
		// A value of 4.7 with a multiplier of 1e-9 gives 4.7e-9; a null value throws here.
		return dependent.get().doubleValue() * prefixMultiplier;
	}

	@Override
	public ObservableList<?> getDependencies()
	{
		return FXCollections.singletonObservableList(dependent);
	}

	@Override
	public void dispose()
	{
		super.unbind(dependent);
	}

}
