/*
 * JavaFX entry point that checks the running Java version, shows the setup wizard and queues an
 * update check, then builds the main system view once initApplication is called with a start
 * option. It holds the shared PowerSystem, the scanned-device list and a map from each device to
 * the UI handler for its family. A listener on the power system's device list keeps that map in
 * step as devices are added or removed. Devices come from buildDevice, called either during a scan
 * or from initDevices with a saved hardware profile. Other classes reach this object through
 * getInstance.
 */
package app;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import display.systemDesignView.PowerMapManager;
import display.systemDesignView.SystemDesignViewPane;

import calveVik.CalveVikTemplate;

import error.StatusReporter;

import hardware.DspGroup;
import hardware.PollingService;

import helpers.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javafx.animation.FadeTransition;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.collections.WeakListChangeListener;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import library.DeviceLibrary;

import messaging.MessageCenter;
import messaging.MessageViewerPane;

import project.Project;

import setup.ComputingDeviceUi;
import setup.DeviceDiscovery;
import setup.DeviceUi;
import setup.DpmDeviceUi;
import setup.HardwareProfile;
import setup.ScannedDevice;
import setup.ZilkerDeviceUi;

import system.Device;
import system.PowerSystem;

import update.AutoUpdateHandler;

public class ApplicationManager extends Application
{
	/**
	 * One handler per family is shared by all devices of that family and created lazily by
	 * addToDeviceUiMap; being static, they survive clearModel, which only empties the map.
	 */
	private static ZilkerDeviceUi zilkerDeviceUi = null;
	private static ComputingDeviceUi computingDeviceUi = null;
	private static DpmDeviceUi dpmDeviceUi = null;
	
	/**
	 * A single worker thread, so update checks submitted by startUpdateProcess run one after
	 * another; shutdown stops it.
	 */
	private ExecutorService autoUpdateExecutorService = Executors.newSingleThreadExecutor();
	private Stage applicationStage;
	/**
	 * Kept in a field because the device list only holds it through a WeakListChangeListener;
	 * without this strong reference the listener could be garbage-collected and the UI map would
	 * stop tracking changes.
	 */
	private ListChangeListener<Device> powerDevicesChangeListener;
	
	/**
	 * Set by the constructor and again in start, so getInstance returns null until JavaFX has
	 * built this object.
	 */
	private static ApplicationManager instance = null;
	private MessageCenter messageCenter;
	private final PollingService pollingService = PollingService.getInstance();
	private AspenProperties properties = new AspenProperties();
	
	private List<ScannedDevice> scannedDevices = new ArrayList<ScannedDevice>();
	private final Map<Device, DeviceUi> deviceUiMap = new HashMap<>();
	
	private Project project;
	private PowerSystem powerSystem = PowerSystem.getInstance();
	private boolean simulationMode;

	public ApplicationManager()
	{
		instance = this;
	}
	
