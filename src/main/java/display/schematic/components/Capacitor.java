package display.schematic.components;

/**
 * A two-way schematic component that represents a capacitor
 */
public class Capacitor extends TwoWayComponent {
	@Override
	protected String[] generatePathData() {
        // Index 0 is the horizontal symbol and index 1 the vertical one; the two plates sit 24
        // units apart, at 112 and 136.
        return new String[] {
            "M0,128h112 M136,128h120 M136,64v128 M112,64v128",
            "M128,0v120 M128,144v112 M192,144H64 M192,120H64"
        };
    }
}
