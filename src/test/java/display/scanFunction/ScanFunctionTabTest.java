/*
 * Each test opens a main window with BusMainWindow.open, does its UI work inside call, and closes
 * the window in a finally block, so a failed assertion still tears the window down. The pane's
 * combo boxes are taken in the order find returns them: the first holds the parameter being
 * scanned, and the second and third hold the start and end values. Assertions read the parameter's
 * value on the chip through chipValue, so a step that changed only the label would fail.
 */
package display.scanFunction;

import static display.BusMainWindow.call;
import static display.BusMainWindow.chipValue;
import static display.BusMainWindow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import display.BusMainWindow;
import display.systemDesignView.SystemDesignViewPane;

import java.util.List;

import javafx.scene.control.ComboBox;

import org.junit.Test;

import target.parameter.Parameter;

/**
 * On the stand-in bus, the Scan Function tab steps the chosen compensation parameter of the
 * first rail with compensation through its values with Next and Back, writing each to the chip.
 */
public class ScanFunctionTabTest
{
	@Test
	public void nextAndBackStepTheParameter() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				ScanFunction scan = main.getScanFunctionPane();
				BusMainWindow.show(scan);
				@SuppressWarnings("rawtypes")
				List<ComboBox> boxes = find(scan, ComboBox.class);
				Parameter<?> parameter = (Parameter<?>)boxes.get(0).getValue();
				List<?> values = boxes.get(1).getItems();
				ScanButtonsBar bar = find(scan, ScanButtonsBar.class).get(0);
				// Before any press, the label shows the first item of the value list.
				assertEquals(values.get(0), scan.currentValue.getText());

				// Two presses of Next move from index 0 to index 2. The single Back below returns
				// to index 1, and both the label and the chip are checked after each move.
				bar.next.fire();
				bar.next.fire();
				assertEquals(values.get(2), scan.currentValue.getText());
				assertEquals(values.get(2), String.valueOf(chipValue(parameter)));

				bar.back.fire();
				assertEquals(values.get(1), scan.currentValue.getText());
				assertEquals(values.get(1), String.valueOf(chipValue(parameter)));
				return null;
			});
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	@Test
	public void firstPlayAndPlayAfterAScanBeginAtTheChosenStartValue() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			ScanFunction scan = main.getScanFunctionPane();
			@SuppressWarnings("rawtypes")
			List<ComboBox> boxes = find(scan, ComboBox.class);
			ScanButtonsBar bar = find(scan, ScanButtonsBar.class).get(0);
			@SuppressWarnings("unchecked")
			List<String> values = call(() -> boxes.get(1).getItems());
			// Counts down from 2 to 1, so the second scan starts below the position where the
			// first one stopped.
			for (int start = 2; start > 0; start--)
			{
				// A first scan of the third value, then one of the second; each ends on its second
				// tick.
				String value = values.get(start);
				call(() -> {
					BusMainWindow.show(scan);
					// Start and end are set to the same value, so the scan holds that single value
					// and the chip should end on it.
					boxes.get(1).setValue(value);
					boxes.get(2).setValue(value);
					bar.play.fire();
					return null;
				});
				// Polls every 100 ms, for at most 50 tries (about 5 s), until Play deselects
				// itself at the end of the scan.
				for (int i = 0; i < 50 && call(() -> bar.play.isSelected()); i++)
					Thread.sleep(100);
				assertEquals(value, call(() -> String.valueOf(chipValue((Parameter<?>)boxes.get(0).getValue()))));
			}
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}

	@Test
	public void withRepeatPlayStaysSelectedAfterTheWrapAndOnePressPauses() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			ScanFunction scan = main.getScanFunctionPane();
			@SuppressWarnings("rawtypes")
			List<ComboBox> boxes = find(scan, ComboBox.class);
			ScanButtonsBar bar = find(scan, ScanButtonsBar.class).get(0);
			call(() -> {
				BusMainWindow.show(scan);
				// The scan runs from item 0 to item 1, and Repeat is switched on before Play.
				boxes.get(1).setValue(boxes.get(1).getItems().get(0));
				boxes.get(2).setValue(boxes.get(1).getItems().get(1));
				bar.repeat.fire();
				bar.play.fire();
				return null;
			});
			// Ticks every 0.5 s: the first value, the second, then at 1.5 s the wrap to the first.
			Thread.sleep(2000);
			// After 2 s the scan has wrapped at least once, and Play must still be selected.
			assertTrue(call(() -> bar.play.isSelected()));
			// The press and the chip read share one FX call, so no tick can land between them.
			String paused = call(() -> {
				bar.play.fire();
				return String.valueOf(chipValue((Parameter<?>)boxes.get(0).getValue()));
			});
			assertFalse(call(() -> bar.play.isSelected()));
			// 1.5 s covers three 0.5 s ticks. An unchanged chip value shows the pause held.
			Thread.sleep(1500);
			assertEquals(paused, call(() -> String.valueOf(chipValue((Parameter<?>)boxes.get(0).getValue()))));
		}
		finally
		{
			BusMainWindow.close(main);
		}
	}
}
