/*
 * Three independent checks share one JavaFX toolkit, started before any test runs. One reads
 * gainProperty and phaseProperty at (400, 5), sets R3_5_UserProperty from text, and expects
 * R3_nProperty(5) and both curves to change. One checks that a cleared
 * ReadOnlyIntegerSimulationConnection keeps its label when the simulation changes afterwards. One
 * checks that a ComplexBinding's change listener receives the old and new values.
 */
package display.compensation.computing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import org.junit.BeforeClass;
import org.junit.Test;

import science.Complex;
import science.ComplexBinding;
import science.SimpleComplexProperty;
import target.parameter.ListParameter;

/**
 * Every phase's R3 reaches its curves, the sixth too, whose value arrives as text with a unit.
 */
public class CompensationTest
{
	@BeforeClass
	public static void startToolkit()
	{
		try
		{
			// Platform.startup throws IllegalStateException when the toolkit is already running in
			// this JVM, for instance when another test class started it, so that case is ignored.
			Platform.startup(() -> {});
		}
		catch (IllegalStateException e)
		{
			// Toolkit already initialized
		}
	}

	@Test
	public void sixthPhaseR3ChangesItsCurves()
	{
		Compensation compensation = new Compensation(100, 10e6, 501);
		// These are read before the change, so the assertions below compare against the old
		// curves.
		double gain = compensation.gainProperty(400, 5).get();
		double phase = compensation.phaseProperty(400, 5).get();

		compensation.R3_5_UserProperty().set("Type-3 Off");

		assertEquals(1.0E11, compensation.R3_nProperty(5).get(), 0.0);
		// With a delta of 1e-3 this assertion fails if the new value is within 0.001 of the old
		// one.
		assertNotEquals(gain, compensation.gainProperty(400, 5).get(), 1e-3);
		assertNotEquals(phase, compensation.phaseProperty(400, 5).get(), 1e-3);
	}

	@Test
	public void clearedReadOnlyConnectionLeavesItsLabel()
	{
		ListParameter parameter = new ListParameter("N", null);
		parameter.setValues(Arrays.asList("3"));
		parameter.setValueProperty(new SimpleStringProperty("3"));
		IntegerProperty simulation = new SimpleIntegerProperty();
		ReadOnlyIntegerSimulationConnection connection = new ReadOnlyIntegerSimulationConnection("N", simulation, parameter);
		String shown = connection.getLabel().getText();

		connection.clear();
		simulation.set(7);

		assertEquals(shown, connection.getLabel().getText());
	}

	@Test
	public void complexBindingTellsChangeListenersOfANewValue()
	{
		SimpleComplexProperty z = new SimpleComplexProperty(new Complex(1, 0));
		ComplexBinding sum = z.add(1.0);
		sum.get();
		List<Double> seen = new ArrayList<>();
		sum.addListener((observable, oldValue, newValue) -> {
			seen.add(oldValue.getReal());
			seen.add(newValue.getReal());
		});

		// z goes from 1 to 2, so sum goes from 1+1 = 2.0 to 3.0, and the listener should record
		// exactly that pair.
		z.set(2, 0);

		assertEquals(Arrays.asList(2.0, 3.0), seen);
	}
}
