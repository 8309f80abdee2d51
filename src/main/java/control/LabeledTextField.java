/*
 * Overlays a caption label on the top-left corner of a right-aligned text field in a stack pane.
 * Pressing Enter in the field selects all of its text; callers reach the field through
 * getTextField.
 */
package control;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.StackPane;

public class LabeledTextField extends StackPane
    {
    public LabeledTextField(String label)
        {
        this.label.setText(label);
        init();
        }
    
    private void init()
        {
        
        // The label is added after the text field, so it is drawn on top of it.
        getChildren().addAll(textField, label);
        StackPane.setAlignment(label, Pos.TOP_LEFT);
        StackPane.setAlignment(textField, Pos.CENTER_RIGHT);
        StackPane.setMargin(label, new Insets(4.0));
        textField.setAlignment(Pos.CENTER_RIGHT);
        textField.setOnKeyReleased(new EventHandler<KeyEvent>()
            {
            @Override
            public void handle(KeyEvent keyEvent)
                {
                // Only Enter is handled, on key release: the whole text is selected so that the
                // next typing replaces the entered value.
                if (keyEvent.getCode() == KeyCode.ENTER)
                    {
                    textField.requestFocus();
                    textField.selectAll();
                    }
                }
            });
        }
    
    public TextField getTextField()
        {
        return textField;
        }
    
    public Label getLabel()
        {
        return label;
        }
    
    private final Label label = new Label();
    private final TextField textField = new TextField();
    }
