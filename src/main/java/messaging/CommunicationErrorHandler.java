/*
 * Decides from a MessageException's text whether communication is lost: true only for exactly "The
 * device is not connected", false otherwise.
 */
package messaging;

import exceptions.MessageException;

public class CommunicationErrorHandler {
    
    public static boolean report(MessageException mEx) {
        boolean disconnectComm = false;
        String message = mEx.getMessage();
        if (message.equals("The device is not connected")) {
            disconnectComm = true;
        }
        return disconnectComm;
    }
}
