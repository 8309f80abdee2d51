package display.sequencing.graph;

import common.IDisposable;

import control.GraphHandleSquare;

import display.pane.Graph;

import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

import system.Rail;

/**
 * Draws one path with handles and a power-good line for each rail. Subclasses supply the fixed
 * bounds and build the paths and handles.
 */
public abstract class SequenceGraph extends Graph implements IDisposable
{
    /**
     * Every rail in sequenceOrder needs controls, so it must also be in sequenceRails.
     * updateSequencePaths dereferences the map entry without a null check.
     */
    public SequenceGraph( ObservableList<Rail> sequenceRails,
                          ObservableList<Rail> sequenceOrder )
    {
        // Creates tick marks & adjust plot to look like a graph
        super( X_TICK_COUNT, Y_TICK_COUNT );

        this.sequenceRails = sequenceRails;
        this.sequenceOrder = sequenceOrder;

        init();
    }

    private void init()
    {
        // The max listeners must exist before addRailControls, which registers them on each path.
        // setFixedBounds and the init* factories are called from this constructor, before subclass
        // fields are initialized.
        initLayout();
        initSequenceListener();
        initMaxListeners();
        initVisibleListeners();

        addRailControls( sequenceRails );
        updateSequencePaths();

        resizeYBounds();
        resizeXBounds();
    }

    private void initLayout()
    {
        setPrefHeight( 300 );
        setPrefWidth( 600 );

        setYAxisLabel( "Vout (V)" );
        setXAxisLabel( "Time (ms)" );

        setFixedBounds();
    }

    abstract void setFixedBounds();

    private void initSequenceListener()
    {
        sequenceListener = new ListChangeListener<Rail>()
        {
            public void onChanged( ListChangeListener.Change<? extends Rail> change )
            {
                while( change.next() )
                {
                    // Clearing the prequels of removed rails disconnects their power-good lines.
                    // Their controls stay in the map and on the graph.
                    unbindOldPaths( change.getRemoved() );
                    // Recomputes the whole prequel chain for each change.
                    updateSequencePaths();
                }
            }
        };

        sequenceOrder.addListener( sequenceListener );
    }

    private void removeSequenceListener()
    {
        sequenceOrder.removeListener( sequenceListener );
    }

    /**
     * Removes any binds associated with the removed rails
     *
     * @param rails
     */
    private void unbindOldPaths( List< ? extends Rail > rails )
    {
        // When a group of rails are removed from the list, we need to check each one &
        // clear the prequel of its path
        for( Rail rail : rails )
        {
            GraphControls control = railControlMap.get( rail );
            if( control != null )
            {
                // Get the corresponding SequencePath
                SequencePath path = railControlMap.get( rail ).getPath();

                // Remove the prequel from the path
                path.prequelPath().set( null );
            }
        }
    }

    /**
     * Determines the prequel paths based off the sequence list.
     * This will assume any previous path to be the prequel for
     * the next path in the list.
     */
    protected void updateSequencePaths()
    {
        // The first item has no prequel
        if( sequenceOrder.size() > 0 )
        {
            SequencePath path;
            path = railControlMap.get( sequenceOrder.get( 0 ) ).getPath();
            path.prequelPath().set( null );
        }

        // Each rail's prequel is the rail just before it; for order A, B, C this gives B←A and
        // C←B.
        for( int i = 1; i < sequenceOrder.size(); i++ )
        {
            // Get the SequencePaths corresponding to current rail index
            SequencePath previousPath;
            SequencePath path;

            previousPath = railControlMap.get( sequenceOrder.get( i - 1 ) ).getPath();
            path = railControlMap.get( sequenceOrder.get( i ) ).getPath();

            // Assign sequence path
            path.prequelPath().set( previousPath );
        }
    }

    /**
     * Controls added here get no prequel or bounds update until updateSequencePaths or a resize
     * runs.
     */
    public void addRailControls( List< ? extends Rail > sequenceRails )
    {
        for( Rail rail : sequenceRails )
        {
            addControls( rail );
        }
    }

