/*
 * Draws one channel as a panel of absolutely positioned nodes over a background image, with every
 * node created through SmallWidgets. The left side holds the title, enable button, enable status,
 * power-good, the Vout/Iout/Vin/temperature range displays and their fault indicators. The right
 * side pairs text labels at x 112 with the Pout, Vshunt, Vaux and Vauxshunt displays at x 175.
 * Every position is a literal number, so moving a node means editing its x/y here.
 */
package display.monitorView;

import control.EnableButton;
import control.EnableStatusBox;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class DpmSingleMonitorPane extends SingleMonitorPane {
    public DpmSingleMonitorPane(MonitorConfig monitorConfig) {
        this.monitorConfig = monitorConfig;
        // widgets must be assigned before init, which builds every node through it.
        widgets = new SmallWidgets(monitorConfig);
        init();
    }

    private void init() {
        // The image is looked up relative to this class; if the resource is missing, getResource
        // returns null and construction fails on toExternalForm. Because it is added first, it is
        // painted beneath every later child.
        ImageView imageView = new ImageView(new Image(getClass().getResource("images/MonitorSingle2.png").toExternalForm()));
        getChildren().add(imageView);

        Label title = widgets.createChannelTitle();
        title.setStyle(Title_Style);
        title.setLayoutX(40);
        title.setLayoutY(6);
        getChildren().add(title);

        EnableButton enableButton = widgets.createEnableButton();
        enableButton.setLayoutX(20);
        enableButton.setLayoutY(30);
        getChildren().add(enableButton);

        EnableStatusBox enableStatusBox = widgets.createEnableStatus();
        enableStatusBox.setLayoutX(60);
        enableStatusBox.setLayoutY(29);

        // The enable status at x 60 and power-good at x 80 share y 29, one pixel above the
        // button's y 30, on the same row.
        Node powerGood = widgets.createPowerGoodStatus();
        powerGood.setLayoutX(80);
        powerGood.setLayoutY(29);

        getChildren().addAll(enableStatusBox, powerGood);

        // The fault indicators at x 65 share rows y 57 and 82 with the range displays at x 10; the
        // temperature indicator is nudged to x 69.
        Node voutStatus = (Node)widgets.createVOutFaultDisplay();
        voutStatus.setLayoutX(65);
        voutStatus.setLayoutY(57);

        Node ioutStatus = (Node)widgets.createIOutFaultDisplay();
        ioutStatus.setLayoutX(65);
        ioutStatus.setLayoutY(82);

        Node tempStatus = (Node)widgets.createTemperatureFaultDisplay();
        tempStatus.setLayoutX(69);
        tempStatus.setLayoutY(130);

        // The [Int] label at y 154 marks the internal temperature row, whose range display sits at
        // y 155.
        Label internalTempLabel = new Label("[Int]");
        internalTempLabel.setStyle(Internal_Temporature_Style);
        internalTempLabel.setLayoutX(65);
        internalTempLabel.setLayoutY(154);

        getChildren().addAll(voutStatus, ioutStatus, tempStatus, internalTempLabel);

        // The left range rows step down by 25 pixels: 57, 82, 107 and 132, then 155 for the
        // internal temperature.
        Node voutRange = (Node)widgets.createVOutRangeDisplay(null, null);
        voutRange.setLayoutX(10);
        voutRange.setLayoutY(57);

        Node ioutRange = (Node)widgets.createIOutRangeDisplay(null, null);
        ioutRange.setLayoutX(10);
        ioutRange.setLayoutY(82);

        Node vinRange = (Node)widgets.createVInRangeDisplay(null, null);
        vinRange.setLayoutX(10);
        vinRange.setLayoutY(107);

        Node tempRange = (Node)widgets.createExternalTemperatureRangeDisplay();
        tempRange.setLayoutX(10);
        tempRange.setLayoutY(132);

        Node internalTempRange = (Node)widgets.createInternalTemperatureRangeDisplay();
        internalTempRange.setLayoutX(10);
        internalTempRange.setLayoutY(155);

        getChildren().addAll(voutRange, ioutRange, vinRange, tempRange, internalTempRange);

        Label poutLabel = new Label("Pout");
        poutLabel.setLayoutX(112);
        poutLabel.setLayoutY(57);

        // Display
        Node poutRange = (Node)widgets.createPOutRangeDisplay(null, null);
        // The right-hand displays sit about 5 pixels above their labels; for example, the label is
        // at y 57 and the display at y 51.
        poutRange.setLayoutX(175);
        poutRange.setLayoutY(51);

        Label vshuntLabel = new Label("Vshunt");
        vshuntLabel.setLayoutX(112);
        vshuntLabel.setLayoutY(82);

        Node vshuntRange = (Node)widgets.createVShuntRangeDisplay(null, null);
        vshuntRange.setLayoutX(175);
        vshuntRange.setLayoutY(76);

        Label vauxLabel = new Label("Vaux");
        vauxLabel.setLayoutX(112);
        vauxLabel.setLayoutY(107);

        Node vauxRange = (Node)widgets.createVAuxRangeDisplay(null, null);
        vauxRange.setLayoutX(175);
        vauxRange.setLayoutY(102);

        Label vauxshuntLabel = new Label("Vauxshunt");
        vauxshuntLabel.setLayoutX(112);
        vauxshuntLabel.setLayoutY(130);

        Node vauxshuntRange = (Node)widgets.createVAuxShuntRangeDisplay(null, null);
        vauxshuntRange.setLayoutX(175);
        vauxshuntRange.setLayoutY(128);
        // The eight right-hand nodes are added in one call after the left side, so they paint
        // above it wherever they overlap.
        getChildren().addAll(poutLabel, poutRange, vshuntLabel, vshuntRange, vauxLabel, vauxRange, vauxshuntLabel, vauxshuntRange);
    }
}
