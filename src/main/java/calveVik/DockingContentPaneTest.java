/*
 * Launches a demo window for DockingContentPane that mixes pane types. The root and one nested tab
 * are DockingContentPanes, while the other nested tab is a plain DockingPane, so both kinds can be
 * compared side by side. The first tab holds a SplitPane of two floating-style TabPanes and four
 * simple panes follow. The root is registered against the primary stage in CalveVikManager's
 * docking parent map.
 */
package calveVik;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class DockingContentPaneTest extends Application {

  private void init(Stage primaryStage) {
    Pane pane = new Pane();

    TabPane     tabPane1 = new TabPane();
    tabPane1.setPrefSize(400,500);
    tabPane1.getStyleClass().add(TabPane.STYLE_CLASS_FLOATING);
    Tab tab1 = new Tab("tab1");
    Tab tab2 = new Tab("tab2");
    tab1.setContent(new Button("kajdfkadlfjdkafj"));
    tab2.setContent(new Button("button2"));
    tabPane1.getTabs().addAll(tab1, tab2);

    TabPane     tabPane2 = new TabPane();
    tabPane2.setPrefSize(400,500);
    tabPane2.getStyleClass().add(TabPane.STYLE_CLASS_FLOATING);
    Tab tab3 = new Tab("tab3");
    Tab tab4 = new Tab("tab4");
    tab3.setContent(new Button("ASAAAAAAAAj"));
    tab4.setContent(new Button("button4"));
    tabPane2.getTabs().addAll(tab3, tab4);

    SplitPane sp = new SplitPane();
    sp.getItems().addAll(tabPane1, tabPane2);
    pane.getChildren().add(sp);
    pane.setPrefSize(800,500);

    DockingContentPane dockingPane = new DockingContentPane();
    // The TabPane returned here receives every later tab, and the root's tabMap lists each title
    // added to it.
    TabPane tp = dockingPane.initContent(pane, "non-docking tab1");
    // Non-disposable, so CalveVikManager.clear only clears this root and never disposes it.
    dockingPane.setDisposable(false);
    primaryStage.setScene(new Scene(dockingPane, 800.0, 500.0));

    Pane pane2 = new Pane();
    pane2.getChildren().add(new Button("Button 2"));
    dockingPane.addToTabPane(tp, pane2, "non-docking tab2");
    Pane pane3 = new Pane();
    pane3.getChildren().add(new Button("Button 3"));
    dockingPane.addToTabPane(tp, pane3, "non-docking tab3");
    Pane pane4 = new Pane();
    pane4.getChildren().add(new Button("Button 4"));
    dockingPane.addToTabPane(tp, pane4, "non-docking tab4");
    Pane pane5 = new Pane();
    pane5.getChildren().add(new Button("Button 5"));
    dockingPane.addToTabPane(tp, pane5, "non-docking tab5");

    Pane pane6 = new Pane();
    pane6.getChildren().add(new Button("Docking Button 6"));
    Pane pane7 = new Pane();
    pane7.getChildren().add(new Button("Docking Button 7"));

    DockingContentPane childDockingPaneTab1 = new DockingContentPane();
    childDockingPaneTab1.initContent(pane6, "docking tab6");
    childDockingPaneTab1.setPrefSize(300,400);
    // A plain DockingPane, unlike its sibling, so this tab has no list button or centre marker of
    // its own.
    DockingPane childDockingPaneTab2 = new DockingPane();
    childDockingPaneTab2.initContent(pane7, "docking tab7");
    childDockingPaneTab2.setPrefSize(300,400);

    dockingPane.addToTabPane(tp, childDockingPaneTab1, "docking pane tab6");
    dockingPane.addToTabPane(tp, childDockingPaneTab2, "docking pane tab7");

    // Makes getStageList report the primary stage, since the value stored is a Stage.
    CalveVikManager.getInstance().getDockingParentMap().put(dockingPane, primaryStage);
    primaryStage.setResizable(true);
    primaryStage.setTitle("Docking Framework Test");
  }

  @Override
  public void start(Stage primaryStage) throws Exception {
    init(primaryStage);
    primaryStage.show();
  }

  public static void main(String[] args) {
    launch(args);
  }
}
