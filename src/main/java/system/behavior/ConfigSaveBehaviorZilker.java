/*
 * Builds the text configuration script saved for a single-phase device. save refuses to run while
 * any phase is enabled. It writes the STORE_USER_ALL trigger, then assembles a header, the
 * clear-memory trigger lines, an optional default-store section and a user-store section. Each
 * section lists either every readable, writable register or only the registers whose BLANK_PARAMS
 * bit marks them as changed, in a fixed write order. isVerbose is set by save, and ramFileSave and
 * userStoreOnly are set by getPreferences, so save must run getPreferences before any section is
 * built.
 */
package system.behavior;

import command.Command;

import error.StatusReporter;

import exceptions.MessageException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import system.Device;
import system.Phase;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;

public class ConfigSaveBehaviorZilker extends ConfigSaveBehavior
{
   /**
    * When true, each store section is replaced by the plain register dump from getRamConfig;
    * getPreferences resets it to false on every save.
    */
   protected boolean ramFileSave = false;
   /**
    * Set by each save call; inside a store section it picks the full register dump over the
    * changed-only list.
    */
   protected boolean isVerbose = false;
   /**
    * getPreferences sets this when the device is not connected, and save then leaves out the
    * default-store section.
    */
   private boolean userStoreOnly = false;
   
   public ConfigSaveBehaviorZilker(Device device)
   {
      super(device);
   }
   
   @Override
   public String getHeader()
   {
      StringBuffer sb = new StringBuffer();
      // The parent header comes first, and these three flag lines follow it. The last line is
      // followed by an empty line to separate the header from the commands.
      sb.append(super.getHeader());
      sb.append("# ramFileSave=" + ramFileSave + "\r\n");
      sb.append("# isVerbose=" + isVerbose + "\r\n");
      sb.append("# userStoreOnly=" + userStoreOnly + "\r\n\r\n");
      return sb.toString();
   }
   
   protected String getRamConfig() throws MessageException
   {
      StringBuffer sb = new StringBuffer();
      Phase phase = device.getPhase(0);
      Set<Register<?>> registers = phase.getRegisters();
      ArrayList<Register<?>> registerList = new ArrayList<Register<?>>(registers);
      // The register set has no order of its own, so sorting by code keeps the output order the
      // same between saves.
      Collections.sort(registerList, Register.CODE_COMPARATOR);
      
      for (Register<?> register : registerList)
      {
         // Only registers that can be both written and read back produce a line.
         if (register.isWritable())
         {
            if (register.isReadable())
            {
               String formattedString = register.getConfigString();
               sb.append(formattedString);
            }
         }
      }
      return sb.toString();
   }
   
