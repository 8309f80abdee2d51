/*
 * Provides a stacked value label and name label, plus a popup that subclasses fill and open from
 * their mouse handlers. Only one popup from any control is shown at a time. Opening one hides
 * every popup recorded in the static visiblePopups list, and the list then holds just the new one.
 */
package display.schematic;

import java.util.ArrayList;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.StackPane;
import javafx.stage.Popup;

public abstract class SchematicControl extends StackPane
{
	protected SchematicControl()
	{
		popup.setHideOnEscape(true);
		// autoFix moves the popup back onto the screen when its requested position would leave it
		// partly off screen.
		popup.autoFixProperty().set(true);
	}
	
	/**
	 * Disabling also switches to the name view, but enabling again leaves the current view as it
	 * is.
	 */
	protected void enablePopup(Boolean enable)
	{
		popupEnabled = enable;
		if (!popupEnabled)
			switchToLabelView();
	}

	public Label getValueLabel()
	{return valLabel;}
	
	public Label getNameLabel()
	{return nameLabel;}

	protected void switchToLabelView()
	{
		valLabel.visibleProperty().set(false);
		nameLabel.visibleProperty().set(true);
	}
	
	protected void switchToValueView()
	{
		valLabel.visibleProperty().set(true);
		nameLabel.visibleProperty().set(false);
	}
	
	protected void updateTextFieldValue(double x, double y)
	{
		if (popupEnabled)
		{
			if (!popup.isShowing())
			{
				// hide any currently visible popups
				for (Popup item : visiblePopups)
					item.hide();
				visiblePopups.clear();
				// then display this popup
				visiblePopups.add(popup);
				// The offsets of 5 place the popup just below and to the right of the pointer's
				// screen position.
				popup.show(this, x + 5,y + 5);
			}
			else
				popup.hide();
		}
	}

	// event handler to hide popup if esc key is pressed while it has focus
	protected EventHandler <KeyEvent> escKeyHandler = new EventHandler <KeyEvent> ()
	{
		@Override
		public void handle(KeyEvent keyEvent)
		{
			KeyCode code = keyEvent.getCode();
			if (code.equals(KeyCode.ESCAPE))
				popup.hide();
		}
	};
		
	protected Label						valLabel = new Label("Temp");	
	protected Label 					nameLabel = new Label();
	protected Boolean 				popupEnabled = true;
	protected Popup 					popup = new Popup();
	
	static List <Popup>				visiblePopups = new ArrayList <Popup>();
}
