package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import system.Phase;
import system.Rail;

import target.parameter.BooleanParameter;
import target.parameter.DiscreteParameter;

public class SequencingBehaviorGen2 extends SequencingBehavior {
	
	public SequencingBehaviorGen2(Rail rail) {
		super(rail);
	}

	/**
	 * Sets all phases of the selected rail, to the given broadcast group.
	 * @param groupId
	 * @param doWrite
	 */
	public void enableBroadcastGroup(int groupId, boolean doWrite) {
		for(Phase phase : rail.getPhases()) {
			// Shareable phases use Phase's own setters. Other phases are written parameter by
			// parameter through the helpers below.
			if(phase.isShareable()) {
				phase.setBroadcastGroup(groupId, doWrite);							
				// Both broadcast margin and broadcast enable follow the group, and fault spread is
				// passed as null.
				phase.setBroadcastEnable(null, true, true, doWrite);			
			} else {
				setBroadcastGroup(phase, groupId, doWrite);							
				setBroadcastEnable(phase, null, true, true, doWrite);			
			}
		}
	}
	
	/**
	 * Disables the Broadcast Enable of all phases of the rail.
	 * @param doWrite
	 */
	public void disableBroadcastGroup(boolean doWrite) {
		for(Phase phase : rail.getPhases()) {
			if(phase.isShareable()) {
				phase.setBroadcastEnable(null, false, false, doWrite);						
			} else {
				setBroadcastEnable(phase, null, false, false, doWrite);						
			}
		}		
	}

	/**
	 * For phases that are not shareable, write the parameters directly.
	 * @param phase Phase to write to.
	 * @param group Broadcast Group Id
	 * @param doWrite Write to device
	 */
	public void setBroadcastGroup(Phase phase, int group, boolean doWrite) {
		// The cast expects "Broadcast Group" to be a DiscreteParameter. A write failure is
		// reported, not thrown, so the caller's loop goes on to the next phase.
		DiscreteParameter broadcastGroup = (DiscreteParameter)phase.getParameter("Broadcast Group");
		broadcastGroup.setValue(group);
		try {
			if(doWrite) broadcastGroup.write();
		} catch (MessageException e) {
			StatusReporter.report(e);
		}
	}

	/**
	 * For phases that are not shareable, write the parameters directly.
	 * @param phase Phase to write to.
	 * @param faultSpreadEnable Fault Spread Enable
	 * @param broadcastMargin Broadcast Margin
	 * @param broadcastEnable Broadcast Enable
	 * @param doWrite Write to device
	 */
	public void setBroadcastEnable(Phase phase, Boolean faultSpreadEnable, Boolean broadcastMargin, Boolean broadcastEnable, boolean doWrite) {
		// A null flag leaves the value of its parameter as it is.
		BooleanParameter marginParam = (BooleanParameter)phase.getParameter("Enable Broadcast Margin");
		if(broadcastMargin != null){
			marginParam.setValue(broadcastMargin);
		}
		if(broadcastEnable != null){
			BooleanParameter enableParam = (BooleanParameter)phase.getParameter("Enable Broadcast Enable");
			enableParam.setValue(broadcastEnable);
		}
		try {
			if(doWrite) marginParam.write();
		} catch (MessageException e) {
			StatusReporter.report(e);
		}
	}
}