   protected String getBlankParamsConfig() throws MessageException
   {
      StringBuffer sb = new StringBuffer();
      Phase phase = device.getPhase(0);
      // BLANK_PARAMS bits are read for phase 0 only, so a paged device would get a wrong list.
      assert phase.getRegister("PAGE") == null : "Don't use this class for multiphase";
      
      List<Command> commands = new ArrayList<Command>(device.getCommands());
      Collections.sort(commands, Command.CODE_COMPARATOR);
      
      // Read blank params once at the beginning.
      readBlankParams(phase);
      
      // These flags are taken after readBlankParams, so they reflect the bits just read;
      // isSpecifiedCommandChanged returns false for a name the phase lacks.
      boolean bVoutCommandChanged    = isSpecifiedCommandChanged(phase, commands, "VOUT_COMMAND"   );
      boolean bVoutMaxChanged        = isSpecifiedCommandChanged(phase, commands, "VOUT_MAX"       );
      boolean bMaxDutyChanged        = isSpecifiedCommandChanged(phase, commands, "MAX_DUTY"       );
      boolean bVinUvFaultChanged     = isSpecifiedCommandChanged(phase, commands, "VIN_UV_FAULT_LIMIT");
      boolean bDeadTimeChanged       = isSpecifiedCommandChanged(phase, commands, "DEADTIME"       );
      boolean bDeadTimeConfigChanged = isSpecifiedCommandChanged(phase, commands, "DEADTIME_CONFIG");
      
      for (Command command : commands)
      {
         Register<?> register = phase.getRegister(command.getName());
         if (register == null) { continue; }
         
         // When both VOUT_COMMAND and VOUT_MAX are changed, write them in swapped order.
         if (register.getName().equals("VOUT_COMMAND"))
         {
            // With both voltage registers changed, each takes the other's place in the output. If
            // only one changed, it falls through to the general changed check below.
            if (bVoutCommandChanged && bVoutMaxChanged)
            {
               sb.append(phase.getRegister("VOUT_MAX").getConfigString());
               continue;
            }
         }
         else if (register.getName().equals("VOUT_MAX"))
         {
            if (bVoutCommandChanged && bVoutMaxChanged)
            {
               sb.append(phase.getRegister("VOUT_COMMAND").getConfigString());
               continue;
            }
         }
         else if (register.getName().equals("CRC")    ) continue;
         else if (register.getName().equals("EVENT")  ) continue;
         
         // Keep DEADTIME and DEADTIME_CONFIG always together.
         else if (register.getName().equals("DEADTIME")) continue;
         else if (register.getName().equals("DEADTIME_CONFIG"))
         {
            // DEADTIME is skipped at its own position and emitted here, right after
            // DEADTIME_CONFIG, each only if its own bit says changed.
            if (bDeadTimeConfigChanged) sb.append(phase.getRegister("DEADTIME_CONFIG").getConfigString());
            if (bDeadTimeChanged      ) sb.append(phase.getRegister("DEADTIME"       ).getConfigString());
            continue;
         }
         
         else if (register.getName().equals("VIN_UV_FAULT_LIMIT"))
         {
            // Program VIN_UV_FAULT_LIMIT after all the other registers are set.
            continue;
         }
         
         // A set blank-param bit means the register still holds its blank value, so a clear bit
         // means it was changed.
         boolean changed = !register.blankParamProperty().get();
         
         if (changed)
         {
            // OPERATION and PHASE_CONTROL are never emitted. MAX_DUTY is held back and appended
            // after the loop, before VIN_UV_FAULT_LIMIT.
            if ((register != null) &&
                register.isWritable() && 
                !register.getName().equals("OPERATION") &&
                !register.getName().equals("PHASE_CONTROL") &&
                !register.getName().equals("MAX_DUTY"))
            {
               sb.append(register.getConfigString());
            }
         }
      }
      
      // If MAX_DUTY has been changed, write it after the other registers.
      if (bMaxDutyChanged)
         sb.append(phase.getRegister("MAX_DUTY").getConfigString());
      
      // If VIN_UV_FAULT_LIMIT has been changed, write it last.
      if (bVinUvFaultChanged)
         sb.append(phase.getRegister("VIN_UV_FAULT_LIMIT").getConfigString());
      
      return sb.toString();
   }

   protected boolean isSpecifiedCommandChanged(Phase phase, List<Command> commands, String commandToBeTested)
   {
      for (Command command : commands)
      {
         Register<?> register = phase.getRegister(command.getName());
         if (register == null) { continue; }
         if (register.getName().equals(commandToBeTested))
         {
            // The first register matching the name decides the result; the loop only reaches
            // registers that appear in the command list.
            return !register.blankParamProperty().get();
         }
      }
      
      return false;
   }
   
   protected String clearMemory()
   {
      StringBuffer sb = new StringBuffer();
      Phase phase = device.getPhase(0);
      Trigger trigger;
      
      trigger = phase.getTrigger("RESTORE_FACTORY");
      // Only the names of the triggers the phase has are emitted, in this fixed order; nothing is
      // written to the device here.
      if (trigger != null) { sb.append(trigger.getName() + "\r\n"); }
      trigger = phase.getTrigger("STORE_DEFAULT_ALL");
      if (trigger != null) { sb.append(trigger.getName() + "\r\n"); }
      trigger = phase.getTrigger("STORE_USER_ALL");
      if (trigger != null) { sb.append(trigger.getName() + "\r\n"); }
      
      return sb.toString();
   }
   
   protected String saveDefaultStore() throws MessageException
   {
      StringBuffer sb = new StringBuffer();
      Phase phase = device.getPhase(0);
      Trigger trigger;
      
      if (ramFileSave)
      {
         sb.append(getRamConfig());
      }
      else
      {
         sb.append("\r\n### Begin Default Store\r\n");
         sb.append("RESTORE_DEFAULT_ALL" + "\r\n");
         // Besides emitting the line, the trigger is written to the device before the register
         // list is gathered, so the section reflects the state after that restore.
         trigger = phase.getTrigger("RESTORE_DEFAULT_ALL");
         trigger.write();
         if (isVerbose) { sb.append(getRamConfig()); } else { sb.append(getBlankParamsConfig()); }
         sb.append("\r\nSTORE_DEFAULT_ALL" + "\r\n");
         sb.append("### End Default Store\r\n");
      }
      return sb.toString();
   }
   
