package display.schematic.components;

/**
 * A two-way schematic component that represents a resistor
 */
public class Resistor extends TwoWayComponent {
	@Override
	protected String[] generatePathData() {
        // Six zigzag points between 64 and 192, with 32-unit leads at each end; horizontal first
        // and then vertical.
        return new String[] {
            "M0,128L32,128L48,64L80,192L112,64L144,192L176,64L208,192L224,128L256,128",
            "M128,256L128,224L64,208L192,176L64,144L192,112L64,80L192,48L128,32L128,0"
        };
    }
}
