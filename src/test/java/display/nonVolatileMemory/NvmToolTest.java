/*
 * Each test opens the main window and swaps the hardware access for a dynamic proxy. The proxy
 * records every Trigger sent, notes whether the polling service's private paused flag was set, and
 * then forwards the call to the real access. The tests find the Nvm Tool's per-device controls by
 * walking its GridPane and fire them on the FX thread. They then compare the recorded list or read
 * the checksum window's labels. After each test the real access is put back before the window
 * closes.
 */
package display.nonVolatileMemory;

import static display.BusMainWindow.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import display.BusMainWindow;
import display.systemDesignView.PowerMapManager;
import display.systemDesignView.SystemDesignViewPane;

import hardware.DspGroup;
import hardware.HardwareAccess;
import hardware.PollingService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.PowerSystem;

import target.commandInstance.Trigger;

/**
 * The Nvm Tool tab's Store, Restore and Checksum against the device stand-in.
 */
public class NvmToolTest
{
	private SystemDesignViewPane main;
	/**
	 * This is the real access: the proxy forwards every call to it and close puts it back.
	 */
	private HardwareAccess access;
	/** Each trigger sent: "NAME@address", with " paused" when polling was paused at the time. */
	private final List<String> sent = new ArrayList<>();

	@Before
	public void openAndWatchTheTriggers() throws Exception
	{
		main = BusMainWindow.open();
		access = DspGroup.getHardwareAccess();
		// paused is private, so it is read by reflection, and setAccessible lets getBoolean read
		// it.
		Field paused = PollingService.class.getDeclaredField("paused");
		paused.setAccessible(true);
		new DspGroup().setHardwareAccess((HardwareAccess)Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { HardwareAccess.class }, (proxy, method, args) -> {
				// args is null for calls with no arguments; only single-argument calls carrying a
				// Trigger are recorded.
				if (args != null && args.length == 1 && args[0] instanceof Trigger)
				{
					Trigger trigger = (Trigger)args[0];
					// The address is written in hex without a prefix, so a STORE_USER_ALL trigger
					// for 0x24 is recorded as STORE_USER_ALL@24.
					sent.add(trigger.getName() + "@" + Integer.toHexString(trigger.getDeviceAddress())
						+ (paused.getBoolean(ApplicationManager.getInstance().getPollingService()) ? " paused" : ""));
				}
				try
				{
					return method.invoke(access, args);
				}
				catch (InvocationTargetException e)
				{
					// The real method's exception arrives wrapped in InvocationTargetException;
					// its cause is rethrown so callers see the original exception.
					throw e.getCause();
				}
			}));
	}

	@After
	public void close() throws Exception
	{
		// The real access is restored before closing, so later tests use it.
		new DspGroup().setHardwareAccess(access);
		BusMainWindow.close(main);
	}

	/** The node of the Nvm Tool's given column in the row of the device with the given name. */
	private static Node cell(String device, int column)
	{
		GridPane table = (GridPane)PowerMapManager.getInstance().getNvmPane().getChildren().get(0);
		// If several labels match, the last one's row wins; with no match, row stays null and cell
		// returns null.
		Integer row = null;
		for (Node node : table.getChildren())
		{
			if (node instanceof Label && device.equals(((Label)node).getText()))
				row = GridPane.getRowIndex(node);
		}
		for (Node node : table.getChildren())
		{
			if (row != null && row.equals(GridPane.getRowIndex(node)) && GridPane.getColumnIndex(node) == column)
				return node;
		}
		return null;
	}

	private static Button action(String device, String text)
	{
		// The action column holds an HBox whose children are all taken to be Buttons.
		for (Node node : ((HBox)cell(device, NvmPane.ActionColumn)).getChildren())
		{
			if (text.equals(((Button)node).getText()))
				return (Button)node;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static void choose(String device, String state)
	{
		((ComboBox<String>)cell(device, NvmPane.MemoryColumn)).setValue(state);
	}

	@Test
	public void storeAndRestoreSendTheChosenMemoryStatesCommands() throws Exception
	{
		call(() -> {
			action("ZL2102-0 0x24", "Store").fire();
			// a restore is refused while the rail is on, so the ZL8800's rail is turned off first
			PowerSystem.getInstance().getDevice((byte)0x20).getPhase(0).setEnable(false);
			choose("ZL8800-0 0x20", "Default");
			action("ZL8800-0 0x20", "Store").fire();
			action("ZL8800-0 0x20", "Restore").fire();
			choose("ZL8800-0 0x20", "Factory");
			action("ZL8800-0 0x20", "Restore").fire();
			return null;
		});
		// The paused tag is stripped because this test checks only which command went to which
		// address, in the order fired.
		assertEquals("[STORE_USER_ALL@24, STORE_DEFAULT_ALL@20, RESTORE_DEFAULT_ALL@20, RESTORE_FACTORY@20]",
			sent.toString().replace(" paused", ""));
	}

	/** Restore paused polling no more than Store's handler did. */
	@Test
	public void restorePausesPollingAsStoreDoes() throws Exception
	{
		call(() -> {
			PowerSystem.getInstance().getDevice((byte)0x20).getPhase(0).setEnable(false);
			action("ZL8800-0 0x20", "Restore").fire();
			return null;
		});
		// Here the tag is kept, because the restore must be sent while polling is paused.
		assertEquals("[RESTORE_USER_ALL@20 paused]", sent.toString());
	}

	@Test
	public void checksumShowsWhatTheChipHolds() throws Exception
	{
		String window = call(() -> {
			// the chip's CHECK_SUM register (0xFD) holds 0x1234
			DspGroup.getHardwareAccess().write((byte)0x40, (byte)0xFD, new byte[] { 0x34, 0x12 });
			action("ISL6388-0 0x40", "Checksum").fire();
			for (Window shown : Window.getWindows())
			{
				if (shown instanceof Stage && "ISL6388-0 0x40 Checksum".equals(((Stage)shown).getTitle()))
				{
					StringBuilder values = new StringBuilder();
					// The labels are joined with single spaces, so the assertion below needs them
					// adjacent and in this order.
					for (Label label : BusMainWindow.find(shown.getScene().getRoot(), Label.class))
						values.append(label.getText()).append(" ");
					((Stage)shown).close();
					return values.toString();
				}
			}
			return null;
		});
		assertTrue(window, window.contains("NVM_BANK7 0x1234 Total CheckSum 0x1234"));
	}
}
