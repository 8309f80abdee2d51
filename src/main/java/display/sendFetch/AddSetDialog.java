/*
 * Shows a modal window, laid out from an FXML file, where the user types a label for a new command
 * set. Confirming hands that label to the CommandSetsPane given at construction and closes the
 * window.
 */
package display.sendFetch;

import display.controller.sendFetch.AddSetController;

import error.StatusReporter;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class AddSetDialog extends Stage
{
	public AddSetDialog(CommandSetsPane commandSetsPane)
	{
		setTitle(TITLE);
		this.commandSetsPane = commandSetsPane;
		initStage();
	}
	
	/**
	 * The controller gets a reference back to this dialog so it can call confirmLabel. If loading
	 * fails, the error is logged and reported, and the window is left with no scene and no
	 * modality set.
	 */
	private void initStage() 
	{
		try
		{
			URL location = getClass().getResource(ADD_COMMAND_SET_FXML);
			FXMLLoader fxmlLoader = new FXMLLoader(location);
	        Pane pane = fxmlLoader.load();
	        
	        addSetController = fxmlLoader.getController();
	        addSetController.setAddSetDialog(this);
	        
	        Group root  =  new  Group();
	        Scene scene = new Scene(root);
	        scene.getStylesheets().add(cssStyle);
	        root.getChildren().add(pane);
	        
	        setScene(scene);
			initModality(Modality.APPLICATION_MODAL);
		}
		catch (IOException ex)
		{
			Logger.getLogger(CommandSetsPane.class.getName()).log(Level.SEVERE, null, ex);
			StatusReporter.report(ex);
		}
	}
	
	/**
	 * Reads the label through the controller, so initStage must have loaded successfully. The text
	 * is passed on as typed, even when empty.
	 */
	public void confirmLabel() 
	{
		TextField labelBox = addSetController.getLabelField();
		commandSetsPane.addCommandSet(labelBox.getText());
		close();
	}

	private AddSetController  addSetController;
	private CommandSetsPane commandSetsPane;
	private final String TITLE = "Add Set";
	private final String ADD_COMMAND_SET_FXML = "/display/fxml/sendFetch/AddCommandSet.fxml";
	private final String cssStyle = "app/Aspen.css";
}
