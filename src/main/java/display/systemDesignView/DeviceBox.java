/*
 * A fixed-size bordered box shows and edits a device's display name, keeps its position tied to
 * the device's map coordinate, and turns mouse gestures into drag, selection and status-message
 * calls on the shared PowerMapManager. The constructor runs styling, layout, binding and listener
 * setup in that order, and dispose undoes the bindings and handlers. A drag puts the device id on
 * the dragboard as a string, and drop targets use that string as their key into the manager's
 * device map. No drag starts from the box of a RailDevice that is enabled.
 */
package display.systemDesignView;

import javafx.beans.property.Property;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.BorderPane;

public class DeviceBox extends BorderPane {
	
	/**
	 * The device is stored before init because the binding and listener setup both read
	 * ownerDevice.
	 */
	public DeviceBox(AbstractDevice device) {
		ownerDevice = device;
		init();
	}

	private void init() {
		initStyle();
		initLayout();
		addBinding();
		addlisteners();
	}

	private void initStyle() {
		// Preferred and maximum sizes are set to the same values, so a parent layout cannot
		// stretch the box past 109 by 84.
		setPadding(new Insets(INSET));
		setStyle(DEFAULT_STYLE);
		setPrefWidth(WIDTH);
		setPrefHeight(HEIGHT);
		setMaxWidth(WIDTH);
		setMaxHeight(HEIGHT);
		
		devDisplayNameTextField.setStyle(NAME_STYLE);
		devDisplayNameTextField.setAlignment(Pos.CENTER);
	}
	
	/**
	 * Both styles share the background colour and insets, so selection changes only the border
	 * colour.
	 */
	protected void setStyle(boolean selected) {
		if( selected ) {
			setStyle(SELECTED_STYLE); 
		} else {
			setStyle(DEFAULT_STYLE);
		}
	}	

	private void initLayout() {
		centerBox.setCenter(devDisplayNameTextField);
		setCenter(centerBox);
	}

	/*************************
	 * adding and removing binding and listeners methods.
	 */
	private void addBinding() {
		// Binding both ways means typing in the field renames the device, and a rename elsewhere
		// shows up in the field.
		devDisplayNameTextField.textProperty().bindBidirectional(ownerDevice.deviceDisplayNameProperty());
		double x = 29.0;
		double y = 21.0;
		// Binding keeps the box following later coordinate changes: a coordinate of (100, 50)
		// places the box at (129, 71).
		layoutXProperty().bind(getOwnerDevice().getCoordinate().layoutX.add(x));
		layoutYProperty().bind(getOwnerDevice().getCoordinate().layoutY.add(y));
	}
	private void removeBinding() {
		devDisplayNameTextField.textProperty().unbindBidirectional(ownerDevice.deviceDisplayNameProperty());
		layoutXProperty().unbind();
		layoutYProperty().unbind();
	}
	private void addlisteners() {
		//handles device move 
		setOnDragDetected(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				// A drag starts for any non-rail device or for a rail device that is not enabled.
				// The event is consumed either way.
				if (! (ownerDevice instanceof RailDevice) || !((RailDevice)ownerDevice).isEnabled() ) {
					Dragboard db = startDragAndDrop( TransferMode.COPY_OR_MOVE );
		            ClipboardContent content = new ClipboardContent();
		            content.putString(ownerDevice.getDeviceId());
		            db.setContent(content);
				}
				event.consume();
			}
		});
		
		setOnDragDone(new EventHandler<DragEvent> () {
			@Override
			public void handle(DragEvent event) {
				// Uses the same condition as drag detection, and clears any translation left on
				// the device's box when the drag ends.
				if (! (ownerDevice instanceof RailDevice) || !((RailDevice)ownerDevice).isEnabled() ) {
					ownerDevice.getDeviceBox().setTranslateX(0);
					ownerDevice.getDeviceBox().setTranslateY(0);
				}
				event.consume();
			}			
		});
		
		setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) {
				// A Ctrl-click passes the device to updateSelectedDevice, while a plain click
				// passes it to setSelectedDevice.
				if( event.isControlDown()) {
					mapManager.updateSelectedDevice(ownerDevice);
				} else {
					mapManager.setSelectedDevice(ownerDevice);
				}
			}			
		});

		setOnDragEntered(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				mapManager.setMessage(ownerDevice.toOnelineString(), false);
			}			
		});
		
		// The text field's own dispatcher is kept in initial, because every event, consumed or
		// not, is still forwarded to it so normal editing keeps working.
		final EventDispatcher initial = devDisplayNameTextField.getEventDispatcher();
        devDisplayNameTextField.setEventDispatcher(new EventDispatcher() {
            @Override
            public Event dispatchEvent(Event event, EventDispatchChain tail) {
                if(event instanceof MouseEvent) {
                    MouseEvent mouseEvent = (MouseEvent) event;
                    //disable the context menu for the text field
                    if(mouseEvent.getButton() == MouseButton.SECONDARY ) {
                    	event.consume();
                    }
                }
                return initial.dispatchEvent(event, tail);
            }
        });

	}

	protected void switchView(SystemMap.SystemViewChoice view) {
		viewChoice = view;
	}
	
	private void removeListeners() {
		setOnMouseClicked(null);
		setOnDragDone(null);
		setOnDragDetected(null);
		setOnDragEntered(null);
		devDisplayNameTextField.setEventDispatcher(null);
	}
	
	/**
	 * Call this when the box is discarded, so the name field and layout position no longer stay
	 * bound to the device.
	 */
	public void dispose() {
		removeBinding();
		removeListeners();
	}
	
	public AbstractDevice getOwnerDevice() {
		return ownerDevice;
	}

	/**
	 * Starts as POWER_VIEW and is changed only through switchView.
	 */
	protected SystemMap.SystemViewChoice viewChoice = SystemMap.SystemViewChoice.POWER_VIEW;
	protected final TextField devDisplayNameTextField = new TextField();
	protected AbstractDevice ownerDevice;
	protected BorderPane centerBox = new BorderPane();
	
	/**
	 * All boxes share the manager singleton, so selection and messages from every box go to the
	 * same instance.
	 */
	protected static final PowerMapManager mapManager = PowerMapManager.getInstance();

	//style name
	protected static final String NAME_STYLE = "-fx-background-color: transparent; -fx-text-fill: white; -fx-stroke: transparent; -fx-border-color: transparent;";
	protected static final String BACKGROUND_COLOR = "-fx-background-color: black, -fx-text-color-6; ";
	protected static final String BACKGROUND_INSETS = "-fx-background-insets: 3, 4 4 4 29; -fx-background-radius: 4, 0 4 4 0; ";
	protected static final String BORDER_UNSELECTED = "-fx-border-color:transparent; -fx-border-width:2; -fx-border-radius:4;";
	protected static final String BORDER_SELECTED = "-fx-border-color:rgb(43,132,222); -fx-border-width:2; -fx-border-radius:4;";	
	protected static final String DEFAULT_STYLE = 
			BACKGROUND_COLOR +
			BACKGROUND_INSETS +
			BORDER_UNSELECTED;
	protected static final String SELECTED_STYLE = 
			BACKGROUND_COLOR +
			BACKGROUND_INSETS +
			BORDER_SELECTED;
			
	public static final double WIDTH   = 109.0;
	public static final double HEIGHT  = 84.0;
	public static final double INSET   = 0.0;
	
}
