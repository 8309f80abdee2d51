/*
 * A JavaFX pane that draws a CurvedMeter gauge and layers a numeric readout, a caption label, a
 * margins toggle and, optionally, three status LEDs on top of it. Every overlay binds its position
 * to the meter's center, margin-end or radius properties, so the meter must be built first and the
 * init steps run in a fixed order. Callers write valueProperty, faultProperty and warningProperty.
 * The value drives both the meter's needle and the formatted text. Fault and warning changes
 * relight the LEDs. Range properties are passed through to the meter, and dispose undoes the
 * bindings and listeners and drops the meter.
 */
package control.meter.monitor;

import connect.FormattedStringBinding;

import control.meter.CurvedMeter;
import control.meter.FaultDisplay;
import control.meter.RangeDisplay;
import control.meter.StageOpener;

import display.monitorView.LargeWidgets;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.ClosePath;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;
import javafx.scene.shape.VLineTo;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

@SuppressWarnings("restriction")
public class VuMeter extends Pane implements RangeDisplay, FaultDisplay {
	
	/**
	 * The meter is relocated by these offsets, so overlays bound to the meter's local coordinates
	 * add them to land in this pane's coordinates.
	 */
	private int xOffset = 10;
	private int yOffset = 10;
	
	private Path ledBackgroundPath;
	private CurvedMeter meter;
	private ToggleButton greenLED;
	private ToggleButton yellowLED;
	private ToggleButton redLED;
	/**
	 * Fixed at construction. When false, the LED nodes and background path are never created and
	 * their fields stay null, which is why dispose null-checks them.
	 */
	private final boolean useLEDs;
	private final Label dataTypeLabel = new Label();
	private ToggleButton marginsButton;
	private StageOpener stageOpener;
	private Stage marginsStage;
	private final TextField valueField = new TextField();
	/**
	 * A second field showing the same text, shifted up and left by one pixel and added behind
	 * valueField, so it shows as an offset highlight.
	 */
	private final TextField valueFieldHilight = new TextField();
	
	private SimpleDoubleProperty valueProperty = new SimpleDoubleProperty();
	private SimpleBooleanProperty faultProperty = new SimpleBooleanProperty();
	private SimpleBooleanProperty warningProperty = new SimpleBooleanProperty();

	public VuMeter(String label, CurvedMeter.DisplaySettings displaySettings, Boolean useLEDs, String valueUnits) {
		// A null argument defaults to showing the LEDs.
		this.useLEDs = (useLEDs == null) ? true : useLEDs;
		this.setId("monitor");
		// With the meter sized 20 pixels smaller on each axis, the default meter size is 127 by
		// 81.
		this.setPrefSize(147, 101);
		this.setMinHeight(101);
		init(label, displaySettings, valueUnits);
	}
	
	private void init(String label, CurvedMeter.DisplaySettings displaySettings, String valueUnits) {
		// Order matters. initStatusLEDs runs before initCenter adds the meter to the children, so
		// the LED background and LEDs are drawn beneath the meter, while the value fields, button
		// and label are added later and drawn above it.
		initMeter(displaySettings);
		if(useLEDs) {
			initStatusLEDs();
		}
		initMeterLine();
		initCenter(valueUnits);
		initMarginsButton();
		initBottom(label);
		initValueProperty();
		if(useLEDs) {
			// setFaults is not called here, so the LED states are first set only when fault or
			// warning changes.
			initFaultListeners();
		}
	}
	
	private void initMeter(CurvedMeter.DisplaySettings displaySettings) {
		meter = new CurvedMeter(displaySettings);
		// The 20-pixel reduction matches the 10-pixel offset applied on each side.
		meter.prefWidthProperty().bind(widthProperty().subtract(20));
		meter.prefHeightProperty().bind(heightProperty().subtract(20));
	}
	
