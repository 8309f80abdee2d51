/*
 * JavaFX test program that builds a docking layout on the primary stage and saves it to an XML
 * file when that stage is asked to close. On each start it also loads that file into a second
 * stage, so the second window shows the layout as the previous run left it. start shows the
 * primary stage only after init has built the layout and opened the second stage.
 */
package calveVik;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * test application: saves the docking base persistence on closing and loads it into another stage on opening
 */
public class DockingBaseTest extends Application
{
    /**
     * Builds the tree bottom-up. A SplitPane holding two tab panes becomes the first content of
     * the outer docking pane, four plain panes and two nested docking panes are then added as its
     * tabs, and the outer pane is wrapped in a DockingBase.
     */
    private void init(Stage primaryStage)
    {
        Pane pane = new Pane();

        TabPane tabPane1 = new TabPane();
        tabPane1.setPrefSize(400, 500);
        tabPane1.getStyleClass().add("floating");
        Tab tab1 = new Tab("tab1");
        Tab tab2 = new Tab("tab2");
        tab1.setContent(new Button("kajdfkadlfjdkafj"));
        tab2.setContent(new Button("button2"));
        tabPane1.getTabs().addAll(tab1, tab2);

        TabPane tabPane2 = new TabPane();
        tabPane2.setPrefSize(400, 500);
        tabPane2.getStyleClass().add("floating");
        Tab tab3 = new Tab("tab3");
        Tab tab4 = new Tab("tab4");
        tab3.setContent(new Button("ASAAAAAAAAj"));
        tab4.setContent(new Button("button4"));
        tabPane2.getTabs().addAll(tab3, tab4);

        final SplitPane sp = new SplitPane();
        sp.getItems().addAll(tabPane1, tabPane2);
        pane.getChildren().add(sp);
        pane.setPrefSize(800, 500);

        DockingPane dockingPane = new DockingPane();

        TabPane dockingTabPane = dockingPane.initContent(pane, "non-docking tab1");

        dockingPane.setDisposable(true);

        Pane pane2 = new Pane();
        pane2.getChildren().add(new Button("Button 2"));
        dockingPane.addToTabPane(dockingTabPane, pane2, "non-docking tab2");

        Pane pane3 = new Pane();
        pane3.getChildren().add(new Button("Button 3"));
        dockingPane.addToTabPane(dockingTabPane, pane3, "non-docking tab3");

        Pane pane4 = new Pane();
        pane4.getChildren().add(new Button("Button 4"));
        dockingPane.addToTabPane(dockingTabPane, pane4, "non-docking tab4");

        Pane pane5 = new Pane();
        pane5.getChildren().add(new Button("Button 5"));
        dockingPane.addToTabPane(dockingTabPane, pane5, "non-docking tab5");

        Pane pane6 = new Pane();
        pane6.getChildren().add(new Button("Docking Button 6"));

        Pane pane7 = new Pane();
        pane7.getChildren().add(new Button("Docking Button 7"));

        DockingPane dockingPane2 = new DockingPane();
        dockingPane2.initContent(pane6, "docking tab6");
        dockingPane2.setPrefSize(300.0, 400.0);

        DockingPane dockingPane3 = new DockingPane();
        dockingPane3.initContent(pane7, "docking tab7");
        dockingPane3.setPrefSize(300.0, 400.0);

        dockingPane.addToTabPane(dockingTabPane, dockingPane2, "docking pane tab6");
        dockingPane.addToTabPane(dockingTabPane, dockingPane3, "docking pane tab7");

        dockingPane.setPrefSize(800.0, 600.0);

        DockingBase dockingBase = new DockingBase();
        dockingBase.initContent(dockingPane, "dockingPaneBase");

        CalveVikManager.getInstance().getDockingBaseParentMap().put(dockingBase, primaryStage);
        primaryStage.setScene(new Scene(dockingBase, 1200, 800));
        primaryStage.setResizable(true);
        primaryStage.setTitle("DockingBase Test");

        // The second stage is created and shown here, before start shows the primary stage, so it
        // reads the file before this run's close handler can overwrite it.
        makeAnotherStage(primaryStage);

        primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>()
        {
            @Override
            public void handle(WindowEvent event)
            {
                // Saving at the close request captures the layout after any changes made during
                // the session; the next run's makeAnotherStage reads this same file.
                dockingBase.savePersistence("C:\\temp\\dockingBase.xml");
            }
        });
    }

    private void makeAnotherStage(Stage primaryStage)
    {
        DockingBase abcPane = new DockingBase();
        // Loads into a fresh DockingBase that, unlike the primary one, is not registered in the
        // manager's stage map.
        abcPane.loadPersistence("C:\\temp\\dockingBase.xml");
        Scene scene = new Scene(abcPane, 800, 600);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();
    }


    @Override
    public void start(Stage primaryStage) throws Exception
    {
        init(primaryStage);
        primaryStage.show();
    }

    public static void main(String[] args)
    {
        launch(args);
    }
}
