package display.compensation.computing;

import connect.PropertyConnector;

import display.computing.Widgets;

import java.util.Arrays;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.scene.control.ComboBox;

import target.parameter.ListNumericParameter;

/**
 * Connects a ComboBox with two simulation fields.<br>
 * <ul>
 *    <li>The parameter is monitored and displayed as a list option.</li>
 *    <li>The simulation field maintains the value so it doesn't get garbage collected.</li>
 * </ul>
 * The ComboBox element is NOT editable.
 */
public class OutputComponent {
   /* Attached parameter */
   private ListNumericParameter<Number> modelParameter;
   /**
    * Holding the property here keeps it reachable for as long as the combo box is connected.
    */
   private SimpleObjectProperty<Number> simulationProperty;
   
   /* Displayed combo box with list of numbers */
   private ComboBox<Number> comboBox;
   
   /**
    * Constructor
    * 
    * @param dataValues selectable values
    * @param units units shown with the values
    * @param simulationProperty simulation value for ComboBox
    * @param parameter instance containing the value to use
    */
   public OutputComponent(Number[] dataValues,
                                   String units,
                                   SimpleObjectProperty<Number> simulationProperty, 
                                   ListNumericParameter<Number> parameter) {
      this.simulationProperty = simulationProperty;
      // The parameter is attached before the combo box exists, so the property already holds the
      // model value when the combo box is connected.
      setParameter(parameter);
      // Items appear in the same order as dataValues, with no sorting.
      comboBox = Widgets.createComboBox(FXCollections.observableArrayList(Arrays.asList(dataValues)), 
                                        units,
                                        false);
      PropertyConnector.connectComboBox(simulationProperty, comboBox);
   }

   /**
    * Attach a listener to the parameter value property so we can monitor the
    * displayed value.
    */
   public void setParameter(ListNumericParameter<Number> parameter) {
      // Detach the old parameter's listener before replacing it, so only one parameter drives the
      // property.
      clearParameter();
      modelParameter = parameter;
      
      // With null, nothing is attached. The model value is copied before listening, so the first
      // display is current.
      if (modelParameter != null) {
         fetchFromModel();
         modelParameter.valueProperty().addListener(listener);
      }
   }
   
   public ComboBox<Number> getComboBox() {
      return comboBox;
   }
   
   public void clear() {
      // The listener is removed before the combo box is disconnected. setParameter can attach a
      // parameter again afterwards.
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
      // Does nothing while no parameter is attached.
      if (modelParameter == null)
         return;
      
      modelParameter.setValue(simulationProperty.get());
   }
   
   /**
    * Update the displayed value from the target parameter.
    */
   public void fetchFromModel() {
      // Requires an attached parameter.
      simulationProperty.set(modelParameter.getValue());
   }
   
   /**
    * @return the modelParameter
    */
   public ListNumericParameter<Number> getModelParameter() {
      return modelParameter;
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
