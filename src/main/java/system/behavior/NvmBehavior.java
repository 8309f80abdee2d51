/*
 * Holds a device's selected non-volatile memory state as an observable string, the fixed list of
 * selectable states, a dirty flag and two boolean properties that disable storing or restoring.
 * Subclasses pass the state list and start state to the constructor, bind a combo box in connect,
 * and implement save, discard and stateChangedCallback. Each change of currentState goes through
 * the listener to changeState, which first lets the subclass refresh the two flags and then
 * updates isDirty.
 */
package system.behavior;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ComboBox;

import system.Device;

public abstract class NvmBehavior {
	
	// Data Members ////////////////////////////////////////////////////////////
	
	protected Device device;
	
	protected ObjectProperty<String> currentState = new SimpleObjectProperty<String>();
	protected List<String> states;
	protected boolean isDirty;
	
	protected BooleanProperty cannotStore = new SimpleBooleanProperty();
	protected BooleanProperty cannotRestore = new SimpleBooleanProperty();
	
	// Constructor /////////////////////////////////////////////////////////////
	
	public NvmBehavior(Device device, List<String> states, boolean isDirty, String currentState) {
		
		this.device = device;
		this.states = states;
		this.isDirty = isDirty;
		// Set before initListeners runs, so this starting value fires no change, and both flags
		// stay false until the first real change.
		this.currentState.set(currentState);
		
		this.cannotStore.set(false);
		this.cannotRestore.set(false);
		
		// After everything else has been initialized
		initListeners();
	}
	
	private void initListeners() {
		
		// currentState
		currentState.addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				// The property already holds newValue here, so subclass callbacks that read
				// currentState.get() see the new state.
				changeState(newValue);
			}
		});
	}
	
	public abstract void connect(ComboBox<String> memoryComboBox);
	
	public abstract void save();
	
	public abstract void discard();
	
	public void changeState(String state) {
		
		stateChangedCallback();
		
		if(!currentState.equals(state)) {
			isDirty = true;
		}
	}
	
	public abstract void stateChangedCallback();
	
	public void setDirty() {
		this.isDirty = true;
	}
	
	public List<String> getStates() {
		return states;
	}

	public ObjectProperty<String> getCurrentState() {
		return currentState;
	}
	
	public BooleanProperty cannotStoreProperty() {
		return cannotStore;
	}
	
	public BooleanProperty cannotRestoreProperty() {
		return cannotRestore;
	}
	
	public boolean isDirty() {
		return isDirty;
	}
}
