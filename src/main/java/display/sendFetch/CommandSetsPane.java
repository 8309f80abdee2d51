/*
 * Shows a scrollable vertical stack of command panes, each optionally bound to a register or
 * trigger of the current phase, for writing and reading device commands. The constructor builds
 * the VBox, installs the phase and view listeners, and adds one empty pane. A phase change pauses
 * polling, rebuilds the autocomplete library and rebinds every pane to the same-named command in
 * the new phase. Each verbose pane gets a floating search ListView on the glass pane, paired with
 * it in controllerViewMap, and closing that list resolves the typed name. Write and read outcomes
 * leave as CommandEvents, and command sets convert to and from label strings through
 * CommandSetLibrary.
 */
package display.sendFetch;

import app.ApplicationManager;

import dataType.DualMap;

import error.StatusReporter;

import event.sendFetch.CommandEvent;
import event.sendFetch.FieldSearchEventHandler;
import event.sendFetch.SearchViewDispatcher;

import exceptions.MessageException;

import hardware.PollingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import library.CommandSetLibrary;

import search.AutoCompleteSearcher;

import system.Device;
import system.Phase;
import system.PowerSystem;

import target.commandInstance.CommandInstance;
import target.commandInstance.EmptyCommandInstance;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.Parameter;
import target.parameter.VoidParameter;

/**
 * CommandSetsPane is a ScrollPane that displays a vertically stacked list of command panes.
 */
public class CommandSetsPane extends ScrollPane implements EventDispatchChain {
	/**
	 * Holds the pane nodes in the same order as commandPanes; addCommandPane and removeCommandPane
	 * change both together, so a pane's VBox index equals its list index.
	 */
	private	VBox									vBox;
	/**
	 * Shared with the constructor's caller; setting it from outside, or from writeCommand after a
	 * PAGE write, fires the listener that rebinds every pane.
	 */
	private SimpleObjectProperty<Phase>				phaseProperty;
	private SimpleBooleanProperty					trackSelectedRailProperty = new SimpleBooleanProperty(false);
	/**
	 * Selects ConciseCommandPane over VerboseCommandPane for new panes; toggling it or
	 * addressBitView rebuilds every existing pane through redraw.
	 */
	private SimpleBooleanProperty					conciseView = new SimpleBooleanProperty(false);
	private SimpleBooleanProperty					addressBitView = new SimpleBooleanProperty(false);
	private List<ICommandPane>						commandPanes = new ArrayList<ICommandPane>();		
	private	AutoCompleteSearcher					searchManager;
	private Pane 									glassPane;
	/**
	 * Two-way pairing of each verbose pane with its search list, so a pane finds its list and a
	 * list finds its pane; concise panes have no entry.
	 */
	private DualMap <VerboseCommandPane, ListView<String>>	controllerViewMap = new DualMap<VerboseCommandPane, ListView<String>>();
	/**
	 * Assigned only in the phase listener, so it stays null until the first phase change and
	 * openCommandSearch passes that null on.
	 */
	private	SimpleStringProperty					deviceName;
	/**
	 * Receivers used by dispatchEvent; filled by addEventDispatcher, append and prepend.
	 */
	private List<EventDispatcher>					eventDispatchers = new ArrayList<EventDispatcher>();
	
	public CommandSetsPane(Pane glassPane, AutoCompleteSearcher searcher, SimpleObjectProperty<Phase> phaseProperty) {
		this.glassPane = glassPane;
		// Walks the glass pane's current children, giving each Parent the click handler that
		// dismisses open search lists.
		setPaneListener(glassPane);
		this.searchManager = searcher;	
		this.phaseProperty = phaseProperty;
				
		// Must follow the field assignments, because initPhaseListener dereferences phaseProperty.
		init();
		// Must follow init, because adding a pane inserts into vBox.
		createCommandPane(0);			// Start with one command pane	
	}
		
	private void init() {
		initVBox();
		initPhaseListener();
		initViewListener();
	}
	
	private void initVBox() {
		vBox = new VBox();
		this.setContent(vBox);
		// Stretches the VBox, and so every pane, to the viewport width.
		fitToWidthProperty().set(true);
	}
	
