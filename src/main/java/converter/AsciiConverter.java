/*
 * Converts between a command's raw register bytes and a text parameter by decoding and encoding
 * them as US-ASCII. The constructor builds both the register and the parameter around this
 * converter, and each convert method copies data in one direction.
 */
package converter;

import command.Command;

import error.StatusReporter;

import java.io.UnsupportedEncodingException;

import target.commandInstance.AsciiRegister;
import target.parameter.StringParameter;

public class AsciiConverter extends GenericConverter<AsciiRegister, StringParameter> {

    public AsciiConverter(Command _command, int _dataLength, byte _deviceAddress, Integer _commandPage) {
        register = new AsciiRegister(_command, this, _dataLength, _deviceAddress, _commandPage);
        parameter = new StringParameter(_command.getName(), this);
    }

    @Override
    public void convertDspToNative() {
        try {
            // If the encoding is unsupported, the failure goes to StatusReporter and the parameter
            // keeps its earlier value.
            parameter.setValue(new String(register.getData(), ASCII));
        } catch (UnsupportedEncodingException e) {
            StatusReporter.report(e);
        }

    }

    @Override
    public void convertNativeToDsp() {
        try {
            register.setData(parameter.getValue().getBytes(ASCII));
        } catch (UnsupportedEncodingException e) {
            StatusReporter.report(e);
        }

    }

    /**
     * Instance initializers run before the constructor body, so this is set before the register
     * and parameter receive this converter.
     */
    private final String ASCII = "US-ASCII";

}
