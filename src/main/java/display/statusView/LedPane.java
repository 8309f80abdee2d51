/*
 * Lays out fault LEDs in a grid, one row per append in call order: category titles, LED rows with
 * a label, and small spacer rows. finish draws a coloured strip behind the LED column across every
 * row added so far, so it must come after the last append.
 */
package display.statusView;

import display.monitorView.LargeWidgets;

import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class LedPane extends GridPane
{
    public LedPane()
    {
        init();
    }
    
    public void init()
    {
        // LEDs sit in column 2 and labels span columns 5 and 6; columns 1 to 3 together are 32
        // pixels wide, which matches the strip drawn in finish. Calling init a second time adds
        // another eight columns.
        getColumnConstraints().addAll(
                new ColumnConstraints(3),
                new ColumnConstraints(10),
                new ColumnConstraints(12),
                new ColumnConstraints(10),
                new ColumnConstraints(5),
                new ColumnConstraints(32),
                new ColumnConstraints(),
                new ColumnConstraints(3)
        );
        setVgap(4);
    }
    
    public void appendCategory(String titleString)
    {
        Label titleLabel = new Label(titleString);
        // The constraint is inserted at rowIndex before the node is placed, so constraint i stays
        // matched to row i.
        getRowConstraints().add(rowIndex, new RowConstraints(16));
        add(titleLabel, 5, rowIndex++, 2, 1);
    }
    
    public ToggleButton appendFault(String purposeString, boolean useYellowLed)
    {
        // The LED is returned so the caller can drive it and handle clicks; this pane keeps no
        // reference to it.
        ToggleButton led = (useYellowLed
                ? LargeWidgets.createYellowLED()
                : LargeWidgets.createRedLED()
        );
        Label purposeLabel = new Label(purposeString);
        getRowConstraints().add(rowIndex, new RowConstraints());
        add(led, 2, rowIndex);
        add(purposeLabel, 5, rowIndex++, 2, 1);
        led.setTooltip(new Tooltip("Shows fault. Click to clear all faults."));
        return led;
    }
    
    public ToggleButton appendFault(String purposeString)
    {
        return appendFault(purposeString, false);
    } 
    
    public void appendSpacer()
    {
        getRowConstraints().add(rowIndex++, new RowConstraints(4));
    }
    
    public void finish()
    {
        // add a rectangle behind as the background for the LEDs to make them more visible
        Rectangle backgroundLED = new Rectangle(32,400);
        backgroundLED.setFill(new Color(0.27058823529411763, 0.3411764705882353, 0.4823529411764706,1));
        backgroundLED.heightProperty().bind(heightProperty());
        // The strip spans columns 1 to 3 and every row counted so far, and its height follows the
        // pane; toBack draws it underneath the LEDs.
        add(backgroundLED, 1, 0, 3, getRowConstraints().size());
        backgroundLED.toBack();
    }
    
    private int rowIndex = 0;
}
