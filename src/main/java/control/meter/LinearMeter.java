/*
 * Draws a horizontal meter on two stacked canvases the size of the pane. The background canvas
 * paints five colored zones from the min, fault, margin and max properties, and the foreground
 * canvas paints the current value on top. A change to the size or to any range property recomputes
 * the cached pixel positions of the zone boundaries and repaints both layers. A value change
 * repaints only the foreground, using those cached positions. In bar mode the foreground fills
 * from the left edge to the value, zone by zone; otherwise it draws a thin mark colored by the
 * zone the value falls in.
 */
package control.meter;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

/**
 * Horizontal meter showing a value against fault and margin ranges,
 * either as a bar or as a single point.
 */
public class LinearMeter extends StackPane implements RangeDisplay {

	public LinearMeter() {
        super();
        init();
    }
 
    /**
     * Background is added first so the foreground canvas is stacked above it; both canvases are
     * bound to the pane size so they always cover it.
     */
    private void init() {
    	background.setId("bgnd");
    	foreground.setId("fgnd");
    	
    	getChildren().add(background);
        getChildren().add(foreground);
        
        background.widthProperty().bind(widthProperty());
        background.heightProperty().bind(heightProperty());
        foreground.widthProperty().bind(widthProperty());
        foreground.heightProperty().bind(heightProperty());
        
        widthProperty().addListener(bgndInvalidationListener);
        heightProperty().addListener(bgndInvalidationListener);
        
        valMax.addListener(bgndInvalidationListener);
        valOverFault.addListener(bgndInvalidationListener);
        valOverMargin.addListener(bgndInvalidationListener);
        valUnderMargin.addListener(bgndInvalidationListener);
        valUnderFault.addListener(bgndInvalidationListener);
        valMin.addListener(bgndInvalidationListener);
        
        // The value only needs a foreground repaint, because the zone boundaries in pixels do not
        // depend on it.
        value.addListener(fgndChangeListener);
    }
    
    @Override
    public void dispose() {
    	background.widthProperty().unbind();
        background.heightProperty().unbind();
        foreground.widthProperty().unbind();
        foreground.heightProperty().unbind();
        
        widthProperty().removeListener(bgndInvalidationListener);
        heightProperty().removeListener(bgndInvalidationListener);
        
        valMax.removeListener(bgndInvalidationListener);
        valOverFault.removeListener(bgndInvalidationListener);
        valOverMargin.removeListener(bgndInvalidationListener);
        valUnderMargin.removeListener(bgndInvalidationListener);
        valUnderFault.removeListener(bgndInvalidationListener);
        valMin.removeListener(bgndInvalidationListener);
        
        value.removeListener(fgndChangeListener);
    }
    
    @Override
    public SimpleBooleanProperty isSupportedProperty() {
        return isSupportedProperty;
    }


    @Override
    public SimpleDoubleProperty maxProperty() {
        return valMax;
    }

    @Override
    public SimpleDoubleProperty overFaultProperty() {
        return valOverFault;
    }

    @Override
    public SimpleDoubleProperty overMarginProperty() {
        return valOverMargin;
    }

    @Override
    public SimpleDoubleProperty valueProperty() {
        return value;
    }

    @Override
    public SimpleDoubleProperty underMarginProperty() {
        return valUnderMargin;
    }

    @Override
    public SimpleDoubleProperty underFaultProperty() {
        return valUnderFault;
    }

    @Override
    public SimpleDoubleProperty minProperty() {
        return valMin;
    }

	/**
	 * Returns null because this meter offers no display settings.
	 */
	@Override
	public CurvedMeter.DisplaySettings getSettings() {
		return null;
	}

	@Override
	public void setMarginsStageOpener(StageOpener stageOpener) {
		// just ignore
	}
	
	/**
	 * Cached x positions in pixels of the range boundaries, refreshed by valsToPoints; the drawing
	 * methods read these instead of recomputing them.
	 */
	private double ptMax;
    private double ptOverFault;
    private double ptOverMargin;
    
    private double ptUnderMargin;
    private double ptUnderFault;
    private double ptMin;

	/**
	 * Starts false and is not changed anywhere in this class; callers can set it through
	 * isSupportedProperty.
	 */
	final private SimpleBooleanProperty isSupportedProperty = new SimpleBooleanProperty(false);
    
