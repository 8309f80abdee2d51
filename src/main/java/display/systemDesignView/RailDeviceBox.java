/*
 * Draws a rail device in the system map as a bordered box that switches between two layouts: a
 * power view with the name field, a subclass-supplied device pane and a right-hand column of phase
 * dots, and a phase list view with a second name field above the phase labels. The constructor
 * builds everything in a fixed order: it captures the rail, then builds the layout, listeners and
 * the reference-phase connection, then the tooltip and name bindings, then the phase column, and
 * then applies the current view. The phase column takes drag-and-drop gestures, checks the dragged
 * device label and routes each drop to the donut dot's handlers. Phase dots and phase labels are
 * kept in two parallel lists that share an index per phase, and dispose tears all of it down.
 */
package display.systemDesignView;

import connect.PhaseConnectable;

import display.monitorView.MonitorConfig;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventHandler;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import system.Phase;
import system.PowerSystem;
import system.Rail;
import system.behavior.RailCheckBehavior;

/**
 * Graphical representation of a schematic rail (device border + sharing edges)
 */
public abstract class RailDeviceBox extends DeviceBox implements PhaseConnectable {
	/**
	 * Shared monitor configuration whose filters the static block below all switch on.
	 */
	public static MonitorConfig MONITOR_CONFIG_ALL_ENABLED = new MonitorConfig();
	
	static {
		MONITOR_CONFIG_ALL_ENABLED.setAllFilters(true);
	}
	/**
	 * Set by connect and cleared by disconnect; dispose calls disconnect only while this is set.
	 */
	private boolean bConnected;
	/**
	 * Tooltip text, recomputed from the owner device's string form whenever the rail's phase list
	 * changes.
	 */
	protected SimpleStringProperty tooltipDisplayProperty = new SimpleStringProperty();
	Tooltip tooltip;
	/**
	 * Taken from the owner device's connectable in the constructor; it must be set before the init
	 * methods run, because they read its phases and reference phase.
	 */
	Rail rail;
	private static final double INSET = 4.0;
	protected Phase connectedPhase;
	protected VBox shareEdgeBox = new VBox();
	/**
	 * Second name field used only in the phase list view, since devDisplayNameTextField already
	 * has centerBox as its parent and a JavaFX node can have just one parent.
	 */
	protected final TextField devDisplayNameTextField2 = new TextField();
	protected final VBox phaseListViewVBox = new VBox();
	private ChangeListener<SystemMap.SystemViewChoice> viewChangeListener;
	/**
	 * Parallel to phaseDotList: the same index refers to the same phase in both lists, which
	 * removePhase relies on.
	 */
	protected ObservableList<PhaseLabel> phaseLabelList = FXCollections.observableArrayList();
	protected ObservableList<PhaseDot>    phaseDotList   = FXCollections.observableArrayList();
	protected DonutPhaseDot donutPhaseDot;
	/**
	 * Remembered so that switchView can reapply the matching selected or unselected style after a
	 * view change.
	 */
	private boolean bSelected;
	
	
	/**
	 * Two background layers, black and a theme color, paired one-to-one with the two insets in the
	 * next constant.
	 */
	protected static final String RAIL_BACKGROUND_COLOR1 = "-fx-background-color: black, -fx-text-color-6; ";
	protected static final String RAIL_BACKGROUND_INSETS1 = "-fx-background-insets: 3, 4 0 4 29; -fx-background-radius: 4, 0 4 4 0, 0, 0, 0; ";
	
	
	protected static final String PHASE_VIEW_DEFAULT_STYLE  = RAIL_BACKGROUND_COLOR1+RAIL_BACKGROUND_INSETS1+"-fx-border-color:transparent; -fx-border-width:2; -fx-border-radius:4;";
	protected static final String PHASE_VIEW__SELECTED_STYLE = RAIL_BACKGROUND_COLOR1+RAIL_BACKGROUND_INSETS1+"-fx-border-color:rgb(43,132,222); -fx-border-width:2; -fx-border-radius:4;";
	
	
	/**
	 * Five background layers, matched in order by the five insets and radii in
	 * RAIL_BACKGROUND_INSETS.
	 */
	protected static final String RAIL_BACKGROUND_COLOR = "-fx-background-color: black, linear-gradient(to right, hsb(0, 0%, 40%), hsb(0, 0%, 85%) 33%, hsb(0, 0%, 30%)), -fx-text-color-6, linear-gradient(from 0% 0% to 100% 100%, hsb(0, 0%, 30%), hsb(0, 0%, 50%), hsb(0, 0%, 30%)), linear-gradient(from 0% 0% to 100% 100%, hsb(0, 0%, 30%), hsb(0, 0%, 50%), hsb(0, 0%, 30%)); ";
	protected static final String RAIL_BACKGROUND_INSETS = "-fx-background-insets: 3, 4 4 4 96, 4 13 4 29, 46 20 31 38, 69 20 8 38; -fx-background-radius: 4, 0 4 4 0, 0, 0, 0; ";
	protected static final String RAIL_DEFAULT_STYLE  = RAIL_BACKGROUND_COLOR+RAIL_BACKGROUND_INSETS+"-fx-border-color:transparent; -fx-border-width:2; -fx-border-radius:4;";
	protected static final String RAIL_SELECTED_STYLE = RAIL_BACKGROUND_COLOR+RAIL_BACKGROUND_INSETS+"-fx-border-color:rgb(43,132,222); -fx-border-width:2; -fx-border-radius:4;";

