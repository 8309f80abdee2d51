/*
 * ASCII register fixed at 128 bytes that uses a HeapAsciiProperty and loads the command's factory
 * value when its property is set up. Unlike AsciiRegister, config strings are always taken as
 * ASCII text, even when they contain "0x". Data bytes are returned as stored, without zero-filling
 * to the length.
 */
package target.commandInstance;

import command.Command;

import converter.HeapAsciiConverter;

import error.StatusReporter;

import java.io.UnsupportedEncodingException;

import target.property.HeapAsciiProperty;

public class HeapAsciiRegister extends AsciiRegister {
    private static final int TOTAL_HEAP_BYTES = 128;

    public HeapAsciiRegister(Command command, HeapAsciiConverter converter, byte deviceAddress, Integer pageNumber) {
        super(command, converter, TOTAL_HEAP_BYTES, deviceAddress, pageNumber);
    }

    @Override
    public void setDataFromCfg(String dataString) throws Exception {
        try {
            valueProperty.setValue(dataString.getBytes(ASCII));
        } catch (UnsupportedEncodingException e) {
            StatusReporter.report(e);
            throw e;
        }
    }

    @Override
    public String getConfigString() {
        String commandName = getCommand().getName();
        int numCharacters = commandName.length();
        StringBuffer spaceString = new StringBuffer();
        for (int i = 0; i < 35 - numCharacters; i++)
            spaceString.append(" ");

        String registerData = getHexValueString();
        return commandName + spaceString + registerData + "\r\n";
    }

    @Override
    public void setProperty() {
        // The property is built without the data length; a failed load of the factory value is
        // reported, not thrown.
        valueProperty = new HeapAsciiProperty(this, getName());

        String defaultValue = command.getFactoryValue();
        try {
            setDataFromCfg(defaultValue);
        } catch (Exception e) {
            StatusReporter.report(e);
        }
    }

    @Override
    public byte[] getDataByteArray() {
        return valueProperty.getValue();
    }
}