    final private SimpleDoubleProperty valMax = new SimpleDoubleProperty();
    final private SimpleDoubleProperty valOverFault = new SimpleDoubleProperty();
    final private SimpleDoubleProperty valOverMargin = new SimpleDoubleProperty();
    final private SimpleDoubleProperty valUnderMargin = new SimpleDoubleProperty();
    final private SimpleDoubleProperty valUnderFault = new SimpleDoubleProperty();
    final private SimpleDoubleProperty valMin = new SimpleDoubleProperty();
    /**
     * Protected, unlike the range properties, so subclasses can reach the value directly.
     */
    final protected SimpleDoubleProperty value = new SimpleDoubleProperty();
    
    private Canvas foreground = new Canvas();
    private Canvas background = new Canvas();
    
    /**
     * The order matters: points must be recomputed before either layer is drawn, because both
     * layers read the cached positions.
     */
    private InvalidationListener bgndInvalidationListener = new InvalidationListener() {
        @Override
        public void invalidated(Observable observable) {
            valsToPoints();
            drawBackground();
            drawForeground();
        }
    };
    
    private ChangeListener<Number> fgndChangeListener = new ChangeListener<Number>() {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
            drawForeground();
        }
    };
    
    /**
     * Pixel x of the current value, set by drawForeground before either foreground style is drawn.
     */
    private double ptValue;
    // background colors
    private Color bgndFaultColor = Color.web("#260000");
    private Color bgndMarginColor = Color.web("#262600");
    private Color bgndGoodColor = Color.web("#002600");
    // foreground colors
    private Color fgndFaultColor = Color.web("#ff0000");
    private Color fgndMarginColor = Color.web("#ffff00");
    private Color fgndGoodColor = Color.web("#00ff00");
    // shadowed foreground colors
    private Color shadowFaultColor = Color.web("#7f0000");
    private Color shadowMarginColor = Color.web("#7f7f00");
    private Color shadowGoodColor = Color.web("#007f00");
    
    /**
     * When set, bar mode draws each segment in two stacked halves, with the lower half in the
     * darker shadow color.
     */
    private BooleanProperty shaded = new SimpleBooleanProperty(false);
    /**
     * Chooses between the zone-by-zone bar and the single point mark in drawForeground.
     */
    private BooleanProperty isBarMeter = new SimpleBooleanProperty(false);
    
    // half the width of the line drawn when the foreground is shown as a point at the signal value
    private double ptHalfWidth = 0.5;
    
  //////////// accessor methods //////////////////
    public final BooleanProperty shadedProperty() {
    	return this.shaded;
    }

	public final boolean isShaded() {
		return this.shadedProperty().get();
	}

	public final void setShaded(final boolean shaded) {
		this.shadedProperty().set(shaded);
	}
	
	public final BooleanProperty barMeterProperty() {
    	return this.isBarMeter;
    }

	public final boolean isBarMeter() {
		return this.barMeterProperty().get();
	}

	public final void setBarMeter(final boolean isBarMeter) {
		this.barMeterProperty().set(isBarMeter);
	}
    
    ///////////////////////////////////
	
	private void drawBackground() {
		GraphicsContext gc = background.getGraphicsContext2D();
        gc.clearRect(0, 0, widthProperty().get(), heightProperty().get());
        
        // A stroke as thick as the pane and centered vertically covers the full height, so each
        // zone becomes a solid band.
        final double lineWidth = heightProperty().get();
        final double y = heightProperty().get() / 2;
        
        gc.setLineWidth(lineWidth);
        
        // Zones are painted left to right as fault, margin, good, margin, fault, each between two
        // neighbouring cached boundary points.
        gc.setStroke(bgndFaultColor);
        gc.strokeLine(ptMin, y, ptUnderFault, y);
        gc.setStroke(bgndMarginColor);
        gc.strokeLine(ptUnderFault, y, ptUnderMargin, y);
        gc.setStroke(bgndGoodColor);
        gc.strokeLine(ptUnderMargin, y, ptOverMargin, y);
        gc.setStroke(bgndMarginColor);
        gc.strokeLine(ptOverMargin, y, ptOverFault, y);
        gc.setStroke(bgndFaultColor);
        gc.strokeLine(ptOverFault, y, ptMax, y);
	}
	
	private void drawForeground() {
        // Converted on each call from the value-domain min and max and the cached ptMin and ptMax,
        // so the mark follows range changes once valsToPoints has run.
        ptValue = valToPoint(value);
        if(isBarMeter.get()) {
        	// The old mark or bar must be cleared first, since each call draws over the same
        	// canvas.
        	clearFgnd();
        	drawForegroundLine();	
        } else {
        	clearFgnd();
        	drawForegroundPoint();
        }
	}
	
	private void drawForegroundLine() {
		GraphicsContext gc = foreground.getGraphicsContext2D();
		// With shading, the height is split so the main strip and its shadow each take one half.
		double lineWidth = heightProperty().get();
        if(shaded.get())
        	lineWidth /= 2;
        
        // the order must not be changed
        if(drawSegment(gc, fgndFaultColor, shadowFaultColor, lineWidth, shaded.get(), 
        				ptMin, ptUnderFault, ptValue) ) return;
        if(drawSegment(gc, fgndMarginColor, shadowMarginColor, lineWidth, shaded.get(), 
        				ptUnderFault, ptUnderMargin, ptValue) ) return;
        if(drawSegment(gc, fgndGoodColor, shadowGoodColor, lineWidth, shaded.get(), 
        				ptUnderMargin, ptOverMargin, ptValue) ) return;
        if(drawSegment(gc, fgndMarginColor, shadowMarginColor, lineWidth, shaded.get(), 
        				ptOverMargin, ptOverFault, ptValue) ) return;
        if(drawSegment(gc, fgndFaultColor, shadowFaultColor, lineWidth, shaded.get(), 
        				ptOverFault, ptMax, ptValue) ) return;
	}
	// returns true, if segment is last
	private boolean drawSegment(GraphicsContext gc, Color color, Color shadowColor, double lineWidth, boolean useShadow, 
								double ptLow, double ptHigh, double ptValue) {
		// Example with width 200, min 0, max 100, under fault 10, under margin 20, over margin 80
		// and over fault 90: the boundaries sit at 20, 40, 160 and 180 px, and a value of 50 lands
		// at 100 px. The first two segments fail this test and fill fully in red and yellow. The
		// third passes, fills 40 to 100 in green and ends the chain.
		boolean isLastSegment = (ptValue <= ptHigh);
		if(isLastSegment) {
			gc.setFill(color);
			gc.fillRect(ptLow, 0, ptValue-ptLow, lineWidth);
			if(useShadow) {
				gc.setFill(shadowColor);
				// The shadow strip sits directly below the main strip, starting at y equal to
				// lineWidth.
				gc.fillRect(ptLow, lineWidth, ptValue-ptLow, lineWidth);
			}
			
			return true;
		} else {
			gc.setFill(color);
			gc.fillRect(ptLow, 0, ptHigh-ptLow, lineWidth);
			if(useShadow) {
				gc.setFill(shadowColor);
				gc.fillRect(ptLow, lineWidth, ptHigh-ptLow, lineWidth);
			}
		}
		return false;
	}
	
	private void drawForegroundPoint() {
		GraphicsContext gc = foreground.getGraphicsContext2D();
		gc.setLineWidth(heightProperty().get());
		final double y = heightProperty().get() / 2;
		// need to get the current color
		gc.setStroke(valueColor());
		// Extends ptHalfWidth on each side of the value, so the mark is 1 px wide at the default
		// of 0.5.
		gc.strokeLine(ptValue-ptHalfWidth, y, ptValue+ptHalfWidth, y);
	}
	
	private void clearFgnd() {
		GraphicsContext gc = foreground.getGraphicsContext2D();
        gc.clearRect(0, 0, widthProperty().get(), heightProperty().get());
	}
	
	private void valsToPoints() {
    	// ptMin and ptMax are the canvas edges, so min maps to x 0 and max maps to the full width.
    	// They are set first because valToPoint reads them.
    	ptMin = 0;
    	ptMax = widthProperty().get();
    	ptOverFault = valToPoint(valOverFault);
    	ptOverMargin = valToPoint(valOverMargin);
    	ptUnderMargin = valToPoint(valUnderMargin);
    	ptUnderFault = valToPoint(valUnderFault);
    }
    
    private double valToPoint(final SimpleDoubleProperty val) {
    	// Linear map from [min, max] to [ptMin, ptMax]. For example, min 0, max 100, width 200 and
    	// value 25 give 25/100*200+0 = 50 px. Values outside the range map outside the canvas.
    	final double valRange = valMax.get() - valMin.get();
    	final double ptRange = ptMax - ptMin;
    	// An empty value range maps every value to x 0 rather than dividing by zero.
    	if(valRange==0)
    		return 0;
    	return (val.get() - valMin.get()) / valRange * ptRange + ptMin;
    }
    
    // find the fgnd color depending on the current value
    private Color valueColor() {
    	// Comparisons are inclusive, so a value exactly on a limit takes that limit's color. Fault
    	// limits are tested first, so they win over margin limits.
    	if(value.get()<=valUnderFault.get() || value.get()>=valOverFault.get() ) {
    		return fgndFaultColor;
    	} else if(value.get()<=valUnderMargin.get() || value.get()>=valOverMargin.get() ) {
    		return fgndMarginColor;
    	}
    	return fgndGoodColor;
    }

}
