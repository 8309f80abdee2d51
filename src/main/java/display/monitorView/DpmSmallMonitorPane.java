/*
 * Builds a one-row monitor strip for a channel: a phase-open toggle and the channel title,
 * followed by a GridPane whose columns 0 to 21 each hold either a widget from SmallWidgets or a
 * placeholder from MonitorConfig. Column 4 holds the inherited statusPane, which wraps a second,
 * embedded GridPane of status indicators filled by initEmbededGridPane. Every placeholder and
 * conditional status widget is tied to the logical AND of two MonitorConfig maps for its
 * FilterType, so its flag is true only while both entries are true. The constructor must set
 * monitorConfig and widgets before init runs, since init reads both.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.scene.Node;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;

import system.FilterType;

public class DpmSmallMonitorPane extends SmallMonitorPane
{
   
   public DpmSmallMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener)
   {
      this.monitorConfig = monitorConfig;
      widgets = new SmallWidgets(monitorConfig, true);
      init(usePhaseOpener);
   }
   
   private void init(boolean usePhaseOpener)
   {
      setSpacing(SPACING);
      setPadding(PADDING);
      
      ToggleButton phaseOpenControl = widgets.createPhaseOpenControl();
      // When the opener is not wanted the toggle is still added, only hidden and disabled; its
      // managed flag is left untouched, so JavaFX still reserves its layout space and the title
      // keeps the same position as in panes that show the opener.
      if (!usePhaseOpener)
      {
         phaseOpenControl.setVisible(false);
         phaseOpenControl.setDisable(true);
      }
      getChildren().add(phaseOpenControl);
      
      getChildren().add(widgets.createChannelTitle());
      
      statusPane.setPadding(STATUS_PADDING);
      // The embedded status grid is created first because the content grid's constraints are built
      // from it; swapping these two lines would pass the field before it is assigned.
      embededeGridPane = monitorConfig.createEmbededSmallPaneStatusContentContraints();
      contentPane = monitorConfig.createSmallPaneContentContraints(embededeGridPane);
      
      // configuration panes
      BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND), 
                                             monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND));
      // The AND binding is true only when both the filter map and the placeholder map report true
      // for VOUT_COMMAND; for example filter true and placeholder false gives false to the
      // placeholder. The same variable is reassigned for each later column.
      contentPane.add(monitorConfig.createPlaceHolder(property), 0, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING));
      contentPane.add(monitorConfig.createPlaceHolder(property), 1, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG));
      contentPane.add(monitorConfig.createPlaceHolder(property), 2, 0);
      // Column 3 is the enable button, added directly with no visibility binding in this class.
      contentPane.add(widgets.createEnableButton(), 3, 0);
      // Filled before being added to statusPane below, so the status pane receives a complete
      // grid.
      initEmbededGridPane(embededeGridPane);
      
      // status pane - Embedded graphical configuration with embeded GridPane/Contraints
      statusPane.getChildren().add(embededeGridPane);
      contentPane.add(statusPane, 4, 0);
      
      // range displays
      contentPane.add((Node) widgets.createVOutRangeDisplay(null, null), 5, 0);
      contentPane.add((Node) widgets.createIOutRangeDisplay(null, null), 6, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_READ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VIN_READ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 7, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_READ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 8, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_READ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 9, 0);
      
      contentPane.add((Node) widgets.createVShuntRangeDisplay(null, null), 10, 0);
      contentPane.add((Node) widgets.createVAuxRangeDisplay(null, null), 11, 0);
      contentPane.add((Node) widgets.createVAuxShuntRangeDisplay(null, null), 12, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.PIN_READ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 13, 0);
      contentPane.add((Node) widgets.createPOutRangeDisplay(null, null), 14, 0);
      
      // Column 15 uses the internal temperature display from SmallWidgets, while the external
      // temperature in column 16 is only a placeholder.
      contentPane.add((Node) widgets.createInternalTemperatureRangeDisplay(), 15, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 16, 0);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 17, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ));
      contentPane.add(monitorConfig.createPlaceHolder(property), 18, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 19, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE), 
                                                 monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE));
      contentPane.add(monitorConfig.createPlaceHolder(property), 20, 0);
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY), 
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY));
      contentPane.add(monitorConfig.createPlaceHolder(property), 21, 0);
      
      // The content grid is added last, after all 22 columns are filled, so it follows the toggle
      // and title among this pane's children.
      getChildren().add(contentPane);
   }

   /**
    * Lays out the status indicators in row 0 of the embedded grid, columns 0 to 7: the enable
    * status and three fault displays are real widgets, the rest are placeholders.
    */
   private void initEmbededGridPane(GridPane embededeGridPane)
   {
      // enable status
      Node statusNode = widgets.createEnableStatus();
      embededeGridPane.add(statusNode, 0, 0);
      BooleanBinding property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),
                                             monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
      embededeGridPane.add(monitorConfig.createPlaceHolder(property), 1, 0);

      // conditional status
      statusNode = (Node) widgets.createVOutFaultDisplay();
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_STATUS),
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_STATUS));
      // Unlike placeholders, fault widgets are created first and then handed to
      // bindWidgetNodeProperties together with the AND flag for their FilterType.
      monitorConfig.bindWidgetNodeProperties(statusNode, property);
      embededeGridPane.add(statusNode, 2, 0);

      statusNode = (Node) widgets.createIOutFaultDisplay();
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_STATUS),
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.IOUT_STATUS));
      monitorConfig.bindWidgetNodeProperties(statusNode, property);
      embededeGridPane.add(statusNode, 3, 0);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_STATUS),
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.VIN_STATUS));
      embededeGridPane.add(monitorConfig.createPlaceHolder(property), 4, 0);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS),
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_STATUS));
      embededeGridPane.add(monitorConfig.createPlaceHolder(property), 5, 0);
      
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS),
              monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_STATUS));
      embededeGridPane.add(monitorConfig.createPlaceHolder(property), 6, 0);

      statusNode = (Node) widgets.createTemperatureFaultDisplay();
      property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.TEMP_STATUS),
                              monitorConfig.placeHolderVisibilityMap.get(FilterType.TEMP_STATUS));
      monitorConfig.bindWidgetNodeProperties(statusNode, property);
      embededeGridPane.add(statusNode, 7, 0);
      
      // After the columns are placed, the whole embedded grid is bound through the same helper to
      // the inherited status-pane binding, so that flag governs the grid as a unit on top of each
      // column's own flag.
      monitorConfig.bindWidgetNodeProperties(embededeGridPane, getStatusPaneBinding());
   }
}
