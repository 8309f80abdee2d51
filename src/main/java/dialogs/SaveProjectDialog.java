/*
 * Asks for a project name and writes the current power system, plus the docking layout unless the
 * user opts out, as an AspenTemplate to Projects/<name>/<name>.xml. A new project is written
 * straight into its new folder. For an existing folder the files are first written into a
 * temporary folder under Projects, then the old contents are deleted, the new files are moved in
 * and the temporary folder is removed. Only after a completed save are the current project's home
 * and name updated. Focusing the list copies its selected name into the text field, and launch()
 * must run before Save or Cancel, which close the stage.
 */
package dialogs;

import app.ApplicationManager;

import display.systemDesignView.PowerMapManager;

import calveVik.CalveVikTemplate;

import error.StatusReporter;

import helpers.FileHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import persistence.AspenTemplate;
import persistence.SystemTemplate;

import system.PowerSystem;

public class SaveProjectDialog extends VBox
{
	private Stage stage;

	private File projectsDirectory;

	private TextField projectName;
	private CheckBox noSavePerspectiveCheckBox;

	private Button saveButton;
	private Button cancelButton;

	private ProjectList projectList;
	private ProgressIndicator progressIndicator;

	/**
	 * initUi runs initProjectList a second time, so the list shown and wired to the name field is
	 * the one built there.
	 */
	public SaveProjectDialog()
	{
		initProjectList();
		initUi();
		initListeners();
	}
		
		
	private void initProjectList()
	{
		File topDir = FileHelper.getTopDirectory();
		projectsDirectory = new File(topDir, "Projects");
		// A fresh machine has no Projects folder yet; the list and the save both need it.
		if (!projectsDirectory.exists())
		{
			projectsDirectory.mkdirs();
		}
		projectList = new ProjectList(projectsDirectory);
		projectList.setPrefWidth(300);
		projectList.setPrefHeight(200);
		
		// The first project is preselected, and below the current project's name, when set, takes
		// over the selection.
		if (projectList.getItems().size() > 0)
		{
			projectList.getSelectionModel().select(0);
		}
		
		// Runs on each focus change but copies only when the list gains focus, so clicking into
		// the list fills the name field.
		projectList.focusedProperty().addListener(new InvalidationListener()
		{
			@Override
			public void invalidated(Observable arg0)
			{
				if (projectList.focusedProperty().get())
				{
					projectName.setText(projectList.getSelectionModel().getSelectedItem() );
				}
			}
			
		});
		
		String currentProjName = ApplicationManager.getInstance().getProject(). projectNameProperty().get();
		if (currentProjName != null && !currentProjName.isEmpty())
		{
			projectList.getSelectionModel().select(currentProjName); 
		}
	}

	private void initUi()
	{
		setPadding(new Insets(15, 15, 15, 15));

		setSpacing(20);

		Label projectNameLabel = new Label("Project Name");

		// The field starts with the text "new" until the user types or focuses the list.
		projectName = new TextField("new");

		noSavePerspectiveCheckBox = new CheckBox("Do not save perspective");

		saveButton = new Button("Save");
		cancelButton = new Button("Cancel");
		progressIndicator = new ProgressIndicator();
		progressIndicator.setVisible(false);
		
		HBox buttonBox = new HBox();
		buttonBox.setPadding(new Insets(0, 15, 0, 0));
		buttonBox.setSpacing(20);
		buttonBox.getChildren().addAll(saveButton, cancelButton, progressIndicator);

		initProjectList();

		getChildren().addAll(projectNameLabel, projectName, projectList, noSavePerspectiveCheckBox, buttonBox);
	}

