package calveVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static display.systemDesignView.MainWindowFixture.runAndWait;

import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.Toolkit;

import display.systemDesignView.MainWindowFixture;

import app.ApplicationManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import javafx.geometry.Point2D;
import javafx.geometry.Side;
import javafx.scene.Scene;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TabPane;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A tab torn off a docking pane floats in its own window, docks back onto a tab pane and
 * splits the pane when dropped on an edge; a tab docked into an empty group fills it; a floating
 * window restored from a perspective and closed with its close button leaves the registry; a
 * drag over a docking pane's right edge counts as inside the application, so the drag window
 * leaves the edge free for the drop; dragging a container by its header tears off its selected
 * tab; a drag over a container's centre rectangle previews its drop box, and the container
 * disposes.
 */
public class TabDockingTest
{
	@BeforeClass
	public static void startToolkit() throws Exception
	{
		// The views the docking panes look up live in the application, which keeps its files
		// under <top> in the home folder.
		MainWindowFixture.startToolkitInTempHome();
		new ApplicationManager();
	}

	@Test
	public void tabFloatsDocksAndSplits() throws Exception
	{
		runAndWait(() -> {
			CalveVikManager manager = CalveVikManager.getInstance();
			DockingPane root = new DockingPane();
			Stage stage = new Stage();
			stage.setScene(new Scene(root, 800, 600));
			stage.show();
			Pane paneB = new Pane();
			TabPane tabPane = root.initContent(new Pane(), "Tab A");
			root.addToTabPane(tabPane, paneB, "Tab B");
			int stages = manager.getStageList().size();

			// float: tear Tab B off and drop it on the pane's body
			root.processDragDetectedEvent(manager.getTabMap().get("Tab B"), 100, 100);
			root.processDragDroppedEvent(paneB, root.getBodyPane(), "Tab B", 300, 300);
			assertEquals(stages + 1, manager.getStageList().size());
			assertFalse(tabPane.getTabs().contains(manager.getTabMap().get("Tab B")));
			DockingPane floating = (DockingPane)manager.getTabMap().get("Tab B").getTabPane().getScene().getRoot();
			assertTrue(manager.getDockingParentMap().get(floating) instanceof Stage);

			// dock: tear it off the floating window and drop it on Tab A's tab pane
			floating.processDragDetectedEvent(manager.getTabMap().get("Tab B"), 300, 300);
			root.processDragDroppedEvent(paneB, tabPane, "Tab B", 100, 100, -1);
			assertSame(tabPane, manager.getTabMap().get("Tab B").getTabPane());
			assertEquals(stages, manager.getStageList().size());

			// split: drop it on the right edge
			root.processDragDetectedEvent(manager.getTabMap().get("Tab B"), 100, 100);
			root.processDragDroppedEvent(paneB, root.getRightRect(), "Tab B", 700, 300);
			root.applyCss();
			root.layout();
			assertEquals(1, root.getBodyPane().getChildren().size());
			SplitPane splitPane = (SplitPane)root.getBodyPane().getChildren().get(0);
			assertEquals(2, splitPane.getItems().size());
			assertSame(tabPane, splitPane.getItems().get(0));
			assertSame(splitPane.getItems().get(1), manager.getTabMap().get("Tab B").getTabPane());

			root.clear();
			root.dispose();
			stage.close();
		});
	}

	@Test
	public void rightEdgeIsInApplication() throws Exception
	{
		runAndWait(() -> {
			DockingPane root = new DockingPane();
			Stage stage = new Stage();
			stage.setScene(new Scene(root, 800, 600));
			stage.setX(100);
			stage.setY(100);
			stage.show();

			Method isInApplication = DockingPane.class.getDeclaredMethod("isInApplication", Point2D.class);
			isInApplication.setAccessible(true);
			assertTrue((Boolean)isInApplication.invoke(root, root.localToScreen(795, 300)));
			root.dispose();
			stage.close();
		});
	}

	@Test
	public void tabDockedIntoEmptyGroupFillsIt() throws Exception
	{
		runAndWait(() -> {
			DockingBase base = new DockingBase();
			DockingGroup group = new DockingGroup(base);
			Stage stage = new Stage();
			stage.setScene(new Scene(group, 1000, 700));
			stage.show();
			base.addToSide(new Pane(), "Tab D", Side.RIGHT);
			group.applyCss();
			group.layout();

			TabPane tabPane = CalveVikManager.getInstance().getTabMap().get("Tab D").getTabPane();
			assertEquals(1000, tabPane.getWidth(), 5);
			assertEquals(700, tabPane.getHeight(), 5);
			group.dispose();
			stage.close();
		});
	}

