package system.behavior;

import error.StatusReporter;

import java.util.LinkedHashMap;
import java.util.Map;

import system.Device;
import system.Phase;

import target.commandInstance.IntegerRegister;

public class CrcBehavior6388 extends CrcBehavior
{
   public CrcBehavior6388(Device device)
   {
      super(device);
   }

   /**
    * Reads checksums from the device and returns them in key/value format.
    */
   @Override
   public Map<String,String> readCrc()
   {
      // Keys are USER_NVM#0 to USER_NVM#7. Returns an empty map when disconnected; on any error it
      // reports and returns the entries read so far.
      Phase phase = device.getPhase(0);
      Map<String,String> crcMap = new LinkedHashMap<String,String>();
      if (!device.connectedProperty().get()) { return crcMap; }

      try
      {
         // get the WRITE_PROTECT, NVM_BANK, EEP_ACTIVATE, and CHECK_SUM registers
         IntegerRegister writeProtect = (IntegerRegister) phase.getRegister("WRITE_PROTECT");
         IntegerRegister activate = (IntegerRegister) phase.getRegister("EEP_ACTIVATE");
         IntegerRegister bank = (IntegerRegister) phase.getRegister("NVM_BANK");
         IntegerRegister checksum = (IntegerRegister) phase.getRegister("CHECK_SUM");

         // The selected bank is remembered so it can be selected again after the loop.
         int bankNumber = bank.getData();

         // work through each NVM bank
         writeProtect.setData(0);
         writeProtect.write();
         for (int i=0; i<8; i++)
         {
            // For each bank, activation is cleared before the bank is selected, then set to 0x80,
            // and the checksum is read after a 10 ms wait.
            activate.setData(0);
            activate.write();
            bank.setData(i);
            bank.write();
            activate.setData(0x80);
            activate.write();
            Thread.sleep(10);
            checksum.read();

            // add the hex value of the checksum register to the crcMap for that NVM bank
            String checksumValue = checksum.getHexValueString();
            crcMap.put("USER_NVM#" + i, checksumValue);
         }
         // reset to the original state
         bank.setData(bankNumber);
         bank.write();
         activate.read();
      }
      catch (Throwable e)
      {
         StatusReporter.report(e);
         return crcMap;
      }
      return crcMap;
   }

   @Override
   public boolean isCrcMatch(Map<String,String> compareCrc)
   {
      // do not use compare against null or return true
      if (compareCrc == null || compareCrc.isEmpty())
      {
         return false;
      }

      Map<String,String> readCrc = readCrc();

      int readSize = readCrc.size();
      int compareSize = compareCrc.size();

      // sanity check: both maps have same size?
      if (readSize != compareSize) { return false; }

      // sanity check: both maps have same keys?
      if (!compareCrc.keySet().equals(readCrc.keySet())) { return false; }

      for (String key: compareCrc.keySet())
      {
         String value1 = compareCrc.get(key);
         String value2 = readCrc.get(key);

         // checksum mismatch
         if (!value1.equals(value2)) { return false; }
      }
      return true;
   }

   @Override
   public boolean isCrcMatch(String crcFileString)
   {
      Map<String,String> crcMap = new LinkedHashMap<String,String>();
      // Parses the format written by getCrcString. For example, "USER_NVM#3_checksum=<hex>" yields
      // the key USER_NVM#3. Lines without exactly one '=' are reported and ignored.
      String[] lines = crcFileString.split("\r\n");
      for (String line : lines)
      {
         // ignore total checksum lines
         if (line.contains("Total") || line.contains("TOTAL"))
         {
            continue;
         }
         else
         {
            String[] tokens = line.split("=");
            if (tokens.length != 2)
            {
               StatusReporter.report("Checksum file parse warning: line ignored - '" + line + "'");
            }
            else
            {
               String nvmBank = tokens[0];
               String checksum = tokens[1];

               // remove "_checksum" for key
               nvmBank = nvmBank.replace("_checksum", "");
               crcMap.put(nvmBank, checksum);
            }
         }
      }
      return isCrcMatch(crcMap);
   }

   @Override
   public String getCrcString()
   {
      StringBuffer sb= new StringBuffer();
      Map<String,String> crcMap = readCrc();

      for (String key: crcMap.keySet())
      {
         // isCrcMatch(String) parses this format back.
         sb.append(key + "_checksum=" + crcMap.get(key) + "\r\n");
      }
      return sb.toString();
   }

   @Override
   public String getTotalCrcString()
   {
      Phase phase = device.getPhase(0);
      // Returns an empty string when disconnected or on any error. After 0x40 is written there is
      // a 100 ms wait before CHECK_SUM is read.
      if (!device.connectedProperty().get()) { return ""; }

      try
      {
         // get the WRITE_PROTECT, EEP_ACTIVATE, and CHECK_SUM registers
         IntegerRegister writeProtect = (IntegerRegister) phase.getRegister("WRITE_PROTECT");
         IntegerRegister activate = (IntegerRegister) phase.getRegister("EEP_ACTIVATE");
         IntegerRegister checksum = (IntegerRegister) phase.getRegister("CHECK_SUM");

         writeProtect.setData(0);
         writeProtect.write();
         activate.setData(0);
         activate.write();
         Thread.sleep(10);
         activate.setData(0x40);
         activate.write();
         Thread.sleep(100);
         checksum.read();

         // make a string of the hex value from the CRC register
         String checksumValue = checksum.getHexValueString();
         activate.read();
         return checksumValue;
      }
      catch (Throwable e)
      {
         StatusReporter.report(e);
         return "";
      }
   }
}
