/*
 * Presents a scrollable, zoomable map on which power devices are placed and rearranged by drag and
 * drop. The content nests mapPane inside zoomGroup, which carries the Scale, inside a plain Group
 * that is set as the ScrollPane content. When a drag enters, the pane collects drop targets: rail
 * dots on wires and donut phase dots on mergeable rail devices. While the drag moves, it
 * highlights the nearest target. On drop it either places a new Source on a free grid cell or
 * hands the drop to the highlighted target, then animates a marker rectangle along a curve before
 * showing the real node. Device lookup, creation, merging and deletion all go through the shared
 * PowerMapManager singleton.
 */
package display.systemDesignView;

import common.ITargetHighlighter;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.PathTransition;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.CubicCurveTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Scale;
import javafx.util.Duration;

import system.Phase;

public class PowerMapPane extends ScrollPane{
	public PowerMapPane() {
		init();
		addMapListeners();
	}

	/**
	 * Wrapping zoomGroup in an extra Group lets the ScrollPane size its scroll range from bounds
	 * that include the scale transform, so zooming changes the scrollable extent.
	 */
	private void init() {
		Group contentGroup = new Group();
		contentGroup.getChildren().add(zoomGroup);
		zoomGroup.getChildren().add(mapPane);
		this.setContent(contentGroup);	
		zoomGroup.getTransforms().add(scaleTransform);

		//bind the MainFrame width and height and make sure scrollbar appears only when necessary
		mapPane.minWidthProperty().bind(widthProperty().subtract(2));
		mapPane.minHeightProperty().bind(heightProperty().subtract(2));
		// The preferred viewport follows the map size, so the ScrollPane asks for as much room as
		// the map currently needs.
		prefViewportWidthProperty().bind(mapPane.widthProperty());
		prefViewportHeightProperty().bind(mapPane.heightProperty());
		this.setHbarPolicy(ScrollBarPolicy.AS_NEEDED);
		this.setVbarPolicy(ScrollBarPolicy.AS_NEEDED);

		// The menu is built here, before addMapListeners runs, and removeMapListeners later walks
		// these same items to detach their actions.
		this.addContextMenu();   //add right click menu
	}

	/**
	 * Detaches the drag handlers and menu actions; the nodes stay in the scene.
	 */
	public void dispose(){
		this.removeMapListeners();
	}

	private void removeMapListeners() {
		mapPane.setOnDragOver(null); 
		mapPane.setOnDragEntered(null);
		mapPane.setOnDragExited(null);
		mapPane.setOnDragDropped(null);

		for(MenuItem item : contextMenu.getItems()){
			item.setOnAction(null);
		}
	}

