/*
 * Places four sub-panes in a two-by-two grid, with system settings on the left and protection
 * settings on the right, and feeds them one phase taken from a list of rails. viewSelectedRails
 * takes the reference phase of the first rail whose device type equals either of two strings. It
 * hands that phase, null when none matches, to every sub-pane. Each sub-pane ignores a null phase,
 * so its earlier rows stay visible.
 */
package display.computing;

import common.IDisposable;

import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;

import system.Phase;
import system.Rail;

/**
 * Shows the system and protection parameters, including enables and protection levels, of the first ISL6388/ISL6398 rail.
 */
public class SystemAndProtectionPane extends GridPane implements IDisposable
{
	private SystemPane systemPane;
	private SystemEnablesPane systemEnablesPane;
	private ProtectionLevelsPane protectionLevelsPane;
	private ProtectionEnablesPane protectionEnablesPane;
	
	
	public SystemAndProtectionPane()
	{
		init();
	}
	
	private void init()
	{
		this.setHgap(5);
		this.setVgap(5);
		this.setPadding(new Insets(5));
		
		ColumnConstraints columnConstraints;
		RowConstraints rowConstraints;
		
		columnConstraints = new ColumnConstraints();
		columnConstraints.setHalignment(HPos.RIGHT);
		getColumnConstraints().add(columnConstraints);
		
		columnConstraints = new ColumnConstraints();
		columnConstraints.setHalignment(HPos.LEFT);
		getColumnConstraints().add(columnConstraints);
		
		// The top row aligns its content to the bottom and the lower row to the top, so the two
		// rows of panes meet at the grid's middle.
		rowConstraints = new RowConstraints();
		rowConstraints.setValignment(VPos.BOTTOM);
		getRowConstraints().add(rowConstraints);
		
		rowConstraints = new RowConstraints();
		rowConstraints.setValignment(VPos.TOP);
		getRowConstraints().add(rowConstraints);
		
		systemPane = new SystemPane();
		systemEnablesPane = new SystemEnablesPane();
		protectionLevelsPane = new ProtectionLevelsPane();
		protectionEnablesPane = new ProtectionEnablesPane();
				
		this.add(systemPane, 0, 0);
		this.add(systemEnablesPane, 0, 1);
		
		this.add(protectionLevelsPane, 1, 0);
		this.add(protectionEnablesPane, 1, 1);
	}

	
	public void viewSelectedRails(ObservableList<Rail> railList) 
	{
		Phase phase = null;
		
		for(Rail rail : railList)
		{
			String deviceType = rail.getDeviceType();
			
			if("ISL6388".equals(deviceType) || "ISL6398".equals(deviceType))
			{
				phase = rail.getReferencePhase();
				break;
			}
		}
		
		systemPane.setPhase(phase);
		systemEnablesPane.setPhase(phase);
		protectionLevelsPane.setPhase(phase);
		protectionEnablesPane.setPhase(phase);
	}


	/**
	 * This removes the four sub-panes from the grid, though the fields still reference them.
	 */
	public void clear() 
	{
		this.getChildren().clear();		
	}


	public void dispose() 
	{
		
	}
	
}
