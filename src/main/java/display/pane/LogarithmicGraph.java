/*
 * Draws a Bode-style chart with a LogarithmicPlotBackground in the centre cell of a GridPane,
 * ringed by fixed-size rows and columns for axis titles, tick marks and numeric labels. The
 * constructor first sets the row and column constraints and creates the plot pane. Then, for each
 * requested marker value, it asks the plot for the matching grid line and binds a label and a
 * short tick to that line's start coordinate, so both follow the line when the plot resizes. Data
 * and plot-visibility calls are passed straight to the plot pane.
 */
package display.pane;

import display.compensation.computing.Compensation;

import java.text.DecimalFormat;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;

import test.ComplexFrequencyFunction;

public class LogarithmicGraph extends GridPane {
  private double[] xMarkerValues;
  private double[] yMarkerValues;
  private double xMinMarkerDistanceDelta;
  private double yMinMarkerDistanceDelta;
  
  /**
   * Marker panes hold the numeric labels and tick panes hold the tick lines, each in its own grid
   * cell beside the plot.
   */
  private Pane frequencyMarkerPane;
  private Pane gainMarkerPane;
  private Pane phaseMarkerPane;
  private Pane frequencyTickPane;
  private Pane gainTickPane;
  private Pane phaseTickPane;
  private LogarithmicPlotBackground plotPane;
  
  /**
   * Length of a tick in pixels; ticks run from 0 to 2, which fills the 2-pixel FREQUENCY_TICKS row
   * and the MAGNITUDE_TICKS and PHASE_TICKS columns.
   */
  private final static double TICK_LENGTH = 2;

  /**
   * Each constant's ordinal is the grid column index passed to add(), so the order must match the
   * list in initColumnConstraints; for example GRAPH is ordinal 7, the eighth constraint.
   */
  private static enum Col {LEFT_MARGIN, MAGNITUDE_TITLE, SPACER1, MAGNITUDE_MARKERS, SPACER2, MAGNITUDE_TICKS, SPACER3, GRAPH,
                           SPACER4, PHASE_TICKS, SPACER5, PHASE_MARKERS, SPACER6, PHASE_TITLE, BOTTOM_MARGIN};
  /**
   * Ordinals index grid rows and must match the order in initRowConstraints; GRAPH is row 1 and
   * FREQUENCY_TITLE is row 7.
   */
  private static enum Row {TOP_MARGIN_ROW, GRAPH, SPACER1, FREQUENCY_TICKS, SPACER2, FREQUENCY_MARKERS, SPACER3_ROW, FREQUENCY_TITLE, BOTTOM_MARGIN};

  /**
   * Preset axes: frequency from 100 Hz to 10 MHz with a major line at each decade, gain from -60
   * to 80 dB every 10, and phase from -180 to 240 degrees every 30, with no minor lines. The
   * labelled markers leave out the outermost lines, so gain labels run from 70 down to -50 and
   * frequency labels stop at 1000000.
   */
  public static LogarithmicGraph createCompensationGraph() {
    // Frequency ranges
    double minFrequency = 100;
    double maxFrequency = 10000000;
    double[] majorFrequencyLines = new double[]{100,1000,10000,100000,1000000,10000000};
    double[] minorFrequencyLines = new double[0];
    double[] frequencyMarkers = new double[]{100,1000,10000,100000,1000000};
    double frequencyMinMarkerDistanceDelta = 100;

    // Gain ranges
    double minGain = -60;
    double maxGain = 80;
    double[] majorGainLines = new double[]{80,70,60,50,40,30,20,10,0,-10,-20,-30,-40,-50, -60};
    double[] minorGainLines = new double[]{};
    double[] gainMarkers = new double[]{70,60,50,40,30,20,10,0,-10,-20,-30,-40,-50};
    double gainMinMarkerDistanceDelta = 50;

    // Phase ranges
    double minPhase = -180;
    double maxPhase = 240;
    double[] majorPhaseLines = new double[]{240,210,180,150,120,90,60,30,0,-30,-60,-90,-120,-150, -180};
    double[] minorPhaseLines = new double[]{};
    double[] phaseMarkers = new double[]{180,150,120,90,60,30,0,-30,-60,-90,-120, -150};
    double phaseMinMarkerDistanceDelta = 50;

    return new LogarithmicGraph(minFrequency, maxFrequency, majorFrequencyLines, minorFrequencyLines, frequencyMarkers, frequencyMinMarkerDistanceDelta, minGain, maxGain, minPhase, maxPhase, majorGainLines, minorGainLines, majorPhaseLines, minorPhaseLines, gainMarkers, gainMinMarkerDistanceDelta, phaseMarkers, phaseMinMarkerDistanceDelta);
  }

