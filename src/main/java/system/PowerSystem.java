/*
 * Keeps one shared model of a power system: the devices, the rails built from their phases, and
 * source connectables that root a parent/child tree of connectables. detectRails groups every
 * device phase by device type, and createRails sorts each group into buckets by rail id and
 * position. It checks each bucket's phase count, turns valid buckets into rails, turns leftover
 * phases into one-phase rails, and inserts each rail under the first source. The other public
 * methods split, merge and move phases between rails, or re-parent connectables. Before a node is
 * moved or destroyed, disconnectRail splices its children into its parent. Lookups scan the device
 * and rail lists in order and return the first match.
 */
package system;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import library.DeviceLibrary;

import system.behavior.RailCheckBehavior;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.DiscreteParameter;

/**
 * All state lives in one instance that getInstance creates on first use. The lists are JavaFX
 * observable lists, so listeners registered on them see every change made here.
 */
public class PowerSystem {
    /**
     * getDevice(Phase), getPhase and getDevice(String) scan this list in order, so the first
     * matching device wins.
     */
    private final ObservableList<Device> devices = FXCollections.observableArrayList();
    /**
     * getRail returns the first rail whose phase list contains a phase, so a phase is expected to
     * sit on at most one rail.
     */
    private final ObservableList<Rail> rails = FXCollections.observableArrayList();
    /**
     * createRails attaches every new rail under index 0 of this list, so a source must exist
     * before rails are built; detectRails creates one first.
     */
    private List<SystemConnectable> sourceList = new ArrayList<>();
    private static PowerSystem instance;

    // Prevent external instantiation
    private PowerSystem() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static PowerSystem getInstance() {
        if (instance == null) {
            instance = new PowerSystem();
        }
        return instance;
    }


    /**
     * Reinitializes the power system with a new list of devices and detects their rails
     */
    public void initPowerSystem(ObservableList<Device> devices) {
        // Clears all three lists first, so none of the old model survives before detectRails
        // rebuilds the source and rails from the new devices.
        this.devices.clear();
        this.rails.clear();
        this.sourceList.clear();

        this.devices.addAll(devices);
        this.detectRails();
    }

    /**
     * Restores a saved model without running rail detection. A connectable that is neither a Rail
     * nor a Source is kept in neither list.
     */
    public void reset(List<Device> loadedDevices, List<SystemConnectable> loadedRails) {
        // Copying first means clearing devices cannot empty the input, even when the caller passes
        // this class's own device list.
        List<Device> copiedDevices = new ArrayList<>(loadedDevices);
        devices.clear();
        devices.addAll(FXCollections.observableList(copiedDevices));

        rails.clear();
        sourceList.clear();
        for (SystemConnectable connectable : loadedRails) {
            if (connectable instanceof Rail) {
                rails.add((Rail) connectable);
            } else if (connectable instanceof Source) {
                sourceList.add(connectable);
            }
        }
    }

    /**
     * Make a connectable. This requires a string to determine what type of connectable will be added
     *
     * @param factory string "Generic", "Source", "Load" or other product name
     * @return new SystemConnectable object
     */
    public SystemConnectable createConnectable(String factory) {
        // A null factory makes the String switch throw NullPointerException.
        SystemConnectable connectable = null;
        switch (factory) {
            case "Generic":
                // Generic rails and loads come back unregistered: only sources and product rails
                // are added to sourceList or rails by this method.
                connectable = createGenericRail(factory);
                break;
            case "Source":
                connectable = createSource(factory);
                break;
            case "Load":
                connectable = createLoad(factory, null);
                break;
            default:
                // Any other string is treated as a device product name and goes through the
                // address-allocating createRail(String).
                connectable = createRail(factory);

        }

        return connectable;
    }

    public GenericRail createGenericRail(String generic) {
        return new GenericRail(generic, null);
    }

