/*
 * Builds a dockable container whose header strip and drop targets are wired once in the
 * constructor, while content arrives later. initContent must run first, because addToTabPane reads
 * the body's first child and fetches the original pane from the manager's drag pane map by
 * firstPaneTitle. Header drag handlers put the selected body tab's text on the dragboard. A tabs
 * listener keeps tabMap keyed by tab text and removes a watched tab pane once its last tab goes.
 */
package calveVik;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.Property;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableMap;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

/*
    extends DockingPane, so a DockingContainerPane can be docked just like any other pane.

    layout: header (title and tools) above the body.  the body initially holds the single content
    pane wrapped in a ScrollPane.  once another tab is added, the content pane is moved into the
    first tab of the body tab pane and the rest of the tabs are added after it.
 */

public class DockingContainerPane extends DockingPane
{
    public DockingContainerPane()
    {
        init();
    }

    /**
     * initHeader must come before the body bindings below, since they read the header's height;
     * the side set here is read from tabPaneSideProperty when initTabPane later builds the body
     * tab pane.
     */
    private void init()
    {
        initHeader();

        updateRectangles();

        setTabPaneSide(Side.BOTTOM);

        // body fills the space below the header
        bodyPane.prefHeightProperty().bind(heightProperty().subtract(headerbox.heightProperty()));
        // With height 600 and a 30-pixel header, the body gets preferred height 570 and sits at y
        // 30, so header and body stay apart as either one resizes.
        bodyPane.layoutYProperty().bind(headerbox.heightProperty());
    }

    /**
     * Adds the header to the children first, so nodes added later (list view, center drop box and
     * rectangle) draw on top of it; its width tracks the pane's width.
     */
    protected void initHeader()
    {
        headerbox.setAlignment(Pos.TOP_RIGHT);
        headerbox.setPadding(new Insets(3));
        headerbox.prefWidthProperty().bind(widthProperty());


        getChildren().add(headerbox);

        // title and tools
        initTitle();
        initTools();
    }

    private void initTitle()
    {
        titleLabel = new Label();
        titleLabel.setAlignment(Pos.CENTER_LEFT);

        headerbox.getChildren().add(titleLabel);

        StackPane.setAlignment(titleLabel, Pos.CENTER_LEFT);
    }

    private void initTools()
    {
        headerbox.getChildren().add(toolbox);
        toolbox.setAlignment(Pos.CENTER_RIGHT);

        StackPane.setAlignment(toolbox, Pos.CENTER_RIGHT);

        toolbox.getChildren().addAll(listButton, anchorButton, closeButton);

        // list button toggles the visibility of the command list view
        listButton.selectedProperty().bindBidirectional( cmdListView.visibleProperty());

        // Because the binding is bidirectional, hiding the list elsewhere, as highlight does, also
        // unselects the list button.
        initListView();
    }

    private void initListView()
    {
        cmdListView.setPrefSize(160, 120);

        // right-aligned, just below the list button
        cmdListView.layoutXProperty().bind(this.widthProperty().subtract(cmdListView.widthProperty()));
        // With pane width 800 and list width 160, the list sits at x 640, flush with the right
        // edge; its y is the list button's height plus 6.
        cmdListView.layoutYProperty().bind(listButton.heightProperty().add(6));

        cmdListView.visibleProperty().set(false);
        getChildren().add(cmdListView);
    }

    /**
     * Binds the inherited edge rectangles around the pane's center, then adds the center rectangle
     * and its drop box. For an 800 by 600 pane, the center square spans x 385–415 and y 285–315.
     * The bottom rectangle starts at y 318 and the right one at x 418, 3 pixels past the square.
     * The top rectangle starts at y 262 and the left one at x 362, 23 pixels before it.
     */
    protected void updateRectangles()
    {
        topRect.xProperty().bind(widthProperty().divide(2).subtract(15));
        topRect.yProperty().bind(heightProperty().divide(2).subtract(15).subtract(3).subtract(20));

        bottomRect.xProperty().bind(widthProperty().divide(2).subtract(15));
        bottomRect.yProperty().bind(heightProperty().divide(2).add(15).add(3));

        leftRect.xProperty().bind(widthProperty().divide(2).subtract(15).subtract(3).subtract(20));
        leftRect.yProperty().bind(heightProperty().divide(2).subtract(15));

        rightRect.xProperty().bind(widthProperty().divide(2).add(15).add(3));
        rightRect.yProperty().bind(heightProperty().divide(2).subtract(15));

        // center drop rectangle
        centerRect = new Rectangle(30, 30, Color.ORANGE);
        centerRect.xProperty().bind(widthProperty().divide(2).subtract(15));
        centerRect.yProperty().bind(heightProperty().divide(2).subtract(15));

        // The drag handlers show and hide the drop box mapped to each rectangle; the center one
        // covers the whole pane.
        Rectangle centerDropBox = new Rectangle();
        centerDropBox.widthProperty().bind(widthProperty());
        centerDropBox.heightProperty().bind(heightProperty());
        centerDropBox.setFill(Color.RED);
        centerDropBox.setOpacity(0.1);

        centerDropBox.visibleProperty().set(false);

        droppingAreaMap.put(centerRect, centerDropBox);

        // The drop box is added before the rectangle, so the orange square draws above the
        // translucent red fill.
        getChildren().addAll(centerDropBox, centerRect);

        addRectangleBindingListener(centerRect);
    }

