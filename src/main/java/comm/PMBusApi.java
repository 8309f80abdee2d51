/*
 * Wraps a native PMBus dongle library behind DongleInterface, loading it in a static block only on
 * 32-bit Windows. connect counts the devices, scans their serials and opens one by serial, storing
 * the resulting handle in deviceHandle; read, write and disconnect pass that handle to the native
 * calls, so connect must come first. Native calls return int status codes, 0 for success, which
 * getErrorMessageCode turns into text. read and write are synchronized on the instance, so their
 * transfers never run at the same time.
 */
package comm;

import error.StatusReporter;

import java.io.File;

import javafx.beans.property.SimpleBooleanProperty;

public final class PMBusApi implements DongleInterface {
	static {
		// A failed load is reported and swallowed, so the class still initializes; later native
		// calls then throw UnsatisfiedLinkError, which the instance methods catch.
		try {
			String fileSeparator = File.separator;
			String osName = System.getProperty("os.name");
			String osArchitecture = System.getProperty("os.arch");

			// The library is loaded only when the OS name contains Windows and os.arch lacks "64";
			// on any other platform nothing is loaded.
			if (osName.contains("Windows") && !osArchitecture.contains("64")) {
				// The first candidate sits two directories above the working directory; Lib under
				// the working directory is tried only when that file is absent.
				File file = new File(".." + fileSeparator + ".." + fileSeparator + "Lib" + fileSeparator
						+ "ZL_PMBus.dll");
				if (!file.exists()) {
					file = new File("Lib" + fileSeparator + "ZL_PMBus.dll");
				}
				// System.load needs an absolute path, hence getAbsolutePath.
				System.load(file.getAbsolutePath());
			}
		} catch (UnsatisfiedLinkError e) {
			StatusReporter.report(e);
		}
	}

	/**
	 * Filled in by the native DLLVersion call; clone copies both numbers into a new instance.
	 */
	public static final class DLLVersion {
		public int Major;
		public int Minor;

		@Override
		public DLLVersion clone() {
			DLLVersion cloned = new DLLVersion();
			cloned.Major = this.Major;
			cloned.Minor = this.Minor;
			return cloned;
		}
	}

	/**
	 * Reports its result by filling the passed object rather than returning it.
	 */
	public native static void DLLVersion(DLLVersion dllVersion);

	/**
	 * connect sizes serialNumbers at 9 bytes per device counted beforehand.
	 */
	public native static int DeviceScan(RefInt numDevices, byte[] serialNumbers, byte[] interfaceName);

	public native static int NumberOfDevices(RefInt numberOfDevices, byte[] interfaceName);

	public native static int OpenDeviceBySerial(RefInt pConnectionHandle, byte[] serialNumber);

	public native static int CloseDevice(RefInt pConnectionHandle);

	/**
	 * Sends data over PMBus.
	 * 
	 * @param connectionHandle
	 *            Reference to device's connection handle.
	 * @param numDevices
	 *            0x01
	 * @param prwStruct
	 *            reference to PMBusRWStruct
	 * @return Status code, see getErrorMessageCode.
	 */
	public native static int Write(RefInt connectionHandle, byte numDevices, PMBusRWStruct prwStruct);

	/**
	 * Receives data over PMBus.
	 * 
	 * @param connectionHandle
	 *            Reference to device's connection handle.
	 * @param prwStruct
	 *            Reference to PMBusRWStruct
	 * @return Status code, see getErrorMessageCode.
	 */
	public native static int Read(RefInt connectionHandle, PMBusRWStruct prwStruct);

	/**
	 * Fields travel to the native library as one transfer; the buffers are fixed at 2 command
	 * bytes and 256 parameter bytes, and the length fields are set separately, not taken from the
	 * arrays.
	 */
	public static final class PMBusRWStruct {
		// Field names are read by the native library
		public byte transfertype;
		public byte address;
		public byte commandLength;
		public byte[] commandBytes;
		public byte paramLength;
		public byte[] paramBytes;

		public PMBusRWStruct() {
			transfertype = 0;
			address = 0;
			commandLength = 0;
			commandBytes = new byte[2];
			paramLength = 0;
			paramBytes = new byte[256];
		}

		/**
		 * Copies into the front of the 256-byte buffer without touching paramLength; bytes past
		 * data.length keep old values, and input over 256 bytes throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public void fillParamBytes(byte[] data) {
			fillArray(paramBytes, data);
		}

		/**
		 * Same for the 2-byte command buffer, so 3 bytes of input would throw.
		 */
		public void fillCommandBytes(byte[] data) {
			fillArray(commandBytes, data);
		}

