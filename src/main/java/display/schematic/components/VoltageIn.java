package display.schematic.components;

/**
 * A one-way schematic component that represents an input power signal from a
 * source e.g. battery
 */
public class VoltageIn extends OneWayComponent {
	@Override
	protected String[] generatePathData() {
        // One path for every side: a bar at y 144 with a lead to the bottom edge.
        return new String[] {
            "M80,144h96 M128,144v112"
        };
    }
}
