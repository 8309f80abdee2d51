/*
 * Draws a horizontal range meter as five colored segments laid left to right (low fault, low
 * margin, normal, high margin, high fault), with a thin marker for the current value. Every
 * segment's width is a JavaFX binding that scales its share of the span between min and max to the
 * pane's width. Each segment's x is bound to the end of the segment before it, so a change to any
 * limit reflows the whole bar. Each segment has a darker shadow rectangle filling the lower half
 * beneath it. Optional divider lines are rebuilt whenever the width changes, and dispose()
 * detaches the bindings and listeners.
 */
package control.meter;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.When;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

/**
 * A horizontal meter represented by colored rectangle segments
 */
public class StraightMeter extends Pane implements RangeDisplay
{
	public StraightMeter(boolean includeLines){		
		// Must be stored before init() runs, because init() reads it to decide whether divider
		// lines and their resize listener are created.
		this.includeLines = includeLines;
		init();
	}
	
	/**
	 * Set up the rectangle graphics and property listeners
	 */
	private void init()
	{				
		// The order fixes the painting order: children added later are drawn on top, so the value
		// marker covers the segments and any divider lines cover both.
		makeRectangles();
		
		initValueDisplay();
		
		if(includeLines)
		{
			drawLines();
			
			addLineListener();
		}
	}
	
	/**
	 * Set the colors of the rectangles
	 * @param red
	 * @param yellow
	 * @param green
	 */
	protected void setColors(String red, String yellow, String green) 
	{
		// Only the five top-half rectangles are recolored; the shadow rectangles keep their shadow
		// colors. Each argument is a hex color without the leading '#', which is prepended here.
		faultMinRectangle.setStyle("-fx-fill: #" + red);
		faultMaxRectangle.setStyle("-fx-fill: #" + red);
		marginLowRectangle.setStyle("-fx-fill: #" + yellow);
		marginHighRectangle.setStyle("-fx-fill: #" + yellow);
		greenRectangle.setStyle("-fx-fill: #" + green);
	}
	
	/**
	 * Keep the lines drawn properly when the window is resized
	 */
	private void addLineListener() 
	{		
		// Lines get a fixed x when created and bind only their end y to the height, so a width
		// change can't move them; all of them are removed and redrawn at the new spacing.
		widthInvalidationListener = new InvalidationListener()
		{
			@Override
			public void invalidated(Observable observable)
			{				
				for(Line l : lines)
				{
					getChildren().remove(l);
				}
				lines.clear();
				
				drawLines();
			}			
		};
		
		widthProperty().addListener(widthInvalidationListener);
	}
	
