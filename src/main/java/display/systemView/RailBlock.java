/*
 * A Block that shows one rail's output voltage setpoint, power-good state, enable controls and
 * meters, wired to a phase of that rail. The constructor builds two columns into a centered HBox
 * and then connects to the rail's current reference phase. connect(Phase) looks up three registers
 * by name, links the voltage text field and the power-good button, and watches the bus response
 * value to enable or disable the enable button. It also adds STATUS_WORD to the polling service.
 * disconnect(Phase) reverses these links and disposes the meter connections. disconnect() applies
 * to the phase passed to the most recent connect.
 */
package display.systemView;

import app.ApplicationManager;

import connect.PhaseConnectable;
import connect.TargetConnector;

import control.EnableButton;
import control.EnableButtonConnector;
import control.EnableStatusBox;
import control.meter.RangeDisplayConnection;
import control.meter.digitalMeter.DigitalMeter;
import control.meter.digitalMeter.ValueLabeledMeter;

import event.ReferenceListener;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.WeakChangeListener;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ContinuousParameter;
import target.parameter.ListParameter;

/**
 * Block view of a rail. Includes rail label and information about Vout, Iout, and Power Good
 * signal.
 */
public class RailBlock extends Block implements PhaseConnectable {
  public RailBlock(Rail rail) {
    // The rail must be assigned before init, because the setup reads the rail's name and reference
    // phase.
    this.rail = rail;
    init();
  }

  private void init() {
    initHBox();
    setCenter(hBox);
  }

  private void initHBox() {
    getLabel().textProperty().bind(rail.nameProperty());
    // The order matters: connect at the end registers busResponseListener and uses enableButton,
    // so the listeners and column 0 must already exist. initLayout also needs the meters from
    // initMeters.
    initListeners();
    initMeters();
    initConstraints();
    initLayout();
    initMouseHandlers();
    connect(rail.getReferencePhase());
  }

  private void initListeners() {
    // The weak wrapper does not keep referenceListener alive, so the field at its declaration
    // holds the strong reference for the lifetime of this block.
    rail.referencePhase().addListener(new WeakChangeListener<>(referenceListener));

    busResponseListener =
        new InvalidationListener() {
          @Override
          public void invalidated(Observable observable) {
            setButtonDisable();
          }
        };
  }

  private void setButtonDisable() {
    // The button is disabled exactly when the bus response value is "Ignore PMBus" and enabled for
    // any other value. The value must be non-null because equals is called on it.
    enableButton.setDisable(busResponseParameter.getValue().equals("Ignore PMBus"));
  }

  /** Initializes current and voltage meters. */
  private void initMeters() {
    ioutMeter = new ValueLabeledMeter();
    ioutRangeDisplayConnection = new RangeDisplayConnection(ioutMeter);

    voutMeter = new DigitalMeter();
    voutRangeDisplayConnection = new RangeDisplayConnection(voutMeter);
  }

  /** Initializes column constraints. */
  private void initConstraints() {
    ColumnConstraints col0 = new ColumnConstraints();
    col0.setHgrow(Priority.NEVER);

    ColumnConstraints col1 = new ColumnConstraints();
    col1.setHgrow(Priority.ALWAYS);
  }

  private void initLayout() {
    hBox.getChildren().add(initCol0());
    hBox.getChildren().add(initCol1());
  }

  private VBox initCol0() {
    VBox vBox = new VBox();
    // This 8 px right inset, together with column 1's 8 px left inset, leaves a 16 px gap between
    // the columns.
    vBox.setPadding(new Insets(0, INSET, 0, 0));
    vBox.alignmentProperty().set(Pos.BOTTOM_CENTER);

    enableButton = new EnableButton();
    enableButton.getStyleClass().add("graphic-only-button");
    // This uses the phase that is current at construction; connect later points the button at the
    // phase it receives.
    enableButton.setPhase(rail.referencePhase().getValue());

    // Initialize enable button connector.
    enableButtonConnector = new EnableButtonConnector(enableButton, rail.referencePhase().getValue());
    vBox.getChildren().add(enableButton);

    // Initialize and disable enable status box.
    enableStatusBox = new EnableStatusBox();
    enableStatusBox.setPhase(rail.referencePhase().getValue());
    // The status box and the power-good button are disabled, so they can be seen but not clicked.
    enableStatusBox.setDisable(true);

    vBox.getChildren().add(enableStatusBox);

    // Create and disable PG indicator.
    powerGoodButton.setDisable(true);

    vBox.getChildren().add(powerGoodButton);

    return vBox;
  }

  private VBox initCol1() {
    double VBOX_WIDTH = 55.0;
    VBox vBox = new VBox();
    vBox.setPadding(new Insets(0, 0, 0, INSET));
    vBox.setSpacing(2.0d);
    vBox.alignmentProperty().set(Pos.BOTTOM_CENTER);

    voutTextField.setAlignment(Pos.CENTER_RIGHT);
    voutTextField.setPrefWidth(VBOX_WIDTH);
    vBox.getChildren().add(voutTextField);

    double METER_WIDTH = 40.0;

    StackPane voutPane = new StackPane();
    voutPane.setAlignment(Pos.CENTER);

    // The voltage meter is a 3 px bar, while the current meter below it is 19 px tall.
    voutMeter.setPrefHeight(3.0d);
    voutMeter.setMaxWidth(METER_WIDTH);

    voutPane.getChildren().add(voutMeter);
    vBox.getChildren().add(voutPane);

    StackPane ioutPane = new StackPane();
    voutPane.setAlignment(Pos.CENTER);

    ioutMeter.setPrefHeight(19.0d);
    // The width cap applies to the inner meter returned by getMeter, not to the whole labeled
    // meter.
    ioutMeter.getMeter().setMaxWidth(METER_WIDTH);

    ioutPane.getChildren().add(ioutMeter);
    vBox.getChildren().add(ioutPane);

    return vBox;
  }

