/*
 * Builds the loop configuration page as an outer GridPane holding three boxes in rows 0 to 2 of a
 * single column: bit configuration, voltage and frequency, and current. Each box is its own grid
 * with right-aligned labels in column 0 and controls in column 1 on the matching row. Because of
 * this, each label array and the control placement that follows it must keep the same length and
 * order.
 */
package display.thor;

import display.components.BinaryToggle;
import display.components.DataBox;
import display.components.lcd.LCDNumberField;

import javafx.geometry.HPos;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;

public class LoopConfigPane extends ConfigContent {
    GridPane gridPane;
    
    public LoopConfigPane() {
        // gridPane is created and added before init runs, because init places its three boxes into
        // it.
        gridPane = new GridPane();
        gridPane.setHgap(10);
        gridPane.setVgap(10);
        
        getChildren().add(gridPane);
        
        init();
    }
    
    private void init() {
        // Bit Configuration Box
        
        ColumnConstraints bitConfigColumn = new ColumnConstraints();
        bitConfigColumn.setHgrow(Priority.ALWAYS);
        GridPane bitConfig = new GridPane();
        bitConfig.setHgap(5);
        bitConfig.setVgap(5);
        bitConfig.getColumnConstraints().add(bitConfigColumn);
        
        String[] bitConfigLabels = {"VID Table", "PS1 Phase Count", "Minimum Phase Count", "Lock SVID",
                "APD Enable", "On-Off Config, bit 4", "On-Off Config, bit 3", "On-Off Config, bit 2",
                "On-Off Config, bit 1", "On-Off Config, bit 0"};
        
        // The row index equals the label index, so row i of column 1 must hold the control for
        // bitConfigLabels[i].
        for (int i = 0; i < bitConfigLabels.length; i++) {
            Label label = new Label(bitConfigLabels[i]);
            
            bitConfig.add(label, 0, i);
            GridPane.setHalignment(label, HPos.RIGHT);
        }
        
        // VID Table is a two-state toggle between 5 mV and 10 mV; the other toggles use
        // BinaryToggle's no-argument form.
        bitConfig.add(new BinaryToggle("5 mV", "10 mV"), 1, 0);
        bitConfig.add(new BinaryToggle(), 1, 1);
        bitConfig.add(new ChoiceBox(), 1, 2);
        bitConfig.add(new ChoiceBox(), 1, 3);
        
        // Rows 4 to 9 cover APD Enable and the five On-Off Config bits with one toggle each; the
        // bound of 10 equals bitConfigLabels.length.
        for (int i = 4; i < 10; i++) {
            bitConfig.add(new BinaryToggle(), 1, i);
        }
        
        DataBox bitConfigBox = new DataBox("Bit Configuration", bitConfig);
        gridPane.add(bitConfigBox, 0, 0);
        
        // Voltage and Frequency Box
        
        ColumnConstraints voltFreqColumn = new ColumnConstraints();
        voltFreqColumn.setHgrow(Priority.ALWAYS);
        GridPane voltFreq = new GridPane();
        voltFreq.setHgap(5);
        voltFreq.setVgap(5);
        voltFreq.getColumnConstraints().add(voltFreqColumn);
        
        String[] voltFreqLabels = {"Boot Voltage", "Bootcap Recharge Frequency", "Switching Frequency"};
        
        for (int i = 0; i < voltFreqLabels.length; i++) {
            Label label = new Label(voltFreqLabels[i]);
            
            voltFreq.add(label, 0, i);
            GridPane.setHalignment(label, HPos.RIGHT);
        }
        
        voltFreq.add(new ChoiceBox(), 1, 0);
        // Both frequency rows share the 00.00 kHz format, while row 0, Boot Voltage, uses a choice
        // box instead of a number field.
        voltFreq.add(new LCDNumberField("00.00", "kHz"), 1, 1);
        voltFreq.add(new LCDNumberField("00.00", "kHz"), 1, 2);
        
        gridPane.add(new DataBox("Voltage and Frequency", voltFreq), 0, 1);
        
        // Current Box
        
        ColumnConstraints currentColumn = new ColumnConstraints();
        currentColumn.setHgrow(Priority.ALWAYS);
        GridPane current = new GridPane();
        current.setHgap(5);
        current.setVgap(5);
        current.getColumnConstraints().add(currentColumn);
        
        String[] currentLabels = {"Min Target Current", "Max Target Current", "Min Peak Current", "Max Peak Current"};
        
        for (int i = 0; i < currentLabels.length; i++) {
            Label label = new Label(currentLabels[i]);
            
            current.add(label, 0, i);
            GridPane.setHalignment(label, HPos.RIGHT);
        }
        
        // The bound of 4 matches the four current labels, and each field uses the 000.00 A format.
        for (int i = 0; i < 4; i++) {
            current.add(new LCDNumberField("000.00", "A"), 1, i);
        }
        
        gridPane.add(new DataBox("Current", current), 0, 2);
    }
    
    @Override
    public void dispose() {
        // Disposal only logs the runtime class name.
        System.out.println(this.getClass().getName() + " disposing ...");
    }
}
