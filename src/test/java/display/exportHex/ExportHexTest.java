package display.exportHex;

import static display.BusMainWindow.call;
import static display.BusMainWindow.find;
import static display.systemDesignView.MainWindowFixture.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import dialogs.SaveProjectDialog;

import display.BusMainWindow;
import display.systemDesignView.SystemDesignViewPane;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.Device;
import system.PowerSystem;

/**
 * File > Export Production Hex turns a saved project's device configuration files into
 * hex files.
 */
public class ExportHexTest
{
	private SystemDesignViewPane main;

	@Before
	public void open() throws Exception
	{
		main = BusMainWindow.open();
	}

	@After
	public void close() throws Exception
	{
		call(() -> {
			for (Window window : new ArrayList<>(Window.getWindows()))
			{
				if (window.getScene().getRoot() != main)
					window.hide();
			}
			return null;
		});
		BusMainWindow.close(main);
	}

	/** Saves the project as File > Save does and opens the export window. */
	private static File saveAndLaunch() throws Exception
	{
		return call(() -> {
			// a device's configuration is saved only while its rails are off
			for (Device device : PowerSystem.getInstance().getDevices())
			{
				for (int i = 0; i < device.getPhaseCount(); i++)
					device.getPhase(i).setEnable(false);
			}
			SaveProjectDialog save = new SaveProjectDialog();
			save.launch();
			((TextField)save.lookup(".text-field")).setText("bench");
			button(save, "Save").fire();
			new ExportHexLaunch().launch();
			return ApplicationManager.getInstance().getProject().getProjectHome();
		});
	}

	private static ExportHexView exportView()
	{
		for (Window window : Window.getWindows())
		{
			if (window.getScene().getRoot() instanceof ExportHexView)
				return (ExportHexView)window.getScene().getRoot();
		}
		return null;
	}

	/** The texts of every label on screen, after the work queued by the last action has run. */
	private static List<String> shownTexts() throws Exception
	{
		return call(() -> {
			List<String> texts = new ArrayList<>();
			for (Window window : Window.getWindows())
			{
				for (Label label : find(window.getScene().getRoot(), Label.class))
					texts.add(label.getText());
			}
			return texts;
		});
	}

	@Test
	public void savedProjectsZilkerConfigurationsBecomeHexFiles() throws Exception
	{
		File folder = saveAndLaunch();
		call(() -> {
			button(exportView(), "Export").fire();
			return null;
		});
		assertTrue(shownTexts().contains("All files converted to hex"));
		for (String name : new String[] { "ZL8800-0 0x20", "ZL2102-0 0x24" })
		{
			List<String> records = Files.readAllLines(new File(folder, name + ".hex").toPath());
			assertTrue(records.size() > 10);
			for (String record : records)
			{
				// byte count, the programming address 0x20 shifted, command, data and PEC
				assertEquals(record, 4 + 2 * Integer.parseInt(record.substring(0, 4), 16), record.length());
				assertEquals(record, "40", record.substring(4, 6));
			}
		}
		assertTrue(!new File(folder, "ISL6388-0 0x40.hex").exists());
	}

	@Test
	public void unsavedProjectIsAskedToSaveFirst() throws Exception
	{
		call(() -> {
			new ExportHexLaunch().launch();
			return null;
		});
		assertTrue(shownTexts().contains("Please save project before exporting to hex"));
	}

	/** A row whose conversion failed was still counted as converted. */
	@Test
	public void failedConversionIsReportedAsFailed() throws Exception
	{
		saveAndLaunch();
		call(() -> {
			// the first row's programming address (its hex file name comes first)
			find(exportView(), TextField.class).get(1).setText("zz");
			button(exportView(), "Export").fire();
			return null;
		});
		assertTrue(shownTexts().contains("One or more files failed to convert.  See error.txt for more details"));
	}
}
