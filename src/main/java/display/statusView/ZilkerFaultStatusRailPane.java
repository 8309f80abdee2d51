/*
 * Builds the fault-status panel for a rail, laid out like the phase panel but backed by a
 * RailFaultLedPane, which binds each indicator to that bit across all of the rail's phases and
 * whose clear-faults handler writes CLEAR_FAULTS to each phase. The bConnected flag makes repeated
 * connect or disconnect calls no-ops. disconnect should get the same rail that was connected,
 * because the LED pane walks that rail's phases to remove their polled registers.
 */
package display.statusView;

import connect.RailConnectable;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import system.Rail;

public class ZilkerFaultStatusRailPane extends VBox implements RailConnectable {
  public ZilkerFaultStatusRailPane(String deviceType){
    init(deviceType);
  }

  private void init(String deviceType){
    faultStatusPaneComponents = new FaultStatusPaneComponents();
    Pane channelTitlePane = faultStatusPaneComponents.createChannelTitlePane();
    getChannelTitle().getStyleClass().add("rail-name-label");

    railView = new RailFaultLedPane();
    // Device type "ZL2102" gets its own STATUS_WORD bit list and no STATUS_BYTE group; any other
    // type gets both standard lists. A null deviceType throws here.
    if(deviceType.equals("ZL2102"))
      railView.append("STATUS_WORD", FaultStatusString.wordBitListZL2102, true);
    else{
      railView.append("STATUS_WORD", FaultStatusString.wordBitList, true);
      railView.append("STATUS_BYTE", FaultStatusString.byteBitList, true);
    }
    railView.append("STATUS_VOUT", FaultStatusString.voutBitList, true);
    railView.append("STATUS_IOUT", FaultStatusString.ioutBitList, true);
    railView.append("STATUS_INPUT", FaultStatusString.inputBitList, true);
    railView.append("STATUS_TEMPERATURE", FaultStatusString.tempBitList, true);
    railView.append("STATUS_MFR_SPECIFIC", FaultStatusString.mfrBitList, true);
    railView.finish();

    Button clearFaultsButton = faultStatusPaneComponents.createClearFaultsButton();
    // Until connect runs, the handler's trigger list is empty, so a click sends nothing.
    clearFaultsButton.setOnAction(railView.getClearFaultsAction());

    getChildren().addAll(channelTitlePane, railView, clearFaultsButton);
    setFillWidth(true);
    setSpacing(Inset);
  }

  @Override
  public void connect(Rail rail){
    if(!bConnected){
      getChannelTitle().textProperty().bind(rail.nameProperty());
      railView.connect(rail);
      bConnected = true;
    }
  }

  @Override
  public void disconnect(Rail rail){
    if(bConnected){
      // Unlike the phase panel, the title text is not cleared, so the last rail name stays
      // visible.
      getChannelTitle().textProperty().unbind();
      railView.disconnect(rail);
      bConnected = false;
    }
  }

  @Override
  public Label getChannelTitle() {
    return faultStatusPaneComponents.getChannelTitle();
  }

  @Override
  public ToggleButton getPhaseOpenControl(){ return faultStatusPaneComponents.getPhaseOpenControl();}

  private boolean bConnected = false;
  private FaultStatusPaneComponents faultStatusPaneComponents;
  private RailFaultLedPane railView;
  public static int Inset = 6;
}
