/*
 * Supplies the diode's four side presentations for FourWayComponent.
 */
package display.schematic.components;

/**
 * A four-way schematic component that represents a diode
 */
public class Diode extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Indices 0 to 3 are shown for LEFT, TOP, RIGHT and BOTTOM; index 0 is also the initial
        // icon.
        return new String[] {
            "M168,128l-80,40V88L168,128z M168,80v96 M160,128h96 M88,128H0",
            "M128,88l40,80H88L128,88z M80,88h96 M128,96V0 M128,168v88",
            "M88,128l80-40v80L88,128z M88,176v-96 M96,128H0 M168,128h88",
            "M128,168l-40-80h80L128,168z M176,168h-96 M128,160v96 M128,88V0"
        };
    }
}
