/*
 * Holds a source's list of rail trees, which callers fill through getTreeList, together with an
 * editable label.
 */
package display.systemView;

import dataType.Tree;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import system.Rail;

/** Keeps track of a source's tree roots and its label. */
public class Source {
  public List<Tree<Rail>> getTreeList() {
    return treeList;
  }

  public StringProperty labelProperty() {
    return sourceLabel;
  }

  private static int sourceCount = 0;

  /**
   * The pre-increment makes the first Source "Source 1", the second "Source 2", and so on.
   */
  private final SimpleStringProperty sourceLabel = new SimpleStringProperty("Source " + ++sourceCount);
  private final List<Tree<Rail>> treeList = new ArrayList<>();
}
