/*
 * Keeps the on-screen power map in step with the PowerSystem model. It creates, merges and
 * destroys device widgets, each wrapping one system connectable. Every device is registered in a
 * map keyed by device id, and sources are also kept in a list and rails in a counter. Selection is
 * an observable list whose listener sets each device's selected flag and sends the selected rails
 * to the monitor, fault status, compensation and scan panes. Sources stack vertically through
 * property bindings. initSetting must run first, because most methods reach the static view pane
 * it stores.
 */
package display.systemDesignView;

import app.ApplicationManager;
import app.SendFetch;

import display.compensation.CompensationPane;
import display.configuration.ConfigurationViewPane;
import display.deviceListView.DeviceListView;
import display.monitorView.MonitorViewsPane;
import display.nonVolatileMemory.NvmPane;
import display.scanFunction.ScanFunction;
import display.sequencing.SequencePane;
import display.statusView.FaultStatusViewPane;

import calveVik.CommandToolPersistentData;
import calveVik.CalveVikTemplate;
import calveVik.DockingGroup;

import error.StatusReporter;

import factory.DeviceLabels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.layout.Pane;

import messaging.MessageViewerPane;

import setup.DeviceUi;

import system.Device;
import system.GenericRail;
import system.Load;
import system.Phase;
import system.PowerSystem;
import system.Rail;
import system.Source;
import system.SystemConnectable;

/**
 * This is a singleton class to manage the visual elements of the power map. It maintains a map of devices, 
 * and handles creation, merging and destruction of the devices.
 *
 */
public class PowerMapManager {
	/**
	 * Lazily builds the single instance on the first call and returns that same object on every
	 * later call.
	 */
	public static PowerMapManager getInstance(){
		if(instance == null)
			instance = new PowerMapManager();
		return instance;
	}
	
	private PowerMapManager()
	{
		// The listener is attached once, at construction, and stays attached until dispose removes
		// it.
		addListener();
	}
	
	private void addListener() {
		selectionChangeListener = new ListChangeListener<AbstractDevice>() {
			@Override
			public void onChanged(ListChangeListener.Change<? extends AbstractDevice> change) {
				// One notification can carry several sub-changes, and next() must advance to each
				// one before its removed and added lists can be read.
				while(change.next()) {
					for(AbstractDevice dev: change.getRemoved()) 
						dev.getSelectedProperty().set(false);
					
					for(AbstractDevice dev: change.getAddedSubList())
						dev.getSelectedProperty().set(true);
				}
				
				// Runs once per notification, after all sub-changes, so the panes are refreshed
				// with the whole current selection.
				List<Rail> rails = getSelectedRails();			
				systemViewPane.updateMonitorPane(rails);
				systemViewPane.updateFaultStatusPane(rails);
				systemViewPane.updateCompensationPane(rails);
				systemViewPane.updateScanPane(rails);
			}
		};
		
		selectedDevices.addListener(selectionChangeListener);
	}
	
	/**
	 * Depth-first and pre-order: each rail comes before its own descendants. Non-rail children are
	 * not added but are still descended into. For example, source → rail A → rail B yields [A, B].
	 */
	protected List<Rail> getOffspringRails(AbstractDevice ancestorDevice) 
	{
		List<Rail> railList = new ArrayList<Rail>();
		for(AbstractDevice device: ancestorDevice.childDevices) {
			if(device instanceof RailDevice)
				railList.add((Rail)device.getConnectable());
			railList.addAll(getOffspringRails(device));
		}
		return railList;
	}
	
	/**
	 * A selected rail counts directly, and a selected source adds every rail below it. If a source
	 * and one of its rails are both selected, that rail appears twice.
	 */
	public List<Rail> getSelectedRails() {
		List<Rail> railList = new ArrayList<Rail>();
		for(AbstractDevice device: selectedDevices) {
			if(device instanceof RailDevice)
				railList.add((Rail)device.getConnectable());
			else if(device instanceof SourceDevice) {
				railList.addAll(getOffspringRails(device));
			}
		}

		return railList;
	}
	
