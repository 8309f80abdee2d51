/*
 * Builds the DVID configuration page: a tolerance chart box, then a nested flow of input boxes for
 * DVID rates and for bulk and Cer values. Each constructor step appends to this pane's children,
 * so the order of calls fixes the on-screen order and puts the chart first. The chart is a circle
 * crossed by two axis lines, and the input controls start with fixed initial text and are not
 * bound to any data here.
 */
package display.thor;

import display.components.DataBox;
import display.components.lcd.LCDNumberField;
import display.components.lcd.LCDTextField;

import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;

public class DVIDPane extends ConfigContent {
    
    public DVIDPane() {
        init();
        initChart();
        initInputBoxes();
    }
    
    private void initInputBoxes() {
        // The inner flow pane groups the input boxes so that they wrap together as one child
        // placed after the chart box.
        FlowPane flowPane = new FlowPane();
        flowPane.setHgap(10);
        flowPane.setVgap(10);
        
        getChildren().add(flowPane);
        
        GridPane dvidRates = createDataBoxGrid();
        
        // Each row puts the label in the right-aligned 60% first column from createDataBoxGrid and
        // the control in the second column.
        dvidRates.addRow(0, new Node[]{new Label("Fast DVID Rate"), new LCDNumberField("0.00", "mV/\u03bcs")});
        dvidRates.addRow(1, new Node[]{new Label("Slow DVID Rate"), new ChoiceBox()});
        flowPane.getChildren().add(new DataBox("DVID Rate", dvidRates));

        GridPane bulkValues1 = createDataBoxGrid();
        
        bulkValues1.addRow(0, new Node[]{new Label("Bulk A1"), new LCDTextField("0.00")});
        bulkValues1.addRow(1, new Node[]{new Label("Bulk A1 Down"), new LCDTextField("0.00")});
        bulkValues1.addRow(2, new Node[]{new Label("Cer A1"), new LCDTextField("0.00")});
        bulkValues1.addRow(3, new Node[]{new Label("Cer A1 Down"), new LCDTextField("0.00")});

        GridPane bulkValues2 = createDataBoxGrid();

        bulkValues2.addRow(0, new Node[]{new Label("Bulk A2"), new LCDTextField("0.00")});
        bulkValues2.addRow(1, new Node[]{new Label("Bulk A3"), new LCDTextField("0.00")});
        bulkValues2.addRow(2, new Node[]{new Label("Cer A2"), new LCDTextField("0.00")});
        bulkValues2.addRow(3, new Node[]{new Label("Cer A3"), new LCDTextField("0.00")});

        // The two four-row grids sit side by side in one box, giving eight fields in two columns
        // under a single title.
        flowPane.getChildren().add(
                new DataBox("Bulk & Cer Values", 
                        new HBox(new Node[]{bulkValues1, bulkValues2})));
    }
    
    private void initChart() {
        
    }
    
    Pane chart;
    
    private void init() {
        // StackPane centres each child by default, so the circle and both lines share one centre
        // point.
        chart = new StackPane();
        
        Circle circle = new Circle();
        // A radius of 75 gives a diameter of 150; with the fill set to null, only the 3-unit grey
        // outline is drawn.
        circle.setRadius(75);
        circle.setStroke(Color.GRAY);
        circle.setStrokeWidth(3);
        circle.setFill(null);
        chart.getChildren().add(circle);
        
        SVGPath horizontal = new SVGPath();
        // The path draws a 300-unit horizontal line; centred over the 150-unit circle, it reaches
        // 75 units past the circle on each side.
        horizontal.setContent("M0,0h300");
        horizontal.setStroke(Color.GRAY);
        horizontal.setStrokeWidth(3);
        horizontal.setFill(null);
        chart.getChildren().add(horizontal);
        
        SVGPath vertical = new SVGPath();
        // The path draws a 300-unit vertical line upward; centring makes it cross the circle
        // through the middle, just as the horizontal line does.
        vertical.setContent("M0,0v-300");
        vertical.setStroke(Color.GRAY);
        vertical.setStrokeWidth(3);
        vertical.setFill(null);
        chart.getChildren().add(vertical);
        
        getChildren().add(new DataBox("Tolerance Chart", chart));
    }

    @Override
    public void dispose() {
        
    }
}
