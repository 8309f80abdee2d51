/*
 * Keeps the set of device names a user can pick from, filled in a static block and extended by
 * device factories when they load.
 */
package factory;

import java.util.LinkedHashSet;

public class DeviceLabels {
    /**
     * A LinkedHashSet keeps names in the order they were added and ignores a repeated add, so a
     * factory adding a name already listed here changes nothing.
     */
    public static LinkedHashSet<String> deviceList;
    
    public final static String Generic = "Generic";
    public final static String Load = "Load";
    public final static String Source = "Source";
    
    static {
        // This runs before any factory's static block can reach deviceList, because touching the
        // field starts this class's initialization first.
        deviceList = new LinkedHashSet<>();
        deviceList.add(Generic);
        deviceList.add(Load);
        deviceList.add(Source);
        deviceList.add("ZLS1002");
        deviceList.add("ZLS1003");
        deviceList.add("ZL2101");
        deviceList.add("ZL2102");
        deviceList.add("ZLS3000");
        deviceList.add("ZL6105");
        deviceList.add("ZL6200");
        deviceList.add("ISL6388");
        deviceList.add("ISL6398");
        deviceList.add("ZL8101");
        deviceList.add("ISL8270M");
        deviceList.add("ISL8271M");
        deviceList.add("ISL8272M");
        deviceList.add("ZL8800");
        deviceList.add("ZL8801");
        deviceList.add("ZL9006M");
        deviceList.add("ZL9010M");
        deviceList.add("ZL9040");
        deviceList.add("ZL9050");
        deviceList.add("ZL9101M");
        deviceList.add("ZL9117M");
        deviceList.add("ISL28023");
        deviceList.add("ISL28025");
    }
}
