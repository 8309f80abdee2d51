/*
 * Maps a bit range of a BigInteger register to one choice from a list of strings. valueMap
 * translates between the field's integer and the string, and the list's choices are taken from
 * valueMap's string side.
 */
package converter;

import dataType.DualMap;

import java.math.BigInteger;
import java.util.ArrayList;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ListParameter;

public class BigBitFieldListConverter extends BitFieldConverter<BigIntegerRegister, ListParameter> {

    /**
     * Pairs each choice string with the integer stored in the field. Lookups in both directions go
     * through it.
     */
    private DualMap<String, Integer> valueMap;

    public BigBitFieldListConverter(String parameterName, BigIntegerRegister register, int fieldStartOffset,
            int fieldEndOffset, DualMap<String, Integer> valueMap) {
        super(register, fieldStartOffset, fieldEndOffset);

        this.valueMap = valueMap;

        parameter = new ListParameter(parameterName, this, new ArrayList<>(valueMap.values1()));
    }

    @Override
    public void convertDspToNative() {
        BigInteger bitMask = getBitMask();
        BigInteger maskedValue = bitMask.and(register.getData());
        // The raw field integer is looked up on the map's integer side to pick the string.
        int valueIndex = maskedValue.shiftRight(fieldStartOffset).intValue();

        parameter.setValue(valueMap.getValue1(valueIndex));
    }

    @Override
    public void convertNativeToDsp() {
        // The selected string is turned back into its integer, then placed at the field's start
        // bit after the field's old bits are cleared.
        BigInteger bitfieldValue = BigInteger.valueOf(valueMap.getValue2(parameter.getValue()));
        BigInteger registerData = register.getData();
        BigInteger registerBitfieldData = registerData.and(getBitMask());
        BigInteger zeroedRegisterData = registerData.subtract(registerBitfieldData);
        BigInteger shiftedBits = bitfieldValue.shiftLeft(fieldStartOffset);

        //Replace the selected bits with the new value
        registerData = zeroedRegisterData.add(shiftedBits);
        register.setData(registerData);
    }
}
