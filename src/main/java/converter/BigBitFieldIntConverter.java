/*
 * Maps a bit range of a BigInteger register to a bounded integer parameter, optionally signed.
 * Signedness is set before setMaxIntegerValues so that the parameter's bounds match the field
 * width. Reads mask the field and shift it down. Writes clear the field and insert the new bits,
 * leaving every other register bit as it was.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.BigIntegerRegister;
import target.parameter.DiscreteParameter;

public class BigBitFieldIntConverter extends BigBitFieldConverter<BigIntegerRegister, DiscreteParameter> {

    public BigBitFieldIntConverter(String parameterName, String units, BigIntegerRegister _register,
            int _fieldStartOffset, int _fieldEndOffset, boolean _twosComplement) {
        super(_register, _fieldStartOffset, _fieldEndOffset);

        twosComplement = _twosComplement;
        setMaxIntegerValues();

        parameter = new DiscreteParameter(parameterName, units, this, getMinValue(), maxPositiveIntegerValue);
    }

    public void convertDspToNative() {
        BigInteger bitMask = getBitMask();
        BigInteger maskedValue = bitMask.and(register.getData());
        // With bits 4 to 7 and register 0x1234, masking gives 0x30 and shifting gives 3.
        int value = maskedValue.shiftRight(fieldStartOffset).intValue();

        if (twosComplement) {
            value = convertFromTwosComplement(value);
        }

        parameter.setValue(value);
    }

    public void convertNativeToDsp() {
        BigInteger bitfieldValue = BigInteger.valueOf(parameter.getValue());
        if (twosComplement) {
            bitfieldValue = BigInteger.valueOf(convertToTwosComplement(bitfieldValue.intValue()));
        }
        BigInteger registerData = register.getData();
        BigInteger registerBitfieldData = registerData.and(getBitMask());
        // Subtracting only the set bits inside the field clears it, which is the same as an AND
        // with the inverted mask.
        BigInteger zeroedRegisterData = registerData.subtract(registerBitfieldData);
        // Masking drops value bits beyond the field width. Writing 9 into bits 4 to 7 of 0x1234
        // gives 0x1204 + 0x90 = 0x1294.
        BigInteger shiftedBits = bitfieldValue.shiftLeft(fieldStartOffset).and(getBitMask());

        //Replace the selected bits with the new value
        registerData = zeroedRegisterData.add(shiftedBits);

        register.setData(registerData);

    }
}
