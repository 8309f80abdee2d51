/*
 * Stress-tests register traffic on a rail created for the ZL8800 at address 0x28, looping forever.
 * Each pass marks every register of every phase connected, then writes and reads it. Writable
 * registers are written and read a second time, and the two reads are asserted equal, which is
 * checked only when assertions are enabled. A failure on one register is reported and the pass
 * continues. Each pass reports its time in ms and its count.
 */
package test;

import app.ApplicationManager;

import error.StatusReporter;

import hardware.DspGroup;

import java.util.Arrays;

import javafx.application.Platform;

import messaging.MessageCenter;
import messaging.ParameterCommunication;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;

public class DongleTests extends Object {

	public static void main(String[] args) {
		Platform.startup(() -> {});
		DongleTests test = new DongleTests();
		test.runTests();
	}
	
	public void runTests() {
		MessageCenter messageCenter = new MessageCenter();
		DspGroup dspGroup = new DspGroup();
		dspGroup.setHardwareAccess(messageCenter);
		ApplicationManager appMan = new ApplicationManager();
		Rail rail = appMan.getPowerSystem().createRail("ZL8800", (byte)0x28, false, 0, null);
		while(true) {
			long start = System.nanoTime();
			// Counts reads and second writes but not the first write: a writable register adds 3
			// and a read-only one adds 1, so 4 writable out of 10 registers gives 18.
			int count = 0;
			for(Phase phase : rail.getPhases()) {
				for(Register<?> register : phase.getRegisters()) {
					try { 
						register.connectedProperty().set(true);
						register.write();
						register.read();
						count++;
						byte[] dataRead1 = register.getDataByteArray();
						if(register.isWritable()) {
							register.write();
							count++;
							register.read();
							count++;
							byte[] dataRead2 = register.getDataByteArray();
							assert Arrays.equals(dataRead1, dataRead2);
						}
					}
					catch(Throwable t) {
						StatusReporter.report("Register test failed for " + register + ": " + t);
					}
				}
			}
			long stop = System.nanoTime();
			long duration = (stop - start) / 1000000;
			StatusReporter.report("Test complete in " + duration + " ms; count=" + count);
		}
	}
	
	private ParameterCommunication comm;
}
