/*
 * Drives the command tool's JavaFX interface end to end against one device that startTool builds
 * from a bus scan and reads once; every later test shares that device, the tool and its folder.
 * Each UI step runs on the FX thread through onFx, which blocks the test thread until the step
 * ends and rethrows what it threw. Widgets are reached through the scene graph: the tool's center
 * SplitPane holds the command-sets pane at index 0 and the command line at index 1, and find
 * searches nodes depth first. Tests that change a register write the old value back, and
 * closeDialogs hides every other window after each test.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import display.sendFetch.CommandLineTextArea;
import display.sendFetch.CommandSetsPane;
import display.sendFetch.VerboseCommandPane;

import error.StatusReporter;

import event.LoadConfigAction;
import event.SaveConfigAction;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import system.Device;
import system.Phase;
import target.commandInstance.Register;

/**
 * The command tool on the device stand-in's ZL8800 at 0x20 (stubs/bus.txt),
 * started the way the program starts it when Aspen_Properties.ini holds start_with_command_tool.
 */
public class SendFetchTest {

	/**
	 * The program's data folder under the temporary home; the command sets file and the hex dump
	 * are written here.
	 */
	private static File top;
	/**
	 * Stage handed to initApplication; startWithCommandToolOpensTheToolAlone checks that it is
	 * never shown.
	 */
	private static Stage mainStage;
	/**
	 * Taken from the open window whose scene root is a SendFetch; it stays null if there is none,
	 * which the first test catches.
	 */
	private static SendFetch tool;
	/**
	 * The scanned device; its phases, registers and bus values are shared by every test.
	 */
	private static Device chip;

	/**
	 * Runs once for the class, so the home, preference and bus properties are in place before the
	 * toolkit or the program reads any of them.
	 */
	@BeforeClass
	public static void startTool() throws Exception {
		// A fresh temporary home keeps the program's files and folders away from the real user's.
		File home = Files.createTempDirectory("sendFetch").toFile();
		System.setProperty("user.home", home.getPath());
		// Java preferences are also rooted under the temporary home, so the tool's saved settings
		// last only for this run.
		System.setProperty("java.util.prefs.userRoot", new File(home, ".java").getPath());
		System.setProperty("hidapi.bus", new File("stubs/bus.txt").getAbsolutePath());
		top = new File(home, "Quadavio" + File.separator + "PowerNavigator");
		top.mkdirs();
		Files.write(new File(top, "Aspen_Properties.ini").toPath(), "start_with_command_tool=true\n".getBytes());
		// Platform.startup throws IllegalStateException when the toolkit is already running in
		// this JVM, which is harmless here.
		try {
			Platform.startup(() -> {});
		} catch (IllegalStateException e) {
			// Toolkit already initialized
		}
		// Device building, reading and stage creation all happen in one FX-thread step, so the
		// tool exists before any test runs.
		onFx(() -> {
			// What the start-up wizard does: scan, build, read, then Start.
			ApplicationManager manager = new ApplicationManager();
			manager.initCommunication();
			chip = manager.buildDevice(manager.scan((byte) 0x20), true);
			// The device is marked connected before readAllParameters is called.
			chip.connectedProperty().set(true);
			chip.readAllParameters();
			mainStage = new Stage();
			manager.initApplication(mainStage, StartOption.MONITOR);
			// Of several SendFetch windows the last one found wins; with start_with_command_tool
			// set only one is expected.
			for (Window window : Window.getWindows()) {
				if (window.getScene() != null && window.getScene().getRoot() instanceof SendFetch) {
					tool = (SendFetch) window.getScene().getRoot();
				}
			}
			return null;
		});
	}

	@After
	public void closeDialogs() throws Exception {
		// Iterates over a copy because hiding a window removes it from Window.getWindows() during
		// the loop.
		onFx(() -> {
			for (Window window : new ArrayList<>(Window.getWindows())) {
				// Windows without a scene are skipped, and the tool's own window stays open for
				// the next test.
				if (window.getScene() != null && !(window.getScene().getRoot() instanceof SendFetch)) {
					window.hide();
				}
			}
			return null;
		});
	}

