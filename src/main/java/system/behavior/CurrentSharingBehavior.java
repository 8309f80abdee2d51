/*
 * Declares how a phase's current-sharing settings are read and set: rail ID, phase count and ID,
 * sync clock mode, broadcast groups and enables, and turn-on and turn-off delays. Each setter
 * takes doWrite, which chooses between changing only the held value and also writing it.
 * isTwoForOne returns false unless a subclass overrides it.
 */
package system.behavior;

import system.Phase;

public abstract class CurrentSharingBehavior
{
   public boolean isTwoForOne(Phase phase)
   {
      return false;
   }

   public abstract int getRailId(Phase phase);
   public abstract void setRailId(Phase phase, int railId, boolean doWrite);

   public abstract void setPhaseCount(Phase phase, int phaseCount, boolean doWrite);
   public abstract int getPhaseCount(Phase phase);

   public abstract int getPhaseId(Phase phase);
   public abstract void setPhaseId(Phase phase, int phaseId, boolean doWrite);

   public abstract void setSyncModeAndDirection(Phase phase, boolean useInternalClock,
         boolean outputInternalSignal, boolean doWrite);

   public abstract void setBroadcastGroup(Phase phase, int group, boolean doWrite);

   public abstract void setBroadcastEnable(Phase phase, Boolean faultSpreadEnable,
         Boolean broadcastMargin, Boolean broadcastEnable, boolean doWrite);

   public abstract void setTonDelay(Phase phase, double milliseconds, boolean doWrite);

   public abstract void setToffDelay(Phase phase, double milliseconds, boolean doWrite);

}
