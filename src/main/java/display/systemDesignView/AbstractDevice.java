package display.systemDesignView;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.IntegerBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.Pane;

import system.PowerSystem;
import system.SystemConnectable;

/**
 *
 * The abstract super class of all devices.
 *
 */
public abstract class AbstractDevice
{
	private SimpleBooleanProperty selected = new SimpleBooleanProperty();
	private ChangeListener<Boolean> selectionChangeListener;
	
	public enum MoveMode
	{
		Prepend, Append, Insert
	}

	protected SimpleObjectProperty<AbstractDevice> parentDeviceProperty = new SimpleObjectProperty<AbstractDevice>();
	protected ObservableList<AbstractDevice> childDevices = FXCollections
			.observableArrayList();

	/**
	 * Read from the map manager singleton when the field is initialised, before the constructor
	 * body runs, so the map pane must already exist when any device is created.
	 */
	protected Pane parentPane = PowerMapManager.getInstance().getMapPane();

	protected Coordinate coordinate;
	protected SimpleStringProperty deviceIdProperty = new SimpleStringProperty();
	protected SimpleStringProperty displayNameProperty = new SimpleStringProperty();
	protected SimpleIntegerProperty childrenCountProperty = new SimpleIntegerProperty(0);

	/**
	 * The horizontal width, in grid related number, of the sub tree
	 * starting from this device. In other words, it's the largest
	 * generation count for the subtree. The default width for this
	 * device(this node only, no children or others) is 1.
	 */
	protected SimpleIntegerProperty occupiedGridWidth = new SimpleIntegerProperty(1);

	/**
	 * The vertical height, in grid related number, of the sub tree
	 * starting from this device, i.e. the sum of the children's heights.
	 * The default height for this
	 * device(this node only, no children or others) is 1.
	 */
	protected SimpleIntegerProperty occupiedGridHeight = new SimpleIntegerProperty(1);

	// updates the occupied grid height when the child list changes
	private ListChangeListener<AbstractDevice> childDevicesChangeListener;

	// below is for GUI
	protected HWire inputWire;
	protected HWire outputWire;
	protected ObservableList<VWire> verticalWires = FXCollections.observableArrayList();
	protected DeviceBox deviceBox;

	protected Tooltip tooltip;
	protected SystemConnectable connectable;

	/**
	 * Captured once, when the class is first loaded, so the map manager must already hold its
	 * power system before the first device class is used.
	 */
	private static final PowerSystem powerSystem = PowerMapManager.getInstance().getPowerSystem();

	// Note: all derived classes must implement this method!
	protected abstract void setDeviceBox(DeviceBox deviceBox);

	/**
	 * Creates the device at the given grid coordinate for the given connectable.
	 *
	 * @param ix
	 * @param iy
	 * @param connectable
	 */
	public AbstractDevice(int ix, int iy, SystemConnectable connectable)
	{
		coordinate = new Coordinate(ix, iy);

		this.connectable = connectable;
		// The connectable must be non-null here. Bindings are not set up in the constructor;
		// derived classes call initBindingsAndListeners once their device box exists.
		this.deviceIdProperty.set(connectable.getUniqueId());
	}

	/**
	 * Inserts the child connectable into the power system model at the given index.
	 *
	 * @param child
	 * @param index
	 */
	public void insertConnectable(SystemConnectable child, int index)
	{
		powerSystem.insertConnectable(child, connectable, index);
	}

	public void appendConnectable(SystemConnectable child)
	{
		powerSystem.appendConnectable(child, connectable);
	}

	public void prependConnectable(SystemConnectable parent)
	{
		powerSystem.prependConnectable(parent, connectable);
	}

