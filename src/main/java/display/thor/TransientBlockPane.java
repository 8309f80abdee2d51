/*
 * Lays out a transient-response setup view as input boxes arranged on one GridPane. init builds
 * the grid's column and row constraints, and the other builders then drop boxes into fixed cells:
 * a chart box and PID box spanning the top, and two columns of three boxes each below. Every
 * builder writes into the shared grid field, so init has to run before them. Each box wraps a
 * small label and LCD field grid made by createDataBoxGrid.
 */
package display.thor;

import display.components.BinaryToggle;
import display.components.DataBox;
import display.components.lcd.LCDTextField;

import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.TilePane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class TransientBlockPane extends ConfigContent {
	/**
	 * Built in init with content columns 0 and 2 and content rows 0, 2, 4, 6 and 8; odd indices
	 * are 10 pixel spacers.
	 */
	GridPane grid;
	Region chart;
	
	/**
	 * The other builders place into distinct cells, so their order does not change positions, but
	 * each needs init's grid first.
	 */
	public TransientBlockPane() {
		init();
		initPID();
		initColumnOne();
		initColumnTwo();
		initChart();
	}
	
	private void initChart() {
		// A plain white 200 by 150 rectangle fills the Chart box; it spans columns 0 to 2 so it
		// covers both content columns and the gap between them.
		chart = new DataBox("Chart", new Rectangle(200, 150, Color.WHITE));
		grid.add(chart, 0, 0, 3, 1);
	}

	/**
	 * Fills content column 2, rows 4, 6 and 8, so each box lines up with a box from column one.
	 */
	private void initColumnTwo() {
		GridPane acSettings = createDataBoxGrid();
		acSettings.add(new Label("Feedback Gain"), 0, 0);
		acSettings.add(new LCDTextField("00"), 1, 0);
		acSettings.add(new Label("HP Filter"), 0, 1);
		acSettings.add(new LCDTextField("000.00"), 1, 1);
		// The leading space keeps the unit text from touching the field in column 1 of the inner
		// grid.
		acSettings.add(new Label(" kHz"), 2, 1);
		grid.add(new DataBox("AC Current", acSettings), 2, 4);
		
		GridPane diodeBrake = createDataBoxGrid();
		BinaryToggle diodeBrakeEnable = new BinaryToggle("Disabled", "Enabled");
		// The toggle spans all three inner columns and is right-aligned so it sits flush over the
		// field and unit below it.
		diodeBrake.add(diodeBrakeEnable, 0, 0, 3, 1);
		GridPane.setHalignment(diodeBrakeEnable, HPos.RIGHT);
		diodeBrake.add(new Label("Threshold"), 0, 1);
		diodeBrake.add(new LCDTextField("000.00"), 1, 1);
		diodeBrake.add(new Label(" mV"), 2, 1);
		grid.add(new DataBox("Diode Braking", diodeBrake), 2, 6);
		
		GridPane fastPhase = createDataBoxGrid();
		BinaryToggle fastPhaseEnable = new BinaryToggle("Disabled", "Enabled");
		fastPhase.add(fastPhaseEnable, 0, 0, 3, 1);
		GridPane.setHalignment(fastPhaseEnable, HPos.RIGHT);
		fastPhase.add(new Label("Threshold"), 0, 1);
		fastPhase.add(new LCDTextField("000.00"), 1, 1);
		fastPhase.add(new Label(" A"), 2, 1);
		grid.add(new DataBox("Fast Phase", fastPhase), 2, 8);
	}

	private void initColumnOne() {
		GridPane pdFilters = createDataBoxGrid();
		pdFilters.add(new Label("P Filter"), 0, 0);
		pdFilters.add(new LCDTextField("000.00"), 1, 0);
		pdFilters.add(new Label(" kHz"), 2, 0);
		pdFilters.add(new Label("D Filter"), 0, 1);
		pdFilters.add(new LCDTextField("000.00"), 1, 1);
		pdFilters.add(new Label(" kHz"), 2, 1);
		pdFilters.add(new Label("D Threshold"), 0, 2);
		pdFilters.add(new LCDTextField("000.00"), 1, 2);
		pdFilters.add(new Label(" mV"), 2, 2);
		grid.add(new DataBox("PD Filters", pdFilters), 0, 4);
		
		GridPane linearStep = createDataBoxGrid();
		linearStep.add(new Label("Linear Step Term"), 0, 0);
		linearStep.add(new LCDTextField("00"), 1, 0);
		// The VBox puts a two-line note, split by the newline, under the field and centers it at
		// the top.
		VBox linearStepBox = new VBox(linearStep, new Label("(Use this to square up\ninitial edge of transient.)"));
		linearStepBox.setAlignment(Pos.TOP_CENTER);
		grid.add(new DataBox("Linear Step Term", linearStepBox), 0, 6);
		
		GridPane pulseAdvance = createDataBoxGrid();
		pulseAdvance.add(new Label("Pulse Advance Threshold"), 0, 0);
		pulseAdvance.add(new LCDTextField("000.00"), 1, 0);
		grid.add(new DataBox("Pulse Advance Threshold", pulseAdvance), 0, 8);
	}

	/**
	 * Builds one label and field row per entry of pidLabels, so adding a name to the array adds a
	 * tile.
	 */
	private void initPID() {
		TilePane pidSettings = new TilePane();
		pidSettings.setHgap(5);
		// With three preferred columns the three rows sit side by side in one line.
		pidSettings.setPrefColumns(3);
		pidSettings.setAlignment(Pos.CENTER);
		String[] pidLabels = {"P Value", "I Value", "D Value"};
		for (int i = 0; i < pidLabels.length; i++) {
			HBox pidRow = new HBox(new Label(pidLabels[i]), new LCDTextField("000"));
			// Baseline alignment lines up the label text with the field text inside each row.
			pidRow.setAlignment(Pos.BASELINE_RIGHT);
			pidSettings.getChildren().add(pidRow);
		}
		grid.add(new DataBox("PID Settings", pidSettings), 0, 2, 3, 1);
	}

	/**
	 * Builds 5 columns (content, 10 px gap, content, 10 px gap, spare) and 11 rows (five content
	 * and gap pairs, then spare).
	 */
	private void init() {
		grid = new GridPane();
		for (int i = 0; i < 2; i++) {
			ColumnConstraints content = new ColumnConstraints();
			// Double.NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE, so content columns cap at their
			// preferred width and never stretch.
			content.setMaxWidth(Double.NEGATIVE_INFINITY);
			content.setHgrow(Priority.NEVER);
			grid.getColumnConstraints().addAll(
					content, 
					new ColumnConstraints(10));
		}
		// Only this last column grows, taking all extra width so the content columns stay at their
		// preferred size.
		ColumnConstraints spare = new ColumnConstraints();
		spare.setHgrow(Priority.ALWAYS);
		grid.getColumnConstraints().add(spare);
		for (int i = 0; i < 5; i++) {
			RowConstraints content = new RowConstraints();
			// Min and max both set to USE_PREF_SIZE fix each content row at exactly its preferred
			// height.
			content.setMinHeight(Double.NEGATIVE_INFINITY);
			content.setMaxHeight(Double.NEGATIVE_INFINITY);
			content.setVgrow(Priority.NEVER);
			grid.getRowConstraints().addAll(
					content, 
					new RowConstraints(10));
		}
		// The trailing growing row soaks up extra height so the boxes stay packed at the top.
		RowConstraints spareRow = new RowConstraints();
		spareRow.setVgrow(Priority.ALWAYS);
		grid.getRowConstraints().add(spareRow);
		getChildren().add(grid);
	}

	/**
	 * Only prints the class name to standard output; nothing else is released.
	 */
	@Override
	public void dispose() {
		System.out.println(getClass().getName() + " disposing ...");
	}

}
