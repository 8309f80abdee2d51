/*
 * Hosts panes as tabs inside a JavaFX container, lets a tab be torn off by dragging its header,
 * and docks the dragged pane into a tab pane, beside existing content through four edge markers,
 * or as a floating docking pane. A tear-off starts in a tab pane's drag-detected handler:
 * processDragDetectedEvent detaches the pane, stores it as the manager's drag pane and opens a
 * translucent floating stage. The drop handlers on this pane, its markers, its tab panes and that
 * stage read the stored pane and route it through processDragDroppedEvent or
 * makeFloatingDockingPane. Listeners kept in two maps remove emptied tab panes and collapse
 * single-item split panes, which can remove and dispose this docking pane; dispose and clear
 * detach them through the same maps. The layout can be saved to and rebuilt from XML through JAXB
 * templates, with tab content recreated by matching the saved class name.
 */
package calveVik;

import app.SendFetch;

import com.sun.javafx.scene.control.LabeledText;

import common.IDisposable;
import common.ITargetHighlighter;

import display.compensation.CompensationPane;
import display.configuration.ConfigurationViewPane;
import display.deviceListView.DeviceListView;
import display.monitorView.MonitorViewsPane;
import display.nonVolatileMemory.NvmPane;
import display.scanFunction.ScanFunction;
import display.sequencing.SequencePane;
import display.statusView.FaultStatusViewPane;
import display.systemDesignView.PartLibraryPane;
import display.systemDesignView.PowerMapManager;
import display.systemDesignView.SystemMap;

import error.StatusReporter;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ListChangeListener;
import javafx.event.EventHandler;
import javafx.event.EventTarget;
import javafx.geometry.Orientation;
import javafx.geometry.Point2D;
import javafx.geometry.Side;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.skin.LabelSkin;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import messaging.MessageViewerPane;

/**
 * This class is responsible for allowing pane based controls to be dragged
 * and docked on the surrounding edge of this control. A click and drag on any
 * of the edges will allow for another control to be docked along side
 * the existing docking pane control.
 * In addition, any tabs that are part of the docking pane
 * can be moved to other docking panes. In this case the tab is removed and
 * its associated displayable control is docked at the location of the target
 * docking pane.
 */
public class DockingPane extends Pane implements ITargetHighlighter, IDisposable
{
    /**
     * Builds the children in stacking order (body pane, then edge markers, then drop boxes), wires
     * the drag handlers, and registers with the manager's docking pane list, which
     * LocateClosestTabPane walks and dispose removes this pane from.
     */
    public DockingPane()
    {
        init();
        addListeners();
        CalveVikManager.getInstance().getDockingPaneList().add(this);
    }

    /**
     * Order matters: initDropBoundingBox keys droppingAreaMap by the edge markers, so
     * initEdgeRectangles must run before it, and the body pane is created first so it sits lowest
     * in the child list.
     */
    private void init()
    {
        initBodyPane();
        initEdgeRectangles();
        initDropBoundingBox();

        minWidthProperty().set(MIN_WIDTH);
        minHeightProperty().set(MIN_HEIGHT);
        // The 600 by 800 preferred size only holds until a container lays this pane out or, as
        // rebalanceSplitPane does, binds its preferred size.
        prefWidthProperty().set(600);
        prefHeightProperty().set(800);
    }

    /**
     * The body pane holds the single docked child (a TabPane, SplitPane or DockingPane) and tracks
     * this pane's size by binding, so initTabPaneContent and initSplitPane can size their nodes
     * from the body pane alone.
     */
    private void initBodyPane()
    {
        bodyPane = new Pane();
        bodyPane.prefWidthProperty().bind(widthProperty());
        bodyPane.prefHeightProperty().bind(heightProperty());
        this.getChildren().add(bodyPane);
    }

    /**
     * Each marker is centred along its edge and sits two marker heights (40 px) in from it; for a
     * 600 by 800 pane, topRect is at x=(600-30)/2=285, y=40, bottomRect at y=800-20-40=740,
     * leftRect at x=40, y=(800-30)/2=385, and rightRect at x=600-20-40=540. Side markers swap the
     * dimensions, so they are 20 wide and 30 tall.
     */
    private void initEdgeRectangles()
    {
        topRect = new Rectangle(RECT_WIDTH, RECT_HEIGHT, Color.YELLOW);
        topRect.xProperty().bind(widthProperty().subtract(RECT_WIDTH).divide(2));
        topRect.yProperty().set(RECT_HEIGHT * 2);

        bottomRect = new Rectangle(RECT_WIDTH, RECT_HEIGHT, Color.YELLOW);
        bottomRect.xProperty().bind(widthProperty().subtract(RECT_WIDTH).divide(2) );
        bottomRect.yProperty().bind(heightProperty().subtract(RECT_HEIGHT).subtract(RECT_HEIGHT*2)) ;

        leftRect = new Rectangle(RECT_HEIGHT,RECT_WIDTH, Color.YELLOW);
        leftRect.xProperty().set(RECT_HEIGHT*2);
        leftRect.yProperty().bind(heightProperty().subtract(RECT_WIDTH).divide(2));

        rightRect = new Rectangle(RECT_HEIGHT,RECT_WIDTH, Color.YELLOW);
        rightRect.xProperty().bind(widthProperty().subtract(RECT_HEIGHT).subtract(RECT_HEIGHT*2));
        rightRect.yProperty().bind(heightProperty().subtract(RECT_WIDTH).divide(2));


        this.getChildren().addAll(topRect, bottomRect, leftRect, rightRect) ;
    }

    /**
     * Each drop box covers the half of the pane on its marker's side: top and bottom span the full
     * width and half the height, left and right half the width and the full height, with bottom
     * and right pushed down or across by binding y or x to half the size. They start hidden at 10%
     * opacity and appear only while a docking drag is over the matching marker.
     */
    private void initDropBoundingBox()
    {
        topDropBox = new Rectangle();
        topDropBox.widthProperty().bind(widthProperty());
        topDropBox.heightProperty().bind(heightProperty().divide(2));
        topDropBox.setFill(Color.RED);
        topDropBox.setOpacity(0.1);

        topDropBox.visibleProperty().set(false);

        bottomDropBox = new Rectangle();
        bottomDropBox.yProperty().bind(heightProperty().divide(2));
        bottomDropBox.widthProperty().bind(widthProperty());
        bottomDropBox.heightProperty().bind(heightProperty().divide(2));
        bottomDropBox.setFill(Color.RED);
        bottomDropBox.setOpacity(0.1);

        bottomDropBox.visibleProperty().set(false);

        leftDropBox = new Rectangle();
        leftDropBox.widthProperty().bind(widthProperty().divide(2));
        leftDropBox.heightProperty().bind(heightProperty());
        leftDropBox.setFill(Color.RED);
        leftDropBox.setOpacity(0.1);

        leftDropBox.visibleProperty().set(false);

        rightDropBox = new Rectangle();
        rightDropBox.xProperty().bind(widthProperty().divide(2));
        rightDropBox.widthProperty().bind(widthProperty().divide(2));
        rightDropBox.heightProperty().bind(heightProperty());
        rightDropBox.setFill(Color.RED);
        rightDropBox.setOpacity(0.1);

        rightDropBox.visibleProperty().set(false);

        // droppingAreaMap links each marker to its half-pane box; the marker handlers and
        // removeRectangleBindingListeners reach the boxes only through this map.
        droppingAreaMap.put(topRect, topDropBox);
        droppingAreaMap.put(bottomRect, bottomDropBox);
        droppingAreaMap.put(leftRect, leftDropBox);
        droppingAreaMap.put(rightRect, rightDropBox);

        this.getChildren().addAll(topDropBox, bottomDropBox, leftDropBox, rightDropBox);

    }

    /**
     * Base handlers and marker handlers are separate so that a marker, which consumes its own
     * drag-over and drop events, keeps those events from reaching the docking pane's handlers.
     */
    private void addListeners()
    {
        // add listeners for base class
        addBaseListeners();

        // root level rectangle listeners
        addRectangleBindingListener(topRect);
        addRectangleBindingListener(bottomRect);
        addRectangleBindingListener(leftRect);
        addRectangleBindingListener(rightRect);
    }