	private void initListeners()
	{
		saveButton.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent event)
			{
				
				// A negative value puts the indicator into its indeterminate state.
				progressIndicator.setProgress(-1);
				String projectNameString = SaveProjectDialog.this.projectName.getText();
				// The folder is built before the check so its name can be compared: for "a/b"
				// getName() gives "b", which differs, so the name is refused.
				File projectFolder = new File(projectsDirectory, projectNameString);

				// The name must denote a single folder directly inside the Projects folder.
				if (projectNameString.isEmpty() || projectNameString.equals(".") || projectNameString.equals("..")
						|| !projectFolder.getName().equals(projectNameString))
				{
					PowerMapManager.getInstance().setMessage("Project name is not valid: " + projectNameString, true);
					progressIndicator.setProgress(0);
					return;
				}
				File projectFile = new File(projectFolder, projectNameString + ".xml");
				// The reference comparisons with projectFile below tell the direct write from the
				// temporary-folder path.
				File writeFile = projectFile;

				if (!projectFolder.exists())
				{
					// An existing folder is emptied but kept, so every old file in it is replaced
					// by this save. A missing Projects folder is created with it.
					projectFolder.mkdirs();
				} else
				{
					// The old files stay until the new ones have been written in full, into a
					// folder of their own (made below), since the device files go beside the XML.
					writeFile = null;
				}
				boolean saved = false;

				PowerMapManager.getInstance().setMessage("saving project file" + projectFile + " ...", false); 
				try
				{
					if (writeFile == null)
					{
						// The temporary folder's name begins with the project name, and the XML
						// inside keeps the final file name, so the files moved from it arrive
						// under the right names.
						writeFile = new File(Files.createTempDirectory(projectsDirectory.toPath(), projectNameString).toFile(), projectNameString + ".xml");
					}
					writeFile.createNewFile();
					PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();
					SystemTemplate systemTemplate = new SystemTemplate(powerSystem);
					
					CalveVikTemplate perspectiveTemplate = null; 
					if (!noSavePerspectiveCheckBox.isSelected())
					{
						perspectiveTemplate = PowerMapManager.getInstance().getCalveVikTemplate(); 
					} 
					
					AspenTemplate aspenTemplate = new AspenTemplate(systemTemplate, perspectiveTemplate); 
					saved = aspenTemplate.save(writeFile); 
					if (saved && writeFile != projectFile)
					{
						// After the old contents are removed, each file from the temporary folder
						// is renamed into the project folder; once saved turns false the && skips
						// the remaining renames, and whatever is left is removed in finally.
						saved = deleteDirContent(projectFolder);
						for (File file : writeFile.getParentFile().listFiles())
						{
							saved = saved && file.renameTo(new File(projectFolder, file.getName()));
						}
					}
					
					// Home and name change only after a completed write.
					if (saved)
					{
						ApplicationManager.getInstance().getProject(). setProjectHome(projectFolder); 
						ApplicationManager.getInstance().getProject().projectNameProperty().set(projectNameString);
					}
					
				}  catch (IOException e)
				{
					// Only IOException is caught here; any other exception still runs the finally
					// block and then leaves the handler.
					StatusReporter.report(e);
				}
				finally
				{
					// Runs on success and on failure alike, and the dialog closes in both cases.
					if (writeFile != null && writeFile != projectFile)
					{
						// Removes the temporary folder together with any files still in it.
						deleteDir(writeFile.getParentFile());
					}
					PowerMapManager.getInstance().setMessage("Project file" + projectFile + (saved ? " is saved " : " could not be saved "), true); 
					progressIndicator.setProgress(100);
					stage.close();
				}
				
			}
		});

		cancelButton.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent arg0)
			{
				stage.close();
			}
		});
	}

	public void launch()
	{
		stage = new Stage();
		stage.setResizable(true);
		stage.setTitle("Save Project");
		Scene scene = new Scene(this, 300, 400);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/SendFetch.css");
		stage.setOnCloseRequest(new EventHandler<WindowEvent>()
		{
			@Override
			public void handle(WindowEvent arg0)
			{
				saveButton.setOnAction(null);
				cancelButton.setOnAction(null);
			}
		});

		stage.setScene(scene);
		stage.show();
	}

	
	/**
	 * Deletes depth first and stops at the first entry that cannot be deleted, returning false and
	 * leaving the rest; a plain file is simply deleted.
	 */
	public static boolean deleteDir(File dir)
	{
		if (dir.isDirectory())
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}
		}
		// The directory is now empty so delete it
		return dir.delete();
	}
	
	/**
	 * Empties the folder but keeps it; a plain file or a missing path returns true without
	 * deleting anything, and the first failed deletion returns false.
	 */
	public static boolean deleteDirContent(File dir)
	{
		if (dir.isDirectory() )
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}
		}
		else
		{
			return true; 
		}
		
		return true; 
	}
}
