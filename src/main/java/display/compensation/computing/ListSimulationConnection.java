/*
 * Keeps a string simulation property in step with a ListParameter and shows it in a ComboBox. The
 * parameter drives the property: attaching one copies its value and adds an invalidation listener
 * that copies again on every change, while writeToModel pushes the property back only on request.
 * clear detaches both the listener and the ComboBox connection.
 */
package display.compensation.computing;

import connect.PropertyConnector;

import dataType.DualMap;

import display.computing.Widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.ComboBox;

import target.parameter.ListParameter;

public class ListSimulationConnection {
   private ListParameter modelParameter;
   private SimpleObjectProperty<String> simulationProperty;
   private ComboBox<String> comboBox;
   
   /**
    * Constructor
    * 
    * @param dataValues
    * @param simulationProperty
    * @param parameter
    */
   public ListSimulationConnection(DualMap<String,Integer> dataValues, 
                                   SimpleObjectProperty<String> simulationProperty, 
                                   ListParameter parameter) {
      // The property must be stored before setParameter, because attaching a parameter writes its
      // value into it at once. The listener field is already set here, since field initializers
      // run before the constructor body.
      this.simulationProperty = simulationProperty;
      setParameter(parameter);
      
      List<String> stringList = new ArrayList<String>();
      // ComboBox entries are the strings of dataValues ordered by their integer keys ascending;
      // for example {"B"→2, "A"→1} lists A then B.
      List<Integer> list = new ArrayList<Integer>(dataValues.values2());
      Collections.sort(list);
      for (Integer value2 : list)
           stringList.add(dataValues.getValue1(value2));
      comboBox = Widgets.createComboBox(stringList, false);
      PropertyConnector.connectComboBox(simulationProperty, comboBox);
   }
   
   /**
    * Attach a listener to the parameter value property so we can monitor the
    * displayed value.
    */
   public void setParameter(ListParameter parameter) {
      // Detaching first keeps at most one parameter listened to; passing null leaves the
      // connection detached.
      clearParameter();
      modelParameter = parameter;
      
      if (modelParameter != null) {
         fetchFromModel();
         modelParameter.valueProperty().addListener(listener);
      }
   }
   
   /**
    * @return the modelParameter
    */
   public ListParameter getModelParameter() {
      return modelParameter;
   }
   
   public ComboBox<String> getComboBox() {
      return comboBox;
   }
   
   public void clear() {
      clearParameter();
      PropertyConnector.disconnectComboBox(simulationProperty, comboBox);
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
    * Write the displayed value to the target parameter.
    */
   public void writeToModel() {
      if (modelParameter == null)
         return;
      
      modelParameter.setValue(simulationProperty.get());
   }
   
   /**
    * Update the displayed value from the target parameter.
    */
   public void fetchFromModel() {
      // There is no null check here, so this may only run while a parameter is attached.
      simulationProperty.set(modelParameter.getValue());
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
