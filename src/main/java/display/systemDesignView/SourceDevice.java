/*
 * Represents a root power source on the map. Setting its device box installs a tooltip, clears its
 * parent, adds an output wire and the box to the parent pane, and listens to its own coordinates
 * so child devices are repositioned whenever it moves. It can be destroyed only while it has no
 * children, and dispose removes the tooltip and the coordinate listener before the base cleanup
 * runs.
 */
package display.systemDesignView;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.scene.control.Tooltip;

import system.SystemConnectable;

public class SourceDevice extends AbstractDevice {
  
  public SourceDevice(int ix, int iy, SystemConnectable source) {
    super(ix, iy, source);
  }
  
  @Override
  protected void setDeviceBox(DeviceBox deviceBox) {
    this.deviceBox = deviceBox;
    initDevice();
    initBindingsAndListeners();
  }
  
  protected void initDevice() {
    tooltip = new Tooltip(toString());
    Tooltip.install(deviceBox, tooltip);
    parentDeviceProperty.set(null);
    addListener();
    outputWire = new HWire(this, Wire.WireType.Output);
    // Adding the wire before the box draws the box above the wire.
    parentPane.getChildren().add(outputWire);
    parentPane.getChildren().add(deviceBox);
  }
  
  private void addListener() {
    //keep the children positioned when the source device moves
    this.coordinateInvalidationListener = new InvalidationListener() {
      @Override
      public void invalidated(Observable observable) {
        updateSourceChildrenCoordinate();
      }
    };
    coordinate.iX.addListener(coordinateInvalidationListener);
    coordinate.iY.addListener(coordinateInvalidationListener);
  }
  
  private void updateSourceChildrenCoordinate() {
    updateChildrenDeviceCoordinate(this);
  }
  
  @Override
  public Boolean isDestroyable() {
    if (childDevices.size() == 0) {
      return true;
    }
    return false;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Source Id: " + connectable.getUniqueId() + "   ");
    return sb.toString();
  }
  
  @Override
  public void dispose() {
    Tooltip.uninstall(deviceBox, tooltip);
    removeListener();
    super.dispose();
  }
  
  private void removeListener() {
    coordinate.iX.removeListener(coordinateInvalidationListener);
    coordinate.iY.removeListener(coordinateInvalidationListener);
  }
  
  InvalidationListener coordinateInvalidationListener;
}
