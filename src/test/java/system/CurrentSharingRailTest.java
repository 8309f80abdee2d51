/*
 * Creates two one-phase rails of each current-sharing module type and merges the source into the
 * destination through PowerSystem. It then splits the moved phase off into a new rail and checks
 * the phase counts and the reference phase. There is no bus here, because every HardwareAccess
 * method answers null.
 */
package system;

import java.lang.reflect.Proxy;

import hardware.DspGroup;
import hardware.HardwareAccess;

import javafx.collections.FXCollections;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rails of the single-phase current-sharing modules merge and split through PowerSystem as the
 * Power Map does it.
 */
public class CurrentSharingRailTest {

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void setHome() {
        // Error reports are written under the user's home.
        System.setProperty("user.home", home.getRoot().getAbsolutePath());
        // No bus here: the writes of the rail model go nowhere.
        new DspGroup().setHardwareAccess((HardwareAccess) Proxy.newProxyInstance(
                HardwareAccess.class.getClassLoader(), new Class<?>[] {HardwareAccess.class},
                (proxy, method, args) -> null));
    }

    @Test
    public void modulesMergeAndSplit() {
        for (String type : new String[] {"ISL8270M", "ISL8271M"}) {
            // The singletons are reset for each type, so the second type starts with an empty
            // system.
            DeviceManager.getInstance().clearNamespace();
            DeviceManager.getInstance().clearAddressSpace();
            PowerSystem powerSystem = PowerSystem.getInstance();
            powerSystem.initPowerSystem(FXCollections.observableArrayList());

            Rail destination = (Rail) powerSystem.createConnectable(type);
            Rail source = (Rail) powerSystem.createConnectable(type);
            // The source's reference phase is kept before the merge, because after the merge it
            // belongs to the destination.
            Phase moved = source.getReferencePhase();

            Assert.assertTrue(type, powerSystem.isMergeable(source, destination));
            Assert.assertTrue(type, powerSystem.mergeRails(source, destination));
            Assert.assertEquals(type, 2, destination.getPhases().size());

            // createRail takes the moved phase out of the destination into a new rail, so that
            // phase becomes the new rail's reference, and each rail is left with one phase.
            Rail split = powerSystem.createRail(destination, moved);
            Assert.assertEquals(type, 1, destination.getPhases().size());
            Assert.assertEquals(type, moved, split.getReferencePhase());
        }
    }
}