	public void dispose() {
		// Removing the listener before clear() keeps the clear from firing deselection and pane
		// updates during teardown.
		selectedDevices.removeListener(selectionChangeListener);
		selectedDevices.clear();
		coordinateMap.clear();
		sourceList.clear();
		for(AbstractDevice device: deviceMap.values()){
			device.dispose();
			device = null;
		}
		deviceMap.clear();
	}
	
	/**
	 * Compares the current integer values of each key's grid properties. A linear scan over every
	 * key in coordinateMap.
	 */
	public boolean isOccupied(int ix, int iy)
	{
		for(Map.Entry<Coordinate, AbstractDevice> entry: coordinateMap.entrySet()) {
			Coordinate coord = entry.getKey();
			if(coord.iX.get() == ix && coord.iY.get() == iy)
				return true;
		}
		return false;
	}
	
	/**
	 * Uses Coordinate.equals over every key as a linear scan, not a hash lookup on coordToCheck.
	 */
	public boolean isOccupied(Coordinate coordToCheck)
	{
		for(Map.Entry<Coordinate, AbstractDevice> entry: coordinateMap.entrySet()) {
			Coordinate coord = entry.getKey();
			if(coord.equals(coordToCheck))
				return true;
		}
		return false;
	}

	/**
	 * The model builds the connectable from the label first, and then the matching device wraps
	 * it. For a rail label the status text lists its phase names, for example ": A     B     ".
	 */
	public AbstractDevice createDevice(String partLabel, int ix, int iy) //create device from part label
	{
	    AbstractDevice device = null;
	   	SystemConnectable connectable = powerSystem.createConnectable(partLabel);
	   	String message = "";
	   	if (partLabel.equals("Source")) {
			device = new SourceDevice(ix, iy, connectable);
			// Sources are the roots of the tree, so their connectable gets no parent.
			connectable.setParent(null);
		}
	    else if (partLabel.equals("Load")) {
			device = new LoadDevice(ix, iy, connectable);
		}
	    else if (partLabel.equals("Generic")) {
			device = new GenericDevice(ix, iy, connectable);
		}
	    else if (DeviceLabels.deviceList.contains(partLabel)) {		//rail devices
	   		device = new RailDevice(ix, iy, partLabel, connectable);
	   		Rail rail = (Rail) connectable;
	   		message += ": ";
	   		for (Phase phase: rail.getPhases()) {
	   			message += phase.nameProperty().get();
	   			message += "     ";
	   		}
		}
		
	   	// Registration comes before the box is built. For a source it also binds the coordinate
	   	// below the previous source.
	   	addToDeviceMaps(device);
	   	createDeviceBox(device);
	   	
	   	setMessage(device.getDeviceDisplayName()+ " created" + message, true);
		return device;
	}
	
	/**
	 * The model splits one phase out of the old rail into a new rail. The new device reuses the
	 * old device's label, so it gets the same device-type UI.
	 */
	public RailDevice createDevice(RailDevice oldDevice, Phase phaseToMove, int ix, int iy) //create Rail from phase of another rail device
	{
		Rail ownerRail = (Rail) oldDevice.getConnectable();
		Rail newRail = powerSystem.createRail(ownerRail, phaseToMove);
		RailDevice newDevice = new RailDevice(ix, iy, oldDevice.getDeviceLabel(), newRail);
		addToDeviceMaps(newDevice);
		createDeviceBox(newDevice);
	
		String message = newDevice.getDeviceDisplayName() + " created from " + phaseToMove.nameProperty().get();
		setMessage(message, true);
		return newDevice;

	}

	/**
	 * The status message names only the first moved phase, so phasesToMove must be non-empty or
	 * get(0) throws.
	 */
	public RailDevice createDevice(RailDevice oldDevice, List<Phase> phasesToMove, int ix, int iy) //create Rail from phases of another rail device
	{
		Rail ownerRail = (Rail) oldDevice.getConnectable();
		Rail newRail = powerSystem.createRail(ownerRail, phasesToMove);
		RailDevice newDevice = new RailDevice(ix, iy, oldDevice.getDeviceLabel(), newRail);
		addToDeviceMaps(newDevice);
		createDeviceBox(newDevice);
	
		String message = newDevice.getDeviceDisplayName() + " created from " + phasesToMove.get(0).nameProperty().get();
		setMessage(message, true);
		return newDevice;

	}
	
