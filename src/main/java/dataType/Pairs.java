/*
 * Two-way lookup contract between values of two types, implemented by DualMap.
 */
package dataType;

public interface Pairs<T1, T2> {

	T1 getValue1(T2 value2);

	T2 getValue2(T1 value1);

	int put(T1 value1, T2 value2);

	T2 removeValue1(T1 value1);

	T1 removeValue2(T2 value2);

	int size();

	boolean isEmpty();

}
