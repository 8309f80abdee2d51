/*
 * Lays out two stacked linear meters in the center of a border pane, with a title on top, Ext and
 * Int labels on the right and a tick scale along the bottom. Each tick line's x is a binding on
 * the internal meter's min, max and width, mapped through getXPos and shifted by METER_BUFFER.
 * Each tick label is bound to stay centered on its line. The meters must be stored before init
 * runs, and tick lines must exist before tick labels, because the labels bind to them.
 */
package control.meter.monitor;

import control.meter.LinearMeter;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;

/**
 * Displays the internal and external meters for the temperatures.
 * 
 */
public class TemperaturesPane extends BorderPane {

	/**
	 * Constructor
	 * 
	 * @param extMeter external meter
	 * @param intMeter internal meter
	 */
	public TemperaturesPane( final LinearMeter extMeter,
							 final LinearMeter intMeter ) {
		this.extMeter = extMeter;
		this.intMeter = intMeter;

		// init reads both meter fields, so they must be assigned before this call.
		init();
	}

	public LinearMeter getExtMeter() {
		return this.extMeter;
	}

	public LinearMeter getIntMeter() {
		return this.intMeter;
	}

	private void init() {

		getStyleClass().add( "labeled-field-region" );

		initTitle();

		GridPane gridPane = initMeterPane();
		setCenter( gridPane );

		initTicks();
		
		initMeterLabels();	
	}

	private GridPane initMeterPane() {
		GridPane gridPane = new GridPane();
		// The outer columns are fixed at METER_BUFFER, matching the offset the tick bindings add,
		// so tick x positions line up with the meter's left edge.
		ColumnConstraints col0 = new ColumnConstraints();
		col0.setPrefWidth( METER_BUFFER );
		col0.setHgrow( Priority.NEVER );
		ColumnConstraints col1 = new ColumnConstraints ();
		col1.setHgrow( Priority.ALWAYS );
		ColumnConstraints col2 = new ColumnConstraints();
		col2.setPrefWidth( METER_BUFFER );
		col2.setHgrow( Priority.NEVER );
		gridPane.getColumnConstraints().addAll( col0, col1, col2 );

		double METER_RATIO = 0.25;
		double INSET = 4.0;
		VBox vBox = new VBox();
		// Spacing, meter heights and insets together fill the grid height. For example, with
		// height 40 each meter is 10 tall, spacing is 12 and the insets add 4 + 4, giving 40.
		vBox.spacingProperty().bind( gridPane.heightProperty().multiply( 0.5 ).subtract( 8.0 ) );
		vBox.getChildren().add( this.extMeter );
		vBox.getChildren().add( this.intMeter );
		VBox.setMargin( this.extMeter, new Insets( INSET, 0.0, 0.0, 0.0 ) );
		VBox.setMargin( this.intMeter, new Insets( 0.0, 0.0, INSET, 0.0 ) );

		this.extMeter.prefHeightProperty().bind( gridPane.heightProperty().multiply( METER_RATIO ) );
		this.intMeter.prefHeightProperty().bind( gridPane.heightProperty().multiply( METER_RATIO ) );

		gridPane.add( vBox, 1, 0 );
		return gridPane;
	}

	/**
	 * Maps a value onto the horizontal position within a pane, clamped to its edges.
	 */
	private double getXPos( final double val,
							final double min,
							final double max,
							final double paneWidth ) {
		// Scales the value's share of the range to the pane width, clamping to 0 or the full
		// width. For example, min -20, max 60, val 0 and width 160 give 20 / 80 = 0.25, so x is
		// 40. When min equals max, every value takes one of the first two branches, so the
		// division is never reached.
		double x;
	    if (val <= min) {
	        x = 0.0;
	    } else if (val >= max) {
	        x = paneWidth;
	    } else {
	        final double totalValues = Math.abs(max - min);
	        final double xAdj = Math.abs(val - min) / totalValues;
	        final double xPos = paneWidth * xAdj;
	        x = xPos;
	    }
		return x;
	}

	private void initTitle() {
		Label title = new Label( "Temperature" );
		title.getStyleClass().add( "sub-section-title-text" );
		setTop( title );
	}

	private void initTicks() {
		GridPane gridPane = new GridPane();

		initTickLines( gridPane );
		initTickNumbers( gridPane );

		setBottom( gridPane );
	}

	private void initTickLines( GridPane gridPane ) {
		Pane pane = new Pane();
		// The minimum height of 4 keeps the ticks, which run from y 2 to y 4, inside the pane.
		pane.minHeightProperty().set( 4.0 );
		pane.prefWidthProperty().bind( gridPane.widthProperty() );

		// The end ticks follow the meter's min and max; the three middle ticks sit at 0, 50 and
		// 100, and any of them outside the range is clamped onto an edge.
		this.lines[0] = initLine( pane, makeBoundBinding( pane, true ) );
		this.lines[1] = initLine( pane, makeFixedBinding( pane, 0.0 ) );
		this.lines[2] = initLine( pane, makeFixedBinding( pane, 50.0 ) );
		this.lines[3] = initLine( pane, makeFixedBinding( pane, 100.0 ) );
		this.lines[4] = initLine( pane, makeBoundBinding( pane, false ) );
		pane.getChildren().addAll( this.lines );

		gridPane.add( pane, 0, 0 );
	}

