/*
 * Builds the fault-status panel for one phase: a title row, a PhaseFaultLedPane holding one group
 * of fault indicators per status register from STATUS_WORD through STATUS_MFR_SPECIFIC, and a
 * clear-faults button. connect binds the title to the phase name and hands the phase to the LED
 * pane, which binds the indicators and starts polling; disconnect undoes both. The bConnected flag
 * turns a repeated connect or disconnect into a no-op, so a second phase is ignored until
 * disconnect runs.
 */
package display.statusView;

import connect.PhaseConnectable;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import system.Phase;

public class ZilkerFaultStatusPhasePane extends VBox implements PhaseConnectable {
  public ZilkerFaultStatusPhasePane(){
   init();
  }
  
  private void init(){
    faultStatusPaneComponents = new FaultStatusPaneComponents();
    Pane channelTitlePane = faultStatusPaneComponents.createChannelTitlePane();
    getChannelTitle().getStyleClass().add("phase-name-label");

    phaseView = new PhaseFaultLedPane();
    phaseView.append("STATUS_WORD", FaultStatusString.wordBitList, true);
    phaseView.append("STATUS_BYTE", FaultStatusString.byteBitList, true);
     phaseView.append("STATUS_VOUT", FaultStatusString.voutBitList, true);
    phaseView.append("STATUS_IOUT", FaultStatusString.ioutBitList, true);
    phaseView.append("STATUS_INPUT", FaultStatusString.inputBitList, true);
    // append temperature faults
    phaseView.append("STATUS_TEMPERATURE", FaultStatusString.tempBitList, true);
    // append manufacturer faults
    phaseView.append("STATUS_MFR_SPECIFIC", FaultStatusString.mfrBitList, true);
    phaseView.finish();
    
    Button clearFaultsButton = faultStatusPaneComponents.createClearFaultsButton();
    // The button shares the LED pane's handler with every indicator, so either one writes
    // CLEAR_FAULTS; before connect the handler has no trigger and does nothing.
    clearFaultsButton.setOnAction(phaseView.getClearFaultsAction());
    
    getChildren().addAll(channelTitlePane, phaseView, clearFaultsButton);
    setFillWidth(true);
    setSpacing(Inset);
  }
  
  @Override
  public void connect(Phase phase){
    if(!bConnected){
      getChannelTitle().textProperty().bind(phase.nameProperty());
      phaseView.connect(phase);
      bConnected = true;
    }
  }
  
  @Override
  public void disconnect(){
    if(bConnected){
      getChannelTitle().textProperty().unbind();
      // Clearing after the unbind leaves the title blank rather than showing the last phase name.
      getChannelTitle().setText("");
      phaseView.disconnect();
      bConnected = false;
    }
  }

  protected Label getChannelTitle(){
    return faultStatusPaneComponents.getChannelTitle();
  }
  
  public static final Insets CLEAR_FAULTS_BUTTON_INSETS = new Insets(4, 0, 2, 28+7);
  
  private boolean bConnected = false;
  private FaultStatusPaneComponents faultStatusPaneComponents;
  private PhaseFaultLedPane phaseView;
  public static int Inset = 6;
}
