package display;

import static org.junit.Assert.assertTrue;

import app.ApplicationManager;
import app.StartOption;

import calveVik.CalveVikTemplate;

import display.systemDesignView.SystemDesignViewPane;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.stage.Stage;

import setup.DeviceDiscovery;
import setup.ScannedDevice;

import system.Device;
import system.Rail;

/**
 * Test support: opens the main window the way the wizard's Scan, Monitor Hardware and Start do,
 * with the dongle stand-in on stubs/bus.txt (ZL8800 at 0x20, ZL2102 at 0x24, ISL6388 at 0x40) and
 * a temporary home.
 */
public final class BusMainWindow
{
	private static final byte[] BUS_ADDRESSES = { 0x20, 0x24, 0x40 };

	private BusMainWindow()
	{
	}

	public static SystemDesignViewPane open() throws Exception
	{
		File home = Files.createTempDirectory("bus-main-window").toFile();
		System.setProperty("user.home", home.getPath());
		System.setProperty("java.util.prefs.userRoot", new File(home, ".java").getPath());
		System.setProperty("hidapi.bus", new File("stubs/bus.txt").getAbsolutePath());
		try
		{
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}
		Platform.setImplicitExit(false);

		return call(() -> {
			ApplicationManager app = new ApplicationManager();
			app.initCommunication();
			app.reconnectDongle();
			app.clearModel();
			for (byte address : BUS_ADDRESSES)
			{
				ScannedDevice scanned = DeviceDiscovery.scan(address, false);
				if (scanned != null)
					app.buildDevice(scanned, true);
			}
			Stage stage = new Stage();
			Method initApplication = ApplicationManager.class.getDeclaredMethod("initApplication", Stage.class,
				StartOption.class, CalveVikTemplate[].class);
			initApplication.setAccessible(true);
			initApplication.invoke(app, stage, StartOption.MONITOR, new CalveVikTemplate[0]);
			app.getPollingService().setPolling(false);
			return (SystemDesignViewPane)stage.getScene().getRoot();
		});
	}

	/** The first rail whose first device has the given type. */
	public static Rail rail(String deviceType)
	{
		for (Rail rail : ApplicationManager.getInstance().getPowerSystem().getRails())
		{
			Device device = ApplicationManager.getInstance().getPowerSystem().getDevices(rail).get(0);
			if (device.getDeviceType().equals(deviceType))
				return rail;
		}
		return null;
	}

	public static void close(SystemDesignViewPane pane) throws Exception
	{
		call(() -> {
			pane.getScene().getWindow().hide();
			return null;
		});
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
