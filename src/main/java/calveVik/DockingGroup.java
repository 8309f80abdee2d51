package calveVik;

import common.IDisposable;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.layout.BorderPane;

/**
 * A named group that shows a DockingBase as its center content.
 * The DockingBase is sized to follow this group.
 *
 */
public class DockingGroup extends BorderPane implements IDisposable {
	public DockingGroup(DockingBase dockingBase) {
		// The name starts as the instance id, e.g. "Docking Group 0" for the first group created
		// and "Docking Group 1" for the next.
		groupNameProperty.set(instanceId);
		
		this.dockingBase = dockingBase;
		// Preferred size only; the bound base follows whatever size the layout actually gives this
		// group.
		setPrefSize(800, 600);
		
		// bind the sizes of the dockingBase to this DockingGroup
		dockingBase.prefWidthProperty().bind(this.widthProperty());
		dockingBase.prefHeightProperty().bind(this.heightProperty());
		
		setCenter(dockingBase);
	}

	public String getGroupName() {
		return groupNameProperty.get();
	}
	public void setGroupName(String groupName) {
		this.groupNameProperty.set(groupName);
	}

	public String getInstanceId() {
		return this.instanceId;
	}
	
	/**
	 * @return the base of this group that contains tools in docking panes.
	 */
	public DockingBase getDockingBase() {
		return dockingBase;
	}

	
	/**
	 * unbind the sizing bindings between base and the this group.
	 */
	@Override
	public void dispose() {
		// Unbind before disposing: a bound property rejects set calls, so the base's sizes stay
		// locked to this group until unbound.
		dockingBase.prefWidthProperty().unbind();
		dockingBase.prefHeightProperty().unbind();
		
		dockingBase.dispose();
		this.getChildren().clear();
	}
	
	
	public SimpleStringProperty groupNameProperty = new SimpleStringProperty();
	/**
	 * Counts every group created in this process, so numbers are never reused.
	 */
	private String instanceId = Instance_Prefix +" " +instanceCount++;
	private static String Instance_Prefix = "Docking Group";
	private static int	instanceCount = 0; 
	private DockingBase dockingBase;
}
