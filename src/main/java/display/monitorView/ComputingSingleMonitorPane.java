/*
 * Builds the compact single-channel monitor as a background image with widgets placed at absolute
 * pixel coordinates on top of it. The constructor sets the config and a small-widget factory
 * before calling init, which draws every node from them. init adds the image first, then the
 * title, the enable and power-good row, the fault and range displays for each quantity, and the
 * duty, switching-frequency and phase-count readouts.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ComputingSingleMonitorPane extends SingleMonitorPane {

    /**
     * Because init is overridable and called here, a subclass override replaces the whole layout
     * and finds monitorConfig and widgets already set.
     */
    public ComputingSingleMonitorPane(MonitorConfig monitorConfig) {
        this.monitorConfig = monitorConfig;
        widgets = new SmallWidgets(monitorConfig);
        init();
    }

    protected void init() {
        /* Add image */
        ImageView imageView = new ImageView(new Image(getClass().getResource("images/MonitorSingle2.png").toExternalForm()));
        // The image is added first because JavaFX paints children in list order, which keeps it
        // beneath every widget added after it.
        getChildren().add(imageView);

        /* Add Channel Title label */
        Label title = widgets.createChannelTitle();
        title.setStyle(Title_Style);
        title.setLayoutX(40);
        title.setLayoutY(6);
        getChildren().add(title);

        /* Pout, Pin and Iin labels and range displays */
        Label poutLabel = new Label("Pout");
        // The rows use a 25 px pitch at y 57, 82 and 107. Labels sit at x 112 and their displays
        // at x 164, set slightly higher than the label; for example, Pout is at 57 − 51 = 6 px
        // above its label.
        poutLabel.setLayoutX(112);
        poutLabel.setLayoutY(57);
        Node poutRange = (Node) widgets.createPOutRangeDisplay(null, null);
        poutRange.setLayoutX(164);
        poutRange.setLayoutY(51);

        Label pinLabel = new Label("Pinput");
        pinLabel.setLayoutX(112);
        pinLabel.setLayoutY(82);
        Node pinRange = (Node) widgets.createPInRangeDisplay(null, null);
        pinRange.setLayoutX(164);
        pinRange.setLayoutY(76);

        Label iinLabel = new Label("Iin");
        iinLabel.setLayoutX(112);
        iinLabel.setLayoutY(107);
        Node iinRange = (Node) widgets.createIInRangeDisplay(null, null);
        iinRange.setLayoutX(164);
        iinRange.setLayoutY(102);

        getChildren().addAll(poutLabel, poutRange, pinLabel, pinRange, iinLabel, iinRange);

        /* Enable command button, enable status, and power-good status */
        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setLayoutX(20);
        enableButton.setLayoutY(30);
        getChildren().add(enableButton);

        EnableStatusBox enableStatusBox = widgets.createEnableStatus();
        enableStatusBox.setLayoutX(60);
        enableStatusBox.setLayoutY(29);

        // The enable button at x 20, the status box at 60 and power-good at 80 share the top row
        // near y 30 with the Phase# readout further right.
        Node powerGood = widgets.createPowerGoodStatus();
        powerGood.setLayoutX(80);
        powerGood.setLayoutY(29);

        getChildren().addAll(enableStatusBox, powerGood);

        /* Status display for VOUT, IOUT, VIN, and internal/external temperature */
        Node voutStatus = (Node) widgets.createVOutFaultDisplay();
        // Each of these rows stacks a range display at x 10 and its fault display at x 65, on the
        // same y as the Pout, Pin and Iin rows.
        voutStatus.setLayoutX(65);
        voutStatus.setLayoutY(57);
        Node ioutStatus = (Node) widgets.createIOutFaultDisplay();
        ioutStatus.setLayoutX(65);
        ioutStatus.setLayoutY(82);
        Node vinStatus = (Node) widgets.createVInFaultDisplay();
        vinStatus.setLayoutX(65);
        vinStatus.setLayoutY(107);
        // The temperature status is shifted to x 69, y 130. The range displays below it use y 132
        // for external and 155 for internal, the latter beside the [Int] tag at 154.
        Node tempStatus = (Node) widgets.createTemperatureFaultDisplay();
        tempStatus.setLayoutX(69);
        tempStatus.setLayoutY(130);

        Label internalTempLabel = new Label("[Int]");
        internalTempLabel.setStyle(Internal_Temporature_Style);
        internalTempLabel.setLayoutX(65);
        internalTempLabel.setLayoutY(154);

        getChildren().addAll(voutStatus, ioutStatus, vinStatus, tempStatus, internalTempLabel);

        /* Range displays for VOUT, IOUT, VIN, and external/internal temperature */
        Node voutRange = (Node) widgets.createVOutRangeDisplay(null, null);
        voutRange.setLayoutX(10);
        voutRange.setLayoutY(57);
        Node ioutRange = (Node) widgets.createIOutRangeDisplay(null, null);
        ioutRange.setLayoutX(10);
        ioutRange.setLayoutY(82);
        Node vinRange = (Node) widgets.createVInRangeDisplay(null, null);
        vinRange.setLayoutX(10);
        vinRange.setLayoutY(107);
        Node tempRange = (Node) widgets.createExternalTemperatureRangeDisplay();
        tempRange.setLayoutX(10);
        tempRange.setLayoutY(132);
        Node internalTempRange = (Node) widgets.createInternalTemperatureRangeDisplay();
        internalTempRange.setLayoutX(10);
        internalTempRange.setLayoutY(155);

        getChildren().addAll(voutRange, ioutRange, vinRange, tempRange, internalTempRange);

        /* Duty, Fsw, and Phase status nodes */
        Label dutyLabel = new Label("Duty");
        dutyLabel.setLayoutX(112);
        dutyLabel.setLayoutY(130);

        Node dutyStatus = widgets.createDutyCycleStatus();
        dutyStatus.setLayoutX(164);
        dutyStatus.setLayoutY(130);

        Label fswLabel = new Label("Fsw");
        fswLabel.setLayoutX(112);
        fswLabel.setLayoutY(155);

        Node fswStatus = widgets.createReadFrequencyStatus();
        fswStatus.setLayoutX(164);
        fswStatus.setLayoutY(155);

        Label phaseLabel = new Label("Phase#");
        phaseLabel.setLayoutX(112);
        phaseLabel.setLayoutY(30);

        Node phaseNode = widgets.createNPhaseStatus();
        phaseNode.setLayoutX(164);
        phaseNode.setLayoutY(30);

        getChildren().addAll(dutyLabel, dutyStatus, fswLabel, fswStatus, phaseLabel, phaseNode);
    }
}
