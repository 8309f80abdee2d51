package converter;

import command.Command;

import error.StatusReporter;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import target.commandInstance.HeapAsciiRegister;
import target.parameter.StringParameter;

/**
 * This class handles the conversion of data between a HeapAsciiRegister and a StringParameter
 * 
 *
 */

public class HeapAsciiConverter extends GenericConverter<HeapAsciiRegister, StringParameter>{
	
	public HeapAsciiConverter(Command command, byte deviceAddress, Integer pageNumber) {
		register = new HeapAsciiRegister(command, this, deviceAddress, pageNumber);
		parameter = new StringParameter(command.getName(), this);
	}

	@Override
	public void convertDspToNative() {
		
		// Convert the data to an ASCII string
		byte[] registerData = register.getData();
		
		// Prepare for the worst case in certain circumstances where the data
		// isn't initialized (returned) correctly.
		if(registerData.length == 0) {
			parameter.setValue("");
			return;
		}
		
		// The copy spans the whole array. The string is decoded with the platform default charset,
		// not the US-ASCII used for writing.
		byte[] asciiString = Arrays.copyOfRange(registerData, 0, registerData.length);
		
		parameter.setValue(new String(asciiString));
	}
	
	@Override
	public void convertNativeToDsp() {
		
		String value = parameter.getValue();
		
		// An empty value writes an empty array but does not return, so the try block then writes
		// another zero-length array.
		if(value.isEmpty()) {
			register.setData(new byte[]{});
		}
		
		try {
			
			// US-ASCII gives at most one byte per char, so the copy always fits. Any shortfall
			// leaves trailing zero bytes.
			byte[] byteArray = new byte[value.length()];
			byte[] valBytes  = value.getBytes(ASCII);
			
			System.arraycopy(valBytes, 0, byteArray, 0, valBytes.length);
			
			register.setData(byteArray);
		} catch (UnsupportedEncodingException e) {
			// On failure the register keeps its previous data.
			StatusReporter.report(e);
		}
	}
	
	private final String ASCII = "US-ASCII"; // Default ASCII is Plain Ascii (7-bits)
}
