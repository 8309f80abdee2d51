package display.monitorView;

import app.ApplicationManager;

import common.IDisposable;

import dataType.DualMap;

import display.pane.ToolTitlePane;
import display.systemDesignView.PowerMapManager;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.When;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import setup.DeviceUi;

import system.Device;
import system.FilterType;
import system.Phase;
import system.Rail;

public class MonitorViewsPane extends BorderPane implements IDisposable {

	// Holds the monitor views of the rails; its layout depends on the view
	// type selected in the monitor config.
	private Pane displayPane;

	// Rail and phase views that are shown in the monitor pane
	private DualMap<Rail, MonitorPane> railMap = new DualMap<>();
	private DualMap<Phase, MonitorPane> phaseMap = new DualMap<>();
	private HashMap<Rail, PhaseChangeListener> phaseListenerMap = new HashMap<>();

	private ListChangeListener<Rail> railListener;

	// The view type listener registered on the monitor config
	private InvalidationListener viewTypeListener;

	// A model of the user's choices for viewing fields, and formatting the views
	private MonitorConfig monitorConfig;

	// Header row of the small monitor view
	private HBox smallMonitorHeader;

	// Rectangle as background for the status pane, is across multiple small
	// monitor views
	private Rectangle smallMonitorStatusBgnd;

	// The display pane goes in here, allowing scrolling in case it is too
	// large
	private ScrollPane scrollPane = new ScrollPane();
	ToolTitlePane titlePane;

	public MonitorViewsPane() {
		initListeners();
		initDisplay();
	}

	private void initListeners() {
		railListener = new ListChangeListener<Rail>() {
			public void onChanged(Change<? extends Rail> change) {
				railsInvalidated(change);
			}
		};
		ApplicationManager.getInstance().getPowerSystem().getRails().addListener(railListener);
	}

	private void railsInvalidated(ListChangeListener.Change<? extends Rail> change) {
		while (change.next()) {
			// Permutations and updates leave the set of rails unchanged, so no views are rebuilt
			// for them.
			if (change.wasPermutated() || change.wasUpdated()) {
				continue;
			}
			// Removals are handled before additions. A replaced rail therefore gets its old view
			// taken down before a new one is made.
			removeRails(change.getRemoved());
			addRails(change.getAddedSubList());
		}
	}

	public void viewSelectedRails(List<Rail> railList) {
		// First clear all previous rails
		displayPane.getChildren().clear();

		// A small monitor view row does not have phase rows, but it adds its
		// own header to the top, and a tall background rectangle in the back
		monitorConfig.checkFiliterVisibility();
		monitorConfig.checkPlaceHolderVisibility();

		SmallMonitorPane firstSmall, lastSmall;
		firstSmall = lastSmall = null;
		if (railList.size() > 0) {
			for (Rail rail : railList) {
				try {
					MonitorPane monitorPane = railMap.getValue2(rail);
					// The header is added only while the display is still empty, so it is always
					// child 0 and sits above the first small row.
					if (monitorPane instanceof SmallMonitorPane && displayPane.getChildren().size() == 0) {
						firstSmall = (SmallMonitorPane) monitorPane;
						displayPane.getChildren().add(getSmallMonitorHeader(firstSmall));
					}
					displayPane.getChildren().add((Pane) monitorPane);
					displayPane.getChildren().add(makeSeparator());
					// ZilkerSingleMonitorPane rows are left out of phase expand and collapse.
					if (!(monitorPane instanceof ZilkerSingleMonitorPane)) {
						ToggleButton phaseOpenButton = monitorPane.getWidgets().createPhaseOpenControl();
						// The toggle state is kept on the pane, so each rail reopens its phase
						// rows as it was last left.
						if (phaseOpenButton.isSelected()) {
							expandPhaseView(rail);
						} else {
							collapsePhaseView(rail);
						}
					}
				} catch (Exception e) {
					StatusReporter.report(e);
				}
			}
			// Add back background for all small views - must be at the beginning
			// of the display pane in order to be in back of all of them
			if (firstSmall != null) {
				ObservableList<Node> children = displayPane.getChildren();
				// The display ends with a monitor pane and its separator, so the last pane sits at
				// size - 2. For example, header, pane, separator, pane, separator gives size 5,
				// and the last pane is at index 3.
				lastSmall = (SmallMonitorPane) children.get(children.size() - 2);
				Node smallMonitorBgnd = getSmallMonitorBgnd(firstSmall, lastSmall, railList.size());
				displayPane.getChildren().add(smallMonitorBgnd);
				// The rectangle is added last and then moved to index 0, so it is drawn behind
				// every small row. Its place among the children does not matter for layout because
				// it is unmanaged.
				smallMonitorBgnd.toBack();
			}
		}
	}

