/*
 * Base for observable complex values: it holds the current value in z and keeps plain lists of
 * change and invalidation listeners that subclasses fire. Its operators build a new
 * DefaultComplexBinding from an operation code, this expression and the other operand. Each
 * operator call creates a separate binding object, so calling add twice gives two distinct
 * bindings.
 */
package science;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableNumberValue;
import javafx.beans.value.ObservableValue;

public abstract class ComplexExpression implements ObservableValue<Complex>, ObservableComplexValue {

  /**
   * Starts as (NaN, NaN) from Complex's no-argument constructor, so an expression read before any
   * value is set or computed reports NaN for both parts.
   */
  protected Complex z = new Complex();
  /**
   * Both listener lists are plain lists: adding the same listener twice registers it twice, and
   * remove drops only one occurrence.
   */
  protected List<ChangeListener<? super Complex>> changeListeners = new ArrayList<ChangeListener<? super Complex>>();
  protected List<InvalidationListener> invalidationListeners = new ArrayList<InvalidationListener>();

  public ComplexBinding add(final double d)
  {
    // Like every operator here, this only packages the operation and both operands into a new
    // DefaultComplexBinding; no arithmetic is done in this class.
    return new DefaultComplexBinding(ComplexOperation.Add, this, d);
  }

  public ComplexBinding add(final int i)
  {
    return new DefaultComplexBinding(ComplexOperation.Add, this, i);
  }

  public ComplexBinding add(final Complex other)
  {
    return new DefaultComplexBinding(ComplexOperation.Add, this, other);
  }

  public ComplexBinding add(final ObservableNumberValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Add, this, v);
  }

  public ComplexBinding add(final ObservableComplexValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Add, this, v);
  }

  public ComplexBinding subtract(final double d)
  {
    return new DefaultComplexBinding(ComplexOperation.Subtract, this, d);
  }

  public ComplexBinding subtract(final int i)
  {
    return new DefaultComplexBinding(ComplexOperation.Subtract, this, i);
  }

  public ComplexBinding subtract(final Complex other)
  {
    return new DefaultComplexBinding(ComplexOperation.Subtract, this, other);
  }

  public ComplexBinding subtract(final ObservableNumberValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Subtract, this, v);
  }

  public ComplexBinding subtract(final ObservableComplexValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Subtract, this, v);
  }

  public ComplexBinding multiply(final double d)
  {
    return new DefaultComplexBinding(ComplexOperation.Multiply, this, d);
  }

  public ComplexBinding multiply(final int i)
  {
    return new DefaultComplexBinding(ComplexOperation.Multiply, this, i);
  }

  public ComplexBinding multiply(final Complex other)
  {
    return new DefaultComplexBinding(ComplexOperation.Multiply, this, other);
  }

  public ComplexBinding multiply(final ObservableNumberValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Multiply, this, v);
  }

  public ComplexBinding multiply(final ObservableComplexValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Multiply, this, v);
  }

  public ComplexBinding divide(final double d)
  {
    return new DefaultComplexBinding(ComplexOperation.Divide, this, d);
  }

  public ComplexBinding divide(final int i)
  {
    return new DefaultComplexBinding(ComplexOperation.Divide, this, i);
  }

  public ComplexBinding divide(final Complex other)
  {
    return new DefaultComplexBinding(ComplexOperation.Divide, this, other);
  }

  public ComplexBinding divide(final ObservableNumberValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Divide, this, v);
  }

  public ComplexBinding divide(final ObservableComplexValue v)
  {
    return new DefaultComplexBinding(ComplexOperation.Divide, this, v);
  }

  /**
   * Abs, Exp and Log take this expression as their only operand.
   */
  public ComplexBinding abs()
  {
    return new DefaultComplexBinding(ComplexOperation.Abs, this);
  }

  public ComplexBinding exp()
  {
    return new DefaultComplexBinding(ComplexOperation.Exp, this);
  }

  public ComplexBinding log()
  {
    return new DefaultComplexBinding(ComplexOperation.Log, this);
  }

  @Override
  public Complex getValue()
  {
    // Returns the field as stored, without the recompute that a subclass's get performs when
    // stale, so on a ComplexBinding this can differ from get.
    return z;
  }

  @Override
  public void addListener(ChangeListener<? super Complex> listener)
  {
    // These listeners are called only from a subclass's fireValueChangedEvent, never from this
    // class.
    changeListeners.add(listener);
  }

  @Override
  public void removeListener(ChangeListener<? super Complex> listener)
  {
    changeListeners.remove(listener);
  }

  @Override
  public void addListener(InvalidationListener listener)
  {
    invalidationListeners.add(listener);
  }

  @Override
  public void removeListener(InvalidationListener listener)
  {
    invalidationListeners.remove(listener);
  }
}
