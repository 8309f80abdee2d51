/*
 * Shows a device configuration screen: a tree of configuration entries on the left, the pane for
 * the selected entry on the right, and a title bar holding a choice box of device names. Both the
 * tree selection and the choice box selection call getConfigPane with the current targetRail, so
 * changing either rebuilds the right-hand pane. The target follows the power map: rail list
 * changes and map selection changes call viewSelectedDevice, which picks a selected rail of the
 * THOR_LABEL type and selects its device name. That choice box change then resolves the rail,
 * retitles the bar and refreshes the content.
 */
package display.configuration;

import app.ApplicationManager;

import common.IDisposable;

import display.configuration.ConfigPane.ConfigCategory;
import display.configuration.ConfigPane.ConfigPaneType;
import display.pane.TitlePane;
import display.systemDesignView.AbstractDevice;
import display.systemDesignView.PowerMapManager;

import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

import system.Device;
import system.PowerSystem;
import system.Rail;

public class ConfigurationViewPane extends BorderPane implements IDisposable
{
	/**
	 * The order matters: init builds treeView, which the choice box listener created in initTitle
	 * reads, and initListeners hooks the shared lists only after both exist.
	 */
	public ConfigurationViewPane(String title)
	{
		init();
		initTitle(title);
		initListeners();
	}

