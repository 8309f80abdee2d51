package parser;

import connect.TargetConnector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.Phase;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * Parses the raw command string to locate a command and its parameters. Once
 * located these are returned in a purpose-built class.
 */
public final class CommandParser {

	/**
	 * Private constructor keeps this static-only class from being instantiated.
	 */
	private CommandParser() {
		// utility class
	}

	private static final String HEX_UNIT = "0x";
	private static final String BINARY = "0b";
	public static final String HISTORY = "-history";
	public static final String HELP = "-help";
	public static final String LIST = "-list";

	/**
	 * Parses the raw command string and fills the given ParsedInfo with the
	 * command instance, parameter and value found in the phase, as well as
	 * any special requests (history, list, help).
	 * 
	 * @param panelCommand
	 *            the raw command string to parse.
	 * @param phase
	 *            the phase to search.
	 * @param parsedInfo
	 *            a handle to the object to fill in with command info.
	 */
	public static void fillCommandInfo(final String panelCommand,
			final Phase phase, final ParsedInfo parsedInfo) {

		// If 'phase' doesn't contain the desired object, then the object
		// will remain null.
		CommandInstance instance = null;
		Parameter<?> parameter = null;
		String value = null;

		final List<String> commandUnits = findCommandUnits(panelCommand);

		// The special flags may appear anywhere among the units and are never taken as command,
		// parameter or value.
		for (int i = 0; i < commandUnits.size(); i++) {
			String unit = commandUnits.get(i);
			if (unit.equals(HISTORY)) {
				parsedInfo.setHistoryRequested(true);
			} else if (unit.equals(LIST)) {
				parsedInfo.setListRequested(true);
			} else if (unit.equals(HELP)) {
				parsedInfo.setHelpRequested(true);
			} else {
				// unit isn't a '-x' (see above), so now check if the command or
				// parameter being entered are valid cmd info
				if (instance == null) {
					// assumption: commands are not case sensitive
					String upperCaseUnit = new String(unit).toUpperCase();
					// Only the first unit that names a command in the phase is taken; command
					// lookup ignores case.
					instance = phase.getCommandInstance(upperCaseUnit);
					if (instance != null) {
						continue;
					}
				}
				if (instance != null && parameter == null) {
					// Only a Register is asked for a parameter, using the unit's original case;
					// after a Trigger every further unit becomes the value.
					if (instance instanceof Register<?>) {
						// there's a Register in this phase corresponding to the
						// command name entered by the end-user
						parameter = ((Register<?>) instance)
								.getParameter(unit);
					}
					if (parameter != null) {
						continue;
					}
				}
				// Every unit not consumed overwrites value, so the last such unit wins; an empty
				// unit counts too.
				value = unit;
			}
		}

		parsedInfo.setCommandInstance(instance);
		parsedInfo.setParameter(parameter);

		if (value != null) {
			parsedInfo.setRadix(getRadix(value));
			// get rid of radix modifier
			if (parsedInfo.getRadix() != TargetConnector.RadixDisplay.Decimal) {
				// Both prefixes are two characters long, so "0x1F" becomes "1F".
				value = value.substring(2);
			}
		}
		parsedInfo.setValue(value);
	}

	private static List<String> findCommandUnits(String command) {
		// split command string at ':' delimiters
		List<String> units = new ArrayList<String>(Arrays.asList(command
				.split(":")));

		// Edits go to a copy while the original is scanned. Removing and inserting at i keeps
		// positions aligned with units; the split-off tail is appended at the end.
		List<String> unitsCopy = new ArrayList<String>(units);

		// A digit, an optional dot and word characters: "0x10" matches whole, so it splits into ""
		// and "0x10". The digit must not follow a word character, a dot or a dash, so a digit
		// inside a command name (ADVGAIN1, R3_1PHASE), a value's later digits or a negative
		// value's digits start no new unit.
		Pattern valuePattern = Pattern.compile("(?<![\\w.-])\\d\\.?\\w*");
		// Needs whitespace before the dash, so "CMD -help" splits off " -help", which trimming
		// turns into "-help".
		Pattern specialPattern = Pattern.compile("\\s+\\-\\s?\\w+");

		// look for values that are attached to a command (e.g. 5value1)
		// and split them off into their own units
		for (int i = 0; i < units.size(); i++) {
			String unit = units.get(i);
			// offsets at which the unit is cut, in ascending order
			TreeSet<Integer> splitIndexes = new TreeSet<Integer>();
			Matcher valueMatcher = valuePattern.matcher(unit);
			// look for groups of text that resemble values e.g. 5value1,then
			// break:
			while (valueMatcher.find()) {
				String valueGroup = valueMatcher.group();
				if (!valueGroup.isEmpty()) {
					splitIndexes.add(valueMatcher.start());
				}
			}
			// look for special commands such as '-'
			Matcher specialMatcher = specialPattern.matcher(unit);
			while (specialMatcher.find()) {
				String specialGroup = specialMatcher.group();
				if (!specialGroup.isEmpty()) {
					splitIndexes.add(specialMatcher.start());
				}
			}
			if (!splitIndexes.isEmpty()) {
				unitsCopy.remove(i);
				int previousIndex = -1;
				for (int splitIndex : splitIndexes) {
					if (previousIndex < 0) {
						// insert split text in place of original String:
						unitsCopy.add(i, unit.substring(0, splitIndex));
					} else {
						unitsCopy.add(unit.substring(previousIndex, splitIndex));
					}
					previousIndex = splitIndex;
				}
				unitsCopy.add(unit.substring(previousIndex));
			}
		}

		units.clear();
		// trim whitespace from the units.
		for (String unit : unitsCopy) {
			// Trimming leaves empty units in the list.
			units.add(unit.trim());
		}

		return units;
	}

	/**
	 * Determines the radix of the value string from its prefix.
	 * 
	 * @param value
	 *            the String to determine the radix of.
	 * @return the radix being used by the String
	 */
	private static TargetConnector.RadixDisplay getRadix(String value) {
		// The prefix check is case-sensitive; "0X10" is taken as decimal and keeps its prefix.
		if (value.startsWith(HEX_UNIT)) {
			return TargetConnector.RadixDisplay.Hexadecimal;
		} else if (value.startsWith(BINARY)) {
			return TargetConnector.RadixDisplay.Binary;
		} else {
			return TargetConnector.RadixDisplay.Decimal;
		}
	}

}
