package display.monitorView;

import display.BusMainWindow;
import display.systemDesignView.SystemDesignViewPane;

import java.util.prefs.Preferences;

import javafx.scene.Node;

import system.Rail;

/**
 * Test support: the main window as the wizard's Scan, Monitor Hardware and Start open it, on a bus
 * of the device stand-in with one chip of each monitor family: a ZL8800 whose two pages share one
 * rail, a ZL2102 that reports an over-temperature, an ISL6388 and an ISL28023. Every open starts
 * from fresh chips and a fresh home.
 */
public final class MonitorBus
{
	private static final byte[] ADDRESSES = { 0x20, 0x24, 0x40, 0x44 };

	private static final String BUS =
		"chip 0x20 ZL8800\n"
		+ "*  AD  04 49 A0 24 00\n*  AE  04 01 00 00 00\n*  88  60 E8\n"
		+ "0  01  40\n0  02  08\n0  20  13\n0  21  00 20\n0  8B  04 20\n0  D3  01 01\n"
		+ "1  01  40\n1  02  08\n1  20  13\n1  21  00 20\n1  8B  04 20\n1  D3  01 21\n"
		+ "chip 0x24 ZL2102\n"
		+ "*  AD  04 49 A0 12 00\n*  AE  04 01 00 00 00\n"
		+ "*  01  80\n*  02  08\n*  20  13\n*  21  99 69\n*  8B  98 69\n*  88  14 F0\n"
		+ "*  78  04\n*  79  04 00\n*  7D  40\n"
		+ "chip 0x40 ISL6388\n"
		+ "*  AD  02 FF 58\n*  AE  02 00 04\n*  01  80\n*  D0  06\n*  8B  C8 00\n*  88  78 00\n"
		+ "chip 0x44 ISL28023\n"
		+ "*  AD  08 49 53 4C 32 38 30 32 33\n*  20  40\n*  8B  E4 0C\n";

	private MonitorBus()
	{
	}

	public static SystemDesignViewPane open() throws Exception
	{
		BusMainWindow.useBus(BUS);
		// the preferences root stays the first open's for the whole run: start from no stored view
		Preferences.userNodeForPackage(MonitorConfig.class).clear();
		return BusMainWindow.start(ADDRESSES);
	}

	/** The only rail whose first device has the given type. */
	public static Rail rail(String deviceType)
	{
		return BusMainWindow.rails(deviceType).get(0);
	}

	/** The monitor pane of the rail on display, found by its title. */
	public static MonitorPane pane(Node monitorViews, Rail rail)
	{
		for (MonitorPane pane : BusMainWindow.find((MonitorViewsPane)monitorViews, MonitorPane.class))
		{
			if (rail.nameProperty().get().equals(pane.getWidgets().getChannelTitle().getText()))
				return pane;
		}
		return null;
	}
}