  private void initMouseHandlers() {}

  /** Connect the Vout text field, power good indicator, and bus response to target parameters. */
  @Override
  public void connect(Phase phase) {
    // First, connect VOUT_COMMAND register to text field.
    Register<?> voutRegister = phase.getRegister("VOUT_COMMAND");
    // The casts assume each named parameter has the expected type; any other type throws
    // ClassCastException.
    ContinuousParameter parameter = (ContinuousParameter) voutRegister.getParameter("VOUT_COMMAND");
    TargetConnector.connectTextField(parameter, parameter.getUnits(), voutTextField, true);

    // Second, connect register to power good parameter.
    Register<?> statusWordRegister = phase.getRegister("STATUS_WORD");
    BooleanParameter powerGoodParameter = (BooleanParameter) statusWordRegister.getParameter("Power Good");
    TargetConnector.connectToggleButton(powerGoodParameter, powerGoodButton, false);

    // Third, connect on_off config register to list parameter.
    Register<?> onOffRegister = phase.getRegister("ON_OFF_CONFIG");
    busResponseParameter = (ListParameter) onOffRegister.getParameter("Bus Response");
    // A listener is added on every connect, and disconnect(Phase) removes it from that same
    // phase's parameter.
    busResponseParameter.valueProperty().addListener(busResponseListener);

    // Applies the current bus response at once, without waiting for the first change.
    setButtonDisable();

    // STATUS_WORD is polled so the power-good button can follow the target; disconnect(Phase)
    // removes it from polling again.
    ApplicationManager.getInstance().getPollingService().addRegister(statusWordRegister);

    // Fourth, point the enable button, its connector and the status box at this phase, so they
    // follow the reference phase when it changes.
    enableButton.disconnect();
    enableButton.setPhase(phase);
    enableButtonConnector.connect(phase);
    enableStatusBox.disconnect();
    enableStatusBox.setPhase(phase);
    // Recorded so that disconnect() knows which phase to release.
    connectedPhase = phase;
  }

  public void disconnect(Phase phase) {
    // First, disconnect VOUT_COMMAND register to text field.
    Register<?> voutRegister = phase.getRegister("VOUT_COMMAND");
    ContinuousParameter parameter = (ContinuousParameter) voutRegister.getParameter("VOUT_COMMAND");
    TargetConnector.disconnectTextField(parameter, voutTextField);

    // Second, disconnect register to power good parameter.
    Register<?> statusWordRegister = phase.getRegister("STATUS_WORD");
    BooleanParameter powerGoodParameter = (BooleanParameter) statusWordRegister.getParameter("Power Good");
    TargetConnector.disconnectToggleButton(powerGoodParameter, powerGoodButton);
    ApplicationManager.getInstance().getPollingService().removeRegister(statusWordRegister);

    // Third, disconnect on_off config register to list parameter.
    Register<?> onOffRegister = phase.getRegister("ON_OFF_CONFIG");
    busResponseParameter = (ListParameter) onOffRegister.getParameter("Bus Response");
    // Looks up the same parameter again, so this works on whichever phase is passed, not only the
    // connected one.
    busResponseParameter.valueProperty().removeListener(busResponseListener);

    // Releases the meter connections made in initMeters.
    ioutRangeDisplayConnection.dispose();
    voutRangeDisplayConnection.dispose();
  }

  @Override
  public void disconnect() {
    // connectedPhase is set by every connect, including the one in the constructor, so it is
    // non-null after construction.
    disconnect(connectedPhase);
  }

  public Rail getRail() {
    return rail;
  }

  private Rail rail;
  private Phase connectedPhase;

  /**
   * This strong reference keeps the listener alive while it is registered only through a
   * WeakChangeListener.
   */
  private ReferenceListener referenceListener = new ReferenceListener(this);
  private ListParameter busResponseParameter;
  private InvalidationListener busResponseListener;

  private EnableStatusBox enableStatusBox;

  private EnableButton enableButton;
  private EnableButtonConnector enableButtonConnector;

  // Power good indicator.
  private final ToggleButton powerGoodButton = new ToggleButton();

  // Iout meter.
  private ValueLabeledMeter ioutMeter;
  private RangeDisplayConnection ioutRangeDisplayConnection;

  /**
   * The voltage meter's connection, created in initMeters and disposed in disconnect(Phase).
   */
  private RangeDisplayConnection voutRangeDisplayConnection;
  private DigitalMeter voutMeter;

  private final TextField voutTextField = new TextField();

  private static final double INSET = 8.0;

  private final HBox hBox = new HBox();
}
