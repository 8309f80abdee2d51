/*
 * Keeps a rail's output voltage limits in step with its Vout. Each limit is Vout scaled by its own
 * percent property. Every value is set on all phases of the rail, then written and read back on
 * phases whose register is not synced. Setting VOUT_COMMAND recomputes all limits while trackVout
 * is true, and turning trackVout on recomputes them at once from the first phase's VOUT_COMMAND. A
 * single limit can also be set directly in volts or recomputed from its percent.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.Phase;
import system.Rail;

import target.parameter.ContinuousParameter;

/**
 * This behavior is called whenever limit parameters change, when
 * individual limits change, and the percent change bindings.
 *
 */
public class LimitsBehaviorZilker extends LimitsBehavior
{
	/**
	 * Default offsets in percent of Vout: 10 means 10 % above Vout, and -15 means 15 % below it.
	 */
	SimpleDoubleProperty ovFaultPercent = new SimpleDoubleProperty(15);
	SimpleDoubleProperty ovWarnLimitPercent = new SimpleDoubleProperty(10);
	SimpleDoubleProperty vMarginHighPercent = new SimpleDoubleProperty(5);
	SimpleDoubleProperty vMarginLowPercent = new SimpleDoubleProperty(-5);
	SimpleDoubleProperty vPowerGoodPercent = new SimpleDoubleProperty(-9.5);
	SimpleDoubleProperty uvWarnLimitPercent = new SimpleDoubleProperty(-10);
	SimpleDoubleProperty uvFaultPercent = new SimpleDoubleProperty(-15);
	
	/**
	 * Decided once, from the rail's reference phase; it selects the default percents and whether
	 * warn limits are written.
	 */
	final boolean bIncludeWarnLimits;
	
	public LimitsBehaviorZilker(Rail rail)
	{
		super(rail);

		// A single lookup gates both the OV and the UV warn limits.
		bIncludeWarnLimits = rail.getReferencePhase().getParameter("VOUT_UV_WARN_LIMIT") != null;
		
		// Different defaults for devices without warn limits
		if(!bIncludeWarnLimits)
		{
			// Without warn limits, the faults move to plus and minus 10.5 % and power good moves
			// to -10 %.
			ovFaultPercent.set(10.5);
			uvFaultPercent.set(-10.5);
			vPowerGoodPercent.set(-10);
		}
		
		// Listeners are added after the defaults are set, so they react only to later changes of
		// trackVout.
		initListeners();
	}
	