    /**
     * Builds a device from the library and registers it, then puts all of that device's phases on
     * one new rail. The rail is attached under parentRail when one is given.
     */
    public Rail createRail(String deviceName, byte deviceAddress, boolean supportsDDC, int railId, SystemConnectable parentRail) {


        // The assertion only runs when the JVM enables assertions.
        assert (!deviceName.contains("-"));

        Device device = DeviceLibrary.getInstance().makeDeviceInstance(deviceName, deviceAddress, supportsDDC);
        devices.add(device);

        List<Phase> phases = new ArrayList<Phase>();

        for (int i = 0; i < device.getPhaseCount(); i++) {
            phases.add(device.getPhase(i));
        }
        // getDevice finds the device added just above; a device with zero phases would make get(0)
        // throw IndexOutOfBoundsException.
        String deviceType = getDevice(phases.get(0)).getDeviceType();
        Rail rail = new Rail(phases, railId, deviceType);
        rails.add(rail);

        if (parentRail != null) {
            rail.attach(parentRail);
        }

        return rail;
    }


    /***
     * Creates a rail from a single phase.  This method should be used only for creating
     * a rail instance after splitting from an existing rail
     */
    public Rail createRail(Rail _rail, Phase _phase) {
        assert (_rail.getPhases().contains(_phase));

        // Remove the phase from the current rail and add it to the new rail
        _rail.getPhases().remove(_phase);

        // As the only phase of its new rail, it gets a phase count of 1 and a phase id of 1.
        _phase.setPhaseCount(1, true);
        _phase.setPhaseId(1, true);

        Device device = getDevice(_phase);
        // Keeps the low five bits of the device address and adds the phase number: address 0x25
        // with phase number 2 gives 0x05 + 2 = 7.
        int railId = (device.getAddress() & 0x1F) + _phase.getPhaseNumber();

        _phase.setRailId(railId, true);

        List<Phase> phases = new ArrayList<>();
        phases.add(_phase);
        String deviceType = getDevice(_phase).getDeviceType();
        Rail railToReturn = new Rail(phases, railId, deviceType);
        rails.add(railToReturn);

        // Check for phase count error
        railToReturn.getRailCheckBehavior().updateModel(railToReturn, true);
        return railToReturn;
    }

    /**
     * Each phase gets the size of _phases as its phase count and its index in _phases as its phase
     * id, so the first id is 0.
     * All phases share the rail id derived from the first phase.
     */
    public Rail createRail(Rail _rail, List<Phase> _phases) {
        // The whole group takes its rail id from the first listed phase: address 0x25 and phase
        // number 1 give 5 + 1 = 6.
        Device device = getDevice(_phases.get(0));
        int railId = (device.getAddress() & 0x1F) + _phases.get(0).getPhaseNumber();

        // With three phases, each one gets count 3 and ids 0, 1 and 2 in list order. If a phase
        // appears twice in the list, indexOf gives both copies the index of the first.
        for (Phase phase : _phases) {
            assert (_rail.getPhases().contains(phase));
            _rail.getPhases().remove(phase);

            phase.setPhaseCount(_phases.size(), true);
            phase.setPhaseId(_phases.indexOf(phase), true);
            phase.setRailId(railId, true);
        }

        String deviceType = getDevice(_phases.get(0)).getDeviceType();
        Rail railToReturn = new Rail(_phases, railId, deviceType);
        rails.add(railToReturn);

        // Check for phase count error
        railToReturn.getRailCheckBehavior().updateModel(railToReturn, true);
        return railToReturn;
    }


    /**
     * Takes a fresh address from DeviceManager and builds a parentless rail for the named product.
     */
    private Rail createRail(String factory) {
        DeviceManager manager = DeviceManager.getInstance();
        // Narrowing to byte keeps the low eight bits, so an address above 127 becomes negative
        // here.
        byte address = (byte) manager.getUniqueAddress().intValue();

        // This device type takes a second address. If it is not the one right after the first, the
        // second address is released and a possible conflict is reported, but the rail is still
        // created with the first address.
        if (factory.equals("ZL8800")) {
            byte nextAddress = ((byte) (manager.getUniqueAddress().intValue()));
            // Example: a first address of 0x10 and a second of 0x11 keeps both. A second address
            // of 0x14 is released and the report names 0x10.
            if ((address + (byte) 0x01) != nextAddress) {
                manager.removeAddress((int) nextAddress);
                StatusReporter.report("There might be a rail ID conflict! " + "0x" + Integer.toHexString(address));
            }
        }

        boolean supportsDDC = false;
        // The rail id is the low five bits of the address; for example, 0x25 gives 5.
        int railId = ((int) address) & 0x1F;
        SystemConnectable parentRail = null;
        return createRail(factory, address, supportsDDC, railId, parentRail);
    }