	// ---- the command sets and the File > Command Tool pane

	@Test
	public void startWithCommandToolOpensTheToolAlone() {
		assertNotNull(tool);
		assertTrue(tool.getScene().getWindow().isShowing());
		assertFalse(mainStage.isShowing());
	}

	@Test
	public void commandToolPaneTargetsTheChipsFound() throws Exception {
		List<String> targets = onFx(() -> {
			// A second SendFetch, built just for this test, whose Targets menu is read and which
			// is then disposed.
			SendFetch embedded = new SendFetch();
			embedded.initSetting();
			List<String> names = new ArrayList<>();
			for (MenuItem item : menu(embedded, "Targets").getItems()) {
				names.add(item.getText());
			}
			embedded.dispose();
			return names;
		});
		// One Targets item per phase of the chip, and the first is named after phase 0.
		assertEquals(chip.getPhaseCount(), targets.size());
		assertEquals(chip.getPhase(0).nameProperty().get(), targets.get(0));
	}

	@Test
	public void aDisposedToolGivesUpItsName() throws Exception {
		// The first tool is disposed before the second takes the same name, so the name is free
		// again and "Board A" comes back unchanged.
		String name = onFx(() -> {
			SendFetch closed = new SendFetch();
			closed.initSetting();
			closed.setDisplayName("Board A");
			closed.dispose();
			SendFetch reopened = new SendFetch();
			reopened.initSetting();
			reopened.setDisplayName("Board A");
			reopened.dispose();
			return reopened.getDisplayName();
		});
		assertEquals("Board A", name);
	}

	// ---- command line

	@Test
	public void commandLineReadsAndWritesTheChip() throws Exception {
		// A reply echoes the command and then gives its result on the next line.
		String read = command("READ_VOUT");
		// 0x2004 is 1.0005 V, shown to two decimals.
		assertEquals("READ_VOUT \nREAD_VOUT 1V", read);
		String written = command("VOUT_COMMAND 1.2");
		// 1.2 V in LINEAR16 with exponent -13 is 9830 (0x2666).
		assertTrue(written, written.startsWith("VOUT_COMMAND 9830"));
		String readBack = command("VOUT_COMMAND");
		assertTrue(readBack, readBack.endsWith(" 1.2V"));
		// Restores 1.0 V, which later tests such as targetsMenuSwitchesThePhase expect to read
		// back.
		command("VOUT_COMMAND 1.0");
	}

	@Test
	public void commandLineWritesListFieldsToTheChip() throws Exception {
		// 898 ohms is entry 40 of R1's list, 12.1 pF entry 2 of C1's.
		assertEquals(Arrays.asList("R1 40\nR1 898\u2126", "C1 2\nC1 12.1pF"), islCommands("R1 898", "C1:C1:12.1"));
		// A new instance of the chip reads them back from the bus.
		assertEquals(Arrays.asList("R1 \nR1 898\u2126", "C1 \nC1 12.1pF"), islCommands("R1", "C1"));
		// Puts R1 and C1 back to their earlier values; since each call builds a new instance, the
		// next run starts from these bus values.
		islCommands("R1 599", "C1 10");
	}

	@Test
	public void commandLineRefusesANumberNotInAListField() throws Exception {
		// 900 ohms is none of R1's values: the line says so and the chip keeps 898.
		assertEquals("900 is not one of R1's values", islCommands("R1 898", "R1 900").get(1));
		// A fresh instance reads 898 from the bus, so the refused 900 never reached the chip.
		assertEquals(Arrays.asList("R1 \nR1 898\u2126"), islCommands("R1"));
		islCommands("R1 599");
	}

