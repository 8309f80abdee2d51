/*
 * A node in the tree of connectable system elements. It holds a unique name reserved through
 * DeviceManager, a display name property, a parent and a child list. Attaching a node sets its
 * parent and appends it to that parent's children.
 */
package system;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;

/**
 * A generic connectable system element.
 *
 */
public class Load implements SystemConnectable
{

    private final SimpleStringProperty displayNameProperty = new SimpleStringProperty();
    private String uniqueName;
    private SystemConnectable parent;
    private List<SystemConnectable> children = new ArrayList<>();


    /**
     * The display name comes from the reserved unique name with underscores turned into spaces;
     * "Load A" is reserved as "Load_A_1" and shown as "Load A 1". A null parent leaves the node
     * unattached.
     */
    public Load(String displayName, SystemConnectable parent)
    {
        uniqueName = DeviceManager.getInstance().addName(displayName);
        displayNameProperty.set(decorateName(uniqueName));
        if (parent != null)
        {
            attach(parent);
        }

    }

    /**
     * The display name is used as given. The assert, which runs only with assertions enabled,
     * checks that the unique name was reserved unchanged. The parent must not be null, because
     * attach dereferences it.
     */
    public Load(String displayName, String uniqueName, SystemConnectable parent)
    {
        this.displayNameProperty.set(displayName);
        this.uniqueName = DeviceManager.getInstance().addName(uniqueName);
        assert this.uniqueName.equals(uniqueName);
        attach(parent);
    }


    @Override
    public void attach(SystemConnectable parent)
    {
        // The node is appended without being removed from any previous parent's child list.
        this.parent = parent;
        parent.getChildren().add(this);
    }

    @Override
    public String getUniqueId()
    {
        return uniqueName;
    }


    @Override
    public SystemConnectable getParent()
    {
        return parent;
    }


    @Override
    public List<SystemConnectable> getChildren()
    {
        // Returns the live list, which attach on child nodes adds to.
        return children;
    }



    @Override
    public void setParent(SystemConnectable parent)
    {
        // Only the reference changes; neither parent's child list is updated.
        this.parent = parent;
    }


    @Override
    public String toString()
    {
        return "UniqueName: " + uniqueName + " displayName: " + displayNameProperty.get();
    }


    @Override
    public SimpleStringProperty nameProperty()
    {
        return displayNameProperty;
    }

    /**
     * Builds the display label from a name by replacing underscores with spaces.
     *
     * @param displayName the name to decorate
     * @return the label to use for display.
     */
    @Override
    public String decorateName(String displayName)
    {
        displayName = displayName.replace("_", " ");
        return displayName;
    }

}
