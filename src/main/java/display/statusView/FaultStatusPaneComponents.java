/*
 * Builds the shared parts of a rail's fault status column: a title pane of fixed height that holds
 * a name label and a phase toggle, and a Clear Faults button. The label and the toggle are kept in
 * fields, so createChannelTitlePane must run before either getter, which return null until then;
 * calling it again replaces both fields.
 */
package display.statusView;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

public class FaultStatusPaneComponents
{
    protected Pane createChannelTitlePane()
    {
        BorderPane channelTitlePane = new BorderPane();
        
        // Setting min and max to the preferred height fixes the title pane at 41 pixels; the
        // 27-pixel label is fixed the same way at the bottom, which leaves the top strip for the
        // toggle.
        channelTitlePane.setPrefSize(Pref_Width, TitlePane_Pref_Height);
        channelTitlePane.setMinHeight(TitlePane_Pref_Height);
        channelTitlePane.setMaxHeight(TitlePane_Pref_Height);
        
        channelTitle = new Label(Default_Title);
        channelTitle.setPrefSize(Pref_Width, Title_Pref_Height);
        channelTitle.setMinHeight(Title_Pref_Height);
        channelTitle.setMaxHeight(Title_Pref_Height);
        channelTitle.setAlignment(Pos.BOTTOM_LEFT);
        channelTitlePane.setBottom(channelTitle);
        
        phaseOpenButton = new ToggleButton();
        phaseOpenButton.setPrefHeight(12);
        phaseOpenButton.setId("phase-open-button");
        BorderPane.setAlignment(phaseOpenButton,Pos.TOP_RIGHT);
        channelTitlePane.setTop(phaseOpenButton);
        
        return channelTitlePane;
    }
    
    protected Button createClearFaultsButton()
    {
        Button clearFaultsButton = new Button("Clear Faults");
        // The margin only takes effect while the button sits in a VBox, as it does in
        // DpmFaultStatusRailPane.
        VBox.setMargin(clearFaultsButton, CLEAR_FAULTS_BUTTON_INSETS);
        clearFaultsButton.setTooltip(new Tooltip("Clicking on LEDs will also clear all faults"));
        return clearFaultsButton;
    }
    
    public Label getChannelTitle()
    {
        return channelTitle;
    }
    
    public ToggleButton getPhaseOpenControl()
    {
        return phaseOpenButton;
    }
        
    private Label channelTitle;
    private ToggleButton phaseOpenButton;
    
    /**
     * These sizes are public and not final, so a change here affects every title pane built
     * afterwards.
     */
    public static String Default_Title = "Fault Status";
    
    public static int TitlePane_Pref_Height = 41;
    public static int Title_Pref_Height = 27;
    public static int Pref_Width = 220;
    public static int Pref_Height = 1600;
    public static final Insets CLEAR_FAULTS_BUTTON_INSETS = new Insets(5, 0, 2, 33);
}
