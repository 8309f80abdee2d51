/*
 * Draws a generic system element as a device box between an input and an output horizontal wire,
 * with a tooltip showing its unique id. Assigning the device box starts construction: the tooltip,
 * the wires and then the box are added to the inherited parent pane, and bindings and listeners
 * are set up afterwards.
 */
package display.systemDesignView;

import javafx.scene.control.Tooltip;

import system.SystemConnectable;

public class GenericDevice extends AbstractDevice {
	

	//---------------------------------------------------------------------------------------
	// Constructors
	//----------------------------------------------------------------------------------------

	public GenericDevice(int ix, int iy, SystemConnectable generic) {
		super(ix, iy, generic);
	}


	//---------------------------------------------------------------------------------------
	// Initialization Methods
	//----------------------------------------------------------------------------------------

	@Override
	protected void setDeviceBox(DeviceBox deviceBox) {
		// The box must be stored before initDevice runs, because the tooltip is installed on it
		// there.
		this.deviceBox = deviceBox;
		initDevice();
		initBindingsAndListeners();
	}

	protected void initDevice() {

		// toString is called only here, so the tooltip text is fixed when the device is built.
		tooltip = new Tooltip(toString());
		Tooltip.install(deviceBox, tooltip);

		inputWire = new HWire(this, Wire.WireType.Input);
		parentPane.getChildren().add(inputWire);

		outputWire = new HWire(this, Wire.WireType.Output);
		parentPane.getChildren().add(outputWire);

		// The device box is added after the wires
		//
		parentPane.getChildren().add(deviceBox);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For an id of 7 this gives "Generic Id: 7   ".
		sb.append("Generic Id: ").append(connectable.getUniqueId()).append("   ");

		return sb.toString();
	}

	//---------------------------------------------------------------------------------------
	// Disposal Methods
	//----------------------------------------------------------------------------------------

	@Override
	public void dispose() {
		// Removes the tooltip from the same box it was installed on in initDevice, before the base
		// disposal runs.
		Tooltip.uninstall(deviceBox, tooltip);

		super.dispose();

	}

}
