/*
 * Yields a string that recomputes whenever the observed number changes: each constructor binds to
 * that number, and computeValue formats its double value. The constructors choose the format in
 * one of three ways: the caller's format, the shared two-decimal format, or a new two-decimal
 * format with the units appended as a quoted literal. The first two use half-up rounding. The
 * third keeps DecimalFormat's default rounding.
 */
package connect;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javafx.beans.Observable;
import javafx.beans.binding.StringBinding;
import javafx.beans.value.ObservableNumberValue;

/**
 *
 * Formats a binding using a NumberFormat
 * 
 */
public class FormattedStringBinding extends StringBinding {
	public FormattedStringBinding(ObservableNumberValue numberValue, NumberFormat format) {
		super();
		twoDecimalPlacesformat.setRoundingMode(RoundingMode.HALF_UP);
		this.numberValue = numberValue;
		this.units = null;
	    this.format = format;
		// This changes the rounding of the caller's own format object, so anyone else using it
		// also gets half-up.
		format.setRoundingMode(RoundingMode.HALF_UP);
	    super.bind(new Observable[] { numberValue });
	}
	
	public FormattedStringBinding(ObservableNumberValue numberValue) {
		super();
		twoDecimalPlacesformat.setRoundingMode(RoundingMode.HALF_UP);
		this.numberValue = numberValue;
		this.units = null;
	    this.format = twoDecimalPlacesformat;
	    super.bind(new Observable[] { numberValue });
	}
	
	public FormattedStringBinding(ObservableNumberValue numberValue, String units) {
		super();
		twoDecimalPlacesformat.setRoundingMode(RoundingMode.HALF_UP);
		this.numberValue = numberValue;
		this.units = units;
		if (units == null)
			this.format = new DecimalFormat("0.00");
		else
	     	this.format = new DecimalFormat("0.00" + " '" + units + "'");
	    super.bind(new Observable[] { numberValue });
	}
	
	@Override
	protected String computeValue() {
		return format.format(numberValue.doubleValue());
	}
	
	private final ObservableNumberValue numberValue;
	private final NumberFormat format;
	private final String units;
	/**
	 * Every instance shares this format, and each constructor sets it to half-up rounding, so
	 * 0.125 formats as "0.13" rather than "0.12".
	 */
	private static NumberFormat twoDecimalPlacesformat = new DecimalFormat("0.00");

}
