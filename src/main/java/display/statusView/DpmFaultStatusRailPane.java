/*
 * Builds one rail's column in the fault status view, stacked top to bottom: a title bar with the
 * rail name and a phase toggle, a grid of fault LEDs grouped by status register, and a Clear
 * Faults button. FaultStatusPaneComponents supplies the title bar and button, and the
 * RailConnectable getters pass its label and toggle through. Connecting binds the title text to
 * the rail name and hands the rail to the LED grid, and disconnecting undoes both.
 */
package display.statusView;

import connect.RailConnectable;

import java.util.Arrays;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import system.Rail;

public class DpmFaultStatusRailPane extends VBox implements RailConnectable
{
    public DpmFaultStatusRailPane()
    {
        init();
    }
    
    private void init()
    {
        faultStatusPaneComponents = new FaultStatusPaneComponents();
        Pane channelTitlePane = faultStatusPaneComponents.createChannelTitlePane();
        // FaultStatusViewPane adds its two-line title style for single-phase rails only to titles
        // that carry this style class.
        getChannelTitle().getStyleClass().add("rail-name-label");
        
        railView = new RailFaultLedPane();
        railView.appendSpacer();
        // Every group here is appended with the same false flag, in the order shown, between two
        // spacer rows.
        railView.append("STATUS_VOUT",voutBitList,false);
        railView.append("STATUS_IOUT",ioutBitList,false);
        railView.append("STATUS_TEMPERATURE",tempBitList,false);
        railView.append("STATUS_BYTE",byteBitList,false);
        railView.append("STATUS_CML",cmlBitList,false);
        railView.appendSpacer();
        railView.finish();
        
        Button clearFaultsButton = faultStatusPaneComponents.createClearFaultsButton();
        // The button uses the LED grid's own clear action, so both trigger one handler.
        clearFaultsButton.setOnAction(railView.getClearFaultsAction());
        
        getChildren().addAll(channelTitlePane,railView,clearFaultsButton);
        
        setFillWidth(true);
        setSpacing(Inset);
    } 
    
    public static final Insets CLEAR_FAULTS_BUTTON_INSETS = new Insets(4, 0, 2, 35);  
    
    /**
     * These five lists are this pane's own short selections of labels, separate from the fuller
     * lists of the same names in FaultStatusString.
     */
    public static final List<String> byteBitList = Arrays.asList("Busy");
    public static final List<String> voutBitList = Arrays.asList("Vout OV Warning", "Vout UV Warning", "Vout UV Fault");
    public static final List<String> ioutBitList = Arrays.asList("Iout OC Warning");
    public static final List<String> tempBitList = Arrays.asList("Overtemperature Warning");
    public static final List<String> cmlBitList = Arrays.asList("Invalid Command Rx", "Invalid Data Rx", "PEC Fault", "Other Communication Fault");
    
    @Override
    public void connect(Rail rail)
    {
        // The flag makes connect run once: a second call, even with another rail, is ignored until
        // disconnect runs, so the title is never bound twice.
        if (!bConnected)
        {
            getChannelTitle().textProperty().bind(rail.nameProperty());
            railView.connect(rail);
            bConnected = true;
        }
    }
    
    @Override
    public void disconnect(Rail rail)
    {
        // The rail argument is only passed on to the LED grid; the title is unbound whichever rail
        // is given.
        if (bConnected)
        {
            getChannelTitle().textProperty().unbind();
            railView.disconnect(rail);
            bConnected = false;
        }
    }
    
    @Override
    public Label getChannelTitle()
    {
        return faultStatusPaneComponents.getChannelTitle();
    }
    
    @Override
    public ToggleButton getPhaseOpenControl()
    {
        return faultStatusPaneComponents.getPhaseOpenControl();
    }
    
    private boolean bConnected = false;
    private FaultStatusPaneComponents faultStatusPaneComponents;
    private RailFaultLedPane railView;
    /**
     * Vertical gap in pixels between the title pane, the LED grid and the button.
     */
    private static int Inset = 6;
}
