/*
 * Lays out a JavaFX grid that frames a PlotBackground with an axis title, tick labels and tick
 * marks on its left and bottom. The tick marks and labels are bound to the background's horizontal
 * and vertical lines, so they follow those lines as they move. The label text is recomputed from
 * four observable bounds through invalidation listeners. The constructor builds the background
 * first, then registers listeners, creates the labels and places everything; the pane builders
 * depend on this order because they read both the label lists and the background lines. dispose
 * removes the listeners and bindings and then disposes the background.
 */
package display.pane;

import common.IDisposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.shape.Line;

public class Graph extends GridPane implements IDisposable {

	/**
	 * Shared by every instance, it formats tick values to one decimal place, rounding half up as
	 * set in the static block below, so 28.25 prints as 28.3.
	 */
	private static final DecimalFormat formatter = new DecimalFormat("0.0");
	
	/**
	 * Holds the axis ranges as observable properties. As an inner class, Graph reads its private
	 * fields directly to attach and remove listeners, while callers set or bind them through the
	 * accessors.
	 */
	public class GraphBounds {

		public DoubleProperty xMinProperty() { return xAxisMin; }
		public DoubleProperty xMaxProperty() { return xAxisMax; }
		public DoubleProperty yMinProperty() { return yAxisMin; }
		public DoubleProperty yMaxProperty() { return yAxisMax; }
		
		private final SimpleDoubleProperty xAxisMin = new SimpleDoubleProperty();
		private final SimpleDoubleProperty xAxisMax = new SimpleDoubleProperty();
		private final SimpleDoubleProperty yAxisMin = new SimpleDoubleProperty();
		private final SimpleDoubleProperty yAxisMax = new SimpleDoubleProperty();
	}
	static {
		formatter.setRoundingMode(RoundingMode.HALF_UP);
	}
	
	/**
	 * Length in pixels of the y tick marks; the x tick marks also use it in their vertical offset
	 * from the top of their pane.
	 */
	private static final double TICK_LENGTH = 2;
	
	private final Label xAxisLabel = new Label();
	private final Label yAxisLabel = new Label();
	private final GraphBounds bounds = new GraphBounds();
	
	/**
	 * Sized in initTickLabels. Index i of each list is paired with line i of the background in the
	 * label pane builders.
	 */
	private ArrayList<Label> yLabels = new ArrayList<Label>();
	private ArrayList<Label> xLabels = new ArrayList<Label>();
		
	/**
	 * Kept in fields so dispose can remove exactly these instances from the bounds.
	 */
	private InvalidationListener xAxisListener;
	private InvalidationListener yAxisListener;
	
	private Pane xLabelPane;
	private Pane yLabelPane;
	private Pane xTickLinePane;
	private Pane yTickLinePane;
	private final PlotBackground plotBackground;
	
	/**
	 * xTickCount sets how many y labels are created and yTickCount how many x labels. Both values
	 * are also passed to PlotBackground.
	 */
	public Graph(int xTickCount, int yTickCount) {
		plotBackground = new PlotBackground(xTickCount, yTickCount);
		init(xTickCount, yTickCount);
	}
	
	/**
	 * Listeners are registered before any bound is set, so the first set by a subclass or caller
	 * fills in the label text; until then the labels are empty.
	 */
	private void init(int xTickCount, int yTickCount) {
		this.setStyle("-fx-background-color: #FBFBDD");
		initListeners();
		initTickLabels(xTickCount, yTickCount);
		initLayout();
	}
	
