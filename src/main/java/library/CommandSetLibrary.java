/*
 * Keeps named command sets in an observable map and converts between set item strings and their
 * command and parameter parts. A set item is either a bare command name or "command:parameter",
 * built by getCommandString and split again by getCommandName and getParameterName. Adding a
 * non-default set or removing a custom set raises saveRequested, which callers read with
 * isSaveRequested and lower with clearSaveRequest or clear.
 */
package library;

import command.CommandSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.SimpleMapProperty;
import javafx.collections.FXCollections;

import target.parameter.Parameter;
import target.parameter.VoidParameter;

public class CommandSetLibrary {
    
    public CommandSetLibrary() {
        // A SimpleMapProperty created without a value wraps null, so an observable HashMap is set
        // here to give the later put, get and remove calls a map to act on.
        commandSetMap.set(FXCollections.observableMap(new HashMap<>()));
    }
    
    public static String getCommandString(Parameter<?> param) {
        // The key joins the name of the parameter's owning command with the parameter name, e.g.
        // command "CMD" and parameter "P" give "CMD:P".
        return param.getRegister().getCommand().getName() + ":" + param.getName();
    }
    
    public static String getCommandString(String cmdName, VoidParameter param) {
        return cmdName + ":" + param.getName();
    }
    
    // ------------------------------------------------------------------
    // Public Methods
    
    public static String getParameterName(String setItemName) {
        int indexOfColon = setItemName.indexOf(":");
        // Splits at the first colon, so "CMD:P" gives "P"; an item without a colon names only a
        // command and has no parameter part, so null is returned.
        if (indexOfColon == -1) {return null;}
        return setItemName.substring(indexOfColon+1);
    }
    
    public static String getCommandName(String setItemName) {
        int indexOfColon = setItemName.indexOf(":");
        // Without a colon the whole item is the command name; "CMD:P" gives "CMD".
        if (indexOfColon == -1) {return setItemName;}
        return setItemName.substring(0, indexOfColon);
    }
    
    public static boolean isParameterDesignated(String setItemName) {
        return setItemName.contains(":");
    }
    
    public void clear() {
        // Removes every set, default ones included, and lowers the save flag.
        commandSetMap.clear();
        saveRequested = false;
    }
    
    public void addCommandSet(String setName, Set<String> commandNames, boolean defaultSet) {
        // Only non-default sets raise the save flag; adding under an existing name replaces that
        // set.
        if (!defaultSet) {saveRequested = true;}
        commandSetMap.put(setName, new CommandSet(setName, commandNames, defaultSet));
    }

    public void addListener(InvalidationListener listener) {
        // The listener is wrapped weakly, so the caller must keep its own reference to it or it
        // may be collected and stop firing.
        commandSetMap.addListener(new WeakInvalidationListener(listener));
    }

    public void removeSet(String setName) {
        CommandSet commandSet = commandSetMap.get(setName);
        // Unknown names and default sets are left in place and do not raise the save flag.
        if ((commandSet == null) || commandSet.isDefaultSet()) {
            return;
        }
        saveRequested = true;
        commandSetMap.remove(setName);
    }
    
    public Set<String> getCommandLabels(String setName) {
        CommandSet commandSet = commandSetMap.get(setName);
        // An unknown set name yields a new empty set rather than null.
        if (commandSet == null) {return new HashSet<>();}
        return commandSetMap.get(setName).getSetLabels();
    }
    
    public Set<String> getCustomCommandSetLabels() {
        Set<String> customSets = new HashSet<>();
        // Default sets are skipped, so the result holds custom set names only.
        for (CommandSet set : commandSetMap.values()) {
            if (!set.isDefaultSet()) {
                customSets.add(set.getName());
            }
        }
        return customSets;
    }
    
    public Set<String> getCommandSetLabels() {
        // Includes default and custom set names alike, unlike getCustomCommandSetLabels.
        return commandSetMap.keySet();
    }

    public boolean isSaveRequested() {return saveRequested;}

    public void clearSaveRequest() {saveRequested = false;}
    
    // ------------------------------------------------------------------
    // Private Fields


    private final SimpleMapProperty<String, CommandSet> commandSetMap = new SimpleMapProperty<>();
    private boolean saveRequested = false;

}
