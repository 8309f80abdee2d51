/*
 * Builds and applies the order in which rails sequence, treating each rail's prequel and sequel
 * registers as links in a chain. getSequencingRails reads the chain back from the devices into
 * sequenceOrder, and setSequencingRails writes a new chain from an ordered list.
 * checkSequencingRails compares a caller's list with the chain read back. The locked property is
 * set for the whole of a write; while it is set, reads return the last built order and the check
 * reports a match, so nothing walks a partly rewritten chain. connect and disconnect attach
 * listeners to the sync property of each rail's SEQUENCE register.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyListWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.collections.ObservableList;

import system.Rail;

import target.commandInstance.IntegerRegister;

public class SequencingGroupBehavior { 
	
	/**
	 * Read-only view of the system's rails, scanned both when rebuilding the order and when
	 * clearing rails left out of a new order.
	 */
	private ReadOnlyListWrapper<Rail> systemRails;
	/**
	 * Reused list: each unlocked rebuild clears and refills it, and callers receive this same
	 * object, so a list held from an earlier call changes on the next rebuild.
	 */
	private List<Rail> sequenceOrder = new ArrayList<Rail>();
	/**
	 * True only while setSequencingRails runs; its finally block resets it even if a write throws.
	 */
	private SimpleBooleanProperty locked = new SimpleBooleanProperty(false);
	/**
	 * One entry per connected rail, holding the sync property the listener was added to, so
	 * disconnect can remove it.
	 */
	private Map<Rail, SimpleBooleanProperty> listenerMap = new HashMap<Rail, SimpleBooleanProperty>();
	
	public SequencingGroupBehavior(ObservableList<Rail> systemRails) {		
		this.systemRails = new ReadOnlyListWrapper<Rail>(systemRails);		
	}
		
	public SimpleBooleanProperty lockedProperty() {
		return locked;
	}
	
	/**
	 * Search for the first rail, follow all sequencing.
	 * @return the rails in sequence order
	 */
	public List<Rail> getSequencingRails() {
		// While a write is in progress, the last built order is returned unchanged.
		if(locked.get()) {
			return sequenceOrder;
		}
		
		sequenceOrder.clear();
		
		// gather all rails with at least one sequence relationship
		List<Rail> sequenceable = new ArrayList<Rail>();				
		for(Rail rail : systemRails) {
			SequencingBehavior behavior = rail.getSequencingBehavior();
			if(behavior == null) continue;
			// Rails with no sequencing behavior, or with both links disabled, are left out.
			if(behavior.getPrequelEnabled() || behavior.getSequelEnabled()) {
				sequenceable.add(rail);
			}
		} 
		// If no rails are linked, the order is empty.
		if(sequenceable.size() == 0) {
			return sequenceOrder;
		}
		
		// find a rail without a prequel yet has a sequel, this will become our first rail
		Rail firstRail = null;
		for(Rail rail : sequenceable) {
			SequencingBehavior behavior = rail.getSequencingBehavior();
			// The first linked rail in system order with its prequel disabled starts the chain; if
			// several qualify, the others can be reached only through sequel IDs.
			if(!behavior.getPrequelEnabled()) {
				firstRail = rail;
				break;
			}
		} 
		if(firstRail == null) {
			// This happens when every linked rail has its prequel on, as in a closed loop; the
			// order is then left empty.
			StatusReporter.report("Sequencing group is missing a first Rail.");
			return sequenceOrder;
		}
		sequenceOrder.add(firstRail);
		sequenceable.remove(firstRail);
						
		// follow sequences until done
		Rail currentRail = firstRail;
		// Follows sequel IDs among rails not yet placed. With rail 1 (sequel 2), rail 2 (sequel 3)
		// and rail 3, the order becomes 1, 2, 3. Because placed rails are removed, a link back to
		// an earlier rail is not found, and the walk stops.
		while(sequenceable.size() != 0) {
			int sequelId = currentRail.getSequencingBehavior().getSequel();
			Rail nextRail = getRail(sequenceable, sequelId);
			if(nextRail == null) {
				// A missing sequel ends the walk, keeping the partial order and leaving out any
				// remaining linked rails.
				StatusReporter.report("Could not find Rail by ID " + sequelId);						
				break;
			}
			sequenceOrder.add(nextRail);
			currentRail = nextRail;
			sequenceable.remove(currentRail);
			currentRail = nextRail;
		}
		return sequenceOrder;
	}
	
	/**
	 * Helper to find a rail in a list of Rails by Rail ID.
	 * @param rails The rail list to search
	 * @param railId The rail ID to find
	 * @return the matching rail, or null if none is found.
	 */
	private Rail getRail(List<Rail> rails, int railId) {
		for(Rail rail : rails) {
			// Matches on the ID held in the rail's DDC_CONFIG register, read through its
			// sequencing behavior.
			int thatRailId = rail.getSequencingBehavior().getRailId();
			if(railId == thatRailId) return rail;
		}
		return null;
	}
	
	public void setSequencingRails(List<Rail> orderedRailList, boolean doWrite) {
		
		if(locked.get()) {
			return;
		}
		// The lock is set before any write, and a second call made while locked returns without
		// doing anything.
		locked.set(true);
		try {
			Rail previousRail = null;
			// A list with one rail or none writes no links, but every rail outside the list still
			// loses its links below.
			if(orderedRailList.size() > 1) {
				for(int i=0; i<orderedRailList.size(); ++i) {
					Rail currentRail = orderedRailList.get(i);
					previousRail = (i == 0 ? null : orderedRailList.get(i-1));
					Rail nextRail = (i == orderedRailList.size()-1 ? null : orderedRailList.get(i+1));
										
					SequencingBehavior currentSeqBehavior = currentRail.getSequencingBehavior();	
					// A failed write on one rail is reported, and the loop goes on to the next
					// rail.
					try {
						// join broadcast group 0
						currentSeqBehavior.enableBroadcastGroup(0, doWrite);
								
						// Each rail links to its neighbours by rail ID. For A, B, C with IDs 1, 2,
						// 3, A gets no prequel and sequel 2, B gets prequel 1 and sequel 3, and C
						// gets prequel 2 and no sequel. The ends get a disabled link with ID 0.
						if(previousRail != null) {
							int prequel = previousRail.getSequencingBehavior().getRailId();												
							currentSeqBehavior.setPrequel(prequel, doWrite);						
							currentSeqBehavior.setPrequelEnabled(true, doWrite);					
						} else {
							currentSeqBehavior.setPrequelEnabled(false, doWrite);
							currentSeqBehavior.setPrequel(0, doWrite);
						}
						
						if(nextRail != null) {
							int sequel = nextRail.getSequencingBehavior().getRailId();
							currentSeqBehavior.setSequel(sequel, doWrite);						
							currentSeqBehavior.setSequelEnabled(true, doWrite);					
						} else {
							currentSeqBehavior.setSequelEnabled(false, doWrite);
							currentSeqBehavior.setSequel(0, doWrite);
						}		
						
					} catch (MessageException e) {
						StatusReporter.report(e);
					}
				}						
			}
			
			// remove sequencing of rails not in the ordered rail list.
			for(Rail rail : systemRails) {
				// Rails in the new order are skipped; equals decides membership.
				if (orderedRailList.contains(rail)) continue;													
										
				try {								
					boolean disableBroadcaseGroup = false;
					
					SequencingBehavior seqBehavior = rail.getSequencingBehavior();
					
					if(seqBehavior != null && seqBehavior.getPrequelEnabled()) {
						seqBehavior.setPrequelEnabled(false, doWrite);
						seqBehavior.setPrequel(0, doWrite);
						disableBroadcaseGroup = true;
					}
					
					if(seqBehavior != null && seqBehavior.getSequelEnabled()) {	
						seqBehavior.setSequelEnabled(false, doWrite);
						seqBehavior.setSequel(0, doWrite);
						disableBroadcaseGroup = true;
					}
					
					// Only rails that had a link to remove leave the broadcast group, so unlinked
					// rails are not written.
					if(disableBroadcaseGroup) {
						seqBehavior.disableBroadcastGroup(doWrite);						
					}
				} catch (MessageException e) {
					StatusReporter.report(e);
				}
			}
		} catch(Throwable t) {
			// Any other failure is reported rather than thrown, and the finally block still
			// releases the lock.
			StatusReporter.report(t);
		} finally {
			locked.set(false);
		}
	}		
		
	public void connect(Rail rail, ChangeListener<Boolean> listener) {
		// The register is looked up and cast before the duplicate check, so the rail needs an
		// IntegerRegister named SEQUENCE even when already connected.
		IntegerRegister sequenceRegister = (IntegerRegister)rail.getRegister("SEQUENCE");
		SimpleBooleanProperty syncProperty = sequenceRegister.syncProperty();
		// Only the first listener per rail is added; later calls for a connected rail add nothing.
		if(listenerMap.containsKey(rail)) {
			return;
		}
		syncProperty.addListener(listener);
		listenerMap.put(rail, syncProperty);
	}
	
	public void disconnect(Rail rail, ChangeListener<Boolean> listener) {
		// Expects a rail passed to connect earlier. Removes the given listener from the property
		// stored then and forgets the rail, so the rail can be connected again.
		SimpleBooleanProperty syncProperty = listenerMap.get(rail);
		syncProperty.removeListener(listener);
		listenerMap.remove(rail);
	}
	
	public boolean checkSequencingRails(List<Rail> uiRails) {
		// During a write, the check reports a match without reading the devices.
		if(locked.get()) {
			return true;
		}
		
		boolean railsMatch = true;
		// Rebuilds the order from the devices, then compares lengths and then each position by
		// equals; any difference gives false.
		List<Rail> modelRails = getSequencingRails();
		if(uiRails.size() != modelRails.size()) {
			railsMatch = false;
			return railsMatch;
		}
		for(int i=0; i<uiRails.size(); i++) {
			Rail uiRail = uiRails.get(i);
			Rail modelRail = modelRails.get(i);
			if(uiRail.equals(modelRail)) {
				continue;
			}
			railsMatch = false;
			break;
		}
		return railsMatch;
	}
}