	private void initPhaseListener() {
	    phaseProperty.addListener(new ChangeListener<Phase>() {
	    	@Override
	    	public void changed( ObservableValue<? extends Phase> observable, Phase oldPhase, Phase newPhase ) {
				PowerSystem	powerSystem = ApplicationManager.getInstance().getPowerSystem();				
				Device		device = powerSystem.getDevice(newPhase);
				PollingService poller = ApplicationManager.getInstance().getPollingService();
				// Polling stays paused while panes are rebound and their registers re-read, and
				// resumes after the loop.
				poller.pause();			// pause polling

				deviceName = device.nameProperty();
				
				// phaseProperty already holds newPhase when the listener runs, so the library is
				// built from the new phase.
				initSearchLibrary();
	    		
				for ( ICommandPane	commandPane : commandPanes ) {					
					CommandInstance	oldCommandInstance = commandPane.getCommandInstance();
					String			commandName = commandPane.getCommandName();
					
					// A pane with no instance and no typed name is left as it is.
					if (oldCommandInstance == null && commandName.isEmpty()) {
						continue;		//CommandName field still empty.
					}

					CommandInstance	newCommandInstance = newPhase.getCommandInstance(commandName);
					// A name missing from the new phase keeps its text and active parameters, but
					// the pane loses its instance.
					if (newCommandInstance == null) {
						commandPane.setCommandInstance( null, commandName, commandPane.getActiveParameters());
					} else if (newCommandInstance instanceof Trigger) {
						commandPane.setCommandInstance( newCommandInstance, commandName, commandPane.getActiveParameters() );
					} else {
						// Every non-null instance that is not a Trigger is treated as a Register;
						// the assert only checks this when assertions are enabled.
						assert newCommandInstance instanceof Register<?> : "Unknown command instance";
						Register<?>	newRegister = (Register<?>) newCommandInstance;
						
						List<Parameter<?>> oldParameters = commandPane.getActiveParameters();
						commandPane.setCommandInstance( newCommandInstance, commandName, oldParameters );
						try {
							// Fetches current values from the new device; a failure is reported
							// and the loop goes on with the remaining panes.
							newRegister.read();
						} catch (MessageException e) {
							StatusReporter.report(e);
						}						
					}
				}
				poller.resume();		// resume polling
	    	}
	    });
	}
	
