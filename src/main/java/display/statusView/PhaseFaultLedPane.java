package display.statusView;

import app.ApplicationManager;

import connect.ParameterGetter;

import display.monitorView.Connection;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.HashMap;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ToggleButton;

import system.Phase;

import target.commandInstance.Trigger;

/**
 * Fault LEDs for one phase. Indicators are grouped by status command, and each is bound to that
 * phase's polled bit parameter while connected.
 */
public class PhaseFaultLedPane extends LedPane implements Connection {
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
      // The second argument is true only for bit names containing "Warning".
      ToggleButton indicator = appendFault(bitString, bitString.contains("Warning"));
      // Clicking any indicator writes CLEAR_FAULTS, the same action as the pane's clear button.
      indicator.setOnAction(clearFaultsAction);
      bitCheckBoxSubMap.put(bitString, indicator);
    }
    // add a serial gap after a series of boolean checkboxes
    if(displaySectionHeader) appendSpacer();
    // Appending the same command again replaces its earlier submap. The earlier indicators stay in
    // the view but are never bound.
    bitCheckBoxMap.put(sectionStatusCmd, bitCheckBoxSubMap);
  }

  /**
   * Connect this pane to the phase.
   */
  @Override
  public void connect(Phase phase){
    connectedPhase = phase;
    ParameterGetter pGetter = ParameterGetter.create();
    pGetter.phase(phase);
    for(String statusCmd : bitCheckBoxMap.keySet()){
      // Commands this phase does not resolve are skipped: their indicators stay unbound, the
      // register is not polled and no clear trigger is set.
      if(pGetter.registerName(statusCmd) != null){
        // found this fault status command
        HashMap<String, ToggleButton> bitCheckBoxSubMap = bitCheckBoxMap.get(statusCmd);
        for(String bitString : bitCheckBoxSubMap.keySet()){
          // Assumes each bit's property is a SimpleBooleanProperty. A null property leaves that
          // indicator unbound.
          SimpleBooleanProperty property = (SimpleBooleanProperty)pGetter.parameterName(bitString).getProperty();
          if(property != null){
            ToggleButton toggleButton = bitCheckBoxSubMap.get(bitString);
            toggleButton.selectedProperty().bind(property);
          }
        }
        // The register is polled only while connected; disconnect removes it.
        ApplicationManager.getInstance().getPollingService().addRegister(pGetter.getRegister());
        clearFaultsAction.setPhase(phase);
      }
    }
  }

  /**
   * Disconnect this pane from a phase.
   */
  @Override
  public void disconnect(){
    ParameterGetter pGetter = ParameterGetter.create();
    pGetter.phase(connectedPhase);
    for(String statusCmd : bitCheckBoxMap.keySet()){
      pGetter.registerName(statusCmd);
      HashMap<String, ToggleButton> bitCheckBoxSubMap = bitCheckBoxMap.get(statusCmd);
      for(String bitString : bitCheckBoxSubMap.keySet()){
        ToggleButton toggleButton = bitCheckBoxSubMap.get(bitString);
        toggleButton.selectedProperty().unbind();
      }
      ApplicationManager.getInstance().getPollingService().removeRegister(pGetter.getRegister());
      clearFaultsAction.clearPhase();
    }
    // A null phase is what makes isConnected return false.
    connectedPhase = null;
  }

  /**
   * Return the action handler to clear faults.
   * @return Action event handler to clear faults
   */
  EventHandler<ActionEvent> getClearFaultsAction(){
    return clearFaultsAction;
  }

  /** True if connected to a phase */
  @Override
  public boolean isConnected(){
    if(connectedPhase != null) return true;
    else return false;
  }

  private ClearFaultsAction clearFaultsAction = new ClearFaultsAction();
  private class ClearFaultsAction implements EventHandler<ActionEvent>{
    /**
     * Set the action's phase trigger.
     * @param phase Phase to connect
     */
    void setPhase(Phase phase){
      trigger = phase.getTrigger("CLEAR_FAULTS");
    }

    /** Clear the action's phase; no faults are transmitted. */
    void clearPhase(){
      trigger = null;
    }
    
    @Override
    public void handle(ActionEvent event) {
      if(trigger != null){
        try {
          trigger.write();
        } catch (MessageException e) {
          StatusReporter.report(e);
        }
      }
    }
    
    private Trigger trigger;
  }

  private HashMap<String, HashMap<String, ToggleButton>> bitCheckBoxMap;
  private Phase connectedPhase;
}
