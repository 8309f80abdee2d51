/*
 * Base for converters that read and write a bit range inside a register whose data may exceed an
 * int, using BigInteger masks. The constructor fixes the inclusive start and end bit and builds
 * the mask once. Subclasses then set twosComplement and call setMaxIntegerValues before using
 * getMinValue or the two's-complement helpers, because those helpers rely on the limits it stores.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.Register;
import target.parameter.Parameter;

public abstract class BigBitFieldConverter<RegisterType extends Register<?>, ParameterType extends Parameter<?>>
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
    public BigBitFieldConverter(RegisterType _register, int _fieldStartOffset, int _fieldEndOffset) {
        fieldStartOffset = _fieldStartOffset;
        fieldEndOffset = _fieldEndOffset;
        register = _register;
        // The int form keeps only the low 32 bits of the mask, so it matches the field only when
        // the field lies within bits 0 to 31.
        BIT_MASK = getBigIntBitMask(fieldStartOffset, fieldEndOffset);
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

    /**
     * Builds bitCount ones and shifts them up to the start bit. For bits 4 to 7, (1 << 4) - 1 =
     * 0xF, shifted by 4, gives 0xF0.
     */
    private BigInteger getBigIntBitMask(int _fieldStartOffset, int _fieldEndOffset) {
        int bitCount = _fieldEndOffset - _fieldStartOffset + 1;
        BigInteger mask = BigInteger.ONE.shiftLeft(bitCount).subtract(BigInteger.ONE);
        return mask.shiftLeft(_fieldStartOffset);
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
        // A signed 4-bit field gets 16 total values and a positive maximum of 7. The unsigned
        // branch leaves totalBitValues untouched.
        int totalBits = fieldEndOffset - fieldStartOffset + 1;
        if (twosComplement) {
            totalBitValues = BigInteger.ONE.shiftLeft(totalBits).intValue();
            maxPositiveIntegerValue = BigInteger.ONE.shiftLeft(totalBits - 1).intValue() - 1;
        } else {
            // A 32-bit field tops out at the int maximum, the largest value the parameter holds.
            maxPositiveIntegerValue = (int) Math.min((1L << totalBits) - 1, Integer.MAX_VALUE);
        }
    }

    protected int getMinValue() {
        // Signed 4-bit example: 7 - 16 + 1 = -8. Unsigned fields start at 0.
        return twosComplement ? maxPositiveIntegerValue - totalBitValues + 1 : 0;
    }

    protected int convertFromTwosComplement(int value) {
        // Raw values above the positive maximum are negative in two's complement. With 4 bits, 12
        // becomes 12 - 16 = -4.
        if (value > maxPositiveIntegerValue) {
            value -= totalBitValues;
        }

        return value;
    }

    protected int convertToTwosComplement(int value) {
        // Reverses the mapping above: -4 becomes -4 + 16 = 12.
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
