/*
 * Converts a live power system into a model that JAXB can write as XML, and rebuilds devices and
 * rails from that model. Building an instance from a PowerSystem captures a header, a flat array
 * of device templates and a depth-first list of rail templates. save writes that model and then
 * each device's config file beside it. To load, an instance made with the no-argument constructor
 * must call load first, then getLoadedDevices to recreate and scan the devices, then
 * getLoadedRails, whose phase lookups depend on those devices' phases already being in the power
 * system.
 */
package persistence;

import app.ApplicationManager;

import error.StatusReporter;

import event.SaveConfigAction;

import exceptions.LoadConfigException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import library.DeviceLibrary;

import setup.DeviceDiscovery;
import setup.ScannedDevice;

import system.Device;
import system.DeviceManager;
import system.GenericRail;
import system.Load;
import system.Phase;
import system.PowerSystem;
import system.Rail;
import system.Source;
import system.SystemConnectable;
import system.behavior.ConfigLoadBehavior;

@XmlRootElement
public class SystemTemplate {

    /**
     * Leaves every field null, so load must run before getLoadedDevices or getLoadedRails, because
     * both iterate the arrays that load sets.
     */
    public SystemTemplate() {
        //Required by JAXB
    }

    /**
     * Construct a serializable system model based on a live PowerSystem model.
     * @param powerSystem 
     */
    public SystemTemplate(PowerSystem powerSystem) {
        
        // Kept so that saveConfig can reach the same device list after construction.
        this.powerSystem = powerSystem;
        
        this.header = new ProjectHeader();
        header.version = ApplicationManager.getVersion();

        // SimpleDateFormat uses the default time zone, so the stamp is local time in 24-hour form
        // with a four-digit year first.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        header.date = dateFormat.format(date);
        
        // Create templates for all the devices.
        createDeviceTemplates(powerSystem.getDevices());

        // Create templates for all the rails.
        this.workingRailList = new ArrayList<RailTemplate>();
        // Rails are gathered depth-first starting from the sources, so each parent is placed
        // before its children; getLoadedRails relies on this order to resolve parents.
        createRailTemplates(powerSystem.getSourceList());
        // Passing an array of exactly the right size makes toArray fill and return that same
        // array.
        this.rails = new RailTemplate[workingRailList.size()];
        this.rails = workingRailList.toArray(rails);
    }
    
