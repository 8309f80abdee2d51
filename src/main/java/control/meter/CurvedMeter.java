/*
 * Draws a gauge as an arc of coloured bands, tick marks, min and max labels and a needle, all
 * placed by JavaFX bindings so they follow the region's width and the band limits. The constructor
 * runs a fixed sequence: settings and their min/max bindings, then radius and center, then the
 * five bands, the ticks, the labels and the needle, with later steps binding to properties made by
 * earlier ones. Values become angles through getOffset and getAngle, which lay the range min..max
 * onto the arc from 250 to 290 degrees. dispose releases these bindings and, when this meter
 * created its settings, also the settings' bindings and listener.
 */
package control.meter;

import common.IDisposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;

import target.property.FixedDoubleProperty;

public class CurvedMeter extends Region implements IDisposable
{
	/**
	 * Holds the displayed range (min, max) and how it is produced: while percentLimits is true,
	 * min and max are bound to the percent bindings. Its constructor is private, so instances come
	 * from initMeterSettings and reach callers through getSettings.
	 */
	public class DisplaySettings
	{
		private MinPercentBinding minBinding;
		private MaxPercentBinding maxBinding;
		private BooleanProperty percentLimits;
		private SimpleDoubleProperty min;
		private SimpleDoubleProperty max;
		/**
		 * Set only when this meter builds its own settings; it rebinds or unbinds min and max each
		 * time percentLimits changes.
		 */
		private InvalidationListener percentLimitListener;

		private DisplaySettings()
		{

		}

		public MinPercentBinding minPercentBinding()
		{
			return minBinding;
		}

		public MaxPercentBinding maxPercentBinding()
		{
			return maxBinding;
		}

		public BooleanProperty percentLimit()
		{
			return percentLimits;
		}

		public DoubleProperty minProperty()
		{
			return min;
		}

		public DoubleProperty maxProperty()
		{
			return max;
		}
	}

	/**
	 * Lower display bound placed a percent of the fault span away from faultMin; as an inner class
	 * it reads faultMin and faultMax of the meter that created it. Example: faultMin 0, faultMax
	 * 100, percent -20 gives 0 + 100 * -0.2 = -20.
	 */
	public class MinPercentBinding extends DoubleBinding
	{
		private SimpleDoubleProperty percent;

		private MinPercentBinding(SimpleDoubleProperty percent)
		{
			super();
			this.percent = percent;

			// Invalidates when either fault limit or the percent changes, so a bound min follows
			// them.
			this.bind(faultMin, faultMax, percent);
		}

		@Override
		protected double computeValue()
		{
			// Math.abs keeps the span positive even if faultMax is below faultMin, so only the
			// sign of percent sets the direction of the offset.
			double diff = Math.abs(faultMax.get() - faultMin.get());
			double offset = diff * (percent.get() / 100);
			return faultMin.get() + offset;
		}

		@Override
		public void dispose()
		{
			// Drops the dependencies on the fault limits and percent before base disposal;
			// CurvedMeter.dispose calls this only for settings it owns.
			unbind(faultMin, faultMax, percent);
			super.dispose();
		}

		public SimpleDoubleProperty percentProperty()
		{
			return percent;
		}
	}

	/**
	 * Upper counterpart of MinPercentBinding: with faultMin 0, faultMax 100 and percent 20 it
	 * gives 100 + 20 = 120, so the default range becomes -20..120.
	 */
	public class MaxPercentBinding extends DoubleBinding
	{
		private SimpleDoubleProperty percent;

		private MaxPercentBinding(SimpleDoubleProperty percent)
		{
			super();
			this.percent = percent;

			this.bind(faultMin, faultMax, percent);
		}

		@Override
		protected double computeValue()
		{
			double diff = Math.abs(faultMax.get() - faultMin.get());
			double offset = diff * (percent.get() / 100);
			return faultMax.get() + offset;
		}

		@Override
		public void dispose()
		{
			unbind(faultMin, faultMax, percent);
			super.dispose();
		}

		public SimpleDoubleProperty percentProperty()
		{
			return percent;
		}
	}

