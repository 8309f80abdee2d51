/*
 * Base pane for the configuration screens: a padded FlowPane with 10px gaps that wraps its
 * children, plus a grid factory that subclasses use to build label and value boxes.
 */
package display.thor;

import display.configuration.IConfigPane;

import javafx.geometry.HPos;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;

public abstract class ConfigContent extends FlowPane implements IConfigPane {

    public ConfigContent() {
        initConfigContent();
    }
    
    private void initConfigContent() {
        setStyle("-fx-padding: 10px;");
        setHgap(10.0);
        setVgap(10.0);
    }
    
    /**
     * Only the first column is constrained, to 60% width and right alignment, so labels in column
     * 0 sit flush against the values in column 1.
     */
    protected GridPane createDataBoxGrid() {
        GridPane grid = new GridPane();
        ColumnConstraints constraint = new ColumnConstraints();

        constraint.setPercentWidth(60);
        constraint.setHalignment(HPos.RIGHT);

        grid.setHgap(5);
        grid.setVgap(5);
        grid.getColumnConstraints().add(constraint);
        
        return grid;
    }
}
