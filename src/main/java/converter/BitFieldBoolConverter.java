/*
 * Maps one register bit to a boolean parameter, optionally inverted. The field's start and end bit
 * are the same, so the inherited mask covers exactly that bit.
 */
package converter;

import target.commandInstance.IntegerRegister;
import target.parameter.BooleanParameter;

public class BitFieldBoolConverter extends BitFieldConverter<IntegerRegister, BooleanParameter> {

    /*
     * Members
     */
    // Inverts logic if true
    private final boolean invert;

    /*
     * Construct the converter via the superclass for a single-bit field.
     */
    public BitFieldBoolConverter(String parameterName, IntegerRegister _register, int _fieldStartOffset) {
        this(parameterName, _register, _fieldStartOffset, false);
    }

    public BitFieldBoolConverter(String parameterName, IntegerRegister _register, int _fieldStartOffset,
            boolean _invert) {
        super(_register, _fieldStartOffset, _fieldStartOffset);

        invert = _invert;

        parameter = new BooleanParameter(parameterName, this);
    }

    /*
     * Interface Methods
     */

    public void convertDspToNative() {
        // With bit 3 and register 0b1000, masking and shifting give 1, which reads as true, or as
        // false when inverted.
        int value = (register.getData() & getIntBitMask()) >> fieldStartOffset;

        parameter.setValue(invert ? value == 0 : value == 1);
    }

    public void convertNativeToDsp() {
        // The XOR is evaluated before the conditional, so the bit is 1 when the value and invert
        // differ. True with no inversion writes 1; true with inversion writes 0.
        int bitfieldValue = parameter.getValue() ^ invert ? 1 : 0;
        int registerData = register.getData();
        int registerBitfieldData = registerData & getIntBitMask();
        // Subtracting the bit's current value clears it without disturbing the other bits.
        int zeroedRegisterData = registerData - registerBitfieldData;
        int shiftedBits = bitfieldValue << fieldStartOffset;

        //Replace the selected bits with the new value
        registerData = zeroedRegisterData + shiftedBits;

        register.setData(registerData);
    }
}
