/*
 * Decodes a 16-bit floating form held in a byte range of a BigInteger register into a continuous
 * parameter. The top five bits are a signed exponent, the low eleven are a signed mantissa, and
 * the value is mantissa times two to the exponent. The shorter constructor passes null limits, so
 * the range defaults to the largest and most negative values the format can express. Only the
 * register-to-parameter direction does work.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ContinuousParameter;

public class BigByteFieldLiteralLinearConverter extends ByteFieldConverter<BigIntegerRegister, ContinuousParameter> {

    public BigByteFieldLiteralLinearConverter(
            BigIntegerRegister _register,
            int _fieldStartOffset,
            int _fieldEndOffset,
            String name,
            String units,
            byte _deviceAddress,
            Integer _commandPage

    ) {
        this(
                _register,
                _fieldStartOffset,
                _fieldEndOffset,
                name,
                units,
                _deviceAddress,
                null,
                null,
                _commandPage
        );
    }

    public BigByteFieldLiteralLinearConverter(
            BigIntegerRegister _register,
            int _fieldStartOffset,
            int _fieldEndOffset,
            String name,
            String units,
            byte _deviceAddress,
            Double min,
            Double max,
            Integer _commandPage

    ) {
        super(_register, _fieldStartOffset, _fieldEndOffset);

        // With exponent 15, the default maximum is 1023 * 2^15 = 33521664.
        if (max == null) {
            max = getNativeValue(MAX_MANTISSA, MAX_EXPONENT);
        }

        // The default minimum is -1024 * 2^15 = -33554432.
        if (min == null) {
            min = getNativeValue(MIN_MANTISSA, MAX_EXPONENT);
        }

        parameter = new ContinuousParameter(name, units, this, min, max);
    }

    @Override
    public void convertDspToNative() {
        //Convert the field to an int
        BigInteger maskedValue = register.getData().and(getByteMask());
        int byteFieldValue = maskedValue.shiftRight(8 * fieldStartOffset).intValue();

        //Parse the exponent and mantissa
        int exponent = getExponentValue(byteFieldValue);
        // Keeps the low eleven bits, 0 to 2047. Values above 1023 are then read as negative, so
        // 2047 becomes 2047 - 2048 = -1.
        int mantissa = byteFieldValue & 0x7FF;

        // Check for overflow and negative mantissa value
        if (mantissa > MAX_MANTISSA) {
            //Covert to a negative number
            mantissa = mantissa - TOTAL_MANTISSAS;
        }

        // Return the native value based off of the mantissa and exponent
        parameter.setValue(getNativeValue(mantissa, exponent));
    }

    @Override
    public void convertNativeToDsp() {

        //Not implemented
        return;
    }

    private double getNativeValue(int mantissa, int exponent) {
        return mantissa * Math.pow(2, exponent);
    }

    /*
     * This function takes in the byteFieldValue, isolates the exponent value stored in the field and then returns it
     */
    private int getExponentValue(int byteFieldValue) {
        final int bitShift = MANTISSA_BIT_TOTAL;
        final int exponentMask = 0x1F << bitShift; // bin 1111100000000000  or hex F800
        // For 0x0802 this gives exponent 1. With mantissa 2, the value is 2 * 2^1 = 4.
        final int registerExponentValue = (byteFieldValue & exponentMask) >> bitShift;

        // Five-bit two's complement: 31 exceeds 15 and becomes 31 - 32 = -1, so 0xF801 decodes to
        // 1 * 2^-1 = 0.5.
        if (registerExponentValue > MAX_EXPONENT) {
            return registerExponentValue - TOTAL_EXPONENTS;
        }

        return registerExponentValue;
    }

    /**
     * Limits for a five-bit signed exponent: 15 is the largest positive value, out of 32 values in
     * all.
     */
    private static final int MAX_EXPONENT = (int) Math.pow(2, 4) - 1;
    private static final int TOTAL_EXPONENTS = (int) Math.pow(2, 5);
    /**
     * Limits for an eleven-bit signed mantissa: 1023 down to -1024, out of 2048 values.
     */
    private static final int MAX_MANTISSA = (int) Math.pow(2, 10) - 1;
    private static final int TOTAL_MANTISSAS = (int) Math.pow(2, 11);
    private static final int MIN_MANTISSA = -(int) Math.pow(2, 10);

    private static final int MANTISSA_BIT_TOTAL = 11;
    private static final int EXPONENT_BIT_TOTAL = 5;

}