  public LogarithmicGraph(double minFrequency, double maxFrequency, double[] majorFrequencyLines, double[] minorFrequencyLines, double[] frequencyMarkers, double frequencyMinMarkerDistanceDelta, 
                          double minGain, double maxGain, double minPhase, double maxPhase, double[] majorGainLines, double[] minorGainLines, double[] majorPhaseLines, double[] minorPhaseLines, double[] gainMarkers, double gainMinMarkerDistanceDelta, double[] phaseMarkers, double phaseMinMarkerDistanceDelta) {
    
    this.setStyle("-fx-background-color: #FBFBDD");

    initRowConstraints();
    initColumnConstraints();
    // The plot must exist before the marker loops below, since every label and tick is positioned
    // from one of its grid lines.
    plotPane = new LogarithmicPlotBackground(minFrequency, maxFrequency, majorFrequencyLines, minorFrequencyLines, 
                                             minGain, maxGain, minPhase, maxPhase, majorGainLines, minorGainLines, 
                                             majorPhaseLines, minorPhaseLines);
    // The GRAPH row and column use USE_COMPUTED_SIZE, so this preferred size of 400 by 250 sets
    // their starting size; Priority.ALWAYS then lets them take any extra space.
    plotPane.setPrefSize(400,250);
    this.add(plotPane, Col.GRAPH.ordinal(), Row.GRAPH.ordinal());

    {
      Label frequencyAxisLabel = new Label("Frequency (Hz)");
      this.add(frequencyAxisLabel, Col.GRAPH.ordinal(), Row.FREQUENCY_TITLE.ordinal());
      GridPane.setValignment(frequencyAxisLabel, VPos.CENTER);
      GridPane.setHalignment(frequencyAxisLabel, HPos.CENTER);
    }
    {
      Text gainAxisLabel = new Text("Gain (dB, Solid Line)");
      // A rotation of 270 makes the title read bottom to top in the 30-pixel MAGNITUDE_TITLE
      // column left of the plot; the phase title on the right uses 90 and reads top to bottom.
      gainAxisLabel.setRotate(270);
      this.add(gainAxisLabel, Col.MAGNITUDE_TITLE.ordinal(), Row.GRAPH.ordinal());
      GridPane.setValignment(gainAxisLabel, VPos.CENTER);
      GridPane.setHalignment(gainAxisLabel, HPos.CENTER);
    }
    { 
      Text phaseAxisLabel = new Text("Phase (degrees, Dashed Line)"); 
      phaseAxisLabel.setRotate(90);
      this.add(phaseAxisLabel, Col.PHASE_TITLE.ordinal(), Row.GRAPH.ordinal());
      GridPane.setValignment(phaseAxisLabel, VPos.CENTER);
      GridPane.setHalignment(phaseAxisLabel, HPos.CENTER);
    }
    {
      frequencyMarkerPane = new Pane();
      // The frequency marker and tick panes share the GRAPH column with the plot pane, so the
      // plot's x coordinates line up with theirs and can be bound directly.
      this.add(frequencyMarkerPane, Col.GRAPH.ordinal(), Row.FREQUENCY_MARKERS.ordinal());
      frequencyTickPane = new Pane();
      this.add(frequencyTickPane, Col.GRAPH.ordinal(), Row.FREQUENCY_TICKS.ordinal());
      // Pattern "0" prints whole numbers with no grouping, so 1000000 shows as "1000000" and -30
      // as "-30".
      DecimalFormat markerFormat = new DecimalFormat("0");
      for (Double xMarkerValue : frequencyMarkers) {
        Line plotLine = plotPane.getVerticalPlotLine(xMarkerValue);
        // When the plot returns no line for a marker value, that value gets neither a label nor a
        // tick.
        if (plotLine != null) {
          Label xAxisMarker = new Label(markerFormat.format(xMarkerValue));
          GridPane.setValignment(xAxisMarker, VPos.CENTER);
          GridPane.setHalignment(xAxisMarker, HPos.CENTER);
          // Each label's left edge is bound to the grid line's x and its top is pinned to the top
          // of the 12-pixel marker row, so the label starts at the line rather than being centred
          // on it.
          xAxisMarker.layoutYProperty().set(0);
          xAxisMarker.layoutXProperty().bind(plotLine.startXProperty());
          frequencyMarkerPane.getChildren().add(xAxisMarker);
          
          {
            Line tickLine = new Line();
            tickLine.setStartY(0);
            tickLine.setEndY(TICK_LENGTH);
            // Binding both ends to the same x keeps the tick vertical and under its grid line as
            // the plot width changes.
            tickLine.startXProperty().bind(plotLine.startXProperty());
            tickLine.endXProperty().bind(plotLine.startXProperty());
            frequencyTickPane.getChildren().add(tickLine);
          }
        }
      }
    }
    {
      gainMarkerPane = new Pane();
      // The gain panes sit in the GRAPH row beside the plot, so the plot's y coordinates line up
      // with theirs; the label's top edge follows the grid line's height.
      this.add(gainMarkerPane, Col.MAGNITUDE_MARKERS.ordinal(), Row.GRAPH.ordinal());
      gainTickPane = new Pane();
      this.add(gainTickPane, Col.MAGNITUDE_TICKS.ordinal(), Row.GRAPH.ordinal());
      for (Double gainMarker : gainMarkers) {
        Line plotLine = plotPane.getGainPlotLine(gainMarker);
        if (plotLine != null) {
          Label gainAxisMarker = new Label(new DecimalFormat("0").format(gainMarker));
          GridPane.setValignment(gainAxisMarker, VPos.CENTER);
          GridPane.setHalignment(gainAxisMarker, HPos.RIGHT);
          gainAxisMarker.layoutXProperty().set(0);
          gainAxisMarker.layoutYProperty().bind(plotLine.startYProperty());
          gainMarkerPane.getChildren().add(gainAxisMarker);
          
          {
            // The horizontal tick spans x 0 to 2 across the MAGNITUDE_TICKS column, and both ends
            // follow the grid line's y.
            Line tickLine = new Line();
            tickLine.setStartX(0);
            tickLine.setEndX(TICK_LENGTH);
            tickLine.startYProperty().bind(plotLine.startYProperty());
            tickLine.endYProperty().bind(plotLine.startYProperty());
            gainTickPane.getChildren().add(tickLine);
          }        
        }
      }
    }
    {
      phaseMarkerPane = new Pane();
      this.add(phaseMarkerPane, Col.PHASE_MARKERS.ordinal(), Row.GRAPH.ordinal());
      phaseTickPane = new Pane();
      this.add(phaseTickPane, Col.PHASE_TICKS.ordinal(), Row.GRAPH.ordinal());
      // The phase axis repeats the gain logic on the right side, using the plot's phase lines and
      // the PHASE_TICKS and PHASE_MARKERS columns.
      for (Double phaseMarker : phaseMarkers) {
        Line plotLine = plotPane.getPhasePlotLine(phaseMarker);
        if (plotLine != null) {
          Label phaseAxisMarker = new Label(new DecimalFormat("0").format(phaseMarker));
          GridPane.setValignment(phaseAxisMarker, VPos.CENTER);
          GridPane.setHalignment(phaseAxisMarker, HPos.RIGHT);
          phaseAxisMarker.layoutXProperty().set(0);
          phaseAxisMarker.layoutYProperty().bind(plotLine.startYProperty());
          phaseMarkerPane.getChildren().add(phaseAxisMarker);
          
          {
            Line tickLine = new Line();
            tickLine.setStartX(0);
            tickLine.setEndX(TICK_LENGTH);
            tickLine.startYProperty().bind(plotLine.startYProperty());
            tickLine.endYProperty().bind(plotLine.startYProperty());
            phaseTickPane.getChildren().add(tickLine);
          }
        }
      }
    }
    xMinMarkerDistanceDelta = frequencyMinMarkerDistanceDelta;
    yMinMarkerDistanceDelta = gainMinMarkerDistanceDelta;
  }
   
