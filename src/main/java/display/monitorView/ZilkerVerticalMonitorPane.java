/*
 * Builds a fixed-width vertical column of monitor controls for one channel: a title strip on top
 * and a content pane whose rows 0 through 16 are filled in a set order with widgets from a
 * LargeWidgets instance. The enable and power-good rows sit in HBoxes whose visibility and layout
 * participation follow the filter visibility properties held by the MonitorConfig. Later rows use
 * placeholders driven by the AND of a filter flag and its placeholder flag. dispose releases the
 * power-good row's bindings and children before handing the rest to the parent class.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import system.FilterType;

public class ZilkerVerticalMonitorPane extends VerticalMonitorPane
{
    /**
     * The config and the widget factory must be set before init runs, because init reads both
     * fields.
     */
    public ZilkerVerticalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener)
    {
        this.monitorConfig = monitorConfig;
        this.widgets = new LargeWidgets(monitorConfig);
        init(usePhaseOpener);
        setId("vertical-pane");
    }

    private void init(boolean usePhaseOpener)
    {
        // The top padding is zero so the title strip sits flush with the top edge, and the 2 + 2
        // side padding plus the 157-wide title fills the 161 preferred width.
        fillWidthProperty().set(true);
        spacingProperty().set(5.0);
        paddingProperty().set(new Insets(0,2,2,2));

        setPrefWidth(161);
        
        // Min, pref and max height are all 41, so the strip keeps the same height whether or not
        // the phase-open toggle is added.
        channelTitlePane = new BorderPane();
        channelTitlePane.setPrefSize(157, 41);
        channelTitlePane.setMinHeight(41);
        channelTitlePane.setMaxHeight(41);

        contentPane = monitorConfig.createVerticalPaneContentContraints();
        
        getChildren().add(channelTitlePane);
        getChildren().add(contentPane);

        // The title goes in the bottom region, aligned bottom-left, which leaves the top region
        // free for the optional phase-open toggle.
        Label channelTitle = widgets.createChannelTitle();
        channelTitle.setPrefSize(157, 20);
        channelTitle.setAlignment(Pos.BOTTOM_LEFT);
        channelTitlePane.setBottom(channelTitle);
        if( usePhaseOpener )
        {
            ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
            BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
            channelTitlePane.setTop(phaseOpenButton);
        }

        // These helpers add to rows 0 and 1 of contentPane, so they must run after contentPane is
        // created above.
        initEnablePane(widgets, monitorConfig);
        initPowerGoodPane(widgets, monitorConfig);

        // Rows 2 to 9 follow in fixed order; a new control inserted here must shift the later
        // indices, or it will share a cell with an existing row.
        contentPane.add(widgets.createVOutControl(), 0, 2);
        
        VBox onOffConfigBox = new VBox();
        onOffConfigBox.spacingProperty().set(4);
        onOffConfigBox.getChildren().add( widgets.createOnOffConfigControl() );
        onOffConfigBox.getChildren().add( widgets.createOnOffConfigPinActionControl() );
        contentPane.add(onOffConfigBox,0,3);
        
        contentPane.add(widgets.createMarginControl(), 0, 4);
        // Each range display is cast to Node before it is added; every call passes true as the
        // second argument except input current, which passes false.
        contentPane.add((Node) widgets.createVOutRangeDisplay(null, true), 0, 5);
        contentPane.add((Node) widgets.createIOutRangeDisplay(null, true), 0, 6);
        contentPane.add((Node) widgets.createVInRangeDisplay(null,true),0,7);
        contentPane.add((Node) widgets.createIInRangeDisplay(null, false), 0, 8);
        contentPane.add((Node) widgets.createVMonRangeDisplay(null, true), 0, 9);
        
        // Row 10 gets a placeholder built from the AND of the POUT_READ filter flag and its
        // placeholder flag.
        BooleanBinding statusOrRead = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),
                                                   monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ));
        contentPane.add(monitorConfig.createPlaceHolder(statusOrRead),0,10);

        contentPane.add(widgets.getTemperaturesPane(),0,11);
        
        contentPane.add(widgets.createDutyCycleStatus(), 0, 12);
        contentPane.add(widgets.createReadFrequencyStatus(), 0, 13);
        // The same variable is reused for rows 14 to 16, and each row gets a fresh AND of its own
        // filter type's two flags.
        BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE), monitorConfig.placeHolderVisibilityMap.get( FilterType.NPHASE) );
        contentPane.add(monitorConfig.createPlaceHolder(property),0,14);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE), monitorConfig.placeHolderVisibilityMap.get( FilterType.CPU_POWER_STATE) );
        contentPane.add(monitorConfig.createPlaceHolder(property),0,15);
        property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY), monitorConfig.placeHolderVisibilityMap.get( FilterType.EFFICIENCY) );
        contentPane.add(monitorConfig.createPlaceHolder(property),0,16);
    }

    private void initEnablePane(Widgets widgets, MonitorConfig monitorConfig)
    {
        enablePane.alignmentProperty().set(Pos.CENTER_RIGHT);
        enablePane.paddingProperty().set(new Insets(0, 21, 0, 0));
        enablePane.spacingProperty().set(13.0);
        enablePane.getChildren().add(widgets.createEnableButton());
        enablePane.getChildren().add(widgets.createEnableStatus());
        contentPane.add(enablePane, 0, 0);

        // The enable row stays visible while either the status filter or the command filter is on;
        // managed is bound too, so a hidden row takes no layout space.
        BooleanBinding visible = Bindings.or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS),
        									 monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND) );
        enablePane.visibleProperty().bind(visible);
        enablePane.managedProperty().bind(visible);
    }

    /**
     * Kept in a field so dispose can reach the row after init has finished.
     */
    private HBox powerGoodPane = new HBox();

    private void initPowerGoodPane(Widgets widgets, MonitorConfig monitorConfig)
    {
        // The cast assumes the widget factory returns a ToggleButton for the power-good status.
        ToggleButton powerGoodStatus = (ToggleButton) widgets.createPowerGoodStatus();

        powerGoodPane.alignmentProperty().set(Pos.CENTER_RIGHT);
        powerGoodPane.paddingProperty().set(new Insets(0, 20, 0, 0));
        powerGoodPane.spacingProperty().set(12.0);
        powerGoodPane.getChildren().add(widgets.createPowerGoodLabel());
        powerGoodPane.getChildren().add(powerGoodStatus);
        contentPane.add(powerGoodPane, 0, 1);
        powerGoodPane.setPrefHeight(13);

        // Visibility and managed state follow only the POWER_GOOD filter, so turning it off
        // collapses row 1.
        BooleanProperty property = monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD);
        powerGoodPane.visibleProperty().bind(property);
        powerGoodPane.managedProperty().bind(property);
    }
    
    
    
    @Override
    public void dispose()
    {
        // The row's visibility bindings are released before its children are cleaned up and the
        // field is dropped; the parent's disposal runs last.
        monitorConfig.unbindNodeVisibility(powerGoodPane);
        cleanupNodeCollection(powerGoodPane.getChildren());
        powerGoodPane = null;
        super.dispose();
    }

}