    /**
     * The load is not added to any list held here.
     */
    private Load createLoad(String factory, SystemConnectable parent) {
        return new Load(factory, parent);
    }

    /**
     * Unlike loads and generic rails, a source is registered so that later calls to createRails
     * can attach rails under it.
     */
    public Source createSource(String factory) {
        Source source = new Source(factory);
        sourceList.add(source);
        return source;
    }

    /**
     * Returns true for every connectable, whatever its type or state.
     */
    public boolean isDestroyable(SystemConnectable destroyRail) {
        return true;
    }

    /**
     * The steps run in this order. First the node is taken out of the tree, and its children move
     * up to its parent. Then it is dropped from sourceList. A rail also frees its name and any
     * device no other rail uses. Finally it is dropped from rails and its name is released.
     */
    public void destroyConnectable(SystemConnectable destroyRail) {

        // Destroy connections
        disconnectRail(destroyRail);

        //destroy rails from sourceList
        sourceList.remove(destroyRail);

        // destroy Rail and associated device
        if (destroyRail instanceof Rail) {
            Rail rail = (Rail) destroyRail;
            
        	DeviceManager.getInstance().removeName(rail.getUniqueId());
            // When called from mergeRails or movePhase, the rail has no phases left, so getDevices
            // returns an empty list and no device is released.
            destroyOrphanDevices(rail);
        }

        // destroy Rail
        rails.remove(destroyRail);
        DeviceManager.getInstance().removeName(destroyRail.getUniqueId());

    }

    /**
     * A device can be removed only if none of its phases sits on a rail other than destroyRail.
     * Phases found on destroyRail skip the scan. Example: phase 0 on destroyRail and phase 1 on
     * rail B gives false.
     */
    private boolean canDestroyDevice(Rail destroyRail, Device device) {
        int phaseCount = device.getPhaseCount();

        for (int i = 0; i < phaseCount; i++) {

            // check this phase against all rails
            Phase phase = device.getPhase(i);
            Rail phasesRail = getRail(phase);
            if (phasesRail != destroyRail) {
                // phase is not on the destroyRail
                // make sure the phase is not on any other rails
                for (Rail rail : this.rails) {
                    boolean phaseStillUsed = rail.getPhases().contains(phase);
                    if (phaseStillUsed) {
                        // this device is still in use on another rail
                        return false;
                    }
                }
            }
        }

        return true;
    }


    private void destroyOrphanDevices(Rail destroyRail) {

        // check each destroyRail device to see if it is being used by any other rail
        List<Device> devices = getDevices(destroyRail);

        for (Device device : devices) {
            if (canDestroyDevice(destroyRail, device)) {
                // Removing from the device list is safe here because the loop iterates the
                // separate list that getDevices built.
                this.getDevices().remove(device);
                // Release the device's addresses
                int address = device.getAddress();
                // Releases one address per phase, counting up from the device address: address
                // 0x20 with two phases frees 0x20 and 0x21.
                for (int i = address; i < (address + device.getPhaseCount()); i++) {
                    DeviceManager.getInstance().removeAddress(i);
                }
            }
        }
    }

    /**
     * Returns the first rail whose phases contain the given phase, or null when no rail holds it.
     */
    public Rail getRail(Phase phase) {
        for (Rail rail : this.rails) {
            boolean phaseContained = rail.getPhases().contains(phase);
            if (phaseContained)
                return rail;
        }

        return null;
    }

