/*
 * Contract for a pane that shows one command instance inside a CommandSetsPane. It receives its
 * parent, register and instance, and reports back the instance, command name and parameters it
 * shows.
 */
package display.sendFetch;

import java.util.List;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;

public interface ICommandPane {

    public void setParent(CommandSetsPane parent);

    public void setRegister(Register<?> register);

    public CommandInstance getCommandInstance();

    public void setCommandInstance(CommandInstance instance, String commandName, List<Parameter<?>> parameters);

    public List<Parameter<?>> getActiveParameters();

    public String getCommandName();

}
