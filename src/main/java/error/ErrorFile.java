package error;

import helpers.FileHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * Reports errors messages and stack traces (Throwable's) to a text file.
 */
public class ErrorFile {
  /**
   * True only until the first report of this run, so the size check below can clear the file at
   * most once per run.
   */
  private static boolean firstErr = true;
  /**
   * Compared with File.length(), so this limit is in bytes.
   */
  private static int RESET_SIZE = 50_000;

  public static final void report(final String message) {
    File errDir = FileHelper.getTopDirectory();
    File errFile = new File(errDir, "error.txt");

    //If first message this run and the error file is "too big", clear out the file and start over...
    boolean append = !((firstErr) & (errFile.length() > RESET_SIZE));

    // Cleared after the size check, so later reports in the same run always append, however large
    // the file grows.
    firstErr = false;
    FileWriter errFileWriter = null;
    String newline = System.getProperty("line.separator");

    //Open stream and writer
    try {
      errDir.mkdirs();//Make sure the directory exists so we can write.
      errFileWriter = new FileWriter(errFile, append);

      //Get the date and time
      Date date = new Date();
      String dateString =
          DateFormat.getDateInstance().format(date)
              + " @ "
              + DateFormat.getTimeInstance().format(date);

      //Write it all out
      errFileWriter.write(dateString);
      errFileWriter.write(newline);
      // A null message still produces an entry, using fixed text in its place.
      if (message != null)
        errFileWriter.write(message);
      else
        errFileWriter.write("Exception without message.");
      errFileWriter.write(newline);
      errFileWriter.write(newline);
      errFileWriter.close();
    } catch (IOException ex) {
      System.err.println("IO Error opening/writing err.txt.");
    } finally { //Make sure we null out the writer and file
      if (errFileWriter != null) {
        try {
          errFileWriter.close();
        } catch (IOException ex) {
          System.err.println("IO Error closing err.txt.");
        }
      }
      errFileWriter = null;
      errFile = null;
      // Echoed to the console whether or not the file write succeeded; a null message prints as
      // "null".
      System.out.println(message);
    }
  }
}
