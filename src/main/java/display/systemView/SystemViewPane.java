package display.systemView;

import app.ApplicationManager;

import dataType.Node;
import dataType.Tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javafx.collections.ListChangeListener;
import javafx.collections.WeakListChangeListener;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

import system.Device;
import system.PowerSystem;
import system.Rail;

/**
 * A pane type (extended from JavaFX) to display Blocks and Lines
 * indicating a relationship between Rails and Devices
 */
public class SystemViewPane extends Pane {    
    /**
     * Constructor assigned the PowerSystem to one of its class
     * variables and initializes itself
     */
    public SystemViewPane(PowerSystem system) {
        // Must be set before init(), which reads the rail list and registers a listener on it.
        this.system = system;
        init(); 
    }
    
    /**
     * Sets the pane style and initializes itself (the Pane) and Blocks
     */
    private void init() {
        //Sets the pane background color
        setStyle("-fx-background-color: lightgrey");
        
        //Initializes change listeners for PowerSystem Lists
        initListeners();
        //Adds sources and tracks to the pane
        addSource();
        // addSource() has to run first: sources is empty until then, and sources.get(0) would
        // throw IndexOutOfBoundsException.
        addTrees(system.getRails(), sources.get(0));
    }
    
    /**
     * Initializes change listeners for PowerSystem class lists
     * and adds itself as a listener to the PowerSystem
     */
    private void initListeners() {
        //Change listener for Rails
        railListener = new ListChangeListener<Rail>() {
            // The railListener field holds this listener strongly. The WeakListChangeListener
            // below only holds it weakly, so without the field the listener could be collected and
            // rail changes would stop arriving while the pane is still shown.
            @Override
            public void onChanged(ListChangeListener.Change<? extends Rail> change) {
                //Removes rails from the Rail trees
                while (change.next()) {
                    // Each change step removes first, then appends one tree per added rail to the
                    // first source. Both calls redraw the pane.
                    removeRails(change.getRemoved());
                    //Adds new Trees to the first Source in the sources Array
                    addTrees(change.getAddedSubList(), sources.get(0));
                }
            }
        };
        //Sets the RailListener to a WeakListChangeListener so the systemView
        //can become weakly referenced (can be garbage collected when no
        //longer on screen) and not cause memory leaks by having dangling
        //references in the PowerSystem rail list
        system.getRails().addListener(
                new WeakListChangeListener<Rail>(railListener));
        
        //TODO: Add any other listeners.
        //Make sure to use the WeakListChangeList to avoid dangling references.
    }
    
    /**
     * Removes RailBlocks from the SystemViewPane
     * Should be called when PowerSystem removes a rail
     * @param rails - List of Rails to remove
     */
    private void removeRails(List<? extends Rail> rails) {
        for (Rail rail : rails) {
            // Every rail here must still have a block in railBlockMap, because removeRail uses it
            // without a null check.
            removeRail(rail);
        }
        // Redraws once after the whole batch rather than once per rail.
        updateDisplay();
    }
    
    /**
     * Removes a Rail from the system
     * and all of its corresponding GUI elements
     * GUI components should be updated after this call
     * @param rail - Rail to Remove
     */
    private void removeRail(Rail rail) {
        RailBlock block = railBlockMap.get(rail);
        // disconnect() runs while the block is still a child and still mapped. A rail with no
        // block gives a NullPointerException here.
        block.disconnect();
        getChildren().remove(block);
        railBlockMap.remove(rail);
        
        //Removes the rail's node from the source trees, keeping its children
        for (Source source : sources) {
            Tree<Rail> tree = findTree(rail, source);
            if (tree == null) {
                continue;
            }
            if (tree.getRootNode().getContent() == rail) {
                int index = source.getTreeList().indexOf(tree);
                source.getTreeList().remove(index);
                List<Tree<Rail>> treesToAdd = new ArrayList<>();
                for (Node<Rail> childNode : tree.getRootNode().getChildren()) {
                    treesToAdd.add(new Tree(childNode));
                }
                source.getTreeList().addAll(index, treesToAdd);
            }
            else {
                tree.removeChildNode(rail);
            }
        }
    }
    
