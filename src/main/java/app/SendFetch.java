/*
 * A JavaFX pane builds a command tool. It has a menu bar with File, Command Sets and Targets
 * menus, a target summary label with a tool button, and a vertical split of a command sets pane
 * above a command line area, plus a glass pane for dragging. Either launch, which opens its own
 * Stage, or initSetting, which embeds the pane, must run before the methods that use the built
 * controls. Both create the shared phaseProperty that the command panes, command line, file
 * actions and Targets menu all read. The Targets menu, the view-mode dialog, power map selection
 * and restored persistence data all change the target through setTargetPhase. A static name list
 * keeps display names unique across instances, and library changes rebuild the command set menus.
 */
package app;

import common.IDisposable;

import display.sendFetch.AddSetDialog;
import display.sendFetch.CommandLineTextArea;
import display.sendFetch.CommandSetsPane;
import display.sendFetch.RemoveSetDialog;
import display.sendFetch.ViewModeDialog;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.PowerMapManager;
import display.systemDesignView.RailDevice;

import error.StatusReporter;

import event.DumpImageAction;
import event.LoadConfigAction;
import event.SaveConfigAction;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.event.EventTarget;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.SplitPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import library.CommandSetLibrary;

import search.AutoCompleteSearcher;

import system.Device;
import system.Phase;
import system.PowerSystem;

import target.commandInstance.CommandInstance;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;

public class SendFetch extends BorderPane implements InvalidationListener, IDisposable
{
	/**
	 * Each instance gets an id of the prefix plus a running count, so the first is "Command Tool
	 * 0" and the second "Command Tool 1". setDisplayName then registers it in the shared name
	 * list, suffixed if already taken.
	 */
	public SendFetch()
	{
		instanceId = Instance_Prefix + " " + (instanceCount ++);		
		this.setDisplayName(instanceId);
	}
	// Index for keeping track of the number of instances we create
	private static int instanceCount = 0;
	private static final String Instance_Prefix = "Command Tool";
	/**
	 * Shared by every instance and holds each live display name so setDisplayName can avoid
	 * duplicates. dispose removes this instance's name again.
	 */
	private static List<String> cmdToolNameList = new ArrayList<String>();
	/**
	 * Separator between the device part and the phase number in phase names held by the model.
	 * getTargetDisplayString and setPersistenceDataCommandLabels swap it with the persisted
	 * separator below, using replaceFirst.
	 */
	private static final String PHASE_SYMBOL_MODEL = " \u03d5 ";
	private static final String PHASE_SYMBOL_XML = " : ";
	/**
	 * Separator placed before the copy number that updateToUniqueName appends.
	 */
	private static final String UNDERSCORE = "_";
	
	/**
	 * Fixed at construction, unlike the display name, which the tool dialog can change.
	 */
	private String instanceId;
	/**
	 * Changes should go through setDisplayName so cmdToolNameList stays in step with the shown
	 * name.
	 */
	public SimpleStringProperty displayNameProperty = new SimpleStringProperty();
	
	public String getDisplayName()
	{
		return displayNameProperty.get();
	}

	/**
	 * A null, empty or unchanged name is ignored. A free name is used as given; a taken one is
	 * passed to updateToUniqueName, so asking for a taken "Tool" yields "Tool_1" if that is free.
	 */
	public void setDisplayName(String name)
	{
		String oldName = displayNameProperty.get();
		if ( (name == null) || (name.isEmpty()) || (name.equals(oldName)) )
		{
			return;
		}
		// Frees the old name first so other instances can claim it after this rename.
		cmdToolNameList.remove(oldName);
		if (!cmdToolNameList.contains(name))
		{
			displayNameProperty.set(name);
			cmdToolNameList.add(name);	
			return;
		}
		// Else we assume the requested name already existed in the list
		String updatedName = updateToUniqueName(name);
		displayNameProperty.set(updatedName);
		cmdToolNameList.add(updatedName);	
	}
	
