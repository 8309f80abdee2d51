/*
 * Supplies a rail monitor connection that links nothing: the constructor discards the rail and
 * widgets, and every connect, disconnect and display hook has an empty body.
 */
package display.monitorView;

import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplayConnection;

import system.Phase;
import system.Rail;

/* No-op connection: nothing is connected and every call does nothing. */

public class ComputingRailMonitorConnection95800 implements RailMonitorConnection, Connection {

    public ComputingRailMonitorConnection95800(Rail rail, Widgets widgets) { /* Do not need any control or display nodes */ }

    @Override
    public void connect(Phase phase){ }

    @Override
    public void disconnect() { }

    @Override
    public boolean isConnected() { return false; } /* Always return false */

    /**
     * These fault and range display hooks drop the connection objects passed to them, so those
     * displays get no values from this class.
     */
    @Override
    public void connectVoutFaultDisplay(FaultDisplayConnection voutFaultDisplayConnection, Rail rail) { }

    @Override
    public void connectIoutFaultDisplay(FaultDisplayConnection ioutFaultDisplayConnection, Rail rail) { }

    @Override
    public void connectVinFaultDisplay(FaultDisplayConnection vinFaultDisplayConnection, Rail rail) { }

    @Override
    public void connectIinFaultDisplay(FaultDisplayConnection iinFaultDisplayConnection, Rail rail) { }

    @Override
    public void connectVmonFaultDisplay(FaultDisplayConnection vmonFaultDisplayConnection, Rail rail) { }

    @Override
    public void connectVoutRangeDisplay(RangeDisplayConnection voutRangeDisplayConnection, Rail rail) { }

    @Override
    public void connectIoutRangeDisplay(RangeDisplayConnection ioutRangeDisplayConnection, Rail rail) { }

    @Override
    public void connectVinRangeDisplay(RangeDisplayConnection vinRangeDisplayConnection, Rail rail) { }

    @Override
    public void connectIinRangeDisplay(RangeDisplayConnection iinRangeDisplayConnection, Rail rail) { }

    @Override
    public void connectVmonRangeDisplay(RangeDisplayConnection vmonRangeDisplayConnection, Rail rail) { }

}
