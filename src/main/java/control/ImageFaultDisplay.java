/*
 * A label whose graphic is one of four ImageViews, chosen by precedence: disabled, then fault,
 * then warning, then good. One invalidation listener is registered on seven properties: the node's
 * disable flag, the fault and warning flags, and the four image properties. Any change runs it,
 * and it recomputes and sets the graphic. dispose removes it from the same seven properties.
 */
package control;

import common.IDisposable;

import control.meter.FaultDisplay;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;

public class ImageFaultDisplay extends Label implements FaultDisplay, IDisposable
    {
    /**
     * Field initializers, including stateListener and the properties, run before this body, so
     * each registration gets a non-null object. No graphic is set until one of these properties
     * first changes.
     */
    public ImageFaultDisplay()
        {
        // Changes to disable, fault, warning or any of the image properties refresh the graphic.
        faultProperty.addListener(stateListener);
        warningProperty.addListener(stateListener);
        disableProperty().addListener(stateListener);
        disabledImage.addListener(stateListener);
        faultImage.addListener(stateListener);
        warningImage.addListener(stateListener);
        goodImage.addListener(stateListener);
        }
    
    @Override public SimpleBooleanProperty faultProperty()
        {
        return faultProperty;
        }
    
    @Override public SimpleBooleanProperty warningProperty()
        {
        return warningProperty;
        }
    
    private InvalidationListener stateListener = new InvalidationListener()
        {
        @Override public void invalidated(Observable observable)
            {
            // Read every value so that each property is valid again and reports its next change.
            boolean disabled = disableProperty().get();
            boolean fault = faultProperty.get();
            boolean warning = warningProperty.get();
            ImageView disabledView = disabledImage.get();
            ImageView faultView = faultImage.get();
            ImageView warningView = warningImage.get();
            ImageView goodView = goodImage.get();
            // Disabled wins over everything: with disable and fault both true the disabled image
            // shows, fault outranks warning, and only with all three false does the good image
            // appear.
            if (disabled)
                {
                // An unset image property yields null, which clears the graphic.
                setGraphic(disabledView);
                }
            else if (fault)
                {
                setGraphic(faultView);
                }
            else if (warning)
                {
                setGraphic(warningView);
                }
            else
                {
                setGraphic(goodView);
                }
            }
        };
     
    /**
     * Mirrors the seven registrations in the constructor; after this the graphic no longer follows
     * state changes.
     */
    @Override public void dispose()
        {
        faultProperty.removeListener(stateListener);
        warningProperty.removeListener(stateListener);
        disableProperty().removeListener(stateListener);
        disabledImage.removeListener(stateListener);
        faultImage.removeListener(stateListener);
        warningImage.removeListener(stateListener);
        goodImage.removeListener(stateListener);
        }
    
    public SimpleObjectProperty<ImageView> disabledImageProperty()
        {
        return disabledImage;
        }   
    
    public SimpleObjectProperty<ImageView> faultImageProperty()
        {
        return faultImage;
        }   
      
    public SimpleObjectProperty<ImageView> warningImageProperty()
        {
        return warningImage;
        }
    
    public SimpleObjectProperty<ImageView> goodImageProperty()
        {
        return goodImage;
        }   
    
    /**
     * Both flags start false, so once the first refresh runs, an enabled label shows the good
     * image.
     */
    private SimpleBooleanProperty faultProperty = new SimpleBooleanProperty(false) ;
    private SimpleBooleanProperty warningProperty = new SimpleBooleanProperty(false);
    private SimpleObjectProperty<ImageView> disabledImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> faultImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> warningImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> goodImage = new SimpleObjectProperty<ImageView>();
    }