	/**
	 * Does not add the result to the list; setDisplayName does. If the text after the last
	 * underscore is an integer, the base is the text before it and counting starts at that integer
	 * plus one. For example, "Tool_3" with "Tool_4" taken tries "Tool_4" and then returns
	 * "Tool_5".
	 */
	static String updateToUniqueName(String name)
	{
		int copyCount = 1;
		String newName = name;
		int lastUnderscoreIndex = name.lastIndexOf(UNDERSCORE);
		// The check is greater than zero, so a leading underscore, as in "_5", is never treated as
		// a copy suffix; "_5" becomes "_5_1".
		if (lastUnderscoreIndex > 0)
		{
			int stringLength = name.length();
			// The index +1 excludes the underscore
			String countString = name.substring(lastUnderscoreIndex + 1, stringLength);
			// A non-numeric or empty suffix makes parseInt throw, and the catch keeps the whole
			// name as the base with count 1. So "A_b" becomes "A_b_1" and "Tool_" becomes
			// "Tool__1".
			try
			{
				// Parse the copy number
				copyCount = Integer.parseInt(countString) + 1;
				// found a number, parse out the number info from the original String
				newName = name.substring(0, lastUnderscoreIndex);
			}
			catch (NumberFormatException e)
			{
			}
		}
		// The post-increment leaves copyCount ready for the next candidate if this one is already
		// in the list.
		String updatedName = newName + UNDERSCORE + (copyCount++);
		while (cmdToolNameList.contains(updatedName))
		{
			// Try to find a name that is unique by adding one to the number
			updatedName = newName + UNDERSCORE + (copyCount++);
		}
		return updatedName;
	}

	public String getInstanceId()
	{
		return instanceId;
	}

	/**
	 * Set only at the end of initSetting; selectionChangeListener ignores power map selection
	 * until it is true.
	 */
	private boolean bInitialzed;
	private Label targetSummary;	
	private Menu targetsMenu;
	private MenuBar menuBar = new MenuBar();

	/**
	 * The live device list of the power system; deviceListener rebuilds the Targets menu whenever
	 * it changes.
	 */
	private ObservableList<Device> devices;
	private SplitPane splitPane;
	private CommandSetsPane commandSetsPane;
	private CommandLineTextArea commandLineArea;

	private Menu commandSetsMenu = new Menu("Command Sets");
	private Menu selectAndReplaceMenu = new Menu("Replace with Command Set");
	private Menu selectMenu = new Menu("Add Command Set");
	/**
	 * Every label item that setCommandSets creates, in both submenus, so invalidated can remove
	 * exactly those before regenerating them.
	 */
	private List<MenuItem> commandSetsItems = new ArrayList<MenuItem>();
	/**
	 * The currently targeted phase. It is shared with the command sets pane, command line area and
	 * file actions, and it is set by initTargetsMenu, deviceListener and setTargetPhase.
	 */
	private SimpleObjectProperty<Phase> phaseProperty = new SimpleObjectProperty<Phase>();
	private PowerSystem powerSystem;
	private ListChangeListener<Device> deviceListener;

	/**
	 * Builds the standalone window: a new Stage and a 600 by 800 Scene, with a File menu that also
	 * has About and Exit tied to that stage. Unlike initSetting, it neither registers the
	 * selection listener nor sets the initialized flag.
	 */
	public void launch()
	{
		powerSystem = ApplicationManager.getInstance().getPowerSystem();
		devices = powerSystem.getDevices();

		Stage stage = new Stage();
		stage.setTitle("Command Tool");

		addCommandSetListener();

		targetSummary = new Label();
		targetSummary.setId("target-summary-label");
		targetSummary.setMinWidth(150);
		targetSummary.setTextFill(Color.WHITE);

		Button toolButton = new Button("T");
		toolButton.setId("tool-button");
		toolButton.setOnAction(toolButtonHandler);

		HBox menuLineRightSide = new HBox();
		menuLineRightSide.getChildren().addAll(targetSummary, toolButton);
		menuLineRightSide.spacingProperty().set(9.0);
		menuLineRightSide.setPadding(new Insets(3, 6, 1, 0));

		BorderPane menuLine = new BorderPane();
		menuLine.setId("menu-background-style");
		
		menuLine.setLeft(menuBar);
		menuLine.setRight(menuLineRightSide);

		// Glass Pane is used as a parent pane to drag commands and their labels around.
		// This makes it so a command does not reparent itself when dragged.
		// One pane is used so all commands can be dragged without reparenting.
		Pane glassPane = new Pane();

		// The command sets pane shares the glass pane for dragging and phaseProperty for the
		// target phase.
		commandSetsPane = new CommandSetsPane(glassPane, new AutoCompleteSearcher(50), phaseProperty);

		// Must follow the creation of commandSetsPane and precede the summary binding.
		// initTargetsMenu sets phaseProperty from the first device, so at least one device with a
		// phase must exist.
		initMenus(stage);

		commandSetsPane.conciseViewProperty().addListener(viewListener);
		commandLineArea = new CommandLineTextArea(phaseProperty);

		commandSetsPane.setStyle("-fx-background-color: -fx-panel-background;");
		// Registers the command line area's event dispatcher with the command sets pane.
		commandSetsPane.addEventDispatcher(commandLineArea.getEventDispatcher());
		splitPane = new SplitPane();
		splitPane.setOrientation(Orientation.VERTICAL);
		// Gives the command panes the upper 68 percent of the height and the command line area the
		// rest.
		splitPane.setDividerPosition(0, 0.68);
		splitPane.getItems().addAll(commandSetsPane, commandLineArea);

		this.setTop(menuLine);
		this.setCenter(splitPane);

		// glass pane used to drag commands around. This pane is on top
		this.getChildren().add(glassPane);

		Scene scene = new Scene(this, 600, 800);
		//This must be called after the scene has been created
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Monitor.css");
		scene.getStylesheets().add("app/SendFetch.css");

		stage.setScene(scene);
		stage.show();
	}