	private void initMeterLine() {
		final double Y_OFFSET = 27;
		meter.lineYStartProperty().bind(heightProperty().subtract(Y_OFFSET));
		meter.lineXStartProperty().bind(new DoubleBinding() {
			{
				this.bind(heightProperty());
				this.bind(meter.centerXProperty());
				this.bind(meter.valueProperty());
				this.bind(meter.getSettings().minProperty());
				this.bind(meter.getSettings().maxProperty());
			}
			
			@Override
			protected double computeValue() {
				double valueAngle = meter.getValueAngle();
				double absAngle = Math.abs(meter.getMeterCenterAngle() - valueAngle);
				double offset = Math.tan(absAngle * Math.PI / 180) * (meter.centerYProperty().get() - (heightProperty().get() - Y_OFFSET));
				if (valueAngle <= meter.getMeterCenterAngle()) {
					return meter.centerXProperty().get() - offset;
				} else {
					return meter.centerXProperty().get() + offset;
				}
			}
		});
	}
	
	private void initCenter(String valueUnits) {
		meter.relocate(xOffset, yOffset);
		this.getChildren().add(meter);
		
		final DoubleProperty startX = meter.getMarginLowStartXProperty();
		meter.getMarginLowStartYProperty();
		final DoubleProperty endX = meter.getMarginHighEndXProperty();
		
		// The readout spans from the low margin start to the high margin end plus 24. For example,
		// ends at 20 and 109 give 113, the same as the preferred width set below.
		DoubleBinding width = endX.subtract(startX).add(24);
		
		valueField.setId("meter-value-field");
		valueField.setMinHeight(30);
		valueField.setPrefSize(113, 30);
		valueField.prefWidthProperty().bind(width);
		// Centers the field on the meter's center: centerX minus half the width, shifted into pane
		// coordinates, plus one pixel.
		valueField.layoutXProperty().bind(meter.centerXProperty().subtract(width.divide(2)).add(xOffset).add(1));
		// The field's top sits one pixel below the pane's vertical midline.
		valueField.layoutYProperty().bind(heightProperty().divide(2).add(1));
		valueField.alignmentProperty().set(Pos.CENTER);
		valueField.textProperty().bind(new FormattedStringBinding(valueProperty, valueUnits));
		
		valueFieldHilight.setId("meter-value-field-hilight");
		valueFieldHilight.setMinHeight(30);
		valueFieldHilight.setPrefSize(113, 30);
		valueFieldHilight.prefWidthProperty().bind(width);
		valueFieldHilight.layoutXProperty().bind(meter.centerXProperty().subtract(width.divide(2)).add(xOffset).add(1));
		valueFieldHilight.layoutYProperty().bind(heightProperty().divide(2).add(1));
		valueFieldHilight.alignmentProperty().set(Pos.CENTER);
		valueFieldHilight.translateXProperty().set(-1);
		valueFieldHilight.translateYProperty().set(-1);
		valueFieldHilight.textProperty().bind(valueField.textProperty());
		
		this.getChildren().add(valueFieldHilight);
		this.getChildren().add(valueField);
	}
	
	private void initMarginsButton() {
		marginsButton = new ToggleButton();
		marginsButton.setMinSize(11, 11);
		marginsButton.setPrefSize(11, 11);
		marginsButton.setMaxSize(11, 11);

		// Places the button at the right edge of the value field, using the field's actual width
		// rather than the bound preferred width.
		marginsButton.layoutXProperty().bind(meter.centerXProperty().add(valueField.widthProperty().divide(2)).add(xOffset));
		marginsButton.layoutYProperty().bind(heightProperty().subtract(24).add(yOffset));
		marginsButton.getStyleClass().add("diagonal-arrow-button");
		
		// The button starts hidden and disabled until setMarginsStageOpener receives a non-null
		// opener.
		marginsButton.setSelected(false);
		marginsButton.setDisable(true);
		marginsButton.setVisible(false);
		
		this.getChildren().add(marginsButton);
		marginsButton.selectedProperty().addListener(marginButtonSelectionInvalidationListener);
	}
	
