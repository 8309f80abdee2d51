/*
 * Placeholder pane that only shows a centered text label and has nothing to release on dispose.
 */
package display.configuration;

import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;

public class ConfigHolderPane extends BorderPane implements IConfigPane
{
	public ConfigHolderPane(String title)
	{
		Label label = new Label(title);
		setCenter(label);
	}

	@Override
	public void dispose()
	{
		// Do nothing
	}

}
