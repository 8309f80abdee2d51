package display.schematic.components;

import javafx.geometry.Side;

/**
 * A schematic component with a single presentation for every side
 */
public abstract class OneWayComponent extends SchematicComponent {
	/**
	 * Entry 0, set by the constructor, already serves every side, so a change only updates the
	 * stored side.
	 */
	@Override
    protected void reorient(Side orientation) {
        // No reorientation required
    }
}
