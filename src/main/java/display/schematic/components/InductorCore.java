package display.schematic.components;

/**
 * A two-way schematic component that represents an inductor with a core
 */
public class InductorCore extends TwoWayComponent {
	@Override
	protected String[] generatePathData() {
		// Runs during construction, when icon already exists.
		icon.getStyleClass().add("schematic-inductor");
        // Same coil as Inductor, plus two core lines beside it, at y 48 and 24 when horizontal.
        return new String[] {
            "M0,128c0,0,8-64,32-64s32,64,32,64s8-64,32-64s32,64,32,64s8-64,32-64s32,64,32,64s8-64,32-64s32,64,32,64 M8,48h240 M248,24H8",
            "M128,0c0,0,64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32s64,8,64,32s-64,32-64,32 M208,8v240 M232,248V8",
        };
    }
}
