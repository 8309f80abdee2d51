/*
 * A variant of the 8800 behaviour for a device where each phase counts twice. isTwoForOne reports
 * true, phase counts are stored doubled, and the phase ID lives in the "Device ID" parameter. All
 * other settings are inherited unchanged.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import system.Phase;

import target.parameter.ListParameter;

public class CurrentSharingBehavior8801 extends CurrentSharingBehavior8800
{
   @Override
   public boolean isTwoForOne(Phase phase)
   {
      return true;
   }

   @Override
   public void setPhaseCount(Phase phase, int phaseCount, boolean doWrite)
   {
      // Writes twice the given count.
      ListParameter phaseCountParam = (ListParameter) phase.getParameter("Phases in Rail");
      // A count of 2 is stored as "4". getPhaseCount is inherited and returns the stored number
      // unchanged, so reading it back gives 4.
      String valueString = Integer.toString(phaseCount*2);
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
      // The ID is stored in the "Device ID" parameter.
      ListParameter phaseIdParam = (ListParameter) phase.getParameter("Device ID");
      String valueString = phaseIdParam.getValue();
      return Integer.parseInt(valueString);
   }

   @Override
   public void setPhaseId(Phase phase, int phaseId, boolean doWrite)
   {
      ListParameter phaseIdParam = (ListParameter) phase.getParameter("Device ID");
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


}
