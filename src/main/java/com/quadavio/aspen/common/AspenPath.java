package com.quadavio.aspen.common;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Builds paths under the user's default documents folder and under the running working directory.
 */
public class AspenPath {
  static final String pathSeparator = File.separator;

  /**
   * Any call, including through getDdfDirectory, may create the PowerNavigator folder; the File is
   * returned whether or not mkdirs succeeded.
   */
  public static File getTopDirectory() {
    JFileChooser chooser = new JFileChooser();
    File initialDir = chooser.getFileSystemView().getDefaultDirectory();
    File topDirectory =
        new File(initialDir, "Quadavio" + File.separator + "PowerNavigator");
    if (!topDirectory.exists()) {
      topDirectory.mkdirs();
    }
    return topDirectory;
  }

  public static File getDdfDirectory() {
    File topDirectory = getTopDirectory();
    return new File(topDirectory, "DDF");
  }

  public static File getUserDir() {
    return new File(System.getProperty("user.dir"));
  }

  public static File getDevicesDir() {
    File userDirectory = getUserDir();

    // getParentFile returns null when user.dir has fewer than two parent levels, so this throws
    // NullPointerException for a working directory at or near a root.
    File topDir = userDirectory.getParentFile().getParentFile();

    // Prefers the build tree two levels up; the fallback under user.dir is returned even if it
    // does not exist.
    File devicesDir =
        new File(topDir, "build" + pathSeparator + "Devices");
    if (!devicesDir.exists()) {
      devicesDir = new File(userDirectory, "Devices");
    }

    return devicesDir;
  }

  // this directory contain the PN release executable.
  // If the directory doesn't exist, return user.dir.
  public static File getExecutableDir() {
    File userDirectory = getUserDir();

    File topDir = userDirectory.getParentFile().getParentFile();

    File exeDir = new File(topDir, "build");
    if (!exeDir.exists()) {
      exeDir = userDirectory;
    }

    return exeDir;
  }

  public static File getUpdateManagerFile() {
    return new File(getExecutableDir(), "UpdateManager.exe");
  }

}
