/*
 * Shows a "PS Transition Compensation" title above five horizontal text parameter rows, looked up
 * by name on the given phase and rebuilt on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class PsTransitionCompensationPane extends VBox 
{	
	
	public PsTransitionCompensationPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("PS Transition Compensation");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Each call sets five rows, and every name must resolve, since
	 * getRegister() is called on the result.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// The title sits at index 0, so removing from 1 to the end clears only the rows from a
		// previous call.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = 
			{
				"Cmp Drvr OS DCM", "Cmp Drvr Clamp", "Cmp Drvr Offset",
				"C2 POP", "C2 POP Ver.2"
			};

		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			// Rows follow array order, so reordering the names reorders the display.
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 110d));
		}		
	}
}
