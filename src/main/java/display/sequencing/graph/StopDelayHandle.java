/*
 * Square handle for a rail's stop delay: connect looks up the phase's TOFF_DELAY register and
 * passes its continuous parameter to the handle base class through setParameter.
 */
package display.sequencing.graph;

import control.GraphHandleSquare;

import javafx.scene.paint.Paint;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public class StopDelayHandle extends GraphHandleSquare
{
    public StopDelayHandle(SequenceGraph graph, Rail rail, Paint outterRectPaint, Paint innerRectPaint)
    {
        super(graph, rail, outterRectPaint, innerRectPaint);
    }

    @Override
    public void connect(Phase phase)
    {
        Register<?> register = phase.getRegister("TOFF_DELAY");
        ContinuousParameter param = (ContinuousParameter)register.getParameter("TOFF_DELAY");
        setParameter(param);
    }
}
