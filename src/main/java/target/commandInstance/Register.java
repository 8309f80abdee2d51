package target.commandInstance;

import command.Command;
import command.TransferType;

import converter.Converter;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.DspGroup;

import helpers.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;

import target.PropertyTarget;
import target.parameter.Parameter;

/**
 * Abstract base class for all registers. Handles generics for T and runs the registered converters
 * whenever the value property is invalidated.
 */
public abstract class Register<T> implements CommandInstance, PropertyTarget<T>
{
    Command command;
    protected List<Converter> converters;
    Property<T> valueProperty;
    private byte deviceAddress;


    private SimpleBooleanProperty syncProperty;
    private int dataLength;

    /**
     * Register constructor:
     * <p>
     * Handles each element of the register from the instantiating class and sets an invalidation listener
     * to the value property allowing for automatic updating of the display
     */
    public Register(Command command, Converter converter, int dataLength, byte deviceAddress, Integer pageNumber)
    {
        this.command = command;
        this.deviceAddress = deviceAddress;
        // getName() reads command, so command must be assigned before this line. The sync flag
        // starts false.
        this.syncProperty = new SimpleBooleanProperty(this, "SYNC:" + getName(), false);
        this.dataLength = dataLength;
        this.pageNumber = pageNumber;
        this.reverseEndian = command.isEndianReversed();
        this.hideInUI = command.isHiddenInUI();

        // With a null converter the list stays unallocated until addConverters is called.
        if (converter != null)
        {
            addConverters(converter);
        }

        // setProperty creates valueProperty, so it must run before bind() attaches the listener to
        // it. It runs inside this constructor, before any subclass field initializers.
        setProperty();
        bind();
    }

    /**
     * @see CommandInstance
     */
    @Override
    public String getName()
    {
        return command.getName();
    }

    /**
     * @see CommandInstance
     */
    @Override
    public Register<?> getRegister()
    {
        return this;
    }

    /**
     * Creates the list on first use, then appends in argument order. Duplicates are kept.
     */
    public void addConverters(Converter... converters)
    {
        if (this.converters == null)
        {
            this.converters = new ArrayList<>();
        }
        for (Converter converter : converters)
        {
            this.converters.add(converter);
        }
    }

    public List<Converter> getConverters()
    {
        return converters;
    }

    /**
     * @see CommandInstance
     */
    @Override
    public List<Parameter<?>> getParameters()
    {
        // Builds a new list on each call, with one entry per converter in converter order.
        List<Parameter<?>> parameters = new ArrayList<>();
        for (Converter converter : converters)
        {
            parameters.add(converter.getParameter());
        }
        return parameters;
    }

    /**
     * @return the parameter with the given name (ignoring case), or null if there is none
     */
    public Parameter<?> getParameter(String parameterName)
    {
        // The first case-insensitive match wins.
        for (Parameter<?> parameter : getParameters())
        {
            if (parameter.getName().equalsIgnoreCase(parameterName))
            {
                return parameter;
            }
        }
        return null;

    }

    public void setData(T data)
    {
        this.valueProperty.setValue(data);
    }

    /**
     * Assigns the data value to a register dependent on its type from a string read from the file
     */
    public abstract void setDataFromCfg(String data) throws Exception;

    /**
     * assigns the data value to a register dependent on its type. implementation differentiates between number classes
     */
    public abstract void setData(byte[] data);

    /**
     * @return the data in the correct class type for the command
     */
    public abstract T getData();

    /**
     * @return the byte array set for the byte data in the implementing classes
     */
    @Override
    public abstract byte[] getDataByteArray();


    /**
     * @return the number of data bytes for this command
     */
    public int getDataLength()
    {
        return dataLength;
    }



    /**
     * @inheritDoc
     */
    @Override
    public Property<T> valueProperty()
    {
        return valueProperty;
    }

    public SimpleBooleanProperty syncProperty()
    {
        return syncProperty;
    }



    /**
     * @inheritDoc
     */
    @Override
    public Command getCommand()
    {
        return this.command;
    }

