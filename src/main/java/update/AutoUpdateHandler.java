/*
 * Checks for a newer PowerNavigator release, either on user request or automatically, and shows
 * the result in a JavaFX stage. check reads the saved interval and last check time from user
 * Preferences, and an automatic check stops unless a week (or a month, if chosen) has passed. It
 * then builds the stage and runs an UpdateRetrievalTask on a single-thread executor. A listener on
 * the task state picks the outcome and swaps the stage content via Platform.runLater. An automatic
 * check stays hidden unless an update is found, and a watchdog thread cancels it if it runs too
 * long.
 */
package update;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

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
import javafx.scene.Node;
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

public class AutoUpdateHandler {
	
	/**
	 * Preference key names; stored values are found under these exact strings, so changing one
	 * makes earlier saved settings unreachable.
	 */
	private static String MONTHLY_NOTIFY = "MONTHLY_NITIFY";
	private static String LAST_UPDATE_CHECK_TIME = "LAST_UPDATE_CHECK_TIME";
	/**
	 * One week in milliseconds, 604,800,000; the long suffix on the last factor makes the final
	 * product a long.
	 */
	private static long Weekly_Time_Denominator = 7 * 24 * 3600 * 1000l;
	/**
	 * 30 days is 2,592,000,000 ms, above the int maximum, so the last multiplication must be done
	 * in long through the 1000l factor.
	 */
	private static long Monthly_Time_Denominator = 30 * 24 * 3600 * 1000l;
	private static final String CHECKING_MESSAGE = "Checking for updates";
	private static final String NO_NEED_UPDATE_MESSAGE = "Your PowerNavigator installation is up to date. ";
	private static final String FAILED_TO_RETRIEVE_MESSAGE = "Update failure - could not connect to update server. ";
	private static final String NEW_VERSION_AVAILABLE_MESSAGE = "   New Version of PowerNavigator Available  ";
	private static final String NO_UPDATE_AVAILABLE_MESSAGE = "   No Update Available  ";
	private static final String DO_NOT_CHECK_AGAIN_FOR_A_MONTH = "Do not check again for a month. ";

	// CSS Styles
	private static final String HEADER_STYLE = "-fx-font-size: 14pt; -fx-background-color: lightskyblue; -fx-text-fill: black;";
	private static final String BODY_STYLE = "-fx-font-size: 14pt; ";
	private static final String HYPERLINK_STYLE = "-fx-font-size: 14pt; -fx-text-fill: #0076a3;";
	private static final String HEADER_BACKGROUND = "-fx-fill: lightblue; -fx-background-color: lightskyblue;";
	private static final String BUTTON_STYLE = "-fx-font-size: 14pt; -fx-border-color:rgb(43,132,222); -fx-border-width:2; -fx-border-radius:2;";

	private ProductVersion userVersion;
	private AspenReleaseType releaseType;
	/**
	 * True for a user-requested check, false for an automatic one; it decides whether the stage is
	 * shown at once, whether a too-early check is skipped and whether a watchdog thread runs.
	 */
	private boolean bCheckOnDemand = true;
	private Preferences prefs;
	/**
	 * Read from prefs in check; true selects the 30-day interval instead of 7 days and also seeds
	 * the dialog's checkbox.
	 */
	private boolean monthlyNotifyFrequency;
	/**
	 * Set from the task's result in the state listener before notifyUser and getUpdateContent read
	 * them.
	 */
	private String updateLink;
	private UpdateAction finalAction;

	// UI
	private Label title = new Label();
	private Label installedLabel = new Label();
	/**
	 * Reused by every view: initStage fills it with the progress view, and the notify methods
	 * replace its children.
	 */
	private VBox contentBox = new VBox(15);
	private Button okButton = new Button("   OK    ");
	private Button cancelButton = new Button("Cancel");
	/**
	 * -1 makes the bar indeterminate while the task runs.
	 */
	private ProgressBar progressBar = new ProgressBar(-1);

	/**
	 * Kept so the Cancel button can cancel the running retrieval; null until retrieveWebInfo runs.
	 */
	private UpdateRetrievalTask task;
	/**
	 * Created per check in retrieveWebInfo; OK, window close, the watchdog and the automatic
	 * no-update path all shut it down.
	 */
	private ExecutorService executor;
	
	public AutoUpdateHandler(ProductVersion aspenVersion, AspenReleaseType releaseType, boolean bUserCheck) {
		userVersion = aspenVersion;
		this.releaseType = releaseType;
		bCheckOnDemand = bUserCheck;
	}

