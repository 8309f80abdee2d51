/*
 * Supplies four electrolytic-capacitor paths in a 256-unit square, which FourWayComponent shows
 * for LEFT, TOP, RIGHT and BOTTOM.
 */
package display.schematic.components;

/**
 * A four-way schematic component that represents an electrolytic capacitor
 */
public class CapacitorElectrolytic extends FourWayComponent {
	@Override
	protected String[] generatePathData() {
        // Order matters: reorient maps TOP to index 1, RIGHT to 2 and BOTTOM to 3.
        return new String[] {
            "M0,128h112 M136,128h120 M136,64v128 M88,72c0,0,24,16,24,56s-24,56-24,56",
            "M128,256V144 M128,120V0 M64,120h128 M72,168c0,0,16-24,56-24s56,24,56,24",
            "M256,128H144 M120,128H0 M120,192V64 M168,184c0,0-24-16-24-56s24-56,24-56",
            "M127.999,0v112 M127.999,136v120 M191.999,136h-128 M183.999,88c0,0-16,24-56,24s-56-24-56-24"
        };
    }
}
