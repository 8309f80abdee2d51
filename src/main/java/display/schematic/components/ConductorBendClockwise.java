package display.schematic.components;

/**
 * A four-way schematic component that represents a connection between two
 * schematic components in an 'L' pattern going clockwise
 */
public class ConductorBendClockwise extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Each path runs from one edge midpoint to the centre and then turns to another edge.
        // Entries are left, top, right, bottom, and each is the previous one turned a quarter.
        return new String[] {
            "M0,128h128v128",
            "M128,256v-128h128",
            "M256,128h-128v-128",
            "M128,0v128h-128"
        };
    }
}
