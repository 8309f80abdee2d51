/*
 * Modal JavaFX window that lists a phase's commands not hidden in the UI as clickable labels
 * arranged in columns, so one can be picked and handed to a VerboseCommandPane. The constructor
 * loads the FXML layout, binds the device-name label, installs a listener on the sort toggle group
 * that rebuilds the list, and builds the first list. A click on a label highlights it and shows
 * its description, and a primary double-click calls the controller's okAction. finalizeSelection
 * reads the command name back out of the highlighted label's text, closes the window and passes
 * the matching command instance on; selectedLabel is the state these steps share.
 */
package display.sendFetch;

import command.Command;

import display.controller.sendFetch.CommandSearchController;

import error.StatusReporter;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Modality;
import javafx.stage.Stage;

import system.Phase;

import target.commandInstance.CommandInstance;

public class CommandSearchStage extends Stage {
   public CommandSearchStage(final SimpleStringProperty deviceName,
                             final Phase phase,
                             final VerboseCommandPane commandPane){
      setTitle("Command Search");

      DEVICE_NAME = deviceName;
      PHASE = phase;
      this.commandPane = commandPane;

      // Must run after the fields are assigned, because building the list reads PHASE and
      // DEVICE_NAME.
      initStage();
   }

   private void initStage() {
      try {
         final URL location = getClass().getResource("/display/fxml/sendFetch/CommandSearch.fxml");
         final FXMLLoader fxmlLoader = new FXMLLoader(location);
         final Pane pane = fxmlLoader.<Pane>load();
         final CommandSearchController controller = fxmlLoader.<CommandSearchController>getController();
         // If loading throws, the catch below logs and reports the error and the stage is left
         // without a scene.
         controller.setStage(this);
         initPane(controller);

         final Group root = new Group();
         final Scene scene = new Scene(root);
         scene.getStylesheets().add("app/Aspen.css");
         root.getChildren().add(pane);
         setScene(scene);

         initModality(Modality.APPLICATION_MODAL);

         // Binding to the scene size, less 3 pixels, makes the grid follow the window when it is
         // resized.
         controller.getGridPane().prefHeightProperty().bind(scene.heightProperty().subtract(3));
         controller.getGridPane().prefWidthProperty().bind(scene.widthProperty().subtract(3));
      } catch (IOException ex) {
         Logger.getLogger(CommandSetsPane.class.getName()).log(Level.SEVERE, null, ex);
         StatusReporter.report(ex);
      }
   }

   private void initPane(final CommandSearchController controller) {
      setCommandSearchLabel(controller);
      setSortGroup(controller);
      setCommandPane(controller);
   }

   private void setCommandSearchLabel(CommandSearchController controller) {
      controller.getDeviceNameLabel().textProperty().bind(DEVICE_NAME);
   }

   private void setSortGroup(final CommandSearchController controller) {
      ToggleGroup group = controller.getSortGroup();
      group.selectedToggleProperty().addListener(new InvalidationListener() {
         @Override
         public void invalidated(Observable o) {
            // The old labels are all removed and selectedLabel is cleared with them, so
            // finalizeSelection cannot act on a label that is no longer shown.
            controller.getCommandPane().getChildren().removeAll(controller.getCommandPane().getChildren());
            selectedLabel = null;
            setCommandPane(controller);
         }
      });
   }

   private void setCommandPane(final CommandSearchController controller) {
      final Comparator<Command> comparator = getSortByComparator(controller);
      final Command[] commands = PHASE.getCommands();
      final Command[] nonHiddenCommands = getNonHiddenCommands(commands);
      if (comparator != null) {
         Arrays.sort(nonHiddenCommands, comparator);
      }

      // Each column holds up to 21 rows, each 20 pixels high, and columns are 210 pixels wide.
      final int ROW_MAX = 21;
      final int ROW_SIZE = 20;
      final int COLUMN_SIZE = 210;

      // The grouped layout, with a bold header per command set, is chosen only when sorting by
      // group; every other case, including no sort, gets the plain grid.
      if (comparator == Command.COMMAND_SET_COMPARATOR) {
         makeSetCommandDisplay(controller, nonHiddenCommands, COLUMN_SIZE, ROW_SIZE, ROW_MAX);
      } else {
         makeSimpleCommandDisplay(controller, nonHiddenCommands, COLUMN_SIZE, ROW_SIZE, ROW_MAX);
      }
   }

