package display.compensation;

import connect.FormattedStringBinding;

import display.compensation.computing.Compensation;
import display.pane.LogarithmicGraph;
import display.pane.LogarithmicPlotBackground;

import java.text.DecimalFormat;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.shape.Line;

/**
 * Eleven columns: content sits in the odd columns (1 button, 3 sample line, 5 name, 7 bandwidth, 9
 * phase margin); the even columns are spacers.
 */
public class PlotVisibilityControl extends GridPane
{
	
	/**
	 * Used both as column 3's minimum width and as each sample line's length. Keep the two equal
	 * so the line fits its column.
	 */
	private static double SAMPLE_LINE_LENGTH = 30;
	
	PlotVisibilityControl(LogarithmicGraph graph, Compensation compensation)
	{

		/*
		 * Column minimum widths:
		 * 1- A minWidth of 5
		 * 
		 * 2- A minWidth of 15
		 * 
		 * 3- A minWidth of 10
		 * 
		 * 4- A minWidth matching the SAMPLE_LINE_LENGTH static variable
		 * 
		 * 5- A minWidth of 10
		 * 
		 * 6- A minWidth of 100
		 * 
		 * 7- A minWidth of 10
		 * 
		 * 8- A minWidth of 100
		 * 
		 * 9- A minWidth of 10
		 * 
		 * 10- A minWidth of 100
		 * 
		 * 11- A minWidth of 5
		 * 
		 */
		getColumnConstraints().addAll(new ColumnConstraints(5, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(15, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(10, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE), 
										new ColumnConstraints(SAMPLE_LINE_LENGTH, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(10, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(100, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(10, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(100, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(10, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(100, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE),
										new ColumnConstraints(5, USE_COMPUTED_SIZE, USE_COMPUTED_SIZE)
																				);

		/*
		 * Add the column headings
		 * 
		 * Labels
		 * 1- Visibility
		 * 
		 * 2- Bandwidth
		 * 
		 * 3- Phase Margin
		 * 
		 */
		Label visibilityLabel = new Label("Visibility");
		visibilityLabel.setAlignment(Pos.BASELINE_CENTER);
		// The Visibility heading spans columns 1 to 5, covering the button, the sample line and
		// the phase name.
		add(visibilityLabel, 1, 0, 5, 1);
		add(new Label("Bandwidth"), 7, 0);
		add(new Label("Phase Margin"), 9, 0);
		
		/*
		 * Add elements for each of the six phases; a row is only visible while
		 * the phase count exceeds its index
		 */
		IntegerProperty phaseCountProperty = compensation.NProperty();
		// Six rows match the six bandwidth and phase-margin properties in Compensation. Row i also
		// indexes dataPaint, which needs at least six entries.
		for (int i = 0; i < 6; ++i)
		{

			// Example: N = 3 shows rows 0 to 2 and hides rows 3 to 5. N = 0 hides every row.
			BooleanBinding booleanBinding = phaseCountProperty.greaterThan(i);
			/* Add the Plot - Visible button */
			ToggleButton button = createVisibleButton(graph, i);
			// The button's visibility also feeds its plots' visibility through
			// createVisibleButton, so hiding a row hides that phase's curves too.
			button.visibleProperty().bind(booleanBinding);
			add(button, 1, i + 1);

			/*
			 * Sample line drawn in the plot colour of this phase
			 */
			Line line =  new Line();
			line.setStroke(LogarithmicPlotBackground.dataPaint[i]);
			line.setEndX(SAMPLE_LINE_LENGTH);
			line.visibleProperty().bind(booleanBinding);
			add(line, 3, i + 1);

			/*
			 * Phase name label, e.g. "1-Phase"
			 */
			Label phaseLabel = new Label(Integer.toString(i + 1) + "-Phase");
			phaseLabel.visibleProperty().bind(booleanBinding);
			add(phaseLabel, 5, i + 1);

			/*
			 * Bandwidth of this phase, formatted without decimals, followed by " Hz"
			 */
			Label bandwidthLabel = new Label();
			// DecimalFormat("0") rounds to a whole number with half-even rounding: 12345.6 shows
			// as "12346 Hz", and 2.5 shows as "2".
			FormattedStringBinding bandwidthStringBinding = new FormattedStringBinding(compensation.bandwidthProperty(i), new DecimalFormat("0"));
			bandwidthLabel.textProperty().bind(bandwidthStringBinding.concat(" Hz"));
			bandwidthLabel.visibleProperty().bind(booleanBinding);
			add(bandwidthLabel, 7, i + 1);

			/*
			 * Phase margin of this phase, formatted the same way, followed by a degree sign
			 */
			Label phaseMarginLabel = new Label();
			FormattedStringBinding phaseMarginStringBinding = new FormattedStringBinding(compensation.phaseMarginProperty(i), new DecimalFormat("0"));
			phaseMarginLabel.textProperty().bind(phaseMarginStringBinding.concat("\u00b0"));
			phaseMarginLabel.visibleProperty().bind(booleanBinding);
			add(phaseMarginLabel, 9, i + 1);
		}
	}

	/**
	 * The returned button must have its visibleProperty bound afterwards; the and() expressions
	 * track that property, so later bindings still take effect.
	 */
	ToggleButton createVisibleButton(LogarithmicGraph graph, int index)
	{
		ToggleButton visibleButton = new ToggleButton();
		visibleButton.getStyleClass().add("graphic-only-button");
		visibleButton.getStyleClass().add("visible-button");
		visibleButton.setAlignment(Pos.CENTER);
		// Starting selected means every active phase's plots are shown until the user toggles them
		// off.
		visibleButton.setSelected(true);
		/*
		 * Both plots of this index (false and true variants) are shown only while
		 * the button is visible and selected
		 */
		graph.plotVisibilityProperty(false, index).bind(visibleButton.visibleProperty().and(visibleButton.selectedProperty()));
		graph.plotVisibilityProperty(true, index).bind(visibleButton.visibleProperty().and(visibleButton.selectedProperty()));
		return visibleButton;
	}

}
