package display.monitorView;

import static display.BusMainWindow.call;
import static display.BusMainWindow.enter;
import static display.BusMainWindow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.ApplicationManager;

import control.ImageFaultDisplay;

import display.BusMainWindow;
import display.systemDesignView.SystemDesignViewPane;

import java.util.List;
import java.util.Objects;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import hardware.DspGroup;

import system.FilterType;
import system.Phase;
import system.Rail;

import target.commandInstance.Register;

/**
 * The Monitor View tab on the device stand-in's bus (see MonitorBus).
 */
public class MonitorViewTest
{
	private SystemDesignViewPane window;
	private MonitorViewsPane monitor;

	@Before
	public void open() throws Exception
	{
		window = MonitorBus.open();
		monitor = window.getMonitorViewsPane();
		call(() -> {
			BusMainWindow.show(monitor);
			return null;
		});
	}

	@After
	public void close() throws Exception
	{
		call(() -> {
			for (Window w : Window.getWindows().toArray(new Window[0]))
			{
				if (w instanceof MonitorConfigDialog || w instanceof display.margin.MarginWindow)
					((Stage)w).close();
			}
			return null;
		});
		BusMainWindow.close(window);
	}

	/** Every layout, chosen in the "T" dialog, shows each rail with the values read from its chip. */
	@Test
	public void layoutsShowTheChipsValues() throws Exception
	{
		for (MonitorConfig.ViewType view : new MonitorConfig.ViewType[] { MonitorConfig.ViewType.LARGE_VIEW_VERTICAL,
			MonitorConfig.ViewType.LARGE_VIEW_HORIZONTAL,
			MonitorConfig.ViewType.SINGLE_VIEW_VERTICAL, MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL })
		{
			call(() -> {
				Parent dialog = openConfigDialog();
				for (RadioButton radio : find(dialog, RadioButton.class))
					radio.setSelected(view.label.equals(radio.getId()));
				if (view == MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL)
					checkBox(dialog, FilterType.POUT_READ).setSelected(false);
				button(dialog, "OK").fire();
				BusMainWindow.show(monitor);
				for (String type : new String[] { "ZL8800", "ZL2102", "ISL6388", "ISL28023" })
					assertNotNull(view + " " + type, MonitorBus.pane(monitor, MonitorBus.rail(type)));
				assertEquals(view.toString(), 3.2998, vout("ZL2102"), 0.0005);
				assertEquals(view.toString(), 1.0005, vout("ZL8800"), 0.0005);
				assertEquals(view.toString(), 1.0, vout("ISL6388"), 0.0005);
				return null;
			});
		}
		// kept in the preferences for the next start
		MonitorConfig stored = new MonitorConfig();
		stored.loadPreferences();
		assertEquals(MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL, stored.viewTypeProperty().get());
		assertFalse(stored.filterProperty(FilterType.POUT_READ).get());
		assertTrue(stored.filterProperty(FilterType.PIN_READ).get());
	}

	/** The controls write the chip's registers; the meter arrow's window writes its limit registers. */
	@Test
	public void controlsWriteTheChipsRegisters() throws Exception
	{
		Rail rail = MonitorBus.rail("ZL2102");
		Phase phase = rail.getReferencePhase();
		Widgets widgets = call(() -> MonitorBus.pane(monitor, rail).getWidgets());
		call(() -> {
			// ON_OFF_CONFIG is not sent while the rail is on
			widgets.getEnableButton().fire();
			enter(widgets.getVOutControlTextField(), "3.1");
			widgets.getMarginControlChoiceBox().setValue(widgets.getMarginControlChoiceBox().getItems().get(2));
			widgets.getOnOffConfigControl().setValue(widgets.getOnOffConfigControl().getItems().get(2));
			for (String type : new String[] { "ISL6388", "ISL28023" })
				MonitorBus.pane(monitor, MonitorBus.rail(type)).getWidgets().getEnableButton().fire();
			return null;
		});
		assertEquals(3.1, (Double)chip(phase.getParameter("VOUT_COMMAND")), 0.001);
		assertEquals("Margin High", chip(phase.getRegister("OPERATION").getParameter("Margin")));
		// use PMBus and pin, read raw: a reset of the model would reach the chip through the box
		Register<?> onOffConfig = phase.getRegister("ON_OFF_CONFIG");
		assertEquals(0x0C, DspGroup.getHardwareAccess().read(onOffConfig.getDeviceAddress(),
			(byte)(short)onOffConfig.getCommand().getCode(), (byte)1)[0]);
		assertEquals("Soft Off", chip(phase.getRegister("OPERATION").getParameter("Unit Enable")));
		assertEquals("Off", chip(MonitorBus.rail("ISL6388").getReferencePhase().getRegister("OPERATION")
			.getParameter("Unit Enable")));
		assertEquals("On", chip(MonitorBus.rail("ISL28023").getReferencePhase().getRegister("OPERATION")
			.getParameter("Unit Enable")));

		TextField ovPercent = call(() -> {
			for (ToggleButton arrow : find((Parent)widgets.getVOutRangeDisplay(), ToggleButton.class))
			{
				if (arrow.getStyleClass().contains("diagonal-arrow-button"))
					arrow.fire();
			}
			for (Window w : Window.getWindows())
			{
				if (w instanceof display.margin.MarginWindow)
					return (TextField)cell(w.getScene().getRoot(), "Vout OV Fault Limit", 2);
			}
			return null;
		});
		assertNotNull("margin window", ovPercent);
		call(() -> {
			enter(ovPercent, "12");
			return null;
		});
		assertEquals(3.1 * 1.12, (Double)chip(phase.getParameter("VOUT_OV_FAULT_LIMIT")), 0.005);
	}

