/*
 * Converts between a register's raw integer mantissa and a voltage parameter, where voltage equals
 * the mantissa times two to the power of an adjustable exponent. Reading decodes the register,
 * optionally as two's complement, and sets the parameter. Writing divides the parameter value by
 * that power of two, rounds it, and re-encodes it. Changes to the exponent property recompute the
 * parameter bounds from the register's data length, so the same raw range covers a wider or
 * narrower voltage span.
 */
package converter;

import command.Command;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleIntegerProperty;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;
import target.property.BoundedDoubleProperty;

public class VOutLinearConverter extends GenericConverter<IntegerRegister, ContinuousParameter> {

	// VOut-Linear converter declarations
	private SimpleIntegerProperty exponent;
	/**
	 * When true, the mantissa is a two's complement value and the bounds include negative
	 * voltages.
	 */
	private boolean signed;

	public VOutLinearConverter(Command command, int defaultExponent, byte deviceAddress, boolean signed, Integer pageNumber) {
		this.register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);
		this.signed = signed;

		// define exponent property
		exponent = new SimpleIntegerProperty(this, command.getName() + " exponent", defaultExponent);

		// define parameter
		parameter = new ContinuousParameter(command.getName(), "V", this);
		// Bounds are derived before the listener is added, so the initial range follows the
		// default exponent.
		setParameterBounds();
		parameter.bindProperty((Property) exponent);

		bindBoundsToExponent();
	}

	public VOutLinearConverter(Command command, int defaultExponent, double minValue, double maxValue, byte deviceAddress, boolean signed, Integer pageNumber) {
		this.register = new IntegerRegister(command, this, 2, deviceAddress, pageNumber);

		this.signed = signed;

		// define exponent property
		exponent = new SimpleIntegerProperty(this, command.getName() + " exponent", defaultExponent);

		// define parameter
		parameter = new ContinuousParameter(command.getName(), "V", this, minValue, maxValue);
		parameter.bindProperty((Property) exponent);

		// The given min and max hold only until the exponent changes; the listener then replaces
		// them with bounds derived from the data length.
		bindBoundsToExponent();
	}

	public VOutLinearConverter(Command command, int defaultExponent, byte deviceAddress, Integer pageNumber) {
		this(command, defaultExponent, deviceAddress, false, pageNumber);
	}

	private void bindBoundsToExponent() {
		// Add listener to exponent -> update parameter bounds
		exponent.addListener(new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				setParameterBounds();
			}

		});
	}

	private void setParameterBounds() {
		int availableBits;

		if (signed)
			availableBits = register.getDataLength() * 8 - 1;
		else
			availableBits = register.getDataLength() * 8;

		// Example with a 2-byte register and exponent -2: unsigned, 65535 gives a maximum of
		// 16383.75 and a minimum of 0; signed, 32767 and -32768 give 8191.75 and -8192.
		double maxValue = getNativeValue((int) Math.pow(2, availableBits) - 1);
		double minValue;

		if (signed)
			minValue = getNativeValue(-((int) Math.pow(2, availableBits)));
		else
			minValue = 0;

		// update / set bounds according to data length
		BoundedDoubleProperty bdp = parameter.valueProperty();
		bdp.setMaxValue(maxValue);
		bdp.setMinValue(minValue);
	}

	private void setParameterBounds(double minValue, double maxValue) {
		// update / set bounds to the given values
		BoundedDoubleProperty bdp = parameter.valueProperty();
		bdp.setMaxValue(maxValue);
		bdp.setMinValue(minValue);
	}

	@Override
	public void convertDspToNative() {
		Integer registerData = register.getData();
		double nativeValue = getNativeValue(registerData);

		// set parameter to calculated native value
		parameter.setValue(nativeValue);

		// guarantee parameter is equal to read value
		if (parameter.getValue() != nativeValue) {
			// If the parameter holds something other than the decoded value, writing it back keeps
			// the register consistent with the parameter.
			convertNativeToDsp();
		}
	}

	public void setExponent(int exponent) {
		this.exponent.setValue(exponent);
	}

	@Override
	public void convertNativeToDsp() {
		// set register to calculated DSP value
		Double input = parameter.getValue();
		double mantissa = input / Math.pow(2, exponent.getValue());

		// signed value to two's complement register representation
		if (signed) {

			int totalBits = register.getDataLength() * 8;
			int maxMantissa = (int) Math.pow(2, totalBits - 1) - 1;

			if (mantissa > maxMantissa)
				mantissa -= Math.pow(2, totalBits);

			// A negative rounded mantissa is shifted up by 65536 into its 16-bit two's complement
			// form; for example, input -1.0 with exponent -2 gives mantissa -4, stored as 65532.
			if (Math.round(mantissa) < 0)
				mantissa += 0x0000FFFF + 1;
		}

		int mantissaInt = (int) Math.round(mantissa);
		register.setData(mantissaInt);
	}

	private double getNativeValue(int mantissa) {
		if (signed) { // two's complement, to signed representation

			// Raw values from 32768 upward are read as negative 16-bit numbers, so 65532 decodes
			// back to -4.
			if (mantissa >= Math.pow(2, 16-1)) {
				mantissa -= 0x0000FFFF + 1;
			}
		}

		return mantissa * Math.pow(2, exponent.getValue());
	}

	@Override
	public ContinuousParameter getParameter() {
		return parameter;
	}

}
