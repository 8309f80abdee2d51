/*
 * Builds a narrow vertical channel monitor from LargeWidgets: a fixed-height title strip above a
 * one-column grid. Rows 0 to 16 of that grid hold the enable pane, placeholders and live readouts.
 * The constructor stores monitorConfig and widgets, calls init, then sets the CSS id. init creates
 * channelTitlePane and contentPane, attaches both, and only then fills them. initEnablePane must
 * run after contentPane exists, because it adds the inherited enablePane to row 0.
 */
package display.monitorView;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;

import system.FilterType;

public class ComputingVerticalMonitorPane extends VerticalMonitorPane {


	public ComputingVerticalMonitorPane(MonitorConfig monitorConfig, boolean usePhaseOpener) {
		super();
		this.monitorConfig = monitorConfig;
		widgets = new LargeWidgets(monitorConfig);
		init(usePhaseOpener);
		this.setId("vertical-pane");
	}
	
	protected void init(boolean usePhaseOpener) {
		this.fillWidthProperty().set(true);
		this.spacingProperty().set(5);
		this.paddingProperty().set(new Insets(0, 2, 2, 2));
		// The width is the 157-pixel content width plus the 2-pixel left and right padding: 157 +
		// 2 + 2 = 161.
		this.setPrefWidth(161); // 157 + 4

		//
		// Channel title and phase open control
		//
		channelTitlePane = new BorderPane();
		// Min, pref and max height are all 41, which fixes the height of the title strip. The
		// title label at the bottom takes 20 pixels of it.
		channelTitlePane.setPrefSize(157, 41);
		channelTitlePane.setMinHeight(41);
		channelTitlePane.setMaxHeight(41);
		
		//
		// Content pane
		//
		contentPane = monitorConfig.createVerticalPaneContentContraints();
	
		this.getChildren().add(channelTitlePane);
		this.getChildren().add(contentPane);

		Label channelTitle = widgets.createChannelTitle();
		channelTitle.setPrefSize(157, 20);
		channelTitle.setAlignment(Pos.BOTTOM_LEFT);
		channelTitlePane.setBottom(channelTitle);

		// Unlike the single-row panes, this pane leaves the phase toggle out entirely when it is
		// unused, so the top of the title strip stays empty.
		if (usePhaseOpener) {
			ToggleButton phaseOpenButton = widgets.createPhaseOpenControl();
			BorderPane.setAlignment(phaseOpenButton, Pos.TOP_RIGHT);
			channelTitlePane.setTop(phaseOpenButton);
		}

		initEnablePane(widgets, monitorConfig);

		BooleanBinding property;
		// A placeholder shows only when both the filter visibility and the placeholder visibility
		// for its type are true.
		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.POWER_GOOD),monitorConfig.placeHolderVisibilityMap.get(FilterType.POWER_GOOD));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 1);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 2);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG),monitorConfig.placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 3);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING),monitorConfig.placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 4);

		// Rows 5 to 15 are live widgets added with no visibility binding here. The range displays
		// take true as their second argument for voltages and currents and false for power.
		contentPane.add((Node) widgets.createVOutRangeDisplay(null, true), 0, 5);
		contentPane.add((Node) widgets.createIOutRangeDisplay(null, true), 0, 6);
		contentPane.add((Node) widgets.createVInRangeDisplay(null, true), 0, 7);
		contentPane.add((Node) widgets.createIInRangeDisplay(null, true), 0, 8);
		contentPane.add((Node) widgets.createPInRangeDisplay(null, false), 0, 9);
		contentPane.add((Node) widgets.createPOutRangeDisplay(null, false), 0, 10);
		contentPane.add(widgets.getTemperaturesPane(), 0, 11);
		contentPane.add(widgets.createDutyCycleStatus(), 0, 12);
		contentPane.add(widgets.createReadFrequencyStatus(), 0, 13);
		contentPane.add(widgets.createNPhaseStatus(), 0, 14);
		contentPane.add(widgets.createCpuPowerState(), 0, 15);

		property = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(FilterType.EFFICIENCY),monitorConfig.placeHolderVisibilityMap.get(FilterType.EFFICIENCY));
		contentPane.add(monitorConfig.createPlaceHolder(property), 0, 16);

		
	}
	
	/**
	 * Fills the enable pane with the enable control and status and adds it to the content pane.
	 * @param widgets
	 * @param monitorConfig
	 */
	protected void initEnablePane(Widgets widgets, MonitorConfig monitorConfig){
		
		//
		// the enable pane is the pane with the enable control and status
		//
		enablePane.alignmentProperty().set(Pos.CENTER_RIGHT);
		// A 21-pixel right inset and 13 pixels of spacing place the button and the status toward
		// the right edge.
		enablePane.paddingProperty().set(new Insets(0, 21, 0, 0));
		enablePane.spacingProperty().set(13);
		enablePane.getChildren().add(widgets.createEnableButton());
		enablePane.getChildren().add(widgets.createEnableStatus());
		contentPane.add(enablePane, 0, 0);
		
		// Binding managed as well as visible makes the row collapse when hidden: if neither
		// ENABLE_STATUS nor ENABLE_COMMAND is visible, enablePane takes no space in row 0.
		BooleanBinding orBinding = monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).or(monitorConfig.filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND));
		enablePane.visibleProperty().bind(orBinding);
		enablePane.managedProperty().bind(orBinding);
		
	}

}
