/*
 * A small circle attached to a RailDevice acts as a drop target for merging. While a drag is over
 * it, the circle checks whether the dragged item may join its owner. On a drop, it routes the item
 * by source to one of three handlers: another device's box, another device's phase dot, or the
 * part library list. Each handler asks PowerMapManager to merge, reports the result through
 * setMessage, selects the owner on success, and returns the owner or null. Highlighting enlarges
 * and recolours the circle only while the owner is not enabled. dispose removes the tooltip and
 * every handler set here.
 */
package display.systemDesignView;

import common.ITargetHighlighter;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.control.Tooltip;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Circle;

import system.Phase;
import system.Rail;

public class DonutPhaseDot extends Pane implements ITargetHighlighter {	
	
	/**
	 * The owner must be set before init, because the tooltip text comes from toString, which reads
	 * the owner's connectable.
	 */
	public DonutPhaseDot(RailDevice device) {
		ownerDevice = device;
		init();
		addListeners();
	}

	private void init() {
		donutPhaseDot.setStyle(DEFAULT_STYLE);
		getChildren().add(donutPhaseDot);
		//create invisible margin around the dot
		setPadding(new Insets(INSET));
		// The tooltip text is built once here, so later changes to the rail's device type are not
		// reflected in it.
		tooltip = new Tooltip(toString());
		Tooltip.install(donutPhaseDot, tooltip);
	}

