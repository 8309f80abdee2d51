/*
 * Checked exception for conversion failures, carrying only a message.
 */
package system.behavior;

public class HexConvertException extends Exception
{
	public HexConvertException(String message)
	{
		super(message);
	}
}
