/*
 * Stand-in for the hidapi library (com.codeminders.hidapi, 1.1 API) and for the USB-PMBus dongle
 * with the chips behind it. No native code and no USB: the only HID device it knows is the
 * dongle (vendor 0x09AA, product 0x2030), and that device is present only while the system
 * property "hidapi.bus" names a readable bus file (see stubs/bus.txt for its format). Without the
 * property no dongle is found and the program runs offline. HIDDevice answers the dongle's
 * 64-byte reports from the register memory of the chips the bus file places on the bus.
 */
package com.codeminders.hidapi;

import java.io.File;
import java.io.IOException;

public class HIDManager
{
	static final int DONGLE_VENDOR_ID = 0x09AA;
	static final int DONGLE_PRODUCT_ID = 0x2030;

	/** Names the bus file; relative paths are taken from the working directory. */
	static final String BUS_PROPERTY = "hidapi.bus";

	private static HIDManager instance;

	private HIDManager()
	{
	}

	public static synchronized HIDManager getInstance() throws IOException
	{
		if (instance == null)
			instance = new HIDManager();
		return instance;
	}

	/** The dongle while the bus file exists, else nothing. */
	public HIDDeviceInfo[] listDevices() throws IOException
	{
		String busFile = System.getProperty(BUS_PROPERTY);
		if (busFile == null || !new File(busFile).isFile())
			return new HIDDeviceInfo[0];
		return new HIDDeviceInfo[] { new HIDDeviceInfo(busFile, DONGLE_VENDOR_ID, DONGLE_PRODUCT_ID,
			"0001", "PMBus dongle stand-in", "USB to PMBus dongle") };
	}

	/** Like hid_open, null when no attached device matches. */
	public HIDDevice openById(int vendor_id, int product_id, String serial_number)
		throws IOException, HIDDeviceNotFoundException
	{
		for (HIDDeviceInfo info : listDevices())
		{
			if (info.getVendor_id() == vendor_id && info.getProduct_id() == product_id
				&& (serial_number == null || serial_number.equals(info.getSerialNumberString())))
				return openByPath(info.getPath());
		}
		return null;
	}

	/** Opens the dongle whose path is the bus file; the bus file is read on its first open. */
	public HIDDevice openByPath(String path) throws IOException, HIDDeviceNotFoundException
	{
		for (HIDDeviceInfo info : listDevices())
		{
			if (info.getPath().equals(path))
				return new HIDDevice(info, HIDDevice.Bus.forFile(new File(path)));
		}
		throw new HIDDeviceNotFoundException("No HID device at " + path);
	}

	public synchronized void release()
	{
		instance = null;
	}
}