	private void initListeners() {
		xAxisListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				updateXLabels();				
			}
			
		};
		yAxisListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable arg0) {
				updateYLabels();			
			}
			
		};
		
		// Both ends of an axis share one listener because a change to either end shifts every
		// label on that axis.
		bounds.xAxisMin.addListener(xAxisListener);
		bounds.xAxisMax.addListener(xAxisListener);
		bounds.yAxisMin.addListener(yAxisListener);
		bounds.yAxisMax.addListener(yAxisListener);
	}
	
	private void updateXLabels() {
		double min = bounds.xAxisMin.get();
		double max = bounds.xAxisMax.get();
		
		// Splits the range into one more interval than there are labels, so every label falls
		// strictly inside the range. With bounds 1 to 400 and 13 labels, offset is 399 / 14 = 28.5
		// and the labels read 29.5 through 371.5.
		double offset = (max - min) / (xLabels.size() + 1);
		
		// assumes first label starts on second tick
		for(int i = 0; i < xLabels.size(); i++) {
			xLabels.get(i).setText(formatter.format(min + offset + offset * i));
		}
	}
	
	private void updateYLabels() {
		double min = bounds.yAxisMin.get();
		double max = bounds.yAxisMax.get();
		
		// Uses the same spacing as the x axis but counts down from max. With -60 to 60 and 4
		// labels, offset is 24 and the labels read 36.0, 12.0, -12.0 and -36.0.
		double offset = (max - min) / (yLabels.size() + 1);
		
		// assumes first label starts on second tick
		for(int i = 0; i < yLabels.size(); i++) {
			yLabels.get(i).setText(formatter.format(max - (offset + offset * i)));
		}
	}
	
	/**
	 * Creates xTickCount y labels and yTickCount x labels. The panes built later index the
	 * background's lines by these list sizes.
	 */
	private void initTickLabels(int xTickCount, int yTickCount) {
		for(int i = 0; i < xTickCount; i++) {
			yLabels.add(new Label());
		}
		
		for(int i = 0; i < yTickCount; i++) {
			xLabels.add(new Label());
		}
	}
	
	private void initLayout() {
		// add padding for right-bottom corner tick labels
		this.setPadding(new Insets(5, 20, 0, 0));
		
		// by default add four rows
		// first row takes as much height as possible
		// remaining rows are fixed height for x tick marks, x tick labels and x axis label
		initRowConstraints();
		
		// by default add four columns
		// first column is fixed width for y axis label
		// second column is fixed width for y tick labels
		// third column is fixed width for y tick marks
		// fourth column takes as much width as possible
		initColumnConstraints();
		
		// Rotation makes the y axis title read bottom to top in its narrow column.
		yAxisLabel.rotateProperty().set(270);
		
		GridPane.setValignment(yAxisLabel, VPos.CENTER);
		GridPane.setHalignment(yAxisLabel, HPos.CENTER);
		this.add(yAxisLabel, 0, 0);

		yLabelPane = initYLabelPane();
		this.add(yLabelPane, 1, 0);
		
		yTickLinePane = initYTickLinePane();
		this.add(yTickLinePane, 2, 0);
		
		// draw the plot background
		this.add(plotBackground, 3, 0);
		
		xTickLinePane = initXTickLinePane();
		this.add(xTickLinePane, 3, 1);
		
		xLabelPane = initXLabelPane();
		this.add(xLabelPane, 3, 2);
		
		GridPane.setValignment(xAxisLabel, VPos.CENTER);
		GridPane.setHalignment(xAxisLabel, HPos.CENTER);
		this.add(xAxisLabel, 3, 3);
	}
	
	private void initRowConstraints() {
		RowConstraints row0 = new RowConstraints();
		row0.setVgrow(Priority.ALWAYS);
		row0.setFillHeight(true);
		
		RowConstraints row1 = new RowConstraints();
		row1.setVgrow(Priority.NEVER);
		
		RowConstraints row2 = new RowConstraints();
		row2.setVgrow(Priority.NEVER);
		
		RowConstraints row3 = new RowConstraints();
		row3.setVgrow(Priority.NEVER);
		
		this.getRowConstraints().add(row0);
		this.getRowConstraints().add(row1);
		this.getRowConstraints().add(row2);
		this.getRowConstraints().add(row3);
	}

	private void initColumnConstraints() {
		ColumnConstraints col0 = new ColumnConstraints();
		col0.setHgrow(Priority.NEVER);
		
		ColumnConstraints col1 = new ColumnConstraints();
		col1.setHgrow(Priority.NEVER);
		
		ColumnConstraints col2 = new ColumnConstraints();
		col2.setHgrow(Priority.NEVER);
		
		ColumnConstraints col3 = new ColumnConstraints();
		col3.setHgrow(Priority.ALWAYS);
		col3.setFillWidth(true);
		
		this.getColumnConstraints().add(col0);
		this.getColumnConstraints().add(col1);
		this.getColumnConstraints().add(col2);
		this.getColumnConstraints().add(col3);
	}
		
	/**
	 * Each label's top is bound to its line's start Y minus half its own height, so the label
	 * stays vertically centred on that line as the line moves or the label height changes.
	 */
	private Pane initYLabelPane() {
		Pane pane = new Pane();
		
		pane.paddingProperty().set(new Insets(2));
		for(int i = 0; i < yLabels.size(); i++) {
			Label label = yLabels.get(i);
			// The background must have at least as many horizontal lines as there are y labels;
			// otherwise get(i) throws.
			Line line = plotBackground.getHorizLines().get(i);
		
			// bind layout Y to corresponding line
			label.layoutYProperty().bind(line.startYProperty().add(label.heightProperty().negate().divide(2.0)));
			
			// add Label to pane
			pane.getChildren().add(label);		
		}
		return pane;
	}
	
	/**
	 * Draws a tick from x 0 to TICK_LENGTH for every horizontal background line, with both Y ends
	 * bound to that line so the tick follows it.
	 */
	private Pane initYTickLinePane() {
		Pane pane = new Pane();
		pane.paddingProperty().set(new Insets(2));
		
		for(Line plotLine : plotBackground.getHorizLines()) {
			Line line = new Line();
			line.setStartX(0);
			line.setEndX(TICK_LENGTH);
			
			line.startYProperty().bind(plotLine.startYProperty());
			line.endYProperty().bind(plotLine.endYProperty());
			
			pane.getChildren().add(line);
		}
		
		return pane;
	}
	
	/**
	 * Mirrors the y label pane for the x axis, pairing label i with vertical line i. For a label
	 * 40 pixels wide and a line at x 100, layoutX becomes 100 - 20 + 1 = 81.
	 */
	private Pane initXLabelPane() {
		Pane pane = new Pane();
		
		for(int i = 0; i < xLabels.size(); i++) {
			Label label = xLabels.get(i);
			Line line = plotBackground.getVertLines().get(i);
		
			// center label under its line, shifted right by one pixel
			label.layoutXProperty().bind(line.startXProperty().add(label.widthProperty().negate().divide(2.0)).add(1));
			
			pane.getChildren().add(label);
		}
		
		return pane;
	}
	
	/**
	 * Ticks run vertically from y 4 to y 6 (TICK_LENGTH plus 2, then plus XTICK_LENGTH), one for
	 * each vertical background line, with X bound to that line.
	 */
	private Pane initXTickLinePane() {
		Pane pane = new Pane();
		pane.paddingProperty().set(new Insets(1));
		
		final int XTICK_LENGTH = 2;
		
		for(Line plotLine : plotBackground.getVertLines()) {
			Line line = new Line();
			line.setStartY(TICK_LENGTH+2);
			line.setEndY(TICK_LENGTH+2+XTICK_LENGTH);
			
			line.startXProperty().bind(plotLine.startXProperty());
			line.endXProperty().bind(plotLine.endXProperty());
			
			pane.getChildren().add(line);	
		}
		return pane;
	}
	
	public void setXAxisLabel(String label) {
		xAxisLabel.setText(label);
	}
	
	public void setYAxisLabel(String label) {
		yAxisLabel.setText(label);
	}
	
	/**
	 * Callers change the axis ranges through the returned object, and each change rewrites the
	 * tick label text through the listeners.
	 */
	public GraphBounds getBounds() {
		return bounds;
	}
	
	public PlotBackground getPlotBackground() {
		return plotBackground;
	}
	
	/**
	 * Releases the bounds listeners and the bindings to the background's lines. The pane fields it
	 * walks are always assigned by the constructor.
	 */
	@Override
	public void dispose() {
		removeBindingAndListeners();
		plotBackground.dispose();
	}
	
	/**
	 * Unbinds only the properties bound in the pane builders, and checks node types so that any
	 * other children are skipped.
	 */
	private void removeBindingAndListeners() {
		bounds.xAxisMin.removeListener(xAxisListener);
		bounds.xAxisMax.removeListener(xAxisListener);
		bounds.yAxisMin.removeListener(yAxisListener);
		bounds.yAxisMax.removeListener(yAxisListener);
		
		for(Node node : xLabelPane.getChildren()) {
			if(node instanceof Label) ((Label)node).layoutXProperty().unbind();
		}
		
		for(Node node : xTickLinePane.getChildren()) {
			if(node instanceof Line) {
				Line line = (Line)node;
				line.startXProperty().unbind();
				line.endXProperty().unbind();
			}
		}
		
		for(Node node : yLabelPane.getChildren()) {
			if(node instanceof Label) ((Label)node).layoutYProperty().unbind();
		}
		
		for(Node node : yTickLinePane.getChildren()) {
			if(node instanceof Line) {
				Line line = (Line)node;
				line.startYProperty().unbind();
				line.endYProperty().unbind();
			}
		}
	}

}
