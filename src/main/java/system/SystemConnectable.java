package system;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;

// Tree structure used to model the physical layout of the system.
// Each tree node has a parent and zero or more children, 
// except for the root source which has no parent.
public interface SystemConnectable {
	/**
	 * Sets the parent and adds this node to the parent's children. Source ignores the call.
	 */
	public void attach(SystemConnectable parent);

	public String getUniqueId();

	public SystemConnectable getParent();

	/**
	 * Changes only the back-pointer. No children list is updated.
	 */
	public void setParent(SystemConnectable parent);

	public List<SystemConnectable> getChildren();

	public SimpleStringProperty nameProperty();

	// Replaces '_' with ' '.
	public String decorateName(String nameBase);
}
