/*
 * Binds the row's delay and duration text fields to the TOFF_DELAY and TOFF_FALL parameters of a
 * phase, each found in the register of the same name. Each disconnect method removes the binding
 * its connect method made, so it needs the same phase to reach the same parameter.
 */
package display.sequencing.data;

import connect.TargetConnector;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public class StopRailPane extends SequenceRailPane 
{
	protected StopRailPane(Rail rail, SequencingView railsView) 
	{
		super(rail, railsView);
	}

	@Override
	public void connectDelayField(Phase phase) 
	{
		Register<?> tonRegister = phase.getRegister("TOFF_DELAY");
		// The cast requires the register to hold a continuous parameter under that name. The field
		// is given the parameter's units.
		ContinuousParameter parameter = (ContinuousParameter)tonRegister.getParameter("TOFF_DELAY");
		TargetConnector.connectTextField(parameter, parameter.getUnits(), getDelayField(), true);
	}

	@Override
	public void connectDurationField(Phase phase)
	{
		Register<?> tonRegister = phase.getRegister("TOFF_FALL");
		ContinuousParameter parameter = (ContinuousParameter)tonRegister.getParameter("TOFF_FALL");
		TargetConnector.connectTextField(parameter, parameter.getUnits(), getDurationField(), true);

	}

	@Override
	public void disconnectDelayField(Phase phase)
	{
		Register<?> tonRegister = phase.getRegister("TOFF_DELAY");
		ContinuousParameter parameter = (ContinuousParameter)tonRegister.getParameter("TOFF_DELAY");
		TargetConnector.disconnectTextField(parameter, getDelayField());
	}

	@Override
	public void disconnectDurationField(Phase phase)
	{
		Register<?> tonRegister = phase.getRegister("TOFF_FALL");
		ContinuousParameter parameter = (ContinuousParameter)tonRegister.getParameter("TOFF_FALL");
		TargetConnector.disconnectTextField(parameter, getDurationField());
	}	
}
