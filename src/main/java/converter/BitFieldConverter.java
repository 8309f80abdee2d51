/*
 * Base for converters that read and write a bit range of up to 32 bits inside a register. The
 * constructor fixes the inclusive start and end bit and builds the mask once, in both BigInteger
 * and int form. Subclasses set twosComplement and call setMaxIntegerValues before using
 * getMinValue or the conversion helpers, because those helpers depend on the limits it stores.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.Register;
import target.parameter.Parameter;

public abstract class BitFieldConverter<RegisterType extends Register<?>, ParameterType extends Parameter<?>>
        extends GenericConverter<RegisterType, ParameterType> {
    /*
     * Members
     */

    // The start bit number of this data field
    int fieldStartOffset;
    // The end bit number of this data field
    int fieldEndOffset;

    boolean twosComplement;

    int totalBitValues;
    int maxPositiveIntegerValue;

    /*
     * Constructor
     */
    public BitFieldConverter(RegisterType _register, int _fieldStartOffset, int _fieldEndOffset) {
        fieldStartOffset = _fieldStartOffset;
        fieldEndOffset = _fieldEndOffset;
        register = _register;
        BIT_MASK = getBigIntBitMask(fieldStartOffset, fieldEndOffset);
        // For a field that reaches bit 31, the int form is negative but carries the same bits.
        INT_BIT_MASK = BIT_MASK.intValue();
    }

    /*
     * Getters
     */
    int getIntBitMask() {
        return INT_BIT_MASK;
    }

    BigInteger getBitMask() {
        return BIT_MASK;
    }

    int getBitMask(int _fieldStartOffset, int _fieldEndOffset) {
        return getBigIntBitMask(_fieldStartOffset, _fieldEndOffset).intValue();
    }

    private BigInteger getBigIntBitMask(int _fieldStartOffset, int _fieldEndOffset) {
        int bitCount = _fieldEndOffset - _fieldStartOffset + 1;
        assert bitCount <= 32;

        // A long keeps a 32-bit field from overflowing the shift: (1L << 32) - 1 gives 32 ones.
        // For bits 8 to 11, 0xF shifted by 8 gives 0xF00.
        long mask = (1L << bitCount) - 1;
        return BigInteger.valueOf(mask).shiftLeft(_fieldStartOffset);
    }

    public int getBitFieldStartOffset() {
        return fieldStartOffset;
    }

    public int getBitFieldEndOffset() {
        return fieldEndOffset;
    }

    /*
     * Helper Methods
     */
    protected void setMaxIntegerValues() {
        int totalBits = fieldEndOffset - fieldStartOffset + 1;
        if (twosComplement) {
            // A signed 8-bit field gets 256 total values and a positive maximum of 127. An
            // unsigned field gets a maximum of 255 and leaves totalBitValues as it was.
            totalBitValues = (int) Math.pow(2, totalBits);
            maxPositiveIntegerValue = (int) Math.pow(2, totalBits - 1) - 1;
        } else {
            maxPositiveIntegerValue = (int) Math.pow(2, totalBits) - 1;
        }
    }

    protected int getMinValue() {
        // Signed 8-bit example: 127 - 256 + 1 = -128.
        return twosComplement ? maxPositiveIntegerValue - totalBitValues + 1 : 0;
    }

    protected int convertFromTwosComplement(int value) {
        // In a signed 8-bit field, 200 becomes 200 - 256 = -56, and convertToTwosComplement maps
        // -56 back to 200.
        if (value > maxPositiveIntegerValue) {
            value -= totalBitValues;
        }

        return value;
    }

    protected int convertToTwosComplement(int value) {
        if (value < 0) {
            value += totalBitValues;
        }

        return value;
    }

    /*
     * Members
     */

    // The bit mask for this particular field
    private final BigInteger BIT_MASK;
    private final int INT_BIT_MASK;
}
