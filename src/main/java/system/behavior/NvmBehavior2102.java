/*
 * Offers two memory states, Factory and User, starting at User and marked dirty, and maps each to
 * triggers on phase 0: saving writes STORE_USER_ALL only for User, while discarding writes
 * RESTORE_FACTORY or RESTORE_USER_ALL. The combo box is bound both ways to currentState, so
 * picking an entry drives the base change listener.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.Arrays;
import java.util.Collections;

import javafx.scene.control.ComboBox;

import system.Device;

import target.commandInstance.Trigger;

public class NvmBehavior2102 extends NvmBehavior {
	
	private final static String FACTORY = "Factory";
	private final static String USER = "User";
	
	private static final String[] STATES_ZILKER = { FACTORY, USER };
	
	public NvmBehavior2102(Device device) {
		super(device, Collections.unmodifiableList(Arrays.asList(STATES_ZILKER)), true, USER);
	}
	
	public void connect(ComboBox<String> memoryComboBox) {
		memoryComboBox.valueProperty().bindBidirectional(currentState);
	}
	
	public void save() {
		
		Trigger store = null;
		switch (currentState.get()) {
		case FACTORY:
			// Factory has no store trigger, so save writes nothing and leaves isDirty as it was.
			store = null;
			break;
		case USER:
			store = device.getPhase(0).getTrigger("STORE_USER_ALL");
			break;
		default:
			assert(false);
		}
		
		if (store != null) {
			try {
				store.write();
				// Cleared only when write returns normally; on a MessageException the error is
				// reported and the flag keeps its value.
				isDirty = false;
			}catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
		
	public void discard(){
		
			Trigger restore = null;
			switch(currentState.get()) {
			case FACTORY:
				restore = device.getPhase(0).getTrigger("RESTORE_FACTORY");
				break;
			case USER:
				restore = device.getPhase(0).getTrigger("RESTORE_USER_ALL");
				break;
			default:
				assert(false);
			}
			
			if(restore != null) {
				try {
					restore.write();
					isDirty = false;
				}catch(MessageException e) {
					StatusReporter.report(e);
				}
			}
	}
	
	@Override
	public void stateChangedCallback() {
		
		switch(currentState.get()) {
		case FACTORY:
			cannotRestore.set(false);
			// Only Factory disables storing; restoring stays enabled in both states.
			cannotStore.set(true);
			return;
		case USER:
			cannotRestore.set(false);
			cannotStore.set(false);
			return;
		default:
			assert(false);
		}
	}
}
