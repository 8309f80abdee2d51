/*
 * Arranges four parameter sub-panes in a two-by-two grid and refreshes all of them from one phase
 * chosen out of a list of rails. viewSelectedRails picks the reference phase of the first rail
 * whose device type matches one of two strings, then passes it, possibly null, to each sub-pane's
 * setPhase. The left column aligns right and the right column aligns left, so the two columns meet
 * at the middle. The top row aligns to the bottom and the bottom row to the top, so the rows also
 * meet in the middle.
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

public class DvidEtcPane extends GridPane implements IDisposable
{
	private DvidPane dvidPane;
	private PsTransitionCompensationPane psTransitionCompensationPane;
	private IoutCalibrationPane ioutCalibrationPane;
	private PhaseBalancePane phaseBalancePane;
	
	public DvidEtcPane()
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
		
		rowConstraints = new RowConstraints();
		rowConstraints.setValignment(VPos.BOTTOM);
		getRowConstraints().add(rowConstraints);
		
		rowConstraints = new RowConstraints();
		rowConstraints.setValignment(VPos.TOP);
		getRowConstraints().add(rowConstraints);
		
		dvidPane = new DvidPane();
		psTransitionCompensationPane = new PsTransitionCompensationPane();
		ioutCalibrationPane = new IoutCalibrationPane();
		phaseBalancePane = new PhaseBalancePane();
				
		this.add(dvidPane, 0, 0);
		this.add(psTransitionCompensationPane, 0, 1);
		
		this.add(ioutCalibrationPane, 1, 0);
		this.add(phaseBalancePane, 1, 1);
	}
	
	public void viewSelectedRails(ObservableList<Rail> railList) 
	{
		Phase phase = null;
		
		for(Rail rail : railList)
		{
			String deviceType = rail.getDeviceType();
			
			// Putting the literal on the left keeps a null device type from throwing; the first
			// match wins and the loop stops.
			if("ISL6388".equals(deviceType) || "ISL6398".equals(deviceType))
			{
				phase = rail.getReferencePhase();
				break;
			}
		}
		
		dvidPane.setPhase(phase);
		psTransitionCompensationPane.setPhase(phase);
		ioutCalibrationPane.setPhase(phase);
		phaseBalancePane.setPhase(phase);
	}

	public void clear() 
	{
		this.getChildren().clear();
	}

	
	public void dispose() 
	{
	
		
	}
	
}
