/*
 * A small JavaFX application that builds a sample docking layout in the primary stage and saves it
 * to XML when that window closes. The first tab of the root DockingPane holds a split of two
 * ordinary tab panes. Four plain panes and then two nested DockingPanes are added as further tabs
 * of the same tab pane. Saving goes through DockingPane.savePersistence, and makeAnotherStage
 * loads a saved layout into a new pane and stage.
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

public class DockingTest extends Application
{
	/**
	 * Must run before primaryStage is shown, because start only shows what this method sets up.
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
		tabPane1.getTabs().addAll(new Tab[]{tab1, tab2});
		
		TabPane tabPane2 = new TabPane();
		tabPane2.setPrefSize(400, 500);
		tabPane2.getStyleClass().add("floating");
		Tab tab3 = new Tab("tab3");
		Tab tab4 = new Tab("tab4");
		tab3.setContent(new Button("ASAAAAAAAAj"));
		tab4.setContent(new Button("button4"));
		tabPane2.getTabs().addAll(new Tab[]{tab3, tab4});
		
		SplitPane sp = new SplitPane();
		sp.getItems().addAll(new Node[] {tabPane1, tabPane2});
		pane.getChildren().add(sp);
		pane.setPrefSize(800, 500);
		DockingPane dockingPane = new DockingPane();
		// initContent returns the tab pane it created, and every later addToTabPane call targets
		// that pane, so all the tabs sit side by side.
		TabPane dockingTabPane = dockingPane.initContent(pane, "non-docking tab1");
		dockingPane.setDisposable(false);
		primaryStage.setScene(new Scene(dockingPane, 800, 500));
		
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
		
		// Each nested DockingPane starts with a single tab of its own and a preferred size of 300
		// by 400 before it is placed as a tab of the root pane.
		final DockingPane dockingPane2 = new DockingPane();
		dockingPane2.initContent(pane6, "docking tab6");
		dockingPane2.setPrefSize(300, 400);
		final DockingPane dockingPane3 = new DockingPane();
		dockingPane3.initContent(pane7, "docking tab7");
		dockingPane3.setPrefSize(300, 400);
		
		dockingPane.addToTabPane(dockingTabPane, dockingPane2, "docking pane tab6");
		dockingPane.addToTabPane(dockingTabPane, dockingPane3, "docking pane tab7");
		
		primaryStage.setResizable(true);
		primaryStage.setTitle("Docking Framework Test");
		
		primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>()
				{
					@Override
					public void handle(WindowEvent event)
					{
						// Saves the root pane's layout to a fixed Windows path each time the
						// primary window is asked to close.
						dockingPane.savePersistence("C:\\temp\\abc.xml");
					}
				});	
	}
	
	private void makeAnotherStage(Stage primaryStage)
	{
		DockingPane abcPane = new DockingPane();
		// Reads the file written by the close handler above, so the saved layout exists only after
		// the primary window has been closed at least once.
		abcPane.loadPersistence("C:\\temp\\abc.xml");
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
