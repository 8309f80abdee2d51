package display.thor;

import display.components.DataBox;
import display.components.lcd.LCDTextField;

import javafx.beans.property.DoubleProperty;
import javafx.geometry.HPos;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;

/**
 * Grid of auto-phase add and drop current thresholds. Odd rows 1 to 13 hold phase-count labels
 * from "Seven phases" down to "One phase". Even rows 2 to 12 each hold one pair of threshold
 * fields, so every pair sits between two adjacent phase counts.
 */
public class AutoPhasePane extends ConfigContent {
    DoubleProperty[] addThresholds;
    DoubleProperty[] dropThresholds;
    
    public AutoPhasePane() {
        initData();
        initUI();
    }
    
    private void initUI() {
        GridPane valuesPane = new GridPane();
        valuesPane.setHgap(5);
        valuesPane.setVgap(5);

        /* Configuring the column alignments for the text fields, arrows and
         * unit labels.
         */
        for (int i = 0; i < 5; i++) {
            // Five columns: 0 is the Add field, 1 the up arrow, 2 the down arrow, 3 the Drop field
            // and 4 the unit label.
            ColumnConstraints constraint = new ColumnConstraints();
            constraint.setHalignment(i == 1 ? HPos.LEFT : HPos.RIGHT); // Left-align the up-arrows next to the Add text fields
            
            valuesPane.getColumnConstraints().add(constraint);
        }
        
        /* Adding labels to the grid, so it's easier to understand which
         * set of values is which.
         */
        for (int i = 0; i < 7; i++) {
            Label label = new Label();

            // The count runs down, so i = 0 gives "Seven phases" at row 1 and i = 6 gives "One
            // phase" at row 13.
            switch (7-i) {
                case 1:
                    label.setText("One phase");
                    break;
                case 2:
                    label.setText("Two phases");
                    break;
                case 3:
                    label.setText("Three phases");
                    break;
                case 4:
                    label.setText("Four phases");
                    break;
                case 5:
                    label.setText("Five phases");
                    break;
                case 6:
                    label.setText("Six phases");
                    break;
                case 7:
                    label.setText("Seven phases");
                    break;
            }
            
            // The label spans columns 0 to 3, centred over both fields and the arrows.
            valuesPane.add(label, 0, 1+i*2, 4, 1);
            GridPane.setHalignment(label, HPos.CENTER);
        }

        Label addLabel = new Label("Add");
        valuesPane.add(addLabel, 0, 0);
        GridPane.setHalignment(addLabel, HPos.CENTER);
        
        Label dropLabel = new Label("Drop");
        valuesPane.add(dropLabel, 3, 0);
        GridPane.setHalignment(dropLabel, HPos.CENTER);
        
        /* Adding the up and down arrow symbols between the add and drop
         * threshold fields.
         */
        for (int i = 0; i < 6; i++) {
            valuesPane.add(new Label("\u2191"), 1, 2+i*2);
            valuesPane.add(new Label("\u2193"), 2, 2+i*2);
        }

        /* Add the add and drop threshold fields, each row followed by its
         * unit label.
         */
        for (int i = 0; i < 6; i++) {
            // Row 2+i*2 puts i = 0 in row 2, between "Seven phases" and "Six phases", and i = 5 in
            // row 12, between "Two phases" and "One phase".
            valuesPane.add(new LCDTextField("0.00"), 0, 2+i*2);
            valuesPane.add(new LCDTextField("0.00"), 3, 2+i*2);
            valuesPane.add(new Label("A"), 4, 2+i*2);
        }
        
        getChildren().add(new DataBox("Thresholds", valuesPane));
    }
    
    private void initData() {
        // Six entries, one per threshold row in the grid.
        addThresholds = new DoubleProperty[6];
        dropThresholds = new DoubleProperty[6];
    }

    @Override
    public void dispose() {
        
    }
}
