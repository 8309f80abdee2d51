/*
 * Saves the configuration of a device whose settings are read as 88 words through EEP_ADDR_REG,
 * EEP_DATA_REG and EEP_ACTIVATE. save reads each word by writing its address, writing 1 to
 * EEP_ACTIVATE and reading the data register, listing "index:hex" lines between DATA_START_ATE and
 * DATA_END_ATE, then appends the CRC behavior's strings. getZlhldConfig and convertEepromToZlhld
 * turn words into triples of hex register lines: address, data and EEP_ACTIVATE set to 2.
 * getZlhldConfig reads the words live, while convertEepromToZlhld parses saved text. getRamConfig
 * and getFullNvmConfig output writable, readable registers outside the no-save list, with the
 * latter repeating this per memory bank while switching banks on the device.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import helpers.ConfigHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import system.Device;
import system.Phase;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.parameter.ListParameter;

public class ConfigSaveBehaviorNj extends ConfigSaveBehavior {
    
  public ConfigSaveBehaviorNj(Device device) {
    super(device);
    // getRamConfig skips these names through isNoSaveListed.
    String noSave[] = {"EEP_ADDR_REG", "EEP_DATA_REG", "EEP_ACTIVATE", "CHECK_SUM", "NVM_BANK"};
    this.noSaveList = Arrays.asList(noSave);
  }

  @Override
  public void getPreferences() {
     // nothing to get
  }

  @Override
  public String save(boolean isVerbose) throws MessageException {
    getPreferences();
    StringBuffer sb = new StringBuffer();
    sb.append(getHeader());
    // getEepromConfig throws when the device is disconnected or write protection is not "Enable
    // All", so save then returns no text at all.
    sb.append(getEepromConfig());
    sb.append("\r\n");
    sb.append(device.getCrcBehavior().getCrcString());
    sb.append("Total checksum=" + device.getCrcBehavior().getTotalCrcString());
    sb.append("\r\n");
    return sb.toString();
  }

  protected String convertEepromToZlhld(String eepromBlob) { 
    StringBuffer sb = new StringBuffer();
    try {
      // Blank lines and the two markers are skipped; each other line must be "address:data", e.g.
      // "05:0000abcd" gives address 5 and data 0xABCD. A line without ':' throws, is reported by
      // the catch below, and only the text converted so far is returned.
      String[] lines = eepromBlob.split("\r\n");
      // Convert line by line
      for (String line : lines) {
        if ((line == null) || (line.length() == 0) || (line.equals("DATA_START_ATE") || line.equals("DATA_END_ATE"))) { continue; }
        String[] tokens = line.split(":");
        String address = tokens[0];
        String data = tokens[1];
        sb.append(getZlhldLine(address, data));
      }
      // Read back the three EEPROM access registers
      IntegerRegister addressReg = (IntegerRegister) device.getPhase(0).getRegister("EEP_ADDR_REG");
      // The three access registers are read back after getZlhldLine has set their data for each
      // converted line.
      addressReg.read();
      BigIntegerRegister dataReg = (BigIntegerRegister) device.getPhase(0).getRegister("EEP_DATA_REG");
      dataReg.read();
      IntegerRegister activateReg = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");
      activateReg.read();
    } catch (Throwable e) {
      StatusReporter.report(e);
    }
    return sb.toString();
  }
  
  protected String getZlhldLine(String addressString, String dataString) {
    StringBuffer sb = new StringBuffer();
    try {
      IntegerRegister address = (IntegerRegister) device.getPhase(0).getRegister("EEP_ADDR_REG");
      BigIntegerRegister data = (BigIntegerRegister) device.getPhase(0).getRegister("EEP_DATA_REG");
      IntegerRegister activate = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");
      // Generated lines carry 2, unlike the 1 written when a word is read from the device.
      activate.setData(2);   // EEP_ACTIVATE value used in the generated lines
      // Address is parsed as decimal and data as hex after removing any "0x", e.g. "0x1F" gives
      // 31; a parse failure is reported and, since nothing has been appended yet, the line adds no
      // text.
      int addressValue = Integer.parseInt(addressString);
      dataString = dataString.replace("0x", "");   // remove hex prefix if present
      BigInteger dataValue = new BigInteger(dataString, 16);
      address.setData(addressValue);
      data.setData(dataValue);
      // Order within each triple is address, data, then activate.
      sb.append(address.getHexConfigString());
      sb.append(data.getHexConfigString());
      sb.append(activate.getHexConfigString());
    } catch (Throwable e) {
      StatusReporter.report(e);
    }
    return sb.toString();
  }
  
  protected String getRamConfig() throws MessageException {
    StringBuffer sb = new StringBuffer();
    Phase phase = this.device.getPhase(0);
    Set<Register<?>> registers = phase.getRegisters();

    List<Register<?>> registerList = new ArrayList<Register<?>>(registers);
    Collections.sort(registerList, Register.CODE_COMPARATOR);

    for (Register<?> register : registerList) {
      // The same three-way filter applies to every bank pass of getFullNvmConfig.
      if (register.isWritable() && register.isReadable() && !isNoSaveListed(register)) {
        String formattedString = register.getConfigString();
        sb.append(formattedString);
      }
    }
    return sb.toString();
  }
  
  /**
   * For each memory bank: selects the bank, restores its user settings, and writes
   * the RAM configuration followed by the bank selection and STORE_USER_ALL.
   * Afterwards the starting bank is selected again and all parameters are reread.
   * @return configuration text
   * @throws MessageException
   */
  protected String getFullNvmConfig() throws MessageException {
    StringBuffer sb = new StringBuffer();
    // The selected bank is remembered so it can be restored after all banks are visited.
    ListParameter nvmBank = (ListParameter) device.getPhase(0).getParameter("Memory Bank");
    String startingBank = nvmBank.valueProperty().get();
    List<String> banks = nvmBank.getValues();
    for (String bank: banks) {
      nvmBank.valueProperty().set(bank);
      // The bank is written to the device before RESTORE_USER_ALL, so the RAM lines reflect that
      // bank's stored settings.
      nvmBank.write();
      sb.append("\r\n### " + bank + "\r\n");
      // Restore the user settings of this bank
      device.getPhase(0).getTrigger("RESTORE_USER_ALL").write();
      // Iterate over all writeable registers and write config strings for them
      sb.append(getRamConfig());
      // The bank value is set again just before its register's config string is taken, so the bank
      // line names the bank of this pass.
      nvmBank.valueProperty().set(bank);
      sb.append(((Register<?>) nvmBank.getRegister()).getConfigString());
      sb.append("STORE_USER_ALL\r\n");
    }
    // Restore the starting bank and reread all values into GUI
    nvmBank.valueProperty().set(startingBank);
    nvmBank.write();
    device.readAllParameters();
    return sb.toString();
  }
  
  private String getEepromConfig() throws MessageException {
    
    if (!device.connectedProperty().get()) {
      throw new MessageException(device.namePropertyVerbose().get() + " config can only be saved if device is connected to hardware");
    }
    
    ListParameter writeProtect = (ListParameter) device.getPhase(0).getParameter("WRITE_PROTECT");
    if (!writeProtect.valueProperty().get().equals("Enable All")) {
      throw new MessageException("Cannot save configuration for device "+device.namePropertyVerbose().get()+" because WRITE_PROTECT is enabled");
    }
    
    StringBuffer sb = new StringBuffer();
    sb.append("DATA_START_ATE\r\n\r\n");   
    // Words at indexes 0 to 87 are read in order.
    int eepromCount = 88;
    Register<?> rawAddress = device.getPhase(0).getRegister("EEP_ADDR_REG");
    IntegerRegister address = (IntegerRegister) rawAddress;
    IntegerRegister activate = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");
    BigIntegerRegister data = (BigIntegerRegister) device.getPhase(0).getRegister("EEP_DATA_REG");
    for (int i = 0; i < eepromCount; i++) {
      try {
        address.valueProperty().set(i);
        address.write();
        activate.setData(1);
        activate.write();
        data.read();
        // The index is decimal and the value lowercase hex from BigInteger.toString(16), passed
        // through prependZeros with widths 2 and 8.
        sb.append(ConfigHelper.prependZeros(Integer.toString(i),2) + ":");
        sb.append(ConfigHelper.prependZeros(data.valueProperty().getValue().toString(16),8) + "\r\n");
        try {
          Thread.sleep(20);   // pause between EEPROM accesses
        } catch (InterruptedException e) {
          // The interrupt is kept on the thread and the save stops.
          Thread.currentThread().interrupt();
          // This is thrown inside the outer try, so the catch below reports it and throws the NACK
          // message for the same line instead.
          throw new MessageException("Save config interrupted at line " + i);
        }
      } catch (MessageException e) {
        StatusReporter.report(e);
        // Any failed access stops the whole save, and no partial text is returned.
        throw new MessageException("Save config failed due to NACK at line "+i);
      }
    }  
    sb.append("\r\nDATA_END_ATE\r\n");
    try {
      // A failure of this final read is only reported; the collected text is still returned.
      activate.read();
    } catch (MessageException e) {
      StatusReporter.report(e);
    }   // final read of EEP_ACTIVATE
    
    return sb.toString();
  }
  
  protected String getZlhldConfig() {
    StringBuffer sb = new StringBuffer();
    int eepromCount = 88;
    IntegerRegister address = (IntegerRegister) device.getPhase(0).getRegister("EEP_ADDR_REG");
    IntegerRegister activate = (IntegerRegister) device.getPhase(0).getRegister("EEP_ACTIVATE");
    BigIntegerRegister data = (BigIntegerRegister) device.getPhase(0).getRegister("EEP_DATA_REG");
    // The same read sequence as getEepromConfig, but a failure at one address only prints a
    // message and the loop goes on; that address then adds no lines, because appends come after
    // the read.
    for (int i = 0; i < eepromCount; i++) {
      try {
        address.valueProperty().set(i);
        address.write();
        activate.setData(1);
        activate.write();
        data.read();
        sb.append(address.getHexConfigString());
        sb.append(data.getHexConfigString());
        activate.setData(2);   // EEP_ACTIVATE value used in the generated lines
        sb.append(activate.getHexConfigString());
        try {
          Thread.sleep(20);   // pause between EEPROM accesses
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } catch (MessageException e) {
          // Failures here go to standard output rather than StatusReporter, and the data printed
          // is whatever the data register holds at that moment.
          System.out.println(e.getMessage()+"\r\nNACK address: "+i+" data: "+
              ConfigHelper.prependZeros(data.valueProperty().getValue().toString(16),8));
      }
    }  
    try {
      activate.read();
    } catch (MessageException e) {
      StatusReporter.report(e);
    }   // final read of EEP_ACTIVATE
    
    return sb.toString();
  }
  
}
