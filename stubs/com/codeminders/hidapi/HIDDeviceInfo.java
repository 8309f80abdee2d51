/*
 * Stand-in for the hidapi library (com.codeminders.hidapi, 1.1 API) and, through it, for the
 * USB-PMBus dongle with the chips behind it: see HIDManager. Describes one attached HID device;
 * the simulated dongle's path is the bus file it answers from.
 */
package com.codeminders.hidapi;

public class HIDDeviceInfo
{
	private final String path;
	private final int vendor_id;
	private final int product_id;
	private final String serial_number;
	private final String manufacturer_string;
	private final String product_string;

	HIDDeviceInfo(String path, int vendor_id, int product_id, String serial_number,
			String manufacturer_string, String product_string)
	{
		this.path = path;
		this.vendor_id = vendor_id;
		this.product_id = product_id;
		this.serial_number = serial_number;
		this.manufacturer_string = manufacturer_string;
		this.product_string = product_string;
	}

	public String getPath()
	{
		return path;
	}

	public int getVendor_id()
	{
		return vendor_id;
	}

	public int getProduct_id()
	{
		return product_id;
	}

	public String getSerialNumberString()
	{
		return serial_number;
	}

	public String getManufacturerString()
	{
		return manufacturer_string;
	}

	public String getProductString()
	{
		return product_string;
	}

	@Override
	public String toString()
	{
		return "HIDDeviceInfo [path=" + path + ", vendor_id=0x" + Integer.toHexString(vendor_id)
			+ ", product_id=0x" + Integer.toHexString(product_id) + ", serial_number=" + serial_number
			+ ", manufacturer_string=" + manufacturer_string + ", product_string=" + product_string + "]";
	}
}