	private void viewTypeChanged() {
		// The container type depends on the view type, so all panes are rebuilt instead of moved.
		// Selected rails are shown if there are any; otherwise all system rails are shown.
		removeAllRails();
		setDisplayPane();
		List<Rail> systemRails = ApplicationManager.getInstance().getPowerSystem().getRails();
		addRails(systemRails);
		List<Rail> selectedRails = PowerMapManager.getInstance().getSelectedRails();
		if (selectedRails.size() > 0) {
			viewSelectedRails(selectedRails);
		} else {
			viewSelectedRails(systemRails);
		}
	}

	private void removeAllRails() {
		Rail[] railArray = railMap.values1().toArray(new Rail[0]);
		// Copy the rails first, because removeRails takes entries out of railMap while this list
		// is walked.
		List<Rail> rails = new ArrayList<Rail>(Arrays.asList(railArray));
		removeRails(rails);
		displayPane.getChildren().clear();
		// After this, setDisplayPane must run before any rail is added again.
		displayPane = null;
		// The rails remove above removes their own phases. There are no more
		// phases left to remove.
		railMap.clear();
		phaseMap.clear();
	}

	private void addRails(List<? extends Rail> rails) {
		SmallMonitorPane firstSmall, lastSmall;
		firstSmall = lastSmall = null;
		for (Rail rail : rails) {
			try {
				railMap.put(rail, makeNewRailPane(rail));
				MonitorPane monitorPane = railMap.getValue2(rail);
				// The header is added only while the display is still empty, so it is always child
				// 0 and sits above the first small row.
				if (monitorPane instanceof SmallMonitorPane && displayPane.getChildren().size() == 0) {
					firstSmall = (SmallMonitorPane) monitorPane;
					displayPane.getChildren().add(getSmallMonitorHeader(firstSmall));
				}
				displayPane.getChildren().add((Pane) monitorPane);
				displayPane.getChildren().add(makeSeparator());
				// One listener is kept per rail so removeRails can detach exactly that listener.
				phaseListenerMap.put(rail, new PhaseChangeListener(rail));
				rail.getPhases().addListener(phaseListenerMap.get(rail));
			} catch (Exception e) {
				StatusReporter.report(e);
			}
		}
		// Add back background for all small views - must be at the beginning
		// of the display pane in order to be in back of all of them
		if (firstSmall != null) {
			ObservableList<Node> children = displayPane.getChildren();
			lastSmall = (SmallMonitorPane) children.get(children.size() - 2);
			Node smallMonitorBgnd = getSmallMonitorBgnd(firstSmall, lastSmall, rails.size());
			displayPane.getChildren().add(smallMonitorBgnd);
			// The rectangle is added last and then moved to index 0, so it is drawn behind every
			// small row.
			smallMonitorBgnd.toBack();
		}
	}

	public void connectRailMonitorPane(Rail rail) {
		MonitorPane railMonitorPane = railMap.getValue2(rail);
		railMonitorPane.connect(rail.getReferencePhase());

		railMonitorPane.getWidgets().createPhaseOpenControl();
		// Phase panes are connected only for multi-phase rails, and only for phases whose views
		// have been made.
		if (rail.getPhases().size() > 1) {
			for (Phase phase : rail.getPhases()) {
				MonitorPane phaseMonitorPane = phaseMap.getValue2(phase);
				if (phaseMonitorPane != null) {
					phaseMonitorPane.connect(phase);
				}
			}
		}
	}

	public void disconnectRailMonitorPane(Rail rail) {
		MonitorPane railMonitorPane = railMap.getValue2(rail);
		railMonitorPane.disconnect(rail.getReferencePhase());

		railMonitorPane.getWidgets().createPhaseOpenControl();
		if (rail.getPhases().size() > 1) {
			for (Phase phase : rail.getPhases()) {
				MonitorPane phaseMonitorPane = phaseMap.getValue2(phase);
				if (phaseMonitorPane != null) {
					Connection connection = phaseMonitorPane.getConnection();
					// Only phase panes with a live connection are disconnected.
					if (connection != null && connection.isConnected()) {
						phaseMonitorPane.disconnect(phase);
					}
				}
			}
		}
	}

	public MonitorPane getPhaseMonitorPane(Phase phase) {
		return phaseMap.getValue2(phase);
	}