	/** In the small layout each filter hides its own column: Pout its meter, the status filters their header. */
	@Test
	public void filtersHideTheirOwnColumns() throws Exception
	{
		call(() -> {
			Parent dialog = openConfigDialog();
			for (RadioButton radio : find(dialog, RadioButton.class))
				radio.setSelected(MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL.label.equals(radio.getId()));
			for (FilterType filterType : new FilterType[] { FilterType.POUT_READ, FilterType.ENABLE_STATUS,
				FilterType.POWER_GOOD, FilterType.VOUT_STATUS, FilterType.IOUT_STATUS, FilterType.VIN_STATUS,
				FilterType.IIN_STATUS, FilterType.VMON_STATUS, FilterType.TEMP_STATUS })
				checkBox(dialog, filterType).setSelected(false);
			button(dialog, "OK").fire();
			Widgets widgets = MonitorBus.pane(monitor, MonitorBus.rail("ISL6388")).getWidgets();
			assertFalse(((Node)widgets.getPOutRangeDisplay()).isVisible());
			assertTrue(((Node)widgets.getPInRangeDisplay()).isVisible());
			for (Label header : find(monitor, Label.class))
				assertFalse(header.getText(), "Status".equals(header.getText()) && header.isVisible());
			return null;
		});
	}

	/**
	 * A phase split off a rail takes the rail's enable button with it no more: after the move the
	 * button of the rail that is left writes the rail's new reference phase.
	 */
	@Test
	public void enableButtonFollowsTheRailAfterItsReferencePhaseMoves() throws Exception
	{
		Rail rail = MonitorBus.rail("ZL8800");
		Phase moved = rail.getPhases().get(0);
		Phase left = rail.getPhases().get(1);
		call(() -> {
			// as the Power Map splits a phase off (PowerMapManager, RailDot)
			monitor.disconnectRailMonitorPane(rail);
			ApplicationManager.getInstance().getPowerSystem().createRail(rail, moved);
			monitor.connectRailMonitorPane(rail);
			MonitorBus.pane(monitor, rail).getWidgets().getEnableButton().fire();
			return null;
		});
		assertEquals(left, rail.getReferencePhase());
		assertEquals("On", chip(left.getRegister("OPERATION").getParameter("Unit Enable")));
		assertEquals("Soft Off", chip(moved.getRegister("OPERATION").getParameter("Unit Enable")));
	}

	/** The enable button of a rail that is on offers "Disable" from the start. */
	@Test
	public void enableButtonOfARailThatIsOnReadsDisable() throws Exception
	{
		assertEquals("Disable", call(() -> MonitorBus.pane(monitor, MonitorBus.rail("ZL2102")).getWidgets()
			.getEnableButton().getText()));
	}

	/** A switch to the small layout writes no OPERATION (the margin boxes' short labels). */
	@Test
	public void layoutSwitchWritesNoOperation() throws Exception
	{
		call(() -> {
			Parent dialog = openConfigDialog();
			for (RadioButton radio : find(dialog, RadioButton.class))
				radio.setSelected(MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL.label.equals(radio.getId()));
			button(dialog, "OK").fire();
			return null;
		});
		String trace = call(() -> window.getMessageViewerPane().getTextArea().getText());
		assertFalse(trace, trace.contains("WRITE command=OPERATION"));
	}