	/**
	 * Paint the rectangles and make sure their sizes stay appropriate to the meter's width
	 */
	private void makeRectangles() 
	{			
		// Length of the value range, |max - min|, used as the divisor for every pixel conversion;
		// each width binding returns 0 when it is zero, which avoids dividing by zero.
		totalWidth.bind(new When(max.subtract(min).greaterThanOrEqualTo(0)).then(max.subtract(min)).otherwise(min.subtract(max)));	
		
		faultMinRectangle = new Rectangle();
		faultMinRectangle.setStyle("-fx-fill: #" + RED_FGND);
		// The colored segment fills the top half of the pane; its shadow fills the rest below it.
		faultMinRectangle.heightProperty().bind(heightProperty().divide( 2));
		
		// The x of this first segment is never bound, so it starts at the pane's left edge.
		faultMinRectangle.widthProperty().bind(new DoubleBinding()
		{{
			bind( widthProperty());
			bind( faultMin);
			bind( min);
			bind(totalWidth);
		}
		
		@Override
		protected double computeValue()
		{
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			else{
				// The low fault limit is clamped into [min, max] and its distance from min is
				// scaled to pixels. Example: min 0, max 100, faultMin 10, pane width 200 gives 10
				// / 100 * 200 = 20 px.
				double limitedVal = limitValue(faultMin.get(), min.get(), max.get());
				return Math.abs(min.get() - limitedVal) / totalWidth.get() *
					widthProperty().doubleValue();
			}
		}});
		
		getChildren().add(faultMinRectangle);
		
		faultMinShadowRectangle = new Rectangle();
		faultMinShadowRectangle.setStyle("-fx-fill: #" + RED_SHADOW);
		// The shadow takes whatever height the top half leaves and starts at the top half's bottom
		// edge, so the two stack without a gap as the pane resizes.
		faultMinShadowRectangle.heightProperty().bind(heightProperty().subtract(faultMinRectangle.heightProperty()));
		faultMinShadowRectangle.widthProperty().bind(faultMinRectangle.widthProperty());
		faultMinShadowRectangle.xProperty().bind(faultMinRectangle.xProperty());
		faultMinShadowRectangle.yProperty().bind(faultMinRectangle.heightProperty());
		
		getChildren().add(faultMinShadowRectangle);
		
		marginLowRectangle = new Rectangle();
		marginLowRectangle.setStyle("-fx-fill: #" + YELLOW_FGND);
		marginLowRectangle.heightProperty().bind(heightProperty().divide( 2));
		// Starts where the low fault segment ends; it is offset by that segment's width alone,
		// since that segment sits at x 0.
		marginLowRectangle.xProperty().bind(faultMinRectangle.widthProperty());
		
		marginLowRectangle.widthProperty().bind(new DoubleBinding()
		{{
			bind(widthProperty());
			bind(marginLow);
			bind(faultMin);
			bind(totalWidth);
		}
		
		@Override
		protected double computeValue()
		{
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			else{
				double marginLimitedVal = limitValue(marginLow.get(), min.get(), max.get());
				double faultLimitedVal = limitValue(faultMin.get(), min.get(), max.get());
				// A low margin at or below the raw fault limit leaves no yellow band. Otherwise
				// the width is the gap between the two clamped limits. Example: faultMin 10,
				// marginLow 25 over 0..100 at 200 px gives 30 px.
				if(marginLimitedVal <= faultMin.get()){
					return 0;
				}
				else{
					return Math.abs(faultLimitedVal - marginLimitedVal) / totalWidth.get() *
						widthProperty().doubleValue();
				}
			}
		}});
	
		getChildren().add(marginLowRectangle);
		
		marginLowShadowRectangle = new Rectangle();
		marginLowShadowRectangle.setStyle("-fx-fill: #" + YELLOW_SHADOW);
		marginLowShadowRectangle.heightProperty().bind(heightProperty().subtract(marginLowRectangle.heightProperty()));
		marginLowShadowRectangle.widthProperty().bind(marginLowRectangle.widthProperty());
		marginLowShadowRectangle.xProperty().bind(marginLowRectangle.xProperty());
		marginLowShadowRectangle.yProperty().bind(marginLowRectangle.heightProperty());
		
		getChildren().add(marginLowShadowRectangle);
		
		greenRectangle = new Rectangle();
		greenRectangle.setStyle("-fx-fill: #" + GREEN_FGND);
		greenRectangle.heightProperty().bind(heightProperty().divide( 2));
		// Each later segment starts at the previous segment's x plus its width, which chains the
		// layout so the segments never overlap or leave a gap.
		greenRectangle.xProperty().bind(marginLowRectangle.xProperty().add(marginLowRectangle.widthProperty()));
		
		greenRectangle.widthProperty().bind(new DoubleBinding()
		{{
			bind(widthProperty());
			bind(marginHigh);
			bind(marginLow);
			bind(totalWidth);
		}
		
		@Override
		protected double computeValue()
		{
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			else{
				// An inverted or empty normal band (marginLow at or above marginHigh) is drawn as
				// zero width. Example: marginLow 25, marginHigh 75 over 0..100 at 200 px gives 100
				// px.
				if(marginLow.get() >= marginHigh.get()){
					return 0;
				}
				else{
					double highLimit = limitValue(marginHigh.get(), min.get(), max.get());
					double lowLimit	= limitValue(marginLow.get(), min.get(), max.get());
					return
						Math.abs(highLimit - lowLimit) / totalWidth.get() *  widthProperty().get();
				}
			}
		}});
		
		getChildren().add(greenRectangle);
		
		greenShadowRectangle = new Rectangle();
		greenShadowRectangle.setStyle("-fx-fill: #" + GREEN_SHADOW);
		greenShadowRectangle.heightProperty().bind(heightProperty().subtract(greenRectangle.heightProperty()));
		greenShadowRectangle.widthProperty().bind(greenRectangle.widthProperty());
		greenShadowRectangle.xProperty().bind(greenRectangle.xProperty());
		greenShadowRectangle.yProperty().bind(greenRectangle.heightProperty());
		
		getChildren().add(greenShadowRectangle);
		
		marginHighRectangle = new Rectangle();
		marginHighRectangle.setStyle("-fx-fill: #" + YELLOW_FGND);
		marginHighRectangle.heightProperty().bind(heightProperty().divide( 2));
		marginHighRectangle.xProperty().bind(greenRectangle.xProperty().add(greenRectangle.widthProperty()));
		
		marginHighRectangle.widthProperty().bind(new DoubleBinding()
		{{
			bind(widthProperty());
			bind(faultMax);
			bind(marginHigh);
			bind(totalWidth);
		}
		
		@Override
		protected double computeValue()
		{
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			
			double limitedVal = limitValue(marginHigh.get(), min.get(), max.get());	
 
			// Zero when the high margin reaches the high fault limit. Otherwise it is the clamped
			// gap: marginHigh 75, faultMax 90 over 0..100 at 200 px gives 30 px.
			if(marginHigh.get() >= faultMax.get()){
				return 0;
			}
			else{
				return Math.abs(limitValue(faultMax.get(), min.get(), max.get()) - limitedVal) / totalWidth.get() *
					widthProperty().doubleValue();
			}
			
		}});
		
		getChildren().add(marginHighRectangle);
				
		marginHighShadowRectangle = new Rectangle();
		marginHighShadowRectangle.setStyle("-fx-fill: #" + YELLOW_SHADOW);
		marginHighShadowRectangle.heightProperty().bind(heightProperty().subtract(marginHighRectangle.heightProperty()));
		marginHighShadowRectangle.widthProperty().bind(marginHighRectangle.widthProperty());
		marginHighShadowRectangle.xProperty().bind(marginHighRectangle.xProperty());
		marginHighShadowRectangle.yProperty().bind(marginHighRectangle.heightProperty());
		
		getChildren().add(marginHighShadowRectangle);
		
		faultMaxRectangle = new Rectangle();
		faultMaxRectangle.setStyle("-fx-fill: #" + RED_FGND);
		faultMaxRectangle.heightProperty().bind(heightProperty().divide( 2));
		faultMaxRectangle.xProperty().bind(marginHighRectangle.xProperty().add(marginHighRectangle.widthProperty()));
		
		faultMaxRectangle.widthProperty().bind(new DoubleBinding()
		{{
			bind(widthProperty());
			bind(faultMax);
			bind(max);
			bind(totalWidth);
		}
		
		@Override
		protected double computeValue()
		{
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			
			double limitedVal = limitValue(faultMax.get(), min.get(), max.get());
			// A fault limit clamped to max leaves no red band on the right. Example: faultMax 90,
			// max 100 gives 10 / 100 * 200 = 20 px. With the earlier examples this makes 20 + 30 +
			// 100 + 30 + 20 = 200 px, the full width.
			if(limitedVal >= max.get()){
				return 0;
			}
			else{
				return Math.abs(max.get() - limitedVal) / totalWidth.get() *
					widthProperty().doubleValue();
			}
		}});
		
		getChildren().add(faultMaxRectangle);
		
		faultMaxShadowRectangle = new Rectangle();
		faultMaxShadowRectangle.setStyle("-fx-fill: #" + RED_SHADOW);
		faultMaxShadowRectangle.heightProperty().bind(heightProperty().subtract(faultMaxRectangle.heightProperty()));
		faultMaxShadowRectangle.widthProperty().bind(faultMaxRectangle.widthProperty());
		faultMaxShadowRectangle.xProperty().bind(faultMaxRectangle.xProperty());
		faultMaxShadowRectangle.yProperty().bind(faultMaxRectangle.heightProperty());

		getChildren().add(faultMaxShadowRectangle);
	}
	
