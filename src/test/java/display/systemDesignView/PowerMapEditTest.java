/*
 * Tests editing of the power map in the system design window by driving it the way a drag, click
 * or menu would. Each test opens the main window through BusMainWindow, runs its steps inside a
 * single call block, and closes the window in a finally block through close, which first clears
 * the PowerMapManager singleton. Rails and the source are found by scanning that singleton's
 * device map with railDevice and source. Drops call proceedDrop on a wire's rail dot or a rail's
 * donut phase dot, passing the drag source and the dragboard string. Results are checked both on
 * the map devices and on the PowerSystem rails.
 */
package display.systemDesignView;

import static display.BusMainWindow.call;
import static display.BusMainWindow.rails;
import static display.systemDesignView.MainWindowFixture.menuItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import control.EnableButton;

import display.BusMainWindow;
import display.systemView.RailBlock;

import javafx.event.Event;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.transform.Scale;

import org.junit.Test;

import system.Phase;
import system.PowerSystem;
import system.Rail;

import target.parameter.ListParameter;

/**
 * Editing the power map. The drops go through the drop targets' own proceedDrop, which the
 * map pane's and the dots' drop handlers call with the drag source and the dragboard string (a
 * JavaFX Dragboard cannot be built outside a real drag gesture).
 */
public class PowerMapEditTest
{
	/**
	 * Scans the device map for the first RailDevice whose rail is the very same object as the one
	 * given, and returns null if there is none. Callers use the result without a null check, so a
	 * missing rail fails the test with a NullPointerException inside call.
	 */
	private static RailDevice railDevice(Rail rail)
	{
		for (AbstractDevice device : PowerMapManager.getInstance().getDeviceMap().values())
		{
			if (device instanceof RailDevice && ((RailDevice)device).getRail() == rail)
				return (RailDevice)device;
		}
		return null;
	}

	/**
	 * Returns the first SourceDevice in the device map's iteration order. When several sources
	 * exist, which one comes back depends on that order, so deletedSourceLeavesNoGap calls this
	 * before it adds any sources.
	 */
	private static SourceDevice source()
	{
		for (AbstractDevice device : PowerMapManager.getInstance().getDeviceMap().values())
		{
			if (device instanceof SourceDevice)
				return (SourceDevice)device;
		}
		return null;
	}

