/*
 * Builds a single-row channel monitor for the computing device: a phase toggle and a title, then a
 * grid whose columns hold either live widgets from SmallWidgets or placeholders. The constructor
 * stores monitorConfig and widgets before calling init, because init and initEmbededGridPane both
 * read them. init fills columns 0 to 20 of contentPane and hands column 4 to initEmbededGridPane;
 * that column is statusPane wrapping an embedded grid. Each placeholder and each bound status
 * widget is visible only when its filter-visibility binding and its placeholder-visibility binding
 * from monitorConfig are both true.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.scene.Node;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;

import system.FilterType;

public class ComputingSmallMonitorPane extends SmallMonitorPane {

	
	/**
	 * The assignments must come before init(). init is virtual, so a subclass override also runs
	 * from here, and it relies on monitorConfig and widgets already being set.
	 */
	public ComputingSmallMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
		super();
		this.monitorConfig = monitorConfig;
		widgets = new SmallWidgets(monitorConfig, true);
		init(usePhaseOpener);
	}
	
	/**
	 * Children are appended in order: the phase toggle first, the title second, and the content
	 * grid last, once all its columns are filled.
	 */
	protected void init(boolean usePhaseOpener) {
		this.setSpacing(SPACING);
		this.setPadding(PADDING);
		
		ToggleButton phaseOpenControl = widgets.createPhaseOpenControl();
		// An unused toggle is hidden and disabled rather than left out. It stays in the children
		// list, so as a managed node it still takes up its layout slot.
		if (!usePhaseOpener) {
			phaseOpenControl.setVisible(false);
			phaseOpenControl.setDisable(true);
		}
		this.getChildren().add(phaseOpenControl);
		this.getChildren().add(widgets.createChannelTitle());
		
		//
		//  Content pane
		//
		statusPane.setPadding(STATUS_PADDING);

		// The embedded status grid is created first because createSmallPaneContentContraints takes
		// it as an argument.
		embededeGridPane = monitorConfig.createEmbededSmallPaneStatusContentContraints();
		contentPane = monitorConfig.createSmallPaneContentContraints(embededeGridPane);
		
		
		BooleanBinding property;
		// Each placeholder gets its own AND binding, and the local property variable is reused for
		// every column. For example, if the filter allows VOUT_COMMAND but its placeholder
		// visibility is false, the binding is false and the placeholder is hidden.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING));
		contentPane.add(monitorConfig.createPlaceHolder(property), 1, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG),monitorConfig.placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG));
		contentPane.add(monitorConfig.createPlaceHolder(property), 2, 0);

		contentPane.add(widgets.createEnableButton(), 3, 0);

		// The embedded grid is filled and wrapped in statusPane before statusPane is placed in
		// column 4.
		initEmbededGridPane(embededeGridPane);
		statusPane.getChildren().add(embededeGridPane);

		contentPane.add(statusPane, 4, 0);

		// In this row the range displays get null for both arguments and are cast to Node so they
		// can go into the grid.
		contentPane.add((Node) widgets.createVOutRangeDisplay(null, null), 5, 0);
		contentPane.add((Node) widgets.createIOutRangeDisplay(null, null), 6, 0);
		contentPane.add((Node) widgets.createVInRangeDisplay(null, null), 7, 0);
		contentPane.add((Node) widgets.createIInRangeDisplay(null, null), 8, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 9, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VSHUNT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VSHUNT_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 10, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUX_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUX_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 11, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 12, 0);

		contentPane.add((Node) widgets.createPInRangeDisplay(null, null), 13, 0);
		contentPane.add((Node) widgets.createPOutRangeDisplay(null, null), 14, 0);

		// This binding belongs to the EXT_TEMP_READ placeholder in column 16. The internal
		// temperature display added to column 15 in between gets no binding here.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ));
		contentPane.add((Node) widgets.createInternalTemperatureRangeDisplay(), 15, 0);
		contentPane.add(monitorConfig.createPlaceHolder(property), 16, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE),monitorConfig.placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE));
		contentPane.add(monitorConfig.createPlaceHolder(property), 17, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ),monitorConfig.placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 18, 0);

		
		contentPane.add(widgets.createNPhaseStatusLabel(), 19, 0);
		contentPane.add(widgets.createCpuPowerStateLabel(), 20, 0);

		// contentPane is added to the children only after columns 0 to 20 all exist.
		this.getChildren().add(contentPane);

	}
	
	/**
	 * Fills columns 0 to 7 of the embedded status grid. Live fault displays are bound to their
	 * status filter through bindWidgetNodeProperties instead of being wrapped in placeholders.
	 * POWER_GOOD and VMON_STATUS get placeholders, and the enable status in column 0 gets no
	 * binding.
	 */
	protected void initEmbededGridPane(GridPane embededeGridPane) {
		Node statusNode;
		BooleanBinding property;
		
		statusNode = widgets.createEnableStatus();
		embededeGridPane.add(statusNode, 0, 0);
		
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
		embededeGridPane.add(monitorConfig.createPlaceHolder(property), 1, 0);

		statusNode = (Node) widgets.createVOutFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_STATUS));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 2, 0);

		statusNode = (Node) widgets.createIOutFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.IOUT_STATUS));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 3, 0);

		statusNode = (Node) widgets.createVInFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.VIN_STATUS));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 4, 0);

		statusNode = (Node) widgets.createIInFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_STATUS));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 5, 0);
		
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_STATUS));
		embededeGridPane.add(monitorConfig.createPlaceHolder(property), 6, 0);

		statusNode = (Node) widgets.createTemperatureFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.TEMP_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.TEMP_STATUS));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 7, 0);
		
		// The grid as a whole is also bound to getStatusPaneBinding(), on top of the bindings on
		// each widget.
		monitorConfig.bindWidgetNodeProperties(embededeGridPane, getStatusPaneBinding());
	}

	
}