	private void initListeners()
	{
		trackVout.addListener(new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
			{
				// When enabled, immediately adjust limits using existing Vout value.
				if(newValue)
				{
					// Vout comes from the rail's first phase, and its current value goes back
					// through voutChanged as text.
					ContinuousParameter voutParameter = (ContinuousParameter)rail.getPhases().get(0).getParameter("VOUT_COMMAND");
					String voutString = voutParameter.getValue().toString();
					voutChanged(voutString);
				}
			}
		});
	}
	
	@Override
	public void voutChanged(String voutString)
	{
		double vout = parseVoltage(voutString);
		
		// Vout itself is always sent, even when trackVout is false.
		setWriteReadCheck("VOUT_COMMAND", vout);
		
		if(trackVout.get())
		{
			// Example: Vout 1.0 V with the default 15 % gives an OV fault limit of 1.15 V; with
			// the default -15 %, the UV fault limit below is 0.85 V.
			double ovFault =  vout * (1 + ovFaultPercent.get() / 100);
			setWriteReadCheck("VOUT_OV_FAULT_LIMIT", ovFault);
			
			if(bIncludeWarnLimits)
			{
				double ovLimit = vout * (1 + ovWarnLimitPercent.get() / 100);
				setWriteReadCheck("VOUT_OV_WARN_LIMIT", ovLimit);
			}
	
			double vMarginHigh = vout * (1 + vMarginHighPercent.get() / 100);
			setWriteReadCheck("VOUT_MARGIN_HIGH", vMarginHigh);
			
			double vMarginLow = vout * (1 + vMarginLowPercent.get() / 100);
			setWriteReadCheck("VOUT_MARGIN_LOW", vMarginLow);
			
			double vPowerGood = vout * (1 + vPowerGoodPercent.get() / 100);
			setWriteReadCheck("POWER_GOOD_ON", vPowerGood);
			
			if(bIncludeWarnLimits)
			{
				double uvLimit = vout * (1 + uvWarnLimitPercent.get() / 100);
				setWriteReadCheck("VOUT_UV_WARN_LIMIT", uvLimit);
			}
			
			double uvFault = vout * (1 + uvFaultPercent.get() / 100);
			setWriteReadCheck("VOUT_UV_FAULT_LIMIT", uvFault);
		}
	}
	
	@Override
	public void voutLimitsChanged(String registerName, String newLimitString)
	{
		// The given voltage is used as it is; its percent property is not updated to match.
		double value = parseVoltage(newLimitString);
		setWriteReadCheck(registerName, value);
	}
	
	@Override
	public void voutPercentChanged(String registerName, String newPercentString)
	{
		// Uses the first phase's Vout, e.g. 1.2 V with a margin high of 5 % gives 1.26 V.
		ContinuousParameter voutParameter = (ContinuousParameter)rail.getPhases().get(0).getParameter("VOUT_COMMAND");
		double vout = voutParameter.getValue();
		
		SimpleDoubleProperty percentProperty = getPercentProperty(registerName);
		
		// An unknown register name makes getPercentProperty return null, so this line throws
		// NullPointerException.
		double newValue = vout * (1 + percentProperty.get() / 100);
		
		setWriteReadCheck(registerName, newValue);
	}
	
	@Override
	public SimpleDoubleProperty getPercentProperty(String registerName)
	{
		switch(registerName)
		{
			case "VOUT_OV_FAULT_LIMIT":
				return ovFaultPercent;
			case "VOUT_OV_WARN_LIMIT":
				return ovWarnLimitPercent;
			case "VOUT_MARGIN_HIGH":
				return vMarginHighPercent;
			case "VOUT_MARGIN_LOW":
				return vMarginLowPercent;
			case "POWER_GOOD_ON":
				return vPowerGoodPercent;
			case "VOUT_UV_WARN_LIMIT":
				return uvWarnLimitPercent;
			case "VOUT_UV_FAULT_LIMIT":
				return uvFaultPercent;
		}
		
		// Any register name not listed above returns null.
		return null;
	}
	
	private void setWriteReadCheck(String registerName, double value)
	{
		// Every phase gets the value, but only phases whose register is not synced are written and
		// checked here.
		for(Phase phase : rail.getPhases())
		{
			ContinuousParameter voutParameter = (ContinuousParameter)phase.getParameter(registerName);
			voutParameter.setValue(value);
			
			// Parameters of synced registers are not written and checked here
			if(voutParameter.getRegister().syncProperty().get())
			{
				continue;
			}
			
			// The read-back is compared with the value held after setValue, not with the requested
			// value.
			double setVale = voutParameter.getValue();
			
			try
			{
				voutParameter.write();
				voutParameter.read();
				
				double readBackValue = voutParameter.getValue();
				// This is an exact double comparison: any difference reports a write failure for
				// this phase, and the loop goes on to the next phase.
				if(readBackValue != setVale)
				{
					StatusReporter.report(getErrorMessage(phase, registerName));
				}
			}
			catch(MessageException e)
			{
				StatusReporter.report(getErrorMessage(phase, registerName), e);
			}
		}
	}
	
	private double parseVoltage(String voutString)
	{
		// strip off " V"
		voutString = voutString.replace(" V", "");
		
		// Text that is not a number once " V" is removed, e.g. "1.2V" without the space, throws
		// NumberFormatException.
		return Double.parseDouble(voutString);
	}
	
	private double parsePercent(String voutString)
	{
		// strip off " %"
		voutString = voutString.replace(" %", "");
		
		return Double.parseDouble(voutString);
	}
	
	private String getErrorMessage(Phase phase, String registerName)
	{
		// The message names the register and the phase's display name.
		return registerName + " write fail on " + phase.nameProperty().get();
	}
}