	/**
	 * Model connectable should not be touched in this method.
	 * <p>
	 * Inserts the output device at the given index of the child list,
	 * sets its coordinate, adds its v-wire and updates the layout.
	 *
	 * @param index
	 * @param newOutputDevice
	 */
	public void initNewOutputDevice(int index, AbstractDevice newOutputDevice)
	{
		// index must lie in 0..size, or the list throws. verticalWires is kept at the same index
		// as childDevices, and removeOutputDevice relies on that.
		this.childDevices.add(index, newOutputDevice);
		newOutputDevice.parentDeviceProperty.set(this);

		// change device coordinate index
		// All following sibling after this index should update iY value.
		// new device iX equals parent iX plus the layer.
		int ix = this.coordinate.iX.get() + 1;
		int iy = this.coordinate.iY.get();

		// The first child shares the parent's row. A later child goes below the previous sibling's
		// subtree: a parent at (2,3) puts child 0 at (3,3), and if child 0 has height 2, child 1
		// goes to (3,5).
		if (index > 0)
		{
			// iY of the last sibling plus the occupiedGridHeight
			iy = this.childDevices.get(index - 1).coordinate.iY.get()
					+ this.childDevices.get(index - 1).occupiedGridHeight.get();
		}

		newOutputDevice.setCoordinate(ix, iy);

		// set the binding
		VWire vWire = new VWire(this, newOutputDevice);
		this.verticalWires.add(index, vWire);
		this.parentPane.getChildren().add(vWire);

		// update others node position, y based on index
		updateFollowingSiblingsCoordinate(this, index);
		
		this.updateChildrenDeviceCoordinate(this);
	}

	/**
	 * Inserts the output device at the given index.
	 * <p>
	 * This method will also modify the
	 * model connectable.
	 *
	 * @param index
	 * @param newOutputDevice
	 */
	public void insertNewOutputDevice(int index, AbstractDevice newOutputDevice)
	{
		// The view is updated first, then the model is inserted at the same index so both keep the
		// same sibling order.
		initNewOutputDevice(index, newOutputDevice);
		// we only need to modify our model connectable for model consistent.
		insertConnectable(newOutputDevice.connectable, index);
	}

	/**
	 * Places the new output device between this device and its current children
	 * (A->children becomes A->B->children). Null or source devices are ignored.
	 *
	 * @param newOutputDevice
	 */
	public void appendOutputDevice(AbstractDevice newOutputDevice)
	{
		// sanity check
		if (newOutputDevice == null || newOutputDevice instanceof SourceDevice)
			return;

		// A copy is needed because removeOutputDevice shrinks childDevices while the loop runs;
		// the copy keeps the original order for reinsertion.
		ObservableList<AbstractDevice> childDevicesOrig = FXCollections.observableArrayList(this.childDevices);

		// remove them one by one
		for (int i = this.childDevices.size() - 1; i >= 0; i--)
		{
			AbstractDevice child = this.childDevices.get(i);

			this.removeOutputDevice(child);

			// add correct coordinate again
			// X+1, Y means for now.
			child.setCoordinate(newOutputDevice.coordinate.iX.get() + 1, newOutputDevice.coordinate.iY.get());
			this.updateChildrenDeviceCoordinate(child);
		}

		// insert them to new node
		int index = 0;
		for (AbstractDevice child : childDevicesOrig)
		{
			// index++ keeps the children in their original order under the new device.
			newOutputDevice.initNewOutputDevice(index++, child);
			// Update the parent property
			child.parentDeviceProperty.set(newOutputDevice);
			this.updateChildrenDeviceCoordinate(child);
		}

		// Update the parent property
		newOutputDevice.parentDeviceProperty.set(this);
		// Index 0 makes the new device the first and, at this point, only child of this device.
		this.initNewOutputDevice(0, newOutputDevice);
		this.updateChildrenDeviceCoordinate(this);
		
		// Add newOutputNode to power system.
		appendConnectable(newOutputDevice.connectable);
	}

	/**
	 * Places the new input device in front of this device, between this device
	 * and its parent if it has one. Null or load devices are ignored.
	 *
	 * @param newInputDevice
	 */
	public void prependInputDevice(AbstractDevice newInputDevice)
	{
		// sanity check
		if (newInputDevice == null || newInputDevice instanceof LoadDevice)
			return;

		// Update the current device attached with the newInputDevice
		// and shift its coordinate.
		if (this.parentDeviceProperty.get() != null)
		{
			// insert between two nodes
			AbstractDevice parent = this.parentDeviceProperty.get();
			// The slot is captured before the removal so the new input device takes over this
			// device's old position among its siblings.
			int index = parent.childDevices.indexOf(this);
			
			// remove parent - this relation
			parent.removeOutputDevice(this);
			
			// insert newInput as parent - new -this
			newInputDevice.initNewOutputDevice(0, this);
			// set newInput input
			this.parentDeviceProperty.set(newInputDevice);
			
			// update after coordinate
			this.setCoordinate(this.coordinate.iX.get() + 1, this.coordinate.iY.get());
			// update childrens coordinate
			this.updateChildrenDeviceCoordinate(this);
			
			// rebuild parent - new relation
			parent.initNewOutputDevice(index, newInputDevice);
			newInputDevice.parentDeviceProperty.set(parent);
			// update newInputDevice coordinate
			parent.updateChildrenDeviceCoordinate(parent);
		}
		else
		{
			this.setCoordinate(this.coordinate.iX.get() + 1, this.coordinate.iY.get());
			this.updateChildrenDeviceCoordinate(this);

			newInputDevice.initNewOutputDevice(0, this);
			this.parentDeviceProperty.set(newInputDevice);
		}
		
		
		// Add the relation in the model connectable
		this.prependConnectable(newInputDevice.connectable);
	}

