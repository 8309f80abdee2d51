/*
 * Supplies the display objects for the device family whose type strings are in
 * MEMBER_DEVICE_TYPES. Each factory constructs its Zilker-prefixed counterpart from the arguments
 * it receives. Unlike DpmDeviceUi, it also builds a phase monitor connection, passes the device
 * type into its fault-status rail pane, and reports isSequencable as true. The sequence,
 * compensation, simulation and remaining extra-pane factories return null. The static contains
 * method lets callers pick this class from a device type string.
 */
package setup;

import connect.PhaseConnectable;
import connect.RailConnectable;

import display.monitorView.Connection;
import display.monitorView.MonitorConfig;
import display.monitorView.MonitorPane;
import display.monitorView.RailMonitorConnection;
import display.monitorView.Widgets;
import display.monitorView.ZilkerHorizontalMonitorPane;
import display.monitorView.ZilkerPhaseMonitorConnection;
import display.monitorView.ZilkerRailMonitorConnection;
import display.monitorView.ZilkerSingleMonitorPane;
import display.monitorView.ZilkerSmallMonitorPane;
import display.monitorView.ZilkerVerticalMonitorPane;
import display.sequencing.SequencePane;
import display.statusView.ZilkerFaultStatusPhasePane;
import display.statusView.ZilkerFaultStatusRailPane;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.DeviceBox;
import display.systemDesignView.RailDevice;
import display.systemDesignView.ZilkerDeviceBox;

import java.util.Arrays;
import java.util.List;

import javafx.scene.layout.Pane;

import system.Phase;
import system.Rail;

/**
 * Provides display-specific functions for the Zilker products, i.e., the
 * ZL family.
 */
public class ZilkerDeviceUi implements DeviceUi {

    /**
     * Holds no state, so every instance behaves the same.
     */
    public ZilkerDeviceUi() {

    }

    
    /**
     * Creates the ZilkerDeviceBox to represent a specific device
     * @param device AbstractDevice, which must be a RailDevice
     * @return DeviceBox
     */
    @Override public DeviceBox createDeviceBox (AbstractDevice device) {
        // The device must be a RailDevice; any other AbstractDevice makes this cast throw
        // ClassCastException.
        return new ZilkerDeviceBox((RailDevice) device);
    }


    @Override public MonitorPane createVerticalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        // The phase-opener flag is handed unchanged to the pane constructor, as in the horizontal
        // and small factories.
        return new ZilkerVerticalMonitorPane(
                monitorConfig, usePhaseOpener) ;
    }


    @Override public MonitorPane createHorizontalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        return new ZilkerHorizontalMonitorPane(monitorConfig,
                usePhaseOpener) ;
    }


    @Override public MonitorPane createSmallMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        return new ZilkerSmallMonitorPane(monitorConfig,
                usePhaseOpener) ;
    }


    @Override public MonitorPane createSingleMonitorPane(MonitorConfig monitorConfig,
            String... specialDeviceTypes) {
        // The single pane is built from the config alone.
        return new ZilkerSingleMonitorPane (monitorConfig) ;
    }


    @Override public boolean isSequencable () {
        // The answer is the same for every member of the family; it does not depend on a device
        // type.
        return true ;
    }
    

    @Override public SequencePane createSequencePane() {
        // Returns null, so a caller gets no pane object from this factory.
        return null ;
    }

    
    @Override public Pane createCompensationPane() {
        return null ;
    }


    @Override public Pane creatDvidEtcPane() {
        return null ;
    }


    @Override public Pane createSystemAndProtecttionPane() {
        return null;
    }


    @Override public Pane createSimulationPane() {
        return null;
    }


    @Override public Connection createPhaseMonitorConnection (Phase phase,
            Widgets widgets) {
        // Ties the given phase to the widgets, so this family has both a phase-level and a
        // rail-level monitor connection.
        return new ZilkerPhaseMonitorConnection (phase, 
                widgets) ;
    }


    @Override public RailMonitorConnection createRailMonitorConnection (Rail rail,
            Widgets widgets) {
        return new ZilkerRailMonitorConnection (rail, 
                widgets) ;
    }


    @Override public RailConnectable createFaultStatusRailPane(String deviceType) {
        // Passes the device type on, so the rail pane is built for that particular family member
        // rather than one shared pane as in DpmDeviceUi.
        return new ZilkerFaultStatusRailPane(deviceType) ;
    }


    @Override public PhaseConnectable createFaultStatusPhasePane() {
        return new ZilkerFaultStatusPhasePane() ;
    }
    
    /**
     * Returns true if 'deviceType' is one of the Zilker devices
     */
    public static boolean contains (String deviceType) {
        // Matching uses String.equals, so it is exact and case-sensitive; a null type returns
        // false. No string in this list appears in DpmDeviceUi's list, so at most one of the two
        // contains checks matches a given type.
        return MEMBER_DEVICE_TYPES.contains(deviceType);
    }
    
    /**
     * Thirty-three type strings in a fixed-size list from Arrays.asList. Order does not affect
     * contains. The fallback device type that HardwareProfile adds when no project is found is in
     * this list, so that default device maps to this class.
     */
    static List<String> MEMBER_DEVICE_TYPES = Arrays.asList(
            "ZL8800",
            "ZL8801",
            "ZL9050",
            "ZL6105",
            "ZLS1002",
            "ZLS1003",
            "ZL9006M",
            "ZL9010M",
            "ZL6200",
            "ZL2101",
            "ZL2102",
            "ZL8101",
            "ISL8270M",
            "ISL8271M",
            "ISL8272M",
            "ZL9101M",
            "ZL9117",
            "ZL9117M",
            "ZLS3000",
            "ZL9122",
            "ZL9122M",
            "ZL9023",
            "ZL9023M",
            "ZL9025",
            "ZL9030",
            "ZL9040",
            "ZL2008E",
            "ZL20054",
            "ZL61052",
            "ZLS4009",
            "ZLS4010",
            "ZL8802",
            "ISL8273M") ;
    
}
