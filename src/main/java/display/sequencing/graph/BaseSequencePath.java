/*
 * Draws a JavaFX polyline made of a start point followed by four line segments, ending at the
 * delay end, power good, duration end and path end points in that order. Each point's x and y are
 * exposed as properties, so callers can bind or set them and the shape redraws to match.
 */
package display.sequencing.graph;

import javafx.beans.property.DoubleProperty;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

public class BaseSequencePath extends Path
{
    public BaseSequencePath()
    {
        // The element fields are assigned by their initializers before this constructor body runs,
        // so init never adds null elements.
        init();
    }

    private void init()
    {
        setStrokeWidth( 2.0 );
        // Elements are drawn in list order, so this sequence fixes which point connects to which.
        getElements().add( moveTo );
        getElements().add( delayEndLineTo );
        getElements().add( pgLineTo );
        getElements().add( durationEndLineTo );
        getElements().add( pathEndLineTo );
    }

    public DoubleProperty startXProperty()
    {
        return moveTo.xProperty();
    }

    public DoubleProperty startYProperty()
    {
        return moveTo.yProperty();
    }

    public DoubleProperty delayEndXProperty()
    {
        return delayEndLineTo.xProperty();
    }

    public DoubleProperty delayEndYProperty()
    {
        return delayEndLineTo.yProperty();
    }

    public DoubleProperty powerGoodXProperty()
    {
        return pgLineTo.xProperty();
    }

    public DoubleProperty powerGoodYProperty()
    {
        return pgLineTo.yProperty();
    }

    public DoubleProperty durationEndXProperty()
    {
        return durationEndLineTo.xProperty();
    }

    public DoubleProperty durationEndYProperty()
    {
        return durationEndLineTo.yProperty();
    }

    public DoubleProperty endXProperty()
    {
        return pathEndLineTo.xProperty();
    }

    public DoubleProperty endYProperty()
    {
        return pathEndLineTo.yProperty();
    }

    private final MoveTo moveTo = new MoveTo();
    private final LineTo delayEndLineTo = new LineTo();
    private final LineTo pgLineTo = new LineTo();
    private final LineTo durationEndLineTo = new LineTo();
    private final LineTo pathEndLineTo = new LineTo();
}
