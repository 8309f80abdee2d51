package control.meter;

import common.IDisposable;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * A ring segment drawn as a closed Path whose every vertex coordinate is a live binding, so
 * changing the shared centre, the outer radius, the height or either angle reshapes it without
 * rebuilding elements. Angles are in degrees.
 */
public class CircleChunk extends Path implements IDisposable {

  /**
   * Sweep flag for the outer arc; the inner arc gets the opposite one so it runs back the other
   * way and closes the ring.
   */
  private final boolean outerSweep;
  /**
   * Radial width of the ring, subtracted from both outer radii to give the inner radii.
   */
  private final double  thickness;

  /**
   * x and y are stored by reference, so the chunk follows whoever updates them and several chunks
   * can share one centre.
   */
  public CircleChunk(final SimpleDoubleProperty x, final SimpleDoubleProperty y, final double startAngle,
                     final double endAngle, final double thickness, final boolean outerSweep) {
    super();

    this.outerSweep = outerSweep;
    this.thickness = thickness;

    // Initial angles only; they can later be bound through the protected accessors.
    this.startAngle.set(startAngle);
    this.endAngle.set(endAngle);

    // Assigned before init() because the bindings created there depend on these properties.
    this.centerX = x;
    this.centerY = y;

    init();
  }

  private void init() {
    setBindings();
    addElements();
  }

  // The chunk is a ring segment: outer arc from start to end angle, inner arc back, joined by two lines.
  private void setBindings() {
    outerArcTo.sweepFlagProperty().set(outerSweep);
    innerArcTo.sweepFlagProperty().set(!outerSweep);

    // The outer vertical radius follows heightProperty while the horizontal radius is
    // radiusProperty itself, so the ring can be elliptical; both are zero until something sets or
    // binds them.
    outerArcTo.radiusYProperty().bind(heightProperty());
    // With an outer radius of 50 and a thickness of 10, the inner radius is 40.
    innerArcTo.radiusXProperty().bind(Bindings.subtract(outerArcTo.radiusXProperty(), thickness));
    innerArcTo.radiusYProperty().bind(Bindings.subtract(outerArcTo.radiusYProperty(), thickness));


    // Each coordinate is the centre plus a radius times the cos or sin of the angle, converted
    // from degrees to radians. For example, a centre x of 100, an outer radius of 50, a thickness
    // of 10 and a start angle of 0 give a start x of 100 + 40 * 1 = 140. It depends on
    // radiusProperty rather than on the inner radius, which works because the inner radius is
    // derived from it.
    startPoint.xProperty().bind(new DoubleBinding() {
      {
        bind(radiusProperty(), centerX);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerX.get() + innerArcTo.radiusXProperty().get() * cos(startAngle.get() * PI / 180);
      }
    });
    startPoint.yProperty().bind(new DoubleBinding() {
      {
        bind(heightProperty(), centerY);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerY.get() + innerArcTo.radiusYProperty().get() * sin(startAngle.get() * PI / 180);
      }
    });

    // Line out to the outer edge at the start angle; the same example gives x 150.
    leftLine.xProperty().bind(new DoubleBinding() {
      {
        bind(radiusProperty(), centerX);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerX.get() + outerArcTo.radiusXProperty().get() * cos(startAngle.get() * PI / 180);
      }
    });
    leftLine.yProperty().bind(new DoubleBinding() {
      {
        bind(heightProperty(), centerY);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerY.get() + outerArcTo.radiusYProperty().get() * sin(startAngle.get() * PI / 180);
      }
    });

    // The outer arc ends at the end angle. Because y grows downward in JavaFX, an end angle of 90
    // and a height of 50 give about (100, 150), below the centre.
    outerArcTo.xProperty().bind(new DoubleBinding() {
      {
        bind(radiusProperty(), centerX);
        bind(endAngle);
      }

      @Override
      protected double computeValue() {
        return centerX.get() + outerArcTo.radiusXProperty().get() * cos(endAngle.get() * PI / 180);
      }
    });
    outerArcTo.yProperty().bind(new DoubleBinding() {
      {
        bind(heightProperty(), centerY);
        bind(endAngle);
      }

      @Override
      protected double computeValue() {
        return centerY.get() + outerArcTo.radiusYProperty().get() * sin(endAngle.get() * PI / 180);
      }
    });

    // Line inward to the inner edge at the end angle; this point is the one reported by
    // getEndXProperty and getEndYProperty.
    rightLine.xProperty().bind(new DoubleBinding() {
      {
        bind(radiusProperty(), centerX);
        bind(endAngle);
      }

      @Override
      protected double computeValue() {
        return centerX.get() + innerArcTo.radiusXProperty().get() * cos(endAngle.get() * PI / 180);
      }
    });

    rightLine.yProperty().bind(new DoubleBinding() {
      {
        bind(heightProperty(), centerY);
        bind(endAngle);
      }

      @Override
      protected double computeValue() {
        return centerY.get() + innerArcTo.radiusYProperty().get() * sin(endAngle.get() * PI / 180);
      }
    });

    // The inner arc ends on the same coordinates as startPoint, which closes the outline without a
    // ClosePath element.
    innerArcTo.xProperty().bind(new DoubleBinding() {
      {
        bind(radiusProperty(), centerX);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerX.get() + innerArcTo.radiusXProperty().get() * cos(startAngle.get() * PI / 180);
      }
    });
    innerArcTo.yProperty().bind(new DoubleBinding() {
      {
        bind(heightProperty(), centerY);
        bind(startAngle);
      }

      @Override
      protected double computeValue() {
        return centerY.get() + innerArcTo.radiusYProperty().get() * sin(startAngle.get() * PI / 180);
      }
    });
  }