	/**
	 * Used by the label bindings: values beyond plus or minus 10 show no decimals, others one
	 * decimal, both rounding half up, so 12.5 shows "13" and 3.25 shows "3.3".
	 */
	private static DecimalFormat discreteFormatter = new DecimalFormat("#");
	private static DecimalFormat decimalFormatter = new DecimalFormat("#.#");

	static
	{
		discreteFormatter.setRoundingMode(RoundingMode.HALF_UP);
		decimalFormatter.setRoundingMode(RoundingMode.HALF_UP);
	}

	private static final int WIDTH_BUFFER = 50;
	/**
	 * Gap between the region's top and the circle's top; centerY and the needle's end Y both add
	 * it to the radius.
	 */
	private static double Y_OFFSET = 10;
	private static final int DIVISIONS = 20;
	private static double ALL_TICKS_WIDTH = 1000;
	private static double TWO_TICKS_WIDTH = 600;
	private static double THREE_TICKS_WIDTH = 400;
	private static double FOUR_TICKS_WIDTH = 175;

	/**
	 * The arc runs from 250 to 290 degrees, a 40-degree sweep; with screen y pointing down, 270 is
	 * straight above the center.
	 */
	private static final double METER_CENTER_ANGLE = 270;
	private static final double METER_START_ANGLE = 290;
	private static final double METER_END_ANGLE = 250;
	private static final double ANGLE_WIDTH = Math.abs(METER_START_ANGLE - METER_END_ANGLE);

	private final static int CHUNK_WIDTH = 7;

	private ArrayList<Label> meterLabels = new ArrayList<Label>();

	/**
	 * Tick marks, filled by initLines with DIVISIONS + 1 entries; setIncludeTicks adds or removes
	 * them as children.
	 */
	private ArrayList<CircleChunk> lines = new ArrayList<CircleChunk>();

	/**
	 * Bands in order: min to faultMin (red), faultMin to marginLow (yellow), marginLow to
	 * marginHigh (green), marginHigh to faultMax (yellow), faultMax to max (red).
	 */
	private CircleChunk faultMinChunk;
	private CircleChunk faultMaxChunk;
	private CircleChunk goodChunk;
	private CircleChunk marginLowChunk;
	private CircleChunk marginHighChunk;

	private final Line valueLine = new Line();

	/**
	 * Derived from width in initRadius and kept bound, so it must not be set directly.
	 */
	private final SimpleDoubleProperty radius = new SimpleDoubleProperty();
	/**
	 * max - min, the divisor in every value-to-angle conversion.
	 */
	private final SimpleDoubleProperty totalWidth = new SimpleDoubleProperty();
	/**
	 * Band limits set by callers through the under/over fault and margin accessors; all start at
	 * 0.
	 */
	private final SimpleDoubleProperty faultMax = new SimpleDoubleProperty();
	private final SimpleDoubleProperty faultMin = new SimpleDoubleProperty();
	private final SimpleDoubleProperty marginHigh = new SimpleDoubleProperty();
	private final SimpleDoubleProperty marginLow = new SimpleDoubleProperty();
	private final SimpleDoubleProperty value = new SimpleDoubleProperty();
	private final SimpleDoubleProperty centerX = new SimpleDoubleProperty();
	private final SimpleDoubleProperty centerY = new SimpleDoubleProperty();
	private DisplaySettings settings;
	/**
	 * True only when settings were created here; dispose then also tears down the settings'
	 * bindings and listener, leaving supplied settings as they are.
	 */
	private boolean ownsSettings;

	/**
	 * Passing null builds default percent-based settings owned by this meter.
	 */
	public CurvedMeter(DisplaySettings settings)
	{
		init(settings);
	}

	/**
	 * Order matters: settings must exist before bands bind to min and max, radius and center
	 * before any arc or needle, and faultMinChunk before the labels that bind to its start Y.
	 */
	private void init(DisplaySettings settings)
	{
		initBindings(settings);
		initRadius();

		initChunks();

		initLines();
		initTickLabels();
		initValueLine();
	}