	/**
	 * The embedded variant builds the same layout without a Stage. Its File menu has no About or
	 * Exit, its stylesheets go on the pane itself, and the split pane gets the 600 by 800
	 * preferred size in place of a scene size.
	 */
	public void initSetting()
	{
		powerSystem = ApplicationManager.getInstance().getPowerSystem();
		devices = powerSystem.getDevices();

		addCommandSetListener();

		targetSummary = new Label();
		targetSummary.setId("target-summary-label");
		targetSummary.setMinWidth(150);
		targetSummary.setTextFill(Color.WHITE);

		Button toolButton = new Button("T");
		toolButton.setId("tool-button");
		toolButton.setOnAction(toolButtonHandler);

		HBox menuLineRightSide = new HBox();
		menuLineRightSide.getChildren().addAll(targetSummary, toolButton);
		menuLineRightSide.spacingProperty().set(9.0);
		menuLineRightSide.setPadding(new Insets(3, 6, 1, 0));

		BorderPane menuLine = new BorderPane();
		menuLine.setId("menu-background-style");
		
		menuLine.setLeft(menuBar);
		menuLine.setRight(menuLineRightSide);

		// Glass Pane is used as a parent pane to drag commands and their labels around.
		// This makes it so a command does not reparent itself when dragged.
		// One pane is used so all commands can be dragged without reparenting.
		Pane glassPane = new Pane();

		commandSetsPane = new CommandSetsPane(glassPane, new AutoCompleteSearcher(50), phaseProperty);

		// Same order as initMenus: the Targets menu sets phaseProperty before initTargetSummary
		// binds to that phase's name.
		initFileMenu();
		initCommandSetsMenu();
		initTargetsMenu();
		initTargetSummary();

		commandSetsPane.conciseViewProperty().addListener(viewListener);
		commandLineArea = new CommandLineTextArea(phaseProperty);

		commandSetsPane.setStyle("-fx-background-color: -fx-panel-background;");
		commandSetsPane.addEventDispatcher(commandLineArea.getEventDispatcher());
		splitPane = new SplitPane();
		splitPane.setOrientation(Orientation.VERTICAL);
		splitPane.setDividerPosition(0, 0.68);
		splitPane.getItems().addAll(commandSetsPane, commandLineArea);
		splitPane.setPrefSize(600, 800);
	
		this.setTop(menuLine);
		this.setCenter(splitPane);

		// glass pane used to drag commands around. This pane is on top
		this.getChildren().add(glassPane);

		this.getStylesheets().add("app/Aspen.css");
		this.getStylesheets().add("app/Monitor.css");
		this.getStylesheets().add("app/SendFetch.css");

		// Registered last, and the flag is set after it, so selection changes are ignored until
		// the whole UI exists.
		PowerMapManager.getInstance().getSelectedDevices().addListener(selectionChangeListener);
		bInitialzed = true;
	}

	private void addCommandSetListener()
	{
		// Any change to the command set library then calls invalidated on this instance, which
		// rebuilds the two command set submenus.
		ApplicationManager.getInstance().getProject().getCommandSetLibrary().addListener(this);
	}


	/////////////
	// Menu Init
	/////////////

	private void initMenus(Stage stage)
	{
		// Call order fixes the menu bar order as File, Command Sets, Targets; the summary must
		// come after the Targets menu has set a phase.
		initFileMenu(stage);
		initCommandSetsMenu();
		initTargetsMenu();
		initTargetSummary();
	}

	/**
	 * Each action receives phaseProperty itself rather than its current value.
	 */
	private void initFileMenu()
	{
		//Main sendfetch menu bar 		
		Menu fileMenu = new Menu("File");
		MenuItem saveConfigMenuItem = new MenuItem("Save Config File");
		MenuItem loadConfigMenuItem = new MenuItem("Load Config File");
		MenuItem dumpImageMenuItem = new MenuItem("Dump Hex");
		
		ObservableList<MenuItem> menuList = fileMenu.getItems();

		//setup menu listeners and actions
		SaveConfigAction saveAction = new SaveConfigAction(phaseProperty);
		saveConfigMenuItem.setOnAction(saveAction);
		LoadConfigAction loadConfigAction = new LoadConfigAction(phaseProperty);
		loadConfigMenuItem.setOnAction(loadConfigAction);

		DumpImageAction dumpImageAction = new DumpImageAction(phaseProperty);
		dumpImageMenuItem.setOnAction(dumpImageAction);

		//Add menu items to menus
		menuList.add(saveConfigMenuItem);
		menuList.add(loadConfigMenuItem);
		menuList.add(dumpImageMenuItem);
		
		menuBar.getMenus().add(fileMenu);
	}

