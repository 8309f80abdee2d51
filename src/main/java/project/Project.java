/*
 * Holds per-session project state: a rail paint utility, a project name, a home directory and a
 * command set library. On creation it fills the library with default command sets built from the
 * devices already in the power system, and loads user-defined sets from a text file in the top
 * directory. It then adds default sets for devices added later. It listens to the library and
 * rewrites that file whenever the library asks for a save.
 */
package project;

import command.Command;

import error.StatusReporter;

import helpers.FileHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.ListChangeListener;
import javafx.scene.paint.Paint;

import library.CommandSetLibrary;

import system.Device;
import system.PowerSystem;
import system.Rail;

public class Project implements InvalidationListener {

    public Project () {
        init();
    }

    public File getProjectHome() {
        return projectHome;
    }

    public SimpleStringProperty projectNameProperty() {
        return projectNameProperty;
    }


    public void setProjectHome(File projectHome) {
        this.projectHome = projectHome;
    }
    
    public File getTopDirectory() {
        return FileHelper.getTopDirectory();
    }

    /**
     * The device listener is attached after the library is first filled, so existing devices go
     * through initCommandSetLibrary and only later additions go through the listener.
     */
    private void init() {
        PowerSystem powerSystem = PowerSystem.getInstance();
        paintUtility = new RailPaintUtility(powerSystem.getRails());
        
        initCommandSetLibrary();
        powerSystem.getDevices().addListener(new ListChangeListener<Device>() {
            @Override
            public void onChanged(ListChangeListener.Change<? extends Device> c) {
                while (c.next()) {
                    // Permutations and in-place updates add no devices. For additions and
                    // replacements the added sublist holds the new devices; for a pure removal it
                    // is empty, so nothing is added.
                    if (!c.wasPermutated() && !c.wasUpdated()) {
                        List<? extends Device> addedDeviceList = c.getAddedSubList();
                        addDevicesToCommandSetLibrary(addedDeviceList);                        
                    }
                }
            }            
        });
    }
   
    private void initCommandSetLibrary() {
        commandSetLibrary = new CommandSetLibrary();
        commandSetLibrary.addListener(this);

        // Load any default command sets
        PowerSystem powerSystem = PowerSystem.getInstance();
        List<Device> devices = powerSystem.getDevices();
        addDevicesToCommandSetLibrary(devices);
        loadCustomCommands();
    }
    
    /**
     * Groups the visible commands of the given devices by default set label, with names kept in
     * sets so duplicates collapse. Each group is then added as a default set using the true flag.
     * For example, two devices that both offer "On" under "Output" yield one set, "Output",
     * containing "On".
     */
    private void addDevicesToCommandSetLibrary(List<? extends Device> devices) {
        HashMap<String,Set<String>> commandSetMap = new HashMap<String, Set<String>>();

        for (Device device : devices) {
            for (Command command : device.getCommands()) {
                if (command.isHiddenInUI())
                    continue;

                if (commandSetMap.containsKey(command.getDefaultSetLabel())) {
                    commandSetMap.get(command.getDefaultSetLabel()).add(command.getName());
                    
                } else {
                    HashSet<String> commandSet = new HashSet<String>();
                    commandSet.add(command.getName());
                    commandSetMap.put(command.getDefaultSetLabel(), commandSet);
                }
            }
        } 

        for (String commandSetLabel : commandSetMap.keySet()) {
            commandSetLibrary.addCommandSet(commandSetLabel, commandSetMap.get(commandSetLabel), true);
        }        
    }
    
    /**
     * Overwrites the file. Each custom set is written as a line of SET_ID plus its label, followed
     * by one line per command; loadCustomCommands reads back this same layout.
     */
    private void saveCustomCommands() {
        try (BufferedWriter bufferedWriter = new BufferedWriter(
                    new FileWriter(
                    new File(getTopDirectory(), COMMAND_FILE_NAME)))) {
            // For each command set that isn't a default (only custom allowed)
            for (String commandSetLabels : commandSetLibrary.getCustomCommandSetLabels()) {
                bufferedWriter.write(SET_ID + commandSetLabels);
                bufferedWriter.newLine();
                
                for (String commandLabel : commandSetLibrary.getCommandLabels(commandSetLabels)) {
                    bufferedWriter.write(commandLabel);
                    bufferedWriter.newLine();                    
                }
            }
            
            bufferedWriter.flush();
            bufferedWriter.close();
            
        } catch (IOException ex) {
            StatusReporter.report(ex);
        }        
    }
    
    private void loadCustomCommands() {
            File file;
            BufferedReader br = null;
            
        try {
            file = new File(getTopDirectory(), COMMAND_FILE_NAME);
            br = new BufferedReader(new FileReader(file));

            String thisLine;
            String setName = null ;
            Set<String> commandNames = null; 
            
            // A line containing SET_ID closes the open set and starts a new one named by the text
            // after the prefix, so "COMMAND SET: Mine" gives "Mine". Any other line is a command
            // name for the open set. Loaded sets use the false flag, unlike the default sets.
            while ((thisLine = br.readLine()) != null) {
                if (thisLine.contains(SET_ID)) {
                    if (commandNames != null)
                        commandSetLibrary.addCommandSet(setName, commandNames, false);
                    
                    commandNames = new HashSet<String>();
                    setName = thisLine.substring(SET_ID.length());
                } else {
                    commandNames.add(thisLine);
                }
            }
            
            // For last set in file.
            if (commandNames != null)
                commandSetLibrary.addCommandSet(setName, commandNames, false);
            
            br.close();
            
        } catch (FileNotFoundException ex) {
            // No saved custom command sets; nothing to load.
            
        } catch (IOException ex) {
            StatusReporter.report(ex);
        } finally {
            // Closing in finally also covers read failures that skip the earlier close.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    StatusReporter.report(ex);
                }
            }
        }
    }
    
    public CommandSetLibrary getCommandSetLibrary() {
        return this.commandSetLibrary;
    }
    
    /**
     * Runs on every invalidation of the library but saves only when a save was requested. It then
     * clears the request so later changes don't rewrite the file unasked.
     */
    @Override
    public void invalidated(Observable observable) {
        if (commandSetLibrary.isSaveRequested()) {
            saveCustomCommands();
            commandSetLibrary.clearSaveRequest();
        }
    }
    
    public Paint getRailPaint(Rail rail) {
        return paintUtility.getRailPaint(rail);
    }
    
    private SimpleStringProperty projectNameProperty = new SimpleStringProperty();
    private File projectHome;
    private CommandSetLibrary commandSetLibrary;
    
    /**
     * Prefix that marks set header lines in the command file.
     */
    private static final String SET_ID = "COMMAND SET: ";
    private static final String COMMAND_FILE_NAME = "CommandSets.txt";

    /**
     * Manages the paint colors of the rails.
     */
    private RailPaintUtility paintUtility;
}
