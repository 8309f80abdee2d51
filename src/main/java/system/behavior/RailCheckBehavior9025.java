/*
 * Reuses the parent's model update but allows eight phases and any merge.
 */
package system.behavior;

import system.Rail;

public class RailCheckBehavior9025 extends RailCheckBehavior8800 {

	@Override
	public int getMaxPhaseCount() {
		return 8;
	}

	@Override
	public boolean isMergeable(Rail sourceRail, Rail destRail) {
		return true;
	}
}