    /////////////////////////////////////////
    // header

    protected void addHeaderListeners()
    {
        // Starts the drag from the container itself, which the handler reaches as the enclosing
        // instance, and puts the selected body tab's text on the dragboard. Before initContent
        // runs, bodyTabPane is null, the instanceof test fails and no content is set, yet the pane
        // is still highlighted.
        headerbox.setOnDragDetected(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(final MouseEvent event)
            {
                Dragboard db = startDragAndDrop(TransferMode.COPY_OR_MOVE);
                ClipboardContent content = new ClipboardContent();

                // the header drags the selected tab of the body tab pane
                Object gestureSource = bodyTabPane;
                System.out.println("tabPane setOnDragDetected. source: " + event.getSource() + ",    target: " + event.getTarget());

                if (this != gestureSource)
                {
                    // the selected tab's title identifies the dragged pane
                    if (gestureSource instanceof TabPane)
                    {
                        Tab dragTab = ((TabPane)gestureSource).getSelectionModel().getSelectedItem();

                        // With no selected tab, the dragboard content is not set and
                        // processDragDetectedEvent is not called.
                        if (dragTab != null)
                        {
                            String tabTitle = dragTab.getText();
                            content.putString(tabTitle);

                            System.out.println("        tabPane dragDetectedEventHandler. highlight, add dragTab (" + dragTab + ") to ClipboardContent: " + tabTitle);

                            db.setContent(content);

                            processDragDetectedEvent(dragTab, event.getScreenX(), event.getScreenY());
                        }
                    }
                }

                highlight(true);
                event.consume();
            }
        });

