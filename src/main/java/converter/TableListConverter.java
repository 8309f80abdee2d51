/*
 * Maps a register holding an index to the string at that index in the parameter's list of values,
 * and maps a string back to its index.
 */
package converter;

import command.Command;

import java.util.List;

import target.commandInstance.IntegerRegister;
import target.parameter.ListParameter;

/**
 * 
 * This class handles the converter between registers and parameters for table values
 * 
 *
 */

public class TableListConverter extends GenericConverter<IntegerRegister, ListParameter> {
	
	public TableListConverter(Command command, int dataLength, byte deviceAddress, Integer pageNumber, List<String> values) {
		register = new IntegerRegister(command, this, dataLength, deviceAddress, pageNumber);
		parameter = new ListParameter(command.getName(), this, values);
	}
	
	@Override
	public void convertDspToNative() {
		
		Integer index = register.getData();
		String nativeValue = parameter.getValueAtIndex(index);
		
		parameter.setValue(nativeValue);
		
		// If the parameter did not keep that string, the register is rewritten from the
		// parameter's current value.
		if(parameter.getValue() != nativeValue){
			convertNativeToDsp();
		}
	}

	@Override
	public void convertNativeToDsp() {
		
		int index = parameter.getIndexForValue(parameter.getValue());
		
		// An unknown value (index -1) writes index 0.
		register.setData(index != -1 ? index : 0);
		
	}

}