	/**
	 * Rail devices get their box from the DeviceUi found for their system device type.
	 * addToDeviceUiMap is called for that type before the map is read.
	 */
	private void createDeviceBox(AbstractDevice device) {
		if (device instanceof RailDevice) {						//use ui registered for device type
			Rail rail = (Rail) device.getConnectable();
			Device systemDevice = powerSystem.getDevice(rail.getDeviceType());
			ApplicationManager.getInstance().addToDeviceUiMap(systemDevice);
			DeviceUi deviceUi = ApplicationManager.getInstance().getDeviceUiMap().get(systemDevice);
			device.setDeviceBox(deviceUi.createDeviceBox(device));
		}
		else {
			device.setDeviceBox(new DeviceBox(device));	//all non rail devices
		}
	}
	
	
	/**
	 * Both rails are disconnected while the model merges. On success the source's phases go to the
	 * target, and the source device leaves its parent and the maps and is disposed. On failure the
	 * source is reconnected. The target is reconnected in both cases.
	 */
	public boolean mergeRailDevice(AbstractDevice srcParent, RailDevice srcToRemove, RailDevice targetDevice)
	{
		boolean bResult = false;
	 	if (isMergeable(srcToRemove, targetDevice)) {
			// The phases are copied into a new list, so the loop at 226 walks a list that the
			// model merge cannot change.
			List<Phase> phaseList = new ArrayList<Phase> (((Rail)srcToRemove.getConnectable()).getPhases());	//copy phases
			disconnectRail(srcToRemove);
			disconnectRail(targetDevice);
			if (mergeRail(srcToRemove, targetDevice)) {
				for (Phase phase: phaseList) {
					targetDevice.addPhase(phase);
				}
				if( srcParent != null)
					srcParent.removeChildDeviceWithoutChildren(srcToRemove);
				
				removeFromDeviceMaps(srcToRemove);
				srcToRemove.dispose();
				bResult = true;
			}
			else
				connectRail(srcToRemove);
			connectRail(targetDevice);
		}
		return bResult;
	}
	
	/**
	 * True only when both the model and the target device accept the source.
	 */
	public boolean isMergeable(RailDevice dragSourceDevice, RailDevice dropTargetDevice) {
		if(
			 powerSystem.isMergeable((Rail) dragSourceDevice.getConnectable(), (Rail) dropTargetDevice.getConnectable())
			&& dropTargetDevice.isMergeable(dragSourceDevice))
			return true;
		return false;
	}
	
	public boolean mergeRail(RailDevice dragSourceDevice, RailDevice dropTargetDevice) {
		return powerSystem.mergeRails((Rail) dragSourceDevice.getConnectable(), (Rail) dropTargetDevice.getConnectable());
	}
	
	/**
	 * Checks only the model. The device-side checks happen inside mergePhase.
	 */
	public boolean isMergeable(Phase phase, RailDevice dragSourceDevice, RailDevice dropTargetDevice) {
		return powerSystem.isPhaseMoveable(phase, (Rail) dragSourceDevice.getConnectable(), (Rail) dropTargetDevice.getConnectable());
	}

	/**
	 * The phase index is read before the model move, because removePhase at 276 removes by
	 * position. The phase must belong to srcRail, which is checked only when assertions are
	 * enabled.
	 */
	public boolean mergePhase(Phase phaseToMove, RailDevice srcDevice, RailDevice targetDevice)
	{
		boolean bResult = false;
		
		Rail srcRail = (Rail)srcDevice.getConnectable();
		Rail targetRail = (Rail)targetDevice.getConnectable();
		int index = ((Rail)srcDevice.getConnectable()).getPhases().indexOf(phaseToMove);
		
		assert index != -1: "phaseToMove does not belong to srcRail";
		
		if (targetDevice.isMergeable(phaseToMove) 
		&& srcDevice.isRemovable(phaseToMove)
		&& powerSystem.isPhaseMoveable(phaseToMove, srcRail, targetRail))
		{
			disconnectRail(srcDevice);
			disconnectRail(targetDevice);
			if (powerSystem.movePhase(phaseToMove, srcRail, targetRail)) {
				srcDevice.removePhase(index);
				targetDevice.addPhase(phaseToMove);
				bResult = true;
			}
			// Runs whether or not the move succeeded, restoring both boxes and monitor panes.
			connectRail(srcDevice);
			connectRail(targetDevice);
		}
		return bResult;
	}
	
