/*
 * Phase dot used by Dpm boxes that ignores every highlight request.
 */
package display.systemDesignView;

import system.Phase;

public class DpmPhaseDot extends PhaseDot {
	
	public DpmPhaseDot(RailDevice owner, Phase phase) {
		
		super(owner, phase);		
	}
	
	@Override
	public void highlight(boolean bHighlight){}
	
}
