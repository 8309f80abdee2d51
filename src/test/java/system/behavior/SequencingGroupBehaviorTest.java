/*
 * Checks, for each device type in DeviceLabels except Generic, Source and Load, that
 * SequencingGroupBehavior returns the rail order it was given. It also checks that it returns an
 * empty list when the group cannot sequence. Each type gets a freshly reset power system with four
 * rails on its first source. Device types whose first rail has no sequencing behavior are skipped.
 * The steps run in order on the same rails, and the last step depends on the prequel state left by
 * the step before it.
 */
package system.behavior;

import exceptions.MessageException;

import factory.DeviceLabels;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import library.DeviceLibrary;

import org.hamcrest.core.Is;
import org.junit.Assert;
import org.junit.Test;

import system.Device;
import system.DeviceManager;
import system.PowerSystem;
import system.Rail;
import system.Source;

public class SequencingGroupBehaviorTest {
    // TODO Move this to somewhere else when we get more inclusive unit tests (or refactor it all anyway)
    private PowerSystem powerSystem;

    /**
     * Clears the device manager's names and addresses and reinitialises the singleton power system
     * with an empty device list. Without this, rails from the previous device type would remain
     * and their addresses 0x20 to 0x23 would clash.
     */
    private void resetForTest() {
        List<Device> tempList = new ArrayList<Device>();
        ObservableList<Device> devices = FXCollections.observableList(tempList);
        powerSystem = PowerSystem.getInstance();
        DeviceManager.getInstance().clearNamespace();
        DeviceManager.getInstance().clearAddressSpace();
        powerSystem.initPowerSystem(devices);
    }

    @Test
    public void sequencingTest() {
        DeviceLibrary.getInstance();
        for (Object label : DeviceLabels.deviceList.toArray()) {
            String deviceType = (String) label;
            if (deviceType.equals("Generic") || deviceType.equals("Source") || deviceType.equals("Load")) {
                continue; // TODO fix these somewhere else
            }
            resetForTest();
            Source source = (Source) powerSystem.getSourceList().get(0);
            // Four rails of the same type at addresses 0x20 to 0x23, numbered 1 to 4 and all fed
            // from the first source.
            Rail rail1 = powerSystem.createRail(deviceType, (byte) 0x20, false, 1, source);
            Rail rail2 = powerSystem.createRail(deviceType, (byte) 0x21, false, 2, source);
            Rail rail3 = powerSystem.createRail(deviceType, (byte) 0x22, false, 3, source);
            Rail rail4 = powerSystem.createRail(deviceType, (byte) 0x23, false, 4, source);

            // TODO Create a fake rail/ sequenceContext in case there weren't any actual rails for this device
            if (rail1.getSequencingBehavior() == null) {continue;}

            ObservableList<Rail> rails = powerSystem.getRails();
            // Behaviour is built over the power system's full rail list, which holds only these
            // four rails after the reset.
            SequencingGroupBehavior behavior = new SequencingGroupBehavior(rails);

            List<Rail> sequencingOrder = new ArrayList<Rail>();
            List<Rail> detectedSequencing;
            sequencingOrder.add(rail1);
            sequencingOrder.add(rail2);
            sequencingOrder.add(rail3);
            sequencingOrder.add(rail4);

            // 1-2-3-4
            behavior.setSequencingRails(sequencingOrder, false);

            // The returned order must equal the order given, not just contain the same rails.
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(sequencingOrder));

            // 4-3-2-1
            sequencingOrder.clear();
            sequencingOrder.add(rail4);
            sequencingOrder.add(rail3);
            sequencingOrder.add(rail2);
            sequencingOrder.add(rail1);
            behavior.setSequencingRails(sequencingOrder, false);
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(sequencingOrder));

            // 1-3
            sequencingOrder.clear();
            sequencingOrder.add(rail1);
            sequencingOrder.add(rail3);
            behavior.setSequencingRails(sequencingOrder, false);
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(sequencingOrder));

            // 1-3 again
            sequencingOrder.clear();
            // Setting the same pair a second time must still give the same result.
            sequencingOrder.add(rail1);
            sequencingOrder.add(rail3);
            behavior.setSequencingRails(sequencingOrder, false);
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(sequencingOrder));

            // Single-Rail Prevent
            sequencingOrder.clear();
            sequencingOrder.add(rail3);
            behavior.setSequencingRails(sequencingOrder, false);
            detectedSequencing = behavior.getSequencingRails();
            // A group of one rail is rejected, so the expected result is an empty list.
            List<Rail> emptyList = new ArrayList<Rail>();
            Assert.assertThat(detectedSequencing, Is.is(emptyList));

            // Zero-Rail Prevent
            sequencingOrder.clear();
            behavior.setSequencingRails(sequencingOrder, false);
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(emptyList));

            // Case where only prequel is enabled in a group. Two-Rail prevent
            sequencingOrder.clear();
            sequencingOrder.add(rail1);
            sequencingOrder.add(rail2);
            behavior.setSequencingRails(sequencingOrder, false);
            // If the call throws MessageException, the trace is printed and the test goes on to
            // the assertion instead of failing at this point.
            try {
                rail1.getSequencingBehavior().setPrequelEnabled(true, false);
            } catch (MessageException e) {
                e.printStackTrace();
            }
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(emptyList));

            // Case where prequel and sequel is enabled in a group. Valid
            sequencingOrder.clear();
            sequencingOrder.add(rail1);
            sequencingOrder.add(rail2);
            behavior.setSequencingRails(sequencingOrder, false);
            // This step does not enable rail1's prequel itself. It counts on the state left by the
            // previous step, so the pair is expected to be valid once rail2's sequel is enabled.
            try {
                rail2.getSequencingBehavior().setSequelEnabled(true, false);
            } catch (MessageException e) {
                e.printStackTrace();
            }
            detectedSequencing = behavior.getSequencingRails();
            Assert.assertThat(detectedSequencing, Is.is(sequencingOrder));
        }
    }

}