	/**
	 * Action events from menu items bubble up to the Menu, so one menu-level handler closes the
	 * stage only when the event target is the Exit item.
	 */
	private void initFileMenu(Stage stage)
	{
		// Main sendfetch menu bar
		Menu fileMenu = new Menu("File");
		MenuItem exitMenuItem = new MenuItem("Exit");
		MenuItem aboutMenuItem = new MenuItem("About");
		MenuItem saveConfigMenuItem = new MenuItem("Save Config File");
		MenuItem loadConfigMenuItem = new MenuItem("Load Config File");
		MenuItem dumpImageMenuItem = new MenuItem("Dump Hex");
		
		ObservableList<MenuItem> menuList = fileMenu.getItems();

		//setup menu listeners and actions
		SaveConfigAction saveAction = new SaveConfigAction(phaseProperty);
		saveConfigMenuItem.setOnAction(saveAction);

		LoadConfigAction loadConfigAction = new LoadConfigAction(phaseProperty);
		loadConfigMenuItem.setOnAction(loadConfigAction);

		DumpImageAction dumpImageAction = new DumpImageAction(phaseProperty);
		dumpImageMenuItem.setOnAction(dumpImageAction);

		//Add menu items to menus
		menuList.add(saveConfigMenuItem);
		menuList.add(loadConfigMenuItem);
		menuList.add(dumpImageMenuItem);

		menuList.add(aboutMenuItem);
		menuList.add(exitMenuItem);

		fileMenu.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(final ActionEvent event)
			{
				final EventTarget target = event.getTarget();
				if (target instanceof MenuItem)
				{
					MenuItem menuItem = (MenuItem) target;
					if (menuItem.equals(exitMenuItem))
					{
						stage.close();
					}
				}
			}
		});

		aboutMenuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(final ActionEvent event)
			{
				AboutBoxRunner runner = new AboutBoxRunner(stage);
				// Posting the runner with runLater runs the About box after the current menu event
				// has finished.
				Platform.runLater(runner);
			}
		});

		menuBar.getMenus().add(fileMenu);
	}

	/**
	 * Both submenus list the same labels: "Add Command Set" adds panes (replace false) and
	 * "Replace with Command Set" replaces them (replace true). Only the remove dialog is limited
	 * to custom sets.
	 */
	private void initCommandSetsMenu()
	{
		setCommandSets(selectMenu, false);
		commandSetsMenu.getItems().add(selectMenu);
		setCommandSets(selectAndReplaceMenu, true);
		commandSetsMenu.getItems().add(selectAndReplaceMenu);
		MenuItem clearMenuItem = new MenuItem("Clear Commands");
		commandSetsMenu.getItems().add(clearMenuItem);
		clearMenuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent event)
			{
				commandSetsPane.clearCommandPanes();
			}
		});

		MenuItem addMenuItem = new MenuItem("Make Command Set");
		commandSetsMenu.getItems().add(addMenuItem);
		addMenuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent event)
			{
				AddSetDialog dialog = new AddSetDialog(commandSetsPane);
				dialog.show();
			}
		});

		MenuItem removeMenuItem = new MenuItem("Remove Command Set");
		commandSetsMenu.getItems().add(removeMenuItem);
		removeMenuItem.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(ActionEvent event)
			{
				RemoveSetDialog dialog = new RemoveSetDialog(getCommandSetLabels(true), commandSetsPane);
				dialog.show();
			}
		});

		menuBar.getMenus().add(commandSetsMenu);
	}

	/**
	 * Returns only user-made set labels when customLabelsOnly is true, otherwise every label in
	 * the library.
	 */
	private Set<String> getCommandSetLabels(boolean customLabelsOnly)
	{
		CommandSetLibrary setLibrary;
		setLibrary = ApplicationManager.getInstance().getProject().getCommandSetLibrary();
		return customLabelsOnly ? setLibrary.getCustomCommandSetLabels() : setLibrary.getCommandSetLabels();
	}

	/**
	 * Items are sorted alphabetically. Each handler looks up the set's command labels by the
	 * item's text when clicked, so it sees the library as it is then. Only the part before the
	 * first colon of each label is looked up on the current phase, so "X : Y" is checked as "X".
	 * Labels naming no register or trigger, or a hidden one, are dropped.
	 */
	private void setCommandSets(Menu menu, boolean selectAndReplace)
	{
		List<String> labels = new ArrayList<String>(getCommandSetLabels(false));
		Collections.sort(labels);

		for (String label : labels)
		{
			final MenuItem item = new MenuItem(label);
			menu.getItems().add(item);
			commandSetsItems.add(item);
			item.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent event)
				{
					CommandSetLibrary setLibrary = ApplicationManager.getInstance()
									.getProject()
									.getCommandSetLibrary();
					Set<String> cmdLabels = setLibrary.getCommandLabels(item.getText());
					Set<String> labelsToUse = new HashSet<String>();

					// Need to ensure that the command set does not try to add
					// any commands that do not exist on the device
					for (String cmdLabel : cmdLabels)
					{
						String[] names = cmdLabel.split(":");
						String cmdName = names[0].trim();
						// phaseProperty is non-null here because initTargetsMenu sets it before
						// any menu can be used.
						CommandInstance cmdInstance = phaseProperty.get().getCommandInstance(cmdName);
						if (cmdInstance instanceof Register)
						{
							if (!((Register) cmdInstance).isHiddenInUI())
								labelsToUse.add(cmdLabel);
						}
						else if (cmdInstance instanceof Trigger)
						{
							if (!((Trigger) cmdInstance).isHiddenInUI())
								labelsToUse.add(cmdLabel);
						}
					}

					// Full labels, not the trimmed names, are handed to the pane.
					commandSetsPane.addCommandPaneSet(labelsToUse, selectAndReplace);
				}
			});
		}
	}

	/**
	 * Returns null before launch or initSetting, because commandSetsPane is only created there.
	 */
	public Set<String> getCommandLabels()
	{
		return commandSetsPane == null ? null : commandSetsPane.getCommandLabels();
	}

	/**
	 * Reports concise view as true before the pane exists, as the next two getters do for their
	 * settings.
	 */
	public boolean isConciseView()
	{
		return commandSetsPane == null ? true : commandSetsPane.conciseViewProperty().get();
	}

	public boolean isAddressBitViewEnabled()
	{
		return commandSetsPane == null ? true : commandSetsPane.addressBitViewProperty().get();
	}

	/**
	 * Replaces the first model separator with the persisted one; setPersistenceDataCommandLabels
	 * reverses this. Returns an empty string before initialization.
	 */
	public String getTargetDisplayString()
	{
		return commandSetsPane == null ? "" :
					phaseProperty.get().nameProperty().get().replaceFirst(PHASE_SYMBOL_MODEL, PHASE_SYMBOL_XML);
	}

	public boolean isTrackingSelectedRail()
	{
		return commandSetsPane == null ? true : commandSetsPane.trackSelectedRailProperty().get();
	}
	
	/**
	 * Targets menu texts are bound to phase names, so this checks whether a phase of that name is
	 * currently listed.
	 */
	private boolean isTargetPhaseExisted(String phaseName)
	{
		for (final MenuItem menuItem : targetsMenu.getItems())
		{
			if (menuItem.getText().equals(phaseName))
				return true;
		}
		return false;
	}
	
	/**
	 * Device type is the text before the first hyphen; returns the first listed phase of that
	 * type, or null if none.
	 */
	private String getFirstPhaseDisplayOfSameTargetType(String deviceTypeString)
	{
		for (final MenuItem menuItem : targetsMenu.getItems())
		{
			String menuItemDevType = DisplayStringParser.getDeviceType(menuItem.getText());
			if (menuItemDevType.equals(deviceTypeString))
				return menuItem.getText();
		}
		return null;
	}

	public boolean isInitialized()
	{
		return bInitialzed;
	}


	/**
	 * Restores view settings first, then the target, then always replaces the command panes with
	 * the saved labels. A saved phase not currently listed is resolved to the same phase number on
	 * the first listed device of the same type. With no usable name or no such device, tracking of
	 * the selected rail is turned back on. Needs commandSetsPane, so it must run after
	 * initialization.
	 */
	public void setPersistenceDataCommandLabels(
					Set<String> cmdLabelSet, 
					boolean bConciseView, 
					boolean bUseAddressBitWidth, 
					String phaseXMLDisplayName,
					boolean bTrackSelectedRail)
	{
		commandSetsPane.conciseViewProperty().set(bConciseView);
		commandSetsPane.addressBitViewProperty().set(bUseAddressBitWidth);
		commandSetsPane.trackSelectedRailProperty().set(bTrackSelectedRail);
		if (!commandSetsPane.trackSelectedRailProperty().get())
		{
			if (phaseXMLDisplayName == null || phaseXMLDisplayName.isEmpty())
			{
				// Something strange occurs, but let's not freak out the user
				// Revert to select mode which will cause the display the be set to the currently select rail
				commandSetsPane.trackSelectedRailProperty().set(true);
			}
			else // give it a try to switch to the phase even it does not exist currently
			{
				String phaseName = phaseXMLDisplayName.replaceFirst(PHASE_SYMBOL_XML, PHASE_SYMBOL_MODEL);
				if (!isTargetPhaseExisted(phaseName))
				{
					int phaseNumber = DisplayStringParser.getPhaseNumber(phaseName);
					String deviceType = DisplayStringParser.getDeviceType(phaseName);
					
					String displayNameOfSameType = getFirstPhaseDisplayOfSameTargetType(deviceType);
					if (displayNameOfSameType != null)
					{
						// Takes the address from the matching listed phase but the phase number
						// from the saved name, so that device must have a phase with that number.
						byte deviceAddress = DisplayStringParser.getDeviceAddress(displayNameOfSameType);
						Device selectedDevice = powerSystem.getDevice(deviceAddress);
						Phase currentPhase = selectedDevice.getPhase(phaseNumber);
						setTargetPhase(currentPhase.nameProperty().get());
					}
					else
					{
						commandSetsPane.trackSelectedRailProperty().set(true);
					}
					
				}
				else
					setTargetPhase(phaseName);
			}
		}
		commandSetsPane.addCommandPaneSet(cmdLabelSet, true);
	}


	/**
	 * Empty; dispose calls it last.
	 */
	public void clear()
	{
	}

	/**
	 * Detaches the view, selection and device listeners and frees this instance's display name so
	 * another tool can reuse it.
	 */
	@Override
	public void dispose()
	{
		commandSetsPane.conciseViewProperty().removeListener(viewListener);
		PowerMapManager.getInstance().getSelectedDevices().removeListener(selectionChangeListener);
		devices.removeListener(deviceListener);
		cmdToolNameList.remove(displayNameProperty.get());
		clear();
	}

	/**
	 * Adds one radio item per phase of every device, with its text bound to the phase name so
	 * renames show up. A single toggle group keeps one item selected. The initial target is phase
	 * 0 of the first device, so devices must not be empty.
	 */
	private void initTargetsMenu()
	{
		targetsMenu = new Menu("Targets");

		ToggleGroup group = new ToggleGroup();

		ObservableList<MenuItem> menuList = targetsMenu.getItems();

		// Populate targets menu
		for (Device device : devices)
		{
			int numPhases = device.getPhaseCount();
			for (int i = 0; i < numPhases; i++)
			{
				Phase phase = device.getPhase(i);

				RadioMenuItem menuItem = new RadioMenuItem("");
				menuItem.textProperty().bind(phase.nameProperty());
				menuItem.setToggleGroup(group);

				menuList.add(menuItem);
			}
		}

		Phase phase = devices.get(0).getPhase(0);
		phaseProperty.set(phase);

		// Rebuilds every item on any device list change. It keeps the previous target if that same
		// Phase object is still present; otherwise it falls back to phase 0 of the first device.
		// With no devices left, the target is not changed.
		deviceListener = new ListChangeListener<Device>()
		{
			@Override
			public void onChanged(ListChangeListener.Change<? extends Device> change)
			{
				Phase selectedPhase = phaseProperty.get();

				for (MenuItem item : menuList)
				{
					// Unbinding before clearing stops discarded items from staying bound to phase
					// names.
					item.textProperty().unbind();
				}
				menuList.clear();

				boolean bExist = false;

				for (Device device : devices)
				{
					int numPhases = device.getPhaseCount();
					for (int i = 0; i < numPhases; i++)
					{
						Phase phase = device.getPhase(i);

						RadioMenuItem menuItem = new RadioMenuItem("");
						menuItem.textProperty().bind(phase.nameProperty());
						menuItem.setToggleGroup(group);

						menuList.add(menuItem);

						// The comparison is by identity, so a new Phase object with the same name
						// counts as a different phase.
						if (phase == selectedPhase)
						{
							bExist = true;
							menuItem.setSelected(true);
						}
					}
				}
				// Keep the previously selected phase if it is still valid, otherwise set a new one.
				if ((selectedPhase != null) && (bExist))
				{
					// The matching item was already selected in the loop; setting the same object
					// again fires no invalidation.
					phaseProperty.set(selectedPhase);
				}
				else
				{
					if ((devices != null) && (devices.size() > 0))
					{
						Phase phase = devices.get(0).getPhase(0);
						phaseProperty.set(phase);
					}
				}
			}
		};
		devices.addListener(deviceListener);

		targetsMenu.setOnAction(new EventHandler<ActionEvent>()
		{
			@Override
			public void handle(final ActionEvent event)
			{
				final EventTarget target = event.getTarget();

				if (target instanceof RadioMenuItem)
				{
					RadioMenuItem menuItem = (RadioMenuItem) target;

					String displayString = menuItem.getText();
					// An explicit choice turns tracking off so later power map selections do not
					// replace it.
					commandSetsPane.trackSelectedRailProperty().set(false);
					setTargetPhase(displayString);
				}
			}
		});

		menuBar.getMenus().addAll(targetsMenu);

		// set target item UI
		final RadioMenuItem radioItem = (RadioMenuItem) targetsMenu.getItems().get(0);
		radioItem.setSelected(true);

		// On each target change, finds the item whose text equals the new phase name, selects it
		// and rebinds the summary label. Calling get here also revalidates the property, so later
		// changes notify again.
		phaseProperty.addListener(new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable)
			{
				Phase phase = phaseProperty.get();

				ObservableList<MenuItem> menuItems = targetsMenu.getItems();
				for (final MenuItem menuItem : menuItems)
				{
					RadioMenuItem radioItem = (RadioMenuItem) menuItem;
					if (radioItem.getText().equals(phase.nameProperty().get()))
					{
						targetSummary.textProperty().bind(phase.nameProperty());
						radioItem.selectedProperty().set(true);

						break;
					}
				}
			}
		});
	}

	/**
	 * Parses the device address and phase number from a phase name, looks up that device and
	 * phase, and makes it the target. If the phase has a PAGE register, its number is then written
	 * there; a write failure is reported, and the target stays changed.
	 */
	private void setTargetPhase(String displayString)
	{

		byte deviceAddress = DisplayStringParser.getDeviceAddress(displayString);
		int phaseNumber = DisplayStringParser.getPhaseNumber(displayString);

		Device selectedDevice = powerSystem.getDevice(deviceAddress);
		Phase currentPhase = selectedDevice.getPhase(phaseNumber);

		phaseProperty.set(currentPhase);

		// The cast requires any PAGE register to be an IntegerRegister; a phase without one just
		// becomes the target with nothing written.
		IntegerRegister pageCommand = (IntegerRegister) currentPhase.getRegister("PAGE");
		if (pageCommand == null)
		{
			return;
		}

		pageCommand.setData(Integer.valueOf(phaseNumber));
		try
		{
			pageCommand.write();
		}
		catch (MessageException e)
		{
			StatusReporter.report(e);
		}
	}

	/**
	 * Bound to the current phase's name; the phase listener in initTargetsMenu rebinds it when the
	 * target changes.
	 */
	private void initTargetSummary()
	{
		targetSummary.setAlignment(Pos.BASELINE_RIGHT);
		targetSummary.textProperty().bind(phaseProperty.get().nameProperty());
	}

	/**
	 * Removes only the generated label items from both submenus and clears the list before
	 * regenerating, so no label appears twice. The asserts run only when assertions are enabled;
	 * removeAll returns false when a submenu had no label items.
	 */
	@Override
	public void invalidated(Observable observable)
	{
		// The command set library changed. Need to refresh the menu
		boolean removed = selectAndReplaceMenu.getItems().removeAll(commandSetsItems);
		assert removed;
		removed = selectMenu.getItems().removeAll(commandSetsItems);
		assert removed;
		commandSetsItems.clear();
		
		setCommandSets(selectAndReplaceMenu, true);
		setCommandSets(selectMenu, false);
	}
	
	/**
	 * Targets phase 0 of the first RailDevice in the current power map selection; with no rail
	 * selected, the target is left unchanged.
	 */
	private void setTargetToSelectedPhase()
	{
		List<? extends AbstractDevice> selectedDevices = PowerMapManager.getInstance().getSelectedDevices();
		for (AbstractDevice absDevice : selectedDevices)
		{
			if (absDevice instanceof RailDevice)
			{
				Phase phase = ((RailDevice) absDevice).getPhase(0);
				setTargetPhase(phase.nameProperty().get());
				break; // Assume we have 1 single selection
			}
		}
	}


	
	
	/* -----------------------------------------------------
	* Listeners
	* ----------------------------------------------------- */

	private ChangeListener<Boolean> viewListener = new ChangeListener<Boolean>()
	{
		// Switching to concise removes the command line area and hides the menu bar. The target
		// summary and tool button stay, so the tool dialog can switch back.
		@Override
		public void changed(
						ObservableValue<? extends Boolean> observable,
						Boolean oldConciseView,
						Boolean newConciseView)
		{
			if (oldConciseView.equals(newConciseView))
			{
				return;
			}

			if (oldConciseView == Boolean.TRUE)
			{
				// Re-adding puts the command line area last, below the command panes again.
				splitPane.getItems().add(commandLineArea);
				setCenter(splitPane);
				menuBar.visibleProperty().set(true);
			}
			else
			{
				splitPane.getItems().remove(commandLineArea);
				menuBar.visibleProperty().set(false);
			}
		}
	};

	/**
	 * Opens the view-mode dialog prefilled with the current settings. OK applies the view, then
	 * the name (made unique by setDisplayName), the address bit view and tracking. It then targets
	 * either the phase chosen in the dialog or the selected power map rail.
	 */
	private EventHandler<ActionEvent> toolButtonHandler = new EventHandler<ActionEvent>()
	{
		@Override
		public void handle(ActionEvent event)
		{
			final ViewModeDialog dialog = new ViewModeDialog();
			boolean bConcise = commandSetsPane.conciseViewProperty().get();
			// Initialize values
			dialog.getConciseButton().selectedProperty().set(bConcise);
			dialog.getVerboseButton().selectedProperty().set(!bConcise);
	
			CheckBox addressBitViewOptionButton = dialog.getAddressBitViewOptionButton();
			addressBitViewOptionButton.setSelected(commandSetsPane.addressBitViewProperty().get());

			dialog.getInstanceIdTextField().setText(displayNameProperty.get());
			
			boolean bTrackSelected = commandSetsPane.trackSelectedRailProperty().get();
			dialog.getTrackSelectedRadioButton().setSelected(bTrackSelected);
			dialog.getTrackSpecificRadioButton().setSelected(!bTrackSelected);
			dialog.setTarget(phaseProperty.get().nameProperty().get());
			
			dialog.getOkButton().setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent event)
				{
					commandSetsPane.conciseViewProperty().set(dialog.getConciseButton().selectedProperty().get());
					setDisplayName(dialog.getInstanceIdTextField().getText());
					commandSetsPane.addressBitViewProperty().set(dialog.getAddressBitViewOptionButton().isSelected());
					
					commandSetsPane.trackSelectedRailProperty().set(dialog.getTrackSelectedRadioButton().selectedProperty().get());
					if (dialog.getTrackSpecificRadioButton().isSelected())
					{
						setTargetPhase(dialog.getTargetPhaseName());
					}
					else
					{
						setTargetToSelectedPhase();
					}
					dialog.close();
				}
			});

			dialog.show();
		}
	};
	
	/**
	 * Acts only after initSetting and while tracking the selected rail. Phase 0 of each RailDevice
	 * added to the selection becomes the target.
	 */
	private ListChangeListener<AbstractDevice> selectionChangeListener = new ListChangeListener<AbstractDevice>()
	{
		@Override
		public void onChanged(ListChangeListener.Change<? extends AbstractDevice> change)
		{
			if ( (bInitialzed) && (commandSetsPane.trackSelectedRailProperty().get()) )
			{
				while (change.next())
				{
					List<? extends AbstractDevice> selectedDevices = change.getAddedSubList();
					for (AbstractDevice absDevice : selectedDevices)
					{
						if (absDevice instanceof RailDevice)
						{
							final Phase phase = ((RailDevice) absDevice).getPhase(0);
							// Deferred with runLater so setTargetPhase, including its PAGE write,
							// runs after the selection change has been dispatched. When several
							// rails are added, the last one posted wins.
							Platform.runLater(new Runnable()
							{
								@Override
								public void run()
								{
									setTargetPhase(phase.nameProperty().get());
								}
							});
						}
					}
				}
				
			}
		}
	};

	/**
	 * Reads parts of the phase names shown in the Targets menu.
	 */
	private static class DisplayStringParser
	{
		/**
		 * Returns 0 when the name has no model separator; otherwise the phase number is the single
		 * final character.
		 */
		public static int getPhaseNumber(String displayString)
		{
			if (!displayString.contains(PHASE_SYMBOL_MODEL))
				return 0;
			int stringLength = displayString.length();
			String phaseString = displayString.substring(stringLength-1, stringLength);
			return Integer.parseInt(phaseString);
		}

		/**
		 * Parses the text after the first "0x", up to the model separator, as hexadecimal and
		 * narrows it to a byte: "4A" gives 74, and "C8" gives 200, which becomes -56. The string
		 * must contain "0x".
		 */
		public static byte getDeviceAddress(String displayString)
		{
			String[] strings = displayString.split("0x");
			String addressString = strings[1];
			if (addressString.contains((PHASE_SYMBOL_MODEL)))
				addressString = addressString.split(PHASE_SYMBOL_MODEL)[0];
			return (byte) Integer.parseInt(addressString, 16);
		}
		
		/**
		 * Returns the text before the first hyphen, or the whole string if there is none.
		 */
		public static String getDeviceType(String displayString)
		{
			String[] strings = displayString.split("-");
			return strings[0];
		}
	}

}
