package display.sequencing.graph;

import common.IDisposable;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.shape.Line;

/**
 * Used as a visual indicator for when slew rate starts
 * & sequencing starts. This is dependant on the type of
 * path that this is connected to. If there is no prequel
 * this line will remain invisible.
 *
 */
public class PowerGoodLine extends Line implements IDisposable
{
    public PowerGoodLine( SequencePath path )
    {
        this.path = path;
        init();
    }

    private void init()
    {
        setStrokeWidth( 2.0 );
        // Dashed so it reads apart from the solid sequence path.
        getStrokeDashArray().addAll( 4.0 );
        initPrequelListeners();
    }

    private void initPrequelListeners()
    {
        // If we're starting on a new prequel we will use
        // it's power good properties as our start point &
        // use the primary delayEnd property as our endpoint
        prequelChangeListener =
            new ChangeListener<SequencePath>()
            {
                @Override
                public void changed( ObservableValue<? extends SequencePath> observable,
                                     SequencePath oldPath, SequencePath newPath )
                {
                    // Disconnecting the old prequel first takes visibleListener off its visible
                    // property. Otherwise it would keep changing this line after the prequel is
                    // replaced.
                    if( null != oldPath )
                    {
                        disconnect( oldPath );
                    }

                    if( null != newPath )
                    {
                        connect( newPath );
                    }
                }
            };

        // Only later changes reach the listener. A prequel that is already set when this line is
        // built is never connected.
        path.prequelPath().addListener( prequelChangeListener );

        // Set visibility based on our visibility & prequel visibility
        // We get the prequel at time of change to make sure we're
        // using the most up to date association.
        visibleListener = new InvalidationListener()
        {
            @Override
            public void invalidated( Observable observable )
            {
                // This listener is only on the prequel's visibility; changes to this path's own
                // visibility reach the line through GraphControls. It is removed before the
                // prequel changes, so get() should be non-null here.
                setVisible( path.prequelPath().get().isVisible() && path.isVisible() );
            }
        };
    }

    private void connect( SequencePath prequelPath )
    {
        // Make sure we're visibile(if prequel is visible)
        setVisible( path.isVisible() && prequelPath.isVisible() );
        // The colour is copied once, not bound. Later stroke changes on the prequel are not
        // followed.
        setStroke( prequelPath.getStroke() );
        // Start and end share the prequel's power-good x, giving a vertical line from the
        // prequel's power-good height to this path's delay-end height.
        startXProperty().bind( prequelPath.powerGoodXProperty() );
        startYProperty().bind( prequelPath.powerGoodYProperty() );

        endXProperty().bind( prequelPath.powerGoodXProperty() );
        endYProperty().bind( path.delayEndYProperty() );

        // This will update our visibility based on prequel visibility
        prequelPath.visibleProperty().addListener( visibleListener );
    }

    private void disconnect( SequencePath prequelPath )
    {
        // Don't make the power good line visible if we don't have a prequel
        setVisible( false );

        startXProperty().unbind();
        startYProperty().unbind();
        endXProperty().unbind();
        endYProperty().unbind();

        // Zeroed after unbinding so the line does not keep its last bound position.
        startXProperty().set( 0.0 );
        startYProperty().set( 0.0 );
        endXProperty().set( 0.0 );
        endYProperty().set( 0.0 );

        prequelPath.visibleProperty().removeListener( visibleListener );
    }

    @Override
    public void dispose()
    {
        // Clearing the prequel must happen while prequelChangeListener is still registered, so
        // disconnect runs. This also clears the prequel on the shared path.
        setVisible( false );
        // Making this null will trigger the removal of the listeners we set
        path.prequelPath().set( null );

        startXProperty().unbind();
        startYProperty().unbind();
        endXProperty().unbind();
        endYProperty().unbind();

        // Remove change listener from path
        path.prequelPath().removeListener( prequelChangeListener );
    }


    // Path that the line follows & displays power good point on
    private SequencePath path;

    // Keeps our visibility in sync with the prequel's visibility
    private InvalidationListener visibleListener;

    // Determines when the prequel has changed and how we should react to it
    private ChangeListener<SequencePath> prequelChangeListener;
}
