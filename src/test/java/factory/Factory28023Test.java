package factory;

import converter.BigByteFieldIntConverter;
import converter.ByteFieldConverter;

import java.lang.reflect.Field;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import error.StatusReporter;

import library.DeviceLibrary;

import system.Device;
import system.Phase;

import target.commandInstance.IntegerRegister;
import target.parameter.ContinuousParameter;

public class Factory28023Test {

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void setHome() {
        // Error reports are written under the user's home.
        System.setProperty("user.home", home.getRoot().getAbsolutePath());
    }

    /**
     * Each reading of READ_IOUT and READ_POUT is converted with the default 0.5 ohm shunt, the
     * second reading as well as the first, for both Dpm types, and no error is reported.
     */
    @Test
    public void currentAndPowerFollowEveryReading() {
        for (String type : new String[] {"ISL28023", "ISL28025"}) {
            Device device = DeviceLibrary.getInstance().makeDeviceInstance(type, (byte) 0x40, false);
            Phase phase = device.getPhase(0);
            IntegerRegister iout = (IntegerRegister) phase.getRegister("READ_IOUT");
            IntegerRegister pout = (IntegerRegister) phase.getRegister("READ_POUT");
            ContinuousParameter current = (ContinuousParameter) phase.getParameter("Read Iout");
            ContinuousParameter power = (ContinuousParameter) phase.getParameter("Read Pout");
            StatusReporter.getErrorProperty().set(null);

            iout.setData(1000);
            pout.setData(1000);
            Assert.assertEquals(type, 1000 * 4.8828125e-6, current.getValue(), 1e-12);
            Assert.assertEquals(type, 1.28, power.getValue(), 1e-9);

            iout.setData(2000);
            pout.setData(500);
            Assert.assertEquals(type, 2000 * 4.8828125e-6, current.getValue(), 1e-12);
            Assert.assertEquals(type, 0.64, power.getValue(), 1e-9);
            Assert.assertNull(type, StatusReporter.getErrorProperty().get());
        }
    }

    /**
     * A four-byte field covers the whole word: signed from the int minimum to the int maximum,
     * each raw word kept as it is; unsigned up to 0xFFFFFFFF.
     */
    @Test
    public void fourByteFieldsCoverTheWholeWord() throws Exception {
        var signed = new BigByteFieldIntConverter("Signed", null, null, 0, 3, true) {
            int[] check() {
                setMaxIntegerValues();
                return new int[] {getMinValue(), convertFromTwosComplement(0x7FFFFFFF), convertToTwosComplement(-1)};
            }
        };
        Assert.assertArrayEquals(new int[] {Integer.MIN_VALUE, 0x7FFFFFFF, -1}, signed.check());

        var unsigned = new BigByteFieldIntConverter("Unsigned", null, null, 0, 3, false) {
            { setMaxIntegerValues(); }
        };
        Field max = ByteFieldConverter.class.getDeclaredField("maxPositiveIntegerValue");
        max.setAccessible(true);
        Assert.assertEquals(0xFFFFFFFFL, max.getLong(unsigned));
    }
}
