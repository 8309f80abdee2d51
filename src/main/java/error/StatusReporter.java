package error;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Handy class for reporting application status and errors. The error output includes
 * displaying a message on the UI status element (via StringProperty binding), printing a
 * message to the java console (command line), and logging to file.
 */
public class StatusReporter {
  private StatusReporter() {
  }

  /**
   * One shared property for the whole application; each report replaces the text shown by anything
   * bound to it.
   */
  private static StringProperty errorProperty = new SimpleStringProperty();

  public static StringProperty getErrorProperty() {
    return errorProperty;
  }

  public static void report(String message) {
    ErrorFile.report(message);
    errorProperty.set(message);
  }

  public static void report(Throwable e) {
    // The file gets the exception text plus one line per stack frame, each ending in "\n"; the
    // property gets only the exception text.
    String errorMessage = e.toString() + "\n";
    for (StackTraceElement element : e.getStackTrace()) {
      errorMessage += element.toString() + "\n";
    }
    ErrorFile.report(errorMessage);
    errorProperty.set("Exception: " + e.toString());
  }

  public static void report(String message, Throwable e) {
    StringBuffer sb = new StringBuffer();
    sb.append(message);
    // The exception message is added on its own line only when it is non-null.
    if (e.getMessage() != null) {
      sb.append("\r\n");
      sb.append(e.getMessage());
    }

    ErrorFile.report(sb.toString());
    errorProperty.set(sb.toString());
  }
}
