package setup;

import error.StatusReporter;

import helpers.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps track of what devices are detected in the hardware,
 * i.e., when scanning is performed.
 */
public class HardwareProfile {

    /**
     * Reads HardwareProfile.txt from the top directory.
     */
    public HardwareProfile() {
        init();
    }
    
    
    public HardwareProfile (File projectFile) {
        init (projectFile);
    }
    
    
    /**
     * Returns 'devices', which is a list of ScannedDevice objects that each
     * describe a scanned (detected) device.
     */
    public List<ScannedDevice> getScannedDevices () {
        return devices;
    }
    
    
    private void init() {
        File projectFile = getFile();
        init (projectFile);
    }

    
    /**
     * When the file is missing or yields no devices, a single ZL8800 at 0x20, not connected, is
     * added. After init, devices is never empty.
     */
    private void init (File projectFile) {      
        if (projectFile.exists()) {
            parseFile (projectFile);
        }
        
        if (devices.size() == 0) {
            // nothing found, so fall back to a default ZL8800
            StatusReporter.report("No project found - defaulting to ZL8800");
            ScannedDevice device = new ScannedDevice((byte)0x20, "ZL8800", false) ;
            devices.add(device);
        }
        
    }

    
    /**
     * Parse the HardwareProfile.txt file looking for devices.
     */
    private void parseFile (File profileFile)  {
        
        // On an IOException the lines read so far are kept, and init adds the default only if none
        // were read.
        try (FileReader fr = new FileReader(profileFile) ;
                BufferedReader br = new BufferedReader(fr)) {
            String oneLine ;
            // Every line, including the last, must be a device entry; parseLine does not skip
            // blank lines.
            while ((oneLine = br.readLine()) != null) {
                ScannedDevice device = parseLine (oneLine) ;
                devices.add(device);
            }
        } catch (IOException e) {
            StatusReporter.report(e);
        }

    }
    
    
    /**
     * Expects "0x20,ZL8800,true". The first two characters are dropped and the rest is read as
     * hex, so "0x20" gives 32. Only 00 to 7F fit in a byte. The third field is true only for
     * "true" in any case; fields are not trimmed.
     */
    private ScannedDevice parseLine (String oneLine) {
        ScannedDevice device ;
        String[] strings = oneLine.split(",");
        assert strings.length == 3 ;
        
        String addressString = strings[0].substring(2) ;
        Byte address = Byte.parseByte(addressString, 16);
        String deviceId = strings[1] ;
        Boolean isConnected = Boolean.parseBoolean(strings[2]);
        
        device = new ScannedDevice(address, deviceId, isConnected) ;
        return device;
    }
    
    
    private File getFile() {
        File directory = FileHelper.getTopDirectory() ;
        return new File (directory, "HardwareProfile.txt") ;
    }
    
    

    boolean scanComplete = false ;
    List<ScannedDevice> devices = new ArrayList<>() ;
}
