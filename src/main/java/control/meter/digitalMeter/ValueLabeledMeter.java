package control.meter.digitalMeter;

import connect.FormattedStringBinding;

import control.meter.CurvedMeter;
import control.meter.LinearMeter;
import control.meter.RangeDisplay;
import control.meter.StageOpener;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * A small linear meter with a formatted value label above it.
 * 
 * @see control.meter.LinearMeter
 */
public class ValueLabeledMeter extends VBox implements RangeDisplay {


	public ValueLabeledMeter() {
		super();
		init( null );
	}

	public ValueLabeledMeter( String units ) {
		super();
		init( units );
	}

	/**
	 * Uses hard coded meter sizes.
	 */
	private void init( String units ) {
		setAlignment( Pos.CENTER );

		// VBox keeps child order, so the label sits above the meter.
		getChildren().add( label );
		getChildren().add( meter );
		
		meter.setBarMeter( false );
		meter.setShaded( false );
		meter.prefHeightProperty().set( 3 );
		// Equal min, pref and max sizes pin the meter at 35 by 3, so the VBox cannot stretch it.
		meter.setMinSize( 35, 3 );
		meter.setPrefSize( 35, 3 );
		meter.setMaxSize( 35, 3 );
		// The meter mirrors this pane's own value. Callers must set valueProperty() here, because
		// setting a bound property throws.
		meter.valueProperty().bind( valueProperty );
		
		// units is null when the no-argument constructor is used, and it is passed on as is.
		FormattedStringBinding binding = new FormattedStringBinding( valueProperty, units );
		label.textProperty().bind( binding );
	}

	@Override
	public void dispose() {
		// Only the two bindings made in init are released. The range properties belong to the
		// meter.
		meter.valueProperty().unbind();
		label.textProperty().unbind();
	}

	/**
	 * getter for property meter
	 * @return meter
	 */
	public LinearMeter getMeter() {
		return meter;
	}

	/**
	 * getter for property label
	 * @return label
	 */
	public Label getLabel() {
		return label;
	}
	
	/** The meter that displays the value. @see #getMeter() */
	private final LinearMeter meter = new LinearMeter();
	
	/** The label that displays the value. @see #getLabel() */
	private final Label label = new Label();

	/** The dynamic value for the meter */
	private final SimpleDoubleProperty valueProperty = new SimpleDoubleProperty( 0.0 );
	
	/**
	 * Whether this display is supported.
	 */
	private final SimpleBooleanProperty isSupportedProperty = new SimpleBooleanProperty( false );

	/**
	 * Starts false and is not changed by this class.
	 */
	@Override
	public SimpleBooleanProperty isSupportedProperty() {
		return isSupportedProperty;
	}

	/**
	 * Range properties delegate to the inner meter, so setting them here rescales it. Only the
	 * value is held by this pane.
	 */
	@Override
	public SimpleDoubleProperty maxProperty() {
		return meter.maxProperty();
	}

	@Override
	public SimpleDoubleProperty overFaultProperty() {
		return meter.overFaultProperty();
	}

	@Override
	public SimpleDoubleProperty overMarginProperty() {
		return meter.overMarginProperty();
	}

	@Override	
	public SimpleDoubleProperty valueProperty() {
		return valueProperty;
	}

	@Override
	public SimpleDoubleProperty underMarginProperty() {
		return meter.underMarginProperty();
	}

	@Override
	public SimpleDoubleProperty underFaultProperty() {
		return meter.underFaultProperty();
	}

	@Override
	public SimpleDoubleProperty minProperty() {
		return meter.minProperty();
	}

	@Override
	public CurvedMeter.DisplaySettings getSettings() {
		return meter.getSettings();
	}

	@Override
	public void setMarginsStageOpener( final StageOpener stageOpener ) {
		// No stage opener needed
	}
}
