/*
 * Builds a power-train setup view that pairs a circuit schematic with a column of input boxes, one
 * box per component group. The shared schematic field is created in init, filled by initSchematic
 * and then used by initInputBoxes, so the constructor's call order is required. initSchematic tags
 * parts with the keys "UFET", "LFET", "SPS", "L", "CBULK", "CMLCC" and "PCB". Each input box
 * registers mouse enter and exit handlers for one of those keys, so hovering a box calls the
 * schematic's highlight handler for its matching group.
 */
package display.thor;

import display.components.DataBox;
import display.components.lcd.LCDNumberField;
import display.components.lcd.LCDTextField;
import display.schematic.SchematicGrid;
import display.schematic.components.Capacitor;
import display.schematic.components.CapacitorElectrolytic;
import display.schematic.components.Conductor;
import display.schematic.components.ConductorBendClockwise;
import display.schematic.components.ConductorBendCounterclockwise;
import display.schematic.components.ConductorT;
import display.schematic.components.Diode;
import display.schematic.components.Ground;
import display.schematic.components.Inductor;
import display.schematic.components.InductorCore;
import display.schematic.components.MOSFETCore;
import display.schematic.components.Resistor;
import display.schematic.components.VoltageIn;

import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;

public class PowerTrainPane extends ConfigContent {
	/**
	 * Created in init and read by both other builders, so it is null until init has run.
	 */
	SchematicGrid schematic;
	
	/**
	 * The order matters: initSchematic and initInputBoxes both dereference schematic, which only
	 * init assigns, so moving init later would throw a NullPointerException.
	 */
	public PowerTrainPane() {
		init();
		initSchematic();
		initInputBoxes();
	}
	
