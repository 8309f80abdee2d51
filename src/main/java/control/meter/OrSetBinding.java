package control.meter;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.Property;

/**
 * BooleanBinding, which is created from the java.util.List of Properties 
 * Value of this binding is true, if at least one of the bound properties' value is true.
 * 
 *
 */
public class OrSetBinding extends BooleanBinding{
	
private final List<Property<Boolean>> properties;
	
	/**
	 * The given list is kept and changed in place. Nulls are removed, so the list must allow
	 * removal. Properties added to it later are read but not listened to. An empty list yields
	 * false.
	 */
	public OrSetBinding(List<Property<Boolean>> properties) {
		super();
		this.properties = properties;
		// need to remove all null values
		List<Property<Boolean>> toRemove = new ArrayList<>();
		for(Property<Boolean> property : properties) {
			if(property==null) {
				toRemove.add(property);
				continue;
			}
			super.bind(new Observable[]{property});
		}
		properties.removeAll(toRemove);
		
	}

	@Override
	protected boolean computeValue() {
		boolean b = false;
		for(Property<Boolean> property : properties) {
			// Each property must hold a non-null value, because the cast result is unboxed.
			b = b || property.getValue();
		}
		return b;
	}

	@Override
	public void dispose() {
		for(Property<Boolean> property : properties) {
			super.unbind(new Observable[]{property});
		}
		super.dispose();
	}

}
