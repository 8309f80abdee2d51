/*
 * Phase dot that lets the user drag its device, as copy or move, while that device is not enabled;
 * its colour follows the phase's Power Good bit in STATUS_WORD. The constructor installs the mouse
 * and drag handlers, then connect() fetches the parameter and starts polling, and only then is the
 * colour reset, because that step reads the parameter. highlight() enlarges the dot on hover or
 * drag, and bDragging keeps it enlarged if the pointer leaves mid-drag. dispose() removes the
 * handlers, the listener and the polling before the base cleanup.
 */
package display.systemDesignView;

import app.ApplicationManager;

import common.ITargetHighlighter;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;

public class ZilkerPhaseDot extends PhaseDot implements ITargetHighlighter{
	
	public ZilkerPhaseDot(RailDevice owner, Phase aPhase){
		super(owner, aPhase);
		addListeners();
		connect();
		resetPhaseDotColor();
	}
	
	
    private void addListeners(){
    	setOnDragDetected(new EventHandler<MouseEvent>(){
			@Override
			public void handle(MouseEvent event) {
				// A drag starts only for a device that is not enabled; the event is consumed
				// either way.
				if( !ownerDevice.isEnabled() ){
					Dragboard db = startDragAndDrop(TransferMode.COPY_OR_MOVE);
				
				    // Put the owner device id on the Dragboard
				    ClipboardContent content = new ClipboardContent();	
					// Only the device id travels on the dragboard, as plain string content.
					content.putString(ownerDevice.getDeviceId());
					db.setContent(content);
					
					bDragging = true;
					highlight(true);
				}
				
				event.consume();
			}
    	});    	
    	
		setOnDragDone(new EventHandler<DragEvent>(){
			@Override
			public void handle(DragEvent event) {
				// Clears the drag flag first so the next mouse exit can shrink the dot again.
				bDragging = false;
				highlight(false);
				event.consume();
			}})	;
    	
		
    	setOnMouseEntered(new EventHandler<MouseEvent>(){
			@Override
			public void handle(MouseEvent event) {
				highlight(true);
			}
    	});
    	
    	
    	setOnMouseExited(new EventHandler<MouseEvent>(){
			@Override
			public void handle(MouseEvent event) {
				if( !bDragging )  highlight(false);
			}
    	});
    }
    
    
    @Override
    public void highlight(boolean bHighlight){
    	if( bHighlight ){
    		super.activityDotSize();
    		super.activityDotColor();
    	}
    	else{
    		// Un-highlighting restores the colour for the current Power Good value rather than a
    		// fixed colour.
    		super.normalDotSize();
    		resetPhaseDotColor();
    	}
    }
    
    
    private void removeListeners(){
      	setOnDragDetected(null);    	
		setOnDragDone(null);
    	setOnMouseEntered(null);
    	setOnMouseExited(null);    	
    }
    
    
	@Override
	public void dispose(){
		removeListeners();
		disconnect();       // Removes Listener for "Power Good" parameter;
		super.dispose();
	}
	

	public void connect(){
		
		Register<?> register = phase.getRegister("STATUS_WORD");
		powerGoodParameter = (BooleanParameter)register.getParameter("Power Good");
        
		phaseColorListener = new ChangeListener<Boolean>(){
	            	@Override
	            	public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            	         	// A true Power Good value selects the fault colour and false the good
            	         	// colour, the same mapping that resetPhaseDotColor() uses.
            	         	if(newValue){
	            	     		faultDotColor();
	                         } else {
		            		    goodDotColor();
		                     }
	              }			
		};
		powerGoodParameter.valueProperty().addListener(phaseColorListener);
		
		ApplicationManager.getInstance().getPollingService().addRegister(register);
	  }

	  
	  /**
	   * Needs connect() to have run, since it removes the listener that connect() stored.
	   */
	  public void disconnect() {
        Register<?> register = phase.getRegister("STATUS_WORD");
		powerGoodParameter.valueProperty().removeListener(phaseColorListener);     //Removes the listener from the specified parameter.

        ApplicationManager.getInstance().getPollingService().removeRegister(register);
	  }
	  
	  
	  private void resetPhaseDotColor(){
		  if(powerGoodParameter.valueProperty().getValue()){
			    super.faultDotColor();
	        }
	        else{
			      super.goodDotColor();
	        }		    	
	    }
	  
	  
	  private Boolean bDragging = false;
      
	  private BooleanParameter powerGoodParameter;
	  private ChangeListener<Boolean> phaseColorListener;
}