	/**
	 * Returns the parameter limited between the min and max values
	 * @param val Value to be limited
	 * @param min The minimum value
	 * @param max The maximum value
	 * @return The limited value
	 */
	private double limitValue(double val, double min, double max){
		// Clamps val into [min, max]. The lower bound is tested first, so a value below min
		// returns min before max is ever checked.
		if(val < min)
		{
			return min;
		}
		else if(val > max)
		{
			return max;
		}
		return val;
	}
	
	protected void initValueDisplay() 
	{
		// The value marker is a 2 px wide bar spanning the full height. It is held in slot 0 of
		// the array.
		valueRectangles[0] = new Rectangle();
		valueRectangles[0].setWidth(2);
		valueRectangles[0].heightProperty().bind(heightProperty());

		// Each value change calls the overridable setValueRectangles, so subclasses can restyle
		// the marker by value. Until the first change the marker keeps the Rectangle's default
		// fill.
		valueInvalidationListener = new InvalidationListener(){
			
			@Override
			public void invalidated(Observable observable)
			{
				setValueRectangles(valueProperty.doubleValue());				
			}			
		};
		valueProperty.addListener(valueInvalidationListener);
		
		valueRectangles[0].xProperty().bind(new DoubleBinding()
		{{
			bind(minProperty());
			bind(valueProperty);
			bind(totalWidth);
			bind(widthProperty());
		}
		
		@Override
		protected double computeValue()
		{			
			if(totalWidth.get() == 0)
			{
				return 0;
			}
			// Maps the value onto pixels in the same way as the segments, then shifts left by
			// RECTANGLE_WIDTH - 1 so the bar ends on the value's position. Example: value 50, min
			// 0, range 100, width 200 gives 100 - 1 = 99.
			double val = valueProperty.doubleValue()
					- minProperty().get();
			val /= totalWidth.get();
			val *= widthProperty().get();
			val -= RECTANGLE_WIDTH - 1;
						
			// Clamped at 0, so a value at or below min keeps the marker at the left edge instead
			// of at -1 or further left.
			return val < 0 ? 0 : val;	
		}});
		
		valueRectangles[0].setVisible(true);
		getChildren().add(valueRectangles[0]);
	}
	
