package display.persistence;

import connect.TargetConnector;

import error.StatusReporter;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import system.Phase;

import target.commandInstance.Trigger;
import target.parameter.ListParameter;

/*
 * This class provides a UI for selecting an NVM bank via
 * a choice box and interacting with it via store and restore buttons.
 */
public class NvmPane extends VBox {
	//UI Elements
	private Button storeButton;
	private Button restoreButton;
	private ChoiceBox<String> bank;

	//Constructor
	public NvmPane() {
		// Buttons and the choice box exist only after this call, and attachPhase relies on them
		// being non-null.
		initUi(); //Create layout
	}

	//Tie the UI components to the current phase. (Change the store/restore triggers,
	//and the values in the choice box.)
	public void attachPhase(Phase phase) {
		//Store button
		final Trigger storeTrigger = phase.getTrigger("STORE_USER_ALL");
		// setOnAction replaces any earlier handler, so calling attachPhase again retargets the
		// button to the new phase's trigger instead of adding a second one.
		storeButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				try {
					storeTrigger.write();
					StatusReporter.report("STORE_USER_ALL success" );
				} catch (Throwable e) {
					// Any Throwable from the write is caught and reported, so it never reaches the
					// JavaFX event thread.
					StatusReporter.report(e);
				}
			}
		});

		//Restore button
		final Trigger restoreTrigger = phase.getTrigger("RESTORE_USER_ALL");
		restoreButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				try {
					restoreTrigger.write();
					StatusReporter.report("RESTORE_USER_ALL success" );
				} catch (Throwable e) {
					StatusReporter.report(e);
				}
			}
		});

		//Choice box
		ListParameter listParameter = (ListParameter) phase.getParameter("Memory Bank");
		// The items are a new list filled from getValues() at attach time.
		ObservableList<String> list = FXCollections.observableArrayList(listParameter.getValues());
		bank.setItems(list);

		TargetConnector.connectChoiceBox(listParameter, bank, true);
	}

	//Layout
	private void initUi(){
		//Parent node
		this.getStyleClass().add("section");
		this.setPadding(new Insets(15.0, 15.0, 15.0, 15.0));
		this.setSpacing(10.0);
		this.setAlignment(Pos.CENTER);

		//Title
		Label nvmLabel = new Label("NVM Bank");
		nvmLabel.setId("section-title");

		//Choice box
		bank = new ChoiceBox<String>();

		//Store/Restore buttons
		storeButton = new Button("Store");
		restoreButton = new Button("Restore");

		//Add to parent node
		this.getChildren().addAll(new Node[]{nvmLabel, bank, storeButton, restoreButton});
	}
}
