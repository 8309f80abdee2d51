package display.sequencing.data;

import app.ApplicationManager;

import common.IDisposable;

import connect.PhaseConnectable;
import connect.TargetConnector;

import error.StatusReporter;

import event.ReferenceListener;

import exceptions.MessageException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ListParameter;

/**
 * Base class for the rail data display. Subclasses decide where in the target
 * model the delay and duration fields are connected (sequence start or stop).
 *
 */
public abstract class SequenceRailPane extends GridPane implements PhaseConnectable, IDisposable {

    /**
     * Constructor.
     *
     * @param rail the Rail being displayed
     * @param railsView the SequencingView that this object is embedded in
     */
    protected SequenceRailPane(Rail rail, SequencingView railsView) {
        // The tracking choice box is built here rather than at its field because it needs the
        // rail's reference phase, and init() adds it to the layout.
        this.rail = rail;
        this.railsView = railsView;
        this.trackingBox = new TrackingChoiceBox(rail.referencePhase());
        // Java field initializers have already run, so every control exists when init() lays them
        // out. init() ends in connect(), so subclass overrides of connectDelayField and
        // connectDurationField run before the subclass's own fields are initialized.
        init();
    }

    Text getNameField() {
        return railText;
    }

    /**
     * Order matters. The layout must exist before connect(), because connect() sets the disabled
     * state of, and fills, controls that initLayout added.
     */
    private void init() {
        railText.setFill(ApplicationManager.getInstance().getProject().getRailPaint(rail));
        railText.textProperty().bind((ObservableValue) rail.nameProperty());
        initLayout();
        initListeners();
        connect(rail.referencePhase().get());
    }


    /**
     * This is true only when the given phase exists and has a TRACK_CONFIG register. connect()
     * passes the phase it connects, disconnect() the phase it connected.
     */
    private boolean isTrackingSupported(Phase refPhase) {
        if ((refPhase == null) || (refPhase.getRegister("TRACK_CONFIG") == null)) {
            return false;
        } else {
            return true;
        }
    }


    private void initListeners() {
        initPhaseChangeListener();
        initSequenceControlListeners();
    }


    private void initPhaseChangeListener() {
        // The listener is kept in a field so that removeBindingAndListeners can remove the same
        // instance.
        phaseChangeListener = new ReferenceListener(this);
        rail.referencePhase().addListener(phaseChangeListener);
    }