    /**
     * Gives one edge marker its drag behaviour: because visibility is bound to highlightProperty,
     * the marker appears only while highlight(true) holds, and calling setVisible on it would
     * throw while the binding stands. Drag enter turns the marker green and shows its half-pane
     * box, drag exit turns it yellow and hides the box.
     */
    protected void addRectangleBindingListener(Rectangle rect)
    {
        rect.setOpacity(0.5);
        rect.visibleProperty().bind(highlightProperty);

        rect.setOnDragEntered(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    // A drag counts only when the manager holds a drag pane, so string drags
                    // unrelated to a tear-off leave the marker unchanged.
                    if(isDockingDrag(dbString))
                    {
                        rect.setFill(Color.GREEN);
                        Rectangle dropArea = droppingAreaMap.get(rect);
                        dropArea.setVisible(true) ;
                    }
                }

                event.consume();
            }
        });

        rect.setOnDragOver(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                         // Accepting a transfer mode here is what makes the marker eligible to
                         // receive the drop event; without it the drop never reaches the handler
                         // below.
                         event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                    }
                }

                event.consume();
            }
        });

        rect.setOnDragDropped(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                boolean success = false;

                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        // get the pane to add to this panel
                        Pane dragPane = CalveVikManager.getInstance().getDragPane();
                        // The marker has no children, so the event target is the marker itself,
                        // and processDragDroppedEvent picks its split-pane branch from which
                        // marker it is.
                        processDragDroppedEvent(dragPane, event.getTarget(), dbString, event.getScreenX(), event.getScreenY());
                        success = true;
                    }
                }

                // Success is reported only when a drag pane was docked; otherwise the gesture
                // source is told the drop failed.
                event.setDropCompleted(success);
                event.consume();
            }
        });

        rect.setOnDragExited(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                // Exit hides the box and restores yellow whether or not the drag was a docking
                // drag, so a marker never stays green after the pointer leaves.
                Rectangle dropArea = droppingAreaMap.get(rect);
                dropArea.setVisible(false) ;
                rect.setFill(Color.YELLOW);
                event.consume();
            }
        });
    }

    /**
     * Detaches one marker for dispose: the geometry bindings of its drop box, its visibility
     * binding and all four drag handlers. The marker must be a key of droppingAreaMap, otherwise
     * the lookup yields null and the unbind calls throw.
     */
    protected void removeRectangleBindingListeners(Rectangle rect)
    {
        Rectangle dropArea = droppingAreaMap.get(rect);
        dropArea.xProperty().unbind();
        dropArea.yProperty().unbind();
        dropArea.widthProperty().unbind();
        dropArea.heightProperty().unbind();

        rect.visibleProperty().unbind();

        rect.setOnDragEntered(null);
        rect.setOnDragOver(null);
        rect.setOnDragDropped(null);
        rect.setOnDragExited(null);
    }

    private void removeEdgeBindingListeners()
    {
        removeRectangleBindingListeners(topRect);
        removeRectangleBindingListeners(bottomRect);
        removeRectangleBindingListeners(leftRect);
        removeRectangleBindingListeners(rightRect);
    }

    /**
     * While a docking drag is anywhere over this pane, the floating drag stage follows the pointer
     * and highlight(true) shows the four markers. A drop that is not consumed by a marker or a tab
     * pane arrives here with whatever node the pointer was over as the target.
     */
    private void addBaseListeners()
    {
        // root level docking pane listeners
        setOnDragEntered(new EventHandler<DragEvent>()
        {

            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        // The 5 px offset moves the floating stage out from under the pointer, so
                        // the drag keeps being delivered to this pane instead of to the stage's
                        // own scene.
                        dragFloatingStage(event, 5);
                        highlight(true);
                    }
                }
                event.consume();
            }
        });

        setOnDragOver(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();
                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        dragFloatingStage(event, 5);
                        event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                        highlight(true);
                    }
                }
                event.consume();
            }
        });

        setOnDragDropped(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                boolean success = false;

                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        // get the pane to add to this panel
                        Pane dragPane = CalveVikManager.getInstance().getDragPane();
                        // The raw target decides the outcome in processDragDroppedEvent: the body
                        // pane floats the dragged pane, a TabPane receives it as a new tab, and
                        // any other node changes nothing although the drop is still reported as
                        // successful.
                        processDragDroppedEvent(dragPane, event.getTarget(), dbString, event.getScreenX(), event.getScreenY());
                        success = true;
                    }
                }

                event.setDropCompleted(success);
                highlight(false);
                event.consume();
            }
        });

        setOnDragExited(new EventHandler<DragEvent>()
        {

            @Override
            public void handle(DragEvent event)
            {
                highlight(false);
                event.consume();
            }
        });

        // A press-drag-release that ends over this pane without a drop still hides the markers.
        setOnMouseReleased(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                highlight(false);
                event.consume();
            }
        });
    }

    /**
     * Moves the manager's floating stage, if one exists, to the pointer's screen position plus
     * offset; e.g. a pointer at (400, 250) with offset 5 puts the stage at (405, 255). With no
     * stage it does nothing.
     */
    private void dragFloatingStage(DragEvent event, int offset)
    {
        Stage stage = CalveVikManager.getInstance().getDragStage();
        if(stage != null)
        {
            stage.setX(event.getScreenX() + offset);
            stage.setY(event.getScreenY() + offset);
        }
    }

    /**
     * Clears every handler set by addBaseListeners and the body pane's size bindings; the null
     * check covers a body pane that dispose has already released.
     */
    private void removeBaseListeners()
    {
        if(bodyPane != null)
        {
            bodyPane.prefWidthProperty().unbind();
            bodyPane.prefHeightProperty().unbind();
        }

        setOnDragEntered(null);
        setOnDragOver(null);
        setOnDragDropped(null);
        setOnDragExited(null);
        setOnMouseReleased(null);
    }

    /**
     * Teardown order matters: handlers go first so nothing reacts mid-teardown, and each tab pane
     * loses its listener before its tabs are cleared, so clearing cannot trigger removeTabPane and
     * its removal of this pane. Split panes likewise lose their listener before their items are
     * cleared, so rebalanceSplitPane does not run. The key sets are copied because the remove
     * methods delete map entries during the loops.
     */
    @Override
    public void dispose()
    {
        // stop all listeners
        removeEdgeBindingListeners();
        removeBaseListeners();

        // remove listeners to all tabPanes and child tabpanes if any
        List<TabPane> tabPaneList = new ArrayList<TabPane>(tabPaneListChangeListenerMap.keySet());
        for(TabPane tabPane : tabPaneList)
        {
            removeTabPaneListeners(tabPane);
            tabPane.getTabs().clear();
        }

        // remove listeners from split panes if any
        List<SplitPane> splitPaneList = new ArrayList<SplitPane>(splitPaneItemListChangeListenerMap.keySet());
        for( SplitPane splitPane : splitPaneList)
        {
            removeSplitPaneItemsChangeListener(splitPane);
            splitPane.getItems().clear();
        }
        // Removing all children takes the markers, drop boxes and body pane out of this pane; the
        // body pane is then emptied and released, and the manager's list entry is dropped last.
        getChildren().clear();
        prefWidthProperty().unbind();
        prefHeightProperty().unbind();

        if(bodyPane != null)
        {
            // clean up the body pane
            bodyPane.prefWidthProperty().unbind();
            bodyPane.prefHeightProperty().unbind();
            bodyPane.getChildren().clear();
            bodyPane = null;
        }

        // need to finally remove this dockingPane from the list of dockingPanes
        CalveVikManager.getInstance().getDockingPaneList().remove(this);
    }

    /**
     * Returns true when the point, read as coordinates in each header node's parent, lies inside
     * any of the nodes; an empty set gives false. The drag-detected handler passes TabPane-local
     * mouse coordinates, which fits as long as each header area's parent is the TabPane itself.
     */
    private boolean tabHeaderAreaTest(Set<Node> nodeSet, Point2D point)
    {
        for(Node node : nodeSet)
        {
            if(node.contains(node.parentToLocal(point)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Wires a TabPane for tear-off and for receiving drops: the tabs listener handles emptied
     * panes, drag-detected starts a tear-off from a tab header, and the drag handlers tint the
     * header or content to show whether a drop will insert a tab or float the pane.
     */
    protected void addTabPaneListeners(TabPane tabPane)
    {
        addTabsChangeListener(tabPane);

        tabPane.setOnDragDetected(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                // Inside the anonymous handler this call resolves to the DockingPane's
                // startDragAndDrop, so the docking pane is the gesture source; it runs before any
                // of the header checks below.
                Dragboard db = startDragAndDrop(TransferMode.COPY_OR_MOVE);
                ClipboardContent content = new ClipboardContent();
                Object source = event.getSource();
                Object target = event.getTarget();
                String targetString = target.toString();
                Set<Node> headerAreas = tabPane.lookupAll("*.tab-header-area");
                Point2D mousePoint2D = new Point2D(event.getX(), event.getY());
                // Here this is the handler object rather than a node; the working conditions are
                // that the pointer is on tab label text, a label skin or a tab header skin node,
                // and inside a header area of this tab pane.
                if(this != source && source instanceof TabPane && (target instanceof LabeledText || target instanceof LabelSkin || targetString.contains(TAB_HEADER_SKIN_NAME)) && tabHeaderAreaTest(headerAreas, mousePoint2D))
                {
                    // get the name of the tab
                    Tab dragTab = ((TabPane)source).getSelectionModel().getSelectedItem();
                    // The selected tab is taken as the dragged tab, since pressing a tab header
                    // selects that tab before a drag can be detected.
                    if(dragTab != null)
                    {
                        ((Node)event.getSource()).setCursor(Cursor.HAND);
                        String tabTitle = dragTab.getText();
                        // The tab title becomes the dragboard string, which the drop handlers pass
                        // on as the title of the new tab or floating pane.
                        content.putString(tabTitle);
                        db.setContent(content);
                        // From here until a drop, the detached pane belongs to no container and is
                        // reachable only through the manager's drag pane.
                        processDragDetectedEvent(dragTab, event.getScreenX(), event.getScreenY());
                    }
                    highlight(true);
                }
                event.consume();

            } // end handle(DragDetect)

        });

        tabPane.setOnMouseReleased(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                highlight(false);
                event.consume();
            }
        });

        tabPane.setOnDragEntered(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();
                // Saves the selected tab's content style so drag-over and drag-exit can restore
                // it; this needs the tab pane to have a selected tab with content, which holds
                // because empty tab panes are removed by the tabs listener.
                tabContentDefaultBackgroundStyle = tabPane.getSelectionModel().getSelectedItem().getContent().getStyle();
                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        highlight(true);
                    }
                }
                event.consume();
            }
        });

        tabPane.setOnDragOver(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                EventTarget target = event.getTarget();
                Dragboard db = event.getDragboard();

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        String targetString = target.toString();
                        // Over the header area both header and content are tinted to signal that a
                        // drop inserts a tab; anywhere else both revert, signalling that a drop
                        // will float the pane.
                        if(isInTabPaneHeaderArea(target, targetString))
                        {
                            tabPane.getSelectionModel().getSelectedItem().getContent().setStyle(TAB_CONTENT_BACKGROUND_STYLE);
                            tabPane.lookup(".tab-pane .tab-header-area .tab-header-background").setStyle(TABPANE_HEADER_BACKGROUND_STYLE);
                        }
                        else
                        {
                            tabPane.getSelectionModel().getSelectedItem().getContent().setStyle(tabContentDefaultBackgroundStyle);
                            tabPane.lookup(".tab-pane .tab-header-area .tab-header-background").setStyle(null);
                        }
                        // Only MOVE is accepted here, unlike the COPY_OR_MOVE accepted by the
                        // docking pane and its markers.
                        event.acceptTransferModes(TransferMode.MOVE);
                    }
                }
            }
        });

        tabPane.setOnDragDropped(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                EventTarget target = event.getTarget();
                Dragboard db = event.getDragboard();
                boolean success = false;

                if(db.hasString())
                {
                    String dbString = db.getString();
                    if(isDockingDrag(dbString))
                    {
                        // get the pane to add to this panel
                        Pane dragPane = CalveVikManager.getInstance().getDragPane();
                        // tabIndex stays -1, meaning append, unless the drop lands on a tab's
                        // label text, whose tab is looked up by title in the manager's tab map, or
                        // on a close button, which uses the selected index. E.g. dropping on the
                        // label of the second of three tabs gives 1, so the new tab goes before
                        // it; a title whose mapped tab sits in another tab pane gives indexOf -1
                        // and appends.
                        int tabIndex = -1;
                        String targetString = target.toString();
                        if(isInTabPaneHeaderArea(target, targetString))
                        {
                            if(target instanceof LabeledText)
                            {
                                String tabText = ((LabeledText)target).getText();
                                tabIndex = tabPane.getTabs().indexOf(CalveVikManager.getInstance().getTabMap().get(tabText));
                            }
                            else if(targetString.contains("tab-close-button"))
                            {
                                // find out selected tab index
                                tabIndex = tabPane.getSelectionModel().getSelectedIndex();
                            }
                            processDragDroppedEvent(dragPane, tabPane, dbString, event.getScreenX(), event.getScreenY(),tabIndex);
                        }
                        else
                        {
                            // A drop on tab content passes bodyPane as the target, which
                            // processDragDroppedEvent turns into a floating docking pane at the
                            // drop position.
                            processDragDroppedEvent(dragPane, bodyPane, dbString, event.getScreenX(), event.getScreenY());
                        }
                        success = true;
                    }
                }
                event.setDropCompleted(success);
                event.consume();
            }
        });


        tabPane.setOnDragExited(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event)
            {
                // Restores the content style saved on drag enter and clears the header tint
                // whenever the drag leaves the tab pane.
                tabPane.getSelectionModel().getSelectedItem().getContent().setStyle(tabContentDefaultBackgroundStyle);
                tabPane.lookup(".tab-pane .tab-header-area .tab-header-background").setStyle(null);
            }
        });

    }

    /**
     * Decides by the target's toString, which for JavaFX nodes includes their style classes, so
     * any node styled tab-header, tab-header-area or tab-header-background matches the first test,
     * as do close buttons, header skin nodes, and label text whose parent is styled tab-label.
     */
    private boolean isInTabPaneHeaderArea(EventTarget target, String targetString)
    {
        if(targetString.contains("tab-header") ||
                targetString.contains("tab-close-button") ||
                targetString.contains(TAB_HEADER_SKIN_NAME) ||
                (target instanceof LabeledText && ((LabeledText)target).getParent().toString().contains("tab-label")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Undoes addTabPaneListeners and the size bindings from initTabPaneContent; a null tab pane is
     * ignored. The tabs listener is detached first so later edits to the tab list cannot start
     * removeTabPane again.
     */
    private void removeTabPaneListeners(TabPane tabPane)
    {
        if(tabPane != null)
        {
            removeTabsChangeListener(tabPane);
            tabPane.prefWidthProperty().unbind();
            tabPane.prefHeightProperty().unbind();

            tabPane.setOnDragDetected(null);
            tabPane.setOnMouseReleased(null);
            tabPane.setOnDragEntered(null);
            tabPane.setOnDragOver(null);
            tabPane.setOnDragDropped(null);
            tabPane.setOnDragExited(null);
        }
    }

    /**
     * The title is read before removeFromTabPane clears the tab. Removing the tab fires the tabs
     * listener, so tearing off the last tab of a tab pane removes that tab pane during this call
     * and, if this docking pane is disposable and has no other tab panes, disposes it too.
     */
    protected void processDragDetectedEvent(Tab tab, double eventX, double eventY)
    {
        // clear the previous drag-drop session
        CalveVikManager.getInstance().cleanupPreviousDragDropSession();

        String title = tab.getText();
        Pane paneToDrag = removeFromTabPane(tab);
        // save this for later use
        CalveVikManager.getInstance().setDragPane(paneToDrag);

        // create the dragging stage for the floating pane or tool
        makeDraggingStage(paneToDrag, title, eventX, eventY);
    }

    // this is the smaller version, appending to the end of a tab pane
    protected void processDragDroppedEvent(Pane srcPane, Object dropTarget, String dbSrcString, double screenX, double screenY)
    {
        // -1 asks the tab-pane branch to append the new tab at the end.
        processDragDroppedEvent(srcPane, dropTarget, dbSrcString, screenX, screenY, -1);
    }

    // This is the larger version with a tab insert index
    protected void processDragDroppedEvent(Pane srcPane, Object dropTarget, String dbSrcString, double screenX, double screenY, int tabIndexToInsert)
    {
        // The outcome depends on the identity of dropTarget: the body pane creates a floating
        // docking pane, any TabPane receives a tab, and one of the four markers splits the body;
        // any other target leaves the layout as it is, and the session is cleaned up in every
        // case.
        if( dropTarget == bodyPane)                                                    // make a floating docking pane in method below
        {
            CalveVikManager.getInstance().makeFloatingDockingPane(srcPane, dbSrcString, screenX, screenY);
        }
        else if( dropTarget instanceof TabPane)                                          // add a tab to the tabpane
        {
            String title = dbSrcString;
            addToTabPane((TabPane)dropTarget, srcPane, title, tabIndexToInsert);
        }
        else if( dropTarget == topRect || dropTarget == bottomRect || dropTarget == leftRect || dropTarget == rightRect) // add a pane to the split pane
        {
            // The split pane is built and registered for rebalancing before the body is checked;
            // in the empty-body case below it is not placed in the layout.
            SplitPane splitPane = initSplitPane();

            // get the previous children if any
            List<Node> prevChildren = new ArrayList<Node>(bodyPane.getChildren());
            // With an empty body the dropped pane simply becomes this pane's first tab pane,
            // whichever marker received the drop.
            if(prevChildren.size() == 0)
            {
                // no previous panes because we are adding this pane by default unless
                // it is a floating pane about to become a docking pane
                initContent(srcPane, dbSrcString);
            }
            else
            {
                // there are previous children of this pane so lets move the
                // panes around

                Node prevNode = prevChildren.get(0);
                // Only the first previous child is kept; it may itself be a SplitPane, so repeated
                // edge drops nest split panes, one level per drop.
                bodyPane.getChildren().removeAll(prevChildren);
                TabPane tabPane = initContent(srcPane, dbSrcString);
                // positioning of the panes based on split location
                if(dropTarget == topRect)
                {
                    splitPane.getItems().addAll(tabPane, prevNode);
                    splitPane.setOrientation(Orientation.VERTICAL);
                }
                else if(dropTarget == bottomRect)
                {
                    splitPane.getItems().addAll(prevNode, tabPane);
                    splitPane.setOrientation(Orientation.VERTICAL);
                }
                else if(dropTarget == leftRect)
                {
                    splitPane.getItems().addAll(tabPane, prevNode);
                }
                else if(dropTarget == rightRect)
                {
                    splitPane.getItems().addAll(prevNode, tabPane);
                }
                bodyPane.getChildren().add(splitPane);
            }
        }
        // clear the previous drag-drop session
        CalveVikManager.getInstance().cleanupPreviousDragDropSession();
    }

    // methods for adding panes to a container
    private SplitPane initSplitPane()
    {
        // The split pane fills the body pane, and its items listener collapses it into its single
        // remaining item when the other one is removed.
        SplitPane splitPane = new SplitPane();
        splitPane.prefWidthProperty().bind(bodyPane.widthProperty());
        splitPane.prefHeightProperty().bind(bodyPane.heightProperty());
        // update the splitPane list
        addSplitPaneItemsChangeListener(splitPane);
        return splitPane;
    }

    // create the stage that will display the moving pane when the pane
    // is tornoff.
    protected void makeDraggingStage(Pane srcPane, String title, double eventX, double eventY)
    {
        // The stage shows only a 200 by 120 translucent blue rectangle with a red outline, not the
        // pane itself; srcPane and title are captured by the handlers below and handed to
        // makeFloatingDockingPane when the drag ends over this stage.
        Pane dragPane = new Pane();
        Rectangle dragRectangle = new Rectangle(200, 120, Color.BLUE);
        dragRectangle.setArcHeight(8);

        dragRectangle.setStroke(Color.RED);
        dragRectangle.setStrokeWidth(3);
        dragRectangle.setOpacity(0.2);

        dragPane.getChildren().add(dragRectangle);

        Scene scene = new Scene(dragPane);
        Stage stage = new Stage(StageStyle.TRANSPARENT);
        stage.setScene(scene);
        stage.setX(eventX);
        stage.setY(eventY);

        scene.setOnDragEntered(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();
                if( db.hasString() && isDockingDrag(db.getString()))
                {
                    // Placing the stage 8 px up and left of the pointer puts the pointer 8 px
                    // inside the stage, so the stage's own scene keeps receiving the drag.
                    stage.setX(event.getScreenX() - 8);
                    stage.setY(event.getScreenY() - 8);
                    stage.show();
                }
                event.consume();
            }
        });


        scene.setOnDragOver(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();
                double x = event.getScreenX();
                double y = event.getScreenY();

                if(db.hasString() && isDockingDrag(db.getString()))
                {
                    // Outside every docking area the stage stays under the pointer; inside one it
                    // steps 5 px off so the docking area underneath gets the events. E.g. a
                    // pointer at (500, 300) puts the stage at (492, 292) outside and (505, 305)
                    // inside.
                    if(!isInApplication(new Point2D(event.getScreenX(), event.getScreenY())))
                    {
                        stage.setX(x - 8);
                        stage.setY(y - 8);
                    }
                    else
                    {
                        stage.setX(x  + 5);
                        stage.setY(y  + 5);
                    }
                    event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                }
                event.consume();
            }
        });

        scene.setOnDragExited(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                double x = event.getScreenX();
                double y = event.getScreenY();
                Dragboard db = event.getDragboard();

                // Leaving the stage outside every docking area pulls it back under the pointer, so
                // the stage scene picks the drag up again.
                if(db.hasString() && isDockingDrag(db.getString()))
                {
                    if(!isInApplication(new Point2D(x, y)))
                    {
                        stage.setX(x - 8);
                        stage.setY(y - 8);
                    }
                }
                event.consume();
            }
        });

        scene.setOnDragDropped(new EventHandler<DragEvent>()
        {
            @Override
            public void handle(DragEvent event)
            {
                Dragboard db = event.getDragboard();
                double x = event.getScreenX();
                double y = event.getScreenY();

                if(db.hasString()&& isDockingDrag(db.getString()))
                {
                    // A drop onto the stage itself turns the dragged pane into a floating docking
                    // pane at the drop point.
                    CalveVikManager.getInstance().makeFloatingDockingPane(srcPane, title, x, y);
                    // run later to insure that the floating pane drop completed
                    Platform.runLater(new Runnable()
                    {
                        public void run()
                        {
                            CalveVikManager.getInstance().cleanupPreviousDragDropSession();
                        }
                    });
                }
                event.consume();
            }
        });

        scene.setOnMouseEntered(new EventHandler<MouseEvent>()
        {

            @Override
            public void handle(MouseEvent event)
            {
                double x = event.getScreenX();
                double y = event.getScreenY();

                // The tab map holds an entry for this title only while the pane is docked, because
                // removeFromTabPane left it mapped to null at tear-off; a null entry therefore
                // means the pane is still homeless and gets floated where the mouse entered.
                Tab tab = CalveVikManager.getInstance().getTabMap().get(title);
                if(tab == null)
                {
                    CalveVikManager.getInstance().makeFloatingDockingPane(srcPane, title, x, y);
                }
                // run later to insure that the floating pane drop completed
                Platform.runLater(new Runnable()
                {
                    public void run()
                    {
                        CalveVikManager.getInstance().cleanupPreviousDragDropSession();
                    }
                });

                event.consume();
            }
        });
        // The stage is shown at the drag start position and registered with the manager so that
        // dragFloatingStage can move it while a docking drag is over any docking pane.
        stage.show();
        CalveVikManager.getInstance().setDragStage(stage);
    }

    /**
     * Checks this pane first, then every docking pane and docking base in the manager's parent
     * maps, converting the screen point into each node's local coordinates. screenToLocal gives
     * null for a node that is not in a window, and such nodes are skipped; the key sets are copied
     * before iterating.
     */
    private synchronized boolean isInApplication(Point2D point2D)
    {
        Point2D local = this.screenToLocal(point2D);
        if(local != null && this.contains(local))
        {
            return true;
        }

        // now we check in the other DockingPanes that are outside this pane
        List<DockingPane> dockingPaneList = new ArrayList<DockingPane>(CalveVikManager.getInstance().getDockingParentMap().keySet());
        for(DockingPane dockingPane : dockingPaneList)
        {
            local = dockingPane.screenToLocal(point2D);
            if(local != null && dockingPane.contains(local))
            {
                return true;
            }
        }

        List<DockingBase> dockingBaseList = new ArrayList<DockingBase>(CalveVikManager.getInstance().getDockingBaseParentMap().keySet());
        for(DockingBase dockingBase : dockingBaseList)
        {
            local = dockingBase.screenToLocal(point2D);
            if(local != null && dockingBase.contains(local))
            {
                return true;
            }
        }
        return false;
    }


    // create the initial container to contain the first pane
    public TabPane attachToTabPane(Pane srcPane, String title)
    {
        // A null srcPane returns null without touching the layout. Otherwise the pane joins the
        // tab pane chosen by LocateClosestTabPane, which may belong to another docking pane, or
        // starts a new tab pane in this body when none is found.
        TabPane tabPane = null;
        if(srcPane != null)
        {
            tabPane = LocateClosestTabPane(title);
            if(tabPane == null)
            {
                tabPane = initContent(srcPane, title);
            }
            else
            {
                addToTabPane(tabPane, srcPane, title);
            }
        }

        return tabPane;
    }

    // this method is used by attachToTabPane to locate a closest tabPane.
    // The algorithm looks for a tab in any docking pane that belongs to the
    // same group as the new pane; if none matches, the last tabPane of this
    // docking pane is returned, or null if it has none
    protected TabPane LocateClosestTabPane(String title)
    {
        // The first match wins, in manager list order and then tab pane and tab order. Titles
        // group as monitor views with fault status; system map with sequence, configuration,
        // compensation and any title containing the send-fetch description; part library with scan
        // pane; and message viewer with device list and NVM. E.g. adding a sequence pane while any
        // docking pane has a tab titled as the system map returns that tab's pane.
        int tabPaneSize = 0;
        Object[] tabPaneArray = null;

        TabPane tabPaneToReturn = null;

        // check all the dockingpanes in the list:
        List<DockingPane> dockingPaneList = CalveVikManager.getInstance().getDockingPaneList();

        // now go through the list and match up panes
        for(DockingPane dockingPane : dockingPaneList)
        {
            // find the closest pane with tab pane
            if(dockingPane.tabPaneListChangeListenerMap.size() > 0)
            {
                // Tab panes come from the listener map's keys, so only tab panes still registered
                // through addTabsChangeListener take part.
                tabPaneArray = dockingPane.tabPaneListChangeListenerMap.keySet().toArray();
                tabPaneSize = tabPaneArray.length;
                for(int i = 0; i < tabPaneArray.length; i++)
                {
                    TabPane tabPane = (TabPane)tabPaneArray[i];
                    List<Tab> tabs = tabPane.getTabs();
                    for( Tab tab : tabs)
                    {
                        String tabText = tab.getText();
                        if( (// monitorpanes drivers
                             (title.equals(SystemViewType.MonitorViewsPane.description) || title.equals(SystemViewType.FaultStatusViewPane.description)) && // if we are adding a drivers or fault status pane
                             (tabText.equals(SystemViewType.MonitorViewsPane.description) || tabText.equals(SystemViewType.FaultStatusViewPane.description)) ) // and the tab is a driver(normal or faulted
                          )
                        {
                            return tabPane;
                        }
                        else if( // maps and sequence pane docking
                                 (// if incoming is a maps related panes
                                  (title.equals(SystemViewType.SystemMap.description) ||
                                   title.equals(SystemViewType.SequencePane.description) ||
                                   title.equals(SystemViewType.ConfigurationViewPane.description) ||
                                   title.contains(SystemViewType.SendFetch.description) ||
                                   title.equals(SystemViewType.CompensationPane.description)) &&
                                  // and this tab is a map related tab
                                  (tabText.equals(SystemViewType.SystemMap.description)||
                                   tabText.equals(SystemViewType.SequencePane.description)||
                                   tabText.equals(SystemViewType.ConfigurationViewPane.description)||
                                   tabText.contains(SystemViewType.SendFetch.description)||
                                   tabText.equals(SystemViewType.CompensationPane.description))
                                 )
                               )
                        {
                            return tabPane;
                        }
                        else if( // dock parts library and scanpane together by default
                                 (// if incoming is part library or scan pane panes
                                  (title.equals(SystemViewType.PartLibraryPane.description) ||
                                   title.equals(SystemViewType.ScanPane.description)) &&
                                  // and this tab is part library or scan pane
                                  (tabText.equals(SystemViewType.PartLibraryPane.description)||
                                   tabText.equals(SystemViewType.ScanPane.description))
                                 )
                                )
                        {
                            return tabPane;
                        }
                        else if( // dock message viewer, device list and nvm panes together by default
                                 (// if incoming is one of these panes
                                  (title.equals(SystemViewType.MessageViewerPane.description) ||
                                   title.equals(SystemViewType.DeviceListView.description) ||
                                   title.equals(SystemViewType.NvmPane.description)) &&
                                  // and this tab is one of these panes
                                  (tabText.equals(SystemViewType.MessageViewerPane.description)||
                                   tabText.equals(SystemViewType.DeviceListView.description)||
                                   tabText.equals(SystemViewType.NvmPane.description))
                                 )
                               )
                        {
                            return tabPane;
                        }
                    } // end tabs.iterator()
                } // end tabPane iterator
            } // tabPaneListChangeListenerMap.size

        } // end dockingpane list

        // Fallback within this pane only: the last element of the key array, where HashMap
        // iteration order decides which tab pane that is when there are several.
        if(tabPaneListChangeListenerMap.size() > 0)
        {
            // add to last
            tabPaneArray = tabPaneListChangeListenerMap.keySet().toArray();
            tabPaneSize = tabPaneArray.length;
            tabPaneToReturn = (TabPane)tabPaneArray[tabPaneSize-1];
        }
        return tabPaneToReturn;
    }

    /**
     * Builds a one-tab TabPane around srcPane and adds it to the body pane; existing body children
     * are not removed here, which is why processDragDroppedEvent clears the body before calling
     * it.
     */
    public TabPane initContent(Pane srcPane, String title)
    {
        TabPane tabPane = initTabPaneContent(srcPane, title);
        bodyPane.getChildren().add(tabPane);
        return tabPane;
    }

    // intialize the tabpane holding the first tab
    // of this dockingPane
    private TabPane initTabPaneContent( Pane srcPane, String title)
    {

        // Create the tab with a contained scroll pane
        Tab tab = wrapInScrollPane(srcPane, title);

        // add the newly created tab to the tab pane
        TabPane tabPane = initTabPane(tab);

        // The tab pane fills the body pane, and the content prefers a size 2 px narrower and 33 px
        // shorter than the tab pane; e.g. a 600 by 800 tab pane gives the content 598 by 767.
        tabPane.prefWidthProperty().bind(bodyPane.widthProperty());
        tabPane.prefHeightProperty().bind(bodyPane.heightProperty());
        srcPane.prefWidthProperty().bind(tabPane.widthProperty().subtract(2));
        srcPane.prefHeightProperty().bind(tabPane.heightProperty().subtract(33));

        // update the maps
        CalveVikManager.getInstance().getDragPaneMap().put(title,srcPane);
        // Both maps are keyed by title, so two panes with the same title overwrite each other's
        // entries.
        CalveVikManager.getInstance().getTabMap().put(title,tab);

        return tabPane;
    }

    /**
     * The minimum height also uses DEFAULT_MIN_WIDTH, so the scroll pane is at least 20 by 20, and
     * its preferred viewport follows the content's actual size.
     */
    protected ScrollPane wrapInScrollPane(Pane srcPane)
    {
        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setContent(srcPane);
        scrollPane.setMinWidth(DEFAULT_MIN_WIDTH);
        scrollPane.setMinHeight(DEFAULT_MIN_WIDTH);
        scrollPane.prefViewportWidthProperty().bind(srcPane.widthProperty());
        scrollPane.prefViewportHeightProperty().bind(srcPane.heightProperty());
        return scrollPane;
    }

   // this one wraps a pane in a scroll pane inside a new tab
   protected Tab wrapInScrollPane(Pane srcPane, String title)
   {
       Tab tab = new Tab(title);

       ScrollPane scrollPane = wrapInScrollPane(srcPane);

       tab.setContent(scrollPane);
       tab.setText(title);

       return tab;
   }

   /**
    * Only tab panes created afterwards by initTabPane pick up the new side; existing tab panes
    * keep theirs.
    */
   protected void setTabPaneSide(Side tabPaneSide)
   {
       tabPaneSideProperty.set(tabPaneSide);
   }

    /**
     * Listeners are attached before the first tab is added, so the tabs listener sees that
     * addition and does nothing because the list is not empty. tabPaneCount rises here and falls
     * in removeTabPane; isDisposable needs it back at zero.
     */
    protected TabPane initTabPane(Tab tab)
    {
        TabPane tabPane = new TabPane();
        tabPane.setSide(tabPaneSideProperty.get());

        addTabPaneListeners(tabPane);           // sets up tab and tabPane level listeners

        tabPane.getTabs().add(tab);

        // update the current tabPane count
        tabPaneCount++;
        return tabPane;
    }

    // method used for tab pane transfer
    public void addToTabPane(TabPane tabPane, Pane pane, String title)
    {
        addToTabPane(tabPane, pane, title, -1);
    }
    /**
     * Unlike wrapInScrollPane, the viewport is not bound to the content size; the content is bound
     * to the tab pane size less 2 by 33, as in initTabPaneContent. An index outside 0 to size-1
     * appends: on a three-tab pane, 0 inserts first, 2 inserts before the last tab, and 3 or -1
     * appends.
     */
    public void addToTabPane(TabPane tabPane, Pane pane, String title, int tabInsertIndex)
    {
        Tab tab = new Tab(title);

        // add the scroll pane
        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setContent(pane);
        scrollPane.setMinWidth(DEFAULT_MIN_WIDTH);
        scrollPane.setMinHeight(DEFAULT_MIN_WIDTH);

        pane.prefHeightProperty().bind(tabPane.heightProperty().subtract(33));
        pane.prefWidthProperty().bind(tabPane.widthProperty().subtract(2));

        tab.setText(title);
        tab.setContent(scrollPane);
        if(tabInsertIndex >= 0 && tabInsertIndex < tabPane.getTabs().size())
        {
            tabPane.getTabs().add(tabInsertIndex,tab);
        }
        else
        {
            tabPane.getTabs().add(tab);
        }
        // update the maps
        CalveVikManager.getInstance().getDragPaneMap().put(title,pane);
        CalveVikManager.getInstance().getTabMap().put(title, tab);
    }

    /**
     * Each tab goes through removeFromTabPane, which fires its tab pane's listener, so emptied tab
     * panes pass through removeTabPane and this docking pane may dispose itself if disposable,
     * leaving bodyPane null, hence the null check below. toArray copies the keys because that
     * removal edits the map. Split panes only lose their listener and bindings; their items are
     * not cleared.
     */
    public void clear()
    {
        // destroy the tab panes
        Object[] tabPaneArray = tabPaneListChangeListenerMap.keySet().toArray();
        for(int i = 0; i < tabPaneArray.length; i++)
        {
            TabPane tabPane = (TabPane)tabPaneArray[i];
            List<Tab> tabs = new ArrayList<Tab>(tabPane.getTabs());
            for(Tab tab : tabs)
            {
                removeFromTabPane(tab);
            }
        }

        // destroy the split panes
        Object[] splitPaneArray = splitPaneItemListChangeListenerMap.keySet().toArray();
        for(int i = 0; i < splitPaneArray.length; i++)
        {
            SplitPane splitPane = (SplitPane)splitPaneArray[i];
            removeSplitPaneItemsChangeListener(splitPane);
        }

        // just to be safe
        if(bodyPane != null)
        {
            bodyPane.getChildren().clear();
        }
    }

    /**
     * Returns true whenever the manager holds a drag pane, whatever the dragboard text, so every
     * drag counts as a docking drag once processDragDetectedEvent has stored the detached pane.
     */
    protected boolean isDockingDrag(String tabName)
    {
        Pane dragPane = CalveVikManager.getInstance().getDragPane();
        if(dragPane != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * True only when no tab panes remain and disposal has not been turned off with
     * setDisposable(false); removeTabPane checks it after each decrement.
     */
    public boolean isDisposable()
    {
       if( tabPaneCount == 0 && bDisposable)
       {
           return true;
       }

       return false;
    }

    public void setDisposable(boolean disposable)
    {
        bDisposable = disposable;
    }

    /**
     * Needs the tab to be in a tab pane and to hold a ScrollPane wrapping a Pane, as addToTabPane
     * and wrapInScrollPane build it; a null tab returns null. Removing the tab fires the listener,
     * which drops the title from the tab map, and the put below then leaves the title mapped to
     * null.
     */
    private Pane removeFromTabPane(Tab tab)
    {
        Pane pane = null;

        if(tab != null)
        {
            tab.getTabPane().getTabs().remove(tab);
            ScrollPane scrollPane = (ScrollPane)tab.getContent();
            pane = (Pane)scrollPane.getContent();

            // set the tab map pair to null
            CalveVikManager.getInstance().getTabMap().put(tab.getText(), null);

            // now set the scrollpane to null in order to remove it
            // from another container
            scrollPane.setContent(null);
            scrollPane = null;
            tab.setContent(null);
            tab = null;
        }

        return pane;
    }

    /**
     * Same content layout as removeFromTabPane expects: a ScrollPane whose content is a Pane;
     * other content makes the casts throw.
     */
    protected Pane getTabContentPane(Tab tab)
    {
        ScrollPane scrollPane = (ScrollPane)tab.getContent();
        return (Pane)scrollPane.getContent();
    }


    /**
     * Runs from the tabs listener when a tab pane empties, and lowers tabPaneCount by one
     * whichever way the tab pane is removed. Only when the tab pane sat directly in the body pane,
     * not in a split pane, can this docking pane go on to remove and dispose itself.
     */
    protected synchronized void removeTabPane(TabPane tabPane)
    {
        // first remove listener(s) from the tabPane to prevent event from this
        // tabPane to update it.
        removeTabPaneListeners(tabPane);

        // is the tabPane in a splitPane?
        Node parent = tabPane.getParent();
        // Inside a SplitPane the tab pane's parent is a node created by the split pane's skin, so
        // the manager resolves that parent to its SplitPane; removing the item can then set off
        // that split pane's rebalancing.
        SplitPane tabPaneSplitPane = CalveVikManager.getInstance().getParentSplitPane(parent);
        if(tabPaneSplitPane != null)
        {
            // if we found the splitpane, then remove the tabpane from this
            // pane's items and decrement the tab count
            tabPaneSplitPane.getItems().remove(tabPane);
            tabPaneCount--;
        }
        // else if the parent is the body pane, it is not in a split pane
        else if(parent instanceof Pane)
        {
            Pane pane = (Pane)parent;
            // else, remove from the bodypane since we didn't find a splitpane
            pane.getChildren().remove(tabPane);
            tabPaneCount--;

            // if the tabpane was contained in the bodypane and this docking pane
            // is disposable, remove this docking pane from its parent
            if (bodyPane == pane && isDisposable())
            {
                // we are disposable, if this dockingPanes has no remaining tab panes
                HashMap<DockingPane, Object> dockingParentMap = CalveVikManager.getInstance().getDockingParentMap();

                // remove this pannel's node relation from the temporary dockingParentMap ....
                Object dockingParent = dockingParentMap.get(this);
                dockingParentMap.remove(this);

                // With no recorded parent, bodyPane's parent is this pane itself, so the checks
                // look at this pane's own parent: a SplitPane found through the manager loses this
                // pane as an item, a plain Pane loses it as a child, and dispose follows either
                // way; with no parent nothing is removed or disposed.
                if(dockingParent == null)
                {
                    // no stored relation, get the originalParent from the bodyPane,
                    // a possible splitPane or dockingPane
                    DockingPane otherParent = (DockingPane)bodyPane.getParent();
                    if(otherParent != null && otherParent.getParent() != null) // can be a SplitPane or another DockingPane
                    {
                        SplitPane splitPane = CalveVikManager.getInstance().getParentSplitPane(otherParent.getParent());
                        if( splitPane != null )
                        {
                            splitPane.getItems().remove(otherParent);
                            dispose();
                        }
                        else if( otherParent.getParent() instanceof Pane)
                        {
                            Pane pane2 = (Pane)otherParent.getParent();
                            pane2.getChildren().remove(this);
                            dispose();
                        }

                    }
                }
                else if (dockingParent instanceof Stage)                        // this case where we are floating
                {
                    // dispose runs now, while closing the stage is deferred with runLater so it
                    // happens after the current event handling has finished.
                    Stage stage = (Stage)dockingParent;
                    dispose();
                    Platform.runLater(new Runnable()              //dispose stage using platform.runlater()
                    {
                        public void run()
                        {
                            stage.close();
                        }
                    });
                }
                else if( dockingParent instanceof Pane)
                {
                    Pane pane2 = (Pane)dockingParent;
                    pane2.getChildren().remove(this);
                    dispose();
                }
                else
                {
                    // Any other recorded parent type only disposes this pane; nothing is removed
                    // from the scene graph here.
                    dispose();
                }

            }
        }
    }

    // rebalancing
    protected synchronized void rebalanceSplitPane(SplitPane splitPane)
    {
        // Collapses a split pane left with one item by putting that item at the split pane's index
        // in its container, which is either a SplitPane the manager finds for the parent or the
        // body pane. E.g. items [A, B] with B removed turn a parent's [X, split, Y] into [X, A,
        // Y]. Any other item count, or a split pane with no parent, leaves everything as it is.
        int size = splitPane.getItems().size();
        if(size == 1)
        {
            Node onlyNode = splitPane.getItems().get(0);
            // first remove listener(s) from the splitPane to prevent event from this
            // splitPane to update it.
            removeSplitPaneItemsChangeListener(splitPane);

            // The listener is removed first so the removal of this split pane from its container
            // cannot trigger it again.
            Node parent = splitPane.getParent();
            if(parent != null)
            {
                SplitPane parentSplitPane = CalveVikManager.getInstance().getParentSplitPane(parent);
                if(parentSplitPane != null)
                {
                    int index = parentSplitPane.getItems().indexOf(splitPane);
                    parentSplitPane.getItems().remove(splitPane);
                    // Only a DockingPane item is rebound to fill the new container; a TabPane or
                    // SplitPane item keeps its existing size bindings to the body pane.
                    parentSplitPane.getItems().add(index, onlyNode);
                    // need to reattach the pane
                    if(onlyNode instanceof DockingPane)
                    {
                        ((DockingPane)onlyNode).prefWidthProperty().bind(parentSplitPane.widthProperty());
                        ((DockingPane)onlyNode).prefHeightProperty().bind(parentSplitPane.heightProperty());
                    }
                }
                // else, if the parent is the bodyPane, then we are rebalancing into the remainig bodypane
                else if(parent == bodyPane)
                {
                    Pane parentPane = (Pane)parent;
                    int index = parentPane.getChildren().indexOf(splitPane);
                    parentPane.getChildren().remove(splitPane);
                    parentPane.getChildren().add(index, onlyNode);
                    // need to reattach the pane
                    if(onlyNode instanceof DockingPane)
                    {
                        ((DockingPane)onlyNode).prefWidthProperty().bind(parentPane.widthProperty());
                        ((DockingPane)onlyNode).prefHeightProperty().bind(parentPane.heightProperty());
                    }
                }
            }
        }
    }

    // listener to the TabPane tab changes
    protected void addTabsChangeListener(final TabPane tabPane)
    {
        // Removed tabs lose their tab map entries, and once the tab list is empty removeTabPane
        // takes the tab pane out of the layout. The listener is stored by tab pane so
        // removeTabsChangeListener can detach it, and the map's keys double as this docking pane's
        // set of tab panes for dispose, clear and LocateClosestTabPane.
        ListChangeListener<Tab> tabsChangeListener = new ListChangeListener<Tab>()
        {
            @Override
            public void onChanged(Change<? extends Tab> change)
            {
                while (change.next())
                {
                    if(change.wasRemoved())
                    {
                        for( Tab tab : change.getRemoved())
                        {
                            // remove the removed tab from the tab map
                            CalveVikManager.getInstance().getTabMap().remove(tab.getText());
                        }
                    }

                    if(tabPane.getTabs().size() == 0)
                    {
                        removeTabPane(tabPane);
                    }
                }
            }
        };

        // now add the listener
        tabPane.getTabs().addListener(tabsChangeListener);

        // update the tab pane map
        tabPaneListChangeListenerMap.put(tabPane, tabsChangeListener );
    }

    private void removeTabsChangeListener(TabPane tabPane)
    {
        // Detaches the listener registered by addTabsChangeListener and forgets the tab pane, so
        // it no longer counts as one of this docking pane's tab panes.
        ListChangeListener<Tab> tabsChangeListener = tabPaneListChangeListenerMap.get(tabPane);
        // now remove the listener
        tabPane.getTabs().removeListener(tabsChangeListener);

        // update the tab pane map
        tabPaneListChangeListenerMap.remove(tabPane);
    }

    // listener to split pane item changes
    private void addSplitPaneItemsChangeListener(final SplitPane splitPane)
    {
        // bSplitpaneUpdating is shared by all split panes of this docking pane, so while one
        // rebalance runs, removals in any of them, including a parent split pane edited by
        // rebalanceSplitPane, do not start a nested rebalance. Only a removal that leaves exactly
        // one item triggers a rebalance; additions, and removals leaving two or more, do nothing.
        ListChangeListener<Node> itemsChangeListener = new ListChangeListener<Node>()
        {
            @Override
            public void onChanged(Change<? extends Node> change)
            {
                while (change.next())
                {

                    if(!bSplitpaneUpdating && change.wasRemoved() && splitPane.getItems().size() == 1 )
                    {
                        bSplitpaneUpdating = true;
                        rebalanceSplitPane(splitPane);
                        bSplitpaneUpdating = false;
                    }
                }
            }
        };

        // now add the listener
        splitPane.getItems().addListener(itemsChangeListener);

        // update the split pane list
        splitPaneItemListChangeListenerMap.put(splitPane, itemsChangeListener);
    }


    private void removeSplitPaneItemsChangeListener(SplitPane splitPane)
    {
        // Also unbinds the size bindings set in initSplitPane before the listener is detached and
        // the map entry dropped.
        splitPane.prefWidthProperty().unbind();
        splitPane.prefHeightProperty().unbind();

        ListChangeListener<Node> itemsChangeListener = splitPaneItemListChangeListenerMap.get(splitPane);
        // now remove the listener
        splitPane.getItems().removeListener(itemsChangeListener);
        // update the split pane list
        splitPaneItemListChangeListenerMap.remove(splitPane);
    }

    // indicates if this docking pane is a valid dock candidate
    // and highlights the dockable area
    @Override
    public void highlight(boolean bHighlight)
    {
        // The markers follow highlightProperty through their visibility binding. Raising the drop
        // boxes and then the markers keeps each marker above its half-pane box, so the marker
        // stays the node under the pointer once the box becomes visible.
        highlightProperty.set(bHighlight);
        // lift up the rectangles so they are visible over drop boxes
        topDropBox.toFront();
        bottomDropBox.toFront();
        leftDropBox.toFront();
        rightDropBox.toFront();

        topRect.toFront();
        bottomRect.toFront();
        leftRect.toFront();
        rightRect.toFront();
    }

    protected Pane getBodyPane()
    {
        return bodyPane;
    }
    protected Rectangle getTopRect()
    {
        return topRect;
    }
    protected Rectangle getBottompRect()
    {
        return bottomRect;
    }
    protected Rectangle getLeftRect()
    {
        return leftRect;
    }
    protected Rectangle getRightRect()
    {
        return rightRect;
    }
    // Persistence:
    protected DockingPaneTemplate createDockingPanePersistenceTemplate(String rootId) throws DockingException
    {
        // Marks the template floating when the manager maps this pane to a Stage, and describes
        // only the body pane's first child, recursing through buildPersistentElement. Ids are a
        // SystemViewType description, a space and the static internalNodeId counter, so each save
        // hands out fresh, increasing ids.
        DockingPaneTemplate dockingPaneTemplate = new DockingPaneTemplate();
        dockingPaneTemplate.id = rootId;
        Object parent = CalveVikManager.getInstance().getDockingParentMap().get(this);

        if(parent instanceof Stage)
        {
            // mark as floating pane
            dockingPaneTemplate.floating = true;
        }
        else
        {
            // mark for linking docking pane to dockingPaneTemplate id
            dockingPaneTemplate.floating = false;
        }

        List<Node> children = bodyPane.getChildren();
        if (children != null && !children.isEmpty())
        {
            // An empty body saves empty childId and childType, which rebuildDockingPane reads as
            // no content to rebuild.
            String childId = SystemViewType.Node.description + " " + internalNodeId++;
            Node child = bodyPane.getChildren().get(0);
            dockingPaneTemplate.childId = childId;
            dockingPaneTemplate.childType = child.getClass().getName();

            buildPersistentElement(dockingPaneTemplate,  child, childId);
        }
        else
        {
            dockingPaneTemplate.childId = "";
            dockingPaneTemplate.childType = "";
        }
        return dockingPaneTemplate;
    }

    /**
     * Walks the layout tree: TabPane and SplitPane elements go into the lists of the template
     * passed in and are linked by id, with split pane items carrying each child's id and class
     * name and tabs holding a DockingPane carrying its id in dockingChild. A DockingPane child
     * gets its own template in dockingPaneList. Any other node type throws DockingException, which
     * aborts the whole save.
     */
    private void buildPersistentElement(DockingPaneTemplate dockingPaneTemplate,  Node child, String childId) throws DockingException
    {
        if(child instanceof TabPane)
        {
            // create TabPane element
            TabPaneElement tabPaneElement = new TabPaneElement();
            tabPaneElement.id = childId;

            // get the list of tabs and add to TabPaneElement.....
            for (Tab tab : ((TabPane) child).getTabs())
            {
                TabElement tabElement = new TabElement();
                tabElement.id = SystemViewType.Tab.description + " " + internalNodeId++;
                tabElement.title = tab.getText();

                Pane pane = getTabContentPane(tab);

                // contentType is the simple class name, which getContentPane later matches by
                // substring.
                tabElement.contentType = getNameOnly(pane.getClass().getName());
                tabPaneElement.tabList.add(tabElement);

                // special case for SendFetch whch will save the command states
                if(pane instanceof SendFetch)
                {
                    SendFetch cmdTool = (SendFetch)pane;
                    CommandToolElement cmdToolElement = new CommandToolElement();
                    cmdToolElement.id = tab.getText();
                    cmdToolElement.concise = cmdTool.isConciseView();
                    cmdToolElement.addressBit = cmdTool.isAddressBitViewEnabled();
                    cmdToolElement.targetPhaseName = cmdTool.getTargetDisplayString();
                    cmdToolElement.trackSelectedRail = cmdTool.isTrackingSelectedRail();


                    Set<String> cmdLabelSet = cmdTool.getCommandLabels();
                    if(cmdLabelSet != null)
                    {
                        for(String cmdLabel : cmdLabelSet)
                        {
                            cmdToolElement.commandLabelSet.add(cmdLabel);
                        }
                    }
                    dockingPaneTemplate.sendFetchList.add(cmdToolElement);
                }


                else if(pane instanceof DockingGroup)
                {
                    DockingGroup groupPane = (DockingGroup)pane;
                    DockingGroupTemplate groupTemplate = new DockingGroupTemplate();
                    groupTemplate.id = groupPane.getGroupName();
                    DockingBase dockingBase = groupPane.getDockingBase();
                    groupTemplate.dockingBaseTemplate = dockingBase.createDockingBasePersistenceTemplate();
                    dockingPaneTemplate.addToDockingGroupList(groupTemplate);
                }
                else if(pane instanceof DockingPane)
                {
                    // get the next docking pane id
                    String id = getControlId();
                    tabElement.dockingChild = id;
                    buildPersistentElement(dockingPaneTemplate, pane, id );
                }
            }
            dockingPaneTemplate.tabPaneList.add(tabPaneElement);
        }
        else if(child instanceof SplitPane)
        {
            // create SplitPaneElement element
            SplitPane childSplitPane = (SplitPane)child;

            SplitPaneElement splitPaneElement= new SplitPaneElement();
            splitPaneElement.id = childId;
            splitPaneElement.orientation = childSplitPane.getOrientation();

            // Divider positions are saved in order, one for each boundary between adjacent items.
            for(Double dividerPos : childSplitPane.getDividerPositions())
            {
                splitPaneElement.dividerPositions.add(dividerPos);
            }

            for(Node node : childSplitPane.getItems())
            {
                SplitPaneItemElement element = new SplitPaneItemElement();
                String id = SystemViewType.Node.description + " " + internalNodeId++;
                element.id = id;
                element.type = node.getClass().getName();
                splitPaneElement.itemList.add(element);
                buildPersistentElement(dockingPaneTemplate, node, id);
            }
            dockingPaneTemplate.splitPaneList.add(splitPaneElement);
        }
        else if(child instanceof DockingPane)
        {
           DockingPaneTemplate dockingPaneTemplateChild =((DockingPane)child).createDockingPanePersistenceTemplate(childId);
           dockingPaneTemplate.dockingPaneList.add(dockingPaneTemplateChild);
        }
        else
        {
            throw new DockingException("persistence not implemented for dcking child type: " + child.getClass().getName());
        }
    }

    /**
     * Builds the template and marshals it with JAXB as indented XML to filePath; every failure,
     * including a DockingException for an unsupported child, is reported through StatusReporter
     * rather than thrown to the caller.
     */
    protected void savePersistence(String filePath)
    {
        try
        {

            String rootId = getControlId();

            DockingPaneTemplate dockingPaneTemplate = createDockingPanePersistenceTemplate(rootId);

            JAXBContext context = JAXBContext.newInstance(DockingPaneTemplate.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            m.marshal(dockingPaneTemplate, new File(filePath));
        }
        catch (DockingException e)
        {
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
        }
        catch (JAXBException e)
        {
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
        }
        catch(Throwable e)
        {
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
        }
    }

    /**
     * Matches the saved simple class name by substring in a fixed order, so the first check that
     * fits wins. The single-instance views come from PowerMapManager's getters, while DockingPane,
     * DockingGroup and SendFetch content is built new from the saved templates. A type matching
     * none of these but containing "Pane" gets a placeholder pane with a button; anything else
     * returns null, which rebuildTabPane skips.
     */
    protected Pane getContentPane(DockingPaneTemplate parentTemplate,TabElement tabElement)
    {
        Pane contentPane = null;

        String title = tabElement.title;
        String type = tabElement.contentType;

        if (type.contains(getNameOnly(DockingPane.class.getName())))
        {
            // dockingChild holds the id that buildPersistentElement gave the nested docking pane's
            // template.
            DockingPaneTemplate template = parentTemplate.getDockingPaneTemplate(tabElement.dockingChild);
            DockingPane dockingPane = new DockingPane();
            dockingPane.rebuildDockingPane(template);
            contentPane = dockingPane;
        }
        else if (type.contains(getNameOnly(DockingGroup.class.getName())))
        {
            DockingGroupTemplate dockingGroupTemplate = parentTemplate.getDockingGroupTemplate(title);
            DockingBaseTemplate dockingBaseTemplate = dockingGroupTemplate.dockingBaseTemplate;

            DockingBase dockingBase = new DockingBase();
            dockingBase.rebuildDockingBase(dockingBaseTemplate);
            DockingGroup dockingGroup = new DockingGroup(dockingBase);
            dockingGroup.setGroupName(title);
            powerMapManager.addToDockingGroupMap(title, dockingGroup);
            contentPane = dockingGroup;
        }
        else if (type.contains(getNameOnly(SystemMap.class.getName())))
        {
            contentPane = powerMapManager.getSystemMap();
        }
        else if (type.contains(getNameOnly(PartLibraryPane.class.getName())))
        {
            contentPane = powerMapManager.getPartLibraryPane();
        }
        else if (type.contains(getNameOnly(MonitorViewsPane.class.getName())))
        {
            contentPane = powerMapManager.getMonitorViewsPane();
        }
        else if (type.contains(getNameOnly(SequencePane.class.getName())))
        {
            contentPane = powerMapManager.getSequencingPane();
        }
        else if (type.contains(getNameOnly(FaultStatusViewPane.class.getName())))
        {
            contentPane = powerMapManager.getFaultStatusViewPane();
        }
        else if (type.contains(getNameOnly(CompensationPane.class.getName())))
        {
            contentPane = powerMapManager.getCompensationPane();
        }
        else if(type.contains(getNameOnly(ConfigurationViewPane.class.getName())))
        {
            contentPane = powerMapManager.getConfigurationViewPane();
        }
        else if(type.contains(getNameOnly(ScanFunction.class.getName())))
        {
            contentPane = powerMapManager.getScanFunctionPane();
        }
        else if(type.contains(getNameOnly(MessageViewerPane.class.getName())))
        {
            contentPane = powerMapManager.getMessageViewerPane();
        }
        else if(type.contains(getNameOnly(NvmPane.class.getName())))
        {
            contentPane = powerMapManager.getNvmPane();
        }
        else if(type.contains(getNameOnly(DeviceListView.class.getName())))  // create a DeviceListView
        {
            contentPane = powerMapManager.getDeviceListView();
        }
        else if (type.contains(getNameOnly(SendFetch.class.getName())))
        {
            // The element is looked up by tab title, matching the id buildPersistentElement stored
            // for it.
            CommandToolElement cmdElement = parentTemplate.getCommandToolElement(title);

            // restore data from element
            SendFetch cmdTool = new SendFetch();
            contentPane = cmdTool;

            // persist data for post creation processing
            CommandToolPersistentData cmdData = new CommandToolPersistentData(cmdElement.id, cmdElement.commandLabelSet, cmdElement.concise, cmdElement.addressBit, cmdElement.targetPhaseName, cmdElement.trackSelectedRail);

            // create the command tool panes based on the saved label names and display string
            powerMapManager.addPersistentCommandSets(cmdTool,cmdData);
        }

        else if(type.contains("Pane"))
        {
            contentPane = new Pane();
            Button button = new Button("not implemented: " + title);
            contentPane.getChildren().add(button);
        }
        return contentPane;
    }

    /**
     * Keeps the text after the last dot; e.g. calveVik.DockingPane gives DockingPane, and with no
     * dot lastIndexOf gives -1 so the whole string is returned.
     */
    private String getNameOnly(String fullName)
    {
        int index = fullName.lastIndexOf(".");
        return fullName.substring(index + 1);
    }

    /**
     * The first tab that yields content creates the tab pane through initTabPaneContent, which
     * does not add it to the body; later tabs are appended. When no tab yields content the result
     * is null.
     */
    protected TabPane rebuildTabPane(DockingPaneTemplate parentTemplate, TabPaneElement tabPaneElement)
    {
        TabPane tabPane = null;

        for(int i = 0; i < tabPaneElement.tabList.size(); i++)
        {
            TabElement tabElement = tabPaneElement.tabList.get(i);

            Pane srcPane = getContentPane(parentTemplate, tabElement);

            String title = tabElement.title;

            if(srcPane != null)
            {
                if(tabPane == null)
                {
                    tabPane = initTabPaneContent(srcPane, title);
                }
                else
                {
                    addToTabPane(tabPane, srcPane, title);
                }
            }
        }
        return tabPane;
    }

    protected SplitPane rebuildSplitPane(DockingPaneTemplate parentTemplate, SplitPaneElement splitPaneElement)
    {
        // The split pane is registered for rebalancing like one made by an edge drop, so a
        // restored layout collapses in the same way once items are removed.
        SplitPane splitPane = initSplitPane();
        splitPane.setOrientation(splitPaneElement.orientation);
        ArrayList<Double> dividerPositions = splitPaneElement.dividerPositions;

        int size = dividerPositions.size();
        for(int i = 0; i < size; i++)
        {
            splitPane.setDividerPosition(i, dividerPositions.get(i));
        }

        ArrayList<SplitPaneItemElement> itemList = splitPaneElement.itemList;
        // Items are rebuilt recursively in saved order, each through rebuildDockingComponents with
        // its own id and type.
        for(SplitPaneItemElement item : itemList)
        {
            String childId = item.id;
            String childType = item.type;
            Node node = rebuildDockingComponents(parentTemplate, childId, childType);
            splitPane.getItems().add(node);
        }
        return splitPane;
    }

    /**
     * The body is always emptied first, so a null template, or one with an empty child id or type,
     * leaves this pane blank; otherwise the rebuilt root node becomes the body's only child.
     */
    protected void rebuildDockingPane(DockingPaneTemplate template)
    {
        Pane parentPane =  bodyPane;
        bodyPane.getChildren().clear();
        if(template != null)
        {
            String childId = template.childId;
            String childType = template.childType;

            if(!childId.isEmpty() && !childType.isEmpty() )
            {
                Node node = rebuildDockingComponents(template, childId, childType);
                parentPane.getChildren().add(node);
            }
        }
    }
    /**
     * Chooses by substring of the saved full class name, testing TabPane before SplitPane and
     * DockingPane; any other type yields null.
     */
    private Node rebuildDockingComponents(DockingPaneTemplate template, String childId, String childType)
    {
        Node node = null;

        if(childType.contains("TabPane"))
        {
            TabPaneElement tabPaneElement = template.getTabPaneElement(childId);
            TabPane tabPane = rebuildTabPane(template, tabPaneElement);
            node = tabPane;
        }
        else if(childType.contains("SplitPane"))
        {
            SplitPaneElement splitPaneElement = template.getSplitPaneElement(childId);
            SplitPane splitPane = rebuildSplitPane(template, splitPaneElement);
            node = splitPane;
        }
        else if(childType.contains("DockingPane"))
        {
            // retrieve the new template childId
            DockingPaneTemplate childTemplate = template.getDockingPaneTemplate(childId);
            DockingPane childDockingPane = new DockingPane();
            childDockingPane.rebuildDockingPane(childTemplate);
            node = childDockingPane;
        }
        return node;
    }

    /**
     * Unmarshals a DockingPaneTemplate from the file and rebuilds the body from it; an error
     * before rebuilding leaves the current layout untouched, while one during rebuilding leaves
     * the body cleared or partly filled. Errors are reported, not thrown, and the reader is closed
     * by try-with-resources.
     */
    protected void loadPersistence(String filePath)
    {
        DockingPaneTemplate dockingPaneTemplate = null;
        try (FileReader reader = new FileReader(filePath))
        {

            JAXBContext context = JAXBContext.newInstance(DockingPaneTemplate.class);
            Unmarshaller um = context.createUnmarshaller();
            // parse without DTDs or external entities
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(reader);
            dockingPaneTemplate = (DockingPaneTemplate) um.unmarshal(xmlReader);
            rebuildDockingPane(dockingPaneTemplate);
        }
        catch (JAXBException e)
        {
            StatusReporter.report("Failed to load persistence from file: " + filePath, e);
        }
        catch(Throwable e)
        {
            StatusReporter.report("Failed to load persistence from file: " + filePath, e);
        }
    }

    /**
     * Each call consumes one value of the static counter shared by all docking panes; e.g. with
     * the counter at 7 the id ends in " 7" and the counter moves to 8.
     */
    public String getControlId()
    {
        return SystemViewType.DockingPane.description + " " + internalNodeId++;
    }

    //=============================================================================

    // these cannot be Stacks since dispose iterates over the entries
    protected static int internalNodeId=0 ;
    /**
     * Keys are this pane's live tab panes; dispose, clear and LocateClosestTabPane iterate them,
     * and the removal paths delete entries as tab panes go away.
     */
    protected HashMap<TabPane, ListChangeListener<Tab>> tabPaneListChangeListenerMap = new HashMap<TabPane, ListChangeListener<Tab>>(); // map the tabpanes ListChangeListener
    /**
     * Keys are this pane's registered split panes; dispose and clear iterate copies of them.
     */
    private HashMap<SplitPane, ListChangeListener<Node>> splitPaneItemListChangeListenerMap = new HashMap<SplitPane, ListChangeListener<Node>>(); // map the splitpanes ListChangeListener
    /**
     * Set while rebalanceSplitPane runs from a split pane listener, so the edits it makes do not
     * start another rebalance.
     */
    protected boolean bSplitpaneUpdating = false;
    /**
     * Raised in initTabPane and lowered in removeTabPane; starts at 0.
     */
    protected int tabPaneCount;
    /**
     * When false, removeTabPane never removes or disposes this pane, even after its last tab pane
     * goes.
     */
    protected boolean bDisposable = true; // default is true

    // 4 drop boundary rectangles
    protected Rectangle topRect;
    protected Rectangle bottomRect;
    protected Rectangle leftRect;
    protected Rectangle rightRect;

    // contains the tab panes and tab
    protected Pane bodyPane;

    // larger drop rectangles located behind the other rectangles. Used
    // for inverse drop detection
    protected Rectangle topDropBox;
    protected Rectangle bottomDropBox;
    protected Rectangle leftDropBox;
    protected Rectangle rightDropBox;
    protected Rectangle tabDropBox;

    // handler mapping the source to the destination
    protected HashMap<Rectangle, Rectangle> droppingAreaMap =
            new HashMap<Rectangle, Rectangle>() ;

    // indicate wether this dockingPane can be use to dock a pane
    // based on mouse enter events into this dockingPane
    protected SimpleBooleanProperty highlightProperty = new SimpleBooleanProperty(false);
    /**
     * Side given to tab panes built by initTabPane; defaults to TOP.
     */
    protected SimpleObjectProperty<Side> tabPaneSideProperty = new SimpleObjectProperty<Side>(Side.TOP);
    /**
     * Content style saved on drag enter and restored on drag over outside the header and on drag
     * exit; one value is shared by all tab panes of this docking pane.
     */
    private String tabContentDefaultBackgroundStyle;

    private static final String TAB_CONTENT_BACKGROUND_STYLE = "-fx-background-color: ff000018;";
    private static final String TABPANE_HEADER_BACKGROUND_STYLE = "-fx-background-color: ff000018;";

    protected static final int MIN_WIDTH = 20 ;
    protected static final int MIN_HEIGHT = 20 ;
    /**
     * Marker size in pixels: 30 along its edge and 20 across it, with side markers using the two
     * values swapped.
     */
    protected static final int RECT_WIDTH = 30 ;
    protected static final int RECT_HEIGHT = 20 ;
    protected static final int INSET = 3;
    protected static final int DEFAULT_MIN_WIDTH = 20;
    protected static final String FLOATING_PANE_STYLE = "-fx-fill: white; -fx-stroke: pink; -fx-stroke-width: 20";

    /**
     * Matched against an event target's toString to recognise a tab header skin node.
     */
    private static final String TAB_HEADER_SKIN_NAME = "TabPaneSkin$TabHeaderSkin" ;
    /**
     * Supplies the single-instance views, the docking group registry and the command set restore
     * used by getContentPane.
     */
    private static final PowerMapManager powerMapManager = PowerMapManager.getInstance();
}
