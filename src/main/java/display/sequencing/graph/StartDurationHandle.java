/*
 * Square handle for a rail's rise duration: connect looks up the phase's TON_RISE register and
 * passes its continuous parameter to the handle base class through setParameter.
 */
package display.sequencing.graph;

import control.GraphHandleSquare;

import javafx.scene.paint.Paint;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public class StartDurationHandle extends GraphHandleSquare 
{
    public StartDurationHandle(SequenceGraph graph, Rail rail, Paint outterRectPaint, Paint innerRectPaint)
    {
        super(graph, rail, outterRectPaint, innerRectPaint);
    }

    @Override
    public void connect(Phase phase)
    {
        Register<?> register = phase.getRegister("TON_RISE");
        ContinuousParameter param = (ContinuousParameter)register.getParameter("TON_RISE");
        setParameter(param);
    }
}
