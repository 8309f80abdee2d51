/*
 * Shows a byte range of a BigInteger register as a hexadecimal string parameter. Offsets count
 * bytes, so reading shifts right by eight bits for each byte of start offset.
 */
package converter;

import java.math.BigInteger;

import target.commandInstance.BigIntegerRegister;
import target.parameter.HexStringParameter;

public class BigByteFieldIntConverter extends ByteFieldConverter<BigIntegerRegister, HexStringParameter> {

    private int byteWidth;

    public BigByteFieldIntConverter(String parameterName, String units, BigIntegerRegister _register,
            int _fieldStartOffset, int _fieldEndOffset, boolean _twosComplement) {
        super(_register, _fieldStartOffset, _fieldEndOffset);

        twosComplement = _twosComplement;

        // Field width in bytes, counting both ends. It sets how many hex digits are printed.
        byteWidth = (_fieldEndOffset - _fieldStartOffset) + 1;

        parameter = new HexStringParameter(parameterName, units, this);
    }

    public void convertDspToNative() {
        BigInteger maskedValue = register.getData().and(getByteMask());
        int value = maskedValue.shiftRight(8 * fieldStartOffset).intValue();

        if (twosComplement) {
            value = convertFromTwosComplement(value);
        }

        String str = null;
        // One byte prints two hex digits and two bytes print four, with leading zeros. For
        // example, 10 in a two-byte field prints as "000A".
        switch (byteWidth) {
            case 1:
                str = String.format("%02X", value);
                break;
            case 2:
                str = String.format("%04X", value);
                break;
            default:
                assert false;
        }

        parameter.setValue(str);
    }

    public void convertNativeToDsp() {
    }
}