   /**
    * Keeps the phase's order for the commands that remain; an input with only hidden commands
    * gives an empty array.
    */
   private Command[] getNonHiddenCommands(Command[] commands) {
      List<Command> filteredCommands = new ArrayList<>();

      for (Command cmd : commands) {
         if (!cmd.isHiddenInUI()) {
            filteredCommands.add(cmd);
         }
      }
      Command[] cmds = new Command[filteredCommands.size()];

      return filteredCommands.toArray(cmds);
   }

   /**
    * Returns null for sort by use or when no sort button is selected; the commands then keep the
    * phase's own order, since Command has no natural ordering.
    */
   private Comparator<Command> getSortByComparator(final CommandSearchController controller) {
      final RadioButton radioButton = (RadioButton)controller.getSortGroup().getSelectedToggle();

      if (radioButton == controller.getSortByCodeButton()) {
         return Command.CODE_COMPARATOR;
      } else if (radioButton == controller.getSortByNameButton()) {
         return Command.NAME_COMPARATOR;
      } else if (radioButton == controller.getSortByGroupButton()) {
         return Command.COMMAND_SET_COMPARATOR;
      }
      return null;
   }

   /**
    * Label text has the form "0ah: Name", and getNameFromLabel depends on that separator to
    * recover the name.
    */
   private Label makeLabel(final CommandSearchController controller, String commandString) {
      final Label label = new Label(commandString);

      label.setOnMouseClicked(new EventHandler<MouseEvent>(){
         @Override
         public void handle(MouseEvent event) {
            // Clicking the already selected label skips restyling and the description update, but
            // a double-click is still checked below.
            if (label != selectedLabel) {
               Pane descriptionPane = controller.getDescriptionPane();
               descriptionPane.requestFocus();

               if (selectedLabel != null) {
                  selectedLabel.setStyle("-fx-text-fill: " + DEFAULT_COLOR);
               }
               selectedLabel = label;
               selectedLabel.setStyle("-fx-text-fill: " + SELECTED_COLOR);
               Label descriptionLabel = null;
               // The first child of the description pane is reused as the description label; it is
               // created on the first selection.
               if(descriptionPane.getChildren().size() > 0) {
                  descriptionLabel = (Label)descriptionPane.getChildren().get(0);
               } else {
                  descriptionLabel = new Label();
                  descriptionPane.getChildren().add(descriptionLabel);
               }

               final String labelName = getNameFromLabel(selectedLabel);
               // The instance is looked up by the name parsed from the label, not kept on the
               // label itself.
               final CommandInstance commandInstance = PHASE.getCommandInstance(labelName);
               descriptionLabel.setText(commandInstance.getCommand().getDescription() + ".");

            }

            if(event.getButton().equals(MouseButton.PRIMARY)){
               if(event.getClickCount() == 2){
                  controller.okAction(new ActionEvent());
               }
            }
         }
      });

      return label;
   }

   private void makeSimpleCommandDisplay(final CommandSearchController controller,
                                         final Command[] commands,
                                         final int columnSize,
                                         final int rowSize,
                                         final int rowMax) {
      int column = 0;
      int row = 0;

      for (int i = 0; i < commands.length; ++i) {
         // Fills columns top to bottom, so with 21 rows the command at index 21 lands at row 0,
         // column 1, that is x 210 and y 0.
         row = i % rowMax;
         column = i / rowMax;

         Command command = commands[i];
         // Codes are shown in lower-case hex padded to at least two digits, so code 5 prints as
         // "05".
         String commandString = Integer.toHexString(getCommandCode(command));
         if (commandString.length() < 2) {
            commandString = "0" + commandString;
         }

         Label label = makeLabel(controller, (commandString + "h: " + command.getName()));
         label.layoutXProperty().setValue(column * columnSize);
         label.layoutYProperty().setValue(row * rowSize);
         if (row > rowMax) {
            row = 0;
            ++column;
         }
         controller.getCommandPane().getChildren().add(label);
      }
      // Width comes from the last column used: 45 commands end at index 44, column 2, giving 630
      // by 420 pixels.
      controller.getCommandPane().setMinSize((column + 1) * columnSize, rowSize * rowMax);
   }