	/**
	 * JavaFX fires these handlers in gesture order. Entered builds the candidate list, over moves
	 * the dragged box and updates the highlight, dropped acts on whatever is highlighted, and
	 * exited discards the candidates.
	 */
	private void addMapListeners() {
		mapPane.setOnDragOver(new EventHandler<DragEvent>(){
			@Override
			public void handle(DragEvent event) {
				Object gestureSource = event.getGestureSource(); //the node the drag originated from
				Dragboard db = event.getDragboard();
				// The dragboard string is the key the rest of the handler relies on: a device-map
				// key for boxes already on the map, or a type name such as "Source" for library
				// drags.
				if(gestureSource != this && db.hasString()){
					String deviceName = db.getString();

					//move the dragged node on the map
					if(gestureSource instanceof DeviceBox){  //don't move source node
						// Offsets the existing box so it follows the cursor. For example, with
						// layoutX 334 and the cursor at x 400, translateX becomes 71 and the box
						// shows at x 405.
						DeviceBox deviceBox = mapManager.getDeviceMap().get(deviceName).getDeviceBox();
						deviceBox.setTranslateX(event.getX() - deviceBox.layoutXProperty().get() + 5);
						deviceBox.setTranslateY(event.getY() - deviceBox.layoutYProperty().get() + 5);
					}

					//highlight the closest target in the candidate set
					highLightClosestDropTarget(new Point2D(event.getX(), event.getY()));

					// Accepting a transfer mode on each qualifying drag-over is what allows the
					// drop event to be delivered to this pane.
					event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				}
			}
		});

		mapPane.setOnDragEntered(new EventHandler<DragEvent>(){
			@Override
			public void handle(DragEvent event) {
				Dragboard db = event.getDragboard();
				Object gestureSource = event.getGestureSource(); //the node the drag originated from

				// Clearing first means a drag that re-enters the pane starts with no stale
				// highlight or candidates.
				clearDropTargetCandidates();

				if(gestureSource != this && db.hasString()){
					//build up the candidate set based on the type of deviceName
					setDropTargetCandidates(gestureSource, db.getString()); 
					setMessage("", false); //refresh feedback text message pane
				}
			}
		});

		mapPane.setOnDragExited(new EventHandler<DragEvent>(){
			@Override
			public void handle(DragEvent event) {
				clearDropTargetCandidates(); //clear all resources for target candidate set
			}
		});

		mapPane.setOnDragDropped(new EventHandler<DragEvent>(){
			@Override
			public void handle(DragEvent event) {
				boolean success = false; 
				Dragboard db = event.getDragboard();
				Object gestureSource = event.getGestureSource(); //the node the drag originated from

				if(gestureSource != this && db.hasString()){
					String deviceType = db.getString();
					double droppedX = event.getX();
					double droppedY = event.getY();

					// A Source is placed only when it comes from the library list. It snaps to a
					// grid of 167 by 126 cells, so a drop at (400, 300) maps to cell (2, 2).
					if((gestureSource == PartLibraryPane.listView) && (deviceType.equals("Source"))){   //Add a Source device (only at open space)
						
						int ix = (int)(event.getX() / 167.0);
						int iy = (int)(event.getY() / 126.0);

						if(!mapManager.isOccupied(ix, iy)){
							AbstractDevice deviceCreated = mapManager.createDevice(deviceType, ix, iy);
							if(deviceCreated != null){
								// The real box stays hidden until stopAnimation makes it visible
								// at the end of the flight.
								deviceCreated.getDeviceBox().visibleProperty().set(false);  //hide from displaying

								//perform animation
								double finalX = deviceCreated.coordinate.iX.get() * 167.0;
								double finalY = deviceCreated.coordinate.iY.get() * 126.0;
								// The middle target point is (83.5, droppedY), half a cell width
								// from the left edge at the drop height, which bends the curve
								// toward that side.
								animatePathTransition(deviceCreated.getDeviceBox(), droppedX, droppedY, 83.5, droppedY, finalX, finalY);

								mapManager.setSelectedDevice(deviceCreated); //auto select the new added device
							}
						} 
						else{
							setMessage("Please try to drop Source device on a different open space. ", true);
						}
					}
					else{
						//restore the node from dragging to new position.
						if(gestureSource instanceof DeviceBox){  //don't move source node
							// Clears the drag offset applied in onDragOver so the box returns to
							// its layout position whatever the drop outcome.
							DeviceBox deviceBox = mapManager.getDeviceMap().get(deviceType).getDeviceBox();
							deviceBox.setTranslateX(0);
							deviceBox.setTranslateY(0);
						}

						// With no highlighted candidate, dropping an existing device only snaps it
						// back.
						if(highlightDropTargetCandidate != null){  //if there is a target candidate in the drop location 
							if(highlightDropTargetCandidate instanceof DonutPhaseDot){  //merge to the existing rail device 
								DonutPhaseDot donutDot = (DonutPhaseDot)highlightDropTargetCandidate;
								Point2D dotLocInMap = donutDot.getOwnerDevice().getDonutPhaseDotPosInMap();
								// The animation starts from where the donut sat before the merge,
								// captured on the line above.
								RailDevice dropRailDevice = donutDot.proceedDrop(gestureSource, deviceType);  //rail device is merged and visible = true

								if(dropRailDevice != null){  //successfully create new Rail Device. Call here since it needs the deviceType

									//hide the device from displaying, and make Rail phase visible
									dropRailDevice.getDeviceBox().getPhaseColumn().visibleProperty().set(false);

									double finalX = (0 + dropRailDevice.coordinate.iX.get()) * 167.0;
									double finalY = (0 + dropRailDevice.coordinate.iY.get()) * 126.0;
									animatePathTransition(dropRailDevice.getDeviceBox().getPhaseColumn(), droppedX, droppedY,
											dotLocInMap.getX(), dotLocInMap.getY(), finalX, finalY);
								}
							}
							else if(highlightDropTargetCandidate instanceof RailDot){  //expect to create a Rail Device and insert 
								RailDot railDot = (RailDot)highlightDropTargetCandidate;
								Point2D dotLocInMap = railDot.getOwnerWire().getRailDotPosInMap();
								AbstractDevice dropDevice = railDot.proceedDrop(gestureSource, deviceType);

								if(dropDevice != null){
									//hide the device from displaying
									dropDevice.getDeviceBox().visibleProperty().set(false);

									double finalX = (dropDevice.coordinate.iX.get()) * 167.0;
									double finalY = (dropDevice.coordinate.iY.get()) * 126.0;
									animatePathTransition(dropDevice.getDeviceBox(), droppedX, droppedY, 
											dotLocInMap.getX(), dotLocInMap.getY(), finalX, finalY);
								}
							}
						}	
					}

					// Success is reported whenever the dragboard held a string, even when the
					// Source cell was occupied or the target rejected the drop.
					success = true;
				}
				event.setDropCompleted(success);
			}
		});
	}

