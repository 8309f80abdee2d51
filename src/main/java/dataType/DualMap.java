/*
 * Keeps a one-to-one mapping in both directions with two hash maps that every mutator updates
 * together, so either value can look up its partner.
 */
package dataType;

import java.util.Collection;
import java.util.HashMap;

public class DualMap<T1,T2> implements Pairs<T1,T2> {

	private HashMap<T1, T2> map1 = new HashMap<>();
	private HashMap<T2, T1> map2 = new HashMap<>();

	public DualMap() {
		super();
	}

	/**
	 * The first-type values are read from the reverse map, where they are stored as values.
	 */
	public Collection<T1> values1() {
		return map2.values();
	}

	public T1 getValue1(T2 value2) {
		return map2.get(value2);
	}

	public Collection<T2> values2() {
		return map1.values();
	}

	public T2 getValue2(T1 value1) {
		return map1.get(value1);
	}

	/**
	 * Existing pairs for either value are removed first to keep the mapping one-to-one; with pairs
	 * (a,1) and (b,2), put(a,2) drops both and returns 2.
	 */
	public int put(T1 value1, T2 value2) {
		int pairsRemoved = 0;
		if (removeValue1(value1) != null)
			pairsRemoved++;
		if (removeValue2(value2) != null)
			pairsRemoved++;

		map1.put(value1, value2);
		map2.put(value2, value1);
		return pairsRemoved;
	}

	public void clear() {
		map1.clear();
		map2.clear();
	}

	public T2 removeValue1(T1 value1) {
		T2 old2 = map1.remove(value1);
		if (old2 != null) {
			map2.remove(old2);
			return old2;
		}

		else return null;
	}

	public T1 removeValue2(T2 value2) {
		T1 old1 = map2.remove(value2);
		if (old1 != null) {
			map1.remove(old1);
			return old1;
		}
		else return null;
	}

	@Override
	public int size() {
		assert map1.size() == map2.size();
		return map1.size();
	}

	@Override
	public boolean isEmpty() {
		if (size() == 0) return true;
		else return false;
	}

}
