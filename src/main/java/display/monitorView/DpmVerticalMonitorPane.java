/*
 * Builds the tall, single-column form of a channel monitor: a fixed-height title area, then a
 * GridPane from MonitorConfig whose rows 0 to 16 hold the enable controls, placeholders, range
 * displays and the temperatures pane from LargeWidgets. Placeholders get the AND of the filter and
 * placeholder visibility maps for their FilterType, while the enable row uses its own OR rule. The
 * constructor sets monitorConfig and widgets before init, and init must create contentPane before
 * initEnablePane adds to it.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;

import system.FilterType;

public class DpmVerticalMonitorPane extends VerticalMonitorPane
{
   
   public DpmVerticalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener)
   {
      this.monitorConfig = monitorConfig;
      widgets = new LargeWidgets(monitorConfig);
      init(usePhaseOpener);
      // The id is set after init and names this pane for CSS id selectors.
      setId("vertical-pane");
   }
   
   private void init(boolean usePhaseOpener)
   {
      fillWidthProperty().set(true);
      spacingProperty().set(5);
      paddingProperty().set(new Insets(0, 2, 2, 2));
      // The title pieces are 157 wide: the preferred width of 161 minus the left and right padding
      // of 2 each (161 - 2 - 2 = 157).
      setPrefWidth(161);
      
      channelTitlePane = new BorderPane();
      // Pref, min and max height are all 41, which pins the title area to 41 pixels however the
      // VBox resizes.
      channelTitlePane.setPrefSize(157, 41);
      channelTitlePane.setMinHeight(41);
      channelTitlePane.setMaxHeight(41);
      
      contentPane = monitorConfig.createVerticalPaneContentContraints();
      getChildren().add(channelTitlePane);
      getChildren().add(contentPane);
      
      Label channelTitle = widgets.createChannelTitle();
      channelTitle.setPrefSize(157, 20);
      channelTitle.setAlignment(Pos.BOTTOM_LEFT);
      channelTitlePane.setBottom(channelTitle);
      // Unlike the small pane, the toggle is not created at all without the phase opener, so the
      // top of the title pane stays empty.
      if (usePhaseOpener)
      {
         ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
         BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
         channelTitlePane.setTop(phaseOpenButton);
      }
      
      initEnablePane(widgets, monitorConfig);
      
      BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD), 
                                             monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 1);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 2);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 3);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 4);
      
      // Range displays are cast to Node for the grid; VOut and IOut pass true as the second
      // argument and the rest pass false.
      contentPane.add((Node) widgets.createVOutRangeDisplay(null, true), 0, 5);
      contentPane.add((Node) widgets.createIOutRangeDisplay(null, true), 0, 6);
      
      contentPane.add((Node) widgets.createVShuntRangeDisplay(null, false), 0, 7);
      contentPane.add((Node) widgets.createVAuxRangeDisplay(null, false), 0, 8);
      contentPane.add((Node) widgets.createVAuxShuntRangeDisplay(null, false), 0, 9);
      contentPane.add((Node) widgets.createPOutRangeDisplay(null, false), 0, 10);
      // Row 11 takes the temperatures pane from LargeWidgets in place of separate temperature
      // displays.
      contentPane.add(widgets.getTemperaturesPane(), 0, 11);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 12);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 13);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 14);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 15);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY), 
                                                                  monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY));
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 16);
   }
   
   /**
    * Puts the enable button and enable status side by side in row 0, right-aligned with 21 pixels
    * of right padding. The row is shown when either the ENABLE_STATUS or the ENABLE_COMMAND filter
    * flag is true; the placeholder map is not consulted here.
    */
   private void initEnablePane(Widgets widgets, MonitorConfig monitorConfig)
   {
      enablePane.alignmentProperty().set(Pos.CENTER_RIGHT);
      enablePane.paddingProperty().set(new Insets(0, 21, 0, 0));
      enablePane.spacingProperty().set(13);
      enablePane.getChildren().add(widgets.createEnableButton());
      enablePane.getChildren().add(widgets.createEnableStatus());
      contentPane.add(enablePane, 0, 0);
      BooleanBinding orBinding = monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND));
      enablePane.visibleProperty().bind(orBinding);
      // Binding managed as well as visible means a hidden enable row gives up its layout space;
      // both properties are bound, so setting them directly later would throw.
      enablePane.managedProperty().bind(orBinding);
   }
}