    // Finds the phase that owns the given register or trigger
    public Phase getPhase(CommandInstance commandInstance) {
        // Checks every phase of every device, matching with equals. With assertions enabled, an
        // instance that is neither a Register nor a Trigger fails the assertion. Returns null when
        // nothing matches.
        for (Device device : devices) {

            Phase[] phases = device.getPhases();
            for (Phase phase : phases) {
                if (commandInstance instanceof Register) {
                    for (Register register : phase.getRegisters()) {
                        if (register.equals(commandInstance)) {
                            return phase;
                        }
                    }
                } else if (commandInstance instanceof Trigger) {
                    for (Trigger trigger : phase.getTriggers()) {
                        if (trigger.equals(commandInstance)) {
                            return phase;
                        }
                    }
                } else
                    assert (false);
            }
        }

        return null;
    }

    /**
     * Refuses the merge with a status report when the device types differ. It also refuses when
     * the combined phase count exceeds the maximum from the source rail's check behavior. A source
     * rail with no behavior has a limit of 0, so every merge is then refused.
     */
    public boolean mergeRails(Rail sourceRail, Rail destinationRail) {
        boolean mergeGood = false;

        // getDeviceType reads the first device found on each rail, so a rail with no phases makes
        // it throw.
        String sourceDeviceType = getDeviceType(sourceRail);
        String destinationDeviceType = getDeviceType(destinationRail);


        if (!sourceDeviceType.equals(destinationDeviceType)) {
            StatusReporter.report("Cannot merge rails from different device types."
                    + "  Source: " + sourceDeviceType + " Destination: " + destinationDeviceType);
            return mergeGood;
        }

        List<Phase> sourcePhases = sourceRail.getPhases();
        List<Phase> destinationPhases = destinationRail.getPhases();

        RailCheckBehavior rcb = sourceRail.getRailCheckBehavior();
        int maxPhaseCount = 0;
        if (rcb != null) {
            maxPhaseCount = rcb.getMaxPhaseCount();
        }

        // Example: two source phases plus three destination phases against a maximum of four gives
        // 5 > 4, so the merge is refused.
        if ((sourcePhases.size() + destinationPhases.size()) > maxPhaseCount) {
            StatusReporter.report("Too many phases to merge."
                    + "  Source: " + sourceRail.nameProperty().get()
                    + " Destination: " + destinationRail.nameProperty().get());
            return mergeGood;
        }

        // The phases are appended to the destination before they are removed from the source.
        // mergeGood is true when addAll changed the destination, and only then is the now-empty
        // source rail destroyed.
        mergeGood = destinationRail.getPhases().addAll(sourcePhases);
        sourceRail.getPhases().removeAll(sourcePhases);
        if (mergeGood) {
            this.destroyConnectable(sourceRail);
        }

        return mergeGood;
    }

    /**
     * Same type and count rules as mergeRails, checked without reporting anything. It also refuses
     * if either reference phase is enabled, if the behavior's own rule fails, or if either
     * reference phase is not shareable.
     */
    public boolean isMergeable(Rail sourceRail, Rail destinationRail) {
        Phase sourcePhase = sourceRail.referencePhase().get();
        Phase destinationPhase = destinationRail.referencePhase().get();

        String sourceDeviceType = getDevice(sourcePhase).getDeviceType();
        String destinationDeviceType = getDevice(destinationPhase).getDeviceType();

        if (!sourceDeviceType.equals(destinationDeviceType)) {
            return false;
        }

        // One enabled reference phase on either rail is enough to refuse the merge.
        boolean enabled = (sourcePhase.enableProperty().get() || destinationPhase.enableProperty().get());
        if (enabled) {
            return false;
        }

        int sourceCount = sourceRail.getPhases().size();
        int destCount = destinationRail.getPhases().size();
        int maxPhaseCount = 0;
        RailCheckBehavior rcb = sourceRail.getRailCheckBehavior();
        if (rcb != null) {
            maxPhaseCount = rcb.getMaxPhaseCount();
        }

        if ((sourceCount + destCount) > maxPhaseCount) {
            return false;
        }

        // Check for special rail restrictions
        boolean specialRulePass = true;
        if (rcb != null) {
            specialRulePass = rcb.isMergeable(sourceRail, destinationRail);
        }

        if (sourcePhase.isShareable() && destinationPhase.isShareable() && specialRulePass) {
            return true;
        }

        return false;
    }

