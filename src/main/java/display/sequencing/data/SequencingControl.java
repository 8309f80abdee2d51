/*
 * Builds the per-rail sequencing widget: an enable check box beside a vertical pair of up and down
 * triangles. SequenceRailPane reaches the parts through the getters to attach its click and action
 * handlers, and later clears those handlers after calling dispose.
 */
package display.sequencing.data;

import common.IDisposable;

import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public class SequencingControl extends HBox implements IDisposable {

    protected SequencingControl() {
        init();
    }


    private void init() {
        initLayout();
    }


    /**
     * Spacing 5 separates the check box from the triangle column; centring keeps both aligned with
     * the other cells of the rail row.
     */
    private void initLayout() {
        setSpacing(5);
        this.alignmentProperty().set(Pos.CENTER);
        this.getChildren().add(checkBox);
        this.getChildren().add(initSequenceBox());
    }


    /**
     * Adding order puts the up triangle above the down one; SequenceRailPane sends clicks on them
     * to upRequested and downRequested, and only while the triangle is enabled.
     */
    private VBox initSequenceBox() {
        VBox vbox = new VBox();
        vbox.alignmentProperty().set(Pos.CENTER);
        vbox.setSpacing(2.0);
        vbox.getChildren().add(upTriangle);
        vbox.getChildren().add(downTriangle);
        return vbox;
    }


    public CheckBox getCheckBox() {
        return checkBox;
    }

    public Triangle getUpTriangle() {
        return upTriangle;
    }

    public Triangle getDownTriangle() {
        return downTriangle;
    }

    /**
     * Only the two triangles are disposed; the check box is left as is, and its action handler is
     * cleared by SequenceRailPane.
     */
    @Override
    public void dispose() {
        upTriangle.dispose();
        downTriangle.dispose();
    }

    private final Triangle downTriangle = new Triangle(6, Triangle.PointPosition.DOWN);
    private Triangle upTriangle = new Triangle(6, Triangle.PointPosition.UP);
    private CheckBox checkBox = new CheckBox();

}
