/*
 * Names the three kinds of docking content, each carrying a string label that toString returns and
 * getMatchingType maps back to its constant.
 */
package calveVik;

public enum DockingContentType {
  // @formatter:off
  TabPane("TabPane"),
  SplitPane("SplitPane"),
  DockingPane("DockingPane");
  // @formatter:on

  public final String type;

  DockingContentType(String type) {
    this.type = type;
  }

  /**
   * Exact, case-sensitive match. An unknown label returns null, and a null argument throws
   * NullPointerException.
   */
  public static DockingContentType getMatchingType(String type) {
    if (type.equals(TabPane.type)) {
      return TabPane;
    } else if (type.equals(SplitPane.type)) {
      return SplitPane;
    } else if (type.equals(DockingPane.type)) {
      return DockingPane;
    }

    return null;
  }

  @Override
  public String toString() {
    return type;
  }
}
