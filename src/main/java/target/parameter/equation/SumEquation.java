/*
 * Keeps a double property equal to the total of a watched list of continuous parameters. Adding a
 * parameter to the list hooks an invalidation listener onto its value, so each change reruns the
 * sum through ParameterEquation's guarded loop. Removing a parameter detaches the listener that
 * the map stored for it.
 */
package target.parameter.equation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

import target.parameter.ContinuousParameter;

public class SumEquation extends ParameterEquation {
    
	public static final String NAME = "Sum";

    public SumEquation() {
        super(NAME, true);
        init();
    }
    
    private void init() {
    	parameters.addListener(new ListChangeListener<ContinuousParameter>() {
			public void onChanged(Change<? extends ContinuousParameter> c) {
				while (c.next()) {
					// Permutations and in-place updates leave membership unchanged, so only real
					// adds and removes touch the listeners.
					if (!c.wasPermutated() && !c.wasUpdated()) {
						for (ContinuousParameter parameter: c.getRemoved()) {
							parameter.valueProperty().removeListener(listenerMap.get(parameter));
						}
						for (ContinuousParameter parameter: c.getAddedSubList()) {
							InvalidationListener listener = makeInvalidationListener();
							parameter.valueProperty().addListener(listener);
							// Storing the listener lets a later removal detach that same instance.
							listenerMap.put(parameter, listener);
						}
					}
				}
			}
		});
    }
    
    private InvalidationListener makeInvalidationListener() {
    	return new InvalidationListener() {
			public void invalidated(Observable property) {
				valueInvalidatedAction();
			}
		};
    }
    
    @Override
	void runEquation() {
    	// Example: values 1, 2 and 6 give 9; an empty list gives 0.
    	double sum = 0;
    	for (ContinuousParameter parameter: parameters) sum += parameter.getValue();
    	value.set(sum);
	};
	
	public List<ContinuousParameter> getParameters() {
		return parameters;
	}
	
	public SimpleDoubleProperty valueProperty() {
		return value;
	}
    
    private ObservableList<ContinuousParameter> parameters = FXCollections.observableList(new ArrayList<>());
    private HashMap<ContinuousParameter, InvalidationListener> listenerMap = new HashMap<>();
    private SimpleDoubleProperty value = new SimpleDoubleProperty();
}