	//destroy single device
	public boolean isDestroyable(AbstractDevice deviceToDestroy) {
		// Both the model connectable and the device itself must allow destruction.
		if(powerSystem.isDestroyable(deviceToDestroy.getConnectable()) && deviceToDestroy.isDestroyable())
			return true;
		return false;
	}
	
	/**
	 * Returns "" on success, or else the error text. Order: disconnect a rail, detach from the
	 * parent or restack the sources, destroy the model connectable, unregister, then dispose.
	 */
	public String destroyDevice(AbstractDevice deviceToDestroy) {	//singular destruction
		String errMsg = "";
		if (isDestroyable(deviceToDestroy)) {
			SystemConnectable sysConnectable = deviceToDestroy.getConnectable();
			if (sysConnectable instanceof Rail)
				disconnectRail((RailDevice)deviceToDestroy);		//disconnect before destroying
			
			AbstractDevice parentDevice = deviceToDestroy.getParentDevice();
			if(parentDevice != null)
				parentDevice.removeChildDeviceWithoutChildren(deviceToDestroy);
			else if(deviceToDestroy instanceof SourceDevice) {
				// Restacking example with sources [S0, S1, S2]. Destroying S1 (index 1) rebinds S2
				// to S0's x and to S0's y plus its occupied height. Destroying S0 gives S1 S0's
				// current x and y as fixed values. The last source needs no restack.
				int index = sourceList.indexOf(deviceToDestroy);
				if (index >= 0 && index < sourceList.size()-1) {
					// restack the following source below the one before this, or in this one's place
					SourceDevice nextSource = sourceList.get(index+1);
					nextSource.coordinate.iX.unbind();
					nextSource.coordinate.iY.unbind();
					if (index > 0) {
						SourceDevice prevSource = sourceList.get(index-1);
						nextSource.coordinate.iX.bind(prevSource.coordinate.iX);
						nextSource.coordinate.iY.bind(prevSource.coordinate.iY.add(prevSource.OccupiedGridHeightProperty()));
					}
					else {
						nextSource.coordinate.iX.set(deviceToDestroy.coordinate.iX.get());
						nextSource.coordinate.iY.set(deviceToDestroy.coordinate.iY.get());
					}
				}
				// Because the source is removed here, the sourceList removal inside
				// removeFromDeviceMaps at 325 finds nothing to remove.
				sourceList.remove(deviceToDestroy);
			}
			
			powerSystem.destroyConnectable(deviceToDestroy.getConnectable()); //disconnect system
			
			removeFromDeviceMaps(deviceToDestroy);
			deviceToDestroy.dispose();
			deviceToDestroy = null;
		}
		else {
			errMsg = deviceToDestroy.getDeviceDisplayName() + " cannot be destroyed while device is enabled"; 
		}
		return errMsg;
	}
	
	/**
	 * The device box is typed as RailDeviceBox. Its monitor pane is detached along with the box.
	 */
	protected void disconnectRail(RailDevice railDevice)
	{
		RailDeviceBox railDeviceBox = railDevice.getDeviceBox();
		railDeviceBox.disconnect();
		
		Rail rail = railDevice.getRail();
		systemViewPane.getMonitorViewsPane().disconnectRailMonitorPane(rail);
	}
	
	protected void connectRail(RailDevice railDevice) {
		Rail rail = railDevice.getRail();
		RailDeviceBox railDeviceBox = railDevice.getDeviceBox();
		// The reference phase is read at reconnect time, so it reflects the phases as they are
		// after any merge or move.
		railDeviceBox.connect(rail.getReferencePhase());
		
		systemViewPane.getMonitorViewsPane().connectRailMonitorPane(rail);
	}
	
