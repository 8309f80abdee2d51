/*
 * Keeps a model BooleanParameter, an integer simulation property holding 0 or 1, and a CheckBox in
 * step. Model changes flow into the property through a listener, the check box is connected to the
 * property, and writeToModel copies the property back to the model only when asked.
 */
package display.compensation.computing;

import connect.IntegerBooleanConverter;
import connect.PropertyConnector;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.IntegerProperty;
import javafx.scene.control.CheckBox;

import target.parameter.BooleanParameter;

public class BooleanSimulationConnection
{
	private BooleanParameter modelParameter;

	private IntegerProperty simulationProperty;

	private CheckBox checkBox;

	private IntegerBooleanConverter converter;

	/**
	 * setParameter runs before the check box exists, so the first fetch sets only the property and
	 * the connector then shows that value.
	 */
	public BooleanSimulationConnection(String tag, IntegerProperty simulationProperty, BooleanParameter parameter)
	{
		this.simulationProperty = simulationProperty;
		setParameter(parameter);
		checkBox = new CheckBox(tag);
		converter = new IntegerBooleanConverter(simulationProperty, 0, 1);
		PropertyConnector.connectCheckBox(simulationProperty, checkBox, converter);
	}

	/**
	 * Detaches any previous parameter first, so at most one parameter ever has this listener.
	 */
	public void setParameter(BooleanParameter parameter)
	{
		clearParameter();
		this.modelParameter = parameter;
		if(modelParameter != null)
		{
			fetchFromModel();
			modelParameter.valueProperty().addListener(listener);
		}
	}

	public BooleanParameter getModelParameter()
	{
		return modelParameter;
	}

	public CheckBox getCheckBox()
	{
		return checkBox;
	}

	public void clear()
	{
		clearParameter();
		PropertyConnector.disconnectCheckBox(simulationProperty, checkBox, converter);
	}
	
	private void clearParameter()
	{
		if(modelParameter != null)
		{
			modelParameter.valueProperty().removeListener(listener);
			modelParameter = null;
		}
	}

	public void writeToModel()
	{
		if(modelParameter == null)
			return;
		// Any nonzero value is written as true, for example 2 becomes true.
		modelParameter.setValue(simulationProperty.get() != 0);
	}

	/**
	 * Needs a parameter to be set; setParameter and the listener call it only after checking that
	 * one is.
	 */
	public void fetchFromModel()
	{
		simulationProperty.set(modelParameter.getValue() ? 1 : 0);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * setParameter adds it.
	 */
	private InvalidationListener listener = new InvalidationListener()
	{
		@Override
		public void invalidated(Observable observable)
		{
			fetchFromModel();
		}
	};

}
