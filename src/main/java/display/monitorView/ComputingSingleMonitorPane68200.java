/*
 * Reduced single-channel monitor that keeps the parent's background image, title and absolute
 * coordinates but shows fewer readouts. The parent constructor calls this init in place of its
 * own, so nothing that the parent's init adds appears here. Compared with the parent, it drops the
 * Pout, Pinput and Iin rows, the external temperature range, and the duty and phase-count
 * readouts. It keeps the enable and power-good status, the Vout, Iout and Vin fault and range
 * displays, the internal temperature range and Fsw.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ComputingSingleMonitorPane68200 extends ComputingSingleMonitorPane {

    public ComputingSingleMonitorPane68200(MonitorConfig monitorConfig) {
        super(monitorConfig);
    }

    @Override
    protected void init() {
        /* Add image */
        ImageView imageView = new ImageView(new Image(getClass().getResource("images/MonitorSingle2.png").toExternalForm()));
        getChildren().add(imageView);

        /* Add Channel Title label */
        Label title = widgets.createChannelTitle();
        title.setStyle(Title_Style);
        title.setLayoutX(40);
        title.setLayoutY(6);
        getChildren().add(title);

        /* Enable command button, enable status, and power-good status */
        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setLayoutX(20);
        enableButton.setLayoutY(30);
        getChildren().add(enableButton);

        EnableStatusBox enableStatusBox = widgets.createEnableStatus();
        enableStatusBox.setLayoutX(60);
        enableStatusBox.setLayoutY(29);

        Node powerGood = widgets.createPowerGoodStatus();
        powerGood.setLayoutX(80);
        powerGood.setLayoutY(29);

        getChildren().addAll(enableStatusBox, powerGood);

        /* Status display for VOUT, IOUT, VIN, and internal/external temperature */
        Node voutStatus = (Node) widgets.createVOutFaultDisplay();
        voutStatus.setLayoutX(65);
        voutStatus.setLayoutY(57);
        Node ioutStatus = (Node) widgets.createIOutFaultDisplay();
        ioutStatus.setLayoutX(65);
        ioutStatus.setLayoutY(82);
        Node vinStatus = (Node) widgets.createVInFaultDisplay();
        vinStatus.setLayoutX(65);
        vinStatus.setLayoutY(107);
        // The temperature fault display stays at y 130 with no external range beside it; only the
        // internal range at y 155 is shown, next to the [Int] tag.
        Node tempStatus = (Node) widgets.createTemperatureFaultDisplay();
        tempStatus.setLayoutX(69);
        tempStatus.setLayoutY(130);

        Label internalTempLabel = new Label("[Int]");
        internalTempLabel.setStyle(Internal_Temporature_Style);
        internalTempLabel.setLayoutX(65);
        internalTempLabel.setLayoutY(154);

        getChildren().addAll(voutStatus, ioutStatus, vinStatus, tempStatus, internalTempLabel);

        /* Range displays for VOUT, IOUT, VIN, and internal temperature */
        Node voutRange = (Node) widgets.createVOutRangeDisplay(null, null);
        voutRange.setLayoutX(10);
        voutRange.setLayoutY(57);
        Node ioutRange = (Node) widgets.createIOutRangeDisplay(null, null);
        ioutRange.setLayoutX(10);
        ioutRange.setLayoutY(82);
        Node vinRange = (Node) widgets.createVInRangeDisplay(null, null);
        vinRange.setLayoutX(10);
        vinRange.setLayoutY(107);
        Node internalTempRange = (Node) widgets.createInternalTemperatureRangeDisplay();
        internalTempRange.setLayoutX(10);
        internalTempRange.setLayoutY(155);

        getChildren().addAll(voutRange, ioutRange, vinRange, internalTempRange);

        /* Fsw status node */
        Label fswLabel = new Label("Fsw");
        fswLabel.setLayoutX(112);
        fswLabel.setLayoutY(155);

        Node fswStatus = widgets.createReadFrequencyStatus();
        fswStatus.setLayoutX(164);
        fswStatus.setLayoutY(155);

        getChildren().addAll(fswLabel, fswStatus);

    }
}