	private void removeRails(List<? extends Rail> rails) {

		// Remove rails one by one
		for (Rail rail : rails) {
			MonitorPane railMonitorPane = railMap.getValue2(rail);
			if (railMonitorPane == null) {
				continue;
			}

			// Find the rail view pane so we can remove it
			int index = displayPane.getChildren().indexOf(railMonitorPane);
			if (index != -1) {
				// Each monitor pane is always followed by its separator. The separator at index +
				// 1 is removed first, so index still points at the pane for the second removal.
				displayPane.getChildren().remove(index + 1);
				displayPane.getChildren().remove(index);
			}

			// Remove the rail from the maps
			railMap.removeValue1(rail);
			railMap.removeValue2(railMonitorPane);

			// The expand/collapse handler refers back to this pane and must be
			// removed here
			railMonitorPane.getWidgets().createPhaseOpenControl().setOnAction(null);

			// Disconnect and dispose final reference
			Phase refPhase = rail.getReferencePhase();
			// A rail without a reference phase is disposed without a disconnect.
			if (refPhase != null) {
				railMonitorPane.disconnect(refPhase);
			}
			railMonitorPane.dispose();
			railMonitorPane = null;

			// Stop listening to the rail's phases and remove their views
			PhaseChangeListener phaseListener = phaseListenerMap.remove(rail);
			if (phaseListener != null) {
				rail.getPhases().removeListener(phaseListener);
			}
			// Phase views made for this rail are disposed along with it, including hidden ones
			// still held in phaseMap.
			for (Phase phase : rail.getPhases()) {
				removePhase(phase);
			}
		}
	}

