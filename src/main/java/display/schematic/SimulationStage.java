/*
 * Opens a window titled Simulation that shows a SchematicCompensationNetworkPane with two app
 * stylesheets, and tracks the showing instance in the static stage field.
 */
package display.schematic;

import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class SimulationStage extends Stage
{
	public SimulationStage()
	{
		super();
		this.setTitle("Simulation");
		init();
	}

	private void init()
	{
		SchematicCompensationNetworkPane pane = new SchematicCompensationNetworkPane();
		Scene scene = new Scene(pane);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Sequence.css");
		setScene(scene);
		
		EventHandler <WindowEvent> onClose = new EventHandler <WindowEvent> ()
		{@Override
		public void handle(WindowEvent event)
		{stage = null;}
		};

		EventHandler <WindowEvent> onOpen = new EventHandler <WindowEvent> ()
		{@Override
		public void handle(WindowEvent event)
		{stage = SimulationStage.this;}
		};
		
    this.setOnShowing(onOpen);
    // The field is cleared only on a close request, which JavaFX fires when the user closes the
    // window, not when close() or hide() is called in code.
    this.setOnCloseRequest(onClose);
	}
		
	public static SimulationStage getCurrentStage()
	{return stage;}
	
	public static SimulationStage stage;
}