   private void makeSetCommandDisplay(final CommandSearchController controller,
                                      final Command[] commands,
                                      final int columnSize,
                                      final int rowSize,
                                      final int rowMax) {
      // Starts at -1 because the first command always opens a new set and moves to column 0.
      int column = -1;
      int row = 0;
      String previousSetLabel = "";

      for (int i = 0; i < commands.length; ++i) {
         final Command command = commands[i];

         // Only adjacent commands are grouped, which relies on the set comparator having placed
         // each set's commands together; each new set starts a fresh column with its header in row
         // 0.
         if (!command.getDefaultSetLabel().equals(previousSetLabel)) {
            ++column;
            row = 0;

            final Label commandSetLabel = new Label(command.getDefaultSetLabel());
            Font originalFont = commandSetLabel.getFont();
            commandSetLabel.setFont(Font.font(originalFont.getName(), FontWeight.BOLD, originalFont.getSize()));
            commandSetLabel.layoutXProperty().setValue(column * columnSize);
            commandSetLabel.layoutYProperty().setValue(row++ * rowSize);
            controller.getCommandPane().getChildren().add(commandSetLabel);
         }
         previousSetLabel = command.getDefaultSetLabel();

         String commandString = Integer.toHexString(getCommandCode(command));
         if (commandString.length() < 2) {
            commandString = "0" + commandString;
         }

         Label label = makeLabel(controller,(commandString + "h: " + command.getName()));
         label.layoutXProperty().setValue(column * columnSize);
         label.layoutYProperty().setValue(row++ * rowSize);
         // A set wraps to a headerless continuation column only when the next command belongs to
         // the same set, so the first column of a set holds 20 commands after its header and each
         // continuation column holds 21.
         if (row >= rowMax && i + 1 < commands.length
               && commands[i + 1].getDefaultSetLabel().equals(command.getDefaultSetLabel())) {
            row = 0;
            ++column;
         }
         controller.getCommandPane().getChildren().add(label);
      }
      // With no commands, column stays -1 and the minimum width is 0.
      controller.getCommandPane().setMinSize((column + 1) * columnSize, rowSize * rowMax);
   }

   /**
    * shortValue sign-extends the code, e.g. 0xF001 becomes the int 0xFFFFF001. If any of bits 13
    * to 15 are set, masking with 0xFFFF drops everything above bit 15, so
    * 0xFFFFF001 becomes 0xF001 and prints as "f001" rather than "fffff001".
    */
   private int getCommandCode(final Command command) {
      int commandCode = command.getCode().shortValue(); // Takes into account negative values
      // A negative short always has bit 15 set and so is always masked; for non-negative codes the
      // mask leaves the value unchanged.
      if (((commandCode >> 12) & 0xE) != 0) {
         commandCode = commandCode & 0xFFFF;
      }

      return commandCode;
   }

   /**
    * Does nothing when no label is selected; otherwise the window is closed before the instance is
    * passed to the command pane.
    */
   public void finalizeSelection(){
      if(selectedLabel == null){
         return;
      }

      final String commandName = getNameFromLabel(selectedLabel);
      final CommandInstance commandInstance = PHASE.getCommandInstance(commandName);
      close();
      commandPane.setCommandInstance(commandInstance, commandName, commandInstance.getParameters());
   }

   private String getNameFromLabel(final Label label){
      // For "0ah: Reset" this returns "Reset"; a name that itself contains ": " is cut at that
      // point.
      final String[] tokens = label.getText().split(": ");
      return tokens[1];
   }

   /**
    * Closes the window without passing any selection to the command pane.
    */
   public void closeStage(){
      close();
   }

   private VerboseCommandPane commandPane;
   /**
    * The highlighted label, or null before any click and after each rebuild of the list.
    */
   private Label selectedLabel;
   private final Phase PHASE;
   private final SimpleStringProperty DEVICE_NAME;
   /**
    * Used as inline -fx-text-fill values, black for unselected labels and red for the selected
    * one.
    */
   private final String DEFAULT_COLOR = "black";
   private final String SELECTED_COLOR = "red";
}
