/*
 * Mutable holder whose fields the Command constructor copies; flags default to false and
 * dmaParameterLength to zero.
 */
package command;

public class CommandTypeStruct {
	public String name;
	public Short code;
	public String description;
	public String factoryValue;
	public Boolean sendWhileEnabled;
	public TransferType transferType;
	public String commandSetLabel;
	public boolean isSharedParameter = false;
	public boolean reverseEndian = false;
	public Byte dmaParameterLength = 0x0;

	public boolean hideInUI = false;
}
