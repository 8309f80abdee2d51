/*
 * Declares the factory methods through which display code gets the family-specific device boxes,
 * monitor panes, monitor connections and fault-status panes, so the rest of the display can work
 * against one interface. DpmDeviceUi and ZilkerDeviceUi implement it by building their own
 * prefixed subclasses. Each also offers a static contains check that maps a device type string to
 * its family.
 */
package setup;

import connect.PhaseConnectable;
import connect.RailConnectable;

import display.monitorView.Connection;
import display.monitorView.MonitorConfig;
import display.monitorView.MonitorPane;
import display.monitorView.RailMonitorConnection;
import display.monitorView.Widgets;
import display.sequencing.SequencePane;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.DeviceBox;

import javafx.scene.layout.Pane;

import system.Phase;
import system.Rail;

/**
 * This interface brings together the display classes that can vary among
 * different implementations, such as the ZL line versus the digital 
 * power monitor
 * 
 */
public interface DeviceUi {

    /**
     * Both implementations here cast the device to RailDevice, so any other AbstractDevice kind
     * fails with ClassCastException.
     */
    public DeviceBox createDeviceBox (AbstractDevice device) ;
    
    
    public MonitorPane createVerticalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes); 
    
    public MonitorPane createHorizontalMonitorPane(MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes);
    
    public MonitorPane createSmallMonitorPane (MonitorConfig monitorConfig,
            boolean usePhaseOpener, String... specialDeviceTypes);
    
    /**
     * Unlike the other three monitor-pane factories, this one takes no phase-opener flag.
     */
    public MonitorPane createSingleMonitorPane (MonitorConfig monitorConfig,
            String... specialDeviceTypes);

    public boolean isSequencable() ;

    public SequencePane createSequencePane() ;

    public Pane createCompensationPane() ;

    public Pane creatDvidEtcPane() ;

    public Pane createSystemAndProtecttionPane() ;

    public Pane createSimulationPane() ;

    public Connection createPhaseMonitorConnection (Phase phase,
            Widgets widgets);
    
    public RailMonitorConnection createRailMonitorConnection(Rail rail, 
            Widgets widgets);
    
    /**
     * Takes the device type so an implementation can tailor the rail pane; the phase variant below
     * takes none.
     */
    public RailConnectable createFaultStatusRailPane (String deviceType) ;
    
    public PhaseConnectable createFaultStatusPhasePane() ;
    
}
