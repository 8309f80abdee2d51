package comm;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDManager;

import error.StatusReporter;

import helpers.ConfigHelper;

import java.io.File;
import java.io.IOException;

import javafx.beans.property.SimpleBooleanProperty;

/**
 * Talks to the USB dongle over HID. Each request is one 64-byte report with byte 0 set to 0x01,
 * and the dongle's answer report carries the I2C status in byte 1.
 */
public class QuadavioDongle implements DongleInterface
{
    /**
     * Loads the hidapi JNI library before any HID call. For each platform the path two levels up
     * is tried first, then Lib under the working directory.
     */
    static
    {
        try
        {
            String pathSeparator;
            pathSeparator =  File.separator;
            String osName = System.getProperty("os.name");
            String arch = System.getProperty("os.arch");
            StatusReporter.report("OS Name: " + osName + " Architecture: " + arch);
            File libFile = null;
            // The 32-bit Windows test comes before the 64-bit one. An arch string containing "64",
            // such as amd64, selects the 64-bit library.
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

            // Only UnsatisfiedLinkError is caught. A link failure is reported and not rethrown, so
            // the class still initializes.
            System.load(libFile.getAbsolutePath());
        } catch (UnsatisfiedLinkError e)
        {
            StatusReporter.report(e);
        }
    }
	/* variables */
    private static HIDManager hid_mgr;
    /**
     * Static, so every instance shares one opened dongle. connect replaces it and disconnect
     * closes it.
     */
    private static HIDDevice dev;

    /* Quadavio USB Dongle unique identifiers */
    static final int VENDOR_ID = 0x09AA;
    static final int PRODUCT_ID = 0x2030;
    /**
     * Every request and reply buffer is this size. That caps payloads: a write carries at most 58
     * data bytes from index 6.
     */
    private static final int BUFSIZE = 64;	// maximum that can be written to USB Dongle

    /**
     * Returns true as soon as a matching dongle opens. An exception before that point is swallowed
     * silently. An exception during the configuration exchange is reported, but the result stays
     * true.
     */
    @Override
    public boolean connect()
    {
        boolean ret=false;
        try
        {
            hid_mgr = HIDManager.getInstance();
            dev = hid_mgr.openById(VENDOR_ID, PRODUCT_ID, null);
            ret = dev!=null;
            if(ret)	// if Dongle was found
            {
                byte[] readBuf = new byte[BUFSIZE];	// buffer to store data read from device

                // set the dongle to 100kHz I2C throughput
                dev.enableBlocking();
                // The config write is followed by a config read request and a read of the reply.
                // The reply contents are not checked.
                byte[] theWriteBuffer = getWriteI2cConfigBuffer();
                int bytesWritten = dev.write(theWriteBuffer);

                theWriteBuffer = getReadI2cConfigBuffer();
                bytesWritten = dev.write(theWriteBuffer);
                bytesWritten = dev.read(readBuf);
            }
        } catch (Throwable e)
        {
            if (ret)	//if Dongle was found
            {
                StatusReporter.report(e);
            }
        }

        return ret;
    }