    /**
     * Writes the project XML first, then each device's config file next to it. A JAXB failure is
     * reported and thrown as an unchecked exception, and then no config files are written.
     */
    public void save(File file) {
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(SystemTemplate.class);
            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            // Indents the XML output; the content is the same either way.
            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            jaxbMarshaller.marshal(this, file);
            
            // Save all the bench files.
            saveConfig(file);
            
        } catch (JAXBException e) {
            e.printStackTrace();
            StatusReporter.report("Project save failed: " + file);
            throw new IllegalStateException("Project save failed: " + file, e);
        }
    }
    
    /**
     * Save all the bench files.
     * @param file
     */
    protected void saveConfig(File file) {
        for (Device device : powerSystem.getDevices()) {
            // Only phase 0 of each device is passed, and every config file goes into the directory
            // that holds the project file.
            SaveConfigAction.save(device.getPhase(0), file.getParentFile());
        }
    }

    /**
     * Unmarshals into a separate instance and copies its device and rail arrays into this one,
     * leaving the header uncopied. It also records the project file's directory, where
     * getLoadedDevices looks for config files. If JAXB fails, the trace is printed and the fields
     * keep their earlier values.
     */
    public void load(File file) {

        try {
            // Checked only when assertions are enabled; otherwise a missing file shows up as a
            // JAXB failure.
            assert file.exists();
            JAXBContext jaxbContext = JAXBContext.newInstance(SystemTemplate.class);
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            SystemTemplate systemTemplate = (SystemTemplate) jaxbUnmarshaller.unmarshal(file);

            this.devices = systemTemplate.devices;
            this.rails = systemTemplate.rails;
            projectDirectory = file.getParentFile();
            
        } catch (JAXBException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Scan the currently attached devices and fill in the devices
     * that are attached to the test system.
     * @throws LoadConfigException Unable to load the config file of
     * one of the devices.
     */
    public void getLoadedDevices() throws LoadConfigException {
        PowerSystem powerSystem = PowerSystem.getInstance();
        DeviceLibrary deviceLibrary = DeviceLibrary.getInstance();
        
        for (DeviceTemplate deviceTemplate : this.devices) {
            String deviceName = deviceTemplate.deviceName;
            // The type is the text before the first hyphen: the name "ABC-2" gives the type "ABC",
            // and a name without a hyphen is used whole.
            String deviceType = deviceTemplate.deviceName.split("-")[0];
            // The cast keeps only the low 8 bits of the stored address.
            byte deviceAddress = (byte) deviceTemplate.address;
            boolean online = deviceTemplate.onLine;
            
            int returnedAddress = DeviceManager
                    .getInstance()
                    .addAddress((int) deviceAddress);
            // A returned address that differs from the saved one is reported as a conflict, yet
            // the device is still built with the saved address.
            if (returnedAddress != deviceAddress) {
                StatusReporter.report("Project load has address conflict" + deviceName);
            }
            
            // Create device type.
            Device device = deviceLibrary.makeDeviceInstance(deviceType, deviceAddress, online);
            device.setName(deviceName);
            powerSystem.getDevices().add(device);

            ScannedDevice deviceToScan = new ScannedDevice(
                    deviceAddress, 
                    deviceType, 
                    online);
            DeviceDiscovery.scan(deviceToScan);
            
            // The connection state read back after the scan decides whether parameters are read
            // from the device or it is only marked disconnected.
            if (deviceToScan.isConnected) {
                // The device is connected.
                device.connectedProperty().set(true);
                device.readAllParameters();
            } else {
                device.connectedProperty().set(false);
            }
            
            // Load the device config file.
            try {
                // The config file is named after the device's verbose name plus ".txt" in the
                // project directory; if that file is absent, no config is applied.
                File configFile = new File(
                        this.projectDirectory, 
                        device.namePropertyVerbose().get() + ".txt");

                if (configFile.exists()) {
                    boolean allowProgramWhileEnabled = ApplicationManager
                            .getInstance()
                            .getProperties()
                            .isProgramWhileEnabled();

                    ConfigLoadBehavior clb = device.getConfigLoadBehavior();
                    clb.load(configFile, allowProgramWhileEnabled);
                }
            } catch (LoadConfigException e) {
                StatusReporter.report(e);
                throw e;
            }
        }
    }
    
    /**
     * Rebuilds rail objects in saved order. A parent is looked up only among the rails already
     * built in this call, so the parent-first order written by createRailTemplates is what lets
     * each child find its parent. A template with no parent id gets a null parent.
     */
    public List<SystemConnectable> getLoadedRails() {
        PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
        List<SystemConnectable> rails = new ArrayList<>();
        
        for (RailTemplate railTemplate : this.rails) {
            String uniqueName = railTemplate.uniqueId;
            String displayName = railTemplate.displayName;
            String parentName = railTemplate.parent;
            SystemConnectable parent = findRail(rails, parentName);
            SystemConnectable rail = null;
            
            switch (railTemplate.blockType) {
               case "RAIL":
                    List<Phase> phases = getPhases(railTemplate.phases);
                    // The rail's device type comes from the device that owns its first phase, so a
                    // RAIL template needs at least one phase id that resolves in the power system.
                    String deviceType = powerSystem.getDevice(phases.get(0)).getDeviceType();
                    rail = new Rail(phases, displayName, uniqueName, parent, deviceType);
                    break; 
               
               case "SOURCE":
                   rail = new Source(displayName, uniqueName);
                   break;
                    
               case "LOAD":
                   rail = new Load(displayName, uniqueName, parent);
                    break;
               
              case "GENERIC":
                    rail = new GenericRail(displayName, uniqueName, parent);
                    break;
                    
               default:
                    // With assertions enabled, an unknown block type fails here instead of being
                    // skipped.
                    assert false;
                    // Unknown block types are skipped.
                    continue;
            }
            
            rails.add(rail);
        }

        return rails;
    }
    /**
     * Maps each saved phase id to the live Phase in the power system, keeping the saved order.
     */
    private List<Phase> getPhases(PhaseTemplate[] phaseTemplates) {
        PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
        List<Phase> phases = new ArrayList<>();
        
        for (PhaseTemplate phaseTemplate : phaseTemplates) {
            Phase phase = powerSystem.getPhase(phaseTemplate.phaseId);
            phases.add(phase);
        }
        
        return phases;
    }

    /**
     * Linear search by unique id. It returns null when nothing matches, including a null name,
     * because equals(null) is false.
     */
    private SystemConnectable findRail(List<SystemConnectable> rails, String name) {
        for (SystemConnectable systemConnectable : rails) {
            if (systemConnectable.getUniqueId().equals(name))
                return systemConnectable;
        }
        
        return null;
    }
    
    /**
     * Create the serializable devices.
     * @param devices List to copy the devices from.
     */
    private void createDeviceTemplates(List<Device> devices) {
       // Each device is stored with its name, its address and its phase names in index order;
       // onLine is always written as false and configFilePath as empty.
       List<DeviceTemplate> deviceList = new ArrayList<DeviceTemplate>();
       for (Device device : devices) {

           DeviceTemplate deviceTemplate = new DeviceTemplate();
           deviceTemplate.deviceName = device.nameProperty().get();
           deviceTemplate.address = device.getAddress();
           deviceTemplate.onLine = false;

           deviceTemplate.configFilePath = "";
           
           // Determine the number of phases.
           int phaseCount = device.getPhaseCount();
           deviceTemplate.phases = new PhaseTemplate[phaseCount];
            
           for (int i=0; i<phaseCount;i++) {
               Phase phase = device.getPhase(i);
               
               PhaseTemplate phaseTemplate = new PhaseTemplate();
               phaseTemplate.phaseId = phase.nameProperty().get();
               deviceTemplate.phases[i] = phaseTemplate;
           }
           
           deviceList.add(deviceTemplate);
       }
       
       this.devices = new DeviceTemplate[deviceList.size()];
       this.devices = deviceList.toArray(this.devices);
    }
    
    /**
     * Create the serializable rails.
     * @param rails List to copy the rails from.
     */
    private void createRailTemplates(List<SystemConnectable> rails) {
        // Pre-order recursion, where each node is saved before its children: a source S with a
        // rail R that feeds a load L gives the order S, R, L.
        for (SystemConnectable systemConnectable : rails) {
            saveRail(systemConnectable);

            createRailTemplates(systemConnectable.getChildren());
        }
    }
    
    private void saveRail(SystemConnectable systemConnectable) {
        // Stores the id, the display name, the parent id (left null for top-level nodes) and the
        // block-type string that getLoadedRails switches on.
        RailTemplate railTemplate = new RailTemplate();
        railTemplate.uniqueId = systemConnectable.getUniqueId();
        railTemplate.displayName = systemConnectable.nameProperty().get();
            
        if (systemConnectable.getParent() != null)
            railTemplate.parent = systemConnectable.getParent().getUniqueId();

        if (systemConnectable instanceof Rail)
            railTemplate.blockType = "RAIL";
        else if (systemConnectable instanceof Source)
            railTemplate.blockType = "SOURCE";   
        else if (systemConnectable instanceof Load)
            railTemplate.blockType = "LOAD";
        else if (systemConnectable instanceof GenericRail)
            railTemplate.blockType = "GENERIC";
        else
            assert false;

        // Phase ids are recorded only for Rail nodes, and they are written in the order the rail
        // returns its phases.
        if (systemConnectable instanceof Rail) {
            Rail actialRail = (Rail) systemConnectable;
            int phaseCount = actialRail.getPhases().size();
            int i=0;
            railTemplate.phases = new PhaseTemplate[phaseCount]; 

            for (Phase phase : actialRail.getPhases()) {
                PhaseTemplate phaseTemplate = new PhaseTemplate();
                phaseTemplate.phaseId = phase.nameProperty().get();
                 railTemplate.phases[i++] = phaseTemplate;
            }
        }
        
        
        workingRailList.add(railTemplate);
    }
    
    /**
     * Filled only during construction, where saveRail uses it as the accumulator before it is
     * copied into rails.
     */
    private List<RailTemplate> workingRailList;
    private PowerSystem powerSystem;
    /**
     * Set only by load, so it is null on instances built from a PowerSystem.
     */
    protected File projectDirectory;

    /**
     * These package-private fields carry JAXB annotations and form the XML content.
     */
    @XmlElement
    ProjectHeader header;
    
    /**
     * The list of devices in the system.
     */
    @XmlElementWrapper
    DeviceTemplate[] devices;
    
    /**
     * The list of rails in the system.
     */
    @XmlElementWrapper
    RailTemplate[] rails;
}
