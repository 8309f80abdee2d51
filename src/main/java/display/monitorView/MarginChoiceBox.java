/*
 * Keeps a three-item choice box and the "Margin" list parameter of a phase's OPERATION register in
 * step both ways: a user selection is written to the parameter, and a parameter change reselects
 * the matching item. Labels are short or long depending on shortFieldWidth, but both map to the
 * same three parameter values. setPhase drives init, which drops old listeners, sets items, builds
 * listeners, connects and then syncs the display.
 */
package display.monitorView;

import connect.PhaseConnectable;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;

import system.Phase;

import target.commandInstance.Register;
import target.parameter.ListParameter;

public class MarginChoiceBox extends ChoiceBox<String> implements PhaseConnectable
{

   /**
    * Items stay empty until setPhase or setShortFieldWidth fills them.
    */
   public MarginChoiceBox(boolean shortFieldWidth) {
      this.shortFieldWidth = shortFieldWidth;
   }
   
   public void setPhase(Phase phase) {
      init(phase);
   }
   
   public void setShortFieldWidth(boolean shortFieldWidth) {
      this.shortFieldWidth = shortFieldWidth;
      setItems(FXCollections.<String> observableArrayList(
            getMarginLowString(),
            getMarginNominalString(),
            getMarginHighString()));
      // Before any phase is connected marginParameter is null, so only the labels change;
      // otherwise the current value is reselected under its new label.
      if (marginParameter != null) {
         updateWidget();
      }
   }
   
   private void init(Phase phase) {
      disconnect();
      setItems(FXCollections.<String> observableArrayList(
            getMarginLowString(),
            getMarginNominalString(),
            getMarginHighString()));
      // Listeners are built before connect, because connect attaches parameterListener to the
      // parameter.
      initListeners();
      connect(phase);
      updateWidget();
   }
   
   private void initListeners() {
      initValueListener();
      initParameterListener();
   }
   
   private void initValueListener() {
      valueListener = new InvalidationListener() {
         @Override
         public void invalidated(Observable observable) {
            updateParameters();
         }
      };
      valueProperty().addListener(valueListener);
   }
   
   private void initParameterListener() {
      parameterListener = new InvalidationListener() {
         @Override
         public void invalidated(Observable observable) {
            // When updateWidget sets a value, valueListener calls updateParameters, whose equality
            // check stops the echo before a write.
            updateWidget();
         }
      };
   }

   @Override
   public void connect(Phase phase) {
      Register<?> operationRegister = phase.getRegister("OPERATION");
      marginParameter = (ListParameter) operationRegister.getParameter("Margin");
      marginParameter.valueProperty().addListener(parameterListener);
   }

   @Override
   public void disconnect() {
      if (parameterListener != null) {
         // Listeners are nulled once removed, so a repeated disconnect, or the first one from
         // init, skips these steps.
         marginParameter.valueProperty().removeListener(parameterListener);
         parameterListener = null;
      }
      if (valueListener != null) {
         valueProperty().removeListener(valueListener);
         valueListener = null;
      }
   }
   
   private void updateParameters() {
      String value = getValue();
      String parameterValue = marginParameter.getValue();
      // The == checks work because both the selected value and these getters yield the same string
      // literals; a value matching none, such as null, keeps the current parameter value. Example:
      // in short mode "M-Hi" maps to "Margin High".
      if (value == getMarginLowString()) {
         parameterValue = "Margin Low";
      } else if (value == getMarginNominalString()) {
         parameterValue = "Nominal";
      } else if (value == getMarginHighString()) {
         parameterValue = "Margin High";
      }
      // Returns early when the displayed item already stands for the parameter value, short label
      // or long, so no write is sent.
      if (marginParameter.getValue().equals(parameterValue)) {
         return;
      }
      marginParameter.setValue(parameterValue);
      // A failed write is reported and the parameter keeps the value set above.
      try {
         marginParameter.write();
      } catch (MessageException e) {
         StatusReporter.report(e);
      }
   }

   private void updateWidget() {
      // Any parameter value other than the three known ones leaves the current selection
      // unchanged.
      String value = marginParameter.getValue();
      if (value.equals("Margin Low")) {
         setValue(getMarginLowString());
      } else if (value.equals("Nominal")) {
         setValue(getMarginNominalString());
      } else if (value.equals("Margin High")) {
         setValue(getMarginHighString());
      }
   }
   
   private String getMarginLowString() {
      return shortFieldWidth ? "M-Lo" : "Margin Low";
   }
   
   private String getMarginNominalString() {
      return shortFieldWidth ? "Nom" : "Nominal";
   }
   
   private String getMarginHighString() {
      return shortFieldWidth ? "M-Hi" : "Margin High";
   }
   
   private boolean shortFieldWidth = false;
   
   private InvalidationListener parameterListener;
   private InvalidationListener valueListener;
   private ListParameter marginParameter;

}
