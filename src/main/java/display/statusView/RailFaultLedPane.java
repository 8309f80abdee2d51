package display.statusView;

import app.ApplicationManager;

import connect.ParameterGetter;

import control.meter.OrSetBinding;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ToggleButton;

import system.Phase;
import system.Rail;

import target.commandInstance.Trigger;

/**
 * Fault LEDs for a whole rail. Each indicator is bound to one value built from the same bit on
 * every phase of the rail.
 */
public class RailFaultLedPane extends LedPane {
  /**
   * Append the status command category to the view and some or all of the name/status pairs.
   * Typically, all bits in the register are passed.  Sometimes the number of bits to be displayed
   * is reduced.
   * @param sectionStatusCmd Section (e.g., STATUS_VOUT, STATUS_CML, etc.).
   * @param sectionBitStringNames Bit names within the section.
   * @param displaySectionHeader append section name?
   */
  public void append(String sectionStatusCmd,
                     List<String> sectionBitStringNames,
                     boolean displaySectionHeader){
    if(displaySectionHeader) appendCategory(sectionStatusCmd);
    // Created on the first append. Connect and disconnect iterate this map, so at least one append
    // must come before them.
    if(bitCheckBoxMap == null) bitCheckBoxMap = new HashMap<String, HashMap<String, ToggleButton>>();
    HashMap<String, ToggleButton> bitCheckBoxSubMap = new HashMap<String, ToggleButton>();
    for(String bitString : sectionBitStringNames){
      ToggleButton indicator = appendFault(bitString, bitString.contains("Warning"));
      indicator.setOnAction(clearFaultsAction);
      bitCheckBoxSubMap.put(bitString, indicator);
    }
    // add a serial gap after a series of boolean checkboxes
    if(displaySectionHeader) appendSpacer();
    bitCheckBoxMap.put(sectionStatusCmd, bitCheckBoxSubMap);
  }

  /**
   * Connect this pane to the rail.
   */
  public void connect(Rail rail){
    ParameterGetter pGetter = ParameterGetter.create();
    for(String statusCmd : bitCheckBoxMap.keySet()){
      pGetter.registerName(statusCmd);
      HashMap<String, ToggleButton> bitCheckBoxSubMap = bitCheckBoxMap.get(statusCmd);
      for(String bitString : bitCheckBoxSubMap.keySet()){
        // The parameter name is set once per bit, and only the phase changes inside the loop. So
        // getProperty resolves the same bit on each phase.
        pGetter.parameterName(bitString);
        ToggleButton toggleButton = bitCheckBoxSubMap.get(bitString);
        toggleButton.setOnAction(clearFaultsAction);
        List<Property<Boolean>> phasePropertyList = new ArrayList<>();
        for(Phase phase : rail.getPhases()){
          pGetter.phase(phase);
          SimpleBooleanProperty property = (SimpleBooleanProperty)pGetter.getProperty();
          phasePropertyList.add(property);
          // This runs once per bit and phase. With 8 bits and 2 phases, a section makes 16
          // addRegister calls.
          ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
        }
        // Built from the properties in rail.getPhases() order. A rail with no phases gives an
        // empty list.
        toggleButton.selectedProperty().bind(new OrSetBinding(phasePropertyList));
      }
    }
    // Captures one CLEAR_FAULTS trigger per phase, so a single click clears every phase of the
    // rail.
    clearFaultsAction.setPhases(rail.getPhases());
  }

  /**
   * Disconnect this pane from the rail.
   * @param rail Rail to disconnect
   */
  public void disconnect(Rail rail){
    // The unbinding below repeats once per phase. In JavaFX, unbind on an unbound property has no
    // effect.
    int phaseCount = rail.getPhases().size();
    for(int i=0; i<phaseCount; ++i){
      Phase phase = rail.getPhases().get(i);
      ParameterGetter pGetter = ParameterGetter.create();
      pGetter.phase(phase);
      for(String statusCmd : bitCheckBoxMap.keySet()){
        pGetter.registerName(statusCmd);
        HashMap<String, ToggleButton> bitCheckBoxSubMap = bitCheckBoxMap.get(statusCmd);
        for(String bitString : bitCheckBoxSubMap.keySet()){
          ToggleButton toggleButton = bitCheckBoxSubMap.get(bitString);
          toggleButton.selectedProperty().unbind();
          // After this, indicator clicks no longer clear faults. Append and connect install the handler.
          toggleButton.setOnAction(null);
          // connect added the register once per bit, so it is removed once per bit too.
          ApplicationManager.getInstance().getPollingService().removeRegister(pGetter.getRegister());
        }
        clearFaultsAction.clearPhases();
      }
    }
  }

  /**
   * Return the action handler to clear faults.
   * @return Action event handler to clear faults
   */
  EventHandler<ActionEvent> getClearFaultsAction(){
    return clearFaultsAction;
  }

  private ClearFaultsAction clearFaultsAction = new ClearFaultsAction();
  private class ClearFaultsAction implements EventHandler<ActionEvent>{
    /**
     * Set the action's phase trigger list.
     * @param phases List of phases
     */
    void setPhases(List<Phase> phases){
      triggers.clear();
      // Triggers are fetched when connect runs. Calling again replaces the list rather than adding
      // to it.
      for(Phase phase : phases) triggers.add(phase.getTrigger("CLEAR_FAULTS"));
    }

    /** Clear the action's phase; no faults are transmitted. */
    void clearPhases(){
      triggers.clear();
    }
    
    @Override
    public void handle(ActionEvent event) {
      // Each phase is written in turn. A failed write is reported and does not stop the rest. An
      // empty list sends nothing.
      for(Trigger trigger : triggers){
        try {
          trigger.write();
        } catch (MessageException e) {
          StatusReporter.report(e);
        }
      }
    }
    
    List<Trigger> triggers = new ArrayList<Trigger>();
  }

  private HashMap<String, HashMap<String, ToggleButton>> bitCheckBoxMap;
}
