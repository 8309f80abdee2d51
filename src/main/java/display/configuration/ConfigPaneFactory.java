/*
 * Builds the concrete configuration pane for a pane type and a target rail. Without a rail it
 * returns a "Not Available" holder. Otherwise PowerTrain, Transient, DVID, AutoPhaseDropping and
 * LoopConfigurationRegisters get their dedicated panes, and every other type gets a holder
 * labelled with the type's display text.
 */
package display.configuration;

import display.configuration.ConfigPane.ConfigPaneType;
import display.thor.AutoPhasePane;
import display.thor.DVIDPane;
import display.thor.LoopConfigPane;
import display.thor.PowerTrainPane;
import display.thor.TransientBlockPane;

import system.Rail;

public class ConfigPaneFactory
{

	public static IConfigPane createConfigPane(ConfigPaneType type, Rail rail)
	{
		// This default is returned unchanged when rail is null, and is kept if the switch matches
		// no case.
		IConfigPane pane = new ConfigHolderPane("Not Available");
		
		if (rail == null)
		{
			return pane;
		}
		
		// Prints one line to standard output for each pane built, naming the rail.
		System.out.println("creating ConfigPane for " + rail.nameProperty().get() + " ... ");

		// Callers cast the result to a JavaFX Pane, so every branch must produce a Pane subclass;
		// ConfigHolderPane qualifies by extending BorderPane.
		switch (type)
		{
		case Configuration:
			pane = new ConfigHolderPane(type.toString());
			break;
		case PowerTrain:
			pane = new PowerTrainPane();
			break;
		case Loop:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Transient:
			pane = new TransientBlockPane();
			break;
		case DVID:
			pane = new DVIDPane();
			break;
		case AutoPhaseDropping:
			pane = new AutoPhasePane();
			break;
		case LoopConfigurationRegisters:
			pane = new LoopConfigPane();
			break;
		case TemperatureCompensation:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Faults:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Settings:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Responses:
			pane = new ConfigHolderPane(type.toString());
			break;
		case BlackBox:
			pane = new ConfigHolderPane(type.toString());
			break;
		case MemoryConfig:
			pane = new ConfigHolderPane(type.toString());
			break;
		case BlackBoxInfo:
			pane = new ConfigHolderPane(type.toString());
			break;
		case SaveRestore:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Advanced:
			pane = new ConfigHolderPane(type.toString());
			break;
		case Address:
			pane = new ConfigHolderPane(type.toString());
			break;
		case ManualLoopControls:
			pane = new ConfigHolderPane(type.toString());
			break;

		default:
			break;
		}

		return pane;
	}
}
