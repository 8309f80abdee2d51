package system.behavior;

import system.Phase;

/**
 * Single-phase variant: the phase ID and count are fixed at 1, and setPhaseId and setPhaseCount
 * are ignored. Everything else is inherited.
 */
public class CurrentSharingBehavior8270 extends CurrentSharingBehavior8800
{
   @Override
   public int getPhaseId(Phase phase)
   {
      // The phase ID is fixed at 1.
      return 1;
   }

   @Override
   public void setPhaseId(Phase phase, int phaseId, boolean doWrite)
   {
      // Do nothing; the phase ID is fixed.
   }

   @Override
   public int getPhaseCount(Phase phase)
   {
      // Always a single phase.
      return 1;
   }

   @Override
   public void setPhaseCount(Phase phase, int phaseCount, boolean doWrite)
   {
      // Do nothing; the phase count is fixed.
   }
}