	/**
	 * Entry point; it must run on the JavaFX application thread because it creates a Stage.
	 */
	public void check() {
		long lastUpdateCheckTime = 0;

		try {
			// A failure here leaves both settings at their defaults, weekly and time 0, so an
			// automatic check goes ahead.
			prefs = Preferences.userNodeForPackage(this.getClass());
			monthlyNotifyFrequency = prefs.getBoolean(MONTHLY_NOTIFY, false);
			lastUpdateCheckTime = prefs.getLong(LAST_UPDATE_CHECK_TIME, 0);
		} catch (Exception e) {
			System.out.println("UpdateManager got exception. (Fetching prefs) " + e.getMessage());
			System.out.println(e.getStackTrace());
		}
		Date now = new Date();

		// we want to check once every week, once every month should be fine
		// based on the user's choice.
		long diff = now.getTime() - lastUpdateCheckTime;
		boolean bNotify = false;
		// Integer division counts whole periods since the last check: 8 days gives 8/7 = 1 and
		// notifies, 6 days gives 0 and does not. A never-stored time of 0 gives a huge difference,
		// so the first check notifies; abs also lets a stored time more than a period in the
		// future trigger one.
		if (monthlyNotifyFrequency) {
			bNotify = Math.abs(diff / Monthly_Time_Denominator) >= 1;
		} else {
			bNotify = Math.abs(diff / Weekly_Time_Denominator) >= 1;
		}

		// An on-demand check ignores the interval and always proceeds.
		if (!bCheckOnDemand) {
			// automatic check, and it has not been a week or a month yet.
			if (!bNotify) {
				System.out.println("It's not time to check Power Navigator update information. Exit UpdateManager. ");
				return;
			}
		}
		
		// The stage is built before the task starts so the listener has a stage to fill.
		Stage stage = new Stage();
		initStage(stage);
		retrieveWebInfo(stage);
	}

