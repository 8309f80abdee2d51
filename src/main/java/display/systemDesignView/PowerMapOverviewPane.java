/*
 * Plain JavaFX Pane subclass whose constructor calls an empty init method.
 */
package display.systemDesignView;

import javafx.scene.layout.Pane;

/**
 * PowerMap Overview Pane
 */
public class PowerMapOverviewPane extends Pane
{
	public PowerMapOverviewPane()
	{
		init();
	}
	
	private void init(){
	}
	
}
