/*
 * Models a rail as an observable list of phases and as a node in the SystemConnectable tree, with
 * element 0 of the list tracked as the reference phase. Both constructors register a name with
 * DeviceManager, wrap the phase list and install two listeners. One listener keeps referencePhase
 * equal to element 0, or null when the list is empty. The other passes adds and removals to the
 * RailCheckBehavior, which clones parameters and updates the model. The limits and sequencing
 * behaviors are built from the rail only after init has run.
 */
package system;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

import system.behavior.BehaviorFactory;
import system.behavior.LimitsBehavior;
import system.behavior.RailCheckBehavior;
import system.behavior.SequencingBehavior;

import target.commandInstance.Register;

/**
 * The entity that owns the phases of a rail. The first phase
 * is the reference phase.
 */
public class Rail implements SystemConnectable {
	public static final int REFERENCE_INDEX = 0;

	/**
	 * Starts out null and stays null until init finds a phase; after that only the invalidation
	 * listener writes it.
	 */
	private SimpleObjectProperty<Phase> referencePhase = new SimpleObjectProperty<Phase>();

	/**
	 * Observable wrapper over the list given to the constructor; the listeners see only changes
	 * made through this wrapper.
	 */
	private ObservableList<Phase> phases;
	// The display name.
	private final SimpleStringProperty nameProperty = new SimpleStringProperty();
	// The unique id assigned by the DeviceManager.
	private final String uniqueId;

	private SystemConnectable parent;
	private List<SystemConnectable> children = new ArrayList<SystemConnectable>();

	private String deviceType;

	private RailCheckBehavior railCheckBehavior;
	private LimitsBehavior limitsBehavior;
	private SequencingBehavior sequencingBehavior;

	/**
	 * With id 3 this requests "Rail_3" and, if DeviceManager returns that unchanged, displays
	 * "Rail 3". No parent is set here.
	 */
	public Rail(List<Phase> phases, int id, String deviceType) {
		// Set name.
		uniqueId = DeviceManager.getInstance().addName("Rail_" + id);
		nameProperty.set(decorateName(uniqueId));

		this.phases = FXCollections.observableList(phases);
		this.deviceType = deviceType;

		init();
		initListeners();

		railCheckBehavior = BehaviorFactory.createRailCheckBehavior(deviceType);
		limitsBehavior = BehaviorFactory.createLimitsBehavior(this);
		sequencingBehavior = BehaviorFactory.createSequencingBehavior(this);
	}

	// Uses the given display name and unique name and attaches to the parent.
	public Rail(final List<Phase> phases, String displayName,
			String uniqueName, SystemConnectable parent, String deviceType) {
		// Set name.
		nameProperty.set(displayName);
		// The display name is taken as given, and the assert (when assertions are enabled) checks
		// that DeviceManager returned exactly the requested unique name.
		uniqueId = DeviceManager.getInstance().addName(uniqueName);
		assert (uniqueId.equals(uniqueName));

		this.phases = FXCollections.observableList(phases);
		this.deviceType = deviceType;

		railCheckBehavior = BehaviorFactory.createRailCheckBehavior(deviceType);
		attach(parent);

		init();
		initListeners();

		limitsBehavior = BehaviorFactory.createLimitsBehavior(this);
		sequencingBehavior = BehaviorFactory.createSequencingBehavior(this);
	}

	private void initListeners() {
		// Keep railCheckBehavior up to date.
		phases.addListener(new ListChangeListener<Phase>() {
			@Override
			public void onChanged(Change<? extends Phase> change) {
				// Each sub-change passes on only its first added or removed phase. A replacement
				// reports wasAdded, so it takes the add branch and its removed phase is not passed
				// on.
				while (change.next()) {
					if (change.wasAdded()) {
						Phase phaseAdded = change.getAddedSubList().get(0);
						phaseAdded(phases, phaseAdded);
					} else if (change.wasRemoved()) {
						Phase phaseRemoved = change.getRemoved().get(0);
						phaseRemoved(phases, phaseRemoved);
					}
				}
			}
		});
	}