    private void initSequenceControlListeners() {
        sequencingControl.getUpTriangle().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // The handler stays attached while the triangle is disabled, so clicks are ignored
                // here unless enabledProperty is true.
                if (sequencingControl.getUpTriangle().enabledProperty().get()) {
                    railsView.upRequested(rail);
                }
            }
        });
        sequencingControl.getDownTriangle().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (sequencingControl.getDownTriangle().enabledProperty().get()) {
                    railsView.downRequested(rail);
                }
            }
        });
        sequencingControl.getCheckBox().setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // This passes the new selection state for this rail to the view.
                railsView.setEnableSequencing(sequencingControl.getCheckBox().isSelected(), rail);
            }
        });
    }


    private void removeSequenceControlListeners() {
        // Clearing the handlers drops the anonymous classes, which hold references to this pane
        // and its rail.
        sequencingControl.getUpTriangle().setOnMouseClicked(null);
        sequencingControl.getDownTriangle().setOnMouseClicked(null);
        sequencingControl.getCheckBox().setOnAction(null);
    }


    private void initLayout() {

        this.setId("sequence-rail-pane");
        visibleButton.getStyleClass().add("graphic-only-button");
        visibleButton.getStyleClass().add("visible-button");
        visibleButton.setAlignment(Pos.CENTER);
        visibleButton.setSelected(true);
        lockButton.getStyleClass().add("graphic-only-button");
        lockButton.getStyleClass().add("lock-button");
        lockButton.setAlignment(Pos.CENTER);
        lockButton.setSelected(false);
        // The visibility and lock buttons share one cell in the ACCESS column, 7 pixels apart.
        final HBox accessBox = new HBox(7.0);
        accessBox.alignmentProperty().set(Pos.CENTER);
        accessBox.getChildren().addAll(new Node[]{visibleButton, lockButton});
        delayField.setMinHeight(20);
        delayField.setMaxHeight(20);
        delayField.setAlignment(Pos.CENTER_RIGHT);
        durationField.setMinHeight(20);
        durationField.setMaxHeight(20);
        durationField.setAlignment(Pos.CENTER_RIGHT);
        // This adds 2 pixels above and below the two choice boxes only.
        Insets insets = new Insets(2, 0, 2, 0);
        GridPane.setMargin(trackingBox, insets);
        GridPane.setMargin(sagBox, insets);
        // Column indexes come from SequencingView.Col, which the view's title pane also uses, so
        // each field sits under its header.
        add(accessBox, SequencingView.Col.ACCESS.index(), 0);
        add(railText, SequencingView.Col.NAME.index(), 0);
        add(sequencingControl, SequencingView.Col.SEQUENCING.index(), 0);
        add(delayField, SequencingView.Col.DELAY.index(), 0);
        add(durationField, SequencingView.Col.DURATION.index(), 0);
        addEnableTrackingBox(); // note that setTrackingBoxes also sets trackingBox and sagBox
        add(trackingBox, SequencingView.Col.TRACKING.index(), 0);
        add(sagBox, SequencingView.Col.SAG.index(), 0);
    }


    private void addEnableTrackingBox() {
        // The boxes are enabled or disabled first, then the new value is written. A failed write
        // is reported and not rethrown, so the checkbox and boxes keep the new state.
        trackingCheckBox.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                setTrackingBoxes();
                try {
                    booleanParameter.write();
                } catch (MessageException e) {
                    StatusReporter.report(e);
                }
            }
        });
        add(trackingCheckBox, SequencingView.Col.TRACK_ENABLE.index(), 0);
        setTrackingBoxes();  // Needs to get called once so that the combo boxes are greyed out properly
                             // the first time the screen is brought up.
    }


    private void removeTrackingBoxListener() {
        trackingCheckBox.setOnAction(null);
    }


    /**
     * Both choice boxes are enabled only while the tracking checkbox is selected.
     */
    private void setTrackingBoxes() {
        trackingBox.setDisable(!(trackingCheckBox.isSelected()));
        sagBox.setDisable(!(trackingCheckBox.isSelected()));
    }


    public SequencingControl getSequencingControl() {
        return sequencingControl;
    }

    public TextField getDelayField() {
        return delayField;
    }

    public TextField getDurationField() {
        return durationField;
    }

    public ToggleButton getVisibilityButton() {
        return visibleButton;
    }

    public ToggleButton getLockButton() {
        return lockButton;
    }


    @Override
    public void connect(Phase phase) {
        this.phase = phase;
        connectDelayField(phase);
        connectDurationField(phase);
        // Without TRACK_CONFIG, the tracking box and checkbox are disabled. The boolean and sag
        // parameters are then not assigned by this call.
        if (isTrackingSupported(phase)) {
            Register<?> register = phase.getRegister("TRACK_CONFIG");
            booleanParameter = (BooleanParameter)register.getParameter("Tracking Enable");
            TargetConnector.connectCheckBox(booleanParameter, trackingCheckBox, false);
            trackingCheckBox.setDisable(false);
            setTrackingBoxes();
            // The SAG box is filled and connected only when the register has a "Ramp Behavior"
            // parameter. Otherwise it keeps whatever items it already had.
            if (register.getParameter("Ramp Behavior") != null) {
                sagParameter = (ListParameter)register.getParameter("Ramp Behavior");
                // The items are replaced before connecting, because a ChoiceBox can only show a
                // value that is among its items.
                ObservableList<String> list = FXCollections.observableArrayList(sagParameter.getValues());
                sagBox.getItems().setAll(list);
                TargetConnector.connectChoiceBox(sagParameter, sagBox, true);
            }
        } else {
            trackingBox.setDisable(true);
            trackingCheckBox.setDisable(true);
        }
        bConnected = true;
    }


    /**
     * The details of where in the target model to write the information displayed
     * in the delay column is specific to the view (sequence start or stop), so
     * subclasses will implement this method.
     * @param phase
     */
    public abstract void connectDelayField(Phase phase);

    /**
     * The details of where in the target model to write the information displayed
     * in the duration column is specific to the view (sequence start or stop), so
     * subclasses will implement this method.
     * @param phase
     */
    public abstract void connectDurationField(Phase phase);

    @Override
    public void disconnect() {
        // This uses the phase stored by connect(), so it must run before dispose() clears it.
        disconnectDelayField(phase);
        disconnectDurationField(phase);
        if (isTrackingSupported(phase)) {
            TargetConnector.disconnectCheckBox(booleanParameter, trackingCheckBox);
            TargetConnector.disconnectChoiceBox(sagParameter, sagBox);
        }
        bConnected = false;
    }


    /**
     * Unbinding the name lets the rail's name property stop referring to this pane's text.
     */
    private void removeBindingAndListeners() {
        removeSequenceControlListeners();
        rail.referencePhase().removeListener(phaseChangeListener);
        removeTrackingBoxListener();
        trackingBox.dispose();
        railText.textProperty().unbind();
    }


    @Override
    public void dispose() {
        // The bConnected check avoids a second disconnect after an explicit disconnect().
        // Disconnecting first keeps phase and the parameters set while they are used. Phase is
        // cleared last.
        if (bConnected) {
            disconnect(); // Need to disconnect before properties get to null
        }
        sequencingControl.dispose();
        removeBindingAndListeners();
        this.phase = null;
    }


    /**
     * The details of where in the target model the information displayed
     * in the delay column is written is specific to the view (sequence start or stop), so
     * subclasses will implement this method.
     * @param phase
     */
    public abstract void disconnectDelayField(Phase phase);

    /**
     * The details of where in the target model the information displayed
     * in the duration column is written is specific to the view (sequence start or stop), so
     * subclasses will implement this method.
     * @param phase
     */
    public abstract void disconnectDurationField(Phase phase);


    /**
     * Whether or not this pane is connected to a Phase.
     */
    private boolean bConnected = true;

    private final ToggleButton visibleButton = new ToggleButton();
    private final ToggleButton lockButton = new ToggleButton();

    private final Text railText = new Text("Rail name");
    private final SequencingControl sequencingControl = new SequencingControl();
    private final TextField delayField = new TextField("Blank");
    private final TextField durationField = new TextField("Blank");

    private final CheckBox trackingCheckBox = new CheckBox();
    private final TrackingChoiceBox trackingBox;
    private final ChoiceBox<String> sagBox = new ChoiceBox<String>();

    private final Rail rail;
    private final SequencingView railsView;

    private ChangeListener<Phase> phaseChangeListener;
    private Phase phase;
    private BooleanParameter booleanParameter;
    private ListParameter sagParameter;

}
