/*
 * Lists the device labels from DeviceLabels under a "Part Library" title, in a single-selection
 * list that grows to fill the pane. Dragging from the list starts a copy drag that carries the
 * selected label as a string, and brings the SystemMap tab to the front so it can receive the
 * drop. dispose removes both drag handlers.
 */
package display.systemDesignView;

import display.pane.ToolTitlePane;

import calveVik.CalveVikManager;
import calveVik.SystemViewType;

import factory.DeviceLabels;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.ListView;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.Tab;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/******************************************************************
 * GUI Pane showing the devices available for creating and composing
 * systems.
 * 
 *******************************************************************/
public class PartLibraryPane extends VBox {
	
	public PartLibraryPane() {
		
		init();
		addListeners();
	}
	
	private void init() {
		
		// set ToolTitlePane as the title of the pane
		//
		ToolTitlePane titlePane = new ToolTitlePane("Part Library");
		// The title pane's button is hidden, leaving only the title.
		titlePane.getButton().setVisible(false);
		getChildren().add(titlePane);
		
		// list available devices
		//
        ObservableList<String> data = FXCollections.observableArrayList(DeviceLabels.deviceList);
        listView.setItems(data);
        listView.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);
        getChildren().add(listView);
 
        // The list takes all the extra vertical space in this VBox.
        setVgrow(listView, Priority.ALWAYS);
 
	}
	
	private void addListeners() {
		
		listView.setOnDragDetected(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				
				Dragboard db = listView.startDragAndDrop(TransferMode.COPY);
				ClipboardContent content = new ClipboardContent();
				
				ObservableList<String> items = listView.getSelectionModel().getSelectedItems();
				// With single selection there is at most one item. putString replaces any earlier
				// string, and if nothing is selected the content carries no string.
				for (String selected : items) {
					content.putString(selected);									
				}
				
				db.setContent(content);
				
				// bring SystemMap tab to front
				//
	            String systemMapTitle = SystemViewType.SystemMap.description;
	            // The tab map must contain an entry under the SystemMap description; the next line
	            // uses the tab without checking it.
	            Tab tab = CalveVikManager.getInstance().getTabMap().get(systemMapTitle);

	            tab.getTabPane().getSelectionModel().select(tab);

				event.consume();
			}

		});

		listView.setOnDragDone(new EventHandler<DragEvent>() {

			@Override
			public void handle(DragEvent event) {
				// The copy needs no clean-up here, so the event is only consumed.
				event.consume();
			}
		});
	}

	private void removeListeners() {
		
		listView.setOnDragDetected(null);
		listView.setOnDragDone(null);
		
	}
	
    /**
     * Only detaches the drag handlers; the shared list itself is kept.
     */
    public void dispose() {    	
    	removeListeners();    	
    }
    
    /**
     * Static, so every PartLibraryPane shares this one ListView node. JavaFX lets a node have only
     * one parent, so adding it to a new pane removes it from any earlier one.
     */
    public final static ListView<String> listView = new ListView<String>();
    public static final int PREF_HEIGHT = 800;
}
