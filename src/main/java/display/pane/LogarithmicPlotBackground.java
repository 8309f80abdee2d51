/*
 * Draws a black plot pane with gain and phase grid lines on a linear vertical scale and frequency
 * grid lines on a log2(1 + f) horizontal scale, and overlays response curves on them. The
 * constructor builds each grid line as a Line whose coordinates are bound to the pane's width or
 * height, so the grid follows resizing. The DoubleBinding inner classes apply the same mapping to
 * path points. setData adds one white gain curve that is resampled once per horizontal pixel when
 * the pane is resized. setData2 adds six coloured gain and phase path pairs whose visibility
 * follows the twelve visibility flags.
 */
package display.pane;

import display.compensation.computing.Compensation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.Rectangle;

import test.ComplexFrequencyFunction;

public class LogarithmicPlotBackground extends Pane
{
	/**
	 * The gain and phase arrays are read in parallel. Each index yields one Line, placed by its
	 * gain value and registered under both the gain key and the phase key. majorPhaseLines
	 * therefore needs at least as many entries as majorGainLines, and minorPhaseLines as many as
	 * minorGainLines.
	 */
	public LogarithmicPlotBackground(final double minFrequency, final double maxFrequency, final double[] majorFrequencyLines, final double[] minorFrequencyLines, final double minGain, final double maxGain, final double minPhase, final double maxPhase, final double[] majorGainLines, final double[] minorGainLines, final double[] majorPhaseLines, final double[] minorPhaseLines)
	{
		setStyle("-fx-background-color: black");
		// Slots 0–5 hold the gain-curve flags and slots 6–11 the phase-curve flags; all of them
		// start visible.
		for (int i = 0; i < 12; i++)
		{
			visibility[i] = new SimpleBooleanProperty(true);
		}

		this.minFrequency = minFrequency;
		this.maxFrequency = maxFrequency;
		this.minGain = minGain;
		this.maxGain = maxGain;
		this.minPhase = minPhase;
		this.maxPhase = maxPhase;

		// The +1 keeps a frequency of 0 at log2(1) = 0 rather than negative infinity. For example,
		// 0 and 1023 cache as 0 and 10.
		log2of1plusMinFrequency = log2(1 + minFrequency);
		log2of1plusMaxFrequency = log2(1 + maxFrequency);

		// HORIZONTAL LINES
		for (int i = 0; i < majorGainLines.length; i++)
		{
			final double gain = majorGainLines[i];
			final double phase = majorPhaseLines[i];

			Line line = new Line();
			line.setStroke(majorPaint);
			// Keys are boxed doubles, so a later lookup must pass exactly the same double value. A
			// repeated value replaces the map entry, but the earlier Line stays on screen.
			majorGainPlotLines.put(gain, line);
			majorPhasePlotLines.put(phase, line);
			getChildren().add(line);
			// The line's height comes from its gain alone; the phase key only lets callers find
			// the same line by phase.
			bindHorzLine(line, gain);
		}

		for (int i = 0; i < minorGainLines.length; i++)
		{
			final double gain = minorGainLines[i];
			final double phase = minorPhaseLines[i];

			Line line = new Line();
			line.setStroke(minorPaint);
			minorGainPlotLines.put(gain, line);
			minorPhasePlotLines.put(phase, line);
			getChildren().add(line);
			bindHorzLine(line, gain);
		}

		// VERTICAL LINES
		for (final double line : majorFrequencyLines)
		{
			Line lineShape = new Line();
			lineShape.setStroke(majorPaint);
			vMajorPlotLines.put(line, lineShape);
			getChildren().add(lineShape);
			bindVertLine(lineShape, line);
		}

		for (final double line : minorFrequencyLines)
		{
			Line lineShape = new Line();
			lineShape.setStroke(minorPaint);
			vMinorPlotLines.put(line, lineShape);
			getChildren().add(lineShape);
			bindVertLine(lineShape, line);
		}

		// The clip rectangle tracks the pane size, so curve points outside the gain, phase or
		// frequency range are not painted outside the pane.
		setClip(clipRectangle);
		clipRectangle.heightProperty().bind(heightProperty());
		clipRectangle.widthProperty().bind(widthProperty());
	}

