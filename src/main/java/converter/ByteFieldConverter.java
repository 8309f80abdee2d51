package converter;

import java.math.BigInteger;

import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * Super class for Converter which knows things about a register's bytes.
 * This is stored as a convenience. A Converter could probably function without this information.
 */
public abstract class ByteFieldConverter<RegisterType extends Register<?>, ParameterType extends Parameter<?>> extends GenericConverter<RegisterType, ParameterType> {
    /**
     * Offsets in this class count bytes, not bits: start 1 and end 2 give the mask 0xFFFF00.
     */
    private final BigInteger BYTE_MASK;
    private final int INT_BYTE_MASK;

    /**
     * Convenient store of the information of where the value of this field sits onto the register.
     */
    int fieldStartOffset;
    int fieldEndOffset;
    boolean twosComplement;
    long totalByteValues;
    long maxPositiveIntegerValue;

    public ByteFieldConverter(RegisterType register, int fieldStartOffset, int fieldEndOffset) {
        this.fieldStartOffset = fieldStartOffset;
        this.fieldEndOffset = fieldEndOffset;
        this.register = register;
        BYTE_MASK = getBigIntByteMask(fieldStartOffset, fieldEndOffset);
        // intValue keeps only the low 32 bits of the mask.
        INT_BYTE_MASK = BYTE_MASK.intValue();

    }

    int getIntByteMask() {
        return INT_BYTE_MASK;
    }

    BigInteger getByteMask() {
        return BYTE_MASK;
    }

    /*****
     * Get a mask for the given byte range of the register, removing the bytes before and after
     * @return Mask for byte field
     */
    int getByteMask(int fieldStartOffset, int fieldEndOffset) {
        return getBigIntByteMask(fieldStartOffset, fieldEndOffset).intValue();
    }

    private BigInteger getBigIntByteMask(int fieldStartOffset, int fieldEndOffset) {
        int byteCount = (fieldEndOffset - fieldStartOffset) + 1;
        assert(byteCount <= 31);
        // Example: 2 bytes give 0xFFFF, which is then shifted left by 8 * fieldStartOffset.
        BigInteger mask = BigInteger.ONE.shiftLeft(8*byteCount).subtract(BigInteger.ONE);
        return mask.shiftLeft(8*fieldStartOffset);
    }

    public int getByteFieldStartOffset() {
        return fieldStartOffset;
    }

    public int getByteFieldEndOffset() {
        return fieldEndOffset;
    }

    /**
     * twosComplement must be set before this is called. One signed byte gives totalByteValues 256
     * and maximum 127. For an unsigned byte the maximum is 255 and totalByteValues is left
     * unchanged.
     */
    protected void setMaxIntegerValues() {
        int totalBits = ((fieldEndOffset - fieldStartOffset) + 1) * 8;

        if (twosComplement) {
            totalByteValues = (long)(Math.pow(2, totalBits));
            maxPositiveIntegerValue = (long)(Math.pow(2, totalBits-1)) - 1;
        } else {
            maxPositiveIntegerValue = (long)(Math.pow(2, totalBits)) - 1;
        }
    }

    protected int getMinValue() {
        // The signed minimum is maximum minus total plus one: 127 - 256 + 1 = -128.
        return twosComplement ? (int)(maxPositiveIntegerValue - totalByteValues + 1) : 0;
    }

    /******
     * Convert a signed integer from two's complement
     * @param value
     * @return converted value
     */
    protected int convertFromTwosComplement(int value) {
        // Example for one byte: 200 becomes -56.
        if (value > maxPositiveIntegerValue) {
            value -= totalByteValues;
        }
        return value;
    }

    /*****
     * Convert a signed integer to two's complement.
     * @param value
     * @return converted value
     */
    protected int convertToTwosComplement(int value) {
        // Example for one byte: -56 becomes 200.
        if (value < 0) {
            value += totalByteValues;
        }
        return value;
    }

}
