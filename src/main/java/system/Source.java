package system;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;

/**
 * The Source is the root node of a system: the rails within a
 * software model of a system all hang below a source. It has no
 * parent of its own and cannot be attached to another node.
 */
public class Source implements SystemConnectable {
	/**
	 * Never set by attach, so it stays null unless setParent is called.
	 */
	private SystemConnectable parent;

	// The displayName is used as base for the unique name in the DeviceManager.
	public Source(String displayName) {
		// Assign a unique id and displayname.
		uniqueId = DeviceManager.getInstance().addName(displayName);
		// The display name is the unique id with underscores replaced by spaces.
		displayNameProperty.set(decorateName(uniqueId));
	}

	// Uses the given display name and unique name.
	public Source(String displayName, String uniqueName) {
		// Assign a unique id and displayname.
		displayNameProperty.set(displayName);
		uniqueId = DeviceManager.getInstance().addName(uniqueName);
		// The assert demands that addName return uniqueName unchanged. With assertions off, a
		// differing id is kept.
		assert (uniqueId.equals(uniqueName));
	}

	/**
	 * A source is always a root, so it never joins another node's children through attach.
	 */
	@Override
	public void attach(SystemConnectable parent) {
		// Does nothing.
	}

	@Override
	public String getUniqueId() {
		return uniqueId;
	}

	@Override
	public SystemConnectable getParent() {
		return parent;
	}

	@Override
	public List<SystemConnectable> getChildren() {
		return children;
	}

	@Override
	public void setParent(SystemConnectable parent) {
		this.parent = parent;
	}

	@Override
	public String toString() {
		return "UniqueName: " + uniqueId + " displayName: "
				+ displayNameProperty.get();
	}

	@Override
	public SimpleStringProperty nameProperty() {
		return displayNameProperty;
	}

	@Override
	public String decorateName(String nameBase) {
		nameBase = nameBase.replace("_", " ");
		return nameBase;
	}

	private List<SystemConnectable> children = new ArrayList<SystemConnectable>();
	// The display name.
	private final SimpleStringProperty displayNameProperty = new SimpleStringProperty();
	// The uniqueName is assigned by the DeviceManager.
	private String uniqueId;
}