	private Line initLine( Pane pane, DoubleBinding binding ) {
		Line line = new Line();
		line.startXProperty().bind( binding );
		// Binding the end x to the start x keeps each tick vertical.
		line.endXProperty().bind( line.startXProperty() );
		line.startYProperty().set( 2.0 );
		line.endYProperty().set( 4.0 );

		return line;
	}

	private void initTickNumbers( GridPane gridPane ) {
		Pane pane = new Pane();

		// Each label is paired with the line at the same index, so initTickLines must have filled
		// the lines array before this runs.
		this.labels[0] = initLabel( this.lines[0], this.intMeter.minProperty(), false );
		this.labels[1] = initLabel( this.lines[1], 0 );
		this.labels[2] = initLabel( this.lines[2], 50 );
		this.labels[3] = initLabel( this.lines[3], 100 );
		this.labels[4] = initLabel( this.lines[4], this.intMeter.maxProperty(), true );
		pane.getChildren().addAll( this.labels );

		gridPane.add( pane, 0, 1 );
	}

	private Label initLabel( Line line, DoubleProperty valueProperty, boolean addUnit ) {
		Label label = new Label();
		label.getStyleClass().add( "small-marker-text" );

		label.textProperty().bind( makeBoundLabelBinding( valueProperty, addUnit ) );

		bindLabelToLine( label, line );

		return label;
	}

	private Label initLabel( Line line, int value ) {
		Label label = new Label();
		label.getStyleClass().add( "small-marker-text" );

		label.textProperty().set( Integer.toString( value ) );

		bindLabelToLine( label, line );

		return label;
	}

	private StringBinding makeBoundLabelBinding( final DoubleProperty valueProperty,
												 final boolean addUnit ) {
		return new StringBinding() {
			{
				bind( valueProperty );
			}
			@Override
			protected String computeValue() {
				// The int cast truncates toward zero, so -12.7 shows as "-12". Only the max label
				// gets the degree unit appended.
				String label = Integer.toString( (int)valueProperty.get() );
				if ( addUnit ) {
					label += "\u00B0C";
				}

				return label;
			}
		};
	}

	/**
	 * Keeps the label horizontally centered on the tick line.
	 */
	private void bindLabelToLine( final Label label, final Line line ) {
		label.layoutXProperty().bind( new DoubleBinding() {
			{
				bind( label.widthProperty() );
				bind( line.startXProperty() );
			}
			@Override
			protected double computeValue() {
				// Centers the label on its tick: a line at x 48 and a label 20 wide give layoutX
				// 38. Binding on the label width re-centers it once the label gets its size.
				return line.startXProperty().get() - label.getWidth() / 2.0;
			}
		} );
	}

	private void initMeterLabels() {
		Label extLabel = new Label( "Ext" );
		extLabel.getStyleClass().add( "small-label-blue" );
		this.meterLabelBox.getChildren().add( extLabel );

		Label intLabel = new Label( "Int" );
		intLabel.getStyleClass().add( "small-label-blue" );
		this.meterLabelBox.getChildren().add( intLabel );
		
		setRight( this.meterLabelBox );
	}

	private DoubleBinding makeBoundBinding( final Pane pane,
											final boolean start ) {
		return new DoubleBinding() {
			{
				// Depends on the internal meter's range and width, so the end ticks move when that
				// meter is resized or its range changes.
				bind( TemperaturesPane.this.intMeter.minProperty() );
				bind( TemperaturesPane.this.intMeter.maxProperty() );
				bind( TemperaturesPane.this.intMeter.widthProperty() );
			}
			@Override
			protected double computeValue() {
				double val = start ?
						TemperaturesPane.this.intMeter.minProperty().get() :
						TemperaturesPane.this.intMeter.maxProperty().get();
				return METER_BUFFER + getXPos( val,
									   TemperaturesPane.this.intMeter.minProperty().get(),
									   TemperaturesPane.this.intMeter.maxProperty().get(),
									   TemperaturesPane.this.intMeter.widthProperty().get() );
			}
		};
	}

	private DoubleBinding makeFixedBinding( final Pane pane,
											final double val ) {
		return new DoubleBinding() {
			{
				bind( TemperaturesPane.this.intMeter.minProperty() );
				bind( TemperaturesPane.this.intMeter.maxProperty() );
				bind( TemperaturesPane.this.intMeter.widthProperty() );
			}
			@Override
			protected double computeValue() {
				return METER_BUFFER + getXPos( val,
									   TemperaturesPane.this.intMeter.minProperty().get(),
									   TemperaturesPane.this.intMeter.maxProperty().get(),
									   TemperaturesPane.this.intMeter.widthProperty().get() );
			}
		};
	}

	/** Distance between the left and right edges of the pane and the tick marks for the line */
	private final int METER_BUFFER = 8;

	/** Contains the meter labels */
	private final VBox meterLabelBox = new VBox();

	/**
	 * Sizes both the lines and labels arrays, whose entries pair up by index.
	 */
	private static final int LINE_COUNT = 5;

	/** The tick mark lines under the meters */
	private final Line[] lines = new Line[LINE_COUNT];

	/** The labels aligned with the tick mark lines */
	private final Label[] labels = new Label[LINE_COUNT];

	/** The external temperature meter */
	private final LinearMeter extMeter;

	/** The internal temperature meter */
	private final LinearMeter intMeter;
}
