/*
 * Wraps one SVGPath icon in a JavaFX Group, keeping it square and scaled to the width it is given.
 * Subclasses supply path strings via generatePathData, which the constructor calls once, and
 * choose one per side in reorient, which setOrientation triggers only on a change.
 */
package display.schematic.components;

import javafx.geometry.Bounds;
import javafx.geometry.Orientation;
import javafx.geometry.Side;
import javafx.scene.Group;
import javafx.scene.shape.SVGPath;

/**
 * A generalized schematic component that can be resized and reoriented at the
 * user's discretion
 */
public abstract class SchematicComponent extends Group {
    // Display elements
    protected SVGPath icon;
    /**
     * Index 0 must be the LEFT presentation, as orientation starts at LEFT.
     */
    protected String[] pathData;

    // Positional and spanning data
    private Side orientation;
    private int column;
    private int row;
    protected int colSpan;
    protected int rowSpan;

    // Customization interface arbitrary measurements
    private final double BASE_SPAN = 256;

    /**
     * icon is created before generatePathData runs because subclasses such as Inductor style it
     * there, before their own fields are initialized.
     */
    public SchematicComponent() {
        orientation = Side.LEFT;
        icon = new SVGPath();
        icon.getStyleClass().add("schematic-component");
        pathData = generatePathData();
        icon.setContent(pathData[0]); // Default UI presentation
        getChildren().add(icon);
        colSpan = rowSpan = 1;
    }

    protected abstract void reorient(Side orientation);

    /* Abstract generators */

    protected abstract String[] generatePathData();

    public Side getOrientation() {
        return orientation;
    }

    /**
     * Null or an unchanged side leaves the icon untouched.
     */
    public void setOrientation(Side s) {
        if (s != null && s != orientation) {
            orientation = s;
            // UI updates
            reorient(s);
        }
    }

    public int getColumn() {
        return column;
    }

    public int getRow() { return row; }

    public int getColSpan() {
        return colSpan;
    }

    public int getRowSpan() { return rowSpan; }

    /* Display Control */

    public SVGPath getIcon() {
        return icon;
    }

    /**
     * Repeated true calls stack duplicate classes; each false call removes only one.
     */
    public void setHighlight(boolean active) {
        if (active) {
            icon.getStyleClass().add("schematic-highlighted");
        } else {
            icon.getStyleClass().remove("schematic-highlighted");
        }
    }

    /* Resizable Overrides */

    public void placeInGrid(int col, int row) {
        this.column = col > -1 ? col : 0;
        this.row = row > -1 ? row : 0;
    }

    public boolean isResizable() {
        return true;
    }

    public Orientation getContentBias() {
        return Orientation.HORIZONTAL;
    }

    public double minWidth(double height) {
        return 20;
    }

    public double minHeight(double width) {
        return width;
    }

    public double prefWidth(double height) {
        return BASE_SPAN;
    }

    public double prefHeight(double width) {
        return width;
    }

    public double maxWidth(double height) {
        return Double.MAX_VALUE;
    }

    public double maxHeight(double width) {
        return width;
    }

    /**
     * Scale comes from width alone over the 256-unit path space; height is ignored. JavaFX scales
     * about the bounds centre, so the shift makes it act like scaling about (0,0): bounds 0..256
     * at width 128 give scale 0.5, centre 128, translate -64, spanning 0..128.
     */
    public void resize(double width, double height) {
        double scale = width / BASE_SPAN;

        icon.setScaleX(scale);
        icon.setScaleY(scale);

        Bounds b = icon.getLayoutBounds();
        double centerX = b.getMinX() + (b.getWidth() / 2);
        icon.setTranslateX(centerX * (1 - scale) * -1);
        
        double centerY = b.getMinY() + (b.getHeight() / 2);
        icon.setTranslateY(centerY * (1 - scale) * -1);
    }
}
