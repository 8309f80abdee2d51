/*
 * A modal window that lets the user pick one command set by name and remove it from a
 * CommandSetsPane. The layout comes from an FXML file whose controller gets a back-reference to
 * this dialog. That lets the controller's confirm action call confirmLabel, which removes the
 * chosen set and closes the window.
 */
package display.sendFetch;

import display.controller.sendFetch.RemoveSetController;

import error.StatusReporter;

import java.io.IOException;
import java.net.URL;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class RemoveSetDialog extends Stage {

    private RemoveSetController removeSetController;
    private CommandSetsPane commandSetsPane;

    public RemoveSetDialog(Set<String> commandSetNames, CommandSetsPane commandSetsPane) {
        setTitle("Remove Set");
        this.commandSetsPane = commandSetsPane;

        initStage(commandSetNames);
    }

    /**
     * If the FXML cannot be loaded, the error is logged and reported, and the stage is left
     * without a scene or modality.
     */
    private void initStage(Set<String> commandSetNames) {
        try {
            URL location = getClass().getResource("/display/fxml/sendFetch/RemoveCommandSet.fxml");
            FXMLLoader fxmlLoader = new FXMLLoader(location);
            Pane pane = (Pane) fxmlLoader.load();
            removeSetController = fxmlLoader.getController();
            removeSetController.setRemoveSetDialog(this);
            initComboBox(commandSetNames);
            Group root = new Group();
            Scene scene = new Scene(root);
            scene.getStylesheets().add("app/Aspen.css");
            root.getChildren().add(pane);
            this.setScene(scene);
            initModality(Modality.APPLICATION_MODAL);
        } catch (IOException ex) {
            Logger.getLogger(CommandSetsPane.class.getName()).log(Level.SEVERE, null, ex);
            StatusReporter.report(ex);
        }
    }

    /**
     * Items follow the iteration order of the passed set, and the first one is preselected; an
     * empty set leaves the box disabled.
     */
    private void initComboBox(Set<String> commandSetNames) {
        ComboBox<String> parameterBox = removeSetController.getComboBox();
        parameterBox.setItems(FXCollections.observableArrayList(commandSetNames));
        if (commandSetNames.isEmpty()) {
            parameterBox.setDisable(true);
        }
        parameterBox.getSelectionModel().select(0);
    }

    /**
     * Passes the currently selected name to the pane's removeCommandSet, then closes the dialog.
     */
    public void confirmLabel() {
        ComboBox<String> parameterBox = removeSetController.getComboBox();
        SingleSelectionModel<String> selectionModel = parameterBox.getSelectionModel();
        String selectedLabel = selectionModel.getSelectedItem();
        commandSetsPane.removeCommandSet(selectedLabel);
        close();
    }
}
