/*
 * Turns a text area into a command console, where only the text after the last prompt, starting at
 * lineStartOffset, is treated as the command being typed. sendCommand parses that text against the
 * current phase, reads or writes the matching register or trigger, and appends the reply and a new
 * prompt. parsedInfo, refreshed by fillInfo, drives tab completion: tabResult picks a searcher for
 * a command name, parameter name or list value, then cycles through its matches with the
 * SearchTraverseManager. upHistory and downHistory swap the typed command for earlier ones, and
 * the command-name library is rebuilt whenever the phase property changes.
 */
package display.sendFetch;

import connect.BigIntegerStringConverter;
import connect.ByteArrayStringConverter;
import connect.DoubleStringConverter;
import connect.IntegerStringConverter;
import connect.StringToStringConverter;
import connect.TargetConnector;

import dataType.SelectionList;

import event.sendFetch.CommandLineDispatcher;

import exceptions.InvalidCommandException;
import exceptions.MessageException;

import help.TextFieldHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TextArea;

import parser.CommandParser;
import parser.ParsedInfo;

import search.AutoCompleteSearcher;
import search.SearchTraverseManager;

import system.Phase;

import target.commandInstance.CommandInstance;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;
import target.property.BigIntegerProperty;

public class CommandLineTextArea extends TextArea
{
	/**
	 * The phase property must already hold a phase, because init immediately reads that phase's
	 * registers and triggers to build the command library.
	 */
	public CommandLineTextArea(SimpleObjectProperty<Phase>  phaseProperty)
	{
		manager = new SearchTraverseManager();
		this.phaseProperty = phaseProperty;
		init();
	}
	
	private void init() 
	{
		displayText(TextFieldHelp.getHelp(), true);
		// Key events pass through CommandLineDispatcher, which wraps the area's previous
		// dispatcher and is given this area to act on.
		CommandLineDispatcher eventDispatcher = new CommandLineDispatcher(getEventDispatcher(), this);
		setEventDispatcher(eventDispatcher);
		
		phaseProperty.addListener(new InvalidationListener()
		{
			public void invalidated(Observable o) 
			{
				setSearchCommands();
			}
		});
		
		focusedProperty().addListener(new InvalidationListener()
		{
			public void invalidated(Observable o) 
			{
				// Losing focus clears whatever was typed after the prompt; gaining or losing focus
				// both re-parse the line and reset the match index.
				if (!focusedProperty().get())
				{
					replaceCommand(lineStartOffset, "");
				}
				resetLibrarySearch();
			}
		});
		
		 setSearchCommands();
	}
	
	/**
	 * Only registers and triggers not hidden in the UI are offered. A new searcher replaces the
	 * old one, so names from an earlier phase stop completing.
	 */
	private void setSearchCommands() 
	{
		ArrayList<String> commands = new ArrayList<String>();
		for (Register<?> register : phaseProperty.getValue().getRegisters())
		{
			if (!register.isHiddenInUI())
			commands.add(register.getCommand().getName());
		}
		for (Trigger trigger : phaseProperty.getValue().getTriggers())
		{
			if (!trigger.isHiddenInUI())
			commands.add(trigger.getCommand().getName());
		}
		commandSearcher = new AutoCompleteSearcher(HISTORY_SIZE);
		commandSearcher.setLibrary(commands);
	}


	/**
	 * An empty line only prints a newline and a new prompt, but it is still added to history. A
	 * special command such as help, list or history prints text without touching the target. A
	 * trigger, or a command with a value, is written; a command with no value is read. Errors
	 * become reply text instead of propagating, and any other exception, including a failed
	 * conversion in setProperty, gives "Invalid Command". Afterwards the offsets, indexes and
	 * parsedInfo are reset for the next line.
	 */
	public void sendCommand() 
	{
		String command = getText(lineStartOffset, getLength());
		String outputText = "\n";
		if (!command.isEmpty())
		{
			Phase phase = phaseProperty.get();
			parsedInfo = new ParsedInfo();
			CommandParser.fillCommandInfo(command, phase, parsedInfo);
			
			if (parsedInfo.hasSpecialCommand() == true)
			{
				outputText += printHelp(parsedInfo);
			}
			else if (parsedInfo.hasCommandInstance() == false)
			{	
				outputText += "Command not found\n" + ERROR_REPLY;
			}
			else
			{
				try
				{
					if (parsedInfo.getTrigger() != null)
					{
						outputText += doWriteActions(parsedInfo);
					}
					// a read does not have a value so is null
					else if (parsedInfo.getValue() == null)
					{
						outputText += doReadActions(parsedInfo);
					}
					else
					{	
						outputText += doWriteActions(parsedInfo);
					}
				}
				catch (MessageException exception)
				{
					outputText += exception.getMessage();
				}
				catch (InvalidCommandException exception)
				{
					outputText += exception.getMessage();
				}
				catch (Exception exception)
				{
					outputText += INVALID_COMMAND + ERROR_REPLY;
				}
			}
			outputText += NEW_LINE;
		}
		// Each command is inserted at index 0, so the most recent one comes first.
		history.add(0, command);
		appendText(outputText + PROMPT);
		// The new offset marks where the next command starts; everything before it is output and
		// is never parsed again.
		lineStartOffset = getLength();
		history.resetIndex();
		manager.resetIndex();
		parsedInfo = new ParsedInfo();
	}
	
