/*
 * Checks that BoundedLinkedList evicts its oldest entries when full and holds nothing at capacity
 * zero.
 */
package dataType;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoundedLinkedListTest {

	@Test
	public void addPastCapacityDropsOldest() {
		BoundedLinkedList<String> list = new BoundedLinkedList<>(3);
		list.add("a");
		list.add("b");
		list.add("c");
		list.add("d");
		list.addLast("e");
		// Five adds into capacity 3: a and b were dropped from the front, through both add and
		// addLast.
		assertEquals(Arrays.asList("c", "d", "e"), list);
	}

	@Test
	public void zeroCapacityHoldsNothing() {
		BoundedLinkedList<String> list = new BoundedLinkedList<>(0);
		list.add("a");
		assertEquals(0, list.size());
	}
}
