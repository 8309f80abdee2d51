/*
 * Reuses the parent's model update but allows four phases and any merge.
 */
package system.behavior;

import system.Rail;

public class RailCheckBehavior8801 extends RailCheckBehavior8800 {

	@Override
	public int getMaxPhaseCount() {
		return 4;
	}

	@Override
	public boolean isMergeable(Rail sourceRail, Rail destRail) {
		return true;
	}
}