    /**
     * Unlike mergeRails, this uses a fixed limit on the destination's current size instead of the
     * rail check behavior.
     */
    public boolean movePhase(Phase phase, Rail sourceRail, Rail destinationRail) {
        boolean moveSuccess = false;

        String sourceDeviceType = getDeviceType(sourceRail);
        String destinationDeviceType = getDeviceType(destinationRail);

        if (!sourceDeviceType.equals(destinationDeviceType)) {
            StatusReporter.report("Cannot move phase between different device types."
                    + "  Source: " + sourceDeviceType + " Destination: " + destinationDeviceType);
            return moveSuccess;
        }

        List<Phase> destinationPhases = destinationRail.getPhases();

        int maxPhaseCount = 7;
        // A destination already holding eight or more phases is refused; one holding seven still
        // accepts the phase.
        if ((destinationPhases.size()) > maxPhaseCount) {
            StatusReporter.report("Cannot add - too many phases to merge."
                    + "  Source: " + sourceRail.nameProperty().get()
                    + " Destination: " + destinationRail.nameProperty().get());
            return moveSuccess;
        }

        sourceRail.getPhases().remove(phase);
        moveSuccess = destinationRail.getPhases().add(phase);
        // A source rail left with no phases is destroyed, which moves its children up to its
        // parent in the tree.
        if (sourceRail.getPhases().size() == 0) {
            this.destroyConnectable(sourceRail);
        }

        return moveSuccess;
    }


    /**
     * Checks no phase count. It tests the device type, whether the moving phase or either
     * reference phase is enabled, and the behavior's merge rule.
     */
    public boolean isPhaseMoveable(Phase phase, Rail sourceRail, Rail destinationRail) {
        Phase sourcePhase = sourceRail.referencePhase().get();
        Phase destinationPhase = destinationRail.referencePhase().get();

        String sourceDeviceType = getDevice(sourcePhase).getDeviceType();
        String destinationDeviceType = getDevice(destinationPhase).getDeviceType();

        if (!sourceDeviceType.equals(destinationDeviceType)) {
            return false;
        }

        boolean enabled = (phase.enableProperty().get() || sourcePhase.enableProperty().get() || destinationPhase.enableProperty().get());
        boolean specialRulePass = true;

        // Check for special rail restrictions
        RailCheckBehavior rcb = sourceRail.getRailCheckBehavior();
        if (rcb != null) {
            specialRulePass = rcb.isMergeable(sourceRail, destinationRail);
        }

        if (!enabled && specialRulePass) {
            return true;
        }

        return false;
    }


    /**
     * Puts movingRail between afterRail and afterRail's parent. Example: parent P with children
     * [A, X] and prepending M to X gives P [A, M] and M [X]. afterRail must have a parent.
     */
    public void prependConnectable(SystemConnectable movingRail, SystemConnectable afterRail) {
        // prepend down stream to up stream so that all is set
        // if the movingRail has children; move them first to it's parent
        disconnectRail(movingRail);
        //obtain parent
        SystemConnectable grandParent = afterRail.getParent();
        // The index is looked up after disconnectRail, so removing movingRail from the same parent
        // cannot leave it pointing at the wrong slot.
        int childIndex = grandParent.getChildren().indexOf(afterRail);
        grandParent.getChildren().add(childIndex, movingRail);
        movingRail.setParent(grandParent);
        // disconnectRail cleared movingRail's children, so afterRail becomes its only child.
        movingRail.getChildren().add(afterRail);
        afterRail.setParent(movingRail);
        grandParent.getChildren().remove(afterRail);
    }

    /**
     * Places movingRail right below beforeRail and hands it all of beforeRail's children. Example:
     * B with children [C, D] gives B [M] and M [C, D].
     */
    public void appendConnectable(SystemConnectable movingRail, SystemConnectable beforeRail) {
        // this should work regardless if movingRail had moved or not
        disconnectRail(movingRail);

        // need to go from Downstream to upstream
        List<SystemConnectable> children = beforeRail.getChildren();
        for (SystemConnectable child : children) {
            child.setParent(movingRail);
        }

        // The children are re-parented and copied to movingRail before beforeRail's list is
        // cleared.
        movingRail.getChildren().addAll(children);
        beforeRail.getChildren().clear();
        beforeRail.getChildren().add(movingRail);
        movingRail.setParent(beforeRail);
    }