	/**
	 * Selecting the button opens a stage through stageOpener and keeps it. A close request on that
	 * window deselects the button, which re-enters this listener's else branch and closes the kept
	 * stage. Deselecting by clicking also closes it. The opener must be set before selection is
	 * possible, which the disabled state ensures.
	 */
	private InvalidationListener marginButtonSelectionInvalidationListener = new InvalidationListener() {
		@Override
		public void invalidated(Observable arg0) {
			if(marginsButton.isSelected()) {
				marginsStage = stageOpener.openStage();
				marginsStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
					@Override
					public void handle(WindowEvent we) {
						marginsButton.setSelected(false);
					}
				});
			}
			else {
				marginsStage.close();
			}
		}
	};
	
	/**
	 * Sets the {@link #stageOpener}. If set to null, will hide and disable the margins button.
	 * @param stageOpener
	 */
	@Override
	public void setMarginsStageOpener(StageOpener stageOpener) {
		this.stageOpener = stageOpener;
		marginsButton.setDisable(stageOpener == null);
		marginsButton.setVisible(stageOpener != null);
	}
	
	private void initBottom(String labelText) {
		dataTypeLabel.setText(labelText);
		dataTypeLabel.setPrefWidth(100);
		// The label is centered on the meter's center using its own measured width, so the
		// position follows the label's width as it changes.
		dataTypeLabel.layoutXProperty().bind(meter.centerXProperty().subtract(dataTypeLabel.widthProperty().divide(2)).add(xOffset));
		dataTypeLabel.layoutYProperty().bind(heightProperty().subtract(27).add(yOffset));
		dataTypeLabel.setAlignment(Pos.BASELINE_CENTER);
		dataTypeLabel.getStyleClass().add("vu-meter-label");
		this.getChildren().add(dataTypeLabel);
	}
	
	private void initValueProperty() {
		// One-way binding. The meter's value cannot be set directly while it is bound.
		meter.valueProperty().bind(valueProperty);
	}
	
	private void initFaultListeners() {
		// One listener serves both properties, so a change to either re-evaluates all three LEDs
		// together.
		warningProperty.addListener(invalidationListener);
		faultProperty.addListener(invalidationListener);
	}
	
	private InvalidationListener invalidationListener = new InvalidationListener() {
		@Override
		public void invalidated(Observable arg0) {
			setFaults();
		}
	};
	
	/*
	 * Lights exactly one of the three status LEDs; a fault takes precedence over a warning.
	 */
	private void setFaults() {
		if(faultProperty.getValue()) {
			redLED.setSelected(true);
			yellowLED.setSelected(false);
			greenLED.setSelected(false);
		}
		else if(warningProperty.getValue()) {
			redLED.setSelected(false);
			yellowLED.setSelected(true);
			greenLED.setSelected(false);
		}
		else {
			redLED.setSelected(false);
			yellowLED.setSelected(false);
			greenLED.setSelected(true);
		}
	}
	
	private void initStatusLEDs() {
		ledBackgroundPath = makeLedBackgroundPath();
		ledBackgroundPath.getStyleClass().add("meter-led-background-path");
		redLED = LargeWidgets.createRedLED();
		yellowLED = LargeWidgets.createYellowLED();
		greenLED = LargeWidgets.createGreenLED();
		
		final DoubleProperty startX = meter.getMarginLowStartXProperty();
		final DoubleProperty endX = meter.getMarginHighEndXProperty();
		final DoubleProperty endY = meter.getMarginHighEndYProperty();
		
		// backgroundHeight is the distance from the high margin end down to the midline, minus 3.
		// The LED row sits 14 pixels above the midline, less a fifth of that height. midX is the
		// midpoint of the margin span minus 6. For example, with ends at 20 and 109, midX is 58.5,
		// so the red, yellow and green LEDs land at 50.5, 68.5 and 86.5 after the offset, 18
		// pixels apart.
		DoubleBinding backgroundHeight = heightProperty().divide(2).subtract(endY).subtract(3);
		DoubleBinding yLos = heightProperty().divide(2).subtract(14).subtract(backgroundHeight.divide(5));
		DoubleBinding midX = startX.add(((endX.subtract(startX)).divide(2)).subtract(6));
		
		redLED.layoutXProperty().bind(midX.subtract(18).add(xOffset));
		redLED.layoutYProperty().bind(yLos);
		yellowLED.layoutXProperty().bind(midX.add(xOffset));
		yellowLED.layoutYProperty().bind(yLos);
		greenLED.layoutXProperty().bind(midX.add(18).add(xOffset));
		greenLED.layoutYProperty().bind(yLos);
		
		this.getChildren().addAll(ledBackgroundPath, redLED, yellowLED, greenLED);
	}
	
	/**
	 * Builds a closed outline. It starts low under the margin start, runs a vertical line up, arcs
	 * clockwise (sweep flag) to the high margin end on a radius 10 less than the meter's, drops
	 * back down and closes. The start y is startY plus (height/2 − startY − 3), which is height/2
	 * − 3, just above the value field's top at height/2 + 1. This height uses startY, while
	 * initStatusLEDs uses endY.
	 */
	private Path makeLedBackgroundPath() {
		Path path = new Path();
		
		final DoubleProperty startX = meter.getMarginLowStartXProperty();
		final DoubleProperty startY = meter.getMarginLowStartYProperty();
		final DoubleProperty endX = meter.getMarginHighEndXProperty();
		final DoubleProperty endY = meter.getMarginHighEndYProperty();
		final DoubleProperty radius = meter.getRadius();
		DoubleBinding backgroundHeight = heightProperty().divide(2).subtract(startY).subtract(3);
		
		MoveTo start = new MoveTo();
		start.xProperty().bind(startX.add(xOffset));
		start.yProperty().bind(startY.add(backgroundHeight));
		VLineTo upLeftEdge = new VLineTo();
		upLeftEdge.yProperty().bind(startY.add(3).add(yOffset));
		ArcTo rightOverTop = new ArcTo();
		rightOverTop.setSweepFlag(true);
		rightOverTop.xProperty().bind(endX.add(xOffset));
		rightOverTop.yProperty().bind(endY.add(3).add(yOffset));
		rightOverTop.radiusXProperty().bind(radius.subtract(10));
		rightOverTop.radiusYProperty().bind(radius.subtract(10));
		VLineTo downRightEdge = new VLineTo();
		downRightEdge.yProperty().bind(endY.add(backgroundHeight));
		ClosePath closePath = new ClosePath();
		
		path.getElements().addAll(start, upLeftEdge, rightOverTop, downRightEdge, closePath);
		return path;
	}
	
	/**
	 * Calls {@link CurvedMeter#dispose()} and unbinds the {@link #meter}, as well as associated properties of components so that this monitor can be garbage collected.
	 */
	@Override
	public void dispose() {
		// Each property bound during init is unbound here. The null checks cover the case where
		// the LED parts were never created.
		valueField.textProperty().unbind();
		valueField.prefWidthProperty().unbind();
		valueField.layoutXProperty().unbind();
		valueField.layoutYProperty().unbind();
		
		valueFieldHilight.textProperty().unbind();
		valueFieldHilight.prefWidthProperty().unbind();
		valueFieldHilight.layoutXProperty().unbind();
		valueFieldHilight.layoutYProperty().unbind();
		
		marginsButton.layoutXProperty().unbind();
		marginsButton.layoutYProperty().unbind();
		
		dataTypeLabel.layoutXProperty().unbind();
		dataTypeLabel.layoutYProperty().unbind();
		
		if (ledBackgroundPath != null) {
			for(PathElement e : ledBackgroundPath.getElements()) {
				if(e instanceof MoveTo) {
					((MoveTo) e).xProperty().unbind();
					((MoveTo) e).yProperty().unbind();
				}
				else if(e instanceof VLineTo) {
					((VLineTo) e).yProperty().unbind();
				}
				else if(e instanceof ArcTo) {
					((ArcTo) e).xProperty().unbind();
					((ArcTo) e).yProperty().unbind();
					((ArcTo) e).radiusXProperty().unbind();
					((ArcTo) e).radiusYProperty().unbind();
				}
			}
		}
		
		if (redLED != null) {
			redLED.layoutXProperty().unbind();
			redLED.layoutYProperty().unbind();
		}

		if (yellowLED != null) {
			yellowLED.layoutXProperty().unbind();
			yellowLED.layoutYProperty().unbind();
		}

		if (greenLED != null) {
			greenLED.layoutXProperty().unbind();
			greenLED.layoutYProperty().unbind();	
		}

		// The meter's own bindings are released before meter.dispose() and before the field is
		// cleared. After this, getMeter returns null and the accessors that pass through to the
		// meter must not be called.
		meter.valueProperty().unbind();
		
		meter.lineYStartProperty().unbind();
		meter.lineXStartProperty().unbind();
		
		meter.prefWidthProperty().unbind();
		meter.prefHeightProperty().unbind();
		
		meter.dispose();
		meter = null;
		
		// Removing these listeners stops selection and fault or warning changes from reaching this
		// pane after disposal.
		marginsButton.selectedProperty().removeListener(marginButtonSelectionInvalidationListener);
		
		warningProperty.removeListener(invalidationListener);
		faultProperty.removeListener(invalidationListener);
	}
	
	public CurvedMeter getMeter() {
		return meter;
	}
	
	private SimpleBooleanProperty isSupportedProperty = new SimpleBooleanProperty();
	
	@Override
	public SimpleBooleanProperty isSupportedProperty() {
		return isSupportedProperty;
	}

	/**
	 * Calls {@link CurvedMeter#maxProperty()}
	 */
	@Override
	public SimpleDoubleProperty maxProperty() {
		return meter.maxProperty();
	}

	/**
	 * Calls {@link CurvedMeter#overFaultProperty()}
	 */
	@Override
	public SimpleDoubleProperty overFaultProperty() {
		return meter.overFaultProperty();
	}

	/**
	 * Calls {@link CurvedMeter#overMarginProperty()}
	 */
	@Override
	public SimpleDoubleProperty overMarginProperty() {
		return meter.overMarginProperty();
	}

	/**
	 * Can be bound to the value fields of any monitor using this RangeDisplay.
	 */
	@Override
	public SimpleDoubleProperty valueProperty() {
		return valueProperty;
	}

	/**
	 * Calls {@link CurvedMeter#underMarginProperty()}
	 */
	@Override
	public SimpleDoubleProperty underMarginProperty() {
		return meter.underMarginProperty();
	}

	/**
	 * Calls {@link CurvedMeter#underFaultProperty()}
	 */
	@Override
	public SimpleDoubleProperty underFaultProperty() {
		return meter.underFaultProperty();
	}

	/**
	 * Calls {@link CurvedMeter#minProperty()}
	 */
	@Override
	public SimpleDoubleProperty minProperty() {
		return meter.minProperty();
	}

	/**
	 * Calls {@link CurvedMeter#getSettings()}
	 */
	@Override
	public CurvedMeter.DisplaySettings getSettings() {
		return meter.getSettings();
	}

	/**
	 * Can be bound to the fault properties of any monitor using this RangeDisplay.
	 */
	@Override
	public SimpleBooleanProperty faultProperty() {
		return faultProperty;
	}

	/**
	 * Can be bound to the warning properties of any monitor using this RangeDisplay.
	 */
	@Override
	public SimpleBooleanProperty warningProperty() {
		return warningProperty;
	}
	
	/**
	 * Hides the margins button.
	 */
	public void disableStageOpener() {
		// Only hides the button. Its disabled state and stageOpener are left unchanged, so a later
		// setMarginsStageOpener call makes it visible again.
		marginsButton.visibleProperty().set(false);
	}
}
