package display.thor;

import display.components.DataBox;
import display.components.lcd.LCDNumberField;
import display.components.lcd.LCDTextField;

import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.FlowPaneBuilder;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBoxBuilder;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.CircleBuilder;
import javafx.scene.shape.SVGPathBuilder;

public class DVIDPane extends ConfigContent {
    
    /**
     * init() adds the chart DataBox before initInputBoxes() adds its flow pane, so the chart comes
     * first in this pane.
     */
    public DVIDPane() {
        init();
        initChart();
        initInputBoxes();
    }
    
    private void initInputBoxes() {
        FlowPane flowPane = FlowPaneBuilder.create()
                .hgap(10)
                .vgap(10)
                .build();
        
        getChildren().add(flowPane);
        
        GridPane dvidRates = createDataBoxGrid();
        
        // Each row is a label followed by its field; createDataBoxGrid right-aligns the label
        // column.
        dvidRates.addRow(0, new Node[]{new Label("Fast DVID Rate"), new LCDNumberField("0.00", "mV/\u03bcs")});
        dvidRates.addRow(1, new Node[]{new Label("Slow DVID Rate"), new ChoiceBox()});
        flowPane.getChildren().add(new DataBox("DVID Rate", dvidRates));

        GridPane bulkValues1 = createDataBoxGrid();
        
        bulkValues1.addRow(0, new Node[]{new Label("Bulk A1"), new LCDTextField("0.00")});
        bulkValues1.addRow(1, new Node[]{new Label("Bulk A1 Down"), new LCDTextField("0.00")});
        bulkValues1.addRow(2, new Node[]{new Label("Cer A1"), new LCDTextField("0.00")});
        bulkValues1.addRow(3, new Node[]{new Label("Cer A1 Down"), new LCDTextField("0.00")});

        // Second column of values, shown beside bulkValues1 in the same DataBox.
        GridPane bulkValues2 = createDataBoxGrid();

        bulkValues2.addRow(0, new Node[]{new Label("Bulk A2"), new LCDTextField("0.00")});
        bulkValues2.addRow(1, new Node[]{new Label("Bulk A3"), new LCDTextField("0.00")});
        bulkValues2.addRow(2, new Node[]{new Label("Cer A2"), new LCDTextField("0.00")});
        bulkValues2.addRow(3, new Node[]{new Label("Cer A3"), new LCDTextField("0.00")});

        flowPane.getChildren().add(
                new DataBox("Bulk & Cer Values", 
                        HBoxBuilder.create()
                        .children(new Node[]{bulkValues1, bulkValues2})
                        .build()));
    }
    
    private void initChart() {
        
    }
    
    Pane chart;
    
    private void init() {
        // A StackPane centres every child, so the circle and both lines share one centre.
        chart = new StackPane();
        
        chart.getChildren().add(CircleBuilder.create()
                .radius(75)
                .stroke(Color.GRAY)
                .strokeWidth(3)
                .fill(null)
                .build());
        
        // The horizontal line is 300 long. Against the circle's 150 diameter it reaches about 75
        // past each side.
        chart.getChildren().add(SVGPathBuilder.create()
                .content("M0,0h300")
                .stroke(Color.GRAY)
                .strokeWidth(3)
                .fill(null)
                .build());
        
        // The vertical line has the same length and crosses the horizontal one at the circle's
        // centre.
        chart.getChildren().add(SVGPathBuilder.create()
                .content("M0,0v-300")
                .stroke(Color.GRAY)
                .strokeWidth(3)
                .fill(null)
                .build());
        
        getChildren().add(new DataBox("Tolerance Chart", chart));
    }

    @Override
    public void dispose() {
        
    }
}
