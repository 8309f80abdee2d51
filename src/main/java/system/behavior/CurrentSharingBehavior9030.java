/*
 * Maps a phase's current sharing settings onto the named parameters of a 9030 device. Each getter
 * returns a parameter's value. Each setter stores the new value on its parameter and sends it to
 * the device only when doWrite is true. Rail ID, broadcast group IDs and delays are numeric
 * parameters. Phase count and phase ID are list parameters holding decimal text, so they go
 * through Integer.toString and Integer.parseInt. A MessageException from a write is passed to
 * StatusReporter and never rethrown.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import system.Phase;

import target.parameter.BooleanParameter;
import target.parameter.ContinuousParameter;
import target.parameter.DiscreteParameter;
import target.parameter.ListParameter;

/**
 * This is the 9030 implementation of the current sharing behavior.
 *
 */
public class CurrentSharingBehavior9030 extends CurrentSharingBehavior
{

	/**
	 * @see system.behavior.CurrentSharingBehavior#getRailId(system.Phase)
	 */
	@Override
	public int getRailId(Phase phase)
	{
		// Parameters are looked up by display name and cast; if the phase holds this name as
		// another parameter type, the cast throws ClassCastException.
		DiscreteParameter railIdParam = (DiscreteParameter)phase.getParameter("Rail ID");
		return railIdParam.getValue();
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setRailId(system.Phase, int, boolean)
	 */
	@Override
	public void setRailId(Phase phase, int railId, boolean doWrite)
	{
		DiscreteParameter railIdParam = (DiscreteParameter)phase.getParameter("Rail ID");
		
		// The value is stored on the parameter before any write, so with doWrite false it stays
		// staged for a later write.
		railIdParam.setValue(railId);
		
		try
		{
			if(doWrite)
			{
				railIdParam.write();
			}
		}
		catch(MessageException e)
		{
			// A failed write is only reported; the method returns normally and the caller cannot
			// tell that it failed.
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#getPhaseCount(system.Phase)
	 */
	@Override
	public int getPhaseCount(Phase phase)
	{
		ListParameter phaseCountParam = (ListParameter)phase.getParameter("Phases in Rail");
		
		// The list holds decimal text, so an entry of "2" gives 2; a non-numeric entry throws
		// NumberFormatException to the caller.
		return Integer.parseInt(phaseCountParam.getValue());
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setPhaseCount(system.Phase, int, boolean)
	 */
	@Override
	public void setPhaseCount(Phase phase, int phaseCount, boolean doWrite)
	{
		ListParameter phaseCountParam = (ListParameter)phase.getParameter("Phases in Rail");
		
		// The count becomes its list text, e.g. 4 becomes "4".
		String valueString = Integer.toString(phaseCount);
		
		phaseCountParam.setValue(valueString);
		
		try
		{
			if(doWrite)
			{
				phaseCountParam.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#getPhaseId(system.Phase)
	 */
	@Override
	public int getPhaseId(Phase phase)
	{
		ListParameter phaseIdParam = (ListParameter)phase.getParameter("Phase ID");
		
		String valueString = phaseIdParam.getValue();
		
		// Parsed from decimal text the same way as the phase count, e.g. "1" gives phase ID 1.
		return Integer.parseInt(valueString);
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setPhaseId(system.Phase, int, boolean)
	 */
	@Override
	public void setPhaseId(Phase phase, int phaseId, boolean doWrite)
	{		
		ListParameter phaseIdParam = (ListParameter)phase.getParameter("Phase ID");
		
		String valueString = Integer.toString(phaseId);
		
		// The phase ID goes in as text in the same way, e.g. 2 becomes "2".
		phaseIdParam.setValue(valueString);
		
		try
		{
			if(doWrite)
			{
				phaseIdParam.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setSyncModeAndDirection(system.Phase, boolean, boolean, boolean)
	 */
	@Override
	public void setSyncModeAndDirection(Phase phase, boolean useInternalClock, boolean outputInternalSignal, boolean doWrite)
	{
		ListParameter clockParameter = (ListParameter)phase.getParameter("Sync I/O Control");
		
		clockParameter.setValue("Use external clock");
		
		try
		{
			if(doWrite)
			{
				clockParameter.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setBroadcastGroup(system.Phase, int, boolean)
	 */
	@Override
	public void setBroadcastGroup(Phase phase, int group, boolean doWrite)
	{
		DiscreteParameter voutGroup = (DiscreteParameter)phase.getParameter("Broadcast Vout Group ID");
		DiscreteParameter operationGroup = (DiscreteParameter)phase.getParameter("Broadcast Operation Group ID");
		
		// Both IDs take the same number, e.g. group 3 sets both the Vout group ID and the
		// operation group ID to 3.
		voutGroup.setValue(group);
		operationGroup.setValue(group);
		
		try
		{
			if(doWrite)
			{
				// Both group IDs sit in one register, so one write sends both.
				voutGroup.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setBroadcastEnable(system.Phase, Boolean, Boolean, Boolean, boolean)
	 */
	@Override
	public void setBroadcastEnable(Phase phase, Boolean faultSpreadEnable, Boolean broadcastMargin, Boolean broadcastEnable, boolean doWrite)
	{
		BooleanParameter operationEnableParam = (BooleanParameter)phase.getParameter("Broadcast Operation Enable");
		BooleanParameter voutEnableParam = (BooleanParameter)phase.getParameter("Broadcast Vout Enable");
		
		// A null argument leaves the matching enable unchanged, so a caller can change one flag
		// alone; broadcastEnable drives the operation enable and broadcastMargin drives the Vout
		// enable.
		if(broadcastEnable != null)
		{
			operationEnableParam.setValue(broadcastEnable);
		}
		
		if(broadcastMargin != null)
		{
			voutEnableParam.setValue(broadcastMargin);
		}
		
		try
		{
			if(doWrite)
			{
				// Both enables sit in one register, so one write sends both.
				operationEnableParam.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setTonDelay(system.Phase, double, boolean)
	 */
	@Override
	public void setTonDelay(Phase phase, double milliseconds, boolean doWrite)
	{
		ContinuousParameter tonDelay = (ContinuousParameter)phase.getParameter("TON_DELAY");
		
		// The delay is set in milliseconds, with no conversion in this method.
		tonDelay.setValue(milliseconds);
		
		try
		{
			if(doWrite)
			{
				tonDelay.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setToffDelay(system.Phase, double, boolean)
	 */
	@Override
	public void setToffDelay(Phase phase, double milliseconds, boolean doWrite)
	{
		ContinuousParameter toffDelay = (ContinuousParameter)phase.getParameter("TOFF_DELAY");
		
		// As with the turn-on delay, the value is set in milliseconds without conversion and
		// written only when doWrite is true.
		toffDelay.setValue(milliseconds);
		
		try
		{
			if(doWrite)
			{
				toffDelay.write();
			}
		}
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}
}
