/*
 * Exposes a bit field of an integer register as an unscaled integer DiscreteParameter whose range
 * is the field's raw minimum and maximum. Reading masks the field, shifts it down and optionally
 * converts it from two's complement; writing reverses those steps and replaces only the field's
 * bits.
 */
package converter;

import target.commandInstance.IntegerRegister;
import target.parameter.DiscreteParameter;

public class BitFieldIntConverter extends BitFieldConverter<IntegerRegister, DiscreteParameter> {
    public BitFieldIntConverter(String name, String units, IntegerRegister register, int fieldStartOffset, int fieldEndOffset, boolean twosComplement) {
        super(register, fieldStartOffset, fieldEndOffset);
        // twosComplement must be set before setMaxIntegerValues, because the parameter range below
        // is read from the limits that call sets.
        this.twosComplement = twosComplement;
        setMaxIntegerValues();
        parameter = new DiscreteParameter(name, units, this, getMinValue(), maxPositiveIntegerValue);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        int value = maskedValue >> fieldStartOffset;

        if (twosComplement) {
            value = convertFromTwosComplement(value);
        }

        parameter.setValue(value);
    }

    @Override
    public void convertNativeToDsp() {
        int bitfieldValue = parameter.getValue();
        if (twosComplement) {
            bitfieldValue = convertToTwosComplement(bitfieldValue);
        }
        int registerData = register.getData();
        int registerBitfieldData = registerData & getIntBitMask();
        int zeroedRegisterData = registerData - registerBitfieldData;
        // The field's old bits are cleared by subtraction, and the new value is shifted into place
        // and masked so it stays inside the field.
        registerData = zeroedRegisterData + ((bitfieldValue << fieldStartOffset) & getIntBitMask());

        register.setData(registerData);
    }

    @Override
    public DiscreteParameter getParameter() {
        return parameter;
    }
}