	private void addListeners() {
		setOnDragEntered(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				// A drag that enters only highlights the circle; the drag-exited handler is what
				// clears it.
				if (isDropConditionMeet(event)) {
					highlight(true);
				} 
				event.consume();
			}
		});

		setOnDragOver(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				// Only a drag-over that accepts a transfer mode lets JavaFX later deliver the
				// drag-dropped event to this pane.
				if (isDropConditionMeet(event)) {
					event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				}
				event.consume();
			}
		});

		setOnDragDropped(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				Dragboard db = event.getDragboard();
				boolean success = false;
				String deviceName;
				Object gestureSource = event.getGestureSource();
				// Only the general checks are repeated here, and proceedDrop applies the tests
				// that depend on the source type.
				if (gestureSource != this && db.hasString() && gestureSource != ownerDevice.getDeviceBox() ) {
					deviceName = db.getString();
					proceedDrop(gestureSource, deviceName);
					success = true;
					event.setDropCompleted(success);
					event.consume();
				}
			}
		});

		setOnDragExited(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				highlight(false);
				event.consume();
			}
		});

		setOnMouseEntered(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				// A plain mouse hover highlights the circle only for a disabled owner, and
				// highlight itself checks this again.
				if (!ownerDevice.isEnabled()) {
					highlight(true);
				}
			}
		});
		setOnMouseExited(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				highlight(false);
			}
		});
	}

	/**
	 * Picks a handler by gesture source. A drag from PartLibraryPane.listView whose string equals
	 * this dot's device label creates a new device. The same drag with any other label, or a
	 * PhaseDot of the same owner, falls through and returns null.
	 */
	protected RailDevice proceedDrop(Object gestureSource, String deviceName) {
		RailDevice dropTargetRailDevice = null;
		if (gestureSource instanceof RailDeviceBox) {
			dropTargetRailDevice = dropRailDeviceHandler(deviceName);
		} else if ((gestureSource instanceof PhaseDot) && (((PhaseDot)gestureSource).getOwnerDevice() != ownerDevice) ) {
			PhaseDot phaseDot = (PhaseDot)gestureSource;
			dropTargetRailDevice = dropPhaseDotHandler(deviceName, phaseDot);			
					
		} else if (gestureSource == PartLibraryPane.listView && deviceName.equals(getDeviceLabel()) ) {
			dropTargetRailDevice  = dropPartLibHandler(deviceName);
		}
		return dropTargetRailDevice;
	}

	private void removeListeners() {
		setOnDragEntered(null);
		setOnDragOver(null);
		setOnDragDropped(null);
		setOnDragExited(null);
		setOnMouseEntered(null);
		setOnMouseExited(null);
		
	}
	
	public void dispose( ) {
		Tooltip.uninstall(donutPhaseDot, tooltip);
		removeListeners();
	}
	
	/**
	 * Every condition must hold, and each of the three accepted sources also needs a device label
	 * equal to the owner's, so only devices of the same label can combine.
	 */
	private boolean isDropConditionMeet(DragEvent event) {
		Object gestureSource = event.getGestureSource();
		if ( (gestureSource != this && event.getDragboard().hasString())
				//not enabled
				&& !ownerDevice.isEnabled()
				//not us
				&& (gestureSource != ownerDevice.getDeviceBox())
				&& ( 
						//my sib
						gestureSource instanceof RailDeviceBox && ((RailDeviceBox) gestureSource).getDeviceLabel().equals(getDeviceLabel())
						//from part lib
						|| gestureSource == PartLibraryPane.listView && event.getDragboard().getString().equals(getDeviceLabel())
						//from other phase dot
						|| (gestureSource instanceof PhaseDot 
								&& ((PhaseDot)gestureSource).getOwnerDevice() != ownerDevice 
						&& ((PhaseDot)gestureSource).getDeviceLabel().equals(ownerDevice.getDeviceLabel()))
						)
				) {
			return true;
		}
		return false;
	}

	/**
	 * The dragboard string is the key into the device map. The source's parent is passed to the
	 * merge, and the asserts run only when assertions are enabled.
	 */
	protected RailDevice dropRailDeviceHandler(String deviceName) {
		RailDevice dropTargetRailDevice = null;
		RailDevice srcDevice = (RailDevice)mapManager.getDeviceMap().get(deviceName);
		assert(srcDevice != null) : "dragNdrop source rail device does not exist in deviceMap";
		AbstractDevice srcParentDevice = srcDevice.parentDeviceProperty.get(); 
		assert(srcParentDevice != null) : "dragNdrop source rail device parent does not exist in deviceMap";
		if(mapManager.mergeRailDevice(srcParentDevice, srcDevice, ownerDevice) ) {
			dropTargetRailDevice = ownerDevice;
			mapManager.setMessage("Merged " + srcDevice.displayNameProperty.get() + 
					" with " + ownerDevice.displayNameProperty.get(), true);
			mapManager.setSelectedDevice(ownerDevice);
		} else {
			mapManager.setMessage("Failed to merge " + srcDevice.displayNameProperty.get() + 
					" with " + ownerDevice.displayNameProperty.get() + 
					".  Please check device types, phase count, and enabled status.", true);
		}
		return dropTargetRailDevice;
	}

	protected RailDevice dropPhaseDotHandler(String deviceName, PhaseDot phaseDot) {
		RailDevice dropTargetRailDevice = null;
		RailDevice srcDevice = (RailDevice)mapManager.getDeviceMap().get(deviceName);
		assert(srcDevice != null) : "dragNdrop source rail device does not exist in deviceMap";
		AbstractDevice srcParentDevice = srcDevice.parentDeviceProperty.get();
		assert(srcParentDevice != null) : "dragNdrop source rail device parent does not exist in deviceMap";
		// The phase count of the dragged dot's owner decides the action. Above one, only that
		// phase moves through mergePhase; otherwise the whole source device merges, just as in a
		// box drop.
		int phaseCount = phaseDot.getOwnerDevice().getPhaseCount();
		if ( phaseCount > 1 ) {
			Phase phaseToMove = phaseDot.getPhase();
			if(mapManager.mergePhase(phaseToMove, srcDevice, ownerDevice) ) {
				dropTargetRailDevice = ownerDevice;
				mapManager.setMessage("Moved " + phaseToMove.nameProperty().get() + 
						" from " + srcDevice.displayNameProperty.get() + 
						" to " + ownerDevice.displayNameProperty.get(), true);
				mapManager.setSelectedDevice(ownerDevice);
			} else {
				mapManager.setMessage("Failed to moved " + phaseToMove.nameProperty().get() + 
						" from " + srcDevice.displayNameProperty.get() + 
						" to " + ownerDevice.displayNameProperty.get() + 
						".  Please check device types, phase count, and enabled status.", true);
			}
		} else if(mapManager.mergeRailDevice(srcParentDevice, srcDevice, ownerDevice) ) {
			dropTargetRailDevice = ownerDevice;
			mapManager.setMessage("Merged " + srcDevice.displayNameProperty.get() + 
					" with " + ownerDevice.displayNameProperty.get(), true);
			mapManager.setSelectedDevice(ownerDevice);
		} else {
			mapManager.setMessage("Failed to merge " + srcDevice.displayNameProperty.get() + 
					" with " + ownerDevice.displayNameProperty.get() + 
					".  Please check device types, phase count, and enabled status.", true);
		}			
		return dropTargetRailDevice;
	}


	protected RailDevice dropPartLibHandler(String deviceName) {
		RailDevice dropTargetRailDevice = null;
		// The new device is created at (0, 0) before the mergeability check. It is given a null
		// parent for the merge, and on both failure paths it is passed to destroyDevice.
		RailDevice newDevice =(RailDevice) mapManager.createDevice(deviceName, 0, 0);
		if ( mapManager.isMergeable(newDevice, ownerDevice)) {
			if(mapManager.mergeRailDevice(null, newDevice, ownerDevice) ) {
				dropTargetRailDevice = ownerDevice;
				mapManager.setMessage("Added new " + deviceName + 
						" to current sharing group with " + ownerDevice.displayNameProperty.get(), true);						
				mapManager.setSelectedDevice(ownerDevice);
			} else {
				mapManager.destroyDevice(newDevice);
				mapManager.setMessage("Failed to add new " + deviceName + 
						" to current sharing group with " + ownerDevice.displayNameProperty.get() + 
						".  Please check device types, phase count, and enabled status.", true);
			}
		} else {
			mapManager.destroyDevice(newDevice);
			mapManager.setMessage("Cannot add new " + deviceName + 
					" to current sharing group with " + ownerDevice.displayNameProperty.get() + 
					".  Please check device types, phase count, and enabled status.", true);
		}
		return dropTargetRailDevice;
	}
	
	private String getDeviceLabel() {
		return ownerDevice.getDeviceLabel();
	}

	@Override
	public void highlight(boolean bHighlight) {
		// Candidate highlights on the power map pane are cleared before this one is shown. The
		// radius goes from 2 to 3, and fill and stroke colours swap.
		if (bHighlight && !ownerDevice.isEnabled()) {
			mapManager.getSystemDesignViewPane().getPowerMapPane().clearHighlightOnDropTargetCandidate();
			donutPhaseDot.setRadius(DONUT_PHASE_DOT_ENLARGE_SIZE);
			donutPhaseDot.setStyle(HIGHLIGHT_STYLE);
		} else {
			donutPhaseDot.setRadius(DONUT_PHASE_DOT_SIZE);
			donutPhaseDot.setStyle(DEFAULT_STYLE);
		}
	}
	
	public RailDevice getOwnerDevice() {
		return ownerDevice;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The cast expects a RailDevice's connectable to be a Rail, and any other type throws
		// ClassCastException.
		Rail rail = (Rail) ownerDevice.getConnectable();
		sb.append("A " + rail.getDeviceType() + " phase could be dropped here   ");
		return sb.toString();
	}
	public static double INSET = 2.0;
	
	/**
	 * These are circle radii in pixels, used for the highlighted and normal states.
	 */
	private final static int DONUT_PHASE_DOT_ENLARGE_SIZE = 3;
	private final static int DONUT_PHASE_DOT_SIZE = 2;
	private Circle donutPhaseDot = new Circle(DONUT_PHASE_DOT_SIZE);
	private RailDevice ownerDevice;
	private Tooltip tooltip;

	private static final PowerMapManager mapManager = PowerMapManager.getInstance();
	protected static final String DEFAULT_STYLE = "-fx-fill: white; -fx-stroke: black; -fx-stroke-width: 2";	
	protected static final String HIGHLIGHT_STYLE = "-fx-fill: black; -fx-stroke: white; -fx-stroke-width: 3";	

}
