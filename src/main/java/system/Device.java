/*
 * Models one chip at one bus address that owns an array of phases and an insertion-ordered map of
 * commands. The constructor sets the names and address, builds the behavior objects from
 * BehaviorFactory, and builds each Phase from PhaseFactory. It then installs listeners so that
 * changes to the address or connected property flow down to every phase, register and trigger.
 * Bulk reads, bulk writes and default restores loop over the phases and delegate to them, and the
 * read and write loops run with PollingService paused.
 */
package system;

import command.Command;

import error.StatusReporter;

import exceptions.MessageException;

import factory.PhaseFactory;

import hardware.DspGroup;
import hardware.PollingService;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.behavior.BehaviorFactory;
import system.behavior.CompensationBehavior;
import system.behavior.CompensationBehavior6388;
import system.behavior.ConfigCheckBehavior;
import system.behavior.ConfigLoadBehavior;
import system.behavior.ConfigSaveBehavior;
import system.behavior.CrcBehavior;
import system.behavior.HexConvertBehavior;
import system.behavior.InitBehavior;
import system.behavior.NvmBehavior;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;

/**
 * An IC chip at one address that controls one or more phases.
 *
 */
public class Device
{
    /**
     * Holds the label passed to the constructor; it is handed to every Phase as its device type.
     */
    private String deviceType;
    /**
     * Holds "label-id", for example "X-2" for label "X" and id 2.
     */
    private SimpleStringProperty nameProperty = new SimpleStringProperty();
    /**
     * Holds the short name plus " 0x" and the hex address, for example "X-2 0x20"; the address
     * listener rebuilds it.
     */
    private SimpleStringProperty namePropertyVerbose = new SimpleStringProperty();
    /**
     * Sized by the constructor's phaseCount and filled once by initPhases; getPhaseCount and every
     * phase loop read its length.
     */
    private Phase[] phases;
    /**
     * A LinkedHashMap keeps insertion order, so the positions used by getCommand(int) and
     * getCommandNames match from call to call.
     */
    private LinkedHashMap<String, Command> commandMap;
    /**
     * Stored as an int property but read back as a byte through getAddress.
     */
    private SimpleIntegerProperty address = new SimpleIntegerProperty();
    /**
     * Starts false; its listener copies every change to all registers and triggers.
     */
    private SimpleBooleanProperty connectedProperty = new SimpleBooleanProperty(false);
    /**
     * Starts true; nothing in this class changes it.
     */
    private SimpleBooleanProperty savedNvmProperty = new SimpleBooleanProperty(true);

    // Device specific behaviors, created by the BehaviorFactory from the device label.
    private InitBehavior initBehavior;
    private NvmBehavior nvmBehavior;
    private ConfigSaveBehavior configSaveBehavior;
    private CompensationBehavior compensationBehavior;
    private ConfigCheckBehavior configCheckBehavior;
    private ConfigLoadBehavior configLoadBehavior;
    private HexConvertBehavior hexConvertBehavior;
    private CrcBehavior crcBehavior;


    /**
     * Phases and listeners are built before the NVM and compensation behaviors, so those two
     * behaviors receive a device whose phases already exist.
     */
    public Device(String deviceLabel, int id, LinkedHashMap<String,Command> commandMap, PhaseFactory phaseFactory, int phaseCount, byte address)
    {
        deviceType = deviceLabel;
        nameProperty.set(deviceLabel + "-" + id);
        namePropertyVerbose.set(deviceLabel + "-" + id + " 0x" + Integer.toHexString(address));
        this.commandMap = commandMap;
        // The address is set before initListeners, so this first value does not fire the address
        // listener.
        this.address.set(address);

        // The init and config-check behaviors get only the label; the load, hex, CRC, NVM and
        // compensation behaviors get this device.
        initBehavior = BehaviorFactory.createInitBehavior(deviceLabel);
        configSaveBehavior = BehaviorFactory.createConfigSaveBehavior(this, deviceLabel);
        configCheckBehavior = BehaviorFactory.createConfigCheckBehavior(deviceLabel);
        configLoadBehavior = BehaviorFactory.createConfigLoadBehavior(this);
        hexConvertBehavior = BehaviorFactory.createHexConvertBehavior(this);
        crcBehavior = BehaviorFactory.createCrcBehavior(this);

        // The byte address also goes to the factory so that each phase's converters and triggers
        // are built for this address.
        initPhases(phaseCount, phaseFactory, address);
        initListeners();
        nvmBehavior = BehaviorFactory.createNvmBehavior(this, deviceLabel);
        compensationBehavior = BehaviorFactory.createCompensationBehavior(this);
    }

    /**
     * Returns the command name for a given paramBit. This is used by the GUI when displaying a blankParam error
     * message.
     *
     * @param blankParam index of the command in the command list
     * @return the command name, or an empty string if there is no command at that index
     */
    public String getCommand(int blankParam)
    {
        // Walks the values in map order and counts positions; with three commands, index 1 returns
        // the second name, while index 3 or a negative index ends the loop and returns "".
        Iterator<Command> commandIterator = commandMap.values().iterator();
        int i = 0;

        while (commandIterator.hasNext())
        {
            Command command = commandIterator.next();
            if (blankParam == i) return command.getName();
            i++;
        }
        return "";
    }


