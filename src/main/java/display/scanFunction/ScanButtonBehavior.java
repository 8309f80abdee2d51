package display.scanFunction;

import display.schematic.SchematicCompensationNetworkPane;

import error.StatusReporter;

import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.util.Duration;

import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;
import target.parameter.ListableContinuousParameter;
import target.parameter.Parameter;

/*
 * This class implements the behaviour of the scan player bar.
 * It uses a timeline to handle time-dependent actions, and
 * ties logic for back and next buttons. To do this, it takes in a
 * number of properties from the ScanFunction.
 */
public class ScanButtonBehavior 
{
	//UI Elements
	private ScanButtonsBar bar;
	private Timeline timer;

	//Bindings: Inputs
	private BooleanProperty repeat;
	private IntegerProperty startIndex;
	private IntegerProperty stopIndex;
	/**
	 * Starts at 0; choosing a start value moves it there, and stop() and the repeat wrap reset it to
	 * the start.
	 */
	private int currentIndex;
	private ObjectProperty<ObservableList<String>> parameterListProperty;
	private ObjectProperty<Parameter<?>> parameterProperty;

	//Bindings: Outputs
	private StringProperty currentValueProperty;
	private ObjectProperty<Integer> intervalProperty;

	//Flag
	public static boolean needStop = false;
	
	private SchematicCompensationNetworkPane scnPane = null;

	//Constructor
	//Notice stop is only valid if stop > start.
	public ScanButtonBehavior
	(ScanButtonsBar bar, 
			BooleanProperty repeatProperty,
			IntegerProperty startIndex, 
			IntegerProperty stopIndex,
			ObjectProperty<ObservableList<String>> parameterListProperty,
			ObjectProperty<Parameter<?>> parameterProperty,
			StringProperty currentValueProperty,
			ObjectProperty<Integer> intervalProperty) 
	{
		//Set inputs
		assert (stopIndex.get() > startIndex.get());
		this.bar = bar;
		this.repeat = repeatProperty;
		this.startIndex = startIndex;
		this.stopIndex = stopIndex;
		this.startIndex.addListener(new ChangeListener<Number>()
		{
			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) 
			{
				currentIndex = newValue.intValue();
			}
		});
		this.parameterListProperty = parameterListProperty;
		this.parameterProperty = parameterProperty;