	/**
	 * Fires a synthesized MOUSE_CLICKED event with the primary button and a click count of 1 at
	 * the device's box. The control argument sets the controlDown flag, which
	 * selectDeleteResetAndZoom uses to add a device to the selection and to take it out again.
	 */
	private static void click(AbstractDevice device, boolean control)
	{
		Event.fireEvent(device.getDeviceBox(), new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
			false, control, false, false, true, false, false, true, false, false, null));
	}

	/**
	 * The PowerMapManager singleton outlives the window, so its model and UI are cleared before
	 * the window closes.
	 */
	private static void close(SystemDesignViewPane main) throws Exception
	{
		call(() -> {
			PowerMapManager.getInstance().clearModelAndUi();
			return null;
		});
		BusMainWindow.close(main);
	}

	@Test
	public void partsDropFromTheLibraryOntoTheMap() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
				RailDevice zl2102 = railDevice(rails("ZL2102").get(0));
				int railCount = powerSystem.getRails().size();
				long sourceCount = PowerMapManager.getInstance().getDeviceMap().values().stream().filter(d -> d instanceof SourceDevice).count();

				// Load dropped on the output wire hangs below the ZL2102, while Generic on the
				// input wire is put above it and becomes its parent.
				AbstractDevice load = zl2102.outputWire.getRailDot().proceedDrop(PartLibraryPane.listView, "Load");
				assertTrue(load instanceof LoadDevice);
				assertSame(zl2102, load.getParentDevice());

				AbstractDevice generic = zl2102.inputWire.getRailDot().proceedDrop(PartLibraryPane.listView, "Generic");
				assertTrue(generic instanceof GenericDevice);
				assertSame(generic, zl2102.getParentDevice());

				// Dropping a chip name on the source's wire creates a new rail, which is why the
				// rail count grows by one.
				AbstractDevice chip = source().verticalWires.get(0).getRailDot().proceedDrop(PartLibraryPane.listView, "ZL2102");
				assertTrue(chip instanceof RailDevice);
				assertSame(source(), chip.getParentDevice());
				assertEquals(railCount + 1, powerSystem.getRails().size());

				// a Source goes onto open space of the map, as the map pane's drop handler does
				assertTrue(PowerMapManager.getInstance().createDevice("Source", 5, 5) instanceof SourceDevice);
				assertEquals(sourceCount + 1, PowerMapManager.getInstance().getDeviceMap().values().stream().filter(d -> d instanceof SourceDevice).count());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	@Test
	public void railsMoveMergeSplitAndRename() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
				RailDevice page0 = railDevice(rails("ZL8800").get(0));
				RailDevice page1 = railDevice(rails("ZL8800").get(1));
				RailDevice zl2102 = railDevice(rails("ZL2102").get(0));
				RailDevice isl6388 = railDevice(rails("ISL6388").get(0));

				// move: the ZL2102 box onto the ISL6388's output
				isl6388.outputWire.getRailDot().proceedDrop(zl2102.getDeviceBox(), zl2102.getDeviceId());
				// Moving a box makes the device that owns the target wire its parent.
				assertSame(isl6388, zl2102.getParentDevice());

				// merge: refused while the rails are enabled, done once they are off
				page0.getRail().getReferencePhase().setEnable(true);
				// A merge onto the donut dot returns null while page 0's rail is enabled, and
				// returns the surviving device once both reference phases are off.
				assertEquals(null, page0.getDonutPhaseDot().proceedDrop(page1.getDeviceBox(), page1.getDeviceId()));
				page0.getRail().getReferencePhase().setEnable(false);
				page1.getRail().getReferencePhase().setEnable(false);
				// This count is taken before the merge, so after the split the rail count is
				// expected back at exactly this value.
				int railCount = powerSystem.getRails().size();
				assertSame(page0, page0.getDonutPhaseDot().proceedDrop(page1.getDeviceBox(), page1.getDeviceId()));
				assertEquals(2, page0.getPhaseCount());
				assertEquals(railCount - 1, powerSystem.getRails().size());

				// split: the second phase dot onto the source's wire makes a rail of its own
				PhaseDot phaseDot = page0.getDeviceBox().phaseDotList.get(1);
				AbstractDevice split = source().verticalWires.get(0).getRailDot().proceedDrop(phaseDot, page0.getDeviceId());
				assertTrue(split instanceof RailDevice);
				assertEquals(1, ((RailDevice)split).getPhaseCount());
				assertEquals(1, page0.getPhaseCount());
				assertEquals(railCount, powerSystem.getRails().size());

				// rename: the box's name field names the rail
				page0.getDeviceBox().devDisplayNameTextField2.setText("Core");
				assertEquals("Core", page0.getRail().nameProperty().get());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/** RailDot's ZLS4010 split took the phase boxes away by model index in a forward loop. */
	@Test
	public void zls4010SplitOfATwoPhaseRail() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				RailDevice page0 = railDevice(rails("ZL8800").get(0));
				RailDevice page1 = railDevice(rails("ZL8800").get(1));
				page0.getRail().getReferencePhase().setEnable(false);
				page1.getRail().getReferencePhase().setEnable(false);
				page0.getDonutPhaseDot().proceedDrop(page1.getDeviceBox(), page1.getDeviceId());
				// The ZLS4010 name is set before the split so the drop takes the ZLS4010 path;
				// after the split the box shows no phase dots at all.
				page0.getDeviceBox().devDisplayNameTextField2.setText("ZLS4010");

				PhaseDot phaseDot = page0.getDeviceBox().phaseDotList.get(1);
				AbstractDevice split = source().verticalWires.get(0).getRailDot().proceedDrop(phaseDot, page0.getDeviceId());
				assertTrue(split instanceof RailDevice);
				assertTrue(page0.getDeviceBox().phaseDotList.isEmpty());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/** The system view's rail block enables the rail's new reference phase once the first is split off. */
	@Test
	public void railBlockEnableFollowsTheReferencePhase() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				RailDevice page0 = railDevice(rails("ZL8800").get(0));
				RailDevice page1 = railDevice(rails("ZL8800").get(1));
				Rail rail = page0.getRail();
				Phase first = rail.getReferencePhase();
				Phase second = page1.getRail().getReferencePhase();
				first.setEnable(false);
				second.setEnable(false);
				page0.getDonutPhaseDot().proceedDrop(page1.getDeviceBox(), page1.getDeviceId());
				// The block is built before the split, so it has to follow the rail's change of
				// reference phase rather than hold on to the first phase.
				RailBlock block = new RailBlock(rail);

				// split: the first phase dot onto the source's wire, so the second phase becomes the reference
				source().verticalWires.get(0).getRailDot().proceedDrop(page0.getDeviceBox().phaseDotList.get(0), page0.getDeviceId());
				assertSame(second, rail.getReferencePhase());

				EnableButton enableButton = BusMainWindow.find(block, EnableButton.class).get(0);
				// the chip's ON_OFF_CONFIG ignores PMBus on/off, which leaves the button disabled
				((ListParameter)second.getParameter("Bus Response")).setValue("Use PMBus");
				enableButton.fire();
				assertEquals("On", second.getParameter("Unit Enable").getValue());
				assertTrue(!"On".equals(first.getParameter("Unit Enable").getValue()));
				assertEquals("Disable", enableButton.getText());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/** A ZLS4010 phase dot dropped on an input wire leaves the rail as it was. */
	@Test
	public void zls4010PhaseDotOnAnInputWire() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				RailDevice page0 = railDevice(rails("ZL8800").get(0));
				RailDevice page1 = railDevice(rails("ZL8800").get(1));
				page0.getRail().getReferencePhase().setEnable(false);
				page1.getRail().getReferencePhase().setEnable(false);
				page0.getDonutPhaseDot().proceedDrop(page1.getDeviceBox(), page1.getDeviceId());
				page0.getDeviceBox().devDisplayNameTextField2.setText("ZLS4010");

				PhaseDot phaseDot = page0.getDeviceBox().phaseDotList.get(1);
				RailDevice zl2102 = railDevice(rails("ZL2102").get(0));
				// The drop returns null and both phase dots remain, so the merged rail is
				// unchanged.
				assertEquals(null, zl2102.inputWire.getRailDot().proceedDrop(phaseDot, page0.getDeviceId()));
				assertEquals(2, page0.getDeviceBox().phaseDotList.size());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/** A part dropped on the source's output takes its outputs along with their own outputs. */
	@Test
	public void appendedPartKeepsTheSubtreesBelowIt() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				RailDevice zl2102 = railDevice(rails("ZL2102").get(0));
				RailDevice isl6388 = railDevice(rails("ISL6388").get(0));
				// Move the ZL2102 under the ISL6388 first, so that the part appended later has a
				// subtree two levels deep below it.
				isl6388.outputWire.getRailDot().proceedDrop(zl2102.getDeviceBox(), zl2102.getDeviceId());
				AbstractDevice generic = source().outputWire.getRailDot().proceedDrop(PartLibraryPane.listView, "Generic");
				// Generic takes the ISL6388's rail as its child, and the ZL2102 stays under the
				// ISL6388.
				assertSame(generic.getConnectable(), isl6388.getRail().getParent());
				assertSame(isl6388.getRail(), zl2102.getRail().getParent());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/** Deleting a source stacks the next one right below the source before it. */
	@Test
	public void deletedSourceLeavesNoGap() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				PowerMapManager map = PowerMapManager.getInstance();
				SourceDevice first = source();
				// Both new sources are given the same 5, 5 position, so their final places come
				// from the manager's own stacking.
				AbstractDevice second = map.createDevice("Source", 5, 5);
				AbstractDevice third = map.createDevice("Source", 5, 5);
				map.destroyDevice(second);
				// After the middle source is removed, the third source's Y is the first source's Y
				// plus the height that source occupies, for example 0 + 4 = 4.
				assertEquals(first.getCoordinate().iY.get() + first.getOccupiedGridHeight(), third.getCoordinate().iY.get());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	@Test
	public void selectDeleteResetAndZoom() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				PowerMapManager map = PowerMapManager.getInstance();
				PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
				RailDevice zl2102 = railDevice(rails("ZL2102").get(0));
				RailDevice isl6388 = railDevice(rails("ISL6388").get(0));

				click(zl2102, false);
				click(isl6388, true);
				// A control-click adds to the selection, and a second control-click on the same
				// device takes it out again, going from 2 back to 1.
				assertEquals(2, map.getSelectedDevices().size());
				click(isl6388, true);
				assertEquals(1, map.getSelectedDevices().size());

				// The context menu is read by index: 0 is delete, 1 opens the monitor view, 2
				// opens fault status.
				MenuItem deleteItem = main.getPowerMapPane().contextMenu.getItems().get(0);
				assertTrue(zl2102.isEnabled());
				deleteItem.fire();
				// Deleting an enabled rail is refused through both the context menu and Edit >
				// Delete Part, and the rail stays in the power system.
				assertEquals("Cannot destroy rail while enabled", main.getPowerMapPane().messageProperty().get());
				menuItem(main, "_Edit", "Delete Part").fire();
				assertTrue(powerSystem.getRails().contains(zl2102.getRail()));
				zl2102.getRail().getReferencePhase().setEnable(false);
				menuItem(main, "_Edit", "Delete Part").fire();
				assertTrue(!powerSystem.getRails().contains(zl2102.getRail()));

				main.getPowerMapPane().contextMenu.getItems().get(1).fire();
				assertEquals("Monitor View", selectedTab(main.getMonitorViewsPane()));
				main.getPowerMapPane().contextMenu.getItems().get(2).fire();
				assertEquals("Fault Status", selectedTab(map.getFaultStatusViewPane()));

				// The first Slider in the window is the zoom. A value of 2.0 sets the scale on the
				// map pane's parent to 2 and the label to 200 %.
				Slider zoom = BusMainWindow.find(main, Slider.class).get(0);
				zoom.setValue(2.0);
				assertEquals(2.0, ((Scale)main.getPowerMapPane().getMapPane().getParent().getTransforms().get(0)).getX(), 0);
				assertTrue(BusMainWindow.find(main, Label.class).stream().anyMatch(l -> "200 %".equals(l.getText())));

				menuItem(main, "_Edit", "Reset").fire();
				// Reset removes every rail but leaves one device in the map.
				assertTrue(powerSystem.getRails().isEmpty());
				assertEquals(1, map.getDeviceMap().size());
				return null;
			});
		}
		finally
		{
			close(main);
		}
	}

	/**
	 * Walks up the parents to the nearest TabPane and returns the text of its selected tab.
	 * Returns null if no TabPane is above the node.
	 */
	private static String selectedTab(javafx.scene.Node node)
	{
		for (javafx.scene.Node n = node; n != null; n = n.getParent())
		{
			if (n instanceof javafx.scene.control.TabPane)
				return ((javafx.scene.control.TabPane)n).getSelectionModel().getSelectedItem().getText();
		}
		return null;
	}
}
