/*
 * Shows the text of a LabeledTextField as a label at (x, y) and opens that field in a popup when
 * the label is pressed. The value label and name label are bound to the field's text and label, so
 * they follow edits live and cannot be set directly. Key handlers on the field hide the popup on
 * Escape and manage Enter.
 */
package display.schematic;

import control.LabeledTextField;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class SchematicLabel extends SchematicControl
{
	public SchematicLabel(LabeledTextField field, double x, double y)
	{
		super();
		this.setLayoutX(x);
		this.setLayoutY(y);
		
		this.getChildren().addAll(valLabel, nameLabel);
		nameLabel.visibleProperty().set(false);

		labeledTextField = field;
		popup.getContent().add(labeledTextField);
		
		init();
	}
	
	private void init()
	{
		nameLabel.textProperty().bind(labeledTextField.getLabel().textProperty());
		
		valLabel.textProperty().bind(labeledTextField.getTextField().textProperty());
		
		addEventHandler();
	}
	
	private void addEventHandler()
	{
		EventHandler <MouseEvent> mousePressedEventHandler = new EventHandler <MouseEvent> ()
		{
			@Override
			public void handle(MouseEvent event)
			{updateTextFieldValue(event.getScreenX(), event.getScreenY());}
		};

		valLabel.setOnMousePressed(mousePressedEventHandler);
		nameLabel.setOnMousePressed(mousePressedEventHandler);
		labeledTextField.getTextField().setOnKeyPressed(escKeyHandler);
		labeledTextField.getTextField().setOnKeyReleased(new EventHandler <KeyEvent> ()
		{
			@Override
			public void handle(KeyEvent keyEvent)
			{
				TextField txtField = labeledTextField.getTextField();
				// Every key release other than Enter stores the current text. An Enter after
				// typing therefore usually finds the text unchanged, or finds previousText empty,
				// and hides the popup. It stays open only if the text changed without a key
				// release in the field.
				if (keyEvent.getCode() == KeyCode.ENTER)
				{
					// Focus plus select-all lets the next typing replace the whole value.
					txtField.requestFocus();
			    txtField.selectAll();
			    // pressing enter again without changing the text hides the popup
			    if (previousText.equals("") || previousText.equals(txtField.getText()))
			    		popup.hide();
			    previousText = txtField.getText();
				}
				else // if enter key isn't pressed, remember what they typed.
					previousText = txtField.getText();
			}
		});
	}

	public LabeledTextField getLabeledTextField()
	{return labeledTextField;}
	
	private String 							previousText = "";
	private LabeledTextField 		labeledTextField;
}
