/*
 * Offers three memory states, Factory, Default and User, starting at User and marked dirty, with
 * the combo box bound both ways to currentState. On phase 0, Default maps to STORE_DEFAULT_ALL and
 * RESTORE_DEFAULT_ALL, User to STORE_USER_ALL and RESTORE_USER_ALL, while Factory can only be
 * restored through RESTORE_FACTORY.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.Arrays;
import java.util.Collections;

import javafx.scene.control.ComboBox;

import system.Device;

import target.commandInstance.Trigger;

public class NvmBehaviorZilker extends NvmBehavior {
	
	private final static String FACTORY = "Factory";
	private final static String DEFAULT = "Default";
	private final static String USER = "User";
	
	private static final String[] STATES_ZILKER = { FACTORY, DEFAULT, USER };
	
	public NvmBehaviorZilker(Device device) {
		super(device, Collections.unmodifiableList(Arrays.asList(STATES_ZILKER)), true, USER);
	}
	
	public void connect(ComboBox<String> memoryComboBox) {
		memoryComboBox.valueProperty().bindBidirectional(currentState);
	}
	
	public void save() {
		
		Trigger store = null;
		switch (currentState.get()) {
		case FACTORY:
			// Factory gets no store trigger, so save writes nothing and leaves isDirty as it was.
			store = null;
			break;
		case DEFAULT:
			store = device.getPhase(0).getTrigger("STORE_DEFAULT_ALL");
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
				// Reached only when write returns normally; a MessageException is reported and the
				// dirty flag keeps its value.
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
			case DEFAULT:
				restore = device.getPhase(0).getTrigger("RESTORE_DEFAULT_ALL");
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
			// Only Factory disables storing, matching save having no Factory trigger; restoring is
			// enabled in every state.
			cannotStore.set(true);
			return;
		case DEFAULT:
			cannotRestore.set(false);
			cannotStore.set(false);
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
