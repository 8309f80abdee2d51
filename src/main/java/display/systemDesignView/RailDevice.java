/*
 * Represents a rail on the power map, backed by a Rail connectable and drawn with a RailDeviceBox
 * that holds a donut phase dot. setDeviceBox must run before the other methods, since they cast or
 * use the box and the wires it creates. Phase queries read the Rail directly, while phase editing
 * and merge checks go to the box. Removal and merging are further allowed only while the rail's
 * reference phase is disabled.
 */
package display.systemDesignView;

import javafx.collections.ObservableList;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;

import system.Phase;
import system.Rail;
import system.SystemConnectable;

public class RailDevice extends AbstractDevice {
	public RailDevice(int ix, int iy, String deviceLabel, SystemConnectable rail) {
		super(ix, iy, rail);
		this.deviceLabel = deviceLabel;
	}

	/**
	 * Assigning the box first matters because initDevice adds it to the scene and the bindings may
	 * read it.
	 */
	@Override
	protected void setDeviceBox(DeviceBox deviceBox){
		this.deviceBox = deviceBox;
		initDevice();
		initBindingsAndListeners();
	}

	protected void initDevice() {
		inputWire = new HWire(this, Wire.WireType.Input);  
		parentPane.getChildren().add(inputWire);  
		outputWire = new HWire(this, Wire.WireType.Output);
		parentPane.getChildren().add(outputWire);
		parentPane.getChildren().add(deviceBox); //add last to make sure Wires are behind it
	}

	public String getDeviceLabel() {
		return deviceLabel;
	}

	@Override
	public RailDeviceBox getDeviceBox(){
		return (RailDeviceBox)deviceBox;
	}

	/**
	 * Returns the donut dot's center in map coordinates by adding its bounds inside the box to the
	 * box's bounds in the parent. For example, a box at minX 334 with the donut at minX 100 and
	 * width 20 gives x 444.
	 */
	protected Point2D getDonutPhaseDotPosInMap() {
		Bounds bounds0 = deviceBox.getBoundsInParent();
		Bounds bounds1 = ((RailDeviceBox)deviceBox).getDonutPhaseDotBoundsInDevice();   //in DeviceBox coordinate
		double x = bounds0.getMinX() + bounds1.getMinX() + bounds1.getWidth() / 2;
		double y = bounds0.getMinY() + bounds1.getMinY() + bounds1.getHeight() / 2;
		return new Point2D(x, y);
	}

	public Rail getRail(){
		return (Rail)connectable;
	}
	
	public Phase getPhase(int index){
		Rail rail = (Rail)getConnectable();
		return rail.getPhases().get(index);
	}
	
	public ObservableList<Phase> getPhases(){
		Rail rail = (Rail)getConnectable();
		return rail.getPhases();
	}

	public int getPhaseCount(){
		Rail rail = (Rail)getConnectable();
		return rail.getPhases().size();
	}

	protected DonutPhaseDot getDonutPhaseDot() {
		return ((RailDeviceBox)deviceBox).donutPhaseDot;
	}

	public void addPhase(Phase phase){
		((RailDeviceBox)deviceBox).addPhase(phase);
	}
	
	public void removePhase(int index){
		((RailDeviceBox)deviceBox).removePhase(index);
	}
	
	/**
	 * A phase can be removed only if the box allows it and the rail is disabled.
	 */
	public boolean isRemovable(Phase phase){
		if(((RailDeviceBox)deviceBox).isRemovable(phase) && !this.isEnabled()){
			return true;
		}
		return false;
	}

	public boolean isMergeable(Phase phase){
		if(((RailDeviceBox)deviceBox).isMergeable(phase) && !this.isEnabled()){
			return true;
		}
		return false;
	}
	
	public boolean isMergeable(RailDevice srcDevice){
		if(((RailDeviceBox)deviceBox).isMergeable(srcDevice) && !this.isEnabled()){
			return true;
		}
		return false;
	}
	
	public void removeAllPhases(){
		((RailDeviceBox)deviceBox).removeAllPhases();
	}

	/**
	 * The rail counts as enabled exactly when its reference phase's enable property is true.
	 */
	public boolean isEnabled(){
		Rail rail = (Rail)getConnectable();
		return rail.getReferencePhase().enableProperty().get();
	}

	@Override
	public String toString() {
		Rail rail = getRail();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < getPhaseCount(); i++) {
			Phase phase = rail.getPhases().get(i);
			sb.append(phase.nameProperty().get() + "     ");
		}
		return sb.toString();
	}
	
	private String deviceLabel;
}