	@Override
	public void attach(SystemConnectable parent) {
		this.parent = parent;
		// Only appends to the new parent's children; this rail is not removed from any earlier
		// parent's list.
		parent.getChildren().add(this);
	}

	@Override
	public String getUniqueId() {
		return uniqueId;
	}
	
	@Override
	public String decorateName(String nameBase) {
		nameBase = nameBase.replace("_", " ");
		return nameBase;
	}

	@Override
	public SystemConnectable getParent() {
		return parent;
	}

	@Override
	public void setParent(SystemConnectable parent) {
		this.parent = parent;
	}

	@Override
	public List<SystemConnectable> getChildren() {
		return children;
	}

	private void init() {
		// Initialize the reference phase.
		if (phases.size() > 0) {
			referencePhase.set(phases.get(REFERENCE_INDEX));
		}

		initReferencePhaseListener();
	}

	private void initReferencePhaseListener() {
		// Recomputes on any invalidation instead of reading the change. Removing element 0 from
		// [A, B] makes B the reference, and clearing the list sets it to null.
		phases.addListener(new InvalidationListener() {
			@Override
			public void invalidated(Observable observable) {
				if (phases.size() > 0) {
					referencePhase.set(phases.get(REFERENCE_INDEX));
				} else {
					referencePhase.set(null);
				}
			}
		});
	}

	public ObservableList<Phase> getPhases() {
		return phases;
	}

	@Override
	public SimpleStringProperty nameProperty() {
		return nameProperty;
	}

	// The referenced phase can be null.
	public SimpleObjectProperty<Phase> referencePhase() {
		return referencePhase;
	}

	public Phase getReferencePhase() {
		return referencePhase.get();
	}

	// Get a list of all phases other than the reference phase.
	public List<Phase> getMemberPhases() {
		// Start with a copy of the list phases.
		List<Phase> memberPhases = new ArrayList<Phase>(phases);
		// Remove the reference phase from the list of members.
		memberPhases.remove(referencePhase.get());

		return memberPhases;
	}

	public Register<?> getRegister(String commandName) {
		// Needs at least one phase: with an empty list the reference is null and this call throws
		// NullPointerException.
		return referencePhase.get().getRegister(commandName);
	}

	public String getDeviceType() {
		return deviceType;
	}

	public LimitsBehavior getLimitsBehavior() {
		return limitsBehavior;
	}

	public RailCheckBehavior getRailCheckBehavior() {
		return railCheckBehavior;
	}

	public SequencingBehavior getSequencingBehavior() {
		return sequencingBehavior;
	}

	public void phaseAdded(List<Phase> phases, Phase phase) {
		// Asserts that the current reference phase is shareable, then hands the whole list and the
		// new phase to cloneParameters before the model is updated.
		assert referencePhase.get().isShareable();
		// Clone parameters.
		railCheckBehavior.cloneParameters(phases, phase, true);
		// A phase was added -> update the model.
		railCheckBehavior.updateModel(this, true);
	}

	public void phaseRemoved(List<Phase> phases, Phase phase) {
		// Once the last phase is gone the model is not updated; while phases remain, the
		// RailCheckBehavior updates it for this rail.
		if (phases.size() == 0) {
			return;
		}
		// A phase was removed -> update the model.
		railCheckBehavior.updateModel(this, true);
	}

	@Override
	public String toString() {
		return "UniqueName: " + uniqueId + " displayName: "
				+ nameProperty.get();
	}

	public static final Comparator<Rail> NAME_COMPARATOR = new Comparator<Rail>() {
		@Override
		public int compare(Rail rail1, Rail rail2) {
			// Orders by display name with String.compareTo, so "Rail 10" sorts before "Rail 2".
			return rail1.nameProperty().get().compareTo(rail2.nameProperty().get());
		}
	};
}
