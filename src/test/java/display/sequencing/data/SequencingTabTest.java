package display.sequencing.data;

import static display.BusMainWindow.call;
import static display.BusMainWindow.chipValue;
import static display.BusMainWindow.enter;
import static display.BusMainWindow.find;
import static display.BusMainWindow.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import control.GraphHandleSquare;

import display.BusMainWindow;
import display.sequencing.SequencePane;
import display.sequencing.graph.SequenceGraph;
import display.systemDesignView.SystemDesignViewPane;

import java.util.Arrays;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;

import org.junit.Test;

import system.Phase;
import system.PowerSystem;
import system.Rail;
import system.behavior.SequencingGroupBehavior;

import target.parameter.Parameter;

/**
 * On the stand-in bus, the Sequencing tab orders the rails, writes TON_DELAY and TON_RISE
 * from the fields and from dragging a graph handle, and tracking writes TRACK_CONFIG. Then the
 * rule that a row follows a new reference phase of its rail.
 */
public class SequencingTabTest
{
	@Test
	public void ordersRailsAndWritesTimingAndTracking() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				SequencePane sequencePane = main.getSequencingPane();
				BusMainWindow.show(sequencePane);
				List<Rail> rails = BusMainWindow.rails("ZL8800");
				Rail first = rails.get(0);
				Rail second = rails.get(1);
				SequenceRailPane firstRow = row(sequencePane, first);
				SequenceRailPane secondRow = row(sequencePane, second);

				// Check second then first, then move first up: the chips chain first -> second.
				secondRow.getSequencingControl().getCheckBox().fire();
				firstRow.getSequencingControl().getCheckBox().fire();
				mouse(firstRow.getSequencingControl().getUpTriangle(), MouseEvent.MOUSE_CLICKED, 0);
				for (Rail rail : rails)
					chipValue(rail.getReferencePhase().getParameter("Sequel Enable"));
				SequencingGroupBehavior model = new SequencingGroupBehavior(PowerSystem.getInstance().getRails());
				assertEquals(Arrays.asList(first, second), model.getSequencingRails());

				Phase phase = second.getReferencePhase();
				enter(secondRow.getDelayField(), "7");
				enter(secondRow.getDurationField(), "2");
				assertEquals(7.0, (Double)chipValue(phase.getParameter("TON_DELAY")), 1e-6);
				assertEquals(2.0, (Double)chipValue(phase.getParameter("TON_RISE")), 1e-6);

				// Dragging the delay handle 40 px to the right lengthens the delay and writes it.
				SequenceGraph graph = find(sequencePane, SequenceGraph.class).get(0);
				GraphHandleSquare handle = graph.getControls(second).getDelaySquare();
				mouse(handle, MouseEvent.MOUSE_PRESSED, 100);
				mouse(handle, MouseEvent.MOUSE_DRAGGED, 140);
				mouse(handle, MouseEvent.MOUSE_RELEASED, 140);
				Parameter<?> delay = phase.getParameter("TON_DELAY");
				double dragged = (Double)delay.getValue();
				assertTrue("drag gave " + dragged, dragged > 7.0);
				assertEquals(dragged, (Double)chipValue(delay), 0.01);

				trackingCheckBox(secondRow).fire();
				TrackingChoiceBox trackingBox = find(secondRow, TrackingChoiceBox.class).get(0);
				mouse(trackingBox, MouseEvent.MOUSE_CLICKED, 0);
				trackingBox.setValue("50% VTRK Limited");
				assertEquals(true, chipValue(phase.getParameter("Tracking Enable")));
				assertEquals("50%", chipValue(phase.getParameter("Tracking Ratio")));
				assertEquals("VTRK", chipValue(phase.getParameter("Upper Limit")));
				return null;
			});
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	/**
	 * A row connected to a phase with TRACK_CONFIG lets go of it when the rail's reference phase
	 * moves to one without, and the other way round the row connects to the new phase; the
	 * tracking box keeps writing and following after a reference-phase change.
	 */
	@Test
	public void rowFollowsNewReferencePhase() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				SequencePane sequencePane = main.getSequencingPane();
				List<Rail> zl8800 = BusMainWindow.rails("ZL8800");
				Rail first = zl8800.get(0);
				Rail second = zl8800.get(1);
				Rail zl2102 = BusMainWindow.rails("ZL2102").get(0);
				Phase page0 = first.getReferencePhase();
				Phase page1 = second.getReferencePhase();
				Phase noTracking = zl2102.getReferencePhase();

				// Without TRACK_CONFIG -> with it: the row connects to the new phase.
				SequenceRailPane zl2102Row = row(sequencePane, zl2102);
				zl2102.referencePhase().set(page1);
				setValue(page1.getParameter("TON_DELAY"), 9.0);
				assertEquals("9 ms", zl2102Row.getDelayField().getText());

				// With TRACK_CONFIG -> without it: the old Tracking Enable no longer drives the box.
				SequenceRailPane firstRow = row(sequencePane, first);
				CheckBox tracking = trackingCheckBox(firstRow);
				first.referencePhase().set(noTracking);
				setValue(page0.getParameter("Tracking Enable"), !tracking.isSelected());
				assertFalse(tracking.isSelected() == (Boolean)page0.getParameter("Tracking Enable").getValue());

				// The tracking box of a rail moved from page 1 to page 0 writes and follows page 0.
				SequenceRailPane secondRow = row(sequencePane, second);
				TrackingChoiceBox trackingBox = find(secondRow, TrackingChoiceBox.class).get(0);
				second.referencePhase().set(page0);
				mouse(trackingBox, MouseEvent.MOUSE_CLICKED, 0);
				trackingBox.setValue("50% Vout Limited");
				assertEquals("50%", chipValue(page0.getParameter("Tracking Ratio")));
				assertEquals("Target voltage", chipValue(page0.getParameter("Upper Limit")));
				setValue(page0.getParameter("Tracking Ratio"), "100%");
				setValue(page0.getParameter("Upper Limit"), "VTRK");
				page0.getRegister("TRACK_CONFIG").syncProperty().set(false);
				page0.getRegister("TRACK_CONFIG").syncProperty().set(true);
				assertEquals("100% VTRK Limited", trackingBox.getValue());
				return null;
			});
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	private static SequenceRailPane row(SequencePane sequencePane, Rail rail)
	{
		for (SequenceRailPane row : find(sequencePane, SequenceRailPane.class))
		{
			if (row.getNameField().getText().equals(rail.nameProperty().get()))
				return row;
		}
		throw new AssertionError("no row for " + rail);
	}

	private static CheckBox trackingCheckBox(SequenceRailPane row)
	{
		for (Node node : row.getChildren())
		{
			Integer column = GridPane.getColumnIndex(node);
			if (node instanceof CheckBox && column != null && column == SequencingView.Col.TRACK_ENABLE.index())
				return (CheckBox)node;
		}
		throw new AssertionError("no tracking check box");
	}

	@SuppressWarnings("unchecked")
	private static <T> void setValue(Parameter<?> parameter, T value)
	{
		((Parameter<T>)parameter).setValue(value);
	}
}
