package converter;

import java.util.ArrayList;
import java.util.List;

import target.commandInstance.IntegerRegister;
import target.parameter.Listable;
import target.parameter.ListableContinuousParameter;

/**
 * Maps an integer register to an index into a numeric table. The table must be sorted, ascending
 * or descending, because the nearest-value search relies on that order.
 */
public class TableNumericConverter extends GenericConverter<IntegerRegister, ListableContinuousParameter> implements Listable<Number> {

	// TableNumericConverter declarations
	private final double[] table;
	private final boolean descending;
	private final double min;
	private final double max;

	public TableNumericConverter(String commandName, IntegerRegister register, double[] table) {
		this.register = register;

		// check if table is ascending or descending
		descending = (table[0] > table[table.length-1]);
		if (descending) {
			min = table[table.length-1];
			max = table[0];
		}

		else {
			min = table[0];
			max = table[table.length-1];
		}

		parameter = new ListableContinuousParameter(commandName, "", this, min, max);
		this.table = table;
	}

	@Override
	public void convertDspToNative() {
		Integer registerData = register.getData();

		// restrict register data to bounds of table
		registerData = Math.min(registerData, table.length-1);
		registerData = Math.max(registerData, 0);

		// read new value from table and set it to native parameter
		double nativeValue = table[registerData];
		parameter.setValue(nativeValue);

		// guarantee parameter is equal to read value (and correct list index)
		if (parameter.getValue() != nativeValue) {
			// If the parameter holds a different value than the one set, write the nearest table
			// index back so that register and parameter agree.
			convertNativeToDsp();
		}
	}

	@Override
	public void convertNativeToDsp() {
		double requestedValue = parameter.getValue();
		int index;

		if (descending)
			index = findClosestTableIndexDescending(requestedValue);
		else
			index = findClosestTableIndexAscending(requestedValue);

		register.setData(index);
	}

	private int findClosestTableIndexAscending(double requestedValue) {
		int minIndex = 0;
		int maxIndex = table.length-1;

		//check if requested value is out of range
		if (requestedValue <= table[minIndex])
			return minIndex;
		if (requestedValue >= table[maxIndex])
			return maxIndex;

		// The loop keeps table[minIndex] < requestedValue < table[maxIndex], and the gap shrinks
		// each pass until the two indices are adjacent. Example: with {1,2,4} and a request of 3,
		// minIndex becomes 1, then the tie between 2 and 4 picks index 1.
		for (;;) {
			// select halfway index between min and max
			int searchIndex = minIndex + (maxIndex - minIndex) / 2;
			double searchValue = table[searchIndex];

			// return on exact match
			if (requestedValue == searchValue)
				return searchIndex;

			else if (searchIndex == minIndex) {
				double minValueDifference = requestedValue - table[minIndex];
				double maxValueDifference = table[maxIndex] - requestedValue;

				// A tie goes to the lower index.
				return (minValueDifference <= maxValueDifference) ? minIndex : maxIndex;
			}

			else if (requestedValue < searchValue) {
				maxIndex = searchIndex;
			}
			else {
				minIndex = searchIndex;
			}
		}
	}

	/**
	 * This mirrors the ascending search with the comparisons reversed, so index 0 holds the
	 * largest value.
	 */
	private int findClosestTableIndexDescending(double requestedValue) {
		int minIndex = 0;
		int maxIndex = table.length-1;

		//check if requested value is out of range
		if (requestedValue >= table[minIndex])
			return minIndex;
		if (requestedValue <= table[maxIndex])
			return maxIndex;

		for (;;) {
			// select halfway index between min and max
			int searchIndex = minIndex + (maxIndex - minIndex) / 2;
			double searchValue = table[searchIndex];

			// return on exact match
			if (requestedValue == searchValue)
				return searchIndex;

			else if (searchIndex == minIndex) {
				double minValueDifference = table[minIndex] - requestedValue;
				double maxValueDifference = requestedValue - table[maxIndex];

				return (minValueDifference <= maxValueDifference) ? minIndex : maxIndex;
			}

			else if (requestedValue < searchValue) {
				minIndex = searchIndex;
			}
			else {
				maxIndex = searchIndex;
			}
		}
	}

	@Override
	public List<Number> getList() {
		// Entries are boxed as Double, in table order.
		List<Number> list = new ArrayList<Number>(table.length);

		for (double val : table) {
			list.add(val);
		}

		return list;
	}

}
