/*
 * Shows a "System Enable" title above four boolean rows for enable flags and one text row for the
 * APA level, all rebuilt from the given phase on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class SystemEnablesPane extends VBox 
{	
	
	public SystemEnablesPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("System Enable");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	protected void setPhase(Phase phase)
	{
		// A null phase changes nothing. Otherwise all five names must resolve, since getRegister()
		// is called on each result.
		if(phase == null) return;
		
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = {"Boot-refresh Enable", "Diode Emulation Enable", "AUTO Enable", "DITHER Enable"};
		
		for(String parameterName : parameterNames)
		{	
			// The label drops the first " Enable" suffix, so "AUTO Enable" shows as "AUTO", while
			// the lookup keeps the full name.
			String displayName = parameterName.replaceFirst(" Enable", "");
			Parameter<?> parameter = phase.getParameter(parameterName);
			this.getChildren().add(Widgets.createHorizontalBooleanParameterPane(displayName, (Parameter) parameter, parameter.getRegister(), 110d, false));
		}
		
		Parameter<?> parameter = phase.getParameter("APA Level");
		this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), null));
	}
}