	@Test
	public void closingRestoredFloatingWindowUnregistersIt() throws Exception
	{
		runAndWait(() -> {
			CalveVikManager manager = CalveVikManager.getInstance();
			DockingStagePersistence persistence = new DockingStagePersistence();
			DockingPane saved = new DockingPane();
			saved.initContent(new Pane(), "Tab C");
			Stage savedStage = new Stage();
			savedStage.setScene(new Scene(saved));
			DockingStageTemplate template = persistence.createPersistenceTemplate(savedStage);
			saved.clear();
			saved.dispose();

			Stage restored = persistence.rebuildDockingStage(template);
			assertTrue(manager.getStageList().contains(restored));
			restored.fireEvent(new WindowEvent(restored, WindowEvent.WINDOW_CLOSE_REQUEST));
			restored.close();

			assertFalse(manager.getStageList().contains(restored));
			assertNull(manager.getTabMap().get("Tab C"));
			// the next perspective save goes through
			CalveVikPersistence.createPersistenceTemplate(new ArrayList<DockingBase>(), manager.getStageList());
		});
	}

	@Test
	public void containerHeaderDragCarriesSelectedTab() throws Exception
	{
		runAndWait(() -> {
			CalveVikManager manager = CalveVikManager.getInstance();
			Dragboard[] dragboard = new Dragboard[1];
			DockingContainerPane container = new DockingContainerPane()
			{
				@Override
				public Dragboard startDragAndDrop(TransferMode... transferModes)
				{
					// a fired drag-detected event opens no gesture in the scene, so the
					// dragboard is made here
					dragboard[0] = DragboardHelper.createDragboard(Toolkit.getToolkit().createLocalClipboard());
					return dragboard[0];
				}
			};
			Stage stage = new Stage();
			stage.setScene(new Scene(container, 800, 600));
			stage.show();
			Pane paneB = new Pane();
			TabPane tabPane = container.initContent(new Pane(), "Tab A");
			container.addToTabPane(tabPane, paneB, "Tab B");
			container.getBodyTabPane().getSelectionModel().select(1);
			container.addHeaderListeners();

			container.headerbox.fireEvent(new MouseEvent(MouseEvent.DRAG_DETECTED, 10, 10, 110, 110, MouseButton.PRIMARY, 1,
					false, false, false, false, true, false, false, false, false, false, null));
			DragboardHelper.setDataAccessRestriction(dragboard[0], false);
			assertEquals("Tab B", dragboard[0].getString());
			assertSame(paneB, manager.getDragPane());

			manager.cleanupPreviousDragDropSession();
			container.clear();
			container.dispose();
			stage.close();
		});
	}

	@Test
	public void containerCentreRectPreviewsAndDisposes() throws Exception
	{
		runAndWait(() -> {
			CalveVikManager manager = CalveVikManager.getInstance();
			DockingContainerPane container = new DockingContainerPane();
			Stage stage = new Stage();
			stage.setScene(new Scene(container, 800, 600));
			stage.show();
			Dragboard dragboard = DragboardHelper.createDragboard(Toolkit.getToolkit().createLocalClipboard());
			ClipboardContent content = new ClipboardContent();
			content.putString("Tab F");
			dragboard.setContent(content);
			DragboardHelper.setDataAccessRestriction(dragboard, false);
			manager.setDragPane(new Pane());

			// a docking drag enters and leaves the centre rectangle
			container.centerRect.fireEvent(new DragEvent(DragEvent.DRAG_ENTERED, dragboard, 400, 300, 400, 300,
					TransferMode.MOVE, null, null, null));
			Rectangle dropBox = container.droppingAreaMap.get(container.centerRect);
			assertTrue(dropBox.isVisible());
			container.centerRect.fireEvent(new DragEvent(DragEvent.DRAG_EXITED, dragboard, 400, 300, 400, 300,
					TransferMode.MOVE, null, null, null));
			assertFalse(dropBox.isVisible());

			manager.cleanupPreviousDragDropSession();
			container.clear();
			container.dispose();
			assertFalse(manager.getDockingPaneList().contains(container));
			stage.close();
		});
	}
}