    /**
     * Sends the write form of the clock-rate buffer to the dongle opened by connect, so connect
     * must have succeeded first.
     */
    public void setClockSpeed()
    {
        //set the I2C clock rate
        byte[] theWriteBuffer = getI2cClockRateSetupBuffer(false);
        try
        {
            int bytesWritten = dev.write(theWriteBuffer);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect()
    {
        try
        {
            // The manager is released in finally even when close fails.
            dev.close();
        } catch (IOException e)
        {
            StatusReporter.report(e);
        } finally
        {
            hid_mgr.release();
            System.gc();
        }
    }

    /**
     * Returns 0 on success, -1 when bit 0 of the status byte signals a NACK, and -173 on an I/O
     * error. pmTrans.paramBytes is replaced only on success.
     */
    @Override
    public synchronized int read(PMBusApi.PMBusRWStruct pmTrans)
    {
        byte[] theWriteBuffer;
        byte[] theReadBuffer;
        byte[] convertedReadBuffer;
        int bytesWritten;
        int bytesRead;
        int i2cStatus = 0;

        try
        {
            theReadBuffer = new byte[BUFSIZE];
            dev.enableBlocking();
            byte transfertype = pmTrans.transfertype;
            byte chipAddress = pmTrans.address;
            byte commandCode = pmTrans.commandBytes[0];

            /* get the I2C read command buffer */
            theWriteBuffer = getReadBuffer(chipAddress, commandCode, transfertype, pmTrans.paramLength);
            /* write out the command buffer to the dongle */
            bytesWritten = dev.write(theWriteBuffer);

            /* the dongle returns status byte from quadavio chip
             * in subsequent read call */
            bytesRead = dev.read(theReadBuffer);
            // The SALERT update below runs before the NACK test, so the alert reflects NACKed
            // transfers too.
            dev.disableBlocking();

            /* update Salert return bit based upon status byte */
            updateSalert(theReadBuffer[1]);

            i2cStatus = theReadBuffer[1];
            // Only bit 0 decides failure here. Other status bits do not stop the unpacking.
            if ((i2cStatus & 0x01) == 1)
            {
                /* NACK */
                return(-1);
            }
            else
            {
                /* successful read */
                i2cStatus = 0;
            }

            // Unpacking puts a 256-byte array into paramBytes, and for block reads also overwrites
            // paramLength.
            convertedReadBuffer = unpackReadBuffer(pmTrans, theReadBuffer);
            pmTrans.paramBytes = convertedReadBuffer;

        } catch (IOException e)
        {
            i2cStatus = -173;
            StatusReporter.report(e);
        }

        return(i2cStatus);
    }

    /**
     * Reads the Alert Response Address and returns the 7-bit address of the device that answered.
     * Returns 0 if the exchange fails with an I/O error.
     */
    @Override
    public synchronized byte araRead()
    {
        /* read the ARA with PEC */
        byte[] theWriteBuffer = getReadAraBuffer(true);
        byte[] theReadBuffer = new byte[BUFSIZE];
        int bytesWritten;
        int bytesRead;
        int devAddress;
        byte cx = 0;

        try
        {
            dev.enableBlocking();
            /* write out the ARA buffer to the Dongle */
            bytesWritten = dev.write(theWriteBuffer);

            /* read in the Device Address */
            bytesRead = dev.read(theReadBuffer);
            dev.disableBlocking();

            /* Device address returned by Dongle is in the third byte of read output */
            devAddress = (theReadBuffer[2] & 0x0FF);
            /* shift RIGHT by one since bit zero is the R/W bit */
            devAddress = devAddress >> 1;

            // The reply byte was masked to 0..255 before the shift, so the result is 0..127. For
            // example, a reply of 0x8F becomes 0x47.
            cx = (byte)devAddress;

        } catch (IOException e)
        {
            StatusReporter.report(e);
        }

        return(cx);
    }

    /**
     * Same return codes as read. pmTrans.paramBytes must hold at least paramLength bytes, and only
     * that many are copied into the request.
     */
    @Override
    public synchronized int write(PMBusApi.PMBusRWStruct pmTrans)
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
            byte commandCode = pmTrans.commandBytes[0];
            byte[] correctLengthData;

            /* get the correct length data */
            correctLengthData = new byte[pmTrans.paramLength];
            for (int i=0; i<pmTrans.paramLength; i++)
            {
                correctLengthData[i] = pmTrans.paramBytes[i];
            }

            theWriteBuffer = getWriteBuffer(chipAddress, commandCode, transfertype,  correctLengthData);
            /* write out the command buffer to the dongle */
            bytesWritten = dev.write(theWriteBuffer);

            /* the dongle returns status byte from quadavio chip
             * in subsequent read call */
            bytesRead = dev.read(theReadBuffer);
            dev.disableBlocking();

            /* update Salert return bit based upon status byte */
            updateSalert(theReadBuffer[1]);

            i2cStatus = theReadBuffer[1];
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
            // Blocking is switched off even after a failed exchange. A failure to do so is
            // ignored.
            try
            {
                dev.disableBlocking();
            } catch (IOException e1)
            {

            }
        }

        return(i2cStatus);
    }

    //================================ SALERT SUPPORT ==============================//
    private SimpleBooleanProperty salertProperty = new SimpleBooleanProperty(true);

    @Override
    public SimpleBooleanProperty salertProperty()
    {
        return(salertProperty);
    }

    /**
     * Bit 7 of the status byte drives SALERT: clear gives true, set gives false. The property
     * starts true before any transfer.
     */
    private void updateSalert(byte status)
    {
        if ((status & 0x80) == 0)
        {
            /* NO error detected */
            salertProperty.set(true);
        }
        else
        {
            /* some error has occurred */
            salertProperty.set(false);
        }
    }
//================================ END SALERT SUPPORT ==============================//

