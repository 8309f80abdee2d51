/*
 * Keeps a rail's phases consistent and decides which rails may merge. updateModel numbers phases 1
 * to n in list order, gives each the reference phase's rail id as rail id and broadcast group,
 * sets the phase count, enables broadcast only for multi-phase rails, and picks sync settings by
 * phase count and device. getClonedParameters names the registers the base class copies from the
 * reference phase.
 */
package system.behavior;

import java.util.List;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

public class RailCheckBehavior4010 extends RailCheckBehavior {

	@Override
	public void updateModel(Rail rail, boolean doWrite) {

		final List<Phase> phases = rail.getPhases();

		// update rail id
		final int railId = rail.referencePhase().get().getRailId();

		// handles broadcast group
		int phaseCount	     = phases.size();

		// record the current and max phases,  set the new bc group
		int currentPhase = 1;

		for (Phase current : phases) {

			// update phase id
			int currentPhaseId = currentPhase++;
			current.setPhaseId(currentPhaseId, doWrite);
			current.setRailId(railId, doWrite);
			current.setPhaseCount(phaseCount, doWrite);
			current.setBroadcastGroup(railId, doWrite);

			// Example: a one-phase rail gets all three broadcast flags false; a three-phase rail
			// gets all true.
			if (phaseCount == 1) {
				current.setBroadcastEnable(false, false, false, doWrite);
			}
			else {
				current.setBroadcastEnable(true, true, true, doWrite);
			}
		}

		//handle SYNC Mode

		if (phases.size() <= 2) {
			for ( Phase current : phases )
				current.setSyncModeAndDirection(true, false, doWrite);
		} else {
			// Example: with three phases, two on the reference phase's device and one elsewhere,
			// the two get (true, true) and the third (false, false).
			final Phase referencePhase	    = rail.referencePhase().get();
			final PowerSystem powerSystem	= PowerSystem.getInstance();
			final Device referenceDevice	= powerSystem.getDevice(referencePhase);

			for ( Phase current : phases ) {

				Device currentDevice  = powerSystem.getDevice(current);

				if (referenceDevice.equals(currentDevice)) {
					current.setSyncModeAndDirection(true, true, doWrite);
				} else {
					current.setSyncModeAndDirection(false, false, doWrite);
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
		return 4;
	}

	@Override
	public boolean isMergeable(Rail sourceRail, Rail destRail) {
		final PowerSystem system1	  = PowerSystem.getInstance();
		final List<Device> devices1   = system1.getDevices(sourceRail);
		final List<Device> devices2   = system1.getDevices(destRail);

		// Example: two 2-phase rails on the same single device merge; 2 and 3 phases, or two
		// devices, do not.
		if ((devices1.size() != 1) || (devices2.size() != 1)) {
			return false;
		}

		final Device device1			  = devices1.get(0);
		final Device device2			  = devices2.get(0);
		final int phaseNum1			  = sourceRail.getPhases().size();
		final int phaseNum2			  = destRail.getPhases().size();

		if (phaseNum1 != phaseNum2) {
			return false;
		}

		if (device1.equals(device2))
			return true;
		else
			return false;
	}

	public String[] getClonedParameters() {

		// Built afresh on each call, so changing the returned array does not affect later calls;
		// base cloneParameters skips names the reference phase lacks.
		final String[] CLONE_PARAMETERS = { "ON_OFF_CONFIG",
				"VOUT_COMMAND",
				"VOUT_CAL_OFFSET",
				"VOUT_MAX",
				"VOUT_MARGIN_HIGH",
				"VOUT_MARGIN_LOW",
				"VOUT_TRANSITION_RATE",
				"VOUT_DROOP",
				"FREQUENCY_SWITCH",
				"VOUT_OV_FAULT_LIMIT",
				"VOUT_OV_FAULT_RESPONSE",
				"VOUT_UV_FAULT_LIMIT",
				"VOUT_UV_FAULT_RESPONSE",
				"IOUT_OC_FAULT_LIMIT",
				"IOUT_UC_FAULT_LIMIT",
				"OT_FAULT_LIMIT",
				"OT_FAULT_RESPONSE",
				"OT_WARN_LIMIT",
				"UT_WARN_LIMIT",
				"UT_FAULT_LIMIT",
				"UT_FAULT_RESPONSE",
				"VIN_OV_FAULT_LIMIT",
				"VIN_OV_FAULT_RESPONSE",
				"VIN_OV_WARN_LIMIT",
				"VIN_UV_WARN_LIMIT",
				"VIN_UV_FAULT_LIMIT",
				"VIN_UV_FAULT_RESPONSE",
				"POWER_GOOD_ON"
		};

		return CLONE_PARAMETERS;
	}
}