		private void fillArray(byte[] arrayToFill, byte[] data) {
			for (int i = 0; i < data.length; i++) {
				arrayToFill[i] = data[i];
			}
		}
	}

	/**
	 * Several codes share one text (-102 through -107); an unlisted code such as 5 yields "Unknown
	 * error code '5'.".
	 */
	public static String getErrorMessageCode(int code) {
		switch (code) {
		case 0:
			return "OK";
		case -1:
			return "Command transaction NACK";

		case -2:
			return "Invalid handle or No Handle";
		case -3:
			return "Invalid Data Error in sending/receiving USB traffic";
		case -4:
			return "Received less data than expected";
		case -5:
			return "Received more data than expected";
		case -6:
			return "A timeout occurred trying to send/receive USB traffic";

		case -100:
			return "Error in sending start condition";
		case -101:
			return "Error in sending repeated start";
		case -102:
			return "Error due to a NACK, lost arbitration, or other error";
		case -103:
			return "Error due to a NACK, lost arbitration, or other error";
		case -104:
			return "Error due to a NACK, lost arbitration, or other error";
		case -105:
			return "Error due to a NACK, lost arbitration, or other error";
		case -106:
			return "Error due to a NACK, lost arbitration, or other error";
		case -107:
			return "Error due to a NACK, lost arbitration, or other error";
		case -108:
			return "Error in sending stop condition";
		case -140:
			return "Error due to unexpected Value, lost arbitration, or other error";
		case -141:
			return "Error due to unexpected Value, lost arbitration, or other error";
		case -142:
			return "Received PEC byte does not match ZL_PMBus's calculated PEC";
		case -170:
			return "Invalid transfer bitfieldType";
		case -171:
			return "Too many command bytes";
		case -172:
			return "The numDevices PMBus_Write parameter is zero";
		case -173:
			return "The device is not connected";
		case -174:
			return "Poll NAK";
		default:
			return "Unknown error code \'" + code + "\'.";
		}
	}

	@Override
	public synchronized int read(PMBusRWStruct prwStruct) {
		try {
			return Read(deviceHandle, prwStruct);
		} catch (UnsatisfiedLinkError e) {
			StatusReporter.report(e);
			return -1;
		}
	}

	@Override
	public synchronized int write(PMBusRWStruct prwStruct) {
		try {
			// Always one device; a zero count would come back as -172.
			byte numDevices = 1;
			return Write(deviceHandle, numDevices, prwStruct);
		} catch (UnsatisfiedLinkError e) {
			StatusReporter.report(e);
			return -1;
		}
	}

	@Override
	public boolean connect() {
		try {
			boolean status = false;

			byte[] interfaceName = NAME.getBytes();
			RefInt numDevices = new RefInt(0);
			// Stops early on a non-zero status or when no devices are counted.
			if (NumberOfDevices(numDevices, interfaceName) != 0 || numDevices.value <= 0) {
				return false;
			}
			// Each serial number takes 9 bytes
			byte[] serials = new byte[9 * numDevices.value];
			// The scan rewrites numDevices; with 2 devices the buffer is 18 bytes.
			if (DeviceScan(numDevices, serials, interfaceName) != 0 || numDevices.value <= 0) {
				return false;
			}
			RefInt referenceToDeviceHandle = new RefInt(0);
			// The new handle replaces deviceHandle even when opening fails.
			status = OpenDeviceBySerial(referenceToDeviceHandle, serials) == 0;
			deviceHandle = referenceToDeviceHandle;

			return status;
		} catch (Throwable e) {
			StatusReporter.report(e);
			return false;
		}

	}

	@Override
	public void disconnect() {
		try {
			// deviceHandle is left set after closing.
			CloseDevice(deviceHandle);
		} catch (UnsatisfiedLinkError e) {
			StatusReporter.report(e);
		}
	}

	/**
	 * Its bytes name the interface for counting and scanning; it is not final, so reassigning it
	 * changes what connect searches for.
	 */
	public static String NAME = "Zilker Labs PMBus Interface";
	private RefInt deviceHandle;

	@Override
	public byte araRead() {
		return 0;
	}

	@Override
	public SimpleBooleanProperty salertProperty() {
		return new SimpleBooleanProperty(true);
	}

}
