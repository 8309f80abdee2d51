/*
 * Lists the saved projects and, on Open, replaces the running power system with the chosen
 * project's devices and rails, then restores a docking layout. The open handler first captures the
 * current layout and pauses polling, and it ends by resuming polling and closing the stage. It
 * tries the combined AspenTemplate format first and falls back to a plain SystemTemplate, in which
 * case the project carries no layout. Layouts and error popups are applied later through
 * Platform.runLater. launch() must run before either button is used, because both handlers close
 * the stage it creates.
 */
package dialogs;

import app.ApplicationManager;

import display.systemDesignView.PowerMapManager;
import display.systemDesignView.SystemDesignViewPane;

import calveVik.CalveVikTemplate;

import error.StatusReporter;

import hardware.PollingService;

import helpers.FileHelper;
import helpers.PopupDialog;

import java.io.File;
import java.util.List;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import library.DeviceLibrary;

import persistence.AspenTemplate;
import persistence.SystemTemplate;

import system.Device;
import system.DeviceManager;
import system.PowerSystem;
import system.SystemConnectable;

public class LoadProjectDialog extends VBox
{
	/**
	 * Created by launch(); stays null until then, so the button handlers depend on launch() having
	 * run.
	 */
	private Stage stage; 
	
	/**
	 * Each project is a subfolder here holding a file named after the folder plus ".xml".
	 */
	private File projectsDirectory; 

	private ProjectList projectList;

	private Button openButton;
	private Button cancelButton;
	private CheckBox noLoadPerspectiveCheckBox;
	
	
	
	/**
	 * The order matters: initUi adds the list built by initProjectList, and initListeners wires
	 * the buttons that initUi creates.
	 */
	public LoadProjectDialog(SystemDesignViewPane systemView)
	{
		initProjectList(); 
		initUi();
		initListeners(); 
	}

	private void initProjectList() 
	{
		File topDir = FileHelper.getTopDirectory();
		projectsDirectory = new File(topDir, "Projects");
		projectList = new ProjectList(projectsDirectory);
	}
	
	private void initUi() 
	{
		setSpacing(20);
		setPadding(new Insets(15, 15, 15, 15));
		setAlignment(Pos.CENTER);
		
		Label projectsLabel = new Label("Projects");
		
		
		
		noLoadPerspectiveCheckBox = new CheckBox("Do not load perspective");
		
		openButton = new Button("Open");
		cancelButton = new Button("Cancel");
		
		HBox actionBox = new HBox();
		actionBox.setSpacing(20);
		actionBox.setAlignment(Pos.CENTER);
		actionBox.getChildren().addAll(openButton, cancelButton);
		
		getChildren().addAll(projectsLabel, projectList, noLoadPerspectiveCheckBox, actionBox); 
	}

