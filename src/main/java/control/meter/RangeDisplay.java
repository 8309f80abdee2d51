/*
 * Contract for a meter that shows a value against min and max bounds and under/over fault and
 * margin thresholds, each exposed as a bindable double property, together with a support flag,
 * settings and disposal.
 */
package control.meter;

import common.IDisposable;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

public interface RangeDisplay extends IDisposable {
	
	SimpleDoubleProperty maxProperty();

	SimpleDoubleProperty overFaultProperty();

	SimpleDoubleProperty overMarginProperty();

	SimpleDoubleProperty valueProperty();

	SimpleDoubleProperty underMarginProperty();

	SimpleDoubleProperty underFaultProperty();

	SimpleDoubleProperty minProperty();

	SimpleBooleanProperty isSupportedProperty();

	CurvedMeter.DisplaySettings getSettings();

	void setMarginsStageOpener(StageOpener stageOpener);

	@Override
	void dispose();

}