	/**
	 * Adds a data box per component group, each holding a label and input grid, and wires hover
	 * handlers that pass the group's key with true on enter and false on exit.
	 */
	private void initInputBoxes() {
		FlowPane inputs = new FlowPane();
		// A vertical FlowPane stacks the boxes top to bottom and wraps into a new column when the
		// pane's height runs out, with 10 pixel gaps both ways.
		inputs.setOrientation(Orientation.VERTICAL);
		inputs.setHgap(10);
		inputs.setVgap(10);
		// Added after init has added the schematic, so the inputs come second in the child order.
		getChildren().add(inputs);
		
		GridPane ufet = createDataBoxGrid();
		ufet.addRow(0, new Label("RDSON"), new LCDNumberField("000.00", "m\u03A9"));
		ufet.addRow(1, new Label("Diode VF"), new LCDNumberField("000.00", "V"));
		DataBox ufetBox = new DataBox("UFET", ufet);
		ufetBox.setOnMouseEntered(schematic.createHighlightHandler("UFET", true));
		ufetBox.setOnMouseExited(schematic.createHighlightHandler("UFET", false));
		inputs.getChildren().add(ufetBox);
		
		GridPane lfet = createDataBoxGrid();
		lfet.addRow(0, new Label("RDSON"), new LCDNumberField("000.00", "m\u03A9"));
		lfet.addRow(1, new Label("Diode VF"), new LCDNumberField("000.00", "V"));
		DataBox lfetBox = new DataBox("LFET", lfet);
		lfetBox.setOnMouseEntered(schematic.createHighlightHandler("LFET", true));
		lfetBox.setOnMouseExited(schematic.createHighlightHandler("LFET", false));
		inputs.getChildren().add(lfetBox);
		
		GridPane sps = createDataBoxGrid();
		sps.addRow(0, new Label("SPS Option"), new ChoiceBox());
		sps.addRow(1, new Label("RISEN"), new LCDNumberField("000.00", "m\u03A9"));
		sps.addRow(2, new Label("CISEN"), new LCDNumberField("000.00", "\u03BCF"));
		DataBox spsBox = new DataBox("SPS Option", sps);
		// The handler key "SPS" differs from the box title "SPS Option"; only the key has to match
		// the tag used in initSchematic.
		spsBox.setOnMouseEntered(schematic.createHighlightHandler("SPS", true));
		spsBox.setOnMouseExited(schematic.createHighlightHandler("SPS", false));
		inputs.getChildren().add(spsBox);
		
		GridPane inductor = createDataBoxGrid();
		inductor.addRow(0, new Label("L vs DC Bias"), new ChoiceBox());
		inductor.addRow(1, new Label("L (constant)"), new LCDNumberField("000.00", "pH"));
		inductor.addRow(2, new Label("DCR"), new LCDNumberField("000.00", "m\u03A9"));
		DataBox inductorBox = new DataBox("Inductor", inductor);
		// The key here is "L", not the title "Inductor", because the inductor parts are tagged "L"
		// in initSchematic; renaming one side alone breaks the hover link.
		inductorBox.setOnMouseEntered(schematic.createHighlightHandler("L", true));
		inductorBox.setOnMouseExited(schematic.createHighlightHandler("L", false));
		inputs.getChildren().add(inductorBox);
		
		GridPane cbulk = createDataBoxGrid();
		cbulk.addRow(0, new Label("Quantity"), new LCDTextField("0"));
		cbulk.addRow(1, new Label("C (each)"), new LCDNumberField("000.00", "\u03BCF"));
		cbulk.addRow(2, new Label("ESR (each)"), new LCDNumberField("000.00", "m\u03A9"));
		cbulk.addRow(3, new Label("ESL (each)"), new LCDNumberField("000.00", "nH"));
		DataBox cbulkBox = new DataBox("CBULK", cbulk);
		cbulkBox.setOnMouseEntered(schematic.createHighlightHandler("CBULK", true));
		cbulkBox.setOnMouseExited(schematic.createHighlightHandler("CBULK", false));
		inputs.getChildren().add(cbulkBox);
		
		GridPane cmlcc = createDataBoxGrid();
		cmlcc.addRow(0, new Label("Quantity"), new LCDTextField("0"));
		cmlcc.addRow(1, new Label("C (each)"), new LCDNumberField("000.00", "\u03BCF"));
		cmlcc.addRow(2, new Label("ESR (each)"), new LCDNumberField("000.00", "m\u03A9"));
		cmlcc.addRow(3, new Label("ESL (each)"), new LCDNumberField("000.00", "nH"));
		DataBox cmlccBox = new DataBox("CMLCC", cmlcc);
		cmlccBox.setOnMouseEntered(schematic.createHighlightHandler("CMLCC", true));
		cmlccBox.setOnMouseExited(schematic.createHighlightHandler("CMLCC", false));
		inputs.getChildren().add(cmlccBox);
		
		GridPane pcb = createDataBoxGrid();
		pcb.addRow(2, new Label("RPCB"), new LCDNumberField("000.00", "m\u03A9"));
		DataBox pcbBox = new DataBox("PCB", pcb);
		pcbBox.setOnMouseEntered(schematic.createHighlightHandler("PCB", true));
		pcbBox.setOnMouseExited(schematic.createHighlightHandler("PCB", false));
		inputs.getChildren().add(pcbBox);
	}

