/*
 * Power-on sequence graph. It builds a StartPath per rail, sized by the plot background and
 * sharing the graph bounds, and fixes the time axis minimum at 0. It also creates start delay and
 * rise duration handles, each outlined in the rail's paint with a black inner square.
 */
package display.sequencing.graph;

import app.ApplicationManager;

import control.GraphHandleSquare;

import javafx.collections.ObservableList;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import system.Rail;

public class StartGraph extends SequenceGraph
{
    public StartGraph(ObservableList<Rail> sequenceRails, ObservableList<Rail> sequenceOrder)
    {
        super(sequenceRails, sequenceOrder);
    }

    @Override
    SequencePath initPath(Rail rail)
    {
        // The path's points follow the plot background's size, so resizing the plot re-lays out
        // the waveform.
        return new StartPath(rail, getPlotBackground().heightProperty(), getPlotBackground().widthProperty(), getBounds());
    }

    @Override
    void setFixedBounds()
    {
        // This is the start so no time can exist in the past
        getBounds().xMinProperty().set(0);
    }

    @Override
    GraphHandleSquare initDelayHandle(SequencePath path, Rail rail)
    {
        GraphHandleSquare delayHandle = new StartDelayHandle(this, rail, ApplicationManager.getInstance().getProject().getRailPaint(rail), Paint.valueOf(Color.BLACK.toString()));
        // The handle centres are bound rather than set, so each handle follows its path point
        // through every data, bounds or size change.
        delayHandle.centerXProperty().bind(path.delayEndXProperty());
        delayHandle.centerYProperty().bind(path.delayEndYProperty());
        return delayHandle;
    }

    @Override
    GraphHandleSquare initDurationHandle(SequencePath path, Rail rail)
    {
        GraphHandleSquare durationHandle = new StartDurationHandle(this, rail, ApplicationManager.getInstance().getProject().getRailPaint(rail), Paint.valueOf(Color.BLACK.toString()));
        durationHandle.centerXProperty().bind(path.durationEndXProperty());
        durationHandle.centerYProperty().bind(path.durationEndYProperty());
        return durationHandle;
    }
}
