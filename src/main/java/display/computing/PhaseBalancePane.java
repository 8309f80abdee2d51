/*
 * Shows a "Current/Thermal Balance" title above six horizontal text rows, one balance-trim
 * parameter per phase number, rebuilt from the given phase each time setPhase runs.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class PhaseBalancePane extends VBox 
{	
	
	public PhaseBalancePane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("Current/Thermal Balance");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Each call sets six rows, and every name must resolve, since
	 * getRegister() is called on the result.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// This keeps the title at index 0 and removes every row from an earlier call, so after a
		// successful call the pane holds the title plus exactly six rows.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = {"Balance trim phase 1", "Balance trim phase 2",
				"Balance trim phase 3", "Balance trim phase 4", "Balance trim phase 5",
				"Balance trim phase 6"};
		
		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 150d));
		}		
	}
}
