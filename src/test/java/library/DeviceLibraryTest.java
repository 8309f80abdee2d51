/*
 * Checks that each device type listed in DeviceLabels.deviceList, apart from Generic, Load and
 * Source, can be built by DeviceLibrary with at least one command. It also checks that
 * PowerSystem.createConnectable turns each type into a Rail of that type whose reference phase
 * belongs to a device of the same type.
 */
package library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.collections.FXCollections;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import factory.DeviceLabels;

import system.Device;
import system.DeviceManager;
import system.PowerSystem;
import system.Rail;
import system.SystemConnectable;

public class DeviceLibraryTest {

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void setHome() {
        // Error reports are written under the user's home.
        System.setProperty("user.home", home.getRoot().getAbsolutePath());
    }

    /**
     * Every device type of the Part Library is built through DeviceLibrary and
     * becomes a rail through PowerSystem, as a drop from the Part Library does.
     */
    @Test
    public void everyPartLibraryTypeBecomesARail() {
        // The list is copied, and the named types must be present so that they are sure to be
        // covered by the loop.
        List<String> partLibrary = new ArrayList<>(DeviceLabels.deviceList);
        Assert.assertTrue(partLibrary.containsAll(Arrays.asList("ZL9040", "ZL9050", "ZL6200", "ZLS1002",
                "ZLS1003", "ZLS3000", "ISL28023", "ISL28025")));

        // The device manager and power system are singletons, so their names, addresses and rails
        // are reset before the rails are created.
        DeviceManager.getInstance().clearNamespace();
        DeviceManager.getInstance().clearAddressSpace();
        PowerSystem powerSystem = PowerSystem.getInstance();
        powerSystem.initPowerSystem(FXCollections.observableArrayList());

        for (String type : partLibrary) {
            // These three labels are in the list but are skipped; the loop checks only the rest.
            if (type.equals(DeviceLabels.Generic) || type.equals(DeviceLabels.Load) || type.equals(DeviceLabels.Source)) {
                continue;
            }
            Device device = DeviceLibrary.getInstance().makeDeviceInstance(type, (byte) 0x10, false);
            Assert.assertNotNull(type, device);
            Assert.assertTrue(type + " has commands", device.getCommands().size() > 0);

            SystemConnectable connectable = powerSystem.createConnectable(type);
            Assert.assertTrue(type, connectable instanceof Rail);
            Rail rail = (Rail) connectable;
            Assert.assertEquals(type, rail.getDeviceType());
            Assert.assertEquals(type, powerSystem.getDevice(rail.getReferencePhase()).getDeviceType());
        }
    }
}
