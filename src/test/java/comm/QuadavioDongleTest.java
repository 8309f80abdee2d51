/*
 * Drives QuadavioDongle against a bus file that declares a chip at 0x30 and one at 0x31 with their
 * register contents. Each test connects first and disconnects afterwards. Reads and writes go
 * through PMBusRWStruct records built by two helpers. The tests check how each transfer type packs
 * a write and unpacks a reply, that an address with no chip fails with -1, and that the alert poll
 * reports the alerting chip. user.home and hidapi.bus are set before connecting and restored
 * afterwards, so other tests see their own values.
 */
package comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import error.StatusReporter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dongle's report packing and reply unpacking for each transfer type, the NACK and the alert
 * response, through the device stand-in on a bus of its own.
 */
public class QuadavioDongleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String userHome;
	private QuadavioDongle dongle;

	@Before
	public void connect() throws Exception
	{
		// The dongle reports to the error file under <top>, which lies under user.home.
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", folder.newFolder("home").getPath());
		// Each line after "chip" gives a page, a command byte and its stored bytes.
		File bus = folder.newFile("bus.txt");
		Files.write(bus.toPath(), Arrays.asList(
			"chip 0x30",
			"*  8B  04 20",
			"*  99  03 5A 4C 38",
			"chip 0x31",
			"*  79  04 00"));
		System.setProperty("hidapi.bus", bus.getPath());
		dongle = new QuadavioDongle();
		assertTrue(dongle.connect());
	}

	@After
	public void disconnect()
	{
		// The dongle is disconnected before the bus property is cleared and the home is restored.
		dongle.disconnect();
		System.clearProperty("hidapi.bus");
		System.setProperty("user.home", userHome);
	}

	/**
	 * Always addresses 0x30 with a one-byte command; each int is cut to a byte and paramLength is
	 * the number of data values.
	 */
	private static PMBusApi.PMBusRWStruct transfer(int type, int command, int... data)
	{
		PMBusApi.PMBusRWStruct pmTrans = new PMBusApi.PMBusRWStruct();
		pmTrans.transfertype = (byte)type;
		pmTrans.address = 0x30;
		pmTrans.commandBytes[0] = (byte)command;
		pmTrans.commandLength = 1;
		for (int i = 0; i < data.length; i++)
			pmTrans.paramBytes[i] = (byte)data[i];
		pmTrans.paramLength = (byte)data.length;
		return pmTrans;
	}

	/**
	 * paramLength goes in as the requested length and comes back as the reply length. For example,
	 * read(0x0B, 0x99, 0) comes back with length 3, so three bytes are copied.
	 */
	private byte[] read(int type, int command, int length)
	{
		PMBusApi.PMBusRWStruct pmTrans = transfer(type, command);
		pmTrans.paramLength = (byte)length;
		assertEquals(0, dongle.read(pmTrans));
		return Arrays.copyOf(pmTrans.paramBytes, pmTrans.paramLength);
	}

	@Test
	public void repliesAreUnpackedByTransferType()
	{
		// a word arrives low byte first, a block as its count and then its data
		assertArrayEquals(new byte[] { 0x04, 0x20 }, read(6, 0x8B, 2));
		// Block read 0x0B drops the count byte 03 and returns the three data bytes; 0x0E returns
		// the count as well.
		assertArrayEquals(new byte[] { 0x5A, 0x4C, 0x38 }, read(0x0B, 0x99, 0));
		assertArrayEquals(new byte[] { 0x03, 0x5A, 0x4C, 0x38 }, read(0x0E, 0x99, 4));
		// A byte read of the word register returns only its low byte, 0x04.
		assertArrayEquals(new byte[] { 0x04 }, read(5, 0x8B, 1));
	}

	@Test
	public void writesReadBackThroughEachTransferType()
	{
		// Each write type is checked by reading back with its matching read type: 7 with 5, 8 with
		// 6, 0x0A with 0x0B, 0x0D with 0x0E.
		assertEquals(0, dongle.write(transfer(7, 0x01, 0x80)));
		assertArrayEquals(new byte[] { (byte)0x80 }, read(5, 0x01, 1));
		assertEquals(0, dongle.write(transfer(8, 0x21, 0x9A, 0x39)));
		assertArrayEquals(new byte[] { (byte)0x9A, 0x39 }, read(6, 0x21, 2));
		assertEquals(0, dongle.write(transfer(0x0A, 0xB0, 1, 2, 3)));
		assertArrayEquals(new byte[] { 1, 2, 3 }, read(0x0B, 0xB0, 0));
		assertEquals(0, dongle.write(transfer(0x0D, 0xE4, 5, 6, 7, 8, 9)));
		assertArrayEquals(new byte[] { 5, 6, 7, 8, 9 }, read(0x0E, 0xE4, 5));
		// Type 4 sends the command alone, with no data.
		assertEquals(0, dongle.write(transfer(4, 0x03)));
		// an unset block reads with count 0
		assertArrayEquals(new byte[0], read(0x0B, 0xB1, 0));
	}

	@Test
	public void anAddressWithoutAChipIsANack()
	{
		PMBusApi.PMBusRWStruct pmTrans = transfer(6, 0x8B);
		// Address 0x32 has no chip in the bus file, so both the read and the write fail.
		pmTrans.address = 0x32;
		byte[] before = pmTrans.paramBytes;
		assertEquals(-1, dongle.read(pmTrans));
		// The same array instance is checked, so a failed read leaves the caller's buffer in
		// place.
		assertSame(before, pmTrans.paramBytes);
		pmTrans = transfer(7, 0x01, 0x80);
		pmTrans.address = 0x32;
		assertEquals(-1, dongle.write(pmTrans));
	}

	@Test
	public void theAlertPollNamesTheAlertingChipOnce()
	{
		// SMBALERT reads true straight after connect and clears after the next transfer.
		assertTrue(dongle.salertProperty().get());
		read(6, 0x8B, 2);
		assertFalse(dongle.salertProperty().get());
		final List<String> reports = new ArrayList<>();
		ChangeListener<String> listener = (observable, oldValue, newValue) -> reports.add(newValue);
		StatusReporter.getErrorProperty().addListener(listener);
		try
		{
			// The poll posts each step to the shared error property; the listener records every
			// new value in order.
			AlertResponseAddressPoll.alertReponseAddressPoll(dongle);
		}
		finally
		{
			// The property is static, so the listener is removed even when the poll throws.
			StatusReporter.getErrorProperty().removeListener(listener);
		}
		assertEquals(Arrays.asList("Initiating Alert Reponse Address (ARA)", "Device @ 0x31 reports faults",
			"ARA complete"), reports);
	}
}
