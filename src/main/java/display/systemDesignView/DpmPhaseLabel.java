/*
 * Phase label used by Dpm boxes that ignores every highlight request.
 */
package display.systemDesignView;

import system.Phase;

public class DpmPhaseLabel extends PhaseLabel {
	
	
	public DpmPhaseLabel(RailDevice owner, Phase phase) {
		
		super(owner, phase);		
	}
	
	@Override
	public void highlight(boolean bHightlight){}

}
