/*
 * Shows a "DVID Compensation" title with one horizontal text parameter row below it for each of
 * six rising and falling parameters, rebuilt from the phase on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class DvidPane extends VBox 
{	
	
	public DvidPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_RIGHT);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("DVID Compensation");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Each call sets six rows, and every name must resolve to a
	 * parameter, since getRegister() is called on it.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// Removing from index 1 to the end drops the previous rows but keeps the title at index 0,
		// so repeated calls replace the rows instead of adding to them.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = 
			{
				"DVID Rising Offset", "DVID Rising Gain", "DVID Rising Slope",
				"DVID Falling Offset", "DVID Falling Gain", "DVID Falling Slope"
			};

		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 110d));
		}		
	}
}
