/*
 * Turns a handle square on a sequence graph into a horizontal drag control for a
 * ContinuousParameter chosen by the subclass through setParameter. A mouse press records the start
 * value and pointer X. Each drag step converts the pixel offset into graph units and sets the
 * value. Release refits the x bounds and writes the parameter, sending any MessageException to
 * StatusReporter. A ReferenceListener built on this handle watches the rail's reference phase.
 * dispose detaches the filters and that listener.
 */
package control;

import connect.PhaseConnectable;

import display.pane.Graph;
import display.sequencing.graph.SequenceGraph;

import error.StatusReporter;

import event.ReferenceListener;

import exceptions.MessageException;

import javafx.beans.value.ChangeListener;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Paint;

import system.Phase;
import system.Rail;

import target.parameter.ContinuousParameter;

public abstract class GraphHandleSquare extends HandleSquare implements PhaseConnectable 
	{
	private EventHandler<MouseEvent> mousePressedEventFilter;
	private EventHandler<MouseEvent> mouseDraggedEventFilter;
	private EventHandler<MouseEvent> mouseReleasedEventFilter;
	private ContinuousParameter parameter;
	/**
	 * Each drag step measures from these press-time values, so it sets an absolute value instead
	 * of adding increments.
	 */
	private double initialValue;
	private double initialSceneX;
	private Rail rail;
	private ChangeListener<Phase> referenceListener;
	private final SequenceGraph graph;
		
	public GraphHandleSquare(SequenceGraph graph, Rail rail, Paint outterRectPaint, Paint innerRectPaint)
		{
		super(outterRectPaint, innerRectPaint);
		this.rail = rail;
		this.graph = graph;
		init();
		}
	
	private void init()
		{
		initReferenceListener();
		initHandler();
		// connect is abstract, so this runs the subclass implementation before that subclass's
		// field initializers and constructor body.
		connect(rail.getReferencePhase());
		}
	
	private void initReferenceListener() 
		{
		referenceListener = new ReferenceListener(this);
		rail.referencePhase().addListener(referenceListener);
		}
	
	private void initHandler()
		{
		mousePressedEventFilter = new EventHandler<MouseEvent>()
			{
			@Override
			public void handle(MouseEvent event) 
				{
				initialValue = parameter.getValue();
				initialSceneX = event.getSceneX();
				}
			};
		addEventFilter(MouseEvent.MOUSE_PRESSED, mousePressedEventFilter);
		
		mouseDraggedEventFilter = new EventHandler<MouseEvent>()
			{
			@Override
			public void handle(MouseEvent event) 
				{
				Graph.GraphBounds bounds = graph.getBounds();
				double boundsWidth = bounds.xMaxProperty().get() - bounds.xMinProperty().get();
				double boundsWidthN = Math.abs(boundsWidth);
				// Example: bounds 0 to 10 over a 200 px plot, dragged 40 px right: diff is -40,
				// movedVal = 10*-40/200 = -2, so the value becomes initial+2; dragging right keeps
				// the graph resizable, dragging left suspends it.
				double diff = initialSceneX-event.getSceneX();
				graph.setResizeable(diff < 0);
				double movedVal = boundsWidthN*diff/graph.getPlotBackground().getWidth();
				
				try 
					{
					parameter.setValue(initialValue-movedVal);
					} 
				catch (Exception e) 
					{
					System.out.print("");
					e.printStackTrace();
					}

				}
			};
		addEventFilter(MouseEvent.MOUSE_DRAGGED, mouseDraggedEventFilter);
		
		
		mouseReleasedEventFilter = new EventHandler<MouseEvent>()
			{
			@Override
			public void handle(MouseEvent event) 
				{
				// The device gets the value only here, once per drag, not on every drag step.
				graph.setResizeable(true);
				graph.resizeXBounds();
				
				try 
					{
					parameter.write();
					}
				catch (MessageException e) 
					{
					StatusReporter.report(e);
					}
				}
			};
		addEventFilter(MouseEvent.MOUSE_RELEASED, mouseReleasedEventFilter);
		}

	@Override
	abstract  public void connect(Phase phase);

	@Override
	public void disconnect() 
		{
		
		}

	public void disconnect(Phase phase)
		{
		setParameter(null);
		}
	
	protected void setParameter(ContinuousParameter parameter)
		{
		this.parameter = parameter;
		}
	
	@Override public void dispose() 
		{
	//make sure we remove all handlers
		removeEventFilter(MouseEvent.MOUSE_PRESSED, mousePressedEventFilter);
		removeEventFilter(MouseEvent.MOUSE_DRAGGED, mouseDraggedEventFilter);
		removeEventFilter(MouseEvent.MOUSE_RELEASED, mouseReleasedEventFilter);
		
		setParameter(null);
		rail.referencePhase().removeListener(referenceListener);
		referenceListener = null;
		rail = null;
		super.dispose();
		}
	}
