/*
 * Draws one rail's sequencing waveform as a path whose key points (delay end, duration end,
 * power-good) are pixel positions bound to time and voltage values. The constructor runs init,
 * which sets the stroke and the fixed points, binds each point through getLayout to the graph
 * bounds and parent size, and installs listeners on the rail's reference phase and on the prequel
 * path. It then connects to the current reference phase if there is one. connect binds vout and
 * pgVoltage to phase registers, then hands timing to a subclass: either from the registers alone
 * or offset by the prequel path. disconnect drops the data bindings; dispose also removes both
 * listeners and the pixel bindings.
 */
package display.sequencing.graph;

import app.ApplicationManager;

import common.IDisposable;

import connect.PhaseConnectable;

import display.pane.Graph;

import event.ReferenceListener;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.Phase;
import system.Rail;

import target.commandInstance.Register;
import target.parameter.ContinuousParameter;

public abstract class SequencePath extends BaseSequencePath implements PhaseConnectable, IDisposable
{
    final Rail rail;
    final Graph.GraphBounds bounds;

    final ReadOnlyDoubleProperty parentHeightProperty;
    final ReadOnlyDoubleProperty parentWidthProperty;

    public SequencePath(Rail rail, ReadOnlyDoubleProperty parentHeightProperty, ReadOnlyDoubleProperty parentWidthProperty,Graph.GraphBounds bounds)
    {
        this.rail = rail;
        this.parentHeightProperty =  parentHeightProperty;
        this.parentWidthProperty = parentWidthProperty;
        this.bounds = bounds;

        // init calls the abstract initChildFixedValues and initChildLayoutBindings while this
        // constructor runs, before any subclass constructor body or subclass field initializer, so
        // overrides may rely only on fields of this class, which are already set by then.
        init();
    }

    private void init()
    {
        // The stroke uses the project's paint for this rail, the same paint the graphs give this
        // rail's handles.
        setStroke(ApplicationManager.getInstance().getProject().getRailPaint(rail));

        initFixedValues();
        initLayoutBindings();
        initReferenceListener();
        initPrequelListener();
        // Both listeners exist before the first connect, so later changes of reference phase or
        // prequel rebind the path. With no reference phase, the data properties stay unbound at 0.
        if (rail.getReferencePhase() != null)
        {
            connect(rail.getReferencePhase());
        }
    }

    private void initFixedValues()
    {
        // The path always spans the full plot width: x 0 at the left and width minus 1 (the last
        // pixel column) at the right.
        startXProperty().set(0);
        endXProperty().bind(parentWidthProperty.subtract(1));
        initChildFixedValues();
    }

