/*
 * Rewrites the phase model of a rail for one device family and answers questions about phase
 * limits and merging. updateModel gives each phase of the rail an ID, the reference phase's rail
 * ID, the phase count and broadcast settings. It then picks each phase's sync flags from the phase
 * count and from which device hosts the phase. Merge checks and sync choices rely on PowerSystem's
 * mapping from rails and phases to devices.
 */
package system.behavior;

import java.util.List;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

public class RailCheckBehavior8800 extends RailCheckBehavior {

	@Override
	public void updateModel(Rail rail, boolean doWrite) {
		List<Phase> phases = rail.getPhases();
		// Every phase takes the reference phase's rail ID, so the rail must have a reference phase
		// before this runs. That ID is read once, before any phase is changed.
		int refRail = rail.referencePhase().get().getRailId();
		int phaseCount = phases.size();
		// Phase IDs start at 1 and follow list order, so three phases become 1, 2 and 3.
		int phaseIdCount = 1;
		for (Phase phase : phases) {
			phase.setPhaseId(phaseIdCount++, doWrite);
			phase.setRailId(refRail, doWrite);
			phase.setPhaseCount(phaseCount, doWrite);
			phase.setBroadcastGroup(refRail, doWrite);
			// A single phase gets all three broadcast flags off; two or more phases get all three
			// on.
			if(phaseCount == 1) {
				phase.setBroadcastEnable(false, false, false, doWrite);
			} else {
				phase.setBroadcastEnable(true, true, true, doWrite);
			}
		}
		// With one or two phases, each phase takes the first flag on and the second off. With
		// more, phases on the reference phase's device take both flags on and the rest take both
		// off. For example, with four phases, two on the reference device get true/true and two on
		// another device get false/false.
		if(rail.getPhases().size() <= 2) {
			for (Phase phase : rail.getPhases()) {
				phase.setSyncModeAndDirection(true, false, doWrite);
			}
		} else {
			Phase refPhase = rail.referencePhase().get();
			PowerSystem ps = PowerSystem.getInstance();
			Device device = ps.getDevice(refPhase);
			for(Phase phase : rail.getPhases()) {
				if(device.equals(ps.getDevice(phase))) {
					phase.setSyncModeAndDirection(true, true, doWrite);
				} else {
					phase.setSyncModeAndDirection(false, false, doWrite);
				}
			}
		}
	}

	@Override
	public boolean isModelGood(List<Phase> phases) {
		return false;
	}

	@Override
	public List<String> getModelProblemSummary(List<Phase> phases) {
		return null;
	}

	@Override
	public void repairModel(List<Phase> phases) {
	}

	@Override
	public int getMaxPhaseCount() {
		return 2;
	}

	@Override
	public boolean isMergeable(Rail sourceRail, Rail destRail) {
		PowerSystem ps = PowerSystem.getInstance();
		List<Device> sourceDevices = ps.getDevices(sourceRail);
		List<Device> destDevices = ps.getDevices(destRail);
		// Mergeable only when each rail maps to exactly one device and both are the same device;
		// zero or several devices on either side give false.
		if((sourceDevices.size() == 1) && (destDevices.size() == 1)) {
			Device sourceDevice = sourceDevices.get(0);
			Device destDevice = destDevices.get(0);
			if(sourceDevice.equals(destDevice)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see system.behavior.RailCheckBehavior#getClonedParameters()
	 */
	@Override
	public String[] getClonedParameters() {
		// A new array is built on each call, so a caller may change it without affecting later
		// results.
		String[] CLONE_PARAMETERS = {
				"ON_OFF_CONFIG", "VOUT_COMMAND", "VOUT_CAL_OFFSET", "VOUT_MAX",
				"VOUT_MARGIN_HIGH", "VOUT_MARGIN_LOW", "VOUT_TRANSITION_RATE",
				"VOUT_DROOP", "FREQUENCY_SWITCH", "VOUT_OV_FAULT_LIMIT",
				"VOUT_OV_FAULT_RESPONSE", "VOUT_UV_FAULT_LIMIT",
				"VOUT_UV_FAULT_RESPONSE", "IOUT_OC_FAULT_LIMIT",
				"IOUT_UC_FAULT_LIMIT", "OT_FAULT_LIMIT", "OT_FAULT_RESPONSE",
				"OT_WARN_LIMIT", "UT_WARN_LIMIT", "UT_FAULT_LIMIT",
				"UT_FAULT_RESPONSE", "VIN_OV_FAULT_LIMIT",
				"VIN_OV_FAULT_RESPONSE", "VIN_OV_WARN_LIMIT",
				"VIN_UV_WARN_LIMIT", "VIN_UV_FAULT_LIMIT",
				"VIN_UV_FAULT_RESPONSE",
				"POWER_GOOD_ON" };
		return CLONE_PARAMETERS;
	}
}
