package display.schematic.components;

/**
 * A four-way schematic component that represents a 'T' intersection between three
 * wire-lines
 */
public class ConductorT extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Each entry is a full through-line plus one half-arm from the centre: 0 adds the left
        // arm, 1 the bottom, 2 the right and 3 the top.
        return new String[] {
            "M0,128h128 M128,0v256",
            "M128,128v128 M0,128h256",
            "M128,128h128 M128,0v256",
            "M128,0v128 M0,128h256"
        };
    }
}
