/*
 * Vertical layout with a title bar on top and a PowerMapPane below that takes all spare height. A
 * choice box on the title's right side switches between the two SystemViewChoice views and starts
 * on the first. Callers attach selection listeners keyed by device id, so each can later be
 * removed by id or by listener, and dispose detaches every one still registered.
 */
package display.systemDesignView;

import common.IDisposable;

import display.pane.TitlePane;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.beans.value.ChangeListener;
import javafx.geometry.Pos;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public class SystemMap extends VBox implements IDisposable {
  
  public enum SystemViewChoice {
    POWER_VIEW("Power View"),
    PHASE_LIST_VIEW("Phase List View");
    /**
     * Label shown for the entry in the choice box, returned by toString.
     */
    public final String choice;
    
    SystemViewChoice(String choice) {
      this.choice = choice;
    }
    
    @Override
    public String toString() {
      return choice;
    }
  }
  
  public SystemMap(String title) {
    titlePane = new TitlePane(title);
    init();
  }
  
  private void init() {
    viewChoiceBox.getItems().addAll(SystemViewChoice.values());
    
    viewChoiceBox.getSelectionModel().selectFirst();
    getStylesheets().add("app/TitleChoiceBox.css");
  
    viewChoiceBox.getStyleClass().add("title-choice-box");
    titlePane.getChildren().add(viewChoiceBox);
    StackPane.setAlignment(viewChoiceBox, Pos.CENTER_RIGHT);
    
    getChildren().addAll(titlePane, powerMapPane);
    
    VBox.setVgrow(powerMapPane, Priority.ALWAYS);
  }
  
  protected void addViewChangeListener(String deviceId, ChangeListener<SystemViewChoice> viewChangeListener) {
    viewChoiceBox.getSelectionModel().selectedItemProperty().addListener(viewChangeListener);
    // The same listener is both attached to the selection and kept in the map so it can be found
    // for removal.
    viewListenerMap.put(deviceId, viewChangeListener);
  }
  
  protected void removeViewChangeListener(String deviceId) {
    ChangeListener<SystemViewChoice> viewChangeListener = viewListenerMap.get(deviceId);
    viewChoiceBox.getSelectionModel().selectedItemProperty().removeListener(viewChangeListener);
    viewListenerMap.remove(deviceId);
  }
  
  protected void removeViewChangeListener(ChangeListener<SystemViewChoice> viewChangeListener) {
    viewChoiceBox.getSelectionModel().selectedItemProperty().removeListener(viewChangeListener);
    // Removes one map entry holding this listener, whatever key it was stored under.
    viewListenerMap.values().remove(viewChangeListener);
  }
  
  @Override
  public void dispose() {
    // Iterates over a copy because removeViewChangeListener removes from the map's values while
    // the loop runs.
    for (ChangeListener<SystemViewChoice> viewChangeListener :
        new ArrayList<ChangeListener<SystemViewChoice>>(viewListenerMap.values())) {
      removeViewChangeListener(viewChangeListener);
    }
  
  }
  
  public SystemViewChoice getSystemViewChoice() {
    return viewChoiceBox.getSelectionModel().getSelectedItem();
  }
  
  public PowerMapPane getPowerMapPane() {
    return powerMapPane;
  }
  
  private ChoiceBox<SystemViewChoice> viewChoiceBox = new ChoiceBox<SystemViewChoice>();
  private HashMap<String, ChangeListener<SystemViewChoice>> viewListenerMap =
    new HashMap<String, ChangeListener<SystemViewChoice>>();
  private TitlePane titlePane;
  private PowerMapPane powerMapPane = new PowerMapPane();
  
}
