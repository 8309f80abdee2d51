package setup;

/**
 * This class is a simple way of organizing data returned on each scanned
 * device.
 */
public class ScannedDevice {
   /**
    * Parsed from the hex field of a profile line; "0x20" gives 32.
    */
   public byte address ;
   public String deviceId ;
   public boolean isConnected ;
                 
   public ScannedDevice (byte address, String deviceId, boolean isConnected) {
       this.address = address ;
       this.deviceId = deviceId ;
       this.isConnected = isConnected ;
   }
   
}
