package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import display.pane.TitlePane;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.layout.Background;
import javafx.stage.Stage;

import org.junit.Test;

/**
 * The start-up wizard opens with its icon and title and scans at once; with no dongle the
 * scan finds nothing and leaves Scan Again enabled.
 */
public class WizardStartTest
{
	@Test
	public void wizardOpensAndOfflineScanFindsNoDevices() throws Exception
	{
		// <top> and the address preferences go to a temporary home.
		File home = Files.createTempDirectory("wizard-home").toFile();
		System.setProperty("user.home", home.getPath());
		System.setProperty("java.util.prefs.userRoot", new File(home, ".java").getPath());
		// No bus file: the device stand-in finds no dongle.
		System.clearProperty("hidapi.bus");
		try
		{
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}

		final AtomicReference<Stage> stage = new AtomicReference<>();
		final AtomicReference<Throwable> failure = new AtomicReference<>();
		runAndWait(() -> {
			try
			{
				stage.set(new Stage());
				Method initWizard = ApplicationManager.class.getDeclaredMethod("initWizard", Stage.class);
				initWizard.setAccessible(true);
				initWizard.invoke(new ApplicationManager(), stage.get());
			}
			catch (Throwable t)
			{
				failure.set(t);
			}
		});
		if (failure.get() != null)
			throw new AssertionError(failure.get());

		assertEquals("Power Navigator 5", stage.get().getTitle());
		assertEquals(1, stage.get().getIcons().size());
		assertTrue(stage.get().getScene().getRoot() instanceof WizardPane);
		assertTrue(stage.get().isShowing());

		// The scan runs on its own thread and ends with the scan button reading "Scan Again".
		final AtomicReference<Button> scanButton = new AtomicReference<>();
		for (int i = 0; i < 200 && scanButton.get() == null; i++)
		{
			Thread.sleep(100);
			runAndWait(() -> scanButton.set(findButton(stage.get().getScene().getRoot(), "Scan Again")));
		}
		final AtomicReference<ListView<?>> deviceList = new AtomicReference<>();
		final AtomicReference<Background> titleBackground = new AtomicReference<>();
		runAndWait(() -> {
			Parent root = stage.get().getScene().getRoot();
			deviceList.set((ListView<?>)root.lookup(".list-view"));
			// A title pane's colour is looked up from app/Aspen.css.
			TitlePane titlePane = (TitlePane)root.lookup("#tool-button").getParent().getParent();
			titleBackground.set(titlePane.getBackground());
		});
		try
		{
			assertNotNull("the scan never finished", scanButton.get());
			assertFalse(scanButton.get().isDisabled());
			assertTrue(deviceList.get().getItems().isEmpty());
			assertTrue(ApplicationManager.getInstance().getScannedDevices().isEmpty());
			assertNotNull(titleBackground.get());
		}
		finally
		{
			runAndWait(() -> stage.get().close());
		}
	}

	private static Button findButton(Node node, String text)
	{
		for (Node n : node.lookupAll(".button"))
		{
			if (n instanceof Button && text.equals(((Button)n).getText()))
				return (Button)n;
		}
		return null;
	}

	private static void runAndWait(Runnable runnable) throws InterruptedException
	{
		CountDownLatch latch = new CountDownLatch(1);
		Platform.runLater(() -> {
			try
			{
				runnable.run();
			}
			finally
			{
				latch.countDown();
			}
		});
		assertTrue(latch.await(30, TimeUnit.SECONDS));
	}
}
