/*
 * A checked exception carrying only a text message.
 */
package exceptions;

public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
    
}
