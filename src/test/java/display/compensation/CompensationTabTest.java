package display.compensation;

import static display.BusMainWindow.call;
import static display.BusMainWindow.chipValue;
import static display.BusMainWindow.enter;
import static display.BusMainWindow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import display.BusMainWindow;
import display.pane.LogarithmicGraph;
import display.schematic.SchematicLabel;
import display.systemDesignView.SystemDesignViewPane;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.Path;

import org.junit.Test;

import system.Phase;
import system.Rail;

/**
 * On the stand-in bus, for the ISL6388 rail the Compensation tab draws gain and phase from
 * the network values, and Send writes the network to the chip. Then the Max N field, which edits
 * the chip's phase count that N follows.
 */
public class CompensationTabTest
{
	@Test
	public void drawsNetworkAndSendWritesIt() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				CompensationPane pane = openIsl6388(main);
				Phase phase = BusMainWindow.rails("ISL6388").get(0).getReferencePhase();
				GridPane network = pane.getScnPane().getCompensationNetworkPane();
				@SuppressWarnings("unchecked")
				ComboBox<Number> c1 = (ComboBox<Number>)cell(network, 2, 2);
				@SuppressWarnings("unchecked")
				ComboBox<String> r3Phase6 = (ComboBox<String>)cell(network, 0, 10);

				// The first phase's gain curve (red, solid) moves with C1.
				Path gain = curve(pane, Color.RED, false);
				double before = ((LineTo)gain.getElements().get(200)).getY();
				c1.getSelectionModel().select(c1.getSelectionModel().getSelectedIndex() + 5);
				assertNotEquals(before, ((LineTo)gain.getElements().get(200)).getY(), 1e-6);

				// The sixth phase's curves (violet) move with its R3, here switched off.
				Path gain6 = curve(pane, Color.VIOLET, false);
				before = ((LineTo)gain6.getElements().get(400)).getY();
				r3Phase6.getSelectionModel().select("Type-3 Off");
				assertNotEquals(before, ((LineTo)gain6.getElements().get(400)).getY(), 1e-3);

				find(network, Button.class).stream().filter(b -> "Send".equals(b.getText())).findFirst().get().fire();
				assertEquals(c1.getValue().doubleValue(), ((Number)chipValue(phase.getParameter("C1"))).doubleValue(), 1e-9);
				assertEquals(r3Phase6.getValue(), chipValue(phase.getParameter("R3_6PHASE")));
				return null;
			});
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	/**
	 * N is bound to the chip's phase count, so the Max N field edits that count: the rows of the
	 * phases above it hide.
	 */
	@Test
	public void maxNFieldSetsThePhaseCount() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				CompensationPane pane = openIsl6388(main);
				GridPane network = pane.getScnPane().getCompensationNetworkPane();
				assertTrue(cell(network, 0, 10).isVisible());
				for (SchematicLabel label : find(pane.getScnPane().getSchematicPane(), SchematicLabel.class))
				{
					if (label.getLabeledTextField().getLabel().getText().equals("Max N"))
						enter(label.getLabeledTextField().getTextField(), "3");
				}
				assertTrue(cell(network, 0, 7).isVisible());
				assertFalse(cell(network, 0, 8).isVisible());
				assertFalse(cell(network, 2, 10).isVisible());
				return null;
			});
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	/**
	 * With no supported rail the network holds no parameters; a value changed then is still
	 * compared for Send without an exception in the checker.
	 */
	@Test
	public void changeAfterNoRailKeepsTheSendCheckerAlive() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		AtomicReference<Throwable> thrown = new AtomicReference<>();
		Thread.UncaughtExceptionHandler record = (thread, e) -> thrown.set(e);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.UncaughtExceptionHandler fxHandler = call(() -> Thread.currentThread().getUncaughtExceptionHandler());
		try
		{
			// Whether the checker throws on its own thread or on the JavaFX thread.
			Thread.setDefaultUncaughtExceptionHandler(record);
			call(() -> {
				Thread.currentThread().setUncaughtExceptionHandler(record);
				return null;
			});
			@SuppressWarnings("unchecked")
			ComboBox<Number> c1 = call(() -> (ComboBox<Number>)cell(openIsl6388(main).getScnPane().getCompensationNetworkPane(), 2, 2));
			// The checker takes the rail's values as its baseline on a later tick.
			Thread.sleep(1000);
			call(() -> {
				main.updateCompensationPane(Collections.emptyList());
				c1.getSelectionModel().select(c1.getSelectionModel().getSelectedIndex() + 5);
				return null;
			});
			Thread.sleep(1000);
			assertNull(thrown.get());
		}
		finally
		{
			Thread.setDefaultUncaughtExceptionHandler(handler);
			call(() -> {
				Thread.currentThread().setUncaughtExceptionHandler(fxHandler);
				return null;
			});
			BusMainWindow.close(main);
		}
	}

	/** A changed value turns Send yellow, and the button is changed on the JavaFX thread only. */
	@Test
	public void sendHighlightChangesOnTheFxThread() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			AtomicReference<String> offThread = new AtomicReference<>();
			Button send = call(() -> {
				GridPane network = openIsl6388(main).getScnPane().getCompensationNetworkPane();
				Button button = find(network, Button.class).stream().filter(b -> "Send".equals(b.getText())).findFirst().get();
				button.styleProperty().addListener((o, old, style) -> {
					if (!Platform.isFxApplicationThread())
						offThread.set(Thread.currentThread().getName());
				});
				return button;
			});
			// The checker takes the rail's values as its baseline on a later tick.
			Thread.sleep(1000);
			call(() -> {
				@SuppressWarnings("unchecked")
				ComboBox<Number> c1 = (ComboBox<Number>)cell((GridPane)send.getParent(), 2, 2);
				c1.getSelectionModel().select(c1.getSelectionModel().getSelectedIndex() + 5);
				return null;
			});
			Thread.sleep(1000);
			assertEquals("-fx-background-color: yellow;", call(send::getStyle));
			assertNull(offThread.get());
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	/** Selecting the ISL6388 rail on the map hands it to the tab. */
	private static CompensationPane openIsl6388(SystemDesignViewPane main)
	{
		CompensationPane pane = main.getCompensationPane();
		BusMainWindow.show(pane);
		Rail rail = BusMainWindow.rails("ISL6388").get(0);
		main.updateCompensationPane(Arrays.asList(rail));
		return pane;
	}

	private static Node cell(GridPane grid, int column, int row)
	{
		for (Node node : grid.getChildren())
		{
			if (node instanceof ComboBox && GridPane.getColumnIndex(node) == column && GridPane.getRowIndex(node) == row)
				return node;
		}
		throw new AssertionError("nothing at " + column + "," + row);
	}

	private static Path curve(CompensationPane pane, Color color, boolean phase)
	{
		LogarithmicGraph graph = find(pane, LogarithmicGraph.class).get(0);
		for (Path path : find(graph, Path.class))
		{
			if (color.equals(path.getStroke()) && phase != path.getStrokeDashArray().isEmpty() && path.getElements().size() > 200)
				return path;
		}
		throw new AssertionError("no curve");
	}
}
