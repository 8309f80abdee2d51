package parser;

import connect.TargetConnector;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/**
 * Container for information extracted from the raw command string entered by
 * the user.
 */
public class ParsedInfo {

	private boolean helpRequested;
	private boolean listRequested;
	private boolean historyRequested;

	private Register<?> register;
	private Parameter<?> parameter;
	private Trigger trigger;
	private String value; // value in register command categories.
	/**
	 * Stays null unless a value was parsed, since fillCommandInfo sets it only then.
	 */
	private TargetConnector.RadixDisplay radix;

	public enum SearchStatus {
		COMMAND, REGISTER, TRIGGER, INFERRED_PARAMETER, UNKNOWN_PARAMETER,
		PARAMETER, LIST_PARAMETER
	};

	// -------------------------------------------------
	// Set and get methods

	public boolean hasCommandInstance() {
		// Counts as found when either a register or a trigger is set.
		if (register == null && trigger == null) {
			return false;
		}
		return true;
	}

	/**
	 * null or any other kind of instance is ignored, and an earlier register or trigger is not
	 * cleared.
	 */
	public void setCommandInstance(CommandInstance instance) {
		if (instance instanceof Register<?>) {
			this.register = (Register<?>) instance;
		} else if (instance instanceof Trigger) {
			this.trigger = (Trigger) instance;
		}
	}

	/**
	 * A register takes precedence if both were set.
	 */
	public CommandInstance getCommandInstance() {
		if (register != null) {
			return register;
		} else if (trigger != null) {
			return trigger;
		}
		return null;
	}

	public Register<?> getRegister() {
		return register;
	}
	
	public void setParameter(Parameter<?> parameter) {
		this.parameter = parameter;
	}

	public Parameter<?> getParameter() {
		return parameter;
	}

	public Trigger getTrigger() {
		return trigger;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public TargetConnector.RadixDisplay getRadix() {
		return radix;
	}

	public void setRadix(TargetConnector.RadixDisplay radix) {
		this.radix = radix;
	}


	public boolean isHelpRequested() {
		return helpRequested;
	}

	public void setHelpRequested(boolean helpRequested) {
		this.helpRequested = helpRequested;
	}

	public boolean isListRequested() {
		return listRequested;
	}

	public void setListRequested(boolean listRequested) {
		this.listRequested = listRequested;
	}

	public boolean isHistoryRequested() {
		return historyRequested;
	}

	public void setHistoryRequested(boolean historyRequested) {
		this.historyRequested = historyRequested;
	}

	/**
	 * Returns whether help, list or history was requested.
	 */
	public boolean hasSpecialCommand() {
		if (helpRequested || listRequested || historyRequested) {
			return true;
		}
		return false;
	}

	// -----------------------------
	// other methods

	/**
	 * Determines how to interpret the command using logic.
	 * 
	 * @return the kind of search to perform.
	 */
	public SearchStatus getSearchType() {
		if (!hasCommandInstance()) {
			// no register or trigger found
			return SearchStatus.COMMAND;
		} else if (register != null && register.getParameters().size() == 1) {
			return SearchStatus.INFERRED_PARAMETER;
		} else if (register != null && parameter == null) {
			// A register with several parameters, none of which matched a unit.
			return SearchStatus.UNKNOWN_PARAMETER;
		} else if (parameter != null) {
			// a parameter was found
			if (parameter instanceof ListParameter) {
				return SearchStatus.LIST_PARAMETER;
			} else {
				return SearchStatus.PARAMETER;
			}
		} else if (register != null) {
			// register without parameter
			return SearchStatus.REGISTER;
		} else if (trigger != null) {
			return SearchStatus.TRIGGER;		
		} // else both register and trigger are null
		
		return null;
	}
}