	private void initListeners() 
	{
		openButton.setOnAction(new EventHandler<ActionEvent> ()
		{
			@Override
			public void handle(ActionEvent event)
			{
				SystemDesignViewPane systemView = PowerMapManager.getInstance().getSystemDesignViewPane();
				// Captured before anything is cleared, so this layout can be put back when the
				// loaded project brings none or the user opts out.
				CalveVikTemplate  prevDockingTemplate = systemView.createCalveVikTemplate();
			
				PollingService poller = ApplicationManager.getInstance().getPollingService();
				// Polling stays paused while the device lists are cleared and rebuilt; it resumes
				// at the end of the handler.
				poller.pause(); 
				
				PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem(); 
				AspenTemplate aspenTemplate = new AspenTemplate(); 
				SystemTemplate systemTemplate = null; 
				// Null when nothing is selected: then nothing is loaded, but polling still resumes
				// and the dialog still closes.
				String projectName = projectList.getSelectionModel(). getSelectedItem(); 
				
				if (projectName != null)
				{
					// For example, "Alpha" maps to Projects/Alpha/Alpha.xml.
					File projectFile = getProjectFile(projectName); 
					boolean bLoadOk = aspenTemplate.load(projectFile); 
					CalveVikTemplate dockingTemplate;
					// A failed AspenTemplate load falls back to reading the same file as a plain
					// SystemTemplate, and no layout is taken from it.
					if (bLoadOk )
					{
						systemTemplate = aspenTemplate.systemTemplate; 
						dockingTemplate = aspenTemplate.calveVikTemplate; 
					}
					else
					{
						systemTemplate = new SystemTemplate();
						try
						{
							systemTemplate.load(projectFile); 
						} catch (final Throwable e)
						{
							// A file that cannot be opened throws here. Null keeps the current
							// project and reports the failure below.
							systemTemplate = null;
						}
						dockingTemplate = null; 
						StatusReporter.report("failed to load file " + projectName + " using AspenTemplate. Use SystemTemplate instead. ");
					}
					
					// Null here only when the fallback load threw.
					if (systemTemplate != null)
					{
						// All global device state is wiped before the devices are read, so if
						// reading fails the old project is already gone and the power system is
						// left with no devices.
						PowerMapManager.getInstance().clearModelAndUi(); 
						DeviceManager.getInstance().clearNamespace();
						DeviceManager.getInstance().clearAddressSpace();
						DeviceLibrary.getInstance().resetDeviceCounts();
						powerSystem.getDevices().clear(); 
						
						boolean bDevicesOk = true;
						try 
						{
							// The return value is ignored; the devices are taken afterwards from
							// powerSystem.getDevices(), so the code relies on this call filling
							// that list.
							systemTemplate.getLoadedDevices();
						} catch (final Throwable e) 
						{
							bDevicesOk = false;
							powerSystem.getDevices().clear();
							StatusReporter.report("Failed to load Project '" + projectName + "' configuration file(s).", e);
							// The popup is queued for later on the FX thread, so the handler
							// finishes first.
							Platform.runLater(new Runnable() 
							{
								@Override
								public void run()
								{
									new PopupDialog(null, "Load Unsuccessful", 
											"Failed to load Project '" + projectName  + "' configuration file(s). \n" + e.toString(), "OK");
								}
							});
						}
						
						if (bDevicesOk)
						{
						List<Device> loadedDevices = powerSystem.getDevices();
						
						List<SystemConnectable> loadedRails = systemTemplate.getLoadedRails();
						// Rebuilds the system from the devices just loaded plus the rails read
						// from the template.
						powerSystem.reset(loadedDevices, loadedRails);
						
						PowerMapManager.getInstance().initSetting(systemView); 
						
						// The project home becomes the folder that holds the XML file, for example
						// Projects/Alpha.
						ApplicationManager.getInstance().getProject().setProjectHome(projectFile.getParentFile()); 
						ApplicationManager.getInstance().getProject().projectNameProperty().set(projectName);
						}
					}  
					else
					{
						StatusReporter.report("Failed to load Project '" + projectName + "'.");
						Platform.runLater(new Runnable()
						{
							@Override
							public void run()
							{
								new PopupDialog(null, "Load Unsuccessful", "Failed to load Project '" + projectName + "'.", "OK");
							}
						});
					}
					
				
					
					// Holds also when the system failed to load at all, so the previous layout is
					// restored in that case too.
					if (dockingTemplate == null || noLoadPerspectiveCheckBox.isSelected()  )
					{
						Platform.runLater(new Runnable()
						{
							@Override
							public void run()
							{
								systemView.importSetting( prevDockingTemplate);
							}
							
						});
					} else // succeeded in loading systemTemplate and will apply the dockingTemplate
					{
						Platform.runLater(new Runnable()
						{
							@Override
							public void run()
							{
								systemView.importSetting( dockingTemplate);
							}
							
						});
					}
					
					
				}
				
				
				// Reached with or without a selection, so polling never stays paused after a
				// normal return.
				poller.resume(); 
				stage.close(); 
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
	

	/**
	 * Builds the path only; it does not check that the file exists.
	 */
	private File getProjectFile(String projectName)
	{
		File projectDir = new File(projectsDirectory, projectName);
		return new File(projectDir, projectName + ".xml"); 
	}
	
	
	/**
	 * Each call builds a fresh stage and scene, 300 by 300, around this same pane.
	 */
	public void launch() 
	{
		stage = new Stage(); 
		stage.setResizable(true);
		stage.setTitle("Open Project");
		Scene scene = new Scene(this, 300,300); 
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/SendFetch.css");
		// Fires only when the window system asks to close, not on stage.close(), so this unhooking
		// runs only for the window's own close control.
		stage.setOnCloseRequest(new EventHandler<WindowEvent>()
		{
			@Override
			public void handle(WindowEvent arg0)
			{
				openButton.setOnAction(null);
				cancelButton.setOnAction(null); 
			}
			
		}); 
		
		stage.setScene(scene);
		stage.show();
	}
}
