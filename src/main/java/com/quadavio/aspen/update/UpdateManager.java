/*
 * Runs a JavaFX program that asks whether a newer product version exists for a given version and
 * release type, then shows or prints the answer. start parses the arguments and reads two per-user
 * preferences, a monthly flag and the last check time, to decide whether to run at all. initStage
 * then builds a "checking" window and retrieveWebInfo runs an UpdateRetrievalTask on a
 * single-thread executor. A listener on the task's state replaces the window contents with a "no
 * update" or "new version" view. When the third argument is false (background mode), the window
 * stays hidden unless an update is found, the method waits up to 30 seconds for the task, and
 * other outcomes end the process.
 */
package com.quadavio.aspen.update;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class UpdateManager extends Application
{
    /**
     * Preference key for the monthly flag; the stored key is this exact string, so changing it
     * would lose saved settings.
     */
    private static String MONTHLY_NOTIFY = "MONTHLY_NITIFY";
    /**
     * Preference key holding epoch milliseconds of the last check that offered an update.
     */
    private static String LAST_UPDATE_CHECK_TIME = "LAST_UPDATE_CHECK_TIME";
    /**
     * One week in milliseconds, 604,800,000, which still fits in an int.
     */
    private static long Weekly_Time_Denominator = 1000 * 60 * 60 * 24 * 7;
    /**
     * Thirty days is 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647), so the 1000L makes
     * the product long.
     */
    private static long Monthly_Time_Denominator = 1000L * 60 * 60 * 24 * 30;	// Not a valid int value, treat as long value	
	
	private static final String CHECKING_MESSAGE = "Checking for updates";
    private static final String NO_NEED_UPDATE_MESSAGE = "Your PowerNavigator installation is up to date. ";
    private static final String FAILED_TO_RETRIEVE_MESSAGE = "Update failure - could not connect to update server. ";
    private static final String NEW_VERSION_AVAILABLE_MESSAGE = "   New Version of PowerNavigator Available  ";
    private static final String NO_UPDATE_AVAILABLE_MESSAGE = "   No Update Available  ";
    private static final String DO_NOT_CHECK_AGAIN_FOR_A_MONTH = "Do not check again for a month. ";
	private static final String HEADER_STYLE = "-fx-font-size: 14pt; -fx-background-color: lightskyblue; -fx-text-fill: black;";
	private static final String BODY_STYLE = "-fx-font-size: 14pt; ";
    private static final String HYPERLINK_STYLE = "-fx-font-size: 14pt; -fx-text-fill: #0076a3;";
    private static final String HEADER_BACKGROUND = "-fx-fill: lightblue; -fx-background-color: lightskyblue;";
    private static final String BUTTON_STYLE = "-fx-font-size: 14pt; -fx-border-color:rgb(43,132,222); -fx-border-width:2; -fx-border-radius:2;";
    
    private ProductVersion userVersion;
    private AspenReleaseType releaseType;    
    /**
     * Set from the optional third argument; true means the window is shown at once and
     * retrieveWebInfo does not block.
     */
    private boolean bCheckOnDemand = true;
    
    private Preferences prefs;
    private boolean monthlyNotifyFrequency;         // Setting from preference file
    /**
     * Both are filled in by the task's state listener and later read by notifyUser,
     * getUpdateContent and openUpdateSite.
     */
    private String updateLink;
    private UpdateAction finalAction;
    
    private Label title = new Label();              // First line of Dialog
    private Label installedLabel = new Label();     // Middle line of Dialog
    /**
     * Its children are swapped out by notifyNoUpdate and notifyUser, so the progress bar and
     * cancel button disappear once a result arrives.
     */
    private  VBox contentBox = new VBox(15);        // Contains rest of the dialog box
    
    /**
     * Shared by both result views and only added to a scene there; its handler is installed early
     * by initStage.
     */
    private Button okButton = new Button("   OK    ");
    private Button cancelButton = new Button("Cancel");
    private ProgressBar progressBar = new ProgressBar(-1.0F);   // Negative value to enable indeterminate mode
    
    /**
     * Kept as a field so the Cancel handler can reach the running task.
     */
    private UpdateRetrievalTask task;
    /**
     * Assigned in retrieveWebInfo; the OK and close handlers call shutdownNow on it.
     */
    private ExecutorService executor;
    
    /**
     * launch passes args on, and start reads them back as the unnamed parameters.
     */
    public static void main(String[] args) {
       launch(args);
    }

    @Override
	public void start(final Stage stage)
	{       
        System.out.println("UpdateManager getParameters() - " + this.getParameters().getUnnamed().toString());
        
        List<String> params = this.getParameters().getUnnamed();
        int paramsSize = params.size();
        // Fewer than two arguments ends the program with status 0 through exitOnUsageError.
        if (params == null || paramsSize < 2) {
            exitOnUsageError();
        }
        try {
            userVersion = new ProductVersion(params.get(0));
            if (!userVersion.isValid())
                exitOnUsageError();
            // The argument is lowercased first, so it matches only a constant whose name is that
            // lowercase text, e.g. "General" becomes "general"; an unknown name throws and lands
            // in the catch below.
            releaseType = Enum.valueOf(AspenReleaseType.class, params.get(1).toLowerCase());            
            // parseBoolean yields true only for "true", so any other third argument, such as
            // "yes", selects background mode.
            if (paramsSize >= 3)
                bCheckOnDemand = Boolean.parseBoolean(params.get(2).toLowerCase());
        } catch (Exception e) {
            System.out.println("UpdateManager got exception. " + e.getMessage());
            System.out.println(e.getStackTrace());
            exitOnUsageError();
        }              
        
                
        // Defaults to 0 so that, if the preferences cannot be read, diff equals the current time
        // and both intervals count as elapsed.
        long lastUpdateCheckTime = 0L;
        try {        
            // Per-user preference node tied to this class's package, shared by every run of the
            // program for that user.
            prefs = Preferences.userNodeForPackage(this.getClass());
            monthlyNotifyFrequency = prefs.getBoolean(MONTHLY_NOTIFY, false); 
            lastUpdateCheckTime= prefs.getLong(LAST_UPDATE_CHECK_TIME, 0L);
        } catch (Exception e) {
            System.out.println("UpdateManager got exception. (Fetching prefs) " + e.getMessage());
            System.out.println(e.getStackTrace());
        }
        
        Date now = new Date();
        // Example: a last check three days ago gives diff 259,200,000 ms, and 259,200,000 /
        // 604,800,000 is 0 in long division, so a weekly run does not notify.
        long diff = now.getTime() - lastUpdateCheckTime;
        boolean bNotify = false;
        // abs on the quotient also triggers when the stored time lies a full interval or more in
        // the future, e.g. diff of minus eight days gives -1, abs 1.
        if (monthlyNotifyFrequency) {
            bNotify = (Math.abs(diff / Monthly_Time_Denominator) >= 1);            
        } else {
            bNotify = (Math.abs(diff / Weekly_Time_Denominator) >= 1);            
        }
        
        // On-demand runs always check; background runs exit quietly until the chosen interval has
        // passed.
        if(!bCheckOnDemand && !bNotify) {
            System.out.println("It's not time to check Power Navigator update information. Exit UpdateManager. ");
            System.exit(0);
        } else {
            // initStage must run first, because the result views rebuild the title, installedLabel
            // and contentBox it sets up, and on-demand mode needs the window visible before the
            // wait.
            initStage(stage);
            retrieveWebInfo(stage);
        }
	}
    
    /**
     * Prints usage and exits with status 0, the same code as a normal finish.
     */
    private void exitOnUsageError() 
    {
        System.out.println("Input arguments not right. Please check PowerNavigator UpdateManager usage.");
        System.out.println("----------------------------------------------------------------------");
        System.out.println("usage: UpdateManager.exe versionNumber releaseType [showAllDialogs] ");
        System.out.println("  - versionNumber:   major.minor[.build[.revision]] or major.minor[.build[_revision]] ");
        System.out.println("  - releaseType:     general | branch_5_1 | thor | dpm | computing ");
        System.out.println("  - showAllDialogs:  true | false ");
        System.out.println("\n----------------------------------------------------------------------\n");
        System.exit(0);
    }
    
    // Start the retrieval task, then check if the task is running/done to set result information
    private void retrieveWebInfo(final Stage stage) {        
        // A final local copy lets the anonymous listener use it; the field copy serves the Cancel
        // button.
        final UpdateRetrievalTask task = new UpdateRetrievalTask(userVersion, releaseType);
        this.task = task;
        // Called on every state change; SCHEDULED and RUNNING fall through untouched, and only the
        // terminal states pick a view.
        task.stateProperty().addListener(new InvalidationListener() {            
            @Override
            public void invalidated(Observable arg0) {
                Worker.State state = task.getState();
                // Cancelling from the button or the 30-second timeout both end up reported as a
                // connection failure.
                if (Worker.State.CANCELLED == state || Worker.State.FAILED == state) {
                    System.out.println("Failed to retrieve update information from Quadavio website. currentState: " + state);
                    popupNotifyNoUpdateDialog(stage, true);
                } else if (Worker.State.SUCCEEDED == state) {
                    
                    UpdateRetrievalResult result = task.getValue();
                    if(result == null) {
                        System.out.println("UpdateRetrievalTask succeeded, but result is null");                        
                        popupNotifyNoUpdateDialog(stage, true);
                        return;
                    }
                    updateLink = result.getUpdateLink();
                    finalAction = result.getUpdateAction();
                    // A missing link, a missing action or the none action all count as "up to
                    // date".
                    if (updateLink == null || finalAction == null || finalAction == UpdateAction.none) {
                        popupNotifyNoUpdateDialog(stage, false);
                    } else {
                        // Only this branch records the check time, so a background run that finds
                        // nothing or fails does not postpone the next check.
                        popupNotifyUserDialog(stage);
                        
                        // Update the last time to pref file
                        Date now = new Date();
                        try {
                            prefs.putLong(LAST_UPDATE_CHECK_TIME, now.getTime());                                    
                        } catch (Exception e) {
                            System.out.println("UpdateManager got exception. (Updating last update) " + e.getMessage());
                            System.out.println(e.getStackTrace());
                        }
                    }
                }
            }
        });

        // A new single-thread executor per call; the worker thread runs the task off the JavaFX
        // thread.
        executor = Executors.newSingleThreadExecutor();
        executor.submit(task);
        
        // Only background mode waits here; on-demand mode returns at once, leaving the window
        // responsive.
        if (!bCheckOnDemand) {
            try {
                // Wait until task is done, or cancelled after timeout
                int count = 0;
                while(true) {
                    if(task.isDone()) {
                        break;
                    }
                    if(++count >= 300) {
                        System.out.println("Checking for Update task timeout after 30 seconds. Cancel it. ");
                        // Cancelling moves the task to CANCELLED, so the state listener takes the
                        // failure path.
                        task.cancel();
                        break;
                    }
                    Thread.sleep(100);
                }                
            } catch (InterruptedException e) {
                System.out.println("Cancelled retrieving update information from Quadavio website. ");
            }
            // Done waiting
            executor.shutdown();
            try {
                // shutdown lets a running task finish, and this allows it up to 10 more seconds.
                executor.awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                System.out.println("Update failure - could not connect to update server. ");
            }
        }
    }

    /**
     * Builds the first window: a blue header bar with the status title, then the progress bar, the
     * installed version and a Cancel button.
     */
    private void initStage(Stage primaryStage) {
        title.setText(CHECKING_MESSAGE);
        title.setStyle(HEADER_STYLE);     
        title.setAlignment(Pos.BASELINE_CENTER);        
        HBox headerBox = new HBox();
        headerBox.getChildren().add(title);
        headerBox.setStyle(HEADER_BACKGROUND); 
        // Letting the title grow to the full header width is what makes its centred text centre
        // across the bar.
        HBox.setHgrow(title, Priority.ALWAYS);
        headerBox.setPadding(new Insets(5.0));        

        progressBar.setPrefWidth(400.0);
        
        installedLabel.setText("Installed version: " + userVersion.getVersion());
        installedLabel.setAlignment(Pos.BASELINE_LEFT);
        installedLabel.setStyle(BODY_STYLE);
        
        cancelButton.setAlignment(Pos.BASELINE_RIGHT);
        StackPane btnPane = new StackPane();
        btnPane.getChildren().add(cancelButton);
        StackPane.setAlignment(cancelButton, Pos.BASELINE_RIGHT);
        
        contentBox.getChildren().addAll(progressBar, installedLabel, btnPane);
        contentBox.setPadding(new Insets(20));     

        VBox vbox = new VBox();
        vbox.getChildren().addAll(headerBox, contentBox);	
        VBox.setVgrow(contentBox, Priority.ALWAYS);	// The content area fillup whole pane

        primaryStage.setTitle("PowerNavigator Update");
        primaryStage.setScene(new Scene(vbox));
        cancelButton.setStyle(BUTTON_STYLE);
        // Handlers are wired here although okButton joins a scene only later in a result view.
        setOnOkAction();
        setOnCancelAction();
        setOnClosing(primaryStage);     // Stop the thread if closing
        
        // In background mode notifyNoUpdate or notifyUser calls show later, so a window appears
        // only when a result view is built.
        if (bCheckOnDemand) {
            primaryStage.show();            // Only show stage when checking on demand
        }
    }
    
    private void setOnOkAction() {
        okButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent arg0) {
                // OK ends the whole process, interrupting the worker if it is still running.
                executor.shutdownNow();
                System.exit(0);
            }
        });
    }
    
    private void setOnCancelAction() {        
        cancelButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent arg0) {
                // Cancel only stops the task; the window stays, and the listener then shows the
                // failure view.
                if (task != null)
                    task.cancel();
            }
        });

    }    
    
    /**
     * Closing the window ends the process and stops the worker rather than just hiding the stage.
     */
    private void setOnClosing(Stage stage) {
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent arg0) {
                executor.shutdownNow();
                System.exit(0);
            }
        });
    }    

    
    private void setTitle(String info) {  
        title.setText(info);        
    }      
    
    // Popup no update dialog box on UI thread
    private void popupNotifyNoUpdateDialog(final Stage stage, boolean bConnectionFailed) {
        // Only on-demand runs show a dialog for "no update" or failure. Background runs just print
        // the result, stop the worker and end the program, which has no window to close.
        if (bCheckOnDemand) {
            // The view change touches scene nodes, so it is queued onto the JavaFX application
            // thread.
            Platform.runLater(new Runnable() {            
                @Override
                public void run() {
                    notifyNoUpdate(stage, bConnectionFailed);
                }
            });
        } else {
            // Print to stdout
            if (bConnectionFailed)
                System.out.println(FAILED_TO_RETRIEVE_MESSAGE);
            else
                System.out.println(NO_NEED_UPDATE_MESSAGE);
            // Background mode has no window to keep open, so it stops the worker and exits with
            // status 0.
            executor.shutdownNow();
            System.exit(0);
        }
    }
    
    // Popup dialog box on UI thread
    private void popupNotifyUserDialog(final Stage stage) {    
        // Queued onto the JavaFX thread; in background mode this is the only path that shows a
        // window.
        Platform.runLater(new Runnable() {            
            @Override
            public void run() {
                notifyUser(stage);              
            }
        });
    }      
    
    /**
     * Replaces the checking view with a short message, the installed version and an OK button that
     * ends the program.
     */
    private void notifyNoUpdate(Stage primaryStage, boolean bConnectionFailed) {
        setTitle(NO_UPDATE_AVAILABLE_MESSAGE);
        
        Label label = new Label(NO_NEED_UPDATE_MESSAGE);
        if (bConnectionFailed) {
            label.setText(FAILED_TO_RETRIEVE_MESSAGE);
        }
        label.setStyle(BODY_STYLE);
        

        VBox vbox = new VBox(15);
        // installedLabel can have one parent only, so adding it here takes it out of its old place
        // in contentBox.
        vbox.getChildren().addAll(label, installedLabel);     
        VBox.setVgrow(vbox, Priority.ALWAYS);	// The label area fillup whole pane 
        
        StackPane pane = new StackPane();
        pane.getChildren().add(okButton);
        okButton.setStyle(BUTTON_STYLE);
        StackPane.setAlignment(okButton, Pos.BASELINE_RIGHT);

        contentBox.getChildren().removeAll();
        // setAll drops the progress bar and Cancel button, leaving only the message and OK.
        contentBox.getChildren().setAll(vbox,pane);
        primaryStage.setWidth(600.0);
        primaryStage.setHeight(220.0);	
        
        primaryStage.show();
    }

    /**
     * Shows the new-version view with a hint line, an optional link, the monthly check box and OK.
     */
    private void notifyUser(Stage primaryStage) {
        setTitle(NEW_VERSION_AVAILABLE_MESSAGE);       

        Label label = new Label("A new version of PowerNavigator is available for download. ");
        label.setStyle(BODY_STYLE);

        // For the contact action the label asks the user to check with a contact person and no
        // link follows.
        Label contentLabel = new Label(getUpdateContent());
        contentLabel.setStyle(BODY_STYLE);
        contentLabel.setAlignment(Pos.BASELINE_CENTER);     
        
        FlowPane flowPane = new FlowPane();
        flowPane.setPrefWrapLength(200.0);
        flowPane.getChildren().add(contentLabel);
        
        // Only the update action gets a clickable link; clicking it replaces this view with the
        // built-in browser.
        if (finalAction == UpdateAction.update) {
            Hyperlink link = new Hyperlink(this.updateLink);
            link.setStyle(HYPERLINK_STYLE);
            flowPane.getChildren().add(link);
            link.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent arg0) {
                    openUpdateSite(primaryStage);
                }
            });
        }
        
        Label label2 = new Label("for download link, new feature list, and supported devices.");
        label2.setStyle(BODY_STYLE);
        label2.setAlignment(Pos.BASELINE_CENTER);
        
        VBox vbox = new VBox();
        vbox.getChildren().addAll(label, flowPane, label2);
        
        CheckBox checkBox = new CheckBox(DO_NOT_CHECK_AGAIN_FOR_A_MONTH);
        // Starts from the saved setting, so the box shows whether monthly checking is already on.
        checkBox.setSelected(monthlyNotifyFrequency);   // Initial value from the setting in preference file
        checkBox.setStyle(BODY_STYLE);
        checkBox.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent arg0) {
                // Update the value to pref file
                try {
                    // Saved on each toggle, so the next background run uses the new interval even
                    // if the user closes the window.
                    prefs.putBoolean(MONTHLY_NOTIFY, checkBox.selectedProperty().get());                                    
                } catch (Exception e) {
                    System.out.println("UpdateManager got exception. (Updating notify setting) " + e.getMessage());
                    System.out.println(e.getStackTrace());
                }
            }
        });
        
        HBox checkBoxBox = new HBox(90.0);
        // Insets are top, right, bottom, left: 20 above and 20 on the right.
        checkBoxBox.setPadding(new Insets(20,20,0,0));

        checkBoxBox.getChildren().addAll(checkBox);     

        StackPane pane = new StackPane();
        pane.getChildren().add(okButton);
        okButton.setStyle(BUTTON_STYLE);
        StackPane.setAlignment(okButton, Pos.BASELINE_RIGHT);
        
        contentBox.getChildren().removeAll();
        VBox.setVgrow(vbox, Priority.ALWAYS);	// The label area fillup whole pane
        // setAll swaps in the message, check box and OK, dropping the progress bar and Cancel
        // button.
        contentBox.getChildren().setAll(vbox, checkBoxBox, pane);
        primaryStage.setWidth(600.0);
        primaryStage.setHeight(300.0);	
        
        primaryStage.show();
    }
    
    /**
     * Replaces the dialog's scene with a simple browser: an address field with a Go button above a
     * WebView that starts at updateLink.
     */
    private void openUpdateSite(final Stage primaryStage) {

        final WebView webView = new WebView();
        final WebEngine webEngine = webView.getEngine();
        webEngine.load(this.updateLink);

        // process page loading
        final TextField locationField = new TextField(this.updateLink);        

        // Keeps the address field in step when the page navigates or redirects.
        webEngine.locationProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                locationField.setText(newValue);
            }
        });

        EventHandler<ActionEvent> goAction = new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                webEngine.load(
                        locationField.getText().startsWith("http://") || locationField.getText().startsWith("https://")
                        ? locationField.getText()
                        : "http://" + locationField.getText());
            }
        };

        locationField.setOnAction(goAction);
        Button goButton = new Button("Go");
        // As the default button, Go fires on Enter; the field's own action handler covers Enter
        // too.
        goButton.setDefaultButton(true);
        goButton.setOnAction(goAction);
        
        HBox hBox = new HBox(5);
        hBox.setPadding(new Insets(5));
        hBox.getChildren().setAll(locationField, goButton);
        HBox.setHgrow(locationField, Priority.ALWAYS);

        VBox vBox = new VBox(5);
        vBox.getChildren().setAll(hBox, webView);
        VBox.setVgrow(webView, Priority.ALWAYS);

        // A new 950 × 1000 scene replaces the dialog's scene, so OK and the check box are no
        // longer reachable.
        primaryStage.setScene(new Scene(vBox, 950, 1000));
        // the dialog's width and height were set, so the stage takes the browser's size only on request
        primaryStage.sizeToScene();
        primaryStage.show();
    }
    
  
    /**
     * Builds the text shown before the link; any action other than update or contact yields an
     * empty string.
     */
    private String getUpdateContent() {
        StringBuilder sb = new StringBuilder();
        if (finalAction == UpdateAction.update) {
            sb.append("Please see "); 
        } else if (finalAction == UpdateAction.contact) {
            sb.append("Please check with your Quadavio contact person ");
        }

        return sb.toString();
    }    
}
