/*
 * A fixed 147 by 25 anchor pane with a caption anchored 5 px from the top-left and a value label 5
 * px from the top-right; callers set the value through getDataField.
 */
package control;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

public class LabeledTextData extends AnchorPane
    {
    public LabeledTextData(String label)
        {
        this.label.textProperty().set(label);
        init();
        }
    
    public Label getDataField()
        {
        return data;
        }
    
    private void init()
        {
        getStyleClass().add("labeled-field-region2");
        label.getStyleClass().add("field-label");
        data.getStyleClass().add("value-label-2");
        setPrefSize(147,25);
        getChildren().add(label);
        getChildren().add(data);
        
        AnchorPane.setLeftAnchor(label, 5.0);
        AnchorPane.setTopAnchor(label, 0.0);
        // Each label is anchored on one side only, so it keeps its preferred width and extends
        // inward from its edge.
        AnchorPane.setRightAnchor(data, 5.0);
        AnchorPane.setTopAnchor(data, 0.0);
        label.alignmentProperty().set(Pos.TOP_LEFT);
        data.alignmentProperty().set(Pos.CENTER_RIGHT);
        }
    
    private final Label label = new Label();
    private final Label data = new Label();
    }