	/**
	 * Flies a half-cell marker (83.5 by 63, half of 167 by 126) from the drop point to the
	 * device's cell, then reveals node. The curve's control points are the midpoints between the
	 * target and each end. For example, a drop at (400, 300) with target (83.5, 300) and cell
	 * (334, 252) ends at (417.5, 315), with controls at (241.75, 300) and (250.5, 307.5).
	 */
	private void animatePathTransition(Node node, double droppedX, double droppedY, double targetX, double targetY, double finalX, double finalY) {
		animationRect = new Rectangle(0.0, 0.0, 83.5, 63.0);
		animationRect.setArcHeight(10);
		animationRect.setArcWidth(10);
		animationRect.setFill(Color.YELLOW);
		animationRect.setOpacity(0.4);
		animationRect.setStroke(Color.DODGERBLUE);
		animationRect.setStrokeWidth(2);
		mapPane.getChildren().add(animationRect);

		double realFinalX = finalX + 83.5;
		double realFinalY = finalY + 63.0;
		animationPath = new Path();
		animationPath.getElements().addAll(
						new MoveTo(droppedX, droppedY), 
						new CubicCurveTo((targetX + droppedX)/2, (targetY + droppedY)/2, 
								(targetX + realFinalX)/2, (targetY + realFinalY)/2, 
								realFinalX, realFinalY)
						);

		pathTransition = new PathTransition();
		pathTransition.setDuration(Duration.seconds(0.6));
		pathTransition.setPath(animationPath);
		pathTransition.setNode(animationRect);
		pathTransition.setOrientation(PathTransition.OrientationType.NONE);
		pathTransition.setCycleCount(1);
		pathTransition.setAutoReverse(false);

		// A later drop overwrites the animation fields, so this animation's own rectangle and path
		// are captured here. The finish handler restores them so stopAnimation removes the right
		// nodes.
		final Rectangle rect = animationRect;
		final Path path = animationPath;
		pathTransition.setOnFinished(new EventHandler<ActionEvent>(){

			@Override
			public void handle(ActionEvent e) {
				animationRect = rect;
				animationPath = path;
				stopAnimation(node);
			}

		});
		pathTransition.play();
	}