	public static void main(String[] args)
	{
		// Starts true, so an exception while parsing (caught and ignored below) leaves the launch
		// allowed.
		boolean goodVersion = true;
		String javaVersion = System.getProperty("java.version");
		
		// check correctness of java version
		try
		{
			int[] minimumJavaVersion = {1, 7, 0, 7};
				
			// Splitting on any non-digit turns "1.7.0_07" into 1, 7, 0, 07, compared part by part
			// with the minimum; the first differing part decides and all-equal parts count as
			// good. "1.6.0_45" fails at 6 < 7, "1.8.0" passes at 8 > 7.
			String[] versionArray = javaVersion.split("[^0-9]");
			// Only the shorter of the two lengths is compared, so a version with fewer parts that
			// matches on those parts is accepted.
			int compareLength = Math.min(minimumJavaVersion.length, versionArray.length);
			for (int i=0; i<compareLength; i++)
			{
				int value = Integer.parseInt(versionArray[i]);
				if (value < minimumJavaVersion[i])
				{
					goodVersion = false;
					break;
				}
				if (value > minimumJavaVersion[i])
				{
					goodVersion = true;
					break;
				}
			}
		}
		catch (Throwable t)
		{
		}
		
		if (goodVersion)
		{
			launch(args);
		}
		else
		{
			// The warning uses Swing on its own event thread because JavaFX is never launched on
			// this path.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					String warning = "Please install Java 7 version 1.7.0_07 or later.  Version " +
						javaVersion + " was detected.";
					StatusReporter.report(warning);
					JOptionPane.showMessageDialog(null,
						warning, "Install Java 7", JOptionPane.WARNING_MESSAGE);
				}
			});
		}
	}
	
	@Override
	public void start(Stage stage) throws Exception
	{
		System.setProperty("javafx.userAgentStylesheetUrl","CASPIAN"); // default theme
		
		instance = this;
	
		initWizard(stage);
		startUpdateProcess(false);
	}
	
	private void initWizard(Stage stage)
	{
		Image image = new Image(ApplicationManager.class.getResourceAsStream("icon_gauge.png"));
		stage.getIcons().add(image);
		stage.setTitle("Power Navigator 5");
		
		// Must run before reconnectDongle or getMessageViewer, which dereference messageCenter
		// without a null check.
		initCommunication();
		
		WizardPane wizard = new WizardPane(stage);
		Scene scene = new Scene(wizard);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Monitor.css");
		
		stage.setScene(scene);
		// initStyle has to be called before show; JavaFX throws once the stage is visible.
		stage.initStyle(StageStyle.UNDECORATED);
		stage.show();
	}

	public void startUpdateProcess(Boolean bCheckNow)
	{
		String aspenVersion = getVersion();
		ProductVersion userVersion = new ProductVersion(aspenVersion);
		AspenReleaseType releaseType = getReleaseType();

		StatusReporter.report("run update service on demand? : " + bCheckNow);
		// bCheckNow is passed through to the handler; start passes false.
		final AutoUpdateHandler autoUpdate =
			new AutoUpdateHandler(userVersion, releaseType, bCheckNow);
		// The worker thread does nothing but post check() back to the JavaFX thread, so the check
		// itself runs on the UI thread, not on the executor.
		autoUpdateExecutorService.submit(new Runnable()
		{	
			@Override
			public void run()
			{
				Platform.runLater( new Runnable()
				{
					@Override
					public void run()
					{
						autoUpdate.check();
					}
				});
			}
		});
	}

	protected ScannedDevice scan(byte address)
	{
		// The legacy-scan flag comes from the properties file read by AspenProperties.
		boolean includeLegacyScan = properties.includeLegacyScan();
		return DeviceDiscovery.scan(address, includeLegacyScan);
	}
	
	public void initCommunication()
	{
		messageCenter = new MessageCenter();
        DspGroup dspGroup = new DspGroup();
		dspGroup.setHardwareAccess(messageCenter);
	}

	public void reconnectDongle()
	{
		// Does nothing when already connected, so it can be called repeatedly.
		if (messageCenter.connectedProperty().get())
			return;
		
		messageCenter.connectToHardware();
	}
	
	protected void initDevices(HardwareProfile hardwareProfile)
	{
		// This local list shadows the scannedDevices field, which initDevices leaves untouched.
		List<ScannedDevice> scannedDevices = hardwareProfile.getScannedDevices();
		
		for (ScannedDevice scannedDevice : scannedDevices)
		{
			try
			{
				// Each saved device is probed again to refresh its connection state before
				// building; a failure on one device is reported and the loop moves on to the next.
				DeviceDiscovery.scan(scannedDevice);
				StatusReporter.report(scannedDevice.address + " " + scannedDevice.deviceId + " online: " + scannedDevice.isConnected);

				// addToList is false because the device is added directly below, on the calling
				// thread.
				final Device device = buildDevice(scannedDevice, false);
				if (device != null)
				{
					powerSystem.getDevices().add(device);
				}
			}
			catch (Throwable t)
			{
				StatusReporter.report(t);
			}
		}
	}

	public void clearModel()
	{
		// Counts, scanned devices, devices, rails and the UI map are cleared together; if the
		// device-list listener is attached, clearing devices also removes map entries one by one
		// before deviceUiMap.clear().
		DeviceLibrary.getInstance().resetDeviceCounts();
		getScannedDevices().clear();
		powerSystem.getDevices().clear();
		powerSystem.getRails().clear();
		deviceUiMap.clear();
	}
	
    public Device buildDevice(ScannedDevice scannedDevice, boolean addToList)
    {
		final DeviceLibrary deviceLibrary = DeviceLibrary.getInstance();
		String deviceId = scannedDevice.deviceId;
		// The normalized id is written back so later readers of scannedDevice see the same id the
		// library was asked for.
		deviceId = parseDeviceId(deviceId);
		scannedDevice.deviceId = deviceId;
		
		final Device device = deviceLibrary.makeDeviceInstance(deviceId, scannedDevice.address, scannedDevice.isConnected);
		// Ids the library cannot build yield null and nothing is added; ScanRunner reports these
		// as unsupported.
		if (device == null)
		{
			return null;
		}
		
		// add new device to list - depending upon initial case, we must
		// sometimes make sure we are on the FX thread
		if (addToList && !Platform.isFxApplicationThread())
		{
			// we need to be on the FX thread
			Platform.runLater(new Runnable()
			{
				@Override
				public void run()
				{
					// The observable list and its UI-map listener are changed only on the JavaFX
					// thread, so a scan thread defers the add; the device is returned before it is
					// in the list.
					powerSystem.getDevices().add(device);
				}
			});			
		}
		else if (addToList && Platform.isFxApplicationThread())
		{
			// Already on the JavaFX thread, so the add and its listeners run immediately.
			powerSystem.getDevices().add(device);
		}
		
		// When addToList is false, adding the device is left to the caller.
		return device;		
    }

	/**
	 * Keeps only the text before the first dash, then collapses any id containing the fixed
	 * substring checked below to exactly that substring; for example "ABC12-T" becomes "ABC12",
	 * and an id with no dash is kept whole.
	 */
	private String parseDeviceId(String deviceId)
	{
		// remove stuff after the dash
		deviceId = deviceId.split("-")[0];
		
		if (deviceId.contains("ZL2008E"))
		{
			deviceId = "ZL2008E";
		}
		
		return deviceId;
	}

	public Map<Device, DeviceUi> buildDeviceUiMap(PowerSystem powerSystem)
	{
		// add device, deviceUi to map for powerSystem devices
		Iterator<Device> i = powerSystem.getDevices().iterator();
		while(i.hasNext())
		{
			Device device = i.next();
			addToDeviceUiMap(device);
		}
		
		// Attached only after the existing devices are mapped, so those are not mapped a second
		// time by the listener.
		initPowerDevicesChangeListener();
		
		return deviceUiMap;
	}
	
	private void initPowerDevicesChangeListener()
	{			
		powerDevicesChangeListener = new ListChangeListener<Device>()
		{
			@Override
			public void onChanged(Change<? extends Device> change)
			{
				powerDevicesInvalidated(change);
			}
		};
		powerSystem.getDevices().addListener(new WeakListChangeListener<Device>(powerDevicesChangeListener));
	}
	
	private void powerDevicesInvalidated(ListChangeListener.Change<? extends Device> change)
	{
    	while (change.next())
    	{
    		// Reordering and in-place updates don't change which devices exist, so the map is left
    		// alone.
    		if (change.wasPermutated() || change.wasUpdated())
    		{
    			continue;
			}		
    		else if (change.wasAdded())
    		{
    			// A replacement reports both wasAdded and wasRemoved, so this branch drops the
    			// removed devices before mapping the added ones; for a plain add getRemoved is
    			// empty.
    			removePowerDevices(change.getRemoved());
    			addPowerDevices(change.getAddedSubList());		
			}
    		else if(change.wasRemoved())
    		{
    			removePowerDevices(change.getRemoved());
			}
    		else if (change.wasReplaced())
    		{
				System.out.println();
			}
    	}
	}
	
	private void addPowerDevices(List<? extends Device> pwdDevices)
	{
		for(Device dev : pwdDevices)
		{
			addToDeviceUiMap(dev);
		}
	}
	
    private void removePowerDevices(List<? extends Device> pwdDevices)
    {
    	for(Device dev : pwdDevices)
		{
    		removeFromDeviceUiMap(dev);
		}
	}
    
    public void addToDeviceUiMap(Device device)
    {
		// The three family checks are tried in order and the first match wins; a device type in
		// none of them gets no entry, so getDeviceUiMap().get returns null for it.
		if(ZilkerDeviceUi.contains(device.getDeviceType()))
		{
			if (zilkerDeviceUi == null)
				zilkerDeviceUi = new ZilkerDeviceUi();

			deviceUiMap.put(device, zilkerDeviceUi);
		}
		else if(ComputingDeviceUi.contains(device.getDeviceType()))
		{
			if (computingDeviceUi == null)
				computingDeviceUi = new ComputingDeviceUi();
			
			deviceUiMap.put(device, computingDeviceUi);
		}
		else if(DpmDeviceUi.contains(device.getDeviceType()))
		{
			if (dpmDeviceUi == null)
				dpmDeviceUi = new DpmDeviceUi();
			
			deviceUiMap.put(device, dpmDeviceUi);
		}	
    }
    
    public void removeFromDeviceUiMap(Device device)
    {
    	deviceUiMap.remove(device);
    }

	protected void initApplication(Stage stage, StartOption startOption, CalveVikTemplate... dockingTemplates)
	{
		Image image = new Image(ApplicationManager.class.getResourceAsStream("icon_gauge.png"));
		stage.getIcons().add(image);
		applicationStage = stage;

		// A fresh Project replaces any earlier one each time this runs.
		project = new Project();
		// Maps the devices already in the power system and starts tracking later changes.
		buildDeviceUiMap(powerSystem);
		
		boolean startWithCommandTool = properties.isStartWithCommandTool();
		// The command-tool property overrides startOption entirely: rails are detected and
		// SendFetch is launched instead of the system view.
		if (startWithCommandTool)
		{
			getInstance().getPowerSystem().detectRails();
			SendFetch sendFetch = new SendFetch();
			sendFetch.launch();
		}
		else
		{
			switch (startOption)
			{
				// MONITOR detects rails before building the view; SYSTEM restores the last
				// session; PROJECT imports the given templates.
				case MONITOR:
					powerSystem.detectRails();
					initSystemView(stage);
					break;
				case SYSTEM:
					initSystemView(stage);
					break;
				case PROJECT:
					initSystemView(stage, dockingTemplates);
					break;
				default:
					assert false;
			}
		}
		
		if (simulationMode)
		{
			new PopupDialog(new Stage(), "DEMO MODE", "No devices detected - entering DEMO MODE", "OK");
		}
	}
	
	private void initSystemView(final Stage stage, CalveVikTemplate... dockingTemplates)
	{
		SystemDesignViewPane systemDesignViewPane = new SystemDesignViewPane();
		PowerMapManager.getInstance().initSetting(systemDesignViewPane);
		
		// Only the first template is imported; with none, the last session's settings are
		// reloaded.
		if (dockingTemplates != null && dockingTemplates.length > 0)
		{
			systemDesignViewPane.importSetting(dockingTemplates[0]);
		}
		else
		{
			systemDesignViewPane.loadLastSessionSetting();
		}
		
		Scene scene = new Scene(systemDesignViewPane, 1200, 800);
		scene.getStylesheets().add("app/Aspen.css");
		scene.getStylesheets().add("app/Monitor.css");
		
        stage.setScene(scene);
        stage.setResizable(true);
        stage.setTitle("Power Navigator 5");
        stage.show();
        
		// Fades the pane in from fully transparent over 1.5 seconds after the stage is shown.
		FadeTransition fadeTransition = new FadeTransition(Duration.millis(1500), systemDesignViewPane);
		fadeTransition.setFromValue(0.0);
		fadeTransition.setToValue(1.0);
		fadeTransition.play();
		
		// Closing the window calls the pane's exit.
		stage.setOnCloseRequest(new EventHandler<WindowEvent>()
		{
			@Override
			public void handle(WindowEvent event)
			{
				systemDesignViewPane.exit();
			}
		});
		
		// Polling is switched on in a later JavaFX pulse, after the scene is set and shown.
		Platform.runLater(new Runnable()
		{
			@Override
			public void run()
			{
				// start the polling service
				ApplicationManager.getInstance().getPollingService().setPolling(true);
			}
		});
	}

	// ------ GETTERS -------

	public static ApplicationManager getInstance()
	{
		return instance;
	}
		
	public Project getProject()
	{
		return project;
	}
	
	public PowerSystem getPowerSystem()
	{
		return powerSystem;		
	}
    
    public boolean isSimulationMode()
    {
    	return simulationMode;
    }
    
	public PollingService getPollingService()
	{
		return pollingService;
	}
	
	public AspenProperties getProperties()
	{
		return properties;
	}

	public List<ScannedDevice> getScannedDevices()
	{
		return scannedDevices;
	}
	
	public Map<Device, DeviceUi> getDeviceUiMap()
	{
		return deviceUiMap;
	}
	
	public MessageViewerPane getMessageViewer()
	{
		return messageCenter.getMessageViewer();
	}

	public Stage getApplicationStage()
	{
		return applicationStage;
	}
	
	public static String getVersion()
	{
		return PowerSystem.getVersion();
	}
	
	public static AspenReleaseType getReleaseType()
	{
		// A fixed release branch, passed to the update handler together with the version.
		return AspenReleaseType.branch_5_1;
	}

	public void shutdown()
	{
		// shutdownNow interrupts a running update task and drops queued ones; System.exit then
		// ends the JVM even if other non-daemon threads remain.
		autoUpdateExecutorService.shutdownNow();
		System.exit(0); // forcing close
	}
}