	/**
	 * Major lines are checked first, so a value present in both maps returns the major line; the
	 * result is null when neither map has it.
	 */
	public Line getGainPlotLine(final double gain)
	{
		Line line = majorGainPlotLines.get(gain);
		if (line == null)
		{
			line = minorGainPlotLines.get(gain);
		}
		return line;
	}

	public Line getPhasePlotLine(final double phase)
	{
		Line line = majorPhasePlotLines.get(phase);
		if (line == null)
		{
			line = minorPhasePlotLines.get(phase);
		}
		return line;
	}

	public Line getVerticalPlotLine(final double x)
	{
		Line line = vMajorPlotLines.get(x);
		if (line == null)
		{
			line = vMinorPlotLines.get(x);
		}
		return line;
	}

	/**
	 * The size listeners and the white path are attached only on the first call, detected by the
	 * path's presence among the children. Later calls only swap the function the listener samples
	 * on the next resize.
	 */
	public void setData(final ComplexFrequencyFunction data)
	{
		this.data = data;
		if (!getChildren().contains(path))
		{
			widthProperty().addListener(sizeListener);
			heightProperty().addListener(sizeListener);
			getChildren().add(path);
		}
	}

	/**
	 * Reads the first six lists, and each must hold at least one triplet. List i gets colour
	 * dataPaint[i], a solid gain path and a dashed phase path (2 on, 5 off, width 2). Every point
	 * is bound, so it moves with resizing without resampling. Each call adds new paths rather than
	 * replacing earlier ones.
	 */
	public void setData2(final List<List<Compensation.Triplet>> data2s)
	{
		for (int i = 0; i < 6; i++)
		{
			final List<Compensation.Triplet> triplets = data2s.get(i);
			Compensation.Triplet triplet0 = triplets.get(0);

			Path gainPath = new Path();
			gainPath.visibleProperty().bind(plotVisibilityProperty(false, i));
			gainPath.setStroke(dataPaint[i]);
			gainPath.setFill(null);
			getChildren().add(gainPath);

			MoveTo gainMoveTo = new MoveTo();
			gainMoveTo.xProperty().bind(new FrequencyToXLayoutBinding(triplet0.f));
			gainMoveTo.yProperty().bind(new GainToYLayoutBinding(triplet0.g));
			gainPath.getElements().add(gainMoveTo);

			Path phasePath = new Path();
			phasePath.visibleProperty().bind(plotVisibilityProperty(true, i));
			phasePath.setStroke(dataPaint[i]);
			phasePath.setStrokeWidth(2);
			phasePath.setFill(null);
			phasePath.getStrokeDashArray().addAll(2.0, 5.0);
			getChildren().add(phasePath);

			MoveTo phaseMoveTo = new MoveTo();
			phaseMoveTo.xProperty().bind(new FrequencyToXLayoutBinding(triplet0.f));
			phaseMoveTo.yProperty().bind(new PhaseToYLayoutBinding(triplet0.ph));
			phasePath.getElements().add(phaseMoveTo);

			for (int j = 1; j < triplets.size(); j++)
			{
				Compensation.Triplet triplet = triplets.get(j);

				LineTo gainLineTo = new LineTo();
				gainLineTo.xProperty().bind(new FrequencyToXLayoutBinding(triplet.f));
				gainLineTo.yProperty().bind(new GainToYLayoutBinding(triplet.g));
				gainPath.getElements().add(gainLineTo);

				LineTo phaseLineTo = new LineTo();
				phaseLineTo.xProperty().bind(new FrequencyToXLayoutBinding(triplet.f));
				phaseLineTo.yProperty().bind(new PhaseToYLayoutBinding(triplet.ph));
				phasePath.getElements().add(phaseLineTo);
			}
		}
	}

	/**
	 * Phase curves sit six slots after their gain curve. For example, phase index 2 maps to slot
	 * 8.
	 */
	public BooleanProperty plotVisibilityProperty(final boolean phase, final int index)
	{
		final int j = index + (phase ? 6 : 0);
		return visibility[j];
	}

	/**
	 * A shared constant used to build the bound expression 1 − fraction.
	 */
	private static SimpleDoubleProperty ONE = new SimpleDoubleProperty(1);

