package display.systemView;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Rectangle;

/**
 * A component (put in the typical pane class)
 * That allows lines between rails/devices to have bends in them 
 * The end line starts on top of the block connector
 * The start line ends before the block connector
 */
public class VertRailLine extends VBox implements RailLine{
    /**
     * Constructor constructs a vertical rail line
     * @param preBlock - Block above the dot
     * @param postBlock - Block below the dot (can be null)
     */
    public VertRailLine(Block preBlock, RailBlock postBlock) {
        this.preBlock = preBlock;
        // postBlock may be null, as for add lines.
        this.postBlock = postBlock;
        
        // True for any pre block that is not a RailBlock, including null, so a line drawn from a
        // source block counts as a root line.
        this.rootDot = !(preBlock instanceof RailBlock);
        
        init();
    }

    /**
     * The VertLine initializes itself
     * adding all of the children to the VertLine
     */
    private void init() {
        // The listener is attached before the bindings, so binding prefHeight invalidates it and
        // sets the initial lengths.
        initLengthListener();
        initBindings();
        initChildren();
    }
    
    /**
     * initiates the lengthListener
     */
    private void initLengthListener() {
        //Initializes a length change listener for the vertical line
        lengthListener = new InvalidationListener(){
            // setLengths() reads prefHeight, which revalidates it. An InvalidationListener only
            // fires again on the next change after such a read.
            @Override
            public void invalidated(Observable observable) {
                //If the lines lengths have been changed, set the new lengths
                setLengths();
            }       
        };
        //Adds lengthListener to the prefHeightProperty
        //Also adds it to the visible property of the end line
        this.prefHeightProperty().addListener(lengthListener);
        // Hiding or showing the end line recomputes the lengths too.
        this.endLine.visibleProperty().addListener(lengthListener);
    }

    /**
     * Sets the lengths for the children of the VertRailLine
     */
    private void setLengths() {
        //Height available for the children (without the dot and its margins)
        double availableHeight = getPrefHeight() - 5.0 - 4.0;
        
        //If there is no end line, set the start line's Height to the
        //Availible height
        if(endLine.isVisible()) {
            // availableHeight removes the 5-high dot and its 2 + 2 margins. Example: prefHeight
            // 100 leaves 91, split into 33 for the start line and 58 for the end line. Below 67
            // the start height comes out negative.
            startLine.setHeight(availableHeight - END_LINE_LENGTH);
            endLine.setHeight(END_LINE_LENGTH);
        }
        else {
            // With the end line hidden, all remaining space goes to the start line.
            startLine.setHeight(availableHeight);
        }
    }

    /**
     * initializes the bindings for the verticle line
     */
    private void initBindings() {
        //Sets the layout to the given properties
        layoutXProperty().bind(x.subtract(1.5));
        // x is shifted left by half the 3-wide line, so x 139 gives layoutX 137.5. The top follows
        // startY.
        layoutYProperty().bind(startY);
        
        //Sets the preffered height to the given properties
        prefHeightProperty().bind(new DoubleBinding(){
            { bind(endY, startY); }
            @Override
            protected double computeValue(){
                // An endY above the startY value gives a negative height.
                return endY.get() - startY.get();
            }
        });
    }    
    
    /**
     * Places the dot and the end line in the VertLine
     */
    private void initChildren() {
        //Sets alignment and margins
        setAlignment(Pos.CENTER);
        HorizRailLine.setMargin(endLine, new Insets(0, 3.0, 0, 3.0));
        setMargin(startLine, new Insets(0, 3.0, 0, 3.0));
        startLine.setWidth(3.0);
        endLine.setWidth(3.0);

        // Children stack top to bottom as start line, dot, end line, so the dot sits between the
        // two segments.
        getChildren().add(startLine);
        setMargin(lineDot, new Insets(2,0,2, 0));
        getChildren().add(lineDot);
        getChildren().add(endLine);
    }

    //Getters and Setters for the rail line properties
    public DoubleProperty xProperty() {
        return x;
    }
    public DoubleProperty yStartProperty() {
        return startY;
    }
    public DoubleProperty yEndProperty() {
        return endY;
    }
    
    /**
     * Sets the visibility of the end line
     * @param visible 
     */
    public void setEndLineVisibility(boolean visible) {
        endLine.setVisible(visible);
    }
    
    /**
     * Returns true if the whole dot is within the given block
     * @param block - the block against which to check
     * @return returns true if the dot is contained
     */
    @Override
    public boolean isDotContained(RailBlock block) {
        //Bounds of the block
        Bounds blockBounds = block.getBoundsInParent();
        
        //bounds of the dot
        Bounds dotBounds = lineDot.getBoundsInParent();
        
        // The dot's bounds are local to this VBox. Adding its layout offset moves them into the
        // pane's space, where the block's bounds, including any drag translation, are measured.
        double dotMinX = dotBounds.getMinX() + this.getLayoutX();
        double dotMinY = dotBounds.getMinY() + this.getLayoutY();
        
        // The whole dot must be inside the block. A partial overlap does not select the line.
        return blockBounds.contains(dotMinX, dotMinY, dotBounds.getWidth(), dotBounds.getHeight());
    }
    
    //Returns the block before this line
    @Override
    public Block getPreBlock() {
        return preBlock;
    }
    //Returns the block after this line
    @Override
    public RailBlock getPostBlock() {
        return postBlock;
    }
    //Returns true if the line connects to the root of the Tree
    @Override
    public boolean hasRootDot() {
        return rootDot;
    }
    
    //////////////////////////////////////
    ////// Instance Variables ////////////
    //////////////////////////////////////
    
    //Start line of the rectangle
    private final Rectangle startLine = new Rectangle();
    //Dot that appears above a rail block
    private final Rectangle lineDot = new Rectangle(5.0, 5.0);
    //End line of the rectangle
    final Rectangle endLine = new Rectangle();
    
    //Block before this line
    private final Block preBlock;
    //Block after this line
    private final RailBlock postBlock;
    
    //Invalidation listener for length changes to the lines
    private InvalidationListener lengthListener;
    
    //Boolean indicating if the line starts from a source rather than a RailBlock
    private final boolean rootDot;
    
    //Horizontal Location of the Line (Bound to layout loc)
    private final SimpleDoubleProperty x = new SimpleDoubleProperty();
    //Start of the block (Bound to layout loc Y)
    private final SimpleDoubleProperty startY = new SimpleDoubleProperty();
    //Y-location of the block bottom
    private final SimpleDoubleProperty endY = new SimpleDoubleProperty();
    
    /**
     * Applies only while the end line is visible.
     */
    public static final double END_LINE_LENGTH = 58.0;
}
