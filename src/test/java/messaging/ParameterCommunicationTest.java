/*
 * Checks that ParameterCommunication reads a paged register from the right page. Two VOUT_COMMAND
 * registers on the same address differ only in their page, and a bus file answers code 0x21 with a
 * different word for each page. Reading them in the order 1, 0, 1 makes the page change before
 * every read.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import comm.QuadavioDongle;

import converter.VOutLinearConverter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import target.commandInstance.IntegerRegister;

/**
 * A paged register is read from its own page: PAGE is written before it whenever the page
 * changes (ParameterCommunication.writePage), here against a two-page chip of the device stand-in.
 */
public class ParameterCommunicationTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a read-write word register for chip address 0x20 on the given page and marks it
	 * connected. The read calls below need a connected register.
	 */
	private static IntegerRegister wordRegister(int code, int page)
	{
		CommandTypeStruct commandStruct = new CommandTypeStruct();
		commandStruct.name = "VOUT_COMMAND";
		commandStruct.code = (short)code;
		commandStruct.sendWhileEnabled = true;
		commandStruct.transferType = TransferType.RW_WORD;
		IntegerRegister register = new VOutLinearConverter(new Command(commandStruct), -13, (byte)0x20, page).getRegister();
		register.connectedProperty().set(true);
		return register;
	}

	@Test
	public void pagedRegistersAreReadFromTheirOwnPage() throws Exception
	{
		// user.home is saved here and restored in finally, because the error file lives under it.
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", folder.newFolder("home").getPath());
		File bus = folder.newFile("bus.txt");
		// The bus file gives chip 0x20 one answer for each page at code 0x21; the asserts expect
		// them back as 0x2000 and 0x399A.
		Files.write(bus.toPath(), Arrays.asList("chip 0x20", "0  21  00 20", "1  21  9A 39"));
		System.setProperty("hidapi.bus", bus.getPath());
		QuadavioDongle dongle = new QuadavioDongle();
		try
		{
			assertTrue(dongle.connect());
			ParameterCommunication communication = new ParameterCommunication(dongle);
			IntegerRegister page0 = wordRegister(0x21, 0);
			IntegerRegister page1 = wordRegister(0x21, 1);
			communication.read(page1);
			communication.read(page0);
			assertEquals(0x399A, page1.getData().intValue());
			assertEquals(0x2000, page0.getData().intValue());
			// Reading page 1 again after page 0 shows that the page is written again when it
			// changes back, and not only the first time.
			communication.read(page1);
			assertEquals(0x399A, page1.getData().intValue());
		}
		finally
		{
			dongle.disconnect();
			System.clearProperty("hidapi.bus");
			System.setProperty("user.home", userHome);
		}
	}
}