	private void bindHorzLine(final Line line, final double gain)
	{
		line.startXProperty().set(0);
		line.endXProperty().bind(widthProperty());
		// The gain fraction is a fixed number, and y = (1 − fraction)·height, so maxGain lies at
		// the top and minGain at the bottom. With a gain range of −40..20, a gain of 0 and a
		// height of 300, the fraction is 2/3 and y = 100.
		line.startYProperty().bind(ONE.subtract(new SimpleDoubleProperty((gain - minGain) / (maxGain - minGain))).multiply(heightProperty()));
		line.endYProperty().bind(line.startYProperty());
	}

	private void bindVertLine(final Line line, final double frequency)
	{
		line.startYProperty().set(0);
		line.endYProperty().bind(heightProperty());
		// The x position is recomputed from the current width whenever it changes.
		line.startXProperty().bind(new FrequencyToXLayoutBinding(frequency));
		line.endXProperty().bind(line.startXProperty());
	}

	private double log2(final double value)
	{
		return Math.log(value) / Math.log(2);
	}

	/**
	 * Inverts frequencyToXLayout by scaling x into log2 units, then applying 2^l − 1. With a range
	 * of 0..1023 and a width of 500, x = 250 gives l = 5 and a frequency of 31.
	 */
	private double xLayoutToFrequency(final double xLayout)
	{
		double frequencyLayoutDifference = log2of1plusMaxFrequency - log2of1plusMinFrequency;
		double xZoomed = xLayout * (frequencyLayoutDifference / widthProperty().get());
		final double l = xZoomed + log2of1plusMinFrequency;
		final double p = Math.pow(2, l);
		double frequency = p - 1;
		return frequency;
	}

	private double frequencyToXLayout(final double frequency)
	{
		// Frequency 31 with the same range gives log2(32) = 5, and 5/10 · 500 = 250.
		return (log2(1 + frequency) - log2of1plusMinFrequency) / (log2of1plusMaxFrequency - log2of1plusMinFrequency) * widthProperty().get();
	}

	private double gainToYLayout(final double gain)
	{
		// Gives the same linear flip as the bound grid lines, but with the height read once, so
		// the result does not track later resizes.
		return (1 - (gain - minGain) / (maxGain - minGain)) * heightProperty().get();
	}

	private double phaseToYLayout(final double phase)
	{
		return (1 - (phase - minPhase) / (maxPhase - minPhase)) * heightProperty().get();
	}

	/**
	 * Rebuilds the white curve from scratch because its points are plain numbers, not bindings.
	 * The first point at x = 0 uses the gain at the function's minimum frequency. Each pixel
	 * column up to the width is then turned back into a frequency and sampled.
	 */
	private InvalidationListener sizeListener = new InvalidationListener()
	{
		@Override
		public void invalidated(Observable ov)
		{
			path.getElements().clear();
			final MoveTo moveTo = new MoveTo(0, gainToYLayout(data.getGain(data.getMinimumFrequency())));
			path.getElements().add(moveTo);

			for (double xLayout = 1; xLayout <= widthProperty().get(); xLayout++)
			{
				final double frequency = xLayoutToFrequency(xLayout);
				final double gain = data.getGain(frequency);
				final double yLayout = gainToYLayout(gain);
				final LineTo lineTo = new LineTo(xLayout, yLayout);
				path.getElements().add(lineTo);
			}
			path.setStroke(Color.WHITE);
			path.setStrokeWidth(2);
		}
	};

	private Path path = new Path();

	private final double minFrequency;
	private final double maxFrequency;
	private final double minGain;
	private final double maxGain;
	private final double minPhase;
	private final double maxPhase;

	private final double log2of1plusMinFrequency;
	private final double log2of1plusMaxFrequency;

	/**
	 * Samples the gain at each pixel column of the current width, then binds each point so it
	 * rescales on resize without resampling. Each call adds another path as a child.
	 */
	private void plotData()
	{
		Path path = new Path();

		// PATH
		MoveTo moveTo = new MoveTo();
		moveTo.xProperty().set(0);
		moveTo.yProperty().bind(new GainToYLayoutBinding(data.getGain(data.getMinimumFrequency())));
		path.getElements().add(moveTo);

		for (double xLayout = 1; xLayout < widthProperty().get(); xLayout++)
		{
			final double frequency = xLayoutToFrequency(xLayout);
			final double gain = data.getGain(frequency);
			final LineTo lineTo = new LineTo();
			lineTo.xProperty().bind(new FrequencyToXLayoutBinding(frequency));
			lineTo.yProperty().bind(new GainToYLayoutBinding(gain));
			path.getElements().add(lineTo);
		}

		getChildren().add(path);
	}

