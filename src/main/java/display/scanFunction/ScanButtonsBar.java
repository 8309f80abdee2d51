package display.scanFunction;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.HBox;

/**
 * A plain holder of the five player buttons with no behaviour of its own. Classes in this package
 * use its protected fields directly.
 */
public class ScanButtonsBar extends HBox 
{
	//Buttons
	protected Button back;
	/**
	 * Its selected state is the playing state. ScanButtonBehavior clears it when a scan ends or
	 * stops.
	 */
	protected ToggleButton play; //To indicate if the play button has been pressed
	protected Button stop;
	protected Button next;
	protected ToggleButton repeat; //To indicate if the repeat button has been pressed
	
	//Constructor
	public ScanButtonsBar()
	{
		initUi();
		
		//Styling
		this.setId("scan-buttons-bar");
		// The buttons have no text, so their icons come only from the style classes this
		// stylesheet defines.
		this.getStylesheets().add("app/ScanButtonsBar.css");
	}
	
	private void initUi()
	{
		//Back button
		back = new Button();
		back.setId("back");
		back.getStyleClass().add("graphic-only-button");
		back.getStyleClass().add("back-button");
		
		//Play button
		play = new ToggleButton();
		play.setId("play");
		play.getStyleClass().add("graphic-only-button");
		play.getStyleClass().add("play-button");
		
		//Stop button
		stop = new Button();
		stop.setId("stop");
		stop.getStyleClass().add("graphic-only-button");
		stop.getStyleClass().add("stop-button");
		
		//Next button
		next = new Button();
		next.setId("next");
		next.getStyleClass().add("graphic-only-button");
		next.getStyleClass().add("next-button");
		
		//Repeat button
		repeat = new ToggleButton();
		repeat.setId("repeat");
		repeat.getStyleClass().add("graphic-only-button");
		repeat.getStyleClass().add("repeat-button");
		
		// The order of the children is the left-to-right order on screen.
		this.getChildren().addAll(new Node[]{back, play, stop, next, repeat});
	}
	
}