    private void initPhases(int numPhases, PhaseFactory phaseFactory, byte address)
    {
        // The array is allocated before the loop, so getPhaseCount inside the loop already returns
        // numPhases.
        phases = new Phase[numPhases];
        for (int phaseNum = 0; phaseNum < numPhases; phaseNum++)
        {
            String phaseName;
            // Phase names get a " ϕ n" suffix only when there is more than one phase; with two
            // phases at 0x20 the names are "X-2 0x20 ϕ 0" and "X-2 0x20 ϕ 1", and with one phase
            // the name is "X-2 0x20".
            if (getPhaseCount() > 1)
            {
                phaseName = nameProperty.get() + " 0x" + Integer.toString(getAddress(), 16) + " \u03d5 " + phaseNum;
            }
            else
            {
                phaseName = nameProperty.get() + " 0x" + Integer.toString(getAddress(), 16);
            }

            // Each phase gets a fresh property set from the factory, plus converters and triggers
            // built for this address and this phase index.
            phases[phaseNum] = new Phase(phaseFactory.makeProperties(), phaseFactory.makeConverters(address, phaseNum), phaseFactory.makeTriggers(address, phaseNum), phaseNum, phaseName, deviceType);
        }
    }


    private void initListeners()
    {
        // On an address change, rebuilds the verbose name from the current short name and the new
        // address. It then renames each phase and moves it to the new address, and finally lets
        // the init behavior react.
        addressProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                // SimpleIntegerProperty delivers its values as Integer, so this cast holds for
                // this listener.
                String deviceNameVerbose = nameProperty().get() + " 0x" + Integer.toHexString((Integer) newValue);
                namePropertyVerbose().set(deviceNameVerbose);

                for (int phaseNum = 0; phaseNum < getPhaseCount(); phaseNum++)
                {
                    Phase phase= getPhase(phaseNum);
                    String phaseName;
                    if (getPhaseCount() > 1)
                    {
                        phaseName = deviceNameVerbose + " \u03d5 " + phaseNum;
                    }
                    else
                    {
                        phaseName = deviceNameVerbose;
                    }

                    // byteValue keeps only the low 8 bits of the new value; for example, 0x120
                    // becomes address 0x20.
                    phase.changeAddress(phaseName, newValue.byteValue());
                }
                // The factory may return no init behavior, so the call is skipped when it is null.
                if (initBehavior != null)
                {
                    initBehavior.addressChanged(Device.this);
                }
            }
        });

        // Copies the new connected flag to every register and trigger of every phase. On connect,
        // it also reads each phase's OPERATION register.
        connectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldVal, Boolean newVal) {
                for (Phase phase: phases)
                {
                    for (Register<?> register : phase.getRegisters())
                    {
                        register.connectedProperty().set(newVal);
                    }

                    for (Trigger trigger : phase.getTriggers())
                    {
                        trigger.connectedProperty().set(newVal);
                    }

                    if (newVal)
                    {
                        // Requires that each phase has an OPERATION register that is an
                        // IntegerRegister; the cast and read depend on it.
                        IntegerRegister commandRegister = (IntegerRegister)phase.getRegister("OPERATION");
                        try
                        {
                            commandRegister.read();
                        }
                        catch (MessageException e)
                        {
                            // A failed read is reported instead of thrown, so the loop goes on
                            // with the remaining phases.
                            StatusReporter.report(e);
                        }
                    }
                }
            }
        });
    }

    // Methods for device specific behaviors.
    public NvmBehavior getNvmBehavior()
    {
        return nvmBehavior;
    }

    public ConfigSaveBehavior getConfigSaveBehavior()
    {
        return configSaveBehavior;
    }

    public ConfigCheckBehavior getConfigCheckBehavior()
    {
        return configCheckBehavior;
    }

    public ConfigLoadBehavior getConfigLoadBehavior()
    {
        return configLoadBehavior;
    }

    public HexConvertBehavior getHexConvertBehavior()
    {
        return hexConvertBehavior;
    }

    public CrcBehavior getCrcBehavior()
    {
        return crcBehavior;
    }

    public CompensationBehavior getCompensationBehavior()
    {
        return compensationBehavior;
    }

    public int getPhaseCount()
    {
        return phases.length;
    }

    public SimpleStringProperty nameProperty()
    {
        return nameProperty;
    }

    public SimpleStringProperty namePropertyVerbose()
    {
        return namePropertyVerbose;
    }

    /**
     * Renames the device and its phases in the same format as initPhases. namePropertyVerbose is
     * left as it was until the next address change rebuilds it from the new name.
     */
    public void setName(String name)
    {
        nameProperty.set(name);
        for (int phaseNum = 0; phaseNum < getPhaseCount(); phaseNum++)
        {
            String phaseName;
            if (getPhaseCount() > 1)
            {
                phaseName = name + " 0x" + Integer.toString(getAddress(), 16) + " \u03d5 " + phaseNum;
            }
            else
            {
                phaseName = name + " 0x" + Integer.toString(getAddress(), 16);
            }
            // Only the phase name property is set, so the phase keeps its current address.
            getPhase(phaseNum).nameProperty().set(phaseName);
        }
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    /**
     * Names appear in map order, at the same positions that getCommand(int) uses.
     */
    public String[] getCommandNames()
    {
        Collection<Command> commandCollection = commandMap.values();
        String[] commands = new String[commandCollection.size()];
        int i = 0;
        for (Command command : commandCollection)
        {
            commands[i++] = command.getName();
        }
        return commands;
    }

    public Collection<Command> getCommands()
    {
        // LinkedHashMap.values() is a live view, so later changes to the map show through it.
        return commandMap.values();
    }

    public Command getCommand(String command)
    {
        // Looks the command up by its map key and returns null when there is no such key.
        return commandMap.get(command);
    }

    public Phase[] getPhases()
    {
        // Returns the internal array itself, so changes made by callers affect this device.
        return phases;
    }


    public Phase getPhase(int phaseNum)
    {
        // An index outside 0 to getPhaseCount()-1 throws ArrayIndexOutOfBoundsException.
        return phases[phaseNum];
    }


    public byte getAddress()
    {
        // The cast keeps the low 8 bits, so a stored 0xA0 is returned as the byte -96.
        return (byte)address.get();
    }


    public SimpleIntegerProperty addressProperty()
    {
        return address;
    }

    /**
     * Reads every phase while polling is paused; resume runs in finally, so polling restarts even
     * if a phase read throws.
     */
    public void readAllParameters()
    {
        PollingService pollingService = PollingService.getInstance();
        pollingService.pause();
        try
        {
            for (Phase phase : phases)
            {
                phase.readAllParameters();
            }

            // Only the CompensationBehavior6388 subclass recomputes, through updateNmax, after all
            // phases are read; instanceof also rules out null.
            CompensationBehavior compBehavior = getCompensationBehavior();
            if (compBehavior != null && compBehavior instanceof CompensationBehavior6388)
            {
                CompensationBehavior6388 behavior = (CompensationBehavior6388)compBehavior;
                behavior.updateNmax();
            }
        }
        finally
        {
            pollingService.resume();
        }
    }

    public void writeGeneric(byte command, byte[] data) throws MessageException
    {
        // Sends a raw command byte and payload to this device's current address through the shared
        // hardware access; any failure propagates as MessageException.
        DspGroup.getHardwareAccess().write((byte) address.get(), command, data);
    }

    public void writeAllParameters()
    {
        PollingService pollingService = PollingService.getInstance();
        // Pauses polling in the same way as readAllParameters, and resumes it in finally.
        pollingService.pause();
        try
        {
            for (Phase phase : phases)
            {
                phase.writeAllParameters();
            }
        }
        finally
        {
            pollingService.resume();
        }
    }


    /**
     * In each phase, VOUT_MODE is set to its factory value first. All registers, VOUT_MODE
     * included, are then set to their factory values and marked in sync, and the init behavior
     * runs last.
     */
    public void restoreDefaults()
    {
        for (Phase phase : phases)
        {
            IntegerRegister vout_mode = (IntegerRegister)phase.getRegister("VOUT_MODE");
            if (vout_mode != null)
            {
                vout_mode.setDataFromCfg(vout_mode.getCommand().getFactoryValue());
            }

            for (Register<?> register : phase.getRegisters())
            {
                if (register instanceof IntegerRegister)
                {
                    ((IntegerRegister) register).setDataFromCfg(register.getCommand().getFactoryValue());
                }
                else if (register instanceof BigIntegerRegister)
                {
                    // Only BigIntegerRegister failures are caught; each one is reported and the
                    // loop moves on to the next register.
                    try
                    {
                        ((BigIntegerRegister) register).setDataFromCfg(register.getCommand().getFactoryValue());
                    }
                    catch (Exception e)
                    {
                        StatusReporter.report(e);
                    }
                }
                // Every register is flagged as in sync, whatever its type and whether setting its
                // value failed.
                register.syncProperty().set(true);
            }
        }
        if (initBehavior != null)
        {
            // This runs once, after every phase has been restored.
            initBehavior.init(this);
        }
    }

    public SimpleBooleanProperty connectedProperty()
    {
        return connectedProperty;
    }

    public SimpleBooleanProperty savedNvmProperty()
    {
        return savedNvmProperty;
    }

    public void clearBlankParams()
    {
        for (Phase phase : phases)
        {
            for (Register<?> register : phase.getRegisters())
            {
                // This sets the blank-parameter flag to true on every register of every phase.
                register.blankParamProperty().set(true);
            }
        }
    }

    public boolean includesFilterType(FilterType filterType)
    {
        String commandName = filterType.commandName;
        // Only phase 0 is checked; the filter applies when that phase has a register named by the
        // filter's command name.
        return getPhase(0).getRegister(commandName) != null;
    }

    @Override
    public String toString()
    {
        // The verbose name includes the hex address, so the text changes whenever the address
        // changes.
        return namePropertyVerbose.get();
    }

}
