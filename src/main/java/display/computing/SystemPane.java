/*
 * Shows a "System" title above fourteen horizontal text parameter rows, looked up by name on the
 * given phase and rebuilt on each setPhase call.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class SystemPane extends VBox 
{	
	
	public SystemPane()
	{
		super(3);
		getStyleClass().add("sub-section");
		setAlignment(Pos.TOP_CENTER);
		
		init();
	}
	
	private void init()
	{
		Label title = new Label("System");
		title.setPrefWidth(500);
		title.setAlignment(Pos.TOP_CENTER);
		title.setId("sub-section-title");
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}
	
	
	/**
	 * A null phase adds nothing. Each call sets fourteen rows, and every name must resolve,
	 * since getRegister() is called on it.
	 */
	protected void setPhase(Phase phase)
	{
		if(phase == null) return;
		
		// Index 0 is the title from init; clearing from 1 onward drops the previous phase's rows
		// so they are replaced, not appended.
		this.getChildren().remove(1, this.getChildren().size());
		
		String[] parameterNames = 
			{
				"BOOT_VOLTAGE", "VOUT_MAX", "Vramp", "PWM Tri-state", "NPSI",
				"Tcomp", "Auto Blank (ms)", "SET_FREQ", "Freq limiter", "IMAX", "IIn Max",
				"Tmax", "Thermal APA", "Fast DVID Rate"
			};

		for(String parameterName : parameterNames)
		{	
			Parameter<?> parameter = phase.getParameter(parameterName);
			// Rows are added in array order, each with the same 110 value used by the DVID and
			// protection-level panes.
			this.getChildren().add(Widgets.createHorizontalTextParameterPane(null, parameter, parameter.getRegister(), 110d));
		}		
	}
}
