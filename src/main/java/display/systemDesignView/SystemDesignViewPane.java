/*
 * Builds the main window's content and keeps its menus, docked views, command tools and docking
 * groups in step. Each view is found by its title through the shared CalveVikManager tab map, so a
 * menu action reattaches a closed view to the root docking pane and then selects its tab. Command
 * tools and docking groups live in name-keyed maps whose listeners update menu items and tab keys
 * on add, rename and remove. Loading a perspective template clears the workspace, rebuilds the
 * docking bases, then lets resetCentralArea center the first base and pick the root docking pane.
 */
package display.systemDesignView;

import app.AboutBoxRunner;
import app.ApplicationManager;
import app.SendFetch;

import comm.AlertResponseAddressPoll;
import comm.DongleInterface;

import common.InputDialog;

import dialogs.LoadProjectDialog;
import dialogs.SaveProjectDialog;

import display.compensation.CompensationPane;
import display.configuration.ConfigurationViewPane;
import display.deviceListView.DeviceListView;
import display.exportHex.ExportHexLaunch;
import display.monitorView.MonitorViewsPane;
import display.nonVolatileMemory.NvmPane;
import display.scanFunction.ScanFunction;
import display.sequencing.SequencePane;
import display.statusView.FaultStatusViewPane;

import calveVik.CommandToolPersistentData;
import calveVik.DockingBase;
import calveVik.CalveVikManager;
import calveVik.CalveVikPersistence;
import calveVik.CalveVikTemplate;
import calveVik.DockingGroup;
import calveVik.DockingPane;
import calveVik.SystemViewType;

import error.StatusReporter;

import hardware.DspGroup;
import hardware.PollingService;

import helpers.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.ObservableMap;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Slider;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import messaging.MessageCenter;
import messaging.MessageViewerPane;

import system.Device;
import system.PowerSystem;
import system.Rail;

/**
 * Main window content: menu bar on top, status bar at the bottom, and a docking area in the
 * center. Tabs are found by title through the shared CalveVikManager tab map, and view
 * titles, command tool names and docking group names all serve as those keys, so each must stay
 * unique.
 */
public class SystemDesignViewPane extends BorderPane 
{
	public SystemDesignViewPane()
	{
		// All building happens in init; the fields, including systemMap and the status bar, are
		// already set by their initializers when it runs.
		init();
	}

	// ---------------------------------------------------------------------
	// init()
	// ----------------------------------------------------------------------
	private void init()
	{
		this.setStyle("-fx-background-color: lightgray");

		initMenuBar();

		// Depends only on field initializers: the message label binds to systemMap's power map
		// pane, which exists before the constructor body starts.
		initStatusBar();

		// Creates only the docking base and registers it; rootDockingPane stays null here until
		// initLayout or resetCentralArea assigns it, so view menu actions need one of those to
		// have run first.
		initCentralArea();

		// Applies to the base created just above; a base later swapped in by setDefaultDockingBase
		// or by initCentralArea during a layout reset does not get this size from here.
		dockingBase.setPrefSize(2000, 1600);
	}
	
	// =====================================================================
	// ============ menu bar methods ====================================
	// =====================================================================
	private void initMenuBar()
	{
		// The underscore in each label marks the mnemonic letter, so Alt with F, E, V, O or H
		// opens the menu while mnemonic parsing is on, as it is by default for menus.
		Menu menuFile = new Menu("_File");
		Menu menuEdit = new Menu("_Edit");
		Menu menuView = new Menu("_View");
		Menu menuOption = new Menu("_Option");
		Menu menuHelp = new Menu("_Help");

		initFileMenuItem(menuFile);

		initEditMenuItem(menuEdit);

		initViewMenuItem(menuView);

		initOptionMenuItem(menuOption);
		
		initHelpMenuItem(menuHelp);

		// Menus appear left to right in this order; the bar is a field so removeListeners can walk
		// these menus later.
		menuBar.getMenus().addAll(menuFile, menuEdit, menuView, menuOption, menuHelp);

		this.setTop(menuBar);
	}
	
