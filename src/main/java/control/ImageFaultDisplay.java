package control;

import common.IDisposable;

import control.meter.FaultDisplay;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;

/**
 * Label whose graphic is chosen by priority: disabled image, then fault, warning and good.
 */
public class ImageFaultDisplay extends Label implements FaultDisplay, IDisposable
    {
    public ImageFaultDisplay()
        {
        // Only fault and warning changes refresh the graphic. No graphic is set until one of them
        // changes, and changes to disable or to the image properties are not picked up.
        faultProperty.addListener(stateListener);
        warningProperty.addListener(stateListener);
        }
    
    @Override public SimpleBooleanProperty faultProperty()
        {
        return faultProperty;
        }
    
    @Override public SimpleBooleanProperty warningProperty()
        {
        return warningProperty;
        }
    
    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is added.
     */
    private InvalidationListener stateListener = new InvalidationListener()
        {
        @Override public void invalidated(Observable observable)
            {
            if (disableProperty().get())
                {
                setGraphic(disabledImage.get());
                }
            else if (faultProperty.get())
                {
                setGraphic(faultImage.get());
                }
            else if (warningProperty.get())
                {
                setGraphic(warningImage.get());
                }
            else
                {
                // Stays empty if no good image was supplied.
                setGraphic(goodImage.get());
                }
            }
        };
     
    @Override public void dispose()
        {
        faultProperty.removeListener(stateListener);
        warningProperty.removeListener(stateListener);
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
    
    private SimpleBooleanProperty faultProperty = new SimpleBooleanProperty(false) ;
    private SimpleBooleanProperty warningProperty = new SimpleBooleanProperty(false);
    private SimpleObjectProperty<ImageView> disabledImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> faultImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> warningImage = new SimpleObjectProperty<ImageView>();
    private SimpleObjectProperty<ImageView> goodImage = new SimpleObjectProperty<ImageView>();
    }
