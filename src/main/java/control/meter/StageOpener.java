package control.meter;

import javafx.stage.Stage;

/**
 * Opens a stage and returns a reference to it.
 *
 */
public interface StageOpener {

	/**
	 * Implementations open the stage before returning it.
	 */
	Stage openStage();
}