    private static void printBuffer(byte[] theBuffer, int bufferLength)
    {
        byte readCommandCode, readDataLength;
        byte[] usefulData;
        boolean usePec = true;

        // usePec is fixed true, so only this branch runs. It prints the command code, the count
        // and the data, with the last byte replaced by a PEC from ConfigHelper.crc.
        if (usePec)
        {
            readCommandCode = theBuffer[5];
            // The count at index 3 excludes the PEC byte, hence the +1. For example, a count of 2
            // shows 3 bytes.
            readDataLength = (byte)(theBuffer[3]+1);
            usefulData = new byte[readDataLength];
            for(int i=0; i<readDataLength; i++)
            {
                usefulData[i] = theBuffer[6+i];
            }

            // The PEC covers address, command code and data, but not itself. For a count of 2 the
            // key packet is 1 + 3 = 4 bytes.
            int keyPacketLength = 1+readDataLength;
            byte[] keyPacket = new byte[keyPacketLength];
            byte deviceAddress = theBuffer[2];
            keyPacket[0] = deviceAddress;
            keyPacket[1] = readCommandCode;
            for (int i=0; i<(readDataLength-1); i++)
            {
                keyPacket[2+i] = usefulData[i];
            }
            byte crcValue = ConfigHelper.crc(keyPacket,keyPacketLength);
            usefulData[readDataLength-1] = crcValue;

            /* print out command code and data */
            System.out.print("0x" + Integer.toHexString((int)readCommandCode&0xFF) + ", ");
            System.out.print("0x" + Integer.toHexString((int)readDataLength&0xFF) + ", ");
            for (int i=0; i<readDataLength; i++)
            {
                System.out.print("0x" + Integer.toHexString((int)usefulData[i]&0xFF) + ", ");
            }
            System.out.print("\r\n");
        }
        else
        {
            /* NO PEC data */
            readCommandCode = theBuffer[5];
            readDataLength = theBuffer[3];
            usefulData = new byte[readDataLength];
            for (int i=0; i<readDataLength; i++)
            {
                usefulData[i] = theBuffer[6+i];
            }
            System.out.print("0x" + Integer.toHexString((int)readCommandCode&0xFF) + ", ");
            System.out.print("0x" + Integer.toHexString((int)readDataLength&0xFF) + ", ");
            for (int i=0; i<readDataLength; i++)
            {
                System.out.print("0x" + Integer.toHexString((int)usefulData[i]&0xFF) + ", ");
            }
            System.out.print("\r\n");
        }
    }

    /**
     * Get the DPM read buffer to read the status byte from Dongle
     *
     * @return		data buffer to send to Dongle
     */
    private static byte[] getDpmReadBuffer()
    {
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x06;	//Write to I2C, host -> device
        /* follow byte with the address of chip.  Put in correct location based upon
         * packetCode */
        /* The quadavio chip address is 0x8F */
        theBuffer[2] = (byte)0x8F;	 // chip slave address
        theBuffer[3] = 0x02;
        theBuffer[4] = 0x01;
        theBuffer[5] = 0x09;
        return(theBuffer);
    }

    /**
     * Get the I2C read buffer
     *
     * @return		data buffer to send to Dongle
     */
    private static byte[] getReadI2cConfigBuffer()
    {
        // This is the read half of the config exchange in connect. Byte 2 is 0x01 here, where the
        // write form uses 0x00.
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x04;	//read from I2C, device -> host
        theBuffer[2] = 0x01;

        return(theBuffer);
    }

    /**
     * Get the I2C config buffer from Dongle
     *
     * @return		data buffer to send to Dongle
     */
    private static byte[] getWriteI2cConfigBuffer()
    {
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x04;
        theBuffer[2] = 0x00;
        // config data
        //UI_THROUGHPUT                  0x0001
        //UI_THROUGHPUT_100KHZ        0
        //UI_PULLUP_ENABLE                   0x0002
        //UI_PULLUP_DISABLE                 0x0000
        //UI_3WM_ENABLE                      0x0004
        //UI_3WM_DISABLE                    0x0000
        //UI_3WM_CLKINV2_ENABLE          0x0008
        //UI_3WM_CLKINV2_DISABLE            0x0000
        //UI_VLOGIC_ENABLE                   0x0010
        //UI_VLOGIC_DISABLE                 0x0000
        /* With 0x01, we set the throughput to 100kHz. */
        theBuffer[3] = 0x01;
        theBuffer[4] = 0x00;
        theBuffer[5] = 0x00;//	checksum of config bytes

        return(theBuffer);
    }