	/**
	 * Set the style of the value rectangle
	 * @param value
	 */
	protected void setValueRectangles(double value) 
	{	
		// The value argument is not used here. The marker is painted blue on every change.
		valueRectangles[0].setStyle("-fx-fill: blue");
	}
		
	/**
	 * Draw the lines dividing the parts of the meter
	 */
	private void drawLines()
	{
		//Make sure we stay within the width of the pane
		int divisions = PREFERED_DIVISIONS;
		// Splits the width plus one pixel into 20 gaps. If that gap is under 15 px, it uses as
		// many 15 px gaps as fit instead. Example: width 199 gives 200 / 20 = 10 < 15, so 13
		// divisions of about 15.4 px.
		double gapWidth = (getWidth() + 1) / divisions;
		if(gapWidth < MIN_GAP_WIDTH)
		{
			divisions = (int)((getWidth() + 1) / MIN_GAP_WIDTH);
			// When the pane still has zero width, as it does during construction, divisions
			// becomes 0 and the loop below draws nothing; lines appear once the width listener
			// fires.
			gapWidth  = (getWidth() + 1) / divisions;
		}
		
		// Only interior boundaries get a line, so divisions - 1 lines are drawn and none sits on
		// either edge.
		for(int i = 0; i < divisions-1; i++)
		{	
			double x = (i + 1)*gapWidth;
			Line line = new Line(x, 1, x, getHeight()-1);
			// The line starts at y 1 and its end tracks height minus 1, so its length follows
			// vertical resizing without a redraw.
			line.endYProperty().bind(Bindings.subtract(heightProperty(), 1));
			line.setStyle("-fx-fill: black; -fx-stroke-width: 5");
			lines.add(line);
			getChildren().add(line);
		}
	}
	
