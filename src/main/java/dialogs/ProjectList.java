/*
 * Shows as a list of names each subfolder of a directory that counts as a project, meaning it
 * holds an entry whose name, with ".xml" removed, equals the folder's name. The names are read
 * once in the constructor and not refreshed later.
 */
package dialogs;

import java.io.File;
import java.util.List;

import javafx.scene.control.ListView;

public class ProjectList extends ListView<String>
{
	private File topDirectory; 
	
	public ProjectList(File topDirectory)
	{
		this.topDirectory = topDirectory;
		// Checked only when assertions are enabled; otherwise a missing directory reaches
		// initList, where the null listing leaves the list empty.
		assert (topDirectory != null  && topDirectory.exists() && topDirectory.isDirectory()); 
		
		initList(); 
	}

	private void initList()
	{
		if ( topDirectory.listFiles() == null ) return; 
		
		for (File currentFile : topDirectory.listFiles())
		{
			if (isValidProject(currentFile))
			{
				this.getItems().add(currentFile.getName());
			}
		}
	}
	
	private boolean isValidProject(File file) 
	{
		if (file.isDirectory()   )
		{
			String projectName = file.getName();
			
			String[] children = file.list();
			for ( String currentFile: children) 
			{
				// For example "Alpha.xml" becomes "Alpha" and matches a folder "Alpha"; an entry
				// named plain "Alpha" matches as well.
				currentFile = currentFile.replace(".xml", "");
				if (projectName.equals(currentFile))
				{
					return true;
				}
			}
			
			return false;
		}
		
		return false;
	}

	
	
	
	public List<String> getProjectNames() 
	{
		return getItems();
	}
	
	/**
	 * Returns the directory entry with exactly this name, or null if none has it; it does not
	 * check that the entry is a valid project.
	 */
	public File getProject(String projectName)
	{
		 for (File currentFile : topDirectory.listFiles())
		 {
			 if (currentFile.getName().equals(projectName))
			 {
				 return currentFile; 
			 }
		 }
		 
		 return null; 
	}
}
