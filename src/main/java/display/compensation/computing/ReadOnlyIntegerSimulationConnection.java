/*
 * Shows a ListParameter's value as an integer in a Label through an IntegerProperty. Attaching a
 * parameter copies its value at once and adds a listener that copies it again on each change; no
 * method writes back to the parameter. clear detaches the listener and the label connection.
 */
package display.compensation.computing;

import connect.PropertyConnector;
import connect.TargetConnector;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.scene.control.Label;

import target.parameter.ListParameter;

public class ReadOnlyIntegerSimulationConnection {
   private ListParameter modelParameter;
   private IntegerProperty simulationProperty;
   private Label label;
   
   public ReadOnlyIntegerSimulationConnection(String tag,
                                              IntegerProperty simulationProperty, 
                                              ListParameter parameter) {
      this.simulationProperty = simulationProperty;
      // simulationProperty is assigned first because setParameter writes into it straight away.
      setParameter(parameter);
      
      label = new Label(tag);
      // The raw Property cast adapts the IntegerProperty to connectLabel's parameter type, and
      // values are shown in decimal.
      PropertyConnector.connectLabel((Property) simulationProperty, null, label, false,
                                     TargetConnector.RadixDisplay.Decimal);
   }
   
   /**
    * Attach a listener to the parameter value property so we can monitor the
    * displayed value.
    * 
    * @param parameter
    */
   public void setParameter(ListParameter parameter) {
      clearParameter();
      modelParameter = parameter;
      
      if (modelParameter != null) {
         fetchFromModel();
         modelParameter.valueProperty().addListener(listener);
      }
   }
   
   /**
    * @return the label
    */
   public Label getLabel() {
      return label;
   }
   
   public void clear() {
      clearParameter();
      PropertyConnector.disconnectLabel(simulationProperty, label);
   }
   
   /**
    * Clear the parameter connection
    */
   private void clearParameter() {
      if (modelParameter != null) {
         modelParameter.valueProperty().removeListener(listener);
         modelParameter = null;
      }
   }
   
   /**
    * Update the displayed value from the target parameter.
    */
   public void fetchFromModel() {
      // The parameter string must parse as a decimal int: "12" gives 12, while "12.0" or an empty
      // value throws NumberFormatException. A parameter must be attached, as there is no null
      // check.
      simulationProperty.set(Integer.parseInt(modelParameter.getValue()));
   }
   
   /**
    * Monitor changes to the parameter's value property.
    */
   private InvalidationListener listener = new InvalidationListener() {
      @Override
      public void invalidated(Observable observable) {
         fetchFromModel();
      }
   };
}
