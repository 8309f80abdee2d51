/*
 * Decodes a byte range of a BigInteger register as an integer mantissa, scaled by two raised to a
 * separately held exponent, to give a voltage parameter. The exponent lives in an integer property
 * bound to the parameter. Whenever the exponent changes, a listener recomputes the parameter's
 * bounds, since the range it can represent scales with it. Only the register-to-parameter
 * direction does work.
 */
package converter;

import java.math.BigInteger;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleIntegerProperty;

import target.commandInstance.BigIntegerRegister;
import target.parameter.ContinuousParameter;
import target.property.BoundedDoubleProperty;

public class BigByteFieldVoutLinearConverter extends ByteFieldConverter<BigIntegerRegister, ContinuousParameter> {

    private SimpleIntegerProperty exponent;
    private boolean signed;
    private int byteWidth;

    public BigByteFieldVoutLinearConverter(
            BigIntegerRegister register,
            int fieldStartOffset,
            int fieldEndOffset,
            String name,
            int defaultExponent,
            byte deviceAddress,
            boolean signed,
            Integer commandPage

    ) {
        super(register, fieldStartOffset, fieldEndOffset);
        byteWidth = fieldEndOffset - fieldStartOffset + 1;
        this.signed = signed;
        // The property starts at the default exponent and is named after the parameter plus "
        // exponent".
        exponent = new SimpleIntegerProperty(this, name + " exponent", defaultExponent);
        parameter = new ContinuousParameter(name, "V", this);
        // Bounds are set once the parameter exists and before the listener is added, so the first
        // range reflects the default exponent.
        setParameterBounds();
        parameter.bindProperty((Property) exponent);
        bindBoundsToExponent();
    }

    @Override
    public void convertDspToNative() {
        BigInteger maskedValue = register.getData().and(getByteMask());
        int byteFieldValue = maskedValue.shiftRight(8 * fieldStartOffset).intValue();

        double nativeValue = getNativeValue(byteFieldValue);
        parameter.setValue(nativeValue);

        if (parameter.getValue() != nativeValue) {
            convertNativeToDsp();
        }
    }

    @Override
    public void convertNativeToDsp() {

        //not implemented
        return;
    }

    private void setParameterBounds() {
        // One bit is reserved for the sign when signed. An unsigned two-byte field with exponent
        // -12 gets a maximum of 65535 * 2^-12, about 16.0, and a minimum of 0.
        int availableBits = signed ? byteWidth * 8 - 1 : byteWidth * 8;

        double maxValue = getNativeValue((int) Math.pow(2, availableBits) - 1);
        double minValue = signed ? getNativeValue(-(int) Math.pow(2, availableBits)) : 0;

        BoundedDoubleProperty bdp = parameter.valueProperty();
        bdp.setMaxValue(maxValue);
        bdp.setMinValue(minValue);
    }

    private void bindBoundsToExponent() {
        exponent.addListener(new InvalidationListener() {
            @Override
            public void invalidated(Observable o) {
                setParameterBounds();
            }
        });
    }

    private double getNativeValue(int mantissa) {

        // Signed 16-bit mantissa
        if (signed && mantissa >= (int) Math.pow(2, 15)) {
            mantissa -= (int) Math.pow(2, 16);
        }

        // The exponent's current value is read on each call, so a changed exponent rescales the
        // next conversion.
        return mantissa * Math.pow(2, exponent.getValue());
    }

}
