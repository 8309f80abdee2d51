/*
 * A plain holder: the three controls are set and read through setters and getters and stay null
 * until set, while the bit-view flag is fixed at construction.
 */
package display.computing;

import javafx.scene.control.Button;
import javafx.scene.control.Control;

/**
 * Holds the register control, parameter control and trigger button of a command row.
 */
public class CommandRowConnectionControl 
{	
	/**
	 * These fields are package-private, so classes in the same package can read them directly as
	 * well as through the getters.
	 */
	boolean bitViewEnabled;
	
	Control registerControl;
	Control parameterControl;
	Button triggerButton;
	
	public CommandRowConnectionControl(boolean bitViewEnabled)
	{
		this.bitViewEnabled = bitViewEnabled;
	}
	
	public void setRegisterControl(Control control)
	{
		this.registerControl = control;
	}
	
	public Control getRegisterControl()
	{
		return registerControl;
	}
	
	public void setParameterControl(Control control)
	{
		this.parameterControl = control;
	}
	
	public Control getParameterControl()
	{
		return parameterControl;
	}
	
	
	public void setTriggerButton(Button control)
	{
		this.triggerButton = control;
	}
	
	public Button getTriggerButton()
	{
		return triggerButton;
	}
	
	public boolean isBitViewEnabled()
	{
		return bitViewEnabled;
	}
}