    private void addControls( Rail rail )
    {
        SequencePath path = initPath( rail );

        // Initialize delay & duration handles
        GraphHandleSquare delayHandle = initDelayHandle( path, rail );
        GraphHandleSquare durationHandle = initDurationHandle( path, rail );

        // Initialize power good line
        PowerGoodLine pgLine = new PowerGoodLine( path );

        // Organize together controls
        GraphControls controls = new GraphControls(
                                                    path,
                                                    delayHandle,
                                                    durationHandle,
                                                    pgLine );

        // Add everything to the graph
        controls.addToGraph( getPlotBackground() );

        // Add listeners for dynamic bounds of x/y
        path.voutProperty().addListener( yMaxListener );
        // Keeps the axis maxima following each rail's vout and duration end.
        path.durationEndProperty().addListener( xMaxListener );

        // Add controls to our map
        railControlMap.put( rail, controls );
    }

    abstract SequencePath initPath( Rail rail );

    abstract GraphHandleSquare initDelayHandle( SequencePath path, Rail rail );

    abstract GraphHandleSquare initDurationHandle( SequencePath path, Rail rail );

    public void removeControls( List< ? extends Rail > rails )
    {
        for( Rail rail : rails )
        {
            GraphControls controls = railControlMap.remove( rail );

            if( controls != null )
            {
                controls.removeFromGraph( getPlotBackground() );

                // The listeners are detached before dispose so a disposed path no longer triggers
                // resizing.
                controls.getPath().voutProperty().removeListener( yMaxListener );
                controls.getPath().durationEndProperty().removeListener( xMaxListener );

                controls.dispose();
            }
        }
    }

    private void initMaxListeners()
    {
        xMaxListener = new InvalidationListener()
        {
            @Override
            public void invalidated( Observable observable )
            {
                // While resizing is off, bounds stay fixed; turning it back on waits for the next
                // change to resize.
                if( resizeable )
                {
                    resizeXBounds();
                }
            }
        };

        yMaxListener = new InvalidationListener()
        {
            @Override
            public void invalidated( Observable observable )
            {
                if( resizeable )
                {
                    resizeYBounds();
                }
            }
        };
    }

    /**
     * Because the search starts at 0, only positive durations count. With a max of 10, xMax is
     * 10.82; with none, 20 × 1.082 = 21.64.
     */
    public void resizeXBounds()
    {
        // Will serve as our max value
        double maxDuration = 0;
        SequencePath path;

        // Search to find largest duration
        for( GraphControls controls : railControlMap.values() )
        {
            path = controls.getPath();
            // Compare duration times
            if( path.durationEndProperty().get() > maxDuration )
            {
                maxDuration = path.durationEndProperty().get();
            }
        }
        // Set to default x bound if nothing
        if( 0 == maxDuration )
        {
            maxDuration = Default_X_Bound;
        }
        // Update max bound
        getBounds().xMaxProperty().set( maxDuration * 1.082 );
    }

    /**
     * With a max Vout of 5, yMax is 5.55; with no positive Vout, 15 × 1.11 = 16.65.
     */
    private void resizeYBounds()
    {
        // Will serve as our max value
        double maxVout = 0;
        SequencePath path;

        // Search through to find largest Vout
        for( GraphControls controls : railControlMap.values() )
        {
            path = controls.getPath();

            // Compare vout values
            if( controls.getPath().voutProperty().get() > maxVout )
            {
                maxVout = path.voutProperty().get();
            }
        }

        // Set to default y bound if nothing
        if( 0 == maxVout )
        {
            maxVout = Default_Y_Bound;
        }

        getBounds().yMaxProperty().set( maxVout * 1.11 );
    }

    private void removeVisibleListeners()
    {
        // Remove the mouse event filters from the plot background
        getPlotBackground().removeEventFilter( MouseEvent.MOUSE_MOVED, mouseMovedEventFilter );
        getPlotBackground().removeEventFilter( MouseEvent.MOUSE_EXITED, mouseExitedEventFilter );
    }

