/*
 * Packs a signed floating value into a field laid out as a 16-bit mantissa, a 7-bit
 * two's-complement exponent and a sign bit, with value = sign * mantissa * 2^exponent. Reading
 * unpacks the three parts and combines them. Writing clears the field, sets the sign bit for
 * negative values, normalizes the magnitude into a mantissa and a non-positive exponent through
 * normalizeValue and IntHolder, and adds both into the register.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ContinuousParameter;

public class BitFieldPidConverter extends BitFieldConverter<BigIntegerRegister, ContinuousParameter> {

    /**
     * These are absolute bit positions in the register, equal to the layout offsets below plus
     * fieldStartOffset.
     */
    private final int MANTISSA_START_OFFSET;
    private final int EXPONENT_START_OFFSET;
    private final int SIGN_START_OFFSET;

    /**
     * Offsets within the field: the mantissa occupies bits 0 to 15, the exponent bits 16 to 22 and
     * the sign bit 23.
     */
    private static final int MANTISSA_BITFIELD_OFFSET = 0;
    private static final int EXPONENT_BITFIELD_OFFSET = 16;
    private static final int SIGN_BITFIELD_OFFSET = 16 + 7;

    private static final int EXPONENT_BITS = 7;
    private static final int MANTISSA_BITS = 16;
    private static final int SIGN_BITS = 1;

    private static final int MAX_MANTISSA = (int)Math.pow(2, MANTISSA_BITS)-1;
    /**
     * MAX_MANTISSA is 65535, MAX_EXPONENT is 63 and TOTAL_EXPONENTS is 128, so a stored exponent
     * covers -64 to 63.
     */
    private static final int MAX_EXPONENT = (int)Math.pow(2, EXPONENT_BITS-1)-1;
    private static final int TOTAL_EXPONENTS = (int)Math.pow(2, EXPONENT_BITS);

    /**
     * The parameter range is ±65535, so every magnitude it allows fits in the 16-bit mantissa.
     */
    private static final double MIN_PARAMETER = -MAX_MANTISSA;

    /*****
     * @param name
     * @param register
     * @param fieldStartOffset at which bit the field starts
     * @param fieldEndOffset at which bit the field ends, ie the value is inclusive
     */
    public BitFieldPidConverter(String name, BigIntegerRegister register, int fieldStartOffset, int fieldEndOffset) {
        super(register, fieldStartOffset, fieldEndOffset);

        /* Record the offsets of all the field components */
        MANTISSA_START_OFFSET = MANTISSA_BITFIELD_OFFSET + fieldStartOffset;
        EXPONENT_START_OFFSET = EXPONENT_BITFIELD_OFFSET + fieldStartOffset;
        SIGN_START_OFFSET = SIGN_BITFIELD_OFFSET + fieldStartOffset;

        parameter = new ContinuousParameter(name, null, this, MIN_PARAMETER, MAX_MANTISSA);
    }

    @Override
    public void convertDspToNative() {
        BigInteger maskedRegisterData = register.getData().and(getBitMask());
        int value = maskedRegisterData.shiftRight(fieldStartOffset).intValue();
        int mantissa = getMaskedData(value, MANTISSA_BITFIELD_OFFSET, MANTISSA_BITS);
        int exponent = getMaskedData(value, EXPONENT_BITFIELD_OFFSET, EXPONENT_BITS);

        // Sign-extends the 7-bit exponent; for example, a raw 127 becomes -1, so mantissa 32768
        // gives 16384.
        if (exponent > MAX_EXPONENT) {
            exponent -= TOTAL_EXPONENTS;
        }

        int sign = getMaskedData(value, SIGN_BITFIELD_OFFSET, SIGN_BITS) == 1 ? -1 : 1;

        parameter.setValue(sign * mantissa * Math.pow(2, exponent));
    }

    @Override
    public void convertNativeToDsp() {
        BigInteger registerData = register.getData();
        BigInteger registerBitfieldData = registerData.and(getBitMask());
        BigInteger zeroedRegisterData = registerData.subtract(registerBitfieldData);

        double parameterValue = parameter.getValue();

        // The sign bit is set directly in the cleared register data, and normalization then works
        // on the magnitude only.
        if (parameterValue < 0) {
            zeroedRegisterData = zeroedRegisterData.setBit(SIGN_START_OFFSET);
        }
        parameterValue = Math.abs(parameterValue);

        IntHolder mantissa = new IntHolder(0);
        IntHolder exponent = new IntHolder(0);

        // Zero skips normalization, leaving both holders at their initial 0, so zero is written as
        // mantissa 0 and exponent 0.
        normalizeValue(parameterValue, mantissa, exponent);

        assert(mantissa.value <= MAX_MANTISSA);
        BigInteger mantissaVal = BigInteger.valueOf(mantissa.value);
        // Adding acts as OR here, because the field bits were cleared and each part fits in its
        // own bit range.
        zeroedRegisterData = zeroedRegisterData.add(mantissaVal.shiftLeft(MANTISSA_START_OFFSET));

        BigInteger exponentVal = BigInteger.valueOf(exponent.value);
        zeroedRegisterData = zeroedRegisterData.add(exponentVal.shiftLeft(EXPONENT_START_OFFSET));

        register.setData(zeroedRegisterData);
    }

    /**
     * Pulls bitLength bits starting at startOffset out of the field value that has already been
     * shifted down; for example, start 16 with length 7 gives the exponent.
     */
    private int getMaskedData(int data, int startOffset, int bitLength) {
        int mask = getBitMask(startOffset, ((startOffset + bitLength) - 1));
        return (data & mask) >> startOffset;
    }

    /**
     * Doubles the value up to 16 times while the double stays at most 65535, truncating the
     * mantissa and lowering the exponent on each step. For example, 1000 doubles six times to
     * 64000 with exponent -6, which is stored as 122. As another example, 0.75 doubles sixteen
     * times to 49152 with exponent -16, which is stored as 112.
     */
    private void normalizeValue(double val, IntHolder mantissa, IntHolder exponent) {
        if (val == 0) {
            return;
        }

        double tempVal = val;

        exponent.value = 0;
        mantissa.value = (int)val;

        // The 16-step cap bounds the exponent at -16, so tiny values end with a small or zero
        // mantissa.
        for (int i = 0; i < 16; i++) {
            if ((tempVal * 2) > MAX_MANTISSA) {
                break;
            }
            tempVal *= 2;
            mantissa.value = (int) tempVal;
            exponent.value--;
        }

        assert(exponent.value <= 0);

        // A negative exponent is stored as its 7-bit two's complement by adding 128.
        if (exponent.value < 0) {
            exponent.value += TOTAL_EXPONENTS;
        }
    }

    /**
     * Mutable box that lets normalizeValue return both the mantissa and the exponent through its
     * parameters.
     */
    private class IntHolder {
        private int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }
}
