/*
 * Shows a "Protection Level" title above seven horizontal text parameter rows named in a fixed
 * array, rebuilt from the given phase on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class ProtectionLevelsPane extends VBox 
{	
	
	public ProtectionLevelsPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("Protection Level");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Each call sets seven rows, and every name must resolve, since
	 * getRegister() is called on it.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// Clearing from index 1 keeps the title while dropping earlier rows, so switching phases
		// replaces the rows instead of stacking them.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = {"OVP above VID", "SS OVP", "IIN OCP", "OCP_TRIM",
				"UVP protection level", "UVP Delay", "UVP Action"};
		
		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			// Rows appear in array order; each passes 110 as the final argument, the same value
			// DvidPane and SystemPane use.
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 110d));
		}		
	}
}
