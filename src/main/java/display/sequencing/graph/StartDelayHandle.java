/*
 * Square handle for a rail's start delay: connect looks up the phase's TON_DELAY register and
 * passes its continuous parameter to the handle base class through setParameter.
 */
package display.sequencing.graph;

import control.GraphHandleSquare;

import javafx.scene.paint.Paint;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public class StartDelayHandle extends GraphHandleSquare
{
    public StartDelayHandle(SequenceGraph graph, Rail rail, Paint outterRectPaint, Paint innerRectPaint)
    {
        super(graph, rail, outterRectPaint, innerRectPaint);
    }

    @Override
    public void connect(Phase phase)
    {
        Register<?> register = phase.getRegister("TON_DELAY");
        ContinuousParameter param = (ContinuousParameter)register.getParameter("TON_DELAY");
        setParameter(param);
    }
}
