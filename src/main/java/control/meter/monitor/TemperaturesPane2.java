/*
 * Places two linear meters in an anchored dark box with a title and Ext and Int labels, and draws
 * a scale beneath them at absolute positions: min, an optional midpoint and max, each with a tick,
 * plus a degree unit. alignMarkers builds the scale at construction and rebuilds it whenever the
 * external meter's width changes, through widthInvalidationListener. Each rebuild first removes
 * the previous marker nodes. The marker texts bind to the external meter's min and max. dispose
 * releases the width bindings, the listener, the text bindings and the click handler, then
 * disposes both meters.
 */
package control.meter.monitor;

import common.IDisposable;

import connect.FormattedStringBinding;

import control.meter.LinearMeter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;

/**
 * Displays the internal and external meters for the temperatures.
 * 
 */
public class TemperaturesPane2 extends AnchorPane implements IDisposable {

	/**
	 * Constructor.
	 * 
	 * @param extMeter external meter
	 * @param intMeter internal meter
	 */
	public TemperaturesPane2( final LinearMeter extMeter,
			                  final LinearMeter intMeter ) {
		this.extMeter = extMeter;
		this.intMeter = intMeter;

		init();
		
		// If the meter width is still below 20 at this point, this call draws nothing and the
		// width listener draws the markers later.
		alignMarkers();
	}
	
	private void init() {
		
		getStyleClass().add( "labeled-field-region2" );

		Label title = new Label( "Temperature" );
		AnchorPane.setTopAnchor( title, 1.0 );
		AnchorPane.setLeftAnchor( title, 3.0 );
		
		Label extLabel = new Label( "Ext" );
		extLabel.getStyleClass().add( "small-label-blue" );
		AnchorPane.setTopAnchor( extLabel, 15.0 );
		AnchorPane.setRightAnchor( extLabel, 3.0 );
		
		Label intLabel = new Label( "Int" );
		intLabel.getStyleClass().add( "small-label-blue" );
		AnchorPane.setTopAnchor( intLabel, 24.0 );
		AnchorPane.setRightAnchor( intLabel, 3.0 );
						
		VBox meterPane = new VBox();
		meterPane.setStyle( "-fx-background-color: #1C2433" );
		meterPane.spacingProperty().set( 2.0 );
		meterPane.paddingProperty().set( new Insets( 2.0, 6.0, 2.0, 6.0 ) );
		AnchorPane.setTopAnchor( meterPane, 16.0 );
		AnchorPane.setRightAnchor( meterPane, 16.0 );
		AnchorPane.setBottomAnchor( meterPane, 16.0 );
		AnchorPane.setLeftAnchor( meterPane, 3.0 );			
		meterPane.getChildren().addAll( this.extMeter, this.intMeter );

		// Gives both meters the fixed bar height. The widths set here are then replaced by
		// bindings to the pane width minus 45, so a pane 200 wide gives meters 155 wide.
		this.extMeter.setPrefSize( widthProperty().get() - 45, METER_HEIGHT );
		this.intMeter.setPrefSize( widthProperty().get() - 45, METER_HEIGHT );		
		this.extMeter.prefWidthProperty().bind( widthProperty().subtract( 45.0 ) );
		this.intMeter.prefWidthProperty().bind( widthProperty().subtract( 45.0 ) );

		getChildren().addAll( title, extLabel, intLabel, meterPane );

		// Field initializers run before the constructor body, so the listener field is already set
		// when it is registered here.
		this.extMeter.widthProperty().addListener( this.widthInvalidationListener );
		
		// Prints the pane's insets to standard output on each click; dispose clears this handler.
		onMouseClickedProperty().set( new EventHandler<MouseEvent>() {
			@Override
			public void handle( MouseEvent event ) {
				Insets insets = getInsets();
				System.out.println( "Insets: " + insets.getTop() + " " + insets.getRight() + " " + insets.getBottom() + " " + insets.getLeft() );
			}
		} );
	}

	/** Invalidation listener for the widthProperty */
	InvalidationListener widthInvalidationListener = new InvalidationListener() {
		@Override
		public void invalidated( final Observable observable ) {
			alignMarkers();
		}
	};

	/** The external temperature meter */
	private final LinearMeter extMeter;

	/** The internal temperature meter */
	private final LinearMeter intMeter;

	/** The height of the meter progress bar */
	private static final double METER_HEIGHT = 6.0;
	
	/** The list of Text(s) and Line(s) that mark the progress bar */
	private final List<Node> markers = new ArrayList<>();
	
