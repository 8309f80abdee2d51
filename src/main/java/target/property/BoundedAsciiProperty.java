package target.property;

import javafx.beans.property.SimpleObjectProperty;

public class BoundedAsciiProperty extends SimpleObjectProperty<byte[]> {
	
	public BoundedAsciiProperty(Object object, String name, int length) {
		super(object, name, new byte[length]);
	}

	@Override
	public void setValue(byte[] data) {
		/*
			Make sure the data we're writing to the property is the same length of what's 
			already in it (otherwise data may be lost). Any unused positions are 
			left as zero.
		 */
		byte[] oldData = super.getValue();
	
		/*
			Check that the new value is not the same of the old value; 
			see arraysEqual().  If it is, then don't perform the 
			setValue() operation
		 */
		if(arraysEqual(data, oldData)) {
			return;
		}
		
		// Shorter input is zero-padded to the stored length; for example, 3 bytes into an 8-byte
		// property stores 3 bytes and 5 zeros. Input must not be longer than the stored array.
		if(data.length != oldData.length) {
			byte[] newData = new byte[oldData.length];
			System.arraycopy(data, 0, newData, 0, data.length);
			super.setValue(newData);
		}
		else {
			super.setValue(data);
		}
	}
	
	/*
		arraysEqual:
		This method is used because we want to facilitate comparison of 
		ASCII arrays of separate lengths
	 */
	private boolean arraysEqual(byte[] shortArray, byte[] longArray) {
		// True when the first array is a prefix of the second and the rest of the second is all
		// zero, so padded and unpadded forms compare equal.
		for(int i = 0; i < shortArray.length; i++) {
			if(shortArray[i] != longArray[i]) {
				return false;
			}
		}
		
		for(int i = shortArray.length; i < longArray.length; i++) {
			if(longArray[i] != 0) {
				return false;
			}
		}
		
		return true;
	}
}
