package converter;

import java.math.BigInteger;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ContinuousParameter;

/**
 * Fixed-point field. The low fractionalBitWidth bits are the fraction, and when signed the top bit
 * is the sign. The native value is raw / 2^fracBitWidth.
 */
public class BigBitFieldLiteralLinearConverter extends BigBitFieldConverter<BigIntegerRegister, ContinuousParameter> {

    // Members
    private boolean bSigned;
    private int fracBitWidth;
    private int signFieldOffset;
    private int decBitWidth;
    private int decFieldStartOffset;
    private int decFieldEndOffset;
    private int fracFieldStartOffset;
    private int fracFieldEndOffset;
    private int extraFracBitWidth;
    // Min and Max Value limits of this parameter
    private double max;
    private double min;

    // Max Mantissa and Exponent Totals
    private int MANTISSA_BIT_TOTAL;
    private int EXPONENT_BIT_TOTAL;
    private int MAX_MANTISSA;
    private int TOTAL_MANTISSAS;
    private int MIN_MANTISSA;

    public BigBitFieldLiteralLinearConverter(String parameterName, String unit, BigIntegerRegister _register,
            int fractionalBitWidth, int _fieldStartOffset, int _fieldEndOffset, boolean _bSigned) {
        super(_register, _fieldStartOffset, _fieldEndOffset);

        bSigned = _bSigned;
        // -1 marks that there is no sign bit.
        signFieldOffset = bSigned ? _fieldEndOffset : -1;

        // Width of the field without the top bit and the fractional bits
        decBitWidth = (_fieldEndOffset - _fieldStartOffset) - fractionalBitWidth;
        fracBitWidth = fractionalBitWidth;

        // decBitWidth Zero handling
        decFieldStartOffset = (decBitWidth <= 0) ? -1 : _fieldStartOffset + fractionalBitWidth;
        decFieldEndOffset = (decBitWidth <= 0) ? -1 : _fieldEndOffset - 1;

        // fracBitWidth Zero handling
        fracFieldStartOffset = (fracBitWidth == 0) ? -1 : _fieldStartOffset;
        fracFieldEndOffset = (fracBitWidth == 0) ? -1 : _fieldStartOffset + fractionalBitWidth - 1;

        // Fractional bits beyond the mantissa bit total
        extraFracBitWidth = (MANTISSA_BIT_TOTAL > fracBitWidth) ? MANTISSA_BIT_TOTAL - fracBitWidth : 0;

        /*
         * Set the Max Mantissa and Exponent Totals
         * If this parameter is signed, then the top bit of the field will be the sign and doesn't contribute to the
         * total number of mantissa bits. If, however, it has no sign bit then all bits are part of the mantissa's bit
         * total.
         */
        MANTISSA_BIT_TOTAL = bSigned ?
                (getBitFieldEndOffset() - getBitFieldStartOffset()) :
                (getBitFieldEndOffset() - getBitFieldStartOffset() + 1);
        EXPONENT_BIT_TOTAL = fracBitWidth;

        // Total Mantissas is the total number of mantissas that can be used to make up the min or max value
        TOTAL_MANTISSAS = bSigned ? (int) Math.pow(2, (MANTISSA_BIT_TOTAL + 1)) : (int) Math.pow(2, MANTISSA_BIT_TOTAL);
        // Max Mantissa is the mantissa which would be used to make up the max value (all mantissa bits are ones)
        MAX_MANTISSA = (int) Math.pow(2, MANTISSA_BIT_TOTAL) - 1;
        // Min Mantissa is the mantissa which would be used to make up the most negative min value
        MIN_MANTISSA = bSigned ? (int) Math.pow(2, MANTISSA_BIT_TOTAL) : 0;

        // Set the Min and Max Values
        max = getNativeValue(MAX_MANTISSA, EXPONENT_BIT_TOTAL, false);
        min = _bSigned ? -getNativeValue(MIN_MANTISSA, EXPONENT_BIT_TOTAL, false) : 0;

        parameter = new ContinuousParameter(parameterName, unit, this, min, max);
    }

    public void convertDspToNative() {
        //Convert the field to an int
        BigInteger maskedValue = register.getData().and(getBitMask());
        int bitFieldValue = maskedValue.shiftRight(fieldStartOffset).intValue();
        // Handle sign
        final int signBitValue = (bitFieldValue >> MANTISSA_BIT_TOTAL) & 1;
        twosComplement = bSigned ? (signBitValue == 1) : false;

        if (twosComplement) {
            bitFieldValue = convertFromTwosComplement(bitFieldValue);
        }

        // Divides by 2 once per fractional bit. For example, raw 40 with 4 fractional bits gives
        // 2.5.
        double shiftedValue = 1d * bitFieldValue;
        shiftedValue = rightShiftBits(shiftedValue);

        parameter.setValue(shiftedValue);
    }

    public void convertNativeToDsp() {
        double shiftedValue = parameter.getValue();
        shiftedValue = leftShiftBits(shiftedValue);
        // The cast truncates toward zero. For example, 2.53 with 4 fractional bits becomes 40.48
        // and then 40.
        BigInteger bitfieldValue = BigInteger.valueOf((int) shiftedValue);
        // Negative values are wrapped into the field's unsigned range before insertion.
        twosComplement = shiftedValue < 0;

        if (twosComplement) {
            bitfieldValue = convertToTwosComplement(bitfieldValue);
        }

        BigInteger registerData = register.getData();
        BigInteger zeroedRegisterData = registerData;
        // Each field bit is cleared so that the OR below writes only the new value.
        for (int i = fieldStartOffset; i <= fieldEndOffset; i++) {
            zeroedRegisterData = zeroedRegisterData.clearBit(i);
        }

        BigInteger shiftedBits = bitfieldValue.shiftLeft(fieldStartOffset);

        //Replace the selected bits with the new value
        registerData = zeroedRegisterData.or(shiftedBits);

        register.setData(registerData);
    }

    /**
     * Overrides the base version to use this class's mantissa totals, because setMaxIntegerValues
     * is never called here.
     */
    @Override
    protected int convertFromTwosComplement(int value) {
        if (value > MAX_MANTISSA) {
            value -= TOTAL_MANTISSAS;
        }
        return value;
    }

    private BigInteger convertToTwosComplement(BigInteger registerData) {
        if (registerData.intValue() < MIN_MANTISSA) {
            registerData = BigInteger.valueOf(registerData.intValue() + TOTAL_MANTISSAS);
        }
        return registerData;
    }

    /**
     * mantissa × 2^-exponent. When bSigned is set, the result is negated and one is subtracted.
     */
    private double getNativeValue(int mantissa, int exponent, boolean bSigned) {
        double maxValue = mantissa * Math.pow(2, -exponent);
        return bSigned ? (-1 * (maxValue + 1)) : maxValue;
    }

    /*
     * Shifts decimal value to the right (effectively shifting bits)
     */
    private double rightShiftBits(double value) {
        for (int i = 0; i < fracBitWidth; i++) {
            value /= 2;
        }
        return value;
    }

    /*
     * Shifts decimal value to the left (effectively shifting bits)
     */
    private double leftShiftBits(double value) {
        for (int i = 0; i < fracBitWidth; i++) {
            value *= 2;
        }
        return value;
    }

}
