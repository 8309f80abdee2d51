/*
 * Runs CommandParser.fillCommandInfo over single command lines against page 0 of an offline
 * ZL8800. It checks the register found, the value split off, the radix and the help and list flags
 * in the ParsedInfo that comes back.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import connect.TargetConnector;

import java.nio.file.Files;

import library.DeviceLibrary;

import org.junit.BeforeClass;
import org.junit.Test;

import system.Phase;

/**
 * The command line's parser against the phase of an offline ZL8800 (address 0x20).
 */
public class CommandParserTest {

	private static Phase phase;

	/**
	 * user.home is set to a fresh temporary directory before the library is first used, so its
	 * files are looked up there.
	 */
	@BeforeClass
	public static void makePhase() throws Exception {
		// The device library looks for its files under <top>, which lives in user.home.
		System.setProperty("user.home", Files.createTempDirectory("parser").toString());
		phase = DeviceLibrary.getInstance().makeDeviceInstance("ZL8800", (byte) 0x20, false).getPhase(0);
	}

	/**
	 * Each call fills a new ParsedInfo, so no state carries over from one test to the next.
	 */
	private static ParsedInfo parse(String line) {
		ParsedInfo info = new ParsedInfo();
		CommandParser.fillCommandInfo(line, phase, info);
		return info;
	}

	@Test
	public void commandNamesHoldingDigitsAreFound() {
		ParsedInfo info = parse("read_temperature_1");
		// Lowercase input still finds the uppercase command, and digits in the name stay part of
		// the name rather than being taken as a value.
		assertEquals("READ_TEMPERATURE_1", info.getRegister().getCommand().getName());
		assertNull(info.getValue());
		assertEquals("USER_DATA_00", parse("user_data_00").getRegister().getCommand().getName());
	}

	@Test
	public void valueAfterTheCommandIsSplitOffWhole() {
		ParsedInfo info = parse("VOUT_COMMAND 12.5");
		assertEquals("VOUT_COMMAND", info.getRegister().getCommand().getName());
		assertEquals("12.5", info.getValue());
		assertEquals(TargetConnector.RadixDisplay.Decimal, info.getRadix());
	}

	@Test
	public void valueIsSplitOffWhereItStands() {
		ParsedInfo info = parse("USER_DATA_00 0");
		assertEquals("USER_DATA_00", info.getRegister().getCommand().getName());
		assertEquals("0", info.getValue());
		// A leading minus on a value stays with the value and is not read as a flag.
		assertEquals("-1.5", parse("VOUT_COMMAND -1.5").getValue());
	}

	@Test
	public void hexAndBinaryPrefixesSetTheRadixAndAreStripped() {
		ParsedInfo hex = parse("VOUT_COMMAND 0x2666");
		assertEquals("2666", hex.getValue());
		assertEquals(TargetConnector.RadixDisplay.Hexadecimal, hex.getRadix());
		// A colon separates the command from its value as well as a space does. The 0x or 0b
		// prefix is stripped and sets the radix.
		ParsedInfo bin = parse("VOUT_COMMAND:0b101");
		assertEquals("101", bin.getValue());
		assertEquals(TargetConnector.RadixDisplay.Binary, bin.getRadix());
	}

	@Test
	public void flagsAreSeparatedFromTheCommand() {
		ParsedInfo info = parse("READ_VOUT -help");
		assertTrue(info.isHelpRequested());
		assertEquals("READ_VOUT", info.getRegister().getCommand().getName());
		assertTrue(parse("-list").isListRequested());
	}

	@Test
	public void unknownNameFindsNoCommand() {
		ParsedInfo info = parse("NOT_A_COMMAND");
		// With no match, the search status stays COMMAND and the whole input is kept as the value.
		assertEquals(ParsedInfo.SearchStatus.COMMAND, info.getSearchType());
		assertEquals("NOT_A_COMMAND", info.getValue());
	}
}