	/**
	 * Holds a fixed frequency and is invalidated whenever the pane width changes.
	 */
	private class FrequencyToXLayoutBinding extends DoubleBinding
	{
		private double frequency;

		FrequencyToXLayoutBinding(final double frequency)
		{
			this.frequency = frequency;
			super.bind(widthProperty());
		}

		@Override
		protected double computeValue()
		{
			return frequencyToXLayout(frequency);
		}
	}

	/**
	 * Turns a fixed pixel column into a frequency, recomputed when the width changes.
	 */
	private class XLayoutToFrequencyBinding extends DoubleBinding
	{
		private double layout;

		XLayoutToFrequencyBinding(final double layout)
		{
			this.layout = layout;
			super.bind(widthProperty());
		}

		@Override
		protected double computeValue()
		{
			return xLayoutToFrequency(layout);
		}
	}

	/**
	 * Works in two modes: with a fixed gain it follows only the height; with a gain property it
	 * also recomputes when that property changes, and the property's value takes precedence.
	 */
	private class GainToYLayoutBinding extends DoubleBinding
	{
		private double gain;

		private SimpleDoubleProperty gainProperty;

		GainToYLayoutBinding(final double gain)
		{
			this.gain = gain;
			super.bind(heightProperty());
		}

		GainToYLayoutBinding(final SimpleDoubleProperty gainProperty)
		{
			this.gainProperty = gainProperty;
			super.bind(heightProperty());
			super.bind(gainProperty);
		}

		@Override
		protected double computeValue()
		{
			return gainToYLayout(gainProperty != null ? gainProperty.get() : gain);
		}
	}

	/**
	 * Inverts gainToYLayout. With y = 100, a height of 300 and a range of −40..20, the result is
	 * −40 + (2/3)·60 = 0.
	 */
	private class YLayoutToDecibelBinding extends DoubleBinding
	{
		private double yLayout;

		YLayoutToDecibelBinding(final double yLayout)
		{
			this.yLayout = yLayout;
			super.bind(heightProperty());
		}

		@Override
		protected double computeValue()
		{
			return minGain + (1 - yLayout / heightProperty().get()) * (maxGain - minGain);
		}
	}

	/**
	 * Mirrors GainToYLayoutBinding, but uses the phase range instead of the gain range.
	 */
	private class PhaseToYLayoutBinding extends DoubleBinding
	{
		private double phase;

		private SimpleDoubleProperty phaseProperty;

		PhaseToYLayoutBinding(final double phase)
		{
			this.phase = phase;
			super.bind(heightProperty());
		}

		PhaseToYLayoutBinding(final SimpleDoubleProperty phaseProperty)
		{
			this.phaseProperty = phaseProperty;
			super.bind(heightProperty());
			super.bind(phaseProperty);
		}

		@Override
		protected double computeValue()
		{
			return phaseToYLayout(phaseProperty != null ? phaseProperty.get() : phase);
		}
	}

	private final Map<Double, Line> majorGainPlotLines = new HashMap<Double, Line>();
	private final Map<Double, Line> minorGainPlotLines = new HashMap<Double, Line>();
	private final Map<Double, Line> majorPhasePlotLines = new HashMap<Double, Line>();
	private final Map<Double, Line> minorPhasePlotLines = new HashMap<Double, Line>();
	private final Map<Double, Line> vMajorPlotLines = new HashMap<Double, Line>();
	private final Map<Double, Line> vMinorPlotLines = new HashMap<Double, Line>();
	private static final Paint majorPaint = Paint.valueOf(Color.rgb(75, 101, 139).toString());
	private static final Paint minorPaint = Paint.valueOf(Color.rgb(21, 28, 38).toString());

	/**
	 * The index matches the list index passed to setData2 and the visibility slot of that curve.
	 */
	public static final Paint[] dataPaint = new Paint[] { Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.VIOLET };

	private Rectangle clipRectangle = new Rectangle();

	private ComplexFrequencyFunction data;

	// FOR ELIMINATING LINES FROM PLOT
	private BooleanProperty[] visibility = new BooleanProperty[12];
}