	/**
	 * For help, the result depends on how far parsing got: general help when no command is
	 * identified, register and trigger help when a command is known but no parameter is, and
	 * parameter help when one is. Lists and history are printed one entry per line with no
	 * trailing newline. If no request flag is set, the result is empty.
	 */
	private String printHelp(ParsedInfo info) 
	{
		ParsedInfo.SearchStatus searchStatus =  info.getSearchType();
		String message = EMPTY_STRING;
		
		if (info.isHelpRequested()) 
		{
			if (searchStatus == ParsedInfo.SearchStatus.COMMAND)
			{
				message += TextFieldHelp.getHelp();
			}
			else if (searchStatus == ParsedInfo.SearchStatus.UNKNOWN_PARAMETER 
					|| searchStatus == ParsedInfo.SearchStatus.INFERRED_PARAMETER)
			{
				message += TextFieldHelp.getRegisterHelp(info.getRegister());
				message += TextFieldHelp.getTriggerHelp(info.getTrigger());
			}
			else if (searchStatus == ParsedInfo.SearchStatus.LIST_PARAMETER 
					|| searchStatus == ParsedInfo.SearchStatus.PARAMETER)
			{
				message += TextFieldHelp.getParameterHelp(info.getParameter());
			}
		}
		else if (info.isListRequested())
		{
			// For UNKNOWN_PARAMETER this lists the register's parameter names, and for
			// LIST_PARAMETER the allowed values, so the list follows what has been typed so far.
			AutoCompleteSearcher searcher = getAutoCompleteSearcher(info);
			//list all as we are probably in the middle of something
			for (Iterator<String> listIterator =  searcher.getLibrary().iterator(); listIterator.hasNext();)
			{
				message += listIterator.next();
				if (listIterator.hasNext())
				{
					message += NEW_LINE;
				}
			}
		}
		else if(info.isHistoryRequested())
		{
			for (Iterator<String> historyIterator =  history.iterator(); historyIterator.hasNext();)
			{
				message += historyIterator.next();
				if (historyIterator.hasNext())
				{
					message += NEW_LINE;
				}
			}
		}
		return message;
	}
	
	/**
	 * The value goes into the register's whole value for REGISTER, for UNKNOWN_PARAMETER, or for
	 * INFERRED_PARAMETER in hex or binary. In decimal, it goes into the first parameter for
	 * INFERRED_PARAMETER, the named parameter for PARAMETER, or the list selection for
	 * LIST_PARAMETER. A TRIGGER sets nothing and is only written. For example, a hex value with
	 * status PARAMETER falls through to the final else and is refused. A null status is refused in
	 * every radix.
	 */
	private String doWriteActions(ParsedInfo info) throws MessageException, InvalidCommandException 
	{
		ParsedInfo.SearchStatus searchStatus =  info.getSearchType();
		
		if (searchStatus == ParsedInfo.SearchStatus.REGISTER)
		{ 
			setProperty(info.getRegister().valueProperty(), null, info);
		}
		else if (searchStatus == ParsedInfo.SearchStatus.INFERRED_PARAMETER 
				&& info.getRadix() != TargetConnector.RadixDisplay.Decimal)
		{
			setProperty(info.getRegister().valueProperty(), null, info);
		}
		else if (searchStatus == ParsedInfo.SearchStatus.UNKNOWN_PARAMETER)
		{ // search was not sure which parameter we had
			setProperty(info.getRegister().valueProperty(), null, info);
		}
		else if (searchStatus == ParsedInfo.SearchStatus.TRIGGER || info.getRadix() == TargetConnector.RadixDisplay.Decimal)
		{
			if (searchStatus == ParsedInfo.SearchStatus.INFERRED_PARAMETER)
			{
				// the first parameter is selected
				setProperty(info.getRegister().getParameters().get(0).valueProperty(), 
						info.getRegister().getParameters().get(0).getUnits(), info);
			}
			else if (searchStatus == ParsedInfo.SearchStatus.PARAMETER)
			{
				setProperty(info.getParameter().valueProperty(), info.getParameter().getUnits(), info);
			}
			else if (searchStatus == ParsedInfo.SearchStatus.LIST_PARAMETER)
			{
				((ListParameter) info.getParameter()).setValue(info.getValue());
			}
			else if (searchStatus == null)
			{
				throw new InvalidCommandException(INVALID_COMMAND);
			}
		}
		else
		{
			throw new InvalidCommandException("Only commands can be assigned hex or binary data");
		}
		// The write runs only after the value has been stored, so a rejected or unconvertible
		// value throws before anything is sent.
		info.getCommandInstance().write();
		return displayResponse(info.getCommandInstance(), false);	
	}

