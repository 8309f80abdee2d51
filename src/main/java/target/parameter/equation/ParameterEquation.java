/*
 * Base for equations that recompute when watched values change, guarded against re-entry. A change
 * that arrives during runEquation only sets a flag, and the outer loop reruns until no flag
 * remains. The include property gates every run, and switching it on triggers one run.
 */
package target.parameter.equation;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleBooleanProperty;

public abstract class ParameterEquation {
   
	public ParameterEquation(String name, boolean include) {
        this.name = name;
        initIncludeProperty(include);
    }

    abstract void runEquation();
    
    public void initIncludeProperty(boolean include) {
    	includeProperty.set(include);
    	includeProperty.addListener(new InvalidationListener() {
			public void invalidated(Observable property) {
				if(includeProperty.get()) {
					valueInvalidatedAction();
				}
			}
		});
    }
    
    public void valueInvalidatedAction() {
		if (isBusy) {
			invalidated = true;
		}
		else {
			isBusy = true;
			// Equations that set watched values re-enter here; the flag makes the loop repeat
			// instead of recursing.
			do {
				invalidated = false;
				if(includeProperty.get()) runEquation();
			}
			while (invalidated);
			isBusy = false;
		}
	}
	
	public SimpleBooleanProperty includeProperty() {
		return includeProperty;
	}
	
	public String getName() {
		return name;
	}
	
    private boolean invalidated = false;
    private boolean isBusy = false;
    private final SimpleBooleanProperty includeProperty = new SimpleBooleanProperty();
    private final String name;
}