    /**
     * Get the I2C clock rate setup buffer to set the I2C clock rate
     *
     * @param isRead		true => read command, false => write command
     * @return 				data buffer to send to Dongle
     */
    private static byte[] getI2cClockRateSetupBuffer(boolean isRead)
    {
        // isRead selects byte 2: 0x01 for read, 0x00 for write. Only the write form carries a
        // value in byte 3.
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x05;

        if (isRead)
        {
            theBuffer[2] = 0x01;
        }

        else
        {
            theBuffer[2] = 0x00;
            theBuffer[3] = 0x14;
        }

        return theBuffer;
    }

    /**
     * Get write byte or word write buffer to send to Dongle
     *
     * @param commandCode		u_Byte_t: PMBus command code register
     * @param address		u_Byte_t: address of Quadavio chip
     * @param data			u_Word_t: input command data (2 least significant bytes)
     * @return				u_Byte_t*: input data buffer to send to Dongle
     */
    private static byte[] getWriteBuffer(byte address, byte commandCode, byte pmBusTransferType, byte[] data)
    {
        // Layout: [2] 8-bit address, [3] count of bytes after the command code, [4] 0x01, [5]
        // command code, [6..] data. Unset bytes stay zero.
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        byte dataBlockSize, writeAddress;

        /* address argument does not include R/W bit so shift left and leave R/W bit zero for write */
        writeAddress = (byte)(((int)address)<<1);
        // A 7-bit address of 0x20 is sent as 0x40. An address above 0x7F loses its top bit in the
        // byte cast.
        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x06;	//Write to I2C, host -> device
        theBuffer[2] = writeAddress;
        theBuffer[4] = (byte)0x01;
        theBuffer[5] = commandCode;
        // data must hold at least as many bytes as the chosen case reads. Case 4 sends no data and
        // ignores the array.
        switch (pmBusTransferType)
        {
            // check PMBUS transfer type
            case 4:
                theBuffer[3] = 0x00;
                break;
            case 7:
                theBuffer[3] = 0x01;
                theBuffer[6] = data[0]; //low byte of word data
                break;
            case 8:
                theBuffer[3] = 0x02;
                theBuffer[6] = data[0];
                theBuffer[7] = data[1];
                break;
            // The count includes the length byte at index 6. For example, three data bytes give
            // [3]=4, [6]=3 and data at 7..9. More than 57 bytes would run past the buffer.
            case 10:
                dataBlockSize = (byte)data.length;
                theBuffer[3] = (byte)(dataBlockSize+1);
                theBuffer[6] = dataBlockSize;
                for (int i=0; i<dataBlockSize; i++)
                {
                    theBuffer[7+i] = data[i];
                }
                break;
            // There is no length byte here. Data starts at index 6, so at most 58 bytes fit.
            case 13:
                dataBlockSize = (byte)data.length;
                theBuffer[3] = dataBlockSize;
                for (int i=0; i<dataBlockSize; i++)
                {
                    theBuffer[6+i] = data[i];
                }
                break;
            // The default sends two bytes with data[1] first, the reverse of case 8.
            default:
                theBuffer[3] = 0x02;
                theBuffer[6] = data[1];
                theBuffer[7] = data[0];
                break;
        }

        return(theBuffer);
    }

    /**
     * Counts the bytes before the first zero, or the whole array if it has none. For example, {5,
     * 7, 0, 9} gives 2. The result is a byte, so counts past 127 wrap.
     */
    private static byte getDataBlockSize(byte[] dataBlock)
    {
        byte dataBlockSize;
        dataBlockSize=0;
        for (byte data: dataBlock)
        {
            if (data == 0)
            {
                break;
            }

            dataBlockSize++;
        }

        return(dataBlockSize);
    }

    /**
     * Get block or word read buffer to send to Dongle
     *
     * @param commandCode		u_Byte_t: input command code
     * @param address: address of Quadavio chip
     * @return 				u_Byte_t*: input data buffer to send to Dongle
     */
    private static byte[] getReadBuffer(byte address, byte commandCode, byte pmBusTransferType, byte length)
    {
        // Same layout as the write buffer, except that the address carries R/W bit 1 and [3] is
        // the number of bytes expected back.
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        // For example, a 7-bit address of 0x20 becomes 0x41.
        int tempAddress = (int)address<<1;
        /* add one to turn on bit zero for read */
        tempAddress++;
        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x06;   // Write to I2C, host -> device
        byte readAddress = (byte)tempAddress;
        theBuffer[2] = readAddress;    // chip slave address
        theBuffer[4] = 0x01;
        theBuffer[5] = commandCode; 	// command code for Quadavio chip
        switch (pmBusTransferType)
        {
            // number of bytes to read
            case 3:
                theBuffer[3] = 0x00;
                break;
            case 5:
                theBuffer[3] = 0x01;
                break;
            case 6:
                theBuffer[3] = 0x02;
                break;
            // A block read asks for no fixed count, because the reply carries its own length.
            // unpackReadBuffer reads that length.
            case 11:
                theBuffer[3] = 0x00;
                break;
            // Type 14 takes its count from the caller's length, and unpackReadBuffer uses
            // paramLength for the same count.
            case 14:
                theBuffer[3] = length;
                break;
            default:
                theBuffer[3] = 0x02;
                break;
        }

        return(theBuffer);
    }

