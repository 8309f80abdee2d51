/*
 * Builds the compensation tool view: a title bar on top and a grid that holds the schematic, the
 * compensation-network inputs, the plot visibility controls and a logarithmic graph. One
 * Compensation model is created in init and shared by the graph, the schematic pane and the
 * visibility control. viewSelectedRails picks the phase to show and either restores the grid or
 * removes it, and clear tears the view down.
 */
package display.compensation;

import display.compensation.computing.Compensation;
import display.pane.LogarithmicGraph;
import display.pane.ToolTitlePane;
import display.schematic.SchematicCompensationNetworkPane;

import java.util.Iterator;
import java.util.List;

import javafx.beans.value.ObservableValue;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;

import system.Device;
import system.Phase;
import system.PowerSystem;
import system.Rail;

@SuppressWarnings("unchecked")
public class CompensationPane extends BorderPane
{
	/**
	 * The model behind every child pane, created once in init and never replaced.
	 */
	private Compensation compensation;

	private SchematicCompensationNetworkPane scnPane;

    private final ToolTitlePane titlePane = new ToolTitlePane("");

	/**
	 * Kept as a field so viewSelectedRails can put the grid back after an earlier call removed it
	 * with setCenter(null).
	 */
	private final GridPane centerGridPane = new GridPane();
	
	public CompensationPane()
	{
		init();
	}

    private void init()
    {
        setPrefSize(1200, 800);
        titlePane.setPadding(new Insets(0, 0, 4, 0));
        titlePane.getButton().setVisible(false);
        setTop(titlePane);

        centerGridPane.setPadding(new Insets(2));
        setCenter(centerGridPane);
	

		LogarithmicGraph compensationGraph = LogarithmicGraph.createCompensationGraph();
		compensationGraph.setPrefSize(600, 300);
		compensationGraph.setMinSize(600, 300);
		compensationGraph.setPadding(new Insets(5));

		// A sweep from 100 Hz to 10 MHz over 501 points gives a step of log10(1e5)/500 = 0.01
		// decades, so 100 points per decade.
		compensation = new Compensation(100, 10e6, 501);
		// The graph gets the model's per-phase Triplet lists, whose gain and phase fields are the
		// model's own properties.
		compensationGraph.setData2(compensation.getData());
		
		scnPane = new SchematicCompensationNetworkPane(compensation);
		
		Pane schematicPane = scnPane.getSchematicPane();
		schematicPane.setPadding(new Insets(5));
		schematicPane.setPrefSize(850,360);
        // Layout: the schematic spans both columns of row 0, the network inputs and the visibility
        // control stack in column 0, and the graph fills column 1 across rows 1 and 2.
        GridPane.setConstraints(schematicPane, 0, 0, 2, 1);
        GridPane.setHalignment(schematicPane, HPos.LEFT);
        GridPane.setVgrow(schematicPane, Priority.NEVER);
        
		PlotVisibilityControl plotVisibilityControl = new PlotVisibilityControl(compensationGraph, compensation);
        plotVisibilityControl.setPrefSize(400, 300);
        plotVisibilityControl.setAlignment(Pos.CENTER);
        
        GridPane compNetworkPane = scnPane.getCompensationNetworkPane();
        compNetworkPane.setPadding(new Insets(5));
        compNetworkPane.setPrefSize(400, 300);
        GridPane.setConstraints(compNetworkPane, 0, 1, 1, 1);
        GridPane.setHalignment(compNetworkPane, HPos.LEFT);
        GridPane.setHgrow(compNetworkPane, Priority.NEVER);
        
		GridPane.setConstraints(plotVisibilityControl, 0, 2, 1, 1);
		GridPane.setHgrow(plotVisibilityControl, Priority.NEVER);

		GridPane.setConstraints(compensationGraph, 1, 1, 1, 2);
		GridPane.setHalignment(compensationGraph, HPos.LEFT);
        GridPane.setHgrow(compensationGraph, Priority.ALWAYS);
        // The graph is the only child allowed to grow both ways, so it takes all spare space when
        // the window resizes.
        GridPane.setVgrow(compensationGraph, Priority.ALWAYS);

        centerGridPane.getChildren().addAll(schematicPane, compNetworkPane, plotVisibilityControl, compensationGraph);
        
		// At startup every rail of the power system is offered, so the first supported rail is
		// shown.
		List<Rail> selectedRails = PowerSystem.getInstance().getRails();
		viewSelectedRails(selectedRails);

	}
    
    public void viewSelectedRails(List<Rail> railList)
    {
        Rail rail;
        Device device;
        Phase phase = null;

    	for(Iterator<Rail> iter = railList.iterator(); iter.hasNext();)    		
    	{
        	rail = iter.next();
        	// Only each rail's first device is checked, so get(0) needs every rail to list at
        	// least one device.
        	device = PowerSystem.getInstance().getDevices(rail).get(0);
    		if(device.nameProperty().get().contains("ISL6388") 
    				|| device.nameProperty().get().contains("ISL6398"))
    		{
    			phase = rail.getReferencePhase();
    			// The first matching rail wins and later rails are not examined.
    			break;
    		}
        }
    	
    	// The label may still be bound to an earlier phase name, and a bound property cannot be
    	// set, so it is unbound first.
    	titlePane.getLabel().textProperty().unbind();
        titlePane.getLabel().textProperty().set("");
        if(phase != null)
        {
	        titlePane.getLabel().textProperty().bind(phase.nameProperty());
	        setCenter(centerGridPane);
        }
        else
        {
        	// With no supported device the grid is removed and the title names the first rail's
        	// device type; an empty list leaves the title blank.
        	setCenter(null);
	        if(railList.size() > 0)
	        {
		        rail = railList.get(0);
		        titlePane.getLabel().setText(rail.getDeviceType() + " does not support this view.");
	        }
        }
        
        // Runs in both branches, so the schematic pane gets null when no supported rail was found.
        scnPane.setPhase(phase);

    }

	public SchematicCompensationNetworkPane getScnPane() {
		return scnPane;
	}
	
	public void clear()
	{
		getChildren().clear();
		scnPane.closeSendButtonThread();
	}
	
	
}
