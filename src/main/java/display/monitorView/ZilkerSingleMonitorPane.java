/*
 * Lays out the single-channel monitor as absolutely placed nodes over a background image, with
 * every widget positioned by fixed layout coordinates. Widgets come from a SmallWidgets factory
 * built on the given monitorConfig. Children are added in order, so the image is added first and
 * every label, control and display is drawn above it. Settings sit on the right in rows about 25
 * pixels apart, labels at x 112 and controls at x 147. Fault displays sit at x 65 and range
 * displays at x 10 on matching rows.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ZilkerSingleMonitorPane extends SingleMonitorPane {
    public ZilkerSingleMonitorPane(MonitorConfig monitorConfig) {
        // init reads monitorConfig and widgets, so both are set before it is called.
        this.monitorConfig = monitorConfig;
        this.widgets = new SmallWidgets(monitorConfig);
        this.init();

    }
    private void init(){
        // The relative name resolves against this class's package; if the image is missing,
        // getResource returns null and toExternalForm throws NullPointerException during
        // construction.
        ImageView imageView = new ImageView(new Image(getClass().getResource("images/MonitorSingle2.png").toExternalForm()));
        getChildren().add(imageView);

        Label title = widgets.createChannelTitle();
        title.setStyle(Title_Style);
        title.setLayoutX(40);
        title.setLayoutY(6);
        getChildren().add(title);

        // Each label sits a few pixels lower than its control so the text lines up with the field:
        // Vcmd at y 32 beside the control at 27, Pin 57 vs 51, Off 82 vs 76, Mgn 107 vs 102.
        Label voutLabel = new Label("Vcmd");
        voutLabel.setLayoutX(112);
        voutLabel.setLayoutY(32);

        Node voutNode = widgets.createVOutControl();
        voutNode.setLayoutX(147);
        voutNode.setLayoutY(27);

        Label pinLabel = new Label("Pin");
        pinLabel.setLayoutX(112);
        pinLabel.setLayoutY(57);

        Node pinNode = widgets.createOnOffConfigControl();
        pinNode.setLayoutX(147);
        pinNode.setLayoutY(51);

        Label offLabel = new Label("Off");
        offLabel.setLayoutX(112);
        offLabel.setLayoutY(82);

        // The factory returns a Node, so a cast is needed to set the short field width; any other
        // type throws ClassCastException.
        Node offNode = widgets.createOnOffConfigPinActionControl();
        ((OnOffConfigPinActionChoiceBox)offNode).setShortFieldWidth(true);

        offNode.setLayoutX(147);
        offNode.setLayoutY(76);

        Label marginLabel = new Label("Mgn");
        marginLabel.setLayoutX(112);
        marginLabel.setLayoutY(107);

        Node marginNode = widgets.createMarginControl();
        marginNode.setLayoutX(147);
        marginNode.setLayoutY(102);

        getChildren().addAll(voutLabel, voutNode, pinLabel, pinNode, offLabel, offNode, marginLabel, marginNode);

        // Enable button, enable status and power-good sit on one line near y 30, left of the
        // settings column, at x 20, 60 and 80.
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

        // Fault displays are cast to Node before placement, and each shares a row with the range
        // display at x 10 further down.
        Node voutStatus = (Node) widgets.createVOutFaultDisplay();
        voutStatus.setLayoutX(65);
        voutStatus.setLayoutY(57);

        Node ioutStatus = (Node) widgets.createIOutFaultDisplay();
        ioutStatus.setLayoutX(65);
        ioutStatus.setLayoutY(82);

        Node vinStatus = (Node) widgets.createVInFaultDisplay();
        vinStatus.setLayoutX(65);
        vinStatus.setLayoutY(107);

        Node tempStatus = (Node) widgets.createTemperatureFaultDisplay();
        // The temperature fault display is set 4 pixels right of the other fault displays and sits
        // at y 130.
        tempStatus.setLayoutX(69);
        tempStatus.setLayoutY(130);

        // Marks the internal-temperature row; at y 154 it sits beside the internal range display
        // at y 155.
        Label internalTempLabel = new Label("[Int]");
        internalTempLabel.setStyle(Internal_Temporature_Style);
        internalTempLabel.setLayoutX(65);
        internalTempLabel.setLayoutY(154);
        getChildren().addAll(voutStatus, ioutStatus, vinStatus, tempStatus, internalTempLabel);

        // Both factory arguments are null here, unlike the horizontal pane, which passes a flag.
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

        Label dutyLabel = new Label("Duty");
        dutyLabel.setLayoutX(112);
        dutyLabel.setLayoutY(130);

        // Duty and switching-frequency values sit at x 158, right of their labels at x 112, on the
        // 130 and 155 rows below the margin control.
        Node dutyStatus = widgets.createDutyCycleStatus();
        dutyStatus.setLayoutX(158);
        dutyStatus.setLayoutY(130);

        Label fswLabel = new Label("Fsw");
        fswLabel.setLayoutX(112);
        fswLabel.setLayoutY(155);

        Node fswStatus = widgets.createReadFrequencyStatus();
        fswStatus.setLayoutX(158);
        fswStatus.setLayoutY(155);
        getChildren().addAll(dutyLabel, dutyStatus, fswLabel, fswStatus);
    }
}
