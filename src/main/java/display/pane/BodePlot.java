/*
 * Presets a Graph, built with tick counts 4 and 13, as a 600 by 300 magnitude-versus-frequency
 * chart.
 */
package display.pane;

public class BodePlot extends Graph {

	public BodePlot() {
		super(4, 13);
		init();
	}
	
	private void init() {
		initLayout();
	}
	
	private void initLayout() {
		this.setPrefHeight(300);
		this.setPrefWidth(600);
		
		this.setYAxisLabel("Magnitude (dB)");
		this.setXAxisLabel("Frequency (Hz)");
		
		// Each set fires Graph's listeners, which rewrite the tick label text.
		this.getBounds().xMinProperty().set(1);
		this.getBounds().xMaxProperty().set(400);
		this.getBounds().yMinProperty().set(-60);
		this.getBounds().yMaxProperty().set(60);
	}

}
