/*
 * Abstract VBox that shows one grid row per rail under a title row, and keeps a black strip behind
 * the name column of all rows. Subclasses supply the title grid and the per-rail panes. Every grid
 * gets the same column constraints, so the columns line up. Any change to the observable sequence
 * list makes updateDisplay reorder the rows, then updateTriangles and updateCheckBoxes refresh
 * each row's controls. The background stays at child index 0, the title at 1, and data rows start
 * at 2.
 */
package display.sequencing.data;

import common.IDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import system.Rail;

public abstract class SequencingView extends VBox implements IDisposable
{
	/**
	 * Grid column positions. Index 0 is the zero-width left margin from initChildConstraints, so
	 * ACCESS starts at 1.
	 */
	enum Col
	{
		ACCESS(1),
		NAME(2),
		SEQUENCING(3),
		DELAY(4),
		DURATION(5),
		TRACK_ENABLE(6),
		TRACKING(7),
		SAG(8);
		;
		private final int index;
		Col(int index)
		{
			this.index = index;
		}
		int index()
		{
			return index;
		}
	}
	
	
	/**
	 * The constructor calls makeTitlePane and makeDataPane, so they run before a subclass
	 * constructor body and must not rely on fields set there.
	 */
	public SequencingView(ObservableList<Rail> rails,	ObservableList<Rail> sequenceOrder)
	{
		this.rails = rails;
		this.sequenceOrder = sequenceOrder;
		init();		
	}
	
	/**
	 * Order matters: constraints must exist before any grid is formatted, and the background must
	 * be at index 0 before the title is inserted at index 1.
	 */
	private void init()
	{
		initChildConstraints();
		initListeners();
		initNameBgnd();
		initTitlePane();
		initDataPanes(rails);
	}
	
	
	/**
	 * The same width sizes the background strip, so the strip covers exactly the name column.
	 */
	private static double NAME_WIDTH = 60;
	private static final int NAME_BGND_INDEX = 0;
	static final int TITLE_INDEX = 1;
	private static final int DATA_START_INDEX = 2;
	
	
	/**
	 * Builds ten widths in pixels in Col order, with one zero-width margin object used at both
	 * ends.
	 */
	private void initChildConstraints()
	{
		ColumnConstraints margin = new ColumnConstraints(0);
		ColumnConstraints access = new ColumnConstraints(31);
		access.halignmentProperty().set(HPos.CENTER);
		ColumnConstraints label = new ColumnConstraints(NAME_WIDTH);		
		ColumnConstraints sequence = new ColumnConstraints(65);
		ColumnConstraints delay = new ColumnConstraints(100);
		delay.fillWidthProperty().set(true);
		ColumnConstraints duration = new ColumnConstraints(100);
		duration.fillWidthProperty().set(true);
		
		ColumnConstraints trackEnable = new ColumnConstraints(50);
		trackEnable.halignmentProperty().set(HPos.CENTER);
		
		ColumnConstraints tracking = new ColumnConstraints(140);
		tracking.fillWidthProperty().set(true);
		
		ColumnConstraints sag = new ColumnConstraints(80);
				
	    childConstraints.add(margin);
		childConstraints.add(access);
		
		childConstraints.add(label);
		childConstraints.add(sequence);
		childConstraints.add(delay);
		childConstraints.add(duration);
		childConstraints.add(trackEnable);
		
		childConstraints.add(tracking);
		childConstraints.add(sag);
		childConstraints.add(margin);
	
	}
	
	
	
	private void initListeners()
	{
		initSequenceListener();
	}
	
	private void initSequenceListener()
	{
		// Fires for any change to the list, including those made by upRequested, downRequested and
		// setEnableSequencing.
		sequenceListener = new InvalidationListener(){
			@Override
			public void invalidated(Observable observable) {
				updateDisplay();
				updateTriangles();
				updateCheckBoxes();
			}
		};
		sequenceOrder.addListener(sequenceListener);
	}
	
	abstract GridPane makeTitlePane();
	
	private void initNameBgnd()
	{
		nameBackground.setManaged(false);
		nameBackground.setFill(Color.BLACK);
		getChildren().add(NAME_BGND_INDEX, nameBackground);		
	}
	
	private void initTitlePane()
	{
		GridPane gridPane  = makeTitlePane();
		formatGridPane(gridPane);
		getChildren().add(TITLE_INDEX, gridPane);
	}
	
