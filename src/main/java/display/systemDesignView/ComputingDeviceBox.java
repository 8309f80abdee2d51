/*
 * A device box for a RailDevice whose four overrides each forward straight to DpmDeviceBox, so it
 * builds and tears down the device pane and adds phase dots and labels exactly as its superclass
 * does.
 */
package display.systemDesignView;

import javafx.scene.layout.Pane;

import system.Phase;

public class ComputingDeviceBox extends DpmDeviceBox
{
    public ComputingDeviceBox(RailDevice device)
    {
        super(device);
    }

    @Override
    protected Pane initDevicePane()
    {
        return super.initDevicePane();
    }

    @Override
    protected void destroyDevicePane()
    {
        super.destroyDevicePane();
    }

    @Override
    protected void addPhaseDot(RailDevice ownerRailDevice, Phase phase)
    {
        super.addPhaseDot(ownerRailDevice, phase);
    }

    @Override
    protected void addPhaseLabel(RailDevice ownerRailDevice, Phase phase)
    {
        super.addPhaseLabel(ownerRailDevice, phase);
    }
}
