package display.systemDesignView;

import static org.junit.Assert.assertTrue;

import app.ApplicationManager;
import app.StartOption;

import calveVik.CalveVikManager;
import calveVik.CalveVikTemplate;
import calveVik.DockingPane;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.stage.Stage;

import system.Device;
import system.DeviceManager;
import system.Phase;
import system.PowerSystem;
import system.Rail;

/**
 * Test support: a temporary home (so <top> is private to the test run), the JavaFX toolkit, and
 * the main window started the way the wizard's Start does.
 */
public class MainWindowFixture
{
	public interface FxWork
	{
		void run() throws Exception;
	}

	public static File startToolkitInTempHome() throws Exception
	{
		File home = Files.createTempDirectory("main-window-home").toFile();
		System.setProperty("user.home", home.getPath());
		System.setProperty("java.util.prefs.userRoot", new File(home, ".java").getPath());
		try
		{
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}
		// Closing a test's last window must not end the toolkit for the tests after it.
		Platform.setImplicitExit(false);
		return home;
	}

	/**
	 * The application with its communication layer, as the wizard sets it up.
	 */
	public static ApplicationManager newApplication()
	{
		ApplicationManager app = new ApplicationManager();
		app.initCommunication();
		return app;
	}

	public static SystemDesignViewPane startMainWindow(Stage stage, StartOption startOption, CalveVikTemplate... templates) throws Exception
	{
		return startMainWindow(newApplication(), stage, startOption, templates);
	}

	/**
	 * Builds the main window on the stage through ApplicationManager.initApplication, as the
	 * wizard's Start does.
	 */
	public static SystemDesignViewPane startMainWindow(ApplicationManager app, Stage stage, StartOption startOption, CalveVikTemplate... templates) throws Exception
	{
		Method initApplication = ApplicationManager.class.getDeclaredMethod("initApplication", Stage.class, StartOption.class, CalveVikTemplate[].class);
		initApplication.setAccessible(true);
		initApplication.invoke(app, stage, startOption, templates);
		return (SystemDesignViewPane)stage.getScene().getRoot();
	}

	/**
	 * Ends the main window as the program's exit would, so the next test's window is the only
	 * one the shared docking registry and the rail list know.
	 */
	public static void closeMainWindow(Stage stage) throws Exception
	{
		runAndWait(() -> {
			SystemDesignViewPane view = (SystemDesignViewPane)stage.getScene().getRoot();
			ApplicationManager.getInstance().getPollingService().setPolling(false);
			PowerMapManager.getInstance().clearModelAndUi();
			CalveVikManager manager = CalveVikManager.getInstance();
			manager.closeFloatingStages(manager.getStageList());
			for (DockingPane pane : new ArrayList<>(manager.getDockingPaneList()))
			{
				pane.clear();
				pane.dispose();
			}
			manager.clear();
			view.getMonitorViewsPane().dispose();
			view.clearSequencePane();
			stage.close();
			DeviceManager.getInstance().clearNamespace();
			DeviceManager.getInstance().clearAddressSpace();
		});
	}

	/**
	 * The item of the main window's menu bar reached through the given menu texts, e.g. "_File",
	 * "Perspective Setting", "Default".
	 */
	public static MenuItem menuItem(SystemDesignViewPane view, String... path)
	{
		MenuItem found = null;
		for (Menu menu : ((MenuBar)view.getTop()).getMenus())
		{
			if (menu.getText().equals(path[0]))
				found = menu;
		}
		for (int i = 1; i < path.length; i++)
		{
			MenuItem next = null;
			for (MenuItem item : ((Menu)found).getItems())
			{
				if (path[i].equals(item.getText()))
					next = item;
			}
			found = next;
		}
		return found;
	}

	/**
	 * Device names and addresses, then each rail's name with its phases.
	 */
	public static List<String> describe(PowerSystem powerSystem)
	{
		List<String> description = new ArrayList<>();
		for (Device device : powerSystem.getDevices())
			description.add(device.nameProperty().get() + " @ " + device.getAddress());
		for (Rail rail : powerSystem.getRails())
		{
			StringBuilder line = new StringBuilder(rail.nameProperty().get()).append(":");
			for (Phase phase : rail.getPhases())
				line.append(" ").append(phase.nameProperty().get());
			description.add(line.toString());
		}
		return description;
	}

	public static Button button(Node root, String text)
	{
		for (Node node : root.lookupAll(".button"))
		{
			if (node instanceof Button && text.equals(((Button)node).getText()))
				return (Button)node;
		}
		return null;
	}

	/**
	 * Runs the work on the FX thread and rethrows what it threw; a second pass lets work the
	 * first one queued with Platform.runLater finish.
	 */
	public static void runAndWait(FxWork work) throws Exception
	{
		AtomicReference<Throwable> failure = new AtomicReference<>();
		CountDownLatch latch = new CountDownLatch(1);
		Platform.runLater(() -> {
			try
			{
				work.run();
			}
			catch (Throwable t)
			{
				failure.set(t);
			}
			finally
			{
				latch.countDown();
			}
		});
		assertTrue(latch.await(60, TimeUnit.SECONDS));
		CountDownLatch queued = new CountDownLatch(1);
		Platform.runLater(queued::countDown);
		assertTrue(queued.await(60, TimeUnit.SECONDS));
		if (failure.get() != null)
			throw new AssertionError(failure.get());
	}
}
