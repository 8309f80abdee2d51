/*
 * Maps a bit field to a string drawn from one of two lists, with the BooleanExpression choosing
 * trueList or falseList. Reading clamps the raw index to the size of the selected list and
 * publishes that string. Writing stores the TwoListParameter's index for the current value,
 * falling back to 0, and prints any exception, skipping the steps after it.
 */
package converter;

import java.util.List;

import javafx.beans.binding.BooleanExpression;

import target.commandInstance.IntegerRegister;
import target.parameter.TwoListParameter;

public class BitFieldTwoTableConverter extends BitFieldConverter<IntegerRegister, TwoListParameter> {
    private final List<String> falseList, trueList;
    /**
     * This is read each time a conversion runs, so the same raw field value can produce different
     * strings as the selection changes.
     */
    private final BooleanExpression listIndicator;

    public BitFieldTwoTableConverter(String name, IntegerRegister register, int fieldStartOffset, int fieldEndOffset, List<String> falseList, List<String> trueList, BooleanExpression listIndicator) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.falseList = falseList;
        this.trueList = trueList;
        this.listIndicator = listIndicator;
        parameter = new TwoListParameter(name, this, falseList, trueList, listIndicator);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int tableIndex = (maskedValue >> fieldStartOffset);
        // The clamp uses the size of the selected list, so lists of different lengths each stay in
        // bounds.
        tableIndex = Math.min(tableIndex, (listIndicator.get() ? trueList.size()-1 : falseList.size()-1));
        tableIndex = Math.max(tableIndex, 0);
        String nativeValue = listIndicator.get() ? trueList.get(tableIndex) : falseList.get(tableIndex);

        parameter.setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        try {
            // The parameter is handed both lists and the indicator at construction, and it
            // resolves the index against them.
            int index = parameter.getIndexForValue(parameter.getValue());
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
