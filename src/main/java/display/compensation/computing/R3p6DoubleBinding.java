/*
 * Converts a selected string into a number and recomputes whenever the property changes. "Type-3
 * Off" yields 1.0E11; otherwise every character except digits and dots is removed, so "4.7k" gives
 * 4.7 with no unit scaling, and a string with no digits makes parseDouble throw.
 */
package display.compensation.computing;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class R3p6DoubleBinding extends DoubleBinding {
  private final SimpleObjectProperty<String> dependent;

  R3p6DoubleBinding(SimpleObjectProperty<String> stringSimpleObjectProperty) {
    super();
    this.dependent = stringSimpleObjectProperty;
    super.bind(dependent);
  }

  @Override
  protected double computeValue() {
    if ("Type-3 Off".equals(dependent.get())) {
      return 1.0E11;
    } else {
      // keep only the digits and the decimal point
      String s = dependent.get().replaceAll("[^0-9.]", "");
      return Double.parseDouble(s);
    }
  }

  @Override
  public ObservableList<?> getDependencies() {
    return FXCollections.singletonObservableList(dependent);
  }

  @Override
  public void dispose() {
    super.unbind(dependent);
  }
}