	/**
	 * A MessageException from the read is returned as the reply text instead of being thrown,
	 * unlike doWriteActions.
	 */
	private String doReadActions(ParsedInfo info) 
	{
		try
		{
			info.getRegister().read();	
		}
		catch(MessageException exception)
		{
			return exception.getMessage();
		}
		return displayResponse(info.getCommandInstance(), true);
	}
	
	/**
	 * Writes the command name and a space. For a write to an IntegerRegister, its raw data
	 * follows. For any Register, one line per parameter follows, giving name and value with no
	 * trailing newline. List parameters show their selected value; other parameters are converted
	 * in decimal with their units. An instance that is not a Register yields only the name and a
	 * space.
	 */
	public static String displayResponse(CommandInstance  instance, boolean read)
	{
		StringBuffer output = new StringBuffer();
		output.append(instance.getCommand().getName());
		output.append(SPACE);
		if (!read && instance instanceof IntegerRegister)
		{
			output.append(((IntegerRegister) instance).getData());	
		}
		
		if (instance instanceof Register)
		{
			output.append(NEW_LINE);
			final Register<?> register = (Register<?>) instance;
			for (Iterator<Parameter<?>> parameterIt = register.getParameters().iterator(); parameterIt.hasNext();)
			{
				Parameter<?> parameter = parameterIt.next();
				output.append(parameter.getName() + SPACE);
				if (parameter instanceof ListParameter)
				{
					ListParameter lParameter = (ListParameter) parameter;
					output.append(lParameter.getValue());
				}
				else
				{	
					output.append(getPropertyString(parameter.valueProperty(), parameter.getUnits()));
				}
				if (parameterIt.hasNext())
				{
					output.append(NEW_LINE);
				}
			}
		}
		return (output.toString());
	}
	
	/**
	 * The offset moves to the end of the appended text. With addPrompt the user types after the
	 * new prompt; without it, the next command starts directly after the text.
	 */
	public void displayText(String text, boolean addPrompt)
	{
		if (addPrompt == true)
		{
			text += (NEW_LINE + PROMPT);
		}
		appendText(text);
		lineStartOffset = getLength();
	}
	
	public int getLineStartOffset()
	{
		return lineStartOffset;
	}
	
	/**
	 * When there is no selection after moving, the typed line is left unchanged.
	 */
	public void upHistory() 
	{
		history.incrementIndex();
		if (history.getSelection() != null)
		{
			replaceCommand(lineStartOffset, history.getSelection());
		}
	}
	
	
	public void downHistory() 
	{
		history.decrementIndex();
		if (history.getSelection() != null)
		{
			replaceCommand(lineStartOffset, history.getSelection());
		}
	}
	
	/**
	 * The first tab after fillInfo runs the search on the text after the completion offset. Every
	 * tab, the first included, then advances to the next match and overwrites the text from that
	 * offset with it. This relies on parsedInfo matching the current line.
	 */
	public void tabResult() 
	{
		String text = getText(lineStartOffset, getLength());
	
		int offset = lineStartOffset + getTextOffset(text);
		//the first tab we want to actually do the search
		if (!manager.wasSearchAttempted())
		{
			performSearch(offset);
		}
		manager.incrementItem();
		
		if (manager.getCurrentItem() != null)
		{
			replaceCommand(offset, manager.getCurrentItem());
		}
	}
	
