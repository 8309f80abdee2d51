package system.behavior;

import system.Phase;
import system.Rail;

public class SequencingBehavior8800 extends SequencingBehavior {
	
	public SequencingBehavior8800(Rail rail) {
		super(rail);
	}

	/**
	 * Sets all phases of the selected rail, to the given broadcast group.
	 * @param groupId
	 * @param doWrite
	 */
	public void enableBroadcastGroup(int groupId, boolean doWrite) {
		// Only the last broadcast flag gets a value here. Broadcast margin is not changed, unlike
		// Gen2.
		for(Phase phase : rail.getPhases()) {
			phase.setBroadcastGroup(groupId, doWrite);							
			phase.setBroadcastEnable(null, null, true, doWrite);			
		}
	}
	
	/**
	 * Disables the Broadcast Enable of all phases of the rail.
	 * @param doWrite
	 */
	public void disableBroadcastGroup(boolean doWrite) {
		// The group ID stays as it is; only the enable flag is cleared.
		for(Phase phase : rail.getPhases()) {
			phase.setBroadcastEnable(null, null, false, doWrite);						
		}		
	}
}