	/**
	 * Adds the shared constraint objects and a 10-pixel gap, so the title and data rows align
	 * column by column.
	 */
	private void formatGridPane(GridPane pane)
	{
		pane.getColumnConstraints().addAll(childConstraints);
		pane.hgapProperty().set(10);
		pane.alignmentProperty().set(Pos.CENTER);
	}
	

	/**
	 * Rails without a pane are ignored. A rail still in sequenceOrder needs its pane, because
	 * updateTriangles looks it up.
	 */
	public void removeDataPanes(List<? extends Rail> rails)
	{
		removeDataPanesNoUpdate(rails);
		updateDisplay();
		updateTriangles();
		updateCheckBoxes();
	}
	
	private void removeDataPanesNoUpdate(List<? extends Rail> rails)
	{
		for (Rail rail:rails)
		{
			SequenceRailPane pane = dataPaneMap.remove(rail);
			if (pane != null)
			{			
				getChildren().remove(pane);
				pane.dispose();
			}
		}
	}
	
	
	private void initDataPanes(List<? extends Rail> rails)
	{
		for (Rail rail:rails)
		{			
			addDataPane(rail);
		}
		
		updateDisplay();
	}

	
	/**
	 * The pane goes only into the map. updateDisplay places it among the children, after the
	 * sequenced rows if its rail is not in sequenceOrder.
	 */
	public void addDataPane(Rail rail)
	{
		SequenceRailPane pane = makeDataPane(rail);

		formatGridPane(pane);
		dataPaneMap.put(rail, pane);
		
		updateDisplay();

	}
	
	abstract SequenceRailPane makeDataPane(Rail rail);
	
	/**
	 * Enabling appends only if the rail is absent, and disabling removes it if present. The layout
	 * refreshes only when the list really changed.
	 */
	protected void setEnableSequencing(boolean enable, Rail rail)
	{
		boolean updateMade = false;
		if (enable) {
			if (!sequenceOrder.contains(rail)) {
				// Add to the end of the list.
				updateMade = sequenceOrder.add(rail);
			}
		// Remove from sequence order
		} else {
			updateMade = sequenceOrder.remove(rail);
		}
		
		if (updateMade) {
			updateSequencing(enable);
		}
	}
	
	private void updateSequencing(boolean enable)
	{		
		updateDisplay();
		updateTriangles();
	}
		
	/**
	 * Sequenced panes are inserted back to front at the first data index, so they end up in
	 * sequence order. For [A,B,C], C goes in, then B before it, then A, giving A,B,C. Unsequenced
	 * panes follow in map order.
	 */
	private void updateDisplay()
	{
		// Remove all data panes.
		for (SequenceRailPane pane : dataPaneMap.values())
		{
			getChildren().remove(pane);
		}
		
		SequenceRailPane firstPane = null;
		SequenceRailPane lastPane = null;
		
		for (int i = sequenceOrder.size()-1; i >=0; i--) {
			Rail rail = sequenceOrder.get(i);
			SequenceRailPane pane = dataPaneMap.get(rail);
			if (pane == null)
			{
				System.out.println("Empty pane!!!! YYYYYYYY!?!?!?!?");
			}
			else
			{
				ObservableList<Node>children = getChildren();
				
				// Without the background, the title sits at index 0, so data starts at index 1.
				children.add(children.contains(nameBackground) ? DATA_START_INDEX : DATA_START_INDEX - 1, pane);
				
				// Going backwards, firstPane ends as the top sequenced row and lastPane as the
				// bottom one.
				firstPane = pane;
				 
				if (lastPane == null)
				{
					lastPane = pane;
				}
			}
		}
		
		for (SequenceRailPane pane : dataPaneMap.values())
		{
			if (!getChildren().contains(pane))
			{
				getChildren().add(pane);
				if (firstPane == null)
				{
					firstPane = pane;
				}
				lastPane = pane;
			}
		}
		
		if (firstPane != null)
		{		
			nameBackground.layoutXProperty().bind(firstPane.getNameField().layoutXProperty());
			nameBackground.layoutYProperty().bind(firstPane.layoutYProperty());
			nameBackground.setWidth(NAME_WIDTH);
			// The strip spans from the top of the first row to the bottom of the last: with the
			// first at y=40, the last at y=100 and height 30, it is 100+30-40 = 90.
			nameBackground.heightProperty().bind(lastPane.layoutYProperty().add(lastPane.heightProperty().subtract(firstPane.layoutYProperty())));
			if (!getChildren().contains(nameBackground))
			{
				getChildren().add(NAME_BGND_INDEX, nameBackground);
			}
		}
		else
		{
			// With no panes, the strip is unbound and removed, and the title moves to index 0.
			nameBackground.layoutXProperty().unbind();
			nameBackground.layoutYProperty().unbind();
			nameBackground.heightProperty().unbind();
			getChildren().remove(nameBackground);
		}				
	}
	
