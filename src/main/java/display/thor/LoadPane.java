/*
 * Builds the load configuration page: a schematic of the load network drawn on a SchematicGrid,
 * next to boxes of numeric inputs for two capacitor banks, the socket inductances and resistances,
 * and the socket capacitance. Each input box shares a string key with a group of schematic parts,
 * and hovering over the box calls the grid's highlight handler for that key, with true on entry
 * and false on exit. The schematic must exist before the input boxes are built, because the boxes
 * take their mouse handlers from it.
 */
package display.thor;

import display.components.DataBox;
import display.components.lcd.LCDNumberField;
import display.schematic.SchematicGrid;
import display.schematic.components.Capacitor;
import display.schematic.components.Conductor;
import display.schematic.components.ConductorBendClockwise;
import display.schematic.components.ConductorBendCounterclockwise;
import display.schematic.components.ConductorT;
import display.schematic.components.CurrentDraw;
import display.schematic.components.Inductor;
import display.schematic.components.Resistor;

import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;

public class LoadPane extends ConfigContent {
    /**
     * The schematic is shared between construction steps; generateInputBoxes reads it to create
     * the hover handlers, so it must be assigned first.
     */
    SchematicGrid grid;
    
    public LoadPane() {
        init();
        
        /* Encapsulates the schematic and load values for manual input
         * in a flow pane.
         */
        FlowPane flowPane = new FlowPane();
        flowPane.setVgap(10);
        flowPane.setAlignment(Pos.CENTER);
        
        getChildren().add(flowPane);

        // This must run before generateInputBoxes, which dereferences grid when it wires up the
        // highlight handlers.
        grid = generateSchematic();
        flowPane.getChildren().add(grid);

        FlowPane inputs = generateInputBoxes();
        flowPane.getChildren().add(inputs);
    }
    
    private FlowPane generateInputBoxes() {
        FlowPane inputs = new FlowPane();
        // Vertical orientation stacks the boxes in a column and starts a new column only when the
        // height runs out.
        inputs.setOrientation(Orientation.VERTICAL);
        inputs.setHgap(10);
        inputs.setVgap(10);
        
        getChildren().add(inputs);
        
        GridPane esr1 = createDataBoxGrid();
        
        // Quantity is a count, so its field is given no unit string.
        esr1.addRow(0, new Node[]{new Label("Quantity"), new LCDNumberField("0", null)});
        esr1.addRow(1, new Node[]{new Label("C1 (each)"), new LCDNumberField("000.00", "\u03bcF")});
        esr1.addRow(2, new Node[]{new Label("ESR1 (each)"), new LCDNumberField("000.00", "m\u03a9")});

        DataBox esr1Box = new DataBox("ESR1", esr1);
        // The key "ESR1" must match the key passed to placeComponent for the ESR1 capacitor and
        // resistor in generateSchematic; the same handler factory is called with true for entry
        // and false for exit.
        esr1Box.setOnMouseEntered(grid.createHighlightHandler("ESR1", true));
        esr1Box.setOnMouseExited(grid.createHighlightHandler("ESR1", false));
        inputs.getChildren().add(esr1Box);

        GridPane esr2 = createDataBoxGrid();
        
        esr2.addRow(0, new Node[]{new Label("Quantity"), new LCDNumberField("0", null)});
        esr2.addRow(1, new Node[]{new Label("C2 (each)"), new LCDNumberField("000.00", "\u03bcF")});
        esr2.addRow(2, new Node[]{new Label("ESR2 (each)"), new LCDNumberField("000.00", "m\u03a9")});

        DataBox esr2Box = new DataBox("ESR2", esr2);
        esr2Box.setOnMouseEntered(grid.createHighlightHandler("ESR2", true));
        esr2Box.setOnMouseExited(grid.createHighlightHandler("ESR2", false));
        inputs.getChildren().add(esr2Box);

        GridPane sockp = createDataBoxGrid();
        
        sockp.addRow(0, new Node[]{new Label("LSOCKP"), new LCDNumberField("000.00", "pH")});
        sockp.addRow(1, new Node[]{new Label("RSOCKP"), new LCDNumberField("000.00", "m\u03a9")});

        DataBox sockpBox = new DataBox("SOCKP", sockp);
        sockpBox.setOnMouseEntered(grid.createHighlightHandler("SOCKP", true));
        sockpBox.setOnMouseExited(grid.createHighlightHandler("SOCKP", false));
        inputs.getChildren().add(sockpBox);
        
        GridPane sockn = createDataBoxGrid();
        
        sockn.addRow(0, new Node[]{new Label("LSOCKN"), new LCDNumberField("000.00", "pH")});
        sockn.addRow(1, new Node[]{new Label("RSOCKN"), new LCDNumberField("000.00", "m\u03a9")});

        DataBox socknBox = new DataBox("SOCKN", sockn);
        socknBox.setOnMouseEntered(grid.createHighlightHandler("SOCKN", true));
        socknBox.setOnMouseExited(grid.createHighlightHandler("SOCKN", false));
        inputs.getChildren().add(socknBox);

        GridPane sock = createDataBoxGrid();
        
        sock.addRow(0, new Node[]{new Label("CSOCK"), new LCDNumberField("000.00", "\u03bcF")});
        sock.addRow(1, new Node[]{new Label("ESRSOCK"), new LCDNumberField("000.00", "m\u03a9")});
        sock.addRow(2, new Node[]{new Label("ICC Max"), new LCDNumberField("000.00", "A")});

        DataBox sockBox = new DataBox("Socket Capacitance", sock);
        // This box uses the key SOCK, which also tags the current draw and its conductor at column
        // 13, not just the socket capacitor branch at column 12.
        sockBox.setOnMouseEntered(grid.createHighlightHandler("SOCK", true));
        sockBox.setOnMouseExited(grid.createHighlightHandler("SOCK", false));
        inputs.getChildren().add(sockBox);
        
        return inputs;
    }
    
