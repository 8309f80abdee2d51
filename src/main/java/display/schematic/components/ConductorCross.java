package display.schematic.components;

/**
 * A one-way schematic component that represents a cross intersection between two
 * wire-lines
 */
public class ConductorCross extends OneWayComponent {
	@Override
	protected String[] generatePathData() {
        // Both lines cross at the centre, so this single path serves every orientation.
        return new String[] {
            "M0,128h256 M128,0v256"
        };
    }
}
