/*
 * Keeps a static two-way table between device names and numeric IDs, filled once in the static
 * initializer. getId looks up a name, and getName looks up a number. getName(byte[], int) first
 * turns raw ID bytes into a number, then looks up that number.
 */
package system;

import dataType.DualMap;

import java.math.BigInteger;

/**
 * Maps device names to device IDs in both directions.
 *
 */
public class DeviceIdMap
{

    /**
     * getValue2 maps a name to its ID and getValue1 maps an ID to its name, as the lookups below
     * use them.
     */
    private static DualMap<String,Integer> deviceIdMap = new DualMap<>();

    static
    {

        deviceIdMap.put("ZL9023M", 45068 - 1);
        deviceIdMap.put("ZL9025", 45059 - 1);
        deviceIdMap.put("ZL9040", 45072 - 1);
        deviceIdMap.put("ZL8800", 40996);
        deviceIdMap.put("ZL8801", 40997);
        deviceIdMap.put("ZL9050", 45060 - 1);
        deviceIdMap.put("ZL2102", 40978);
        deviceIdMap.put("ZLS4009", 40998);
        deviceIdMap.put("ZLS4010", 41002);
        deviceIdMap.put("ZL8802", 41005);

        deviceIdMap.put("ISL6388 P2P0", 0xff02);
        deviceIdMap.put("ISL6388", 65368);
        deviceIdMap.put("ISL6398 P2P0", 52994);
        deviceIdMap.put("ISL6398", 65378);
        deviceIdMap.put("ISL68200", 0x82);
        deviceIdMap.put("ISL68201", 0x0182);
        deviceIdMap.put("ISL8270M", 45070 - 1);
        deviceIdMap.put("ISL8271M", 45071 - 1);
        deviceIdMap.put("ISL8272M", 45073 - 1);
        deviceIdMap.put("ISL8273M", 45074 - 1);
        deviceIdMap.put("ISL28023", 28024 - 1);
        deviceIdMap.put("ISL28025", 28026 - 1);
        deviceIdMap.put("ISL95800", 0xD200);

    }

    public static DualMap<String, Integer> getDeviceIdMap()
    {
        return deviceIdMap;
    }

    public static Integer getId(String deviceName)
    {
        return deviceIdMap.getValue2(deviceName);
    }

    public static String getName(Integer deviceId)
    {
        return deviceIdMap.getValue1(deviceId);
    }

    public static String getName(byte[] deviceIdBytes, int numBytes)
    {
        // With zero bytes it returns "" without any lookup.
        if (numBytes == 0) return "";
        byte[] idBytes;
        // With four bytes, only bytes 1 and 2 are used, and the first and last bytes are ignored.
        if (numBytes == 4)
        {
            // For a 4 byte ID only the two middle bytes are used.
            byte msb = deviceIdBytes[1];
            byte lsb = deviceIdBytes[2];
            idBytes = new byte[3];
            idBytes[0] = 0;
            idBytes[1] = msb;
            idBytes[2] = lsb;
        }
        else
        {
            idBytes = new byte[numBytes+1];
            // The leading zero byte keeps BigInteger from reading the value as negative when the
            // top ID byte is 0x80 or above.
            System.arraycopy(deviceIdBytes, 0, idBytes, 1, numBytes);    // will have a leading 0x0 byte to indicate it is a positive number.
        }
        Integer id = 0;
        try
        {
            // The ID may be given as ASCII digits.
            String deviceIdStr = new String(idBytes);
            // The leading zero byte becomes a NUL character, so substring(4) drops it along with
            // "ISL"; the bytes "ISL12" give "\0ISL12", which becomes "12" and then 12.
            if (deviceIdStr.contains("ISL"))
            {
                deviceIdStr = deviceIdStr.substring(4);
            }
            id = new Integer(deviceIdStr);
        }
        catch(NumberFormatException nfe)
        {
            // Otherwise the bytes are the ID value itself.
            BigInteger bigIntId = new BigInteger(idBytes);
            String deviceIdStr = bigIntId.toString();
            id = new Integer(deviceIdStr);
        }
        return deviceIdMap.getValue1(id);
    }

}
