/*
 * Exposes one real-valued part of a complex expression as a JavaFX DoubleBinding, which calls
 * computeValue when it is read after argument1 has invalidated.
 */
package science;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ComplexToDoubleBinding extends DoubleBinding
{
  private Operation operation;
  private ComplexExpression argument1;

  public  ComplexToDoubleBinding(Operation operation, ComplexExpression argument1)
  {
    super();
    this.operation = operation;
    this.argument1 = argument1;
    super.bind(new Observable[]{argument1});
  }

  protected double computeValue()
  {
    Complex c;
    double retVal = 0.0;

    c = argument1.get();
    switch ( operation ) {
      case REAL:
        retVal = c.getReal();
        break;

      case IMAGINARY:
        retVal = c.getImaginary();
        break;

      case MAGNITUDE:
        retVal = c.getMagnitude();
        break;

      // The angle comes from atan2 and lies between -PI and PI; for (3, 4), MAGNITUDE gives 5 and
      // ARGUMENT about 0.927.
      case ARGUMENT:
        retVal = c.getDirection();
        break;
    }
    return retVal;
  }

  public ObservableList<ComplexExpression> getDependencies()
  {
    // Returns an unmodifiable single-element list.
    return FXCollections.singletonObservableList(argument1);
  }

  public void dispose()
  {
    // Removes the listener added by the constructor, so this binding stops following argument1.
    super.unbind(new Observable[]{argument1});
  }

  public enum Operation {
    REAL,
    IMAGINARY,
    MAGNITUDE,
    ARGUMENT
  }

}
