/*
 * Builds a compensation-network editor as two panes: a grid of resistor and capacitor combo boxes
 * with one row per network position and per phase up to six, and a fixed-size schematic image
 * overlaid with text fields and combo boxes tied to a Compensation model's properties. setPhase
 * points every combo-box connection at the selected phase's parameters, collects that phase's
 * registers, ties the phase count to the device when it can, and queues the phase's name as a rail
 * key. Pressing Send copies each connection's value into its model parameter and then writes the
 * registers in order. A daemon thread wakes every 300 ms and, on the JavaFX thread, handles one
 * queued message (rail switch, sent snapshot, disable or reenable). It then turns Send yellow,
 * unless disabled, while the combo values differ from the last snapshot for the current rail.
 */
package display.schematic;

import app.ApplicationManager;

import connect.PropertyConnector;
import connect.TargetConnector;

import control.LabeledTextField;

import display.compensation.computing.BooleanSimulationConnection;
import display.compensation.computing.Compensation;
import display.compensation.computing.ListSimulationConnection;
import display.compensation.computing.OutputComponent;
import display.computing.Widgets;

import error.StatusReporter;

import exceptions.MessageException;

import factory.Factory6388;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import javafx.application.Platform;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;

import system.Device;
import system.Phase;
import system.behavior.CompensationBehavior;
import system.behavior.CompensationBehavior6388;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;

/**
 * Holds two separate panes; as an HBox it shows them itself only when built by the no-argument
 * constructor, otherwise callers reach them through getSchematicPane and
 * getCompensationNetworkPane.
 */
public class SchematicCompensationNetworkPane extends HBox {

    /**
     * Used as min, pref and max height of the schematic pane, so the schematic area stays at 850
     * by 250 pixels.
     */
    static double HEIGHT = 250;
    /**
     * Model whose properties every field, combo box and connection in both panes is built on;
     * replaced by a default model in init when null.
     */
    private Compensation compensation;

    /**
     * Uses the given model but adds neither pane as a child; the panes are shown only where a
     * caller places them through the getters.
     */
    public SchematicCompensationNetworkPane(Compensation compensation) {
        this.compensation = compensation;
        init();
    }

    /**
     * Builds with a default model and shows the grid to the left of the schematic.
     */
    public SchematicCompensationNetworkPane() {
        init();
        getChildren().addAll(compNetworkGridPane, schematicPane);
    }

    /**
     * The order matters: initSchematicPane uses enDrp_cn, which initCompNetworkPane creates, and
     * the queue is created last, before any Send press or setPhase call can add to it.
     */
    private void init() {
        if (compensation == null) {
            // Fallback model for the no-argument constructor and for a null argument.
            compensation = new Compensation(10.0, 1.0E6, 501);
        }

        initCompNetworkPane();
        initSchematicPane();
        initSendButton();
        initSendButtonThread();
    }

    /**
     * With the one-argument constructor this getter is the only way to get the schematic onto the
     * screen.
     */
    public Pane getSchematicPane() {
        return schematicPane;
    }

    public GridPane getCompensationNetworkPane() {
        return compNetworkGridPane;
    }

    /**
     * Rebinds both panes to a phase; with null, every connection is detached from its parameter
     * and the register list stays empty. Clearing the list first keeps Send from writing registers
     * of the previous phase.
     */
    public void setPhase(Phase phase) {

        targetRegisters.clear();

        if (phase != null) {
            // This order is the order WriteToDevice writes in: C1, C2, the six C3 phases, R1, R2,
            // the six R3 phases, then NEGLL_POSLL, 17 registers in all.
            targetRegisters.add(phase.getRegister("C1"));
            targetRegisters.add(phase.getRegister("C2"));
            targetRegisters.add(phase.getRegister("C3_1PHASE"));
            targetRegisters.add(phase.getRegister("C3_2PHASE"));
            targetRegisters.add(phase.getRegister("C3_3PHASE"));
            targetRegisters.add(phase.getRegister("C3_4PHASE"));
            targetRegisters.add(phase.getRegister("C3_5PHASE"));
            targetRegisters.add(phase.getRegister("C3_6PHASE"));
            targetRegisters.add(phase.getRegister("R1"));
            targetRegisters.add(phase.getRegister("R2"));
            targetRegisters.add(phase.getRegister("R3_1PHASE"));
            targetRegisters.add(phase.getRegister("R3_2PHASE"));
            targetRegisters.add(phase.getRegister("R3_3PHASE"));
            targetRegisters.add(phase.getRegister("R3_4PHASE"));
            targetRegisters.add(phase.getRegister("R3_5PHASE"));
            targetRegisters.add(phase.getRegister("R3_6PHASE"));
            targetRegisters.add(phase.getRegister("NEGLL_POSLL"));

        }

        // Connection index and parameter suffix differ by one: the _0 connections take the 1PHASE
        // parameters, _1 takes 2PHASE, and so on up to _5 taking 6PHASE. With a null phase every
        // parameter below is null.
        ListNumericParameter pC1 = phase == null ? null : (ListNumericParameter) phase.getParameter("C1");
        ListNumericParameter pC2 = phase == null ? null : (ListNumericParameter) phase.getParameter("C2");
        ListNumericParameter pC3_0phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_1PHASE");
        ListNumericParameter pC3_1phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_2PHASE");
        ListNumericParameter pC3_2phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_3PHASE");
        ListNumericParameter pC3_3phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_4PHASE");
        ListNumericParameter pC3_4phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_5PHASE");
        ListNumericParameter pC3_5phase = phase == null ? null : (ListNumericParameter) phase.getParameter("C3_6PHASE");
        ListNumericParameter pR1 = phase == null ? null : (ListNumericParameter) phase.getParameter("R1");
        ListNumericParameter pR2 = phase == null ? null : (ListNumericParameter) phase.getParameter("R2");
        ListNumericParameter pR3_0phase = phase == null ? null : (ListNumericParameter) phase.getParameter("R3_1PHASE");
        ListNumericParameter pR3_1phase = phase == null ? null : (ListNumericParameter) phase.getParameter("R3_2PHASE");
        ListNumericParameter pR3_2phase = phase == null ? null : (ListNumericParameter) phase.getParameter("R3_3PHASE");
        ListNumericParameter pR3_3phase = phase == null ? null : (ListNumericParameter) phase.getParameter("R3_4PHASE");
        ListNumericParameter pR3_4phase = phase == null ? null : (ListNumericParameter) phase.getParameter("R3_5PHASE");
        // The sixth R3 position is read as a plain ListParameter because its connection is a
        // ListSimulationConnection whose combo box holds strings, not an OutputComponent.
        ListParameter pR3_5phase = phase == null ? null : (ListParameter) phase.getParameter("R3_6PHASE");
        ListNumericParameter pNgll = phase == null ? null : (ListNumericParameter) phase.getParameter("Droop Trim (NGLL)");
        BooleanParameter pEnDrp = phase == null ? null : (BooleanParameter) phase.getParameter("Droop Enable");

        // A null parameter leaves a connection with no model parameter, which
        // updateWithModelIfNeeded checks before touching its register.
        C1_cn.setParameter(pC1);
        C2_cn.setParameter(pC2);
        C3_0_cn.setParameter(pC3_0phase);
        C3_1_cn.setParameter(pC3_1phase);
        C3_2_cn.setParameter(pC3_2phase);
        C3_3_cn.setParameter(pC3_3phase);
        C3_4_cn.setParameter(pC3_4phase);
        C3_5_cn.setParameter(pC3_5phase);

        R1_cn.setParameter(pR1);
        R2_cn.setParameter(pR2);
        R3_0_cn.setParameter(pR3_0phase);
        R3_1_cn.setParameter(pR3_1phase);
        R3_2_cn.setParameter(pR3_2phase);
        R3_3_cn.setParameter(pR3_3phase);
        R3_4_cn.setParameter(pR3_4phase);
        R3_5_cn.setParameter(pR3_5phase);

        ngll_cn.setParameter(pNgll);
        enDrp_cn.setParameter(pEnDrp);

        // Relies on N and nFieldProperty, which initSchematicPane sets up, so it can only run
        // after init has finished.
        bindPhaseCountProperty(phase);

        if (phase != null){
            // The phase's toString becomes the checker's rail key, giving each rail its own
            // baseline; a null phase queues nothing, so the checker keeps comparing against the
            // previous rail.
            queue.add(phase.toString());
        // Need this to know if a different rail is selected, so it can query the HashMap for the correct values.
        }
    }

