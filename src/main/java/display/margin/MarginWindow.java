/*
 * Stage that shows one MarginPane in a scene sized to the pane's preferred size. showAction
 * connects the pane before showing and raising it. A close request disposes the pane, which also
 * disconnects it.
 */
package display.margin;

import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class MarginWindow extends Stage{
	
	public MarginWindow(MarginPane<?> pane) {
		
		this.pane = pane;
		
		setTitle(pane.getTitle());
		
		initStage();
		
		
	}
	
	
	private void initStage() {

		Scene scene = new Scene(pane, pane.getPrefWidth(), pane.getPrefHeight());
		scene.getStylesheets().add("app/Aspen.css");
		setScene(scene);

		addEventFilter(WindowEvent.WINDOW_CLOSE_REQUEST, new EventHandler<WindowEvent>() {
			
			@Override
			public void handle(WindowEvent event) {
				pane.dispose();
			}
		});
		
	}
	
	
	
	
	public void showAction() {
		
		pane.connect();
		
		show();
		toFront();
		
	}
	

	
	
	private final MarginPane<?> pane;
	
}
