package control;

import connect.PhaseConnectable;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.ListParameter;

/**
 * Turns clicks on an EnableButton into a toggle of the phase's "Unit Enable" value between ON and
 * OFF, then writes it to the device. Write errors go to StatusReporter.
 */
public class EnableButtonConnector implements PhaseConnectable
  	{
	private EnableButton button;
	private EventHandler<ActionEvent> enableBoxEvent;
	final String ON;
	final String OFF;
	
	
	/**
	 * Uses "On" as the ON state.
	 * The OFF state is taken from ON_OFF_CONFIG if that register is supported.
	 */
	public EnableButtonConnector(EnableButton button, Phase phase)
	  	{
		this.button = button;
		ON = ModelString_On;
		// This is null when the phase has no ON_OFF_CONFIG register.
		OFF = getOnOffConfigControlPinAction(phase);
		init(phase);
	  	}
	
	/**
	 * Just like above, but sets the ON/OFF state.
	 * The OFF state is overridden by ON_OFF_CONFIG if that register is supported.
	 */
	public EnableButtonConnector(EnableButton button, Phase phase, String onStateName, String offStateName)
	  	{
		this.button = button;
		ON = onStateName;
		OFF = offStateName;
		init(phase);
	  	}
	
	/**
	 * Does not connect; connect(Phase) has to be called later.
	 */
	public EnableButtonConnector(EnableButton button, String onStateName, String offStateName)
	  	{
		this.button = button;
		ON = onStateName;
		OFF = offStateName;
	  	}
	
	private void init(Phase phase)
	  	{
		if (phase != null)			
			connect(phase);
	  	}

	@Override
	public void disconnect() 
	  	{
		if (enableBoxEvent == null)
			return;
		
		if(true)
			{
			// connect installs the handler as the button's onAction
			button.setOnAction(null);
			enableBoxEvent = null;
			}
	  	}

	@Override
	public void connect(Phase phase) 
	  	{
		if(true)//need to retrieve the operation, unitenable
			{
			Register<?> register = phase.getRegister(ModelString_Operation);
			final ListParameter parameter = (ListParameter) register.getParameter(ModelString_UnitEnable);
			
			enableBoxEvent = new EventHandler<ActionEvent>() 
				{
				@Override
				public void handle(ActionEvent event) 
					{
					String oldValue = parameter.getValue();
					String newValue = null;
					
					// Any value other than ON, including an unexpected one, switches to ON.
					if (oldValue.equals(ON))
						{						
						// The pin action is read again on every click and takes precedence over
						// OFF. OFF is used only when the register is absent.
						newValue = getOnOffConfigControlPinAction(phase);
						
						if (newValue == null)
							newValue = OFF;
						
						// No off state is known for this phase, so nothing is written.
						if (newValue == null)
							return;
						}
					else					
						newValue = ON;
					
					parameter.setValue(newValue);
					
					try 
						{
						parameter.write();
						}
					catch (MessageException e) 
						{
						StatusReporter.report(e);
						}
					}
				};	
			button.setOnAction(enableBoxEvent);
			}
	  	}

	/**
	 * Will return NULL if the ON_OFF_CONFIG register is not supported.
	 */
	private String getOnOffConfigControlPinAction(Phase phase)
		{
		// Stays null when the register is not supported.
		String strToReturn = null;
		
		Register<?> register = phase.getRegister(ModelString_OnOffConfig);
		if (register != null)
			{
			ListParameter parameter = (ListParameter) register.getParameter(ModelString_ControlPinAction);
			strToReturn = parameter.getValue();
			}
		
		return strToReturn;
		}

	/**
	 * These are static, so they are set before any constructor reads them, even though they are
	 * declared last.
	 */
	private static String ModelString_On = "On";
	private static String ModelString_ControlPinAction = "Control Pin Action";
	private static String ModelString_OnOffConfig = "ON_OFF_CONFIG";
	private static String ModelString_Operation = "OPERATION";
	private static String ModelString_UnitEnable = "Unit Enable";
		
  	}
