/*
 * Checked exception that stores the failing line and file instead of passing a message to the
 * superclass.
 */
package exceptions;

/**
 * Reports a failure while loading a config file.
 */
public class LoadConfigException extends Exception {
    private int lineNumber;
    private String fileName;
    public LoadConfigException(int lineNumber, String fileName) {
        this.lineNumber = lineNumber;
        this.fileName = fileName;
    }
    @Override
    public String toString() {
        return new StringBuilder()
            .append("Config load fail at line ")
            .append(lineNumber)
            .append(" in file ")
            .append(fileName)
            .append(".  Config load stopped.")
            .toString();
    }
}
