/*
 * One main window is shared by the whole class. It is built once on the FX thread in a temporary
 * home and closed once through MainWindowFixture.closeMainWindow. The test drives View > New
 * Docking Group through its input dialog, found among the open windows by openDialog.
 */
package display.systemDesignView;

import static display.systemDesignView.MainWindowFixture.menuItem;
import static display.systemDesignView.MainWindowFixture.runAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.StartOption;

import calveVik.CalveVikManager;

import common.InputDialog;

import javafx.scene.control.Menu;
import javafx.scene.control.Tab;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * View > New Docking Group adds a named group as a tab of the main window and an item of
 * View > Docking Group Views; an empty name is a harmless mistake.
 */
public class DockingGroupTest
{
	private static Stage stage;
	private static SystemDesignViewPane view;

	@BeforeClass
	public static void startMainWindow() throws Exception
	{
		MainWindowFixture.startToolkitInTempHome();
		runAndWait(() -> {
			stage = new Stage();
			view = MainWindowFixture.startMainWindow(stage, StartOption.SYSTEM);
		});
	}

	@AfterClass
	public static void closeMainWindow() throws Exception
	{
		MainWindowFixture.closeMainWindow(stage);
	}

	@Test
	public void newDockingGroupsOpenAsTabs() throws Exception
	{
		// Each name, including the empty one, must close the dialog and yield a tab.
		for (String name : new String[] {"Bench", ""})
		{
			runAndWait(() -> {
				menuItem(view, "_View", "New Docking Group").fire();
				// A null result here, meaning no dialog is showing, fails the test on the next
				// line.
				InputDialog dialog = openDialog();
				dialog.getInputTextField().setText(name);
				dialog.getOkButton().fire();
				assertFalse(dialog.isShowing());
				// The tab map is keyed by the name typed, so even "" must have an entry.
				Tab tab = CalveVikManager.getInstance().getTabMap().get(name);
				assertNotNull(tab);
				// The tab's pane lies in the main stage's scene, not in a floating stage.
				assertSame(stage.getScene(), tab.getTabPane().getScene());
			});
		}
		Menu groups = (Menu)menuItem(view, "_View", "Docking Group Views");
		// One item for each of the two groups created above.
		assertEquals(2, groups.getItems().size());
		assertFalse(groups.isDisable());
	}

	/**
	 * Returns the first showing InputDialog, or null if none is showing.
	 */
	private static InputDialog openDialog()
	{
		for (Window window : Window.getWindows())
		{
			if (window instanceof InputDialog && window.isShowing())
				return (InputDialog)window;
		}
		return null;
	}
}
