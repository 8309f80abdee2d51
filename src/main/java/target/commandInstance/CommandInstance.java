/*
 * Contract for an instance of a command on a device: its address, name, command, data bytes,
 * parameters, optional page number, connection state and config-file hex string, plus a write
 * operation. Three comparators sort instances by handing their commands to the Command comparators
 * of the same name.
 */
package target.commandInstance;

import command.Command;

import exceptions.MessageException;

import java.util.Comparator;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;

import target.parameter.Parameter;

public interface CommandInstance {

    byte getDeviceAddress();
    void setDeviceAddress(byte deviceAddress);
    String getName();
    Command getCommand();
    byte[] getDataByteArray();

    void write() throws MessageException;

    public static final Comparator<CommandInstance> NAME_COMPARATOR = new Comparator<CommandInstance>() {
        @Override
        public int compare(CommandInstance instance1, CommandInstance instance2) {
            Command cmd1 = instance1.getCommand();
            Command cmd2 = instance2.getCommand();

            // If either command is null, as with EmptyCommandInstance, instances are ordered by
            // name instead.
            if (cmd1 != null && cmd2 !=null) {
                return Command.NAME_COMPARATOR.compare(instance1.getCommand(), instance2.getCommand());
            }

            return instance1.getName().compareTo(instance2.getName());
        }
    };

    public static final Comparator<CommandInstance> CODE_COMPARATOR = new Comparator<CommandInstance>() {
        @Override
        public int compare(CommandInstance instance1, CommandInstance instance2) {
            // Unlike NAME_COMPARATOR, this passes the commands on without a null check, so null
            // commands are left to Command.CODE_COMPARATOR.
            return Command.CODE_COMPARATOR.compare(instance1.getCommand(), instance2.getCommand());
        }
    };

    public static final Comparator<CommandInstance> COMMAND_SET_COMPARATOR = new Comparator<CommandInstance>() {
        @Override
        public int compare(CommandInstance instance1, CommandInstance instance2) {
            return Command.COMMAND_SET_COMPARATOR.compare(instance1.getCommand(), instance2.getCommand());
        }
    };

    List<Parameter<?>> getParameters();

    /** Page number. Could be null for commands not supported paged access. */
    Integer getPageNumber();

    SimpleBooleanProperty connectedProperty();

    /**
     * Get hex string to write into cfg file.
     */
    String getHexConfigString();
}
