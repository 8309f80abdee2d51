/*
 * Draws a small square drop target on a wire of the power map and turns drag-and-drop gestures
 * onto it into edits of the device tree. The constructor places the square at X, Y and installs
 * drag and mouse handlers. Drag-over and drag-entered apply the same acceptance test, and a drop
 * passes the dragboard string to proceedDrop. proceedDrop picks a handler by gesture source: a
 * part-library entry creates a device, a device box moves an existing device, and a phase dot
 * moves a phase into a new rail device. Each handler places its result by the owner wire's type
 * and orientation and selects it through the shared PowerMapManager; setOwnerWire must run before
 * any drag reaches the dot, since the drag handlers read ownerWire.
 */
package display.systemDesignView;

import common.ITargetHighlighter;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.scene.control.Tooltip;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import system.Phase;
import system.Rail;

public class RailDot extends Pane implements ITargetHighlighter {
  
  public RailDot(double startX, double startY) {
    // X and Y are set before init because init reads them to position the rectangle.
    this.X.set(startX);
    this.Y.set(startY);
    init();
    addListeners();
  }
  
  private void init() {
    dot = new Rectangle(X.get(), Y.get(), LENGTH, LENGTH);
    dot.setFill(Color.BLACK);
    getChildren().add(dot);
    setPadding(new Insets(INSET));
    // The tooltip text comes from toString and is fixed once here.
    tooltip = new Tooltip(toString());
    Tooltip.install(dot, tooltip);
  }
  
