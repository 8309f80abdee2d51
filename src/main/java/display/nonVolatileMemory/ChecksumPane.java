/*
 * Shows eight per-bank checksums and a total for one device in a two-column grid whose value
 * labels are bound to string properties. updateCrc fills those properties with "Offline" when the
 * device is not connected, or else with values read from the device's CRC behavior while polling
 * is paused. updateCrc runs on connect and each time Update is pressed.
 */
package display.nonVolatileMemory;

import app.ApplicationManager;

import display.margin.MarginPane;

import javafx.beans.property.SimpleStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

import system.Device;
import system.behavior.CrcBehavior;

public class ChecksumPane extends MarginPane<Void>
{
    private final Device      device;

    /**
     * Every bank starts as "Offline" until the first updateCrc; the label bound to a property
     * changes on each set.
     */
    private SimpleStringProperty bank0 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank1 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank2 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank3 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank4 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank5 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank6 = new SimpleStringProperty("Offline");
    private SimpleStringProperty bank7 = new SimpleStringProperty("Offline");
    private SimpleStringProperty total = new SimpleStringProperty("Offline");
    
    public ChecksumPane(Device device)
    {
        this.device = device;
        init();
    }

    private void init()
    {
        final Button update = new Button("Update");
        update.setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                updateCrc();
            }
        });
        
        GridPane grid = new GridPane();
        grid.setHgap(50);
        grid.setVgap(10);
        
        Label bankHeading = new Label("Bank");
        Label sumHeading = new Label("Checksum");
        bankHeading.setStyle("-fx-font-size: 14; -fx-font-weight: bold;");
        sumHeading.setStyle("-fx-font-size: 14; -fx-font-weight: bold;");
        
        // The second add in each pair does the row++, so both cells go on the same row: headings
        // on row 0, banks on rows 1 to 8, total on row 9, and the Update button on row 10 in
        // column 1.
        int row = 0;
        grid.add(bankHeading,  0, row);
        grid.add(sumHeading,   1, row++);
        
        Label sum0 = new Label();
        sum0.textProperty().bind(bank0);
        grid.add(new Label("NVM_BANK0"), 0, row); grid.add(sum0,   1, row++);
        
        Label sum1 = new Label();
        sum1.textProperty().bind(bank1);
        grid.add(new Label("NVM_BANK1"), 0, row); grid.add(sum1,   1, row++);
        
        Label sum2 = new Label();
        sum2.textProperty().bind(bank2);
        grid.add(new Label("NVM_BANK2"), 0, row); grid.add(sum2,   1, row++);
        
        Label sum3 = new Label();
        sum3.textProperty().bind(bank3);
        grid.add(new Label("NVM_BANK3"), 0, row); grid.add(sum3,   1, row++);
        
        Label sum4 = new Label();
        sum4.textProperty().bind(bank4);
        grid.add(new Label("NVM_BANK4"), 0, row); grid.add(sum4,   1, row++);
        
        Label sum5 = new Label();
        sum5.textProperty().bind(bank5);
        grid.add(new Label("NVM_BANK5"), 0, row); grid.add(sum5,   1, row++);
        
        Label sum6 = new Label();
        sum6.textProperty().bind(bank6);
        grid.add(new Label("NVM_BANK6"), 0, row); grid.add(sum6,   1, row++);
        
        Label sum7 = new Label();
        sum7.textProperty().bind(bank7);
        grid.add(new Label("NVM_BANK7"), 0, row); grid.add(sum7,   1, row++);
        
        Label totalLabel = new Label();
        totalLabel.textProperty().bind(total);
        grid.add(new Label("Total CheckSum"), 0, row); grid.add(totalLabel,   1, row++);
    
        grid.add(update, 1, row++);
        
        setLeft(grid);
        setPadding(new Insets(20,20,20,20));
    }

    @Override
    public String getTitle()
    {
        // The title is built from the verbose name property each time it is asked for, so it
        // tracks a renamed device.
        return device.namePropertyVerbose().get() + " Checksum";
    }

    @Override
    public void connect()
    {
        // Connecting reads right away, so the values are current as soon as the pane is shown.
        updateCrc();
    }

    @Override
    public void disconnect()
    {

    }
    
    private void updateCrc()
    {
    	// A device that is not connected has every property reset to "Offline" without any device
    	// access.
    	if( !device.connectedProperty().get() )
    	{
            bank0.set("Offline");
            bank1.set("Offline");
            bank2.set("Offline");
            bank3.set("Offline");
            bank4.set("Offline");
            bank5.set("Offline");
            bank6.set("Offline");
            bank7.set("Offline");
            total.set("Offline");
    	}
    	else 
    	{
    		// Polling is paused around the reads and resumed in finally, so an exception from the
    		// CRC behavior still lets polling resume.
    		ApplicationManager.getInstance().getPollingService().pause();
    		try
    		{
    			CrcBehavior behavior = device.getCrcBehavior();
    			String crcString = behavior.getCrcString();
    			
    			// The CRC string is split on CRLF, and each bank takes the text after the first
    			// "=" on its line, so a line "A=1F" sets the bank to "1F". A line without "=", or
    			// fewer than eight lines, throws ArrayIndexOutOfBoundsException.
    			String[] tokens = crcString.split("\r\n");
    			assert tokens.length == 8;
    			
    			bank0.set(tokens[0].split("=")[1]);
    			bank1.set(tokens[1].split("=")[1]);
    			bank2.set(tokens[2].split("=")[1]);
    			bank3.set(tokens[3].split("=")[1]);
    			bank4.set(tokens[4].split("=")[1]);
    			bank5.set(tokens[5].split("=")[1]);
    			bank6.set(tokens[6].split("=")[1]);
    			bank7.set(tokens[7].split("=")[1]);
    			
    			// The total comes from a separate call and is stored unchanged.
    			String totalCrc = behavior.getTotalCrcString();
    			total.set(totalCrc);
    		}
    		finally
    		{
    			ApplicationManager.getInstance().getPollingService().resume();
    		}
    	}
    }
    
    
}
