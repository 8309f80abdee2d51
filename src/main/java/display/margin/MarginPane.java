/*
 * Base BorderPane for rail margin panes: it loads the Monitor stylesheet and declares title,
 * connect and disconnect hooks. dispose calls disconnect and then empties the parameters list, so
 * subclasses call super.dispose first.
 */
package display.margin;

import common.IDisposable;

import java.util.ArrayList;

import javafx.scene.layout.BorderPane;

import system.Rail;

import target.parameter.ContinuousParameter;

public abstract class MarginPane<T> extends BorderPane implements IDisposable{

	public MarginPane() {

		getStylesheets().add("app/Monitor.css");

	}



	@Override
	public void dispose() {
		
		disconnect();
		clearParameters();
		
	}
	
	public abstract String getTitle();
	
	public abstract void connect();
	public abstract void disconnect();
	
	
	

	private void clearParameters() {
		parameters.clear();
	}


	private final ArrayList<ContinuousParameter> parameters = new ArrayList<>();
	
	/**
	 * Fixed size of the meter's row and column in subclass grids.
	 */
	static final int METER_HEIGHT = 120;
	static final int METER_WIDTH = 290;
	
	
	protected Rail rail;
	

}
