package app;

import static display.systemDesignView.MainWindowFixture.button;
import static display.systemDesignView.MainWindowFixture.describe;
import static display.systemDesignView.MainWindowFixture.runAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import calveVik.CalveVikManager;
import calveVik.SystemViewType;

import dialogs.ProjectList;
import dialogs.SaveProjectDialog;

import display.systemDesignView.MainWindowFixture;

import helpers.FileHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.collections.FXCollections;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.junit.Test;

import system.Device;
import system.PowerSystem;
import system.SystemConnectable;

/**
 * Job 5: the wizard's Open Project + Start opens the chosen project with its devices, rails and
 * docking layout, and the project keeps its home and name as after File > Open.
 */
public class WizardOpenProjectTest
{
	@Test
	public void openProjectBringsDevicesRailsAndLayoutBack() throws Exception
	{
		MainWindowFixture.startToolkitInTempHome();
		String floatedTitle = SystemViewType.DeviceListView.description;
		List<String> saved = new ArrayList<>();

		// a project saved from a main window with two devices on two rails and one floating view
		runAndWait(() -> {
			ApplicationManager app = MainWindowFixture.newApplication();
			app.clearModel();
			PowerSystem powerSystem = app.getPowerSystem();
			powerSystem.initPowerSystem(FXCollections.<Device>observableArrayList());
			SystemConnectable source = powerSystem.getSourceList().get(0);
			powerSystem.createRail("ZL2102", (byte)0x24, false, 4, source);
			powerSystem.createRail("ZL2102", (byte)0x25, false, 5, source);
			Stage stage = new Stage();
			MainWindowFixture.startMainWindow(app, stage, StartOption.SYSTEM);
			Tab tab = CalveVikManager.getInstance().getTabMap().get(floatedTitle);
			tab.getTabPane().getTabs().remove(tab);
			Pane pane = (Pane)((ScrollPane)tab.getContent()).getContent();
			((ScrollPane)tab.getContent()).setContent(null);
			CalveVikManager.getInstance().makeFloatingDockingPane(pane, floatedTitle, 100, 100);
			SaveProjectDialog save = new SaveProjectDialog();
			save.launch();
			((TextField)save.lookup(".text-field")).setText("rig");
			button(save, "Save").fire();
			saved.addAll(describe(powerSystem));
			app.getPollingService().setPolling(false);
			CalveVikManager.getInstance().closeFloatingStages(CalveVikManager.getInstance().getStageList());
			CalveVikManager.getInstance().clear();
			stage.close();
		});

		// the wizard, after its scan, opens it
		AtomicReference<Stage> wizard = new AtomicReference<>();
		runAndWait(() -> {
			wizard.set(new Stage());
			Method initWizard = ApplicationManager.class.getDeclaredMethod("initWizard", Stage.class);
			initWizard.setAccessible(true);
			initWizard.invoke(new ApplicationManager(), wizard.get());
		});
		for (int i = 0; i < 300 && !hasButton(wizard.get(), "Scan Again"); i++)
			Thread.sleep(100);
		runAndWait(() -> {
			Node root = wizard.get().getScene().getRoot();
			for (Node node : root.lookupAll(".toggle-button"))
			{
				if ("Open Project".equals(((ToggleButton)node).getText()))
					((ToggleButton)node).fire();
			}
			for (Node node : root.lookupAll(".list-view"))
			{
				if (node instanceof ProjectList)
					((ProjectList)node).getSelectionModel().select("rig");
			}
			button(root, "Start").fire();
		});

		ApplicationManager app = ApplicationManager.getInstance();
		File folder = new File(new File(FileHelper.getTopDirectory(), "Projects"), "rig");
		try
		{
			assertEquals(saved, describe(app.getPowerSystem()));
			assertEquals(folder, app.getProject().getProjectHome());
			assertEquals("rig", app.getProject().projectNameProperty().get());
			List<Stage> floating = CalveVikManager.getInstance().getStageList();
			assertEquals(1, floating.size());
			assertSame(floating.get(0).getScene(), CalveVikManager.getInstance().getTabMap().get(floatedTitle).getTabPane().getScene());
			assertTrue(app.getApplicationStage().isShowing());
		}
		finally
		{
			runAndWait(() -> {
				app.getPollingService().setPolling(false);
				CalveVikManager.getInstance().closeFloatingStages(CalveVikManager.getInstance().getStageList());
				app.getApplicationStage().close();
			});
		}
	}

	private static boolean hasButton(Stage stage, String text) throws Exception
	{
		AtomicReference<Button> found = new AtomicReference<>();
		runAndWait(() -> found.set(button(stage.getScene().getRoot(), text)));
		return found.get() != null;
	}
}
