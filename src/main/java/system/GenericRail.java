package system;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;

/**
 * A parent node that can be attached to in order to organize devices and to support organizing devices
 * into a hierarchy of rails.
 *
 */
public class GenericRail implements SystemConnectable
{
    private final SimpleStringProperty displayNameProperty = new SimpleStringProperty();
    private String uniqueName;
    private SystemConnectable parent;
    private List<SystemConnectable> children = new ArrayList<>();


    /**
     * The name is made unique first and the display name is built from the result; e.g. "Rail A"
     * is stored as "Rail_A_1" and shown as "Rail A 1". A null parent leaves the rail unattached.
     */
    public GenericRail(String name, SystemConnectable parent)
    {
        uniqueName = DeviceManager.getInstance().addName(name);
        displayNameProperty.set(decorateName(uniqueName));
        this.parent = parent;
        if (parent != null)
        {
            attach(parent);
        }

    }

    /**
     * Creates a rail with a given display name and unique name and attaches it to a parent.
     *
     * @param displayName name for display to title the node in parent's node list display
     * @param uniqueName unique node name
     * @param parent parent to which this node will be attached.
     */
    public GenericRail(String displayName, String uniqueName, SystemConnectable parent)
    {
        // The assert holds only for a free name ending in "_<number>", such as "Rail_3"; with
        // assertions off a taken name is renumbered. The parent must not be null.
        this.displayNameProperty.set(displayName);
        this.uniqueName = DeviceManager.getInstance().addName(uniqueName);
        assert this.uniqueName.equals(uniqueName);
        attach(parent);
    }


    /**
     * Only appends to the new parent's children; a previous parent's list is not changed.
     */
    @Override
    public void attach(SystemConnectable parent)
    {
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
        return children;
    }



    /**
     * Changes the reference only; neither parent's child list is updated.
     */
    @Override
    public void setParent(SystemConnectable parent)
    {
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
