/*
 * Rewrites the phase model of a rail for another device generation and lists the registers to
 * clone. updateModel numbers the phases from 1 and copies the reference phase's rail ID into each
 * phase as its rail ID and broadcast group. It turns all broadcast flags on, then sets sync flags
 * and on/off delays according to whether the phase is the reference phase. Up to eight phases are
 * allowed, and any two rails may merge.
 */
package system.behavior;

import java.util.List;

import system.Phase;
import system.Rail;

public class RailCheckBehaviorGen2 extends RailCheckBehavior {

	/*
	 * (non-Javadoc)
	 * @see system.behavior.RailCheckBehavior#getClonedParameters()
	 */
	@Override
	public String[] getClonedParameters() {
		// A fresh array is built on each call, so callers can edit the result freely.
		String[] CLONE_PARAMETERS = {
				"ON_OFF_CONFIG", "VOUT_MAX", "VOUT_COMMAND", "VOUT_CAL_OFFSET",
				"VOUT_MARGIN_HIGH", "VOUT_MARGIN_LOW", "VOUT_DROOP", "IOUT_CAL_OFFSET",
				"TON_RISE", "TOFF_FALL", "FREQUENCY_SWITCH",
				"VOUT_OV_FAULT_LIMIT", "VOUT_OV_FAULT_RESPONSE",
				"VOUT_UV_FAULT_LIMIT", "VOUT_UV_FAULT_RESPONSE", "OVUV_CONFIG", 
				"IOUT_OC_FAULT_LIMIT", "IOUT_AVG_OC_FAULT_LIMIT",
				"IOUT_UC_FAULT_LIMIT", "IOUT_AVG_UC_FAULT_LIMIT", 
				"MFR_IOUT_OC_FAULT_RESPONSE","MFR_IOUT_UC_FAULT_RESPONSE",
				"MFR_VMON_OV_FAULT_LIMIT", "VMON_OV_FAULT_RESPONSE",
				"MFR_VMON_UV_FAULT_LIMIT", "VMON_UV_FAULT_RESPONSE",
				"VIN_OV_WARN_LIMIT", "VIN_OV_FAULT_LIMIT", "VIN_OV_FAULT_RESPONSE",
				"VIN_UV_WARN_LIMIT", "VIN_UV_FAULT_LIMIT", "VIN_UV_FAULT_RESPONSE",
				"OT_WARN_LIMIT", "OT_FAULT_LIMIT", "OT_FAULT_RESPONSE",
				"UT_WARN_LIMIT", "UT_FAULT_LIMIT", "UT_FAULT_RESPONSE",
				"AUTO_COMP_CONFIG", "PID_TAPS", "POWER_GOOD_ON", "POWER_GOOD_DELAY",
				"DEADTIME_CONFIG", "MAX_DUTY", "TRACK_CONFIG", "NLR_CONFIG",
				"TEMPCO_CONFIG", "MISC_CONFIG", "INTERLEAVE", "SEQUENCE", "DDC_GROUP",
				"INDUCTOR"};
		return CLONE_PARAMETERS;
	}

	@Override
	public void updateModel(Rail rail, boolean doWrite) {
		List<Phase> phases = rail.getPhases();
		// The reference phase is fetched once and compared with equals against each phase in the
		// loop below, so the rail must have one.
		Phase ref_phase = rail.referencePhase().get();
		int refRail = ref_phase.getRailId();
		int phaseCount = phases.size();
		int phaseIdCount = 1;
		for (Phase phase : phases) {
			phase.setPhaseId(phaseIdCount++, doWrite);
			phase.setRailId(refRail, doWrite);
			phase.setPhaseCount(phaseCount, doWrite);
			phase.setBroadcastGroup(refRail, doWrite);
			// Unlike the single-phase case in RailCheckBehavior8800, all three broadcast flags are
			// on even for one phase.
			phase.setBroadcastEnable(true, true, true, doWrite);
			// A lone phase takes only the first sync flag, and the method returns at once, so the
			// on/off delays below are never set for it.
			if(phases.size() == 1) {
				phase.setSyncModeAndDirection(true, false, doWrite);
				return;
			}
			boolean isUseSyncInSignal, isOutputSyncOutSignal;
			// The reference phase takes both sync flags and delays of 15 for on and off; every
			// other phase takes neither flag and delays of 5. For three phases with the second as
			// reference, the flags come out false/false, true/true, false/false.
			if(phase.equals(ref_phase)) {
				isUseSyncInSignal = true;
				isOutputSyncOutSignal = true;
				phase.setTonDelay(15, doWrite);
				phase.setToffDelay(15, doWrite);
			} else {
				isUseSyncInSignal = false;
				isOutputSyncOutSignal = false;
				phase.setTonDelay(5, doWrite);
				phase.setToffDelay(5, doWrite);
			}
			phase.setSyncModeAndDirection(isUseSyncInSignal, isOutputSyncOutSignal, doWrite);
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
		// Eight phases at most; isMergeable below places no limit on which rails join.
		return 8;
	}

	@Override
	public boolean isMergeable(Rail sourceRail, Rail destRail) {
		return true;
	}
}
