/*
 * Maps a bit field to a string list, using the raw field value as the list index. Reading clamps
 * the index into the list and publishes that string. Writing asks the ListParameter for the index
 * of its current value, uses 0 when the value is not found and stores the index in the field; any
 * exception is printed and the steps after it are skipped.
 */
package converter;

import java.util.List;

import target.commandInstance.IntegerRegister;
import target.parameter.ListParameter;

public class BitFieldTableConverter extends BitFieldConverter<IntegerRegister, ListParameter> {
    private final List<String> list;

    public BitFieldTableConverter(String name, IntegerRegister register, int fieldStartOffset, int fieldEndOffset, List<String> list) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.list = list;

        parameter = new ListParameter(name, this, list);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int tableIndex = (maskedValue >> fieldStartOffset);
        // Clamps the raw value to 0 through size - 1; for example, a field value of 5 with three
        // strings reads the last string.
        tableIndex = Math.min(tableIndex, list.size()-1);
        tableIndex = Math.max(tableIndex, 0);
        String nativeValue = list.get(tableIndex);

        parameter.setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        try {
            int index = parameter.getIndexForValue(parameter.getValue());
            // An index of -1 from the parameter is replaced by 0, so the first entry is written.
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
