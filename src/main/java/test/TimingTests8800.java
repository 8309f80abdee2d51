/*
 * Drives a USB HID adapter to poll a device over I2C, building 64-byte reports and exchanging them
 * through hidapi. A static block loads the native hidapi library before any HID call. main lists
 * the attached HID devices and then hands control to readDevice. readDevice opens the adapter into
 * the shared static dev, which clearFaults and restoreFactory also write through, configures it,
 * and then loops reading a word with PEC and checking the CRC of each reply. The get...Buffer
 * builders share one layout: byte 0 is 0x01, byte 1 selects the operation (most take it from the
 * mutable I2C_CASE), and later bytes carry address, count, command and data.
 */
package test;

import app.ApplicationManager;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceInfo;
import com.codeminders.hidapi.HIDManager;

import helpers.ConfigHelper;

import java.io.File;
import java.io.IOException;

import system.Device;
import system.Rail;

public class TimingTests8800 {
	/**
	 * Operation code copied into byte 1 by most builders; readDevice reassigns it, so each buffer
	 * carries whatever value holds at the moment it is built.
	 */
	private static int I2C_CASE = 0x06;
		/**
		 * With PRODUCT_ID, selects which HID adapter openById opens in readDevice.
		 */
		final static int VENDOR_ID = 0x09AA;
		final static int PRODUCT_ID = 0x2030;
		/**
		 * Size of every report sent and received: 64 bytes.
		 */
		private static final int BUFSIZE = 0x40;
		/**
		 * Set by readDevice; clearFaults and restoreFactory write through it, so they can only run
		 * after it has been opened.
		 */
		private static HIDDevice dev;
		static{
			// Looks for the 32-bit JNI library two levels up first, then under Lib in the working
			// directory. System.load needs an absolute path, and if the file is in neither place
			// the load throws and the class fails to initialize.
			String fs = File.separator;
			File f = new File(".." + fs + ".." + fs + "Lib" + fs + "hidapi-jni-32.dll");
			if(!f.exists()) {
				f = new File("Lib" + fs + "hidapi-jni-32.dll");
			}
			System.load(f.getAbsolutePath());
		}

		public static void main(String[] args) throws IOException {
			listDevices();
			readDevice();
			return;
		}
	
