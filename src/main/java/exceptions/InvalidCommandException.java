/*
 * A checked exception carrying only a message about a command.
 */
package exceptions;

public class InvalidCommandException extends Exception {
    
    public InvalidCommandException(String message) {
        super(message);
    }
}
