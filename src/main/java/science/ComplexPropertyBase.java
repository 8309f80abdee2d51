/*
 * Holds a complex property that is either set directly or bound to one source value. set stores a
 * value and notifies listeners at once, while bind makes the property copy the source's numbers
 * into z lazily, on the next get after the source invalidates. Calling set while bound throws.
 */
package science;

import java.util.ArrayList;
import java.util.Iterator;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public abstract class ComplexPropertyBase extends ComplexProperty
{
  ComplexPropertyBase()
  {
  }

  ComplexPropertyBase(Complex initialValue)
  {
    // Keeps the caller's object itself as z, so a later set(double, double) writes into that
    // object.
    z = initialValue;
  }

  public void set( Complex z )
  {
    if ( bindValue != null )
      throw new UnsupportedOperationException( "Cannot set a bound value:" + this.toString() );

    // Copies the numbers because z is about to be replaced or overwritten; oldZ is one reused
    // object, so a change listener that keeps it sees it overwritten by the next set.
    oldZ.x = this.z.x;
    oldZ.y = this.z.y;
    this.z = z;
    fireValueChangedEvent();
  }

  public void set( double x, double y )
  {
    if ( bindValue != null )
      throw new UnsupportedOperationException( "Cannot set a bound value:" + this.toString() );

    oldZ.x = z.x;
    oldZ.y = z.y;
    z.x = x;
    z.y = y;
    fireValueChangedEvent();
  }

  public Complex get()
  {
    // A recompute happens whenever the value is stale and bound; otherwise z is returned as it is.
    if ( ! valid ) {
      if ( bindValue != null ) {
        if ( bindValue instanceof ObservableComplexValue ) {

          ObservableComplexValue otherObservable;
          Complex other;

          otherObservable = (ObservableComplexValue) bindValue;
          other = otherObservable.get();
          z.x = other.x;
          z.y = other.y;
          valid = true;
        } else {
          Complex other = bindValue.getValue();
          z.x = other.x;
          z.y = other.y;
          valid = true;
        }
      }
    }
    return z;
  }

  public void bind( final ObservableValue<Complex> rawObservable )
  {
    bindValue = rawObservable;
    bindValue.addListener( bindValueListener );
    // Marks the value stale, so the next get copies from the new source.
    valid = false;
  }

  public void unbind()
  {
    // Needs a current binding; with none, bindValue is null and this throws NullPointerException.
    bindValue.removeListener( bindValueListener );
    bindValue = null;
    // Marks the last copied value as current, so get returns it without reading the old source.
    valid = true;
  }

  protected void fireValueChangedEvent()
  {
    // Iterates a copy of the invalidation listeners, so they may register or remove listeners
    // during notification.
    Iterator<InvalidationListener> i = new ArrayList<InvalidationListener>( invalidationListeners ).iterator();
    while ( i.hasNext() )
      i.next().invalidated( this );
    Iterator<ChangeListener<? super Complex>> j = changeListeners.iterator();
    while ( j.hasNext() )
      j.next().changed( this, oldZ, z );
  }

  private ObservableValue<Complex> bindValue;
  private Complex oldZ = new Complex();
  private boolean valid = false;

  private InvalidationListener bindValueListener = new InvalidationListener() {
    public void invalidated(Observable observable)
    {
      valid = false;
      fireValueChangedEvent();
    }
  };

}