		/**
		 * Sends a command-only write to the target and reads the adapter's reply, which is
		 * discarded. The 100 ms pause gives the device time before the next transfer, and errors
		 * are printed rather than rethrown.
		 */
		private static void clearFaults(byte address){
			byte[] buf = new byte[BUFSIZE];
			byte[] byteArray = getWriteTriggerBuffer(address,(byte)0x3); //clear_faults
			try{
				int n = dev.write(byteArray);
				n = dev.read(buf);
				Thread.sleep(100);
			} catch (IOException | InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		
		/**
		 * Same write-then-read sequence as clearFaults with a different command byte, followed by
		 * a one-second pause before anything else is sent.
		 */
		private static void restoreFactory(byte address){
			byte[] buf = new byte[BUFSIZE];
			byte[] byteArray = getWriteTriggerBuffer(address,(byte)0xF4); //restore_factory
			try{
				int n = dev.write(byteArray);
				n = dev.read(buf);
				Thread.sleep(1000);
			} catch (IOException | InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		
		private static void readDevice(){
			ApplicationManager appMan = new ApplicationManager();
			Rail rail = appMan.getPowerSystem().createRail("ZL8800", (byte)0x26, false, 0, null);
			Device device = appMan.getPowerSystem().getDevices(rail).get(0);
			
			
			try {
				HIDManager hid_mgr = HIDManager.getInstance();
				dev = hid_mgr.openById(VENDOR_ID, PRODUCT_ID, null);
				// A null handle becomes an IOException here, before the inner try, so the finally
				// block never runs with a null dev; the outer catch prints it.
				if(dev == null) throw new IOException("Device not found");
		
				System.err.print("Manufacturer: "+dev.getManufacturerString()+"\n");		
				System.err.print("Product: "+dev.getProductString()+"\n");		
				System.err.print("Serial Number: "+dev.getSerialNumberString()+"\n");		
				try {
						byte[] buf = new byte[BUFSIZE];
						// In blocking mode each read waits for the adapter's reply instead of
						// returning with nothing.
						dev.enableBlocking();
						// Writes the I2C configuration and then requests it back; the reply lands
						// in buf, and its byte 1 is the status tested below.
						byte[] byteArray = getWriteI2cConfigBuffer();
						int n = dev.write(byteArray);
						byteArray = getReadI2cConfigBuffer();
						n = dev.write(byteArray);
						n = dev.read(buf);

						printBuffer(buf,n);
						
						// Command names grouped by transfer kind (byte, word, block) with separate
						// read and write lists, since not every name appears in both.
						String[] readByteCommands = {"PAGE", 
								"OPERATION", 
								"ON_OFF_CONFIG", 
								"VOUT_MODE", 
								"VOUT_OV_FAULT_RESPONSE", 
								"VOUT_UV_FAULT_RESPONSE", 
								"OT_FAULT_RESPONSE", 
								"UT_FAULT_RESPONSE", 
								"VIN_OV_FAULT_RESPONSE", 
								"VIN_UV_FAULT_RESPONSE", 
								"STATUS_BYTE", 
								"STATUS_VOUT", 
								"STATUS_IOUT", 
								"STATUS_INPUT", 
								"STATUS_TEMPERATURE", 
								"STATUS_CML", 
								"STATUS_MFR_SPECIFIC",
								"PMBUS_REVISION",
								"OVUV_CONFIG",
								"TEMPCO_CONFIG",
								"TRACK_CONFIG",
								"MFR_IOUT_OC_FAULT_RESPONSE",
								"MFR_IOUT_UC_FAULT_RESPONSE",
								"EVENT",
								"CRC",
								"SNAPSHOT_CONTROL",
								"VMON_OV_FAULT_RESPONSE",
								"VMON_UV_FAULT_RESPONSE",
								"SECURITY_LEVEL"
								};
						
						String[] writeByteCommands = {
								"PAGE", 
								"OPERATION", 
								"ON_OFF_CONFIG", 
								"VOUT_OV_FAULT_RESPONSE", 
								"VOUT_UV_FAULT_RESPONSE", 
								"OT_FAULT_RESPONSE", 
								"UT_FAULT_RESPONSE", 
								"VIN_OV_FAULT_RESPONSE", 
								"VIN_UV_FAULT_RESPONSE", 
								"OVUV_CONFIG",
								"TEMPCO_CONFIG",
								"TRACK_CONFIG",
								"MFR_IOUT_OC_FAULT_RESPONSE",
								"MFR_IOUT_UC_FAULT_RESPONSE",
								"EVENT",
								"CRC",
								"SNAPSHOT_CONTROL",
								"VMON_OV_FAULT_RESPONSE",
								"VMON_UV_FAULT_RESPONSE" 
								};
						String[] readWordCommands = {
								"VOUT_COMMAND",
								"VOUT_TRIM",
								"VOUT_CAL_OFFSET",
								"VOUT_MAX",
								"VOUT_MARGIN_HIGH",
								"VOUT_MARGIN_LOW",
								"VOUT_TRANSITION_RATE",
								"VOUT_DROOP",
								"FREQUENCY_SWITCH",
								"INTERLEAVE",
								"IOUT_CAL_GAIN",
								"IOUT_CAL_OFFSET",
								"VOUT_OV_FAULT_LIMIT",
								"VOUT_UV_FAULT_LIMIT",
								"IOUT_OC_FAULT_LIMIT",
								"IOUT_UC_FAULT_LIMIT",
								"OT_FAULT_LIMIT",
								"OT_WARN_LIMIT",
								"UT_WARN_LIMIT",
								"UT_FAULT_LIMIT",
								"VIN_OV_FAULT_LIMIT",
								"VIN_OV_WARN_LIMIT",
								"VIN_UV_WARN_LIMIT",
								"VIN_UV_FAULT_LIMIT",
								"POWER_GOOD_ON",
								"TON_DELAY",
								"TON_RISE",
								"TOFF_DELAY",
								"TOFF_FALL",
								"STATUS_WORD",
								"READ_VIN",
								"READ_IIN",
								"READ_VOUT",
								"READ_IOUT",
								"READ_TEMPERATURE_1",
								"READ_TEMPERATURE_2",
								"READ_DUTY_CYCLE",
								"READ_FREQUENCY",
								"DEADTIME_MAX",
								"ISENSE_CONFIG",
								"USER_CONFIG",
								"IIN_CAL_GAIN",
								"DDC_CONFIG",
								"POWER_GOOD_DELAY",
								"INDUCTOR",
								"VOUT_MARGIN_RATIO",
								"XTEMP_SCALE",
								"XTEMP_OFFSET",
								"VOUT_MAX_LIMIT",
								"DEADTIME",
								"DEADTIME_CONFIG",
								"SEQUENCE",
								"DDC_ENG",
								"IOUT_AVG_OC_FAULT_LIMIT",
								"IOUT_AVG_UC_FAULT_LIMIT",
								"USER_GLOBAL_CONFIG",
								"MFR_VMON_OV_FAULT_LIMIT",
								"MFR_VMON_UV_FAULT_LIMIT",
								"MFR_READ_VMON"
								};
								
								String[] writeWordCommands = {
										"VOUT_COMMAND",
										"VOUT_TRIM",
										"VOUT_CAL_OFFSET",
										"VOUT_MAX",
										"VOUT_MARGIN_HIGH",
										"VOUT_MARGIN_LOW",
										"VOUT_TRANSITION_RATE",
										"VOUT_DROOP",
										"FREQUENCY_SWITCH",
										"INTERLEAVE",
										"IOUT_CAL_GAIN",
										"IOUT_CAL_OFFSET",
										"VOUT_OV_FAULT_LIMIT",
										"VOUT_UV_FAULT_LIMIT",
										"IOUT_OC_FAULT_LIMIT",
										"IOUT_UC_FAULT_LIMIT",
										"OT_FAULT_LIMIT",
										"OT_WARN_LIMIT",
										"UT_WARN_LIMIT",
										"UT_FAULT_LIMIT",
										"VIN_OV_FAULT_LIMIT",
										"VIN_OV_WARN_LIMIT",
										"VIN_UV_WARN_LIMIT",
										"VIN_UV_FAULT_LIMIT",
										"POWER_GOOD_ON",
										"TON_DELAY",
										"TON_RISE",
										"TOFF_DELAY",
										"TOFF_FALL",
										"DEADTIME_MAX",
										"ISENSE_CONFIG",
										"USER_CONFIG",
										"IIN_CAL_GAIN",
										"DDC_CONFIG",
										"POWER_GOOD_DELAY",
										"INDUCTOR",
										"VOUT_MARGIN_RATIO",
										"XTEMP_SCALE",
										"XTEMP_OFFSET",
										"DEADTIME",
										"DEADTIME_CONFIG",
										"SEQUENCE",
										"DDC_ENG",
										"IOUT_AVG_OC_FAULT_LIMIT",
										"IOUT_AVG_UC_FAULT_LIMIT",
										"USER_GLOBAL_CONFIG",
										"MFR_VMON_OV_FAULT_LIMIT",
										"MFR_VMON_UV_FAULT_LIMIT"
										};
										
								String[] readBlockCommands = {	
										"IC_DEVICE_ID",
										"IC_DEVICE_REV",
										"ASCR_CONFIG",
										"DDC_GROUP",
										"PUBLIC_PASSWORD",
										"PID_TAPS",
										"PRIVATE_PASSWORD",
										"DEVICE_ID",
										"BLANK_PARAMS",
										"SNAPSHOT",
										"UNPROTECT",
										"MFR_ID",
										"MFR_MODEL",
										"MFR_REVISION",
										"MFR_LOCATION",
										"MFR_DATE",
										"MFR_SERIAL",
										"USER_DATA_00"
										};
										
										String[] writeHeapBlockCommands = {
												"MFR_ID",
												"MFR_MODEL",
												"MFR_REVISION",
												"MFR_LOCATION",
												"MFR_DATE",
												"MFR_SERIAL",
												"USER_DATA_00"
												};
												
								String[] writeBlockCommands = {									
										"ASCR_CONFIG",
										"DDC_GROUP",
										"PUBLIC_PASSWORD",
										"PID_TAPS",
										"PRIVATE_PASSWORD",
										"UNPROTECT"
										};
										
								// Target for the initial fault check; the polling loop switches to
								// 0x2A.
								byte address = 0x26; 
						
						long loop = 0;
						System.out.println("Loop #" + loop++);
						// Bit 7 of byte 1 in the configuration reply decides whether clearFaults
						// is sent to 0x26 before polling starts.
						int status = buf[1] & 0xFF;
						if((status & 0x80) != 0){ // Fault mode
							clearFaults(address); //clear_faults		
						}
						I2C_CASE = 0x11;
						I2C_CASE = 0x12;
						I2C_CASE = 0x11;
						I2C_CASE = 0x12;
						I2C_CASE = 0x11;
						I2C_CASE = 0x12;
						// Runs until a write or read throws IOException, which leaves through the
						// finally block that closes the adapter and releases the manager.
						while(true){
							address = (byte)0x2A;
							I2C_CASE = 0x11;
							byte command = (byte)0x8B;
							// With PEC requested, the adapter is told to return 3 bytes: two data
							// bytes and the PEC byte, which are read from buf[2], buf[3] and
							// buf[4].
							byteArray = getReadWordBuffer(address, command, true);
							n = dev.write(byteArray);
							n = dev.read(buf);
							
							printBuffer(buf,n);
							// PEC covers every byte on the wire, so the message rebuilds them in
							// bus order: write address, command, read address, then the two
							// returned data bytes. For 0x2A this is 0x54, the command, 0x55 and
							// the data.
							byte[] message = {(byte)(address << 1), command, (byte)((address << 1) + 1), buf[2],buf[3]};
							byte crc = ConfigHelper.crc(message,5);
							if(crc != buf[4]) System.out.println("CRC Fail");
							else if((buf[1] & 0xFFFFFF80) != 0) System.out.println("SALRT Fail");
						}
					}
				finally
				{
					// Runs on any exit from the inner block, closing the handle and releasing the
					// manager.
					dev.close();
					hid_mgr.release();
					System.gc();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		/**
		 * Read-word request. Byte 2 is the 7-bit address shifted left with the read bit set (0x2A
		 * becomes 0x55), and byte 3 is the number of bytes to read. Byte 4 is 1 because a command
		 * byte follows in byte 5.
		 */
		private static byte[] getReadWordBuffer(byte address, byte command, boolean includePEC){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int readAddress = address << 1;
			readAddress++;
			
			int readSize;
			if(includePEC){
				readSize = 3;
			}
			else {
				readSize = 2;
			}
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)readAddress;
			buffer[3]=(byte)(readSize);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			return buffer;
		}

		/**
		 * Prints the first n bytes as two-digit lowercase hex on stderr. Negative bytes are moved
		 * into 0 to 255, so -1 prints ff and 5 prints 05.
		 */
		private static void printBuffer(byte[]buffer, int n) {
			for(int i = 0; i < n; i++){
				int v = buffer[i];
				if(v < 0) v += 256;
				String hs = Integer.toHexString(v);
				if(v < 16) System.err.print("0");
				System.err.print(hs + " ");
			}
			System.err.println("");
		}

		/**
		 * Fixed request whose address byte 0x8F already has its low bit set and is not shifted; it
		 * reads 2 bytes after command 0x09.
		 */
		private static byte[] getDpmReadBuffer() {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int address = 0x8F;
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)(address);
			buffer[3]=(byte)(2);
			buffer[4]=(byte)(1);
			buffer[5]=(byte)0x09;
			return buffer;
		}
		
		/**
		 * Byte variant of the read request: 1 byte comes back, or 2 when the PEC byte is wanted.
		 */
		private static byte[] getReadByteBuffer(byte address, byte command, boolean includePEC){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int readAddress = address << 1;
			readAddress++;
			
			int readSize;
			if(includePEC){
				readSize = 2;
			}
			else {
				readSize = 1;
			}
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)readAddress;
			buffer[3]=(byte)(readSize);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			return buffer;
		}

		/**
		 * Always asks for exactly 2 bytes, leaving no room for a PEC byte.
		 */
		private static byte[] getReadWordBuffer(byte address, byte command){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int readAddress = address << 1;
			readAddress++;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)readAddress;
			buffer[3]=(byte)(2);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			return buffer;
		}
		
		
		/**
		 * Reads from the fixed address 0x0C, sent as 0x19. Byte 4 is 0 and byte 5 is left empty,
		 * so no command byte is sent; the count is 1, or 2 with PEC.
		 */
		private static byte[] getReadAraBuffer(boolean includePEC){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int byteCount = 0;
			if(includePEC){
				byteCount = 2;
			}
			else {
				byteCount = 1;
			}
			byte address = (byte)0x0C; 
			int readAddress = address << 1;
			readAddress++;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte) I2C_CASE;
			buffer[2]=(byte)readAddress;
			buffer[3]=(byte)(byteCount);
			buffer[4]=(byte)(0);
			return buffer;
		}
		
		/**
		 * The caller's length goes into byte 3 unchanged, so it alone decides how many bytes the
		 * adapter returns.
		 */
		private static byte[] getReadBlockBuffer(byte address, byte command, byte length){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			
			int readAddress = address << 1;
			readAddress++;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte) I2C_CASE;
			buffer[2]=(byte)readAddress;
			buffer[3]=length;
			buffer[4]=(byte)(1);
			buffer[5]=command;
			return buffer;
		}

		/**
		 * Operation 0x04 with byte 2 set to 1 reads the current I2C configuration back;
		 * getWriteI2cConfigBuffer sends the same operation with byte 2 at 0. The clock-rate and
		 * SFR builders use byte 2 the same way: 1 to read, 0 to write.
		 */
		private static byte[] getReadI2cConfigBuffer() {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			buffer[0] = (byte)0x01;
			buffer[1] = (byte)0x04;
			buffer[2] = (byte)0x01;

			return buffer;
		}

		private static byte[] getWriteI2cConfigBuffer() {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			buffer[0] = (byte)0x01;
			buffer[1] = (byte)0x04;
			buffer[2] = (byte)0x00;
			// The configuration written is byte 3 set to 1, with bytes 4 and 5 at zero.
			buffer[3] = (byte)0x01;
			buffer[4] = (byte)0x00;
			buffer[5] = (byte)0x00;

			return buffer;
		}

		private static byte[] getI2cClockRateSetupBuffer(boolean isRead) {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			buffer[0] = (byte)0x01;
			buffer[1] = (byte)0x05;
			// A read needs only the flag; a write adds the rate value 20 in byte 3.
			if(isRead){
				buffer[2] = (byte)0x01;
			}
			else{
				buffer[2] = (byte)0x00;
				buffer[3] = (byte)20;
			}

			return buffer;
		}
		
		private static byte[] getReadGpioValueBuffer() {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			buffer[0] = (byte)0x01;
			buffer[1] = (byte)0x03;
			buffer[2] = (byte)0x01;

			return buffer;
		}

		/**
		 * Operation 0x0e. A read carries only the register address in byte 3, and a write adds
		 * dataWrite in byte 4.
		 */
		private static byte[] getSfrDirectAccessBuffer(boolean isRead, byte sfrAddress, byte dataWrite) {
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			buffer[0] = (byte)0x01;
			buffer[1] = (byte)0x0e;
			if(isRead){
				buffer[2] = (byte)0x01;
				buffer[3] = sfrAddress;	
			}
			else{
				buffer[2] = (byte)0x00;
				buffer[3] = sfrAddress;
				buffer[4] = dataWrite;
			}
			

			return buffer;
		}

		/**
		 * Command-only write. The address keeps its write bit clear (0x26 becomes 0x4C), and byte
		 * 3 holds 0 data bytes. Byte 1 is fixed at 0x06 rather than read from I2C_CASE, so changes
		 * to that field never affect this buffer.
		 */
		private static byte[] getWriteTriggerBuffer(byte address, byte command){

			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int writeAddress = address << 1;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)0x06;
			buffer[2]=(byte)writeAddress;
			buffer[3]=(byte)(0);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			return buffer;
		}

