package display.schematic.components;

/**
 * A four-way schematic component that represents a connection between two
 * schematic components in an 'L' pattern going counterclockwise
 */
public class ConductorBendCounterclockwise extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Same edge-to-centre form as ConductorBendClockwise but turning the other way, so entry 0
        // runs from the left edge up to the top edge.
        return new String[] {
            "M0,128h128v-128",
            "M128,256v-128h-128",
            "M256,128h-128v128",
            "M128,0v128h128"
        };
    }
}