	private void initTitle(String title)
	{
		titlePane = new TitlePane(title);
		this.getStylesheets().add("app/TitleChoiceBox.css");
		targetChoiceBox.getStyleClass().add("title-choice-box");

		// Update the target choice box initially
		updateTargetChoiceBox();

		// Handle all change events for the target choice box
		targetChoiceChangeListener = new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldVal, String newVal)
			{
				// A null or unknown name gives a null rail, which makes the title generic and the
				// content a "Not Available" holder.
				targetRail = findRail(newVal);

				setTitle(targetRail);
				
				// Update the currently displayed configuration
				TreeItem<ConfigPane> selectedItem = treeView.getSelectionModel().getSelectedItem();
				// Rebuilds the pane of the currently selected tree entry for the new target; that
				// entry's previous pane is disposed inside getConfigPane.
				Pane configPane = (Pane) selectedItem.getValue().getConfigPane(targetRail);
				contentPane.setContent(configPane);
			}

		};
		// The listener is registered after the initial fill, so populating the items did not pass
		// through it.
		targetChoiceBox.getSelectionModel().selectedItemProperty().addListener(targetChoiceChangeListener);

		titlePane.getChildren().add(targetChoiceBox);
		StackPane.setAlignment(targetChoiceBox, Pos.CENTER_RIGHT);

		setTop(titlePane);
	}

	private void init()
	{
		initTreeView();

		splitPane.setOrientation(Orientation.HORIZONTAL);
		splitPane.setDividerPosition(0, 0.20);

		// Initialize the content pane with the pane of the selected tree item
		Pane configPane = (Pane) treeView.getSelectionModel().getSelectedItem().getValue().getConfigPane(null);
		// No target rail exists yet, so the initial content is the factory's "Not Available"
		// holder for the root entry.
		contentPane.setContent(configPane);

		splitPane.getItems().addAll(treeView, contentPane);

		setCenter(splitPane);
	}

	private void initTreeView()
	{
		// List of Configurations		
		TreeItem<ConfigPane> rootItem = new TreeItem<ConfigPane>(new ConfigPane(ConfigPaneType.Configuration, null));
		rootItem.setExpanded(true);

		// Add the category panes
		for (ConfigPane configPane : categoryPaneList)
		{
			TreeItem<ConfigPane> branchItem = new TreeItem<>(configPane);
			branchItem.setExpanded(true);
			rootItem.getChildren().add(branchItem);
		}

		// Add the leafPanes as leaves to their categories
		for (ConfigPane configPane : leafPaneList)
		{
			// Leaves attach by text match, e.g. a leaf with category Loop ("Loop") goes under the
			// entry of type Loop ("Loop"). A leaf whose text matches no entry is never added, and
			// PowerTrain receives no leaves.
			String category = configPane.getCategory().toString();
			TreeItem<ConfigPane> newItem = new TreeItem<ConfigPane>(configPane);

			for (TreeItem<ConfigPane> categoryItem : rootItem.getChildren())
			{
				// Add the configPane as a leaf of its corresponding category
				if (categoryItem.getValue().getConfigType().toString().equals(category))
				{
					categoryItem.getChildren().add(newItem);
				}
			}
		}

		treeView = new TreeView<ConfigPane>(rootItem);
		// Index 0 is the expanded root, so the root entry starts selected; init relies on this
		// selection to build the first content.
		treeView.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);

		// Initially select the root item
		treeView.getSelectionModel().select(0);

		// Handle all selection change events for the TreeView
		treeSelectionChangeListener = new ChangeListener<TreeItem<ConfigPane>>()
		{
			@Override
			public void changed(ObservableValue<? extends TreeItem<ConfigPane>> observable, TreeItem<ConfigPane> oldItem,
					TreeItem<ConfigPane> newItem)
			{
				// Builds the selected entry's pane for the current targetRail, which may be null.
				Pane configPane = (Pane) treeView.getSelectionModel().getSelectedItem().getValue()
						.getConfigPane(targetRail);
				contentPane.setContent(configPane);
			}
		};
		treeView.getSelectionModel().selectedItemProperty().addListener(treeSelectionChangeListener);
	}

	private void initListeners()
	{
		// Handle Rail List Change Events
		railListener = new ListChangeListener<Rail>()
		{
			public void onChanged(ListChangeListener.Change<? extends Rail> change)
			{
				// Refills the device names before the target is chosen again, so the choice
				// reflects the rail list after the change.
				updateTargetChoiceBox();
				viewSelectedDevice();
			}
		};
		powerSystem.getRails().addListener(railListener);

		// Handle selection changes for the mapManager
		deviceSelectionChangeListener = new ListChangeListener<AbstractDevice>()
		{
			public void onChanged(ListChangeListener.Change<? extends AbstractDevice> change)
			{
				viewSelectedDevice();
			}
		};
		// Both hooks go on shared singletons, so dispose must remove them to stop updates reaching
		// this pane.
		mapManager.getSelectedDevices().addListener(deviceSelectionChangeListener);
	}

	/**
	 * Returns the first rail whose reference-phase device has the given name, or null when the
	 * name is null or nothing matches; rails whose reference phase has no device are skipped.
	 */
	private Rail findRail(String name)
	{
		Rail rail = null;

		// Find the Rail from the device name
		if (name != null)
		{
			for (Rail rail_i : powerSystem.getRails())
			{
				Device device = powerSystem.getDevice(rail_i.getReferencePhase());
				if (device != null && device.nameProperty().get().equals(name))
				{
					rail = rail_i;
					break;
				}
			}
		}

		return rail;
	}
	/**
	 * Lists by name only the devices whose type equals THOR_LABEL; findRail later maps these names
	 * back to rails.
	 */
	private void updateTargetChoiceBox()
	{
		// Reset the device list
		targetChoiceBox.getItems().clear();

		// Repopulate the device list
		List<Device> devices = powerSystem.getDevices();
		for (Device device : devices)
		{
			if (device.getDeviceType().equals(THOR_LABEL))
			{
				targetChoiceBox.getItems().add(device.nameProperty().get());
			}
		}
	}

	/**
	 * Keeps the current target while it is still among the map's selected rails. Otherwise the
	 * first selected rail of THOR_LABEL type becomes the target and its device name is selected,
	 * which lets the choice box listener refresh the title and content. If that rail has no
	 * device, or no such rail is selected, the choice box selection is cleared.
	 */
	public void viewSelectedDevice()
	{
		List<Rail> railList = mapManager.getSelectedRails();

		if (!railList.contains(targetRail))
		{
			for (Rail rail : railList)
			{
				if (rail.getDeviceType().equals(THOR_LABEL))
				{
					targetRail = rail;

					Device device = powerSystem.getDevice(targetRail.getReferencePhase());
					if (device != null)
					{
						targetChoiceBox.getSelectionModel().select(device.nameProperty().get());
					}
					else
					{
						targetChoiceBox.getSelectionModel().clearSelection();
						targetRail = null;
					}

					return;
				}
			}

			targetChoiceBox.getSelectionModel().clearSelection();
		}
	}
	
	/**
	 * For example, a rail named R1 gives " R1 Configuration", and null gives " Device
	 * Configuration".
	 */
	private void setTitle(Rail rail)
	{
		if (rail == null)
		{
			titlePane.getLabel().setText(" Device Configuration");
		}
		else
		{
			titlePane.getLabel().setText(" " + rail.nameProperty().get() + " Configuration");
		}
		
	}
	
	/**
	 * Detaches all four listeners added by the init methods.
	 */
	@Override
	public void dispose()
	{
		// Remove all Listeners
		powerSystem.getRails().removeListener(railListener);
		mapManager.getSelectedDevices().removeListener(deviceSelectionChangeListener);
		targetChoiceBox.getSelectionModel().selectedItemProperty().removeListener(targetChoiceChangeListener);
		treeView.getSelectionModel().selectedItemProperty().removeListener(treeSelectionChangeListener);
		
	}

	/* Instance Data */
	private SplitPane splitPane = new SplitPane();
	private TreeView<ConfigPane> treeView;
	private ScrollPane contentPane = new ScrollPane();
	private TitlePane titlePane;
	private ChoiceBox<String> targetChoiceBox = new ChoiceBox<>();
	/**
	 * The rail whose configuration is shown; it stays null until a device is chosen or selected on
	 * the map.
	 */
	private Rail targetRail;
	private ListChangeListener<Rail> railListener;
	private ListChangeListener<AbstractDevice> deviceSelectionChangeListener;
	private ChangeListener<String> targetChoiceChangeListener;
	private ChangeListener<TreeItem<ConfigPane>> treeSelectionChangeListener;

	// Category panes
	private final List<ConfigPane> categoryPaneList = Arrays.asList(new ConfigPane(ConfigPaneType.PowerTrain, null),
			new ConfigPane(ConfigPaneType.Loop, null), new ConfigPane(ConfigPaneType.Faults, null),
			new ConfigPane(ConfigPaneType.MemoryConfig, null), new ConfigPane(ConfigPaneType.Advanced, null));

	// Leaf panes with their categories
	private final List<ConfigPane> leafPaneList = Arrays.asList(
			new ConfigPane(ConfigPaneType.Transient, ConfigCategory.Loop),
			new ConfigPane(ConfigPaneType.DVID, ConfigCategory.Loop),
			new ConfigPane(ConfigPaneType.AutoPhaseDropping, ConfigCategory.Loop),
			new ConfigPane(ConfigPaneType.LoopConfigurationRegisters, ConfigCategory.Loop),
			new ConfigPane(ConfigPaneType.TemperatureCompensation, ConfigCategory.Loop),
			new ConfigPane(ConfigPaneType.Settings, ConfigCategory.Faults),
			new ConfigPane(ConfigPaneType.Responses, ConfigCategory.Faults),
			new ConfigPane(ConfigPaneType.BlackBox, ConfigCategory.Faults),
			new ConfigPane(ConfigPaneType.BlackBoxInfo, ConfigCategory.MemoryConfig),
			new ConfigPane(ConfigPaneType.SaveRestore, ConfigCategory.MemoryConfig),
			new ConfigPane(ConfigPaneType.Address, ConfigCategory.Advanced),
			new ConfigPane(ConfigPaneType.ManualLoopControls, ConfigCategory.Advanced));

	/**
	 * Shared by all instances and fetched once, when the class loads.
	 */
	private static final PowerMapManager mapManager = PowerMapManager.getInstance();
	private static final PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();

	/**
	 * The device type used to filter both the choice box items and the rails selected on the map.
	 */
	private static final String THOR_LABEL = "ISL95800";
}
