package helpers;

import java.io.File;

import javax.swing.JFileChooser;

public class FileHelper {
	
	/**
	 * Returns the top directory used for file I/O operations.
	 * If no folder found under the default directory, one will be created. 
	 */
	public static File getTopDirectory(){
		// The base folder comes from the Swing file system view's default directory.
		JFileChooser chooser = new JFileChooser();
		File initialDir = chooser.getFileSystemView().getDefaultDirectory();
		File topDirectory = new File(initialDir, "Quadavio"+File.separator+"PowerNavigator");
		if (!topDirectory.exists()){
			topDirectory.mkdirs();
		}
		return topDirectory;
	}
	
	public static File getDdfDirectory() {
		File topDirectory = FileHelper.getTopDirectory();
		// The DDF subfolder is not created here.
		return new File(topDirectory, "DDF");
	}
	
}
