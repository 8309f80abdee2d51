/*
 * Runnable that, each time it runs, opens a PopupDialog over the stored stage showing the version
 * string from ApplicationManager, with an OK button.
 */
package app;

import helpers.PopupDialog;

import javafx.stage.Stage;

// pops up the "About" box
public class AboutBoxRunner implements Runnable
{
	Stage stage;
	
	public AboutBoxRunner(Stage stage)
	{
		this.stage = stage;
	}
	
	@Override
	public void run()
	{
		new PopupDialog(stage, "",
		"About: \r\n" + "  Project: Aspen\r\n " + ApplicationManager.getVersion() + "\r\n" +
		"  Copyright Acme Power 2013\r\n", "OK");
	}
}
