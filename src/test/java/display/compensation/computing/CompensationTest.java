package display.compensation.computing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * Every phase's R3 reaches its curves, the sixth too, whose value arrives as text with a unit.
 */
public class CompensationTest
{
	@Test
	public void sixthPhaseR3ChangesItsCurves()
	{
		Compensation compensation = new Compensation(100, 10e6, 501);
		double gain = compensation.gainProperty(400, 5).get();
		double phase = compensation.phaseProperty(400, 5).get();

		compensation.R3_5_UserProperty().set("Type-3 Off");

		assertEquals(1.0E11, compensation.R3_nProperty(5).get(), 0.0);
		assertNotEquals(gain, compensation.gainProperty(400, 5).get(), 1e-3);
		assertNotEquals(phase, compensation.phaseProperty(400, 5).get(), 1e-3);
	}
}
