/*
 * Runnable that walks a range of bus addresses on a background thread, building a device for each
 * address that answers and posting wizard updates to the JavaFX thread. scanStarting is meant to
 * be called first on the JavaFX thread to clear the model. stopScan can end the loop from another
 * thread, and the wizard is told the scan is done on both exit paths.
 */
package app;

import error.StatusReporter;

import javafx.application.Platform;

import setup.ScannedDevice;

import system.Device;

public class ScanRunner implements Runnable
{
	private WizardPane wizard;
	private byte startAddress, stopAddress;
	
	public ScanRunner(WizardPane wizard, byte startAddress, byte stopAddress)
	{
		this.wizard = wizard;
		this.startAddress = startAddress;
		this.stopAddress = stopAddress;		
	}
	
	public ScanRunner(WizardPane wizard)
	{
		this.wizard = wizard;
		startAddress = 0x10;
		// Default range is 0x10 to 0x7f, that is 16 to 127.
		stopAddress = 0x7f;
	}
	
	@Override
	public void run()
	{
		try
		{ // brief pause before scanning starts
			Thread.sleep(100);
		}
		catch (InterruptedException e)
		{
		}
		
		// Because address is a signed byte, ++ from 127 wraps to -128; the address >= 0 test ends
		// the loop there, otherwise address <= 0x7f would always hold.
		for (byte address=startAddress; address<=stopAddress && address >= 0; ++address)
		{
			if (stop)
			{
				scanDone();
				return;
			}
			ScannedDevice scannedDevice = ApplicationManager.getInstance().scan(address);
	
			if (scannedDevice != null)
			{
				final Device device =
					ApplicationManager.getInstance().buildDevice(scannedDevice, true);
				if (device == null)
				{
					StatusReporter.report("Device not supported: " + scannedDevice.deviceId);
				}
				else
				{
					ApplicationManager.getInstance().getScannedDevices().add(scannedDevice);

					Runnable listRunner = updateListRunner(scannedDevice);
					// Both posts run on the JavaFX thread in the order posted, so the list entry
					// appears before the device is marked connected and its parameters are read.
					Platform.runLater(listRunner);
					
					Platform.runLater(new Runnable()
					{
						@Override
						public void run()
						{
							device.connectedProperty().set(true);
							device.readAllParameters();
						}
					});
				}
			}
		}
		scanDone();		
	}

	public void scanStarting()
	{
		assert Platform.isFxApplicationThread();
		ApplicationManager.getInstance().clearModel(); // reset counts (so that we don't get
		// bogeys if we're rescanning)
		wizard.scanStart();
	}
	
	private void scanDone()
	{
		Runnable scanDoneRunner = new Runnable()
		{
			@Override
			public void run()
			{
				wizard.scanDone();
			}
		};
		
		Platform.runLater(scanDoneRunner);
	}
	
	private Runnable updateListRunner(final ScannedDevice scannedDevice)
	{	
		Runnable listRunner = new Runnable()
		{
			@Override
			public void run()
			{
				wizard.updateList(scannedDevice);
			}
		};
		
		return listRunner;
	}

	public void stopScan()
	{
		stop = true;
	}
	
	/**
	 * volatile so a stopScan call from another thread is seen by the scanning thread, which checks
	 * it before each address.
	 */
	volatile boolean stop = false;
}