    /**
     * @inheritDoc
     */
    @Override
    public byte getDeviceAddress()
    {
        return deviceAddress;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setDeviceAddress(byte address)
    {
        this.deviceAddress = address;
    }

    /**
     *@return the proper string representation of the displayed data in the config file
     */
    public abstract String getConfigString();


    /**
     *@return the string format for the data value displayed in the config file.
     */
    public abstract String getHexValueString();

    /**
     * Returns getDataLength() bytes as binary text, eight digits per byte. For example, the bytes
     * {0x01, 0x80} with length 2 and no endian flag are reversed and give "1000000000000001".
     */
    public String getBitString()
    {
        StringBuffer sb = new StringBuffer();
        byte readBytes[] = getDataByteArray();

        // Single-byte values are never reordered.
        if (getDataLength() > 1 && !isEndianReversed())
        {
            readBytes = reverseEndian(readBytes);
        }

        for (int i = 0; i < getDataLength(); i++)
        {
            int data = readBytes[i];
            // Masking turns a negative byte into 0..255, so -1 prints "11111111" instead of a
            // signed value.
            data = data & 255;
            sb.append(ConfigHelper.prependZeros(Integer.toString(data, 2), 8));
        }

        return sb.toString();
    }

    /**
     * Swaps in place and returns the same array, so the array passed in is changed.
     */
    private byte[] reverseEndian(byte[] initialArray)
    {
        for (int i = 0; i < (initialArray.length / 2); i++)
        {
            byte temp = initialArray[i];
            initialArray[i] = initialArray[initialArray.length - i - 1];
            initialArray[initialArray.length - i - 1] = temp;
        }

        return initialArray;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getHexConfigString()
    {
        // Line layout: a 4-digit hex byte count, the shifted address, the command, the data, then
        // the CRC, ending in CRLF. For example, address 0x10, command 0x21 and two non-block data
        // bytes give count 1+1+2+1=5, so the line starts "00052021".
        StringBuffer sb = new StringBuffer();

        int addressSize = 1;
        int commandSize = 1;
        int dataSize = this.getDataByteArray().length;

        if (this.command.isBlockType())
        {
            // Block commands carry one extra leading byte holding the data count.
            dataSize = dataSize + 1;
        }
        int pecSize = 1;

        int bufferLengthForCrc = addressSize + commandSize + dataSize + pecSize;
        sb.append(ConfigHelper.prependZeros(Integer.toString(bufferLengthForCrc, 16), 4));

        int address = this.getDeviceAddress();
        // The 7-bit address moves into the upper seven bits with bit 0 clear. The mask keeps the
        // result to one byte, so 0x10 becomes 0x20.
        address = (address << 1) & 0xFF;
        sb.append(ConfigHelper.prependZeros(Integer.toString(address, 16), 2));

        Short commandCode = this.getCommand().getCode();

        sb.append(ConfigHelper.prependZeros(Integer.toString(commandCode, 16), 2));

        byte dataBytes[] = this.getDataByteArray();

        if (this.command.isBlockType())
        {
            byte[] newDataBytes = new byte[dataBytes.length + 1];
            System.arraycopy(dataBytes, 0, newDataBytes, 1, newDataBytes.length - 1);
            // The count is the data length before the prefix is added, so three data bytes become
            // {3, d0, d1, d2}.
            newDataBytes[0] = (byte) dataBytes.length;
            dataBytes = newDataBytes;
        }

        for (int i = 0; i < dataBytes.length; i++)
        {
            int data = dataBytes[i];
            data &= 0xFF;
            sb.append(ConfigHelper.prependZeros(Integer.toString(data, 16), 2));
        }
        // Normally, the crc gets calculated off the address, command, and data fields
        // So we will do the same thing here. We've already done most of the heavy lifting above

        byte writePacket[] = new byte[bufferLengthForCrc - 1];
        // writePacket holds address, command and then every data byte (including any block count).
        // Its length leaves out the PEC byte.
        for (int i = 2; i < bufferLengthForCrc - 1; i++)
        {
            writePacket[i] = dataBytes[i - 2];
        }
        writePacket[0] = (byte) address;
        writePacket[1] = (byte) (int) commandCode;

        // The CRC covers exactly bufferLengthForCrc - 1 bytes, that is, everything except the CRC
        // itself.
        int crc = ConfigHelper.crc(writePacket, bufferLengthForCrc - 1);
        crc = crc & 0xFF;
        sb.append(ConfigHelper.prependZeros(Integer.toString(crc, 16), 2));

        // Add the newline \r\n
        sb.append("\r\n");

        // Upper-casing affects only the hex digits.
        return sb.toString().toUpperCase();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void read() throws MessageException
    {
        DspGroup.getHardwareAccess().read(this);
    }

    public void pollRead() throws MessageException
    {
        DspGroup.getHardwareAccess().pollRead(this);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void write() throws MessageException
    {
        DspGroup.getHardwareAccess().write(this);
    }

    public boolean isWritable()
    {
        return this.command.getTransferType().isWritable();
    }

    public boolean isReadable()
    {
        return this.command.getTransferType().isReadable();
    }

    private void convertNativeToDsp()
    {
        for (Converter converter : converters)
        {
            converter.convertNativeToDsp();
        }
    }

    private void convertDspToNative()
    {
        for (Converter converter : converters)
        {
            converter.convertDspToNative();
        }
    }

    /**
     * Method to set the specific class of property based on the implementing class. Called from constructor.
     */
    abstract void setProperty();

    /**
     * Any change to the value clears the sync flag, then reruns the conversions. Exceptions are
     * reported and not passed on to whoever changed the value.
     */
    private void bind()
    {
        //Add an invalidation listener to react to changes in the data boxes
        valueProperty.addListener(new InvalidationListener()
        {
            @Override
            public void invalidated(Observable observable)
            {
                try
                {
                    syncProperty.setValue(false);
                    invalidationAction();
                }
                catch (Exception e)
                {
                    StatusReporter.report(e);
                    System.out.print(e.getMessage());
                }
            }

        });
    }

    /**
     * Requires at least one converter. The first converter's flags stand for all of them, because
     * they are always set together. A conversion that changes the value again re-enters here,
     * finds the busy flag set, and only marks the converters invalidated. The loop then repeats in
     * the opposite direction until a pass finishes with no new invalidation. The first pass is
     * always DSP to native.
     */
    public void invalidationAction()
    {
        // If this converter is already busy, we just need to flag and let the owner of this converter
        // to figure it out
        if (converters.get(0).isBusy())
        {
            setConverterInvalidated(true);
        }
        else
        {
            setConvertersBusy(true);
            boolean nativeToDsp = false;

            // The finally clears the busy flags even when a conversion throws, so later changes
            // are still converted.
            try
            {
                do
                {
                    setConverterInvalidated(false);

                    if (nativeToDsp)
                    {
                        convertNativeToDsp();
                    }
                    else
                    {
                        convertDspToNative();
                    }

                    // We could have been invalidated again if we were in the middle of converting one of the converted
                    // values.
                    // So here, we change conversion order, trying to get back to a value that was modified.
                    nativeToDsp = !nativeToDsp;
                }
                while (converters.get(0).isInvalidated());
            }
            finally
            {
                setConvertersBusy(false);
            }
        }

    }

    private void setConvertersBusy(boolean busy)
    {
        for (Converter converter : converters)
        {
            converter.setBusy(busy);
        }
    }

    private void setConverterInvalidated(boolean invalidated)
    {
        for (Converter converter : converters)
        {
            converter.setInvalidated(invalidated);
        }
    }

    /**
     * @return the register name and value
     */
    @Override
    public String toString()
    {
        return getName() + ": " + valueProperty.getValue();
    }

    /**
     * @inheritDoc
     */
    @Override
    public Integer getPageNumber()
    {
        return pageNumber;
    }

    public boolean isEndianReversed()
    {
        return reverseEndian;
    }

    public boolean isHiddenInUI()
    {
        return hideInUI;
    }

    /**
     * @inheritDoc
     */
    @Override
    public SimpleBooleanProperty connectedProperty()
    {
        return connectedProperty;
    }

    public SimpleBooleanProperty blankParamProperty()
    {
        return blankParamProperty;
    }

    /**
     * Set the data length. This is necessary to keep the data length updated for READ_BLOCK commands
     *
     * @param size the new data length
     */
    public void setDataLength(int size)
    {
        // Only meant for READ_BLOCK commands. The assert is checked only when assertions are
        // enabled.
        assert (this.getCommand().getTransferType().getReadValue() == TransferType.READ_BLOCK.getReadValue());
        this.dataLength = size;
    }


    public int getPollNackCount()
    {
        return pollNackCount;
    }

    public void incrementPollNackCount()
    {
        pollNackCount++;
    }

    public void clearPollNackCount()
    {
        pollNackCount = 0;
    }

    /**
     * Field initializers run before the constructor body, so the assignments made in the
     * constructor are not overwritten.
     */
    private Integer pageNumber = null;
    private boolean reverseEndian;
    private boolean hideInUI;
    private SimpleBooleanProperty connectedProperty = new SimpleBooleanProperty(false);
    private SimpleBooleanProperty blankParamProperty = new SimpleBooleanProperty(true);
    private int pollNackCount = 0;
}
