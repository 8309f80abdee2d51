/*
 * Maps a bit field to one entry of a numeric table, using the raw field value as the table index.
 * Reading clamps the index into the table and publishes that entry. Writing uses a binary search
 * to find the entry nearest the requested value and stores its index in the field; any exception
 * during a write is printed and the steps after it are skipped.
 */
package converter;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

public class BitFieldNumericTableConverter extends BitFieldConverter<IntegerRegister, ContinuousParameter> {
    private double[] table;

    public BitFieldNumericTableConverter(String name, String units, IntegerRegister register, int fieldStartOffset, int fieldEndOffset, double[] table) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.table = table;
        // Takes the range from the first and last entries with min and max, so it holds whichever
        // way the table runs.
        double min = Math.min(table[0], table[table.length - 1]);
        double max = Math.max(table[0], table[table.length - 1]);

        parameter = new ContinuousParameter(name, units, this, min, max);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int tableIndex = (maskedValue >> fieldStartOffset);
        // Clamps the index into the table; for example, a raw value of 7 with a five-entry table
        // reads entry 4.
        tableIndex = Math.min(tableIndex, table.length-1);
        tableIndex = Math.max(tableIndex, 0);
        double nativeValue = table[tableIndex];

        parameter.setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        try {
            double requestedValue = parameter.getValue();
            // The nearest entry's index, not the value itself, is what goes into the register.
            int index = findClosestTableIndex(requestedValue);
            int bitFieldValue = index;
            int registerData = register.getData();
            int registerBitfieldData = registerData & getIntBitMask();
            int zeroedRegisterData = registerData - registerBitfieldData;
            registerData = zeroedRegisterData + (bitFieldValue << fieldStartOffset);
            register.setData(registerData);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Binary search for the nearest entry, assuming the table ascends. Values below the first
     * entry or above the last return the end index. Otherwise the loop keeps table[minIndex] at or
     * below the request and table[maxIndex] at or above it until the two indices are adjacent,
     * then picks the nearer one, with a tie going to the lower index. For example, with {1, 2, 4,
     * 8} and a request of 5, minIndex moves to 1 and then 2, and 5 - 4 = 1 beats 8 - 5 = 3, so the
     * result is 2.
     */
    private int findClosestTableIndex(double requestedValue) {
        int minIndex = 0;
        int maxIndex = table.length - 1;

        if (requestedValue < table[minIndex]) {
            return minIndex;
        }

        if (requestedValue > table[maxIndex]) {
            return maxIndex;
        }

        while (true) {
            // searchIndex equals minIndex only when maxIndex is minIndex or minIndex + 1, which
            // ends the search in the branch below.
            int searchIndex = minIndex + ((maxIndex - minIndex) / 2);
            double searchValue = table[searchIndex];

            if (requestedValue == searchValue) {
                return searchIndex;
            }

            if (searchIndex == minIndex) {
                double minValueDifference = requestedValue - table[minIndex];
                double maxValueDifference = table[maxIndex] - requestedValue;
                return minValueDifference <= maxValueDifference ? minIndex : maxIndex;
            }

            if (requestedValue < searchValue) {
                maxIndex = searchIndex;
            } else {
                minIndex = searchIndex;
            }
        }
    }
}
