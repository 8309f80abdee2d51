/*
 * Drives a set of slave parameters as percentage offsets from a master parameter. The master and
 * each slave register this equation, and each slave's percent property has its own listener, so
 * any of these changes reruns runEquation. Slaves with a sort priority come first, and their
 * percents are forced into non-decreasing order before every slave is set to master × (1 +
 * percent/100). Include starts off, so nothing runs until includeProperty is set true.
 */
package target.parameter.equation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleDoubleProperty;

import target.parameter.ContinuousParameter;

public class MarginEquation extends ParameterEquation {
	
	public static final String NAME = "Margin";
    
	public MarginEquation() {
        super(NAME, false);
    }
	
	private SimpleDoubleProperty initPercentageProperty(double value) {
		SimpleDoubleProperty property = new SimpleDoubleProperty(value);
		property.addListener(new InvalidationListener() {
			public void invalidated(Observable property) {
				valueInvalidatedAction();
			}
		});
		return property;
	}
	
	@Override
	void runEquation() {
		// A single pass raises each ordered percent to its predecessor and lowers it to its
		// successor; for example, [5, 3, 8] becomes [3, 3, 8]. Each percent set here only flags a
		// rerun, because the equation is busy.
		for (int index = 0; index < orderedSlaveCount; index ++) {			
			if (index - 1 >= 0) {
				if(slaves.get(index).percent.get() < slaves.get(index-1).percent.get())
					slaves.get(index).percent.set(slaves.get(index-1).percent.get());
			}
			if (index + 1 < orderedSlaveCount) {
				if(slaves.get(index).percent.get() > slaves.get(index+1).percent.get())
					slaves.get(index).percent.set(slaves.get(index+1).percent.get());
			}
		}
		for (Slave slave: slaves) {
			// Example: a master of 12 with a percent of 5 gives 12 + 12 × 0.05 = 12.6.
			double masterValue = masterParameter.getValue();
			double percentage = slave.percent.get()/100.0;
			slave.parameter.setValue(masterValue + masterValue*percentage);
		}
	};
	
	public void setMasterParameter(ContinuousParameter parameter) {
		masterParameter = parameter;
		parameter.addParameterEquation(this);
	}
	
	public void addSlaveParameter(ContinuousParameter parameter, double value, Integer sortPriority) {
		// Prioritized slaves are counted so the clamp loop covers only them; the comparator sorts
		// null priorities last.
		if (sortPriority != null) orderedSlaveCount++;
		slaves.add(new Slave(parameter, value, sortPriority));
		Collections.sort(slaves, COMPARATOR);
		parameter.addParameterEquation(this);
	}
	
	public SimpleDoubleProperty getPercentageProperty(ContinuousParameter parameter) {
		for (Slave slave: slaves) 
			if (slave.parameter == parameter) return slave.percent;
		return null;
	}
	
	private class Slave {
		private Slave(ContinuousParameter parameter, double value, Integer index) {
			this.parameter = parameter;
			this.percent = initPercentageProperty(value);
			this.index = index;
		}
		
		private ContinuousParameter parameter;
		private SimpleDoubleProperty percent;
		private Integer index;
	}
	
	private static final Comparator<Slave> COMPARATOR = new Comparator<Slave>() {
		public int compare(Slave slave1, Slave slave2) {
			if (slave1.index == null) return 1;
			if (slave2.index == null) return -1;
			return slave1.index.compareTo(slave2.index);
		}
	};
	
    private int orderedSlaveCount;
    private ContinuousParameter masterParameter;
    private ArrayList<Slave> slaves = new ArrayList<>();
}
