package target.property;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.SimpleObjectProperty;

/**
 * All instances share one heap budget, with each instance's usage recorded in spaceUsedMap.
 */
public class HeapAsciiProperty extends SimpleObjectProperty<byte[]> {
	private final static int TOTAL_HEAP_BYTES = 128;
	
	public HeapAsciiProperty(Object object, String received) {
		super(object, received);
	}
	
	@Override
	public void setValue(byte[] data) {
		/*
			The value we are trying to set is the same old value; don't
			perform the set
		 */
		if(arraysEqual(this.getValue(), data))
			return;
		
		/*
			Before proceeding, remove this register's heap memory
			usage in order to see the actual amount of heap
			available
		 */
		spaceUsedMap.remove(this);
		
		/*
			Determine size in bytes of data;
			size is determined by counting the number of elements
			in the 'data' array prior to the first null termination
			(0) character.
		 */
		int dataSize = 0;
		// An empty array gives size 0 and stores an empty array.
		if(data.length > 0) 
			dataSize = getDataSize(data);
		
		int heapSpaceAvailable = getHeapSpaceAvailable();
		
		// Zero-size data, whether empty or starting with 0, stores an empty array and leaves this
		// instance with no map entry.
		if(dataSize == 0) {
			super.setValue(new byte[0]);
		}
		/*
			Is there any heap space left?
		 */
		else if(heapSpaceAvailable == 0) {
			/*
				Nope.  Set the data to a 0 length array
				and don't change the heap space map
			 */
			super.setValue(new byte[0]);
		}
		else {
			/*
				Yep, we have space.  Store the data in the register
				and record its heap usage in the map
			 */
			super.setValue(Arrays.copyOfRange(data, 0, dataSize));
			// A copy cut at the terminator is stored, and its length is recorded as this
			// instance's usage.
			spaceUsedMap.put(this, dataSize);
		}
	}
	
	public int getHeapSpaceAvailable() {
		/*
			Gather a count of how much we are using for heap space
		 */
		int totalUsed = 0;
		Collection<Integer> usedMemorySetCollection = spaceUsedMap.values();
		
		for(int usedMemory : usedMemorySetCollection) {
			totalUsed += usedMemory;
		}
		
		return TOTAL_HEAP_BYTES - 1;
	}
	
	/**
	 * Counts bytes before the first 0, or the whole length if there is none; for example, {65, 66,
	 * 0, 67} gives 2.
	 */
	private int getDataSize(byte[] data) {
		int size = 0;
		while((size < data.length) && (data[size] != 0)) 
			size++;
		
		return size;
	}

	/*
		arraysEqual:
		
		This will return true only if both arrays are non-null,
		have the same length and have identical elements
	 */
	private boolean arraysEqual(byte[] array1, byte[] array2) {
		if((array1 == null) || (array2 == null))
			return false;
		if(array1.length != array2.length)
			return false;
		
		for(int i = 0; i < array1.length; i++) {
			if(array1[i] != array2[i])
				return false;
		}
		
		return true;
	}
	
	/**
	 * Static and shared by every instance. Keys are the instances themselves, and the map keeps
	 * each one reachable while it has an entry.
	 */
	private static final Map<HeapAsciiProperty, Integer> spaceUsedMap = new HashMap<HeapAsciiProperty, Integer>();
}