	/**
	 * set the current selected device's new path, since the parent device is changed,
	 * the whole sub-tree of this node might be different.
	 *
	 * @param currentDevice
	 */
	public static void updateDeviceBranchCoordinate(AbstractDevice currentDevice)
	{
		// This does the same as updateChildrenDeviceCoordinate but is static. Children are placed
		// in order, so each preChild is positioned before its next sibling is stacked below it.
		for (int i = 0; i < currentDevice.childDevices.size(); i++)
		{
			AbstractDevice child = currentDevice.childDevices.get(i);
			if (i == 0)
			{
				// first child node
				child.setCoordinate(currentDevice.coordinate.iX.get() + 1, currentDevice.coordinate.iY.get());
			}
			else
			{
				// subtree: minDevice.iY + occupiedGridHeight
				AbstractDevice preChild = currentDevice.childDevices.get(i - 1);
				int ix = currentDevice.coordinate.iX.get() + 1;
				int iy = preChild.coordinate.iY.get() + preChild.occupiedGridHeight.get();
				child.setCoordinate(ix, iy);
			}
			
			updateDeviceBranchCoordinate(child);
		}
	}
	
	/**
	 * Recursively recomputes the coordinates of the whole subtree below currentDevice.
	 *
	 * @param currentDevice the root of the subtree to lay out.
	 */
	protected void updateChildrenDeviceCoordinate(AbstractDevice currentDevice)
	{
		// Walks the subtree in preorder. Sibling offsets use occupiedGridHeight, which comes from
		// bindings rather than coordinates, so the visit order does not change the heights.
		for (int i = 0; i < currentDevice.childDevices.size(); i++)
		{
			AbstractDevice child = currentDevice.childDevices.get(i);
			if (i == 0)
			{
				// first child node
				child.setCoordinate(currentDevice.coordinate.iX.get() + 1, currentDevice.coordinate.iY.get());
			}
			else
			{
				// subtree: minDevice.iY + occupiedGridHeight
				AbstractDevice preChild = currentDevice.childDevices.get(i - 1);
				int ix = currentDevice.coordinate.iX.get() + 1;
				int iy = preChild.coordinate.iY.get() + preChild.occupiedGridHeight.get();
				child.setCoordinate(ix, iy);
			}
			
			updateChildrenDeviceCoordinate(child);
		}
	}