  /**
   * The order defines the outline: inner start, out, along the outer arc, in, then back along the
   * inner arc. Reordering would draw a different shape.
   */
  private void addElements() {
    getElements().add(startPoint);
    getElements().add(leftLine);
    getElements().add(outerArcTo);
    getElements().add(rightLine);
    getElements().add(innerArcTo);
  }

  /**
   * Start and end points are the inner corners of the segment, not the outer ones.
   */
  public DoubleProperty getStartXProperty() {
    return startPoint.xProperty();
  }

  public DoubleProperty getStartYProperty() {
    return startPoint.yProperty();
  }

  public DoubleProperty getEndXProperty() {
    return rightLine.xProperty();
  }

  public DoubleProperty getEndYProperty() {
    return rightLine.yProperty();
  }

  /**
   * Removes every binding made in setBindings, plus any external binding placed on the angles,
   * height or radius through the protected accessors.
   */
  @Override
  public void dispose() {
    outerArcTo.radiusYProperty().unbind();
    innerArcTo.radiusXProperty().unbind();
    innerArcTo.radiusYProperty().unbind();
    startPoint.xProperty().unbind();
    startPoint.yProperty().unbind();
    leftLine.xProperty().unbind();
    leftLine.yProperty().unbind();
    outerArcTo.xProperty().unbind();
    outerArcTo.yProperty().unbind();
    rightLine.xProperty().unbind();
    rightLine.yProperty().unbind();
    innerArcTo.xProperty().unbind();
    innerArcTo.yProperty().unbind();
    startAngleProperty().unbind();
    endAngleProperty().unbind();
    heightProperty().unbind();
    radiusProperty().unbind();
  }

  /**
   * Drives the outer arc's vertical radius despite its name.
   */
  protected DoubleProperty heightProperty() {
    return heightProperty;
  }

  /**
   * The outer horizontal radius doubles as the chunk's radius; binding it moves every x
   * coordinate.
   */
  protected DoubleProperty radiusProperty() {
    return outerArcTo.radiusXProperty();
  }

  protected SimpleDoubleProperty startAngleProperty() {
    return startAngle;
  }

  protected SimpleDoubleProperty endAngleProperty() {
    return endAngle;
  }

  /**
   * Field initialisers run before the constructor body, so init() can use these even though they
   * are declared last.
   */
  private final MoveTo startPoint = new MoveTo();
  private final ArcTo  innerArcTo = new ArcTo();
  private final ArcTo  outerArcTo = new ArcTo();
  private final LineTo leftLine   = new LineTo();
  private final LineTo rightLine  = new LineTo();

  private final SimpleDoubleProperty startAngle = new SimpleDoubleProperty();
  private final SimpleDoubleProperty endAngle   = new SimpleDoubleProperty();
  private final SimpleDoubleProperty centerX;
  private final SimpleDoubleProperty centerY;

  private final SimpleDoubleProperty heightProperty = new SimpleDoubleProperty();

}