	private static final String NAME_STYLE = "-fx-background-color: transparent; -fx-text-fill: white; -fx-stroke: transparent; -fx-border-color: transparent;";
	
	
	/**
	 * The init calls must stay in this order: initHBox creates the tooltip that initBinding binds,
	 * and initShareEdge fills shareEdgeBox, which initLayout has already placed.
	 */
	public RailDeviceBox(RailDevice device) {
		super(device);
		this.rail = (Rail) getOwnerDevice().getConnectable();
		initPhaseListViewVBox();
		initHBox();
		initBinding();
		initShareEdge();
		// Applies the map's current view choice so that the box starts in the right layout and
		// style.
		switchView(mapManager.getSystemMap().getSystemViewChoice());
	}
	
	private void initPhaseListViewVBox() {
		phaseListViewVBox.getChildren().add(devDisplayNameTextField2);		
		devDisplayNameTextField2.setStyle(NAME_STYLE);
		devDisplayNameTextField2.setAlignment(Pos.CENTER_LEFT);
		// Makes the phase list layout follow the box's size, so it fills the centre when swapped
		// in.
		phaseListViewVBox.prefWidthProperty().bind(widthProperty());
		phaseListViewVBox.prefHeightProperty().bind(heightProperty());
	}

	private void initBinding() {
		// The binding depends on the rail's phase list, so any add or remove invalidates it and
		// the text is read again from the owner device.
		tooltipDisplayProperty.bind(new StringBinding() {
			{ super.bind(rail.getPhases());
			}
			@Override
			protected String computeValue() {
				return ownerDevice.toString();
			}
		});
		// tooltip is non-null here only because initLayout, called from initHBox, created it
		// earlier.
		tooltip.textProperty().bind(tooltipDisplayProperty);	
		// Edits in either the name field or the device's display name property show up in the
		// other.
		devDisplayNameTextField2.textProperty().bindBidirectional(ownerDevice.deviceDisplayNameProperty());
	}
	
	protected void initHBox() { 
		initConstraints();
		initLayout();	
		initDeviceListeners();
		// Marks the box as connected to the rail's reference phase.
		connect(rail.getReferencePhase());
	}

