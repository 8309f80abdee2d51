/*
 * Names the kinds of docking parts and application views, each with a display text that toString
 * returns in place of the constant name.
 */
package calveVik;

public enum SystemViewType 
{
	DockingBase ("DockingBase"),
	DockingGroup ("DockingGroup"),
	DockingPane ("DockingPane"),
	Node ("Node"),
	SplitPane ("SplitPane"),
	Stage ("Stage"),
	Tab ("Tab"),
	TabPane ("TabPane"),
	
	/**
	 * From here on the text differs from the constant name; for example, SendFetch prints as
	 * "Command Tool".
	 */
	CompensationPane("Compensation"), 
	ConfigurationViewPane("Configuration View"),
	DeviceListView("System Devices"),
	FaultStatusViewPane("Fault Status"),
	MessageViewerPane("Message Viewer"),
	MonitorViewsPane("Monitor View"),
	NvmPane("Nvm Tool"),
	PartLibraryPane("Part Library"),
	ScanPane("Scan Function"),
	SendFetch("Command Tool"),
	SequencePane("Sequencing"),
	SystemMap("Power Map");

	private SystemViewType(String description) 
	{
		this.description = description;
	}
	public final String description;
    
    @Override
    public String toString()
    {
    	return description;
    }
}
