/*
 * Caches a lazily computed complex value: subclasses supply computeValue and register inputs with
 * bind, after which an invalidation from any input marks the cache stale and notifies this
 * binding's own listeners. The next get recomputes once and caches the result again, so a chain of
 * bindings recomputes only when it is read.
 */
package science;

import java.util.ArrayList;
import java.util.Iterator;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.Binding;
import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public abstract class ComplexBinding extends ComplexExpression implements Binding<Complex>, ObservableComplexValue 
{
  /**
   * Every observable passed to bind, in order and with duplicates kept; dispose unbinds everything
   * still in this list.
   */
  private ObservableList<Observable> dependencies = FXCollections.observableArrayList();
  private boolean valid = false;
  
  @Override
  public Complex get()
  {
    if ( ! valid ) {
      z = computeValue();
      valid = true;
    }
    return z;
  }
  
  protected abstract Complex computeValue();  
  
  protected void bind( Observable... dependencies )
  {
    this.dependencies.addAll( dependencies );
    for (Observable observable : dependencies) {
      observable.addListener(observableListener);
    }
    // Forces a recompute on the next get, since the new inputs may change the result.
    valid = false;
  }

  protected void unbind( Observable... dependencies )
  {
    this.dependencies.removeAll( dependencies );
    for (Observable observable : dependencies) {
      observable.removeListener(observableListener);
    }
  }

  public ObservableList<Observable> getDependencies()
  {
    return dependencies;
  }

  @Override
  public void dispose()
  {
    // Copied to an array first because unbind removes entries from this same list while walking
    // its argument.
    unbind( dependencies.toArray( new Observable[0] ) );
  }

  public void invalidate()
  {
    valid = false;
    fireValueChangedEvent();
  }

  public boolean isValid()
  {
    return valid;
  }

  protected void fireValueChangedEvent()
  {
    // Invalidation listeners run first. Change listeners then get the cached value and the value
    // recomputed by get; with none registered, the value stays lazy.
    Complex oldZ = z;
    // Iterates a copy, so a listener may add or remove listeners while being notified.
    Iterator<InvalidationListener> i = new ArrayList<InvalidationListener>( invalidationListeners ).iterator();
    while ( i.hasNext() )
      i.next().invalidated( this );
    Iterator<ChangeListener<? super Complex>> j = new ArrayList<ChangeListener<? super Complex>>( changeListeners ).iterator();
    while ( j.hasNext() )
      j.next().changed( this, oldZ, get() );
  }

  private InvalidationListener observableListener = new InvalidationListener() {
    public void invalidated(Observable observable)
    {
      invalidate();
    }
  };

}