	/**
	 * Two passes. The first checks every selected device (destroyable, and for rails not enabled)
	 * and builds the message. The second destroys them all, but only if every check passed; one
	 * failure destroys none.
	 */
	public String destroySeletedDevices() {
		String message = "";
		
		Boolean isDoable = true;
		for(AbstractDevice deviceToDestroy: selectedDevices) {
			if(!isDestroyable(deviceToDestroy) || (deviceToDestroy instanceof RailDevice && ((RailDevice)deviceToDestroy).isEnabled()))
				isDoable = false;
			message += deviceToDestroy.getDeviceDisplayName() + " deleted     ";
		}
				
		if(isDoable) {
			for(AbstractDevice deviceToDestroy: selectedDevices) {
				destroyDevice(deviceToDestroy);
			}
			// Clearing fires the selection listener, which refreshes the panes with an empty rail
			// list.
			selectedDevices.clear();
		}
		else 
			message = "Cannot destroy rail while enabled";
		return message;
	}
	
	/**
	 * Post-order, so children are destroyed before their parent. Iterating from the last index
	 * keeps the unvisited indices valid if destroying a child removes it from childDevices.
	 */
	private void destroyDeviceBranch(AbstractDevice deviceToDestroy) { //recursive destruction
		for(int i=deviceToDestroy.childDevices.size()-1; i>=0; i--){
			AbstractDevice childToDestroy = deviceToDestroy.childDevices.get(i);
			destroyDeviceBranch(childToDestroy);
		}
		destroyDevice(deviceToDestroy);
	}
	
	/**
	 * Sources are destroyed from last to first, so each destroyed source is the last in the list
	 * and no restacking happens.
	 */
	public void clearModelAndUi() {
		for (int i = sourceList.size()-1; i >= 0; i--) {
			SourceDevice deviceToDestroy = sourceList.get(i);
			destroyDeviceBranch(deviceToDestroy);
		}
		
		selectedDevices.clear();
		sourceList.clear();
	}
	
	/**
	 * The template is captured from the pane before initSetting rebuilds the panes, and imported
	 * again afterwards.
	 */
	public void reset() {
		clearModelAndUi();
		
		CalveVikTemplate template = systemViewPane.createCalveVikTemplate();
		initSetting(systemViewPane);
		systemViewPane.importSetting(template);
			
		StatusReporter.report("System cleared");
	}

	/**
	 * Wraps an existing model Source instead of asking the model to create one. The box is set
	 * before registration.
	 */
	public AbstractDevice initSourceDevice(int ix, int iy, Source modelSrc) {
		SourceDevice device = new SourceDevice(ix, iy, modelSrc);
		device.setDeviceBox(new DeviceBox(device));
		device.parentDeviceProperty.set(null);
		addToDeviceMaps(device);
		return device;
	}
	
	/**
	 * Wraps an existing model connectable. Every non-source device is inserted into devParent at
	 * the given index. GenericRail is tested before Rail, so a GenericRail gets a GenericDevice
	 * even if it is also a Rail.
	 */
	public AbstractDevice initDevice(int ix, int iy, AbstractDevice devParent, SystemConnectable connectable, int index) {
		AbstractDevice device = null;
		if (connectable instanceof Source) {
			device = new SourceDevice(ix, iy, connectable);
			device.parentDeviceProperty.set(null);
		}
		else if (connectable instanceof Load) {
		    device = new LoadDevice(ix, iy, connectable);
			devParent.initNewOutputDevice(index, device);
		}
		else if (connectable instanceof GenericRail) {
			device = new GenericDevice(ix, iy, connectable);
			devParent.initNewOutputDevice(index, device);
		}
		else if (connectable instanceof Rail) {
			device = new RailDevice(ix, iy, ((Rail) connectable).getDeviceType(), connectable);
			devParent.initNewOutputDevice(index, device);
		}
	   	addToDeviceMaps(device);
	   	createDeviceBox(device);
		return device;
	}
	