    private void init() {
    }

    private SchematicGrid generateSchematic() {
        SchematicGrid grid = new SchematicGrid(15, 6);
        
        // Double.NEGATIVE_INFINITY is the value of Region.USE_PREF_SIZE, so the grid's maximum
        // size is clamped to its preferred size and a parent cannot stretch it.
        grid.setMaxSize(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
        getChildren().add(grid);
        // The FlowPane margin leaves 10 px of space below the schematic.
        setMargin(grid, new Insets(0, 0, 10, 0));
        
        // This is a run at column 3 in rows 3 and 4 that ends in a bend at row 4, next to where
        // the lower rail begins at column 4.
        grid.placeComponent(new Conductor(), Side.BOTTOM, 3, 3);
        grid.placeComponent(new ConductorBendCounterclockwise(), Side.BOTTOM, 3, 4);

        /* Upper (row 1) and lower (row 4) rails with their T junctions */
        
        grid.placeComponent(new Conductor(), 4, 1);
        grid.placeComponent(new Conductor(), 4, 4);
        
        // The T junctions at columns 5 and 7 on both rails line up with the ESR1 and ESR2 branches
        // placed in rows 2 and 3 of those same columns; the upper rail uses Side.TOP and the lower
        // rail uses Side.BOTTOM.
        grid.placeComponent(new ConductorT(), Side.TOP, 5, 1);
        grid.placeComponent(new ConductorT(), Side.BOTTOM, 5, 4);

        grid.placeComponent(new Conductor(), 6, 1);
        grid.placeComponent(new Conductor(), 6, 4);
        
        grid.placeComponent(new ConductorT(), Side.TOP, 7, 1);
        grid.placeComponent(new ConductorT(), Side.BOTTOM, 7, 4);
        
        grid.placeComponent(new Conductor(), 8, 1);
        grid.placeComponent(new Conductor(), 8, 4);
        
        // Columns 9 and 10 are left open for the socket inductors and resistors placed further
        // down, so the rail conductors pick up again at column 11.
        grid.placeComponent(new Conductor(), 11, 1);
        grid.placeComponent(new Conductor(), 11, 4);
        
        grid.placeComponent(new ConductorT(), Side.TOP, 12, 1);
        grid.placeComponent(new ConductorT(), Side.BOTTOM, 12, 4);
        
        // The two bends at column 13 close off the right end, meeting the current draw and the
        // conductor placed in rows 2 and 3 of that column.
        grid.placeComponent(new ConductorBendClockwise(), 13, 1);
        grid.placeComponent(new ConductorBendCounterclockwise(), 13, 4);

        /* ESR1 capacitor branch, keyed on the left */
        
        grid.placeComponent(new Capacitor(), Side.BOTTOM, 5, 2, "ESR1");
        grid.placeComponent(new Resistor(), Side.BOTTOM, 5, 3, "ESR1");
        // getKeySet is called after both ESR1 parts are placed, once the keyed group holds them,
        // and it moves that group's key to the left side.
        grid.getKeySet("ESR1").setKeySide(Side.LEFT);

        /* ESR2 capacitor branch, keyed on the left */
        
        grid.placeComponent(new Capacitor(), Side.BOTTOM, 7, 2, "ESR2");
        grid.placeComponent(new Resistor(), Side.BOTTOM, 7, 3, "ESR2");
        grid.getKeySet("ESR2").setKeySide(Side.LEFT);
        
        /* Socket inductance and resistance on the upper rail */
        
        grid.placeComponent(new Inductor(), 9, 1, "SOCKP");
        grid.placeComponent(new Resistor(), 10, 1, "SOCKP");

        /* Socket inductance and resistance on the lower rail */
        
        grid.placeComponent(new Inductor(), 9, 4, "SOCKN");
        grid.placeComponent(new Resistor(), 10, 4, "SOCKN");
        
        /* Socket capacitor branch */
        
        grid.placeComponent(new Capacitor(), Side.BOTTOM, 12, 2, "SOCK");
        grid.placeComponent(new Resistor(), Side.BOTTOM, 12, 3, "SOCK");

        /* Load current draw */
        
        grid.placeComponent(new CurrentDraw(), Side.TOP, 13, 2, "SOCK");
        grid.placeComponent(new Conductor(), Side.BOTTOM, 13, 3, "SOCK");

        return grid;
    }

    @Override
    public void dispose() {
        
    }
}
