/*
 * Maps each current-sharing setting onto a named parameter of the phase, cast to the parameter
 * kind that setting uses. Each setter first sets the value and writes it only when doWrite is
 * true. A MessageException from that write is reported through StatusReporter and not rethrown, so
 * callers get no failure signal. Getters return the value the parameter currently holds, parsing
 * list parameters from text into integers.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import system.Phase;

import target.parameter.BooleanParameter;
import target.parameter.ContinuousParameter;
import target.parameter.DiscreteParameter;
import target.parameter.ListParameter;

public class CurrentSharingBehavior8800 extends CurrentSharingBehavior
{
   @Override
   public int getRailId(Phase phase)
   {
      DiscreteParameter railIdParam = (DiscreteParameter) phase.getParameter("Rail ID");
      // Returns the held value; nothing is read from the device here.
      return railIdParam.getValue();
   }

   @Override
   public void setRailId(Phase phase, int railId, boolean doWrite)
   {
      DiscreteParameter railIdParam = (DiscreteParameter) phase.getParameter("Rail ID");
      railIdParam.setValue(railId);
      try
      {
         if (doWrite)
         {
            railIdParam.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public int getPhaseCount(Phase phase)
   {
      ListParameter phaseCountParam = (ListParameter) phase.getParameter("Phases in Rail");
      // The list parameter holds text, so an entry of "2" yields 2; a non-numeric entry makes
      // parseInt throw NumberFormatException.
      return Integer.parseInt(phaseCountParam.getValue());
   }

   @Override
   public void setPhaseCount(Phase phase, int phaseCount, boolean doWrite)
   {
      ListParameter phaseCountParam = (ListParameter) phase.getParameter("Phases in Rail");
      // The count is stored as text, so 4 becomes "4".
      String valueString = Integer.toString(phaseCount);
      phaseCountParam.setValue(valueString);
      try
      {
         if (doWrite)
         {
            phaseCountParam.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }

   }

   @Override
   public int getPhaseId(Phase phase)
   {
      ListParameter phaseIdParam = (ListParameter) phase.getParameter("Phase ID");
      String valueString = phaseIdParam.getValue();
      return Integer.parseInt(valueString);
   }

   @Override
   public void setPhaseId(Phase phase, int phaseId, boolean doWrite)
   {
      ListParameter phaseIdParam = (ListParameter) phase.getParameter("Phase ID");
      String valueString = Integer.toString(phaseId);
      phaseIdParam.setValue(valueString);
      try
      {
         if (doWrite)
         {
            phaseIdParam.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public void setSyncModeAndDirection(Phase phase, boolean useInternalClock,
         boolean outputInternalSignal, boolean doWrite)
   {
      ListParameter clockParameter = (ListParameter) phase.getParameter("Sync I/O Control");
      // When useInternalClock is false, outputInternalSignal is ignored and the external-clock
      // entry is chosen. For example, (true, false) selects "Use internal clock".
      if (useInternalClock && outputInternalSignal)
      {
         clockParameter.setValue("Use internal clock and output internal clock");
      }
      else if (useInternalClock && !outputInternalSignal)
      {
         clockParameter.setValue("Use internal clock");
      }
      else if (!useInternalClock)
      {
         clockParameter.setValue("Use external clock");
      }
      try
      {
         if (doWrite)
         {
            clockParameter.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public void setBroadcastGroup(Phase phase, int group, boolean doWrite)
   {
      DiscreteParameter faultGroup = (DiscreteParameter) phase.getParameter("Fault Spreading Group");
      DiscreteParameter voutGroup = (DiscreteParameter) phase.getParameter("Broadcast Vout Group ID");
      DiscreteParameter operationGroup = (DiscreteParameter) phase.getParameter("Broadcast Operation Group ID");
      // The one group number is given to all three groups.
      faultGroup.setValue(group);
      voutGroup.setValue(group);
      operationGroup.setValue(group);

      try
      {
         // With doWrite, only faultGroup is written by this method; the other two groups get their
         // values but no write here.
         if (doWrite)
         {
            faultGroup.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public void setBroadcastEnable(Phase phase, Boolean faultSpreadEnable,
         Boolean broadcastMargin, Boolean broadcastEnable, boolean doWrite)
   {
      BooleanParameter faultEnableParam = (BooleanParameter) phase.getParameter("Fault Spreading Enable");
      BooleanParameter operationEnableParam = (BooleanParameter) phase.getParameter("Broadcast Operation Enable");
      BooleanParameter voutEnableParam = (BooleanParameter) phase.getParameter("Broadcast Vout Enable");
      // A null argument leaves that parameter unchanged. broadcastEnable goes to the operation
      // enable and broadcastMargin to the Vout enable.
      if (faultSpreadEnable != null)
      {
         faultEnableParam.setValue(faultSpreadEnable);
      }
      if (broadcastEnable != null)
      {
         operationEnableParam.setValue(broadcastEnable);
      }
      if (broadcastMargin != null)
      {
         voutEnableParam.setValue(broadcastMargin);
      }

      try
      {
         // As with the groups, only the fault-spreading enable is written by this method.
         if (doWrite)
         {
            faultEnableParam.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public void setTonDelay(Phase phase, double milliseconds, boolean doWrite)
   {
      ContinuousParameter tonDelay = (ContinuousParameter) phase.getParameter("TON_DELAY");
      // The value is passed on in milliseconds, unconverted.
      tonDelay.setValue(milliseconds);
      try
      {
         if (doWrite)
         {
            tonDelay.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }

   @Override
   public void setToffDelay(Phase phase, double milliseconds, boolean doWrite)
   {
      ContinuousParameter toffDelay = (ContinuousParameter) phase.getParameter("TOFF_DELAY");
      toffDelay.setValue(milliseconds);
      try
      {
         if (doWrite)
         {
            toffDelay.write();
         }
      }
      catch (MessageException e)
      {
         StatusReporter.report(e);
      }
   }
}