	// Asynchronous retrieve Update Info.
	private void retrieveWebInfo(final Stage stage) {
		// run the retrieval task on a single threaded executor
		final UpdateRetrievalTask task = new UpdateRetrievalTask(userVersion, releaseType);
		// Stored in the field so the Cancel button handler can reach it.
		this.task = task;
		// Task state changes are delivered on the JavaFX application thread; only the terminal
		// states CANCELLED, FAILED and SUCCEEDED act, the others fall through.
		InvalidationListener TaskStateInvalidationListener = new InvalidationListener() {
			@Override
			public void invalidated(Observable observable) {
				Worker.State state = task.getState();
				// A cancel from the Cancel button or the watchdog, or an exception in the task, is
				// shown as a connection failure.
				if(state == Worker.State.CANCELLED || state == Worker.State.FAILED) {
					System.out.println("Failed to retrieve update information from Quadavio website. currentState: " + state);
					popupNotifyNoUpdateDialog(stage, true);
				} else if (state == Worker.State.SUCCEEDED) {
					
					UpdateRetrievalResult result = task.getValue();
					if (result == null) {
						System.out.println("UpdateRetrievalTask succeeded, but result is null");
						popupNotifyNoUpdateDialog(stage, true);
					} else {
						updateLink = result.getUpdateLink();
						finalAction = result.getUpdateAction();
						// A missing link or action, or the action none, means up to date rather
						// than a failure.
						if (updateLink == null || finalAction == null || finalAction == UpdateAction.none) {
							popupNotifyNoUpdateDialog(stage, false);
						} else {
							popupNotifyUserDialog(stage);
							
							// The last check time is stored only when an update is offered, so
							// after any other outcome the next automatic check runs again at once.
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
			}
		};
		// The listener is attached before submission so no state change is missed.
		task.stateProperty().addListener(TaskStateInvalidationListener);
		
		// A new executor per check; its single thread runs just this task.
		this.executor = Executors.newSingleThreadExecutor();
		executor.submit(task);
		
	// Automatic mode polls on a background thread: 300 × 100 ms = 30 s, then it cancels.
	// Shutdown waits up to 10 s more, so about 40 s in all.
	if (!bCheckOnDemand) {
		// automatic update has no user dialog but only time out thread.
		Thread timeoutThread = new Thread(new Runnable() {
			@Override
			public void run() {
			// Polls every 100 ms; if the task finishes first the loop ends and the executor is
			// still shut down below.
			try {
				int count = 0;
				while (!task.isDone()) {
					count++;
					if (count >= 300) {
						System.out.println("Checking for Update task timeout after 30 seconds. Cancel it. ");
						task.cancel();
						break;
					}
					Thread.sleep(100);
				}
			} catch (InterruptedException e1) {
				System.out.println("Cancelled retrieving update information from Quadavio website. ");
			}
			// Reached after the task finished or was cancelled, and also after an interrupt.
			executor.shutdown();
			try {
				executor.awaitTermination(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				System.out.println("Update failure - could not connect to update server. ");
			}
			}
		});
		// Daemon so a stalled check never keeps the JVM alive on exit.
		timeoutThread.setDaemon(true);
		timeoutThread.start();
		}
	}

	/**
	 * Builds the checking view and wires the OK, Cancel and close handlers; the OK button is
	 * placed only later by the notify methods.
	 */
	private void initStage(final Stage primaryStage) {
		// Initialize the stage
		title.setText(CHECKING_MESSAGE);
		title.setStyle(HEADER_STYLE);
		title.setAlignment(Pos.BASELINE_CENTER);
		HBox headerBox = new HBox();
		headerBox.getChildren().add(title);
		headerBox.setStyle(HEADER_BACKGROUND);
		HBox.setHgrow(title, Priority.ALWAYS);
		headerBox.setPadding(new Insets(5));

		progressBar.setPrefWidth(400);
		installedLabel.setText("Installed version: " + userVersion.getVersion());
		installedLabel.setAlignment(Pos.BASELINE_LEFT);
		installedLabel.setStyle(BODY_STYLE);
		cancelButton.setAlignment(Pos.BASELINE_RIGHT);
		StackPane pane = new StackPane();
		pane.getChildren().add(cancelButton);
		StackPane.setAlignment(cancelButton, Pos.BASELINE_RIGHT);
		// These children are replaced wholesale by notifyNoUpdate or notifyUser when the task
		// ends.
		contentBox.getChildren().addAll(progressBar, installedLabel, pane);
		contentBox.setPadding(new Insets(20));
		VBox vbox = new VBox();
		vbox.getChildren().addAll(headerBox, contentBox);
		VBox.setVgrow(contentBox, Priority.ALWAYS);

		primaryStage.setTitle("PowerNavigator Update");
		primaryStage.setScene(new Scene(vbox));
		this.setOnClosing(primaryStage);
		this.setOnOkAction(primaryStage);
		this.setOnCancelAction();
		cancelButton.setStyle(BUTTON_STYLE);
		if (bCheckOnDemand) {
			// this stage is only explictly shown if user only asks for checking
			primaryStage.show();
		}
	}

	private void setOnCancelAction() {
		cancelButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Null only before retrieveWebInfo runs; cancelling drives the state listener to
				// CANCELLED, which shows the failure view.
				if(task != null) {
					task.cancel();
				}
				System.out.println("Cancel Update Check. ");
			}
		});
	}

	private void setOnOkAction(final Stage primaryStage) {
		okButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// shutdownNow interrupts the task if it is still running, then the stage closes.
				executor.shutdownNow();
				primaryStage.close();
			}
		});
	}

	// When client clicks on close window button.
	private void setOnClosing(Stage stage) {
		stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				System.out.println("close UpdateManager stage. ");
				// Stops the executor and its task; the window still closes because the event is
				// not consumed.
				executor.shutdownNow();
			}
		});
	}

	// /////////////////////////////////////////////////////
	// Change the title to inform user of the finished check
	private void setTitle(String info) {
		title.setText(info);
	}

	/**
	 * Routes a no-update or failure outcome: on demand it shows a view via runLater, automatically
	 * it only logs and stops the executor, leaving the stage hidden.
	 */
	private void popupNotifyNoUpdateDialog(final Stage stage, final boolean bConnectionFailed) {
		if (bCheckOnDemand) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					notifyNoUpdate(stage, bConnectionFailed);
				}
			});
		} else {
			if (bConnectionFailed) {
				System.out.println(FAILED_TO_RETRIEVE_MESSAGE);
			} else {
				System.out.println(NO_NEED_UPDATE_MESSAGE);
			}
			// No dialog for automatic update, only stop the executor.
			executor.shutdownNow();
		}
	}

	/**
	 * Used in both modes, so an automatic check reveals the stage only when an update is offered.
	 */
	private void popupNotifyUserDialog(final Stage stage) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				notifyUser(stage);
			}
		});
	}

	/////////////////////////////////////////
	// The content when there is no need to update.
	private void notifyNoUpdate(final Stage primaryStage, boolean bConnectionFailed) {
		// bConnectionFailed picks the body text: true for a cancelled, failed or null-result task,
		// false for a reachable server reporting no update.
		setTitle(NO_UPDATE_AVAILABLE_MESSAGE);

		Label label = new Label(NO_NEED_UPDATE_MESSAGE);
		if(bConnectionFailed) {
			label.setText(FAILED_TO_RETRIEVE_MESSAGE);
		} 
		label.setStyle(BODY_STYLE);

		VBox vbox = new VBox(15);
		// Adding installedLabel here takes it out of contentBox, since a node has one parent;
		// setAll then swaps in the new view.
		vbox.getChildren().addAll(label, installedLabel);
		VBox.setVgrow(vbox, Priority.ALWAYS);

		StackPane pane = new StackPane();
		pane.getChildren().add(okButton);
		okButton.setStyle(BUTTON_STYLE);
		StackPane.setAlignment(okButton, Pos.BASELINE_RIGHT);

		contentBox.getChildren().removeAll();
		contentBox.getChildren().setAll(vbox, pane);
		primaryStage.setWidth(600);
		primaryStage.setHeight(220);
		primaryStage.show();
	}

	// The user notification dialog with the action(Update || software contact
	// remark) content.
	private void notifyUser(final Stage primaryStage) {
		// finalAction is update or contact here, since the listener sends none to notifyNoUpdate.
		setTitle(NEW_VERSION_AVAILABLE_MESSAGE);

		Label label1 = new Label("A new version of PowerNavigator is available for download. ");
		label1.setStyle(BODY_STYLE);

		// Add the content
		Label label2 = new Label(getUpdateContent());
		label2.setStyle(BODY_STYLE);
		label2.setAlignment(Pos.BASELINE_CENTER);

		FlowPane flowPane = new FlowPane();
		flowPane.setPrefWrapLength(200);
		flowPane.getChildren().add(label2);
		// Only the update action gets a clickable link; contact shows just the lead-in text.
		if (finalAction == UpdateAction.update) {
			Hyperlink link = new Hyperlink(updateLink);
			link.setStyle(HYPERLINK_STYLE);
			flowPane.getChildren().add(link);
			link.setOnAction(new EventHandler<ActionEvent>() {
				@Override
				public void handle(ActionEvent event) {
					openUpdateSite(primaryStage);
				}
			});
		}

		Label label3 = new Label("for download link, new feature list, and supported devices.");
		label3.setStyle(BODY_STYLE);
		label3.setAlignment(Pos.BASELINE_CENTER);

		VBox vbox1 = new VBox();
		vbox1.getChildren().addAll(label1, flowPane, label3);

		CheckBox checkBox = new CheckBox(DO_NOT_CHECK_AGAIN_FOR_A_MONTH);
		// reflect the saved notify frequency.
		checkBox.setSelected(monthlyNotifyFrequency);
		checkBox.setStyle(BODY_STYLE);
		// Writes the choice at once, so the interval used by the next automatic check changes even
		// if the dialog is closed without OK.
		checkBox.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				try {
					prefs.putBoolean(MONTHLY_NOTIFY, checkBox.selectedProperty().get());
				} catch (Exception e) {
					System.out.println("UpdateManager got exception. (Updating notify setting) " + e.getMessage());
					System.out.println(e.getStackTrace());
				}
			}
		});

		HBox hbox2 = new HBox(90);
		hbox2.setPadding(new Insets(20, 20, 0, 0));
		hbox2.getChildren().addAll(checkBox);

		StackPane pane = new StackPane();
		pane.getChildren().add(okButton);
		okButton.setStyle(BUTTON_STYLE);
		StackPane.setAlignment(okButton, Pos.BASELINE_RIGHT);

		contentBox.getChildren().removeAll();
		VBox.setVgrow(vbox1, Priority.ALWAYS);
		contentBox.getChildren().setAll(vbox1, hbox2, pane);
		primaryStage.setWidth(600);
		primaryStage.setHeight(300);
		primaryStage.show();
	}

	/**
	 * Replaces the dialog's scene on the same stage with a small browser opened at updateLink.
	 */
	private void openUpdateSite(final Stage primaryStage) {
		WebView webView = new WebView();
		final WebEngine webEngine = webView.getEngine();
		webEngine.load(updateLink);

		final TextField locationField = new TextField(updateLink);
		// Keeps the address field in step with redirects and followed links.
		webEngine.locationProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				locationField.setText(newValue);
			}
		});
		EventHandler<ActionEvent> goAction = new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				webEngine.load(locationField.getText().startsWith("http://") || locationField.getText().startsWith("https://") ? locationField.getText() : "http://" + locationField.getText());
			}
		};
		locationField.setOnAction(goAction);
		Button goButton = new Button("Go");
		goButton.setDefaultButton(true);
		goButton.setOnAction(goAction);
		HBox hBox = new HBox(5);
		hBox.setPadding(new Insets(5));
		hBox.getChildren().setAll(locationField, goButton);
		HBox.setHgrow(locationField, Priority.ALWAYS);

		VBox vBox = new VBox(5);
		vBox.getChildren().setAll(hBox, webView);
		VBox.setVgrow(webView, Priority.ALWAYS);

		primaryStage.setScene(new Scene(vBox, 950, 1000));
		// the dialog's width and height were set, so the stage takes the browser's size only on request
		primaryStage.sizeToScene();
		primaryStage.show();
	}

	// Get the detail of the update info.
	private String getUpdateContent() {
		// Returns the lead-in sentence for the action; none yields an empty string.
		StringBuilder sb = new StringBuilder();
		if (finalAction == UpdateAction.update) {
			sb.append("Please see ");
		} else if (finalAction == UpdateAction.contact) {
			sb.append("Please check with your Quadavio contact person ");
		}
		return sb.toString();
	}
}
