/*
 * Lays out an LCD-styled text field and a unit label side by side in one grid row, with the unit
 * column fixed at 30 pixels wide. The two-argument constructor and setUomText keep the stored unit
 * text and the label in step. Callers read or bind the value through the text field's text
 * property.
 */
package display.components.lcd;

import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;

public class LCDNumberField extends GridPane {

	
	private LCDTextField textField;
	private Label unitOfMeasure;
	
	private String uomText;
	
	public LCDNumberField()
	{
		init();
	}
		
	public LCDNumberField(String startingValue, String uomText)
	{
		init();
		textField.setText(startingValue);
		// A null unit leaves the label empty and the stored unit null.
		if(uomText == null) return;
		this.uomText = uomText;
		unitOfMeasure.setText(" " + uomText);
	}
	
	private void init()
	{
		this.setHgap(5);
		
		ColumnConstraints constraint0 = new ColumnConstraints();
		ColumnConstraints constraint1 = new ColumnConstraints(30);
	    this.getColumnConstraints().addAll(constraint0, constraint1);
	    
		textField = new LCDTextField();
		
		unitOfMeasure = new Label();
	
		this.addRow(0, new Node[]{textField, unitOfMeasure});
	}
	
	
	public LCDTextField getTextField()
	{
		return textField;
	}
	
	public StringProperty getStringProperty()
	{
		return textField.textProperty();
	}
	
	
	public String getUomText() {
		return uomText;
	}

	public void setUomText(String text) {
		// Null or empty text clears both the stored unit and the label; the same unit as before
		// returns early without touching the label.
		if(text != null && (text == null || !text.equals("")))
		{	
			if(text.equals(uomText)) return;
			uomText= text;
			unitOfMeasure.setText(" " + text);
		}
		else
		{	
			uomText = null;
			unitOfMeasure.setText(null);
		}
	}
	
	
}
