/*
 * Empty vertical box; its init step adds no children.
 */
package display.systemDesignView;

import javafx.scene.layout.VBox;

public class ToolboxPane extends VBox {
  
  public ToolboxPane() {
    init();
  }
  
  private void init() {
  
  }
}
