/*
 * Choice box that edits a phase's tracking setting as one of four pairs: a ratio of 100% or 50%
 * and a limit of VTRK or target voltage, held in two list parameters of the TRACK_CONFIG register.
 * Picking an entry sets both values, and writes them to the target only after a mouse click. When
 * a register's sync flag turns true, the box reads the values back into its selection. When the
 * phase property changes, the register listeners move to the new phase. The property must hold a
 * phase at construction.
 */
package display.sequencing.data;

import common.IDisposable;

import connect.PhaseConnectable;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.event.EventHandler;
import javafx.scene.control.ChoiceBox;
import javafx.scene.input.MouseEvent;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.ListParameter;

public class TrackingChoiceBox extends ChoiceBox<String> implements PhaseConnectable, IDisposable {

	public TrackingChoiceBox(SimpleObjectProperty<Phase> phase) {
		this.phase = phase;
		init();
	}
	
	private void init() {
		setItems(FXCollections.observableArrayList(VTRK_LIMITED_100,
				VOUT_LIMITED_100, VTRK_LIMITED_50, VOUT_LIMITED_50));
		
		initListeners();
		
		// Connecting first lets the initial update read the current parameters.
		connect(phase.get());
		updateTrackingBox();    // Initialize the display.
		
		// Add the mouse click handler.
				// Use this to show that we really do need to update the values.
				// Otherwise, updateTracking gets called as things are populated.
				setOnMouseClicked((new EventHandler<MouseEvent>(){
					@Override
					public void handle(MouseEvent event) {
						mouseClicked = true;
					}
				}));
	}
	
	private void initListeners() {
		initValueListener();
		initParameterListener();
		initPhaseListener();
	}
	
	private void initValueListener() {
		valueInvalidationListener = new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable) 
			{
				updateParameters();	
			}		
		};
		valueProperty().addListener(valueInvalidationListener);
	}
	
	private void initParameterListener() {
		// Only a sync flag turning true triggers a refresh; a change to false is ignored.
		parameterListener = new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				if (newValue) {
					updateTrackingBox();
				}
			}
		};
	}
	
	private void initPhaseListener() {
		phaseChangeListener = new ChangeListener<Phase>() {

			@Override
			public void changed(ObservableValue<? extends Phase> observable,
					Phase oldPhase, Phase newPhase) {
				// The old listeners are removed even if the new phase is null, which leaves the
				// box unconnected.
				if (oldPhase != null) {
					disconnect();
				}
				if (newPhase != null) {
					connect(newPhase);
					updateTrackingBox();
				}
			}
		};
		phase.addListener(phaseChangeListener);
	}
	
	
	@Override
	public void connect(Phase phase) {
		// If the register is absent, the parameters are cleared, bConnected stays false and the box
		// shows no selection.
		Register<?> register = phase.getRegister("TRACK_CONFIG");
		if (register != null)
		{
		ratioParameter = (ListParameter)register.getParameter("Tracking Ratio");
		limitParameter = (ListParameter)register.getParameter("Upper Limit");
		
		// Install the listener.
		ratioParameter.getRegister().syncProperty().addListener(parameterListener);
		limitParameter.getRegister().syncProperty().addListener(parameterListener);
		bConnected = true;
		}
		else
		{
			ratioParameter = null;
			limitParameter = null;
			setValue(null);
		}
	}
	
	@Override
	public void disconnect() {
		// Only the register listeners belong to the connected phase. The value, phase and mouse
		// listeners stay, so the box keeps writing and following after a reference-phase change.
		if (ratioParameter != null)
		{
		ratioParameter.getRegister().syncProperty().removeListener(parameterListener);
		}
		if (limitParameter != null)
		{
			limitParameter.getRegister().syncProperty().removeListener(parameterListener);
		}
		bConnected = false;
	}

	private void updateParameters()
	{
		// Does nothing before a successful connect, or when the selection is cleared.
		if (ratioParameter == null || limitParameter == null || getValue() == null)
		{
			return;
		}
		// Determine what was selected.
		switch(getValue())
		{
			case VTRK_LIMITED_100: 
				ratioParameter.setValue("100%");
				limitParameter.setValue("VTRK");
				break;
			case VOUT_LIMITED_50: 
				ratioParameter.setValue("50%");
				limitParameter.setValue("Target voltage");
				break;
			case VTRK_LIMITED_50: 
				ratioParameter.setValue("50%");
				limitParameter.setValue("VTRK");
				break;
			case VOUT_LIMITED_100: 
				ratioParameter.setValue("100%");
				limitParameter.setValue("Target voltage");
				break;
		}
		
		try
		{
			// The values above are always set locally, but only a click since the last
			// updateTrackingBox sends them. If the first write throws, the second is skipped and
			// the flag stays set.
			if (mouseClicked)
			{
				ratioParameter.write();
				limitParameter.write();
				
				mouseClicked = false;
			}
		} 
		catch(MessageException e)
		{
			StatusReporter.report(e);
		}
	}

	private void updateTrackingBox()
	{
		// Selection changes made here are not user requests.
		mouseClicked = false;
		if (ratioParameter == null || limitParameter == null)
		{
			return;
		}
		String ratio = ratioParameter.getValue();
		String limit = limitParameter.getValue();

		// A pair not in this table leaves the current selection unchanged.
		if (ratio.equals("100%") &&  limit.equals("Target voltage")) 
		{
			setValue(VOUT_LIMITED_100);
		}
		else if (ratio.equals("100%") &&  limit.equals("VTRK")) 
		{
			setValue(VTRK_LIMITED_100);
		}
		else if (ratio.equals("50%") &&  limit.equals("Target voltage")) 
		{
			setValue(VOUT_LIMITED_50);
		}
		else if (ratio.equals("50%") &&  limit.equals("VTRK")) 
		{
			setValue(VTRK_LIMITED_50);
		}
	}
	
	@Override
	public void dispose() {
		// disconnect removes only the register listeners; the value and phase listeners go here.
		if (bConnected) {
			disconnect();
		}
		valueProperty().removeListener(valueInvalidationListener);
		phase.removeListener(phaseChangeListener);

		phase = null;
	}

	/**
	 * Set by any click on the box. Cleared by updateTrackingBox or after both writes succeed.
	 */
	private boolean mouseClicked = false; 
	/**
	 * True only from a connect that found the register until the next disconnect. dispose relies
	 * on it.
	 */
	private boolean bConnected = false;
	
	private static final String VOUT_LIMITED_100 ="100% Vout Limited";
	private static final String VOUT_LIMITED_50 = "50% Vout Limited";
	private static final String VTRK_LIMITED_100 = "100% VTRK Limited";	
	private static final String VTRK_LIMITED_50 = "50% VTRK Limited";
	private InvalidationListener valueInvalidationListener;
	private ChangeListener<Boolean> parameterListener;
	private ListParameter limitParameter;
	private ListParameter ratioParameter;
	private SimpleObjectProperty<Phase> phase;
	private ChangeListener<Phase> phaseChangeListener;
}
