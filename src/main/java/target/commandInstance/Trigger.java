/*
 * Represents a command that carries no data and is aimed at one device address and page. It holds
 * the command, the address, the page and a connected flag, and passes itself to the shared
 * hardware access when written. getHexConfigString builds the same framed hex line used for
 * registers, but with no data bytes. A one-shot message slot lets a caller leave text that the
 * next consumeMessage call takes and clears.
 */
package target.commandInstance;

import command.Command;

import exceptions.MessageException;

import hardware.DspGroup;

import helpers.ConfigHelper;

import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;

import target.parameter.Parameter;

/**
 * This class is for commands that trigger an action on the hardware device.
 */
public class Trigger implements CommandInstance
{
    public Trigger(Command command, byte deviceAddress, Integer pageNumber)
    {
        this.command = command;
        this.deviceAddress = deviceAddress;
        this.pageNumber = pageNumber;
        // The hidden flag is copied from the command once, here, and isHiddenInUI returns this
        // copy from then on.
        this.hideInUI = command.isHiddenInUI();
    }

    @Override
    public String getName()
    {
        return command.getName();
    }

    @Override
    public Command getCommand()
    {
        return this.command;
    }

    @Override
    public byte getDeviceAddress()
    {
        return deviceAddress;
    }

    @Override
    public void setDeviceAddress(byte address)
    {
        this.deviceAddress = address;
    }

    /**
     * A new zero-length array is returned on each call, so the reported data length is always 0.
     */
    @Override
    public byte[] getDataByteArray()
    {
        // Trigger commands will have no data
        return new byte[0];
    }

    @Override
    public List<Parameter<?>> getParameters()
    {
        // Triggers carry no parameters, and callers get null here rather than an empty list.
        return null;
    }


    @Override
    public void write() throws MessageException
    {
        DspGroup.getHardwareAccess().write(this);
    }

    @Override
    public Integer getPageNumber()
    {
        return pageNumber;
    }

    @Override
    public SimpleBooleanProperty connectedProperty()
    {
        return connectedProperty;
    }

    @Override
    public String getHexConfigString()
    {
        StringBuffer sb = new StringBuffer();

        int addressSize = 1;
        int commandSize = 1;
        int dataSize = 0;
        int pecSize = 1;

        // The length field counts the address, command and PEC bytes, so it is always 3 and prints
        // as 0003.
        int bufferLengthForCrc = addressSize + commandSize + dataSize + pecSize;
        sb.append(ConfigHelper.prependZeros(Integer.toString(bufferLengthForCrc, 16), 4));

        int address = getDeviceAddress();
        // The 7-bit address is shifted into the upper bits and masked to one byte, so 0x40 becomes
        // 0x80.
        address = (address << 1) & 0xFF;
        sb.append(ConfigHelper.prependZeros(Integer.toString(address, 16), 2));

        Short commandCode = this.getCommand().getCode();

        sb.append(ConfigHelper.prependZeros(Integer.toString(commandCode, 16), 2));

        // Normally, the crc gets calculated off the address, command, and data fields
        // So we will do the same thing here. We've already done most of the heavy lifting above

        byte writePacket[] = new byte[bufferLengthForCrc - 1];
        // The CRC input is only the shifted address and the command code, two bytes such as {0x80,
        // 0x03}. The result is masked to its low byte and printed as two hex digits before the
        // CRLF.
        writePacket[0] = (byte) address;
        writePacket[1] = (byte) (int) commandCode;

        int crc = ConfigHelper.crc(writePacket, bufferLengthForCrc - 1);
        crc = crc & 0xFF;
        sb.append(ConfigHelper.prependZeros(Integer.toString(crc, 16), 2));

        // Add the newline \r\n
        sb.append("\r\n");

        return sb.toString().toUpperCase();
    }

    public void setConsumableMessage(String message)
    {
        this.consumableMessage = message;
    }

    public String consumeMessage()
    {
        String consumeMessage = consumableMessage;
        // Resetting to the empty string means a message can be read only once, and later calls
        // return an empty string until setConsumableMessage is called again.
        this.consumableMessage = "";
        return consumeMessage;
    }

    public boolean isHiddenInUI()
    {
        return hideInUI;
    }


    private Command command;
    private byte deviceAddress;
    private SimpleBooleanProperty connectedProperty = new SimpleBooleanProperty(false);
    private String consumableMessage = "";
    private Integer pageNumber;
    private boolean hideInUI;

    public static final String NO_READ_ALL = "no-read-all-parameters";
}