    /**
     * Takes a node out of the tree and puts its children in its old slot in their original order.
     * Example: P [A, R, B] with R's children [X, Y] gives P [A, X, Y, B]. A node with no parent is
     * left unchanged, children included.
     */
    private void disconnectRail(SystemConnectable rail) {
        SystemConnectable parent = rail.getParent();
        if (parent == null) {
            return;
        }

        List<SystemConnectable> children = rail.getChildren();
        int oldIndex = parent.getChildren().indexOf(rail);
        // Remove old connections
        parent.getChildren().remove(rail);
        for (int i = 0; i < children.size(); i++) {
            parent.getChildren().add(oldIndex + i, children.get(i));
        }
        for (SystemConnectable child : children) {
            child.setParent(parent);
        }
        rail.setParent(null);
        rail.getChildren().clear();
    }

    /**
     * When the node moves right within its current parent, the target index is corrected. Its own
     * removal and its children taking its slot change the parent's size by the child count minus
     * one.
     */
    public void insertConnectable(SystemConnectable movingRail, SystemConnectable parentRail, int index) {
        SystemConnectable startParent = movingRail.getParent();
        if ((startParent != null) && (startParent.equals(parentRail))) {
            int oldIndex = startParent.getChildren().indexOf(movingRail);
            // Example with P [A, M, B] and index 3. If M has no children, the index becomes 2 and
            // gives [A, B, M]. If M has children [X, Y], the index becomes 4 and gives [A, X, Y,
            // B, M].
            if (oldIndex < index) {
                if (movingRail.getChildren().size() == 0) {
                    index--;
                } else {
                    int adjustIndex = movingRail.getChildren().size() - 1;
                    index = index + adjustIndex;
                }
            }
        }
        disconnectRail(movingRail);
        parentRail.getChildren().add(index, movingRail);
        movingRail.setParent(parentRail);
    }

    /**
     * Get the devices for this power system.
     *
     * @return observable list of devices
     */
    public ObservableList<Device> getDevices() {
        // Returns the live list, so changes the caller makes alter the model directly.
        return devices;
    }

    /**
     * Get the first device of the given device type
     *
     * @return single device for this device type
     */
    public Device getDevice(String deviceType) {
        for (Device device : devices) {

            // Objects.equals lets a null deviceType match a device whose type is null.
            if (Objects.equals(deviceType, device.getDeviceType())) {
                return device;
            }
        }

        return null;
    }

    /**
     * Returns the first device that has a phase equal to the given one, or null.
     */
    public Device getDevice(Phase phase) {
        for (Device device : devices) {

            int phaseCount = device.getPhaseCount();

            for (int i = 0; i < phaseCount; i++) {

                Phase phaseToTest = device.getPhase(i);
                if (phaseToTest.equals(phase)) {
                    return device;
                }
            }
        }

        return null;
    }


    /**
     * The set keeps one entry per device when several phases share a device. The returned order
     * follows HashSet iteration, not phase order. A phase that belongs to no device adds a null
     * entry.
     */
    public List<Device> getDevices(Rail removeRail) {

        Set<Device> deviceSet = new HashSet<>();
        Device device = null;

        // get all devices connected to this rail
        for (Phase phase : removeRail.getPhases()) {
            device = this.getDevice(phase);
            deviceSet.add(device);
        }

        List<Device> deviceList = new ArrayList<Device>();
        deviceList.addAll(deviceSet);
        return deviceList;
    }

    public String getDeviceType(Rail rail) {
        List<Device> deviceList = getDevices(rail);
        // The type comes from whichever device the unordered list puts first.
        Device device = deviceList.get(0);
        return device.getDeviceType();
    }

    /**
     * Get the device with a particular address
     */
    public Device getDevice(byte address) {

        for (Device device : devices) {
            if (device.getAddress() == address) {
                return device;
            }
        }

        return null;
    }