	private void initBindings(DisplaySettings settings)
	{
		if (settings == null)
		{
			initMeterSettings();
		}
		else
		{
			this.settings = settings;
		}

		// For supplied settings the limits are bound only if percentLimits is true now; no
		// listener is added here, so later changes are handled only by the listener of the meter
		// that created the settings.
		if (this.settings.percentLimits.get())
		{
			this.settings.max.bind(this.settings.maxBinding);
			this.settings.min.bind(this.settings.minBinding);
		}
	}

	private void initMeterSettings()
	{
		// Defaults put each end of the range 20% of the fault span beyond its fault limit.
		final double OFFSET_PERCENT = 20;

		settings = new DisplaySettings();
		ownsSettings = true;
		settings.minBinding = new MinPercentBinding(new SimpleDoubleProperty(-OFFSET_PERCENT));
		settings.maxBinding = new MaxPercentBinding(new SimpleDoubleProperty(OFFSET_PERCENT));
		settings.percentLimits = new SimpleBooleanProperty(true);

		settings.max = new FixedDoubleProperty(settings.percentLimits);
		settings.min = new FixedDoubleProperty(settings.percentLimits);

		initLimitListener();
	}

	private void initLimitListener()
	{
		settings.percentLimitListener = new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable)
			{
				if (settings.percentLimits.get())
				{
					settings.min.bind(settings.minBinding);
					settings.max.bind(settings.maxBinding);
				}
				else
				{
					settings.min.unbind();
					settings.max.unbind();
				}
			}
		};

		settings.percentLimits.addListener(settings.percentLimitListener);
	}

	private void initRadius()
	{
		final double WIDTH_ANGLE = 70;
		// Radius grows with width: half the width divided by cos 70 degrees, minus WIDTH_BUFFER.
		// Example: width 400 gives 200 / 0.342 - 50, about 535.
		radius.bind(new DoubleBinding()
		{
			{
				bind(widthProperty());
			}

			@Override
			protected double computeValue()
			{
				return ((CurvedMeter.this.widthProperty().get() / 2) / Math.cos(WIDTH_ANGLE * Math.PI / 180) - WIDTH_BUFFER);
			}
		});

		centerX.bind(widthProperty().divide(2));
		// Center sits Y_OFFSET below the circle's top, so the top of the arc lies Y_OFFSET below
		// the region's top.
		centerY.bind(radius.add(Y_OFFSET));
	}

	private void initChunks()
	{
		Paint redPaint = Paint.valueOf(Color.RED.darker().toString());
		Paint greenPaint = Paint.valueOf(Color.GREEN.brighter().toString());
		Paint yellowPaint = Paint.valueOf(Color.YELLOW.darker().toString());

		totalWidth.set(settings.max.get() - settings.min.get());
		// Recomputed when min or max changes, which re-evaluates every band angle through
		// bindChunk.
		totalWidth.bind(new DoubleBinding()
		{
			{
				bind(settings.max);
				bind(settings.min);
			}

			@Override
			protected double computeValue()
			{
				return settings.max.get() - settings.min.get();
			}
		});

		// Initial angles come from current values; all limits are 0 at construction, so each band
		// starts collapsed at 250 degrees until bindChunk's bindings update them.
		faultMinChunk = initChunk(settings.min.get(), faultMin.get(), true, redPaint);
		bindChunk(faultMinChunk, settings.min, faultMin);

		getChildren().add(faultMinChunk);

		marginLowChunk = initChunk(faultMin.get(), marginLow.get(), true, yellowPaint);
		bindChunk(marginLowChunk, faultMin, marginLow);
		getChildren().add(marginLowChunk);

		goodChunk = initChunk(marginLow.get(), marginHigh.get(), true, greenPaint);
		bindChunk(goodChunk, marginLow, marginHigh);
		getChildren().add(goodChunk);

		marginHighChunk = initChunk(marginHigh.get(), faultMax.get(), true, yellowPaint);
		bindChunk(marginHighChunk, marginHigh, faultMax);
		getChildren().add(marginHighChunk);

		faultMaxChunk = initChunk(faultMax.get(), settings.max.get(), true, redPaint);
		bindChunk(faultMaxChunk, faultMax, settings.max);
		getChildren().add(faultMaxChunk);
	}

	/**
	 * Binds the band's start and end angles to its two limits; each also depends on min and
	 * totalWidth because the angle is measured from min as a share of the range.
	 */
	private void bindChunk(CircleChunk chunk, SimpleDoubleProperty chunkStart, SimpleDoubleProperty chunkEnd)
	{
		chunk.startAngleProperty().bind(new DoubleBinding()
		{
			{
				bind(settings.min);
				bind(chunkStart);
				bind(totalWidth);
			}

			@Override
			protected double computeValue()
			{
				double startOffset = getOffset(settings.min.get(), chunkStart.get(), totalWidth.get());
				return getAngle(METER_END_ANGLE, startOffset, ANGLE_WIDTH);
			}
		});

		chunk.endAngleProperty().bind(new DoubleBinding()
		{
			{
				bind(settings.min);
				bind(chunkEnd);
				bind(totalWidth);
			}

			@Override
			protected double computeValue()
			{
				double endOffset = getOffset(settings.min.get(), chunkEnd.get(), totalWidth.get());
				return getAngle(METER_END_ANGLE, endOffset, ANGLE_WIDTH);
			}
		});

	}

	/**
	 * Builds the band with angles computed once from the given values and sizes it from radius;
	 * the arc flag is passed through unchanged.
	 */
	private CircleChunk initChunk(double chunkStart, double chunkEnd, boolean arc, Paint paint)
	{
		double startOffset = getOffset(settings.min.get(), chunkStart, totalWidth.get());
		double endOffset = getOffset(settings.min.get(), chunkEnd, totalWidth.get());

		double startAngle = getAngle(METER_END_ANGLE, startOffset, ANGLE_WIDTH);
		double endAngle = getAngle(METER_END_ANGLE, endOffset, ANGLE_WIDTH);

		CircleChunk chunk = new CircleChunk(centerX, centerY, startAngle, endAngle, CHUNK_WIDTH, arc);
		chunk.setFill(paint);
		chunk.setStrokeWidth(0);
		chunk.heightProperty().bind(radius);
		chunk.radiusProperty().bind(radius);

		return chunk;
	}

	/**
	 * Returns the fraction of total that start lies above base, clamped to 0..1. Example: base 0,
	 * total 100, start 25 gives 0.25. A start at base gives 0, also when total is 0.
	 */
	private double getOffset(double base, double start, double total)
	{
		double offset = start - base;

		if (offset <= 0)
			return 0;

		if (offset > total)
			return 1;

		return offset / total;
	}

	/**
	 * Maps a 0..1 fraction onto the arc: getAngle(250, 0.5, 40) = 270, the midpoint.
	 */
	private double getAngle(double startAngle, double offset, double total)
	{
		return startAngle + (offset * total);
	}

	private void initLines()
	{
		// 20 divisions over 40 degrees put a tick every 2 degrees from 250 to 290, 21 in all, each
		// a sliver 0.2 degrees wide.
		double angleWidth = METER_START_ANGLE - METER_END_ANGLE;
		double lineAngleGaps = angleWidth / DIVISIONS;
		double offset = 0.1;

		for (int i = 0; i <= DIVISIONS; i++)
		{
			final double angle = METER_END_ANGLE + i * lineAngleGaps;
			final CircleChunk chunk = new CircleChunk(centerX, centerY, angle - offset, angle + offset, CHUNK_WIDTH, false);
			chunk.setFill(Paint.valueOf(Color.BLACK.toString()));
			chunk.setStrokeWidth(0);
			chunk.heightProperty().bind(radius);
			chunk.radiusProperty().bind(radius);

			lines.add(chunk);
		}

		// Needs lines filled first, because setIncludeTicks inspects lines.get(0).
		setIncludeTicks(true);
	}

	private void initTickLabels()
	{
		// This initial text is replaced at once by the text binding below.
		Label minLabel = new Label(settings.min.toString());
		minLabel.layoutXProperty().bind(new DoubleBinding()
		{
			{
				bind(minLabel.widthProperty());
			}

			@Override
			protected double computeValue()
			{
				return 13 - (minLabel.getWidth() / 2);
			}
		});

		// Both labels share this Y, 25 pixels above the start point of the lowest band.
		minLabel.layoutYProperty().bind(faultMinChunk.getStartYProperty().subtract(25));

		minLabel.textProperty().bind(new StringBinding()
		{
			{
				bind(settings.min);
			}

			@Override
			protected String computeValue()
			{
				if (settings.min.get() > 10 || settings.min.get() < -10)
					return discreteFormatter.format(settings.min.get());

				return decimalFormatter.format(settings.min.get());
			}
		});

		getChildren().add(minLabel);

		Label maxLabel = new Label(settings.max.toString());
		maxLabel.layoutXProperty().bind(new DoubleBinding()
		{
			{
				bind(maxLabel.widthProperty());
				bind(centerX);
			}

			@Override
			protected double computeValue()
			{
				// centerX * 2 is the region width, so this label centers 13 pixels in from the
				// right edge, mirroring the min label's 13 from the left.
				return (centerX.get() * 2) - 13 - (maxLabel.getWidth() / 2);
			}
		});
		maxLabel.layoutYProperty().bind(faultMinChunk.getStartYProperty().subtract(25));
		maxLabel.textProperty().bind(new StringBinding()
		{
			{
				bind(settings.max);
			}

			@Override
			protected String computeValue()
			{
				if (settings.max.get() > 10 || settings.max.get() < -10)
					return discreteFormatter.format(settings.max.get());

				return decimalFormatter.format(settings.max.get());
			}
		});
		getChildren().add(maxLabel);
	}

	private void setLabelVisibility()
	{
		int modVal = 0;
		if (this.getWidth() > ALL_TICKS_WIDTH)
			modVal = 1;
		else if (this.getWidth() > TWO_TICKS_WIDTH)
			modVal = 2;
		else if (this.getWidth() > THREE_TICKS_WIDTH)
			modVal = 3;
		else if (this.getWidth() > FOUR_TICKS_WIDTH)
			modVal = 4;
		else
			modVal = meterLabels.size() - 1;

		for (int i = 0; i < meterLabels.size(); i++)
		{
			Label currentLabel = meterLabels.get(i);
			currentLabel.setVisible(true);

			if (i != 0 && i % modVal != 0 && i != meterLabels.size() - 1)
				currentLabel.setVisible(false);
		}
	}

	private void initValueLine()
	{
		valueLine.setStroke(Color.RED);
		valueLine.setStrokeWidth(1.5);
		valueLine.startXProperty().bind(centerX);
		valueLine.startYProperty().bind(centerY);

		// The end point lies on the circle at getValueAngle; the dependencies are value, radius,
		// min and max, which the angle and length read.
		valueLine.endXProperty().bind(new DoubleBinding()
		{
			{
				bind(value);
				bind(radius);
				bind(settings.max);
				bind(settings.min);
			}

			@Override
			protected double computeValue()
			{
				return radius.get() * Math.cos(CurvedMeter.this.getValueAngle() * Math.PI / 180) + centerX.get();
			}
		});

		valueLine.endYProperty().bind(new DoubleBinding()
		{
			{
				bind(value);
				bind(radius);
				bind(settings.max);
				bind(settings.min);
			}

			@Override
			protected double computeValue()
			{
				// radius + Y_OFFSET equals centerY. At the range midpoint the angle is 270, so sin
				// is -1 and the needle ends at (centerX, Y_OFFSET), straight up; at or below min
				// it is 250 and endX is about centerX - 0.34 * radius.
				return (radius.get() * Math.sin(CurvedMeter.this.getValueAngle() * Math.PI / 180)) + radius.get() + Y_OFFSET;
			}
		});

		getChildren().add(valueLine);
	}

	@Override
	public void dispose()
	{
		// Owned settings are unbound from their percent bindings before those bindings are
		// disposed.
		if (ownsSettings)
		{
			settings.max.unbind();
			settings.min.unbind();
			settings.minBinding.dispose();
			settings.maxBinding.dispose();
		}

		radius.unbind();

		centerX.unbind();
		centerY.unbind();

		totalWidth.unbind();

		faultMinChunk.dispose();
		faultMinChunk = null;
		marginLowChunk.dispose();
		marginLowChunk = null;
		goodChunk.dispose();
		goodChunk = null;
		marginHighChunk.dispose();
		marginHighChunk = null;
		faultMaxChunk.dispose();
		faultMaxChunk = null;

		for (CircleChunk chunk : lines)
		{
			chunk.dispose();
			chunk = null;
		}

		lines.clear();
		// Only owned settings carry the listener added by initLimitListener.
		if (ownsSettings)
			settings.percentLimits.removeListener(settings.percentLimitListener);

		// The labels and needle stay attached as children; only their bindings are released here.
		for (Node node : getChildren())
		{
			if (node instanceof Line)
			{
				valueLine.startXProperty().unbind();
				valueLine.startYProperty().unbind();
				valueLine.endXProperty().unbind();
				valueLine.endYProperty().unbind();
			}
			else if (node instanceof Label)
			{
				node.layoutXProperty().unbind();
				((Label) node).textProperty().unbind();
				((Label) node).layoutXProperty().unbind();
				((Label) node).layoutYProperty().unbind();
			}
		}
	}

	/**
	 * Adding is skipped when the first tick is already a child, so repeated true calls add no
	 * duplicates; removing ticks that are not children leaves the child list unchanged.
	 */
	public void setIncludeTicks(boolean includeTicks)
	{
		if (includeTicks)
		{
			if (getChildren().contains(lines.get(0)))
				return;

			for (CircleChunk line : lines)
			{
				getChildren().add(line);
			}
		}
		else
		{
			for (CircleChunk line : lines)
			{
				getChildren().remove(line);
			}
		}
	}

	/**
	 * Values outside min..max clamp to the arc ends. Example: min -20, max 120, value 50 gives
	 * offset 70 / 140 = 0.5 and angle 270.
	 */
	public double getValueAngle()
	{
		final double offset = getOffset(settings.min.get(), value.get(), totalWidth.get());
		return getAngle(METER_END_ANGLE, offset, ANGLE_WIDTH);
	}

	public DoubleProperty centerYProperty()
	{
		return centerY;
	}

	public DoubleProperty centerXProperty()
	{
		return centerX;
	}

	public DoubleProperty lineYStartProperty()
	{
		return valueLine.startYProperty();
	}

	public DoubleProperty lineXStartProperty()
	{
		return valueLine.startXProperty();
	}

	/**
	 * Under/over fault map to faultMin/faultMax and under/over margin to marginLow/marginHigh;
	 * setting them moves band borders and, while percent limits are on, min and max too.
	 */
	public SimpleDoubleProperty underFaultProperty()
	{
		return faultMin;
	}

	public SimpleDoubleProperty overFaultProperty()
	{
		return faultMax;
	}

	public SimpleDoubleProperty underMarginProperty()
	{
		return marginLow;
	}

	public SimpleDoubleProperty overMarginProperty()
	{
		return marginHigh;
	}

	public SimpleDoubleProperty valueProperty()
	{
		return value;
	}

	/**
	 * Bound to the percent binding while percentLimits is true.
	 */
	public SimpleDoubleProperty minProperty()
	{
		return settings.min;
	}

	public SimpleDoubleProperty maxProperty()
	{
		return settings.max;
	}

	public double getMeterStartAngle()
	{
		return METER_START_ANGLE;
	}

	public double getMeterEndAngle()
	{
		return METER_END_ANGLE;
	}

	public double getMeterCenterAngle()
	{
		return METER_CENTER_ANGLE;
	}

	public DisplaySettings getSettings()
	{
		return settings;
	}

	public DoubleProperty getMarginLowStartXProperty()
	{
		return faultMinChunk.getStartXProperty();
	}

	public DoubleProperty getMarginLowStartYProperty()
	{
		return faultMinChunk.getStartYProperty();
	}

	public DoubleProperty getMarginHighEndXProperty()
	{
		return faultMaxChunk.getEndXProperty();
	}

	public DoubleProperty getMarginHighEndYProperty()
	{
		return faultMaxChunk.getEndYProperty();
	}

	public DoubleProperty getRadius()
	{
		return radius;
	}
}
