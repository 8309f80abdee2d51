/*
 * Stand-in for the hidapi library (com.codeminders.hidapi, 1.1 API) and, through it, for the
 * USB-PMBus dongle with the chips behind it: see HIDManager. Thrown when no HID device matches.
 */
package com.codeminders.hidapi;

import java.io.IOException;

public class HIDDeviceNotFoundException extends IOException
{
	public HIDDeviceNotFoundException(String message)
	{
		super(message);
	}
}
