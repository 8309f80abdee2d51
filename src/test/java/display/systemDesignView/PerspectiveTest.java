package display.systemDesignView;

import static display.systemDesignView.MainWindowFixture.menuItem;
import static display.systemDesignView.MainWindowFixture.runAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.StartOption;

import calveVik.CalveVikManager;
import calveVik.CalveVikPersistence;
import calveVik.SystemViewType;

import helpers.FileHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.stage.Stage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The layout is exported and imported (File > Perspective Setting), File > Perspective
 * Setting > Default resets it, and a first start without a saved session shows the default
 * layout.
 */
public class PerspectiveTest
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
	public void firstStartShowsTheDefaultLayout() throws Exception
	{
		runAndWait(() -> {
			// no lastSession.xml in the fresh home: every view is a tab of the main window
			assertTrue(new File(FileHelper.getTopDirectory(), "Perspectives").isDirectory());
			for (SystemViewType type : new SystemViewType[] {SystemViewType.SystemMap, SystemViewType.PartLibraryPane, SystemViewType.DeviceListView})
			{
				Tab tab = CalveVikManager.getInstance().getTabMap().get(type.description);
				assertNotNull(type.description, tab);
				assertSame(stage.getScene(), tab.getTabPane().getScene());
			}
			// and the View menu finds them
			menuItem(view, "_View", SystemViewType.PartLibraryPane.description).fire();
		});
	}

	@Test
	public void exportedLayoutComesBackOnImport() throws Exception
	{
		File exported = new File(FileHelper.getTopDirectory(), "exported.xml");
		String title = SystemViewType.PartLibraryPane.description;
		runAndWait(() -> {
			// float the Part Library, as a tab dropped outside the window floats
			CalveVikManager manager = CalveVikManager.getInstance();
			Tab tab = manager.getTabMap().get(title);
			tab.getTabPane().getTabs().remove(tab);
			Pane pane = (Pane)((ScrollPane)tab.getContent()).getContent();
			((ScrollPane)tab.getContent()).setContent(null);
			manager.makeFloatingDockingPane(pane, title, 100, 100);
			assertEquals(1, manager.getStageList().size());

			// File > Perspective Setting > Export writes the file the user chose
			Method export = SystemDesignViewPane.class.getDeclaredMethod("savePerspectivePersistentData", File.class);
			export.setAccessible(true);
			export.invoke(view, exported);
			assertTrue(exported.length() > 0);

			// Default puts the Part Library back into the main window
			menuItem(view, "_File", "Perspective Setting", "Default").fire();
			assertEquals(0, manager.getStageList().size());
			assertSame(stage.getScene(), manager.getTabMap().get(title).getTabPane().getScene());
		});
		// Import reads the file back; at the next start the last session's file is read the same way
		File lastSession = new File(new File(FileHelper.getTopDirectory(), "Perspectives"), "lastSession.xml");
		Files.copy(exported.toPath(), lastSession.toPath());
		for (MainWindowFixture.FxWork restore : new MainWindowFixture.FxWork[] {() -> view.importSetting(CalveVikPersistence.loadPersistence(exported.getPath())), () -> view.loadLastSessionSetting()})
		{
			runAndWait(() -> {
				restore.run();
				CalveVikManager manager = CalveVikManager.getInstance();
				assertEquals(1, manager.getStageList().size());
				assertSame(manager.getStageList().get(0).getScene(), manager.getTabMap().get(title).getTabPane().getScene());
				TabPane mainTabs = manager.getTabMap().get(SystemViewType.SystemMap.description).getTabPane();
				assertSame(stage.getScene(), mainTabs.getScene());
				// and the restored views fill the window
				view.applyCss();
				view.layout();
				assertEquals(((Region)view.getCenter()).getWidth(), mainTabs.getWidth(), 5);
				menuItem(view, "_File", "Perspective Setting", "Default").fire();
			});
		}
		lastSession.delete();
	}
}
