/*
 * Checks the wizard's Open Project path by writing project XML into the Projects folder of a
 * temporary home and driving the wizard through startFromWizard. That helper opens the wizard
 * through its private initWizard, polls until the scan ends and Scan Again appears, picks Open
 * Project and the named project, and fires Start. One test loads a full project and checks the
 * power system, the project home and name, and where the docking layout put each tab; the others
 * give XML that is not a project, or no selection, and check that the wizard and its scanned
 * devices stay. UI work goes through runAndWait, while the waiting sleeps on the test thread.
 */
package app;

import static display.systemDesignView.MainWindowFixture.button;
import static display.systemDesignView.MainWindowFixture.describe;
import static display.systemDesignView.MainWindowFixture.runAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import calveVik.CalveVikManager;

import dialogs.ProjectList;

import display.systemDesignView.MainWindowFixture;

import helpers.FileHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ToggleButton;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.Test;

/**
 * The wizard's Open Project + Start opens the chosen project with its devices, rails and
 * docking layout, and the project keeps its home and name as after File > Open.
 */
public class WizardOpenProjectTest
{
	/**
	 * A project as File > Save writes it: two devices on two rails under a source, the main
	 * window's views in one tab pane and the System Devices view floating.
	 */
	private static final String PROJECT = """
		<aspenTemplate id="powerNavigator" version="1.0">
		  <systemTemplate>
		    <devices>
		      <devices deviceName="ZL2102-0" address="36" onLine="false"><phases><phases phaseId="ZL2102-0 0x24"/></phases></devices>
		      <devices deviceName="ZL2102-1" address="37" onLine="false"><phases><phases phaseId="ZL2102-1 0x25"/></phases></devices>
		    </devices>
		    <rails>
		      <rails uniqueId="Source_1" displayName="Source 1" blockType="SOURCE"/>
		      <rails parent="Source_1" uniqueId="Rail_4" displayName="Rail 4" blockType="RAIL"><phases><phases phaseId="ZL2102-0 0x24"/></phases></rails>
		      <rails parent="Source_1" uniqueId="Rail_5" displayName="Rail 5" blockType="RAIL"><phases><phases phaseId="ZL2102-1 0x25"/></phases></rails>
		    </rails>
		  </systemTemplate>
		  <perspective id="GUI" version="1.0" appX="40.0" appY="40.0" appWidth="1200.0" appHeight="800.0">
		    <dockingBaseList>
		      <dockingBase id="DockingBase 1" childType="calveVik.DockingPane" childId="DockingPane 1">
		        <dockingPaneList>
		          <dockingPane id="DockingPane 1" childType="javafx.scene.control.TabPane" childId="Node 1">
		            <tabPaneList><tabPane id="Node 1"><Tabs>
		              <Tab id="Tab 1" title="Power Map" contentType="SystemMap"/>
		              <Tab id="Tab 2" title="Part Library" contentType="PartLibraryPane"/>
		            </Tabs></tabPane></tabPaneList>
		          </dockingPane>
		        </dockingPaneList>
		      </dockingBase>
		    </dockingBaseList>
		    <stageList>
		      <stage id="Stage 1" x="100.0" y="100.0" rootId="DockingPane 2" rootType="calveVik.DockingPane">
		        <rootDockingPane id="DockingPane 2" childType="javafx.scene.control.TabPane" childId="Node 2" floating="true">
		          <tabPaneList><tabPane id="Node 2"><Tabs>
		            <Tab id="Tab 3" title="System Devices" contentType="DeviceListView"/>
		          </Tabs></tabPane></tabPaneList>
		        </rootDockingPane>
		      </stage>
		    </stageList>
		  </perspective>
		</aspenTemplate>
		""";

	@Test
	public void openProjectBringsDevicesRailsAndLayoutBack() throws Exception
	{
		MainWindowFixture.startToolkitInTempHome();
		File folder = new File(new File(FileHelper.getTopDirectory(), "Projects"), "rig");
		folder.mkdirs();
		// Written where the wizard's project list looks: a folder named after the project holding
		// an XML file of the same name.
		Files.writeString(new File(folder, "rig.xml").toPath(), PROJECT);

		// the wizard, after its scan, opens it
		startFromWizard("rig");

		ApplicationManager app = ApplicationManager.getInstance();
		CalveVikManager docking = CalveVikManager.getInstance();
		try
		{
			// describe lists each device as name @ address and each rail with its phases, in that
			// order.
			List<String> expected = Arrays.asList("ZL2102-0 @ 36", "ZL2102-1 @ 37", "Rail 4: ZL2102-0 0x24", "Rail 5: ZL2102-1 0x25");
			assertEquals(expected, describe(app.getPowerSystem()));
			assertEquals(folder, app.getProject().getProjectHome());
			assertEquals("rig", app.getProject().projectNameProperty().get());
			assertTrue(app.getApplicationStage().isShowing());
			// The docked Part Library tab sits in the main window's scene, while the one floating
			// stage holds System Devices.
			assertSame(app.getApplicationStage().getScene(), docking.getTabMap().get("Part Library").getTabPane().getScene());
			List<Stage> floating = docking.getStageList();
			assertEquals(1, floating.size());
			assertSame(floating.get(0).getScene(), docking.getTabMap().get("System Devices").getTabPane().getScene());
		}
		finally
		{
			// The main window is closed even when an assertion fails, so the next test starts with
			// no open project.
			MainWindowFixture.closeMainWindow(app.getApplicationStage());
		}
	}

