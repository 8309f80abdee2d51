/*
 * Makes ZL9117M devices by reusing the command map and phase factory inherited from Factory9117,
 * numbering each device with this class's own counter.
 */
package factory;

import system.Device;

public class Factory9117M extends Factory9117 {
    
    public final static String DEVICE_LABEL = "ZL9117M";
    private static int deviceCount = 0;
    
    static {
        DeviceLabels.deviceList.add(DEVICE_LABEL);
    }
    
    @Override
    public Device makeDevice(byte deviceAddress) {
        // The counter is read and then incremented, so the first device is numbered 0; it is
        // static and so shared by all instances.
        return new Device(getName(), deviceCount++, commandMap, phaseFactory, 1, deviceAddress);
    }

    @Override
    public String getName() {
        return DEVICE_LABEL;
    }

    @Override
    public void resetDeviceCount() {
        deviceCount = 0;
    }

}
