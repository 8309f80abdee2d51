package display.statusView;

import static display.BusMainWindow.call;
import static display.BusMainWindow.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import display.BusMainWindow;
import display.monitorView.MonitorBus;
import display.systemDesignView.SystemDesignViewPane;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;

/**
 * The Fault Status tab on the device stand-in's bus (see MonitorBus), and the
 * joins it rests on.
 */
public class FaultStatusTest
{
	private SystemDesignViewPane window;
	private FaultStatusViewPane faults;

	@Before
	public void open() throws Exception
	{
		window = MonitorBus.open();
		faults = window.getFaultStatusViewPane();
		call(() -> {
			BusMainWindow.show(faults);
			return null;
		});
	}

	@After
	public void close() throws Exception
	{
		call(() -> {
			ApplicationManager.getInstance().getPollingService().setPolling(false);
			return null;
		});
		BusMainWindow.close(window);
	}

	/** The ZL2102 reports an over-temperature on the stand-in; Clear Faults sends CLEAR_FAULTS. */
	@Test
	public void ledsShowTheStatusRegistersAndClearFaultsWrites() throws Exception
	{
		Parent pane = call(() -> view(MonitorBus.rail("ZL2102").nameProperty().get()));
		call(() -> {
			assertTrue(led(pane, "Temperature").isSelected());
			assertTrue(led(pane, "Overtemperature Warning").isSelected());
			assertFalse(led(pane, "Vout OV Fault").isSelected());
			for (Button button : find(pane, Button.class))
			{
				if ("Clear Faults".equals(button.getText()))
					button.fire();
			}
			return null;
		});
		String trace = call(() -> window.getMessageViewerPane().getTextArea().getText());
		assertTrue(trace, trace.contains("24.3. => WRITE command=CLEAR_FAULTS"));
	}

	/** Collapsing a rail's phases and opening them again leaves the phase LEDs following the phase. */
	@Test
	public void phaseLedsFollowTheirPhaseAfterCollapseAndExpand() throws Exception
	{
		Rail rail = MonitorBus.rail("ZL8800");
		Phase phase = rail.getPhases().get(1);
		call(() -> {
			ApplicationManager.getInstance().getPollingService().setPolling(true);
			ToggleButton phaseOpen = find(view(rail.nameProperty().get()), ToggleButton.class).get(0);
			phaseOpen.fire();
			phaseOpen.fire();
			phaseOpen.fire();
			phase.getRegister("STATUS_VOUT").setData(new byte[] { (byte)0x80 });
			assertTrue(led(view(phase.nameProperty().get()), "Vout OV Fault").isSelected());
			return null;
		});
	}

	/** Bit 5 of STATUS_IOUT, the over-current warning, lights "Iout OC Warning" on a Zilker and a Dpm rail. */
	@Test
	public void ioutOverCurrentWarningLightsItsLed() throws Exception
	{
		Rail zilker = MonitorBus.rail("ZL2102");
		Rail dpm = MonitorBus.rail("ISL28023");
		call(() -> {
			zilker.getPhases().get(0).getRegister("STATUS_IOUT").setData(new byte[] { 0x20 });
			dpm.getPhases().get(0).getRegister("STATUS_IOUT").setData(new byte[] { 0x20 });
			assertTrue(led(view(zilker.nameProperty().get()), "Iout OC Warning").isSelected());
			assertTrue(led(find(faults, DpmFaultStatusRailPane.class).get(0), "Iout OC Warning").isSelected());
			return null;
		});
	}

	/** Once the rails are gone (as File > New leaves them), their status sections are not polled. */
	@Test
	public void removedRailsStopPollingTheirStatus() throws Exception
	{
		List<Phase> phases = new ArrayList<>(MonitorBus.rail("ZL8800").getPhases());
		List<Register<?>> polled = call(() -> {
			ApplicationManager.getInstance().getPowerSystem().getRails().clear();
			return new ArrayList<>(ApplicationManager.getInstance().getPollingService().getRegisters());
		});
		for (Phase phase : phases)
		{
			for (String section : new String[] { "STATUS_BYTE", "STATUS_VOUT", "STATUS_IOUT", "STATUS_INPUT",
				"STATUS_TEMPERATURE", "STATUS_MFR_SPECIFIC" })
				assertFalse(section, polled.contains(phase.getRegister(section)));
		}
	}

	/** The rail or phase pane whose title is the name. */
	private Parent view(String name)
	{
		for (ZilkerFaultStatusRailPane pane : find(faults, ZilkerFaultStatusRailPane.class))
		{
			if (name.equals(pane.getChannelTitle().getText()))
				return pane;
		}
		for (ZilkerFaultStatusPhasePane pane : find(faults, ZilkerFaultStatusPhasePane.class))
		{
			if (name.equals(pane.getChannelTitle().getText()))
				return pane;
		}
		throw new AssertionError("no fault status pane " + name);
	}

	/** The LED of the row labelled with the text. */
	private static ToggleButton led(Parent pane, String text)
	{
		for (Label label : find(pane, Label.class))
		{
			if (text.equals(label.getText()) && label.getParent() instanceof LedPane)
			{
				for (Node node : label.getParent().getChildrenUnmodifiable())
				{
					if (node instanceof ToggleButton
						&& Objects.equals(LedPane.getRowIndex(node), LedPane.getRowIndex(label)))
						return (ToggleButton)node;
				}
			}
		}
		throw new AssertionError("no LED " + text);
	}
}