	private void initDeviceListeners() {
		// The field's own dispatcher is kept and wrapped, so every event still goes through normal
		// handling after the check below.
		EventDispatcher initialDispatcher = devDisplayNameTextField2.getEventDispatcher();
		devDisplayNameTextField2.setEventDispatcher(new EventDispatcher() {

			@Override
			public Event dispatchEvent(Event event, EventDispatchChain tail) {
				// swallow right clicks on the name field
				if (event instanceof MouseEvent) {
		            MouseEvent mouseEvent=((MouseEvent)event);
		            // A secondary-button mouse event is marked consumed before it is handed on to
		            // the original dispatcher.
		            if (mouseEvent.getButton() == MouseButton.SECONDARY ) {
		            	event.consume();
		            }
				}
	            return initialDispatcher.dispatchEvent(event, tail);
			}
		});
		
		viewChangeListener = new ChangeListener<SystemMap.SystemViewChoice>() {
			// This gets fired whenever the view choice is changed
			@Override
			public void changed(ObservableValue<? extends SystemMap.SystemViewChoice> ov, SystemMap.SystemViewChoice value, SystemMap.SystemViewChoice new_value) {
				switchView(new_value);
			}	
		};
		
		// Registered under the device id, and removed in dispose by listener only.
		mapManager.getSystemMap().addViewChangeListener(ownerDevice.getDeviceId(), viewChangeListener);
	}
	
	/**
	 * Teardown mirrors setup: it unbinds and removes the listeners before their targets are set to
	 * null, disposes each dot and label before the lists are cleared, disconnects only if
	 * connected, and then lets the parent class dispose.
	 */
	@Override
	public void dispose() {
		destroyDevicePane();
		mapManager.getSystemMap().removeViewChangeListener(viewChangeListener);
		viewChangeListener = null;
		
		phaseListViewVBox.prefWidthProperty().unbind();
		phaseListViewVBox.prefHeightProperty().unbind();
		
		tooltip.textProperty().unbind();	
		tooltipDisplayProperty.unbind();
		Tooltip.uninstall(centerBox, tooltip);
		
		devDisplayNameTextField2.textProperty().unbindBidirectional(ownerDevice.deviceDisplayNameProperty());
		devDisplayNameTextField2.setEventDispatcher(null);
		
		destroyDevicePane();
		
		// This must come before shareEdgeBox and donutPhaseDot are set to null, because it
		// dereferences both.
		removeShareEdgeBoxListeners();
		shareEdgeBox.getChildren().clear();
		shareEdgeBox = null;
		
		donutPhaseDot.dispose();
		donutPhaseDot = null;
		
		for (PhaseDot phaseDot: phaseDotList) {
			phaseDot.dispose();
		}
		
		for (PhaseLabel phaseLabel: phaseLabelList) {
			phaseLabel.dispose();
		}
		phaseListViewVBox.getChildren().clear();
		
		phaseLabelList.clear();
		phaseDotList.clear();
		
		if (bConnected) {
			disconnect();
		}
		super.dispose();
	}

	private void initConstraints() {
		ColumnConstraints col0 = new ColumnConstraints();
		col0.setHgrow(Priority.NEVER);
		ColumnConstraints col1 = new ColumnConstraints();
		col1.setHgrow(Priority.ALWAYS);
	}

	private void initLayout() {
		// The subclass supplies the pane shown in the middle of the power view.
		centerBox.setCenter(initDevicePane());
		devDisplayNameTextField.setStyle(NAME_STYLE);
		devDisplayNameTextField.setAlignment(Pos.CENTER_LEFT);
		centerBox.setTop(devDisplayNameTextField);
		// The initial text is only a placeholder until initBinding binds the text property.
		tooltip = new Tooltip(toString()); 
		Tooltip.install(centerBox, tooltip);
		((BorderPane)centerBox.getParent()).setRight(shareEdgeBox);//TODO move to other view
	}

	protected abstract Pane initDevicePane();
	protected abstract void destroyDevicePane();

