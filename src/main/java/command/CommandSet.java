package command;

import java.util.Set;

/**
 * Keeps the caller's set by reference, and getSetLabels returns that same instance. Later changes
 * to it show through.
 */
public class CommandSet {
	private String name;
	private Set<String> set;
	private boolean defaultSet;

	public CommandSet(String setName, Set<String> set, boolean defaultSet) {
		name = setName;
		this.set = set;
		this.defaultSet = defaultSet;
	}

	/**
	 * Gets the name of the command set.
	 * 
	 * @return the name of the command set.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the commands set that pertain to the Command Group.
	 * 
	 * @return the commands set that pertain to the Command Group.
	 */
	public Set<String> getSetLabels() {
		return set;
	}

	/**
	 * Checks if Command Group is part of the default set.
	 * 
	 * @return True is Command Group is part of the default set. False otherwise.
	 */
	public boolean isDefaultSet() {
		return defaultSet;
	}
}
