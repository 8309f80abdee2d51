/*
 * Phase label whose style follows the phase's Power Good bit in STATUS_WORD: connect() attaches a
 * listener and starts polling, and the constructor then applies the current style. disconnect(),
 * called from dispose(), removes that listener and the polled register.
 */
package display.systemDesignView;

import app.ApplicationManager;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;

public class ZilkerPhaseLabel extends PhaseLabel{
	
	public ZilkerPhaseLabel(RailDevice owner, Phase phase){
		super(owner, phase);
		addlisteners();
		connect();
		resetPhaseLabelColor();
	}
    
	
    private void addlisteners(){
    }
    
    
    @Override
    public void highlight(boolean bHighlight){
    	// Only un-highlighting does anything, restoring the Power Good style; a true argument
    	// leaves the label unchanged.
    	if( !bHighlight )    resetPhaseLabelColor();
    }
    
    
    private void removeListeners(){
    }
    
    
    @Override
    public void dispose(){
		removeListeners();
		// Relies on connect() having run in the constructor, so the listener and the parameter
		// exist.
		disconnect();
		super.dispose();
	}
    

	public void connect(){
		
		Register<?> register = phase.getRegister("STATUS_WORD");
		powerGoodParameter = (BooleanParameter)register.getParameter("Power Good");
        
		phaseColorListener = new ChangeListener<Boolean>(){
	            	@Override
	            	public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            	    		// Ignores newValue and re-reads the parameter, so the constructor and
            	    		// every change use the same mapping.
            	    		resetPhaseLabelColor();
	                 }			
		};
		powerGoodParameter.valueProperty().addListener(phaseColorListener);
		
		ApplicationManager.getInstance().getPollingService().addRegister(register);
	  }

	  
	  public void disconnect() {
        Register<?> register = phase.getRegister("STATUS_WORD");
		powerGoodParameter.valueProperty().removeListener(phaseColorListener);     //Removes the listener from the specified parameter.

        ApplicationManager.getInstance().getPollingService().removeRegister(register);
	  }
	  
	  
	  private void resetPhaseLabelColor(){
		  // A true Power Good value gives the fault style and false gives the OK style.
		  if(powerGoodParameter.valueProperty().getValue()){
			    super.setPowerFaultStyle();
	        }
	        else{
	        	super.setPowerOkStyle();
	        }		    	
	    }
	  
	  
	  private Boolean bDragging = false;
      
	  private BooleanParameter powerGoodParameter;
	  private ChangeListener<Boolean> phaseColorListener;
}