  private void addListeners() {
    setOnDragOver(new EventHandler<DragEvent>() {
      @Override
      public void handle(DragEvent event) {
        Object gestureSource = event.getGestureSource();
        // A gesture is accepted only when the dragboard carries a string and the source is not the
        // box of the device owning this wire, not the box of a VWire's linked output device, and
        // not a phase dot whose device has exactly one phase.
        if (gestureSource != this && event.getDragboard().hasString()
          && gestureSource != ownerWire.ownerDevice.getDeviceBox()
          && !(ownerWire instanceof VWire
          && gestureSource == ((VWire)ownerWire).getLinkdedOutputDevice().getDeviceBox())
          && !(gestureSource instanceof PhaseDot
          && ((PhaseDot)gestureSource).getOwnerDevice().getPhaseCount() == 1)) {
          event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
        }
        // Consuming stops enclosing nodes from handling the same drag event.
        event.consume();
      }
    });
    
    setOnDragEntered(new EventHandler<DragEvent>() {
      @Override
      public void handle(DragEvent event) {
        Object gestureSource = event.getGestureSource();
        // Uses the same test as drag-over, so the highlight appears exactly where the drop target
        // would be accepted.
        if (gestureSource != this && event.getDragboard().hasString()
          && gestureSource != ownerWire.ownerDevice.getDeviceBox()
          && !(ownerWire instanceof VWire
          && gestureSource == ((VWire)ownerWire).getLinkdedOutputDevice().getDeviceBox())
          && !(gestureSource instanceof PhaseDot
          && ((PhaseDot)gestureSource).getOwnerDevice().getPhaseCount() == 1)) {
          highlight(true);
        }
        event.consume();
      }
    });
    
    setOnDragExited(new EventHandler<DragEvent>() {
      @Override
      public void handle(DragEvent event) {
        highlight(false);
        event.consume();
      }
    });
    
    setOnDragDropped(new EventHandler<DragEvent>() {
      @Override
      public void handle(DragEvent event) {
        boolean success = false;
        Dragboard db = event.getDragboard();
        Object gestureSource = event.getGestureSource();
        // The VWire exclusion is applied again inside proceedDrop, where a drop from the linked
        // output device's box yields null.
        if (gestureSource != this
          && gestureSource != ownerWire.ownerDevice.getDeviceBox()
          && db.hasString()) {
          String deviceType = db.getString();
          proceedDrop(gestureSource, deviceType);
          success = true;
        }
        // The drop is reported complete whenever this guard passed, whether or not a handler
        // produced a device.
        event.setDropCompleted(success);
        event.consume();
      }
    });
    
    setOnMouseEntered(new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        highlight(true);
      }
    });
    
    setOnMouseExited(new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        highlight(false);
      }
    });
  }
  
  private void removeListeners() {
    setOnDragOver(null);
    setOnDragEntered(null);
    setOnDragExited(null);
    setOnDragDropped(null);
  }
  
  /**
   * Detaches the tooltip and clears the drag handlers.
   */
  public void dispose() {
    Tooltip.uninstall(dot, tooltip);
    removeListeners();
  }
  
  /**
   * Returns the created or moved device, or null when the source matches none of the three kinds
   * or the handler refuses the drop. Placement is computed from the device that owns the wire
   * holding this dot.
   */
  protected AbstractDevice proceedDrop(Object gestureSource, String deviceType) {
    AbstractDevice dropTargetDevice = null;
    if (!(ownerWire instanceof VWire
      && gestureSource == ((VWire)ownerWire).getLinkdedOutputDevice().getDeviceBox())) {
      //the device owns the wire which contains this rail
      AbstractDevice ownerDevice = ownerWire.getOwnerDevice();
      Coordinate coordOwner = ownerWire.getOwnerDevice().getCoordinate();
      if (gestureSource == PartLibraryPane.listView) {
        //drop from part library
        dropTargetDevice = dropPartLibHandler(ownerDevice, coordOwner, deviceType);
      } else if (gestureSource instanceof DeviceBox) {
        dropTargetDevice = dropRailDeviceHandler(ownerDevice, coordOwner, deviceType);
      } else if (gestureSource instanceof PhaseDot) {
        dropTargetDevice = dropPhaseDotHandler(gestureSource, ownerDevice, coordOwner, deviceType);
      }
    }//if
    return dropTargetDevice;
  }
  
  /**
   * Creates a device from partLabel and attaches it relative to ownerDevice. On an Input wire any
   * label but Load becomes an input at the owner's own cell, so an owner at (3,2) gives (3,2). On
   * a horizontal Output wire any label but Source is appended one column right, at (4,2). On a
   * vertical Output wire it goes to the wire's next sibling cell. Any other combination leaves the
   * map unchanged and returns null.
   */
  protected AbstractDevice dropPartLibHandler(AbstractDevice ownerDevice, Coordinate coordOwner, String partLabel) {
    int ix, iy;
    AbstractDevice dropTargetDevice = null;
    if (ownerWire.type == Wire.WireType.Input
      && !partLabel.equals("Load")) {
      ///////////////
      //insert to input part lib => dest!=Load
      ///////////////
      if (partLabel.equals("Source")
        && ownerDevice.parentDeviceProperty.get() != null) {
        // A Source is refused as an input when the owner already has a parent device; only the
        // message is shown.
        mapManager.setMessage("cannot drop source device on input rail dot. ", false);
      } else {
        ix = coordOwner.iX.get();
        iy = coordOwner.iY.get();
        AbstractDevice newDevice = mapManager.createDevice(partLabel, ix, iy);
        ownerDevice.prependInputDevice(newDevice);
        dropTargetDevice = newDevice;
      }
    } else if (ownerWire.type == Wire.WireType.Output
      && ownerWire.orientation == Wire.WireOrientation.Horizontal
      && !partLabel.equals("Source")) {
      /////////////////
      //insert to output part lib=>dest!=Source
      ////////////////
      if (partLabel.equals("Load")
        && ownerDevice.childDevices.size() > 0) {
        // A Load is refused on an owner that already has output devices.
        mapManager.setMessage("cannot drop load device on device with outputs. ", false);
      } else {
        ix = coordOwner.iX.get() + 1;
        iy = coordOwner.iY.get();
        AbstractDevice newDevice = mapManager.createDevice(partLabel, ix, iy);
        ownerDevice.appendOutputDevice(newDevice);
        dropTargetDevice = newDevice;
      }
    } else if (ownerWire.type == Wire.WireType.Output
      && ownerWire.orientation == Wire.WireOrientation.Vertical
      && !partLabel.equals("Source")) {
      ////////////////
      //insert to output part lib=>dest!=Source
      ////////////////
      VWire wire = (VWire)ownerWire;
      Coordinate nextSiblingCoord = wire.getNextSiblingCoordinate();
      AbstractDevice newDevice =
        mapManager.createDevice(partLabel, nextSiblingCoord.iX.get(), nextSiblingCoord.iY.get());
      // The new device goes right after the wire's linked output device in childDevices: if that
      // device sits at index 1, the insert index is 2; if it is absent, indexOf gives -1 and the
      // insert lands at 0.
      int indexToInsert = ownerDevice.childDevices.indexOf(wire.getLinkdedOutputDevice()) + 1;
      ownerDevice.insertNewOutputDevice(indexToInsert, newDevice);
      dropTargetDevice = newDevice;
    }

    if (dropTargetDevice != null) {
      // Only a successful insert changes the selection.
      mapManager.setSelectedDevice(dropTargetDevice);
    }
    return dropTargetDevice;
  }
  
  /**
   * deviceName is the dragboard string, used as the key into the device map to find the rail
   * device that holds the dragged phase.
   */
  private AbstractDevice dropPhaseDotHandler(Object gestureSource, AbstractDevice ownerDevice, Coordinate coordOwner,
    String deviceName) {
    AbstractDevice dropTargetDevice = null;
    RailDevice oldDevice = (RailDevice)mapManager.getDeviceMap().get(deviceName);
    assert oldDevice != null : "dragNdrop source rail device does not exist in deviceMap";
    
    ///special handling for ZLS board
    if (oldDevice.getDeviceDisplayName().equals("ZLS4010")) {
      // A rail device with this display name skips the single-phase move and is handled by
      // splitZLS4010PhaseDot, which returns at once.
      dropTargetDevice = splitZLS4010PhaseDot(oldDevice, ownerDevice);
      if (dropTargetDevice != null) {
        mapManager.setSelectedDevice(dropTargetDevice);
      }
      return dropTargetDevice;
    }
    
    Phase phase = ((PhaseDot)gestureSource).getPhase();
    // The index is read before any change, so it still gives the phase's place in the unmodified
    // rail when removePhase runs below.
    int index = ((Rail)oldDevice.getConnectable()).getPhases().indexOf(phase);
    // Only a phase the old device reports as removable is moved; otherwise a message is shown and
    // the map is unchanged.
    if (oldDevice.isRemovable(phase)) {
      //move the phase into a new rail device
      mapManager.disconnectRail(oldDevice);
      // The new device starts at (0,0) and is then moved by the same rules as new parts: the
      // owner's cell for an input, one column right for a horizontal output, the next sibling cell
      // for a vertical output.
      RailDevice newDevice = mapManager.createDevice(oldDevice, phase, 0, 0);
      if (ownerWire.type == Wire.WireType.Input) {
        int ix = coordOwner.iX.get();
        int iy = coordOwner.iY.get();
        newDevice.setCoordinate(ix, iy);
        ownerDevice.prependInputDevice(newDevice);
        dropTargetDevice = newDevice;
      } else if (ownerWire.type == Wire.WireType.Output
        && ownerWire.orientation == Wire.WireOrientation.Horizontal) {
        int ix = coordOwner.iX.get() + 1;
        int iy = coordOwner.iY.get();
        newDevice.setCoordinate(ix, iy);
        ownerDevice.appendOutputDevice(newDevice);
        dropTargetDevice = newDevice;
      } else if (ownerWire.type == Wire.WireType.Output
        && ownerWire.orientation == Wire.WireOrientation.Vertical) {
        VWire wire = (VWire)ownerWire;
        Coordinate nextSiblingCoord = wire.getNextSiblingCoordinate();
        int ix = nextSiblingCoord.iX.get();
        int iy = nextSiblingCoord.iY.get();
        newDevice.setCoordinate(ix, iy);
        int indexToInsert = ownerDevice.childDevices.indexOf(wire.getLinkdedOutputDevice()) + 1;
        ownerDevice.insertNewOutputDevice(indexToInsert, newDevice);
        dropTargetDevice = newDevice;
      }
      
      //insert new device here then remove old phase
      oldDevice.removePhase(index);
      // Reconnecting after removePhase lets the old rail device take effect with its reduced phase
      // set.
      mapManager.connectRail(oldDevice);
    } else {
      mapManager.setMessage("cannot move phase out of its rail device. ", false);
    }
    
    if (dropTargetDevice != null) {
      mapManager.setSelectedDevice(dropTargetDevice);
    }
    return dropTargetDevice;
  }
  
  /**
   * Only a VWire takes the split; on any other wire type nothing changes and null is returned.
   */
  private AbstractDevice splitZLS4010PhaseDot(RailDevice oldDevice, AbstractDevice ownerDevice) {
    AbstractDevice dropTargetDevice = null;
    if (!(ownerWire instanceof VWire)) {
      return dropTargetDevice;
    }
    
    // The old rail stays disconnected for the whole split and is reconnected only at the end.
    mapManager.disconnectRail(oldDevice);
    
    // Removes each phase from oldDevice, from the last position to the first, looking each one up
    // in the rail's phase list to get the index removePhase takes.
    for (int i = oldDevice.getPhaseCount() - 1; i >= 0; i--) {
      int index = ((Rail)oldDevice.getConnectable()).getPhases().indexOf(oldDevice.getPhase(i));
      oldDevice.removePhase(index);
    }
    
    //only need handle child wire here
    VWire wire = (VWire)ownerWire;
    Coordinate nextSiblingCoord = wire.getNextSiblingCoordinate();
    int ix = nextSiblingCoord.iX.get();
    int iy = nextSiblingCoord.iY.get();
    RailDevice newDevice =
      mapManager.createDevice(oldDevice, oldDevice.getPhases(), 0, 0);
    newDevice.setCoordinate(ix, iy);
    int indexToInsert = ownerDevice.childDevices.indexOf(wire.getLinkdedOutputDevice()) + 1;
    ownerDevice.insertNewOutputDevice(indexToInsert, newDevice);
    dropTargetDevice = newDevice;
    
    mapManager.connectRail(oldDevice);
    return dropTargetDevice;
  }
  
  
  /**
   * Moves an existing device, named by the dragboard string, from its current parent to
   * ownerDevice. A device without a parent is never moved and null is returned. A Load cannot
   * become an input and a Source cannot become an output; target cells follow the same rules as
   * for new parts.
   */
  private AbstractDevice dropRailDeviceHandler(AbstractDevice ownerDevice, Coordinate coordOwner, String deviceName) {
    //drop from canvas rail, move source device to position
    AbstractDevice dropTargetDevice = null;
    int ix, iy;
    AbstractDevice srcDevice = mapManager.getDeviceMap().get(deviceName);
    assert srcDevice != null : "dragNdrop source device does not exist in deviceMap";
    AbstractDevice srcDeviceParent = srcDevice.parentDeviceProperty.get();
    if (srcDeviceParent != null) {
      ///////////////////////////////
      //move to input == dest is not Load
      ///////////////////////////////
      if (ownerWire.type == Wire.WireType.Input
        && !(srcDevice instanceof LoadDevice)) {
        ix = coordOwner.iX.get();
        iy = coordOwner.iY.get();
        // The device is detached from its old parent before its coordinate changes and it is
        // reinserted.
        srcDeviceParent.removeChildDeviceWithoutChildren(srcDevice);
        srcDevice.setCoordinate(ix, iy);
        ownerDevice.prependInputDevice(srcDevice);
        dropTargetDevice = srcDevice;
      }
      ///////////////////////////////
      //move to output horizontally == dest is not Source
      ///////////////////////////////
      else if (ownerWire.type == Wire.WireType.Output
        && ownerWire.orientation == Wire.WireOrientation.Horizontal
        && !(srcDevice instanceof SourceDevice)) {
        ix = coordOwner.iX.get() + 1;
        iy = coordOwner.iY.get();
        srcDeviceParent.removeChildDeviceWithoutChildren(srcDevice);
        srcDevice.setCoordinate(ix, iy);
        ownerDevice.appendOutputDevice(srcDevice);
        dropTargetDevice = srcDevice;
      }
      /////////////////////////////////
      //move to output vertically == dest is not Source
      ////////////////////////////////
      else if (ownerWire.type == Wire.WireType.Output
        && ownerWire.orientation == Wire.WireOrientation.Vertical
        && !(srcDevice instanceof SourceDevice)) {
        VWire wire = (VWire)ownerWire;
        Coordinate nextSiblingCoord = wire.getNextSiblingCoordinate();
        ix = nextSiblingCoord.iX.get();
        iy = nextSiblingCoord.iY.get();
        srcDeviceParent.removeChildDeviceWithoutChildren(srcDevice);
        srcDevice.setCoordinate(ix, iy);
        int indexToInsert = ownerDevice.childDevices.indexOf(wire.getLinkdedOutputDevice()) + 1;
        ownerDevice.insertNewOutputDevice(indexToInsert, srcDevice);
        dropTargetDevice = srcDevice;
      }
    }//if
    return dropTargetDevice;
  }
  
  @Override
  public void highlight(boolean bHighlight) {
    // Highlighted is a green 8 by 8 square, normal a black 5 by 5 one. The rectangle keeps its x
    // and y, so enlarging grows it 3 px to the right and down.
    if (bHighlight) {
      dot.setFill(Color.GREEN);
      dot.setHeight(ENLARGE_LENGTH);
      dot.setWidth(ENLARGE_LENGTH);
    } else {
      dot.setFill(Color.BLACK);
      dot.setHeight(LENGTH);
      dot.setWidth(LENGTH);
    }
  }
  
  protected Bounds getDotBoundsInParent() {
    return dot.getBoundsInParent();
  }
  
  public void setOwnerWire(Wire wire) {
    this.ownerWire = wire;
  }
  
  public Wire getOwnerWire() {
    return ownerWire;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("A part, a device or a phase could be dropped here" + "   ");
    return sb.toString();
  }
  
  /**
   * Start position, read once in init to place the rectangle.
   */
  public SimpleDoubleProperty X = new SimpleDoubleProperty();
  public SimpleDoubleProperty Y = new SimpleDoubleProperty();
  private static final int ENLARGE_LENGTH = 8;
  public static final int LENGTH = 5;
  /**
   * Padding added on every side of the pane around the dot.
   */
  public static final int INSET = 4;
  private Rectangle dot;
  /**
   * Set by setOwnerWire; its type and orientation decide where dropped devices go.
   */
  private Wire ownerWire;
  /**
   * One PowerMapManager instance shared by every dot for device creation, lookups, messages and
   * selection.
   */
  private static final PowerMapManager mapManager = PowerMapManager.getInstance();
  private Tooltip tooltip;
  
}