	private void initShareEdge() {
		RailDevice ownerRailDevice = (RailDevice) getOwnerDevice();
		
		// The donut dot is always the first child of the phase column, above the per-phase dots.
		donutPhaseDot = new DonutPhaseDot(ownerRailDevice);
		shareEdgeBox.getChildren().add(donutPhaseDot);
		// the donut is shown only while the rail can still take more phases
		donutPhaseDot.visibleProperty().bind(new BooleanBinding() {
			{ super.bind(((RailDevice)ownerDevice).getPhases());
			}
			
			@Override
			protected boolean computeValue() {				
				
				// With no check behavior the maximum stays 0, so the donut is hidden. With a
				// maximum of 4, three phases show it and four hide it.
				RailCheckBehavior rcb = ((RailDevice)ownerDevice).getRail().getRailCheckBehavior();
				int maxPhaseCount = 0;
				
				if (rcb != null) {
					maxPhaseCount = rcb.getMaxPhaseCount();
				}

				if (((RailDevice)ownerDevice).getPhases().size() < maxPhaseCount) {
					return true;
				}

				return false;
			}
		});

		Rail rail = (Rail)getOwnerDevice().getConnectable();
		int phaseCount = rail.getPhases().size();
		// Adds one dot and one label per phase in rail order, which sets up the shared index used
		// by removePhase.
		for (int i=0; i<phaseCount; i++) {
			
			Phase phase = rail.getPhases().get(i);	
			
			addPhaseDot(ownerRailDevice, phase);
			
			addPhaseLabel(ownerRailDevice, phase);
		}

		
		shareEdgeBox.setPadding(new Insets(INSET, 2, INSET, INSET));
		shareEdgeBox.alignmentProperty().set(Pos.BASELINE_LEFT);
		shareEdgeBox.setSpacing(3);
		// The preferred width equals INSET (4.0), the same value as the side padding.
		shareEdgeBox.setPrefWidth(INSET);
		addShareEdgeBoxListeners();
	}
	
	protected abstract void addPhaseDot(RailDevice ownerRailDevice, Phase phase);
	
	protected abstract void addPhaseLabel(RailDevice ownerRailDevice, Phase phase);

	/**
	 * A drop is allowed only if the dragboard holds a string and the owner device is not enabled.
	 * The source must also be one of three things: a rail box with the same device label, the part
	 * library list whose dragged string equals this label, or a phase dot that belongs to another
	 * device and has the same label. Because && binds tighter than ||, each of the three source
	 * tests is a complete alternative.
	 */
	private boolean isDropConditionMeet(DragEvent event) {
		Object gestureSource = event.getGestureSource();
		String boxDeviceLabel = getDeviceLabel();
		
		if (event.getDragboard().hasString() &&
			!((RailDevice)ownerDevice).isEnabled() &&
			(gestureSource instanceof RailDeviceBox && ((RailDeviceBox)gestureSource).getDeviceLabel().equals(boxDeviceLabel) ||
			gestureSource == PartLibraryPane.listView && event.getDragboard().getString().equals(boxDeviceLabel) ||
			gestureSource instanceof PhaseDot && ((PhaseDot)gestureSource).getOwnerDevice() != ownerDevice && 
			((PhaseDot)gestureSource).getDeviceLabel().equals(boxDeviceLabel))
			) {
			return true;
		}
		
		return false;
	}

