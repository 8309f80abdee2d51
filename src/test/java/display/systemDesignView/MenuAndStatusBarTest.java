/*
 * Both tests run against a window from BusMainWindow.open and close it in finally. UI actions go
 * through call on the FX thread. The first test checks menu effects through the polling property,
 * a label in the About window, and the message viewer's trace. The second test reads
 * PollingService's private paused field by reflection.
 */
package display.systemDesignView;

import static display.BusMainWindow.call;
import static display.BusMainWindow.find;
import static display.systemDesignView.MainWindowFixture.menuItem;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import display.BusMainWindow;

import hardware.DspGroup;
import hardware.PollingService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.stage.Window;

import org.junit.Test;

/**
 * Option > Polling, Help > About and the status bar's ARA button.
 */
public class MenuAndStatusBarTest
{
	@Test
	public void pollingAboutAndAlertResponseAddressPoll() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				// polling was turned off when the window opened
				menuItem(main, "_Option", "Polling").fire();
				assertTrue(ApplicationManager.getInstance().getPollingService().getPollingProperty().get());
				menuItem(main, "_Option", "Polling").fire();
				// A second press toggles polling back off.
				assertTrue(!ApplicationManager.getInstance().getPollingService().getPollingProperty().get());

				menuItem(main, "_Help", "About").fire();
				return null;
			});
			String about = call(() -> {
				// The window list is copied first because hide() changes Window.getWindows() while
				// it is being iterated.
				for (Window window : new ArrayList<>(Window.getWindows()))
				{
					for (Label label : find(window.getScene().getRoot(), Label.class))
					{
						// The About window is recognised only by a label whose text starts with
						// "About:". It is hidden before its text is returned.
						if (label.getText().startsWith("About:"))
						{
							window.hide();
							return label.getText();
						}
					}
				}
				return null;
			});
			assertTrue(about, about.contains("Project: Aspen"));

			call(() -> {
				// the ZL2102 gets a fault in STATUS_WORD and pulls SALERT, as the next transfer shows
				DspGroup.getHardwareAccess().write((byte)0x24, (byte)0x79, new byte[] { 0x04, 0x00 });
				DspGroup.getHardwareAccess().read((byte)0x24, (byte)0x79, (byte)2);
				// Stays null if no button reads "Perform ARA", and the next assertion then fails.
				Button ara = null;
				for (Button button : find(main, Button.class))
				{
					if ("Perform ARA".equals(button.getText()))
						ara = button;
				}
				assertTrue(ara.isVisible());
				ara.fire();
				return null;
			});
			String trace = call(() -> PowerMapManager.getInstance().getMessageViewerPane().getTextArea().getText());
			// The trace must show the fault report followed directly by "ARA complete".
			assertTrue(trace, trace.contains("Device @ 0x24 reports faults\nARA complete"));
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	@Test
	public void aPauseOverAPollingRestartEndsWithItsResume() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			PollingService polling = ApplicationManager.getInstance().getPollingService();
			// The flag is private, so it can only be read by reflection.
			Field paused = PollingService.class.getDeclaredField("paused");
			paused.setAccessible(true);
			// a store pauses polling, Option > Polling switches it on meanwhile, then the store resumes
			polling.pause();
			call(() -> {
				menuItem(main, "_Option", "Polling").fire();
				return null;
			});
			// This resume belongs to the pause taken before the menu press. The pause/resume pair
			// after it must leave the flag false.
			polling.resume();
			polling.pause();
			polling.resume();
			assertFalse(paused.getBoolean(polling));
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}
}