    /**
     * Adds a tree for each rail in the List of Rails
     * and updates the display, which creates the RailBlocks
     * for the new Rails
     * @param rails - Rails to create new trees for
     */
    private void addTrees(List<? extends Rail> rails, Source source) {
        for (Rail rail : rails) {
            // Each added rail becomes its own single-node tree, appended after the existing trees
            // in list order. An empty list only triggers a redraw.
            Tree<Rail> tree = new Tree<>(rail);
            source.getTreeList().add(tree);
        }
        // Blocks are created there from system.getRails(), not from this list, so a rail only gets
        // a block once it is in the PowerSystem.
        updateDisplay();
    }
    
    /**
     * Creates a new Source and Block for the source and
     * adds the source to the sourceBlockMap and sources list,
     * then adds the source block to the pane and updates the display
     */
    public void addSource() {
        //Creates a new block for the source
        Block sourceBlock = new Block();
        
        //Creates a new source for the device to be attached to
        Source source = new Source();
        
        //Binds the label to the sources label
        sourceBlock.getLabel().textProperty().bind(source.labelProperty());

        //Adds the source block to the sourceBlockMap and the sources list
        sourceBlockMap.put(source, sourceBlock);
        // Must be in sources before updateDisplay(), since drawing reads sources.get(0) and its
        // map entry.
        sources.add(source);
        
        //Adds the source to the screen
        getChildren().add(sourceBlock);
        updateDisplay();
    }
    
    /**
     * Adds a device to the screen
     * @param device - Device to add
     */
    public void addDevice(Device device) {
        //TODO: Implement
        //Will also need another change listener for Devices
    }
    
    /**
     * Updates display components such as the sizes of the flow panes
     * sets the layout locations for the Rails and sets the PrefHeight
     * and PrefWidth for the SystemViewPane
     */
    private void updateDisplay() {
        //Ensures each Rail has a RailPane
        for(Rail rail : system.getRails()) {
            // Only missing blocks are created. Existing ones keep their event filters and
            // position.
            if (railBlockMap.get(rail) == null) {
                initRailPane(rail);
            }
        }
        
        //Sets the layout of the blocks in the Pane
        BlockLayoutUtility.setBlockLayout(sources, sourceBlockMap, railBlockMap);
        
        // The preferred size is read after the layout call above. Lines are drawn last because
        // they read the block positions.
        setPrefHeight(BlockLayoutUtility.getMaxY());
        setPrefWidth(BlockLayoutUtility.getMaxX());
        
        //Draws lines between the blocks
        drawRailLines();
    }
    
    /**
     * Initializes all of the components in the RailPane including the children
     * and their settings, sets the PaneFilters, and adds the pane to the
     * railBlockMap and the children of the SystemViewPane
     * @param rail - The Rail connected to the RailBlock being initialized
     */
    private void initRailPane(Rail rail) {
        //Initializes the RailBlock for the rail
        RailBlock pane = new RailBlock(rail);
        
        //Sets EventFilters (these are triggered before events, this should allow
        //only the blocks to be dragged)
        setPaneFilters(pane);
        
        //Adds the rail block to the map and to the pane
        railBlockMap.put(rail, pane);
        // Lines are always inserted at child index 0, so blocks added here are painted above them.
        getChildren().add(pane);
    }
    
