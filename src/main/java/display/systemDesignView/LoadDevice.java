/*
 * Draws a load as a device box fed by a single input wire, with a tooltip showing its unique id.
 * Unlike a generic device it gets no output wire. Assigning the device box installs the tooltip,
 * adds the wire and then the box to the inherited parent pane, and then sets up bindings and
 * listeners.
 */
package display.systemDesignView;

import javafx.scene.control.Tooltip;

import system.SystemConnectable;

/*******************************************************************
 * A simplified device that only has an Input Wire.
 * 
 *******************************************************************/
public class LoadDevice extends AbstractDevice {

	//---------------------------------------------------------------------------------------
	// Constructors
	//----------------------------------------------------------------------------------------

	public LoadDevice(int ix, int iy, SystemConnectable load) {
		super(ix, iy, load);
	}


	//---------------------------------------------------------------------------------------
	// Initialization Methods
	//----------------------------------------------------------------------------------------

	@Override
	protected void setDeviceBox(DeviceBox deviceBox) {
		// The box must be stored first, because initDevice installs the tooltip on it.
		this.deviceBox = deviceBox;
		initDevice();
		initBindingsAndListeners();
	}

	protected void initDevice() {

		// The tooltip text is taken once from toString, so it is fixed at creation.
		tooltip = new Tooltip(toString());
		Tooltip.install(deviceBox, tooltip);

		inputWire = new HWire(this, Wire.WireType.Input);
		parentPane.getChildren().add(inputWire);

		// The device box is added after the wire
		//
		parentPane.getChildren().add(deviceBox);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For an id of 3 this gives "Load Id: 3   ".
		sb.append("Load Id: ").append(connectable.getUniqueId()).append("   ");

		return sb.toString();
	}

	//---------------------------------------------------------------------------------------
	// Disposal Methods
	//----------------------------------------------------------------------------------------

	@Override
	public void dispose() {
		// Removes the tooltip from the box it was installed on, before the base disposal runs.
		Tooltip.uninstall(deviceBox, tooltip);

		super.dispose();

	}

}