	@Test
	public void commandLineHelpListHistoryAndErrors() throws Exception {
		assertTrue(command("-help").length() > 0);
		// -list must include VOUT_COMMAND; -history starts with the last command sent, here
		// READ_IOUT.
		assertTrue(command("-list").contains("VOUT_COMMAND"));
		command("READ_IOUT");
		assertTrue(command("-history").startsWith("READ_IOUT"));
		assertEquals("Command not found\n Use -list for command list. Use -help for help.", command("NO_SUCH_CMD"));
	}

	@Test
	public void tabCompletesTheCommandName() throws Exception {
		// Typed in lower case and cut short; TAB must complete it to the upper-case register name
		// on the current line.
		String line = onFx(() -> {
			CommandLineTextArea area = commandLine();
			area.appendText("vout_com");
			key(area, KeyCode.TAB);
			return area.getText(area.getLineStartOffset(), area.getLength());
		});
		assertEquals("VOUT_COMMAND", line);
		// Enter on the completed line sends it and leaves a fresh prompt, so later tests append
		// after a clean line.
		onFx(() -> {
			commandLine().appendText("");
			key(commandLine(), KeyCode.ENTER);
			return null;
		});
	}

	// ---- command panes

	@Test
	public void nameFieldShowsMatchesAndReadSends() throws Exception {
		// The key press makes the match list visible, and the key release with "READ_VO" in the
		// field fills it, as FieldSearchEventHandler and the pane split that work.
		String shown = onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			TextField field = pane.getCommandNameField();
			key(field, KeyCode.R);
			field.setText("READ_VO");
			Event.fireEvent(field, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.O, false, false, false, false));
			ListView<?> list = visibleList();
			assertNotNull(list);
			assertTrue(list.getItems().contains("READ_VOUT"));
			field.setText("READ_VOUT");
			// ENTER with a known name takes it into the pane and hides the list, leaving a
			// register as the pane's command.
			key(field, KeyCode.ENTER);
			assertFalse(list.isVisible());
			assertTrue(pane.getCommandInstance() instanceof Register);
			// Read appends its exchange to the command line, which fireAndReadLine returns.
			return fireAndReadLine(button(pane, "Read"));
		});
		assertTrue(shown, shown.startsWith("READ_VOUT"));
	}

	@Test
	public void sendWritesThePaneCommand() throws Exception {
		String shown = onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			Phase phase = chip.getPhase(0);
			// The pane is given the register directly, bypassing the name field.
			pane.setCommandInstance(phase.getRegister("VOUT_COMMAND"), "VOUT_COMMAND",
					phase.getRegister("VOUT_COMMAND").getParameters());
			return fireAndReadLine(button(pane, "Send"));
		});
		assertTrue(shown, shown.startsWith("VOUT_COMMAND"));
	}

	@Test
	public void valueFieldTakesHexBytes() throws Exception {
		Register<?> mfrId = chip.getPhase(0).getRegister("MFR_ID");
		// The original bytes are kept so the finally step can put them back on the register.
		byte[] before = (byte[]) mfrId.getData();
		String shown = onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			pane.setCommandInstance(mfrId, "MFR_ID", mfrId.getParameters());
			// The value field is the TextField at row 3, column 3 of the pane's grid.
			TextField field = (TextField) find(pane, n -> n instanceof TextField && Integer.valueOf(3).equals(GridPane.getRowIndex(n))
					&& Integer.valueOf(3).equals(GridPane.getColumnIndex(n)));
			field.setText("41 42");
			// A released ENTER commits the field; its text comes back reformatted as bytes each
			// followed by a space, "41 42 ".
			Event.fireEvent(field, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ENTER, false, false, false, false));
			return field.getText();
		});
		assertArrayEquals(new byte[] { 0x41, 0x42 }, (byte[]) mfrId.getData());
		assertEquals("41 42 ", shown);
		// Restores MFR_ID so other tests see the value read at start-up.
		onFx(() -> {
			mfrId.setData(before);
			return null;
		});
	}

	@Test
	public void sendStillShowsAnUnsentValueAfterARadixChange() throws Exception {
		String style = onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			Register<?> vout = chip.getPhase(0).getRegister("VOUT_COMMAND");
			pane.setCommandInstance(vout, "VOUT_COMMAND", vout.getParameters());
			@SuppressWarnings("unchecked")
			ChoiceBox<String> radix = (ChoiceBox<String>) find(pane, n -> n instanceof ChoiceBox);
			// Switching the radix to Dec before marking the register unsynced checks that the Send
			// highlight survives the radix change.
			radix.setValue("Dec");
			vout.syncProperty().set(false);
			String shown = button(pane, "Send").getStyle();
			// The register is marked synced again so later tests do not inherit the unsent state.
			vout.syncProperty().set(true);
			return shown;
		});
		assertTrue(style, style.contains("#ffff00"));
	}

	@Test
	public void searchDialogFillsThePane() throws Exception {
		Object instance = onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			button(pane, "Search").fire();
			Stage search = window("Command Search");
			RadioButton byUse = (RadioButton) find(search.getScene().getRoot(), n -> n instanceof RadioButton
					&& ((RadioButton) n).getText().contains("Use"));
			// Listing by use shows labels whose text ends in the command name; the test
			// double-clicks the READ_VOUT one.
			byUse.setSelected(true);
			Label label = (Label) find(search.getScene().getRoot(), n -> n instanceof Label
					&& ((Label) n).getText().endsWith("h: READ_VOUT"));
			// Click count 2 is the double click that takes the command into the pane and closes
			// the dialog.
			Event.fireEvent(label, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
					false, false, false, false, true, false, false, false, false, false, null));
			assertFalse(search.isShowing());
			return pane.getCommandInstance();
		});
		assertEquals(chip.getPhase(0).getRegister("READ_VOUT"), instance);
	}

	@Test
	public void commandSetsAreMadeUsedAndRemoved() throws Exception {
		// The command sets are stored in CommandSets.txt in the data folder, which the test reads
		// directly.
		File setsFile = new File(top, "CommandSets.txt");
		onFx(() -> {
			VerboseCommandPane pane = clearedPane();
			Phase phase = chip.getPhase(0);
			pane.setCommandInstance(phase.getRegister("READ_VOUT"), "READ_VOUT", phase.getRegister("READ_VOUT").getParameters());
			// Make Command Set stores the commands of the current panes under the name typed into
			// the Add Set dialog.
			item(menu(tool, "Command Sets"), "Make Command Set").fire();
			Stage add = window("Add Set");
			((TextField) find(add.getScene().getRoot(), n -> n instanceof TextField)).setText("Mine");
			((Button) find(add.getScene().getRoot(), n -> n instanceof Button)).fire();
			return null;
		});
		String saved = new String(Files.readAllBytes(setsFile.toPath()));
		assertTrue(saved, saved.contains("COMMAND SET: Mine"));
		assertTrue(saved, saved.contains("READ_VOUT"));

		int panes = onFx(() -> {
			item(menu(tool, "Command Sets"), "Clear Commands").fire();
			// Adding Mine after Clear Commands and then replacing with Mine must leave just the
			// one pane from the set, holding READ_VOUT.
			item((Menu) item(menu(tool, "Command Sets"), "Add Command Set"), "Mine").fire();
			item((Menu) item(menu(tool, "Command Sets"), "Replace with Command Set"), "Mine").fire();
			return commandPanes().size();
		});
		assertEquals(1, panes);
		assertEquals(chip.getPhase(0).getRegister("READ_VOUT"), ((VerboseCommandPane) commandPanes().get(0)).getCommandInstance());

		onFx(() -> {
			// The Remove Set dialog drops Mine from both the file and the Add Command Set submenu,
			// where item then returns null.
			item(menu(tool, "Command Sets"), "Remove Command Set").fire();
			Stage remove = window("Remove Set");
			@SuppressWarnings("unchecked")
			ComboBox<String> box = (ComboBox<String>) find(remove.getScene().getRoot(), n -> n instanceof ComboBox);
			box.getSelectionModel().select("Mine");
			((Button) find(remove.getScene().getRoot(), n -> n instanceof Button)).fire();
			return null;
		});
		assertFalse(new String(Files.readAllBytes(setsFile.toPath())).contains("Mine"));
		assertNull(onFx(() -> item((Menu) item(menu(tool, "Command Sets"), "Add Command Set"), "Mine")));
	}

	@Test
	public void viewModeDialogSwitchesToConciseAndBack() throws Exception {
		boolean concise = onFx(() -> {
			clearedPane();
			viewMode(true);
			// Concise mode shows only one item in the split pane and hides the menu bar; Verbose
			// brings back two items.
			return ((SplitPane) tool.getCenter()).getItems().size() == 1 && !menuBar(tool).isVisible();
		});
		assertTrue(concise);
		int items = onFx(() -> {
			viewMode(false);
			// The rebuilt empty pane shows its name field again.
			VerboseCommandPane pane = (VerboseCommandPane) commandPanes().get(0);
			assertTrue(pane.getChildren().contains(pane.getCommandNameField()));
			return ((SplitPane) tool.getCenter()).getItems().size();
		});
		assertEquals(2, items);
	}

	@Test
	public void targetsMenuSwitchesThePhase() throws Exception {
		// Phase 1 reads 1.8 V and phase 0 reads 1 V; the test ends on phase 0, which the other
		// tests use.
		target(1);
		assertTrue(command("READ_VOUT").endsWith(" 1.8V"));
		target(0);
		assertTrue(command("READ_VOUT").endsWith(" 1V"));
	}

	@Test
	public void configFileSavesAndLoadsBack() throws Exception {
		File dir = Files.createTempDirectory("config").toFile();
		// 1.1 V is written before saving, so loading back can be told apart from the 1.0 V set in
		// between.
		command("VOUT_COMMAND 1.1");
		onFx(() -> {
			// A device is saved only while its outputs are off.
			chip.getPhase(0).setEnable(false);
			chip.getPhase(1).setEnable(false);
			SaveConfigAction.save(chip.getPhase(0), dir);
			return null;
		});
		File[] files = dir.listFiles();
		// One save writes exactly one file into the empty folder.
		assertEquals(1, files.length);
		command("VOUT_COMMAND 1.0");
		onFx(() -> {
			new LoadConfigAction(null).load(files[0], chip);
			return null;
		});
		assertTrue(command("VOUT_COMMAND").endsWith(" 1.1V"));
		// Back to 1.0 V for the tests that follow.
		command("VOUT_COMMAND 1.0");
	}

	@Test
	public void dumpHexWritesItsFile() throws Exception {
		onFx(() -> {
			item(menu(tool, "File"), "Dump Hex").fire();
			return null;
		});
		// Dump Hex writes hex.txt in a HexDump folder under the data folder.
		File hex = new File(top, "HexDump" + File.separator + "hex.txt");
		assertTrue(hex.exists());
		// 886 + 30 + 27 + 15 reads, one line each.
		assertEquals(958, Files.readAllLines(hex.toPath()).size());
	}

	@Test
	public void dumpHexReportsAFileItCannotOpen() throws Exception {
		File hex = new File(top, "HexDump" + File.separator + "hex.txt");
		// A folder in the dump file's place cannot be opened for writing.
		hex.delete();
		assertTrue(hex.mkdirs());
		try {
			String report = onFx(() -> {
				// The error property is cleared first, so any report read afterwards comes from
				// this click.
				StatusReporter.getErrorProperty().set(null);
				item(menu(tool, "File"), "Dump Hex").fire();
				return StatusReporter.getErrorProperty().get();
			});
			// The report must name hex.txt; the finally step removes the folder so later dumps can
			// write the file.
			assertTrue(report, report != null && report.contains("hex.txt"));
		} finally {
			hex.delete();
		}
	}

	// ---- helpers

	private static <T> T onFx(Callable<T> work) throws Exception {
		// The result and any Throwable cross from the FX thread through atomic references, and the
		// latch makes the test thread wait. Calling this from the FX thread itself would block
		// that thread, so the queued work could not run and the wait would time out after 60
		// seconds.
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> error = new AtomicReference<>();
		CountDownLatch latch = new CountDownLatch(1);
		Platform.runLater(() -> {
			try {
				result.set(work.call());
			} catch (Throwable t) {
				error.set(t);
			}
			latch.countDown();
		});
		assertTrue("FX work timed out", latch.await(60, TimeUnit.SECONDS));
		// Exceptions are rethrown as they are; errors are wrapped in an AssertionError so the
		// method can still declare only Exception.
		if (error.get() instanceof Exception) {
			throw (Exception) error.get();
		} else if (error.get() != null) {
			throw new AssertionError(error.get());
		}
		return result.get();
	}

	/** Types a line into the command line, presses Enter and returns the reply. */
	private static String command(String line) throws Exception {
		return command(onFx(() -> commandLine()), line);
	}

	/**
	 * The reply is read from the text added after the typed line.
	 */
	private static String command(CommandLineTextArea area, String line) throws Exception {
		return onFx(() -> {
			int start = area.getLength();
			area.appendText(line);
			key(area, KeyCode.ENTER);
			// For READ_VOUT the added text is "\nREAD_VOUT \nREAD_VOUT 1V\n$ "; dropping the first
			// newline and the final "\n$ " leaves the two reply lines.
			String reply = area.getText(start + line.length(), area.getLength());
			// The reply sits between the newline after the command and the next prompt.
			return reply.substring(1, reply.length() - "\n$ ".length()).trim();
		});
	}

	/**
	 * Replies of a command line of its own on a new instance of the bus's ISL6388 at 0x40, in the
	 * power system meanwhile (a write looks its device up there).
	 */
	private static List<String> islCommands(String... lines) throws Exception {
		// Uses the running manager so the new ISL instance joins its power system, where a write
		// looks up its device.
		ApplicationManager manager = ApplicationManager.getInstance();
		// Each call scans and builds a new instance, so values seen in a later call come from the
		// bus, not from an earlier instance.
		Device isl = onFx(() -> manager.buildDevice(manager.scan((byte) 0x40), true));
		try {
			CommandLineTextArea area = onFx(() -> {
				isl.connectedProperty().set(true);
				// The command line is bound to phase 0 of this instance through a fixed property,
				// separate from the tool's own command line.
				return new CommandLineTextArea(new SimpleObjectProperty<>(isl.getPhase(0)));
			});
			List<String> replies = new ArrayList<>();
			for (String line : lines) {
				replies.add(command(area, line));
			}
			return replies;
		} finally {
			// The instance is always taken out of the power system again, so later tests do not
			// see a second device.
			onFx(() -> manager.getPowerSystem().getDevices().remove(isl));
		}
	}

	/**
	 * Must run on the FX thread; returns only the text the button's action appended to the command
	 * line.
	 */
	private static String fireAndReadLine(ButtonBase button) {
		CommandLineTextArea area = commandLine();
		int start = area.getLength();
		button.fire();
		return area.getText(start, area.getLength()).trim();
	}

	private static void key(Node target, KeyCode code) {
		// A key press with empty character and text fields, enough for handlers that switch on the
		// key code.
		Event.fireEvent(target, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", code, false, false, false, false));
	}

	private static CommandLineTextArea commandLine() {
		return (CommandLineTextArea) ((SplitPane) tool.getCenter()).getItems().get(1);
	}

	private static CommandSetsPane commandSetsPane() {
		return (CommandSetsPane) ((SplitPane) tool.getCenter()).getItems().get(0);
	}

	private static List<Node> commandPanes() {
		return ((VBox) commandSetsPane().getContent()).getChildren();
	}

	/**
	 * clearCommandPanes leaves one empty pane, which is returned at index 0.
	 */
	private static VerboseCommandPane clearedPane() {
		commandSetsPane().clearCommandPanes();
		return (VerboseCommandPane) commandPanes().get(0);
	}

	private static ListView<?> visibleList() {
		return (ListView<?>) find(tool, n -> n instanceof ListView && n.isVisible());
	}

	private static MenuBar menuBar(SendFetch sendFetch) {
		// The menu bar sits in the left slot of the tool's top BorderPane.
		return (MenuBar) ((BorderPane) sendFetch.getTop()).getLeft();
	}

	private static Menu menu(SendFetch sendFetch, String text) {
		for (Menu menu : menuBar(sendFetch).getMenus()) {
			if (menu.getText().equals(text)) {
				return menu;
			}
		}
		// Null when no menu has that text.
		return null;
	}

	private static MenuItem item(Menu menu, String text) {
		for (MenuItem item : menu.getItems()) {
			// Comparing text.equals(item.getText()) avoids a NullPointerException on items without
			// text, such as separators.
			if (text.equals(item.getText())) {
				return item;
			}
		}
		return null;
	}

	private static Button button(Parent parent, String text) {
		return (Button) find(parent, n -> n instanceof Button && text.equals(((Button) n).getText()));
	}

	private static Stage window(String title) {
		for (Window window : Window.getWindows()) {
			// Only a showing Stage with exactly this title matches; otherwise the test fails with
			// the missing title.
			if (window instanceof Stage && title.equals(((Stage) window).getTitle()) && window.isShowing()) {
				return (Stage) window;
			}
		}
		throw new AssertionError("no window " + title);
	}

	private static void target(int phaseNumber) throws Exception {
		onFx(() -> {
			// Targets items are named after the phases, so the phase name picks the item.
			item(menu(tool, "Targets"), chip.getPhase(phaseNumber).nameProperty().get()).fire();
			return null;
		});
	}

	private static void viewMode(boolean concise) {
		((Button) find(tool, n -> "tool-button".equals(n.getId()))).fire();
		Stage dialog = null;
		for (Window window : Window.getWindows()) {
			// The dialog is recognised as the showing window that holds a radio button starting
			// with "Concise"; if none matches, dialog stays null and the lookup below throws.
			if (window.isShowing() && find(window.getScene().getRoot(), n -> n instanceof RadioButton
					&& ((RadioButton) n).getText().startsWith("Concise")) != null) {
				dialog = (Stage) window;
			}
		}
		String choice = concise ? "Concise" : "Verbose";
		((RadioButton) find(dialog.getScene().getRoot(), n -> n instanceof RadioButton
				&& ((RadioButton) n).getText().startsWith(choice))).setSelected(true);
		((Button) find(dialog.getScene().getRoot(), n -> n instanceof Button && "OK".equals(((Button) n).getText()))).fire();
	}

	private interface NodeTest {
		boolean test(Node node);
	}

	/**
	 * Depth-first search that checks the node itself before its children and returns the first
	 * match, or null.
	 */
	private static Node find(Node node, NodeTest test) {
		if (test.test(node)) {
			return node;
		}
		if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				Node found = find(child, test);
				if (found != null) {
					return found;
				}
			}
		}
		// A ScrollPane's content is searched directly as well, since it need not be among the
		// pane's own children.
		if (node instanceof javafx.scene.control.ScrollPane) {
			Node content = ((javafx.scene.control.ScrollPane) node).getContent();
			return content == null ? null : find(content, test);
		}
		return null;
	}
}
