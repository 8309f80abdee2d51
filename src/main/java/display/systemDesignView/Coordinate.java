/*
 * Maps a device's integer grid cell to pixel positions on the map pane. Callers set iX and iY
 * through setCoordinate, and layoutX and layoutY follow them through bindings made in the
 * constructor. Equality compares grid cells only, and dispose releases those bindings.
 */
package display.systemDesignView;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;

public class Coordinate
{
    public static final double UNIT_WIDTH = 167;
    public static final double UNIT_HEIGHT = 126;

    /**
     * the integer coordinate of this device in grid layout.
     * e.g. 1_3 means (1, 3) in grid position.
     */
    public SimpleIntegerProperty iX = new SimpleIntegerProperty();
    public SimpleIntegerProperty iY = new SimpleIntegerProperty();
    public SimpleDoubleProperty layoutX = new SimpleDoubleProperty();
    public SimpleDoubleProperty layoutY = new SimpleDoubleProperty();

    public Coordinate(int ix, int iy)
    {
        setCoordinate(ix, iy);
        initBinding();
    }

    private void initBinding()
    {
        // The layout values track the grid cell automatically, for example iX 2 gives layoutX 334
        // and iY 3 gives layoutY 378.
        layoutX.bind(iX.multiply(UNIT_WIDTH));
        layoutY.bind(iY.multiply(UNIT_HEIGHT));
    }

    /**
     * Usually just use this method to set value.
     *
     * @param x
     * @param y
     */
    public void setCoordinate(int x, int y)
    {
        this.iX.set(x);
        this.iY.set(y);
    }

    @Override
    public String toString()
    {
        return iX.get() + "_" + iY.get();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj instanceof Coordinate)
        {
            Coordinate objCoord = (Coordinate) obj;
            // Compares the "x_y" strings, so two coordinates are equal exactly when their iX and
            // iY match, e.g. (1, 3) and (1, 3).
            return toString().equals(objCoord.toString());
        }
        return false;
    }

    public void dispose()
    {
        layoutX.unbind();
        layoutY.unbind();
        iX.unbind();
        iY.unbind();
    }
}
