/*
 * Builds the plain-text help shown for the command text field: general usage, plus variants for a
 * register, a trigger or a parameter, each built from the command and field names. Each specific
 * method returns an empty string for null input.
 */
package help;

import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.ListParameter;
import target.parameter.Parameter;

public class TextFieldHelp {
	/**
	 * Fixed text covering the input format, the useful keys and the utility commands.
	 */
	public static String getHelp(){
		StringBuffer sb = new StringBuffer();
		sb.append("FORMAT:\n");
		sb.append("commmand [value]:[field]:[value]\n");
		sb.append("example: DDC_CONFIG:Rail ID:8\n");
		sb.append("COMMAND OPTIONS:\n");
		sb.append("command - read command.\n");
		sb.append("command [value] - write command. 0x for hex, 0b for binary.\n");
		sb.append("command:[field]:[value] - update field with value and write.\n");
		sb.append("USEFUL KEYS:\n");
		sb.append("tab - autocomplete available options\n");
		sb.append("up/down - traverse history\n");
		sb.append("enter - send command\n");
		sb.append("UTILITY COMMANDS:\n");
		sb.append("-list - show list of available options.\n");
		sb.append("-help - help at current option.\n");
		sb.append("-history - show history.");
		return sb.toString();
	}
	
	/**
	 * Returns help related to register.
	 */
	public static String getRegisterHelp(Register<?> register){
		if(register==null)
			return "";
		String commandName = register.getCommand().getName();
		StringBuffer sb = new StringBuffer();
		sb.append("Command: "+commandName+"\n");
		// A register with more than one parameter gets field-oriented instructions, and a
		// single-parameter register gets plain read and write usage.
		if(register.getParameters().size()>1) {
			sb.append("Command has multiple fields. Enter "+commandName+" " + "-list" +" to view available options.\n");
			sb.append("Enter "+commandName+":[field] to set available field. Press tab after : to iterate through fields.\n");
			sb.append("To set field's value, enter "+commandName+":[field]:[value]");
		} else {
			sb.append("Enter "+commandName+" [value] to write. Enter "+commandName+" to read.");
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns help related to trigger.
	 */
	public static String getTriggerHelp(Trigger trigger){
		if(trigger==null)
			return "";
		String commandName = trigger.getCommand().getName();
		StringBuffer sb = new StringBuffer();
		sb.append("Command: "+commandName+"\n");
		sb.append("Enter "+commandName+" to send command.");
		
		return sb.toString();
	}
	
	/**
	 * Returns help related to parameter.
	 */
	public static String getParameterHelp(Parameter<?> parameter){
		if(parameter==null)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append("Field: "+parameter.getName()+"\n");
		// The command name comes from the parameter's register, giving the form
		// command:field:[value].
		sb.append("Enter "+parameter.getRegister().getCommand().getName() +":"+parameter.getName()+":[value] to write value.");
		// List parameters also get hints about tab iteration and -list.
		if(parameter instanceof ListParameter){
			sb.append("\n"+parameter.getName()+ " has iteratable options.  Press tab after : to iterate through options.\n");
			sb.append("Or enter "+parameter.getRegister().getCommand().getName() +":"+parameter.getName()+" "+"-list"+" to view available options.");
		}
		return sb.toString();
	}
}
