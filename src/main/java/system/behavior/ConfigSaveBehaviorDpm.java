/*
 * Saves a configuration as the header followed by one config string for each phase 0 register that
 * is both writable and readable, in register code order. No preferences are gathered, and the
 * isVerbose flag does not affect the output.
 */
package system.behavior;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import system.Device;
import system.Phase;

import target.commandInstance.Register;

public class ConfigSaveBehaviorDpm extends ConfigSaveBehavior {
    
    public ConfigSaveBehaviorDpm(Device device) {
        super(device);
    }

    @Override
    public void getPreferences() {
        // nothing to get
    }

    @Override
    public String save(boolean isVerbose) throws MessageException {
      StringBuffer sb = new StringBuffer();
      sb.append(getHeader());
      sb.append(getRamConfig());
      return sb.toString();
    }

    protected String getRamConfig() {
        StringBuffer sb = new StringBuffer();
        Phase phase = device.getPhase(0);
        Set<Register<?>> registers = phase.getRegisters();
        List<Register<?>> registerList = new ArrayList<Register<?>>(registers);
        // Sorting a copy keeps the phase's register set unchanged.
        Collections.sort(registerList, Register.CODE_COMPARATOR);
        for (Register<?> register : registerList) {
          // Registers that are only readable or only writable are left out.
          if (register.isWritable() && register.isReadable()) {
            String formattedString = register.getConfigString();
            sb.append(formattedString);
          }
        }
        return sb.toString();
    }
}
