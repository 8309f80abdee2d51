/*
 * A variant of the computing single-row monitor that reuses the parent's fields and constructor
 * but overrides both layout methods. The parent constructor calls init, which dispatches to this
 * class's init; that in turn calls the overridden initEmbededGridPane, so only this layout is
 * built. Compared with the parent row, it puts live VOut and on/off config controls in columns 0
 * and 2 and a read-frequency status in column 18. It uses placeholders for IIn, PIn, POut, NPHASE
 * and CPU power state, and adds an efficiency column 21. Its status grid binds the fault displays
 * to *_READ filter types.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

import system.FilterType;

public class ComputingSmallMonitorPane68200 extends ComputingSmallMonitorPane {
	

	/**
	 * There is no init call here, because super already ran the overridden init; calling it again
	 * would add a second set of children.
	 */
	public ComputingSmallMonitorPane68200(MonitorConfig monitorConfig, boolean usePhaseOpener) {
		super(monitorConfig, usePhaseOpener);
	}

	/**
	 * The setup before the content grid matches the parent: a toggle that is hidden but present
	 * when unused, then the title.
	 */
	@Override
	protected void init(boolean usePhaseOpener) {
		this.setSpacing(SPACING);
		this.setPadding(PADDING);
		
		ToggleButton phaseOpenControl = widgets.createPhaseOpenControl();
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

		embededeGridPane = monitorConfig.createEmbededSmallPaneStatusContentContraints();
		contentPane = monitorConfig.createSmallPaneContentContraints(embededeGridPane);

		// Column 0 holds the live VOut control, so no VOUT_COMMAND binding is built here.
		contentPane.add(widgets.createVOutControl(), 0, 0);

		BooleanBinding property;
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING));
		contentPane.add(monitorConfig.createPlaceHolder(property), 1, 0);

		// The on/off choice box sits in an HBox with a 1-pixel left inset. Its min, pref and max
		// sizes are all 79 by 23, which pins the box to that size whatever the column width.
		HBox hboxOnOffConfig = new HBox();
		hboxOnOffConfig.paddingProperty().set(new Insets(0, 0, 0, 1));
		hboxOnOffConfig.spacingProperty().set(1);

		OnOffConfigChoiceBox onOffConfigChoiceBox = widgets.createOnOffConfigControl();
		onOffConfigChoiceBox.setMinSize(79,23);
		onOffConfigChoiceBox.setPrefSize(79,23);
		onOffConfigChoiceBox.setMaxSize(79,23);
		hboxOnOffConfig.getChildren().add(onOffConfigChoiceBox);
		contentPane.add(hboxOnOffConfig, 2, 0);

		// Columns 3 through 7 match the parent row: the enable button, statusPane in column 4, and
		// the VOut, IOut and VIn range displays.
		contentPane.add(widgets.createEnableButton(), 3, 0);

		initEmbededGridPane(embededeGridPane);
		statusPane.getChildren().add(embededeGridPane);

		contentPane.add(statusPane, 4, 0);

		contentPane.add((Node) widgets.createVOutRangeDisplay(null, null), 5, 0);
		contentPane.add((Node) widgets.createIOutRangeDisplay(null, null), 6, 0);
		contentPane.add((Node) widgets.createVInRangeDisplay(null, null), 7, 0);

		// Column 8 is a placeholder for IIN_READ, where the parent row has an IIn range display.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 8, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 9, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VSHUNT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VSHUNT_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 10, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUX_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUX_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 11, 0);


		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 12, 0);

		// The power readings in columns 13 and 14 are placeholders bound to PIN_READ and POUT_READ
		// rather than live range displays.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.PIN_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.PIN_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 13, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POUT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.POUT_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 14, 0);

		contentPane.add((Node) widgets.createInternalTemperatureRangeDisplay(), 15, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ));
		contentPane.add(monitorConfig.createPlaceHolder(property), 16, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE),monitorConfig.placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE));
		contentPane.add(monitorConfig.createPlaceHolder(property), 17, 0);

		// Column 18 holds the live read-frequency status, and no visibility binding is set on it
		// here.
		contentPane.add(widgets.createReadFrequencyStatus(), 18, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.NPHASE),monitorConfig.placeHolderVisibilityMap.get(FilterType.NPHASE));
		contentPane.add(monitorConfig.createPlaceHolder(property), 19, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE),monitorConfig.placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE));
		contentPane.add(monitorConfig.createPlaceHolder(property), 20, 0);

		// Column 21, for EFFICIENCY, extends the row one column past the parent's columns 0 to 20.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY),monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY));
		contentPane.add(monitorConfig.createPlaceHolder(property), 21, 0);

		this.getChildren().add(contentPane);

	}
	
	/**
	 * Uses the same column order as the parent status grid, with different bindings. The VOut,
	 * IOut and VIn fault displays follow VOUT_READ, IOUT_READ and VIN_READ, and the temperature
	 * fault display follows INT_TEMP_READ. Column 5 is an IIN_STATUS placeholder instead of an IIn
	 * fault widget.
	 */
	@Override
	protected void initEmbededGridPane(GridPane embededeGridPane) {
		Node statusNode;
		BooleanBinding property;

		statusNode = widgets.createEnableStatus();
		embededeGridPane.add(statusNode, 0, 0);
		
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
		embededeGridPane.add(monitorConfig.createPlaceHolder(property), 1, 0);

		statusNode = (Node) widgets.createVOutFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_READ));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 2, 0);

		statusNode = (Node) widgets.createIOutFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IOUT_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.IOUT_READ));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 3, 0);

		statusNode = (Node) widgets.createVInFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VIN_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.VIN_READ));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 4, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.IIN_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.IIN_STATUS));
		embededeGridPane.add(monitorConfig.createPlaceHolder(property), 5, 0);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VMON_STATUS),monitorConfig.placeHolderVisibilityMap.get(FilterType.VMON_STATUS));
		embededeGridPane.add(monitorConfig.createPlaceHolder(property), 6, 0);

		statusNode = (Node) widgets.createTemperatureFaultDisplay();
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ),monitorConfig.placeHolderVisibilityMap.get(FilterType.INT_TEMP_READ));
		monitorConfig.bindWidgetNodeProperties(statusNode, property);
		embededeGridPane.add(statusNode, 7, 0);

		// As in the parent, the whole grid is also bound to getStatusPaneBinding().
		monitorConfig.bindWidgetNodeProperties(embededeGridPane, getStatusPaneBinding());
	}

}
