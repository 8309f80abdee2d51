/*
 * Builds a right-aligned, four-column text field styled by a stylesheet and style class loaded
 * from resources beside the class.
 */
package display.components.lcd;

import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.text.Font;

public class LCDTextField extends TextField {

	private static Font lcdFont;
	
	public LCDTextField() {
		super();
		init();
	}

	public LCDTextField(String initialText) {
		super(initialText);
		init();
	}
	
	public LCDTextField(String initialText, boolean editable) {
		super(initialText);
		setEditable(editable);
		init();
	}
	
	private void init()
	{
		// The font is loaded once into a static field that all instances share; later
		// constructions skip the load while it is non-null.
		if(lcdFont == null) lcdFont = Font.loadFont(this.getClass().getResourceAsStream("LiquidCrystal-ExBold.otf"), 12);
		
		this.getStylesheets().add(this.getClass().getResource("lcd-text-field.css").toExternalForm());
		this.getStyleClass().add("lcd-text-field");
		this.setAlignment(Pos.BASELINE_RIGHT);
		this.setPrefColumnCount(4);
		// Negative infinity is the Region USE_PREF_SIZE value, so the field never grows past its
		// preferred size.
		this.setMaxSize(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
	}
	
}