    /**
     * Un pack the read buffer from the dongle and put the data in the "paramBytes" of pmTrans
     * @param pmTrans the pmTrans
     * @param readBuffer the readBuffer to unpack the data from
     * @return u_Byte_t array of data
     */
    private byte[] unpackReadBuffer(PMBusApi.PMBusRWStruct pmTrans, byte[] readBuffer)
    {
        // Reply layout: [1] status, data from [2]. Always returns a 256-byte array, with bytes
        // past the data left zero.
        int bytesRead = 0;
        byte transfertype = pmTrans.transfertype;
        byte[] correctLengthData = new byte[256];

        if (transfertype == 11)
        {
            /*
             * The block data read buffer will be as follows
             * --------------------------------------------------------------------
             * | Response Byte |Length in bytes                 |data[length].      |
             * --------------------------------------------------------------------
             */
            // The length in bytes is at index 2, the data follows it
            bytesRead = readBuffer[2];
            // The reply's length byte overwrites paramLength. It must be 0..61 to stay within the
            // 64-byte reply. A value above 127 reads as negative and copies nothing.
            pmTrans.paramLength = readBuffer[2];
            for (int i=3; i<(3+bytesRead); i++)
            {
                correctLengthData[i-3] = readBuffer[i];
            }
            return correctLengthData;
        }

        else if (transfertype == 6)
        {
            correctLengthData[0] = readBuffer[2];
            correctLengthData[1] = readBuffer[3];
        }
        else if (transfertype == 5)
        {
            correctLengthData[0] = readBuffer[2];
        }
        else if (transfertype == 14)
        {
            // Type 14 has no length byte. Data starts at index 2, and paramLength, set before the
            // request, gives the count.
            int index = 2;
            bytesRead = pmTrans.paramLength;
            for (int i=index; i<(index+bytesRead); i++)
            {
                correctLengthData[i-index] = readBuffer[i];
            }
            return correctLengthData;
        }
        else assert(false);

        // Other transfer types trip the assert only when assertions are enabled. Otherwise the
        // zero-filled array is returned.
        return(correctLengthData);
    }

    /**
     * Get the I2C write only buffer
     *
     * @return		data buffer to send to Dongle
     */
    private byte[] getI2cClockRateWriteBuffer()
    {
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x05;
        theBuffer[2] = 0x01;
        theBuffer[2] = 0x00;

        return(theBuffer);
    }

    /**
     * Get the ARA read only buffer to read the ARA from device
     *
     * @param	usePec true = use PEC, false = no PEC calculation
     * @return	data buffer to send to Dongle
     */
    private static byte[] getReadAraBuffer(boolean usePec)
    {
        byte[] theBuffer = new byte[BUFSIZE];
        for (int i=0; i<BUFSIZE; i++)
        {
            theBuffer[i] = 0;
        }

        int howManyBytesToRead=0;

        // With PEC the dongle reads two bytes: the address byte and its PEC.
        if (usePec)
        {
            /* allow for PEC byte */
            /* two bytes to read since PEC is enabled, one byte of data and one byte of PEC */
            howManyBytesToRead = 0x02;
        }

        else
        {
            /* no PEC enabled */
            /* one byte to read since no PEC byte exists */
            howManyBytesToRead = 0x01;
        }

        /* the ARA is read using address 0x0C which yields 0x18 for writes and 0x19 for reads */
        byte araAddress = (byte)0x0C;
        int tempAddress = (int)araAddress;
        tempAddress = tempAddress<<1;
        /* add one to turn on bit zero for read */
        tempAddress++;

        theBuffer[0] = 0x01;	//command packet
        theBuffer[1] = 0x06;	//Write to I2C, host -> device
        byte ara = (byte)tempAddress;
        theBuffer[2] = ara; //ara address
        theBuffer[3] = (byte)howManyBytesToRead;
        theBuffer[4] = 0x00; // ARA is a receive byte so command code of zero is used

        return(theBuffer);
    }
}
