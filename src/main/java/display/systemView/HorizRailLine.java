package display.systemView;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;
import javafx.scene.shape.Rectangle;

public class HorizRailLine extends HBox implements RailLine {
  public HorizRailLine(Block preBlock, RailBlock postBlock) {
    this.preBlock = preBlock;
    this.postBlock = postBlock;

    // A null postBlock marks the last line in a chain.
    lastLine = postBlock == null;

    // True when preBlock is not a RailBlock, such as a source block.
    rootDot = !(preBlock instanceof RailBlock);

    init();
  }

  private void init() {
    // The listener is installed before the bindings so that binding prefWidth triggers the first
    // setLengths.
    initLengthListener();
    initBindings();
    initChildren();
  }

  /** Add listeners for changes to width. */
  private void initLengthListener() {
    lengthListener =
        new InvalidationListener() {
          @Override
          public void invalidated(Observable observable) {
            setLengths();
          }
        };
    prefWidthProperty().addListener(lengthListener);
    // Hiding endLine hands its share of the width to startLine.
    endLine.visibleProperty().addListener(lengthListener);
  }

  /** Sets the width of the lines with the preferred width. */
  private void setLengths() {
    // Subtract the dot width and its insets.
    double availableWidth = (getPrefWidth() - DOT_WIDTH - (2 * DOT_INSET));

    if (endLine.isVisible()) {
      // If last line, startLine is fixed and endLine takes the rest.
      if (lastLine) {
        endLine.setWidth(availableWidth - FIXED_LINE_LENGTH);
        startLine.setWidth(FIXED_LINE_LENGTH);
      } else {
        // If not last line, endLine is fixed and startLine takes the rest.
        endLine.setWidth(FIXED_LINE_LENGTH);
        startLine.setWidth(availableWidth - FIXED_LINE_LENGTH);
      }
    } else {
      // If it is not visible, startLine should completely fill space.
      startLine.setWidth(availableWidth);
    }
  }

  /** Binds layout position and prefWidth to the start, end and y properties. */
  private void initBindings() {
    // y is the centre line. For example, y 73 gives layoutY 71.5.
    layoutYProperty().bind(y.subtract(THICKNESS / 2.0));
    layoutXProperty().bind(startX);

    prefWidthProperty()
        .bind(
            new DoubleBinding() {
              {
                bind(endX, startX);
              }

              @Override
              protected double computeValue() {
                // An endX below startX gives a negative preferred width.
                return (endX.get()) - (startX.get());
              }
            });
  }

  private void initChildren() {
    setAlignment(Pos.CENTER);
    setMargin(endLine, new Insets(LINE_INSET, 0d, LINE_INSET, 0d));
    setMargin(startLine, new Insets(LINE_INSET, 0d, LINE_INSET, 0d));
    startLine.setHeight(THICKNESS);
    endLine.setHeight(THICKNESS);

    // The order is start, dot, end, so the dot sits between the two segments.
    getChildren().add(startLine);

    setMargin(lineDot, new Insets(0d, DOT_INSET, 0d, DOT_INSET));
    getChildren().add(lineDot);
    getChildren().add(endLine);
  }

  public DoubleProperty xStartProperty() {
    return startX;
  }

  public DoubleProperty xEndProperty() {
    return endX;
  }

  public DoubleProperty yProperty() {
    return y;
  }

  @Override
  public boolean isDotContained(RailBlock block) {
    Bounds blockBounds = block.getBoundsInParent();
    Bounds dotBounds = lineDot.getBoundsInParent();

    // Converts the dot to this line's parent coordinates. The check is only meaningful when the
    // block shares that parent.
    double dotMinX = dotBounds.getMinX() + getLayoutX();
    double dotMinY = dotBounds.getMinY() + getLayoutY();

    // The whole dot must lie inside the block; overlapping is not enough.
    return blockBounds.contains(dotMinX, dotMinY, dotBounds.getWidth(), dotBounds.getHeight());
  }

  @Override
  public Block getPreBlock() {
    return preBlock;
  }

  @Override
  public RailBlock getPostBlock() {
    return postBlock;
  }

  @Override
  public boolean hasRootDot() {
    return rootDot;
  }

  private final Block preBlock;
  private final RailBlock postBlock;
  private final boolean lastLine;
  private final boolean rootDot;
  private InvalidationListener lengthListener;

  private final Rectangle startLine = new Rectangle();
  private final Rectangle lineDot = new Rectangle(DOT_WIDTH, DOT_WIDTH);
  final Rectangle endLine = new Rectangle();

  // Start and end x of the line and its y position.
  private final SimpleDoubleProperty startX = new SimpleDoubleProperty();
  private final SimpleDoubleProperty endX = new SimpleDoubleProperty();
  private final SimpleDoubleProperty y = new SimpleDoubleProperty();

  public static final double FIXED_LINE_LENGTH = 10.0D;
}
