/*
 * Maps a phase's current sharing settings onto gen 2 parameter names. Each setter stages the value
 * on its parameter, writes it only when doWrite is true, and passes a MessageException to
 * StatusReporter instead of throwing it. Two conversions are added. Callers count phase IDs from
 * one, while the stored member position counts from zero. Setting the phase count also turns the
 * current sharing enable on or off. The sync mode and sync direction are list parameters that are
 * sent together through one register write.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ContinuousParameter;
import target.parameter.DiscreteParameter;
import target.parameter.ListParameter;

/**
 * This is the gen 2 implementation of the current sharing behavior.
 *
 */
public class CurrentSharingBehaviorGen2 extends CurrentSharingBehavior
{

	/**
	 * @see system.behavior.CurrentSharingBehavior#getRailId(system.Phase)
	 */
	@Override
	public int getRailId(Phase phase)
	{
		// Rail ID maps here to the current sharing group address, a numeric parameter.
		DiscreteParameter railIdParam = (DiscreteParameter)phase.getParameter("Current Sharing Group Address");
		return railIdParam.getValue();
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setRailId(system.Phase, int, boolean)
	 */
	@Override
	public void setRailId(Phase phase, int railId, boolean doWrite)
	{
		DiscreteParameter railIdParam = (DiscreteParameter)phase.getParameter("Current Sharing Group Address");
		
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
			StatusReporter.report(e);
		}
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#getPhaseCount(system.Phase)
	 */
	@Override
	public int getPhaseCount(Phase phase)
	{
		ListParameter phaseCountParam = (ListParameter)phase.getParameter("Number of Members");
		
		// The member count is decimal list text, e.g. "2" gives 2.
		return Integer.parseInt(phaseCountParam.getValue());
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setPhaseCount(system.Phase, int, boolean)
	 */
	@Override
	public void setPhaseCount(Phase phase, int phaseCount, boolean doWrite)
	{
		
		try
		{
			// The lookups sit inside the try, but only MessageException is caught, so a failed
			// cast still reaches the caller.
			ListParameter phaseCountParam = (ListParameter)phase.getParameter("Number of Members");
			
			String valueString = phaseCountParam.getValue();
			
			valueString = Integer.toString(phaseCount);
			
			phaseCountParam.setValue(valueString);
			
			// The count is written before the enable; if this write throws, the enable is neither
			// set nor written.
			if(doWrite)
			{
				phaseCountParam.write();
			}
			
			BooleanParameter enableParam = (BooleanParameter)phase.getParameter("Enable Current Sharing");
			
			// Sharing is enabled only for more than one member: a count of 2 enables it, while a
			// count of 1, 0 or a negative number disables it.
			if(phaseCount > 1)
			{
				enableParam.setValue(true);
			}
			else
			{
				enableParam.setValue(false);
			}
			
			// The enable goes out as a second write; with doWrite false, both values stay staged.
			if(doWrite)
			{
				enableParam.write();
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
		// Example: a stored position of 0 is returned as phase ID 1, and a stored position of 3 as
		// 4.
		DiscreteParameter phaseIdParam = (DiscreteParameter)phase.getParameter("Member Position");
		
		// The gen2 parameter is zero based, so add 1 here.
		return phaseIdParam.getValue() + 1;
	}
	
	/**
	 * @see system.behavior.CurrentSharingBehavior#setPhaseId(system.Phase, int, boolean)
	 */
	@Override
	public void setPhaseId(Phase phase, int phaseId, boolean doWrite)
	{
		// The gen2 parameter is zero based, so subtract 1 here.
		phaseId--;
		
		// After the decrement, phase ID 1 is stored as position 0 and phase ID 4 as position 3.
		DiscreteParameter phaseIdParam = (DiscreteParameter)phase.getParameter("Member Position");
		
		phaseIdParam.setValue(phaseId);
		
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
		// sync mode
		String value = useInternalClock ? "Pinstrap Input" : "External Sync";
		ListParameter syncModeParam = (ListParameter)phase.getParameter("SYNC Input Mode");
		syncModeParam.setValue(value);
		
		// sync direction
		value = outputInternalSignal ? "Output Int Signal" : "Input Only";
		ListParameter syncDirectionParam = (ListParameter)phase.getParameter("SYNC Pin Configure");
		syncDirectionParam.setValue(value);
		
		// Mode and direction are sent by writing the whole USER_CONFIG register once instead of
		// each parameter, so both values must be set before this write.
		Register<?> register = phase.getRegister("USER_CONFIG");
	
		try 
		{
			if(doWrite)
			{
				register.write();
			}
		}
		catch (MessageException e) 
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
		// Gen 2 keeps a single broadcast group parameter, so one value and one write cover it.
		DiscreteParameter broadcastGroup = (DiscreteParameter)phase.getParameter("Broadcast Group");
		
		broadcastGroup.setValue(group);
		
		try
		{
			if(doWrite)
			{
				broadcastGroup.write();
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
		BooleanParameter marginParam = (BooleanParameter)phase.getParameter("Enable Broadcast Margin");
		
		// A null margin flag leaves the parameter as it was, yet the parameter is still written
		// when doWrite is true.
		if(broadcastMargin != null)
		{
			marginParam.setValue(broadcastMargin);
		}

		// The broadcast enable bit is set here but only the margin parameter is written.
		if(broadcastEnable != null)
		{
			// This parameter is looked up only when a value is given.
			BooleanParameter enableParam = (BooleanParameter)phase.getParameter("Enable Broadcast Enable");
			enableParam.setValue(broadcastEnable);
		}
		
		try
		{
			if(doWrite)
			{
				marginParam.write();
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
		
		// As with the turn-on delay, the value is written only when doWrite is true.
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
