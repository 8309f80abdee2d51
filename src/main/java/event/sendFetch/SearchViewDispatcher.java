/*
 * Wraps an existing JavaFX event dispatcher so a suggestion list under a search text field reacts
 * to keys and clicks before the event goes on. Key presses move the list selection, copy the
 * selected entry into the field, or hide the list, and a primary click copies the entry and closes
 * the list. The wrapped dispatcher always receives the event afterwards, even one consumed here.
 */
package event.sendFetch;

import display.sendFetch.CommandSetsPane;

import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventType;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

public class SearchViewDispatcher implements EventDispatcher{


	/**
	 * Every event reaches this dispatcher after the actions below run.
	 */
	private EventDispatcher originalDispatcher;
	private TextField textField;
	private ListView<String> listView;
	private CommandSetsPane pane;

	private final String KEY_PRESSED = "KEY_PRESSED";
	
	public SearchViewDispatcher(EventDispatcher originalDispatcher, CommandSetsPane pane,
								ListView<String> listView, TextField textField){
		this.originalDispatcher = originalDispatcher;
		this.textField = textField;
		this.listView = listView;
		this.pane = pane;
	}
	
	@Override
	public Event dispatchEvent(Event event, EventDispatchChain tail) {
		
		if (event instanceof KeyEvent){
			keyEventActions((KeyEvent) event); 
		}else if (event instanceof MouseEvent){
			mouseEventActions((MouseEvent) event);
		}		
		
		return originalDispatcher.dispatchEvent(event, tail);
	}
	
	private void keyEventActions(KeyEvent keyEvent){		
		EventType<? extends Event> eventType = keyEvent.getEventType();
		// Only key-pressed events act, so the matching released and typed events for the same key
		// do not repeat an action.
		if (eventType.getName().equals(KEY_PRESSED)){		
			switch (keyEvent.getCode()){
				case ESCAPE:{	
						// The field is cleared only when an item is selected, because the overload
						// returns early on no selection, but the list is hidden either way and the
						// event is not consumed.
						this.showItemInTextField("");
						listView.setVisible(false);
					}
					break;
				case ENTER:
					this.showItemInTextField();	
					pane.closeListView(listView);	
					keyEvent.consume();
					break;
				case RIGHT:
					this.showItemInTextField();
					keyEvent.consume();
					break;
				case UP:{
					int selectedIndex = listView.getSelectionModel().getSelectedIndex();
					// At the top entry, focus goes back to the text field and the selection is
					// cleared. With no selection (index -1), only the field is refocused.
					if (listView.getSelectionModel().getSelectedIndex() == 0) {
						textField.requestFocus();
						listView.getSelectionModel().clearSelection();
						keyEvent.consume();
					}else if(selectedIndex == -1){
						textField.requestFocus();	
					}else {
						listView.getSelectionModel().select(listView.getSelectionModel().getSelectedIndex()-1);
						pane.updateListView(listView);
					}			
					keyEvent.consume();
					}
					break;
				case DOWN:
					// With no selection, the index is -1, so DOWN selects the first entry.
					listView.getSelectionModel().select(listView.getSelectionModel().getSelectedIndex()+1);
					pane.updateListView(listView);
					keyEvent.consume();
					break;
			}
		}
	}
	
	private void mouseEventActions(MouseEvent mouseEvent){		
		if (MouseButton.PRIMARY == mouseEvent.getButton()){		
			this.showItemInTextField();	
			pane.closeListView(listView);
		}
	}
	
	private void showItemInTextField(){
		String searchItem  = listView.getSelectionModel().getSelectedItem();
		if (searchItem == null){
			return;
		}
		textField.setText(searchItem.toString());
		textField.requestFocus();
	}
	
	/**
	 * The selected item's text is not used, but a selection must exist for anything to change.
	 */
	private void showItemInTextField(String stringToDisplay){
		String searchItem  = listView.getSelectionModel().getSelectedItem();
		if (searchItem == null){
			return;
		}
		textField.setText(stringToDisplay);
		textField.requestFocus();
	}

}
