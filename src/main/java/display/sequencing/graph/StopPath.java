/*
 * Draws the turn-off segment of a rail's sequence graph as a line that stays at vout until the
 * delay ends and then falls linearly to zero at the end of the fall time. The layout bindings
 * place the start and delay-end points at vout's height and both end points at the bottom of the
 * parent pane. connectToRegisters or connectToPrequel binds the time values to a phase's
 * TOFF_DELAY and TOFF_FALL parameters. pgTime, the time at which the falling line crosses
 * pgVoltage, is derived from those values, and another StopPath given this one as prequel adds it
 * to all of its own times.
 */
package display.sequencing.graph;

import display.pane.Graph;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ReadOnlyDoubleProperty;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

/**
 * A specialized Sequence graph path controller for Toff turn-off behavior.
 */
public class StopPath extends SequencePath
{
    /**
     * Holds no state of its own: vout, delayEnd, durationEnd, pgTime, pgVoltage, bounds and
     * parentHeightProperty are all inherited from SequencePath.
     */
    public StopPath(Rail rail, ReadOnlyDoubleProperty heightProperty, ReadOnlyDoubleProperty widthProperty, Graph.GraphBounds bounds)
    {
        super(rail, heightProperty, widthProperty, bounds);
    }

    @Override
    public void initChildFixedValues()
    {
        // Both end points sit one pixel above the parent's bottom edge, on its last visible row,
        // so they follow resizes but never register values.
        endYProperty().bind(parentHeightProperty.subtract(1));
        durationEndYProperty().bind(parentHeightProperty.subtract(1));
    }

    @Override
    public void initChildLayoutBindings()
    {
        // The start y is recomputed whenever vout, either y bound of the graph or the parent
        // height changes, so the level part of the trace moves with the voltage and the visible
        // range.
        startYProperty().bind(new DoubleBinding()
        {
            {
                this.bind(vout);
                this.bind(bounds.yMinProperty());
                this.bind(bounds.yMaxProperty());
                this.bind(parentHeightProperty);
            }
            @Override
            protected double computeValue()
            {
                return getYLayout(vout.get(), bounds.yMinProperty().get(), bounds.yMaxProperty().get(), parentHeightProperty.get());
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        // Uses the same computation as startY, so the segment from the start to the delay end is
        // horizontal at the vout level.
        delayEndYProperty().bind(new DoubleBinding()
        {
            {
                this.bind(vout);
                this.bind(bounds.yMinProperty());
                this.bind(bounds.yMaxProperty());
                this.bind(parentHeightProperty);
            }
            @Override
            protected double computeValue()
            {
                return getYLayout(vout.get(), bounds.yMinProperty().get(), bounds.yMaxProperty().get(), parentHeightProperty.get());
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });
    }

    /**
     * Unlike connectToPrequel, times here count from zero: delayEnd follows TOFF_DELAY directly
     * and durationEnd is delay plus fall, so a delay of 2 and a fall of 3 put the end at 5. Each
     * cast throws ClassCastException if the named parameter is not a ContinuousParameter.
     */
    @Override
    public void connectToRegisters(Phase phase)
    {
        String TOFF_DELAY = "TOFF_DELAY";
        String TOFF_FALL = "TOFF_FALL";

        Register<?> delayRegister = phase.getRegister(TOFF_DELAY);
        ContinuousParameter delayParameter = (ContinuousParameter)delayRegister.getParameter(TOFF_DELAY);
        delayEnd.bind(delayParameter.valueProperty());

        Register<?> fallRegister = phase.getRegister(TOFF_FALL);
        ContinuousParameter fallParameter = (ContinuousParameter)fallRegister.getParameter(TOFF_FALL);

        // Bind the duration to the sum of delay + fall register values
        durationEnd.bind(new DoubleBinding()
        {
            {
                this.bind(delayParameter.valueProperty());
                this.bind(fallParameter.valueProperty());
            }
            @Override
            protected double computeValue()
            {
                return delayParameter.getValue() + fallParameter.getValue();
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        // pgTime listens to vout, pgVoltage and both end times, so a change to either register or
        // to the threshold moves the crossing point.
        pgTime.bind(new DoubleBinding()
        {
            {
                this.bind(vout);
                this.bind(durationEnd);
                this.bind(delayEnd);
                this.bind(pgVoltage);
            }
            @Override
            protected double computeValue()
            {
                return getPgTime(vout.get(), delayEnd.get(), durationEnd.get(), pgVoltage.get());
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });
    }

    /**
     * Works like connectToRegisters, but every time is shifted by prequelPath.pgTime, so the delay
     * counts from the moment the earlier path crosses its threshold. Example: a prequel pgTime of
     * 4, a delay of 2 and a fall of 3 give delayEnd 6 and durationEnd 9.
     */
    @Override
    public void connectToPrequel(Phase phase, SequencePath prequelPath)
    {
        String TOFF_DELAY = "TOFF_DELAY";
        Register<?> delayRegister = phase.getRegister(TOFF_DELAY);
        ContinuousParameter delayParameter = (ContinuousParameter)delayRegister.getParameter(TOFF_DELAY);
        delayEnd.bind(new DoubleBinding()
        {
            {
                this.bind(delayParameter.valueProperty());
                this.bind(prequelPath.pgTime);
            }
            @Override
            protected double computeValue()
            {
                return delayParameter.getValue() + prequelPath.pgTime.get();
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        String TOFF_FALL = "TOFF_FALL";
        Register<?> fallRegister = phase.getRegister(TOFF_FALL);
        ContinuousParameter fallParameter = (ContinuousParameter)fallRegister.getParameter(TOFF_FALL);
        // Bind the duration to the sum of delay + fall register values
        durationEnd.bind(new DoubleBinding()
        {
            {
                this.bind(delayParameter.valueProperty());
                this.bind(fallParameter.valueProperty());
                this.bind(prequelPath.pgTime);
            }
            @Override
            protected double computeValue()
            {
                return delayParameter.getValue() + fallParameter.getValue() + prequelPath.pgTime.get();
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        pgTime.bind(new DoubleBinding()
        {
            {
                this.bind(vout);
                this.bind(fallParameter.valueProperty());
                this.bind(delayParameter.valueProperty());
                this.bind(pgVoltage);
                this.bind(prequelPath.pgTime);
            }
            @Override
            protected double computeValue()
            {
                // getPgTime runs on the unshifted times (delay, delay + fall) and the prequel's
                // pgTime is added afterwards; because the result moves one for one with both
                // times, this equals evaluating it on the shifted delayEnd and durationEnd.
                double fallValue = delayParameter.getValue() + fallParameter.getValue();
                return getPgTime(vout.get(), delayParameter.valueProperty().getValue(), fallValue, pgVoltage.get()) +
                        prequelPath.pgTime.get();
            }
            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });
    }

    /**
     * Finds where the line through (delayEnd, vout) and (durationEnd, 0) reaches pgVoltage.
     * Example: vout 1.0, delayEnd 2, durationEnd 4 and pgVoltage 0.5 give slope -0.5, then (0.5 -
     * 1.0) / -0.5 + 2 = 3. With a fall time of zero and a positive vout, the slope is negative
     * infinity and the result is delayEnd.
     */
    private double getPgTime(double vout, double delayEnd, double durationEnd, double pgVoltage)
    {
        double slope = (-vout) / (durationEnd - delayEnd);

        // y = mx + b
        return (pgVoltage - vout) / slope + delayEnd;
    }
}