    private void initVisibleListeners()
    {
        // This will toggle visibility of handlers(RO's) as the mouse moves near
        // the end of the path. The handler shown should be the one closest to the
        // mouse position.

        // Look for mouse move events on the plot background to update
        // visibility of handlers as they get closer to ends of paths
        mouseMovedEventFilter = new EventHandler<MouseEvent>()
        {
            @Override
            public void handle( MouseEvent event )
            {
                GraphControls closestControl = null;

                double closestDistance = Double.MAX_VALUE;
                double distance;
                double durDistance;
                double delayDistance;
                double x;
                double y;

                for( GraphControls control : railControlMap.values() )
                {
                    // Disregard controls that are not set to changeable
                    if( !control.isLocked() && control.isVisible() )
                    {
                        // Get the duration end & delay end distances
                        x = control.getPath().durationEndXProperty().get();
                        y = control.getPath().durationEndYProperty().get();

                        durDistance = getDistance( x, y,
                                                   event.getX(), event.getY() );

                        x = control.getPath().delayEndXProperty().get();
                        y = control.getPath().delayEndYProperty().get();

                        delayDistance = getDistance( x, y,
                                                     event.getX(), event.getY() );

                        // Determine which distance is shorter
                        distance = ( durDistance > delayDistance ) ? delayDistance : durDistance;

                        // Keep track of the closest control
                        if( null == closestControl || distance < closestDistance )
                        {
                            closestDistance = distance;
                            closestControl = control;
                        }
                    }
                }

                // Set visibility of controls based off of closest control to mouse
                for( GraphControls control : railControlMap.values() )
                {
                    if( !control.isLocked() && control.isVisible() )
                    {
                        // Only the single closest eligible control shows its handles. Ties keep
                        // the first one found, and HashMap iteration order is unspecified.
                        control.setHandleVisibility( control == closestControl );
                    }
                }
            }
        };

        // Registered as a filter so it also sees moves made over the path and handle children.
        getPlotBackground().addEventFilter( MouseEvent.MOUSE_MOVED, mouseMovedEventFilter );

        // Look for mouse exit events on the plot background this will turn on visibility
        // for all RO controls
        mouseExitedEventFilter = new EventHandler<MouseEvent>()
        {
            @Override
            public void handle( MouseEvent event )
            {
                // If we've exited graph turn on all visibility
                for( GraphControls control : railControlMap.values() )
                {
                    if( !control.isLocked() && control.isVisible() )
                    {
                        // Leaving the plot restores the handles of every unlocked, visible rail.
                        control.setHandleVisibility( true );
                    }
                }
            }
        };

        getPlotBackground().addEventFilter( MouseEvent.MOUSE_EXITED, mouseExitedEventFilter );
    }

    private double getDistance( double x1, double y1, double x2, double y2 )
    {
        return Math.sqrt( Math.pow( ( x2 - x1 ), 2 ) + Math.pow( ( y2 - y1 ), 2 ) );
    }

    @Override
    public void dispose()
    {
        // The sequence listener is removed first, so tearing down controls does not recompute
        // prequels.
        removeSequenceListener();
        removeVisibleListeners();
        removeControls( sequenceRails );
        super.dispose();
    }

    public GraphControls getControls( Rail rail )
    {
        return railControlMap.get( rail );
    }

    public void setResizeable( boolean resizeable )
    {
        this.resizeable = resizeable;
    }

    /**
     * Holds one entry per rail; a later put for the same rail replaces the earlier entry.
     */
    protected HashMap<Rail, GraphControls> railControlMap = new HashMap<>();
    // Contains all available rails we can create a control for
    private ObservableList<Rail> sequenceRails;
    // Indicate which rails are included and sequence order
    protected ObservableList<Rail> sequenceOrder;
    private ListChangeListener<Rail> sequenceListener;
    private InvalidationListener xMaxListener;
    private InvalidationListener yMaxListener;
    private EventHandler<MouseEvent> mouseExitedEventFilter;
    private EventHandler<MouseEvent> mouseMovedEventFilter;
    private static final int X_TICK_COUNT = 9;
    private static final int Y_TICK_COUNT = 12;
    private boolean resizeable = true;
    /**
     * Mutable and shared by every graph, so a change applies on each graph's next resize.
     */
    public static double Default_X_Bound = 20.0;
    public static double Default_Y_Bound = 15.0;
}
