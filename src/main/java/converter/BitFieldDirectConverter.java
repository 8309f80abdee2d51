/*
 * Maps a bit field of an integer register to a continuous value through a linear scale, an offset
 * and a power of ten. Reading takes the field out of the register, optionally converts it from
 * two's complement, applies the formula and stores the result in the ContinuousParameter. Writing
 * inverts the formula, rounds, converts back to two's complement if needed and puts the bits back
 * into the register, keeping every bit outside the field.
 */
package converter;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

public class BitFieldDirectConverter extends BitFieldConverter<IntegerRegister, ContinuousParameter> {
    /**
     * These are the terms of native = (raw * scaleCoefficient + offsetCoefficient) *
     * 10^powerCoefficient, which both conversion directions use.
     */
    private Double scaleCoefficient;
    private Double offsetCoefficient;
    private Double powerCoefficient;

    public BitFieldDirectConverter(String name, String units, IntegerRegister register, int fieldStartOffset, int fieldEndOffset,
                                   Double scaleCoefficient, Double offsetCoefficient, Double powerCoefficient, boolean twosComplement) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.scaleCoefficient = scaleCoefficient;
        this.offsetCoefficient = offsetCoefficient;
        this.powerCoefficient = powerCoefficient;
        this.twosComplement = twosComplement;
        // twosComplement is assigned before this call, and getMinValue and maxPositiveIntegerValue
        // are read only after it, so the limits are computed with the chosen signedness.
        setMaxIntegerValues();

        // The UI range is the formula applied to the smallest and largest raw field values. It is
        // fixed here, so a later setScaleCoefficient does not change it.
        double minUIValue = convertValue(getMinValue());
        double maxUIValue = convertValue(maxPositiveIntegerValue);

        parameter = new ContinuousParameter(name, units, this, minUIValue, maxUIValue);
    }

    /**
     * Same setup as above, but the caller supplies the UI range instead of having it derived from
     * the field width.
     */
    public BitFieldDirectConverter(String name, String units, IntegerRegister register, int fieldStartOffset, int fieldEndOffset,
                                   Double scaleCoefficient, Double offsetCoefficient, Double powerCoefficient,
                                   boolean twosComplement, double minUIValue, double maxUIValue) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.scaleCoefficient = scaleCoefficient;
        this.offsetCoefficient = offsetCoefficient;
        this.powerCoefficient = powerCoefficient;
        this.twosComplement = twosComplement;
        setMaxIntegerValues();

        parameter = new ContinuousParameter(name, units, this, minUIValue, maxUIValue);
    }

    private double convertValue(int value) {
        return ((value*scaleCoefficient)+offsetCoefficient)*Math.pow(10, powerCoefficient);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        // Keeps only the field's bits and moves them down so the field starts at bit 0.
        int value = maskedValue >> fieldStartOffset;

        if (twosComplement) {
            value = convertFromTwosComplement(value);
        }

        // Uses the same formula as convertValue; for example, raw 100 with scale 0.5, offset 2 and
        // power -1 gives (50 + 2) * 0.1 = 5.2.
        Double nativeValue = ((value*scaleCoefficient)+offsetCoefficient)*Math.pow(10, powerCoefficient);

        parameter.setValue(nativeValue);
    }

    @Override
    public void convertNativeToDsp() {
        double nativeValue = parameter.getValue();
        // Inverts the read formula and rounds to the nearest integer: 5.2 / 0.1 = 52, minus 2 =
        // 50, divided by 0.5 = 100.
        int rawData = (int) Math.round((1/scaleCoefficient) * ((nativeValue/Math.pow(10, powerCoefficient))-offsetCoefficient));

        int bitfieldValue = rawData;

        if (twosComplement) {
            bitfieldValue = convertToTwosComplement(bitfieldValue);
        }

        int registerData = register.getData();
        int registerBitfieldData = registerData & getIntBitMask();
        // Subtracting the field bits clears them, with the same result as ANDing with the inverted
        // mask, because every subtracted bit is set in registerData.
        int zeroedRegisterData = registerData - registerBitfieldData;
        // The shifted value is masked again so that a negative or too-large raw value cannot write
        // outside the field.
        registerData = zeroedRegisterData + ((bitfieldValue << fieldStartOffset) & getIntBitMask());

        register.setData(registerData);
    }

    @Override
    public ContinuousParameter getParameter() {
        return parameter;
    }

    public void setScaleCoefficient(double scaleCoefficient) {
        this.scaleCoefficient = scaleCoefficient;
    }
}