	/**
	 * Each device is keyed by device id, so a duplicate id replaces the earlier entry. A new
	 * source is bound below the previous one: if the previous source sits at y=0 with occupied
	 * height 3, the new one gets y=3 and keeps following later changes.
	 */
	public void addToDeviceMaps(AbstractDevice src) 
	{
		assert src != null: "src param for addToDeviceMaps() is null";

		if (src instanceof SourceDevice) {
			SourceDevice srcDevice = (SourceDevice)src;

			sourceList.add(srcDevice);
			int index = sourceList.indexOf(srcDevice);
			if (index > 0) {
				// stack this source below the previous one
				String previousSourceDeviceName = sourceList.get(index-1).getDeviceId();
				// The previous source is looked up by id, so it must already be in deviceMap.
				AbstractDevice prevSourceDevice = deviceMap.get(previousSourceDeviceName);
				srcDevice.coordinate.iX.bind(prevSourceDevice.coordinate.iX);
				srcDevice.coordinate.iY.bind(prevSourceDevice.coordinate.iY.add(prevSourceDevice.OccupiedGridHeightProperty()));
			}
		}
		else if (src instanceof RailDevice)
			railDeviceCountProperty.set(railDeviceCountProperty.get() + 1);
		
		deviceMap.put(src.getDeviceId(), src);
	}	
	
	/**
	 * Mirrors addToDeviceMaps by dropping from sourceList, lowering the rail count and removing
	 * the id. A null argument is ignored.
	 */
	private void removeFromDeviceMaps(AbstractDevice src)
	{
		if (src != null) {
			if (src instanceof SourceDevice)
				sourceList.remove((SourceDevice)src);
			else if (src instanceof RailDevice)
				railDeviceCountProperty.set(railDeviceCountProperty.get() - 1);
			deviceMap.remove(src.getDeviceId());
		}
	}
	
	public ObservableList<AbstractDevice> getSelectedDevices()
	{
		return selectedDevices;
	}
	
	/**
	 * Toggles membership. A status message is shown only when a device is added.
	 */
	public void updateSelectedDevice(AbstractDevice selected)
	{
		if(selectedDevices.contains(selected))
			selectedDevices.remove(selected);
		else {
			selectedDevices.add(selected);
			setMessage(selected.toOnelineString(), true);
		}
				
	}

	/**
	 * true shows only the selected rails, and false shows every rail in the model.
	 */
	public void showMonitorPane(Boolean bShowSelectedOnly) 
	{
		if(bShowSelectedOnly)
			systemViewPane.showMonitorPane(getSelectedRails());
		else
			systemViewPane.showMonitorPane(powerSystem.getRails());
	}
	
	public void showFaultStatusPane(Boolean bShowSelectedOnly) 
	{
		if(bShowSelectedOnly)
			systemViewPane.showFaultStatusPane(getSelectedRails());
		else
			systemViewPane.showFaultStatusPane(powerSystem.getRails());
	}
	
	/**
	 * Replaces the whole selection with one device. The message is shown without being logged.
	 */
	public void setSelectedDevice(AbstractDevice selected)
	{
		selectedDevices.clear();
		selectedDevices.add(selected);
		setMessage(selected.toOnelineString(), false);
	}
	
	private void setSystemDesignViewPane(SystemDesignViewPane pane) {
		systemViewPane = pane;
	}
	
	public CalveVikTemplate getCalveVikTemplate() {
		return systemViewPane.createCalveVikTemplate();
	}
	
	public SystemDesignViewPane getSystemDesignViewPane() {
		return systemViewPane;
	}
	
	private void setMapPane(Pane pane) {
		mapPane = pane;
	}
	
	public Pane getMapPane() {
		return mapPane;
	}
	
	public SystemMap getSystemMap() {
		return systemViewPane.getSystemMap();
	}
	
	public MonitorViewsPane getMonitorViewsPane() {
		return systemViewPane.getMonitorViewsPane();
	}
	
	public PartLibraryPane getPartLibraryPane() {
		return systemViewPane.getPartLibraryPane();
	}
	
	public SequencePane getSequencingPane() {
		return systemViewPane.getSequencingPane();
	}
	
	public FaultStatusViewPane getFaultStatusViewPane() {
		return systemViewPane.getFaultStatusViewPane();
	}
	
	public CompensationPane getCompensationPane() {
		return systemViewPane.getCompensationPane();
	}
	
	public ScanFunction getScanFunctionPane() {
		return systemViewPane.getScanFunctionPane();
	}
	
	public ConfigurationViewPane getConfigurationViewPane() {
		return systemViewPane.getConfigurationViewPane();
	}
	
	public MessageViewerPane getMessageViewerPane() {
		return systemViewPane.getMessageViewerPane();
	}
	
	public NvmPane getNvmPane() {
		return systemViewPane.getNvmPane();
	}
	
