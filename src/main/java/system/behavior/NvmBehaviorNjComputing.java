/*
 * Lets the user pick one of eight user memory banks, "USER_NVM#0" through "USER_NVM#7", starting
 * at the first and marked dirty. connect ties the combo box to phase 0's "Memory Bank" list
 * parameter: each new selection is written to the device at once, and the box gets an orangered
 * border while that parameter's register reports it is out of sync. save and discard write the
 * STORE_USER_ALL and RESTORE_USER_ALL triggers, clearing isDirty only when the write succeeds.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.Arrays;
import java.util.Collections;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;

import system.Device;

import target.commandInstance.Trigger;
import target.parameter.ListParameter;

public class NvmBehaviorNjComputing extends NvmBehavior {
	
	private static final String BANK_1 = "USER_NVM#0";
	private static final String BANK_2 = "USER_NVM#1";
	private static final String BANK_3 = "USER_NVM#2";
	private static final String BANK_4 = "USER_NVM#3";
	private static final String BANK_5 = "USER_NVM#4";
	private static final String BANK_6 = "USER_NVM#5";
	private static final String BANK_7 = "USER_NVM#6";
	private static final String BANK_8 = "USER_NVM#7";
	
	private static final String[] STATES_NJ = {
			BANK_1, BANK_2, BANK_3, BANK_4,
			BANK_5, BANK_6, BANK_7, BANK_8
			 };
	
	public NvmBehaviorNjComputing(Device device) {
		super(device, Collections.unmodifiableList(Arrays.asList(STATES_NJ)), true, BANK_1);
	}
	
	public void connect(ComboBox<String> memoryComboBox) {
		// From here on currentState refers to the combo box's own value property, which
		// getCurrentState then returns.
		this.currentState = memoryComboBox.valueProperty();
		
		ListParameter listParameter = (ListParameter) device.getPhase(0).getParameter("Memory Bank");
		// The raw Property cast lets the combo box's String value bind both ways to the
		// parameter's value, so a selection updates the parameter and a parameter change updates
		// the box.
		memoryComboBox.valueProperty().bindBidirectional((Property) listParameter.valueProperty());
		
		listParameter.valueProperty().addListener(new ChangeListener<String>() {

			/* Write the selected memory bank to the device whenever it changes */
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				try {
					listParameter.write();
				} catch (MessageException e) {
					StatusReporter.report(e);
				}
				
			}
			
		});
		
		/* The color change that occurs when the memory bank contents have diverged from that in RAM */
		InvalidationListener syncListener = new InvalidationListener() {

			@Override
			public void invalidated(Observable observable) {
				controlColorChange(listParameter.getRegister().syncProperty(), memoryComboBox);
			}
			
		};
		
		// Applies the style once now, since the listener only fires on later sync changes.
		controlColorChange(listParameter.getRegister().syncProperty(), memoryComboBox);
		listParameter.getRegister().syncProperty().addListener(syncListener);		
	}
	
	private static void controlColorChange(SimpleBooleanProperty syncProperty, Control uiControl) {
        
        // Width and radius 0 hide the border that the out-of-sync style adds.
        final String NO_SYNC_NEEDED_STYLE = "-fx-border-width: 0; -fx-border-radius: 0;";
        final String SYNC_NEEDED_STYLE = "-fx-border-color: orangered; -fx-border-width: 3; -fx-border-radius: 3;";

        // Highlight the control while it is out of sync
        if (syncProperty.getValue())
            uiControl.setStyle(NO_SYNC_NEEDED_STYLE);
        else
        	uiControl.setStyle(SYNC_NEEDED_STYLE);
    }
	
	public void save() {
		
		Trigger store = device.getPhase(0).getTrigger("STORE_USER_ALL");
		
		if (store != null) {
			try {
				store.write();
				isDirty = false;
			}catch (MessageException e) {
				StatusReporter.report(e);
			}
		}
	}
		
	public void discard(){
		
			Trigger restore = device.getPhase(0).getTrigger("RESTORE_USER_ALL");
			
			if(restore != null) {
				try {
					restore.write();
					isDirty = false;
				}catch(MessageException e) {
					StatusReporter.report(e);
				}
			}
	}
	
	/**
	 * Bank selection changes neither flag, so storing and restoring stay enabled.
	 */
	@Override
	public void stateChangedCallback() {
		// Nothing specific to do here
	}
}