	private void addShareEdgeBoxListeners() {		
		shareEdgeBox.setOnDragEntered(new EventHandler<DragEvent>() {
			public void handle(DragEvent event) {
				if (isDropConditionMeet(event)) {
					// Highlights the donut while a valid gesture is over the column; the matching
					// exit handler clears it.
					donutPhaseDot.highlight(true);
					event.consume();
				}
			}
		});
		
		shareEdgeBox.setOnDragOver(new EventHandler<DragEvent>() {
			public void handle(DragEvent event) {
				// Without accepting a transfer mode here, JavaFX would not deliver the drop event
				// to this node.
				if (isDropConditionMeet(event)) {
					/* allow for both copying and moving, whatever user chooses */
					event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
					event.consume();
				}
			}
		});
		
		shareEdgeBox.setOnDragDropped(new EventHandler<DragEvent>() {
			public void handle(DragEvent event) {
				/* if there is a string data on dragboard, read it and use it */

				Dragboard db = event.getDragboard();
				boolean success = false;
				Object gestureSource = event.getGestureSource();

				// The condition is checked again at drop time, and the dragboard string is treated
				// as the device name.
				if (isDropConditionMeet(event)) {

					String deviceName = db.getString();

					// The branches test the same three sources that the drop condition allows, so
					// every accepted drop reaches exactly one donut handler before success is set.
					if (gestureSource instanceof RailDeviceBox) {
						donutPhaseDot.dropRailDeviceHandler(deviceName);
					} else if (gestureSource instanceof PhaseDot && ((PhaseDot) gestureSource).getOwnerDevice() != ownerDevice) {
						PhaseDot phaseDot = (PhaseDot) gestureSource;
						donutPhaseDot.dropPhaseDotHandler(deviceName, phaseDot);
					} else if (gestureSource == PartLibraryPane.listView && deviceName.equals(getDeviceLabel())) {
						donutPhaseDot.dropPartLibHandler(deviceName);
					}

					success = true;
				}

				/* let the source know whether the string was successfully transferred and used */
			    event.setDropCompleted(success);
			    
			    event.consume();
			}
		});
		
		shareEdgeBox.setOnDragExited(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				// Clears the highlight on every exit, whether or not the gesture was valid.
				donutPhaseDot.highlight(false);   
				event.consume();
			}
		});
		
	}
	
	private void removeShareEdgeBoxListeners() {
		// Unbinds the donut's visibility here too, so dispose releases its binding to the device's
		// phase list.
		donutPhaseDot.visibleProperty().unbind();
		
		shareEdgeBox.setOnDragEntered(null);
	    
		shareEdgeBox.setOnDragOver(null);
		
		shareEdgeBox.setOnDragDropped(null);

		shareEdgeBox.setOnDragExited(null);
	}
	
	/**
	 * The result depends only on the phase count: one phase gives false, and any other count gives
	 * true.
	 */
	protected boolean isRemovable(Phase phase) {
		Rail rail = (Rail) getOwnerDevice().getConnectable();
		
		// If the number of phases on the rail is 1,
		// then we should not remove any phases.
		int numberOfPhases = rail.getPhases().size();
		if (numberOfPhases == 1) {
			return false;
		}
		return true;
	}

	protected boolean isMergeable(RailDevice srcDevice) {
		// Whether the rails can be merged is decided entirely by the PowerSystem singleton.
		Rail targetRail = (Rail) getOwnerDevice().getConnectable();//RailDevice->DeviceBox->Connectable->Rail
		Rail srcRail = (Rail) srcDevice.getConnectable();

		PowerSystem system= PowerSystem.getInstance();
		return system.isMergeable(srcRail, targetRail);
	} 
	
	protected boolean isMergeable(Phase phase) {
		PowerSystem system= PowerSystem.getInstance();
		// The source rail is the one that the power system reports as owning the given phase.
		Rail sourceRail = system.getRail(phase);
		Rail targetRail = (Rail) getOwnerDevice().getConnectable();//RailDevice->DeviceBox->Connectable->Rail
		return system.isMergeable(sourceRail, targetRail);
	}
	
	protected void removeAllPhases() {
		// Iterating from the end keeps the indices of the entries not yet visited valid while
		// entries are removed.
		for (int index = phaseDotList.size()-1; index >=0; index--) {
			PhaseDot phaseDot = phaseDotList.get(index);
			removePhaseDot(phaseDot);
		}
		
		for (int index = phaseLabelList.size()-1; index >=0; index--) {
			PhaseLabel phaseLabel = phaseLabelList.get(index);
			removePhaseLabel(phaseLabel);
		}
	
	}

	private void removePhaseDot(PhaseDot phaseDot) {
		// The owner reference is cleared before the dot leaves the list and the column and is
		// disposed.
		phaseDot.setOwnerDevice(null);
		phaseDotList.remove(phaseDot);
		shareEdgeBox.getChildren().remove(phaseDot);
		phaseDot.dispose();
	}

	private void removePhaseLabel(PhaseLabel phaseLabel) {
		phaseLabel.setOwnerDevice(null);
		phaseLabelList.remove(phaseLabel);
		phaseListViewVBox.getChildren().remove(phaseLabel);
		phaseLabel.dispose();
	}

	/**
	 * The same index is used in both lists, so they must still be parallel when this is called.
	 */
	protected void removePhase(int index) {
		PhaseDot phaseDot = phaseDotList.get(index);
		removePhaseDot(phaseDot);
		
		PhaseLabel phaseLabel = phaseLabelList.get(index);
		removePhaseLabel(phaseLabel);
	}

	/**
	 * The subclass hooks append a dot and a label, which keeps the two lists in step.
	 */
	protected void addPhase(Phase phase) {
		RailDevice ownerRailDevice = (RailDevice) getOwnerDevice();
		addPhaseDot(ownerRailDevice, phase);
		addPhaseLabel(ownerRailDevice, phase);
	}
	
	@Override
	public void connect(Phase phase) {
		// Only records the phase and the flag; nothing else is notified.
		connectedPhase = phase;
		bConnected = true;
	}

	@Override
	public void disconnect() {
		bConnected = false;
		connectedPhase = null;
	}
	
	protected void setStylePowerViewUnselected() {
		setStyle(RAIL_DEFAULT_STYLE);
	}
	
	protected void setStylePowerViewSelected() {
		setStyle(RAIL_SELECTED_STYLE);
	}
	
	protected void setStylePhaseViewUnselected() {
		setStyle(PHASE_VIEW_DEFAULT_STYLE);
	}
	
	protected void setStylePhaseViewSelected() {
		setStyle(PHASE_VIEW__SELECTED_STYLE);
	}
	
	@Override
	protected void setStyle(boolean selected) {
		this.bSelected = selected;
		if (bSelected) {
			switch (viewChoice) {
			case PHASE_LIST_VIEW:
				setStylePhaseViewSelected();
				break;
				
			case POWER_VIEW:
			default:
				setStylePowerViewSelected();
			}
		} else {
			switch (viewChoice) {
			case PHASE_LIST_VIEW:
				setStylePhaseViewUnselected();
				break;
				
			case POWER_VIEW:
			default:
				setStylePowerViewUnselected();
			}
			
		}
	}
	
	@Override
	protected void switchView(SystemMap.SystemViewChoice view) {
		// The power view shows centerBox with the phase column on the right, and the phase list
		// view shows phaseListViewVBox with no right node. Any other choice changes only the
		// style, which is reapplied in every case so that selection stays visible in the new
		// layout.
		viewChoice = view;
		switch (viewChoice) {
		case POWER_VIEW:
			phaseListViewVBox.setVisible(false);
			setCenter(centerBox);	
			setRight(shareEdgeBox);
			break;

		case PHASE_LIST_VIEW:
			phaseListViewVBox.setVisible(true);
			setCenter(phaseListViewVBox);	
			setRight(null);
			break;

		default:
			break;
		}
		setStyle(bSelected);
	}

	protected Bounds getDonutPhaseDotBoundsInDevice() {
		// Adds the donut's offset inside the column to the column's offset inside its parent. With
		// the column at x 120 and the donut at x 4, the result starts at x 124, with the donut's
		// own width and height.
		Bounds shareEdgeBounds = shareEdgeBox.getBoundsInParent();
		Bounds donutBounds = donutPhaseDot.getBoundsInParent();
		return new BoundingBox(shareEdgeBounds.getMinX() + donutBounds.getMinX(), shareEdgeBounds.getMinY() + donutBounds.getMinY(), donutBounds.getWidth(), donutBounds.getHeight());
	}

	protected DonutPhaseDot getDonutPhaseDot() {
		return donutPhaseDot;
	}
	
	protected VBox getPhaseColumn() {
		return shareEdgeBox;
	}
	
	protected String getDeviceLabel() {
		// The label comes from the owner rail device, and the drop checks compare it with the
		// dragged data.
		return ((RailDevice) getOwnerDevice()).getDeviceLabel();
	}

}
