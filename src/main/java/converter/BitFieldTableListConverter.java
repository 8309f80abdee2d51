/*
 * Generic numeric form of the list mapping: the raw field value indexes a list of numbers. Reading
 * clamps the index and publishes the number, and writing stores the ListNumericParameter's index
 * for its current value, using 0 when it is not found. An exception during a write is printed, and
 * the steps after it are skipped.
 */
package converter;

import java.util.List;

import target.commandInstance.IntegerRegister;
import target.parameter.ListNumericParameter;

public class BitFieldTableListConverter<T extends Number> extends BitFieldConverter<IntegerRegister, ListNumericParameter<T>> {
    private final List<T> list;

    public BitFieldTableListConverter(String name, IntegerRegister register, String units, int fieldStartOffset, int fieldEndOffset, List<T> list) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.list = list;

        parameter = new ListNumericParameter<>(name, units, this, list);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int tableIndex = (maskedValue >> fieldStartOffset);
        tableIndex = Math.min(tableIndex, list.size()-1);
        tableIndex = Math.max(tableIndex, 0);
        Number nativeValue = list.get(tableIndex);

        ((ListNumericParameter)parameter).setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        try {
            // The raw ListNumericParameter cast lets the Number value be passed to the lookup
            // regardless of T.
            int index = ((ListNumericParameter)parameter).getIndexForValue(((ListNumericParameter)parameter).getValue());
            // An index of -1 means the value is not in the list, and it is written as 0.
            index = (index != -1) ? index : 0;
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
}
