package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import display.BusMainWindow;

import hardware.DspGroup;

import java.util.Map;
import java.util.TreeMap;

import javafx.application.Platform;

import messaging.MessageCenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A scan of the shipped bus (stubs/bus.txt) through the program's MessageCenter finds each
 * chip on it, by the id it reads at 0xAD (and 0xAE for the ISL6388), and nothing else.
 */
public class DeviceDiscoveryTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void scanOfTheShippedBusFindsItsChips() throws Exception
	{
		try
		{
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}
		// status reports go to the error file under <top>, which lies under user.home
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", folder.getRoot().getPath());
		System.setProperty("hidapi.bus", "stubs/bus.txt");
		try
		{
			MessageCenter messageCenter = new MessageCenter();
			new DspGroup().setHardwareAccess(messageCenter);
			assertTrue(messageCenter.connectedProperty().get());

			Map<Integer, String> found = new TreeMap<>();
			for (int address = 0x10; address <= 0x7F; address++)
			{
				ScannedDevice scannedDevice = DeviceDiscovery.scan((byte)address, false);
				if (scannedDevice != null)
					found.put(address, scannedDevice.deviceId);
			}
			assertEquals("{32=ZL8800, 36=ZL2102, 64=ISL6388}", found.toString());
			messageCenter.getParameterCommunication().getDongle().disconnect();
		}
		finally
		{
			System.clearProperty("hidapi.bus");
			System.setProperty("user.home", userHome);
		}
	}

	@Test
	public void anIsl6388OfNoKnownModeIsNotFound() throws Exception
	{
		// its 0xAE answer ends in 5, none of the modes 2 (P2P0), 3 (P2P1) and 4 (plain)
		BusMainWindow.useBus("chip 0x40 ISL6388\n*  AD  02 FF 58\n*  AE  02 00 05\n");
		try
		{
			new DspGroup().setHardwareAccess(new MessageCenter());
			assertNull(DeviceDiscovery.scan((byte)0x40, false));
		}
		finally
		{
			System.clearProperty("hidapi.bus");
		}
	}
}