	/**
	 * Call when new devices inserted, changing the layout. Caller should
	 * guarantee that the parent node is not set to empty.
	 * <p>
	 * Start from 0 index. In some cases, the last wire's visibleProperty
	 * should be false. In some case, the other wire's visbleProperty will
	 * be false because of the removal.
	 *
	 * @param parentDevice with its child device added to the end.
	 * @param index        the start point for searching its siblings.
	 */
	private void updateFollowingSiblingsCoordinate(AbstractDevice parentDevice, int index)
	{
		assert parentDevice != null : "parentDevice is null in updateFollowingSiblingsCoordinate";
		// index must be a valid child index, and verticalWires must have the same length as
		// childDevices.
		AbstractDevice prevSibling = parentDevice.childDevices.get(index);

		// the second piece is hidden when the linked child is the last one
		parentDevice.verticalWires.get(index).secondPiece.visibleProperty().unbind();
		// indexOf is evaluated once, when the binding is created, so the wire compares the live
		// child count with a fixed position. Every wire whose child has moved must be rebound,
		// which is why the loop below rebinds each following sibling.
		parentDevice.verticalWires.get(index).secondPiece.visibleProperty()
				.bind(parentDevice.childrenCountProperty.subtract(1)
						.isNotEqualTo(parentDevice.childDevices
								.indexOf(parentDevice.verticalWires.get(index).getLinkdedOutputDevice())));

		// no need to update coordinate for new inserted sibling (index)
		for (int i = index + 1; i < parentDevice.childDevices.size(); i++)
		{
			AbstractDevice child = parentDevice.childDevices.get(i);

			// update the second v-wire when its link sibling is changed (removed or appended)
			parentDevice.verticalWires.get(i).secondPiece.visibleProperty().unbind();

			// child node layout x = parent node layout x + UNIT_WIDTH
			// child node layout Y = the bottom of last sibling.
			int ix = parentDevice.coordinate.iX.get() + 1;
			int iy = prevSibling.coordinate.iY.get() + prevSibling.occupiedGridHeight.get();
			child.setCoordinate(ix, iy);

			// maybe when child is removed from the childDevices, the visibleProperty is not updated.
			// so update it again
			AbstractDevice wireLinkedDevice = parentDevice.verticalWires.get(i).getLinkdedOutputDevice();

			// if the linked device is the last child,
			// then we should hide it.
			parentDevice.verticalWires.get(i).secondPiece.visibleProperty().bind(parentDevice.childrenCountProperty
					.subtract(1).isNotEqualTo(parentDevice.childDevices.indexOf(wireLinkedDevice)));

			prevSibling = child;
		}

		// recursively update its parent
		AbstractDevice grandParent = parentDevice.parentDeviceProperty.get();
		// Growth of this subtree shifts the parent's later siblings, so the relayout is repeated
		// one level up at a time until the root.
		if (grandParent != null)
		{
			// relayout the grandparent's subtree
			updateChildrenDeviceCoordinate(grandParent);

			// start from the parent device's index under its parent.
			int parentDeviceIndex = grandParent.childDevices.indexOf(parentDevice);
			updateFollowingSiblingsCoordinate(grandParent, parentDeviceIndex);
		}
	}

	/**
	 * 1) Remove the child device from its child Devices list.
	 * 2) remove related v-wire
	 * <p>
	 * If the outputDevice does not belong to the child list, it will do nothing.
	 *
	 * @param outputDevice
	 */
	private void removeOutputDevice(AbstractDevice outputDevice)
	{
		if (outputDevice != null)
		{
			int index = childDevices.indexOf(outputDevice);

			// A device that is not a child is ignored, so removing it twice has no effect.
			if (index != -1)
			{
				// next sibling, if any
				AbstractDevice nextSibling = null;
				if (index + 1 < childDevices.size())
					nextSibling = childDevices.get(index + 1);

				// delete the related v-wire
				VWire vwire = verticalWires.get(index);
				verticalWires.remove(vwire);
				parentPane.getChildren().remove(vwire);
				vwire.dispose();

				this.childDevices.remove(outputDevice);
				outputDevice.parentDeviceProperty.set(null);

				// now move all layout above.
				if (nextSibling != null)
				{
					// first update moved node
					nextSibling.setCoordinate(nextSibling.coordinate.iX.get(), nextSibling.coordinate.iY.get() - 1);
					// Relays out the following siblings starting from the one that now holds the
					// removed index. Removing the last child triggers no relayout.
					updateFollowingSiblingsCoordinate(this, index);
				}
			}
		}
	}

	/**
	 * Remove specified device from its parent, and rebuild the relation.
	 * Child will change too.
	 * This method doesn't consider the model changes.
	 *
	 * @param deviceToMove
	 */
	public void removeChildDeviceWithoutChildren(AbstractDevice deviceToMove)
	{
		int index = this.childDevices.indexOf(deviceToMove);
		assert index != -1 : "deviceToMove does not belong to this object";

		// This is the live list, not a copy. It is walked backwards because each
		// removeOutputDevice shrinks it.
		ObservableList<AbstractDevice > deviceToMoveChildDevices = deviceToMove.childDevices;
		// first update related V-wire
		removeOutputDevice(deviceToMove);

		deviceToMove.parentDeviceProperty.set(null);

		// rebuild parent, child relation, v-wire and update the children coordinate
		for (int i = deviceToMoveChildDevices.size() - 1; i >= 0; i--)
		{
			AbstractDevice child = deviceToMoveChildDevices.get(i);

			deviceToMove.removeOutputDevice(child);
			// Inserting at the same index in reverse keeps the order: children c0,c1,c2 are
			// inserted as c2, then c1, then c0, which gives c0,c1,c2 in the removed device's
			// former slot.
			this.initNewOutputDevice(index, child);
			child.parentDeviceProperty.set(this);
		}

		// update the whole tree coordinate of this node
		updateDeviceBranchCoordinate(this);
	}

