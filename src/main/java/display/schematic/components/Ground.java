package display.schematic.components;

/**
 * A one-way schematic component that represents common contact with ground e.g. house ground
 */
public class Ground extends OneWayComponent {
	@Override
	protected String[] generatePathData() {
        // One path for every side: a lead from the top edge down to three bars 96, 64 and 32 wide.
        return new String[] {
            "M128,0v112 M80,112h96 M96,136h64 M112,160h32"
        };
    }
}