		/**
		 * One data byte after the command: count 1 in byte 3, with the data in byte 6.
		 */
		private static byte[] getWriteByteBuffer(byte address, byte command, byte data){

			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int writeAddress = address << 1;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)writeAddress;
			buffer[3]=(byte)(1);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			buffer[6]=data;
			return buffer;
		}
		
		/**
		 * The low byte goes in byte 6 ahead of the high byte in byte 7, so callers split the word
		 * themselves.
		 */
		private static byte[] getWriteWordBuffer(byte address, byte command, byte dataLsb, byte dataMsb){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int writeAddress = address << 1;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)writeAddress;
			buffer[3]=(byte)(2);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			buffer[6]=dataLsb;
			buffer[7]=dataMsb;
			return buffer;
		}
		
		private static byte[] getBlockWriteBuffer(byte address, byte command, String dataString){
			byte[] buffer = new byte[BUFSIZE];
			for(int i = 0; i < BUFSIZE; i++) {
				buffer[i] =(byte)0x00;
			}
			int writeAddress = address << 1;
			int byteCount;
			
			buffer[0]=(byte)(0x01);
			buffer[1]=(byte)I2C_CASE;
			buffer[2]=(byte)writeAddress;
			// The count includes the length prefix written to byte 6 ahead of the data. "ABC"
			// gives count 4, prefix 3, and data in bytes 7 to 9. Data starts at index 7 of a
			// 64-byte buffer, so at most 57 characters fit; a longer string throws
			// ArrayIndexOutOfBoundsException.
			byteCount = dataString.length() + 1;
			buffer[3]=(byte)(byteCount);
			buffer[4]=(byte)(1);
			buffer[5]=command;
			buffer[6]=(byte)dataString.length();
			byte[] dataBytes = dataString.getBytes();
			for(int i = 0; i < dataString.length();i++){
				buffer[i + 7] = dataBytes[i];
			}
			
			return buffer;
		}
		
		/**
		 * CRC-8 over the first nBytes of message, with polynomial 0x07, most significant bit first
		 * and a starting value of zero. Example: the single byte 0x01 shifts up to 0x80 after
		 * seven steps; the eighth shift reaches bit 8 and XORs in 0x07, so the result is 0x07.
		 */
		static byte crc(byte[] message, int nBytes){
			long remainder, polynomial;
			byte b, bit;
			final long WIDTH = 8; /* bits */
			final long TOPBIT = (1 << (WIDTH - 1));
			polynomial = 0x7;
			remainder = 0;

			for(b = 0; b < nBytes; b++) {
				// message[b] sign-extends into the long, but the extra high bits never reach the
				// low 8 bits. The value only shifts left, only bit 7 is tested, and the result is
				// masked to 0xFF.
				remainder = remainder ^ (message[b] << (WIDTH - 8));

				for(bit = 8; bit > 0; --bit){
					if((remainder & TOPBIT) != 0) {
						remainder = ((remainder << 1) ^ polynomial);
					} else {
						remainder = (remainder << 1);
					}
				}
			}
			return (byte)(remainder & 0xFF);
		}
		
		/**
		 * Prints the native library search path and then each HID device the manager reports,
		 * numbered from 0; an IOException is printed instead of propagating.
		 */
		private static void listDevices()
		{
			String myLib = System.getProperty("java.library.path");
			System.err.println(myLib);
			try {
				HIDManager hid_mgr = HIDManager.getInstance();
				HIDDeviceInfo[] devs = hid_mgr.listDevices();
				System.err.println("Devices:\n\n");
				for(int i=0; i< devs.length; i++) {
					System.err.println(i+".\t"+devs[i]);
					System.err.println("---------------------------------------------\n"); 
				}
				System.gc();
			} catch (IOException e) {
				System.err.println(e.getMessage());
				e.printStackTrace();
			}   
		}
}
