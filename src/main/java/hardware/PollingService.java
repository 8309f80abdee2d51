/*
 * Runs a background loop that keeps reading a shared set of registers through Register.pollRead
 * while polling is on. setPolling starts a new daemon thread and records it as the active thread,
 * and the loop exits once polling is cleared or another thread becomes active. Calls to pause and
 * resume can be nested through a counter, and the loop sleeps in 200 ms steps while paused.
 * addRegister and removeRegister reference-count registers. A register with 10 failed reads is
 * skipped, and once every register reaches that limit, polling turns itself off.
 */
package hardware;

import error.StatusReporter;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.concurrent.Service;
import javafx.concurrent.Task;

import system.Device;
import system.PowerSystem;

import target.commandInstance.Register;

public class PollingService extends Service<String> {

	private volatile boolean paused = false;
	private volatile int pauseCount = 0;
	/**
	 * Static, so the polled set is shared, and each register appears once however many times it
	 * was added.
	 */
	private static final HashSet<Register<?>> registers = new HashSet<Register<?>>();
	/**
	 * Counts the addRegister calls not yet matched by removeRegister for each register, and the
	 * register leaves the set only when its count reaches zero.
	 */
	private static final HashMap<Register<?>,Integer> regCountMap = new HashMap<Register<?>,Integer>();
	private static PollingService instance;
	
	private volatile SimpleBooleanProperty pollingProperty = new SimpleBooleanProperty(false);
	/**
	 * Only this thread may keep polling, so starting a new thread makes any older loop see the
	 * mismatch and end.
	 */
	private volatile Thread activeThread;
	private final Object pollLock = new Object();

	private PollingService() {
		instance = this;
	}
	
	public static PollingService getInstance() {
		if(instance == null) {
			instance = new PollingService();
		}
		return instance;
	}
	
	protected Task<String> createTask() {
		return new Task<String>() {
			
			@Override
			protected String call() throws Exception {
				clearPollNackCounts();
				StatusReporter.report("Polling started.");
				while(pollingProperty.get() && Thread.currentThread() == activeThread) {
					if(paused) {
						Thread.sleep(200);
						continue;
					}
					
					synchronized(pollLock) {
						pollRegisters();
					}
				}
				StatusReporter.report("Polling stopped.");
				
				return "ok";
			}
		};
	}

	private void pollRegisters() {
		// Switches polling off when no register is under the NAK limit; the loop below then
		// returns at its first check.
		if(!isPollable()) {
			pollingProperty.set(false);
			StatusReporter.report("All polled registers exceed NAK count.");
		}
		
		List<Register<?>> clonedRegisters;
		// Copies the set under the instance lock, which addRegister and removeRegister also hold,
		// so they can change it while this pass iterates.
		synchronized(this) {
			clonedRegisters = new ArrayList<Register<?>>(registers);
		}
		
		for(Register<?> register : clonedRegisters) {
			if(!pollingProperty.get() | paused || Thread.currentThread() != activeThread) {
				System.out.println("interrupted polling");
				return;
			}
			
			try {
				assert register != null : "Polling list has a NULL element! ";
				if(register.getPollNackCount() < 10) {
					register.pollRead();
				}
				Thread.sleep(0, 1);
			} catch(MessageException e) {
				register.incrementPollNackCount();
				// Reports only when the count first reaches 10, so each register is reported once
				// until counts are cleared.
				if(register.getPollNackCount() == 10 ) {
					StatusReporter.report("Register NAK count exceeded: "+register.getName()+" @ 0x"+Integer.toHexString(register.getDeviceAddress()));
				}
				// A failed read ends this polling pass.
				break;
			} catch (InterruptedException e) {
				StatusReporter.report(e);
			}
		}
		
	}
	
	private synchronized void clearPollNackCounts() {
		for(Register<?> register : registers) {
			register.clearPollNackCount();
		}		
	}

	/**
	 * Returns true as soon as one register is under 10 NAKs. For each over-limit register visited
	 * before that, it checks the register's device and marks the device disconnected if none of
	 * its registers is under the limit.
	 */
	private synchronized boolean isPollable() {
		// If any register does not exceed NAK count, device might be pollable.
		for(Register<?> r : registers) {
			if(r.getPollNackCount() < 10)
				return true;
			else {
				Device device  = PowerSystem.getInstance().getDevice(r.getDeviceAddress());
				boolean deviceIsPollable = isDevicePollable(device);
				if(!deviceIsPollable) {
					// Queued on the JavaFX application thread because this runs on the polling
					// thread.
					Platform.runLater(new Runnable() {
						@Override
						public void run() {
							device.connectedProperty().set(false);
						}
					});
				}
			}
		}
		return false;
	}

	private boolean isDevicePollable(Device device) {
		byte deviceAddress = device.getAddress();
		for(Register<?> r : registers) {
			if(r.getDeviceAddress() == deviceAddress)
				if(r.getPollNackCount() < 10) {
					return true;
				}
		}
		return false;
	}
	
	public HashSet<Register<?>> getRegisters() {
		return registers;
	}
	
	
	public ReadOnlyBooleanProperty getPollingProperty() {
		return pollingProperty;
	}

	/**
	 * Each call raises the count, then waits 25 ms so the polling thread has a chance to see the
	 * flag.
	 */
	public void pause() {
		pauseCount++;

		paused = true;
		System.out.println("pause " + pauseCount);
		try {
			Thread.sleep(25);
		} catch(InterruptedException e) {
			System.out.println(e);
		}
	}
	
	/**
	 * Polling resumes only when every pause has a matching resume. For example, two pauses and
	 * then one resume leave the count at 1, so the service stays paused, while extra resumes keep
	 * the count at zero.
	 */
	public void resume() {
		System.out.println("resume " + pauseCount);
		if(pauseCount > 0)
			pauseCount--;

		if(pauseCount ==0) {
			paused = false;
			try {
				Thread.sleep(25);
			} catch(InterruptedException e) {
				System.out.println(e);
			}
		} else
			assert paused;
	}
	
	/**
	 * Only an off-to-on change starts a thread, and it clears any pause state first. Turning
	 * polling off only clears the property, which the loop checks.
	 */
	public void setPolling(boolean polling) {
		if(!pollingProperty.get() && polling) {
			paused = false;
			pauseCount = 0;
			Thread pollingThread = new Thread(createTask());
			activeThread = pollingThread;
			pollingThread.setPriority(Thread.MIN_PRIORITY);
			pollingThread.setDaemon(true);
			pollingThread.start(); 
		}
		if(	pollingProperty.get() != polling)
			pollingProperty.set(polling);
	}

	public boolean isPolling() {
		return pollingProperty.get();
	}

	
	public synchronized void addRegister(Register<?> register) {
		if(register != null) {
			registers.add(register);
			if(regCountMap.containsKey(register))
				regCountMap.put(register,  regCountMap.get(register) + 1);
			else
				regCountMap.put(register,  1);
		}
	}

	/**
	 * A register that was never added is reported and ignored. Otherwise its count drops, and at
	 * zero it leaves both the set and the map.
	 */
	public synchronized void removeRegister(Register<?> register) {
		if(register != null) {
			if(regCountMap.get(register) == null) {
				StatusReporter.report("PollingService regCountMap.get(register) = NULL !!  register = "+register
					+", register.getName() = "+register.getName()+ "  ("+ register.hashCode());
				return;
			}
			Integer count = regCountMap.get(register);
			regCountMap.put(register,  count - 1);
			if(count - 1 == 0) {
				registers.remove(register);
				regCountMap.remove(register);
			}
		}
	}
}