	private void initViewListener() {
		conciseView.addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				// Skips notifications whose value did not actually change.
				if (oldValue.equals(newValue)) return;							// Value unchanged.
				redraw();		
			}		
		});
		addressBitView.addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (oldValue.equals(newValue)) return;							// Value unchanged.
				redraw();				
			}		
		});
	}
	
	public void addEventDispatcher(EventDispatcher e) {
		this.eventDispatchers.add(e);
	}
	
	public void removeEventDispatcher(EventDispatcher e) {
		this.eventDispatchers.remove(e);
	} 
	
	// Initializes the search library upon Phase change.
	private void initSearchLibrary() {
		// Registers contribute their command's name and triggers their own name, skipping items
		// hidden in the UI; duplicate names are not removed.
		List<String>	searchItems = new ArrayList<String>();
	
		Phase	phase = phaseProperty.get();
		
        Set<Register<?>>	registers = phase.getRegisters();
        for (Register<?>	register : registers) {
        	if (!register.isHiddenInUI()) {
        		searchItems.add(register.getCommand().getName());
        	}
        }  
        
	    List<Trigger> triggers = phase.getTriggers();
	    for (Trigger trigger : triggers) {
	    	if (!trigger.isHiddenInUI()) {
	    		searchItems.add(trigger.getName());
	    	}
	    }
		searchManager.setLibrary(searchItems);
	}
	
	// This method adds a mouse click listener to all children of parent.
	// It dismisses open listviews when any area of the application other than said listview is clicked. 
	private void setPaneListener(Parent parent) {
		// setOnMouseClicked replaces any earlier click handler on each node this recursion
		// reaches.
		parent.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				for (ListView<String> Node : controllerViewMap.values2()) {
					// Scene coordinates of the click are tested against the list's bounds in its
					// parent, the glass pane.
					if (Node.getBoundsInParent().contains(event.getSceneX(), event.getSceneY())) {
						continue;		// The clicked node is the list view, do nothing
					}
					if (Node.isVisible()) {
						// Closing also commits the typed command name to the owning pane.
						closeListView(Node);		// The list view is visible, dismiss it
					}
				}															
			}
		});
		
		ObservableList<Node> children = parent.getChildrenUnmodifiable();
		// Stops the recursion at leaf nodes; children added later get the handler only through
		// another call, as addCommandPane makes for verbose panes.
		if (children.isEmpty()) return;
		for (Node child : children) {			// Add listeners to all children that are Parents
			if (child instanceof Parent) {
				setPaneListener((Parent) child);
			}
		}
	}
	
	/**
	 * Terminates or creates as many command panes as necessary to fill in the label set.
	 * @param commandLabels Set of command strings.
	 */
	public void addCommandPaneSet(Set<String> commandLabels, boolean selectAndReplace) {
		// With selectAndReplace every pane goes, so an empty label set leaves zero panes;
		// otherwise only blank panes go and filled ones stay ahead of the new ones.
		if  (selectAndReplace) {
			while (!commandPanes.isEmpty()) {				// Select and replace
				removeCommandPane(commandPanes.get(0));
			}
		} else {
			// Iterates a copy because removeCommandPane changes commandPanes.
			List<ICommandPane> copyOfCommandPanes = new ArrayList<>(commandPanes);
			for (ICommandPane commandPane : copyOfCommandPanes) {
				if (commandPane.getCommandInstance() == null && commandPane.getCommandName().isEmpty()) {
					removeCommandPane(commandPane);		// Remove empty commandPane
				}
			}
		}
		addCommandPaneSet(commandLabels);
	}
	
	/**
	 * Groups labels so each register or unknown command gets one pane. For example, two labels
	 * naming the same register with parameters p1 and p2 give one pane with [p1, p2], while a
	 * label with no parameter name adds all of the register's parameters. Trigger labels are not
	 * grouped: each adds an entry.
	 */
	private void addCommandPaneSet(Set<String> params) {		
		Phase	phase = phaseProperty.get();

		// Maintain lists of CommandInstances and Parameters
		List<EmptyCommandInstance>	emptyCmdList = new ArrayList<EmptyCommandInstance>();
		HashMap<Register<?>, List<Parameter<?>>>	registerParameterMap = new HashMap<Register<?>, List<Parameter<?>>>();
		List<CommandInstance>							instanceList = new ArrayList<CommandInstance>();
		
		for (String label : params) {
			String commandName = CommandSetLibrary.getCommandName(label);
			String parameterName = CommandSetLibrary.getParameterName(label);
			
			// Labels that yield no command name are skipped.
			if (commandName == null || commandName.isEmpty()) continue;
			
			Trigger 	 trigger = phase.getTrigger(commandName);
			if (trigger != null) {
				instanceList.add(trigger);
				continue;
			}
			Register<?>	register = phase.getRegister(commandName);
			
			if (register == null) {
				// Unknown command names become EmptyCommandInstance placeholders, merged by name,
				// each carrying VoidParameters deduplicated by parameter name.
				EmptyCommandInstance	cmdInst = (EmptyCommandInstance)findExistingCommand(emptyCmdList, commandName);
				if (cmdInst == null) {
					cmdInst = new EmptyCommandInstance(commandName);
					emptyCmdList.add(cmdInst);
					instanceList.add(cmdInst);
				}
				if (parameterName != null && !isParameterExisting(cmdInst.getParameters(), parameterName)) {
					VoidParameter voidParam = new VoidParameter(parameterName);
					cmdInst.getParameters().add(voidParam);
				}
			} else {
				// The first label for a register creates its parameter list and fixes its place in
				// instanceList.
				List<Parameter<?>>	parameterList = registerParameterMap.get(register);
				if (parameterList == null) {
					parameterList = new ArrayList<Parameter<?>>();
					registerParameterMap.put(register, parameterList);
					instanceList.add(register);
				}
				if (parameterName != null) {
					Parameter<?>	parameter = register.getParameter(parameterName);
					if (parameter != null) {
						parameterList.add(parameter);
					} else {
						VoidParameter voidParam = new VoidParameter(parameterName);
						parameterList.add(voidParam);
					}					
				} else {
					parameterList.addAll(register.getParameters());
				}
			}
		}
		
		// Now addCommandPane and setCommandInstance using parameters from lists.
		for (CommandInstance instance : instanceList) {
			createCommandPane(commandPanes.size());
			ICommandPane commandPane = commandPanes.get(commandPanes.size() - 1);
			
			if (instance instanceof Register<?>) {
				commandPane.setCommandInstance(instance, instance.getCommand().getName(), 
						registerParameterMap.get((Register<?>) instance));
			} else if (instance instanceof Trigger) {
				commandPane.setCommandInstance(instance, ((Trigger) instance).getName(), instance.getParameters());
			} else if (instance instanceof EmptyCommandInstance) {
				EmptyCommandInstance	cmdInst = (EmptyCommandInstance) instance;
				// Placeholders get a null instance but keep their name and void parameters.
				commandPane.setCommandInstance(null, ((EmptyCommandInstance) instance).getName(), cmdInst.getParameters());				
			}
		}
	}
	
	/**
	 * Linear search by exact name; null for null or empty input or no match.
	 */
	private CommandInstance findExistingCommand(List<? extends CommandInstance> cmdList, String cmdName) {
		if (cmdList == null  || cmdName == null || cmdName.isEmpty()) {
			return null;
		}
		
		for (CommandInstance cmdInst : cmdList) {
			if (cmdInst.getName().equals(cmdName)) {
				return cmdInst;
			}
		}
		return null;
	}
	
	/**
	 * Linear search by exact parameter name; false for null or empty input or no match.
	 */
	private boolean isParameterExisting(List<Parameter<?>> paramList, String paramName) {
		if (paramList == null  || paramName == null || paramName.isEmpty()) {
			return false;
		}
		
		for (Parameter<?> param : paramList) {
			if (param.getName().equals(paramName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Creates a commandPane at index position.
	 * @param index Creates new pane before pre-existing pane at this index
	 */
	public void createCommandPane(int index) {
		ICommandPane	commandPane;
		// Same style choice as redraw, read from the current view flags.
		if (conciseView.get()) {
			commandPane = new ConciseCommandPane(addressBitView.get());
		} else {
			commandPane = new VerboseCommandPane();
		}
		commandPane.setParent(this);		
		addCommandPane(index, commandPane);		
	} 
	
	private void addCommandPane(int index, ICommandPane commandPane) {
		// Valid because vBox children and commandPanes always hold the same panes in the same
		// order.
		int		gridRow = index;
		vBox.getChildren().add( gridRow, (Parent)commandPane );
		
		commandPanes.add(index, commandPane);
		
		if (commandPane instanceof VerboseCommandPane) {
			VerboseCommandPane	verboseCommandPane = (VerboseCommandPane) commandPane;
			// Gives the new pane's nodes the click handler that dismisses open search lists.
			setPaneListener(verboseCommandPane);
			addListView(verboseCommandPane);		
			TextField textField = verboseCommandPane.getCommandNameField();
			// addListView must run first, since the key handler receives the list paired with this
			// pane.
			textField.setOnKeyPressed(new FieldSearchEventHandler(controllerViewMap.getValue2(verboseCommandPane), this));				
		}
	}
	
	private void addListView(VerboseCommandPane commandPane) {
		ListView<String>	listView = new ListView<String>();
		// Wraps this control's default dispatcher together with the list and the pane's name
		// field, and installs it as the list's dispatcher.
		SearchViewDispatcher	eventDispatcher = new SearchViewDispatcher(this.getEventDispatcher(), this, 
										listView, commandPane.getCommandNameField());
		listView.setEventDispatcher(eventDispatcher);

		// The list starts hidden; showSearchResults only fills it.
		listView.setVisible(false);
		sizeListView(listView, commandPane);
		controllerViewMap.put(commandPane, listView);			// catalog the control-view pair

		// Add list view to the glass pane so it floats over the application
		glassPane.getChildren().add(listView);		
	}
	
	private void sizeListView(ListView<String> listView, final VerboseCommandPane commandPane) {
		// Height is fixed at FIELD_HEIGHT, width is the name field's width plus one, and x follows
		// the field's layoutX.
		final double FIELD_HEIGHT = 74.8;
		final TextField textField = commandPane.getCommandNameField();
		
		listView.setPrefHeight(FIELD_HEIGHT);
		listView.setMaxHeight(FIELD_HEIGHT);
		listView.setMinHeight(FIELD_HEIGHT);			
		listView.prefWidthProperty().bind(textField.widthProperty().add(1));
		listView.layoutXProperty().bind(textField.layoutXProperty());
		
		// y is the pane's layoutY plus the field's bottom edge, the field height and 6, minus the
		// scroll offset. For example, pane y 100, field maxY 30 and height 25 give 161; with VBox
		// height 1000, viewport 400 and vvalue 0.5 the offset is 300, so y is -139. Only pane y,
		// field y and vvalue changes recompute it.
		listView.layoutYProperty().bind( new DoubleBinding() {
			{ bind(commandPane.layoutYProperty()); bind(textField.layoutYProperty()); bind(vvalueProperty()); }
			@Override protected double computeValue() {
				double			paneYLayout = commandPane.getLayoutY();
				double			textFieldYLayout = textField.getBoundsInParent().getMaxY();
				double			baseVal = paneYLayout + (textFieldYLayout + textField.getHeight() + 6);

				Bounds			bounds = viewportBoundsProperty().get();
				// Before the first layout there are no viewport bounds, so no scroll offset is
				// applied.
				if (bounds == null) {
					return baseVal;
				}
				double			totalDiff = vBox.getHeight() - viewportBoundsProperty().get().getHeight();
				double			offset = totalDiff * vvalueProperty().get();
				return baseVal - offset;
			} 
		} );		
	}
	
	/**
	 * Matches by identity and inserts after the match; a pane not in the list adds nothing.
	 */
	public void createCommandPane( ICommandPane preceedingCommandPane ) {
		for ( int i =0;i < commandPanes.size();i++ ) {
			if ( preceedingCommandPane == commandPanes.get(i) ) {
				createCommandPane(i + 1);
			}
		}
	}
	
	/**
	 * Remove a command pane from the vertical list of panes.
	 * @param commandPane The command pane to remove
	 */
	public void removeCommandPane(ICommandPane commandPane) {
		// A verbose pane's list leaves both the map and the glass pane before the pane itself
		// goes.
		if (commandPane instanceof VerboseCommandPane) {
			VerboseCommandPane	verboseCommandPane = (VerboseCommandPane) commandPane;
			ListView<String> listView = controllerViewMap.removeValue1(verboseCommandPane);
			glassPane.getChildren().remove(listView);
		}
		
	  	// The pane must be in vBox; otherwise indexOf gives -1 and remove throws
	  	// IndexOutOfBoundsException.
	  	int				gridRow = vBox.getChildren().indexOf(commandPane);
	  	vBox.getChildren().remove(gridRow); 	
	  	commandPanes.remove(commandPane);
	}
	
	/**
	 * Display the search results for a Command in a search list box.
	 * @param commandPane The commandPane
	 */
	public void showSearchResults(VerboseCommandPane commandPane) {		
		ListView<String>	listView = controllerViewMap.getValue2(commandPane);
		// Matches come from the autocomplete library for the field's current text; visibility is
		// not changed here.
		ObservableList<String>	names = FXCollections.observableArrayList(searchManager.getOrderedMatches(commandPane.getCommandNameField().getText()));		
		listView.setItems(names);	
	}
	
	/**
	 * Hide any search results that are currently visible in the search list box.
	 */
	public void hideListView() {
		for (ListView<String>	listView : controllerViewMap.values2()) {
			if (listView.isVisible()) {
				// Closing each visible list also commits each pane's typed name.
				closeListView(listView);
			}
		}
	}
	
	public void writeCommand(CommandInstance commandInstance) {
		// A null instance becomes an ERROR event with a fixed message.
		if (commandInstance == null) {
			sendCommandEvent("Command not found", CommandEvent.ERROR);		
			return;
		}
		try { 
			commandInstance.write();
			if (commandInstance instanceof Register<?>) {
				Register<?>		register = (Register<?>) commandInstance;
				// Registers are read back after writing, so the WRITE event follows the device's
				// value.
				register.read();
			}
			sendCommandEvent(commandInstance, CommandEvent.WRITE);
			
			// Writing PAGE with any value but 255 switches phase: the current phase's PAGE data
			// picks the device phase, and setting phaseProperty rebinds all panes. The casts
			// assume PAGE is an IntegerRegister.
			if (commandInstance.getCommand().getName().equals("PAGE")) {
				IntegerRegister 	register = (IntegerRegister) commandInstance;
				int				pageValue = register.valueProperty().get();
				if (pageValue != 255) {
					PowerSystem	powerSystem = ApplicationManager.getInstance().getPowerSystem();	
					Phase		phase = phaseProperty.get();
					Device      device = powerSystem.getDevice(phase);
					IntegerRegister		pageRegister = (IntegerRegister) phase.getRegister("PAGE");
					
					int					phaseNumber = pageRegister.getData();
					Phase				nextPhase = device.getPhase(phaseNumber);           
					phaseProperty.set(nextPhase);
				}
			}			
		} catch (MessageException e) {
			// Any MessageException from write or read-back becomes an ERROR event carrying its
			// message.
			sendCommandEvent(e.getMessage(), CommandEvent.ERROR);
		}
	}	
	
	public void readCommand(Register<?> register) {
		if (register == null) {				// Parameter validation
			sendCommandEvent("Command not found", CommandEvent.ERROR);
			return;
		}
		try {
			// Only reads; a MessageException becomes an ERROR event instead of a READ event.
			register.read();
			sendCommandEvent(register, CommandEvent.READ);		
		} catch (MessageException e) {
			sendCommandEvent(e.getMessage(), CommandEvent.ERROR);
		}
	}
	
	/**
	 * Open a command search stage.
	 * @param commandPane The command pane the search is opened for
	 */
	public void openCommandSearch(VerboseCommandPane commandPane) {
		Phase	phase = phaseProperty.get();		
		// deviceName is null here if the phase never changed.
		CommandSearchStage commandSearchStage = new CommandSearchStage(deviceName, phase, commandPane);
		commandSearchStage.show();
	}
	
	public void closeListView(ListView<String> listView) {
		VerboseCommandPane verboseCommandPane = controllerViewMap.getValue1(listView);
		String command = verboseCommandPane.getCommandNameField().getText();	
		Phase	phase = phaseProperty.get();
		// The typed text is uppercased for lookup, so "vout" finds "VOUT", but the pane keeps the
		// text as typed. A match replaces the active parameters with the instance's full list; no
		// match keeps them.
		CommandInstance commandInstance = phase.getCommandInstance(command.toUpperCase());	
		if (commandInstance == null) {			// Command not found	
			verboseCommandPane.setCommandInstance(null, command, verboseCommandPane.getActiveParameters());
		} else {
			verboseCommandPane.setCommandInstance(commandInstance, command, commandInstance.getParameters());
		}
		listView.setVisible(false);
	}
	
	/**
	 * Scroll the list of matching commands to the selected item
	 * @param listView The listView
	 */
	public void updateListView(ListView<String> listView ) {
		// Nothing selected gives index -1.
		listView.scrollTo(listView.getSelectionModel().getSelectedIndex());
	}
	
	/**
	 * Saves the panes as a named set in the project's library, with no ordering, unlike
	 * getCommandLabels.
	 */
	public void addCommandSet(String label) {
		CommandSetLibrary	library = ApplicationManager.getInstance().getProject().getCommandSetLibrary();
		
		//Use a set to avoid string duplicates
		Set<String> labelSet = new HashSet<String>();
		
		for (ICommandPane commandPane : commandPanes) {
			CommandInstance commandInstance = commandPane.getCommandInstance();	
			if (commandInstance == null) {
				String cmdName = commandPane.getCommandName();
				if (!cmdName.isEmpty()) {
					labelSet.add(cmdName);
				}
			} else if (commandInstance instanceof Register<?>) { 							
				for (Parameter<?> parameter : commandPane.getActiveParameters()) {
					if (parameter instanceof VoidParameter) {
						// A register yields one label per active parameter; void parameters are
						// labelled with the register's name, real ones by the parameter alone.
						labelSet.add(CommandSetLibrary.getCommandString(((Register<?>)commandInstance).getName(),(VoidParameter)parameter));
					} else {
						labelSet.add(CommandSetLibrary.getCommandString(parameter));
					}
				}
			} else if (commandInstance instanceof Trigger) {
				// Triggers and unmatched typed names are stored as bare command names.
				labelSet.add(commandInstance.getCommand().getName());
			}			
		}
		library.addCommandSet(label, labelSet, false);	
	}
	
	public Set<String> getCommandLabels() {
		// Keeps pane order, unlike addCommandSet; void parameter labels use the pane's typed name
		// rather than the register name.
		Set<String> labelSet = new LinkedHashSet<String>();
		for (ICommandPane commandPane : commandPanes) {
			CommandInstance commandInstance = commandPane.getCommandInstance();
			String cmdName = commandPane.getCommandName();
			if (commandInstance == null && cmdName.isEmpty()) continue;
			
			if (commandInstance instanceof Register<?>) {
				for (Parameter<?> parameter : commandPane.getActiveParameters()) {
					if (parameter instanceof VoidParameter) {
						labelSet.add(CommandSetLibrary.getCommandString(cmdName, (VoidParameter)parameter));
					} else {
						labelSet.add(CommandSetLibrary.getCommandString(parameter));
					}
				}
			} else if (commandInstance instanceof Trigger) {
				String commandName = commandPane.getCommandInstance().getCommand().getName();
				labelSet.add(commandName);
			} else labelSet.add(cmdName);
		}
		return labelSet;
	}
	
	public void removeCommandSet(String label) {
		CommandSetLibrary	library = ApplicationManager.getInstance().getProject().getCommandSetLibrary();
		library.removeSet(label);		
	}
	
	public void clearCommandPanes() {
		// Iterates a copy because removal changes commandPanes; ends with one fresh empty pane.
		List<ICommandPane> commandPanesCopy = new ArrayList<>(commandPanes);
		for (ICommandPane commandPane : commandPanesCopy) {
			removeCommandPane(commandPane);		// Deletes command pane
		}
		createCommandPane(0);	
	}
	
	/**
	 * @param cmdName The command name to be validated 
	 * @return True if the command string matches a Register or a Trigger name.
	 */
	public boolean isInCmdLibary(String cmdName) {
		Phase	phase = phaseProperty.get();
		// Exact-case lookup in the current phase, unlike closeListView, which uppercases first.
		if ((phase.getRegister(cmdName) == null) && (phase.getTrigger(cmdName) == null)) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public EventDispatchChain append(EventDispatcher eventDispatcher) {
		this.eventDispatchers.add(eventDispatcher);
		return this;
	}	
	
	@Override
	public Event dispatchEvent(Event event) {
		// Each dispatcher gets the event in list order with this object as the chain; their
		// results are ignored and the original event is returned.
		for (EventDispatcher eventDispatcher : eventDispatchers) {
			eventDispatcher.dispatchEvent(event, this);
		}
		return event;		
	}
	
	@Override
	public EventDispatchChain prepend(EventDispatcher eventDispatcher) {
		this.eventDispatchers.add(0, eventDispatcher);
		return this;
	}
	
	public SimpleBooleanProperty addressBitViewProperty() {
		return this.addressBitView;
	}
	
	public SimpleBooleanProperty conciseViewProperty() {
		return this.conciseView;
	}	
	
	public SimpleBooleanProperty trackSelectedRailProperty() {
		return this.trackSelectedRailProperty;
	}
	

	private void sendCommandEvent(Object source, EventType<CommandEvent> eventType) {
		// Sends through this control's own dispatcher; the source is either a command instance or
		// an error message string.
		EventDispatcher eventDispatcher = this.getEventDispatcher();
		eventDispatcher.dispatchEvent(new CommandEvent(source, this, eventType), this );	
	}
	
	/**
	 * Rebuilds every pane in the current style, copying name, instance and active parameters into
	 * the new pane before the old one is reset and removed.
	 */
	private void redraw() {
		List<ICommandPane> commandPanesCopy = new ArrayList<>(commandPanes);
		List<ICommandPane> newCommandPanes = new ArrayList<>();
		for (ICommandPane oldCommandPane : commandPanesCopy) {
			String cmdName = oldCommandPane.getCommandName();
			ICommandPane newCommandPane;
			if (conciseView.get()) {
				newCommandPane = new ConciseCommandPane(addressBitView.get());
			} else {
				newCommandPane = new VerboseCommandPane();
			}
			newCommandPanes.add(newCommandPane);
			newCommandPane.setParent(this);	
			
			CommandInstance cmdInstance = oldCommandPane.getCommandInstance();
			if (cmdInstance != null) {
				newCommandPane.setCommandInstance(cmdInstance, cmdName, oldCommandPane.getActiveParameters());
			} else {
				newCommandPane.setCommandInstance(null, cmdName, oldCommandPane.getActiveParameters());
			}
			// The active parameters must be read above before this reset clears them.
			oldCommandPane.setCommandInstance(null, cmdName, null);
			removeCommandPane(oldCommandPane);
		}
		
		// Adding happens after all removals, so indexes 0 to n-1 are valid and the old order is
		// kept.
		for (int i = 0; i < newCommandPanes.size(); i++) {
			addCommandPane(i, newCommandPanes.get(i));
		}		
	}
}
