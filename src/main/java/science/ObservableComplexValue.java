/*
 * Observable source of a Complex that bindings can register and read.
 */
package science;

import javafx.beans.Observable;

public interface ObservableComplexValue extends Observable
{
    abstract Complex get();
}