	/**
	 * Rebuilds the text and line markers below the meters.
	 */
	private void alignMarkers() {
		// Removing the old nodes before clearing the list keeps repeated rebuilds from stacking
		// duplicate markers.
		getChildren().removeAll( this.markers );
		this.markers.clear();
		
		double width = this.extMeter.widthProperty().get();
		// Below 20 pixels no markers are drawn, and the list stays empty until the next width
		// change.
		if ( width < 20.0 ) {
			return;
		}
		
		// Every marker text sits at layoutY 52 and every marker line runs from y 40 to 42; each
		// marker sets its own x. setManaged(false) keeps markers out of AnchorPane layout, at
		// absolute positions.
		Text markerMin = new Text();
		markerMin.setLayoutY( 52.0 );
		markerMin.setManaged( false );
		markerMin.getStyleClass().add( "small-marker-text" );
		markerMin.setX( 7.0 );
		// The pattern "0" formats the bound min with no fraction digits.
		FormattedStringBinding minStringBinding = new FormattedStringBinding( this.extMeter.minProperty(), new DecimalFormat( "0" ) );
		markerMin.textProperty().bind( minStringBinding );
		this.markers.add( markerMin );

		Line lineMin = new Line();
		lineMin.setStartY( 40.0 );
		lineMin.setEndY( 42.0 );
		lineMin.setStroke( Color.BLACK );
		lineMin.setStrokeWidth( 1.0 );
		lineMin.setManaged( false );
		lineMin.setStartX( 13.0 );
		lineMin.setEndX( 13.0 );
		this.markers.add( lineMin );
		
		Text markerMax = new Text();
		markerMax.setLayoutY( 52.0 );
		markerMax.setManaged( false );
		markerMax.getStyleClass().add( "small-marker-text" );
		// The max text, max tick and unit text are placed from the pane's own width, while the
		// early return and the midpoint test use the meter's width.
		markerMax.setX( widthProperty().get() - 36.0 );
		FormattedStringBinding maxStringBinding = new FormattedStringBinding( this.extMeter.maxProperty(), new DecimalFormat( "0" ) );
		markerMax.textProperty().bind( maxStringBinding );
		this.markers.add( markerMax );
		
		Line lineMax = new Line();
		lineMax.setStartY( 40.0 );
		lineMax.setEndY( 42.0 );
		lineMax.setStroke( Color.BLACK );
		lineMax.setStrokeWidth( 1.0 );
		lineMax.setManaged( false );
		lineMax.setStartX( widthProperty().get() - 28.0 );
		lineMax.setEndX( widthProperty().get() - 28.0 );
		this.markers.add( lineMax );

		// The midpoint is drawn only when the meter is wider than 100. With a pane 200 wide, midX
		// is (13 + 172) / 2 = 92.5 and the text starts at 87.5.
		if ( width > 100.0 ) {
			double midX = ( 13.0 + widthProperty().get() - 28.0 ) / 2.0;
			Text markerMid = new Text();
			markerMid.setLayoutY( 52.0 );
			markerMid.setManaged( false );
			markerMid.getStyleClass().add( "small-marker-text" );
			markerMid.setX( midX - 5.0 );
			// The text tracks the average of max and min, so min -20 and max 60 show 20.
			FormattedStringBinding midStringBinding = new FormattedStringBinding( this.extMeter.maxProperty().add( this.extMeter.minProperty() ).divide( 2.0 ),
					                                                               new DecimalFormat( "0" ) );
			markerMid.textProperty().bind( midStringBinding );
			this.markers.add( markerMid );
			
			Line lineMid = new Line();
			lineMid.setStartY( 40.0 );
			lineMid.setEndY( 42.0 );
			lineMid.setStroke( Color.BLACK );
			lineMid.setStrokeWidth( 1.0 );
			lineMid.setManaged( false );
			lineMid.setStartX( midX );
			lineMid.setEndX( midX );
			this.markers.add( lineMid );
		}
		
		Text degreesC = new Text();
		degreesC.setLayoutY( 52.0 );
		degreesC.setManaged( false );
		degreesC.getStyleClass().add( "small-marker-text" );
		degreesC.setText( "\u00B0C" );
		degreesC.setX( widthProperty().get() - 19.0 );

		this.markers.add( degreesC );

		getChildren().addAll( this.markers );
	}
	
	@Override
	public void dispose() {
		// The bindings and the width listener are released before the meters are disposed, so no
		// further rebuilds are triggered.
		this.extMeter.prefWidthProperty().unbind();
		this.extMeter.widthProperty().removeListener( this.widthInvalidationListener );
		this.extMeter.dispose();
		this.intMeter.prefWidthProperty().unbind();
		this.intMeter.dispose();
		
		// Only the Text markers hold text bindings; the lines have none.
		for ( Node node : markers ) {
			if ( node instanceof Text ) {
				((Text)node).textProperty().unbind();
			}
		}
		onMouseClickedProperty().set( null );
	}
}
