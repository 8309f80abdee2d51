/*
 * Declares the operations for talking to hardware: reading and writing parameters, registers and
 * command instances, raw reads and writes addressed by device address and command byte, a bus
 * scan, and an observable connection flag. Failed transfers are signalled with MessageException.
 */
package hardware;

import exceptions.MessageException;

import java.util.HashMap;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;

public interface HardwareAccess {

	public void read(Parameter<?> field) throws MessageException;
	
	public void read(Register<?> register) throws MessageException;
	
	public void pollRead(Register<?> register) throws MessageException; // Performs the poll register reads.
	
	/**
	 * The requested count is a byte, so it is limited to the byte range.
	 */
	public byte[] read(byte deviceAddress, byte commandByte, byte nBytesToReturn) throws MessageException;
	
	public void write(byte deviceAddress, byte commandByte, byte[] data) throws MessageException;
	
	public void write(Parameter<?> field) throws MessageException;
	
	public void write(CommandInstance leaf) throws MessageException;
	
	public HashMap<Byte, String> scan();
	
	public SimpleBooleanProperty connectedProperty();

	public void readRegisters(List<Register<?>> registers) throws MessageException;
	
	void writeRegisters(List<Register<?>> registers) throws MessageException ;
	
}
