/*
 * Shows a "Protection Enable" title above seven boolean parameter rows, one per protection disable
 * flag, rebuilt from the given phase on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class ProtectionEnablesPane extends VBox 
{	
	
	public ProtectionEnablesPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("Protection Enable");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	protected void setPhase(Phase phase)
	{
		// A null phase leaves the pane as it is. Otherwise each name must resolve, since
		// getRegister() is called on the result.
		if(phase == null) return;
		
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = {"OVP Disable", "Iin_OCP Disable", "OCP_I(100uA) Disable",
				"OCP_V(IMON 3V) Disable", "IPH_Limit Disable", "UVP Disable", "OTP Disable"};
		
		for(String parameterName : parameterNames)
		{	
			// The label drops the first " Disable" suffix, so "OVP Disable" shows as "OVP", while
			// the lookup still uses the full name.
			String displayName = parameterName.replaceFirst(" Disable", "");
			Parameter<?> parameter = phase.getParameter(parameterName);
			this.getChildren().add(Widgets.createHorizontalBooleanParameterPane(displayName, (Parameter) parameter, parameter.getRegister(), 110d, true));
		}		
	}
}
