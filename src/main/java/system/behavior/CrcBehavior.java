/*
 * Base for reading a device's checksums as a name-to-value map, comparing them with a stored map
 * or checksum-file text, and formatting them as strings.
 */
package system.behavior;

import java.util.Map;

import system.Device;

public abstract class CrcBehavior
{
   protected Device device;

   public CrcBehavior(Device device)
   {
      this.device = device;
   }

   public abstract Map<String,String> readCrc();

   public abstract boolean isCrcMatch(Map<String,String> compareCrc);

   public abstract boolean isCrcMatch(String crcFileString);

   public abstract String getCrcString();

   public abstract String getTotalCrcString();
}