    /**
     * Matches on the phase name; a phase whose name property holds null makes equals throw.
     */
    public Phase getPhase(String phaseName) {
        for (Device device : devices) {
            for (int i = 0; i < device.getPhaseCount(); i++) {
                Phase phase = device.getPhase(i);
                if (phase.nameProperty().get().equals(phaseName))
                    return phase;
            }
        }
        return null;
    }

    /**
     * Get the rails for this power system.
     *
     * @return observable list of rails.
     */
    public ObservableList<Rail> getRails() {
        // The live rail list; changes the caller makes alter the model directly.
        return rails;
    }

    /**
     * The live source list; index 0 is the parent that createRails attaches rails under.
     */
    public List<SystemConnectable> getSourceList() {
        return sourceList;
    }

    /**
     * Buckets the phases of one device type by rail id and position. Buckets with a matching phase
     * count become rails; every other phase gets a one-phase rail. Each new rail is placed under
     * the first source.
     */
    private List<Rail> createRails(List<Phase> phaseList) {
        List<Rail> railList = new ArrayList<Rail>();
        HashMap<Integer, PotentialRail> idMap = new HashMap<Integer, PotentialRail>();
        List<Phase> individualPhases = new ArrayList<Phase>();

        // Sort phases into maps by ID then position in ID
        for (Phase phase : phaseList) {
            Integer railId;
            Integer position;
            // Every phase that is not shareable goes into bucket id 0 at position 0. At most one
            // phase fills that slot; the rest hit the duplicate-position branch and become
            // individual phases.
            if (phase.isShareable()) {
                railId = phase.getRailId();
                position = phase.getPhaseId();
            } else {
                StatusReporter.report("No rail ID or position found " + phase.nameProperty().get());
                railId = 0;
                position = 0;
            }

            PotentialRail rail = idMap.get(railId);
            if (rail == null) {
                rail = new PotentialRail();
                idMap.put(railId, rail);
            }

            // On a duplicate position, only the later phase is queued here. The phases already in
            // the bucket are queued later, when the invalid bucket is emptied.
            if (rail.positionMap.containsKey(position)) {
                StatusReporter.report("Multiple phases have the same device position on Rail " + railId);
                // mark rail has invalid
                rail.valid = false;
                if (!individualPhases.contains(phase)) {
                    individualPhases.add(phase);
                }
            } else {
                idMap.put(railId, rail);
                rail.positionMap.put(position, phase);
            }
        }

        // Sort rails by ID
        List<Integer> sortedIds = new ArrayList<Integer>(idMap.keySet());
        // Buckets are checked and built in ascending rail id order.
        Collections.sort(sortedIds);

        // check phase count on rails
        for (Integer id : sortedIds) {
            PotentialRail rail = idMap.get(id);
            // checkPhaseCount may mark the bucket invalid and queue its phases as individual
            // phases.
            checkPhaseCount(rail, individualPhases);
        }

        // Create valid rails where phases have the same rail ID but different positions
        // The phase count is properly set so here we don't care
        for (Integer id : sortedIds) {
            PotentialRail rail = idMap.get(id);
            if (rail.valid) {
                Rail newRail = makeNewRail(rail.positionMap, id);
                railList.add(newRail);
                // Each rail goes in at index 0, so later rails end up in front. With ids 3 and 5
                // and then one individual rail I, the source's children become [I, R5, R3].
                this.insertConnectable(newRail, sourceList.get(0), 0);
            } else {
                for (Phase badRailPhase : rail.positionMap.values()) {
                    if (!individualPhases.contains(badRailPhase)) {
                        individualPhases.add(badRailPhase);
                    }
                }
            }
        }

        // Create rails for individual phases
        for (Phase phase : individualPhases) {
            // An individual rail takes its id from the current sharing group address, then from
            // the Rail ID parameter, and otherwise uses 0.
            DiscreteParameter ddcRailId = (DiscreteParameter) phase.getParameter("Rail ID");
            DiscreteParameter iShareAddress = (DiscreteParameter) phase.getParameter("Current Sharing Group Address");
            Integer railId;
            if (iShareAddress != null) {
                // use iShareAddress if not null
                railId = iShareAddress.getValue();
            } else if (ddcRailId != null) {
                // use DDC Rail ID if iShareParameter is null
                railId = ddcRailId.getValue();
            } else {
                railId = 0;
            }

            ArrayList<Phase> pList = new ArrayList<Phase>();
            pList.add(phase);
            String deviceType = getDevice(phase).getDeviceType();
            Rail rail = new Rail(pList, railId, deviceType);
            railList.add(rail);
            this.insertConnectable(rail, sourceList.get(0), 0);
        }
        return railList;
    }

