/*
 * Shows one white label, aligned left and centred vertically, on a pane with the menu background
 * colour; subclasses may stack more children over it.
 */
package display.pane;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;

/**
 * A pane displaying a title. Has menu-colored
 * background and white text.
 */
public class TitlePane extends StackPane
{
	public TitlePane(String label)
	{
		init(label);
	}
	
	private void init(String label)
	{
		setStyle("-fx-background-color: -fx-menu-background; -fx-text-fill: white;");
		
		this.label = new Label(label);
		this.label.setStyle("-fx-text-fill: white;");
		getChildren().add(this.label);
		StackPane.setAlignment(this.label, Pos.CENTER_LEFT);
	}
	
	public Label getLabel()
	{
		return label;
	}
	
	private Label label;
}
