/*
 * Shows a centered "Quick Start" title and, once given a phase, one vertical text parameter pane
 * for each of four named parameters, appended below the title in a fixed order.
 */
package display.computing;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.parameter.Parameter;

public class BasicsPane extends VBox {

	public BasicsPane()
	{
		super(5);
		getStyleClass().add("section");
		init();		
	}
	
	private void init()
	{
		Label title = new Label("Quick Start");
		title.setId("section-title");
		title.setPrefWidth(300);
		title.setAlignment(Pos.CENTER);
		VBox.setMargin(title, new Insets(5, 0, 10, 0));
		this.getChildren().add(title);		
	}

	
	protected void setPhase(Phase phase)
	{
		Parameter<?> parameter;
		
		// A null phase adds nothing. Otherwise each name must resolve to a parameter, since
		// getRegister() is called on the result, and every call appends four more panes after the
		// existing children.
		if(phase != null)
		{
			parameter = phase.getParameter("WRITE_PROTECT");
			this.getChildren().add(Widgets.createVerticalTextParameterPane(null, parameter, parameter.getRegister()));
			
			parameter = phase.getParameter("LOCK_SVID");
			this.getChildren().add(Widgets.createVerticalTextParameterPane(null, parameter, parameter.getRegister()));
			
			parameter = phase.getParameter("SET_VID");
			this.getChildren().add(Widgets.createVerticalTextParameterPane(null, parameter, parameter.getRegister()));
			
			parameter = phase.getParameter("SET_OFFSET");
			this.getChildren().add(Widgets.createVerticalTextParameterPane(null, parameter, parameter.getRegister()));
		}				
	}
}