	@Override
	public void dispose()
	{
		// The listener exists only when the meter was built with lines.
		if(widthInvalidationListener != null)
		{
			widthProperty().removeListener(widthInvalidationListener);
		}
		
		// Unbinding every rectangle, the marker's x, the value listener and the line ends means
		// these shapes no longer observe this meter's properties. The child nodes themselves stay
		// in the pane.
		totalWidth.unbind();
		
		faultMinRectangle.heightProperty().unbind();
		faultMinRectangle.widthProperty().unbind();
		faultMinRectangle.xProperty().unbind();
		faultMinRectangle.yProperty().unbind();
		
		faultMinShadowRectangle.heightProperty().unbind();
		faultMinShadowRectangle.widthProperty().unbind();
		faultMinShadowRectangle.xProperty().unbind();
		faultMinShadowRectangle.yProperty().unbind();
		
		marginLowRectangle.heightProperty().unbind();
		marginLowRectangle.widthProperty().unbind();
		marginLowRectangle.xProperty().unbind();
		marginLowRectangle.yProperty().unbind();
		
		marginLowShadowRectangle.heightProperty().unbind();
		marginLowShadowRectangle.widthProperty().unbind();
		marginLowShadowRectangle.xProperty().unbind();
		marginLowShadowRectangle.yProperty().unbind();
		
		greenRectangle.heightProperty().unbind();
		greenRectangle.widthProperty().unbind();
		greenRectangle.xProperty().unbind();
		greenRectangle.yProperty().unbind();
		
		greenShadowRectangle.heightProperty().unbind();
		greenShadowRectangle.widthProperty().unbind();
		greenShadowRectangle.xProperty().unbind();
		greenShadowRectangle.yProperty().unbind();
		
		marginHighRectangle.heightProperty().unbind();
		marginHighRectangle.widthProperty().unbind();
		marginHighRectangle.xProperty().unbind();
		marginHighRectangle.yProperty().unbind();
		
		marginHighShadowRectangle.heightProperty().unbind();
		marginHighShadowRectangle.widthProperty().unbind();
		marginHighShadowRectangle.xProperty().unbind();
		marginHighShadowRectangle.yProperty().unbind();
		
		faultMaxRectangle.heightProperty().unbind();
		faultMaxRectangle.widthProperty().unbind();
		faultMaxRectangle.xProperty().unbind();
		faultMaxRectangle.yProperty().unbind();
		
		faultMaxShadowRectangle.heightProperty().unbind();
		faultMaxShadowRectangle.widthProperty().unbind();
		faultMaxShadowRectangle.xProperty().unbind();
		faultMaxShadowRectangle.yProperty().unbind();
		
		valueRectangles[0].xProperty().unbind();
				
		valueProperty.removeListener(valueInvalidationListener);
		
		for(Line l : lines)
		{
			l.endYProperty().unbind();
		}
	}

	/**
	 * Width of the value rectangle
	 */
	private final int RECTANGLE_WIDTH = 2;	
	
	/**
	 * Colors to set range
	 */
	private static final String RED_BGND  = "260000";
	/**
	 * Hex RGB strings without '#', appended to "-fx-fill: #" when styles are set.
	 */
	private static final String YELLOW_BGND	= "262600";
	private static final String GREEN_BGND = "002600";
	private static final String RED_FGND = "FF0000";
	private static final String YELLOW_FGND = "FFFF00";
	private static final String GREEN_FGND	= "00FF00";
	private static final String RED_SHADOW = "7F0000";
	private static final String YELLOW_SHADOW = "7F7F00";
	private static final String GREEN_SHADOW = "007F00";
	
