package com.quadavio.aspen.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Windows only: every lookup runs tasklist.exe and every kill runs taskkill.exe without waiting
 * for it to finish.
 */
public class ProcessHelper {
  private static final String TASKLIST = "tasklist.exe";
  private static final String KILL = "taskkill.exe /T /f /im ";
  private static final String KILL_PID = "taskkill.exe /T /f /pid ";

  /**
   * Get a list of all running windows tasks. Each List item is a String containing all columns in a row.
   * 
   * Sample tasklist.exe output is as follows:
   * 
   * Image Name PID Session Name Session# Mem Usage ========================= ======== ================ ===========
   * ============ System Idle Process 0 Console 0 24 K System 4 Console 0 224 K smss.exe 560 Console 0 408 K csrss.exe
   * 608 Console 0 3,544 KTOTAL NUMBER OF PROCESSES: 4
   * 
   * @return List of all rows
   */
  public static List<String> getWindowsTaskList() {
    List<String> taskList = new ArrayList<String>();

    try {
      // An IOException is swallowed, so the caller gets whatever rows were read before it,
      // possibly none.
      Process p = Runtime.getRuntime().exec(TASKLIST);
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(p.getInputStream()));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          taskList.add(line.trim());
        }
      } finally {
        closeStreams(p, reader);
      }
    } catch (IOException x) {
    }

    return taskList;
  }

  /**
   * Get process id for currently running java.exe task that invoke the UpdateManager.exe process. The array of all
   * running processes is checked. We are looking for the java.exe the process that was started after UpdateManager.exe
   * was started. The prevWindowsTaskList and postWindowsTaskList are used in a process of elimination for determining
   * the java.exe process that we want with the associated processId.
   * 
   * Another approach is: use taskkill.exe /PID /F /T to kill the process tree first then use taskkill.exe to kill the
   * UpdateManager process
   * 
   * @param prevWindowsTaskList
   *          list of windows processes before UpdateManager process was started
   * @param postWindowsTaskList
   *          list of windows processes after UpdateManager process was started
   * @return the process id, or null if none was found
   */
  public static String getJavaProcessIdForUpdateManager(
      List<String> prevWindowsTaskList, List<String> postWindowsTaskList) {
    String processId = null;

    List<String> diffList = new ArrayList<String>();
    // Rows are compared as whole strings, so an old process whose Mem Usage changed between
    // snapshots also lands in diffList.
    for (String processDetail : postWindowsTaskList) {
      if (!prevWindowsTaskList.contains(processDetail)) {
        diffList.add(processDetail);
      }
    }

    // find java.exe task after UpdateManager.exe in the list
    int size = diffList.size();

    // Starting at size means no java.exe row qualifies until an UpdateManager.exe row is seen; the
    // first java.exe after the latest such row wins.
    int indexUpdateManager = size;
    String javaTaskDetail = null;
    for (int i = 0; i < size; i++) {
      String processDetail = diffList.get(i);
      if (processDetail.contains("UpdateManager.exe")) {
        indexUpdateManager = i;
      }
      else if (processDetail.contains("java.exe")) {
        if (i > indexUpdateManager) {
          javaTaskDetail = processDetail;
          break;
        }
      } // end else if processDetail
    } // end for int i
    if (javaTaskDetail != null) {
      processId = getWindowsTaskProcessId(javaTaskDetail);
    }
    return processId;
  }

  public static String getProcessId(String serviceName) {
    String lastTaskListItem = null;
    String processId = null;
    try {
      Process p = Runtime.getRuntime().exec(TASKLIST);
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(p.getInputStream()));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          // Substring match on the whole row, so the last row containing serviceName anywhere is
          // kept.
          if (line.contains(serviceName)) {
            lastTaskListItem = line.trim();
          }
        }
      } finally {
        closeStreams(p, reader);
      }
      if (lastTaskListItem != null) {
        // The PID is the first token after the first space: "smss.exe 560 Console 0 408 K" gives
        // "560", but "System Idle Process 0 ..." gives "Idle".
        int index = lastTaskListItem.indexOf(" ");
        String subString = lastTaskListItem.substring(index).trim();
        String[] splitArray = subString.split(" ");
        processId = splitArray[0];
      }
    } catch (Exception ex) {
      System.out.println("Cannot find processId for " + serviceName
          + ". got Exception: " + ex.getMessage());
    }
    return processId;
  }

  /**
   * Same parsing as getProcessId; null gives null, and a row with no space makes substring(-1)
   * throw StringIndexOutOfBoundsException, which is not caught here.
   */
  public static String getWindowsTaskProcessId(String windowsTaskProcessDetail) {
    String processId = null;

    if (windowsTaskProcessDetail != null) {
      String trimmedTaskDetail = windowsTaskProcessDetail.trim();
      int index = trimmedTaskDetail.indexOf(" ");
      String subString = trimmedTaskDetail.substring(index).trim();
      String[] splitArray = subString.split(" ");
      processId = splitArray[0];
      System.out.println("---- ProcessId: " + processId);
    }
    return processId;
  }

  public static boolean isProcessRunning(String serviceName) {
    try {
      Process p = Runtime.getRuntime().exec(TASKLIST);
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(p.getInputStream()));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          if (line.contains(serviceName)) {
            return true;
          }
        }
      } finally {
        closeStreams(p, reader);
      }
    } catch (Exception ex) {
    }
    return false;
  }

  public static String getRunningProcessDetail(String serviceName)
      throws Exception {
    try {
      // No matching row or any exception yields an empty string, never null.
      Process p = Runtime.getRuntime().exec(TASKLIST);
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(p.getInputStream()));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          if (line.contains(serviceName)) {
            return line;
          }
        }
      } finally {
        closeStreams(p, reader);
      }
    } catch (Exception ex) {
    }
    return "";
  }

  private static void closeStreams(Process p, BufferedReader reader) {
    try {
      reader.close();
    } catch (IOException x) {
    }
    try {
      p.getOutputStream().close();
    } catch (IOException x) {
    }
    try {
      p.getErrorStream().close();
    } catch (IOException x) {
    }
  }

  public static void killProcessByName(String serviceName) {
    try {
      System.out.println("kill process .....  " + KILL + serviceName);
      // /T also ends child processes and /im ends every instance with that image name.
      Runtime.getRuntime().exec(KILL + serviceName);
    } catch (IOException ex) {
      System.out.println(" ... failed kill process: " + KILL + serviceName);
    }
  }

  public static void killProcessByPID(String PID) {
    try {
      System.out.println("kill process .....  " + KILL_PID + PID);
      Runtime.getRuntime().exec(KILL_PID + PID);
    } catch (IOException ex) {
      System.out
          .println(" ... failed kill process: " + KILL_PID + PID);
    }
  }

}