    /**
     * Sets the EventFilters for a RailBlock to detect when the Block
     * is being dragged, released, and pressed
     * @param block - The rail block to apply the listeners to
     */
    private void setPaneFilters(RailBlock block) {
        //Mouse press handler for a RailPane
        block.addEventFilter(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                //Saves the original location of the mouse press for custom drag handling
                block.setMouseStartX(event.getSceneX());
                // Scene coordinates are stored so drag offsets are measured from the press point,
                // independent of the block's layout position.
                block.setMouseStartY(event.getSceneY());     
                
                //Prevents polling from updating GUI components while the RailBlocks are
                //being dragged
                ApplicationManager.getInstance().getPollingService().setPolling(false);
            }
        });
        
        //Mouse dragged handler for a RailPane
        block.addEventFilter(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                //Moves the block with the mouse drag, but limits its location to 
                //the bounds of the pane
                block.setTranslateX(limitXTranslate(event.getSceneX(), block));
                // Only the translation changes while dragging. layoutX/Y stay at the pre-drag
                // position until a drop is accepted.
                block.setTranslateY(limitYTranslate(event.getSceneY(), block));
             }
        });
        
        //Mouse released handler for a RailPane
        block.addEventFilter(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                //Gets the line that the block the line is released over
                RailLine railLine = getSelectedLine(block);
                
                //If the mouse was released over a line, and the line is
                //not the a line directly pre or post the block
                if (railLine != null && moveRailBlock(block, railLine, sources.get(0))) {
                    //Updates the Block's layout to the point it was dropped
                    block.setLayoutX(block.getLayoutX() + block.getTranslateX());
                    // Commits the dropped position into the layout before the redraw. The
                    // translation is zeroed below in every case.
                    block.setLayoutY(block.getLayoutY() + block.getTranslateY());
                    
                    //Redraw the lines and blocks
                    updateDisplay();
                }
                
                //Resets the blocks translation property
                block.setTranslateX(0);
                // On a rejected drop this snaps the block back, since its layout was never
                // changed.
                block.setTranslateY(0);
                
                // Runs on every release, whether or not the block moved, and pairs with the press
                // handler that switched polling off.
                ApplicationManager.getInstance().getPollingService().setPolling(true);
             }
        });
    }
    
    /**
     * Limits a RailBlocks location along the X-Axis to the parents bounds
     * @param sceneX - X-location of the mouse
     * @param block - Block to translate
     * @return Layout Translation of Block
     */
    private double limitXTranslate(double sceneX, RailBlock block) {
        //Mouse translation left or right
        double xOffset = sceneX - block.getMouseStartX();
        
        //Min and Max X locations for the Pane
        double xMaxBound = getWidth() - block.getWidth();
        // The result is relative to layoutX because it is applied as translateX. Example: layoutX
        // 100, press at sceneX 50, mouse now at -100. The offset is -150 and x is -50, which is
        // clamped to 0, so -100 is returned.
        double xMinBound = 0;
        
        //Location the block would be at without the bounds applied
        double x = (block.getLayoutX() + xOffset);
        
        //If the potential Location is out of bounds, sets the Location to
        //The maximum or minimum Bound
        if (x > xMaxBound) {
            // If the block is wider than the pane, xMaxBound is negative and this branch wins, so
            // x ends up left of 0.
            x = xMaxBound;
        }
        else if (x < xMinBound) {
            x = xMinBound;
        }
        
        //Returns the bound Location
        return x - block.getLayoutX();
    }
    
    /**
     * Limits a RailBlocks location along the Y-Axis to the parents bounds
     * @param sceneY - Y-location of the mouse
     * @param block - Block to translate
     * @return Layout Translation of Block
     */
    private double limitYTranslate(double sceneY, RailBlock block) {
        //Mouse translation up or down
        double yOffset = sceneY - block.getMouseStartY();
        
        //Min and Max Y locations for the Pane
        double yMaxBound = getHeight() - block.getHeight();
        // Example: pane height 500, block height 80, layoutY 300. yMaxBound is 420, so any
        // downward translation beyond 120 is cut to 120.
        double yMinBound = 0;
        
        //Location the block would be at without the bounds applied
        double y = (block.getLayoutY() + yOffset);
        
        //If the potential Location is out of bounds, sets the Location to
        //The maximum or minimum Bound
        if (y > yMaxBound) {
            y = yMaxBound;
        }
        else if (y < yMinBound) {
            y = yMinBound;
        }
        
        //Returns the bound Location
        return y - block.getLayoutY();
    }
    
    /**
     * Moves the selected rail block to the selected TreeLine
     * Modifies the Trees according to the location of the block
     * @param block - RailBlock that is being moved
     * @param railLine - RailLine that the block was dropped on
     * @return True if the block was moved
     */
    private boolean moveRailBlock(RailBlock block, RailLine railLine, Source source) {   
        //If the RailLine being dropped on is before or directly after the Block
        //If so, returns false because the block was not moved
        if (block == railLine.getPreBlock() || block == railLine.getPostBlock()) {
            // Dropping onto a line directly attached to the block changes nothing. Returning false
            // keeps the release handler from committing the new position.
            return false;
        }
        else {     
            //For every Tree in the source
            Iterator<Tree<Rail>> treeIterator = source.getTreeList().iterator();
            
            //List of new trees to add if the block being moved is the root node
            //of a Tree
            List<Tree<Rail>> treesToAdd = new ArrayList<>();
            
            //Index of the next Tree (so the new trees can be inserted in order)
            int insertIndex = 0;
            
            //Iterates through the trees in the source until the tree that the
            //block belongs to is found or until all of the Trees have been 
            //traversed without
            while (treeIterator.hasNext()) {
                //Gets the next tree
                Tree<Rail> tree = treeIterator.next();
                
                //If the current tree does not contain the block content
                if (!tree.containsContent(block.getRail())) {
                    //Increases the index and continues
                    insertIndex ++;
                    // insertIndex ends as the position of the block's tree, so split-off child
                    // trees take its place. Example: with trees [A, B, C], moving B's root with
                    // children b1 and b2 gives [A, b1, b2, C].
                    continue;
                }
                //If the current block is the root node of a Tree
                else if (tree.getRootNode().getContent() == block.getRail()) {
                    //Gets the children of the node and creates new tress of them
                    for (Node<Rail> childNode : tree.getRootNode().getChildren()) {
                        // Each child keeps its whole subtree as a new tree, in child order.
                        treesToAdd.add(new Tree(childNode));
                    }
                    
                    //Removes the block's tree from the list of trees
                    treeIterator.remove();
                    // Removal goes through the iterator and the new trees are added after the
                    // loop, because changing the list directly inside the loop would throw
                    // ConcurrentModificationException.
                    break;
                }
                else {
                    //Removes it from the tree mapping
                    tree.removeChildNode(block.getRail());
                    // Only the first tree containing the rail is changed. If no tree contains it,
                    // nothing is removed or inserted.
                    break;
                }
            }
            
            //If there are trees to be added
            if (!treesToAdd.isEmpty()) {
                //Inserts the trees at the proper location
                source.getTreeList().addAll(insertIndex, treesToAdd);
            }
            
            //Determines if the RailLine to be added to is vertical or horizontal
            if (railLine instanceof VertRailLine) {
                //Determines if the block will be the new root or preBlock
                //for a Node
                vertRailActions(block, (VertRailLine) railLine, source);
                return true;
            }
            else if (railLine instanceof HorizRailLine) {
                //Determines if the block will be the new root or preBlock
                //for a Node
                horizRailActions(block, (HorizRailLine) railLine, source);
                return true;
            }
            else {
                //Should never occur that a block is to be added to neither a
                //Vertical or Horizontal line
                assert false;
                // Assertions are off unless the JVM runs with -ea, so normally this just returns
                // false.
                return false;
            }
        }
    }
    
    /**
     * Inserts a new Tree into the Tree list before the tree whose
     * root is postBlock, or at the end if there is no postBlock
     * @param tree - the tree to add
     * @param postBlock - the block directly post to this block
     * @param source - the source to insert new tree into
     */
    private void insertTree(Tree<Rail> tree, RailBlock postBlock, Source source) {
        //If the block does not have a post block (i.e. it is an end block)
        if (postBlock == null) {
            //Adds the tree to the end of the list
            source.getTreeList().add(tree);
            // A null postBlock means the drop was on a trailing line, so the new tree goes last.
            return;
        }
        
        Tree<Rail> postTree = null;
        
        //Searches trees and finds which tree currently contains the postblock
        for (Tree<Rail> sourceTree : source.getTreeList()) {
            // Matches a tree's root only, compared by reference, not any inner node.
            if (sourceTree.getRootNode().getContent() == postBlock.getRail()) {
                postTree = sourceTree;
                break;
            }
        }
        
        //Gets the index of the new tree (assumes that postTree will not be null)
        int index = source.getTreeList().indexOf(postTree);
        // Precondition: postBlock's rail is the root of some tree in this source. Otherwise
        // indexOf returns -1 and add throws IndexOutOfBoundsException.
        source.getTreeList().add(index, tree);
    }
    
    /**
     * Sets the actions that should be performed after a Block is moved onto a
     * vertical line
     * @param block - The block that is being moved
     * @param railLine - The vertical rail line that the block is being moved to
     * @param source - The source of the tree
     */
    private void vertRailActions(RailBlock block, VertRailLine railLine, Source source) {
        //If the LineDot is on the RailLine
        if (railLine.hasRootDot()) {
            //Creates a new tree to add to the list of trees
            //Gets the tree's index
            insertTree(new Tree(block.getRail()), railLine.getPostBlock(), source);
        }
        else {
            // rootDot is false only when the pre block is a RailBlock, so here preBlock is
            // non-null and the RailBlock casts below cannot fail.
            Block preBlock = railLine.getPreBlock();
            RailBlock postBlock = railLine.getPostBlock();
            
            //Searches through trees and finds which tree contains the root and
            //post block
            Tree<Rail> tree = null;
            if (postBlock != null) {
                // The post block is used for the lookup when there is one, and the pre block only
                // at the end of a chain. A miss leaves tree null, and the addChild call throws
                // NullPointerException.
                tree = findTree(postBlock.getRail(), source);
            }
            else if (preBlock != null && preBlock instanceof RailBlock) {
                tree =  findTree(((RailBlock) preBlock).getRail(), source);
            }
            
            //Inserts the new child index according to if it is a root or a regular node
            if (postBlock == null) {
                tree.addChild(block.getRail(), ((RailBlock) railLine.getPreBlock()).getRail());
            }
            else {
                tree.addChild(block.getRail(), ((RailBlock) preBlock).getRail(), postBlock.getRail());
            }
        }
    }
    
    /**
     * Sets the actions that should be performed after a block is moved onto a
     * horizontal line
     * @param block - The block that is being moved
     * @param railLine - The horizontal line that the block is being moved to
     * @param source - The source of the tree
     */
    private void horizRailActions(RailBlock block, HorizRailLine railLine, Source source) {
        //If the line has the root dot
        if (railLine.hasRootDot()) {
            // Precondition: a root-dot horizontal line has a post block whose rail is in a tree of
            // this source. The moved rail becomes that tree's root.
            Tree<Rail> tree = findTree(railLine.getPostBlock().getRail(), source);
            tree.setRoot(block.getRail());
        }
        else {
            RailBlock preBlock = (RailBlock) railLine.getPreBlock();
            Tree<Rail> tree = findTree(preBlock.getRail(), source);
            
            if (railLine.getPostBlock() == null) {
                // A null post rail marks a line after the last node of a chain.
                tree.insertChild(preBlock.getRail(), null, block.getRail());
            }
            else {
                tree.insertChild(preBlock.getRail(), railLine.getPostBlock().getRail(), block.getRail());
            }
        }
    }
    
    /**
     * Finds a tree that contains a specific rail
     * Returns null if the tree is not found
     * @param content - Tree containing this rail to search for
     * @return Tree that contains Rail
     */
    private Tree<Rail> findTree(Rail content, Source source) {
        for (Tree<Rail> tree : source.getTreeList()) {
            //Searches for the tree containing the RailBlocks rail
            if (tree.containsContent(content)) {
                // The first match in list order wins. Callers use the result without a null check.
                return tree;
            }
        }
        return null;
    }
    
    /**
     * Determines if the selected block is over a RailLine by detecting if its
     * connector is over the RailLine
     * Returns RailLine if over a line, null otherwise
     * @param block - Block that was moved
     * @return The line that the block is being moved over
     */
    private RailLine getSelectedLine(RailBlock block) {
        //The line that the block is currently over
        RailLine selectedLine = null;
        
        //For each line on the pane
        for (RailLine railLine : railLines) {
            //If the line's dot is over the main block
            if (railLine.isDotContained(block) && selectedLine == null) {
                // The first line in drawing order whose dot lies wholly inside the block wins.
                // Later matches are ignored.
                selectedLine = railLine;
            }
        }
        return selectedLine;
    }

    /**
     * Draws RailLines for every source
     */
    private void drawRailLines() {
        //Removes the old lines and clears the map
        clearOldLines();
        
        //Starting Y location of the line for the source
        double startY = sourceBlockMap.get(sources.get(0)).yProperty().get();
        
        //For every source
        for (Source source : sources) {
            //For every tree attached to the source
            for(Tree<Rail> tree : source.getTreeList()) {
                //Gets the blocks attached to the source, and rail attached
                //to the root node of the tree
                Block sourceBlock = sourceBlockMap.get(source);
                RailBlock railBlock = railBlockMap.get(tree.getRootNode().getContent());
                Rail rail = tree.getRootNode().getContent();
                
                //Creates a new RailLine to attach the root Node to the source
                startY = drawSourceLine(sourceBlock, railBlock, rail, startY);
                
                //Draws the lines for the rest of the nodes in the tree
                drawNodeLines(tree.getRootNode());
            }
            
            //After the nodes have been drawn, draws the addition line
            //if the source is not empty
            if (!source.getTreeList().isEmpty()) {
                Block sourceBlock = sourceBlockMap.get(sources.get(0));
                // The add line's X comes from the input X of the last tree's root block. It starts
                // 1 below the running Y and is always anchored to the first source's block.
                RailBlock block = railBlockMap.get(source.getTreeList().get(source.getTreeList().size()-1).getRootNode().getContent());
                
                //Draws a AddRailLine to the source
                drawAddLine(sourceBlock.xOutputProperty().get(), block.xInputProperty().get(), startY + 1.0, sourceBlock);
            }
        }
    }
    
    /**
     * Draws the Lines from the Block to the sources, which are changed for every
     * additional Node
     * @param sourceBlock - The Block to draw the Line from
     * @param railBlock - The RailBlock attached to the block
     */
    private double drawSourceLine(Block sourceBlock, RailBlock railBlock, Rail rail, double startY) {
        //If the Root Node is on the same level as the source,
        //Makes a straight line to the block
        if(sourceBlock.yProperty().get() == railBlock.yProperty().get()) {
            // This is an exact double comparison. Only blocks at the identical Y get a straight
            // line; any difference gives an L.
            makeStraightSourceLine(sourceBlock, railBlock, rail);
        }
        else {
            startY = makeLSourceLine(sourceBlock, railBlock, rail, startY);
        }
        return startY;
    }

    /**
     * Draws a straight RailLine to the root node of the source (if it is on the
     * same level as the source)
     * @param sourceBlock - The Block to draw the Line from
     * @param railBlock - The RailBlock attached to the block
     */
    private void makeStraightSourceLine(Block sourceBlock, RailBlock railBlock, Rail rail) {        
        //Creates a HorizontalRailLine going from the source to the block
        HorizRailLine line = new HorizRailLine(sourceBlock, railBlock);
        
        //sets the Horizontal Line's properties
        line.xStartProperty().set(sourceBlock.xOutputProperty().get());
        line.yProperty().set(sourceBlock.yProperty().get());
        line.xEndProperty().set(railBlock.xInputProperty().get());
        
        //Adds the lines to the pane
        railLines.add(line);
        // Index 0 puts the line behind every block, since JavaFX paints children in list order.
        getChildren().add(0, line);
    }
    
    /**Draws a L RailLine to the root node of the source (If it is not on the
     * same level as the source)
     * @param sourceBlock - The Block to draw the Line from
     * @param railBlock - The RailBlock attached to the block
     * @return The next line yStartLoc
     */
    private double makeLSourceLine(Block sourceBlock, RailBlock railBlock, Rail rail, double startY) {
        VertRailLine vertLine = new VertRailLine(sourceBlock, railBlock);
        
        //startX Location of the line
        double startX = ((railBlock.xInputProperty().get() - sourceBlock.xOutputProperty().get()) * L_OFFSET) + sourceBlock.xOutputProperty().get();
        
        //Sets the vertical line properties
        vertLine.yStartProperty().set(startY + 1.0);
        // Example: running Y 10 and rail Y 60 give a vertical from 11 to 62. 62 is returned, so
        // the next source line starts at 63.
        vertLine.yEndProperty().set(railBlock.yProperty().get() + 2.0);
        vertLine.xProperty().set(startX - 1);
        
        railLines.add(vertLine);
        getChildren().add(0, vertLine);
        
        //Creates a new horizontal line from the Vert Line
        HorizRailLine horizLine = new HorizRailLine(sourceBlock, railBlock);
        
        //Sets the horizontal line properties
        horizLine.xStartProperty().set(startX);
        horizLine.xEndProperty().set(railBlock.xInputProperty().get());
        horizLine.yProperty().set(railBlock.yProperty().get());
        
        railLines.add(horizLine);
        getChildren().add(0, horizLine);
        
        return vertLine.yEndProperty().get();
    }

    /**
     * Draws a line from a rail block to another rail block
     * @param sourceBlock - Starting Rail Block
     * @param destBlock - Ending Rail Block
     * @param rail - Rail in the Rail Block
     * @param startY - StartLocation of line
     * @return yLocation of the next Line
     */
    private double drawRailBlockLine(RailBlock sourceBlock, RailBlock destBlock, Rail rail, double startY) {
        // Same exact Y comparison as for source lines.
        if(sourceBlock.yProperty().get() == destBlock.yProperty().get()) {
            makeStraightNodeLine(sourceBlock, destBlock, rail);
        }
        else {
            startY = makeLNodeLine(sourceBlock, destBlock, rail, startY);
        }
        return startY;
    }

    /**
     * Draws a line for the root node and its children
     * @param node - the node to draw
     */
    private void drawNodeLines(Node<Rail> node) {
        //If the node has no children, draws a line for its end
        if(node.getChildren().isEmpty()) {
            // A leaf gets only an end stub and no add line.
            drawLineEnd(node);
            // For other nodes, child lines chain down from the parent's Y + 1, each L starting at
            // the previous child's Y. The recursion goes as deep as the tree.
            return;
        }
        
        //Otherwise
        
        //Gets the block attached to the current node
        RailBlock sourceBlock = railBlockMap.get(node.getContent());
        
        //The starting Y location of the next line to draw for the node
        double startY = sourceBlock.yProperty().get() +1.0;
        
        //For every child in the lists of children
        for (Node<Rail> childNode : node.getChildren()) {
            //Draws a line for the child node
            startY = drawRailBlockLine(sourceBlock, railBlockMap.get(childNode.getContent()), node.getContent(), startY);
            //Draws the lines for the childNode's children
            drawNodeLines(childNode);
        }
        
        //Gets the first child node and draws an add
        RailBlock block = railBlockMap.get(node.getChildren().get(0).getContent());
        
        //Draws the line attached the Rail Block to add new rail blocks in the 
        //designated Tree
        drawAddLine(sourceBlock.xOutputProperty().get(), block.xInputProperty().get(), startY, sourceBlock);
    }
    
    /**
     * Makes a straight Rail Line from a node to a child node of the same
     * Y-level
     * @param sourceBlock - Rail Block of Source Node
     * @param destBlock - Rail Block of child Node
     * @param rail - Rail attached to source Node
     */
    private void makeStraightNodeLine(Block sourceBlock, RailBlock destBlock, Rail rail) {
        //Creates a HorizontalRailLine going from the source to the block
        HorizRailLine horizLine = new HorizRailLine(sourceBlock, destBlock);
        
        //Sets the line properties
        horizLine.xStartProperty().set(sourceBlock.xOutputProperty().get());
        horizLine.yProperty().set(sourceBlock.yProperty().get());
        horizLine.xEndProperty().set(destBlock.xInputProperty().get());
        
        railLines.add(horizLine);
        getChildren().add(0, horizLine);
    }
    
    /**
     * Makes a Rail Line from a node to a child node with a different Y-level
     * @param sourceBlock - Rail Block of Source Node
     * @param destBlock - Rail Block of child Node
     * @param rail - Rail attached to source Node
     * @param startY - StartLocation of line
     * @return YLocation of the End node
     */
    private double makeLNodeLine(Block sourceBlock, RailBlock destBlock, Rail rail, double startY) {
        //Creates a VertRailLine
        VertRailLine vertLine = new VertRailLine(sourceBlock, destBlock);
        
        //XLocation of the vertical line
        double startX = ((destBlock.xInputProperty().get() - sourceBlock.xOutputProperty().get()) * L_OFFSET) + sourceBlock.xOutputProperty().get();
        
        //Sets the Vertical Line properties
        vertLine.yStartProperty().set(startY);
        // Unlike source lines, there is no +1 on the start, and the child's Y is returned rather
        // than the +2 end. Example: a parent at Y 40 with children at 80 and 120 gives verticals
        // from 41 to 82 and from 80 to 122.
        vertLine.yEndProperty().set(destBlock.yProperty().get() + 2.0);
        vertLine.xProperty().set(startX - 1);
        
        railLines.add(vertLine);
        getChildren().add(0, vertLine);
        
        //Creates a new horizontal rail connecting the Vertical Rail line to
        //the destination node
        HorizRailLine horizLine = new HorizRailLine(sourceBlock, destBlock);
        
        //Sets the Horizontal Line properties
        horizLine.xStartProperty().set(startX);
        horizLine.xEndProperty().set(destBlock.xInputProperty().get());
        horizLine.yProperty().set(destBlock.yProperty().get());
      
        railLines.add(horizLine);
        getChildren().add(0, horizLine);
        
        return destBlock.yProperty().get();
    }
   
    /**
     * Draws an Add Line attached to a Rail Block
     * @param lineXStart - XLocation of Rail Block attached
     * @param lineXEnd - XLocation of children Rail Blocks
     * @param startY - yLocation of start of Add Line
     * @param sourceBlock - Block attached to Add Line
     */
    private void drawAddLine(double lineXStart, double lineXEnd, double startY, Block sourceBlock) {
        //Creates a Vertical line without an end line
        VertRailLine vertLine = new VertRailLine(sourceBlock, null);
        // With the end line hidden, the whole LINE_END_LENGTH of 35 minus the dot's 9 goes to the
        // start line, so the start line is 26 high.
        vertLine.setEndLineVisibility(false);
        
        //IX-location of the vertical Line
        double startX = ((lineXEnd - lineXStart) * L_OFFSET) + lineXStart;
        
        //Sets the properties of the vertical line
        vertLine.xProperty().set(startX - 1);
        vertLine.yStartProperty().set(startY);
        vertLine.yEndProperty().set(vertLine.yStartProperty().get() + LINE_END_LENGTH);
        
        railLines.add(vertLine);
        getChildren().add(0, vertLine);
    }
    
    /**
     * Draws a line at the end of a node chain
     * @param node - node to draw the line next to
     */
    private void drawLineEnd(Node<Rail> node) {
        //Gets the block for the node
        RailBlock block = railBlockMap.get(node.getContent());
        
        //Creates a new Horizontal Rail Line with no end Block
        HorizRailLine line = new HorizRailLine(block, null);
        
        //Sets the properties of the horizontal rail line for the end line
        line.xStartProperty().set(block.xOutputProperty().get());
        // A stub of LINE_END_LENGTH right of a chain's last block. Its null post block lets a drop
        // here append after that block.
        line.xEndProperty().set(block.xOutputProperty().get() + LINE_END_LENGTH);
        line.yProperty().set(block.yProperty().get());
        
        railLines.add(line);
        getChildren().add(0, line);
    }
    
    /**
     * Removes existing RailLines and clears the Line Mapping and List
     */
    private void clearOldLines() {
        for (RailLine line : railLines) {
            // Only lines recorded in railLines are removed, which is why every draw method adds
            // its lines to that list.
            getChildren().remove(line);
        }
        railLines.clear();
    }
    
    ///////////////////////////////////
    ///// Instance Variables //////////
    ///////////////////////////////////
    
    //The power system used to get Rails and Devices for the System View
    private PowerSystem system;
    
    //Mapping between Sources and the Source Object
    private final HashMap<Source, Block> sourceBlockMap = new HashMap<>();
    
    //Mapping between Rails and RailPanes
    private final HashMap<Rail, RailBlock> railBlockMap = new HashMap<>();
 
    //List of sources attached to every tree
    private List<Source> sources = new ArrayList<>();
    
    //ChangeListener for Rails
    private ListChangeListener<Rail> railListener;
    
    //ChangeListener for Devices
    //See TODOs in initListeners()
    private ListChangeListener<Device> deviceListener;
    
    //List of RailLines created when drawing the lines for the Trees
    private ArrayList<RailLine> railLines = new ArrayList<>();
    
    ///////////////////////////////////
    ///// Constants ///////////////////
    ///////////////////////////////////
    
    //L-Shape Height offset
    private static final double L_OFFSET = 0.2;
    
    //End Line length
    private static final double LINE_END_LENGTH = 35.0;
}