	/** The small layout's status images show from the start, with no fault or warning change. */
	@Test
	public void statusImagesShowInTheSmallLayout() throws Exception
	{
		call(() -> {
			Parent dialog = openConfigDialog();
			for (RadioButton radio : find(dialog, RadioButton.class))
				radio.setSelected(MonitorConfig.ViewType.SMALL_VIEW_HORIZONTAL.label.equals(radio.getId()));
			button(dialog, "OK").fire();
			List<ImageFaultDisplay> statuses = find(monitor, ImageFaultDisplay.class);
			assertFalse(statuses.isEmpty());
			for (ImageFaultDisplay status : statuses)
				assertNotNull(status.getGraphic());
			return null;
		});
	}

	/** The ISL28023's Vout limits follow its threshold registers; its Iout fault limit is in amps. */
	@Test
	public void dpmMeterLimitsFollowTheThresholds() throws Exception
	{
		Phase phase = MonitorBus.rail("ISL28023").getReferencePhase();
		Widgets widgets = call(() -> MonitorBus.pane(monitor, MonitorBus.rail("ISL28023")).getWidgets());
		call(() -> {
			((target.parameter.ContinuousParameter)phase.getParameter("Vbus Undervoltage Threshold")).valueProperty().set(50.0);
			return null;
		});
		assertEquals(6.0, widgets.getVOutRangeDisplay().underFaultProperty().get(), 0.02);
		// 25 % of the 80 mV range over the 0.5 ohm shunt
		assertEquals(0.04, widgets.getIOutRangeDisplay().overFaultProperty().get(), 1e-6);
	}

	/** A switch from pin enable to PMBus enable sends no PMBus-and-pin configuration on the way. */
	@Test
	public void enableModeSwitchWritesNoTransientMode() throws Exception
	{
		Widgets widgets = call(() -> MonitorBus.pane(monitor, MonitorBus.rail("ZL2102")).getWidgets());
		call(() -> {
			widgets.getOnOffConfigControl().setValue(widgets.getOnOffConfigControl().getItems().get(1));
			return null;
		});
		call(() -> {
			window.getMessageViewerPane().getTextArea().clear();
			widgets.getOnOffConfigControl().setValue(widgets.getOnOffConfigControl().getItems().get(0));
			return null;
		});
		String trace = call(() -> window.getMessageViewerPane().getTextArea().getText());
		// ZL2102 at 0x24: ON_OFF_CONFIG 0C is PMBus and pin
		assertFalse(trace, trace.toLowerCase().contains("24.2.0c "));
	}

	/** What the chip holds for the parameter, read back on the FX thread. */
	private static Object chip(target.parameter.Parameter<?> parameter) throws Exception
	{
		return call(() -> BusMainWindow.chipValue(parameter));
	}

	private double vout(String type)
	{
		return MonitorBus.pane(monitor, MonitorBus.rail(type)).getWidgets().getVOutRangeDisplay().valueProperty().get();
	}

	private Parent openConfigDialog()
	{
		button(monitor, "T").fire();
		for (Window w : Window.getWindows())
		{
			if (w instanceof MonitorConfigDialog)
				return w.getScene().getRoot();
		}
		throw new AssertionError("no monitor configuration dialog");
	}

	private static Button button(Parent parent, String text)
	{
		for (Button button : find(parent, Button.class))
		{
			if (text.equals(button.getText()))
				return button;
		}
		throw new AssertionError("no button " + text);
	}

	private static CheckBox checkBox(Parent dialog, FilterType filterType)
	{
		return (CheckBox)cell(dialog, filterType.toString(), 2);
	}

	/** The node in the given column of the grid row whose label has the text. */
	private static Node cell(Parent parent, String rowLabel, int column)
	{
		for (Label label : find(parent, Label.class))
		{
			if (rowLabel.equals(label.getText()) && label.getParent() instanceof GridPane)
			{
				for (Node node : ((GridPane)label.getParent()).getChildren())
				{
					if (Objects.equals(GridPane.getRowIndex(node), GridPane.getRowIndex(label))
						&& Objects.equals(GridPane.getColumnIndex(node), column))
						return node;
				}
			}
		}
		throw new AssertionError("no cell " + rowLabel);
	}
}
