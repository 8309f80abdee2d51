/*
 * Placeholder instance that keeps only a name. It reports no command, device address 0, and null
 * data, page number and hex string. Its connection state stays false, and write and
 * setDeviceAddress do nothing.
 */
package target.commandInstance;

import command.Command;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;

import target.parameter.Parameter;

/**
 * CommandInstance for a command that is not available in the interface.
 */
public class EmptyCommandInstance implements CommandInstance {

    private String commandName;

    public EmptyCommandInstance(String cmdName) {
        this.commandName = cmdName;
    }

    @Override
    public String getName() {
        return commandName;
    }

    @Override
    public byte getDeviceAddress() {
        return 0;
    }

    @Override
    public void setDeviceAddress(byte deviceAddress) {

    }

    @Override
    public Command getCommand() {
        // A null command makes CommandInstance.NAME_COMPARATOR fall back to comparing names.
        return null;
    }

    @Override
    public byte[] getDataByteArray() {
        return null;
    }

    @Override
    public void write() throws MessageException {

    }

    @Override
    public List<Parameter<?>> getParameters() {
        return parameters;
    }

    @Override
    public Integer getPageNumber() {
        return null;
    }

    @Override
    public SimpleBooleanProperty connectedProperty() {
        return connectedProperty;
    }

    @Override
    public String getHexConfigString() {
        return null;
    }

    /**
     * Package-visible and starts empty; getParameters returns this same list, so additions made
     * through it change this instance.
     */
    List<Parameter<?>> parameters = new ArrayList<>();
    /**
     * Starts false; nothing in this class changes it.
     */
    private SimpleBooleanProperty connectedProperty = new SimpleBooleanProperty(false);
}
