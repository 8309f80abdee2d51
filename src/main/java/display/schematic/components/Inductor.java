/*
 * Supplies an inductor's horizontal path (index 0) and vertical path (index 1) and tags the icon
 * with an extra style class.
 */
package display.schematic.components;

/**
 * A two-way schematic component that represents an inductor
 */
public class Inductor extends TwoWayComponent {
	@Override
	protected String[] generatePathData() {
		// The base constructor creates icon before calling this.
		icon.getStyleClass().add("schematic-inductor");
        return new String[] {
            "M0,128c0,0,8-64,32-64s32,64,32,64c0,0,8-64,32-64s32,64,32,64s8-64,32-64s32,64,32,64s8-64,32-64s32,64,32,64",
            "M128,0c0,0,64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32",
        };
    }
}
