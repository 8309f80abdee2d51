/*
 * Supplies the start-sequencing variant of SequencingView: each rail row is a StartRailPane, and
 * the header row captions the shared column layout with turn-on names. The header uses the same
 * SequencingView.Col indices that SequenceRailPane uses to place its widgets, so each caption sits
 * above its data column.
 */
package display.sequencing.data;

import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

import system.Rail;

public class SequencingStartView extends SequencingView {

    public SequencingStartView(ObservableList<Rail> rails, ObservableList<Rail> sequenceOrder) {
        super(rails, sequenceOrder);
    }


    /**
     * Passing this view lets the new row forward up, down and sequencing-enable requests back to
     * it.
     */
    @Override
    SequenceRailPane makeDataPane(Rail rail) {
        return new StartRailPane(rail, this);
    }

    /**
     * Col.ACCESS gets no caption, so the column holding each row's visibility and lock buttons
     * stays untitled; every other column is centred under its label.
     */
    @Override
    GridPane makeTitlePane() {
        GridPane gridPane = new GridPane();
        gridPane.getStyleClass().add("small-header");
        Label railLabel = new Label("Rail");
        railLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(railLabel, HPos.CENTER);
        gridPane.add(railLabel, Col.NAME.index(), 0);

        Label sequencingLabel = new Label("Sequencing");
        sequencingLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(sequencingLabel, HPos.CENTER);
        gridPane.add(sequencingLabel, Col.SEQUENCING.index(), 0);

        // Only the DELAY and DURATION captions differ from the stop view; these columns hold each
        // row's delay and duration text fields.
        Label tonDelayLabel = new Label("Ton Delay");
        tonDelayLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(tonDelayLabel, HPos.CENTER);
        gridPane.add(tonDelayLabel, Col.DELAY.index(), 0);

        Label tonRiseLabel = new Label("Ton Rise");
        tonRiseLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(tonRiseLabel, HPos.CENTER);
        gridPane.add(tonRiseLabel, Col.DURATION.index(), 0);

        // TRACK_ENABLE holds the tracking check box; it and the response box under TRACKING are
        // disabled in rows whose phase has no TRACK_CONFIG register.
        Label trackingLabel = new Label("Tracking");
        trackingLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(trackingLabel, HPos.CENTER);
        gridPane.add(trackingLabel, Col.TRACK_ENABLE.index(), 0);

        Label responseLabel = new Label("Response");
        responseLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(responseLabel, HPos.CENTER);
        gridPane.add(responseLabel, Col.TRACKING.index(), 0);

        // The SAG column holds the choice box filled from the "Ramp Behavior" parameter's values
        // when the phase provides one.
        Label sagLabel = new Label("SAG");
        sagLabel.getStyleClass().add("small-header-label");
        GridPane.setHalignment(sagLabel, HPos.CENTER);
        gridPane.add(sagLabel, Col.SAG.index(), 0);
        return gridPane;
    }

}
