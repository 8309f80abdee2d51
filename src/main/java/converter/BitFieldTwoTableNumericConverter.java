/*
 * Maps a bit field to a number drawn from one of two numeric lists selected by a
 * BooleanExpression. Reading clamps the raw index into the selected list and publishes that
 * number. Writing stores the TwoListNumericParameter's index for its current value, or 0 when it
 * is not found. Whenever the selection is invalidated, a listener rereads the register, so the
 * parameter follows the list change without a new register read being requested.
 */
package converter;

import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.BooleanExpression;

import target.commandInstance.IntegerRegister;
import target.parameter.TwoListNumericParameter;

public class BitFieldTwoTableNumericConverter extends BitFieldConverter<IntegerRegister, TwoListNumericParameter<?>> {
    private final List<Number> falseList, trueList;
    private final BooleanExpression listIndicator;

    public BitFieldTwoTableNumericConverter(String name, IntegerRegister register, String units, int fieldStartOffset, int fieldEndOffset, List<Number> falseList, List<Number> trueList, BooleanExpression listIndicator) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.falseList = falseList;
        this.trueList = trueList;
        this.listIndicator = listIndicator;
        parameter = new TwoListNumericParameter<>(name, units, this, falseList, trueList, listIndicator);

        // The listener is added after parameter is built, because convertDspToNative writes into
        // it. Because convertDspToNative calls listIndicator.get(), it also revalidates the lazy
        // JavaFX observable so that the next change fires again.
        listIndicator.addListener(new InvalidationListener() {
            @Override
            public void invalidated(Observable observable) {
                //Re-read the register so the parameter matches the newly selected list.
                convertDspToNative();
            }
        });
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int tableIndex = (maskedValue >> fieldStartOffset);
        // The same raw value selects a position in whichever list is active; the index is clamped
        // to that list's size.
        tableIndex = Math.min(tableIndex, (listIndicator.get() ? trueList.size()-1 : falseList.size()-1));
        tableIndex = Math.max(tableIndex, 0);
        Number nativeValue = listIndicator.get() ? trueList.get(tableIndex) : falseList.get(tableIndex);

        ((TwoListNumericParameter)parameter).setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        try {
            // The raw TwoListNumericParameter casts let the lookup take and return plain Number
            // values, and an index of -1 is written as 0.
            int index = ((TwoListNumericParameter)parameter).getIndexForValue(((TwoListNumericParameter)parameter).getValue());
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