	/**
	 * Removes the finished marker and path from the map, then shows the node that was hidden while
	 * the animation ran.
	 */
	private void stopAnimation(Node node) {
		mapPane.getChildren().remove(animationPath);
		mapPane.getChildren().remove(animationRect);

		//make the new added device visible 
		node.visibleProperty().set(true);
	}

	/**
	 * Updates the observable message. Only messages flagged for the log are also passed to
	 * StatusReporter.
	 */
	protected void setMessage(String msg, boolean writeToLog){
		message.set(msg);

		if(writeToLog){  //write status message to log file
			StatusReporter.report(msg);
		}
	}

	protected StringProperty messageProperty(){
		return message;
	}

	protected void ensureVisible(Node node) {  //currently does nothing
	}

	protected Pane getMapPane() {
		return mapPane;
	}

	/**
	 * Builds the three-item right-click menu. Delete asks the manager to destroy the selected
	 * devices and both shows and logs the text it returns.
	 */
	protected void addContextMenu() {
		MenuItem deleteItem = new MenuItem("Delete");
		deleteItem.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent e) {
				String msg = mapManager.destroySeletedDevices();
				setMessage(msg, true);
			}
		});

		MenuItem viewMonitorItem = new MenuItem("View All Monitors");
		viewMonitorItem.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent e) {
				mapManager.showMonitorPane(false);
			}
		});

		MenuItem viewFaultStatusItem = new MenuItem("View All Fault Status");
		viewFaultStatusItem.setOnAction(new EventHandler<ActionEvent>(){
			@Override
			public void handle(ActionEvent e) {
				mapManager.showFaultStatusPane(false);
			}
		});

		contextMenu.getItems().addAll(deleteItem, viewMonitorItem, viewFaultStatusItem);
		setContextMenu(contextMenu);
	}

	/**
	 * Fully resets drag state: unhighlights the current target, forgets it and empties the
	 * candidate list.
	 */
	private void clearDropTargetCandidates() {
		if(highlightDropTargetCandidate != null){
			highlightDropTargetCandidate.highlight(false);
			highlightDropTargetCandidate = null;
		}
		dropTargetCandidates.clear();
	}
	
	/**
	 * Unlike clearDropTargetCandidates, only turns the highlight off and keeps both the reference
	 * and the candidate list.
	 */
	protected void clearHighlightOnDropTargetCandidate(){
		if(highlightDropTargetCandidate != null){
			highlightDropTargetCandidate.highlight(false);
		}
	}

	/**
	 * Fills dropTargetCandidates for the current drag. Source drags get no targets. The label to
	 * match comes from the dragged box or phase dot, otherwise from the library string. A
	 * single-phase dot can only merge into another disabled rail with the same label. Every other
	 * drag may target any device's rail dots, plus donut dots of disabled rails with the same
	 * label.
	 */
	private void setDropTargetCandidates(Object gestureSource, String deviceName) {
		String railDeviceTypeLabel = deviceName;   //deviceName from DeviceLibaray could be "Source", "Rail-ABC", etc
		if((gestureSource instanceof SourceDevice) || deviceName.equals("Source")){   //it is not a Rail Device, use empty candidate set. 
			return;
		} 
		else{
			if(gestureSource instanceof RailDeviceBox){  //get rail device type label: "Rail-ABD", etc from node property
				railDeviceTypeLabel = ((RailDeviceBox)gestureSource).getDeviceLabel();
			}
			else if(gestureSource instanceof PhaseDot){
				railDeviceTypeLabel = ((PhaseDot)gestureSource).getDeviceLabel();
			}

			if((gestureSource instanceof PhaseDot) &&
					((PhaseDot)gestureSource).getOwnerDevice().getPhaseCount() == 1){   //single phase dot drag
				//only merge to device with same device label and same phase kind 
				PhaseDot phaseDot = (PhaseDot)gestureSource;
				RailDevice srcRailDevice = phaseDot.getOwnerDevice();
				
				// This branch adds no rail dots, so a lone phase can only be merged and never
				// inserted on a wire.
				for(AbstractDevice device : mapManager.getDeviceMap().values()){   //build up the candidate set: 
					if(device == srcRailDevice){  //ignore the source rail device
						continue;
					}

					if(device instanceof RailDevice){
						if(!((RailDevice)device).isEnabled() && 
								railDeviceTypeLabel.equals(((RailDevice)device).getDeviceLabel())){
							addDonutPhaseDotToDropTargetCandidateSet(phaseDot, (RailDevice)device);
						}
					}
				}
			}
			else{   //it is not a single phase dot drag
				for(AbstractDevice device : mapManager.getDeviceMap().values()){
					// Only a dragged DeviceBox matches here; library drags skip no device.
					if(device.getDeviceBox() == gestureSource){  //ignore the source
						continue;
					}

					addRailDotsToDropTargetCandidateSet(gestureSource, device); //always try to add Rail Dots

					if(device instanceof RailDevice){  
						if(!((RailDevice)device).isEnabled()){   //only disabled rail devices can be merged
							if(railDeviceTypeLabel.equals(((RailDevice)device).getDeviceLabel())){  
								addDonutPhaseDotToDropTargetCandidateSet(gestureSource, (RailDevice)device);
							}						
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Chosen at compile time for the single-phase branch because the argument is typed PhaseDot.
	 * Merge checks are per phase, and a device never targets itself.
	 */
	private void addDonutPhaseDotToDropTargetCandidateSet(PhaseDot phaseDot, RailDevice device) {
		Phase phase = phaseDot.getPhase();
		RailDevice srcRailDevice = phaseDot.getOwnerDevice();
		if((srcRailDevice != device) && mapManager.isMergeable(phase, srcRailDevice, device)){  //build up the candidate set: DonutPhaseDot
			dropTargetCandidates.add(device.getDonutPhaseDot());
		}
	}

	/**
	 * Used when the source is typed Object. Existing rail boxes are checked as whole devices, and
	 * phase dots per phase. Any other source, such as the library list, adds the donut without a
	 * merge check.
	 */
	private void addDonutPhaseDotToDropTargetCandidateSet(Object gestureSource, RailDevice device) {
		if(gestureSource instanceof RailDeviceBox){
			RailDevice srcRailDevice = (RailDevice)((RailDeviceBox)gestureSource).ownerDevice;
			if(mapManager.isMergeable(srcRailDevice, device)){  //build up the candidate set: DonutPhaseDot
				dropTargetCandidates.add(device.getDonutPhaseDot());
			}
		}
		else if(gestureSource instanceof PhaseDot){
			PhaseDot phaseDot = (PhaseDot)gestureSource; 
			Phase phase = ((PhaseDot)gestureSource).getPhase();
			RailDevice srcRailDevice = phaseDot.getOwnerDevice();
			if((srcRailDevice != device) && mapManager.isMergeable(phase, srcRailDevice, device)){
				dropTargetCandidates.add(device.getDonutPhaseDot());
			}
		}
		else {
			dropTargetCandidates.add(device.getDonutPhaseDot());
		}
	}

	/**
	 * Adds the rail dots of the input and output wires when present, and of every vertical wire
	 * except one leading to the dragged box, so a device cannot be dropped onto its own wire.
	 */
	private void addRailDotsToDropTargetCandidateSet(Object gestureSource, AbstractDevice device) {
		HWire inputWire = device.inputWire;
		if(inputWire != null){
			dropTargetCandidates.add(inputWire.getRailDot());
		}
		HWire outputWire = device.outputWire;
		if(outputWire != null){
			dropTargetCandidates.add(outputWire.getRailDot());
		}
		for(VWire vWire : device.verticalWires){
			if(vWire.getLinkdedOutputDevice().getDeviceBox() != gestureSource){ //ignore the wire leading to the dragged node
				dropTargetCandidates.add(vWire.getRailDot());
			}
		}	
	}

	/**
	 * Called on every drag-over. Rail dots win at any distance, while donut dots count only within
	 * 30 pixels. For example, a rail dot at 50 loses to a donut at 20, but a donut at 35 is
	 * skipped. If nothing qualifies, the previous highlight stays until the drag exits.
	 */
	private synchronized void highLightClosestDropTarget(Point2D mousePos) {
		double minDistance = Double.MAX_VALUE; 
		ITargetHighlighter closestDropTarget = null;

		//keep the current drop candidate target highlighted
		if(highlightDropTargetCandidate != null){
			highlightDropTargetCandidate.highlight(true); //highlight 
		}

		//find closest drop target
		for(ITargetHighlighter dropCandidate : dropTargetCandidates){
			double distance = 0;
			// The distance is assigned inside the condition so the same value feeds both the
			// comparison and minDistance.
			if((dropCandidate instanceof RailDot) && 
					(minDistance > (distance = getRailDotDistance((RailDot)dropCandidate, mousePos)))){
				minDistance = distance;
				closestDropTarget = dropCandidate;
			} else if((dropCandidate instanceof DonutPhaseDot) && 
					(minDistance > (distance = getDonutPhaseDotDistance((DonutPhaseDot)dropCandidate, mousePos))) && distance < 30){
				minDistance = distance;
				closestDropTarget = dropCandidate;
			}
		}
		if(closestDropTarget != null && closestDropTarget != highlightDropTargetCandidate){
			if(highlightDropTargetCandidate != null){
				highlightDropTargetCandidate.highlight(false); //un-highlight
			}
			highlightDropTargetCandidate = closestDropTarget;
			highlightDropTargetCandidate.highlight(true);
		}
	}

	/**
	 * Both points are in map coordinates, matching the event coordinates used for mousePos.
	 */
	private double getRailDotDistance(RailDot railDot, Point2D mousePos) {
		assert railDot != null : "getRailDotDistance() railDot is null";

		Point2D dotPos = railDot.getOwnerWire().getRailDotPosInMap();
		return mousePos.distance(dotPos);
	}

	private double getDonutPhaseDotDistance(DonutPhaseDot dot, Point2D mousePos) {
		assert (dot != null) : "getDonutPhaseDotDistance() input dot is null";

		Point2D dotPos = dot.getOwnerDevice().getDonutPhaseDotPosInMap();
		return mousePos.distance(dotPos);
	}

	/**
	 * The pivot is at (0, 0), so zooming grows and shrinks toward the right and down; 1 means
	 * unscaled.
	 */
	public void setScaleValue(double value){
		scaleTransform.setX(value);
		scaleTransform.setY(value);
	}

	private Group zoomGroup = new Group();
	private Scale scaleTransform = new Scale(1, 1, 0, 0);

	private PathTransition pathTransition;
	private Path animationPath;
	private Rectangle animationRect;

	/**
	 * The target currently drawn highlighted; null when none. Drops are resolved against this
	 * rather than the cursor position.
	 */
	private ITargetHighlighter highlightDropTargetCandidate = null;
	private List<ITargetHighlighter> dropTargetCandidates = new ArrayList<ITargetHighlighter>(); //candidates are RailDot or DonutPhaseDot

	protected final ContextMenu contextMenu = new ContextMenu();

	private Pane mapPane = new Pane();

	private static String Initial_Message = "Please build up a power system by drag-n-drop from Part Libary to Power Map";
	private SimpleStringProperty message = new SimpleStringProperty(Initial_Message);;

	//shared map manager
	private static final PowerMapManager mapManager = PowerMapManager.getInstance();
}
