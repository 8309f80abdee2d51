package display;

import static org.junit.Assert.assertTrue;

import app.ApplicationManager;
import app.StartOption;

import calveVik.CalveVikTemplate;

import display.systemDesignView.MainWindowFixture;
import display.systemDesignView.SystemDesignViewPane;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import setup.DeviceDiscovery;
import setup.ScannedDevice;

import system.Device;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * Test support: opens the main window the way the wizard's Scan, Monitor Hardware and Start do,
 * with the dongle stand-in of stubs/ on a bus of its own (a ZL8800 with two rails, a ZL2102 and an
 * ISL6388) and a temporary home. Every open starts from fresh chips.
 */
public final class BusMainWindow
{
	private static final byte[] BUS_ADDRESSES = { 0x20, 0x24, 0x40 };

	private static final String BUS =
		"chip 0x20 ZL8800\n"
		+ "*  AD  04 49 A0 24 00\n"
		+ "*  AE  04 01 00 00 00\n"
		+ "0  01  88\n0  20  13\n0  21  00 20\n0  D3  00 01\n"
		+ "1  01  88\n1  20  13\n1  21  9A 39\n1  D3  00 02\n"
		+ "chip 0x24 ZL2102\n"
		+ "*  AD  04 49 A0 12 00\n"
		+ "*  AE  04 01 00 00 00\n"
		+ "*  01  80\n*  20  13\n*  21  99 69\n"
		+ "chip 0x40 ISL6388\n"
		+ "*  AD  02 FF 58\n"
		+ "*  AE  02 00 04\n"
		+ "*  01  80\n"
		+ "*  D0  06\n";

	private BusMainWindow()
	{
	}

	public static SystemDesignViewPane open() throws Exception
	{
		useBus(BUS);
		return start(BUS_ADDRESSES);
	}

	/** A temporary home and the bus as the dongle stand-in's, and the JavaFX toolkit. */
	public static void useBus(String busText) throws Exception
	{
		File bus = new File(MainWindowFixture.startToolkitInTempHome(), "bus.txt");
		Files.write(bus.toPath(), busText.getBytes(StandardCharsets.US_ASCII));
		System.setProperty("hidapi.bus", bus.getPath());
	}

	/** Scans the addresses as the wizard does and opens the main window with what it found. */
	public static SystemDesignViewPane start(byte[] addresses) throws Exception
	{
		SystemDesignViewPane pane = call(() -> {
			ApplicationManager app = new ApplicationManager();
			app.initCommunication();
			app.reconnectDongle();
			app.clearModel();
			for (byte address : addresses)
			{
				// as the wizard's scan does (app.ScanRunner)
				ScannedDevice scanned = DeviceDiscovery.scan(address, false);
				Device device = scanned == null ? null : app.buildDevice(scanned, true);
				if (device != null)
				{
					app.getScannedDevices().add(scanned);
					device.connectedProperty().set(true);
					device.readAllParameters();
				}
			}
			Stage stage = new Stage();
			Method initApplication = ApplicationManager.class.getDeclaredMethod("initApplication", Stage.class,
				StartOption.class, CalveVikTemplate[].class);
			initApplication.setAccessible(true);
			initApplication.invoke(app, stage, StartOption.MONITOR, new CalveVikTemplate[0]);
			return (SystemDesignViewPane)stage.getScene().getRoot();
		});
		// The main window starts polling in a later FX pulse; the tests read the chips themselves.
		call(() -> {
			ApplicationManager.getInstance().getPollingService().setPolling(false);
			return null;
		});
		return pane;
	}

	public static void close(SystemDesignViewPane pane) throws Exception
	{
		call(() -> {
			pane.getScene().getWindow().hide();
			ApplicationManager.getInstance().getPowerSystem().getRails().clear();
			ApplicationManager.getInstance().getPowerSystem().getDevices().clear();
			return null;
		});
	}

	/** The rails whose first device has the given type, in the order of the power system. */
	public static List<Rail> rails(String deviceType)
	{
		List<Rail> rails = new ArrayList<>();
		for (Rail rail : ApplicationManager.getInstance().getPowerSystem().getRails())
		{
			Device device = ApplicationManager.getInstance().getPowerSystem().getDevices(rail).get(0);
			if (device.getDeviceType().equals(deviceType))
				rails.add(rail);
		}
		return rails;
	}

	/** Selects the main window tab that holds the node and lays the window out. */
	public static void show(Node node)
	{
		for (Node n = node; n != null; n = n.getParent())
		{
			if (n instanceof TabPane)
			{
				for (Tab tab : ((TabPane)n).getTabs())
				{
					for (Node c = node; c != null; c = c.getParent())
					{
						if (tab.getContent() == c)
							((TabPane)n).getSelectionModel().select(tab);
					}
				}
			}
		}
		node.getScene().getRoot().applyCss();
		node.getScene().getRoot().layout();
	}

	/** Every node of the given type below the parent, depth first, in child order. */
	public static <T> List<T> find(Parent parent, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for (Node child : parent.getChildrenUnmodifiable())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Parent)
				found.addAll(find((Parent)child, type));
		}
		return found;
	}

	/** What the chip holds for the parameter: its register is reset here and read back. */
	public static Object chipValue(Parameter<?> parameter) throws Exception
	{
		Register<?> register = parameter.getRegister();
		register.setDataFromCfg(register.getCommand().getFactoryValue());
		register.read();
		return parameter.getValue();
	}

	/** Types the text and presses Enter, as a user does. */
	public static void enter(TextField field, String text)
	{
		field.setText(text);
		Event.fireEvent(field, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ENTER, false, false, false, false));
	}

	public static void mouse(Node node, EventType<MouseEvent> type, double sceneX)
	{
		Event.fireEvent(node, new MouseEvent(type, sceneX, 0, sceneX, 0, MouseButton.PRIMARY, 1, false, false, false, false,
			true, false, false, true, false, false, null));
	}

	/** Runs on the FX thread, waits, and passes on what it returns or throws. */
	public static <T> T call(Callable<T> callable) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> failure = new AtomicReference<>();
		CountDownLatch latch = new CountDownLatch(1);
		Platform.runLater(() -> {
			try
			{
				result.set(callable.call());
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
		assertTrue("FX work timed out", latch.await(60, TimeUnit.SECONDS));
		if (failure.get() instanceof Exception)
			throw (Exception)failure.get();
		if (failure.get() != null)
			throw new AssertionError(failure.get());
		return result.get();
	}
}
