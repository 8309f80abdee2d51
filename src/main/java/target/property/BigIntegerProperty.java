/*
 * Object property holding a BigInteger that starts at zero and skips the set, so no change is
 * reported, when the new value equals the current one.
 */
package target.property;

import java.math.BigInteger;

import javafx.beans.property.SimpleObjectProperty;

public class BigIntegerProperty extends SimpleObjectProperty<BigInteger> {
	
	public BigIntegerProperty(Object object, String name, int length) {
		super(object, name, BigInteger.valueOf(0));
	}
	
	@Override
	public void setValue(BigInteger value) {
		// The value must not be null, because equals is called on it.
		if(value.equals(this.getValue()))
			return;
		
		super.setValue(value);
	}
	
}
