/*
 * Wires a RangeDisplay to data. Range limits are bound to supplied double expressions. The shown
 * value is bound to the property of one or more ParameterGetters, whose registers are also added
 * to the application's polling service. Binding again replaces the earlier binding, as with any
 * JavaFX property. Disconnecting removes registers from polling but keeps the bindings, while
 * unbind or dispose releases the bindings but leaves the registers polled, so a full teardown
 * needs both.
 */
package control.meter;

import app.ApplicationManager;

import common.IDisposable;

import connect.ParameterGetter;

import javafx.beans.binding.DoubleExpression;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;

public class RangeDisplayConnection implements IDisposable {
	
	public enum Operation {
		SUM,
		AVG,
	}

	private RangeDisplay rangeDisplay;

	public RangeDisplayConnection(RangeDisplay rangeDisplay) {
		super();
		this.rangeDisplay = rangeDisplay;
	}
	
	public void setMaxCommand(DoubleExpression dataProperty) {
		rangeDisplay.maxProperty().bind(dataProperty);
	}

	public void setOverFaultCommand(DoubleExpression dataProperty) {
		rangeDisplay.overFaultProperty().bind(dataProperty);
	}


	public void setOverMarginCommand(DoubleExpression dataProperty) {
		rangeDisplay.overMarginProperty().bind(dataProperty);
	}


	/**
	 * When the getter has no property, nothing is bound and its register is not polled. The
	 * property must be a DoubleExpression, or the cast throws.
	 */
	public void setValueCommand(ParameterGetter dataGetter) {
		Property<?> property = dataGetter.getProperty();
		if(property != null) {
			rangeDisplay.valueProperty().bind((DoubleExpression) dataGetter.getProperty());		
			ApplicationManager.getInstance().getPollingService().addRegister(dataGetter.getRegister());
		}
	}
	
	/**
	 * Builds a chained sum expression that recomputes whenever any input changes. For example,
	 * getters holding 2, 4 and 6 give 12 for SUM and 12/3 = 4 for AVG. Each property must be a
	 * SimpleDoubleProperty.
	 */
	public void setValueCommandList(final ParameterGetter[] pGetters, Operation operation) {
		
		DoubleExpression total = null;
		for(ParameterGetter pGetter : pGetters) {
			if(total==null)
				total = (SimpleDoubleProperty)pGetter.getProperty();
			else
				total = total.add((SimpleDoubleProperty)pGetter.getProperty());
		}
		
		if(operation==Operation.AVG)
			total = total.divide(pGetters.length);
		
		rangeDisplay.valueProperty().bind(total);
		
		for(ParameterGetter pGetter : pGetters) {
			ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
		}
		
	}
	
	/**
	 * Like setValueCommand, but with no null check and a cast to SimpleDoubleProperty.
	 */
	public void setValue(final ParameterGetter pGetter) {
		rangeDisplay.valueProperty().bind( (SimpleDoubleProperty)pGetter.getProperty() );
		ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());		
	}


	public void setUnderMarginCommand(DoubleExpression dataProperty) {
		rangeDisplay.underMarginProperty().bind(dataProperty);
	}


	public void setUnderFaultCommand(DoubleExpression dataProperty) {
		rangeDisplay.underFaultProperty().bind(dataProperty);
	}


	public void setMinCommand(DoubleExpression dataProperty) {
		rangeDisplay.minProperty().bind(dataProperty);
	}

	public void disconnect(final ParameterGetter[] pGetters) {
		for(ParameterGetter pGetter : pGetters) {
			ApplicationManager.getInstance().getPollingService().removeRegister(pGetter.getRegister());
		}
	}

	public void disconnect(final ParameterGetter pGetter) {
		ApplicationManager.getInstance().getPollingService().removeRegister(pGetter.getRegister());
	}

	public void unbind() {
		rangeDisplay.maxProperty().unbind();
		rangeDisplay.overFaultProperty().unbind();
		rangeDisplay.overMarginProperty().unbind();
		rangeDisplay.valueProperty().unbind();
		rangeDisplay.underMarginProperty().unbind();
		rangeDisplay.underFaultProperty().unbind();
		rangeDisplay.minProperty().unbind();
	}

	@Override
	public void dispose() {
		this.unbind();
	}


}