   protected String saveUserStore() throws MessageException
   {
      StringBuffer sb = new StringBuffer();
      Phase phase = device.getPhase(0);
      Trigger trigger;
      
      if (ramFileSave)
      {
         sb.append(getRamConfig());
      }
      else
      {
         sb.append("\r\n### Begin User Store\r\n");
         sb.append("RESTORE_USER_ALL" + "\r\n");
         trigger = phase.getTrigger("RESTORE_USER_ALL");
         trigger.write();
         if (isVerbose) { sb.append(getRamConfig()); } else { sb.append(getBlankParamsConfig()); }
         sb.append("\r\nSTORE_USER_ALL" + "\r\n");
         sb.append("### End User Store\r\n");
      }
      return sb.toString();
   }
   
   @Override
   public void getPreferences()
   {
      // A disconnected device can only produce the user-store section.
      userStoreOnly = !device.connectedProperty().get();
      ramFileSave = false;
   }

   @Override
   public String save(boolean isVerbose) throws MessageException
   {
      this.isVerbose = isVerbose;
      // Every phase is checked, not only phase 0, before anything is written.
      for (int i=0; i<device.getPhaseCount(); i++)
      {
         if (device.getPhase(i).enableProperty().get())
         {
            throw new MessageException("Cannot program device " +
               device.namePropertyVerbose().get() + " while enabled.");
         }
      }
      
      // store the current settings to the user store; failures are reported and end the save
      Trigger trigger = device.getPhase(0).getTrigger("STORE_USER_ALL");
      // A failed store is reported and rethrown, so no script is built.
      try { trigger.write(); } catch (MessageException e) { StatusReporter.report(e); throw e; }
      
      getPreferences();
      StringBuffer sb = new StringBuffer();
      sb.append(getHeader());
      sb.append(clearMemory());
      // The user-store section is always appended; the default-store section needs a connected
      // device and ramFileSave off.
      if (!ramFileSave && !userStoreOnly)
      {
         sb.append(saveDefaultStore());
      }
      sb.append(saveUserStore());
   
      return sb.toString();
   }
   
   // the ZL8801 uses the unsorted command order; others keep the given list
   private List<Command> remapCommands(Device device, List<Command> commands)
   {
      // For a device whose name contains this marker, the device's own command order is used
      // instead of the sorted one, which changes which BLANK_PARAMS bit belongs to which command.
      if (device.nameProperty().get().contains("ZL8801"))
      {
         return new ArrayList<Command>(device.getCommands());
      }
      else
      {
         return commands;
      }
   }

   protected void readBlankParams(Phase phase) throws MessageException
   {
      // When disconnected, nothing is read and each register keeps the blank-param flag it already
      // had.
      boolean connected = device.connectedProperty().get();
      
      if (connected)
      {
         BigIntegerRegister blankParams0 = (BigIntegerRegister) phase.getRegister("BLANK_PARAMS");
         blankParams0.read();
         BigInteger blankParamsValue0 = blankParams0.valueProperty().getValue();
         
         List<Command> commands = new ArrayList<Command>(device.getCommands());
         Collections.sort(commands, Command.CODE_COMPARATOR);
         commands = remapCommands(device, commands);

         // one bit per command, lowest bit first
         for (Command command : commands)
         {
            // Bit 0 belongs to the first command, and the value shifts right once per command,
            // even when the phase has no register for it. For example, with BLANK_PARAMS 0b101 and
            // commands A, B, C in order, A and C are blank and B counts as changed.
            BigInteger result = blankParamsValue0.and(BigInteger.ONE);
            Register<?> register = phase.getRegister(command.getName());
            boolean blankParamValue = result.equals(BigInteger.ONE);
            
            if (register != null)
            {
               register.blankParamProperty().set(blankParamValue);
            }
            blankParamsValue0 = blankParamsValue0.shiftRight(1);
         }
      }
   }
}
