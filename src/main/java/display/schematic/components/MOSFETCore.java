/*
 * Draws a MOSFET over two grid cells, with a span that follows its orientation.
 */
package display.schematic.components;

import javafx.geometry.Side;

/**
 * A four-way schematic component that represents a MOSFET transistor
 */
public class MOSFETCore extends FourWayComponent {
	@Override
	public int getColSpan() {
		// Horizontal sides span two columns and vertical sides two rows, overriding the colSpan
		// field; the default LEFT gives 2 by 1.
		return (this.getOrientation() == Side.RIGHT || this.getOrientation() == Side.LEFT) ? 2 : 1;
	}
	
	@Override
	public int getRowSpan() {
		return (this.getOrientation() == Side.TOP || this.getOrientation() == Side.BOTTOM) ? 2 : 1;
	}
	@Override
	protected String[] generatePathData() {
        // Coordinates run past 256 along the long axis to fill the two-cell span, e.g. up to x=424
        // for LEFT.
        return new String[] {
            "M296,128l-80,40V88L296,128z M304,80v96 M328,128h96 M328,16v224 M128,0v128h88 M304,192v48 M304,16v48 M304,216H128v40 M304,40H128",
            "M128,216l40,80H88L128,216z M80,208h96 M128,184V88 M16,184h224 M0,384h128v-88 M192,208h48 M16,208h48 M216,208l0,176h40 M40,208v176",
            "M216,128l80-40v80L216,128z M208,176V80 M184,128H88 M184,16v224 M384,256V128h-88 M208,192v48 M208,16v48 M208,40h176V0 M208,216h176",
            "M128,296l-40-80h80L128,296z M176,304H80 M128,328v96 M16,328h224 M256,128H128v88 M192,304h48 M16,304h48 M40,304l0-176H0 M216,128v176",
        };
    }
}