	/**
	 * Finds where the word being completed starts within the typed text: 0 for a command name or
	 * an inferred parameter, just past the first colon for an unknown parameter, and just past the
	 * second colon for a list value. For example, with "cmd:par:val" and LIST_PARAMETER, the first
	 * search gives 4 and the second search, starting from 4, gives 8.
	 */
	private int getTextOffset(String currentText) 
	{
		int index = 0;
		if (parsedInfo.getSearchType() == ParsedInfo.SearchStatus.COMMAND)
		{
			return index;
		}
		if (parsedInfo.getSearchType() == ParsedInfo.SearchStatus.INFERRED_PARAMETER)
		{
			return index;
		}
		
		index = currentText.indexOf(COLON, index) + 1;
		if (parsedInfo.getSearchType() == ParsedInfo.SearchStatus.UNKNOWN_PARAMETER && index != -1)
		{
			return index;
		}
		
		index = currentText.indexOf(COLON, index) + 1;
		if (parsedInfo.getSearchType() == ParsedInfo.SearchStatus.LIST_PARAMETER && index != -1)
		{
			return index;
		}
		
		return 0;
	}
	
	/**
	 * The matches are stored and the search is flagged as done, so later tabs only cycle through
	 * these matches until fillInfo clears the flag.
	 */
	private void performSearch(int offset) 
	{
		AutoCompleteSearcher searcher = getAutoCompleteSearcher(parsedInfo);
		String  searchPortion = getText(offset, getLength());
		manager.setMatches(searcher.getOrderedMatches(searchPortion));
		manager.setSearchAttempted(true);
	}
	
	/**
	 * Command names are completed for COMMAND, for INFERRED_PARAMETER and for any unlisted status.
	 * For parameter names or list values, a fresh searcher is built on each call.
	 */
	private AutoCompleteSearcher getAutoCompleteSearcher(ParsedInfo info) 
	{
		ParsedInfo.SearchStatus searchStatus =  info.getSearchType();
		if (searchStatus == ParsedInfo.SearchStatus.COMMAND)
		{
			return commandSearcher;
		}
		if (searchStatus == ParsedInfo.SearchStatus.INFERRED_PARAMETER)
		{
			return commandSearcher;
		}
		if (searchStatus == ParsedInfo.SearchStatus.UNKNOWN_PARAMETER)
		{
			Register<?> register = info.getRegister();
			return new AutoCompleteSearcher(HISTORY_SIZE, getParameterNames(register));
		}
		if (searchStatus == ParsedInfo.SearchStatus.LIST_PARAMETER)
		{
			List<String> values = ((ListParameter) info.getParameter()).getValues();
			return new AutoCompleteSearcher(HISTORY_SIZE, values);
		}
		return commandSearcher;
	}
	
	private List<String> getParameterNames(Register<?> register)
	{
		List<String> parameterNames = new ArrayList<String>();
		for (Parameter<?> parameter: register.getParameters())
		{
			parameterNames.add(parameter.getName());
		}
		return parameterNames;
	}

	/**
	 * Clearing the flag makes the next tab search again on the newly parsed line instead of
	 * cycling through old matches.
	 */
	public void fillInfo() 
	{
		Phase phase = phaseProperty.get();
		String command = getText(lineStartOffset, getLength());
		parsedInfo = new ParsedInfo();
		CommandParser.fillCommandInfo(command, phase, parsedInfo);
		manager.setSearchAttempted(false);
	}
	
	/**
	 * Everything from offset to the end of the text is overwritten, so callers pass offsets at or
	 * after lineStartOffset to keep earlier output.
	 */
	private void replaceCommand(int offset, String item)
	{
		replaceText(offset, getLength(), item);
	}
	
	public void resetLibrarySearch()
	{
		fillInfo();
		manager.resetIndex();
	}
	
