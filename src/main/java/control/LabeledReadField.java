/*
 * A styled grid showing a caption label and a right-aligned value label for read-only data;
 * callers fill the value through getDataField.
 */
package control;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;

public class LabeledReadField extends GridPane
    {
    public LabeledReadField(String label)
        {
        getStyleClass().add("labeled-field-region");
        this.label.getStyleClass().add("field-label");
        this.label.setText(label);
        init();
        }
    
    private void init()
        {
        readField.getStyleClass().add("value-label-2");
        // Both labels share cell (0, 0), and readField is added first so the caption is drawn over
        // it.
        add(readField, 0, 0);
        add(label, 0, 0);
        setHgrow(readField, Priority.ALWAYS);
        setMargin(label, new Insets(2.0));
        readField.alignmentProperty().set(Pos.CENTER_RIGHT);
        }
    
    public Label getDataField()
        {
        return readField;
        }
    
    public Label getLabel()
        {
        return label;
        }
    
    private final Label label = new Label();
    private final Label readField = new Label();
    }
