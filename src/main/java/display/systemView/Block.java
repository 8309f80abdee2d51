/*
 * A gray, fixed-size BorderPane with a label across its top that publishes three read-only
 * coordinates derived from its own layout: input x is the left edge, output x is the right edge,
 * and y is the vertical middle. The coordinates are bound before styling, so they follow every
 * later change to the layout position or preferred size. Callers can also store and read back a
 * mouse start point on the block.
 */
package display.systemView;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;

/** Base Block class for subclasses. Includes block label. */
public class Block extends BorderPane {
  public Block() {
    init();
  }

  private void init() {
    initBindings();
    initStyle();
    initTopLabel();
  }

  private void initStyle() {
    setPrefHeight(HEIGHT);
    setPrefWidth(WIDTH);
    setPadding(new Insets(2.0d, 5.0d, 5.0d, 5.0d));
    setStyle("-fx-background-color: dimgray");
  }

  private void initTopLabel() {
    setAlignment(label, Pos.CENTER_LEFT);
    setTop(label);
  }

  /** Bind inputX, y, and outputX to Block properties. */
  private void initBindings() {
    // Input x is the left edge, so it equals layoutX.
    inputX.bind(layoutXProperty());

    outputX.bind(new DoubleBinding() {
      {
        // Depending on both properties invalidates output x when either the width or the position
        // changes.
        bind(prefWidthProperty(), layoutXProperty());
      }

      @Override
      protected double computeValue() {
        // Right edge: for example, layoutX 50 plus WIDTH 101 gives 151.
        return getPrefWidth() + getLayoutX();
      }
    });

    y.bind(new DoubleBinding() {
      {
        // Depending on both properties invalidates y when either the height or the vertical
        // position changes.
        bind(prefHeightProperty(), layoutYProperty());
      }

      @Override
      protected double computeValue() {
        // Vertical middle: for example, layoutY 30 plus HEIGHT 86 / 2 gives 73.
        return getPrefHeight() / 2 + getLayoutY();
      }
    });
  }

  public Label getLabel() {
    return label;
  }

  public void setMouseStartX(double mouseStartX) {
    this.mouseStartX = mouseStartX;
  }

  public double getMouseStartX() {
    return mouseStartX;
  }

  public void setMouseStartY(double mouseStartY) {
    this.mouseStartY = mouseStartY;
  }

  public double getMouseStartY() {
    return mouseStartY;
  }

  public ReadOnlyDoubleProperty xInputProperty() {
    return inputX;
  }

  public ReadOnlyDoubleProperty yProperty() {
    return y;
  }

  public ReadOnlyDoubleProperty xOutputProperty() {
    return outputX;
  }

  private final Label label = new Label();
  /**
   * The block only stores the mouse start values; callers set them and read them back.
   */
  private double mouseStartX;
  private double mouseStartY;

  // Don't need to allow block to modify coordinates, so these are
  // only exposed as properties.
  private final SimpleDoubleProperty inputX = new SimpleDoubleProperty();
  private final SimpleDoubleProperty y = new SimpleDoubleProperty();
  private final SimpleDoubleProperty outputX = new SimpleDoubleProperty();

  public static final double WIDTH = 101.0;
  public static final double HEIGHT = 86.0;
}