	/**
	 * A project folder holding XML that is not a project: Start reports the failed load and
	 * leaves the wizard and its scanned devices as they were.
	 */
	@Test
	public void openProjectOfOtherXmlLeavesTheWizard() throws Exception
	{
		MainWindowFixture.startToolkitInTempHome();
		File folder = new File(new File(FileHelper.getTopDirectory(), "Projects"), "bad");
		folder.mkdirs();
		Files.writeString(new File(folder, "bad.xml").toPath(), "<notes><note>not a project</note></notes>");
		// Points the scan at the bus file, which is expected to hold three devices.
		System.setProperty("hidapi.bus", "stubs/bus.txt");

		Stage wizard = startFromWizard("bad");
		assertTrue(wizard.isShowing());
		// Waits again for Scan Again, up to 300 polls of 100 ms, before the scanned devices are
		// counted.
		for (int i = 0; i < 300 && !hasButton(wizard, "Scan Again"); i++)
			Thread.sleep(100);
		assertEquals(3, ApplicationManager.getInstance().getScannedDevices().size());
		List<String> titles = new ArrayList<>();
		// Closes every open window and records its title; the failed load must have shown one
		// titled Load Unsuccessful.
		runAndWait(() -> {
			for (Window window : new ArrayList<>(Window.getWindows()))
			{
				titles.add(((Stage)window).getTitle());
				((Stage)window).close();
			}
		});
		assertTrue(titles.contains("Load Unsuccessful"));
	}

	/**
	 * Open Project with no project selected: Start launches nothing and the scanned devices stay
	 * in the model for Monitor Hardware.
	 */
	@Test
	public void startWithNoProjectSelectedKeepsTheScannedDevices() throws Exception
	{
		MainWindowFixture.startToolkitInTempHome();
		File folder = new File(new File(FileHelper.getTopDirectory(), "Projects"), "rig");
		folder.mkdirs();
		Files.writeString(new File(folder, "rig.xml").toPath(), PROJECT);
		System.setProperty("hidapi.bus", "stubs/bus.txt");

		// With no project chosen, Start must leave the three scanned devices in the power system.
		Stage wizard = startFromWizard(null);
		assertEquals(3, ApplicationManager.getInstance().getPowerSystem().getDevices().size());
		runAndWait(() -> wizard.close());
	}

	/**
	 * Starts the wizard and, after its scan, presses Start with Open Project and the named
	 * project chosen; returns the wizard's stage.
	 */
	private static Stage startFromWizard(String projectName) throws Exception
	{
		// Holds the wizard's stage so the FX-thread lambda can hand it back to the test thread.
		AtomicReference<Stage> wizard = new AtomicReference<>();
		runAndWait(() -> {
			wizard.set(new Stage());
			// initWizard is reached by reflection and made accessible, on a fresh
			// ApplicationManager.
			Method initWizard = ApplicationManager.class.getDeclaredMethod("initWizard", Stage.class);
			initWizard.setAccessible(true);
			initWizard.invoke(new ApplicationManager(), wizard.get());
		});
		// Polls for up to 30 seconds; if Scan Again never appears, the loop just ends and the
		// steps below run anyway.
		for (int i = 0; i < 300 && !hasButton(wizard.get(), "Scan Again"); i++)
			Thread.sleep(100);
		runAndWait(() -> {
			Node root = wizard.get().getScene().getRoot();
			// Finds the toggles by style class and fires each one labelled Open Project.
			for (Node node : root.lookupAll(".toggle-button"))
			{
				if ("Open Project".equals(((ToggleButton)node).getText()))
					((ToggleButton)node).fire();
			}
			for (Node node : root.lookupAll(".list-view"))
			{
				// The project list is the ProjectList among the list views; the given name,
				// possibly null, is selected there.
				if (node instanceof ProjectList)
					((ProjectList)node).getSelectionModel().select(projectName);
			}
			button(root, "Start").fire();
		});
		return wizard.get();
	}

	private static boolean hasButton(Stage stage, String text) throws Exception
	{
		AtomicReference<Button> found = new AtomicReference<>();
		// The lookup runs on the FX thread and its result comes back through the atomic reference.
		runAndWait(() -> found.set(button(stage.getScene().getRoot(), text)));
		return found.get() != null;
	}
}
