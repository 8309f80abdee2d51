package display.sequencing.graph;

import common.IDisposable;

import control.GraphHandleSquare;

import display.pane.PlotBackground;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;

/**
 * Represents the sequence path and its controls
 */
public class GraphControls implements IDisposable
{
    /**
     * Groups one rail's path, its two handles and its power-good line. visible and lock stay null
     * until their setters are called.
     */
    public GraphControls
    (
            SequencePath path,
            GraphHandleSquare delaySquare,
            GraphHandleSquare durationSquare,
            PowerGoodLine pgLine
    )
    {
        this.path = path;
        this.delaySquare = delaySquare;
        this.durationSquare = durationSquare;
        this.pgLine = pgLine;

        init();
    }

    private void init()
    {
        // Both listeners do the same work. They are separate instances so dispose can remove each
        // from its own property.
        visibleListener = new InvalidationListener()
        {
            @Override
            public void invalidated( Observable observable )
            {
                updateVisibility();
            }
        };

        lockListener = new InvalidationListener()
        {
            @Override
            public void invalidated( Observable observable )
            {
                updateVisibility();
            }
        };
    }

    /**
     * The power-good line shows only when these controls are visible and any prequel path is
     * visible too. Handles stay hidden while locked, whatever visible says.
     */
    private void setVisible()
    {
        path.setVisible( visible.get() );

        // Check and see if we have a prequel with a visible property
        if( null == path.prequelPath().get() )
        {
            pgLine.setVisible( visible.get() );
        }
        else
        {
            // Check and see if the prequel path is visible
            pgLine.setVisible( visible.get() && path.prequelPath().get().isVisible() );
        }

        // Only display RO control if it is not locked
        if( lock.get() )
        {
            delaySquare.setVisible( false );
            durationSquare.setVisible( false );
        }
        else
        {
            delaySquare.setVisible( visible.get() );
            durationSquare.setVisible( visible.get() );
        }
    }

    /**
     * Will update the visibility of nodes only if
     * both lock and visible flags have been set.
     * This prevents getting partial visibility
     * on initialization of graph.
     */
    private void updateVisibility()
    {
        if( null != lock && null != visible )
        {
            setVisible();
        }
    }

    public SequencePath getPath()
    {
        return path;
    }

    public GraphHandleSquare getDelaySquare()
    {
        return delaySquare;
    }

    public GraphHandleSquare getDurationSquare()
    {
        return durationSquare;
    }

    public PowerGoodLine getPgLine()
    {
        return pgLine;
    }

    /**
     * Children added later draw on top, so the handles and the power-good line sit above the path.
     */
    public void addToGraph( PlotBackground graph )
    {
        graph.getChildren().add( path );
        graph.getChildren().add( delaySquare );
        graph.getChildren().add( durationSquare );
        graph.getChildren().add( pgLine );

    }

    public void removeFromGraph( PlotBackground graph )
    {
        graph.getChildren().remove( path );
        graph.getChildren().remove( delaySquare );
        graph.getChildren().remove( durationSquare );
        graph.getChildren().remove( pgLine );
    }

    /**
     * Nothing is shown or hidden here until setLockProperty has also been called.
     */
    public void setVisibleProperty( BooleanProperty visible )
    {
        this.visible = visible;
        visible.addListener( visibleListener );
        updateVisibility();
    }

    public void setLockProperty( BooleanProperty lock )
    {
        this.lock = lock;
        lock.addListener( lockListener );
        updateVisibility();
    }

    @Override
    public void dispose()
    {
        // Requires both setVisibleProperty and setLockProperty to have been called, since visible
        // and lock are used below without a null check.
        if( null != path )
        {
            path.dispose();
            path = null;
        }

        if( null != delaySquare )
        {
            delaySquare.dispose();
            delaySquare = null;
        }

        if( null != durationSquare )
        {
            durationSquare.dispose();
            durationSquare = null;
        }

        if( null != pgLine )
        {
            pgLine.dispose();
            pgLine = null;
        }

        visible.removeListener( visibleListener );
        lock.removeListener( lockListener );
    }

    /**
     * Both getters need the matching property to be set first, or they throw.
     */
    public boolean isLocked()
    {
        return lock.get();
    }

    public boolean isVisible()
    {
        return visible.get();
    }

    /**
     * Will set visibility of handles only if the
     * controls are not locked
     *
     * @param visible
     * @return false if the controls are locked
     */
    public boolean setHandleVisibility( boolean visible )
    {
        if( lock.get() )
        {
            return false;
        }

        delaySquare.setVisible( visible );
        durationSquare.setVisible( visible );

        return true;
    }


    /**
     * All four parts are null after dispose.
     */
    private SequencePath path;

    // Handles at the delay end and duration end of the path
    private GraphHandleSquare delaySquare;
    private GraphHandleSquare durationSquare;

    // PowerGood line
    private PowerGoodLine pgLine;

    // Determines if these controls are viewable
    private BooleanProperty visible;

    // Determines if these controls can be manipulated
    private BooleanProperty lock;

    // Change listeners for lock & visible properties
    private InvalidationListener visibleListener;
    private InvalidationListener lockListener;
}
