/*
 * A choice box that shows a phase's ON_OFF_CONFIG register as one of three modes (PMBus only, pin
 * only, or both) and keeps it in step with the register's Bus Response and Control Pin Response
 * parameters in both directions. setPhase builds the items, creates both listeners and connects to
 * the phase. Picking a mode writes the two parameters, then copies the register value to every
 * phase of the rail. A change to either parameter moves the selection back to the matching mode,
 * and setShortFieldWidth swaps the item texts between short and long forms.
 */
package display.monitorView;

import connect.PhaseConnectable;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;

import system.Phase;
import system.PowerSystem;
import system.Rail;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.parameter.ListParameter;

public class OnOffConfigChoiceBox extends ChoiceBox<String> implements PhaseConnectable {
	
	/**
	 * Only stores the width choice; no items or listeners exist until setPhase runs.
	 */
	public OnOffConfigChoiceBox(boolean shortFieldWidth) {
		this.shortFieldWidth = shortFieldWidth;
	}
	
	/**
	 * Must come before any other use, because connect and the update methods rely on the listeners
	 * and parameters it sets up.
	 */
	public void setPhase(Phase phase){
		init(phase);
	}
	
	public void setShortFieldWidth(boolean shortFieldWidth) {
		this.shortFieldWidth = shortFieldWidth;
		// The value listener is detached while the items are replaced, since setItems can change
		// the value and would otherwise trigger a register write. It is attached again only after
		// the box has been reset from the parameters.
		if (phase != null)
			valueProperty().removeListener(valueInvalidationListener);
		setItems(FXCollections.observableArrayList(getPMBusEnableString(), getPinEnableString(), getPMBusAndPinEnableString()));
		if (phase != null) {
			updateOnOffConfigBox();
			valueProperty().addListener(valueInvalidationListener);
		}
	}
	
	private void init(Phase phase) {
		setItems(FXCollections.observableArrayList(getPMBusEnableString(), getPinEnableString(), getPMBusAndPinEnableString()));
		initListeners();
		connect(phase);
		updateOnOffConfigBox();
	}

	private void initListeners() {
		initValueListener();
		initParameterListener();
	}
	
	private void initValueListener() {
		valueInvalidationListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable o) {
				updateParameters();
			}
		};
		
		valueProperty().addListener(valueInvalidationListener);
	}
	
	private void initParameterListener() {
		parameterListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable o) {
				updateOnOffConfigBox();
			}
		};
	}	
	
	@Override
	public void connect(Phase phase) {
		this.phase = phase;
		Register<?> register = phase.getRegister("ON_OFF_CONFIG");
		busResponseParameter = (ListParameter) register.getParameter("Bus Response");
		controlPinResponseParameter = (ListParameter) register.getParameter("Control Pin Response");
		busResponseParameter.valueProperty().addListener(parameterListener);
		controlPinResponseParameter.valueProperty().addListener(parameterListener);
	}

	@Override
	public void disconnect() {
		busResponseParameter.valueProperty().removeListener(parameterListener);
		controlPinResponseParameter.valueProperty().removeListener(parameterListener);
		phase = null;
		valueProperty().removeListener(valueInvalidationListener);
	}
	
	private void updateParameters() {
		Rail rail = PowerSystem.getInstance().getRail(phase);
		IntegerRegister onOffRegister = (IntegerRegister) phase.getRegister("ON_OFF_CONFIG");
		
		// The items are the getters' own string literals, so a selected value is the same object
		// and == matches it.
		String value = getValue();
		if (value == getPMBusEnableString()) {
			controlPinResponseParameter.setValue("Ignore Pin");
			busResponseParameter.setValue("Use PMBus");
		} else if (value == getPinEnableString()) {
			busResponseParameter.setValue("Ignore PMBus");
			controlPinResponseParameter.setValue("Use Pin");
		} else if (value == getPMBusAndPinEnableString()) {
			busResponseParameter.setValue("Use PMBus");
			controlPinResponseParameter.setValue("Use Pin");
		}
		
		// The register value read after the parameters are set is copied to every phase of the
		// rail, this one included. Only registers whose sync flag is false are written. A failed
		// write is reported, and the loop carries on with the next phase.
		Integer registerValue = onOffRegister.getData();
		for (Phase phase : rail.getPhases()) {
			IntegerRegister phaseRegister = (IntegerRegister) phase.getRegister("ON_OFF_CONFIG");
			phaseRegister.setData(registerValue);
			try {
				if (!phaseRegister.syncProperty().get())
					phaseRegister.write();
			} catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
	
	private void updateOnOffConfigBox() {
		String busResponse = busResponseParameter.getValue();
		String controlPinResponse = controlPinResponseParameter.getValue();
		// Any other combination, such as both sources ignored, leaves the selection unchanged.
		if (busResponse.equals("Use PMBus") && controlPinResponse.equals("Ignore Pin")) {
			setValue(getPMBusEnableString());
		} else if (busResponse.equals("Ignore PMBus") && controlPinResponse.equals("Use Pin")) {
			setValue(getPinEnableString());
		} else if (busResponse.equals("Use PMBus") && controlPinResponse.equals("Use Pin")) {
			setValue(getPMBusAndPinEnableString());
		}
	}

	private String getPMBusEnableString() {
		return shortFieldWidth ? "PMBus" : "PMBus Enable";
	}
	
	private String getPinEnableString() {
		return shortFieldWidth ? "Pin" : "Pin Enable";
	}
	
	private String getPMBusAndPinEnableString() {
		return shortFieldWidth ? "Both" : "PMBus & Pin Enable";
	}
	
	private boolean shortFieldWidth = false;
	
	/**
	 * Package-visible. initValueListener adds it, and both setShortFieldWidth and disconnect
	 * remove it.
	 */
	InvalidationListener valueInvalidationListener;
	private InvalidationListener parameterListener;
	
	private ListParameter busResponseParameter;
	private ListParameter controlPinResponseParameter;
	
	private Phase phase;
}