    /**
     * Creates one connection per network position, each tied to a Factory6388 value table, a unit
     * suffix and the matching Compensation user property, then lays their combo boxes out in three
     * columns: resistors in column 0, position labels in column 1, capacitors in column 2.
     */
    private void initCompNetworkPane() {

        // All six C3 connections share c3Table and the five numeric R3 connections share r3Table;
        // only the sixth R3 position uses the separate r3p6Map.
        C1_cn = new OutputComponent(Factory6388.c1Table, "pF", compensation.C1UserProperty(), null);
        C2_cn = new OutputComponent(Factory6388.c2Table, "pF", compensation.C2UserProperty(), null);

        C3_0_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_0_UserProperty(), null);
        C3_1_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_1_UserProperty(), null);
        C3_2_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_2_UserProperty(), null);
        C3_3_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_3_UserProperty(), null);
        C3_4_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_4_UserProperty(), null);
        C3_5_cn = new OutputComponent(Factory6388.c3Table, "pF", compensation.C3_5_UserProperty(), null);


        R1_cn = new OutputComponent(Factory6388.r1Table, "\u2126", compensation.R1UserProperty(), null);
        R2_cn = new OutputComponent(Factory6388.r2Table, "\u2126", compensation.R2UserProperty(), null);

        R3_0_cn = new OutputComponent(Factory6388.r3Table, "\u2126", compensation.R3_0_UserProperty(), null);
        R3_1_cn = new OutputComponent(Factory6388.r3Table, "\u2126", compensation.R3_1_UserProperty(), null);
        R3_2_cn = new OutputComponent(Factory6388.r3Table, "\u2126", compensation.R3_2_UserProperty(), null);
        R3_3_cn = new OutputComponent(Factory6388.r3Table, "\u2126", compensation.R3_3_UserProperty(), null);
        R3_4_cn = new OutputComponent(Factory6388.r3Table, "\u2126", compensation.R3_4_UserProperty(), null);

        R3_5_cn = new ListSimulationConnection(Factory6388.r3p6Map, compensation.R3_5_UserProperty(), null);

        // Neither the NGLL trim nor droop enable gets a grid row: the enable checkbox is placed on
        // the schematic, and a schematic NGLL combo box is connected to the same ngllUserProperty.
        ngll_cn = new OutputComponent(Factory6388.ngllTable, "%", compensation.ngllUserProperty(), null);
        enDrp_cn = new BooleanSimulationConnection("NGLL", compensation.enDrpProperty(), null);

        // This one property drives the visibility of every per-phase row; bindPhaseCountProperty
        // may later bind it to the device's maximum, and these bindings follow it either way.
        SimpleIntegerProperty phaseCountProperty = compensation.NProperty();

        // Column widths of 100, 50 and 100 pixels hold the resistor, label and capacitor columns,
        // all centered.
        final ColumnConstraints gridCol1 = new ColumnConstraints();
        gridCol1.setPrefWidth(100);
        gridCol1.setHalignment(HPos.CENTER);

        final ColumnConstraints gridCol2 = new ColumnConstraints();
        gridCol2.setPrefWidth(50);
        gridCol2.setHalignment(HPos.CENTER);

        final ColumnConstraints gridCol3 = new ColumnConstraints();
        gridCol3.setPrefWidth(100);
        gridCol3.setHalignment(HPos.CENTER);

        compNetworkGridPane.setHgap(10);
        compNetworkGridPane.setVgap(6);

        compNetworkGridPane.getColumnConstraints().addAll(gridCol1, gridCol2, gridCol3);

        Label caption = new Label("Compensation Network");
        // Rows: 0 caption across all three columns, 1 column headers, 2 and 3 for positions 1 and
        // 2, 4 left empty, 5 to 10 for the six phases, 11 empty, 12 the Send button.
        GridPane.setConstraints(caption, 0, 0, 3, 1);
        GridPane.setVgrow(caption, Priority.NEVER);

        Label resistorColumnHeader = new Label("Resistors");
        GridPane.setConstraints(resistorColumnHeader, 0, 1);

        Label capacitorColumnHeader = new Label("Capacitors");
        GridPane.setConstraints(capacitorColumnHeader, 2, 1);

        GridPane.setConstraints(C1_cn.getComboBox(), 2, 2, 1, 1);
        GridPane.setConstraints(C2_cn.getComboBox(), 2, 3, 1, 1);

        GridPane.setConstraints(C3_0_cn.getComboBox(), 2, 5, 1, 1);
        // Phase row k shows only while N is greater than k: for N = 3, rows 3p1 to 3p3 show and
        // 3p4 to 3p6 are hidden. Hidden nodes stay managed, so the grid keeps their space.
        C3_0_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(0));

        GridPane.setConstraints(C3_1_cn.getComboBox(), 2, 6, 1, 1);
        C3_1_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(1));

        GridPane.setConstraints(C3_2_cn.getComboBox(), 2, 7, 1, 1);
        C3_2_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(2));

        GridPane.setConstraints(C3_3_cn.getComboBox(), 2, 8, 1, 1);
        C3_3_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(3));

        GridPane.setConstraints(C3_4_cn.getComboBox(), 2, 9, 1, 1);
        C3_4_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(4));

        GridPane.setConstraints(C3_5_cn.getComboBox(), 2, 10, 1, 1);
        C3_5_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(5));


        GridPane.setConstraints(R1_cn.getComboBox(), 0, 2, 1, 1);
        GridPane.setConstraints(R2_cn.getComboBox(), 0, 3, 1, 1);

        GridPane.setConstraints(R3_0_cn.getComboBox(), 0, 5, 1, 1);
        R3_0_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(0));

        GridPane.setConstraints(R3_1_cn.getComboBox(), 0, 6, 1, 1);
        R3_1_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(1));

        GridPane.setConstraints(R3_2_cn.getComboBox(), 0, 7, 1, 1);
        R3_2_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(2));

        GridPane.setConstraints(R3_3_cn.getComboBox(), 0, 8, 1, 1);
        R3_3_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(3));

        GridPane.setConstraints(R3_4_cn.getComboBox(), 0, 9, 1, 1);
        R3_4_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(4));

        GridPane.setConstraints(R3_5_cn.getComboBox(), 0, 10, 1, 1);
        R3_5_cn.getComboBox().visibleProperty().bind(phaseCountProperty.greaterThan(5));


        // Each phase label uses the same threshold as the two combo boxes in its row, so label and
        // values appear and disappear together.
        Label phase0 = new Label("-3p1-");
        phase0.visibleProperty().bind(phaseCountProperty.greaterThan(0));

        Label phase1 = new Label("-3p2-");
        phase1.visibleProperty().bind(phaseCountProperty.greaterThan(1));

        Label phase2 = new Label("-3p3-");
        phase2.visibleProperty().bind(phaseCountProperty.greaterThan(2));

        Label phase3 = new Label("-3p4-");
        phase3.visibleProperty().bind(phaseCountProperty.greaterThan(3));

        Label phase4 = new Label("-3p5-");
        phase4.visibleProperty().bind(phaseCountProperty.greaterThan(4));

        Label phase5 = new Label("-3p6-");
        phase5.visibleProperty().bind(phaseCountProperty.greaterThan(5));

        // The labels for positions 1 and 2 have no visibility binding and always show.
        Label n2 = new Label("- 2 -");
        Label n1 = new Label("- 1 -");

        GridPane.setConstraints(phase0, 1, 5, 1, 1);
        GridPane.setConstraints(phase1, 1, 6, 1, 1);
        GridPane.setConstraints(phase2, 1, 7, 1, 1);
        GridPane.setConstraints(phase3, 1, 8, 1, 1);
        GridPane.setConstraints(phase4, 1, 9, 1, 1);
        GridPane.setConstraints(phase5, 1, 10, 1, 1);

        GridPane.setConstraints(n2, 1, 3, 1, 1);
        GridPane.setConstraints(n1, 1, 2, 1, 1);

        GridPane.setConstraints(sendButton, 0, 12, 3, 1);
        GridPane.setHalignment(sendButton, HPos.CENTER);
        GridPane.setVgrow(sendButton, Priority.NEVER);

        compNetworkGridPane.getChildren().addAll(caption, resistorColumnHeader, capacitorColumnHeader,
                C1_cn.getComboBox(), n1, R1_cn.getComboBox(),
                C2_cn.getComboBox(), n2, R2_cn.getComboBox(),
                C3_0_cn.getComboBox(), phase0, R3_0_cn.getComboBox(),
                C3_1_cn.getComboBox(), phase1, R3_1_cn.getComboBox(),
                C3_2_cn.getComboBox(), phase2, R3_2_cn.getComboBox(),
                C3_3_cn.getComboBox(), phase3, R3_3_cn.getComboBox(),
                C3_4_cn.getComboBox(), phase4, R3_4_cn.getComboBox(),
                C3_5_cn.getComboBox(), phase5, R3_5_cn.getComboBox(),
                sendButton);
    }

    /**
     * The style is reset at once so the yellow goes away on the press. Since the handler and the
     * ticks both run on the JavaFX thread, Written is handled only after WriteToDevice returns,
     * and it then takes the current combo values as sent even if a register write failed.
     */
    private void initSendButton() {
        sendButton.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent e) {
                resetSendButtonStyle();
                queue.add("Written");
                WriteToDevice();
            }
        });
    }

    /**
     * Two stages: every connection first copies its combo value into its model parameter, then
     * each register of the current phase is written.
     */
    private void WriteToDevice() {

        C1_cn.writeToModel();
        C2_cn.writeToModel();

        C3_0_cn.writeToModel();
        C3_1_cn.writeToModel();
        C3_2_cn.writeToModel();
        C3_3_cn.writeToModel();
        C3_4_cn.writeToModel();
        C3_5_cn.writeToModel();

        R1_cn.writeToModel();
        R2_cn.writeToModel();

        R3_0_cn.writeToModel();
        R3_1_cn.writeToModel();
        R3_2_cn.writeToModel();
        R3_3_cn.writeToModel();
        R3_4_cn.writeToModel();
        R3_5_cn.writeToModel();

        ngll_cn.writeToModel();
        enDrp_cn.writeToModel();

        // A MessageException from any register ends the loop, so later registers in the list are
        // not written; the error goes to StatusReporter, not the caller. With no phase the list is
        // empty and only the model is updated.
        try {
            for (Register<?> r : targetRegisters)
                r.write();
        } catch (MessageException p) {
            StatusReporter.report(p);
        }
    }

    /**
     * Reads each register of the current phase in list order; the first MessageException stops the
     * remaining reads and is reported through StatusReporter.
     */
    private void fetchFromDevice() {
        try {
            for (Register<?> r : targetRegisters)
                r.read();
        } catch (MessageException p) {
            StatusReporter.report(p);
        }
    }
    /**
     * Ties N to the device's maximum phase count when the behavior is a CompensationBehavior6388.
     * The Max N field then edits that maximum, since N itself cannot be set while bound.
     */
    private void bindPhaseCountProperty(Phase phase) {
        // Unbinding first leaves N free for the text field to edit again when the new phase's
        // device has no CompensationBehavior6388.
        IntegerProperty phaseCountProperty = compensation.NProperty();
        phaseCountProperty.unbind();
        // The field is disconnected from its old property before nFieldProperty is overwritten,
        // because the disconnect needs that old property; on the first call it is the NProperty
        // connected in initSchematicPane.
        PropertyConnector.disconnectTextField(nFieldProperty, N.getTextField());
        nFieldProperty = phaseCountProperty;

        if (phase != null) {
            Device device = ApplicationManager.getInstance().getPowerSystem().getDevice(phase);
            CompensationBehavior behavior = device.getCompensationBehavior();
            if (behavior instanceof CompensationBehavior6388) {
                // Example: a device whose maximum is 4 makes N read 4, so rows 3p1 to 3p4 show;
                // typing 6 into Max N then changes the maximum, and N follows it.
                nFieldProperty = ((CompensationBehavior6388) behavior).nMaxProperty();
                phaseCountProperty.bind(nFieldProperty);
            }
        }
        // Reconnects the field to whichever property nFieldProperty now holds, N itself or the
        // device's maximum.
        PropertyConnector.connectTextField(nFieldProperty, "", N.getTextField());
    }

    // Compensation schematic:

    private void initSchematicPane() {
        // Min, pref and max are all fixed so the absolutely placed children keep their pixel
        // positions against the background image.
        schematicPane.setMinSize(850.0, HEIGHT);
        schematicPane.setPrefSize(850.0, HEIGHT);
        schematicPane.setMaxSize(850.0, HEIGHT);

        // Add the background image:
        ImageView imageView = new ImageView(new Image(getClass().getResourceAsStream("schematic2.png")));
        // The image is added first so every later child is drawn over it; the relative resource
        // name resolves to schematic2.png in this class's package on the classpath.
        schematicPane.getChildren().add(imageView);

        // Add Iout schematic entries:
        PropertyConnector.connectTextField(compensation.I_OProperty(), "A", Iout.getTextField());
        // SchematicLabel is given pixel coordinates on the schematic; these positions match the
        // drawing and must be moved with it.
        SchematicLabel slIout = new SchematicLabel(Iout, 822.0, 125.0);
        schematicPane.getChildren().addAll(slIout);

        // Add Vout schematic entries:
        PropertyConnector.connectTextField(compensation.V_OProperty(), "V", Vout.getTextField());
        // Add Lo tag: in H
        PropertyConnector.connectTextField(compensation.LoProperty(), "nH", Lo.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);
        // Add R_DCR tag: in Ohm
        PropertyConnector.connectTextField(compensation.R_DCRProperty(), "m\u2126", R_DCR.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);

        SchematicLabel slVout = new SchematicLabel(Vout, 862.0, 90.0);

        SchematicLabel slLo = new SchematicLabel(Lo, 365.0, 90.0);
        SchematicLabel slR_DCR = new SchematicLabel(R_DCR, 420.0, 90.0);
        schematicPane.getChildren().addAll(slVout, slLo, slR_DCR);


        // "x" tags:

        Label x1 = new Label("x");
        // Each x label sits 20 pixels right of the N_Co field in its column at the same height:
        // 542 to 562, 607 to 627, 715 to 735.
        x1.setLayoutX(562.0);
        x1.setLayoutY(180.0);

        Label x2 = new Label("x");
        x2.setLayoutX(627.0);
        x2.setLayoutY(180.0);

        Label x3 = new Label("x");
        x3.setLayoutX(735.0);
        x3.setLayoutY(180.0);

        schematicPane.getChildren().addAll(x1, x2, x3);


        // Add N_Co1 to schematic: (input value)
        PropertyConnector.connectTextField(compensation.N_Co1Property(), "", N_Co1.getTextField());
        // Add N_Co2:
        PropertyConnector.connectTextField(compensation.N_Co2Property(), "", N_Co2.getTextField());
        // Add N_Co3:
        PropertyConnector.connectTextField(compensation.N_Co3Property(), "", N_Co3.getTextField());

        // Each output-capacitor group uses one x column, 542, 607 or 715; top to bottom it holds
        // R_ESR at y 125, ESL at 145, C_o at 166 and N_Co at 180.
        SchematicLabel slN_Co1 = new SchematicLabel(N_Co1, 542.0, 180.0);
        SchematicLabel slN_Co2 = new SchematicLabel(N_Co2, 607.0, 180.0);
        SchematicLabel slN_Co3 = new SchematicLabel(N_Co3, 715.0, 180.0);
        schematicPane.getChildren().addAll(slN_Co1, slN_Co2, slN_Co3);

        // Add C_o1 to Schematic: (input value)
        PropertyConnector.connectTextField(compensation.C_o1Property(), "uF", C_o1.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-6);
        // Add ESL1 to schematic : (input value)
        PropertyConnector.connectTextField(compensation.ESL1Property(), "nH", ESL1.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);
        // Add R_ESR1 : (input value)
        PropertyConnector.connectTextField(compensation.R_ESR1Property(), "m\u2126", R_ESR1.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);

        SchematicLabel slC_o1 = new SchematicLabel(C_o1, 542.0, 166.0);
        SchematicLabel slESL1 = new SchematicLabel(ESL1, 542.0, 145.0);
        SchematicLabel slR_ESR1 = new SchematicLabel(R_ESR1, 542.0, 125.0);
        schematicPane.getChildren().addAll(slC_o1, slESL1, slR_ESR1);


        // Add C_o2 (input value)
        PropertyConnector.connectTextField(compensation.C_o2Property(), "uF", C_o2.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-6);
        // Add ESL2 to schematic : (input value)
        PropertyConnector.connectTextField(compensation.ESL2Property(), "nH", ESL2.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);
        // Add R_ESR2 : (input value)
        PropertyConnector.connectTextField(compensation.R_ESR2Property(), "m\u2126", R_ESR2.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);

        // Same stacking as the first group, moved to x 607.
        SchematicLabel slC_o2 = new SchematicLabel(C_o2, 607.0, 166.0);
        SchematicLabel slESL2 = new SchematicLabel(ESL2, 607.0, 145.0);
        SchematicLabel slR_ESR2 = new SchematicLabel(R_ESR2, 607.0, 125.0);
        schematicPane.getChildren().addAll(slC_o2, slESL2, slR_ESR2);


        PropertyConnector.connectTextField(compensation.C_o3Property(), "uF", C_o3.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-6);
        // Add ESL3 to schematic : (input value)
        PropertyConnector.connectTextField(compensation.ESL3Property(), "nH", ESL3.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);
        // Add R_ESR3 : (input value)
        PropertyConnector.connectTextField(compensation.R_ESR3Property(), "m\u2126", R_ESR3.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);

        // Third group at x 715, the column its N_Co field and x label also use.
        SchematicLabel slC_o3 = new SchematicLabel(C_o3, 715.0, 166.0);
        SchematicLabel slESL3 = new SchematicLabel(ESL3, 715.0, 145.0);
        SchematicLabel slR_ESR3 = new SchematicLabel(R_ESR3, 715.0, 125.0);
        schematicPane.getChildren().addAll(slC_o3, slESL3, slR_ESR3);

        // Add Vpp (input value) to schematic:
        PropertyConnector.connectTextField(compensation.VppProperty(), "V", Vpp.getTextField());
        SchematicLabel slVpp = new SchematicLabel(Vpp, 280.0, 140.0);
        schematicPane.getChildren().addAll(slVpp);

        // Add F_MTCH_DCR, R_SET (local values) to schematic:
        PropertyConnector.connectTextField(compensation.F_MTCH_DCRProperty(), "", F_MTCH_DCR.getTextField());
        // The last argument scales between the shown unit and the property's unit, pairing 1e3
        // with kΩ just as 1e-3 goes with mΩ, 1e-6 with uF and 1e-9 with nH. By the comments on Lo
        // and R_DCR the properties hold henries and ohms, so 2 kΩ shown here stands for 2000 Ω.
        PropertyConnector.connectTextField(compensation.R_SETProperty(), "k\u2126", R_SET.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e3);

        // The local values sit at x 740 beside their headings at x 640, in the same block as Max
        // N, on rows 15, 35 and 55.
        SchematicLabel slF_MTCH_DCR = new SchematicLabel(F_MTCH_DCR, 740.0, 35.0);
        SchematicLabel slR_SET = new SchematicLabel(R_SET, 740.0, 55.0);
        schematicPane.getChildren().addAll(slF_MTCH_DCR, slR_SET);


        // Also add headings: F_MTCH_DCR: and R_SET:
        Label mtchDCRLabel = new Label("F_MTCH_DCR: ");
        mtchDCRLabel.setLayoutX(640.0);
        mtchDCRLabel.setLayoutY(35.0);

        Label setLabel = new Label("R_SET:");
        setLabel.setLayoutX(640.0);
        setLabel.setLayoutY(55.0);

        schematicPane.getChildren().addAll(mtchDCRLabel, setLabel);


        // Add R_pcb1, R_pcb2, L_pcb2, R_skt, L_skt to schematic:
        PropertyConnector.connectTextField(compensation.R_pcb1Property(), "m\u2126", R_pcb1.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);
        PropertyConnector.connectTextField(compensation.R_pcb2Property(), "m\u2126", R_pcb2.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);
        PropertyConnector.connectTextField(compensation.L_pcb2Property(), "nH", L_pcb2.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);
        PropertyConnector.connectTextField(compensation.R_sktProperty(), "m\u2126", R_skt.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-3);
        PropertyConnector.connectTextField(compensation.L_sktProperty(), "nH", L_skt.getTextField(), TargetConnector.RadixDisplay.Decimal, 1e-9);

        // Left to right on row 90, with Lo at 365 and R_DCR at 420: R_pcb1 at 480, L_pcb2 at 600,
        // R_pcb2 at 655, L_skt at 715, R_skt at 770.
        SchematicLabel slR_pcb1 = new SchematicLabel(R_pcb1, 480.0, 90.0);
        SchematicLabel slR_pcb2 = new SchematicLabel(R_pcb2, 655.0, 90.0);
        SchematicLabel slL_pcb2 = new SchematicLabel(L_pcb2, 600.0, 90.0);
        SchematicLabel slR_skt = new SchematicLabel(R_skt, 770.0, 90.0);
        SchematicLabel slL_skt = new SchematicLabel(L_skt, 715.0, 90.0);
        schematicPane.getChildren().addAll(slR_pcb1, slR_pcb2, slL_pcb2, slR_skt, slL_skt);


        // Add the combo box components to the schematic: C1, C2, R1, R2, NGLL

        C1_schematic = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(Factory6388.c1Table)), "pF", false);
        // Each list is built from the same Factory6388 table as the matching grid connection, so
        // both offer the same choices.
        C2_schematic = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(Factory6388.c2Table)), "pF", false);
        R1_schematic = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(Factory6388.r1Table)), "\u2126", false);
        R2_schematic = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(Factory6388.r2Table)), "\u2126", false);
        ngllSchematic = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(Factory6388.ngllTable)), "%", false);


        C1_schematic.setPrefWidth(100.0);
        C2_schematic.setPrefWidth(100.0);
        R1_schematic.setPrefWidth(100.0);
        R2_schematic.setPrefWidth(100.0);
        ngllSchematic.setPrefWidth(100.0);

        scbC1 = new SchematicComboBox("C1", C1_schematic, "pF", 150.0, 15.0);
        scbC2 = new SchematicComboBox("C2", C2_schematic, "pF", 180.0, 35.0);
        scbR1 = new SchematicComboBox("R1", R1_schematic, "\u2126", 45.0, 133.0);
        scbR2 = new SchematicComboBox("R2", R2_schematic, "\u2126", 125.0, 35.0);
        scbNGLL = new SchematicComboBox("NGLL Droop Trim", ngllSchematic, "%", 42.0, 171.0);

        // C3 and R3 get only text labels on the schematic; their per-phase values are edited in
        // the grid.
        Label labelC3 = new Label("C3");
        labelC3.setLayoutX(81.0);
        labelC3.setLayoutY(79.0);

        Label labelR3 = new Label("R3");
        labelR3.setLayoutX(27.0);
        labelR3.setLayoutY(79.0);


        schematicPane.getChildren().addAll(scbC1, scbC2, labelC3, scbR1, scbR2, labelR3, scbNGLL);


        // Connected to the same Compensation properties that C1_cn, C2_cn, R1_cn, R2_cn and
        // ngll_cn were built with in initCompNetworkPane.
        PropertyConnector.connectComboBox(compensation.C1UserProperty(), C1_schematic);
        PropertyConnector.connectComboBox(compensation.C2UserProperty(), C2_schematic);
        PropertyConnector.connectComboBox(compensation.R1UserProperty(), R1_schematic);
        PropertyConnector.connectComboBox(compensation.R2UserProperty(), R2_schematic);
        PropertyConnector.connectComboBox(compensation.ngllUserProperty(), ngllSchematic);

        // While bindPhaseCountProperty holds a binding, N follows the device's maximum and the
        // field is moved over to that maximum.
        nFieldProperty = compensation.NProperty();
        // Until the first setPhase the Max N field edits N directly, and nFieldProperty records
        // that for the later disconnect.
        PropertyConnector.connectTextField(nFieldProperty, "", N.getTextField());
        SchematicLabel slN = new SchematicLabel(N, 765.0, 15.0);
        schematicPane.getChildren().addAll(slN);

        Label nLabel = new Label("Max N: ");
        nLabel.setLayoutX(640.0);
        nLabel.setLayoutY(15.0);

        schematicPane.getChildren().addAll(nLabel);

        // Add the R_ib text field to the Rib box, as a SchematicLabel:
        PropertyConnector.connectTextField(compensation.R_ibProperty(), "", R_ib.getTextField());
        SchematicLabel slRib = new SchematicLabel(R_ib, 236.0, 85.0);
        slRib.enablePopup(false);
        schematicPane.getChildren().addAll(slRib);

        // Static captions for the rest of the drawing come after the value fields; none of them is
        // bound to the model.
        addTags();

        // Include a Check Box for NGLL:

        enDrp_cn.getCheckBox().layoutXProperty().set(10.0);
        // The checkbox belongs to enDrp_cn, so initCompNetworkPane must already have run; at x 10
        // it sits just left of the NGLL combo box at 42, 171.
        enDrp_cn.getCheckBox().layoutYProperty().set(169.0);

        schematicPane.getChildren().addAll(enDrp_cn.getCheckBox());

    }

    /**
     * Adds plain text labels naming blocks and signals of the drawing at fixed pixel positions;
     * they carry no data and are never updated.
     */
    private void addTags() {

        Label FB = new Label("FB");
        FB.setLayoutX(118.0);
        FB.setLayoutY(83.0);

        Label EA = new Label("E/A");
        EA.setLayoutX(165.0);
        EA.setLayoutY(82.0);

        // "Vc" label added:
        Label Vc = new Label("Vc");
        Vc.setLayoutX(200);
        Vc.setLayoutY(90);


        Label Vref = new Label("Vref");
        Vref.setLayoutX(130);
        Vref.setLayoutY(140);

        Label NNa = new Label("N/Na");
        NNa.setLayoutX(210);
        NNa.setLayoutY(143);

        Label Comp = new Label("Comp");
        Comp.setLayoutX(280);
        Comp.setLayoutY(77);

        Label PWM = new Label("pwm");
        PWM.setLayoutX(292);
        PWM.setLayoutY(89);

        Label Driver = new Label("Driver");
        Driver.setLayoutX(315);
        Driver.setLayoutY(70);

        Label tD = new Label("tD");
        tD.setLayoutX(322);
        tD.setLayoutY(100);

        Label Vin = new Label("Vin");
        Vin.setLayoutX(360);
        Vin.setLayoutY(70);

        Label slashN = new Label("/N");
        slashN.setLayoutX(285);
        slashN.setLayoutY(170);

        Label iL = new Label("iL");
        iL.setLayoutX(345);
        iL.setLayoutY(163);

        Label Vdiff = new Label("Vdiff");
        Vdiff.setLayoutX(305);
        Vdiff.setLayoutY(195);


        schematicPane.getChildren().addAll(FB, EA, Vc, Vref, NNa, Comp, PWM, Driver, tD, Vin, slashN, iL, Vdiff);

    }

    /**
     * The queue is the only channel into checkValues; this pane only adds to it and the checker's
     * ticks alone remove from it.
     */
    private void initSendButtonThread() {
        // Unbounded queue, so adding from the JavaFX thread does not block.
        queue = new LinkedBlockingQueue<>();
        checkvalues = new checkValues((LinkedBlockingQueue) queue);
        // The thread is started right away, so ticks begin as soon as construction ends.
        thread = new Thread(checkvalues);
        startSendButtonThread();
    }

    /**
     * Asks the checker loop to end; it exits after the tick in progress, up to one 300 ms sleep
     * plus one JavaFX-thread pass later. Can be called only once, as it clears checkvalues, and
     * messages queued afterwards are never handled.
     */
    public void closeSendButtonThread() {
        checkvalues.stop();
        checkvalues = null;
    }

    /**
     * Only queues the request; ticks handle one message each, so with three messages already
     * waiting, buttonOff is set on the fourth tick, about 1.2 s later.
     */
    public void disableButton() {
        queue.add("Disable");
    }

    /**
     * Handled like disableButton; on the tick that clears buttonOff the button is also enabled
     * again if a rail is known.
     */
    public void reenableButton() {
        queue.add("Reenable");
    }

    private void startSendButtonThread() {
        // Setup a Thread to keep updated with whether the Send button should be yellow or not.
        // Purpose is to notify the operator that the compensation data needs to be sent or not
        thread.setDaemon(true);
        // Daemon status has to be set before start; it lets the JVM exit without
        // closeSendButtonThread.
        thread.start();

    }

    private void setSendButtonStyleYellow() {
        sendButton.setStyle("-fx-background-color: yellow;");
    }

    /**
     * Called from the Send handler; code inside checkValues calls its own method of the same name
     * instead.
     */
    private void resetSendButtonStyle() {
        sendButton.setStyle("");
    }

    private final GridPane compNetworkGridPane = new GridPane();
    /**
     * Registers of the current phase, in the order set by setPhase; empty before the first phase
     * and after setPhase(null).
     */
    private List<Register<?>> targetRegisters = new ArrayList<>();
    private OutputComponent C1_cn;
    private OutputComponent C2_cn;
    private OutputComponent C3_0_cn;
    private OutputComponent C3_1_cn;
    private OutputComponent C3_2_cn;
    private OutputComponent C3_3_cn;
    private OutputComponent C3_4_cn;
    private OutputComponent C3_5_cn;
    private OutputComponent R1_cn;
    private OutputComponent R2_cn;
    private OutputComponent R3_0_cn;
    private OutputComponent R3_1_cn;
    private OutputComponent R3_2_cn;
    private OutputComponent R3_3_cn;
    private OutputComponent R3_4_cn;
    /**
     * The only position that is not an OutputComponent; its combo holds strings, so the checker
     * tracks it apart from the numeric positions.
     */
    private ListSimulationConnection R3_5_cn;
    private OutputComponent ngll_cn;
    /**
     * Supplies the droop-enable checkbox shown on the schematic.
     */
    private BooleanSimulationConnection enDrp_cn;

    /**
     * Its action comes from initSendButton; its style and disabled state are set by the checker's
     * ticks.
     */
    private final Button sendButton = new Button("Send");

    private final Pane schematicPane = new Pane();

    private final LabeledTextField Iout = new LabeledTextField("Iout");
    private final LabeledTextField Vout = new LabeledTextField("Vout");
    private final LabeledTextField Lo = new LabeledTextField("Lo");
    private final LabeledTextField R_DCR = new LabeledTextField("R_DCR");
    private final LabeledTextField N_Co1 = new LabeledTextField("N_Co1");
    private final LabeledTextField N_Co2 = new LabeledTextField("N_Co2");
    private final LabeledTextField N_Co3 = new LabeledTextField("N_Co3");
    private final LabeledTextField C_o1 = new LabeledTextField("C_o1");
    private final LabeledTextField ESL1 = new LabeledTextField("ESL1");
    private final LabeledTextField R_ESR1 = new LabeledTextField("R_ESR1");
    private final LabeledTextField C_o2 = new LabeledTextField("C_o2");
    private final LabeledTextField ESL2 = new LabeledTextField("ESL2");
    private final LabeledTextField R_ESR2 = new LabeledTextField("R_ESR2");
    private final LabeledTextField C_o3 = new LabeledTextField("C_o3");
    private final LabeledTextField ESL3 = new LabeledTextField("ESL3");
    private final LabeledTextField R_ESR3 = new LabeledTextField("R_ESR3");
    private final LabeledTextField Vpp = new LabeledTextField("Vpp");
    private final LabeledTextField F_MTCH_DCR = new LabeledTextField("F_MTCH_DCR");
    private final LabeledTextField R_SET = new LabeledTextField("R_SET");
    private final LabeledTextField R_pcb1 = new LabeledTextField("R_pcb1");
    private final LabeledTextField R_pcb2 = new LabeledTextField("R_pcb2");
    private final LabeledTextField L_pcb2 = new LabeledTextField("L_pcb2");
    private final LabeledTextField R_skt = new LabeledTextField("R_skt");
    private final LabeledTextField L_skt = new LabeledTextField("L_skt");


    /**
     * Schematic-side combo boxes, created in initSchematicPane and tied to the model only through
     * PropertyConnector.
     */
    private ComboBox<Number> C1_schematic;
    private ComboBox<Number> C2_schematic;

    private ComboBox<Number> R1_schematic;
    private ComboBox<Number> R2_schematic;

    private ComboBox<Number> ngllSchematic;

    private SchematicComboBox scbC1;
    private SchematicComboBox scbC2;

    private SchematicComboBox scbR1;
    private SchematicComboBox scbR2;
    private SchematicComboBox scbNGLL;

    /**
     * Labeled Max N; edits N, or the device's maximum while N is bound to it.
     */
    private final LabeledTextField N = new LabeledTextField("Max N");
    /**
     * Property the Max N field is currently connected to; bindPhaseCountProperty needs it to
     * disconnect before switching.
     */
    private IntegerProperty nFieldProperty;
    private final LabeledTextField R_ib = new LabeledTextField("R_ib");

    private final LabeledTextField NGLL = new LabeledTextField("NGLL");

    /**
     * Holds a rail key, Written, Disable or Reenable, handled one per tick in arrival order.
     */
    private BlockingQueue<String> queue;
    private Thread thread;
    private checkValues checkvalues;


    // Remembers the last sent values per rail and highlights the Send button while the UI differs from them.
    private class checkValues implements Runnable
    {

        /**
         * Rail key of the phase last switched to; null until the first rail message.
         */
        private String currentRail;
        /**
         * Per-rail baseline of the 15 OutputComponent values last taken as sent; prevNumberVals is
         * the current rail's map itself, not a copy, so changes to it are kept across rail
         * switches.
         */
        private HashMap<String, HashMap<OutputComponent, Number>> rails;
        private HashMap<OutputComponent, Number> prevNumberVals;

        /**
         * Per-rail baselines for the sixth R3 position, the NGLL trim and droop enable, each
         * mirrored for the current rail in its matching Value field.
         */
        private HashMap<String, String> R3_5;
        private String R3_5_cn_Value;

        private HashMap<String, Number> ngll;
        private Number ngll_cn_Value;

        private HashMap<String, Boolean> enDrp;
        private Boolean enDrp_cn_Value;

        private BlockingQueue<String> queue;
        /**
         * Set from closeSendButtonThread and read by the loop thread; volatile makes the change
         * visible there.
         */
        volatile boolean shutdown = false;
        /**
         * Changed and read only inside ticks on the JavaFX thread.
         */
        volatile boolean buttonOff = false;

        /**
         * The rail maps start empty, which ticks treat as no rail yet: no snapshot, no comparison,
         * plain style.
         */
        public checkValues(LinkedBlockingQueue<String> queue){
            this.queue = queue;
            rails = new HashMap<>();
            R3_5 = new HashMap<>();
            ngll = new HashMap<>();
            enDrp = new HashMap<>();
        }

        /**
         * Each 300 ms tick handles at most one queue message, then refreshes the Send button, on
         * the JavaFX thread.
         */
        public void run()
        {
            while(!shutdown)
            {
                try
                {
                    // The sleep comes before each tick, so the first check runs 300 ms after
                    // start.
                    Thread.sleep(300);
                    // The tick reads and changes nodes, so it runs on the JavaFX thread. Waiting for
                    // it keeps ticks from piling up while that thread is busy.
                    CountDownLatch tickDone = new CountDownLatch(1);
                    Platform.runLater(() -> {
                        try {
                            // peek followed by poll is consistent because only these ticks remove from
                            // this queue, one at a time.
                            if(!queue.isEmpty())
                            {
                                // Written with no rail yet is dropped without a snapshot, because
                                // prevNumberVals would still be null.
                                if(queue.peek().equals("Written")) {
                                    if (!rails.isEmpty()) {
                                        loadUpdatedValues();
                                    }
                                    queue.poll();
                                } else  if(queue.peek().equals("Disable")) {
                                    disableButton();
                                    queue.poll();

                                }  else  if(queue.peek().equals("Reenable")) {
                                    reenableButton();
                                    queue.poll();
                                }
                                else {
                                        // Any other message is taken as a rail key. Example: a
                                        // first A builds its baseline from the current values;
                                        // after B, a second A restores A's stored baseline instead
                                        // of rereading the combo boxes.
                                        switchRails(queue.poll());
                                    }
                            }

                            // Until a rail is known the button keeps its disabled state and plain
                            // style.
                            if(!rails.isEmpty()) {
                                // The disabled state follows buttonOff on every tick, so other
                                // code setting it directly is overwritten within about 300 ms.
                                sendButton.setDisable(buttonOff);
                                if (checkIfValuesChanged()) {
                                    if (buttonOff == false) {
                                        // While disabled the button is never turned yellow, though
                                        // the baseline can still be refreshed below.
                                        setSendButtonStyleYellow();
                                    }
                                    // Runs only on ticks that found a difference, and a refreshed
                                    // baseline counts from the next tick. Example: C1 baseline 100
                                    // pF, a device read puts 200 pF into the model and combo with
                                    // the register synced; this tick is yellow, the baseline
                                    // becomes 200, the next tick clears it.
                                    updateWithModelIfNeeded();
                                } else
                                    resetSendButtonStyle();
                            } else
                                resetSendButtonStyle();
                        } finally {
                            tickDone.countDown();
                        }
                    });
                    // Blocks this thread until the tick's finally block counts down, even if the
                    // tick throws.
                    tickDone.await();
                } catch(InterruptedException e){
                    // An interrupt ends only the current sleep or wait; the loop continues unless
                    // shutdown is set.
                    System.out.println("Interrupted");
                }
            }
        }
        /**
         * Takes effect at the next loop check; a tick already posted still runs.
         */
        public void stop()
        {
            shutdown = true;
        }
        /**
         * Called only from ticks; the outer disableButton just queues the message that leads here.
         */
        public void disableButton()
        {
            buttonOff = true;
        }
        public void reenableButton()
        {
            buttonOff = false;
        }

        /**
         * Takes the current combo and checkbox values as the sent baseline for currentRail.
         * prevNumberVals must already be the current rail's map; clearing and refilling it also
         * changes that rail's entry in rails, because it is the same map.
         */
        private void loadUpdatedValues(){
            prevNumberVals.clear();

            prevNumberVals.put(C1_cn, C1_cn.getComboBox().getValue());
            prevNumberVals.put(C2_cn, C2_cn.getComboBox().getValue());

            prevNumberVals.put(C3_0_cn, C3_0_cn.getComboBox().getValue());
            prevNumberVals.put(C3_1_cn, C3_1_cn.getComboBox().getValue());
            prevNumberVals.put(C3_2_cn, C3_2_cn.getComboBox().getValue());
            prevNumberVals.put(C3_3_cn, C3_3_cn.getComboBox().getValue());
            prevNumberVals.put(C3_4_cn, C3_4_cn.getComboBox().getValue());
            prevNumberVals.put(C3_5_cn, C3_5_cn.getComboBox().getValue());

            prevNumberVals.put(R1_cn, R1_cn.getComboBox().getValue());
            prevNumberVals.put(R2_cn, R2_cn.getComboBox().getValue());

            prevNumberVals.put(R3_0_cn, R3_0_cn.getComboBox().getValue());
            prevNumberVals.put(R3_1_cn, R3_1_cn.getComboBox().getValue());
            prevNumberVals.put(R3_2_cn, R3_2_cn.getComboBox().getValue());
            prevNumberVals.put(R3_3_cn, R3_3_cn.getComboBox().getValue());
            prevNumberVals.put(R3_4_cn, R3_4_cn.getComboBox().getValue());

            // The three positions kept outside prevNumberVals are stored both in their field and
            // in their per-rail map.
            R3_5_cn_Value = R3_5_cn.getComboBox().getValue();
            R3_5.put(currentRail, R3_5_cn_Value);
            ngll_cn_Value = ngll_cn.getComboBox().getValue();
            ngll.put(currentRail, ngll_cn_Value);
            enDrp_cn_Value = enDrp_cn.getCheckBox().selectedProperty().getValue();
            enDrp.put(currentRail, enDrp_cn_Value);
        }

        /**
         * Restores a known rail's baselines, or for a new rail makes an empty map current and
         * fills it from the UI, so a rail counts as unchanged when first seen.
         */
        private void switchRails(String rail){
            currentRail = rail;
            if(rails.containsKey(rail)){
                prevNumberVals = rails.get(rail);
                R3_5_cn_Value = R3_5.get(rail);
                ngll_cn_Value = ngll.get(rail);
                enDrp_cn_Value = enDrp.get(rail);
            } else {
                rails.put(rail, new HashMap<>());
                prevNumberVals = rails.get(rail);
                loadUpdatedValues();
            }
        }
        /**
         * Returns true at the first position whose current value does not equal its baseline:
         * first the 15 numeric positions in map order, then the sixth R3, the NGLL trim and droop
         * enable. Returns false only if all 18 match.
         */
        private boolean checkIfValuesChanged(){

            Iterator<OutputComponent> outputIt = prevNumberVals.keySet().iterator();
            OutputComponent key;
            while(outputIt.hasNext()){
                key = outputIt.next();
                if(!key.getComboBox().getValue().equals(prevNumberVals.get(key))){
                    return true;
                }
            }
            if(!R3_5_cn.getComboBox().getValue().equals(R3_5_cn_Value)){
                return true;
            }
            if(!ngll_cn.getComboBox().getValue().equals(ngll_cn_Value)){
                return true;
            }
            if(enDrp_cn.getCheckBox().selectedProperty().getValue() != enDrp_cn_Value){
                return true;
            }
            return false;
        }

        /**
         * For each connection with a parameter whose register's syncProperty is true, makes the
         * model value the new baseline, so values read back from the device stop counting as
         * unsent. Connections left without a parameter by a null phase keep their baseline.
         */
        private void updateWithModelIfNeeded(){
            // Only baselines change here; the combo boxes and model parameters are left as they
            // are.
            for(OutputComponent key : prevNumberVals.keySet()) {
                if(key.getModelParameter() != null && key.getModelParameter().getRegister().syncProperty().getValue() == true) {
                    if (!key.getModelParameter().getValue().equals(prevNumberVals.get(key))) {
                        prevNumberVals.put(key, key.getModelParameter().getValue());
                    }
                }
            }
            // The three separate positions follow the same rule and also update their per-rail
            // map, so the new baseline survives a rail switch.
            if(R3_5_cn.getModelParameter() != null && R3_5_cn.getModelParameter().getRegister().syncProperty().getValue() == true){
                if(!R3_5_cn.getModelParameter().getValue().equals(R3_5_cn_Value)){
                    R3_5_cn_Value = R3_5_cn.getModelParameter().getValue();
                    R3_5.put(currentRail, R3_5_cn_Value);
                }
            }
            if(ngll_cn.getModelParameter() != null && ngll_cn.getModelParameter().getRegister().syncProperty().getValue() == true){
                if(!ngll_cn.getModelParameter().getValue().equals(ngll_cn_Value)){
                    ngll_cn_Value = ngll_cn.getModelParameter().getValue();
                    ngll.put(currentRail, ngll_cn_Value);
                }
            }
            if(enDrp_cn.getModelParameter() != null && enDrp_cn.getModelParameter().getRegister().syncProperty().getValue() == true){
                if(!enDrp_cn.getModelParameter().getValue().equals(enDrp_cn_Value)){
                    enDrp_cn_Value = enDrp_cn.getModelParameter().getValue();
                    enDrp.put(currentRail, enDrp_cn_Value);
                }
            }
        }

        /**
         * These copies are the ones ticks call, always on the JavaFX thread.
         */
        private void setSendButtonStyleYellow() {
            sendButton.setStyle("-fx-background-color: yellow;");
        }

        private void resetSendButtonStyle() {
            sendButton.setStyle("");
        }
    }

}
