/*
 * Adds a tool button marked T, styled through the tool-button id, at the right end of a title
 * pane. A blank label after it keeps the button off the edge, and getButton lets callers attach
 * its action.
 */
package display.pane;

import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;

public class ToolTitlePane extends TitlePane
{
	public ToolTitlePane(String label)
	{
		super(label);
		init();
	}
	
	private void init()
	{
		final HBox hbox = new HBox();
		button = new Button("T");
		button.setId("tool-button");
		final Label emptyHolder = new Label("  ");
		hbox.getChildren().addAll(button, emptyHolder);
		hbox.setAlignment(Pos.CENTER_RIGHT);
		getChildren().add(hbox);
		StackPane.setAlignment(hbox, Pos.CENTER_RIGHT);
	}
	
	public Button getButton()
	{
		return button;
	}
	
	private Button button;
}
