package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.Arrays;
import java.util.List;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;

public abstract class RailCheckBehavior {

	/** 
	 * Writes phase indexes, counts, etc... where needed.
	 * @param phases - Ordered List
	 * @param railId
	 * @param doWrite 
	 */
	public void initRail(List<Phase> phases, int railId, boolean doWrite) {

		int phaseCount   = phases.size();
		// Phase ids are 1-based in list order. For example, three phases get ids 1, 2 and 3, each
		// with phase count 3.
		int currentPhase = 1;

		for ( Phase phase : phases ) {

			phase.setRailId (railId, doWrite);
			phase.setPhaseCount (phaseCount, doWrite);
			phase.setPhaseId (currentPhase++, doWrite);
		}
	}

	/** 
	 * @param rail The rail whose phases are to be updated
	 * @param doWrite 
	 */
	abstract public void updateModel(Rail rail, boolean doWrite);
	
	public void cloneParameters(List<Phase> phases, Phase memberPhase, boolean doWrite) {

		// The first phase in the list is the reference. Its register data is copied onto
		// memberPhase.
		final Phase referencePhase	= phases.get(Rail.REFERENCE_INDEX);
		// Ensure that all other rails, EXCEPT reference channel,  have parameters related to cloning that are 
		// identical.  The model constraints ensure that device constraints,  such as PHASE_COUNT
		// are not violated.
		for ( String regName : getClonedParameters() ) {

			final Register<?> refReg = referencePhase.getRegister(regName);
			// A register the reference phase does not have is skipped.
			if (refReg == null)
				continue;

			final byte[] referenceData	   = refReg.getDataByteArray();
			final Register<?> otherReg	   = memberPhase.getRegister(regName);
			final byte[] originalOtherData = otherReg.getDataByteArray();

			// Only registers that differ are changed, so matching ones cause no device writes.
			if (!Arrays.equals(originalOtherData, referenceData) ) {

				// The model is updated even when doWrite is false. A failed write is reported and
				// the loop moves on to the next register.
				otherReg.setData(referenceData);
				try {
					if (doWrite)
						otherReg.write();
					
				} catch (MessageException e1) {
					StatusReporter.report(e1);
				}
			}
		}
	}
	
	abstract public String[] getClonedParameters();

	abstract public boolean isModelGood(List<Phase> phases);

	abstract public List<String> getModelProblemSummary(List<Phase> phases);

	abstract public void repairModel(List<Phase> phases);

	abstract public int getMaxPhaseCount();

	abstract public boolean isMergeable(Rail sourceRail, Rail destRail);
}