  public void setData(ComplexFrequencyFunction data) {
    // The data goes to the plot pane unchanged; the axes, labels and ticks here do not depend on
    // it.
    plotPane.setData(data);
  }
  
  public void setData2(List<List<Compensation.Triplet>> data) {
    plotPane.setData2(data);
  }
  
  /**
   * Returns the plot pane's own property for the plot selected by the phase flag and index, so
   * callers can bind to it or set it to show or hide that trace.
   */
  public BooleanProperty plotVisibilityProperty(boolean phase, int index) {
    return plotPane.plotVisibilityProperty(phase, index);
  }
  
  /**
   * Every row except GRAPH has equal min, preferred and max heights, so only the plot row grows.
   * The fixed rows add up to 62 pixels, so with the plot's preferred 250 the preferred height is
   * 312.
   */
  private void initRowConstraints() {
    getRowConstraints().addAll(
    /*TOP_MARGIN_ROW*/ new RowConstraints(10, 10, 10, Priority.NEVER, null, true),
    /*GRAPH*/         new RowConstraints(USE_COMPUTED_SIZE, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE, Priority.ALWAYS, null, true),
    /*SPACER1*/       new RowConstraints(1, 1, 1, Priority.NEVER, null, true),
    /*FREQUENCY_TICKS*/   new RowConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*SPACER2*/       new RowConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*FREQUENCY_MARKERS*/   new RowConstraints(12, 12, 12, Priority.NEVER, null, true),
    /*SPACER3_ROW*/    new RowConstraints(10, 10, 10, Priority.NEVER, null, true),
    /*FREQUENCY_TITLE*/   new RowConstraints(15, 15, 15, Priority.NEVER, null, true),
    /*BOTTOM_MARGIN*/ new RowConstraints(10, 10, 10, Priority.NEVER, null, true)
    );
  }
  