	/**
	 * Whether to draw the division lines
	 */
	private boolean includeLines = true;
	
	/**
	 * Rectangles to display range
	 */
	protected Rectangle faultMinRectangle;
	protected Rectangle marginLowRectangle;
	protected Rectangle greenRectangle;
	protected Rectangle marginHighRectangle;
	protected Rectangle faultMaxRectangle;
	/**
	 * Sized for six entries, but initValueDisplay creates and uses only the first.
	 */
	protected final Rectangle[] valueRectangles = new Rectangle[6];
	
	/**
	 * Shadow rectangles
	 */
	protected Rectangle faultMinShadowRectangle;
	protected Rectangle marginLowShadowRectangle;
	protected Rectangle greenShadowRectangle;
	protected Rectangle marginHighShadowRectangle;
	protected Rectangle faultMaxShadowRectangle;
	protected final Rectangle[] valueShadowRectangles = new Rectangle[6];
	
	/**
	 * Analog value
	 */
	protected final SimpleDoubleProperty valueProperty = new SimpleDoubleProperty();
	
	/**
	 * Size of the range between min and max, used as a reference to size rectangles
	 */
	private final SimpleDoubleProperty totalWidth = new SimpleDoubleProperty();
	
	/**
	 * Listeners for width resizing and value changes
	 */
	private InvalidationListener widthInvalidationListener;
	private InvalidationListener valueInvalidationListener;	
	
	/**
	 * Properties of the meter
	 */
	private final SimpleDoubleProperty max = new SimpleDoubleProperty();
	/**
	 * These six limits are exposed through the RangeDisplay accessors below. The segment widths
	 * assume min <= faultMin <= marginLow <= marginHigh <= faultMax <= max; a limit out of order
	 * collapses its segment to zero width.
	 */
	private final SimpleDoubleProperty min = new SimpleDoubleProperty();
	private final SimpleDoubleProperty faultMax = new SimpleDoubleProperty();
	private final SimpleDoubleProperty faultMin = new SimpleDoubleProperty();
	private final SimpleDoubleProperty marginHigh = new SimpleDoubleProperty();
	private final SimpleDoubleProperty marginLow = new SimpleDoubleProperty();
	
	/**
	 * Property is supported, false by default
	 */
	private final SimpleBooleanProperty isSupportedProperty = new SimpleBooleanProperty(false);
	
	/**
	 * Minimum number of pixels between lines
	 */
	private final int MIN_GAP_WIDTH = 15;
	
	/**
	 * Preferred number of divisions between lines
	 */
	private final int PREFERED_DIVISIONS = 20;
	
	/**
	 * Lines element
	 */
	private List<Line> lines = new ArrayList<>();

	@Override
	public SimpleBooleanProperty isSupportedProperty()
	{
		return isSupportedProperty;
	}

	@Override
	public SimpleDoubleProperty maxProperty()
	{
		return max;
	}

	@Override
	public SimpleDoubleProperty minProperty()
	{
		return min;
	}

	/**
	 * The "over margin" accessor returns the high margin property that bounds the green band on
	 * the right.
	 */
	@Override
	public SimpleDoubleProperty overMarginProperty()
	{
		return marginHigh;
	}

	@Override
	public SimpleDoubleProperty underMarginProperty()
	{
		return marginLow;
	}

	/**
	 * The "over fault" accessor returns the property where the right-hand red band begins.
	 */
	@Override
	public SimpleDoubleProperty overFaultProperty()
	{
		return faultMax;
	}

	@Override
	public SimpleDoubleProperty underFaultProperty()
	{
		return faultMin;
	}

	@Override
	public SimpleDoubleProperty valueProperty()
	{
		return valueProperty;
	}

	@Override
	public CurvedMeter.DisplaySettings getSettings() {
		// This meter has no settings object and always returns null.
		return null;
	}

	/**
	 * The stage opener is ignored, so this meter never opens a margin editor.
	 */
	@Override
	public void setMarginsStageOpener(StageOpener stageOpener) 
	{
		//do nothing
	}
}