	/**
	 * Conversion depends on the property's type: units are used for doubles and integers, and the
	 * radix for integers, big integers and byte arrays. Boolean.parseBoolean treats any text other
	 * than "true", in any case, as false. An object property is set only when it already holds a
	 * byte array; other types are left unchanged without error.
	 */
	private void setProperty(Property<?> property, String units, ParsedInfo info) throws InvalidCommandException
	{
		String  inputValue = info.getValue();
		TargetConnector.RadixDisplay radix = info.getRadix();
		
		// A list-numeric field takes only one of its list's values, and keeps its own otherwise.
		if (property.getBean() instanceof ListNumericParameter && !((ListNumericParameter<?>) property.getBean()).getValues()
				.contains(property instanceof IntegerProperty ? IntegerStringConverter.convertFromString(inputValue, units, radix)
						: DoubleStringConverter.convertFromString(inputValue, units)))
		{
			throw new InvalidCommandException(inputValue + " is not one of " + property.getName() + "'s values");
		}
		if (property instanceof DoubleProperty)
		{
			DoubleProperty doubleProperty = (DoubleProperty) property;
			doubleProperty.setValue(DoubleStringConverter.convertFromString(inputValue, units));
		}
		else if (property instanceof IntegerProperty)
		{
			IntegerProperty intProperty = (IntegerProperty) property;
			intProperty.setValue(IntegerStringConverter.convertFromString(inputValue, units, radix));
		}
		else if (property instanceof BigIntegerProperty)
		{
			BigIntegerProperty intProperty = (BigIntegerProperty) property;
			intProperty.set(BigIntegerStringConverter.convertFromString(inputValue, radix));		
		}
		else if (property instanceof BooleanProperty)
		{
			BooleanProperty booleanProperty = (BooleanProperty) property;
			booleanProperty.set(Boolean.parseBoolean(inputValue));
		}
		else if (property instanceof StringProperty)
		{
			StringProperty stringProperty = (StringProperty) property;
			stringProperty.setValue(StringToStringConverter.convertFromString(inputValue));
		}
		else if (property instanceof SimpleObjectProperty)
		{
			Object value = property.getValue();
			if (value instanceof byte[])
			{
				@SuppressWarnings("unchecked")
				SimpleObjectProperty<byte[]> byteProperty = (SimpleObjectProperty<byte[]>) property;
				byteProperty.setValue(ByteArrayStringConverter.convertFromString(inputValue, radix));
			}
		}
	}
	
	/**
	 * Formats values for display, always in decimal. A type not handled here, or an object
	 * property not holding a byte array, gives an empty string.
	 */
	private static String getPropertyString(Property<?> property, String units)
	{
		String val = EMPTY_STRING;
		TargetConnector.RadixDisplay radix = TargetConnector.RadixDisplay.Decimal;
		if (property instanceof DoubleProperty)
		{
			DoubleProperty doubleProperty = (DoubleProperty) property;
			val = DoubleStringConverter.convertToString(doubleProperty.getValue(), units);
		}
		else if (property instanceof IntegerProperty)
		{
			IntegerProperty intProperty = (IntegerProperty) property;
			val = IntegerStringConverter.convertToString(intProperty.getValue(), units, radix, null);
		}
		else if (property instanceof BigIntegerProperty )
		{
			BigIntegerProperty intProperty = (BigIntegerProperty) property;
			val = BigIntegerStringConverter.convertToString(intProperty.getValue(), radix, null);
		}
		else if (property instanceof BooleanProperty)
		{
			BooleanProperty booleanProperty = (BooleanProperty) property;
			val = booleanProperty.getValue().toString();
		}
		else if (property instanceof StringProperty)
		{
			StringProperty stringProperty = (StringProperty) property;
			val = StringToStringConverter.convertToString(stringProperty.getValue());
		}
		else if (property instanceof SimpleObjectProperty)
		{
			Object value = property.getValue();
			if (value instanceof byte[])
			{
				@SuppressWarnings("unchecked")
				SimpleObjectProperty<byte[]> byteProperty = (SimpleObjectProperty<byte[]>) property;
				val = ByteArrayStringConverter.convertToString(byteProperty.getValue(), radix);
			}
		}
		return val;
	}
	
	/**
	 * Exposes the shared search manager, whose index sendCommand and resetLibrarySearch reset.
	 */
	public SearchTraverseManager getCommandLineManager() {
		
		return manager;
	}
	
	private static final String NEW_LINE = "\n";
	private static final String SPACE = " ";
	private static final String COLON = ":";
	private static final String EMPTY_STRING = "";
	/**
	 * This is the latest parse of the typed line; sendCommand and fillInfo replace it, and tab
	 * completion reads it.
	 */
	private ParsedInfo parsedInfo = new ParsedInfo();
	private final String PROMPT = "$ ";
	/**
	 * The starting value is replaced by displayText in init before any input arrives.
	 */
	private int lineStartOffset = PROMPT.length();
	private SearchTraverseManager manager;
	private SelectionList<String> history = new SelectionList<String>(false);
	private AutoCompleteSearcher commandSearcher;
	private SimpleObjectProperty<Phase> phaseProperty;
	/**
	 * This size is passed to every AutoCompleteSearcher; it does not limit the command history.
	 */
	private final int HISTORY_SIZE = 50;
	private final String INVALID_COMMAND = "Invalid Command";
	private final String ERROR_REPLY = " Use -list for command list. Use -help for help.";
}