    /**
     * Rebuilds the source and all rails from the device list. Phases are grouped per device type,
     * so phases of different types never share a rail. HashMap key order leaves the order of
     * device types unspecified.
     */
    public void detectRails() {

        this.sourceList.clear();
        // Replaces any old sources with one fresh source, which createRails needs at index 0.
        this.createSource("Source 1");
        // Sort phases in their respective devices
        Map<String, List<Phase>> phaseMap = new HashMap<String, List<Phase>>();

        // create map of device type and individual phases
        for (Device device : devices) {
            String product = device.getDeviceType();
            List<Phase> phaseList = phaseMap.get(product);
            if (phaseList == null) {
                phaseList = new ArrayList<Phase>();
                phaseMap.put(product, phaseList);
            }

            // Add each individual phase into the list
            for (int i = 0; i < device.getPhaseCount(); i++) {
                phaseList.add(device.getPhase(i));
            }
        }

        this.rails.clear();

        // Sort phases into rails based on rail id and position
        for (String device : phaseMap.keySet()) {
            List<Phase> phaseList = phaseMap.get(device);
            List<Rail> railList = createRails(phaseList);
            this.rails.addAll(railList);
        }
    }

    /**
     * Returns a constant string; nothing in this class reads it.
     */
    public static String getVersion() {
        return "5.1.64";
    }

    /**
     * A bucket of phases keyed by position for one rail id. valid is cleared on a duplicate
     * position or a phase count mismatch.
     */
    private class PotentialRail {
        private HashMap<Integer, Phase> positionMap = new HashMap<Integer, Phase>();
        private boolean valid = true;
    }

    /**
     * Compares the number of phases gathered with the count each phase expects. A two-for-one
     * phase expects half its count, and a phase that is not shareable expects 1. The first
     * mismatch invalidates the bucket and stops the check.
     */
    private void checkPhaseCount(PotentialRail rail, List<Phase> individualPhases) {
        Collection<Phase> railPhases = rail.positionMap.values();
        int targetPhaseNumber = railPhases.size();

        Iterator<Phase> phaseIt = railPhases.iterator();
        while (phaseIt.hasNext()) {
            Phase phase = phaseIt.next();

            Integer numberOfPhases;
            if (phase.isShareable() && !phase.isTwoForOne()) {
                numberOfPhases = phase.getPhaseCount();

            } else if (phase.isShareable() && phase.isTwoForOne()) {

                // Example: four gathered phases, each two-for-one with a count of 8, expect 8 / 2
                // = 4, so they match.
                numberOfPhases = phase.getPhaseCount() / 2;

            } else {
                numberOfPhases = 1;
            }

            if (targetPhaseNumber != numberOfPhases) {
                rail.valid = false;
                individualPhases.addAll(railPhases);
                StatusReporter.report("Phase: " + phase.nameProperty().get() + "'s"
                        + " 'Phases in Rail' parameter does not match phases found");
                return;
            }
        }
    }

    /**
     * Orders the bucket's phases by ascending position, with gaps allowed: positions 0 and 2 give
     * a two-phase rail. The bucket key becomes the rail id.
     */
    private Rail makeNewRail(HashMap<Integer, Phase> positionMap, Integer id) {
        ArrayList<Integer> positions = new ArrayList<Integer>(positionMap.keySet());
        Collections.sort(positions);

        ArrayList<Phase> phases = new ArrayList<Phase>();
        for (Integer position : positions) {
            phases.add(positionMap.get(position));
        }

        String deviceType = getDevice(phases.get(0)).getDeviceType();
        return new Rail(phases, id, deviceType);
    }


}
