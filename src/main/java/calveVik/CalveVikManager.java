/*
 * Holds the process-wide state of the docking framework: maps from docking panes and docking bases
 * to their parents, a title-to-tab map, a drag pane map, a synchronized list of docking panes, and
 * the current drag pane and drag stage. Floating windows are made by makeFloatingDockingPane,
 * which records each new pane against its Stage in the docking parent map; getStageList reads
 * those stages back, and the window's close handler removes the entry again. A drag-and-drop
 * session ends through cleanupPreviousDragDropSession, and clear (also reached through dispose)
 * ends that session, then empties every map and clears each listed pane.
 */
package calveVik;

import com.quadavio.aspen.common.update.ProductVersion;

import common.IDisposable;

import error.StatusReporter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public final class CalveVikManager implements IDisposable {
  /**
   * Returns the single shared instance, created lazily on the first call. Every call, including
   * the one made inside clear, also installs a fresh uncaught-exception handler on whichever
   * thread is calling, replacing any handler set there before.
   */
  public static CalveVikManager getInstance() {
    Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        // IndexOutOfBoundsException is dropped silently. Any other throwable is written, framed by
        // a separator line, to StatusReporter as a message and then as the throwable itself, and
        // its message also goes to standard output.
        if (!(e instanceof IndexOutOfBoundsException)) {
          String separator = "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
          StatusReporter.report(separator);
          StatusReporter.report("!!! Uncaught Exception: " + e.toString());
          StatusReporter.report(e);
          System.out.println(separator);
          System.out.println("!!! Uncaught Exception: " + e.toString());
        }
      }
    });

    if (instance == null) {
      instance = new CalveVikManager();
    }

    return instance;
  }

  /**
   * Private, so instances come only from getInstance. The Java version is read once here, although
   * the two fields it fills are static.
   */
  private CalveVikManager() {
    String javaVersionString = System.getProperty("java.version");
    javaVersion = new ProductVersion(javaVersionString);
    // True for a version whose major number is at least 1 and whose minor number is exactly 7:
    // major 1, minor 7 gives true, and major 1, minor 8 gives false. getParentSplitPane picks its
    // lookup strategy from this flag.
    bJavaVersion7 = (((javaVersion.getMajorNumber() >= 1) && (javaVersion.getMinorNumber() == 7)));
  }

  @Override
  public void dispose() {
    clear();
  }

  /**
   * Moves srcPane into a new disposable DockingPane shown in its own Stage. The stage is placed at
   * the given screen position, sized to the source pane's current width and height, and given the
   * application style sheets.
   */
  public void makeFloatingDockingPane(Pane srcPane, String title, double eventX, double eventY) {
    final DockingPane newDockingPane = new DockingPane();
    newDockingPane.initContent(srcPane, title);
    newDockingPane.setDisposable(true);
    Scene scene = new Scene(newDockingPane, srcPane.getWidth(), srcPane.getHeight());
    final Stage stage = new Stage();
    stage.setScene(scene);
    stage.setX(eventX);
    stage.setY(eventY);
    scene.getStylesheets().add("app/Aspen.css");
    scene.getStylesheets().add("app/Monitor.css");
    scene.getStylesheets().add("app/Sequence.css");
    scene.getStylesheets().add("app/SendFetch.css");
    // On a close request the root pane is cleared and disposed and its entry leaves the docking
    // parent map, so getStageList stops reporting this stage.
    stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
      @Override
      public void handle(final WindowEvent event) {
        Scene stageScene = stage.getScene();
        DockingPane dockingPaneInStage = (DockingPane) stageScene.getRoot();
        dockingPaneInStage.clear();
        dockingPaneInStage.dispose();
        CalveVikManager.this.getDockingParentMap().remove(dockingPaneInStage);
      }
    });
    // Registering the pane with its Stage as value is what lets getStageList find this window.
    getDockingParentMap().put(newDockingPane, stage);
    stage.show();
  }

  /**
   * Clears, disposes and closes the root DockingPane of each given stage. Every scene root must be
   * a DockingPane, or the cast throws ClassCastException.
   */
  public void closeFloatingStages(List<Stage> dockingStageList) {
    for (Stage stage : dockingStageList) {
      DockingPane dockingPaneInStage = (DockingPane) stage.getScene().getRoot();
      dockingPaneInStage.clear();
      dockingPaneInStage.dispose();
      stage.close();
    }
  }

  /**
   * Tears down the stage used while dragging, if there is one. Drag and mouse handlers are removed
   * first, so no event reaches a pane that is being disposed. Then the root is disposed (a
   * DockingPane) or emptied (any other Pane), the scene is detached and the stage is closed.
   * Resetting the field makes a second call do nothing.
   */
  public void closeDraggingStage() {
    Stage dragStage = getDragStage();

    if (dragStage != null) {
      Scene scene = dragStage.getScene();

      if (scene != null) {
        scene.setOnDragEntered(null);
        scene.setOnDragDropped(null);
        scene.setOnDragOver(null);
        scene.setOnDragExited(null);
        scene.setOnMouseEntered(null);

        Node node = scene.getRoot();

        if (node instanceof DockingPane) {
          DockingPane dockingPaneInStage = (DockingPane) node;
          dockingPaneInStage.dispose();
        } else if (node instanceof Pane) {
          ((Pane)node).getChildren().clear();
        }

        dragStage.setScene(null);
      }
      dragStage.close();
      setDragStage(null);
    }
  }

  /**
   * Ends any earlier drag-and-drop session by forgetting the drag pane and closing the drag stage.
   * With no session active it only nulls the drag pane field.
   */
  public void cleanupPreviousDragDropSession() {
    setDragPane(null);
    closeDraggingStage();
  }

  /**
   * Resets the whole framework state, ending the drag session before the maps are emptied.
   */
  public void clear() {
    //
    // always call cleanupPreviousDragDropSession()
    //
    CalveVikManager.getInstance().cleanupPreviousDragDropSession();

    dockingParentMap.clear();
    dragPaneMap.clear();
    tabMap.clear();
    dockingBaseParentMap.clear();

    // Iterates over a copy, since clear or dispose on a pane may change the shared list while the
    // loop runs. Only panes flagged disposable are disposed; the rest are just cleared.
    List<DockingPane> lst = new ArrayList<>(dockingPaneList);

    for (DockingPane dockingPane : lst) {
      dockingPane.clear();
      if (dockingPane.isDisposable()) {
        dockingPane.dispose();
      }
    }
  }

  //
  // accessors and mutators
  //
  protected Pane getDragPane() {
    return dragPane;
  }

  protected void setDragPane(Pane pane) {
    dragPane = pane;
  }

  public Stage getDragStage() {
    return dragStage;
  }

  protected void setDragStage(Stage stage) {
    dragStage = stage;
  }

  public HashMap<DockingPane, Object> getDockingParentMap() {
    return dockingParentMap;
  }

  public HashMap<DockingBase, Object> getDockingBaseParentMap() {
    return dockingBaseParentMap;
  }

  public HashMap<String, Tab> getTabMap() {
    return tabMap;
  }

  protected HashMap<String, Pane> getDragPaneMap() {
    return dragPaneMap;
  }

  public List<DockingPane> getDockingPaneList() {
    return dockingPaneList;
  }

  /**
   * Builds a new list from those docking parent map values that are Stages, skipping any other
   * parent type. Changing the returned list leaves the map as it is.
   */
  public List<Stage> getStageList() {
    List<Stage> stageList = new ArrayList<>();

    for (Object node : getDockingParentMap().values()) {
      if (node instanceof Stage) {
        stageList.add((Stage) node);
      }
    }

    return stageList;
  }

  public boolean isJava7() {
    return bJavaVersion7;
  }

  /**
   * Returns the SplitPane that owns the given node, or null when none is found.
   */
  protected SplitPane getParentSplitPane(Node node) {
    SplitPane parentSplitPane = null;
    boolean java7Runtime = CalveVikManager.getInstance().isJava7();

    //
    // Java 7: resolve the SplitPane through SplitPaneSkin.getSkinnable() on the parent;
    // otherwise: accept the parent if the node is a SplitPaneSkin-related class under a SplitPane
    //
    if (java7Runtime) {
      Node parentParentNode = node.getParent();

      try {
        Class clsSplitPaneSkin = Class.forName("com.sun.javafx.scene.control.skin.SplitPaneSkin");
        Method getSkinnableMethod = clsSplitPaneSkin.getMethod("getSkinnable");
        Object[] parameters = null;
        // Passing null parameters invokes the no-argument getSkinnable on the parent. Any
        // reflective failure, including a parent that is not a SplitPaneSkin, is swallowed and
        // leaves the result null.
        parentSplitPane = (SplitPane) getSkinnableMethod.invoke(parentParentNode, parameters);
      } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException |
        IllegalArgumentException | InvocationTargetException e) {
        // ignore
      }
    } else {
      Node parentParentNode = node.getParent();

      // Both tests must hold: a node whose class name contains SplitPaneSkin but whose parent is
      // not a SplitPane yields null.
      if ((node.getClass().getName().contains("SplitPaneSkin"))
        && (parentParentNode instanceof SplitPane)) {
        parentSplitPane = (SplitPane) parentParentNode;
      }
    }

    return parentSplitPane;
  }

  //
  // member variables
  //
  private final HashMap<DockingBase, Object> dockingBaseParentMap       = new HashMap<>();
  /**
   * Maps each docking pane to its parent object; for floating and top-level windows that parent is
   * the Stage.
   */
  private final HashMap<DockingPane, Object> dockingParentMap           = new HashMap<>();
  private final HashMap<String, Pane>        dragPaneMap                = new HashMap<>();
  /**
   * Synchronized, unlike the plain HashMaps around it.
   */
  private final List<DockingPane>            dockingPaneList            = Collections.synchronizedList(new ArrayList<DockingPane>());
  private final HashMap<String, Tab>         tabMap                     = new HashMap<>();
  private Pane                               dragPane;
  private Stage                              dragStage;
  private static CalveVikManager     instance;
  /**
   * Static, yet set by the private constructor, so they hold values only once getInstance has run.
   */
  private static boolean                     bJavaVersion7;
  private static ProductVersion              javaVersion;
}
