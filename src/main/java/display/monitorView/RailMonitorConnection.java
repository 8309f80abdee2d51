/*
 * Extends Connection with calls that attach a given rail's fault displays and range displays, one
 * call per measured quantity: Vout, Iout, Vin, Iin and Vmon. Each call pairs a display connection
 * with the rail whose readings it should show.
 */
package display.monitorView;

import control.meter.FaultDisplayConnection;
import control.meter.RangeDisplayConnection;

import system.Rail;

public interface RailMonitorConnection extends Connection {
	public void connectVoutFaultDisplay(FaultDisplayConnection faultDisplayConnection, Rail rail);
	public void connectIoutFaultDisplay(FaultDisplayConnection faultDisplayConnection, Rail rail);
	public void connectVinFaultDisplay(FaultDisplayConnection faultDisplayConnection, Rail rail);
	public void connectIinFaultDisplay(FaultDisplayConnection faultDisplayConnection, Rail rail);
	public void connectVmonFaultDisplay(FaultDisplayConnection faultDisplayConnection, Rail rail);
	
	/**
	 * The range variants mirror the five fault variants and take a RangeDisplayConnection for the
	 * same quantities.
	 */
	public void connectVoutRangeDisplay(RangeDisplayConnection rangeDisplayConnection, Rail rail);
	public void connectIoutRangeDisplay(RangeDisplayConnection rangeDisplayConnection, Rail rail);
	public void connectVinRangeDisplay(RangeDisplayConnection rangeDisplayConnection, Rail rail);
	public void connectIinRangeDisplay(RangeDisplayConnection rangeDisplayConnection, Rail rail);
	public void connectVmonRangeDisplay(RangeDisplayConnection rangeDisplayConnection, Rail rail);
}
