/*
 * Power-off sequence graph. It builds a StopPath per rail and fixes the time axis minimum at -1.
 * It also creates stop delay and fall duration handles bound to each path's delay-end and
 * duration-end points. Unlike the power-on chaining, it links prequels in reverse of sequence
 * order.
 */
package display.sequencing.graph;

import app.ApplicationManager;

import control.GraphHandleSquare;

import javafx.collections.ObservableList;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import system.Rail;

public class StopGraph extends SequenceGraph 
{
    public StopGraph(ObservableList<Rail> rails, ObservableList<Rail> sequenceOrder)
    {
        super(rails, sequenceOrder);
    }

    @Override
    StopPath initPath(Rail rail)
    {
        return new StopPath(rail, getPlotBackground().heightProperty(), getPlotBackground().widthProperty(), getBounds());
    }

    @Override
    protected void updateSequencePaths()
    {
        // Example with order [A, B, C]: C gets no prequel, B follows C, and A follows B. Each set
        // fires the path's prequel listener, which rebinds that path's timing.
        int count = sequenceOrder.size();

        if (count > 0)
        {
            SequencePath path = railControlMap.get(sequenceOrder.get(count - 1)).getPath();
            path.prequelPath().set(null);
        }

        // The loop walks backward from the second-to-last entry, so each path is linked to the
        // entry after it in the order. With fewer than two rails, the loop does not run.
        for (int i = sequenceOrder.size() - 2; i >= 0; i--)
        {
            SequencePath previousPath = railControlMap.get(sequenceOrder.get(i + 1)).getPath();
            SequencePath path = railControlMap.get(sequenceOrder.get(i)).getPath();
            path.prequelPath().set(previousPath);
        }
    }

    @Override
    void setFixedBounds()
    {
        getBounds().xMinProperty().set(-1);
    }

    @Override
    GraphHandleSquare initDelayHandle(SequencePath path, Rail rail)
    {
        GraphHandleSquare delayHandle = new StopDelayHandle(this, rail, ApplicationManager.getInstance().getProject().getRailPaint(rail), Paint.valueOf(Color.BLACK.toString()));
        // The handle centres are bound to the path's pixel points, so the handles move whenever
        // the timing, bounds or plot size change.
        delayHandle.centerXProperty().bind(path.delayEndXProperty());
        delayHandle.centerYProperty().bind(path.delayEndYProperty());
        return delayHandle;
    }

    @Override
    GraphHandleSquare initDurationHandle(SequencePath path, Rail rail)
    {
        GraphHandleSquare durationHandle = new StopDurationHandle(this, rail, ApplicationManager.getInstance().getProject().getRailPaint(rail), Paint.valueOf(Color.BLACK.toString()));
        durationHandle.centerXProperty().bind(path.durationEndXProperty());
        durationHandle.centerYProperty().bind(path.durationEndYProperty());
        return durationHandle;
    }
}
