/*
 * Maps the four sides onto two presentations: TOP and BOTTOM show path 1, LEFT and RIGHT path 0.
 */
package display.schematic.components;

import javafx.geometry.Side;

abstract public class TwoWayComponent extends SchematicComponent {
	@Override
	protected void reorient(Side orientation) {
		switch (orientation) {
	        case TOP:
	        case BOTTOM:
	            icon.setContent(pathData[1]);
	            break;
	        default: // LEFT, RIGHT
	            icon.setContent(pathData[0]);
	            break;
        }
	}
}
