/*
 * Loads the native HID library when the class initializes. Then main finds every attached HID
 * device whose vendor and product IDs match the constants, opens each one by path, and sends one
 * prepared write to each device in turn, for 100 rounds. getDetectedDongleInfo sets the static
 * hid_mgr, and connectDongle relies on it, so detection must run first. The finally block closes
 * each opened device and then releases the manager. write turns a PMBus structure into a 64-byte
 * command packet, sends it, and reads back a reply whose status byte decides the result.
 */
package comm;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceInfo;
import com.codeminders.hidapi.HIDDeviceNotFoundException;
import com.codeminders.hidapi.HIDManager;

import error.StatusReporter;

import helpers.ConfigHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultipleDongleTest
{
    /**
     * Same library selection as QuadavioDongle, without logging the platform. Only a link failure
     * is caught.
     */
    static
    {
        try
        {
            String pathSeparator;
            pathSeparator =  File.separator;
            String osName = System.getProperty("os.name");
            String arch = System.getProperty("os.arch");
            File libFile = null;
            // Checks run in this order: 32-bit Windows, Mac, 64-bit Windows, Linux. Each tries Lib
            // two directories above the working directory first, then falls back to Lib inside the
            // working directory.
            if (osName.contains("Windows") && !arch.contains("64"))
            {
                /* running on 32-bit windows */
                libFile = new File(".." + pathSeparator + ".." + pathSeparator + "Lib" + pathSeparator + "hidapi-jni-32.dll");
                if (!libFile.exists())
                    libFile = new File("Lib" + pathSeparator + "hidapi-jni-32.dll") ;
            } else if (osName.contains("Mac"))
            {
                /* running on Mac */
                libFile = new File(".." + pathSeparator + ".." + pathSeparator + "Lib" + pathSeparator + "libhidapi-jni-64.jnilib");
                if (!libFile.exists())
                    libFile = new File("Lib" + pathSeparator + "libhidapi-jni-64.jnilib");
            } else if (osName.contains("Windows") && arch.contains("64"))
            {
                /* running on 64-bit windows */
                libFile = new File(".." + pathSeparator + ".." + pathSeparator + "Lib" + pathSeparator + "hidapi-jni-64.dll");
                if (!libFile.exists())
                    libFile = new File("Lib" + pathSeparator + "hidapi-jni-64.dll") ;
            } else if (osName.contains("Linux"))
            {
                /* running on Linux */
                libFile = new File(".." + pathSeparator + ".." + pathSeparator + "Lib" + pathSeparator + "libhidapi-jni-64.so");
                if (!libFile.exists())
                    libFile = new File("Lib" + pathSeparator + "libhidapi-jni-64.so");
            }

            // System.load needs an absolute path, so the relative File is resolved against the
            // working directory first.
            System.load(libFile.getAbsolutePath());
        } catch (UnsatisfiedLinkError e)
        {
            StatusReporter.report(e);
        }
    }
    /* variables */
    private static HIDManager hid_mgr;


    /* Quadavio USB Dongle unique identifiers */
    static final int VENDOR_ID = 0x09AA;
    static final int PRODUCT_ID = 0x2030;
    private static final int BUFSIZE = 64;   // maximum that can be written to USB Dongle

    public static void main(String... args)
    {
        // Declared outside the try so the finally block can close every device opened before a
        // failure.
        List<HIDDevice> connectedDongles = new ArrayList<>();
        try
        {
            MultipleDongleTest test = new MultipleDongleTest();
            // The returned array always has eight slots, and unfilled slots stay null, which is
            // why nulls are skipped below.
            HIDDeviceInfo[] devices = test.getDetectedDongleInfo();
            for (HIDDeviceInfo device : devices)
            {
                if (device != null)
                    connectedDongles.add(test.connectDongle(device));
            }
            // One structure is shared by every call; write only reads from it.
            PMBusApi.PMBusRWStruct opPtTrans = test.getTestWriteStruct();
            // Round-robin: in each of the 100 rounds every dongle gets one write, in list order.
            for (int i = 0; i < 100; i++)
            {
                for (HIDDevice dongle : connectedDongles)
                {
                    test.write(dongle, opPtTrans);
                }
            }
        } catch (Throwable t)
        {
            StatusReporter.report(t);
        } finally
        {
            // Each close has its own try, so one failing device does not stop the others from
            // closing. hid_mgr is still null if detection never ran.
            for (HIDDevice dongle : connectedDongles)
            {
                try
                {
                    dongle.close();
                } catch (IOException e)
                {
                    StatusReporter.report(e);
                }
            }
            if (hid_mgr != null)
                hid_mgr.release();
        }

    }

    /**
     * Lists all HID devices through the shared manager and keeps those whose product and vendor
     * IDs both match, printing each one. Matches fill the array from index 0 in listing order.
     */
    protected HIDDeviceInfo[] getDetectedDongleInfo() throws IOException
    {
        /* build a list for eight devices */
        HIDDeviceInfo[] devices = new HIDDeviceInfo[8];
        int pos = 0;

        //returns a list of connected devices with call to listDevices()
        hid_mgr = HIDManager.getInstance();
        HIDDeviceInfo[] info = hid_mgr.listDevices();
        for (HIDDeviceInfo anInfo : info)
        {
            int product_id = anInfo.getProduct_id();
            int vendor_id = anInfo.getVendor_id();

            if (product_id == PRODUCT_ID && vendor_id == VENDOR_ID)
            {
                System.out.println(anInfo.toString());
                devices[pos++] = anInfo;
            }
        }

        return devices;
    }

    /**
     * Opening by path rather than by vendor and product ID lets two identical dongles be opened as
     * separate devices. hid_mgr must already be set by getDetectedDongleInfo.
     */
    protected HIDDevice connectDongle(HIDDeviceInfo info) throws HIDDeviceNotFoundException, IOException
    {
        return hid_mgr.openByPath(info.getPath());
    }

    /**
     * Builds a type-7 single-byte write to chip address 0x20, with one command byte and one
     * parameter byte taken from the structure's arrays.
     */
    protected PMBusApi.PMBusRWStruct getTestWriteStruct()
    {
        PMBusApi.PMBusRWStruct pmTrans = new PMBusApi.PMBusRWStruct();
        pmTrans.transfertype = 7;
        pmTrans.address = 0x20;
        pmTrans.commandLength = 1;
        pmTrans.paramLength = 1;

        return(pmTrans);
    }

    /**
     * Call this from your application to shut down the Dongle gracefully and prepare
     * to exit the application
     */
    public void disconnect(HIDDevice mDev)
    {
        try
        {
            mDev.close();
        } catch (IOException e)
        {
            StatusReporter.report(e);
        } finally
        {
            // Releases the static manager that is shared by every device this class opened, not
            // just mDev.
            hid_mgr.release();
            System.gc();
        }
    }

    /**
     * Same exchange as QuadavioDongle.write, but on the given device and without a SALERT update.
     * Returns 0 on success, -1 on NACK, and -173 on an I/O error.
     */
    public synchronized int write(HIDDevice dev, PMBusApi.PMBusRWStruct pmTrans)
    {
        byte[] theWriteBuffer;
        byte[] theReadBuffer;
        int bytesWritten;
        int bytesRead;
        int i2cStatus = 0;

        try
        {
            theReadBuffer = new byte[BUFSIZE];
            dev.enableBlocking();
            byte transfertype = pmTrans.transfertype;
            byte chipAddress = pmTrans.address;
            // Only the first command byte is sent; the packet format has room for exactly one
            // command code.
            byte commandCode = pmTrans.commandBytes[0];
            byte[] correctLengthData;

            /* get the correct length data */
            correctLengthData = new byte[pmTrans.paramLength];
            // Copies the first paramLength bytes, so paramBytes must hold at least that many.
            for (int i = 0; i < pmTrans.paramLength; i++)
            {
                correctLengthData[i] = pmTrans.paramBytes[i];
            }

            theWriteBuffer = getWriteBuffer(chipAddress, commandCode, transfertype, correctLengthData);
            /* write out the command buffer to the dongle */
            bytesWritten = dev.write(theWriteBuffer);

            /* the dongle returns status byte from quadavio chip
             * in subsequent read call */
            bytesRead = dev.read(theReadBuffer);
            // Blocking is switched on only around the write/read pair. The catch below switches it
            // off again and ignores any failure while doing so.
            dev.disableBlocking();

            // The reply carries the chip's status in byte 1.
            i2cStatus = theReadBuffer[1];
            // Bit 0 set means NACK. Otherwise the status becomes 0 and its other bits are dropped.
            // For example, 0x81 returns -1, while 0x80 returns 0.
            if ((i2cStatus & 0x01) == 1)
            {
                /* NACK */
                return(-1);
            }
            else
            {
                /* successful write */
                i2cStatus = 0;
            }

        } catch (IOException e)
        {
            i2cStatus = -173;
            StatusReporter.report(e);
            try
            {
                dev.disableBlocking();
            } catch (IOException e1)
            {

            }
        }

        return(i2cStatus);
    }

    private static void printBuffer(byte[] theBuffer, int bufferLength)
    {
        byte readCommandCode, readDataLength;
        byte[] usefulData;
        boolean usePec = true;

        if (usePec)
        {
            readCommandCode = theBuffer[5];
            // One is added to the reported length to leave room for the PEC byte after the data.
            // For example, a length byte of 2 gives 3 slots.
            readDataLength = (byte)(theBuffer[3] + 1);
            usefulData = new byte[readDataLength];
            for(int i = 0; i < readDataLength; i++)
            {
                usefulData[i] = theBuffer[6 + i];
            }

            // The key packet holds address, command code and the data bytes, without the PEC. Its
            // CRC then overwrites the last slot of usefulData. With readDataLength 3, the packet
            // is [addr, cmd, d0, d1] and the CRC goes into usefulData[2].
            int keyPacketLength = 1 + readDataLength;
            byte[] keyPacket = new byte[keyPacketLength];
            byte deviceAddress = theBuffer[2];
            keyPacket[0] = deviceAddress;
            keyPacket[1] = readCommandCode;
            for (int i = 0; i < (readDataLength - 1); i++)
            {
                keyPacket[2 + i] = usefulData[i];
            }
            byte crcValue = ConfigHelper.crc(keyPacket, keyPacketLength);
            usefulData[readDataLength - 1] = crcValue;

            /* print out command code and data */
            System.out.print("0x" + Integer.toHexString((int)readCommandCode & 0xFF) + ", ");
            System.out.print("0x" + Integer.toHexString((int)readDataLength & 0xFF) + ", ");
            for (int i = 0; i < readDataLength; i++)
            {
                System.out.print("0x" + Integer.toHexString((int)usefulData[i] & 0xFF) + ", ");
            }
            System.out.print("\r\n");
        }
        else
        {
            /* NO PEC data */
            readCommandCode = theBuffer[5];
            readDataLength = theBuffer[3];
            usefulData = new byte[readDataLength];
            for (int i = 0; i < readDataLength; i++)
            {
                usefulData[i] = theBuffer[6 + i];
            }
            System.out.print("0x" + Integer.toHexString((int)readCommandCode & 0xFF) + ", ");
            System.out.print("0x" + Integer.toHexString((int)readDataLength & 0xFF) + ", ");
            for (int i = 0; i < readDataLength; i++)
            {
                System.out.print("0x" + Integer.toHexString((int)usefulData[i] & 0xFF) + ", ");
            }
            System.out.print("\r\n");
        }
    }

    /**
     * Get write byte or word write buffer to send to Dongle
     *
     * @param commandCode u_Byte_t: PMBus command code register
     * @param address     u_Byte_t: address of Quadavio chip
     * @param data        u_Word_t: input command data (2 least significant bytes)
     * @return u_Byte_t*: input data buffer to send to Dongle
     */
    private static byte[] getWriteBuffer(byte address, byte commandCode, byte pmBusTransferType, byte[] data)
    {
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i = 0; i < BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        byte dataBlockSize, writeAddress;

        /* address argument does not include R/W bit so shift left and leave R/W bit zero for write */
        writeAddress = (byte)(((int)address) << 1);
        theBuffer[0] = 0x01;   //command packet
        theBuffer[1] = 0x06;   //Write to I2C, host -> device
        // Shifts the 7-bit address left and leaves bit 0 clear for a write. For example, 0x20
        // becomes 0x40.
        theBuffer[2] = writeAddress;
        theBuffer[4] = (byte)0x01;
        theBuffer[5] = commandCode;
        // Byte 3 holds how many bytes follow the command code. With the test structure (type 7,
        // address 0x20), the packet begins 01 06 40 01 01 cmd p0.
        switch (pmBusTransferType)
        {
            // check PMBUS transfer type
            case 4:
                // Type 4 sends the command code alone, with no data.
                theBuffer[3] = 0x00;
                break;
            case 7:
                theBuffer[3] = 0x01;
                theBuffer[6] = data[0]; //low byte of word data
                break;
            case 8:
                // Type 8 sends two bytes in array order. data must hold at least two bytes, as it
                // must in the default case.
                theBuffer[3] = 0x02;
                theBuffer[6] = data[0];
                theBuffer[7] = data[1];
                break;
            case 10:
                // A count byte precedes the block, so byte 3 is n+1. For example, three bytes give
                // byte3=4, byte6=3 and data in bytes 7 to 9. Data must fit below index 64, so at
                // most 57 bytes.
                dataBlockSize = (byte)data.length;
                theBuffer[3] = (byte)(dataBlockSize + 1);
                theBuffer[6] = dataBlockSize;
                for (int i = 0; i < dataBlockSize; i++)
                {
                    theBuffer[7 + i] = data[i];
                }
                break;
            case 13:
                // Type 13 sends the bytes raw with no count byte, starting at index 6, so at most
                // 58 fit.
                dataBlockSize = (byte)data.length;
                theBuffer[3] = dataBlockSize;
                for (int i = 0; i < dataBlockSize; i++)
                {
                    theBuffer[6 + i] = data[i];
                }
                break;
            default:
                // Two bytes in swapped order: data[1] is sent before data[0].
                theBuffer[3] = 0x02;
                theBuffer[6] = data[1];
                theBuffer[7] = data[0];
                break;
        }

        return(theBuffer);
    }
}
