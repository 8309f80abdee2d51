/*
 * Shows an "IOUT Calibration" title above four horizontal text parameter rows, one per named
 * parameter, replaced from the given phase on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class IoutCalibrationPane extends VBox 
{	
	
	public IoutCalibrationPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("IOUT Calibration");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Otherwise four rows are set, and each name must resolve,
	 * since getRegister() is called on the result.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// Index 0 is the title added in init, so clearing from index 1 keeps it while dropping the
		// rows of an earlier phase.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = {"No Load IMON Trim", "Iout Cal Offset Phase 1",
				"Iout Cal Offset Phase 2", "Iout Cal Offset Phases 3-6"};
		
		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			// Rows are added in array order, which fixes their top-to-bottom order.
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 150d));
		}		
	}
}
