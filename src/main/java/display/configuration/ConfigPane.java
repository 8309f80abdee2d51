/*
 * Describes one entry of the configuration tree: a pane type, an optional category, and the live
 * IConfigPane last built for it. The two enums supply the display text used both for tree labels
 * and for linking leaf entries to category entries. getConfigPane disposes the pane it built
 * before and asks ConfigPaneFactory for a fresh one, so each entry holds at most one built pane at
 * a time.
 */
package display.configuration;

import javafx.beans.property.SimpleObjectProperty;

import system.Rail;

public class ConfigPane implements IConfigPane
{
	// Enum for all of categories 
	public enum ConfigCategory
	{
		Configuration("Configuration"),
		PowerTrain("Power Train"),
		Loop("Loop"),
		Faults("Faults"),
		MemoryConfig("Memory Config"),
		Advanced("Advanced");
		
		private ConfigCategory(String category)
		{
			this.category = category;
		}
		
		@Override
		public String toString()
		{
			return category;
		}
		
		/* Instance Data */
		public final String category;
	}
	public enum ConfigPaneType
	{
		Configuration("Configuration"),
		PowerTrain("Power Train"),
		Loop("Loop"),
		Transient("Transient (PID, Diode Braking, etc.)"),
		DVID("DVID Tuning"),
		AutoPhaseDropping("Auto Phase Dropping (APD)"),
		LoopConfigurationRegisters("Loop Configuration Registers"),
		TemperatureCompensation("Temperature Compensation"),
		Faults("Faults"),
		Settings("Settings"),
		Responses("Responses"),
		BlackBox("Black Box"),
		MemoryConfig("Memory Config"),
		BlackBoxInfo("Black Box Info"),
		SaveRestore("Save Restore"),
		Advanced("Advanced"),
		Address("Address"),
		ManualLoopControls("Manual Loop Controls");
		
		private ConfigPaneType(String type)
		{
			this.type = type;
		}
		
		@Override
		public String toString()
		{
			return type;
		}
		
		/* Instance Data */
		public final String type;		
	}
	
	
	/* Constructor */
	public ConfigPane(ConfigPaneType type, ConfigCategory category)
	{
		assert type != null : "configPaneType cannot be null";

		this.type = new SimpleObjectProperty(type);
		this.category = category;
	}

	/* Methods */
	public ConfigPaneType getConfigType()
	{
		return type.get();
	}
	
	public ConfigCategory getCategory() { return category; }
	
	/**
	 * A new pane is built on every call, and a null rail yields the factory's "Not Available"
	 * holder.
	 */
	public IConfigPane getConfigPane(Rail rail)
	{
		// Dispose the current pane
		if (configPane != null)
		{
			configPane.dispose();
		}

		configPane = ConfigPaneFactory.createConfigPane(getConfigType(), rail);

		return configPane;
	}
	
	@Override
	public String toString()
	{
		return type.get().toString();
	}

	/**
	 * Releases only the most recently built pane; the entry can still build new ones afterwards.
	 */
	@Override
	public void dispose()
	{
		// Dispose the current configPane
		if (configPane != null)
		{
			configPane.dispose();
		}
	}

	/* Instance Data */
	private SimpleObjectProperty<ConfigPaneType> type;
	private ConfigCategory category;

	private IConfigPane configPane;
}
