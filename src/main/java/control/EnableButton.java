/*
 * Shows "Disable" or "Enable" on a toggle button, following whether a phase's OPERATION register
 * has its "Unit Enable" list parameter at "On". setPhase hands a non-null phase to connect, which
 * stores the phase, sets the text and registers a listener. disconnect reaches the same parameter
 * through that stored phase. This button only displays the state; it never writes the parameter.
 */
package control;

import connect.PhaseConnectable;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.scene.control.ToggleButton;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.ListParameter;

public class EnableButton extends ToggleButton implements PhaseConnectable
  	{
	private InvalidationListener enableListener;
	private Phase phase;
	
	public void setPhase(Phase phase) 
	  	{
		init(phase);
	  	}
	
	private void init(Phase phase) 
	  	{
		if (phase != null)			
		connect(phase);
	  	}

	@Override
	public void disconnect() 
	  	{
		// With no listener there is nothing to detach, and the stored phase may not be set yet.
		if (enableListener == null)
			return;
		
		if(true)//need to retrieve the operation, unitenable
			{
			Register<?> register = phase.getRegister("OPERATION");
			ListParameter parameter = (ListParameter) register.getParameter("Unit Enable");
			parameter.valueProperty().removeListener(enableListener);
			enableListener = null;
			}
	  	}

	@Override
	public void connect(Phase phase) 
	  	{
		this.phase = phase;
		if(true)//need to retrieve the operation, unitenable
			{
			Register<?> register = phase.getRegister("OPERATION");
			ListParameter parameter = (ListParameter) register.getParameter("Unit Enable");
			// The text starts from the current value and follows its changes.
			setText(isPowerOn(parameter) ? "Disable" : "Enable");
			// The property gets only a weak wrapper, so this field is what keeps the listener
			// alive; without it the text could stop updating.
			enableListener = new InvalidationListener() 
				{
				@Override
				public void invalidated(Observable observable) 
					{
					setText(isPowerOn(parameter) ? "Disable" : "Enable");
					}
				};
			parameter.valueProperty().addListener(new WeakInvalidationListener(enableListener));
			}
	  	}

	private boolean isPowerOn(ListParameter parameter)
	  	{
		// Only the exact value "On" counts as powered; every other list entry shows Enable.
		final String ON = "On";
		return parameter.valueProperty().get().equals(ON);
	  	}
  	}