  /**
   * Every column except GRAPH is fixed in width: 70 pixels on each side, so 140 in total. With the
   * plot's preferred 400 width, the preferred width of the whole graph is 540.
   */
  private void initColumnConstraints() {
    getColumnConstraints().addAll(
    /*LEFT_MARGIN*/      new ColumnConstraints(10, 10, 10, Priority.NEVER, null, true),
    /*MAGNITUDE_TITLE*/   new ColumnConstraints(30, 30, 30, Priority.NEVER, null, true),
    /*SPACER1*/          new ColumnConstraints(5, 5, 5, Priority.NEVER, null, true),
    /*MAGNITUDE_MARKERS*/ new ColumnConstraints(20, 20, 20, Priority.NEVER, null, true),
    /*SPACER2*/          new ColumnConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*MAGNITUDE_TICKS*/          new ColumnConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*SPACER3*/          new ColumnConstraints(1, 1, 1, Priority.NEVER, null, true),
    /*GRAPH*/             new ColumnConstraints(USE_COMPUTED_SIZE, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE, Priority.ALWAYS, null, true),
    /*SPACER4*/          new ColumnConstraints(1, 1, 1, Priority.NEVER, null, true),
    /*PHASE_TICKS*/          new ColumnConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*SPACER5*/          new ColumnConstraints(2, 2, 2, Priority.NEVER, null, true),
    /*PHASE_MARKERS*/     new ColumnConstraints(20, 20, 20, Priority.NEVER, null, true),
    /*SPACER6*/          new ColumnConstraints(5, 5, 5, Priority.NEVER, null, true),
    /*PHASE_TITLE*/       new ColumnConstraints(30, 30, 30, Priority.NEVER, null, true),
    /*BOTTOM_MARGIN*/    new ColumnConstraints(10, 10, 10, Priority.NEVER, null, true)
    );
  }
}
