/*
 * Builds the "Sequencing" title bar with two radio buttons, "Soft Start" and "Soft Stop", in one
 * toggle group on its right side. Each change of the group's selection becomes a
 * SequenceDisplayEvent of type START or STOP. That event is handed straight to the handler given
 * at construction rather than fired through the scene graph. Start is selected before the listener
 * is attached, so building the pane sends no event.
 */
package display.sequencing.data;

import common.IDisposable;

import display.pane.TitlePane;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Text;

public class DataTitlePane extends TitlePane implements IDisposable {
    
    public DataTitlePane( EventHandler<SequenceDisplayEvent> eventHandler ) {
        super( "Sequencing" );
        init( eventHandler );
    }

    private void init( final EventHandler<SequenceDisplayEvent> eventHandler ) {
        HBox hBox = new HBox();
        // Keeps 10 pixels free on the right edge and puts 25 pixels between the two button groups.
        hBox.paddingProperty().set(new Insets( 0, 10, 0, 0 ));
        hBox.alignmentProperty().set( Pos.CENTER_RIGHT );
        hBox.spacingProperty().set( 25 );
        
        startButton = new RadioButton();
        // Sharing one group makes the buttons exclusive, so selecting one clears the other.
        startButton.setToggleGroup( group );
        HBox startBox = initButtonBox( "Soft Start", startButton );
        stopButton = new RadioButton();
        stopButton.setToggleGroup( group );
        HBox stopBox = initButtonBox( "Soft Stop", stopButton );
        
        startButton.setSelected( true );
        invalidationListener = new InvalidationListener() {
            @Override
            public void invalidated( Observable arg0 ) {
                // Reads the buttons rather than the toggle value; when neither is selected, no
                // event is sent.
                if ( startButton.isSelected() ) {
                    eventHandler.handle( new SequenceDisplayEvent( SequenceDisplayEvent.START ) );
                } else if ( stopButton.isSelected() ){
                    eventHandler.handle( new SequenceDisplayEvent( SequenceDisplayEvent.STOP ) );
                }
            }
        };
        group.selectedToggleProperty().addListener( invalidationListener );
        
        hBox.getChildren().add( startBox );
        hBox.getChildren().add( stopBox );
        getChildren().add( hBox );
        StackPane.setAlignment( hBox, Pos.CENTER_RIGHT );
    }
    
    /**
     * Places the button to the left of its white label text with a 1 pixel gap.
     */
    private HBox initButtonBox( String title, RadioButton button ) {
        HBox hBox = new HBox();
        hBox.spacingProperty().set( 1 );
        hBox.getChildren().add( button );
        Text text = new Text( title );
        text.setFill( Paint.valueOf( Color.WHITE.toString() ) );
        hBox.getChildren().add( text );
        return hBox;
    }
    
    @Override
    public void dispose() {
        // After this, selection changes no longer reach the handler.
        group.selectedToggleProperty().removeListener( invalidationListener );
    }
    
    public RadioButton getStartButton() {
        return startButton;
    }
    
    public RadioButton getStopButton() {
        return stopButton;
    }
    
    private ToggleGroup group = new ToggleGroup();
    private InvalidationListener invalidationListener;
    
    private RadioButton startButton;
    private RadioButton stopButton;
}