        headerbox.setOnMouseReleased(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Object source = event.getSource();

                System.out.println("tabPane setOnMouseReleased disable highlight . source: " + source + ",    getTarget: " + event.getTarget());
                highlight(false);
                event.consume();
            }
        });

        // add drop receiving end
        headerbox.setOnDragEntered(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                System.out.println("tabPane setOnDragEntered . gestureSource: " + event.getGestureSource()
                                           + "  gestureTarget: " + event.getGestureTarget()
                                           + ",  source: " + event.getSource() + ",    target: " + event.getTarget()
                                           + "   this object is : " + this);

                Dragboard db = event.getDragboard();

                // Only strings accepted by isDockingDrag highlight the pane; other drags get no
                // highlight but are still consumed.
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        highlight(true);
                        System.out.println("tabPane setOnDragEntered highlightTrue -- dbGetString: " + dbString);
                    }
                }

                event.consume();
            }
        });

        headerbox.setOnDragOver(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();

                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        // Accepting MOVE here is what allows the drop event to be delivered; this
                        // handler does not consume the event, so it still bubbles to parent
                        // handlers.
                        event.acceptTransferModes(TransferMode.MOVE);
                    }
                }
            }
        });

        headerbox.setOnDragDropped(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                System.out.println("tabPane setOnDragDropped . gestureSource: " + event.getGestureSource()
                                           + "  gestureTarget: " + event.getGestureTarget()
                                           + ",  source: " + event.getSource() + ",    target: " + event.getTarget()
                                           + "   this object is : " + this);

                Dragboard db = event.getDragboard();
                boolean success = false;
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        // Success only reports the drop as completed to the drag source; this
                        // handler moves no panes itself.
                        success = true;

                    }


                }
                event.setDropCompleted(success);

                event.consume();
            }
        });

        headerbox.setOnDragExited(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                System.out.println("tabPane setOnDragExited. gestureSource: " + event.getGestureSource()+ "  gestureTarget: " + event.getGestureTarget()
                                           + ",  source: " + event.getSource() + ",    target: " + event.getTarget()
                                           + "   this object is : " + this);
                highlight(false);
            }
        });
    }


    private void removeHeaderListeners()
    {
        headerbox.setOnDragDetected(null);

        headerbox.setOnMouseReleased(null);

        headerbox.setOnDragEntered(null);

        headerbox.setOnDragOver(null);

        headerbox.setOnDragDropped(null);

        headerbox.setOnDragExited(null);
    }

    /**
     * Shows the pane inside a scroll pane in the body and stores it in the manager's drag pane map
     * under its title, where addToTabPane later finds it. The returned tab pane is new and empty
     * and is attached only when the first extra tab is added.
     */
    @Override
    public TabPane initContent(Pane srcPane, String title)
    {
        ScrollPane ScrollPane = wrapInScrollPane(srcPane);

        bodyPane.getChildren().add(ScrollPane);

        CalveVikManager.getInstance().getDragPaneMap().put(title, srcPane);

        firstPaneTitle = title;
        setTitle(firstPaneTitle);

        bodyTabPane = null;
        bodyTabPane = new TabPane();

        return bodyTabPane;
    }

    @Override
    protected TabPane initTabPane(final Tab tab)
    {
        //=====================================
        // TabPane
        bodyTabPane.setSide(tabPaneSideProperty.get());
        bodyTabPane.prefWidthProperty().bind(bodyPane.widthProperty());
        bodyTabPane.prefHeightProperty().bind(heightProperty().subtract(headerbox.heightProperty()));

        bodyTabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);

        addTabPaneListeners(bodyTabPane);

        bodyTabPane.getTabs().add(tab);
        bodyPane.getChildren().add(bodyTabPane);

        ++tabPaneCount;

        return bodyTabPane;
    }


    // while the body still shows the single content pane, move it into the first tab of the body tab pane
    @Override
    public void addToTabPane(TabPane tabPane, Pane pane, String title)
    {
        // A copy is taken because the children are cleared below; get(0) needs initContent to have
        // filled the body, otherwise it throws IndexOutOfBoundsException.
        List<Node> prevChildren = new ArrayList<>(bodyPane.getChildren());

        Node prevNode = prevChildren.get(0);

        // On the first call the first child is the scroll pane, so the conversion runs. After that
        // the first child is bodyTabPane, and the conversion is skipped only when the caller
        // passes that same tab pane.
        if (prevNode != tabPane)
        {
            Pane firstPane = CalveVikManager.getInstance().getDragPaneMap().get(firstPaneTitle);

            Tab tab = wrapInScrollPane(firstPane, firstPaneTitle);

            tabPane = initTabPane(tab);
            // initTabPane has already added bodyTabPane, so clearing drops both the scroll pane
            // and that entry; the next line leaves the tab pane as the only child.
            bodyPane.getChildren().clear();
            bodyPane.getChildren().add(bodyTabPane);

            setTitle(firstPaneTitle);
        }

        // The caller's tabPane argument is ignored here; the new tab always goes into bodyTabPane.
        super.addToTabPane(bodyTabPane, pane, title);
    }

    @Override
    public void highlight(boolean bHighlight)
    {
        // After the superclass runs, centerRect is moved to the front of this pane's children, and
        // the command list is closed, which also unselects the list button through the binding.
        super.highlight(bHighlight);

        centerRect.toFront();
        cmdListView.visibleProperty().set(false);
    }

    @Override
    public void dispose()
    {
        // Detaches what this class added (the center rectangle listener, the list button action
        // and the list binding) before delegating to the superclass.
        removeRectangleBindingListeners(centerRect);

        listButton.setOnAction(null);

        listButton.selectedProperty().unbindBidirectional(cmdListView.visibleProperty());

        super.dispose();
    }

    public HBox getToolbox()
    {
        return toolbox;
    }

    @Override
    protected void addTabsChangeListener(TabPane tabPane)
    {
        // Keeps tabMap keyed by tab text. Removals are handled before additions in each change, so
        // a replaced tab with unchanged text stays mapped. Two tabs with the same text share one
        // key: the later add replaces the earlier, and removing either one drops the key.
        ListChangeListener<Tab> tabsChangeListener = new ListChangeListener<Tab>()
        {
            @Override
            public void onChanged(Change<? extends Tab> c)
            {
                while (c.next())
                {
                    if (c.wasRemoved())
                    {
                        for (Tab tab: c.getRemoved())
                        {
                            String title = tab.getText();

                            tabMap.remove(title);
                        }
                    }
                    if (c.wasAdded())
                    {
                        for (Tab tab: c.getAddedSubList())
                        {
                            String title = tab.getText();

                            tabMap.put(title, tab);
                        }
                    }
                }

                // Runs once per notification, after all changes are processed; an empty tab pane
                // is handed to removeTabPane.
                if (tabPane.getTabs().size() == 0)
                    removeTabPane(tabPane);
            }
        };
        tabPane.getTabs().addListener(tabsChangeListener);
        tabPaneListChangeListenerMap.put(tabPane, tabsChangeListener);
    }

    /**
     * Does nothing until initTitle has created the label.
     */
    public void setTitle(String title)
    {
        if (titleLabel != null)
        {
            titleLabel.textProperty().set(title);
        }
    }

    public Label getTitleLabel()
    {
        return titleLabel;
    }

    protected TabPane getBodyTabPane()
    {
        return bodyTabPane;
    }


    ////////////////////////////////////////////
    //
    protected StackPane headerbox = new StackPane();
    protected Label titleLabel;
    protected HBox toolbox = new HBox();
    protected Button closeButton = new Button("X");
    protected ToggleButton listButton = new ToggleButton("L");
    protected ToggleButton anchorButton = new ToggleButton("A");

    protected ListView<String> cmdListView = new ListView<>();
    protected ChangeListener<String> cmdListViewChangeListener;

    protected String firstPaneTitle;
    protected Rectangle centerRect;

    protected TabPane bodyTabPane;

    /**
     * Observable map from tab text to tab, covering every tab pane passed to
     * addTabsChangeListener.
     */
    protected ObservableMap<String, Tab> tabMap = FXCollections.observableHashMap();

    protected MapChangeListener<String, Tab> mapChangeListener;


}
