/*
 * Supplies the UI parts for one family of computing devices: device boxes, monitor panes in four
 * layouts, rail monitor connections and fault status panes. Each monitor pane factory looks only
 * at the first entry of specialDeviceTypes. It returns a type-specific variant when that entry
 * equals either of two special device types, and the general variant otherwise. Sequencing,
 * compensation, the other setup panes and phase monitor connections return null, and isSequencable
 * returns false. A static member list answers whether a device type belongs to the family.
 */
package setup;

import connect.PhaseConnectable;
import connect.RailConnectable;

import display.monitorView.ComputingHorizontalMonitorPane;
import display.monitorView.ComputingHorizontalMonitorPane68200;
import display.monitorView.ComputingRailMonitorConnection;
import display.monitorView.ComputingRailMonitorConnection68200;
import display.monitorView.ComputingRailMonitorConnection95800;
import display.monitorView.ComputingSingleMonitorPane;
import display.monitorView.ComputingSingleMonitorPane68200;
import display.monitorView.ComputingSmallMonitorPane;
import display.monitorView.ComputingSmallMonitorPane68200;
import display.monitorView.ComputingVerticalMonitorPane;
import display.monitorView.ComputingVerticalMonitorPane68200;
import display.monitorView.Connection;
import display.monitorView.MonitorConfig;
import display.monitorView.MonitorPane;
import display.monitorView.RailMonitorConnection;
import display.monitorView.Widgets;
import display.persistence.NvmPane;
import display.sequencing.SequencePane;
import display.statusView.ComputingFaultListPane;
import display.statusView.ComputingFaultStatusPhasePane;
import display.statusView.ComputingFaultStatusRailPane;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.ComputingDeviceBox;
import display.systemDesignView.DeviceBox;
import display.systemDesignView.RailDevice;

import java.util.Arrays;
import java.util.List;

import javafx.scene.layout.Pane;

import system.Phase;
import system.Rail;

public class ComputingDeviceUi implements DeviceUi
{
    // ComputingFaultListPane
    private ComputingFaultListPane computingFaultListPane;

    // NvmPane
    private NvmPane nvmPane;

    /**
     * The cast requires a RailDevice; any other AbstractDevice subtype throws ClassCastException.
     */
    @Override
    public DeviceBox createDeviceBox(AbstractDevice device) {
        return new ComputingDeviceBox((RailDevice) device);
    }

    @Override
    public MonitorPane createVerticalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener, String... specialDeviceTypes) {
        // The null and length checks allow calls with no varargs at all. Only index 0 is
        // consulted, so a special type in a later position still yields the general pane.
        if (specialDeviceTypes != null && specialDeviceTypes.length > 0 && (specialDeviceTypes[0].equals("ISL68200") || specialDeviceTypes[0].equals("ISL68201"))) {
            return new ComputingVerticalMonitorPane68200(monitorConfig, usePhaseOpener);
        }
        return new ComputingVerticalMonitorPane(monitorConfig, usePhaseOpener);
    }

    @Override
    public MonitorPane createHorizontalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener, String... specialDeviceTypes) {
        // Same first-entry test as the vertical pane factory.
        if (specialDeviceTypes != null && specialDeviceTypes.length > 0 && (specialDeviceTypes[0].equals("ISL68200") || specialDeviceTypes[0].equals("ISL68201"))) {
            return new ComputingHorizontalMonitorPane68200(monitorConfig, usePhaseOpener);
        }
        return new ComputingHorizontalMonitorPane(monitorConfig, usePhaseOpener);
    }

    @Override
    public MonitorPane createSmallMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener, String... specialDeviceTypes) {
        if (specialDeviceTypes != null && specialDeviceTypes.length > 0 && (specialDeviceTypes[0].equals("ISL68200") || specialDeviceTypes[0].equals("ISL68201"))) {
            return new ComputingSmallMonitorPane68200(monitorConfig, usePhaseOpener);
        }
        return new ComputingSmallMonitorPane(monitorConfig, usePhaseOpener);
    }

    @Override
    public MonitorPane createSingleMonitorPane(MonitorConfig monitorConfig, String... specialDeviceTypes) {
        if (specialDeviceTypes != null && specialDeviceTypes.length > 0 && (specialDeviceTypes[0].equals("ISL68200") || specialDeviceTypes[0].equals("ISL68201"))) {
            return new ComputingSingleMonitorPane68200(monitorConfig);
        }
        return new ComputingSingleMonitorPane(monitorConfig);
    }

    @Override
    public boolean isSequencable() {
        return false;
    }

    /**
     * This method and the pane factories below return null, so no pane is produced for these
     * features.
     */
    @Override
    public SequencePane createSequencePane() {
        return null;
    }

    @Override
    public Pane createCompensationPane() {
        return null;
    }

    @Override
    public Pane creatDvidEtcPane() {
        return null;
    }

    @Override
    public Pane createSystemAndProtecttionPane() {
        return null;
    }

    @Override
    public Pane createSimulationPane() {
        return null;
    }

    @Override
    public Connection createPhaseMonitorConnection(Phase phase, Widgets widgets) {
        // No phase monitor connection exists for this family.
        return null;
    }

    @Override
    public RailMonitorConnection createRailMonitorConnection(Rail rail, Widgets widgets) {
        RailMonitorConnection cds;
        // Chooses one of three connections by the rail's own device type: a dedicated one for one
        // type, another shared by the two special types, and the general one for every other type.
        // equals is called on the rail's type, so that type must be non-null.
        if (rail.getDeviceType().equals("ISL95800"))
            cds = new ComputingRailMonitorConnection95800( rail, widgets );
        else if ( rail.getDeviceType().equals( "ISL68200" ) || rail.getDeviceType().equals( "ISL68201" ) )
            cds = new ComputingRailMonitorConnection68200( rail, widgets );
        else
            cds = new ComputingRailMonitorConnection( rail, widgets );

        return cds;
    }

    public static boolean contains( String deviceType )
    {
        // The lookup is exact and case-sensitive. The list is built by Arrays.asList, so it is
        // fixed-size: adding to it or removing from it throws UnsupportedOperationException.
        return MEMBER_DEVICE_TYPES.contains( deviceType );
    }

    // list of Device Types that are part of the family
    static List<String> MEMBER_DEVICE_TYPES = Arrays.asList( new String[] {
        "ISL6388",
        "ISL6398",
        "ISL68200",
        "ISL68201",
        "ISL95800"
    } );

    @Override
    public RailConnectable createFaultStatusRailPane(String deviceType) {
        // The deviceType argument does not change which pane is built.
        return new ComputingFaultStatusRailPane();
    }

    @Override
    public PhaseConnectable createFaultStatusPhasePane() {
        return new ComputingFaultStatusPhasePane();
    }
}