	public DeviceListView getDeviceListView() {
		return systemViewPane.getDeviceListView();
	}
	
	public PowerSystem getPowerSystem() {
		return powerSystem;
	}
	
	public void addToDockingGroupMap(String groupName, DockingGroup dockingGroup) {
		systemViewPane.addToDockingGroupMap(groupName, dockingGroup);
	}
	
	public void addPersistentCommandSets(SendFetch cmdTool, CommandToolPersistentData cmdData) {
		systemViewPane.addPersistentCommandSets(cmdTool, cmdData);
	}
	
	/**
	 * Stores the view and map panes and builds the dynamic panes. Then it rebuilds the UI from the
	 * model: each source at x=0, its y accumulating the previous heights. An empty model gets one
	 * default source.
	 */
	public void initSetting(SystemDesignViewPane systemDesignViewPane) {
		setSystemDesignViewPane(systemDesignViewPane);
		setMapPane(systemDesignViewPane.getMapPane());
		ApplicationManager app = ApplicationManager.getInstance();
		PowerSystem powerSystem = app.getPowerSystem();
		systemDesignViewPane.initDynamicPanes();

		int ix = 0, iy = 0;
		int sourceListCount = powerSystem.getSourceList().size();
		if (sourceListCount != 0)	//create devices based on model
		{
			for (int i = 0; i < sourceListCount; i++) {
				SystemConnectable modelSrc = powerSystem.getSourceList().get(i);
				AbstractDevice device = initSourceDevice(ix, iy, (Source)modelSrc);
				populateConnectables(device, modelSrc);
				// Read after populateConnectables, so the height includes the source's whole
				// subtree.
				iy += device.getOccupiedGridHeight();
			}
		}
		else	//create default system
		{
			createDevice("Source", ix, iy);	//create source
		}
	}
	
	/**
	 * Each child sits one column right of its parent, starting at the parent's row, and below the
	 * subtree of the previous child. Example: parent at (0,0) and child A of height 2 put A at
	 * (1,0) and B at (1,2).
	 */
	private void populateConnectables(AbstractDevice devParent, SystemConnectable modelParent) {
		int ix = devParent.coordinate.iX.get()+1;
		int iy = devParent.coordinate.iY.get();

		List<SystemConnectable> children = modelParent.getChildren();
		for(int i=0; i<children.size(); i++) {
			SystemConnectable connectable = children.get(i);
			AbstractDevice device = initDevice(ix, iy, devParent, connectable, i);	//create gui based on model
			populateConnectables(device, connectable);
			String message = "Created " + device.getDeviceDisplayName();
			if(device instanceof RailDevice) {
				message += ": ";
				message += device.toString();
			}
			StatusReporter.report(message);
			iy += device.getOccupiedGridHeight();
		}
	}
	
	/**
	 * Goes through the stored view pane, so it needs initSetting to have run.
	 */
	public void setMessage(String msg, boolean writeToLog) {
		systemViewPane.getPowerMapPane().setMessage(msg, writeToLog);
	}
	
	public HashMap<String, AbstractDevice> getDeviceMap()
	{
		return deviceMap;
	}
	
	/**
	 * Every registered device, keyed by device id.
	 */
	private final HashMap<String, AbstractDevice> deviceMap = new HashMap<String, AbstractDevice>();
	private final HashMap<Coordinate, AbstractDevice> coordinateMap = new HashMap<Coordinate, AbstractDevice>(); 
	/**
	 * Sources in vertical stacking order, each bound below the one before it.
	 */
	private final ObservableList<SourceDevice> sourceList = FXCollections.observableArrayList();
	private final ObservableList<AbstractDevice> selectedDevices = FXCollections.observableArrayList();
	private ListChangeListener<AbstractDevice> selectionChangeListener;
	
	/**
	 * Counts the rail devices currently registered, updated in add and remove.
	 */
	public SimpleIntegerProperty railDeviceCountProperty = new SimpleIntegerProperty(0);
	
	/**
	 * Static and set by initSetting.
	 */
	private static SystemDesignViewPane systemViewPane;
	private static Pane mapPane;
	private PowerSystem powerSystem = PowerSystem.getInstance();
	
	private static PowerMapManager instance = null;
}