	/**
	 * Since the device's occupied grid height may change (add or
	 * remove its child device), we need to update them recursively.
	 * <p>
	 * 1. update the coordinates of the child devices after the first one.
	 * 2. check if the parent occupied height changes or not, if so
	 * update recursively.
	 * <p>
	 * invoked in two cases:
	 * 1. the current device's occupied grid height changes.
	 * 2. current device's children size changes (including children changes).
	 */
	protected void updateOccupiedGridHeight(AbstractDevice currentDevice)
	{
		// Only siblings after the first move; the first child stays on the parent's row.
		if (currentDevice.childDevices.size() > 0)
		{
			AbstractDevice prevSibling = currentDevice.childDevices.get(0);
			// update its children
			for (int i = 1; i < currentDevice.childDevices.size(); i++)
			{
				AbstractDevice childDevice = currentDevice.childDevices.get(i);
				
				// child node layout x = parent node layout x + UNIT_WIDTH
				// child node layout Y = the bottom of last sibling.
				int ix = currentDevice.coordinate.iX.get() + 1;
				int iy = prevSibling.coordinate.iY.get() + prevSibling.occupiedGridHeight.get();
				childDevice.setCoordinate(ix, iy);

				prevSibling = childDevice;
			}
		}

		// after updating, let's check if the parent's height changes or not,
		// if yes, update it recursively.
		if (currentDevice != null && currentDevice.parentDeviceProperty.get() != null)
		{
			AbstractDevice parent = currentDevice.parentDeviceProperty.get();
			// The height binding observes only the child list, not the children's heights.
			// Unbinding and rebinding forces a fresh sum with the current child heights.
			int prevGridHeight = parent.getOccupiedGridHeight();
			parent.addGridHeightBinding(false);
			parent.addGridHeightBinding(true);
			int postGridHeight = parent.getOccupiedGridHeight();

			// The climb stops at the first ancestor whose height did not change.
			if (prevGridHeight != postGridHeight)
				// update recursively
				updateOccupiedGridHeight(parent);
		}
	}


	// ---------------------------------------------------------------
	// **********            Properties Related Methods         *******
	// ---------------------------------------------------------------

	public String getDeviceId()
	{
		return deviceIdProperty.get();
	}

	public String getDeviceDisplayName()
	{
		return displayNameProperty.get();
	}

	public void setCoordinate(int ix, int iy)
	{
		this.coordinate.setCoordinate(ix, iy);
	}

	public Coordinate getCoordinate()
	{
		return coordinate;
	}

	public StringProperty deviceDisplayNameProperty()
	{
		return displayNameProperty;
	}

	public SimpleIntegerProperty OccupiedGridHeightProperty()
	{
		return this.occupiedGridHeight;
	}

	public int getOccupiedGridHeight()
	{
		return this.occupiedGridHeight.get();
	}

	public int getOccupiedGridWidth()
	{
		return occupiedGridWidth.get();
	}

	public AbstractDevice getInputDevice()
	{
		return this.parentDeviceProperty.get();
	}

	/**
	 * Despite its name, this sets the parent device.
	 */
	public void getInputDevice(AbstractDevice input)
	{
		this.parentDeviceProperty.set(input);
	}

	public DeviceBox getDeviceBox()
	{
		return this.deviceBox;
	}

	public SystemConnectable getConnectable()
	{
		return connectable;
	}

	public void setConnectable(SystemConnectable modelConnectable)
	{
		this.connectable = modelConnectable;
	}

	public Boolean isDestroyable()
	{
		return true;
	}

	private void addGridHeightBinding(boolean toBind)
	{
		if (toBind)
		{
			// The height is the sum of the child heights, or 1 for a leaf. Child heights of 2, 1
			// and 3 give 6. Only additions and removals in the list invalidate it.
			this.occupiedGridHeight.bind(new IntegerBinding()
			{
				{
					super.bind(childDevices);
				}

				@Override
				protected int computeValue()
				{
					// base case: no children devices existed.
					if (childDevices.size() == 0)
						return 1;
					int totalHeight = 0;
					for (AbstractDevice child : childDevices)
					{
						totalHeight += child.occupiedGridHeight.get();
					}
					return totalHeight;
				}
			});
		}
		else
		{
			this.occupiedGridHeight.unbind();
		}
	}
	
