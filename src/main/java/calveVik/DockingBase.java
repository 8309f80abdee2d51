/*
 * Provides a JavaFX docking surface: a body pane with one layout child, four orange edge targets
 * that appear while a docking drag is over the surface, and translucent half-area boxes that
 * preview where a drop will land. Drag handlers on the surface move the floating drag stage and
 * toggle highlighting. A drop on an edge target goes through processDragDroppedEvent to addToSide,
 * which wraps the dropped pane and nests it with the previous content in a SplitPane laid out by
 * side; a drop on the body is handed to the manager to float. Every SplitPane made here carries an
 * items listener, kept in a map, that collapses the split pane into its parent once a removal
 * leaves a single item. The layout is saved to and loaded from XML through JAXB templates, with
 * the SplitPane tree flattened into lists linked by ids from a shared counter. dispose unbinds and
 * clears everything and sets bodyPane to null, so the layout methods cannot be used afterwards.
 */
package calveVik;

import common.IDisposable;
import common.ITargetHighlighter;

import error.StatusReporter;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.ListChangeListener;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class DockingBase extends Pane implements ITargetHighlighter, IDisposable
{
    /**
     * Shared by every instance and advanced on each use by getNodeId, getControlId and
     * buildPersistentElement. Ids are therefore unique within one run but change from one save to
     * the next.
     */
    private static int internalNodeId = 1000;
    /**
     * Holds each SplitPane built by initSplitPane together with its items listener, so the
     * listener can be detached later; removeSplitPaneItemsChangeListener deletes the entry.
     */
    protected HashMap<SplitPane , ListChangeListener<Node> > splitPaneItemListChangeListenerMap = new HashMap<>();
    protected boolean bDisposable = true;
    /**
     * Raised while a listener runs rebalanceSplitPane. Every listener of this instance checks this
     * one flag, so list changes made during a rebalance, including those on the parent split pane,
     * start no second rebalance.
     */
    protected boolean bSplitpaneUpdating = false;
    /**
     * The four edge rectangles bind their visibility to this, so highlight(true) shows them all at
     * once.
     */
    protected SimpleBooleanProperty highlightProperty = new SimpleBooleanProperty(false);
    
    /**
     * Edge drop targets, 40 wide and 15 high on the top and bottom edges and 15 wide and 40 high
     * on the sides, each centred on its edge and inset 5 pixels.
     */
    protected Rectangle topRect;
    protected Rectangle bottomRect;
    protected Rectangle leftRect;
    protected Rectangle rightRect;
    
    protected Pane bodyPane;
    
    /**
     * Preview boxes, each covering half the surface in red at 10% opacity and kept hidden until
     * the matching edge target is entered.
     */
    protected Rectangle topDropBox;
    protected Rectangle bottomDropBox;
    protected Rectangle leftDropBox;
    protected Rectangle rightDropBox;
    
    /**
     * Links each edge rectangle to its preview box; read by the enter and exit handlers and by
     * removeRectangleBindingListeners.
     */
    protected HashMap<Rectangle,Rectangle> droppingAreaMap = new HashMap<Rectangle,Rectangle>();
    
    protected static final int RECT_WIDTH  = 40;
    protected static final int RECT_HEIGHT = 15;
    protected static final int INSET = 5;
    private static final Color ORANGE_COLOR = Color.ORANGE;
    
    /**
     * init must run before addListeners, because the handlers use the rectangles and
     * droppingAreaMap that init creates.
     */
    public DockingBase()
    {
        init();
        addListeners();
    }
    
    /**
     * The edge rectangles have to exist before initDropBoundingBox uses them as keys in
     * droppingAreaMap. Adding bodyPane first also places it at the back of the z-order.
     */
    private void init()
    {
        initBodyPane();
        initEdgeRectangles();
        initDropBoundingBox();
    }
    
    private void initBodyPane()
    {
        bodyPane = new Pane();
        // The body always takes the full size of this surface.
        bodyPane.prefWidthProperty().bind(widthProperty());
        bodyPane.prefHeightProperty().bind(heightProperty());
        getChildren().add(bodyPane);
    }
    
    private void initEdgeRectangles()
    {
        topRect = new Rectangle(RECT_WIDTH,RECT_HEIGHT,ORANGE_COLOR);
        // Centres the target horizontally; for a width of 400 the x value is (400 - 40) / 2 = 180.
        topRect.xProperty().bind(widthProperty().subtract(RECT_WIDTH).divide(2));
        topRect.yProperty().set(INSET);
        
        bottomRect = new Rectangle(RECT_WIDTH,RECT_HEIGHT,ORANGE_COLOR);
        bottomRect.xProperty().bind(widthProperty().subtract(RECT_WIDTH).divide(2));
        // Sits 5 pixels above the bottom edge; for a height of 300 the y value is 300 - 15 - 5 =
        // 280.
        bottomRect.yProperty().bind(heightProperty().subtract(RECT_HEIGHT).subtract(INSET));
        
        leftRect = new Rectangle(RECT_HEIGHT,RECT_WIDTH,ORANGE_COLOR);
        leftRect.xProperty().set(INSET);
        // The side targets are 40 high, so for a height of 300 the y value is (300 - 40) / 2 =
        // 130.
        leftRect.yProperty().bind(heightProperty().subtract(RECT_WIDTH).divide(2));
        
        rightRect = new Rectangle(RECT_HEIGHT,RECT_WIDTH,ORANGE_COLOR);
        // Sits 5 pixels inside the right edge; for a width of 400 the x value is 400 - 15 - 5 =
        // 380.
        rightRect.xProperty().bind(widthProperty().subtract(RECT_HEIGHT).subtract(INSET));
        rightRect.yProperty().bind(heightProperty().subtract(RECT_WIDTH).divide(2));
        
        // Added after bodyPane, so the targets are drawn above the body content.
        this.getChildren().addAll(topRect,bottomRect,leftRect,rightRect);
    }
    
    private void initDropBoundingBox()
    {
        topDropBox = new Rectangle();
        topDropBox.widthProperty().bind(this.widthProperty());
        // x and y stay at 0, so this box covers the upper half; for a height of 300 it spans y 0
        // to 150.
        topDropBox.heightProperty().bind(this.heightProperty().divide(2));
        topDropBox.setFill(Color.RED);
        topDropBox.setOpacity(0.1);
        topDropBox.visibleProperty().set(false); // hide all boxes by default
        
        bottomDropBox = new Rectangle();
        // Starts at mid-height; for a height of 300 it spans y 150 to 300.
        bottomDropBox.yProperty().bind(this.heightProperty().divide(2));
        bottomDropBox.widthProperty().bind(this.widthProperty());
        bottomDropBox.heightProperty().bind(this.heightProperty().divide(2));
        bottomDropBox.setFill(Color.RED);
        bottomDropBox.setOpacity(0.1);
        bottomDropBox.visibleProperty().set(false);
        
        leftDropBox = new Rectangle();
        leftDropBox.widthProperty().bind(this.widthProperty().divide(2));
        leftDropBox.heightProperty().bind(this.heightProperty());
        leftDropBox.setFill(Color.RED);
        leftDropBox.setOpacity(0.1);
        leftDropBox.visibleProperty().set(false);
        
        rightDropBox = new Rectangle();
        // Starts at mid-width, so for a width of 400 it spans x 200 to 400.
        rightDropBox.xProperty().bind(this.widthProperty().divide(2));
        rightDropBox.widthProperty().bind(this.widthProperty().divide(2));
        rightDropBox.heightProperty().bind(this.heightProperty());
        rightDropBox.setFill(Color.RED);
        rightDropBox.setOpacity(0.1);
        rightDropBox.visibleProperty().set(false);
        
        droppingAreaMap.put(topRect,    topDropBox);
        droppingAreaMap.put(bottomRect, bottomDropBox);
        droppingAreaMap.put(leftRect,   leftDropBox);
        droppingAreaMap.put(rightRect,  rightDropBox);
        
        // Added last, so at creation the boxes are above the edge targets; highlight later puts
        // the targets back on top.
        this.getChildren().addAll(topDropBox, bottomDropBox, leftDropBox, rightDropBox);
    }
    
    private void addListeners()
    {
        addBaseListeners();
        
        addRectangleBindingListener(topRect);
        addRectangleBindingListener(bottomRect);
        addRectangleBindingListener(leftRect);
        addRectangleBindingListener(rightRect);
    }

    /**
     * Gives one edge rectangle its drag behaviour: green plus its preview box on enter, drop
     * acceptance, dispatch on drop, and a reset on exit.
     */
    protected void addRectangleBindingListener(final Rectangle rect)
    {
        // Half opacity keeps the content below visible through the target.
        rect.setOpacity(0.5);
        rect.visibleProperty().bind(highlightProperty); // visible while highlighted
        
        // Turns the target green and shows its preview only for a docking drag; any other drag
        // entering leaves it unchanged.
        rect.setOnDragEntered(new EventHandler<DragEvent>() 
        {
            public void handle(DragEvent event) 
            {
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        rect.setFill(Color.GREEN);
                        
                        Rectangle dropArea = droppingAreaMap.get(rect);
                        dropArea.setVisible(true);
                    }
                }
                // DRAG_OVER and DRAG_DROPPED bubble to this surface's own handlers unless
                // consumed, so consuming here keeps the rectangle's handling separate from the
                // surface's.
                event.consume();
            }
        });
        
        rect.setOnDragOver(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event) 
            {
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        // Accepting a transfer mode is what makes a drop possible here; without it
                        // no DRAG_DROPPED reaches this rectangle.
                        event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                    }
                }
                event.consume();
            }
        });
        
        // The rectangle has no children, so event.getTarget() is the rectangle itself, and
        // processDragDroppedEvent uses it to choose the side.
        rect.setOnDragDropped(new EventHandler<DragEvent>() 
        {
            public void handle(DragEvent event)
            {
                boolean success = false;
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        Pane dragPane = CalveVikManager.getInstance().getDragPane();
                        processDragDroppedEvent(dragPane,event.getTarget(),dbString,event.getScreenX(),event.getScreenY());
                        success = true;
                    }
                }
                // false tells the drag source that nothing was docked when the drag was not a
                // docking drag.
                event.setDropCompleted(success); //signal a completed drop
                event.consume();
            }
        });
        
        // Resets the colour and hides the preview whatever the drag carried, because the enter
        // handler may have changed them.
        rect.setOnDragExited(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event) 
            {
                rect.setFill(ORANGE_COLOR);
                
                Rectangle dropArea = droppingAreaMap.get(rect);
                dropArea.setVisible(false);
                event.consume();
            }
        });
    }
    
    /**
     * Detaches one edge target: unbinds its preview box geometry and its visibility binding and
     * removes its four drag handlers. The rectangle's own position bindings are not undone here.
     */
    protected void removeRectangleBindingListeners(final Rectangle rect)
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
    
    private void addBaseListeners()
    {
        // The surface's own drag handlers move the floating stage along with the cursor and show
        // the edge targets while a docking drag is over any part of the surface.
        this.setOnDragEntered(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event) 
            {
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        // Both enter and over call this, so the stage follows the cursor as soon
                        // as the drag arrives.
                        dragFloatingStage(event,INSET);
                        highlight(true);
                    }
                }
                event.consume();
            }
        });
        
        this.setOnDragOver(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event) 
            {
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        // Called on each drag move; with the cursor at screen (100, 200) the stage
                        // is placed at (105, 205).
                        dragFloatingStage(event,INSET);
                        event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                        highlight(true);
                    }
                }
                event.consume();
            }
        });
        
        // Receives drops that no edge target consumed, that is drops on the body or on nodes
        // inside it.
        this.setOnDragDropped(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event)
            {
                boolean success = false;
                Dragboard db = event.getDragboard();
                if (db.hasString())
                {
                    String dbString = db.getString();
                    if (isDockingDrag(dbString))
                    {
                        Pane dragPane = CalveVikManager.getInstance().getDragPane();
                        // Here the target may be bodyPane or any node within it;
                        // processDragDroppedEvent only acts when it is bodyPane itself and
                        // otherwise runs the session cleanup alone.
                        processDragDroppedEvent(dragPane,event.getTarget(),dbString,event.getScreenX(),event.getScreenY());
                        success = true;
                    }
                }
                event.setDropCompleted(success); //signal a completed drop
                // Hides the targets after every drop, whether or not it succeeded.
                highlight(false);
                event.consume();
            }
        });
        
        this.setOnDragExited(new EventHandler<DragEvent>()
        {
            public void handle(DragEvent event) 
            {
                highlight(false);
                event.consume();
            }
        });
        
        // Releasing the mouse also hides the targets, in case a drag ended without an exit event.
        this.setOnMouseReleased(new EventHandler<MouseEvent>()
        {
            public void handle(MouseEvent event) 
            {
                highlight(false);
                event.consume();
            }
        });
    }
    
    private void dragFloatingStage(DragEvent event, int offset)
    {
        // A null stage means there is no floating stage to move, and the step is skipped.
        Stage stage = CalveVikManager.getInstance().getDragStage();
        if (stage != null)
        {
            stage.setX(event.getScreenX() + offset);
            stage.setY(event.getScreenY() + offset);
        }
    }
    
    private void removeBaseListeners()
    {
        this.setOnDragEntered(null);
        this.setOnDragOver(null);
        this.setOnDragDropped(null);
        this.setOnDragExited(null);
        this.setOnMouseReleased(null);    
    }

    /**
     * Tears the surface down in order: hide targets, strip the rectangle and surface handlers,
     * detach every split pane listener and empty those panes, then unbind and drop the body.
     */
    public void dispose() 
    {
        highlight(false);
        
        removeEdgeBindingListeners();
        removeBaseListeners();
        
        // remove all listeners on split pane elements
        List<SplitPane> splitPaneList = new ArrayList<>(splitPaneItemListChangeListenerMap.keySet()); // copy to avoid ConcurrentModificationException
        for (SplitPane splitPane : splitPaneList)
        {
            // The listener is removed before clear(), so emptying the items triggers no listener
            // of this instance.
            removeSplitPaneItemsChangeListener(splitPane);
            splitPane.getItems().clear(); // remove all items
        }
        
        if (bodyPane != null)
        {
            bodyPane.prefWidthProperty().unbind();
            bodyPane.prefHeightProperty().unbind();
            
            bodyPane.getChildren().clear();
            // From here bodyPane is null, so addToSide, initContent and the persistence methods
            // cannot be used on this instance.
            bodyPane = null;
        }
        // Removes the edge targets and preview boxes from the scene graph.
        this.getChildren().clear();
    }
    
    /**
     * Chooses the action by the identity of the drop target: bodyPane floats the pane through the
     * manager, each edge rectangle docks to its side, and any other target changes nothing. The
     * manager's cleanup runs in every case.
     */
    protected void processDragDroppedEvent(Pane srcPane, Object dropTarget, String dbSrcString, double screenX, double screenY)
    {    
        if (dropTarget == bodyPane)
        {
            CalveVikManager.getInstance().makeFloatingDockingPane(srcPane, dbSrcString,screenX, screenY);
        }
        else if (dropTarget == topRect)
        {
            addToSide(srcPane,dbSrcString,Side.TOP);
        }
        else if (dropTarget == bottomRect)
        {
            addToSide(srcPane,dbSrcString,Side.BOTTOM);
        }
        else if (dropTarget == leftRect)
        {
            addToSide(srcPane,dbSrcString,Side.LEFT);
        }
        else if (dropTarget == rightRect)
        {
            addToSide(srcPane,dbSrcString,Side.RIGHT);
        }
        
        CalveVikManager.getInstance().cleanupPreviousDragDropSession();
    }
    
    /**
     * The new split pane fills the body and gets the collapse listener before any items go in.
     */
    private SplitPane initSplitPane()
    {
        SplitPane splitPane = new SplitPane();
        splitPane.prefWidthProperty().bind(bodyPane.widthProperty());
        splitPane.prefHeightProperty().bind(bodyPane.heightProperty());
        
        addSplitPaneItemsChangeListener(splitPane);
        
        return splitPane;
    }
    
    /**
     * Docks srcPane beside the current content. An empty body simply receives the pane. Otherwise
     * the current child is taken out and, unless it is a DockingPane whose body is null, is paired
     * with the new pane in a fresh SplitPane. For example, with the body holding A, a drop of B on
     * TOP gives a vertical SplitPane [B, A].
     */
    public void addToSide(Pane srcPane, String title, Side side)
    {
        // Copied because removeAll below changes the live child list.
        List<Node> prevChildren = new ArrayList<>(bodyPane.getChildren());
        if (prevChildren.size()==0)
        {
            initContent(srcPane,title);
        }
        else
        {
            // Only the first child is kept for the split; removeAll takes out every child.
            Node prevNode = prevChildren.get(0); // should be the only one
            bodyPane.getChildren().removeAll(prevChildren); 
            
            // if prev DockingPane is empty
            if ((prevNode instanceof DockingPane) && ((DockingPane)(prevNode)).getBodyPane() == null)
            {
                initContent(srcPane,title); // replace the empty DockingPane with the new content
            }
            else // put a DockingPane in a SplitPane (which is in bodyPane)
            {
                // The split pane goes into the body before its items are added; the listener
                // reacts only to removals, so these additions do not collapse it.
                SplitPane splitPane = initSplitPane();
                bodyPane.getChildren().add(splitPane);     
                
                DockingPane dockingPane = wrapInDockingPane(srcPane,title);
                
                switch(side)
                {
                    case TOP:
                        splitPane.getItems().addAll(dockingPane, prevNode);
                        // TOP and BOTTOM stack vertically, while LEFT and RIGHT keep SplitPane's
                        // default horizontal orientation.
                        splitPane.setOrientation(Orientation.VERTICAL);
                        break;
                    case BOTTOM:
                        splitPane.getItems().addAll(prevNode, dockingPane);
                        splitPane.setOrientation(Orientation.VERTICAL);
                        break;
                    case LEFT:
                        splitPane.getItems().addAll(dockingPane, prevNode);
                        break;
                    case RIGHT:
                        splitPane.getItems().addAll(prevNode, dockingPane);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * Adds to the body without clearing it, so callers that need a single child empty the body
     * first, as addToSide does.
     */
    public void initContent(Pane srcPane, String title)
    {
        // A DockingPane is added as is; any other pane is wrapped in a new DockingPane. Either
        // way the docking pane fills the body and follows its size.
        if (srcPane instanceof DockingPane)
        {
            bodyPane.getChildren().add(srcPane); // no need to wrap with another DockingPane
            srcPane.prefWidthProperty().bind(bodyPane.widthProperty());
            srcPane.prefHeightProperty().bind(bodyPane.heightProperty());
        }
        else
        {
            DockingPane dockingPane = new DockingPane();
            dockingPane.initContent(srcPane,title);
            
            bodyPane.getChildren().add(dockingPane);
            dockingPane.prefWidthProperty().bind(bodyPane.widthProperty());
            dockingPane.prefHeightProperty().bind(bodyPane.heightProperty());
        }
    }
    
    /**
     * Unlike initContent, no size binding is made here; inside a SplitPane the split pane sizes
     * its items.
     */
    private DockingPane wrapInDockingPane(Pane srcPane, String title)
    {
        DockingPane dockingPane = new DockingPane();
        dockingPane.initContent(srcPane,title);
        
        return dockingPane;
    }
    
    /**
     * Returns true whenever the manager holds a drag pane; the string is never examined, so any
     * string-carrying drag counts as a docking drag during that time.
     */
    @SuppressWarnings("unused") // for srcName
    protected boolean isDockingDrag(String srcName)
    {
        Pane dragPane = CalveVikManager.getInstance().getDragPane();
        if (dragPane != null)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Returns bDisposable, which starts as true and is not changed in this class.
     */
    public boolean isDisposable()
    {
        return bDisposable;
    }

    /**
     * This method checks the number of items in the split pane.
     * If there is only one item, it replaces the splitpane with that one item.
     * 
     * First determine if the parent is another split pane or the main bodyPane.
     * 
     * If the parent is a split pane, then:
     *   replace the splitpane in the parent split pane with onlyNode.
     *   If the item is a DockingPane, bind its prefWidth and prefHeight properties to the parentSplitPane.
     * 
     * else if the parent is the main bodyPane, then:
     *   replace the split pane with the one item left.
     *   If the item is a DockingPane, bind its prefWidth and prefHeight properties to the parent.
     */
    protected synchronized void rebalanceSplitPane(SplitPane splitPane)
    {
        // Acts only when exactly one item is left; zero or several items leave the split pane as
        // it is.
        int size = splitPane.getItems().size();
        if (size == 1)
        {
            Node onlyNode = splitPane.getItems().get(0);
            // Detached first, because this split pane is about to leave the tree and later changes
            // to it must not rebalance it again.
            removeSplitPaneItemsChangeListener(splitPane);
            
            Node parent = splitPane.getParent();
            // A split pane without a parent is not attached anywhere, so there is nothing to
            // replace.
            if (parent != null)
            {
                // The manager is asked for the split pane that holds parent; null means the split
                // pane is not nested, and the bodyPane case is tried next.
                SplitPane parentSplitPane = CalveVikManager.getInstance().getParentSplitPane(parent);
                if (parentSplitPane != null)
                {
                    // The slot is kept so the surviving item takes the collapsed pane's place; for
                    // example [X, S, Y] with S holding only Z becomes [X, Z, Y].
                    int index = parentSplitPane.getItems().indexOf(splitPane);
                    // This removal changes the parent's items; because the shared flag is raised,
                    // the parent's own listener does not rebalance in the middle of the swap.
                    parentSplitPane.getItems().remove(splitPane);
                    parentSplitPane.getItems().add(index, onlyNode);
                    
                    if (onlyNode instanceof DockingPane)
                    {
                        ((DockingPane)onlyNode).prefWidthProperty().bind(parentSplitPane.widthProperty());
                        ((DockingPane)onlyNode).prefHeightProperty().bind(parentSplitPane.heightProperty());
                    }
                }
                else if (parent == bodyPane)
                {
                    // The split pane filled the body, so the survivor now fills it in the same
                    // position.
                    Pane parentPane = (Pane) parent;
                    int index = parentPane.getChildren().indexOf(splitPane);
                    parentPane.getChildren().remove(splitPane);
                    parentPane.getChildren().add(index,onlyNode);
    
                    if (onlyNode instanceof DockingPane)
                    {
                        ((DockingPane)onlyNode).prefWidthProperty().bind(parentPane.widthProperty());
                        ((DockingPane)onlyNode).prefHeightProperty().bind(parentPane.heightProperty());
                    }
                }
            }
        }
    }
    
    /**
     * Collapses the split pane whenever a change removes items and leaves exactly one. For
     * example, removing A from [A, B] leaves [B], so B replaces the split pane. change.next()
     * steps through every sub-change of one notification.
     */
    protected void addSplitPaneItemsChangeListener(final SplitPane splitPane)
    {
        ListChangeListener<Node> itemsChangeListener = new ListChangeListener<Node>() 
        {
            public void onChanged(ListChangeListener.Change<? extends Node> change) 
            {
                while (change.next()) 
                {
                    if (!bSplitpaneUpdating && change.wasRemoved() && splitPane.getItems().size() == 1)
                    {
                        // Raised before and lowered after the call, so changes that the rebalance
                        // makes to other lists are ignored by every listener of this instance.
                        bSplitpaneUpdating = true; // guard against re-entry while rebalancing
                        rebalanceSplitPane(splitPane);
                        bSplitpaneUpdating = false;
                    } 
                } 
            }
        };
        splitPane.getItems().addListener(itemsChangeListener);
        // Kept so that dispose and rebalanceSplitPane can find and detach this listener.
        splitPaneItemListChangeListenerMap.put(splitPane, itemsChangeListener);
    }
    
    /**
     * Also undoes the size bindings made in initSplitPane, so a detached split pane stops
     * following bodyPane.
     */
    protected void removeSplitPaneItemsChangeListener(final SplitPane splitPane)
    {
        splitPane.prefWidthProperty().unbind();
        splitPane.prefHeightProperty().unbind();
        
        ListChangeListener<Node> itemsChangeListener = splitPaneItemListChangeListenerMap.get(splitPane);
        splitPane.getItems().removeListener(itemsChangeListener);
        splitPaneItemListChangeListenerMap.remove(splitPane);
    }
    
    /**
     * Sets the property that shows or hides the edge targets, then raises the preview boxes and
     * after them the targets. The targets therefore end up on top, above both the boxes and the
     * body content, and can receive drag events.
     */
    public void highlight(boolean bHighlight) 
    {
        highlightProperty.set(bHighlight);
        
        /* bring dropping boxes and edge rectangles to the front */
        topDropBox.toFront(); 
        bottomDropBox.toFront(); 
        leftDropBox.toFront(); 
        rightDropBox.toFront(); 
        topRect.toFront(); 
        bottomRect.toFront(); 
        leftRect.toFront(); 
        rightRect.toFront(); 
    }

    public Pane getBodyPane()
    {
        return bodyPane;
    }
    
    public Rectangle getTopRect()
    {
        return topRect;
    }
    
    public Rectangle getBottompRect()
    {
        return bottomRect;
    }
    
    public Rectangle getLeftRect()
    {
        return leftRect;
    }
    
    public Rectangle getRightRect()
    {
        return rightRect;
    }
    
    /**
     * Picks a label by substring of the type name and appends the next counter value, so one name
     * gets a different id on each call. The checks run in order, so a name containing "TabPane" is
     * matched first. An unmatched name returns a fixed string and leaves the counter unchanged.
     */
    protected String getNodeId(String type)
    {
        if (type.contains("TabPane"))
        {
            return SystemViewType.SplitPane.description + " " + internalNodeId++;
        }
        else if (type.contains("SplitPane"))
        {
            return SystemViewType.SplitPane.description + " " + internalNodeId++;
        }
        else if (type.contains("DockingPane"))
        {
            return SystemViewType.DockingPane.description + " " + internalNodeId++;
        }
        else
        {
            return "not implemented";
        }
    }
    
    /**
     * Captures the body size and an id, then persists only the first body child and everything
     * under it. An empty body stores empty type and id strings, which rebuildDockingBase reads as
     * nothing to rebuild.
     */
    protected DockingBaseTemplate createDockingBasePersistenceTemplate() throws DockingException
    {
        DockingBaseTemplate dockingBaseTemplate = new DockingBaseTemplate();
        // getControlId advances the shared counter, so each save gets a new id.
        dockingBaseTemplate.id = getControlId();
        dockingBaseTemplate.width = bodyPane.widthProperty().get();
        dockingBaseTemplate.height = bodyPane.heightProperty().get();
        
        List<Node> children = bodyPane.getChildren();
        if (children != null && !children.isEmpty())
        {
            Node child = children.get(0); // only the first child of bodyPane is persisted
            dockingBaseTemplate.childType = child.getClass().getName();
            String childId = getNodeId(dockingBaseTemplate.childType);
            dockingBaseTemplate.childId = childId;
            
            buildPersistentElement(dockingBaseTemplate,child,childId);
        }
        else
        {
            dockingBaseTemplate.childType = "";
            dockingBaseTemplate.childId   = "";
        }
        
        return dockingBaseTemplate;
    }

    /**
     * Walks the layout depth first. Docking panes go into dockingPaneList and split panes into
     * splitPaneList once all their items are done, linked by ids. For a body holding S1 [D1, S2
     * [D2, D3]], dockingPaneList ends up D1, D2, D3 and splitPaneList ends up S2, S1.
     */
    private void buildPersistentElement(DockingBaseTemplate dockingBaseTemplate,
                                        Node child, 
                                        String childId) throws DockingException 
    {
        if (child instanceof SplitPane)
        {
            SplitPane childSplitPane = (SplitPane) child;

            SplitPaneElement splitPaneElement = new SplitPaneElement();
            splitPaneElement.id = childId;
            splitPaneElement.orientation = childSplitPane.getOrientation();
            
            // Saved in order; a split pane with n items has n - 1 dividers.
            for (double dividerPos : childSplitPane.getDividerPositions())
            {
                splitPaneElement.dividerPositions.add(dividerPos);
            }
            
            for (Node node : childSplitPane.getItems())
            {
                SplitPaneItemElement element = new SplitPaneItemElement();
                // Every item gets a fresh id whatever its kind; element.type keeps the class name,
                // which is what loading uses to choose a split pane or a docking pane.
                String id = SystemViewType.Node.description + " " + internalNodeId++;
                element.type = node.getClass().getName();
                element.id = id;
                splitPaneElement.itemList.add(element);
                
                buildPersistentElement(dockingBaseTemplate,node,id); // build content for each item in SplitPane
            }
            dockingBaseTemplate.splitPaneList.add(splitPaneElement);
        }
        else if (child instanceof DockingPane)
        {
            DockingPane dockingPaneChild = (DockingPane) child;
            DockingPaneTemplate dockingPaneTemplateChild = dockingPaneChild.createDockingPanePersistenceTemplate(childId);
            dockingBaseTemplate.dockingPaneList.add(dockingPaneTemplateChild);
        }
        else
        {
            // One unsupported item ends the whole save; savePersistence catches and reports the
            // exception.
            throw new DockingException("persistence not implemented for docking child type: " + child.getClass().getName());
        }
    }
    
    /**
     * Builds the template and writes it as formatted XML to filePath. Failures are printed and
     * reported instead of thrown, so callers get no signal when the file was not written.
     */
    public void savePersistence(String filePath)
    {
        try
        {
            DockingBaseTemplate dockingBaseTemplate = createDockingBasePersistenceTemplate();
            
            JAXBContext context = JAXBContext.newInstance(DockingBaseTemplate.class);
          
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(dockingBaseTemplate, new File(filePath));
        }
        catch(DockingException docExc)
        {
            docExc.printStackTrace();
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, docExc);
        }
        catch(JAXBException jaxbExc)
        {
            jaxbExc.printStackTrace();
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, jaxbExc);
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, t);
        }
    }

    protected SplitPane rebuildSplitPane(DockingBaseTemplate parentTemplate, SplitPaneElement splitPaneElement) 
    {
        // initSplitPane binds the size and adds the collapse listener, so a rebuilt split pane
        // behaves the same as one made by a drop.
        SplitPane splitPane = initSplitPane();
        splitPane.setOrientation(splitPaneElement.orientation);
        
        ArrayList<Double> dividerPositions = splitPaneElement.dividerPositions;
        int size = dividerPositions.size();
        for (int i=0; i<size; i++)
        {
            // Positions are applied by index in the order they were saved.
            splitPane.setDividerPosition(i, dividerPositions.get(i));
        }
        
        for (SplitPaneItemElement item : splitPaneElement.itemList)
        {
            String childId = item.id;
            String childType = item.type;
            
            // Each item is rebuilt recursively by its stored id and type, then added in the saved
            // order.
            Node node = rebuildDockingComponents(parentTemplate,childId, childType);
            splitPane.getItems().add(node);
        }
        
        return splitPane;
    }

    /**
     * Replaces the body content with the layout described by template. A null template, or one
     * with an empty root id or type, leaves the body empty.
     */
    protected void rebuildDockingBase(DockingBaseTemplate template)
    {
        Pane parentPane = bodyPane;
        bodyPane.getChildren().clear();
        
        if (template != null)
        {
            String childId = template.childId;
            String childType = template.childType;
            
            if (!childId.isEmpty() && !childType.isEmpty())
            {
                Node node = rebuildDockingComponents(template,childId, childType);
                // The rebuilt root goes straight into the body; a root split pane is already bound
                // to the body's size by initSplitPane.
                parentPane.getChildren().add(node);
                // A docking pane filling the body follows its size, as one left alone by a
                // collapsed split pane does.
                if (node instanceof DockingPane)
                {
                    ((DockingPane)node).prefWidthProperty().bind(parentPane.widthProperty());
                    ((DockingPane)node).prefHeightProperty().bind(parentPane.heightProperty());
                }
            }
        }    
    }

    /**
     * Uses the stored class name to choose the kind of node, then looks up its element by id in
     * the template. A name matching neither kind gives null.
     */
    private Node rebuildDockingComponents(DockingBaseTemplate template, String childId, String childType) 
    {
        Node node = null;
        if (childType.contains("SplitPane")) 
        {
            SplitPaneElement splitPaneElement = template.getSplitPaneElement(childId);
            SplitPane splitPane = rebuildSplitPane(template,splitPaneElement);
            node = splitPane;
        } 
        else if (childType.contains("DockingPane")) 
        {
            DockingPaneTemplate childTemplate = template.getDockingPaneTemplate(childId);
            DockingPane childDockingPane = new DockingPane();
            childDockingPane.rebuildDockingPane(childTemplate);
            node = childDockingPane;
        } 
        return node;
    }

    /**
     * Parses the file through a StAX reader with DTDs and external entities turned off, then
     * rebuilds the layout. Any failure is reported and the method returns before the rebuild, so
     * the current layout stays as it is.
     */
    public void loadPersistence(String filePath)
    {
        DockingBaseTemplate dockingBaseTemplate = null;
        // try-with-resources closes the reader whether parsing succeeds or fails, before the
        // rebuild starts.
        try (FileReader reader = new FileReader(filePath))
        {
            JAXBContext context = JAXBContext.newInstance(DockingBaseTemplate.class);

            Unmarshaller um = context.createUnmarshaller();
            // parse without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader xsr = xif.createXMLStreamReader(reader);
            dockingBaseTemplate = (DockingBaseTemplate) um.unmarshal(xsr);
        }
        catch(JAXBException jaxbExc)
        {
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, jaxbExc);
            return;
        }
        catch(Throwable t)
        {
            StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, t);
            return;
        }
        
        // Reached only after a successful parse; this is the point where the current layout is
        // replaced.
        rebuildDockingBase(dockingBaseTemplate);  
    }

    /**
     * Each call advances the shared counter, so two calls never return the same id within a run.
     */
    public String getControlId() 
    {
        return SystemViewType.DockingBase.description + " " + internalNodeId++;
    }
    
}
