package display.schematic.components;

/**
 * A four-way schematic component that represents a device that draws current
 * until its operation condition is satisfied e.g. switches
 */
public class CurrentDraw extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Each entry is a circle of radius 88 about the centre, 40-unit leads to both edges and an
        // arrow inside it. Entries are left, top, right, bottom, and the arrow in entry 0 points
        // right.
        return new String[] {
            "M216,128c0,48.602-39.398,88-88,88s-88-39.398-88-88s39.398-88,88-88S216,79.398,216,128z M0,128h40 M216,128h40 M144,128v24l32-24l-32-24V128H72",
            "M127.999,216c-48.602,0-88-39.398-88-88s39.398-88,88-88s88,39.398,88,88S176.601,216,127.999,216z M127.999,0v40 M127.999,216v40 M127.999,144h-24l24,32l24-32H127.999V72",
            "M40,128c0-48.602,39.398-88,88-88s88,39.398,88,88s-39.398,88-88,88S40,176.602,40,128z M256,128h-40 M40,128H0 M112,128v-24l-32,24l32,24V128h72",
            "M128,40c48.602,0,88,39.398,88,88s-39.398,88-88,88s-88-39.398-88-88S79.398,40,128,40z M128,256v-40 M128,40V0 M128,112h24l-24-32l-24,32H128v72"
        };
    }
}
