package display.systemView;

import dataType.Node;
import dataType.Tree;

import java.util.HashMap;
import java.util.List;

import system.Rail;

/** Calculates layout of blocks. */
public class BlockLayoutUtility {
  /**
   * Only static methods. Layout state is kept in static fields, so each setBlockLayout call
   * overwrites the previous one.
   */
  private BlockLayoutUtility() {}

  /**
   * Set the layout and position of blocks and lines.
   *
   * @param sources List of sources.
   * @param sourceMap HashMap of sources to source blocks.
   * @param paneMap HashMap of rails to rail blocks.
   */
  public static void setBlockLayout(
      List<Source> sources,
      HashMap<Source, Block> sourceMap,
      HashMap<Rail, RailBlock> paneMap) {
    // Start with base y, and adding increment for branch.
    // Start with x 50 for margin of root panes.
    maxY = Y_BUFFER;
    // Floor for maxX. layoutNode only ever raises it.
    maxX = 302.0d;
    railPaneMap = paneMap;

    for (Source source : sources) {
      // Every source needs an entry in sourceMap, or this throws a NullPointerException.
      Block sourceBlock = sourceMap.get(source);
      sourceBlock.layoutXProperty().set(START_X);
      sourceBlock.layoutYProperty().set(maxY);
      // The first tree starts on the source's own row because maxY has not been advanced yet.
      setTreeLayout(source.getTreeList());
      maxY += Block.HEIGHT + Y_BUFFER;
    }

    // Add one margin to the right of the widest block.
    maxX += START_X;
  }

  private static void setTreeLayout(List<Tree<Rail>> trees) {
    for (Tree<Rail> tree : trees) {
      // maxY may already have been pushed down by a deep branch, so each tree starts below the
      // lowest block placed so far.
      drawTree(tree, maxY);
      maxY += Block.HEIGHT + Y_BUFFER;
    }
  }

  /** Draws the tree. */
  private static void drawTree(Tree<Rail> tree, double startY) {
    layoutNode(tree, tree.getRootNode(), startY, 201.0d);
  }

  private static void layoutNode(Tree<Rail> tree, Node<Rail> node, double startY, double startX) {
    // Set position and add elements.
    RailBlock pane = railPaneMap.get(node.getContent());
    pane.layoutYProperty().set(startY);
    pane.layoutXProperty().set(startX);

    // Recurse through children.
    // Shift x and y.
    for (int i = 0; i < node.getChildren().size(); i++) {
      // Increment x.
      Node<Rail> childNode = node.getChildren().get(i);

      // Each level moves one column right. For example, a root at 201 puts its children at 201 +
      // 101 + 50 = 352.
      double childX = startX + RailBlock.WIDTH + X_BUFFER;
      double childY = startY + getYOffset(tree, childNode, node);

      if (childX > maxX) {
        maxX = childX;
      }

      if (childY > maxY) {
        maxY = childY;
      }

      layoutNode(tree, childNode, childY, childX);
    }
  }

  private static double getYOffset(Tree<Rail> tree, Node<Rail> node, Node<Rail> parentNode) {
    double width = getChildWidth(parentNode, node);
    // Each row step is HEIGHT + Y_BUFFER. For example, a width of 2 gives 232 below the parent.
    return (width * RailBlock.HEIGHT) + (Y_BUFFER * width);
  }

  /**
   * Get width of a branch used to find overall y offset of block.
   *
   * @param node Branch root node.
   * @return Width of branch.
   */
  private static int branchWidth(Node<Rail> node) {
    // Counts the extra rows a subtree needs below its root row. A leaf needs 0, and a node with
    // two leaf children needs 1.
    if (node.getChildren().size() == 0) {
      return 0;
    }

    int width = node.getChildren().size() - 1;

    for (Node<Rail> childNode : node.getChildren()) {
      width += branchWidth(childNode);
    }

    return width;
  }

  /**
   * Get width of the branches before the current, which is used to find the y offset.
   *
   * @param node Parent node.
   * @param avoidNode Current node.
   * @return Width.
   */
  private static int getChildWidth(Node<Rail> node, Node<Rail> avoidNode) {
    // A node that is not a child gives -1. The loop then never runs and the offset is 0, the
    // parent's row.
    int avoidIndex = node.getChildren().indexOf(avoidNode);

    int i;
    int total = 0;

    for (i = 0; i < avoidIndex; i++) {
      total = total + branchWidth(node.getChildren().get(i));
    }

    // i equals avoidIndex here: one row for each earlier sibling, plus the extra rows of their
    // subtrees.
    return total + i;
  }

  public static double getMaxX() {
    return maxX;
  }

  public static double getMaxY() {
    return maxY;
  }

  private static HashMap<Rail, RailBlock> railPaneMap;
  private static double maxY;
  private static double maxX;

  public static final double Y_BUFFER = 30.0d;
  private static final double X_BUFFER = 50.0d;
  private static final double START_X = 50.0d;
}
