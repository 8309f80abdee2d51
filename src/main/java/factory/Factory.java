package factory;

import system.Device;

/**
 * Creates devices of one type and numbers them with a counter that can be reset.
 */
public interface Factory {
    public Device makeDevice(byte deviceAddress);
    public String getName();
    /**
     * Resets the device count to 0
     */
    public void resetDeviceCount();
}
