package display.schematic.components;

import javafx.geometry.Side;

/**
 * A schematic component with a separate presentation for each of the four sides
 */
public abstract class FourWayComponent extends SchematicComponent {
	@Override
	protected void reorient(Side orientation) {
		// Subclasses must supply four entries in the order left, top, right, bottom. Any side not
		// listed falls to entry 0, the one the constructor shows.
		switch (orientation) {
        case TOP:
            icon.setContent(pathData[1]);
            break;
        case BOTTOM:
            icon.setContent(pathData[3]);
            break;
        case RIGHT:
            icon.setContent(pathData[2]);
            break;
        default: // LEFT
            icon.setContent(pathData[0]);
            break;
        }
	}
}