	private void initOptionMenuItem(Menu menuOption)
	{
		CheckMenuItem cmi = new CheckMenuItem("Polling");
		cmi.setAccelerator(KeyCombination.keyCombination("Alt+P"));

		PollingService pollingService = ApplicationManager.getInstance().getPollingService();
		ReadOnlyBooleanProperty pollingProperty = pollingService.getPollingProperty();
		// Mirrors each change of the service's polling property into the check mark, so polling
		// switched on or off by other code is shown here as well.
		pollingProperty.addListener(new ChangeListener<Boolean>() 
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) 
			{
				cmi.selectedProperty().set(newValue);
			}
		});

		cmi.setOnAction( new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent e)
			{
				CheckMenuItem item = (CheckMenuItem)e.getSource();
				// Toggles from the service's state rather than from the item's own selection,
				// which JavaFX has already flipped on click; with polling true this calls
				// setPolling(false) and forces the mark to false, so both agree even if they had
				// drifted.
				boolean flag = pollingService.getPollingProperty().get();
				pollingService.setPolling(!flag);
				item.setSelected(!flag);
			}
		});
		menuOption.getItems().addAll(cmi);
	}

	private void initEditMenuItem(Menu menuEdit)
	{
		MenuItem deleteMenuItem = new MenuItem("Delete Part");
		// Ctrl+X deletes the selected devices through deletePart, which posts the manager's result
		// message.
		deleteMenuItem.setAccelerator(KeyCombination.keyCombination("Ctrl+X"));
		deleteMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				deletePart();
			}
		});
		
		MenuItem resetMenuItem = new MenuItem("Reset");
		resetMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				// Reset is handed wholly to the shared PowerMapManager; the tabs, command tools
				// and docking groups of this pane are left as they are.
				mapManager.reset();
			}
		});
		
		menuEdit.getItems().addAll(
				deleteMenuItem, 
				new SeparatorMenuItem(),
				resetMenuItem
				);
	}

	private void initFileMenuItem(Menu menuFile)
	{
		MenuItem newMenuItem = new MenuItem("New");
		newMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						// Clears the power map model and its display, then sets the project's home
						// folder and name to null, so the project afterwards has neither.
						mapManager.clearModelAndUi();
						ApplicationManager.getInstance().getProject().setProjectHome(null);
						ApplicationManager.getInstance().getProject().projectNameProperty().set(null);
					}
				});

		MenuItem saveMenuItem = new MenuItem("Save");
		saveMenuItem.setAccelerator(KeyCombination.keyCombination("Ctrl+S"));
		saveMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						save();
					}
				});

		MenuItem saveAsMenuItem = new MenuItem("Save As");
		saveAsMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						saveAs();
					}
				});
		
		MenuItem openMenuItem = new MenuItem("Open");
		openMenuItem.setAccelerator(KeyCombination.keyCombination("Ctrl+O"));
		openMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						open();
					}
				});

		Menu settingMenu = new Menu("Perspective Setting");
		MenuItem defaultMenuItem = new MenuItem("Default");
		MenuItem importMenuItem = new MenuItem("Import");
		MenuItem exportMenuItem = new MenuItem("Export");
		settingMenu.getItems().addAll(defaultMenuItem, importMenuItem, exportMenuItem);
		defaultMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						loadDefaultSetting();
					}
				});
		importMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						importSetting();
					}
				});
		exportMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						exportSetting();
					}
				});

		// a new command tool pane is added by selecting the Command Tool menu item
		MenuItem commandToolMenuItem = new MenuItem("Command Tool");
		// Bound to the manager's rail device count: with a count of 0 the item is disabled, with 3
		// it is enabled, so command tools can be opened only once the map holds rail devices.
		commandToolMenuItem.disableProperty().bind(mapManager.railDeviceCountProperty.isEqualTo(0));
		commandToolMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						// Passing null for both arguments selects the branch that builds, attaches
						// and selects a new default command tool.
						attachPersistentCommandToolViews(null, null);
					}
				});		
		
		MenuItem exportHexMenuItem = new MenuItem("Export Production Hex");
		exportHexMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						// Each click creates a fresh launcher; nothing from it is kept in this
						// pane.
						ExportHexLaunch exportHexLaunch = new ExportHexLaunch();
						exportHexLaunch.launch();
					}
				});		
		
		MenuItem exitMenuItem = new MenuItem("Exit");
		exitMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						exit();
					}
				});
		
		
		menuFile.getItems().addAll(newMenuItem, saveMenuItem, openMenuItem, 
				settingMenu, new SeparatorMenuItem(), 
				commandToolMenuItem, exportHexMenuItem, new SeparatorMenuItem(),
				exitMenuItem);
	}

	private void initViewMenuItem(Menu menuView)
	{
		// Each view item uses its SystemViewType description both as menu text and as tab-map key;
		// the handler reuses the existing pane instance, so a closed view comes back with its
		// prior state rather than as a new pane.
		String partLibTitle = SystemViewType.PartLibraryPane.description;
		MenuItem partLibMenuItem = new MenuItem(partLibTitle);
		partLibMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				// A null tab means the view is not docked anywhere; after attaching, the second
				// lookup expects the attach to have registered the new tab under the same title,
				// and that tab is then selected in whichever tab pane holds it.
				Tab tab = dockingManager.getTabMap().get(partLibTitle);
				if (tab == null)
				{
					attachToRootDockingPane(partLibPane, partLibTitle);
					tab = dockingManager.getTabMap().get(partLibTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});

		String monitorTitle = SystemViewType.MonitorViewsPane.description;
		MenuItem monitorViewMenuItem = new MenuItem(monitorTitle);
		monitorViewMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(monitorTitle);
				if (tab == null)
				{
					attachToRootDockingPane(monitorViewPane, monitorTitle);
					tab = dockingManager.getTabMap().get(monitorTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});

		String faultStatusTitle = SystemViewType.FaultStatusViewPane.description;
		MenuItem faultStatusViewMenuItem = new MenuItem(faultStatusTitle);
		faultStatusViewMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(faultStatusTitle);
				if (tab == null)
				{
					attachToRootDockingPane(faultStatusPane, faultStatusTitle);
					tab = dockingManager.getTabMap().get(faultStatusTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		String SequencingTitle = SystemViewType.SequencePane.description;
		MenuItem sequencingViewMenuItem = new MenuItem(SequencingTitle);
		sequencingViewMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(SequencingTitle);
				if (tab == null)
				{
					attachToRootDockingPane(sequencingPane, SequencingTitle);
					tab = dockingManager.getTabMap().get(SequencingTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		String compensationTitle = SystemViewType.CompensationPane.description;
		MenuItem compensationMenuItem = new MenuItem(compensationTitle);
		compensationMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(compensationTitle);
				if (tab == null)
				{
					attachToRootDockingPane(compensationPane, compensationTitle);
					tab = dockingManager.getTabMap().get(compensationTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
	
		String configurationViewTitle = SystemViewType.ConfigurationViewPane.description;
		MenuItem configurationViewMenuItem = new MenuItem(configurationViewTitle);
		configurationViewMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(configurationViewTitle);
				if (tab == null)
				{
					attachToRootDockingPane(configurationViewPane, configurationViewTitle);
					tab = dockingManager.getTabMap().get(configurationViewTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		String messageViewTitle = SystemViewType.MessageViewerPane.description;
		MenuItem messageViewMenuItem = new MenuItem(messageViewTitle);
		messageViewMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(messageViewTitle);
				if (tab == null)
				{
					attachToRootDockingPane(messageViewerPane, messageViewTitle);
					tab = dockingManager.getTabMap().get(messageViewTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});

		String scanTitle = SystemViewType.ScanPane.description;
		MenuItem scanMenuItem = new MenuItem(scanTitle);
		scanMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(scanTitle);
				if (tab == null)
				{
					// The scan view comes back as the same ScanFunction that initDynamicPanes
					// linked to the compensation pane's ScnPane.
					attachToRootDockingPane(scanPane, scanTitle);
					tab = dockingManager.getTabMap().get(scanTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		String nvmToolTitle = SystemViewType.NvmPane.description;
		MenuItem nvmToolMenuItem = new MenuItem(nvmToolTitle);
		nvmToolMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(nvmToolTitle);
				if (tab == null)
				{
					attachToRootDockingPane(nvmTool, nvmToolTitle);
					tab = dockingManager.getTabMap().get(nvmToolTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		String deviceListViewTitle = SystemViewType.DeviceListView.description;
		MenuItem deviceListMenuItem = new MenuItem(deviceListViewTitle);
		deviceListMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(deviceListViewTitle);
				if (tab == null)
				{
					attachToRootDockingPane(deviceListView, deviceListViewTitle);
					tab = dockingManager.getTabMap().get(deviceListViewTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});

		String systemMapTitle = SystemViewType.SystemMap.description;
		MenuItem systemMapMenuItem = new MenuItem(systemMapTitle);
		systemMapMenuItem.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent t) 
			{
				Tab tab = dockingManager.getTabMap().get(systemMapTitle);
				if (tab == null)
				{
					// The power map is created with this pane, so reopening it restores the same
					// map instance that getPowerMapPane and the status bar use.
					attachToRootDockingPane(systemMap, systemMapTitle);
					tab = dockingManager.getTabMap().get(systemMapTitle);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		// Command tool instance view menu
		commandToolInstanceViewMenu = new Menu("Command Tool Views");		
		// Uses the same binding as the File menu's Command Tool item, so this menu is disabled
		// exactly when the rail device count is 0.
		commandToolInstanceViewMenu.disableProperty().bind(mapManager.railDeviceCountProperty.isEqualTo(0));

		
		// Reacts to that binding flipping: going disabled disables each command tool tab and menu
		// item; going enabled first attaches persisted tools not yet set up, then enables their
		// tabs and items. It fires on changes only, so tools recorded while the count is 0 wait
		// until rail devices appear.
		commandToolViewDisabilityChangeListener = new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0,
					Boolean oldValue, Boolean newValue)
			{
				if (commandToolInstanceViewMenu.isDisable())
				{
					disableCommandToolInstanceViews(true);
				}
				else
				{
					// Tools already initialized fall through both branches of the two-argument
					// overload, so enabling again and again does not add duplicate menu items.
					attachPersistentCommandToolViews();
					disableCommandToolInstanceViews(false);
				}
			}
		};
		commandToolInstanceViewMenu.disableProperty().addListener(commandToolViewDisabilityChangeListener);
		
		
		//Docking Group 
		MenuItem newGroupMenuItem = new MenuItem("New Docking Group");
		newGroupMenuItem.setOnAction(new EventHandler<ActionEvent>()
				{
					@Override
					public void handle(ActionEvent t)
					{
						// The group wraps its own new DockingBase, and its default name prefills
						// the dialog, so pressing OK without editing keeps that name.
						DockingGroup dockingGroup = new DockingGroup(new DockingBase());
						final InputDialog dialog = new InputDialog("Input Dialog", "Please enter new group name: ");
						dialog.getInputTextField().setText(dockingGroup.getGroupName());
						dialog.getOkButton().setOnAction(new EventHandler<ActionEvent>()
						{
							@Override
							public void handle(ActionEvent arg0)
							{
								String groupName = dialog.getInputTextField().getText();
								dockingGroup.setGroupName(groupName);
								// Putting into the observable map fires
								// dockingGroupInstanceMapChangeListener, which adds the menu item;
								// if the name is already taken, put replaces the old group and the
								// change carries both a removal and an addition, so the old item
								// goes before the new one is added.
								dockingGroupInstanceMap.put(groupName, dockingGroup);
								
								// The group is docked with its name as tab title, so group names
								// share the tab map's keys with view titles and command tool
								// names.
								attachToRootDockingPane(dockingGroup, groupName);
								Tab tab = dockingManager.getTabMap().get(groupName);
								if (tab != null)
								tab.getTabPane().getSelectionModel().select(tab);

								// Only OK and Cancel close the dialog; with Cancel the map is
								// untouched and the new group is simply dropped.
								dialog.close();
							}
						});

						dialog.getCancelButton().setOnAction(new EventHandler<ActionEvent>() 
						{
							@Override
							public void handle(ActionEvent arg0) 
							{
								dialog.close();
							}
						});
						dialog.show();
					}
				});//docking group
		
		this.dockingGroupViewMenu = new Menu("Docking Group Views");
		// Keeps Docking Group Views in step with dockingGroupInstanceMap; removals are handled
		// before additions so a replaced key ends with one item, and the menu is disabled whenever
		// the map ends up empty.
		this.dockingGroupInstanceMapChangeListener = new MapChangeListener<String, DockingGroup>()
		{
			@Override
			public void onChanged(Change<? extends String, ? extends DockingGroup> change)
			{
				if (change.wasRemoved())
				{
					removeDockingGroupMenuItem(change.getValueRemoved(), change.getKey());
				}
				if (change.wasAdded())
				{
					String groupName = change.getKey();
					DockingGroup dockingGroup = change.getValueAdded();
					addDockingGroupMenuItem(dockingGroup, groupName);
				}
				dockingGroupViewMenu.setDisable(dockingGroupInstanceMap.size() == 0);
			}
		};
		dockingGroupInstanceMap.addListener(dockingGroupInstanceMapChangeListener);
		
		menuView.getItems().addAll(partLibMenuItem, systemMapMenuItem, new SeparatorMenuItem(), 
				faultStatusViewMenuItem, messageViewMenuItem, monitorViewMenuItem, nvmToolMenuItem, 
				sequencingViewMenuItem, deviceListMenuItem, 
								new SeparatorMenuItem(), 
								compensationMenuItem, scanMenuItem, configurationViewMenuItem, 
				new SeparatorMenuItem(), 
				newGroupMenuItem, dockingGroupViewMenu, 
				new SeparatorMenuItem(), 
				commandToolInstanceViewMenu);
	}

	
//Help is in top menu bar.
private void initHelpMenuItem(Menu menuHelp) {
	
	// About opens in a new Stage handed to AboutBoxRunner, which Platform.runLater runs on the FX
	// thread after the current menu event returns.
	MenuItem aboutMenuItem = new MenuItem("About");
	aboutMenuItem.setOnAction(new EventHandler<ActionEvent>()
	{
		@Override
		public void handle(ActionEvent event)
		{
			Stage stage = new Stage();
			AboutBoxRunner runner = new AboutBoxRunner(stage);
			Platform.runLater(runner);
		}
	});
	
	MenuItem updateMenuItem = new MenuItem("Check for Updates");
	updateMenuItem.setOnAction(new EventHandler<ActionEvent>(){
		@Override
		public void handle(ActionEvent event)
		{
			ApplicationManager.getInstance().startUpdateProcess(true);
		}
	});
	
	menuHelp.getItems().addAll(aboutMenuItem, updateMenuItem);
	}
	
	
	private void save()
	{
		// Saving is left to SaveProjectDialog; a new dialog is built on each call, so no dialog
		// state carries over between saves.
		SaveProjectDialog saveDialog = new SaveProjectDialog();
		saveDialog.launch();
	}
	
	private void saveAs()
	{
		SaveProjectDialog saveDialog = new SaveProjectDialog();
		saveDialog.launch();
	}

	private void open()
	{
		LoadProjectDialog loadDialog = new LoadProjectDialog(this);
		loadDialog.launch();
	}

	/**
	 * Removes the fixed system views' tabs by title, skipping any view whose tab is already
	 * closed. Only tabs go: the panes stay in their fields and can be attached again. Command
	 * tools are removed and disposed by removeAllCommandTools, and docking groups are not touched
	 * here.
	 */
	protected void removeAllSystemTabs()
	{
		Tab tab = dockingManager.getTabMap().get(SystemViewType.SystemMap.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.PartLibraryPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.FaultStatusViewPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.MessageViewerPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}

		tab = dockingManager.getTabMap().get(SystemViewType.MonitorViewsPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.NvmPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.SequencePane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.DeviceListView.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}

		tab = dockingManager.getTabMap().get(SystemViewType.CompensationPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}

		tab = dockingManager.getTabMap().get(SystemViewType.ScanPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		tab = dockingManager.getTabMap().get(SystemViewType.ConfigurationViewPane.description);
		if (tab != null)
		{
			tab.getTabPane().getTabs().remove(tab);
		}
		
		removeAllCommandTools();
	}
	
	private void removeAllCommandTools() 
	{
		// Text is unbound and handlers dropped before the items are cleared, so the discarded
		// items no longer follow tool names or refer to disposed tools.
		for (MenuItem menuItem : commandToolInstanceViewMenu.getItems())
		{
			menuItem.textProperty().unbind();
			menuItem.setOnAction(null);
		}
		commandToolInstanceViewMenu.getItems().clear();

		commandToolInstanceMap.clear();

		cmdToolPersistenceMap.clear();
		
		// Only tools that went through setupCommandToolBindingAndListener have an entry here. For
		// each, the rename listener is removed first, then its tab is found under its current
		// display name and removed, and the tool is disposed.
		for (SendFetch cmdTool : cmdToolDisplayNameChangeListenerMap.keySet())
		{
			cmdTool.displayNameProperty.removeListener(cmdToolDisplayNameChangeListenerMap.get(cmdTool));
			Tab tab = dockingManager.getTabMap().get(cmdTool.getDisplayName());
			if (tab != null)
			{
				tab.getTabPane().getTabs().remove(tab);
			}
			cmdTool.dispose();
		}
		cmdToolDisplayNameChangeListenerMap.clear(); 

		cmdToolPersistenceMap.clear(); 
		
		commandToolInstanceMap.clear();
	}
	
	/**
	 * Records a tool with its saved data; the tool is set up at once only while the command tool
	 * menu is enabled, otherwise commandToolViewDisabilityChangeListener sets it up when the rail
	 * device count leaves 0.
	 */
	protected void addPersistentCommandSets(SendFetch cmdTool, CommandToolPersistentData cmdData)
	{
		this.cmdToolPersistenceMap.put(cmdTool, cmdData);
		
		if (!this.commandToolInstanceViewMenu.isDisable())
		{
			attachPersistentCommandToolViews(cmdTool, cmdData);
		}
	}
	
	protected void attachPersistentCommandToolViews()
	{
		// The persistence map is a LinkedHashMap, so tools are set up and get their menu items in
		// the order they were recorded.
		for (SendFetch cmdTool : this.cmdToolPersistenceMap.keySet())
		{
			CommandToolPersistentData cmdData = this.cmdToolPersistenceMap.get(cmdTool);
			attachPersistentCommandToolViews(cmdTool, cmdData);
		}
	}
	
	/***
	 * With a null cmdTool a new, empty command tool is created and shown.
	 * Otherwise an uninitialized command tool is set up from its persistence data.
	 * 
	 * @param cmdTool
	 * @param cmdData
	 */
	private void attachPersistentCommandToolViews(SendFetch cmdTool, CommandToolPersistentData cmdData)
	{
		// Polling is paused while a tool is created or set up and resumed at the end; in the
		// persisted branch the catch keeps resume reachable when setup throws.
		PollingService poller = ApplicationManager.getInstance().getPollingService();
		poller.pause();

		if (cmdTool == null)
		{
			//default command tool, added by selecting the "Command Tool" menu item
			cmdTool = new SendFetch();
			// The name read after initSetting serves as both the tab title and the map key for
			// this tool.
			cmdTool.initSetting();
			String displayName = cmdTool.getDisplayName(); 
			
			attachToRootDockingPane(cmdTool, displayName);
			Tab tab = dockingManager.getTabMap().get(displayName);
			tab.getTabPane().getSelectionModel().select(tab);

			setupCommandToolBindingAndListener(cmdTool, displayName);
		}
		else if (!cmdTool.isInitialized())
		{
			//not default, has persistence data
			String displayName = cmdData.displayName;
			// Reached only for a tool not yet initialized; an initialized tool skips both branches
			// and only pauses and resumes polling. Anything thrown during setup, a null saved name
			// included, is caught below.
			try
			{
				cmdTool.initSetting();
				// An empty saved name keeps the name initSetting gave the tool; a saved name such
				// as "Bus A" renames it.
				if (!displayName.isEmpty())
				{
					cmdTool.setDisplayName(displayName);
				}

				cmdTool.setPersistenceDataCommandLabels(cmdData.cmdLabels, cmdData.bConciseView, 
						cmdData.bAddressBitView, cmdData.targetDisplayString, cmdData.bTrackSelectedRail);
			}
			catch (Throwable e)
			{
				// Failures are reported, not rethrown, and the finally still registers the tool
				// under whatever name it ended with, so it gets a menu item even when its saved
				// labels did not load.
				StatusReporter.report("command labels may be not compatible with target phase: ",  e);
			}
			finally
			{
				setupCommandToolBindingAndListener(cmdTool, cmdTool.getDisplayName());
			}
		}

		poller.resume();
	}
	
	private void setupCommandToolBindingAndListener(SendFetch cmdTool, String cmdToolName)
	{
		// This map, the tab map and the menu item are the three places a rename has to reach; the
		// binding and listener below cover them.
		commandToolInstanceMap.put(cmdToolName, cmdTool); //key = cmdTool name.

		MenuItem menuItem = new MenuItem(cmdToolName);
		commandToolInstanceViewMenu.getItems().add(menuItem); //add menu item to menu
		
		// The binding keeps the item text equal to the tool's display name, so a renamed tool
		// needs no separate menu update.
		menuItem.textProperty().bind(cmdTool.displayNameProperty);

		//Action
		menuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent t)
			{
				// The lookup uses the tool's name at click time, so a renamed tool is still found;
				// if its tab was closed, the instance from commandToolInstanceMap is reattached
				// under that name.
				String displayName = cmdTool.getDisplayName();
				Tab tab = dockingManager.getTabMap().get(displayName);
				if (tab == null)
				{
					SendFetch sendFetch = commandToolInstanceMap.get(displayName);
					attachToRootDockingPane(sendFetch, displayName);
					tab = dockingManager.getTabMap().get(displayName);
				}

				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
		
		//Listener:  name changed, re-key the tool and its tab under the new name
		ChangeListener<String> displayNameChangeListener = new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue<? extends String> arg0, String oldValue, String newValue)
			{
				// Worked case: renaming "Tool 1" to "Tool 2" moves the tool from key "Tool 1" to
				// "Tool 2" here, moves the tab the same way in the manager's tab map, and sets the
				// tab's text to "Tool 2".
				SendFetch theTool = commandToolInstanceMap.get(oldValue);
				
				commandToolInstanceMap.remove(oldValue);   
				commandToolInstanceMap.put(newValue, theTool);
				
				HashMap<String, Tab> tabMap = dockingManager.getTabMap();
				Tab toolTab = tabMap.get(oldValue);
				tabMap.remove(oldValue);
				tabMap.put(newValue, toolTab);		
				toolTab.setText(newValue);
				
			}
		};
		cmdTool.displayNameProperty.addListener(displayNameChangeListener);
		// Kept so removeAllCommandTools can detach exactly this listener before disposing the
		// tool.
		cmdToolDisplayNameChangeListenerMap.put(cmdTool, displayNameChangeListener);
		
	}
	
	/**
	 * Tabs are looked up by the map's keys, which the rename listener keeps equal to current
	 * names; closed tabs are skipped, and each item in the tool menu gets the same state.
	 */
	protected void disableCommandToolInstanceViews(boolean bDisabled) 
	{

		for (String cmdToolId : commandToolInstanceMap.keySet())
		{
			Tab tab = dockingManager.getTabMap().get(cmdToolId);
			if (tab != null)
			{
				tab.disableProperty().set(bDisabled);
			}
		}
		
		for (MenuItem item : commandToolInstanceViewMenu.getItems())
		{
			item.setDisable(bDisabled);
		}
	}
	
	/**
	 * Detaches tool tabs and menu entries and empties commandToolInstanceMap, but leaves the
	 * persistence map, the rename listeners and the tools themselves undisposed.
	 */
	protected void removePersistentCommandToolViews() 
	{
		for (String cmdToolId : commandToolInstanceMap.keySet())
		{
			Tab tab = dockingManager.getTabMap().get(cmdToolId);
			if (tab != null)
			{
				tab.getTabPane().getTabs().remove(tab);
			}
		}
		
		for (MenuItem item : commandToolInstanceViewMenu.getItems())
		{
			item.setOnAction(null);
		}
		commandToolInstanceViewMenu.getItems().clear();

		commandToolInstanceMap.clear();
	}
	
	/**
	 * Item text follows groupNameProperty, but the action keeps using groupName as passed here, so
	 * a tab closed after a rename is looked up and reattached under the original name.
	 */
	private void addDockingGroupMenuItem(final DockingGroup dockingGroup, final String groupName)
	{
		MenuItem menuItem = new MenuItem(groupName);
		dockingGroupViewMenu.getItems().add(menuItem);
		
		menuItem.textProperty().bind(dockingGroup.groupNameProperty);
		menuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent t)
			{
				Tab tab = dockingManager.getTabMap().get(groupName);
				if (tab == null)
				{
					attachToRootDockingPane(dockingGroup, groupName);
					tab = dockingManager.getTabMap().get(groupName);
				}
				
				tab.getTabPane().getSelectionModel().select(tab);
			}
		});
	}
	
	private void removeDockingGroupMenuItem(DockingGroup dockingGroup, String groupName)
	{		
		// Finds the item by its visible text, which is bound to the group's name; with no match
		// nothing is removed.
		MenuItem menuItem = getMenuItem(dockingGroupViewMenu, groupName);
		if (menuItem != null)
		{
			menuItem.textProperty().unbind();
			menuItem.setOnAction(null);
			dockingGroupViewMenu.getItems().remove(menuItem);
		}
	}
	
	/**
	 * Returns the first item whose text equals the name, or null when none does; the assert runs
	 * only with assertions enabled.
	 */
	private MenuItem getMenuItem(Menu menu, String menuItemName)
	{
		assert(menu != null) : "menu is null";
		
		MenuItem menuItem = null;
		for (MenuItem item : menu.getItems())
		{
			if (item.getText().equals(menuItemName))
			{
				menuItem = item;
				break;
			}
		}
		return menuItem;
	}
	
	/**
	 * Items are cleared before the map, so when clear() fires a removal per group the listener's
	 * getMenuItem finds nothing and only updates the menu's disabled state, which ends disabled
	 * because the map is empty. Tabs are removed in one pass and groups disposed in a second, both
	 * before the clear.
	 */
	private void removeDockingGroups()
	{
		for (MenuItem item : dockingGroupViewMenu.getItems())
		{
			item.setOnAction(null);
		}
		dockingGroupViewMenu.getItems().clear();
		
		for (String dockingGroupName : this.dockingGroupInstanceMap.keySet())
		{
			Tab tab = dockingManager.getTabMap().get(dockingGroupName);
			if (tab != null)
			{
				tab.getTabPane().getTabs().remove(tab);
			}
		}
		
		for (String dockingGroupName : this.dockingGroupInstanceMap.keySet())
		{
			this.dockingGroupInstanceMap.get(dockingGroupName).dispose();
		}
		
		this.dockingGroupInstanceMap.clear();
	}
	
	/**
	 * Goes through the observable map, so the listener adds a Docking Group Views item just as for
	 * a group made from the menu.
	 */
	public void addToDockingGroupMap(String groupName, DockingGroup dockingGroup)
	{
		dockingGroupInstanceMap.put(groupName, dockingGroup);
	}
	
	
	
	/**
	 * Loads default.xml from the perspectives folder. A file that parses replaces the workspace; a
	 * missing file or a null template falls back to resetInitialLayout, so either way a layout is
	 * set up.
	 */
	private void loadDefaultSetting()
	{
		File file = getDefaultPerspectiveFile();
		if (file.exists())
		{
			CalveVikTemplate template = CalveVikPersistence.loadPersistence(file.getAbsolutePath());
			if (template != null)
			{
				// The old workspace is cleared before rebuilding so the new bases are not mixed
				// with old tabs, groups or floating stages; resetCentralArea then shows the base
				// that setDefaultDockingBase picked.
				clearDockingWorkspace();
				loadPerspectivePersistentData(template);
				resetCentralArea();
				getPowerMapPane().setMessage("successfully imported perspective data from file " + file.getAbsolutePath(), true);
			}
			else
			{
				getPowerMapPane().setMessage("failed to import perspective data from file " + file.getAbsolutePath() + ".  calveVikTemplate is null. ",
						true);
				resetInitialLayout();
			}
		}
		else
		{
			getPowerMapPane().setMessage("File " + file.getAbsolutePath() + " does not exist. ", true);
			resetInitialLayout();
		}
	}
	
	
	
	private void resetInitialLayout()
	{
		// Builds the stock layout from scratch: a new base, then initLayout docks the existing
		// view panes, which keep their state, and resetRootDockingPane takes the manager's first
		// docking pane as root.
		clearDockingWorkspace();
		
		initCentralArea();
		initLayout();
		resetRootDockingPane();
		
		getPowerMapPane().setMessage("successfully reset to initial simple layout. ", true);
	}
	
	private void clearDockingWorkspace()
	{
		List<Stage> stageList = dockingManager.getStageList(); //taken before the tabs are removed; closed below

		// Tabs and groups are removed before the stages captured above are closed and before the
		// manager is cleared.
		removeAllSystemTabs();
		removeDockingGroups();
		dockingManager.closeFloatingStages(stageList);

		dockingManager.clear();

		// The null checks cover a call made before any root pane or base exists.
		if (rootDockingPane != null)
		{
			rootDockingPane.clear();
			rootDockingPane.dispose();
		}
		
		if (dockingBase != null)
		{
			// The center is emptied before the base is disposed, so the window does not keep
			// showing a disposed base.
			setCenter(null);
			dockingBase.dispose();
		}
	}
	

	
	private void resetRootDockingPane()
	{
		// Takes the first docking pane the manager knows as root and marks it non-disposable; with
		// an empty list get(0) throws IndexOutOfBoundsException.
		DockingPane dockingPane = dockingManager.getDockingPaneList().get(0);
		this.rootDockingPane = dockingPane;
		this.rootDockingPane.setDisposable(false);
	}
	
	private void resetCentralArea()
	{
		// Shows whichever base setDefaultDockingBase last set. The first docking pane is taken as
		// root; with none, a new DockingPane becomes root, though this method does not place it in
		// the base.
		this.setCenter(dockingBase);

		List<DockingPane> dockingPaneList = this.dockingManager.getDockingPaneList();
		if (dockingPaneList.size() > 0)
		{
			this.rootDockingPane = dockingPaneList.get(0); //assume the 1st is the root dockingpane!
		}
		else
		{
			rootDockingPane = new DockingPane();
		}

		this.rootDockingPane.setDisposable(false);
	}
	
	public void loadLastSessionSetting()
	{
		// Fallback chain: lastSession.xml if it exists and parses, else loadDefaultSetting, which
		// in turn falls back to the initial layout.
		File file = getLastSessionPerspectiveFile();
		if (file.exists())
		{
			CalveVikTemplate template = CalveVikPersistence.loadPersistence(file.getAbsolutePath());
			if (template != null)
			{
				clearDockingWorkspace();
				loadPerspectivePersistentData(template);

				resetCentralArea();
				getPowerMapPane().setMessage("successfully imported perspective data from file " + file.getAbsolutePath(), true);
			}
			else
			{
				getPowerMapPane().setMessage("failed to import perspective data from file " + file.getAbsolutePath() + ".  calveVikTemplate is null. loadDefaultSetting() instead. ",
						true);
				loadDefaultSetting();
			}
		}
		else
		{
			
			getPowerMapPane().setMessage(file.getAbsolutePath() + " does not exist. loadDefaultSetting() instead. ", true);
			getPowerMapPane().setMessage("File " + file.getAbsolutePath() + " does not exist. loadDefaultSetting() instead. ", true);
			loadDefaultSetting();
		}
	}

	
	private File getPersistentDataFolder()
	{
		// The folder is the top directory plus Perspectives; mkdir creates only that last level,
		// so the top directory has to exist already for the folder to appear.
		File zilkerLabsDir = FileHelper.getTopDirectory();
		File persistenceDirectory = new File(zilkerLabsDir, PersistenceFolder);
		if (!persistenceDirectory.exists())
		{
			persistenceDirectory.mkdir();
		}
		return persistenceDirectory;
	}
	
	private File getDefaultPerspectiveFile()
	{
		// default.xml inside the perspectives folder, which is created on demand.
		return new File(getPersistentDataFolder(), DefaultPerspectiveFile);
	}
	
	private File getLastSessionPerspectiveFile()
	{
		// lastSession.xml, written by exit and read by loadLastSessionSetting.
		return new File(getPersistentDataFolder(), LastSessionPerspectiveFile);
	}
	
	private void importSetting()
	{
		File perspectiveDir = new File(FileHelper.getTopDirectory(), PersistenceFolder);
		if (!perspectiveDir.exists())
		{
			perspectiveDir.mkdir();
		}
		// The chooser opens in the perspectives folder and lists only .xml files.
		FileChooser fileChooser = new FileChooser();
		fileChooser.setInitialDirectory(perspectiveDir);
		FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("All files (*.*)", "*.xml");
		fileChooser.getExtensionFilters().add(extFilter);
		
		// A small transparent stage serves as the dialog owner and is closed at the end whatever
		// the outcome.
		Pane pane = new Pane();
		pane.setPrefSize(200, 200);
		Scene scene = new Scene(pane, 400, 400, Color.TRANSPARENT);
		Stage stage = new Stage(StageStyle.TRANSPARENT);
		stage.setScene(scene);

		File file = fileChooser.showOpenDialog(stage);
		// showOpenDialog returns null when the user cancels, which lands in the failure message
		// below.
		if (file != null && file.exists())
		{
			CalveVikTemplate template = CalveVikPersistence.loadPersistence(file.getAbsolutePath());
			if (template != null)
			{
				clearDockingWorkspace();
				loadPerspectivePersistentData(template);
				resetCentralArea();
				getPowerMapPane().setMessage("successfully imported perspective data from file " + file.getAbsolutePath(), true);
			}
			else
			{
				getPowerMapPane().setMessage("failed to import perspective data from file " + file.getAbsolutePath() + ".  calveVikTemplate is null. ",
						true);
			}
		}
		else
		{
			getPowerMapPane().setMessage("Failed to import perspective data. File does not exist. ", true);
		}
		stage.close();
	}
	
	public void importSetting(CalveVikTemplate template)
	{
		// Performs the same rebuild as the file-based import but posts no status message, and
		// applies the window size after the center is reset; a null template changes nothing.
		if (template != null)
		{
			clearDockingWorkspace();
			List<DockingBase> dockingBaseList = CalveVikPersistence.rebuildCalveVik(template);
			setDefaultDockingBase(dockingBaseList);
			
			resetCentralArea();
			
			setApplicationStageDimension(template);
		}
	}
	
	/***
	 * set ApplicationStage to have at least 200 width and height
	 * 
	 * @param template
	 */
	protected void setApplicationStageDimension(CalveVikTemplate template)
	{
		// Only width and height are applied, each with a floor of 200: a template of 150 by 900
		// gives 200 by 900. The saved x and y are not used here.
		assert(template != null);
		
		Stage appStage = ApplicationManager.getInstance().getApplicationStage();
		
		double width = Math.max(template.appWidth, 200);
		double height = Math.max(template.appHeight, 200);
		
		appStage.setWidth(width);
		appStage.setHeight(height);
	}
	
	
	/**
	 * The first rebuilt base becomes the center; a null or empty list gives a fresh empty base.
	 * Either way it is registered in the parent map under this pane, which is how
	 * createCalveVikTemplate finds it.
	 */
	private void setDefaultDockingBase(List<DockingBase> dockingBaseList)
	{
		// Given three rebuilt bases, only the first becomes the center and is registered in the
		// parent map by this method.
		if (dockingBaseList != null && dockingBaseList.size() > 0)
		{
			//assumption: the default docking (center) is the 1st one.
			dockingBase = dockingBaseList.get(0);
		}
		else
		{
			dockingBase = new DockingBase();
		}
		
		dockingManager.getDockingBaseParentMap().put(dockingBase, this);
	}
	
	private void exportSetting()
	{
		// Same folder setup and owner stage as importSetting.
		File perspectiveDir = new File(FileHelper.getTopDirectory(), PersistenceFolder);
		if (!perspectiveDir.exists())
		{
			perspectiveDir.mkdir();
		}
		FileChooser fileChooser = new FileChooser();
		fileChooser.setInitialDirectory(perspectiveDir);
		FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("XML files (*.xml)", "*.xml");
		fileChooser.getExtensionFilters().add(extFilter);

		Pane pane = new Pane();
		pane.setPrefSize(200, 200);
		Scene scene = new Scene(pane, 400, 400, Color.TRANSPARENT);
		Stage stage = new Stage(StageStyle.TRANSPARENT);
		stage.setScene(scene);

		File file = fileChooser.showSaveDialog(stage);
		// A cancelled save dialog returns null and nothing is written.
		if (file != null)
		{
			savePerspectivePersistentData(file);
		}
		stage.close();
	}

	private void loadPerspectivePersistentData(CalveVikTemplate template)
	{
		// A null template is ignored; otherwise bases are rebuilt and the window resized, while
		// placing the center is left to the caller's resetCentralArea.
		if (template != null)
		{
			List<DockingBase> dockingBaseList = CalveVikPersistence.rebuildCalveVik(template);
			setDefaultDockingBase(dockingBaseList);
			setApplicationStageDimension(template);
		}
	}
	
	private void savePerspectivePersistentData(File file)
	{
		CalveVikTemplate template = createCalveVikTemplate();
		// The save result only appears as true or false in the status message; nothing else
		// depends on it.
		boolean bResult = CalveVikPersistence.savePersistence(template, file.getAbsolutePath());
		getPowerMapPane().setMessage("savePerspectivePersistentData to file " + file.getAbsolutePath() + " succeeded? : " + bResult, true);
	}

	public CalveVikTemplate createCalveVikTemplate()
	{
		// Copies of the manager's base set and floating stage list are passed, so the template is
		// built from snapshots.
		List<DockingBase> dockingBaseList = new ArrayList<>(CalveVikManager.getInstance().getDockingBaseParentMap().keySet());
		List<Stage> dockingStageList = new ArrayList<>(dockingManager.getStageList());
		CalveVikTemplate template = null;
		try
		{
			// The window's position and size are stored after the docking layout; if anything here
			// throws, the template is returned as far as it got, or null when creation itself
			// failed.
			template = CalveVikPersistence.createPersistenceTemplate(dockingBaseList, dockingStageList);
			Stage appStage = ApplicationManager.getInstance().getApplicationStage();
			template.appX = appStage.getX();
			template.appY = appStage.getY();
			template.appWidth = appStage.getWidth();
			template.appHeight = appStage.getHeight();
		}
		catch (Throwable e)
		{
		}

		return template;
	}

	
	public MonitorViewsPane initMonitorPane()
	{
		// Each init method discards any previous instance before building a new one and also
		// stores it in its field, so callers that assign the result store the same object again.
		if (monitorViewPane != null)
		{
			monitorViewPane.dispose();
			monitorViewPane = null;
		}
		monitorViewPane = new MonitorViewsPane();
		monitorViewPane.prefWidthProperty();
		monitorViewPane.prefHeightProperty();
		// Stylesheets are added by classpath-relative name, the shared Aspen.css first, then the
		// view's own sheet.
		monitorViewPane.getStylesheets().add("app/Aspen.css");
		monitorViewPane.getStylesheets().add("app/Monitor.css");
		return monitorViewPane;
	}

	public FaultStatusViewPane initFaultStatusPane()
	{
		if (faultStatusPane != null)
		{
			// The fault status, compensation and scan panes are cleared rather than disposed
			// before being replaced.
			faultStatusPane.clear();
			faultStatusPane = null;
		}
		faultStatusPane = new FaultStatusViewPane();
		return faultStatusPane;
	}

	public void clearSequencePane()
	{
		if (sequencingPane != null)
		{
			sequencingPane.dispose();
			sequencingPane = null;
		}
	}

	public SequencePane initSequencePane(ObservableList<Rail> railList)
	{
		// The new pane is built on the given rail list; initDynamicPanes passes the power system's
		// rails.
		clearSequencePane();

		sequencingPane = new SequencePane(railList);
		sequencingPane.getStylesheets().add("app/Aspen.css");
		sequencingPane.getStylesheets().add("app/Sequence.css");

		return sequencingPane;
	}

	public CompensationPane initCompensationPane()
	{
		if (compensationPane != null)
		{
			compensationPane.clear();
			compensationPane = null;
		}
		compensationPane = new CompensationPane();
			
		return compensationPane;
	}
		
	public ConfigurationViewPane initConfigurationViewPane()
	{
		if (configurationViewPane != null)
		{
			configurationViewPane.dispose();		
			configurationViewPane = null;
		}
		configurationViewPane = new ConfigurationViewPane(" Device Configuration");
		return configurationViewPane;
	}
	public ScanFunction initScanPane()
	{
		if (scanPane != null)
		{
			scanPane.clear();
			scanPane = null;
		}
		scanPane = new ScanFunction();
		return scanPane;
	}
	
	public void launchScanPane()
	{
		// Needs initScanPane to have run; initDynamicPanes calls it after linking the scan pane to
		// the compensation pane's ScnPane.
		scanPane.launch();
	}
	
	private NvmPane initNvmPane()
	{
		if (nvmTool != null) nvmTool.dispose();
		nvmTool = new NvmPane(false);
		return nvmTool;
	}
	

	
	protected SendFetch initCommandTool()
	{
		// Only constructs the tool with polling paused; unlike the attach path it neither calls
		// initSetting nor registers the tool in any map or menu.
		PollingService poller = ApplicationManager.getInstance().getPollingService();
		poller.pause();

		SendFetch sendFetch = new SendFetch();
		
		poller.resume();

		return sendFetch;
	}
	
	private DeviceListView initDeviceListView()
	{
		// The list view is built on the power system's observable device list.
		ObservableList<Device> devices = ApplicationManager.getInstance().getPowerSystem().getDevices();
		if (deviceListView != null) deviceListView.dispose();
		deviceListView = new DeviceListView(devices);
		return deviceListView;
	}
	
	public void exit()
	{
		// The layout is saved to lastSession.xml before shutdown, and loadLastSessionSetting
		// restores it on the next start.
		File file = getLastSessionPerspectiveFile();
		savePerspectivePersistentData(file);

		ApplicationManager.getInstance().shutdown();
	}

	private void deletePart()
	{
		// The manager returns a message describing the deletion, which is shown in the status bar.
		String msg = mapManager.destroySeletedDevices();
		getPowerMapPane().setMessage(msg, true);
	}

	private void initStatusBar()
	{
		Label labelMessage = new Label("Message:");
		labelMessage.setAlignment(Pos.CENTER_LEFT);
		// Bound, not copied, so each setMessage on the power map pane shows here at once.
		labelMessage.textProperty().bind(getPowerMapPane().messageProperty());
		statusbar.setLeft(labelMessage);

		HBox rightBox = new HBox();
		rightBox.setPadding(new Insets(2, 1, 2, 0));
		rightBox.setSpacing(4);
		
		Label zoomValueLabel = new Label("100 %");
		// Range 0.25 to 3.0, starting at 1, with values snapped to ticks.
		zoomer = new Slider(0.250, 3.0, 1);
		zoomer.setMajorTickUnit(1.0);
		zoomer.snapToTicksProperty().set(true);
		rightBox.getChildren().addAll(zoomer, zoomValueLabel);

		zoomer.valueProperty().addListener(new InvalidationListener() 
		{
			@Override
			public void invalidated(Observable arg0) 
			{
				// The slider value scales the power map, and the label shows it truncated to a
				// whole percent: 1.5 gives "150 %", 0.333 gives "33 %".
				double scaleValue = zoomer.getValue();
				getPowerMapPane().setScaleValue(scaleValue);

				StringBuilder sb = new StringBuilder(Integer.toString((int)(scaleValue * 100)));
				zoomValueLabel.textProperty().set(sb.append(" %").toString());
			}
		});

		statusbar.setRight(rightBox);
		
		// The ARA button is created only when hardware access is a MessageCenter.
		if (DspGroup.getHardwareAccess() instanceof MessageCenter)
		{
			MessageCenter mc = (MessageCenter)DspGroup.getHardwareAccess();
			final DongleInterface dongle = mc.getParameterCommunication().getDongle();
			Button araButton = new Button("Perform ARA");
			// The button is visible only while the dongle's salert property is false.
			araButton.visibleProperty().bind(Bindings.not(dongle.salertProperty()));
			araButton.setOnAction(new EventHandler<ActionEvent>() 
			{
				@Override
				public void handle(ActionEvent arg0) 
				{
					// Polling is paused for the duration of the poll and resumed after it returns.
					ApplicationManager.getInstance().getPollingService().pause();
					AlertResponseAddressPoll.alertReponseAddressPoll(dongle);
					ApplicationManager.getInstance().getPollingService().resume();
				}
			});
			// Index 0 puts the button to the left of the zoom slider.
			rightBox.getChildren().add(0, araButton);
		}

		setBottom(statusbar);
	}
	
	public void setProgress(double progress)
	{
		progressBar.setProgress(progress);
	}

	private TabPane attachToRootDockingPane(Pane srcPane, String title)
	{
		// All views are attached to the root docking pane; the returned TabPane is ignored by the
		// callers here.
		return rootDockingPane.attachToTabPane(srcPane, title);
	}
	
	//---------------------------------------------------------------------------------------------
	//called at default layout to init the central part
	//-------------------------------------------------------------------------
	private void initCentralArea()
	{
		//STEP 1) init center
		dockingBase = new DockingBase();
		this.setCenter(dockingBase);
		// Registering the base in the manager's parent map is what lets createCalveVikTemplate
		// save it later.
		dockingManager.getDockingBaseParentMap().put(dockingBase, this);
	}

	///---------------------------------------------------------------------------------------------
	//called at default layout to init other panes outside the central, e.g.  RootDockingPane in default layout
	//-------------------------------------------------------------------------
	protected void initDynamicPanes()
	{
		// Builds each view pane through its init method. The compensation pane has to exist before
		// the scan pane is linked to its ScnPane and launched; the message viewer is the
		// application's shared instance, not a new one.
		ApplicationManager app = ApplicationManager.getInstance();
		PowerSystem powerSystem = app.getPowerSystem();

		//STEP 2)  init dockingPane
		monitorViewPane = initMonitorPane();
		sequencingPane = initSequencePane(powerSystem.getRails());
		faultStatusPane = initFaultStatusPane();
		messageViewerPane = app.getMessageViewer();
		scanPane = initScanPane();
		nvmTool = initNvmPane();
		deviceListView = initDeviceListView();
		compensationPane = initCompensationPane();
		scanPane.setScnPane(compensationPane.getScnPane());
		launchScanPane();
		
		configurationViewPane = initConfigurationViewPane();
	}

	private void initLayout()
	{
		//STEP 3)  create the root docking pane
		rootDockingPane = new DockingPane();
		// The root pane's preferred size follows the base's actual size through bindings, so it
		// tracks the base as the window is resized.
		rootDockingPane.prefWidthProperty().bind(dockingBase.widthProperty());
		rootDockingPane.prefHeightProperty().bind(dockingBase.heightProperty());
		rootDockingPane.setDisposable(false);

		//STEP 4)  place the root docking pane and add the system panes as tabs
		dockingBase.initContent(rootDockingPane, "root DockingPane");

		// The root pane's initContent creates the tab pane with the power map as first tab; the
		// other views join that same tab pane in this order, titled with the SystemViewType
		// descriptions the View menu uses to find them.
		TabPane tabPane = rootDockingPane.initContent(systemMap, SystemViewType.SystemMap.description);
		rootDockingPane.addToTabPane(tabPane, partLibPane, SystemViewType.PartLibraryPane.description); 
		rootDockingPane.addToTabPane(tabPane, monitorViewPane, SystemViewType.MonitorViewsPane.description); 
		rootDockingPane.addToTabPane(tabPane, sequencingPane, SystemViewType.SequencePane.description); 
		rootDockingPane.addToTabPane(tabPane, faultStatusPane, SystemViewType.FaultStatusViewPane.description); 

		rootDockingPane.addToTabPane(tabPane, compensationPane, SystemViewType.CompensationPane.description); 
		rootDockingPane.addToTabPane(tabPane, scanPane, SystemViewType.ScanPane.description); 
		rootDockingPane.addToTabPane(tabPane, configurationViewPane, SystemViewType.ConfigurationViewPane.description); 
		rootDockingPane.addToTabPane(tabPane, messageViewerPane, SystemViewType.MessageViewerPane.description); 
		rootDockingPane.addToTabPane(tabPane, nvmTool, SystemViewType.NvmPane.description); 
		rootDockingPane.addToTabPane(tabPane, deviceListView, SystemViewType.DeviceListView.description); 
	}

	public void removeListeners()
	{
		// Clears handlers of the direct items of each top-level menu only; items inside submenus
		// such as Perspective Setting, Command Tool Views and Docking Group Views, and the
		// property listeners, stay in place.
		for (Menu menu : menuBar.getMenus()) 
		{
			for (MenuItem item : menu.getItems()) 
			{
				item.setOnAction(null);
			}
		}
	}

	public void showMonitorPane(List<Rail> railList)
	{
		// Expects the monitor tab to be docked; it is selected before the pane switches to the
		// given rails.
		Tab tab = dockingManager.getTabMap().get(SystemViewType.MonitorViewsPane.description);
		tab.getTabPane().getSelectionModel().select(tab);
		
		
		monitorViewPane.viewSelectedRails(railList); 
		
	}

	public void updateMonitorPane(List<Rail> railList)
	{
		// Changes the monitored rails without bringing the tab forward.
		monitorViewPane.viewSelectedRails(railList);
	}

	public void showFaultStatusPane(List<Rail> railList)
	{
		Tab tab = dockingManager.getTabMap().get(SystemViewType.FaultStatusViewPane.description);
		tab.getTabPane().getSelectionModel().select(tab);
		
		faultStatusPane.viewSelectedRails(railList); 
	}

	public void updateFaultStatusPane(List<Rail> railList)
	{
		faultStatusPane.viewSelectedRails(railList);
	}
		
	public void updateCompensationPane(List<Rail> railList)
	{
		compensationPane.viewSelectedRails(railList);
	}
	
	public void updateScanPane(List<Rail> railList)
	{
		// The scan pane takes the rails through attachRails rather than viewSelectedRails.
		scanPane.attachRails(railList);
	}
	

	
	public Pane getMapPane()
	{
		// Map pane and power map pane both come from systemMap, which is created with this pane,
		// so they are available from construction on.
		return systemMap.getPowerMapPane().getMapPane();
	}
	
	public PowerMapPane getPowerMapPane()
	{
		return systemMap.getPowerMapPane();
	}

	public SystemMap getSystemMap()
	{
		return systemMap;
	}
	
	public MonitorViewsPane getMonitorViewsPane()
	{
		return monitorViewPane;
	}	
	
	public PartLibraryPane getPartLibraryPane()
	{
		return partLibPane;
	}

	public SequencePane getSequencingPane()
	{
		return sequencingPane;
	}	

	public FaultStatusViewPane getFaultStatusViewPane()
	{
		return faultStatusPane;
	}	

	public CompensationPane getCompensationPane()
	{
		return compensationPane;
	}
	
	public ScanFunction getScanFunctionPane()
	{
		return scanPane;
	}
	
	public ConfigurationViewPane getConfigurationViewPane()
	{
		return configurationViewPane;
	}

	public MessageViewerPane getMessageViewerPane()
	{
		return messageViewerPane;
	}	
	
	public NvmPane getNvmPane()
	{
		return nvmTool;
	}	
	
	
	public DeviceListView getDeviceListView()
	{
		return deviceListView;
	}
	

	
	/**
	 * Shared singleton: the tab map, docking pane list, stage list and base parent map used
	 * throughout come from here.
	 */
	private CalveVikManager dockingManager = CalveVikManager.getInstance();

	private MenuBar menuBar = new MenuBar();

	private BorderPane statusbar = new BorderPane();
	private Slider zoomer;
	
	private ProgressBar progressBar = new ProgressBar();

	
	////////// the core docking panes /////////////         [user can add any amount of other]
	private DockingBase dockingBase;
	/**
	 * Set by initLayout, resetRootDockingPane or resetCentralArea, and marked non-disposable each
	 * time.
	 */
	private DockingPane rootDockingPane;
	/**
	 * The power map and part library are created once with this pane and survive layout resets;
	 * the other view panes are rebuilt by their init methods.
	 */
	private SystemMap systemMap = new SystemMap(" Power Map");
	private PartLibraryPane partLibPane = new PartLibraryPane();
	private MonitorViewsPane monitorViewPane;
	private SequencePane sequencingPane;
	private FaultStatusViewPane faultStatusPane;
	private DeviceListView deviceListView;
	private MessageViewerPane messageViewerPane;
	private NvmPane nvmTool;
	private CompensationPane compensationPane;
	private ScanFunction scanPane;
	private ConfigurationViewPane configurationViewPane;
	
	
	//@@key: command tool instance,   @@value:  CommandToolPersistentData as persistent data
	//a LinkedHashMap keeps the command tools in insertion order
	private HashMap<SendFetch, CommandToolPersistentData> cmdToolPersistenceMap = new LinkedHashMap<>(); 
	//
	private Menu commandToolInstanceViewMenu; //item: command tool screen 1,  2, ...
	//key is for command tool name. will be bind to the menu item. with action to lauch a corresponding tab
	private HashMap<String, SendFetch> commandToolInstanceMap = new HashMap<>();
	
	/**
	 * One rename listener per set-up tool, kept so it can be removed before the tool is disposed.
	 */
	private HashMap<SendFetch, ChangeListener<String>> cmdToolDisplayNameChangeListenerMap = new HashMap<>();
	
	/**
	 * Attached in initViewMenuItem to the command tool menu's disable property.
	 */
	private ChangeListener<Boolean> commandToolViewDisabilityChangeListener;
	
	
	/**
	 * Disabled by the map listener whenever dockingGroupInstanceMap becomes empty.
	 */
	private Menu dockingGroupViewMenu;
	//<group name, docking group>
	private ObservableMap<String, DockingGroup> dockingGroupInstanceMap = FXCollections.observableHashMap();
	private MapChangeListener<String, DockingGroup> dockingGroupInstanceMapChangeListener;
	
	/**
	 * The perspectives folder name under the top directory, followed by the two file names kept
	 * inside it.
	 */
	protected static final String PersistenceFolder = "Perspectives";
	protected static final String DefaultPerspectiveFile = "default.xml";
	protected static final String LastSessionPerspectiveFile = "lastSession.xml";
	
	/**
	 * Static, so every instance of this pane shares one PowerMapManager.
	 */
	private static final PowerMapManager mapManager = PowerMapManager.getInstance();
}
