package event.sendFetch;

import display.sendFetch.CommandSetsPane;

import javafx.event.EventHandler;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

/**
 * The key-pressed handler of a command pane's name field. It shows the list of matching commands
 * while the user types (the pane fills the list on key release), moves into the list with DOWN,
 * and takes the typed name with ENTER. Its partner in the list itself is SearchViewDispatcher.
 */
public class FieldSearchEventHandler implements EventHandler<KeyEvent> {

	private ListView<String> listView;
	private CommandSetsPane pane;

	public FieldSearchEventHandler(ListView<String> listView, CommandSetsPane pane) {
		this.listView = listView;
		this.pane = pane;
	}

	@Override
	public void handle(KeyEvent keyEvent) {
		TextField textField = (TextField) keyEvent.getSource();
		switch (keyEvent.getCode()) {
			case DOWN:
				// Enters the list at its first item, where SearchViewDispatcher takes over.
				if (!listView.getItems().isEmpty()) {
					listView.setVisible(true);
					listView.requestFocus();
					listView.getSelectionModel().select(0);
					pane.updateListView(listView);
				}
				keyEvent.consume();
				break;
			case ENTER:
				// A known name is taken into the pane; otherwise only the list is hidden.
				if (pane.isInCmdLibary(textField.getText().toUpperCase())) {
					pane.closeListView(listView);
				} else {
					listView.setVisible(false);
				}
				keyEvent.consume();
				break;
			case ESCAPE:
			case TAB:
				listView.setVisible(false);
				break;
			default:
				// Any other key edits the name, so the matches are shown.
				listView.getSelectionModel().clearSelection();
				listView.setVisible(true);
				break;
		}
	}
}
