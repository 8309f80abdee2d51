/*
 * A DockingPane that adds a top-right toolbox with an L toggle button, a pop-up list of every tab
 * title it contains, and an orange centre drop marker. The tab list is fed in two steps: a
 * listener on each tab pane's tabs keeps tabMap (title to Tab) current, and a map listener mirrors
 * tabMap's keys into the ListView. Picking a title hides the list and selects that tab in
 * whichever tab pane holds it. Listeners and bindings made during construction are undone in
 * dispose before the superclass dispose runs.
 */
package calveVik;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.Property;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableMap;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.control.ListView;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class DockingContentPane extends DockingPane {

  /**
   * init runs after super and after this class's field initializers, so the toolbox, list view and
   * button already exist when it binds them.
   */
  public DockingContentPane() {
    super();
    init();
  }

  /**
   * Children are added as list view, then toolbox, then centre marker, so each later one paints
   * above the earlier ones.
   */
  private void init() {
    initTabListView();
    initTools();
    updateRectangles();
    setTabPaneSide(Side.TOP);
  }

  protected void initTools() {
    toolbox.setAlignment(Pos.TOP_RIGHT);
    toolbox.setPadding(new Insets(3));
    // Keeps the toolbox's right edge 3 pixels inside the pane's right edge as either width
    // changes. For a pane 800 wide and a toolbox 30 wide, layoutX is 767.
    toolbox.layoutXProperty().bind(DockingContentPane.this.widthProperty().subtract(toolbox.widthProperty()).subtract(3));
    toolbox.getChildren().add(listButton);
    // The button shows only while at least one tab is known. Binding to tabMap makes the value
    // recompute on every map change.
    listButton.visibleProperty().bind(new BooleanBinding() {
      {
        super.bind(tabMap);
      }

      @Override
      protected boolean computeValue() {
        if (tabMap.size() > 0) {
          return true;
        }
        return false;
      }
    });

    // Two-way link: pressing the button shows the list, and hiding the list elsewhere (on a
    // selection or a highlight) unselects the button.
    listButton.selectedProperty().bindBidirectional(tablistView.visibleProperty());
    this.getChildren().add(toolbox);
  }

  private void initTabListView() {
    tablistView.setPrefSize(160,120);
    // The list hugs the right edge and sits 6 pixels below the height of the toggle button.
    tablistView.layoutXProperty().bind(DockingContentPane.this.widthProperty().subtract(tablistView.widthProperty()));
    tablistView.layoutYProperty().bind(listButton.heightProperty().add(6));
    tablistView.visibleProperty().set(false);
    this.getChildren().add(tablistView);
    tabListViewChangeListener = new ChangeListener<String>() {
      @Override
      public void changed(ObservableValue<? extends String> observable, String value, String new_value) {
        tablistView.visibleProperty().set(false);
        selectTab(new_value);
      }
    };
    tablistView.getSelectionModel().selectedItemProperty().addListener(tabListViewChangeListener);

    mapChangeListener = new MapChangeListener<String, Tab>() {
      @Override
      public void onChanged(javafx.collections.MapChangeListener.Change<? extends String, ? extends Tab> change) {
        if (change.wasRemoved()) {
          tablistView.getItems().remove(change.getKey());
        }
        if (change.wasAdded()) {
          tablistView.getItems().add(change.getKey());
        }
      }
    };

    tabMap.addListener(mapChangeListener);
  }

  /**
   * Places the five drop markers around the centre. In a pane 800 by 500 the 30-pixel centre
   * square sits at (385, 235), the top marker at y 212, the bottom at y 268, the left at x 362 and
   * the right at x 418. Each offset is 15 for half the square plus a 3-pixel gap, with a further
   * 20 above and to the left.
   */
  protected void updateRectangles() {
    topRect.xProperty().bind(this.widthProperty().divide(2).subtract(15));
    topRect.yProperty().bind(this.heightProperty().divide(2).subtract(15).subtract(3).subtract(20));

    bottomRect.xProperty().bind(this.widthProperty().divide(2).subtract(15));
    bottomRect.yProperty().bind(this.heightProperty().divide(2).add(15).add(3));

    leftRect.xProperty().bind(this.widthProperty().divide(2).subtract(15).subtract(3).subtract(20));
    leftRect.yProperty().bind(this.heightProperty().divide(2).subtract(15));

    rightRect.xProperty().bind(this.widthProperty().divide(2).add(15).add(3));
    rightRect.yProperty().bind(this.heightProperty().divide(2).subtract(15));

    centerRect = new Rectangle(30, 30, Color.ORANGE);
    centerRect.xProperty().bind(this.widthProperty().divide(2).subtract(15));
    centerRect.yProperty().bind(this.heightProperty().divide(2).subtract(15));

    this.getChildren().add(centerRect);

    // Registered here and removed again in dispose through removeRectangleBindingListeners.
    addRectangleBindingListener(centerRect);
  }

  @Override
  public void highlight(boolean bHighlight) {
    super.highlight(bHighlight);
    centerRect.toFront();
    tablistView.visibleProperty().set(false);
  }

  @Override
  public void dispose() {
    removeRectangleBindingListeners(centerRect);

    listButton.setOnAction(null);
    listButton.visibleProperty().unbind();
    listButton.selectedProperty().unbindBidirectional(tablistView.visibleProperty());

    tablistView.getSelectionModel().selectedItemProperty().removeListener(tabListViewChangeListener);

    tabMap.removeListener(mapChangeListener);

    super.dispose();
  }

  public HBox getToolbox() {
    return toolbox;
  }

  /**
   * Looks the title up in tabMap and selects the tab inside its own tab pane, which may be any tab
   * pane under this one. An unknown title does nothing.
   */
  private void selectTab(String tabTitle) {
    Tab tab = tabMap.get(tabTitle);

    if (tab != null) {
      tab.getTabPane().getSelectionModel().select(tab);
    }
  }

  @Override
  protected void addTabsChangeListener(TabPane tabPane) {
    ListChangeListener<Tab> tabsChangeListener = new ListChangeListener<Tab>() {
      @Override
      public void onChanged(ListChangeListener.Change<? extends Tab> change) {
        while (change.next()) {
          if (change.wasRemoved()) {
            for (Tab tab : change.getRemoved()) {
              String title = tab.getText();
              tabMap.remove(title);
            }
          }
          if (change.wasAdded()) {
            for (Tab tab : change.getAddedSubList()) {
              String title = tab.getText();
              tabMap.put(title, tab);
            }
          }
        }
        // Checked once, after all changes are processed: a tab pane that has lost its last tab is
        // passed to removeTabPane.
        if (tabPane.getTabs().size() == 0) {
          removeTabPane(tabPane);
        }
      }
    };
    tabPane.getTabs().addListener(tabsChangeListener);
    // Stored by tab pane, so the listener can be looked up and detached later.
    tabPaneListChangeListenerMap.put(tabPane, tabsChangeListener);
  }

  //
  // member variables
  //
  protected HBox toolbox = new HBox();
  protected ListView<String> tablistView = new ListView<>();
  protected ChangeListener<String> tabListViewChangeListener;
  /**
   * Title-to-tab index across all tab panes under this pane. It is observable so the list view and
   * the button's visibility can follow it.
   */
  protected ObservableMap<String,Tab> tabMap = FXCollections.observableHashMap();
  protected MapChangeListener<String,Tab> mapChangeListener;
  protected Rectangle centerRect;
  protected ToggleButton listButton = new ToggleButton("L");
}
