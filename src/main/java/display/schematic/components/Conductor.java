package display.schematic.components;

/**
 * A two-way schematic component that represents a connection between two
 * schematic components
 */
public class Conductor extends TwoWayComponent {
	@Override
	protected String[] generatePathData() {
        // A straight line through the centre (128) of the 256-unit cell, horizontal first and then
        // vertical.
        return new String[] {
            "M0,128h256",
            "M128,0v256"
        };
    }
}
