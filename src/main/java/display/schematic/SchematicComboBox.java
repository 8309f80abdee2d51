/*
 * Shows a numeric value, with optional units, as a label placed at (x, y). Pressing either label
 * opens or closes a popup that holds a name label and the given combo box. Picking a value
 * rewrites the value label and hides the popup. The labels, the popup and the toggling come from
 * SchematicControl, so the popup content is added before init wires the listeners.
 */
package display.schematic;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPane;

public class SchematicComboBox extends SchematicControl
{
	public SchematicComboBox(String name, ComboBox <Number> comboBox, String units, double x, double y)
	{
		super();
		this.comboBox = comboBox;
		this.nameLabel = new Label(name);
		this.units = units;
		
		this.setLayoutX(x);
		this.setLayoutY(y);
		
		this.getChildren().addAll(valLabel, nameLabel);
		nameLabel.visibleProperty().set(false);

		this.comboBoxHolder = new FlowPane();
		comboBoxHolder.setOrientation(Orientation.HORIZONTAL);
		comboBoxHolder.setHgap(10.0);
		comboBoxHolder.setPadding(new Insets(5, 5, 5, 5));
		comboBoxHolder.setPrefWidth(150);
		comboBoxHolder.setStyle("-fx-background-color: white; -fx-border-color: black");
		// A new Label is made here because nameLabel is already a child of this pane, and a JavaFX
		// node can have only one parent.
		comboBoxHolder.getChildren().addAll(new Label(name),comboBox);
		popup.getContent().add(comboBoxHolder);
		
		init();
	}
				
	private void init()
	{		
		comboBox.valueProperty().addListener((Observable observable) ->
		{
			@SuppressWarnings("unchecked")
			ObjectProperty <Number> model = (ObjectProperty <Number>)observable;
			Number number = model.get();
			String numberText = null;
			
			// Any other Number type, or a null value, leaves numberText null, and the
			// concatenation below renders that as "null".
			if (number instanceof Double)
				numberText = Double.toString((double)number);
			else if (number instanceof Integer)
				numberText = Integer.toString((int)number);
			
			// A char plus a String concatenates to a String, so units "V" with value 3.3 gives
			// "3.3 V", and null units give just "3.3".
			valLabel.textProperty().set(numberText + (units != null ? ' ' + units : ""));
			popup.hide();
		});
		
		EventHandler <MouseEvent> mousePressedEventHandler = new EventHandler <MouseEvent> ()
		{
			@Override
			public void handle(MouseEvent event)
			{
				updateTextFieldValue(event.getScreenX(),event.getScreenY());
			}
		};
		
		valLabel.setOnMousePressed(mousePressedEventHandler);
		nameLabel.setOnMousePressed(mousePressedEventHandler);
	}
	
	private final FlowPane 				comboBoxHolder;
	private final ComboBox <Number> comboBox;
	private final String 						units;
}
