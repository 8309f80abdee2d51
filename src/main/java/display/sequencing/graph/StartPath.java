/*
 * Power-on waveform for one rail: it sits on the bottom row from x 0 through the end of the
 * turn-on delay, then rises to the commanded output voltage at the end of the rise and stays there
 * to the right edge. Without a prequel, times come from the TON_DELAY and TON_RISE registers. With
 * a prequel, every time is shifted by the prequel's power-good time, which chains rails in
 * sequence order.
 */
package display.sequencing.graph;

import display.pane.Graph;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ReadOnlyDoubleProperty;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public class StartPath extends SequencePath 
{
    public StartPath(Rail rail, ReadOnlyDoubleProperty heightProperty, ReadOnlyDoubleProperty widthProperty,Graph.GraphBounds bounds)
    {
        super(rail, heightProperty, widthProperty, bounds);
    }

    @Override
    public void initChildFixedValues()
    {
        // Height minus 1 is the bottom pixel row, so the waveform is flat at the bottom from its
        // start through the delay end, whatever the y bounds are.
        startYProperty().bind(parentHeightProperty.subtract(1));
        delayEndYProperty().bind(parentHeightProperty.subtract(1));
    }

    @Override
    public void initChildLayoutBindings()
    {
        // The end point and the duration-end point both track vout, so the segment after the rise
        // is level at the output voltage.
        endYProperty().bind(new DoubleBinding()
        {
            {
                bind(vout);
                bind(bounds.yMinProperty());
                bind(bounds.yMaxProperty());
                bind(parentHeightProperty);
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

        durationEndYProperty().bind(new DoubleBinding()
        {
            {
                bind(vout);
                bind(bounds.yMinProperty());
                bind(bounds.yMaxProperty());
                bind(parentHeightProperty);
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

    @Override
    public void connectToRegisters(Phase phase)
    {
        Register<?> delayRegister = phase.getRegister("TON_DELAY");
        ContinuousParameter delayParameter = (ContinuousParameter)delayRegister.getParameter("TON_DELAY");

        delayEnd.bind(delayParameter.valueProperty());

        Register<?> riseRegister = phase.getRegister("TON_RISE");
        ContinuousParameter riseParameter = (ContinuousParameter)riseRegister.getParameter("TON_RISE");

        // Example: a delay of 2 and a rise of 5 give a duration end of 7.
        durationEnd.bind(new DoubleBinding(){
            {
                bind(delayParameter.valueProperty());
                bind(riseParameter.valueProperty());
            }

            @Override
            protected double computeValue() 
            {
                return delayParameter.getValue() + riseParameter.getValue();
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }            
        });

        // The binding depends on delayEnd and durationEnd as bound above, so a register change
        // propagates to the power-good time.
        pgTime.bind(new DoubleBinding(){
            {
                bind(vout);
                bind(durationEnd);
                bind(delayEnd);
                bind(pgVoltage);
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

    @Override
    public void connectToPrequel(Phase phase, SequencePath prequelPath)
    {
        Register<?> delayRegister = phase.getRegister("TON_DELAY");
        ContinuousParameter delayParameter = (ContinuousParameter)delayRegister.getParameter("TON_DELAY");

        // The delay counts from the prequel's power-good time: with a prequel pgTime of 10 and a
        // delay of 2, delayEnd is 12.
        delayEnd.bind(new DoubleBinding(){
            {
                bind(delayParameter.valueProperty());
                bind(prequelPath.pgTime);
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

        Register<?> riseRegister = phase.getRegister("TON_RISE");
        ContinuousParameter riseParameter = (ContinuousParameter)riseRegister.getParameter("TON_RISE");

        // With the same numbers and a rise of 5, durationEnd is 2 + 5 + 10 = 17.
        durationEnd.bind(new DoubleBinding(){
            {
                bind(delayParameter.valueProperty());
                bind(riseParameter.valueProperty());
                bind(prequelPath.pgTime);
            }

            @Override
            protected double computeValue() 
            {
                return delayParameter.getValue() + riseParameter.getValue() + prequelPath.pgTime.get();
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }            
        });

        // The value is computed from the raw register values and then shifted once by the
        // prequel's pgTime. delayEnd and durationEnd are not used because they already include
        // that offset.
        pgTime.bind(new DoubleBinding(){
            {
                bind(vout);
                bind(riseParameter.valueProperty());
                bind(delayParameter.valueProperty());
                bind(pgVoltage);
                bind(prequelPath.pgTime);
            }

            @Override
            protected double computeValue()
            {
                double durationEnd = delayParameter.getValue() + riseParameter.getValue();
                // Example: vout 5, delay 2, rise 5 and pgVoltage 3 give 3 / (5 / 5) + 2 = 5;
                // adding a prequel pgTime of 10 gives 15.
                return getPgTime(vout.get(), delayParameter.valueProperty().getValue(), durationEnd, pgVoltage.get()) + prequelPath.pgTime.get();
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }            
        });
    }

    // Currently calculates pg on time using the average slope
    private double getPgTime(double vout, double delayEnd, double durationEnd, double pgVoltage) 
    {
        // The ramp is treated as linear from 0 at delayEnd to vout at durationEnd. With a rise of
        // 0, the slope is infinite and power-good lands at delayEnd for a positive vout.
        double slope = vout/(durationEnd - delayEnd);
        return ((pgVoltage / slope) + delayEnd);
    }     
}
