/*
 * A choice box that shows the Control Pin Action parameter of a phase's ON_OFF_CONFIG register as
 * Soft Off or Immediate Off and keeps the two in step. setPhase fills the items, creates the
 * listeners and connects to the phase. A user choice sets the parameter, then copies the register
 * value to every phase of the rail, writing those not in sync. A parameter change moves the
 * selection to match.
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

public class OnOffConfigPinActionChoiceBox extends ChoiceBox<String> implements PhaseConnectable {
	
	public OnOffConfigPinActionChoiceBox(boolean shortFieldWidth) {
		this.shortFieldWidth = shortFieldWidth;
	}
	
	public void setPhase(Phase phase){
		init(phase);
	}
	
	/**
	 * The value listener stays attached here, so any value change caused by setItems runs through
	 * updateParameters. Before connect, only the items change.
	 */
	public void setShortFieldWidth(boolean shortFieldWidth) {
		this.shortFieldWidth = shortFieldWidth;
		setItems(FXCollections.observableArrayList(getSoftOffString(), getImmediateOffString()));
		if (controlPinActionParameter != null)
			updateChoiceBox();
	}
	
	private void init(Phase phase) {
		setItems(FXCollections.observableArrayList(getSoftOffString(), getImmediateOffString()));
		initListeners();
		connect(phase);
		updateChoiceBox();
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
				updateChoiceBox();
			}
		};
	}	
	
	@Override
	public void connect(Phase phase) {
		this.phase = phase;
		Register<?> register = phase.getRegister(ModelString_OnOffConfig);
		controlPinActionParameter = (ListParameter) register.getParameter(ModelString_ControlPinAction);
		controlPinActionParameter.valueProperty().addListener(parameterListener);
	}

	@Override
	public void disconnect() {
		controlPinActionParameter.valueProperty().removeListener(parameterListener);
		phase = null;
		valueProperty().removeListener(valueInvalidationListener);
	}
	
	private void updateParameters() {
		Rail rail = PowerSystem.getInstance().getRail(phase);
		IntegerRegister onOffRegister = (IntegerRegister) phase.getRegister(ModelString_OnOffConfig);
		
		String value = getValue();
		// == works because the items are the same string objects the getters return.
		if (value == getSoftOffString()) {
			controlPinActionParameter.setValue(ModelString_SoftOff);
		} else if (value == getImmediateOffString()) {
			controlPinActionParameter.setValue(ModelString_ImmediateOff);
		}
		
		// The register value read after the parameter is set is copied to all phases of the rail.
		// A value matching neither item still leads to this copy, with the parameter left as it
		// was. Only unsynced registers are written, and write failures are reported per phase.
		Integer registerValue = onOffRegister.getData();
		for (Phase phase : rail.getPhases()) {
			IntegerRegister phaseRegister = (IntegerRegister) phase.getRegister(ModelString_OnOffConfig);
			phaseRegister.setData(registerValue);
			try {
				if (!phaseRegister.syncProperty().get())
					phaseRegister.write();
			} catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
	
	private void updateChoiceBox() {
		String controlPinAction = controlPinActionParameter.getValue();
		// Any other parameter value leaves the selection unchanged.
		if (controlPinAction.equals(ModelString_SoftOff)) {
			setValue(getSoftOffString());
		} else if (controlPinAction.equals(ModelString_ImmediateOff)) {
			setValue(getImmediateOffString());
		}
	}

	private String getSoftOffString() {
		// Soft Off reads the same at both widths; only Immediate Off shortens, to Immediate.
		return shortFieldWidth ? ModelString_SoftOff : ModelString_SoftOff;
	}
	
	private String getImmediateOffString() {
		return shortFieldWidth ? "Immediate" : ModelString_ImmediateOff;
	}
	
	private boolean shortFieldWidth = false;
	
	InvalidationListener valueInvalidationListener;
	private InvalidationListener parameterListener;
	
	private ListParameter controlPinActionParameter;
	
	private Phase phase;
	/**
	 * These are the names looked up in the register model and the list values written to the
	 * parameter. The two off labels also serve as item texts.
	 */
	private static String ModelString_SoftOff = "Soft Off";
	private static String ModelString_ImmediateOff = "Immediate Off";
	private static String ModelString_ControlPinAction = "Control Pin Action";
	private static String ModelString_OnOffConfig = "ON_OFF_CONFIG";
}