    private void initLayoutBindings()
    {
        // Each point binding turns a data value into a pixel coordinate and depends on the value,
        // both bounds of its axis and the parent size, so resizing the pane or changing the bounds
        // moves the point. Each dispose override releases those dependencies.
        delayEndXProperty().bind(new DoubleBinding()
        {
            {
                bind(delayEnd);
                bind(bounds.xMinProperty());
                bind(bounds.xMaxProperty());
                bind(parentWidthProperty);
            }

            @Override
            protected double computeValue()
            {
                return getXLayout(delayEnd.get(), bounds.xMinProperty().get(), bounds.xMaxProperty().get(), parentWidthProperty.get());
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        durationEndXProperty().bind(new DoubleBinding()
        {
            {
                bind(durationEnd);
                bind(bounds.xMinProperty());
                bind(bounds.xMaxProperty());
                bind(parentWidthProperty);
            }

            @Override
            protected double computeValue()
            {
                return getXLayout(durationEnd.get(), bounds.xMinProperty().get(), bounds.xMaxProperty().get(), parentWidthProperty.get());
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        powerGoodXProperty().bind(new DoubleBinding()
        {
            {
                bind(pgTime);
                bind(bounds.xMinProperty());
                bind(bounds.xMaxProperty());
                bind(parentWidthProperty);
            }

            @Override
            protected double computeValue()
            {
                return getXLayout(pgTime.get(), bounds.xMinProperty().get(), bounds.xMaxProperty().get(), parentWidthProperty.get());
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });

        // getYLayout inverts the axis, so a higher power-good voltage places the point higher on
        // screen.
        powerGoodYProperty().bind(new DoubleBinding()
        {
            {
                bind(pgVoltage);
                bind(bounds.yMinProperty());
                bind(bounds.yMaxProperty());
                bind(parentHeightProperty);
            }

            @Override
            protected double computeValue()
            {
                return getYLayout(pgVoltage.get(), bounds.yMinProperty().get(), bounds.yMaxProperty().get(), parentHeightProperty.get());
            }

            @Override
            public void dispose()
            {
                unbind();
                super.dispose();
            }
        });        

        initChildLayoutBindings();
    }    

    private void initReferenceListener()
    {
        // The listener is kept in a field so that removeBindingAndListeners can detach this same
        // instance from the rail's referencePhase property.
        phaseChangeListener = new ReferenceListener(this);
        rail.referencePhase().addListener(phaseChangeListener);
    }

    private void initPrequelListener()
    {
        // On a new prequel, every data binding is dropped and rebuilt against the reference phase,
        // so timing follows the new predecessor. With no reference phase, the properties stay
        // unbound after the message is printed.
        prequelPathChangeListener = new ChangeListener<SequencePath>()
        {
            @Override
            public void changed(ObservableValue<? extends SequencePath> observable, SequencePath oldPrequel, SequencePath newPrequel) 
            {
                unbindProperties();
                if (rail.getReferencePhase() == null)
                {
                    System.out.println("Reference phase is null!");
                    return;
                }
                connect(rail.getReferencePhase());
            }
        };
        prequelPath.addListener(prequelPathChangeListener);
    }

    /**
     * Subclass hooks called once from init: the first sets points that never depend on data, the
     * second binds the y positions that depend on data.
     */
    public abstract void initChildFixedValues();
    public abstract void initChildLayoutBindings();

    @Override
    public void connect(Phase phase)
    {
        // Registers and parameters are looked up by name, and each parameter is cast to
        // ContinuousParameter. vout and pgVoltage are bound the same way whether or not there is a
        // prequel.
        Register<?> voutRegister = phase.getRegister("VOUT_COMMAND");
        ContinuousParameter voutParameter = (ContinuousParameter)voutRegister.getParameter("VOUT_COMMAND");
        vout.bind(voutParameter.valueProperty());

        Register<?> pgRegister = phase.getRegister("POWER_GOOD_ON");
        ContinuousParameter pgParameter = (ContinuousParameter)pgRegister.getParameter("POWER_GOOD_ON");
        pgVoltage.bind(pgParameter.valueProperty());

        if (prequelPath.get() == null)
        {
            // Connect to the root phase registers
            connectToRegisters(phase);
        }
        else
        {
            // Connect relative to the prequel path's timing
            connectToPrequel(phase, prequelPath.get());
        }
    }

    public abstract void connectToPrequel(Phase phase, SequencePath prequelPath);
    public abstract void connectToRegisters(Phase phase);

    /**
     * Only the data properties are unbound, and they keep their last values. The pixel bindings
     * from initLayoutBindings stay in place and keep following them.
     */
    public void unbindProperties()
    {
        vout.unbind();

        pgVoltage.unbind();
        pgTime.unbind();

        durationEnd.unbind();
        delayEnd.unbind();
    }

    /**
     * Screen y grows downward, so the y mapping is inverted, while x is not.
     */
    double getYLayout(double value, double min, double max, double layoutLength)
    {
        return getLayout(value, min, max, layoutLength, true);        
    }

    double getXLayout(double value, double min, double max, double layoutLength)
    {
        return getLayout(value, min, max, layoutLength, false);        
    }

    /**
     * Worked example with min 0, max 10 and length 200: value 5 gives offset 0.5, so x is 100 and
     * y is 100; value 15 clamps to 1, giving x 200 and y 0; value -3 clamps to 0, giving x 0 and y
     * 200. Because the range is an absolute value, swapped bounds do not flip the sign of the
     * range.
     */
    private double getLayout(double value, double min, double max, double layoutLength, boolean invert)        
    {
        //                    (y value - min)
        // layoutLength *  ------------------
        //                 ((max - min) - 0)
        double range = Math.abs(max - min);
        // When min equals max, the division gives infinity, which is then clamped, or NaN when
        // value equals min; NaN passes both checks unchanged.
        double offset = (value - min)/range;

        if (offset > 1)
        {
            offset = 1.0;
        }
        else if (offset < 0.0)
        {
            offset = 0.0;
        }

        if (invert)
        {
            return layoutLength - (layoutLength * offset);
        }            

        return layoutLength * offset;
    }  

    /**
     * These data-space values are bound in connect and its subclass hooks. The layout bindings
     * convert them to pixels.
     */
    final SimpleDoubleProperty vout = new SimpleDoubleProperty();
    final SimpleDoubleProperty pgVoltage = new SimpleDoubleProperty();
    final SimpleDoubleProperty pgTime = new SimpleDoubleProperty();
    final SimpleDoubleProperty delayEnd = new SimpleDoubleProperty();
    final SimpleDoubleProperty durationEnd = new SimpleDoubleProperty();

    public SimpleDoubleProperty voutProperty()
    {
        return vout;
    }

    public SimpleDoubleProperty pgVoltageProperty()
    {
        return pgVoltage;
    }

    public SimpleDoubleProperty pgTimeProperty()
    {
        return pgTime;
    }

    public SimpleDoubleProperty delayEndProperty()
    {
        return delayEnd;
    }

    public SimpleDoubleProperty durationEndProperty()
    {
        return durationEnd;
    }

    @Override
    public void disconnect()
    {
        unbindProperties();
    }

    /**
     * The path whose power-good time this path's timing follows. Null means timing comes from the
     * phase registers alone. Setting it fires the listener from initPrequelListener.
     */
    private final SimpleObjectProperty<SequencePath> prequelPath = new SimpleObjectProperty<SequencePath>();
    public SimpleObjectProperty<SequencePath> prequelPath()
    {
        return prequelPath;
    }

    /**
     * Both listeners are detached first, so later prequel or reference-phase changes no longer
     * reconnect this path. The data bindings and every pixel binding are then dropped.
     */
    private void removeBindingAndListeners()
    {
        prequelPath.removeListener(prequelPathChangeListener);
        rail.referencePhase().removeListener(phaseChangeListener);

        disconnect();

        startXProperty().unbind();
        startYProperty().unbind();
        endXProperty().unbind();
        endYProperty().unbind();

        durationEndXProperty().unbind();
        durationEndYProperty().unbind();

        delayEndXProperty().unbind();
        delayEndYProperty().unbind();

        powerGoodXProperty().unbind();
        powerGoodYProperty().unbind();
    }

    @Override
    public void dispose()
    {
        removeBindingAndListeners();
    }

    private ChangeListener<Phase> phaseChangeListener;
    private ChangeListener<SequencePath> prequelPathChangeListener;
}