	private MonitorPane makeNewRailPane(Rail rail) {
		MonitorPane railMonitorPane = null;
		// Get device for rail
		Device device = ApplicationManager.getInstance().getPowerSystem().getDevice(rail.getReferencePhase());
		DeviceUi deviceUi = ApplicationManager.getInstance().getDeviceUiMap().get(device);

		switch (monitorConfig.viewTypeProperty().get()) {
		case LARGE_VIEW_VERTICAL:
			// Rail panes pass true here; phase panes in makeNewPhaseView pass false.
			railMonitorPane = deviceUi.createVerticalMonitorPane(monitorConfig, true, device.getDeviceType());
			break;
		case LARGE_VIEW_HORIZONTAL:
			railMonitorPane = deviceUi.createHorizontalMonitorPane(monitorConfig, true, device.getDeviceType());
			break;
		case SMALL_VIEW_HORIZONTAL:
			railMonitorPane = deviceUi.createSmallMonitorPane(monitorConfig, true, device.getDeviceType());
			break;
		case SINGLE_VIEW_VERTICAL:
			railMonitorPane = deviceUi.createSingleMonitorPane(monitorConfig, device.getDeviceType());
			break;
		default:
			// Unknown view types fall back to the large vertical layout, the same as in
			// makeSeparator and setDisplayPane.
			railMonitorPane = deviceUi.createVerticalMonitorPane(monitorConfig, true, device.getDeviceType());
		}
		Connection connection = deviceUi.createRailMonitorConnection(rail, railMonitorPane.getWidgets());
		railMonitorPane.setConnection(connection);

		ToggleButton phaseOpenButton = railMonitorPane.getWidgets().createPhaseOpenControl();
		phaseOpenButton.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				ToggleButton phaseOpenButton = (ToggleButton) event.getSource();
				for (MonitorPane railMonitorPane : railMap.values2()) {
					// This matches on object identity. It relies on createPhaseOpenControl
					// returning the same button for a pane on every call.
					if (phaseOpenButton != railMonitorPane.getWidgets().createPhaseOpenControl()) {
						continue;
					}
					Rail rail = railMap.getValue1(railMonitorPane);
					if (phaseOpenButton.isSelected()) {
						expandPhaseView(rail);
					} else {
						collapsePhaseView(rail);
					}
					break;
				}
			}
		});
		return railMonitorPane;
	}

	private MonitorPane makeNewPhaseView(Phase phase, Rail rail) {

		MonitorPane phaseMonitorPane = null;
		MonitorPane railMonitorPane = railMap.getValue2(rail);

		// Get device for rail
		Device device = ApplicationManager.getInstance().getPowerSystem().getDevice(rail.getReferencePhase());
		DeviceUi deviceUi = ApplicationManager.getInstance().getDeviceUiMap().get(device);

		switch (monitorConfig.viewTypeProperty().get()) {
		case LARGE_VIEW_VERTICAL:
			phaseMonitorPane = deviceUi.createVerticalMonitorPane(monitorConfig, false, device.getDeviceType());
			break;
		case LARGE_VIEW_HORIZONTAL:
			phaseMonitorPane = deviceUi.createHorizontalMonitorPane(monitorConfig, false, device.getDeviceType());
			break;
		case SMALL_VIEW_HORIZONTAL:
			phaseMonitorPane = deviceUi.createSmallMonitorPane(monitorConfig, false, device.getDeviceType());
			break;
		case SINGLE_VIEW_VERTICAL:
			phaseMonitorPane = deviceUi.createSingleMonitorPane(monitorConfig, device.getDeviceType());
			break;
		default:
			phaseMonitorPane = deviceUi.createVerticalMonitorPane(monitorConfig, false, device.getDeviceType());
		}
		Connection connection = deviceUi.createPhaseMonitorConnection(phase, phaseMonitorPane.getWidgets());
		phaseMonitorPane.setConnection(connection);

		return phaseMonitorPane;
	}

	private Separator makeSeparator() {
		switch (monitorConfig.viewTypeProperty().get()) {
		case LARGE_VIEW_VERTICAL:
		case SINGLE_VIEW_VERTICAL:
			// Side-by-side panes in an HBox or FlowPane get vertical separators. Stacked rows in a
			// VBox get horizontal ones.
			return new Separator(Orientation.VERTICAL);
		case LARGE_VIEW_HORIZONTAL:
		case SMALL_VIEW_HORIZONTAL:
			return new Separator(Orientation.HORIZONTAL);
		default:
			return new Separator(Orientation.VERTICAL);
		}
	}

	private void setDisplayPane() {
		if (displayPane != null) {
			this.getChildren().remove(displayPane);
		}
		switch (monitorConfig.viewTypeProperty().get()) {
		case LARGE_VIEW_VERTICAL:
			displayPane = new HBox();
			wrapDisplayInScrollPane();
			break;
		case LARGE_VIEW_HORIZONTAL:
			displayPane = new VBox();
			wrapDisplayInScrollPane();
			break;
		case SINGLE_VIEW_VERTICAL:
			// The single view uses a wrapping FlowPane placed directly in the border pane, with no
			// scroll pane.
			FlowPane flowPane = new FlowPane();
			flowPane.setMaxWidth(3000);
			flowPane.setPrefWrapLength(300);
			displayPane = flowPane;
			this.setCenter(null);
			this.setLeft(displayPane);
			break;
		case SMALL_VIEW_HORIZONTAL:
			displayPane = new VBox();
			wrapDisplayInScrollPane();
			break;
		default:
			displayPane = new HBox();
			wrapDisplayInScrollPane();
		}
	}

	private void wrapDisplayInScrollPane() {
		scrollPane.setContent(displayPane);
		// The center gives the scroll pane the pane's room, so its bound viewport can't widen the pane.
		this.setLeft(null);
		this.setCenter(scrollPane);
	}

	private void initDisplay() {
		// Init the scroll pane which wraps the display pane and other display
		// components
		scrollPane = new ScrollPane();
		scrollPane.setHbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);
		scrollPane.setVbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);

		// The viewport follows this pane's size, and scroll bars appear only when the content is
		// larger.
		scrollPane.prefViewportWidthProperty().bind(this.widthProperty());
		scrollPane.prefViewportHeightProperty().bind(this.heightProperty());

		// Load the user's view configuration and follow view type changes
		monitorConfig = new MonitorConfig();
		monitorConfig.loadPreferences();
		// From here on, any view type change rebuilds the whole display.
		viewTypeListener = configViewTypeListener();
		monitorConfig.viewTypeProperty().addListener(viewTypeListener);

		setStyle("-fx-background-color: -fx-panel-background;");

		// Set up the display pane and add all system rails
		setDisplayPane();
		// All system rails are added at first. A selection is applied only through
		// viewSelectedRails.
		addRails(ApplicationManager.getInstance().getPowerSystem().getRails());

		// Implement the tool title pane as the top of the border pane
		initTitlePane();
	}

	private InvalidationListener configViewTypeListener() {
		return new InvalidationListener() {
			@Override
			public void invalidated(Observable observable) {
				viewTypeChanged();
			}
		};
	}

	// The tool title pane, the one labeled "Monitor" and other buttons and
	// widgets in a row
	private void initTitlePane() {

		// Make the title pane
		titlePane = new ToolTitlePane("Monitor");

		// Set background and text colors
		titlePane.setStyle("-fx-background-color: -fx-menu-background; -fx-text-fill: white;");

		// The title pane button opens the monitor configuration dialog
		titlePane.getButton().setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				new MonitorConfigDialog(monitorConfig);
			}
		});

		// Add the title pane to the top of the border pane
		setTop(titlePane);
	}

	private void collapsePhaseView(Rail rail) {
		// If the rail has more than one phase, hide the phase views.
		// Otherwise, remove the phase name from the rail name label in the
		// monitor pane.
		int phaseCount = rail.getPhases().size();
		// Only multi-phase rails have separate phase rows. A single-phase rail shows its phase in
		// the rail title instead.
		if (phaseCount > 1) {
			for (Phase phase : rail.getPhases()) {
				hidePhase(phase);
			}
		} else {
			// The rail pane label only needs to remove the phase information
			MonitorPane railMonitorPane = railMap.getValue2(rail);
			Label title = railMonitorPane.getWidgets().createChannelTitle();
			title.textProperty().unbind();
			// Rebinding to the rail name alone removes the phase line added by expandPhaseView.
			title.textProperty().bind(rail.nameProperty());
			title.getStyleClass().remove("railNphase-name-label");
		}
	}

	private void expandPhaseView(Rail rail) {
		// If the rail has more than one phase, add phase monitor views right
		// after the rail view.
		int phaseCount = rail.getPhases().size();
		if (phaseCount > 1) {
			int index = displayPane.getChildren().indexOf(railMap.getValue2(rail));
			// Phase views go right after the rail pane and its separator, which is two children
			// past the rail pane.
			index += 2;
			for (Phase phase : rail.getPhases()) {
				index = addPhase(phase, rail, index);
			}
		} else {
			// If there is only one phase, show the rail name and the reference
			// phase name in the rail view's title.
			MonitorPane railMonitorPane = railMap.getValue2(rail);
			Label title = railMonitorPane.getWidgets().createChannelTitle();
			title.textProperty().unbind();
			// The title becomes two lines: the rail name and then the reference phase name.
			title.textProperty().bind(rail.nameProperty().concat("\n").concat(rail.getReferencePhase().nameProperty()));
			// The combined style class is added only to titles that carry the rail name style.
			if (title.getStyleClass().contains("rail-name-label")) {
				title.getStyleClass().add("railNphase-name-label");
			}
		}
	}

	private int addPhase(Phase phase, Rail rail, int index) {
		MonitorPane phaseMonitorPane = phaseMap.getValue2(phase);
		// Phase views are made lazily on first expand and kept in phaseMap. hidePhase leaves them
		// there, so a later expand reuses them.
		if (phaseMonitorPane == null) {
			phaseMonitorPane = makeNewPhaseView(phase, rail);
			phaseMap.put(phase, phaseMonitorPane);
		}
		// A view that is already shown is not inserted again. In that case the index is returned
		// unchanged.
		if (!displayPane.getChildren().contains((Pane) phaseMonitorPane)) {
			// Insert at the given slot, not at the end, so phase rows stay grouped under their
			// rail. The returned index is the slot after the new separator. For example, a rail at
			// 3 puts the first phase at 5 and the next at 7.
			displayPane.getChildren().add(index++, (Pane) phaseMonitorPane);
			displayPane.getChildren().add(index++, makeSeparator());
		}
		return index;
	}

	// Remove the phase view from the display but keep it in the phase map
	private void hidePhase(Phase phase) {

		MonitorPane phaseView = phaseMap.getValue2(phase);
		if (phaseView == null) {
			return;
		}

		int phaseIndex = displayPane.getChildren().indexOf(phaseView);
		if (phaseIndex != -1) {
			// The separator after the view is removed first. The view itself is then removed by
			// object, so the shifted index does not matter.
			displayPane.getChildren().remove(phaseIndex + 1);
			displayPane.getChildren().remove(phaseView);
		}
	}

	private void removePhase(Phase phase) {
		MonitorPane phaseView = phaseMap.getValue2(phase);
		if (phaseView == null) {
			return;
		}
		phaseMap.removeValue1(phase);
		phaseMap.removeValue2(phaseView);
		// The title binding is dropped before dispose so the label no longer follows the phase's
		// properties.
		phaseView.getWidgets().getChannelTitle().textProperty().unbind();

		int phaseIndex = displayPane.getChildren().indexOf(phaseView);
		if (phaseIndex != -1) {
			displayPane.getChildren().remove(phaseIndex + 1);
			displayPane.getChildren().remove(phaseView);
		}
		// The phaseView pane is not needed here. Destroy it.
		phaseView.dispose();
		phaseView = null;
	}

	// -------------------------------------------------------------------------
	// Helpers
	// -------------------------------------------------------------------------

	private boolean railPhasesShown(Rail rail) {
		// The phase rows' shown state is the selected state of the rail's toggle button.
		MonitorPane railMonitorPane = railMap.getValue2(rail);
		ToggleButton button = railMonitorPane.getWidgets().createPhaseOpenControl();
		return button.isSelected();
	}

	// -------------------------------------------------------------------------
	// Classes and methods for small monitor views
	// -------------------------------------------------------------------------

	// Create the header for the small monitor screen. Use labels to add the
	// header text.
	// Remember to remove all bindings first, on old labels from old header
	HBox getSmallMonitorHeader(SmallMonitorPane smallMonitorPane) {
		// There is only one header box, and it is reused. Its old labels are unbound and removed
		// before new ones are made, so no old label stays bound to the config or to an earlier
		// pane.
		clearSmallMonitorHeader(); // Unbinds labels and clears pane

		// Initialize header box
		if (smallMonitorHeader == null) {
			smallMonitorHeader = new HBox();
			smallMonitorHeader.getStyleClass().add("small-header");
			smallMonitorHeader.setPadding(new Insets(2, 2, 2, 2));
		}

		// Add labels for each column that is visible in the small monitor header
		Widgets widgets = smallMonitorPane.getWidgets();
		// Always visible
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel(null, widgets.createPhaseOpenHeading(), widgets.createPhaseOpenControl(), null));
		smallMonitorHeader.getChildren().add(createSmallMonitorHeaderLabel("Rail", null, widgets.createChannelTitle(), null));
		// Command Block
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vcmd", null, MonitorConfig.FilterNodeSmallWidth[0], FilterType.VOUT_COMMAND));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Margin", null, MonitorConfig.FilterNodeSmallWidth[1], FilterType.VOUT_MARGINING));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Mode", null, MonitorConfig.FilterNodeSmallWidth[2], FilterType.ON_OFF_CONFIG));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("En", null, MonitorConfig.FilterNodeSmallWidth[3], FilterType.ENABLE_COMMAND));
		// Status block, sized to the status pane
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel("Status", null, smallMonitorPane.getStatusPane(), FilterType.ENABLE_STATUS,
						FilterType.POWER_GOOD, FilterType.VOUT_STATUS, FilterType.VIN_STATUS, FilterType.IOUT_STATUS,
						FilterType.VMON_STATUS, FilterType.TEMP_STATUS, FilterType.IIN_STATUS));
		// Readings Block
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vout", null, MonitorConfig.FilterNodeSmallWidth[12], FilterType.VOUT_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Iout", null, MonitorConfig.FilterNodeSmallWidth[13], FilterType.IOUT_READ));
		smallMonitorHeader
				.getChildren()
				.add(createSmallMonitorHeaderLabel1("Vin", null, MonitorConfig.FilterNodeSmallWidth[14], FilterType.VIN_READ));
		smallMonitorHeader
				.getChildren()
				.add(createSmallMonitorHeaderLabel1("Iin", null, MonitorConfig.FilterNodeSmallWidth[15], FilterType.IIN_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vmon", null, MonitorConfig.FilterNodeSmallWidth[16], FilterType.VMON_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vsh", null, MonitorConfig.FilterNodeSmallWidth[17], FilterType.VSHUNT_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vaux", null, MonitorConfig.FilterNodeSmallWidth[18], FilterType.VAUX_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Vauxsh", null, MonitorConfig.FilterNodeSmallWidth[19], FilterType.VAUXSHUNT_READ));
		smallMonitorHeader
				.getChildren()
				.add(createSmallMonitorHeaderLabel1("Pin", null, MonitorConfig.FilterNodeSmallWidth[20], FilterType.PIN_READ));
		smallMonitorHeader
				.getChildren()
				.add(createSmallMonitorHeaderLabel1("Pout", null, MonitorConfig.FilterNodeSmallWidth[21], FilterType.POUT_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("intT", null, MonitorConfig.FilterNodeSmallWidth[22], FilterType.INT_TEMP_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("extT", null, MonitorConfig.FilterNodeSmallWidth[23], FilterType.EXT_TEMP_READ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("Duty", null, MonitorConfig.FilterNodeSmallWidth[24], FilterType.DUTY_CYCLE));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("fsw", null, MonitorConfig.FilterNodeSmallWidth[25], FilterType.SWITCHING_FREQ));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("nPhase", null, MonitorConfig.FilterNodeSmallWidth[26], FilterType.NPHASE));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("cpuPwr", null, MonitorConfig.FilterNodeSmallWidth[27], FilterType.CPU_POWER_STATE));
		smallMonitorHeader.getChildren().add(
				createSmallMonitorHeaderLabel1("effi", null, MonitorConfig.FilterNodeSmallWidth[28], FilterType.EFFICIENCY));
		return smallMonitorHeader;
	}

	// Low level label maker: creates labels, adds standard style, and binds
	// visibility to the given filter types and width to the sizeReference
	// node when it is a Control or Region.
	// If you don't want a visibility binding, enter null or no filter type.
	// The bindings are removed again in removeSmallMonitorHeaderLabelBinding.
	private Label createSmallMonitorHeaderLabel(String text, Node graphic, Node sizeReference, FilterType... filterType) {
		Label label;
		label = new Label();
		label.setText(text);
		label.setGraphic(graphic);
		label.getStyleClass().add("small-header-label");
		label.setAlignment(Pos.CENTER);
		// Enter null or leave this out for no binding for the label size
		if (sizeReference instanceof Control) {
			Control control = (Control) sizeReference;
			label.prefWidthProperty().bind(control.widthProperty());
		} else if (sizeReference instanceof Region) {
			Region region = (Region) sizeReference;
			label.prefWidthProperty().bind(region.widthProperty());
		}
		if (filterType == null || filterType.length <= 0) {
			return label;
		}
		if (filterType.length == 1) {
			// With one filter type, the label shows only when both the filter visibility and the
			// placeholder visibility for that type are true.
			BooleanBinding filterAndBinding = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(filterType[0]),
					monitorConfig.placeHolderVisibilityMap.get(filterType[0]));
			label.visibleProperty().bind(filterAndBinding);
			// Managed is bound along with visible, so a hidden column takes no space in the header
			// row.
			label.managedProperty().bind(filterAndBinding);
		} else {
			BooleanBinding filterOrBinding = Bindings.or(monitorConfig.filterNodeVisibilityMap.get(filterType[0]),
					monitorConfig.filterNodeVisibilityMap.get(filterType[1]));
			BooleanBinding placeHolderOrBinding = Bindings.or(monitorConfig.placeHolderVisibilityMap.get(filterType[0]),
					monitorConfig.placeHolderVisibilityMap.get(filterType[1]));
			for (int i = 2; i < filterType.length; i++) {
				filterOrBinding = filterOrBinding.or(monitorConfig.filterNodeVisibilityMap.get(filterType[i]));
				placeHolderOrBinding = placeHolderOrBinding.or(monitorConfig.placeHolderVisibilityMap.get(filterType[i]));
			}
			BooleanBinding orBinding = (filterOrBinding.and(placeHolderOrBinding));
			label.visibleProperty().bind(orBinding);
			label.managedProperty().bind(orBinding);
		}
		return label;
	}

	// Same as previous method, with hard set width
	private Label createSmallMonitorHeaderLabel1(String text, Node graphic, double prefWidth, FilterType... filterType) {
		Label label;
		label = new Label();
		label.setText(text);
		label.setGraphic(graphic);
		label.getStyleClass().add("small-header-label");
		label.setAlignment(Pos.CENTER);
		label.prefWidthProperty().set(prefWidth);
		// Enter null or leave this out for no binding
		if (filterType == null || filterType.length <= 0) {
			return label;
		}
		if (filterType.length == 1) {
			BooleanBinding filterAndBinding = Bindings.and(monitorConfig.filterNodeVisibilityMap.get(filterType[0]),
					monitorConfig.placeHolderVisibilityMap.get(filterType[0]));
			label.visibleProperty().bind(filterAndBinding);
			label.managedProperty().bind(filterAndBinding);
			// The width rebinds to the fixed value when visible and to zero when hidden. This
			// overrides the plain set above. With no filter types, the fixed width stays as set.
			label.prefWidthProperty().bind(
					new When(filterAndBinding).then(prefWidth).otherwise(MonitorConfig.ZERO_DIMENSION_PROPERTY));
		} else {
			BooleanBinding filterOrBinding = Bindings.or(monitorConfig.filterNodeVisibilityMap.get(filterType[0]),
					monitorConfig.filterNodeVisibilityMap.get(filterType[1]));
			BooleanBinding placeHolderOrBinding = Bindings.or(monitorConfig.placeHolderVisibilityMap.get(filterType[0]),
					monitorConfig.placeHolderVisibilityMap.get(filterType[1]));
			for (int i = 2; i < filterType.length; i++) {
				filterOrBinding = filterOrBinding.or(monitorConfig.filterNodeVisibilityMap.get(filterType[i]));
				placeHolderOrBinding = placeHolderOrBinding.or(monitorConfig.placeHolderVisibilityMap.get(filterType[i]));
			}
			BooleanBinding orBinding = (filterOrBinding.and(placeHolderOrBinding));
			label.visibleProperty().bind(orBinding);
			label.managedProperty().bind(orBinding);
			label.prefWidthProperty()
					.bind(new When(orBinding).then(prefWidth).otherwise(MonitorConfig.ZERO_DIMENSION_PROPERTY));
		}
		return label;
	}

	private void removeSmallMonitorHeaderLabelBinding(Label label) {
		label.prefWidthProperty().unbind();
		label.visibleProperty().unbind();
		label.managedProperty().unbind();
	}

	private void clearSmallMonitorHeader() {
		if (smallMonitorHeader == null) {
			return;
		}

		for (Node node : smallMonitorHeader.getChildren()) {
			// Every child was made by a header label method, so each one is a Label.
			removeSmallMonitorHeaderLabelBinding((Label) node);
		}
		smallMonitorHeader.getChildren().clear();
	}

	// A rectangle is displayed in the background behind the status panes of
	// all small monitor rows. It spans from the first to the last small row.
	private Node getSmallMonitorBgnd(SmallMonitorPane firstSmall, SmallMonitorPane lastSmall, int railsSize) {
		if (smallMonitorStatusBgnd == null) {
			smallMonitorStatusBgnd = new Rectangle();
			smallMonitorStatusBgnd.setId("small-monitor-status-bgnd");
			smallMonitorStatusBgnd.setManaged(false); // avoid layout problems
			smallMonitorStatusBgnd.setFill(Color.BLACK);
		}

		HBox firstStatus = firstSmall.getStatusPane();
		// The rectangle is unmanaged, so its position and size come only from these bindings to
		// the first and last small rows. Binding again replaces any earlier binding on a reused
		// rectangle.
		smallMonitorStatusBgnd.layoutXProperty().bind(firstSmall.getStatusPaneLayoutX());
		smallMonitorStatusBgnd.layoutYProperty().bind(firstSmall.layoutYProperty());
		// The height is the last row's bottom minus the first row's top. For example, first at
		// y=20 and last at y=120 with height 25 gives 125.
		smallMonitorStatusBgnd.heightProperty().bind(
				lastSmall.layoutYProperty().add(lastSmall.heightProperty()).subtract(firstSmall.layoutYProperty()));
		BooleanBinding orBinding = monitorConfig.getSmallViewStatusPaneBinding();
		smallMonitorStatusBgnd.widthProperty().bind(
				new When(orBinding).then(firstStatus.widthProperty()).otherwise(MonitorConfig.ZERO_DIMENSION_PROPERTY));
		smallMonitorStatusBgnd.visibleProperty().bind(orBinding);

		return smallMonitorStatusBgnd;
	}

	private void removeSmallMonitorBgnd() {
		if (smallMonitorStatusBgnd != null) {
			smallMonitorStatusBgnd.layoutXProperty().unbind();
			smallMonitorStatusBgnd.layoutYProperty().unbind();
			smallMonitorStatusBgnd.heightProperty().unbind();
			smallMonitorStatusBgnd.widthProperty().unbind();
			smallMonitorStatusBgnd.visibleProperty().unbind();
			smallMonitorStatusBgnd = null;
		}
	}

	// End small monitor pane methods

	// Public methods
	public void dispose() {
		// Stop listening to rails, then remove all rails and clear views
		ApplicationManager.getInstance().getPowerSystem().getRails().removeListener(railListener);
		// Rail change events are no longer received, so clearing here is not followed by rebuilds.
		// After clear, displayPane is null.
		clear();
		// Remove all holdout references
		titlePane.getButton().setOnAction(null);
		monitorConfig.viewTypeProperty().removeListener(viewTypeListener);
		scrollPane.prefViewportWidthProperty().unbind();
		scrollPane.prefViewportHeightProperty().unbind();
	}

	// Remove all rail and phase views together with the small monitor header
	// bindings and status background.
	public void clear() {
		// Remove the header and status pane background for small monitor pane if
		// it exists
		clearSmallMonitorHeader();
		// This is set to null so that the next small view builds a fresh rectangle.
		removeSmallMonitorBgnd();
		removeAllRails();
	}

	// Inner Classes
	// -------------------------------------------------------------------------
	// Phase list change listener
	private class PhaseChangeListener implements ListChangeListener<Phase> {

		private Rail rail;

		private PhaseChangeListener(Rail rail) {
			this.rail = rail;
		}

		public void onChanged(Change<? extends Phase> c) {
			int index = displayPane.getChildren().indexOf(railMap.getValue2(rail));
			// If the rail's pane is not in the display, phase changes are ignored here. Views for
			// added phases are only made later, when the rail is expanded.
			if (index == -1) {
				return;
			}
			// New phase views go right after the rail pane and its separator. Each one is inserted
			// at the running index returned by addPhase, so added phases keep their list order.
			index += 2;
			while (c.next()) {
				for (Phase phase : c.getAddedSubList()) {
					if (railPhasesShown(rail)) {
						index = addPhase(phase, rail, index);
					}
				}
				for (Phase phase : c.getRemoved()) {
					removePhase(phase);
				}
			}
		}
	}

}
