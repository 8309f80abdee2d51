/*
 * Supplies the display objects for the device family whose type strings are in
 * MEMBER_DEVICE_TYPES. Each factory method constructs the matching Dpm-prefixed class and passes
 * on the config, flag, rail or widgets it was given. This family has no phase monitor connection
 * and no sequence, compensation, simulation or other extra panes, so those factories return null
 * and isSequencable reports false. The static contains method lets callers choose this
 * implementation from a device type string before any instance exists.
 */
package setup;

import connect.PhaseConnectable;
import connect.RailConnectable;

import display.monitorView.Connection;
import display.monitorView.DpmHorizontalMonitorPane;
import display.monitorView.DpmRailMonitorConnection;
import display.monitorView.DpmSingleMonitorPane;
import display.monitorView.DpmSmallMonitorPane;
import display.monitorView.DpmVerticalMonitorPane;
import display.monitorView.MonitorConfig;
import display.monitorView.MonitorPane;
import display.monitorView.RailMonitorConnection;
import display.monitorView.Widgets;
import display.sequencing.SequencePane;
import display.statusView.DpmFaultStatusPhasePane;
import display.statusView.DpmFaultStatusRailPane;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.DeviceBox;
import display.systemDesignView.DpmDeviceBox;
import display.systemDesignView.RailDevice;

import java.util.Arrays;
import java.util.List;

import javafx.scene.layout.Pane;

import system.Phase;
import system.Rail;

/**
 * Provides display functions specific to the ISL28023/25 devices.
 */
public class DpmDeviceUi implements DeviceUi {

    /**
     * Holds no state, so every instance behaves the same and one can be shared.
     */
    public DpmDeviceUi() {

    }

    
    /**
     * Creates the DpmDeviceBox to represent a specific device
     * @param device AbstractDevice, which must be a RailDevice
     */
    @Override public DeviceBox createDeviceBox (AbstractDevice device) {
        // The device must be a RailDevice; any other AbstractDevice makes this cast throw
        // ClassCastException.
        return new DpmDeviceBox((RailDevice) device);
    }


    @Override public MonitorPane createVerticalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        // The phase-opener flag passes straight through to the pane constructor; the horizontal
        // and small factories below do the same.
        return new DpmVerticalMonitorPane(
                monitorConfig, usePhaseOpener) ;
    }


    @Override public MonitorPane createHorizontalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        return new DpmHorizontalMonitorPane(monitorConfig,
                usePhaseOpener) ;
    }


    @Override public MonitorPane createSmallMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes) {
        return new DpmSmallMonitorPane(monitorConfig,
                usePhaseOpener) ;
    }


    @Override public MonitorPane createSingleMonitorPane(MonitorConfig monitorConfig,
            String... specialDeviceTypes) {
        return new DpmSingleMonitorPane (monitorConfig) ;
    }


    /**
     * We don't have a sequence view for this family
     */
    @Override public boolean isSequencable () {
        return false ;
    }
    

    @Override public SequencePane createSequencePane() {
        // Returns null, so a caller gets no pane object for this family.
        return null ;
    }

    
    /**
     * We don't have a compensation view for this family
     */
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
        // Returns null because this family builds no per-phase connection; the rail connection
        // below is the only monitor connection it supplies.
        return null;
    }


    @Override public RailMonitorConnection createRailMonitorConnection (Rail rail,
            Widgets widgets) {
        // Binds the given rail to the widgets through the family's own connection class.
        return new DpmRailMonitorConnection (rail, 
                widgets) ;
    }


    @Override public RailConnectable createFaultStatusRailPane(String deviceType) {
        return new DpmFaultStatusRailPane() ;
    }


    @Override public PhaseConnectable createFaultStatusPhasePane() {
        return new DpmFaultStatusPhasePane() ;
    }
    

    /**
     * Returns true if 'deviceType' is one of the Dpm devices
     */
    public static boolean contains (String deviceType) {
        // Matching goes through String.equals, so it is exact and case-sensitive: a lowercase or
        // space-padded type returns false, and a null type also returns false instead of throwing.
        return MEMBER_DEVICE_TYPES.contains(deviceType);
    }
    
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Static initialization fills it when the class loads, before
     * contains can run, even though it is declared after that method.
     */
    static List<String> MEMBER_DEVICE_TYPES = Arrays.asList(
            "ISL28023",
            "ISL28025") ;
}
