package dataType;

import java.util.LinkedList;

/**
 * A LinkedList holding at most a fixed number of entries. Adding past the capacity drops the
 * oldest entry, the one at the head of the list.
 */
public class BoundedLinkedList<T> extends LinkedList<T> {

	private int capacity;

	public BoundedLinkedList(int capacity) {
		super();
		this.capacity = capacity;
	}

	@Override
	public boolean add(T item) {
		boolean added = super.add(item);
		trim();
		return added;
	}

	@Override
	public void addLast(T item) {
		super.addLast(item);
		trim();
	}

	// Drops entries from the head until the list fits its capacity.
	private void trim() {
		while (size() > capacity) {
			removeFirst();
		}
	}
}
