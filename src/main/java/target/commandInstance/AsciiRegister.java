/*
 * Register whose value is a byte array of US-ASCII text, held in a BoundedAsciiProperty built with
 * the data length. Config strings containing "0x" are parsed as hex into bytes, and all others are
 * taken as ASCII text. Outgoing bytes are zero-filled up to the data length, and the config line
 * shows the trimmed text after the command name.
 */
package target.commandInstance;

import command.Command;

import converter.Converter;

import error.StatusReporter;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import target.property.BoundedAsciiProperty;

public class AsciiRegister extends Register<byte[]> {
	public AsciiRegister(Command command, Converter converter, int dataLength, byte deviceAddress, Integer pageNumber) {
		super(command, converter, dataLength, deviceAddress, pageNumber);
	}

	@Override
	public void setData(byte[] dataArray) {
		valueProperty.setValue(dataArray);
	}

	@Override
	public void setDataFromCfg(String dataString) throws Exception {
		try {
			// Every "0x" is removed and the rest is read as base 16; BigInteger.toByteArray can
			// add a leading zero sign byte, so "0x80" gives {00, 80}.
			if (dataString.contains("0x")) {
				BigInteger big = new BigInteger(dataString.replace("0x", ""), 16);
				valueProperty.setValue(big.toByteArray());
			}
			else {
				valueProperty.setValue(dataString.getBytes(ASCII));
			}
		} catch (UnsupportedEncodingException e) {
			StatusReporter.report(e);
			throw e;
		}
	}

	@Override
	public byte[] getData() {
		return valueProperty.getValue();
	}

	@Override
	public byte[] getDataByteArray() {
		// Shorter values are zero-filled on the right, so 3 bytes with a data length of 8 give
		// those bytes then five zeros; values that are the data length or longer are returned as
		// stored.
		if (valueProperty.getValue().length < getDataLength()) {
			byte[] byteArray = new byte[getDataLength()];
			System.arraycopy(valueProperty.getValue(), 0, byteArray, 0, valueProperty.getValue().length);
			return byteArray;
		}
		return valueProperty.getValue();
	}

	@Override
	void setProperty() {
		valueProperty = new BoundedAsciiProperty(this, getName(), getDataLength());
	}

	@Override
	public String getConfigString() {
		String commandName = getCommand().getName();
		int numCharacters = commandName.length();
		StringBuffer spaceString = new StringBuffer();
		// Pads the command name out to column 35; names of 35 or more characters get no padding.
		for (int i = 0; i < 35 - numCharacters; i++)
			spaceString.append(" ");

		String registerData = getHexValueString();
		return commandName + spaceString + registerData + "\r\n";
	}

	@Override
	public String getHexValueString() {
		try {
			// trim drops surrounding characters up to the space character, which includes zero
			// bytes from padding.
			return new String(valueProperty.getValue(), ASCII).trim();
		} catch (UnsupportedEncodingException e) {
			StatusReporter.report(e);
			return null;
		}
	}

	final String ASCII = "US-ASCII";
}
