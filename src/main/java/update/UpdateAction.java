package update;

// Defines the action associated with the update
public enum UpdateAction {
	/**
	 * none means no update. The handler treats it the same as a null link.
	 */
	none, update, contact; 
}