	/**
	 * Places every schematic part at a grid position, with an optional Side argument and an
	 * optional group key that the input boxes' hover handlers refer to.
	 */
	private void initSchematic() {
		// These wiring parts carry no key, so none of the highlight handlers built in
		// initInputBoxes name them.
		schematic.placeComponent(new VoltageIn(),				3,	1);
		schematic.placeComponent(new ConductorT(), Side.RIGHT,	3,	5);
		schematic.placeComponent(new Ground(),					3,	9);
		
		schematic.placeComponent(new ConductorBendClockwise(),	Side.TOP, 	4,	4);
		schematic.placeComponent(new ConductorT(), 				4, 	5);
		schematic.placeComponent(new ConductorBendClockwise(), 	Side.RIGHT,	4,	6);
		
		schematic.placeComponent(new ConductorT(), Side.RIGHT,				8,	5);
		schematic.placeComponent(new ConductorBendCounterclockwise(),		8,	6);
		schematic.placeComponent(new ConductorT(), Side.TOP,				9,	5);
		schematic.placeComponent(new Conductor(),								10,	5);
		schematic.placeComponent(new ConductorT(), Side.TOP,				11,	5);
		schematic.placeComponent(new ConductorT(), Side.TOP,				13,	5);
		schematic.placeComponent(new Conductor(), Side.TOP,					13,	6);
		schematic.placeComponent(new ConductorBendClockwise(), Side.TOP,	15,	6);
		schematic.placeComponent(new ConductorT(), 							16,	6);
		schematic.placeComponent(new Ground(), 								16,	7);
		
		// The upper switch group is a MOSFET core, a diode and four connectors, all tagged "UFET";
		// the lower group below repeats the same shape four steps further along the second
		// coordinate (3 to 7, 2 to 6, 4 to 8).
		schematic.placeComponent(new MOSFETCore(), Side.RIGHT,						1,	3,	"UFET");
		schematic.placeComponent(new ConductorBendClockwise(), Side.TOP,			2,	2,	"UFET");
		schematic.placeComponent(new ConductorBendClockwise(), Side.RIGHT,			2,	4,	"UFET");
		schematic.placeComponent(new ConductorT(),									3,	2,	"UFET");
		schematic.placeComponent(new Diode(), Side.TOP,								3,	3,	"UFET");
		schematic.placeComponent(new ConductorT(),									3,	4,	"UFET");
		// Called after the group's parts are placed; only UFET, LFET, SPS and PCB get an explicit
		// key side, so L, CBULK and CMLCC keep whatever getKeySet gives by default.
		schematic.getKeySet("UFET").setKeySide(Side.LEFT);
		
		schematic.placeComponent(new MOSFETCore(), Side.RIGHT,						1,	7,	"LFET");
		schematic.placeComponent(new ConductorBendClockwise(), Side.TOP,			2,	6,	"LFET");
		schematic.placeComponent(new ConductorBendClockwise(), Side.RIGHT,			2,	8,	"LFET");
		schematic.placeComponent(new ConductorT(),									3,	6,	"LFET");
		schematic.placeComponent(new Diode(), Side.TOP,								3,	7,	"LFET");
		schematic.placeComponent(new ConductorT(),									3,	8,	"LFET");
		schematic.getKeySet("LFET").setKeySide(Side.LEFT);
		
		Resistor risen = new Resistor();
		schematic.placeComponent(risen,						5,	4,	"SPS");
		schematic.placeComponent(new ConductorT(), Side.RIGHT,				6,	3,	"SPS");
		schematic.placeComponent(new ConductorBendClockwise(), Side.BOTTOM,	6,	4,	"SPS");
		schematic.placeComponent(new Capacitor(),							7,	3,	"SPS");
		schematic.placeComponent(new ConductorT(),							8,	3,	"SPS");
		schematic.placeComponent(new Conductor(), Side.BOTTOM,				8,	4,	"SPS");
		schematic.getKeySet("SPS").setKeySide(Side.TOP);
		
		// The inductor group is a core, a conductor and a resistor in a row, the resistor lining
		// up with the DCR field of the Inductor box.
		schematic.placeComponent(new InductorCore(),					5,	6,	"L");
		schematic.placeComponent(new Conductor(),						6,	6,	"L");
		schematic.placeComponent(new Resistor(),						7,	6,	"L");
		
		// The bulk branch stacks capacitor, resistor, inductor and ground, matching the C, ESR and
		// ESL fields of the CBULK box; the CMLCC branch below drops the inductor.
		schematic.placeComponent(new CapacitorElectrolytic(), Side.TOP,	9,	6,	"CBULK");
		schematic.placeComponent(new Resistor(), Side.TOP,				9,	7,	"CBULK");
		schematic.placeComponent(new Inductor(), Side.TOP,				9,	8,	"CBULK");
		schematic.placeComponent(new Ground(),							9,	9,	"CBULK");
		
		schematic.placeComponent(new Capacitor(), Side.TOP,		11,	6,	"CMLCC");
		schematic.placeComponent(new Resistor(), Side.TOP,		11,	7,	"CMLCC");
		schematic.placeComponent(new Ground(),					11,	8,	"CMLCC");
		
		schematic.placeComponent(new Resistor(),							12,	5,	"PCB");
		schematic.getKeySet("PCB").setKeySide(Side.TOP);
	}

	/**
	 * Must run first because it creates the schematic that the other two builders use.
	 */
	private void init() {
		// Every placement in initSchematic stays within 1 to 16 on the first coordinate and 1 to 9
		// on the second.
		schematic = new SchematicGrid(18, 11);
		schematic.setPrefSize(750, 500);
		getChildren().add(schematic);
		setAlignment(Pos.CENTER);
	}

	/**
	 * Left empty; this pane only sets mouse handlers on its own child boxes.
	 */
	@Override
	public void dispose() {
		
	}
}
