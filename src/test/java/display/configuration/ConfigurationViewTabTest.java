/*
 * Opens the main window on the test bus, shows the Configuration View, and runs every check on the
 * FX thread through call. It selects each of the 18 expanded tree rows and expects the scroll pane
 * to hold a ConfigHolderPane with a "Not Available" Label in its centre. It then asks each item
 * for its pane for the first ISL6388 rail and lays that pane out in the scroll pane. The five
 * mapped types must give their own classes, and every other type must give a holder labelled with
 * the item's name.
 */
package display.configuration;

import static display.BusMainWindow.call;
import static display.BusMainWindow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import display.BusMainWindow;
import display.configuration.ConfigPane.ConfigPaneType;
import display.systemDesignView.SystemDesignViewPane;
import display.thor.AutoPhasePane;
import display.thor.DVIDPane;
import display.thor.LoopConfigPane;
import display.thor.PowerTrainPane;
import display.thor.TransientBlockPane;

import java.util.EnumMap;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TreeView;

import org.junit.Test;

import system.Rail;

/**
 * The Configuration View's tree opens a pane for each of its items. No chip on the
 * stand-in bus is the view's target type, so every item shows the "Not Available" placeholder;
 * for a target the items build their own panes, which must load their style sheets and font.
 */
public class ConfigurationViewTabTest
{
	@Test
	public void treeOpensEachPane() throws Exception
	{
		SystemDesignViewPane main = BusMainWindow.open();
		try
		{
			call(() -> {
				ConfigurationViewPane view = main.getConfigurationViewPane();
				BusMainWindow.show(view);
				@SuppressWarnings("unchecked")
				TreeView<ConfigPane> tree = find(view, TreeView.class).get(0);
				ScrollPane content = find(view, ScrollPane.class).get(0);
				assertEquals(18, tree.getExpandedItemCount());
				for (int row = 0; row < tree.getExpandedItemCount(); row++)
				{
					tree.getSelectionModel().select(row);
					assertEquals("Not Available", ((Label)((ConfigHolderPane)content.getContent()).getCenter()).getText());
				}

				// Types missing from this map fall to the else branch, which expects a holder
				// whose label reads the item's toString.
				Map<ConfigPaneType, Class<?>> own = new EnumMap<>(ConfigPaneType.class);
				own.put(ConfigPaneType.PowerTrain, PowerTrainPane.class);
				own.put(ConfigPaneType.Transient, TransientBlockPane.class);
				own.put(ConfigPaneType.DVID, DVIDPane.class);
				own.put(ConfigPaneType.AutoPhaseDropping, AutoPhasePane.class);
				own.put(ConfigPaneType.LoopConfigurationRegisters, LoopConfigPane.class);
				Rail target = BusMainWindow.rails("ISL6388").get(0);
				for (int row = 0; row < tree.getExpandedItemCount(); row++)
				{
					ConfigPane item = tree.getTreeItem(row).getValue();
					IConfigPane pane = item.getConfigPane(target);
					content.setContent((Node)pane);
					// Applying CSS and layout now runs the new pane's styling inside call, so a
					// failure there fails this test.
					view.applyCss();
					view.layout();
					if (own.containsKey(item.getConfigType()))
						assertTrue(item + " gave " + pane, own.get(item.getConfigType()).isInstance(pane));
					else
						assertEquals(item.toString(), ((Label)((ConfigHolderPane)pane).getCenter()).getText());
				}
				return null;
			});
		}
		finally
		{
			// This runs in finally, so the window closes even after a failed assertion.
			BusMainWindow.close(main);
		}
	}
}