	/**
	 * Call once from the derived class after connectable is set. The selection listener uses
	 * deviceBox, so the box must exist before the selection changes.
	 */
	protected final void initBindingsAndListeners()
	{
		// ---------------------------------------------------------
		//  this method should be invoked in the derived class
		// ---------------------------------------------------------
		
		// set the binding for displayname
		this.displayNameProperty.bindBidirectional(this.connectable.nameProperty());

		// set the binding for the childcount (handy for the hiding logic of the v-wire
		this.childrenCountProperty.bind(new IntegerBinding()
		{
			{
				super.bind(childDevices);
			}

			@Override
			protected int computeValue()
			{
				return childDevices.size();
			}
		});

		addGridHeightBinding(true);

		// The width is the deepest generation count: a leaf is 1, and children of widths 1 and 2
		// give 3.
		this.occupiedGridWidth.bind(new IntegerBinding()
		{
			// the children's widths currently observed
			private final List<SimpleIntegerProperty> observedWidths = new ArrayList<SimpleIntegerProperty>();

			{
				super.bind(childDevices);
			}

			@Override
			protected int computeValue()
			{
				for (SimpleIntegerProperty width : observedWidths)
					super.unbind(width);
				observedWidths.clear();
				int maxGeneration = 0;
				for (AbstractDevice child : childDevices)
				{
					observedWidths.add(child.occupiedGridWidth);
					super.bind(child.occupiedGridWidth);
					int childGridWidth = child.occupiedGridWidth.get();
					if (childGridWidth > maxGeneration)
						maxGeneration = childGridWidth;
				}

				return maxGeneration + 1;
			}
		});

		// listener for selected property
		this.selectionChangeListener = new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
					Boolean newValue)
			{
				deviceBox.setStyle(newValue.booleanValue());
			}
		};
		this.selected.addListener(this.selectionChangeListener);

		// listener for the child list: updates the occupied grid height.
		this.childDevicesChangeListener = new ListChangeListener<AbstractDevice>()
		{

			@Override
			public void onChanged(javafx.collections.ListChangeListener.Change<? extends AbstractDevice> change)
			{
				// The height update runs once for each sub-change in a batch.
				while (change.next())
				{
					updateOccupiedGridHeight();
				}
			}

		};
		this.childDevices.addListener(this.childDevicesChangeListener);
	}
	
	
	private void removeBindingsAndListeners()
	{
		// remove the binding for displayname
		this.displayNameProperty.unbindBidirectional(this.connectable.nameProperty());

		// remove the binding for the childcount
		this.childrenCountProperty.unbind();

		this.occupiedGridWidth.unbind();
		addGridHeightBinding(false);
		
		// listener for selected property
		this.selected.removeListener(this.selectionChangeListener);

		// listener for the child list
		this.childDevices.removeListener(this.childDevicesChangeListener);
	}
	
	private void updateOccupiedGridHeight()
	{
		this.updateOccupiedGridHeight(this);
	}

	// cleans up the device box, its wires and bindings
	public void dispose()
	{
		// Bindings are removed first. The device's own children and its parent link are left
		// untouched. Once coordinate is nulled, setCoordinate must not be called.
		removeBindingsAndListeners();
		
		if (inputWire != null)
		{
			parentPane.getChildren().remove(inputWire);
			inputWire.dispose();
			inputWire = null;
		}

		if (outputWire != null)
		{
			parentPane.getChildren().remove(outputWire);
			outputWire.dispose();
			outputWire = null;
		}

		if (verticalWires != null)
		{
			for (VWire vwire : verticalWires)
			{
				parentPane.getChildren().remove(vwire);
				vwire.dispose();
				vwire = null;
			}
			verticalWires.clear();
		}

		if (deviceBox != null)
		{
			parentPane.getChildren().remove(deviceBox);
			deviceBox.dispose();
			deviceBox = null;
		}
		if(coordinate != null) {coordinate.dispose();coordinate = null;}
	}

	/**
	 * Applies the selection style to the device box.
	 * Derived class can override this method.
	 *
	 * @param selected
	 */
	protected void changeSelectionStyle(boolean selected)
	{
		deviceBox.setStyle(selected);
	}

	/**
	 * @return the selected
	 */
	public BooleanProperty getSelectedProperty()
	{
		return selected;
	}
	
	public AbstractDevice getParentDevice()
	{
		return parentDeviceProperty.get();
	}
	
	public Pane getParentMapPane()
	{
		return parentPane;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// The unique id is followed by three spaces.
		sb.append(connectable.getUniqueId() + "   ");
		
		return sb.toString();
	}
	
	public String toOnelineString()
	{
		return toString();
	}

}