	/**
	 * Only sequenced rows get usable arrows. The first row can only move down, the last only up,
	 * and a lone rail neither. Every rail needs a pane in dataPaneMap.
	 */
	public void updateTriangles()
	{
		// Go through sequenceOrder.  First and last have single triangle.  Middle items have both.
		for (int i = 0; i < sequenceOrder.size(); i++) {
			Rail rail = sequenceOrder.get(i);
			SequenceRailPane pane = dataPaneMap.get(rail);
			SequencingControl control = pane.getSequencingControl();
			
			if (sequenceOrder.size() == 1) {
				control.getUpTriangle().enabledProperty().set(false);
				control.getDownTriangle().enabledProperty().set(false);				
			} else if (sequenceOrder.get(0).equals(rail)) {
				// This it the first rail in the sequence.
				control.getUpTriangle().enabledProperty().set(false);
				control.getDownTriangle().enabledProperty().set(true);
			} else if (sequenceOrder.get(sequenceOrder.size()-1).equals(rail)) {
				// Last rail in sequence.
				control.getUpTriangle().enabledProperty().set(true);
				control.getDownTriangle().enabledProperty().set(false);
			} else {
				// Middle rail in sequence.
				control.getUpTriangle().enabledProperty().set(true);
				control.getDownTriangle().enabledProperty().set(true);
			}
		}
		for (Rail rail : rails) {
			if (!sequenceOrder.contains(rail)) {
				SequenceRailPane pane = dataPaneMap.get(rail);
				SequencingControl control = pane.getSequencingControl();
				control.getUpTriangle().enabledProperty().set(false);
				control.getDownTriangle().enabledProperty().set(false);
			}
		}		
	}
	
	public void updateCheckBoxes()
	{
		// Rails in the sequence are checked, all others are unchecked.
		for (int i = 0; i < sequenceOrder.size(); i++) {
			Rail rail = sequenceOrder.get(i);
			SequenceRailPane pane = dataPaneMap.get(rail);
			
			SequencingControl control = pane.getSequencingControl();
			control.getCheckBox().selectedProperty().set(true);
			
		}
		
		for (Rail rail : rails) {
			if (!sequenceOrder.contains(rail)) {
			SequenceRailPane pane = dataPaneMap.get(rail);
			SequencingControl control = pane.getSequencingControl();
			control.getCheckBox().selectedProperty().set(false);
			}
		}		
	}

	
	/**
	 * For [A,B,C] and C: the index is 2, removal gives [A,B], and insertion at 1 gives [A,C,B].
	 * The index must be at least 1, or add throws.
	 */
	protected void upRequested(Rail rail) {		
		// Move the rail up.
		int index = sequenceOrder.indexOf(rail);
		sequenceOrder.remove(index);
		sequenceOrder.add(index-1, rail);
		updateSequencing(false);
	}

	/**
	 * The rail must not be last, since after removal index+1 would exceed the list size.
	 */
	protected void downRequested(Rail rail) {
		int index = sequenceOrder.indexOf(rail);
		sequenceOrder.remove(index);
		sequenceOrder.add(index+1, rail);
		updateSequencing(false);
	}
		
	/**
	 * Afterwards both lists are null, so the view must not be used again.
	 */
	@Override
	public void dispose() {
		nameBackground.layoutXProperty().unbind();
		nameBackground.layoutYProperty().unbind();
		nameBackground.heightProperty().unbind();
		sequenceOrder.removeListener(sequenceListener);
		removeDataPanesNoUpdate(rails);
		rails = null;
		sequenceOrder = null;
	}
	public SequenceRailPane getPane(Rail rail)
	{
		return dataPaneMap.get(rail);
	}

	/**
	 * The linked map keeps insertion order, which sets the order of unsequenced rows.
	 */
	private HashMap<Rail, SequenceRailPane> dataPaneMap = new LinkedHashMap<Rail, SequenceRailPane>();
	private ObservableList<Rail> rails;
	private ObservableList<Rail> sequenceOrder;
	private InvalidationListener sequenceListener;
	
	List<ColumnConstraints> childConstraints = new ArrayList<ColumnConstraints>();
	private Rectangle nameBackground = new Rectangle();
}
