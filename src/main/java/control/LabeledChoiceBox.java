/*
 * Lays out a label and a choice box side by side in a two-column grid with percentage widths. The
 * choice box column gets the given percentage and the label column gets the rest; the default is
 * 50.
 */
package control;

import javafx.geometry.Insets;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;

public class LabeledChoiceBox<T> extends GridPane
    {
    public LabeledChoiceBox(ChoiceBox<T> choiceBox, String label, double choiceBoxWidthPercent)
        {
        CONTROL_WIDTH_PERCENT = choiceBoxWidthPercent;
        this.choiceBox = choiceBox;
        this.label = new Label(label);
        init();
        }
    
    public LabeledChoiceBox(ChoiceBox<T> choiceBox, String label)
        {
        this(choiceBox, label, 50.0);
        }
    
    private void init()
        {
        ColumnConstraints col0 = new ColumnConstraints();
        // Example: passing 30.0 gives the label column 70 percent and the choice box column 30
        // percent.
        col0.setPercentWidth(100.0-CONTROL_WIDTH_PERCENT);
        ColumnConstraints col1 = new ColumnConstraints();
        col1.setPercentWidth(CONTROL_WIDTH_PERCENT);
        getColumnConstraints().addAll(col0, col1);
        add(choiceBox, 1, 0);
        add(label, 0, 0);
        setMargin(label, new Insets(2.0));
        // This sets only horizontal growth: ALWAYS lets the choice box claim extra width before
        // the SOMETIMES label does.
        setHgrow(choiceBox, Priority.ALWAYS);
        setHgrow(label, Priority.SOMETIMES);
        }
    
    public ChoiceBox<T> getChoiceBox()
        {
        return choiceBox;
        }
       
    
    public Label getLabel()
        {
        return label;
        }
    
    private final ChoiceBox<T> choiceBox;
    private final Label label;
    final double CONTROL_WIDTH_PERCENT;
    }