		//Set outputs
		this.currentValueProperty = currentValueProperty;
		this.intervalProperty = intervalProperty;
		this.intervalProperty.addListener(new ChangeListener<Number>()
		{
			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) 
			{
				// The selected interval must be non-null, because it is unboxed here.
				int intervalValue = (Integer) newValue;
				ScanButtonBehavior.this.setInterval(intervalValue);
			}
		});
	}

	//Set up player loop
	//interval in seconds
	public void init(double interval)
	{
		//Create loop
		timer = new Timeline(
				new KeyFrame(
						Duration.seconds(interval), 
						new EventHandler<ActionEvent>()
						{
							@Override
							public void handle(ActionEvent event)
							{
								//Update the control logic, but check: do we need to repeat,
								//or are we done?
								if(iterationComplete(currentIndex)) {
									// When the range is exhausted with repeat on, the index wraps
									// to start and the start value is written in this same tick.
									if(!repeat.get()) {
										//stop and set play state to false if repeat is false
										stop();
										
										if(scnPane != null) {
											scnPane.reenableButton();
										}
										return; //exit
									}
									//else rescan
									currentIndex = startIndex.get();
								}

								//Update the parameter value, or if there is an error,
								//exit gracefully
								if(!updateParameter()) {
									// The timeline keeps running here; needStop makes the next
									// play press deselect instead of starting.
									if(scnPane != null) {
										scnPane.reenableButton();
									}
									return;
								}

								//All systems go!
								currentIndex++;
							}
						}, new KeyValue[0]));
		// -1 is Timeline.INDEFINITE, so the key frame fires every period until stop or pause.
		timer.setCycleCount(-1); //Infinite loop
	}

	//Change the interval between iterations of the player loop.
	//(eg. if speed is changed)
	public void setInterval(double interval) {
		//Use bins
		double speed;
		// Rates are relative to the base period given to init, which ScanFunction sets to 0.5 s,
		// so rate = 500 / interval. For example, 1500 ms gives rate 0.333, about one frame every
		// 1.5 s. init must run before the first interval change.
		if(interval == 500) { //1
			speed = 1;
		} else if (interval == 1000) { //2
			speed = 0.5;
		} else if (interval == 1500) { //3
			speed = 0.333;
		} else if (interval == 2000) { //4
			speed = 0.25;
		} else if (interval == 2500) { //5
			speed = 0.2;
		} else if (interval == 3000) { //6
			speed = 0.1666;
		} else {
			// Any other interval falls back to rate 1 when assertions are disabled.
			assert(false);
			speed = 1;
		}
		timer.setRate(speed);
	}

	//Start player loop
	public void start() {
		timer.play();
	}

	//Pause player loop
	public void pause() {
		// Unlike stop, this keeps currentIndex, so the next play resumes from the same value.
		timer.stop();
	}

	//Stop player loop, update UI
	public void stop() {
		timer.stop();
		// Resetting here makes the next play begin again at the start value.
		currentIndex = startIndex.get();
		bar.play.selectedProperty().set(false);
		
		if(scnPane != null) {
			scnPane.reenableButton();
		}
	}

	//If the current index is greater than the start index,
	//decrement the index and update the parameter.
	//(If the parameter update fails, the stop flag is set.)
	public void back() {
		// back never goes below startIndex, and next never goes above stopIndex. Both bounds are
		// reachable.
		if(currentIndex > startIndex.get()) {
			currentIndex--;
			if(!updateParameter()) {
				needStop = true;
				if(scnPane != null) {
					scnPane.reenableButton();
				}
				return; //exit
			}
		}
		if(scnPane != null) {
			scnPane.reenableButton();
		}
	}

	//If the current index less than the stop index,
	//increment the index and update the parameter.
	//(If the parameter update fails, the stop flag is set.)
	public void next() {
		if(currentIndex < stopIndex.get()) {
			currentIndex++;
			if(!updateParameter()) {
				needStop = true;
				if(scnPane != null) {
					scnPane.reenableButton();
				}
				return; //exit
			}
		}
		if(scnPane != null) {
			scnPane.reenableButton();
		}
	}

	//Check if the player loop should stop.
	//(If the index is outside the start/stop range, then should stop.
	//ie: index doesn't make sense anymore.)
	//If we shouldn't stop, return false.
	//If we should stop, return true (the caller stops, or with repeat on wraps to the start).
	private boolean iterationComplete(int index) {
		// Both bounds are inclusive. Start 0 and stop 10 scan 11 values, indices 0 to 10.
		if(index > stopIndex.get() || index < startIndex.get()) {
			return true;
		}
		return false;
	}

	//Update the parameter with the value at the current index.
	//If successful, return true.
	//If unsuccessful (eg. null parameterProperty), return false.
	private boolean updateParameter() {
		// Returns false only for a null parameter or an empty list. Parse, write or index errors
		// are reported and still return true, so the loop advances past them.
		try {
			Parameter<?> parameter = parameterProperty.get();
			@SuppressWarnings("unchecked")
			List<String> propertyList = parameterListProperty.get();

			if(parameter == null || propertyList.isEmpty()) {
				needStop = true;
				return false;
			}

			String value = propertyList.get(currentIndex);
			// The shown value is set before the write, so it changes even when the write fails.
			currentValueProperty.set(value);

			if(parameter instanceof ListParameter) {
				ListParameter lp = (ListParameter) parameter;
				lp.setValue(value);
				lp.write();
			}
			else if(parameter instanceof ListableContinuousParameter) {
				ListableContinuousParameter lcp = (ListableContinuousParameter) parameter;
				double val = Double.parseDouble(value);
				lcp.setValue(val);
				lcp.write();
			}
			else if(parameter instanceof ListNumericParameter<?>) {
				ListNumericParameter<?> lnp = (ListNumericParameter<?>) parameter;
				// The branch depends on the runtime type of the current value. A null value falls
				// through to the assert.
				Number number = lnp.getValue();
				if(number instanceof Double) {
					@SuppressWarnings("unchecked")
					ListNumericParameter<Double> lnpd  = (ListNumericParameter<Double>)lnp;
					Double val = Double.parseDouble(value);
					lnpd.setValue(val);
					lnp.write();
				} else if(number instanceof Integer) {
					@SuppressWarnings("unchecked")
					ListNumericParameter<Integer> lnpi  = (ListNumericParameter<Integer>)lnp;
					Integer val = Integer.parseInt(value);
					lnpi.setValue(val);
					lnpi.write();
				} else {
					assert(false);
				}
			} else {
				assert(false);
			}
		} catch (Throwable e) {
			StatusReporter.report(e);
		}
		return true;
	}
	
	/**
	 * With a null pane, none of the disable or re-enable calls happen.
	 */
	public void setScnPane(SchematicCompensationNetworkPane scnPane) {
		this.scnPane = scnPane;
	}
}
